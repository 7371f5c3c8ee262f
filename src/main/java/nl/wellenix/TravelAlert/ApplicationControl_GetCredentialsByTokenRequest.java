/*
 * Builds and posts a GetCredentialsByToken call carrying an application code and a user
 * credentials token, and returns the parsed ApplicationControl_GetCredentialsByTokenReply. The
 * caller sets both fields and then calls send(), which needs a connection from the constructor or
 * from send(XlConnection). The XlRequest it creates calls pack() to write the fields and returns
 * the parser for the reply. reset() nulls both fields so the instance can be reused.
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

public class ApplicationControl_GetCredentialsByTokenRequest implements IXlMessageRequest, Serializable
{
	/* attributes */
	private String m_ApplicationCode = null;
	private String m_UserCredentialsToken = null;
	
	/* connection */
	private transient XlConnection m_Connection = null;
	
	/**
	 * Because the connection field is transient it does not survive Java serialization; a
	 * deserialized instance must be given one through send(XlConnection).
	 */
	public ApplicationControl_GetCredentialsByTokenRequest(XlConnection InConnection)
	{
		m_Connection = InConnection;
	}
	
	/* posting the request; using default connection */
	public ApplicationControl_GetCredentialsByTokenReply send() throws XlException
	{
		if (null == m_Connection)
		{
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		
		XlRequest Request = m_Connection.createRequest();
		// Each call gets its own XlRequest; the operation name here is the same as the element
		// name pack writes.
		ApplicationControl_GetCredentialsByTokenReply Reply = new ApplicationControl_GetCredentialsByTokenReply(Request.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "GetCredentialsByToken"));
		return Reply;
	}
	
	/* posting the request; using other connection */
	public ApplicationControl_GetCredentialsByTokenReply send(XlConnection InConnection) throws XlException
	{
		// The argument replaces the stored connection, so any later send() without one also uses
		// it.
		m_Connection = InConnection;
		
		return send();
	}
	
	/* reset the request so it can be reused */
	public void reset()
	{
		// reset all elements
		m_ApplicationCode = null;
		m_UserCredentialsToken = null;
	}
	
	public void pack(XmlSerializer s) throws XlException 
	{ 
		try
		{
			// ApplicationCode is written before UserCredentialsToken inside the operation element;
			// any failure becomes PackingFailed with the original exception as cause.
			s.startTag("", "GetCredentialsByToken");
			
			XlSerializationSupport.packAttribute(s, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(s, "UserCredentialsToken", m_UserCredentialsToken);
			
			s.endTag("", "GetCredentialsByToken");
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
	
	public boolean isNullUserCredentialsToken()
	{
		if (null == m_UserCredentialsToken)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Throws ElementIsNull naming the field when it is unset, so test isNullUserCredentialsToken
	 * first.
	 */
	public String getUserCredentialsToken() throws XlException
	{
		if (null != m_UserCredentialsToken)
		{
			return m_UserCredentialsToken;
		}
		
		throw new XlException(XlGenericExceptions.ElementIsNull, "UserCredentialsToken");
	}
	
	public void setUserCredentialsToken(String InValue)
	{
		m_UserCredentialsToken = InValue;
	}
	
	public void resetUserCredentialsToken()
	{
		m_UserCredentialsToken = null;
	}
}
