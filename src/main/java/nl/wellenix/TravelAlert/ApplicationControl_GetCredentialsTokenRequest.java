/*
 * Posts a GetCredentialsToken call that carries only the application code, and returns the reply
 * holding the user credentials token. send() checks for a connection and creates an XlRequest.
 * That request calls pack() to write the ApplicationCode element inside GetCredentialsToken, and
 * send() builds an ApplicationControl_GetCredentialsTokenReply from the parser it returns.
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

public class ApplicationControl_GetCredentialsTokenRequest implements IXlMessageRequest, Serializable
{
	/* attributes */
	private String m_ApplicationCode = null;
	
	/* connection */
	private transient XlConnection m_Connection = null;
	
	/**
	 * The connection may be null here; send() then throws NoConnectionAvailable until
	 * send(XlConnection) supplies one, and since the field is transient the same applies after
	 * deserialization.
	 */
	public ApplicationControl_GetCredentialsTokenRequest(XlConnection InConnection)
	{
		m_Connection = InConnection;
	}
	
	/* posting the request; using default connection */
	public ApplicationControl_GetCredentialsTokenReply send() throws XlException
	{
		if (null == m_Connection)
		{
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		
		XlRequest Request = m_Connection.createRequest();
		ApplicationControl_GetCredentialsTokenReply Reply = new ApplicationControl_GetCredentialsTokenReply(Request.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "GetCredentialsToken"));
		return Reply;
	}
	
	/* posting the request; using other connection */
	public ApplicationControl_GetCredentialsTokenReply send(XlConnection InConnection) throws XlException
	{
		// Stores the argument before delegating, so it stays the connection for later send()
		// calls.
		m_Connection = InConnection;
		
		return send();
	}
	
	/* reset the request so it can be reused */
	public void reset()
	{
		// reset all elements
		m_ApplicationCode = null;
	}
	
	public void pack(XmlSerializer s) throws XlException 
	{ 
		try
		{
			// Any exception thrown while writing, whether from the serializer or from
			// packAttribute, is rethrown as PackingFailed.
			s.startTag("", "GetCredentialsToken");
			
			XlSerializationSupport.packAttribute(s, "ApplicationCode", m_ApplicationCode);
			
			s.endTag("", "GetCredentialsToken");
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
	 * An unset code raises ElementIsNull rather than returning null; isNullApplicationCode tests
	 * without throwing.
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
}
