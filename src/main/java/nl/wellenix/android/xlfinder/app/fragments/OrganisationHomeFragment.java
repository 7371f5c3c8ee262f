/*
 * Shows one organisation as a set of tabs (Home document, News, Files and Notice board) and keeps
 * them filled from the file manager, the document manager and background load services. onResume
 * registers two broadcast receivers and calls loadData, which either rebuilds the tabs at once
 * from a cached FinderOrganisation file or starts a root query; onQueryFilesReady then sorts the
 * root folders into section flags and ids, saves the cache, builds the tabs and starts the news,
 * files and notice board loads. Results of those services come back through
 * QueryFilesReadyReceiver, which either redraws a list or shows a refresh button. The Files tab
 * keeps a stack of folder listings in _folders, and onPause unregisters the receivers that
 * onResume registered.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;

import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xldocuments.onXlDocumentManagerUpdateListener;
import nl.wellenix.android.map.xlorganisation.XlLocationMessage;
import nl.wellenix.android.map.xlorganisation.XlOrganisation;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.activities.MainActivityBase;
import nl.wellenix.android.xlfinder.app.data.FinderOrganisation;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.services.CountUnreadNews;
import nl.wellenix.android.xlfinder.app.services.LoadFileData;
import nl.wellenix.android.xlfinder.app.services.LoadNewsData;
import nl.wellenix.android.xlfinder.app.xlfilecontrol.XlFile;
import nl.wellenix.android.xlfinder.app.xlfilecontrol.XlFileClickListener;
import nl.wellenix.android.xlfinder.app.xlfilecontrol.XlFileManager;
import nl.wellenix.android.xlfinder.app.xlfilecontrol.XlFileManagerUpdateListener;
import nl.wellenix.android.xlfinder.app.xlfilecontrol.XlFilesViewer;

/**
 * Receives callbacks from three sources: document loads and updates, file queries and downloads,
 * and clicks in the files viewer. Every callback works against the views built in onCreateView and
 * the FinderOrganisation set up in loadData, so callbacks are only expected after onCreateView and
 * onResume have run.
 */
@Deprecated
public class OrganisationHomeFragment extends Fragment implements onXlDocumentManagerUpdateListener, XlFileManagerUpdateListener, XlFileClickListener {

    private boolean updateMode = false;

    /**
     * The load screen views swap with the tab host during a download: onFileItemClicked hides the
     * tabs and shows the horizontal bar, and onFileDownloaded swaps them back.
     */
    private ProgressBar _progressBarCircle;
    private ProgressBar _progressBarHorizontal;
    private TextView _downloading;
    private RelativeLayout _loadScreen;


    /**
     * Comes from the one-argument constructor or from saved state under the key "Organisation";
     * onCreateView reads its name and code straight away, so it must be set by then.
     */
    private XlOrganisation _organisation;

    /**
     * Cache file name prefix; the organisation code is appended, so code "ABC" is cached as
     * "XlFinder-ABC" by onQueryFilesReady and read back by loadData.
     */
    private final String ORGANISATION_FILENAME = "XlFinder-";

    private TabHost _tabHost;
    /**
     * True after each onCreateView, so loadData runs the root query once per view creation;
     * loadData clears it so later resumes of the same view reuse what is already loaded.
     */
    private boolean _reload = true;
    /**
     * The fragment itself, passed as the file update listener in loadData.
     */
    private Fragment _fragment = this;
    private TabWidget _tabWiget;
    private LayoutInflater _inflater;
    private Context _context;
    private Activity _activity;
    /**
     * Insertion-ordered stack of folder listings, keyed by folder id: the last entry is what the
     * Files tab shows and the up button removes it. Putting an existing key replaces its listing
     * but keeps its position, so a refreshed parent folder does not jump to the top. For example,
     * after root "R" and subfolder "S" are added the size is 2 and the up button shows.
     */
    private LinkedHashMap<String,ArrayList<XlFile>> _folders = new LinkedHashMap<>();

    private Button _buttonRefreshOrg;
    private Button _buttonRefreshNews;
    private Button _buttonRefreshFiles;
    private Button _buttonRefreshNoticeBoard;
    private LinearLayout _tabFileView;
    private View _organisationView;
    private View _newsView;
    private View _noticeBoardView;
    private View _messagesView;
    /**
     * Tab index saved in onPause and on every tab change, and applied again when showTabs rebuilds
     * the tabs; it is an index, so its meaning depends on which tabs were added.
     */
    private int _selectedTab;

    /**
     * Lets onPause unregister only receivers that onResume actually registered.
     */
    private boolean _receiversRegistered = false;
    /**
     * Stops showTabs from rebuilding the tabs more than once per resume; onResume sets it back to
     * false so the tabs reflect the current section flags.
     */
    private boolean _tabsShown = false;

    private LinearLayout _infoRootOrganisation;
    private ListView _newsListView;
    private ListView _noticeBoardListView;
    private ListView _messagesListView;
    private LinearLayout _infoRootNews;
    private LinearLayout _infoRootNoticeBoard;
    private LinearLayout _folderUpButton;
    private FrameLayout _filesHolder;
    private ScrollView _filesScrollView;
    private XlFilesViewer _xlFilesViewer;
    private FinderOrganisation _finderOrganisation;
    private XlFileManager _xlFileManager;
    /**
     * Assigned only when showTabs adds the News tab; UnreadCounterReady writes the count into it.
     */
    private TextView _unreadMarkerNews;


    /**
     * No-argument form used when the framework re-creates the fragment; the organisation then
     * comes from saved state in onCreate.
     */
    public OrganisationHomeFragment() {
    }
    public OrganisationHomeFragment (XlOrganisation organisation) {
        _organisation = organisation;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(null);

        // Restores the organisation stored by onSaveInstanceState under the same key, replacing
        // any value from the constructor.
        if (savedInstanceState != null) {
            if (savedInstanceState.getSerializable("Organisation") != null) {
                _organisation = (XlOrganisation) savedInstanceState.getSerializable("Organisation");
            }
        }

        //Set fragment menu visibility
        setHasOptionsMenu(true);

    }


