/*
 * Builds a ReadInfo call for one file id and sends it to the FileControl service. Callers set the
 * application, device, file and organisation codes. send has the connection create an XlRequest
 * and post this object with the service path and operation name. The result is unpacked at once
 * into a FileControl_ReadInfoReply. pack writes the four codes as children of a ReadInfo element.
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

/**
 * API interface class
 */
public class FileControl_ReadInfoRequest implements IXlMessageRequest, Serializable  {

	/**
	 * Attributes
	 */
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_FileId = null;
	private String m_OrganisationCode = null;
	// Internal attributes
	private transient XlConnection m_Connection;

	/**
	 * Constructor
	 */
	public FileControl_ReadInfoRequest(XlConnection connection) {
		// The connection is transient and may be null. Either way send() throws
		// NoConnectionAvailable until send(connection) provides one.
		m_Connection = connection;
	}

	/**
	 * Send request to server
	 */
	public FileControl_ReadInfoReply send() throws XlException {
		// Fails with an XlException before any request is created.
		if (m_Connection == null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		XlRequest request = m_Connection.createRequest();
		// The reply constructor unpacks the returned parser straight away, so an unpacking error
		// surfaces from this call as UnpackingFailed.
		return new FileControl_ReadInfoReply(request.postServiceRequest(this, "/ErpFx/FileControlMgr/ErpFx.Document.Generic.FileControl", "ReadInfo"));
	}

	/**
	 * Send request to server on supplied connection
	 */
	public FileControl_ReadInfoReply send(XlConnection connection) throws XlException {
		// Replaces the stored connection, so later send() calls use it too.
		m_Connection = connection;
		return send();
	}

	/**
	 * Reset structure
	 */
	public void reset() {
		// Leaves the connection in place, so the same object can be refilled and sent again.
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FileId = null;
		m_OrganisationCode = null;
	}

	/**
	 * Pack request
	 */
	@Override
	public void pack(XmlSerializer serializer) throws XlException {
		try {
			// Children are written in this order: ApplicationCode, DeviceCode, FileId,
			// OrganisationCode. Null values are passed to packAttribute as they are.
			serializer.startTag("", "ReadInfo");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "FileId", m_FileId);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
			serializer.endTag("", "ReadInfo");

		} catch (Exception e) {
			// Serializer errors are rethrown as PackingFailed with the original as cause.
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}

	/**
	 * Is ApplicationCode really null?
	 */
	public boolean isNullApplicationCode() {
		return m_ApplicationCode == null;
	}

	/**
	 * Getter for ApplicationCode
	 */
	public String getApplicationCode() throws XlException {
		// Throws ElementIsNull with the field name rather than returning null;
		// isNullApplicationCode tests first.
		if (m_ApplicationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return m_ApplicationCode;
	}

	/**
	 * Setter for ApplicationCode
	 */
	public void setApplicationCode(String value) {
		m_ApplicationCode = value;
	}

	/**
	 * Reset ApplicationCode
	 */
	public void resetApplicationCode() {
		m_ApplicationCode = null;
	}

	/**
	 * Is DeviceCode really null?
	 */
	public boolean isNullDeviceCode() {
		return m_DeviceCode == null;
	}

	/**
	 * Getter for DeviceCode
	 */
	public String getDeviceCode() throws XlException {
		if (m_DeviceCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		return m_DeviceCode;
	}

	/**
	 * Setter for DeviceCode
	 */
	public void setDeviceCode(String value) {
		m_DeviceCode = value;
	}

	/**
	 * Reset DeviceCode
	 */
	public void resetDeviceCode() {
		m_DeviceCode = null;
	}

	/**
	 * Is FileId really null?
	 */
	public boolean isNullFileId() {
		return m_FileId == null;
	}

	/**
	 * Getter for FileId
	 */
	public String getFileId() throws XlException {
		// Same rule: an unset FileId throws ElementIsNull.
		if (m_FileId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FileId");
		return m_FileId;
	}

	/**
	 * Setter for FileId
	 */
	public void setFileId(String value) {
		// Stores the value as given. Passing null has the same effect as resetFileId.
		m_FileId = value;
	}

	/**
	 * Reset FileId
	 */
	public void resetFileId() {
		m_FileId = null;
	}

	/**
	 * Is OrganisationCode really null?
	 */
	public boolean isNullOrganisationCode() {
		return m_OrganisationCode == null;
	}

	/**
	 * Getter for OrganisationCode
	 */
	public String getOrganisationCode() throws XlException {
		if (m_OrganisationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		return m_OrganisationCode;
	}

	/**
	 * Setter for OrganisationCode
	 */
	public void setOrganisationCode(String value) {
		m_OrganisationCode = value;
	}

	/**
	 * Reset OrganisationCode
	 */
	public void resetOrganisationCode() {
		m_OrganisationCode = null;
	}
}
