/*
 * Builds and sends the TriggerRelationSelect call to the GuestListControl service, carrying
 * application, device and organisation codes together with a relation id and a relation address
 * id. send obtains a request from the connection and passes this object to postServiceRequest with
 * a fixed service path and method name. It then wraps the returned parser in a
 * GuestListControl_TriggerRelationSelectReply. All five fields are plain strings stored and packed
 * exactly as set, with no conversion or format check. Getters throw an XlException for unset
 * fields.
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

public class GuestListControl_TriggerRelationSelectRequest implements IXlMessageRequest, Serializable
{
	// C O N S T R U C T O R S

	public GuestListControl_TriggerRelationSelectRequest(XlConnection _connection)
	{
		// A null connection is accepted here and only rejected when send runs.
		m_Connection = _connection;
	}

	// M E M B E R S

	private String				m_ApplicationCode	= null;
	private String				m_DeviceCode		= null;
	private String				m_OrganisationCode	= null;
	/**
	 * Both ids are kept exactly as given; nothing checks that they name an existing relation
	 * before they are packed.
	 */
	private String				m_RelationAddressId	= null;
	private String				m_RelationId		= null;
	/**
	 * Transient, so after Java deserialization this is null and send() fails until
	 * send(XlConnection) provides a connection.
	 */
	private transient XlConnection	m_Connection		= null;

	// M E T H O D S
	public GuestListControl_TriggerRelationSelectReply send() throws XlException
	{
		// Fails before any request is built, so no partial call reaches the connection.
		if(m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

		XlRequest request = m_Connection.createRequest();

		// The reply carries no data, because its unpack only hands the parser to cleanupNode. A
		// normal return therefore means only that no exception was thrown.
		return new GuestListControl_TriggerRelationSelectReply(request.postServiceRequest(this, "/ErpFx/GuestListControlMgr/ErpFx.Organisation.Generic.GuestListControl", "TriggerRelationSelect"));
	}

	public GuestListControl_TriggerRelationSelectReply send(XlConnection _connection) throws XlException
	{
		// Stores the given connection before sending, so it is also used by later calls to send().
		m_Connection = _connection;
		return send();
	}

	public void reset()
	{
		// Clears the message fields but keeps the connection, so the object can be refilled and
		// sent again.
		m_ApplicationCode 	= null;
		m_DeviceCode      	= null;
		m_OrganisationCode	= null;
		m_RelationAddressId	= null;
		m_RelationId		= null;
	}

	/*
	 * (non-Javadoc)
	 * @see nl.wellenix.XlSupport.Messaging.IXlMessageRequest#pack(org.xmlpull.v1.XmlSerializer)
	 */
	public void pack(XmlSerializer serializer) throws XlException
	{
		try
		{
			// Add this object to the package
			serializer.startTag("", "TriggerRelationSelect");
			// Written inside the TriggerRelationSelect element in this fixed order, each under its
			// own name; how a null field is written is decided by packAttribute.
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
			XlSerializationSupport.packAttribute(serializer, "RelationAddressId", m_RelationAddressId);
			XlSerializationSupport.packAttribute(serializer, "RelationId", m_RelationId);
			serializer.endTag("", "TriggerRelationSelect");
		}
		catch(Exception exception)
		{
			// Any exception raised while writing becomes a PackingFailed XlException.
			throw new XlException(exception, XlMessagingExceptions.PackingFailed);
		}
	}

	public boolean isNullApplicationCode()
	{
		return m_ApplicationCode == null;
	}

	public String getApplicationCode() throws XlException
	{
		// Throwing instead of returning null means callers should test isNullApplicationCode first
		// when the field may be unset.
		if(m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return m_ApplicationCode;
	}

	public void setApplicationCode(String _applicationCode)
	{
		m_ApplicationCode = _applicationCode;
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
		if(m_DeviceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		return m_DeviceCode;
	}

	public void setDeviceCode(String _deviceCode)
	{
		m_DeviceCode = _deviceCode;
	}

	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}

	public boolean isNullOrganisationCode()
	{
		return m_OrganisationCode == null;
	}

	public String getOrganisationCode() throws XlException
	{
		if(m_OrganisationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		return m_OrganisationCode;
	}

	public void setOrganisationCode(String _organisationCode)
	{
		m_OrganisationCode = _organisationCode;
	}

	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}

	public boolean isNullRelationAddressId()
	{
		return m_RelationAddressId == null;
	}

	public String getRelationAddressId() throws XlException
	{
		if(m_RelationAddressId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "RelationAddressId");
		// Returned as the raw string; unlike the row counts of the query request, ids need no
		// conversion.
		return m_RelationAddressId;
	}

	public void setRelationAddressId(String _relationAddressId)
	{
		m_RelationAddressId = _relationAddressId;
	}

	public void resetRelationAddressId()
	{
		m_RelationAddressId = null;
	}

	public boolean isNullRelationId()
	{
		return m_RelationId == null;
	}

	public String getRelationId() throws XlException
	{
		if(m_RelationId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "RelationId");
		return m_RelationId;
	}

	public void setRelationId(String _relationId)
	{
		m_RelationId = _relationId;
	}

	public void resetRelationId()
	{
		m_RelationId = null;
	}
}
