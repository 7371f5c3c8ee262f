/*
 * Login form that collects server URL, application code, organisation code, user code and password
 * and then signs in through the shared map library manager. A confirm press checks connectivity,
 * validates the fields, creates or reconfigures the manager, and registers this activity as its
 * update handler. login either logs off an anonymous session first or logs on at once. onLogoff
 * and onLibraryStarted re-enter the logon, and onLogon saves the user name, unregisters the
 * handler and moves on to LoadActivity.
 */
package nl.wellenix.android.xlfinder.app.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.MapUpdateHandler;
import nl.wellenix.android.map.enums.MapLibraryState;
import nl.wellenix.android.map.enums.MapTraceType;
import nl.wellenix.android.xlfinder.BuildConfig;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

public class LoginSettingsActivity extends AppCompatActivity implements MapUpdateHandler {

    private EditText serverUrlEditText;
    private EditText applicationCodeEditText;
    private EditText organisationCodeEditText;
    private EditText userCodeEditText;
    private EditText userPasswordEditText;
    private Button confirmButton;

    private TextInputLayout serverUrlTextInputLayout;
    private TextInputLayout applicationCodeTextInputLayout;
    private TextInputLayout organisationCodeTextInputLayout;
    private TextInputLayout userCodeTextInputLayout;
    private TextInputLayout userPasswordTextInputLayout;

