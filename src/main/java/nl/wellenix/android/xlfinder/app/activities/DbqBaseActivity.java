/*
 * Routes the user at start-up and sets up the shared toolbar, back handling and library hooks once
 * the map library is ready. onStart reads build flags, saved preferences and the library manager's
 * state, then either redirects to a login, login-settings or loading screen, rebinds the library,
 * or calls onLibraryStarted directly. onLibraryStarted routes again by state and by the saved
 * organisation file and, on the normal path, ends in setUpActivity, which configures the toolbar
 * once and registers for remote notifications and an account check. Back presses walk the fragment
 * back stack, and leaving the app needs two presses within two seconds. CheckUserAccountValid asks
 * the server off the main thread whether the user code is still accepted, and logs the user off
 * when it is not.
 */
package nl.wellenix.android.xlfinder.app.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;
import java.util.Date;

import nl.wellenix.TravelAlert.ApplicationControl_CheckUserCodeReply;
import nl.wellenix.TravelAlert.ApplicationControl_CheckUserCodeRequest;
import nl.wellenix.TravelAlert.UserCodeState;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.MapLibraryManager;
import nl.wellenix.android.map.MapRemoteNotificationHandler;
import nl.wellenix.android.map.MapUpdateHandler;
import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.map.enums.MapLibraryState;
import nl.wellenix.android.map.enums.MapTraceType;
import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xlorganisation.XlOrganisation;
import nl.wellenix.android.xlfinder.BuildConfig;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.configs.DbqAppBaseConfig;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.services.LoadUserDefaults;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentFragment;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectsFragment;

