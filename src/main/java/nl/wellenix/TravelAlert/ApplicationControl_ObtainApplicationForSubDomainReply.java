/*
 * Parses a reply carrying ApplicationCode, ApplicationName and ApplicationThemeName child elements
 * into three nullable strings. The constructor passes its parser straight to unpack, so
 * construction and parsing succeed or fail together. A value stays null when its element is
 * missing, and its getter then throws ElementIsNull, so callers check isNull first.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_ObtainApplicationForSubDomainReply implements Serializable {
	private String m_ApplicationCode = null;
	private String m_ApplicationName = null;
	private String m_ApplicationThemeName = null;

	// Constructor
	public ApplicationControl_ObtainApplicationForSubDomainReply(XmlPullParser parser) throws XlException {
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

			// Runs before reading so that values from an earlier unpack on this object cannot
			// survive into the new result.
			reset();

			iEventType = parser.next();
			// The first END_TAG seen at this level ends parsing, so each handled child must leave
			// the parser past its own closing tag. Events other than START_TAG, such as whitespace
			// text, are passed over.
			while ((iEventType != XmlPullParser.END_DOCUMENT) && (iEventType != XmlPullParser.END_TAG)) {
				if (iEventType == XmlPullParser.START_TAG) {
					tagName = parser.getName();

					// Names are compared case-sensitively. A repeated element replaces the earlier
					// value, and elements with other names go to cleanupNode.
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
			// Every failure, checked or unchecked, surfaces as UnpackingFailed with the cause
			// attached; values already read before it remain set.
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
