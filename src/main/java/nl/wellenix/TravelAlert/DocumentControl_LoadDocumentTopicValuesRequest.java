/*
 * Builds and sends a LoadDocumentTopicValues request to the same DocumentControl service path used
 * for document tags. The caller fills up to five string fields and calls send. Send obtains an
 * XlRequest from the stored XlConnection and posts this object, whose pack method writes the body,
 * under the operation name LoadDocumentTopicValues. It wraps the returned parser in a
 * DocumentControl_LoadDocumentTopicValuesReply, which parses the reply tree at once.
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

public class DocumentControl_LoadDocumentTopicValuesRequest
    implements IXlMessageRequest, java.io.Serializable
{
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_DocumentTopicTypeCode = null;
    private String m_FolderDocumentId = null;
    private String m_OrganisationCode = null;

    /**
     * Not serialized; after deserialization it is null, and only send(connection) restores it.
     */
    private transient XlConnection m_Connection;

    public DocumentControl_LoadDocumentTopicValuesRequest(XlConnection connection)
    {
        m_Connection = connection;
    }

    /**
     * The null check comes first, so no request object is created without a connection. Reply
     * parse errors arise inside the reply constructor as UnpackingFailed.
     */
    public DocumentControl_LoadDocumentTopicValuesReply send() throws XlException
    {
        if(m_Connection==null)
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

        XlRequest request = m_Connection.createRequest();
        // postServiceRequest receives this object, so the body comes from pack below; the
        // operation name and the element name in pack are the same.
        XmlPullParser replyParser = request.postServiceRequest(this,"/ErpFx/DocumentControlMgr/ErpFx.Document.Generic.DocumentControl","LoadDocumentTopicValues");

        DocumentControl_LoadDocumentTopicValuesReply result = new DocumentControl_LoadDocumentTopicValuesReply(replyParser);
        return result;
    }


    /**
     * The given connection replaces the stored one and stays in place for later send() calls.
     */
    public DocumentControl_LoadDocumentTopicValuesReply send(XlConnection connection) throws XlException
    {
        m_Connection = connection;
        return send();
    }

    /**
     * Clears the five fields only; the connection stays, so the object can be reused.
     */
    public void reset()
    {
        m_ApplicationCode = null;

        m_DeviceCode = null;

        m_DocumentTopicTypeCode = null;

        m_FolderDocumentId = null;

        m_OrganisationCode = null;

    }

    /**
     * Writes one LoadDocumentTopicValues element with the five fields in alphabetical order,
     * passing null values to packAttribute unchanged. Any exception, including one from the
     * serializer, becomes PackingFailed.
     */
    @Override
    public void pack(XmlSerializer xms) throws XlException
    {
        try
        {
            xms.startTag("", "LoadDocumentTopicValues");

            XlSerializationSupport.packAttribute(xms, "ApplicationCode", m_ApplicationCode);

            XlSerializationSupport.packAttribute(xms, "DeviceCode", m_DeviceCode);

            XlSerializationSupport.packAttribute(xms, "DocumentTopicTypeCode", m_DocumentTopicTypeCode);

            XlSerializationSupport.packAttribute(xms, "FolderDocumentId", m_FolderDocumentId);

            XlSerializationSupport.packAttribute(xms, "OrganisationCode", m_OrganisationCode);

            xms.endTag("", "LoadDocumentTopicValues");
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

    public boolean isNullDocumentTopicTypeCode()
    {
        return m_DocumentTopicTypeCode == null;
    }

    /**
     * Throws ElementIsNull naming the field when unset; test with isNullDocumentTopicTypeCode
     * first. All five getters follow this pattern.
     */
    public String getDocumentTopicTypeCode() throws XlException
    {
        if(m_DocumentTopicTypeCode==null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTopicTypeCode");

        return m_DocumentTopicTypeCode;
    }

    public void setDocumentTopicTypeCode(String value)
    {
        m_DocumentTopicTypeCode = value;
    }

    public void resetDocumentTopicTypeCode()
    {
        m_DocumentTopicTypeCode = null;
    }

    public boolean isNullFolderDocumentId()
    {
        return m_FolderDocumentId == null;
    }

    public String getFolderDocumentId() throws XlException
    {
        if(m_FolderDocumentId==null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");

        return m_FolderDocumentId;
    }

    public void setFolderDocumentId(String value)
    {
        m_FolderDocumentId = value;
    }

    public void resetFolderDocumentId()
    {
        m_FolderDocumentId = null;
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

    /**
     * Equivalent to setOrganisationCode(null).
     */
    public void resetOrganisationCode()
    {
        m_OrganisationCode = null;
    }

}
