/*
 * Holds the user details returned by the ObtainUser service call, built by
 * ApplicationControl_ObtainUserRequest.send straight from the reply parser. All sixteen values are
 * kept as strings, with null meaning the element was absent. The constructor runs unpack, which
 * clears every field through reset and then fills those whose child tags appear. Each getter
 * throws ElementIsNull for an absent value, so callers test the matching isNull method first.
 * Latitude, longitude, birth date and gender are converted between their stored text and Double,
 * Date or UserGender on every get and set.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * Every field is a String, so serializing an instance carries only the reply text.
 */
public class ApplicationControl_ObtainUserReply implements Serializable
{
	// Private class members
	private String m_CountryCode         = null;
	private String m_UserAddressCity     = null;
	private String m_UserAddressHouseNumber = null;
	/**
	 * Latitude and longitude stay as the received text and are parsed only when their getters run,
	 * so badly formed text does not stop unpacking.
	 */
	private String m_UserAddressLatitude = null;
	private String m_UserAddressLongitude = null;
	private String m_UserAddressPostalCode = null;
	private String m_UserAddressStreet   = null;
	/**
	 * Birth date text is expected as four-digit year, month and day separated by slashes, the
	 * pattern both the getter and the setter use.
	 */
	private String m_UserBirthDate       = null;
	private String m_UserDisplayName     = null;
	private String m_UserEMailAddress    = null;
	private String m_UserFamilyName      = null;
	/**
	 * Gender is stored as the text form the reply sends; the getter maps it to UserGender.
	 */
	private String m_UserGender          = null;
	private String m_UserGivenName       = null;
	private String m_UserInitials        = null;
	private String m_UserInsertions      = null;
	private String m_UserPictureId       = null;

	// Class constructor
	public ApplicationControl_ObtainUserReply(XmlPullParser p_Parser)
		throws XlException
	{
		// The parser must stand on the reply's own start tag, since unpack reads from the next
		// event on; afterwards it stands on the first end tag unpack meets.
		unpack(p_Parser);
	}

	// Reset the object to its original values
	public void reset()
	{
		// Reset the storage elements
		m_CountryCode         = null;
		m_UserAddressCity     = null;
		m_UserAddressHouseNumber = null;
		m_UserAddressLatitude = null;
		m_UserAddressLongitude = null;
		m_UserAddressPostalCode = null;
		m_UserAddressStreet   = null;
		m_UserBirthDate       = null;
		m_UserDisplayName     = null;
		m_UserEMailAddress    = null;
		m_UserFamilyName      = null;
		m_UserGender          = null;
		m_UserGivenName       = null;
		m_UserInitials        = null;
		m_UserInsertions      = null;
		m_UserPictureId       = null;

		return;
	}

