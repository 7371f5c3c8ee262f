/*
 * Turns the XML reply of a folder query, read through a pull parser, into an in-memory tree of
 * folders. The outer class's constructor creates its list and unpacks at once. Its unpack walks
 * the reply's children and, for a Folders element, builds one Folder per child start tag; each
 * Folder unpacks itself and, recursively, its own Folders list. Each scalar folder value is kept
 * as the raw text read from the XML, with null meaning absent, and is turned into a Long, Boolean
 * or fromString-built type only when its getter is called. Getters throw XlException on an absent
 * value, and any failure while unpacking surfaces as an XlException tagged UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * The reply keeps only the top-level folder list. Deeper levels hang off each Folder's own list,
 * so walking the whole tree means recursing through Folder.getFolders.
 */
public class FolderDocumentControl_QueryFoldersReply implements Serializable {
    /**
     * Assigned only in the constructor and never replaced. reset and unpack clear and refill this
     * same list object, so a reference obtained from getFolders stays tied to it.
     */
    private ArrayList<Folder> m_Folders;

    /**
     * This is a non-static inner class, so each Folder carries a hidden reference to the reply
     * that created it and can only be constructed through an enclosing instance. Serializing a
     * single Folder therefore also serializes that reply and the whole tree under it.
     */
    public class Folder implements Serializable {
        /**
         * Each value field below holds the text read from its XML element, whatever type its
         * getter returns. Null means the element was absent or the value has since been reset,
         * which the matching isNull method tests.
         */
        private String m_FolderAssociationCode;
        private String m_FolderDescription;
        private String m_FolderDocumentAggregatedCount;
        private String m_FolderDocumentAggregatedReadCount;
        private String m_FolderDocumentCount;
        private String m_FolderDocumentReadCount;
        private String m_FolderDocumentSortDirection;
        private String m_FolderDocumentSortOrder;
        private String m_FolderFileAggregatedCount;
        private String m_FolderFileAggregatedReadCount;
        private String m_FolderFileCount;
        private String m_FolderFileReadCount;
        private String m_FolderHasImage;
        private String m_FolderHasSubFolders;
        private String m_FolderHeaderDocumentId;
        private String m_FolderHeaderDocumentVersionNumber;
        private String m_FolderId;
        private String m_FolderImage;
        private String m_FolderName;
        private String m_FolderSequenceNumber;
        private String m_FolderText;
        private String m_FolderTypeCode;
        private String m_FolderTypeDocumentThreadsAllowed;
        private String m_FolderTypeDocumentThreadsPostAllowed;
        private String m_FolderTypeDocumentsAllowed;
        private String m_FolderTypeFilesAllowed;
        private String m_FolderTypeListAdvertisementsVisible;
        private String m_FolderTypeListImageFormat;
        private String m_FolderTypeMonitorDocumentRead;
        private String m_FolderTypePreloadDocuments;
        private String m_FolderTypePreloadMediaData;
        private String m_FolderTypePrivateThreadsAllowed;
        private String m_FolderTypePublicThreadsAllowed;
        private String m_FolderTypePublicThreadsPostAllowed;
        /**
         * Child folders, filled from a nested Folders element. The list is created once in the
         * constructor and afterwards only cleared or appended to, so children keep the order they
         * had in the document.
         */
        private ArrayList<Folder> m_Folders;

        /**
         * Starts with every value absent and an empty child list. The list must exist here because
         * reset, the first step of unpack, clears it rather than creating it.
         */
        public Folder() {
            m_FolderAssociationCode = null;
            m_FolderDescription = null;
            m_FolderDocumentAggregatedCount = null;
            m_FolderDocumentAggregatedReadCount = null;
            m_FolderDocumentCount = null;
            m_FolderDocumentReadCount = null;
            m_FolderDocumentSortDirection = null;
            m_FolderDocumentSortOrder = null;
            m_FolderFileAggregatedCount = null;
            m_FolderFileAggregatedReadCount = null;
            m_FolderFileCount = null;
            m_FolderFileReadCount = null;
            m_FolderHasImage = null;
            m_FolderHasSubFolders = null;
            m_FolderHeaderDocumentId = null;
            m_FolderHeaderDocumentVersionNumber = null;
            m_FolderId = null;
            m_FolderImage = null;
            m_FolderName = null;
            m_FolderSequenceNumber = null;
            m_FolderText = null;
            m_FolderTypeCode = null;
            m_FolderTypeDocumentThreadsAllowed = null;
            m_FolderTypeDocumentThreadsPostAllowed = null;
            m_FolderTypeDocumentsAllowed = null;
            m_FolderTypeFilesAllowed = null;
            m_FolderTypeListAdvertisementsVisible = null;
            m_FolderTypeListImageFormat = null;
            m_FolderTypeMonitorDocumentRead = null;
            m_FolderTypePreloadDocuments = null;
            m_FolderTypePreloadMediaData = null;
            m_FolderTypePrivateThreadsAllowed = null;
            m_FolderTypePublicThreadsAllowed = null;
            m_FolderTypePublicThreadsPostAllowed = null;
            m_Folders = new ArrayList<Folder>();
        }

