/*
 * Turns an XML reply, read through a pull parser, into a list of location-message records, each
 * carrying string fields and one nested organisation record. The constructor hands the parser to
 * unpack, which walks events until an end tag; a LocationMessages start tag opens a list in which
 * every child start tag is unpacked by a fresh LocationMessage, and that in turn hands an
 * Organisation child to its OrganisationHeader. Each unpack clears its own state first, fills
 * known fields through XlSerializationSupport.unpackAttribute, skips other elements with
 * cleanupNode, and returns at the first END_TAG its own loop receives. Values are kept as text,
 * and typed getters convert them on each read.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * Holds the parsed reply: an ordered list of location messages, filled only by unpack.
 * LocationMessage and OrganisationHeader are inner, not static, classes, so each instance carries
 * a reference to its enclosing reply, and code outside must create one with reply.new
 * LocationMessage().
 */
public class LocationMessageControl_ObtainLocationMessagesForAreaReply implements Serializable
{

	/**
	 * Items appear in the order their elements occur in the XML. The list object itself is never
	 * replaced: reset clears it and the getter hands out this same instance.
	 */
	private ArrayList<LocationMessage> m_LocationMessages = new ArrayList<LocationMessage>();
	/**
	 * constructor
	 * 
	 * @param xmlParser
	 * @throws XlException
	 */
	public LocationMessageControl_ObtainLocationMessagesForAreaReply(XmlPullParser xmlParser) throws XlException
	{
		// The parser is expected to sit on the reply's own start tag, because unpack calls next()
		// before it looks at any event, which moves past that tag to the children.
		unpack(xmlParser);
	}

	/**
	 * reset element
	 */
	public void reset()
	{
		// Clears the list in place, so any reference a caller got from getLocationMessages also
		// becomes empty.
		m_LocationMessages.clear();
	}

	/**
	 * unpack element
	 * 
	 * @param xmlParser
	 * @throws XlException
	 */
	public void unpack(XmlPullParser xmlParser) throws XlException
	{
		try
		{
			// Clearing first makes a second unpack on the same object replace the earlier items
			// instead of appending to them.
			reset();
			// END_DOCUMENT ends the loop without error, so truncated input with no closing tag
			// yields whatever was read so far. Text and other event types fall through the switch
			// untouched.
			for (int eventType = xmlParser.next(); eventType != XmlPullParser.END_DOCUMENT; eventType = xmlParser.next())
			{
				switch (eventType)
				{
					case XmlPullParser.START_TAG:	{
																							String tag = xmlParser.getName();
																							// Only LocationMessages gets special handling. Any
																							// other child element of the reply is handed to
																							// cleanupNode, so unknown elements are skipped
																							// without being stored.
																							if (tag.equals("LocationMessages")) {
																								// read list items until the closing LocationMessages tag, then continue with the reply
																								for (int innerEventType = xmlParser.next(); innerEventType != XmlPullParser.END_DOCUMENT && innerEventType != XmlPullParser.END_TAG; innerEventType = xmlParser.next()) {
																									// Only START_TAG is handled, so whitespace between
																									// items is ignored. The first END_TAG this loop
																									// receives itself ends it and is taken as the
																									// closing LocationMessages tag. That holds only
																									// because each item's unpack consumes its own
																									// closing tag. Example: two LocationMessage children
																									// give two entries, while an empty LocationMessages
																									// element gives START_TAG then END_TAG at once and
																									// leaves the list empty.
																									switch (innerEventType) {
																										// The child's tag name is never checked, so every
																										// element directly inside LocationMessages becomes a
																										// LocationMessage, whatever it is called.
																										case XmlPullParser.START_TAG:	{
																																								LocationMessage locationMessage = new LocationMessage();
																																								// Reads this item's children and returns with the
																																								// parser on the item's closing tag, so the next
																																								// next() call reaches the following sibling.
																																								locationMessage.unpack(xmlParser);
																																								m_LocationMessages.add(locationMessage);
																								  	  									// This break leaves only the inner switch. The inner
																								  	  									// for loop keeps reading further items.
																								  	  									break;
																								  	  								}
																									}
																								}
																							}
																							else
																								XlSerializationSupport.cleanupNode(xmlParser);
							  	  								// Ends handling of this start tag. After the inner
							  	  								// list loop finishes on the LocationMessages end
							  	  								// tag, the outer loop carries on with the reply's
							  	  								// remaining children.
							  	  								break;
							  	  							}

					case XmlPullParser.END_TAG:	{
							  	  									  	  									// This END_TAG is the reply's own closing tag,
							  	  									  	  									// because every child element was consumed by the
							  	  									  	  									// inner loop or by cleanupNode. The parser is left
							  	  									  	  									// on that tag for the caller.
							  	  									  	  									return;
																  	  								}
				}
			}
		}
		catch (Exception exception)
		{
			// Any Exception raised while reading, such as a parser error or an input-stream
			// failure, reaches the caller as an XlException tagged UnpackingFailed, with the
			// original kept as its cause.
			throw new XlException(exception, XlMessagingExceptions.UnpackingFailed);
		}
	}

	
	/**
	 * getLocationMessages element 
	 * 
	 * @return
	 */
	public ArrayList<LocationMessage> getLocationMessages()
	{
		// Returns the live list, not a copy. Changes made by the caller alter this reply, and a
		// later reset or unpack empties what the caller holds.
		return m_LocationMessages;
	}
	

