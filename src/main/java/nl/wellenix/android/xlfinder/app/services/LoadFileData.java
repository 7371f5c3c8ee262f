package nl.wellenix.android.xlfinder.app.services;

import android.app.IntentService;
import android.content.Intent;

import java.util.ArrayList;

import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xlfilecontrol.XlFile;
import nl.wellenix.android.xlfinder.app.xlfilecontrol.XlFileManager;
import nl.wellenix.android.xlfinder.app.xlfilecontrol.XlFileManagerUpdateListener;

/**
 * Load all the data for a folder.
 */
@Deprecated
public class LoadFileData extends IntentService implements XlFileManagerUpdateListener {

	/**
	 * This action string is identical to the one in LoadNewsData. Receivers tell the two apart
	 * only by the LoadType extra, and each service uses its own enum type for it.
	 */
	public static final String BROADCAST = "nl.wellenix.android.xlfinder.app.library.LoadQueryData.BROADCAST";
	/**
	 * The broadcast Intent is static and shared, so extras from an earlier call stay in place
	 * until they are overwritten.
	 */
	private static Intent broadcast = new Intent(BROADCAST);
	private XlFileManager _xlFileManager;
	private XlDocumentManager _xlDocumentManager;
	private loadType _loadType;
	boolean broadcastSend = false;
	boolean _update = false;

    /**
     * Reference to the types of loading (files)
     */
	public static enum loadType {
		news, files
	};

    /**
     * Constructor. Should be empty and is only here because the IntentService implementation requires it.
     */
	public LoadFileData() {
		super("LoadFileData");
	}

    /**
     * Load all the file information in this folder.
     *
     * @param workIntent the workIntent.
     */
	@Override
	protected void onHandleIntent(Intent workIntent) {
		try {
			if (workIntent != null) {
				// Get extras.
				broadcastSend = false;
				String organisationCode = workIntent.getExtras().getString("OrganisationCode");
				String folderId = workIntent.getExtras().getString("FolderId");
				_loadType = (loadType) workIntent.getExtras().getSerializable("LoadType");
				_update = workIntent.getExtras().getBoolean("Update", false);

				// Add listener.
				_xlFileManager = new XlFileManager(XlFinderApp.getMapLibraryManager(), organisationCode, getApplicationContext());
				_xlDocumentManager = new XlDocumentManager(XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());
				// The listener must be registered before QueryFiles is called, or the results
				// would arrive with no one listening.
				_xlFileManager.registerFileUpdateListener(this);
				_xlFileManager.QueryFiles(folderId);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

    /**
     * Handle the queries for files in folder.
     *
     * @param data the data.
     * @param folderId the folderId.
     */
	@Override
	public void onQueryFilesReady(ArrayList<XlFile> data, String folderId) {
		// Only the first result list is broadcast. Results from subfolders queried below are never
		// sent out.
		if (!broadcastSend) {
			broadcast.putExtra("LoadType", _loadType);
			broadcast.putExtra("Files", data);
			broadcast.putExtra("FolderId", folderId);
			broadcast.putExtra("Update", _update);
			sendBroadcast(broadcast, null);
			broadcastSend = true;
		}

		// Loop through all the files and check if we have all of them
		// TODO: What happens if file is renamed or moved?
		ArrayList<String> docsToLoad = new ArrayList<String>();
		for (XlFile file : data) {
			if (file.getFileType().equals(XlFile.FileType.Folder)) {
				// Subfolders are queried recursively through the same listener. Their results come
				// back to this method and may load more documents.
				_xlFileManager.QueryFiles(file.getFileCode());
			} else if (file.getFileType().equals(XlFile.FileType.Document)) {

				// Did we already have the document?
				XlDocument doc = XlFinderApp.getDocumentManager(getApplicationContext()).getDocument(file.getFileCode(), folderId);
				if (doc == null) {
					// Not cached so we want to load it
					docsToLoad.add(file.getFileCode());
				} else {
					// Update if document has changed
					if (doc.getdocumentVersionNumber() != file.getFileVersionNumber()) {
						docsToLoad.add(file.getFileCode());
					}
				}
			}
		}

		// Do we have documents to load?
		if (docsToLoad.size() > 0) {
			// Ok, get these documents.
			XlFinderApp.getDocumentManager(getApplicationContext()).LoadDocuments(docsToLoad, folderId);
		}
	}

    /**
     * Return an interface for file download.
     *
     * @param success if download was successful.
     * @param file    the file.
     */
	@Override
	public void onFileDownloaded(boolean success, XlFile file) {

	}

    /**
     * Return an interface that the file has been loaded completely.
     */
	@Override
	public void onFileRead() {

	}
}
