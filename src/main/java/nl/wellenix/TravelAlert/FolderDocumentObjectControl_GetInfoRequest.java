/*
 * Builds a GetInfo request from four optional string fields and sends it over an XlConnection. The
 * flow matches the other request types: set the fields, call send, and receive a
 * FolderDocumentObjectControl_GetInfoReply. That reply is built from the parser that
 * XlRequest.postServiceRequest returns after posting this object to the
 * FolderDocumentObjectControl path with the GetInfo operation. pack writes ApplicationCode,
 * DeviceCode, FolderDocumentObjectId and OrganisationCode inside a GetInfo element. Each field
 * stays null until set, and getters refuse to return null.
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

public class FolderDocumentObjectControl_GetInfoRequest
	implements IXlMessageRequest, Serializable
{
	/**
	 * Storing a null connection is allowed. The failure only comes when send() is called without
	 * one.
	 */
	public FolderDocumentObjectControl_GetInfoRequest(XlConnection	connection)
	{
		m_Connection =		connection;
	}

	public FolderDocumentObjectControl_GetInfoReply
		send()
		throws XlException
	{
		// This check also catches a request that was deserialized, since m_Connection is transient
		// and comes back null.
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

		XlRequest	request =		m_Connection.createRequest();

		// A new XlRequest is created on every call, so sending the same object twice posts two
		// separate requests. Reply unpacking happens inside the reply constructor, so its failures
		// surface here.
		return new FolderDocumentObjectControl_GetInfoReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "GetInfo"));
	}

	public FolderDocumentObjectControl_GetInfoReply
		send
	(
		XlConnection		connection
	)
		throws XlException
	{
		// Replaces any earlier connection and keeps the new one for later argument-free calls to
		// send().
		m_Connection =		connection;

		return send();
	}

	/**
	 * Only the request fields are cleared. The connection survives, so the object can be reused
	 * with new field values.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FolderDocumentObjectId = null;
		m_OrganisationCode = null;
	}

	public void pack(XmlSerializer	serializer)
		throws XlException
	{
		// Everything written between startTag and endTag is covered by this try. Any exception,
		// including one from packAttribute, becomes PackingFailed with the original as cause.
		try
		{
			serializer.startTag("", "GetInfo");

			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			// This is the only field that differs from the GetBinaryInfo request, which sends
			// FolderDocumentObjectBinaryId in this slot.
			XlSerializationSupport.packAttribute(serializer, "FolderDocumentObjectId", m_FolderDocumentObjectId);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);

			serializer.endTag("", "GetInfo");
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
		// A getter on an unset field throws ElementIsNull with the field name.
		// isNullApplicationCode tests the same condition without throwing.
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
	// FolderDocumentObjectId
	////////////////////////////////////////////////////////////////////////////

	public boolean isNullFolderDocumentObjectId()
	{
		return (m_FolderDocumentObjectId == null);
	}

	public String getFolderDocumentObjectId()
		throws XlException
	{
		if (m_FolderDocumentObjectId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");

		return m_FolderDocumentObjectId;
	}

	public void setFolderDocumentObjectId(String	value)
	{
		m_FolderDocumentObjectId = value;
	}

	public void resetFolderDocumentObjectId()
	{
		m_FolderDocumentObjectId = null;
	}

	private String	m_FolderDocumentObjectId =		null;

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
	 * Marked transient, so it is left out of serialization and must be supplied again after
	 * deserialization.
	 */
	private transient XlConnection	m_Connection;
}