        /**
         * Returns this folder to the state of a new one but keeps the same child list object and
         * empties it. Any list previously obtained from getFolders is emptied too, while the
         * dropped children are not reset themselves.
         */
        public void reset() {
            m_FolderAssociationCode = null;
            m_FolderDescription = null;
            m_FolderDocumentAggregatedCount = null;
            m_FolderDocumentAggregatedReadCount = null;
            m_FolderDocumentCount = null;
            m_FolderDocumentReadCount = null;
            m_FolderDocumentSortDirection = null;
            m_FolderDocumentSortOrder = null;
            m_FolderFileAggregatedCount = null;
            m_FolderFileAggregatedReadCount = null;
            m_FolderFileCount = null;
            m_FolderFileReadCount = null;
            m_FolderHasImage = null;
            m_FolderHasSubFolders = null;
            m_FolderHeaderDocumentId = null;
            m_FolderHeaderDocumentVersionNumber = null;
            m_FolderId = null;
            m_FolderImage = null;
            m_FolderName = null;
            m_FolderSequenceNumber = null;
            m_FolderText = null;
            m_FolderTypeCode = null;
            m_FolderTypeDocumentThreadsAllowed = null;
            m_FolderTypeDocumentThreadsPostAllowed = null;
            m_FolderTypeDocumentsAllowed = null;
            m_FolderTypeFilesAllowed = null;
            m_FolderTypeListAdvertisementsVisible = null;
            m_FolderTypeListImageFormat = null;
            m_FolderTypeMonitorDocumentRead = null;
            m_FolderTypePreloadDocuments = null;
            m_FolderTypePreloadMediaData = null;
            m_FolderTypePrivateThreadsAllowed = null;
            m_FolderTypePublicThreadsAllowed = null;
            m_FolderTypePublicThreadsPostAllowed = null;
            m_Folders.clear();
        }

