/*
 * Parses the reply to a picture change. With no fields to fill, the constructor just runs unpack
 * on the parser, and failures come back as an XlException marked UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_ModifyUserPictureReply implements Serializable
{
	public	ApplicationControl_ModifyUserPictureReply(XmlPullParser p_Parser)
		throws XlException
	{
		unpack(p_Parser);
	}



	public void unpack(XmlPullParser p_Parser)
		throws XlException
	{
		try
		{
			reset();

			// No values are taken from the parser, but it is still passed to the support routine.
			XlSerializationSupport.cleanupNode(p_Parser);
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
