/*
 * Builds a Query call for the FileControl service and sends it over an XlConnection. Callers set
 * the codes, an optional folder id and the two include flags, and add folder-type filters. send
 * has the connection create an XlRequest and post this object with the service path and the
 * operation name. It wraps what comes back in a FileControl_QueryReply. pack writes every field as
 * a child of a Query element in a fixed order. A null field means unset: its getter throws
 * ElementIsNull, and the isNull and reset methods test and clear it.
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

/**
 * API interface class
 */
public class FileControl_QueryRequest implements IXlMessageRequest, Serializable  {

	/**
	 * Attributes
	 */
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	/**
	 * The getter returns this list itself and pack reads it. reset clears it in place, so it is
	 * never null.
	 */
	private ArrayList<FilterFolderType> m_FilterFolderTypes = new ArrayList<FilterFolderType>();
	private String m_FolderId = null;
	/**
	 * Holds the text of a Boolean ("true" or "false"), or null when unset. The same holds for
	 * m_IncludeFolders.
	 */
	private String m_IncludeDocuments = null;
	private String m_IncludeFolders = null;
	private String m_OrganisationCode = null;
	// Internal attributes
	private transient XlConnection m_Connection;

	/**
	 * Constructor
	 */
	public FileControl_QueryRequest(XlConnection connection) {
		// The field is transient, so after Java deserialization it is null again. A null
		// connection, whether from here or from deserialization, makes send() throw
		// NoConnectionAvailable until send(connection) supplies one.
		m_Connection = connection;
	}

