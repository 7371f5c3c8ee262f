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

/**
 * Reply holding the loaded documents, unpacked from xml.
 *
 */
public class DocumentControl_LoadDocumentsReply implements Serializable {

    /**
     * Filled only by unpack. Parsed Document entries are kept in document order, and duplicates
     * are kept as separate entries.
     */
    private ArrayList<Document> m_Documents; 

    /**
     * The parser must be positioned on the START_TAG of this reply's root element. When this
     * returns, the parser is left on that element's END_TAG.
     */
    public DocumentControl_LoadDocumentsReply(XmlPullParser xpp) throws XlException {

        // Initialize collections

        m_Documents = new ArrayList<Document>();

        // Any parse failure surfaces here as an XlException, so a half-built reply never reaches
        // the caller.
        unpack(xpp);
    }

    /**
     * Clears all values and collections.
     */
    public void reset() {
        
        // The list is cleared in place rather than replaced, so a list obtained earlier from
        // getDocuments() is emptied too.
        m_Documents.clear();
    }

    /**
     * Unpack message from XmlPullParser. Note that current event MUST be START_TAG.
     * 
     * @param xpp XmlPullParser to read from
     * 
     * @throws XlException when unpacking fails
     */
    public void unpack(XmlPullParser xpp) throws XlException {
    
        // All failures, including parser and I/O errors and exceptions from nested unpacks, are
        // rethrown as one UnpackingFailed XlException. Entries already added before the failure
        // stay in the list.
        try {

            // Reset first so that unpacking into a reused instance replaces earlier content
            // instead of adding to it.
            reset();

            // Step past our own START_TAG. From here on, the first END_TAG at this depth is the
            // end of our element.
            int eventType = xpp.next();
            
            // END_DOCUMENT is also checked, so truncated input ends the loop instead of spinning.
            // TEXT and other events are skipped by the final next().
            while (! (eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)) {

                // Only element starts matter here. Whitespace text between elements falls through
                // to the next() at the bottom.
                if (eventType == XmlPullParser.START_TAG) {

                    String name = xpp.getName();

                    // Tag names are compared exactly and case-sensitively, so "documents" would go
                    // to cleanupNode.
                    if (name.equals("Documents")) {
                        
                        // Step inside the list element. Every START_TAG met at this level is taken
                        // as one Document, whatever its own tag name.
                        eventType = xpp.next();

                        // Ends on the END_TAG of "Documents". An empty list element leaves the
                        // list with no entries.
                        while (! (eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)) {

                            if (eventType == XmlPullParser.START_TAG) {

                                Document documents = new Document();
                                // On return the child has consumed everything up to and including
                                // its own END_TAG as the current event. The next() below moves
                                // past it.
                                documents.unpack(xpp);

                                m_Documents.add(documents);
                            }
                            
                            // Advances past the finished child, or past whitespace between
                            // children.
                            eventType = xpp.next();
                        }
                    }
                    else {
                        // Hands the unknown element to cleanupNode so its children are not read as
                        // fields of this reply.
                        XlSerializationSupport.cleanupNode(xpp);
                    }
                }

                // Moves past the END_TAG that closed the list or the handled child, so the outer
                // loop only stops on our own END_TAG.
                eventType = xpp.next();
            }
        } catch (Exception ex) {

            // The cause is kept inside the XlException, so the parser's message survives for
            // diagnosis.
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
        }
    }

    public ArrayList<Document> getDocuments() {
        // Returns the internal list itself rather than a copy. Callers that modify it change this
        // reply, and a later unpack clears it under them.
        return m_Documents;
    }

    /**
     * One document: scalar fields kept as the raw text from the XML, plus a list of topics. Each
     * field is null until set, which the accessors call the IsNull state.
     */
    public class Document implements Serializable {

        private String m_DocumentCode;
        private String m_DocumentDisplayMode;
        private String m_DocumentLanguage;
        private String m_DocumentName;
        private String m_DocumentTypeCode;
        private String m_DocumentTypeCompletionMode;
        private String m_DocumentTypeDirection;
        private String m_DocumentTypeLabelBackgroundColor;
        private String m_DocumentTypeLabelCode;
        private String m_DocumentTypeMapMarkerCode;
        private String m_DocumentTypeTopicHeaderViewMode;
        private String m_DocumentTypeViewMode;
        private String m_DocumentVersionNumber;
        private String m_DocumentVersionPublishTime;
        private String m_FolderDocumentId;
        private String m_FolderDocumentObjectId;
        /**
         * The only collection in this type. reset() clears it in place, so it must already exist,
         * which the constructor guarantees.
         */
        private ArrayList<DocumentTopic> m_Topics;

        /**
         * Clears all values and collections.
         */
        public void reset() {

            m_DocumentCode = null;
            m_DocumentDisplayMode = null;
            m_DocumentLanguage = null;
            m_DocumentName = null;
            m_DocumentTypeCode = null;
            m_DocumentTypeCompletionMode = null;
            m_DocumentTypeDirection = null;
            m_DocumentTypeLabelBackgroundColor = null;
            m_DocumentTypeLabelCode = null;
            m_DocumentTypeMapMarkerCode = null;
            m_DocumentTypeTopicHeaderViewMode = null;
            m_DocumentTypeViewMode = null;
            m_DocumentVersionNumber = null;
            m_DocumentVersionPublishTime = null;
            m_FolderDocumentId = null;
            m_FolderDocumentObjectId = null;
            // Topics are cleared in place, so lists returned earlier by getTopics() are emptied as
            // well.
            m_Topics.clear();
        }

        /**
         * Creates the topics list first, because reset() and unpack() call methods on it and would
         * throw NullPointerException if it were missing.
         */
        public Document() {

            // Initialize collections

            m_Topics = new ArrayList<DocumentTopic>();
        }

        /**
         * Unpack message from XmlPullParser. Note that current event MUST be START_TAG.
         * 
         * @param xpp XmlPullParser to read from
         * 
         * @throws XlException when unpacking fails
         */
        public void unpack(XmlPullParser xpp) throws XlException {
        
            try {

                // Clears the scalars too, so a reused Document cannot keep a value that the new
                // XML leaves out.
                reset();

                int eventType = xpp.next();
            
                while (! (eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)) {

                    if (eventType == XmlPullParser.START_TAG) {

                        String name = xpp.getName();

                        if (name.equals("DocumentCode")) {
                            // Values are stored as text. Typed conversion only happens in the
                            // getters, so a malformed value is only reported when it is read, not
                            // while parsing.
                            m_DocumentCode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentDisplayMode")) {
                            m_DocumentDisplayMode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentLanguage")) {
                            m_DocumentLanguage = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentName")) {
                            m_DocumentName = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentTypeCode")) {
                            m_DocumentTypeCode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentTypeCompletionMode")) {
                            m_DocumentTypeCompletionMode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentTypeDirection")) {
                            m_DocumentTypeDirection = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentTypeLabelBackgroundColor")) {
                            m_DocumentTypeLabelBackgroundColor = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentTypeLabelCode")) {
                            m_DocumentTypeLabelCode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentTypeMapMarkerCode")) {
                            m_DocumentTypeMapMarkerCode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentTypeTopicHeaderViewMode")) {
                            m_DocumentTypeTopicHeaderViewMode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentTypeViewMode")) {
                            m_DocumentTypeViewMode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentVersionNumber")) {
                            m_DocumentVersionNumber = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentVersionPublishTime")) {
                            m_DocumentVersionPublishTime = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("FolderDocumentId")) {
                            m_FolderDocumentId = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("FolderDocumentObjectId")) {
                            m_FolderDocumentObjectId = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("Topics")) {
                            
                            // Step inside "Topics". Each START_TAG directly under it becomes one
                            // DocumentTopic, whatever its tag name.
                            eventType = xpp.next();

                            while (! (eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)) {

                                if (eventType == XmlPullParser.START_TAG) {

                                    DocumentTopic topics = new DocumentTopic();
                                    // DocumentTopic.unpack ends on its own END_TAG. The next()
                                    // that follows moves past it.
                                    topics.unpack(xpp);

                                    m_Topics.add(topics);
                                }
                                
                                eventType = xpp.next();
                            }
                        }
                        else {
                            XlSerializationSupport.cleanupNode(xpp);
                        }
                    }

                    // Also moves past the END_TAG left by a field child or by the Topics list.
                    eventType = xpp.next();
                }
            } catch (Exception ex) {

                // Wrapped here and again by the caller's catch, so the original cause may end up
                // nested more than one level deep.
                throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
            }
        }

        /**
         * DocumentCode element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentCode'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentCode() {
            
            return ( m_DocumentCode == null);          
        }

        /**
         * Get 'DocumentCode' as a String
         * 
         * @return DocumentCode in a string
         */
        
