package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * Message object for replies from operation 'ResetUserPassword' on interface 'ApplicationControl' on service '/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl'.
**/
public class ApplicationControl_ResetUserPasswordReply implements Serializable
{
	/**
	 * Initializes the reply from the provided XML representation.
	**/
	public ApplicationControl_ResetUserPasswordReply(XmlPullParser parser) throws XlException
	{
		unpack(parser);
	}


	
	/**
	 * Unpacks the message from the provided XML representation.
	**/
	public void unpack(XmlPullParser parser) throws XlException
	{
		try
		{



			// This reply carries no fields, so unpacking only resets the object and then consumes
			// the current node.
			reset();

			// The parser is advanced past this node so the caller can continue after the reply
			// element.
			XlSerializationSupport.cleanupNode(parser);
		}
		catch (Exception exception)
		{
			// Any parser failure surfaces as UnpackingFailed with the cause attached.
			throw new XlException(exception, XlMessagingExceptions.UnpackingFailed);
		}
	}




	/**
	 * Sets the message back to its initial state.
	**/
	public void reset()
	{

	}

	
}
