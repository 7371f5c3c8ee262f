/*
 * Turns the server's XML answer into a list of ExtendedFolderDocumentClassList entries, each
 * holding one FolderDocumentClassListId. The constructor parses directly from the parser that the
 * matching request's send hands over, so a reply object only exists once parsing has finished
 * without error. The outer unpack looks for an ExtendedFolderDocumentClassLists element and turns
 * each child start tag in it into an entry, whose own unpack reads the id from the same parser.
 * Unknown elements at either level are skipped with cleanupNode, and any failure becomes
 * UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentControl_QueryExtendedFolderDocumentClassListsReply
        implements Serializable {
    /**
     * Non-static inner class, so each entry belongs to an enclosing reply object; the reply's
     * unpack creates one per child of the container.
     */
    public class ExtendedFolderDocumentClassList
            implements Serializable {
        public ExtendedFolderDocumentClassList() {
        }

        // Attributes
        private String m_FolderDocumentClassListId = null;

        // Erases the elements of this object, restoring it in a pristine state
        public void reset() {
            this.m_FolderDocumentClassListId = null;
        }

        /**
         * Starts with the parser on the entry's own start tag and reads until the next END_TAG or
         * END_DOCUMENT, leaving the parser on that tag for the caller's next().
         */
        public void unpack(XmlPullParser p_Parser)
                throws XlException {
            int l_EventType;
            String l_ElementName;

            try {
                // Cleanup the object
                reset();

                l_EventType = p_Parser.next();

                // For the END_TAG that stops this loop to be the entry's closing tag, each child
                // has to be consumed through its own end tag by the call that handles it.
                while ((l_EventType != XmlPullParser.END_DOCUMENT)
                        && (l_EventType != XmlPullParser.END_TAG)) {

                    if (l_EventType == XmlPullParser.START_TAG) {

                        l_ElementName = p_Parser.getName();

                        // Each match overwrites the field, so if the tag repeats the last value
                        // wins.
                        if (l_ElementName.equals("FolderDocumentClassListId")) {
                            m_FolderDocumentClassListId = XlSerializationSupport
                                    .unpackAttribute(p_Parser);
                        } else {
                            // Unknown element, simply ignore and continue
                            XlSerializationSupport.cleanupNode(p_Parser);
                        }
                    }

                    l_EventType = p_Parser.next();
                }
            } catch (Exception l_Exception) {
                throw new XlException(l_Exception,
                        XlMessagingExceptions.UnpackingFailed);
            }
        }

        // Regular get / set methods
        public boolean isNullFolderDocumentClassListId() {
            return (m_FolderDocumentClassListId == null);
        }

        public String getFolderDocumentClassListId() throws XlException {
            if (m_FolderDocumentClassListId == null) {
                throw new XlException(
                        XlGenericExceptions.ElementIsNull,
                        "FolderDocumentClassListId");
            }

            return m_FolderDocumentClassListId;
        }

        public void setFolderDocumentClassListId(
                String FolderDocumentClassListId) {
            this.m_FolderDocumentClassListId = FolderDocumentClassListId;
        }

        public void resetFolderDocumentClassListId() {
            this.m_FolderDocumentClassListId = null;
        }

    }

    /**
     * Holds the entries in document order. unpack clears it first, so unpacking again replaces the
     * list instead of appending to it.
     */
    private ArrayList<
            ExtendedFolderDocumentClassList> m_ExtendedFolderDocumentClassLists = new ArrayList<
                    ExtendedFolderDocumentClassList>();

    public FolderDocumentControl_QueryExtendedFolderDocumentClassListsReply(
            XmlPullParser p_Parser)
            throws XlException {
        // Parsing runs in the constructor; a failure throws UnpackingFailed and no reply object is
        // produced.
        unpack(p_Parser);
    }

    // Erases the elements of this object, restoring it in a pristine state
    public void reset() {
        m_ExtendedFolderDocumentClassLists.clear();
    }

    public void unpack(XmlPullParser p_Parser)
            throws XlException {
        int l_EventType;
        String l_ElementName;

        try {
            // Cleanup the object
            reset();

            l_EventType = p_Parser.next();

            while ((l_EventType != XmlPullParser.END_DOCUMENT)
                    && (l_EventType != XmlPullParser.END_TAG)) {

                if (l_EventType == XmlPullParser.START_TAG) {

                    l_ElementName = p_Parser.getName();

                    // Only this container is read; every other element at this level is skipped
                    // whole.
                    if (l_ElementName.equals("ExtendedFolderDocumentClassLists")) {

                        l_EventType = p_Parser.next();

                        // Every START_TAG inside the container becomes one entry, whatever its
                        // name: two child elements give a list of two, and an empty container
                        // gives an empty list. The loop ends on the container's END_TAG, which the
                        // outer next() then steps past.
                        while ((l_EventType != XmlPullParser.END_DOCUMENT)
                                && (l_EventType != XmlPullParser.END_TAG)) {
                            if (l_EventType == XmlPullParser.START_TAG) {
                                ExtendedFolderDocumentClassList l_ExtendedFolderDocumentClassList = new ExtendedFolderDocumentClassList();

                                l_ExtendedFolderDocumentClassList
                                        .unpack(p_Parser);
                                this.m_ExtendedFolderDocumentClassLists
                                        .add(l_ExtendedFolderDocumentClassList);
                            }

                            l_EventType = p_Parser.next();
                        }
                    } else {
                        // Unknown element, simply ignore and continue
                        XlSerializationSupport.cleanupNode(p_Parser);
                    }
                }

                l_EventType = p_Parser.next();
            }
        } catch (Exception l_Exception) {
            throw new XlException(l_Exception,
                    XlMessagingExceptions.UnpackingFailed);
        }
    }

    // Regular get / set methods

    public ArrayList<
            ExtendedFolderDocumentClassList> getExtendedFolderDocumentClassLists() {
        // Returns the stored list itself, not a copy, so changes made by the caller show up in
        // this reply.
        return this.m_ExtendedFolderDocumentClassLists;
    }

}
