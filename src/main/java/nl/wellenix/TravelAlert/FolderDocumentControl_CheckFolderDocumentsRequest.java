/*
 * Builds and sends a CheckFolderDocuments service call. Callers fill in the three code strings and
 * add FolderDocumentCheck entries to the list from getFolderDocumentChecks, then call send. send
 * asks the held XlConnection for an XlRequest and passes this object, an IXlMessageRequest whose
 * pack writes the body, to postServiceRequest. The result is wrapped in a
 * FolderDocumentControl_CheckFolderDocumentsReply. Values stay in the fields until reset clears
 * them, so one instance can be refilled and sent again with the same connection.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

@SuppressWarnings("unused")
public class FolderDocumentControl_CheckFolderDocumentsRequest implements IXlMessageRequest, Serializable
{
	private String m_ApplicationCode;
	private String m_DeviceCode;
	/**
	 * Never null: it is created in the constructor and only ever cleared, so
	 * getFolderDocumentChecks can hand out this same list for callers to fill.
	 */
	private ArrayList<FolderDocumentCheck> m_FolderDocumentChecks;
	private String m_OrganisationCode;
	
	/**
	 * Marked transient, so a deserialized copy has no connection and send() throws
	 * NoConnectionAvailable until send(XlConnection) supplies one.
	 */
	private transient XlConnection m_Connection;
	
	/**
	 * The connection may be null here; it is only checked when send() runs.
	 */
	public FolderDocumentControl_CheckFolderDocumentsRequest(XlConnection connection)
	{
		super();
		
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FolderDocumentChecks = new ArrayList<FolderDocumentCheck>();
		m_OrganisationCode = null;
		
		m_Connection = connection;
	}
	
	/**
	 * Fails with NoConnectionAvailable instead of dereferencing a null connection. A fresh
	 * XlRequest is made for each call, and the service path and operation name select the server
	 * operation that receives the packed body.
	 */
	public FolderDocumentControl_CheckFolderDocumentsReply send() throws XlException
	{
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		XlRequest request = m_Connection.createRequest();
		return new FolderDocumentControl_CheckFolderDocumentsReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl", "CheckFolderDocuments"));
	}
	
	/**
	 * Stores the given connection before sending, so it replaces any earlier one and later calls
	 * to send() reuse it.
	 */
	public FolderDocumentControl_CheckFolderDocumentsReply send(XlConnection connection) throws XlException
	{
		m_Connection = connection;
		return send();
	}
	
	/**
	 * Clears the values but keeps the connection. The list is emptied in place, so a list
	 * reference obtained earlier is still the one that pack reads.
	 */
	public void reset()
	{	
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FolderDocumentChecks.clear();
		m_OrganisationCode = null;
	}
	
	/**
	 * Writes one CheckFolderDocuments element with its values in a fixed order: ApplicationCode,
	 * DeviceCode, the check list, then OrganisationCode.
	 */
	public void pack(XmlSerializer serializer) throws XlException
	{
		try
		{
			serializer.startTag("", "CheckFolderDocuments");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			// The list wrapper is left out entirely when there are no checks. With two checks, the
			// wrapper holds two child elements, each written by FolderDocumentCheck.pack.
			if (m_FolderDocumentChecks.size() > 0)
			{
				serializer.startTag("", "FolderDocumentChecks");
				// Each item is packed under the tag name FolderDocumentChecks, the same name as
				// its wrapper.
				for (FolderDocumentCheck folderdocumentcheck : m_FolderDocumentChecks)
					folderdocumentcheck.pack(serializer, "FolderDocumentChecks");
				serializer.endTag("", "FolderDocumentChecks");
			}
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
			serializer.endTag("", "CheckFolderDocuments");
		}
		catch (Exception ex)
		{
			// Any failure, including an XlException already thrown by an item's pack, is wrapped
			// into one PackingFailed exception.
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
	 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>List of folderdocumentchecks.</para></remarks>
	 */
	public ArrayList<FolderDocumentCheck> getFolderDocumentChecks() { return m_FolderDocumentChecks; }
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
	
	/**
	 * This is a non-static inner class, so a new entry is created through an existing request, for
	 * example request.new FolderDocumentCheck(), and then added to the list returned by
	 * getFolderDocumentChecks.
	 */
	public class FolderDocumentCheck implements Serializable
	{
		private String m_FolderDocumentId;
		
		public FolderDocumentCheck()
		{
			super();
			m_FolderDocumentId = null;
		}
		
		public void reset()
		{	
			m_FolderDocumentId = null;
		}
		
		/**
		 * The caller supplies the tag name, so the enclosing request decides the element name; the
		 * id is the only value written inside it.
		 */
		public void pack(XmlSerializer serializer, String tagname) throws XlException
		{
			try
			{
				serializer.startTag("", tagname);
				XlSerializationSupport.packAttribute(serializer, "FolderDocumentId", m_FolderDocumentId);
				serializer.endTag("", tagname);
			}
			catch (Exception ex)
			{
				// Serializer errors become PackingFailed here, and the outer pack then wraps that
				// exception again.
				throw new XlException(ex, XlMessagingExceptions.PackingFailed);
			}
		}
		
		/**
		 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Folder document id of the request.</para></remarks>
		 */
		public boolean isNullFolderDocumentId() { return (m_FolderDocumentId == null); }
		/**
		 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Folder document id of the request.</para></remarks>
		 */
		public String getFolderDocumentId() throws XlException { if (m_FolderDocumentId != null) return m_FolderDocumentId; throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId"); }
		/**
		 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Folder document id of the request.</para></remarks>
		 */
		public void setFolderDocumentId(String value) { m_FolderDocumentId = value; }
		/**
		 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Folder document id of the request.</para></remarks>
		 */
		public void resetFolderDocumentId() { m_FolderDocumentId = null; }
	}
}
