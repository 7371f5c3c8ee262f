/*
 * Holds the parameters of one CheckUserEMailAddress call and posts them to the ApplicationControl
 * service over an XlConnection, returning the parsed reply. Callers set fields with the setters
 * and then call send(). send() builds a fresh XlRequest from the stored connection, and that
 * request calls back pack() to write the fields as children of a CheckUserEMailAddress element.
 * The parser it returns feeds the reply constructor, and reset() nulls every field so one instance
 * can be reused for another call.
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

public class ApplicationControl_CheckUserEMailAddressRequest implements IXlMessageRequest, Serializable
{
	/* attributes */
	private String m_ApplicationCode = null;
	private String m_UserEMailAddress = null;
	private String m_UserPassword = null;
	private String m_UserPasswordMode = null;
	
	/* connection */
	private transient XlConnection m_Connection = null;
	
	/**
	 * The connection field is transient, so after Java deserialization it is null and send()
	 * throws NoConnectionAvailable until send(XlConnection) supplies one; a null InConnection here
	 * has the same result.
	 */
	public ApplicationControl_CheckUserEMailAddressRequest(XlConnection InConnection)
	{
		m_Connection = InConnection;
	}
	
	/* posting the request; using default connection */
	public ApplicationControl_CheckUserEMailAddressReply send() throws XlException
	{
		if (null == m_Connection)
		{
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		
		XlRequest Request = m_Connection.createRequest();
		// A new XlRequest is created per call, so repeated sends share no request state; the
		// operation name passed here is the same as the element name written by pack.
		ApplicationControl_CheckUserEMailAddressReply Reply = new ApplicationControl_CheckUserEMailAddressReply(Request.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "CheckUserEMailAddress"));
		return Reply;
	}
	
	/* posting the request; using other connection */
	public ApplicationControl_CheckUserEMailAddressReply send(XlConnection InConnection) throws XlException
	{
		// The new connection replaces the stored one for good, so later calls to send() without an
		// argument also use it.
		m_Connection = InConnection;
		
		return send();
	}
	
	/* reset the request so it can be reused */
	public void reset()
	{
		// reset all elements
		m_ApplicationCode = null;
		m_UserEMailAddress = null;
		m_UserPassword = null;
		m_UserPasswordMode = null;
	}
	
	public void pack(XmlSerializer s) throws XlException 
	{ 
		try
		{
			// Children are written in a fixed order inside the operation element; any exception
			// from the serializer or packAttribute is rethrown as PackingFailed with the cause
			// attached.
			s.startTag("", "CheckUserEMailAddress");
			
			XlSerializationSupport.packAttribute(s, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(s, "UserEMailAddress", m_UserEMailAddress);
			XlSerializationSupport.packAttribute(s, "UserPassword", m_UserPassword);
			XlSerializationSupport.packAttribute(s, "UserPasswordMode", m_UserPasswordMode);
			
			s.endTag("", "CheckUserEMailAddress");
		}
		catch (Exception E)
		{
			throw new XlException(E, XlMessagingExceptions.PackingFailed);
		}
	}
	
	public boolean isNullApplicationCode()
	{
		if (null == m_ApplicationCode)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Throws ElementIsNull naming the field instead of returning null, so callers check
	 * isNullApplicationCode first when the field may be unset; the other getters follow the same
	 * rule.
	 */
	public String getApplicationCode() throws XlException
	{
		if (null != m_ApplicationCode)
		{
			return m_ApplicationCode;
		}
		
		throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
	}
	
	public void setApplicationCode(String InValue)
	{
		m_ApplicationCode = InValue;
	}
	
	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}
	
	public boolean isNullUserEMailAddress()
	{
		if (null == m_UserEMailAddress)
		{
			return true;
		}
		
		return false;
	}
	
	public String getUserEMailAddress() throws XlException
	{
		if (null != m_UserEMailAddress)
		{
			return m_UserEMailAddress;
		}
		
		throw new XlException(XlGenericExceptions.ElementIsNull, "UserEMailAddress");
	}
	
	public void setUserEMailAddress(String InValue)
	{
		m_UserEMailAddress = InValue;
	}
	
	public void resetUserEMailAddress()
	{
		m_UserEMailAddress = null;
	}
	
	public boolean isNullUserPassword()
	{
		if (null == m_UserPassword)
		{
			return true;
		}
		
		return false;
	}
	
	public String getUserPassword() throws XlException
	{
		if (null != m_UserPassword)
		{
			return m_UserPassword;
		}
		
		throw new XlException(XlGenericExceptions.ElementIsNull, "UserPassword");
	}
	
	public void setUserPassword(String InValue)
	{
		m_UserPassword = InValue;
	}
	
	public void resetUserPassword()
	{
		m_UserPassword = null;
	}
	
	public boolean isNullUserPasswordMode()
	{
		if (null == m_UserPasswordMode)
		{
			return true;
		}
		
		return false;
	}
	
	public UserPasswordMode getUserPasswordMode() throws XlException
	{
		if (null != m_UserPasswordMode)
		{
			// The mode is held as its string value and converted back through
			// UserPasswordMode.fromString on each read.
			return UserPasswordMode.fromString(m_UserPasswordMode);
		}
		
		throw new XlException(XlGenericExceptions.ElementIsNull, "UserPasswordMode");
	}
	
	public void setUserPasswordMode(UserPasswordMode InValue)
	{
		// Stores the enum's value as text, which is the form pack writes; a null InValue throws
		// NullPointerException, so resetUserPasswordMode is the way to clear it.
		m_UserPasswordMode = InValue.getValue().toString();
	}
	
	public void resetUserPasswordMode()
	{
		m_UserPasswordMode = null;
	}
}
