/*
 * Builds and sends the ObtainNextDocumentInCycle call to the folder document control service path,
 * and wraps the returned parser in an ObtainNextDocumentInCycleReply whose only value is a folder
 * document id. The caller sets up to five optional string fields, and pack writes them in a fixed
 * order inside one ObtainNextDocumentInCycle element. send needs a stored connection, which comes
 * from the constructor or from send(connection). Getters throw ElementIsNull for unset fields, so
 * callers check the isNull methods first.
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

/*
 * Get the next document in a cycle of documents.
 * @DeviceCode Code of the device
 * @DocumentTypeCode Code of the type of document to be returned
 * @FolderId Id of the folder 
 * @OrganisationCode Code of the organisation
 * @Returns The next document in the cycle (folder document id)
 */

public class FolderDocumentControl_ObtainNextDocumentInCycleRequest implements
		IXlMessageRequest, Serializable {

	/**
	 * All fields start null, meaning not set. reset clears them together, and each resetX method
	 * clears one.
	 */
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_DocumentTypeCode = null;
	private String m_FolderId = null;
	private String m_OrganisationCode = null;

	/**
	 * Not written by Java serialization, so it is null after deserialization, and send() then
	 * throws NoConnectionAvailable.
	 */
	private transient XlConnection m_Connection;

	public FolderDocumentControl_ObtainNextDocumentInCycleRequest(
			XlConnection connection) {
		m_Connection = connection;
	}

	/**
	 * Checks the connection first, then creates a fresh request for this call. The service path
	 * and operation name are fixed; only the field values differ between calls.
	 */
	public FolderDocumentControl_ObtainNextDocumentInCycleReply send()
			throws XlException {
		if (m_Connection == null) {
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		XlRequest request = m_Connection.createRequest();
		return new FolderDocumentControl_ObtainNextDocumentInCycleReply(
				request.postServiceRequest(this,
						"/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl",
								"ObtainNextDocumentInCycle"));
	}

	/**
	 * Replaces the stored connection before sending, and the new one stays for later send() calls.
	 */
	public FolderDocumentControl_ObtainNextDocumentInCycleReply send(
			XlConnection connection) throws XlException {
		m_Connection = connection;
		return send();
	}

	/**
	 * Leaves the connection in place, so the cleared request can be refilled and sent on the same
	 * connection.
	 */
	public void reset() {
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_DocumentTypeCode = null;
		m_FolderId = null;
		m_OrganisationCode = null;
	}

	/**
	 * Writes the five fields between matching start and end tags. A failure anywhere, including in
	 * the serializer itself, is rethrown as PackingFailed with the cause kept.
	 */
	public void pack(XmlSerializer serializer) throws XlException {
		try {
			serializer.startTag("", "ObtainNextDocumentInCycle");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode",
					m_ApplicationCode);
			XlSerializationSupport
					.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer,
					"DocumentTypeCode", m_DocumentTypeCode);
			XlSerializationSupport.packAttribute(serializer, "FolderId",
					m_FolderId);
			XlSerializationSupport.packAttribute(serializer,
					"OrganisationCode", m_OrganisationCode);
			serializer.endTag("", "ObtainNextDocumentInCycle");
		} catch (Exception e) {
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}

	public boolean isNullApplicationCode() {
		return m_ApplicationCode == null;
	}

	/**
	 * Throws ElementIsNull with the field name instead of returning null. getDeviceCode,
	 * getDocumentTypeCode, getFolderId and getOrganisationCode behave the same way.
	 */
	public String getApplicationCode() throws XlException {
		if (m_ApplicationCode == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull,
					"ApplicationCode");
		}
		return m_ApplicationCode;
	}

	public void setApplicationCode(String value) {
		m_ApplicationCode = value;
	}

	public void resetApplicationCode() {
		m_ApplicationCode = null;
	}

	public boolean isNullDeviceCode() {
		return m_DeviceCode == null;
	}

	public String getDeviceCode() throws XlException {
		if (m_DeviceCode == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull,
					"DeviceCode");
		}
		return m_DeviceCode;
	}

	public void setDeviceCode(String value) {
		m_DeviceCode = value;
	}

	public void resetDeviceCode() {
		m_DeviceCode = null;
	}

	public boolean isNullDocumentTypeCode() {
		return m_DocumentTypeCode == null;
	}

	public String getDocumentTypeCode() throws XlException {
		if (m_DocumentTypeCode == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull,
					"DocumentTypeCode");
		}
		return m_DocumentTypeCode;
	}

	public void setDocumentTypeCode(String value) {
		m_DocumentTypeCode = value;
	}

	public void resetDocumentTypeCode() {
		m_DocumentTypeCode = null;
	}

	public boolean isNullFolderId() {
		return m_FolderId == null;
	}

	public String getFolderId() throws XlException {
		if (m_FolderId == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderId");
		}
		return m_FolderId;
	}

	public void setFolderId(String value) {
		m_FolderId = value;
	}

	public void resetFolderId() {
		m_FolderId = null;
	}

	public boolean isNullOrganisationCode() {
		return m_OrganisationCode == null;
	}

	public String getOrganisationCode() throws XlException {
		if (m_OrganisationCode == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull,
					"OrganisationCode");
		}
		return m_OrganisationCode;
	}

	public void setOrganisationCode(String value) {
		m_OrganisationCode = value;
	}

	public void resetOrganisationCode() {
		m_OrganisationCode = null;
	}

}
