/*
 * Builds and sends the SetUserPropertySheet service request. This request carries three string
 * codes plus a list of property values, and each value can hold its own child values, forming a
 * tree. Callers set the codes, add DocumentPropertyValue entries to the list returned by
 * getDocumentPropertyValues, and call send(). send() posts this object through a fresh XlRequest
 * on the held connection and unpacks the returned parser into the reply. pack() writes the root
 * element and then calls DocumentPropertyValue.pack for each list entry, and that method recurses
 * through every child list.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

public class FolderDocumentObjectControl_SetUserPropertySheetRequest implements nl.wellenix.XlSupport.Messaging.IXlMessageRequest, Serializable
{
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    /**
     * The list is created once and never replaced. reset() clears it in place and
     * getDocumentPropertyValues returns this same list, so callers add entries to it directly and
     * it is never null.
     */
    private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
    private String m_OrganisationCode = null;

    /**
     * Empties the property list in place rather than replacing it, so a list reference a caller
     * already holds stays attached to this request.
     */
    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_DocumentPropertyValues.clear();
        m_OrganisationCode = null;
    }

    /**
     * Transient, so a deserialized request has a null connection and send() throws
     * NoConnectionAvailable until send(connection) provides one.
     */
    private transient nl.wellenix.XlSupport.Messaging.XlConnection m_Connection;

    public FolderDocumentObjectControl_SetUserPropertySheetRequest(nl.wellenix.XlSupport.Messaging.XlConnection connection)
    {
        m_Connection = connection;
    }
    
    public FolderDocumentObjectControl_SetUserPropertySheetReply send() throws nl.wellenix.XlSupport.Generic.XlException
    {
        // Fails early with NoConnectionAvailable instead of letting createRequest hit a null
        // reference.
        if (m_Connection == null)
        {
            throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.NoConnectionAvailable);
        }

        nl.wellenix.XlSupport.Messaging.XlRequest request = m_Connection.createRequest();
          return new FolderDocumentObjectControl_SetUserPropertySheetReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "SetUserPropertySheet"));
        }
    /**
     * Keeps the given connection for later send() calls as well, then delegates.
     */
    public FolderDocumentObjectControl_SetUserPropertySheetReply send(nl.wellenix.XlSupport.Messaging.XlConnection connection) throws nl.wellenix.XlSupport.Generic.XlException
    {
        m_Connection = connection;
        return send();
    }
    
    /**
     * Writes ApplicationCode and DeviceCode, then the property-value block, then OrganisationCode,
     * and closes the element; any exception is wrapped as PackingFailed.
     */
    public void pack(org.xmlpull.v1.XmlSerializer serializer) throws nl.wellenix.XlSupport.Generic.XlException
    {
        try
        {
            serializer.startTag("", "SetUserPropertySheet");
            nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
            nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
            // With an empty list no wrapper element is written at all. With two entries, one
            // DocumentPropertyValues wrapper holds two child elements, each also named
            // DocumentPropertyValues.
            if (m_DocumentPropertyValues.size() > 0)
            {
                serializer.startTag("", "DocumentPropertyValues");
                for (DocumentPropertyValue element : m_DocumentPropertyValues)
                {
                    // Each entry is written under the tag passed in here, so the wrapper and its
                    // entries share the name DocumentPropertyValues.
                    element.pack(serializer, "DocumentPropertyValues");
                }
            
                serializer.endTag("", "DocumentPropertyValues");
            }

            nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
        
            serializer.endTag("", "SetUserPropertySheet");
        }
        catch (Exception e)
        {
            throw new nl.wellenix.XlSupport.Generic.XlException(e, nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.PackingFailed);
        }
    }

    public boolean isNullApplicationCode()
    {
        return (m_ApplicationCode == null);
    }

    public String getApplicationCode() throws nl.wellenix.XlSupport.Generic.XlException
    {
        if (m_ApplicationCode == null)
        {
            throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "ApplicationCode");
        }
        return m_ApplicationCode;
    }
    
    public void setApplicationCode(String applicationCode)
    {
        this.m_ApplicationCode = applicationCode;
    }

    public void resetApplicationCode()
    {
        m_ApplicationCode = null;
    }

    public boolean isNullDeviceCode()
    {
        return (m_DeviceCode == null);
    }

    public String getDeviceCode() throws nl.wellenix.XlSupport.Generic.XlException
    {
        if (m_DeviceCode == null)
        {
            throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DeviceCode");
        }
        return m_DeviceCode;
    }
    
    public void setDeviceCode(String deviceCode)
    {
        this.m_DeviceCode = deviceCode;
    }

    public void resetDeviceCode()
    {
        m_DeviceCode = null;
    }

    /**
     * Returns the live list, not a copy, so entries added or removed here change what the next
     * pack() writes.
     */
    public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
    {
        return m_DocumentPropertyValues;
    }

    public boolean isNullOrganisationCode()
    {
        return (m_OrganisationCode == null);
    }

    public String getOrganisationCode() throws nl.wellenix.XlSupport.Generic.XlException
    {
        if (m_OrganisationCode == null)
        {
            throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "OrganisationCode");
        }
        return m_OrganisationCode;
    }
    
    public void setOrganisationCode(String organisationCode)
    {
        this.m_OrganisationCode = organisationCode;
    }

    public void resetOrganisationCode()
    {
        m_OrganisationCode = null;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing request, for example
     * request.new DocumentPropertyValue(). It also keeps an implicit reference to that request,
     * which is serialized along with it.
     */
    public class DocumentPropertyValue implements Serializable
    {
        private String m_DocumentPropertyCode = null;
        private String m_DocumentPropertyValue = null;
        /**
         * Child values nested under this entry; each one is packed recursively, so the XML depth
         * follows the depth of this tree.
         */
        private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();

        /**
         * Clears only this entry and its own child list; child objects that were removed are not
         * reset.
         */
        public void reset()
        {
            m_DocumentPropertyCode = null;
            m_DocumentPropertyValue = null;
            m_DocumentPropertyValues.clear();
        }

        /**
         * The caller chooses the element name through tag. The method writes the code and value
         * attributes first, then any children inside a DocumentPropertyValues wrapper. For
         * example, an entry with one child produces the tag element holding a wrapper, which holds
         * one DocumentPropertyValues element for that child.
         */
        public void pack(org.xmlpull.v1.XmlSerializer serializer, String tag) throws nl.wellenix.XlSupport.Generic.XlException
        {
            try
            {
                serializer.startTag("", tag);
                nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(serializer, "DocumentPropertyCode", m_DocumentPropertyCode);
                nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(serializer, "DocumentPropertyValue", m_DocumentPropertyValue);
                // Same empty rule as the request: without children no wrapper is written.
                if (m_DocumentPropertyValues.size() > 0)
                {
                    serializer.startTag("", "DocumentPropertyValues");
                    for (DocumentPropertyValue element : m_DocumentPropertyValues)
                    {
                        element.pack(serializer, "DocumentPropertyValues");
                    }
            
                    serializer.endTag("", "DocumentPropertyValues");
                }

                serializer.endTag("", tag);
            }
            catch (Exception e)
            {
                throw new nl.wellenix.XlSupport.Generic.XlException(e, nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.PackingFailed);
            }
        }

        public boolean isNullDocumentPropertyCode()
        {
            return (m_DocumentPropertyCode == null);
        }

        /**
         * Throws ElementIsNull naming the field when unset; the getter for DocumentPropertyValue
         * follows the same rule.
         */
        public String getDocumentPropertyCode() throws nl.wellenix.XlSupport.Generic.XlException
        {
            if (m_DocumentPropertyCode == null)
            {
                throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
            }
            return m_DocumentPropertyCode;
        }
        
        public void setDocumentPropertyCode(String documentPropertyCode)
        {
            this.m_DocumentPropertyCode = documentPropertyCode;
        }

        public void resetDocumentPropertyCode()
        {
            m_DocumentPropertyCode = null;
        }

        public boolean isNullDocumentPropertyValue()
        {
            return (m_DocumentPropertyValue == null);
        }

        public String getDocumentPropertyValue() throws nl.wellenix.XlSupport.Generic.XlException
        {
            if (m_DocumentPropertyValue == null)
            {
                throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");
            }
            return m_DocumentPropertyValue;
        }
        
        public void setDocumentPropertyValue(String documentPropertyValue)
        {
            this.m_DocumentPropertyValue = documentPropertyValue;
        }

        public void resetDocumentPropertyValue()
        {
            m_DocumentPropertyValue = null;
        }

        /**
         * Returns the live child list, so children are added to it directly.
         */
        public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
        {
            return m_DocumentPropertyValues;
        }

    }

}
