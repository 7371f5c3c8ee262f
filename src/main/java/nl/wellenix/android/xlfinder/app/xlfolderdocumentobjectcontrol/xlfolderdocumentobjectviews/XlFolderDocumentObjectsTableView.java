/*
 * Runs a list screen of folder document objects inside an Android view. It inflates a layout,
 * makes one tab per config item, and for the selected item either shows a paged RecyclerView
 * filled by rule queries or embeds a document fragment. Each query is built from the item's rule
 * code and rule properties (parent ids, period or calendar dates) plus the selected document tags;
 * the results then have the close-button object removed, are split into sections, go to the
 * adapter, and are cached back on the config item. getView must run before loadTableView, because
 * loading uses the tabs, recycler and containers that getView looks up. The editing flags set when
 * a document, create form or filter screen is pushed decide whether reloadData queries again on
 * return.
 */
package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import nl.wellenix.TravelAlert.FolderDocumentSortDirection;
import nl.wellenix.TravelAlert.FolderDocumentSortOrder;
import nl.wellenix.XlSupport.Generic.XlDate;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObject;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObjectManager;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentPropertyValue;
import nl.wellenix.android.map.xldocumentobjects.XlFolderDocumentObject;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.map.xldocuments.XlDocumentTag;
import nl.wellenix.android.map.xldocuments.XlDocumentTagCategory;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.activities.MainActivity;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;
import nl.wellenix.android.xlfinder.app.dbqcontrols.dbqstatemanager.DbqDocumentActionButtonState;
import nl.wellenix.android.xlfinder.app.dbqcontrols.dbqstatemanager.DbqStateManager;
import nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.uicontrols.SwipeRefreshLayoutWithEmpty;
import nl.wellenix.android.xlfinder.app.views.DbqPeriodFilter;
import nl.wellenix.android.xlfinder.app.xldocuments.DocumentTagViews.DbqDocumentTagCategoriesFragment;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentViewerState;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocument;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentTypeCache;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlSearchProperty;

/**
 * Almost all state is mutable and shared between the UI callbacks and the asynchronous query
 * callbacks, so the order of calls matters. Most methods dereference _selectedConfigItem, which is
 * only set once loadTableView or loadConfigItem has run.
 */
public class XlFolderDocumentObjectsTableView {

    //<editor-fold description="variables">
    public XlFolderDocumentObjectsTableViewConfig _config;

    /**
     * The constructor builds all three managers from the app-wide map library manager and
     * organisation code. The object manager does rule queries, local reads and writes of cached
     * lists, clones, deletes and value saves; the folder document manager handles document types,
     * document tags and the root folder.
     */
    private XlFolderDocumentManager _folderDocumentManager;
    private XlDocumentObjectManager _folderDocumentObjectManager;
    private XlDocumentManager _documentManager;

    /**
     * Set from the selected item's ruleCode only in FolderDocumentObjects mode. When it is empty,
     * loadFolderDocumentObjects and loadMoreFolderDocumentObjects fall back to the item's
     * rootRuleCode instead.
     */
    private String _ruleCode;
    /**
     * The rule code actually sent by the most recent first-page load, that is _ruleCode or,
     * failing that, the root rule code.
     */
    private String _activeRuleCode;
    /**
     * Id of the object opened in the document viewer. reloadData applies any pending action-button
     * state to this id and then clears it to an empty string.
     */
    private String _selectedFolderDocumentObjectId;

    /**
     * The list the adapter shows, with the close-button object already removed. Swipe handlers
     * index into it directly, after correcting for a leading tags row.
     */
    private ArrayList<XlFolderDocumentObject> _folderDocumentObjects;
    /**
     * Maps a section identifier to the objects whose section property matches. It is an empty map
     * when the item has no section filter, and it is replaced rather than mutated on each
     * recalculation.
     */
    private Map<String, ArrayList<XlFolderDocumentObject>> _filteredFolderDocumentObjects;

    private XlDocumentFragment _documentViewer;
    private XlFolderDocumentObjectsFooterView _footerView;
    private XlFolderDocumentObjectsHeaderView _headerView;
    private XlFolderDocumentObjectsCalendarView calendarView;
    /**
     * The config item of the active tab. It is also used as a cache of loaded objects, the
     * adapter, paging counters and the embedded document viewer, so switching tabs and back reuses
     * that state.
     */
    private XlFolderDocumentObjectsTableViewConfigItem _selectedConfigItem;
    /**
     * The first loaded object whose property matches the footer's close-button code and value. It
     * is kept out of the list and opened by the close buttons. While it is set, it adds one to the
     * count that decides whether more pages exist.
     */
    private XlFolderDocumentObject _closeButtonFolderDocumentObject;

	/**
	 * Built once in setPeriodFilterView and reused afterwards. Its dates feed getRuleProperties.
	 */
	private DbqPeriodFilter periodFilter;
    /**
     * True when at least one document tag is selected. The adapter then puts a tags row at
     * position 0, so row positions are one higher than list indices.
     */
    protected boolean hasSelectedDocumentTags;

    private Context _context;
    private LinearLayoutManager _linearLayoutManager;

    /**
     * Set when a document or create form is pushed. reloadData only queries again when this flag,
     * the tag-editing flag or its forced argument is true.
     */
    private boolean _isEditingFolderDocumentObject;
    private boolean _isEditingDocumentTags;
    /**
     * While true, reloadData stops before loading. An OutboxIsEmpty notification clears it and
     * then loads.
     */
    private boolean _shouldRefreshUponEmptyOutbox;
    /**
     * False until the first query callback. From then on onWillLoadFolderDocumentObjects fires
     * before each load, but not before the very first one.
     */
    private boolean _isInitialized;
    private boolean _isLoadingMore = true;
    /**
     * Set by either close button before the close object is opened. viewWillAppear reads it on
     * return to decide whether the parent should be popped, then resets it.
     */
    private boolean _isClosing=false;

    /**
     * These three values are refreshed on every scroll event and feed the load-more check in the
     * scroll listener.
     */
    private int _firstVisibleItem;
    private int _visibleItemCount;
    private int _totalItemCount;
    /**
     * The largest item count seen while a page was loading.
     */
    private int _previousTotal = 0;
    /**
     * Number of rows from the end at which the next page is requested; see the scroll listener for
     * a worked case.
     */
    private int _visibleThreshold = 5;

    /**
     * Only read by updateEmptyState, to choose between the configured empty text and the
     * no-search-results text.
     */
    private String _searchValue;

    /**
     * The categories for the item's tag document type, plus the selected tags of each category in
     * the same index order; both are rebuilt by updateDocumentTags.
     */
    protected ArrayList<XlDocumentTagCategory> documentTagCategories;
    protected ArrayList<ArrayList<XlDocumentTag>> selectedDocumentTagsByCategory;

    /**
     * Base rule properties built by loadTableView and also handed to the calendar view.
     * getRuleProperties copies this list before adding date properties, so the dates never
     * accumulate here.
     */
    private ArrayList<XlDocumentPropertyValue> _ruleProperties;

    //</editor-fold>

    //<editor-fold description="UI elements">
    private SwipeRefreshLayoutWithEmpty _swipeRefreshLayout;
    private TextView _swipeRefreshLayoutEmptyTextView;
    private RecyclerView _swipeRefreshLayoutRecyclerView;
    /**
     * Whichever adapter the selected config item uses, either the default adapter or the dynamic
     * cell-config adapter. Swipes notify this field.
     */
    private XlFolderDocumentObjectsTableViewAdapter _swipeRefreshLayoutRecyclerViewAdapter;
    private ConstraintLayout periodFilterConstraintLayout;
    private ConstraintLayout calendarFilterConstraintLayout;
    private LinearLayout _headerContainerLinearLayout;
    private ConstraintLayout _footerContainerConstraintLayout;
    private LinearLayout _footerContainerLinearLayout;
    private View _documentContainerView;
    private FrameLayout _documentFrameLayout;
    private View _loadingView;
    private TabLayout _tabLayout;
    private Button _closeButton;
    private int density;

    //</editor-fold>

    //<editor-fold description="initializers">
    public XlFolderDocumentObjectsTableView(Context context, XlFolderDocumentObjectsTableViewConfig config){
        // The context is later cast to AppCompatActivity without a check (title, filters, picker),
        // and to MainActivity in Document mode, so it must be such an activity.
        _context = context;
        _config = config;

        _documentManager = new XlDocumentManager(
                XlFinderApp.getMapLibraryManager().getMapLibraryService(),
                XlFinderApp.getOrganisationCode());

        _folderDocumentManager = new XlFolderDocumentManager(
                XlFinderApp.getMapLibraryManager(),
                XlFinderApp.getOrganisationCode(),
                context);

        _folderDocumentObjectManager = new XlDocumentObjectManager(
        		context,
                XlFinderApp.getMapLibraryManager().getMapLibraryService(),
                XlFinderApp.getOrganisationCode());

        // Begins fetching creatable document types for every config item at construction time. Its
        // callbacks only invalidate the options menu, so no views need to exist yet.
        loadCreateFolderDocuments();
    }

    /**
     * Does anything only when animated is true. In that case, and in this order, it opens an
     * object created on the pushed screen, forces a reload for always-refresh items, and marks the
     * parent to be popped after a close.
     */
    public void viewWillAppear(boolean animated){
        if (animated){
            // XlDocumentViewerState keeps the id of the last created object across screens. An id
            // is only acted on when the item opens created objects and has a child config to show
            // them in.
            if (_selectedConfigItem.shouldOpenCreatedFolderDocumentObject
                    && _selectedConfigItem.config != null
                    && !XlString.isNullOrEmpty(XlDocumentViewerState.getLastCreatedFolderDocumentObjectId(_context))){
                openCreatedFolderDocumentObject(XlDocumentViewerState.getLastCreatedFolderDocumentObjectId(_context));
            }

            if (_selectedConfigItem.shouldAlwaysRefresh){
                reloadData(true);
            }

            // Only reached after a close button was used. If the footer asks for it and the viewer
            // recorded a set date, the item is marked to pop its parent, and the state is reset so
            // the next appearance does not repeat this.
            if (_isClosing&&_selectedConfigItem.footerConfig.shouldPopParentViewControllerUponClosing&&XlDocumentViewerState.getLastSetFolderDocumentObjectDate(_context) != null){
                _selectedConfigItem.shouldPopParentViewController=true;
                XlDocumentViewerState.resetState(_context);
            }
            // Cleared on every animated appearance, whatever branch ran, so a close only counts
            // for the single return that follows it.
            _isClosing=false;
        }
    }

    /**
     * Fetches the values of the newly created object and opens it as the parent of a child table.
     * On a fetch error or a null result it only hides the loading view.
     */
    private void openCreatedFolderDocumentObject(String folderDocumentObjectId){
        if (XlString.isNullOrEmpty(folderDocumentObjectId)){
            return;
        }

        _loadingView.setVisibility(View.VISIBLE);
        _folderDocumentObjectManager.getFolderDocumentValues(folderDocumentObjectId, true, (folderDocumentObject, xlException) -> {
            if (xlException != null || folderDocumentObject == null) {
                _loadingView.setVisibility(View.GONE);
                return;
            }
            // The object is rebuilt locally with an empty folder document id, the created id, the
            // stored creation date and the fetched property values.
            XlFolderDocumentObject folderDocumentObjectFetched = new XlFolderDocumentObject("", folderDocumentObjectId, XlDocumentViewerState.getLastCreatedFolderDocumentObjectDate(_context), folderDocumentObject.getDocumentPropertyValues());
            showFolderDocumentObjectsTableView(folderDocumentObjectFetched);

            // The state is reset only after a successful fetch, so a failed fetch leaves the id in
            // place for the next appearance.
            XlDocumentViewerState.resetState(_context);
        });
    }
    //</editor-fold>

