/*
 * Builds the settings menu at runtime and routes taps on its rows to other screens or actions.
 * getSettingsConfig decides which rows exist from the account state, app config flags and the
 * documents the document manager can find. addSettingsItems turns those rows into views stacked
 * with a ConstraintSet, and each row's click goes to didSelectSettingsItem, which replaces the
 * container fragment, opens a document or asks to log out. Opening the reset document sets a flag
 * that onResume reads when the user comes back, so the stored user defaults are reloaded once.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sromku.simple.fb.SimpleFacebook;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.enums.MapLibraryState;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObject;
import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.xlfinder.BuildConfig;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.activities.MainActivity;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;
import nl.wellenix.android.xlfinder.app.configs.DbqSettingsConfig;
import nl.wellenix.android.xlfinder.app.configs.DbqSettingsConfigItem;
import nl.wellenix.android.xlfinder.app.configs.DbqSettingsConfigSection;
import nl.wellenix.android.xlfinder.app.dbqcontrols.dbqdashboards.DbqSettingsItemView;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.services.LoadUserDefaults;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;

/**
 * Must be hosted by MainActivity, because several actions cast getActivity() to it to show the up
 * arrow. The activity layout must also hold R.id.container, which every screen opened from here
 * replaces.
 */
public class DbqSettingsFragment extends Fragment {

    private View rootView;
    private ConstraintLayout rootConstraintLayout;

    private ScrollView menuScrollView;
    private ConstraintLayout menuConstraintLayout;

    private XlDocumentManager documentManager;
    private XlFolderDocumentManager folderDocumentManager;
    private String rootFolderId;


    /**
     * Set when the reset-user-values document is opened. onResume consumes it after the user
     * navigates back, refreshing the user defaults once and then clearing it.
     */
    private boolean isResettingUserDefaults = false;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The root view is inflated once and returned on every later call. The menu rows are
        // therefore built a single time, and are not added twice when the fragment comes back from
        // the back stack.
        if(rootView == null) {
            // With a null parent, the root element's layout_ attributes from the XML are not
            // applied; the fragment manager attaches the returned view itself.
            rootView = inflater.inflate(R.layout.fragment_dbq_settings, null);

            // Get the constraintLayout's
            rootConstraintLayout = (ConstraintLayout) rootView.findViewById(R.id.dbq_settings_root_constraint_layout);
            menuScrollView = (ScrollView) rootView.findViewById(R.id.dbq_settings_scroll_view);
            menuConstraintLayout = (ConstraintLayout) rootView.findViewById(R.id.dbq_settings_menu_constraint_layout);


            // Must be set before addSettingsItems, since getSettingsConfig looks up documents
            // through this manager.
            this.documentManager = XlFinderApp.getDocumentManager(this.getActivity());

            this.folderDocumentManager = new XlFolderDocumentManager(
                    XlFinderApp.getMapLibraryManager(),
                    XlFinderApp.getOrganisationCode(),
                    this.getActivity()
            );
            this.rootFolderId = this.folderDocumentManager.getRootFolderId();

            // Runs only inside the first-creation branch, because calling it again would append a
            // second copy of every row to menuConstraintLayout.
            addSettingsItems();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Return for resetting the user defined user defaults?
        if(this.isResettingUserDefaults) {
            // Reached when this fragment is resumed after the reset document screen is popped off
            // the back stack. The flag is cleared afterwards so that later resumes do not reload
            // again.
            refreshUserDefaults();

            this.isResettingUserDefaults = false;
        }
    }

