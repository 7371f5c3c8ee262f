/*
 * A request message that holds five optional string elements, writes them inside a
 * QueryFunctionsByRule XML element and posts that to a fixed service path, wrapping the answer in
 * a reply object. Callers fill the elements through the setters and then call send, which needs a
 * connection given either to the constructor or to send(connection). The request object itself is
 * handed to postServiceRequest, and through IXlMessageRequest it offers pack, which produces the
 * XML body. reset and the per-element reset methods return elements to null so one instance can be
 * reused for several calls.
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

public class FolderDocumentObjectControl_QueryFunctionsByRuleRequest implements IXlMessageRequest, Serializable {

    /**
    * ApplicationCode
    * The type of the element is String
    */
    private String m_ApplicationCode = null;
    
    /**
    * DeviceCode
    * The type of the element is String
    */
    private String m_DeviceCode = null;
    
    /**
    * FolderDocumentObjectId
    * The type of the element is String
    */
    private String m_FolderDocumentObjectId = null;
    
    /**
    * OrganisationCode
    * The type of the element is String
    */
    private String m_OrganisationCode = null;
    
    /**
    * RuleCode
    * The type of the element is String
    */
    private String m_RuleCode = null;
    
    /**
     * Transient, so Java serialization skips it: a deserialized request has a null connection, and
     * send() throws NoConnectionAvailable until send(connection) provides one.
     */
    transient private XlConnection m_Connection;
    
    /**
     * A null connection is accepted here; the failure only shows up later, when send() is called.
     */
    public FolderDocumentObjectControl_QueryFunctionsByRuleRequest(XlConnection connection) {
        m_Connection = connection;
    }
    
    /**
    * send the request FolderDocumentObjectControl_QueryFunctionsByRuleRequest
    * @return FolderDocumentObjectControl_QueryFunctionsByRuleReply
    * @throws XlException
    */
    public FolderDocumentObjectControl_QueryFunctionsByRuleReply send() throws XlException {
        // Checked before createRequest so a missing connection raises a typed XlException instead
        // of a NullPointerException.
        if (m_Connection == null) {
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        }

        XlRequest request = m_Connection.createRequest();
        // The service path and the operation name are fixed, so every instance addresses the same
        // remote operation; the reply is built from whatever postServiceRequest returns.
        return new FolderDocumentObjectControl_QueryFunctionsByRuleReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "QueryFunctionsByRule"));
    }
    
    /**
    * send the request FolderDocumentObjectControl_QueryFunctionsByRuleRequest with new connection
    * @return FolderDocumentObjectControl_QueryFunctionsByRuleReply
    * @throws XlException
    */
    public FolderDocumentObjectControl_QueryFunctionsByRuleReply send(XlConnection connection) throws XlException {
        // The given connection replaces the stored one for good, so later calls to send() without
        // an argument reuse it.
        m_Connection = connection;
        return send();
    }

    /**
    * Resets all request elements
    */
    public void reset() {
        // Only the data elements are cleared; the connection is kept, so the same object can be
        // refilled and sent again.
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_FolderDocumentObjectId = null;
        m_OrganisationCode = null;
        m_RuleCode = null;
    }

    /**
    * Packs the element into XML data
    * @param serializer
    * @throws XlException
    */
    public void pack(XmlSerializer serializer) throws XlException {

        // Any exception raised while writing, including serializer state or I/O errors, is
        // rethrown as PackingFailed with the original exception kept as its cause.
        try {
            // Elements are written in a fixed order, alphabetical by name, between the start and
            // end tags of QueryFunctionsByRule, whatever order the setters were called in.
            serializer.startTag("", "QueryFunctionsByRule");
            XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
            XlSerializationSupport.packAttribute(serializer, "FolderDocumentObjectId", m_FolderDocumentObjectId);
            XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
            XlSerializationSupport.packAttribute(serializer, "RuleCode", m_RuleCode);
            serializer.endTag("", "QueryFunctionsByRule");

        } catch(Exception ex) {
            throw new XlException(ex, XlMessagingExceptions.PackingFailed);
        }

    }

    // ApplicationCode

    public boolean isNullApplicationCode() {
        // Lets callers test for an unset element first, because the matching getter throws instead
        // of returning null.
        return (m_ApplicationCode == null);
    }

    public String getApplicationCode() throws XlException {
        // An unset element raises ElementIsNull carrying the element name; for example, calling
        // getApplicationCode on a freshly constructed request throws rather than returning null.
        if (m_ApplicationCode == null) {
            throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
        }
        return m_ApplicationCode;
    }

    /**
     * Passing null is allowed and has the same effect as resetApplicationCode.
     */
    public void setApplicationCode(String newValue) {
        m_ApplicationCode = newValue;
    }

    public void resetApplicationCode() {
        m_ApplicationCode = null;
    }

    // DeviceCode

    public boolean isNullDeviceCode() {
        return (m_DeviceCode == null);
    }

    public String getDeviceCode() throws XlException {
        if (m_DeviceCode == null) {
            throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
        }
        return m_DeviceCode;
    }

    public void setDeviceCode(String newValue) {
        m_DeviceCode = newValue;
    }

    public void resetDeviceCode() {
        m_DeviceCode = null;
    }

    // FolderDocumentObjectId

    public boolean isNullFolderDocumentObjectId() {
        return (m_FolderDocumentObjectId == null);
    }

    public String getFolderDocumentObjectId() throws XlException {
        if (m_FolderDocumentObjectId == null) {
            throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");
        }
        return m_FolderDocumentObjectId;
    }

    public void setFolderDocumentObjectId(String newValue) {
        m_FolderDocumentObjectId = newValue;
    }

    public void resetFolderDocumentObjectId() {
        m_FolderDocumentObjectId = null;
    }

    // OrganisationCode

    public boolean isNullOrganisationCode() {
        return (m_OrganisationCode == null);
    }

    public String getOrganisationCode() throws XlException {
        if (m_OrganisationCode == null) {
            throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
        }
        return m_OrganisationCode;
    }

    public void setOrganisationCode(String newValue) {
        m_OrganisationCode = newValue;
    }

    public void resetOrganisationCode() {
        m_OrganisationCode = null;
    }

    // RuleCode

    public boolean isNullRuleCode() {
        return (m_RuleCode == null);
    }

    /**
     * Same contract as the other getters: throws ElementIsNull naming RuleCode while the element
     * is unset.
     */
    public String getRuleCode() throws XlException {
        if (m_RuleCode == null) {
            throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");
        }
        return m_RuleCode;
    }

    public void setRuleCode(String newValue) {
        m_RuleCode = newValue;
    }

    public void resetRuleCode() {
        m_RuleCode = null;
    }

}
