/*
 * Reply to a Delete call, and it carries no data. The constructor unpacks at once, reset has
 * nothing to clear, and cleanupNode is applied to the parser; any failure there becomes
 * UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_DeleteReply implements Serializable
{
	public FolderDocumentObjectControl_DeleteReply(XmlPullParser parser) throws XlException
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
		catch(Exception e)
		{
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

    /**
     * Stays empty because the reply holds no fields.
     */
    public void reset()
    {
    }
}