	/**
	 * Send request to server
	 */
	public FileControl_QueryReply send() throws XlException {
		// Checked before createRequest so a missing connection fails as an XlException rather than
		// a NullPointerException.
		if (m_Connection == null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		XlRequest request = m_Connection.createRequest();
		// Posts this object under the FileControl service path with operation "Query" and hands
		// the returned value to the reply constructor.
		return new FileControl_QueryReply(request.postServiceRequest(this, "/ErpFx/FileControlMgr/ErpFx.Document.Generic.FileControl", "Query"));
	}

	/**
	 * Send request to server on supplied connection
	 */
	public FileControl_QueryReply send(XlConnection connection) throws XlException {
		// The supplied connection replaces the stored one, so later argument-free send() calls
		// reuse it.
		m_Connection = connection;
		return send();
	}

	/**
	 * Reset structure
	 */
	public void reset() {
		m_ApplicationCode = null;
		m_DeviceCode = null;
		// Cleared rather than replaced, so a list obtained earlier from getFilterFolderTypes is
		// still the live one, now empty.
		m_FilterFolderTypes.clear();
		m_FolderId = null;
		m_IncludeDocuments = null;
		m_IncludeFolders = null;
		m_OrganisationCode = null;
	}

	/**
	 * Pack request
	 */
	@Override
	public void pack(XmlSerializer serializer) throws XlException {
		try {
			// Children are written in this order: ApplicationCode, DeviceCode, FilterFolderTypes,
			// FolderId, IncludeDocuments, IncludeFolders, OrganisationCode. Each field goes
			// through packAttribute with its current value, null included.
			serializer.startTag("", "Query");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
 			// The wrapper is written only when the list has entries. With two filters, the output
 			// is one FilterFolderTypes element holding two children also named FilterFolderTypes.
 			if (m_FilterFolderTypes.size() > 0) {
				serializer.startTag("", "FilterFolderTypes");
				for (FilterFolderType f: m_FilterFolderTypes) f.pack(serializer, "FilterFolderTypes");
				serializer.endTag("", "FilterFolderTypes");
			}
			XlSerializationSupport.packAttribute(serializer, "FolderId", m_FolderId);
			XlSerializationSupport.packAttribute(serializer, "IncludeDocuments", m_IncludeDocuments);
			XlSerializationSupport.packAttribute(serializer, "IncludeFolders", m_IncludeFolders);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
			serializer.endTag("", "Query");

		} catch (Exception e) {
			// Any failure in this block, from the serializer or from a nested pack, is rethrown as
			// PackingFailed with the original as cause.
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
		// Throws ElementIsNull naming the field instead of returning null. Callers can test
		// isNullApplicationCode first; every getter here follows this rule.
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
	 * Retrieve a list of FilterFolderType
	 */
	public ArrayList<FilterFolderType> getFilterFolderTypes() {
		// Returns the field itself, not a copy, so entries added here are what pack writes. Items
		// are made with request.new FilterFolderType() because the type is an inner class.
		return m_FilterFolderTypes;
	}

	/**
	 * Is FolderId really null?
	 */
	public boolean isNullFolderId() {
		return m_FolderId == null;
	}

	/**
	 * Getter for FolderId
	 */
	public String getFolderId() throws XlException {
		if (m_FolderId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderId");
		return m_FolderId;
	}

	/**
	 * Setter for FolderId
	 */
	public void setFolderId(String value) {
		m_FolderId = value;
	}

	/**
	 * Reset FolderId
	 */
	public void resetFolderId() {
		m_FolderId = null;
	}

	/**
	 * Is IncludeDocuments really null?
	 */
	public boolean isNullIncludeDocuments() {
		return m_IncludeDocuments == null;
	}

	/**
	 * Getter for IncludeDocuments
	 */
	public Boolean getIncludeDocuments() throws XlException {
		if (m_IncludeDocuments == null) throw new XlException(XlGenericExceptions.ElementIsNull, "IncludeDocuments");
		// new Boolean(String) gives true only for "true" in any letter case and false for any
		// other text.
		return new Boolean(m_IncludeDocuments);
	}

	/**
	 * Setter for IncludeDocuments
	 */
	public void setIncludeDocuments(Boolean value) {
		// value must not be null, or toString throws NullPointerException. resetIncludeDocuments
		// is the way to clear the flag.
		m_IncludeDocuments = value.toString();
	}

	/**
	 * Reset IncludeDocuments
	 */
	public void resetIncludeDocuments() {
		m_IncludeDocuments = null;
	}

	/**
	 * Is IncludeFolders really null?
	 */
	public boolean isNullIncludeFolders() {
		return m_IncludeFolders == null;
	}

	/**
	 * Getter for IncludeFolders
	 */
	public Boolean getIncludeFolders() throws XlException {
		if (m_IncludeFolders == null) throw new XlException(XlGenericExceptions.ElementIsNull, "IncludeFolders");
		// Same conversion as getIncludeDocuments: only "true", ignoring case, gives true.
		return new Boolean(m_IncludeFolders);
	}

	/**
	 * Setter for IncludeFolders
	 */
	public void setIncludeFolders(Boolean value) {
		// A null value throws NullPointerException here; resetIncludeFolders clears the flag
		// instead.
		m_IncludeFolders = value.toString();
	}

	/**
	 * Reset IncludeFolders
	 */
	public void resetIncludeFolders() {
		m_IncludeFolders = null;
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

	/**
	 * Structures
	 */
	public class FilterFolderType implements Serializable  {

		/**
		 * Attributes
		 */
		private String m_FolderTypeCode = null;

		/**
		 * Reset structure
		 */
		public void reset() {
			m_FolderTypeCode = null;
		}

		/**
		 * Pack structure
		 */
		public void pack(XmlSerializer serializer, String rootName) throws XlException {
			try {
				// Writes one element named rootName with a FolderTypeCode child. The outer pack
				// passes "FilterFolderTypes" as that name.
				serializer.startTag("", rootName);
				XlSerializationSupport.packAttribute(serializer, "FolderTypeCode", m_FolderTypeCode);
				serializer.endTag("", rootName);

			} catch (Exception e) {
				// The outer pack catches this PackingFailed and wraps it once more.
				throw new XlException(e, XlMessagingExceptions.PackingFailed);
			}
		}

		/**
		 * Is FolderTypeCode really null?
		 */
		public boolean isNullFolderTypeCode() {
			return m_FolderTypeCode == null;
		}

		/**
		 * Getter for FolderTypeCode
		 */
		public String getFolderTypeCode() throws XlException {
			if (m_FolderTypeCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderTypeCode");
			return m_FolderTypeCode;
		}

		/**
		 * Setter for FolderTypeCode
		 */
		public void setFolderTypeCode(String value) {
			m_FolderTypeCode = value;
		}

		/**
		 * Reset FolderTypeCode
		 */
		public void resetFolderTypeCode() {
			m_FolderTypeCode = null;
		}
	 }
}
