/*
 * Turns the XML reply of a document tag query into a flat list of tags. The constructor creates
 * the list and runs unpack. unpack walks the pull parser, enters the DocumentTags element and lets
 * a fresh DocumentTag unpack each child start tag from the same reader. Each level's loop stops on
 * an END_TAG, which the caller steps past with next(), so the reader stays in step across levels.
 * Tag values are kept as strings and are checked for null only when read.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentControl_QueryDocumentTagsReply implements Serializable {

    /* all members */

    private ArrayList<DocumentTag> m_DocumentTags;

    /* all constructors */

    public FolderDocumentControl_QueryDocumentTagsReply(XmlPullParser reader) throws XlException {

        // Created before unpack because unpack starts by clearing it.
        m_DocumentTags = new ArrayList<DocumentTag>();

        unpack(reader);
    }

    /* component implementation */

    public void reset() {

        m_DocumentTags.clear();

    }

    /**
     * The first next() steps past the current event, so the reader should sit on the start tag
     * wrapping the reply. The loop ends at that wrapper's END_TAG or at END_DOCUMENT. Non-start
     * events are skipped, and any exception, even an XlException from a DocumentTag, is rewrapped
     * as UnpackingFailed.
     */
    public void unpack(XmlPullParser reader) throws XlException {
        try {
            // Unpacking again replaces the list contents rather than appending to them.
            reset();

            String name;
            int eventType = reader.next();

            while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:

                        name = reader.getName();

                        // Only the exactly spelled DocumentTags element is read; other top-level
                        // elements go to cleanupNode.
                        if (name.equals("DocumentTags")) {
                            eventType = reader.next();

                            // Ends at the END_TAG closing DocumentTags. Child names are not
                            // checked, so every start tag here becomes a DocumentTag, and a second
                            // DocumentTags element appends to the same list.
                            while ((eventType != XmlPullParser.END_DOCUMENT)
                                    && (eventType != XmlPullParser.END_TAG)) {
                                switch (eventType) {
                                    case XmlPullParser.START_TAG:

                                        DocumentTag DocumentTag = new DocumentTag();
                                        DocumentTag.unpack(reader);
                                        m_DocumentTags.add(DocumentTag);

                                        break;
                                }

                                eventType = reader.next();
                            }
                        } else
                            XlSerializationSupport.cleanupNode(reader);

                        break;
                }

                eventType = reader.next();
            }
        } catch (Exception e) {
            throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
        }
    }

    /* all accessors */

    public ArrayList<DocumentTag> getDocumentTags() {
        // Live list, not a copy; a later unpack clears it.
        return m_DocumentTags;
    }

    /**
     * Inner class bound to this reply. It is distinct from the DocumentTag type in the category
     * reply, though it reads the same four elements.
     */
    public class DocumentTag implements Serializable {

        /* all members */

        private String m_DocumentTagId;

        private String m_DocumentTagIsFilterOnly;

        private String m_DocumentTagName;

        private String m_DocumentTagText;

        /* component implementation */

        public void reset() {

            m_DocumentTagId = null;

            m_DocumentTagIsFilterOnly = null;

            m_DocumentTagName = null;

            m_DocumentTagText = null;

        }

        /**
         * Fills each known field via unpackAttribute, with the last of any repeated elements
         * winning. Unknown elements go to cleanupNode, and absent ones stay null from reset. The
         * loop stops at the END_TAG closing this tag so the DocumentTags loop can step on.
         */
        public void unpack(XmlPullParser reader) throws XlException {
            try {
                reset();

                String name;
                int eventType = reader.next();

                while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:

                            name = reader.getName();

                            if (name.equals("DocumentTagId"))
                                m_DocumentTagId = XlSerializationSupport.unpackAttribute(reader);
                            else if (name.equals("DocumentTagIsFilterOnly"))
                                m_DocumentTagIsFilterOnly = XlSerializationSupport
                                        .unpackAttribute(reader);
                            else if (name.equals("DocumentTagName"))
                                m_DocumentTagName = XlSerializationSupport.unpackAttribute(reader);
                            else if (name.equals("DocumentTagText"))
                                m_DocumentTagText = XlSerializationSupport.unpackAttribute(reader);
                            else
                                XlSerializationSupport.cleanupNode(reader);

                            break;
                    }

                    eventType = reader.next();
                }
            } catch (Exception e) {
                throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
            }
        }

        /* DocumentTagId */

        public boolean isNullDocumentTagId() {
            return m_DocumentTagId == null;
        }

        /**
         * Throws ElementIsNull when the value is unset, so test isNullDocumentTagId first where it
         * is optional; the other getters behave alike.
         */
        public String getDocumentTagId() throws XlException {
            if (m_DocumentTagId == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagId");

            return m_DocumentTagId;
        }

        public void setDocumentTagId(String DocumentTagId) {
            m_DocumentTagId = DocumentTagId;
        }

        public void resetDocumentTagId() {
            m_DocumentTagId = null;
        }

        /* DocumentTagIsFilterOnly */

        public boolean isNullDocumentTagIsFilterOnly() {
            return m_DocumentTagIsFilterOnly == null;
        }

        public Boolean getDocumentTagIsFilterOnly() throws XlException {
            if (m_DocumentTagIsFilterOnly == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagIsFilterOnly");

            // Only "true" in any letter case gives true; "1" or "yes" gives false without an
            // error.
            return new Boolean(m_DocumentTagIsFilterOnly);
        }

        public void setDocumentTagIsFilterOnly(Boolean DocumentTagIsFilterOnly) {
            // Stores "true" or "false"; null throws NullPointerException, so clear the value with
            // resetDocumentTagIsFilterOnly.
            m_DocumentTagIsFilterOnly = DocumentTagIsFilterOnly.toString();
        }

        public void resetDocumentTagIsFilterOnly() {
            m_DocumentTagIsFilterOnly = null;
        }

        /* DocumentTagName */

        public boolean isNullDocumentTagName() {
            return m_DocumentTagName == null;
        }

        public String getDocumentTagName() throws XlException {
            if (m_DocumentTagName == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagName");

            return m_DocumentTagName;
        }

        public void setDocumentTagName(String DocumentTagName) {
            m_DocumentTagName = DocumentTagName;
        }

        public void resetDocumentTagName() {
            m_DocumentTagName = null;
        }

        /* DocumentTagText */

        public boolean isNullDocumentTagText() {
            return m_DocumentTagText == null;
        }

        /**
         * Unset text throws rather than returning an empty string, so isNullDocumentTagText is the
         * check for a missing element.
         */
        public String getDocumentTagText() throws XlException {
            if (m_DocumentTagText == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagText");

            return m_DocumentTagText;
        }

        public void setDocumentTagText(String DocumentTagText) {
            m_DocumentTagText = DocumentTagText;
        }

        public void resetDocumentTagText() {
            m_DocumentTagText = null;
        }
    }
}
