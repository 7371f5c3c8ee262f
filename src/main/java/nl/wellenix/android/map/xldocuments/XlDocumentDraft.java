package nl.wellenix.android.map.xldocuments;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * A saved form draft: its title, folder, folder document and the list of captured field values,
 * written to disk through Java serialization.
 */
public class XlDocumentDraft implements Serializable
{
	// Variables
	private static final long serialVersionUID = 1L;
	private String _draftId;
	private String _documentTitle;
	private String _folderId;
	private String _folderDocumentId;
	private ArrayList<XlDocumentDraftItem> _documentDraftItems;
	private Date _creationDate;
	private Date _lastModificationDate;
	
	/**
	 * get document draft items
	 * 
	 * @return
	 */
	public ArrayList<XlDocumentDraftItem> getDocumentDraftItems()
	{
		return _documentDraftItems;
	}

	/**
	 * XlDocumentDraft
	 * 
	 * @param documentTitle
	 * @param creationDate
	 * @param folderId
	 * @param folderDocumentId
	 */
	public XlDocumentDraft(String documentTitle, Date creationDate, String folderId, String folderDocumentId)
	{
		// A random UUID string gives each draft its own key; the manager looks drafts up and
		// removes them by this value.
		_draftId = UUID.randomUUID().toString();
		
		_documentTitle = documentTitle;
		
		_folderId = folderId;
		_folderDocumentId = folderDocumentId;
		
		_creationDate = creationDate;
		// A separate Date copy, so touch() or changes to the caller's date leave the creation date
		// alone; a null creationDate throws here.
		_lastModificationDate = new Date(creationDate.getTime());
		
		_documentDraftItems = new ArrayList<XlDocumentDraftItem>();
	}

	/**
	 * get creation date
	 * 
	 * @return
	 */
	public Date getCreationDate()
	{
		return _creationDate;
	}
	
	/**
	 * get last modification date
	 * 
	 * @return
	 */
	public Date getLastModificationDate()
	{
		return _lastModificationDate;
	}
	
	/**
	 * get folder id
	 * 
	 * @return
	 */
	public String getFolderId()
	{
		return _folderId;
	}

	/**
	 * get folder document id
	 *
	 * @return
	 */
	public String getFolderDocumentId()
	{
		return _folderDocumentId;
	}

	/**
	 * get document title
	 *
	 * @return
	 */
	public String getDocumentTitle()
	{
		return _documentTitle;
	}
	
	/**
	 * set last modification date
	 */
	public void touch()
	{
		// Sets the modification time to now.
		_lastModificationDate = new Date();
	}
	
	/**
	 * get draft id
	 * 
	 * @return
	 */
	public String getDraftId()
	{
		return _draftId;
	}
}
