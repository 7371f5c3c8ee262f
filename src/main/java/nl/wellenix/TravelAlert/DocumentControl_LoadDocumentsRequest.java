/*
 * Builds the LoadDocuments call for the document control service. Callers fill the scalar codes
 * and the two item lists, then send() posts the object over an XlConnection, and pack() writes it
 * as XML. The two inner classes are the list items, and each packs itself under a name that the
 * outer pack() supplies. The connection is held between calls and is not serialized, while the
 * data fields are. Unset scalars stay null, and their getters throw instead of returning null.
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

public class DocumentControl_LoadDocumentsRequest implements IXlMessageRequest, java.io.Serializable
{
    /**
     * Each scalar field is null until it is set. Null means unset, and reset() and the resetX
     * methods return a field to that state.
     */
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    /**
     * Both lists are created once and never replaced, so the list a getter returns stays live:
     * items added to it are what pack() writes.
     */
    private ArrayList<DocumentRequest> m_DocumentRequests = new ArrayList<DocumentRequest>();
    private ArrayList<FolderDocumentRequest> m_FolderDocumentRequests = new ArrayList<FolderDocumentRequest>();
    private String m_FolderId = null;
    private String m_OrganisationCode = null;
    
    /**
     * This field is transient, so a deserialized request has a null connection, and send() throws
     * NoConnectionAvailable until send(XlConnection) supplies one.
     */
    private transient XlConnection m_Connection;
    
    public DocumentControl_LoadDocumentsRequest(XlConnection connection)
    {
        m_Connection = connection;
    }
    
    /**
     * Creates a fresh XlRequest on every call and posts this object to the DocumentControl service
     * path with the operation name LoadDocuments. What postServiceRequest returns is wrapped in a
     * DocumentControl_LoadDocumentsReply.
     */
    public DocumentControl_LoadDocumentsReply send() throws XlException
    {
        if (m_Connection == null)
        {
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        }
        
        XlRequest l_Request = m_Connection.createRequest();
        return new DocumentControl_LoadDocumentsReply(l_Request.postServiceRequest(this,"/ErpFx/DocumentControlMgr/ErpFx.Document.Generic.DocumentControl","LoadDocuments"));
    }
    
    /**
     * Replaces the stored connection for good, so a later send() without arguments reuses it.
     */
    public DocumentControl_LoadDocumentsReply send(XlConnection connection) throws XlException
    {
        m_Connection = connection;
        return send();
    }
    
    /**
     * Clears the data but keeps the connection, so the same object can be refilled and sent again.
     * The lists are cleared in place, which also empties any list a caller got from the getters.
     */
    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_DocumentRequests.clear();
        m_FolderDocumentRequests.clear();
        m_FolderId = null;
        m_OrganisationCode = null;
    }
    
    /**
     * Writes one LoadDocuments element holding the fields in a fixed order that follows their
     * names alphabetically. A list with no items writes no wrapper tag at all, so an empty list
     * and an untouched list look the same in the output. Any failure is caught and rethrown as
     * PackingFailed. This includes an XlException from an item's pack, so an item error arrives
     * wrapped twice.
     */
    public void pack(XmlSerializer serializer) throws XlException
    {
        try
        {
            serializer.startTag("","LoadDocuments");
            XlSerializationSupport.packAttribute(serializer,"ApplicationCode",m_ApplicationCode);
            XlSerializationSupport.packAttribute(serializer,"DeviceCode",m_DeviceCode);

            if (m_DocumentRequests.size() > 0)
            {
                // Each item is written under the same name as the wrapper, so two items give a
                // DocumentRequests element holding two DocumentRequests children.
                serializer.startTag("","DocumentRequests"); 
                for (DocumentRequest documentRequest:m_DocumentRequests)
                {
                    documentRequest.pack(serializer,"DocumentRequests");
                }
                serializer.endTag("","DocumentRequests");
            }

            if (m_FolderDocumentRequests.size() > 0)
            {
                // Same pattern as above: the wrapper and each item share the name
                // FolderDocumentRequests.
                serializer.startTag("","FolderDocumentRequests"); 
                for (FolderDocumentRequest folderDocumentRequest:m_FolderDocumentRequests)
                {
                    folderDocumentRequest.pack(serializer,"FolderDocumentRequests");
                }
                serializer.endTag("","FolderDocumentRequests");
            }

            XlSerializationSupport.packAttribute(serializer,"FolderId",m_FolderId);
            XlSerializationSupport.packAttribute(serializer,"OrganisationCode",m_OrganisationCode);

            serializer.endTag("","LoadDocuments");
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
     * Throws ElementIsNull naming the field when it is unset; call isNullApplicationCode() first
     * to avoid the exception.
     */
    public String getApplicationCode() throws XlException
    {
        if (m_ApplicationCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull,"ApplicationCode");
        }
        return m_ApplicationCode;
    } 
    
    /**
     * Passing null is allowed and has the same effect as resetApplicationCode().
     */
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
    
    /**
     * Returns the field itself, not a copy. Add items to it that were created through this
     * request, as in request.new DocumentRequest().
     */
    public ArrayList<DocumentRequest> getDocumentRequests()
    {
        return m_DocumentRequests;
    } 
    
    public ArrayList<FolderDocumentRequest> getFolderDocumentRequests()
    {
        return m_FolderDocumentRequests;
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
     * A non-static inner class, so each item is created from a request instance and keeps a
     * reference to it. Serializing an item therefore also serializes that enclosing request.
     */
    public class DocumentRequest implements java.io.Serializable
    {
        private String m_DocumentCode = null;
        
        public void reset()
        {
            m_DocumentCode = null;
        }
        
        /**
         * Writes one element under the caller-supplied name holding DocumentCode; the outer pack()
         * passes DocumentRequests.
         */
        public void pack(XmlSerializer serializer,String name) throws XlException
        {
            try
            {
                serializer.startTag("",name);
                XlSerializationSupport.packAttribute(serializer,"DocumentCode",m_DocumentCode);

                serializer.endTag("",name);
            }
            catch (Exception ex)
            {
                throw new XlException(ex,XlMessagingExceptions.PackingFailed);
            }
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
    }
    
    /**
     * Also a non-static inner class built from a request instance; it carries a single
     * FolderDocumentId.
     */
    public class FolderDocumentRequest implements java.io.Serializable
    {
        private String m_FolderDocumentId = null;
        
        public void reset()
        {
            m_FolderDocumentId = null;
        }
        
        /**
         * Writes FolderDocumentId inside an element of the given name and wraps any failure as
         * PackingFailed.
         */
        public void pack(XmlSerializer serializer,String name) throws XlException
        {
            try
            {
                serializer.startTag("",name);
                XlSerializationSupport.packAttribute(serializer,"FolderDocumentId",m_FolderDocumentId);

                serializer.endTag("",name);
            }
            catch (Exception ex)
            {
                throw new XlException(ex,XlMessagingExceptions.PackingFailed);
            }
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
    }
}
