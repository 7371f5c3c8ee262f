package nl.wellenix.android.xlfinder.app.library;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class GooglePlayServices {
    private static GoogleCloudMessaging gcm;
    private static final String PROPERTY_APP_VERSION = "appVersion";

    public static final String PROPERTY_REG_ID = "GMSKey";

    private static final String TAG = "XLW-GMS";

    private static String regid;

    /**
     * Returns false when Play Services is not usable, after showing either a resolution dialog or
     * a toast.
     */
    public static boolean CheckPlayServices(Activity myActivity) {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(myActivity.getApplicationContext());

        if (status != ConnectionResult.SUCCESS) {
            if(GooglePlayServicesUtil.isUserRecoverableError(status)) {
                int PLAY_SERVICES_RESOLUTION_REQUEST = 1001;
                Dialog dialog = GooglePlayServicesUtil
                        .getErrorDialog(status, myActivity,
                                PLAY_SERVICES_RESOLUTION_REQUEST);
                dialog.show();
            } else {
                Toast.makeText(myActivity, "This device is not supported by Google Play Services.",
                        Toast.LENGTH_LONG).show();
            }
            return false;
        }

        return true;
    }

    /**
     * Returns "" when no key has been stored.
     */
    public static String getGMSKey(Context context) {
        final SharedPreferences prefs = getGCMPreferences(context);
        return prefs.getString(PROPERTY_REG_ID, "");
    }

    public static void RegisterGMS(final Activity myActivity) {
        gcm = GoogleCloudMessaging.getInstance(myActivity);
        // A stored id is reused even after an app update, as getRegistrationId shows.
        regid = getRegistrationId(myActivity.getApplicationContext());

        // Now to find out if we need to register our client with
        // Google GCM services
        if (regid.isEmpty()) {
            // Registration runs in the background; GCM_REGISTRATION_DONE is sent in both branches
            // once an id is known or the attempt ends.
            registerInBackground(myActivity.getBaseContext());
        } else {
            XlFinderApp.sendMessageToHandlers(XlFinderApp.GCM_REGISTRATION_DONE);
        }
    }

    /**
     * Gets the current registration id for application on GCM service.
     *
     * @return registration id, or empty string if none is stored.
     */
    private static String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGCMPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            Log.i(TAG, "Registration not found.");
            return "";
        }
        // Check if app was updated; the stored id is kept either way.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION,
                Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            Log.i(TAG, "App version changed.");
        }
        return registrationId;
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * @return Application's {@code SharedPreferences}.
     */
    private static SharedPreferences getGCMPreferences(Context context) {
        // All GCM values are kept in a private preferences file separate from the app defaults.
        return context.getSharedPreferences("XLW-GMS-Key", Context.MODE_PRIVATE);
    }

    /**
     * Registers the application with GCM servers asynchronously
     * and notifies the handlers when done.
     */
    private static void registerInBackground(final Context context) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String msg = "";
                // Locks on the task instance itself, so separate registrations do not exclude each
                // other.
                synchronized (this) {
                    try {
                        if (gcm == null) {
                            gcm = GoogleCloudMessaging.getInstance(context);
                        }

                        // The new id is kept in the static field and saved to preferences.
                        regid = gcm.register(XlFinderApp.SENDER_ID);
                        storeRegistrationId(context, regid);

                        msg = "Device registered, registration ID=" + regid;

                        InstanceID instanceID = InstanceID.getInstance(context);
                        instanceID.getToken(XlFinderApp.SENDER_ID,
                                "GCM", null);
                    } catch (IOException ex) {
                        msg = "Error :" + ex.getMessage();
                    }
                }
                return msg;
            }

            @Override
            protected void onPostExecute(String msg) {
                // Handlers are notified whether registration succeeded or failed.
                XlFinderApp.sendMessageToHandlers(XlFinderApp.GCM_REGISTRATION_DONE);
            }
        }.execute();
    }

    /**
     * Stores the registration id and app versionCode in the
     * application's {@code SharedPreferences}.
     *
     * @param context application's context.
     * @param regId registration id
     */
    private static void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getGCMPreferences(context);
        int appVersion = getAppVersion(context);
        Log.i(TAG, "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        editor.commit();
    }
}
