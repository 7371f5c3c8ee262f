/*
 * Process-wide Application subclass that holds the app's shared static state and connects the app
 * to the map library. Connection settings (server URL, application code, organisation code) are
 * resolved through fallback chains over several SharedPreferences files and string resources.
 * initMapLibraryManager or updateMapLibraryManagerConfig persist them as overrides and pass them
 * to the single MapLibraryManager, from which the document and organisation managers are lazily
 * built. Status leaves in two ways: integer codes posted to registered Handlers, and trace items
 * kept in a capped list and announced by a "TRACES" broadcast. As a process lifecycle observer it
 * tells the map library service when the app enters or leaves the foreground. The preference, file
 * and connectivity helpers reach Android through _app, which is set in onCreate, so they fail if
 * called earlier.
 */
package nl.wellenix.android.xlfinder.app.library;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import nl.wellenix.TravelAlert.OrganisationDeviceType;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.ApplicationCodeMandatoryException;
import nl.wellenix.android.map.MapLibraryManager;
import nl.wellenix.android.map.MapUpdateHandler;
import nl.wellenix.android.map.enums.MapLibraryState;
import nl.wellenix.android.map.enums.MapTraceType;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObjectManager;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.map.xlorganisation.XlOrganisationManager;
import nl.wellenix.android.xlfinder.BuildConfig;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.data.TraceItem;
import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqContextSwitch;
import nl.wellenix.android.xlfinder.app.fragments.OrganisationHomeFragment;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentConfig;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentUIManager;

public class XlFinderApp extends Application implements LifecycleObserver  {
    /**
     * Name of the private preference file holding the connection overrides; the next three
     * constants are its keys, and an empty value under a key counts as unset.
     */
    private static String MAP_LIBRARY_CONFIG = "MAP_LIBRARY_CONFIG";
    private static String MAP_LIBRARY_CONFIG_SERVER_URL = "MAP_LIBRARY_CONFIG_SERVER_URL";
    private static String MAP_LIBRARY_CONFIG_APPLICATION_CODE = "MAP_LIBRARY_CONFIG_APPLICATION_CODE";
    private static String MAP_LIBRARY_CONFIG_ORGANISATION_CODE = "MAP_LIBRARY_CONFIG_ORGANISATION_CODE";


