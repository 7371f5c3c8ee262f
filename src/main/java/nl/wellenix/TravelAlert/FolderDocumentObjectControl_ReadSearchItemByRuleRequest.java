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

/**
 * Request for ReadSearchItemByRule. Fields are set by the caller, then packed to XML by send. The
 * connection is transient, so a deserialized request must be given one through send(XlConnection).
 */
public class FolderDocumentObjectControl_ReadSearchItemByRuleRequest implements IXlMessageRequest, Serializable {
	private transient XlConnection m_Connection;

	public FolderDocumentObjectControl_ReadSearchItemByRuleRequest (XlConnection connection) {
		m_Connection = connection;
	}

	/**
	 * Fails with NoConnectionAvailable when no connection is set. Otherwise it posts this request
	 * to the fixed service path and method name, and parses the returned stream into a reply.
	 */
	public FolderDocumentObjectControl_ReadSearchItemByRuleReply send () throws XlException {
		if (m_Connection == null) {
			throw new XlException (XlMessagingExceptions.NoConnectionAvailable);
		}
		XlRequest request = m_Connection.createRequest ();
		FolderDocumentObjectControl_ReadSearchItemByRuleReply reply =
			new FolderDocumentObjectControl_ReadSearchItemByRuleReply (request.postServiceRequest (this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "ReadSearchItemByRule"));
		return reply;
	}

	/**
	 * Replaces the stored connection, so later calls to send() reuse this one.
	 */
	public FolderDocumentObjectControl_ReadSearchItemByRuleReply send (XlConnection connection) throws XlException {
		m_Connection = connection;
		return send ();
	}

	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_DocumentPropertyCode = null;
	private String m_OrganisationCode = null;
	private ArrayList<Property> m_Properties = new ArrayList<Property> ();
	private String m_RuleCode = null;
	private String m_SearchItemId = null;

	public void reset () {
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_DocumentPropertyCode = null;
		m_OrganisationCode = null;
		m_Properties.clear();
		m_RuleCode = null;
		m_SearchItemId = null;
	}