	/**
	 * LocationMessage sub-type
	 */
	public class LocationMessage implements Serializable
	{

	/**
	 * Every value is stored as the raw text read from XML, even those exposed as Long or an enum
	 * type. Null means the element was absent or was reset, and it is the state the isNull methods
	 * test.
	 */
	private String m_DocumentCode = null;
	private String m_DocumentTypeMapMarkerCode = null;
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
	 * Created together with the message and never replaced, so getOrganisation never returns null.
	 * Reset and unpack clear and refill this same object.
	 */
	private OrganisationHeader m_Organisation = new OrganisationHeader();

		/**
		 * Resets the organisation in place rather than replacing it, so a reference obtained
		 * earlier from getOrganisation keeps pointing at the live, now cleared, record.
		 */
		public void reset()
		{
			m_DocumentCode = null;
			m_DocumentTypeMapMarkerCode = null;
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
			m_Organisation.reset();
		}

		/**
		 * Expects the parser on this item's start tag. Reads its child elements and returns on the
		 * item's closing tag, which lets the list loop in the enclosing reply continue with the
		 * next sibling.
		 */
		public void unpack(XmlPullParser xmlParser) throws XlException
		{
			try
			{
				// Clearing first means any element missing from this item's XML reads back as
				// null, even if the object held a value before.
				reset();
				for (int eventType = xmlParser.next(); eventType != XmlPullParser.END_DOCUMENT; eventType = xmlParser.next())
				{
					switch (eventType)
					{
						case XmlPullParser.START_TAG:	{
																								String tag = xmlParser.getName();
																								// Each known child tag overwrites its field, so if a
																								// tag appears twice the later value wins. Tags not
																								// listed are skipped through cleanupNode and leave
																								// no trace.
																								if (tag.equals("DocumentCode")) {
																									m_DocumentCode = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("DocumentTypeMapMarkerCode")) {
																									m_DocumentTypeMapMarkerCode = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("DocumentVersionNumber")) {
																									m_DocumentVersionNumber = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("FolderDocumentId")) {
																									m_FolderDocumentId = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("FolderId")) {
																									m_FolderId = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("GeofenceCode")) {
																									m_GeofenceCode = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("LocationMapCode")) {
																									m_LocationMapCode = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("LocationMessageCode")) {
																									m_LocationMessageCode = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("LocationMessageDelayDuration")) {
																									m_LocationMessageDelayDuration = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("LocationMessageDescription")) {
																									m_LocationMessageDescription = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("LocationMessageName")) {
																									m_LocationMessageName = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("LocationMessageTriggerType")) {
																									m_LocationMessageTriggerType = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("Organisation")) {
																									// The nested record consumes everything up to its
																									// own closing Organisation tag, so the item's loop
																									// resumes at the next sibling.
																									m_Organisation.unpack(xmlParser);
								  	  									  	  	  	  	  	}
																								else
																									XlSerializationSupport.cleanupNode(xmlParser);
								  	  									  	  	  	  	break;
								  	  									  	  	  	}

						case XmlPullParser.END_TAG:	{
								  	  									  	  	  	  			// This END_TAG closes the item itself, because each
								  	  									  	  	  	  			// child element was consumed by its own helper.
								  	  									  	  	  	  			// Returning here leaves the parser on the item's
								  	  									  	  	  	  			// closing tag.
								  	  									  	  	  	  			return;
								  	  									  	  	  	  	}
					}
				}
			}
			catch (Exception exception)
			{
				// Any Exception raised while reading the item, including a failure inside the
				// organisation's unpack, is rethrown as an XlException with UnpackingFailed and
				// the original as its cause.
				throw new XlException(exception, XlMessagingExceptions.UnpackingFailed);
			}
		}

