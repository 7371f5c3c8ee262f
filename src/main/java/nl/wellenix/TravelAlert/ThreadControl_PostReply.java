/*
 * Holds a reply that carries a single thread item count, read from an XML pull parser when the
 * object is constructed. The count is kept as the received text and converted to Long only when
 * read. Unpacking follows the same loop as the other reply classes, ending at the first end tag or
 * at the end of the document.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ThreadControl_PostReply implements Serializable
{
	private String m_ThreadItemCount = null; // long

	public ThreadControl_PostReply(XmlPullParser parser) throws XlException
	{
		unpack(parser);
	}

	public void reset()
	{
		m_ThreadItemCount = null;
	}

	public void unpack(XmlPullParser parser) throws XlException
	{
		try
		{
			// Clearing first means a count missing from the new message reads as null, not as a
			// value left over from an earlier unpack.
			reset();
			int eventType = parser.next();
			while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
			{
				switch (eventType)
				{
				case XmlPullParser.START_TAG:
					String elementName = parser.getName();
					if (elementName.equals("ThreadItemCount"))
						m_ThreadItemCount = XlSerializationSupport.unpackAttribute(parser);
					else
						XlSerializationSupport.cleanupNode(parser);
					break;
				}
				eventType = parser.next();
			}
		}
		catch (Exception e)
		{
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	public boolean isNullThreadItemCount()
	{
		return (m_ThreadItemCount == null);
	}
	
	/**
	 * Converts on each call through new Long(String), so "42" yields 42, while non-numeric text
	 * throws NumberFormatException.
	 */
	public Long getThreadItemCount() throws XlException
	{
		if (m_ThreadItemCount != null)
			return new Long(m_ThreadItemCount);
		throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadItemCount");
	}

	/**
	 * The value must not be null, since toString is called on it; use resetThreadItemCount to
	 * clear the count.
	 */
	public void setThreadItemCount(Long value)
	{
		m_ThreadItemCount = value.toString();
	}

	public void resetThreadItemCount()
	{
		m_ThreadItemCount = null;
	}

}
