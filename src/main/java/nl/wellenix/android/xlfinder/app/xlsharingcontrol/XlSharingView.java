/*
 * Builds a RecyclerView that lists one shared folder in two sections, folders first and files
 * second, using data from an XlSharingManager. getView creates the list once, shows the cached
 * items from getSharingItems straight away, and then replaces them with the reply of
 * querySharingItems. showSharingItems splits each listing by item type and refreshes the adapter.
 * Clicks reach this class through section callbacks: a folder pushes a new XlSharingFragment for
 * the child path, a file is downloaded if needed and then opened, and the file header's button
 * downloads every file while each row tracks its progress by adapter position. folderItems must
 * stay in step with the adapter, because that position is computed from its size.
 */
package nl.wellenix.android.xlfinder.app.xlsharingcontrol;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.xlfilecontrol.XlFilesViewer;

/**
 * The list of one shared folder: its subfolders, then its files under a header with a download-all
 * button. The cached listing shows at once and is replaced by the server's. A subfolder opens in a
 * new sharing screen; a file is downloaded when needed and then opened.
 */
public class XlSharingView {

    private Context context;
    /**
     * Backslash-separated path inside the shared folder; null, empty or a single backslash all
     * stand for its root, as openFolder treats them.
     */
    private String itemPath;
    private String folderDocumentObjectId;
    private XlSharingManager sharingManager;

    private RecyclerView recyclerView;
    private XlSharingViewAdapter adapter;
    private XlSharingSection folderSection;
    private XlSharingSection fileSection;
    /**
     * Both lists are replaced, not cleared, on each showSharingItems; downloadAllFiles reads
     * folderItems.size() to find where the file rows start.
     */
    private ArrayList<XlSharingItem> folderItems = new ArrayList<>();
    private ArrayList<XlSharingItem> fileItems = new ArrayList<>();

    public XlSharingView(Context context, String itemPath, String folderDocumentObjectId) {
        this.context = context;
        this.itemPath = itemPath;
        this.folderDocumentObjectId = folderDocumentObjectId;
        this.sharingManager = new XlSharingManager(context);
    }

    public View getView() {
        // The view is built only once; later calls return the same RecyclerView, so the sections,
        // adapter and server query are not set up again.
        if (recyclerView != null) {
            return recyclerView;
        }

        recyclerView = new RecyclerView(context);
        recyclerView.setId(View.generateViewId());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The folder section gets false and no header callback, while the file section's header
        // carries the download-all button; its flag is whether any download is available at the
        // moment the view is built.
        folderSection = new XlSharingSection(context, XlSharingSection.XlSharingSectionType.Folder, false, null, (sharingItem, viewHolder) -> openFolder(sharingItem));
        fileSection = new XlSharingSection(context, XlSharingSection.XlSharingSectionType.File,
                sharingManager.hasDownloadsAvailable(itemPath, folderDocumentObjectId),
                viewHolder -> downloadAllFiles((XlSharingHeaderViewHolder) viewHolder),
                (sharingItem, viewHolder) -> openFile(sharingItem, (XlSharingFileViewHolder) viewHolder));

        adapter = new XlSharingViewAdapter();
        adapter.addSection(folderSection);
        adapter.addSection(fileSection);
        recyclerView.setAdapter(adapter);

        // The cached listing shows first so the list is filled while the query runs; on a query
        // error the cached items stay and only a toast shows the message.
        showSharingItems(sharingManager.getSharingItems(itemPath, folderDocumentObjectId));
        sharingManager.querySharingItems(itemPath, folderDocumentObjectId, -1, -1, (sharingItems, exception) -> {
            if (exception != null) {
                Toast.makeText(context, exception.getExceptionText(), Toast.LENGTH_LONG).show();
                return;
            }
            showSharingItems(sharingItems);
        });

        return recyclerView;
    }

    /**
     * Any item type other than Folder goes to the files; an empty listing empties both sections,
     * and notifyDataSetChanged is used because every row position may shift.
     */
    private void showSharingItems(ArrayList<XlSharingItem> sharingItems) {
        folderItems = new ArrayList<>();
        fileItems = new ArrayList<>();

        for (XlSharingItem sharingItem : sharingItems) {
            if (sharingItem.getItemType() == XlSharingItem.XlSharingItemType.Folder) {
                folderItems.add(sharingItem);
            } else {
                fileItems.add(sharingItem);
            }
        }

        folderSection.setSharingItems(folderItems);
        fileSection.setSharingItems(fileItems);
        adapter.notifyDataSetChanged();
    }

