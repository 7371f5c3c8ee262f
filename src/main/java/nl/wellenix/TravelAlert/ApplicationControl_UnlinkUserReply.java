/*
 * Carries no data. The constructor unpacks the parser the request returned: reset has nothing to
 * clear, the parser goes to cleanupNode, and any exception there becomes an UnpackingFailed
 * XlException.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_UnlinkUserReply implements Serializable
{
	

	public ApplicationControl_UnlinkUserReply(XmlPullParser parser) throws XlException
	{
		unpack(parser);
	}

	public void unpack(XmlPullParser parser) throws XlException
	{
		try
		{
			reset();
			XlSerializationSupport.cleanupNode(parser);
		}
		catch (Exception e)
		{
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	public void reset()
	{
	}
}
