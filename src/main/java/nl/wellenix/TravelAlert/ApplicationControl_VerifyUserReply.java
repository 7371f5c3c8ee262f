/*
 * Holds no fields. Building it from the parser calls unpack, which runs an empty reset, passes the
 * parser to cleanupNode, and rethrows any exception as UnpackingFailed with the cause attached.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_VerifyUserReply implements Serializable
{
	

	public ApplicationControl_VerifyUserReply(XmlPullParser parser) throws XlException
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
