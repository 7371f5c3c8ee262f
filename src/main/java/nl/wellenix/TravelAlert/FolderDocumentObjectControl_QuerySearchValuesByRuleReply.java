/*
 * Reads the reply to a QuerySearchValuesByRule call from an XmlPullParser. The constructor unpacks
 * at once, keeping a default value and a list of SearchValue entries, and each entry parses its
 * own sub-element. Values stay as text and become Long only when a getter is called.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_QuerySearchValuesByRuleReply implements Serializable
{
	private String m_SearchDefaultValue;
	private ArrayList<SearchValue> m_SearchValues;

	public FolderDocumentObjectControl_QuerySearchValuesByRuleReply(XmlPullParser parser) throws XlException 
	{
		m_SearchDefaultValue = null;
		m_SearchValues = new ArrayList<SearchValue>();

		unpack(parser);
	}

	public void reset()
	{
		m_SearchDefaultValue = null;
		m_SearchValues.clear();
	}

	/**
	 * Starts by clearing earlier contents, then reads events until the first END_TAG or
	 * END_DOCUMENT at this level. That END_TAG is taken as the close of the reply element, so the
	 * parser must sit just inside it. Parser errors and other exceptions surface as XlException
	 * with UnpackingFailed.
	 */
	public void unpack(XmlPullParser parser) throws XlException
	{
		try
		{
			reset();

			int eventType = parser.next();

			while (XmlPullParser.END_DOCUMENT != eventType && XmlPullParser.END_TAG != eventType) 
			{
				switch (eventType)
				{
					case XmlPullParser.START_TAG:
					{
						String tag = parser.getName();
						if (tag.equals("SearchDefaultValue"))
						{
							m_SearchDefaultValue = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tag.equals("SearchValues"))
						{
							// Each START_TAG child of SearchValues becomes one SearchValue, whose
							// unpack reads on to that child's END_TAG. Text and other events
							// between children are skipped by the switch.
							int subEventType = parser.next();

							while (XmlPullParser.END_DOCUMENT != subEventType && XmlPullParser.END_TAG != subEventType) 
							{
								switch (subEventType)
								{
									case XmlPullParser.START_TAG:
									{
										SearchValue searchValue = new SearchValue();
										searchValue.unpack(parser);
										m_SearchValues.add(searchValue);
										break;
									}
								}
								subEventType = parser.next();
							}
						}
						else
						{
							// Unrecognised elements are handed to cleanupNode rather than read.
							XlSerializationSupport.cleanupNode(parser);
						}
						break;
					}
				}
				eventType = parser.next();
			}
		}
		catch (Exception exception)
		{
			throw new XlException(exception, XlMessagingExceptions.UnpackingFailed);
		}
	}

	public boolean isNullSearchDefaultValue()
	{
		return (null == m_SearchDefaultValue);
	}

	public Long getSearchDefaultValue() throws XlException
	{
		if (null == m_SearchDefaultValue)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "SearchDefaultValue");
		}
		// If the received text is not a decimal long, this throws NumberFormatException rather
		// than XlException; for example, text "12" gives 12.
		return new Long(m_SearchDefaultValue);
	}

	public void setSearchDefaultValue(Long searchDefaultValue)
	{
		m_SearchDefaultValue = searchDefaultValue.toString();
	}

	public void resetSearchDefaultValue()
	{
		m_SearchDefaultValue = null;
	}

	public ArrayList<SearchValue> getSearchValues()
	{
		return m_SearchValues;
	}

	public class SearchValue implements Serializable
	{
		private String m_SearchValue;

		public SearchValue()
		{
			m_SearchValue = null;
		}

		public void reset()
		{
			m_SearchValue = null;
		}

		/**
		 * Reads inside one child element: only a SearchValue tag is kept, other tags go to
		 * cleanupNode, and the loop ends at the child's own END_TAG.
		 */
		public void unpack(XmlPullParser parser) throws XlException
		{
			try
			{
				reset();

				int eventType = parser.next();

				while (XmlPullParser.END_DOCUMENT != eventType && XmlPullParser.END_TAG != eventType) 
				{
					switch (eventType)
					{
						case XmlPullParser.START_TAG:
						{
							String tag = parser.getName();
							if (tag.equals("SearchValue"))
							{
								m_SearchValue = XlSerializationSupport.unpackAttribute(parser);
							}
							else
							{
								XlSerializationSupport.cleanupNode(parser);
							}
							break;
						}
					}
					eventType = parser.next();
				}
			}
			catch (Exception exception)
			{
				throw new XlException(exception, XlMessagingExceptions.UnpackingFailed);
			}
		}

		public boolean isNullSearchValue()
		{
			return (null == m_SearchValue);
		}

		public Long getSearchValue() throws XlException
		{
			if (null == m_SearchValue)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "SearchValue");
			}
			return new Long(m_SearchValue);
		}

		public void setSearchValue(Long searchValue)
		{
			m_SearchValue = searchValue.toString();
		}

		public void resetSearchValue()
		{
			m_SearchValue = null;
		}
	}
}
