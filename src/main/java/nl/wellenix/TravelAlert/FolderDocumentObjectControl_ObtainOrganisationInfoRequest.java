/*
 * Builds the ObtainOrganisationInfo request for the folder-document control service and sends it
 * through a stored XlConnection. The caller sets ApplicationCode, DeviceCode and OrganisationCode
 * and then calls send. send posts this object so pack can write the three values inside one
 * ObtainOrganisationInfo element, and it wraps the answer in an ObtainOrganisationInfoReply. The
 * connection is transient and is lost on Java serialization, while the three values are kept.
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

public class FolderDocumentObjectControl_ObtainOrganisationInfoRequest implements IXlMessageRequest, Serializable
{
    public FolderDocumentObjectControl_ObtainOrganisationInfoRequest(XlConnection iConnection)
    {
        // Keep a link to the XlConnection object for doing the request later on
        m_Connection = iConnection;
    }

    /// Sends the request message, returning the server result
    public FolderDocumentObjectControl_ObtainOrganisationInfoReply send() throws XlException
    {
        // Sanity checks
        if (m_Connection == null)
        {
            // This is also the result after deserialization unless send(XlConnection) is used,
            // since the transient m_Connection comes back null.
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        }

        // Send the request and return the reply object
        XlRequest request = m_Connection.createRequest();
        // The operation name matches the element pack writes. The reply's constructor reads the
        // returned parser immediately, so an unpacking failure is thrown from here.
        return new FolderDocumentObjectControl_ObtainOrganisationInfoReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "ObtainOrganisationInfo"));
    }

    /**
     * The given connection stays stored, so later no-argument send calls reuse it; null leads to
     * NoConnectionAvailable.
     */
    public FolderDocumentObjectControl_ObtainOrganisationInfoReply send(XlConnection iConnection) throws XlException
    {
        // Remember the connection for the sending of the message
        m_Connection = iConnection;

        // Send the request using the connection
        return send();
    }

    /**
     * The connection is left in place, so a reset request can be refilled and sent again on the
     * same connection.
     */
    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_OrganisationCode = null;
    }

    /// Packs the attributes/elements for this message object into the serializer.
    public void pack(XmlSerializer iSerializer) throws XlException
    {
        try
        {
            iSerializer.startTag("", "ObtainOrganisationInfo");
            {
                // All three fields are passed in this fixed order even when null; how a null is
                // written is decided by packAttribute.
                XlSerializationSupport.packAttribute(iSerializer, "ApplicationCode", m_ApplicationCode);
                XlSerializationSupport.packAttribute(iSerializer, "DeviceCode", m_DeviceCode);
                XlSerializationSupport.packAttribute(iSerializer, "OrganisationCode", m_OrganisationCode);
            }
            iSerializer.endTag("", "ObtainOrganisationInfo");
        }
        catch (Exception ex)
        {
            // Any serializer error is wrapped as PackingFailed, and tags already written are not
            // undone here.
            throw new XlException(ex, XlMessagingExceptions.PackingFailed);
        }
    }

    public boolean isNullApplicationCode()
    {
        return (m_ApplicationCode == null);
    }

    /**
     * Throws ElementIsNull naming the field when it is unset; isNullApplicationCode lets callers
     * check first. The other two getters behave the same way.
     */
    public String getApplicationCode() throws XlException
    {
        // Element isn't there? Throw an error
        if (m_ApplicationCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
        }

        return m_ApplicationCode;
    }

    public void setApplicationCode(String iValue)
    {
        // Passing null is the same as resetApplicationCode.
        m_ApplicationCode = iValue;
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
        // Element isn't there? Throw an error
        if (m_DeviceCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
        }

        return m_DeviceCode;
    }

    public void setDeviceCode(String iValue)
    {
        m_DeviceCode = iValue;
    }

    public void resetDeviceCode()
    {
        m_DeviceCode = null;
    }

    public boolean isNullOrganisationCode()
    {
        return (m_OrganisationCode == null);
    }

    public String getOrganisationCode() throws XlException
    {
        // Element isn't there? Throw an error
        if (m_OrganisationCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
        }

        return m_OrganisationCode;
    }

    public void setOrganisationCode(String iValue)
    {
        m_OrganisationCode = iValue;
    }

    public void resetOrganisationCode()
    {
        m_OrganisationCode = null;
    }

    // Private data members
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_OrganisationCode = null;

    /**
     * Skipped by Java serialization, so a deserialized request cannot send until a connection is
     * supplied through send(XlConnection).
     */
    private transient XlConnection m_Connection = null;
}
