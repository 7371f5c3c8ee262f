/*
 * Reads the QueryTimelineResources reply from an XmlPullParser into a tree of TimelineResource
 * objects. The constructor unpacks at once, walking the child elements of the current element
 * until its end tag. Each child of a TimelineResources element becomes a TimelineResource, whose
 * own unpack reads its fields and, recursively, its nested TimelineResources. Fields hold text, or
 * null when the element was absent, and the color getters convert to Long. Any failure while
 * reading surfaces as an XlException with UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_QueryTimelineResourcesReply implements Serializable {
    /**
     * Top-level resources in document order; never null, and empty when the reply has no
     * TimelineResources element.
     */
    private ArrayList<TimelineResource> m_TimelineResources = new ArrayList<TimelineResource>();

    /**
     * The parser is consumed during construction, and the loop leaves it on the end tag that
     * stopped the walk.
     */
    public FolderDocumentObjectControl_QueryTimelineResourcesReply (XmlPullParser parser) throws XlException {
        unpack (parser);
    }

    public void reset () {
        m_TimelineResources.clear();
    }

    /**
     * Clears earlier results first, so calling unpack again replaces rather than appends. The
     * first next() moves into the content of the element the parser is on. The loop stops at the
     * first end tag at this level or at document end, and text events are passed over because only
     * START_TAG is handled.
     */
    public void unpack (XmlPullParser parser) throws XlException {
        try {
            reset();

            int eventType = parser.next();
            while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
                if (eventType == XmlPullParser.START_TAG) {
                    String localName = parser.getName();
                    if (localName.equals("TimelineResources")) {
                        // Reads the children of the TimelineResources wrapper: each start tag
                        // becomes one TimelineResource whose unpack returns on an end tag, so the
                        // following next() moves on to the next sibling. The loop ends on the
                        // wrapper's own end tag.
                        int eventType1 = parser.next();
                        while (eventType1 != XmlPullParser.END_DOCUMENT && eventType1 != XmlPullParser.END_TAG) {
                            if (eventType1 == XmlPullParser.START_TAG) {
                                TimelineResource aItem = new TimelineResource();
                                aItem.unpack (parser);
                                m_TimelineResources.add (aItem);
                            }
                            eventType1 = parser.next();
                        }
                    } else {
                        // Elements with any other name are passed to cleanupNode and nothing is
                        // stored for them.
                        XlSerializationSupport.cleanupNode (parser);
                    }
                }
                eventType = parser.next();
            }

        } catch (Exception exc) {
            throw new XlException (exc, XlMessagingExceptions.UnpackingFailed);
        }
    }

    public ArrayList<TimelineResource> getTimelineResources () { return m_TimelineResources; }

    /**
     * One resource in the tree; a resource can hold child resources of the same type under its own
     * TimelineResources element.
     */
    public class TimelineResource implements Serializable {
        private String m_TimelineResourceBackgroundColor = null;
        private String m_TimelineResourceForegroundColor = null;
        private String m_TimelineResourceId = null;
        private String m_TimelineResourceName = null;
        private ArrayList<TimelineResource> m_TimelineResources = new ArrayList<TimelineResource>();

        public void reset () {
            m_TimelineResourceBackgroundColor = null;
            m_TimelineResourceForegroundColor = null;
            m_TimelineResourceId = null;
            m_TimelineResourceName = null;
            m_TimelineResources.clear();
        }

        /**
         * Same walk as the reply's unpack, after clearing this object's fields. Each known child
         * element is read with unpackAttribute into its field, so a repeated element overwrites
         * the earlier value. Nested TimelineResources recurse into new TimelineResource objects.
         */
        public void unpack (XmlPullParser parser) throws XlException {
            try {
                reset();

                int eventType = parser.next();
                while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String localName = parser.getName();
                        if (localName.equals("TimelineResourceBackgroundColor")) {
                            m_TimelineResourceBackgroundColor = XlSerializationSupport.unpackAttribute (parser);
                        } else if (localName.equals("TimelineResourceForegroundColor")) {
                            m_TimelineResourceForegroundColor = XlSerializationSupport.unpackAttribute (parser);
                        } else if (localName.equals("TimelineResourceId")) {
                            m_TimelineResourceId = XlSerializationSupport.unpackAttribute (parser);
                        } else if (localName.equals("TimelineResourceName")) {
                            m_TimelineResourceName = XlSerializationSupport.unpackAttribute (parser);
                        } else if (localName.equals("TimelineResources")) {
                            int eventType1 = parser.next();
                            while (eventType1 != XmlPullParser.END_DOCUMENT && eventType1 != XmlPullParser.END_TAG) {
                                if (eventType1 == XmlPullParser.START_TAG) {
                                    TimelineResource aItem = new TimelineResource();
                                    aItem.unpack (parser);
                                    m_TimelineResources.add (aItem);
                                }
                                eventType1 = parser.next();
                            }
                        } else {
                            XlSerializationSupport.cleanupNode (parser);
                        }
                    }
                    eventType = parser.next();
                }

            } catch (Exception exc) {
                throw new XlException (exc, XlMessagingExceptions.UnpackingFailed);
            }
        }

        public boolean isNullTimelineResourceBackgroundColor() { return m_TimelineResourceBackgroundColor == null; }

        /**
         * Converts the stored text with the Long(String) constructor: text "255" returns 255,
         * while text that is not a whole number raises NumberFormatException.
         */
        public Long getTimelineResourceBackgroundColor() throws XlException {
            if (m_TimelineResourceBackgroundColor == null)
                throw new XlException (XlGenericExceptions.ElementIsNull, "TimelineResourceBackgroundColor");
            return new Long (m_TimelineResourceBackgroundColor);
        }

        /**
         * Stores the decimal text of the argument; because toString is called on it, a null
         * argument cannot be stored, and resetTimelineResourceBackgroundColor clears the field
         * instead.
         */
        public void setTimelineResourceBackgroundColor (Long TimelineResourceBackgroundColor) { m_TimelineResourceBackgroundColor = TimelineResourceBackgroundColor.toString(); }

        public void resetTimelineResourceBackgroundColor () { m_TimelineResourceBackgroundColor = null; }

        public boolean isNullTimelineResourceForegroundColor() { return m_TimelineResourceForegroundColor == null; }

        /**
         * Same conversion and failure cases as getTimelineResourceBackgroundColor, applied to the
         * foreground text.
         */
        public Long getTimelineResourceForegroundColor() throws XlException {
            if (m_TimelineResourceForegroundColor == null)
                throw new XlException (XlGenericExceptions.ElementIsNull, "TimelineResourceForegroundColor");
            return new Long (m_TimelineResourceForegroundColor);
        }

        public void setTimelineResourceForegroundColor (Long TimelineResourceForegroundColor) { m_TimelineResourceForegroundColor = TimelineResourceForegroundColor.toString(); }

        public void resetTimelineResourceForegroundColor () { m_TimelineResourceForegroundColor = null; }

        public boolean isNullTimelineResourceId() { return m_TimelineResourceId == null; }

        public String getTimelineResourceId() throws XlException {
            if (m_TimelineResourceId == null)
                throw new XlException (XlGenericExceptions.ElementIsNull, "TimelineResourceId");
            return m_TimelineResourceId;
        }

        public void setTimelineResourceId (String TimelineResourceId) { m_TimelineResourceId = TimelineResourceId; }

        public void resetTimelineResourceId () { m_TimelineResourceId = null; }

        public boolean isNullTimelineResourceName() { return m_TimelineResourceName == null; }

        public String getTimelineResourceName() throws XlException {
            if (m_TimelineResourceName == null)
                throw new XlException (XlGenericExceptions.ElementIsNull, "TimelineResourceName");
            return m_TimelineResourceName;
        }

        public void setTimelineResourceName (String TimelineResourceName) { m_TimelineResourceName = TimelineResourceName; }

        public void resetTimelineResourceName () { m_TimelineResourceName = null; }

        /**
         * Live child list, not a copy; it is empty for a leaf resource and refilled on each
         * unpack.
         */
        public ArrayList<TimelineResource> getTimelineResources () { return m_TimelineResources; }
    }

}
