/*
 * Parses a Refresh reply into a list of document property values. Each value holds an optional
 * code, an optional value and its own list of nested values, so the result is a tree of any depth.
 * The reply and each node use the same pull loop. It steps past its own start tag, dispatches on
 * each child start tag and stops at its own end tag. A nested list is read by creating a node for
 * each child start tag, and that node reads up to its end tag.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_RefreshReply implements Serializable
{
	private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();

    public FolderDocumentObjectControl_RefreshReply(XmlPullParser xmlPullParser) throws XlException
    {
        unpack(xmlPullParser);
    }
    
    /**
     * An inner class, so every node at any depth holds a reference to the reply, and outside code
     * must write reply.new DocumentPropertyValue().
     */
    public class DocumentPropertyValue implements Serializable
    {
        private String m_DocumentPropertyCode = null;
        private String m_DocumentPropertyValue = null;
		private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();

        public void reset()
        {
            m_DocumentPropertyCode = null;
            m_DocumentPropertyValue = null;
			// Clearing the children too keeps a reused node from holding nodes from an earlier
			// unpack.
			m_DocumentPropertyValues.clear();
        }

        public void unpack(XmlPullParser xmlPullParser) throws XlException
        {
            try
            {
                reset();

                int e = xmlPullParser.next();
                while (e != XmlPullParser.END_DOCUMENT && e != XmlPullParser.END_TAG)
                {
                    if (e == XmlPullParser.START_TAG)
                    {
                        String elementName = xmlPullParser.getName();
                        // Only these three names are handled, and any other child goes to
                        // cleanupNode and is dropped.
                        if (elementName.equals("DocumentPropertyCode"))
                            m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(xmlPullParser);
                        else if (elementName.equals("DocumentPropertyValue"))
                            m_DocumentPropertyValue = XlSerializationSupport.unpackAttribute(xmlPullParser);
                        else if (elementName.equals("DocumentPropertyValues"))
                        {
                            // Each child start tag becomes a new node whose unpack reads its
                            // subtree, so nesting depth is bounded only by the call stack. For
                            // <DocumentPropertyValues><X>..</X><Y>..</Y></DocumentPropertyValues>,
                            // two nodes are added in order.
                            e = xmlPullParser.next();
                            while (e != XmlPullParser.END_DOCUMENT && e != XmlPullParser.END_TAG)
                            {
                                if (e == XmlPullParser.START_TAG)
                                {
                                    DocumentPropertyValue obj = new DocumentPropertyValue();
                                    obj.unpack(xmlPullParser);
									m_DocumentPropertyValues.add(obj);
                                }
                                e = xmlPullParser.next();
                            }
                        }
                        else
                            XlSerializationSupport.cleanupNode(xmlPullParser);
                    }
                    // After a nested list, this steps past the DocumentPropertyValues closing tag
                    // so it does not end this node's loop.
                    e = xmlPullParser.next();
                }
            }
            catch (Exception e)
            {
                // Nodes nest, so a failure deep in the tree is wrapped as UnpackingFailed once per
                // level on its way out.
                throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
            }
        }

        public boolean isNullDocumentPropertyCode()
        {
            return m_DocumentPropertyCode == null;
        }
        
        public String getDocumentPropertyCode() throws XlException
        {
            if (m_DocumentPropertyCode == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
            return m_DocumentPropertyCode;
        }

        public void setDocumentPropertyCode(String DocumentPropertyCode)
        {
            m_DocumentPropertyCode = DocumentPropertyCode;
        }

        public void resetDocumentPropertyCode()
        {
            m_DocumentPropertyCode = null;
        }
        public boolean isNullDocumentPropertyValue()
        {
            return m_DocumentPropertyValue == null;
        }
        
        public String getDocumentPropertyValue() throws XlException
        {
            if (m_DocumentPropertyValue == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");
            return m_DocumentPropertyValue;
        }

        public void setDocumentPropertyValue(String DocumentPropertyValue)
        {
            m_DocumentPropertyValue = DocumentPropertyValue;
        }

        public void resetDocumentPropertyValue()
        {
            m_DocumentPropertyValue = null;
        }
        
		/**
		 * This returns the live child list, not a copy.
		 */
		public ArrayList<DocumentPropertyValue> getDocumentPropertyValues() 
		{
			return m_DocumentPropertyValues;
		}
    }
    
    public void reset()
    {
		m_DocumentPropertyValues.clear();
    }

    public void unpack(XmlPullParser xmlPullParser) throws XlException
    {
        try
        {
            // Resetting first keeps a second unpack from appending to the earlier top-level list.
            reset();

            int e = xmlPullParser.next();
            while (e != XmlPullParser.END_DOCUMENT && e != XmlPullParser.END_TAG)
            {
                if (e == XmlPullParser.START_TAG)
                {
                    String elementName = xmlPullParser.getName();
                    // Only DocumentPropertyValues is read at the top level, and every other child
                    // goes to cleanupNode.
                    if (elementName.equals("DocumentPropertyValues"))
                    {
                        e = xmlPullParser.next();
                        while (e != XmlPullParser.END_DOCUMENT && e != XmlPullParser.END_TAG)
                        {
                            if (e == XmlPullParser.START_TAG)
                            {
                                // Each child start tag in the list becomes a top-level node,
                                // whatever its name.
                                DocumentPropertyValue obj = new DocumentPropertyValue();
                                obj.unpack(xmlPullParser);
								m_DocumentPropertyValues.add(obj);
                            }
                            e = xmlPullParser.next();
                        }
                    }
                    else
                        XlSerializationSupport.cleanupNode(xmlPullParser);
                }
                e = xmlPullParser.next();
            }
        }
        catch (Exception e)
        {
            throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
        }
    }

    
	/**
	 * This returns the live top-level list, so a later unpack or reset empties it for every
	 * holder.
	 */
	public ArrayList<DocumentPropertyValue> getDocumentPropertyValues() 
	{
		return m_DocumentPropertyValues;
	}
}
