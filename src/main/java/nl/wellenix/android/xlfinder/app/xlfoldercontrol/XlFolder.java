/*
 * Holds one folder's settings and counters exactly as received at construction, plus a list of
 * child folders that starts empty and can be filled to form a tree. The constructor copies each of
 * its 27 arguments into a field without checking it, and the getters return those values
 * unchanged. No method of the class changes a field after the constructor runs. The child list is
 * the only state that grows through the methods: getFolders hands out the list itself, so adding
 * to it adds children to this folder. Because the list holds XlFolder objects, serializing a
 * folder also includes every child reachable through that list.
 */
package nl.wellenix.android.xlfinder.app.xlfoldercontrol;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.TravelAlert.FolderDocumentSortDirection;
import nl.wellenix.TravelAlert.FolderDocumentSortOrder;
import nl.wellenix.TravelAlert.FolderTypeListImageFormat;

public class XlFolder implements Serializable {

    /**
     * Fixed at 1 so the stream identity does not follow the default that Java would otherwise
     * compute from the class's members, which shifts with any change to them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Counters are stored as given: nothing here checks that a read count stays at or below its
     * total or that an aggregated count is at least the direct one. A folder built with a read
     * count of 3 and a count of 2 keeps both numbers.
     */
    private long _folderDocumentAggregatedCount;
    private long _folderDocumentAggregatedReadCount;
    private long _folderDocumentCount;
    private FolderDocumentSortDirection _folderDocumentSortDirection;
    private FolderDocumentSortOrder _folderDocumentSortOrder;
    private long _folderDocumentReadCount;
    private long _folderFileAggregatedCount;
    private long _folderFileAggregatedReadCount;
    private long _folderFileCount;
    private long _folderFileReadCount;
    /**
     * Passed in by the caller rather than derived from _folders, so a folder can report true here
     * while its child list is still empty, as it always is right after construction.
     */
    private boolean _folderHasSubFolders;
    public String _folderHeaderDocumentId;
    private long _folderHeaderDocumentVersionNumber;
    private String _folderId;
    private String _folderName;
    private String _folderTypeCode;
    private boolean _folderTypeDocumentsAllowed;
    private boolean _folderTypeDocumentThreadsAllowed;
    private boolean _folderTypeDocumentThreadsPostAllowed;
    private boolean _folderTypeFilesAllowed;
    private boolean _folderTypeListAdvertisementsVisible;
    private FolderTypeListImageFormat _folderTypeListImageFormat;
    private boolean _folderTypePreloadDocuments;
    private boolean _folderTypePreloadMediaData;
    private boolean _folderTypePrivateThreadsAllowed;
    private boolean _folderTypePublicThreadsAllowed;
    private boolean _folderTypePublicThreadsPostAllowed;

    /**
     * Returns the live child list, not a copy, so adding or removing entries changes this folder's
     * children. The constructor always creates the list, so the result is never null.
     */
    public ArrayList<XlFolder> getFolders() {
        return this._folders;
    }

    /**
     * Created once in the constructor and never replaced, so every call to getFolders returns the
     * same list object.
     */
    private ArrayList<XlFolder> _folders;

