/*
 * Fetches the server's listing of shared items for a folder path, caches each item on the device,
 * and downloads their files one at a time. querySharingItems sends the request on a thread-pool
 * AsyncTask, turns the reply into XlSharingItem objects, writes them into a cache folder named by
 * getFolderName, and reports back on the main thread. The read and update methods build the same
 * folder name, so a path and object id pair must be passed the same way everywhere.
 * downloadAllFiles first refreshes the cache through a full query, then walks the list recursively
 * and saves each item's outcome back to the cache.
 */
package nl.wellenix.android.xlfinder.app.xlsharingcontrol;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import nl.wellenix.TravelAlert.FolderControl_QueryItemsReply;
import nl.wellenix.TravelAlert.FolderControl_QueryItemsRequest;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

public class XlSharingManager {
    private Context context;
    /**
     * Prefix of every cache folder name built by getFolderName.
     */
    private static String FOLDER_NAME_SHARING_ITEMS = "FOLDER_NAME_SHARING_ITEMS";

    public XlSharingManager(Context context) {
        this.context = context;
    }

    public interface XlQuerySharingItemsListener {
        void onQuerySharingItems(ArrayList<XlSharingItem> sharingItems, XlException exception);
    }

    /**
     * Progress states sent to XlDownloadSharingItemsListener; each carries a numeric code that
     * fromString matches against its decimal text.
     */
    public enum XlSharingItemDownloadState {
        None(0),
        Downloading(1),
        DownloadFailed(2),
        DownloadSuccess(3);

        private long m_Value;

        XlSharingItemDownloadState(long itemType) {
            this.m_Value = itemType;
        }

        public Long getValue() {
            return this.m_Value;
        }

        /**
         * Compares the text with "0" to "3", the decimal forms of the codes; any other text gives
         * null.
         */
        public static XlSharingItemDownloadState fromString(String downloadState) {
            if (downloadState.equals(None.getValue().toString())) return XlSharingItemDownloadState.None;
            else if (downloadState.equals(Downloading.getValue().toString())) return XlSharingItemDownloadState.Downloading;
            else if (downloadState.equals(DownloadFailed.getValue().toString())) return XlSharingItemDownloadState.DownloadFailed;
            else if (downloadState.equals(DownloadSuccess.getValue().toString())) return XlSharingItemDownloadState.DownloadSuccess;

            return null;
        }
    }

    /**
     * onDownloadStateUpdate reports an item by its index in the walked list; onDownloadedAllFiles
     * ends a run and carries an exception only when the initial query failed.
     */
    public interface XlDownloadSharingItemsListener {
        void onDownloadStateUpdate(int sharingItemIndex, XlSharingItemDownloadState downloadState, XlException exception);
        void onDownloadedAllFiles(XlException exception);
    }

    /**
     * Queries the whole folder with no object id and -1 for both counts, so no paging is sent and
     * the cached folder is replaced.
     */
    public void querySharingItems(String itemPath, XlQuerySharingItemsListener listener) {
        this.querySharingItems(itemPath, "", -1, -1, listener);
    }

