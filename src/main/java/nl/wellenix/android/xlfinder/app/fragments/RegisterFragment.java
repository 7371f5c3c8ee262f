/*
 * Collects the fields for a new account, checks them, registers the user through the map library
 * manager, then switches the session to the new account and restarts the hosting activity. The
 * flow runs register(), then the registerUser callback, then Login(). Login() registers this
 * fragment as an update handler and calls logOff(false). onLogoff logs on with the stored user
 * code and password, and onLogon finishes setup, unregisters the handler and relaunches the
 * activity with its own intent. _loginCode and _password carry the credentials between these
 * callbacks. The registration callbacks move back to the UI thread before touching views.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import nl.wellenix.android.map.MapLibraryService;
import nl.wellenix.android.map.MapUpdateHandler;
import nl.wellenix.android.map.enums.MapTraceType;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.services.PreloadData;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;

public class RegisterFragment extends Fragment implements MapUpdateHandler {
    ////////////PRIVATE FIELDS VERIABLES////////////
    private String _loginCode;
    /**
     * Holds the typed password from a successful registration until onLogoff uses it to log on.
     */
    private String _password;
    private String _email;
    private Button _signInButton;
    private TextView _loginStatusMessage;
    private ScrollView _scrollview;
    private LinearLayout _loginStatus;
    private Button _passwordResetButton;
    private EditText _emailView, _firstNameView, _lastNameView, _passwordView, _passwordRepeatView;
    /**
     * Used by showProgress to reach the hosting activity.
     */
    private Fragment _fragment = this;
    private XlDocumentManager _documentManager;

    private XlFolderDocumentManager _folderDocumentManager;
    ////////////PRIVATE FIELDS VERIABLES////////////

    public RegisterFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;

        rootView = inflater.inflate(R.layout.fragment_register, container, false);

        _scrollview = (ScrollView) rootView.findViewById(R.id.scrollview);

        _emailView = (EditText)rootView.findViewById(R.id.email_view);
        _firstNameView = (EditText)rootView.findViewById(R.id.first_name_view);
        _lastNameView = (EditText)rootView.findViewById(R.id.last_name_view);
        _passwordView = (EditText)rootView.findViewById(R.id.password_view);
        _passwordRepeatView = (EditText)rootView.findViewById(R.id.password_repeat_view);

        _signInButton = (Button) rootView.findViewById(R.id.sign_in_button);
        _passwordResetButton = (Button) rootView.findViewById(R.id.password_reset_button);


        _loginStatus = (LinearLayout) rootView.findViewById(R.id.login_status);
        _loginStatusMessage = (TextView) rootView.findViewById(R.id.login_status_message);



        // This button starts registration; this screen has no sign-in of its own.
        _signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getActivity().getResources().getString(R.string.Register));

        return rootView;
    }

    /**
     * Checks fields in a fixed order and stops at the first empty one: email, first name, last
     * name, password, repeat. With the email filled in and the first name empty, only the first
     * name gets an error and focus, and registerUser is not called. Mismatched passwords return
     * straight away with a toast, before the online check.
     */
    private void register() {

        // Reset errors.
        _emailView.setError(null);
        _passwordView.setError(null);

        // Store values at the time of the registration attempt.
        String email = _emailView.getText().toString();
        String firstName = _firstNameView.getText().toString();
        String lastName = _lastNameView.getText().toString();
        String password = _passwordView.getText().toString();
        String passwordRepeat = _passwordRepeatView.getText().toString();

        boolean cancel = false;
        View focusView = null;



        // Check the required fields.
        if (TextUtils.isEmpty(email)) {

            // The drawable shows a warning icon next to the error text.
            _emailView.setError(getString(R.string.error_field_required), this.getResources().getDrawable(R.drawable.warning_icon));
            focusView = _emailView;
            cancel = true;

        } else if (TextUtils.isEmpty(firstName)) {
            _firstNameView.setError(getString(R.string.error_field_required), this.getResources().getDrawable(R.drawable.warning_icon));
            focusView = _firstNameView;
            cancel = true;
        } else if (TextUtils.isEmpty(lastName)) {
            _lastNameView.setError(getString(R.string.error_field_required), this.getResources().getDrawable(R.drawable.warning_icon));
            focusView = _lastNameView;
            cancel = true;
        } else if (TextUtils.isEmpty(password)) {

            _passwordView.setError(getString(R.string.error_field_required), this.getResources().getDrawable(R.drawable.warning_icon));
            focusView = _passwordView;
            cancel = true;

        } else if (TextUtils.isEmpty(passwordRepeat)) {

            _passwordRepeatView.setError(getString(R.string.error_field_required), this.getResources().getDrawable(R.drawable.warning_icon));
            focusView = _passwordRepeatView;
            cancel = true;

        } else if (!password.equals(passwordRepeat)) {
            Toast.makeText(getActivity(), getResources().getString(R.string.password_do_not_match), Toast.LENGTH_SHORT).show();
            return;

        }

        // This check runs even after a field error, and then moves focus to email. With the first
        // name empty while offline, the error stays on the first name but focus goes to email.
        if(XlFinderApp.isOnline() == false) {
            Toast.makeText(getActivity(), getResources().getString(R.string.internet_required), Toast.LENGTH_SHORT).show();
            cancel = true;
            focusView = _emailView;
        }

        // focusView is set on every path that sets cancel, so it is not null here.
        if (cancel) {
            focusView.requestFocus();
        } else {
            // The form is hidden and the progress view shown before the network call.
            showProgress(true);

            // The listener runs on a thread the library chooses, so both callbacks post their work
            // through runOnUiThread.
            XlFinderApp.getMapLibraryManager().registerUser(email, firstName, lastName, password, null, new MapLibraryService.RegisterUserListener() {
                @Override
                public void onRegistered(final String userCode) {
                    final Activity activity = getActivity();
                    // If the fragment has left its activity, getActivity() returns null and the
                    // result is dropped.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            _loginCode = userCode;
                            // The local password is effectively final, which lets the Runnable
                            // capture it.
                            _password = password;
                            Login();
                        }
                    });
                }

                @Override
                public void onRegisterFailed(final String errorMessage) {
                    final Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After a failure the form comes back and the message from the library
                            // is shown as a toast.
                            showProgress(false);
                            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            });
        }
    }

    /**
     * Shows the progress UI and hides the login form.
     */
    private void showProgress(final boolean show) {
        // Any exception, for example when the fragment has no activity any more, is caught and
        // only logged.
        try {
            if(show == true) {
                ((AppCompatActivity) _fragment.getActivity()).getSupportActionBar().hide();
                _scrollview.setVisibility(View.GONE);
                _loginStatus.setVisibility(View.VISIBLE);
            } else {
                _scrollview.setVisibility(View.VISIBLE);
                _loginStatus.setVisibility(View.GONE);
                ((AppCompatActivity) _fragment.getActivity()).getSupportActionBar().show();
            }
        } catch (Exception e) {
            Log.i(getClass().getName(), "Show progress error");
        }
    }

    private void Login() {
        // The handler is registered before logOff, so onLogoff reaches this fragment.
        XlFinderApp.getMapLibraryManager().registerUpdateHandler(this);
        XlFinderApp.getMapLibraryManager().logOff(false);
    }

    @Override
    public void onLogon(boolean logonComplete) {
        // Guards every getActivity() call below, because this callback can arrive after the
        // fragment has been detached.
        if(isAdded()) {
            // Flags a fresh document query and a menu refresh, then starts the preload service for
            // the new user.
            XlFinderApp.setForceQueryDocuments(true);
            XlFinderApp.setRefreshMenuonStartup();
            Intent intent = new Intent(getActivity(), PreloadData.class);
            getActivity().startService(intent);
            // Unregistered here so later logon or logoff events do not reach this fragment.
            XlFinderApp.getMapLibraryManager().unregisterUpdateHandler(RegisterFragment.this);
            XlFinderApp.setUserCode(_loginCode);
            // Finishing the activity and starting it again with its own intent restarts it under
            // the new user.
            getActivity().finish();
            startActivity(getActivity().getIntent());
        }
    }

    @Override
    public void onLogoff() {
        // Re-logon with registered user
        Log.i(getClass().getName(), "onLogoff Login Fragment");
        // Logs on with the code returned by registration and the password stored alongside it.
        XlFinderApp.getMapLibraryManager().logonWithAccount(_loginCode, _password, null);
    }

    @Override
    public void onError(String errorCode, Exception ex) {
        Log.i(getClass().getName(), "onError: " + ex.getMessage());
        // Brings the form back so the user can try again.
        showProgress(false);

        Toast.makeText(getActivity(), R.string.login_failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Required by MapUpdateHandler; this screen does nothing with these events.
     */
    @Override
    public void onTraceLog(String message, String userMessage, String stackTrace, MapTraceType mapTraceType) {

    }

    @Override
    public void onLibraryStarted() {

    }

    @Override
    public void onProfileLoaded() {

    }


}
