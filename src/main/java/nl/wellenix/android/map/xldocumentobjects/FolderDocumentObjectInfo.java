/*
 * Holds a document version number, a folder document object version number and a folder id, all
 * set once by the constructor and only readable afterwards, since there are no setters.
 */
package nl.wellenix.android.map.xldocumentobjects;

import java.io.Serializable;

public class FolderDocumentObjectInfo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private Long _documentVersionNumber;
	private Long _folderDocumentObjectVersionNumber;
	private String _folderId;
	
	/**
	 * None of the three arguments is checked, so any of them may be null.
	 */
	public FolderDocumentObjectInfo(Long documentVersionNumber, 
									Long folderDocumentObjectVersionNumber,
									String folderId)
	{
		_documentVersionNumber = documentVersionNumber;
		_folderDocumentObjectVersionNumber = folderDocumentObjectVersionNumber;
		_folderId = folderId;
	}

	public Long getDocumentVersionNumber() {
		return _documentVersionNumber;
	}


	public Long getFolderDocumentObjectVersionNumber() {
		return _folderDocumentObjectVersionNumber;
	}


	public String getFolderId() {
		return _folderId;
	}

}
