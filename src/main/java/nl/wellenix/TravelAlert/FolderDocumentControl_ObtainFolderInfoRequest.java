/*
 * Builds and sends the ObtainFolderInfo call to the folder document control service. Callers set
 * any of six optional string fields, then call send. send takes a new request from the stored
 * connection, posts this object with the fixed service path and operation name, and wraps the
 * returned parser in an ObtainFolderInfoReply. pack writes each field through packAttribute inside
 * a single ObtainFolderInfo element, in a fixed order. Every field starts null, and each getter
 * throws instead of returning null, so callers test with the matching isNull method first.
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

public class FolderDocumentControl_ObtainFolderInfoRequest implements
		IXlMessageRequest, Serializable {

	/**
	 * Null means not set. reset clears all fields together, and each resetX method clears one.
	 */
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_FolderId = null;
	private String m_FolderName = null;
	private String m_FolderTypeCode = null;
	private String m_OrganisationCode = null;

	/**
	 * Transient, so a deserialized request has no connection, and send() fails with
	 * NoConnectionAvailable until send(connection) supplies one.
	 */
	private transient XlConnection m_Connection;

	public FolderDocumentControl_ObtainFolderInfoRequest(XlConnection connection) {
		m_Connection = connection;
	}

	/**
	 * Fails before any network work when no connection is stored. Otherwise a new request is
	 * created on each call, so the same object can be sent again with its current field values.
	 */
	public FolderDocumentControl_ObtainFolderInfoReply send() throws XlException {
		if (m_Connection == null) {
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		XlRequest request = m_Connection.createRequest();
		return new FolderDocumentControl_ObtainFolderInfoReply(
				request.postServiceRequest(this, "/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl", "ObtainFolderInfo"));
	}

	/**
	 * The given connection stays stored after this call, so a later send() uses it rather than the
	 * one passed to the constructor.
	 */
	public FolderDocumentControl_ObtainFolderInfoReply send(XlConnection connection) throws XlException{
		m_Connection = connection;
		return send();
	}

	/**
	 * Clears every field but keeps the connection, so the object can be refilled and sent again.
	 */
	public void reset() {
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FolderId = null;
		m_FolderName = null;
		m_FolderTypeCode = null;
		m_OrganisationCode = null;
	}

	/**
	 * Any failure from the serializer or the helper, including one from startTag or endTag, is
	 * rethrown as an XlException with PackingFailed and the original cause attached. The start and
	 * end tags enclose all fields, so a new field must be packed between them.
	 */
	public void pack(XmlSerializer serializer) throws XlException {
		try {
			serializer.startTag("", "ObtainFolderInfo");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode",
					m_ApplicationCode);
			XlSerializationSupport
					.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "FolderId",
					m_FolderId);
			XlSerializationSupport.packAttribute(serializer, "FolderName",
					m_FolderName);
			XlSerializationSupport.packAttribute(serializer, "FolderTypeCode",
					m_FolderTypeCode);
			XlSerializationSupport.packAttribute(serializer,
					"OrganisationCode", m_OrganisationCode);
			serializer.endTag("", "ObtainFolderInfo");
		} catch (Exception e) {
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}

	/**
	 * Call this before getApplicationCode, which throws rather than returning null.
	 */
	public boolean isNullApplicationCode() {
		return m_ApplicationCode == null;
	}
	
	/**
	 * Throws ElementIsNull naming the field when it was never set or was reset. The other getters
	 * follow the same rule.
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

	public boolean isNullFolderName() {
		return m_FolderName == null;
	}
	
	public String getFolderName() throws XlException {
		if (m_FolderName == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull,
					"FolderName");
		}
		return m_FolderName;
	}

	public void setFolderName(String value) {
		m_FolderName = value;
	}

	public void resetFolderName() {
		m_FolderName = null;
	}

	public boolean isNullFolderTypeCode() {
		return m_FolderTypeCode == null;
	}
	
	public String getFolderTypeCode() throws XlException {
		if (m_FolderTypeCode == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull,
					"FolderTypeCode");
		}
		return m_FolderTypeCode;
	}

	public void setFolderTypeCode(String value) {
		m_FolderTypeCode = value;
	}

	public void resetFolderTypeCode() {
		m_FolderTypeCode = null;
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
