/*
 * Reads the reply to an inherited-documents query from an XML pull parser into a list of
 * ActiveDocument entries. The constructor parses immediately through unpack. unpack walks the
 * reply's child elements and builds one ActiveDocument for each child of "FolderDocuments". Each
 * ActiveDocument reads its own child elements into string fields. Its getters convert those
 * strings to enums, Long or Date only when asked, and throw ElementIsNull for values the reply did
 * not carry.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentControl_QueryInheritedDocumentsReply implements Serializable {

    /**
     * The list is emptied in place, so a list reference obtained earlier through
     * getFolderDocuments() sees the new contents after a later unpack.
     */
    public void reset() {
        m_FolderDocuments.clear();
    }
            
    
    /**
     * Parsing happens inside the constructor, so a malformed reply surfaces as an UnpackingFailed
     * XlException from new.
     */
    public FolderDocumentControl_QueryInheritedDocumentsReply( XmlPullParser Parser ) throws XlException {
        unpack( Parser );
    }

    public void unpack( XmlPullParser Parser ) throws XlException {
        try {
            // Clearing first lets one object be unpacked again without keeping entries from an
            // earlier reply.
            reset();
            // The first next() moves off the current event, so the parser must be positioned on
            // the reply's own start tag. The loop then ends at that element's end tag, or at the
            // end of the document.
            int eventType = Parser.next(); 
            while ( ( eventType != XmlPullParser.END_DOCUMENT ) && ( eventType != XmlPullParser.END_TAG ) ) {
                // Text and other non-start events are stepped over by the next() at the bottom of
                // the loop.
                if ( eventType == XmlPullParser.START_TAG ) {
                    String Name = Parser.getName();
                    if ( Name.equals( "FolderDocuments" ) ) {
                        eventType = Parser.next();
                        // Every child start tag inside FolderDocuments becomes an ActiveDocument,
                        // whatever its name.
                        while ( ( eventType != XmlPullParser.END_DOCUMENT ) && ( eventType != XmlPullParser.END_TAG ) ) {
                            if ( eventType == XmlPullParser.START_TAG ) {
                                ActiveDocument Item = new ActiveDocument( );
                                // Item.unpack stops at the entry's end tag. The next() below moves
                                // past it, and the inner loop finally stops on FolderDocuments'
                                // own end tag.
                                Item.unpack( Parser );
                                m_FolderDocuments.add( Item );
                            }
                            eventType = Parser.next();
                        }
                    } else {
                        // Elements other than FolderDocuments are not stored. They go to
                        // cleanupNode before the loop reads on.
                        XlSerializationSupport.cleanupNode( Parser );
                    }
                }
                eventType = Parser.next();
            }
        } catch ( Exception e ) {
            throw new XlException( e, XlMessagingExceptions.UnpackingFailed );
        }
    }

    /**
     * This is the live list, not a copy, and it is filled in document order.
     */
    public ArrayList<ActiveDocument> getFolderDocuments( ) {
        return m_FolderDocuments;
    }

    
    
    /**
     * All values are kept as the raw strings read from the reply. Conversion happens only in the
     * getters, so a bad value fails when read, not when parsed.
     */
    public class ActiveDocument implements Serializable {

        public void reset() {
            m_DocumentCode = null;
            m_DocumentLanguage = null;
            m_DocumentName = null;
            m_DocumentTypeCode = null;
            m_DocumentTypeDirection = null;
            m_DocumentVersionId = null;
            m_DocumentVersionNumber = null;
            m_DocumentVersionPublishTime = null;
            m_FolderDocumentId = null;
        }
        
        public void unpack( XmlPullParser Parser ) throws XlException {
            try {
                reset();
                // The loop has the same shape as the outer unpack. It runs until this entry's end
                // tag, and only start tags are acted on.
                int eventType = Parser.next(); 
                while ( ( eventType != XmlPullParser.END_DOCUMENT ) && ( eventType != XmlPullParser.END_TAG ) ) {
                    if ( eventType == XmlPullParser.START_TAG ) {
                        String Name = Parser.getName();
                        // If an element name appears twice, the later value overwrites the earlier
                        // one.
                        if ( Name.equals( "DocumentCode" ) ) {
                            m_DocumentCode = XlSerializationSupport.unpackAttribute( Parser );
                        } else if ( Name.equals( "DocumentLanguage" ) ) {
                            m_DocumentLanguage = XlSerializationSupport.unpackAttribute( Parser );
                        } else if ( Name.equals( "DocumentName" ) ) {
                            m_DocumentName = XlSerializationSupport.unpackAttribute( Parser );
                        } else if ( Name.equals( "DocumentTypeCode" ) ) {
                            m_DocumentTypeCode = XlSerializationSupport.unpackAttribute( Parser );
                        } else if ( Name.equals( "DocumentTypeDirection" ) ) {
                            m_DocumentTypeDirection = XlSerializationSupport.unpackAttribute( Parser );
                        } else if ( Name.equals( "DocumentVersionId" ) ) {
                            m_DocumentVersionId = XlSerializationSupport.unpackAttribute( Parser );
                        } else if ( Name.equals( "DocumentVersionNumber" ) ) {
                            m_DocumentVersionNumber = XlSerializationSupport.unpackAttribute( Parser );
                        } else if ( Name.equals( "DocumentVersionPublishTime" ) ) {
                            m_DocumentVersionPublishTime = XlSerializationSupport.unpackAttribute( Parser );
                        } else if ( Name.equals( "FolderDocumentId" ) ) {
                            m_FolderDocumentId = XlSerializationSupport.unpackAttribute( Parser );
                        } else {
                            // Elements not listed above leave every field unchanged.
                            XlSerializationSupport.cleanupNode( Parser );
                        }
                    }
                    eventType = Parser.next();
                }
            } catch ( Exception e ) {
                throw new XlException( e, XlMessagingExceptions.UnpackingFailed );
            }
        }

        public boolean isNullDocumentCode( ) {
            return ( m_DocumentCode == null );
        }

        public String getDocumentCode( ) throws XlException {
            if ( m_DocumentCode == null )
                throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentCode" );
        
            return m_DocumentCode;
        }

        public void setDocumentCode( String Value ) {
            m_DocumentCode = Value;
        }

        public void resetDocumentCode( ) {
            m_DocumentCode = null;
        }

        public boolean isNullDocumentLanguage( ) {
            return ( m_DocumentLanguage == null );
        }

        public DocumentLanguage getDocumentLanguage( ) throws XlException {
            if ( m_DocumentLanguage == null )
                throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentLanguage" );
        
            // The raw text is handed to DocumentLanguage.fromString. The setter stores getValue()
            // text, so values written here round-trip.
            return DocumentLanguage.fromString( m_DocumentLanguage );
        }

        public void setDocumentLanguage( DocumentLanguage Value ) {
            m_DocumentLanguage = Value.getValue().toString();
        }

        public void resetDocumentLanguage( ) {
            m_DocumentLanguage = null;
        }

        public boolean isNullDocumentName( ) {
            return ( m_DocumentName == null );
        }

        public String getDocumentName( ) throws XlException {
            if ( m_DocumentName == null )
                throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentName" );
        
            return m_DocumentName;
        }

        public void setDocumentName( String Value ) {
            m_DocumentName = Value;
        }

        public void resetDocumentName( ) {
            m_DocumentName = null;
        }

        public boolean isNullDocumentTypeCode( ) {
            return ( m_DocumentTypeCode == null );
        }

        public String getDocumentTypeCode( ) throws XlException {
            if ( m_DocumentTypeCode == null )
                throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentTypeCode" );
        
            return m_DocumentTypeCode;
        }

        public void setDocumentTypeCode( String Value ) {
            m_DocumentTypeCode = Value;
        }

        public void resetDocumentTypeCode( ) {
            m_DocumentTypeCode = null;
        }

        public boolean isNullDocumentTypeDirection( ) {
            return ( m_DocumentTypeDirection == null );
        }

        public DocumentTypeDirection getDocumentTypeDirection( ) throws XlException {
            if ( m_DocumentTypeDirection == null )
                throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentTypeDirection" );
        
            // The conversion works the same way as for DocumentLanguage, through
            // DocumentTypeDirection.fromString.
            return DocumentTypeDirection.fromString( m_DocumentTypeDirection );
        }

        public void setDocumentTypeDirection( DocumentTypeDirection Value ) {
            m_DocumentTypeDirection = Value.getValue().toString();
        }

        public void resetDocumentTypeDirection( ) {
            m_DocumentTypeDirection = null;
        }

        public boolean isNullDocumentVersionId( ) {
            return ( m_DocumentVersionId == null );
        }

        public String getDocumentVersionId( ) throws XlException {
            if ( m_DocumentVersionId == null )
                throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentVersionId" );
        
            return m_DocumentVersionId;
        }

        public void setDocumentVersionId( String Value ) {
            m_DocumentVersionId = Value;
        }

        public void resetDocumentVersionId( ) {
            m_DocumentVersionId = null;
        }

        public boolean isNullDocumentVersionNumber( ) {
            return ( m_DocumentVersionNumber == null );
        }

        public Long getDocumentVersionNumber( ) throws XlException {
            if ( m_DocumentVersionNumber == null )
                throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentVersionNumber" );
        
            // The text is parsed as a decimal, so "3" gives 3L. Non-numeric text throws
            // NumberFormatException unchecked, not an XlException.
            return new Long( m_DocumentVersionNumber );
        }

        public void setDocumentVersionNumber( Long Value ) {
            m_DocumentVersionNumber = Value.toString();
        }

        public void resetDocumentVersionNumber( ) {
            m_DocumentVersionNumber = null;
        }

        public boolean isNullDocumentVersionPublishTime( ) {
            return ( m_DocumentVersionPublishTime == null );
        }

        public Date getDocumentVersionPublishTime( ) throws XlException {
            if ( m_DocumentVersionPublishTime == null )
                throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentVersionPublishTime" );
            try {
                // The expected text has the form "yyyy/MM/dd 14:05:09:045", read in the default
                // time zone. A new formatter is made on each call, so none is shared between
                // threads.
                return new SimpleDateFormat( "yyyy/MM/dd' 'HH:mm:ss:SSS" ).parse( m_DocumentVersionPublishTime );
            } catch( Exception e ) {
                // A parse failure reports InvalidDateTimeValue together with the raw stored text,
                // which makes the bad value visible.
                throw new XlException ( XlGenericExceptions.InvalidDateTimeValue, m_DocumentVersionPublishTime );
            }
        }

        public void setDocumentVersionPublishTime( Date Value ) {
            // The setter formats with the same pattern the getter parses, so a Date set here reads
            // back through getDocumentVersionPublishTime.
            m_DocumentVersionPublishTime = new SimpleDateFormat( "yyyy/MM/dd' 'HH:mm:ss:SSS" ).format( Value );
        }

        /**
         * Formats to the second and appends the supplied milliseconds as ":%03d", e.g.
         * ".. 14:05:09:045", which is the pattern the getter reads.
         */
        public void setDocumentVersionPublishTime( Date Value, int MilliSeconds ) {
            // MilliSeconds is not range-checked. "%03d" pads 45 to "045", but 1500 stays "1500".
            m_DocumentVersionPublishTime = new SimpleDateFormat( "yyyy/MM/dd' 'HH:mm:ss" ).format( Value ) + String.format( ":%03d", MilliSeconds );
        }

        public void resetDocumentVersionPublishTime( ) {
            m_DocumentVersionPublishTime = null;
        }

        public boolean isNullFolderDocumentId( ) {
            return ( m_FolderDocumentId == null );
        }

        public String getFolderDocumentId( ) throws XlException {
            if ( m_FolderDocumentId == null )
                throw new XlException( XlGenericExceptions.ElementIsNull, "FolderDocumentId" );
        
            return m_FolderDocumentId;
        }

        public void setFolderDocumentId( String Value ) {
            m_FolderDocumentId = Value;
        }

        public void resetFolderDocumentId( ) {
            m_FolderDocumentId = null;
        }

        
        
        private String m_DocumentCode = null;
        private String m_DocumentLanguage = null;
        private String m_DocumentName = null;
        private String m_DocumentTypeCode = null;
        private String m_DocumentTypeDirection = null;
        private String m_DocumentVersionId = null;
        private String m_DocumentVersionNumber = null;
        private String m_DocumentVersionPublishTime = null;
        private String m_FolderDocumentId = null;
    }
    

    
    /**
     * The list starts empty and is filled only by unpack or by callers through
     * getFolderDocuments().
     */
    private ArrayList<ActiveDocument> m_FolderDocuments = new ArrayList<>();
}