        /**
         * Expects the parser on this folder's own start tag. The first next() reads its first
         * child, and the loop ends at the first END_TAG met at this level, which is this folder's
         * closing tag as long as every child element has been consumed.
         */
        public void unpack(XmlPullParser parser) throws XlException {
            try {
                // Clearing first means a reused Folder never mixes values or children from an
                // earlier unpack with the new ones. Elements missing from the new XML come out
                // null.
                this.reset();

                // Reads child elements until the closing tag of this element.
                int eventType = parser.next();
                // Only START_TAG events are acted on; text such as whitespace between elements is
                // passed over by the next() at the end of the loop. Reaching END_DOCUMENT also
                // stops the loop without this method raising an error of its own.
                while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
                    if (eventType == XmlPullParser.START_TAG) {
                        // Names are compared exactly, case included, so an element spelled with
                        // different letter case falls through to the final else branch and is
                        // skipped.
                        String name = parser.getName();

                        if (name.equals("FolderAssociationCode")) {
                            // Each branch hands the parser to unpackAttribute for the element's
                            // value. The loop relies on that call leaving the parser on the
                            // element's end tag, because otherwise the following next() could meet
                            // that end tag and stop reading this folder early. A repeated element
                            // simply overwrites the earlier value.
                            m_FolderAssociationCode = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderDescription")) {
                            m_FolderDescription = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderDocumentAggregatedCount")) {
                            // Counts are stored untouched at this point; a non-numeric string is
                            // only detected later, when the matching getter parses it.
                            m_FolderDocumentAggregatedCount = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderDocumentAggregatedReadCount")) {
                            m_FolderDocumentAggregatedReadCount = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderDocumentCount")) {
                            m_FolderDocumentCount = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderDocumentReadCount")) {
                            m_FolderDocumentReadCount = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderDocumentSortDirection")) {
                            // Stored as raw text. Whether it names a valid sort direction is
                            // decided only later, by FolderDocumentSortDirection.fromString in the
                            // getter.
                            m_FolderDocumentSortDirection = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderDocumentSortOrder")) {
                            m_FolderDocumentSortOrder = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderFileAggregatedCount")) {
                            m_FolderFileAggregatedCount = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderFileAggregatedReadCount")) {
                            m_FolderFileAggregatedReadCount = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderFileCount")) {
                            m_FolderFileCount = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderFileReadCount")) {
                            m_FolderFileReadCount = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderHasImage")) {
                            // Flag values are also stored as text here; the mapping to Boolean
                            // happens in the getter, so no check is made at parse time.
                            m_FolderHasImage = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderHasSubFolders")) {
                            m_FolderHasSubFolders = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderHeaderDocumentId")) {
                            m_FolderHeaderDocumentId = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderHeaderDocumentVersionNumber")) {
                            m_FolderHeaderDocumentVersionNumber = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderId")) {
                            m_FolderId = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderImage")) {
                            m_FolderImage = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderName")) {
                            m_FolderName = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderSequenceNumber")) {
                            m_FolderSequenceNumber = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderText")) {
                            m_FolderText = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderTypeCode")) {
                            m_FolderTypeCode = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderTypeDocumentThreadsAllowed")) {
                            m_FolderTypeDocumentThreadsAllowed = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderTypeDocumentThreadsPostAllowed")) {
                            m_FolderTypeDocumentThreadsPostAllowed = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderTypeDocumentsAllowed")) {
                            m_FolderTypeDocumentsAllowed = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderTypeFilesAllowed")) {
                            m_FolderTypeFilesAllowed = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderTypeListAdvertisementsVisible")) {
                            m_FolderTypeListAdvertisementsVisible = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderTypeListImageFormat")) {
                            m_FolderTypeListImageFormat = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderTypeMonitorDocumentRead")) {
                            m_FolderTypeMonitorDocumentRead = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderTypePreloadDocuments")) {
                            m_FolderTypePreloadDocuments = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderTypePreloadMediaData")) {
                            m_FolderTypePreloadMediaData = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderTypePrivateThreadsAllowed")) {
                            m_FolderTypePrivateThreadsAllowed = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderTypePublicThreadsAllowed")) {
                            m_FolderTypePublicThreadsAllowed = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("FolderTypePublicThreadsPostAllowed")) {
                            m_FolderTypePublicThreadsPostAllowed = XlSerializationSupport.unpackAttribute(parser);
                        } else if (name.equals("Folders")) {
                            // Reads the first event inside the list. The inner loop ends on the
                            // Folders end tag, after which the outer next() moves on to this
                            // folder's next child.
                            int eventType1 = parser.next();
                            // A second Folders element appends to the same list rather than
                            // replacing it, since the list is cleared only by reset at the start
                            // of unpack.
                            while ((eventType1 != XmlPullParser.END_DOCUMENT) && (eventType1 != XmlPullParser.END_TAG)) {
                                if (eventType1 == XmlPullParser.START_TAG) {
                                    // Created inside an inner-class method, this new Folder is
                                    // bound to the same enclosing reply as the current folder, so
                                    // the whole tree shares one outer instance.
                                    Folder data = new Folder();
                                    data.unpack(parser);
                                    // Added only after its unpack returns. If that unpack throws,
                                    // the partly read child is never added, and the exception is
                                    // caught and wrapped by this method's catch.
                                    m_Folders.add(data);
                                }

                                eventType1 = parser.next();
                            }
                        } else {
                            // Elements with any other name go to cleanupNode, so unknown elements
                            // are passed over instead of failing the unpack. Like the other
                            // branches, this relies on the parser being left on that element's end
                            // tag.
                            XlSerializationSupport.cleanupNode(parser);
                        }
                    }
                    // Advances past the child just handled. On this folder's closing tag the loop
                    // condition stops, leaving the parser there for the caller's next().
                    eventType = parser.next();
                }
            } catch (Exception e) {
                // Any exception is wrapped in a new XlException marked UnpackingFailed, including
                // parser and I/O errors and an XlException from a nested Folder. A failure in a
                // grandchild therefore arrives wrapped again by each enclosing unpack. Values read
                // before the failure stay set, since nothing is rolled back.
                throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
            }
        }

        /**
         * This is the only way to test for an absent value without catching an exception, since
         * the getter throws when the field is null.
         */
        public boolean isNullFolderAssociationCode() {
            return (m_FolderAssociationCode == null);
        }