    /**
     * The credentials are kept in fields because logon can be retried later from the onLogoff and
     * onLibraryStarted callbacks, after the form values are no longer at hand.
     */
    private String userCode;
    private String userPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_settings);

        // View injection
        serverUrlTextInputLayout = findViewById(R.id.serverUrlTextInputLayout);
        applicationCodeTextInputLayout = findViewById(R.id.applicationCodeTextInputLayout);
        organisationCodeTextInputLayout = findViewById(R.id.organisationCodeTextInputLayout);
        userCodeTextInputLayout = findViewById(R.id.userCodeTextInputLayout);
        userPasswordTextInputLayout = findViewById(R.id.userPasswordTextInputLayout);
        serverUrlEditText = findViewById(R.id.serverUrlEditText);
        applicationCodeEditText = findViewById(R.id.applicationCodeEditText);
        organisationCodeEditText = findViewById(R.id.organisationCodeEditText);
        userCodeEditText = findViewById(R.id.userCodeEditText);
        userPasswordEditText = findViewById(R.id.userPasswordEditText);
        confirmButton = findViewById(R.id.confirmButton);

        // Default values
        serverUrlEditText.setText("services.example");
        applicationCodeEditText.setText("YOUR_APPLICATION_CODE");
        organisationCodeEditText.setText("USC");
        userCodeEditText.setText("demo-user");
        userPasswordEditText.setText("YOUR_PASSWORD");

        // On button click
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                didPressConfirmButton();
            }
        });
    }

    /**
     * Runs the checks in order: connectivity first, then field validation, and only then library
     * setup. An early return leaves the library untouched.
     */
    private void didPressConfirmButton() {
        // Check if the user has an internet connection.
        if (!XlFinderApp.isOnline()){
            Toast.makeText(getApplicationContext(), R.string.internet_required, Toast.LENGTH_SHORT).show();
            return;
        }

        // Hide the keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        // Reset errors.
        serverUrlTextInputLayout.setError("");
        // Disabling error mode as well as clearing the text removes errors left over from a
        // previous attempt.
        serverUrlTextInputLayout.setErrorEnabled(false);
        applicationCodeTextInputLayout.setError("");
        applicationCodeTextInputLayout.setErrorEnabled(false);
        organisationCodeTextInputLayout.setError("");
        organisationCodeTextInputLayout.setErrorEnabled(false);
        userCodeTextInputLayout.setError("");
        userCodeTextInputLayout.setErrorEnabled(false);
        userPasswordTextInputLayout.setError("");
        userPasswordTextInputLayout.setErrorEnabled(false);

        // Store values at the time of the validate attempt.
        String serverUrl = serverUrlEditText.getText().toString();
        String applicationCode = applicationCodeEditText.getText().toString();
        String organisationCode = organisationCodeEditText.getText().toString();
        String userCode = userCodeEditText.getText().toString();
        String userPassword = userPasswordEditText.getText().toString();

        String errorMessage = getResources().getString(R.string.error_field_required);
        // Every check runs even after one fails, so all empty fields are marked in a single
        // attempt. The organisation code is not checked.
        boolean valid = true;

        // Check that the required fields are filled in, otherwise set an error.
        if (XlString.isNullOrEmpty(serverUrl)) {
            serverUrlTextInputLayout.setError(errorMessage);
            serverUrlTextInputLayout.setErrorEnabled(true);
            valid = false;
        }

        if (XlString.isNullOrEmpty(applicationCode)) {
            applicationCodeTextInputLayout.setError(errorMessage);
            applicationCodeTextInputLayout.setErrorEnabled(true);
            valid = false;
        }

        if (XlString.isNullOrEmpty(userCode)) {
            userCodeTextInputLayout.setError(errorMessage);
            userCodeTextInputLayout.setErrorEnabled(true);
            valid = false;
        }

        // Check for a valid userPassword, if the userPassword is invalid, set an error.
        if (XlString.isNullOrEmpty(userPassword)) {
            userPasswordTextInputLayout.setError(errorMessage);
            userPasswordTextInputLayout.setErrorEnabled(true);
            valid = false;
        }

        // If some input is invalid then return.
        if (!valid)
            return;

        // Only a valid attempt overwrites the stored credentials used by the later callbacks.
        this.userCode = userCode;
        this.userPassword = userPassword;

        initializeMapLibraryManager(serverUrl, applicationCode, organisationCode);
    }

    /**
     * On first use the manager is created; afterwards the existing one is reconfigured with the
     * new server, application and organisation values.
     */
    private void initializeMapLibraryManager(String serverUrl, String applicationCode, String organisationCode) {
        if (XlFinderApp.getMapLibraryManager() == null)
            XlFinderApp.initMapLibraryManager(serverUrl, applicationCode, organisationCode);
        else
            XlFinderApp.updateMapLibraryManagerConfig(serverUrl, applicationCode, organisationCode);

        // Reading the manager again catches a failed initialisation before it is used below.
        if (XlFinderApp.getMapLibraryManager() == null) {
            Toast.makeText(this, "An issue has occurred which canceled your login attempt", Toast.LENGTH_LONG ).show();
            return;
        }

        // Registering before login makes sure the logon, logoff and error callbacks reach this
        // activity.
        XlFinderApp.getMapLibraryManager().registerUpdateHandler(LoginSettingsActivity.this);

        login();
    }

    private void login() {
        // An anonymous session is logged off first; the onLogoff callback then performs the
        // account logon, so logon happens in both paths.
        if (XlFinderApp.getMapLibraryManager().getState() == MapLibraryState.Anonymous) {
            XlFinderApp.getMapLibraryManager().logOff(false);
        } else {
            XlFinderApp.getMapLibraryManager()
                    .logonWithAccount(this.userCode, this.userPassword, BuildConfig.HasSingleSignOn.booleanValue(), null);
        }
    }

    @Override
    public void onTraceLog(String nameSpace, String className, String error, MapTraceType mapTraceType) {

    }

    @Override
    public void onError(String error, Exception e) {
        // The handler stays registered, so the user can correct the fields and press confirm
        // again.
        Toast.makeText(this, R.string.login_failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLibraryStarted() {
        // When the library reports it has started, the logon is attempted again with the stored
        // credentials.
        login();
    }

    /**
     * Saves the user name, stops listening to the library, and replaces this screen with
     * LoadActivity.
     */
    @Override
    public void onLogon(boolean result) {
        SharedPreferences sharedPref = getSharedPreferences("UserInformation", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("UserName", this.userCode);
        // commit writes synchronously, so the name is stored before the next activity starts.
        editor.commit();

        XlFinderApp.getMapLibraryManager().unregisterUpdateHandler(LoginSettingsActivity.this);
        XlFinderApp.setUserCode(this.userCode);

        Intent myIntent = new Intent(LoginSettingsActivity.this, LoadActivity.class);
        LoginSettingsActivity.this.startActivity(myIntent);

        // Closes this activity
        finish();
    }

    @Override
    public void onLogoff() {
        // Second half of the anonymous path in login: once logoff completes, the account logon
        // follows.
        XlFinderApp.getMapLibraryManager()
                .logonWithAccount(this.userCode, this.userPassword, BuildConfig.HasSingleSignOn.booleanValue(), null);
    }

    @Override
    public void onProfileLoaded(){

    }
}
