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
 * The request class for the QueryRelationContacts method.
 */
public class GuestListControl_QueryRelationContactsRequest implements IXlMessageRequest, Serializable
{
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	/**
	 * The row counts are kept as decimal text, for example setMaxRowCount(50L) stores "50", and
	 * are parsed back by their getters.
	 */
	private String m_MaxRowCount = null;
	private String m_OrganisationCode = null;
	private String m_RelationId = null;
	private String m_SkipRowCount = null;
	/**
	 * Transient, so after deserialization send() throws NoConnectionAvailable until
	 * send(connection) is used.
	 */
	private transient XlConnection m_Connection;

	public GuestListControl_QueryRelationContactsRequest(XlConnection connection)
	{
		this.m_Connection = connection;
	}

	/**
	 * Sends the request to the service.
	 *
	 * @return a new GuestListControl_QueryRelationContactsReply object
	 * @throws XlException
	 */
	public GuestListControl_QueryRelationContactsReply send() throws XlException
	{
		// A deserialized request, or one built without a connection, fails here before anything is
		// sent.
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

		// Create a request object with the current connection
		XlRequest req = m_Connection.createRequest();

		// Post the service request and put the reply data
		// into a new GuestListControl_QueryRelationContactsReply object:
		return new GuestListControl_QueryRelationContactsReply(
			req.postServiceRequest(
			this,
			"/ErpFx/GuestListControlMgr/ErpFx.Organisation.Generic.GuestListControl",
			"QueryRelationContacts"));
	}

	/**
	 * Sends the request to the service.
	 *
	 * @param connection the connection to use
	 * @return a new GuestListControl_QueryRelationContactsReply object.
	 */
	public GuestListControl_QueryRelationContactsReply send(XlConnection connection) throws XlException
	{
		// Replaces the stored connection; later calls to send() reuse it.
		m_Connection = connection;
		return send();
	}

	/**
	 * This method re-initializes all method request fields to their
	 * default (uninitialized) state.
	 */
	public void reset()
	{
		// The connection is kept, so the request can be refilled, for example with a new
		// SkipRowCount for the next page, and sent again.
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_MaxRowCount = null;
		m_OrganisationCode = null;
		m_RelationId = null;
		m_SkipRowCount = null;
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
		// Errors from the serializer are wrapped as PackingFailed.
		try
		{
			// The element name must match the method name passed to postServiceRequest in send().
			serializer.startTag("", "QueryRelationContacts");

			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			// Null fields are passed on; whether unset limits are omitted is decided by
			// packAttribute.
			XlSerializationSupport.packAttribute(serializer, "MaxRowCount", m_MaxRowCount);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
			XlSerializationSupport.packAttribute(serializer, "RelationId", m_RelationId);
			XlSerializationSupport.packAttribute(serializer, "SkipRowCount", m_SkipRowCount);

			serializer.endTag("", "QueryRelationContacts");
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
	 * Tells if the MaxRowCount attribute is initialized or not
	 *
	 * @return true if the MaxRowCount attribute is not initialized
	 */
	public boolean isNullMaxRowCount()
	{
		return m_MaxRowCount == null;
	}

	/**
	 * Gets the value of the MaxRowCount attribute
	 *
	 * @return The value of the MaxRowCount attribute
	 */
	public Long getMaxRowCount() throws XlException
	{
		if (m_MaxRowCount == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "MaxRowCount");

		// Parses the stored text; the setter only ever stores Long.toString output, so this fails
		// only if the value was never set.
		return new Long(m_MaxRowCount);
	}

	/**
	 * Sets the value of the MaxRowCount attribute
	 *
	 * @param value The new value for the MaxRowCount attribute
	 */
	public void setMaxRowCount(Long value)
	{
		// A null argument throws NullPointerException; use resetMaxRowCount() to clear the field.
		m_MaxRowCount = value.toString();
	}

	/**
	 * Resets the MaxRowCount attribute to its uninitialized state.
	 */
	public void resetMaxRowCount()
	{
		m_MaxRowCount = null;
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

	/**
	 * Tells if the RelationId attribute is initialized or not
	 *
	 * @return true if the RelationId attribute is not initialized
	 */
	public boolean isNullRelationId()
	{
		return m_RelationId == null;
	}

	/**
	 * Gets the value of the RelationId attribute
	 *
	 * @return The value of the RelationId attribute
	 */
	public String getRelationId() throws XlException
	{
		if (m_RelationId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "RelationId");

		return m_RelationId;
	}

	/**
	 * Sets the value of the RelationId attribute
	 *
	 * @param value The new value for the RelationId attribute
	 */
	public void setRelationId(String value)
	{
		m_RelationId = value;
	}

	/**
	 * Resets the RelationId attribute to its uninitialized state.
	 */
	public void resetRelationId()
	{
		m_RelationId = null;
	}

	/**
	 * Tells if the SkipRowCount attribute is initialized or not
	 *
	 * @return true if the SkipRowCount attribute is not initialized
	 */
	public boolean isNullSkipRowCount()
	{
		return m_SkipRowCount == null;
	}

	/**
	 * Gets the value of the SkipRowCount attribute
	 *
	 * @return The value of the SkipRowCount attribute
	 */
	public Long getSkipRowCount() throws XlException
	{
		if (m_SkipRowCount == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "SkipRowCount");

		// Parsing round-trips the decimal text written by setSkipRowCount.
		return new Long(m_SkipRowCount);
	}

	/**
	 * Sets the value of the SkipRowCount attribute
	 *
	 * @param value The new value for the SkipRowCount attribute
	 */
	public void setSkipRowCount(Long value)
	{
		// A null argument throws NullPointerException; use resetSkipRowCount() to clear the field.
		m_SkipRowCount = value.toString();
	}

	/**
	 * Resets the SkipRowCount attribute to its uninitialized state.
	 */
	public void resetSkipRowCount()
	{
		m_SkipRowCount = null;
	}
}
