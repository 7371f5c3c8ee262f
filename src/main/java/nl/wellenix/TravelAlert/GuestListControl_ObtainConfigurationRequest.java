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

/**
 * The request class for the ObtainConfiguration method.
 */
public class GuestListControl_ObtainConfigurationRequest implements IXlMessageRequest, Serializable
{
	/**
	 * Each field is held as a string and null means "not set"; the typed getters and setters
	 * convert to and from this form.
	 */
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_OrganisationCode = null;
	/**
	 * Transient, so a deserialized request has no connection and send() fails until
	 * send(connection) supplies one.
	 */
	private transient XlConnection m_Connection;

	public GuestListControl_ObtainConfigurationRequest(XlConnection connection)
	{
		this.m_Connection = connection;
	}

	/**
	 * Sends the request to the service.
	 *
	 * @return a new GuestListControl_ObtainConfigurationReply object
	 * @throws XlException
	 */
	public GuestListControl_ObtainConfigurationReply send() throws XlException
	{
		// A request built with a null connection, or one that was deserialized, ends up here.
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

		// Create a request object with the current connection
		XlRequest req = m_Connection.createRequest();

		// Post the service request and put the reply data
		// into a new GuestListControl_ObtainConfigurationReply object:
		return new GuestListControl_ObtainConfigurationReply(
			req.postServiceRequest(
			this,
			"/ErpFx/GuestListControlMgr/ErpFx.Organisation.Generic.GuestListControl",
			"ObtainConfiguration"));
	}

	/**
	 * Sends the request to the service.
	 *
	 * @param connection the connection to use
	 * @return a new GuestListControl_ObtainConfigurationReply object.
	 */
	public GuestListControl_ObtainConfigurationReply send(XlConnection connection) throws XlException
	{
		// The given connection replaces the stored one, so later calls to send() with no argument
		// reuse it.
		m_Connection = connection;
		return send();
	}

	/**
	 * This method re-initializes all method request fields to their
	 * default (uninitialized) state.
	 */
	public void reset()
	{
		// The connection is left alone, so a reset request can be filled in again and sent on the
		// same connection.
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_OrganisationCode = null;
	}

	/**
	 * Creates the soap request xml message.
	 *
	 * @param serializer The serializer object.
	 * @exception XlException
	 */
	@Override
	public void pack(XmlSerializer serializer) throws XlException
	{
		// Any failure from the serializer, whether I/O or state, is wrapped as PackingFailed so
		// callers only need to handle XlException.
		try
		{
			serializer.startTag("", "ObtainConfiguration");

			// Fields are passed on even when null; whether an unset field is left out is up to
			// packAttribute.
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);

			serializer.endTag("", "ObtainConfiguration");
		}
		catch (Exception e)
		{
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}

	/**
	 * Tells if the ApplicationCode attribute is initialized or not
	 *
	 * @return true if the ApplicationCode attribute is not initialized
	 */
	public boolean isNullApplicationCode()
	{
		return m_ApplicationCode == null;
	}

	/**
	 * Gets the value of the ApplicationCode attribute
	 *
	 * @return The value of the ApplicationCode attribute
	 */
	public String getApplicationCode() throws XlException
	{
		// An unset field throws instead of returning null, so callers should check
		// isNullApplicationCode() first.
		if (m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");

		return m_ApplicationCode;
	}

	/**
	 * Sets the value of the ApplicationCode attribute
	 *
	 * @param value The new value for the ApplicationCode attribute
	 */
	public void setApplicationCode(String value)
	{
		m_ApplicationCode = value;
	}

	/**
	 * Resets the ApplicationCode attribute to its uninitialized state.
	 */
	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}

	/**
	 * Tells if the DeviceCode attribute is initialized or not
	 *
	 * @return true if the DeviceCode attribute is not initialized
	 */
	public boolean isNullDeviceCode()
	{
		return m_DeviceCode == null;
	}

	/**
	 * Gets the value of the DeviceCode attribute
	 *
	 * @return The value of the DeviceCode attribute
	 */
	public String getDeviceCode() throws XlException
	{
		if (m_DeviceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");

		return m_DeviceCode;
	}

	/**
	 * Sets the value of the DeviceCode attribute
	 *
	 * @param value The new value for the DeviceCode attribute
	 */
	public void setDeviceCode(String value)
	{
		m_DeviceCode = value;
	}

	/**
	 * Resets the DeviceCode attribute to its uninitialized state.
	 */
	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}

	/**
	 * Tells if the OrganisationCode attribute is initialized or not
	 *
	 * @return true if the OrganisationCode attribute is not initialized
	 */
	public boolean isNullOrganisationCode()
	{
		return m_OrganisationCode == null;
	}

	/**
	 * Gets the value of the OrganisationCode attribute
	 *
	 * @return The value of the OrganisationCode attribute
	 */
	public String getOrganisationCode() throws XlException
	{
		if (m_OrganisationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");

		return m_OrganisationCode;
	}

	/**
	 * Sets the value of the OrganisationCode attribute
	 *
	 * @param value The new value for the OrganisationCode attribute
	 */
	public void setOrganisationCode(String value)
	{
		m_OrganisationCode = value;
	}

	/**
	 * Resets the OrganisationCode attribute to its uninitialized state.
	 */
	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}
}
