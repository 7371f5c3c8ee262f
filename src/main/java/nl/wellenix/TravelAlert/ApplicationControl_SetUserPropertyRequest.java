/*
 * Builds and sends a SetUserProperty call. The request holds an application code, a device code
 * and a property code/value pair as plain strings. send requires a connection, posts the object to
 * the ApplicationControl service path under SetUserProperty, and wraps the returned parser in an
 * ApplicationControl_SetUserPropertyReply. pack writes the four values as attributes of a
 * SetUserProperty element. The connection is transient and is kept out of reset.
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

public class ApplicationControl_SetUserPropertyRequest implements IXlMessageRequest, Serializable {

  private String              m_ApplicationCode = null;
  private String              m_DeviceCode = null;
  private String              m_UserPropertyCode = null;
  private String              m_UserPropertyValue = null;
  /**
   * Transient, so a deserialized copy has no connection and plain send() fails with
   * NoConnectionAvailable until send(connection) is used.
   */
  private transient XlConnection m_Connection;

  public ApplicationControl_SetUserPropertyRequest(XlConnection connection) {
    this.m_Connection = connection;
    };

  public ApplicationControl_SetUserPropertyReply send() throws XlException {
    // Fails early with a messaging exception when no connection has been set.
    if (this.m_Connection == null) { throw new XlException(XlMessagingExceptions.NoConnectionAvailable); }
    XlRequest request = this.m_Connection.createRequest();
    // The parser returned by the post is consumed by the reply constructor, so no other code
    // should read from it.
    XmlPullParser parser = request.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "SetUserProperty");
    return new ApplicationControl_SetUserPropertyReply(parser);
    };

  public ApplicationControl_SetUserPropertyReply send(XlConnection connection) throws XlException {
    // Stores the connection before delegating, which makes it the default for every later send().
    this.m_Connection = connection;
    return this.send();
    };

  /**
   * Clears the four request values only. The connection survives, so the object can be refilled
   * and resent.
   */
  public void reset() {
    this.m_ApplicationCode = null;
    this.m_DeviceCode = null;
    this.m_UserPropertyCode = null;
    this.m_UserPropertyValue = null;
    };
  
  public void pack(XmlSerializer serializer) throws XlException {
    // Errors while writing the element are rethrown as XlException with PackingFailed, keeping the
    // cause.
    try {
      serializer.startTag("", "SetUserProperty");
      XlSerializationSupport.packAttribute(serializer, "ApplicationCode", this.m_ApplicationCode);
      XlSerializationSupport.packAttribute(serializer, "DeviceCode", this.m_DeviceCode);
      // Code and value are sent as two separate attributes, so the service receives the pair
      // together in one element.
      XlSerializationSupport.packAttribute(serializer, "UserPropertyCode", this.m_UserPropertyCode);
      XlSerializationSupport.packAttribute(serializer, "UserPropertyValue", this.m_UserPropertyValue);
      serializer.endTag("", "SetUserProperty");
      }
    catch (Exception e) { throw new XlException(e, XlMessagingExceptions.PackingFailed); }
    };
  

  public boolean isNullApplicationCode() { return (this.m_ApplicationCode == null); }
  public String getApplicationCode() throws XlException {
    // Returns the stored value or throws ElementIsNull. Use isNullApplicationCode to test first,
    // as with the other getters here.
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

  public boolean isNullUserPropertyCode() { return (this.m_UserPropertyCode == null); }
  public String getUserPropertyCode() throws XlException {
    if (this.m_UserPropertyCode == null) { throw new XlException(XlGenericExceptions.ElementIsNull,"UserPropertyCode"); }
    return this.m_UserPropertyCode;
    }
  public void setUserPropertyCode(String value) { this.m_UserPropertyCode = value; }
  public void resetUserPropertyCode() { this.m_UserPropertyCode = null; }

  public boolean isNullUserPropertyValue() { return (this.m_UserPropertyValue == null); }
  public String getUserPropertyValue() throws XlException {
    // Only null counts as unset; an empty string is returned as it is.
    if (this.m_UserPropertyValue == null) { throw new XlException(XlGenericExceptions.ElementIsNull,"UserPropertyValue"); }
    return this.m_UserPropertyValue;
    }
  /**
   * Any string, including null, is stored unchanged. Null is the same as calling
   * resetUserPropertyValue.
   */
  public void setUserPropertyValue(String value) { this.m_UserPropertyValue = value; }
  public void resetUserPropertyValue() { this.m_UserPropertyValue = null; }
  }
