/*
 * Builds and sends the ModifyUser service request. Callers fill the fifteen user and application
 * fields through the setters. send() then asks the stored connection for an XlRequest, posts this
 * object to the ApplicationControl service path, and hands the returned parser to
 * ApplicationControl_ModifyUserReply. pack() writes the fields as one ModifyUser element. Every
 * field is a String that starts null, and null means not set: getters throw ElementIsNull for it,
 * and reset or the per-field reset methods return fields to that state. Birth date and gender are
 * kept as strings but exposed as Date and UserGender.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class ApplicationControl_ModifyUserRequest implements IXlMessageRequest, Serializable {
	private String m_ApplicationCode = null;
	private String m_CountryCode = null;
	private String m_UserAddressCity = null;
	private String m_UserAddressHouseNumber = null;
	private String m_UserAddressPostalCode = null;
	private String m_UserAddressStreet = null;
	/**
	 * Held as text in yyyy/MM/dd form, written by setUserBirthDate and parsed back by
	 * getUserBirthDate, so pack sends this text unchanged.
	 */
	private String m_UserBirthDate = null;
	private String m_UserCode = null;
	private String m_UserDisplayName = null;
	private String m_UserEMailAddress = null;
	private String m_UserFamilyName = null;
	/**
	 * Holds the string form of a UserGender's getValue(), which is turned back into a UserGender
	 * through UserGender.fromString on read.
	 */
	private String m_UserGender = null;
	private String m_UserGivenName = null;
	private String m_UserInitials = null;
	private String m_UserInsertions = null;

	/**
	 * Transient, so a copy restored by Java deserialization has no connection while its String
	 * fields survive; send() on such a copy throws NoConnectionAvailable until send(XlConnection)
	 * supplies one.
	 */
	private transient XlConnection m_Connection = null;

	// Constructors
	public ApplicationControl_ModifyUserRequest(XlConnection connection) {
		// A null connection is accepted here; the check is deferred to send().
		m_Connection = connection;
	}

	// Server access operation
	public ApplicationControl_ModifyUserReply send() throws XlException {
		// Checked on every call because the connection can be null from the constructor or after
		// deserialization.
		if (m_Connection == null) {
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		// A new XlRequest is asked for on every send, rather than one being kept in a field.
		XlRequest request = m_Connection.createRequest();

		// Posts to the ApplicationControl service path with operation name ModifyUser, the same
		// name pack uses for its element; whatever parser the post returns goes straight to the
		// reply's constructor.
		ApplicationControl_ModifyUserReply reply = new ApplicationControl_ModifyUserReply(request.postServiceRequest(this,
				"/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "ModifyUser"));
		return reply;
	}

	/**
	 * Replaces the stored connection before sending, so later calls to send() without an argument
	 * keep using this connection.
	 */
	public ApplicationControl_ModifyUserReply send(XlConnection connection) throws XlException {
		// Set new connection
		m_Connection = connection;

		return send();
	}

	// Clear all elements
	public void reset() {

		// Returns every field to null, the unset state; the connection is left untouched, so the
		// object can be refilled and sent again.
		m_ApplicationCode = null;
		m_CountryCode = null;
		m_UserAddressCity = null;
		m_UserAddressHouseNumber = null;
		m_UserAddressPostalCode = null;
		m_UserAddressStreet = null;
		m_UserBirthDate = null;
		m_UserCode = null;
		m_UserDisplayName = null;
		m_UserEMailAddress = null;
		m_UserFamilyName = null;
		m_UserGender = null;
		m_UserGivenName = null;
		m_UserInitials = null;
		m_UserInsertions = null;

	}

	// Serialization operation(s)
	public void pack(XmlSerializer writer) throws XlException {
		// Any failure from the writer or from packAttribute, checked or unchecked, is rethrown as
		// PackingFailed with the cause attached.
		try {
			// Opens the ModifyUser element in the empty namespace. Each field then goes through
			// packAttribute under its own name, in this fixed order, whether set or null, so null
			// handling is left to packAttribute.
			writer.startTag("", "ModifyUser");
			XlSerializationSupport.packAttribute(writer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(writer, "CountryCode", m_CountryCode);
			XlSerializationSupport.packAttribute(writer, "UserAddressCity", m_UserAddressCity);
			XlSerializationSupport.packAttribute(writer, "UserAddressHouseNumber", m_UserAddressHouseNumber);
			XlSerializationSupport.packAttribute(writer, "UserAddressPostalCode", m_UserAddressPostalCode);
			XlSerializationSupport.packAttribute(writer, "UserAddressStreet", m_UserAddressStreet);
			XlSerializationSupport.packAttribute(writer, "UserBirthDate", m_UserBirthDate);
			XlSerializationSupport.packAttribute(writer, "UserCode", m_UserCode);
			XlSerializationSupport.packAttribute(writer, "UserDisplayName", m_UserDisplayName);
			XlSerializationSupport.packAttribute(writer, "UserEMailAddress", m_UserEMailAddress);
			XlSerializationSupport.packAttribute(writer, "UserFamilyName", m_UserFamilyName);
			XlSerializationSupport.packAttribute(writer, "UserGender", m_UserGender);
			XlSerializationSupport.packAttribute(writer, "UserGivenName", m_UserGivenName);
			XlSerializationSupport.packAttribute(writer, "UserInitials", m_UserInitials);
			XlSerializationSupport.packAttribute(writer, "UserInsertions", m_UserInsertions);
			// Closes with the same namespace and name as the start tag so the writer's element
			// nesting stays balanced.
			writer.endTag("", "ModifyUser");
		} catch (Exception ex) {
			throw new XlException(ex, XlMessagingExceptions.PackingFailed);
		}
	}

	// Accessor (getter+setter) operations
	public boolean isNullApplicationCode() {
		return (m_ApplicationCode == null);
	}

	/**
	 * Unlike isNullApplicationCode, reading an unset field fails with ElementIsNull naming the
	 * field, so a caller that accepts an absent value tests isNull first; every String getter
	 * below follows the same pattern.
	 */
	public String getApplicationCode() throws XlException {
		String result = m_ApplicationCode;
		if (result == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return result;
	}

	/**
	 * Passing null is the same as calling resetApplicationCode.
	 */
	public void setApplicationCode(String value) {
		m_ApplicationCode = value;
	}

	public void resetApplicationCode() {
		m_ApplicationCode = null;
	}

	public boolean isNullCountryCode() {
		return (m_CountryCode == null);
	}

	public String getCountryCode() throws XlException {
		String result = m_CountryCode;
		if (result == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "CountryCode");
		return result;
	}

	public void setCountryCode(String value) {
		m_CountryCode = value;
	}

	public void resetCountryCode() {
		m_CountryCode = null;
	}

	public boolean isNullUserAddressCity() {
		return (m_UserAddressCity == null);
	}

	public String getUserAddressCity() throws XlException {
		String result = m_UserAddressCity;
		if (result == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserAddressCity");
		return result;
	}

	public void setUserAddressCity(String value) {
		m_UserAddressCity = value;
	}

	public void resetUserAddressCity() {
		m_UserAddressCity = null;
	}

	public boolean isNullUserAddressHouseNumber() {
		return (m_UserAddressHouseNumber == null);
	}

	public String getUserAddressHouseNumber() throws XlException {
		String result = m_UserAddressHouseNumber;
		if (result == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserAddressHouseNumber");
		return result;
	}

	public void setUserAddressHouseNumber(String value) {
		m_UserAddressHouseNumber = value;
	}

	public void resetUserAddressHouseNumber() {
		m_UserAddressHouseNumber = null;
	}

	public boolean isNullUserAddressPostalCode() {
		return (m_UserAddressPostalCode == null);
	}

	public String getUserAddressPostalCode() throws XlException {
		String result = m_UserAddressPostalCode;
		if (result == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserAddressPostalCode");
		return result;
	}

	public void setUserAddressPostalCode(String value) {
		m_UserAddressPostalCode = value;
	}

	public void resetUserAddressPostalCode() {
		m_UserAddressPostalCode = null;
	}

	public boolean isNullUserAddressStreet() {
		return (m_UserAddressStreet == null);
	}

	public String getUserAddressStreet() throws XlException {
		String result = m_UserAddressStreet;
		if (result == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserAddressStreet");
		return result;
	}

	public void setUserAddressStreet(String value) {
		m_UserAddressStreet = value;
	}

	public void resetUserAddressStreet() {
		m_UserAddressStreet = null;
	}

	public boolean isNullUserBirthDate() {
		return (m_UserBirthDate == null);
	}

	/**
	 * Parses the stored text with a new SimpleDateFormat on each call, so no formatter is shared
	 * between calls. The result is midnight of that day in the default time zone, and any parse
	 * failure becomes InvalidDateTimeValue carrying the raw text.
	 */
	public Date getUserBirthDate() throws XlException {
		if (m_UserBirthDate == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserBirthDate");

		Date dt = null;
		try {
			// SimpleDateFormat is lenient by default, so text such as 2001/02/30 parses to
			// 2001/03/02 instead of failing.
			SimpleDateFormat dFormat = new SimpleDateFormat("yyyy/MM/dd");
			dt = dFormat.parse(m_UserBirthDate);
		} catch (Exception e) {
			throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_UserBirthDate);
		}
		return dt;
	}

	/**
	 * Formats in the default time zone and keeps only the day: a Date of 1985/03/03 14:30 is
	 * stored as 1985/03/03 and reads back as midnight. Value must not be null; clear the field
	 * with resetUserBirthDate.
	 */
	public void setUserBirthDate(Date value) {
		SimpleDateFormat dFormat = new SimpleDateFormat("yyyy/MM/dd");
		m_UserBirthDate = dFormat.format(value);
	}

	public void resetUserBirthDate() {
		m_UserBirthDate = null;
	}

	public boolean isNullUserCode() {
		return (m_UserCode == null);
	}

	public String getUserCode() throws XlException {
		String result = m_UserCode;
		if (result == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserCode");
		return result;
	}

	public void setUserCode(String value) {
		m_UserCode = value;
	}

	public void resetUserCode() {
		m_UserCode = null;
	}

	public boolean isNullUserDisplayName() {
		return (m_UserDisplayName == null);
	}

	public String getUserDisplayName() throws XlException {
		String result = m_UserDisplayName;
		if (result == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserDisplayName");
		return result;
	}

	public void setUserDisplayName(String value) {
		m_UserDisplayName = value;
	}

	public void resetUserDisplayName() {
		m_UserDisplayName = null;
	}

	public boolean isNullUserEMailAddress() {
		return (m_UserEMailAddress == null);
	}

	public String getUserEMailAddress() throws XlException {
		String result = m_UserEMailAddress;
		if (result == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserEMailAddress");
		return result;
	}

	public void setUserEMailAddress(String value) {
		m_UserEMailAddress = value;
	}

	public void resetUserEMailAddress() {
		m_UserEMailAddress = null;
	}

	public boolean isNullUserFamilyName() {
		return (m_UserFamilyName == null);
	}

	public String getUserFamilyName() throws XlException {
		String result = m_UserFamilyName;
		if (result == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserFamilyName");
		return result;
	}

	public void setUserFamilyName(String value) {
		m_UserFamilyName = value;
	}

	public void resetUserFamilyName() {
		m_UserFamilyName = null;
	}

	public boolean isNullUserGender() {
		return (m_UserGender == null);
	}

	/**
	 * Turning the stored string into a UserGender, including any unknown text, is left entirely to
	 * UserGender.fromString.
	 */
	public UserGender getUserGender() throws XlException {
		// Check if element is null
		if (m_UserGender == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserGender");

		return UserGender.fromString(m_UserGender);
	}

	/**
	 * Stores value.getValue() as a string. A null value fails with a NullPointerException, so
	 * clear the field with resetUserGender instead.
	 */
	public void setUserGender(UserGender value) {
		m_UserGender = value.getValue().toString();
	}

	public void resetUserGender() {
		m_UserGender = null;
	}

	public boolean isNullUserGivenName() {
		return (m_UserGivenName == null);
	}

	public String getUserGivenName() throws XlException {
		String result = m_UserGivenName;
		if (result == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserGivenName");
		return result;
	}

	public void setUserGivenName(String value) {
		m_UserGivenName = value;
	}

	public void resetUserGivenName() {
		m_UserGivenName = null;
	}

	public boolean isNullUserInitials() {
		return (m_UserInitials == null);
	}

	public String getUserInitials() throws XlException {
		String result = m_UserInitials;
		if (result == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserInitials");
		return result;
	}

	public void setUserInitials(String value) {
		m_UserInitials = value;
	}

	public void resetUserInitials() {
		m_UserInitials = null;
	}

	public boolean isNullUserInsertions() {
		return (m_UserInsertions == null);
	}

	public String getUserInsertions() throws XlException {
		String result = m_UserInsertions;
		if (result == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserInsertions");
		return result;
	}

	public void setUserInsertions(String value) {
		m_UserInsertions = value;
	}

	public void resetUserInsertions() {
		m_UserInsertions = null;
	}
}
