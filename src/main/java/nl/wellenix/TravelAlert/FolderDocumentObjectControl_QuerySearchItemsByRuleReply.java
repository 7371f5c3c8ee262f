/*
 * Reads the reply to a search-items-by-rule query from an XML pull parser. The constructor calls
 * unpack, which keeps four child values as text and turns each child of a SearchItems element into
 * an inner SearchItem that parses its own fields. Both levels loop on parser.next() and stop at
 * the first END_TAG or at END_DOCUMENT, so each unpack reads up to the closing tag of the element
 * the parser is on when it is called. reset runs before every unpack, so a reused instance holds
 * only the latest reply's data. Long and Boolean getters convert the stored text on each read.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_QuerySearchItemsByRuleReply implements Serializable
{
	//
	// elements
	//
	private String m_AvailableRowCount = null;
	private String m_InspectAddRuleCode = null;
	private String m_InspectFolderDocumentId = null;
	private String m_SearchItemDefaultId = null;
	/**
	 * Created once and cleared in place by reset; getSearchItems hands out this same list, so it
	 * is never null and callers see later unpacks.
	 */
	private ArrayList<SearchItem> m_SearchItems = new ArrayList<SearchItem>();
	
	//
	// reply sub classes
	//
	public class SearchItem implements Serializable
	{
		//
		// elements
		//
		private String m_HasChildNodes = null;
		/**
		 * Item values are kept as the raw text read from the reply; the two flag values are
		 * converted to Boolean only when read.
		 */
		private String m_IsSelectable = null;
		private String m_SearchItemId = null;
		private String m_SearchItemImage = null;
		private String m_SearchItemName = null;
		private String m_SearchItemTitle = null;
		
		//
		// reset
		//
		public void reset()
		{
			// reset
			m_HasChildNodes = null;
			m_IsSelectable = null;
			m_SearchItemId = null;
			m_SearchItemImage = null;
			m_SearchItemName = null;
			m_SearchItemTitle = null;
		}

		//
		// unpack
		//
		public void unpack(XmlPullParser parser) throws XlException
		{
			// Expects the parser to be on this item's start tag. The loop ends at the first
			// END_TAG it meets, so every child handler has to consume its own element's end tag;
			// otherwise the loop would stop before this item's closing tag.
			try
			{
				// declare
				String				name;

				// reset
				reset();
				
				// parse until the end of this element or document
				for (int eventType = parser.next(); eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG; eventType = parser.next())
				{
					// Only start tags do any work; text and other events between children are
					// passed over.
					switch (eventType)
					{
						// Child names that match none of the six fields are handed to cleanupNode
						// and not stored.
						case XmlPullParser.START_TAG:{
							// handle encountered element
							name = parser.getName();

							// handle attributes
							if (name.equals("HasChildNodes")) m_HasChildNodes = XlSerializationSupport.unpackAttribute(parser);
							else if(name.equals("IsSelectable")) m_IsSelectable = XlSerializationSupport.unpackAttribute(parser);
							else if(name.equals("SearchItemId")) m_SearchItemId = XlSerializationSupport.unpackAttribute(parser);
							else if(name.equals("SearchItemImage")) m_SearchItemImage = XlSerializationSupport.unpackAttribute(parser);
							else if(name.equals("SearchItemName")) m_SearchItemName = XlSerializationSupport.unpackAttribute(parser);
							else if(name.equals("SearchItemTitle")) m_SearchItemTitle = XlSerializationSupport.unpackAttribute(parser);

							else XlSerializationSupport.cleanupNode(parser);
						}break;
					}
				}
			}
			catch (Exception e)
			{
				// Parser errors, I/O errors and runtime errors from the child handlers all end up
				// as UnpackingFailed, with the cause kept.
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}
		
		//
		// property handling
		//
		public boolean isNullHasChildNodes()
		{
			// return null state
			return (m_HasChildNodes == null);
		}
		public Boolean getHasChildNodes() throws XlException
		{
			if (m_HasChildNodes == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "HasChildNodes");
			}
			// new Boolean(String) is true only for "true" in any letter case; any other text, such
			// as "1" or "yes", reads as false.
			return new Boolean(m_HasChildNodes);
		}
		/**
		 * setHasChildNodes(true) stores "true"; a null argument throws NullPointerException, so
		 * clear the value with resetHasChildNodes.
		 */
		public void setHasChildNodes(Boolean val)
		{
			m_HasChildNodes = val.toString();
		}
		public void resetHasChildNodes()
		{
			m_HasChildNodes = null;
		}
		public boolean isNullIsSelectable()
		{
			// return null state
			return (m_IsSelectable == null);
		}
		public Boolean getIsSelectable() throws XlException
		{
			if (m_IsSelectable == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "IsSelectable");
			}
			// Same conversion as getHasChildNodes: "TRUE" gives true and "Y" gives false.
			return new Boolean(m_IsSelectable);
		}
		public void setIsSelectable(Boolean val)
		{
			m_IsSelectable = val.toString();
		}
		public void resetIsSelectable()
		{
			m_IsSelectable = null;
		}
		public boolean isNullSearchItemId()
		{
			// return null state
			return (m_SearchItemId == null);
		}
		public String getSearchItemId() throws XlException
		{
			if (m_SearchItemId == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "SearchItemId");
			}
			return m_SearchItemId;
		}
		public void setSearchItemId(String val)
		{
			m_SearchItemId = val;
		}
		public void resetSearchItemId()
		{
			m_SearchItemId = null;
		}
		public boolean isNullSearchItemImage()
		{
			// return null state
			return (m_SearchItemImage == null);
		}
		public String getSearchItemImage() throws XlException
		{
			if (m_SearchItemImage == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "SearchItemImage");
			}
			return m_SearchItemImage;
		}
		public void setSearchItemImage(String val)
		{
			m_SearchItemImage = val;
		}
		public void resetSearchItemImage()
		{
			m_SearchItemImage = null;
		}
		public boolean isNullSearchItemName()
		{
			// return null state
			return (m_SearchItemName == null);
		}
		public String getSearchItemName() throws XlException
		{
			if (m_SearchItemName == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "SearchItemName");
			}
			return m_SearchItemName;
		}
		public void setSearchItemName(String val)
		{
			m_SearchItemName = val;
		}
		public void resetSearchItemName()
		{
			m_SearchItemName = null;
		}
		public boolean isNullSearchItemTitle()
		{
			// return null state
			return (m_SearchItemTitle == null);
		}
		public String getSearchItemTitle() throws XlException
		{
			if (m_SearchItemTitle == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "SearchItemTitle");
			}
			return m_SearchItemTitle;
		}
		public void setSearchItemTitle(String val)
		{
			m_SearchItemTitle = val;
		}
		public void resetSearchItemTitle()
		{
			m_SearchItemTitle = null;
		}

	}
	
	
	//
	// constructors
	//
	public FolderDocumentObjectControl_QuerySearchItemsByRuleReply(XmlPullParser parser) throws XlException
	{
		// Parsing happens during construction, so a reply object only exists if unpack succeeded;
		// any failure reaches the caller as an XlException.
		unpack(parser);
	}
	
	//
	// reset
	//
	public void reset()
	{
		// reset
		m_AvailableRowCount = null;
		m_InspectAddRuleCode = null;
		m_InspectFolderDocumentId = null;
		m_SearchItemDefaultId = null;
		// Clearing rather than replacing the list keeps any list reference already taken from
		// getSearchItems valid.
		m_SearchItems.clear();
	}

	//
	// serializer
	//
	public void unpack(XmlPullParser parser) throws XlException
	{
		// Expects the parser to be on the reply's root start tag and reads its children up to the
		// matching end tag.
		try
		{
			// declare
			String				name;

			// reset
			reset();
			
			// parse until the end of this element or document
			for (int eventType = parser.next(); eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG; eventType = parser.next())
			{
				switch (eventType)
				{
					// A scalar child that appears twice keeps the last value read.
					case XmlPullParser.START_TAG:{
						// handle encountered element
						name = parser.getName();

						// handle elements
						if (name.equals("AvailableRowCount")) m_AvailableRowCount = XlSerializationSupport.unpackAttribute(parser);
						else if (name.equals("InspectAddRuleCode")) m_InspectAddRuleCode = XlSerializationSupport.unpackAttribute(parser);
						else if (name.equals("InspectFolderDocumentId")) m_InspectFolderDocumentId = XlSerializationSupport.unpackAttribute(parser);
						else if (name.equals("SearchItemDefaultId")) m_SearchItemDefaultId = XlSerializationSupport.unpackAttribute(parser);
						else if(name.equals("SearchItems")){
							// treat special node
							for (int eventType2 = parser.next(); eventType2 != XmlPullParser.END_DOCUMENT && eventType2 != XmlPullParser.END_TAG; eventType2 = parser.next())
							{
								switch (eventType2)
								{
									// Any start tag inside SearchItems becomes a SearchItem,
									// whatever its name. The item's unpack reads through that
									// item's end tag, so the next event here is either another
									// item or the SearchItems end tag, which ends this loop. For
									// example, a SearchItems element with three children adds
									// three entries to the list.
									case XmlPullParser.START_TAG:{
										SearchItem item;
										item = new SearchItem();
										item.unpack(parser);
										m_SearchItems.add(item);
									}break;
								}
							}
						}

						else XlSerializationSupport.cleanupNode(parser);
					}break;
				}
			}
		}
		catch (Exception e)
		{
			// Errors from the nested items are already XlException instances and are wrapped again
			// here as UnpackingFailed.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	//
	// property handling
	//
	public boolean isNullAvailableRowCount()
	{
		// return null state
		return (m_AvailableRowCount == null);
	}
	public Long getAvailableRowCount() throws XlException
	{
		if (m_AvailableRowCount == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "AvailableRowCount");
		}
		// Unlike the request's counts, this text comes from the reply, so non-numeric text throws
		// NumberFormatException from the Long constructor rather than an XlException.
		return new Long(m_AvailableRowCount);
	}
	/**
	 * A null argument throws NullPointerException; resetAvailableRowCount clears the value.
	 */
	public void setAvailableRowCount(Long val)
	{
		m_AvailableRowCount = val.toString();
	}
	public void resetAvailableRowCount()
	{
		m_AvailableRowCount = null;
	}
	public boolean isNullInspectAddRuleCode()
	{
		// return null state
		return (m_InspectAddRuleCode == null);
	}
	public String getInspectAddRuleCode() throws XlException
	{
		if (m_InspectAddRuleCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "InspectAddRuleCode");
		}
		return m_InspectAddRuleCode;
	}
	public void setInspectAddRuleCode(String val)
	{
		m_InspectAddRuleCode = val;
	}
	public void resetInspectAddRuleCode()
	{
		m_InspectAddRuleCode = null;
	}
	public boolean isNullInspectFolderDocumentId()
	{
		// return null state
		return (m_InspectFolderDocumentId == null);
	}
	public String getInspectFolderDocumentId() throws XlException
	{
		if (m_InspectFolderDocumentId == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "InspectFolderDocumentId");
		}
		return m_InspectFolderDocumentId;
	}
	public void setInspectFolderDocumentId(String val)
	{
		m_InspectFolderDocumentId = val;
	}
	public void resetInspectFolderDocumentId()
	{
		m_InspectFolderDocumentId = null;
	}
	public boolean isNullSearchItemDefaultId()
	{
		// return null state
		return (m_SearchItemDefaultId == null);
	}
	public String getSearchItemDefaultId() throws XlException
	{
		if (m_SearchItemDefaultId == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "SearchItemDefaultId");
		}
		return m_SearchItemDefaultId;
	}
	public void setSearchItemDefaultId(String val)
	{
		m_SearchItemDefaultId = val;
	}
	public void resetSearchItemDefaultId()
	{
		m_SearchItemDefaultId = null;
	}
	/**
	 * Empty when the reply had no SearchItems element, or had one with no children.
	 */
	public ArrayList<SearchItem> getSearchItems()
	{
		return m_SearchItems;
	}

}
