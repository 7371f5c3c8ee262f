/*
 * Holds the ApplicationCode, ApplicationName and ApplicationThemeName values from an
 * ObtainApplicationForAssociationCode reply; the constructor hands its parser straight to unpack,
 * so a built object already holds the parsed values. Each value starts null and stays null when
 * the reply lacks its element, and getters throw ElementIsNull for such a value, so callers test
 * isNull first.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_ObtainApplicationForAssociationCodeReply implements Serializable {
	private String m_ApplicationCode = null;
	private String m_ApplicationName = null;
	private String m_ApplicationThemeName = null;

	// Constructor
	public ApplicationControl_ObtainApplicationForAssociationCodeReply(XmlPullParser parser) throws XlException {
		// Unpack the given response
		unpack(parser);
	}

	// Clear all elements
	public void reset() {

		m_ApplicationCode = null;
		m_ApplicationName = null;
		m_ApplicationThemeName = null;

	}

	// Serialization operation(s)
	public void unpack(XmlPullParser parser) throws XlException {
		try {
			int iEventType;
			String tagName;

			// Clears earlier values first, so a second unpack on the same object cannot keep
			// values from a previous reply for elements the new one lacks.
			reset();

			iEventType = parser.next();
			// Stops at the first END_TAG this loop sees, taken as the close of the enclosing
			// element, so each child handled below must leave the parser past its own end tag;
			// text and other events are skipped.
			while ((iEventType != XmlPullParser.END_DOCUMENT) && (iEventType != XmlPullParser.END_TAG)) {
				if (iEventType == XmlPullParser.START_TAG) {
					tagName = parser.getName();

					// Names match case-sensitively. A repeated element overwrites the earlier
					// value, and unknown elements go to cleanupNode.
					if (tagName.equals("ApplicationCode")) {
						m_ApplicationCode = XlSerializationSupport.unpackAttribute(parser);
					} else if (tagName.equals("ApplicationName")) {
						m_ApplicationName = XlSerializationSupport.unpackAttribute(parser);
					} else if (tagName.equals("ApplicationThemeName")) {
						m_ApplicationThemeName = XlSerializationSupport.unpackAttribute(parser);
					} else {
					    XlSerializationSupport.cleanupNode(parser);
					}
				}
				iEventType = parser.next();
			}
		} catch (Exception ex) {
			// Any parse or I/O failure, checked or unchecked, becomes UnpackingFailed with the
			// cause attached; values read before the failure stay set.
			throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
		}
	}

	// Accessor (getter+setter) operations
	public boolean isNullApplicationCode() {
		return (m_ApplicationCode == null);
	}

	public String getApplicationCode() throws XlException {
		String result = m_ApplicationCode;
		if (result == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return result;
	}

	public void setApplicationCode(String value) {
		m_ApplicationCode = value;
	}

	public void resetApplicationCode() {
		m_ApplicationCode = null;
	}

	public boolean isNullApplicationName() {
		return (m_ApplicationName == null);
	}

	public String getApplicationName() throws XlException {
		String result = m_ApplicationName;
		if (result == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationName");
		return result;
	}

	public void setApplicationName(String value) {
		m_ApplicationName = value;
	}

	public void resetApplicationName() {
		m_ApplicationName = null;
	}

	public boolean isNullApplicationThemeName() {
		return (m_ApplicationThemeName == null);
	}

	public String getApplicationThemeName() throws XlException {
		String result = m_ApplicationThemeName;
		if (result == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationThemeName");
		return result;
	}

	public void setApplicationThemeName(String value) {
		m_ApplicationThemeName = value;
	}

	public void resetApplicationThemeName() {
		m_ApplicationThemeName = null;
	}
}
