/*
 * Builds and sends the ActivatePortalUser call. Callers set the codes, the password data and a
 * list of code/value properties, then send() posts the request over the stored connection and
 * parses the answer into an ActivatePortalUserReply. Each scalar field is a nullable string where
 * null means not set, and the getters throw ElementIsNull rather than return null. pack() writes
 * the fields as child elements in a fixed order, and reset() clears them all so one object can be
 * reused for another call.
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

public class ApplicationControl_ActivatePortalUserRequest implements IXlMessageRequest, Serializable {
	private String m_ApplicationCode = null;
	private String m_ImpersonateUserCode = null;
	private String m_PortalCode = null;
	/**
	 * Created once and never replaced: reset() clears it and getProperties() returns this same
	 * list. That keeps entries added by callers exactly what pack() writes.
	 */
	private ArrayList<Property> m_Properties = new ArrayList<Property>();
	private String m_UserCode = null;
	private String m_UserPassword = null;
	private String m_UserPasswordMode = null;
	/**
	 * Because it is transient, a deserialized request has no connection. send() then throws
	 * NoConnectionAvailable until send(XlConnection) supplies one.
	 */
	private transient XlConnection m_Connection; 
	
	public ApplicationControl_ActivatePortalUserRequest(XlConnection connection) {
		m_Connection = connection;
	}
	
	public ApplicationControl_ActivatePortalUserReply send() throws XlException {
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		XlRequest request = m_Connection.createRequest();
		// postServiceRequest receives this object, the service path and the action name. The reply
		// is built straight from its return value, so parsing, and any parse failure, happen
		// inside this call.
		return new ApplicationControl_ActivatePortalUserReply(request.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "ActivatePortalUser"));
	}
	
	public ApplicationControl_ActivatePortalUserReply send(XlConnection connection) throws XlException {
		// Replaces the stored connection for this call and for any later plain send().
		m_Connection = connection;
		return send();
	}
	
	public void reset() {
		m_ApplicationCode = null;
		m_ImpersonateUserCode = null;
		m_PortalCode = null;
		m_Properties.clear();
		m_UserCode = null;
		m_UserPassword = null;
		m_UserPasswordMode = null;
	}
	
	/**
	 * Output order is ApplicationCode, ImpersonateUserCode, PortalCode, Properties, UserCode,
	 * UserPassword, UserPasswordMode, all inside one ActivatePortalUser element. Any serializer
	 * failure becomes PackingFailed.
	 */
	public void pack(XmlSerializer xs) throws XlException {
		try {
			xs.startTag("", "ActivatePortalUser");
			XlSerializationSupport.packAttribute(xs, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(xs, "ImpersonateUserCode", m_ImpersonateUserCode);
			XlSerializationSupport.packAttribute(xs, "PortalCode", m_PortalCode);
			// An empty list writes no Properties element at all. Each entry is written under the
			// container's own name, so two properties give one Properties element holding two
			// Properties elements.
			if (m_Properties.size() > 0) {
				xs.startTag("", "Properties");
				for (Property entry: m_Properties)
					entry.pack(xs, "Properties");
				xs.endTag("", "Properties");
			}
			XlSerializationSupport.packAttribute(xs, "UserCode", m_UserCode);
			XlSerializationSupport.packAttribute(xs, "UserPassword", m_UserPassword);
			XlSerializationSupport.packAttribute(xs, "UserPasswordMode", m_UserPasswordMode);
			xs.endTag("", "ActivatePortalUser");
		} catch (Exception e) {
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}
	
	public boolean isNullApplicationCode() {
		return (m_ApplicationCode == null);
	}
	
	public String getApplicationCode() throws XlException {
		if (m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return m_ApplicationCode;
	}
	
	public void setApplicationCode(String applicationCode) {
		m_ApplicationCode = applicationCode;
	}
	
	public void resetApplicationCode() {
		m_ApplicationCode = null;
	}
	
	public boolean isNullImpersonateUserCode() {
		return (m_ImpersonateUserCode == null);
	}
	
	public String getImpersonateUserCode() throws XlException {
		if (m_ImpersonateUserCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ImpersonateUserCode");
		return m_ImpersonateUserCode;
	}
	
	public void setImpersonateUserCode(String impersonateUserCode) {
		m_ImpersonateUserCode = impersonateUserCode;
	}
	
	public void resetImpersonateUserCode() {
		m_ImpersonateUserCode = null;
	}
	
	public boolean isNullPortalCode() {
		return (m_PortalCode == null);
	}
	
	public String getPortalCode() throws XlException {
		if (m_PortalCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "PortalCode");
		return m_PortalCode;
	}
	
	public void setPortalCode(String portalCode) {
		m_PortalCode = portalCode;
	}
	
	public void resetPortalCode() {
		m_PortalCode = null;
	}
	
	/**
	 * Returns the live list, not a copy. Property is an inner class, so a new entry is made with
	 * request.new Property() and then added here.
	 */
	public ArrayList<Property> getProperties() {
		return m_Properties;
	}
	
	public boolean isNullUserCode() {
		return (m_UserCode == null);
	}
	
	public String getUserCode() throws XlException {
		if (m_UserCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserCode");
		return m_UserCode;
	}
	
	public void setUserCode(String userCode) {
		m_UserCode = userCode;
	}
	
	public void resetUserCode() {
		m_UserCode = null;
	}
	
	public boolean isNullUserPassword() {
		return (m_UserPassword == null);
	}
	
	public String getUserPassword() throws XlException {
		if (m_UserPassword == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserPassword");
		return m_UserPassword;
	}
	
	public void setUserPassword(String userPassword) {
		m_UserPassword = userPassword;
	}
	
	public void resetUserPassword() {
		m_UserPassword = null;
	}
	
	public boolean isNullUserPasswordMode() {
		return (m_UserPasswordMode == null);
	}
	
	public UserPasswordMode getUserPasswordMode() throws XlException {
		if (m_UserPasswordMode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserPasswordMode");
		// The field holds the text of the enum's value and is converted back on each read.
		return UserPasswordMode.fromString(m_UserPasswordMode);
	}
	
	public void setUserPasswordMode(UserPasswordMode userPasswordMode) {
		// A null argument throws NullPointerException; resetUserPasswordMode clears the field.
		m_UserPasswordMode = userPasswordMode.getValue().toString();
	}
	
	public void resetUserPasswordMode() {
		m_UserPasswordMode = null;
	}
	
	/**
	 * One code/value pair in the Properties list. It has no unpack method and is only ever written
	 * out, by the outer pack().
	 */
	public class Property implements Serializable {
		private String m_PropertyCode = null;
		private String m_PropertyValue = null;
		
		public void reset() {
			m_PropertyCode = null;
			m_PropertyValue = null;
		}
		
		/**
		 * containerName becomes the element name. The outer pack() passes "Properties", which
		 * makes each entry's element name match its container's.
		 */
		public void pack(XmlSerializer xs, String containerName) throws XlException {
			try {
				xs.startTag("", containerName);
				XlSerializationSupport.packAttribute(xs, "PropertyCode", m_PropertyCode);
				XlSerializationSupport.packAttribute(xs, "PropertyValue", m_PropertyValue);
				xs.endTag("", containerName);
			} catch (Exception e) {
				throw new XlException(e, XlMessagingExceptions.PackingFailed);
			}
		}
		
		public boolean isNullPropertyCode() {
			return (m_PropertyCode == null);
		}
		
		public String getPropertyCode() throws XlException {
			if (m_PropertyCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
			return m_PropertyCode;
		}
		
		public void setPropertyCode(String propertyCode) {
			m_PropertyCode = propertyCode;
		}
		
		public void resetPropertyCode() {
			m_PropertyCode = null;
		}
		
		public boolean isNullPropertyValue() {
			return (m_PropertyValue == null);
		}
		
		public String getPropertyValue() throws XlException {
			if (m_PropertyValue == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
			return m_PropertyValue;
		}
		
		public void setPropertyValue(String propertyValue) {
			m_PropertyValue = propertyValue;
		}
		
		public void resetPropertyValue() {
			m_PropertyValue = null;
		}
		
	}
	
}
