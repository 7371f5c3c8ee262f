/*
 * Builds a request for kanban board info and posts it over an XlConnection, returning the reply
 * parsed into FolderDocumentObjectControl_ObtainKanbanBoardInfoReply. Callers fill the
 * application, device, organisation and rule codes through setters and add Property entries to the
 * list from getProperties. send has the connection create an XlRequest, passes it this object with
 * a fixed service path and operation name, and feeds the parser it returns straight into the reply
 * constructor. pack writes the fields as one ObtainKanbanBoardInfo element in a fixed order, with
 * Property entries nesting recursively.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class FolderDocumentObjectControl_ObtainKanbanBoardInfoRequest implements IXlMessageRequest, Serializable {
	/**
	 * Being transient, the connection is null after Java deserialization, so send() throws
	 * NoConnectionAvailable until send(connection) supplies one.
	 */
	transient private XlConnection m_Connection = null;
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_OrganisationCode = null;
	private ArrayList<Property> m_Properties = new ArrayList<Property>();
	private String m_RuleCode = null;

	public FolderDocumentObjectControl_ObtainKanbanBoardInfoRequest(XlConnection connection) {
		m_Connection = connection;
	}

	/**
	 * Throws XlException with NoConnectionAvailable when no connection is set; a reply that cannot
	 * be parsed surfaces as XlException with UnpackingFailed from the reply constructor.
	 */
	public FolderDocumentObjectControl_ObtainKanbanBoardInfoReply send() throws XlException {
		if (m_Connection == null) {
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		XlRequest request = m_Connection.createRequest();
		return new FolderDocumentObjectControl_ObtainKanbanBoardInfoReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "ObtainKanbanBoardInfo"));
	}

	public FolderDocumentObjectControl_ObtainKanbanBoardInfoReply send(XlConnection connection) throws XlException {
		// Replaces the stored connection, so later calls to send() without an argument use this
		// one too.
		m_Connection = connection;
		return send();
	}

	/**
	 * Clears the request fields but keeps the connection, so the same object can be refilled and
	 * sent again.
	 */
	public void reset() {
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_OrganisationCode = null;
		m_Properties.clear();
		m_RuleCode = null;
	}

	public void pack( XmlSerializer serializer) throws XlException {
		try {
			String curName;

			// Element order is fixed as ApplicationCode, DeviceCode, OrganisationCode, Properties,
			// RuleCode; null fields are still handed to packAttribute, whose handling of null
			// decides what is written.
			serializer.startTag("", "ObtainKanbanBoardInfo");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
			// The Properties wrapper is written only when the list has entries, so an empty list
			// leaves no element at all.
			if (m_Properties.size()>0) {
				curName = "Properties";
				serializer.startTag("", curName);
				for(Property item : m_Properties) {
					// Each entry writes itself as an element with the name passed in, here
					// "Properties", so the wrapper and its entries share one tag name.
					item.pack(serializer, curName);
				}
				serializer.endTag("", curName);
			}
			XlSerializationSupport.packAttribute(serializer, "RuleCode", m_RuleCode);
			serializer.endTag("", "ObtainKanbanBoardInfo");
		}
		catch(Exception e) {
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}

	// ApplicationCode
	public boolean isNullApplicationCode() {
		return m_ApplicationCode == null;
	}

	public String getApplicationCode() throws XlException {
		if (m_ApplicationCode == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		}
		else {
			return m_ApplicationCode;
		}
	}

	public void setApplicationCode(String _ApplicationCode) {
		this.m_ApplicationCode = _ApplicationCode;
	}

	public void resetApplicationCode() {
		m_ApplicationCode = null;
	}

	// DeviceCode
	public boolean isNullDeviceCode() {
		return m_DeviceCode == null;
	}

	public String getDeviceCode() throws XlException {
		if (m_DeviceCode == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		}
		else {
			return m_DeviceCode;
		}
	}

	public void setDeviceCode(String _DeviceCode) {
		this.m_DeviceCode = _DeviceCode;
	}

	public void resetDeviceCode() {
		m_DeviceCode = null;
	}

	// OrganisationCode
	public boolean isNullOrganisationCode() {
		return m_OrganisationCode == null;
	}

	public String getOrganisationCode() throws XlException {
		if (m_OrganisationCode == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		}
		else {
			return m_OrganisationCode;
		}
	}

	public void setOrganisationCode(String _OrganisationCode) {
		this.m_OrganisationCode = _OrganisationCode;
	}

	public void resetOrganisationCode() {
		m_OrganisationCode = null;
	}

	// Properties
	public ArrayList<Property> getProperties() {
		// Returns the live list that pack writes; Property is an inner class, so new entries are
		// made as request.new Property().
		return m_Properties;
	}

	// RuleCode
	public boolean isNullRuleCode() {
		return m_RuleCode == null;
	}

	public String getRuleCode() throws XlException {
		if (m_RuleCode == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");
		}
		else {
			return m_RuleCode;
		}
	}

	public void setRuleCode(String _RuleCode) {
		this.m_RuleCode = _RuleCode;
	}

	public void resetRuleCode() {
		m_RuleCode = null;
	}

	// Property class
	public class Property implements Serializable {
		/**
		 * Child properties of this one, written recursively by pack, so the depth of the tree sets
		 * the depth of nested elements.
		 */
		private ArrayList<Property> m_Properties = new ArrayList<Property>();
		private String m_PropertyCode = null;
		private String m_PropertyValue = null;

		public void reset() {
			m_Properties.clear();
			m_PropertyCode = null;
			m_PropertyValue = null;
		}

		public void pack( XmlSerializer serializer, String name) throws XlException {
			try {
				String curName;

				// For a property with one child, the output nests as Properties (this one) >
				// Properties (wrapper) > Properties (the child), with PropertyCode and
				// PropertyValue written after the wrapper at each level.
				serializer.startTag("", name);
				if (m_Properties.size()>0) {
					curName = "Properties";
					serializer.startTag("", curName);
					for(Property item : m_Properties) {
						item.pack(serializer, curName);
					}
					serializer.endTag("", curName);
				}
				XlSerializationSupport.packAttribute(serializer, "PropertyCode", m_PropertyCode);
				XlSerializationSupport.packAttribute(serializer, "PropertyValue", m_PropertyValue);
				serializer.endTag("", name);
			}
			catch(Exception e) {
				throw new XlException(e, XlMessagingExceptions.PackingFailed);
			}
		}

		// Properties
		public ArrayList<Property> getProperties() {
			return m_Properties;
		}

		// PropertyCode
		public boolean isNullPropertyCode() {
			return m_PropertyCode == null;
		}

		public String getPropertyCode() throws XlException {
			if (m_PropertyCode == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
			}
			else {
				return m_PropertyCode;
			}
		}

		public void setPropertyCode(String _PropertyCode) {
			this.m_PropertyCode = _PropertyCode;
		}

		public void resetPropertyCode() {
			m_PropertyCode = null;
		}

		// PropertyValue
		public boolean isNullPropertyValue() {
			return m_PropertyValue == null;
		}

		public String getPropertyValue() throws XlException {
			if (m_PropertyValue == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
			}
			else {
				return m_PropertyValue;
			}
		}

		public void setPropertyValue(String _PropertyValue) {
			this.m_PropertyValue = _PropertyValue;
		}

		public void resetPropertyValue() {
			m_PropertyValue = null;
		}
}

}
