/*
 * Builds and sends a subscribe request. The caller sets the application, device and organisation
 * codes. send() creates an XlRequest from the stored connection, posts this object with the
 * service path and the operation name Subscribe, and passes the returned parser to an
 * OrganisationControl_SubscribeReply, which only consumes it. pack writes the three codes inside a
 * Subscribe element.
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

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class OrganisationControl_SubscribeRequest implements IXlMessageRequest, Serializable
{
	public OrganisationControl_SubscribeRequest(XlConnection connection)
	{
		m_Connection = connection;
	}
	
	public OrganisationControl_SubscribeReply send() throws XlException
	{
		// Throws NoConnectionAvailable when no connection was given. Because the field is
		// transient, this also happens for a deserialized request until send(connection) is used.
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		
		XlRequest r = m_Connection.createRequest();
		XmlPullParser xpp = r.postServiceRequest(
				this,
				"/ErpFx/OrganisationControlMgr/ErpFx.Organisation.Generic.OrganisationControl",
				"Subscribe");
		return new OrganisationControl_SubscribeReply(xpp);
	}
	
	public OrganisationControl_SubscribeReply send(XlConnection connection) throws XlException
	{
		// Replaces the stored connection, so later calls to send() use this one too.
		m_Connection = connection;
		return send();
	}
	
	/**
	 * Clears the codes but not the connection.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_OrganisationCode = null;
	}
	
	@Override
	public void pack(XmlSerializer ser) throws XlException
	{
		try
		{
			ser.startTag("", "Subscribe");
			
			// The codes are written in this order: application, device, organisation.
			XlSerializationSupport.packAttribute(ser, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(ser, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(ser, "OrganisationCode", m_OrganisationCode);
			
			ser.endTag("", "Subscribe");
		}
		catch(Exception e)
		{
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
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
	
	public boolean isNullDeviceCode()
	{
		return m_DeviceCode == null;
	}
	
	public String getDeviceCode() throws XlException
	{
		if (m_DeviceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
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
	
	/**
	 * Throws ElementIsNull when the code is unset; isNullOrganisationCode checks that without
	 * throwing.
	 */
	public String getOrganisationCode() throws XlException
	{
		if (m_OrganisationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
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
	
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_OrganisationCode = null;
	
	/**
	 * Not serialized, so it is null after Java deserialization.
	 */
	transient private XlConnection m_Connection;
}
