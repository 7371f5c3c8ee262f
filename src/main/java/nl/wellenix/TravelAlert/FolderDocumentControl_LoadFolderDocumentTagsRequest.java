/*
 * Builds and sends a LoadFolderDocumentTags service request. Callers fill the four string fields
 * through the setters and then call send. send asks the stored connection for an XlRequest and
 * posts this object to the FolderDocumentControl service path. The parser it gets back goes to the
 * reply constructor. Because this object is passed as the IXlMessageRequest, pack is what turns
 * the fields into the outgoing XML. reset clears all four fields so the object can be reused for
 * another request.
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

public class FolderDocumentControl_LoadFolderDocumentTagsRequest implements IXlMessageRequest, Serializable
{
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_FolderDocumentId = null;
	private String m_OrganisationCode = null;
	/**
	 * Transient, so a deserialized request has no connection, and send() throws
	 * NoConnectionAvailable until send(XlConnection) supplies one.
	 */
	private transient XlConnection m_Connection = null;

	public FolderDocumentControl_LoadFolderDocumentTagsRequest(XlConnection connection)
	{
		m_Connection = connection;
	}

	/**
	 * A new XlRequest is created on every call, so the same object can be sent more than once. The
	 * reply is fully parsed before this method returns.
	 */
	public FolderDocumentControl_LoadFolderDocumentTagsReply send() throws XlException
	{
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		XlRequest request = m_Connection.createRequest();
		return new FolderDocumentControl_LoadFolderDocumentTagsReply(request.postServiceRequest(
			this, 
			"/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl",
			"LoadFolderDocumentTags"));
	}

	/**
	 * Replaces the stored connection, so later calls to send() without arguments also use this
	 * one.
	 */
	public FolderDocumentControl_LoadFolderDocumentTagsReply send(XlConnection connection) throws XlException
	{
		m_Connection = connection;
		return send();
	}

	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FolderDocumentId = null;
		m_OrganisationCode = null;
	}

	/**
	 * The element name is the same as the operation name passed in send. Anything the serializer
	 * or packAttribute throws is wrapped as PackingFailed with the cause kept.
	 */
	@Override
	public void pack(XmlSerializer serializer) throws XlException
	{
		try
		{
			serializer.startTag("", "LoadFolderDocumentTags");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "FolderDocumentId", m_FolderDocumentId);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
			serializer.endTag("", "LoadFolderDocumentTags");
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

	/**
	 * Throws ElementIsNull instead of returning null, so call isNullApplicationCode first when the
	 * value may be unset. The other getters in this class follow the same rule.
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

	public boolean isNullFolderDocumentId()
	{
		return m_FolderDocumentId == null;
	}

	public String getFolderDocumentId() throws XlException
	{
		if (m_FolderDocumentId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
		return m_FolderDocumentId;
	}

	public void setFolderDocumentId(String value)
	{
		m_FolderDocumentId = value;
	}

	public void resetFolderDocumentId()
	{
		m_FolderDocumentId = null;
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
