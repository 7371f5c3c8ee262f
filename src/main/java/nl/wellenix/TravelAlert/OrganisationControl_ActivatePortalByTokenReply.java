package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * The OrganisationControl_ActivatePortalByTokenReply class implements a proxy reply for operation ActivatePortalByToken.
 *
 */
public class OrganisationControl_ActivatePortalByTokenReply implements Serializable {

 /**
  * Constructor.
  *
  * @param parser A pull parser where the cursor points to the first element of the body in the message stream containing the reply message.
  * @throws XlException 
  */
 public OrganisationControl_ActivatePortalByTokenReply(XmlPullParser parser) throws XlException
 {
  // The constructor consumes the reply from the parser, so the parser position has moved past this
  // element afterwards.
  unpack(parser);
 }
 
 /**
  * Resets this message to its initial state.
  */
 public void reset() {
  m_DeviceCode = null;
  m_UserCode = null;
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
   // Clearing first means a field absent from this reply reads as null rather than keeping a value
   // from an earlier unpack.
   reset();
   int eventType = parser.next();
   // Reading stops at the first end tag on this level, which is the closing tag of the enclosing
   // element, or at end of document on a truncated stream.
   while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
   {
    if (eventType == XmlPullParser.START_TAG)
    {
     String name = parser.getName();
	    // When a name occurs more than once, the last occurrence wins.
	    if (name.equals("DeviceCode")) { m_DeviceCode = XlSerializationSupport.unpackAttribute(parser); }
	    else if (name.equals("UserCode")) { m_UserCode = XlSerializationSupport.unpackAttribute(parser); }
	    else
	    {
	     // some unknown data, skip it
			    XlSerializationSupport.cleanupNode(parser);
	    }
    }
    eventType = parser.next();
   }
  } catch (Exception e) {
   // Any parser or conversion error, including a null element name, is wrapped so callers see only
   // XlException.
   throw new XlException(e,XlMessagingExceptions.UnpackingFailed);
  }
 }

 /**
  * Returns the flag indicating whether the value of DeviceCode is null or not.
  *
  * @return Is the value of DeviceCode null or not?
  */   
 public boolean isNullDeviceCode()
 {
  return m_DeviceCode == null;
 }

 /**
  * Obtains the value of DeviceCode.
  *
  * @return The value of DeviceCode.
  * @throws XlException
  */
 public String getDeviceCode() throws XlException
 {
  if (m_DeviceCode == null) throw new XlException(XlGenericExceptions.ElementIsNull,"DeviceCode");
  return m_DeviceCode;
 }

 /**
  * Sets the value of DeviceCode.
  *
  * @param deviceCode The new value for DeviceCode.
  */                       
 public void setDeviceCode(String deviceCode)
 {
  m_DeviceCode = deviceCode;
 }

 /**
  * Resets the value of DeviceCode to null.
  */
 public void resetDeviceCode()
 {
  m_DeviceCode = null;
 }

 /**
  * Returns the flag indicating whether the value of UserCode is null or not.
  *
  * @return Is the value of UserCode null or not?
  */   
 public boolean isNullUserCode()
 {
  return m_UserCode == null;
 }

 /**
  * Obtains the value of UserCode.
  *
  * @return The value of UserCode.
  * @throws XlException
  */
 public String getUserCode() throws XlException
 {
  if (m_UserCode == null) throw new XlException(XlGenericExceptions.ElementIsNull,"UserCode");
  return m_UserCode;
 }

 /**
  * Sets the value of UserCode.
  *
  * @param userCode The new value for UserCode.
  */                       
 public void setUserCode(String userCode)
 {
  m_UserCode = userCode;
 }

 /**
  * Resets the value of UserCode to null.
  */
 public void resetUserCode()
 {
  m_UserCode = null;
 }

 // private stuff

 private String m_DeviceCode = null;
 private String m_UserCode = null;
}
