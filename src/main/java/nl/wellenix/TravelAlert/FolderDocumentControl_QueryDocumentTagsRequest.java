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
 * Request for the QueryDocumentTags operation; every value is held as a String and stays null
 * until set, and reset() or the per-field reset methods return it to null.
 */
public class FolderDocumentControl_QueryDocumentTagsRequest implements IXlMessageRequest, Serializable {

	// Constructors
	public FolderDocumentControl_QueryDocumentTagsRequest(XlConnection lConnection) {
		// The connection may be null here; send() checks it only when called and throws
		// NoConnectionAvailable if it is still missing.
		m_Connection = lConnection;
	}
	
	// WebService path
	// ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl
	// Component name
	// ErpFx.Document.Generic
	// Component operation name
	// QueryDocumentTags

	// Methods
	public FolderDocumentControl_QueryDocumentTagsReply send () throws XlException {
		// Check if a valid connection is available
		if (m_Connection == null)
			throw new XlException (XlMessagingExceptions.NoConnectionAvailable);
		
		// Send the request
		XlRequest lRequest = m_Connection.createRequest ();
		// The reply constructor parses the response stream at once, so any unpacking error
		// surfaces from send() as an XlException.
		FolderDocumentControl_QueryDocumentTagsReply lReply = new FolderDocumentControl_QueryDocumentTagsReply (lRequest.postServiceRequest (this, "/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl", "QueryDocumentTags"));

		// Return the result
		return lReply;
	}

	public FolderDocumentControl_QueryDocumentTagsReply send (XlConnection lConnection) throws XlException {
		// The passed connection replaces the stored one for this and every later send() on this
		// object.
		m_Connection = lConnection;
		return send ();
	}
    
	// IXlMessageRequest Interface
	public void reset () {
		// Reset request
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FilterDocumentTypeCode = null;
		m_FilterDocumentTypeId = null;
		m_IncludeFilterOnlyTags = null;
		m_OrganisationCode = null;
	}

