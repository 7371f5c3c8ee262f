/*
 * Builds and sends the ActivateUser service call. Callers fill optional string fields and a list
 * of code/value properties, then send posts the request over an XlConnection and wraps the answer
 * in an ApplicationControl_ActivateUserReply. Every field starts null, meaning unset, and the
 * typed getters throw ElementIsNull for unset values, so callers test the isNull methods first.
 * pack writes each field by name inside one ActivateUser element, with the properties nested in a
 * Properties block. The connection is transient, so a deserialized request needs a connection
 * passed to send(XlConnection) before it can be sent.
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

/**
 * <p>
 * Activate a user on a device with a password.
 * </p>
 */
public class ApplicationControl_ActivateUserRequest implements IXlMessageRequest, Serializable
{
	


/**
 * One code/value pair sent inside the Properties block. It is a non-static inner class, so each
 * instance is created through an enclosing request, as in request.new Property(). It is sent only
 * once it has been added to the list from getProperties.
 */
public class Property implements Serializable
{
	
	public Property()
	{
	}
	
	public void reset()
	{
		m_PropertyCode = null;
		m_PropertyValue = null;
	}
	
	/**
	 * Writes one element named by iTagName with PropertyCode and PropertyValue packed by name. The
	 * outer pack passes "Properties", so each pair appears as a Properties element nested inside
	 * the Properties wrapper. Exceptions raised while writing are rethrown as an XlException
	 * marked PackingFailed.
	 */
	public void pack(XmlSerializer iSerializer, String iTagName) throws XlException
	{
		try
		{
			iSerializer.startTag("", iTagName);
			XlSerializationSupport.packAttribute(iSerializer, "PropertyCode", m_PropertyCode);
			XlSerializationSupport.packAttribute(iSerializer, "PropertyValue", m_PropertyValue);
			iSerializer.endTag("", iTagName);
		}
			catch(Exception ex)
		{
			throw new XlException(ex, XlMessagingExceptions.PackingFailed);
		}
	}
	
	public boolean isNullPropertyCode()
	{
		return m_PropertyCode == null;
	}
	
