/*
 * Holds the answer to an ObtainUserThread call: a thread code, thread id and thread user id, read
 * from an XML pull parser when the object is built. unpack walks the child elements of the current
 * element. It keeps the recognised ones, hands the rest to cleanupNode, and stops at the first end
 * tag it meets at this level or at the end of the document. Fields missing from the message stay
 * null, and their getters then throw ElementIsNull.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ThreadControl_ObtainUserThreadReply implements Serializable
{
	private String m_ThreadCode = null; // string
	private String m_ThreadId = null; // string
	private String m_ThreadUserId = null; // string

	public ThreadControl_ObtainUserThreadReply(XmlPullParser parser) throws XlException
	{
		unpack(parser);
	}

	public void reset()
	{
		m_ThreadCode = null;
		m_ThreadId = null;
		m_ThreadUserId = null;
	}

	public void unpack(XmlPullParser parser) throws XlException
	{
		try
		{
			// Clearing first means a second unpack on the same object cannot carry over values
			// that the new message lacks.
			reset();
			int eventType = parser.next();
			// An END_TAG event here is the closing tag of the enclosing reply element, because
			// each child element is read in full inside the switch. Events other than START_TAG,
			// such as text, fall through the switch and are skipped.
			while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
			{
				switch (eventType)
				{
				case XmlPullParser.START_TAG:
					String elementName = parser.getName();
					if (elementName.equals("ThreadCode"))
						m_ThreadCode = XlSerializationSupport.unpackAttribute(parser);
					else if (elementName.equals("ThreadId"))
						m_ThreadId = XlSerializationSupport.unpackAttribute(parser);
					else if (elementName.equals("ThreadUserId"))
						m_ThreadUserId = XlSerializationSupport.unpackAttribute(parser);
					else
						XlSerializationSupport.cleanupNode(parser);
					break;
				}
				eventType = parser.next();
			}
		}
		catch (Exception e)
		{
			// Any failure while reading is wrapped with UnpackingFailed, with the original
			// exception attached as its cause.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	public boolean isNullThreadCode()
	{
		return (m_ThreadCode == null);
	}
	
	public String getThreadCode() throws XlException
	{
		if (m_ThreadCode != null)
			return m_ThreadCode;
		throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadCode");
	}

	public void setThreadCode(String value)
	{
		m_ThreadCode = value;
	}

	public void resetThreadCode()
	{
		m_ThreadCode = null;
	}

	public boolean isNullThreadId()
	{
		return (m_ThreadId == null);
	}
	
	public String getThreadId() throws XlException
	{
		if (m_ThreadId != null)
			return m_ThreadId;
		throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadId");
	}

	public void setThreadId(String value)
	{
		m_ThreadId = value;
	}

	public void resetThreadId()
	{
		m_ThreadId = null;
	}

	public boolean isNullThreadUserId()
	{
		return (m_ThreadUserId == null);
	}
	
	public String getThreadUserId() throws XlException
	{
		if (m_ThreadUserId != null)
			return m_ThreadUserId;
		throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadUserId");
	}

	public void setThreadUserId(String value)
	{
		m_ThreadUserId = value;
	}

	public void resetThreadUserId()
	{
		m_ThreadUserId = null;
	}

}
