package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * The helper class for unpacking the QueryRelationContacts method reply.
 */
public class GuestListControl_QueryRelationContactsReply implements Serializable
{
	/**
	 * The row count is kept as text and is only parsed into a Long when read, so a malformed value
	 * fails in the getter and not during unpack.
	 */
	private String m_AvailableRowCount = null;
	/**
	 * The list is created once and is cleared, never replaced, by reset(), so a list returned
	 * earlier by getRelationContacts() sees later unpacks.
	 */
	private ArrayList<GuestListRelationContact> m_RelationContacts = new ArrayList<GuestListRelationContact>();

	/**
	 * Constructs the object by unpacking the reply data from the parser.
	 *
	 * @param parser  The parser object.
	 * @exception XlException
	 */
	public GuestListControl_QueryRelationContactsReply(XmlPullParser parser) throws XlException
	{
		// The parser must sit on this reply's start tag, because unpack reads forward until the
		// matching end tag.
		unpack(parser);
	}

	/**
	 * An inner, non-static class, so each contact holds a reference to its enclosing reply and
	 * serializing a contact also serializes that reply.
	 */
	public class GuestListRelationContact implements Serializable
	{
		private String m_RelationContactFamilyName = null;
		private String m_RelationContactGender = null;
		private String m_RelationContactGivenName = null;
		private String m_RelationContactHasPicture = null;
		private String m_RelationContactId = null;
		private String m_RelationContactInsertions = null;
		private String m_RelationContactVersionNumber = null;
		private String m_RelationDepartmentName = null;

		/**
		 * This method re-initializes all field values to their default (uninitialized) state.
		 */
		public void reset()
		{
			m_RelationContactFamilyName = null;
			m_RelationContactGender = null;
			m_RelationContactGivenName = null;
			m_RelationContactHasPicture = null;
			m_RelationContactId = null;
			m_RelationContactInsertions = null;
			m_RelationContactVersionNumber = null;
			m_RelationDepartmentName = null;
		}

