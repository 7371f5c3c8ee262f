/*
 * Runs the library as a sticky Android background service that keeps its configuration, server
 * connection and helper managers in static fields, and drives logon, logoff, user registration and
 * push-token calls against the remote API. onStartCommand merges intent extras with values saved
 * in the "ServiceConfig" preferences and saves the result. Once an application code is known it
 * calls initializeServices, which builds the connection manager, the MapLibraryConfig profile, and
 * the trace, update and event managers that the other methods use. Network calls run on worker
 * threads or AsyncTasks and report back through Handlers or listener callbacks, which update
 * MapLibraryConfig state and notify the update manager. Bound clients reach the running instance
 * through MapLibraryBinder.
 */
package nl.wellenix.android.map;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import nl.wellenix.TravelAlert.ApplicationControl_ActivateUserReply;
import nl.wellenix.TravelAlert.ApplicationControl_ActivateUserRequest;
import nl.wellenix.TravelAlert.ApplicationControl_CheckDevicePushNotificationReply;
import nl.wellenix.TravelAlert.ApplicationControl_CheckDevicePushNotificationRequest;
import nl.wellenix.TravelAlert.ApplicationControl_CheckUserEMailAddressReply;
import nl.wellenix.TravelAlert.ApplicationControl_CheckUserEMailAddressRequest;
import nl.wellenix.TravelAlert.ApplicationControl_LinkDeviceReply;
import nl.wellenix.TravelAlert.ApplicationControl_LinkDeviceRequest;
import nl.wellenix.TravelAlert.ApplicationControl_ObtainUserRequest;
import nl.wellenix.TravelAlert.ApplicationControl_RegisterAnonymousUserReply;
import nl.wellenix.TravelAlert.ApplicationControl_RegisterAnonymousUserRequest;
import nl.wellenix.TravelAlert.ApplicationControl_RegisterUserRequest;
import nl.wellenix.TravelAlert.ApplicationControl_ResetUserPasswordRequest;
import nl.wellenix.TravelAlert.ApplicationControl_SetDevicePushNotificationTokenRequest;
import nl.wellenix.TravelAlert.ApplicationControl_UnlinkDeviceRequest;
import nl.wellenix.TravelAlert.DeviceType;
import nl.wellenix.TravelAlert.OrganisationControl_LinkDeviceReply;
import nl.wellenix.TravelAlert.OrganisationControl_LinkDeviceRequest;
import nl.wellenix.TravelAlert.OrganisationDeviceType;
import nl.wellenix.TravelAlert.TraceType;
import nl.wellenix.TravelAlert.TravelAlertConnection;
import nl.wellenix.TravelAlert.UserAssociationType;
import nl.wellenix.TravelAlert.UserPasswordMode;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.android.map.enums.MapLibraryState;

/**
 * Most state is static, so it outlives a single service instance and is shared with static helpers
 * such as LogonSuccessful and retrieveUserDisplayName; instance fields are only the context, the
 * event processor, the boot receiver and a few flags.
 */
public final class MapLibraryService extends Service {
	/**
	 * Name of a separate private preferences file that holds only the generated device GUID under
	 * XL_DEVICE_ID_KEY, apart from the "ServiceConfig" file used for the other settings.
	 */
	public static final String KEY = "IDPref";
	public static final String XL_DEVICE_ID_KEY = "XLDeviceIDKey";
	/**
	 * Suffix of the per-application token file: the full name is the application code, an
	 * underscore and this value, so each application code keeps its own token.
	 */
	private static String CUSTOMDEVICETOKEN_FILENAME = "custom.token";
	private static final String TAG = "MapLibraryService";
	/**
	 * Becomes true only at the end of initializeServices and false in onCreate, logOff and
	 * onDestroy; onStartCommand reads it to drop alarm restart requests while the service is
	 * already set up.
	 */
	private boolean isRunning;
	/**
	 * Intent extra keys read by onStartCommand. For the server URL, application code and
	 * organisation code a missing or empty extra falls back to the value saved in preferences.
	 */
	public static final String SERVERURL = "SERVERURL";
	public static final String ORGANISATIONCODE = "ORGANISATIONCODE";
	public static final String EXPIRED = "LibraryExpired";
	public static final String APPCODE = "APPCODE";
	public static final String DEVICETOKEN = "DEVICETOKEN";
	public static final String USEBEACONS = "USEBEACONS";
	public static final String MODULECODES = "MODULECODES";
	public static final String REGISTERONORGANISATION = "REGISTERONORGANISATION";
	public static final String PORTALDEVICEID = "PORTALDEVICEID";
	public static final String ORGANISATIONDEVICETYPE = "ORGANISATIONDEVICETYPE";
	/**
	 * Reported in the log and the trace when initializeServices completes.
	 */
	private static final String VERSIONNUMBER = "3.23";

	/**
	 * Replaced with a new manager on every initializeServices and updateMapLibraryServiceConfig
	 * call; request code in this class reads it at send time, so it uses whichever connection is
	 * current then.
	 */
	private static MapConnectionManager _connection;
	private static String _serverUrl = "";
	private static String _applicationCode;
	private static String _organisationCode = "";
	/**
	 * When set, the parent application code and device token take precedence in
	 * getCurrentApplicationCode and getCurrentDeviceIdentifier.
	 */
	private static String _parentApplicationCode;
	private static String _parentDeviceToken;
	private static String _deviceToken;
	private static ArrayList<String> _moduleCodes;
	/**
	 * Selects the organisation link path in logonAnonymous instead of the anonymous user link or
	 * registration.
	 */
	private static Boolean _isKioskApplication = false;
	/**
	 * Sent as the user code of the organisation link request in kiosk mode.
	 */
	private static String _portalDeviceId = "";
	/**
	 * Left null when never supplied; logonAnonymous then sends GUESTLIST.
	 */
	private static OrganisationDeviceType _organisationDeviceType = null;

	private MapEventDataProcessor m_EventDataProcessor;
	/**
	 * Both managers are created once per process and reused by later service instances;
	 * processException and LogonSuccessful call them statically, so they must exist before any
	 * logon result or error is handled.
	 */
	private static MapUpdateManager m_UpdateManager;
	private static MapTraceManager m_TraceManager;

	private Context m_Context;
	/**
	 * Set by initializeServices; static code and AsyncTasks reach the getters through it, so it
	 * stays null until an application code has been configured.
	 */
	private static MapLibraryService _this;
	private MapServiceBootBroadcastReceiver _mapServiceBootBroadcastReceiver;
	/**
	 * Only loaded from preferences when the service is restarted with a null intent; the intent
	 * path writes its current value back unchanged.
	 */
	private boolean _startBeaconManager = false;
	private boolean isAppInForeground = true;
	/**
	 * Counts consecutive failed attempts of the anonymous and token logons; a successful request
	 * sets it back to 0.
	 */
	private int retryCounterLogon = 0;

	// Temporary objects to store information
	private static HashMap<String, Object> _temporaryStorage = new HashMap<String, Object>();

