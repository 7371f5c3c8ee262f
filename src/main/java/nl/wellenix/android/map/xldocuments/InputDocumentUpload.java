/*
 * Describes one input document for upload: its title, a concurrent map of values keyed by string,
 * the active document code and version, and an object signature. Location, folder, parent,
 * organisation, rule and date details are set afterwards. It also tracks upload attempts through a
 * counter and a failure reason, and can hold a prepared request object and a listener from
 * XlDocumentUploadManager.
 */
package nl.wellenix.android.map.xldocuments;

import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public class InputDocumentUpload implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private String _inputDocumentUploadTitle;
	private String _activeDocumentCode;
	private Long _activeDocumentVersionNumber;
	/**
	 * Latitude and longitude are boxed Doubles that stay null until their setters run, so a
	 * missing position is distinct from 0.0.
	 */
	private Double _documentLatitude;
	private Double _documentLongitude;
    private String _activeFolderId;
	private String _documentObjectId;
    private String _folderDocumentObjectParentId;
	private String _organisationCode;
	private String _ruleCode;
	private Date _inputDate;
 	/**
 	 * Typed as Object, so callers must cast it back to whatever request type they stored.
 	 */
 	private Object _postRequest;
 	private String _objectSignature;
 	/**
 	 * Starts as the empty string rather than null, so reading it before any failure gives ''.
 	 */
 	private String _uploadFailureReason = "";

 	/**
 	 * Changes only through raiseUploadCounter (adds one) and resetUploadCounter (back to zero);
 	 * nothing here caps it.
 	 */
 	private int _uploadCounter = 0;
 	private XlDocumentUploadManager.DocumentSentListener documentSentListener;
	
	// Key, InputDocumentValue
	private ConcurrentHashMap<String,InputDocumentValue> _inputDocumentValues;

	
	/**
	 * Only these five fields are filled. Latitude, longitude, folder, object id, parent id,
	 * organisation, rule code, input date, post request and listener stay null until set. The map
	 * is stored by reference, so later changes by the caller show up here.
	 */
	public InputDocumentUpload(String inputDocumentUploadTitle,
						       ConcurrentHashMap<String,InputDocumentValue> inputDocumentValues, 
						       String activeDocumentCode,
						       Long activeDocumentVersionNumber,
							   String objectSignature){
		
		_inputDocumentUploadTitle = inputDocumentUploadTitle;
		_inputDocumentValues = inputDocumentValues;
		_activeDocumentCode = activeDocumentCode;
		_activeDocumentVersionNumber = activeDocumentVersionNumber;
		_objectSignature = objectSignature;
		
	}
	
	/**
	 * Returns the live map; because it is a ConcurrentHashMap, callers can change it while other
	 * threads read it without extra locking.
	 */
	public ConcurrentHashMap<String,InputDocumentValue> getInputDocumentValues() {
		return _inputDocumentValues;
	}

	public void setInputDocumentValues(ConcurrentHashMap<String,InputDocumentValue> inputDocumentValues) {
		this._inputDocumentValues = inputDocumentValues;
	}

	public String getActiveDocumentCode() {
		return _activeDocumentCode;
	}

	public void setActiveDocumentCode(String activeDocumentCode) {
		this._activeDocumentCode = activeDocumentCode;
	}

    public String getActiveFolderId() {
        return _activeFolderId;
    }

    public void setActiveFolderId(String folderId) {
        this._activeFolderId = folderId;
    }
	
    public Long getActiveDocumentVersionNumber() {
		return _activeDocumentVersionNumber;
	}

	public void setActiveDocumentVersionNumber(Long ActiveDocumentVersionNumber) {
		this._activeDocumentVersionNumber = ActiveDocumentVersionNumber;
	}

	public Double getDocumentLatitude() {
		return _documentLatitude;
	}

	public void setDocumentLatitude(Double documentLatitude) {
		this._documentLatitude = documentLatitude;
	}

	public Double getDocumentLongitude() {
		return _documentLongitude;
	}

	public void setDocumentLongitude(Double documentLongitude) {
		this._documentLongitude = documentLongitude;
	}
	
	public String getUploadFailureReason() {
		return _uploadFailureReason;
	}

	public void setUploadFailureReason(String uploadFailureReason) {
		this._uploadFailureReason = uploadFailureReason;
	}

	public String getOrganisationCode() {
		return _organisationCode;
	}

	public void setOrganisationCode(String organisationCode) {
		this._organisationCode = organisationCode;
	}
	
	public Date getInputDate() {
		return _inputDate;
	}

	public void setInputDate(Date inputDate) {
		this._inputDate = inputDate;
	}

	public Object getPostRequest() {
		return _postRequest;
	}

	public void setPostRequest(Object postRequest) {
		this._postRequest = postRequest;
	}
	
	public String getDocumentObjectId() {
		return _documentObjectId;
	}

	public void setDocumentObjectId(String documentObjectId) {
		this._documentObjectId = documentObjectId;
	}	
	
	public String getRuleCode() {
		return _ruleCode;
	}

	public void setRuleCode(String ruleCode) {
		this._ruleCode = ruleCode;
	}
	
	/**
	 * The title has no setter and keeps its constructed value.
	 */
	public String getInputDocumentUploadTitle() {
		return _inputDocumentUploadTitle;
	}
	
	public int getUploadCounter() {
		return _uploadCounter;
	}
	
	public void resetUploadCounter() {
		_uploadCounter = 0;
	}

    public void raiseUploadCounter() {
        _uploadCounter++;
    }	
    
    /**
     * The signature likewise has no setter and is fixed by the constructor.
     */
    public String getObjectSignature(){
    	
    	return _objectSignature;
    	
    }

    public String getFolderDocumentObjectParentId() {
        return _folderDocumentObjectParentId;
    }

    public void setFolderDocumentObjectParentId(String folderDocumentObjectParentId) {
        this._folderDocumentObjectParentId = folderDocumentObjectParentId;
    }

    public XlDocumentUploadManager.DocumentSentListener getDocumentSentListener() {
        return documentSentListener;
    }

    public void setDocumentSentListener(XlDocumentUploadManager.DocumentSentListener documentSentListener) {
        this.documentSentListener = documentSentListener;
    }
}
