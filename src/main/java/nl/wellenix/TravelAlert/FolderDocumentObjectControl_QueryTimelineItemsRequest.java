/*
 * Builds the QueryTimelineItems service request and posts it. Callers fill optional string fields
 * and a list of nested Property entries. send() then takes a fresh XlRequest from the held
 * connection, posts this object to the FolderDocumentObjectControl service path, and wraps the
 * result in a QueryTimelineItemsReply. pack writes the request as one QueryTimelineItems element,
 * with each field and the Properties tree inside it. Every field starts null, and null means
 * unset: the isNull methods test for it, the getters throw ElementIsNull on it, and the reset
 * methods restore it.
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

public class FolderDocumentObjectControl_QueryTimelineItemsRequest implements IXlMessageRequest, Serializable {
    /**
     * Transient, so it is not written when the object is serialized; a deserialized request has a
     * null connection, and send() throws NoConnectionAvailable until send(XlConnection) supplies
     * one.
     */
    private transient XlConnection m_Connection = null;
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_FolderDocumentClassListId = null;
    private String m_ItemSearchText = null;
    /**
     * Held as decimal text and converted only at the accessors: setMaxRowCount(50L) stores "50",
     * and getMaxRowCount turns it back into 50.
     */
    private String m_MaxRowCount = null;
    private String m_OrganisationCode = null;
    /**
     * Top-level Property entries; never null, and empty until callers add to the list returned by
     * getProperties.
     */
    private ArrayList<Property> m_Properties = new ArrayList<Property>();
    private String m_RuleCode = null;
    private String m_SkipRowCount = null;

    public FolderDocumentObjectControl_QueryTimelineItemsRequest (XlConnection connection) {
        m_Connection = connection;
    }

    /**
     * Throws before any request is created when no connection is held; otherwise each call takes a
     * new XlRequest from the connection, so the same object can be sent more than once.
     */
    public FolderDocumentObjectControl_QueryTimelineItemsReply send () throws XlException {
        if (m_Connection == null)
            throw new XlException (XlMessagingExceptions.NoConnectionAvailable);
        XlRequest request = m_Connection.createRequest();
        return new FolderDocumentObjectControl_QueryTimelineItemsReply (request.postServiceRequest (
                this,
                "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl",
                "QueryTimelineItems"));
    }

    /**
     * The given connection replaces the stored one and stays for later send() calls too, then the
     * no-argument send does the work.
     */
    public FolderDocumentObjectControl_QueryTimelineItemsReply send (XlConnection connection) throws XlException {
        m_Connection = connection;
        return send ();
    }

    /**
     * Clears every field and the property list but keeps the connection, so the same object can be
     * refilled and sent again.
     */
    public void reset () {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_FolderDocumentClassListId = null;
        m_ItemSearchText = null;
        m_MaxRowCount = null;
        m_OrganisationCode = null;
        m_Properties.clear();
        m_RuleCode = null;
        m_SkipRowCount = null;
    }

    /**
     * Writes the fields in a fixed order, with the Properties block between OrganisationCode and
     * RuleCode; an exception raised while writing is rethrown as an XlException with
     * PackingFailed.
     */
    public void pack (XmlSerializer serializer) throws XlException {
        try {
            serializer.startTag ("", "QueryTimelineItems");
            XlSerializationSupport.packAttribute (serializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute (serializer, "DeviceCode", m_DeviceCode);
            XlSerializationSupport.packAttribute (serializer, "FolderDocumentClassListId", m_FolderDocumentClassListId);
            XlSerializationSupport.packAttribute (serializer, "ItemSearchText", m_ItemSearchText);
            XlSerializationSupport.packAttribute (serializer, "MaxRowCount", m_MaxRowCount);
            XlSerializationSupport.packAttribute (serializer, "OrganisationCode", m_OrganisationCode);
            // The Properties wrapper is written only when at least one entry exists, so an empty
            // list produces no element at all. Each entry is itself written as an element named
            // Properties inside the wrapper.
            if (m_Properties.size() > 0) {
                serializer.startTag ("", "Properties");
                for (Property el: m_Properties)
                    el.pack (serializer, "Properties");
                serializer.endTag ("", "Properties");
            }
            XlSerializationSupport.packAttribute (serializer, "RuleCode", m_RuleCode);
            XlSerializationSupport.packAttribute (serializer, "SkipRowCount", m_SkipRowCount);
            serializer.endTag ("", "QueryTimelineItems");
        } catch (Exception exc) {
            throw new XlException (exc, XlMessagingExceptions.PackingFailed);
        }
    }

    public boolean isNullApplicationCode() { return m_ApplicationCode == null; }

    /**
     * Throws instead of returning null, so check isNullApplicationCode first when the field may be
     * unset; every getter in this class follows the same rule for its own field.
     */
    public String getApplicationCode() throws XlException {
        if (m_ApplicationCode == null)
            throw new XlException (XlGenericExceptions.ElementIsNull, "ApplicationCode");
        return m_ApplicationCode;
    }

    public void setApplicationCode (String ApplicationCode) { m_ApplicationCode = ApplicationCode; }

    public void resetApplicationCode () { m_ApplicationCode = null; }

    public boolean isNullDeviceCode() { return m_DeviceCode == null; }

    public String getDeviceCode() throws XlException {
        if (m_DeviceCode == null)
            throw new XlException (XlGenericExceptions.ElementIsNull, "DeviceCode");
        return m_DeviceCode;
    }

    public void setDeviceCode (String DeviceCode) { m_DeviceCode = DeviceCode; }

    public void resetDeviceCode () { m_DeviceCode = null; }

    public boolean isNullFolderDocumentClassListId() { return m_FolderDocumentClassListId == null; }

    public String getFolderDocumentClassListId() throws XlException {
        if (m_FolderDocumentClassListId == null)
            throw new XlException (XlGenericExceptions.ElementIsNull, "FolderDocumentClassListId");
        return m_FolderDocumentClassListId;
    }

    public void setFolderDocumentClassListId (String FolderDocumentClassListId) { m_FolderDocumentClassListId = FolderDocumentClassListId; }

    public void resetFolderDocumentClassListId () { m_FolderDocumentClassListId = null; }

    public boolean isNullItemSearchText() { return m_ItemSearchText == null; }

    public String getItemSearchText() throws XlException {
        if (m_ItemSearchText == null)
            throw new XlException (XlGenericExceptions.ElementIsNull, "ItemSearchText");
        return m_ItemSearchText;
    }

    public void setItemSearchText (String ItemSearchText) { m_ItemSearchText = ItemSearchText; }

    public void resetItemSearchText () { m_ItemSearchText = null; }

    public boolean isNullMaxRowCount() { return m_MaxRowCount == null; }

    /**
     * Parses the stored text with the Long(String) constructor, so text that is not a whole number
     * raises NumberFormatException; values set through setMaxRowCount always parse back to the
     * same number.
     */
    public Long getMaxRowCount() throws XlException {
        if (m_MaxRowCount == null)
            throw new XlException (XlGenericExceptions.ElementIsNull, "MaxRowCount");
        return new Long (m_MaxRowCount);
    }

    /**
     * Calls toString on the argument, so this method cannot store null; resetMaxRowCount is the
     * way to clear the field.
     */
    public void setMaxRowCount (Long MaxRowCount) { m_MaxRowCount = MaxRowCount.toString(); }

    public void resetMaxRowCount () { m_MaxRowCount = null; }

    public boolean isNullOrganisationCode() { return m_OrganisationCode == null; }

    public String getOrganisationCode() throws XlException {
        if (m_OrganisationCode == null)
            throw new XlException (XlGenericExceptions.ElementIsNull, "OrganisationCode");
        return m_OrganisationCode;
    }

    public void setOrganisationCode (String OrganisationCode) { m_OrganisationCode = OrganisationCode; }

    public void resetOrganisationCode () { m_OrganisationCode = null; }

    /**
     * Returns the live list, not a copy, so entries are added and removed through it; because
     * Property is an inner class, new entries are created as request.new Property().
     */
    public ArrayList<Property> getProperties () { return m_Properties; }

    public boolean isNullRuleCode() { return m_RuleCode == null; }

    public String getRuleCode() throws XlException {
        if (m_RuleCode == null)
            throw new XlException (XlGenericExceptions.ElementIsNull, "RuleCode");
        return m_RuleCode;
    }

    public void setRuleCode (String RuleCode) { m_RuleCode = RuleCode; }

    public void resetRuleCode () { m_RuleCode = null; }

    public boolean isNullSkipRowCount() { return m_SkipRowCount == null; }

    /**
     * Same conversion as getMaxRowCount: setSkipRowCount(20L) stores "20", and this returns 20.
     */
    public Long getSkipRowCount() throws XlException {
        if (m_SkipRowCount == null)
            throw new XlException (XlGenericExceptions.ElementIsNull, "SkipRowCount");
        return new Long (m_SkipRowCount);
    }

    public void setSkipRowCount (Long SkipRowCount) { m_SkipRowCount = SkipRowCount.toString(); }

    public void resetSkipRowCount () { m_SkipRowCount = null; }

    /**
     * One entry of a property tree: a code, a value and child properties of the same type, which
     * are packed recursively.
     */
    public class Property implements Serializable {
        private ArrayList<Property> m_Properties = new ArrayList<Property>();
        private String m_PropertyCode = null;
        private String m_PropertyValue = null;

        public void reset () {
            m_Properties.clear();
            m_PropertyCode = null;
            m_PropertyValue = null;
        }

        /**
         * aName is the element name for this entry, and both callers pass "Properties". Nested
         * entries are therefore written as Properties elements inside a Properties wrapper, giving
         * two levels of Properties tags per nesting step. Children are written before PropertyCode
         * and PropertyValue.
         */
        public void pack (XmlSerializer serializer, String aName) throws XlException {
            try {
                serializer.startTag ("", aName);
                if (m_Properties.size() > 0) {
                    serializer.startTag ("", "Properties");
                    for (Property el: m_Properties)
                        el.pack (serializer, "Properties");
                    serializer.endTag ("", "Properties");
                }
                XlSerializationSupport.packAttribute (serializer, "PropertyCode", m_PropertyCode);
                XlSerializationSupport.packAttribute (serializer, "PropertyValue", m_PropertyValue);
                serializer.endTag ("", aName);
            } catch (Exception exc) {
                throw new XlException (exc, XlMessagingExceptions.PackingFailed);
            }
        }

        /**
         * Live list of child entries, never null; an empty list makes pack skip the nested
         * wrapper.
         */
        public ArrayList<Property> getProperties () { return m_Properties; }

        public boolean isNullPropertyCode() { return m_PropertyCode == null; }

        public String getPropertyCode() throws XlException {
            if (m_PropertyCode == null)
                throw new XlException (XlGenericExceptions.ElementIsNull, "PropertyCode");
            return m_PropertyCode;
        }

        public void setPropertyCode (String PropertyCode) { m_PropertyCode = PropertyCode; }

        public void resetPropertyCode () { m_PropertyCode = null; }

        public boolean isNullPropertyValue() { return m_PropertyValue == null; }

        public String getPropertyValue() throws XlException {
            if (m_PropertyValue == null)
                throw new XlException (XlGenericExceptions.ElementIsNull, "PropertyValue");
            return m_PropertyValue;
        }

        public void setPropertyValue (String PropertyValue) { m_PropertyValue = PropertyValue; }

        public void resetPropertyValue () { m_PropertyValue = null; }
    }

}
