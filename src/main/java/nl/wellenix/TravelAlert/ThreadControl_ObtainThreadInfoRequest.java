/*
 * Builds and sends an ObtainThreadInfo service call. Callers set the four string fields, then send
 * posts this object through a request created from the connection and wraps the parser it gets
 * back in a ThreadControl_ObtainThreadInfoReply. pack writes the fields as child elements of a
 * single ObtainThreadInfo element.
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

public class ThreadControl_ObtainThreadInfoRequest implements IXlMessageRequest, Serializable 
{
	/**
	 * Transient, so a deserialized request has no connection. send() then fails with
	 * NoConnectionAvailable until send(connection) supplies one.
	 */
	private transient XlConnection m_Connection;
	
	private String m_ApplicationCode = null; 
	private String m_DeviceCode = null; 
	private String m_OrganisationCode = null; 
	private String m_ThreadId = null; 
	
	public ThreadControl_ObtainThreadInfoRequest(XlConnection connection)
	{
		this.m_Connection = connection;
	}
	
	/**
	 * A fresh XlRequest is created on every call. The reply is parsed before send returns, so
	 * parse errors appear here as UnpackingFailed.
	 */
	public ThreadControl_ObtainThreadInfoReply send() throws XlException
	{
		if (m_Connection == null)
		{
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		
		XlRequest xlRequest = m_Connection.createRequest();
		return new ThreadControl_ObtainThreadInfoReply(
			xlRequest.postServiceRequest(
				this,
				"/ErpFx/ThreadControlMgr/ErpFx.Document.Generic.ThreadControl",
				"ObtainThreadInfo"));
	}

	public ThreadControl_ObtainThreadInfoReply send(XlConnection connection) throws XlException
	{
		// Replaces the stored connection, so later calls to send() keep using this one.
		this.m_Connection = connection;
		return send();
	}

	/**
	 * Clears only the data fields; the connection is kept.
	 */
	public void reset()
	{
		m_ApplicationCode = null; 
		m_DeviceCode = null; 
		m_OrganisationCode = null; 
		m_ThreadId = null; 
		 
	}
	
	public void pack(XmlSerializer s) throws XlException
	{
		try
		{
			// Uses the empty namespace and writes one child per field in a fixed order. Null
			// fields are still passed to packAttribute.
			s.startTag("", "ObtainThreadInfo");   
			
			XlSerializationSupport.packAttribute(s, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(s, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(s, "OrganisationCode", m_OrganisationCode);
			XlSerializationSupport.packAttribute(s, "ThreadId", m_ThreadId);
 
			s.endTag("", "ObtainThreadInfo"); 		
		}
		catch (Exception ex)
		{
			// Serializer errors are wrapped as PackingFailed. If the failure comes after startTag,
			// the element may be left partly written.
			throw new XlException(ex, XlMessagingExceptions.PackingFailed);			
		}
	}
	
	
	public boolean isNullApplicationCode()
	{
		return m_ApplicationCode == null;
	}

	/**
	 * Throws ElementIsNull instead of returning null, so check isNullApplicationCode first when
	 * the value may be unset.
	 */
	public String getApplicationCode() throws XlException
	{
		if (m_ApplicationCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		}
		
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
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		}
		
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

	public boolean isNullOrganisationCode()
	{
		return m_OrganisationCode == null;
	}

	public String getOrganisationCode() throws XlException
	{
		if (m_OrganisationCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		}
		
		return m_OrganisationCode;
	}
	
	public void setOrganisationCode(String value)
	{
		m_OrganisationCode = value;		
	}
	
	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}

	public boolean isNullThreadId()
	{
		return m_ThreadId == null;
	}

	/**
	 * Follows the same ElementIsNull rule as the other getters.
	 */
	public String getThreadId() throws XlException
	{
		if (m_ThreadId == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadId");
		}
		
		return m_ThreadId;
	}
	
	public void setThreadId(String value)
	{
		m_ThreadId = value;		
	}
	
	public void resetThreadId()
	{
		m_ThreadId = null;
	}
	
}