    //<editor-fold description="table view">
    public View getView(Context context) {
        // Inflated without a parent. A generated id gives this root its own view id.
        View view = LayoutInflater.from(context).inflate(R.layout.view_folder_document_objects_table_view, null, false);
        view.setId(View.generateViewId());

        Resources r = _context.getResources();
        density=(int) r.getDisplayMetrics().density;

        // Every view field is looked up here. loadTableView, loadConfigItem and the filter views
        // use them, so those must run after this method.
        periodFilterConstraintLayout = view.findViewById(R.id.periodFilterConstraintLayout);
        calendarFilterConstraintLayout = view.findViewById(R.id.calendarFilterConstraintLayout);
        _headerContainerLinearLayout = view.findViewById(R.id.headerContainerLinearLayout);
        _footerContainerConstraintLayout = view.findViewById(R.id.footerContainerConstraintLayout);
        _footerContainerLinearLayout = view.findViewById(R.id.footerContainerLinearLayout);
        _documentContainerView = view.findViewById(R.id.documentContainerView);
        _documentFrameLayout = view.findViewById(R.id.documentFrameLayout);
        _swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        _swipeRefreshLayoutEmptyTextView = view.findViewById(R.id.swipeRefreshLayoutEmptyView);
        _swipeRefreshLayoutRecyclerView = view.findViewById(R.id.swipeRefreshLayoutRecyclerView);
        _loadingView = view.findViewById(R.id.loading_view_default);
        _tabLayout = view.findViewById(R.id.tabLayout);
        _closeButton = view.findViewById(R.id.closeButton);

        // The layout manager is kept in a field because the scroll listener needs its item count
        // and first visible position.
        _linearLayoutManager = new LinearLayoutManager(context);
        _swipeRefreshLayoutRecyclerView.setLayoutManager(_linearLayoutManager);

        _swipeRefreshLayoutRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                _visibleItemCount = _swipeRefreshLayoutRecyclerView.getChildCount();
                _totalItemCount = _linearLayoutManager.getItemCount();
                _firstVisibleItem = _linearLayoutManager.findFirstVisibleItemPosition();

                // While a page is in flight, remembers the largest total seen in _previousTotal.
                if (_selectedConfigItem.isLoadingMore){
                    if (_totalItemCount > _previousTotal) {
                        _previousTotal = _totalItemCount;
                    }
                }

                // Requests the next page when the rows left below the screen come within the
                // threshold. With 50 items, 10 on screen and row 36 first visible: 50 - 10 = 40
                // and 36 + 5 = 41, so the page loads; with row 34 first, 40 > 39 and it waits.
                if (!_selectedConfigItem.isLoadingMore && _selectedConfigItem.canLoadMore
                    && (_totalItemCount - _visibleItemCount)<= (_firstVisibleItem+ _visibleThreshold)){

                    // The flag is set before the call, so the scroll events that arrive while the
                    // request runs do not start duplicate page loads.
                    _selectedConfigItem.isLoadingMore = true;
                    loadMoreFolderDocumentObjects();
                }
            }
        });

        // Opens the close-button object directly as a document. showFolderDocumentObject returns
        // early when no close object was found.
        _closeButton.setOnClickListener(view1 -> {
            _isClosing=true;
            showFolderDocumentObject(_closeButtonFolderDocumentObject);
        });
        // Fixed mode with fill gravity makes every tab take an equal share of the width.
        _tabLayout.setBackgroundColor(_context.getResources().getColor(R.color.actionbar_background));
        _tabLayout.setTabTextColors(_context.getResources().getColor(R.color.actionbar_titlecolor), _context.getResources().getColor(R.color.actionbar_titlecolor));
        _tabLayout.setSelectedTabIndicatorColor(_context.getResources().getColor(R.color.actionbar_titlecolor));
        _tabLayout.setTabMode(TabLayout.MODE_FIXED);
        _tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Only a new selection reloads. Tapping the active tab again is ignored.
        _tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                didSelectTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        _swipeRefreshLayout.setColorSchemeResources(
                R.color.refresh_progress_1,
                R.color.refresh_progress_2,
                R.color.refresh_progress_3);
         // Pull-to-refresh re-queries the first page and reloads the calendar. The spinner is
         // stopped by endRefreshing inside the query callback.
         _swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadFolderDocumentObjects();
            }
        });

        // The header depends only on the table config and its parent object, not on the selected
        // tab, so it is built once here.
        loadHeaderView();
        
        return view;
    }
    //</editor-fold>

    //<editor-fold description="header and footer view">
    private void loadHeaderView(){

        // A header needs both a header config and a parent object. Without either, the container
        // is hidden and _headerView stays null.
        if (_config.headerViewConfig==null || _config.parentFolderDocumentObject==null){
            _headerContainerLinearLayout.setVisibility(View.GONE);
            return;
        }

        _headerView = new XlFolderDocumentObjectsHeaderView(_config.headerViewConfig, _config.parentFolderDocumentObject);
        View headerView = _headerView.getView(_context);
        _headerContainerLinearLayout.addView(headerView);
        _headerContainerLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing without a header view. The create button is shown only when the selected item
     * has at least one creatable document and the header config allows the button.
     */
    private void updateHeaderView(){
        if (_headerView == null) {
            return;
        }

        if (_selectedConfigItem.createFolderDocuments.size() > 0 && _config.headerViewConfig.showCreateDocumentButton){
            _headerView.showCreateDocumentButton(new XlFolderDocumentObjectsHeaderView.XlFolderDocumentObjectsHeaderViewListener(){
                @Override
                public void onPressedCreateDocumentButton() {
                }
            });
        }
    }


    private void loadFooterView() {
        // A footer is built when the item has a footer config or uses calendar multi-select mode.
        if (_selectedConfigItem.footerConfig == null && !_selectedConfigItem.hasCalendarFilterMultipleSelectMode){
            _footerContainerLinearLayout.setVisibility(View.GONE);
            return;
        }

        // The footer is rebuilt for each loaded config item. Its callbacks route the close, clone,
        // period-info and period-submit buttons back into this view.
        _footerView = new XlFolderDocumentObjectsFooterView(_selectedConfigItem.footerConfig, _folderDocumentObjectManager, new XlFolderDocumentObjectsFooterView.XlFolderDocumentObjectsFooterViewListener() {
            @Override
            public void onDidPressCloseButton() {
                if (_closeButtonFolderDocumentObject == null) {
                    return;
                }

                _isClosing=true;
                // Goes through the normal selection path, so the item listener and any child
                // config apply. The index -1 only reaches the photo viewer as its start index.
                didSelectFolderDocumentObject(_closeButtonFolderDocumentObject, -1);
            }

            @Override
            public void onDidPressCloneButton() {
                performCalendarClone();
            }

            @Override
            public void onDidPressPeriodInfoButton(String folderDocumentId) {
                if (XlString.isNullOrEmpty(folderDocumentId)) {
                    return;
                }

                // Period info opens the document read-only, while submit at the next callback
                // opens it editable.
                showFolderDocument(folderDocumentId, true);
            }

            @Override
            public void onDidPressPeriodSubmitButton(String folderDocumentId) {
                if (XlString.isNullOrEmpty(folderDocumentId)) {
                    return;
                }

                showFolderDocument(folderDocumentId, false);
            }
        });

        View footerView = _footerView.getView(_context);
        // Old footers are removed first, so the container holds exactly one footer after each tab
        // load.
        _footerContainerLinearLayout.removeAllViews();
        _footerContainerLinearLayout.addView(footerView);
        _footerContainerLinearLayout.setVisibility(View.VISIBLE);
    }

    private void performCalendarClone() {
        // Cloning needs loaded objects. Without them a toast is shown and the footer's clone
        // button is enabled again so the user can retry.
        if (_selectedConfigItem.folderDocumentObjects == null || _selectedConfigItem.folderDocumentObjects.size() < 1) {
            Toast.makeText(_context, _context.getResources().getText(R.string.fdoc_footer_view_missing_data), Toast.LENGTH_LONG).show();
            _footerView.setCalendarCloneButtonEnabled(true);
            return;
        }

        // Copies timeline events from the calendar's filter date to each selected date under the
        // item's rule code. On success it leaves multi-select mode and reloads the calendar and
        // footer data; on an error it only shows a toast.
        _folderDocumentObjectManager.cloneTimelineEvents(_selectedConfigItem.ruleCode, calendarView.getFilterDate(), calendarView.getSelectedDates(), new ArrayList<>(), (xlException) -> {
            if (xlException != null) {
                Toast.makeText(_context, xlException.getExceptionText(), Toast.LENGTH_LONG).show();
                return;
            }
            toggleCalendarFilterMultipleSelectMode();
            calendarView.reloadData();
            if (_footerView != null) {
            	_footerView.updateFooterData();
            }
        });
    }

    private void updateFooterView(){
        // Resizes the footer container to the height the footer reports. It runs after each
        // close-button check and each mode toggle, because the footer's content can change height.
        if (_footerView == null){
            return;
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) _footerContainerConstraintLayout.getLayoutParams();
        layoutParams.height = (int) _footerView.getHeight();
        _footerContainerConstraintLayout.setLayoutParams(layoutParams);
    }

    /**
     * Pushes the config's current parent object into the header and redraws it. This needs a
     * header, which exists only if header config and parent were present when getView ran.
     */
    public void updateHeaderViewDocumentProperties (){
        _headerView.folderDocumentObject = _config.parentFolderDocumentObject;
        _headerView.updateView();
    }
    //</editor-fold>

    //<editor-fold description="public properties">
    private ArrayList<XlFolderDocumentObject> updateCloseButton(ArrayList<XlFolderDocumentObject> folderDocumentObjects){
        // Update closebutton.
        if (_selectedConfigItem.footerConfig == null
                || _selectedConfigItem.footerConfig.closeButtonDocumentPropertyValue == null){
            // When no close-button property is configured, the list is returned as is and the
            // previous _closeButtonFolderDocumentObject is left untouched.
            updateFooterView();
            return folderDocumentObjects;
        }

        // Cleared before the scan, so a close object from an earlier result cannot remain once it
        // is gone from the data.
        _closeButtonFolderDocumentObject = null;
        ArrayList<XlFolderDocumentObject> folderDocumentObjectsWithoutCloseButton = new ArrayList<>();

        // Only the first object whose property code and value both match is taken out; once it is
        // found, later objects are copied without checking. With close value Status=Closed and
        // objects A(Open), B(Closed), C(Closed), B is removed and A and C stay.
        for (XlFolderDocumentObject fdocObject: folderDocumentObjects){
            if (_closeButtonFolderDocumentObject != null){
                folderDocumentObjectsWithoutCloseButton.add(fdocObject);
                continue;
            }

            for (XlDocumentPropertyValue propertyValue: fdocObject.getDocumentPropertyValues()){
                // A null property code or value makes equals throw. The exception is printed and
                // the scan continues with the next property.
                try {
                    if (propertyValue.getDocumentPropertyCode().equals(_selectedConfigItem.footerConfig.closeButtonDocumentPropertyValue.getDocumentPropertyCode())){
                        if (propertyValue.getDocumentPropertyValue().equals(_selectedConfigItem.footerConfig.closeButtonDocumentPropertyValue.getDocumentPropertyValue())){
                            _closeButtonFolderDocumentObject = fdocObject;
                            break;
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            // An object is kept when none of its properties matched.
            if (_closeButtonFolderDocumentObject == null){
                folderDocumentObjectsWithoutCloseButton.add(fdocObject);
            }
        }

        // The close button is visible only when a matching object was found.
        _closeButton.setVisibility(_closeButtonFolderDocumentObject == null ? View.GONE : View.VISIBLE);
        return folderDocumentObjectsWithoutCloseButton;
    }
    //</editor-fold>

    //<editor-fold description="load data">
    public void loadTableView(){
        // Needs a config with at least one item. The first item is selected before the title
        // update because the title may fall back to its display name.
        if (_config == null || _config.configItems.size() < 1){
            return;
        }
        _selectedConfigItem = _config.configItems.get(0);
        updateActionBarTitle();

        // Build rule properties.
        ArrayList<XlDocumentPropertyValue> folderDocumentObjectIdList = new ArrayList<>();
        // Each selected id becomes a FolderDocumentObjectId entry nested under one
        // FolderDocumentObjectParents property. With parent P and selected [A, B] the list is
        // [FolderDocumentObjectId=P, FolderDocumentObjectParents{A, B}].
        for (String id: _config.selectedFolderDocumentObjectIds){
            folderDocumentObjectIdList.add(new XlDocumentPropertyValue("FolderDocumentObjectId", id));
        }

        ArrayList<XlDocumentPropertyValue> properties = new ArrayList<>();

        if (_config.parentFolderDocumentObject != null){
            properties.add(new XlDocumentPropertyValue("FolderDocumentObjectId", _config.parentFolderDocumentObject.getFolderDocumentObjectId()));
        }

        properties.add(new XlDocumentPropertyValue("FolderDocumentObjectParents", null, folderDocumentObjectIdList));
        // Stored as the base list. getRuleProperties and the calendar view build on it.
        _ruleProperties = properties;

        // Configure tabs. Hide tabs if there's only one config item.
        if (_config.configItems.size() == 1){
            _tabLayout.setVisibility(View.GONE);
        } else {
            // Tabs are cleared before one is added per config item, so calling this again does not
            // duplicate them. Texts are set by index, which matches because the list was emptied
            // first.
            _tabLayout.removeAllTabs();
            for (int i=0; i < _config.configItems.size(); i++){
                XlFolderDocumentObjectsTableViewConfigItem configItem = _config.configItems.get(i);
                _tabLayout.addTab(_tabLayout.newTab());
                _tabLayout.getTabAt(i).setText(configItem.configItemDisplayName);
            }
        } 

        // The first item's data is loaded explicitly, independently of tab selection events.
        loadConfigItem(0);
    }

    /**
     * Without arguments, a reload is not forced.
     */
    public void reloadData(){
        Log.d(DbqAppConfig.logTag, "[XlFolderDocumentObjectsTableView] reloadData");
        reloadData(false);
    }


    /**
     * Always refreshes the title and tag selection. Queries again only when a document or filter
     * screen was pushed, or when forced; returning from a read-only period-info screen therefore
     * does not reload.
     */
    public void reloadData(boolean shouldAlwaysRefresh){

        updateActionBarTitle();
        updateDocumentTags();

        if (!_isEditingFolderDocumentObject && !_isEditingDocumentTags && !shouldAlwaysRefresh){
            return;
        }

        // Update folder document object with the button state from the data properties.
        DbqDocumentActionButtonState actionButtonState = DbqStateManager.getDocumentActionButtonState(_context);
        // Pending action-button state from the document screen is applied to the local copy of the
        // edited object before the query, so the list can change without waiting for the server.
        if (actionButtonState != null){
            updateFolderDocumentObject(
                    _selectedFolderDocumentObjectId,
                    actionButtonState.getDocumentPropertyCode(),
                    actionButtonState.getDocumentPropertyValue());
        }

        // The flags are cleared before loading, so the next appearance without an edit skips the
        // query.
        _isEditingFolderDocumentObject = false;
        _isEditingDocumentTags = false;
        _selectedFolderDocumentObjectId = "";

        // When waiting for the outbox, the reload is left to didReceiveNotification.
        if (_shouldRefreshUponEmptyOutbox){
            return;
        }
        
        // Marks the item so that parent lists refresh after its data changed.
        if (_selectedConfigItem.shouldRefreshParentFolderDocumentObjectsUponDataChanges){
            _selectedConfigItem.shouldRefreshParentFolderDocumentObjects = true;
        }

        loadFolderDocumentObjects();

        // The calendar and footer show data derived from the same objects, so they are reloaded
        // with the list.
        if (_selectedConfigItem.hasCalendarFilter && calendarView != null) {
            calendarView.reloadData();
        }

        if (_footerView != null) {
 	        _footerView.updateFooterData();
        }
    }

    private void updateEmptyState(){
            // Any list that is null or empty counts as empty. Then the text depends on whether a
            // search value is set.
            boolean objectsPopulated = _folderDocumentObjects != null && _folderDocumentObjects.size() > 0;

            if (!objectsPopulated){
                if (XlString.isNullOrEmpty(_searchValue)) {
                    _swipeRefreshLayoutEmptyTextView.setText(_selectedConfigItem.emptyTableViewText);
                } else {
                    _swipeRefreshLayoutEmptyTextView.setText(_context.getResources().getString(R.string.fdoc_table_view_no_search_results));
                }
            }

            _swipeRefreshLayoutEmptyTextView.setVisibility(objectsPopulated ? View.GONE : View.VISIBLE);
    }

    /**
     * The config title wins over the selected item's display name. If both are empty the action
     * bar title is left as it is.
     */
    private void updateActionBarTitle(){
            String title = "";
            String titleImageName = "";

            // Title image name.
            titleImageName = _config.titleImageName;
            if (XlString.isNullOrEmpty(titleImageName)){
            }

            // Title text.
            title = _config.title;
            if (!XlString.isNullOrEmpty(title)){
                ((AppCompatActivity) _context).getSupportActionBar().setTitle(title);
            } else if (!XlString.isNullOrEmpty(_selectedConfigItem.configItemDisplayName)){
                ((AppCompatActivity) _context).getSupportActionBar().setTitle(_selectedConfigItem.configItemDisplayName);
            }
    }

    /**
     * Stops the pull-to-refresh spinner only if it is running.
     */
    private void endRefreshing(){
     if (_swipeRefreshLayout.isRefreshing()){
        _swipeRefreshLayout.setRefreshing(false);
     }
    }

    private void didSelectTab(TabLayout.Tab tab){
        // The section map is replaced before loading, so section lookups never return the previous
        // tab's groups.
        int tabIndex = tab.getPosition();
        _filteredFolderDocumentObjects = new HashMap<>();
        loadConfigItem(tabIndex);
    }

    private void loadCreateFolderDocuments(){
        // With no config items there is nothing to fetch.
        if (_config.configItems.size() <= 0){
            return;
        }
        loadCreateFolderDocuments(0);
    }

    private void loadCreateFolderDocuments(int configItemIndex){
        // For each item that names a create document type but has no creatable documents yet,
        // loads the documents of that type from the cache or from the server, then continues with
        // the next item index.
        XlFolderDocumentObjectsTableViewConfigItem configItem = _config.configItems.get(configItemIndex);

        if (!XlString.isNullOrEmpty(configItem.createDocumentTypeCode) && (configItem.createFolderDocuments == null || configItem.createFolderDocuments.size() < 1)){
            // The cache is keyed by the document type code and the root folder id.
            XlFolderDocumentTypeCache documentTypesCache = _folderDocumentManager.getFolderDocumentTypeCache(configItem.createDocumentTypeCode, _folderDocumentManager.getRootFolderId());

            // The server is queried only when the cache is missing or stale and the device is
            // online. Otherwise the cache is used; with no cache at all the item keeps no
            // creatable documents.
            if ((documentTypesCache == null || documentTypesCache.shouldUpdate()) && XlHelper.isOnline(_context)){
                _folderDocumentManager.getRoot(rootFolderId -> {
                    // Queries the root folder for documents of the item's create type, sorted by
                    // name ascending, with at most 999 results starting at offset 0.
                    _folderDocumentManager.queryDocuments(
                            "",
                            new ArrayList<>(Arrays.asList(new String[]{rootFolderId})),
                            null,
                            FolderDocumentSortOrder.DOCUMENTNAME,
                            FolderDocumentSortDirection.ASCENDING,
                            999L,
                            0L,
                            true,
                            false,
                            null,
                            configItem.createDocumentTypeCode,
                            new XlFolderDocumentManager.XlFolderDocumentQueryDocumentsListener() {
                                @Override
                                public void onQueriedFolderDocuments(ArrayList<XlFolderDocument> folderDocuments, ArrayList<XlSearchProperty> searchProperties, Long totalCount, XlException exception) {
                                    if (exception == null){
                                        // Update action bar buttons.
                                        configItem.createFolderDocuments = folderDocuments;
                                        // The options menu is rebuilt only if the fetched item is
                                        // still the selected one, since the menu reflects the
                                        // selected item.
                                        if (_selectedConfigItem.configItemId.equals(configItem.configItemId)) {
                                            setActionBarButtons();
                                        }
                                    }

                                    // After fetch, continue loading create folder documents.
                                    if (_config.configItems.size() > (configItemIndex + 1)) {
                                        loadCreateFolderDocuments(configItemIndex + 1);
                                    }
                                }
                            }
                    );
                });
            } else {
                if (documentTypesCache != null){
                    // Cached ids are resolved to documents by the folder document manager.
                    configItem.createFolderDocuments = _folderDocumentManager.getFolderDocuments(documentTypesCache.getFolderDocumentIds());
                }
            }
        }

        // Continue loading create folder documents for the next config item.
        if (_config.configItems.size() > (configItemIndex + 1)){
            loadCreateFolderDocuments(configItemIndex + 1);
        }
    }

    private void loadConfigItem(int index){
        // Every tab switch starts here. The menu is refreshed and both display containers and the
        // period filter are hidden, so only the branch below decides what becomes visible.
        _selectedConfigItem = _config.configItems.get(index);

        // Configure action bar buttons for the selected config item.
        setActionBarButtons();

        // Reset.
        _swipeRefreshLayout.setVisibility(View.GONE);
        _documentContainerView.setVisibility(View.GONE);
        hidePeriodFilterView();
        
        // The close button's title comes from the footer config when there is one.
        if (_selectedConfigItem.footerConfig != null) {
	        _closeButton.setText(_selectedConfigItem.footerConfig.closeButtonTitle);
        }

        switch(_selectedConfigItem.displayMode){
            case FolderDocumentObjects:
                // Only list mode sets _ruleCode, so after a switch to Document mode the previous
                // tab's code stays in the field.
                _ruleCode = _selectedConfigItem.ruleCode;

                // A period filter takes precedence; the calendar filter is built only when the
                // item has no period filter.
                if (_selectedConfigItem.hasPeriodFilter){
                    setPeriodFilterView();
                } else if (_selectedConfigItem.hasCalendarFilter){
                    setCalendarFilterView();
                }
                
                loadFooterView();

                // Starts from the item's cached objects, so a tab shown before appears at once
                // with its last data.
                _folderDocumentObjects = _selectedConfigItem.folderDocumentObjects;

                // Setup adapter.
                // A custom adapter for the tab is defined.
                if (_selectedConfigItem.tableViewAdapter != null) {

                    // A reused adapter receives the current cached list, since its own list may be
                    // out of date.
                    _swipeRefreshLayoutRecyclerViewAdapter = _selectedConfigItem.tableViewAdapter;
                    // Not the first loading of queried folderdocumentobjects. An update for fdocobjectlist is required.
                    _swipeRefreshLayoutRecyclerViewAdapter.setFolderDocumentObjects(_folderDocumentObjects);

                } else {
                    // Make a new adapter with the preset cellConfig and queried folderdocumentobjects.
                    if (_selectedConfigItem.cellConfig != null){

                        // Set dynamic tableviewadapter.
                        XlFolderDocumentObjectDynamicTableViewAdapter xlFolderDocumentObjectDynamicTableViewAdapter = new XlFolderDocumentObjectDynamicTableViewAdapter(
                                _context,
                                _selectedConfigItem.cellConfig,
                                _folderDocumentObjects,
                                null,
                                (ArrayList<XlDocumentTag> documentTags) -> {
                                    didDeselectDocumentTags(documentTags);
                        });
                        // The new adapter is stored on the config item, so later visits reuse it
                        // and the query callbacks can update it.
                        _swipeRefreshLayoutRecyclerViewAdapter = xlFolderDocumentObjectDynamicTableViewAdapter;
                        _selectedConfigItem.tableViewAdapter = xlFolderDocumentObjectDynamicTableViewAdapter;
                    } else {
                        // Set default tableviewadapter.
                        XlFolderDocumentObjectsTableViewAdapter xlFolderDocumentObjectsTableViewAdapter = new XlFolderDocumentObjectsTableViewAdapter(
                                _context,
                                _folderDocumentObjects,
                                null,
                                (ArrayList<XlDocumentTag> documentTags) -> {
                                    didDeselectDocumentTags(documentTags);
                        });
                        _swipeRefreshLayoutRecyclerViewAdapter = xlFolderDocumentObjectsTableViewAdapter;
                        _selectedConfigItem.tableViewAdapter = xlFolderDocumentObjectsTableViewAdapter;
                    }
                }

                // Swipe handling is configured from the item's swipe config and does nothing when
                // no valid swipe exists.
                setRecyclerViewSwipes();

                // The row-tap listener is set again on each load, so taps always go through the
                // current selection logic.
                _swipeRefreshLayoutRecyclerViewAdapter.listener = new XlFolderDocumentObjectsTableViewAdapter.XlFolderDocumentObjectsTableViewAdapterListener(){

                    @Override
                    public void onDidSelectFolderDocumentObject(XlFolderDocumentObject folderDocumentObject, int index) {
                        
                        didSelectFolderDocumentObject(folderDocumentObject, index);
                    }
                };

                _swipeRefreshLayoutRecyclerView.setAdapter(_swipeRefreshLayoutRecyclerViewAdapter);
                
                // Tags are refreshed after the adapter is attached, so the adapter receives the
                // selected tags and the tags row offset is correct.
                updateDocumentTags();
                // Always-refresh items throw away their cache so the branch below reads fresh
                // data.
                if (_selectedConfigItem.shouldAlwaysRefresh) {
                	_folderDocumentObjects = null;
                }

                if (_folderDocumentObjects == null || _folderDocumentObjects.size() < 1){
                    // The locally stored objects are read synchronously for an immediate display,
                    // then a server query replaces them when it returns.
                    _folderDocumentObjects = _folderDocumentObjectManager.getFolderDocumentObjects(
                        _ruleCode,
                        _config.selectedFolderDocumentObjectIds,
                        _selectedConfigItem.sortedByDocumentPropertyCode,
                        _selectedConfigItem.sortDirection);

                    updateFilteredFolderDocumentObjects();
                    loadFolderDocumentObjects();
                } else {
                    updateFilteredFolderDocumentObjects();
                }

                // The empty text, scroll position and adapter refresh apply to whichever list was
                // chosen above.
                updateEmptyState();
                _swipeRefreshLayoutRecyclerView.smoothScrollToPosition(0);
                _swipeRefreshLayoutRecyclerViewAdapter.notifyDataSetChanged();

                _swipeRefreshLayout.setVisibility(View.VISIBLE);
                break;
            case Document:
                // Remove fragments.
                //noinspection ConstantConditions
                FragmentManager fragmentManager = ((MainActivity) _context).getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager();
                for (Fragment fragment : fragmentManager.getFragments()) {
                    fragmentManager.beginTransaction().remove(fragment).commit();
                }

                String folderDocumentId = "";
                String folderDocumentObjectId = "";

                // The parent object takes precedence over the item's document id. If neither
                // exists the viewer receives an empty document id.
                if (_config.parentFolderDocumentObject != null){
                    folderDocumentId = _config.parentFolderDocumentObject.getFolderDocumentId();
                    folderDocumentObjectId = _config.parentFolderDocumentObject.getFolderDocumentObjectId();
                } else if (!XlString.isNullOrEmpty(_selectedConfigItem.folderDocumentId)){
                    folderDocumentId = _selectedConfigItem.folderDocumentId;
                    folderDocumentObjectId = "";
                }

                if (_documentViewer != null) {
                    _documentViewer = null;
                }

                Bundle bundle = new Bundle();
                bundle.putString("FolderDocumentId", folderDocumentId);
                if (!XlString.isNullOrEmpty(folderDocumentObjectId)){
                    bundle.putString("FolderDocumentObjectId", folderDocumentObjectId);
                }

                // The embedded viewer is told not to set the title, leaving the title to this
                // view.
                bundle.putBoolean("SetTitle", false);

                // When the item forbids fetching the object, the viewer is asked not to get it,
                // and the parent's values are passed as the DocumentObject below.
                if (_selectedConfigItem.disallowFolderDocumentObjectGet) {
                    bundle.putBoolean("DisallowFolderDocumentObjectGet", true);
                }

                if (_config.parentFolderDocumentObject != null) {
                    bundle.putBoolean(XlDocumentFragment.KEY_DOCUMENT_IS_READ_ONLY, _config.parentFolderDocumentObject.isReadOnly());
                }

                if (_config.parentFolderDocumentObject != null){
                    // The parent's property values are passed as a document object with id 0.
                    XlDocumentObject documentObject = new XlDocumentObject(0L, _config.parentFolderDocumentObject.getDocumentPropertyValues());
                    bundle.putSerializable("DocumentObject", documentObject);
                }

                // File sharing.
                if (!XlString.isNullOrEmpty(_selectedConfigItem.fileSharingDocumentPropertyCode)){
                    // Reads the shared file object id from the parent, so a parent must exist
                    // whenever this code is configured.
                    String fileObjectId = _config.parentFolderDocumentObject.getDocumentPropertyValue(_selectedConfigItem.fileSharingDocumentPropertyCode);

                    if (!XlString.isNullOrEmpty(fileObjectId)){
                        bundle.putString(XlDocumentFragment.KEY_FILE_SHARING_OBJECT_ID, fileObjectId);
                    }
                }

                _documentViewer = new XlDocumentFragment();
                _documentViewer.setArguments(bundle);
                _documentViewer.setRefreshRuleDocumentPropertyValues(getRefreshRuleDocumentPropertyValues());

                // The viewer replaces the content of the document frame inside the child fragment
                // manager, with no back-stack entry, so tab switches do not stack screens.
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.documentFrameLayout, _documentViewer);
                fragmentTransaction.commit();

                // Save the viewer that is used for fdocobjects.documents.
                _selectedConfigItem.documentViewer = _documentViewer;

                // Show only active views.
                _documentContainerView.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
    }

    /**
     * The item listener can veto opening, but it is told about the selection either way. Then a
     * single PhotoViewer child item opens the photo pager, any other child config opens a nested
     * table, and no child config opens the document viewer.
     */
    private void didSelectFolderDocumentObject(XlFolderDocumentObject folderDocumentObject, int folderDocumentObjectIndex){

        boolean shouldOpenFolderDocumentObject = true;

        // Check folder document object listener.
        if (_selectedConfigItem.listener != null){
            shouldOpenFolderDocumentObject = _selectedConfigItem.listener.onShouldOpenFolderDocumentObject(folderDocumentObject);
            _selectedConfigItem.listener.onDidSelectFolderDocumentObject(folderDocumentObject);
        }

        if (!shouldOpenFolderDocumentObject) {
            return;
        }


        if (_selectedConfigItem.config != null) {
            // The child config's items are reset before being filled for the newly selected
            // object.
            _selectedConfigItem.config.resetConfigItems();
        }
        
        if (_selectedConfigItem.config != null){
            if (_selectedConfigItem.config.configItems.size() == 1 && _selectedConfigItem.config.configItems.get(0).displayMode == XlFolderDocumentObjectsTableViewConfigItem.XlFolderDocumentObjectsTableViewConfigItemDisplayMode.PhotoViewer){
                XlFolderDocumentObjectsTableViewConfigItem configItem = _selectedConfigItem.config.configItems.get(0);

                Bundle bundle = new Bundle();
                // The pager receives the whole current list and starts at the tapped index.
                bundle.putSerializable(XlFolderDocumentObjectsPhotoFragment.KEY_FOLDER_DOCUMENT_OBJECTS, _folderDocumentObjects);
                bundle.putString(XlFolderDocumentObjectsPhotoFragment.KEY_TITLE, configItem.configItemDisplayName);
                bundle.putString(XlFolderDocumentObjectsPhotoFragment.KEY_PHOTO_DOCUMENT_PROPERTY_CODE, configItem.photoDocumentPropertyCode);
                bundle.putInt(XlFolderDocumentObjectsPhotoFragment.KEY_START_INDEX, folderDocumentObjectIndex);

                XlFolderDocumentObjectsPhotoFragment photoFragment = new XlFolderDocumentObjectsPhotoFragment();
                photoFragment.setArguments(bundle);

                if (_context instanceof AppCompatActivity) {
                    ((AppCompatActivity) _context).getSupportFragmentManager()
                            .beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .replace(R.id.container, photoFragment)
                            .addToBackStack("stack")
                            .commit();
                }

            } else {
                showFolderDocumentObjectsTableView(folderDocumentObject);
            }
        } else {
            showFolderDocumentObject(folderDocumentObject);
        }
    }

    private void showFolderDocumentObject(XlFolderDocumentObject folderDocumentObject){
        // A null object is ignored; this happens when the close button is used without a close
        // object.
        if (folderDocumentObject == null){
            return;
        }

        // Marks editing and remembers the id, so reloadData queries again and applies
        // action-button state when the user returns.
        _isEditingFolderDocumentObject = true;
        _selectedFolderDocumentObjectId = folderDocumentObject.getFolderDocumentObjectId();

        Bundle bundle = new Bundle();
        bundle.putString("FolderDocumentId", folderDocumentObject.getFolderDocumentId());
        bundle.putString("FolderDocumentObjectId", folderDocumentObject.getFolderDocumentObjectId());
        bundle.putBoolean(XlDocumentFragment.KEY_DOCUMENT_IS_READ_ONLY, folderDocumentObject.isReadOnly());

        // When the dirty-document dialog is disabled, the viewer is told to set the document
        // without asking.
        if (!DbqAppConfig.showDirtyDocumentConfirmDialog){
            bundle.putBoolean("DocumentSetWithoutAsking", true);
        }

        // With fetching forbidden, the row's own values are passed as the document object, with id
        // 1.
        if (_selectedConfigItem.disallowFolderDocumentObjectGet){
            bundle.putBoolean("DisallowFolderDocumentObjectGet", true);
            bundle.putSerializable("DocumentObject", new XlDocumentObject(1L, folderDocumentObject.getDocumentPropertyValues()));
        }

        // The parent's id is passed so the viewer can link saved data to it.
        if (_config.parentFolderDocumentObject != null) {
            bundle.putString("FolderDocumentObjectParentId", _config.parentFolderDocumentObject.getFolderDocumentObjectId());
        }

        _documentViewer = new XlDocumentFragment();
        _documentViewer.setArguments(bundle);
        // Pushed onto the activity container with a back-stack entry, so back navigation returns
        // to this list.
        _documentViewer.setRefreshRuleDocumentPropertyValues(getRefreshRuleDocumentPropertyValues());

        // Show document viewer
        if (_context instanceof AppCompatActivity) {
            ((AppCompatActivity) _context).getSupportFragmentManager()
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.container, _documentViewer)
                    .addToBackStack("stack")
                    .commit();
        }
    }

    /**
     * Opens a document by its id alone, with no object id. The read-only flag comes from the
     * caller: period info passes true and submit passes false.
     */
    private void showFolderDocument(String folderDocumentId, boolean shouldBeReadOnly){

        Bundle bundle = new Bundle();
        bundle.putString("FolderDocumentId", folderDocumentId);
        bundle.putBoolean(XlDocumentFragment.KEY_DOCUMENT_IS_READ_ONLY, shouldBeReadOnly);

        // Unlike showFolderDocumentObject, no editing flag is set here, so a plain reloadData on
        // return does not query again.
        if (_config.parentFolderDocumentObject != null) {
            bundle.putString("FolderDocumentObjectParentId", _config.parentFolderDocumentObject.getFolderDocumentObjectId());
        }

        _documentViewer = new XlDocumentFragment();
        _documentViewer.setArguments(bundle);
        _documentViewer.setRefreshRuleDocumentPropertyValues(getRefreshRuleDocumentPropertyValues());

        // Show document viewer.
        if (_context instanceof AppCompatActivity) {
            ((AppCompatActivity) _context).getSupportFragmentManager()
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.container, _documentViewer)
                    .addToBackStack("stack")
                    .commit();
        }
    }

    /**
     * Gives the viewer the values its refresh rules need: CurrentDate from the calendar filter,
     * and the same date under the item's calendar item date property.
     */
    private ArrayList<XlDocumentPropertyValue> getRefreshRuleDocumentPropertyValues(){
        ArrayList<XlDocumentPropertyValue> properties = new ArrayList<>();

        if (_selectedConfigItem.hasCalendarFilter && calendarView != null){
            properties.add(new XlDocumentPropertyValue("CurrentDate", XlDate.toDate(calendarView.getFilterDate())));
        }

        // Add the calendar filter date for the calendar item date property.
        if (!XlString.isNullOrEmpty(_selectedConfigItem.calendarItemDatePropertyCode)){

            // Runs whenever the calendar item date code is set, so such items must have a calendar
            // view.
            properties.add(new XlDocumentPropertyValue(_selectedConfigItem.calendarItemDatePropertyCode, XlDate.toDate(calendarView.getFilterDate())));
        }

        return properties;
    }

    public void reloadFolderDocumentObjects(){
        // Re-queries the first page and reloads the calendar so its markers match the list.
        loadFolderDocumentObjects();

        if (_selectedConfigItem.hasCalendarFilter && calendarView != null) {
            calendarView.reloadData();
        }
    }

    private void loadFolderDocumentObjects(){
        // Without any rule code there is nothing to query; the spinner is stopped so a
        // pull-to-refresh does not hang.
        if (XlString.isNullOrEmpty(_ruleCode) && XlString.isNullOrEmpty(_selectedConfigItem.rootRuleCode)){
            endRefreshing();
            return;
        }

        // Fall back to the root rule code when no rule code is set.
        _activeRuleCode = !XlString.isNullOrEmpty(_ruleCode) ? _ruleCode : _selectedConfigItem.rootRuleCode;

        _loadingView.setVisibility(View.VISIBLE);

        // Skipped on the first load; see _isInitialized.
        if (_selectedConfigItem.listener != null && _isInitialized){
            _selectedConfigItem.listener.onWillLoadFolderDocumentObjects(this);
        }

        // The first page always starts at row 0, and load-more counts on from there.
        _selectedConfigItem.skipRowCount = 0;
        // The code is captured for this request so its callback can tell if the selection changed
        // meanwhile.
        String queriedRuleCode = _activeRuleCode;
        // Requests up to maxRowCount rows from row 0 with the base properties, the filter dates
        // and the selected tags.
        _folderDocumentObjectManager.queryDocumentObjectsByRule(_activeRuleCode, _selectedConfigItem.maxRowCount, 0, false, getRuleProperties(), getDocumentTags(), new XlDocumentObjectManager.FolderDocumentControlListenerQueryByRule(){

            @Override
            public void onDocumentObjectsQueried(ArrayList<XlFolderDocumentObject> folderDocumentObjects, int totalCount, XlException exception) {

                // Modify list and remove close button.
                if (folderDocumentObjects != null) {
                    // The close object is taken out before the listener is called, so the listener
                    // sees the list as displayed.
                    folderDocumentObjects = updateCloseButton(folderDocumentObjects);
                }

                _isInitialized = true;

                if (_selectedConfigItem.listener != null){
                    _selectedConfigItem.listener.onDidLoadFolderDocumentObjects(folderDocumentObjects);
                }

                // The loading view and spinner are cleared even for results that are discarded or
                // failed.
                _loadingView.setVisibility(View.GONE);
                endRefreshing();

                // Ignore late calls.
                if (queriedRuleCode != null
                && !queriedRuleCode.equals(_selectedConfigItem.getRuleCode())
                && !queriedRuleCode.equals(_selectedConfigItem.getRootRuleCode())){
                    // Reached when the selected item no longer uses the requested code as rule or
                    // root rule. For example, a query for rule X returns after switching to a tab
                    // with rule Y and root Z, and the result is dropped.
                    _selectedConfigItem.isLoadingMore = false;
                    return;
                }

                // On an error the list and cache stay unchanged and only a toast is shown.
                if (exception != null){
                    Toast.makeText(_context, exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    return;
                }

                if (folderDocumentObjects == null || folderDocumentObjects.size() < 1){
                    // An empty result gives an empty list, not null, so later size checks and
                    // appends work.
                    _folderDocumentObjects = new ArrayList<>();
                } else {
                    if (XlString.isNullOrEmpty(_selectedConfigItem.ruleCode) && !XlString.isNullOrEmpty(_selectedConfigItem.rootRuleCode)){
                        // With only a root rule, the manager narrows the root result using the
                        // selected id chain. It receives a copy of the id list so the config's own
                        // list is not touched.
                        _folderDocumentObjects = _folderDocumentObjectManager.getFolderDocumentObjects(folderDocumentObjects, (ArrayList<String>) _config.selectedFolderDocumentObjectIds.clone());
                    } else {
                        _folderDocumentObjects = folderDocumentObjects;
                    }
                }

                // Sections are recalculated before the cache and adapter are updated, so both see
                // the same list.
                updateFilteredFolderDocumentObjects();

                _selectedConfigItem.isLoadingMore = false;
                // The removed close object counts as loaded. With totalCount 30, 19 rows shown
                // plus the close object gives 20, which is less than 30, so more pages can load.
                _selectedConfigItem.canLoadMore = (_folderDocumentObjects.size()+(_closeButtonFolderDocumentObject != null ? 1 : 0)) < totalCount;

                _selectedConfigItem.folderDocumentObjects = _folderDocumentObjects;

                updateEmptyState();

                // Update an existing tableViewAdapter.
                if (_selectedConfigItem.tableViewAdapter != null) {

                    // Update the adapter with the objects fetched last.
                    _selectedConfigItem.tableViewAdapter.setFolderDocumentObjects(_folderDocumentObjects);
                    // Only an adapter already stored on the item is updated. loadConfigItem sets
                    // that adapter before it starts any query.
                    _selectedConfigItem.tableViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void loadMoreFolderDocumentObjects(){
        // The offset advances by one page before the request. With maxRowCount 20 the first
        // load-more skips 20 rows, and the next skips 40.
        _selectedConfigItem.skipRowCount += _selectedConfigItem.maxRowCount;
        // Uses the same rule-code fallback as the first-page load.
        String queriedRuleCode = !XlString.isNullOrEmpty(_ruleCode) ? _ruleCode : _selectedConfigItem.rootRuleCode;
        _folderDocumentObjectManager.queryDocumentObjectsByRule(queriedRuleCode, _selectedConfigItem.maxRowCount, _selectedConfigItem.skipRowCount, false, getRuleProperties(), getDocumentTags(), new XlDocumentObjectManager.FolderDocumentControlListenerQueryByRule(){
            @Override
            public void onDocumentObjectsQueried(ArrayList<XlFolderDocumentObject> folderDocumentObjects, int totalCount, XlException exception) {
                // Ignore late calls.
                if (queriedRuleCode != null && !queriedRuleCode.equals(_ruleCode) && !queriedRuleCode.equals(_selectedConfigItem.rootRuleCode)){
                    _selectedConfigItem.isLoadingMore = false;
                    return;
                }

                if (_selectedConfigItem.listener != null){
                    _selectedConfigItem.listener.onDidLoadFolderDocumentObjects(folderDocumentObjects);
                }

                if (exception != null){
                    Toast.makeText(_context, exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    // The offset is rolled back on error, so the next scroll asks for the same
                    // page again.
                    _selectedConfigItem.skipRowCount -= _selectedConfigItem.maxRowCount;
                    _selectedConfigItem.isLoadingMore = false;
                    return;
                }

                //noinspection ConstantConditions
                _folderDocumentObjects.addAll(folderDocumentObjects);
                updateFilteredFolderDocumentObjects();

                _selectedConfigItem.folderDocumentObjects = _folderDocumentObjects;

                _selectedConfigItem.isLoadingMore = false;
                // Uses the same completeness check as the first-page load, now against the
                // appended list.
                _selectedConfigItem.canLoadMore = (_folderDocumentObjects.size()+(_closeButtonFolderDocumentObject != null ? 1 : 0)) < totalCount;
                _selectedConfigItem.tableViewAdapter.notifyDataSetChanged();
            }
        });
    }
    //</editor-fold>

    //<editor-fold description="period filter view">
    private void setPeriodFilterView(){
        // The filter is built once; later tab loads only show it again.
        if (periodFilter != null){
            showPeriodFilterView();
            return;
        }

        // Any change of period reloads the first page, and getRuleProperties picks up the new
        // dates.
        periodFilter = new DbqPeriodFilter(_context, false, true, null, null, (dateFrom, dateTo, day) -> loadFolderDocumentObjects());

        // Add filter view and constraints.
        View periodFilterView = periodFilter.getView();
        // The filter height is in dp and is scaled to pixels with the full density.
        int height = (int) (periodFilter.getHeight() * _context.getResources().getDisplayMetrics().density);
        periodFilter.setBackgroundResource(R.color.actionbar_background);
        periodFilterConstraintLayout.addView(periodFilterView);

        ConstraintSet cs = new ConstraintSet();
        cs.clone(periodFilterConstraintLayout);
        cs.connect(periodFilterView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        cs.connect(periodFilterView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
        cs.connect(periodFilterView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
        cs.connect(periodFilterView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        // The minimum height keeps the filter from shrinking below its reported size inside the
        // container.
        cs.constrainMinHeight(periodFilterView.getId(), height);
        cs.applyTo(periodFilterConstraintLayout);

        // The container takes the same pixel height, so the list below starts right under the
        // filter.
        periodFilterConstraintLayout.getLayoutParams().height = height;

        showPeriodFilterView();
    }

    private void showPeriodFilterView(){
        periodFilterConstraintLayout.setVisibility(View.VISIBLE);
    }

    private void hidePeriodFilterView(){
        periodFilterConstraintLayout.setVisibility(View.GONE);
    }
    //</editor-fold>

    //<editor-fold description="calendar filter view">
    private void setCalendarFilterView(){
        // Unlike the period filter, the calendar is rebuilt on each tab load. The old view is
        // detached first so only one calendar is shown.
        if (calendarView != null) {
            calendarView.removeView();
            calendarFilterConstraintLayout.removeAllViews();
        }

        // The calendar gets the parent object, the date property, the rule, the tag type and the
        // base rule properties, so its markers use the same filter as the list.
        calendarView = new XlFolderDocumentObjectsCalendarView(_folderDocumentManager, _folderDocumentObjectManager, _config.parentFolderDocumentObject, _selectedConfigItem.calendarItemDatePropertyCode, _selectedConfigItem.ruleCode, _selectedConfigItem.documentTagsDocumentTypeCode, _ruleProperties, new XlFolderDocumentObjectsCalendarView.XlFolderDocumentObjectsCalendarViewListener() {
            @Override
            public void onDidSelectDate(Date date) {
                // Choosing a date reloads the list for that date through getRuleProperties and
                // tells the footer which date is selected.
                loadFolderDocumentObjects();
                if (_footerView != null) {
                    _footerView.setSelectedDate(date);
                }
            }

            @Override
            public void onDidUpdateSelectedDates(ArrayList<Date> dates) {
                // Changes in the multi-select dates go to the footer's clone overview.
                if (_footerView != null) {
                    _footerView.setCalendarCloneDates(dates);
                }
            }
        });

        // Add filter view and constraints.
        View calendarFilterView = calendarView.getView(_context);
        // The calendar reports its height in dp; it is converted to pixels below.
        int height = calendarView.getCalendarHeight();
        // The calendar height is scaled from dp to pixels with the full density.
        height = (int) (height * _context.getResources().getDisplayMetrics().density);
        calendarFilterConstraintLayout.addView(calendarFilterView);

        ConstraintSet cs = new ConstraintSet();
        cs.clone(calendarFilterConstraintLayout);
        cs.connect(calendarFilterView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        cs.connect(calendarFilterView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
        cs.connect(calendarFilterView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
        cs.connect(calendarFilterView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        cs.applyTo(calendarFilterConstraintLayout);

        // The container is sized to the calendar and made visible.
        calendarFilterConstraintLayout.getLayoutParams().height = height;
        calendarFilterConstraintLayout.setVisibility(View.VISIBLE);
    }

    public void toggleCalendarFilterViewScope(){
        if (calendarView == null){
            return;
        }

        // Switches between month and week view. Other scopes are left unchanged.
        XlFolderDocumentObjectsCalendarView.XlFolderDocumentObjectsCalendarViewScope viewScope = calendarView.getCalendarViewScope();
        switch (viewScope){
            case Month:
                calendarView.setCalendarViewScope(XlFolderDocumentObjectsCalendarView.XlFolderDocumentObjectsCalendarViewScope.Week);
                break;
            case Week:
                calendarView.setCalendarViewScope(XlFolderDocumentObjectsCalendarView.XlFolderDocumentObjectsCalendarViewScope.Month);
                break;
        }

        // The container height is recalculated, because week and month views differ in height.
        ViewGroup.LayoutParams layoutParams = calendarFilterConstraintLayout.getLayoutParams();
        int height = calendarView.getCalendarHeight();
        layoutParams.height = (int) (height * _context.getResources().getDisplayMetrics().density);
    }

    public void toggleCalendarFilterMultipleSelectMode(){
        if (calendarView == null){
            return;
        }

        // Default mode switches to multi-select and shows the clone overview with the source date
        // and selected dates. Multi-select goes back to the period info view. The footer is
        // resized and the menu rebuilt afterwards.
        XlFolderDocumentObjectsCalendarView.XlFolderDocumentObjectsCalendarViewMode viewMode = calendarView.getCalendarViewMode();

        switch (viewMode){
            case Default:
                calendarView.setCalendarViewMode(XlFolderDocumentObjectsCalendarView.XlFolderDocumentObjectsCalendarViewMode.MultipleSelect);
                _footerView.setCalendarDateToClone(calendarView.getFilterDate());
                _footerView.setCalendarCloneDates(calendarView.getSelectedDates());
                _footerView.setCalendarCloneOverviewVisibility(true);
                _footerView.setCalendarPeriodInfoViewVisibility(false);
                break;
            case MultipleSelect:
                calendarView.setCalendarViewMode(XlFolderDocumentObjectsCalendarView.XlFolderDocumentObjectsCalendarViewMode.Default);
                _footerView.setCalendarCloneOverviewVisibility(false);
                _footerView.setCalendarPeriodInfoViewVisibility(true);
                break;
        }

        updateFooterView();
        setActionBarButtons();
    }

    /**
     * Needs a calendar view, which exists only for calendar-filter items.
     */
    public XlFolderDocumentObjectsCalendarView.XlFolderDocumentObjectsCalendarViewMode getCalendarFilterMultipleSelectMode(){
        return calendarView.getCalendarViewMode();
    }

    private void updateFolderDocumentObject(String folderDocumentObjectId, String propertyCode, String propertyValue){
        // Without both a code and a value there is no action to apply.
        if (XlString.isNullOrEmpty(propertyCode) || XlString.isNullOrEmpty(propertyValue)) {
            return;
        }

        // Rule code used to store the updated objects.
        String rootRuleCode;
        // Writes go to the root rule's store when there is one, otherwise to the item's rule.
        if (!XlString.isNullOrEmpty(_selectedConfigItem.rootRuleCode)) {
            // If a root rule code is set, use that.
            rootRuleCode = _selectedConfigItem.rootRuleCode;
        } else {
            // Otherwise use the rule code of the table view config item.
            rootRuleCode = _selectedConfigItem.ruleCode;

            if (_config.parentFolderDocumentObject != null) {
                _config.parentFolderDocumentObject.getFolderDocumentObjectId();
            }
        }

        // Update folderdocumentobjects.
        ArrayList<XlFolderDocumentObject> folderDocumentObjects = null;
        // Reads the stored list for the current rule and selection chain, sorted as the item is
        // configured.
        ArrayList<XlFolderDocumentObject> allFolderDocumentObjects = _folderDocumentObjectManager.getFolderDocumentObjects(
                _ruleCode,
                _config.selectedFolderDocumentObjectIds,
                _selectedConfigItem.sortedByDocumentPropertyCode,
                _selectedConfigItem.sortDirection);

        // Load sub objects when a root rule is set.
        if (_selectedConfigItem.rootRuleCode != null) {
            // With a root rule the displayed list is the subset the manager derives from the
            // selected ids; otherwise it is the same list.
            folderDocumentObjects = _folderDocumentObjectManager.getFolderDocumentObjects(allFolderDocumentObjects, _config.selectedFolderDocumentObjectIds);
        } else {
            folderDocumentObjects = allFolderDocumentObjects;
        }

        if (folderDocumentObjects != null) {
            for (XlFolderDocumentObject folderDocumentObject: folderDocumentObjects) {
                // Only the first object with the given id is changed. The break after it also
                // means that no iteration continues after the App.Action removal.
                if (folderDocumentObject.getFolderDocumentObjectId().equals(folderDocumentObjectId)) {

                    // Update propertyValues with supplied values.
                    if (propertyCode.equals("App.Action")) {
                        if (propertyValue.equals("ListObject.Remove")) {
                            // Remove the folder document object from the list.
                            folderDocumentObjects.remove(folderDocumentObject);
                        }
                    } else if (propertyCode.equals("App.CounterIncrease") || propertyCode.equals("App.CounterDecrease")) {

                        // Update the value of the property whose counter is increased or decreased.
                        for (XlDocumentPropertyValue documentPropertyValue: folderDocumentObject.getDocumentPropertyValues()) {
                            // The value names the counter property. App.CounterIncrease with value
                            // Count turns Count "4" into "5". The stored value must be an integer
                            // string for parseInt.
                            if (documentPropertyValue.getDocumentPropertyCode().equals(propertyValue)) {
                                // Cast to Int.
                                int counterValue = Integer.parseInt(documentPropertyValue.getDocumentPropertyValue());

                                // Apply value.
                                if (propertyCode.equals("App.CounterIncrease")) {
                                    counterValue++;
                                } else if (propertyCode.equals("App.CounterDecrease")) {
                                    counterValue--;
                                }

                                // Set property value.
                                documentPropertyValue.setDocumentPropertyValue(Integer.toString(counterValue));
                                break;
                            }
                        }
                    }

                    break;
                }
            }
        }

        // Update values in the DB.
        _folderDocumentObjectManager.setFolderDocumentObjects(rootRuleCode, _config.selectedFolderDocumentObjectIds, allFolderDocumentObjects);

        // Update the view.
        _folderDocumentObjects = folderDocumentObjects;
        // The full list is saved back, then the view, cache, sections and adapter take the
        // possibly reduced list.
        _selectedConfigItem.folderDocumentObjects = _folderDocumentObjects;
        updateFilteredFolderDocumentObjects();
        
        _selectedConfigItem.tableViewAdapter.setFolderDocumentObjects(folderDocumentObjects);
        _selectedConfigItem.tableViewAdapter.notifyDataSetChanged();
    }

    private void updateFilteredFolderDocumentObjects(){

        // The map is reset first. Without a section filter it stays empty, which makes
        // getFolderDocumentObjects return the whole list.
        _filteredFolderDocumentObjects = new HashMap<>();

        if (!_selectedConfigItem.hasSectionFilter()) {
            return;
        }

        // For each section, collect its objects.
        Map<String, ArrayList<XlFolderDocumentObject>> sectionFolderDocumentObjectsMap = new HashMap<>();

        // Each section takes its list of values, or its single value as a one-element list.
        // Sections with neither are left out of the map.
        for (XlFolderDocumentObjectsTableViewSectionsConfigItem sectionsConfigItem: _selectedConfigItem.sectionsConfig.configItems){
            ArrayList<XlFolderDocumentObject> sectionFolderDocumentObjects = new ArrayList<>();
            ArrayList<String> sectionDocumentPropertyValues = new ArrayList<>();

            if (sectionsConfigItem.documentPropertyValues != null){
                sectionDocumentPropertyValues = sectionsConfigItem.documentPropertyValues;
            } else if (sectionsConfigItem.documentPropertyValue != null){
                sectionDocumentPropertyValues = new ArrayList<>(Arrays.asList(sectionsConfigItem.documentPropertyValue));
            }

            if (sectionDocumentPropertyValues.size() > 0){
                if (_folderDocumentObjects != null){
                    for (XlFolderDocumentObject folderDocumentObject: _folderDocumentObjects){
                        boolean isAdded = false;

                        for (XlDocumentPropertyValue documentPropertyValue: folderDocumentObject.getDocumentPropertyValues()){
                            // An object joins a section when its section property equals any of
                            // that section's values. Section Open with values [New, InProgress]
                            // takes an object with Status=InProgress. Each section scans every
                            // object, so an object can appear in several sections.
                            if (documentPropertyValue.getDocumentPropertyCode().equals(_selectedConfigItem.sectionsConfig.documentPropertyCode)){
                                for (String sectionDocumentPropertyValue: sectionDocumentPropertyValues){
                                    if (documentPropertyValue.getDocumentPropertyValue().equals(sectionDocumentPropertyValue)){
                                        sectionFolderDocumentObjects.add(folderDocumentObject);
                                        isAdded = true;
                                        break;
                                    }
                                }
                            }

                            // One property value is enough. Continue with next folder document object.
                            if (isAdded){
                                break;
                            }
                        }
                    }
                }

                // Sections are keyed by identifier, even when they matched nothing.
                sectionFolderDocumentObjectsMap.put(sectionsConfigItem.identifier, sectionFolderDocumentObjects);
            }
        }

        // Add map as a global field.
        _filteredFolderDocumentObjects = sectionFolderDocumentObjectsMap;

    }

    /**
     * Maps a displayed section index to its objects, counting only non-empty sections. With
     * sections A (0 objects), B (3) and C (2), index 0 gives B, 1 gives C and 2 gives an empty
     * list.
     */
    private ArrayList<XlFolderDocumentObject> getFolderDocumentObjects(int section) {

        if (_filteredFolderDocumentObjects.size() > 0) {
            int i = -1;
            for (XlFolderDocumentObjectsTableViewSectionsConfigItem sectionsConfigItem: _selectedConfigItem.sectionsConfig.configItems){

                ArrayList<XlFolderDocumentObject> sectionFolderDocumentObjects = _filteredFolderDocumentObjects.get(sectionsConfigItem.identifier);

                // Only count sections that contain larger than 0 objects.
                if (sectionFolderDocumentObjects.size() > 0) {

                    // Increment index.
                    i++;

                    // When the displayed section index is reached, return its sectionfdocobjects.
                    if (i == section) {
                        return sectionFolderDocumentObjects;
                    }
                }
            }

            return new ArrayList<XlFolderDocumentObject>();
        }

        // Without sections, return all objects.
        return _folderDocumentObjects;
    }

    //</editor-fold>

    //<editor-fold description="swipe actions">
    private void setRecyclerViewSwipes(){
        // Swipes are set up only when the item has at least one valid swipe.
        if (_selectedConfigItem.swipeConfig == null || !_selectedConfigItem.swipeConfig.hasValidSwipe()) {
            return;
        }

        // Get swipe configitems.
        boolean isRightSwipeActive=false;
        boolean isLeftSwipeActive=false;

        isLeftSwipeActive=_selectedConfigItem.swipeConfig.hasValidSwipeLeft();
        isRightSwipeActive=_selectedConfigItem.swipeConfig.hasValidSwipeRight();

        // Both valid gives LEFT|RIGHT, only left gives LEFT, and anything else gives RIGHT,
        // because at least one side is valid at this point.
        int swipeDirs = (isLeftSwipeActive&&isRightSwipeActive) ? ItemTouchHelper.LEFT|ItemTouchHelper.RIGHT : (isLeftSwipeActive) ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT;

        // No drag directions are passed, so rows can be swiped but never dragged; onMove returns
        // false for the same reason.
        ItemTouchHelper.SimpleCallback itemTouchHelper = new ItemTouchHelper.SimpleCallback(0, swipeDirs) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                // Checked on each gesture, so swiping stops if the selected item no longer has a
                // valid swipe.
                return _selectedConfigItem.swipeConfig != null && _selectedConfigItem.swipeConfig.hasValidSwipe();
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                XlFolderDocumentObjectsTableViewSwipeConfigItem swipeConfigItem = null;

                // Use the swipedirection to fetch a configitem.
                if (direction == ItemTouchHelper.LEFT) {
                    swipeConfigItem = _selectedConfigItem.swipeConfig.getSwipeLeftConfigItem();
                } else if (direction == ItemTouchHelper.RIGHT) {
                    swipeConfigItem = _selectedConfigItem.swipeConfig.getSwipeRightConfigItem();
                }

                // With a tags row at position 0, the row at adapter position 3 is list index 2.
                int objectIndex = viewHolder.getBindingAdapterPosition();

                // If document tags are presented and a row is swiped, subtract 1 from the index.
                if (hasSelectedDocumentTags){
                    objectIndex = objectIndex - 1;
                }

                didSwipe(objectIndex, swipeConfigItem);
            }


            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Draws each configured side's color and label with white text behind the row,
                // then lets the superclass move the row.
                XlFolderDocumentObjectsTableViewSwipeConfigItem leftConfigItem = _selectedConfigItem.swipeConfig.getSwipeLeftConfigItem();
                XlFolderDocumentObjectsTableViewSwipeConfigItem rightConfigItem = _selectedConfigItem.swipeConfig.getSwipeRightConfigItem();

                RecyclerViewSwipeDecorator.Builder builder = new RecyclerViewSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

                if (leftConfigItem!=null) {
                    builder.addSwipeLeftBackgroundColor(leftConfigItem.swipeColor);
                    builder.addSwipeLeftLabel(leftConfigItem.swipeName);
                    builder.setSwipeLeftLabelColor(_context.getResources().getColor(R.color.white));
                }

                if (rightConfigItem!=null) {
                    builder.addSwipeRightBackgroundColor(rightConfigItem.swipeColor);
                    builder.addSwipeRightLabel(rightConfigItem.swipeName);
                    builder.setSwipeRightLabelColor(_context.getResources().getColor(R.color.white));
                }

                RecyclerViewSwipeDecorator decorator = builder.create();
                decorator.decorate();

                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }


        };

        new ItemTouchHelper(itemTouchHelper).attachToRecyclerView(_swipeRefreshLayoutRecyclerView);
    }

    /**
     * Delete removes the object on the server, and only then from the list. Set writes the
     * configured property plus the parent links and saves them through the swipe's rule.
     */
    private void didSwipe(int adapterIndex, XlFolderDocumentObjectsTableViewSwipeConfigItem swipeConfigItem){
        // Delete swipe.
        if (swipeConfigItem.swipeActionType == XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeActionType.Delete){
            // The index was fixed at swipe time and is used again inside the asynchronous
            // callback.
            XlFolderDocumentObject folderDocumentObject = _folderDocumentObjects.get(adapterIndex);

            _folderDocumentObjectManager.deleteDocumentObject(folderDocumentObject.getFolderDocumentObjectId(), (XlException exception) -> {
                if (exception != null) {
                    Toast.makeText(_context, exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    // A failed delete reloads so the swiped row comes back.
                    reloadFolderDocumentObjects();
                } else {
                    _folderDocumentObjects.remove(adapterIndex);
                    // The adapter position is the list index plus one when a tags row is shown.
                    _swipeRefreshLayoutRecyclerViewAdapter.notifyItemRemoved(hasSelectedDocumentTags ? adapterIndex + 1 : adapterIndex);

                    // Refresh data when a swipe is performed.
                    if (swipeConfigItem.swipeUpdateType == XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeUpdateType.RefreshObjects) {
                        reloadFolderDocumentObjects();
                    }
                }
            });
        } else if (swipeConfigItem.swipeActionType == XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeActionType.Set) {
            XlFolderDocumentObject folderDocumentObject = _folderDocumentObjects.get(adapterIndex);

            ArrayList<XlDocumentPropertyValue> documentPropertyValues = folderDocumentObject.getDocumentPropertyValues();

            if (!XlString.isNullOrEmpty(swipeConfigItem.swipeDocumentPropertyCode)) {
                boolean documentPropertyFound = false;

                // Every property with the swipe's code gets the new value. If none exists, the
                // property is added.
                for (XlDocumentPropertyValue documentPropertyValue: documentPropertyValues) {
                    if (documentPropertyValue.getDocumentPropertyCode().equals(swipeConfigItem.swipeDocumentPropertyCode)) {
                        documentPropertyValue.setDocumentPropertyValue(swipeConfigItem.swipeDocumentPropertyValue);
                        documentPropertyFound = true;
                    }
                }

                if (!documentPropertyFound) {
                    documentPropertyValues.add(new XlDocumentPropertyValue(swipeConfigItem.swipeDocumentPropertyCode, swipeConfigItem.swipeDocumentPropertyValue));
                }
            }

            // The parent id and the selection chain are added in the same shape that loadTableView
            // uses for queries.
            if (_config.parentFolderDocumentObject != null) {
                documentPropertyValues.add(new XlDocumentPropertyValue("FolderDocumentObjectParentId", _config.parentFolderDocumentObject.getFolderDocumentObjectId()));
            }

            ArrayList<XlDocumentPropertyValue> folderDocumentObjectIdList = new ArrayList<>();
            for (String listFolderDocumentObjectId: _config.selectedFolderDocumentObjectIds) {
                folderDocumentObjectIdList.add(new XlDocumentPropertyValue("FolderDocumentObjectId", listFolderDocumentObjectId));

            }
            documentPropertyValues.add(new XlDocumentPropertyValue("FolderDocumentObjectParents", null, folderDocumentObjectIdList));

            // Saves under the object's ids with the swipe's rule code, using a document object
            // with id 1.
            _folderDocumentObjectManager.setFolderDocumentObjectValues(folderDocumentObject.getFolderDocumentObjectId(), folderDocumentObject.getFolderDocumentId(), swipeConfigItem.swipeRuleCode, new XlDocumentObject(Long.valueOf(1L), documentPropertyValues), (object, exception) -> {
                if (exception != null) {
                    Toast.makeText(_context, exception.getExceptionText(), Toast.LENGTH_LONG).show();
                }

                // Runs on success and on failure, so the swiped row is redrawn in either case.
                _swipeRefreshLayoutRecyclerViewAdapter.notifyItemChanged(adapterIndex);

                if (swipeConfigItem.swipeUpdateType == XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeUpdateType.RefreshObjects) {
                    reloadFolderDocumentObjects();
                }
            });
        }
    }
    //</editor-fold>

    //<editor-fold description="create folder documents">
    public void showFolderDocumentSelectionView(){
        // Shows a picker over the selected item's creatable documents. A null choice means the
        // picker was cancelled.
        XlFolderDocumentManager.showFolderDocumentSelectionView(((AppCompatActivity)_context).getSupportFragmentManager(), _selectedConfigItem.createDocumentPopupTitle , _selectedConfigItem.createFolderDocuments, document -> {
            if (document == null){
                return;
            }

            openCreateForm(document);
        });
    }

    private void openCreateForm(XlFolderDocument folderDocument){
        // Show document.
        _isEditingFolderDocumentObject = true;

        // Opens an empty form for the chosen document, linked to the parent when it has an id. The
        // editing flag makes the return trigger a reload.
        Bundle bundle = new Bundle();
        bundle.putString("FolderDocumentId", folderDocument.getFolderDocumentId());

        if (_config.parentFolderDocumentObject != null && !XlString.isNullOrEmpty(_config.parentFolderDocumentObject.getFolderDocumentObjectId()) ) {
            bundle.putString("FolderDocumentObjectParentId", _config.parentFolderDocumentObject.getFolderDocumentObjectId());
        }

        _documentViewer = new XlDocumentFragment();
        _documentViewer.setArguments(bundle);
        _documentViewer.setRefreshRuleDocumentPropertyValues(getRefreshRuleDocumentPropertyValues());

        // Show document viewer
        if (_context instanceof AppCompatActivity) {
            ((AppCompatActivity) _context).getSupportFragmentManager()
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.container, _documentViewer)
                    .addToBackStack("stack")
                    .commit();
        }
    }
    //</editor-fold>

    //<editor-fold description="document action buttons">
    public void showFilters(){
        // Pushes the tag category screen for the item's tag type. The flag makes reloadData query
        // again with the new selection on return.
        _isEditingDocumentTags = true;

        Bundle bundle = new Bundle();
        bundle.putString(DbqDocumentTagCategoriesFragment.KEY_FILTER_DOCUMENT_TYPE_CODE, _selectedConfigItem.documentTagsDocumentTypeCode);
        bundle.putBoolean(DbqDocumentTagCategoriesFragment.KEY_INCLUDE_FILTER_ONLY_TAGS, _selectedConfigItem.documentTagsIncludeFilterOnlyTags);

        Fragment fragment = new DbqDocumentTagCategoriesFragment();
        fragment.setArguments(bundle);

        ((AppCompatActivity) _context).getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.container, fragment)
                .addToBackStack("stack")
                .commit();
    }
    //</editor-fold>

    //<editor-fold description="documentTags">
    protected void updateDocumentTags(){
        // Without a tag type, no tags row is shown and the queries get no categories.
        if (XlString.isNullOrEmpty(_selectedConfigItem.documentTagsDocumentTypeCode)){
            hasSelectedDocumentTags = false;
            documentTagCategories = null;
            return;
        }

        documentTagCategories = _folderDocumentManager.getDocumentTagCategories(_selectedConfigItem.documentTagsDocumentTypeCode, "");

        // Fetch selected document tags.
        ArrayList<ArrayList<XlDocumentTag>> selectedDocumentTags = new ArrayList<>();
        // The result is collected in a local and assigned at the end, so the field changes once
        // per call.
        boolean hasSelectedDocumentTags = false;

        for (XlDocumentTagCategory documentTagCategory: documentTagCategories){
            ArrayList<XlDocumentTag> selectedCategoryDocumentTags = _folderDocumentManager.getSelectedDocumentTags(documentTagCategory);

            if (selectedCategoryDocumentTags.size() > 0){
                hasSelectedDocumentTags = true;
            }

            selectedDocumentTags.add(selectedCategoryDocumentTags);
        }

        this.hasSelectedDocumentTags = hasSelectedDocumentTags;
        this.selectedDocumentTagsByCategory = selectedDocumentTags;

        // Update the recyclerview adapter.
        if (_swipeRefreshLayoutRecyclerView != null && _swipeRefreshLayoutRecyclerView.getAdapter() != null){
            XlFolderDocumentObjectsTableViewAdapter adapter = (XlFolderDocumentObjectsTableViewAdapter) _swipeRefreshLayoutRecyclerView.getAdapter();
            adapter.updateSelectedDocumentTagsByCategory(selectedDocumentTags);
        }
    }

    /**
     * Both page queries pass these selected tags. With no categories loaded, the manager receives
     * null.
     */
    protected ArrayList<XlDocumentTag> getDocumentTags() {
        return _folderDocumentManager.getSelectedDocumentTags(documentTagCategories);
    }

    /**
     * After the manager deselects the tags, the tags row and the list are refreshed.
     */
    protected void didDeselectDocumentTags(ArrayList<XlDocumentTag> deselectedDocumentTags){
        _folderDocumentManager.deselectAllDocumentTags(deselectedDocumentTags, () -> {
            // Update data.
            updateDocumentTags();
            reloadFolderDocumentObjects();
        });
    }
    //</editor-fold>

    //<editor-fold description="application override">
    public void reset(){
    }
    
    /**
     * Tries the support invalidate first and falls back to the platform call. Exceptions from both
     * are swallowed, because a menu refresh is not needed for the list to work.
     */
    private void setActionBarButtons() {
        try {
        	((AppCompatActivity) _context).supportInvalidateOptionsMenu();
        } catch (Exception ex) {
        	try {
        		((AppCompatActivity) _context).invalidateOptionsMenu();
        	} catch (Exception ex1) {
        		
        	}
        }
    }

    public void viewWillDisappear(){
    }
    //</editor-fold>

    //<editor-fold description="parent folder document">
    private void showFolderDocumentObjectsTableView(XlFolderDocumentObject folderDocumentObject){
        // Prepares the child config for the opened object. A single-item child gets the objects
        // embedded in the object's properties beforehand, so it can show them before its own
        // query.
        ArrayList<XlFolderDocumentObject> objectDocumentPropertyValues = _folderDocumentObjectManager.getFolderDocumentObjectsFromDocumentPropertyValues(folderDocumentObject);

        if (_selectedConfigItem.config.configItems.size() == 1 && objectDocumentPropertyValues.size() > 0 ){
            _selectedConfigItem.config.configItems.get(0).folderDocumentObjects = objectDocumentPropertyValues;
        }

        // The child inherits this table's selected ids and appends the opened object's id, which
        // extends the parent chain used in its rule properties.
        _selectedConfigItem.config.selectedFolderDocumentObjectIds = _config.selectedFolderDocumentObjectIds;
        _selectedConfigItem.config.addSelectedFolderDocumentObjectId(folderDocumentObject.getFolderDocumentObjectId());

        // Open FolderDocumentObjectsTableView.
        XlFolderDocumentObjectsFragment fdocFragment = new XlFolderDocumentObjectsFragment();

        // Link the selected object to the current parent, then make it the parent for the fragment.
        if (_selectedConfigItem.config.parentFolderDocumentObject != null) {
            // The opened object records the current parent's id, then becomes the child's parent.
            folderDocumentObject.addFolderDocumentObjectParentId(_selectedConfigItem.config.parentFolderDocumentObject.getFolderDocumentObjectId());
        }
        _selectedConfigItem.config.parentFolderDocumentObject = folderDocumentObject;

        // The child fragment is given the prepared config and pushed with a back-stack entry.
        fdocFragment.config = _selectedConfigItem.config;

        // Show the documents table view.
        if (_context instanceof AppCompatActivity) {
        	((AppCompatActivity) _context).getSupportFragmentManager()
        	.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        	.replace(R.id.container, fdocFragment)
        	.addToBackStack("stack")
        	.commit();
        }

    }

    private ArrayList<XlDocumentPropertyValue> getRuleProperties() {
        // A missing base list is treated as empty.
        if (_ruleProperties == null) {
            _ruleProperties = new ArrayList<>();
        }

        // Works on a copy, so the date entries added below never pile up in _ruleProperties across
        // loads.
        ArrayList<XlDocumentPropertyValue> ruleProperties = new ArrayList<XlDocumentPropertyValue>(_ruleProperties);
        
        if (_selectedConfigItem.hasPeriodFilter && periodFilter != null) {
            // Each period bound is added only when set, under its configured property code.
            if (periodFilter.getDateFrom() != null) {
                ruleProperties.add(new XlDocumentPropertyValue(_selectedConfigItem.periodFilterDateFromPropertyCode, XlDate.toDate(periodFilter.getDateFrom())));
            }
            if (periodFilter.getDateTo() != null) {
                ruleProperties.add(new XlDocumentPropertyValue(_selectedConfigItem.periodFilterDateToPropertyCode, XlDate.toDate(periodFilter.getDateTo())));
            }
        }
        
        // The calendar's selected day is sent under the item's calendar filter property.
        if (_selectedConfigItem.hasCalendarFilter && calendarView != null && calendarView.getFilterDate() != null){
            ruleProperties.add(new XlDocumentPropertyValue(_selectedConfigItem.calendarFilterDatePropertyCode, XlDate.toDate(calendarView.getFilterDate())));	
        }
        
        return ruleProperties;
    }
    //</editor-fold>

    //<editor-fold description="utils">
    public XlFolderDocumentObjectsTableViewConfigItem getSelectedConfigItem(){
        return _selectedConfigItem;
    }
    //</editor-fold>

    //<editor-fold description="notifications">
    public enum XlFolderDocumentObjectTableViewNotification {
        /**
         * Notifications carry a numeric value. OutboxIsEmpty is 0, and fromString("0") returns it
         * while any other text returns null.
         */
        OutboxIsEmpty(0L);

        private long m_Value;

        XlFolderDocumentObjectTableViewNotification(long p) {
            m_Value = p;
        }

        public Long getValue() {
            return m_Value;
        }

        public static XlFolderDocumentObjectTableViewNotification fromString(String text) {
            if (text.equals(XlFolderDocumentObjectTableViewNotification.OutboxIsEmpty.getValue().toString())) {
                return XlFolderDocumentObjectTableViewNotification.OutboxIsEmpty;
            }

            return null;
        }
    }
    /**
     * OutboxIsEmpty triggers the load that reloadData skipped while waiting for the outbox.
     * Without that wait the notification is ignored.
     */
    public void didReceiveNotification(XlFolderDocumentObjectTableViewNotification notification) {
        switch(notification) {
            case OutboxIsEmpty:
                if (_shouldRefreshUponEmptyOutbox){
                    _shouldRefreshUponEmptyOutbox = false;
                    loadFolderDocumentObjects();
                }
                break;
            default:
                break;
        }
    }
    //</editor-fold>

    //<editor-fold description="parent folderdocumentobject">
    private XlFolderDocumentObject getParentFolderDocumentObject(){
        return null;
    }
    //</editor-fold>


}
