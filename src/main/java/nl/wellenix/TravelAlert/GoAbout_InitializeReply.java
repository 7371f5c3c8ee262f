/*
 * Represents an Initialize reply with no data: unpack skips the reply node via cleanupNode and
 * rethrows any failure as UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class GoAbout_InitializeReply implements  Serializable
{

	public GoAbout_InitializeReply(XmlPullParser xp) throws XlException
	{
		unpack(xp);
	}

	public void unpack(XmlPullParser xp) throws XlException
	{
		try
		{
			reset();
			XlSerializationSupport.cleanupNode(xp);
		}
		catch (Exception e)
		{
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	/**
	 * Nothing to clear; unpack still calls it first, like the other replies.
	 */
	public void reset()
	{

	}
}
