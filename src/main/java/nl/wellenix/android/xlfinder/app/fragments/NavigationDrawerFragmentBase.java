package nl.wellenix.android.xlfinder.app.fragments;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.legacy.app.ActionBarDrawerToggle;

import java.util.ArrayList;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.data.FinderOrganisation;
import nl.wellenix.android.xlfinder.app.data.NavigationDrawerItem;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
@Deprecated
public class NavigationDrawerFragmentBase extends Fragment {

    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    /**
     * Per the design guidelines, you should show the drawer on launch until the user manually
     * expands it. This shared preference tracks this.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private NavigationDrawerCallbacks mCallbacks;

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    private DrawerLayout mDrawerLayout;
    private ListView mDrawerListView;
    private View mFragmentContainerView;

    /**
     * Index into _items; 2 is the third entry, which in both menu layouts is the first tab after
     * the login line and home/find entry. UpdateMenu resets it to 2 as well.
     */
    public int mCurrentSelectedPosition = 2; //default selected position
    private boolean mFromSavedInstanceState;
    private boolean mUserLearnedDrawer;

    private NavigationDrawerArrayAdapter _navigationDrawerAdapter;
    private FinderOrganisation _finderOrganisation;

    private View mRootView;

    public ArrayList<NavigationDrawerItem> _items;

    private Fragment _fragment = this;

    public NavigationDrawerFragmentBase() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved state is not passed on to the base class; this fragment restores only the
        // selected position itself, below.
        super.onCreate(null);

        // Read in the flag indicating whether or not the user has demonstrated awareness of the
        // drawer. See PREF_USER_LEARNED_DRAWER for details.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The default is true, so the drawer only auto-opens in setUp if this key was explicitly
        // stored as false.
        mUserLearnedDrawer = sp.getBoolean(PREF_USER_LEARNED_DRAWER, true);

        _items = new ArrayList<NavigationDrawerItem>();

        // Must run before selectItem, which reads _items.get(position); an empty list would throw
        // on the callback path.
        createMenu();

        if (savedInstanceState != null) {
            mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            mFromSavedInstanceState = true;
        }

