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
 * Background service that loads the news data. Once it's ready a broadcast is sent.
 */
@Deprecated
public class LoadNewsData extends IntentService implements
		XlFileManagerUpdateListener {

	/**
	 * This action string is the same one LoadFileData uses, so receivers of either service get
	 * both broadcasts.
	 */
	public static final String BROADCAST = "nl.wellenix.android.xlfinder.app.library.LoadQueryData.BROADCAST";
	private static Intent broadcast = new Intent(BROADCAST);
	XlFileManager _xlFileManager;
	XlDocumentManager _xlDocumentManager;
	private loadType _loadType;
	boolean broadcastSend = false;
	boolean _update = false;


	/**
	 * Loading type definition. Used in the broadcast.
	 */
	public static enum loadType {
		news, files, noticeboard
	}

	/**
	 * Constructor. Needs to exist.
	 */
	public LoadNewsData() {
		super("LoadNewsData");
	}

	/**
	 * Handle the loading of the news data and attach interface for monitoring
	 * the loading action.
	 * @param workIntent the work intent.
	 */
	@Override
	protected void onHandleIntent(Intent workIntent) {
		try {
			if (workIntent != null) {

				// Get extras.
				broadcastSend = false;
				String organisationCode = workIntent.getExtras().getString("OrganisationCode");
				String folderId = workIntent.getExtras().getString("FolderId");
				_loadType = (loadType) workIntent.getExtras().getSerializable(
						"LoadType");
				_update = workIntent.getExtras().getBoolean("Update", false);

				// Add listener.
				_xlFileManager = new XlFileManager(XlFinderApp.getMapLibraryManager(),	organisationCode, getApplicationContext());
				_xlDocumentManager = new XlDocumentManager(XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());
				// The listener is registered before QueryFiles so the callback for this query is
				// not missed.
				_xlFileManager.registerFileUpdateListener(this);
				_xlFileManager.QueryFiles(folderId);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Handle the loaded file query data.
	 *
	 * @param data the data.
	 * @param folderId the folderId.
	 */
	@Override
	public void onQueryFilesReady(ArrayList<XlFile> data, String folderId) {
		// Loop through all the files and check if we have all of them
		// TODO: What happens if file is renamed or moved?
		ArrayList<String> docsToLoad = new ArrayList<String>();
		for (XlFile file : data) {
			if (file.getFileType().equals(XlFile.FileType.Folder)) {
				// Subfolders are queried recursively. Each result comes back through this method,
				// but only the first one triggers the broadcast.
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

		// Here the broadcast comes after the document loads have been requested, unlike
		// LoadFileData. It carries no file list or folder id, so stale values could be left from
		// earlier calls on the shared Intent.
		if (!broadcastSend) {
			// Only send the broadcast once.
	        broadcast.putExtra("LoadType", _loadType);
	        broadcast.putExtra("Update", _update);
	        sendBroadcast(broadcast, null);
	        broadcastSend = true;
		}
	}

	
	/**
	 * Triggered when the file has been downloaded.
	 */
	@Override
	public void onFileDownloaded(boolean success, XlFile file) {

	}

	/**
	 * Triggered when a file has been read/downloaded/loaded.
	 */
	@Override
	public void onFileRead() {

	}
}
