package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 *   Message reply.
 */
public class FolderDocumentObjectControl_ObtainTimelinePeriodInfoReply implements Serializable
{

	/**
	 *  nested class to represent elements inside the message.
	 */
	public class DocumentPropertyValue implements Serializable
	{

		/**
		 * Holds the element text as received; null means the element was absent or has been reset.
		 */
		private String 
			m_DocumentPropertyCode = null;

		private String 
			m_DocumentPropertyValue = null;

		private ArrayList<DocumentPropertyValue> 
			m_DocumentPropertyValues = null;
	
		/**
		 * reset all members.
		 */
		public void reset()
		{
			m_DocumentPropertyCode = null;
			m_DocumentPropertyValue = null;
			// The list is cleared rather than replaced, so a reference obtained from
			// getDocumentPropertyValues stays valid but becomes empty after reset or a new unpack.
			m_DocumentPropertyValues.clear();
		}
	
		/**
		 * unpack message from XML into member variables.
		 * 
		 * @param p_Parser The XmlPullParser to use.
		 * @throws XlException.
		 */
		public void unpack(XmlPullParser p_Parser) throws XlException 
		{
			try
			{
				// Clearing first means unpack replaces earlier content instead of adding to it,
				// including the nested list.
				reset();
	
				while (true)
				{
					int eventType = p_Parser.next();
	
					if (eventType == XmlPullParser.END_DOCUMENT)
						break;
	
					// An END_TAG at this level is this element's own closing tag, so reading stops
					// with the parser positioned just after it; the caller's loop then carries on
					// from there.
					if (eventType == XmlPullParser.END_TAG)
					{
						break;
					}
	
					if (eventType != XmlPullParser.START_TAG)
						continue;
	
					String node_name = p_Parser.getName();
	
					// Element names are matched case-sensitively; a tag of another name falls
					// through to cleanupNode and is skipped.
					if (node_name.equals("DocumentPropertyCode"))
					{
						m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(p_Parser);
						continue;
					}
					if (node_name.equals("DocumentPropertyValue"))
					{
						m_DocumentPropertyValue = XlSerializationSupport.unpackAttribute(p_Parser);
						continue;
					}
					if (node_name.equals("DocumentPropertyValues"))
					{
						// Each START_TAG inside the list element starts one nested
						// DocumentPropertyValue whatever its name, and that unpack consumes up to
						// its own closing tag, so the next END_TAG seen here closes the list.
						while (true)
						{
							eventType = p_Parser.next();
	
							if (eventType == XmlPullParser.END_DOCUMENT)
								break;
	
							if (eventType == XmlPullParser.END_TAG)
							{
								break;
							}
	
							if (eventType != XmlPullParser.START_TAG)
								continue;
	
							// Recursion has no depth limit: deeply nested lists in the reply nest
							// calls to the same depth.
							DocumentPropertyValue document_property_value = new DocumentPropertyValue();
							document_property_value.unpack(p_Parser);
							m_DocumentPropertyValues.add(document_property_value);
						}
						continue;
					}
					XlSerializationSupport.cleanupNode(p_Parser);
				}
			} 
			catch (Exception error) 
			{
				// Any failure, including one wrapped by a nested unpack, is rethrown as
				// UnpackingFailed, so a nested failure arrives wrapped more than once.
				throw new XlException(error, XlMessagingExceptions.UnpackingFailed);
			}			
		}
	
		/**
		 * constructor.
		 */
		public DocumentPropertyValue()
		{
			m_DocumentPropertyCode = null;
			m_DocumentPropertyValue = null;
			m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
		}

		/**
		 * check method for "DocumentPropertyCode" element.
		 * 
		 * @return True if it is null, false if it is not.
		 */
		public boolean isNullDocumentPropertyCode()
		{
			return (m_DocumentPropertyCode == null);
		}

