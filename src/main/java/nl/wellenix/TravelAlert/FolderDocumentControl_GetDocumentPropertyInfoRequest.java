/*
 * Builds and sends a GetDocumentPropertyInfo service call carrying four codes, one of them a
 * document property code. Callers set the codes, then call send. send asks the held connection for
 * a fresh XlRequest and posts this object to the FolderDocumentControl service under the operation
 * GetDocumentPropertyInfo. What comes back goes to the
 * FolderDocumentControl_GetDocumentPropertyInfoReply constructor, which parses it at once. Values
 * persist across sends until reset or the per-field reset methods clear them.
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

@SuppressWarnings("unused")
public class FolderDocumentControl_GetDocumentPropertyInfoRequest implements IXlMessageRequest, Serializable
{
	private String m_ApplicationCode;
	private String m_DeviceCode;
	private String m_DocumentPropertyCode;
	private String m_OrganisationCode;
	
	/**
	 * Marked transient, so it is not carried through Java serialization, and a restored request
	 * must be sent with send(XlConnection).
	 */
	private transient XlConnection m_Connection;
	
	/**
	 * A null connection is accepted here; it is only checked when send() runs.
	 */
	public FolderDocumentControl_GetDocumentPropertyInfoRequest(XlConnection connection)
	{
		super();
		
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_DocumentPropertyCode = null;
		m_OrganisationCode = null;
		
		m_Connection = connection;
	}
	
	/**
	 * Throws NoConnectionAvailable before any request is created if no connection is set. A parse
	 * failure surfaces from the reply constructor as UnpackingFailed.
	 */
	public FolderDocumentControl_GetDocumentPropertyInfoReply send() throws XlException
	{
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		XlRequest request = m_Connection.createRequest();
		return new FolderDocumentControl_GetDocumentPropertyInfoReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl", "GetDocumentPropertyInfo"));
	}
	
	/**
	 * Replaces the stored connection, so later calls to send() also use it.
	 */
	public FolderDocumentControl_GetDocumentPropertyInfoReply send(XlConnection connection) throws XlException
	{
		m_Connection = connection;
		return send();
	}
	
	/**
	 * Leaves the connection in place so the same request can be refilled and sent again.
	 */
	public void reset()
	{	
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_DocumentPropertyCode = null;
		m_OrganisationCode = null;
	}
	
	/**
	 * Writes a GetDocumentPropertyInfo element with the four values in alphabetical order. Values
	 * that were never set are still passed to packAttribute as null, and that method decides how
	 * they appear.
	 */
	public void pack(XmlSerializer serializer) throws XlException
	{
		try
		{
			serializer.startTag("", "GetDocumentPropertyInfo");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "DocumentPropertyCode", m_DocumentPropertyCode);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
			serializer.endTag("", "GetDocumentPropertyInfo");
		}
		catch (Exception ex)
		{
			// Any serializer failure is reported as PackingFailed, with the original exception
			// kept as the cause.
			throw new XlException(ex, XlMessagingExceptions.PackingFailed);
		}
	}
	
	/**
	 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Application code doing the request.</para></remarks>
	 */
	public boolean isNullApplicationCode() { return (m_ApplicationCode == null); }
	/**
	 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Application code doing the request.</para></remarks>
	 */
	public String getApplicationCode() throws XlException { if (m_ApplicationCode != null) return m_ApplicationCode; throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode"); }
	/**
	 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Application code doing the request.</para></remarks>
	 */
	public void setApplicationCode(String value) { m_ApplicationCode = value; }
	/**
	 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Application code doing the request.</para></remarks>
	 */
	public void resetApplicationCode() { m_ApplicationCode = null; }
	/**
	 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Device code doing the request.</para></remarks>
	 */
	public boolean isNullDeviceCode() { return (m_DeviceCode == null); }
	/**
	 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Device code doing the request.</para></remarks>
	 */
	public String getDeviceCode() throws XlException { if (m_DeviceCode != null) return m_DeviceCode; throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode"); }
	/**
	 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Device code doing the request.</para></remarks>
	 */
	public void setDeviceCode(String value) { m_DeviceCode = value; }
	/**
	 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Device code doing the request.</para></remarks>
	 */
	public void resetDeviceCode() { m_DeviceCode = null; }
	/**
	 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Document property code of the request.</para></remarks>
	 */
	public boolean isNullDocumentPropertyCode() { return (m_DocumentPropertyCode == null); }
	/**
	 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Document property code of the request.</para></remarks>
	 */
	public String getDocumentPropertyCode() throws XlException { if (m_DocumentPropertyCode != null) return m_DocumentPropertyCode; throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode"); }
	/**
	 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Document property code of the request.</para></remarks>
	 */
	public void setDocumentPropertyCode(String value) { m_DocumentPropertyCode = value; }
	/**
	 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Document property code of the request.</para></remarks>
	 */
	public void resetDocumentPropertyCode() { m_DocumentPropertyCode = null; }
	/**
	 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Organisation code doing the request.</para></remarks>
	 */
	public boolean isNullOrganisationCode() { return (m_OrganisationCode == null); }
	/**
	 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Organisation code doing the request.</para></remarks>
	 */
	public String getOrganisationCode() throws XlException { if (m_OrganisationCode != null) return m_OrganisationCode; throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode"); }
	/**
	 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Organisation code doing the request.</para></remarks>
	 */
	public void setOrganisationCode(String value) { m_OrganisationCode = value; }
	/**
	 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Organisation code doing the request.</para></remarks>
	 */
	public void resetOrganisationCode() { m_OrganisationCode = null; }
}
