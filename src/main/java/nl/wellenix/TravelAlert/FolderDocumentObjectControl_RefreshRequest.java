/*
 * Builds and sends a Refresh call for a folder document. Callers fill the code and id fields and
 * the two entry lists, then call send, which hands this object to a fresh XlRequest for the
 * FolderDocumentObjectControl service path and wraps what comes back in a
 * FolderDocumentObjectControl_RefreshReply. pack writes everything as one Refresh XML element, and
 * each list entry packs itself, so nested DocumentPropertyValue and Property trees become nested
 * elements. The connection is the only field not carried by Java serialization, and reset clears
 * every other field so one instance can be reused for another call.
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

public class  FolderDocumentObjectControl_RefreshRequest implements IXlMessageRequest, Serializable
{
    /**
     * Transient, so a deserialized request holds null here, and send() fails with
     * NoConnectionAvailable until send(connection) supplies one.
     */
    private transient XlConnection  m_Connection = null;
    private String                  m_ApplicationCode = null;
    private String                  m_DeviceCode = null;
    /**
     * Top-level entries of a tree. getDocumentPropertyValues returns this same list, so callers
     * add entries to it directly rather than through a setter, and reset empties it in place.
     */
    private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
    private String                  m_FolderDocumentId = null;
    private String                  m_OrganisationCode = null;
    /**
     * Same pattern as m_DocumentPropertyValues: the getter hands out this live list, and pack
     * writes nothing for it while it is empty.
     */
    private ArrayList<Property>     m_Properties = new ArrayList<Property>();
    private String                  m_RuleCode = null;

    /**
     * The connection may be null here; it is only checked when send() runs.
     */
    public FolderDocumentObjectControl_RefreshRequest(final XlConnection connection)
    {
        m_Connection = connection;
    }

    /**
     * Each call creates a new XlRequest from the current connection and posts this object with the
     * operation name Refresh. A null connection throws NoConnectionAvailable before anything is
     * posted.
     */
    public FolderDocumentObjectControl_RefreshReply send() throws XlException
    {
        if (m_Connection == null)
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        XlRequest request = m_Connection.createRequest();
        return new FolderDocumentObjectControl_RefreshReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "Refresh"));
    }

    /**
     * Stores the given connection before sending, so later calls to send() without an argument
     * reuse it.
     */
    public FolderDocumentObjectControl_RefreshReply send(final XlConnection connection) throws XlException
    {
        m_Connection = connection;
        return send();
    }

    /**
     * Clears the lists in place instead of replacing them, so list references obtained earlier
     * from the getters stay linked to this request.
     */
    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_DocumentPropertyValues.clear();
        m_FolderDocumentId = null;
        m_OrganisationCode = null;
        m_Properties.clear();
        m_RuleCode = null;
    }

    /**
     * Writes children inside one Refresh element in the fixed order ApplicationCode, DeviceCode,
     * DocumentPropertyValues, FolderDocumentId, OrganisationCode, Properties, RuleCode.
     */
    public void pack(final XmlSerializer xmlSerializer) throws XlException
    {
        try
        {
            xmlSerializer.startTag("", "Refresh");
            XlSerializationSupport.packAttribute(xmlSerializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(xmlSerializer, "DeviceCode", m_DeviceCode);
            // The wrapper is skipped when the list is empty. Otherwise each entry is written
            // inside it as an element also named DocumentPropertyValues; for example, two entries
            // give a DocumentPropertyValues wrapper holding two DocumentPropertyValues children.
            if (m_DocumentPropertyValues.size() > 0)
            {
                xmlSerializer.startTag("", "DocumentPropertyValues");
                for (DocumentPropertyValue data : m_DocumentPropertyValues)
                    data.pack(xmlSerializer, "DocumentPropertyValues");
                xmlSerializer.endTag("", "DocumentPropertyValues");
            }
            XlSerializationSupport.packAttribute(xmlSerializer, "FolderDocumentId", m_FolderDocumentId);
            XlSerializationSupport.packAttribute(xmlSerializer, "OrganisationCode", m_OrganisationCode);
            if (m_Properties.size() > 0)
            {
                xmlSerializer.startTag("", "Properties");
                for (Property data : m_Properties)
                    data.pack(xmlSerializer, "Properties");
                xmlSerializer.endTag("", "Properties");
            }
            XlSerializationSupport.packAttribute(xmlSerializer, "RuleCode", m_RuleCode);
            xmlSerializer.endTag("", "Refresh");
        }
        catch (Exception e)
        {
            // An exception raised while writing, from the serializer or from a nested entry's
            // pack, is rethrown as an XlException with PackingFailed and the original as cause.
            // Tags already opened before the failure are not closed.
            throw new XlException(e, XlMessagingExceptions.PackingFailed);
        }
    }

    /**
     * Each scalar field follows the same four-method pattern: isNull tests for unset, get throws
     * ElementIsNull with the field name when unset, set stores any value including null, and reset
     * sets null again.
     */
    public boolean isNullApplicationCode()
    {
        return m_ApplicationCode == null;
    }

    public String getApplicationCode() throws XlException
    {
        if (m_ApplicationCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
        return m_ApplicationCode;
    }

    public void setApplicationCode(final String applicationCode)
    {
        m_ApplicationCode = applicationCode;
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
        if (m_DeviceCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
        return m_DeviceCode;
    }

    public void setDeviceCode(final String deviceCode)
    {
        m_DeviceCode = deviceCode;
    }

    public void resetDeviceCode()
    {
        m_DeviceCode = null;
    }

    /**
     * Returns the live list, not a copy. Entries are created through a request instance, as in
     * request.new DocumentPropertyValue(), because the entry type is a non-static inner class.
     */
    public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
    {
        return m_DocumentPropertyValues;
    }

    public boolean isNullFolderDocumentId()
    {
        return m_FolderDocumentId == null;
    }

    public String getFolderDocumentId() throws XlException
    {
        if (m_FolderDocumentId == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
        return m_FolderDocumentId;
    }

    public void setFolderDocumentId(final String folderDocumentId)
    {
        m_FolderDocumentId = folderDocumentId;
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
        if (m_OrganisationCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
        return m_OrganisationCode;
    }

    public void setOrganisationCode(final String organisationCode)
    {
        m_OrganisationCode = organisationCode;
    }

    public void resetOrganisationCode()
    {
        m_OrganisationCode = null;
    }

    public ArrayList<Property> getProperties()
    {
        return m_Properties;
    }

    public boolean isNullRuleCode()
    {
        return m_RuleCode == null;
    }

    public String getRuleCode() throws XlException
    {
        if (m_RuleCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");
        return m_RuleCode;
    }

    public void setRuleCode(final String ruleCode)
    {
        m_RuleCode = ruleCode;
    }

    public void resetRuleCode()
    {
        m_RuleCode = null;
    }

    /**
     * One node in a tree of document property entries: a code, a value and child entries of the
     * same type, packed recursively.
     */
    public class DocumentPropertyValue implements Serializable
    {
        private String      m_DocumentPropertyCode = null;
        private String      m_DocumentPropertyValue = null;
        /**
         * Child entries. Each is packed inside this node's element under its own
         * DocumentPropertyValues wrapper, so nesting depth in the XML follows nesting depth here.
         */
        private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();

        public DocumentPropertyValue()
        {
        }

        public void reset()
        {
            m_DocumentPropertyCode = null;
            m_DocumentPropertyValue = null;
            m_DocumentPropertyValues.clear();
        }

        /**
         * The element name comes from the caller, which passes DocumentPropertyValues at every
         * level. Code and value are written before any children, the reverse of Property.pack.
         */
        public void pack(final XmlSerializer xmlSerializer, final String entryName) throws XlException
        {
            try
            {
                xmlSerializer.startTag("", entryName);
                XlSerializationSupport.packAttribute(xmlSerializer, "DocumentPropertyCode", m_DocumentPropertyCode);
                XlSerializationSupport.packAttribute(xmlSerializer, "DocumentPropertyValue", m_DocumentPropertyValue);
                if (m_DocumentPropertyValues.size() > 0)
                {
                    xmlSerializer.startTag("", "DocumentPropertyValues");
                    for (DocumentPropertyValue data : m_DocumentPropertyValues)
                        data.pack(xmlSerializer, "DocumentPropertyValues");
                    xmlSerializer.endTag("", "DocumentPropertyValues");
                }
                xmlSerializer.endTag("", entryName);
            }
            catch (Exception e)
            {
                throw new XlException(e, XlMessagingExceptions.PackingFailed);
            }
        }

        public boolean isNullDocumentPropertyCode()
        {
            return m_DocumentPropertyCode == null;
        }

        public String getDocumentPropertyCode() throws XlException
        {
            if (m_DocumentPropertyCode == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
            return m_DocumentPropertyCode;
        }

        public void setDocumentPropertyCode(final String documentPropertyCode)
        {
            m_DocumentPropertyCode = documentPropertyCode;
        }

        public void resetDocumentPropertyCode()
        {
            m_DocumentPropertyCode = null;
        }

        public boolean isNullDocumentPropertyValue()
        {
            return m_DocumentPropertyValue == null;
        }

        public String getDocumentPropertyValue() throws XlException
        {
            if (m_DocumentPropertyValue == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");
            return m_DocumentPropertyValue;
        }

        public void setDocumentPropertyValue(final String documentPropertyValue)
        {
            m_DocumentPropertyValue = documentPropertyValue;
        }

        public void resetDocumentPropertyValue()
        {
            m_DocumentPropertyValue = null;
        }

        /**
         * Live list, same as the outer getter; adding an entry to it nests that entry one level
         * deeper in the packed XML.
         */
        public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
        {
            return m_DocumentPropertyValues;
        }
    }

    public class Property implements Serializable
    {
        private ArrayList<Property> m_Properties = new ArrayList<Property>();
        private String      m_PropertyCode = null;
        private String      m_PropertyValue = null;

        public Property()
        {
        }

        public void reset()
        {
            m_Properties.clear();
            m_PropertyCode = null;
            m_PropertyValue = null;
        }

        /**
         * Unlike DocumentPropertyValue.pack, child Properties are written before PropertyCode and
         * PropertyValue. An entry with children therefore packs as entry element, Properties
         * wrapper, children, then the two values.
         */
        public void pack(final XmlSerializer xmlSerializer, final String entryName) throws XlException
        {
            try
            {
                xmlSerializer.startTag("", entryName);
                if (m_Properties.size() > 0)
                {
                    xmlSerializer.startTag("", "Properties");
                    for (Property data : m_Properties)
                        data.pack(xmlSerializer, "Properties");
                    xmlSerializer.endTag("", "Properties");
                }
                XlSerializationSupport.packAttribute(xmlSerializer, "PropertyCode", m_PropertyCode);
                XlSerializationSupport.packAttribute(xmlSerializer, "PropertyValue", m_PropertyValue);
                xmlSerializer.endTag("", entryName);
            }
            catch (Exception e)
            {
                throw new XlException(e, XlMessagingExceptions.PackingFailed);
            }
        }

        /**
         * Returns the live child list; entries here must be created through an enclosing request,
         * for example request.new Property().
         */
        public ArrayList<Property> getProperties()
        {
            return m_Properties;
        }

        public boolean isNullPropertyCode()
        {
            return m_PropertyCode == null;
        }

        public String getPropertyCode() throws XlException
        {
            if (m_PropertyCode == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
            return m_PropertyCode;
        }

        public void setPropertyCode(final String propertyCode)
        {
            m_PropertyCode = propertyCode;
        }

        public void resetPropertyCode()
        {
            m_PropertyCode = null;
        }

        public boolean isNullPropertyValue()
        {
            return m_PropertyValue == null;
        }

        public String getPropertyValue() throws XlException
        {
            if (m_PropertyValue == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
            return m_PropertyValue;
        }

        public void setPropertyValue(final String propertyValue)
        {
            m_PropertyValue = propertyValue;
        }

        public void resetPropertyValue()
        {
            m_PropertyValue = null;
        }
    }
}
