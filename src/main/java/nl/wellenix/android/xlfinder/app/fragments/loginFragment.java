/*
 * Shows the login form and signs the user in with a user code or email address and a password.
 * Sign-in validates the fields and, for an email address, first looks up its user code in a
 * background request. Login() then registers this fragment as the library's update handler and
 * logs off. The library's onLogoff callback performs the logon, and onLogon or onError finishes
 * the flow. The fragment also offers a password reset dialog and embeds the root folder's
 * "LoginHeader" document when one exists.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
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
import androidx.fragment.app.FragmentManager;

import nl.wellenix.TravelAlert.ApplicationControl_CheckUserEMailAddressReply;
import nl.wellenix.TravelAlert.ApplicationControl_CheckUserEMailAddressRequest;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.MapLibraryService;
import nl.wellenix.android.map.MapUpdateHandler;
import nl.wellenix.android.map.enums.MapTraceType;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.xlfinder.BuildConfig;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.services.PreloadData;
import nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;

/**
 * A fragment containing the login form.
 */
public class loginFragment extends Fragment implements MapUpdateHandler
{
    // UI references.
    private EditText _emailView;
    private EditText _passwordView;
    private ScrollView _scrollview;
    private LinearLayout _loginStatus;
    private TextView _loginStatusMessage;
    private Button _signInButton;
    private Button _passwordResetButton;

    /**
     * Values captured when sign-in is attempted; _password is read again in onLogoff, after the
     * asynchronous logoff, to make the logon call.
     */
    private String _email;
    private String _password;

    /**
     * Used by showProgress to reach the hosting activity.
     */
    private Fragment _fragment = this;
    /**
     * The user code the logon uses: the typed text, or the code returned by the email lookup. It
     * must be set before Login(), because onLogoff reads it and onLogon stores it.
     */
    private String _loginCode;

    private XlDocumentManager _documentManager;
    private XlFolderDocumentManager _folderDocumentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both managers are rebuilt on every view creation and are bound to the app's current
        // organisation code.
        _documentManager = new XlDocumentManager(XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());
        _folderDocumentManager = new XlFolderDocumentManager(XlFinderApp.getMapLibraryManager(), XlFinderApp.getOrganisationCode(), getActivity());

        View contentRoot = inflater.inflate(R.layout.fragment_login, container, false);

        // Set up the login form.
        _scrollview = (ScrollView)contentRoot.findViewById(R.id.scrollview);
        _emailView = (EditText) contentRoot.findViewById(R.id.email_view);
        _passwordView = (EditText) contentRoot.findViewById(R.id.password_view);

        _signInButton = (Button) contentRoot.findViewById(R.id.sign_in_button);
        _passwordResetButton = (Button)contentRoot.findViewById(R.id.password_reset_button);

        _loginStatus = (LinearLayout) contentRoot.findViewById(R.id.login_status);
        _loginStatusMessage = (TextView) contentRoot.findViewById(R.id.login_status_message);

        // A missing arguments bundle or a missing "ShowBackButton" key leaves the up arrow hidden.
        Bundle passedData = getArguments();
        boolean showBackButton = false;

