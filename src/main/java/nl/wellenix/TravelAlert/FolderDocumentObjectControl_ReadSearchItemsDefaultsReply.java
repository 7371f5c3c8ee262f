/*
 * Parses a ReadSearchItemsDefaults reply from an XML pull parser into three optional values and a
 * list of search items. Each search item is read by the nested item type, which uses the same
 * loop. The constructor runs unpack at once, so an instance exists only after the whole reply
 * element has been read. unpack resets state first, so the object can be filled again. An absent
 * element stays null, and its getter then throws ElementIsNull, so callers check the isNull
 * methods first. Flag values are kept as text and become Boolean only when read.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_ReadSearchItemsDefaultsReply implements Serializable
{
    /**
     * Values are stored exactly as read; null means the element was absent in the last unpack or
     * has been reset.
     */
    private String m_InspectAddRuleCode = null;
    private String m_InspectFolderDocumentId = null;
    private String m_IsReadOnly = null;
	/**
	 * This list is created once and is only cleared by reset, never replaced, so a list obtained
	 * from getSearchItems stays tied to this object and is emptied and refilled by a later unpack.
	 */
	private ArrayList<SearchItem> m_SearchItems = new ArrayList<SearchItem>();

    /**
     * The parser must be on the reply's own start tag, because unpack begins by stepping past it;
     * a parse failure leaves the constructor with an XlException and no object.
     */
    public FolderDocumentObjectControl_ReadSearchItemsDefaultsReply(XmlPullParser xmlPullParser) throws XlException
    {
        unpack(xmlPullParser);
    }
    
    /**
     * SearchItem is an inner class, not a static one, so each item holds a reference to its
     * enclosing reply. Outside code must create one as reply.new SearchItem(), and serializing an
     * item also serializes that reply.
     */
    public class SearchItem implements Serializable
    {
        private String m_HasChildNodes = null;
        private String m_IsSelectable = null;
        private String m_SearchItemId = null;
        private String m_SearchItemImage = null;
        private String m_SearchItemName = null;
        private String m_SearchItemTitle = null;

        public void reset()
        {
            m_HasChildNodes = null;
            m_IsSelectable = null;
            m_SearchItemId = null;
            m_SearchItemImage = null;
            m_SearchItemName = null;
            m_SearchItemTitle = null;
        }

        public void unpack(XmlPullParser xmlPullParser) throws XlException
        {
            try
            {
                // Clearing first keeps values from an earlier unpack on this item when the new
                // element leaves them out.
                reset();

                // The first next() steps off this item's own start tag, so the caller must leave
                // the parser there.
                int e = xmlPullParser.next();
                // The loop stops at the first END_TAG at this level, taken as the item's closing
                // tag. This holds only if unpackAttribute and cleanupNode each leave the parser on
                // the child's own end tag; otherwise that end tag would end the item early.
                while (e != XmlPullParser.END_DOCUMENT && e != XmlPullParser.END_TAG)
                {
                    if (e == XmlPullParser.START_TAG)
                    {
                        String elementName = xmlPullParser.getName();
                        // Names are matched case-sensitively, and any other child goes to
                        // cleanupNode and is not stored; if a name repeats, the last occurrence
                        // wins.
                        if (elementName.equals("HasChildNodes"))
                            m_HasChildNodes = XlSerializationSupport.unpackAttribute(xmlPullParser);
                        else if (elementName.equals("IsSelectable"))
                            m_IsSelectable = XlSerializationSupport.unpackAttribute(xmlPullParser);
                        else if (elementName.equals("SearchItemId"))
                            m_SearchItemId = XlSerializationSupport.unpackAttribute(xmlPullParser);
                        else if (elementName.equals("SearchItemImage"))
                            m_SearchItemImage = XlSerializationSupport.unpackAttribute(xmlPullParser);
                        else if (elementName.equals("SearchItemName"))
                            m_SearchItemName = XlSerializationSupport.unpackAttribute(xmlPullParser);
                        else if (elementName.equals("SearchItemTitle"))
                            m_SearchItemTitle = XlSerializationSupport.unpackAttribute(xmlPullParser);
                        else
                            XlSerializationSupport.cleanupNode(xmlPullParser);
                    }
                    e = xmlPullParser.next();
                }
            }
            catch (Exception e)
            {
                // Any failure here, including an XlException from the support calls, is wrapped as
                // UnpackingFailed with the cause kept.
                throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
            }
        }

        public boolean isNullHasChildNodes()
        {
            return m_HasChildNodes == null;
        }
        
        public Boolean getHasChildNodes() throws XlException
        {
            if (m_HasChildNodes == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "HasChildNodes");
            // new Boolean(String) gives true only for "true" in any letter case, so "TRUE" reads
            // as true while "1" or "yes" read as false and raise no error.
            return new Boolean(m_HasChildNodes);
        }

        public void setHasChildNodes(Boolean HasChildNodes)
        {
            // This stores toString(), so a null argument throws NullPointerException; use
            // resetHasChildNodes to clear the value.
            m_HasChildNodes = HasChildNodes.toString();
        }

        public void resetHasChildNodes()
        {
            m_HasChildNodes = null;
        }
        public boolean isNullIsSelectable()
        {
            return m_IsSelectable == null;
        }
        
        public Boolean getIsSelectable() throws XlException
        {
            if (m_IsSelectable == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "IsSelectable");
            return new Boolean(m_IsSelectable);
        }

        public void setIsSelectable(Boolean IsSelectable)
        {
            m_IsSelectable = IsSelectable.toString();
        }

        public void resetIsSelectable()
        {
            m_IsSelectable = null;
        }
        public boolean isNullSearchItemId()
        {
            return m_SearchItemId == null;
        }
        
        public String getSearchItemId() throws XlException
        {
            if (m_SearchItemId == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "SearchItemId");
            return m_SearchItemId;
        }

        public void setSearchItemId(String SearchItemId)
        {
            m_SearchItemId = SearchItemId;
        }

        public void resetSearchItemId()
        {
            m_SearchItemId = null;
        }
        public boolean isNullSearchItemImage()
        {
            return m_SearchItemImage == null;
        }
        
        public String getSearchItemImage() throws XlException
        {
            if (m_SearchItemImage == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "SearchItemImage");
            return m_SearchItemImage;
        }

        public void setSearchItemImage(String SearchItemImage)
        {
            m_SearchItemImage = SearchItemImage;
        }

        public void resetSearchItemImage()
        {
            m_SearchItemImage = null;
        }
        public boolean isNullSearchItemName()
        {
            return m_SearchItemName == null;
        }
        
        public String getSearchItemName() throws XlException
        {
            if (m_SearchItemName == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "SearchItemName");
            return m_SearchItemName;
        }

        public void setSearchItemName(String SearchItemName)
        {
            m_SearchItemName = SearchItemName;
        }

        public void resetSearchItemName()
        {
            m_SearchItemName = null;
        }
        public boolean isNullSearchItemTitle()
        {
            return m_SearchItemTitle == null;
        }
        
        public String getSearchItemTitle() throws XlException
        {
            if (m_SearchItemTitle == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "SearchItemTitle");
            return m_SearchItemTitle;
        }

        public void setSearchItemTitle(String SearchItemTitle)
        {
            m_SearchItemTitle = SearchItemTitle;
        }

        public void resetSearchItemTitle()
        {
            m_SearchItemTitle = null;
        }
    }
    
    public void reset()
    {
        m_InspectAddRuleCode = null;
        m_InspectFolderDocumentId = null;
        m_IsReadOnly = null;
		// The list is cleared in place rather than replaced, so references from getSearchItems see
		// it empty.
		m_SearchItems.clear();
    }

    public void unpack(XmlPullParser xmlPullParser) throws XlException
    {
        try
        {
            // Resetting first makes a second unpack start from empty instead of appending
            // SearchItems to the earlier list.
            reset();

            int e = xmlPullParser.next();
            while (e != XmlPullParser.END_DOCUMENT && e != XmlPullParser.END_TAG)
            {
                if (e == XmlPullParser.START_TAG)
                {
                    String elementName = xmlPullParser.getName();
                    if (elementName.equals("InspectAddRuleCode"))
                        m_InspectAddRuleCode = XlSerializationSupport.unpackAttribute(xmlPullParser);
                    else if (elementName.equals("InspectFolderDocumentId"))
                        m_InspectFolderDocumentId = XlSerializationSupport.unpackAttribute(xmlPullParser);
                    else if (elementName.equals("IsReadOnly"))
                        m_IsReadOnly = XlSerializationSupport.unpackAttribute(xmlPullParser);
                    else if (elementName.equals("SearchItems"))
                    {
                        // This walks the children of SearchItems. Every start tag here becomes a
                        // SearchItem whatever its element name, and text between children is
                        // skipped.
                        e = xmlPullParser.next();
                        while (e != XmlPullParser.END_DOCUMENT && e != XmlPullParser.END_TAG)
                        {
                            if (e == XmlPullParser.START_TAG)
                            {
                                SearchItem obj = new SearchItem();
                                // For <SearchItems><A>..</A><B>..</B></SearchItems>, two items are
                                // added in document order. SearchItem.unpack reads up to each
                                // item's end tag, and the loop ends on the SearchItems closing
                                // tag.
                                obj.unpack(xmlPullParser);
								m_SearchItems.add(obj);
                            }
                            e = xmlPullParser.next();
                        }
                    }
                    else
                        XlSerializationSupport.cleanupNode(xmlPullParser);
                }
                // After the SearchItems branch the parser is on that wrapper's END_TAG, and this
                // next() steps past it so it does not end the outer loop.
                e = xmlPullParser.next();
            }
        }
        catch (Exception e)
        {
            throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
        }
    }

    public boolean isNullInspectAddRuleCode()
    {
        return m_InspectAddRuleCode == null;
    }
    
    public String getInspectAddRuleCode() throws XlException
    {
        if (m_InspectAddRuleCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "InspectAddRuleCode");
        return m_InspectAddRuleCode;
    }

    public void setInspectAddRuleCode(String InspectAddRuleCode)
    {
        m_InspectAddRuleCode = InspectAddRuleCode;
    }

    public void resetInspectAddRuleCode()
    {
        m_InspectAddRuleCode = null;
    }
    public boolean isNullInspectFolderDocumentId()
    {
        return m_InspectFolderDocumentId == null;
    }
    
    public String getInspectFolderDocumentId() throws XlException
    {
        if (m_InspectFolderDocumentId == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "InspectFolderDocumentId");
        return m_InspectFolderDocumentId;
    }

    public void setInspectFolderDocumentId(String InspectFolderDocumentId)
    {
        m_InspectFolderDocumentId = InspectFolderDocumentId;
    }

    public void resetInspectFolderDocumentId()
    {
        m_InspectFolderDocumentId = null;
    }
    public boolean isNullIsReadOnly()
    {
        return m_IsReadOnly == null;
    }
    
    public Boolean getIsReadOnly() throws XlException
    {
        if (m_IsReadOnly == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "IsReadOnly");
        // This uses the same conversion as the item flags, so only "true" in any letter case reads
        // as true.
        return new Boolean(m_IsReadOnly);
    }

    public void setIsReadOnly(Boolean IsReadOnly)
    {
        m_IsReadOnly = IsReadOnly.toString();
    }

    public void resetIsReadOnly()
    {
        m_IsReadOnly = null;
    }
    
	/**
	 * This returns the live list, not a copy, so changes by callers affect this reply, and a later
	 * unpack or reset empties what they hold.
	 */
	public ArrayList<SearchItem> getSearchItems() 
	{
		return m_SearchItems;
	}
}
