/*
 * Builds and sends the GetUserLanguage request, which carries only application, device and
 * organisation codes and has no child elements. send() posts it through the stored XlConnection to
 * the same service path the Get request uses and turns the result into a
 * FolderDocumentObjectControl_GetUserLanguageReply. The connection is transient, so after Java
 * deserialization it must be supplied again with send(XlConnection).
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

public class FolderDocumentObjectControl_GetUserLanguageRequest implements IXlMessageRequest, Serializable
{

	/**
	 * Java serialization skips this field; when it is null, send() throws NoConnectionAvailable.
	 */
	private transient XlConnection m_Connection = null;

	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_OrganisationCode = null;

	public FolderDocumentObjectControl_GetUserLanguageRequest(XlConnection aConnection)
	{
		m_Connection = aConnection;
	}

	/**
	 * Creates a new XlRequest on each call and posts this object under the operation name
	 * "GetUserLanguage", the same name pack uses for its element.
	 */
	public FolderDocumentObjectControl_GetUserLanguageReply send() throws XlException
	{
		if (m_Connection == null)
		{
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		else
		{
			XlRequest aRequest = m_Connection.createRequest();
			return new FolderDocumentObjectControl_GetUserLanguageReply(aRequest.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "GetUserLanguage"));
		}
	}

	/**
	 * The connection given here stays stored for later send() calls.
	 */
	public FolderDocumentObjectControl_GetUserLanguageReply send(XlConnection aConnection) throws XlException
	{
		m_Connection = aConnection;
		return send();
	}
	/**
	 * Keeps the connection, so the object can be refilled and sent again.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_OrganisationCode = null;
	}
	/**
	 * Writes an empty GetUserLanguage element with the three codes as attributes in a fixed order;
	 * any serializer error becomes PackingFailed.
	 */
	public void pack(XmlSerializer aSerializer) throws XlException
	{
		try
		{
			// start tag
			aSerializer.startTag("", "GetUserLanguage");
			// Attributes
			XlSerializationSupport.packAttribute(aSerializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(aSerializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(aSerializer, "OrganisationCode", m_OrganisationCode);
			// end tag
			aSerializer.endTag("", "GetUserLanguage");
		}
		catch (Exception e)
		{
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}
	public boolean isNullApplicationCode()
	{
		return (m_ApplicationCode == null);
	}
	/**
	 * An unset field throws ElementIsNull rather than returning null, and the other getters do the
	 * same.
	 */
	public String getApplicationCode() throws XlException
	{
		if (m_ApplicationCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		}
		else return m_ApplicationCode;
	}
	public void setApplicationCode(String aValue)
	{
		m_ApplicationCode = aValue;
	}
	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}
	public boolean isNullDeviceCode()
	{
		return (m_DeviceCode == null);
	}
	public String getDeviceCode() throws XlException
	{
		if (m_DeviceCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		}
		else return m_DeviceCode;
	}
	public void setDeviceCode(String aValue)
	{
		m_DeviceCode = aValue;
	}
	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}
	public boolean isNullOrganisationCode()
	{
		return (m_OrganisationCode == null);
	}
	public String getOrganisationCode() throws XlException
	{
		if (m_OrganisationCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		}
		else return m_OrganisationCode;
	}
	public void setOrganisationCode(String aValue)
	{
		m_OrganisationCode = aValue;
	}
	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}

}
