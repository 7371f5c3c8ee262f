/*
 * Turns an XML reply, read event by event from an XmlPullParser, into a list of location messages,
 * each with text fields and a nested organisation header. The constructor creates the list and
 * calls unpack; unpack expands every child of a LocationMessages element through
 * LocationMessage.unpack, which in turn hands an Organisation child to OrganisationHeader.unpack.
 * Each unpack first resets its own state, then calls next until it returns an end tag or the end
 * of the document, leaving the parser there so the caller's loop resumes with the next sibling.
 * Numbers and the trigger type are kept as text and converted in getters, which throw XlException
 * when a value is absent; parse failures are wrapped as UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class LocationMessageControl_ObtainLocationMessagesForGeofenceReply implements java.io.Serializable {
	/**
	 * Never null after construction; unpack clears and refills it, and getLocationMessages hands
	 * out this same list, so caller edits and later unpacks affect each other.
	 */
	private ArrayList<LocationMessage> m_LocationMessages;

	/**
	 * Empties the existing list in place rather than replacing it, so any reference obtained from
	 * getLocationMessages sees the clearing too.
	 */
	public void reset()
	{
		m_LocationMessages.clear();
	}

	/**
	 * unpack reads from the next event onward and stops at the first end tag it meets at this
	 * level, so the parser is expected to sit on the reply element's start tag when this is
	 * called.
	 */
	public LocationMessageControl_ObtainLocationMessagesForGeofenceReply(XmlPullParser _in) throws nl.wellenix.XlSupport.Generic.XlException
	{
		// The list must exist before unpack runs, because unpack starts with reset, which calls
		// clear on it.
		m_LocationMessages = new ArrayList<LocationMessage>();
		unpack(_in);
	}
	/**
	 * Reads the children of the current element: a LocationMessages element is expanded into
	 * LocationMessage objects, and any other element is passed over. On normal return the parser
	 * rests on the end tag that stopped the loop, so an enclosing loop can carry on with its next
	 * event.
	 */
	public void unpack(XmlPullParser _in) throws nl.wellenix.XlSupport.Generic.XlException
	{
		try {
			// Clearing first means a second unpack on the same object replaces, rather than
			// appends to, the earlier messages; if parsing then fails, the list keeps only the
			// messages completed before the failure.
			reset();
			// Walk the child elements until the enclosing end tag is reached
			for (int eventType = _in.next(); eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG; eventType = _in.next()) {

				// Text events such as whitespace between elements are ignored; only start tags
				// choose a branch.
				if ( eventType != XmlPullParser.START_TAG )
					continue;

				String tag = _in.getName();

				// The name is compared exactly and case-sensitively; every other top-level child
				// goes to cleanupNode in the else branch.
				if ( tag.equals("LocationMessages") ) {

					// This inner loop consumes the children of LocationMessages and ends on its
					// end tag, after which the outer loop calls next again. It also stops on
					// END_DOCUMENT without raising an exception, so input that ends early yields
					// the messages read so far.
					for (int childType = _in.next(); childType != XmlPullParser.END_DOCUMENT && childType != XmlPullParser.END_TAG; childType = _in.next()) {

						if ( childType != XmlPullParser.START_TAG )
							continue;

						// Every start tag at this depth is treated as a message, whatever its
						// name, since the element name is not checked. LocationMessage is an inner
						// class, so each new message is bound to this reply instance.
						LocationMessage LocationMessageTag = new LocationMessage();
						LocationMessageTag.unpack(_in);
						// A message is added only after its own unpack returns, so one that fails
						// part-way never enters the list.
						m_LocationMessages.add(LocationMessageTag);
					}
				}
				else {
					// Elements other than LocationMessages are handed to cleanupNode instead of
					// being stored.
					nl.wellenix.XlSupport.Generic.XlSerializationSupport.cleanupNode(_in);
				}
			}
		}
		catch( Exception e ) {
			// Exceptions from the parser or from the nested unpack calls all leave as an
			// XlException tagged UnpackingFailed, built around the original exception.
			throw new nl.wellenix.XlSupport.Generic.XlException(e, nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.UnpackingFailed);
		}
	}

	/**
	 * One message entry. Each value is kept as the raw element text and converted only in its
	 * getter, so a malformed number is stored without complaint and fails only when read. Being a
	 * non-static inner class, an instance holds a hidden reference to its enclosing reply, which
	 * is serialized along with it.
	 */
	public class LocationMessage implements java.io.Serializable {
		/**
		 * Every field starts null, meaning the element was absent; the isNull methods test for
		 * this and the getters throw ElementIsNull for it.
		 */
		private String m_DocumentTypeMapMarkerCode = null;
		private String m_DocumentCode = null;
		private String m_DocumentVersionNumber = null;
		private String m_FolderDocumentId = null;
		private String m_FolderId = null;
		private String m_GeofenceCode = null;
		private String m_LocationMapCode = null;
		private String m_LocationMessageCode = null;
		private String m_LocationMessageDelayDuration = null;
		private String m_LocationMessageDescription = null;
		private String m_LocationMessageName = null;
		private String m_LocationMessageTriggerType = null;
		/**
		 * Created once and never replaced: reset and unpack clear its fields in place, so
		 * getOrganisation never returns null and returns a header whose fields are all null when
		 * no Organisation element was read.
		 */
		private OrganisationHeader m_Organisation = new OrganisationHeader();


		/**
		 * Returns every field to absent; unpack calls this first so values from an earlier parse
		 * cannot survive into the new one.
		 */
		public void reset()
		{
			m_DocumentTypeMapMarkerCode = null;
			m_DocumentCode = null;
			m_DocumentVersionNumber = null;
			m_FolderDocumentId = null;
			m_FolderId = null;
			m_GeofenceCode = null;
			m_LocationMapCode = null;
			m_LocationMessageCode = null;
			m_LocationMessageDelayDuration = null;
			m_LocationMessageDescription = null;
			m_LocationMessageName = null;
			m_LocationMessageTriggerType = null;
			// The nested header is cleared in place rather than recreated, so callers holding it
			// keep the same object.
			m_Organisation.reset();

		}

		/**
		 * Reads the child elements of one message and stops on the end tag that ends its loop, so
		 * the list loop in the enclosing reply can continue. Each known name sets the matching
		 * field; if a name appears twice, the later value wins.
		 */
		public void unpack(XmlPullParser _in) throws nl.wellenix.XlSupport.Generic.XlException
		{
			try {
				reset();

				for (int eventType = _in.next(); eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG; eventType = _in.next()) {

					if (eventType != XmlPullParser.START_TAG)
						continue;

					String tag = _in.getName();

					{
						if ( tag.equals("DocumentCode") ) {
							m_DocumentCode = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("DocumentTypeMapMarkerCode") ) {
							m_DocumentTypeMapMarkerCode = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("DocumentVersionNumber") ) {
							m_DocumentVersionNumber = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("FolderDocumentId") ) {
							m_FolderDocumentId = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("FolderId") ) {
							m_FolderId = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("GeofenceCode") ) {
							m_GeofenceCode = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("LocationMapCode") ) {
							m_LocationMapCode = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("LocationMessageCode") ) {
							m_LocationMessageCode = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("LocationMessageDelayDuration") ) {
							m_LocationMessageDelayDuration = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("LocationMessageDescription") ) {
							m_LocationMessageDescription = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("LocationMessageName") ) {
							m_LocationMessageName = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("LocationMessageTriggerType") ) {
							m_LocationMessageTriggerType = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("Organisation") ) {

							// The Organisation element has its own children, so the header's
							// unpack parses it, clearing any earlier header values first.
							m_Organisation.unpack(_in);
						}
						else {
							// Unrecognised children are passed to cleanupNode rather than stored.
							nl.wellenix.XlSupport.Generic.XlSerializationSupport.cleanupNode(_in);
						}
					}
				}
			}
			catch( Exception e ) {
				// Failures inside one message are wrapped the same way as at the reply level,
				// tagged UnpackingFailed.
				throw new nl.wellenix.XlSupport.Generic.XlException(e, nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.UnpackingFailed);
			}
		}

		/**
		 * Lets a caller check presence first, since the getter throws instead of returning null.
		 */
		public boolean isNullDocumentCode()
		{
			return m_DocumentCode == null;
		}

		/**
		 * When the value is absent, this throws ElementIsNull carrying the element name, so the
		 * caller learns which field was missing.
		 */
		public String getDocumentCode()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_DocumentCode == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"DocumentCode");
			return m_DocumentCode;
		}

		public void setDocumentCode(String value)
		{
			this.m_DocumentCode = value;
		}

		public void resetDocumentCode()
		{
			this.m_DocumentCode = null;
		}

		public boolean isNullDocumentTypeMapMarkerCode()
		{
			return m_DocumentTypeMapMarkerCode == null;
		}

		public String getDocumentTypeMapMarkerCode()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_DocumentTypeMapMarkerCode == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"DocumentTypeMapMarkerCode");
			return m_DocumentTypeMapMarkerCode;
		}

		public void setDocumentTypeMapMarkerCode(String value)
		{
			this.m_DocumentTypeMapMarkerCode = value;
		}

		public void resetDocumentTypeMapMarkerCode()
		{
			this.m_DocumentTypeMapMarkerCode = null;
		}

		public boolean isNullDocumentVersionNumber()
		{
			return m_DocumentVersionNumber == null;
		}

		/**
		 * The stored text is parsed into a Long on every call: "42" gives 42, while text such as
		 * "4.2" or "abc" raises NumberFormatException, which this getter does not wrap.
		 */
		public Long getDocumentVersionNumber()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_DocumentVersionNumber == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"DocumentVersionNumber");
			return new Long(m_DocumentVersionNumber);
		}

		/**
		 * Stores the decimal text of the value, so 42L becomes "42"; a null argument throws
		 * NullPointerException, so resetDocumentVersionNumber is the way to clear the field.
		 */
		public void setDocumentVersionNumber(Long value)
		{
			this.m_DocumentVersionNumber = value.toString();
		}

		public void resetDocumentVersionNumber()
		{
			this.m_DocumentVersionNumber = null;
		}

		public boolean isNullFolderDocumentId()
		{
			return m_FolderDocumentId == null;
		}

		public String getFolderDocumentId()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_FolderDocumentId == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"FolderDocumentId");
			return m_FolderDocumentId;
		}

		public void setFolderDocumentId(String value)
		{
			this.m_FolderDocumentId = value;
		}

		public void resetFolderDocumentId()
		{
			this.m_FolderDocumentId = null;
		}

		public boolean isNullFolderId()
		{
			return m_FolderId == null;
		}

		public String getFolderId()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_FolderId == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"FolderId");
			return m_FolderId;
		}

		public void setFolderId(String value)
		{
			this.m_FolderId = value;
		}

		public void resetFolderId()
		{
			this.m_FolderId = null;
		}

		public boolean isNullGeofenceCode()
		{
			return m_GeofenceCode == null;
		}

		public String getGeofenceCode()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_GeofenceCode == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"GeofenceCode");
			return m_GeofenceCode;
		}

		public void setGeofenceCode(String value)
		{
			this.m_GeofenceCode = value;
		}

		public void resetGeofenceCode()
		{
			this.m_GeofenceCode = null;
		}

		public boolean isNullLocationMapCode()
		{
			return m_LocationMapCode == null;
		}

		public String getLocationMapCode()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_LocationMapCode == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"LocationMapCode");
			return m_LocationMapCode;
		}

		public void setLocationMapCode(String value)
		{
			this.m_LocationMapCode = value;
		}

		public void resetLocationMapCode()
		{
			this.m_LocationMapCode = null;
		}

		public boolean isNullLocationMessageCode()
		{
			return m_LocationMessageCode == null;
		}

		public String getLocationMessageCode()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_LocationMessageCode == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"LocationMessageCode");
			return m_LocationMessageCode;
		}

		public void setLocationMessageCode(String value)
		{
			this.m_LocationMessageCode = value;
		}

		public void resetLocationMessageCode()
		{
			this.m_LocationMessageCode = null;
		}

		public boolean isNullLocationMessageDelayDuration()
		{
			return m_LocationMessageDelayDuration == null;
		}

		/**
		 * Same conversion as getDocumentVersionNumber: the text "30" yields 30, and text that is
		 * not a whole number throws NumberFormatException.
		 */
		public Long getLocationMessageDelayDuration()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_LocationMessageDelayDuration == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"LocationMessageDelayDuration");
			return new Long(m_LocationMessageDelayDuration);
		}

		/**
		 * Stores value.toString(), so a null argument throws; use
		 * resetLocationMessageDelayDuration to clear the field.
		 */
		public void setLocationMessageDelayDuration(Long value)
		{
			this.m_LocationMessageDelayDuration = value.toString();
		}

		public void resetLocationMessageDelayDuration()
		{
			this.m_LocationMessageDelayDuration = null;
		}

		public boolean isNullLocationMessageDescription()
		{
			return m_LocationMessageDescription == null;
		}

		public String getLocationMessageDescription()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_LocationMessageDescription == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"LocationMessageDescription");
			return m_LocationMessageDescription;
		}

		public void setLocationMessageDescription(String value)
		{
			this.m_LocationMessageDescription = value;
		}

		public void resetLocationMessageDescription()
		{
			this.m_LocationMessageDescription = null;
		}

		public boolean isNullLocationMessageName()
		{
			return m_LocationMessageName == null;
		}

		public String getLocationMessageName()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_LocationMessageName == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"LocationMessageName");
			return m_LocationMessageName;
		}

		public void setLocationMessageName(String value)
		{
			this.m_LocationMessageName = value;
		}

		public void resetLocationMessageName()
		{
			this.m_LocationMessageName = null;
		}

		public boolean isNullLocationMessageTriggerType()
		{
			return m_LocationMessageTriggerType == null;
		}

		/**
		 * Converts the stored text through LocationMessageTriggerType.fromString on every call;
		 * what text without a matching entry yields is up to fromString.
		 */
		public LocationMessageTriggerType getLocationMessageTriggerType()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_LocationMessageTriggerType == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"LocationMessageTriggerType");
			return LocationMessageTriggerType.fromString(m_LocationMessageTriggerType);
		}

		/**
		 * Stores the text of value.getValue(); a null value throws NullPointerException, so
		 * resetLocationMessageTriggerType is the way to clear the field.
		 */
		public void setLocationMessageTriggerType(LocationMessageTriggerType value)
		{
			this.m_LocationMessageTriggerType = value.getValue().toString();
		}

		public void resetLocationMessageTriggerType()
		{
			this.m_LocationMessageTriggerType = null;
		}

		/**
		 * Returns the live header, not a copy, so setters called on it change this message
		 * directly.
		 */
		public OrganisationHeader getOrganisation()
		{
			return m_Organisation;
		}

	}

	/**
	 * Organisation details nested inside a message, following the same pattern of text storage,
	 * reset before each parse and getters that throw when a value is absent. As an inner class of
	 * the reply, it also holds a reference to that reply.
	 */
	public class OrganisationHeader implements java.io.Serializable {
		private String m_CategoryCode = null;
		private String m_OrganisationAddress = null;
		private String m_OrganisationAddressLatitude = null;
		private String m_OrganisationAddressLongitude = null;
		private String m_OrganisationAddressName = null;
		private String m_OrganisationAddressPostalCode = null;
		private String m_OrganisationCity = null;
		private String m_OrganisationCode = null;
		private String m_OrganisationName = null;
		private String m_OrganisationWebsiteUrl = null;


		/**
		 * Clears every organisation field; LocationMessage.reset calls this so the header is
		 * emptied along with the message's own fields.
		 */
		public void reset()
		{
			m_CategoryCode = null;
			m_OrganisationAddress = null;
			m_OrganisationAddressLatitude = null;
			m_OrganisationAddressLongitude = null;
			m_OrganisationAddressName = null;
			m_OrganisationAddressPostalCode = null;
			m_OrganisationCity = null;
			m_OrganisationCode = null;
			m_OrganisationName = null;
			m_OrganisationWebsiteUrl = null;

		}

		/**
		 * Reads the children of an Organisation element and stops on the end tag that ends its
		 * loop, returning control to LocationMessage.unpack, which continues with the next
		 * sibling.
		 */
		public void unpack(XmlPullParser _in) throws nl.wellenix.XlSupport.Generic.XlException
		{
			try {
				reset();

				for (int eventType = _in.next(); eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG; eventType = _in.next()) {

					if (eventType != XmlPullParser.START_TAG)
						continue;

					String tag = _in.getName();

					{
						if ( tag.equals("CategoryCode") ) {
							m_CategoryCode = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("OrganisationAddress") ) {
							m_OrganisationAddress = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("OrganisationAddressLatitude") ) {
							m_OrganisationAddressLatitude = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("OrganisationAddressLongitude") ) {
							m_OrganisationAddressLongitude = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("OrganisationAddressName") ) {
							m_OrganisationAddressName = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("OrganisationAddressPostalCode") ) {
							m_OrganisationAddressPostalCode = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("OrganisationCity") ) {
							m_OrganisationCity = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("OrganisationCode") ) {
							m_OrganisationCode = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("OrganisationName") ) {
							m_OrganisationName = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else if ( tag.equals("OrganisationWebsiteUrl") ) {
							m_OrganisationWebsiteUrl = nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(_in);
						}
						else {
							nl.wellenix.XlSupport.Generic.XlSerializationSupport.cleanupNode(_in);
						}
					}
				}
			}
			catch( Exception e ) {
				throw new nl.wellenix.XlSupport.Generic.XlException(e, nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.UnpackingFailed);
			}
		}

		public boolean isNullCategoryCode()
		{
			return m_CategoryCode == null;
		}

		public String getCategoryCode()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_CategoryCode == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"CategoryCode");
			return m_CategoryCode;
		}

		public void setCategoryCode(String value)
		{
			this.m_CategoryCode = value;
		}

		public void resetCategoryCode()
		{
			this.m_CategoryCode = null;
		}

		public boolean isNullOrganisationAddress()
		{
			return m_OrganisationAddress == null;
		}

		public String getOrganisationAddress()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_OrganisationAddress == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"OrganisationAddress");
			return m_OrganisationAddress;
		}

		public void setOrganisationAddress(String value)
		{
			this.m_OrganisationAddress = value;
		}

		public void resetOrganisationAddress()
		{
			this.m_OrganisationAddress = null;
		}

		public boolean isNullOrganisationAddressLatitude()
		{
			return m_OrganisationAddressLatitude == null;
		}

		/**
		 * Parses the stored text as a Double on each call, so "52.37" gives 52.37; text that is
		 * not a number raises NumberFormatException here, not during unpack.
		 */
		public Double getOrganisationAddressLatitude()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_OrganisationAddressLatitude == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"OrganisationAddressLatitude");
			return new Double(m_OrganisationAddressLatitude);
		}

		/**
		 * Stores Double.toString of the value, so 0.0001 is kept as "1.0E-4", which the getter
		 * parses back to the same number; a null value throws NullPointerException.
		 */
		public void setOrganisationAddressLatitude(Double value)
		{
			this.m_OrganisationAddressLatitude = value.toString();
		}

		public void resetOrganisationAddressLatitude()
		{
			this.m_OrganisationAddressLatitude = null;
		}

		public boolean isNullOrganisationAddressLongitude()
		{
			return m_OrganisationAddressLongitude == null;
		}

		/**
		 * Same conversion as the latitude getter, applied to the longitude text.
		 */
		public Double getOrganisationAddressLongitude()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_OrganisationAddressLongitude == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"OrganisationAddressLongitude");
			return new Double(m_OrganisationAddressLongitude);
		}

		public void setOrganisationAddressLongitude(Double value)
		{
			this.m_OrganisationAddressLongitude = value.toString();
		}

		public void resetOrganisationAddressLongitude()
		{
			this.m_OrganisationAddressLongitude = null;
		}

		public boolean isNullOrganisationAddressName()
		{
			return m_OrganisationAddressName == null;
		}

		public String getOrganisationAddressName()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_OrganisationAddressName == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"OrganisationAddressName");
			return m_OrganisationAddressName;
		}

		public void setOrganisationAddressName(String value)
		{
			this.m_OrganisationAddressName = value;
		}

		public void resetOrganisationAddressName()
		{
			this.m_OrganisationAddressName = null;
		}

		public boolean isNullOrganisationAddressPostalCode()
		{
			return m_OrganisationAddressPostalCode == null;
		}

		public String getOrganisationAddressPostalCode()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_OrganisationAddressPostalCode == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"OrganisationAddressPostalCode");
			return m_OrganisationAddressPostalCode;
		}

		public void setOrganisationAddressPostalCode(String value)
		{
			this.m_OrganisationAddressPostalCode = value;
		}

		public void resetOrganisationAddressPostalCode()
		{
			this.m_OrganisationAddressPostalCode = null;
		}

		public boolean isNullOrganisationCity()
		{
			return m_OrganisationCity == null;
		}

		public String getOrganisationCity()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_OrganisationCity == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"OrganisationCity");
			return m_OrganisationCity;
		}

		public void setOrganisationCity(String value)
		{
			this.m_OrganisationCity = value;
		}

		public void resetOrganisationCity()
		{
			this.m_OrganisationCity = null;
		}

		public boolean isNullOrganisationCode()
		{
			return m_OrganisationCode == null;
		}

		public String getOrganisationCode()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_OrganisationCode == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"OrganisationCode");
			return m_OrganisationCode;
		}

		public void setOrganisationCode(String value)
		{
			this.m_OrganisationCode = value;
		}

		public void resetOrganisationCode()
		{
			this.m_OrganisationCode = null;
		}

		public boolean isNullOrganisationName()
		{
			return m_OrganisationName == null;
		}

		public String getOrganisationName()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_OrganisationName == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"OrganisationName");
			return m_OrganisationName;
		}

		public void setOrganisationName(String value)
		{
			this.m_OrganisationName = value;
		}

		public void resetOrganisationName()
		{
			this.m_OrganisationName = null;
		}

		public boolean isNullOrganisationWebsiteUrl()
		{
			return m_OrganisationWebsiteUrl == null;
		}

		/**
		 * Returns the text exactly as received; nothing here checks that it forms a valid URL.
		 */
		public String getOrganisationWebsiteUrl()  throws nl.wellenix.XlSupport.Generic.XlException
		{
			if ( m_OrganisationWebsiteUrl == null ) throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull,"OrganisationWebsiteUrl");
			return m_OrganisationWebsiteUrl;
		}

		public void setOrganisationWebsiteUrl(String value)
		{
			this.m_OrganisationWebsiteUrl = value;
		}

		public void resetOrganisationWebsiteUrl()
		{
			this.m_OrganisationWebsiteUrl = null;
		}

	}

	/**
	 * Returns the list itself, not a copy: the next unpack or reset empties it, so a caller that
	 * needs the messages afterwards must copy them first.
	 */
	public ArrayList<LocationMessage> getLocationMessages()
	{
		return m_LocationMessages;
	}

}
