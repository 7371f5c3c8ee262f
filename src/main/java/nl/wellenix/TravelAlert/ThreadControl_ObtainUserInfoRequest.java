/*
 * Builds and sends the ObtainUserInfo service call. Callers set up to four optional string codes;
 * send then posts the object through an XlConnection and wraps the parser it gets back in a
 * ThreadControl_ObtainUserInfoReply. Each code lives in a nullable field where null means unset,
 * with an isNull check, a getter that throws instead of returning null, a setter and a reset. pack
 * writes the codes as attributes of a single ObtainUserInfo element. A connection must exist
 * before send, given either to the constructor or to send(connection).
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

public class ThreadControl_ObtainUserInfoRequest implements IXlMessageRequest, Serializable
{
	private String m_ApplicationCode = null; // string
	private String m_DeviceCode = null; // string
	private String m_OrganisationCode = null; // string
	private String m_ThreadUserId = null; // string

	/**
	 * Marked transient, so Java serialization skips it. A deserialized request therefore holds
	 * null here, and send() fails with NoConnectionAvailable until send(connection) supplies a
	 * connection.
	 */
	private transient XlConnection m_Connection;

	public ThreadControl_ObtainUserInfoRequest(XlConnection connection)
	{
		m_Connection = connection;
	}

	/**
	 * Checks for a missing connection before any request is created. It then posts this object to
	 * the ThreadControl service path with the operation name ObtainUserInfo and builds the reply
	 * from the returned parser.
	 */
	public ThreadControl_ObtainUserInfoReply send() throws XlException
	{
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

		XlRequest request = m_Connection.createRequest();
		XmlPullParser parser = request.postServiceRequest(this, "/ErpFx/ThreadControlMgr/ErpFx.Document.Generic.ThreadControl", "ObtainUserInfo");

		return new ThreadControl_ObtainUserInfoReply(parser);
	}

	/**
	 * Replaces the stored connection for good, so later calls to send() keep using it.
	 */
	public ThreadControl_ObtainUserInfoReply send(XlConnection connection) throws XlException
	{
		m_Connection = connection;
		return send();
	}

	/**
	 * Clears every code but keeps the connection, so the same object can be refilled and sent
	 * again.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_OrganisationCode = null;
		m_ThreadUserId = null;
	}

	/**
	 * Any failure while writing is rethrown as an XlException with PackingFailed, keeping the
	 * original exception as its cause.
	 */
	public void pack(XmlSerializer serializer) throws XlException
	{
		try
		{
			serializer.startTag("", "ObtainUserInfo");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
			XlSerializationSupport.packAttribute(serializer, "ThreadUserId", m_ThreadUserId);

			serializer.endTag("", "ObtainUserInfo");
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
	
	/**
	 * Throws ElementIsNull naming the field rather than returning null; call isNullApplicationCode
	 * first when the code may be unset.
	 */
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

	public boolean isNullThreadUserId()
	{
		return (m_ThreadUserId == null);
	}
	
	public String getThreadUserId() throws XlException
	{
		if (m_ThreadUserId != null)
			return m_ThreadUserId;
		throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadUserId");
	}

	public void setThreadUserId(String value)
	{
		m_ThreadUserId = value;
	}

	public void resetThreadUserId()
	{
		m_ThreadUserId = null;
	}

}
