/*
 * Builds and sends a LoadDocumentTags request. The caller sets up to four string fields, then
 * calls send. Send asks the stored XlConnection for an XlRequest, passes this object to
 * postServiceRequest together with the service path and operation name, and parses the returned
 * pull parser into a DocumentControl_LoadDocumentTagsReply. Pack supplies the request body,
 * writing each field inside a LoadDocumentTags element.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class DocumentControl_LoadDocumentTagsRequest
    implements IXlMessageRequest, java.io.Serializable
{
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_DocumentId = null;
    private String m_OrganisationCode = null;

    /**
     * Transient, so a deserialized request has a null connection, and send() fails until
     * send(connection) supplies one.
     */
    private transient XlConnection m_Connection;

    public DocumentControl_LoadDocumentTagsRequest(XlConnection connection)
    {
        m_Connection = connection;
    }

    /**
     * Throws NoConnectionAvailable before any work when no connection is set. Any failure while
     * parsing the reply comes out of the reply's constructor as UnpackingFailed.
     */
    public DocumentControl_LoadDocumentTagsReply send() throws XlException
    {
        if(m_Connection==null)
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

        XlRequest request = m_Connection.createRequest();
        // The operation name here matches the element name written by pack.
        XmlPullParser replyParser = request.postServiceRequest(this,"/ErpFx/DocumentControlMgr/ErpFx.Document.Generic.DocumentControl","LoadDocumentTags");

        DocumentControl_LoadDocumentTagsReply result = new DocumentControl_LoadDocumentTagsReply(replyParser);
        return result;
    }


    /**
     * Replaces the stored connection for good, so later calls to send() reuse it.
     */
    public DocumentControl_LoadDocumentTagsReply send(XlConnection connection) throws XlException
    {
        m_Connection = connection;
        return send();
    }

    /**
     * Clears the four request fields but keeps the connection, so the object can be refilled and
     * sent again.
     */
    public void reset()
    {
        m_ApplicationCode = null;

        m_DeviceCode = null;

        m_DocumentId = null;

        m_OrganisationCode = null;

    }

    /**
     * Fields are written in a fixed order, each through packAttribute with its value as it stands,
     * including null. Any exception becomes PackingFailed.
     */
    @Override
    public void pack(XmlSerializer xms) throws XlException
    {
        try
        {
            xms.startTag("", "LoadDocumentTags");

            XlSerializationSupport.packAttribute(xms, "ApplicationCode", m_ApplicationCode);

            XlSerializationSupport.packAttribute(xms, "DeviceCode", m_DeviceCode);

            XlSerializationSupport.packAttribute(xms, "DocumentId", m_DocumentId);

            XlSerializationSupport.packAttribute(xms, "OrganisationCode", m_OrganisationCode);

            xms.endTag("", "LoadDocumentTags");
        }
        catch(Exception e)
        {
            throw new XlException(e, XlMessagingExceptions.PackingFailed);
        }
    }

    public boolean isNullApplicationCode()
    {
        return m_ApplicationCode == null;
    }

    /**
     * Throws ElementIsNull when unset; use isNullApplicationCode to test first. The other three
     * getters work the same way.
     */
    public String getApplicationCode() throws XlException
    {
        if(m_ApplicationCode==null)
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
        return m_DeviceCode == null;
    }

    public String getDeviceCode() throws XlException
    {
        if(m_DeviceCode==null)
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

    public boolean isNullDocumentId()
    {
        return m_DocumentId == null;
    }

    public String getDocumentId() throws XlException
    {
        if(m_DocumentId==null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentId");

        return m_DocumentId;
    }

    public void setDocumentId(String value)
    {
        m_DocumentId = value;
    }

    public void resetDocumentId()
    {
        m_DocumentId = null;
    }

    public boolean isNullOrganisationCode()
    {
        return m_OrganisationCode == null;
    }

    public String getOrganisationCode() throws XlException
    {
        if(m_OrganisationCode==null)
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

}
