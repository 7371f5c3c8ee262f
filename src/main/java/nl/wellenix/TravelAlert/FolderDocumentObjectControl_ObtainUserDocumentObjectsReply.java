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
public class FolderDocumentObjectControl_ObtainUserDocumentObjectsReply implements Serializable
{

	/**
	 *  nested class to represent elements inside the message.
	 */
	public class UserDocumentObject implements Serializable
	{

		private String 
			m_FolderDocumentId = null;

		private String 
			m_FolderDocumentObjectId = null;

		/**
		 * Held as text and converted to Long only when read, so a value that is not numeric is
		 * stored without complaint.
		 */
		private String 
			m_FolderDocumentObjectVersionNumber = null;
	
		/**
		 * reset all members (make them null).
		 */
		public void reset()
		{
			m_FolderDocumentId = null;
			m_FolderDocumentObjectId = null;
			m_FolderDocumentObjectVersionNumber = null;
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
				// All three fields are set to null first, so an element missing from this item
				// stays null instead of keeping an earlier value.
				reset();
	
				while (true)
				{
					int eventType = p_Parser.next();
	
					if (eventType == XmlPullParser.END_DOCUMENT)
						break;
	
					// This item's closing tag; stopping here leaves the list loop in the outer
					// unpack to look for the next item.
					if (eventType == XmlPullParser.END_TAG)
					{
						break;
					}
	
					if (eventType != XmlPullParser.START_TAG)
						continue;
	
					String node_name = p_Parser.getName();
	
					if (node_name.equals("FolderDocumentId"))
					{
						m_FolderDocumentId = XlSerializationSupport.unpackAttribute(p_Parser);
						continue;
					}
					if (node_name.equals("FolderDocumentObjectId"))
					{
						m_FolderDocumentObjectId = XlSerializationSupport.unpackAttribute(p_Parser);
						continue;
					}
					if (node_name.equals("FolderDocumentObjectVersionNumber"))
					{
						m_FolderDocumentObjectVersionNumber = XlSerializationSupport.unpackAttribute(p_Parser);
						continue;
					}
					// Unknown child elements are skipped whole so that their content is not read
					// as fields of this item.
					XlSerializationSupport.cleanupNode(p_Parser);
				}
			} 
			catch (Exception error) 
			{
				throw new XlException(error, XlMessagingExceptions.UnpackingFailed);
			}			
		}
	
		/**
		 * constructor.
		 */
		public UserDocumentObject()
		{
			m_FolderDocumentId = null;
			m_FolderDocumentObjectId = null;
			m_FolderDocumentObjectVersionNumber = null;
		}

		/**
		 * check method for "FolderDocumentId" element.
		 * 
		 * @return True if it is null, false if it is not.
		 */
		public boolean isNullFolderDocumentId()
		{
			return (m_FolderDocumentId == null);
		}