    /**
     * Builds the view tree: the tab host, the five content views inflated without a parent, the
     * file manager and viewer for this organisation, the refresh and up button handlers, and the
     * document manager listeners. No data is loaded here; onResume does that through loadData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        _inflater = inflater;
        // The application context is used for the app-wide managers so they do not hold on to the
        // activity.
        _context = getActivity().getApplicationContext();
        _activity = getActivity();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(_organisation.getOrganisationName());
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_organisation_host, container, false);

        _progressBarCircle = rootView.findViewById(R.id.progress_bar_circle);
        _progressBarHorizontal = rootView.findViewById(R.id.progress_bar_horizontal);
        _downloading = rootView.findViewById(R.id.downloading);
        _loadScreen = rootView.findViewById(R.id.load_screen);
        _tabHost = rootView.findViewById(R.id.tabhost);
        _tabWiget = _tabHost.getTabWidget();
        // A TabHost found by id must be set up before tabs can be added to it in showTabs.
        _tabHost.setup();

        // Inflated with no parent because each tab's content factory hands these views to the tab
        // host, which attaches them when the tab is first shown.
        _organisationView = _inflater.inflate(R.layout.fragment_organisation_home, null, false);
        _newsView = _inflater.inflate(R.layout.fragment_organisation_news, null, false);
        _noticeBoardView = _inflater.inflate(R.layout.fragment_organisation_noticeboard, null, false);
        _messagesView = _inflater.inflate(R.layout.fragment_organisation_messages, null, false);

        //use a linearlayout(holder) for better control at updateing
        _tabFileView = (LinearLayout) _inflater.inflate(R.layout.view_files, null, false);

        // The files and news layouts share ids such as listview, info_root and button_refresh, so
        // each lookup is made on its own content view.
        _infoRootOrganisation = _organisationView.findViewById(R.id.info_root);
        _newsListView = _newsView.findViewById(R.id.listview);
        _noticeBoardListView = _noticeBoardView.findViewById(R.id.listview);
        _infoRootNews = _newsView.findViewById(R.id.info_root);
        _infoRootNoticeBoard = _noticeBoardView.findViewById(R.id.info_root);
        _buttonRefreshOrg = _organisationView.findViewById(R.id.button_refresh);
        _buttonRefreshNews = _newsView.findViewById(R.id.button_refresh);
        _buttonRefreshFiles = _tabFileView.findViewById(R.id.button_refresh);
        _buttonRefreshNoticeBoard = _noticeBoardView.findViewById(R.id.button_refresh);
        _messagesListView = _messagesView.findViewById(R.id.listview);
        _folderUpButton = _tabFileView.findViewById(R.id.up_button);
        _filesHolder = _tabFileView.findViewById(R.id.file_container);

        //Initialize XlFilemanager and XlFilesViewer
        _xlFileManager = new XlFileManager(XlFinderApp.getMapLibraryManager(), _organisation.getOrganisationCode(), getActivity().getApplicationContext());
        // The viewer reports clicks back to this fragment through onFileItemClicked.
        _xlFilesViewer = new XlFilesViewer(getActivity(), XlFinderApp.getDocumentUIManager(_context), _xlFileManager);
        _xlFilesViewer.registerFileClickListener(this);

        //make sure the organisation document button is always clickable (document gets loaded)
        _buttonRefreshOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This button only appears after updateDocumentsReady reports success; pressing it
                // hides it again and redraws the organisation document from the updated data.
                _buttonRefreshOrg.setVisibility(View.GONE);
                _infoRootOrganisation.removeAllViews();
                showOrganisationDocument();

            }
        });
        //make sure the news button is always clickable (news data gets loaded)
        _buttonRefreshNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shown when a news load started with Update=true finishes; pressing it rebuilds
                // the news list from the file manager and asks CountUnreadNews for a new count.
                _buttonRefreshNews.setVisibility(View.GONE);
                showNewsView();

                Intent intent = new Intent(getActivity(), CountUnreadNews.class);
                intent.putExtra("FolderId",_finderOrganisation.getNewsFolderId() );
                intent.putExtra("OrganisationCode", _organisation.getOrganisationCode());
                getActivity().startService(intent);

            }
        });

        //make sure the files button is always clickable (file data gets loaded)
        _buttonRefreshFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shown when a files load with Update=true finishes; pressing it redraws the last
                // listing in _folders, which the receiver has already replaced.
                _buttonRefreshFiles.setVisibility(View.GONE);
                showFilesView();

            }
        });
        //move folder up
        _folderUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // get last folder of the map holding the files
                String ids = (String) _folders.keySet().toArray()[_folders.keySet().toArray().length - 1];
                //remove it from the map
                _folders.remove(ids);
                //set it the current folder id to previous ID from current fragment (this wil also hold the local foldet ids not in the current map)
                if (!_finderOrganisation.getFilesFolderIdPrevious().isEmpty()){
                    _finderOrganisation.setFilesFolderId(_finderOrganisation.getFilesFolderIdPrevious());
                }
                //load files
                showFilesView();

            }
        });

        // The listener lists are emptied first, then this fragment is registered for both load and
        // update callbacks, which arrive in loadDocumentsReady and updateDocumentsReady.
        XlFinderApp.getDocumentManager(getActivity().getApplicationContext()).emptyAllListeners();
        XlFinderApp.getDocumentManager(getActivity().getApplicationContext()).registerLoadDocumentsListener(this);
        XlFinderApp.getDocumentManager(getActivity().getApplicationContext()).registerUpdateDocumentsListener(this);

        // Makes the next loadData run the root query for the new view.
        _reload = true;
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.main, menu);
        // The menu from R.menu.main holds the refresh item handled in onOptionsItemSelected.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle button activities
        int id = item.getItemId();
        // Refresh reloads only the data behind the current tab. The news and files loads carry
        // Update=true, so their results show a refresh button through the receiver instead of
        // redrawing right away.
        if (id == R.id.button_refresh) {

            String currentTag = _tabHost.getCurrentTabTag();
            // A "noticeboard" tag maps to 3, and an unknown tag falls back to the saved tab index.
            int currentTab = "Home".equals(currentTag) ? 0 : "News".equals(currentTag) ? 1 : "files".equals(currentTag) ? 2 : "noticeboard".equals(currentTag) ? 3 : _selectedTab;

            // Tab indices depend on which tabs showTabs added, so the case is taken from the tag
            // of the current tab: 0 is Home, 1 is News and 2 is Files.
            switch (currentTab){

                case 0:
                    // The updated document comes back through updateDocumentsReady, which shows
                    // the Home refresh button.
                    updateOrganisationDocument();
                    break;
                case 1:

                    Intent newsIntent = new Intent(getActivity(), LoadNewsData.class);
                    newsIntent.putExtra("OrganisationCode", _organisation.getOrganisationCode());
                    newsIntent.putExtra("FolderId", _finderOrganisation.getNewsFolderId());
                    // LoadType travels back in the result broadcast, where the receiver uses it to
                    // pick the news, notice board or files branch.
                    newsIntent.putExtra("LoadType", LoadNewsData.loadType.news);
                    newsIntent.putExtra("Update", true);
                    getActivity().startService(newsIntent);
                    break;
                case 2:
                    Intent filesIntent = new Intent(getActivity(), LoadFileData.class);
                    filesIntent.putExtra("OrganisationCode", _organisation.getOrganisationCode());
                    filesIntent.putExtra("FolderId", _finderOrganisation.getFilesFolderId());
                    filesIntent.putExtra("LoadType", LoadFileData.loadType.files);
                    filesIntent.putExtra("Update", true);
                    getActivity().startService(filesIntent);

                    break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate so the organisation survives re-creation of the
        // fragment.
        outState.putSerializable("Organisation", _organisation);
    }
    /**
     * Needs a live map library manager connection; without one it starts MainActivityBase and
     * finishes the host activity before any receiver is registered. Otherwise it registers both
     * receivers and calls loadData, leaving the screen through the back stack if loadData throws.
     */
    @Override
    public void onResume(){
        super.onResume();

        //make sure mapmanager is available
        if (XlFinderApp.getMapLibraryManager() == null || XlFinderApp.getMapLibraryManager().getConnection() == null){
            //return to main
            startActivity(new Intent(getActivity(), MainActivityBase.class));
            getActivity().finish();
            return;
        }


        //reset broadcastreceiver
        IntentFilter intentFilter = new IntentFilter("nl.wellenix.android.xlfinder.app.library.LoadQueryData.BROADCAST");
        // The priority only matters for ordered broadcasts; the receiver tells news, notice board
        // and file results apart by the type of their LoadType extra.
        intentFilter.setPriority(2);
        getActivity().registerReceiver(QueryFilesReadyReceiver, intentFilter);

        //reset broadcastreceiver
        IntentFilter countintentFilter = new IntentFilter("nl.wellenix.android.xlfinder.app.services.CountUnreadNews.BROADCAST");
        intentFilter.setPriority(2);
        getActivity().registerReceiver(UnreadCounterReady, countintentFilter);

        // Set once both receivers are registered, so onPause can unregister them as a pair.
        _receiversRegistered = true;

        if (XlFinderApp.getMapLibraryManager() != null) {
            // Cleared so that the next showTabs call rebuilds the tabs from the current
            // FinderOrganisation.
            _tabsShown = false;
            try {
                loadData();
            }catch (Exception e){
                e.printStackTrace();

                // When the load fails, the fragment is popped only if there is a back stack entry;
                // otherwise it stays on screen.
                if (getFragmentManager().getBackStackEntryCount()>0){
                    getFragmentManager().popBackStack();
                }

            }
        }

    }
    /// <summary>
    /// The pause method is called when the user leaves the context of this form.
    /// </summary>
    @Override
    public void onPause() {

        super.onPause();

        // Saved before the receivers go so showTabs can return to the same tab on the next resume.
        _selectedTab = _tabHost.getCurrentTab();

        if (_receiversRegistered) {
            getActivity().unregisterReceiver(QueryFilesReadyReceiver);
            getActivity().unregisterReceiver(UnreadCounterReady);
            _receiversRegistered = false;
        }

    }

