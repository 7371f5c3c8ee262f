/*
 * Shows a paged, searchable list of folder documents and subfolders, or a list of document objects
 * when it is set up to query folder objects or a rule, configured entirely from its argument
 * bundle. onCreate reads the arguments and picks the document languages. initView builds the
 * managers and views once and calls requestRefresh. requestRefresh resolves folder ids by id, type
 * code or name, queries the folders and then their documents, and hands the result to processNews,
 * which builds the rows, inserts ads, adds the header document once and installs the load-more
 * scroll listener. The search view lives in the activity's shared toolbar: it is added on resume,
 * hidden on pause and detach, and each text change queries again. _skipRowCount decides whether a
 * result replaces the list or is appended to it, and each click opens a document, chat or nested
 * list in R.id.container on the "stack" back stack.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import nl.wellenix.TravelAlert.DocumentLanguage;
import nl.wellenix.TravelAlert.FolderDocumentSortDirection;
import nl.wellenix.TravelAlert.FolderDocumentSortOrder;
import nl.wellenix.TravelAlert.FolderTypeListImageFormat;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObjectManager;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentPropertyValue;
import nl.wellenix.android.map.xldocumentobjects.XlFolderDocumentObject;
import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.map.xldocuments.XlDocumentTag;
import nl.wellenix.android.map.xldocuments.XlDocumentTagCategory;
import nl.wellenix.android.xlfinder.BuildConfig;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.activities.MainActivity;
import nl.wellenix.android.xlfinder.app.adapters.DocumentListArrayAdapter;
import nl.wellenix.android.xlfinder.app.adapters.DocumentListObjectArrayAdapter;
import nl.wellenix.android.xlfinder.app.data.DocumentListItem;
import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqSettings;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xldocuments.DocumentTagViews.DbqDocumentTagCategoriesFragment;
import nl.wellenix.android.xlfinder.app.xldocuments.DocumentTagViews.DbqDocumentTagsSelectedView;
import nl.wellenix.android.xlfinder.app.xldocuments.XlAdvertisements;
import nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentUIManager;
import nl.wellenix.android.xlfinder.app.xlfilecontrol.XlFileManager;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolder;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocument;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentListener;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentVersion;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlSearchProperty;

import org.apache.commons.lang3.SerializationUtils;

/**
 * The fragment is itself the toolbar's menu click listener; initView registers it whenever the
 * refresh menu or search bar is enabled, so the chat and mark-all-read items reach
 * onMenuItemClick.
 */
public class DocumentListFragment extends Fragment implements Toolbar.OnMenuItemClickListener {
    protected Toolbar _toolbar;
    protected MenuItem _actionSearch;
    protected MenuItem _actionClose;
    protected MenuItem _actionFilter;
    protected EditText _searchText;
    protected ImageView _searchDelete;
    protected LinearLayout _searchView;
    protected TextWatcher _textWatcher;
    protected View _rootView;
    protected LinearLayout _infoRoot;
    protected LinearLayout _dataLayout;
    /**
     * The four managers below are created in initView only while _rootView is null, so a view
     * rebuilt from the back stack reuses them and their cached folders.
     */
    protected XlFolderDocumentManager _folderDocumentManager;
    protected XlDocumentManager _documentManager;
    protected XlDocumentObjectManager _documentObjectManager;
    protected XlDocumentUIManager _documentUIManager;
    /**
     * Adapter used for every fresh document page and for each appended page. It stays null until
     * processNews first builds it; the empty adapter that initView puts on the RecyclerView is a
     * separate object and is never stored here.
     */
    protected DocumentListArrayAdapter _swipeRefreshLayoutRecyclerViewAdapter;
    protected Activity _activity;
    protected SwipeRefreshLayout _swipeRefreshLayout;
    protected RecyclerView _swipeRefreshLayoutRecyclerView;
    protected LinearLayout _swipeRefreshLayoutEmptyLinearLayout;
    protected TextView _swipeRefreshLayoutEmptyTextView;
    /**
     * Default folder type. A FolderId or FolderName argument clears it, and a FolderTypeCode
     * argument read after them sets it again; getFolderId and getDocumentFolder choose their
     * lookup path from whether it is empty.
     */
    protected String _folderTypeCode = "News";
    protected String _activityTitle = "Nieuws";
    /**
     * Passed on to every opened document and nested list, but only when it holds at least one
     * entry.
     */
    protected HashMap<String, String> _customText = new HashMap<String, String>();
    /**
     * First folder of the latest folder query, set in queryFolderDocuments; the mark-all-read item
     * needs it to be non-null.
     */
    protected XlFolder _currentFolder = null;
    protected String _suppliedFolderId = "";
    /**
     * Folder ids queried together. Index 0 is the one used for the mark-all-read title and action,
     * object queries, opened objects and the default chat thread.
     */
    protected ArrayList<String> _folderIds = new ArrayList<String>();
    protected ArrayList<String> _folderNames = new ArrayList<String>();
    protected String _folderUnifiedfName = "";
    /**
     * Read by the list click handler at the index of the document's folder in _folderIds, and only
     * when folder names were supplied.
     */
    protected ArrayList<Boolean> _folderDocumentChatAllowed = new ArrayList<>();
    /**
     * Id of a document shown above the list in info_root. The last folder handled by
     * getFolderSettings or getDocumentFolder sets it; an empty value means no header document.
     */
    protected String _folderHeaderDocumentId = "";
    protected String _documentObjectFields = "";
    protected String _ruleCode = "";
    protected String _notAvailableErrorMessage = "";
    /**
     * The delete flag and the level below are passed unchanged to each
     * DocumentListObjectArrayAdapter.
     */
    protected boolean _allowObjectDelete = false;
    protected Integer _objectListLevel;
    /**
     * When true, requestRefresh queries document objects of one folder instead of folder
     * documents.
     */
    protected boolean _queryFolderObjects = false;
    protected boolean _showHeaderDocument = true;
    /**
     * Becomes true once the header fragment has been committed, so later refreshes and appended
     * pages never add it again.
     */
    protected boolean _hasDisplayedHeaderDocument = false;
    protected boolean _showRefreshMenu = true;
    /**
     * Sent with the next query. The document callback clears it, so one pull, search or action
     * forces at most one fresh load on that path.
     */
    protected boolean _forceRefresh = false;
    /**
     * Set when the scroll listener asks for the next page and cleared after processNews has
     * handled it, so a fast scroll sends one request per page.
     */
    protected boolean _isLoadingMore = false;
    /**
     * Page size sent to the server; the scroll listener also adds it to _skipRowCount.
     */
    protected Integer _maxRowCount = 20;
    /**
     * Offset of the requested page. A value above 0 makes processNews append; 0 or less rebuilds
     * the list. Search changes and handleSearchView set it to -1, which processNews treats like 0.
     */
    protected Integer _skipRowCount = 0;
    /**
     * Total row count reported by the last query. The scroll listener compares it with the
     * number of documents loaded in _currentRowEnd, which leaves out headers and ads.
     */
    protected Integer _availableRowCount = 0;
    /**
     * Number of documents loaded so far, without header, tag, folder or ad rows: processNews sets
     * it to the page's document count on a fresh list and adds each appended page's count.
     */
    protected Integer _currentRowEnd = 0;
    /**
     * Rows handed to the adapter, kept in the same order, so the item click handler can look up a
     * clicked position.
     */
    private ArrayList<DocumentListItem> _shownDocumentList = new ArrayList<>();
    /**
     * Count of ad rows inserted by processNews; it only grows, across refreshes too.
     */
    protected Integer _AdsAdded = 0;
    /**
     * Current search text, sent with every document query and used to filter subfolder names.
     * initView puts it back into the box when the view is rebuilt.
     */
    protected String _searchValue = "";
    /**
     * Set by showFilters so that onResume, on return from the tag screen, reloads the selected
     * tags and refreshes once.
     */
    protected boolean _didShowFilters = false;
    protected boolean _showSearchBar = true;
    /**
     * Both flags make initView refresh when the view is rebuilt from the back stack. The second
     * one is set after a document is marked read, and processNews consumes it by dropping exactly
     * one result without touching the list.
     */
    protected boolean _doRefreshOnBackButton = false;
    protected boolean _doRefreshOnBackButtonWithoutUiUpdate = false;
    /**
     * Decided once in onCreate from the advertisement settings.
     */
    protected boolean _showListViewAds = false;
    protected boolean _showInfoIcon = false;
    /**
     * Folder chat turns on the chat menu item and document chat lets opened documents allow chat.
     * getFolderSettings and getDocumentFolder only ever set these to true.
     */
    protected boolean _folderHasChat = false;
    protected boolean _documentHasChat = false;
    /**
     * When false, processNews installs no scroll listener, so only the first page is shown.
     */
    protected boolean _allowLoadMore = true;
    protected boolean _showListViewImage = true;
    protected boolean _includeStatistics = false;
    /**
     * Languages sent with each document query, filled in onCreate from the device locale; it stays
     * empty for locales not listed there.
     */
    protected ArrayList<DocumentLanguage> _languages = new ArrayList<>();
    protected FolderDocumentSortOrder _documentSortMode = FolderDocumentSortOrder.DOCUMENTVERSIONPUBLISHTIME;
    /**
     * Image layout for list rows. It starts from the argument and is then overwritten by the
     * settings of each folder that getFolderSettings or getDocumentFolder handles.
     */
    protected FolderTypeListImageFormat _folderTypeListImageFormat = FolderTypeListImageFormat.NONE;
    /**
     * Document count of the last non-empty page. An empty result leaves it unchanged. A value
     * above 0 is needed to show mark-all-read.
     */
    protected Integer _amountOfDocuments = 0;