	// Unpack the XML node into the native structures
	public void unpack(XmlPullParser p_Parser)
		throws XlException
	{
		try
		{
			String strTagName;
			// We are now at the first tag. It is the reply tag.
			// So read the next...
			reset();
			// The loop ends only through a return on END_TAG or END_DOCUMENT or through an
			// exception; event types without a case, such as text between tags, are read and
			// ignored.
			while (true)
			{
				switch (p_Parser.next())
				{
					case XmlPullParser.START_TAG:
						// A recognised child name sends the parser to unpackAttribute and stores
						// the result; if a name appears twice, the later value replaces the
						// earlier.
						strTagName = p_Parser.getName();
						// The END_TAG case returns on the first end tag the loop sees, so
						// unpackAttribute and cleanupNode must leave the parser past each child's
						// closing tag for the loop to reach the reply's own closing tag.
						if (strTagName.equals("CountryCode"))
							m_CountryCode = XlSerializationSupport.unpackAttribute(p_Parser);
						else if (strTagName.equals("UserAddressCity"))
							m_UserAddressCity = XlSerializationSupport.unpackAttribute(p_Parser);
						else if (strTagName.equals("UserAddressHouseNumber"))
							m_UserAddressHouseNumber = XlSerializationSupport.unpackAttribute(p_Parser);
						else if (strTagName.equals("UserAddressLatitude"))
							m_UserAddressLatitude = XlSerializationSupport.unpackAttribute(p_Parser);
						else if (strTagName.equals("UserAddressLongitude"))
							m_UserAddressLongitude = XlSerializationSupport.unpackAttribute(p_Parser);
						else if (strTagName.equals("UserAddressPostalCode"))
							m_UserAddressPostalCode = XlSerializationSupport.unpackAttribute(p_Parser);
						else if (strTagName.equals("UserAddressStreet"))
							m_UserAddressStreet = XlSerializationSupport.unpackAttribute(p_Parser);
						else if (strTagName.equals("UserBirthDate"))
							m_UserBirthDate = XlSerializationSupport.unpackAttribute(p_Parser);
						else if (strTagName.equals("UserDisplayName"))
							m_UserDisplayName = XlSerializationSupport.unpackAttribute(p_Parser);
						else if (strTagName.equals("UserEMailAddress"))
							m_UserEMailAddress = XlSerializationSupport.unpackAttribute(p_Parser);
						else if (strTagName.equals("UserFamilyName"))
							m_UserFamilyName = XlSerializationSupport.unpackAttribute(p_Parser);
						else if (strTagName.equals("UserGender"))
							m_UserGender = XlSerializationSupport.unpackAttribute(p_Parser);
						else if (strTagName.equals("UserGivenName"))
							m_UserGivenName = XlSerializationSupport.unpackAttribute(p_Parser);
						else if (strTagName.equals("UserInitials"))
							m_UserInitials = XlSerializationSupport.unpackAttribute(p_Parser);
						else if (strTagName.equals("UserInsertions"))
							m_UserInsertions = XlSerializationSupport.unpackAttribute(p_Parser);
						else if (strTagName.equals("UserPictureId"))
							m_UserPictureId = XlSerializationSupport.unpackAttribute(p_Parser);
						else
							XlSerializationSupport.cleanupNode(p_Parser);
						// Unknown child tags go to cleanupNode, so extra elements in the reply are
						// skipped rather than rejected.
						break;
					case XmlPullParser.DOCDECL:
						// Skip any declarations
						break;
					case XmlPullParser.ENTITY_REF:
						// Skip any entities
						break;
					case XmlPullParser.START_DOCUMENT:
						// We are now at the beginning of the document, skip it
						break;
					// Reaching this end tag means the reply element is complete; fields whose tags
					// never appeared stay null from the reset.
					case XmlPullParser.END_TAG:
						// When we reach the end tag of the res tag we know that the document is actually processed
						return;
					// A document that ends without a closing reply tag is accepted with whatever
					// fields were read so far.
					case XmlPullParser.END_DOCUMENT:
						// The document is processed and still we could not find an end tag?
						return;
				}
			}
		}

		catch (Exception exc)
		{
			// Any failure, whether from the parser or from a helper, is wrapped as
			// UnpackingFailed; fields filled before the failure keep their values, since reset ran
			// first.
			throw new XlException(exc, XlMessagingExceptions.UnpackingFailed);
		}
	}


	// Reply contents
	// CountryCode
	public boolean isNullCountryCode()
	{
		// Callers use this check to avoid the ElementIsNull exception thrown by the getter.
		return (m_CountryCode == null);
	}
	public String getCountryCode()
		throws XlException
	{
		// The exception names the element, so a missing country code reports "CountryCode".
		if (m_CountryCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "CountryCode");
		return m_CountryCode;
	}
	public void setCountryCode(String p_CountryCode)
	{
		m_CountryCode = p_CountryCode;
		return;
	}
	public void resetCountryCode()
	{
		m_CountryCode = null;
		return;
	}

