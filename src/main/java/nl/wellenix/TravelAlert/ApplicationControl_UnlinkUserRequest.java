/*
 * Builds and sends an UnlinkUser call to the ApplicationControl service. It carries the same four
 * strings as the device variant plus a password mode. send() gets an XlRequest from the stored
 * connection and posts this object with the operation name "UnlinkUser". The returned parser is
 * unpacked into an ApplicationControl_UnlinkUserReply, which holds no fields. pack writes all five
 * fields as attributes of one UnlinkUser element. The password mode is stored as text and only
 * converted to the UserPasswordMode enum inside its getter and setter.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class ApplicationControl_UnlinkUserRequest implements IXlMessageRequest, Serializable
{
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_UserCode = null;
	private String m_UserPassword = null;
	private String m_UserPasswordMode = null;
	/**
	 * The connection is not serialized, so after deserialization it is null and send() fails until
	 * send(XlConnection) provides a connection.
	 */
	private transient XlConnection m_Connection;

	public ApplicationControl_UnlinkUserRequest(XlConnection inConnection)
	{
		m_Connection = inConnection;
	}

	public ApplicationControl_UnlinkUserReply send() throws XlException
	{
		// Fails early with NoConnectionAvailable instead of dereferencing a null connection in
		// createRequest.
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

		XlRequest request = m_Connection.createRequest();
		ApplicationControl_UnlinkUserReply reply = new ApplicationControl_UnlinkUserReply(request.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "UnlinkUser"));
		return reply;
	}

	public ApplicationControl_UnlinkUserReply send(XlConnection inConnection) throws XlException
	{
		// Overwrites the stored connection, which then also serves any later call to send()
		// without an argument.
		m_Connection = inConnection;
		return send();
	}

	public void reset()
	{
		// Resets all five data fields, including the password mode, but leaves the connection in
		// place so the object can be reused.
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_UserCode = null;
		m_UserPassword = null;
		m_UserPasswordMode = null;
	}

	@Override
	public void pack(XmlSerializer serializer) throws XlException
	{
		try
		{
			// The element name matches the operation name given to postServiceRequest. Attributes
			// follow the field order, and null fields go to packAttribute unchanged.
			serializer.startTag("", "UnlinkUser");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "UserCode", m_UserCode);
			XlSerializationSupport.packAttribute(serializer, "UserPassword", m_UserPassword);
			XlSerializationSupport.packAttribute(serializer, "UserPasswordMode", m_UserPasswordMode);
			serializer.endTag("", "UnlinkUser");
		}
		catch (Exception ex)
		{
			// Wraps every exception thrown while packing, runtime ones included, in a
			// PackingFailed XlException that keeps the cause.
			throw new XlException(ex, XlMessagingExceptions.PackingFailed);
		}
	}

	

	public boolean isNullApplicationCode()
	{
		return m_ApplicationCode == null;
	}
	/**
	 * Throws ElementIsNull with the field name when the value is unset, so callers test
	 * isNullApplicationCode first to avoid the exception.
	 */
	public String getApplicationCode() throws XlException
	{
		if (m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return m_ApplicationCode;
	}
	public void setApplicationCode(String value)
	{
		m_ApplicationCode = value;
	}
	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}

	public boolean isNullDeviceCode()
	{
		return m_DeviceCode == null;
	}
	public String getDeviceCode() throws XlException
	{
		if (m_DeviceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		return m_DeviceCode;
	}
	public void setDeviceCode(String value)
	{
		m_DeviceCode = value;
	}
	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}

	public boolean isNullUserCode()
	{
		return m_UserCode == null;
	}
	public String getUserCode() throws XlException
	{
		if (m_UserCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserCode");
		return m_UserCode;
	}
	public void setUserCode(String value)
	{
		m_UserCode = value;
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
		if (m_UserPassword == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserPassword");
		return m_UserPassword;
	}
	public void setUserPassword(String value)
	{
		m_UserPassword = value;
	}
	public void resetUserPassword()
	{
		m_UserPassword = null;
	}

	public boolean isNullUserPasswordMode()
	{
		return m_UserPasswordMode == null;
	}
	/**
	 * The field holds text, so each call rebuilds the enum through UserPasswordMode.fromString.
	 * The result is whatever fromString yields for the stored text.
	 */
	public UserPasswordMode getUserPasswordMode() throws XlException
	{
		if (m_UserPasswordMode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserPasswordMode");
		return UserPasswordMode.fromString(m_UserPasswordMode);
	}
	public void setUserPasswordMode(UserPasswordMode value)
	{
		// Stores the text of value.getValue() rather than the enum, which is the form pack writes
		// into the UserPasswordMode attribute. value must not be null, because getValue is called
		// on it.
		m_UserPasswordMode = value.getValue().toString();
	}
	public void resetUserPasswordMode()
	{
		m_UserPasswordMode = null;
	}

}
