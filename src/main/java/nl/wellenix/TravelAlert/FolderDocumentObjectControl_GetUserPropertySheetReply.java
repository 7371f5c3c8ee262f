/*
 * Reads the reply to a user property sheet request from an XmlPullParser: the folder document
 * object id, its version number and a tree of document property values. The outer unpack reads the
 * reply's own children, and for the DocumentPropertyValues wrapper it creates one
 * DocumentPropertyValue for each child element. Each of those unpacks itself the same way and
 * recurses into its own wrapper. Every level stops at the first END_TAG it meets through next(),
 * which ends the element the parser was on when that call began.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_GetUserPropertySheetReply implements Serializable
{
	/**
	 * Non-static inner class, so it needs an enclosing reply instance, and serializing it also
	 * serializes that reply. It holds a code, a value and child values.
	 */
	public class DocumentPropertyValue implements Serializable
	{

		private String m_DocumentPropertyCode = null;
		private String m_DocumentPropertyValue = null;
		// needed for recursion
		private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = null;

		public DocumentPropertyValue()
		{
			m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
		}

		public void reset()
		{
			m_DocumentPropertyCode = null;
			m_DocumentPropertyValue = null;
			m_DocumentPropertyValues.clear();
		}
		/**
		 * Resets first, so reusing an instance does not keep earlier children. Children named
		 * DocumentPropertyCode and DocumentPropertyValue are single values. DocumentPropertyValues
		 * is a wrapper in which every child start tag, whatever its name, becomes a nested entry.
		 * Unknown children go to cleanupNode, and any failure, including one from a nested unpack,
		 * is rethrown as UnpackingFailed.
		 */
		public void unpack(XmlPullParser aParser) throws XlException
		{
			try
			{
				// reset member variables
				reset();
				// loop through the elements
				int aType = aParser.next();
				while ((aType != XmlPullParser.END_DOCUMENT) && (aType != XmlPullParser.END_TAG))
				{
					if (aType == XmlPullParser.START_TAG)
					{
						String aName = aParser.getName();
						if (aName.equals("DocumentPropertyCode"))
						{
							m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(aParser);
						}
						else if (aName.equals("DocumentPropertyValue"))
						{
							m_DocumentPropertyValue = XlSerializationSupport.unpackAttribute(aParser);
						}
						else if (aName.equals("DocumentPropertyValues"))
						{

							// Each nested unpack returns on its own end tag, so the next END_TAG
							// seen here closes the wrapper. For
							// <DocumentPropertyValues><A/><B/></DocumentPropertyValues>, A's
							// unpack returns on </A> and B's on </B>, then
							// </DocumentPropertyValues> ends this loop, leaving two entries in
							// document order.
							int aSubElementType = aParser.next();
							while ((aSubElementType != XmlPullParser.END_DOCUMENT) && (aSubElementType
									!= XmlPullParser.END_TAG))
							{
								if (aSubElementType == XmlPullParser.START_TAG)
								{
									DocumentPropertyValue aNestedDocumentPropertyValue = new DocumentPropertyValue();
									aNestedDocumentPropertyValue.unpack(aParser);
									m_DocumentPropertyValues.add(aNestedDocumentPropertyValue);
								}
								aSubElementType = aParser.next();
							}
						}
						else XlSerializationSupport.cleanupNode(aParser);
					}
					aType = aParser.next();
				}
			}
			catch (Exception e)
			{
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}
		public boolean isNullDocumentPropertyCode()
		{
			return (m_DocumentPropertyCode == null);
		}
		public String getDocumentPropertyCode() throws XlException
		{
			if (m_DocumentPropertyCode == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
			}
			else return m_DocumentPropertyCode;
		}
		public void setDocumentPropertyCode(String aValue)
		{
			m_DocumentPropertyCode = aValue;
		}
		public void resetDocumentPropertyCode()
		{
			m_DocumentPropertyCode = null;
		}
		public boolean isNullDocumentPropertyValue()
		{
			return (m_DocumentPropertyValue == null);
		}
		public String getDocumentPropertyValue() throws XlException
		{
			if (m_DocumentPropertyValue == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");
			}
			else return m_DocumentPropertyValue;
		}
		public void setDocumentPropertyValue(String aValue)
		{
			m_DocumentPropertyValue = aValue;
		}
		public void resetDocumentPropertyValue()
		{
			m_DocumentPropertyValue = null;
		}
		public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
		{
			return m_DocumentPropertyValues;
		}

	}


	/**
	 * Initialized at declaration and afterwards only cleared, so the list returned by
	 * getDocumentPropertyValues stays the live one across unpack calls.
	 */
	private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
	private String m_FolderDocumentObjectId = null;
	/**
	 * Kept as text and parsed to Long only in the getter.
	 */
	private String m_FolderDocumentObjectVersionNumber = null;

	public FolderDocumentObjectControl_GetUserPropertySheetReply(XmlPullParser aParser) throws XlException
	{
		unpack(aParser);
	}
	public void reset()
	{
		m_DocumentPropertyValues.clear();
		m_FolderDocumentObjectId = null;
		m_FolderDocumentObjectVersionNumber = null;
	}
	/**
	 * Uses the same loop as the nested unpack, but at reply level. The wrapper's entries go into
	 * this object's list, and the id and version number are read as single values.
	 */
	public void unpack(XmlPullParser aParser) throws XlException
	{
		try
		{
			// reset member variables
			reset();
			// loop through the elements
			int aType = aParser.next();
			while ((aType != XmlPullParser.END_DOCUMENT) && (aType != XmlPullParser.END_TAG))
			{
				if (aType == XmlPullParser.START_TAG)
				{
					String aName = aParser.getName();
					if (aName.equals("DocumentPropertyValues"))
					{

						int aSubElementType = aParser.next();
						while ((aSubElementType != XmlPullParser.END_DOCUMENT) && (aSubElementType != XmlPullParser.END_TAG))
						{
							if (aSubElementType == XmlPullParser.START_TAG)
							{
								DocumentPropertyValue aNestedDocumentPropertyValue = new DocumentPropertyValue();
								aNestedDocumentPropertyValue.unpack(aParser);
								m_DocumentPropertyValues.add(aNestedDocumentPropertyValue);
							}
							aSubElementType = aParser.next();
						}
					}
					else if (aName.equals("FolderDocumentObjectId"))
					{
						m_FolderDocumentObjectId = XlSerializationSupport.unpackAttribute(aParser);
					}
					else if (aName.equals("FolderDocumentObjectVersionNumber"))
					{
						m_FolderDocumentObjectVersionNumber = XlSerializationSupport.unpackAttribute(aParser);
					}
					else XlSerializationSupport.cleanupNode(aParser);
				}
				aType = aParser.next();
			}
		}
		catch (Exception e)
		{
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}
	public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
	{
		return m_DocumentPropertyValues;
	}
	public boolean isNullFolderDocumentObjectId()
	{
		return (m_FolderDocumentObjectId == null);
	}
	public String getFolderDocumentObjectId() throws XlException
	{
		if (m_FolderDocumentObjectId == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");
		}
		else return m_FolderDocumentObjectId;
	}
	public void setFolderDocumentObjectId(String aValue)
	{
		m_FolderDocumentObjectId = aValue;
	}
	public void resetFolderDocumentObjectId()
	{
		m_FolderDocumentObjectId = null;
	}
	public boolean isNullFolderDocumentObjectVersionNumber()
	{
		return (m_FolderDocumentObjectVersionNumber == null);
	}
	/**
	 * Parses with new Long(String), so text that is not a decimal long throws
	 * NumberFormatException, which is not wrapped in XlException; for "42" it returns 42.
	 */
	public Long getFolderDocumentObjectVersionNumber() throws XlException
	{
		if (m_FolderDocumentObjectVersionNumber == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectVersionNumber");
		}
		else return new Long(m_FolderDocumentObjectVersionNumber);
	}
	/**
	 * A null aValue throws NullPointerException; the number is stored as its decimal string.
	 */
	public void setFolderDocumentObjectVersionNumber(Long aValue)
	{
		m_FolderDocumentObjectVersionNumber = aValue.toString();
	}
	public void resetFolderDocumentObjectVersionNumber()
	{
		m_FolderDocumentObjectVersionNumber = null;
	}

}
