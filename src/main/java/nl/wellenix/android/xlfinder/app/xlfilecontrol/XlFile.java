/*
 * Serializable record of one entry in a folder listing, which is a folder, a plain file or a
 * document. XlFileManager builds it from a server reply, keeps lists of it in cache files through
 * Java serialization, and reads them back. The constructor fixes most values. Only the local file
 * path, the read flag, the news-header flag and three attached views can change later. The views
 * are transient, so they are lost on serialization and must be attached again after a list is read
 * from cache.
 */
package nl.wellenix.android.xlfinder.app.xlfilecontrol;

import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.Serializable;
import java.util.Date;

import nl.wellenix.TravelAlert.FileLanguage;
import nl.wellenix.TravelAlert.FolderTypeListImageFormat;

//region XlFile

public class XlFile implements Serializable{

    //region Enums

    public enum FileType{Folder, File, Document}

    //endregion


    //region Instance Variables

    private static final long serialVersionUID = 1;

    /**
     * Folder id of the query that produced this entry. Together with the file code, it identifies
     * the cached entry in markDocumentRead.
     */
    private String _folderId;
    /**
     * Key for this entry. It is matched when read flags are carried across refreshes, sent as the
     * FileId of a download, and used as the folder id of a subfolder's own listing.
     */
    private String _fileCode;
    /**
     * Set to the current time when the server sent none.
     */
    private Date _fileCreationTime;
    private String _fileName;
    /**
     * 0 when the server gave no size.
     */
    private long _fileSize;
    private FileType _fileType;
    /**
     * Null until resolved, an empty string when no usable local copy exists, and otherwise the
     * local path. downloadAllFiles relies on this distinction.
     */
    private String _filePath;
    /**
     * Part of the local file name (version, hyphen, name), so a new version is stored under a new
     * name. 0 when absent.
     */
    private long _fileVersionNumber;
    private String _fileTypeCode;
    /**
     * Empty string when the server gave none.
     */
    private String _folderHeaderDocumentCode;
    private long _folderHeaderDocumentVersionNumber;
    private boolean _fileIsHidden;
    private FileLanguage _fileLanguage;
    private boolean _folderTypeListAdvertisementsVisible;
    /**
     * NONE when the server gave none.
     */
    private FolderTypeListImageFormat _folderTypeListImageFormat;
    private boolean _folderTypePreloadDocuments;
    private boolean _folderTypePreloadMetaData;
    private boolean _isNewsViewHeader;
    private byte [] _fileData;
    /**
     * Not set by the constructor. It starts false and is carried over from the previous cache on
     * each refresh.
     */
    private boolean _documentRead = false;

    /**
     * Views of the row showing this entry. They are transient, so they are not written to the
     * cache and are null after a list is read back.
     */
    transient ProgressBar  _progressBar;
    transient ImageView _fileIcon;
    transient ImageView _downloadIcon;

    //endregion


    //region Constructors

    public XlFile(String folderId, String fileCode, Date fileCreationTime, boolean fileIsHidden, FileLanguage fileLanguage, String fileName, long fileSize, FileType fileType, String fileTypeCode, long fileVersionNumber, String folderHeaderDocumentCode, long folderHeaderDocumentVersionNumber, boolean folderTypeListAdvertisementsVisible, FolderTypeListImageFormat folderTypeListImageFormat, boolean folderTypePreloadDocuments, boolean folderTypePreloadMetaData){

        _folderId = folderId;
        _fileCode = fileCode;
        _fileCreationTime = fileCreationTime;
        _fileIsHidden = fileIsHidden;
        _fileLanguage = fileLanguage;
        _fileName = fileName;
        _fileSize = fileSize;
        _fileType = fileType;
        _fileTypeCode = fileTypeCode;
        _fileVersionNumber = fileVersionNumber;
        _folderHeaderDocumentCode = folderHeaderDocumentCode;
        _folderHeaderDocumentVersionNumber = folderHeaderDocumentVersionNumber;
        _folderTypeListAdvertisementsVisible = folderTypeListAdvertisementsVisible;
        _folderTypeListImageFormat = folderTypeListImageFormat;
        _folderTypePreloadDocuments = folderTypePreloadDocuments;
        _folderTypePreloadMetaData = folderTypePreloadMetaData;

    }

    //endregion


    //region Getters and Setter

    public boolean isNewsViewHeader() {

        return _isNewsViewHeader;

    }

    public void setNewsViewHeader(boolean newsViewHeader) {

        _isNewsViewHeader = newsViewHeader;

    }

    public String getFileCode() {

        return _fileCode;

    }

    public String getFolderId() {

        return _folderId;

    }

    public String getFileTypeCode() {

        return _fileTypeCode;

    }

    public String getFolderHeaderDocumentCode() {

        return _folderHeaderDocumentCode;

    }

    public long getFolderHeaderDocumentVersionNumber() {

        return _folderHeaderDocumentVersionNumber;

    }

    public Date getFileCreationTime() {

        return _fileCreationTime;

    }

    public String getFileName() {

        return _fileName;

    }

    public long getFileSize() {

        return _fileSize;

    }

    public FileType getFileType() {

        return _fileType;

    }

    public byte[] getFileData() {

        return _fileData;

    }

    public long getFileVersionNumber() {

        return _fileVersionNumber;

    }

    public String getFilePath() {

        return _filePath;

    }

    /**
     * Set by XlFileManager when it resolves or downloads the file. See _filePath for what null and
     * empty mean.
     */
    public void setFilePath(String filePath) {

        _filePath = filePath;

    }

    public ProgressBar getProgressBar() {

        return _progressBar;

    }

    public void setProgressBar(ProgressBar progressBar) {

        _progressBar = progressBar;

    }

    public ImageView getFileIcon() {

        return _fileIcon;

    }

    public void setFileIcon(ImageView fileIcon) {

        _fileIcon = fileIcon;

    }

    public ImageView getDownloadIcon() {

        return _downloadIcon;

    }

    public void setDownloadIcon(ImageView downloadIcon) {

        _downloadIcon = downloadIcon;

    }

    public boolean isDocumentRead() {

        return _documentRead;

    }

    public void setDocumentRead(boolean documentRead) {

        _documentRead = documentRead;

    }

    public boolean isFileIsHidden() {

        return _fileIsHidden;

    }

    public FileLanguage getFileLanguage() {

        return _fileLanguage;

    }

    public boolean isFolderTypeListAdvertisementsVisible() {

        return _folderTypeListAdvertisementsVisible;

    }

    public FolderTypeListImageFormat getFolderTypeListImageFormat() {

        return _folderTypeListImageFormat;

    }

    public boolean isFolderTypePreloadDocuments() {

        return _folderTypePreloadDocuments;

    }

    public boolean isFolderTypePreloadMetaData() {

        return _folderTypePreloadMetaData;

    }

    //endregion

}

//endregion
