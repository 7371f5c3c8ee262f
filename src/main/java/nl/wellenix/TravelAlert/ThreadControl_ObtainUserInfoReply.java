package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reply holding user information read from the parser at construction.
 */
public class ThreadControl_ObtainUserInfoReply implements  Serializable {

	/// Code of user of Info User requested.
	private String m_UserCode;

	/// Name of user of Info User requested.
	private String m_UserDisplayName;

	/// 'true' if the user has a valid picture false otherwise.
	private String m_UserHasPicture;

	/// Initializes a new instance of ObtainUserInfoReply.
	public ThreadControl_ObtainUserInfoReply(XmlPullParser parser) throws XlException {
		// Fields are filled only by unpack; an element missing from the reply stays null and its
		// getter throws ElementIsNull.
		unpack(parser);
	}

	/// Resets the object, all properties are reset.
	public void reset() {
		m_UserCode = null;
		m_UserDisplayName = null;
		m_UserHasPicture = null;
	}

	/// Unpacks the supplied parser into the object.
	public void unpack(XmlPullParser parser) throws XlException {
		try {
			String tagName;
			// Clearing first stops values from a previous unpack surviving when a later reply
			// lacks that element.
			reset();
			int eventType = parser.next();
			// Stops at the end tag closing the reply element or at the end of the document;
			// unknown children are skipped.
			while (!(eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)) {
				if (eventType == XmlPullParser.START_TAG){
					tagName = parser.getName();
					if (tagName.equals("UserCode"))
						m_UserCode = XlSerializationSupport.unpackAttribute(parser);
					else if (tagName.equals("UserDisplayName"))
						m_UserDisplayName = XlSerializationSupport.unpackAttribute(parser);
					else if (tagName.equals("UserHasPicture"))
						m_UserHasPicture = XlSerializationSupport.unpackAttribute(parser);
					else
						XlSerializationSupport.cleanupNode(parser);
				}
				eventType = parser.next();
			}
		} catch (Exception e)	{
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

    /// Returns true if UserCode element is null.
	public boolean isNullUserCode() {
		return (m_UserCode == null);
	}
	
	/// Code of user of Info User requested.
	public String getUserCode() throws XlException {
		if (m_UserCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserCode");
		return m_UserCode;
	}

    /// Code of user of Info User requested.
	public void setUserCode(String aValue) {
		m_UserCode = aValue;
	}

	/// Reset the UserCode. The UserCode element is set to null/not used.
	public void resetUserCode() {
		m_UserCode = null;
	}

    /// Returns true if UserDisplayName element is null.
	public boolean isNullUserDisplayName() {
		return (m_UserDisplayName == null);
	}
	
	/// Name of user of Info User requested.
	public String getUserDisplayName() throws XlException {
		if (m_UserDisplayName == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserDisplayName");
		return m_UserDisplayName;
	}

    /// Name of user of Info User requested.
	public void setUserDisplayName(String aValue) {
		m_UserDisplayName = aValue;
	}

	/// Reset the UserDisplayName. The UserDisplayName element is set to null/not used.
	public void resetUserDisplayName() {
		m_UserDisplayName = null;
	}

    /// Returns true if UserHasPicture element is null.
	public boolean isNullUserHasPicture() {
		return (m_UserHasPicture == null);
	}
	
	/// 'true' if the user has a valid picture false otherwise.
	public Boolean getUserHasPicture() throws XlException {
		if (m_UserHasPicture == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserHasPicture");
		// Parsed as Boolean: only "true", in any case, gives true; any other text gives false.
		return new Boolean(m_UserHasPicture);
	}

    /// 'true' if the user has a valid picture false otherwise.
	public void setUserHasPicture(Boolean aValue) {
		// A null value throws NullPointerException; use resetUserHasPicture to clear the element.
		m_UserHasPicture = aValue.toString();
	}

	/// Reset the UserHasPicture. The UserHasPicture element is set to null/not used.
	public void resetUserHasPicture() {
		m_UserHasPicture = null;
	}

}