	/**
	 * Element order here is the wire order. Each scalar is handed to packAttribute even when it is
	 * null, so absence is handled there. The Properties wrapper is written only when the list is
	 * non-empty.
	 */
	public void pack (XmlSerializer xs) throws XlException {
		try {
			xs.startTag ("", "ReadSearchItemByRule");
			XlSerializationSupport.packAttribute (xs, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute (xs, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute (xs, "DocumentPropertyCode", m_DocumentPropertyCode);
			XlSerializationSupport.packAttribute (xs, "OrganisationCode", m_OrganisationCode);
			if (m_Properties.size() > 0) {
				xs.startTag ("", "Properties");
				for (Property i : m_Properties) {
					// Each entry is written as an element itself named "Properties", nested inside
					// the "Properties" wrapper.
					i.pack (xs, "Properties");
				}
				xs.endTag ("", "Properties");
			}
			XlSerializationSupport.packAttribute (xs, "RuleCode", m_RuleCode);
			XlSerializationSupport.packAttribute (xs, "SearchItemId", m_SearchItemId);
			xs.endTag ("", "ReadSearchItemByRule");
		}
		catch (Exception e) {
			throw new XlException (e, XlMessagingExceptions.PackingFailed);
		}
	}

	public boolean isNullApplicationCode () {
		return m_ApplicationCode == null;
	}

	/**
	 * Gets the value of this element
	 * 
	 * @return String
	 * 
	 * @throws XlException
	 * <UL>
	 * <LI>Check if the element is not null. Use isNullX () for this direct check.
	 * </UL>
	 */
	public String getApplicationCode () throws XlException {
		if (m_ApplicationCode == null) {
			throw new XlException (XlGenericExceptions.ElementIsNull, "ApplicationCode");
		}
		return m_ApplicationCode;
	}

	public void setApplicationCode (String value) {
		m_ApplicationCode = value;
	}

	public void resetApplicationCode () {
		m_ApplicationCode = null;
	}

	public boolean isNullDeviceCode () {
		return m_DeviceCode == null;
	}

	/**
	 * Gets the value of this element
	 * 
	 * @return String
	 * 
	 * @throws XlException
	 * <UL>
	 * <LI>Check if the element is not null. Use isNullX () for this direct check.
	 * </UL>
	 */
	public String getDeviceCode () throws XlException {
		if (m_DeviceCode == null) {
			throw new XlException (XlGenericExceptions.ElementIsNull, "DeviceCode");
		}
		return m_DeviceCode;
	}

	public void setDeviceCode (String value) {
		m_DeviceCode = value;
	}

	public void resetDeviceCode () {
		m_DeviceCode = null;
	}

	public boolean isNullDocumentPropertyCode () {
		return m_DocumentPropertyCode == null;
	}

	/**
	 * Gets the value of this element
	 * 
	 * @return String
	 * 
	 * @throws XlException
	 * <UL>
	 * <LI>Check if the element is not null. Use isNullX () for this direct check.
	 * </UL>
	 */
	public String getDocumentPropertyCode () throws XlException {
		if (m_DocumentPropertyCode == null) {
			throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
		}
		return m_DocumentPropertyCode;
	}

	public void setDocumentPropertyCode (String value) {
		m_DocumentPropertyCode = value;
	}

	public void resetDocumentPropertyCode () {
		m_DocumentPropertyCode = null;
	}

	public boolean isNullOrganisationCode () {
		return m_OrganisationCode == null;
	}

	/**
	 * Gets the value of this element
	 * 
	 * @return String
	 * 
	 * @throws XlException
	 * <UL>
	 * <LI>Check if the element is not null. Use isNullX () for this direct check.
	 * </UL>
	 */
	public String getOrganisationCode () throws XlException {
		if (m_OrganisationCode == null) {
			throw new XlException (XlGenericExceptions.ElementIsNull, "OrganisationCode");
		}
		return m_OrganisationCode;
	}

	public void setOrganisationCode (String value) {
		m_OrganisationCode = value;
	}

	public void resetOrganisationCode () {
		m_OrganisationCode = null;
	}

	/**
	 * Returns the live list, so callers add entries directly and they are packed in list order.
	 */
	public ArrayList<Property> getProperties () {
		return m_Properties;
	}

	public boolean isNullRuleCode () {
		return m_RuleCode == null;
	}

	/**
	 * Gets the value of this element
	 * 
	 * @return String
	 * 
	 * @throws XlException
	 * <UL>
	 * <LI>Check if the element is not null. Use isNullX () for this direct check.
	 * </UL>
	 */
	public String getRuleCode () throws XlException {
		if (m_RuleCode == null) {
			throw new XlException (XlGenericExceptions.ElementIsNull, "RuleCode");
		}
		return m_RuleCode;
	}

	public void setRuleCode (String value) {
		m_RuleCode = value;
	}

	public void resetRuleCode () {
		m_RuleCode = null;
	}

	public boolean isNullSearchItemId () {
		return m_SearchItemId == null;
	}

	/**
	 * Gets the value of this element
	 * 
	 * @return String
	 * 
	 * @throws XlException
	 * <UL>
	 * <LI>Check if the element is not null. Use isNullX () for this direct check.
	 * </UL>
	 */
	public String getSearchItemId () throws XlException {
		if (m_SearchItemId == null) {
			throw new XlException (XlGenericExceptions.ElementIsNull, "SearchItemId");
		}
		return m_SearchItemId;
	}

	public void setSearchItemId (String value) {
		m_SearchItemId = value;
	}

	public void resetSearchItemId () {
		m_SearchItemId = null;
	}

	/**
	 * Inner class describing one code/value pair. It can hold child properties of the same type,
	 * packed recursively, so the nesting depth is whatever the caller builds.
	 */
	public class Property implements Serializable {
		private ArrayList<Property> m_Properties = new ArrayList<Property> ();
		private String m_PropertyCode = null;
		private String m_PropertyValue = null;

		public void reset () {
			m_Properties.clear();
			m_PropertyCode = null;
			m_PropertyValue = null;
		}

		/**
		 * The name argument sets the element tag, and children always receive "Properties". A
		 * child list that contains its own ancestor would recurse without end.
		 */
		public void pack (XmlSerializer xs, String name) throws XlException {
			try {
				xs.startTag ("", name);
				// Same rule as the outer request: no wrapper is written for an empty child list.
				if (m_Properties.size() > 0) {
					xs.startTag ("", "Properties");
					for (Property i : m_Properties) {
						i.pack (xs, "Properties");
					}
					xs.endTag ("", "Properties");
				}
				XlSerializationSupport.packAttribute (xs, "PropertyCode", m_PropertyCode);
				XlSerializationSupport.packAttribute (xs, "PropertyValue", m_PropertyValue);
				xs.endTag ("", name);
			}
			catch (Exception e) {
				throw new XlException (e, XlMessagingExceptions.PackingFailed);
			}
		}

		/**
		 * Live list, so children are added by mutating the returned object.
		 */
		public ArrayList<Property> getProperties () {
			return m_Properties;
		}

		public boolean isNullPropertyCode () {
			return m_PropertyCode == null;
		}

		/**
		 * Gets the value of this element
		 * 
		 * @return String
		 * 
		 * @throws XlException
		 * <UL>
		 * <LI>Check if the element is not null. Use isNullX () for this direct check.
		 * </UL>
		 */
		public String getPropertyCode () throws XlException {
			if (m_PropertyCode == null) {
				throw new XlException (XlGenericExceptions.ElementIsNull, "PropertyCode");
			}
			return m_PropertyCode;
		}

		public void setPropertyCode (String value) {
			m_PropertyCode = value;
		}

		public void resetPropertyCode () {
			m_PropertyCode = null;
		}

		public boolean isNullPropertyValue () {
			return m_PropertyValue == null;
		}

		/**
		 * Gets the value of this element
		 * 
		 * @return String
		 * 
		 * @throws XlException
		 * <UL>
		 * <LI>Check if the element is not null. Use isNullX () for this direct check.
		 * </UL>
		 */
		public String getPropertyValue () throws XlException {
			if (m_PropertyValue == null) {
				throw new XlException (XlGenericExceptions.ElementIsNull, "PropertyValue");
			}
			return m_PropertyValue;
		}

		public void setPropertyValue (String value) {
			m_PropertyValue = value;
		}

		public void resetPropertyValue () {
			m_PropertyValue = null;
		}

	}

}