	// Reply contents
	// UserAddressCity
	public boolean isNullUserAddressCity()
	{
		return (m_UserAddressCity == null);
	}
	public String getUserAddressCity()
		throws XlException
	{
		if (m_UserAddressCity == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserAddressCity");
		return m_UserAddressCity;
	}
	public void setUserAddressCity(String p_UserAddressCity)
	{
		m_UserAddressCity = p_UserAddressCity;
		return;
	}
	public void resetUserAddressCity()
	{
		m_UserAddressCity = null;
		return;
	}

	// Reply contents
	// UserAddressHouseNumber
	public boolean isNullUserAddressHouseNumber()
	{
		return (m_UserAddressHouseNumber == null);
	}
	public String getUserAddressHouseNumber()
		throws XlException
	{
		if (m_UserAddressHouseNumber == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserAddressHouseNumber");
		// House number is returned as text, so values with letters or suffixes pass through
		// unchanged.
		return m_UserAddressHouseNumber;
	}
	public void setUserAddressHouseNumber(String p_UserAddressHouseNumber)
	{
		m_UserAddressHouseNumber = p_UserAddressHouseNumber;
		return;
	}
	public void resetUserAddressHouseNumber()
	{
		m_UserAddressHouseNumber = null;
		return;
	}

	// Reply contents
	// UserAddressLatitude
	public boolean isNullUserAddressLatitude()
	{
		return (m_UserAddressLatitude == null);
	}
	public Double getUserAddressLatitude()
		throws XlException
	{
		if (m_UserAddressLatitude == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserAddressLatitude");
		// The stored text is parsed on each call: "52.37" gives 52.37; text that is not a number
		// makes the Double constructor throw NumberFormatException, which is not an XlException.
		return new Double(m_UserAddressLatitude);
	}
	public void setUserAddressLatitude(Double p_UserAddressLatitude)
	{
		// toString gives the text the getter parses back, so 52.37 is stored as "52.37"; a null
		// argument throws NullPointerException, and resetUserAddressLatitude is the way to clear
		// the value.
		m_UserAddressLatitude = p_UserAddressLatitude.toString();
		return;
	}
	public void resetUserAddressLatitude()
	{
		m_UserAddressLatitude = null;
		return;
	}

	// Reply contents
	// UserAddressLongitude
	public boolean isNullUserAddressLongitude()
	{
		return (m_UserAddressLongitude == null);
	}
	public Double getUserAddressLongitude()
		throws XlException
	{
		if (m_UserAddressLongitude == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserAddressLongitude");
		// Same parsing as latitude: the text is converted anew on every call.
		return new Double(m_UserAddressLongitude);
	}
	public void setUserAddressLongitude(Double p_UserAddressLongitude)
	{
		// A null argument throws NullPointerException here too; use resetUserAddressLongitude to
		// clear.
		m_UserAddressLongitude = p_UserAddressLongitude.toString();
		return;
	}
	public void resetUserAddressLongitude()
	{
		m_UserAddressLongitude = null;
		return;
	}

	// Reply contents
	// UserAddressPostalCode
	public boolean isNullUserAddressPostalCode()
	{
		return (m_UserAddressPostalCode == null);
	}
	public String getUserAddressPostalCode()
		throws XlException
	{
		if (m_UserAddressPostalCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserAddressPostalCode");
		return m_UserAddressPostalCode;
	}
	public void setUserAddressPostalCode(String p_UserAddressPostalCode)
	{
		m_UserAddressPostalCode = p_UserAddressPostalCode;
		return;
	}
	public void resetUserAddressPostalCode()
	{
		m_UserAddressPostalCode = null;
		return;
	}

	// Reply contents
	// UserAddressStreet
	public boolean isNullUserAddressStreet()
	{
		return (m_UserAddressStreet == null);
	}
	public String getUserAddressStreet()
		throws XlException
	{
		if (m_UserAddressStreet == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserAddressStreet");
		return m_UserAddressStreet;
	}
	public void setUserAddressStreet(String p_UserAddressStreet)
	{
		m_UserAddressStreet = p_UserAddressStreet;
		return;
	}
	public void resetUserAddressStreet()
	{
		m_UserAddressStreet = null;
		return;
	}

	// Reply contents
	// UserBirthDate
	public boolean isNullUserBirthDate()
	{
		return (m_UserBirthDate == null);
	}
	public Date getUserBirthDate()
		throws XlException
	{
		if (m_UserBirthDate == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserBirthDate");
		try
		{
			// A new SimpleDateFormat is made on each call, so no formatter is shared between
			// threads; parsing uses the default time zone and lenient mode, where an out-of-range
			// month rolls over into the next year.
			SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
			// parse reads from the start of the text and ignores any trailing characters after a
			// valid date.
			return df.parse(m_UserBirthDate);
		}
		catch (Exception exc)
		{
			// The original parse exception is not chained; only the offending text is reported
			// with InvalidDateTimeValue.
			throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_UserBirthDate);
		}
	}
	public void setUserBirthDate(Date p_UserBirthDate)
	{
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		// Formatting uses the same pattern and default time zone as the getter, so a value set
		// here reads back as the same calendar day; a null argument throws from format.
		m_UserBirthDate = df.format(p_UserBirthDate);
		return;
	}
	public void resetUserBirthDate()
	{
		m_UserBirthDate = null;
		return;
	}

	// Reply contents
	// UserDisplayName
	public boolean isNullUserDisplayName()
	{
		return (m_UserDisplayName == null);
	}
	public String getUserDisplayName()
		throws XlException
	{
		if (m_UserDisplayName == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserDisplayName");
		return m_UserDisplayName;
	}
	public void setUserDisplayName(String p_UserDisplayName)
	{
		m_UserDisplayName = p_UserDisplayName;
		return;
	}
	public void resetUserDisplayName()
	{
		m_UserDisplayName = null;
		return;
	}

	// Reply contents
	// UserEMailAddress
	public boolean isNullUserEMailAddress()
	{
		return (m_UserEMailAddress == null);
	}
	public String getUserEMailAddress()
		throws XlException
	{
		if (m_UserEMailAddress == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserEMailAddress");
		return m_UserEMailAddress;
	}
	public void setUserEMailAddress(String p_UserEMailAddress)
	{
		m_UserEMailAddress = p_UserEMailAddress;
		return;
	}
	public void resetUserEMailAddress()
	{
		m_UserEMailAddress = null;
		return;
	}

	// Reply contents
	// UserFamilyName
	public boolean isNullUserFamilyName()
	{
		return (m_UserFamilyName == null);
	}
	public String getUserFamilyName()
		throws XlException
	{
		if (m_UserFamilyName == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserFamilyName");
		return m_UserFamilyName;
	}
	public void setUserFamilyName(String p_UserFamilyName)
	{
		m_UserFamilyName = p_UserFamilyName;
		return;
	}
	public void resetUserFamilyName()
	{
		m_UserFamilyName = null;
		return;
	}

	// Reply contents
	// UserGender
	public boolean isNullUserGender()
	{
		return (m_UserGender == null);
	}
	public UserGender getUserGender()
		throws XlException
	{
		if (m_UserGender == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserGender");
		// The conversion of the stored text is left wholly to UserGender.fromString.
		return UserGender.fromString(m_UserGender);
	}
	public void setUserGender(UserGender p_UserGender)
	{
		// Stores the string form of getValue(); a null argument throws NullPointerException, so
		// clear the value with resetUserGender instead.
		m_UserGender = p_UserGender.getValue().toString();
		return;
	}
	public void resetUserGender()
	{
		m_UserGender = null;
		return;
	}

	// Reply contents
	// UserGivenName
	public boolean isNullUserGivenName()
	{
		return (m_UserGivenName == null);
	}
	public String getUserGivenName()
		throws XlException
	{
		if (m_UserGivenName == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserGivenName");
		return m_UserGivenName;
	}
	public void setUserGivenName(String p_UserGivenName)
	{
		m_UserGivenName = p_UserGivenName;
		return;
	}
	public void resetUserGivenName()
	{
		m_UserGivenName = null;
		return;
	}

	// Reply contents
	// UserInitials
	public boolean isNullUserInitials()
	{
		return (m_UserInitials == null);
	}
	public String getUserInitials()
		throws XlException
	{
		if (m_UserInitials == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserInitials");
		// Initials, insertions and the picture id are plain text and are returned exactly as
		// unpacked.
		return m_UserInitials;
	}
	public void setUserInitials(String p_UserInitials)
	{
		m_UserInitials = p_UserInitials;
		return;
	}
	public void resetUserInitials()
	{
		m_UserInitials = null;
		return;
	}

	// Reply contents
	// UserInsertions
	public boolean isNullUserInsertions()
	{
		return (m_UserInsertions == null);
	}
	public String getUserInsertions()
		throws XlException
	{
		if (m_UserInsertions == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserInsertions");
		return m_UserInsertions;
	}
	public void setUserInsertions(String p_UserInsertions)
	{
		m_UserInsertions = p_UserInsertions;
		return;
	}
	public void resetUserInsertions()
	{
		m_UserInsertions = null;
		return;
	}

	// Reply contents
	// UserPictureId
	public boolean isNullUserPictureId()
	{
		return (m_UserPictureId == null);
	}
	public String getUserPictureId()
		throws XlException
	{
		if (m_UserPictureId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserPictureId");
		// This id is returned as text with no conversion.
		return m_UserPictureId;
	}
	public void setUserPictureId(String p_UserPictureId)
	{
		m_UserPictureId = p_UserPictureId;
		return;
	}
	public void resetUserPictureId()
	{
		m_UserPictureId = null;
		return;
	}

}
