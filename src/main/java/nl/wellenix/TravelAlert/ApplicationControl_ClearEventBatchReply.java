/*
 * Reply to ClearEventBatch, which carries no fields: constructing it runs unpack, which hands the
 * parser to cleanupNode to consume the reply content, and any failure there is rethrown as
 * UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_ClearEventBatchReply implements Serializable
{
	public ApplicationControl_ClearEventBatchReply(XmlPullParser p) throws XlException
	{
		unpack(p);
	}
	
	/* reset for reuse */
	public void reset()
	{
	}
	
	public void unpack(XmlPullParser p) throws XlException
	{
		try
		{
			// reset for reuse
			reset();
			/* cleanup node */
			XlSerializationSupport.cleanupNode(p);
		}
		catch (Exception E)
		{
			throw new XlException(E, XlMessagingExceptions.UnpackingFailed);
		}
	}
}
