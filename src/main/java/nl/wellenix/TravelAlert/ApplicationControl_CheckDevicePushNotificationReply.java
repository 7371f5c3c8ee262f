/*
 * Reads the reply to the CheckDevicePushNotification call from an XmlPullParser, keeping only the
 * PushNotificationCheckId value. The constructor unpacks at once, so a built object already holds
 * the parsed value, or null if the element was absent. In that case the getter throws
 * ElementIsNull.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_CheckDevicePushNotificationReply implements Serializable
{
	public ApplicationControl_CheckDevicePushNotificationReply(XmlPullParser iParser) throws XlException
	{
		unpack(iParser);
	}
	
	public void reset()
	{
		m_PushNotificationCheckId = null;
	}
	
	public void unpack(XmlPullParser iParser) throws XlException
	{
		try
		{
			reset();
			
			// Walks the events after the current position. It stops at END_DOCUMENT or at the
			// first END_TAG the loop itself reads, which it takes as the close of the reply
			// element.
			int Event = iParser.next();
			while(Event != XmlPullParser.END_DOCUMENT)	{
				if(Event == XmlPullParser.END_TAG)	break;
				
				if(Event == XmlPullParser.START_TAG)	{
					// Only the PushNotificationCheckId element is kept and any other child element
					// goes to cleanupNode. If the id appears twice, the later value wins.
					if(iParser.getName().equals("PushNotificationCheckId"))	m_PushNotificationCheckId = XlSerializationSupport.unpackAttribute(iParser);
					else	XlSerializationSupport.cleanupNode(iParser);
				}
				Event = iParser.next();
			}
		}
			catch(Exception ex)
		{
			// Assume failure was caused by unpacking of elements.
			throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
		}
	}
	
	public boolean isNullPushNotificationCheckId()
	{
		return m_PushNotificationCheckId == null;
	}
	
	public String getPushNotificationCheckId() throws XlException
	{
		if(m_PushNotificationCheckId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "PushNotificationCheckId");
		return m_PushNotificationCheckId;
	}
	
	public void setPushNotificationCheckId(String iPushNotificationCheckId)
	{
		m_PushNotificationCheckId = iPushNotificationCheckId;
	}
	
	public void resetPushNotificationCheckId()
	{
		m_PushNotificationCheckId = null;
	}
	
	private String m_PushNotificationCheckId = null;
}