        /**
         * Returns the stored text as is. An absent value raises XlException with ElementIsNull and
         * the element name instead of returning null.
         */
        public String getFolderAssociationCode() throws XlException {
            if (m_FolderAssociationCode == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderAssociationCode");
            return m_FolderAssociationCode;
        }

        /**
         * Stores the argument as given, null included, so passing null has the same effect as
         * resetFolderAssociationCode. Only the String setters accept null this way.
         */
        public void setFolderAssociationCode(String data) {
            m_FolderAssociationCode = data;
        }

        /**
         * Clears only this value. Afterwards the isNull method reports true and the getter throws
         * until the value is set or unpacked again.
         */
        public void resetFolderAssociationCode() {
            m_FolderAssociationCode = null;
        }

        /**
         * True when the XML had no FolderDescription element, and also after a reset or a setter
         * call with null; the class does not tell these cases apart.
         */
        public boolean isNullFolderDescription() {
            return (m_FolderDescription == null);
        }

        public String getFolderDescription() throws XlException {
            if (m_FolderDescription == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDescription");
            return m_FolderDescription;
        }

        public void setFolderDescription(String data) {
            m_FolderDescription = data;
        }

        public void resetFolderDescription() {
            m_FolderDescription = null;
        }

        public boolean isNullFolderDocumentAggregatedCount() {
            return (m_FolderDocumentAggregatedCount == null);
        }

        /**
         * Parses the stored text as a decimal long on each call, e.g. "42" gives 42. Text that is
         * not a valid long, such as "4.2" or a value beyond Long.MAX_VALUE, raises
         * NumberFormatException. That exception is not an XlException and passes out unwrapped.
         */
        public Long getFolderDocumentAggregatedCount() throws XlException {
            if (m_FolderDocumentAggregatedCount == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentAggregatedCount");
            return new Long(m_FolderDocumentAggregatedCount);
        }

        /**
         * Stores the number's decimal text, so 42L becomes "42" and the getter reads it back
         * unchanged. A null argument throws NullPointerException, so use the reset method to clear
         * the value.
         */
        public void setFolderDocumentAggregatedCount(Long data) {
            m_FolderDocumentAggregatedCount = data.toString();
        }

        public void resetFolderDocumentAggregatedCount() {
            m_FolderDocumentAggregatedCount = null;
        }

        /**
         * An absent count is null here, not zero. Callers that want zero for a missing count must
         * test this before calling the getter.
         */
        public boolean isNullFolderDocumentAggregatedReadCount() {
            return (m_FolderDocumentAggregatedReadCount == null);
        }

        public Long getFolderDocumentAggregatedReadCount() throws XlException {
            if (m_FolderDocumentAggregatedReadCount == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentAggregatedReadCount");
            return new Long(m_FolderDocumentAggregatedReadCount);
        }

        public void setFolderDocumentAggregatedReadCount(Long data) {
            m_FolderDocumentAggregatedReadCount = data.toString();
        }

        public void resetFolderDocumentAggregatedReadCount() {
            m_FolderDocumentAggregatedReadCount = null;
        }

        public boolean isNullFolderDocumentCount() {
            return (m_FolderDocumentCount == null);
        }

        /**
         * Builds a new Long object on each call. Two results compare equal with equals but are
         * distinct objects, so == between them is false.
         */
        public Long getFolderDocumentCount() throws XlException {
            if (m_FolderDocumentCount == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentCount");
            return new Long(m_FolderDocumentCount);
        }

        /**
         * Any long is accepted, negatives included. No check ties this count to the read count or
         * to the aggregated counts.
         */
        public void setFolderDocumentCount(Long data) {
            m_FolderDocumentCount = data.toString();
        }

        public void resetFolderDocumentCount() {
            m_FolderDocumentCount = null;
        }

        public boolean isNullFolderDocumentReadCount() {
            return (m_FolderDocumentReadCount == null);
        }

        public Long getFolderDocumentReadCount() throws XlException {
            if (m_FolderDocumentReadCount == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentReadCount");
            return new Long(m_FolderDocumentReadCount);
        }

        /**
         * This setter does not compare with the document count, so a read count above it is stored
         * as given.
         */
        public void setFolderDocumentReadCount(Long data) {
            m_FolderDocumentReadCount = data.toString();
        }

        public void resetFolderDocumentReadCount() {
            m_FolderDocumentReadCount = null;
        }

        public boolean isNullFolderDocumentSortDirection() {
            return (m_FolderDocumentSortDirection == null);
        }

        /**
         * Hands the stored text to FolderDocumentSortDirection.fromString on every call. Apart
         * from the null test, this method adds no check of its own.
         */
        public FolderDocumentSortDirection getFolderDocumentSortDirection() throws XlException {
            if (m_FolderDocumentSortDirection == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentSortDirection");
            return FolderDocumentSortDirection.fromString(m_FolderDocumentSortDirection);
        }

        /**
         * Stores the text of data.getValue(), which the getter later passes to fromString. A null
         * argument throws NullPointerException before anything is stored.
         */
        public void setFolderDocumentSortDirection(FolderDocumentSortDirection data) {
            m_FolderDocumentSortDirection = data.getValue().toString();
        }

        public void resetFolderDocumentSortDirection() {
            m_FolderDocumentSortDirection = null;
        }

        public boolean isNullFolderDocumentSortOrder() {
            return (m_FolderDocumentSortOrder == null);
        }

        /**
         * Converted through FolderDocumentSortOrder.fromString on each call, independently of the
         * sort direction. Either value can be present without the other.
         */
        public FolderDocumentSortOrder getFolderDocumentSortOrder() throws XlException {
            if (m_FolderDocumentSortOrder == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentSortOrder");
            return FolderDocumentSortOrder.fromString(m_FolderDocumentSortOrder);
        }

        public void setFolderDocumentSortOrder(FolderDocumentSortOrder data) {
            m_FolderDocumentSortOrder = data.getValue().toString();
        }

        public void resetFolderDocumentSortOrder() {
            m_FolderDocumentSortOrder = null;
        }

        public boolean isNullFolderFileAggregatedCount() {
            return (m_FolderFileAggregatedCount == null);
        }

        /**
         * Worked example: a stored "-7" parses to -7, since the Long constructor accepts a leading
         * minus sign, while " 7" with a space throws NumberFormatException because the text is not
         * trimmed.
         */
        public Long getFolderFileAggregatedCount() throws XlException {
            if (m_FolderFileAggregatedCount == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderFileAggregatedCount");
            return new Long(m_FolderFileAggregatedCount);
        }

        public void setFolderFileAggregatedCount(Long data) {
            m_FolderFileAggregatedCount = data.toString();
        }

        public void resetFolderFileAggregatedCount() {
            m_FolderFileAggregatedCount = null;
        }

        public boolean isNullFolderFileAggregatedReadCount() {
            return (m_FolderFileAggregatedReadCount == null);
        }

        public Long getFolderFileAggregatedReadCount() throws XlException {
            if (m_FolderFileAggregatedReadCount == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderFileAggregatedReadCount");
            return new Long(m_FolderFileAggregatedReadCount);
        }

        public void setFolderFileAggregatedReadCount(Long data) {
            m_FolderFileAggregatedReadCount = data.toString();
        }

        public void resetFolderFileAggregatedReadCount() {
            m_FolderFileAggregatedReadCount = null;
        }

        public boolean isNullFolderFileCount() {
            return (m_FolderFileCount == null);
        }

        /**
         * Parsing happens on every call rather than once in unpack, so a malformed value is
         * reported each time the getter is used, not when the reply is read.
         */
        public Long getFolderFileCount() throws XlException {
            if (m_FolderFileCount == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderFileCount");
            return new Long(m_FolderFileCount);
        }

        public void setFolderFileCount(Long data) {
            m_FolderFileCount = data.toString();
        }

        public void resetFolderFileCount() {
            m_FolderFileCount = null;
        }

        public boolean isNullFolderFileReadCount() {
            return (m_FolderFileReadCount == null);
        }

        public Long getFolderFileReadCount() throws XlException {
            if (m_FolderFileReadCount == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderFileReadCount");
            return new Long(m_FolderFileReadCount);
        }

        public void setFolderFileReadCount(Long data) {
            m_FolderFileReadCount = data.toString();
        }

        public void resetFolderFileReadCount() {
            m_FolderFileReadCount = null;
        }

        /**
         * A null flag is not the same as false. getFolderHasImage would throw in that state, so
         * test this before reading the flag.
         */
        public boolean isNullFolderHasImage() {
            return (m_FolderHasImage == null);
        }

        public Boolean getFolderHasImage() throws XlException {
            if (m_FolderHasImage == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderHasImage");
            // new Boolean(String) yields true only for "true" in any letter case. So "TRUE" gives
            // true, while "1", "yes" or an empty string give false. Unlike the number getters,
            // this conversion never throws.
            return new Boolean(m_FolderHasImage);
        }

        public void setFolderHasImage(Boolean data) {
            // Stores "true" or "false" from Boolean.toString, and the getter reads both back
            // exactly. A null argument throws NullPointerException.
            m_FolderHasImage = data.toString();
        }

        public void resetFolderHasImage() {
            m_FolderHasImage = null;
        }

        public boolean isNullFolderHasSubFolders() {
            return (m_FolderHasSubFolders == null);
        }

        public Boolean getFolderHasSubFolders() throws XlException {
            if (m_FolderHasSubFolders == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderHasSubFolders");
            // Nothing in this class ties this flag to the child list. It reports only the
            // FolderHasSubFolders text, so it may be true while getFolders is empty when no
            // Folders element was read.
            return new Boolean(m_FolderHasSubFolders);
        }

        public void setFolderHasSubFolders(Boolean data) {
            m_FolderHasSubFolders = data.toString();
        }

        public void resetFolderHasSubFolders() {
            m_FolderHasSubFolders = null;
        }

        public boolean isNullFolderHeaderDocumentId() {
            return (m_FolderHeaderDocumentId == null);
        }

        public String getFolderHeaderDocumentId() throws XlException {
            if (m_FolderHeaderDocumentId == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderHeaderDocumentId");
            // Kept as text and never parsed, unlike the version number next to it, so the id comes
            // through in whatever form it was read.
            return m_FolderHeaderDocumentId;
        }

        public void setFolderHeaderDocumentId(String data) {
            m_FolderHeaderDocumentId = data;
        }

        public void resetFolderHeaderDocumentId() {
            m_FolderHeaderDocumentId = null;
        }

        public boolean isNullFolderHeaderDocumentVersionNumber() {
            return (m_FolderHeaderDocumentVersionNumber == null);
        }

        public Long getFolderHeaderDocumentVersionNumber() throws XlException {
            if (m_FolderHeaderDocumentVersionNumber == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderHeaderDocumentVersionNumber");
            // Parsed the same way as the counts, so "3" gives 3. The id and this number are stored
            // and reset independently, and nothing here checks that both are present together.
            return new Long(m_FolderHeaderDocumentVersionNumber);
        }

        public void setFolderHeaderDocumentVersionNumber(Long data) {
            m_FolderHeaderDocumentVersionNumber = data.toString();
        }

        public void resetFolderHeaderDocumentVersionNumber() {
            m_FolderHeaderDocumentVersionNumber = null;
        }

        public boolean isNullFolderId() {
            return (m_FolderId == null);
        }

        public String getFolderId() throws XlException {
            if (m_FolderId == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderId");
            return m_FolderId;
        }

        public void setFolderId(String data) {
            m_FolderId = data;
        }

        public void resetFolderId() {
            m_FolderId = null;
        }

        public boolean isNullFolderImage() {
            return (m_FolderImage == null);
        }

        /**
         * Returns exactly the string that was read or set. This class neither interprets it nor
         * checks it against getFolderHasImage.
         */
        public String getFolderImage() throws XlException {
            if (m_FolderImage == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderImage");
            return m_FolderImage;
        }

        public void setFolderImage(String data) {
            m_FolderImage = data;
        }

        public void resetFolderImage() {
            m_FolderImage = null;
        }

        public boolean isNullFolderName() {
            return (m_FolderName == null);
        }

        /**
         * Only null makes this getter throw. An element that was present but empty counts as
         * present, whatever string was stored for it.
         */
        public String getFolderName() throws XlException {
            if (m_FolderName == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderName");
            return m_FolderName;
        }

        public void setFolderName(String data) {
            m_FolderName = data;
        }

        public void resetFolderName() {
            m_FolderName = null;
        }

        public boolean isNullFolderSequenceNumber() {
            return (m_FolderSequenceNumber == null);
        }

        public Long getFolderSequenceNumber() throws XlException {
            if (m_FolderSequenceNumber == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderSequenceNumber");
            // Parsed on each call like the other numeric values. The class itself never sorts
            // folders by this number, so child lists keep document order.
            return new Long(m_FolderSequenceNumber);
        }

        public void setFolderSequenceNumber(Long data) {
            m_FolderSequenceNumber = data.toString();
        }

        public void resetFolderSequenceNumber() {
            m_FolderSequenceNumber = null;
        }

        public boolean isNullFolderText() {
            return (m_FolderText == null);
        }

        public String getFolderText() throws XlException {
            if (m_FolderText == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderText");
            return m_FolderText;
        }

        /**
         * Accepts null like the other String setters, which leaves the value absent exactly as
         * resetFolderText would.
         */
        public void setFolderText(String data) {
            m_FolderText = data;
        }

        public void resetFolderText() {
            m_FolderText = null;
        }

        public boolean isNullFolderTypeCode() {
            return (m_FolderTypeCode == null);
        }

        /**
         * Returned as plain text. Unlike the sort and image-format values, it is not converted
         * into a type.
         */
        public String getFolderTypeCode() throws XlException {
            if (m_FolderTypeCode == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderTypeCode");
            return m_FolderTypeCode;
        }

        public void setFolderTypeCode(String data) {
            m_FolderTypeCode = data;
        }

        public void resetFolderTypeCode() {
            m_FolderTypeCode = null;
        }

        public boolean isNullFolderTypeDocumentThreadsAllowed() {
            return (m_FolderTypeDocumentThreadsAllowed == null);
        }

        /**
         * Read and converted afresh on each call, so a later set or reset changes what subsequent
         * calls return.
         */
        public Boolean getFolderTypeDocumentThreadsAllowed() throws XlException {
            if (m_FolderTypeDocumentThreadsAllowed == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderTypeDocumentThreadsAllowed");
            return new Boolean(m_FolderTypeDocumentThreadsAllowed);
        }

        public void setFolderTypeDocumentThreadsAllowed(Boolean data) {
            m_FolderTypeDocumentThreadsAllowed = data.toString();
        }

        public void resetFolderTypeDocumentThreadsAllowed() {
            m_FolderTypeDocumentThreadsAllowed = null;
        }

        public boolean isNullFolderTypeDocumentThreadsPostAllowed() {
            return (m_FolderTypeDocumentThreadsPostAllowed == null);
        }

        public Boolean getFolderTypeDocumentThreadsPostAllowed() throws XlException {
            if (m_FolderTypeDocumentThreadsPostAllowed == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderTypeDocumentThreadsPostAllowed");
            return new Boolean(m_FolderTypeDocumentThreadsPostAllowed);
        }

        public void setFolderTypeDocumentThreadsPostAllowed(Boolean data) {
            m_FolderTypeDocumentThreadsPostAllowed = data.toString();
        }

        public void resetFolderTypeDocumentThreadsPostAllowed() {
            m_FolderTypeDocumentThreadsPostAllowed = null;
        }

        public boolean isNullFolderTypeDocumentsAllowed() {
            return (m_FolderTypeDocumentsAllowed == null);
        }

        /**
         * The permission flags are independent values. Nothing here links this one to the thread
         * or file flags, so any combination read from the XML is kept.
         */
        public Boolean getFolderTypeDocumentsAllowed() throws XlException {
            if (m_FolderTypeDocumentsAllowed == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderTypeDocumentsAllowed");
            return new Boolean(m_FolderTypeDocumentsAllowed);
        }

        public void setFolderTypeDocumentsAllowed(Boolean data) {
            m_FolderTypeDocumentsAllowed = data.toString();
        }

        public void resetFolderTypeDocumentsAllowed() {
            m_FolderTypeDocumentsAllowed = null;
        }

        public boolean isNullFolderTypeFilesAllowed() {
            return (m_FolderTypeFilesAllowed == null);
        }

        public Boolean getFolderTypeFilesAllowed() throws XlException {
            if (m_FolderTypeFilesAllowed == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderTypeFilesAllowed");
            return new Boolean(m_FolderTypeFilesAllowed);
        }

        public void setFolderTypeFilesAllowed(Boolean data) {
            m_FolderTypeFilesAllowed = data.toString();
        }

        public void resetFolderTypeFilesAllowed() {
            m_FolderTypeFilesAllowed = null;
        }

        public boolean isNullFolderTypeListAdvertisementsVisible() {
            return (m_FolderTypeListAdvertisementsVisible == null);
        }

        public Boolean getFolderTypeListAdvertisementsVisible() throws XlException {
            if (m_FolderTypeListAdvertisementsVisible == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderTypeListAdvertisementsVisible");
            return new Boolean(m_FolderTypeListAdvertisementsVisible);
        }

        public void setFolderTypeListAdvertisementsVisible(Boolean data) {
            m_FolderTypeListAdvertisementsVisible = data.toString();
        }

        public void resetFolderTypeListAdvertisementsVisible() {
            m_FolderTypeListAdvertisementsVisible = null;
        }

        public boolean isNullFolderTypeListImageFormat() {
            return (m_FolderTypeListImageFormat == null);
        }

        /**
         * Converted through FolderTypeListImageFormat.fromString on each call, following the same
         * pattern as the sort direction and sort order getters.
         */
        public FolderTypeListImageFormat getFolderTypeListImageFormat() throws XlException {
            if (m_FolderTypeListImageFormat == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderTypeListImageFormat");
            return FolderTypeListImageFormat.fromString(m_FolderTypeListImageFormat);
        }

        /**
         * Stores the text of data.getValue(). A null argument throws NullPointerException and
         * leaves the previous value in place.
         */
        public void setFolderTypeListImageFormat(FolderTypeListImageFormat data) {
            m_FolderTypeListImageFormat = data.getValue().toString();
        }

        public void resetFolderTypeListImageFormat() {
            m_FolderTypeListImageFormat = null;
        }

        public boolean isNullFolderTypeMonitorDocumentRead() {
            return (m_FolderTypeMonitorDocumentRead == null);
        }

        public Boolean getFolderTypeMonitorDocumentRead() throws XlException {
            if (m_FolderTypeMonitorDocumentRead == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderTypeMonitorDocumentRead");
            return new Boolean(m_FolderTypeMonitorDocumentRead);
        }

        /**
         * Whatever the earlier text was, e.g. "1", after this call the field holds "true" or
         * "false".
         */
        public void setFolderTypeMonitorDocumentRead(Boolean data) {
            m_FolderTypeMonitorDocumentRead = data.toString();
        }

        public void resetFolderTypeMonitorDocumentRead() {
            m_FolderTypeMonitorDocumentRead = null;
        }

        public boolean isNullFolderTypePreloadDocuments() {
            return (m_FolderTypePreloadDocuments == null);
        }

        public Boolean getFolderTypePreloadDocuments() throws XlException {
            if (m_FolderTypePreloadDocuments == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderTypePreloadDocuments");
            return new Boolean(m_FolderTypePreloadDocuments);
        }

        public void setFolderTypePreloadDocuments(Boolean data) {
            m_FolderTypePreloadDocuments = data.toString();
        }

        public void resetFolderTypePreloadDocuments() {
            m_FolderTypePreloadDocuments = null;
        }

        public boolean isNullFolderTypePreloadMediaData() {
            return (m_FolderTypePreloadMediaData == null);
        }

        public Boolean getFolderTypePreloadMediaData() throws XlException {
            if (m_FolderTypePreloadMediaData == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderTypePreloadMediaData");
            return new Boolean(m_FolderTypePreloadMediaData);
        }

        public void setFolderTypePreloadMediaData(Boolean data) {
            m_FolderTypePreloadMediaData = data.toString();
        }

        public void resetFolderTypePreloadMediaData() {
            m_FolderTypePreloadMediaData = null;
        }

        public boolean isNullFolderTypePrivateThreadsAllowed() {
            return (m_FolderTypePrivateThreadsAllowed == null);
        }

        /**
         * Like every Boolean getter here, text other than "true" in any letter case reads as false
         * rather than raising an error.
         */
        public Boolean getFolderTypePrivateThreadsAllowed() throws XlException {
            if (m_FolderTypePrivateThreadsAllowed == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderTypePrivateThreadsAllowed");
            return new Boolean(m_FolderTypePrivateThreadsAllowed);
        }

        public void setFolderTypePrivateThreadsAllowed(Boolean data) {
            m_FolderTypePrivateThreadsAllowed = data.toString();
        }

        public void resetFolderTypePrivateThreadsAllowed() {
            m_FolderTypePrivateThreadsAllowed = null;
        }

        public boolean isNullFolderTypePublicThreadsAllowed() {
            return (m_FolderTypePublicThreadsAllowed == null);
        }

        public Boolean getFolderTypePublicThreadsAllowed() throws XlException {
            if (m_FolderTypePublicThreadsAllowed == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderTypePublicThreadsAllowed");
            return new Boolean(m_FolderTypePublicThreadsAllowed);
        }

        public void setFolderTypePublicThreadsAllowed(Boolean data) {
            m_FolderTypePublicThreadsAllowed = data.toString();
        }

        public void resetFolderTypePublicThreadsAllowed() {
            m_FolderTypePublicThreadsAllowed = null;
        }

        public boolean isNullFolderTypePublicThreadsPostAllowed() {
            return (m_FolderTypePublicThreadsPostAllowed == null);
        }

        public Boolean getFolderTypePublicThreadsPostAllowed() throws XlException {
            if (m_FolderTypePublicThreadsPostAllowed == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderTypePublicThreadsPostAllowed");
            return new Boolean(m_FolderTypePublicThreadsPostAllowed);
        }

        /**
         * As with all non-String setters, this one cannot clear the value; use
         * resetFolderTypePublicThreadsPostAllowed for that.
         */
        public void setFolderTypePublicThreadsPostAllowed(Boolean data) {
            m_FolderTypePublicThreadsPostAllowed = data.toString();
        }

        public void resetFolderTypePublicThreadsPostAllowed() {
            m_FolderTypePublicThreadsPostAllowed = null;
        }

        /**
         * Returns the live child list, not a copy, and never null. A caller that adds or removes
         * entries changes this folder's tree, and a later reset or unpack empties the same list.
         */
        public ArrayList<Folder> getFolders() {
            return m_Folders;
        }
    }

    /**
     * Creates the list before unpacking because reset, the first step of unpack, clears it and
     * would throw on a null field. The parser must already stand on the reply's own start tag.
     */
    public FolderDocumentControl_QueryFoldersReply(XmlPullParser parser) throws XlException {
        m_Folders = new ArrayList<Folder>();
        unpack(parser);
    }

    /**
     * Only the top-level list is cleared. Folders that were in it are dropped from this reply but
     * are not reset themselves.
     */
    public void reset() {
        m_Folders.clear();
    }

    /**
     * Reads the reply element. Only a Folders child is understood, and every other child is
     * skipped through cleanupNode. Because reset runs first, calling unpack again replaces the
     * folder list, though two Folders elements within one reply both add to it.
     */
    public void unpack(XmlPullParser parser) throws XlException {
        try {
            this.reset();
            // Reads child elements until the closing tag of the reply element.
            int eventType = parser.next();
            // Stops at the reply's own end tag or at END_DOCUMENT, leaving the parser at that
            // point for whatever reads on.
            while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = parser.getName();

                    // Example: <Folders><Folder>…</Folder><Folder>…</Folder></Folders> gives a
                    // list of two folders in document order. Each item's start tag is read as a
                    // Folder whatever its name.
                    if (name.equals("Folders")) {
                        int eventType1 = parser.next();
                        while ((eventType1 != XmlPullParser.END_DOCUMENT) && (eventType1 != XmlPullParser.END_TAG)) {
                            if (eventType1 == XmlPullParser.START_TAG) {
                                Folder data = new Folder();
                                // Folder.unpack returns with the parser on that item's end tag, so
                                // the next() below moves to the following item or to the Folders
                                // end tag.
                                data.unpack(parser);
                                m_Folders.add(data);
                            }

                            eventType1 = parser.next();
                        }
                    } else {
                        // Unknown children of the reply are passed over here, on the same
                        // condition as in Folder.unpack: the parser must be left on that child's
                        // end tag.
                        XlSerializationSupport.cleanupNode(parser);
                    }
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            // Wraps parser errors, I/O errors and failures from any Folder into one XlException
            // with UnpackingFailed. Since the constructor calls unpack, a bad reply means the
            // constructor throws and no reply object reaches the caller.
            throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
        }
    }

    /**
     * Returns the live list of top-level folders, never null. It is the same object across reset
     * and unpack calls, so copy it if its contents must survive a later unpack.
     */
    public ArrayList<Folder> getFolders() {
        return m_Folders;
    }
}
