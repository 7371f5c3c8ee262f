package nl.wellenix.android.map.xldocuments;

import java.io.Serializable;

import nl.wellenix.TravelAlert.DocumentTypeDirection;

/**
 * A link from a document to another document, giving its code, type code, folder, folder document
 * id and direction.
 */
public class XlDocumentLink implements Serializable
{
	// Variables
	private static final long serialVersionUID = 1L;
	private String _documentCode;
	private String _documentLinkName;
	private DocumentTypeDirection _documentTypeDirection;
	private String _documentTypeCode;
	private String _documentFolderId;
	private String _folderDocumentId;
	
	// Constructor
	/**
	 * XlDocumentLink
	 * 
	 * @param documentCode
	 * @param documentLinkName
	 * @param documentTypeCode
	 * @param documentFolderId
	 * @param documentTypeDirection
	 * @param folderDocumentId
	 */
	public XlDocumentLink(String documentCode, String documentLinkName, String documentTypeCode, String documentFolderId, DocumentTypeDirection documentTypeDirection, String folderDocumentId)
	{
		// Values are stored as given; no checks for null or empty.
		_documentCode = documentCode;
		_documentLinkName = documentLinkName;
		_documentTypeCode = documentTypeCode;
		_documentFolderId = documentFolderId;
		_documentTypeDirection = documentTypeDirection;
		_folderDocumentId = folderDocumentId;
	}
	
	/**
	 * get document type direction
	 * 
	 * @return
	 */
	public DocumentTypeDirection getDocumentTypeDirection()
	{
		return _documentTypeDirection;
	}

	/**
	 * get document code
	 * 
	 * @return
	 */
	public String getDocumentCode()
	{
		return _documentCode;
	}

	/**
	 * get document link name
	 * 
	 * @return
	 */
	public String getDocumentLinkName()
	{
		return _documentLinkName;
	}

	/**
	 * get document folder id
	 * 
	 * @return
	 */
	public String getDocumentFolderId()
	{
		return _documentFolderId;
	}
	
	/**
	 * get document type code
	 * 
	 * @return
	 */
	public String getDocumentTypeCode()
	{
		return _documentTypeCode;
	}
	
	/**
	 * get folder document id
	 * @return
	 */
	public String getFolderDocumentId()
	{
		return _folderDocumentId;
	}
}