    /**
     * Build flag that chooses between the production and development defaults in getServerUrl and
     * getApplicationCode.
     */
    public static final boolean ISPROD = BuildConfig.Production;
    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate; the base context is replaced by the one LocaleHelper.onAttach
        // returns for the device's current default language, so every later resource lookup
        // through this Application uses that context.
        super.attachBaseContext(LocaleHelper.onAttach(base, Locale.getDefault().getLanguage()));
    }


    /**
     * These static flags live only as long as the process and return to these initial values when
     * it restarts.
     */
    protected static boolean  _forceQueryDocuments   = false;
    protected static boolean  _forceRefreshMenu = true;
    protected static boolean _startupAdvertisementShown = false;
    protected static String  _documentLanguage  = "";


    /**
     * Folder type codes already reported as needing a refresh; nothing in this class removes
     * entries, so each code is reported once per process.
     */
    private static ArrayList<String> _refreshedFolders = new ArrayList<String>(); // Folders which where refreshed, don't refresh anymore
    private static ArrayList<String> _FolderTypeCodesToUpdateUnread = new ArrayList<String>();

    /**
     * The check and the record happen in one call: asking about "A" twice returns true, then
     * false, so a caller that gets true must do the refresh itself.
     */
    public static boolean isFolderRefreshNeeded(String folderTypeCode) {
        boolean result = true;
        for (String item : _refreshedFolders) {
            if (item.equals(folderTypeCode)) {
                result = false ;
                break;
            }
        }

        if (result) {
            _refreshedFolders.add(folderTypeCode);
        }

        return result;
    }

    /**
     * Status codes posted as Message.what by sendMessageToHandlers; within this class only
     * MAPLIBRARYMANAGER_STARTED is sent.
     */
    public static final int GCM_REGISTRATION_DONE = 0;
    public static final int MAPLIBRARYMANAGER_LOGIN_SUCCESSFULL = 1;
    public static final int MAPLIBRARYMANAGER_STARTED = 2;
    public static final int MAPLIBRARYMANAGER_LOGIN_FAILURE = 3;
    public static final int MAPLIBRARYMANAGER_TRACE_RECEIVED = 4;
    /**
     * The sender ID for GCM (project number)
     */
    public static String SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * Set in onCreate and never cleared; the static helpers below reach Android through it.
     */
    protected static XlFinderApp _app =  null;

    private static XlOrganisationManager _xlOrganisationManager = null;
    private static XlDocumentConfig _documentConfig = null;

    /**
     * The single map library connection; null until initMapLibraryManager or rebindMaplibrary
     * succeeds, and again after resetMapLibraryManager.
     */
    private static MapLibraryManager _mapLibraryManager = null;
    private static XlDocumentManager  _XlDocumentManager = null;
    private static XlDocumentUIManager _XlDocumentUIManager = null;
    protected static boolean  _continueLogoff      = false;
    public static OrganisationHomeFragment organisationHomeFragment = null;
    /**
     * Created from the application context on first request, which requires onCreate to have set
     * _app.
     */
    public static XlDocumentConfig getDocumentConfig() {
        if(_documentConfig == null)
            _documentConfig = new XlDocumentConfig(_app.getApplicationContext());
        return _documentConfig;
    }

    /**
     * Returns the live shared list, not a copy, so caller changes alter the shared state.
     */
    public static ArrayList<String> getFolderTypeCodesToUpdateUnread() {
        return _FolderTypeCodesToUpdateUnread;
    }

    /**
     * Adds the code only if it is not already present, which keeps the list free of duplicates.
     */
    public static void addFolderTypeCodeToUpdateUnread(String folderTypeCode) {
        boolean found = false;
        for (String fId :  _FolderTypeCodesToUpdateUnread) {
            if (fId.equals(folderTypeCode)) {
                found = true;
                break;
            }
        }

        if (!found) {
            _FolderTypeCodesToUpdateUnread.add(folderTypeCode);
        }
    }

    public static boolean isStartupAdvertisementShown() {
        return _startupAdvertisementShown;
    }
    public static void setStartupAdvertisementShown(boolean value) {
        _startupAdvertisementShown = value;
    }

    /**
     * Removes every matching entry; removing through the iterator lets the list change during the
     * loop without a ConcurrentModificationException.
     */
    public static void removeFolderTypeCodeFromUnread(String folderTypeCode) {
        Iterator<String> iter = _FolderTypeCodesToUpdateUnread.iterator();

        while (iter.hasNext()) {
            String fId = iter.next();
            if (fId.equals(folderTypeCode)) {
                iter.remove();
            }
        }
    }

    public static boolean getForceQueryDocuments() {
        return _forceQueryDocuments;
    }

    public static void setForceQueryDocuments(boolean value) {
        _forceQueryDocuments = value;
    }

    public static void setRefreshMenuonStartup() {
        _forceRefreshMenu = true;
    }
    /**
     * Read-and-clear: returns the pending flag and resets it. Only the first caller after
     * setRefreshMenuonStartup, or after process start since the flag begins true, sees true.
     */
    public static boolean getRefreshMenuOnStartup() {
        boolean v = _forceRefreshMenu;
        _forceRefreshMenu = false;
        return v;
    }



    public static boolean getContinueLogoff() {
        return _continueLogoff;
    }

    public static void setContinueLogoff(boolean value) {
        _continueLogoff = value;
    }


    /**
     * True when any of the three override keys holds a non-empty value, meaning the connection no
     * longer relies only on resource and build defaults.
     */
    public static boolean hasCustomServerSettings() {
       String serverUrl = _app.getSharedPreferences(MAP_LIBRARY_CONFIG, Context.MODE_PRIVATE).getString(MAP_LIBRARY_CONFIG_SERVER_URL,"");

       String applicationCode = _app.getSharedPreferences(MAP_LIBRARY_CONFIG, Context.MODE_PRIVATE).getString(MAP_LIBRARY_CONFIG_APPLICATION_CODE,"");
        String organisationCode = _app.getSharedPreferences(MAP_LIBRARY_CONFIG, Context.MODE_PRIVATE).getString(MAP_LIBRARY_CONFIG_ORGANISATION_CODE,"");

        return (!XlString.isNullOrEmpty(serverUrl) || !XlString.isNullOrEmpty(applicationCode) || !XlString.isNullOrEmpty(organisationCode));
    }

    public static void resetCustomServerSettings() {
        SharedPreferences sharedPrefs = _app.getSharedPreferences(MAP_LIBRARY_CONFIG, Context.MODE_PRIVATE);
        // Empty strings are written instead of removing the keys; the getters treat empty as unset
        // and fall back to their defaults.
        sharedPrefs.edit().putString(MAP_LIBRARY_CONFIG_SERVER_URL, "").apply();
        sharedPrefs.edit().putString(MAP_LIBRARY_CONFIG_APPLICATION_CODE, "").apply();
        sharedPrefs.edit().putString(MAP_LIBRARY_CONFIG_ORGANISATION_CODE, "").apply();
    }

    /**
     * Get config value; server url to connect to
     */
    public static String getServerUrl() {
        String serverUrl = _app.getSharedPreferences(MAP_LIBRARY_CONFIG, Context.MODE_PRIVATE).getString(MAP_LIBRARY_CONFIG_SERVER_URL,"");
        // A stored override wins; otherwise ISPROD picks one of two built-in hosts.
        if (!XlString.isNullOrEmpty(serverUrl))
            return serverUrl;


        if (ISPROD)
           return "prod-services.example";
        else
           return "dev-services.example";
    }

    /**
     * Set config value; server url to connect to
     */
    private static void setServerUrl(String serverUrl) {
        SharedPreferences sharedPrefs = _app.getSharedPreferences(MAP_LIBRARY_CONFIG, Context.MODE_PRIVATE);
        sharedPrefs.edit().putString(MAP_LIBRARY_CONFIG_SERVER_URL, serverUrl).apply();
    }

    /**
     * Get config value; Applicationcode to connect with
     */
    public static String getApplicationCode() {
        // The first non-empty source wins, in this order: stored override, the prod or dev string
        // resource, LoginSettings, then KioskSettings. For example, with no override, an empty
        // resource and LoginSettings holding a code, that code is returned; if every source is
        // empty, the result is empty.
        String applicationCode = _app.getSharedPreferences(MAP_LIBRARY_CONFIG, Context.MODE_PRIVATE).getString(MAP_LIBRARY_CONFIG_APPLICATION_CODE,"");
        if (!XlString.isNullOrEmpty(applicationCode))
            return applicationCode;

        // Check if there is a application code in a resource file
       String resourceApplicationCode = "";
        if (ISPROD)
            resourceApplicationCode = _app.getResources().getString(R.string.application_code_prod);
        else
            resourceApplicationCode = _app.getResources().getString(R.string.application_code_dev);

        if (XlString.isNullOrEmpty(resourceApplicationCode))
            resourceApplicationCode = _app.getSharedPreferences("LoginSettings", Context.MODE_PRIVATE).getString("ApplicationCode", "");

        if (XlString.isNullOrEmpty(resourceApplicationCode))
            return _app.getSharedPreferences("KioskSettings", Context.MODE_PRIVATE).getString("ApplicationCode", "");


        return resourceApplicationCode;
    }

    /**
     * Set config values; Applicationcode to connect with
     */
    private static void setApplicationCode(String applicationCode) {
        SharedPreferences sharedPrefs = _app.getSharedPreferences(MAP_LIBRARY_CONFIG, Context.MODE_PRIVATE);
        sharedPrefs.edit().putString(MAP_LIBRARY_CONFIG_APPLICATION_CODE, applicationCode).apply();
    }

    /**
     * Removes the custom applicationcode from the login settings
     */
    public static void resetCustomApplicationCode() {
        // With the key removed, getApplicationCode skips LoginSettings and falls through to
        // KioskSettings when neither an override nor a resource value exists.
        SharedPreferences sharedPrefs = _app.getSharedPreferences("LoginSettings", Context.MODE_PRIVATE);
        sharedPrefs.edit().remove("ApplicationCode").apply();
    }

    /**
     * Store the custom applicationcode (upper case) in the login settings
     *
     * @param applicationCode   Applicationcode to use when starting the app
     */
    public static void setCustomApplicationCode(String applicationCode) {
        SharedPreferences sharedPrefs = _app.getSharedPreferences("LoginSettings", Context.MODE_PRIVATE);
        // The code is upper-cased before storing, so "abc" is stored as "ABC"; a null argument
        // throws.
        sharedPrefs.edit().putString("ApplicationCode", applicationCode.toUpperCase()).apply();
    }

    /**
     * Get config values; Organisation code to connect with
     */
    public static String getOrganisationCode() {
        // Same override-first pattern. With no override, resource or kiosk value, it falls back to
        // getApplicationCode(), so both codes can end up equal.
        String organisationCode = _app.getSharedPreferences(MAP_LIBRARY_CONFIG, Context.MODE_PRIVATE).getString(MAP_LIBRARY_CONFIG_ORGANISATION_CODE,"");
        if (!XlString.isNullOrEmpty(organisationCode))
            return organisationCode;

        // Check if there is a organisation code in a resource file
        String resourceOrganisationCode = _app.getResources().getString(R.string.organisation_code);
        if (resourceOrganisationCode.isEmpty()) {
            // Check if it is a Kiosk application
            resourceOrganisationCode = _app.getSharedPreferences("KioskSettings", Context.MODE_PRIVATE).getString("OrganisationCode", "");
        }

        if (XlString.isNullOrEmpty(resourceOrganisationCode))
            return getApplicationCode();

        return resourceOrganisationCode;
    }

    /**
     * Set config values; Organisation code to connect with
     */
    private static void setOrganisationCode(String organisationCode) {
        SharedPreferences sharedPrefs = _app.getSharedPreferences(MAP_LIBRARY_CONFIG, Context.MODE_PRIVATE);
        sharedPrefs.edit().putString(MAP_LIBRARY_CONFIG_ORGANISATION_CODE,organisationCode).apply();
    }


    /**
     * A dedicated application is a application which is build for a specific organisation
     * In this particular application the organisationCode is set in the resources.
     *
     * @return  True if it is a dedicated app, otherwise false
     */
    public static boolean isDedicatedApp() {
        // Depends only on the organisation_code resource; kiosk and override settings do not
        // affect it.
        boolean dedicatedApp = true;

        String organisationCode = _app.getResources().getString(R.string.organisation_code);
        if (organisationCode.isEmpty())
            dedicatedApp = false;

        return dedicatedApp;
    }

    /**
     * Check if the application is a KioskApplication, based on the stored Kiosk Application Code
     *
     * @return  True if the Kiosk settings contain an Application Code
     */
    public static boolean isKioskApplication() {
        String resourceApplicationCode = _app.getSharedPreferences("KioskSettings", Context.MODE_PRIVATE).getString("ApplicationCode", "");

        // Only the application code in KioskSettings counts; an organisation code stored there on
        // its own does not make this true.
        boolean isKioskApplication = (! resourceApplicationCode.isEmpty());

        return isKioskApplication;
    }

    /**
     * Get the Organisation Device Type in case of KioskMode
     *
     * @return      OrganisationDeviceType what the device should identify itself with
     */
    public static OrganisationDeviceType getOrganisationDeviceType() {
        // Null when no type is stored. Otherwise the stored text must exactly match an enum
        // constant name, or valueOf throws IllegalArgumentException.
        String deviceType = _app.getSharedPreferences("KioskSettings", Context.MODE_PRIVATE).getString("OrganisationDeviceType", null);

        if (deviceType == null) {
            return null;
        }

        return OrganisationDeviceType.valueOf(deviceType);
    }



    /**
     * Get the language used for documents
     */
    public static String getDocumentLanguage() {
        return _documentLanguage;
    }

    public static void setDocumentLanguage(String value) {
        _documentLanguage = value;
    }


    public static XlDocumentManager getDocumentManager(Context context) {
        // Built once, using the map library service and the organisation code current at that
        // moment; later configuration changes do not reach the cached instance.
        // getMapLibraryManager() must be non-null on the first call.
        if(_XlDocumentManager == null)
            _XlDocumentManager = new XlDocumentManager(getMapLibraryManager().getMapLibraryService(),  getOrganisationCode());
        return _XlDocumentManager;
    }
    public static XlDocumentUIManager getDocumentUIManager(Context context){
        // The first caller's context goes to the constructor; later calls return the cached
        // instance and ignore their own context argument.
        if(_XlDocumentUIManager == null)
            _XlDocumentUIManager = new XlDocumentUIManager(getDocumentManager(context), context);
        return _XlDocumentUIManager;
    }


    public static XlOrganisationManager getOrganisationManager() {
        // Also needs the map library manager to exist at the first call; after that the instance
        // is cached for the process.
        if (_xlOrganisationManager == null) {
            _xlOrganisationManager = new XlOrganisationManager(_app.getApplicationContext(), getMapLibraryManager().getMapLibraryService());
        }
        return _xlOrganisationManager;
    }

    public static MapLibraryManager getMapLibraryManager() {
        return _mapLibraryManager;
    }


    /**
     * Only drops the reference, so the next initMapLibraryManager or rebindMaplibrary builds a new
     * manager. The managers cached above keep the service they were built with.
     */
    public static void resetMapLibraryManager() {
        _mapLibraryManager = null;
    }


    /**
     * Unlike initMapLibraryManager, this never persists settings, lets the caller register itself
     * as an update handler, and replaces an Inactive manager instead of starting an anonymous
     * logon.
     */
    public static MapLibraryManager rebindMaplibrary(Context context, Object callerObj) {
        // The current manager is reused unless none exists or its state is Inactive; only then is
        // a new one built.
        if (_mapLibraryManager != null && _mapLibraryManager.getState() != MapLibraryState.Inactive) {
            Log.d("XL-INFO", "[XlFinderApp] rebindMaplibrary - We have an existing MapLibraryManager, return it");
            return _mapLibraryManager;
        }


        try {
            ArrayList<MapUpdateHandler> handlers = new ArrayList<MapUpdateHandler>();

            try {
                // The caller becomes an update handler only if it implements MapUpdateHandler;
                // otherwise the ClassCastException is printed and the caller is skipped.
                MapUpdateHandler handler = (MapUpdateHandler) callerObj;
                handlers.add(handler);
            } catch (ClassCastException ex) {
                ex.printStackTrace();
            }

            String gmsKey = GooglePlayServices.getGMSKey(_app.getBaseContext());
            String serverUrl = XlFinderApp.getServerUrl();
            String applicationCode = XlFinderApp.getApplicationCode();
            String organisationCode = XlFinderApp.getOrganisationCode();
            boolean isKioskApplication = XlFinderApp.isKioskApplication();

            ArrayList<String> tags =  new ArrayList<>();
            tags.add("Finder.App");
            tags.add("Device");

            // EventMapUpdateHandler is appended after the caller's handler, so the list holds one
            // or two entries.
            handlers.add(new EventMapUpdateHandler());

            // If anything in this block throws, null is returned and the field keeps its previous
            // value.
            _mapLibraryManager = new MapLibraryManager(XlFinderApp.getContext().getApplicationContext(), handlers, context, applicationCode, gmsKey, serverUrl, tags, organisationCode, isKioskApplication, _app.getResources().getString(R.string.portal_device_id), XlFinderApp.getOrganisationDeviceType());

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


        return _mapLibraryManager;
    }


    public static MapLibraryManager initMapLibraryManager() {
        // Passes the values already in effect, so the equality checks in the overload below never
        // write an override.
        return initMapLibraryManager(getServerUrl(), getApplicationCode(), getOrganisationCode());
    }

    public static MapLibraryManager initMapLibraryManager(String serverUrl, String applicationCode, String organisationCode) {

        // A value is persisted only when it differs from the effective one. For example, with no
        // override, passing the built-in default server URL stores nothing, so the URL keeps
        // following ISPROD. The else branch re-reads the same effective value.
        if (! getServerUrl().equals(serverUrl))
           setServerUrl(serverUrl);
        else
            serverUrl = getServerUrl();

        if (! getApplicationCode().equals(applicationCode))
           setApplicationCode(applicationCode);
        else
            applicationCode = getApplicationCode();

        if (! getOrganisationCode().equals(organisationCode))
           setOrganisationCode(organisationCode);
        else
            organisationCode = getOrganisationCode();


        // The connection values only take effect when the manager is created here; an existing
        // manager keeps its configuration, and updateMapLibraryManagerConfig is what pushes new
        // values to it.
        if (_mapLibraryManager == null) {
            Context ctx = _app.getApplicationContext();

            // Create handler to receive updatemessages from the MapLibrary
            EventMapUpdateHandler handler = new EventMapUpdateHandler();

            String gmsKey = GooglePlayServices.getGMSKey(_app.getBaseContext());
            boolean isKioskApplication = XlFinderApp.isKioskApplication();

            ArrayList<String> tags =  new ArrayList<>();
            tags.add("Finder.App");
            tags.add("Device");

            try {
                // Start the MapLibraryManager
                _mapLibraryManager = new MapLibraryManager(ctx, gmsKey, applicationCode, handler, tags, serverUrl, organisationCode, isKioskApplication, _app.getResources().getString(R.string.portal_device_id),XlFinderApp.getOrganisationDeviceType());
            } catch (ApplicationCodeMandatoryException e) {
                // The exception is only logged, so the field stays null and null is returned.
                Log.d("XL-Exception", e.getMessage());

            }

        } else {
            // MapLibraryManager is started, if BuildConfig.StartwithAnonymousLogin enabled and the MapLibraryManager is disconnected, then start a anonymous login
            if (!BuildConfig.StartwithAnonymousLogin || _mapLibraryManager.getState() != MapLibraryState.Inactive)
                sendMessageToHandlers(MAPLIBRARYMANAGER_STARTED);
            else {
                _mapLibraryManager.logonAnonymous();
            }
        }

        return _mapLibraryManager;
    }

    /**
     * Applies the same override rule as initMapLibraryManager but never creates a manager; with
     * none present, the values are only persisted for the next creation.
     */
    public static void updateMapLibraryManagerConfig(String serverUrl, String applicationCode, String organisationCode) {

        if (! getServerUrl().equals(serverUrl))
           setServerUrl(serverUrl);
        else
            serverUrl = getServerUrl();

        if (! getApplicationCode().equals(applicationCode))
           setApplicationCode(applicationCode);
        else
            applicationCode = getApplicationCode();

        if (! getOrganisationCode().equals(organisationCode))
            setOrganisationCode(organisationCode);
        else
            organisationCode = getOrganisationCode();

        // Set the new configuration values in the map library manager
        if (_mapLibraryManager != null) {
            _mapLibraryManager.updateMapLibraryManagerConfig(serverUrl, applicationCode, organisationCode);
        }
    }




    /**
     * Store the UserCode in a preference setting
     * @param userCode usercode to store
     */
    public static void setUserCode(String userCode) {
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        SharedPreferences session = _app.getApplicationContext().getSharedPreferences("XLW-UserCode", _app.getApplicationContext().MODE_PRIVATE);
        SharedPreferences.Editor editor = session.edit();

        editor.putString("UserCode", userCode);

        editor.commit();
    }

    /**
     * Retrieve the logged in usercode
     * @return Usercode
     */
    public static String getUserCode() {
        // Returns an empty string when no user code has been stored.
        String userCode = "";

        SharedPreferences session = _app.getApplicationContext().getSharedPreferences("XLW-UserCode", _app.getApplicationContext().MODE_PRIVATE);
        userCode = session.getString("UserCode", userCode);

        return userCode;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Registering with ProcessLifecycleOwner makes started() and stopped() follow the whole
        // app entering and leaving the foreground, not any single activity. _app is set before any
        // activity runs.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        _app = this;
    }

    public static Application getContext() {
        return _app;
    }


    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) _app.getSystemService(CONNECTIVITY_SERVICE);

        // True only when an active network exists and reports connected; a network that is present
        // but still connecting counts as offline.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }


    // Registered handlers which receive status messages
    private static ArrayList<Handler> handlers =  new ArrayList<>();

    public static void addHandler(Handler handler) {
        // Null and already-registered handlers are ignored, so each handler receives each status
        // code once per send.
        if (handler == null)  return;

        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }
    public static void removeHandler(Handler handler) {
        handlers.remove(handler);
    }

    public static void sendMessageToHandlers(int what) {

        for (Handler handler : handlers) {
            // Each handler gets its own Message from obtainMessage because one Message can be
            // queued only once; delivery happens asynchronously on each handler's looper.
            Message message = handler.obtainMessage();
            message.what = what;
            handler.sendMessage(message);
        }
    }

    /**
     * Load a object from storage
     */
    public static Object readFromFile(String fileName) {

        // Stays null on every failure path, so a null result can mean either a missing file or a
        // failed read.
        Object object = null;

        try {
            // Reads a Java-serialized object from the app's private files directory; the caller
            // must cast the result.
            FileInputStream fis = getContext().openFileInput(fileName);
            ObjectInputStream is = new ObjectInputStream(fis);
            object = is.readObject();
            is.close();
        } catch (FileNotFoundException e) {
        } catch (StreamCorruptedException e) {
        } catch (IOException e) {
            // Reached only for I/O errors other than a missing file or a corrupt stream header.
            // Those two are caught earlier and silently return null, as does any non-I/O failure
            // such as an unknown class.
            SentryLogcatAdapter.w("XlError", "Error: IOException " + fileName);
        } catch (Exception e) {
        }
        return object;
    }

    /**
     * Delete file from local storage
     */
    public static void deleteLocalFile(String fileName) {
        // The name resolves inside the app's private files directory. A missing file is a no-op,
        // and the result of the delete is not checked.
        boolean hasFile = fileExist(fileName);
        if (!hasFile)
            return;

        getContext().getFileStreamPath(fileName).delete();

    }

    public static boolean fileExist(String fileName) {
        if (getContext().getFileStreamPath(fileName).exists()) {
            return true;
        } else {
            return false;
        }
    }


    // Trace items with logging information
    private static ArrayList<TraceItem> traceItems = new ArrayList<>();

    public static ArrayList<TraceItem> getTraceItems() { return traceItems; }



    /** Create a new trace item for user notification/information;
    *   Add it to the traceItems Array and signal activities
    */
    public static void addTraceItemToArray(String messageCode, String message, String details, MapTraceType traceType) {
       // The timestamp uses the default locale and time zone.
       String nowTimeStamp = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());

        Integer color;

        // Picks the drawable resource shown beside the trace: red for ERROR, yellow for WARNING,
        // blue for any other type.
        switch (traceType) {
            case ERROR:
                color = R.drawable.logging_error_red         ;
                break;
            case WARNING:
                color = R.drawable.logging_warning_yellow    ;
                break;
            default:
                color = R.drawable.logging_info_blue;
        }


        TraceItem  traceItem = new TraceItem(messageCode, message, details, nowTimeStamp, color, traceType);

        // Trim the list to 200 items before adding
        if (traceItems.size() > 200) {
            // Drops entries from index 200 onward, keeping the first 200 in list order. For
            // example, 201 items become 200, and the add below makes 201 again, so the list never
            // exceeds 201.
            traceItems.subList(200, traceItems.size()).clear();
        }

        traceItems.add(traceItem);

        // fire message to activities 
        Intent intent = new Intent("TRACES");
        // The broadcast carries no data; receivers re-read getTraceItems().
        getContext().sendBroadcast(intent);
    }

    /**
     * Clear local caches and preference settings where data is stored.
     *
     */
    public static void deleteCache(Context context) {
        try {
            Log.d("XL-INFO", "[XlFinderApp] DeleteCaches");
            // Only the default preference file is cleared; the named preference files used in this
            // class are separate files and are untouched. Any exception in this method is
            // swallowed.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            preferences.edit().clear().apply();

            File dir = _app.getFilesDir();
            // Removes the whole internal files directory, including the directory itself.
            deleteDir(dir);


        } catch (Exception e) {

        }
    }

    public static boolean deleteDir(File dir) {
        // Deletes depth-first, because File.delete fails on a non-empty directory. The return
        // value reflects only the top entry, so a child that cannot be removed makes the parent's
        // delete return false.
        if (dir != null && dir.isDirectory())
        {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++)
            {
                try {
                    deleteDir(new File(dir, children[i]));
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return dir.delete();
        }
        else if(dir!= null && dir.isFile())
        {
            return dir.delete();
        }
        else
        {
            return false;
        }
    }


    public static void hideSoftKeyboard(Activity activity) {
        // Does nothing for a null activity, when the input method is not accepting text, or when
        // nothing has focus; after hiding the keyboard, the focus is cleared.
        if (activity == null) return;

        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            if (imm.isAcceptingText()) {
                if (activity.getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                    activity.getCurrentFocus().clearFocus();
                }
            }
        }
        catch (Exception ex) { ex.printStackTrace();  }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void created() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void started() {
        // ON_START arrives when the first activity of the process starts. Each service call is
        // guarded because the manager or its service may not exist yet, for example on a cold
        // start before initMapLibraryManager.
        if (getMapLibraryManager() != null && getMapLibraryManager().getMapLibraryService() != null)
            getMapLibraryManager().getMapLibraryService().setIsAppInForeground(true);

        DbqContextSwitch dcs = new DbqContextSwitch(getContext());
        // Either value being non-empty is enough; both are then passed to the service, even if one
        // of them is empty.
        if (!XlString.isNullOrEmpty(dcs.getParentApplicationCode()) || !XlString.isNullOrEmpty(dcs.getParentDeviceIdentifier())) {
            // We were logged in via a different context; pass the parent application code and device identifier to the service

            if (getMapLibraryManager() != null && getMapLibraryManager().getMapLibraryService() != null) {
                getMapLibraryManager().getMapLibraryService().setParentApplicationCodeAndDeviceIdentifier(dcs.getParentApplicationCode(), dcs.getParentDeviceIdentifier());
            }
        }

        if (getMapLibraryManager() != null && getMapLibraryManager().getMapLibraryService() != null)
            getMapLibraryManager().getMapLibraryService().checkForEvents();


        // The search caches are cleared on every return to the foreground.
        XlDocumentObjectManager.clearSearchItemCaches(getContext());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resumed() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void paused() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopped() {
        // ON_STOP comes after the last activity stops. The parent context is reset first, then the
        // service is told the app is in the background.
        if (getMapLibraryManager() != null && getMapLibraryManager().getMapLibraryService() != null)
            getMapLibraryManager().getMapLibraryService().resetParentApplicationCodeAndDeviceIdentifier();


        if (getMapLibraryManager() != null && getMapLibraryManager().getMapLibraryService() != null)
            getMapLibraryManager().getMapLibraryService().setIsAppInForeground(false);

    }

}
