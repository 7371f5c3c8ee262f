package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reply to TriggerRelationSelect; it carries no data, so unpacking only moves the parser past the
 * reply.
 */
public class GuestListControl_TriggerRelationSelectReply implements Serializable
{
	// C O N S T R U C T O R S

	public GuestListControl_TriggerRelationSelectReply(XmlPullParser _xmlPackage) throws XlException
	{
		unpack(_xmlPackage);
	}

	// M E T H O D S

	public void unpack(XmlPullParser _xmlPackage) throws XlException
	{
		try
		{
			// Cleanup the object
			reset();

			// Skips the whole reply element so the parser is left past it.
			XlSerializationSupport.cleanupNode(_xmlPackage);
		}
		catch(Exception exception)
		{
			throw new XlException(exception, XlMessagingExceptions.UnpackingFailed);
		}
	}

	/**
	 * Nothing to clear; kept so this reply has the same reset and unpack methods as the other
	 * replies.
	 */
	public void reset()
	{
	}
}