    /**
     * Points the document manager at this organisation, then takes the section layout from the
     * cached file when it can be read and shows the tabs and Home document at once. When there is
     * no cache, or it reads as null, it starts from a fresh FinderOrganisation. The root query
     * runs only while _reload is set.
     */
    private void loadData(){

        XlFinderApp.getDocumentManager(getActivity().getApplicationContext()).setOrganisationCode(_organisation.getOrganisationCode());
        // Check if data already exits
        if (XlFinderApp.fileExist(ORGANISATION_FILENAME + _organisation.getOrganisationCode())) {

            // A null result, for example when the file cannot be read, falls through to a fresh
            // organisation in the else branch.
            _finderOrganisation = (FinderOrganisation) XlFinderApp.readFromFile(ORGANISATION_FILENAME + _organisation.getOrganisationCode());
            if (_finderOrganisation != null) {
                updateMode = true;
                showTabs();
                showOrganisationDocument();
            } else{
                _finderOrganisation = new FinderOrganisation(_organisation);
            }
        }  else {
            _finderOrganisation = new FinderOrganisation(_organisation);
        }
        if (_reload){
            _xlFileManager.registerFileUpdateListener(_fragment);
            // The empty folder code asks for the root listing; onQueryFilesReady treats an empty
            // code as root and fills the section flags from it.
            _xlFileManager.QueryFiles("");
        }

        _reload = false;
    }

