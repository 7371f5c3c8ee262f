package nl.wellenix.android.map.gcm;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import io.sentry.android.core.SentryLogcatAdapter;

import nl.wellenix.android.map.MapLibraryService;

/**
 * Handles a GCM push by binding to MapLibraryService and passing it the EventBatchId from the
 * message.
 */
public class GcmIntentService extends IntentService {

	public static final String TAG = "GCM IntentService";
	private MapLibraryService _mapLibService;
	/**
	 * Each message gets its own connection, which carries that message's EventBatchId and lets go
	 * of its binding once the id has been passed on.
	 */
	private ServiceConnection serviceConnection(final String _eventBatchtId) { return new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			try {
				SentryLogcatAdapter.w("XL-Info", "MapService connected - Got connection to MapLib");
                // The cast holds only while MapLibraryService runs in this process and returns a
                // MapLibraryBinder; otherwise the exception is caught and printed, and the
                // notification is dropped.
                MapLibraryService.MapLibraryBinder binder = (MapLibraryService.MapLibraryBinder) service;
				_mapLibService = binder.getService();
				SentryLogcatAdapter.w("XL-Info", "MapService connected - processing eventId: " + _eventBatchtId);
				_mapLibService.processRemoteNotification(_eventBatchtId, false);
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
			unbindService(this);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			_mapLibService = null;
			SentryLogcatAdapter.w("XL-Info", "MapService disconnected");
		}
	}; }
	
	public GcmIntentService() {
		super("GcmIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
        Log.d("XL-Info", "GcmIntentService - onHandleIntent");

		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		// The getMessageType() intent parameter must be the intent you received
		// in your BroadcastReceiver.
		String messageType = gcm.getMessageType(intent);

		// getExtras() can return null, which would throw here before the wake lock is released.
		if (!extras.isEmpty()) { // has effect of unparcelling Bundle
			// Filter messages based on message type; other types are ignored.
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                Log.d("XL-Info", "Registration failed");
			}
			else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                Log.d("XL-Info", "Deleted messages on server: " + extras.toString());
			}
			// If it's a regular GCM message, do some work.
			else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                Log.d("XL-Info", "received a message from the server(1): " + intent.getDataString());
                Log.d("XL-Info", "received a message from the server(2): " + intent.getAction());
                Log.d("XL-Info", "received a message from the server(3): " + intent.getStringExtra("EventBatchId"));

				Intent service = new Intent(getApplicationContext(), MapLibraryService.class);
				// Flags of 0 leave out BIND_AUTO_CREATE, so the callback fires only if
				// MapLibraryService is already running or started some other way. Otherwise the
				// event is not processed.
				bindService(service, serviceConnection(intent.getStringExtra("EventBatchId")), 0);

				Log.d("XL-Info", "Received: " + extras.toString());
			}
		}
		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}
}
