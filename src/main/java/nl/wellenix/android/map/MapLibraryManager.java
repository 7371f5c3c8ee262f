/*
 * Wraps a bound Android service, MapLibraryService, for the app. The constructors pass
 * configuration as intent extras, then start and bind the service. When the ServiceConnection
 * fires, the manager hands its locally kept update handlers to the service and tells each handler
 * the library has started. Most public methods forward to the service, and do nothing or return a
 * default while it is unbound or offline. The credential, parent-link and e-mail calls send
 * request objects over the service's connection on a background AsyncTask, pack the reply or
 * XlException into a Bundle, and call a listener on the UI thread.
 */
package nl.wellenix.android.map;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import nl.wellenix.TravelAlert.ApplicationControl_CheckUserEMailAddressReply;
import nl.wellenix.TravelAlert.ApplicationControl_CheckUserEMailAddressRequest;
import nl.wellenix.TravelAlert.ApplicationControl_GetCredentialsByTokenReply;
import nl.wellenix.TravelAlert.ApplicationControl_GetCredentialsByTokenRequest;
import nl.wellenix.TravelAlert.ApplicationControl_GetCredentialsTokenReply;
import nl.wellenix.TravelAlert.ApplicationControl_GetCredentialsTokenRequest;
import nl.wellenix.TravelAlert.ApplicationControl_LinkParentDeviceReply;
import nl.wellenix.TravelAlert.ApplicationControl_LinkParentDeviceRequest;
import nl.wellenix.TravelAlert.OrganisationDeviceType;
import nl.wellenix.TravelAlert.TraceType;
import nl.wellenix.TravelAlert.TravelAlertConnection;
import nl.wellenix.TravelAlert.UserAssociationType;
import nl.wellenix.TravelAlert.UserCredentialsTokenState;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.android.map.enums.MapLibraryState;

public final class MapLibraryManager {

    public static final String BROADCAST_UPDATE_INBOX = "BROADCAST UPDATE INBOX";

    /**
     * Static, so it is shared by every instance and holds the context from the most recent
     * constructor; logOff reads default shared preferences through it.
     */
    @SuppressWarnings("unused")
    private static Context m_Context;
    private static final String TAG = "XL-INFO";
    private static final String MAPLIB_NOT_INITIALIZED = "The MapLibraryService had not been bound yet";
    private static final String EXPIRED = "LibraryExpired";

    /**
     * Callback for linkParentDevice. When the send fails, both strings are null and the exception
     * is set; when the service is unbound or offline, both strings are empty and the exception is
     * set.
     */
    public interface LinkParentDeviceListener {
        void onDidLinkParentDevice(String parentApplicationCode, String parentDeviceIdentifier, XlException exception);
    }

    /**
     * Callback for checkUserEmailAddress. userCode is null whenever an exception is passed, and an
     * empty string when the reply carries no user code.
     */
    public interface CheckUserEmailAddressListener {
        void onDidCheckUserEmailAddress(String userCode, XlException exception);
    }

    /**
     * Callback for getCredentialsByToken. The state is EXPIRED and both strings are empty whenever
     * an exception is passed.
     */
    public interface GetCredentialsByTokenListener {
        void onDidGetCredentialsByToken(UserCredentialsTokenState userCredentialsTokenState, String userCode, String userPassword, XlException exception);
    }

    /**
     * Callback for getCredentialsToken. The token is an empty string whenever an exception is
     * passed.
     */
    public interface GetCredentialsTokenListener {
        void onDidGetCredentialsToken(String userCredentialsToken, XlException exception);
    }

    /**
     * Static and shared by every instance. init and updateMapLibraryManagerConfig write it, and
     * checkUserEmailAddress sends it in place of the service's own code.
     */
    private static String m_ApplicationCode;

    /**
     * Null until onServiceConnected runs, and set back to null on disconnect or
     * stopMapLibraryService. Every forwarding method checks it first.
     */
    private MapLibraryService mapLibraryService;
    /**
     * Remembers the context that called bindService, so that unbindService is called on that same
     * context.
     */
    private Context m_BoundContext;
    /**
     * Kept locally so that handlers registered before the binding completes can be replayed to the
     * service in sendInitializedMessage.
     */
    private ArrayList<MapUpdateHandler> m_UpdateHandlers = new ArrayList<MapUpdateHandler>();