    /**
     * Listeners
    */
    @Override
    public void onDestroy() {
        super.onDestroy();

        //unregister the file click listener
        _xlFilesViewer.unregisterFileClickListener();
    }
    /**
     * Handles the results of the news, notice board and files loads. An Update=true result only
     * reveals that section's refresh button, while a first load redraws the section straight away.
     */
    private final BroadcastReceiver QueryFilesReadyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Defaults to false when the extra is missing, which means the section is redrawn.
            boolean showButton = intent.getExtras().getBoolean("Update", false);

            // News and notice board share the LoadNewsData type and differ by its value; a result
            // carrying the files type is handled in the else branch.
            if (intent.getExtras().getSerializable("LoadType") instanceof LoadNewsData.loadType){
                if ((LoadNewsData.loadType) intent.getExtras().getSerializable("LoadType")  == LoadNewsData.loadType.noticeboard){
                    if (showButton){
                        _buttonRefreshNoticeBoard.setVisibility(View.VISIBLE);
                    } else {
                        showNoticeBoardView();
                    }
                } else {
                    try {

                        if (showButton){
                            _buttonRefreshNews.setVisibility(View.VISIBLE);
                        } else {
                            showNewsView();
                            // After a fresh news list is drawn, the unread count is requested
                            // again; its answer arrives in UnreadCounterReady.
                            Intent unreadintent = new Intent(getActivity(), CountUnreadNews.class);
                            unreadintent.putExtra("FolderId",_finderOrganisation.getNewsFolderId() );
                            unreadintent.putExtra("OrganisationCode", _organisation.getOrganisationCode());
                            getActivity().startService(unreadintent);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            } else {
                if (intent.getExtras().getSerializable("LoadType")  instanceof LoadFileData.loadType) {

                    try {


                        // The listing goes into _folders under its folder id even when only a
                        // refresh button is shown, so pressing that button later displays the new
                        // data.
                        String folderId = intent.getExtras().getString("FolderId");
                        ArrayList<XlFile> files = (ArrayList<XlFile>) intent.getSerializableExtra("Files");
                        _folders.put(folderId, files);

                        if (showButton){
                            _buttonRefreshFiles.setVisibility(View.VISIBLE);
                        } else {
                            showFilesView();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }


        }
    };
    /**
     * Shows the unread count on the News tab: 3 unread items show "3" and 0 hides the marker. When
     * no News tab was built the marker is null, and the resulting exception is caught and printed.
     */
    private final BroadcastReceiver UnreadCounterReady = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                int answer = intent.getExtras().getInt("UnreadCount");

                if (answer > 0){
                    _unreadMarkerNews.setText(String.valueOf(answer));
                    _unreadMarkerNews.setVisibility(View.VISIBLE);
                } else{
                    _unreadMarkerNews.setVisibility(View.GONE);
                }


            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };



    /**
     * Called when a document load finishes; showTabs returns early once the tabs exist, and the
     * Home document is then drawn again with the loaded content.
     */
    @Override
    public void loadDocumentsReady(boolean isSuccess, View view, ArrayList<String> locations) {


         showTabs();
         showOrganisationDocument();

    }
    @Override
    public void loadDocumentsReady(boolean isSuccess, View view, RecyclerView.ViewHolder _celldocument, ArrayList<String> locations) {
    }
    @Override
    public void queryDocumentsReady(boolean isSuccess) {
    }
    @Override
    public void queryDocumentTypesReady(boolean isSuccess) {
    }
    /**
     * A successful update only reveals the Home refresh button, so the document is redrawn when
     * the user presses it.
     */
    @Override
    public void updateDocumentsReady(boolean isSuccess) {

        if (isSuccess){
                _buttonRefreshOrg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Methods
    */
    private void updateOrganisationDocument(){

        ArrayList<String> documentCodes = new ArrayList<>();
        String documentCode = "";
        String folderID = "";
        if (!_finderOrganisation.getOrgFolderId().isEmpty()){
            folderID =  _finderOrganisation.getOrgFolderId();
        }
        // Reads the listing already held by the file manager; no query is made here.
        ArrayList<XlFile> files = _xlFileManager.getFile(folderID);

        for (XlFile file : files){
            if (file.getFileType().equals (XlFile.FileType.Document)){
                if (file.getFileTypeCode().equals("Organisation")){
                    documentCode = file.getFileCode();
                }
            }
        }
        if (!documentCode.isEmpty()) {
            documentCodes.add(documentCode);
            // This form of LoadDocuments reports back through updateDocumentsReady.
            XlFinderApp.getDocumentManager(getActivity().getApplicationContext()).LoadDocuments(documentCodes, folderID, null, true);
        }



    }
    /**
     * Draws the organisation document into the Home tab, looking it up the same way
     * updateOrganisationDocument does. When no document matches, the code stays empty and is still
     * passed on. Without a Home section it shows a read error toast and changes no views.
     */
    private void showOrganisationDocument(){

        if (_finderOrganisation.hasHome()){

            String documentCode = "";
            String folderID = "";
            if (!_finderOrganisation.getOrgFolderId().isEmpty()){
                folderID =  _finderOrganisation.getOrgFolderId();
            }
            ArrayList<XlFile> files = _xlFileManager.getFile(folderID);

            for (XlFile file : files){
                if (file.getFileType().equals (XlFile.FileType.Document)){
                    if (file.getFileTypeCode().equals("Organisation")){
                        documentCode = file.getFileCode();
                    }
                }
            }

            try {
                // Also hides the load screen, so a Home redraw always leaves the tabs visible.
                _loadScreen.setVisibility(View.GONE);
                _tabHost.setVisibility(View.VISIBLE);
                _infoRootOrganisation.removeAllViews();
                XlFinderApp.getDocumentUIManager(_activity.getApplicationContext()).createDocumentLayout(_infoRootOrganisation, _activity, documentCode, _finderOrganisation.getOrgFolderId(), Gravity.CENTER_VERTICAL, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getActivity().getApplicationContext(), R.string.read_error, Toast.LENGTH_SHORT).show();
        }


    }
    /**
     * Rebuilds the tab host. Home is always added, and News, Files and Notice board only when
     * their flags are set. The tags "Home", "News", "files" and "noticeboard" are what
     * onOptionsItemSelected and onQueryFilesReady compare against. The method ends by broadcasting
     * "TabsLoaded" with the organisation.
     */
    private void showTabs(){

        if (_tabsShown){
            return;
        }

        _tabHost.clearAllTabs();

        //ORGANISATION view
        TabHost.TabSpec spec1 = _tabHost.newTabSpec("Home");
        // Inflated against the tab widget so it gets the right layout parameters, but not
        // attached; setIndicator attaches it.
        View tabItem = _inflater.inflate(R.layout.tab_item_org, _tabWiget, false);
        ImageView img = (ImageView) tabItem.findViewById(R.id.image);
        TextView title = (TextView) tabItem.findViewById(R.id.title);
        title.setText(R.string.tab_organisation);

        spec1.setIndicator(tabItem);

        // When Home would be the only tab, its indicator is hidden so the content shows without a
        // one-tab bar.
        if (!_finderOrganisation.hasNews() && ! _finderOrganisation.hasFiles() && !_finderOrganisation.hasNoticeBoard()){
            tabItem.setVisibility(View.GONE);
        }

        spec1.setContent(new TabHost.TabContentFactory() {
            @Override
            public View createTabContent(String tag) {

                return _organisationView;
            }
        });
        _tabHost.addTab(spec1);

        //NEWS view
        if (_finderOrganisation.hasNews()) {
            TabHost.TabSpec spec2 = _tabHost.newTabSpec("News");
            View tabItem2 = _inflater.inflate(R.layout.tab_item_org, _tabWiget, false);
            TextView title2 = (TextView) tabItem2.findViewById(R.id.title);
            // The marker exists only when a News tab is built, which is why UnreadCounterReady
            // catches exceptions.
            _unreadMarkerNews = (TextView) tabItem2.findViewById(R.id.unread_marker);
            title2.setText(R.string.tab_news);

            spec2.setIndicator(tabItem2);
            spec2.setContent(new TabHost.TabContentFactory() {
                @Override
                public View createTabContent(String tag) {
                    return _newsView;
                }
            });
            _tabHost.addTab(spec2);
        }

        //FILES view
        if (_finderOrganisation.hasFiles()) {


            TabHost.TabSpec spec3 = _tabHost.newTabSpec("files");
            View tabItem3 = _inflater.inflate(R.layout.tab_item_org, _tabWiget, false);
            TextView title3 = (TextView) tabItem3.findViewById(R.id.title);
            title3.setText(R.string.tab_files);

            spec3.setIndicator(tabItem3);
            spec3.setContent(new TabHost.TabContentFactory() {
                @Override
                public View createTabContent(String tag) {

                    // The listing is drawn when the tab content is first created, so a listing
                    // already in _folders appears straight away.
                    showFilesView();

                    return _tabFileView;
                }
            });
            _tabHost.addTab(spec3);
        }

        //NoticeBoard view
        if (_finderOrganisation.hasNoticeBoard()) {

            TabHost.TabSpec spec4 = _tabHost.newTabSpec("noticeboard");
            View tabItem4 = _inflater.inflate(R.layout.tab_item_org, _tabWiget, false);
            TextView title4 = (TextView) tabItem4.findViewById(R.id.title);
            title4.setText(R.string.tab_noticeboard);

            spec4.setIndicator(tabItem4);
            spec4.setContent(new TabHost.TabContentFactory() {
                @Override
                public View createTabContent(String tag) {
                    showNoticeBoardView();
                    return _noticeBoardView;
                }
            });
            _tabHost.addTab(spec4);
        }

        // Restores the saved index; TabHost ignores an index outside the tabs just added, so the
        // first tab stays current after a section disappears.
        _tabHost.setCurrentTab(_selectedTab);
        _tabsShown = true;

        _tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {

                // Keeps _selectedTab in step with the user's choices so setSelectedTab and onPause
                // see the same value.
                _selectedTab = _tabHost.getCurrentTab();

            }
        });

        // Notify that the tabs are loaded
        Intent intent = new Intent("TabsLoaded");
        // FinderOrganisation is put as an extra, so it must be serialisable, as the cache file
        // also requires.
        intent.putExtra("FinderOrganisation", _finderOrganisation);
        getActivity().sendBroadcast(intent);

    }
    /**
     * Shows the last listing in _folders and does nothing while the map is empty. The up button is
     * shown only when there is a parent level to return to, that is when the size is above 1.
     */
    private void showFilesView(){

        if (_folders.size() > 0){

            // Both key and value arrays keep insertion order, so this value belongs to the last
            // key used by the up button.
            ArrayList<XlFile> files = (ArrayList<XlFile>) _folders.values().toArray()[_folders.values().toArray().length - 1];
            // The files header document code is drawn above the listing by the viewer.
            _filesScrollView = _xlFilesViewer.getFilesView(files, _finderOrganisation.getFilesHeaderDocumentCode());

            _filesHolder.removeAllViews();
            _filesHolder.addView(_filesScrollView);

            if (_folders.size() > 1){
                _folderUpButton.setVisibility(View.VISIBLE);
            } else {
                _folderUpButton.setVisibility(View.GONE);
            }
        }

    }
    /**
     * Builds the news list from the file manager's listing of the news folder: a folders header,
     * the folders in listing order, a documents header, then documents sorted newest first. Files
     * of any other type are left out, and each header appears only when its group is not empty.
     */
    private void showNewsView() {

        String folderId = "";
        if (!_finderOrganisation.getNewsFolderId().isEmpty()) {
            folderId = _finderOrganisation.getNewsFolderId();
        }

        final ArrayList<XlFile> files = _xlFileManager.getFile(folderId);
        final ArrayList<XlFile> folders = new ArrayList<>();
        final ArrayList<XlFile> documents = new ArrayList<>();

        for (XlFile file : files){

            if (file.getFileType().equals(XlFile.FileType.Folder)){
                folders.add(file);
            }
            if (file.getFileType().equals(XlFile.FileType.Document)){
                documents.add(file);
            }

        }

        Collections.sort(documents, new Comparator<XlFile>() {
            @Override
            public int compare(XlFile file1, XlFile file2) {

                // Comparing the second file to the first sorts in descending order: documents
                // created on days 1, 3 and 2 come out as 3, 2, 1.
                return file2.getFileCreationTime().compareTo (file1.getFileCreationTime());
            }
        });

        //make sure we add a header
        ArrayList<XlFile> finalFiles = new ArrayList<>();
        if (folders.size() > 0){
            // A placeholder row whose only content is the header caption; marking it as a header
            // makes the click handler ignore it.
            XlFile headerFile = new XlFile("","", null, false, null,
                    getResources().getString(R.string.header_news_folders), 0,XlFile.FileType.Folder,  "", 0, "",0,false, null, false, false);
            headerFile.setNewsViewHeader(true);
            finalFiles.add(headerFile);
        }
        finalFiles.addAll(folders);

        if (documents.size() > 0){
            XlFile headerFile = new XlFile("","", null, false, null,
                    getResources().getString(R.string.header_news_documents), 0,XlFile.FileType.Folder,  "", 0, "",0,false, null, false, false);
            headerFile.setNewsViewHeader(true);
            finalFiles.add(headerFile);
        }
        finalFiles.addAll(documents);


        //show the root header if possible
        if (!_finderOrganisation.getNewsHeaderDocumentCode().isEmpty()) {
            _infoRootNews.removeAllViews();
            try {
                XlFinderApp.getDocumentUIManager(_activity.getApplicationContext()).createDocumentLayout(_infoRootNews, _activity, _finderOrganisation.getNewsHeaderDocumentCode(), "", Gravity.CENTER_VERTICAL, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The adapter holds the same list used in the click handler, and the list view has no
        // header rows, so position indexes finalFiles directly.
        _newsListView.setAdapter(new NewsArrayAdapter(_activity, finalFiles));
        _newsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                //make sure it is not a header
                if (!finalFiles.get(position).isNewsViewHeader()) {

                    // Replaces the container contents with the item view and adds it to the back
                    // stack, so back returns to these tabs and onResume runs again.
                    getFragmentManager()
                            .beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .replace(R.id.container,
                                    new NewsItemFragment(finalFiles.get(position), _finderOrganisation.getNewsFolderId(), _xlFileManager, _organisation.getOrganisationCode()))
                            .addToBackStack("stack")
                            .commit();
                }

            }
        });

        // Each redraw of the news list also requests a new unread count for the tab marker.
        Intent intent = new Intent(getActivity(), CountUnreadNews.class);
        intent.putExtra("FolderId",_finderOrganisation.getNewsFolderId() );
        intent.putExtra("OrganisationCode", _organisation.getOrganisationCode());
        getActivity().startService(intent);

    }
    /**
     * Builds the notice board list the same way as showNewsView, but from the notice board folder
     * and its header document, and it does not request an unread count.
     */
    private void showNoticeBoardView() {

        String folderId = "";
        if (!_finderOrganisation.getNoticeBoardId().isEmpty()) {
            folderId = _finderOrganisation.getNoticeBoardId();
        }

        final ArrayList<XlFile> files = _xlFileManager.getFile(folderId);
        final ArrayList<XlFile> folders = new ArrayList<>();
        final ArrayList<XlFile> documents = new ArrayList<>();

        for (XlFile file : files){

            if (file.getFileType().equals(XlFile.FileType.Folder)){
                folders.add(file);
            }
            if (file.getFileType().equals(XlFile.FileType.Document)){
                documents.add(file);
            }

        }

        Collections.sort(documents, new Comparator<XlFile>() {
            @Override
            public int compare(XlFile file1, XlFile file2) {

                return file2.getFileCreationTime().compareTo (file1.getFileCreationTime());
            }
        });

        //make sure we add a header
        ArrayList<XlFile> finalFiles = new ArrayList<>();
        if (folders.size() > 0){
            XlFile headerFile = new XlFile("","", null, false, null,
                    getResources().getString(R.string.header_news_folders), 0,XlFile.FileType.Folder,  "", 0, "",0,false, null, false, false);
            headerFile.setNewsViewHeader(true);
            finalFiles.add(headerFile);
        }
        finalFiles.addAll(folders);

        if (documents.size() > 0){
            XlFile headerFile = new XlFile("","", null, false, null,
                    getResources().getString(R.string.header_news_documents), 0,XlFile.FileType.Folder,  "", 0, "",0,false, null, false, false);
            headerFile.setNewsViewHeader(true);
            finalFiles.add(headerFile);
        }
        finalFiles.addAll(documents);


        //show the root header if possible
        if (!_finderOrganisation.getNoticeBoardHeaderDocumentCode().isEmpty()) {
            _infoRootNoticeBoard.removeAllViews();
            try {
                XlFinderApp.getDocumentUIManager(_activity.getApplicationContext()).createDocumentLayout(_infoRootNoticeBoard, _activity, _finderOrganisation.getNoticeBoardHeaderDocumentCode(), "", Gravity.CENTER_VERTICAL, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        _noticeBoardListView.setAdapter(new NewsArrayAdapter(_activity, finalFiles));
        _noticeBoardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                //make sure it is not a header
                if (!finalFiles.get(position).isNewsViewHeader()) {

                    getFragmentManager()
                            .beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .replace(R.id.container,
                                    new NewsItemFragment(finalFiles.get(position), _finderOrganisation.getNoticeBoardId(), _xlFileManager, _organisation.getOrganisationCode()))
                            .addToBackStack("stack")
                            .commit();
                }

            }
        });

    }

    @Override
    public void onFileRead() {

    }
    /**
     * Reached from the file manager after downloadFile, and called directly by onFileItemClicked
     * for files already stored locally. It first unregisters this fragment as the file update
     * listener, then restores the tabs and opens the file or shows a failure toast.
     */
    @Override
    public void onFileDownloaded(boolean success, XlFile file) {
        //un register the listener
        _xlFileManager.unregisterFileUpdateListener();

        //make sure the correct screen is showing
        _tabHost.setVisibility(View.VISIBLE);
        _loadScreen.setVisibility(View.GONE);

        //open file
        if (success) {
            try {
                // Opening can fail with an IOException, which is printed and leaves the tabs
                // visible.
                XlFilesViewer.openFile(_context, new File(file.getFilePath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getActivity(), R.string.download_file_failed, Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * A folder becomes the current files folder: its parent is kept as the previous id and its
     * listing is queried, and onQueryFilesReady then pushes it onto _folders because its id
     * matches. A document is opened from its local path or downloaded first.
     */
    @Override
    public void onFileItemClicked(XlFile xlFile) {
        //Check if selected is a folder or a file

        if (xlFile.getFileType() == XlFile.FileType.Folder) {
            //set te files folder id in organisation for later retrieval
            _finderOrganisation.setFilesFolderIdPrevious(_finderOrganisation.getFilesFolderId());
            _finderOrganisation.setFilesFolderId(xlFile.getFileCode());

            _xlFileManager.registerFileUpdateListener(this);
            _xlFileManager.QueryFiles(xlFile.getFileCode());
        } else {

            //Check if file has local path
            if (xlFile.getFilePath() == null) {
                // A file without a path is looked up locally; the check below expects a non-null
                // path after this call.
                xlFile = _xlFileManager.getLocalFile(xlFile);
            }

            //Check for file
            if (!xlFile.getFilePath().isEmpty()) {

                onFileDownloaded(true, xlFile);
            } else {

                // The tab host makes way for the load screen; the horizontal bar is handed to
                // downloadFile, and onFileDownloaded swaps the views back.
                _tabHost.setVisibility(View.GONE);
                _loadScreen.setVisibility(View.VISIBLE);
                _xlFileManager.registerFileUpdateListener(this);
                _progressBarCircle.setVisibility(View.GONE);
                _downloading.setVisibility(View.VISIBLE);
                _progressBarHorizontal.setVisibility(View.VISIBLE);
                _xlFileManager.downloadFile(xlFile, _progressBarHorizontal);
            }
        }
    }
    /**
     * Handles every listing the file manager returns. A root listing (empty code) fills the
     * section flags and ids, saves the cache, builds the tabs and starts each section's load. For
     * any listing, documents that are missing or at another version are loaded. The listing is
     * then routed to the Home document or the files stack when its id matches.
     */
    @Override
    public void onQueryFilesReady(ArrayList<XlFile> files, String folderCode) {

        ArrayList<String> documentCodes = new ArrayList<>();

        //Only update finder organisation when on root level
        if (folderCode.isEmpty()) {

            //Update to finder organisation
            for (XlFile f : files) {

                //assign all variables based on root folders
                if (f.getFileType().equals(XlFile.FileType.Folder)) {

                    // Shared folders make up the Files section; if there are several, the last one
                    // in the listing sets the ids.
                    if (f.getFileTypeCode().equals("Shared")) {

                        _finderOrganisation.setHasFiles(true);
                        _finderOrganisation.setFilesHeaderDocumentCode(f.getFolderHeaderDocumentCode());
                        _finderOrganisation.setFilesFolderId(f.getFileCode());
                    } else if (f.getFileTypeCode().equals("News")) {


                        // News folders are split by name: "News" or "Nieuws" feed the News tab,
                        // "Ads" feeds the Notice board, and a News folder with any other name is
                        // skipped.
                        if (f.getFileName().equals("News") || f.getFileName().equals("Nieuws")){
                            _finderOrganisation.setHasNews(true);
                            _finderOrganisation.setNewsFolderId(f.getFileCode());
                            _finderOrganisation.setNewsHeaderDocumentCode(f.getFolderHeaderDocumentCode());
                        } else if (f.getFileName().equals("Ads")) {
                            _finderOrganisation.setHasNoticeBoard(true);
                            _finderOrganisation.setNoticeBoardId(f.getFileCode());
                            _finderOrganisation.setNoticeBoardHeaderDocumentCode(f.getFolderHeaderDocumentCode());
                        }

                    } else if (f.getFileTypeCode().equals("Organisation")) {

                        _finderOrganisation.setHasHome(true);
                        _finderOrganisation.setOrgFolderId(f.getFileCode());
                        _finderOrganisation.setFilesHeaderDocumentCode(f.getFolderHeaderDocumentCode());
                    }
                }
            }

            // Saved so the next loadData can build the tabs from this copy before the root query
            // returns.
            XlHelper.writeToFile(ORGANISATION_FILENAME + _organisation.getOrganisationCode(), _finderOrganisation, getActivity());

            //Update the tabs, News and files folder id may update the UI after opening the view
            showTabs();

            if (_finderOrganisation.hasHome()) {
                // Retrieve the files under this folder
                _xlFileManager.QueryFiles(_finderOrganisation.getOrgFolderId());
            }
            if (_finderOrganisation.hasNews()) {
                // Retrieve the files under this folder
                Intent intent = new Intent(getActivity(), LoadNewsData.class);
                intent.putExtra("OrganisationCode", _organisation.getOrganisationCode());
                intent.putExtra("FolderId", _finderOrganisation.getNewsFolderId());
                intent.putExtra("LoadType", LoadNewsData.loadType.news);
                getActivity().startService(intent);
            }
            if (_finderOrganisation.hasFiles()){

                Intent intent = new Intent(getActivity(), LoadFileData.class);
                intent.putExtra("OrganisationCode", _organisation.getOrganisationCode());
                intent.putExtra("FolderId", _finderOrganisation.getFilesFolderId());
                intent.putExtra("LoadType", LoadFileData.loadType.files);
                // The files result arrives in QueryFilesReadyReceiver, which adds it to _folders
                // without the Update flag and so draws it.
                getActivity().startService(intent);

            }
            if (_finderOrganisation.hasNoticeBoard()) {
                // Retrieve the files under this folder
                Intent intent = new Intent(getActivity(), LoadNewsData.class);
                intent.putExtra("OrganisationCode", _organisation.getOrganisationCode());
                intent.putExtra("FolderId", _finderOrganisation.getNoticeBoardId());
                intent.putExtra("LoadType", LoadNewsData.loadType.noticeboard);
                getActivity().startService(intent);

            }
        }

        //Check for local documents, update them (may download them)
        for (XlFile f : files) {

            if (f.getFileType().equals(XlFile.FileType.Document)) {

                // Documents are looked up by code and folder, so the same code in another folder
                // counts as a separate document.
                XlDocument d = XlFinderApp.getDocumentManager(getActivity().getApplicationContext()).getDocument(f.getFileCode(), folderCode);
                if (d==null){
                    documentCodes.add(f.getFileCode());
                } else if (d.getdocumentVersionNumber() != f.getFileVersionNumber()) {
                    documentCodes.add(f.getFileCode());
                }
            }
        }

        if (documentCodes.size() > 0) {
            // Loaded documents are reported through loadDocumentsReady, which redraws the Home
            // document.
            XlFinderApp.getDocumentManager(getActivity().getApplicationContext()).LoadDocuments(documentCodes, folderCode);
        }


        if (folderCode.equals(_finderOrganisation.getOrgFolderId())) {

            showOrganisationDocument();
        }

        //if the folderID is of the filesHeader
        if (folderCode.equals(_finderOrganisation.getFilesFolderId())) {

            // Only the first listing for a folder is pushed here; later listings of the same
            // folder reach _folders through the receiver instead.
            if (!_folders.containsKey(folderCode)) {

                _folders.put(folderCode, files);

                //If the files tab is active, show the files
                if ("files".equals(_tabHost.getCurrentTabTag())) {
                    showFilesView();
                }
            }
        }

    }


    /**
     * Can be called before the view exists: the index is stored and showTabs applies it once the
     * tabs are built.
     */
    public void setSelectedTab(int tabindex){

        _selectedTab = tabindex;

        if (_tabHost != null) {
            _tabHost.setCurrentTab(_selectedTab);
        }
    }

    /**
     * Adapters
    */
    public class MessagesArrayAdapter extends ArrayAdapter<XlLocationMessage> {

        private ArrayList<XlLocationMessage> _items;
        private Activity _context;

        /**
         * Rows of location messages showing name, description and timestamp; the items list is
         * kept so getView can reach each message by position.
         */
        public MessagesArrayAdapter (Activity context, ArrayList<XlLocationMessage> items){
            super (context, R.layout.listviewitem_organisation_messages, items);
            _items = items;
            _context = context;

        }
        @Override
        public View getView (int position, View convertView, ViewGroup parent){
            View listItem = convertView;

            // An existing row view is reused when the list offers one; a new row is inflated only
            // when none is passed in.
            if (listItem == null){
                listItem = _context.getLayoutInflater().inflate(R.layout.listviewitem_organisation_messages, parent, false);
            }

            // Pattern of two-digit day, abbreviated month name, four-digit year and 24-hour time,
            // in the device's default locale.
            SimpleDateFormat dateOutputFormat = new SimpleDateFormat("dd MMM yyyy HH:mm");

            XlLocationMessage message = _items.get(position);
            TextView title = (TextView) listItem.findViewById(R.id.title);
            TextView messageText = (TextView) listItem.findViewById(R.id.message);
            TextView datetimeView = (TextView) listItem.findViewById(R.id.datetime);

            title.setText(message.getLocationMessageName());
            messageText.setText(message.getLocationMessageDescription());
            datetimeView.setText(dateOutputFormat.format(message.getLocationMessageTimeStamp()));

            return listItem;
        }

    }
    /**
     * Rows of the news and notice board lists: the name of each folder or document, and the
     * caption of each header row.
     */
    public class NewsArrayAdapter extends ArrayAdapter<XlFile> {

        public NewsArrayAdapter (Activity context, ArrayList<XlFile> items){
            // simple_list_item_1 has a TextView as its root, which is what allows the cast in
            // getView.
            super (context, android.R.layout.simple_list_item_1, items);
        }
        @Override
        public View getView (int position, View convertView, ViewGroup parent){
            // The base class fills the text from the item's toString; it is replaced here with the
            // file name, which for header rows is the header caption.
            TextView listItem = (TextView) super.getView(position, convertView, parent);
            listItem.setText(getItem(position).getFileName());
            return listItem;
        }

    }

}