		/**
		 * get method for "DocumentPropertyCode" element.
		 * 
		 * @return Value of the "DocumentPropertyCode" element.
		 * @throws XlException.
		 */
		public String getDocumentPropertyCode() throws XlException
		{
			if (m_DocumentPropertyCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
			return m_DocumentPropertyCode;
		}

		/**
		 * set method for "DocumentPropertyCode" element.
		 * 
		 * @param p_DocumentPropertyCode New value for element "DocumentPropertyCode".
		 */
		public void setDocumentPropertyCode(String p_DocumentPropertyCode)
		{
			m_DocumentPropertyCode = p_DocumentPropertyCode;
		}

		/**
		 * reset "DocumentPropertyCode" element.
		 */
		public void resetDocumentPropertyCode()
		{
			m_DocumentPropertyCode = null;
		}

		/**
		 * check method for "DocumentPropertyValue" element.
		 * 
		 * @return True if it is null, false if it is not.
		 */
		public boolean isNullDocumentPropertyValue()
		{
			return (m_DocumentPropertyValue == null);
		}

		/**
		 * get method for "DocumentPropertyValue" element.
		 * 
		 * @return Value of the "DocumentPropertyValue" element.
		 * @throws XlException.
		 */
		public String getDocumentPropertyValue() throws XlException
		{
			if (m_DocumentPropertyValue == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");
			return m_DocumentPropertyValue;
		}

		/**
		 * set method for "DocumentPropertyValue" element.
		 * 
		 * @param p_DocumentPropertyValue New value for element "DocumentPropertyValue".
		 */
		public void setDocumentPropertyValue(String p_DocumentPropertyValue)
		{
			m_DocumentPropertyValue = p_DocumentPropertyValue;
		}

		/**
		 * reset "DocumentPropertyValue" element.
		 */
		public void resetDocumentPropertyValue()
		{
			m_DocumentPropertyValue = null;
		}

		/**
		 * get method for "DocumentPropertyValues" element.
		 * 
		 * @return ArrayList of Object holding the "DocumentPropertyValues" elements.
		 */
		public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
		{
			return m_DocumentPropertyValues;
		}
	}
	
	/**
	 * Top-level items of the reply; filled by unpack and returned by reference from the getter.
	 */
	private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();

	/**
	 * constructor.
	 * 
	 * @param parser The XmlPullParser to use as input.
	 * @throws XlException.
	 */
	public FolderDocumentObjectControl_ObtainTimelinePeriodInfoReply(XmlPullParser parser) throws XlException
	{
		// Parsing happens in the constructor, so a reply object only exists if its XML unpacked
		// without error.
		unpack(parser);
	}

	/**
	 * reset all members.
	 */
	public void reset()
	{
		m_DocumentPropertyValues.clear();
	}

	/**
	 * unpack message from XML into member variables.
	 * 
	 * @param p_Parser The XmlPullParser to use.
	 * @throws XlException.
	 */
	public void unpack(XmlPullParser p_Parser) throws XlException 
	{
		try
		{
			// Empties the list so that a second unpack on the same object does not append to the
			// first result.
			reset();

			while (true)
			{
				int eventType = p_Parser.next();

				if (eventType == XmlPullParser.END_DOCUMENT) 
					break;

				// The first END_TAG at this level ends the reply; anything after it is not read.
				if (eventType == XmlPullParser.END_TAG) 
				{
					break;
				}

				if (eventType != XmlPullParser.START_TAG)
					continue;

				String node_name = p_Parser.getName();

				// Only this element is kept; every other top-level element is passed to
				// cleanupNode and dropped.
				if (node_name.equals("DocumentPropertyValues"))
				{
					while (true)
					{
						eventType = p_Parser.next();
	
						if (eventType == XmlPullParser.END_DOCUMENT)
							break;
	
						if (eventType == XmlPullParser.END_TAG)
						{
							break;
						}
	
						if (eventType != XmlPullParser.START_TAG)
							continue;
	
						DocumentPropertyValue documentpropertyvalue = new DocumentPropertyValue();
						documentpropertyvalue.unpack(p_Parser);
						m_DocumentPropertyValues.add(documentpropertyvalue);
					}
					continue;
				}
				XlSerializationSupport.cleanupNode(p_Parser);
			}
		} 
		catch (Exception error) 
		{
			// Parser and XML errors are all reported as UnpackingFailed with the cause attached.
			throw new XlException(error, XlMessagingExceptions.UnpackingFailed);
		}			
	}

	/**
	 * get method for "DocumentPropertyValues" element.
	 * 
	 * @return ArrayList of Object holding the "DocumentPropertyValues" elements.
	 */
	public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
	{
		return m_DocumentPropertyValues;
	}
}
