/*
 * Builds the ReadItemData request, which carries application, device, folder document, item id and
 * item path values, and posts it over an XlConnection to get a FolderControl_ReadItemDataReply.
 * Setters fill the fields, and send obtains an XlRequest from the connection and posts this
 * object, which writes itself through pack; the result is handed to the reply constructor. Fields
 * are strings with null meaning unset, and the connection is transient, so it must be supplied
 * again after deserialization.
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

public class FolderControl_ReadItemDataRequest implements IXlMessageRequest, Serializable
{
    /**
     * Null marks a field as unset; the getters throw ElementIsNull for such a field rather than
     * return null.
     */
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_FolderDocumentObjectId = null;
    private String m_ItemId = null;
    private String m_ItemPath = null;

    /**
     * Transient, so a deserialized request holds null here, and send() throws
     * NoConnectionAvailable until send(XlConnection) supplies a connection.
     */
    private transient XlConnection m_Connection;

    public FolderControl_ReadItemDataRequest(XlConnection connection)
    {
        m_Connection = connection;
    }

    /**
     * Same flow as the query request, but for the ReadItemData operation on the same FolderControl
     * service path. The reply parses the result during construction, so parse errors surface here
     * as UnpackingFailed.
     */
    public FolderControl_ReadItemDataReply send() throws XlException
    {
        if (m_Connection  == null) 
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

        XlRequest request = m_Connection.createRequest();

        return new FolderControl_ReadItemDataReply(request.postServiceRequest(this, "/ErpFx/Sharing/FolderControlMgr/ErpFx.Sharing.Generic.FolderControl", "ReadItemData"));
    }

    /**
     * Keeps the given connection for later sends, then delegates.
     */
    public FolderControl_ReadItemDataReply send(XlConnection connection) throws XlException
    {
        m_Connection = connection;
        return send();
    }

    /**
     * Unsets all five fields while leaving the connection in place for reuse.
     */
    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_FolderDocumentObjectId = null;
        m_ItemId = null;
        m_ItemPath = null;

    }

    /**
     * Writes the five fields as attributes of one ReadItemData element in declaration order. Any
     * exception, including one from the serializer, is rethrown as PackingFailed carrying the
     * cause.
     */
    public void pack(XmlSerializer serializer) throws XlException
    {
        try
        {
            serializer.startTag("", "ReadItemData");
            XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
            XlSerializationSupport.packAttribute(serializer, "FolderDocumentObjectId", m_FolderDocumentObjectId);
            XlSerializationSupport.packAttribute(serializer, "ItemId", m_ItemId);
            XlSerializationSupport.packAttribute(serializer, "ItemPath", m_ItemPath);
            serializer.endTag("", "ReadItemData");
        }
        catch (Exception e)
        {
            throw new XlException(e, XlMessagingExceptions.PackingFailed);
        }
    }

    public boolean isNullApplicationCode()
    {
        return (m_ApplicationCode == null);
    }

    public String getApplicationCode() throws XlException
    {
        if (isNullApplicationCode()) throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");

        return m_ApplicationCode;
    }

    public void setApplicationCode(String applicationCode)
    {
        m_ApplicationCode = applicationCode;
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
        if (isNullDeviceCode()) throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");

        return m_DeviceCode;
    }

    public void setDeviceCode(String deviceCode)
    {
        m_DeviceCode = deviceCode;
    }

    public void resetDeviceCode()
    {
        m_DeviceCode = null;
    }

    public boolean isNullFolderDocumentObjectId()
    {
        return (m_FolderDocumentObjectId == null);
    }

    public String getFolderDocumentObjectId() throws XlException
    {
        if (isNullFolderDocumentObjectId()) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");

        return m_FolderDocumentObjectId;
    }

    public void setFolderDocumentObjectId(String folderDocumentObjectId)
    {
        m_FolderDocumentObjectId = folderDocumentObjectId;
    }

    public void resetFolderDocumentObjectId()
    {
        m_FolderDocumentObjectId = null;
    }

    public boolean isNullItemId()
    {
        return (m_ItemId == null);
    }

    public String getItemId() throws XlException
    {
        // Unlike the typed getters of the query request, this returns the stored string unchanged,
        // since the id is kept as text.
        if (isNullItemId()) throw new XlException(XlGenericExceptions.ElementIsNull, "ItemId");

        return m_ItemId;
    }

    public void setItemId(String itemId)
    {
        // Any string is accepted, including null, which has the same effect as resetItemId.
        m_ItemId = itemId;
    }

    public void resetItemId()
    {
        m_ItemId = null;
    }

    public boolean isNullItemPath()
    {
        return (m_ItemPath == null);
    }

    public String getItemPath() throws XlException
    {
        if (isNullItemPath()) throw new XlException(XlGenericExceptions.ElementIsNull, "ItemPath");

        return m_ItemPath;
    }

    public void setItemPath(String itemPath)
    {
        m_ItemPath = itemPath;
    }

    public void resetItemPath()
    {
        m_ItemPath = null;
    }

}
