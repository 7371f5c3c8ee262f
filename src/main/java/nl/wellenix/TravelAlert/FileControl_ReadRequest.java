/*
 * Builds a "Read" request for the file-control service from four optional text fields, then posts
 * it and wraps the answer in a FileControl_ReadReply. Callers fill the fields with the setters and
 * then call send, and pack writes the fields as attributes of one Read element. The connection is
 * the only state not carried when the object is serialized, so a request restored from a stream
 * needs send(XlConnection) before it can be posted.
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

public class FileControl_ReadRequest implements IXlMessageRequest, Serializable
{
	private String			m_ApplicationCode	= null;
	private String			m_DeviceCode		= null;
	private String			m_FileId			= null;
	private String			m_OrganisationCode	= null;

	/**
	 * Because it is transient, it is null after deserialization, and send() then fails with
	 * NoConnectionAvailable.
	 */
	private transient XlConnection		m_Connection;

	public				FileControl_ReadRequest(XlConnection amp_Connection)
	{
		m_Connection	= amp_Connection;
	}

	public FileControl_ReadReply	send()
		throws XlException
		{
		// Fails early with NoConnectionAvailable rather than calling createRequest on a null
		// connection.
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		XlRequest xlrequest		=
			m_Connection.createRequest();
		// Posts this request to the FileControl service path with operation "Read" and builds the
		// reply from what the post returns.
		return new FileControl_ReadReply(xlrequest.postServiceRequest(
			this, "/ErpFx/FileControlMgr/ErpFx.Document.Generic.FileControl", "Read"));
		}
	
	/**
	 * Replaces the stored connection for this call and for every later send(); passing null makes
	 * the call fail with NoConnectionAvailable.
	 */
	public FileControl_ReadReply	send(XlConnection xlconnection)
		throws XlException
		{
		m_Connection			= xlconnection;
		return send();
		}
	
	/**
	 * Clears all four fields but keeps the connection, so the object can be refilled and sent
	 * again.
	 */
	public void			reset()
	{
		m_ApplicationCode	= null;
		m_DeviceCode	= null;
		m_FileId	= null;
		m_OrganisationCode	= null;
	}
	/**
	 * Writes the four fields in a fixed order inside one Read element; any failure from the
	 * serializer is rethrown as PackingFailed with the cause kept.
	 */
	public void 	pack(XmlSerializer xmlserializer)
		throws XlException
		{
		try
			{
			xmlserializer.startTag("", "Read");



			XlSerializationSupport.packAttribute(xmlserializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(xmlserializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(xmlserializer, "FileId", m_FileId);
			XlSerializationSupport.packAttribute(xmlserializer, "OrganisationCode", m_OrganisationCode);
			xmlserializer.endTag("", "Read");
			}
		catch (Exception ex)
			{
			throw new XlException(ex, XlMessagingExceptions.PackingFailed);
			}
		}
	public boolean		isNullApplicationCode()
		{
		return m_ApplicationCode == null;
		}
	/**
	 * Throws ElementIsNull instead of returning null, so check isNullApplicationCode first when
	 * the field is optional; the other three getters follow the same rule.
	 */
	public String		getApplicationCode()
		throws XlException
		{
		if (m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return m_ApplicationCode;
		}
	public void			setApplicationCode(String amp_ApplicationCode)
		{
		m_ApplicationCode	= amp_ApplicationCode;
		}
	public void			resetApplicationCode()
		{
		m_ApplicationCode	= null;
		}
	public boolean		isNullDeviceCode()
		{
		return m_DeviceCode == null;
		}
	public String		getDeviceCode()
		throws XlException
		{
		if (m_DeviceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		return m_DeviceCode;
		}
	public void			setDeviceCode(String amp_DeviceCode)
		{
		m_DeviceCode	= amp_DeviceCode;
		}
	public void			resetDeviceCode()
		{
		m_DeviceCode	= null;
		}
	public boolean		isNullFileId()
		{
		return m_FileId == null;
		}
	public String		getFileId()
		throws XlException
		{
		if (m_FileId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "FileId");
		return m_FileId;
		}
	public void			setFileId(String amp_FileId)
		{
		m_FileId	= amp_FileId;
		}
	public void			resetFileId()
		{
		m_FileId	= null;
		}
	public boolean		isNullOrganisationCode()
		{
		return m_OrganisationCode == null;
		}
	public String		getOrganisationCode()
		throws XlException
		{
		if (m_OrganisationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		return m_OrganisationCode;
		}
	public void			setOrganisationCode(String amp_OrganisationCode)
		{
		m_OrganisationCode	= amp_OrganisationCode;
		}
	public void			resetOrganisationCode()
		{
		m_OrganisationCode	= null;
		}
	}