		/**
		 * isNullDocumentCode element 
		 * 
		 * @return
		 */
		public boolean isNullDocumentCode()
		{
			// Lets callers test for presence first, because getDocumentCode throws instead of
			// returning null.
			return (m_DocumentCode == null);
		}

		/**
		 * getDocumentCode element 
		 * 
		 * @return String
		 * @throws XlException
		 */
		public String getDocumentCode() throws XlException
		{
			// An absent value is reported as an XlException with ElementIsNull and the element
			// name, never as a null return.
			if (m_DocumentCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentCode");
			else
				return m_DocumentCode;
		}
		/**
		 * setDocumentCode element 
		 * 
		 * @param value
		 */
		public void setDocumentCode(String value)
		{
			// Accepts null, which makes the field absent again exactly as resetDocumentCode does.
			m_DocumentCode = value;
		}
		/**
		 * resetDocumentCode element
		 */
		public void resetDocumentCode()
		{
			m_DocumentCode = null;
		}

		/**
		 * isNullDocumentTypeMapMarkerCode element 
		 * 
		 * @return
		 */
		public boolean isNullDocumentTypeMapMarkerCode()
		{
			return (m_DocumentTypeMapMarkerCode == null);
		}

		/**
		 * getDocumentTypeMapMarkerCode element 
		 * 
		 * @return String
		 * @throws XlException
		 */
		public String getDocumentTypeMapMarkerCode() throws XlException
		{
			if (m_DocumentTypeMapMarkerCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTypeMapMarkerCode");
			else
				return m_DocumentTypeMapMarkerCode;
		}
		/**
		 * setDocumentTypeMapMarkerCode element 
		 * 
		 * @param value
		 */
		public void setDocumentTypeMapMarkerCode(String value)
		{
			m_DocumentTypeMapMarkerCode = value;
		}
		/**
		 * resetDocumentTypeMapMarkerCode element
		 */
		public void resetDocumentTypeMapMarkerCode()
		{
			m_DocumentTypeMapMarkerCode = null;
		}

		/**
		 * isNullDocumentVersionNumber element 
		 * 
		 * @return
		 */
		public boolean isNullDocumentVersionNumber()
		{
			return (m_DocumentVersionNumber == null);
		}

		/**
		 * getDocumentVersionNumber element 
		 * 
		 * @return Long
		 * @throws XlException
		 */
		public Long getDocumentVersionNumber() throws XlException
		{
			// The text is parsed again on every call, so "42" yields 42L. A non-integer text such
			// as "4.2" or an empty string throws NumberFormatException from the Long constructor,
			// not an XlException.
			if (m_DocumentVersionNumber == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentVersionNumber");
			else
				return new Long(m_DocumentVersionNumber);
		}
		/**
		 * setDocumentVersionNumber element 
		 * 
		 * @param value
		 */
		public void setDocumentVersionNumber(Long value)
		{
			// Stores the decimal text, so 7L is kept as "7". A null argument throws
			// NullPointerException at toString; resetDocumentVersionNumber is the way to clear the
			// field.
			m_DocumentVersionNumber = value.toString();
		}
		/**
		 * resetDocumentVersionNumber element
		 */
		public void resetDocumentVersionNumber()
		{
			m_DocumentVersionNumber = null;
		}

		/**
		 * isNullFolderDocumentId element 
		 * 
		 * @return
		 */
		public boolean isNullFolderDocumentId()
		{
			return (m_FolderDocumentId == null);
		}

		/**
		 * getFolderDocumentId element 
		 * 
		 * @return String
		 * @throws XlException
		 */
		public String getFolderDocumentId() throws XlException
		{
			// Same contract as the other String getters: the stored text is returned unchanged, or
			// ElementIsNull is thrown when the field is absent.
			if (m_FolderDocumentId == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
			else
				return m_FolderDocumentId;
		}
		/**
		 * setFolderDocumentId element 
		 * 
		 * @param value
		 */
		public void setFolderDocumentId(String value)
		{
			m_FolderDocumentId = value;
		}
		/**
		 * resetFolderDocumentId element
		 */
		public void resetFolderDocumentId()
		{
			m_FolderDocumentId = null;
		}

		/**
		 * isNullFolderId element 
		 * 
		 * @return
		 */
		public boolean isNullFolderId()
		{
			return (m_FolderId == null);
		}

		/**
		 * getFolderId element 
		 * 
		 * @return String
		 * @throws XlException
		 */
		public String getFolderId() throws XlException
		{
			if (m_FolderId == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderId");
			else
				return m_FolderId;
		}
		/**
		 * setFolderId element 
		 * 
		 * @param value
		 */
		public void setFolderId(String value)
		{
			m_FolderId = value;
		}
		/**
		 * resetFolderId element
		 */
		public void resetFolderId()
		{
			m_FolderId = null;
		}

		/**
		 * isNullGeofenceCode element 
		 * 
		 * @return
		 */
		public boolean isNullGeofenceCode()
		{
			return (m_GeofenceCode == null);
		}

		/**
		 * getGeofenceCode element 
		 * 
		 * @return String
		 * @throws XlException
		 */
		public String getGeofenceCode() throws XlException
		{
			// Absent values throw ElementIsNull with the name GeofenceCode, so check
			// isNullGeofenceCode first when the element may be missing.
			if (m_GeofenceCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "GeofenceCode");
			else
				return m_GeofenceCode;
		}
		/**
		 * setGeofenceCode element 
		 * 
		 * @param value
		 */
		public void setGeofenceCode(String value)
		{
			m_GeofenceCode = value;
		}
		/**
		 * resetGeofenceCode element
		 */
		public void resetGeofenceCode()
		{
			m_GeofenceCode = null;
		}

		/**
		 * isNullLocationMapCode element 
		 * 
		 * @return
		 */
		public boolean isNullLocationMapCode()
		{
			return (m_LocationMapCode == null);
		}

		/**
		 * getLocationMapCode element 
		 * 
		 * @return String
		 * @throws XlException
		 */
		public String getLocationMapCode() throws XlException
		{
			if (m_LocationMapCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "LocationMapCode");
			else
				return m_LocationMapCode;
		}
		/**
		 * setLocationMapCode element 
		 * 
		 * @param value
		 */
		public void setLocationMapCode(String value)
		{
			m_LocationMapCode = value;
		}
		/**
		 * resetLocationMapCode element
		 */
		public void resetLocationMapCode()
		{
			m_LocationMapCode = null;
		}

		/**
		 * isNullLocationMessageCode element 
		 * 
		 * @return
		 */
		public boolean isNullLocationMessageCode()
		{
			return (m_LocationMessageCode == null);
		}

		/**
		 * getLocationMessageCode element 
		 * 
		 * @return String
		 * @throws XlException
		 */
		public String getLocationMessageCode() throws XlException
		{
			if (m_LocationMessageCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "LocationMessageCode");
			else
				return m_LocationMessageCode;
		}
		/**
		 * setLocationMessageCode element 
		 * 
		 * @param value
		 */
		public void setLocationMessageCode(String value)
		{
			m_LocationMessageCode = value;
		}
		/**
		 * resetLocationMessageCode element
		 */
		public void resetLocationMessageCode()
		{
			m_LocationMessageCode = null;
		}

		/**
		 * isNullLocationMessageDelayDuration element 
		 * 
		 * @return
		 */
		public boolean isNullLocationMessageDelayDuration()
		{
			return (m_LocationMessageDelayDuration == null);
		}

		/**
		 * getLocationMessageDelayDuration element 
		 * 
		 * @return Long
		 * @throws XlException
		 */
		public Long getLocationMessageDelayDuration() throws XlException
		{
			// Parsed on each read like the version number: "30" returns 30L. Text that is not a
			// whole number throws NumberFormatException, not an XlException.
			if (m_LocationMessageDelayDuration == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "LocationMessageDelayDuration");
			else
				return new Long(m_LocationMessageDelayDuration);
		}
		/**
		 * setLocationMessageDelayDuration element 
		 * 
		 * @param value
		 */
		public void setLocationMessageDelayDuration(Long value)
		{
			// A null argument fails at toString. Use resetLocationMessageDelayDuration to mark the
			// value as absent.
			m_LocationMessageDelayDuration = value.toString();
		}
		/**
		 * resetLocationMessageDelayDuration element
		 */
		public void resetLocationMessageDelayDuration()
		{
			m_LocationMessageDelayDuration = null;
		}

		/**
		 * isNullLocationMessageDescription element 
		 * 
		 * @return
		 */
		public boolean isNullLocationMessageDescription()
		{
			return (m_LocationMessageDescription == null);
		}

		/**
		 * getLocationMessageDescription element 
		 * 
		 * @return String
		 * @throws XlException
		 */
		public String getLocationMessageDescription() throws XlException
		{
			if (m_LocationMessageDescription == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "LocationMessageDescription");
			else
				return m_LocationMessageDescription;
		}
		/**
		 * setLocationMessageDescription element 
		 * 
		 * @param value
		 */
		public void setLocationMessageDescription(String value)
		{
			m_LocationMessageDescription = value;
		}
		/**
		 * resetLocationMessageDescription element
		 */
		public void resetLocationMessageDescription()
		{
			m_LocationMessageDescription = null;
		}

		/**
		 * isNullLocationMessageName element 
		 * 
		 * @return
		 */
		public boolean isNullLocationMessageName()
		{
			return (m_LocationMessageName == null);
		}

		/**
		 * getLocationMessageName element 
		 * 
		 * @return String
		 * @throws XlException
		 */
		public String getLocationMessageName() throws XlException
		{
			if (m_LocationMessageName == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "LocationMessageName");
			else
				return m_LocationMessageName;
		}
		/**
		 * setLocationMessageName element 
		 * 
		 * @param value
		 */
		public void setLocationMessageName(String value)
		{
			m_LocationMessageName = value;
		}
		/**
		 * resetLocationMessageName element
		 */
		public void resetLocationMessageName()
		{
			m_LocationMessageName = null;
		}

		/**
		 * isNullLocationMessageTriggerType element 
		 * 
		 * @return
		 */
		public boolean isNullLocationMessageTriggerType()
		{
			return (m_LocationMessageTriggerType == null);
		}

		/**
		 * getLocationMessageTriggerType element 
		 * 
		 * @return LocationMessageTriggerType
		 * @throws XlException
		 */
		public LocationMessageTriggerType getLocationMessageTriggerType() throws XlException
		{
			// The stored text is converted by LocationMessageTriggerType.fromString on every call,
			// so what the getter returns depends on that conversion and on what the XML sent.
			if (m_LocationMessageTriggerType == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "LocationMessageTriggerType");
			else
				return LocationMessageTriggerType.fromString(m_LocationMessageTriggerType);
		}
		/**
		 * setLocationMessageTriggerType element 
		 * 
		 * @param value
		 */
		public void setLocationMessageTriggerType(LocationMessageTriggerType value)
		{
			// Stores the string form of the value's getValue(), the same text form read from XML,
			// so it reads back through fromString. A null argument throws NullPointerException.
			m_LocationMessageTriggerType = value.getValue().toString();
		}
		/**
		 * resetLocationMessageTriggerType element
		 */
		public void resetLocationMessageTriggerType()
		{
			m_LocationMessageTriggerType = null;
		}

		/**
		 * getOrganisation element 
		 * 
		 * @return OrganisationHeader
		 */
		public OrganisationHeader getOrganisation()
		{
			// Returns the live nested record, never null. Changing it changes this message, and
			// the message's reset clears it.
			return m_Organisation;
		}

	}
	/**
	 * OrganisationHeader sub-type
	 */
	public class OrganisationHeader implements Serializable
	{

	/**
	 * Like the message fields, all values are raw text. Latitude and longitude are parsed into
	 * Double only when their getters are called.
	 */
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
		 * Clears every field to null. It is called at the start of unpack and from the owning
		 * message's reset.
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
		 * Expects the parser on the Organisation start tag and returns on its closing tag. The
		 * loop works the same way as the message's unpack: known tags fill fields, later
		 * duplicates overwrite earlier ones, and unknown tags are skipped with cleanupNode.
		 */
		public void unpack(XmlPullParser xmlParser) throws XlException
		{
			try
			{
				reset();
				for (int eventType = xmlParser.next(); eventType != XmlPullParser.END_DOCUMENT; eventType = xmlParser.next())
				{
					switch (eventType)
					{
						case XmlPullParser.START_TAG:	{
																								String tag = xmlParser.getName();
																								if (tag.equals("CategoryCode")) {
																									m_CategoryCode = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("OrganisationAddress")) {
																									m_OrganisationAddress = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("OrganisationAddressLatitude")) {
																									m_OrganisationAddressLatitude = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("OrganisationAddressLongitude")) {
																									m_OrganisationAddressLongitude = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("OrganisationAddressName")) {
																									m_OrganisationAddressName = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("OrganisationAddressPostalCode")) {
																									m_OrganisationAddressPostalCode = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("OrganisationCity")) {
																									m_OrganisationCity = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("OrganisationCode")) {
																									m_OrganisationCode = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("OrganisationName")) {
																									m_OrganisationName = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else if (tag.equals("OrganisationWebsiteUrl")) {
																									m_OrganisationWebsiteUrl = XlSerializationSupport.unpackAttribute(xmlParser);
								  	  									  	  	  	  	  	}
																								else
																									XlSerializationSupport.cleanupNode(xmlParser);
								  	  									  	  	  	  	break;
								  	  									  	  	  	}

						case XmlPullParser.END_TAG:	{
								  	  									  	  	  	  			// This END_TAG closes the Organisation element
								  	  									  	  	  	  			// itself, since each child was consumed by
								  	  									  	  	  	  			// unpackAttribute or cleanupNode.
								  	  									  	  	  	  			return;
								  	  									  	  	  	  	}
					}
				}
			}
			catch (Exception exception)
			{
				// Any Exception raised while reading is wrapped as UnpackingFailed. It propagates
				// to the message's unpack, which wraps it in turn.
				throw new XlException(exception, XlMessagingExceptions.UnpackingFailed);
			}
		}

		/**
		 * isNullCategoryCode element 
		 * 
		 * @return
		 */
		public boolean isNullCategoryCode()
		{
			return (m_CategoryCode == null);
		}

		/**
		 * getCategoryCode element 
		 * 
		 * @return String
		 * @throws XlException
		 */
		public String getCategoryCode() throws XlException
		{
			if (m_CategoryCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "CategoryCode");
			else
				return m_CategoryCode;
		}
		/**
		 * setCategoryCode element 
		 * 
		 * @param value
		 */
		public void setCategoryCode(String value)
		{
			m_CategoryCode = value;
		}
		/**
		 * resetCategoryCode element
		 */
		public void resetCategoryCode()
		{
			m_CategoryCode = null;
		}

		/**
		 * isNullOrganisationAddress element 
		 * 
		 * @return
		 */
		public boolean isNullOrganisationAddress()
		{
			return (m_OrganisationAddress == null);
		}

		/**
		 * getOrganisationAddress element 
		 * 
		 * @return String
		 * @throws XlException
		 */
		public String getOrganisationAddress() throws XlException
		{
			if (m_OrganisationAddress == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationAddress");
			else
				return m_OrganisationAddress;
		}
		/**
		 * setOrganisationAddress element 
		 * 
		 * @param value
		 */
		public void setOrganisationAddress(String value)
		{
			m_OrganisationAddress = value;
		}
		/**
		 * resetOrganisationAddress element
		 */
		public void resetOrganisationAddress()
		{
			m_OrganisationAddress = null;
		}

		/**
		 * isNullOrganisationAddressLatitude element 
		 * 
		 * @return
		 */
		public boolean isNullOrganisationAddressLatitude()
		{
			return (m_OrganisationAddressLatitude == null);
		}

		/**
		 * getOrganisationAddressLatitude element 
		 * 
		 * @return Double
		 * @throws XlException
		 */
		public Double getOrganisationAddressLatitude() throws XlException
		{
			// Parsed with the Double constructor on every read, so "52.37" gives 52.37. "NaN" is
			// accepted too, while empty or non-numeric text throws NumberFormatException.
			if (m_OrganisationAddressLatitude == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationAddressLatitude");
			else
				return new Double(m_OrganisationAddressLatitude);
		}
		/**
		 * setOrganisationAddressLatitude element 
		 * 
		 * @param value
		 */
		public void setOrganisationAddressLatitude(Double value)
		{
			// Stored via Double.toString, so 52.37 becomes "52.37" while a very small value such
			// as 0.00001 becomes "1.0E-5". Either form parses back in the getter. A null argument
			// throws NullPointerException.
			m_OrganisationAddressLatitude = value.toString();
		}
		/**
		 * resetOrganisationAddressLatitude element
		 */
		public void resetOrganisationAddressLatitude()
		{
			m_OrganisationAddressLatitude = null;
		}

		/**
		 * isNullOrganisationAddressLongitude element 
		 * 
		 * @return
		 */
		public boolean isNullOrganisationAddressLongitude()
		{
			return (m_OrganisationAddressLongitude == null);
		}

		/**
		 * getOrganisationAddressLongitude element 
		 * 
		 * @return Double
		 * @throws XlException
		 */
		public Double getOrganisationAddressLongitude() throws XlException
		{
			// Same conversion as the latitude getter, on each call: "4.89" gives 4.89, and text
			// that is not a number throws NumberFormatException.
			if (m_OrganisationAddressLongitude == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationAddressLongitude");
			else
				return new Double(m_OrganisationAddressLongitude);
		}
		/**
		 * setOrganisationAddressLongitude element 
		 * 
		 * @param value
		 */
		public void setOrganisationAddressLongitude(Double value)
		{
			// Kept in Double.toString form. Use resetOrganisationAddressLongitude rather than null
			// to clear the field, because a null argument fails at toString.
			m_OrganisationAddressLongitude = value.toString();
		}
		/**
		 * resetOrganisationAddressLongitude element
		 */
		public void resetOrganisationAddressLongitude()
		{
			m_OrganisationAddressLongitude = null;
		}

		/**
		 * isNullOrganisationAddressName element 
		 * 
		 * @return
		 */
		public boolean isNullOrganisationAddressName()
		{
			return (m_OrganisationAddressName == null);
		}

		/**
		 * getOrganisationAddressName element 
		 * 
		 * @return String
		 * @throws XlException
		 */
		public String getOrganisationAddressName() throws XlException
		{
			if (m_OrganisationAddressName == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationAddressName");
			else
				return m_OrganisationAddressName;
		}
		/**
		 * setOrganisationAddressName element 
		 * 
		 * @param value
		 */
		public void setOrganisationAddressName(String value)
		{
			m_OrganisationAddressName = value;
		}
		/**
		 * resetOrganisationAddressName element
		 */
		public void resetOrganisationAddressName()
		{
			m_OrganisationAddressName = null;
		}

		/**
		 * isNullOrganisationAddressPostalCode element 
		 * 
		 * @return
		 */
		public boolean isNullOrganisationAddressPostalCode()
		{
			return (m_OrganisationAddressPostalCode == null);
		}

		/**
		 * getOrganisationAddressPostalCode element 
		 * 
		 * @return String
		 * @throws XlException
		 */
		public String getOrganisationAddressPostalCode() throws XlException
		{
			if (m_OrganisationAddressPostalCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationAddressPostalCode");
			else
				return m_OrganisationAddressPostalCode;
		}
		/**
		 * setOrganisationAddressPostalCode element 
		 * 
		 * @param value
		 */
		public void setOrganisationAddressPostalCode(String value)
		{
			// Accepts any text, including null, which marks the postal code as absent.
			m_OrganisationAddressPostalCode = value;
		}
		/**
		 * resetOrganisationAddressPostalCode element
		 */
		public void resetOrganisationAddressPostalCode()
		{
			m_OrganisationAddressPostalCode = null;
		}

		/**
		 * isNullOrganisationCity element 
		 * 
		 * @return
		 */
		public boolean isNullOrganisationCity()
		{
			return (m_OrganisationCity == null);
		}

		/**
		 * getOrganisationCity element 
		 * 
		 * @return String
		 * @throws XlException
		 */
		public String getOrganisationCity() throws XlException
		{
			if (m_OrganisationCity == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCity");
			else
				return m_OrganisationCity;
		}
		/**
		 * setOrganisationCity element 
		 * 
		 * @param value
		 */
		public void setOrganisationCity(String value)
		{
			m_OrganisationCity = value;
		}
		/**
		 * resetOrganisationCity element
		 */
		public void resetOrganisationCity()
		{
			m_OrganisationCity = null;
		}

		/**
		 * isNullOrganisationCode element 
		 * 
		 * @return
		 */
		public boolean isNullOrganisationCode()
		{
			return (m_OrganisationCode == null);
		}

		/**
		 * getOrganisationCode element 
		 * 
		 * @return String
		 * @throws XlException
		 */
		public String getOrganisationCode() throws XlException
		{
			if (m_OrganisationCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
			else
				return m_OrganisationCode;
		}
		/**
		 * setOrganisationCode element 
		 * 
		 * @param value
		 */
		public void setOrganisationCode(String value)
		{
			m_OrganisationCode = value;
		}
		/**
		 * resetOrganisationCode element
		 */
		public void resetOrganisationCode()
		{
			m_OrganisationCode = null;
		}

		/**
		 * isNullOrganisationName element 
		 * 
		 * @return
		 */
		public boolean isNullOrganisationName()
		{
			return (m_OrganisationName == null);
		}

		/**
		 * getOrganisationName element 
		 * 
		 * @return String
		 * @throws XlException
		 */
		public String getOrganisationName() throws XlException
		{
			if (m_OrganisationName == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationName");
			else
				return m_OrganisationName;
		}
		/**
		 * setOrganisationName element 
		 * 
		 * @param value
		 */
		public void setOrganisationName(String value)
		{
			m_OrganisationName = value;
		}
		/**
		 * resetOrganisationName element
		 */
		public void resetOrganisationName()
		{
			m_OrganisationName = null;
		}

		/**
		 * isNullOrganisationWebsiteUrl element 
		 * 
		 * @return
		 */
		public boolean isNullOrganisationWebsiteUrl()
		{
			return (m_OrganisationWebsiteUrl == null);
		}

		/**
		 * getOrganisationWebsiteUrl element 
		 * 
		 * @return String
		 * @throws XlException
		 */
		public String getOrganisationWebsiteUrl() throws XlException
		{
			// Returned exactly as read, with no URL validation. Absence raises ElementIsNull
			// naming OrganisationWebsiteUrl.
			if (m_OrganisationWebsiteUrl == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationWebsiteUrl");
			else
				return m_OrganisationWebsiteUrl;
		}
		/**
		 * setOrganisationWebsiteUrl element 
		 * 
		 * @param value
		 */
		public void setOrganisationWebsiteUrl(String value)
		{
			m_OrganisationWebsiteUrl = value;
		}
		/**
		 * resetOrganisationWebsiteUrl element
		 */
		public void resetOrganisationWebsiteUrl()
		{
			// Clears only this field. The other organisation fields and the owning message are
			// untouched.
			m_OrganisationWebsiteUrl = null;
		}

	}

}
