/*
 * Parses an XML reply into a list of FolderDocumentCheck entries, each holding an id string and a
 * found flag kept as text. The constructor runs unpack, which calls next() before reading, so it
 * expects the parser at the reply's opening tag. Every child of FolderDocumentChecks goes to a new
 * entry's own unpack, and other elements are skipped through cleanupNode. Both levels stop at the
 * first end tag they reach, so each nested reader must consume its element completely. Any failure
 * while parsing is rethrown as an XlException with UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentControl_CheckFolderDocumentsReply implements Serializable {

    public FolderDocumentControl_CheckFolderDocumentsReply(XmlPullParser parser) throws XlException {
        unpack(parser);
    }

    /**
     * This is a non-static inner class, so code outside the reply must create it through a reply
     * instance.
     */
    public class FolderDocumentCheck implements Serializable {

        public FolderDocumentCheck() {
            super();
        }

        public void reset() {
            m_FolderDocumentId = null;
            m_Found = null;
        }

        public void unpack(XmlPullParser parser) throws XlException {
            try {
                reset();

                int currentEventType = XmlPullParser.START_DOCUMENT;
                currentEventType = parser.next();
                while (currentEventType != XmlPullParser.END_DOCUMENT && currentEventType != XmlPullParser.END_TAG) {
                    if (currentEventType == XmlPullParser.START_TAG) {
                        String nodeName = parser.getName();

                        if (nodeName.equals("FolderDocumentId")) {
                            m_FolderDocumentId = XlSerializationSupport.unpackAttribute(parser);

                        } else if (nodeName.equals("Found")) {
                            m_Found = XlSerializationSupport.unpackAttribute(parser);

                        } else {
                            XlSerializationSupport.cleanupNode(parser);

                        }

                    }
                    currentEventType = parser.next();

                }

            } catch (Exception e) {
                throw new XlException(e, XlMessagingExceptions.UnpackingFailed);

            }

        }

        public boolean isNullFolderDocumentId() {
            return (m_FolderDocumentId == null);
        }

        public String getFolderDocumentId() throws XlException {
            if (m_FolderDocumentId == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
            return m_FolderDocumentId;
        }

        public void setFolderDocumentId(String val) {
            m_FolderDocumentId = val;
        }

        public void resetFolderDocumentId() {
            m_FolderDocumentId = null;
        }

        private String m_FolderDocumentId = null;

        public boolean isNullFound() {
            return (m_Found == null);
        }

        public Boolean getFound() throws XlException {
            if (m_Found == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "Found");
            // Only the stored text "true", in any letter case, yields true; any other text yields
            // false rather than an error.
            return new Boolean(m_Found);
        }

        public void setFound(Boolean val) {
            // Stores the flag as the text "true" or "false"; a null argument throws
            // NullPointerException.
            m_Found = val.toString();
        }

        public void resetFound() {
            m_Found = null;
        }

        private String m_Found = null;

    }

    public void reset() {
        // Clearing first means a second unpack replaces the earlier entries instead of adding to
        // them.
        m_FolderDocumentChecks.clear();
    }

    public void unpack(XmlPullParser parser) throws XlException {
        try {
            reset();

            int currentEventType = XmlPullParser.START_DOCUMENT;
            currentEventType = parser.next();
            while (currentEventType != XmlPullParser.END_DOCUMENT && currentEventType != XmlPullParser.END_TAG) {
                if (currentEventType == XmlPullParser.START_TAG) {
                    String nodeName = parser.getName();

                    if (nodeName.equals("FolderDocumentChecks")) {
                        int currentListEventType = parser.next();
                        // Every start tag inside the list becomes an entry whatever its name, and
                        // text events between them are passed over. The loop ends at the list's
                        // own closing tag.
                        while (currentListEventType != XmlPullParser.END_DOCUMENT && currentListEventType != XmlPullParser.END_TAG) {
                            if (currentListEventType == XmlPullParser.START_TAG) {
                                FolderDocumentCheck element = new FolderDocumentCheck();
                                // The entry's unpack returns with the parser on an end tag, so the
                                // next() below moves past the child rather than ending the list
                                // early.
                                element.unpack(parser);
                                m_FolderDocumentChecks.add(element);

                            }
                            currentListEventType = parser.next();

                        }

                    } else {
                        XlSerializationSupport.cleanupNode(parser);

                    }

                }
                currentEventType = parser.next();

            }

        } catch (Exception e) {
            throw new XlException(e, XlMessagingExceptions.UnpackingFailed);

        }

    }

    public ArrayList<FolderDocumentCheck> getFolderDocumentChecks() {
        // Returns the live list, so changes made by the caller alter this reply's contents.
        return m_FolderDocumentChecks;
    }

    private ArrayList<FolderDocumentCheck> m_FolderDocumentChecks = new ArrayList<FolderDocumentCheck>();

}
