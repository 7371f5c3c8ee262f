/*
 * Builds and sends a RegisterAnonymousUser service call over an XlConnection. Callers fill seven
 * optional string fields through the set methods, then call send, which creates a request from the
 * connection and posts this object to the ApplicationControl service path, wrapping the result in
 * a RegisterAnonymousUser reply. pack writes the fields as one XML element. reset and the
 * per-field reset methods return fields to null, so the same object can be filled again for
 * another call.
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

public class ApplicationControl_RegisterAnonymousUserRequest implements IXlMessageRequest, Serializable
{
    /**
     * Each field stays null until set; null means absent, which the isNull methods report and the
     * get methods reject.
     */
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_DeviceModelName = null;
    private String m_DeviceName = null;
    private String m_DevicePushNotificationToken = null;
    /**
     * Held as the string form of a DeviceType value rather than the enum itself; getDeviceType
     * converts it back on each call and pack writes the string unchanged.
     */
    private String m_DeviceType = null;
    private String m_UserAssociationToken = null;
    /**
     * Transient, so a deserialized request has a null connection, and send() fails with
     * NoConnectionAvailable until send(Connection) supplies one.
     */
    private transient XlConnection m_Connection = null;

    /**
     * The connection may be null here; the null check happens only when send() is called.
     */
    public ApplicationControl_RegisterAnonymousUserRequest(XlConnection Connection)
    {
        m_Connection = Connection;
    }

    public ApplicationControl_RegisterAnonymousUserReply send() throws XlException
    {
        if (m_Connection == null)
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

        XlRequest request = m_Connection.createRequest();
        // Posts this object under the ApplicationControl service path with method name
        // RegisterAnonymousUser and builds the reply from what postServiceRequest returns; an
        // XlException from posting is not caught here and reaches the caller.
        return new ApplicationControl_RegisterAnonymousUserReply(request.postServiceRequest(this,"/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl","RegisterAnonymousUser"));
    }

    public ApplicationControl_RegisterAnonymousUserReply send(XlConnection Connection) throws XlException
    {
        // Replaces the stored connection for good, so later calls to send() without an argument
        // reuse this one.
        m_Connection = Connection;
        return send();
    }

    /**
     * Clears all seven message fields but keeps the connection, so the object can be refilled and
     * sent again.
     */
    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_DeviceModelName = null;
        m_DeviceName = null;
        m_DevicePushNotificationToken = null;
        m_DeviceType = null;
        m_UserAssociationToken = null;
    }

    /**
     * Hands each field to packAttribute under its own name in this fixed order, null values
     * included, so how an absent field appears in the output is decided by packAttribute.
     */
    public void pack(XmlSerializer Serializer) throws XlException
    {
        try
        {
            Serializer.startTag("","RegisterAnonymousUser");
            XlSerializationSupport.packAttribute(Serializer,"ApplicationCode",m_ApplicationCode);
            XlSerializationSupport.packAttribute(Serializer,"DeviceCode",m_DeviceCode);
            XlSerializationSupport.packAttribute(Serializer,"DeviceModelName",m_DeviceModelName);
            XlSerializationSupport.packAttribute(Serializer,"DeviceName",m_DeviceName);
            XlSerializationSupport.packAttribute(Serializer,"DevicePushNotificationToken",m_DevicePushNotificationToken);
            XlSerializationSupport.packAttribute(Serializer,"DeviceType",m_DeviceType);
            XlSerializationSupport.packAttribute(Serializer,"UserAssociationToken",m_UserAssociationToken);
            Serializer.endTag("","RegisterAnonymousUser");
        }
        catch (Exception ex)
        {
            // Any failure, from the serializer or from packAttribute, is rethrown as PackingFailed
            // with the original exception as its cause.
            throw new XlException(ex, XlMessagingExceptions.PackingFailed);
        }
    }

    public boolean isNullApplicationCode()
    {
        return m_ApplicationCode == null;
    }

    /**
     * Throws ElementIsNull naming the field instead of returning null; call isNullApplicationCode
     * first when the field may be absent. The other get methods follow the same rule.
     */
    public String getApplicationCode() throws XlException
    {
        if (m_ApplicationCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"ApplicationCode");

        return m_ApplicationCode;
    }

    public void setApplicationCode(String ApplicationCode)
    {
        m_ApplicationCode = ApplicationCode;
    }

    public void resetApplicationCode()
    {
        m_ApplicationCode = null;
    }

    public boolean isNullDeviceCode()
    {
        return m_DeviceCode == null;
    }

    public String getDeviceCode() throws XlException
    {
        if (m_DeviceCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"DeviceCode");

        return m_DeviceCode;
    }

    public void setDeviceCode(String DeviceCode)
    {
        m_DeviceCode = DeviceCode;
    }

    public void resetDeviceCode()
    {
        m_DeviceCode = null;
    }

    public boolean isNullDeviceModelName()
    {
        return m_DeviceModelName == null;
    }

    public String getDeviceModelName() throws XlException
    {
        if (m_DeviceModelName == null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"DeviceModelName");

        return m_DeviceModelName;
    }

    public void setDeviceModelName(String DeviceModelName)
    {
        m_DeviceModelName = DeviceModelName;
    }

    public void resetDeviceModelName()
    {
        m_DeviceModelName = null;
    }

    public boolean isNullDeviceName()
    {
        return m_DeviceName == null;
    }

    public String getDeviceName() throws XlException
    {
        if (m_DeviceName == null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"DeviceName");

        return m_DeviceName;
    }

    public void setDeviceName(String DeviceName)
    {
        m_DeviceName = DeviceName;
    }

    public void resetDeviceName()
    {
        m_DeviceName = null;
    }

    public boolean isNullDevicePushNotificationToken()
    {
        return m_DevicePushNotificationToken == null;
    }

    public String getDevicePushNotificationToken() throws XlException
    {
        if (m_DevicePushNotificationToken == null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"DevicePushNotificationToken");

        return m_DevicePushNotificationToken;
    }

    public void setDevicePushNotificationToken(String DevicePushNotificationToken)
    {
        m_DevicePushNotificationToken = DevicePushNotificationToken;
    }

    public void resetDevicePushNotificationToken()
    {
        m_DevicePushNotificationToken = null;
    }

    public boolean isNullDeviceType()
    {
        return m_DeviceType == null;
    }

    public DeviceType getDeviceType() throws XlException
    {
        if (m_DeviceType == null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"DeviceType");

        // Converted from the stored string on every call, so the result depends on
        // DeviceType.fromString accepting the string that setDeviceType stored.
        return DeviceType.fromString(m_DeviceType);
    }

    /**
     * A null argument throws NullPointerException here rather than clearing the field; use
     * resetDeviceType to clear it.
     */
    public void setDeviceType(DeviceType DeviceType)
    {
        m_DeviceType = DeviceType.getValue().toString();
    }

    public void resetDeviceType()
    {
        m_DeviceType = null;
    }

    public boolean isNullUserAssociationToken()
    {
        return m_UserAssociationToken == null;
    }

    public String getUserAssociationToken() throws XlException
    {
        if (m_UserAssociationToken == null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"UserAssociationToken");

        return m_UserAssociationToken;
    }

    public void setUserAssociationToken(String UserAssociationToken)
    {
        m_UserAssociationToken = UserAssociationToken;
    }

    public void resetUserAssociationToken()
    {
        m_UserAssociationToken = null;
    }

}