    /**
     * Handles a tap on a menu row. Rows of any other cell type, such as the detail rows for the
     * version or the login name, do nothing. The navigation cases push their fragment directly and
     * leave document null. The three document cases and the reset case only pick a document, which
     * the shared block at the end opens.
     */
    private void didSelectSettingsItem(
            DbqSettingsConfigItem configItem
    ) {
        if(configItem == null)
            return;

        // Check the celltype
        if(configItem.getConfigItemCellType() != DbqSettingsConfigItem.DbqSettingsConfigItemCellType.CellWithDisclosureIndicator)
            return;

        // What's the item action type
        XlDocument document = null;

        switch (configItem.getConfigItemActionType()) {
            case GoToPushNotificationSettings:

                // Each pushed screen goes on the back stack, so the back button returns to this
                // menu, whose views survive because rootView is cached.
                getActivity().
                        getSupportFragmentManager().
                        beginTransaction().
                        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).
                        replace(R.id.container, new DbqSettingsPushNotificationsFragment()).
                        addToBackStack("stack").
                        commit();

                ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                break;
            case GoToDisclaimer:
                // Uses the same key that getSettingsConfig checked to decide whether this row is
                // shown, so the lookup finds the document behind the row.
                document = this.documentManager.getDocument("AppDisclaimer", "");
                break;
            case GoToPrivacyStatement:
                document = this.documentManager.getDocument("AppPrivacyStatement", "");
                break;
            case GoToTermsAndConditions:
                document = this.documentManager.getDocument("AppTermsAndConditions", "");
                break;
            case Logout:
                // Only opens a confirmation dialog; no state is reset until the user presses OK.
                logoff();
                break;
            case GoToLogin:

                // Open the Login form
                Bundle args = new Bundle();
                // Tells the login screen to show a back button, since it is pushed on the back
                // stack above this menu.
                args.putBoolean("ShowBackButton", true);

                loginFragment fragment = new loginFragment();
                fragment.setArguments(args);


                getActivity().
                        getSupportFragmentManager().
                        beginTransaction().
                        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).
                        replace(R.id.container, fragment).
                        addToBackStack("stack").
                        commit();

                break;
            case GoToUserPropertySheet:

