/*
 * Builds and sends a ResolveGeographicFilter call. Callers set the application, device,
 * organisation and folder document class list fields and fill the Properties tree, then send posts
 * this object on a new XlRequest to the FolderDocumentObjectControl service path. The answer is
 * parsed into a FolderDocumentObjectControl_ResolveGeographicFilterReply holding latitude and
 * longitude. pack writes the fields and Property entries as one ResolveGeographicFilter XML
 * element, with each Property packing its own children recursively. The connection is kept out of
 * the serialized state, and reset clears everything else for reuse.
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

public class  FolderDocumentObjectControl_ResolveGeographicFilterRequest implements IXlMessageRequest, Serializable
{
    /**
     * Transient: after Java deserialization this is null, so send() throws NoConnectionAvailable
     * until send(connection) sets it.
     */
    private transient XlConnection  m_Connection = null;
    private String                  m_ApplicationCode = null;
    private String                  m_DeviceCode = null;
    private String                  m_FolderDocumentClassListId = null;
    private String                  m_OrganisationCode = null;
    /**
     * Returned live by getProperties and cleared in place by reset, so callers build the tree by
     * adding to this list.
     */
    private ArrayList<Property>     m_Properties = new ArrayList<Property>();

    public FolderDocumentObjectControl_ResolveGeographicFilterRequest(final XlConnection connection)
    {
        m_Connection = connection;
    }

    /**
     * The service's answer is parsed at once in the reply's constructor, so a reply that cannot be
     * parsed surfaces here as an XlException with UnpackingFailed.
     */
    public FolderDocumentObjectControl_ResolveGeographicFilterReply send() throws XlException
    {
        if (m_Connection == null)
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        XlRequest request = m_Connection.createRequest();
        return new FolderDocumentObjectControl_ResolveGeographicFilterReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "ResolveGeographicFilter"));
    }

    /**
     * Replaces the stored connection, which then stays in place for later send() calls.
     */
    public FolderDocumentObjectControl_ResolveGeographicFilterReply send(final XlConnection connection) throws XlException
    {
        m_Connection = connection;
        return send();
    }

    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_FolderDocumentClassListId = null;
        m_OrganisationCode = null;
        m_Properties.clear();
    }

    /**
     * Writes ApplicationCode, DeviceCode, FolderDocumentClassListId and OrganisationCode, then the
     * Properties wrapper only when the list is non-empty, all inside one ResolveGeographicFilter
     * element.
     */
    public void pack(final XmlSerializer xmlSerializer) throws XlException
    {
        try
        {
            xmlSerializer.startTag("", "ResolveGeographicFilter");
            XlSerializationSupport.packAttribute(xmlSerializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(xmlSerializer, "DeviceCode", m_DeviceCode);
            XlSerializationSupport.packAttribute(xmlSerializer, "FolderDocumentClassListId", m_FolderDocumentClassListId);
            XlSerializationSupport.packAttribute(xmlSerializer, "OrganisationCode", m_OrganisationCode);
            // Each entry is written as an element named Properties inside the Properties wrapper.
            // For example, one entry with one child yields wrapper, entry, a nested wrapper and
            // the child entry, then the entry's code and value.
            if (m_Properties.size() > 0)
            {
                xmlSerializer.startTag("", "Properties");
                for (Property data : m_Properties)
                    data.pack(xmlSerializer, "Properties");
                xmlSerializer.endTag("", "Properties");
            }
            xmlSerializer.endTag("", "ResolveGeographicFilter");
        }
        catch (Exception e)
        {
            // Exceptions from the serializer or from a Property's pack are rethrown as an
            // XlException with PackingFailed, keeping the cause. Tags already opened are not
            // closed.
            throw new XlException(e, XlMessagingExceptions.PackingFailed);
        }
    }

    public boolean isNullApplicationCode()
    {
        return m_ApplicationCode == null;
    }

    /**
     * Throws ElementIsNull naming the field when it is unset, and isNullApplicationCode is the
     * check that does not throw. The same pairing holds for the other three string fields.
     */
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

    public boolean isNullFolderDocumentClassListId()
    {
        return m_FolderDocumentClassListId == null;
    }

    public String getFolderDocumentClassListId() throws XlException
    {
        if (m_FolderDocumentClassListId == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListId");
        return m_FolderDocumentClassListId;
    }

    public void setFolderDocumentClassListId(final String folderDocumentClassListId)
    {
        m_FolderDocumentClassListId = folderDocumentClassListId;
    }

    public void resetFolderDocumentClassListId()
    {
        m_FolderDocumentClassListId = null;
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

    /**
     * Live list, not a copy. Because Property is a non-static inner class, new entries need an
     * enclosing instance, as in request.new Property().
     */
    public ArrayList<Property> getProperties()
    {
        return m_Properties;
    }

    /**
     * Recursive property node with its own child list. It has the same layout as the Property type
     * of the Refresh request but is a separate class, so entries cannot be shared between the two
     * requests.
     */
    public class Property implements Serializable
    {
        private ArrayList<Property> m_Properties = new ArrayList<Property>();
        private String      m_PropertyCode = null;
        private String      m_PropertyValue = null;

        public Property()
        {
        }

        /**
         * Empties the child list in place; the child entries themselves are not reset.
         */
        public void reset()
        {
            m_Properties.clear();
            m_PropertyCode = null;
            m_PropertyValue = null;
        }

        /**
         * Opens an element named by entryName, writes any children before PropertyCode and
         * PropertyValue, then closes it. Both callers in this file pass Properties, at every
         * depth.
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

        /**
         * Accepts null, which puts the field back in the unset state that isNullPropertyValue
         * reports.
         */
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