	/**
	 * Unlike isNullPropertyCode, this getter does not return null: it throws ElementIsNull when
	 * the code is unset.
	 */
	public String getPropertyCode() throws XlException
	{
		if(m_PropertyCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
		return m_PropertyCode;
	}
	
	public void setPropertyCode(String iPropertyCode)
	{
		m_PropertyCode = iPropertyCode;
	}
	
	public void resetPropertyCode()
	{
		m_PropertyCode = null;
	}
	
	public boolean isNullPropertyValue()
	{
		return m_PropertyValue == null;
	}
	
	public String getPropertyValue() throws XlException
	{
		if(m_PropertyValue == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
		return m_PropertyValue;
	}
	
	public void setPropertyValue(String iPropertyValue)
	{
		m_PropertyValue = iPropertyValue;
	}
	
	public void resetPropertyValue()
	{
		m_PropertyValue = null;
	}
	
	private String m_PropertyCode = null;
	private String m_PropertyValue = null;
}

	/**
	 * Only stores the connection, and nothing is sent until send is called. A null connection is
	 * accepted here but makes send() throw NoConnectionAvailable.
	 */
	public ApplicationControl_ActivateUserRequest(XlConnection iConnection)
	{
		m_Connection = iConnection;
	}
	
	/**
	 * Checks the connection first, then creates a new XlRequest for this call, so repeated sends
	 * use separate request objects.
	 */
	public ApplicationControl_ActivateUserReply send() throws XlException
	{
		if(m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		XlRequest Request = m_Connection.createRequest();
		// Posts this object, as an IXlMessageRequest that can pack itself, to the
		// ApplicationControl service path with the operation name ActivateUser. The result is
		// handed straight to the reply constructor.
		return new ApplicationControl_ActivateUserReply(Request.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "ActivateUser"));
	}
	
	/**
	 * Replaces the stored connection before sending, so later calls to send() without an argument
	 * reuse iConnection.
	 */
	public ApplicationControl_ActivateUserReply send(XlConnection iConnection) throws XlException
	{
		m_Connection = iConnection;
		return send();
	}
	
	/**
	 * Returns every field to unset and empties the property list in place, so the object can be
	 * refilled and sent again. Lists already obtained from getProperties see the clearing too. The
	 * connection is kept.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_AuthenticationTimeCode = null;
		m_DeviceCode = null;
		m_DeviceModelName = null;
		m_DeviceName = null;
		m_DevicePushNotificationToken = null;
		m_DeviceType = null;
		m_Properties.clear();
		m_UserCode = null;
		m_UserPassword = null;
		m_UserPasswordMode = null;
	}
	
	/**
	 * Packs the values in a fixed order, all within a single ActivateUser element: the application
	 * and device fields, then the optional Properties block, then the user fields.
	 */
	@Override
	public void pack(XmlSerializer iSerializer) throws XlException
	{
		try
		{
			iSerializer.startTag("", "ActivateUser");
			XlSerializationSupport.packAttribute(iSerializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(iSerializer, "AuthenticationTimeCode", m_AuthenticationTimeCode);
			XlSerializationSupport.packAttribute(iSerializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(iSerializer, "DeviceModelName", m_DeviceModelName);
			XlSerializationSupport.packAttribute(iSerializer, "DeviceName", m_DeviceName);
			XlSerializationSupport.packAttribute(iSerializer, "DevicePushNotificationToken", m_DevicePushNotificationToken);
			XlSerializationSupport.packAttribute(iSerializer, "DeviceType", m_DeviceType);
			// The Properties wrapper is written only when the list has at least one entry; with an
			// empty list no Properties element appears at all.
			if(m_Properties.size() > 0)
			{
				iSerializer.startTag("", "Properties");
				for(Property Property:m_Properties)
				{
					Property.pack(iSerializer, "Properties");
				}
				iSerializer.endTag("", "Properties");
			}
			XlSerializationSupport.packAttribute(iSerializer, "UserCode", m_UserCode);
			XlSerializationSupport.packAttribute(iSerializer, "UserPassword", m_UserPassword);
			XlSerializationSupport.packAttribute(iSerializer, "UserPasswordMode", m_UserPasswordMode);
			iSerializer.endTag("", "ActivateUser");
		}
			catch(Exception ex)
		{
			// Exceptions raised while writing are wrapped together with the original exception and
			// marked PackingFailed.
			throw new XlException(ex, XlMessagingExceptions.PackingFailed);
		}
	}
	
	public boolean isNullApplicationCode()
	{
		return m_ApplicationCode == null;
	}
	
	/**
	 * All the string getters below follow this pattern: an unset field throws ElementIsNull naming
	 * the element rather than returning null.
	 */
	public String getApplicationCode() throws XlException
	{
		if(m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return m_ApplicationCode;
	}
	
	public void setApplicationCode(String iApplicationCode)
	{
		m_ApplicationCode = iApplicationCode;
	}
	
	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}
	
	public boolean isNullAuthenticationTimeCode()
	{
		return m_AuthenticationTimeCode == null;
	}
	
	public String getAuthenticationTimeCode() throws XlException
	{
		if(m_AuthenticationTimeCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "AuthenticationTimeCode");
		return m_AuthenticationTimeCode;
	}
	
	public void setAuthenticationTimeCode(String iAuthenticationTimeCode)
	{
		m_AuthenticationTimeCode = iAuthenticationTimeCode;
	}
	
	public void resetAuthenticationTimeCode()
	{
		m_AuthenticationTimeCode = null;
	}
	
	public boolean isNullDeviceCode()
	{
		return m_DeviceCode == null;
	}
	
	public String getDeviceCode() throws XlException
	{
		if(m_DeviceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		return m_DeviceCode;
	}
	
	public void setDeviceCode(String iDeviceCode)
	{
		m_DeviceCode = iDeviceCode;
	}
	
	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}
	
	public boolean isNullDeviceModelName()
	{
		return m_DeviceModelName == null;
	}
	
	public String getDeviceModelName() throws XlException
	{
		if(m_DeviceModelName == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceModelName");
		return m_DeviceModelName;
	}
	
	public void setDeviceModelName(String iDeviceModelName)
	{
		m_DeviceModelName = iDeviceModelName;
	}
	
	public void resetDeviceModelName()
	{
		m_DeviceModelName = null;
	}
	
	public boolean isNullDeviceName()
	{
		return m_DeviceName == null;
	}
	
	public String getDeviceName() throws XlException
	{
		if(m_DeviceName == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceName");
		return m_DeviceName;
	}
	
	public void setDeviceName(String iDeviceName)
	{
		m_DeviceName = iDeviceName;
	}
	
	public void resetDeviceName()
	{
		m_DeviceName = null;
	}
	
	public boolean isNullDevicePushNotificationToken()
	{
		return m_DevicePushNotificationToken == null;
	}
	
	public String getDevicePushNotificationToken() throws XlException
	{
		if(m_DevicePushNotificationToken == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DevicePushNotificationToken");
		return m_DevicePushNotificationToken;
	}
	
	public void setDevicePushNotificationToken(String iDevicePushNotificationToken)
	{
		m_DevicePushNotificationToken = iDevicePushNotificationToken;
	}
	
	public void resetDevicePushNotificationToken()
	{
		m_DevicePushNotificationToken = null;
	}
	
	public boolean isNullDeviceType()
	{
		return m_DeviceType == null;
	}
	
	public DeviceType getDeviceType() throws XlException
	{
		if(m_DeviceType == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceType");
		// The type is stored as text. It is converted back through DeviceType.fromString on each
		// call, so what is returned is whatever that conversion yields for the stored string.
		return DeviceType.fromString(m_DeviceType);
	}
	
	public void setDeviceType(DeviceType iDeviceType)
	{
		// Stores the text form of getValue so pack can write it like the other string fields.
		// Passing null throws NullPointerException, so use resetDeviceType to clear the field.
		m_DeviceType = iDeviceType.getValue().toString();
	}
	
	public void resetDeviceType()
	{
		m_DeviceType = null;
	}
	
	/**
	 * Returns the live list itself, not a copy: entries added or removed through it are exactly
	 * what pack sends.
	 */
	public ArrayList<Property> getProperties()
	{
		return m_Properties;
	}
	
	public boolean isNullUserCode()
	{
		return m_UserCode == null;
	}
	
	public String getUserCode() throws XlException
	{
		if(m_UserCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserCode");
		return m_UserCode;
	}
	
	public void setUserCode(String iUserCode)
	{
		m_UserCode = iUserCode;
	}
	
	public void resetUserCode()
	{
		m_UserCode = null;
	}
	
	public boolean isNullUserPassword()
	{
		return m_UserPassword == null;
	}
	
	public String getUserPassword() throws XlException
	{
		if(m_UserPassword == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserPassword");
		return m_UserPassword;
	}
	
	public void setUserPassword(String iUserPassword)
	{
		m_UserPassword = iUserPassword;
	}
	
	public void resetUserPassword()
	{
		m_UserPassword = null;
	}
	
	public boolean isNullUserPasswordMode()
	{
		return m_UserPasswordMode == null;
	}
	
	public UserPasswordMode getUserPasswordMode() throws XlException
	{
		if(m_UserPasswordMode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserPasswordMode");
		// As with DeviceType, the mode is kept as text and converted back through
		// UserPasswordMode.fromString on every read.
		return UserPasswordMode.fromString(m_UserPasswordMode);
	}
	
	public void setUserPasswordMode(UserPasswordMode iUserPasswordMode)
	{
		// Keeps only the text of getValue. A null argument throws NullPointerException;
		// resetUserPasswordMode clears the field instead.
		m_UserPasswordMode = iUserPasswordMode.getValue().toString();
	}
	
	public void resetUserPasswordMode()
	{
		m_UserPasswordMode = null;
	}
	
	private String m_ApplicationCode = null;
	private String m_AuthenticationTimeCode = null;
	private String m_DeviceCode = null;
	private String m_DeviceModelName = null;
	private String m_DeviceName = null;
	private String m_DevicePushNotificationToken = null;
	private String m_DeviceType = null;
	/**
	 * Created once and never replaced; reset clears it rather than allocating a new list, which
	 * keeps references from getProperties valid.
	 */
	private ArrayList<ApplicationControl_ActivateUserRequest.Property> m_Properties = new ArrayList<ApplicationControl_ActivateUserRequest.Property>();
	private String m_UserCode = null;
	private String m_UserPassword = null;
	private String m_UserPasswordMode = null;
	/**
	 * Transient, so it is null after deserialization. send() then fails with NoConnectionAvailable
	 * until a connection is supplied through send(XlConnection).
	 */
	private transient XlConnection m_Connection;
}