        if (passedData != null) {
            if(passedData.containsKey("ShowBackButton")){
                showBackButton = passedData.getBoolean("ShowBackButton");
            }
        }

        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getActivity().getResources().getString(R.string.title_login));
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(showBackButton);

        _signInButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                attemptLogin();
            }
        });

        _passwordResetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The reset dialog is offered only when online; otherwise a toast is shown and
                // nothing is sent.
                if(XlFinderApp.isOnline()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.reset_password_dialog_title);
                    builder.setMessage(R.string.reset_password_dialog_text);

                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int arg0) {
                            // resetPasswordRequest reads the email field when OK is tapped, not
                            // when the dialog opened.
                            resetPasswordRequest();
                        }
                    });

                    builder.setNegativeButton(R.string.general_no, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int arg0) {
                            dialogInterface.dismiss();
                        }
                    });

                    builder.show();
                }
                else
                {
                    Toast.makeText(getActivity(), R.string.internet_required, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Show the login header document of the root folder, if there is one
        _folderDocumentManager.getRoot(new XlFolderDocumentManager.DocumentControlGetRootListener() {
            @Override
            public void onRootReceived(String rootCode) {
                // The header is embedded only when the root code is non-empty and the document
                // manager holds a "LoginHeader" document for it; it is placed in the info_root
                // container.
                if (!rootCode.isEmpty() && _documentManager.getDocument("LoginHeader", rootCode) != null) {
                    try{
                        XlDocumentFragment favoritesFragment = new XlDocumentFragment();

                        Bundle arguments = new Bundle();
                        arguments.putString("DocumentCode", "LoginHeader");
                        arguments.putString("FolderName", "Root");

                        favoritesFragment.setArguments(arguments);

                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        fragmentManager
                                .beginTransaction()
                                .replace(R.id.info_root,
                                        favoritesFragment).commit();
                    } catch(Exception e) {
                        // A failed transaction is only printed; the login form itself keeps
                        // working.
                        e.printStackTrace();
                    }
                }
            }
        });

        return contentRoot;
    }

    private void resetPasswordRequest() {
        String emailOrUser = _emailView.getText().toString();

        if(XlString.isNullOrEmpty(emailOrUser)) {
            Toast.makeText(getActivity(), "NewPasswordMissingEmailOrUserCode", Toast.LENGTH_LONG).show();
        } else {
            MapLibraryService.XlResetPasswordListener listener = new MapLibraryService.XlResetPasswordListener() {
                @Override
                public void onDidResetPassword() {
                    Toast.makeText(getActivity().getApplicationContext(), R.string.password_reset_requested,
                            Toast.LENGTH_LONG).show();
                }

                @Override
                public void onResetPasswordFailed(String error) {
                    Toast.makeText(getActivity().getApplicationContext(), error,
                            Toast.LENGTH_LONG).show();
                }
            };

            try {
                if (emailOrUser.contains("@")) {
                    // We have an email address
                    XlFinderApp.getMapLibraryManager().resetUserPasswordWithEmailAddress(emailOrUser, listener);
                } else {
                    // We have a user code
                    XlFinderApp.getMapLibraryManager().resetUserPasswordWithUserCode(emailOrUser, listener);
                }
            } catch(Exception e) {
                // Exceptions thrown by the reset call itself, rather than reported through the
                // listener, are also shown as a toast.
                Toast.makeText(getActivity().getApplicationContext(), e.getLocalizedMessage(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Attempts to connect to the backend service using the login credentials provided.
     * If there are form errors (invalid email, missing fields, etc.), the
     * errors are presented and no actual login attempt is made.
     */
    private void attemptLogin() {
        // Reset errors.
        _emailView.setError(null);
        _passwordView.setError(null);

        // Store values at the time of the login attempt.
        _email = _emailView.getText().toString();
        _password = _passwordView.getText().toString();

        // The checks run as password, then email, then connectivity, and each failure overwrites
        // focusView. So the last failing check gets focus: with both fields empty, both show
        // errors but the email field is focused.
        boolean cancel = false;
        View focusView = null;

        // Check for a valid password.
        if (TextUtils.isEmpty(_password)) {
            _passwordView.setError(getString(R.string.error_field_required), getResources().getDrawable(R.drawable.warning_icon));
            focusView = _passwordView;
            cancel = true;
        } else if (_password.length() < 6) {
            _passwordView.setError(getString(R.string.error_invalid_password), getResources().getDrawable(R.drawable.warning_icon));
            focusView = _passwordView;
            cancel = true;
        }

        // Check for a valid email address.
        if (TextUtils.isEmpty(_email)) {
            _emailView.setError(getString(R.string.error_field_required), getResources().getDrawable(R.drawable.warning_icon));
            focusView = _emailView;
            cancel = true;
        }

        if(!XlFinderApp.isOnline()){
            Toast.makeText(getActivity(), getResources().getString(R.string.internet_required), Toast.LENGTH_SHORT).show();
            focusView = _emailView;
            cancel = true;
        }


        // Every branch that sets cancel also sets focusView, so it is non-null here.
        if (cancel) {
            // There was an error; don't attempt login and focus the
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner and start the login.
            showProgress(true);

            _password = _passwordView.getText().toString();

            // The same '@' test as the reset flow: email addresses need a lookup first, and user
            // codes go straight to Login().
            if (_emailView.getText().toString().contains("@")) {
                // We have an email address
                convertEmailToUsercode();
            } else {
                // We have a user code
                _loginCode = _emailView.getText().toString();

                Login();
            }
        }
    }

    /**
     * Shows the progress UI and hides the login form.
     */
    private void showProgress(final boolean show) {
        // Hides the form and action bar while the status view shows, and reverses this on false.
        // Any exception, such as when the fragment no longer has an activity, is only logged.
        try {
            if (show) {
                ((AppCompatActivity)_fragment.getActivity()).getSupportActionBar().hide();
                _scrollview.setVisibility(View.GONE);
                _loginStatus.setVisibility(View.VISIBLE);
            } else {
                _scrollview.setVisibility(View.VISIBLE);
                _loginStatus.setVisibility(View.GONE);
                ((AppCompatActivity)_fragment.getActivity()).getSupportActionBar().show();
            }
        } catch(Exception notImportant) {
            Log.i(getClass().getName(), "Show progress error");
        }
    }


    // Look up the user code that belongs to the entered email address, then log in
    private void convertEmailToUsercode() {
        // The request is built on the main thread from the library connection, the application
        // code and the email field. It is sent in doInBackground, and the reply is handled in
        // onPostExecute on the main thread.
        final ApplicationControl_CheckUserEMailAddressRequest checkUserEMailAddressRequest = new
                ApplicationControl_CheckUserEMailAddressRequest(XlFinderApp.getMapLibraryManager().getConnection());
        checkUserEMailAddressRequest.setApplicationCode(XlFinderApp.getApplicationCode());
        checkUserEMailAddressRequest.setUserEMailAddress(_emailView.getText().toString());

        new AsyncTask<Void, Void, ApplicationControl_CheckUserEMailAddressReply>()
        {
            protected ApplicationControl_CheckUserEMailAddressReply doInBackground(Void... params){
                ApplicationControl_CheckUserEMailAddressReply reply = null;

                try
                {
                    // An XlException is logged and leaves reply null, which onPostExecute treats
                    // as a login failure.
                    reply = checkUserEMailAddressRequest.send();
                }
                catch(XlException ex){
                    Log.i(getClass().getName(), ex.toString());
                }

                return reply;
            }


            @Override
            protected void onPostExecute( ApplicationControl_CheckUserEMailAddressReply reply)
            {
                // Both a null reply and a failure reading the user code restore the form, show the
                // failure toast and focus the email field.
                if (reply != null) {
                    try {
                        _loginCode = reply.getUserCode();
                        Login();
                    } catch (XlException ex) {
                        showProgress(false);

                        Toast.makeText(getActivity(), R.string.login_failure, Toast.LENGTH_SHORT).show();
                        _emailView.requestFocus();
                    }
                } else {
                    showProgress(false);

                    Toast.makeText(getActivity(), R.string.login_failure, Toast.LENGTH_SHORT).show();
                    _emailView.requestFocus();
                }

                super.onPostExecute(reply);
            }
        }.execute();
    }

    // Logs off first; the logon with the entered account follows in onLogoff
    private void Login() {
        // Registering must come before logOff so that the onLogoff callback, which performs the
        // actual logon, reaches this fragment.
        XlFinderApp.getMapLibraryManager().registerUpdateHandler(this);
        XlFinderApp.getMapLibraryManager().logOff(false);
    }

    /**
     * Called when the logon has succeeded.
     *
     * @param willPerformBasicgetProfile logon flag passed by the library
     */
    @Override
    public void onLogon(boolean willPerformBasicgetProfile) {
        // When the fragment is no longer attached nothing is done here; onDetach has already
        // unregistered the handler.
        if (isAdded()) {
            // Set query flags to make sure the app forces a query on startup
            XlFinderApp.setForceQueryDocuments(true);

            XlFinderApp.setRefreshMenuonStartup();

            // Starts the PreloadData service to fetch data after the successful logon.
            Intent fetchIntent = new Intent(getActivity(), PreloadData.class);
            getActivity().startService(fetchIntent);

            // Unregister our update handler
            XlFinderApp.getMapLibraryManager().unregisterUpdateHandler(this);

            // Stores the resolved user code, so email logins also end up saving a user code.
            XlFinderApp.setUserCode(_loginCode);

            // Finish this activity
            getActivity().finish();

            // Start up the original activity
            startActivity(getActivity().getIntent());
        }
    }

    /**
     * Executed when the user has logged off; logs on with the entered account.
     */
    @Override
    public void onLogoff() {
        Log.i(this.getClass().getName(), "onLogoff Login Fragment");

        // Logs on with the code from attemptLogin or the email lookup, the captured password and
        // the build's single sign-on flag.
        XlFinderApp.getMapLibraryManager().logonWithAccount(_loginCode, _password, BuildConfig.HasSingleSignOn.booleanValue(), null);

    }

    /**
     * Will execute when there is a library error
     *
     * @param source the source of the error, passed by the library
     * @param exception is the exception that was thrown
     */
    @Override
    public void onError(String source, Exception exception) {
        // exception is dereferenced, so a null exception would throw here.
        Log.i(this.getClass().getName(), "onError: " + exception.getMessage());

        // Unregisters so later library events no longer drive this fragment, then shows the form
        // again; the toast is shown only while attached.
        XlFinderApp.getMapLibraryManager().unregisterUpdateHandler(this);

        showProgress(false);
        if (isAdded()) {
            Toast.makeText(getActivity(), R.string.login_failure, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDetach() {
        // Unregisters on detach so the library keeps no callbacks into a detached fragment.
        XlFinderApp.getMapLibraryManager().unregisterUpdateHandler(this);
        super.onDetach();
    }

    @Override
    public void onLibraryStarted() {
        // Unused
    }

    @Override
    public void onProfileLoaded() {
        // Unused
    }

    /**
     * This function will execute when there is a trace log message.
     *
     * @param traceName is the trace name
     * @param traceGroup is the trace group
     * @param traceMessage is the trace message content
     * @param traceType is the trace type
     */
    @Override
    public void onTraceLog(String traceName, String traceGroup, String traceMessage, MapTraceType traceType) {
        // Unused
    }
}
