/*
 * Holds the reply to a Log request, which carries no fields: unpacking only calls reset and passes
 * the parser to XlSerializationSupport.cleanupNode, and any exception on the way is rethrown as an
 * XlException tagged UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

//
// Class definition
//
public class TraceControl_LogReply implements Serializable {

	//
	// Constructor
	//
	public TraceControl_LogReply(XmlPullParser parser) throws XlException {
		unpack(parser);
		return;
	}

	//
	// Unpack the message
	//
	public void unpack(XmlPullParser parser) throws XlException {
		try {
			reset();
			
			XlSerializationSupport.cleanupNode(parser);
			return;
		}
		catch (Exception e) {
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	//
	// Reset all data
	//
	public void reset() {
		return;
	}

}