/**
 * The {@link DbqBaseActivity} is the base class for all activities of the mobile applications
 * and is used for default logic related to the activities.
 *
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class DbqBaseActivity extends AppCompatActivity
        implements MapUpdateHandler,
                   MapRemoteNotificationHandler,
                   XlDocumentFragment.FragmentInteractionListener
{
    protected Toolbar toolbar;
    protected ActionBar actionBar;
    // Set and cleared by the fragment attach and detach callbacks below. onActivityResult forwards
    // results to it only while it is non-null.
    protected XlDocumentFragment documentFragment;
    // Guards the orientation and toolbar setup so it runs once per activity instance, even though
    // setUpActivity runs on every library start.
    protected boolean hasInitializedContentView = false;
    // Becomes true on a first back press with an empty back stack and returns to false 2000 ms
    // later. A second press inside that window finishes the activity.
    protected boolean hasPressedBackButtonToExit = false;

    /**
     * {@link DbqBaseActivity#onCreate(Bundle)}.
     *
     * @param savedInstanceState : The Bundle object with the possible saved state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout must be set before findViewById. The optional colorbar view is then resized
        // to the status bar height from getStatusBarHeight.
        setContentView(R.layout.activity_main);

        if (findViewById(R.id.colorbar) != null)
        {
            findViewById(R.id.colorbar).getLayoutParams().height = getStatusBarHeight();
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // When custom application codes are enabled and none is stored, the user is sent to
        // LoginActivity and the rest of the routing is skipped. This activity is not finished on
        // that path.
        if (BuildConfig.HasCustomApplicationCode && XlString.isNullOrEmpty(XlFinderApp.getApplicationCode()))
        {
            // We don't have an application code set and user should log in.
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // Builds with both login flags need the library manager in the Account state before the
        // activity can be set up.
        if (BuildConfig.RequiresLogin && BuildConfig.HasLoginSettings)
        {
            MapLibraryManager mapLibraryManager = XlFinderApp.getMapLibraryManager();
            // A null manager counts as not logged in, so getState is never called on null.
            boolean isAccountState = mapLibraryManager == null ? false : mapLibraryManager.getState().equals(MapLibraryState.Account);

            // Custom server settings force a rebind even when the state is already Account.
            if (XlFinderApp.hasCustomServerSettings() || !isAccountState)
            {
                XlFinderApp.rebindMaplibrary(getApplicationContext(), this);
            }
            else if (mapLibraryManager != null && mapLibraryManager.getState() == MapLibraryState.Account)
            {
                // Reached when the user is logged in with the default server settings, so the
                // post-start routing runs at once without a rebind.
                onLibraryStarted();
            }
            else
            {
                // Redirect when map library was disposed.
                startActivity(new Intent(this, LoginSettingsActivity.class));
                finish();
            }
        }
        else if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("AppLoadingFinished", false) == false)
        {
            if (!BuildConfig.HasCustomApplicationCode)
            {
                XlFinderApp.resetMapLibraryManager();
            }

            startActivity(new Intent(this, LoadActivity.class));
            finish();
        }
        else
        {
            // Otherwise the library is rebound when it is not initialized, or when its manager is
            // missing or Inactive. Only a live manager in any other state continues directly to
            // onLibraryStarted.
            if (!MapLibraryManager.isMapLibInitialized(getApplicationContext()))
            {
                XlFinderApp.rebindMaplibrary(getApplicationContext(), this);
            }
            else if (XlFinderApp.getMapLibraryManager() != null && XlFinderApp.getMapLibraryManager().getState() != MapLibraryState.Inactive)
            {
                onLibraryStarted();
            }
            else
            {
                XlFinderApp.rebindMaplibrary(getApplicationContext(), this);
            }
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if (XlFinderApp.getMapLibraryManager() != null)
        {
            // Marks the library as in the foreground on every resume. onBackPressed sets the
            // opposite flag just before finishing.
            XlFinderApp.getMapLibraryManager().setInBackground(DbqBaseActivity.this, false, XlFinderApp.getMapLibraryManager().getConnection());
        }
    }

    /**
     * The {@link DbqBaseActivity#setUpActivity()} is invoked to perform all the initial startup logic. This means that it is only
     * called when XlFinderApps mapLibraryManager is already initialized.
     *
     */
    protected void setUpActivity()
    {
        // The block runs only on the first call for this instance. Everything after it runs on
        // every call.
        if (!hasInitializedContentView)
        {
            if (BuildConfig.UseLandscapeActivity)
            {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }

            toolbar = findViewById(R.id.toolbar);

            if (toolbar != null)
            {
                toolbar.setTitleTextColor(getResources().getColor(R.color.actionbar_titlecolor));

                setSupportActionBar(toolbar);
                actionBar = getSupportActionBar();

                if (actionBar != null)
                {
                    // Set default ActionBar title.
                    actionBar.setTitle(R.string.default_action_bar_title);
                }
            }

            hasInitializedContentView = true;
        }

        // Processes the registered folder-document reads on each setup, using the current library
        // and document managers.
        XlFolderDocumentManager.processRegisterFolderDocumentItemReads(this,
                                                                       XlFinderApp.getMapLibraryManager(),
                                                                       XlFinderApp.getDocumentManager(this));

        // Only register when no custom application code is required, or when one has been set.
        if (!DbqAppConfig.hasCustomApplicationCode || (DbqAppConfig.hasCustomApplicationCode && !XlString.isNullOrEmpty(XlFinderApp.getApplicationCode())))
        {
            XlFinderApp.getMapLibraryManager().registerRemoteNoticationHandler(this, true);

            // Starts the account check. The check itself does nothing unless the state is Account
            // and the device is online.
            checkUserAccountValid();
        }

        XlFolderDocumentManager.shouldUpdateFolderDocumentTypeCaches(this);
    }

    /**
     * Obtains the {@link Toolbar}.
     *
     * @return The toolbar.
     */
    public Toolbar getToolbar()
    {
        return this.toolbar;
    }

    /**
     * Obtain the status bar height for displaying an empty colorbar.
     *
     * @return The status bar height.
     */
    public int getStatusBarHeight()
    {
        // The fallback is 24 dp at the full density, so on a 2.75 density screen it gives 66 px.
        float density = getResources().getDisplayMetrics().density;
        int result;

        try
        {
            // getIdentifier returns 0 when the system has no such dimension, and
            // getDimensionPixelSize then throws, which sends control to the density-based
            // fallback.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            result = getResources().getDimensionPixelSize(resourceId);
        }
        catch (Exception error)
        {
            result = Math.round(24 * density);
        }

        return result;
    }

    /**
     * {@link DbqBaseActivity#onActivityResult(int, int, Intent)}.
     *
     * @param requestCode : The requestCode value for the intent.
     * @param resultCode  : The resultCode for the intent.
     * @param data        : The Intent {@link Intent} with possible data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results go to the attached document fragment first, so it sees results for activities it
        // started, and then to the default handling.
        if (documentFragment != null)
        {
            documentFragment.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * {@link DbqBaseActivity#onOptionsItemSelected(MenuItem)}.
     *
     * @param item : The {@link MenuItem} that is selected.
     * @return : The result of the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar home arrow acts like the back key. The super call still runs and its result
        // is returned.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * {@link DbqBaseActivity#onBackPressed()}.
     */
    @Override
    public void onBackPressed()
    {
        // Hides any open soft keyboard before the back stack changes, so it does not stay over the
        // next screen.
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        if(getSupportFragmentManager().getBackStackEntryCount() > 0){

            Fragment currentFragment =  getSupportFragmentManager().findFragmentById(R.id.container);

            // This is a different class from the xldocuments XlDocumentFragment used for the field
            // and the listener interface, so it is written with its full name.
            if(currentFragment instanceof nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment)
            {
                nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment xlFragment = (nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment) currentFragment;

                // If the fragment consumed the back action itself, nothing is popped.
                if(xlFragment.actionButtonBackHandled())
                {
                    return;
                }

                // For input documents the pop is passed as a callback to the leave-options prompt
                // instead of running here, so the fragment stays until that callback fires.
                if(xlFragment.isInputDocument())
                {
                    xlFragment.showInputDocOnLeaveOptions(() -> popFragmentBackStack());
                    return;
                }
            }
            else if(currentFragment instanceof XlFolderDocumentObjectsFragment)
            {
                XlFolderDocumentObjectsFragment xlFragment = (XlFolderDocumentObjectsFragment) currentFragment;

                // The objects fragment is told about the back press, but the pop below still
                // follows in every case.
                xlFragment.onBackPressed();
            }

            popFragmentBackStack();
        }
        else
        {
            // With an empty back stack, exiting takes a second press within 2000 ms of the first,
            // which shows the double_back_for_exit toast.
            if(hasPressedBackButtonToExit)
            {
                // Marks the library as in the background before finishing, the counterpart of the
                // call in onResume.
                XlFinderApp.getMapLibraryManager().setInBackground(DbqBaseActivity.this,
                                                                   true,
                                                                   XlFinderApp.getMapLibraryManager().getConnection());

                finish();
            }
            else
            {
                hasPressedBackButtonToExit = true;

                Toast.makeText(this, R.string.double_back_for_exit, Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(() -> hasPressedBackButtonToExit = false, 2000);
            }
        }
    }

    protected void popFragmentBackStack(){
        try {

            // The fragment in the container is removed in its own transaction, then the back stack
            // is popped at once and pending transactions are flushed, so both changes apply before
            // this method returns. Any exception is only logged.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if(fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }

            getSupportFragmentManager().popBackStackImmediate();
            getSupportFragmentManager().executePendingTransactions();
        } catch (Exception e) {
            Log.d(DbqAppBaseConfig.logTag, "[DbqBaseActivity] popFragmentBackStack - Failed with exception", e);
        }
    }

    /**
     * Check if the user account is still valid.
     */
    public void checkUserAccountValid()
    {
        // Without a manager, the library is rebound and the check is posted again 1000 ms later.
        // This repeats on each attempt until a manager exists.
        if (XlFinderApp.getMapLibraryManager() == null)
        {
            XlFinderApp.rebindMaplibrary(getApplicationContext(), this);

            // Try again after a second while the library rebinds.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    checkUserAccountValid();
                }
            }, 1000);

            return;
        }

        // The server is asked only when the user is logged in (Account state) and the device is
        // online. In any other case no check is made.
        if (XlFinderApp.getMapLibraryManager().getState().equals(MapLibraryState.Account) && XlHelper.isOnline(DbqBaseActivity.this))
        {
            new DbqBaseActivity.CheckUserAccountValid(DbqBaseActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * An asynchronous task which can be used to check if a user is still valid and/or expired.
     *
     */
    private static class CheckUserAccountValid extends AsyncTask<Void, Void, Boolean>
    {
        /**
         * Held weakly so the running request does not keep a closed activity in memory.
         */
        private WeakReference<Activity> _activity;

        /**
         * Constructor for the {@link DbqBaseActivity.CheckUserAccountValid} class.
         *
         * @param activity The activity that triggered the call.
         */
        CheckUserAccountValid(Activity activity)
        {
            _activity = new WeakReference<>(activity);
        }

        @Override
        protected Boolean doInBackground(Void... params)
        {
            try
            {
                // The request carries the manager's connection, application code and user code.
                // The device code is added only when the device identifier is non-empty.
                ApplicationControl_CheckUserCodeRequest checkUserCodeRequest = new ApplicationControl_CheckUserCodeRequest(XlFinderApp.getMapLibraryManager().getConnection());
                checkUserCodeRequest.setApplicationCode(XlFinderApp.getMapLibraryManager().getApplicationCode());
                checkUserCodeRequest.setUserCode(XlFinderApp.getMapLibraryManager().getUserCode());

                if (!XlString.isNullOrEmpty(XlFinderApp.getMapLibraryManager().getDeviceIdentifier()))
                {
                    checkUserCodeRequest.setDeviceCode(XlFinderApp.getMapLibraryManager().getDeviceIdentifier());
                }

                ApplicationControl_CheckUserCodeReply reply = checkUserCodeRequest.send();

                // The reply is read only after send returns. If the activity is gone by then, the
                // task returns false and nothing is stored.
                Activity activity = _activity.get();

                if (activity == null)
                {
                    return false;
                }

                // An unavailable, unknown or foreign-device user code means the account is no longer valid.
                if(reply.getUserCodeState().equals(UserCodeState.NOTAVAILABLE) ||
                   reply.getUserCodeState().equals(UserCodeState.UNKNOWN) ||
                   reply.getUserCodeState().equals(UserCodeState.LINKEDTOINVALIDDEVICE))
                {
                    // An invalid code resets LastCheckTime to 0, and a valid one stores the
                    // current time in milliseconds. When XlException is thrown, the stored value
                    // is untouched and the result is false.
                    activity.getSharedPreferences("UserCodeCheck", Context.MODE_PRIVATE).edit().putLong("LastCheckTime", 0).apply();

                    return true;
                }
                else
                {
                    activity.getSharedPreferences("UserCodeCheck", Context.MODE_PRIVATE).edit().putLong("LastCheckTime", new Date().getTime()).apply();
                }
            }
            catch (XlException exception)
            {
                exception.printStackTrace();
            }

            return false;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);

            // The result is true only for the three invalid user code states, so only those cases
            // lead to a forced logoff on the main thread.
            if (result)
            {
                Toast.makeText(_activity.get(), R.string.account_inactive_log_out, Toast.LENGTH_LONG).show();

                // The same flag steps as in logoff. Setting continue-logoff to true makes onLogoff
                // restart the activity once the library reports the logoff.
                XlFinderApp.setForceQueryDocuments(true);
                XlFinderApp.setRefreshMenuonStartup();
                XlFinderApp.setContinueLogoff(true);
                XlFinderApp.deleteCache(_activity.get());
                XlFinderApp.getMapLibraryManager().logOff();

                // The custom application code is cleared as well, so builds that need one ask for
                // it again.
                XlFinderApp.resetCustomApplicationCode();

                // Clearing these flags makes onLibraryStarted show on-boarding again, when the
                // build enables it, after the next login.
                _activity.get().getSharedPreferences("XLW-OnBoarding", Context.MODE_PRIVATE).edit().putBoolean("OnBoardingShowed", false).commit();
                _activity.get().getSharedPreferences("XLW-OnBoarding", Context.MODE_PRIVATE).edit().putBoolean("ManualRegistrationSend", false).commit();
            }
        }
    }

    /**
     * Define the behavior to execute after the map library has started. Depending on the library state and
     * configuration this redirects to login, loading or on-boarding, or sets up the activity.
     *
     */
    @Override
    public void onLibraryStarted()
    {
        // Does nothing until a manager exists. The rebind paths can call this again later.
        if (XlFinderApp.getMapLibraryManager() == null)
        {
            return;
        }

        MapLibraryState state = XlFinderApp.getMapLibraryManager().getState();

        // A null result from the Organisation file is treated as missing data and leads to a full
        // reload below.
        XlOrganisation organisation = (XlOrganisation) XlHelper.readFromFile("Organisation", getApplicationContext());

        // Registers this activity, which implements MapUpdateHandler, with the manager before any
        // redirect, so later logon and logoff callbacks reach it.
        XlFinderApp.getMapLibraryManager().registerUpdateHandler(this);

        if (BuildConfig.RequiresLogin && BuildConfig.HasLoginSettings)
        {
            if (!state.equals(MapLibraryState.Account))
            {
                startActivity(new Intent(this, LoginSettingsActivity.class));
                finish();
            }
            else
            {
                setUpActivity();
            }
        }
        else if (state.equals(MapLibraryState.Inactive) || organisation == null)
        {
            Log.d("XL-INFO", "State == " + state + " - Organisation = " + (organisation == null ? "null" : "not null"));

            SharedPreferences.Editor sharedPreferencesEditor = this.getSharedPreferences("XLW-GetUpdates", Context.MODE_PRIVATE).edit();
            sharedPreferencesEditor.putLong("TimeStamp", 0);
            sharedPreferencesEditor.commit();

            XlFinderApp.deleteCache(this);

            startActivity(new Intent(this, LoadActivity.class));
            finish();
        }
        else if (BuildConfig.RequiresLogin && !state.equals(MapLibraryState.Account))
        {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        else
        {
            // The LoadUserDefaults service starts on every normal start, before the on-boarding
            // and tour checks.
            startService(new Intent(this, LoadUserDefaults.class));

            if (BuildConfig.ShowOnBoarding
                    && getSharedPreferences("XLW-OnBoarding", Context.MODE_PRIVATE).getBoolean("OnBoardingShowed", false) == false)
            {
                startActivity(new Intent(this, OnBoardingActivity.class));
                finish();
            }
            else if (BuildConfig.ShowTour
                    && getSharedPreferences("XLW-OnBoarding", Context.MODE_PRIVATE).getBoolean("TourShowed", false) == false)
            {
                // The tour opens on top without finishing this activity, and setUpActivity is not
                // called on this path.
                Intent fragmentTourIntent = new Intent(this, FragmentActivity.class);
                fragmentTourIntent.putExtra("Fragment", "AppTour");
                startActivity(fragmentTourIntent);
            }
            else
            {
                Bundle bundle = getIntent().getExtras();

                // A serialized XlDocument in the launch extras opens that document in the
                // container and pushes it onto the back stack, so back returns to the default
                // screen.
                if (bundle != null && bundle.containsKey("XlDocument"))
                {
                    try
                    {
                        XlDocument document = (XlDocument) bundle.getSerializable("XlDocument");

                        nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment fragment = new nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment();

                        Bundle fragmentArgs = new Bundle();
                        fragmentArgs.putString("FolderDocumentId", document.getFolderDocumentId());
                        fragmentArgs.putString("FolderId", document.getFolderId());
                        fragmentArgs.putBoolean("RefreshOnBackButton", true);

                        if (document.getFolderDocumentObjectId() != null)
                        {
                            fragmentArgs.putString("FolderDocumentObjectId", document.getFolderDocumentObjectId());
                        }

                        // Perform the fragment transaction
                        fragment.setArguments(fragmentArgs);
                        getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.container, fragment).addToBackStack("stack").commit();
                        // Clearing the extras stops a later onLibraryStarted, for example on the
                        // next onStart, from opening the same document again.
                        getIntent().replaceExtras((Bundle) null);
                    }
                    catch (Exception error)
                    {
                        error.printStackTrace();
                    }
                }

                // Runs after any document fragment is committed, and also when no document was
                // passed.
                setUpActivity();
            }
        }
    }

    /**
     * Perform the logoff flow.
     *
     * @param context The context from which this method was called.
     */
    public void logoff(Context context)
    {
        // The continue-logoff flag is what lets onLogoff restart this activity. The cache and
        // on-boarding flags are cleared before the library's logOff is called.
        XlFinderApp.setForceQueryDocuments(true);
        XlFinderApp.setRefreshMenuonStartup();
        XlFinderApp.setContinueLogoff(true);

        XlFinderApp.deleteCache(context);

        getSharedPreferences("XLW-OnBoarding", Context.MODE_PRIVATE).edit().putBoolean("OnBoardingShowed", false).commit();
        getSharedPreferences("XLW-OnBoarding", Context.MODE_PRIVATE).edit().putBoolean("ManualRegistrationSend", false).commit();

        XlFinderApp.getMapLibraryManager().logOff();
    }

    /**
     * Define the behavior after the logoff has been completed: restart the current activity
     * when a logoff was requested.
     *
     */
    @Override
    public void onLogoff()
    {
        // Acts only when a logoff was started by logoff or by the account check. The flag is
        // cleared first so the restart happens once, and relaunching with the same intent makes
        // onStart route from the logged-off state.
        if (XlFinderApp.getContinueLogoff())
        {
            XlFinderApp.setContinueLogoff(false);
            finishAfterTransition();
            startActivity(getIntent());
        }
    }

    /**
     * Keeps a reference to the attached document fragment.
     *
     * @param documentFragment The attached document fragment.
     */
    @Override
    public void onDocumentFragmentAttached(XlDocumentFragment documentFragment)
    {
        // Stored so onActivityResult can forward results to this fragment.
        this.documentFragment = documentFragment;
    }

    /**
     * Clears the reference to the document fragment.
     */
    @Override
    public void onDocumentFragmentDetached()
    {
        this.documentFragment = null;
    }

    @Override
    public void onRemoteNotification(Date notificationTime, String notificationTitle, String notificationBody, String notificationImageUri)
    {
        if (XlFinderApp.getMapLibraryManager() != null && XlFinderApp.getMapLibraryManager().getMapLibraryService() != null)
        {
            XlFinderApp.getMapLibraryManager().getMapLibraryService().isAppInForeground();
        }
    }

    // The remaining handler callbacks have empty bodies here. Subclasses can override them to
    // react to logon, errors, profile loading and trace logs.
    @Override
    public void onLogon(boolean isLogginOn)
    {

    }

    @Override
    public void onError(String errorMessage, Exception exception)
    {

    }

    @Override
    public void onProfileLoaded()
    {

    }

    @Override
    public void onTraceLog(String executeConnectionType, String message, String stackTrace, MapTraceType traceType)
    {

    }
}
