/*
 * Builds and sends an UnlinkDevice call to the ApplicationControl service. Callers fill the four
 * string fields through the setters. send() then asks the held XlConnection for an XlRequest and
 * posts this object under the service path with the operation name "UnlinkDevice". pack writes the
 * fields as attributes of one UnlinkDevice element, and the parser that postServiceRequest hands
 * back is turned straight into an ApplicationControl_UnlinkDeviceReply. Each field has the same
 * four accessors: a null test, a getter that throws instead of returning null, a setter and a
 * reset for that field alone.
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

public class ApplicationControl_UnlinkDeviceRequest implements IXlMessageRequest, Serializable
{
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_UserCode = null;
	private String m_UserPassword = null;
	/**
	 * The field is transient, so a deserialized request holds a null connection and send() throws
	 * NoConnectionAvailable until send(XlConnection) supplies one.
	 */
	private transient XlConnection m_Connection;

	public ApplicationControl_UnlinkDeviceRequest(XlConnection inConnection)
	{
		m_Connection = inConnection;
	}

	public ApplicationControl_UnlinkDeviceReply send() throws XlException
	{
		// Checked before createRequest, so a missing connection fails with a messaging error
		// rather than a NullPointerException.
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

		XlRequest request = m_Connection.createRequest();
		ApplicationControl_UnlinkDeviceReply reply = new ApplicationControl_UnlinkDeviceReply(request.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "UnlinkDevice"));
		return reply;
	}

	public ApplicationControl_UnlinkDeviceReply send(XlConnection inConnection) throws XlException
	{
		// The given connection replaces the stored one for good, so later calls to send() without
		// an argument reuse it.
		m_Connection = inConnection;
		return send();
	}

	public void reset()
	{
		// Clears only the four data fields and keeps the connection, so the same object can be
		// refilled and sent again.
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_UserCode = null;
		m_UserPassword = null;
	}

	@Override
	public void pack(XmlSerializer serializer) throws XlException
	{
		try
		{
			// Attributes are written in a fixed order inside one element named after the
			// operation. Fields that are still null are passed to packAttribute as they are.
			serializer.startTag("", "UnlinkDevice");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "UserCode", m_UserCode);
			XlSerializationSupport.packAttribute(serializer, "UserPassword", m_UserPassword);
			serializer.endTag("", "UnlinkDevice");
		}
		catch (Exception ex)
		{
			// Any failure from the serializer or packAttribute, checked or unchecked, comes out as
			// a single PackingFailed XlException with the cause kept.
			throw new XlException(ex, XlMessagingExceptions.PackingFailed);
		}
	}

	

	public boolean isNullApplicationCode()
	{
		return m_ApplicationCode == null;
	}
	/**
	 * Throws ElementIsNull with the field name rather than returning null, so call
	 * isNullApplicationCode first when the field may be unset.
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

	public boolean isNullUserCode()
	{
		return m_UserCode == null;
	}
	public String getUserCode() throws XlException
	{
		if (m_UserCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserCode");
		return m_UserCode;
	}
	public void setUserCode(String value)
	{
		m_UserCode = value;
	}
	public void resetUserCode()
	{
		m_UserCode = null;
	}

	public boolean isNullUserPassword()
	{
		return m_UserPassword == null;
	}
	public String getUserPassword() throws XlException
	{
		if (m_UserPassword == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserPassword");
		return m_UserPassword;
	}
	public void setUserPassword(String value)
	{
		m_UserPassword = value;
	}
	public void resetUserPassword()
	{
		m_UserPassword = null;
	}

}
