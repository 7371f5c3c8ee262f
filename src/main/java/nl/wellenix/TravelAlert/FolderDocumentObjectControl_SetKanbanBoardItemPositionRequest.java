/*
 * Builds and sends a SetKanbanBoardItemPosition request. Callers fill six optional fields through
 * the setters, and pack writes them as XML. send posts the object through an XlConnection and
 * wraps the returned parser in a SetKanbanBoardItemPositionReply. Every field starts null, and the
 * getters throw ElementIsNull for a null field, so the isNull methods are the check to make before
 * reading. The sequence number is the only Long-typed field; it is kept as a decimal string and
 * converted on get and set.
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

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class FolderDocumentObjectControl_SetKanbanBoardItemPositionRequest implements IXlMessageRequest, Serializable {
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_KanbanBoardItemId = null;
    private String m_KanbanBoardItemSequenceNumber = null;
    private String m_KanbanBoardStateId = null;
    private String m_OrganisationCode = null;

    /**
     * Clears all six fields to null, so the same object can be refilled and sent again.
     */
    public void reset(){
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_KanbanBoardItemId = null;
        m_KanbanBoardItemSequenceNumber = null;
        m_KanbanBoardStateId = null;
        m_OrganisationCode = null;
    }

    /**
     * Transient, so a Java-deserialized request has no connection, and send() throws
     * NoConnectionAvailable until send(XlConnection) supplies one.
     */
    private transient XlConnection m_Connection;
    public FolderDocumentObjectControl_SetKanbanBoardItemPositionRequest(XlConnection connection){
        m_Connection = connection;
    }
    /**
     * Each call creates a fresh XlRequest from the connection and posts to the
     * FolderDocumentObjectControl service path with the operation name SetKanbanBoardItemPosition.
     * The reply parser goes straight into the reply constructor, so a malformed reply surfaces
     * here as UnpackingFailed.
     */
    public FolderDocumentObjectControl_SetKanbanBoardItemPositionReply send() throws XlException{
        if (m_Connection==null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        XlRequest request = m_Connection.createRequest();
        XmlPullParser reply = request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl","SetKanbanBoardItemPosition");
        return new FolderDocumentObjectControl_SetKanbanBoardItemPositionReply(reply);
    }

    /**
     * Keeps the given connection, so later calls to send() without arguments reuse it.
     */
    public FolderDocumentObjectControl_SetKanbanBoardItemPositionReply send(XlConnection connection) throws XlException{
        m_Connection = connection;
        return send();
    }

    /**
     * Writes one SetKanbanBoardItemPosition element holding the six fields in alphabetical order,
     * each passed to packAttribute, null ones included. Any failure, serializer errors included,
     * is rethrown wrapped as PackingFailed.
     */
    @Override
    public void pack(XmlSerializer xmls_request) throws XlException{
        try{
        xmls_request.startTag("", "SetKanbanBoardItemPosition");
        XlSerializationSupport.packAttribute(xmls_request, "ApplicationCode", m_ApplicationCode);
        XlSerializationSupport.packAttribute(xmls_request, "DeviceCode", m_DeviceCode);
        XlSerializationSupport.packAttribute(xmls_request, "KanbanBoardItemId", m_KanbanBoardItemId);
        XlSerializationSupport.packAttribute(xmls_request, "KanbanBoardItemSequenceNumber", m_KanbanBoardItemSequenceNumber);
        XlSerializationSupport.packAttribute(xmls_request, "KanbanBoardStateId", m_KanbanBoardStateId);
        XlSerializationSupport.packAttribute(xmls_request, "OrganisationCode", m_OrganisationCode);
        xmls_request.endTag("", "SetKanbanBoardItemPosition");
        } catch(Exception ex){
            throw new XlException(ex, XlMessagingExceptions.PackingFailed);
        }
    }

    public boolean isNullApplicationCode(){ return (m_ApplicationCode == null); }
    public String getApplicationCode() throws XlException{
        if (m_ApplicationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
        return m_ApplicationCode;
    }
    public void setApplicationCode(String value){ m_ApplicationCode = value; }
    public void resetApplicationCode(){ m_ApplicationCode = null; }

    public boolean isNullDeviceCode(){ return (m_DeviceCode == null); }
    public String getDeviceCode() throws XlException{
        if (m_DeviceCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
        return m_DeviceCode;
    }
    public void setDeviceCode(String value){ m_DeviceCode = value; }
    public void resetDeviceCode(){ m_DeviceCode = null; }

    public boolean isNullKanbanBoardItemId(){ return (m_KanbanBoardItemId == null); }
    public String getKanbanBoardItemId() throws XlException{
        if (m_KanbanBoardItemId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "KanbanBoardItemId");
        return m_KanbanBoardItemId;
    }
    public void setKanbanBoardItemId(String value){ m_KanbanBoardItemId = value; }
    public void resetKanbanBoardItemId(){ m_KanbanBoardItemId = null; }

    public boolean isNullKanbanBoardItemSequenceNumber(){ return (m_KanbanBoardItemSequenceNumber == null); }
    /**
     * Parses the stored string on every call; for example, 7L given to the setter is stored as "7"
     * and comes back as 7.
     */
    public Long getKanbanBoardItemSequenceNumber() throws XlException{
        if (m_KanbanBoardItemSequenceNumber == null) throw new XlException(XlGenericExceptions.ElementIsNull, "KanbanBoardItemSequenceNumber");
        return new Long(m_KanbanBoardItemSequenceNumber);
    }
    /**
     * value must be non-null, since toString is called on it; use
     * resetKanbanBoardItemSequenceNumber to clear the field.
     */
    public void setKanbanBoardItemSequenceNumber(Long value){ m_KanbanBoardItemSequenceNumber = value.toString(); }
    public void resetKanbanBoardItemSequenceNumber(){ m_KanbanBoardItemSequenceNumber = null; }

    public boolean isNullKanbanBoardStateId(){ return (m_KanbanBoardStateId == null); }
    public String getKanbanBoardStateId() throws XlException{
        if (m_KanbanBoardStateId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "KanbanBoardStateId");
        return m_KanbanBoardStateId;
    }
    public void setKanbanBoardStateId(String value){ m_KanbanBoardStateId = value; }
    public void resetKanbanBoardStateId(){ m_KanbanBoardStateId = null; }

    public boolean isNullOrganisationCode(){ return (m_OrganisationCode == null); }
    public String getOrganisationCode() throws XlException{
        if (m_OrganisationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
        return m_OrganisationCode;
    }
    public void setOrganisationCode(String value){ m_OrganisationCode = value; }
    public void resetOrganisationCode(){ m_OrganisationCode = null; }

}
