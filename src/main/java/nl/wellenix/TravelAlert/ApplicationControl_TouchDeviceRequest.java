/*
 * Builds and sends a TouchDevice call with three string values: application, device and user. send
 * posts the object to the ApplicationControl service path and builds an
 * ApplicationControl_TouchDeviceReply from the returned parser. pack writes the values as
 * attributes of one TouchDevice element. The connection is transient and outside reset, so it
 * survives resets but not serialization.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class ApplicationControl_TouchDeviceRequest implements IXlMessageRequest, Serializable {

  private String              m_ApplicationCode = null;
  private String              m_DeviceCode = null;
  private String              m_UserCode = null;
  /**
   * Left null after Java deserialization, and must then be supplied through send(connection).
   */
  private transient XlConnection m_Connection;

  public ApplicationControl_TouchDeviceRequest(XlConnection connection) {
    this.m_Connection = connection;
    };

  public ApplicationControl_TouchDeviceReply send() throws XlException {
    // A missing connection is reported as NoConnectionAvailable before any request is built.
    if (this.m_Connection == null) { throw new XlException(XlMessagingExceptions.NoConnectionAvailable); }
    XlRequest request = this.m_Connection.createRequest();
    // The reply constructor reads the parser directly after the post.
    XmlPullParser parser = request.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "TouchDevice");
    return new ApplicationControl_TouchDeviceReply(parser);
    };

  public ApplicationControl_TouchDeviceReply send(XlConnection connection) throws XlException {
    // The new connection is kept for later calls to send() without arguments.
    this.m_Connection = connection;
    return this.send();
    };

  /**
   * The connection is not cleared here, so a reset object can be sent again at once after
   * refilling.
   */
  public void reset() {
    this.m_ApplicationCode = null;
    this.m_DeviceCode = null;
    this.m_UserCode = null;
    };
  
  public void pack(XmlSerializer serializer) throws XlException {
    // Any exception during writing becomes XlException with PackingFailed.
    try {
      serializer.startTag("", "TouchDevice");
      // Attributes go out in the order ApplicationCode, DeviceCode, UserCode.
      XlSerializationSupport.packAttribute(serializer, "ApplicationCode", this.m_ApplicationCode);
      XlSerializationSupport.packAttribute(serializer, "DeviceCode", this.m_DeviceCode);
      XlSerializationSupport.packAttribute(serializer, "UserCode", this.m_UserCode);
      serializer.endTag("", "TouchDevice");
      }
    catch (Exception e) { throw new XlException(e, XlMessagingExceptions.PackingFailed); }
    };
  

  public boolean isNullApplicationCode() { return (this.m_ApplicationCode == null); }
  public String getApplicationCode() throws XlException {
    // Throws ElementIsNull when the value is unset. Check isNullApplicationCode first; the other
    // two getters work the same way.
    if (this.m_ApplicationCode == null) { throw new XlException(XlGenericExceptions.ElementIsNull,"ApplicationCode"); }
    return this.m_ApplicationCode;
    }
  public void setApplicationCode(String value) { this.m_ApplicationCode = value; }
  public void resetApplicationCode() { this.m_ApplicationCode = null; }

  public boolean isNullDeviceCode() { return (this.m_DeviceCode == null); }
  public String getDeviceCode() throws XlException {
    if (this.m_DeviceCode == null) { throw new XlException(XlGenericExceptions.ElementIsNull,"DeviceCode"); }
    return this.m_DeviceCode;
    }
  public void setDeviceCode(String value) { this.m_DeviceCode = value; }
  public void resetDeviceCode() { this.m_DeviceCode = null; }

  public boolean isNullUserCode() { return (this.m_UserCode == null); }
  public String getUserCode() throws XlException {
    if (this.m_UserCode == null) { throw new XlException(XlGenericExceptions.ElementIsNull,"UserCode"); }
    return this.m_UserCode;
    }
  public void setUserCode(String value) { this.m_UserCode = value; }
  public void resetUserCode() { this.m_UserCode = null; }
  }