    protected DbqDocumentTagsSelectedView documentTagsSelectedView;

    protected String folderSectionTitle;
    protected String documentSectionTitle;

    /**
     * A non-empty tag type code shows the filter menu item and enables tag rows. The filter type
     * code is sent with every document query and passed on to nested lists.
     */
    protected String documentTagsDocumentTypeCode;
    protected String documentLabelsDocumentTypeCode;
    protected String filterDocumentTypeCode;
    protected ArrayList<XlDocumentTagCategory> documentTagCategories;
    protected ArrayList<XlDocumentTag> documentTags;

    protected String _uniqueCode = "";
    /**
     * Chosen once in initView: object queries or a rule code make the list show
     * FolderDocumentObjects, anything else shows Documents.
     */
    private enum DocumentListItemType {
        Documents,
        FolderDocumentObjects;
    }
    protected DocumentListItemType _listItemType;
    /**
     * One list per tag category, in category order. Empty lists are kept so that indexes line up
     * with documentTagCategories.
     */
    protected ArrayList<ArrayList<XlDocumentTag>> selectedDocumentTagsByCategory;
    protected boolean hasSelectedDocumentTags = false;
    protected boolean hasLoadedDocuments = false;
    protected boolean hasDocumentLabels;
    protected ArrayList<XlDocumentPropertyValue> _documentPropertyValues;
    protected XlFileManager _xlFileManager;

    /**
     * Argument keys shared with callers and with the lists and filter screens this fragment opens.
     */
    public static String KEY_FOLDER_SECTION_TITLE = "FolderSectionTitle";
    public static String KEY_DOCUMENT_SECTION_TITLE = "DocumentSectionTitle";
    public static String KEY_DOCUMENT_TAGS_DOCUMENT_TYPE_CODE = "DocumentTagsDocumentTypeCode";
    public static String KEY_DOCUMENT_LABELS_DOCUMENT_TYPE_CODE = "DocumentLabelsDocumentTypeCode";
    public static String KEY_FILTER_DOCUMENT_TYPE_CODE = "FilterDocumentTypeCode";
    public static String KEY_FOLDER_TYPE_LIST_IMAGE_FORMAT = "FolderTypeListImageFormat";