    /**
     * Uses empty strings for server URL, organisation code and portal device id, null module codes
     * and device type, and no organisation registration.
     */
    public MapLibraryManager(Context context, String gcmProjectNumber, String appCode, MapUpdateHandler updateHandler) throws ApplicationCodeMandatoryException  {
        this.init(context, gcmProjectNumber, appCode, updateHandler, null, "", "", false, "", null);
    }

    public MapLibraryManager(Context context, String gcmProjectNumber, String appCode, MapUpdateHandler updateHandler, ArrayList<String> moduleCodes) throws ApplicationCodeMandatoryException {
        this.init(context, gcmProjectNumber, appCode, updateHandler, moduleCodes, "", "", false, "", null);
    }

    public MapLibraryManager(Context context, String gcmProjectNumber, String appCode, MapUpdateHandler updateHandler, ArrayList<String> moduleCodes, String serverUrl, String organisationCode, boolean registerOnOrganisation, String portalDeviceId, OrganisationDeviceType deviceType) throws ApplicationCodeMandatoryException  {
        this.init(context, gcmProjectNumber, appCode, updateHandler, moduleCodes, serverUrl, organisationCode, registerOnOrganisation, portalDeviceId, deviceType);
    }

    /**
     * Unlike init, it neither validates appCode nor stores it in m_ApplicationCode. It binds
     * through listenActivity rather than context, and it accepts a list of handlers instead of a
     * single one.
     */
    public MapLibraryManager(Context context, ArrayList<MapUpdateHandler> updateHandlers, Context listenActivity, String appCode, String gcmProjectNumber, String serverUrl, ArrayList<String> moduleCodes, String organisationCode, boolean registerOnOrganisation, String portalDeviceId, OrganisationDeviceType deviceType) throws Exception {
        m_Context = context;

        isMapLibInitialized(listenActivity);

        if(updateHandlers != null) {
            // Clears the list first so only the given handlers remain. registerUpdateHandler also
            // drops duplicates within the given list.
            this.resetUpdateHandlers();
            for (MapUpdateHandler handler : updateHandlers) {
                this.registerUpdateHandler(handler);
            }
            startMapLibraryService(listenActivity, appCode, gcmProjectNumber, serverUrl, moduleCodes, organisationCode, registerOnOrganisation, portalDeviceId, deviceType);
        }
        else {
            // Thrown before any service is started or bound.
            throw new Exception("MapUpdateHandlers is null");
        }
    }

    private void init(Context context, String gcmProjectNumber, String appCode, MapUpdateHandler updateHandler, ArrayList<String> moduleCodes, String serverUrl, String organisationCode, boolean registerOnOrganisation, String portalDeviceId, OrganisationDeviceType deviceType) throws ApplicationCodeMandatoryException {
        // A null or empty appCode is rejected before any state changes or service start, so a
        // failed construction leaves the static fields untouched.
        if (appCode == null || appCode.isEmpty()) {
            Log.d("XL-MapLibraryManager", "ApplicationCode is mandatory");
            throw new ApplicationCodeMandatoryException();
        }
        else {
            // The handler is added to the local list before binding starts, so
            // sendInitializedMessage will find it when onServiceConnected fires.
            this.registerUpdateHandler(updateHandler);
            m_ApplicationCode = appCode;
            m_Context = context;
            startMapLibraryService(context, appCode, gcmProjectNumber, serverUrl, moduleCodes, organisationCode, registerOnOrganisation, portalDeviceId, deviceType);
        }
    }

