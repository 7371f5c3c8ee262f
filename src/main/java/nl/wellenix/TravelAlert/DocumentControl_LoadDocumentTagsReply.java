/*
 * Turns the XML reply of a LoadDocumentTags service call into objects. The constructor hands a
 * pull parser straight to unpack. Unpack walks the reply element, reads each child of a
 * DocumentTagInfos element into a DocumentTagInfo, and collects those in one list; any other
 * element is passed to XlSerializationSupport.cleanupNode. Each DocumentTagInfo unpacks its own
 * six string fields the same way, so parsing goes down one nesting level per unpack call and
 * returns when that level's end tag arrives. Parse failures of any kind surface as an XlException
 * with UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class DocumentControl_LoadDocumentTagsReply
    implements java.io.Serializable
{
    /**
     * Filled only by unpack. It starts empty and stays empty when the reply has no
     * DocumentTagInfos element or that element has no children.
     */
    private ArrayList<DocumentTagInfo> m_DocumentTagInfos = new ArrayList<DocumentTagInfo>();

    /**
     * Parsing happens at construction, so the parser must already sit one event before the reply's
     * children. An XlException from unpack means no object is created.
     */
    public DocumentControl_LoadDocumentTagsReply(XmlPullParser xpp) throws XlException
    {
        this.unpack(xpp);
    }

    /**
     * Clears the list in place, so a list reference taken earlier from getDocumentTagInfos also
     * becomes empty.
     */
    public void reset()
    {
        m_DocumentTagInfos.clear();
    }

    public void unpack(XmlPullParser xpp) throws XlException
    {
        try
        {
            // Clearing first means a second unpack on the same object replaces the earlier items
            // instead of appending to them.
            reset();

            String tagName;
            // The first next() steps past the current event, which the loop expects to be the
            // reply's own start tag. The loop then ends at the first END_TAG on this level, which
            // is the reply's closing tag, or at the end of input.
            int eventType = xpp.next();
            while(eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
            {
                if(eventType == XmlPullParser.START_TAG)
                {
                    tagName = xpp.getName();
                    if(tagName.equals("DocumentTagInfos"))
                    {
                        eventType = xpp.next();
                        // Every start tag inside DocumentTagInfos becomes an item, whatever its
                        // name. For <DocumentTagInfos><Tag>…</Tag><Tag>…</Tag></DocumentTagInfos>
                        // the loop runs DocumentTagInfo.unpack twice, each call consuming up to
                        // its own </Tag>, and stops at </DocumentTagInfos>. An empty
                        // <DocumentTagInfos/> gives END_TAG at once and adds nothing.
                        while(eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
                        {
                            if(eventType == XmlPullParser.START_TAG)
                            {
                                // DocumentTagInfo is an inner class, so each item is created
                                // through this reply and keeps a reference to it.
                                DocumentTagInfo value = new DocumentTagInfo();
                                value.unpack(xpp);
                                m_DocumentTagInfos.add(value);
                            }
                            eventType = xpp.next();
                        }
                    }
                    else
                    {
                        XlSerializationSupport.cleanupNode(xpp);
                    }
                }
                // Moves past the event just handled; after the list loop this is the step beyond
                // </DocumentTagInfos>.
                eventType = xpp.next();
            }
        }
        catch(Exception e)
        {
            // Any exception, including an XlException from an item's unpack, is wrapped here. The
            // list then keeps the items added before the failure.
            throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
        }
    }

    /**
     * Returns the internal list itself, not a copy, so a caller's changes alter this reply.
     */
    public ArrayList<DocumentTagInfo> getDocumentTagInfos()
    {
        return m_DocumentTagInfos;
    }

    /**
     * One tag entry. Each field stays null unless its element appeared in the parsed XML or a
     * setter filled it.
     */
    public class DocumentTagInfo
        implements java.io.Serializable
    {
        private String m_DocumentTagCategoryCode = null;
        private String m_DocumentTagCategoryId = null;
        private String m_DocumentTagCategoryName = null;
        private String m_DocumentTagId = null;
        private String m_DocumentTagName = null;
        private String m_DocumentTagText = null;

        public void reset()
        {
            m_DocumentTagCategoryCode = null;

            m_DocumentTagCategoryId = null;

            m_DocumentTagCategoryName = null;

            m_DocumentTagId = null;

            m_DocumentTagName = null;

            m_DocumentTagText = null;
        }

        /**
         * Expects the parser on this item's start tag and reads child elements until the item's
         * END_TAG. When an element repeats, the later value overwrites the earlier one;
         * unrecognised elements go to cleanupNode.
         */
        public void unpack(XmlPullParser xpp) throws XlException
        {
            try
            {
                reset();

                String tagName;
                int eventType = xpp.next();
                while(eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
                {
                    if(eventType == XmlPullParser.START_TAG)
                    {
                        tagName = xpp.getName();
                        if(tagName.equals("DocumentTagCategoryCode"))
                        {
                            // The six branches differ only in the element name and in which field
                            // receives the result of unpackAttribute.
                            m_DocumentTagCategoryCode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if(tagName.equals("DocumentTagCategoryId"))
                        {
                            m_DocumentTagCategoryId = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if(tagName.equals("DocumentTagCategoryName"))
                        {
                            m_DocumentTagCategoryName = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if(tagName.equals("DocumentTagId"))
                        {
                            m_DocumentTagId = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if(tagName.equals("DocumentTagName"))
                        {
                            m_DocumentTagName = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if(tagName.equals("DocumentTagText"))
                        {
                            m_DocumentTagText = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else
                        {
                            XlSerializationSupport.cleanupNode(xpp);
                        }
                    }
                    eventType = xpp.next();
                }
            }
            catch(Exception e)
            {
                throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
            }
        }

        /**
         * Check this before calling the getter, to avoid its exception for an absent value.
         */
        public boolean isNullDocumentTagCategoryCode()
        {
            return m_DocumentTagCategoryCode == null;
        }

        /**
         * Throws ElementIsNull naming the field rather than returning null; the other five getters
         * follow the same rule.
         */
        public String getDocumentTagCategoryCode() throws XlException
        {
            if(m_DocumentTagCategoryCode==null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagCategoryCode");

            return m_DocumentTagCategoryCode;
        }

        public void setDocumentTagCategoryCode(String value)
        {
            m_DocumentTagCategoryCode = value;
        }

        public void resetDocumentTagCategoryCode()
        {
            m_DocumentTagCategoryCode = null;
        }

        public boolean isNullDocumentTagCategoryId()
        {
            return m_DocumentTagCategoryId == null;
        }

        public String getDocumentTagCategoryId() throws XlException
        {
            if(m_DocumentTagCategoryId==null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagCategoryId");

            return m_DocumentTagCategoryId;
        }

        public void setDocumentTagCategoryId(String value)
        {
            m_DocumentTagCategoryId = value;
        }

        public void resetDocumentTagCategoryId()
        {
            m_DocumentTagCategoryId = null;
        }

        public boolean isNullDocumentTagCategoryName()
        {
            return m_DocumentTagCategoryName == null;
        }

        public String getDocumentTagCategoryName() throws XlException
        {
            if(m_DocumentTagCategoryName==null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagCategoryName");

            return m_DocumentTagCategoryName;
        }

        public void setDocumentTagCategoryName(String value)
        {
            m_DocumentTagCategoryName = value;
        }

        public void resetDocumentTagCategoryName()
        {
            m_DocumentTagCategoryName = null;
        }

        public boolean isNullDocumentTagId()
        {
            return m_DocumentTagId == null;
        }

        public String getDocumentTagId() throws XlException
        {
            if(m_DocumentTagId==null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagId");

            return m_DocumentTagId;
        }

        public void setDocumentTagId(String value)
        {
            m_DocumentTagId = value;
        }

        public void resetDocumentTagId()
        {
            m_DocumentTagId = null;
        }

        public boolean isNullDocumentTagName()
        {
            return m_DocumentTagName == null;
        }

        public String getDocumentTagName() throws XlException
        {
            if(m_DocumentTagName==null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagName");

            return m_DocumentTagName;
        }

        public void setDocumentTagName(String value)
        {
            m_DocumentTagName = value;
        }

        public void resetDocumentTagName()
        {
            m_DocumentTagName = null;
        }

        public boolean isNullDocumentTagText()
        {
            return m_DocumentTagText == null;
        }

        public String getDocumentTagText() throws XlException
        {
            if(m_DocumentTagText==null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagText");

            return m_DocumentTagText;
        }

        public void setDocumentTagText(String value)
        {
            m_DocumentTagText = value;
        }

        public void resetDocumentTagText()
        {
            m_DocumentTagText = null;
        }

    }

}
