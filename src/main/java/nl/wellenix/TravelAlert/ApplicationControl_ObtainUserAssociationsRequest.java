/*
 * Builds and sends an ObtainUserAssociations call to the application-control service with two
 * optional fields, ApplicationCode and UserCode. After the caller sets the fields, send creates a
 * request on the stored connection. It posts this object with the service path and the operation
 * name "ObtainUserAssociations". The result goes to the
 * ApplicationControl_ObtainUserAssociationsReply constructor, which parses it straight away. pack
 * writes both fields inside one ObtainUserAssociations XML element.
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

public class ApplicationControl_ObtainUserAssociationsRequest implements IXlMessageRequest, java.io.Serializable
{
	private String m_ApplicationCode = null;
	private String m_UserCode = null;

	/**
	 * Transient, so it is null after deserialization and send() throws NoConnectionAvailable until
	 * send(connection) provides one.
	 */
	private transient XlConnection m_Connection;
	
	public ApplicationControl_ObtainUserAssociationsRequest(XlConnection connection)
	{
		m_Connection = connection;
	}
	
	public ApplicationControl_ObtainUserAssociationsReply send()
		throws XlException
	{
		// Checked before creating a request, so a missing connection fails with a clear messaging
		// exception rather than a null dereference.
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		
		XlRequest request = m_Connection.createRequest();
		return new ApplicationControl_ObtainUserAssociationsReply(request.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "ObtainUserAssociations"));
	}
    
	public ApplicationControl_ObtainUserAssociationsReply send(XlConnection connection)
		throws XlException
	{
		// The new connection is kept for later plain send() calls as well.
		m_Connection = connection;
		return send();
	}
	
	/**
	 * Clears both data fields but keeps the connection, so the object can be reused for another
	 * call.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_UserCode = null;
	}
	
	public void pack(XmlSerializer pack)
		throws XlException
	{
		try
		{
			pack.startTag("", "ObtainUserAssociations");
			// ApplicationCode is always written before UserCode; any exception from the serializer
			// becomes XlException with PackingFailed.
			XlSerializationSupport.packAttribute(pack, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(pack, "UserCode", m_UserCode);
			pack.endTag("", "ObtainUserAssociations");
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


	public boolean isNullUserCode()
	{
		return (m_UserCode == null);
	}

	/**
	 * Throws ElementIsNull naming UserCode when unset; isNullUserCode checks the same without an
	 * exception.
	 */
	public String getUserCode()
		throws XlException
	{
		if (this.m_UserCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserCode");
		
		return this.m_UserCode;
	}

	public void setUserCode(String value)
	{
		this.m_UserCode = value;
	}

	public void resetUserCode()
	{
		this.m_UserCode = null;
	}

}
