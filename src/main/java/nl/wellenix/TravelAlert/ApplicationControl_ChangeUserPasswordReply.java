/*
 * Holds the answer to the ChangeUserPassword call, which carries no values. Construction runs
 * unpack, which resets the empty state and passes the parser to cleanupNode to consume the reply
 * element.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_ChangeUserPasswordReply implements Serializable
{
	



	public ApplicationControl_ChangeUserPasswordReply(XmlPullParser iParser) throws XlException
	{
		unpack(iParser);
	}
	
	/**
	 * Empty because this reply has no fields to clear.
	 */
	public void reset()
	{
	}
	
	public void unpack(XmlPullParser iParser) throws XlException
	{
		try
		{
			reset();
			
			
			
			
			XlSerializationSupport.cleanupNode(iParser);
		}
			catch(Exception ex)
		{
			// Assume failure was caused by unpacking of elements.
			throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
		}
	}
	
	
}
