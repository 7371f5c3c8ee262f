/*
 * Builds and sends a "QueryFolders" service request. Callers fill in plain values and the three
 * filter lists, then call send(). send() posts the request over the stored connection and wraps
 * the result in a FolderDocumentControl_QueryFoldersReply. pack writes the request as XML in a
 * fixed element order. Scalar values are held as strings. Long and Boolean setters store their
 * toString() text, and the matching getters parse it back. The inner filter classes follow the
 * same pattern for each list entry.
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

public class FolderDocumentControl_QueryFoldersRequest implements IXlMessageRequest, Serializable {

    /**
     * The connection may be null here. In that case the plain send() throws NoConnectionAvailable
     * until send(Connection) supplies one.
     */
    public FolderDocumentControl_QueryFoldersRequest( XlConnection Connection ) {
        m_Connection = Connection;
    }

    public FolderDocumentControl_QueryFoldersReply send() throws XlException {
        // The connection is checked before any request object is created, so a missing connection
        // fails fast with a messaging exception.
        if ( m_Connection == null )
            throw new XlException( XlMessagingExceptions.NoConnectionAvailable );

        // A fresh XlRequest is made for every send, so nothing from a previous call is reused.
        XlRequest Request = m_Connection.createRequest();
        // This object is passed as the IXlMessageRequest, together with the service path and the
        // operation name "QueryFolders". Whatever the post returns goes straight into the reply's
        // constructor.
        return new FolderDocumentControl_QueryFoldersReply( Request.postServiceRequest( this, "/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl", "QueryFolders" ) );
    }

    public FolderDocumentControl_QueryFoldersReply send( XlConnection Connection ) throws XlException {
        // The connection is kept, not just used once, so a later plain send() goes over the same
        // connection.
        m_Connection = Connection;
        return send();
    }

    /**
     * Every value and list is cleared, but the connection is kept, so a reset request can be
     * refilled and sent again. The lists are emptied in place, so references already obtained from
     * the list getters stay valid.
     */
    public void reset() {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_FilterDocumentLanguages.clear();
        m_FilterDocumentTags.clear();
        m_FilterFolderRecursionDepth = null;
        m_FilterFolders.clear();
        m_IncludeFolderImages = null;
        m_IncludeFolderStatistics = null;
        m_IncludeReadStatistics = null;
        m_OrganisationCode = null;
    }
            
    
    @Override
    public void pack( XmlSerializer Serializer ) throws XlException {
        try {
            // The root element carries the same name as the operation passed to postServiceRequest
            // in send().
            Serializer.startTag( "", "QueryFolders" );
            XlSerializationSupport.packAttribute(Serializer, "ApplicationCode", m_ApplicationCode );  // Attribute
            XlSerializationSupport.packAttribute(Serializer, "DeviceCode", m_DeviceCode );  // Attribute
            // An empty list writes no wrapper element at all. Each entry is written as a child
            // that reuses the wrapper's name. For example, two entries in m_FilterFolders produce
            // one FilterFolders element holding two FilterFolders children.
            if ( m_FilterDocumentLanguages.size() > 0 ) {
                Serializer.startTag( "", "FilterDocumentLanguages" );
                for ( FilterDocumentLanguage Item : m_FilterDocumentLanguages ) {
                    Item.pack( Serializer, "FilterDocumentLanguages" );
                }
                Serializer.endTag( "", "FilterDocumentLanguages" );
            }
            if ( m_FilterDocumentTags.size() > 0 ) {
                Serializer.startTag( "", "FilterDocumentTags" );
                for ( FilterDocumentTag Item : m_FilterDocumentTags ) {
                    Item.pack( Serializer, "FilterDocumentTags" );
                }
                Serializer.endTag( "", "FilterDocumentTags" );
            }
            // The recursion depth goes out as the decimal text stored by its setter, not as a
            // number.
            XlSerializationSupport.packAttribute(Serializer, "FilterFolderRecursionDepth", m_FilterFolderRecursionDepth );  // Attribute
            if ( m_FilterFolders.size() > 0 ) {
                Serializer.startTag( "", "FilterFolders" );
                for ( FilterFolder Item : m_FilterFolders ) {
                    Item.pack( Serializer, "FilterFolders" );
                }
                Serializer.endTag( "", "FilterFolders" );
            }
            XlSerializationSupport.packAttribute(Serializer, "IncludeFolderImages", m_IncludeFolderImages );  // Attribute
            XlSerializationSupport.packAttribute(Serializer, "IncludeFolderStatistics", m_IncludeFolderStatistics );  // Attribute
            XlSerializationSupport.packAttribute(Serializer, "IncludeReadStatistics", m_IncludeReadStatistics );  // Attribute
            XlSerializationSupport.packAttribute(Serializer, "OrganisationCode", m_OrganisationCode );  // Attribute
            Serializer.endTag( "", "QueryFolders" );
        } catch ( Exception e ) {
            // Any failure inside the serializer, including its I/O errors, reaches the caller as a
            // single PackingFailed XlException.
            throw new XlException( e, XlMessagingExceptions.PackingFailed );
        }
    }

    public boolean isNullApplicationCode( ) {
        return ( m_ApplicationCode == null );
    }

    /**
     * Getters throw ElementIsNull instead of returning null. Callers check isNullApplicationCode()
     * first when the value is optional.
     */
    public String getApplicationCode( ) throws XlException {
        if ( m_ApplicationCode == null )
            throw new XlException( XlGenericExceptions.ElementIsNull, "ApplicationCode" );
        
        return m_ApplicationCode;
    }

    public void setApplicationCode( String Value ) {
        m_ApplicationCode = Value;
    }

    public void resetApplicationCode( ) {
        m_ApplicationCode = null;
    }

    public boolean isNullDeviceCode( ) {
        return ( m_DeviceCode == null );
    }

    public String getDeviceCode( ) throws XlException {
        if ( m_DeviceCode == null )
            throw new XlException( XlGenericExceptions.ElementIsNull, "DeviceCode" );
        
        return m_DeviceCode;
    }

    public void setDeviceCode( String Value ) {
        m_DeviceCode = Value;
    }

    public void resetDeviceCode( ) {
        m_DeviceCode = null;
    }

    /**
     * The live list is returned, not a copy. Entries added here are exactly what pack writes.
     */
    public ArrayList<FilterDocumentLanguage> getFilterDocumentLanguages( ) {
        return m_FilterDocumentLanguages;
    }

    public ArrayList<FilterDocumentTag> getFilterDocumentTags( ) {
        return m_FilterDocumentTags;
    }

    public boolean isNullFilterFolderRecursionDepth( ) {
        return ( m_FilterFolderRecursionDepth == null );
    }

    public Long getFilterFolderRecursionDepth( ) throws XlException {
        if ( m_FilterFolderRecursionDepth == null )
            throw new XlException( XlGenericExceptions.ElementIsNull, "FilterFolderRecursionDepth" );
        
        // The stored decimal text is parsed back. For example, a stored "2" returns 2L.
        return new Long( m_FilterFolderRecursionDepth );
    }

    public void setFilterFolderRecursionDepth( Long Value ) {
        // Value must not be null, because toString() is called on it. Clearing is done with
        // resetFilterFolderRecursionDepth(). Setting 2L stores "2".
        m_FilterFolderRecursionDepth = Value.toString();
    }

    public void resetFilterFolderRecursionDepth( ) {
        m_FilterFolderRecursionDepth = null;
    }

    public ArrayList<FilterFolder> getFilterFolders( ) {
        return m_FilterFolders;
    }

    public boolean isNullIncludeFolderImages( ) {
        return ( m_IncludeFolderImages == null );
    }

    public Boolean getIncludeFolderImages( ) throws XlException {
        if ( m_IncludeFolderImages == null )
            throw new XlException( XlGenericExceptions.ElementIsNull, "IncludeFolderImages" );
        
        // new Boolean(String) gives true only for "true", ignoring case. The setter stores "true"
        // or "false", so the value round-trips.
        return new Boolean( m_IncludeFolderImages );
    }

    public void setIncludeFolderImages( Boolean Value ) {
        // A null Value throws NullPointerException here. Use resetIncludeFolderImages() to clear
        // the value instead.
        m_IncludeFolderImages = Value.toString();
    }

    public void resetIncludeFolderImages( ) {
        m_IncludeFolderImages = null;
    }

    public boolean isNullIncludeFolderStatistics( ) {
        return ( m_IncludeFolderStatistics == null );
    }

    public Boolean getIncludeFolderStatistics( ) throws XlException {
        if ( m_IncludeFolderStatistics == null )
            throw new XlException( XlGenericExceptions.ElementIsNull, "IncludeFolderStatistics" );
        
        return new Boolean( m_IncludeFolderStatistics );
    }

    public void setIncludeFolderStatistics( Boolean Value ) {
        m_IncludeFolderStatistics = Value.toString();
    }

    public void resetIncludeFolderStatistics( ) {
        m_IncludeFolderStatistics = null;
    }

    public boolean isNullIncludeReadStatistics( ) {
        return ( m_IncludeReadStatistics == null );
    }

    public Boolean getIncludeReadStatistics( ) throws XlException {
        if ( m_IncludeReadStatistics == null )
            throw new XlException( XlGenericExceptions.ElementIsNull, "IncludeReadStatistics" );
        
        return new Boolean( m_IncludeReadStatistics );
    }

    public void setIncludeReadStatistics( Boolean Value ) {
        m_IncludeReadStatistics = Value.toString();
    }

    public void resetIncludeReadStatistics( ) {
        m_IncludeReadStatistics = null;
    }

    public boolean isNullOrganisationCode( ) {
        return ( m_OrganisationCode == null );
    }

    public String getOrganisationCode( ) throws XlException {
        if ( m_OrganisationCode == null )
            throw new XlException( XlGenericExceptions.ElementIsNull, "OrganisationCode" );
        
        return m_OrganisationCode;
    }

    public void setOrganisationCode( String Value ) {
        m_OrganisationCode = Value;
    }

    public void resetOrganisationCode( ) {
        m_OrganisationCode = null;
    }

    
    
    /**
     * This is a non-static inner class, so an instance is made through an existing request, for
     * example request.new FilterDocumentLanguage(). It is then added to
     * getFilterDocumentLanguages() so that pack writes it.
     */
    public class FilterDocumentLanguage implements Serializable {

        public void reset() {
            m_DocumentLanguage = null;
        }
        
        /**
         * The element name comes from the caller. The outer pack passes the wrapper's name, so
         * entries share that name.
         */
        public void pack( XmlSerializer Serializer, String Name ) throws XlException {
            try {
                Serializer.startTag( "", Name );
                XlSerializationSupport.packAttribute(Serializer, "DocumentLanguage", m_DocumentLanguage );  // Attribute
                Serializer.endTag( "", Name );
            } catch ( Exception e ) {
                throw new XlException( e, XlMessagingExceptions.PackingFailed );
            }
        }

        public boolean isNullDocumentLanguage( ) {
            return ( m_DocumentLanguage == null );
        }

        public DocumentLanguage getDocumentLanguage( ) throws XlException {
            if ( m_DocumentLanguage == null )
                throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentLanguage" );
        
            return DocumentLanguage.fromString( m_DocumentLanguage );
        }

        public void setDocumentLanguage( DocumentLanguage Value ) {
            // The enum's getValue() text is stored. getDocumentLanguage maps it back through
            // DocumentLanguage.fromString.
            m_DocumentLanguage = Value.getValue().toString();
        }

        public void resetDocumentLanguage( ) {
            m_DocumentLanguage = null;
        }

        
        
        private String m_DocumentLanguage = null;
    }
    

    /**
     * Each entry pairs a tag id with a flag. Both are written as values of one element named by
     * the outer pack.
     */
    public class FilterDocumentTag implements Serializable {

        public void reset() {
            m_DocumentTagId = null;
            m_DocumentTagIsFilterOnly = null;
        }
        
        public void pack( XmlSerializer Serializer, String Name ) throws XlException {
            try {
                Serializer.startTag( "", Name );
                XlSerializationSupport.packAttribute(Serializer, "DocumentTagId", m_DocumentTagId );  // Attribute
                XlSerializationSupport.packAttribute(Serializer, "DocumentTagIsFilterOnly", m_DocumentTagIsFilterOnly );  // Attribute
                Serializer.endTag( "", Name );
            } catch ( Exception e ) {
                throw new XlException( e, XlMessagingExceptions.PackingFailed );
            }
        }

        public boolean isNullDocumentTagId( ) {
            return ( m_DocumentTagId == null );
        }

        public String getDocumentTagId( ) throws XlException {
            if ( m_DocumentTagId == null )
                throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentTagId" );
        
            return m_DocumentTagId;
        }

        public void setDocumentTagId( String Value ) {
            m_DocumentTagId = Value;
        }

        public void resetDocumentTagId( ) {
            m_DocumentTagId = null;
        }

        public boolean isNullDocumentTagIsFilterOnly( ) {
            return ( m_DocumentTagIsFilterOnly == null );
        }

        public Boolean getDocumentTagIsFilterOnly( ) throws XlException {
            if ( m_DocumentTagIsFilterOnly == null )
                throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentTagIsFilterOnly" );
        
            return new Boolean( m_DocumentTagIsFilterOnly );
        }

        public void setDocumentTagIsFilterOnly( Boolean Value ) {
            // The flag is stored as "true" or "false", and getDocumentTagIsFilterOnly parses it
            // back the same way.
            m_DocumentTagIsFilterOnly = Value.toString();
        }

        public void resetDocumentTagIsFilterOnly( ) {
            m_DocumentTagIsFilterOnly = null;
        }

        
        
        private String m_DocumentTagId = null;
        private String m_DocumentTagIsFilterOnly = null;
    }
    

    /**
     * Each entry carries only a folder id. An entry whose id was never set still writes an
     * element.
     */
    public class FilterFolder implements Serializable {

        public void reset() {
            m_FolderId = null;
        }
        
        public void pack( XmlSerializer Serializer, String Name ) throws XlException {
            try {
                Serializer.startTag( "", Name );
                XlSerializationSupport.packAttribute(Serializer, "FolderId", m_FolderId );  // Attribute
                Serializer.endTag( "", Name );
            } catch ( Exception e ) {
                throw new XlException( e, XlMessagingExceptions.PackingFailed );
            }
        }

        public boolean isNullFolderId( ) {
            return ( m_FolderId == null );
        }

        public String getFolderId( ) throws XlException {
            if ( m_FolderId == null )
                throw new XlException( XlGenericExceptions.ElementIsNull, "FolderId" );
        
            return m_FolderId;
        }

        public void setFolderId( String Value ) {
            m_FolderId = Value;
        }

        public void resetFolderId( ) {
            m_FolderId = null;
        }

        
        
        private String m_FolderId = null;
    }
    

    
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private ArrayList<FilterDocumentLanguage> m_FilterDocumentLanguages = new ArrayList<>();
    private ArrayList<FilterDocumentTag> m_FilterDocumentTags = new ArrayList<>();
    private String m_FilterFolderRecursionDepth = null;
    private ArrayList<FilterFolder> m_FilterFolders = new ArrayList<>();
    private String m_IncludeFolderImages = null;
    private String m_IncludeFolderStatistics = null;
    private String m_IncludeReadStatistics = null;
    private String m_OrganisationCode = null;
    /**
     * transient, so Java serialization skips the connection. After deserialization it is null, and
     * send() throws NoConnectionAvailable until send(Connection) is called.
     */
    private transient XlConnection m_Connection;
}
