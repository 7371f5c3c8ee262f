package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class MessageControl_DeleteMessageReply implements Serializable
{
	/**
	 * Creates a reply instance and unpacks the supplied parser's contents
	 * 
	 * @param parser <code>XmlPullParser</code> instance containing the reply contents
	 * 
	 * @throws XlException Thrown if an error occurs while trying to extract the
	 * reply contents
	 */
	public MessageControl_DeleteMessageReply(XmlPullParser parser)
		throws XlException
	{
		unpack(parser);
	}

	/**
	 * The reply has no fields. Unpacking only skips the rest of the current node, so the parser
	 * stays in step with the XML stream.
	 */
	public void unpack(XmlPullParser parser)
		throws XlException
	{
		try
		{
			reset();

			XlSerializationSupport.cleanupNode(parser);			
		}
		catch (Exception e)
		{
			// Any parser failure, including IO errors, is reported as UnpackingFailed with the
			// cause attached.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}
	
	public void reset()
	{
		// Nothing to reset
	}
	
	
}