    public void querySharingItems(String itemPath, String folderDocumentObjectId, long skipRowCount, long maxRowCount, XlQuerySharingItemsListener listener) {
        // Without a listener nothing is queried, so the cache is not refreshed either.
        if (listener == null) return;

        // An empty path means the root, a single backslash; getFolderName applies the same
        // default, so both build the same folder name.
        final String finalItemPath = XlString.isNullOrEmpty(itemPath) ? "\\" : itemPath;

        new AsyncTask<String, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(String... commands) {
                Bundle bundle = new Bundle();
                String folderName = getFolderName(finalItemPath, folderDocumentObjectId);

                FolderControl_QueryItemsRequest folderControl_queryItemsRequest = new FolderControl_QueryItemsRequest(XlFinderApp.getMapLibraryManager().getConnection());
                folderControl_queryItemsRequest.setApplicationCode(XlFinderApp.getMapLibraryManager().getMapLibraryService().getCurrentApplicationCode());
                folderControl_queryItemsRequest.setDeviceCode(XlFinderApp.getMapLibraryManager().getMapLibraryService().getCurrentDeviceIdentifier());
                folderControl_queryItemsRequest.setItemPath(finalItemPath);
                folderControl_queryItemsRequest.setFolderDocumentObjectId(folderDocumentObjectId);

                if (!XlString.isNullOrEmpty(folderDocumentObjectId)) folderControl_queryItemsRequest.setFolderDocumentObjectId(folderDocumentObjectId);
                // Only a positive skip and a non-negative limit are sent, and -1 leaves them out;
                // downloadAllFiles, for example, passes 0 and -1 to get everything.
                if (skipRowCount > 0) folderControl_queryItemsRequest.setSkipRowCount(skipRowCount);
                if (maxRowCount >= 0) folderControl_queryItemsRequest.setMaxRowCount(maxRowCount);

                try {
                    FolderControl_QueryItemsReply folderControl_queryItemsReply = folderControl_queryItemsRequest.send();
                    ArrayList<XlSharingItem> sharingItems = new ArrayList<>();

                    // Null fields become defaults: extension and id become empty and size becomes
                    // 0. The type is matched through its numeric value as text.
                    for (FolderControl_QueryItemsReply.SharingItem sharingItem : folderControl_queryItemsReply.getItems()) {
                        XlSharingItem xlSharingItem = new XlSharingItem(sharingItem.getItemCreateTime(),
                                sharingItem.isNullItemExtension() ? "" : sharingItem.getItemExtension(),
                                sharingItem.isNullItemId() ? ""  : sharingItem.getItemId(),
                                sharingItem.getItemName(),
                                sharingItem.isNullItemSize() ? 0 : sharingItem.getItemSize(),
                                XlSharingItem.XlSharingItemType.fromString(Long.toString(sharingItem.getItemType().getValue())),
                                sharingItem.getItemUpdateTime());

                        // The cached copy is read before the cache is cleared below. It keeps a
                        // download failure reason alive across refreshes, because the new item is
                        // built without one.
                        XlSharingItem existingSharingItem = getSharingItem(finalItemPath, folderDocumentObjectId, sharingItem.getItemName());

                        if (existingSharingItem != null && !XlString.isNullOrEmpty(existingSharingItem.getItemDownloadFailedReason())) {
                            xlSharingItem.setItemDownloadFailedReason(existingSharingItem.getItemDownloadFailedReason());
                        }

                        sharingItems.add(xlSharingItem);
                    }

                    // A query without a row limit replaces the cached folder. A limited page only
                    // adds or overwrites entries by name and keeps rows from other pages.
                    if (maxRowCount < 0) XlHelper.deleteAllObjectsFromFolder(folderName, context);

                    for (XlSharingItem sharingItem : sharingItems) {
                        XlHelper.writeToFolder(folderName, sharingItem.getItemName(), sharingItem, context);
                    }

                    // Only one of the two keys is ever set. An XlException from send leaves the
                    // cache untouched, because writing starts only after the reply is converted.
                    bundle.putSerializable("XlSharingItems", sharingItems);
                } catch (XlException exception) {
                    bundle.putSerializable("XlException", exception);
                    exception.printStackTrace();
                }

                return bundle;
            }

            // Runs on the main thread. On failure the listener gets an empty list, never null,
            // together with the exception.
            protected void onPostExecute(Bundle result) {
                super.onPostExecute(result);

                ArrayList<XlSharingItem> sharingItems = new ArrayList<>();
                if (result.containsKey("XlSharingItems")) sharingItems = (ArrayList<XlSharingItem>) result.getSerializable("XlSharingItems");

                XlException xlException = null;
                if (result.containsKey("XlException")) xlException = (XlException) result.getSerializable("XlException");

                listener.onQuerySharingItems(sharingItems, xlException);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Reads only the local cache, without a filter.
     */
    public ArrayList<XlSharingItem> getSharingItems(String itemPath, String folderDocumentObjectId) {
        return this.getSharingItems(itemPath, folderDocumentObjectId, "");
    }

    /**
     * Returns the cached items of the folder. A non-empty filterName keeps only names that contain
     * it as a case-sensitive substring, e.g. "map" matches "roadmap.pdf" but not "Map.pdf".
     */
    public ArrayList<XlSharingItem> getSharingItems(String itemPath, String folderDocumentObjectId, String filterName) {
        String folderName = this.getFolderName(itemPath, folderDocumentObjectId);
        ArrayList<Object> objects = XlHelper.getFolderObjects(folderName, context);
        ArrayList<XlSharingItem> sharingItems = new ArrayList<>();

        for (Object object : objects) {
            sharingItems.add((XlSharingItem) object);
        }

        if (!XlString.isNullOrEmpty(filterName)) {
            ArrayList<XlSharingItem> filteredSharingItems = new ArrayList<>();

            for (XlSharingItem sharingItem : sharingItems) {
                if (sharingItem.getItemName().contains(filterName)) filteredSharingItems.add(sharingItem);
            }

            sharingItems = filteredSharingItems;
        }

        return sharingItems;
    }

    public XlSharingItem getSharingItem(String itemPath, String folderDocumentObjectId, String itemName) {
        // Unlike getFolderName, this does not treat an empty path as the root; it returns null.
        if (XlString.isNullOrEmpty(itemPath) || XlString.isNullOrEmpty(itemName)) return null;
        return (XlSharingItem) XlHelper.readFromFolder(this.getFolderName(itemPath, folderDocumentObjectId), itemName, context);
    }

    public void updateSharingItem(String itemPath, String folderDocumentObjectId, XlSharingItem sharingItem) {
        if (sharingItem == null) return;
        // Entries are keyed by item name, so this overwrites the cached item with the same name in
        // that folder.
        XlHelper.writeToFolder(this.getFolderName(itemPath, folderDocumentObjectId), sharingItem.getItemName(), sharingItem, context);
    }

    /**
     * Builds the cache folder name by stripping braces from the object id and turning each
     * backslash in the path into an underscore. Example: id "{ABC}" and path \Docs give
     * FOLDER_NAME_SHARING_ITEMS_ABC__Docs, and no id with the root gives
     * FOLDER_NAME_SHARING_ITEMS__.
     */
    private String getFolderName(String itemPath, String folderDocumentObjectId) {
        if (XlString.isNullOrEmpty(itemPath)) itemPath = "\\";
        String folderName;

        if (!XlString.isNullOrEmpty(folderDocumentObjectId)) {
            folderName = String.format("%s_%s", folderDocumentObjectId.replace("{", "").replace("}", ""), itemPath.replace("\\", "_"));
        } else {
            folderName = itemPath.replace("\\", "_");
        }

        return FOLDER_NAME_SHARING_ITEMS + "_" + folderName;
    }

    private int getMaximumCacheDuration() {
        for (Map.Entry<String, String> entry : XlFinderApp.getMapLibraryManager().getCustomProfileProperties().entrySet()) {
            String customProperty = entry.getKey();
            String customPropertyValue = entry.getValue();

            if (customProperty.equals("MaximumCacheDuration:MaximumCacheDuration")) {
                return Integer.parseInt(customPropertyValue);
            }
        }

        return 1440;
    }

    private void removeCachedItems() {
    }

    public void downloadAllFiles(String itemPath, XlDownloadSharingItemsListener listener) {
        this.downloadAllFiles(itemPath, "", listener);
    }

    /**
     * Refreshes the full listing first, so the walked list matches the cache that each outcome is
     * written back to. A failed query ends the run with its exception.
     */
    public void downloadAllFiles(String itemPath, String folderDocumentObjectId, XlDownloadSharingItemsListener listener) {
        this.querySharingItems(itemPath, folderDocumentObjectId, 0, -1, (sharingItems, exception) -> {
            if (exception != null) {
                if (listener != null) {
                    listener.onDownloadedAllFiles(exception);
                }

                return;
            }

            // -1 makes the walk start at index 0.
            this.downloadAllFiles(itemPath, folderDocumentObjectId, sharingItems, -1, listener);
        });
    }

    /**
     * Handles one item per call and recurses from the download callback, so files are fetched
     * strictly one after another, and items without an available download are skipped. Example:
     * with three items where index 1 has nothing to download, the listener gets Downloading and a
     * result for 0, nothing for 1, Downloading and a result for 2; index 3 then reaches the end
     * and onDownloadedAllFiles(null) fires. An empty list completes at once.
     */
    public void downloadAllFiles(String itemPath, String folderDocumentObjectId, ArrayList<XlSharingItem> sharingItems, int previousIndex, XlDownloadSharingItemsListener listener) {
        int index = previousIndex + 1;

        if (index >= sharingItems.size()) {
            if (listener != null) listener.onDownloadedAllFiles(null);
            return;
        }

        final XlSharingItem sharingItem = sharingItems.get(index);
        // A null entry ends the whole run as complete instead of skipping to the next item.
        if (sharingItem == null) {
            if (listener != null) listener.onDownloadedAllFiles(null);
            return;
        }

        if (!sharingItem.hasDownloadAvailable(this.context)) {
            this.downloadAllFiles(itemPath, folderDocumentObjectId, sharingItems, index, listener);
            return;
        }

        if (listener != null) {
            listener.onDownloadStateUpdate(index, XlSharingItemDownloadState.Downloading, null);
        }

        sharingItem.downloadFile(this.context, itemPath, sharingItem.getItemId(), folderDocumentObjectId, (result, exception) -> {
            if (listener != null) {
                listener.onDownloadStateUpdate(index, result ? XlSharingItemDownloadState.DownloadSuccess : XlSharingItemDownloadState.DownloadFailed, exception);
            }

            // The failure reason is saved with the item, and querySharingItems copies it into
            // fresh listings; a later success clears it.
            if (exception != null) {
                sharingItem.setItemDownloadFailedReason(exception.getExceptionText());
            } else if (!XlString.isNullOrEmpty(sharingItem.getItemDownloadFailedReason())) {
                sharingItem.setItemDownloadFailedReason("");
            }

            // Every attempt, failed or not, stamps the time and is written back to the cache
            // before the walk moves on.
            sharingItem.setItemDownloadTime(new Date());
            this.updateSharingItem(itemPath, folderDocumentObjectId, sharingItem);

            // Moves on to the next index. The completion callback still gets null when some
            // downloads failed, because failures are reported only per item.
            this.downloadAllFiles(itemPath, folderDocumentObjectId, sharingItems, index, listener);
        });
    }

    /**
     * Checks only the cache, with no network query, and returns true at the first item that has a
     * download available.
     */
    public boolean hasDownloadsAvailable(String itemPath, String folderDocumentObjectId) {
        ArrayList<XlSharingItem> sharingItems = this.getSharingItems(itemPath, folderDocumentObjectId);

        for (XlSharingItem sharingItem : sharingItems) {
            if (sharingItem.hasDownloadAvailable(this.context)) {
                return true;
            }
        }

        return false;
    }
}
