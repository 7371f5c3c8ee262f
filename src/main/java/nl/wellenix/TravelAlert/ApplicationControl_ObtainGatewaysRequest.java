/*
 * Builds and sends an ObtainGateways call to the application-control service, carrying one
 * optional field, ApplicationCode. The caller sets the field and calls send. send creates a
 * request on the stored connection and posts this object with the service path and operation name.
 * The result of postServiceRequest goes straight into an ApplicationControl_ObtainGatewaysReply.
 * pack writes the request as one ObtainGateways XML element.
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

public class ApplicationControl_ObtainGatewaysRequest implements IXlMessageRequest, java.io.Serializable
{
	private String m_ApplicationCode = null;

	/**
	 * Transient, so after Java deserialization this is null and send() throws
	 * NoConnectionAvailable until send(connection) supplies a connection.
	 */
	private transient XlConnection m_Connection;
	
	public ApplicationControl_ObtainGatewaysRequest(XlConnection connection)
	{
		m_Connection = connection;
	}
	
	public ApplicationControl_ObtainGatewaysReply send()
		throws XlException
	{
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		
		XlRequest request = m_Connection.createRequest();
		// The path and the operation name "ObtainGateways" together select the remote call.
		return new ApplicationControl_ObtainGatewaysReply(request.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "ObtainGateways"));
	}
    
	public ApplicationControl_ObtainGatewaysReply send(XlConnection connection)
		throws XlException
	{
		// The given connection replaces the stored one, so later plain send() calls use it too.
		m_Connection = connection;
		return send();
	}
	
	/**
	 * Clears only the data field and keeps the connection, so the same object can be refilled and
	 * sent again.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
	}
	
	public void pack(XmlSerializer pack)
		throws XlException
	{
		try
		{
			pack.startTag("", "ObtainGateways");
			// ApplicationCode is written inside the ObtainGateways element, between its start and
			// end tags.
			XlSerializationSupport.packAttribute(pack, "ApplicationCode", m_ApplicationCode);
			pack.endTag("", "ObtainGateways");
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

}
