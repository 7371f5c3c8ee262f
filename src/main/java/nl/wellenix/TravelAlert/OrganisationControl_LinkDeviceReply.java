package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * The OrganisationControl_LinkDeviceReply class implements a proxy reply for operation LinkDevice.
 *
 */
public class OrganisationControl_LinkDeviceReply implements Serializable {

 /**
  * Constructor.
  *
  * @param parser A pull parser where the cursor points to the first element of the body in the message stream containing the reply message.
  * @throws XlException 
  */
 public OrganisationControl_LinkDeviceReply(XmlPullParser parser) throws XlException
 {
  unpack(parser);
 }
 
 /**
  * Resets this message to its initial state.
  */
 public void reset() {
 }

 /**
  * Unpacks the message.
  *
  * @param parser A pull parser where the cursor points to the first element of the sequence in the reply stream.
  * @throws XlException 
  */
 public void unpack(XmlPullParser parser) throws XlException
 {
  try {
   // This reply carries no fields, so unpacking only has to move the parser past the body element.
   reset();
    // skip unknown data
		  XlSerializationSupport.cleanupNode(parser);
  } catch (Exception e) {
   throw new XlException(e,XlMessagingExceptions.UnpackingFailed);
  }
 }

}
