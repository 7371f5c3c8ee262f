/*
 * Describes one object stored in a folder document: its ids, creation time, read-only flag and a
 * list of code/value properties. The sort date starts equal to the creation time and can be
 * replaced on its own. Properties are read by code, and the list can be extended with a parent id
 * entry.
 */
package nl.wellenix.android.map.xldocumentobjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlString;

public class XlFolderDocumentObject implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private String _folderDocumentId;
	private String _folderDocumentObjectId;
	private Date _folderDocumentObjectCreateTime;
	private ArrayList<XlDocumentPropertyValue> _documentPropertyValues;   
	private Date _objectSortDate;
	private boolean _isReadOnly;
	
	/**
	 * Delegates to the full constructor with isReadOnly set to false.
	 */
	public XlFolderDocumentObject(String folderDocumentId,
			String folderDocumentObjectId,
			Date folderDocumentObjectCreateTime,
			ArrayList<XlDocumentPropertyValue> documentPropertyValues){
		
		this(folderDocumentId,
			 folderDocumentObjectId,
			 folderDocumentObjectCreateTime,
			 documentPropertyValues,
			 false);
		
	}
			
	public XlFolderDocumentObject(String folderDocumentId,
							String folderDocumentObjectId, 
							Date folderDocumentObjectCreateTime, 
							ArrayList<XlDocumentPropertyValue> documentPropertyValues, 
							boolean isReadOnly){

		_folderDocumentId = folderDocumentId;
		_folderDocumentObjectId = folderDocumentObjectId;
		_folderDocumentObjectCreateTime = folderDocumentObjectCreateTime;
		_documentPropertyValues = documentPropertyValues;
		// Copies the same Date reference, so until setObjectSortDate is called both getters return
		// one object.
		_objectSortDate = folderDocumentObjectCreateTime;
		_isReadOnly = isReadOnly;
		
	}

	public String getFolderDocumentId() {
		return _folderDocumentId;
	}

	public String getFolderDocumentObjectId() {
		return _folderDocumentObjectId;
	}

	public Date getFolderDocumentObjectCreateTime() {
		return _folderDocumentObjectCreateTime;
	}

	public ArrayList<XlDocumentPropertyValue> getDocumentPropertyValues() {
		return _documentPropertyValues;
	}
	
    public void setDocumentPropertyValues(ArrayList<XlDocumentPropertyValue> documentPropertyValues){
        
        _documentPropertyValues= documentPropertyValues;
        
    }
    
    /**
     * Adds a FolderDocumentObjectParentId entry only when the given id is not null or empty and
     * the list has no non-empty value for that code yet, so an existing parent id is never
     * replaced. The list must be non-null.
     */
    public void addFolderDocumentObjectParentId(String folderDocumentObjectParentId){
        
        if (XlString.isNullOrEmpty(folderDocumentObjectParentId)){

            return;
            
        }
        
        if (XlString.isNullOrEmpty(getDocumentPropertyValue("FolderDocumentObjectParentId"))){
        
            _documentPropertyValues.add(new XlDocumentPropertyValue("FolderDocumentObjectParentId", folderDocumentObjectParentId));
            
        }
            
    }
	

	public Date getObjectSortDate() {
		return _objectSortDate;
	}

	public void setObjectSortDate(Date objectSortDate) {
		this._objectSortDate = objectSortDate;
	}
	
	public boolean isReadOnly() {
		return _isReadOnly;
	}	
	
	/**
	 * Scans in order and returns the value of the first exact code match, which may itself be
	 * null; a missing code yields the empty string, not null.
	 */
	public String getDocumentPropertyValue(String documentPropertyCode){
		
		for (XlDocumentPropertyValue dpv : _documentPropertyValues){
			
			if (dpv.getDocumentPropertyCode().equals(documentPropertyCode)){
				
				return dpv.getDocumentPropertyValue();
				
			}
			
		}
		
		return "";
		
	}

}
