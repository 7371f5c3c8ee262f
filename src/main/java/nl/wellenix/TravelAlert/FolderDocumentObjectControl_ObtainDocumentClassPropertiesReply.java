/*
 * Holds the reply to the ObtainDocumentClassProperties service call as a list of property
 * definitions read from an XML pull parser. The outer constructor unpacks straight away, so a
 * reply object exists only once parsing has finished. The outer unpack finds the
 * DocumentClassProperties element and builds one DocumentClassProperty per child element, and each
 * of those reads its own named child elements. Values are kept as raw strings and are converted to
 * enums or Long only when a typed getter is called.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_ObtainDocumentClassPropertiesReply implements Serializable {
	/**
	 * Filled only by unpack, which clears it first, so unpacking again replaces the contents
	 * rather than adding to them.
	 */
	private ArrayList<DocumentClassProperty>	m_DocumentClassProperties	= new ArrayList<DocumentClassProperty>();
	/**
	 * The parser must already be positioned; unpack calls next() right away and reads the children
	 * of the element the parser is on.
	 */
	public FolderDocumentObjectControl_ObtainDocumentClassPropertiesReply(XmlPullParser theXpp) throws XlException {
		unpack(theXpp);
	}
	public void reset() {
		m_DocumentClassProperties.clear();
	}
	/**
	 * Reads the children of the current element until the first END_TAG at this level, which is
	 * the enclosing element's end tag, or until the document ends. An element with no
	 * DocumentClassProperties child leaves the list empty.
	 */
	public void unpack(XmlPullParser theXpp) throws XlException {
		try {
			reset();
			int eventType = theXpp.next();
			// Stopping on END_TAG means each child must be consumed fully by the code that handles
			// it; a child's own end tag left unread here would end the loop early.
			while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
				if (eventType == XmlPullParser.START_TAG) {
					String tagName = theXpp.getName();
					// Each START_TAG inside this wrapper becomes one entry, whatever its tag name;
					// for example, a wrapper with two child elements gives a list of size 2.
					if (tagName.equals("DocumentClassProperties")) {
						eventType = theXpp.next();
						while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
							if (eventType == XmlPullParser.START_TAG) {
								// A fresh object per child; its unpack reads up to the child's end
								// tag, so the next() below moves on to the following sibling.
								DocumentClassProperty aDocumentClassProperty = new DocumentClassProperty();
								aDocumentClassProperty.unpack(theXpp);
								m_DocumentClassProperties.add(aDocumentClassProperty);
							}
							eventType = theXpp.next();
						}
					}
					else {
						// Elements other than DocumentClassProperties are passed to cleanupNode so
						// they are not read as data.
						XlSerializationSupport.cleanupNode(theXpp);
					}
				}
				eventType = theXpp.next();
			}
		}
		catch (Exception e) {
			// Any failure, including a runtime exception, becomes UnpackingFailed. Entries added
			// before the failure stay in the list because reset ran first.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}
	/**
	 * Returns the live list, not a copy, so caller changes are visible here and a later unpack
	 * clears what the caller holds.
	 */
	public ArrayList<DocumentClassProperty> getDocumentClassProperties() {
		return m_DocumentClassProperties;
	}
	/**
	 * A property definition
	 * 
	 */
	public class DocumentClassProperty implements Serializable {
		/**
		 * All nine values are stored as the element text; null means the element was absent, and
		 * each typed getter converts on demand.
		 */
		private String	m_DocumentClassPropertyMode;
		private String	m_DocumentClassPropertyRequirementType;
		private String	m_DocumentClassPropertySizeRatio;
		private String	m_DocumentClassPropertyVisibility;
		private String	m_DocumentPropertyCode;
		private String	m_DocumentPropertyInfoText;
		private String	m_DocumentPropertyName;
		private String	m_DocumentPropertyType;
		private String	m_DocumentPropertyValue;
		public DocumentClassProperty() {
			m_DocumentClassPropertyMode = null;
			m_DocumentClassPropertyRequirementType = null;
			m_DocumentClassPropertySizeRatio = null;
			m_DocumentClassPropertyVisibility = null;
			m_DocumentPropertyCode = null;
			m_DocumentPropertyInfoText = null;
			m_DocumentPropertyName = null;
			m_DocumentPropertyType = null;
			m_DocumentPropertyValue = null;
		}
		public void reset() {
			m_DocumentClassPropertyMode = null;
			m_DocumentClassPropertyRequirementType = null;
			m_DocumentClassPropertySizeRatio = null;
			m_DocumentClassPropertyVisibility = null;
			m_DocumentPropertyCode = null;
			m_DocumentPropertyInfoText = null;
			m_DocumentPropertyName = null;
			m_DocumentPropertyType = null;
			m_DocumentPropertyValue = null;
		}
		/**
		 * Child elements are matched by name, so their order does not matter. A repeated name
		 * overwrites the earlier value, and a name that never appears stays null because reset ran
		 * first.
		 */
		public void unpack(XmlPullParser theXpp) throws XlException {
			try {
				reset();
				int eventType = theXpp.next();
				while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
					if (eventType == XmlPullParser.START_TAG) {
						String attName = theXpp.getName();
						// unpackAttribute has to leave the parser at this child's end tag;
						// otherwise that end tag would stop the loop before later fields are read.
						if (attName.equals("DocumentClassPropertyMode")) {
							m_DocumentClassPropertyMode = XlSerializationSupport.unpackAttribute(theXpp);
						}
						else if (attName.equals("DocumentClassPropertyRequirementType")) {
							m_DocumentClassPropertyRequirementType = XlSerializationSupport.unpackAttribute(theXpp);
						}
						else if (attName.equals("DocumentClassPropertySizeRatio")) {
							m_DocumentClassPropertySizeRatio = XlSerializationSupport.unpackAttribute(theXpp);
						}
						else if (attName.equals("DocumentClassPropertyVisibility")) {
							m_DocumentClassPropertyVisibility = XlSerializationSupport.unpackAttribute(theXpp);
						}
						else if (attName.equals("DocumentPropertyCode")) {
							m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(theXpp);
						}
						else if (attName.equals("DocumentPropertyInfoText")) {
							m_DocumentPropertyInfoText = XlSerializationSupport.unpackAttribute(theXpp);
						}
						else if (attName.equals("DocumentPropertyName")) {
							m_DocumentPropertyName = XlSerializationSupport.unpackAttribute(theXpp);
						}
						else if (attName.equals("DocumentPropertyType")) {
							m_DocumentPropertyType = XlSerializationSupport.unpackAttribute(theXpp);
						}
						else if (attName.equals("DocumentPropertyValue")) {
							m_DocumentPropertyValue = XlSerializationSupport.unpackAttribute(theXpp);
						}
						else {
							// Unknown child names go to cleanupNode, so an extra element in the
							// reply does not end parsing.
							XlSerializationSupport.cleanupNode(theXpp);
						}
					}
					eventType = theXpp.next();
				}
			}
			catch (Exception e) {
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}
		public boolean isNullDocumentClassPropertyMode() {
			return (m_DocumentClassPropertyMode == null);
		}
		/**
		 * Throws ElementIsNull when the element was absent; otherwise the stored text goes through
		 * fromString on each call, so an unrecognised value surfaces only here, not during unpack.
		 */
		public DocumentClassPropertyMode getDocumentClassPropertyMode() throws XlException {
			if (m_DocumentClassPropertyMode == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassPropertyMode");
			}
			return DocumentClassPropertyMode.fromString(m_DocumentClassPropertyMode);
		}
		public void setDocumentClassPropertyMode(DocumentClassPropertyMode theVal) {
			// Stores the enum's value as text so the getter can rebuild it through fromString; a
			// null argument throws NullPointerException.
			m_DocumentClassPropertyMode = theVal.getValue().toString();
		}
		public void resetDocumentClassPropertyMode() {
			m_DocumentClassPropertyMode = null;
		}
		public boolean isNullDocumentClassPropertyRequirementType() {
			return (m_DocumentClassPropertyRequirementType == null);
		}
		public DocumentClassPropertyRequirementType getDocumentClassPropertyRequirementType() throws XlException {
			if (m_DocumentClassPropertyRequirementType == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassPropertyRequirementType");
			}
			return DocumentClassPropertyRequirementType.fromString(m_DocumentClassPropertyRequirementType);
		}
		public void setDocumentClassPropertyRequirementType(DocumentClassPropertyRequirementType theVal) {
			m_DocumentClassPropertyRequirementType = theVal.getValue().toString();
		}
		public void resetDocumentClassPropertyRequirementType() {
			m_DocumentClassPropertyRequirementType = null;
		}
		public boolean isNullDocumentClassPropertySizeRatio() {
			return (m_DocumentClassPropertySizeRatio == null);
		}
		public Long getDocumentClassPropertySizeRatio() throws XlException {
			if (m_DocumentClassPropertySizeRatio == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassPropertySizeRatio");
			}
			// Parses on every call: stored text "150" gives 150L, while non-numeric text throws
			// NumberFormatException, which is not wrapped in XlException.
			return new Long(m_DocumentClassPropertySizeRatio);
		}
		public void setDocumentClassPropertySizeRatio(Long theVal) {
			// Keeps the decimal text form, so setting 150L stores "150" and the getter returns
			// 150L again.
			m_DocumentClassPropertySizeRatio = theVal.toString();
		}
		public void resetDocumentClassPropertySizeRatio() {
			m_DocumentClassPropertySizeRatio = null;
		}
		public boolean isNullDocumentClassPropertyVisibility() {
			return (m_DocumentClassPropertyVisibility == null);
		}
		public DocumentClassPropertyVisibility getDocumentClassPropertyVisibility() throws XlException {
			if (m_DocumentClassPropertyVisibility == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassPropertyVisibility");
			}
			return DocumentClassPropertyVisibility.fromString(m_DocumentClassPropertyVisibility);
		}
		public void setDocumentClassPropertyVisibility(DocumentClassPropertyVisibility theVal) {
			m_DocumentClassPropertyVisibility = theVal.getValue().toString();
		}
		public void resetDocumentClassPropertyVisibility() {
			m_DocumentClassPropertyVisibility = null;
		}
		public boolean isNullDocumentPropertyCode() {
			return (m_DocumentPropertyCode == null);
		}
		/**
		 * Plain string fields come back exactly as unpacked or set, and an absent value raises
		 * ElementIsNull instead of returning null.
		 */
		public String getDocumentPropertyCode() throws XlException {
			if (m_DocumentPropertyCode == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
			}
			return m_DocumentPropertyCode;
		}
		public void setDocumentPropertyCode(String theVal) {
			m_DocumentPropertyCode = theVal;
		}
		public void resetDocumentPropertyCode() {
			m_DocumentPropertyCode = null;
		}
		public boolean isNullDocumentPropertyInfoText() {
			return (m_DocumentPropertyInfoText == null);
		}
		public String getDocumentPropertyInfoText() throws XlException {
			if (m_DocumentPropertyInfoText == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyInfoText");
			}
			return m_DocumentPropertyInfoText;
		}
		public void setDocumentPropertyInfoText(String theVal) {
			m_DocumentPropertyInfoText = theVal;
		}
		public void resetDocumentPropertyInfoText() {
			m_DocumentPropertyInfoText = null;
		}
		public boolean isNullDocumentPropertyName() {
			return (m_DocumentPropertyName == null);
		}
		public String getDocumentPropertyName() throws XlException {
			if (m_DocumentPropertyName == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyName");
			}
			return m_DocumentPropertyName;
		}
		public void setDocumentPropertyName(String theVal) {
			m_DocumentPropertyName = theVal;
		}
		public void resetDocumentPropertyName() {
			m_DocumentPropertyName = null;
		}
		public boolean isNullDocumentPropertyType() {
			return (m_DocumentPropertyType == null);
		}
		public DocumentPropertyType getDocumentPropertyType() throws XlException {
			if (m_DocumentPropertyType == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyType");
			}
			return DocumentPropertyType.fromString(m_DocumentPropertyType);
		}
		public void setDocumentPropertyType(DocumentPropertyType theVal) {
			m_DocumentPropertyType = theVal.getValue().toString();
		}
		public void resetDocumentPropertyType() {
			m_DocumentPropertyType = null;
		}
		public boolean isNullDocumentPropertyValue() {
			return (m_DocumentPropertyValue == null);
		}
		public String getDocumentPropertyValue() throws XlException {
			if (m_DocumentPropertyValue == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");
			}
			return m_DocumentPropertyValue;
		}
		public void setDocumentPropertyValue(String theVal) {
			m_DocumentPropertyValue = theVal;
		}
		public void resetDocumentPropertyValue() {
			m_DocumentPropertyValue = null;
		}
	}
}
