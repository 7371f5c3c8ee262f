/*
 * Builds and sends an ObtainProfile call to the application-control service with two optional
 * fields, ApplicationCode and DeviceCode. The caller sets the fields and calls send. send creates
 * a request on the stored connection and posts this object with the service path and the operation
 * name "ObtainProfile". The result is passed to the ApplicationControl_ObtainProfileReply
 * constructor, which parses it at once. pack writes both fields inside one ObtainProfile XML
 * element.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class ApplicationControl_ObtainProfileRequest implements IXlMessageRequest, java.io.Serializable
{
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;

	/**
	 * Transient, so a deserialized request has no connection; send() then throws
	 * NoConnectionAvailable until send(connection) is used.
	 */
	private transient XlConnection m_Connection;
	
	public ApplicationControl_ObtainProfileRequest(XlConnection connection)
	{
		m_Connection = connection;
	}
	
	public ApplicationControl_ObtainProfileReply send()
		throws XlException
	{
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		
		XlRequest request = m_Connection.createRequest();
		// Any parse error in the answer surfaces here as XlException from the reply constructor.
		return new ApplicationControl_ObtainProfileReply(request.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "ObtainProfile"));
	}
    
	public ApplicationControl_ObtainProfileReply send(XlConnection connection)
		throws XlException
	{
		// Replaces the stored connection for this call and every later send().
		m_Connection = connection;
		return send();
	}
	
	/**
	 * Clears both data fields but keeps the connection for reuse.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
	}
	
	public void pack(XmlSerializer pack)
		throws XlException
	{
		try
		{
			pack.startTag("", "ObtainProfile");
			// Fields are written in a fixed order, ApplicationCode before DeviceCode, inside the
			// ObtainProfile element.
			XlSerializationSupport.packAttribute(pack, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(pack, "DeviceCode", m_DeviceCode);
			pack.endTag("", "ObtainProfile");
		}
		catch(Exception exception)
			{ throw new XlException(exception, XlMessagingExceptions.PackingFailed); }
	}
	
	
	



	public boolean isNullApplicationCode()
	{
		return (m_ApplicationCode == null);
	}

	public String getApplicationCode()
		throws XlException
	{
		if (this.m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		
		return this.m_ApplicationCode;
	}

	public void setApplicationCode(String value)
	{
		this.m_ApplicationCode = value;
	}

	public void resetApplicationCode()
	{
		this.m_ApplicationCode = null;
	}


	public boolean isNullDeviceCode()
	{
		return (m_DeviceCode == null);
	}

	/**
	 * Throws ElementIsNull naming DeviceCode when unset; isNullDeviceCode tests the same without
	 * an exception.
	 */
	public String getDeviceCode()
		throws XlException
	{
		if (this.m_DeviceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		
		return this.m_DeviceCode;
	}

	public void setDeviceCode(String value)
	{
		this.m_DeviceCode = value;
	}

	public void resetDeviceCode()
	{
		this.m_DeviceCode = null;
	}

}
