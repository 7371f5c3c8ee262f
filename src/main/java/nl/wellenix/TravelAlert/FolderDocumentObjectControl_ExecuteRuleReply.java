/*
 * Consumes the reply to ExecuteRule without keeping any data: unpack hands the parser to
 * cleanupNode and wraps any failure as UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

@SuppressWarnings({"unused", "unchecked"})
public class FolderDocumentObjectControl_ExecuteRuleReply implements Serializable
{
	public FolderDocumentObjectControl_ExecuteRuleReply(XmlPullParser parser) throws XlException
	{
		unpack(parser);
	}

	// Has nothing to clear, since the class keeps no fields.
	public void reset()
	{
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
}
