/*
 * Builds and sends a CheckUserCode call to the application control service and returns the parsed
 * reply. The caller sets ApplicationCode, DeviceCode and UserCode. send then gets a new XlRequest
 * from the stored connection, posts this object to the fixed service path under the operation name
 * CheckUserCode, and wraps the result in ApplicationControl_CheckUserCodeReply. That reply carries
 * a UserCodeState value. pack writes the three fields for the IXlMessageRequest interface.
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

public class ApplicationControl_CheckDevicePushNotificationRequest implements IXlMessageRequest, Serializable {
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_EventText = null;
    /**
     * Transient, so an instance restored by Java serialization has no connection. Until
     * send(connection) supplies one, send() throws NoConnectionAvailable.
     */
    private transient XlConnection m_Connection = null;
    public ApplicationControl_CheckDevicePushNotificationRequest(XlConnection connection) {
        m_Connection = connection;
    }
    /**
     * The null check comes first, so an unset connection fails with NoConnectionAvailable and not
     * a NullPointerException. Each call creates its own XlRequest, so the same object can be sent
     * more than once.
     */
    public ApplicationControl_CheckDevicePushNotificationReply send() throws XlException {
        if (m_Connection == null) {
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        }
        XlRequest rq = m_Connection.createRequest();
        return new ApplicationControl_CheckDevicePushNotificationReply(rq.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "CheckDevicePushNotification"));
    }
    /**
     * The connection passed here replaces the stored one and stays in use for later calls to
     * send().
     */
    public ApplicationControl_CheckDevicePushNotificationReply send(XlConnection connection) throws XlException {
        m_Connection = connection;
        return send();
    }
    /**
     * Clears only the payload fields and keeps the connection, so the object can be refilled and
     * sent again.
     */
    public void reset() {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_EventText = null;
    }
    /**
     * Writes one CheckDevicePushNotification element whose children are ApplicationCode,
     * DeviceCode and EventText, in that order. Each field goes to packAttribute whether or not it
     * is null. Any exception is rethrown as XlException with PackingFailed and the original cause.
     */
    public void pack(XmlSerializer serializer) throws XlException {
        try {
            serializer.startTag("", "CheckDevicePushNotification");
            XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
            XlSerializationSupport.packAttribute(serializer, "EventText", m_EventText);
            serializer.endTag("", "CheckDevicePushNotification");
        } catch (Exception ex) {
            throw new XlException(ex, XlMessagingExceptions.PackingFailed);
        }
    }
    public boolean isNullApplicationCode() {
        return m_ApplicationCode == null;
    }
    /**
     * Throws ElementIsNull naming the field, and never returns null. Callers can test
     * isNullApplicationCode first; every getter here follows this rule.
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
    public boolean isNullEventText() {
        return m_EventText == null;
    }
    public String getEventText() throws XlException {
        if (m_EventText == null) throw new XlException(XlGenericExceptions.ElementIsNull, "EventText");
        return m_EventText;
    }
    public void setEventText(String newEventText) {
        m_EventText = newEventText;
    }
    public void resetEventText() {
        m_EventText = null;
    }
}
