/*
 * Builds the Post call for the document control service. Callers fill the document, folder,
 * version, signature and location fields plus a tree of property values. send() then posts the
 * object through a fresh XlRequest and parses the answer into a DocumentControl_PostReply. The
 * version and coordinates are typed as Long and Double in the API but kept as text, so pack()
 * writes every scalar the same way. Property values nest: each DocumentPropertyValue owns its own
 * list of child values, which pack() writes recursively. Unset fields are null, and their getters
 * throw.
 */
package nl.wellenix.TravelAlert;

import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class DocumentControl_PostRequest implements IXlMessageRequest, java.io.Serializable
{
    /**
     * Null means unset for every scalar; the version and coordinates are stored as the text their
     * setters produced.
     */
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_DocumentCode = null;
    /**
     * The top level of the property tree; it is created once and returned live by
     * getDocumentPropertyValues().
     */
    private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
    private String m_DocumentVersionNumber = null;
    private String m_FolderDocumentId = null;
    private String m_FolderDocumentObjectSignature = null;
    private String m_FolderId = null;
    private String m_LocationLatitude = null;
    private String m_LocationLongitude = null;
    private String m_OrganisationCode = null;
    
    /**
     * This field is not serialized, so after deserialization send() fails with
     * NoConnectionAvailable until a connection is passed in.
     */
    private transient XlConnection m_Connection;
    
    public DocumentControl_PostRequest(XlConnection connection)
    {
        m_Connection = connection;
    }
    
    /**
     * Posts to the same service path as LoadDocuments but with the operation Post. What
     * postServiceRequest returns goes to the DocumentControl_PostReply constructor, which takes an
     * XmlPullParser and unpacks the reply at once.
     */
    public DocumentControl_PostReply send() throws XlException
    {
        if (m_Connection == null)
        {
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        }
        
        XlRequest l_Request = m_Connection.createRequest();
        return new DocumentControl_PostReply(l_Request.postServiceRequest(this,"/ErpFx/DocumentControlMgr/ErpFx.Document.Generic.DocumentControl","Post"));
    }
    
    /**
     * Stores the connection for later calls too, then delegates to send().
     */
    public DocumentControl_PostReply send(XlConnection connection) throws XlException
    {
        m_Connection = connection;
        return send();
    }
    
    /**
     * Empties the property list in place, which also empties it for any caller holding that list;
     * the connection is kept.
     */
    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_DocumentCode = null;
        m_DocumentPropertyValues.clear();
        m_DocumentVersionNumber = null;
        m_FolderDocumentId = null;
        m_FolderDocumentObjectSignature = null;
        m_FolderId = null;
        m_LocationLatitude = null;
        m_LocationLongitude = null;
        m_OrganisationCode = null;
    }
    
    /**
     * Writes one Post element with the fields in alphabetical name order, with the property list
     * between DocumentCode and DocumentVersionNumber. The property wrapper is left out when the
     * list is empty. Each item packs its own children, so the whole tree is written in one
     * depth-first pass. A failure at any depth ends up as a PackingFailed XlException, wrapped
     * once per level it passes through.
     */
    public void pack(XmlSerializer serializer) throws XlException
    {
        try
        {
            serializer.startTag("","Post");
            XlSerializationSupport.packAttribute(serializer,"ApplicationCode",m_ApplicationCode);
            XlSerializationSupport.packAttribute(serializer,"DeviceCode",m_DeviceCode);
            XlSerializationSupport.packAttribute(serializer,"DocumentCode",m_DocumentCode);

            if (m_DocumentPropertyValues.size() > 0)
            {
                serializer.startTag("","DocumentPropertyValues"); 
                for (DocumentPropertyValue documentPropertyValue:m_DocumentPropertyValues)
                {
                    // Items use the wrapper's name, so the output nests DocumentPropertyValues
                    // elements inside a DocumentPropertyValues element.
                    documentPropertyValue.pack(serializer,"DocumentPropertyValues");
                }
                serializer.endTag("","DocumentPropertyValues");
            }

            XlSerializationSupport.packAttribute(serializer,"DocumentVersionNumber",m_DocumentVersionNumber);
            XlSerializationSupport.packAttribute(serializer,"FolderDocumentId",m_FolderDocumentId);
            XlSerializationSupport.packAttribute(serializer,"FolderDocumentObjectSignature",m_FolderDocumentObjectSignature);
            XlSerializationSupport.packAttribute(serializer,"FolderId",m_FolderId);
            XlSerializationSupport.packAttribute(serializer,"LocationLatitude",m_LocationLatitude);
            XlSerializationSupport.packAttribute(serializer,"LocationLongitude",m_LocationLongitude);
            XlSerializationSupport.packAttribute(serializer,"OrganisationCode",m_OrganisationCode);

            serializer.endTag("","Post");
        }
        catch (Exception ex)
        {
            throw new XlException(ex,XlMessagingExceptions.PackingFailed);
        }
    }
    
    public boolean isNullApplicationCode()
    {
        return (m_ApplicationCode == null);
    } 
    
    /**
     * Like the other getters here, throws ElementIsNull with the field name when the field is
     * unset instead of returning null; check isNullApplicationCode() first.
     */
    public String getApplicationCode() throws XlException
    {
        if (m_ApplicationCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull,"ApplicationCode");
        }
        return m_ApplicationCode;
    } 
    
    public void setApplicationCode(String value)
    {
        m_ApplicationCode = value;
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
        if (m_DeviceCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull,"DeviceCode");
        }
        return m_DeviceCode;
    } 
    
    public void setDeviceCode(String value)
    {
        m_DeviceCode = value;
    } 
    
    public void resetDeviceCode()
    {
        m_DeviceCode = null;
    } 
    
    public boolean isNullDocumentCode()
    {
        return (m_DocumentCode == null);
    } 
    
    public String getDocumentCode() throws XlException
    {
        if (m_DocumentCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull,"DocumentCode");
        }
        return m_DocumentCode;
    } 
    
    public void setDocumentCode(String value)
    {
        m_DocumentCode = value;
    } 
    
    public void resetDocumentCode()
    {
        m_DocumentCode = null;
    } 
    
    public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
    {
        return m_DocumentPropertyValues;
    } 
    
    public boolean isNullDocumentVersionNumber()
    {
        return (m_DocumentVersionNumber == null);
    } 
    
    /**
     * Parses the stored text with the Long(String) constructor. The field is only filled from
     * Long.toString, so the value round-trips: 3 is stored as "3" and returned as 3, in a new Long
     * on each call.
     */
    public Long getDocumentVersionNumber() throws XlException
    {
        if (m_DocumentVersionNumber == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull,"DocumentVersionNumber");
        }
        return new Long(m_DocumentVersionNumber);
    } 
    
    /**
     * Calls toString on the argument, so a null Long throws NullPointerException; use
     * resetDocumentVersionNumber() to clear the field.
     */
    public void setDocumentVersionNumber(Long value)
    {
        m_DocumentVersionNumber = value.toString();
    } 
    
    public void resetDocumentVersionNumber()
    {
        m_DocumentVersionNumber = null;
    } 
    
    public boolean isNullFolderDocumentId()
    {
        return (m_FolderDocumentId == null);
    } 
    
    public String getFolderDocumentId() throws XlException
    {
        if (m_FolderDocumentId == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull,"FolderDocumentId");
        }
        return m_FolderDocumentId;
    } 
    
    public void setFolderDocumentId(String value)
    {
        m_FolderDocumentId = value;
    } 
    
    public void resetFolderDocumentId()
    {
        m_FolderDocumentId = null;
    } 
    
    public boolean isNullFolderDocumentObjectSignature()
    {
        return (m_FolderDocumentObjectSignature == null);
    } 
    
    public String getFolderDocumentObjectSignature() throws XlException
    {
        if (m_FolderDocumentObjectSignature == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull,"FolderDocumentObjectSignature");
        }
        return m_FolderDocumentObjectSignature;
    } 
    
    public void setFolderDocumentObjectSignature(String value)
    {
        m_FolderDocumentObjectSignature = value;
    } 
    
    public void resetFolderDocumentObjectSignature()
    {
        m_FolderDocumentObjectSignature = null;
    } 
    
    public boolean isNullFolderId()
    {
        return (m_FolderId == null);
    } 
    
    public String getFolderId() throws XlException
    {
        if (m_FolderId == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull,"FolderId");
        }
        return m_FolderId;
    } 
    
    public void setFolderId(String value)
    {
        m_FolderId = value;
    } 
    
    public void resetFolderId()
    {
        m_FolderId = null;
    } 
    
    public boolean isNullLocationLatitude()
    {
        return (m_LocationLatitude == null);
    } 
    
    /**
     * Rebuilds a Double from the stored text. Double.toString output parses back to the identical
     * value, so after setLocationLatitude(52.37) this returns 52.37.
     */
    public Double getLocationLatitude() throws XlException
    {
        if (m_LocationLatitude == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull,"LocationLatitude");
        }
        return new Double(m_LocationLatitude);
    } 
    
    /**
     * Stores Double.toString of the value, so a null argument throws NullPointerException;
     * resetLocationLatitude() is the way to clear the field.
     */
    public void setLocationLatitude(Double value)
    {
        m_LocationLatitude = value.toString();
    } 
    
    public void resetLocationLatitude()
    {
        m_LocationLatitude = null;
    } 
    
    public boolean isNullLocationLongitude()
    {
        return (m_LocationLongitude == null);
    } 
    
    public Double getLocationLongitude() throws XlException
    {
        if (m_LocationLongitude == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull,"LocationLongitude");
        }
        return new Double(m_LocationLongitude);
    } 
    
    /**
     * Same conversion as the latitude setter: null throws, and the stored text is Double.toString
     * of the value.
     */
    public void setLocationLongitude(Double value)
    {
        m_LocationLongitude = value.toString();
    } 
    
    public void resetLocationLongitude()
    {
        m_LocationLongitude = null;
    } 
    
    public boolean isNullOrganisationCode()
    {
        return (m_OrganisationCode == null);
    } 
    
    public String getOrganisationCode() throws XlException
    {
        if (m_OrganisationCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull,"OrganisationCode");
        }
        return m_OrganisationCode;
    } 
    
    public void setOrganisationCode(String value)
    {
        m_OrganisationCode = value;
    } 

    public void resetOrganisationCode()
    {
        m_OrganisationCode = null;
    } 

    /**
     * A non-static inner class, so values are created from the request, as in request.new
     * DocumentPropertyValue(), and each keeps a reference to it. The same class serves at every
     * depth of the tree.
     */
    public class DocumentPropertyValue implements java.io.Serializable
    {
        private String m_DocumentPropertyCode = null;
        private String m_DocumentPropertyValue = null;
        /**
         * The child values of this property, which give the tree its depth. The lists must form a
         * tree: an item that contains itself, directly or further down, would make pack() recurse
         * without end.
         */
        private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
        
        /**
         * Clears only this node's own list. The child nodes themselves are not reset, and anyone
         * still holding them keeps their data.
         */
        public void reset()
        {
            m_DocumentPropertyCode = null;
            m_DocumentPropertyValue = null;
            m_DocumentPropertyValues.clear();
        }
        
        /**
         * Writes the code and value, then the children inside a DocumentPropertyValues wrapper
         * that is skipped when there are none. For example, a property with two children gives an
         * element holding its code and value plus a wrapper with two same-named elements, and each
         * of those repeats this layout.
         */
        public void pack(XmlSerializer serializer,String name) throws XlException
        {
            try
            {
                serializer.startTag("",name);
                XlSerializationSupport.packAttribute(serializer,"DocumentPropertyCode",m_DocumentPropertyCode);
                XlSerializationSupport.packAttribute(serializer,"DocumentPropertyValue",m_DocumentPropertyValue);

                if (m_DocumentPropertyValues.size() > 0)
                {
                    serializer.startTag("","DocumentPropertyValues"); 
                    for (DocumentPropertyValue documentPropertyValue:m_DocumentPropertyValues)
                    {
                        documentPropertyValue.pack(serializer,"DocumentPropertyValues");
                    }
                    serializer.endTag("","DocumentPropertyValues");
                }

                serializer.endTag("",name);
            }
            catch (Exception ex)
            {
                throw new XlException(ex,XlMessagingExceptions.PackingFailed);
            }
        }
        
        
        public boolean isNullDocumentPropertyCode()
        {
            return (m_DocumentPropertyCode == null);
        } 
        
        public String getDocumentPropertyCode() throws XlException
        {
            if (m_DocumentPropertyCode == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"DocumentPropertyCode");
            }
            return m_DocumentPropertyCode;
        } 
        
        public void setDocumentPropertyCode(String value)
        {
            m_DocumentPropertyCode = value;
        } 

        public void resetDocumentPropertyCode()
        {
            m_DocumentPropertyCode = null;
        }
        public boolean isNullDocumentPropertyValue()
        {
            return (m_DocumentPropertyValue == null);
        } 
        
        public String getDocumentPropertyValue() throws XlException
        {
            if (m_DocumentPropertyValue == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"DocumentPropertyValue");
            }
            return m_DocumentPropertyValue;
        } 
        
        /**
         * Takes any text, including null, which clears the value like
         * resetDocumentPropertyValue().
         */
        public void setDocumentPropertyValue(String value)
        {
            m_DocumentPropertyValue = value;
        } 

        public void resetDocumentPropertyValue()
        {
            m_DocumentPropertyValue = null;
        }
        
        
        /**
         * Returns the live child list; items added here are packed under this node.
         */
        public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
        {
            return m_DocumentPropertyValues;
        } 
        
    }
}
