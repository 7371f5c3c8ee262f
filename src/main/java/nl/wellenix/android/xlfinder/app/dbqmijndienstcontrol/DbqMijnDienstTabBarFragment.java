/*
 * Hosts a bottom navigation bar with three tabs that swap child fragments in a shared container.
 * The first onCreateView inflates and caches the layout and puts a menu fragment in place. After
 * that, each tab's fragment is added once on its first visit and later only hidden or shown, with
 * activeFragment tracking the visible one. The action bar is hidden on the menu tab and shown with
 * a title on the other two, both when a tab is selected and again in onResume.
 */
package nl.wellenix.android.xlfinder.app.dbqmijndienstcontrol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.fragments.DbqSettingsFragment;
import nl.wellenix.android.xlfinder.app.fragments.SettingsFragment;

public class DbqMijnDienstTabBarFragment extends Fragment {
    /**
     * Cached so that a recreated view returns the same hierarchy and tab state instead of
     * inflating again.
     */
    private View rootView;
    private BottomNavigationView navigationView;

    // Fragment handling
    private FragmentManager fragmentManager;
    /**
     * Always the fragment the next tab switch hides, so it is set in onCreateView before any tab
     * can be selected.
     */
    private Fragment activeFragment;

    // Reference to sub views
    private DbqMijnDienstMenuFragment menuFragment;
    private SettingsFragment settingsFragment;
    private DbqSettingsFragment dbqSettingsFragment;

    @Override
    public void onResume() {
        super.onResume();

        // Relies on onCreateView having set navigationView, which the lifecycle runs before
        // onResume.
        switch (navigationView.getSelectedItemId()){
            case R.id.navigation_mijndienst_menu:
                // Hide action bar
                ((AppCompatActivity)getActivity()).getSupportActionBar().hide();
                ((AppCompatActivity)getActivity()).getSupportActionBar().hide();

                // Force regenerate menu
                if (menuFragment != null){ menuFragment.onResume(); }
                break;
            case R.id.navigation_mijndienst_settings:
                // Set navigation bar title
                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(R.string.main_menu_profile);
                ((AppCompatActivity)getActivity()).getSupportActionBar().show();

                // Force regenerate settings view
                if (settingsFragment != null){ settingsFragment.onResume(); }
                break;
            case R.id.navigation_mijndienst_user:
                // Set navigation bar title
                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(R.string.main_menu_settings);
                ((AppCompatActivity)getActivity()).getSupportActionBar().show();

                // Force regenerate settings view
                if (dbqSettingsFragment != null){ dbqSettingsFragment.onResume(); }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Guarded so the default fragment is placed only once, even when the view is requested
        // again.
        if (rootView == null) {
            // Load linked view
            rootView = inflater.inflate(R.layout.fragment_mijndienst_tab_bar, container, false);

            // Initiate views
            navigationView = rootView.findViewById(R.id.bottomNavigationView);
            navigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

            // Open menu fragment by default
            fragmentManager = this.getActivity().getSupportFragmentManager();
            activeFragment = new DbqMijnDienstMenuFragment();
            // replace clears whatever the container held. menuFragment then points at this same
            // instance, so a later menu tap shows it instead of adding a second copy.
            fragmentManager.beginTransaction().replace(R.id.containerFrameLayout, activeFragment).commit();
            menuFragment = (DbqMijnDienstMenuFragment)activeFragment;
            // Marks the menu tab as selected to match the fragment just shown.
            navigationView.setSelectedItemId(R.id.navigation_mijndienst_menu);
        }

        // Get action bar reference
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            // Hide action bar on the menu, show it otherwise
            if (activeFragment instanceof DbqMijnDienstMenuFragment){
                ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
            }else{
                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
            }
            // Don't show back button arrow
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        // Force renewal of the options menu
        ((AppCompatActivity) getActivity()).invalidateOptionsMenu();

        return rootView;
    }

    // Handle navigation bar item selection
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Navigate
            switch (item.getItemId()) {
                case R.id.navigation_mijndienst_menu:
                    // Hide action bar
                    if (((AppCompatActivity) getActivity()).getSupportActionBar() != null){
                        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                    }
                    // Show menu ...
                    if (menuFragment == null){
                        // Instantiate new view
                        menuFragment = new DbqMijnDienstMenuFragment();

                        // Hide current fragment and show new fragment
                        fragmentManager.beginTransaction().hide(activeFragment).add(R.id.containerFrameLayout, menuFragment, "MenuFragment").commit();
                    }else{
                        // Hide current fragment and show new fragment
                        fragmentManager.beginTransaction().hide(activeFragment).show(menuFragment).commit();
                    }
                    // Update active fragment
                    activeFragment = menuFragment;
                    return true;
                case R.id.navigation_mijndienst_settings:
                    // Show action bar
                    if (((AppCompatActivity) getActivity()).getSupportActionBar() != null){
                        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.main_menu_profile);
                        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                    }
                    // Show settings ...
                    if (settingsFragment == null){
                        // Instantiate new view
                        settingsFragment = new SettingsFragment();

                        // Hide current fragment and show new fragment
                        fragmentManager.beginTransaction().hide(activeFragment).add(R.id.containerFrameLayout, settingsFragment, "SettingsFragment").commit();
                    }else{
                        // Hide current fragment and show new fragment
                        fragmentManager.beginTransaction().hide(activeFragment).show(settingsFragment).commit();
                    }
                    // Update active fragment
                    activeFragment = settingsFragment;
                    return true;
                case R.id.navigation_mijndienst_user:
                    // Show action bar
                    if (((AppCompatActivity) getActivity()).getSupportActionBar() != null){
                        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.main_menu_settings);
                        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                    }
                    // Show settings ...
                    if (dbqSettingsFragment == null){
                        // Instantiate new view
                        dbqSettingsFragment = new DbqSettingsFragment();

                        // Hide current fragment and show new fragment
                        fragmentManager.beginTransaction().hide(activeFragment).add(R.id.containerFrameLayout, dbqSettingsFragment, "DbqSettingsFragment").commit();
                    }else{
                        // Hide current fragment and show new fragment
                        fragmentManager.beginTransaction().hide(activeFragment).show(dbqSettingsFragment).commit();
                    }
                    // Update active fragment
                    activeFragment = dbqSettingsFragment;
                    return true;
            }

            return false;
        }
    };
}
