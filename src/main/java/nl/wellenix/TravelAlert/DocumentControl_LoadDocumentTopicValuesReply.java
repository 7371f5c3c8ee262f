/*
 * Turns the XML reply of a LoadDocumentTopicValues call into a tree of property values. The
 * constructor runs unpack, which reads the children of a DocumentPropertyValues element into
 * DocumentPropertyValue items. Each item holds a code, a value and its own DocumentPropertyValues
 * list, which it fills by calling the same unpack on new items, so nesting can go to any depth.
 * Each unpack call consumes events up to the end tag of its own level, which leaves the parser
 * where its caller expects it. Failures become an XlException with UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class DocumentControl_LoadDocumentTopicValuesReply
    implements java.io.Serializable
{
    /**
     * Holds only the top level; deeper items hang off each item's own list.
     */
    private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();

    /**
     * The parser must be positioned one event before the reply's children, since unpack begins
     * with next().
     */
    public DocumentControl_LoadDocumentTopicValuesReply(XmlPullParser xpp) throws XlException
    {
        this.unpack(xpp);
    }

    public void reset()
    {
        m_DocumentPropertyValues.clear();
    }

    public void unpack(XmlPullParser xpp) throws XlException
    {
        try
        {
            // Reset first, so unpacking twice replaces items rather than adding to them.
            reset();

            String tagName;
            int eventType = xpp.next();
            while(eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
            {
                if(eventType == XmlPullParser.START_TAG)
                {
                    tagName = xpp.getName();
                    if(tagName.equals("DocumentPropertyValues"))
                    {
                        eventType = xpp.next();
                        // Any start tag here becomes an item regardless of its name; an empty
                        // <DocumentPropertyValues/> ends the loop at once.
                        while(eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
                        {
                            if(eventType == XmlPullParser.START_TAG)
                            {
                                DocumentPropertyValue value = new DocumentPropertyValue();
                                value.unpack(xpp);
                                m_DocumentPropertyValues.add(value);
                            }
                            eventType = xpp.next();
                        }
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
            // Wraps every exception, including one from a nested item at any depth. Items already
            // added stay in the lists.
            throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
    {
        return m_DocumentPropertyValues;
    }

    public class DocumentPropertyValue
        implements java.io.Serializable
    {
        private String m_DocumentPropertyCode = null;
        private String m_DocumentPropertyValue = null;
        /**
         * Same element type as the outer list, which is what lets the tree nest.
         */
        private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();

        public void reset()
        {
            m_DocumentPropertyCode = null;

            m_DocumentPropertyValue = null;

            m_DocumentPropertyValues.clear();
        }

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
                        // Inside an item, an element named DocumentPropertyValue is read as the
                        // value string. Only children of a DocumentPropertyValues element become
                        // nested items, whatever their names.
                        if(tagName.equals("DocumentPropertyCode"))
                        {
                            m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if(tagName.equals("DocumentPropertyValue"))
                        {
                            m_DocumentPropertyValue = XlSerializationSupport.unpackAttribute(xpp);
                        }
                        else if(tagName.equals("DocumentPropertyValues"))
                        {
                            // Example: for an item whose XML holds a DocumentPropertyValues
                            // element with two child elements, this loop calls unpack on two new
                            // items, each consuming through its own end tag. It then stops on
                            // </DocumentPropertyValues>, and the outer loop's next() moves on to
                            // the item's next child.
                            eventType = xpp.next();
                            while(eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
                            {
                                if(eventType == XmlPullParser.START_TAG)
                                {
                                    DocumentPropertyValue value = new DocumentPropertyValue();
                                    value.unpack(xpp);
                                    m_DocumentPropertyValues.add(value);
                                }
                                eventType = xpp.next();
                            }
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

        public boolean isNullDocumentPropertyCode()
        {
            return m_DocumentPropertyCode == null;
        }

        public String getDocumentPropertyCode() throws XlException
        {
            if(m_DocumentPropertyCode==null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");

            return m_DocumentPropertyCode;
        }

        public void setDocumentPropertyCode(String value)
        {
            m_DocumentPropertyCode = value;
        }

        public void resetDocumentPropertyCode()
        {
            m_DocumentPropertyCode = null;
        }

        public boolean isNullDocumentPropertyValue()
        {
            return m_DocumentPropertyValue == null;
        }

        /**
         * Throws ElementIsNull when no value element was read and none was set;
         * isNullDocumentPropertyValue tests without the exception. The code getter behaves the
         * same way.
         */
        public String getDocumentPropertyValue() throws XlException
        {
            if(m_DocumentPropertyValue==null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");

            return m_DocumentPropertyValue;
        }

        public void setDocumentPropertyValue(String value)
        {
            m_DocumentPropertyValue = value;
        }

        public void resetDocumentPropertyValue()
        {
            m_DocumentPropertyValue = null;
        }

        /**
         * Returns this item's nested list itself; the list is empty for a leaf item.
         */
        public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
        {
            return m_DocumentPropertyValues;
        }

    }

}
