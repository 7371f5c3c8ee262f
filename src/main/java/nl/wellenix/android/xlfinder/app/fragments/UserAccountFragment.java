/*
 * Shows the account screen: the account name, a change-password entry and a logout button. The
 * name is the user's e-mail address when one is set, or else the user code. Change password is
 * offered only for e-mail accounts, and it opens ChangePasswordFragment on the back stack. Logout
 * asks for confirmation, then signs out of Facebook if signed in, resets app flags, cache and
 * onboarding preferences, and tells the host activity through OnFragmentInteractionListener. The
 * listener is bound in onAttach and cleared in onDetach.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.listeners.OnLogoutListener;

import nl.wellenix.TravelAlert.UserAssociationType;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

public class UserAccountFragment extends Fragment {
    /**
     * Lets the anonymous listeners below reach the fragment, since inside them this refers to the
     * listener object.
     */
    private Fragment _this = this;
    private OnFragmentInteractionListener _listener;
    private View _rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        _rootView = inflater.inflate(R.layout.fragment_account, container, false);

        // A null or empty e-mail address falls back to the user code.
        String accountName;
        if (XlFinderApp.getMapLibraryManager().getUserEmailAddress() == null) {
            accountName = XlFinderApp.getMapLibraryManager().getUserCode();
        } else {
            accountName = (XlFinderApp.getMapLibraryManager().getUserEmailAddress().isEmpty()) ? XlFinderApp.getMapLibraryManager().getUserCode() : XlFinderApp.getMapLibraryManager().getUserEmailAddress();
        }
        ((TextView) _rootView.findViewById(R.id.account_name)).setText(accountName);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.account);

        // Only users associated by e-mail address keep the change-password section; all others
        // have it removed from the layout.
        if (!XlFinderApp.getMapLibraryManager().getUserAssociationType().equals(UserAssociationType.EMAILADDRESS)) {
            _rootView.findViewById(R.id.linearlayout_change_password).setVisibility(View.GONE);
        }

        // Logging out happens only after the user confirms in a dialog; the negative button just
        // dismisses it.
        _rootView.findViewById(R.id.button_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder ad = new AlertDialog.Builder(_this.getActivity());
                ad.setTitle(R.string.title_log_out);
                ad.setMessage(R.string.confirm_logout);
                ad.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // The Facebook session is closed only when one is active; the callback
                        // only writes a debug log.
                        SimpleFacebook mSimpleFacebook = SimpleFacebook.getInstance(_this.getActivity());
                        if(mSimpleFacebook.isLogin()) {
                            mSimpleFacebook.logout(new OnLogoutListener() {
                                @Override
                                public void onLogout() {
                                    Log.d("XL-INFO", "LOGOUT FACEBOOK");
                                }
                            });
                        }

                        // The app flags and the host's continueLogOff run before the cache is
                        // deleted and before logOff on the map library manager. continueLogOff
                        // needs _listener, which is set only while the fragment is attached.
                        XlFinderApp.setForceQueryDocuments(true);
                        XlFinderApp.setRefreshMenuonStartup();
                        _listener.continueLogOff(true);
                        XlFinderApp.setContinueLogoff(true);
                        XlFinderApp.deleteCache(_this.getActivity());
                        // Resetting these preferences to false makes onboarding state start over
                        // for the next login.
                        SharedPreferences onBoardingSharedPreferences = getActivity().getSharedPreferences("XLW-OnBoarding", Context.MODE_PRIVATE);
                        onBoardingSharedPreferences.edit().putBoolean("OnBoardingShowed", false).commit();
                        onBoardingSharedPreferences.edit().putBoolean("ManualRegistrationSend", false).commit();
                        XlFinderApp.getMapLibraryManager().logOff();
                    }
                });
                ad.setNegativeButton(R.string.general_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                ad.show();
            }


        });

        // The change-password screen replaces this one in R.id.container and is added to the back
        // stack, so Back returns here.
        _rootView.findViewById(R.id.change_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();

                getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.container, changePasswordFragment).addToBackStack("stack").commit();

            }
        });

        return _rootView;
    }

    /**
     * The host activity must implement OnFragmentInteractionListener. If it doesn't, the cast
     * fails and a ClassCastException is rethrown naming the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            _listener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Dropping the listener means the activity is not held after detach; the logout button relies
     * on it being set again on the next attach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        _listener = null;
    }

    /**
     * Implemented by the host activity to carry on the logout after the user confirms it.
     */
    public interface OnFragmentInteractionListener {
        void continueLogOff(boolean logOff);
    }
}
