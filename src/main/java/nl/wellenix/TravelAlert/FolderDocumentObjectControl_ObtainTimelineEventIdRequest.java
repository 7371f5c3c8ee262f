/*
 * Builds and sends an ObtainTimelineEventId service request. Callers fill optional string fields
 * and a property list that can nest to any depth. send() then hands the object to a new request
 * from the connection and wraps the raw result in a reply object. Unset fields stay null, so their
 * getters throw ElementIsNull and the isNull methods let callers test first. The connection field
 * is transient, so after Java deserialization it is null and send(connection) must supply one.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class FolderDocumentObjectControl_ObtainTimelineEventIdRequest
	implements IXlMessageRequest, Serializable {

	/**
	 * Each call creates a fresh request from the stored connection. Without a connection it fails
	 * with NoConnectionAvailable before anything is built.
	 */
	public FolderDocumentObjectControl_ObtainTimelineEventIdReply send() throws XlException {
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		XlRequest request = m_Connection.createRequest();
		return new FolderDocumentObjectControl_ObtainTimelineEventIdReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "ObtainTimelineEventId"));
	}

	/**
	 * Stores the connection, so later calls to the plain send() reuse it.
	 */
	public FolderDocumentObjectControl_ObtainTimelineEventIdReply send(XlConnection connection) throws XlException {
		m_Connection = connection;
		return send();
	}

	/**
	 * Empties the property list in place rather than replacing it, so a list obtained earlier from
	 * getProperties stays attached to this request.
	 */
	public void reset() {
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FolderDocumentClassListId = null;
		m_OrganisationCode = null;
		m_Properties.clear();
		m_TimelineEventDate = null;
	}

	/**
	 * The Properties wrapper is written only when the list has entries, so an empty list adds no
	 * element. Each entry is also tagged Properties.
	 */
	public void pack(XmlSerializer serializer) throws XlException {
		try {
			serializer.startTag("", "ObtainTimelineEventId");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "FolderDocumentClassListId", m_FolderDocumentClassListId);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
			if (m_Properties.size() > 0) {
				serializer.startTag("", "Properties");
				for (Property subElement : m_Properties)
					subElement.pack(serializer, "Properties");
				serializer.endTag("", "Properties");
			}
			XlSerializationSupport.packAttribute(serializer, "TimelineEventDate", m_TimelineEventDate);
			serializer.endTag("", "ObtainTimelineEventId");
		}
		catch (Exception e) {
			// Any failure, including one from a nested Property.pack, surfaces as PackingFailed
			// with the original exception as cause.
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}

	private String m_ApplicationCode = null;

	public boolean isNullApplicationCode() {
		return (m_ApplicationCode == null);
	}

	/**
	 * A null value always throws, so the getters never return null. Call isNullApplicationCode
	 * first when the field may be unset. The other string getters follow the same pattern.
	 */
	public String getApplicationCode() throws XlException {
		if (m_ApplicationCode != null)
			return m_ApplicationCode;
		throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
	}

	public void setApplicationCode(String value) {
		m_ApplicationCode = value;
	}

	public void resetApplicationCode() {
		m_ApplicationCode = null;
	}
	private String m_DeviceCode = null;

	public boolean isNullDeviceCode() {
		return (m_DeviceCode == null);
	}

	public String getDeviceCode() throws XlException {
		if (m_DeviceCode != null)
			return m_DeviceCode;
		throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
	}

	public void setDeviceCode(String value) {
		m_DeviceCode = value;
	}

	public void resetDeviceCode() {
		m_DeviceCode = null;
	}
	private String m_FolderDocumentClassListId = null;

	public boolean isNullFolderDocumentClassListId() {
		return (m_FolderDocumentClassListId == null);
	}

	public String getFolderDocumentClassListId() throws XlException {
		if (m_FolderDocumentClassListId != null)
			return m_FolderDocumentClassListId;
		throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListId");
	}

	public void setFolderDocumentClassListId(String value) {
		m_FolderDocumentClassListId = value;
	}

	public void resetFolderDocumentClassListId() {
		m_FolderDocumentClassListId = null;
	}
	private String m_OrganisationCode = null;

	public boolean isNullOrganisationCode() {
		return (m_OrganisationCode == null);
	}

	public String getOrganisationCode() throws XlException {
		if (m_OrganisationCode != null)
			return m_OrganisationCode;
		throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
	}

	public void setOrganisationCode(String value) {
		m_OrganisationCode = value;
	}

	public void resetOrganisationCode() {
		m_OrganisationCode = null;
	}
	private ArrayList<Property> m_Properties = new ArrayList<Property>();

	/**
	 * Returns the live list and there is no setter, so callers add or remove properties on this
	 * list directly.
	 */
	public ArrayList<Property> getProperties() {
		return m_Properties;
	}
	/**
	 * Held as text in yyyy/MM/dd form and converted only in the date getter and setter.
	 */
	private String m_TimelineEventDate = null;

	public boolean isNullTimelineEventDate() {
		return (m_TimelineEventDate == null);
	}

	/**
	 * A new formatter is made per call because SimpleDateFormat instances are not thread-safe.
	 * Since the setter keeps only year, month and day, the parsed Date is midnight in the default
	 * time zone. A value that fails to parse is reported as InvalidDateTimeValue carrying the
	 * stored text.
	 */
	public Date getTimelineEventDate() throws XlException {
		if (m_TimelineEventDate == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "TimelineEventDate");
		try {
			SimpleDateFormat formatDate = new SimpleDateFormat("yyyy/MM/dd");
			return formatDate.parse(m_TimelineEventDate);
		}
		catch (Exception e) {
			throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_TimelineEventDate);
		}
	}

	/**
	 * Any time of day in value is dropped, so a get after this set returns only the calendar day.
	 */
	public void setTimelineEventDate(Date value) {
		SimpleDateFormat formatDate = new SimpleDateFormat("yyyy/MM/dd");
		m_TimelineEventDate = formatDate.format(value);
	}

	public void resetTimelineEventDate() {
		m_TimelineEventDate = null;
	}
	/**
	 * Transient, so it is not written by Java serialization and comes back null.
	 */
	private transient XlConnection m_Connection = null;

	/**
	 * An inner, non-static class, so instances are created through an enclosing request. Each one
	 * holds its own child list, which lets properties form a tree.
	 */
	public class Property implements Serializable {

		/**
		 * Clears this property's own child list, not the request's, because the field below
		 * shadows the outer one.
		 */
		public void reset() {
			m_Properties.clear();
			m_PropertyCode = null;
			m_PropertyValue = null;
		}

		/**
		 * The tag name comes from the caller. Children are written before this property's code and
		 * value attributes.
		 */
		public void pack(XmlSerializer serializer, String tag) throws XlException {
			try {
				serializer.startTag("", tag);
				if (m_Properties.size() > 0) {
					serializer.startTag("", "Properties");
					for (Property subElement : m_Properties)
						subElement.pack(serializer, "Properties");
					serializer.endTag("", "Properties");
				}
				XlSerializationSupport.packAttribute(serializer, "PropertyCode", m_PropertyCode);
				XlSerializationSupport.packAttribute(serializer, "PropertyValue", m_PropertyValue);
				serializer.endTag("", tag);
			}
			catch (Exception e) {
				throw new XlException(e, XlMessagingExceptions.PackingFailed);
			}
		}

		/**
		 * Shadows the enclosing request's m_Properties, so references inside this class mean this
		 * property's children.
		 */
		private ArrayList<Property> m_Properties = new ArrayList<Property>();

		public ArrayList<Property> getProperties() {
			return m_Properties;
		}
		private String m_PropertyCode = null;

		public boolean isNullPropertyCode() {
			return (m_PropertyCode == null);
		}

		public String getPropertyCode() throws XlException {
			if (m_PropertyCode != null)
				return m_PropertyCode;
			throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
		}

		public void setPropertyCode(String value) {
			m_PropertyCode = value;
		}

		public void resetPropertyCode() {
			m_PropertyCode = null;
		}
		private String m_PropertyValue = null;

		public boolean isNullPropertyValue() {
			return (m_PropertyValue == null);
		}

		public String getPropertyValue() throws XlException {
			if (m_PropertyValue != null)
				return m_PropertyValue;
			throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
		}

		public void setPropertyValue(String value) {
			m_PropertyValue = value;
		}

		public void resetPropertyValue() {
			m_PropertyValue = null;
		}
	}

	/**
	 * A null connection is accepted here. send() then fails until send(connection) provides one.
	 */
	public FolderDocumentObjectControl_ObtainTimelineEventIdRequest(XlConnection connection) {
		m_Connection = connection;
	}
}