	@Override
	public void onCreate() {
		// Cleared before any start command so the alarm restart check in onStartCommand cannot
		// skip the first setup.
		isRunning = false;
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// Unregistering throws when this instance has not registered the receiver; only in that
		// case is a receiver for package replacement and boot completion created and registered.
		try {
			this.unregisterReceiver(_mapServiceBootBroadcastReceiver);
		} catch (Exception e) {
			_mapServiceBootBroadcastReceiver = new MapServiceBootBroadcastReceiver();
			IntentFilter mapServiceBootBroadcastReceiverIntent = new IntentFilter();
			mapServiceBootBroadcastReceiverIntent.addAction(Intent.ACTION_PACKAGE_REPLACED);
			mapServiceBootBroadcastReceiverIntent.addAction(Intent.ACTION_BOOT_COMPLETED);
			this.registerReceiver(_mapServiceBootBroadcastReceiver, mapServiceBootBroadcastReceiverIntent);
		}

		// Holds the last known configuration so a restart without extras can rebuild the same
		// setup.
		SharedPreferences preferences = getSharedPreferences("ServiceConfig", MODE_PRIVATE);

		// A restart request from the alarm is ignored while the service is still running
		if (intent != null) {
			// A restart intent flagged with ALARM_RESTART_SERVICE_DIED is dropped when setup
			// already ran, so the existing connection and managers are not rebuilt.
			if (intent.getBooleanExtra("ALARM_RESTART_SERVICE_DIED", false) && isRunning) {
				return START_STICKY;
			}
		}
		// First check if there's intent information and if so then process it
		// Else
		// get the last usable information we have stored
		if (intent != null) {
			// Extras overwrite the static fields directly, even with null; the checks below refill
			// the empty ones from preferences. Module codes have no fallback and stay null when
			// the extra is absent.
			_serverUrl = intent.getStringExtra(SERVERURL);
			String deviceTokenFromBundle = intent.getStringExtra(DEVICETOKEN);
			_applicationCode = intent.getStringExtra(APPCODE);
			_moduleCodes = intent.getStringArrayListExtra(MODULECODES);
			_organisationCode = intent.getStringExtra(ORGANISATIONCODE);
			// For the kiosk flag and portal device ID the extra's presence decides: a present
			// extra is used even when false or empty, an absent one restores the saved value.
			_isKioskApplication = intent.hasExtra(REGISTERONORGANISATION) ? intent.getBooleanExtra(REGISTERONORGANISATION, false)
					: preferences.getBoolean("IsKioskApplication", false);
			_portalDeviceId = intent.hasExtra(PORTALDEVICEID) ? intent.getStringExtra(PORTALDEVICEID)
					: preferences.getString("PortalDeviceId", "");
			// An absent organisation device type keeps the value from an earlier start rather than
			// clearing it.
			if (intent.getSerializableExtra(ORGANISATIONDEVICETYPE) != null) {
				_organisationDeviceType = (OrganisationDeviceType) intent.getSerializableExtra(ORGANISATIONDEVICETYPE);
			}

			if (_serverUrl == null || _serverUrl.isEmpty()) {
				_serverUrl = preferences.getString("ServerUrl", "");
			}

			if (_applicationCode == null || _applicationCode.isEmpty()) {
				_applicationCode = preferences.getString("ApplicationCode", "");
			}

			if (_deviceToken == null || _deviceToken.isEmpty()) {
				_deviceToken = preferences.getString("DeviceCode", "");
			}

			if (_organisationCode == null || _organisationCode.isEmpty()) {
				_organisationCode = preferences.getString("OrganisationCode", "");
			}

			// A token passed by the caller wins; otherwise the per-application token file is read,
			// and a new "xlw:" token is generated and stored on first use. For application code
			// "A1" the file read is "A1_custom.token".
			if (deviceTokenFromBundle != null && !deviceTokenFromBundle.isEmpty()) {
				_deviceToken = deviceTokenFromBundle;
			} else {
				_deviceToken = getCustomDeviceToken();
			}

			// Save updated config
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("ApplicationCode", _applicationCode);
			editor.putBoolean("UseBeaconManager", _startBeaconManager);
			editor.putString("DeviceCode", _deviceToken);
			editor.putString("ServerUrl", _serverUrl);
			editor.putString("OrganisationCode", _organisationCode);
			editor.putString("PortalDeviceId", _portalDeviceId);
			editor.putBoolean("IsKioskApplication", _isKioskApplication);
			if (_organisationDeviceType != null) {
				editor.putString("OrganisationDeviceType", _organisationDeviceType.toString());
			}

			// commit writes synchronously, so the values are on disk before initialization starts.
			editor.commit();
		} else {
			// No intent: every setting comes from the saved configuration, including the beacon
			// flag that the intent path only writes.
			_applicationCode = preferences.getString("ApplicationCode", "");
			_deviceToken = preferences.getString("DeviceCode", "");
			_serverUrl = preferences.getString("ServerUrl", "");
			_organisationCode = preferences.getString("OrganisationCode", "");
			_startBeaconManager = preferences.getBoolean("UseBeaconManager", false);
			_isKioskApplication = preferences.getBoolean("IsKioskApplication", false);
			_portalDeviceId = preferences.getString("PortalDeviceId", "");
			String orgDeviceType = preferences.getString("OrganisationDeviceType", "");
			// The device type is stored with toString and parsed back with fromString; an empty
			// string means none was ever saved.
			if (!orgDeviceType.isEmpty()) {
				_organisationDeviceType = OrganisationDeviceType.fromString(orgDeviceType);
			}
		}

		// Must be set before initializeServices, which hands this context to MapLibraryConfig and
		// the managers.
		this.m_Context = this;

		// Without an application code nothing is set up; the service stays started but the
		// managers, the connection and _this may still be null.
		if (!XlString.isNullOrEmpty(_applicationCode)) {
			initializeServices();
		}

		return START_STICKY;
	}

	/**
	 * Order matters here: the config needs its context before the profile is created or refreshed,
	 * the trace manager must exist before the update manager that wraps it, and both before the
	 * event processor that receives them.
	 */
	private void initializeServices() {

		MapLibraryConfig.setContext(this.m_Context);
		// A new connection manager is created on every call, so a changed server URL or
		// application code takes effect here.
		_connection = new MapConnectionManager(_applicationCode, _serverUrl, this.getApplicationContext());

		// Check if there's already a profile
		if (!MapLibraryConfig.isInitialized()) {

			// Reads the persisted GUID, or creates and stores one, so the device code stays the
			// same across restarts.
			final String devCode = getDeviceID();

			MapLibraryConfig.create(m_Context, _connection, devCode, _deviceToken, _applicationCode,
					_organisationCode, _moduleCodes, _serverUrl);
		} else {
			MapLibraryConfig.setOrganisationCode(_organisationCode);
			MapLibraryConfig.setProfileLoaded(true);
			MapLibraryConfig.checkForUpdates(m_Context, _connection);
		}

		// Both managers are reused when an earlier instance already created them in this process.
		if (MapLibraryService.m_TraceManager == null) {
			// Setup the useful utilities
			MapLibraryService.m_TraceManager = new MapTraceManager(m_Context, _connection);
		}

		if (m_UpdateManager == null) {
			m_UpdateManager = new MapUpdateManager(MapLibraryService.m_TraceManager);
		}
		
		// Links the trace manager back to the update manager once both exist, since the update
		// manager was built from the trace manager.
		if (m_TraceManager != null) {
			m_TraceManager.setUpdateManager(m_UpdateManager);
		}

		// The event processor belongs to this instance and is created once per instance; it
		// receives this service as its last argument.
		if (m_EventDataProcessor == null) {
			// Initialize the event data processor with the connection manager
			m_EventDataProcessor = new MapEventDataProcessor(m_Context, _connection, m_UpdateManager,
					MapLibraryService.m_TraceManager, null, null, this);

		}

		MapEventDataProcessor.checkForUpdates();

		// Assign a reference to this service
		_this = this;
		isRunning = true;

		Log.i("XL-MaplibraryService", "Library started, version: " + VERSIONNUMBER);
		MapLibraryService.m_TraceManager.logTrace("start", "MapLibraryManager",
				"Library started, version " + VERSIONNUMBER, TraceType.INFORMATION);

		// Writes IsServiceRunning to the default preferences; this flag is separate from the
		// isRunning field.
		setRunning(true);

		// When a user is active but no display name is cached, the name is fetched in the
		// background and stored in the config.
		if (!this.getState().equals(MapLibraryState.Inactive)) {
			if (MapLibraryConfig.getUserDisplayName() == null || MapLibraryConfig.getUserDisplayName().isEmpty()) {
				retrieveUserDisplayName();
			}
		}
	}

	/**
	 * Replaces the static settings even with null or empty arguments, but saves only non-empty
	 * ones, so preferences keep the older value for an empty argument. It then re-runs the whole
	 * initialization with a new connection.
	 */
	public void updateMapLibraryServiceConfig(String serverUrl, String applicationCode, String organisationCode) {
		_serverUrl = serverUrl;
		_applicationCode = applicationCode;
		_organisationCode = organisationCode;

		MapLibraryService._connection = new MapConnectionManager(_applicationCode, _serverUrl,
				this.getApplicationContext());

		// Save updated config
		final SharedPreferences preferences = getSharedPreferences("ServiceConfig", MODE_PRIVATE);

		if (!XlString.isNullOrEmpty(serverUrl)) {
			preferences.edit().putString("ServerUrl", serverUrl).apply();
		}
		if (!XlString.isNullOrEmpty(applicationCode)) {
			preferences.edit().putString("ApplicationCode", applicationCode).apply();
		}
		if (!XlString.isNullOrEmpty(organisationCode)) {
			preferences.edit().putString("OrganisationCode", organisationCode).apply();
		}

		// The config gets the new code before initializeServices so the refresh and update check
		// use it.
		MapLibraryConfig.setApplicationCode(_applicationCode);

		initializeServices();
	}