    /**
     * Takes every value in one call and substitutes no defaults, so any null String or enum
     * argument stays null and comes back from its getter as null.
     */
    public XlFolder(long folderDocumentAggregatedCount,
             long folderDocumentAggregatedReadCount,
             long folderDocumentCount,
             FolderDocumentSortDirection folderDocumentSortDirection,
             FolderDocumentSortOrder folderDocumentSortOrder,
             long folderDocumentReadCount,
             long folderFileAggregatedCount,
             long folderFileAggregatedReadCount,
             long folderFileCount,
             long folderFileReadCount,
             boolean folderHasSubFolders,
             String folderHeaderDocumentId,
             long folderHeaderDocumentVersionNumber,
             String folderId,
             String folderName,
             String folderTypeCode,
             boolean folderTypeDocumentsAllowed,
             boolean folderTypeDocumentThreadsAllowed,
             boolean folderTypeDocumentThreadsPostAllowed,
             boolean folderTypeFilesAllowed,
             boolean folderTypeListAdvertisementsVisible,
             FolderTypeListImageFormat folderTypeListImageFormat,
             boolean folderTypePreloadDocuments,
             boolean folderTypePreloadMediaData,
             boolean folderTypePrivateThreadsAllowed,
             boolean folderTypePublicThreadsAllowed,
             boolean folderTypePublicThreadsPostAllowed) {

        this._folderDocumentAggregatedCount = folderDocumentAggregatedCount;
        this._folderDocumentAggregatedReadCount = folderDocumentAggregatedReadCount;
        this._folderDocumentCount = folderDocumentCount;
        this._folderDocumentSortDirection = folderDocumentSortDirection;
        this._folderDocumentSortOrder = folderDocumentSortOrder;
        this._folderDocumentReadCount = folderDocumentReadCount;
        this._folderFileAggregatedCount = folderFileAggregatedCount;
        this._folderFileAggregatedReadCount = folderFileAggregatedReadCount;
        this._folderFileCount = folderFileCount;
        this._folderFileReadCount = folderFileReadCount;
        this._folderHasSubFolders = folderHasSubFolders;
        this._folderHeaderDocumentId = folderHeaderDocumentId;
        this._folderHeaderDocumentVersionNumber = folderHeaderDocumentVersionNumber;
        this._folderId = folderId;
        this._folderName = folderName;
        this._folderTypeCode = folderTypeCode;
        this._folderTypeDocumentsAllowed = folderTypeDocumentsAllowed;
        this._folderTypeDocumentThreadsAllowed = folderTypeDocumentThreadsAllowed;
        this._folderTypeDocumentThreadsPostAllowed = folderTypeDocumentThreadsPostAllowed;
        this._folderTypeFilesAllowed = folderTypeFilesAllowed;
        this._folderTypeListAdvertisementsVisible = folderTypeListAdvertisementsVisible;
        this._folderTypeListImageFormat = folderTypeListImageFormat;
        this._folderTypePreloadDocuments = folderTypePreloadDocuments;
        this._folderTypePreloadMediaData = folderTypePreloadMediaData;
        this._folderTypePrivateThreadsAllowed = folderTypePrivateThreadsAllowed;
        this._folderTypePublicThreadsAllowed = folderTypePublicThreadsAllowed;
        this._folderTypePublicThreadsPostAllowed = folderTypePublicThreadsPostAllowed;

        // Starts empty whatever folderHasSubFolders says; children appear only once they are added
        // through getFolders.
        this._folders = new ArrayList<XlFolder>();
    }


    public long getFolderDocumentAggregatedCount() {
        return _folderDocumentAggregatedCount;
    }

    public long getFolderDocumentAggregatedReadCount() {
        return _folderDocumentAggregatedReadCount;
    }

    public long getFolderDocumentCount() {
        return _folderDocumentCount;
    }

    public long getFolderDocumentReadCount() {
        return _folderDocumentReadCount;
    }

    public long getFolderFileAggregatedCount() {
        return _folderFileAggregatedCount;
    }

    public long getFolderFileAggregatedReadCount() {
        return _folderFileAggregatedReadCount;
    }

    public long getFolderFileCount() {
        return _folderFileCount;
    }

    public long getFolderFileReadCount() {
        return _folderFileReadCount;
    }

    /**
     * Returns the id exactly as passed to the constructor, null included.
     */
    public String getFolderHeaderDocumentId() {
        return _folderHeaderDocumentId;
    }

    public long getFolderHeaderDocumentVersionNumber() {
        return _folderHeaderDocumentVersionNumber;
    }

    public String getFolderId() {
        return _folderId;
    }

    public String getFolderName() {
        return _folderName;
    }

    public String getFolderTypeCode() {
        return _folderTypeCode;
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

    public boolean isFolderTypePreloadMediaData() {
        return _folderTypePreloadMediaData;
    }

    public boolean isFolderTypeDocumentThreadsAllowed() {
        return _folderTypeDocumentThreadsAllowed;
    }

    public boolean isFolderTypePrivateThreadsAllowed() {
        return _folderTypePrivateThreadsAllowed;
    }

    public boolean isFolderTypePublicThreadsAllowed() {
        return _folderTypePublicThreadsAllowed;
    }

    /**
     * Sort direction and sort order are two separate values from the constructor; nothing here
     * checks that they fit together.
     */
    public FolderDocumentSortDirection getFolderDocumentSortDirection() {
        return _folderDocumentSortDirection;
    }

    public FolderDocumentSortOrder getFolderDocumentSortOrder() {
        return _folderDocumentSortOrder;
    }

    public boolean isFolderHasSubFolders() {
        return _folderHasSubFolders;
    }

    public boolean isFolderTypeDocumentsAllowed() {
        return _folderTypeDocumentsAllowed;
    }

    public boolean isFolderTypeDocumentThreadsPostAllowed() {
        return _folderTypeDocumentThreadsPostAllowed;
    }

    public boolean isFolderTypeFilesAllowed() {
        return _folderTypeFilesAllowed;
    }

    public boolean isFolderTypePublicThreadsPostAllowed() {
        return _folderTypePublicThreadsPostAllowed;
    }
}
