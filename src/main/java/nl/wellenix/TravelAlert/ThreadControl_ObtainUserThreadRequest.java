/*
 * Builds and sends the ObtainUserThread service call, whose answer is a
 * ThreadControl_ObtainUserThreadReply. Callers set up to three optional string codes, then send
 * posts the object through the held XlConnection. It uses the same ThreadControl service path as
 * ObtainUserInfo, and only the operation name differs. pack writes the three codes as attributes
 * of one ObtainUserThread element. Null marks an unset code, and the getter for such a code throws
 * ElementIsNull instead of returning null.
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

public class ThreadControl_ObtainUserThreadRequest implements IXlMessageRequest, Serializable
{
	private String m_ApplicationCode = null; // string
	private String m_DeviceCode = null; // string
	private String m_OrganisationCode = null; // string

	/**
	 * Transient, so after Java deserialization this is null and send() throws
	 * NoConnectionAvailable until send(connection) provides a connection.
	 */
	private transient XlConnection m_Connection;

	public ThreadControl_ObtainUserThreadRequest(XlConnection connection)
	{
		m_Connection = connection;
	}

	/**
	 * Calls createRequest on every send. It then hands this object, which supplies pack through
	 * IXlMessageRequest, to postServiceRequest together with the service path and the operation
	 * name ObtainUserThread.
	 */
	public ThreadControl_ObtainUserThreadReply send() throws XlException
	{
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

		XlRequest request = m_Connection.createRequest();
		XmlPullParser parser = request.postServiceRequest(this, "/ErpFx/ThreadControlMgr/ErpFx.Document.Generic.ThreadControl", "ObtainUserThread");

		return new ThreadControl_ObtainUserThreadReply(parser);
	}

	/**
	 * Stores the given connection before delegating, so it stays in use for later send() calls.
	 */
	public ThreadControl_ObtainUserThreadReply send(XlConnection connection) throws XlException
	{
		m_Connection = connection;
		return send();
	}

	/**
	 * Clears all three codes but leaves the connection in place, so the object can be refilled and
	 * sent again.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_OrganisationCode = null;
	}

	/**
	 * Errors while writing are rethrown as XlException with PackingFailed and the cause attached.
	 */
	public void pack(XmlSerializer serializer) throws XlException
	{
		try
		{
			serializer.startTag("", "ObtainUserThread");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);

			serializer.endTag("", "ObtainUserThread");
		}
		catch (Exception e)
		{
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}

	public boolean isNullApplicationCode()
	{
		return (m_ApplicationCode == null);
	}
	
	public String getApplicationCode() throws XlException
	{
		if (m_ApplicationCode != null)
			return m_ApplicationCode;
		throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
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
		return (m_DeviceCode == null);
	}
	
	public String getDeviceCode() throws XlException
	{
		if (m_DeviceCode != null)
			return m_DeviceCode;
		throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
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
		return (m_OrganisationCode == null);
	}
	
	public String getOrganisationCode() throws XlException
	{
		if (m_OrganisationCode != null)
			return m_OrganisationCode;
		throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
	}

	public void setOrganisationCode(String value)
	{
		m_OrganisationCode = value;
	}

	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}

}
