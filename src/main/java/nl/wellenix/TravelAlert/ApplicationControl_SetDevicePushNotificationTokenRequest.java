/*
 * Builds and sends a SetDevicePushNotificationToken call that carries four string values:
 * application, device, push token and user. The caller sets the values and calls send. send posts
 * the object to the ApplicationControl service path and builds an
 * ApplicationControl_SetDevicePushNotificationTokenReply from the returned parser. pack writes the
 * four values as attributes of one SetDevicePushNotificationToken element. The connection field is
 * transient and stays outside both reset and pack.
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

public class ApplicationControl_SetDevicePushNotificationTokenRequest implements IXlMessageRequest, Serializable {

  private String              m_ApplicationCode = null;
  private String              m_DeviceCode = null;
  private String              m_DevicePushNotificationToken = null;
  private String              m_UserCode = null;
  /**
   * Not serialized, so it is null after Java deserialization and must be supplied again through
   * send(connection).
   */
  private transient XlConnection m_Connection;

  public ApplicationControl_SetDevicePushNotificationTokenRequest(XlConnection connection) {
    this.m_Connection = connection;
    };

  public ApplicationControl_SetDevicePushNotificationTokenReply send() throws XlException {
    // A null connection is reported as NoConnectionAvailable before any request object is created.
    if (this.m_Connection == null) { throw new XlException(XlMessagingExceptions.NoConnectionAvailable); }
    XlRequest request = this.m_Connection.createRequest();
    // Passes this object as the payload and hands the resulting parser directly to the reply
    // constructor.
    XmlPullParser parser = request.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "SetDevicePushNotificationToken");
    return new ApplicationControl_SetDevicePushNotificationTokenReply(parser);
    };

  public ApplicationControl_SetDevicePushNotificationTokenReply send(XlConnection connection) throws XlException {
    // Overwrites the stored connection, so later calls to send() without arguments use this one
    // too.
    this.m_Connection = connection;
    return this.send();
    };

  /**
   * Resets the four values but leaves the connection in place for reuse.
   */
  public void reset() {
    this.m_ApplicationCode = null;
    this.m_DeviceCode = null;
    this.m_DevicePushNotificationToken = null;
    this.m_UserCode = null;
    };
  
  public void pack(XmlSerializer serializer) throws XlException {
    // Any exception from the serializer or from packAttribute is wrapped as XlException with
    // PackingFailed.
    try {
      serializer.startTag("", "SetDevicePushNotificationToken");
      // Attribute order is fixed: ApplicationCode, DeviceCode, DevicePushNotificationToken,
      // UserCode.
      XlSerializationSupport.packAttribute(serializer, "ApplicationCode", this.m_ApplicationCode);
      XlSerializationSupport.packAttribute(serializer, "DeviceCode", this.m_DeviceCode);
      XlSerializationSupport.packAttribute(serializer, "DevicePushNotificationToken", this.m_DevicePushNotificationToken);
      XlSerializationSupport.packAttribute(serializer, "UserCode", this.m_UserCode);
      serializer.endTag("", "SetDevicePushNotificationToken");
      }
    catch (Exception e) { throw new XlException(e, XlMessagingExceptions.PackingFailed); }
    };
  

  public boolean isNullApplicationCode() { return (this.m_ApplicationCode == null); }
  public String getApplicationCode() throws XlException {
    // Reading an unset value throws ElementIsNull naming the field. isNullApplicationCode lets
    // callers check first, and every getter below follows the same pattern.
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

  public boolean isNullDevicePushNotificationToken() { return (this.m_DevicePushNotificationToken == null); }
  public String getDevicePushNotificationToken() throws XlException {
    // The token is passed through as given. No format or length check is made here or in the
    // setter.
    if (this.m_DevicePushNotificationToken == null) { throw new XlException(XlGenericExceptions.ElementIsNull,"DevicePushNotificationToken"); }
    return this.m_DevicePushNotificationToken;
    }
  /**
   * Accepts null, which has the same effect as resetDevicePushNotificationToken.
   */
  public void setDevicePushNotificationToken(String value) { this.m_DevicePushNotificationToken = value; }
  public void resetDevicePushNotificationToken() { this.m_DevicePushNotificationToken = null; }

  public boolean isNullUserCode() { return (this.m_UserCode == null); }
  public String getUserCode() throws XlException {
    if (this.m_UserCode == null) { throw new XlException(XlGenericExceptions.ElementIsNull,"UserCode"); }
    return this.m_UserCode;
    }
  public void setUserCode(String value) { this.m_UserCode = value; }
  public void resetUserCode() { this.m_UserCode = null; }
  }
