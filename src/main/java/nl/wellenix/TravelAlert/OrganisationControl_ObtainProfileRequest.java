/*
 * Builds and sends the ObtainProfile call with an application code and a device code, and returns
 * the parsed OrganisationControl_ObtainProfileReply. The setters fill the two fields, and send()
 * serializes them through pack() as an ObtainProfile element and parses the answer. The connection
 * field is transient and is not cleared by reset().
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

public class OrganisationControl_ObtainProfileRequest implements IXlMessageRequest, Serializable
{
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    /**
     * Skipped by Java serialization, so a deserialized request needs send(XlConnection) before it
     * can be sent.
     */
    private transient XlConnection m_Connection;

    /* Constructors */

    public OrganisationControl_ObtainProfileRequest(XlConnection connection)
    {
        m_Connection = connection;
    }

    public OrganisationControl_ObtainProfileReply send() throws XlException
    {
        // Fails with NoConnectionAvailable before any request is created when no connection is
        // set.
        if (m_Connection == null)
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

        XlRequest req = m_Connection.createRequest();
        // A new XlRequest is made per call; the method name "ObtainProfile" picks the operation
        // and equals the element name written by pack().
        return new OrganisationControl_ObtainProfileReply(req.postServiceRequest(this, "/ErpFx/OrganisationControlMgr/ErpFx.Organisation.Generic.OrganisationControl", "ObtainProfile"));
    }

    public OrganisationControl_ObtainProfileReply send(XlConnection connection) throws XlException
    {
        // Stores the given connection, replacing any earlier one, for this and later sends.
        m_Connection = connection;
        return send();
    }

    /* Upstream */

    public void reset()
    {
        // Keeps the connection so the cleared request can be filled and sent again.
        m_ApplicationCode = null;
        m_DeviceCode = null;
    }

    public void pack(XmlSerializer serializer) throws XlException
    {
        try
        {
            serializer.startTag("", "ObtainProfile");

            XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);

            serializer.endTag("", "ObtainProfile");
        }
        catch (Exception ex)
        {
            // Serializer or helper failures of any kind are rethrown as an XlException with
            // PackingFailed.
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
        // Throws ElementIsNull when unset; use isNullApplicationCode to test first.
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
