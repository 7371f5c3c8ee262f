/*
 * Builds and sends the LinkDevice service request, which carries application, device and user
 * details and receives a reply with no data. Callers set the fields they need, then call send.
 * send passes this object to postServiceRequest on a request created from the stored connection
 * and wraps the returned parser in a LinkDeviceReply. pack writes all eight fields inside one
 * LinkDevice element. Every field is held as a String, including DeviceType, which its accessors
 * convert to and from the DeviceType type.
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

public class ApplicationControl_LinkDeviceRequest implements IXlMessageRequest, Serializable
{
    public ApplicationControl_LinkDeviceRequest(XlConnection ipConnection)
    {
        m_Connection = ipConnection;
    }

    public ApplicationControl_LinkDeviceReply send() throws XlException
    {
        // Throws NoConnectionAvailable when there is no connection, including after Java
        // deserialization clears the transient field.
        if (m_Connection == null)
        {
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        }

        XlRequest iRequest = m_Connection.createRequest();
        // Building the reply parses the response before it is returned, so unpacking errors
        // surface from send.
        ApplicationControl_LinkDeviceReply iReply = new ApplicationControl_LinkDeviceReply(iRequest.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "LinkDevice"));
        return iReply;
    }

    /**
     * Replaces the stored connection, which later argument-less send() calls keep using.
     */
    public ApplicationControl_LinkDeviceReply send(XlConnection ipConnection) throws XlException
    {
        m_Connection = ipConnection;
        return send();
    }


    /**
     * Returns all eight fields to null but keeps the connection, so the object can be refilled and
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
        m_UserCode = null;
        m_UserPassword = null;
    }

    public void pack(XmlSerializer ipSerializer) throws XlException
    {
        try
        {
            // Field order in the element is fixed: ApplicationCode, DeviceCode, DeviceModelName,
            // DeviceName, DevicePushNotificationToken, DeviceType, UserCode, UserPassword. Unset
            // fields are still passed to packAttribute, as null.
            ipSerializer.startTag ("", "LinkDevice");
            XlSerializationSupport.packAttribute(ipSerializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(ipSerializer, "DeviceCode", m_DeviceCode);
            XlSerializationSupport.packAttribute(ipSerializer, "DeviceModelName", m_DeviceModelName);
            XlSerializationSupport.packAttribute(ipSerializer, "DeviceName", m_DeviceName);
            XlSerializationSupport.packAttribute(ipSerializer, "DevicePushNotificationToken", m_DevicePushNotificationToken);
            XlSerializationSupport.packAttribute(ipSerializer, "DeviceType", m_DeviceType);
            XlSerializationSupport.packAttribute(ipSerializer, "UserCode", m_UserCode);
            XlSerializationSupport.packAttribute(ipSerializer, "UserPassword", m_UserPassword);

            ipSerializer.endTag ("", "LinkDevice");
        }
        catch (Exception ex)
        {
            // Any exception raised while writing becomes PackingFailed.
            throw new XlException(ex, XlMessagingExceptions.PackingFailed);
        }

    }

    public boolean isNullApplicationCode()
    {
        return m_ApplicationCode == null;
    }

    public String getApplicationCode()throws XlException
    {
        if (m_ApplicationCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
        }

        return m_ApplicationCode;
    }

    public void setApplicationCode(String isApplicationCode)
    {
        m_ApplicationCode = isApplicationCode;
    }

    public void resetApplicationCode()
    {
        m_ApplicationCode = null;
    }

    private String m_ApplicationCode = null;

    public boolean isNullDeviceCode()
    {
        return m_DeviceCode == null;
    }

    public String getDeviceCode()throws XlException
    {
        if (m_DeviceCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
        }

        return m_DeviceCode;
    }

    public void setDeviceCode(String isDeviceCode)
    {
        m_DeviceCode = isDeviceCode;
    }

    public void resetDeviceCode()
    {
        m_DeviceCode = null;
    }

    private String m_DeviceCode = null;

    public boolean isNullDeviceModelName()
    {
        return m_DeviceModelName == null;
    }

    public String getDeviceModelName()throws XlException
    {
        if (m_DeviceModelName == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceModelName");
        }

        return m_DeviceModelName;
    }

    public void setDeviceModelName(String isDeviceModelName)
    {
        m_DeviceModelName = isDeviceModelName;
    }

    public void resetDeviceModelName()
    {
        m_DeviceModelName = null;
    }

    private String m_DeviceModelName = null;

    public boolean isNullDeviceName()
    {
        return m_DeviceName == null;
    }

    public String getDeviceName()throws XlException
    {
        if (m_DeviceName == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceName");
        }

        return m_DeviceName;
    }

    public void setDeviceName(String isDeviceName)
    {
        m_DeviceName = isDeviceName;
    }

    public void resetDeviceName()
    {
        m_DeviceName = null;
    }

    private String m_DeviceName = null;

    public boolean isNullDevicePushNotificationToken()
    {
        return m_DevicePushNotificationToken == null;
    }

    public String getDevicePushNotificationToken()throws XlException
    {
        if (m_DevicePushNotificationToken == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "DevicePushNotificationToken");
        }

        return m_DevicePushNotificationToken;
    }

    public void setDevicePushNotificationToken(String isDevicePushNotificationToken)
    {
        m_DevicePushNotificationToken = isDevicePushNotificationToken;
    }

    public void resetDevicePushNotificationToken()
    {
        m_DevicePushNotificationToken = null;
    }

    private String m_DevicePushNotificationToken = null;

    public boolean isNullDeviceType()
    {
        return m_DeviceType == null;
    }

    /**
     * Throws ElementIsNull when unset; otherwise it converts the stored string back with
     * DeviceType.fromString, so a result depends on fromString accepting the string that
     * setDeviceType stored.
     */
    public DeviceType getDeviceType()throws XlException
    {
        if (m_DeviceType == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceType");
        }

        return DeviceType.fromString(m_DeviceType);
    }

    /**
     * Stores the text of the argument's getValue(), so pack writes it like the other string
     * fields; a null argument throws NullPointerException, because getValue is called on it.
     */
    public void setDeviceType(DeviceType ieDeviceType)
    {
        m_DeviceType = ieDeviceType.getValue().toString();
    }

    public void resetDeviceType()
    {
        m_DeviceType = null;
    }

    /**
     * Text form of the device type; null means unset.
     */
    private String m_DeviceType = null;

    public boolean isNullUserCode()
    {
        return m_UserCode == null;
    }

    public String getUserCode()throws XlException
    {
        if (m_UserCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "UserCode");
        }

        return m_UserCode;
    }

    public void setUserCode(String isUserCode)
    {
        m_UserCode = isUserCode;
    }

    public void resetUserCode()
    {
        m_UserCode = null;
    }

    private String m_UserCode = null;

    public boolean isNullUserPassword()
    {
        return m_UserPassword == null;
    }

    /**
     * Throws ElementIsNull when no password is set, like the other getters; isNullUserPassword
     * tests for that without an exception.
     */
    public String getUserPassword()throws XlException
    {
        if (m_UserPassword == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "UserPassword");
        }

        return m_UserPassword;
    }

    public void setUserPassword(String isUserPassword)
    {
        m_UserPassword = isUserPassword;
    }

    public void resetUserPassword()
    {
        m_UserPassword = null;
    }

    private String m_UserPassword = null;

    /**
     * Transient, so Java serialization leaves it null, and send() then fails until
     * send(XlConnection) supplies a connection.
     */
    private transient XlConnection m_Connection;
}
