/*
 * Holds the application code, device code and event batch id for one ClearEventBatch call and
 * posts them to the ApplicationControl service. send() needs a connection, given either to the
 * constructor or to send(XlConnection), which also stores it. It creates an XlRequest that calls
 * pack() to write the three fields inside a ClearEventBatch element, and builds
 * ApplicationControl_ClearEventBatchReply from the parser that comes back. reset() clears all
 * three fields for reuse.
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

public class ApplicationControl_ClearEventBatchRequest implements IXlMessageRequest, Serializable
{
	/* attributes */
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_EventBatchId = null;
	
	/* connection */
	private transient XlConnection m_Connection = null;
	
	/**
	 * The connection is transient, so a deserialized instance has none and send() fails with
	 * NoConnectionAvailable until one is passed in.
	 */
	public ApplicationControl_ClearEventBatchRequest(XlConnection InConnection)
	{
		m_Connection = InConnection;
	}
	
	/* posting the request; using default connection */
	public ApplicationControl_ClearEventBatchReply send() throws XlException
	{
		if (null == m_Connection)
		{
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		
		XlRequest Request = m_Connection.createRequest();
		// The reply holds no data; reaching this return means the request was posted and the reply
		// body consumed without an exception.
		ApplicationControl_ClearEventBatchReply Reply = new ApplicationControl_ClearEventBatchReply(Request.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "ClearEventBatch"));
		return Reply;
	}
	
	/* posting the request; using other connection */
	public ApplicationControl_ClearEventBatchReply send(XlConnection InConnection) throws XlException
	{
		// Replaces the stored connection permanently before delegating, so a null argument makes
		// send() throw NoConnectionAvailable.
		m_Connection = InConnection;
		
		return send();
	}
	
	/* reset the request so it can be reused */
	public void reset()
	{
		// reset all elements
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_EventBatchId = null;
	}
	
	public void pack(XmlSerializer s) throws XlException 
	{ 
		try
		{
			// Fields are written as children in the order ApplicationCode, DeviceCode,
			// EventBatchId; serializer failures are wrapped as PackingFailed.
			s.startTag("", "ClearEventBatch");
			
			XlSerializationSupport.packAttribute(s, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(s, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(s, "EventBatchId", m_EventBatchId);
			
			s.endTag("", "ClearEventBatch");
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
	
	public boolean isNullDeviceCode()
	{
		if (null == m_DeviceCode)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * An unset field raises ElementIsNull with the field name rather than returning null;
	 * isNullDeviceCode tests without throwing.
	 */
	public String getDeviceCode() throws XlException
	{
		if (null != m_DeviceCode)
		{
			return m_DeviceCode;
		}
		
		throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
	}
	
	public void setDeviceCode(String InValue)
	{
		m_DeviceCode = InValue;
	}
	
	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}
	
	public boolean isNullEventBatchId()
	{
		if (null == m_EventBatchId)
		{
			return true;
		}
		
		return false;
	}
	
	public String getEventBatchId() throws XlException
	{
		if (null != m_EventBatchId)
		{
			return m_EventBatchId;
		}
		
		throw new XlException(XlGenericExceptions.ElementIsNull, "EventBatchId");
	}
	
	public void setEventBatchId(String InValue)
	{
		m_EventBatchId = InValue;
	}
	
	public void resetEventBatchId()
	{
		m_EventBatchId = null;
	}
}
