/*
 * Builds and sends a CheckUserCode call to the application control service. The caller sets
 * ApplicationCode, DeviceCode and UserCode, then calls send. send asks the stored connection for a
 * fresh XlRequest, posts this object to the fixed service path under the operation name
 * CheckUserCode, and parses the result into ApplicationControl_CheckUserCodeReply, which carries a
 * UserCodeState. pack writes the three fields for the IXlMessageRequest interface.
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

public class ApplicationControl_CheckUserCodeRequest implements IXlMessageRequest, Serializable {
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_UserCode = null;
    /**
     * Transient, so a Java-deserialized instance has no connection; send() then throws
     * NoConnectionAvailable until send(connection) sets one.
     */
    private transient XlConnection m_Connection = null;
    public ApplicationControl_CheckUserCodeRequest(XlConnection connection) {
        m_Connection = connection;
    }
    /**
     * The connection check runs first so that a missing connection gives NoConnectionAvailable. A
     * new XlRequest is made on every call.
     */
    public ApplicationControl_CheckUserCodeReply send() throws XlException {
        if (m_Connection == null) {
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        }
        XlRequest rq = m_Connection.createRequest();
        return new ApplicationControl_CheckUserCodeReply(rq.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "CheckUserCode"));
    }
    /**
     * Stores the given connection before sending, so it also serves any later call to send().
     */
    public ApplicationControl_CheckUserCodeReply send(XlConnection connection) throws XlException {
        m_Connection = connection;
        return send();
    }
    /**
     * Clears the payload fields only; the connection survives so the object can be reused.
     */
    public void reset() {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_UserCode = null;
    }
    /**
     * Writes a CheckUserCode element with ApplicationCode, DeviceCode and UserCode in that order.
     * Each field is passed to packAttribute whether or not it is null. Any exception becomes
     * XlException with PackingFailed.
     */
    public void pack(XmlSerializer serializer) throws XlException {
        try {
            serializer.startTag("", "CheckUserCode");
            XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
            XlSerializationSupport.packAttribute(serializer, "UserCode", m_UserCode);
            serializer.endTag("", "CheckUserCode");
        } catch (Exception ex) {
            throw new XlException(ex, XlMessagingExceptions.PackingFailed);
        }
    }
    public boolean isNullApplicationCode() {
        return m_ApplicationCode == null;
    }
    /**
     * Throws ElementIsNull with the field name rather than returning null. isNullApplicationCode
     * lets callers test first, and the other getters follow the same rule.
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
    public boolean isNullDeviceCode() {
        return m_DeviceCode == null;
    }
    public String getDeviceCode() throws XlException {
        if (m_DeviceCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
        return m_DeviceCode;
    }
    public void setDeviceCode(String newDeviceCode) {
        m_DeviceCode = newDeviceCode;
    }
    public void resetDeviceCode() {
        m_DeviceCode = null;
    }
    public boolean isNullUserCode() {
        return m_UserCode == null;
    }
    public String getUserCode() throws XlException {
        if (m_UserCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "UserCode");
        return m_UserCode;
    }
    public void setUserCode(String newUserCode) {
        m_UserCode = newUserCode;
    }
    public void resetUserCode() {
        m_UserCode = null;
    }
}
