/*
 * Builds and sends the GetUserProperties service request and returns the parsed reply. Callers set
 * ApplicationCode and DeviceCode and may add UserProperty entries, then call send. send passes
 * this object to postServiceRequest on a request created from the stored connection, and hands the
 * returned parser to the reply constructor. pack writes the XML body. The connection field is
 * transient, so Java serialization does not carry it.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class ApplicationControl_GetUserPropertiesRequest implements IXlMessageRequest, Serializable
{
    public ApplicationControl_GetUserPropertiesRequest(XlConnection ipConnection)
    {
        m_Connection = ipConnection;
    }

    public ApplicationControl_GetUserPropertiesReply send() throws XlException
    {
        // A null connection, whether from the constructor or from Java deserialization clearing
        // the transient field, fails here before any request is created.
        if (m_Connection == null)
        {
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        }

        XlRequest iRequest = m_Connection.createRequest();
        // The service path plus the operation name GetUserProperties select the remote call; the
        // reply is parsed before it is returned, so parse errors surface from send.
        ApplicationControl_GetUserPropertiesReply iReply = new ApplicationControl_GetUserPropertiesReply(iRequest.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "GetUserProperties"));
        return iReply;
    }

    /**
     * Replaces the stored connection for this call and for all later send() calls.
     */
    public ApplicationControl_GetUserPropertiesReply send(XlConnection ipConnection) throws XlException
    {
        m_Connection = ipConnection;
        return send();
    }


    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        // Clears the list in place, so a reference taken earlier from getUserProperties is emptied
        // too.
        m_UserProperties.clear();
    }

    public void pack(XmlSerializer ipSerializer) throws XlException
    {
        try
        {
            // Fields are written in a fixed order: ApplicationCode, DeviceCode, then the optional
            // property list.
            ipSerializer.startTag ("", "GetUserProperties");
            XlSerializationSupport.packAttribute(ipSerializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(ipSerializer, "DeviceCode", m_DeviceCode);

            // An empty list writes no UserProperties element at all. With two entries, for
            // example, the output holds one UserProperties element containing two child elements,
            // each also named UserProperties by the name passed to pack below.
            if (m_UserProperties.size() > 0)
            {
                ipSerializer.startTag ("", "UserProperties");
                for (UserProperty iIt : m_UserProperties)
                {
                    iIt.pack(ipSerializer, "UserProperties");
                }
                ipSerializer.endTag ("", "UserProperties");
            }

            ipSerializer.endTag ("", "GetUserProperties");
        }
        catch (Exception ex)
        {
            // Any failure is wrapped as PackingFailed, including an XlException that an entry's
            // pack already raised.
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

    /**
     * Callers add entries to this live list, and pack writes whatever it holds when pack is
     * called.
     */
    public ArrayList<UserProperty> getUserProperties()
    {
        return m_UserProperties;
    }

    private ArrayList<UserProperty> m_UserProperties = new ArrayList<UserProperty>();

    /**
     * Inner class, so entries are created through a request instance, e.g. request.new
     * UserProperty(); only the property code is sent.
     */
    public class UserProperty implements Serializable
        {
            public void reset()
        {
            m_UserPropertyCode = null;
        }

        /**
         * The element name comes from the caller, so the same entry can be written under any tag.
         */
        public void pack(XmlSerializer ipSerializer, String isName) throws XlException
        {
            try
            {
                ipSerializer.startTag ("", isName);
                XlSerializationSupport.packAttribute(ipSerializer, "UserPropertyCode", m_UserPropertyCode);

                ipSerializer.endTag ("", isName);
            }
            catch (Exception ex)
            {
                throw new XlException(ex, XlMessagingExceptions.PackingFailed);
            }

        }

        public boolean isNullUserPropertyCode()
        {
            return m_UserPropertyCode == null;
        }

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


    }
    /**
     * Transient: after Java deserialization it is null, so the request must be sent through
     * send(XlConnection).
     */
    private transient XlConnection m_Connection;
}
