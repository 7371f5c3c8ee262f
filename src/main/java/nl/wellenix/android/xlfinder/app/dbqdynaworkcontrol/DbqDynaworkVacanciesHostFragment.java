package nl.wellenix.android.xlfinder.app.dbqdynaworkcontrol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;
import nl.wellenix.android.xlfinder.app.fragments.DocumentListFragment;

/**
 * Hosts two tabs: the vacancy list and the archived vacancies. Each tab holds a fragment placed
 * into a FrameLayout created here.
 */
public class DbqDynaworkVacanciesHostFragment extends Fragment {

    private DbqDynaworkVacanciesFragment vacanciesFragment;
    private DbqDynaworkVacancyArchivedFragment vacancyArchivedFragment;

    private TabWidget _tabWiget;
    private TabHost _tabHost;
    private int _selectedTab;

    private FrameLayout _tab1;
    private FrameLayout _tab2;
    private int _tab1Id;
    private int _tab2Id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vacancies_host, container, false);

        _tab1 = new FrameLayout(getActivity());
        _tab2 = new FrameLayout(getActivity());

        // Generated ids let the fragment transactions target these container views, which are not
        // in the layout resource. They are kept across view and state recreation.
        if (savedInstanceState != null) {
            _tab1Id = savedInstanceState.getInt("tab1Id");
            _tab2Id = savedInstanceState.getInt("tab2Id");
        }
        if (_tab1Id == 0) _tab1Id = View.generateViewId();
        if (_tab2Id == 0) _tab2Id = View.generateViewId();
        _tab1.setId(_tab1Id);
        _tab2.setId(_tab2Id);

        _tabHost = (TabHost) view.findViewById(R.id.tabhost);
        _tabWiget = _tabHost.getTabWidget();
        // setup() must be called before tabs are added when the TabHost is found by id rather than
        // used through a TabActivity.
        _tabHost.setup();

        // Add tabs to the tabbar
        createTabs();
        // Initiate selected tab
        _tabHost.setCurrentTab(_selectedTab);

        // Create map with values for alert text
        Map<String, String> customText = new HashMap<>();
        // The custom text map is passed down to the list and replaces the default saved-success
        // alert text for vacancies.
        customText.put("DocumentSavedSuccessFul", this.getResources().getString(R.string.vacancy_send));

        // Add a different text for successful document exchange
        // only to the vacancies tab of the vacancies module
        Bundle args = new Bundle();
        args.putString("FolderTypeCode", "Vacatures");
        args.putString("Title", getResources().getString(R.string.main_menu_vacancies));
        args.putBoolean("ShowSearchBar", true);
        args.putBoolean("ShowInfoIcon", true);
        args.putBoolean("IncludeStatistics", true);
        // HashMap is Serializable. The cast only satisfies the Map interface type.
        args.putSerializable("CustomText", (Serializable) customText);

        // If this app version has the vacancy tag filter enabled (DbqAppConfig)
        // Pass the document type to display to the fragment
        if (DbqAppConfig.hasVacancyTagFilter) {
            // With the tag filter on, the list filters on documents of type "Vacancy". The same
            // type code marks documents as archivable when opened.
            args.putString(DocumentListFragment.KEY_DOCUMENT_TAGS_DOCUMENT_TYPE_CODE, "Vacancy");
        }

        vacanciesFragment = new DbqDynaworkVacanciesFragment();
        vacanciesFragment.setArguments(args);
        // The transaction targets _tab1, which exists once createTabs has added it to the TabHost.
        getFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(_tab1.getId(), vacanciesFragment)
                .commit();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Save selected tab.
        if (_tabHost != null) {
            _selectedTab = _tabHost.getCurrentTab();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab1Id", _tab1Id);
        outState.putInt("tab2Id", _tab2Id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Make sure the tab fragments are removed. They were added through getFragmentManager(),
        // the activity's manager (their screens replace R.id.container in it), so they outlive the
        // host unless removed here; commit only while that manager can still accept it.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm.isDestroyed() || fm.isStateSaved()) {
            return;
        }
        if (vacanciesFragment != null) {
            fm.beginTransaction()
                    .remove(vacanciesFragment)
                    .commit();
        }
        if (vacancyArchivedFragment != null) {
            fm.beginTransaction()
                    .remove(vacancyArchivedFragment)
                    .commit();
        }
    }

    /**
     * Creates tabs for the TabWidget
     */
    private void createTabs() {
        // The tab spec
        TabHost.TabSpec tabSpec1;
        // The tab indicator view
        View tab1;
        // Content of the indicator
        TextView row1TextView1;
        ImageView row1Imageview1;

        // Create the vacancies tab
        tabSpec1 = _tabHost.newTabSpec("1");
        // First tab
        tab1 = getActivity().getLayoutInflater().inflate(R.layout.tab_vacancyitem, _tabWiget, false);
        // Add title to the tab
        row1TextView1 = tab1.findViewById(R.id.title);
        row1TextView1.setText(getResources().getString(R.string.vacancies_tab_bar_item_vacancies));
        row1Imageview1 = tab1.findViewById(R.id.image);
        row1Imageview1.setImageResource(R.drawable.tabbar_favoriet);
        tabSpec1.setIndicator(tab1);
        tabSpec1.setContent(new TabHost.TabContentFactory() {
            @Override
            public View createTabContent(String arg0) {
                return _tab1;
            }
        });
        // Add tab to the TabHost
        _tabHost.addTab(tabSpec1);

        // Create the archived vacancies tab
        TabHost.TabSpec tabSpec2 = _tabHost.newTabSpec("2");
        View tab2 = getActivity().getLayoutInflater().inflate(R.layout.tab_vacancyitem, _tabWiget, false);
        TextView row1TextView2 = tab2.findViewById(R.id.title);
        row1TextView2.setText(getResources().getString(R.string.vacancies_tab_bar_item_favorites));
        ImageView row1Imageview2 = tab2.findViewById(R.id.image);
        row1Imageview2.setImageResource(R.drawable.tabbar_vacature);
        tabSpec2.setIndicator(tab2);

        // Retrieve Content
        vacancyArchivedFragment = new DbqDynaworkVacancyArchivedFragment();

        // Setup the tab content
        tabSpec2.setContent(tag -> {
            // Set fragment
            getFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(_tab2.getId(), vacancyArchivedFragment)
                    .commit();

            return _tab2;
        });

        // Add tab to the TabHost.
        _tabHost.addTab(tabSpec2);
    }
}
