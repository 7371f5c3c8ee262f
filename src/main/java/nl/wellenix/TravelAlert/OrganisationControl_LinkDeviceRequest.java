/*
 * Sends the LinkDevice call to the organisation control service over an XlConnection and returns
 * the parsed OrganisationControl_LinkDeviceReply. Callers fill the nine fields through the setters
 * and then call send(). send() has the request object write itself as a LinkDevice XML element in
 * pack() and hands the service's answer to the reply constructor. The two enum-typed fields are
 * stored as strings and converted in their getters and setters. The connection is the only state
 * that reset() leaves alone, and it is not serialized, so it must be supplied again after the
 * object is deserialized.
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

public class OrganisationControl_LinkDeviceRequest implements IXlMessageRequest, Serializable
{
    /**
     * Every element field starts as null, which the getters treat as "not set" and report with
     * ElementIsNull instead of returning null.
     */
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_DeviceModelName = null;
    private String m_DeviceName = null;
    private String m_DevicePushNotificationToken = null;
    /**
     * Holds the string form of a DeviceType value; getDeviceType and setDeviceType convert between
     * the string and the enum.
     */
    private String m_DeviceType = null;
    private String m_OrganisationCode = null;
    private String m_OrganisationDeviceType = null;
    private String m_UserCode = null;
    /**
     * Marked transient, so Java serialization skips it; a deserialized request has a null
     * connection and send() fails until send(XlConnection) supplies one.
     */
    private transient XlConnection m_Connection;

    /* Constructors */

    public OrganisationControl_LinkDeviceRequest(XlConnection connection)
    {
        m_Connection = connection;
    }

    public OrganisationControl_LinkDeviceReply send() throws XlException
    {
        // Checked first so that a request built with a null connection fails with
        // NoConnectionAvailable instead of a NullPointerException on createRequest.
        if (m_Connection == null)
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

        // A new XlRequest is created on every call, so the same request object can be sent
        // repeatedly; postServiceRequest receives this object, the service path and the method
        // name "LinkDevice", and its result is parsed by the reply constructor.
        XlRequest req = m_Connection.createRequest();
        return new OrganisationControl_LinkDeviceReply(req.postServiceRequest(this, "/ErpFx/OrganisationControlMgr/ErpFx.Organisation.Generic.OrganisationControl", "LinkDevice"));
    }

    public OrganisationControl_LinkDeviceReply send(XlConnection connection) throws XlException
    {
        // Replaces the stored connection, so later calls to send() without arguments reuse this
        // one.
        m_Connection = connection;
        return send();
    }

    /* Upstream */

    public void reset()
    {
        // Clears all nine element fields but keeps m_Connection, so the object can be refilled and
        // sent again on the same connection.
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_DeviceModelName = null;
        m_DeviceName = null;
        m_DevicePushNotificationToken = null;
        m_DeviceType = null;
        m_OrganisationCode = null;
        m_OrganisationDeviceType = null;
        m_UserCode = null;
    }

    public void pack(XmlSerializer serializer) throws XlException
    {
        try
        {
            // The element name matches the method name passed in send(), and the nine values are
            // written between the start and end tags in this fixed order.
            serializer.startTag("", "LinkDevice");

            XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
            XlSerializationSupport.packAttribute(serializer, "DeviceModelName", m_DeviceModelName);
            XlSerializationSupport.packAttribute(serializer, "DeviceName", m_DeviceName);
            XlSerializationSupport.packAttribute(serializer, "DevicePushNotificationToken", m_DevicePushNotificationToken);
            XlSerializationSupport.packAttribute(serializer, "DeviceType", m_DeviceType);
            XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
            XlSerializationSupport.packAttribute(serializer, "OrganisationDeviceType", m_OrganisationDeviceType);
            XlSerializationSupport.packAttribute(serializer, "UserCode", m_UserCode);

            serializer.endTag("", "LinkDevice");
        }
        catch (Exception ex)
        {
            // Any failure from the serializer or the helper, checked or unchecked, is rethrown as
            // an XlException with PackingFailed, passing the original exception along.
            throw new XlException(ex, XlMessagingExceptions.PackingFailed);
        }
    }

    /* Elements */

    public boolean isNullApplicationCode()
    {
        return (m_ApplicationCode == null);
    }

    /**
     * Throws ElementIsNull naming the element when the field is unset, so a caller that may see a
     * missing value should test isNullApplicationCode first.
     */
    public String getApplicationCode() throws XlException
    {
        if (m_ApplicationCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
        return m_ApplicationCode;
    }

    /**
     * Accepts null, which has the same effect as resetApplicationCode.
     */
    public void setApplicationCode(String value)
    {
        m_ApplicationCode = value;
    }

    public void resetApplicationCode()
    {
        m_ApplicationCode = null;
    }

    public boolean isNullDeviceCode()
    {
        return (m_DeviceCode == null);
    }

    public String getDeviceCode() throws XlException
    {
        if (m_DeviceCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
        return m_DeviceCode;
    }

    public void setDeviceCode(String value)
    {
        m_DeviceCode = value;
    }

    public void resetDeviceCode()
    {
        m_DeviceCode = null;
    }

    public boolean isNullDeviceModelName()
    {
        return (m_DeviceModelName == null);
    }

    public String getDeviceModelName() throws XlException
    {
        if (m_DeviceModelName == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceModelName");
        return m_DeviceModelName;
    }

    public void setDeviceModelName(String value)
    {
        m_DeviceModelName = value;
    }

    public void resetDeviceModelName()
    {
        m_DeviceModelName = null;
    }

    public boolean isNullDeviceName()
    {
        return (m_DeviceName == null);
    }

    public String getDeviceName() throws XlException
    {
        if (m_DeviceName == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceName");
        return m_DeviceName;
    }

    public void setDeviceName(String value)
    {
        m_DeviceName = value;
    }

    public void resetDeviceName()
    {
        m_DeviceName = null;
    }

    public boolean isNullDevicePushNotificationToken()
    {
        return (m_DevicePushNotificationToken == null);
    }

    public String getDevicePushNotificationToken() throws XlException
    {
        if (m_DevicePushNotificationToken == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "DevicePushNotificationToken");
        return m_DevicePushNotificationToken;
    }

    public void setDevicePushNotificationToken(String value)
    {
        m_DevicePushNotificationToken = value;
    }

    public void resetDevicePushNotificationToken()
    {
        m_DevicePushNotificationToken = null;
    }

    public boolean isNullDeviceType()
    {
        return (m_DeviceType == null);
    }

    public DeviceType getDeviceType() throws XlException
    {
        if (m_DeviceType == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceType");
        // The stored string is turned back into the enum by DeviceType.fromString; what happens
        // for a string it does not recognise depends on that method.
        return DeviceType.fromString(m_DeviceType);
    }

    public void setDeviceType(DeviceType value)
    {
        // Stores the string form of the enum's value; a null argument throws NullPointerException
        // here, so use resetDeviceType to clear the field.
        m_DeviceType = value.getValue().toString();
    }

    public void resetDeviceType()
    {
        m_DeviceType = null;
    }

    public boolean isNullOrganisationCode()
    {
        return (m_OrganisationCode == null);
    }

    public String getOrganisationCode() throws XlException
    {
        if (m_OrganisationCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
        return m_OrganisationCode;
    }

    public void setOrganisationCode(String value)
    {
        m_OrganisationCode = value;
    }

    public void resetOrganisationCode()
    {
        m_OrganisationCode = null;
    }

    public boolean isNullOrganisationDeviceType()
    {
        return (m_OrganisationDeviceType == null);
    }

    public OrganisationDeviceType getOrganisationDeviceType() throws XlException
    {
        if (m_OrganisationDeviceType == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationDeviceType");
        // Converted back through OrganisationDeviceType.fromString, in the same way as
        // getDeviceType.
        return OrganisationDeviceType.fromString(m_OrganisationDeviceType);
    }

    public void setOrganisationDeviceType(OrganisationDeviceType value)
    {
        // Same storage rule as setDeviceType: the value's string form is kept, and a null argument
        // throws NullPointerException.
        m_OrganisationDeviceType = value.getValue().toString();
    }

    public void resetOrganisationDeviceType()
    {
        m_OrganisationDeviceType = null;
    }

    public boolean isNullUserCode()
    {
        return (m_UserCode == null);
    }

    public String getUserCode() throws XlException
    {
        if (m_UserCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "UserCode");
        return m_UserCode;
    }

    public void setUserCode(String value)
    {
        m_UserCode = value;
    }

    public void resetUserCode()
    {
        m_UserCode = null;
    }

}
