/*
 * Lets a signed-in user change their password from a form with current, new and confirmation
 * fields, started from an action-bar menu item. onCreateView binds the fields and two layouts and
 * turns on the options menu. The tap handler checks the input, hides the form behind a progress
 * layout, and sends the change request on a background thread. Once the request finishes, the form
 * comes back and the user sees a success or error message.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import nl.wellenix.TravelAlert.ApplicationControl_ChangeUserPasswordRequest;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

/**
 * The view fields are set in onCreateView and are read only after that, when the menu item is
 * tapped or the task finishes.
 */
public class ChangePasswordFragment extends Fragment {
    EditText _currentPassword;
    EditText _newPassword;
    EditText _confirmPassword;

    /**
     * Only one of these two layouts is visible at a time: the form while idle, the progress layout
     * while a request runs.
     */
    LinearLayout _mainLayout;
    LinearLayout _progressbarLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        _currentPassword = rootView.findViewById(R.id.current_password);
        _newPassword = rootView.findViewById(R.id.new_password);
        _confirmPassword = rootView.findViewById(R.id.confirm_password);
        _mainLayout = rootView.findViewById(R.id.main_layout);
        _progressbarLayout = rootView.findViewById(R.id.progressbar_layout);
        // The cast assumes the host activity is an AppCompatActivity that has a support action
        // bar; otherwise this throws.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle(R.string.change_password);
        // Without this call onCreateOptionsMenu is never called, so there is no button to start
        // the change.
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.change_password, menu);
        // The click listener sends the tap straight to onOptionsItemSelected and returns its
        // result.
        menu.findItem(R.id.button_change_password).setOnMenuItemClickListener((item) -> onOptionsItemSelected(item));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // A tap on this id is consumed and does nothing here.
        if (item.getItemId() == R.id.home) {
            return true;
        }
        if (item.getItemId() == R.id.button_change_password) {
            // The checks run in this order and stop at the first that fails, so the user sees one
            // message per tap and focus moves to the field to fix.
            if (!XlFinderApp.isOnline()) {
                Toast.makeText(getActivity().getApplicationContext(), R.string.internet_required, Toast.LENGTH_SHORT).show();
                return true;
            }
            if (_currentPassword.getText().toString().isEmpty()) {
                Toast.makeText(getActivity().getApplicationContext(), R.string.fillin_current_password, Toast.LENGTH_SHORT).show();
                _currentPassword.requestFocus();
                return true;
            }
            if (_newPassword.getText().toString().isEmpty()) {
                Toast.makeText(getActivity().getApplicationContext(), R.string.fillin_new_password, Toast.LENGTH_SHORT).show();
                _newPassword.requestFocus();
                return true;
            }
            if (_confirmPassword.getText().toString().isEmpty()) {
                Toast.makeText(getActivity().getApplicationContext(), R.string.fillin_confirm_password, Toast.LENGTH_SHORT).show();
                _confirmPassword.requestFocus();
                return true;
            }
            // The check counts characters: a five-character password such as "abcde" is rejected,
            // and a six-character one passes.
            if (_newPassword.getText().toString().length() < 6) {
                Toast.makeText(getActivity().getApplicationContext(), R.string.password_too_short, Toast.LENGTH_SHORT).show();
                _newPassword.requestFocus();
                return true;
            }
            // When the entries differ, focus goes to the new-password field, not the confirmation
            // field.
            if (!_newPassword.getText().toString().equals(_confirmPassword.getText().toString())) {
                Toast.makeText(getActivity().getApplicationContext(), R.string.password_do_not_match, Toast.LENGTH_SHORT).show();
                _newPassword.requestFocus();
                return true;
            }
            // The keyboard is hidden using the window token of the activity's decor view, so it
            // closes whichever field had focus.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            // Hiding the form keeps the user from editing the fields while the request is in
            // flight.
            _progressbarLayout.setVisibility(View.VISIBLE);
            _mainLayout.setVisibility(View.GONE);
            // The request is built on the UI thread from the field values as they are now, so
            // later edits do not affect what is sent.
            final ApplicationControl_ChangeUserPasswordRequest changeUserPasswordRequest = new ApplicationControl_ChangeUserPasswordRequest(XlFinderApp.getMapLibraryManager().getConnection());
            changeUserPasswordRequest.setUserCode(XlFinderApp.getMapLibraryManager().getUserCode());
            changeUserPasswordRequest.setUserPassword(_currentPassword.getText().toString());
            changeUserPasswordRequest.setNewUserPassword(_newPassword.getText().toString());
            changeUserPasswordRequest.setApplicationCode(XlFinderApp.getApplicationCode());
            // doInBackground returns the failure instead of throwing it, so onPostExecute on the
            // UI thread handles both outcomes. A null result means success.
            AsyncTask<Void, Void, XlException> changePasswordTask = new AsyncTask<Void, Void, XlException>() {
                @Override
                protected XlException doInBackground(Void... params) {
                    try {
                        changeUserPasswordRequest.send();
                        return null;
                    } catch (XlException ex) {
                        // The exception is logged at info level and then passed on, so the user
                        // still sees its message.
                        Log.i(getClass().getSimpleName(), ex.toString());
                        return ex;
                    }
                }

                @Override
                protected void onPostExecute(XlException exception) {
                    // The form is shown again after both success and failure, so after an error
                    // the entries stay in place for a retry.
                    _progressbarLayout.setVisibility(View.GONE);
                    _mainLayout.setVisibility(View.VISIBLE);
                    // The result is shown through the application, since the user may have left
                    // the screen while the request ran and the fragment then has no activity.
                    if (exception == null) {
                        Toast.makeText(XlFinderApp.getContext(), R.string.password_changed, Toast.LENGTH_SHORT).show();
                        // Leaving the screen happens only after a successful change, and only while
                        // the screen is still shown.
                        if (isAdded()) getFragmentManager().popBackStack();
                    } else {
                        Toast.makeText(XlFinderApp.getContext(), exception.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                    super.onPostExecute(exception);
                }
            };
            changePasswordTask.execute();
            return true;
        }
        // Items this fragment does not handle go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
