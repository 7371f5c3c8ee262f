/*
 * Holds the answer to an ActivateUser call: two flags named UserForcePasswordReset and
 * UserProvideAuthenticationTimeCode, parsed from XML child elements when the object is
 * constructed. Both are stored as text and become Boolean only on read, so any text other than
 * "true" reads as false rather than failing.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_ActivateUserReply implements Serializable {
	
	private String m_UserForcePasswordReset = null;
	private String m_UserProvideAuthenticationTimeCode = null;
	
	/**
	 * Parsing happens here, so a malformed reply fails at construction with an XlException rather
	 * than later in a getter.
	 */
	public ApplicationControl_ActivateUserReply(XmlPullParser reader) throws XlException {
		unpack(reader);
	}
	
	public void reset() {
		m_UserForcePasswordReset = null;
		m_UserProvideAuthenticationTimeCode = null;
	}
	
	/**
	 * Clears both fields first, then reads child elements until the first END_TAG, which closes
	 * the reply. Unknown elements are skipped through cleanupNode, and every exception becomes
	 * UnpackingFailed. If neither flag appears, both stay null and their getters throw
	 * ElementIsNull.
	 */
	public void unpack(XmlPullParser reader) throws XlException {
		try {
			reset();
			int et = reader.next();
			while ((et != XmlPullParser.END_DOCUMENT) && (et != XmlPullParser.END_TAG)) {
				if (et == XmlPullParser.START_TAG) {
					String n = reader.getName();
					if (n.equals("UserForcePasswordReset")) {
						m_UserForcePasswordReset = XlSerializationSupport.unpackAttribute(reader);
					} else if (n.equals("UserProvideAuthenticationTimeCode")) {
						m_UserProvideAuthenticationTimeCode = XlSerializationSupport.unpackAttribute(reader);
					} else {
						XlSerializationSupport.cleanupNode(reader);
					}
				}
				et = reader.next();
			}
		} catch (Exception e) {
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}
	
	public boolean isNullUserForcePasswordReset() {
		return (m_UserForcePasswordReset == null);
	}
	
	public Boolean getUserForcePasswordReset() throws XlException {
		if (m_UserForcePasswordReset == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserForcePasswordReset");
		return new Boolean(m_UserForcePasswordReset);
	}
	
	public void setUserForcePasswordReset(Boolean userForcePasswordReset) {
		m_UserForcePasswordReset = userForcePasswordReset.toString();
	}
	
	public void resetUserForcePasswordReset() {
		m_UserForcePasswordReset = null;
	}
	
	public boolean isNullUserProvideAuthenticationTimeCode() {
		return (m_UserProvideAuthenticationTimeCode == null);
	}
	
	public Boolean getUserProvideAuthenticationTimeCode() throws XlException {
		if (m_UserProvideAuthenticationTimeCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserProvideAuthenticationTimeCode");
		// For example, "True" gives true, while "false" or "0" give false.
		return new Boolean(m_UserProvideAuthenticationTimeCode);
	}
	
	public void setUserProvideAuthenticationTimeCode(Boolean userProvideAuthenticationTimeCode) {
		// Stores "true" or "false"; a null argument throws NullPointerException, so
		// resetUserProvideAuthenticationTimeCode is the way to clear the value.
		m_UserProvideAuthenticationTimeCode = userProvideAuthenticationTimeCode.toString();
	}
	
	public void resetUserProvideAuthenticationTimeCode() {
		m_UserProvideAuthenticationTimeCode = null;
	}
	
}