    /**
     * startService keeps the service running independently of the binding. bindService with
     * BIND_AUTO_CREATE connects asynchronously, so mapLibraryService is still null when the
     * constructor returns. Calls made straight after construction therefore take the unbound or
     * offline branches.
     */
    private void startMapLibraryService(Context context, String appCode, String gcmProjectNumber, String serverUrl, ArrayList<String> moduleCodes, String organisationCode, boolean registerOnOrganisation, String portalDeviceId, OrganisationDeviceType deviceType) {
        Intent mapLibraryService = new Intent(context, MapLibraryService.class);
        mapLibraryService.putExtra("SERVERURL", serverUrl);
        mapLibraryService.putExtra("APPCODE", appCode);
        mapLibraryService.putExtra("DEVICETOKEN", gcmProjectNumber);
        // Beacons are always requested; no constructor exposes this flag.
        mapLibraryService.putExtra("USEBEACONS", true);
        mapLibraryService.putExtra("ORGANISATIONCODE", organisationCode);
        mapLibraryService.putExtra("REGISTERONORGANISATION", registerOnOrganisation);
        mapLibraryService.putExtra("PORTALDEVICEID", portalDeviceId);
        mapLibraryService.putExtra("ORGANISATIONDEVICETYPE", deviceType);
        // moduleCodes is null when the shorter constructors are used.
        mapLibraryService.putStringArrayListExtra("MODULECODES", moduleCodes);
        context.startService(mapLibraryService);
        context.bindService(mapLibraryService, mConnection, Context.BIND_AUTO_CREATE);
        // Must be recorded for stopMapLibraryService; without it the service would be stopped but
        // mConnection never unbound.
        m_BoundContext = context;
    }

    /**
     * Does nothing unless the service is currently bound. It stops the service and unbinds
     * mConnection from the context that bound it.
     */
    public void stopMapLibraryService(Context context) {
        if (context != null) {
            if (this.mapLibraryService != null) {
                Log.d(TAG, "[MapLibraryManager] stopMapLibraryService");
                Intent stopServiceIntent = new Intent(context, MapLibraryService.class);
                context.stopService(stopServiceIntent);
                if (m_BoundContext != null) {
                    m_BoundContext.unbindService(mConnection);
                    m_BoundContext = null;
                    // Cleared by hand because onServiceDisconnected is not called for an explicit
                    // unbindService, only when the connection is lost.
                    this.mapLibraryService = null;
                }
            }
        }
    }

    public void updateMapLibraryManagerConfig(String serverUrl, String appCode, String gcmProjectNumber) {
        // Stored even when the service is unbound, so later checkUserEmailAddress calls use the
        // new code. The service itself is only updated if it is bound.
        m_ApplicationCode = appCode;
        MapLibraryService mapLibraryService = this.getMapLibraryService();
        if (mapLibraryService != null) {
            mapLibraryService.updateMapLibraryServiceConfig(serverUrl, appCode, gcmProjectNumber);
        }
    }

    /**
     * Static check that needs no instance. It reads the IsServiceRunning flag from the
     * application's default shared preferences and returns false when the flag was never written;
     * this class never writes it.
     */
    public static boolean isMapLibInitialized(Context context){
        Context appContext = context.getApplicationContext();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(appContext);
        return sharedPref.getBoolean("IsServiceRunning", false);
    }

    public void logonWithAccount(String userCode, String userPassword, HashMap<String, String> userPropertyMap)  {
        // Overload chain: replaceExisting defaults to false, and the next overload passes an empty
        // e-mail address.
        this.logonWithAccount(userCode, userPassword, false, userPropertyMap);
    }

    public void logonWithAccount(String userCode, String userPassword, boolean replaceExisting, HashMap<String, String> userPropertyMap)  {
        this.logonWithAccount(userCode, "", userPassword, replaceExisting, userPropertyMap);
    }

    public void logonWithAccount(String userCode, String userEmail, String userPassword, boolean replaceExisting, HashMap<String, String> userPropertyMap) {
        // Nothing is reported back here: offline or unbound calls are silently skipped, and
        // service exceptions are only logged.
        if ((this.mapLibraryService != null) && (this.mapLibraryService.isOnline())) {
            try {
                this.mapLibraryService.logonWithAccount(userCode, userEmail, userPassword, replaceExisting, userPropertyMap);
            }
            catch (Exception ex) {
                // String.valueOf turns a null message into the text "null" instead of passing null
                // to the logger.
                Log.d("XL-Exception", String.valueOf(ex.getMessage()));
            }
        }
    }

