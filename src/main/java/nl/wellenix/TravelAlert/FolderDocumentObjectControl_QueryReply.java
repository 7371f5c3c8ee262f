/*
 * Parses an XML element, read through an XmlPullParser, into an object tree with typed access to
 * its values. The top object holds a row count and a list of folder document objects. Each of
 * those holds scalar values plus lists of class lists, functions, property overrules, tags and
 * property values, and a property value can nest further property values. Every level parses
 * itself with one pull loop: reset, step into the children, dispatch on each child tag name, and
 * stop at the first closing tag it meets, which is its own. Scalars stay raw text and are
 * converted only when a getter runs, so bad numbers or dates surface at read time.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * Each nested type below is a non-static inner class, so every instance keeps a reference to the
 * reply that created it; serializing one such instance therefore also serializes that whole reply.
 */
public class FolderDocumentObjectControl_QueryReply
implements Serializable {

    /**
     * This is the only constructor, so an instance always starts from a parse. The parser must sit
     * on the opening tag of the reply element, because unpack's first step moves straight into its
     * children. Any parse failure leaves the constructor with an XlException and no object.
     */
    public FolderDocumentObjectControl_QueryReply(XmlPullParser xpp)
            throws XlException {
        unpack(xpp);
    }

    /**
     * Held as the raw element text and null until the element is seen; getAvailableRowCount
     * converts it to a Long on each call.
     */
    private String m_AvailableRowCount = null;
    /**
     * Created once and never reassigned: reset and unpack clear and refill this same list, so a
     * reference obtained earlier from getFolderDocumentObjects follows those changes.
     */
    private ArrayList<FolderDocumentObject> m_FolderDocumentObjects = new ArrayList<FolderDocumentObject>();


    /**
     * Returns the reply to its freshly constructed state; the list is emptied in place rather than
     * replaced, which matters to callers holding a reference to it.
     */
    public void reset() {
        this.m_AvailableRowCount = null;
        this.m_FolderDocumentObjects.clear();
    }


    /**
     * Reads the children of the current element and leaves the parser on that element's closing
     * tag. Each child tag is handled by name. Any handler must leave the parser on the closing tag
     * of the child it consumed, because the next() at the bottom of the loop then steps past it; a
     * child's own closing tag reached here would end this loop too soon.
     */
    public void unpack(XmlPullParser xpp)
            throws XlException {
        try {

            // Clearing first makes a second unpack replace the earlier content instead of
            // appending a second set of objects to the list.
            reset();

            int eventType;
            // Steps off the reply's own opening tag. On an empty element such as <X/> this already
            // yields END_TAG, the loop never runs and the reply stays empty.
            eventType = xpp.next();
            // With each child consumed whole by its handler, the first END_TAG met here is the
            // reply's own closing tag; END_DOCUMENT also ends the loop if the document ends.
            while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
                // Text, whitespace and other events between children are passed over; only opening
                // tags are dispatched.
                if (eventType == XmlPullParser.START_TAG) {
                    String fieldName;
                    fieldName = xpp.getName();
                    if (fieldName.equals("AvailableRowCount")) {
                        // If this element occurs twice, the later text overwrites the earlier.
                        this.m_AvailableRowCount = XlSerializationSupport.unpackAttribute(xpp);
                    }
                    else if (fieldName.equals("FolderDocumentObjects")) {
                        // The list element has no scalar content. Its children are read one by
                        // one, and each opening tag becomes a new FolderDocumentObject whatever
                        // its tag name, since the name is not checked. A second
                        // FolderDocumentObjects element appends to the same list, so both sets are
                        // kept.
                        eventType = xpp.next();
                        while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
                            if (eventType == XmlPullParser.START_TAG) {
                                // Created through the enclosing reply, which becomes its outer
                                // instance; its unpack consumes the child up to and including the
                                // child's closing tag.
                                FolderDocumentObject newStruct = new FolderDocumentObject();
                                newStruct.unpack(xpp);
                                // Reached only after a successful unpack; if unpack throws, the
                                // item is dropped and the exception leaves both loops.
                                this.m_FolderDocumentObjects.add(newStruct);
                            }
                            // Moves past the item's closing tag. When this reaches the list's own
                            // closing tag the inner loop ends, and the outer next() below then
                            // steps past that tag.
                            eventType = xpp.next();
                        }
                    }
                    else {
                        // Child names not listed above are passed to cleanupNode instead of being
                        // stored; the loop then goes on with whatever event follows.
                        XlSerializationSupport.cleanupNode(xpp);
                    }
                }
                // Advances past the event just handled, either the closing tag of a dispatched
                // child or a text event.
                eventType = xpp.next();
            }
        }
        catch (Exception exception) {
            // Every exception, including an XlException already raised by a nested unpack, is
            // wrapped again here with UnpackingFailed. A failure in a DocumentPropertyValue under
            // a FolderDocumentObject thus arrives wrapped three times. Fields set before the
            // failure stay set, so the reply is left partly filled.
            throw new XlException(exception, XlMessagingExceptions.UnpackingFailed);
        }
    }



    /**
     * Lets callers check presence before calling the getter, which throws rather than returning
     * null.
     */
    public boolean isNullAvailableRowCount() {
        return this.m_AvailableRowCount == null;
    }

    public Long getAvailableRowCount()
            throws XlException {
        // Absence is reported as XlException with ElementIsNull and the element name; null is
        // never returned.
        if (this.m_AvailableRowCount == null) {
            throw new XlException(XlGenericExceptions.ElementIsNull, "AvailableRowCount");
        }
        // Parses the stored text as a signed decimal long on every call: "250" gives 250, while
        // text such as "2.5" or "abc" throws NumberFormatException, which is not turned into an
        // XlException.
        return new Long(this.m_AvailableRowCount);
    }

    /**
     * Stores the decimal text of the value, so a later getter reads it back unchanged; a null
     * argument throws NullPointerException from toString.
     */
    public void setAvailableRowCount(Long param) {
        this.m_AvailableRowCount = param.toString();
    }

    public void resetAvailableRowCount() {
        this.m_AvailableRowCount = null;
    }

    /**
     * Returns the live list itself, not a copy: changes made through it change the reply, and a
     * later reset or unpack empties it under the caller.
     */
    public ArrayList<FolderDocumentObject> getFolderDocumentObjects() {
        return m_FolderDocumentObjects;
    }    


    /**
     * One row of the reply. Besides scalar values it owns five lists of nested items, each filled
     * by the same list loop pattern as the reply's own list. Getters for scalars throw when the
     * value is absent; list getters never do, and return an empty list instead.
     */
    public class FolderDocumentObject implements Serializable {
        /**
         * Clears the five lists in place and nulls every scalar, so a following unpack starts from
         * nothing and earlier references to the lists stay valid.
         */
        public void reset() {
            this.m_DocumentPropertyValues.clear();
            this.m_DocumentVersionId = null;
            this.m_FolderDocumentId = null;
            this.m_FolderDocumentObjectClassLists.clear();
            this.m_FolderDocumentObjectCreateTime = null;
            this.m_FolderDocumentObjectDisplayMode = null;
            this.m_FolderDocumentObjectFunctions.clear();
            this.m_FolderDocumentObjectId = null;
            this.m_FolderDocumentObjectProperties.clear();
            this.m_FolderDocumentObjectTags.clear();
            this.m_HasChildNodes = null;
            this.m_HasFiles = null;
            this.m_HasSubLists = null;
            this.m_IsReadOnly = null;
        }

        /**
         * Called by the reply's list loop with the parser on this row's opening tag; it returns
         * with the parser on the row's closing tag, which the caller's next() then steps past.
         * Nine names fill scalars, five names start list loops, and any other name goes to
         * cleanupNode.
         */
        public void unpack(XmlPullParser xpp)
            throws XlException {
            try {

                // Without this, unpacking the same row twice would append every list item a second
                // time.
                reset();

                int eventType;
                eventType = xpp.next();
                while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String fieldName;
                        fieldName = xpp.getName();
                        if (fieldName.equals("DocumentPropertyValues")) {
                            // Enters the list element; for an empty list the next event is its
                            // END_TAG, the loop below is skipped and the list stays empty.
                            eventType = xpp.next();
                            while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
                                if (eventType == XmlPullParser.START_TAG) {
                                    // Every child element becomes a DocumentPropertyValue
                                    // regardless of its tag name; one whose unpack throws is not
                                    // added.
                                    DocumentPropertyValue newStruct = new DocumentPropertyValue();
                                    newStruct.unpack(xpp);
                                    this.m_DocumentPropertyValues.add(newStruct);
                                }
                                eventType = xpp.next();
                            }
                        }
                        else if (fieldName.equals("DocumentVersionId")) {
                            this.m_DocumentVersionId = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (fieldName.equals("FolderDocumentId")) {
                            this.m_FolderDocumentId = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (fieldName.equals("FolderDocumentObjectClassLists")) {
                            // Same list loop as above; after it ends on the list's closing tag,
                            // the outer next() moves on to the row's next child.
                            eventType = xpp.next();
                            while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
                                if (eventType == XmlPullParser.START_TAG) {
                                    FolderDocumentObjectClassList newStruct = new FolderDocumentObjectClassList();
                                    newStruct.unpack(xpp);
                                    this.m_FolderDocumentObjectClassLists.add(newStruct);
                                }
                                eventType = xpp.next();
                            }
                        }
                        else if (fieldName.equals("FolderDocumentObjectCreateTime")) {
                            // Stored as the raw text; it is parsed as a date only in
                            // getFolderDocumentObjectCreateTime, so a malformed value is accepted
                            // here and fails later.
                            this.m_FolderDocumentObjectCreateTime = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (fieldName.equals("FolderDocumentObjectDisplayMode")) {
                            // Kept as text; the getter maps it to the display mode type through
                            // fromString.
                            this.m_FolderDocumentObjectDisplayMode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (fieldName.equals("FolderDocumentObjectFunctions")) {
                            eventType = xpp.next();
                            while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
                                if (eventType == XmlPullParser.START_TAG) {
                                    FolderDocumentObjectFunction newStruct = new FolderDocumentObjectFunction();
                                    newStruct.unpack(xpp);
                                    this.m_FolderDocumentObjectFunctions.add(newStruct);
                                }
                                eventType = xpp.next();
                            }
                        }
                        else if (fieldName.equals("FolderDocumentObjectId")) {
                            this.m_FolderDocumentObjectId = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (fieldName.equals("FolderDocumentObjectProperties")) {
                            eventType = xpp.next();
                            while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
                                if (eventType == XmlPullParser.START_TAG) {
                                    FolderDocumentObjectPropertyOverrule newStruct = new FolderDocumentObjectPropertyOverrule();
                                    newStruct.unpack(xpp);
                                    this.m_FolderDocumentObjectProperties.add(newStruct);
                                }
                                eventType = xpp.next();
                            }
                        }
                        else if (fieldName.equals("FolderDocumentObjectTags")) {
                            eventType = xpp.next();
                            while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
                                if (eventType == XmlPullParser.START_TAG) {
                                    FolderDocumentObjectTag newStruct = new FolderDocumentObjectTag();
                                    newStruct.unpack(xpp);
                                    this.m_FolderDocumentObjectTags.add(newStruct);
                                }
                                eventType = xpp.next();
                            }
                        }
                        else if (fieldName.equals("HasChildNodes")) {
                            // All four flags are stored as text and turned into Boolean only in
                            // their getters.
                            this.m_HasChildNodes = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (fieldName.equals("HasFiles")) {
                            this.m_HasFiles = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (fieldName.equals("HasSubLists")) {
                            this.m_HasSubLists = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (fieldName.equals("IsReadOnly")) {
                            this.m_IsReadOnly = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else {
                            // Element names outside the fourteen above are passed to cleanupNode
                            // and not stored.
                            XlSerializationSupport.cleanupNode(xpp);
                        }
                    }
                    // Steps past the child just handled; the first END_TAG reached here is the
                    // row's own closing tag, which ends the loop.
                    eventType = xpp.next();
                }
            }
            catch (Exception exception) {
                // Wraps any failure, including one already wrapped by a nested item, in a further
                // XlException. The row keeps whatever it read before the failure, and the reply's
                // loop never adds it.
                throw new XlException(exception, XlMessagingExceptions.UnpackingFailed);
            }
        }


        /**
         * Live list: edits through it change this row, and reset or unpack clears it in place.
         */
        public ArrayList<DocumentPropertyValue> getDocumentPropertyValues() {
            return this.m_DocumentPropertyValues;
        }
        private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();

        public boolean isNullDocumentVersionId() {
            return this.m_DocumentVersionId == null;
        }

        /**
         * Returned as stored, with no conversion; only absence raises an exception.
         */
        public String getDocumentVersionId()
                throws XlException {
            if (this.m_DocumentVersionId == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentVersionId");
            }
            return this.m_DocumentVersionId;
        }
        /**
         * Accepts null, which leaves the value absent exactly as resetDocumentVersionId does.
         */
        public void setDocumentVersionId(String param) {
            this.m_DocumentVersionId = param;
        }
        public void resetDocumentVersionId() {
            this.m_DocumentVersionId = null;
        }
        private String m_DocumentVersionId = null;    

        public boolean isNullFolderDocumentId() {
            return this.m_FolderDocumentId == null;
        }

        public String getFolderDocumentId()
                throws XlException {
            if (this.m_FolderDocumentId == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
            }
            return this.m_FolderDocumentId;
        }
        public void setFolderDocumentId(String param) {
            this.m_FolderDocumentId = param;
        }
        public void resetFolderDocumentId() {
            this.m_FolderDocumentId = null;
        }
        private String m_FolderDocumentId = null;    
        
        public ArrayList<FolderDocumentObjectClassList> getFolderDocumentObjectClassLists() {
            return this.m_FolderDocumentObjectClassLists;
        }
        private ArrayList<FolderDocumentObjectClassList> m_FolderDocumentObjectClassLists = new ArrayList<FolderDocumentObjectClassList>();

        public boolean isNullFolderDocumentObjectCreateTime() {
            return this.m_FolderDocumentObjectCreateTime == null;
        }

        /**
         * Parses the stored text as year/month/day, one space, then
         * hour:minute:second:milliseconds, in the JVM's default time zone, so the same text gives
         * different instants under different default zones.
         */
        public java.util.Date getFolderDocumentObjectCreateTime()
                throws XlException {
            if (this.m_FolderDocumentObjectCreateTime == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectCreateTime");
            }
            try {
                // The parser is lenient by default, so out-of-range fields roll over: a month of
                // 13 becomes month 1 of the next year. The millisecond field is read as a count,
                // so a trailing ":5" means 5 milliseconds, not 500.
                return new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").parse(this.m_FolderDocumentObjectCreateTime);
            }
            catch (Exception exception) {
                // Any parse failure becomes InvalidDateTimeValue carrying the offending text; the
                // ParseException itself is not passed to it.
                throw new XlException(XlGenericExceptions.InvalidDateTimeValue, this.m_FolderDocumentObjectCreateTime);
            }
        }
        /**
         * Formats in the default time zone with the date's own milliseconds in three digits, so 7
         * ms is written as ":007"; a null date throws from format.
         */
        public void setFolderDocumentObjectCreateTime(java.util.Date param) {
            this.m_FolderDocumentObjectCreateTime = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").format(param);
        }
        /**
         * Appends a colon and the milliseconds argument, padded to at least three digits, after
         * the date formatted up to the seconds. For example, 7 becomes ":007".
         */
        public void setFolderDocumentObjectCreateTime(java.util.Date param, int milliseconds) {
            // The Date's own milliseconds are dropped because this pattern stops at seconds, and
            // only the argument supplies them; a value above 999 is written with more digits, so
            // 1234 gives ":1234".
            this.m_FolderDocumentObjectCreateTime = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss").format(param) + String.format(":%03d",milliseconds);
        }
        public void resetFolderDocumentObjectCreateTime() {
            this.m_FolderDocumentObjectCreateTime = null;
        }
        /**
         * Holds the time text exactly as received or as written by a setter; nothing checks its
         * format until the getter runs.
         */
        private String m_FolderDocumentObjectCreateTime = null;    

        public boolean isNullFolderDocumentObjectDisplayMode() {
            return this.m_FolderDocumentObjectDisplayMode == null;
        }

        public FolderDocumentObjectDisplayMode getFolderDocumentObjectDisplayMode()
                throws XlException {
            if (this.m_FolderDocumentObjectDisplayMode == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectDisplayMode");
            }
            // The stored text goes to fromString unchanged on every call.
            return FolderDocumentObjectDisplayMode.fromString(this.m_FolderDocumentObjectDisplayMode);
        }
        public void setFolderDocumentObjectDisplayMode(FolderDocumentObjectDisplayMode param) {
            // Stores the string form of the value's getValue(), the same text fromString later
            // receives in the getter; a null argument throws NullPointerException.
            this.m_FolderDocumentObjectDisplayMode = param.getValue().toString();
        }
        public void resetFolderDocumentObjectDisplayMode() {
            this.m_FolderDocumentObjectDisplayMode = null;
        }
        private String m_FolderDocumentObjectDisplayMode = null;    

        public ArrayList<FolderDocumentObjectFunction> getFolderDocumentObjectFunctions() {
            return this.m_FolderDocumentObjectFunctions;
        }
        private ArrayList<FolderDocumentObjectFunction> m_FolderDocumentObjectFunctions = new ArrayList<FolderDocumentObjectFunction>();

        public boolean isNullFolderDocumentObjectId() {
            return this.m_FolderDocumentObjectId == null;
        }

        public String getFolderDocumentObjectId()
                throws XlException {
            if (this.m_FolderDocumentObjectId == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");
            }
            return this.m_FolderDocumentObjectId;
        }
        public void setFolderDocumentObjectId(String param) {
            this.m_FolderDocumentObjectId = param;
        }
        public void resetFolderDocumentObjectId() {
            this.m_FolderDocumentObjectId = null;
        }
        private String m_FolderDocumentObjectId = null;    

        public ArrayList<FolderDocumentObjectPropertyOverrule> getFolderDocumentObjectProperties() {
            return this.m_FolderDocumentObjectProperties;
        }
        private ArrayList<FolderDocumentObjectPropertyOverrule> m_FolderDocumentObjectProperties = new ArrayList<FolderDocumentObjectPropertyOverrule>();    

        public ArrayList<FolderDocumentObjectTag> getFolderDocumentObjectTags() {
            return this.m_FolderDocumentObjectTags;
        }
        private ArrayList<FolderDocumentObjectTag> m_FolderDocumentObjectTags = new ArrayList<FolderDocumentObjectTag>();    

        public boolean isNullHasChildNodes() {
            return this.m_HasChildNodes == null;
        }

        public Boolean getHasChildNodes()
                throws XlException {
            if (this.m_HasChildNodes == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "HasChildNodes");
            }
            // new Boolean(String) is true only for "true" in any letter case; any other text, such
            // as "1" or "yes", gives false with no exception.
            return new Boolean(this.m_HasChildNodes);
        }
        public void setHasChildNodes(Boolean param) {
            // Writes "true" or "false", which the getter reads back unchanged; a null argument
            // throws NullPointerException.
            this.m_HasChildNodes = param.toString();
        }
        public void resetHasChildNodes() {
            this.m_HasChildNodes = null;
        }
        private String m_HasChildNodes = null;    

        public boolean isNullHasFiles() {
            return this.m_HasFiles == null;
        }

        public Boolean getHasFiles()
                throws XlException {
            if (this.m_HasFiles == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "HasFiles");
            }
            return new Boolean(this.m_HasFiles);
        }
        public void setHasFiles(Boolean param) {
            this.m_HasFiles = param.toString();
        }
        public void resetHasFiles() {
            this.m_HasFiles = null;
        }
        private String m_HasFiles = null;    

        public boolean isNullHasSubLists() {
            return this.m_HasSubLists == null;
        }

        public Boolean getHasSubLists()
                throws XlException {
            if (this.m_HasSubLists == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "HasSubLists");
            }
            return new Boolean(this.m_HasSubLists);
        }
        public void setHasSubLists(Boolean param) {
            this.m_HasSubLists = param.toString();
        }
        public void resetHasSubLists() {
            this.m_HasSubLists = null;
        }
        private String m_HasSubLists = null;    

        public boolean isNullIsReadOnly() {
            return this.m_IsReadOnly == null;
        }

        public Boolean getIsReadOnly()
                throws XlException {
            if (this.m_IsReadOnly == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "IsReadOnly");
            }
            // Same conversion as getHasChildNodes, so an unexpected value reads as false rather
            // than failing.
            return new Boolean(this.m_IsReadOnly);
        }
        public void setIsReadOnly(Boolean param) {
            this.m_IsReadOnly = param.toString();
        }
        public void resetIsReadOnly() {
            this.m_IsReadOnly = null;
        }
        private String m_IsReadOnly = null;    

    }



    /**
     * One entry of a row's class list: an id kept as text and a display mode converted on read. It
     * has no list members, so its unpack is a flat loop that handles two names.
     */
    public class FolderDocumentObjectClassList implements Serializable {
        public void reset() {
            this.m_FolderDocumentClassListId = null;
            this.m_FolderDocumentObjectClassListDisplayMode = null;
        }

        /**
         * Entered on the entry's opening tag and left on its closing tag, the same contract as the
         * other nested unpack methods; a repeated name overwrites the earlier value.
         */
        public void unpack(XmlPullParser xpp)
            throws XlException {
            try {

                reset();

                int eventType;
                eventType = xpp.next();
                while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String fieldName;
                        fieldName = xpp.getName();
                        if (fieldName.equals("FolderDocumentClassListId")) {
                            this.m_FolderDocumentClassListId = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (fieldName.equals("FolderDocumentObjectClassListDisplayMode")) {
                            this.m_FolderDocumentObjectClassListDisplayMode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else {
                            // Other names are passed to cleanupNode, so extra child elements of an
                            // entry are not kept.
                            XlSerializationSupport.cleanupNode(xpp);
                        }
                    }
                    eventType = xpp.next();
                }
            }
            catch (Exception exception) {
                throw new XlException(exception, XlMessagingExceptions.UnpackingFailed);
            }
        }


        public boolean isNullFolderDocumentClassListId() {
            return this.m_FolderDocumentClassListId == null;
        }

        public String getFolderDocumentClassListId()
                throws XlException {
            if (this.m_FolderDocumentClassListId == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListId");
            }
            return this.m_FolderDocumentClassListId;
        }
        public void setFolderDocumentClassListId(String param) {
            this.m_FolderDocumentClassListId = param;
        }
        public void resetFolderDocumentClassListId() {
            this.m_FolderDocumentClassListId = null;
        }
        private String m_FolderDocumentClassListId = null;    

        public boolean isNullFolderDocumentObjectClassListDisplayMode() {
            return this.m_FolderDocumentObjectClassListDisplayMode == null;
        }

        public FolderDocumentObjectClassListDisplayMode getFolderDocumentObjectClassListDisplayMode()
                throws XlException {
            if (this.m_FolderDocumentObjectClassListDisplayMode == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectClassListDisplayMode");
            }
            return FolderDocumentObjectClassListDisplayMode.fromString(this.m_FolderDocumentObjectClassListDisplayMode);
        }
        public void setFolderDocumentObjectClassListDisplayMode(FolderDocumentObjectClassListDisplayMode param) {
            this.m_FolderDocumentObjectClassListDisplayMode = param.getValue().toString();
        }
        public void resetFolderDocumentObjectClassListDisplayMode() {
            this.m_FolderDocumentObjectClassListDisplayMode = null;
        }
        private String m_FolderDocumentObjectClassListDisplayMode = null;    

    }

    /**
     * One entry of a row's function list, with three ids as text and a display mode converted on
     * read. Its FolderDocumentId is a separate field from the row's own, filled only from this
     * entry's child element.
     */
    public class FolderDocumentObjectFunction implements Serializable {
        public void reset() {
            this.m_DocumentClassFunctionId = null;
            this.m_FolderDocumentId = null;
            this.m_FolderDocumentObjectFunctionDisplayMode = null;
            this.m_FolderDocumentObjectFunctionSessionId = null;
        }

        /**
         * Flat loop over four names; anything else goes to cleanupNode, and exceptions are wrapped
         * with UnpackingFailed as at the other levels.
         */
        public void unpack(XmlPullParser xpp)
            throws XlException {
            try {

                reset();

                int eventType;
                eventType = xpp.next();
                while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String fieldName;
                        fieldName = xpp.getName();
                        if (fieldName.equals("DocumentClassFunctionId")) {
                            this.m_DocumentClassFunctionId = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (fieldName.equals("FolderDocumentId")) {
                            this.m_FolderDocumentId = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (fieldName.equals("FolderDocumentObjectFunctionDisplayMode")) {
                            this.m_FolderDocumentObjectFunctionDisplayMode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (fieldName.equals("FolderDocumentObjectFunctionSessionId")) {
                            this.m_FolderDocumentObjectFunctionSessionId = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else {
                            XlSerializationSupport.cleanupNode(xpp);
                        }
                    }
                    eventType = xpp.next();
                }
            }
            catch (Exception exception) {
                throw new XlException(exception, XlMessagingExceptions.UnpackingFailed);
            }
        }


        public boolean isNullDocumentClassFunctionId() {
            return this.m_DocumentClassFunctionId == null;
        }

        public String getDocumentClassFunctionId()
                throws XlException {
            if (this.m_DocumentClassFunctionId == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionId");
            }
            return this.m_DocumentClassFunctionId;
        }
        public void setDocumentClassFunctionId(String param) {
            this.m_DocumentClassFunctionId = param;
        }
        public void resetDocumentClassFunctionId() {
            this.m_DocumentClassFunctionId = null;
        }
        private String m_DocumentClassFunctionId = null;    

        public boolean isNullFolderDocumentId() {
            return this.m_FolderDocumentId == null;
        }

        public String getFolderDocumentId()
                throws XlException {
            if (this.m_FolderDocumentId == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
            }
            return this.m_FolderDocumentId;
        }
        public void setFolderDocumentId(String param) {
            this.m_FolderDocumentId = param;
        }
        public void resetFolderDocumentId() {
            this.m_FolderDocumentId = null;
        }
        private String m_FolderDocumentId = null;    

        public boolean isNullFolderDocumentObjectFunctionDisplayMode() {
            return this.m_FolderDocumentObjectFunctionDisplayMode == null;
        }

        public FolderDocumentObjectFunctionDisplayMode getFolderDocumentObjectFunctionDisplayMode()
                throws XlException {
            if (this.m_FolderDocumentObjectFunctionDisplayMode == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectFunctionDisplayMode");
            }
            return FolderDocumentObjectFunctionDisplayMode.fromString(this.m_FolderDocumentObjectFunctionDisplayMode);
        }
        public void setFolderDocumentObjectFunctionDisplayMode(FolderDocumentObjectFunctionDisplayMode param) {
            this.m_FolderDocumentObjectFunctionDisplayMode = param.getValue().toString();
        }
        public void resetFolderDocumentObjectFunctionDisplayMode() {
            this.m_FolderDocumentObjectFunctionDisplayMode = null;
        }
        private String m_FolderDocumentObjectFunctionDisplayMode = null;    

        public boolean isNullFolderDocumentObjectFunctionSessionId() {
            return this.m_FolderDocumentObjectFunctionSessionId == null;
        }

        public String getFolderDocumentObjectFunctionSessionId()
                throws XlException {
            if (this.m_FolderDocumentObjectFunctionSessionId == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectFunctionSessionId");
            }
            return this.m_FolderDocumentObjectFunctionSessionId;
        }
        /**
         * Like the other String setters it accepts null, which reads the same as never having
         * received the value.
         */
        public void setFolderDocumentObjectFunctionSessionId(String param) {
            this.m_FolderDocumentObjectFunctionSessionId = param;
        }
        public void resetFolderDocumentObjectFunctionSessionId() {
            this.m_FolderDocumentObjectFunctionSessionId = null;
        }
        private String m_FolderDocumentObjectFunctionSessionId = null;    

    }

    /**
     * One entry of a row's property overrule list: a property code as text, two colour values read
     * as Long and a display mode read through fromString.
     */
    public class FolderDocumentObjectPropertyOverrule implements Serializable {
        public void reset() {
            this.m_DocumentPropertyCode = null;
            this.m_FolderDocumentObjectPropertyBackgroundColor = null;
            this.m_FolderDocumentObjectPropertyDisplayMode = null;
            this.m_FolderDocumentObjectPropertyForegroundColor = null;
        }

        /**
         * Flat loop over four names; the parser contract and error wrapping match the row's
         * unpack.
         */
        public void unpack(XmlPullParser xpp)
            throws XlException {
            try {

                reset();

                int eventType;
                eventType = xpp.next();
                while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String fieldName;
                        fieldName = xpp.getName();
                        if (fieldName.equals("DocumentPropertyCode")) {
                            this.m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (fieldName.equals("FolderDocumentObjectPropertyBackgroundColor")) {
                            this.m_FolderDocumentObjectPropertyBackgroundColor = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (fieldName.equals("FolderDocumentObjectPropertyDisplayMode")) {
                            this.m_FolderDocumentObjectPropertyDisplayMode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (fieldName.equals("FolderDocumentObjectPropertyForegroundColor")) {
                            this.m_FolderDocumentObjectPropertyForegroundColor = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else {
                            XlSerializationSupport.cleanupNode(xpp);
                        }
                    }
                    eventType = xpp.next();
                }
            }
            catch (Exception exception) {
                throw new XlException(exception, XlMessagingExceptions.UnpackingFailed);
            }
        }


        public boolean isNullDocumentPropertyCode() {
            return this.m_DocumentPropertyCode == null;
        }

        public String getDocumentPropertyCode()
                throws XlException {
            if (this.m_DocumentPropertyCode == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
            }
            return this.m_DocumentPropertyCode;
        }
        public void setDocumentPropertyCode(String param) {
            this.m_DocumentPropertyCode = param;
        }
        public void resetDocumentPropertyCode() {
            this.m_DocumentPropertyCode = null;
        }
        private String m_DocumentPropertyCode = null;    

        public boolean isNullFolderDocumentObjectPropertyBackgroundColor() {
            return this.m_FolderDocumentObjectPropertyBackgroundColor == null;
        }

        public Long getFolderDocumentObjectPropertyBackgroundColor()
                throws XlException {
            if (this.m_FolderDocumentObjectPropertyBackgroundColor == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectPropertyBackgroundColor");
            }
            // Decimal parse on each call, as for the reply's row count: "255" gives 255, while
            // "FF" throws NumberFormatException.
            return new Long(this.m_FolderDocumentObjectPropertyBackgroundColor);
        }
        public void setFolderDocumentObjectPropertyBackgroundColor(Long param) {
            // Stored as decimal text, so a value set here reads back unchanged through the getter.
            this.m_FolderDocumentObjectPropertyBackgroundColor = param.toString();
        }
        public void resetFolderDocumentObjectPropertyBackgroundColor() {
            this.m_FolderDocumentObjectPropertyBackgroundColor = null;
        }
        private String m_FolderDocumentObjectPropertyBackgroundColor = null;    

        public boolean isNullFolderDocumentObjectPropertyDisplayMode() {
            return this.m_FolderDocumentObjectPropertyDisplayMode == null;
        }

        public FolderDocumentObjectPropertyDisplayMode getFolderDocumentObjectPropertyDisplayMode()
                throws XlException {
            if (this.m_FolderDocumentObjectPropertyDisplayMode == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectPropertyDisplayMode");
            }
            return FolderDocumentObjectPropertyDisplayMode.fromString(this.m_FolderDocumentObjectPropertyDisplayMode);
        }
        public void setFolderDocumentObjectPropertyDisplayMode(FolderDocumentObjectPropertyDisplayMode param) {
            this.m_FolderDocumentObjectPropertyDisplayMode = param.getValue().toString();
        }
        public void resetFolderDocumentObjectPropertyDisplayMode() {
            this.m_FolderDocumentObjectPropertyDisplayMode = null;
        }
        private String m_FolderDocumentObjectPropertyDisplayMode = null;    

        public boolean isNullFolderDocumentObjectPropertyForegroundColor() {
            return this.m_FolderDocumentObjectPropertyForegroundColor == null;
        }

        public Long getFolderDocumentObjectPropertyForegroundColor()
                throws XlException {
            if (this.m_FolderDocumentObjectPropertyForegroundColor == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectPropertyForegroundColor");
            }
            return new Long(this.m_FolderDocumentObjectPropertyForegroundColor);
        }
        public void setFolderDocumentObjectPropertyForegroundColor(Long param) {
            this.m_FolderDocumentObjectPropertyForegroundColor = param.toString();
        }
        public void resetFolderDocumentObjectPropertyForegroundColor() {
            this.m_FolderDocumentObjectPropertyForegroundColor = null;
        }
        private String m_FolderDocumentObjectPropertyForegroundColor = null;    

    }



    /**
     * One entry of a row's tag list: a name and a text kept as given, plus a background value read
     * as Long.
     */
    public class FolderDocumentObjectTag implements Serializable {
        public void reset() {
            this.m_FolderDocumentObjectTagBackgroundColor = null;
            this.m_FolderDocumentObjectTagName = null;
            this.m_FolderDocumentObjectTagText = null;
        }

        /**
         * Three names are stored; the loop, parser contract and error wrapping are those of the
         * other flat entries.
         */
        public void unpack(XmlPullParser xpp)
            throws XlException {
            try {

                reset();

                int eventType;
                eventType = xpp.next();
                while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String fieldName;
                        fieldName = xpp.getName();
                        if (fieldName.equals("FolderDocumentObjectTagBackgroundColor")) {
                            this.m_FolderDocumentObjectTagBackgroundColor = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (fieldName.equals("FolderDocumentObjectTagName")) {
                            this.m_FolderDocumentObjectTagName = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (fieldName.equals("FolderDocumentObjectTagText")) {
                            this.m_FolderDocumentObjectTagText = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else {
                            XlSerializationSupport.cleanupNode(xpp);
                        }
                    }
                    eventType = xpp.next();
                }
            }
            catch (Exception exception) {
                throw new XlException(exception, XlMessagingExceptions.UnpackingFailed);
            }
        }


        public boolean isNullFolderDocumentObjectTagBackgroundColor() {
            return this.m_FolderDocumentObjectTagBackgroundColor == null;
        }

        public Long getFolderDocumentObjectTagBackgroundColor()
                throws XlException {
            if (this.m_FolderDocumentObjectTagBackgroundColor == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectTagBackgroundColor");
            }
            // Throws NumberFormatException for text that is not a decimal long, for instance
            // "12.0"; that exception escapes as is, not as XlException.
            return new Long(this.m_FolderDocumentObjectTagBackgroundColor);
        }
        public void setFolderDocumentObjectTagBackgroundColor(Long param) {
            this.m_FolderDocumentObjectTagBackgroundColor = param.toString();
        }
        public void resetFolderDocumentObjectTagBackgroundColor() {
            this.m_FolderDocumentObjectTagBackgroundColor = null;
        }
        private String m_FolderDocumentObjectTagBackgroundColor = null;    

        public boolean isNullFolderDocumentObjectTagName() {
            return this.m_FolderDocumentObjectTagName == null;
        }

        public String getFolderDocumentObjectTagName()
                throws XlException {
            if (this.m_FolderDocumentObjectTagName == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectTagName");
            }
            return this.m_FolderDocumentObjectTagName;
        }
        public void setFolderDocumentObjectTagName(String param) {
            this.m_FolderDocumentObjectTagName = param;
        }
        public void resetFolderDocumentObjectTagName() {
            this.m_FolderDocumentObjectTagName = null;
        }
        private String m_FolderDocumentObjectTagName = null;    

        public boolean isNullFolderDocumentObjectTagText() {
            return this.m_FolderDocumentObjectTagText == null;
        }

        public String getFolderDocumentObjectTagText()
                throws XlException {
            if (this.m_FolderDocumentObjectTagText == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectTagText");
            }
            return this.m_FolderDocumentObjectTagText;
        }
        public void setFolderDocumentObjectTagText(String param) {
            this.m_FolderDocumentObjectTagText = param;
        }
        public void resetFolderDocumentObjectTagText() {
            this.m_FolderDocumentObjectTagText = null;
        }
        private String m_FolderDocumentObjectTagText = null;    

    }



    /**
     * A property value that can contain further property values of the same type, so the tree
     * under one row can be any depth. Each level is read by a recursive call to unpack, one Java
     * stack frame per level, so deep input uses stack in proportion to its depth.
     */
    public class DocumentPropertyValue implements Serializable {
        public void reset() {
            this.m_DocumentPropertyCode = null;
            this.m_DocumentPropertyValue = null;
            // The nested list is cleared in place like the row lists, and code and value are
            // nulled.
            this.m_DocumentPropertyValues.clear();
        }

        public void unpack(XmlPullParser xpp)
            throws XlException {
            try {

                reset();

                int eventType;
                eventType = xpp.next();
                while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String fieldName;
                        fieldName = xpp.getName();
                        if (fieldName.equals("DocumentPropertyCode")) {
                            this.m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (fieldName.equals("DocumentPropertyValue")) {
                            // The singular name fills the scalar value, while the plural name
                            // below starts the nested list; the two differ only by the trailing s.
                            this.m_DocumentPropertyValue = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if (fieldName.equals("DocumentPropertyValues")) {
                            // Recursion point: the nested list holds more DocumentPropertyValue
                            // items, each read by this same unpack. An empty
                            // <DocumentPropertyValues/> gives an empty nested list.
                            eventType = xpp.next();
                            while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
                                if (eventType == XmlPullParser.START_TAG) {
                                    // Created through the enclosing reply, not through this value,
                                    // so the reply is the outer instance of every item at every
                                    // depth.
                                    DocumentPropertyValue newStruct = new DocumentPropertyValue();
                                    newStruct.unpack(xpp);
                                    this.m_DocumentPropertyValues.add(newStruct);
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
            }
            catch (Exception exception) {
                // A failure deep in the nesting is wrapped once here and once more in each
                // enclosing unpack it passes through on its way out.
                throw new XlException(exception, XlMessagingExceptions.UnpackingFailed);
            }
        }


        public boolean isNullDocumentPropertyCode() {
            return this.m_DocumentPropertyCode == null;
        }

        public String getDocumentPropertyCode()
                throws XlException {
            if (this.m_DocumentPropertyCode == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
            }
            return this.m_DocumentPropertyCode;
        }
        public void setDocumentPropertyCode(String param) {
            this.m_DocumentPropertyCode = param;
        }
        public void resetDocumentPropertyCode() {
            this.m_DocumentPropertyCode = null;
        }
        private String m_DocumentPropertyCode = null;    

        public boolean isNullDocumentPropertyValue() {
            return this.m_DocumentPropertyValue == null;
        }

        public String getDocumentPropertyValue()
                throws XlException {
            if (this.m_DocumentPropertyValue == null) {
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");
            }
            return this.m_DocumentPropertyValue;
        }
        public void setDocumentPropertyValue(String param) {
            this.m_DocumentPropertyValue = param;
        }
        public void resetDocumentPropertyValue() {
            this.m_DocumentPropertyValue = null;
        }
        private String m_DocumentPropertyValue = null;    

        /**
         * Live list of the nested values; it is empty, never null, when the element had none.
         */
        public ArrayList<DocumentPropertyValue> getDocumentPropertyValues() {
            return this.m_DocumentPropertyValues;
        }
        private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();

    }


}