        //add a backstackchangedlistener that triggers every time the back stack changes

        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Fires on every back stack change, so mDrawerToggle must already exist; setUp has
                // to run before any fragment transaction, or this throws.
                setActionBarArrowDependingOnFragmentsBackStack();
            }

        });

        // Select either the default item (2) or the last selected item.
        selectItem(mCurrentSelectedPosition);
    }

    //BroadCast Receiver to receive the loaded organisation tabs and rebuild the menu
    private BroadcastReceiver TabsLoaded = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                //update menu items according to the received organisation info
                _finderOrganisation = (FinderOrganisation)intent.getExtras().getSerializable("FinderOrganisation");
                UpdateMenu();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter filterTabsLoaded = new IntentFilter("TabsLoaded");
        filterTabsLoaded.setPriority(2);

        // Registered on every resume and unregistered in onPause so the receiver is only live
        // while the fragment is in the foreground; the pair must stay balanced or
        // unregisterReceiver throws.
        getActivity().registerReceiver(TabsLoaded, filterTabsLoaded);
    }

    @Override
    public void onPause() {
        super.onPause();

        getActivity().unregisterReceiver(TabsLoaded);
    }

    public void UpdateMenu(){

        // A fresh list is built instead of clearing, so the old adapter keeps its own list until
        // replaced below.
        _items = new ArrayList<NavigationDrawerItem>();
        createMenu();

        //set default position and refresh adapter with updated info
        mCurrentSelectedPosition = 2;
        // Requires onCreateView to have run; mDrawerListView is null before that.
        _navigationDrawerAdapter = new NavigationDrawerArrayAdapter(_fragment.getActivity(), _items);
        mDrawerListView.setAdapter(_navigationDrawerAdapter);
        _navigationDrawerAdapter.notifyDataSetChanged();

    }

    /**
     * Positions are fixed, not packed: a hidden entry is added as an item with title 0, which the
     * adapter renders as an empty View. This keeps each index meaning the same screen regardless
     * of login or organisation settings, so callers can switch on position. Dedicated layout: 0
     * user line, 1 home, 2 news, 3 files, 4 notice board, 5 map, 6 login, 7 info.
     */
    public void createMenu() {

        // Position 0 is hidden when no user code is set, otherwise it shows the logged-in user.
        if (XlFinderApp.getUserCode().equals(""))
            _items.add(new NavigationDrawerItem(0, 0, false));
        else
            _items.add(new NavigationDrawerItem(R.string.loggedin_as, R.drawable.icon_info, false));

        if (XlFinderApp.isDedicatedApp())
        {
            //todo fill with icons from online settings

            //homepage + 3 tabs + map + login + info

            //1
            _items.add(new NavigationDrawerItem(R.string.home, R.drawable.iconhome, false));

            // Until the TabsLoaded broadcast delivers the organisation, the three tab slots stay
            // as hidden placeholders.
            if (_finderOrganisation != null) {
                //2
                if (_finderOrganisation.hasNews())
                    _items.add(new NavigationDrawerItem(R.string.tab_news, R.drawable.icon_news, false));
                else
                    _items.add(new NavigationDrawerItem(0, 0, false));
                //3
                if (_finderOrganisation.hasFiles())
                    _items.add(new NavigationDrawerItem(R.string.tab_files, R.drawable.icon_files, false));
                else
                    _items.add(new NavigationDrawerItem(0, 0, false));
                //4
                if (_finderOrganisation.hasNoticeBoard())
                    _items.add(new NavigationDrawerItem(R.string.tab_noticeboard, R.drawable.icon_noticeboard, false));
                else
                    _items.add(new NavigationDrawerItem(0, 0, false));
            } else
            {
                //2
                _items.add(new NavigationDrawerItem(0, 0, false));
                //3
                _items.add(new NavigationDrawerItem(0, 0, false));
                //4
                _items.add(new NavigationDrawerItem(0, 0, false));
            }

            //5
            if (getResources().getString(R.string.organisation_has_map).equals("true"))
                _items.add(new NavigationDrawerItem(R.string.title_section2, R.drawable.icon_location, false));
            else
                _items.add(new NavigationDrawerItem(0, 0, false));

            //6
            if (!XlFinderApp.getUserCode().equals(""))
                _items.add(new NavigationDrawerItem(0, 0, false));
            else
                _items.add(new NavigationDrawerItem(R.string.title_login, R.drawable.iconlogin, false));

            //7
            _items.add(new NavigationDrawerItem(R.string.title_section5, R.drawable.icon_info, false));

        }
        else
        {
            //multifinder
            _items.add(new NavigationDrawerItem(R.string.title_section1, R.drawable.icon_find, false));
            _items.add(new NavigationDrawerItem(R.string.title_section2, R.drawable.icon_messages, false));
            _items.add(new NavigationDrawerItem(R.string.title_section3, R.drawable.icon_messages, false));
            _items.add(new NavigationDrawerItem(R.string.title_section4, R.drawable.icon_messages, false));
            // Multifinder layout: 0 user line, 1 find, 2 to 4 sections, 5 login, 6 info.
            if (!XlFinderApp.getUserCode().equals(""))
                _items.add(new NavigationDrawerItem(0, 0, false));
            else
                _items.add(new NavigationDrawerItem(R.string.title_login, R.drawable.iconlogin, false));
            _items.add(new NavigationDrawerItem(R.string.title_section5, R.drawable.icon_info, false));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Indicate that this fragment would like to influence the set of actions in the action bar.
        setHasOptionsMenu(true);
    }

    /**
     * Determines if the showing fragment isn't the main, initial fragment, then the ActionBar
     * displays the arrow instead of the hamburger.
     */
    private void setActionBarArrowDependingOnFragmentsBackStack() {
        int backStackEntryCount = getFragmentManager().getBackStackEntryCount();

        // One entry or fewer counts as the initial screen, which shows the drawer icon; deeper
        // entries show the back arrow.
        mDrawerToggle.setDrawerIndicatorEnabled(backStackEntryCount <= 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // mRootView is never assigned in this class, so this relies on it being set before the
        // view is created.
        mDrawerListView = (ListView) mRootView.findViewById(R.id.listview);

        mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });

        _navigationDrawerAdapter = new NavigationDrawerArrayAdapter(getActivity(), _items);
        mDrawerListView.setAdapter(_navigationDrawerAdapter);
        // Checks the restored or default position once the adapter exists, since selectItem in
        // onCreate ran before the list view did.
        mDrawerListView.setItemChecked(mCurrentSelectedPosition, true);

        TextView preText = (TextView) mRootView.findViewById(R.id.loggedin_pretext);
        TextView UserName = (TextView) mRootView.findViewById(R.id.loggedin_name);
        TextView UserEmail = (TextView) mRootView.findViewById(R.id.loggedin_email);

        SharedPreferences loggedinInfo = getActivity().getSharedPreferences("UserInformation", Context.MODE_PRIVATE);

        //todo if usercode is filled in preferences but no name (new scenario) then todo update username

        if (loggedinInfo.getString("UserName", "").isEmpty())
            preText.setVisibility(View.GONE);
        else
        {
            UserName.setText(loggedinInfo.getString("UserName", ""));
            UserEmail.setText(loggedinInfo.getString("UserEmail", ""));
        }

        return mRootView;
    }

    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // Must be called after the activity layout is set, or the container lookup returns null
        // and the drawer cannot open or close.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        // set a custom shadow that overlays the main content when the drawer opens
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // ActionBarDrawerToggle ties together the the proper interactions
        // between the navigation drawer and the action bar app icon.
        mDrawerToggle = new ActionBarDrawerToggle(
                getActivity(),                    /* host Activity */
                mDrawerLayout,                    /* DrawerLayout object */
                R.drawable.ic_drawer,             /* nav drawer image to replace 'Up' caret */
                R.string.navigation_drawer_open,  /* "open drawer" description for accessibility */
                R.string.navigation_drawer_close  /* "close drawer" description for accessibility */
        ) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                InputMethodManager inputManager =
                        (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                View focusedView = getActivity().getCurrentFocus();
                if (focusedView != null)
                    inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                // The keyboard is hidden before the isAdded check so it is dismissed even when the
                // fragment has been removed.
                if (!isAdded()) {
                    return;
                }

                setActionBarArrowDependingOnFragmentsBackStack();

                getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (!isAdded()) {
                    return;
                }

                InputMethodManager inputManager =
                        (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                View focusedView = getActivity().getCurrentFocus();
                if (focusedView != null)
                    inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);

                if (!mUserLearnedDrawer) {
                    // The user manually opened the drawer; store this flag to prevent auto-showing
                    // the navigation drawer automatically in the future.
                    mUserLearnedDrawer = true;
                    SharedPreferences sp = PreferenceManager
                            .getDefaultSharedPreferences(getActivity());
                    sp.edit().putBoolean(PREF_USER_LEARNED_DRAWER, true).apply();
                }

                getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }
        };

        // If the user hasn't 'learned' about the drawer, open it to introduce them to the drawer,
        // per the navigation drawer design guidelines.
        if (!mUserLearnedDrawer && !mFromSavedInstanceState) {
            mDrawerLayout.openDrawer(mFragmentContainerView);
        }

        // Defer code dependent on restoration of previous instance state.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the indicator state is synced after the drawer layout has restored its
                // open or closed state.
                mDrawerToggle.syncState();
            }
        });

        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    /**
     * Stores, checks and closes the drawer even with no list or layout yet, so it can be called
     * from onCreate; the callback gets both the index and the item at it.
     */
    private void selectItem(int position) {

        mCurrentSelectedPosition = position;

        if (mDrawerListView != null) {
            mDrawerListView.setItemChecked(position, true);
        }

        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }

        if (mCallbacks != null) {
            // Throws IndexOutOfBoundsException if position is outside _items.
            mCallbacks.onNavigationDrawerItemSelected(mCurrentSelectedPosition ,_items.get(position));
        }

    }

    public class NavigationDrawerArrayAdapter extends ArrayAdapter<NavigationDrawerItem> {

        private final Activity context;
        private final ArrayList items;

        public NavigationDrawerArrayAdapter(Activity context, ArrayList items) {
            super(context, R.layout.nav_drawer_header, items);

            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            View rowView = null;

            NavigationDrawerItem it = (NavigationDrawerItem)items.get(position);

            // Placeholder items (title 0 and empty text) become a blank View, which keeps their
            // index without visible content.
            if (it.title == 0 && it.strTitle.isEmpty()) {
                rowView = new View(context);
                return rowView;
            }

            if (it.isHeader) {
                rowView = inflater.inflate(R.layout.nav_drawer_header, null, true);
                TextView txtTitle = (TextView) rowView.findViewById(R.id.header_text);

                if (it.strTitle.isEmpty())
                    txtTitle.setText(it.title);
                else
                    txtTitle.setText(it.strTitle);
            } else {
                rowView = inflater.inflate(R.layout.nav_drawer_item, null, true);
                TextView txtTitle = (TextView) rowView.findViewById(R.id.item_text);

                if (it.title == 0)
                    txtTitle.setText(it.strTitle);
                else
                    if (it.title.equals(R.string.loggedin_as))
                        txtTitle.setText(getResources().getText(it.title) + XlFinderApp.getUserCode());
                    else
                        txtTitle.setText(it.title);

                ImageView imageView = (ImageView) rowView.findViewById(R.id.item_image);
                imageView.setImageResource(it.image);
            }

            return rowView;

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails fast at attach time rather than later when an item is selected.
            mCallbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate, so a rotation keeps the selected drawer entry.
        outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Let the drawer toggle handle the item first when the drawer indicator is shown
        if (mDrawerToggle.isDrawerIndicatorEnabled() && mDrawerToggle.onOptionsItemSelected(item))
            return true;

        if (item.getItemId() == android.R.id.home) {
            getFragmentManager().popBackStack();
            // Executed now so the back stack count read next reflects the pop.
            getFragmentManager().executePendingTransactions();

            if (getFragmentManager().getBackStackEntryCount() < 1)
                mDrawerToggle.setDrawerIndicatorEnabled(true);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Per the navigation drawer design guidelines, updates the action bar to show the global app
     * 'context', rather than just what's in the current screen.
     */
    private void showGlobalContextActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setTitle(R.string.app_name);
    }

    private ActionBar getActionBar() {
        return getActivity().getActionBar();
    }

    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public interface NavigationDrawerCallbacks {
        /**
         * Called when an item in the navigation drawer is selected.
         */
        void onNavigationDrawerItemSelected(int position, NavigationDrawerItem item);
    }
}
