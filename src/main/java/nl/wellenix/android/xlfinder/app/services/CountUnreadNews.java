/*
 * Background service that counts unread items in one folder and broadcasts the result. Each
 * request builds a new XlFileManager for the organisation code in the intent and asks it for the
 * count. It then sends the count along with the folder id.
 */
package nl.wellenix.android.xlfinder.app.services;

import android.app.IntentService;
import android.content.Intent;

import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xlfilecontrol.XlFileManager;

/**
 * Count unread news files.
 */
@Deprecated
public class CountUnreadNews extends IntentService {
	
	public static final String BROADCAST = "nl.wellenix.android.xlfinder.app.services.CountUnreadNews.BROADCAST";
	/**
	 * One static intent is reused for every broadcast, so each request overwrites its extras.
	 */
	private static Intent _broadcast = new Intent(BROADCAST);
	public CountUnreadNews() {
		super("CountUnreadNews");
	}

	private String _folderId;
	XlFileManager _xlFileManager;

	/**
	 * Counting in progress.
	 */
	@Override
	protected void onHandleIntent(Intent workIntent) {

        if (workIntent != null) {
			// The intent must carry extras with FolderId and OrganisationCode.
			_folderId = workIntent.getExtras().getString("FolderId");
			String organisationCode = workIntent.getExtras().getString("OrganisationCode");
			_xlFileManager = new XlFileManager(XlFinderApp.getMapLibraryManager(), organisationCode, getApplicationContext());
			int unreadCounter = _xlFileManager.getUnreadCounter(_folderId, 0);
			_broadcast.putExtra("UnreadCount", unreadCounter);
			_broadcast.putExtra("FolderId", _folderId);
			sendBroadcast(_broadcast);
		}
	}
}
