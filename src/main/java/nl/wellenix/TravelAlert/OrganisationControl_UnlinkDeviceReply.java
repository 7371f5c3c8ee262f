/*
 * Reads the reply to an unlink-device request, which has no fields. unpack only passes the parser
 * to XlSerializationSupport.cleanupNode, and any exception becomes an XlException tagged
 * UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class OrganisationControl_UnlinkDeviceReply implements Serializable
{
	public OrganisationControl_UnlinkDeviceReply(XmlPullParser xpp) throws XlException
	{
		unpack(xpp);
	}
	
	/**
	 * Empty because there is no state to clear.
	 */
	public void reset()
	{
	}
	
	public void unpack(XmlPullParser xpp) throws XlException
	{
		try
		{
			reset();
			
			XlSerializationSupport.cleanupNode(xpp);
		}
		catch(Exception e)
		{
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}
}
