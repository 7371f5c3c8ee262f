/*
 * Holds one document entry within a folder: its code, name, language, type settings, version
 * number and publish time, and the ids linking it to its folder. Every value comes from the
 * constructor and stays fixed, with two exceptions. The read flag changes through
 * setFolderDocumentIsRead. The object id is not a constructor argument, so it stays null until
 * setFolderDocumentObjectId is called. None of the fifteen instance fields is transient, so the
 * serialized form includes all of them.
 */
package nl.wellenix.android.xlfinder.app.xlfoldercontrol;

import java.io.Serializable;
import java.util.Date;

import nl.wellenix.TravelAlert.DocumentLanguage;
import nl.wellenix.TravelAlert.DocumentTypeCompletionMode;
import nl.wellenix.TravelAlert.DocumentTypeDirection;
import nl.wellenix.TravelAlert.DocumentTypeViewMode;

public class XlFolderDocument implements Serializable {

    private static final long serialVersionUID = 1L;

    private String _documentCode;
    private DocumentLanguage _documentLanguage;
    private String _documentName;
    private String _documentTypeCode;
    private DocumentTypeCompletionMode _documentTypeCompletionMode;
    private DocumentTypeDirection _documentTypeDirection;
    private long _documentTypeLabelBackgroundColor;
    private String _documentTypeLabelCode;
    private DocumentTypeViewMode _documentTypeViewMode;
    private long _documentVersionNumber;
    private Date _documentVersionPublishTime;
    private String _folderDocumentId;
    private boolean _folderDocumentIsRead;
    private String _folderId;
    /**
     * The only field the constructor leaves unset, so it is null until setFolderDocumentObjectId
     * is called.
     */
    private String _folderDocumentObjectId;

    /**
     * Stores each argument unchecked, so null Strings, enums or a null Date are kept and later
     * returned as null.
     */
    public XlFolderDocument(String documentCode,
                     DocumentLanguage documentLanguage,
                     String documentName,
                     String documentTypeCode,
                     DocumentTypeCompletionMode documentTypeCompletionMode,
                     DocumentTypeDirection documentTypeDirection,
                     long documentTypeLabelBackgroundColor,
                     String documentTypeLabelCode,
                     DocumentTypeViewMode documentTypeViewMode,
                     long documentVersionNumber,
                     Date documentVersionPublishTime,
                     String folderDocumentId,
                     boolean folderDocumentIsRead,
                     String folderId) {

        this._documentCode = documentCode;
        this._documentLanguage = documentLanguage;
        this._documentName = documentName;
        this._documentTypeCode = documentTypeCode;
        this._documentTypeCompletionMode = documentTypeCompletionMode;
        this._documentTypeDirection = documentTypeDirection;
        this._documentTypeLabelBackgroundColor = documentTypeLabelBackgroundColor;
        this._documentTypeLabelCode = documentTypeLabelCode;
        this._documentTypeViewMode = documentTypeViewMode;
        this._documentVersionNumber = documentVersionNumber;
        // The Date is kept as the caller's own object and its getter returns that same object, so
        // mutating it in either place changes this document's publish time.
        this._documentVersionPublishTime = documentVersionPublishTime;
        this._folderDocumentId = folderDocumentId;
        this._folderDocumentIsRead = folderDocumentIsRead;
        this._folderId = folderId;
    }

    public String getDocumentCode() {
        return _documentCode;
    }

    public DocumentLanguage getDocumentLanguage() {
        return _documentLanguage;
    }

    public String getDocumentName() {
        return _documentName;
    }

    public String getDocumentTypeCode() {
        return _documentTypeCode;
    }

    public DocumentTypeDirection getDocumentTypeDirection() {
        return _documentTypeDirection;
    }

    public long getDocumentTypeLabelBackgroundColor() {
        return _documentTypeLabelBackgroundColor;
    }

    public String getDocumentTypeLabelCode() {
        return _documentTypeLabelCode;
    }

    public DocumentTypeViewMode getDocumentTypeViewMode() {
        return _documentTypeViewMode;
    }

    public long getDocumentVersionNumber() {
        return _documentVersionNumber;
    }

    public Date getDocumentVersionPublishTime() {
        return _documentVersionPublishTime;
    }

    public String getFolderDocumentId() {
        return _folderDocumentId;
    }

    public boolean isFolderDocumentIsRead() {
        return _folderDocumentIsRead;
    }
    /**
     * The read flag can be changed after construction, unlike the document's other values from the
     * constructor.
     */
    public void setFolderDocumentIsRead(boolean value) { this._folderDocumentIsRead = value; }

    public String getFolderId() {
        return _folderId;
    }

    public String getFolderDocumentObjectId() {
        return _folderDocumentObjectId;
    }

    public DocumentTypeCompletionMode getDocumentTypeCompletionMode() {
        return _documentTypeCompletionMode;
    }

    /**
     * Can be called more than once; each call replaces the previous id, and passing null clears
     * it.
     */
    public void setFolderDocumentObjectId(String folderDocumentObjectId) {
        this._folderDocumentObjectId = folderDocumentObjectId;
    }
}