		/**
		 * Processes an XML element.
		 *
		 * @param parser  The parser object.
		 * @exception XlException
		 */
		public void unpack(XmlPullParser parser) throws XlException
		{
			try
			{
				// Clearing first means an element missing from the XML leaves its field null
				// instead of keeping a value from an earlier unpack.
				reset();

				int tok = parser.next();
				String tag;
				// The loop stops at the first END_TAG it meets; this works only if every child
				// element is fully consumed by unpackAttribute or cleanupNode.
				while (tok != XmlPullParser.END_DOCUMENT && tok != XmlPullParser.END_TAG)
				{
					if (tok == XmlPullParser.START_TAG)
					{
						// Tag names are matched exactly and are case-sensitive; no namespace
						// prefix is taken into account.
						tag = parser.getName();

						// If a tag appears twice, the last occurrence wins.
						if (tag.equals("RelationContactFamilyName")) m_RelationContactFamilyName = XlSerializationSupport.unpackAttribute(parser);
						else if (tag.equals("RelationContactGender")) m_RelationContactGender = XlSerializationSupport.unpackAttribute(parser);
						else if (tag.equals("RelationContactGivenName")) m_RelationContactGivenName = XlSerializationSupport.unpackAttribute(parser);
						else if (tag.equals("RelationContactHasPicture")) m_RelationContactHasPicture = XlSerializationSupport.unpackAttribute(parser);
						else if (tag.equals("RelationContactId")) m_RelationContactId = XlSerializationSupport.unpackAttribute(parser);
						else if (tag.equals("RelationContactInsertions")) m_RelationContactInsertions = XlSerializationSupport.unpackAttribute(parser);
						else if (tag.equals("RelationContactVersionNumber")) m_RelationContactVersionNumber = XlSerializationSupport.unpackAttribute(parser);
						else if (tag.equals("RelationDepartmentName")) m_RelationDepartmentName = XlSerializationSupport.unpackAttribute(parser);
						else XlSerializationSupport.cleanupNode(parser);
					}
					// Text and whitespace between child elements is skipped here.
					tok = parser.next();
				}
			}
			catch (Exception e)
			{
				// Parse and number errors are both reported as UnpackingFailed, with the cause
				// kept.
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}

		/**
		 * Tells if the RelationContactFamilyName attribute is initialized or not
		 *
		 * @return true if the RelationContactFamilyName attribute is not initialized
		 */
		public boolean isNullRelationContactFamilyName()
		{
			return m_RelationContactFamilyName == null;
		}

		/**
		 * Gets the value of the RelationContactFamilyName attribute
		 *
		 * @return The value of the RelationContactFamilyName attribute
		 */
		public String getRelationContactFamilyName() throws XlException
		{
			if (m_RelationContactFamilyName == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "RelationContactFamilyName");

			return m_RelationContactFamilyName;
		}

		/**
		 * Sets the value of the RelationContactFamilyName attribute
		 *
		 * @param value The new value for the RelationContactFamilyName attribute
		 */
		public void setRelationContactFamilyName(String value)
		{
			m_RelationContactFamilyName = value;
		}

		/**
		 * Resets the RelationContactFamilyName attribute to its uninitialized state.
		 */
		public void resetRelationContactFamilyName()
		{
			m_RelationContactFamilyName = null;
		}

		/**
		 * Tells if the RelationContactGender attribute is initialized or not
		 *
		 * @return true if the RelationContactGender attribute is not initialized
		 */
		public boolean isNullRelationContactGender()
		{
			return m_RelationContactGender == null;
		}

		/**
		 * Gets the value of the RelationContactGender attribute
		 *
		 * @return The value of the RelationContactGender attribute
		 */
		public RelationContactGender getRelationContactGender() throws XlException
		{
			if (m_RelationContactGender == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "RelationContactGender");

			// The stored text is converted on every read, so an unknown gender string fails here
			// and not during unpack.
			return RelationContactGender.fromString(m_RelationContactGender);
		}

		/**
		 * Sets the value of the RelationContactGender attribute
		 *
		 * @param value The new value for the RelationContactGender attribute
		 */
		public void setRelationContactGender(RelationContactGender value)
		{
			// The enum's underlying value is stored as text, so it round-trips through fromString.
			m_RelationContactGender = value.getValue().toString();
		}

		/**
		 * Resets the RelationContactGender attribute to its uninitialized state.
		 */
		public void resetRelationContactGender()
		{
			m_RelationContactGender = null;
		}

		/**
		 * Tells if the RelationContactGivenName attribute is initialized or not
		 *
		 * @return true if the RelationContactGivenName attribute is not initialized
		 */
		public boolean isNullRelationContactGivenName()
		{
			return m_RelationContactGivenName == null;
		}

		/**
		 * Gets the value of the RelationContactGivenName attribute
		 *
		 * @return The value of the RelationContactGivenName attribute
		 */
		public String getRelationContactGivenName() throws XlException
		{
			if (m_RelationContactGivenName == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "RelationContactGivenName");

			return m_RelationContactGivenName;
		}

		/**
		 * Sets the value of the RelationContactGivenName attribute
		 *
		 * @param value The new value for the RelationContactGivenName attribute
		 */
		public void setRelationContactGivenName(String value)
		{
			m_RelationContactGivenName = value;
		}

		/**
		 * Resets the RelationContactGivenName attribute to its uninitialized state.
		 */
		public void resetRelationContactGivenName()
		{
			m_RelationContactGivenName = null;
		}

		/**
		 * Tells if the RelationContactHasPicture attribute is initialized or not
		 *
		 * @return true if the RelationContactHasPicture attribute is not initialized
		 */
		public boolean isNullRelationContactHasPicture()
		{
			return m_RelationContactHasPicture == null;
		}

		/**
		 * Gets the value of the RelationContactHasPicture attribute
		 *
		 * @return The value of the RelationContactHasPicture attribute
		 */
		public Boolean getRelationContactHasPicture() throws XlException
		{
			if (m_RelationContactHasPicture == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "RelationContactHasPicture");

			// Boolean parsing is lenient: any text other than "true", ignoring case, gives false.
			// For example, "1" gives false.
			return new Boolean(m_RelationContactHasPicture);
		}

		/**
		 * Sets the value of the RelationContactHasPicture attribute
		 *
		 * @param value The new value for the RelationContactHasPicture attribute
		 */
		public void setRelationContactHasPicture(Boolean value)
		{
			// A null argument throws NullPointerException; use resetRelationContactHasPicture() to
			// clear the field.
			m_RelationContactHasPicture = value.toString();
		}

		/**
		 * Resets the RelationContactHasPicture attribute to its uninitialized state.
		 */
		public void resetRelationContactHasPicture()
		{
			m_RelationContactHasPicture = null;
		}

		/**
		 * Tells if the RelationContactId attribute is initialized or not
		 *
		 * @return true if the RelationContactId attribute is not initialized
		 */
		public boolean isNullRelationContactId()
		{
			return m_RelationContactId == null;
		}

		/**
		 * Gets the value of the RelationContactId attribute
		 *
		 * @return The value of the RelationContactId attribute
		 */
		public String getRelationContactId() throws XlException
		{
			if (m_RelationContactId == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "RelationContactId");

			return m_RelationContactId;
		}

		/**
		 * Sets the value of the RelationContactId attribute
		 *
		 * @param value The new value for the RelationContactId attribute
		 */
		public void setRelationContactId(String value)
		{
			m_RelationContactId = value;
		}

		/**
		 * Resets the RelationContactId attribute to its uninitialized state.
		 */
		public void resetRelationContactId()
		{
			m_RelationContactId = null;
		}

		/**
		 * Tells if the RelationContactInsertions attribute is initialized or not
		 *
		 * @return true if the RelationContactInsertions attribute is not initialized
		 */
		public boolean isNullRelationContactInsertions()
		{
			return m_RelationContactInsertions == null;
		}

		/**
		 * Gets the value of the RelationContactInsertions attribute
		 *
		 * @return The value of the RelationContactInsertions attribute
		 */
		public String getRelationContactInsertions() throws XlException
		{
			if (m_RelationContactInsertions == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "RelationContactInsertions");

			return m_RelationContactInsertions;
		}

		/**
		 * Sets the value of the RelationContactInsertions attribute
		 *
		 * @param value The new value for the RelationContactInsertions attribute
		 */
		public void setRelationContactInsertions(String value)
		{
			m_RelationContactInsertions = value;
		}

		/**
		 * Resets the RelationContactInsertions attribute to its uninitialized state.
		 */
		public void resetRelationContactInsertions()
		{
			m_RelationContactInsertions = null;
		}

		/**
		 * Tells if the RelationContactVersionNumber attribute is initialized or not
		 *
		 * @return true if the RelationContactVersionNumber attribute is not initialized
		 */
		public boolean isNullRelationContactVersionNumber()
		{
			return m_RelationContactVersionNumber == null;
		}

		/**
		 * Gets the value of the RelationContactVersionNumber attribute
		 *
		 * @return The value of the RelationContactVersionNumber attribute
		 */
		public Long getRelationContactVersionNumber() throws XlException
		{
			if (m_RelationContactVersionNumber == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "RelationContactVersionNumber");

			// Non-numeric text throws NumberFormatException here, not during unpack.
			return new Long(m_RelationContactVersionNumber);
		}

		/**
		 * Sets the value of the RelationContactVersionNumber attribute
		 *
		 * @param value The new value for the RelationContactVersionNumber attribute
		 */
		public void setRelationContactVersionNumber(Long value)
		{
			// A null argument throws NullPointerException; use the reset method to clear the
			// field.
			m_RelationContactVersionNumber = value.toString();
		}

		/**
		 * Resets the RelationContactVersionNumber attribute to its uninitialized state.
		 */
		public void resetRelationContactVersionNumber()
		{
			m_RelationContactVersionNumber = null;
		}

		/**
		 * Tells if the RelationDepartmentName attribute is initialized or not
		 *
		 * @return true if the RelationDepartmentName attribute is not initialized
		 */
		public boolean isNullRelationDepartmentName()
		{
			return m_RelationDepartmentName == null;
		}

		/**
		 * Gets the value of the RelationDepartmentName attribute
		 *
		 * @return The value of the RelationDepartmentName attribute
		 */
		public String getRelationDepartmentName() throws XlException
		{
			if (m_RelationDepartmentName == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "RelationDepartmentName");

			return m_RelationDepartmentName;
		}

		/**
		 * Sets the value of the RelationDepartmentName attribute
		 *
		 * @param value The new value for the RelationDepartmentName attribute
		 */
		public void setRelationDepartmentName(String value)
		{
			m_RelationDepartmentName = value;
		}

		/**
		 * Resets the RelationDepartmentName attribute to its uninitialized state.
		 */
		public void resetRelationDepartmentName()
		{
			m_RelationDepartmentName = null;
		}
	}

