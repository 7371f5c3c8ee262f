/*
 * Builds and sends an ObtainFolderDocumentInfo service request. The request carries five string
 * fields: a document code and folder id, plus application, device and organisation codes. Callers
 * set these and call send. send creates an XlRequest from the stored connection and posts this
 * object to the FolderDocumentControl service path under the ObtainFolderDocumentInfo operation.
 * It then builds the reply from the parser that comes back. pack writes the fields when the
 * request is posted, and reset clears all five so the object can be reused.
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

public class FolderDocumentControl_ObtainFolderDocumentInfoRequest implements IXlMessageRequest, Serializable
{
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_DocumentCode = null;
	private String m_FolderId = null;
	private String m_OrganisationCode = null;
	/**
	 * Transient, so after deserialization this is null, and send() throws NoConnectionAvailable
	 * until a connection is given through send(XlConnection).
	 */
	private transient XlConnection m_Connection = null;

	public FolderDocumentControl_ObtainFolderDocumentInfoRequest(XlConnection connection)
	{
		m_Connection = connection;
	}

	/**
	 * Each call creates a fresh XlRequest, and the reply constructor parses the whole response
	 * before this method returns.
	 */
	public FolderDocumentControl_ObtainFolderDocumentInfoReply send() throws XlException
	{
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		XlRequest request = m_Connection.createRequest();
		return new FolderDocumentControl_ObtainFolderDocumentInfoReply(request.postServiceRequest(
			this, 
			"/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl",
			"ObtainFolderDocumentInfo"));
	}

	/**
	 * Stores the given connection before sending, so it stays in use for later argument-less
	 * send() calls.
	 */
	public FolderDocumentControl_ObtainFolderDocumentInfoReply send(XlConnection connection) throws XlException
	{
		m_Connection = connection;
		return send();
	}

	/**
	 * Clears only the request fields and keeps the connection, so a reset request can be refilled
	 * and sent again on the same connection.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_DocumentCode = null;
		m_FolderId = null;
		m_OrganisationCode = null;
	}

	/**
	 * The five fields go out in a fixed order under an element named like the operation. Any
	 * exception from the serializer or packAttribute becomes PackingFailed with the cause kept.
	 */
	@Override
	public void pack(XmlSerializer serializer) throws XlException
	{
		try
		{
			serializer.startTag("", "ObtainFolderDocumentInfo");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "DocumentCode", m_DocumentCode);
			XlSerializationSupport.packAttribute(serializer, "FolderId", m_FolderId);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
			serializer.endTag("", "ObtainFolderDocumentInfo");
		}
		catch (Exception e)
		{
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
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

	public boolean isNullDocumentCode()
	{
		return m_DocumentCode == null;
	}

	/**
	 * Throws ElementIsNull rather than returning null. Call isNullDocumentCode first when the code
	 * may be unset, as with every getter here.
	 */
	public String getDocumentCode() throws XlException
	{
		if (m_DocumentCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentCode");
		return m_DocumentCode;
	}

	public void setDocumentCode(String value)
	{
		m_DocumentCode = value;
	}

	public void resetDocumentCode()
	{
		m_DocumentCode = null;
	}	

	public boolean isNullFolderId()
	{
		return m_FolderId == null;
	}

	public String getFolderId() throws XlException
	{
		if (m_FolderId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderId");
		return m_FolderId;
	}

	public void setFolderId(String value)
	{
		m_FolderId = value;
	}

	public void resetFolderId()
	{
		m_FolderId = null;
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

	public void setOrganisationCode(String value)
	{
		m_OrganisationCode = value;
	}

	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}	

}
