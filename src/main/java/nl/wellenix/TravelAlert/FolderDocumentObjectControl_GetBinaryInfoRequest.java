/*
 * Builds a GetBinaryInfo request from four optional string fields and sends it over an
 * XlConnection. Callers fill the fields through the setters, then call send. send asks the
 * connection for an XlRequest, which posts this object to the FolderDocumentObjectControl service
 * path and returns the parser that the FolderDocumentObjectControl_GetBinaryInfoReply constructor
 * reads. pack writes the fields by name into a GetBinaryInfo element on a given XmlSerializer. A
 * null field means unset: isNull reports it, and the getter throws instead of returning null.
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

public class FolderDocumentObjectControl_GetBinaryInfoRequest
	implements IXlMessageRequest, Serializable
{
	/**
	 * The connection may be null here, because nothing fails until send() runs. A request can
	 * therefore be built first and given its connection later through send(XlConnection).
	 */
	public FolderDocumentObjectControl_GetBinaryInfoRequest(XlConnection	connection)
	{
		m_Connection =		connection;
	}

	public FolderDocumentObjectControl_GetBinaryInfoReply
		send()
		throws XlException
	{
		// A missing connection is reported as NoConnectionAvailable rather than surfacing as a
		// NullPointerException on the createRequest call.
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

		XlRequest	request =		m_Connection.createRequest();

		// The reply constructor unpacks the returned parser at once, so a malformed reply fails
		// inside send as an XlException.
		return new FolderDocumentObjectControl_GetBinaryInfoReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "GetBinaryInfo"));
	}

	public FolderDocumentObjectControl_GetBinaryInfoReply
		send
	(
		XlConnection		connection
	)
		throws XlException
	{
		// The connection is stored rather than used once, so later calls to send() without
		// arguments go over it too.
		m_Connection =		connection;

		return send();
	}

	/**
	 * Clears the four request fields but keeps the connection, so the same object can be refilled
	 * and sent again.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FolderDocumentObjectBinaryId = null;
		m_OrganisationCode = null;
	}

	public void pack(XmlSerializer	serializer)
		throws XlException
	{
		// Any failure from the serializer or from packAttribute is rethrown as PackingFailed, with
		// the original exception kept as the cause.
		try
		{
			serializer.startTag("", "GetBinaryInfo");

			// The quoted strings are the names the fields are written under, and they are written
			// in this fixed order; renaming a Java field does not change them.
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "FolderDocumentObjectBinaryId", m_FolderDocumentObjectBinaryId);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);

			serializer.endTag("", "GetBinaryInfo");
		}
		catch (Exception	e)
		{
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}

	////////////////////////////////////////////////////////////////////////////
	// ApplicationCode
	////////////////////////////////////////////////////////////////////////////

	public boolean isNullApplicationCode()
	{
		return (m_ApplicationCode == null);
	}

	public String getApplicationCode()
		throws XlException
	{
		// An unset field is reported as ElementIsNull, carrying the field name. Call
		// isNullApplicationCode first to test for it without an exception.
		if (m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");

		return m_ApplicationCode;
	}

	public void setApplicationCode(String	value)
	{
		m_ApplicationCode = value;
	}

	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}

	private String	m_ApplicationCode =		null;

	////////////////////////////////////////////////////////////////////////////
	// DeviceCode
	////////////////////////////////////////////////////////////////////////////

	public boolean isNullDeviceCode()
	{
		return (m_DeviceCode == null);
	}

	public String getDeviceCode()
		throws XlException
	{
		if (m_DeviceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");

		return m_DeviceCode;
	}

	public void setDeviceCode(String	value)
	{
		m_DeviceCode = value;
	}

	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}

	private String	m_DeviceCode =		null;

	////////////////////////////////////////////////////////////////////////////
	// FolderDocumentObjectBinaryId
	////////////////////////////////////////////////////////////////////////////

	public boolean isNullFolderDocumentObjectBinaryId()
	{
		return (m_FolderDocumentObjectBinaryId == null);
	}

	public String getFolderDocumentObjectBinaryId()
		throws XlException
	{
		if (m_FolderDocumentObjectBinaryId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectBinaryId");

		return m_FolderDocumentObjectBinaryId;
	}

	public void setFolderDocumentObjectBinaryId(String	value)
	{
		m_FolderDocumentObjectBinaryId = value;
	}

	public void resetFolderDocumentObjectBinaryId()
	{
		m_FolderDocumentObjectBinaryId = null;
	}

	private String	m_FolderDocumentObjectBinaryId =		null;

	////////////////////////////////////////////////////////////////////////////
	// OrganisationCode
	////////////////////////////////////////////////////////////////////////////

	public boolean isNullOrganisationCode()
	{
		return (m_OrganisationCode == null);
	}

	public String getOrganisationCode()
		throws XlException
	{
		if (m_OrganisationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");

		return m_OrganisationCode;
	}

	public void setOrganisationCode(String	value)
	{
		m_OrganisationCode = value;
	}

	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}

	private String	m_OrganisationCode =		null;

	/**
	 * Transient, so serialization does not carry it. A deserialized request has a null connection,
	 * and send() fails until one is passed to send(XlConnection).
	 */
	private transient XlConnection	m_Connection;
}
