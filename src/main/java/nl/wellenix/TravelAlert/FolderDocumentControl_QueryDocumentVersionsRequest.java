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
 * Request for QueryDocumentVersions; it carries the application, device and organisation codes and
 * an optional list of folder document IDs.
 */
public class FolderDocumentControl_QueryDocumentVersionsRequest implements IXlMessageRequest, Serializable {

	// Constructors
	public FolderDocumentControl_QueryDocumentVersionsRequest(XlConnection lConnection) {
		m_Connection = lConnection;
	}
	
	// WebService path
	// ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl
	// Component name
	// ErpFx.Document.Generic
	// Component operation description
	// Query document version records based on various query parameters and return a reference to all matching records
	// Component operation name
	// QueryDocumentVersions

	// Methods
	public FolderDocumentControl_QueryDocumentVersionsReply send () throws XlException {
		// Check if a valid connection is available
		if (m_Connection == null)
			throw new XlException (XlMessagingExceptions.NoConnectionAvailable);
		
		// Send the request
		XlRequest lRequest = m_Connection.createRequest ();
		// The reply constructor parses the response immediately, so parse errors surface from this
		// call.
		FolderDocumentControl_QueryDocumentVersionsReply lReply = new FolderDocumentControl_QueryDocumentVersionsReply (lRequest.postServiceRequest (this, "/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl", "QueryDocumentVersions"));

		// Return the result
		return lReply;
	}

	public FolderDocumentControl_QueryDocumentVersionsReply send (XlConnection lConnection) throws XlException {
		// The given connection replaces the stored one for this and later sends.
		m_Connection = lConnection;
		return send ();
	}
    
	// IXlMessageRequest Interface
	public void reset () {
		// Reset request
		m_ApplicationCode = null;
		m_DeviceCode = null;
		// The list itself is kept and emptied, so references obtained from
		// getFolderDocumentVersions() see the cleared list.
		m_FolderDocumentVersions.clear ();
		m_OrganisationCode = null;
	}

	@Override
	public void pack (XmlSerializer xb) throws XlException {
		// packs the request into structured XML
		try {
			xb.startTag ("", "QueryDocumentVersions");
			
			XlSerializationSupport.packAttribute (xb, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute (xb, "DeviceCode", m_DeviceCode);
			// An empty list writes no wrapper element at all, so the server cannot tell an empty
			// list from one never set.
			if (m_FolderDocumentVersions.size () > 0) {
				xb.startTag ("", "FolderDocumentVersions");
				for (FolderDocumentVersion item : m_FolderDocumentVersions) {
					// Each item is written as its own element named FolderDocumentVersions, nested
					// inside the wrapper of the same name.
					item.pack (xb, "FolderDocumentVersions");
				}
				xb.endTag ("", "FolderDocumentVersions");
			}
			// OrganisationCode follows the list so that attributes and elements keep alphabetical
			// order.
			XlSerializationSupport.packAttribute (xb, "OrganisationCode", m_OrganisationCode);
			xb.endTag ("", "QueryDocumentVersions");
		} catch (Exception e) {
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

	// Element: FolderDocumentVersions
	public class FolderDocumentVersion implements Serializable {
		// Methods
		// Reset function
		public void reset () {
			// Reset all non-complex members
			m_FolderDocumentId = null;
		}

		// Pack function
		public void pack (XmlSerializer xb, String elementName) throws XlException {
			try {
				// The element name comes from the caller, so the same item class can be written
				// under any tag.
				xb.startTag ("", elementName);
				
				XlSerializationSupport.packAttribute (xb, "FolderDocumentId", m_FolderDocumentId);
				
				xb.endTag ("", elementName);
			} catch (Exception e) {
				throw new XlException (e, XlMessagingExceptions.PackingFailed);
			}
		}

		// Getters and setters
		// Attribute: FolderDocumentId
		// Description: REQ: Folder document ID
		// Is image: False
		// Nillable: False
		// Type: String
		public boolean isNullFolderDocumentId () {
			return (m_FolderDocumentId == null);
		}

		public String getFolderDocumentId () throws XlException {
			if (m_FolderDocumentId == null)
				throw new XlException (XlGenericExceptions.ElementIsNull, "FolderDocumentId");
			return m_FolderDocumentId;
		}

		public void setFolderDocumentId (String folderDocumentId) {
			m_FolderDocumentId = folderDocumentId;
		}

		public void resetFolderDocumentId () {
			m_FolderDocumentId = null;
		}
		private String m_FolderDocumentId = null;

	}
	/**
	 * The live list is returned; callers add or remove versions directly on it before send().
	 */
	public ArrayList<FolderDocumentVersion> getFolderDocumentVersions () {
		return m_FolderDocumentVersions;
	}
	private ArrayList<FolderDocumentVersion> m_FolderDocumentVersions = new ArrayList<FolderDocumentVersion> ();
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
