/*
 * Builds and sends a ResetUserPassword call. The caller fills the three string values through the
 * setters and then calls send. send posts the object to the ApplicationControl service path under
 * the ResetUserPassword operation and turns the reply parser into an
 * ApplicationControl_ResetUserPasswordReply. pack writes the values as attributes of a single
 * ResetUserPassword element. The connection is kept apart from the values and is not serialized,
 * so a restored instance has to be sent with send(connection).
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

public class ApplicationControl_ResetUserPasswordRequest implements IXlMessageRequest, Serializable {

  private String              m_ApplicationCode = null;
  private String              m_UserCode = null;
  private String              m_UserPasswordMode = null;
  /**
   * Marked transient, so Java serialization leaves it null in a restored copy, and send() then
   * throws NoConnectionAvailable until a connection is supplied.
   */
  private transient XlConnection m_Connection;

  public ApplicationControl_ResetUserPasswordRequest(XlConnection connection) {
    this.m_Connection = connection;
    };

  public ApplicationControl_ResetUserPasswordReply send() throws XlException {
    // The check runs before any request is created, so a missing connection fails with a messaging
    // error instead of a NullPointerException.
    if (this.m_Connection == null) { throw new XlException(XlMessagingExceptions.NoConnectionAvailable); }
    XlRequest request = this.m_Connection.createRequest();
    // The request passes itself as the IXlMessageRequest payload, and the parser it gets back goes
    // straight to the reply constructor, which reads the answer.
    XmlPullParser parser = request.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "ResetUserPassword");
    return new ApplicationControl_ResetUserPasswordReply(parser);
    };

  public ApplicationControl_ResetUserPasswordReply send(XlConnection connection) throws XlException {
    // The given connection replaces the stored one for this call and for every later plain send()
    // on the same object.
    this.m_Connection = connection;
    return this.send();
    };

  /**
   * Clears only the request values and keeps the connection, so the same object can be refilled
   * and sent again.
   */
  public void reset() {
    this.m_ApplicationCode = null;
    this.m_UserCode = null;
    this.m_UserPasswordMode = null;
    };
  
  public void pack(XmlSerializer serializer) throws XlException {
    // Any failure while writing, including serializer I/O errors, is rethrown as XlException with
    // PackingFailed, so callers handle a single exception type.
    try {
      serializer.startTag("", "ResetUserPassword");
      // Attributes are written in a fixed order: ApplicationCode, UserCode, then UserPasswordMode.
      XlSerializationSupport.packAttribute(serializer, "ApplicationCode", this.m_ApplicationCode);
      XlSerializationSupport.packAttribute(serializer, "UserCode", this.m_UserCode);
      XlSerializationSupport.packAttribute(serializer, "UserPasswordMode", this.m_UserPasswordMode);
      serializer.endTag("", "ResetUserPassword");
      }
    catch (Exception e) { throw new XlException(e, XlMessagingExceptions.PackingFailed); }
    };
  

  public boolean isNullApplicationCode() { return (this.m_ApplicationCode == null); }
  public String getApplicationCode() throws XlException {
    // Throws ElementIsNull instead of returning null, so callers should test isNullApplicationCode
    // first. The same rule holds for each getter here.
    if (this.m_ApplicationCode == null) { throw new XlException(XlGenericExceptions.ElementIsNull,"ApplicationCode"); }
    return this.m_ApplicationCode;
    }
  public void setApplicationCode(String value) { this.m_ApplicationCode = value; }
  public void resetApplicationCode() { this.m_ApplicationCode = null; }

  public boolean isNullUserCode() { return (this.m_UserCode == null); }
  public String getUserCode() throws XlException {
    if (this.m_UserCode == null) { throw new XlException(XlGenericExceptions.ElementIsNull,"UserCode"); }
    return this.m_UserCode;
    }
  public void setUserCode(String value) { this.m_UserCode = value; }
  public void resetUserCode() { this.m_UserCode = null; }

  public boolean isNullUserPasswordMode() { return (this.m_UserPasswordMode == null); }
  public UserPasswordMode getUserPasswordMode() throws XlException {
    if (this.m_UserPasswordMode == null) { throw new XlException(XlGenericExceptions.ElementIsNull,"UserPasswordMode"); }
    // The mode is held as text and converted back through UserPasswordMode.fromString on every
    // read.
    return UserPasswordMode.fromString(this.m_UserPasswordMode);
    }
  /**
   * Stores value.getValue().toString(), so pack sends the mode as text. A null argument throws
   * NullPointerException, so use resetUserPasswordMode to clear the field.
   */
  public void setUserPasswordMode(UserPasswordMode value) { this.m_UserPasswordMode = value.getValue().toString(); }
  public void resetUserPasswordMode() { this.m_UserPasswordMode = null; }
  }