	/**
	 * This method re-initializes all field values to their default (uninitialized) state.
	 */
	public void reset()
	{
		m_AvailableRowCount = null;
		// Clearing, rather than reallocating, keeps the same list instance that callers may
		// already hold.
		m_RelationContacts.clear();
	}

	/**
	 * Processes an XML element.
	 *
	 * @param parser  The parser object.
	 * @exception XlException
	 */
	public void unpack(XmlPullParser parser) throws XlException
	{
		try
		{
			// Unpacking twice on the same object replaces its contents and does not append to
			// them.
			reset();

			int tok = parser.next();
			String tag;
			// The loop ends at this reply's own end tag, after all its children have been handled.
			while (tok != XmlPullParser.END_DOCUMENT && tok != XmlPullParser.END_TAG)
			{
				if (tok == XmlPullParser.START_TAG)
				{
					tag = parser.getName();

					if (tag.equals("AvailableRowCount")) m_AvailableRowCount = XlSerializationSupport.unpackAttribute(parser);
					else if (tag.equals("RelationContacts"))
					{
						// Every child element of RelationContacts is one contact
						int innerTok = parser.next();
						// The inner loop ends at the RelationContacts end tag. Each contact's
						// unpack consumes up to and including its own end tag, so that tag is
						// never seen here.
						while (innerTok != XmlPullParser.END_DOCUMENT && innerTok != XmlPullParser.END_TAG)
						{
							if (innerTok == XmlPullParser.START_TAG)
							{
								// A new object is made for each contact, so the list entries never
								// share state.
								GuestListRelationContact contact = new GuestListRelationContact();
								contact.unpack(parser);
								m_RelationContacts.add(contact);
							}
							// Reads past the contact's end tag; whitespace and text between
							// contacts is skipped.
							innerTok = parser.next();
						}
					}
					else XlSerializationSupport.cleanupNode(parser);
				}
				// After RelationContacts, this also steps past its end tag, which the inner loop
				// stopped on.
				tok = parser.next();
			}
		}
		catch (Exception e)
		{
			// The list may be partly filled when this is thrown, holding the contacts parsed
			// before the error.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	/**
	 * Tells if the AvailableRowCount attribute is initialized or not
	 *
	 * @return true if the AvailableRowCount attribute is not initialized
	 */
	public boolean isNullAvailableRowCount()
	{
		return m_AvailableRowCount == null;
	}

	/**
	 * Gets the value of the AvailableRowCount attribute
	 *
	 * @return The value of the AvailableRowCount attribute
	 */
	public Long getAvailableRowCount() throws XlException
	{
		if (m_AvailableRowCount == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "AvailableRowCount");

		// Non-numeric text throws NumberFormatException from here.
		return new Long(m_AvailableRowCount);
	}

	/**
	 * Sets the value of the AvailableRowCount attribute
	 *
	 * @param value The new value for the AvailableRowCount attribute
	 */
	public void setAvailableRowCount(Long value)
	{
		// A null argument throws NullPointerException; use resetAvailableRowCount() to clear the
		// field.
		m_AvailableRowCount = value.toString();
	}

	/**
	 * Resets the AvailableRowCount attribute to its uninitialized state.
	 */
	public void resetAvailableRowCount()
	{
		m_AvailableRowCount = null;
	}

	/**
	 * Returns a collection of GuestListRelationContact objects.
	 *
	 * @return the list of GuestListRelationContact objects.
	 */
	public ArrayList<GuestListRelationContact> getRelationContacts()
	{
		// Returns the live internal list, so changes made by the caller change this reply.
		return m_RelationContacts;
	}
}
