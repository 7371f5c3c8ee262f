/*
 * Holds, per organisation code, four tab flags and the folder ids and header document codes behind
 * them, as a plain Serializable bean with no logic of its own. Whatever fills it decides which
 * combinations belong together: nothing here ties a flag to its folder id, so a flag can be true
 * while its id is still empty. A fresh instance reports no tabs, and every id and code reads as an
 * empty string. The organisation code is taken only from the constructor argument and has no
 * getter or setter here.
 */
package nl.wellenix.android.xlfinder.app.data;

import java.io.Serializable;

import nl.wellenix.android.map.xlorganisation.XlOrganisation;

/**
 * Which tabs an organisation has (home, news, files, notice board) and the folders and header
 * documents behind them, as found in its root folders. Cached in a file per organisation.
 */
public class FinderOrganisation implements Serializable {
    /**
     * Fixed at 1 so that cached files written earlier still deserialize after fields are added.
     * Changing a field's type makes old files fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Copied once from the XlOrganisation in the constructor and never changed afterwards.
     */
    private String _organisationCode;

    private boolean _hasHome = false;
    private boolean _hasNews = false;
    private boolean _hasFiles = false;
    private boolean _hasNoticeBoard = false;

    /**
     * The "" initialisers apply only to objects built with the constructor. When an old cached
     * file lacks a field, deserialization leaves that field null, because field initialisers of a
     * Serializable class do not run then.
     */
    private String _orgFolderId = "";
    private String _newsFolderId = "";
    private String _newsHeaderDocumentCode = "";
    private String _filesFolderId = "";
    /**
     * Kept next to _filesFolderId. This class only stores it, with no rule linking the two.
     */
    private String _filesFolderIdPrevious = "";
    private String _filesHeaderDocumentCode = "";
    private String _noticeBoardId = "";
    private String _noticeBoardHeaderDocumentCode = "";

    /**
     * Throws NullPointerException when organisation is null, since getOrganisationCode is called
     * on it directly.
     */
    public FinderOrganisation(XlOrganisation organisation) {
        _organisationCode = organisation.getOrganisationCode();
    }

    public boolean hasHome() { return _hasHome; }
    public void setHasHome(boolean hasHome) { _hasHome = hasHome; }

    public boolean hasNews() { return _hasNews; }
    public void setHasNews(boolean hasNews) { _hasNews = hasNews; }

    public boolean hasFiles() { return _hasFiles; }
    public void setHasFiles(boolean hasFiles) { _hasFiles = hasFiles; }

    public boolean hasNoticeBoard() { return _hasNoticeBoard; }
    public void setHasNoticeBoard(boolean hasNoticeBoard) { _hasNoticeBoard = hasNoticeBoard; }

    public String getOrgFolderId() { return _orgFolderId; }
    public void setOrgFolderId(String orgFolderId) { _orgFolderId = orgFolderId; }

    public String getNewsFolderId() { return _newsFolderId; }
    public void setNewsFolderId(String newsFolderId) { _newsFolderId = newsFolderId; }

    public String getNewsHeaderDocumentCode() { return _newsHeaderDocumentCode; }
    public void setNewsHeaderDocumentCode(String newsHeaderDocumentCode) { _newsHeaderDocumentCode = newsHeaderDocumentCode; }

    public String getFilesFolderId() { return _filesFolderId; }
    public void setFilesFolderId(String filesFolderId) { _filesFolderId = filesFolderId; }

    public String getFilesFolderIdPrevious() { return _filesFolderIdPrevious; }
    public void setFilesFolderIdPrevious(String filesFolderIdPrevious) { _filesFolderIdPrevious = filesFolderIdPrevious; }

    public String getFilesHeaderDocumentCode() { return _filesHeaderDocumentCode; }
    public void setFilesHeaderDocumentCode(String filesHeaderDocumentCode) { _filesHeaderDocumentCode = filesHeaderDocumentCode; }

    public String getNoticeBoardId() { return _noticeBoardId; }
    public void setNoticeBoardId(String noticeBoardId) { _noticeBoardId = noticeBoardId; }

    public String getNoticeBoardHeaderDocumentCode() { return _noticeBoardHeaderDocumentCode; }
    public void setNoticeBoardHeaderDocumentCode(String noticeBoardHeaderDocumentCode) { _noticeBoardHeaderDocumentCode = noticeBoardHeaderDocumentCode; }
}