    protected DocumentListFragment _this = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _this = this;
        // Each option keeps its field default unless its key is present. Because later keys
        // override earlier ones, the order matters: EnableOptionsMenu comes after QueryByRule and
        // QueryFolderObjects, so it can turn the refresh menu back on after those turned it off.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("Title")) {
                this._activityTitle = args.getString("Title");
            }
            if (args.containsKey("ObjectListLevel")) {
                this._objectListLevel = args.getInt("ObjectListLevel");
            }
            if (args.containsKey("ShowRefreshMenu")) {
                this._showRefreshMenu = args.getBoolean("ShowRefreshMenu");
            }
            if (args.containsKey("ShowInfoIcon")) {
                this._showInfoIcon = args.getBoolean("ShowInfoIcon");
            }
            if (args.containsKey("AllowLoadMore")) {
                this._allowLoadMore = args.getBoolean("AllowLoadMore");
            }
            if (args.containsKey("ShowListViewImage")) {
                this._showListViewImage = args.getBoolean("ShowListViewImage");
            }
            if (args.containsKey("IncludeStatistics")) {
                this._includeStatistics = args.getBoolean("IncludeStatistics");
            }
            if (args.containsKey("ShowSearchBar")) {
                this._showSearchBar = args.getBoolean("ShowSearchBar");
            }
            if (args.containsKey("RefreshOnBackButton")) {
                this._doRefreshOnBackButton = args.getBoolean("RefreshOnBackButton");
            }
            // Unlike the other keys, a missing CustomText replaces the field with a new empty map.
            this._customText = args.containsKey("CustomText") ? (HashMap<String, String>) args.getSerializable("CustomText") : new HashMap<>();
            if (args.containsKey("MaxRowCount")) {
                this._maxRowCount = args.getInt("MaxRowCount");
            }
            if (args.containsKey("SkipRowCount")) {
                this._skipRowCount = args.getInt("SkipRowCount");
            }
            if (args.containsKey("DocumentSortMode")) {
                this._documentSortMode = (FolderDocumentSortOrder) args.getSerializable("DocumentSortMode");
            }
            if (args.containsKey("ShowHeaderDocument")) {
                this._showHeaderDocument = args.getBoolean("ShowHeaderDocument");
            }
            // A supplied id becomes the only entry of _folderIds, so getFolderId queries it
            // directly without looking up any folders.
            if (args.containsKey("FolderId")) {
                this._suppliedFolderId = args.getString("FolderId");
                _folderIds = new ArrayList<>();
                _folderIds.add(this._suppliedFolderId);
                this._folderTypeCode = "";
            }
            // Comma-separated names, e.g. "A,B" gives ["A","B"] and the unified name "AB". Each
            // name adds a document chat flag, starting as false. getDocumentFolder keeps the flags
            // at the index of each matched folder id and may set them later.
            if (args.containsKey("FolderName")) {
                String foldernames = args.getString("FolderName");
                _folderNames = new ArrayList<>(Arrays.asList(foldernames.split(",")));
                for (String foldername : _folderNames) {
                    _folderDocumentChatAllowed.add(false);
                    _folderUnifiedfName += foldername;
                }
                this._folderTypeCode = "";
            }
            if (args.containsKey("AllowObjectDelete")) {
                this._allowObjectDelete = args.getBoolean("AllowObjectDelete");
            }
            if (args.containsKey("FolderTypeCode")) {
                this._folderTypeCode = args.getString("FolderTypeCode");
            }
            if (args.containsKey("NoResultsErrorMessage")) {
                this._notAvailableErrorMessage = args.getString("NoResultsErrorMessage");
            }
            if (args.containsKey("QueryByRule")) {
                this._ruleCode = args.getString("QueryByRule");
                this._showRefreshMenu = false;
            }
            if (args.containsKey("PropertyValues")) {
                this._documentPropertyValues = (ArrayList<XlDocumentPropertyValue>) args.getSerializable("PropertyValues");
            }
            if (args.containsKey("QueryFolderObjects")) {
                this._queryFolderObjects = args.getBoolean("QueryFolderObjects");
                this._showRefreshMenu = false;
            }
            if (args.containsKey("DocumentObjectFields")) {
                this._documentObjectFields = args.getString("DocumentObjectFields");
            }
            if (args.containsKey("EnableOptionsMenu")) {
                this._showRefreshMenu = args.getBoolean("EnableOptionsMenu");
            }
            if (args.containsKey(KEY_FOLDER_TYPE_LIST_IMAGE_FORMAT)) {
                _folderTypeListImageFormat = FolderTypeListImageFormat.fromString(args.getString(KEY_FOLDER_TYPE_LIST_IMAGE_FORMAT));
            }
            if (args.containsKey(KEY_FOLDER_SECTION_TITLE)) {
                folderSectionTitle = args.getString(KEY_FOLDER_SECTION_TITLE);
            }
            if (args.containsKey(KEY_DOCUMENT_SECTION_TITLE)) {
                documentSectionTitle = args.getString(KEY_DOCUMENT_SECTION_TITLE);
            }
            if (args.containsKey(KEY_DOCUMENT_TAGS_DOCUMENT_TYPE_CODE)) {
                documentTagsDocumentTypeCode = args.getString(KEY_DOCUMENT_TAGS_DOCUMENT_TYPE_CODE);
            }
            if (args.containsKey(KEY_DOCUMENT_LABELS_DOCUMENT_TYPE_CODE)) {
                documentLabelsDocumentTypeCode = args.getString(KEY_DOCUMENT_LABELS_DOCUMENT_TYPE_CODE);
            }
            if (args.containsKey(KEY_FILTER_DOCUMENT_TYPE_CODE)) {
                filterDocumentTypeCode = args.getString(KEY_FILTER_DOCUMENT_TYPE_CODE);
            }
        }
        // Key built from the folder selection. ArrayLists print in brackets, so FolderId "F1"
        // alone gives "F1" + "[F1]" + "" + "[]" + "" + "", that is "F1[F1][]".
        _uniqueCode = _suppliedFolderId + _folderIds + _folderTypeCode + _folderNames + _folderUnifiedfName + _ruleCode;
        _showListViewAds = XlAdvertisements.areThereListViewAdvertisments(getActivity());
        // With the info icon on, the header document is never shown, whatever the
        // ShowHeaderDocument argument says.
        if (_showInfoIcon) {
            _showHeaderDocument = false;
        }

        // The locale's language code picks the document languages. For example "it" gives ITALIAN
        // followed by ENGLISH, ENGLISHGB and ENGLISHUSA because needsEN is set, "fr" gives FRENCH
        // alone, and a language not listed adds nothing.
        if (!Locale.getDefault().getLanguage().isEmpty()) {
            boolean needsEN = false;
            if (Locale.getDefault().getLanguage().equals("nl")) {
                _languages.add(DocumentLanguage.DUTCH);
                _languages.add(DocumentLanguage.DUTCHBELGIAN);
            } else if (Locale.getDefault().getLanguage().equals("en")) {
                _languages.add(DocumentLanguage.ENGLISH);
                _languages.add(DocumentLanguage.ENGLISHGB);
                _languages.add(DocumentLanguage.ENGLISHUSA);
            } else if (Locale.getDefault().getLanguage().equals("pt")) {
                _languages.add(DocumentLanguage.PORTUGUESE);
                _languages.add(DocumentLanguage.PORTUGUESEBRAZILIAN);
                needsEN = true;
            } else if (Locale.getDefault().getLanguage().equals("fr")) {
                _languages.add(DocumentLanguage.FRENCH);
            } else if (Locale.getDefault().getLanguage().equals("de")) {
                _languages.add(DocumentLanguage.GERMAN);
            } else if (Locale.getDefault().getLanguage().equals("it")) {
                _languages.add(DocumentLanguage.ITALIAN);
                needsEN = true;
            } else if (Locale.getDefault().getLanguage().equals("ru")) {
                _languages.add(DocumentLanguage.RUSSIAN);
                needsEN = true;
            } else if (Locale.getDefault().getLanguage().equals("es")) {
                _languages.add(DocumentLanguage.SPANISH);
            } else if (Locale.getDefault().getLanguage().equals("pl")) {
                _languages.add(DocumentLanguage.POLISH);
                needsEN = true;
            } else if (Locale.getDefault().getLanguage().equals("bg")) {
                _languages.add(DocumentLanguage.BULGARIAN);
                needsEN = true;
            } else if (Locale.getDefault().getLanguage().equals("ro")) {
                _languages.add(DocumentLanguage.ROMANIAN);
                needsEN = true;
            }

            if (needsEN) {
                _languages.add(DocumentLanguage.ENGLISH);
                _languages.add(DocumentLanguage.ENGLISHGB);
                _languages.add(DocumentLanguage.ENGLISHUSA);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // initView fills _rootView on the first call and reuses it later, so the same view tree
        // returns when the fragment comes back from the back stack.
        initView(inflater, container, savedInstanceState);

        return this._rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run while the fragment is not attached; in that case the toolbar and search
        // view are left alone.
        if (!isAdded()){
            return;
        }
        // Gives the RecyclerView a linear layout manager if it has none yet; processNews and
        // processDocumentObjects replace it on each fresh result.
        if (_swipeRefreshLayoutRecyclerView != null && _swipeRefreshLayoutRecyclerView.getLayoutManager() == null) {
            _swipeRefreshLayoutRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        // Must come before the search check below, because initSearchBar puts the search view back
        // into the toolbar that handleSearchView then shows.
        initSearchBar();
        if (_searchText != null) {
            if (_searchText.getText().toString().length() > 0) {
                handleSearchView(false, false);
            }
        }
        // The flag is cleared before the refresh, so returning from the filter screen reloads the
        // tags and queries exactly once.
        if (_didShowFilters) {
            _didShowFilters = false;
            updateDocumentTags();
            requestRefresh(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the search view and keyboard without querying, since the shared toolbar stays in
        // place for the next screen.
        handleSearchView(true, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only a visible, attached list may own the shared menu; otherwise another screen's items
        // would be cleared.
        if(!isAdded() || !isVisible()){
            return;
        }
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        this._actionSearch = menu.findItem(R.id.action_search);
        this._actionClose = menu.findItem(R.id.action_close);
        this._actionFilter = menu.findItem(R.id.action_filter);

        this._actionSearch.setOnMenuItemClickListener(menuItem -> {
            handleSearchView(false, false);
            return true;
        });
        this._actionClose.setOnMenuItemClickListener(menuItem -> {
            if (_searchText != null) {
                _searchText.setText("");
            }
            handleSearchView(true, true);
            return true;
        });
        this._actionFilter.setOnMenuItemClickListener(menuItem -> {
            showFilters();
            return true;
        });
        // mutate gives each icon its own drawable state, so the tint does not leak into other
        // users of the same drawable resource.
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            drawable.mutate();
            drawable.setColorFilter(getResources().getColor(R.color.actionbar_titlecolor), PorterDuff.Mode.SRC_ATOP);
        }
        if (!this._showSearchBar) {
            this._actionSearch.setVisible(false);
        }
        // With text still in the box, the menu opens in search mode, showing close instead of
        // search.
        if (_searchText != null) {
            if (_searchText.getText().toString().length() > 0) {
                this._actionSearch.setVisible(false);
                this._actionClose.setVisible(true);
            }
        }

        MenuItem chatitem = menu.findItem(R.id.action_chat);
        if (_folderHasChat) {
            chatitem.setVisible(true);
        }
       if (!XlString.isNullOrEmpty(documentTagsDocumentTypeCode)) {
           this._actionFilter.setVisible(true);
       }

        MenuItem markallread = menu.findItem(R.id.action_markallread);
       // Mark-all-read needs a loaded folder whose type allows the button and at least one
       // document. Its title is set to the first folder id; if that lookup throws, the item keeps
       // its inflated title and is still shown.
       if (_currentFolder != null && DbqSettings.shouldShowMarkAllReadButton(_currentFolder.getFolderTypeCode()) && _amountOfDocuments > 0) {
           try {
               markallread.setTitle(_folderIds.get(0));
           } catch (Exception e) {
           }
           markallread.setVisible(true);
       }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /* Toolbar menu listener */
    public boolean onMenuItemClick(MenuItem item) {
        final int itemId = item.getItemId();
        // Chat opens the thread of the first folder id without popping the back stack;
        // mark-all-read runs only after the user confirms in the dialog.
        if (itemId == R.id.action_chat) {
            gotoChatFragment(false);
            return true;
        } else if (itemId == R.id.action_markallread) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.documentlist_markallitemsread)
                    .setPositiveButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick( DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    markAllRead();
                                }
                            })
                    .setNegativeButton(R.string.general_no,
                            new DialogInterface.OnClickListener() {
                                public void onClick( DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                    .show();
            return true;
        }

        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Defers to the default handling; the items registered in onCreateOptionsMenu use their
        // own click listeners.
        return super.onOptionsItemSelected(item);
    }

    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The toolbar belongs to MainActivity and is shared by the screens it shows, so it is
        // fetched on every view creation. The cast fails under any other activity.
        this._toolbar = ((MainActivity) getActivity()).getToolbar();
        if (_rootView == null){
            _activity = getActivity();
            _folderDocumentManager = new XlFolderDocumentManager(XlFinderApp.getMapLibraryManager(), XlFinderApp.getOrganisationCode(), _activity);
            _documentManager = new XlDocumentManager(XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());
            _documentUIManager = new XlDocumentUIManager(_documentManager, getActivity().getApplicationContext());
            _documentObjectManager = new XlDocumentObjectManager(_activity, XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());

            this._rootView = inflater.inflate(R.layout.fragment_news_items, container, false);
            this._infoRoot = (LinearLayout) _rootView.findViewById(R.id.info_root);
            this._dataLayout = (LinearLayout) _rootView.findViewById(R.id.data);
            _swipeRefreshLayout = (SwipeRefreshLayout) _rootView.findViewById(R.id.swipeRefreshLayout);
            _swipeRefreshLayoutRecyclerView = (RecyclerView) _rootView.findViewById(R.id.swipeRefreshLayoutRecyclerView);
            _swipeRefreshLayoutEmptyLinearLayout = (LinearLayout) _rootView.findViewById(R.id.swipeRefreshLayoutEmptyLinearLayout);
            _swipeRefreshLayoutEmptyTextView = (TextView) _rootView.findViewById(R.id.swipeRefreshLayoutEmptyTextView);

            // Inflated without a parent, so it can later be attached to the toolbar by
            // initSearchBar; it gets full width and the action bar title color.
            this._searchView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.search_view, null);
            this._searchText = (EditText) this._searchView.findViewById(R.id.search_text);
            this._searchDelete = (ImageView) this._searchView.findViewById(R.id.search_delete);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            this._searchView.setLayoutParams(lp);
            this._searchDelete.setColorFilter(getResources().getColor(R.color.actionbar_titlecolor));
            this._searchText.setTextColor(getResources().getColor(R.color.actionbar_titlecolor));
            this._searchText.getBackground().setColorFilter(getResources().getColor(R.color.actionbar_titlecolor), PorterDuff.Mode.SRC_ATOP);

            _swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_orange_light,
                    android.R.color.holo_blue_light,
                    android.R.color.holo_green_light,
                    android.R.color.holo_red_light);

            // A pull always reloads the first page, so the list is rebuilt rather than appended
            // to.
            _swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    _swipeRefreshLayout.setRefreshing(true);
                    _skipRowCount = 0;
                    requestRefresh(true);
                }
            });
            _searchDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _searchText.setText("");
                }
            });

            // Removes search views that another list left in the shared toolbar; initSearchBar
            // adds this fragment's own one on resume.
            for (int i = 0; i < _toolbar.getChildCount(); i++) {
                View childView = _toolbar.getChildAt(i);
                if (childView.getTag() != null && childView.getTag().equals("SearchView")) {
                    _toolbar.removeView(childView);
                }
            }

            if (_queryFolderObjects || !_ruleCode.isEmpty()) {
                _listItemType = DocumentListItemType.FolderDocumentObjects;
            } else {
                _listItemType = DocumentListItemType.Documents;
            }
            // An empty adapter is attached right away so the RecyclerView has one before the first
            // result arrives; processNews and processDocumentObjects later attach the adapters
            // that hold data.
            if (_listItemType ==  DocumentListItemType.FolderDocumentObjects) {
                _swipeRefreshLayoutRecyclerView.setAdapter(new DocumentListObjectArrayAdapter(_activity, new ArrayList<XlFolderDocumentObject>(), this._documentObjectFields, this._allowObjectDelete, this._objectListLevel,  _folderTypeListImageFormat, null));
            } else {
                _swipeRefreshLayoutRecyclerView.setAdapter(new DocumentListArrayAdapter(_activity, new ArrayList<DocumentListItem>(), XlFinderApp.getOrganisationCode(), _folderTypeListImageFormat, _showInfoIcon,null, selectedTags -> {
                    didDeselectDocumentTags(selectedTags);
                }, null));
            }
            // Tags are read before the first query so getDocumentTags and the tag row reflect the
            // current selection.
            updateDocumentTags();
            requestRefresh(true);
        } else {
            // A rebuilt view reuses the old adapter, so a leftover loading row from an unfinished
            // page is removed first.
            if (this._swipeRefreshLayoutRecyclerView.getAdapter() != null && this._swipeRefreshLayoutRecyclerView.getAdapter() instanceof DocumentListArrayAdapter) {
                ((DocumentListArrayAdapter)this._swipeRefreshLayoutRecyclerView.getAdapter()).removeLoadView();
            }
            if (_doRefreshOnBackButton || _doRefreshOnBackButtonWithoutUiUpdate) {
               requestRefresh(true);
            }
            if (_searchText != null) {
                _searchText.getText().toString();
            }
        }

        if (!this._activityTitle.isEmpty()) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(this._activityTitle);
        }
        // Object lists need the refresh menu option to get a menu, while document lists also get
        // one just for the search bar.
        if (this._showRefreshMenu || (_showSearchBar && !_queryFolderObjects)) {
            this._toolbar.getMenu().clear();
            _toolbar.setOnMenuItemClickListener(this);
            setHasOptionsMenu(true);
        }
        // Writing the saved search back into the box fires any attached text watcher and puts the
        // toolbar in search mode.
        if (_searchText != null) {
            if (!XlString.isNullOrEmpty(_searchValue)) {
                _searchText.setText(_searchValue);
                handleSearchView(false, false);
            }
        }
    }

    /**
     * Runs on every resume. The search view is added to the toolbar whenever it isn't attached,
     * for example after another list removed it. The old watcher is removed before a new one is
     * added, so one keystroke triggers one query.
     */
    private void initSearchBar() {
        if (this._searchView.getParent() == null) {
            // A search view another list left in the shared toolbar is removed first, so only
            // this one is there.
            for (int i = this._toolbar.getChildCount() - 1; i >= 0; i--) {
                if ("SearchView".equals(this._toolbar.getChildAt(i).getTag())) {
                    this._toolbar.removeViewAt(i);
                }
            }
            this._toolbar.addView(this._searchView);
        }
        if (_textWatcher != null) {
            this._searchText.removeTextChangedListener(_textWatcher);
        }
        _textWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {
                if (!isAdded()){
                    return;
                }
                _searchValue = _searchText.getText().toString();
                // Both branches reset to the -1 offset and query again, so every keystroke
                // rebuilds the list. Only a change of more than two characters at once, such as a
                // paste, also forces a fresh load.
                if (count > 2) {
                    _forceRefresh = true;
                    _skipRowCount = -1;
                    queryFolder();
                } else if (count <= 2) {
                    _forceRefresh = false;
                    _skipRowCount = -1;
                    queryFolder();
                }
            }
        };
        this._searchText.addTextChangedListener(_textWatcher);
    }

    /**
     * Picks the query path from the configuration: object queries, then a rule, then folder
     * documents. Only the document path runs on a new thread, which performs the folder lookup and
     * starts the queries.
     */
    public void requestRefresh(boolean forceRefresh) {
        _forceRefresh = forceRefresh;
        if (_queryFolderObjects) {
            queryFolderDocumentObjects();
        } else if (!_ruleCode.isEmpty()){
            queryFolderObjectsByRule();
        }
        else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getFolderId();
                }
            }).start();
        }
    }

    /**
     * Three ways to get folder ids: use ids already known; look up or obtain the folder of the
     * type code; or query all folders and let getDocumentFolder match names or the supplied id.
     * Only the first two call queryFolder directly; the third does so from its listener once at
     * least one id is known.
     */
    protected void getFolderId() {
        if(_folderIds != null && _folderIds.size() > 0){
            queryFolder();
        } else if (!XlString.isNullOrEmpty(_folderTypeCode)) {
            String folderId = _folderDocumentManager.getFolderId(_folderTypeCode);
            if (!XlString.isNullOrEmpty(folderId)) {
                _folderIds.add(folderId);
                queryFolder();
            } else {
                // The folder is not cached yet, so it is fetched. A null folder ends the chain and
                // no documents are queried.
                _folderDocumentManager.obtainFolder(_folderTypeCode, (documentFolder, folderManagerException) -> {
                    if (documentFolder == null) {
                        return;
                    }
                    _folderIds.add(documentFolder.getFolderId());
                    queryFolder();
                });
            }
        } else {
            _folderDocumentManager.registerFolderManagerListener(new XlFolderDocumentListener() {
                @Override
                public void onQueryFoldersReady(ArrayList<XlFolder> xlFolders) {
                    getDocumentFolder(xlFolders, null);
                    if (_folderIds.size() < 1 && !XlString.isNullOrEmpty(_suppliedFolderId)) {
                        _folderIds.add(_suppliedFolderId);
                    }
                    if (_folderIds.size() > 0) {
                        queryFolder();
                    }
                }

                @Override
                public void onQueryDocumentsReady(ArrayList<XlFolderDocument> xlFolderDocuments, ArrayList<XlSearchProperty> searchProperties) {
                }

                @Override
                public void onQueryDocumentVersionsReady(ArrayList<XlFolderDocumentVersion> xlFolderDocumentVersions) {
                }
            });
            _folderDocumentManager.queryFolders(new ArrayList<String>(), 999L, false, _includeStatistics);
        }
    }

    /**
     * Reads cached folder settings first, so chat flags, image format and header id are known
     * before the documents arrive; the folder query's listener then passes the returned folders to
     * queryFolderDocuments.
     */
    protected void queryFolder() {
        getFolderSettings();
        _folderDocumentManager.registerFolderManagerListener(new XlFolderDocumentListener() {
            @Override
            public void onQueryFoldersReady(ArrayList<XlFolder> xlFolders) {
                queryFolderDocuments(xlFolders, true);
            }

            @Override
            public void onQueryDocumentsReady(ArrayList<XlFolderDocument> xlFolderDocuments, ArrayList<XlSearchProperty> searchProperties) {
            }

            @Override
            public void onQueryDocumentVersionsReady(ArrayList<XlFolderDocumentVersion> xlFolderDocumentVersions) {
            }
        });
        _folderDocumentManager.queryFolders(this._folderIds, 2L, _forceRefresh, _includeStatistics);
    }

    protected void queryFolderDocuments(ArrayList<XlFolder> xlFolders, boolean parsePropertyValues) {
        if (!isAdded()){
            return;
        }
        // An empty folder result stops here, leaving the previous list and the refresh spinner as
        // they are.
        if (xlFolders.size() < 1) {
            return;
        }
        _currentFolder = xlFolders.get(0);
        FolderDocumentSortOrder sortOrder = _currentFolder != null ? _currentFolder.getFolderDocumentSortOrder() : FolderDocumentSortOrder.DOCUMENTVERSIONPUBLISHTIME;
        FolderDocumentSortDirection sortDirection = _currentFolder != null ? _currentFolder.getFolderDocumentSortDirection() : FolderDocumentSortDirection.DESCENDING;
        // Page size, offset and force flag are copied before the asynchronous call, so a scroll or
        // search that changes the fields during the request does not alter it.
        Integer amountOfRows = _maxRowCount;
        Integer skipRowCount = _skipRowCount;
        boolean forceRefresh = _forceRefresh;
        // Refreshes the menu now that _currentFolder is set, so items such as mark-all-read match
        // the current folder.
        getActivity().invalidateOptionsMenu();
        _folderDocumentManager.queryDocuments(_searchValue, _folderIds, _languages, sortOrder, sortDirection, amountOfRows.intValue(), skipRowCount.intValue(), forceRefresh, false, getDocumentTags(), filterDocumentTypeCode, (xlFolderDocuments, searchProperties, rowCount, exception) -> {
            // Runs when documents arrive: the force flag is cleared, the server's total row count
            // is kept for the scroll listener, and the documents are filtered by language and
            // handed to processNews.
            _forceRefresh = false;
            _availableRowCount = rowCount.intValue();
            ArrayList<XlFolderDocument> folderDocumentsParsed = new ArrayList<>();
            if (xlFolderDocuments != null) {
                for (XlFolderDocument xlFolderDocument : xlFolderDocuments) {
                    // Each document is added once: either a branch below takes it or, when none
                    // does, the size check after them adds it. The parsed list therefore keeps the
                    // server's order and count.
                    int size = folderDocumentsParsed.size();
                    if (!Locale.getDefault().getLanguage().isEmpty() && !xlFolderDocument.getDocumentLanguage().equals(DocumentLanguage.NEUTRAL)) {
                        if ((Locale.getDefault().getLanguage().equals("nl") && xlFolderDocument.getDocumentLanguage().equals(DocumentLanguage.DUTCH)) || xlFolderDocument.getDocumentLanguage().equals(DocumentLanguage.DUTCHBELGIAN)) {
                            folderDocumentsParsed.add(xlFolderDocument);
                        } else if ((Locale.getDefault().getLanguage().equals("en") && xlFolderDocument.getDocumentLanguage().equals(DocumentLanguage.ENGLISH)) || xlFolderDocument.getDocumentLanguage().equals(DocumentLanguage.ENGLISHGB) || xlFolderDocument.getDocumentLanguage().equals(DocumentLanguage.ENGLISHUSA)) {
                            folderDocumentsParsed.add(xlFolderDocument);
                        } else if ((Locale.getDefault().getLanguage().equals("pt") && xlFolderDocument.getDocumentLanguage().equals(DocumentLanguage.PORTUGUESE)) || xlFolderDocument.getDocumentLanguage().equals(DocumentLanguage.PORTUGUESEBRAZILIAN)) {
                            folderDocumentsParsed.add(xlFolderDocument);
                        } else if (Locale.getDefault().getLanguage().equals("fr") && xlFolderDocument.getDocumentLanguage().equals(DocumentLanguage.FRENCH)) {
                            folderDocumentsParsed.add(xlFolderDocument);
                        } else if (Locale.getDefault().getLanguage().equals("de") && xlFolderDocument.getDocumentLanguage().equals(DocumentLanguage.GERMAN)) {
                            folderDocumentsParsed.add(xlFolderDocument);
                        } else if (Locale.getDefault().getLanguage().equals("it") && xlFolderDocument.getDocumentLanguage().equals(DocumentLanguage.ITALIAN)) {
                            folderDocumentsParsed.add(xlFolderDocument);
                        } else if (Locale.getDefault().getLanguage().equals("ru") && xlFolderDocument.getDocumentLanguage().equals(DocumentLanguage.RUSSIAN)) {
                            folderDocumentsParsed.add(xlFolderDocument);
                        } else if (Locale.getDefault().getLanguage().equals("es") && xlFolderDocument.getDocumentLanguage().equals(DocumentLanguage.SPANISH)) {
                            folderDocumentsParsed.add(xlFolderDocument);
                        } else if (Locale.getDefault().getLanguage().equals("pl") && xlFolderDocument.getDocumentLanguage().equals(DocumentLanguage.POLISH)) {
                            folderDocumentsParsed.add(xlFolderDocument);
                        } else if (Locale.getDefault().getLanguage().equals("bg") && xlFolderDocument.getDocumentLanguage().equals(DocumentLanguage.BULGARIAN)) {
                            folderDocumentsParsed.add(xlFolderDocument);
                        } else if (Locale.getDefault().getLanguage().equals("ro") && xlFolderDocument.getDocumentLanguage().equals(DocumentLanguage.ROMANIAN)) {
                            folderDocumentsParsed.add(xlFolderDocument);
                        }
                    } else {
                        folderDocumentsParsed.add(xlFolderDocument);
                    }

                    if (folderDocumentsParsed.size() == size) {
                        folderDocumentsParsed.add(xlFolderDocument);
                    }
                }
            }
            processNews(xlFolders, folderDocumentsParsed);
            _isLoadingMore = false;
        });
    }

    /**
     * Object lists use the supplied folder id, or else the first known id. An empty id sends no
     * query. The listener drops the result once the fragment is detached.
     */
    protected void queryFolderDocumentObjects() {
        String folderId = "";
        if (this._suppliedFolderId.isEmpty()) {
            folderId = this._folderIds.get(0);
        } else {
            folderId = this._suppliedFolderId;
        }
        if (!folderId.isEmpty()) {
            _documentObjectManager.queryDocumentObjects(folderId, this._forceRefresh, new XlDocumentObjectManager.FolderDocumentControlQueryListener() {
                @Override
                public void onDocumentObjectsQueried(final ArrayList<XlFolderDocumentObject> folderDocumentObjects) {
                    if (!isAdded()){
                        return;
                    }
                    processDocumentObjects(folderDocumentObjects);
                }
            });
        }
    }
    
    /**
     * The rule query passes the property values from the arguments; its callback hands the objects
     * to processDocumentObjects and ignores the count and error arguments.
     */
    protected void queryFolderObjectsByRule() {
        _documentObjectManager.queryDocumentObjectsByRule(_ruleCode, _forceRefresh, _documentPropertyValues, new XlDocumentObjectManager.FolderDocumentControlListenerQueryByRule() {
                @Override
                public void onDocumentObjectsQueried(ArrayList<XlFolderDocumentObject> folderDocumentObjects, int i, XlException e) {
                    processDocumentObjects(folderDocumentObjects);
                }
            });
    }
    /**
     * Only folders already in the manager's cache are read; others are skipped. With several ids,
     * the image format and header document id of the last cached folder win, while the chat flags
     * become true if any folder allows chat.
     */
    private void getFolderSettings() {
        for(String folderId : _folderIds){
            XlFolder documentFolder = _folderDocumentManager.getFolder("", folderId);
            if (documentFolder == null) {
                continue;
            }
            this._folderTypeListImageFormat = documentFolder.getFolderTypeListImageFormat();
            if (documentFolder.isFolderTypePublicThreadsAllowed()) {
                if (!_folderHasChat) {
                    this._folderHasChat = true;
                }
            }
            if (documentFolder.isFolderTypeDocumentThreadsAllowed()) {
                if (!_documentHasChat) {
                    this._documentHasChat = true;
                }
            }
            this._folderHeaderDocumentId = documentFolder.getFolderHeaderDocumentId();
        }
        if (_folderHasChat) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Fills _folderIds from a folder tree by the first set option: type code, folder names,
     * supplied id, or else the ids already held. Ids already in the list are not added again, so
     * repeated callbacks cannot duplicate them.
     */
    protected void getDocumentFolder(ArrayList<XlFolder> xlFolders, XlFolder selectedFolder) {
        boolean needSubFolderStatsRefresh = false;
        for (XlFolder xf : xlFolders) {
            if(!_folderTypeCode.isEmpty()) {
                if(xf.getFolderTypeCode().equals(_folderTypeCode)){
                    if(!this._folderIds.contains(xf.getFolderId())) {
                        this._folderIds.add(xf.getFolderId());
                        this._folderTypeListImageFormat = xf.getFolderTypeListImageFormat();
                        if (xf.isFolderTypePublicThreadsAllowed()) {
                            this._folderHasChat = true;
                            getActivity().invalidateOptionsMenu();
                        }
                        if (xf.isFolderTypeDocumentThreadsAllowed()) {
                            this._documentHasChat = true;
                        }
                        needSubFolderStatsRefresh = true;
                    }
                    this._folderHeaderDocumentId = xf.getFolderHeaderDocumentId();
                }
            } else if (this._folderNames.size() > 0) {
                if(this._folderNames.contains(xf.getFolderName())){
                    if(!this._folderIds.contains(xf.getFolderId())) {
                        // Index the new id gets in _folderIds, which
                        // _folderDocumentChatAllowed follows.
                        int xfIndex = this._folderIds.size();
                        while (this._folderDocumentChatAllowed.size() <= xfIndex) {
                            this._folderDocumentChatAllowed.add(false);
                        }
                        this._folderIds.add(xf.getFolderId());
                        this._folderTypeListImageFormat = xf.getFolderTypeListImageFormat();
                        // Folder chat for named folders is enabled only when exactly one name was
                        // given; document chat is kept per folder in the flag list instead.
                        if (xf.isFolderTypePublicThreadsAllowed() && _folderNames.size() == 1) {
                            this._folderHasChat = true;
                            getActivity().invalidateOptionsMenu();
                        }
                        if (xf.isFolderTypeDocumentThreadsAllowed()) {
                            this._folderDocumentChatAllowed.set(xfIndex, true);
                        }
                    }
                    this._folderHeaderDocumentId = xf.getFolderHeaderDocumentId();
                }
            } else if (!this._suppliedFolderId.isEmpty()) {
                if(xf.getFolderId().equals(this._suppliedFolderId) && !this._folderIds.contains(this._suppliedFolderId)){
                    this._folderIds.add(this._suppliedFolderId);
                    this._folderHeaderDocumentId = xf.getFolderHeaderDocumentId();
                }
            } else {
                if(this._folderIds.contains(xf.getFolderId())){
                    this._folderTypeListImageFormat = xf.getFolderTypeListImageFormat();
                    if(xf.isFolderTypePublicThreadsAllowed()){
                        this._folderHasChat = true;
                        getActivity().invalidateOptionsMenu();
                    }
                    if(xf.isFolderTypeDocumentThreadsAllowed()){
                        this._documentHasChat = true;
                    }
                    this._folderHeaderDocumentId = xf.getFolderHeaderDocumentId();
                }
            }

            // Subfolders of a folder named "Root" are searched the same way with the same
            // selection. The type-code path stops descending once this pass has added a new match.
            if (xf.getFolderName().equals("Root") && xf.getFolders().size() > 0 && !needSubFolderStatsRefresh) {
                getDocumentFolder(xf.getFolders(), selectedFolder);
            }
        }
    }

    /**
     * Each non-empty result gets a new layout manager and a new adapter. The click handler reads
     * the list captured here, so positions match the rows that adapter shows.
     */
    protected void processDocumentObjects(final ArrayList<XlFolderDocumentObject> folderDocumentObjects) {
        _swipeRefreshLayout.setRefreshing(false);
        if (folderDocumentObjects != null && folderDocumentObjects.size() > 0) {
            this._swipeRefreshLayoutRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            this._swipeRefreshLayoutRecyclerView.setAdapter(new DocumentListObjectArrayAdapter(_activity, folderDocumentObjects, this._documentObjectFields, this._allowObjectDelete, this._objectListLevel, _folderTypeListImageFormat, new DocumentListObjectArrayAdapter.ItemClickListener() {
                @Override
                public void onItemClick(Integer position) {
                    final XlFolderDocumentObject clickedItem = folderDocumentObjects.get(position);

                    Bundle args = new Bundle();
                    args.putString("FolderDocumentId", clickedItem.getFolderDocumentId());
                    args.putString("FolderDocumentObjectId", clickedItem.getFolderDocumentObjectId());
                    if (_folderIds.size() > 0) {
                        args.putString("FolderId", _folderIds.get(0));
                    }

                    // The opened document's title is its name with the clicked object's property
                    // values inserted; it is left out when the document is not cached.
                    if (!XlString.isNullOrEmpty(clickedItem.getFolderDocumentId())) {
                        XlDocument document = _documentManager.getDocument(clickedItem.getFolderDocumentId());
                        if (document != null) {
                            String title = XlDocumentObjectManager.replaceInsertPropertyValue(document.getDocumentName(), clickedItem);
                            args.putString("Title", title);
                        }
                    }

                    XlDocumentFragment xlDocumentFragment = new XlDocumentFragment();
                    xlDocumentFragment.setArguments(args);
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .replace(R.id.container, xlDocumentFragment).addToBackStack("stack").commit();
                }
            }));
        } else {
            // An empty or null result keeps the old adapter and shows the empty view; the layout's
            // own text stays unless a NoResultsErrorMessage argument was given.
            _swipeRefreshLayoutRecyclerView.getAdapter().notifyDataSetChanged();
            _swipeRefreshLayoutEmptyLinearLayout.setVisibility(View.VISIBLE);
            if (!this._notAvailableErrorMessage.isEmpty()) {
                _swipeRefreshLayoutEmptyTextView.setText(this._notAvailableErrorMessage);
            }
        }
    }

    /**
     * Builds the rows in order: selected-tag row, subfolder rows, document rows with ads, each
     * with an optional header row. It then opens the header document once and chooses among
     * opening a single document, appending, rebuilding and showing the empty view.
     */
    protected void processNews(ArrayList<XlFolder> xlFolders, ArrayList<XlFolderDocument> folderDocuments){
        if (!isAdded()){
            return;
        }
        _swipeRefreshLayout.setRefreshing(false);
        // A refresh started only to update data after a document was marked read ends here,
        // leaving the list on screen untouched.
        if (_doRefreshOnBackButtonWithoutUiUpdate)  {
            _doRefreshOnBackButtonWithoutUiUpdate = false;
            return;
        }
        final ArrayList<DocumentListItem> documentList = new ArrayList<DocumentListItem>();
        // The tag row is only placed on a fresh list, so appended pages do not repeat it.
        if (hasSelectedDocumentTags && _skipRowCount < 1){
            documentList.add(new DocumentListItem(null, null, false, "", false, selectedDocumentTagsByCategory));
        }
        // Subfolders of the first folder are listed only while no tags are selected. With a
        // search, a folder stays when its lower-cased name contains the lower-cased text, for
        // example "bus" matches "City buses".
        if (xlFolders.size() > 0 && !hasSelectedDocumentTags && xlFolders.get(0).getFolders().size() > 0) {
            if(BuildConfig.ShowListviewHeaders){
                documentList.add(new DocumentListItem(null, null, true, getResources().getString(R.string.header_news_folders), false));
            }
            String filterQuery = _searchValue.toLowerCase();
            for (XlFolder xlFolder : xlFolders.get(0).getFolders()) {
                boolean add = false;
                if (!XlString.isNullOrEmpty(filterQuery)) {
                    if (xlFolder.getFolderName().toLowerCase().contains(filterQuery)) {
                        add = true;
                    }
                } else {
                    add = true;
                }
                if(add){
                    documentList.add(new DocumentListItem(xlFolder, null, false, "", false));
                }
            }
        }
        if (folderDocuments.size() > 0) {
            this._amountOfDocuments = folderDocuments.size();
            if(BuildConfig.ShowListviewHeaders){
                if (getResources() != null) {
                    documentList.add(new DocumentListItem(null, null, true, getResources().getString(R.string.header_news_documents), false));
                }
            }
            // Ads follow the 3rd and 8th document, then itemCount wraps from 9 back to 4, so every
            // fifth document after that is followed by one: documents 3, 8, 13, 18 and so on.
            int itemCount = 1;
            for (XlFolderDocument xlFolderDocument : folderDocuments) {
                documentList.add(new DocumentListItem(null, xlFolderDocument, false, "", false));
                if (_showListViewAds) {
                    if (itemCount == 3 || itemCount == 8) {
                        String documentId =  XlAdvertisements.getListviewAdvertisementDocumentId(getActivity());
                        XlFolderDocument xlfd = new XlFolderDocument("", null, "", "", null, null, 0L, "", null, 0L, null, documentId, false, "");
                        documentList.add(new DocumentListItem(null, xlfd, false, "", true));
                        _AdsAdded = _AdsAdded + 1;
                    }
                }

                if (++itemCount == 9) {
                    itemCount = 4;
                }
            }
        }

        // The header document goes into info_root, not the back stack. The flag is set only after
        // the commit, so a failure is printed and allows another try on the next result.
        if (!_folderHeaderDocumentId.isEmpty() && _showHeaderDocument && !_hasDisplayedHeaderDocument) {
            try {
                Bundle args = new Bundle();
                args.putString("FolderDocumentId", _folderHeaderDocumentId);
                args.putBoolean("SetTitle", false);
                args.putBoolean(XlDocumentFragment.KEY_PREVENT_OPTIONS_MENU_UPDATE, true);
                args.putBoolean("DocumentIsFullScreen", false);
                args.putInt(XlDocumentFragment.KEY_DOCUMENT_BACKGROUND_COLOR, R.color.default_document_list_background_color);
                XlDocumentFragment xlDocumentFragment = new XlDocumentFragment();
                xlDocumentFragment.setArguments(args);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.info_root, xlDocumentFragment).commit();
                 _hasDisplayedHeaderDocument = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A single document with no subfolders, on a fresh list and with the build option on, is
        // opened at once. The list must hold exactly one row, so a header, tag or ad row, or a
        // second document, prevents this.
        if (xlFolders.size() > 0 && xlFolders.get(0).getFolders().size() == 0 && documentList.size() == 1 && documentList.get(0)._xlFolderDocument != null && _skipRowCount < 1 && BuildConfig.ShouldAutoRenderSingleDocument) {
            // Everything up to and including the last "stack" entry is popped before the document
            // is pushed, so back does not return to this one-row list.
            getActivity().getSupportFragmentManager().popBackStackImmediate("stack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            XlDocumentFragment xlDocumentFragment = new XlDocumentFragment();
            XlFolderDocument xlFolderDocument = documentList.get(0)._xlFolderDocument;
            // The document is deep-copied through serialization so the opened fragment gets its
            // own object, separate from the one in the list.
            final XlFolderDocument clonedXlFolderDocument = SerializationUtils.clone(xlFolderDocument);
            Bundle args = new Bundle();
            args.putSerializable("FolderDocument", clonedXlFolderDocument);
            xlDocumentFragment.setArguments(args);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.container, xlDocumentFragment).addToBackStack("stack").commit();
        } else if (documentList.size() > 0) {
            // Appended page: the rows go to the end of the adapter and of _shownDocumentList,
            // keeping them aligned, and only real documents count toward _currentRowEnd.
            if (_skipRowCount > 0) {
                _swipeRefreshLayoutRecyclerViewAdapter.addAll(documentList);
                _shownDocumentList.addAll(documentList);
                _currentRowEnd += folderDocuments.size();
            } else {
                // Fresh list, for offset 0 or -1: the shown rows and the document count restart
                // from this page.
                _shownDocumentList = new ArrayList<>(documentList);
                _currentRowEnd = folderDocuments.size();
                this._swipeRefreshLayoutRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                this._swipeRefreshLayoutRecyclerView.setHasFixedSize(true);
                // The adapter and its click handler are created once. The click handler reads
                // _shownDocumentList, which follows the rows given to the adapter.
                if (this._swipeRefreshLayoutRecyclerViewAdapter == null) {
                    _swipeRefreshLayoutRecyclerViewAdapter = new DocumentListArrayAdapter(_activity, documentList, XlFinderApp.getOrganisationCode(), _folderTypeListImageFormat, _showInfoIcon,new DocumentListArrayAdapter.ItemClickListener() {

                        @Override
                        public void onItemClick(Integer position) {
                            ArrayList<DocumentListItem> documentList = _shownDocumentList;
                            // Header rows are not clickable; tag and ad rows are handled by the
                            // branches below.
                            if (documentList.get(position)._isViewHeader) {
                                return;
                            }
                            if (documentList.get(position)._xlFolderDocument != null) {
                                XlDocumentFragment xlDocumentFragment = new XlDocumentFragment();
                                Bundle args = new Bundle();
                                // With named folders, chat is allowed when the flag at the index
                                // of the document's folder is set; otherwise the folder-wide
                                // document chat flag decides.
                                if (_folderNames.size() > 0) {
                                    for (String folderid : _folderIds) {
                                         if (folderid.equals(documentList.get(position)._xlFolderDocument.getFolderId())) {
                                             int xfIndex = _folderIds.indexOf(folderid);
                                             if (_folderDocumentChatAllowed.get(xfIndex)) {
                                                 args.putBoolean("DocumentChatAllowed", true);
                                             }
                                         }
                                    }
                                } else if (_documentHasChat) {
                                    args.putBoolean("DocumentChatAllowed", true);
                                }

                                final XlFolderDocument clonedXlFolderDocument = SerializationUtils.clone(documentList.get(position)._xlFolderDocument);
                                args.putSerializable("FolderDocument", clonedXlFolderDocument);
                                if (_customText.size() > 0) {
                                    args.putSerializable("CustomText", _customText);
                                }
                                xlDocumentFragment.setArguments(args);
                                getActivity().getSupportFragmentManager().beginTransaction()
                                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                        .replace(R.id.container, xlDocumentFragment).addToBackStack("stack").commit();
                                // Marks the document read in place and redraws at once. Resetting
                                // the offset and setting the flag lets the refresh on return
                                // reload the first page silently.
                                if (!documentList.get(position)._xlFolderDocument.isFolderDocumentIsRead()) {
                                    documentList.get(position)._xlFolderDocument.setFolderDocumentIsRead(true);
                                    XlFinderApp.addFolderTypeCodeToUpdateUnread(_folderTypeCode);
                                    _swipeRefreshLayoutRecyclerView.getAdapter().notifyDataSetChanged();
                                    _skipRowCount = 0;
                                    _doRefreshOnBackButtonWithoutUiUpdate = true;
                                }
                            } else {
                                XlFolder xlFolder = documentList.get(position)._xlFolder;
                                // A folder that allows neither documents nor files but does allow
                                // public threads opens as a chat titled with its name; every other
                                // folder opens a nested list.
                                if (!xlFolder.isFolderTypeDocumentsAllowed() && !xlFolder.isFolderTypeFilesAllowed() && xlFolder.isFolderTypePublicThreadsAllowed()) {
                                    gotoChatFragment(xlFolder.getFolderId(), xlFolder, false);
                                } else {
                                    // The nested list inherits image, search, statistics, custom
                                    // text, tag and filter settings. It is opened by folder id, so
                                    // it skips the name and type-code lookups.
                                    DocumentListFragment documentListFragment = new DocumentListFragment();
                                    Bundle args = new Bundle();
                                    args.putString("FolderId", xlFolder.getFolderId());
                                    args.putString("Title", xlFolder.getFolderName());
                                    args.putBoolean("ShowListViewImage", _showListViewImage);
                                    args.putBoolean("ShowSearchBar", _showSearchBar);
                                    args.putBoolean("IncludeStatistics", _includeStatistics);
                                    if (_customText.size() > 0) {
                                        args.putSerializable("CustomText", _customText);
                                    }
                                    if(!XlString.isNullOrEmpty(documentTagsDocumentTypeCode)) {
                                        args.putString(KEY_DOCUMENT_TAGS_DOCUMENT_TYPE_CODE, documentTagsDocumentTypeCode);
                                    }
                                    if(!XlString.isNullOrEmpty(filterDocumentTypeCode)) {
                                        args.putString(KEY_FILTER_DOCUMENT_TYPE_CODE, filterDocumentTypeCode);
                                    }
                                    documentListFragment.setArguments(args);
                                    getActivity().getSupportFragmentManager().beginTransaction()
                                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                            .replace(R.id.container, documentListFragment).addToBackStack("stack").commit();
                                }
                            }
                        }
                    },selectedTags -> {
                        didDeselectDocumentTags(selectedTags);
                    }, deleteTagAtIndex -> {

                    });
                    this._swipeRefreshLayoutRecyclerView.setAdapter(_swipeRefreshLayoutRecyclerViewAdapter);
                } else {
                    // Reusing the adapter keeps its click and tag handlers, which read the fields
                    // of this fragment.
                    this._swipeRefreshLayoutRecyclerViewAdapter.setItems(documentList);
                }
                this._swipeRefreshLayoutRecyclerViewAdapter.setShowListViewImage(_showListViewImage);
                this._swipeRefreshLayoutEmptyLinearLayout.setVisibility(View.GONE);
                // setOnScrollListener keeps a single listener, so a rebuilt list replaces the
                // previous one rather than adding another.
                if(_allowLoadMore) {
                    // Load-more fires when the last row is visible and the server reports more
                    // rows than documents loaded. Example: max 20, 20 documents loaded, 45 available,
                    // so skip becomes 20. _isLoadingMore blocks repeat requests until the page
                    // arrives.
                    this._swipeRefreshLayoutRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) _swipeRefreshLayoutRecyclerView.getLayoutManager();
                            int lastLoadedItem = layoutManager.findLastVisibleItemPosition();
                            int totalCount = _swipeRefreshLayoutRecyclerView.getAdapter().getItemCount();
                            // A short first page whose last row is already visible only loads more
                            // after a scroll event.
                            if (lastLoadedItem == (totalCount - 1) && _availableRowCount > _currentRowEnd && !_isLoadingMore) {
                                _isLoadingMore = true;
                                // The offset is raised before the request, so processNews takes
                                // the append path for the new page.
                                _skipRowCount += _maxRowCount;
                                requestRefresh(true);
                            }
                            super.onScrolled(recyclerView, dx, dy);
                        }
                    });
                }
            }
        } else {
            // Posted to the data layout so the clearing and empty view happen on the UI thread
            // after the current work. The cast assumes the document adapter is the one attached.
            _dataLayout.post(() -> {
                DocumentListArrayAdapter xadapter = (DocumentListArrayAdapter) _swipeRefreshLayoutRecyclerView.getAdapter();
                if(xadapter != null) {
                    xadapter.clear();
                }
                _swipeRefreshLayoutEmptyLinearLayout.setVisibility(View.VISIBLE);
                if (!this._notAvailableErrorMessage.isEmpty()) {
                    _swipeRefreshLayoutEmptyTextView.setText(this._notAvailableErrorMessage);
                }
            });
            // Runs any pending transactions, such as a header document just committed, before the
            // menu is rebuilt.
            requireActivity().getSupportFragmentManager().executePendingTransactions();
        }
        // The menu is rebuilt after every handled result, so mark-all-read and chat follow the new
        // document count and folder.
        requireActivity().invalidateOptionsMenu();
    }

    protected void showFilters() {
        Bundle args = new Bundle();
        // The tag category screen receives the tag type code under the filter key.
        args.putString(KEY_FILTER_DOCUMENT_TYPE_CODE, documentTagsDocumentTypeCode);
        DbqDocumentTagCategoriesFragment fragment = new DbqDocumentTagCategoriesFragment();
        fragment.setArguments(args);
        getActivity().getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.container, fragment).addToBackStack("stack").commit();
        // Set after the commit so that onResume, on return, reloads the tag selection and
        // refreshes.
        _didShowFilters = true;
    }

    /**
     * Without a tag type code there are no tags and the tag row is dropped; otherwise the
     * selection is read per category and pushed to the document adapter when that adapter is
     * attached.
     */
    protected void updateDocumentTags() {
        if (XlString.isNullOrEmpty(documentTagsDocumentTypeCode)) {
            hasSelectedDocumentTags = false;
            return;
        }

        this.documentTagCategories = _folderDocumentManager.getDocumentTagCategories(this.documentTagsDocumentTypeCode, "");
        boolean hasTags = false;
        ArrayList<ArrayList<XlDocumentTag>> selectedTagsByCategory = new ArrayList<>();
        for (XlDocumentTagCategory tagCategory : documentTagCategories) {
            ArrayList<XlDocumentTag> selectedTagsinCategory = _folderDocumentManager.getSelectedDocumentTags(tagCategory);
            if (selectedTagsinCategory.size() > 0) {
                hasTags = true;
            }
            selectedTagsByCategory.add(selectedTagsinCategory);
        }
        hasSelectedDocumentTags = hasTags;
        this.selectedDocumentTagsByCategory = selectedTagsByCategory;
        if (_swipeRefreshLayoutRecyclerView != null && _swipeRefreshLayoutRecyclerView.getAdapter() instanceof DocumentListArrayAdapter) {
            ((DocumentListArrayAdapter)_swipeRefreshLayoutRecyclerView.getAdapter()).updateSelectedDocumentTagsByCategory(selectedTagsByCategory);
        }
    }

    /**
     * Selected tags across all stored categories, sent with each document query.
     */
    protected ArrayList<XlDocumentTag> getDocumentTags() {
        return _folderDocumentManager.getSelectedDocumentTags(documentTagCategories);
    }

    /**
     * Called when the tag row reports deselected tags; the list reloads only after the manager
     * confirms the change.
     */
    protected void didDeselectDocumentTags(ArrayList<XlDocumentTag> documentTags) {
        _folderDocumentManager.deselectAllDocumentTags(documentTags, () -> {
            updateDocumentTags();
            requestRefresh(true);
        });
    }
    /**
     * Only the first folder is marked. The refresh runs only while the fragment is still attached.
     */
    private void markAllRead() {
        if (_folderIds.size() > 0) {
            _folderDocumentManager.registerAllItemsRead(_folderIds.get(0), new XlFolderDocumentManager.DocumentControlAllItemsReadListener() {
                @Override
                public void onAllItemsRead() {
                    if (!isAdded()) {
                        return;
                    }
                    requestRefresh(true);
                }
            });
        }
    }
    /**
     * The thread is the first folder id; an empty list throws here.
     */
    protected void gotoChatFragment(boolean popBackStack) {
        String threadId = _folderIds.get(0);
        gotoChatFragment(threadId, null, popBackStack);
    }
    /**
     * The chat is titled with the folder's name when a folder is given, otherwise with this list's
     * title. An empty thread id falls back to the first folder id.
     */
    protected void gotoChatFragment(String threadId, XlFolder xlFolder, boolean popBackStack) {
        if (popBackStack) {
            getActivity().getSupportFragmentManager().popBackStackImmediate("stack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        String actionBarTitle = this._activityTitle;
        if (xlFolder != null) {
            actionBarTitle = xlFolder.getFolderName();
        }
        ArrayList<XlDocumentPropertyValue> propertyValues = new ArrayList<XlDocumentPropertyValue>();
        Bundle args = new Bundle();
        ChatFragment chatFragment = new ChatFragment();
        propertyValues.add(new XlDocumentPropertyValue("ThreadId", XlString.isNullOrEmpty(threadId) ? _folderIds.get(0) : threadId));
        propertyValues.add(new XlDocumentPropertyValue("ActionBarTitle", actionBarTitle));
        args.putSerializable("PropertyValues", propertyValues);
        args.putSerializable("ChatType", ChatFragment.ChatType.modern_group);
        chatFragment.setArguments(args);
        getActivity().getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.container, chatFragment).addToBackStack("stack").commit();
    }

    /**
     * Closing hides the keyboard and the tagged toolbar view and shows the search item; opening
     * does the reverse and forces the keyboard up. The open branch expects the menu items to exist
     * already.
     */
    public void handleSearchView(boolean toClose, boolean refresh) {
        if (toClose) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            if (this._toolbar != null) {
                for (int i = 0; i < this._toolbar.getChildCount(); i++) {
                    View childView = this._toolbar.getChildAt(i);
                    if (childView.getTag() != null && childView.getTag().equals("SearchView")) {
                        childView.setVisibility(View.GONE);
                    }
                }
            }
            if (this._actionSearch != null) {
                this._actionSearch.setVisible(true);
            }
            if (this._actionClose != null) {
                this._actionClose.setVisible(false);
            }
        } else {
            if (this._toolbar != null) {
                for (int i = 0; i < this._toolbar.getChildCount(); i++) {
                    View childView = this._toolbar.getChildAt(i);
                    if (childView.getTag() != null && childView.getTag().equals("SearchView")) {
                        childView.setVisibility(View.VISIBLE);
                    }
                }
            }
            this._searchText.requestFocus();
            this._actionSearch.setVisible(false);
            this._actionClose.setVisible(true);
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
        // The refresh calls queryFolder directly with the -1 offset, so it always reloads folder
        // documents as a fresh list, whichever query mode requestRefresh would pick.
        if (refresh) {
            _skipRowCount = -1;
            queryFolder();
        }
    }

    @Override
    public void onDetach() {
        // Closes the search view and keyboard before detaching, so the shared toolbar is not left
        // in search mode.
        handleSearchView(true, false);
        super.onDetach();
    }
}
