/*
 * Builds and sends the ObtainDocumentClassProperties request and turns the service's answer into a
 * reply object. Callers set the four code and id strings and may add Property trees, then call
 * send, which posts the request over the stored connection and unpacks the reply at once. pack
 * writes the request as an ObtainDocumentClassProperties element, and any Property entries are
 * written recursively beneath it.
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

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/*
 * Request to obtain the properties of a document class.
 * 
 */
public class FolderDocumentObjectControl_ObtainDocumentClassPropertiesRequest implements IXlMessageRequest, Serializable {
	private String						m_ApplicationCode;
	private String						m_DeviceCode;
	private String						m_FolderDocumentClassListId;
	private String						m_OrganisationCode;
	/**
	 * Top-level properties; callers add to the list returned by getProperties, and reset empties
	 * it.
	 */
	private ArrayList<Property>	m_Properties	= new ArrayList<Property>();
	/**
	 * Transient, so a deserialized request has no connection and send() throws until
	 * send(XlConnection) provides one.
	 */
	private transient XlConnection	m_Connection	= null;
	public FolderDocumentObjectControl_ObtainDocumentClassPropertiesRequest(XlConnection anXlConnection) {
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FolderDocumentClassListId = null;
		m_OrganisationCode = null;
		m_Connection = anXlConnection;
	}
	/**
	 * Fails with NoConnectionAvailable when no connection is stored. Otherwise it posts this
	 * request to the fixed service path and operation name, then hands the returned parser to the
	 * reply constructor, which parses before returning.
	 */
	public FolderDocumentObjectControl_ObtainDocumentClassPropertiesReply send() throws XlException {
		if (m_Connection == null) {
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		XlRequest aXlRequest = m_Connection.createRequest();
		XmlPullParser reply = aXlRequest.postServiceRequest(this,
				"/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl",
				"ObtainDocumentClassProperties");
		return new FolderDocumentObjectControl_ObtainDocumentClassPropertiesReply(reply);
	}
	/**
	 * The given connection replaces the stored one and stays in place, so a later plain send()
	 * uses it too.
	 */
	public FolderDocumentObjectControl_ObtainDocumentClassPropertiesReply send(XlConnection anXlConnection) throws XlException {
		m_Connection = anXlConnection;
		return this.send();
	}
	public void reset() {
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FolderDocumentClassListId = null;
		m_OrganisationCode = null;
		m_Properties.clear();
	}
	/**
	 * Null fields are passed to packAttribute as they are. Any exception raised while writing
	 * becomes PackingFailed.
	 */
	public void pack(XmlSerializer theXs) throws XlException {
		try {
			theXs.startTag("", "ObtainDocumentClassProperties");
			XlSerializationSupport.packAttribute(theXs, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(theXs, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(theXs, "FolderDocumentClassListId", m_FolderDocumentClassListId);
			XlSerializationSupport.packAttribute(theXs, "OrganisationCode", m_OrganisationCode);
			// The Properties wrapper is written only when the list is non-empty. Each entry is
			// then written as its own element, also named Properties, inside that wrapper.
			if (m_Properties.size() > 0) {
				theXs.startTag("", "Properties");
				for (Property anProperty : m_Properties)
					anProperty.pack(theXs, "Properties");
				theXs.endTag("", "Properties");
			}
			theXs.endTag("", "ObtainDocumentClassProperties");
		}
		catch (Exception e) {
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}
	public boolean isNullApplicationCode() {
		return (m_ApplicationCode == null);
	}
	public String getApplicationCode() throws XlException {
		if (m_ApplicationCode == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		}
		return m_ApplicationCode;
	}
	public void setApplicationCode(String theVal) {
		m_ApplicationCode = theVal;
	}
	public void resetApplicationCode() {
		m_ApplicationCode = null;
	}
	public boolean isNullDeviceCode() {
		return (m_DeviceCode == null);
	}
	public String getDeviceCode() throws XlException {
		if (m_DeviceCode == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		}
		return m_DeviceCode;
	}
	public void setDeviceCode(String theVal) {
		m_DeviceCode = theVal;
	}
	public void resetDeviceCode() {
		m_DeviceCode = null;
	}
	public boolean isNullFolderDocumentClassListId() {
		return (m_FolderDocumentClassListId == null);
	}
	public String getFolderDocumentClassListId() throws XlException {
		if (m_FolderDocumentClassListId == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListId");
		}
		return m_FolderDocumentClassListId;
	}
	public void setFolderDocumentClassListId(String theVal) {
		m_FolderDocumentClassListId = theVal;
	}
	public void resetFolderDocumentClassListId() {
		m_FolderDocumentClassListId = null;
	}
	public boolean isNullOrganisationCode() {
		return (m_OrganisationCode == null);
	}
	public String getOrganisationCode() throws XlException {
		if (m_OrganisationCode == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		}
		return m_OrganisationCode;
	}
	public void setOrganisationCode(String theVal) {
		m_OrganisationCode = theVal;
	}
	public void resetOrganisationCode() {
		m_OrganisationCode = null;
	}
	public ArrayList<Property> getProperties() {
		return m_Properties;
	}
	/**
	 * A property definition
	 * 
	 */
	public class Property implements Serializable {
		private String					m_PropertyCode;
		private ArrayList<Property>	m_Properties	= new ArrayList<Property>();
		private String					m_PropertyValue;
		public Property() {
			m_PropertyCode = null;
			m_PropertyValue = null;
		}
		public void reset() {
			m_PropertyCode = null;
			m_PropertyValue = null;
			m_Properties.clear();
		}
		/**
		 * Writes the element under the caller's name. Nested children come first, each wrapped in
		 * Properties elements by the same recursive call, followed by the code and value. A tree
		 * two levels deep therefore produces two levels of Properties wrappers inside this
		 * element.
		 */
		public void pack(XmlSerializer theXs, String nodeName) throws XlException {
			try {
				theXs.startTag("", nodeName);
				// Same rule as the request: a property with no children writes no wrapper.
				if (m_Properties.size() > 0) {
					theXs.startTag("", "Properties");
					for (Property anProperty : m_Properties)
						anProperty.pack(theXs, "Properties");
					theXs.endTag("", "Properties");
				}
				// The code and value follow any nested children, so in the output they appear
				// after the child Properties block.
				XlSerializationSupport.packAttribute(theXs, "PropertyCode", m_PropertyCode);
				XlSerializationSupport.packAttribute(theXs, "PropertyValue", m_PropertyValue);
				theXs.endTag("", nodeName);
			}
			catch (Exception e) {
				throw new XlException(e, XlMessagingExceptions.PackingFailed);
			}
		}
		public ArrayList<Property> getProperties() {
			return m_Properties;
		}
		public boolean isNullPropertyCode() {
			return (m_PropertyCode == null);
		}
		public String getPropertyCode() throws XlException {
			if (m_PropertyCode == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
			}
			return m_PropertyCode;
		}
		public void setPropertyCode(String theVal) {
			m_PropertyCode = theVal;
		}
		public void resetPropertyCode() {
			m_PropertyCode = null;
		}
		public boolean isNullPropertyValue() {
			return (m_PropertyValue == null);
		}
		public String getPropertyValue() throws XlException {
			if (m_PropertyValue == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
			}
			return m_PropertyValue;
		}
		public void setPropertyValue(String theVal) {
			m_PropertyValue = theVal;
		}
		public void resetPropertyValue() {
			m_PropertyValue = null;
		}
	}
}