	/**
	 * Asks the server for the display name of the current user, using the account code when one is
	 * set and the anonymous code otherwise. A failed request yields null and leaves the stored
	 * name unchanged.
	 */
	private static void retrieveUserDisplayName() {

		// Create Async Task to get the UserDisplayName
		AsyncTask<Void, Void, String> getUserDisplayName = new AsyncTask<Void, Void, String>() {

			@Override
			protected String doInBackground(Void... params) {

				try {

					// Obtain user information requires
					ApplicationControl_ObtainUserRequest obtainUserRequest = new ApplicationControl_ObtainUserRequest(
							MapLibraryService._connection.getConnection());
					obtainUserRequest.setApplicationCode(MapLibraryService._applicationCode);

					if (!XlString.isNullOrEmpty(MapLibraryConfig.getUserAccountCode())) {
						obtainUserRequest.setUserCode(MapLibraryConfig.getUserAccountCode());
					} else {
						obtainUserRequest.setUserCode(MapLibraryConfig.getUserAnonymousCode());
					}

					return obtainUserRequest.send().getUserDisplayName();

				} catch (XlException xlException) {
					xlException.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(String userDisplayName) {
				super.onPostExecute(userDisplayName);

				if (userDisplayName != null) {
					MapLibraryConfig.setUserdisplayName(userDisplayName);
				}
			}
		};

		// The serial executor runs these tasks one at a time, in the order they were started.
		getUserDisplayName.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);

	}

	/**
	 * Returns the device GUID from the KEY preferences, generating and saving a new one only when
	 * none is stored; every later call returns the same value until the app data is cleared.
	 */
	private String getDeviceID() {

		// We need a unique device identifier, check the shared preferences.
		// If
		// it's not there get a new reference
		String devID = null;
		final SharedPreferences prefs;
		prefs = getSharedPreferences(KEY, MODE_PRIVATE);
		devID = prefs.getString(XL_DEVICE_ID_KEY, "");

		if (devID == null || devID.isEmpty()) {
			devID = XlString.createGUID();

			// Persist the GUID
			SharedPreferences.Editor editor = this.getSharedPreferences(KEY, MODE_PRIVATE).edit();
			editor.putString(XL_DEVICE_ID_KEY, devID);
			// Saved synchronously so a second call right after this one finds the same GUID.
			editor.commit();
		}
		return devID;
	}

	/**
	 * This code will be executed if the user kills the app from the recent apps list.
	 * After this it will start the service.
	 *
	 * @param rootIntent
	 */
	@Override
	public void onTaskRemoved(Intent rootIntent) {
		// Schedules a restart of this service 2000 ms after the task is removed. The restart
		// intent has no extras, so onStartCommand takes the intent branch with every extra null
		// and falls back to the saved server URL, application code, organisation code and the
		// per-application token file.
		Intent restartServiceIntent = new Intent(getApplicationContext(), MapLibraryService.class);

		restartServiceIntent.setPackage(getPackageName());
		// FLAG_ONE_SHOT lets the pending intent fire only once; FLAG_IMMUTABLE keeps its intent
		// from being changed by the sender.
		PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1,
				restartServiceIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
		AlarmManager alarmService = (AlarmManager) getApplicationContext()
				.getSystemService(Context.ALARM_SERVICE);
		// ELAPSED_REALTIME counts from boot and does not wake a sleeping device, so the restart
		// may run later than two seconds.
		alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()
				+ 2000, restartServicePendingIntent);
	}

	/**
	 * Gets the custom device token for the application being used. When a token can't be found a
	 * new token is generated and saved to a file for that application. A custom token has the following format:
	 * "xlw:" followed by a lowercase random UUID
	 *
	 * @return A custom device token
	 */
	private String getCustomDeviceToken() {
		// Reads the token saved for the current application code; null means none could be read.
		String token = retrieveCustomDeviceToken(_applicationCode);

		if (token == null) {
			// The result is the four-character prefix followed by the 36-character hyphenated UUID
			// text, 40 characters in all.
			token = "xlw:" + UUID.randomUUID().toString().replace("{", "").toLowerCase();
			// Stored so later starts of this application code reuse the same token instead of
			// generating a new one.
			persistCustomDeviceToken(_applicationCode, token);
		}


		return token;
	}

	/**
	 * Persists the custom device token for the given application.
	 *
	 * @param applicationCode The application code for which the device token should be saved
	 * @param token           The device token
	 */
	protected void persistCustomDeviceToken(final String applicationCode, final String token) {
		FileOutputStream fos;
		try {
			// The token is written with Java serialization into app-private storage;
			// retrieveCustomDeviceToken reads it back with readObject, so both sides must keep
			// this format.
			fos = openFileOutput(applicationCode + "_" + CUSTOMDEVICETOKEN_FILENAME, Context.MODE_PRIVATE);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(token);
			oos.close();
		} catch (final IOException e) {
		}
	}

	/**
	 * Retrieves the custom device token for the given application.
	 *
	 * @param applicationCode The application code for which the stored device token should be retrieved
	 * @return The stored device token, or null if none could be read
	 */
	protected String retrieveCustomDeviceToken(final String applicationCode) {

		String customDeviceCode = null;
		try {
			// Any failure, including a missing file or unexpected content, leaves the result null,
			// which makes getCustomDeviceToken generate a new token.
			final FileInputStream fis = openFileInput(applicationCode + "_" + CUSTOMDEVICETOKEN_FILENAME);
			final ObjectInputStream ois = new ObjectInputStream(fis);
			customDeviceCode = (String) ois.readObject();

			ois.close();
		} catch (final Exception e) {
			// In case this file is not found
			// do nothing
		}
		return customDeviceCode;
	}

	public void updatePushNotificationToken(String pushNotificationToken) {
		// Without a listener the server update still runs but nobody is told the outcome.
		this.updatePushNotificationToken(pushNotificationToken, null);
	}

	public void updatePushNotificationToken(String pushNotificationToken, UpdatePushNotificationTokenListener listener) {
		// Fills in this device's application and device codes through _this, so initializeServices
		// must have run first.
		this.updatePushNotificationToken(pushNotificationToken, _this.getApplicationCode(),
				_this.getDeviceIdentifier(), listener);
	}

	/**
	 * Sets the push notification token for the current user & device.
	 *
	 * @param pushNotificationToken The distribution specific push notification token
	 * @param applicationCode       The application code of the current user
	 * @param deviceCode            The device code of the device to send push notifications to
	 */
	public void updatePushNotificationToken(final String pushNotificationToken, final String applicationCode, final String deviceCode) {
		this.updatePushNotificationToken(pushNotificationToken, applicationCode, deviceCode, null);
	}

	/**
	 * Sets the push notification token for the current user & device.
	 *
	 * @param pushNotificationToken The distribution specific push notification token
	 * @param applicationCode       The application code of the current user
	 * @param deviceCode            The device code of the device to send push notifications to
	 */
	public void updatePushNotificationToken(final String pushNotificationToken, final String applicationCode, final String deviceCode, final UpdatePushNotificationTokenListener listener) {
		//Set the global device token
		MapLibraryConfig.setDeviceToken(pushNotificationToken);

		//Set the push notification token for the current user and device on the server
		setPushNotificationToken(pushNotificationToken, applicationCode, deviceCode, listener);
	}

	public interface UpdatePushNotificationTokenListener {
		/**
		 * The error is null when the server accepted the token.
		 */
		public void onDidUpdatePushNotificationTokenListener(XlException error);
	}

	public interface CheckDevicePushNotificationListener {
		/**
		 * On success the ID is the server's value or an empty string when the reply carried none;
		 * on failure it is empty and the error is set.
		 */
		public void onDidCheckDevicePushNotificationListener(String pushNotificationCheckId, XlException error);
	}

