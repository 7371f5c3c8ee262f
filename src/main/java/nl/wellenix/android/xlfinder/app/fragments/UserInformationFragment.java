/*
 * Shows the signed-in user's code on a settings screen and offers two actions: changing the
 * password and logging out. onCreateView inflates the layout, sets the action bar title and
 * attaches both button listeners. Change password swaps a ChangePasswordFragment into the
 * activity's container. Log out first asks for confirmation in a dialog; only the Yes button
 * reaches logout(), which ends the session and restarts the main activity.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.activities.MainActivityBase;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

/**
 * Marked deprecated, but it still builds a complete screen when it is instantiated.
 */
@Deprecated
public class UserInformationFragment extends Fragment {

    TextView _accountName;
    Button _ChangePassword;
    Button _buttonLogOut;
    TextView _version;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.settings);

        // Passing false for attachToRoot leaves attaching the view to the fragment manager, which
        // adds the returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_user_information,container,false);
        _accountName = (TextView) view.findViewById(R.id.account_name);
        _ChangePassword = (Button) view.findViewById(R.id.button_change_password);
        _buttonLogOut = (Button) view.findViewById(R.id.button_logout);
        _version = (TextView) view.findViewById(R.id.version);

        _ChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the transaction is added to the back stack, pressing Back reverses the
                // replace and returns to this screen.
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new ChangePasswordFragment())
                        .addToBackStack("stack")
                        .commit();
            }
        });

        _buttonLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // With setCancelable(false), Back or an outside tap cannot dismiss the dialog, so
                // the user must choose Yes or No.
                builder.setMessage(R.string.confirm_logout)
                        .setCancelable(false)
                        .setPositiveButton(R.string.general_yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                logout();
                            }
                        })
                        .setNegativeButton(R.string.general_no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        getActivity().getSharedPreferences("UserSettings", Context.MODE_PRIVATE);

        // The field is filled from the application-wide user code, so it shows whatever
        // XlFinderApp holds when the view is created.
        _accountName.setText(XlFinderApp.getUserCode());

       return view;
    }

    /**
     * Clears the stored code, logs off the map library, finishes the host activity and then starts
     * MainActivityBase, so the user lands on a fresh main screen instead of returning here.
     */
    public void logout() {
        //Clear user code
        XlFinderApp.setUserCode(new String());
        XlFinderApp.getMapLibraryManager().logOff();
        getActivity().finish();
        startActivity(new Intent(getActivity(), MainActivityBase.class));
    }


}
