/*
 * A request message for the QueryKanbanBoardItems operation: ten scalar elements plus a list of
 * Property entries that can nest to any depth, written as XML and posted to a fixed service path.
 * Callers set the scalars, add Property objects to the live list returned by getProperties, and
 * then call send; the request passes itself to postServiceRequest, which reaches pack through
 * IXlMessageRequest. pack writes the scalars and hands each Property its own recursive pack call.
 * The two row counts are stored as decimal strings, and their accessors convert to and from Long,
 * so pack writes them as text just like the other elements.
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

public class FolderDocumentObjectControl_QueryKanbanBoardItemsRequest implements IXlMessageRequest, Serializable {
    
    /**
     * A non-static inner class, so every Property holds a reference to an enclosing request and is
     * created from outside as request.new Property(); when a Property is serialized, that
     * enclosing request is serialized with it.
     */
    public class Property implements Serializable {

        /**
        * Properties
        * The type of the element is ArrayList<Property>
        */
        private ArrayList<Property> m_Properties = new ArrayList<Property>();
        
        /**
        * PropertyCode
        * The type of the element is String
        */
        private String m_PropertyCode = null;
        
        /**
        * PropertyValue
        * The type of the element is String
        */
        private String m_PropertyValue = null;
        
        /**
         * Clears the child list in place instead of replacing it, so a list obtained earlier from
         * getProperties stays valid and becomes empty; the removed children themselves are not
         * changed.
         */
        public void reset() {
            m_Properties.clear();
            m_PropertyCode = null;
            m_PropertyValue = null;
        }

        /**
         * The outer request passes "Properties" as name, and this method passes it again to each
         * child, so a request with one Property that has one child nests four Properties tags:
         * wrapper, entry, wrapper, child entry.
         */
        public void pack(XmlSerializer serializer, String name) throws XlException {

            try {
                serializer.startTag("", name);
                // An empty list is left out entirely rather than written as an empty wrapper; for
                // example, a Property with no children and code "A" writes only its own element
                // with its PropertyCode child.
                if (m_Properties.size() > 0) {
                    serializer.startTag("", "Properties");
                    // Recursive: each child writes its own subtree before this element's
                    // code and value. A Property added to its own list, directly or through a
                    // descendant, would recurse without end.
                    for (Property entry : m_Properties) {
                        entry.pack(serializer, "Properties");
                    }
                    serializer.endTag("", "Properties");
                }
                // packAttribute writes child elements, so these may follow the Properties list.
                XlSerializationSupport.packAttribute(serializer, "PropertyCode", m_PropertyCode);
                XlSerializationSupport.packAttribute(serializer, "PropertyValue", m_PropertyValue);
                serializer.endTag("", name);

            } catch(Exception ex) {
                // Failures anywhere in the subtree end up here; an XlException thrown by a child's
                // pack is wrapped again at every level above it.
                throw new XlException(ex, XlMessagingExceptions.PackingFailed);
            }

        }

        // Properties

        public ArrayList<Property> getProperties() {
            // Returns the live list, not a copy, so adding or removing entries directly changes
            // what pack writes; it is never null because it is created with the object and only
            // ever cleared.
            return m_Properties;
        }

        // PropertyCode

        public boolean isNullPropertyCode() {
            return (m_PropertyCode == null);
        }

        /**
         * Throws ElementIsNull naming PropertyCode while unset, so check isNullPropertyCode first
         * if the code may be absent.
         */
        public String getPropertyCode() throws XlException {
            if (m_PropertyCode == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
            }
            return m_PropertyCode;
        }

        /**
         * Accepts null, which clears the code just as resetPropertyCode does.
         */
        public void setPropertyCode(String newValue) {
            m_PropertyCode = newValue;
        }

        public void resetPropertyCode() {
            m_PropertyCode = null;
        }

        // PropertyValue

        public boolean isNullPropertyValue() {
            return (m_PropertyValue == null);
        }

        /**
         * Same contract as getPropertyCode: ElementIsNull while unset, the stored value otherwise.
         */
        public String getPropertyValue() throws XlException {
            if (m_PropertyValue == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
            }
            return m_PropertyValue;
        }

        public void setPropertyValue(String newValue) {
            m_PropertyValue = newValue;
        }

        public void resetPropertyValue() {
            m_PropertyValue = null;
        }

    }
    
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
    * FolderDocumentClassListId
    * The type of the element is String
    */
    private String m_FolderDocumentClassListId = null;
    
    /**
    * ItemSearchText
    * The type of the element is String
    */
    private String m_ItemSearchText = null;
    
    /**
    * KanbanBoardItemId
    * The type of the element is String
    */
    private String m_KanbanBoardItemId = null;
    
    /**
    * KanbanBoardStateId
    * The type of the element is String
    */
    private String m_KanbanBoardStateId = null;
    
    /**
    * MaxRowCount
    * The type of the element is Long
    */
    private String m_MaxRowCount = null;
    
    /**
    * OrganisationCode
    * The type of the element is String
    */
    private String m_OrganisationCode = null;
    
    /**
    * Properties
    * The type of the element is ArrayList<Property>
    */
    private ArrayList<Property> m_Properties = new ArrayList<Property>();
    
    /**
    * RuleCode
    * The type of the element is String
    */
    private String m_RuleCode = null;
    
    /**
    * SkipRowCount
    * The type of the element is Long
    */
    private String m_SkipRowCount = null;
    
    /**
     * Transient and therefore lost on Java serialization; a deserialized request needs
     * send(connection) before it can post.
     */
    transient private XlConnection m_Connection;
    
    /**
     * No null check here; a missing connection is reported by send().
     */
    public FolderDocumentObjectControl_QueryKanbanBoardItemsRequest(XlConnection connection) {
        m_Connection = connection;
    }
    
    /**
    * send the request FolderDocumentObjectControl_QueryKanbanBoardItemsRequest
    * @return FolderDocumentObjectControl_QueryKanbanBoardItemsReply
    * @throws XlException
    */
    public FolderDocumentObjectControl_QueryKanbanBoardItemsReply send() throws XlException {
        // Raises NoConnectionAvailable before any request object is created.
        if (m_Connection == null) {
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        }

        XlRequest request = m_Connection.createRequest();
        // The path and the operation name are fixed; only the element values differ from call to
        // call.
        return new FolderDocumentObjectControl_QueryKanbanBoardItemsReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "QueryKanbanBoardItems"));
    }
    
    /**
    * send the request FolderDocumentObjectControl_QueryKanbanBoardItemsRequest with new connection
    * @return FolderDocumentObjectControl_QueryKanbanBoardItemsReply
    * @throws XlException
    */
    public FolderDocumentObjectControl_QueryKanbanBoardItemsReply send(XlConnection connection) throws XlException {
        // The new connection stays stored after the call, so later send() calls reuse it.
        m_Connection = connection;
        return send();
    }

    /**
    * Resets all request elements
    */
    public void reset() {
        // The Properties list is emptied in place, so a reference from getProperties sees it
        // empty; Property objects the caller still holds keep their own contents. The connection
        // is left untouched.
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_FolderDocumentClassListId = null;
        m_ItemSearchText = null;
        m_KanbanBoardItemId = null;
        m_KanbanBoardStateId = null;
        m_MaxRowCount = null;
        m_OrganisationCode = null;
        m_Properties.clear();
        m_RuleCode = null;
        m_SkipRowCount = null;
    }

    /**
    * Packs the element into XML data
    * @param serializer
    * @throws XlException
    */
    public void pack(XmlSerializer serializer) throws XlException {

        // Any serializer or nested Property failure is rethrown as PackingFailed with the cause
        // attached.
        try {
            // Elements follow a fixed alphabetical order regardless of the order in which the
            // setters were called.
            serializer.startTag("", "QueryKanbanBoardItems");
            XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
            XlSerializationSupport.packAttribute(serializer, "FolderDocumentClassListId", m_FolderDocumentClassListId);
            XlSerializationSupport.packAttribute(serializer, "ItemSearchText", m_ItemSearchText);
            XlSerializationSupport.packAttribute(serializer, "KanbanBoardItemId", m_KanbanBoardItemId);
            XlSerializationSupport.packAttribute(serializer, "KanbanBoardStateId", m_KanbanBoardStateId);
            XlSerializationSupport.packAttribute(serializer, "MaxRowCount", m_MaxRowCount);
            XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
            // With no entries, no Properties wrapper is written at all; with entries, each
            // Property writes its own subtree through its recursive pack.
            if (m_Properties.size() > 0) {
                serializer.startTag("", "Properties");
                for (Property entry : m_Properties) {
                    entry.pack(serializer, "Properties");
                }
                serializer.endTag("", "Properties");
            }
            // Attributes follow the Properties child element here; packAttribute writes them as
            // child elements too.
            XlSerializationSupport.packAttribute(serializer, "RuleCode", m_RuleCode);
            XlSerializationSupport.packAttribute(serializer, "SkipRowCount", m_SkipRowCount);
            serializer.endTag("", "QueryKanbanBoardItems");

        } catch(Exception ex) {
            throw new XlException(ex, XlMessagingExceptions.PackingFailed);
        }

    }

    // ApplicationCode

    public boolean isNullApplicationCode() {
        return (m_ApplicationCode == null);
    }

    /**
     * Unset elements raise ElementIsNull with the element name instead of returning null.
     */
    public String getApplicationCode() throws XlException {
        if (m_ApplicationCode == null) {
            throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
        }
        return m_ApplicationCode;
    }

    /**
     * A null argument is allowed and clears the element, just as resetApplicationCode does.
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

    // FolderDocumentClassListId

    public boolean isNullFolderDocumentClassListId() {
        return (m_FolderDocumentClassListId == null);
    }

    public String getFolderDocumentClassListId() throws XlException {
        if (m_FolderDocumentClassListId == null) {
            throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListId");
        }
        return m_FolderDocumentClassListId;
    }

    public void setFolderDocumentClassListId(String newValue) {
        m_FolderDocumentClassListId = newValue;
    }

    public void resetFolderDocumentClassListId() {
        m_FolderDocumentClassListId = null;
    }

    // ItemSearchText

    public boolean isNullItemSearchText() {
        return (m_ItemSearchText == null);
    }

    /**
     * Throws ElementIsNull naming ItemSearchText while unset; isNullItemSearchText avoids the
     * exception.
     */
    public String getItemSearchText() throws XlException {
        if (m_ItemSearchText == null) {
            throw new XlException(XlGenericExceptions.ElementIsNull, "ItemSearchText");
        }
        return m_ItemSearchText;
    }

    public void setItemSearchText(String newValue) {
        m_ItemSearchText = newValue;
    }

    public void resetItemSearchText() {
        m_ItemSearchText = null;
    }

    // KanbanBoardItemId

    public boolean isNullKanbanBoardItemId() {
        return (m_KanbanBoardItemId == null);
    }

    public String getKanbanBoardItemId() throws XlException {
        if (m_KanbanBoardItemId == null) {
            throw new XlException(XlGenericExceptions.ElementIsNull, "KanbanBoardItemId");
        }
        return m_KanbanBoardItemId;
    }

    public void setKanbanBoardItemId(String newValue) {
        m_KanbanBoardItemId = newValue;
    }

    public void resetKanbanBoardItemId() {
        m_KanbanBoardItemId = null;
    }

    // KanbanBoardStateId

    public boolean isNullKanbanBoardStateId() {
        return (m_KanbanBoardStateId == null);
    }

    public String getKanbanBoardStateId() throws XlException {
        if (m_KanbanBoardStateId == null) {
            throw new XlException(XlGenericExceptions.ElementIsNull, "KanbanBoardStateId");
        }
        return m_KanbanBoardStateId;
    }

    public void setKanbanBoardStateId(String newValue) {
        m_KanbanBoardStateId = newValue;
    }

    public void resetKanbanBoardStateId() {
        m_KanbanBoardStateId = null;
    }

    // MaxRowCount

    public boolean isNullMaxRowCount() {
        return (m_MaxRowCount == null);
    }

    /**
     * Parses the stored decimal string back into a Long; only setMaxRowCount stores a non-null
     * value, always from Long.toString, so the parse succeeds. For example, setMaxRowCount(50L)
     * stores "50" and this returns 50.
     */
    public Long getMaxRowCount() throws XlException {
        if (m_MaxRowCount == null) {
            throw new XlException(XlGenericExceptions.ElementIsNull, "MaxRowCount");
        }
        return new Long(m_MaxRowCount);
    }

    /**
     * Calling newValue.toString() means a null argument throws NullPointerException, unlike the
     * String setters; use resetMaxRowCount to clear the count.
     */
    public void setMaxRowCount(Long newValue) {
        m_MaxRowCount = newValue.toString();
    }

    public void resetMaxRowCount() {
        m_MaxRowCount = null;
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

    // Properties

    public ArrayList<Property> getProperties() {
        // Returns the live list that pack iterates, so entries must be added here for them to be
        // sent.
        return m_Properties;
    }

    // RuleCode

    public boolean isNullRuleCode() {
        return (m_RuleCode == null);
    }

    /**
     * Throws ElementIsNull naming RuleCode while unset.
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

    // SkipRowCount

    public boolean isNullSkipRowCount() {
        return (m_SkipRowCount == null);
    }

    /**
     * Same conversion as getMaxRowCount: the stored string, for example "20", comes back as the
     * Long 20.
     */
    public Long getSkipRowCount() throws XlException {
        if (m_SkipRowCount == null) {
            throw new XlException(XlGenericExceptions.ElementIsNull, "SkipRowCount");
        }
        return new Long(m_SkipRowCount);
    }

    public void setSkipRowCount(Long newValue) {
        // A null argument throws NullPointerException; resetSkipRowCount is the way to clear this
        // element.
        m_SkipRowCount = newValue.toString();
    }

    public void resetSkipRowCount() {
        m_SkipRowCount = null;
    }

}