    private void openFolder(XlSharingItem sharingItem) {
        // A FragmentActivity is needed for its fragment manager; with any other context the click
        // does nothing.
        if (!(context instanceof FragmentActivity)) {
            return;
        }

        // The root becomes an empty prefix, so a child named Docs at the root gets the path \Docs
        // rather than \\Docs, and under \Shared it becomes \Shared\Docs.
        String parentPath = XlString.isNullOrEmpty(itemPath) || itemPath.equals("\\") ? "" : itemPath;
        Bundle args = new Bundle();
        args.putString(XlSharingFragment.KEY_ITEM_PATH, parentPath + "\\" + sharingItem.getItemName());
        // The same folder object id is passed on, so the new screen stays inside the same shared
        // folder.
        args.putString(XlSharingFragment.KEY_FOLDER_DOCUMENT_OBJECT_ID, folderDocumentObjectId);

        XlSharingFragment fragment = new XlSharingFragment();
        fragment.setArguments(args);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.container, fragment)
                .addToBackStack("stack")
                .commit();
    }

    /**
     * A stored file opens at once; otherwise it is downloaded first, with the row showing the
     * download state.
     */
    private void openFile(XlSharingItem sharingItem, XlSharingFileViewHolder viewHolder) {
        // When no download is available the local file is opened directly, with no state change on
        // the row.
        if (!sharingItem.hasDownloadAvailable(context)) {
            showFile(sharingItem);
            return;
        }

        // The row shows Downloading before the call, and the callback replaces it with the
        // outcome.
        viewHolder.setDownloadState(context, XlSharingManager.XlSharingItemDownloadState.Downloading, null);
        sharingItem.downloadFile(context, itemPath, sharingItem.getItemId(), folderDocumentObjectId, (success, exception) -> {
            // An empty reason is stored on success and the time is stamped either way; the manager
            // is then updated, so a later getSharingItems returns the new state.
            sharingItem.setItemDownloadFailedReason(exception != null ? exception.getExceptionText() : "");
            sharingItem.setItemDownloadTime(new Date());
            sharingManager.updateSharingItem(itemPath, folderDocumentObjectId, sharingItem);
            viewHolder.setDownloadState(context, success ? XlSharingManager.XlSharingItemDownloadState.DownloadSuccess : XlSharingManager.XlSharingItemDownloadState.DownloadFailed, exception);

            // Only on success is the list redrawn and the file opened; on failure the row keeps
            // the failed state with its exception.
            if (success) {
                adapter.notifyDataSetChanged();
                showFile(sharingItem);
            }
        });
    }

    private void showFile(XlSharingItem sharingItem) {
        try {
            // An IOException from getLocalFile or the viewer becomes a toast instead of
            // propagating to the click handler.
            XlFilesViewer.openFile(context, sharingItem.getLocalFile(context));
        } catch (IOException e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void downloadAllFiles(XlSharingHeaderViewHolder headerViewHolder) {
        headerViewHolder.downloadStarted(context);

        sharingManager.downloadAllFiles(itemPath, folderDocumentObjectId, new XlSharingManager.XlDownloadSharingItemsListener() {
            @Override
            public void onDownloadStateUpdate(int sharingItemIndex, XlSharingManager.XlSharingItemDownloadState downloadState, XlException exception) {
                // The file rows follow the folder rows and the file section's header.
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(folderItems.size() + 1 + sharingItemIndex);
                // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
                // those rows are skipped here. For example, with 3 folders the file at index 0
                // sits at position 3 + 1 + 0 = 4.
                if (viewHolder instanceof XlSharingFileViewHolder) {
                    ((XlSharingFileViewHolder) viewHolder).setDownloadState(context, downloadState, exception);
                }
            }

            @Override
            public void onDownloadedAllFiles(XlException exception) {
                if (exception != null) {
                    Toast.makeText(context, exception.getExceptionText(), Toast.LENGTH_LONG).show();
                }
                // The list is rebuilt from the manager's stored items even after an error, so rows
                // that were skipped above also show their final state.
                showSharingItems(sharingManager.getSharingItems(itemPath, folderDocumentObjectId));
            }
        });
    }
}
