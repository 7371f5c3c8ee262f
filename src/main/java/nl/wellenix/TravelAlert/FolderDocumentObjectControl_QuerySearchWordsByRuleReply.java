package nl.wellenix.TravelAlert;

import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

//******************************************************************************************************************************************************
/**
 * FolderDocumentObjectControl_QuerySearchWordsByRuleReply : Class representing a response to a
 * QuerySearchWordsByRule message.
 * 
 */
//******************************************************************************************************************************************************
public class FolderDocumentObjectControl_QuerySearchWordsByRuleReply implements java.io.Serializable
{
	/**
	 * Filled only by unpack, which clears it first, so a reply holds just the items of the last
	 * message parsed.
	 */
	private ArrayList<ItemSearchWord> m_ItemSearchWords = new ArrayList<ItemSearchWord>();

	// ============================================================================================
	/**
	 * FolderDocumentObjectControl_QuerySearchWordsByRuleReply : Constructor for the
	 * FolderDocumentObjectControl_QuerySearchWordsByRuleReply class.
	 * 
	 * @param Parser
	 *            : Parser to use.
	 * @throws XlException
	 */
	// ============================================================================================
	public FolderDocumentObjectControl_QuerySearchWordsByRuleReply(XmlPullParser Parser) throws XlException
	{
		// The parser is expected to sit on the reply's root element; unpack reads its children
		// until the matching end tag.
		unpack(Parser);
	}

	// ============================================================================================
	/**
	 * reset : Reset the class content to its initial state.
	 */
	// ============================================================================================
	public void reset()
	{
		m_ItemSearchWords.clear();
	}

	// ============================================================================================
	/**
	 * unpack : Unpack the class content from the data of a message.
	 * 
	 * @param Parser
	 *            : Parser to use for unpacking.
	 * @throws XlException
	 */
	// ============================================================================================
	public void unpack(XmlPullParser Parser) throws XlException
	{
		try
		{
			// Clearing first keeps items from an earlier unpack out of this result when the same
			// object is reused.
			reset();
			int eventType = Parser.next();
			// Stopping at the first END_TAG ends the loop at the close of the enclosing element,
			// because each child element's own end tag is consumed inside the nested loop or by
			// cleanupNode.
			while (!(eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG))
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					String TagToFind = Parser.getName();
					// Tag names are matched exactly and case-sensitively. Any other child element
					// is skipped as a whole, so unknown elements do no harm.
					if (TagToFind.equals("ItemSearchWords"))
					{
						int eventTypeSub1 = Parser.next();
						// This inner loop reads the children of ItemSearchWords. Every start tag
						// counts as one entry whatever its name, and an empty section adds
						// nothing.
						while (!(eventTypeSub1 == XmlPullParser.END_DOCUMENT ||
								 eventTypeSub1 == XmlPullParser.END_TAG))
						{
							if (eventTypeSub1 == XmlPullParser.START_TAG)
							{
								ItemSearchWord NewItemItemSearchWord = new ItemSearchWord();
								// ItemSearchWord.unpack reads up to and including the end tag of
								// its own element, so the next call to next() moves on to the
								// following sibling.
								NewItemItemSearchWord.unpack(Parser);
								m_ItemSearchWords.add(NewItemItemSearchWord);
							}
							eventTypeSub1 = Parser.next();
						}
					}
					else
					{
						// Skips the whole unknown subtree so its end tags cannot end the outer
						// loop too early.
						XlSerializationSupport.cleanupNode(Parser);
					}
				}
				eventType = Parser.next();
			}
		}
		catch (Exception NestedException)
		{
			// Every parse or I/O failure, and any runtime error, is wrapped as UnpackingFailed.
			// The list may then be partly filled.
			throw new XlException(NestedException, XlMessagingExceptions.UnpackingFailed);
		}
	}

	// ============================================================================================
	/**
	 * getItemSearchWords : Returns the contents of the ItemSearchWords section. Ownership is retained
	 * by this class.
	 * 
	 * @return Content of the ItemSearchWords section.
	 */
	// ============================================================================================
	public ArrayList<ItemSearchWord> getItemSearchWords()
	{
		// The live list is returned rather than a copy, so changes by the caller change this
		// reply.
		return m_ItemSearchWords;
	}

	// ******************************************************************************************************************************************************
	/**
	 * ItemSearchWord : Class representing the ItemSearchWord section.
	 * 
	 */
	// ******************************************************************************************************************************************************
	public class ItemSearchWord implements java.io.Serializable
	{
		private String m_ItemSearchWord = null;

		// ============================================================================================
		/**
		 * ItemSearchWord : Constructor for this class.
		 */
		// ============================================================================================
		public ItemSearchWord()
		{
		}

		// ============================================================================================
		/**
		 * reset : Reset the class content to its initial state.
		 */
		// ============================================================================================
		public void reset()
		{
			m_ItemSearchWord = null;
		}

		// ============================================================================================
		/**
		 * unpack : Unpack the class content from the data of a message.
		 * 
		 * @param Parser
		 *            : Parser to use for unpacking.
		 * @throws XlException
		 */
		// ============================================================================================
		public void unpack(XmlPullParser Parser) throws XlException
		{
			try
			{
				reset();
				// The parser is expected to sit on the start tag of this entry. Reading stops at
				// that entry's own end tag.
				int eventType = Parser.next();
				while (!(eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG))
				{
					if (eventType == XmlPullParser.START_TAG)
					{
						String TagToFind = Parser.getName();
						if (TagToFind.equals("ItemSearchWord"))
						{
							// Only a child named ItemSearchWord sets the value. If it repeats, the
							// last one wins. If it is missing, the value stays null and
							// getItemSearchWord throws.
							m_ItemSearchWord = XlSerializationSupport.unpackAttribute(Parser);
						}
						else
						{
							XlSerializationSupport.cleanupNode(Parser);
						}
					}
					eventType = Parser.next();
				}
			}
			catch (Exception NestedException)
			{
				throw new XlException(NestedException, XlMessagingExceptions.UnpackingFailed);
			}
		}

		// ============================================================================================
		/**
		 * isNullItemSearchWord : Indicates whether or not the ItemSearchWord element contains a NULL value.
		 * 
		 * @return true if ItemSearchWord contains a NULL value.
		 */
		// ============================================================================================
		public boolean isNullItemSearchWord()
		{
			return m_ItemSearchWord == null;
		}

		// ============================================================================================
		/**
		 * getItemSearchWord : Returns the ItemSearchWord element.
		 * 
		 * @return The element, ownership is retained by this class. Returns an exception if the contents are
		 *         NULL.
		 * @throws XlException
		 */
		// ============================================================================================
		public String getItemSearchWord() throws XlException
		{
			// A null value counts as absent. Callers check isNullItemSearchWord first to avoid the
			// exception.
			if (m_ItemSearchWord == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "ItemSearchWord");
			else
				return m_ItemSearchWord;
		}

		// ============================================================================================
		/**
		 * setItemSearchWord : Sets the ItemSearchWord element.
		 * 
		 * @param value
		 *            : Element's value.
		 */
		// ============================================================================================
		public void setItemSearchWord(String value)
		{
			m_ItemSearchWord = value;
		}

		// ============================================================================================
		/**
		 * resetItemSearchWord : Resets the ItemSearchWord element (to NULL).
		 */
		// ============================================================================================
		public void resetItemSearchWord()
		{
			m_ItemSearchWord = null;
		}
	}
}

//******************************************************************************************************************************************************
// ********************************************** END OF FILE
//******************************************************************************************************************************************************
