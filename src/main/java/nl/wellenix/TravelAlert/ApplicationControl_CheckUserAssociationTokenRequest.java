/*
 * Builds and sends a CheckUserAssociationToken call to the application control service and returns
 * the parsed reply, which carries a user code. The caller sets five fields. UserAssociationType
 * and UserPasswordMode are enum-typed in the setters and getters but stored as strings, so pack
 * writes all five the same way. send gets a new XlRequest from the stored connection, posts this
 * object to the fixed service path, and wraps the result in
 * ApplicationControl_CheckUserAssociationTokenReply.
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

import org.xmlpull.v1.XmlSerializer;

public class ApplicationControl_CheckUserAssociationTokenRequest implements IXlMessageRequest, Serializable {
    private String m_ApplicationCode = null;
    private String m_UserAssociationToken = null;
    /**
     * Holds the string from getValue().toString() rather than the enum itself;
     * getUserAssociationType turns it back with UserAssociationType.fromString. m_UserPasswordMode
     * is stored the same way.
     */
    private String m_UserAssociationType = null;
    private String m_UserPassword = null;
    private String m_UserPasswordMode = null;
    /**
     * Transient: after Java deserialization this is null, and send() fails with
     * NoConnectionAvailable until send(connection) provides a connection.
     */
    private transient XlConnection m_Connection = null;
    public ApplicationControl_CheckUserAssociationTokenRequest(XlConnection connection) {
        m_Connection = connection;
    }
    /**
     * Checks for a connection before creating anything. Every call makes a fresh XlRequest, so
     * repeated sends of one object do not share request state.
     */
    public ApplicationControl_CheckUserAssociationTokenReply send() throws XlException {
        if (m_Connection == null) {
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        }
        XlRequest rq = m_Connection.createRequest();
        return new ApplicationControl_CheckUserAssociationTokenReply(rq.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "CheckUserAssociationToken"));
    }
    /**
     * Replaces the stored connection, and later send() calls keep using it.
     */
    public ApplicationControl_CheckUserAssociationTokenReply send(XlConnection connection) throws XlException {
        m_Connection = connection;
        return send();
    }
    /**
     * Clears all five payload fields but leaves the connection in place.
     */
    public void reset() {
        m_ApplicationCode = null;
        m_UserAssociationToken = null;
        m_UserAssociationType = null;
        m_UserPassword = null;
        m_UserPasswordMode = null;
    }
    /**
     * Writes the fields as children of a CheckUserAssociationToken element in a fixed order, with
     * UserPassword written as given. Each field is passed to packAttribute whether or not it is
     * null. Any failure is rethrown as XlException with PackingFailed and the cause.
     */
    public void pack(XmlSerializer serializer) throws XlException {
        try {
            serializer.startTag("", "CheckUserAssociationToken");
            XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(serializer, "UserAssociationToken", m_UserAssociationToken);
            XlSerializationSupport.packAttribute(serializer, "UserAssociationType", m_UserAssociationType);
            XlSerializationSupport.packAttribute(serializer, "UserPassword", m_UserPassword);
            XlSerializationSupport.packAttribute(serializer, "UserPasswordMode", m_UserPasswordMode);
            serializer.endTag("", "CheckUserAssociationToken");
        } catch (Exception ex) {
            throw new XlException(ex, XlMessagingExceptions.PackingFailed);
        }
    }
    public boolean isNullApplicationCode() {
        return m_ApplicationCode == null;
    }
    /**
     * Throws ElementIsNull naming the field when it is unset. The matching isNull method lets
     * callers check first; every getter in the class works this way.
     */
    public String getApplicationCode() throws XlException {
        if (m_ApplicationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
        return m_ApplicationCode;
    }
    public void setApplicationCode(String newApplicationCode) {
        m_ApplicationCode = newApplicationCode;
    }
    public void resetApplicationCode() {
        m_ApplicationCode = null;
    }
    public boolean isNullUserAssociationToken() {
        return m_UserAssociationToken == null;
    }
    public String getUserAssociationToken() throws XlException {
        if (m_UserAssociationToken == null) throw new XlException(XlGenericExceptions.ElementIsNull, "UserAssociationToken");
        return m_UserAssociationToken;
    }
    public void setUserAssociationToken(String newUserAssociationToken) {
        m_UserAssociationToken = newUserAssociationToken;
    }
    public void resetUserAssociationToken() {
        m_UserAssociationToken = null;
    }
    public boolean isNullUserAssociationType() {
        return m_UserAssociationType == null;
    }
    public UserAssociationType getUserAssociationType() throws XlException {
        if (m_UserAssociationType == null) throw new XlException(XlGenericExceptions.ElementIsNull, "UserAssociationType");
        return UserAssociationType.fromString(m_UserAssociationType);
    }
    /**
     * A null argument throws NullPointerException on getValue(); use resetUserAssociationType to
     * clear the field. setUserPasswordMode behaves the same.
     */
    public void setUserAssociationType(UserAssociationType newUserAssociationType) {
        m_UserAssociationType = newUserAssociationType.getValue().toString();
    }
    public void resetUserAssociationType() {
        m_UserAssociationType = null;
    }
    public boolean isNullUserPassword() {
        return m_UserPassword == null;
    }
    public String getUserPassword() throws XlException {
        if (m_UserPassword == null) throw new XlException(XlGenericExceptions.ElementIsNull, "UserPassword");
        return m_UserPassword;
    }
    public void setUserPassword(String newUserPassword) {
        m_UserPassword = newUserPassword;
    }
    public void resetUserPassword() {
        m_UserPassword = null;
    }
    public boolean isNullUserPasswordMode() {
        return m_UserPasswordMode == null;
    }
    public UserPasswordMode getUserPasswordMode() throws XlException {
        if (m_UserPasswordMode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "UserPasswordMode");
        return UserPasswordMode.fromString(m_UserPasswordMode);
    }
    public void setUserPasswordMode(UserPasswordMode newUserPasswordMode) {
        m_UserPasswordMode = newUserPasswordMode.getValue().toString();
    }
    public void resetUserPasswordMode() {
        m_UserPasswordMode = null;
    }
}
