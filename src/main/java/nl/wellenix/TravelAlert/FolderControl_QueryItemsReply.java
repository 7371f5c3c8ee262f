/*
 * Turns the XML reply to a folder-control item query into a row count and a list of SharingItem
 * objects. The constructor unpacks at once, and unpack walks the children of the reply, handing
 * each element under Items to a new SharingItem that reads its own fields. Every value is kept as
 * the raw text from the reply and converted only when read: counts and sizes to Long, times to
 * Date, the type to ItemType. Any exception inside either unpack is rethrown as UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderControl_QueryItemsReply implements Serializable
{
	/**
	 * Raw text of the count; getAvailableRowCount parses it on each call.
	 */
	private String			m_AvailableRowCount	= null;
	/**
	 * One list object serves the whole reply; reset clears it rather than replacing it.
	 */
	private ArrayList<SharingItem>	m_Items	= new ArrayList<SharingItem>();

	/**
	 * The parser should sit on the reply's opening tag, since unpack reads onward and stops at the
	 * first end tag at that level.
	 */
	public				FolderControl_QueryItemsReply(
		XmlPullParser xmlpullparser)
		throws XlException
	{
		unpack(xmlpullparser);
	}

	/**
	 * As an inner, non-static class, each item keeps a reference to its enclosing reply, so
	 * serializing one item also writes that reply; its seven fields hold raw reply text.
	 */
	public class SharingItem implements Serializable
	{
		public			SharingItem()
		{
		}

		public void reset()
		{
			m_ItemCreateTime	= null;
			m_ItemExtension	= null;
			m_ItemId	= null;
			m_ItemName	= null;
			m_ItemSize	= null;
			m_ItemType	= null;
			m_ItemUpdateTime	= null;
		}
		public void 	unpack(XmlPullParser xmlpullparser)
			throws XlException
			{
			try
				{
				// Clears earlier values first, so any field missing from this item's XML stays
				// null.
				reset();
				// The loop stops at the end tag that closes this item, so nested elements must be
				// fully consumed by unpackAttribute or cleanupNode, or they would end the loop early.
				for (int i = xmlpullparser.next(); i != XmlPullParser.END_DOCUMENT && i != XmlPullParser.END_TAG; i = xmlpullparser.next())
					{
					if (i == XmlPullParser.START_TAG)
						{
						String tagname				= xmlpullparser.getName();



						if (tagname.equals("ItemCreateTime"))
							m_ItemCreateTime	= XlSerializationSupport.unpackAttribute(
								xmlpullparser);
						else if (tagname.equals("ItemExtension"))
							m_ItemExtension	= XlSerializationSupport.unpackAttribute(
								xmlpullparser);
						else if (tagname.equals("ItemId"))
							m_ItemId	= XlSerializationSupport.unpackAttribute(
								xmlpullparser);
						else if (tagname.equals("ItemName"))
							m_ItemName	= XlSerializationSupport.unpackAttribute(
								xmlpullparser);
						else if (tagname.equals("ItemSize"))
							m_ItemSize	= XlSerializationSupport.unpackAttribute(
								xmlpullparser);
						else if (tagname.equals("ItemType"))
							m_ItemType	= XlSerializationSupport.unpackAttribute(
								xmlpullparser);
						else if (tagname.equals("ItemUpdateTime"))
							m_ItemUpdateTime	= XlSerializationSupport.unpackAttribute(
								xmlpullparser);
						else
							XlSerializationSupport.cleanupNode(xmlpullparser);
						}
					}
				}
			catch (Exception ex)
				{
				throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
				}
			}
		public boolean		isNullItemCreateTime()
			{
			return m_ItemCreateTime == null;
			}
		/**
		 * Parses the stored text with the pattern yyyy/MM/dd HH:mm:ss:SSS in the default time
		 * zone, and text that does not fit becomes InvalidDateTimeValue carrying the raw text. A
		 * new formatter is made on each call, so none is shared between threads.
		 */
		public Date 	getItemCreateTime()
			throws XlException
			{
			if (m_ItemCreateTime == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ItemCreateTime");
			Date result;
			try
				{
				result	= new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").parse(m_ItemCreateTime);
				}
			catch (Exception e)
				{
				throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_ItemCreateTime);
				}
			return result;
			}
		/**
		 * Formats with the same pattern that getItemCreateTime parses, so the value reads back to
		 * the millisecond; a null Date throws from format.
		 */
		public void 	setItemCreateTime(Date amp_ItemCreateTime)
			{
			m_ItemCreateTime	= new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").format(
				amp_ItemCreateTime);
			}
		/**
		 * The pattern stops at the seconds, so this appends the one ":%03d" millisecond group; with
		 * 7 the text ends in ":09:007".
		 */
		public void 	setItemCreateTime(Date amp_ItemCreateTime,
			int millisecond)
			{
			m_ItemCreateTime	= new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss").format(
				amp_ItemCreateTime) + String.format(":%03d", millisecond);
			}
		public void 	resetItemCreateTime()
			{
			m_ItemCreateTime	= null;
			}
		public boolean		isNullItemExtension()
			{
			return m_ItemExtension == null;
			}
		public String		getItemExtension()
			throws XlException
			{
			if (m_ItemExtension == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ItemExtension");
			return m_ItemExtension;
			}
		public void			setItemExtension(String amp_ItemExtension)
			{
			m_ItemExtension	= amp_ItemExtension;
			}
		public void 	resetItemExtension()
			{
			m_ItemExtension	= null;
			}
		public boolean		isNullItemId()
			{
			return m_ItemId == null;
			}
		public String		getItemId()
			throws XlException
			{
			if (m_ItemId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ItemId");
			return m_ItemId;
			}
		public void			setItemId(String amp_ItemId)
			{
			m_ItemId	= amp_ItemId;
			}
		public void 	resetItemId()
			{
			m_ItemId	= null;
			}
		public boolean		isNullItemName()
			{
			return m_ItemName == null;
			}
		public String		getItemName()
			throws XlException
			{
			if (m_ItemName == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ItemName");
			return m_ItemName;
			}
		public void			setItemName(String amp_ItemName)
			{
			m_ItemName	= amp_ItemName;
			}
		public void 	resetItemName()
			{
			m_ItemName	= null;
			}
		public boolean		isNullItemSize()
			{
			return m_ItemSize == null;
			}
		/**
		 * Parses with Long.parseLong, so non-numeric text throws an unchecked
		 * NumberFormatException rather than an XlException.
		 */
		public Long 	getItemSize()
			throws XlException
			{
			if (m_ItemSize == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ItemSize");
			return Long.parseLong(m_ItemSize);
			}
		/**
		 * Stores the decimal text; a null argument throws NullPointerException.
		 */
		public void			setItemSize(Long amp_ItemSize)
			{
			m_ItemSize	= amp_ItemSize.toString();
			}
		public void 	resetItemSize()
			{
			m_ItemSize	= null;
			}
		public boolean		isNullItemType()
			{
			return m_ItemType == null;
			}
		/**
		 * Converts the stored code text through ItemType.fromString, and setItemType writes the
		 * text that getValue gives for a constant.
		 */
		public ItemType	getItemType()
			throws XlException
			{
			if (m_ItemType == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ItemType");
			return ItemType.fromString(m_ItemType);
			}
		public void			setItemType(ItemType amp_ItemType)
			{
			m_ItemType	= amp_ItemType.getValue().toString();
			}
		public void 	resetItemType()
			{
			m_ItemType	= null;
			}
		public boolean		isNullItemUpdateTime()
			{
			return m_ItemUpdateTime == null;
			}
		/**
		 * Parses like getItemCreateTime, with the same pattern and the same InvalidDateTimeValue
		 * on text that does not fit.
		 */
		public Date 	getItemUpdateTime()
			throws XlException
			{
			if (m_ItemUpdateTime == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ItemUpdateTime");
			Date result;
			try
				{
				result	= new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").parse(m_ItemUpdateTime);
				}
			catch (Exception e)
				{
				throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_ItemUpdateTime);
				}
			return result;
			}
		public void 	setItemUpdateTime(Date amp_ItemUpdateTime)
			{
			m_ItemUpdateTime	= new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").format(
				amp_ItemUpdateTime);
			}
		/**
		 * The %03d format pads to three digits, so 45 gives ":045", but it does not cap the value,
		 * so 1500 is written as ":1500".
		 */
		public void 	setItemUpdateTime(Date amp_ItemUpdateTime,
			int millisecond)
			{
			m_ItemUpdateTime	= new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss").format(
				amp_ItemUpdateTime) + String.format(":%03d", millisecond);
			}
		public void 	resetItemUpdateTime()
			{
			m_ItemUpdateTime	= null;
			}
		private String		m_ItemCreateTime	= null;
		private String		m_ItemExtension	= null;
		private String		m_ItemId	= null;
		private String		m_ItemName	= null;
		private String		m_ItemSize	= null;
		private String		m_ItemType	= null;
		private String		m_ItemUpdateTime	= null;
	}

	public void			reset()
	{
		m_AvailableRowCount	= null;
		m_Items.clear();
	}
	/**
	 * Starts from an empty state, then reads AvailableRowCount, expands Items and skips any other
	 * element with cleanupNode.
	 */
	public void		unpack(XmlPullParser xmlpullparser)
		throws XlException
		{
		try
			{
			reset();
			// Walks the direct children until the closing tag of the reply or end of document.
			for (int i = xmlpullparser.next(); i != XmlPullParser.END_DOCUMENT && i != XmlPullParser.END_TAG; i = xmlpullparser.next())
				{
				if (i == XmlPullParser.START_TAG)
					{
					String tagname				= xmlpullparser.getName();



					if (tagname.equals("AvailableRowCount"))
						m_AvailableRowCount	= XlSerializationSupport.unpackAttribute(
							xmlpullparser);
					else if (tagname.equals("Items"))
						{
						// Every element under Items becomes a SharingItem whatever its tag name.
						// Each item's unpack consumes through its own end tag, so the first
						// END_TAG this loop sees is the one that closes Items.
						for (int j = xmlpullparser.next(); j != XmlPullParser.END_DOCUMENT && j != XmlPullParser.END_TAG; j = xmlpullparser.next())
							{
							if (j == XmlPullParser.START_TAG)
								{
								SharingItem sharingitem	= new SharingItem();
								sharingitem.unpack(xmlpullparser);
								m_Items.add(sharingitem);
								}
							}
						}
					else
						XlSerializationSupport.cleanupNode(xmlpullparser);
					}
				}
			}
		catch (Exception ex)
			{
			throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
			}
		}
	public boolean		isNullAvailableRowCount()
		{
		return m_AvailableRowCount == null;
		}
	/**
	 * Parses the raw text on each call; non-numeric text throws NumberFormatException.
	 */
	public Long 	getAvailableRowCount()
		throws XlException
		{
		if (m_AvailableRowCount == null)
		throw new XlException(XlGenericExceptions.ElementIsNull, "AvailableRowCount");
		return Long.parseLong(m_AvailableRowCount);
		}
	public void			setAvailableRowCount(Long amp_AvailableRowCount)
		{
		m_AvailableRowCount	= amp_AvailableRowCount.toString();
		}
	public void 	resetAvailableRowCount()
		{
		m_AvailableRowCount	= null;
		}
	/**
	 * Returns the live list, not a copy: changes by the caller show in this reply, and reset or a
	 * new unpack empties it.
	 */
	public ArrayList<SharingItem>			getItems()
		{
		return m_Items;
		}
	}
