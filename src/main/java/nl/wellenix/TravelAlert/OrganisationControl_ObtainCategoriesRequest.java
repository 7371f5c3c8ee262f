/*
 * Builds and sends the ObtainCategories call, which carries only an application code and a device
 * code, and returns an OrganisationControl_ObtainCategoriesReply. Callers fill the two fields
 * through the setters, and send() writes them through pack() as an ObtainCategories element and
 * parses the answer. The connection is transient and is kept by reset().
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

public class OrganisationControl_ObtainCategoriesRequest implements IXlMessageRequest, Serializable
{
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    /**
     * Not serialized; after deserialization it is null, and send() throws NoConnectionAvailable
     * until send(XlConnection) is used.
     */
    private transient XlConnection m_Connection;

    /* Constructors */

    public OrganisationControl_ObtainCategoriesRequest(XlConnection connection)
    {
        m_Connection = connection;
    }

    public OrganisationControl_ObtainCategoriesReply send() throws XlException
    {
        if (m_Connection == null)
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

        // Each call gets a new XlRequest; the method name "ObtainCategories" selects the operation
        // and equals the element name written by pack().
        XlRequest req = m_Connection.createRequest();
        return new OrganisationControl_ObtainCategoriesReply(req.postServiceRequest(this, "/ErpFx/OrganisationControlMgr/ErpFx.Organisation.Generic.OrganisationControl", "ObtainCategories"));
    }

    public OrganisationControl_ObtainCategoriesReply send(XlConnection connection) throws XlException
    {
        // Replaces the stored connection for this call and for later calls to send().
        m_Connection = connection;
        return send();
    }

    /* Upstream */

    public void reset()
    {
        // Leaves the connection in place so the object can be refilled and reused.
        m_ApplicationCode = null;
        m_DeviceCode = null;
    }

    public void pack(XmlSerializer serializer) throws XlException
    {
        try
        {
            serializer.startTag("", "ObtainCategories");

            XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);

            serializer.endTag("", "ObtainCategories");
        }
        catch (Exception ex)
        {
            // Any serializer or helper failure is rethrown as an XlException with PackingFailed.
            throw new XlException(ex, XlMessagingExceptions.PackingFailed);
        }
    }

    /* Elements */

    public boolean isNullApplicationCode()
    {
        return (m_ApplicationCode == null);
    }

    public String getApplicationCode() throws XlException
    {
        // An unset field raises ElementIsNull; check isNullApplicationCode first when the value
        // may be missing.
        if (m_ApplicationCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
        return m_ApplicationCode;
    }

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

}
