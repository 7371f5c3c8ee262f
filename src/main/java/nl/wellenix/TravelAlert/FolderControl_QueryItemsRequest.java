/*
 * Builds the QueryItems request for a folder-control service, posts it over an XlConnection and
 * returns the parsed FolderControl_QueryItemsReply. Callers fill optional fields through the
 * setters, then call send, which gets an XlRequest from the connection and hands it this object;
 * pack then writes the fields as attributes of a QueryItems element. Every field is held as a
 * string, with null meaning unset, so the typed row counts and item type are converted on set and
 * on get. The connection is transient, so after deserialization it is null until
 * send(XlConnection) supplies one.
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

public class FolderControl_QueryItemsRequest implements IXlMessageRequest, Serializable
{
    /**
     * Each request field is stored as its wire string. Null marks it as unset, which the isNull
     * methods test and the getters refuse with ElementIsNull.
     */
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_FolderDocumentObjectId = null;
    private String m_ItemPath = null;
    private String m_ItemType = null;
    private String m_MaxRowCount = null;
    private String m_SkipRowCount = null;

    /**
     * Not serialized with the request, so a deserialized instance has no connection and send()
     * throws NoConnectionAvailable until one is passed in.
     */
    private transient XlConnection m_Connection;

    public FolderControl_QueryItemsRequest(XlConnection connection)
    {
        m_Connection = connection;
    }

    /**
     * Fails fast when no connection is held. Otherwise it posts this request to the FolderControl
     * service path with the QueryItems operation and wraps whatever postServiceRequest returns in
     * a reply, whose constructor parses it.
     */
    public FolderControl_QueryItemsReply send() throws XlException
    {
        if (m_Connection  == null) 
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

        XlRequest request = m_Connection.createRequest();

        return new FolderControl_QueryItemsReply(request.postServiceRequest(this, "/ErpFx/Sharing/FolderControlMgr/ErpFx.Sharing.Generic.FolderControl", "QueryItems"));
    }

    /**
     * Replaces the held connection before sending, so later calls to send() reuse this one too.
     */
    public FolderControl_QueryItemsReply send(XlConnection connection) throws XlException
    {
        m_Connection = connection;
        return send();
    }

    /**
     * Clears every field back to unset but keeps the connection, so the same object can be
     * refilled and sent again.
     */
    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_FolderDocumentObjectId = null;
        m_ItemPath = null;
        m_ItemType = null;
        m_MaxRowCount = null;
        m_SkipRowCount = null;

    }

    /**
     * Field attributes are written between the QueryItems start and end tags in a fixed order. Any
     * failure, including one from the serializer, is rethrown as PackingFailed with the original
     * cause.
     */
    public void pack(XmlSerializer serializer) throws XlException
    {
        try
        {
            serializer.startTag("", "QueryItems");
            XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
            XlSerializationSupport.packAttribute(serializer, "FolderDocumentObjectId", m_FolderDocumentObjectId);
            XlSerializationSupport.packAttribute(serializer, "ItemPath", m_ItemPath);
            XlSerializationSupport.packAttribute(serializer, "ItemType", m_ItemType);
            XlSerializationSupport.packAttribute(serializer, "MaxRowCount", m_MaxRowCount);
            XlSerializationSupport.packAttribute(serializer, "SkipRowCount", m_SkipRowCount);
            serializer.endTag("", "QueryItems");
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

    public boolean isNullItemType()
    {
        return (m_ItemType == null);
    }

    /**
     * Converts the stored string back through ItemType.fromString; the stored form is whatever
     * setItemType produced from the enum's value.
     */
    public ItemType getItemType() throws XlException
    {
        if (isNullItemType()) throw new XlException(XlGenericExceptions.ElementIsNull, "ItemType");

        return ItemType.fromString(m_ItemType);
    }

    /**
     * Stores the enum's numeric value as text. A null argument throws NullPointerException, so use
     * resetItemType to clear the field.
     */
    public void setItemType(ItemType itemType)
    {
        m_ItemType = itemType.getValue().toString();
    }

    public void resetItemType()
    {
        m_ItemType = null;
    }

    public boolean isNullMaxRowCount()
    {
        return (m_MaxRowCount == null);
    }

    public Long getMaxRowCount() throws XlException
    {
        if (isNullMaxRowCount()) throw new XlException(XlGenericExceptions.ElementIsNull, "MaxRowCount");

        // Parses the stored text back to a Long; for example, setMaxRowCount(50L) stores "50" and
        // this returns 50.
        return Long.valueOf(m_MaxRowCount);
    }

    public void setMaxRowCount(Long maxRowCount)
    {
        // A null argument throws NullPointerException here; resetMaxRowCount is the way to unset
        // the field.
        m_MaxRowCount = maxRowCount.toString();
    }

    public void resetMaxRowCount()
    {
        m_MaxRowCount = null;
    }

    public boolean isNullSkipRowCount()
    {
        return (m_SkipRowCount == null);
    }

    public Long getSkipRowCount() throws XlException
    {
        if (isNullSkipRowCount()) throw new XlException(XlGenericExceptions.ElementIsNull, "SkipRowCount");

        // Same conversion as the row limit: setSkipRowCount(20L) stores "20", and this parses it
        // back to 20.
        return Long.valueOf(m_SkipRowCount);
    }

    public void setSkipRowCount(Long skipRowCount)
    {
        m_SkipRowCount = skipRowCount.toString();
    }

    public void resetSkipRowCount()
    {
        m_SkipRowCount = null;
    }

}
