/*
 * Builds and sends a VerifyUser call to the ApplicationControl service with an application code,
 * user code, password and password mode. The setters fill the fields, and send() posts this object
 * through an XlRequest taken from the held connection, using the operation name "VerifyUser". The
 * parser that comes back is unpacked into an ApplicationControl_VerifyUserReply. pack emits the
 * four fields as attributes of a single VerifyUser element. The password mode travels as text, and
 * the enum exists only at the getter and setter.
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

public class ApplicationControl_VerifyUserRequest implements IXlMessageRequest, Serializable
{
	private String m_ApplicationCode = null;
	private String m_UserCode = null;
	private String m_UserPassword = null;
	private String m_UserPasswordMode = null;
	/**
	 * The connection is transient and comes back null after deserialization, so send() throws
	 * NoConnectionAvailable until a connection is passed in.
	 */
	private transient XlConnection m_Connection;

	public ApplicationControl_VerifyUserRequest(XlConnection inConnection)
	{
		m_Connection = inConnection;
	}

	public ApplicationControl_VerifyUserReply send() throws XlException
	{
		// Rejects a missing connection with a messaging exception before createRequest would
		// dereference it.
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

		XlRequest request = m_Connection.createRequest();
		ApplicationControl_VerifyUserReply reply = new ApplicationControl_VerifyUserReply(request.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "VerifyUser"));
		return reply;
	}

	public ApplicationControl_VerifyUserReply send(XlConnection inConnection) throws XlException
	{
		// Replaces the stored connection permanently, not just for this call.
		m_Connection = inConnection;
		return send();
	}

	public void reset()
	{
		// Clears the four data fields only, and the connection survives for a refilled resend.
		m_ApplicationCode = null;
		m_UserCode = null;
		m_UserPassword = null;
		m_UserPasswordMode = null;
	}

	@Override
	public void pack(XmlSerializer serializer) throws XlException
	{
		try
		{
			// The element name equals the operation name passed in send(). Attribute order follows
			// the fields, and nulls go to packAttribute as they are.
			serializer.startTag("", "VerifyUser");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "UserCode", m_UserCode);
			XlSerializationSupport.packAttribute(serializer, "UserPassword", m_UserPassword);
			XlSerializationSupport.packAttribute(serializer, "UserPasswordMode", m_UserPasswordMode);
			serializer.endTag("", "VerifyUser");
		}
		catch (Exception ex)
		{
			// Any exception thrown inside the block is rethrown as PackingFailed, keeping the
			// original as its cause.
			throw new XlException(ex, XlMessagingExceptions.PackingFailed);
		}
	}

	

	public boolean isNullApplicationCode()
	{
		return m_ApplicationCode == null;
	}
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
	 * Converts the stored text back through UserPasswordMode.fromString on every call. An unset
	 * field throws ElementIsNull rather than reaching the conversion.
	 */
	public UserPasswordMode getUserPasswordMode() throws XlException
	{
		if (m_UserPasswordMode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserPasswordMode");
		return UserPasswordMode.fromString(m_UserPasswordMode);
	}
	public void setUserPasswordMode(UserPasswordMode value)
	{
		// Keeps only the text of the enum's getValue(), which is what pack sends. A null value
		// throws NullPointerException here.
		m_UserPasswordMode = value.getValue().toString();
	}
	public void resetUserPasswordMode()
	{
		m_UserPasswordMode = null;
	}

}