	/**
	 * Sends the event text for this application and device to the server and reports the returned
	 * check ID to the listener on the main thread.
	 */
	public void checkDevicePushNotification(final String eventText, final CheckDevicePushNotificationListener listener) {
		AsyncTask<String, Void, Bundle> checkDevicePushNotificationAsyncTask
				= new AsyncTask<String, Void, Bundle>() {
			@Override
			protected Bundle doInBackground(String... strings) {
				// The bundle carries either the check ID or the serialized XlException from the
				// worker thread to onPostExecute.
				Bundle bundle = new Bundle();

				ApplicationControl_CheckDevicePushNotificationRequest request = new ApplicationControl_CheckDevicePushNotificationRequest(_this.getConnection());
				request.setApplicationCode(_this.getApplicationCode());
				request.setDeviceCode(_this.getDeviceIdentifier());
				request.setEventText(eventText);

				try {
					ApplicationControl_CheckDevicePushNotificationReply reply = request.send();

					bundle.putString("PushNotificationCheckId", reply.isNullPushNotificationCheckId() ? "" : reply.getPushNotificationCheckId());
				} catch (XlException e) {
					bundle.putSerializable("XlException", e);
					e.printStackTrace();
				}

				return bundle;
			}

			@Override
			protected void onPostExecute(Bundle bundle) {
				super.onPostExecute(bundle);

				String pushNotificationCheckId = bundle.containsKey("PushNotificationCheckId") ? bundle.getString("PushNotificationCheckId") : "";
				XlException error = bundle.containsKey("XlException") ? (XlException) bundle.getSerializable("XlException") : null;

				if (listener != null) {
					listener.onDidCheckDevicePushNotificationListener(pushNotificationCheckId, error);
				}


			}
		};
		// The thread pool lets this check run alongside other library tasks.
		checkDevicePushNotificationAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	// Set Push Notification Token

	// Without application code and device code
	private void setPushNotificationToken(final String pushNotificationToken) {
		// Uses the service's own application and device codes.
		this.setPushNotificationToken(pushNotificationToken, _this.getApplicationCode(), _this.getDeviceIdentifier());
	}

	// With application code and deviceCode
	private void setPushNotificationToken(final String pushNotificationToken, final String applicationCode, final String deviceCode) {
		this.setPushNotificationToken(pushNotificationToken, applicationCode, deviceCode, null);
	}

	// With application code and deviceCode
	private void setPushNotificationToken(final String pushNotificationToken, final String applicationCode, final String deviceCode, final UpdatePushNotificationTokenListener listener) {
		AsyncTask<String, Void, Bundle> setDevicePushNotificationTokenAsyncTask
				= new AsyncTask<String, Void, Bundle>() {
			@Override
			protected Bundle doInBackground(String... strings) {
				Bundle bundle = new Bundle();

				String userCode = MapLibraryConfig.getUserAccountCode();
				String anonymousUserCode = MapLibraryConfig.getUserAnonymousCode();

				// The account code wins; the anonymous code is used only when no account code is
				// set.
				String currentUserCode = XlString.isNullOrEmpty(userCode) ? anonymousUserCode : userCode;

				// Generates data string used to set the device push notification token
				ApplicationControl_SetDevicePushNotificationTokenRequest request =
						new ApplicationControl_SetDevicePushNotificationTokenRequest(_this.getConnection());

				request.setApplicationCode(applicationCode);
				request.setDeviceCode(deviceCode);
				request.setUserCode(currentUserCode);
				request.setDevicePushNotificationToken(pushNotificationToken);

				try {
					request.send();

					// Stored again only after the server accepted the request.
					MapLibraryConfig.setDeviceToken(pushNotificationToken);
				} catch (XlException e) {
					bundle.putSerializable("XlException", e);

					e.printStackTrace();
				}

				return bundle;
			}

			@Override
			protected void onPostExecute(Bundle bundle) {
				super.onPostExecute(bundle);

				XlException error = bundle.containsKey("XlException") ? (XlException) bundle.getSerializable("XlException") : null;

				if (listener != null) {
					listener.onDidUpdatePushNotificationTokenListener(error);
				}
			}
		};
		setDevicePushNotificationTokenAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	protected void logonWithAccount(String userCode, String userPassword, boolean hasSingleSignOn,
			HashMap<String, String> properties) {
		// Delegates with an empty email address, which LogonSuccessful then stores as the user's
		// email.
		logonWithAccount(userCode, "", userPassword, hasSingleSignOn, properties);
	}

	/**
	 * Allowed only from the Inactive state. The user code is stored and persisted first, then a
	 * worker thread resolves an email or single sign-on user to a user code and activates the user
	 * on this device. Success reaches LogonSuccessful, which switches the state to Account.
	 */
	protected void logonWithAccount(String p_UserCode, final String emailAddress, String userPassword,
			boolean hasSingleSignOn, HashMap<String, String> properties) {

		final Handler local_Handler;
		final Handler error_Handler;

		final Context context = m_Context;

		this.setRunning(true);

		if (MapLibraryConfig.getState().equals(MapLibraryState.Inactive)) {

			// Set this by default
			MapLibraryConfig.setUserAccountCode(p_UserCode);
			MapLibraryConfig.profileIsDirty = true;
			MapLibraryConfig.persistState(m_Context);

			// A Handler created with no Looper argument binds to the calling thread's Looper, so
			// this method must be called from a thread that has one, normally the main thread.
			local_Handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					HashMap<String, String> replyResults = (HashMap<String, String>) msg.obj;
					String userCode = replyResults.get("UserCode");
					// The worker always stores "true" or "false" here, so the comparison cannot
					// see a missing value.
					boolean passwordReset = replyResults.get("UserForcePasswordReset").equals("true") ? true : false;
					LogonSuccessful(userCode, emailAddress, context, passwordReset);
				}
			};

			error_Handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					processException("Logon Error, check the data connection and try again", (Exception) msg.obj);
				}
			};
			Runnable _Runnable = new Runnable() {
				@Override
				public void run() {
					Object _result = null;
					HashMap<String, String> results = new HashMap<>();
					String userCode = p_UserCode;
					// A user code containing "@" is treated as an email address and exchanged for
					// the real user code before activation.
					if (userCode.contains("@") || hasSingleSignOn) {
						try {
							ApplicationControl_CheckUserEMailAddressRequest apiRequest = new ApplicationControl_CheckUserEMailAddressRequest(
									_connection.getConnection());
							apiRequest.setApplicationCode(_applicationCode);
							apiRequest.setUserEMailAddress(userCode);

							// With single sign-on the password is sent along with the email
							// lookup.
							if (hasSingleSignOn && !XlString.isNullOrEmpty(userPassword)) {
								apiRequest.setUserPassword(userPassword);
							}

							ApplicationControl_CheckUserEMailAddressReply apiReply = apiRequest.send();

							// No user code in the reply means the email is unknown; this is
							// reported straight from the worker thread and the activation step is
							// skipped.
							if (apiReply.isNullUserCode()) {
								throw new Exception("Email unknown");
							} else {
								userCode = apiReply.getUserCode();
							}
						} catch (Exception _exception) {
							processException("Email unknown", _exception);
							return;
						}
					}
					try {
						ApplicationControl_ActivateUserRequest apiRequest = new ApplicationControl_ActivateUserRequest(
								_connection.getConnection());
						apiRequest.setApplicationCode(_applicationCode);
						apiRequest.setUserCode(userCode);
						apiRequest.setUserPassword(userPassword);
						apiRequest.setDeviceType(DeviceType.ANDROIDPHONE);
						apiRequest.setDeviceCode(MapLibraryConfig.getDeviceCode());
						apiRequest.setDeviceModelName(android.os.Build.MODEL);
						apiRequest.setDeviceName(android.os.Build.DEVICE);

						// Check and set the device token of push notifications
						if (MapLibraryConfig.getDeviceToken() != null && !MapLibraryConfig.getDeviceToken().equals("")) {
							apiRequest.setDevicePushNotificationToken(MapLibraryConfig.getDeviceToken());
						}

						// Check and add the properties
						if (properties != null) {
							for (Map.Entry<String, String> property : properties.entrySet()) {

								// Only the value is checked for emptiness here; properties with an
								// empty value are left out of the request.
								if (!property.getValue().toString().isEmpty()) {
									ApplicationControl_ActivateUserRequest.Property _property = apiRequest.new Property();
									_property.setPropertyCode(property.getKey().toString());
									_property.setPropertyValue(property.getValue().toString());
									apiRequest.getProperties().add(_property);
								}
							}
						}

						ApplicationControl_ActivateUserReply apiReply = apiRequest.send();

						// A reply without the flag counts as no forced password reset.
						String reset = !apiReply.isNullUserForcePasswordReset() ? apiReply.getUserForcePasswordReset()
								.toString() : "false";
						results.put("UserForcePasswordReset", reset);
						results.put("UserCode", userCode);
						_result = results;
					} catch (Exception _exception) {
						// Activation errors are posted to error_Handler so processException runs
						// on the caller's thread.
						Message msg = error_Handler.obtainMessage();
						msg.obj = _exception;
						error_Handler.sendMessage(msg);
						return;
					}
					Message msg = local_Handler.obtainMessage();
					msg.obj = _result;
					local_Handler.sendMessage(msg);
				}
			};
			Thread thread = new Thread(_Runnable);
			thread.start();
		} else {
			// Outside Inactive the update manager is told of a logon and an InvalidLibraryState
			// error is reported as well.
			m_UpdateManager.fireLogon();
			MapLibraryConfig.profileIsDirty = true;
			XlException _exception = new XlException("InvalidLibraryState", "MapLibraryManager",
					"Invalid library state for request.");
			processException("InvalidLibraryState", _exception);
		}
	}

	public interface XlResetPasswordListener {
		public void onDidResetPassword();

		public void onResetPasswordFailed(String errorMessage);
	}

	/**
	 * The listener is required and its absence throws. With neither an email nor a user code it
	 * fails through the listener; a user code is used directly when given, otherwise the email is
	 * first resolved to a user code.
	 */
	public void resetUserPassword(final String emailAddress, final String userCode, final XlResetPasswordListener listener)
			throws Exception {

		if (listener == null) {
			throw new Exception("The XlResetPasswordListener is mandatory to reset a user password.");
		}

		if (XlString.isNullOrEmpty(emailAddress) && XlString.isNullOrEmpty(userCode)) {
			listener.onResetPasswordFailed("An email or UserCode is required to reset the user password");
		} else {

			if (XlString.isNullOrEmpty(userCode)) {
				XlCheckUserEmailAddressListener checkUserEmailAddressListener = new XlCheckUserEmailAddressListener() {
					@Override
					public void onDidCheckUserEmailAddress(String userCode) {
						resetUserPassword(userCode, listener);
					}

					@Override
					public void onCheckUserEmailAddressFailed(String errorMessage) {
						listener.onResetPasswordFailed(errorMessage);
					}
				};
				checkUserEmailAddress(emailAddress, checkUserEmailAddressListener);
			} else {
				resetUserPassword(userCode, listener);
			}
		}
	}

	/**
	 * Sends the password reset for the user code on a worker thread; an empty string back means
	 * success and any other text is the error passed to the listener.
	 */
	private void resetUserPassword(final String userCode, final XlResetPasswordListener resetPasswordListener) {
		AsyncTask<String, Void, String> resetUserPasswordAsyncTask = new AsyncTask<String, Void, String>() {

			@Override
			protected String doInBackground(String... strings) {
				ApplicationControl_ResetUserPasswordRequest resetUserPasswordRequest = new ApplicationControl_ResetUserPasswordRequest(
						_connection.getConnection());
				resetUserPasswordRequest.setUserCode(userCode);
				resetUserPasswordRequest.setApplicationCode(_applicationCode);
				// PLAINTEXT is the password mode sent with the reset request.
				resetUserPasswordRequest.setUserPasswordMode(UserPasswordMode.PLAINTEXT);

				try {
					resetUserPasswordRequest.send();
				} catch (Exception e) {
					e.printStackTrace();
					return e.getLocalizedMessage();
				}

				return "";
			}

			@Override
			protected void onPostExecute(String error) {
				super.onPostExecute(error);

				if (resetPasswordListener != null) {
					if (XlString.isNullOrEmpty(error)) {
						resetPasswordListener.onDidResetPassword();
					} else {
						resetPasswordListener.onResetPasswordFailed(error);
					}
				}
			}
		};
		resetUserPasswordAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public interface XlCheckUserEmailAddressListener {
		public void onDidCheckUserEmailAddress(String userCode);

		public void onCheckUserEmailAddressFailed(String errorMessage);
	}

	private void checkUserEmailAddress(String emailAddress, XlCheckUserEmailAddressListener checkUserEmailAddressListener) {
		// Looks up the email without a password.
		checkUserEmailAddress(emailAddress, null, checkUserEmailAddressListener);
	}

	/**
	 * Resolves an email address to a user code in the background. Both a failed request (null) and
	 * a reply without a user code (empty string) end in onCheckUserEmailAddressFailed with a
	 * "doesn't exist" message.
	 */
	private void checkUserEmailAddress(final String emailAddress, final String password,
			final XlCheckUserEmailAddressListener checkUserEmailAddressListener) {
		AsyncTask<String, Void, String> checkUserEmailAddressAsyncTask = new AsyncTask<String, Void, String>() {

			@Override
			protected String doInBackground(String... strings) {
				String userCode = null;

				ApplicationControl_CheckUserEMailAddressRequest checkUserEMailAddressRequest = new ApplicationControl_CheckUserEMailAddressRequest(
						MapLibraryService._connection.getConnection());
				checkUserEMailAddressRequest.setApplicationCode(MapLibraryService._applicationCode);
				checkUserEMailAddressRequest.setUserEMailAddress(emailAddress);
				if (!XlString.isNullOrEmpty(password)) {
					checkUserEMailAddressRequest.setUserPassword(password);
				}

				try {
					ApplicationControl_CheckUserEMailAddressReply checkUserEMailAddressReply = checkUserEMailAddressRequest
							.send();

					userCode = !checkUserEMailAddressReply.isNullUserCode() ? checkUserEMailAddressReply.getUserCode()
							: "";
				} catch (Exception xlException) {
					xlException.printStackTrace();
					userCode = null;
				}

				return userCode;
			}

			@Override
			protected void onPostExecute(String userCode) {
				super.onPostExecute(userCode);

				if (XlString.isNullOrEmpty(userCode)) {
					checkUserEmailAddressListener.onCheckUserEmailAddressFailed("A user with the email '"
							+ emailAddress + "' doesn't exist");
				} else {
					checkUserEmailAddressListener.onDidCheckUserEmailAddress(userCode);
				}
			}
		};
		checkUserEmailAddressAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private static void LogonSuccessful(Object result, String emailAddress, Context context) {
		LogonSuccessful(result, emailAddress, context, false);
	}

	/**
	 * The result type selects the new state: a String user code means an account logon, while a
	 * register-anonymous or either link reply means an anonymous one. Any other type only fires
	 * the logon event and persists the profile.
	 */
	private static void LogonSuccessful(Object result, String emailAddress, Context context, boolean passwordNeedsReset) {
		m_UpdateManager.fireLogon(passwordNeedsReset);

		if (result instanceof String) {
			MapLibraryConfig.setShouldFireProfileLoaded(true);
			MapLibraryConfig.setUserAccountCode((String) result);
			MapLibraryConfig.setUserEmailAddress(emailAddress);
			MapLibraryConfig.setState(MapLibraryState.Account);
			m_TraceManager.logTrace("start", "MapLibraryManager",
					"Logon with account succeeded with activation of location monitoring", TraceType.INFORMATION);
			retrieveUserDisplayName();

		} else if (result instanceof ApplicationControl_RegisterAnonymousUserReply
				|| result instanceof ApplicationControl_LinkDeviceReply
				|| result instanceof OrganisationControl_LinkDeviceReply) {
			// Only the registration reply carries a new anonymous code; the link replies keep the
			// code already stored.
			if (result instanceof ApplicationControl_RegisterAnonymousUserReply) {
				ApplicationControl_RegisterAnonymousUserReply reply = (ApplicationControl_RegisterAnonymousUserReply) result;
				if (!reply.isNullUserCode()) {
					try {
						MapLibraryConfig.setUserAnonymousCode(reply.getUserCode());
						retrieveUserDisplayName();
					} catch (XlException e) {
						processException("RegistrationError", e);
					}
				}
			}
			// The state is set to Anonymous even if storing the new anonymous code failed above.
			MapLibraryConfig.setShouldFireProfileLoaded(true);
			MapLibraryConfig.setState(MapLibraryState.Anonymous);
			m_TraceManager.logTrace("start", "MapLibraryManager",
					"Anonymous logon succeeded with activation of location monitoring", TraceType.INFORMATION);
		}

		// Uses _this as context, so a service instance must have completed initializeServices.
		MapLibraryConfig.checkForUpdates(_this, _connection);
		MapLibraryConfig.profileIsDirty = true;
		MapLibraryConfig.persistState(context);
	}

	public interface RegisterUserListener {
		public void onRegistered(String userCode);

		public void onRegisterFailed(String errorMessage);
	}

	/**
	 * Registers a new account on a raw worker thread and reports the new user code or the error
	 * text. The listener is called on that worker thread, not the main thread, so callers must
	 * switch threads before touching UI.
	 */
	public void registerUser(final String emailAddress, final String firstName, final String lastName, final String password, final HashMap<String, String> properties, final RegisterUserListener registerUserListener) {

		Runnable _Runnable = new Runnable() {
			@Override
			public void run() {
				String userCode = null;
				Exception _exception = null;

				try {
					ApplicationControl_RegisterUserRequest registerUserRequest = new ApplicationControl_RegisterUserRequest(
							_connection.getConnection());
					registerUserRequest.setApplicationCode(_applicationCode);
					registerUserRequest.setDeviceModelName(android.os.Build.MODEL);
					registerUserRequest.setDeviceType(DeviceType.ANDROIDPHONE);
					registerUserRequest.setUserEMailAddress(emailAddress);
					registerUserRequest.setUserCode("00000000");
					registerUserRequest.setUserPassword(password);
					registerUserRequest.setUserPasswordMode(UserPasswordMode.PLAINTEXT);

					if (!XlString.isNullOrEmpty(firstName)) {
						registerUserRequest.setUserGivenName(firstName);
					}

					if (!XlString.isNullOrEmpty(lastName)) {
						registerUserRequest.setUserFamilyName(lastName);
					}

					// Check and add the properties
					if (properties != null && properties.size() > 0) {
						for (Map.Entry<String, String> property : properties.entrySet()) {

							if (!property.getKey().toString().isEmpty() && !property.getValue().toString().isEmpty()) {
								ApplicationControl_RegisterUserRequest.Property _property = registerUserRequest.new Property();
								_property.setPropertyCode(property.getKey().toString());
								_property.setPropertyValue(property.getValue().toString());
								registerUserRequest.getProperties().add(_property);
							}
						}
					}

					userCode = registerUserRequest.send().getUserCode();
				} catch (Exception e) {
					_exception = e;
				}

				if (_exception != null) {
					if (registerUserListener != null) {
						registerUserListener.onRegisterFailed(_exception.getLocalizedMessage());
					}
				} else {
					if (registerUserListener != null) {
						registerUserListener.onRegistered(userCode);
					}
				}
			}
		};
		Thread thread = new Thread(_Runnable);
		thread.start();
	}

	/**
	 * Runs only when the state is Inactive or no profile is loaded. A worker thread takes one of
	 * three paths: kiosk mode links the device to the organisation, a stored anonymous code links
	 * the device to that user, and otherwise a new anonymous user is registered. Each reply goes
	 * through l_Handler to LogonSuccessful.
	 */
	protected void logonAnonymous() {
		final Handler error_Handler;

		this.setRunning(true);

		if (MapLibraryState.Inactive.equals(MapLibraryConfig.getState()) || !MapLibraryConfig.isProfileLoaded(m_Context)) {
			error_Handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					final Exception _exception = (Exception) msg.obj;

					processException("Logon Error, check the data connection and try again", _exception);
					Log.d("XL-MapLibraryService", "LogonAnonymous failed - Stopping service - "
							+ _exception.getMessage());
				}
			};

			// A retry restarts logonAnonymous from the top on the handler's thread, with no delay
			// between attempts.
			final Handler retry_Handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					logonAnonymous();
				}
			};

			Runnable _Runnable = new Runnable() {
				@Override
				public void run() {

					// We can use one result as a handler as there can only be
					// one successful reply
					Object _result = null;
					int screenLayout = 0;

					try {
						screenLayout = MapLibraryService._this.getResources().getConfiguration().screenLayout;
						// The masked size bits count as a tablet at LARGE or above: a LARGE (3) or
						// XLARGE (4) screen is a tablet, a NORMAL (2) screen a phone.
						boolean isTablet = (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

						if (_isKioskApplication) {
							OrganisationControl_LinkDeviceRequest organisationLinkDeviceRequest = new OrganisationControl_LinkDeviceRequest(
									_connection.getConnection());

							organisationLinkDeviceRequest.setApplicationCode(_applicationCode);
							organisationLinkDeviceRequest.setDeviceCode(MapLibraryConfig.getDeviceCode());
							organisationLinkDeviceRequest.setDeviceType(isTablet ? DeviceType.ANDROIDTABLET
									: DeviceType.ANDROIDPHONE);
							organisationLinkDeviceRequest.setUserCode(_portalDeviceId);
							organisationLinkDeviceRequest.setDeviceModelName(android.os.Build.MODEL);
							organisationLinkDeviceRequest.setDevicePushNotificationToken(MapLibraryConfig
									.getDeviceToken());
							organisationLinkDeviceRequest.setOrganisationCode(_organisationCode);
							organisationLinkDeviceRequest
									.setOrganisationDeviceType(_organisationDeviceType == null ? OrganisationDeviceType.GUESTLIST
											: _organisationDeviceType);

							OrganisationControl_LinkDeviceReply organisationLinkDeviceReply = organisationLinkDeviceRequest
									.send();

							_result = organisationLinkDeviceReply;
						} else {

							// An anonymous code of "UNKNOWN" counts as no code, so a new anonymous
							// user is registered instead.
							if (MapLibraryConfig.getUserAnonymousCode() != null
									&& !MapLibraryConfig.getUserAnonymousCode().isEmpty()
									&& !MapLibraryConfig.getUserAnonymousCode().equals("UNKNOWN")) {
								ApplicationControl_LinkDeviceRequest linkDevice = _connection.getConnection()
										.getApplicationControlInterface().createLinkDeviceRequest();

								linkDevice.setApplicationCode(_applicationCode);
								linkDevice.setDeviceCode(MapLibraryConfig.getDeviceCode());
								linkDevice.setDeviceType(isTablet ? DeviceType.ANDROIDTABLET : DeviceType.ANDROIDPHONE);
								linkDevice.setUserCode(MapLibraryConfig.getUserAnonymousCode());
								linkDevice.setDeviceModelName(android.os.Build.MODEL);
								linkDevice.setDevicePushNotificationToken(MapLibraryConfig.getDeviceToken());

								ApplicationControl_LinkDeviceReply linkDeviceReply = linkDevice.send();

								_result = linkDeviceReply;
							} else {
								ApplicationControl_RegisterAnonymousUserRequest apiRequest = _connection
										.getConnection().getApplicationControlInterface()
										.createRegisterAnonymousUserRequest();
								apiRequest.setApplicationCode(_applicationCode);
								apiRequest
										.setDeviceType(isTablet ? DeviceType.ANDROIDTABLET : DeviceType.ANDROIDPHONE);
								apiRequest.setDeviceCode(MapLibraryConfig.getDeviceCode());
								apiRequest.setDeviceModelName(android.os.Build.MODEL);

								// Check and set the device token of push
								// notifications
								if (MapLibraryConfig.getDeviceToken() != null
										&& !MapLibraryConfig.getDeviceToken().equals("")) {
									apiRequest.setDevicePushNotificationToken(MapLibraryConfig.getDeviceToken());
								}

								ApplicationControl_RegisterAnonymousUserReply apiReply = apiRequest.send();

								_result = apiReply;
							}
						}

						// Reset the retry counter
						retryCounterLogon = 0;
					} catch (XlException _exception) {
						Log.i("XL-INFO - Anonymous", _exception.getExceptionText() + " : "
								+ _exception.getExceptionCode());
						m_TraceManager.logException(_exception, "MapLibraryManager");

						// Counter trace: the first failure moves it from 0 to 1 and retries, and
						// the failure with the counter already at 5 goes to error_Handler, so one
						// logon makes up to six attempts.
						if (retryCounterLogon >= 5) {
							Message msg = error_Handler.obtainMessage();
							msg.obj = _exception;
							error_Handler.sendMessage(msg);
							return;
						} else {
							retryCounterLogon++;
							Message msgRetry = retry_Handler.obtainMessage();
							msgRetry.obj = _exception;
							retry_Handler.sendMessage(msgRetry);
							return;
						}
					}

					// Success goes through the shared static l_Handler, which calls
					// LogonSuccessful with an empty email address.
					Message msg = l_Handler.obtainMessage();
					msg.obj = _result;
					l_Handler.sendMessage(msg);
				}
			};
			Thread thread = new Thread(_Runnable);
			thread.start();
		} else {
			// When already logged on, no request is sent; the update manager is told of a logon
			// and the profile is marked dirty.
			m_UpdateManager.fireLogon();
			MapLibraryConfig.profileIsDirty = true;
		}
	}

	/**
	 * From the Inactive state, registers an anonymous user tied to the given association token on
	 * a worker thread. Every failure is reported through processException, and up to five retries
	 * call logonWithToken again from the worker thread, each starting a new thread.
	 */
	protected void logonWithToken(final String token) {
		// Set this by default
		this.setRunning(true);

		if (MapLibraryState.Inactive.equals(MapLibraryConfig.getState())) {
			this.setRunning(true);

			Runnable _Runnable = new Runnable() {
				@Override
				public void run() {
					ApplicationControl_RegisterAnonymousUserReply apiReply = null;
					try {
						ApplicationControl_RegisterAnonymousUserRequest apiRequest = _connection.getConnection()
								.getApplicationControlInterface().createRegisterAnonymousUserRequest();
						apiRequest.setApplicationCode(_applicationCode);
						apiRequest.setDeviceType(DeviceType.ANDROIDPHONE);
						apiRequest.setDeviceCode(MapLibraryConfig.getDeviceCode());
						apiRequest.setDeviceModelName(android.os.Build.MODEL);
						apiRequest.setUserAssociationToken(token);

						// Check and set the device token of push
						// notifications
						if (MapLibraryConfig.getDeviceToken() != null
								&& !MapLibraryConfig.getDeviceToken().equals("")) {
							apiRequest.setDevicePushNotificationToken(MapLibraryConfig.getDeviceToken());
						}

						apiReply = apiRequest.send();
						retryCounterLogon = 0;

					} catch (XlException _exception) {
						processException("Logon Error, check the data connection and try again", _exception);
						if (retryCounterLogon < 5) {
							retryCounterLogon++;
							logonWithToken(token);
						}
						return;
					}
					// The registration reply reaches LogonSuccessful through l_Handler, which sets
					// the Anonymous state.
					Message msg = l_Handler.obtainMessage();
					msg.obj = apiReply;
					l_Handler.sendMessage(msg);
				}
			};
			Thread thread = new Thread(_Runnable);
			thread.start();
		} else {
			m_UpdateManager.fireLogon();
			MapLibraryConfig.profileIsDirty = true;
		}
	}

	/**
	 * Uploads pending traces and stops location monitoring before logging off. With unlinkDevice
	 * the local logoff waits for the server unlink; otherwise it happens right away.
	 */
	protected void logOff(boolean unlinkDevice) {
		m_TraceManager.logTrace("AppState", this.getClass().getName(), "logoff", TraceType.INFORMATION);
		m_TraceManager.uploadTraces(true);
		MapLocationManager.stopMonitoringSignificantLocationChanges();
		isRunning = false;

		if (unlinkDevice) {
			this.unlinkDevice();
		} else {
			onLoggedOff();
		}
	}

	/**
	 * Unlinks this device from the current user on the server, then completes the local logoff in
	 * onPostExecute. A server failure is only traced, so the local logoff happens either way.
	 */
	protected void unlinkDevice() {
		AsyncTask<Void, Void, Void> unlinkDeviceAsyncTask
				= new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... voids) {
				try {
					String applicationCode = MapLibraryConfig.getApplicationCode();
					String deviceCode = MapLibraryConfig.getDeviceCode();
					// Account state unlinks the account user; any other state uses the anonymous
					// code.
					String userCode = MapLibraryConfig.getState().equals(MapLibraryState.Account) ?
							MapLibraryConfig.getUserAccountCode() : MapLibraryConfig.getUserAnonymousCode();

					// Unlinking the device at logoff
					ApplicationControl_UnlinkDeviceRequest apiRequest = new ApplicationControl_UnlinkDeviceRequest(
							MapLibraryService._connection.getConnection());
					apiRequest.setApplicationCode(applicationCode);
					apiRequest.setDeviceCode(deviceCode);
					apiRequest.setUserCode(userCode);

					apiRequest.send();
				} catch (Exception _excp) {
					String _traceSource = "TravelAlertMapUpdateHandler.onLogoff ";
					String _exceptionText = "";

					if (_excp.getMessage() != null) {
						_traceSource += _excp.getMessage();
						_exceptionText = _excp.getMessage();
					}

					m_TraceManager.logException(new Exception(_exceptionText), _traceSource, TraceType.ERROR);
				}

				return null;
			}

			@Override
			protected void onPostExecute(Void aVoid) {
				super.onPostExecute(aVoid);

				onLoggedOff();
			}
		};
		unlinkDeviceAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Clears only the account code, so a later logonAnonymous still finds the anonymous code and
	 * links to that user instead of registering a new one. The profile is persisted through _this
	 * before the logoff event fires.
	 */
	protected void onLoggedOff() {

		MapLibraryConfig.setUserAccountCode(null);
		MapLibraryConfig.setState(MapLibraryState.Inactive);
		MapLibraryConfig.profileIsDirty = true;
		MapLibraryConfig.persistState(_this.getApplicationContext());

		this.setRunning(false);

		m_UpdateManager.fireLogoff();
	}

	public void processRemoteNotification(String eventData, boolean fromRemote) {
		// Event data is processed only while a user is logged on; in any other state it is
		// dropped.
		if (MapLibraryState.Account.equals(getState()) || MapLibraryState.Anonymous.equals(getState())) {
			MapEventDataProcessor.obtainEventData(eventData, fromRemote);
		}
	}

	/**
	 * Passes the manager to the event processor again after each change; with no update manager
	 * yet the handler is ignored.
	 */
	protected void registerUpdateHandler(MapUpdateHandler handler) {
		if (m_UpdateManager != null) {
			m_UpdateManager.registerUpdateHandler(handler);
			m_EventDataProcessor.setUpdateManager(m_UpdateManager);
		}
	}

	/**
	 * Unlike registration, this assumes the update manager and event processor already exist.
	 */
	protected void unregisterUpdateHandler(MapUpdateHandler handler) {
		m_UpdateManager.unregisterUpdateHandler(handler);
		m_EventDataProcessor.setUpdateManager(m_UpdateManager);
	}

	protected void registerRemoteNoticationHandler(MapRemoteNotificationHandler handler, boolean replaceExisting) {
		if (m_UpdateManager != null) {
			m_UpdateManager.registerRemoteNoticationHandler(handler, replaceExisting);
		}
	}

	protected void unregisterRemoteNotificationHandler(MapRemoteNotificationHandler handler) {
		if (m_UpdateManager != null) {
			m_UpdateManager.unregisterRemoteNotificationHandler(handler);
		}
	}

	protected void syncUpdateHandlers(ArrayList<MapUpdateHandler> handlers) {
		m_UpdateManager.syncUpdateHandlers(handlers);

	}

	protected void resetUpdateHandlers() {
		if (m_UpdateManager != null) {
			m_UpdateManager.resetUpdateHandlers();
		}
	}

	/**
	 * Null until initializeServices or updateMapLibraryServiceConfig has created a connection
	 * manager.
	 */
	public TravelAlertConnection getConnection() {
		if (_connection == null) {
			return null;
		}
		return _connection.getConnection();
	}

	/**
	 * Notifies update handlers and writes the error to the trace log; both static managers must
	 * exist.
	 */
	private static void processException(String errorType, Exception exception) {
		m_UpdateManager.fireException(errorType, exception);
		m_TraceManager.logException(exception, "LibraryManager");
	}

	protected void logException(String errorType, String message) {
		// Traces are written only while a user is logged on.
		if (MapLibraryState.Account.equals(getState()) || MapLibraryState.Anonymous.equals(getState())) {
			m_TraceManager.logException(new Exception(message), errorType, TraceType.INFORMATION);
		}
	}

	public void logTrace(String action, String page, String message) {
		if (MapLibraryState.Account.equals(getState()) || MapLibraryState.Anonymous.equals(getState())) {
			m_TraceManager.logTrace(action, page, message, TraceType.INFORMATION);
		}
	}

	public void logTrace(String action, String page, String message, TraceType traceType) {
		if (MapLibraryState.Account.equals(getState()) || MapLibraryState.Anonymous.equals(getState())) {
			m_TraceManager.logTrace(action, page, message, traceType);
		}
	}

	public String getCurrentDeviceIdentifier() {
		// If a parent device identifier is available always return the parent
		// device identifier
		if (!XlString.isNullOrEmpty(_parentDeviceToken)) {
			return _parentDeviceToken;
		} else {
			return MapLibraryConfig.getDeviceCode();
		}
	}

	public String getDeviceIdentifier() {
		return MapLibraryConfig.getDeviceCode();
	}

	public String getOrganisationCode() {
		return MapLibraryConfig.getOrganisationCode();
	}

	/**
	 * Reports Inactive whenever the profile is not loaded, whatever state is stored.
	 */
	protected MapLibraryState getState() {
		if (MapLibraryConfig.isProfileLoaded(m_Context)) {
			return MapLibraryConfig.getState();
		} else {
			return MapLibraryState.Inactive;
		}
	}

	public String getPushNotificationToken() {
		// Normalizes a null token to an empty string.
		return (MapLibraryConfig.getDeviceToken() == null || MapLibraryConfig.getDeviceToken().equals("")) ? "" : MapLibraryConfig.getDeviceToken();
	}

	public String getCurrentApplicationCode() {
		// If the parent application code is available return the parent
		// application code
		if (!XlString.isNullOrEmpty(_parentApplicationCode)) {
			return _parentApplicationCode;
		} else if (MapLibraryConfig.isProfileLoaded(m_Context)) {
			return MapLibraryConfig.getApplicationCode();
		} else {
			return "";
		}
	}

	public String getApplicationCode() {
		if (MapLibraryConfig.isProfileLoaded(m_Context)) {
			return MapLibraryConfig.getApplicationCode();
		} else {
			return "";
		}
	}

	public String getUserDisplayName() {
		if (MapLibraryConfig.isProfileLoaded(m_Context)) {
			return MapLibraryConfig.getUserDisplayName();
		} else {
			return "";
		}
	}

	public UserAssociationType getUserAssociationType() {
		if (MapLibraryConfig.isProfileLoaded(m_Context)) {
			return MapLibraryConfig.getUserAssociationType();
		} else {
			// EMAILADDRESS is the default returned while no profile is loaded.
			return UserAssociationType.EMAILADDRESS;
		}
	}

	public void setUserAssociationType(UserAssociationType userAssociationType) {
		// Without a loaded profile the value is not stored.
		if (MapLibraryConfig.isProfileLoaded(m_Context)) {
			MapLibraryConfig.setUserAssociationType(userAssociationType);
		}
	}

	public void setUserDisplayName(String userdisplayName) {
		if (MapLibraryConfig.isProfileLoaded(m_Context)) {
			MapLibraryConfig.setUserdisplayName(userdisplayName);
		}
	}

	public String getUserCode() {
		if (MapLibraryConfig.isProfileLoaded(m_Context)) {
			return MapLibraryConfig.getUserAccountCode();
		} else {
			return "";
		}
	}

	public String getUserEmailAddress() {
		if (MapLibraryConfig.isProfileLoaded(m_Context)) {
			return MapLibraryConfig.getUserEmailAddress();
		} else {
			return "";
		}
	}

	protected HashMap<String, String> getCustomProfileProperties() {
		if (MapLibraryConfig.isProfileLoaded(m_Context)) {
			return MapLibraryConfig.getCustomProfileProperties();
		} else {
			// Returns a new empty map when no profile is loaded.
			return new HashMap<String, String>();
		}
	}

	/**
	 * Probes a fixed URL with a 1500 ms connect timeout and yields true only for HTTP status 200;
	 * onPostExecute stores the result in the shared static flags and marks the check idle.
	 */
	private static class InternetCheckTask extends AsyncTask {
		public InternetCheckTask() {
		}

		@Override
		protected Object doInBackground(Object... objects) {
			boolean status = false;

			try {
				URL url = new URL("https://www.connectivity-check.example");
				HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
				urlc.setRequestProperty("User-Agent", "Test");
				urlc.setRequestProperty("Connection", "close");
				urlc.setConnectTimeout(1500);
				urlc.connect();
				status = (urlc.getResponseCode() == 200);
			} catch (IOException e) {
				m_IsInternetCheckBusy = false;
			}

			return status;
		}

		@Override
		protected void onPostExecute(Object status) {
			m_IsInternetCheckSuccessfull = (boolean) status;
			m_IsInternetCheckBusy = false;
		}
	}

	/**
	 * The busy flag is true while a probe runs; the last result starts as true, so the first
	 * isOnline call on an available network returns true.
	 */
	static boolean m_IsInternetCheckBusy = false;
	static boolean m_IsInternetCheckSuccessfull = true;

	/**
	 * Returns the result of the previous probe, not the one it starts, because the probe runs
	 * asynchronously. While a probe is busy it returns true. For example, if the first probe
	 * fails, the next call made while idle returns false and reports an INTERNET ERROR.
	 */
	public boolean isOnline() {

		if (isNetworkAvailable()) {
			boolean isCheckIdle = !m_IsInternetCheckBusy;
			if (isCheckIdle) {
				m_IsInternetCheckBusy = true;

				InternetCheckTask internetCheckTask = new InternetCheckTask();
				internetCheckTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}

			if (isCheckIdle) {
				if (!m_IsInternetCheckSuccessfull) {
					processException("INTERNET ERROR", new Exception("No connection can be made, even though the options are switched on"));
				}

				return m_IsInternetCheckSuccessfull;
			}

			return true;

		} else {
			// With no active network the error is reported and no probe is started.
			processException("INTERNET ERROR", new Exception("No internet connection switched on"));
			return false;
		}
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// Only the active network is checked; being connected does not mean the internet is
		// reachable, which isOnline probes separately.
		boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
		return isConnected;
	}

	public void forceProfileReload() {
	}

	/**
	 * Location lookup is not implemented.
	 *
	 * @return Always null
	 */
	protected XlGeoCoordinateM getCurrentLocation() {
		return null;
	}

	public boolean isAppInForeground() {
		return isAppInForeground;
	}

	// Set if the application is in the foreground
	public void setIsAppInForeground(boolean appIsInForeground) {
		// The event processor is updated too when it exists, so it sees the same foreground state.
		isAppInForeground = appIsInForeground;

		if (m_EventDataProcessor != null) {
			m_EventDataProcessor.setIsAppInForeground(appIsInForeground);

		}
	}

	protected void setInBackground(Context context, boolean inBackground, XlConnection _connection) {

	}

	/**
	 * Returns true only when Google Play services reports SUCCESS for this device.
	 */
	private boolean servicesConnected() {
		// Check that Google Play services is available
		int resultCode =
				GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		// If Google Play services is available
		if (ConnectionResult.SUCCESS == resultCode) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Bound clients receive this service instance and call its methods directly in the same
	 * process.
	 */
	public class MapLibraryBinder extends Binder {
		public MapLibraryService getService() {
			return MapLibraryService.this;
		}
	}

	private final IBinder mBinder = new MapLibraryBinder();

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public void onDestroy() {
		// Unregistering throws when the receiver was never registered; that case is ignored so
		// destruction continues.
		try {
			this.unregisterReceiver(_mapServiceBootBroadcastReceiver);
		} catch (Exception e) {
		}
		// Clears both the in-memory running flag and the IsServiceRunning preference.
		isRunning = false;
		setRunning(false);

		super.onDestroy();
	}

	/**
	 * Writes IsServiceRunning to the default shared preferences; apply saves in the background.
	 */
	private void setRunning(boolean running) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("IsServiceRunning", running);
		editor.apply();
	}

	/**
	 * Returns null for an unknown key.
	 */
	public static Object getTemporaryData(String keyId) {
		return _temporaryStorage == null ? null : _temporaryStorage.get(keyId);
	}

	/**
	 * Stores the object in the process-wide in-memory map, replacing any previous value for the
	 * key.
	 */
	public static void setTemporaryData(String keyId, Object object) {
		if (_temporaryStorage == null) {
			_temporaryStorage = new HashMap<String, Object>();
		}

		_temporaryStorage.put(keyId, object);
	}

	public void setParentApplicationCodeAndDeviceIdentifier(String parentApplicationCode,
			String parentDeviceIdentifier) {
		// These values stay in effect until resetParentApplicationCodeAndDeviceIdentifier clears
		// them.
		_parentApplicationCode = parentApplicationCode;
		_parentDeviceToken = parentDeviceIdentifier;
	}

	public void resetParentApplicationCodeAndDeviceIdentifier() {
		_parentApplicationCode = null;
		_parentDeviceToken = null;
	}

	public void checkForEvents() {
		// Asks the event processor to check for new event data now.
		MapEventDataProcessor.checkForUpdates();
	}

	/**
	 * Static handler shared by logonAnonymous and logonWithToken; it receives their reply objects
	 * and passes them to LogonSuccessful with an empty email address and _this as context.
	 */
	static final Handler l_Handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			LogonSuccessful(msg.obj, "", _this);
		}
	};
}
