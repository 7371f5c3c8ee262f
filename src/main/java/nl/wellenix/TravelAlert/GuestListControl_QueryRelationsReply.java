/*
 * Turns the XML reply of the QueryRelations service call into a Java object. The constructor hands
 * the pull parser to unpack, which fills a row-count field and a list of GuestListRelation
 * entries, and each entry parses its own element with the same loop pattern. Both levels keep
 * values as the raw strings read from the XML and convert them only in the typed getters, which
 * throw an XlException when the value is absent. Any exception during parsing, including one from
 * a nested relation, surfaces as an XlException marked UnpackingFailed. The reply and its list are
 * reused rather than rebuilt, because each unpack starts by clearing them.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class GuestListControl_QueryRelationsReply implements Serializable
{
	// C O N S T R U C T O R S

	public GuestListControl_QueryRelationsReply(XmlPullParser _xmlPackage) throws XlException
	{
		// Parsing happens at construction, so a reply object exists only once its whole element
		// has been read; otherwise the constructor throws an XlException.
		unpack(_xmlPackage);
	}

	// M E M B E R S
	private String						m_AvailableRowCount	= null;
	/**
	 * Filled in document order by unpack, one entry per child element of Relations; it is never
	 * null and is cleared rather than replaced.
	 */
	private ArrayList<GuestListRelation>	m_Relations			= new ArrayList<GuestListRelation>();

	// M E T H O D S
	public void reset()
	{
		m_AvailableRowCount = null;
		// Clearing the existing list instead of allocating a new one means a list obtained earlier
		// through getRelations is emptied too.
		m_Relations.clear();
	}

	public void unpack(XmlPullParser _xmlPackage) throws XlException
	{
		int eventType;

		try
		{
			// Clearing first lets the same object be unpacked again without values from a previous
			// reply surviving when an element is missing from the new one.
			reset();

			// The parser must stand on the reply element's start tag, because this loop stops at
			// the first END_TAG it reads itself, and that must be the element's closing tag. For
			// that to hold, every child element has to be consumed through its own end tag by the
			// helper it is handed to. Text and other events between children are passed over.
			while((eventType = _xmlPackage.next()) != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
			{
				if(eventType == XmlPullParser.START_TAG)
				{
					String nodename = _xmlPackage.getName();
					if(nodename.equals("AvailableRowCount"))
						m_AvailableRowCount = XlSerializationSupport.unpackAttribute(_xmlPackage);
					else
						if(nodename.equals("Relations"))
						{
							// Every child of Relations becomes a GuestListRelation, whatever its
							// element name. The loop ends on the Relations closing tag, since each
							// relation's unpack returns after reading its own end tag. For
							// example, Relations holding two empty child elements yields two
							// entries with all fields null.
							while((eventType = _xmlPackage.next()) != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
								if(eventType == XmlPullParser.START_TAG)
								{
									// Created in the context of this reply because
									// GuestListRelation is a non-static inner class, so each entry
									// keeps a reference to the reply that built it.
									GuestListRelation element = new GuestListRelation();
									element.unpack(_xmlPackage);
									m_Relations.add(element);
								}								
						}
						else
							XlSerializationSupport.cleanupNode(_xmlPackage);
				}
			}
		}
		catch(Exception exception)
		{
			// Any exception, whether an XlException from a nested relation or a runtime error from
			// the parser, is wrapped so callers see the single UnpackingFailed error.
			throw new XlException(exception, XlMessagingExceptions.UnpackingFailed);
		}
	}

	public boolean isNullAvailableRowCount()
	{
		return m_AvailableRowCount == null;
	}

	/**
	 * Parses the stored text on each call: "25" gives 25L, while text that is not a decimal long,
	 * such as "12a", makes new Long throw a NumberFormatException, which is not converted to an
	 * XlException.
	 */
	public Long getAvailableRowCount() throws XlException
	{
		if(m_AvailableRowCount == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "AvailableRowCount");
		return new Long(m_AvailableRowCount);
	}

	public void setAvailableRowCount(Long _availableRowCount)
	{
		// Stores the decimal text, so values set here and values unpacked from XML share one form.
		// A null argument throws a NullPointerException rather than clearing the field;
		// resetAvailableRowCount does that.
		m_AvailableRowCount = _availableRowCount.toString();
	}

	public void resetAvailableRowCount()
	{
		m_AvailableRowCount = null;
	}

	public ArrayList<GuestListRelation> getRelations()
	{
		// Returns the live list, not a copy, so changes by the caller show up in the reply, and a
		// later reset or unpack empties it.
		return m_Relations;
	}

	// --------------------------------------------------------------------------
	// Relations
	//
	public class GuestListRelation implements Serializable
	{
		// M E M B E R S
		private String m_RelationAddressId			= null;
		/**
		 * Like the reply's own field, every relation field holds the raw XML text and is null when
		 * its element was missing. RelationHasLogo and RelationVersionNumber are converted by
		 * their getters on each call.
		 */
		private String m_RelationAddressName		= null;
		private String m_RelationHasLogo			= null;
		private String m_RelationId					= null;
		private String m_RelationName				= null;
		private String m_RelationVersionNumber		= null;

		// M E T H O D S
		public void reset()
		{
			m_RelationAddressId			= null;
			m_RelationAddressName			= null;
			m_RelationHasLogo				= null;
			m_RelationId					= null;
			m_RelationName					= null;
			m_RelationVersionNumber		= null;
		}

		public void unpack(XmlPullParser _xmlPackage) throws XlException
		{
			int eventType;

			try
			{
				// Reset first so a relation object unpacked twice keeps nothing from the earlier
				// XML.
				reset();

				// Stops at the relation element's own closing tag and leaves the parser there, so
				// the reply's Relations loop continues with the next sibling. Child elements with
				// other names go to cleanupNode and set no field.
				while ((eventType = _xmlPackage.next()) != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
				{
					if (eventType == XmlPullParser.START_TAG)
					{
						String nodename = _xmlPackage.getName();
						if (nodename.equals("RelationAddressId"))
							m_RelationAddressId = XlSerializationSupport.unpackAttribute(_xmlPackage);
						else
							if (nodename.equals("RelationAddressName"))
								m_RelationAddressName = XlSerializationSupport.unpackAttribute(_xmlPackage);
							else
								if (nodename.equals("RelationHasLogo"))
									m_RelationHasLogo = XlSerializationSupport.unpackAttribute(_xmlPackage);
								else
									if (nodename.equals("RelationId"))
										m_RelationId = XlSerializationSupport.unpackAttribute(_xmlPackage);
									else
										if (nodename.equals("RelationName"))
											m_RelationName = XlSerializationSupport.unpackAttribute(_xmlPackage);
										else
											if (nodename.equals("RelationVersionNumber"))
												m_RelationVersionNumber = XlSerializationSupport.unpackAttribute(_xmlPackage);
											else
												XlSerializationSupport.cleanupNode(_xmlPackage);
					}
				}
			}
			catch (Exception exception)
			{
				// The reply's own catch block wraps this exception once more.
				throw new XlException(exception, XlMessagingExceptions.UnpackingFailed);
			}
		}

		public boolean isNullRelationAddressId()
		{
			return m_RelationAddressId == null;
		}

		public String getRelationAddressId() throws XlException
		{
			if (m_RelationAddressId == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "RelationAddressId");
			return m_RelationAddressId;
		}

		public void setRelationAddressId(String _relationAddressId)
		{
			m_RelationAddressId = _relationAddressId;
		}

		public void resetRelationAddressId()
		{
			m_RelationAddressId = null;
		}

		public boolean isNullRelationAddressName()
		{
			return m_RelationAddressName == null;
		}

		public String getRelationAddressName() throws XlException
		{
			if (m_RelationAddressName == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "RelationAddressName");
			return m_RelationAddressName;
		}

		public void setRelationAddressName(String _relationAddressName)
		{
			m_RelationAddressName = _relationAddressName;
		}

		public void resetRelationAddressName()
		{
			m_RelationAddressName = null;
		}

		public boolean isNullRelationHasLogo()
		{
			return m_RelationHasLogo == null;
		}

		public Boolean getRelationHasLogo() throws XlException
		{
			if (m_RelationHasLogo == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "RelationHasLogo");
			// new Boolean(String) yields true only for "true" in any letter case; any other stored
			// text, such as "1", gives false instead of an error.
			return new Boolean(m_RelationHasLogo);
		}

		public void setRelationHasLogo(Boolean _relationHasLogo)
		{
			// Stores "true" or "false"; a null argument throws a NullPointerException.
			m_RelationHasLogo = _relationHasLogo.toString();
		}

		public void resetRelationHasLogo()
		{
			m_RelationHasLogo = null;
		}

		public boolean isNullRelationId()
		{
			return m_RelationId == null;
		}

		public String getRelationId() throws XlException
		{
			if (m_RelationId == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "RelationId");
			return m_RelationId;
		}

		public void setRelationId(String _relationId)
		{
			m_RelationId = _relationId;
		}

		public void resetRelationId()
		{
			m_RelationId = null;
		}

		public boolean isNullRelationName()
		{
			return m_RelationName == null;
		}

		public String getRelationName() throws XlException
		{
			if (m_RelationName == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "RelationName");
			return m_RelationName;
		}

		public void setRelationName(String _relationName)
		{
			m_RelationName = _relationName;
		}

		public void resetRelationName()
		{
			m_RelationName = null;
		}

		public boolean isNullRelationVersionNumber()
		{
			return m_RelationVersionNumber == null;
		}

		public Long getRelationVersionNumber() throws XlException
		{
			if (m_RelationVersionNumber == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "RelationVersionNumber");
			// Parsed on each call: "3" gives 3L, and non-numeric text throws an unwrapped
			// NumberFormatException.
			return new Long(m_RelationVersionNumber);
		}

		public void setRelationVersionNumber(Long _relationVersionNumber)
		{
			m_RelationVersionNumber = _relationVersionNumber.toString();
		}

		public void resetRelationVersionNumber()
		{
			m_RelationVersionNumber = null;
		}
	}
}
