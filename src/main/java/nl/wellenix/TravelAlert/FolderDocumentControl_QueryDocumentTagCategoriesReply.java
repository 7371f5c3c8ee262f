/*
 * Turns the XML reply of a QueryDocumentTagCategories call into a tree of objects: a list of tag
 * categories, each holding its own list of tags. The constructor creates the list and runs unpack
 * at once. unpack walks the pull parser and hands each child start tag of the
 * DocumentTagCategories element to a fresh DocumentTagCategory, whose unpack in turn hands each
 * child of DocumentTags to a fresh DocumentTag. Every level reads from the same reader, and its
 * loop stops on an END_TAG that the caller then steps past with next(), which keeps the levels in
 * step. Scalar values are kept as strings and are checked for null only when read through the
 * getters.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentControl_QueryDocumentTagCategoriesReply implements Serializable {

    /* all members */

    private ArrayList<DocumentTagCategory> m_DocumentTagCategories;

    /* all constructors */

    public FolderDocumentControl_QueryDocumentTagCategoriesReply(XmlPullParser reader) throws XlException {

        // Must exist before unpack runs, because unpack starts with reset, which calls clear on
        // this list.
        m_DocumentTagCategories = new ArrayList<DocumentTagCategory>();

        unpack(reader);
    }

    /* component implementation */

    public void reset() {

        m_DocumentTagCategories.clear();

    }

    /**
     * The first next() steps past the current event, so the reader should sit on the start tag
     * that wraps the reply's elements. The loop ends at the first END_TAG at this level, the one
     * closing that wrapper, or at END_DOCUMENT. Text and other event types fall through the switch
     * and are skipped by the next() at the bottom. Any exception, including an XlException from a
     * nested unpack, is rewrapped as UnpackingFailed.
     */
    public void unpack(XmlPullParser reader) throws XlException {
        try {
            // Clearing first means a second unpack on the same object replaces the categories
            // instead of appending to them.
            reset();

            String name;
            int eventType = reader.next();

            while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:

                        name = reader.getName();

                        // Names are compared exactly and case-sensitively; only this element is
                        // read, and any other goes to cleanupNode.
                        if (name.equals("DocumentTagCategories")) {
                            eventType = reader.next();

                            // This loop's END_TAG is the one closing DocumentTagCategories, since
                            // each child unpack returns on its own end tag, which the next() below
                            // steps past. The child's tag name is not checked, so every start tag
                            // in this list becomes a category. If DocumentTagCategories appears
                            // twice, the second list is appended to the first.
                            while ((eventType != XmlPullParser.END_DOCUMENT)
                                    && (eventType != XmlPullParser.END_TAG)) {
                                switch (eventType) {
                                    case XmlPullParser.START_TAG:

                                        DocumentTagCategory DocumentTagCategory = new DocumentTagCategory();
                                        DocumentTagCategory.unpack(reader);
                                        m_DocumentTagCategories.add(DocumentTagCategory);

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

    public ArrayList<DocumentTagCategory> getDocumentTagCategories() {
        // Returns the live list, not a copy: changes made by the caller stay in this reply, and a
        // later unpack clears them.
        return m_DocumentTagCategories;
    }

    /**
     * Inner, non-static class, so each instance is tied to an enclosing reply and is created from
     * inside it, as unpack does. Values are kept as the raw strings read from the XML, and the tag
     * list is created in the constructor so reset can clear it.
     */
    public class DocumentTagCategory implements Serializable {

        /* all members */

        private String m_DocumentTagCategoryCode;

        private String m_DocumentTagCategoryId;

        /**
         * Held as text; the getter converts it with new Boolean(String), so only "true" in any
         * letter case reads as true, and any other non-null text, such as "1", reads as false.
         */
        private String m_DocumentTagCategoryIsFilterOnly;

        private String m_DocumentTagCategoryName;

        private ArrayList<DocumentTag> m_DocumentTags;

        /* component implementation */

        public void reset() {

            m_DocumentTagCategoryCode = null;

            m_DocumentTagCategoryId = null;

            m_DocumentTagCategoryIsFilterOnly = null;

            m_DocumentTagCategoryName = null;

            m_DocumentTags.clear();

        }

        /**
         * Same walk as the reply's unpack, one level down. Each known element fills its field
         * through unpackAttribute, and a repeated element overwrites the earlier value.
         * DocumentTags collects DocumentTag children. Fields whose element is absent stay null
         * after reset, so the isNull methods report them as missing.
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

                            if (name.equals("DocumentTagCategoryCode"))
                                m_DocumentTagCategoryCode = XlSerializationSupport
                                        .unpackAttribute(reader);
                            else if (name.equals("DocumentTagCategoryId"))
                                m_DocumentTagCategoryId = XlSerializationSupport.unpackAttribute(reader);
                            else if (name.equals("DocumentTagCategoryIsFilterOnly"))
                                m_DocumentTagCategoryIsFilterOnly = XlSerializationSupport
                                        .unpackAttribute(reader);
                            else if (name.equals("DocumentTagCategoryName"))
                                m_DocumentTagCategoryName = XlSerializationSupport
                                        .unpackAttribute(reader);
                            else if (name.equals("DocumentTags")) {
                                eventType = reader.next();

                                // Same list pattern as DocumentTagCategories: any start tag inside
                                // DocumentTags becomes a DocumentTag, and a second DocumentTags
                                // element adds to the same list.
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

        /* DocumentTagCategoryCode */

        public boolean isNullDocumentTagCategoryCode() {
            return m_DocumentTagCategoryCode == null;
        }

        /**
         * Throws ElementIsNull instead of returning null, so callers that treat the field as
         * optional should test isNullDocumentTagCategoryCode first; the other getters follow the
         * same rule.
         */
        public String getDocumentTagCategoryCode() throws XlException {
            if (m_DocumentTagCategoryCode == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagCategoryCode");

            return m_DocumentTagCategoryCode;
        }

        public void setDocumentTagCategoryCode(String DocumentTagCategoryCode) {
            m_DocumentTagCategoryCode = DocumentTagCategoryCode;
        }

        public void resetDocumentTagCategoryCode() {
            m_DocumentTagCategoryCode = null;
        }

        /* DocumentTagCategoryId */

        public boolean isNullDocumentTagCategoryId() {
            return m_DocumentTagCategoryId == null;
        }

        public String getDocumentTagCategoryId() throws XlException {
            if (m_DocumentTagCategoryId == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagCategoryId");

            return m_DocumentTagCategoryId;
        }

        public void setDocumentTagCategoryId(String DocumentTagCategoryId) {
            m_DocumentTagCategoryId = DocumentTagCategoryId;
        }

        public void resetDocumentTagCategoryId() {
            m_DocumentTagCategoryId = null;
        }

        /* DocumentTagCategoryIsFilterOnly */

        public boolean isNullDocumentTagCategoryIsFilterOnly() {
            return m_DocumentTagCategoryIsFilterOnly == null;
        }

        public Boolean getDocumentTagCategoryIsFilterOnly() throws XlException {
            if (m_DocumentTagCategoryIsFilterOnly == null)
                throw new XlException(XlGenericExceptions.ElementIsNull,
                        "DocumentTagCategoryIsFilterOnly");

            // Example: a stored "TRUE" gives true and a stored "yes" gives false; text that is not
            // a boolean raises no error.
            return new Boolean(m_DocumentTagCategoryIsFilterOnly);
        }

        public void setDocumentTagCategoryIsFilterOnly(Boolean DocumentTagCategoryIsFilterOnly) {
            // Stores "true" or "false"; a null argument throws NullPointerException here, so use
            // resetDocumentTagCategoryIsFilterOnly to clear the value.
            m_DocumentTagCategoryIsFilterOnly = DocumentTagCategoryIsFilterOnly.toString();
        }

        public void resetDocumentTagCategoryIsFilterOnly() {
            m_DocumentTagCategoryIsFilterOnly = null;
        }

        /* DocumentTagCategoryName */

        public boolean isNullDocumentTagCategoryName() {
            return m_DocumentTagCategoryName == null;
        }

        public String getDocumentTagCategoryName() throws XlException {
            if (m_DocumentTagCategoryName == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagCategoryName");

            return m_DocumentTagCategoryName;
        }

        public void setDocumentTagCategoryName(String DocumentTagCategoryName) {
            m_DocumentTagCategoryName = DocumentTagCategoryName;
        }

        public void resetDocumentTagCategoryName() {
            m_DocumentTagCategoryName = null;
        }

        /* DocumentTags */

        public ArrayList<DocumentTag> getDocumentTags() {
            // Live list, as with getDocumentTagCategories; reset and unpack clear it in place.
            return m_DocumentTags;
        }

        /* all constructors */

        public DocumentTagCategory() {

            m_DocumentTags = new ArrayList<DocumentTag>();

        }
    }

    /**
     * Leaf of the tree: four text fields and no children. It is a separate class from the
     * DocumentTag nested in FolderDocumentControl_QueryDocumentTagsReply, so objects of the two
     * types are not interchangeable even though they read the same elements.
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
         * Reads the four known child elements; a repeat overwrites the earlier value and unknown
         * elements go to cleanupNode. The loop stops at the END_TAG closing this tag, which leaves
         * the reader where the enclosing DocumentTags loop expects to call next().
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

            // Same conversion as the category flag: "True" yields true, "no" yields false, and an
            // unset value has already thrown ElementIsNull above.
            return new Boolean(m_DocumentTagIsFilterOnly);
        }

        public void setDocumentTagIsFilterOnly(Boolean DocumentTagIsFilterOnly) {
            // A null argument throws NullPointerException; resetDocumentTagIsFilterOnly is the way
            // to unset the flag.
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
         * Like the other getters, this throws for an absent element, so check
         * isNullDocumentTagText when the text is optional.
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