        public String getDocumentCode() throws XlException {

            // An absent element throws ElementIsNull, naming the element, instead of returning
            // null. Call isNullDocumentCode() first when the element is optional.
            if ( m_DocumentCode == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentCode");

            return m_DocumentCode;
        }

        /**
         * Set 'DocumentCode' from a String
         */
        
        public void setDocumentCode(String value) {
            
            // Passing null puts the field back in the IsNull state, the same as
            // resetDocumentCode().
            m_DocumentCode = value;
        }

        /**
         * Reset 'DocumentCode', this puts the element in IsNull state.
         */
        
        public void resetDocumentCode() {
            
            m_DocumentCode = null;
        }

        /**
         * DocumentDisplayMode element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentDisplayMode'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentDisplayMode() {
            
            return ( m_DocumentDisplayMode == null);          
        }

        /**
         * Get 'DocumentDisplayMode' as a DocumentDisplayMode
         * 
         * @return DocumentDisplayMode
         * 
         */
        
        public DocumentDisplayMode getDocumentDisplayMode() throws XlException {

            // The null check comes first, so fromString only ever receives text that was actually
            // present.
            if ( m_DocumentDisplayMode == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentDisplayMode");

            // The stored text is converted on every call. An unrecognised value is handled
            // entirely by fromString.
            return DocumentDisplayMode.fromString(m_DocumentDisplayMode);
        }

        /**
         * Set 'DocumentDisplayMode' from a DocumentDisplayMode
         */
        
        public void setDocumentDisplayMode(DocumentDisplayMode value) {
            
            // Stores the enum's value as text, in the form fromString reads back. A null argument
            // throws NullPointerException here.
            m_DocumentDisplayMode = value.getValue().toString();
        }

        /**
         * Reset 'DocumentDisplayMode', this puts the element in IsNull state.
         */
        
        public void resetDocumentDisplayMode() {
            
            m_DocumentDisplayMode = null;
        }

        /**
         * DocumentLanguage element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentLanguage'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentLanguage() {
            
            return ( m_DocumentLanguage == null);          
        }

        /**
         * Get 'DocumentLanguage' as a DocumentLanguage
         * 
         * @return DocumentLanguage
         * 
         */
        
        public DocumentLanguage getDocumentLanguage() throws XlException {

            if ( m_DocumentLanguage == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentLanguage");

            // Converted on every read, as with the other enum-typed fields.
            return DocumentLanguage.fromString(m_DocumentLanguage);
        }

        /**
         * Set 'DocumentLanguage' from a DocumentLanguage
         */
        
        public void setDocumentLanguage(DocumentLanguage value) {
            
            m_DocumentLanguage = value.getValue().toString();
        }

        /**
         * Reset 'DocumentLanguage', this puts the element in IsNull state.
         */
        
        public void resetDocumentLanguage() {
            
            m_DocumentLanguage = null;
        }

        /**
         * DocumentName element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentName'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentName() {
            
            return ( m_DocumentName == null);          
        }

        /**
         * Get 'DocumentName' as a String
         * 
         * @return DocumentName in a string
         */
        
        public String getDocumentName() throws XlException {

            if ( m_DocumentName == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentName");

            return m_DocumentName;
        }

        /**
         * Set 'DocumentName' from a String
         */
        
        public void setDocumentName(String value) {
            
            m_DocumentName = value;
        }

        /**
         * Reset 'DocumentName', this puts the element in IsNull state.
         */
        
        public void resetDocumentName() {
            
            m_DocumentName = null;
        }

        /**
         * DocumentTypeCode element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentTypeCode'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentTypeCode() {
            
            return ( m_DocumentTypeCode == null);          
        }

        /**
         * Get 'DocumentTypeCode' as a String
         * 
         * @return DocumentTypeCode in a string
         */
        
        public String getDocumentTypeCode() throws XlException {

            if ( m_DocumentTypeCode == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTypeCode");

            return m_DocumentTypeCode;
        }

        /**
         * Set 'DocumentTypeCode' from a String
         */
        
        public void setDocumentTypeCode(String value) {
            
            m_DocumentTypeCode = value;
        }

        /**
         * Reset 'DocumentTypeCode', this puts the element in IsNull state.
         */
        
        public void resetDocumentTypeCode() {
            
            m_DocumentTypeCode = null;
        }

        /**
         * DocumentTypeCompletionMode element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentTypeCompletionMode'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentTypeCompletionMode() {
            
            return ( m_DocumentTypeCompletionMode == null);          
        }

        /**
         * Get 'DocumentTypeCompletionMode' as a DocumentTypeCompletionMode
         * 
         * @return DocumentTypeCompletionMode
         * 
         */
        
        public DocumentTypeCompletionMode getDocumentTypeCompletionMode() throws XlException {

            if ( m_DocumentTypeCompletionMode == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTypeCompletionMode");

            return DocumentTypeCompletionMode.fromString(m_DocumentTypeCompletionMode);
        }

        /**
         * Set 'DocumentTypeCompletionMode' from a DocumentTypeCompletionMode
         */
        
        public void setDocumentTypeCompletionMode(DocumentTypeCompletionMode value) {
            
            m_DocumentTypeCompletionMode = value.getValue().toString();
        }

        /**
         * Reset 'DocumentTypeCompletionMode', this puts the element in IsNull state.
         */
        
        public void resetDocumentTypeCompletionMode() {
            
            m_DocumentTypeCompletionMode = null;
        }

        /**
         * DocumentTypeDirection element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentTypeDirection'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentTypeDirection() {
            
            return ( m_DocumentTypeDirection == null);          
        }

        /**
         * Get 'DocumentTypeDirection' as a DocumentTypeDirection
         * 
         * @return DocumentTypeDirection
         * 
         */
        
        public DocumentTypeDirection getDocumentTypeDirection() throws XlException {

            if ( m_DocumentTypeDirection == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTypeDirection");

            return DocumentTypeDirection.fromString(m_DocumentTypeDirection);
        }

        /**
         * Set 'DocumentTypeDirection' from a DocumentTypeDirection
         */
        
        public void setDocumentTypeDirection(DocumentTypeDirection value) {
            
            m_DocumentTypeDirection = value.getValue().toString();
        }

        /**
         * Reset 'DocumentTypeDirection', this puts the element in IsNull state.
         */
        
        public void resetDocumentTypeDirection() {
            
            m_DocumentTypeDirection = null;
        }

        /**
         * DocumentTypeLabelBackgroundColor element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentTypeLabelBackgroundColor'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentTypeLabelBackgroundColor() {
            
            return ( m_DocumentTypeLabelBackgroundColor == null);          
        }

        /**
         * Get 'DocumentTypeLabelBackgroundColor' as a Long
         * 
         * @return DocumentTypeLabelBackgroundColor in a Long
         */
        
        public Long getDocumentTypeLabelBackgroundColor() throws XlException {

            if ( m_DocumentTypeLabelBackgroundColor == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTypeLabelBackgroundColor");

            // The text must be a decimal long. new Long(String) throws NumberFormatException, an
            // unchecked exception, which is not turned into an XlException. A value of "255" gives
            // 255, while "FF" throws.
            return new Long(m_DocumentTypeLabelBackgroundColor);
        }

        /**
         * Set 'DocumentTypeLabelBackgroundColor' from a Long
         */
        
        public void setDocumentTypeLabelBackgroundColor(Long value) {
            
            // Written back as decimal text, so a value set here round-trips through the getter.
            m_DocumentTypeLabelBackgroundColor = value.toString();
        }

        /**
         * Reset 'DocumentTypeLabelBackgroundColor', this puts the element in IsNull state.
         */
        
        public void resetDocumentTypeLabelBackgroundColor() {
            
            m_DocumentTypeLabelBackgroundColor = null;
        }

        /**
         * DocumentTypeLabelCode element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentTypeLabelCode'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentTypeLabelCode() {
            
            return ( m_DocumentTypeLabelCode == null);          
        }

        /**
         * Get 'DocumentTypeLabelCode' as a String
         * 
         * @return DocumentTypeLabelCode in a string
         */
        
        public String getDocumentTypeLabelCode() throws XlException {

            if ( m_DocumentTypeLabelCode == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTypeLabelCode");

            return m_DocumentTypeLabelCode;
        }

        /**
         * Set 'DocumentTypeLabelCode' from a String
         */
        
        public void setDocumentTypeLabelCode(String value) {
            
            m_DocumentTypeLabelCode = value;
        }

        /**
         * Reset 'DocumentTypeLabelCode', this puts the element in IsNull state.
         */
        
        public void resetDocumentTypeLabelCode() {
            
            m_DocumentTypeLabelCode = null;
        }

        /**
         * DocumentTypeMapMarkerCode element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentTypeMapMarkerCode'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentTypeMapMarkerCode() {
            
            return ( m_DocumentTypeMapMarkerCode == null);          
        }

        /**
         * Get 'DocumentTypeMapMarkerCode' as a String
         * 
         * @return DocumentTypeMapMarkerCode in a string
         */
        
        public String getDocumentTypeMapMarkerCode() throws XlException {

            if ( m_DocumentTypeMapMarkerCode == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTypeMapMarkerCode");

            return m_DocumentTypeMapMarkerCode;
        }

        /**
         * Set 'DocumentTypeMapMarkerCode' from a String
         */
        
        public void setDocumentTypeMapMarkerCode(String value) {
            
            m_DocumentTypeMapMarkerCode = value;
        }

        /**
         * Reset 'DocumentTypeMapMarkerCode', this puts the element in IsNull state.
         */
        
        public void resetDocumentTypeMapMarkerCode() {
            
            m_DocumentTypeMapMarkerCode = null;
        }

        /**
         * DocumentTypeTopicHeaderViewMode element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentTypeTopicHeaderViewMode'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentTypeTopicHeaderViewMode() {
            
            return ( m_DocumentTypeTopicHeaderViewMode == null);          
        }

        /**
         * Get 'DocumentTypeTopicHeaderViewMode' as a DocumentTypeTopicHeaderViewMode
         * 
         * @return DocumentTypeTopicHeaderViewMode
         * 
         */
        
        public DocumentTypeTopicHeaderViewMode getDocumentTypeTopicHeaderViewMode() throws XlException {

            if ( m_DocumentTypeTopicHeaderViewMode == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTypeTopicHeaderViewMode");

            return DocumentTypeTopicHeaderViewMode.fromString(m_DocumentTypeTopicHeaderViewMode);
        }

        /**
         * Set 'DocumentTypeTopicHeaderViewMode' from a DocumentTypeTopicHeaderViewMode
         */
        
        public void setDocumentTypeTopicHeaderViewMode(DocumentTypeTopicHeaderViewMode value) {
            
            m_DocumentTypeTopicHeaderViewMode = value.getValue().toString();
        }

        /**
         * Reset 'DocumentTypeTopicHeaderViewMode', this puts the element in IsNull state.
         */
        
        public void resetDocumentTypeTopicHeaderViewMode() {
            
            m_DocumentTypeTopicHeaderViewMode = null;
        }

        /**
         * DocumentTypeViewMode element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentTypeViewMode'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentTypeViewMode() {
            
            return ( m_DocumentTypeViewMode == null);          
        }

        /**
         * Get 'DocumentTypeViewMode' as a DocumentTypeViewMode
         * 
         * @return DocumentTypeViewMode
         * 
         */
        
        public DocumentTypeViewMode getDocumentTypeViewMode() throws XlException {

            if ( m_DocumentTypeViewMode == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTypeViewMode");

            return DocumentTypeViewMode.fromString(m_DocumentTypeViewMode);
        }

        /**
         * Set 'DocumentTypeViewMode' from a DocumentTypeViewMode
         */
        
        public void setDocumentTypeViewMode(DocumentTypeViewMode value) {
            
            m_DocumentTypeViewMode = value.getValue().toString();
        }

        /**
         * Reset 'DocumentTypeViewMode', this puts the element in IsNull state.
         */
        
        public void resetDocumentTypeViewMode() {
            
            m_DocumentTypeViewMode = null;
        }

        /**
         * DocumentVersionNumber element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentVersionNumber'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentVersionNumber() {
            
            return ( m_DocumentVersionNumber == null);          
        }

        /**
         * Get 'DocumentVersionNumber' as a Long
         * 
         * @return DocumentVersionNumber in a Long
         */
        
        public Long getDocumentVersionNumber() throws XlException {

            if ( m_DocumentVersionNumber == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentVersionNumber");

            // Parsed as a decimal long, exactly like the colour fields. Non-numeric text throws
            // NumberFormatException, not XlException.
            return new Long(m_DocumentVersionNumber);
        }

        /**
         * Set 'DocumentVersionNumber' from a Long
         */
        
        public void setDocumentVersionNumber(Long value) {
            
            m_DocumentVersionNumber = value.toString();
        }

        /**
         * Reset 'DocumentVersionNumber', this puts the element in IsNull state.
         */
        
        public void resetDocumentVersionNumber() {
            
            m_DocumentVersionNumber = null;
        }

        /**
         * DocumentVersionPublishTime element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentVersionPublishTime'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentVersionPublishTime() {
            
            return ( m_DocumentVersionPublishTime == null);          
        }

        /**
         * Get 'DocumentVersionPublishTime' as a Date
         * 
         * @return DocumentVersionPublishTime in a Date
         */
        
        public Date getDocumentVersionPublishTime() throws XlException {

            // An absent value reports ElementIsNull. Only present but unparseable text reports
            // InvalidDateTimeValue.
            if ( m_DocumentVersionPublishTime == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentVersionPublishTime");

            try{
                // The pattern is year/month/day, a literal space, then
                // hour:minute:second:millisecond, each part separated by a colon. The formatter is
                // created per call because SimpleDateFormat keeps mutable state and is not
                // thread-safe. It uses the default time zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
                // The two-argument setter writes the same layout, so its milliseconds are read back.
                return dateFormat.parse(m_DocumentVersionPublishTime);
            }
            catch(Exception ex){

                // The exception carries the offending text instead of the parser's cause.
                throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_DocumentVersionPublishTime);
            }
        }

        /**
         * Set 'DocumentVersionPublishTime' from a Date
         */
        
        public void setDocumentVersionPublishTime(Date value) {
            
            // Uses the same pattern as the getter, so a value set here parses back to the same
            // millisecond. A null Date throws NullPointerException from format.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
            m_DocumentVersionPublishTime = dateFormat.format(value);
        }

        /**
         * Set 'DocumentVersionPublishTime' from a Date with extended precision
         */
        
        public void setDocumentVersionPublishTime(Date value, int msTicks) {
            
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
            m_DocumentVersionPublishTime = dateFormat.format(value) + String.format (":%03d", msTicks);
        }

        /**
         * Reset 'DocumentVersionPublishTime', this puts the element in IsNull state.
         */
        
        public void resetDocumentVersionPublishTime() {
            
            m_DocumentVersionPublishTime = null;
        }

        /**
         * FolderDocumentId element
         * 
         */

        /**
         * Check if IsNull state is set for 'FolderDocumentId'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullFolderDocumentId() {
            
            return ( m_FolderDocumentId == null);          
        }

        /**
         * Get 'FolderDocumentId' as a String
         * 
         * @return FolderDocumentId in a string
         */
        
        public String getFolderDocumentId() throws XlException {

            if ( m_FolderDocumentId == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");

            return m_FolderDocumentId;
        }

        /**
         * Set 'FolderDocumentId' from a String
         */
        
        public void setFolderDocumentId(String value) {
            
            m_FolderDocumentId = value;
        }

        /**
         * Reset 'FolderDocumentId', this puts the element in IsNull state.
         */
        
        public void resetFolderDocumentId() {
            
            m_FolderDocumentId = null;
        }

        /**
         * FolderDocumentObjectId element
         * 
         */

        /**
         * Check if IsNull state is set for 'FolderDocumentObjectId'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullFolderDocumentObjectId() {
            
            return ( m_FolderDocumentObjectId == null);          
        }

        /**
         * Get 'FolderDocumentObjectId' as a String
         * 
         * @return FolderDocumentObjectId in a string
         */
        
        public String getFolderDocumentObjectId() throws XlException {

            if ( m_FolderDocumentObjectId == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");

            return m_FolderDocumentObjectId;
        }

        /**
         * Set 'FolderDocumentObjectId' from a String
         */
        
        public void setFolderDocumentObjectId(String value) {
            
            m_FolderDocumentObjectId = value;
        }

        /**
         * Reset 'FolderDocumentObjectId', this puts the element in IsNull state.
         */
        
        public void resetFolderDocumentObjectId() {
            
            m_FolderDocumentObjectId = null;
        }

        public ArrayList<DocumentTopic> getTopics() {
            // Returns the live list, not a copy.
            return m_Topics;
        }
    }

    /**
     * One topic in a document: styling scalars kept as text, visibility expressions, elements and
     * links. All three lists are created in the constructor and cleared in place by reset().
     */
    public class DocumentTopic implements Serializable {

        private String m_DocumentTopicBackgroundColor;
        private String m_DocumentTopicBackgroundDisplayMode;
        private String m_DocumentTopicBackgroundImageId;
        private String m_DocumentTopicForegroundColor;
        private String m_DocumentTopicLinksDisplayMode;
        private String m_DocumentTopicMinimumHeight;
        private String m_DocumentTopicName;
        private String m_DocumentTopicTypeCode;
        private ArrayList<Expression> m_DocumentTopicVisibilityExpressions;
        private ArrayList<DocumentElement> m_Elements;
        private ArrayList<DocumentLink> m_Links;

        /**
         * Clears all values and collections.
         */
        public void reset() {

            m_DocumentTopicBackgroundColor = null;
            m_DocumentTopicBackgroundDisplayMode = null;
            m_DocumentTopicBackgroundImageId = null;
            m_DocumentTopicForegroundColor = null;
            m_DocumentTopicLinksDisplayMode = null;
            m_DocumentTopicMinimumHeight = null;
            m_DocumentTopicName = null;
            m_DocumentTopicTypeCode = null;
            m_DocumentTopicVisibilityExpressions.clear();
            m_Elements.clear();
            m_Links.clear();
        }

        /**
         * All three lists are created here because reset() clears them unconditionally.
         */
        public DocumentTopic() {

            // Initialize collections

            m_DocumentTopicVisibilityExpressions = new ArrayList<Expression>();
            m_Elements = new ArrayList<DocumentElement>();
            m_Links = new ArrayList<DocumentLink>();
        }

        /**
         * Unpack message from XmlPullParser. Note that current event MUST be START_TAG.
         * 
         * @param xpp XmlPullParser to read from
         * 
         * @throws XlException when unpacking fails
         */
        public void unpack(XmlPullParser xpp) throws XlException {
        
            try {

                reset();

                int eventType = xpp.next();
            
                while (! (eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)) {

                    if (eventType == XmlPullParser.START_TAG) {

                        String name = xpp.getName();

                        if (name.equals("DocumentTopicBackgroundColor")) {
                            m_DocumentTopicBackgroundColor = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentTopicBackgroundDisplayMode")) {
                            m_DocumentTopicBackgroundDisplayMode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentTopicBackgroundImageId")) {
                            m_DocumentTopicBackgroundImageId = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentTopicForegroundColor")) {
                            m_DocumentTopicForegroundColor = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentTopicLinksDisplayMode")) {
                            m_DocumentTopicLinksDisplayMode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentTopicMinimumHeight")) {
                            m_DocumentTopicMinimumHeight = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentTopicName")) {
                            m_DocumentTopicName = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentTopicTypeCode")) {
                            m_DocumentTopicTypeCode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentTopicVisibilityExpressions")) {
                            
                            // Step inside the visibility expressions list. Each child becomes one
                            // Expression, and each Expression may nest further Expressions.
                            eventType = xpp.next();

                            while (! (eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)) {

                                if (eventType == XmlPullParser.START_TAG) {

                                    Expression documentTopicVisibilityExpression = new Expression();
                                    documentTopicVisibilityExpression.unpack(xpp);

                                    m_DocumentTopicVisibilityExpressions.add(documentTopicVisibilityExpression);
                                }
                                
                                eventType = xpp.next();
                            }
                        }
                        else if (name.equals("Elements")) {
                            
                            // Step inside "Elements". Each child becomes one DocumentElement.
                            eventType = xpp.next();

                            while (! (eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)) {

                                if (eventType == XmlPullParser.START_TAG) {

                                    DocumentElement elements = new DocumentElement();
                                    elements.unpack(xpp);

                                    m_Elements.add(elements);
                                }
                                
                                eventType = xpp.next();
                            }
                        }
                        else if (name.equals("Links")) {
                            
                            // Step inside "Links". Each child becomes one DocumentLink.
                            eventType = xpp.next();

                            while (! (eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)) {

                                if (eventType == XmlPullParser.START_TAG) {

                                    DocumentLink links = new DocumentLink();
                                    links.unpack(xpp);

                                    m_Links.add(links);
                                }
                                
                                eventType = xpp.next();
                            }
                        }
                        else {
                            XlSerializationSupport.cleanupNode(xpp);
                        }
                    }

                    // Moves past the END_TAG left by the previous child or list, keeping the loop
                    // at this topic's depth.
                    eventType = xpp.next();
                }
            } catch (Exception ex) {

                throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
            }
        }

        /**
         * DocumentTopicBackgroundColor element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentTopicBackgroundColor'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentTopicBackgroundColor() {
            
            return ( m_DocumentTopicBackgroundColor == null);          
        }

        /**
         * Get 'DocumentTopicBackgroundColor' as a Long
         * 
         * @return DocumentTopicBackgroundColor in a Long
         */
        
        public Long getDocumentTopicBackgroundColor() throws XlException {

            if ( m_DocumentTopicBackgroundColor == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTopicBackgroundColor");

            // Decimal text only. NumberFormatException escapes as an unchecked exception.
            return new Long(m_DocumentTopicBackgroundColor);
        }

        /**
         * Set 'DocumentTopicBackgroundColor' from a Long
         */
        
        public void setDocumentTopicBackgroundColor(Long value) {
            
            m_DocumentTopicBackgroundColor = value.toString();
        }

        /**
         * Reset 'DocumentTopicBackgroundColor', this puts the element in IsNull state.
         */
        
        public void resetDocumentTopicBackgroundColor() {
            
            m_DocumentTopicBackgroundColor = null;
        }

        /**
         * DocumentTopicBackgroundDisplayMode element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentTopicBackgroundDisplayMode'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentTopicBackgroundDisplayMode() {
            
            return ( m_DocumentTopicBackgroundDisplayMode == null);          
        }

        /**
         * Get 'DocumentTopicBackgroundDisplayMode' as a DocumentTopicBackgroundDisplayMode
         * 
         * @return DocumentTopicBackgroundDisplayMode
         * 
         */
        
        public DocumentTopicBackgroundDisplayMode getDocumentTopicBackgroundDisplayMode() throws XlException {

            if ( m_DocumentTopicBackgroundDisplayMode == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTopicBackgroundDisplayMode");

            return DocumentTopicBackgroundDisplayMode.fromString(m_DocumentTopicBackgroundDisplayMode);
        }

        /**
         * Set 'DocumentTopicBackgroundDisplayMode' from a DocumentTopicBackgroundDisplayMode
         */
        
        public void setDocumentTopicBackgroundDisplayMode(DocumentTopicBackgroundDisplayMode value) {
            
            m_DocumentTopicBackgroundDisplayMode = value.getValue().toString();
        }

        /**
         * Reset 'DocumentTopicBackgroundDisplayMode', this puts the element in IsNull state.
         */
        
        public void resetDocumentTopicBackgroundDisplayMode() {
            
            m_DocumentTopicBackgroundDisplayMode = null;
        }

        /**
         * DocumentTopicBackgroundImageId element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentTopicBackgroundImageId'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentTopicBackgroundImageId() {
            
            return ( m_DocumentTopicBackgroundImageId == null);          
        }

        /**
         * Get 'DocumentTopicBackgroundImageId' as a String
         * 
         * @return DocumentTopicBackgroundImageId in a string
         */
        
        public String getDocumentTopicBackgroundImageId() throws XlException {

            if ( m_DocumentTopicBackgroundImageId == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTopicBackgroundImageId");

            return m_DocumentTopicBackgroundImageId;
        }

        /**
         * Set 'DocumentTopicBackgroundImageId' from a String
         */
        
        public void setDocumentTopicBackgroundImageId(String value) {
            
            m_DocumentTopicBackgroundImageId = value;
        }

        /**
         * Reset 'DocumentTopicBackgroundImageId', this puts the element in IsNull state.
         */
        
        public void resetDocumentTopicBackgroundImageId() {
            
            m_DocumentTopicBackgroundImageId = null;
        }

        /**
         * DocumentTopicForegroundColor element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentTopicForegroundColor'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentTopicForegroundColor() {
            
            return ( m_DocumentTopicForegroundColor == null);          
        }

        /**
         * Get 'DocumentTopicForegroundColor' as a Long
         * 
         * @return DocumentTopicForegroundColor in a Long
         */
        
        public Long getDocumentTopicForegroundColor() throws XlException {

            if ( m_DocumentTopicForegroundColor == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTopicForegroundColor");

            return new Long(m_DocumentTopicForegroundColor);
        }

        /**
         * Set 'DocumentTopicForegroundColor' from a Long
         */
        
        public void setDocumentTopicForegroundColor(Long value) {
            
            m_DocumentTopicForegroundColor = value.toString();
        }

        /**
         * Reset 'DocumentTopicForegroundColor', this puts the element in IsNull state.
         */
        
        public void resetDocumentTopicForegroundColor() {
            
            m_DocumentTopicForegroundColor = null;
        }

        /**
         * DocumentTopicLinksDisplayMode element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentTopicLinksDisplayMode'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentTopicLinksDisplayMode() {
            
            return ( m_DocumentTopicLinksDisplayMode == null);          
        }

        /**
         * Get 'DocumentTopicLinksDisplayMode' as a DocumentTopicLinksDisplayMode
         * 
         * @return DocumentTopicLinksDisplayMode
         * 
         */
        
        public DocumentTopicLinksDisplayMode getDocumentTopicLinksDisplayMode() throws XlException {

            if ( m_DocumentTopicLinksDisplayMode == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTopicLinksDisplayMode");

            return DocumentTopicLinksDisplayMode.fromString(m_DocumentTopicLinksDisplayMode);
        }

        /**
         * Set 'DocumentTopicLinksDisplayMode' from a DocumentTopicLinksDisplayMode
         */
        
        public void setDocumentTopicLinksDisplayMode(DocumentTopicLinksDisplayMode value) {
            
            m_DocumentTopicLinksDisplayMode = value.getValue().toString();
        }

        /**
         * Reset 'DocumentTopicLinksDisplayMode', this puts the element in IsNull state.
         */
        
        public void resetDocumentTopicLinksDisplayMode() {
            
            m_DocumentTopicLinksDisplayMode = null;
        }

        /**
         * DocumentTopicMinimumHeight element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentTopicMinimumHeight'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentTopicMinimumHeight() {
            
            return ( m_DocumentTopicMinimumHeight == null);          
        }

        /**
         * Get 'DocumentTopicMinimumHeight' as a Long
         * 
         * @return DocumentTopicMinimumHeight in a Long
         */
        
        public Long getDocumentTopicMinimumHeight() throws XlException {

            if ( m_DocumentTopicMinimumHeight == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTopicMinimumHeight");

            // Parsed as a decimal long on every call. Non-numeric text throws
            // NumberFormatException, not XlException.
            return new Long(m_DocumentTopicMinimumHeight);
        }

        /**
         * Set 'DocumentTopicMinimumHeight' from a Long
         */
        
        public void setDocumentTopicMinimumHeight(Long value) {
            
            m_DocumentTopicMinimumHeight = value.toString();
        }

        /**
         * Reset 'DocumentTopicMinimumHeight', this puts the element in IsNull state.
         */
        
        public void resetDocumentTopicMinimumHeight() {
            
            m_DocumentTopicMinimumHeight = null;
        }

        /**
         * DocumentTopicName element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentTopicName'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentTopicName() {
            
            return ( m_DocumentTopicName == null);          
        }

        /**
         * Get 'DocumentTopicName' as a String
         * 
         * @return DocumentTopicName in a string
         */
        
        public String getDocumentTopicName() throws XlException {

            if ( m_DocumentTopicName == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTopicName");

            return m_DocumentTopicName;
        }

        /**
         * Set 'DocumentTopicName' from a String
         */
        
        public void setDocumentTopicName(String value) {
            
            m_DocumentTopicName = value;
        }

        /**
         * Reset 'DocumentTopicName', this puts the element in IsNull state.
         */
        
        public void resetDocumentTopicName() {
            
            m_DocumentTopicName = null;
        }

        /**
         * DocumentTopicTypeCode element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentTopicTypeCode'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentTopicTypeCode() {
            
            return ( m_DocumentTopicTypeCode == null);          
        }

        /**
         * Get 'DocumentTopicTypeCode' as a String
         * 
         * @return DocumentTopicTypeCode in a string
         */
        
        public String getDocumentTopicTypeCode() throws XlException {

            if ( m_DocumentTopicTypeCode == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTopicTypeCode");

            return m_DocumentTopicTypeCode;
        }

        /**
         * Set 'DocumentTopicTypeCode' from a String
         */
        
        public void setDocumentTopicTypeCode(String value) {
            
            m_DocumentTopicTypeCode = value;
        }

        /**
         * Reset 'DocumentTopicTypeCode', this puts the element in IsNull state.
         */
        
        public void resetDocumentTopicTypeCode() {
            
            m_DocumentTopicTypeCode = null;
        }

        public ArrayList<Expression> getDocumentTopicVisibilityExpressions() {
            // All three list getters return the live internal lists, which unpack clears and
            // refills.
            return m_DocumentTopicVisibilityExpressions;
        }

        public ArrayList<DocumentElement> getElements() {
            return m_Elements;
        }

        public ArrayList<DocumentLink> getLinks() {
            return m_Links;
        }
    }

    /**
     * One element of a topic: location, styles and type kept as text, plus visibility expressions
     * and properties.
     */
    public class DocumentElement implements Serializable {

        private String m_DocumentElementLocation; 
        private String m_DocumentElementStyles; 
        private String m_DocumentElementType; 
        private ArrayList<Expression> m_DocumentElementVisibilityExpressions;
        private ArrayList<DocumentProperty> m_Properties;

        /**
         * Clears all values and collections.
         */
        public void reset() {

            m_DocumentElementLocation = null;
            m_DocumentElementStyles = null;
            m_DocumentElementType = null;
            m_DocumentElementVisibilityExpressions.clear();
            m_Properties.clear();
        }

        /**
         * Both lists are created here because reset() clears them unconditionally.
         */
        public DocumentElement() {

            // Initialize collections

            m_DocumentElementVisibilityExpressions = new ArrayList<Expression>();
            m_Properties = new ArrayList<DocumentProperty>();
        }

        /**
         * Unpack message from XmlPullParser. Note that current event MUST be START_TAG.
         * 
         * @param xpp XmlPullParser to read from
         * 
         * @throws XlException when unpacking fails
         */
        public void unpack(XmlPullParser xpp) throws XlException {
        
            try {

                reset();

                int eventType = xpp.next();
            
                while (! (eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)) {

                    if (eventType == XmlPullParser.START_TAG) {

                        String name = xpp.getName();

                        if (name.equals("DocumentElementLocation")) {
                            m_DocumentElementLocation = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentElementStyles")) {
                            m_DocumentElementStyles = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentElementType")) {
                            m_DocumentElementType = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentElementVisibilityExpressions")) {
                            
                            // Each child START_TAG under this list becomes one Expression, parsed
                            // recursively.
                            eventType = xpp.next();

                            while (! (eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)) {

                                if (eventType == XmlPullParser.START_TAG) {

                                    Expression documentElementVisibilityExpression = new Expression();
                                    documentElementVisibilityExpression.unpack(xpp);

                                    m_DocumentElementVisibilityExpressions.add(documentElementVisibilityExpression);
                                }
                                
                                eventType = xpp.next();
                            }
                        }
                        else if (name.equals("Properties")) {
                            
                            // Each child START_TAG under "Properties" becomes one
                            // DocumentProperty.
                            eventType = xpp.next();

                            while (! (eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)) {

                                if (eventType == XmlPullParser.START_TAG) {

                                    DocumentProperty properties = new DocumentProperty();
                                    properties.unpack(xpp);

                                    m_Properties.add(properties);
                                }
                                
                                eventType = xpp.next();
                            }
                        }
                        else {
                            XlSerializationSupport.cleanupNode(xpp);
                        }
                    }

                    eventType = xpp.next();
                }
            } catch (Exception ex) {

                throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
            }
        }

        /**
         * DocumentElementLocation element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentElementLocation'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentElementLocation() {
            
            return ( m_DocumentElementLocation == null);          
        }

        /**
         * Get 'DocumentElementLocation' as a DocumentElementLocation
         * 
         * @return DocumentElementLocation
         * 
         */
        
        public DocumentElementLocation getDocumentElementLocation() throws XlException {

            if ( m_DocumentElementLocation == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentElementLocation");

            return DocumentElementLocation.fromString(m_DocumentElementLocation);
        }

        /**
         * Set 'DocumentElementLocation' from a DocumentElementLocation
         */
        
        public void setDocumentElementLocation(DocumentElementLocation value) {
            
            m_DocumentElementLocation = value.getValue().toString();
        }

        /**
         * Reset 'DocumentElementLocation', this puts the element in IsNull state.
         */
        
        public void resetDocumentElementLocation() {
            
            m_DocumentElementLocation = null;
        }

        /**
         * DocumentElementStyles element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentElementStyles'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentElementStyles() {
            
            return ( m_DocumentElementStyles == null);          
        }

        /**
         * Get 'DocumentElementStyles' as a String
         * 
         * @return DocumentElementStyles in a string
         */
        
        public String getDocumentElementStyles() throws XlException {

            if ( m_DocumentElementStyles == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentElementStyles");

            return m_DocumentElementStyles;
        }

        /**
         * Set 'DocumentElementStyles' from a String
         */
        
        public void setDocumentElementStyles(String value) {
            
            m_DocumentElementStyles = value;
        }

        /**
         * Reset 'DocumentElementStyles', this puts the element in IsNull state.
         */
        
        public void resetDocumentElementStyles() {
            
            m_DocumentElementStyles = null;
        }

        /**
         * DocumentElementType element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentElementType'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentElementType() {
            
            return ( m_DocumentElementType == null);          
        }

        /**
         * Get 'DocumentElementType' as a DocumentElementType
         * 
         * @return DocumentElementType
         * 
         */
        
        public DocumentElementType getDocumentElementType() throws XlException {

            if ( m_DocumentElementType == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentElementType");

            return DocumentElementType.fromString(m_DocumentElementType);
        }

        /**
         * Set 'DocumentElementType' from a DocumentElementType
         */
        
        public void setDocumentElementType(DocumentElementType value) {
            
            m_DocumentElementType = value.getValue().toString();
        }

        /**
         * Reset 'DocumentElementType', this puts the element in IsNull state.
         */
        
        public void resetDocumentElementType() {
            
            m_DocumentElementType = null;
        }

        public ArrayList<Expression> getDocumentElementVisibilityExpressions() {
            return m_DocumentElementVisibilityExpressions;
        }

        public ArrayList<DocumentProperty> getProperties() {
            return m_Properties;
        }
    }

    /**
     * One property of a document element. It has only text fields and no collections, so reset()
     * only nulls the fields and the constructor has nothing to create.
     */
    public class DocumentProperty implements Serializable {

        private String m_DocumentPropertyCode; 
        private String m_DocumentPropertyCompletionMode; 
        private String m_DocumentPropertyDefaultValue; 
        private String m_DocumentPropertyDisplayMode; 
        private String m_DocumentPropertyDisplayStyle; 
        private String m_DocumentPropertyErrorText; 
        private String m_DocumentPropertyEventLevel; 
        private String m_DocumentPropertyHint; 
        private String m_DocumentPropertyInfoText; 
        private String m_DocumentPropertyLabelPosition; 
        private String m_DocumentPropertyName; 
        private String m_DocumentPropertyRefreshRuleCode; 
        private String m_DocumentPropertyRequirementType; 
        private String m_DocumentPropertyType; 
        private String m_DocumentPropertyValue; 

        /**
         * Clears all values.
         */
        public void reset() {

            m_DocumentPropertyCode = null;
            m_DocumentPropertyCompletionMode = null;
            m_DocumentPropertyDefaultValue = null;
            m_DocumentPropertyDisplayMode = null;
            m_DocumentPropertyDisplayStyle = null;
            m_DocumentPropertyErrorText = null;
            m_DocumentPropertyEventLevel = null;
            m_DocumentPropertyHint = null;
            m_DocumentPropertyInfoText = null;
            m_DocumentPropertyLabelPosition = null;
            m_DocumentPropertyName = null;
            m_DocumentPropertyRefreshRuleCode = null;
            m_DocumentPropertyRequirementType = null;
            m_DocumentPropertyType = null;
            m_DocumentPropertyValue = null;
        }

        public DocumentProperty() {

        }

        /**
         * Unpack message from XmlPullParser. Note that current event MUST be START_TAG.
         * 
         * @param xpp XmlPullParser to read from
         * 
         * @throws XlException when unpacking fails
         */
        public void unpack(XmlPullParser xpp) throws XlException {
        
            try {

                reset();

                int eventType = xpp.next();
            
                while (! (eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)) {

                    if (eventType == XmlPullParser.START_TAG) {

                        String name = xpp.getName();

                        if (name.equals("DocumentPropertyCode")) {
                            m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentPropertyCompletionMode")) {
                            m_DocumentPropertyCompletionMode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentPropertyDefaultValue")) {
                            m_DocumentPropertyDefaultValue = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentPropertyDisplayMode")) {
                            m_DocumentPropertyDisplayMode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentPropertyDisplayStyle")) {
                            m_DocumentPropertyDisplayStyle = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentPropertyErrorText")) {
                            m_DocumentPropertyErrorText = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentPropertyEventLevel")) {
                            m_DocumentPropertyEventLevel = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentPropertyHint")) {
                            m_DocumentPropertyHint = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentPropertyInfoText")) {
                            m_DocumentPropertyInfoText = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentPropertyLabelPosition")) {
                            m_DocumentPropertyLabelPosition = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentPropertyName")) {
                            m_DocumentPropertyName = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentPropertyRefreshRuleCode")) {
                            m_DocumentPropertyRefreshRuleCode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentPropertyRequirementType")) {
                            m_DocumentPropertyRequirementType = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentPropertyType")) {
                            m_DocumentPropertyType = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentPropertyValue")) {
                            m_DocumentPropertyValue = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else {
                            XlSerializationSupport.cleanupNode(xpp);
                        }
                    }

                    eventType = xpp.next();
                }
            } catch (Exception ex) {

                throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
            }
        }

        /**
         * DocumentPropertyCode element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentPropertyCode'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentPropertyCode() {
            
            return ( m_DocumentPropertyCode == null);          
        }

        /**
         * Get 'DocumentPropertyCode' as a String
         * 
         * @return DocumentPropertyCode in a string
         */
        
        public String getDocumentPropertyCode() throws XlException {

            if ( m_DocumentPropertyCode == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");

            return m_DocumentPropertyCode;
        }

        /**
         * Set 'DocumentPropertyCode' from a String
         */
        
        public void setDocumentPropertyCode(String value) {
            
            m_DocumentPropertyCode = value;
        }

        /**
         * Reset 'DocumentPropertyCode', this puts the element in IsNull state.
         */
        
        public void resetDocumentPropertyCode() {
            
            m_DocumentPropertyCode = null;
        }

        /**
         * DocumentPropertyCompletionMode element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentPropertyCompletionMode'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentPropertyCompletionMode() {
            
            return ( m_DocumentPropertyCompletionMode == null);          
        }

        /**
         * Get 'DocumentPropertyCompletionMode' as a DocumentPropertyCompletionMode
         * 
         * @return DocumentPropertyCompletionMode
         * 
         */
        
        public DocumentPropertyCompletionMode getDocumentPropertyCompletionMode() throws XlException {

            if ( m_DocumentPropertyCompletionMode == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCompletionMode");

            return DocumentPropertyCompletionMode.fromString(m_DocumentPropertyCompletionMode);
        }

        /**
         * Set 'DocumentPropertyCompletionMode' from a DocumentPropertyCompletionMode
         */
        
        public void setDocumentPropertyCompletionMode(DocumentPropertyCompletionMode value) {
            
            m_DocumentPropertyCompletionMode = value.getValue().toString();
        }

        /**
         * Reset 'DocumentPropertyCompletionMode', this puts the element in IsNull state.
         */
        
        public void resetDocumentPropertyCompletionMode() {
            
            m_DocumentPropertyCompletionMode = null;
        }

        /**
         * DocumentPropertyDefaultValue element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentPropertyDefaultValue'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentPropertyDefaultValue() {
            
            return ( m_DocumentPropertyDefaultValue == null);          
        }

        /**
         * Get 'DocumentPropertyDefaultValue' as a String
         * 
         * @return DocumentPropertyDefaultValue in a string
         */
        
        public String getDocumentPropertyDefaultValue() throws XlException {

            if ( m_DocumentPropertyDefaultValue == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyDefaultValue");

            return m_DocumentPropertyDefaultValue;
        }

        /**
         * Set 'DocumentPropertyDefaultValue' from a String
         */
        
        public void setDocumentPropertyDefaultValue(String value) {
            
            m_DocumentPropertyDefaultValue = value;
        }

        /**
         * Reset 'DocumentPropertyDefaultValue', this puts the element in IsNull state.
         */
        
        public void resetDocumentPropertyDefaultValue() {
            
            m_DocumentPropertyDefaultValue = null;
        }

        /**
         * DocumentPropertyDisplayMode element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentPropertyDisplayMode'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentPropertyDisplayMode() {
            
            return ( m_DocumentPropertyDisplayMode == null);          
        }

        /**
         * Get 'DocumentPropertyDisplayMode' as a DocumentPropertyDisplayMode
         * 
         * @return DocumentPropertyDisplayMode
         * 
         */
        
        public DocumentPropertyDisplayMode getDocumentPropertyDisplayMode() throws XlException {

            if ( m_DocumentPropertyDisplayMode == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyDisplayMode");

            return DocumentPropertyDisplayMode.fromString(m_DocumentPropertyDisplayMode);
        }

        /**
         * Set 'DocumentPropertyDisplayMode' from a DocumentPropertyDisplayMode
         */
        
        public void setDocumentPropertyDisplayMode(DocumentPropertyDisplayMode value) {
            
            m_DocumentPropertyDisplayMode = value.getValue().toString();
        }

        /**
         * Reset 'DocumentPropertyDisplayMode', this puts the element in IsNull state.
         */
        
        public void resetDocumentPropertyDisplayMode() {
            
            m_DocumentPropertyDisplayMode = null;
        }

        /**
         * DocumentPropertyDisplayStyle element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentPropertyDisplayStyle'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentPropertyDisplayStyle() {
            
            return ( m_DocumentPropertyDisplayStyle == null);          
        }

        /**
         * Get 'DocumentPropertyDisplayStyle' as a DocumentPropertyDisplayStyle
         * 
         * @return DocumentPropertyDisplayStyle
         * 
         */
        
        public DocumentPropertyDisplayStyle getDocumentPropertyDisplayStyle() throws XlException {

            if ( m_DocumentPropertyDisplayStyle == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyDisplayStyle");

            return DocumentPropertyDisplayStyle.fromString(m_DocumentPropertyDisplayStyle);
        }

        /**
         * Set 'DocumentPropertyDisplayStyle' from a DocumentPropertyDisplayStyle
         */
        
        public void setDocumentPropertyDisplayStyle(DocumentPropertyDisplayStyle value) {
            
            m_DocumentPropertyDisplayStyle = value.getValue().toString();
        }

        /**
         * Reset 'DocumentPropertyDisplayStyle', this puts the element in IsNull state.
         */
        
        public void resetDocumentPropertyDisplayStyle() {
            
            m_DocumentPropertyDisplayStyle = null;
        }

        /**
         * DocumentPropertyErrorText element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentPropertyErrorText'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentPropertyErrorText() {
            
            return ( m_DocumentPropertyErrorText == null);          
        }

        /**
         * Get 'DocumentPropertyErrorText' as a String
         * 
         * @return DocumentPropertyErrorText in a string
         */
        
        public String getDocumentPropertyErrorText() throws XlException {

            if ( m_DocumentPropertyErrorText == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyErrorText");

            return m_DocumentPropertyErrorText;
        }

        /**
         * Set 'DocumentPropertyErrorText' from a String
         */
        
        public void setDocumentPropertyErrorText(String value) {
            
            m_DocumentPropertyErrorText = value;
        }

        /**
         * Reset 'DocumentPropertyErrorText', this puts the element in IsNull state.
         */
        
        public void resetDocumentPropertyErrorText() {
            
            m_DocumentPropertyErrorText = null;
        }

        /**
         * DocumentPropertyEventLevel element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentPropertyEventLevel'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentPropertyEventLevel() {
            
            return ( m_DocumentPropertyEventLevel == null);          
        }

        /**
         * Get 'DocumentPropertyEventLevel' as a DocumentPropertyEventLevel
         * 
         * @return DocumentPropertyEventLevel
         * 
         */
        
        public DocumentPropertyEventLevel getDocumentPropertyEventLevel() throws XlException {

            if ( m_DocumentPropertyEventLevel == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyEventLevel");

            return DocumentPropertyEventLevel.fromString(m_DocumentPropertyEventLevel);
        }

        /**
         * Set 'DocumentPropertyEventLevel' from a DocumentPropertyEventLevel
         */
        
        public void setDocumentPropertyEventLevel(DocumentPropertyEventLevel value) {
            
            m_DocumentPropertyEventLevel = value.getValue().toString();
        }

        /**
         * Reset 'DocumentPropertyEventLevel', this puts the element in IsNull state.
         */
        
        public void resetDocumentPropertyEventLevel() {
            
            m_DocumentPropertyEventLevel = null;
        }

        /**
         * DocumentPropertyHint element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentPropertyHint'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentPropertyHint() {
            
            return ( m_DocumentPropertyHint == null);          
        }

        /**
         * Get 'DocumentPropertyHint' as a String
         * 
         * @return DocumentPropertyHint in a string
         */
        
        public String getDocumentPropertyHint() throws XlException {

            if ( m_DocumentPropertyHint == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyHint");

            return m_DocumentPropertyHint;
        }

        /**
         * Set 'DocumentPropertyHint' from a String
         */
        
        public void setDocumentPropertyHint(String value) {
            
            m_DocumentPropertyHint = value;
        }

        /**
         * Reset 'DocumentPropertyHint', this puts the element in IsNull state.
         */
        
        public void resetDocumentPropertyHint() {
            
            m_DocumentPropertyHint = null;
        }

        /**
         * DocumentPropertyInfoText element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentPropertyInfoText'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentPropertyInfoText() {
            
            return ( m_DocumentPropertyInfoText == null);          
        }

        /**
         * Get 'DocumentPropertyInfoText' as a String
         * 
         * @return DocumentPropertyInfoText in a string
         */
        
        public String getDocumentPropertyInfoText() throws XlException {

            if ( m_DocumentPropertyInfoText == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyInfoText");

            return m_DocumentPropertyInfoText;
        }

        /**
         * Set 'DocumentPropertyInfoText' from a String
         */
        
        public void setDocumentPropertyInfoText(String value) {
            
            m_DocumentPropertyInfoText = value;
        }

        /**
         * Reset 'DocumentPropertyInfoText', this puts the element in IsNull state.
         */
        
        public void resetDocumentPropertyInfoText() {
            
            m_DocumentPropertyInfoText = null;
        }

        /**
         * DocumentPropertyLabelPosition element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentPropertyLabelPosition'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentPropertyLabelPosition() {
            
            return ( m_DocumentPropertyLabelPosition == null);          
        }

        /**
         * Get 'DocumentPropertyLabelPosition' as a DocumentPropertyLabelPosition
         * 
         * @return DocumentPropertyLabelPosition
         * 
         */
        
        public DocumentPropertyLabelPosition getDocumentPropertyLabelPosition() throws XlException {

            if ( m_DocumentPropertyLabelPosition == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyLabelPosition");

            return DocumentPropertyLabelPosition.fromString(m_DocumentPropertyLabelPosition);
        }

        /**
         * Set 'DocumentPropertyLabelPosition' from a DocumentPropertyLabelPosition
         */
        
        public void setDocumentPropertyLabelPosition(DocumentPropertyLabelPosition value) {
            
            m_DocumentPropertyLabelPosition = value.getValue().toString();
        }

        /**
         * Reset 'DocumentPropertyLabelPosition', this puts the element in IsNull state.
         */
        
        public void resetDocumentPropertyLabelPosition() {
            
            m_DocumentPropertyLabelPosition = null;
        }

        /**
         * DocumentPropertyName element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentPropertyName'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentPropertyName() {
            
            return ( m_DocumentPropertyName == null);          
        }

        /**
         * Get 'DocumentPropertyName' as a String
         * 
         * @return DocumentPropertyName in a string
         */
        
        public String getDocumentPropertyName() throws XlException {

            if ( m_DocumentPropertyName == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyName");

            return m_DocumentPropertyName;
        }

        /**
         * Set 'DocumentPropertyName' from a String
         */
        
        public void setDocumentPropertyName(String value) {
            
            m_DocumentPropertyName = value;
        }

        /**
         * Reset 'DocumentPropertyName', this puts the element in IsNull state.
         */
        
        public void resetDocumentPropertyName() {
            
            m_DocumentPropertyName = null;
        }

        /**
         * DocumentPropertyRefreshRuleCode element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentPropertyRefreshRuleCode'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentPropertyRefreshRuleCode() {
            
            return ( m_DocumentPropertyRefreshRuleCode == null);          
        }

        /**
         * Get 'DocumentPropertyRefreshRuleCode' as a String
         * 
         * @return DocumentPropertyRefreshRuleCode in a string
         */
        
        public String getDocumentPropertyRefreshRuleCode() throws XlException {

            if ( m_DocumentPropertyRefreshRuleCode == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyRefreshRuleCode");

            return m_DocumentPropertyRefreshRuleCode;
        }

        /**
         * Set 'DocumentPropertyRefreshRuleCode' from a String
         */
        
        public void setDocumentPropertyRefreshRuleCode(String value) {
            
            m_DocumentPropertyRefreshRuleCode = value;
        }

        /**
         * Reset 'DocumentPropertyRefreshRuleCode', this puts the element in IsNull state.
         */
        
        public void resetDocumentPropertyRefreshRuleCode() {
            
            m_DocumentPropertyRefreshRuleCode = null;
        }

        /**
         * DocumentPropertyRequirementType element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentPropertyRequirementType'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentPropertyRequirementType() {
            
            return ( m_DocumentPropertyRequirementType == null);          
        }

        /**
         * Get 'DocumentPropertyRequirementType' as a DocumentPropertyRequirementType
         * 
         * @return DocumentPropertyRequirementType
         * 
         */
        
        public DocumentPropertyRequirementType getDocumentPropertyRequirementType() throws XlException {

            if ( m_DocumentPropertyRequirementType == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyRequirementType");

            return DocumentPropertyRequirementType.fromString(m_DocumentPropertyRequirementType);
        }

        /**
         * Set 'DocumentPropertyRequirementType' from a DocumentPropertyRequirementType
         */
        
        public void setDocumentPropertyRequirementType(DocumentPropertyRequirementType value) {
            
            m_DocumentPropertyRequirementType = value.getValue().toString();
        }

        /**
         * Reset 'DocumentPropertyRequirementType', this puts the element in IsNull state.
         */
        
        public void resetDocumentPropertyRequirementType() {
            
            m_DocumentPropertyRequirementType = null;
        }

        /**
         * DocumentPropertyType element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentPropertyType'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentPropertyType() {
            
            return ( m_DocumentPropertyType == null);          
        }

        /**
         * Get 'DocumentPropertyType' as a DocumentPropertyType
         * 
         * @return DocumentPropertyType
         * 
         */
        
        public DocumentPropertyType getDocumentPropertyType() throws XlException {

            if ( m_DocumentPropertyType == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyType");

            return DocumentPropertyType.fromString(m_DocumentPropertyType);
        }

        /**
         * Set 'DocumentPropertyType' from a DocumentPropertyType
         */
        
        public void setDocumentPropertyType(DocumentPropertyType value) {
            
            m_DocumentPropertyType = value.getValue().toString();
        }

        /**
         * Reset 'DocumentPropertyType', this puts the element in IsNull state.
         */
        
        public void resetDocumentPropertyType() {
            
            m_DocumentPropertyType = null;
        }

        /**
         * DocumentPropertyValue element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentPropertyValue'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentPropertyValue() {
            
            return ( m_DocumentPropertyValue == null);          
        }

        /**
         * Get 'DocumentPropertyValue' as a String
         * 
         * @return DocumentPropertyValue in a string
         */
        
        public String getDocumentPropertyValue() throws XlException {

            if ( m_DocumentPropertyValue == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");

            return m_DocumentPropertyValue;
        }

        /**
         * Set 'DocumentPropertyValue' from a String
         */
        
        public void setDocumentPropertyValue(String value) {
            
            m_DocumentPropertyValue = value;
        }

        /**
         * Reset 'DocumentPropertyValue', this puts the element in IsNull state.
         */
        
        public void resetDocumentPropertyValue() {
            
            m_DocumentPropertyValue = null;
        }

    }

    /**
     * A possibly nested expression: operator, property code, property value and type, plus child
     * Expressions in "Expressions". The structure is recursive, so the nesting depth of the input
     * sets the recursion depth of unpack.
     */
    public class Expression implements Serializable {

        private String m_ExpressionOperator; 
        private String m_ExpressionPropertyCode; 
        private String m_ExpressionPropertyValue; 
        private String m_ExpressionType; 
        private ArrayList<Expression> m_Expressions;

        /**
         * Clears all values and collections.
         */
        public void reset() {

            m_ExpressionOperator = null;
            m_ExpressionPropertyCode = null;
            m_ExpressionPropertyValue = null;
            m_ExpressionType = null;
            m_Expressions.clear();
        }

        /**
         * The child list is created here because reset() clears it unconditionally.
         */
        public Expression() {

            // Initialize collections

            m_Expressions = new ArrayList<Expression>();
        }

        /**
         * Unpack message from XmlPullParser. Note that current event MUST be START_TAG.
         * 
         * @param xpp XmlPullParser to read from
         * 
         * @throws XlException when unpacking fails
         */
        public void unpack(XmlPullParser xpp) throws XlException {
        
            try {

                reset();

                int eventType = xpp.next();
            
                while (! (eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)) {

                    if (eventType == XmlPullParser.START_TAG) {

                        String name = xpp.getName();

                        if (name.equals("ExpressionOperator")) {
                            m_ExpressionOperator = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("ExpressionPropertyCode")) {
                            m_ExpressionPropertyCode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("ExpressionPropertyValue")) {
                            m_ExpressionPropertyValue = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("ExpressionType")) {
                            m_ExpressionType = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("Expressions")) {
                            
                            eventType = xpp.next();

                            while (! (eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)) {

                                if (eventType == XmlPullParser.START_TAG) {

                                    // A new instance for each child, so siblings never share
                                    // state.
                                    Expression expressions = new Expression();
                                    expressions.unpack(xpp);

                                    m_Expressions.add(expressions);
                                }
                                
                                eventType = xpp.next();
                            }
                        }
                        else {
                            XlSerializationSupport.cleanupNode(xpp);
                        }
                    }

                    eventType = xpp.next();
                }
            } catch (Exception ex) {

                throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
            }
        }

        /**
         * ExpressionOperator element
         * 
         */

        /**
         * Check if IsNull state is set for 'ExpressionOperator'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullExpressionOperator() {
            
            return ( m_ExpressionOperator == null);          
        }

        /**
         * Get 'ExpressionOperator' as a ExpressionOperator
         * 
         * @return ExpressionOperator
         * 
         */
        
        public ExpressionOperator getExpressionOperator() throws XlException {

            if ( m_ExpressionOperator == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "ExpressionOperator");

            return ExpressionOperator.fromString(m_ExpressionOperator);
        }

        /**
         * Set 'ExpressionOperator' from a ExpressionOperator
         */
        
        public void setExpressionOperator(ExpressionOperator value) {
            
            m_ExpressionOperator = value.getValue().toString();
        }

        /**
         * Reset 'ExpressionOperator', this puts the element in IsNull state.
         */
        
        public void resetExpressionOperator() {
            
            m_ExpressionOperator = null;
        }

        /**
         * ExpressionPropertyCode element
         * 
         */

        /**
         * Check if IsNull state is set for 'ExpressionPropertyCode'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullExpressionPropertyCode() {
            
            return ( m_ExpressionPropertyCode == null);          
        }

        /**
         * Get 'ExpressionPropertyCode' as a String
         * 
         * @return ExpressionPropertyCode in a string
         */
        
        public String getExpressionPropertyCode() throws XlException {

            if ( m_ExpressionPropertyCode == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "ExpressionPropertyCode");

            return m_ExpressionPropertyCode;
        }

        /**
         * Set 'ExpressionPropertyCode' from a String
         */
        
        public void setExpressionPropertyCode(String value) {
            
            m_ExpressionPropertyCode = value;
        }

        /**
         * Reset 'ExpressionPropertyCode', this puts the element in IsNull state.
         */
        
        public void resetExpressionPropertyCode() {
            
            m_ExpressionPropertyCode = null;
        }

        /**
         * ExpressionPropertyValue element
         * 
         */

        /**
         * Check if IsNull state is set for 'ExpressionPropertyValue'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullExpressionPropertyValue() {
            
            return ( m_ExpressionPropertyValue == null);          
        }

        /**
         * Get 'ExpressionPropertyValue' as a String
         * 
         * @return ExpressionPropertyValue in a string
         */
        
        public String getExpressionPropertyValue() throws XlException {

            if ( m_ExpressionPropertyValue == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "ExpressionPropertyValue");

            return m_ExpressionPropertyValue;
        }

        /**
         * Set 'ExpressionPropertyValue' from a String
         */
        
        public void setExpressionPropertyValue(String value) {
            
            m_ExpressionPropertyValue = value;
        }

        /**
         * Reset 'ExpressionPropertyValue', this puts the element in IsNull state.
         */
        
        public void resetExpressionPropertyValue() {
            
            m_ExpressionPropertyValue = null;
        }

        /**
         * ExpressionType element
         * 
         */

        /**
         * Check if IsNull state is set for 'ExpressionType'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullExpressionType() {
            
            return ( m_ExpressionType == null);          
        }

        /**
         * Get 'ExpressionType' as a ExpressionType
         * 
         * @return ExpressionType
         * 
         */
        
        public ExpressionType getExpressionType() throws XlException {

            if ( m_ExpressionType == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "ExpressionType");

            return ExpressionType.fromString(m_ExpressionType);
        }

        /**
         * Set 'ExpressionType' from a ExpressionType
         */
        
        public void setExpressionType(ExpressionType value) {
            
            m_ExpressionType = value.getValue().toString();
        }

        /**
         * Reset 'ExpressionType', this puts the element in IsNull state.
         */
        
        public void resetExpressionType() {
            
            m_ExpressionType = null;
        }

        public ArrayList<Expression> getExpressions() {
            // Returns the live list of child expressions, in document order.
            return m_Expressions;
        }
    }

    /**
     * A link from a topic to another document. The field names overlap with Document's, but the
     * values are separate copies read from the link's own XML.
     */
    public class DocumentLink implements Serializable {

        private String m_DocumentCode;
        private String m_DocumentLinkName;
        private String m_DocumentTypeCode;
        private String m_DocumentTypeDirection;
        private String m_FolderDocumentId;
        private String m_FolderId;

        /**
         * Clears all values.
         */
        public void reset() {

            m_DocumentCode = null;
            m_DocumentLinkName = null;
            m_DocumentTypeCode = null;
            m_DocumentTypeDirection = null;
            m_FolderDocumentId = null;
            m_FolderId = null;
        }

        public DocumentLink() {

        }

        /**
         * Unpack message from XmlPullParser. Note that current event MUST be START_TAG.
         * 
         * @param xpp XmlPullParser to read from
         * 
         * @throws XlException when unpacking fails
         */
        public void unpack(XmlPullParser xpp) throws XlException {
        
            try {

                reset();

                int eventType = xpp.next();
            
                while (! (eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)) {

                    if (eventType == XmlPullParser.START_TAG) {

                        String name = xpp.getName();

                        if (name.equals("DocumentCode")) {
                            m_DocumentCode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentLinkName")) {
                            m_DocumentLinkName = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentTypeCode")) {
                            m_DocumentTypeCode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("DocumentTypeDirection")) {
                            m_DocumentTypeDirection = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("FolderDocumentId")) {
                            m_FolderDocumentId = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (name.equals("FolderId")) {
                            m_FolderId = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else {
                            XlSerializationSupport.cleanupNode(xpp);
                        }
                    }

                    eventType = xpp.next();
                }
            } catch (Exception ex) {

                throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
            }
        }

        /**
         * DocumentCode element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentCode'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentCode() {
            
            return ( m_DocumentCode == null);          
        }

        /**
         * Get 'DocumentCode' as a String
         * 
         * @return DocumentCode in a string
         */
        
        public String getDocumentCode() throws XlException {

            if ( m_DocumentCode == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentCode");

            return m_DocumentCode;
        }

        /**
         * Set 'DocumentCode' from a String
         */
        
        public void setDocumentCode(String value) {
            
            m_DocumentCode = value;
        }

        /**
         * Reset 'DocumentCode', this puts the element in IsNull state.
         */
        
        public void resetDocumentCode() {
            
            m_DocumentCode = null;
        }

        /**
         * DocumentLinkName element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentLinkName'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentLinkName() {
            
            return ( m_DocumentLinkName == null);          
        }

        /**
         * Get 'DocumentLinkName' as a String
         * 
         * @return DocumentLinkName in a string
         */
        
        public String getDocumentLinkName() throws XlException {

            if ( m_DocumentLinkName == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentLinkName");

            return m_DocumentLinkName;
        }

        /**
         * Set 'DocumentLinkName' from a String
         */
        
        public void setDocumentLinkName(String value) {
            
            m_DocumentLinkName = value;
        }

        /**
         * Reset 'DocumentLinkName', this puts the element in IsNull state.
         */
        
        public void resetDocumentLinkName() {
            
            m_DocumentLinkName = null;
        }

        /**
         * DocumentTypeCode element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentTypeCode'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentTypeCode() {
            
            return ( m_DocumentTypeCode == null);          
        }

        /**
         * Get 'DocumentTypeCode' as a String
         * 
         * @return DocumentTypeCode in a string
         */
        
        public String getDocumentTypeCode() throws XlException {

            if ( m_DocumentTypeCode == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTypeCode");

            return m_DocumentTypeCode;
        }

        /**
         * Set 'DocumentTypeCode' from a String
         */
        
        public void setDocumentTypeCode(String value) {
            
            m_DocumentTypeCode = value;
        }

        /**
         * Reset 'DocumentTypeCode', this puts the element in IsNull state.
         */
        
        public void resetDocumentTypeCode() {
            
            m_DocumentTypeCode = null;
        }

        /**
         * DocumentTypeDirection element
         * 
         */

        /**
         * Check if IsNull state is set for 'DocumentTypeDirection'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullDocumentTypeDirection() {
            
            return ( m_DocumentTypeDirection == null);          
        }

        /**
         * Get 'DocumentTypeDirection' as a DocumentTypeDirection
         * 
         * @return DocumentTypeDirection
         * 
         */
        
        public DocumentTypeDirection getDocumentTypeDirection() throws XlException {

            if ( m_DocumentTypeDirection == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTypeDirection");

            // Uses the same DocumentTypeDirection conversion as Document, so both read the same
            // text values.
            return DocumentTypeDirection.fromString(m_DocumentTypeDirection);
        }

        /**
         * Set 'DocumentTypeDirection' from a DocumentTypeDirection
         */
        
        public void setDocumentTypeDirection(DocumentTypeDirection value) {
            
            m_DocumentTypeDirection = value.getValue().toString();
        }

        /**
         * Reset 'DocumentTypeDirection', this puts the element in IsNull state.
         */
        
        public void resetDocumentTypeDirection() {
            
            m_DocumentTypeDirection = null;
        }

        /**
         * FolderDocumentId element
         * 
         */

        /**
         * Check if IsNull state is set for 'FolderDocumentId'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullFolderDocumentId() {
            
            return ( m_FolderDocumentId == null);          
        }

        /**
         * Get 'FolderDocumentId' as a String
         * 
         * @return FolderDocumentId in a string
         */
        
        public String getFolderDocumentId() throws XlException {

            if ( m_FolderDocumentId == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");

            return m_FolderDocumentId;
        }

        /**
         * Set 'FolderDocumentId' from a String
         */
        
        public void setFolderDocumentId(String value) {
            
            m_FolderDocumentId = value;
        }

        /**
         * Reset 'FolderDocumentId', this puts the element in IsNull state.
         */
        
        public void resetFolderDocumentId() {
            
            m_FolderDocumentId = null;
        }

        /**
         * FolderId element
         * 
         */

        /**
         * Check if IsNull state is set for 'FolderId'
         * 
         * @return true if null, else false
         */
        
        public boolean isNullFolderId() {
            
            return ( m_FolderId == null);          
        }

        /**
         * Get 'FolderId' as a String
         * 
         * @return FolderId in a string
         */
        
        public String getFolderId() throws XlException {

            if ( m_FolderId == null) 
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderId");

            return m_FolderId;
        }

        /**
         * Set 'FolderId' from a String
         */
        
        public void setFolderId(String value) {
            
            m_FolderId = value;
        }

        /**
         * Reset 'FolderId', this puts the element in IsNull state.
         */
        
        public void resetFolderId() {
            
            m_FolderId = null;
        }

    }



}
