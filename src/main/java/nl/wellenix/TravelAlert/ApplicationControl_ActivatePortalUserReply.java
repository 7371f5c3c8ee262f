/*
 * Holds the answer to an ActivatePortalUser call: a device code and a UserForcePasswordReset flag,
 * both read from XML child elements when the object is constructed. Values are kept as text, and
 * the flag is turned into a Boolean only when it is read.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_ActivatePortalUserReply implements Serializable {
	
	private String m_DeviceCode = null;
	private String m_UserForcePasswordReset = null;
	
	/**
	 * Parsing happens during construction, so the reader must be positioned inside the reply
	 * element. Any parse failure surfaces from this constructor as an XlException.
	 */
	public ApplicationControl_ActivatePortalUserReply(XmlPullParser reader) throws XlException {
		unpack(reader);
	}
	
	public void reset() {
		m_DeviceCode = null;
		m_UserForcePasswordReset = null;
	}
	
	/**
	 * reset() runs first so that an element missing from the XML leaves its field null rather than
	 * holding an earlier value. The loop treats the first END_TAG it meets as the close of the
	 * reply, so each child must be consumed through its own end tag by the helper called for it.
	 * Unknown children go to cleanupNode, and any exception, parser errors included, is rethrown
	 * as UnpackingFailed.
	 */
	public void unpack(XmlPullParser reader) throws XlException {
		try {
			reset();
			int et = reader.next();
			while ((et != XmlPullParser.END_DOCUMENT) && (et != XmlPullParser.END_TAG)) {
				if (et == XmlPullParser.START_TAG) {
					String n = reader.getName();
					if (n.equals("DeviceCode")) {
						m_DeviceCode = XlSerializationSupport.unpackAttribute(reader);
					} else if (n.equals("UserForcePasswordReset")) {
						m_UserForcePasswordReset = XlSerializationSupport.unpackAttribute(reader);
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
	
	public boolean isNullDeviceCode() {
		return (m_DeviceCode == null);
	}
	
	public String getDeviceCode() throws XlException {
		if (m_DeviceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		return m_DeviceCode;
	}
	
	public void setDeviceCode(String deviceCode) {
		m_DeviceCode = deviceCode;
	}
	
	public void resetDeviceCode() {
		m_DeviceCode = null;
	}
	
	public boolean isNullUserForcePasswordReset() {
		return (m_UserForcePasswordReset == null);
	}
	
	public Boolean getUserForcePasswordReset() throws XlException {
		if (m_UserForcePasswordReset == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserForcePasswordReset");
		// new Boolean(String) gives true only for "true" in any letter case, so "yes" or "1" read
		// as false.
		return new Boolean(m_UserForcePasswordReset);
	}
	
	public void setUserForcePasswordReset(Boolean userForcePasswordReset) {
		// A null argument throws NullPointerException; resetUserForcePasswordReset is the way to
		// clear the value.
		m_UserForcePasswordReset = userForcePasswordReset.toString();
	}
	
	public void resetUserForcePasswordReset() {
		m_UserForcePasswordReset = null;
	}
	
}
