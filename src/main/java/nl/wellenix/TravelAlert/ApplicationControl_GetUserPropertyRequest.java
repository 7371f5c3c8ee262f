/*
 * Builds and sends the GetUserProperty service request for one property code and returns the
 * parsed single-value reply. Callers set ApplicationCode, DeviceCode and UserPropertyCode, then
 * call send. send passes this object to postServiceRequest on a request created from the stored
 * connection and wraps the returned parser in the reply. pack writes the XML body. Getters throw
 * instead of returning null, and reset returns all three fields to null.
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

public class ApplicationControl_GetUserPropertyRequest implements IXlMessageRequest, Serializable
{
    public ApplicationControl_GetUserPropertyRequest(XlConnection ipConnection)
    {
        m_Connection = ipConnection;
    }

    public ApplicationControl_GetUserPropertyReply send() throws XlException
    {
        // Fails before any request is created when no connection was given or Java deserialization
        // cleared the transient field.
        if (m_Connection == null)
        {
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        }

        XlRequest iRequest = m_Connection.createRequest();
        // Uses the same service path as GetUserProperties and LinkDevice in this package; only the
        // operation name GetUserProperty differs.
        ApplicationControl_GetUserPropertyReply iReply = new ApplicationControl_GetUserPropertyReply(iRequest.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "GetUserProperty"));
        return iReply;
    }

    /**
     * Stores the given connection, so later send() calls without an argument reuse it.
     */
    public ApplicationControl_GetUserPropertyReply send(XlConnection ipConnection) throws XlException
    {
        m_Connection = ipConnection;
        return send();
    }


    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_UserPropertyCode = null;
    }

    public void pack(XmlSerializer ipSerializer) throws XlException
    {
        try
        {
            // Fields are written in a fixed order: ApplicationCode, DeviceCode, UserPropertyCode.
            // Unset fields are still passed to packAttribute, as null.
            ipSerializer.startTag ("", "GetUserProperty");
            XlSerializationSupport.packAttribute(ipSerializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(ipSerializer, "DeviceCode", m_DeviceCode);
            XlSerializationSupport.packAttribute(ipSerializer, "UserPropertyCode", m_UserPropertyCode);

            ipSerializer.endTag ("", "GetUserProperty");
        }
        catch (Exception ex)
        {
            // Wraps any serializer or packing error as PackingFailed.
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

    public boolean isNullUserPropertyCode()
    {
        return m_UserPropertyCode == null;
    }

    /**
     * Throws ElementIsNull rather than returning null; isNullUserPropertyCode tests for that
     * without an exception.
     */
    public String getUserPropertyCode()throws XlException
    {
        if (m_UserPropertyCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "UserPropertyCode");
        }

        return m_UserPropertyCode;
    }

    public void setUserPropertyCode(String isUserPropertyCode)
    {
        m_UserPropertyCode = isUserPropertyCode;
    }

    public void resetUserPropertyCode()
    {
        m_UserPropertyCode = null;
    }

    private String m_UserPropertyCode = null;

    /**
     * Not carried by Java serialization, so it must be supplied again after deserialization.
     */
    private transient XlConnection m_Connection;
}