    public void logOff() {
        Context appContext = m_Context.getApplicationContext();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(appContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        // The flag is cleared even when the service is offline. apply writes it asynchronously, so
        // it does not block the caller.
        editor.putBoolean("AppLoadingFinished", false);
        editor.apply();

        // The no-argument form always clears settings.
        this.logOff(true);
    }

    public void logOff(boolean clearSettings) {
        if ((this.mapLibraryService != null) && (this.mapLibraryService.isOnline())) {
            this.mapLibraryService.logOff(clearSettings);
        }
    }

    public void getCredentialsByToken(final String userCredentialsToken, final GetCredentialsByTokenListener listener) {
        // A null listener returns before any work, since no result could be delivered.
        if (listener == null) return;

        if ((this.mapLibraryService != null) && (this.mapLibraryService.isOnline())) {
            // Runs on THREAD_POOL_EXECUTOR, so it can run in parallel with other AsyncTasks
            // instead of queuing on the default serial executor.
            new AsyncTask<Void, Void, Bundle>() {
                protected Bundle doInBackground(Void... params) {
                    Bundle b = new Bundle();

                    final ApplicationControl_GetCredentialsByTokenRequest request = new ApplicationControl_GetCredentialsByTokenRequest(mapLibraryService.getConnection());
                    request.setApplicationCode(mapLibraryService.getApplicationCode());
                    request.setUserCredentialsToken(userCredentialsToken);

                    try {
                        ApplicationControl_GetCredentialsByTokenReply response = request.send();
                        b.putSerializable("UserCredentialsTokenState", response.getUserCredentialsTokenState());
                        // Null fields in the reply become empty strings, so the listener never
                        // receives null user code or password on success.
                        b.putString("UserCode", (response.isNullUserCode()) ? "" : response.getUserCode());
                        b.putString("UserPassword", (response.isNullUserPassword()) ? "" : response.getUserPassword());
                    } catch (XlException xlEx) {
                        // On failure only the XlException key is set, and onPostExecute fills in
                        // the defaults for every other value.
                        b.putSerializable("XlException", xlEx);
                    }
                    return b;
                }

                @Override
                protected void onPostExecute(Bundle b) {
                    // EXPIRED is the fallback when the state key is missing. For example, a failed
                    // send reaches the listener as (EXPIRED, "", "", exception).
                    UserCredentialsTokenState userCredentialsTokenState = UserCredentialsTokenState.EXPIRED;
                    if (b.containsKey("UserCredentialsTokenState")) {
                        userCredentialsTokenState = (UserCredentialsTokenState) b.getSerializable("UserCredentialsTokenState");
                    }

                    String userCode = "";
                    if (b.containsKey("UserCode")) userCode = b.getString("UserCode");

                    String userPassword = "";
                    if (b.containsKey("UserPassword")) userPassword = b.getString("UserPassword");

                    XlException result = null;
                    if (b.containsKey("XlException")) {
                        result = (XlException) b.getSerializable("XlException");
                    }
                    listener.onDidGetCredentialsByToken(userCredentialsTokenState, userCode, userPassword, result);
                    super.onPostExecute(b);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Offline or unbound: the listener is called synchronously on the caller's thread
            // before this method returns, unlike the online path, which reports later on the UI
            // thread.
            listener.onDidGetCredentialsByToken(UserCredentialsTokenState.EXPIRED, "", "", new XlException("ServiceOffline", "MapLibraryManager", "The MapLibraryService could not be found or there's no internet connection."));
        }
    }

    /**
     * Same pattern as getCredentialsByToken. The request carries only the application code, and a
     * null token in the reply is delivered as an empty string.
     */
    public void getCredentialsToken(final GetCredentialsTokenListener listener) {
        if (listener == null) return;

        if ((this.mapLibraryService != null) && (this.mapLibraryService.isOnline())) {
            new AsyncTask<Void, Void, Bundle>() {
                protected Bundle doInBackground(Void... params) {
                    Bundle b = new Bundle();

                    final ApplicationControl_GetCredentialsTokenRequest request = new ApplicationControl_GetCredentialsTokenRequest(mapLibraryService.getConnection());
                    request.setApplicationCode(mapLibraryService.getApplicationCode());

                    try {
                        ApplicationControl_GetCredentialsTokenReply response = request.send();
                        b.putString("UserCredentialsToken", (response.isNullUserCredentialsToken()) ? "" : response.getUserCredentialsToken());
                    } catch (XlException xlEx) {
                        b.putSerializable("XlException", xlEx);
                    }
                    return b;
                }

                @Override
                protected void onPostExecute(Bundle b) {
                    String userCredentialsToken = "";
                    if (b.containsKey("UserCredentialsToken")) userCredentialsToken = b.getString("UserCredentialsToken");

                    XlException result = null;
                    if (b.containsKey("XlException")) {
                        result = (XlException) b.getSerializable("XlException");
                    }
                    listener.onDidGetCredentialsToken(userCredentialsToken, result);
                    super.onPostExecute(b);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Synchronous offline result, delivered before the method returns.
            listener.onDidGetCredentialsToken("", new XlException("ServiceOffline", "MapLibraryManager", "The MapLibraryService could not be found or there's no internet connection."));
        }
    }

    /**
     * An exception from the service, or the service being offline, is turned into onRegisterFailed.
     */
    public void registerUser(String emailAddress, String password, String displayName, String appCode, HashMap<String, String> devicePropertyMap, MapLibraryService.RegisterUserListener mapLibraryServiceHandler) {
        if ((this.mapLibraryService != null) && (this.mapLibraryService.isOnline())) {
            try {
                // appCode is passed explicitly here rather than taken from m_ApplicationCode.
                this.mapLibraryService.registerUser(emailAddress, password, displayName, appCode, devicePropertyMap, mapLibraryServiceHandler);
            }
            catch (Exception ex) {
                mapLibraryServiceHandler.onRegisterFailed(ex.getMessage());
            }
        } else {
            mapLibraryServiceHandler.onRegisterFailed("The MapLibraryService could not be found or there's no internet connection.");
        }
    }

    public void resetUserPasswordWithEmailAddress(final String emailAddress, final MapLibraryService.XlResetPasswordListener XlResetPasswordListener) throws Exception  {
        // Each public form fills one identifier and passes null for the other.
        this.resetUserPassword(emailAddress, null, XlResetPasswordListener);
    }

    public void resetUserPasswordWithUserCode(final String userCode, final MapLibraryService.XlResetPasswordListener xlResetPasswordListener) throws Exception {
        this.resetUserPassword(null, userCode, xlResetPasswordListener);
    }

    /**
     * Exactly one of emailAddress and userCode is non-null, depending on which public form was
     * used. A failure is thrown on to the caller; the offline case goes to the listener.
     */
    private void resetUserPassword(final String emailAddress, final String userCode, final MapLibraryService.XlResetPasswordListener xlResetPasswordListener) throws Exception {
        if ((this.mapLibraryService != null) && (this.mapLibraryService.isOnline())) {
            try {
                this.mapLibraryService.resetUserPassword(emailAddress, userCode, xlResetPasswordListener);
            } catch (Exception ex) {
                Log.d("XL-Exception", ex.getMessage());
                // Rethrown after logging, so the listener is not called for this failure.
                throw ex;
            }
        } else {
            xlResetPasswordListener.onResetPasswordFailed("The MapLibraryService could not be found or there's no internet connection.");
        }
    }

    /**
     * Links this device to a parent by sending the service's device identifier. Results arrive
     * through the listener on the UI thread.
     */
    public void linkParentDevice(final LinkParentDeviceListener listener) {
        if (listener == null) return;

        if ((this.mapLibraryService != null) && (this.mapLibraryService.isOnline())) {
            new AsyncTask<Void, Void, Bundle>() {
                protected Bundle doInBackground(Void... params) {
                    Bundle b = new Bundle();

                    final ApplicationControl_LinkParentDeviceRequest request = new ApplicationControl_LinkParentDeviceRequest(mapLibraryService.getConnection());
                    request.setApplicationCode(mapLibraryService.getApplicationCode());
                    request.setDeviceCode(mapLibraryService.getDeviceIdentifier());

                    try {
                        ApplicationControl_LinkParentDeviceReply response = request.send();
                        b.putString("ParentApplicationCode", (response.isNullParentApplicationCode()) ? "" : response.getParentApplicationCode());
                        b.putString("ParentDeviceIdentifier", (response.isNullParentDeviceCode()) ? "" : response.getParentDeviceCode());
                    } catch (XlException xlEx) {
                        b.putSerializable("XlException", xlEx);
                    }
                    return b;
                }

                @Override
                protected void onPostExecute(Bundle b) {
                    XlException xlException = null;
                    if (b.containsKey("XlException")) {
                        xlException = (XlException) b.getSerializable("XlException");
                    }
                    // A failure short-circuits with null strings, so the listener can tell a
                    // failed send (null) apart from an offline call (empty strings).
                    if (xlException != null) {
                        listener.onDidLinkParentDevice(null, null, xlException);
                    } else {
                        // Empty strings are the fallback when the reply's fields were null or
                        // missing.
                        String parentApplicationCode = "";
                        if (b.containsKey("ParentApplicationCode")) parentApplicationCode = b.getString("ParentApplicationCode");

                        String parentDeviceIdentifier = "";
                        if (b.containsKey("ParentDeviceIdentifier")) parentDeviceIdentifier = b.getString("ParentDeviceIdentifier");

                        listener.onDidLinkParentDevice(parentApplicationCode, parentDeviceIdentifier, null);
                    }
                    super.onPostExecute(b);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } else {
            listener.onDidLinkParentDevice("", "", new XlException("ServiceOffline", "MapLibraryManager", "The MapLibraryService could not be found or there's no internet connection."));
        }
    }

    /**
     * Android calls these methods on the main thread, as it does for the AsyncTask callbacks, so
     * the mapLibraryService field is written and read on that thread.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // We've bound to MapLibraryService, cast the IBinder and get MapLibraryService instance
            MapLibraryService.MapLibraryBinder binder = (MapLibraryService.MapLibraryBinder) service;
            // The field must be set before sendInitializedMessage, otherwise the handlers would be
            // told the library started without being registered with the service.
            mapLibraryService = binder.getService();
            // The profile reload is requested before any handler receives onLibraryStarted.
            mapLibraryService.forceProfileReload();
            sendInitializedMessage();
        }
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the service reference is dropped. The local handler list survives, so a later
            // reconnection replays it.
            mapLibraryService = null;
        }
    };

    /**
     * Rebuilds the service's handler list from the local one. For example, if handlers A and B
     * were registered before binding, the service ends with A and B, and each receives
     * onLibraryStarted once. This runs again on every reconnection.
     */
    private void sendInitializedMessage() {
        if (mapLibraryService != null){
            // Clearing first prevents the same handler from being registered with the service
            // twice after a reconnection.
            mapLibraryService.resetUpdateHandlers();
        }
        for (MapUpdateHandler mapUpdateHandler : m_UpdateHandlers) {
            if (mapLibraryService != null) mapLibraryService.registerUpdateHandler(mapUpdateHandler);
            mapUpdateHandler.onLibraryStarted();
        }
    }

    public void setInBackground(Context context,boolean inBackground, XlConnection xlConnection) {
        // Ignored while unbound; the call is not remembered for later.
        if (mapLibraryService == null) return;
        mapLibraryService.setInBackground(context, inBackground, xlConnection);
    }

    public void logonAnonymous() {
        // Same contract as logonWithAccount: skipped when offline or unbound, and exceptions are
        // only logged.
        if ((this.mapLibraryService != null) && (this.mapLibraryService.isOnline())) {
            try {
                this.mapLibraryService.logonAnonymous();
            }
            catch (Exception ex) {
                Log.d("XL-Exception", ex.getMessage());
            }
        }
    }

    public void logonWithToken(String userCredentialsToken) {
        if ((this.mapLibraryService != null) && (this.mapLibraryService.isOnline())) {
            try {
                this.mapLibraryService.logonWithToken(userCredentialsToken);
            }
            catch (Exception ex) {
                Log.d("XL-Exception", ex.getMessage());
            }
        }
    }

    public void processRemoteNotification(String notification) {
        if ((this.mapLibraryService != null) && (this.mapLibraryService.isOnline())) {
            // Forwarded with a fixed true flag; nothing is done when offline or unbound.
            this.mapLibraryService.processRemoteNotification(notification, true);
        }
    }

    /**
     * Unlike update handlers, remote notification handlers are not stored locally, so a call made
     * before the service is bound has no effect.
     */
    public void registerRemoteNoticationHandler(MapRemoteNotificationHandler mapRemoteNotificationHandler, boolean replaceExisting) {
        if (mapLibraryService == null) return;
        mapLibraryService.registerRemoteNoticationHandler(mapRemoteNotificationHandler, replaceExisting);
    }

    public void unregisterRemoteNotificationHandler(MapRemoteNotificationHandler mapRemoteNotificationHandler) {
        if (mapLibraryService == null) return;
        mapLibraryService.unregisterRemoteNotificationHandler(mapRemoteNotificationHandler);
    }

    /**
     * Ignored while unbound, and in that case the listener is never called.
     */
    public void checkDevicePushNotification(String payload, MapLibraryService.CheckDevicePushNotificationListener checkDevicePushNotificationListener) {
        if (mapLibraryService == null) return;
        mapLibraryService.checkDevicePushNotification(payload, checkDevicePushNotificationListener);
    }

    public void registerUpdateHandler(MapUpdateHandler mapUpdateHandler) {
        // The local list holds each handler once, compared with equals. A repeated call still
        // forwards the handler to the bound service again.
        if (!m_UpdateHandlers.contains(mapUpdateHandler)) {
            m_UpdateHandlers.add(mapUpdateHandler);
        }
        // While unbound, the handler waits in the local list until sendInitializedMessage
        // registers it.
        if (mapLibraryService == null) return;
        mapLibraryService.registerUpdateHandler(mapUpdateHandler);
    }

    public void unregisterUpdateHandler(MapUpdateHandler mapUpdateHandler) {
        // Removed locally first, so a handler unregistered before binding completes is not
        // replayed.
        if (m_UpdateHandlers.contains(mapUpdateHandler)) m_UpdateHandlers.remove(mapUpdateHandler);
        if (mapLibraryService == null) return;
        mapLibraryService.unregisterUpdateHandler(mapUpdateHandler);
    }

    public void resetUpdateHandlers() {
        // Only the local list is replaced. The service keeps its current registrations until the
        // next sendInitializedMessage.
        m_UpdateHandlers = new ArrayList<MapUpdateHandler>();
    }

    private void syncUpdateHandlers() {
        if (mapLibraryService == null) return;
        mapLibraryService.syncUpdateHandlers(m_UpdateHandlers);
    }

    public void logException(String appCode, String exceptionMessage) {
        // Logging calls made while unbound are dropped, not queued.
        if (mapLibraryService == null) return;
        mapLibraryService.logException(appCode, exceptionMessage);
    }

    public void logTrace(String appCode, String from, String method, TraceType traceType) {
        if (mapLibraryService == null) return;
        mapLibraryService.logTrace(appCode, from, method, traceType);
    }

    public void logTrace(String appCode, String from, String method) {
        if (mapLibraryService == null) return;
        mapLibraryService.logTrace(appCode, from, method);
    }

    public String getDeviceIdentifier() {
        // This getter and the following ones return null while unbound, so callers must handle
        // null before binding completes.
        if (mapLibraryService != null) {
            return this.mapLibraryService.getDeviceIdentifier();
        }
        return null;
    }

    public String getCurrentDeviceIdentifier() {
        if (mapLibraryService != null) {
            return this.mapLibraryService.getCurrentDeviceIdentifier();
        }
        return null;
    }

    public String getOrganisationCode() {
        if (mapLibraryService != null) {
            return this.mapLibraryService.getOrganisationCode();
        }
        return null;
    }
    public String getUserDisplayName() {
        if (mapLibraryService != null) {
            return this.mapLibraryService.getUserDisplayName();
        }
        return null;
    }
    public void setUserDisplayName(String value) {
        if (mapLibraryService != null) {
            this.mapLibraryService.setUserDisplayName(value);
        }
    }

    public MapLibraryState getState() {
        if (mapLibraryService != null) {
            return this.mapLibraryService.getState();
        }
        // Inactive is the fallback state before binding and after a stop or disconnect.
        return MapLibraryState.Inactive;
    }

    public HashMap<String, String> getCustomProfileProperties() {
        if (mapLibraryService != null) {
            return this.mapLibraryService.getCustomProfileProperties();
        }
        // A fresh empty map while unbound; changes made to it reach nothing.
        return new HashMap<>();
    }

    public XlGeoCoordinateM getCurrentLocation() {
        if (mapLibraryService != null) {
            return this.mapLibraryService.getCurrentLocation();
        }
        return null;
    }

    public String getApplicationCode() {
        if (mapLibraryService != null) {
            return this.mapLibraryService.getApplicationCode();
        }
        return null;
    }

    public String getCurrentApplicationCode() {
        if (mapLibraryService != null) {
            return this.mapLibraryService.getCurrentApplicationCode();
        }
        return null;
    }

    public UserAssociationType getUserAssociationType() {
        if (mapLibraryService != null) {
            return this.mapLibraryService.getUserAssociationType();
        }
        // EMAILADDRESS is the fallback while unbound, and the matching setter is ignored then.
        return UserAssociationType.EMAILADDRESS;
    }

    public void setUserAssociationType(UserAssociationType userAssociationType) {
        if (mapLibraryService != null) {
            this.mapLibraryService.setUserAssociationType(userAssociationType);
        }
    }

    public String getUserCode() {
        if (mapLibraryService != null) {
            return this.mapLibraryService.getUserCode();
        }
        return null;
    }

    public String getUserEmailAddress() {
        if (mapLibraryService != null) {
            return this.mapLibraryService.getUserEmailAddress();
        }
        return null;
    }

    /**
     * Null while unbound. checkUserEmailAddress builds its request from this value.
     */
    public TravelAlertConnection getConnection() {
        if (mapLibraryService != null) {
            return this.mapLibraryService.getConnection();
        }
        return null;
    }

    public MapLibraryService getMapLibraryService() {
        // The raw reference, which may be null. updateMapLibraryManagerConfig reads it through
        // this getter.
        return mapLibraryService;
    }

    /**
     * Unlike the other request methods, this one has no online check. It builds the request on the
     * calling thread from getConnection() and the static m_ApplicationCode, and sends it in the
     * background.
     */
    public void checkUserEmailAddress(String userEmailAddress, String userPassword, final CheckUserEmailAddressListener listener) {
        if (listener == null) return;
        final ApplicationControl_CheckUserEMailAddressRequest checkUserEMailAddressRequest = new ApplicationControl_CheckUserEMailAddressRequest(getConnection());
        checkUserEMailAddressRequest.setApplicationCode(m_ApplicationCode);
        checkUserEMailAddressRequest.setUserEMailAddress(userEmailAddress);
        // A null or empty password is left unset on the request.
        if(!XlString.isNullOrEmpty(userPassword)) {
            checkUserEMailAddressRequest.setUserPassword(userPassword);
        }

        new AsyncTask<Void, Void, Bundle>() {
            // The whole reply is placed in the Bundle as a Serializable, and the user code is read
            // from it later on the UI thread.
            protected Bundle doInBackground(Void... params) {
                Bundle b = new Bundle();
                ApplicationControl_CheckUserEMailAddressReply response;
                try {
                    response = checkUserEMailAddressRequest.send();
                } catch (XlException ex) {
                    b.putSerializable("XlException", ex);
                    Log.i(this.getClass().getName(), ex.toString());
                    return b;
                }

                b.putSerializable("CheckUserEMailAddressReply", response);

                return b;
            }

            protected void onPostExecute(Bundle b) {
                XlException xlException = null;
                if (b.containsKey("XlException")) {
                    xlException = (XlException) b.getSerializable("XlException");
                }
                if (xlException != null) {
                    listener.onDidCheckUserEmailAddress(null, xlException);
                    return;
                }
                // Guards against a missing reply, which becomes a NullValue exception for the
                // listener.
                ApplicationControl_CheckUserEMailAddressReply response = (ApplicationControl_CheckUserEMailAddressReply) b.getSerializable("CheckUserEMailAddressReply");
                if (response == null) {
                    listener.onDidCheckUserEmailAddress(null, new XlException("NullValue", "MapLibraryManager", "CheckUserEmailAddressReply is null"));
                    return;
                }
                // Stays empty when the reply has no user code or reading it throws; either way the
                // listener gets no exception.
                String userCode = "";
                try {
                    if(!response.isNullUserCode()) {
                        userCode = response.getUserCode();
                    }
                } catch (XlException e) {
                }
                listener.onDidCheckUserEmailAddress(userCode, null);
                super.onPostExecute(b);
            }
        }.execute();
    }
}