	@Override
	public void pack (XmlSerializer xb) throws XlException {
		// packs the request into structured XML
		try {
			// Attributes are written in a fixed alphabetical order inside the QueryDocumentTags
			// element, and the same order is used by reset().
			xb.startTag ("", "QueryDocumentTags");
			
			// Whether a null value is omitted or written empty is decided by
			// XlSerializationSupport, not here.
			XlSerializationSupport.packAttribute (xb, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute (xb, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute (xb, "FilterDocumentTypeCode", m_FilterDocumentTypeCode);
			XlSerializationSupport.packAttribute (xb, "FilterDocumentTypeId", m_FilterDocumentTypeId);
			XlSerializationSupport.packAttribute (xb, "IncludeFilterOnlyTags", m_IncludeFilterOnlyTags);
			XlSerializationSupport.packAttribute (xb, "OrganisationCode", m_OrganisationCode);
			xb.endTag ("", "QueryDocumentTags");
		} catch (Exception e) {
			// Any serializer failure, including IO errors, is wrapped so callers only see
			// XlException with PackingFailed.
			throw new XlException (e, XlMessagingExceptions.PackingFailed);
		}
	}

	// Class members
	// Attribute: ApplicationCode
	// Description: REQ: Code of the application
	// Is image: False
	// Nillable: False
	// Type: String
	public boolean isNullApplicationCode () {
		return (m_ApplicationCode == null);
	}

	public String getApplicationCode () throws XlException {
		// Required and optional fields behave alike locally; a missing value is only reported on
		// read, and nothing checks it before sending.
		if (m_ApplicationCode == null)
			throw new XlException (XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return m_ApplicationCode;
	}

	public void setApplicationCode (String applicationCode) {
		m_ApplicationCode = applicationCode;
	}

	public void resetApplicationCode () {
		m_ApplicationCode = null;
	}
	private String m_ApplicationCode = null;

	// Attribute: DeviceCode
	// Description: REQ: Code of the device
	// Is image: False
	// Nillable: False
	// Type: String
	public boolean isNullDeviceCode () {
		return (m_DeviceCode == null);
	}

	public String getDeviceCode () throws XlException {
		if (m_DeviceCode == null)
			throw new XlException (XlGenericExceptions.ElementIsNull, "DeviceCode");
		return m_DeviceCode;
	}

	public void setDeviceCode (String deviceCode) {
		m_DeviceCode = deviceCode;
	}

	public void resetDeviceCode () {
		m_DeviceCode = null;
	}
	private String m_DeviceCode = null;

	// Attribute: FilterDocumentTypeCode
	// Description: OPT: Filter on this folder document type code
	// Is image: False
	// Nillable: False
	// Type: String
	public boolean isNullFilterDocumentTypeCode () {
		return (m_FilterDocumentTypeCode == null);
	}

	public String getFilterDocumentTypeCode () throws XlException {
		if (m_FilterDocumentTypeCode == null)
			throw new XlException (XlGenericExceptions.ElementIsNull, "FilterDocumentTypeCode");
		return m_FilterDocumentTypeCode;
	}

	public void setFilterDocumentTypeCode (String filterDocumentTypeCode) {
		m_FilterDocumentTypeCode = filterDocumentTypeCode;
	}

	public void resetFilterDocumentTypeCode () {
		m_FilterDocumentTypeCode = null;
	}
	private String m_FilterDocumentTypeCode = null;

	// Attribute: FilterDocumentTypeId
	// Description: OPT: Filter on this folder document type ID
	// Is image: False
	// Nillable: False
	// Type: String
	public boolean isNullFilterDocumentTypeId () {
		return (m_FilterDocumentTypeId == null);
	}

	public String getFilterDocumentTypeId () throws XlException {
		if (m_FilterDocumentTypeId == null)
			throw new XlException (XlGenericExceptions.ElementIsNull, "FilterDocumentTypeId");
		return m_FilterDocumentTypeId;
	}

	public void setFilterDocumentTypeId (String filterDocumentTypeId) {
		m_FilterDocumentTypeId = filterDocumentTypeId;
	}

	public void resetFilterDocumentTypeId () {
		m_FilterDocumentTypeId = null;
	}
	private String m_FilterDocumentTypeId = null;

	// Attribute: IncludeFilterOnlyTags
	// Description: OPT: Indicates that only tags used on the filter documents are included
	// Is image: False
	// Nillable: False
	// Type: Boolean
	public boolean isNullIncludeFilterOnlyTags () {
		return (m_IncludeFilterOnlyTags == null);
	}

	public Boolean getIncludeFilterOnlyTags () throws XlException {
		if (m_IncludeFilterOnlyTags == null)
			throw new XlException (XlGenericExceptions.ElementIsNull, "IncludeFilterOnlyTags");
		// The stored text came from Boolean.toString, so it is "true" or "false"; Boolean's String
		// constructor treats anything other than "true" (ignoring case) as false.
		return new Boolean (m_IncludeFilterOnlyTags);
	}

	public void setIncludeFilterOnlyTags (Boolean includeFilterOnlyTags) {
		// A null argument throws NullPointerException here; use resetIncludeFilterOnlyTags() to
		// clear the value instead.
		m_IncludeFilterOnlyTags = includeFilterOnlyTags.toString ();
	}

	public void resetIncludeFilterOnlyTags () {
		m_IncludeFilterOnlyTags = null;
	}
	private String m_IncludeFilterOnlyTags = null;

	// Attribute: OrganisationCode
	// Description: REQ: Code of the organisation
	// Is image: False
	// Nillable: False
	// Type: String
	public boolean isNullOrganisationCode () {
		return (m_OrganisationCode == null);
	}

	public String getOrganisationCode () throws XlException {
		if (m_OrganisationCode == null)
			throw new XlException (XlGenericExceptions.ElementIsNull, "OrganisationCode");
		return m_OrganisationCode;
	}

	public void setOrganisationCode (String organisationCode) {
		m_OrganisationCode = organisationCode;
	}

	public void resetOrganisationCode () {
		m_OrganisationCode = null;
	}
	private String m_OrganisationCode = null;

	// Private members
	private transient XlConnection m_Connection;
}
