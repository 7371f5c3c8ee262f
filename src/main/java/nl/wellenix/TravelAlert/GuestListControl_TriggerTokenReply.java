/*
 * Reads the reply to the TriggerToken call: the constructor hands the parser to unpack, which
 * keeps the text of a GuestListTokenResult child element and passes any other child to
 * cleanupNode. The value stays text until getGuestListTokenResult converts it through
 * GuestListTokenResult.fromString.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class GuestListControl_TriggerTokenReply implements Serializable
{
	// C O N S T R U C T O R S

	public GuestListControl_TriggerTokenReply(XmlPullParser _xmlPackage) throws XlException
	{
		unpack(_xmlPackage);
	}

	// M E M B E R S
	private String	m_GuestListTokenResult	= null;

	// M E T H O D S
	public void reset()
	{
		m_GuestListTokenResult = null;
	}

	public void unpack(XmlPullParser _xmlPackage) throws XlException
	{
		int eventType;

		try
		{
			// Reset first so a reused object holds no result from an earlier reply.
			reset();

			// Ends at the first END_TAG read here, which must be the reply element's closing tag.
			while((eventType = _xmlPackage.next()) != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
			{
				if(eventType == XmlPullParser.START_TAG)
				{
					String nodename = _xmlPackage.getName();
					if(nodename.equals("GuestListTokenResult"))
						m_GuestListTokenResult = XlSerializationSupport.unpackAttribute(_xmlPackage);
					else
						XlSerializationSupport.cleanupNode(_xmlPackage);
				}
			}
		}
		catch(Exception exception)
		{
			throw new XlException(exception, XlMessagingExceptions.UnpackingFailed);
		}
	}

	public boolean isNullGuestListTokenResult()
	{
		return m_GuestListTokenResult == null;
	}

	public GuestListTokenResult getGuestListTokenResult() throws XlException
	{
		if(m_GuestListTokenResult == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "GuestListTokenResult");
		// Converted on each call; what unknown text yields is decided by fromString.
		return GuestListTokenResult.fromString(m_GuestListTokenResult);
	}

	public void setGuestListTokenResult(GuestListTokenResult _guestListTokenResult)
	{
		// Stores the text of the enum's getValue(), which is what the getter passes back to
		// fromString; a null argument throws a NullPointerException.
		m_GuestListTokenResult = _guestListTokenResult.getValue().toString();
	}

	public void resetGuestListTokenResult()
	{
		m_GuestListTokenResult = null;
	}
}
