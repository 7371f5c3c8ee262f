/*
 * Builds and sends the ChangeUserPassword service call, carrying the application code, the user's
 * code, current password and mode, and the new password and mode. Fields start null as unset, and
 * the getters throw ElementIsNull for unset ones. send posts the object over an XlConnection to
 * the ApplicationControl service. It builds an ApplicationControl_ChangeUserPasswordReply from the
 * result, whose constructor unpacks it from the XmlPullParser it is given. The connection is
 * transient, so it must be supplied again after deserialization.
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

/**
 * <p>
 * Change user password.
 * </p>
 */
public class ApplicationControl_ChangeUserPasswordRequest implements IXlMessageRequest, Serializable
{
	


	/**
	 * Only stores the connection. A null one is accepted and makes send() throw
	 * NoConnectionAvailable.
	 */
	public ApplicationControl_ChangeUserPasswordRequest(XlConnection iConnection)
	{
		m_Connection = iConnection;
	}
	
	/**
	 * A new XlRequest is created for every call. The reply is built directly from what
	 * postServiceRequest returns for the operation name ChangeUserPassword.
	 */
	public ApplicationControl_ChangeUserPasswordReply send() throws XlException
	{
		if(m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		XlRequest Request = m_Connection.createRequest();
		return new ApplicationControl_ChangeUserPasswordReply(Request.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "ChangeUserPassword"));
	}
	
	/**
	 * Overwrites the stored connection, so later sends without an argument also use iConnection.
	 */
	public ApplicationControl_ChangeUserPasswordReply send(XlConnection iConnection) throws XlException
	{
		m_Connection = iConnection;
		return send();
	}
	
	/**
	 * Clears every field so the same object can be refilled for another call; the connection is
	 * kept.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_NewUserPassword = null;
		m_NewUserPasswordMode = null;
		m_UserCode = null;
		m_UserPassword = null;
		m_UserPasswordMode = null;
	}
	
	/**
	 * Packs the six fields by name, in alphabetical order, inside one ChangeUserPassword element.
	 * Serializer exceptions are rethrown as an XlException marked PackingFailed.
	 */
	@Override
	public void pack(XmlSerializer iSerializer) throws XlException
	{
		try
		{
			iSerializer.startTag("", "ChangeUserPassword");
			XlSerializationSupport.packAttribute(iSerializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(iSerializer, "NewUserPassword", m_NewUserPassword);
			XlSerializationSupport.packAttribute(iSerializer, "NewUserPasswordMode", m_NewUserPasswordMode);
			XlSerializationSupport.packAttribute(iSerializer, "UserCode", m_UserCode);
			XlSerializationSupport.packAttribute(iSerializer, "UserPassword", m_UserPassword);
			XlSerializationSupport.packAttribute(iSerializer, "UserPasswordMode", m_UserPasswordMode);
			iSerializer.endTag("", "ChangeUserPassword");
		}
			catch(Exception ex)
		{
			throw new XlException(ex, XlMessagingExceptions.PackingFailed);
		}
	}
	
	public boolean isNullApplicationCode()
	{
		return m_ApplicationCode == null;
	}
	
	/**
	 * Like every getter here, this throws ElementIsNull naming the element when the field is
	 * unset, so check isNullApplicationCode first when a value may be missing.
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
	
	public boolean isNullNewUserPassword()
	{
		return m_NewUserPassword == null;
	}
	
	public String getNewUserPassword() throws XlException
	{
		if(m_NewUserPassword == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "NewUserPassword");
		return m_NewUserPassword;
	}
	
	public void setNewUserPassword(String iNewUserPassword)
	{
		m_NewUserPassword = iNewUserPassword;
	}
	
	public void resetNewUserPassword()
	{
		m_NewUserPassword = null;
	}
	
	public boolean isNullNewUserPasswordMode()
	{
		return m_NewUserPasswordMode == null;
	}
	
	public NewUserPasswordMode getNewUserPasswordMode() throws XlException
	{
		if(m_NewUserPasswordMode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "NewUserPasswordMode");
		// Mode values are held as text and are parsed back with NewUserPasswordMode.fromString
		// each time this is read.
		return NewUserPasswordMode.fromString(m_NewUserPasswordMode);
	}
	
	public void setNewUserPasswordMode(NewUserPasswordMode iNewUserPasswordMode)
	{
		// Stores the text of getValue so pack can write it as a string. A null argument throws
		// NullPointerException; use resetNewUserPasswordMode to clear the field.
		m_NewUserPasswordMode = iNewUserPasswordMode.getValue().toString();
	}
	
	public void resetNewUserPasswordMode()
	{
		m_NewUserPasswordMode = null;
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
		return UserPasswordMode.fromString(m_UserPasswordMode);
	}
	
	public void setUserPasswordMode(UserPasswordMode iUserPasswordMode)
	{
		// Same text conversion as for the new mode, applied to the mode of the current password.
		m_UserPasswordMode = iUserPasswordMode.getValue().toString();
	}
	
	public void resetUserPasswordMode()
	{
		m_UserPasswordMode = null;
	}
	
	private String m_ApplicationCode = null;
	private String m_NewUserPassword = null;
	private String m_NewUserPasswordMode = null;
	private String m_UserCode = null;
	private String m_UserPassword = null;
	private String m_UserPasswordMode = null;
	/**
	 * Transient, so it is lost on serialization. send() fails with NoConnectionAvailable until
	 * send(XlConnection) provides a connection.
	 */
	private transient XlConnection m_Connection;
}
