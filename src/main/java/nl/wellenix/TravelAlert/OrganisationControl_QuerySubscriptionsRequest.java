/*
 * Builds and sends the subscription-query request. The caller sets the application and device
 * codes. send() creates an XlRequest from the stored connection, posts this object with the
 * service path and the operation name QuerySubscriptions, and wraps the returned parser in an
 * OrganisationControl_QuerySubscriptionsReply. pack writes the two codes inside a
 * QuerySubscriptions element.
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

public class OrganisationControl_QuerySubscriptionsRequest implements IXlMessageRequest, Serializable
{
	public OrganisationControl_QuerySubscriptionsRequest(XlConnection connection)
	{
		m_Connection = connection;
	}
	
	public OrganisationControl_QuerySubscriptionsReply send() throws XlException
	{
		// Checked before any request is created. After Java deserialization the transient
		// connection is null, so plain send() throws NoConnectionAvailable until send(connection)
		// supplies one.
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		
		XlRequest r = m_Connection.createRequest();
		XmlPullParser xpp = r.postServiceRequest(
				this,
				"/ErpFx/OrganisationControlMgr/ErpFx.Organisation.Generic.OrganisationControl",
				"QuerySubscriptions");
		return new OrganisationControl_QuerySubscriptionsReply(xpp);
	}
	
	public OrganisationControl_QuerySubscriptionsReply send(XlConnection connection) throws XlException
	{
		// The connection is kept, so later calls to send() reuse it.
		m_Connection = connection;
		return send();
	}
	
	/**
	 * Clears only the two codes and leaves the connection in place, so the object can be refilled
	 * and sent again.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
	}
	
	@Override
	public void pack(XmlSerializer ser) throws XlException
	{
		try
		{
			ser.startTag("", "QuerySubscriptions");
			
			// The codes are written in this order, application first and then device.
			XlSerializationSupport.packAttribute(ser, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(ser, "DeviceCode", m_DeviceCode);
			
			ser.endTag("", "QuerySubscriptions");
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
	
	/**
	 * Throws ElementIsNull when the code was never set or was reset; isNullApplicationCode tests
	 * for that without throwing.
	 */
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
	
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	
	/**
	 * Transient, so Java serialization skips it and it must be supplied again after reading the
	 * object back.
	 */
	transient private XlConnection m_Connection;
}
