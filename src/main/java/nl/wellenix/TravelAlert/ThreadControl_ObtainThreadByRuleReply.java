/*
 * Holds the ThreadId returned by the ObtainThreadByRule call, read from an XmlPullParser as soon
 * as the object is built. unpack walks the child elements of the reply, keeps the ThreadId value
 * and skips any other element. getThreadId throws ElementIsNull when the reply carried no
 * ThreadId.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ThreadControl_ObtainThreadByRuleReply implements Serializable {
	////////////////////////////////////////////////////////////////
    // Member Variables
	////////////////////////////////////////////////////////////////
	private String 	m_ThreadId = null;

	////////////////////////////////////////////////////////////////
    // Constructors
	////////////////////////////////////////////////////////////////
	public ThreadControl_ObtainThreadByRuleReply(
			XmlPullParser xp) throws XlException {
		unpack(xp);
	}

	////////////////////////////////////////////////////////////////
    // Interface methods
	////////////////////////////////////////////////////////////////
	public void reset() {
		m_ThreadId = null;
	}

	public void unpack(XmlPullParser xp) throws XlException {
		try {
			// Clearing first means a reused object never keeps a ThreadId from an earlier reply
			// that this one omits.
			reset();

			int evtType = xp.next();
			while (true) {
				// The first END_TAG seen here closes the enclosing element, so unpackAttribute and
				// cleanupNode must leave the parser past each child's own end tag.
				if (evtType == XmlPullParser.END_DOCUMENT
						|| evtType == XmlPullParser.END_TAG)
					return;

				if (evtType == XmlPullParser.START_TAG) {
					if (xp.getName().equals("ThreadId"))
						m_ThreadId = XlSerializationSupport.unpackAttribute(xp);
					else {
						XlSerializationSupport.cleanupNode(xp);
					}
				}

				evtType = xp.next();
			}
		} catch (Exception e) {
			// Parser and helper errors are rethrown as UnpackingFailed, with the cause kept.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	public boolean isNullThreadId() {
		return ((m_ThreadId == null ? true : false));
	}

	public String getThreadId() throws XlException {
		if (m_ThreadId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadId");
		return (m_ThreadId);
	}

	public void setThreadId(String threadId) {
		m_ThreadId = threadId;
	}

	public void resetThreadId() {
		m_ThreadId = null;
	}

}
