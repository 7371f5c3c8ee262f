/*
 * Builds and sends the QueryRelations call to the GuestListControl service and returns its parsed
 * reply. Callers set the fields they need and then call send, which obtains a request from the
 * connection and passes this object to postServiceRequest. The object implements
 * IXlMessageRequest's pack to write its fields as XML. The parser that comes back is handed to the
 * GuestListControl_QueryRelationsReply constructor. Fields are held as text, numeric ones are
 * converted in their setters and getters, and a getter throws an XlException when its field is
 * unset.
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

public class GuestListControl_QueryRelationsRequest implements IXlMessageRequest, Serializable
{
	// C O N S T R U C T O R S

	public GuestListControl_QueryRelationsRequest(XlConnection _connection)
	{
		// A null connection is accepted here; the check happens in send.
		m_Connection = _connection;
	}

	// M E M B E R S

	private String				m_ApplicationCode       = null;
	private String				m_DeviceCode            = null;
	/**
	 * Row counts are stored as decimal text: setMaxRowCount(50L) stores "50", which pack writes
	 * unchanged.
	 */
	private String				m_MaxRowCount           = null;
	private String				m_OrganisationCode      = null;
	private String				m_SkipRowCount			= null;
	/**
	 * Transient, so a deserialized request has no connection, and send() throws
	 * NoConnectionAvailable until send(XlConnection) supplies one.
	 */
	private transient XlConnection	m_Connection            = null;

	// M E T H O D S
	public GuestListControl_QueryRelationsReply send() throws XlException
	{
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

		// A new XlRequest is created on each call, and the service path and method name passed
		// with it are fixed for this message type.
		XlRequest request = m_Connection.createRequest();

		return new GuestListControl_QueryRelationsReply(request.postServiceRequest(this, "/ErpFx/GuestListControlMgr/ErpFx.Organisation.Generic.GuestListControl", "QueryRelations"));
	}

	public GuestListControl_QueryRelationsReply send(XlConnection _connection) throws XlException
	{
		// Replaces the stored connection, so later send() calls without an argument reuse this
		// one.
		m_Connection = _connection;
		return send();
	}

	public void reset()
	{
		// Clears only the message fields; the connection stays, so a reset request can be filled
		// and sent again.
		m_ApplicationCode   = null;
		m_DeviceCode        = null;
		m_MaxRowCount       = null;
		m_OrganisationCode  = null;
		m_SkipRowCount		= null;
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
			serializer.startTag("", "QueryRelations");
			// Fields are written inside the QueryRelations element in this fixed order, each under
			// its own name; how a null value is written is left to packAttribute.
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "MaxRowCount", m_MaxRowCount);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
			XlSerializationSupport.packAttribute(serializer, "SkipRowCount", m_SkipRowCount);
			serializer.endTag("", "QueryRelations");
		}
		catch(Exception exception)
		{
			// Any failure while writing, including one from the serializer, is reported as
			// PackingFailed.
			throw new XlException(exception, XlMessagingExceptions.PackingFailed);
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
		if (m_DeviceCode == null)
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

	public boolean isNullMaxRowCount()
	{
		return m_MaxRowCount == null;
	}

	public Long getMaxRowCount() throws XlException
	{
		if (m_MaxRowCount == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "MaxRowCount");
		// The text can only come from setMaxRowCount, which stores Long.toString output, so the
		// parse succeeds whenever the field is set.
		return new Long(m_MaxRowCount);
	}

	public void setMaxRowCount(Long _maxRowCount)
	{
		// A null argument throws a NullPointerException; use resetMaxRowCount to clear the field.
		m_MaxRowCount = _maxRowCount.toString();
	}

	public void resetMaxRowCount()
	{
		m_MaxRowCount = null;
	}

	public boolean isNullOrganisationCode()
	{
		return m_OrganisationCode == null;
	}

	public String getOrganisationCode() throws XlException
	{
		if (m_OrganisationCode == null)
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
	
	public boolean isNullSkipRowCount()
	{
		return m_SkipRowCount == null;
	}

	public Long getSkipRowCount() throws XlException
	{
		if (m_SkipRowCount == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "SkipRowCount");
		// Like getMaxRowCount, this parses text that only setSkipRowCount can store, so it does
		// not fail once the field is set.
		return new Long(m_SkipRowCount);
	}

	public void setSkipRowCount(Long _skipRowCount)
	{
		// A null argument throws a NullPointerException instead of clearing the field.
		m_SkipRowCount = _skipRowCount.toString();
	}

	public void resetSkipRowCount()
	{
		m_SkipRowCount = null;
	}
}
