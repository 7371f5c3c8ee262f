/*
 * Builds a QueryInheritedDocuments service request from six optional string fields, each null
 * until a setter assigns it. The caller sets the fields and then calls send, which needs a
 * connection from the constructor or from send(connection). send creates a request from that
 * connection and posts this object to a fixed service path with the operation name. The returned
 * value goes straight into a new reply object. pack writes all six fields, in a fixed order,
 * inside one QueryInheritedDocuments element.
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

public class FolderDocumentControl_QueryInheritedDocumentsRequest implements IXlMessageRequest, Serializable {
	/**
	 * Being transient, the connection is not serialized, so a deserialized copy has it null and
	 * plain send() throws NoConnectionAvailable until send(connection) supplies one.
	 */
	private transient XlConnection m_Connection;
	/**
	 * Null marks a field as not set; pack still passes null fields to packAttribute, and isNull
	 * and the getters use null to report absence.
	 */
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_FilterDocumentCode = null;
	private String m_FilterDocumentTypeCode = null;
	private String m_FolderId = null;
	private String m_OrganisationCode = null;
	public FolderDocumentControl_QueryInheritedDocumentsRequest(XlConnection connection) {
		m_Connection = connection;  
	}
	/**
	 * Fails before any network work when no connection is held; each call asks the connection for
	 * a new XlRequest, so repeated sends do not share request state.
	 */
	public FolderDocumentControl_QueryInheritedDocumentsReply send() throws XlException {
		if (m_Connection == null)
			throw new XlException (XlMessagingExceptions.NoConnectionAvailable);
		XlRequest xlRequest = m_Connection.createRequest();
		// The path names the service and the second string names the operation; both must match
		// the server side, and the posted result is handed unchanged to the reply constructor.
		return new FolderDocumentControl_QueryInheritedDocumentsReply (xlRequest.postServiceRequest (this, "/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl", "QueryInheritedDocuments"));  
	}
	/**
	 * Stores the given connection before sending, so later calls to send() without arguments reuse
	 * it.
	 */
	public FolderDocumentControl_QueryInheritedDocumentsReply send(XlConnection connection) throws XlException {
		m_Connection = connection;
		return send ();
	}
	/**
	 * Clears every field back to not set but keeps the connection, so the same object can be
	 * filled and sent again.
	 */
	public void reset() {
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FilterDocumentCode = null;
		m_FilterDocumentTypeCode = null;
		m_FolderId = null;
		m_OrganisationCode = null;
	}
	@Override  
	public void pack(XmlSerializer serializer) throws XlException {
		try {
			serializer.startTag("", "QueryInheritedDocuments");
				XlSerializationSupport.packAttribute (serializer, "ApplicationCode", m_ApplicationCode);
				XlSerializationSupport.packAttribute (serializer, "DeviceCode", m_DeviceCode);
				XlSerializationSupport.packAttribute (serializer, "FilterDocumentCode", m_FilterDocumentCode);
				XlSerializationSupport.packAttribute (serializer, "FilterDocumentTypeCode", m_FilterDocumentTypeCode);
				XlSerializationSupport.packAttribute (serializer, "FolderId", m_FolderId);
				XlSerializationSupport.packAttribute (serializer, "OrganisationCode", m_OrganisationCode);
			serializer.endTag("", "QueryInheritedDocuments");
		} 
		catch (Exception e) {
			throw new XlException (e, XlMessagingExceptions.PackingFailed);
		}
	}
	// ApplicationCode
	public boolean isNullApplicationCode() {
		return m_ApplicationCode == null;
	}
	/**
	 * Throws ElementIsNull naming the field instead of returning null; call isNullApplicationCode
	 * first when the value is optional.
	 */
	public String getApplicationCode() throws XlException {
		if (m_ApplicationCode == null)
			throw new XlException (XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return m_ApplicationCode;
	}
	/**
	 * Passing null has the same effect as resetApplicationCode.
	 */
	public void setApplicationCode(String value) {
		m_ApplicationCode = value;
	}
	public void resetApplicationCode() {
		m_ApplicationCode = null;
	}
	// DeviceCode
	public boolean isNullDeviceCode() {
		return m_DeviceCode == null;
	}
	public String getDeviceCode() throws XlException {
		if (m_DeviceCode == null)
			throw new XlException (XlGenericExceptions.ElementIsNull, "DeviceCode");
		return m_DeviceCode;
	}
	public void setDeviceCode(String value) {
		m_DeviceCode = value;
	}
	public void resetDeviceCode() {
		m_DeviceCode = null;
	}
	// FilterDocumentCode
	public boolean isNullFilterDocumentCode() {
		return m_FilterDocumentCode == null;
	}
	public String getFilterDocumentCode() throws XlException {
		if (m_FilterDocumentCode == null)
			throw new XlException (XlGenericExceptions.ElementIsNull, "FilterDocumentCode");
		return m_FilterDocumentCode;
	}
	public void setFilterDocumentCode(String value) {
		m_FilterDocumentCode = value;
	}
	public void resetFilterDocumentCode() {
		m_FilterDocumentCode = null;
	}
	// FilterDocumentTypeCode
	public boolean isNullFilterDocumentTypeCode() {
		return m_FilterDocumentTypeCode == null;
	}
	public String getFilterDocumentTypeCode() throws XlException {
		if (m_FilterDocumentTypeCode == null)
			throw new XlException (XlGenericExceptions.ElementIsNull, "FilterDocumentTypeCode");
		return m_FilterDocumentTypeCode;
	}
	public void setFilterDocumentTypeCode(String value) {
		m_FilterDocumentTypeCode = value;
	}
	public void resetFilterDocumentTypeCode() {
		m_FilterDocumentTypeCode = null;
	}
	// FolderId
	public boolean isNullFolderId() {
		return m_FolderId == null;
	}
	public String getFolderId() throws XlException {
		if (m_FolderId == null)
			throw new XlException (XlGenericExceptions.ElementIsNull, "FolderId");
		return m_FolderId;
	}
	public void setFolderId(String value) {
		m_FolderId = value;
	}
	public void resetFolderId() {
		m_FolderId = null;
	}
	// OrganisationCode
	public boolean isNullOrganisationCode() {
		return m_OrganisationCode == null;
	}
	public String getOrganisationCode() throws XlException {
		if (m_OrganisationCode == null)
			throw new XlException (XlGenericExceptions.ElementIsNull, "OrganisationCode");
		return m_OrganisationCode;
	}
	public void setOrganisationCode(String value) {
		m_OrganisationCode = value;
	}
	public void resetOrganisationCode() {
		m_OrganisationCode = null;
	}
}
