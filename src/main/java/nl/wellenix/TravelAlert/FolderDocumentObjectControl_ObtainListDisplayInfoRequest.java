/*
 * Builds the ObtainListDisplayInfo request for the folder-document control service and sends it
 * through a stored XlConnection. Callers fill the five string fields with setters and add Property
 * entries to the live list from getProperties, then call send. send creates an XlRequest, posts
 * this object so pack can write its XML, and wraps the server's answer in an
 * ObtainListDisplayInfoReply. Property is an inner class whose instances each hold their own child
 * Property list, so pack recurses through a tree of entries. The connection is transient and does
 * not survive Java serialization, while the field values do.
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

public class FolderDocumentObjectControl_ObtainListDisplayInfoRequest implements IXlMessageRequest, Serializable
{
    /**
     * The connection may be null here; nothing is sent until send, and send throws
     * NoConnectionAvailable if it is still null at that point.
     */
    public FolderDocumentObjectControl_ObtainListDisplayInfoRequest(XlConnection iConnection)
    {
        // Keep a link to the XlConnection object for doing the request later on
        m_Connection = iConnection;
    }

    /// Sends the request message, returning the server result
    public FolderDocumentObjectControl_ObtainListDisplayInfoReply send() throws XlException
    {
        // Sanity checks
        if (m_Connection == null)
        {
            // Thrown before any request object is created. This is also what happens after Java
            // deserialization, because the transient m_Connection comes back null unless
            // send(XlConnection) supplies one.
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        }

        // Send the request and return the reply object
        XlRequest request = m_Connection.createRequest();
        // The service path and the operation name select the server operation. postServiceRequest
        // returns a parser that the reply constructor reads straight away, so any unpacking error
        // surfaces here as an XlException.
        return new FolderDocumentObjectControl_ObtainListDisplayInfoReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "ObtainListDisplayInfo"));
    }

    /**
     * Replaces the stored connection for good, so later calls to the no-argument send also use
     * this one; passing null makes the send throw NoConnectionAvailable.
     */
    public FolderDocumentObjectControl_ObtainListDisplayInfoReply send(XlConnection iConnection) throws XlException
    {
        // Remember the connection for the sending of the message
        m_Connection = iConnection;

        // Send the request using the connection
        return send();
    }

    /**
     * Returns the request to its empty state so it can be reused. The Properties list is cleared
     * in place rather than replaced, so a list obtained earlier from getProperties stays valid and
     * is now empty. The connection is kept.
     */
    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_FolderDocumentClassListId = null;
        m_FolderDocumentObjectId = null;
        m_OrganisationCode = null;
        m_Properties.clear();
    }

    /// Packs the attributes/elements for this message object into the serializer.
    public void pack(XmlSerializer iSerializer) throws XlException
    {
        try
        {
            // Everything this request carries is written inside one ObtainListDisplayInfo element
            // with an empty namespace; the tag name matches the operation name passed in send.
            iSerializer.startTag("", "ObtainListDisplayInfo");
            {
                // The five fields go to packAttribute in this fixed order whether they are set or
                // null; how a null is written is decided by XlSerializationSupport.
                XlSerializationSupport.packAttribute(iSerializer, "ApplicationCode", m_ApplicationCode);
                XlSerializationSupport.packAttribute(iSerializer, "DeviceCode", m_DeviceCode);
                XlSerializationSupport.packAttribute(iSerializer, "FolderDocumentClassListId", m_FolderDocumentClassListId);
                XlSerializationSupport.packAttribute(iSerializer, "FolderDocumentObjectId", m_FolderDocumentObjectId);
                XlSerializationSupport.packAttribute(iSerializer, "OrganisationCode", m_OrganisationCode);
                // An empty list writes no Properties wrapper at all, so the server gets no element
                // rather than an empty one.
                if (m_Properties.size() > 0)
                {
                    iSerializer.startTag("", "Properties");
                    {
                        // Pack each element in the array
                        for (Property elem : m_Properties)
                        {
                            // Each entry is written under its own "Properties" tag inside the
                            // wrapper. One entry with no children therefore gives Properties, then
                            // Properties, then its code and value.
                            elem.pack(iSerializer, "Properties");
                        }
                    }
                    iSerializer.endTag("", "Properties");
                }
            }
            iSerializer.endTag("", "ObtainListDisplayInfo");
        }
        catch (Exception ex)
        {
            // Any serializer error, including one raised inside a nested Property.pack, is wrapped
            // as PackingFailed; this method does not undo tags it has already written.
            throw new XlException(ex, XlMessagingExceptions.PackingFailed);
        }
    }

    public boolean isNullApplicationCode()
    {
        return (m_ApplicationCode == null);
    }

    /**
     * Throws ElementIsNull naming the field when it was never set or has been reset; call
     * isNullApplicationCode first to avoid the exception. The other getters follow the same rule.
     */
    public String getApplicationCode() throws XlException
    {
        // Element isn't there? Throw an error
        if (m_ApplicationCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
        }

        return m_ApplicationCode;
    }

    /**
     * Passing null has the same effect as resetApplicationCode, and pack then sends the field as
     * null.
     */
    public void setApplicationCode(String iValue)
    {
        m_ApplicationCode = iValue;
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
        // Element isn't there? Throw an error
        if (m_DeviceCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
        }

        return m_DeviceCode;
    }

    public void setDeviceCode(String iValue)
    {
        m_DeviceCode = iValue;
    }

    public void resetDeviceCode()
    {
        m_DeviceCode = null;
    }

    public boolean isNullFolderDocumentClassListId()
    {
        return (m_FolderDocumentClassListId == null);
    }

    public String getFolderDocumentClassListId() throws XlException
    {
        // Element isn't there? Throw an error
        if (m_FolderDocumentClassListId == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListId");
        }

        return m_FolderDocumentClassListId;
    }

    public void setFolderDocumentClassListId(String iValue)
    {
        m_FolderDocumentClassListId = iValue;
    }

    public void resetFolderDocumentClassListId()
    {
        m_FolderDocumentClassListId = null;
    }

    public boolean isNullFolderDocumentObjectId()
    {
        return (m_FolderDocumentObjectId == null);
    }

    public String getFolderDocumentObjectId() throws XlException
    {
        // Element isn't there? Throw an error
        if (m_FolderDocumentObjectId == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");
        }

        return m_FolderDocumentObjectId;
    }

    public void setFolderDocumentObjectId(String iValue)
    {
        m_FolderDocumentObjectId = iValue;
    }

    public void resetFolderDocumentObjectId()
    {
        m_FolderDocumentObjectId = null;
    }

    public boolean isNullOrganisationCode()
    {
        return (m_OrganisationCode == null);
    }

    public String getOrganisationCode() throws XlException
    {
        // Element isn't there? Throw an error
        if (m_OrganisationCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
        }

        return m_OrganisationCode;
    }

    public void setOrganisationCode(String iValue)
    {
        m_OrganisationCode = iValue;
    }

    public void resetOrganisationCode()
    {
        m_OrganisationCode = null;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries changes what pack sends.
     * New entries must be created through a request instance, as in request.new Property(),
     * because Property is a non-static inner class.
     */
    public ArrayList<Property> getProperties()
    {
        return m_Properties;
    }

    // Private data members
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_FolderDocumentClassListId = null;
    private String m_FolderDocumentObjectId = null;
    private String m_OrganisationCode = null;
    private ArrayList<Property> m_Properties = new ArrayList<Property>();

    /**
     * Skipped by Java serialization, so a deserialized request has no connection until
     * send(XlConnection) is called.
     */
    private transient XlConnection m_Connection = null;

    /**
     * Each Property is bound to the request instance that created it and holds a code, a value and
     * a list of child entries, forming a tree that pack walks depth first.
     */
    public class Property implements Serializable
    {
        public void reset()
        {
            // This m_Properties is the entry's own child list, which shadows the request's list of
            // the same name; only this entry's children are cleared, not the request's entries.
            m_Properties.clear();
            m_PropertyCode = null;
            m_PropertyValue = null;
        }

        /// Packs the attributes/elements for this object into an existing serializer.
        public void pack(XmlSerializer iSerializer, String iTagName) throws XlException
        {
            try
            {
                iSerializer.startTag("", iTagName);
                {
                    // Children are written before this entry's PropertyCode and PropertyValue, the
                    // reverse of the order the request uses for its own fields and list. The
                    // wrapping repeats at every level, so a child of a top-level entry sits four
                    // Properties tags deep.
                    if (m_Properties.size() > 0)
                    {
                        iSerializer.startTag("", "Properties");
                        {
                            // Pack each element in the array
                            for (Property elem : m_Properties)
                            {
                                // Recursion goes as deep as the entry tree, one call per nested
                                // entry.
                                elem.pack(iSerializer, "Properties");
                            }
                        }
                        iSerializer.endTag("", "Properties");
                    }

                    XlSerializationSupport.packAttribute(iSerializer, "PropertyCode", m_PropertyCode);
                    XlSerializationSupport.packAttribute(iSerializer, "PropertyValue", m_PropertyValue);
                }
                iSerializer.endTag("", iTagName);
            }
            catch (Exception ex)
            {
                // A nested call already wraps its own errors, so an error deep in the tree reaches
                // the caller as PackingFailed wrapping another PackingFailed, one layer per level.
                throw new XlException(ex, XlMessagingExceptions.PackingFailed);
            }
        }

        public ArrayList<Property> getProperties()
        {
            return m_Properties;
        }

        public boolean isNullPropertyCode()
        {
            // Element isn't there? 
            return (m_PropertyCode == null);
        }

        /**
         * Same null rule as the request's getters: unset means ElementIsNull, and
         * isNullPropertyCode avoids it.
         */
        public String getPropertyCode() throws XlException
        {
            // Element isn't there? Throw an error
            if (m_PropertyCode == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
            }

            return m_PropertyCode;
        }

        public void setPropertyCode(String iValue)
        {
            m_PropertyCode = iValue;
        }

        public void resetPropertyCode()
        {
            m_PropertyCode = null;
        }

        public boolean isNullPropertyValue()
        {
            // Element isn't there? 
            return (m_PropertyValue == null);
        }

        public String getPropertyValue() throws XlException
        {
            // Element isn't there? Throw an error
            if (m_PropertyValue == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
            }

            return m_PropertyValue;
        }

        public void setPropertyValue(String iValue)
        {
            m_PropertyValue = iValue;
        }

        public void resetPropertyValue()
        {
            m_PropertyValue = null;
        }

        // Private Property data members
        private ArrayList<Property> m_Properties = new ArrayList<Property>();
        private String m_PropertyCode = null;
        private String m_PropertyValue = null;
    };
}
