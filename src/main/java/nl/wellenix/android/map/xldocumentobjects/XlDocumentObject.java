/*
 * Represents a document object as a version number plus a list of code/value property entries,
 * with folder ids and an error message attached afterwards through setters. Entries are looked up
 * by exact code, appended in bulk, or updated in place from another list whose non-empty values
 * overwrite the entries with matching codes.
 */
package nl.wellenix.android.map.xldocumentobjects;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlString;

public class XlDocumentObject implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
    private String _folderDocumentId;
    private String _folderDocumentObjectId;
	private Long _versionNumber;
	private ArrayList<XlDocumentPropertyValue> _documentPropertyValues;
    private String _errorMessage;

    /**
     * The folder ids and error message stay null until their setters are called; the list is kept
     * by reference, so the caller's list and this object share the same entries.
     */
    public XlDocumentObject(Long versionNumber, 
							ArrayList<XlDocumentPropertyValue> documentPropertyValues) {
		
		_versionNumber = versionNumber;
		_documentPropertyValues = documentPropertyValues;
		
	}
    
    public String getFolderDocumentId() {
        return _folderDocumentId;
    }    
    
    public void setFolderDocumentId(String folderDocumentId){
        
        _folderDocumentId = folderDocumentId;
        
    }

    public String getFolderDocumentObjectId() {
        return _folderDocumentObjectId;
    }

    public void setFolderDocumentObjectId(String folderDocumentObjectId){
        
        _folderDocumentObjectId = folderDocumentObjectId;
        
    }

	public Long getVersionNumber() {
		return _versionNumber;
	}

	public ArrayList<XlDocumentPropertyValue> getDocumentPropertyValues() {
		return _documentPropertyValues;
	}
	
	/**
	 * Returns the first entry whose code equals the argument exactly (case-sensitive), or null
	 * when none matches; the list must not be null here.
	 */
	public XlDocumentPropertyValue getDocumentPropertyValue(String documentPropertyCode){
	
	    for (XlDocumentPropertyValue documentPropertyValue : _documentPropertyValues){
            
	        if (documentPropertyValue.getDocumentPropertyCode().equals(documentPropertyCode)){

	            return documentPropertyValue;
	            
	        }
	        
	    }
	    
	    return null;
	    
	}	

	public void addDocumentPropertyValues(ArrayList<XlDocumentPropertyValue> addDocumentPropertyValues){
	    
	    // Creates the list lazily so that adding to an object built with a null list still works.
	    if (_documentPropertyValues == null){
	        
	        _documentPropertyValues = new ArrayList<XlDocumentPropertyValue>();
	        
	    }
	    
	    _documentPropertyValues.addAll(addDocumentPropertyValues);
	    
	}

    /**
     * Entries in the update list whose code has no match are ignored, not added. With duplicate
     * update codes, for example two 'Name' entries valued 'A' then 'B', the existing 'Name' entry
     * ends as 'B', since each match overwrites it in turn.
     */
    public void updateDocumentPropertyValues(ArrayList<XlDocumentPropertyValue> updateDocumentPropertyValues){

        // Overwrite existing properties with the non-empty values of matching updated properties
        
        for (XlDocumentPropertyValue existingDocumentPropertyValue : _documentPropertyValues){
            
            for (XlDocumentPropertyValue updateDocumentPropertyValue : updateDocumentPropertyValues){
                
                if (existingDocumentPropertyValue.getDocumentPropertyCode().equals(updateDocumentPropertyValue.getDocumentPropertyCode()) && 
                    !XlString.isNullOrEmpty(updateDocumentPropertyValue.getDocumentPropertyValue())){
                    
                    existingDocumentPropertyValue.setDocumentPropertyValue(updateDocumentPropertyValue.getDocumentPropertyValue());
                 
                }
                
            }
            
        }
        
    }

    public String getErrorMessage() {
        return _errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        _errorMessage = errorMessage;
    }
	
}
