/*
 * Builds and sends the QueryDocumentSearchWords call, whose reply is a list of search words. The
 * caller fills up to five optional strings, among them an item search text. send posts this object
 * through a new request from the stored connection to the folder document control service path,
 * and turns the returned parser into a QueryDocumentSearchWordsReply. pack writes the fields in a
 * fixed order inside one QueryDocumentSearchWords element. Unset fields are null, and their
 * getters throw ElementIsNull.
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

public class FolderDocumentControl_QueryDocumentSearchWordsRequest implements
		IXlMessageRequest, Serializable {

	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_FolderId = null;
	private String m_ItemSearchText = null;
	private String m_OrganisationCode = null;

	/**
	 * Transient, so it is lost on Java serialization. After that, send() throws
	 * NoConnectionAvailable until send(connection) is used.
	 */
	private transient XlConnection m_Connection;

	public FolderDocumentControl_QueryDocumentSearchWordsRequest(
			XlConnection connection) {
		m_Connection = connection;
	}

	/**
	 * No field is checked before posting. A new request object is made on every call, so the same
	 * instance can be sent repeatedly.
	 */
	public FolderDocumentControl_QueryDocumentSearchWordsReply send()
			throws XlException {
		if (m_Connection == null) {
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		XlRequest request = m_Connection.createRequest();
		return new FolderDocumentControl_QueryDocumentSearchWordsReply(
				request.postServiceRequest(this,
						"/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl",
						"QueryDocumentSearchWords"));
	}

	/**
	 * The given connection is kept for later send() calls.
	 */
	public FolderDocumentControl_QueryDocumentSearchWordsReply send(
			XlConnection connection) throws XlException {
		m_Connection = connection;
		return send();
	}

	/**
	 * Clears the five fields but not the connection.
	 */
	public void reset() {
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FolderId = null;
		m_ItemSearchText = null;
		m_OrganisationCode = null;
	}

	/**
	 * Errors from the serializer or from packAttribute are wrapped as PackingFailed, with the
	 * original cause kept. New fields must be packed before the end tag.
	 */
	public void pack(XmlSerializer serializer) throws XlException {
		try {
			serializer.startTag("", "QueryDocumentSearchWords");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode",
					m_ApplicationCode);
			XlSerializationSupport
					.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "FolderId",
					m_FolderId);
			XlSerializationSupport.packAttribute(serializer,
					"ItemSearchText", m_ItemSearchText);
			XlSerializationSupport.packAttribute(serializer,
					"OrganisationCode", m_OrganisationCode);
			serializer.endTag("", "QueryDocumentSearchWords");
		} catch (Exception e) {
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}

	public boolean isNullApplicationCode() {
		return m_ApplicationCode == null;
	}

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

	public boolean isNullItemSearchText() {
		return m_ItemSearchText == null;
	}

	/**
	 * Throws ElementIsNull naming ItemSearchText when it is unset, so test with
	 * isNullItemSearchText first.
	 */
	public String getItemSearchText() throws XlException {
		if (m_ItemSearchText == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull,
					"ItemSearchText");
		}
		return m_ItemSearchText;
	}

	public void setItemSearchText(String value) {
		m_ItemSearchText = value;
	}

	public void resetItemSearchText() {
		m_ItemSearchText = null;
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
