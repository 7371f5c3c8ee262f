/*
 * Hosts three screens (chat overview, menu and settings) behind a bottom tab bar, all placed in
 * one shared container. Each screen is created the first time its tab is picked; after that,
 * switching hides the current screen and shows the chosen one. onCreateView inflates the layout
 * once and wires the tab listener. It then installs the menu screen as the default and selects its
 * tab. The listener, onResume and onCreateView share the active screen, the three screen fields
 * and the fragment manager, and each keeps the action bar hidden for the menu tab and titled and
 * visible for the other two.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqContextSwitch;

public class DbqHQWareTabBarFragment extends Fragment {
    private DbqSettingsFragment settingsFragment;
    private DbqHQWareChatOverviewFragment chatFragment;
    private DbqHQWareMenuFragment menuFragment;
    /**
     * The screen now visible in the container. It is null only until onCreateView runs, and every
     * tab switch hides it before it is replaced.
     */
    private Fragment activeFragment;
    /**
     * The activity's fragment manager, not a child manager, so the tab screens live in the
     * activity and are placed in the container by its id.
     */
    private FragmentManager fragmentManager;
    private DbqContextSwitch contextSwitch;
    private BottomNavigationView navigationView;
    private TextView chatTabBarItemBadgeTextView;

    /**
     * Kept so that a later onCreateView returns the same view and does not reinstall the default
     * screen or reset the tab selection.
     */
    private View rootView;

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies the action bar state for the selected tab and calls onResume on that tab's
        // screen so it refreshes too. It relies on navigationView, which onCreateView assigns
        // before any resume.
        switch (navigationView.getSelectedItemId()) {
            case R.id.navigation_hqware_chat:
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.dynawork_tab_bar_item_chat);
                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                if (chatFragment != null) {
                    chatFragment.onResume();
                }
                break;
            case R.id.navigation_hqware_menu:
                ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                if (menuFragment != null) {
                    menuFragment.onResume();
                }
                break;
            case R.id.navigation_hqware_settings:
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.dynawork_tab_bar_item_settings);
                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                if (settingsFragment != null) {
                    settingsFragment.onResume();
                }
                break;
        }
    }

    /**
     * Returning true lets the bar mark the tapped item as selected. An unknown id falls through to
     * false and leaves the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_hqware_chat:
                    if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.dynawork_tab_bar_item_chat);
                        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                    }
                    // On the first visit the screen is created and added under a tag. Later visits
                    // show the existing instance so its state survives. For example, going menu to
                    // chat for the first time hides the menu and adds chat, while going back hides
                    // chat and shows the kept menu instance.
                    if (chatFragment == null) {
                        // Hide current active fragment and show chat fragment
                        chatFragment = new DbqHQWareChatOverviewFragment();
                        if (activeFragment != null) {
                            fragmentManager.beginTransaction().hide(activeFragment).commit();
                        }
                        fragmentManager.beginTransaction().add(R.id.containerFrameLayout, chatFragment, "ChatFragment").commit();
                    } else {
                        // Hide current active fragment and show chat fragment
                        if (activeFragment != null) {
                            fragmentManager.beginTransaction().hide(activeFragment).commit();
                        }
                        fragmentManager.beginTransaction().show(chatFragment).commit();
                    }
                    // Set after both commits so the next tab switch hides this screen.
                    activeFragment = chatFragment;
                    return true;
                case R.id.navigation_hqware_menu:
                    if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                    }
                    // The menu screen normally already exists, because onCreateView creates it as
                    // the default, so this branch usually takes the show path.
                    if (menuFragment == null) {
                        // Hide current active fragment and show menu fragment
                        menuFragment = new DbqHQWareMenuFragment();
                        if (activeFragment != null) {
                            fragmentManager.beginTransaction().hide(activeFragment).commit();
                        }
                        fragmentManager.beginTransaction().add(R.id.containerFrameLayout, menuFragment, "MenuFragment").commit();
                    } else {
                        // Hide current active fragment and show menu fragment
                        if (activeFragment != null) {
                            fragmentManager.beginTransaction().hide(activeFragment).commit();
                        }
                        fragmentManager.beginTransaction().show(menuFragment).commit();
                    }
                    activeFragment = menuFragment;
                    return true;
                case R.id.navigation_hqware_settings:
                    if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.dynawork_tab_bar_item_settings);
                        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                    }
                    // Settings follows the same lazy pattern as chat.
                    if (settingsFragment == null) {
                        // Hide current active fragment and show settings fragment
                        settingsFragment = new DbqSettingsFragment();
                        if (activeFragment != null) {
                            fragmentManager.beginTransaction().hide(activeFragment).commit();
                        }
                        fragmentManager.beginTransaction().add(R.id.containerFrameLayout, settingsFragment, "SettingsFragment").commit();
                    } else {
                        // Hide current active fragment and show settings fragment
                        if (activeFragment != null) {
                            fragmentManager.beginTransaction().hide(activeFragment).commit();
                        }
                        fragmentManager.beginTransaction().show(settingsFragment).commit();
                    }
                    activeFragment = settingsFragment;
                    return true;
            }
            // Reached only for item ids this listener does not handle.
            return false;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // True only on the first call, so inflation, listener wiring and the default screen setup
        // happen once per instance.
        if (rootView == null) {
            rootView = inflater
                    .inflate(R.layout.fragment_hqware_tab_bar, container, false);

            // Register tab bar navigation change
            navigationView = rootView.findViewById(R.id.bottomNavigationView);
            navigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

            // Retrieve fragment manager, initialize context switch
            // and add menu fragment as default fragment
            fragmentManager = getActivity().getSupportFragmentManager();
            contextSwitch = new DbqContextSwitch(getActivity());

            activeFragment = new DbqHQWareMenuFragment();
            // Replace clears whatever was in the container before adding the default menu screen.
            fragmentManager.beginTransaction().replace(R.id.containerFrameLayout, activeFragment).commit();
            // This must come before setSelectedItemId. Selecting the menu tab runs the listener,
            // which finds menuFragment set and just hides and then shows the same instance.
            // Without this line the listener would add a second menu screen.
            menuFragment = (DbqHQWareMenuFragment) activeFragment;

            navigationView.setSelectedItemId(R.id.navigation_hqware_menu);
        }

        // This runs on every view creation, including when the cached view is returned, so the
        // action bar matches whichever tab is active. The up arrow is always turned off here.
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            if (activeFragment instanceof DbqHQWareMenuFragment) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
            } else {
                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
            }
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        // Ensure that action button is reloaded
        ((AppCompatActivity) getActivity()).invalidateOptionsMenu();

        // The same view object is returned on every call after the first.
        return rootView;
    }
}