                getActivity().
                        getSupportFragmentManager().
                        beginTransaction().
                        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).
                        replace(R.id.container, new SettingsFragment()).
                        addToBackStack("stack").
                        commit();

                ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                break;
            case GoToResetUserValues:
                document = this.documentManager.getDocument("AppDeleteUserProperties", "");

                // Set before navigating, so that onResume, on return from the reset document,
                // reloads the user defaults.
                this.isResettingUserDefaults = true;
                break;
            case GoToChangePassword:

                getActivity().
                        getSupportFragmentManager().
                        beginTransaction().
                        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).
                        replace(R.id.container, new ChangePasswordFragment()).
                        addToBackStack("stack").
                        commit();

                ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                break;
        }

        // Reached for the disclaimer, privacy, terms and reset cases. The document is opened in an
        // XlDocumentFragment by its folder document id.
        if(document != null) {
            // Show the documentation
            Bundle args = new Bundle();
            args.putString("FolderDocumentId", document.getFolderDocumentId());

            XlDocumentFragment fragment = new XlDocumentFragment();
            fragment.setArguments(args);

            getActivity().
                    getSupportFragmentManager().
                    beginTransaction().
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).
                    replace(R.id.container, fragment).
                    addToBackStack("stack").
                    commit();

            ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Asks for confirmation before logging off. Only the OK button clears the session state; the
     * No button just dismisses the dialog.
     */
    private void logoff() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.title_log_out);
        builder.setMessage(R.string.confirm_logout);

        // The Facebook logout is asynchronous and only logs when it finishes; the steps after it
        // run without waiting for it.
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            // Do the facebook logout if needed
            SimpleFacebook mSimpleFacebook = SimpleFacebook.getInstance(getActivity());
            if (mSimpleFacebook.isLogin()) {
                mSimpleFacebook.logout(() -> {
                    Log.d("XL-INFO", "LOGOUT FACEBOOK");
                });
            }

            XlFinderApp.resetCustomApplicationCode();
            XlFinderApp.setForceQueryDocuments(true);
            XlFinderApp.setRefreshMenuonStartup();
            XlFinderApp.setContinueLogoff(true);

            // Clears the cache before the map library manager logs off at the end of this handler.
            XlFinderApp.deleteCache(getActivity());

            // Set Just Installed to show onboarding window
            getActivity().getSharedPreferences("XLW-OnBoarding", Context.MODE_PRIVATE).edit().putBoolean("OnBoardingShowed", false).commit();
            // Both onboarding flags are reset to false with commit(), which writes synchronously,
            // so any later read sees them cleared.
            getActivity().getSharedPreferences("XLW-OnBoarding", Context.MODE_PRIVATE).edit().putBoolean("ManualRegistrationSend", false).commit();

            // Called last, after all the local state above has been reset.
            XlFinderApp.getMapLibraryManager().logOff();

        });

        builder.setNegativeButton(R.string.general_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });



        builder.show();
    }

    /**
     * Lays out one row per config item in a single vertical chain inside menuConstraintLayout,
     * then a footer. Each row is connected to the previous row's bottom, or to the layout top for
     * the first row, and pinned to both side edges. All the connections are collected in one
     * ConstraintSet that is applied once at the end.
     */
    private void addSettingsItems() {
        //// Create the controls

        float density = this.getResources().getDisplayMetrics().density;

        // Sizes are given in dp and converted to pixels. On a density of 2.0, rows are 120 px tall
        // and each side margin is 32 px.
        int rowHeight = Math.round(60 * density);
        int leftMargin = Math.round(16 * density);
        int rightMargin = Math.round(16 * density);

        ConstraintSet constraintSet = new ConstraintSet();
        // Cloned from the layout, so the constraints its children already have are kept when the
        // set is applied at the end.
        constraintSet.clone(menuConstraintLayout);


        View lastControl = null;
        // -1 means no row has been placed yet. The first row and the footer check it to choose
        // between the layout top and the previous row as their anchor.
        int lastControlId = -1;

        // Get all the config items
        DbqSettingsConfig config = this.getSettingsConfig();

        for(int sectionCounter = 0; sectionCounter < config.getConfigSections().size(); sectionCounter++) {
            DbqSettingsConfigSection section = config.getConfigSections().get(sectionCounter);

            // Create all the views
            for(int itemCounter = 0; itemCounter < section.getConfigItems().size(); itemCounter++) {
                // A section with one row is rounded on all corners. In a section of three rows,
                // the rows get TOP, NONE and BOTTOM in that order.
                DbqSettingsItemView.DbqSettingsItemViewRoundedCorners cornerStyle = DbqSettingsItemView.DbqSettingsItemViewRoundedCorners.NONE;

                if(section.getConfigItems().size() == 1) {
                    // This item has the rounded corners
                    cornerStyle = DbqSettingsItemView.DbqSettingsItemViewRoundedCorners.ALL;
                } else if (itemCounter == 0) {
                    // First item has the top rounded corners
                    cornerStyle = DbqSettingsItemView.DbqSettingsItemViewRoundedCorners.TOP;
                } else if(itemCounter == section.getConfigItems().size() - 1) {
                    // Last item has the bottom rounded corners
                    cornerStyle = DbqSettingsItemView.DbqSettingsItemViewRoundedCorners.BOTTOM;
                }

                DbqSettingsConfigItem item = section.getConfigItems().get(itemCounter);

                // Create the item
                DbqSettingsItemView itemViewCreator = new DbqSettingsItemView(
                        item,
                        cornerStyle,
                        v -> didSelectSettingsItem(item)
                );

                // Add the control to the settings menu
                View nextView = itemViewCreator.getView(getActivity());
                // Added to the layout before the constraint set is applied, because applyTo only
                // constrains children of the layout.
                menuConstraintLayout.addView(nextView);


                // Set the top margin if this is the first item of a section
                int marginTop = 0;
                // Only the first row of each section gets a 32 dp gap above it, which separates
                // the sections; later rows sit directly under the row above. On density 2.0 the
                // gap is 64 px.
                if(itemCounter == 0)
                    marginTop = 16 * 2;

                if(lastControlId == -1) {
                    // The first control goes to the top of the menu
                    constraintSet.connect(
                        nextView.getId(),
                        ConstraintSet.TOP,
                        menuConstraintLayout.getId(),
                        ConstraintSet.TOP,
                        Math.round(marginTop * density)
                    );
                } else {

                    // Add the control below the previous control
                    constraintSet.connect(
                            nextView.getId(),
                            ConstraintSet.TOP,
                            lastControlId,
                            ConstraintSet.BOTTOM,
                            Math.round(marginTop * density)
                    );
                }

                // Both sides are pinned to the parent layout, so the row stretches between the
                // margins.
                constraintSet.connect(
                        nextView.getId(),
                        ConstraintSet.LEFT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.LEFT,
                        leftMargin
                );

                constraintSet.connect(
                        nextView.getId(),
                        ConstraintSet.RIGHT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.RIGHT,
                        rightMargin
                );

                // A fixed height, so every row is 60 dp tall regardless of its content.
                constraintSet.constrainHeight(nextView.getId(), rowHeight);

                lastControl = nextView;
                // Remembered so the next row, or the footer, hangs below this one.
                lastControlId = lastControl.getId();
            }
        }

        // Add a footer view to make it look more nice
        View nextView = new View(getActivity());
        // A plain View has no id, so one is generated; the ConstraintSet can only connect views by
        // id.
        nextView.setId(View.generateViewId());


        menuConstraintLayout.addView(nextView);

        // If the config produced no rows at all, the footer hangs from the layout top instead of
        // from a row.
        if(lastControlId == -1) {
            constraintSet.connect(
                    nextView.getId(),
                    ConstraintSet.TOP,
                    menuConstraintLayout.getId(),
                    ConstraintSet.TOP,
                    Math.round(32 * density)
            );
        } else {
            constraintSet.connect(
                    nextView.getId(),
                    ConstraintSet.TOP,
                    lastControlId,
                    ConstraintSet.BOTTOM,
                    Math.round(32 * density)
            );
        }


        constraintSet.connect(
                nextView.getId(),
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT,
                leftMargin
        );

        constraintSet.connect(
                nextView.getId(),
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                rightMargin
        );

        constraintSet.constrainHeight(nextView.getId(), 32);


        // Applies every connection and height collected above in one pass.
        constraintSet.applyTo(menuConstraintLayout);
    }

    /**
     * Builds up to four sections in display order: account, information documents, version, and
     * login or logout. The first two are only added when they received at least one row, so no
     * empty block appears. The version and login sections always hold at least one row. Document
     * rows appear only when getDocument returns a document, and they take their caption from the
     * document name.
     */
    private DbqSettingsConfig getSettingsConfig() {
        XlDocument document_privacy = this.documentManager.getDocument("AppPrivacyStatement", "");
        XlDocument document_disclaimer = this.documentManager.getDocument("AppDisclaimer", "");
        XlDocument document_terms = this.documentManager.getDocument("AppTermsAndConditions", "");
        XlDocument document_reset = this.documentManager.getDocument("AppDeleteUserProperties", "");

        // Check if a document 'UserPropertySheet' is available in the book(s)
        XlDocument document_userPropertySheet = this.documentManager.getDocument("UserPropertySheet", "");


        DbqSettingsConfig config = new DbqSettingsConfig();
        DbqSettingsConfigSection section;

        section = new DbqSettingsConfigSection();

        // Only in the Account state does the first section show who is logged in; the
        // change-password row below depends on the same check.
        if(XlFinderApp.getMapLibraryManager().getState() == MapLibraryState.Account) {

            // Check for the user-code (used for login)
            String userCode = XlFinderApp.getUserCode();

            // The UserId field that is used for login
            String userId = "";


            if(!XlString.isNullOrEmpty(userId)) {
                // userId Cell
                section.addConfigItem(new DbqSettingsConfigItem(
                        getActivity().getResources().getString(R.string.settings_login_name),
                        "",
                        DbqSettingsConfigItem.DbqSettingsConfigItemCellType.CellWithDetail,
                        DbqSettingsConfigItem.DbqSettingsConfigItemActionType.None
                ));

                // Add the UserCode field
                if(!XlString.isNullOrEmpty(userCode)) {
                    section.addConfigItem(new DbqSettingsConfigItem(
                            getActivity().getResources().getString(R.string.settings_username),
                            userCode,
                            DbqSettingsConfigItem.DbqSettingsConfigItemCellType.CellWithDetail,
                            DbqSettingsConfigItem.DbqSettingsConfigItemActionType.None
                    ));
                }
            } else {
                // There is no userId, so check if we have a userCode
                if(!XlString.isNullOrEmpty(userCode)) {
                    // Add the userCode Cell
                    section.addConfigItem(new DbqSettingsConfigItem(
                            getActivity().getResources().getString(R.string.settings_login_name),
                            userCode,
                            DbqSettingsConfigItem.DbqSettingsConfigItemCellType.CellWithDetail,
                            DbqSettingsConfigItem.DbqSettingsConfigItemActionType.None
                    ));
                }
            }
        }

        // Add the UserPropertySheet
        if(document_userPropertySheet != null && DbqAppConfig.hasUserPropertySheetInSettingsMenu) {
            // Needs both a found UserPropertySheet document and the app config switch to be on.
            section.addConfigItem(new DbqSettingsConfigItem(
                    document_userPropertySheet.getDocumentName(),
                    "",
                    DbqSettingsConfigItem.DbqSettingsConfigItemCellType.CellWithDisclosureIndicator,
                    DbqSettingsConfigItem.DbqSettingsConfigItemActionType.GoToUserPropertySheet
            ));
        }

        if(XlFinderApp.getMapLibraryManager().getState() == MapLibraryState.Account) {
            section.addConfigItem(new DbqSettingsConfigItem(
                    getActivity().getResources().getString(R.string.settings_change_password),
                    "",
                    DbqSettingsConfigItem.DbqSettingsConfigItemCellType.CellWithDisclosureIndicator,
                    DbqSettingsConfigItem.DbqSettingsConfigItemActionType.GoToChangePassword
            ));
        }


        // An empty section is skipped, which keeps an extra 32 dp section gap out of the layout.
        if(section.getConfigItems().size() > 0)
            config.addConfigSection(section);


        section = new DbqSettingsConfigSection();

        if(DbqAppConfig.hasPushNotificationsInSettingsMenu) {
            // Push Notifications
            section.addConfigItem(new DbqSettingsConfigItem(
                    getActivity().getResources().getString(R.string.settings_push_notifications),
                    "",
                    DbqSettingsConfigItem.DbqSettingsConfigItemCellType.CellWithDisclosureIndicator,
                    DbqSettingsConfigItem.DbqSettingsConfigItemActionType.GoToPushNotificationSettings
            ));
        }

        // Privacy Statement
        if(document_privacy != null) {
            section.addConfigItem(new DbqSettingsConfigItem(
                    document_privacy.getDocumentName(),
                    "",
                    DbqSettingsConfigItem.DbqSettingsConfigItemCellType.CellWithDisclosureIndicator,
                    DbqSettingsConfigItem.DbqSettingsConfigItemActionType.GoToPrivacyStatement
            ));
        }

        // Terms & Conditions
        if(document_terms != null) {
            section.addConfigItem(new DbqSettingsConfigItem(
                    document_terms.getDocumentName(),
                    "",
                    DbqSettingsConfigItem.DbqSettingsConfigItemCellType.CellWithDisclosureIndicator,
                    DbqSettingsConfigItem.DbqSettingsConfigItemActionType.GoToTermsAndConditions
            ));
        }

        // Disclaimer
        if(document_disclaimer != null) {
            section.addConfigItem(new DbqSettingsConfigItem(
                    document_disclaimer.getDocumentName(),
                    "",
                    DbqSettingsConfigItem.DbqSettingsConfigItemCellType.CellWithDisclosureIndicator,
                    DbqSettingsConfigItem.DbqSettingsConfigItemActionType.GoToDisclaimer
            ));
        }

        // Reset
        if(document_reset != null) {
            section.addConfigItem(new DbqSettingsConfigItem(
                    document_reset.getDocumentName(),
                    "",
                    DbqSettingsConfigItem.DbqSettingsConfigItemCellType.CellWithDisclosureIndicator,
                    DbqSettingsConfigItem.DbqSettingsConfigItemActionType.GoToResetUserValues
            ));
        }



        // Skipped for the same reason when push notifications are off and none of the four
        // documents were found.
        if(section.getConfigItems().size() > 0)
            config.addConfigSection(section);


        section = new DbqSettingsConfigSection();

        // AppVersion
        String appVersion = "1.0.5 (9)";

        section.addConfigItem(new DbqSettingsConfigItem(
                getActivity().getResources().getString(R.string.settings_version_number),
                appVersion,
                DbqSettingsConfigItem.DbqSettingsConfigItemCellType.CellWithDetail,
                DbqSettingsConfigItem.DbqSettingsConfigItemActionType.None
        ));

        // Release version
        if(!BuildConfig.Production) {
            // Shown only in non-production builds, as an extra detail row under the version.
            section.addConfigItem(new DbqSettingsConfigItem(
                    "Development versie",
                    "Ja",
                    DbqSettingsConfigItem.DbqSettingsConfigItemCellType.CellWithDetail,
                    DbqSettingsConfigItem.DbqSettingsConfigItemActionType.None
            ));
        }

        // Always added, since it holds at least the version row.
        config.addConfigSection(section);


        // Login / Logout
        section = new DbqSettingsConfigSection();

        // For users there is the Logoff item
        if(XlFinderApp.getMapLibraryManager().getState() == MapLibraryState.Account) {
            // The logout row uses the disclosure cell type, because didSelectSettingsItem ignores
            // taps on any other type.
            section.addConfigItem(new DbqSettingsConfigItem(
                    getActivity().getResources().getString(R.string.settings_logout),
                    "",
                    DbqSettingsConfigItem.DbqSettingsConfigItemCellType.CellWithDisclosureIndicator,
                    DbqSettingsConfigItem.DbqSettingsConfigItemActionType.Logout
            ));
        } else {
            // Outside the Account state a login row is shown instead. Its caption comes from
            // DbqAppConfig.menuItemLoginDisplayName when that is non-empty, and from the string
            // resource otherwise.
            String caption = getActivity().getResources().getString(R.string.settings_login);

            if(!XlString.isNullOrEmpty(DbqAppConfig.menuItemLoginDisplayName)) {
                caption = DbqAppConfig.menuItemLoginDisplayName;
            }
            section.addConfigItem(new DbqSettingsConfigItem(
                    caption,
                    "",
                    DbqSettingsConfigItem.DbqSettingsConfigItemCellType.CellWithDisclosureIndicator,
                    DbqSettingsConfigItem.DbqSettingsConfigItemActionType.GoToLogin
            ));
        }

        // add the section
        config.addConfigSection(section);


        return config;
    }


    /**
     * Refreshes the user defaults by starting the LoadUserDefaults service with the locally stored user defaults.
     */
    private void refreshUserDefaults() {
        // The stored object is handed to LoadUserDefaults as the intent extra
        // RefreshDocumentObject; for putExtra to accept it, it must be Serializable or Parcelable.
        XlDocumentObject userDefaultObject = XlDocumentManager.getUserDefaults(getActivity());

        Intent getUserDefaultsIntent = new Intent(getActivity(), LoadUserDefaults.class);
        getUserDefaultsIntent.putExtra("RefreshDocumentObject", userDefaultObject);
        getActivity().startService(getUserDefaultsIntent);
    }
}