		/**
		 * get method for "FolderDocumentId" element.
		 * 
		 * @return Value of the "FolderDocumentId" element.
		 * @throws XlException.
		 */
		public String getFolderDocumentId() throws XlException
		{
			if (m_FolderDocumentId == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
			return m_FolderDocumentId;
		}

		/**
		 * set method for "FolderDocumentId" element.
		 * 
		 * @param p_FolderDocumentId New value for element "FolderDocumentId".
		 */
		public void setFolderDocumentId(String p_FolderDocumentId)
		{
			m_FolderDocumentId = p_FolderDocumentId;
		}

		/**
		 * reset "FolderDocumentId" element.
		 */
		public void resetFolderDocumentId()
		{
			m_FolderDocumentId = null;
		}

		/**
		 * check method for "FolderDocumentObjectId" element.
		 * 
		 * @return True if it is null, false if it is not.
		 */
		public boolean isNullFolderDocumentObjectId()
		{
			return (m_FolderDocumentObjectId == null);
		}

		/**
		 * get method for "FolderDocumentObjectId" element.
		 * 
		 * @return Value of the "FolderDocumentObjectId" element.
		 * @throws XlException.
		 */
		public String getFolderDocumentObjectId() throws XlException
		{
			if (m_FolderDocumentObjectId == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");
			return m_FolderDocumentObjectId;
		}

		/**
		 * set method for "FolderDocumentObjectId" element.
		 * 
		 * @param p_FolderDocumentObjectId New value for element "FolderDocumentObjectId".
		 */
		public void setFolderDocumentObjectId(String p_FolderDocumentObjectId)
		{
			m_FolderDocumentObjectId = p_FolderDocumentObjectId;
		}

		/**
		 * reset "FolderDocumentObjectId" element.
		 */
		public void resetFolderDocumentObjectId()
		{
			m_FolderDocumentObjectId = null;
		}

		/**
		 * check method for "FolderDocumentObjectVersionNumber" element.
		 * 
		 * @return True if it is null, false if it is not.
		 */
		public boolean isNullFolderDocumentObjectVersionNumber()
		{
			return (m_FolderDocumentObjectVersionNumber == null);
		}

		/**
		 * get method for "FolderDocumentObjectVersionNumber" element.
		 * 
		 * @return Value of the "FolderDocumentObjectVersionNumber" element.
		 * @throws XlException.
		 */
		public Long getFolderDocumentObjectVersionNumber() throws XlException
		{
			if (m_FolderDocumentObjectVersionNumber == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectVersionNumber");
			// Throws NumberFormatException if the text is not a valid long, e.g. "1.5" or a value
			// beyond the long range.
			return new Long(m_FolderDocumentObjectVersionNumber);
		}

		/**
		 * set method for "FolderDocumentObjectVersionNumber" element.
		 * 
		 * @param p_FolderDocumentObjectVersionNumber New value for element "FolderDocumentObjectVersionNumber".
		 */
		public void setFolderDocumentObjectVersionNumber(Long p_FolderDocumentObjectVersionNumber)
		{
			// A null argument throws a NullPointerException here.
			m_FolderDocumentObjectVersionNumber = p_FolderDocumentObjectVersionNumber.toString();
		}

		/**
		 * reset "FolderDocumentObjectVersionNumber" element.
		 */
		public void resetFolderDocumentObjectVersionNumber()
		{
			m_FolderDocumentObjectVersionNumber = null;
		}
	}
	
	private ArrayList<UserDocumentObject> m_UserDocumentObjects = new ArrayList<UserDocumentObject>();

	/**
	 * constructor.
	 * 
	 * @param parser The XmlPullParser to use as input.
	 * @throws XlException.
	 */
	public FolderDocumentObjectControl_ObtainUserDocumentObjectsReply(XmlPullParser parser) throws XlException
	{
		// The whole reply is parsed on construction; a parse failure means no object is returned.
		unpack(parser);
	}

	/**
	 * reset all members.
	 */
	public void reset()
	{
		m_UserDocumentObjects.clear();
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
			// Clears earlier items so that unpack replaces the list instead of appending to it.
			reset();

			while (true)
			{
				int eventType = p_Parser.next();

				if (eventType == XmlPullParser.END_DOCUMENT) 
					break;

				if (eventType == XmlPullParser.END_TAG) 
				{
					break;
				}

				if (eventType != XmlPullParser.START_TAG)
					continue;

				String node_name = p_Parser.getName();

				// Every START_TAG directly inside this element becomes one UserDocumentObject,
				// whatever its name.
				if (node_name.equals("UserDocumentObjects"))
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
	
						UserDocumentObject userdocumentobject = new UserDocumentObject();
						userdocumentobject.unpack(p_Parser);
						m_UserDocumentObjects.add(userdocumentobject);
					}
					continue;
				}
				// Other top-level elements are skipped together with their content.
				XlSerializationSupport.cleanupNode(p_Parser);
			}
		} 
		catch (Exception error) 
		{
			throw new XlException(error, XlMessagingExceptions.UnpackingFailed);
		}			
	}

	/**
	 * get method for "UserDocumentObjects" element.
	 * 
	 * @return ArrayList of Object holding the "UserDocumentObjects" elements.
	 */
	public ArrayList<UserDocumentObject> getUserDocumentObjects()
	{
		return m_UserDocumentObjects;
	}
}
