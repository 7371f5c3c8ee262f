/*
 * Shows a screen whose button asks the server to send a test push notification to this device.
 * Before the request, the device needs a usable token: if the stored one is empty or starts with
 * "xlw:", a Firebase instance ID token is fetched and uploaded through
 * updatePushNotificationToken, and only after that upload succeeds is checkDevicePushNotification
 * called. Either path ends in onDidCheckDevicePushNotification, which logs an error or stores the
 * response with the current time.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.MapLibraryManager;
import nl.wellenix.android.map.MapLibraryService;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

public class DbqSettingsPushNotificationsFragment extends Fragment {

    private View rootView;
    private Button sendTestPushNotificationButton;

    private MapLibraryManager mapLibraryManager;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The view is inflated once and reused. The manager below is fetched again on every call,
        // so the button handler uses the current one.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dbq_settings_push_notifications, container, false);

            // Get the sendTestPushNotificationButton
            sendTestPushNotificationButton = (Button) rootView.findViewById(R.id.sendTestPushNotificationButton);
            sendTestPushNotificationButton.setOnClickListener(view -> {
                didPressTestPushNotificationButton();
            });
        }

        this.mapLibraryManager = XlFinderApp.getMapLibraryManager();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void didPressTestPushNotificationButton() {

        // Without a manager or its service there is nowhere to read the token from, so the press
        // is ignored.
        if(this.mapLibraryManager == null)
            return;

        if(this.mapLibraryManager.getMapLibraryService() == null)
            return;

        // Read now, while the fragment is attached; the callbacks below capture this text instead
        // of reading resources later.
        String text = getResources().getString(R.string.settings_test_push_notification_text);

        String oldToken = this.mapLibraryManager.getMapLibraryService().getPushNotificationToken();

        boolean hasToken = (!XlString.isNullOrEmpty(oldToken) && !oldToken.startsWith("xlw:"));

        if(!hasToken) {

            // Request the Firebase token
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(Task<InstanceIdResult> task) {
                            // On failure the warning is logged and no test is requested.
                            if (!task.isSuccessful()) {
                                SentryLogcatAdapter.w("XL-INFO", "getInstanceId failed", task.getException());
                                return;
                            }

                            // Get new Instance ID token
                            String token = task.getResult().getToken();

                            Log.d("XL-INFO", "Firebase token received");

                            // Checked again because this callback runs later, when the manager or
                            // its service may be absent.
                            if(XlFinderApp.getMapLibraryManager() != null && XlFinderApp.getMapLibraryManager().getMapLibraryService() != null) {
                                XlFinderApp.getMapLibraryManager().getMapLibraryService().updatePushNotificationToken(token, exception -> {
                                    if(exception != null) {
                                        SentryLogcatAdapter.e("XL-INFO", "Failed to update the push notification token with exception", exception);

                                        return;
                                    }

                                    // Runs only after the new token was stored, so the test
                                    // targets the freshly registered token.
                                    DbqSettingsPushNotificationsFragment.this.mapLibraryManager.checkDevicePushNotification(
                                            text,
                                            (response, error) -> {
                                                // Handle the response
                                                onDidCheckDevicePushNotification(response, error);
                                            }
                                    );
                                });
                            }

                        }
                    });

        } else {


            this.mapLibraryManager.checkDevicePushNotification(
                    text,
                    (response, error) -> {
                        // Handle the response
                        onDidCheckDevicePushNotification(response, error);
                    }
            );
        }
    }

    private void onDidCheckDevicePushNotification(String response, XlException error) {
        // An error is only logged, and no temporary data is stored.
        if(error != null) {
            Log.d("XL-INFO", "Failed to request a test push notification with exception: "+error.getExceptionText());

            return;
        }


        MapLibraryService.setTemporaryData(response, new Date());
    }

}
