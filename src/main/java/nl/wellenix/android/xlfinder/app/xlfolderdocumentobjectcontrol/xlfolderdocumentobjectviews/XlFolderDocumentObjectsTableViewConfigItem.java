package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import android.content.Context;

import java.util.ArrayList;

import nl.wellenix.TravelAlert.FolderDocumentSortDirection;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.xldocumentobjects.XlFolderDocumentObject;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentFragment;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocument;

/**
 * Class-Name			: XlFolderDocumentObjectsTableViewConfigItem
 * Description			: Creates a XlFolderDocumentObjects table view config item
 * ---------------------------------------------------------------------------
 */
public class XlFolderDocumentObjectsTableViewConfigItem {
    public String configItemId;
    public String configItemDisplayName;
    public String folderDocumentId;
    public String photoDocumentPropertyCode;
    public ArrayList<XlFolderDocument> createFolderDocuments;
    public String createDocumentTypeCode;
    public String createDocumentPopupTitle;
    public String tableViewCellIdentifier;
    public XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig;
    public String sortedByDocumentPropertyCode;
    public FolderDocumentSortDirection sortDirection;
    public String ruleCode;
    public String rootRuleCode;
    public XlFolderDocumentObjectsTableViewConfig config;
    public ArrayList<XlFolderDocumentObject> folderDocumentObjects;
    public XlDocumentFragment documentViewer;
    public XlFolderDocumentObjectsTableViewAdapter tableViewAdapter;
    public XlFolderDocumentObjectsCalendarView.XlFolderDocumentObjectsCalendarViewScope calendarFilterScope;
    public boolean isReadOnly;
    public XlFolderDocumentObjectsTableViewConfigItemDisplayMode displayMode;
    public XlFolderDocumentObjectsTableViewConfigItemListener listener;
    public int skipRowCount;
    public int maxRowCount;
    public boolean isLoadingMore;
    public boolean canLoadMore;
    private boolean isDeletingAllowed;
    public boolean hasSearch;
    public boolean hasItemCountBadge;
    public ArrayList<XlFolderDocumentObjectsTableViewBarButtonItem> leftBarButtonItems;
    public ArrayList<XlFolderDocumentObjectsTableViewBarButtonItem> rightBarButtonItems;
    public boolean hasCalendarFilterMultipleSelectMode;
    public String calendarItemDatePropertyCode;
    public boolean shouldAlwaysRefresh;
    public boolean shouldOpenCreatedFolderDocumentObject;
    public boolean shouldPopParentViewController;
    public boolean shouldPopParentViewControllerUponReturning;
    public boolean shouldRefreshParentFolderDocumentObjects;
    public boolean shouldRefreshParentFolderDocumentObjectsUponDataChanges;
    public boolean shouldPreloadMedia;
    public boolean hasCalendarFilter;
    public boolean hasPeriodFilter;
    public String periodFilterDateFromPropertyCode;
    public String periodFilterDateToPropertyCode;
    public String calendarFilterDatePropertyCode;
    public float tableViewCellHeight;
    public XlFolderDocumentObjectsTableViewSectionsConfig sectionsConfig;
    public XlFolderDocumentObjectsTableViewSwipeConfig swipeConfig;
    public XlFolderDocumentObjectsFooterViewConfig footerConfig;
    public String fileSharingDocumentPropertyCode;
    public String documentTagsDocumentTypeCode;
    public String emptyTableViewText;
    public boolean documentTagsIncludeFilterOnlyTags;
    public boolean disallowFolderDocumentObjectGet;

    /**
     * Description		: - Creates a new table view config item
     * Arguments	    : - Context
     * Result		    : - None
     * --------------------------------------
     */
    public XlFolderDocumentObjectsTableViewConfigItem(Context context) {
        // Items
        this.configItemId = XlString.createGUID();
        // Items default to newest first under the sort property; callers that want ascending order
        // must set this after construction.
        this.sortDirection = FolderDocumentSortDirection.DESCENDING;
        this.displayMode = XlFolderDocumentObjectsTableViewConfigItemDisplayMode.FolderDocumentObjects;
        // Paging starts at the first row and asks for 25 rows per page; skipRowCount is meant to
        // grow by the page size as more rows are loaded.
        this.skipRowCount = 0;
        this.maxRowCount = 25;
        // Both loading flags start true, so the first fetch is treated as already in progress and
        // more rows are assumed to exist until a load says otherwise.
        this.isLoadingMore = true;
        this.canLoadMore = true;
        this.hasSearch = true;
        // The popup title comes from string resources, so the context must be non-null here,
        // unlike in setDeletingAllowed where a null context is tolerated.
        this.createDocumentPopupTitle = context.getResources().getString(R.string.general_options);
        this.tableViewCellIdentifier = "TableViewCellIdentifier";
        // Starts as an empty list, so hasActionBarButton can read its size without a null check
        // unless a caller replaces it with null.
        this.createFolderDocuments = new ArrayList<>();
        // Default property codes used by the period and calendar filters; they only take effect
        // when the matching filter flags are switched on.
        this.periodFilterDateFromPropertyCode = "DateFrom";
        this.periodFilterDateToPropertyCode = "DateTo";
        this.calendarFilterDatePropertyCode = "FilterDate";
    }

    /**
     * Description		: - Returns the has section filter bool
     * Arguments	    : - None
     * Result		    : - Boolean
     * --------------------------------------
     */
    public boolean hasSectionFilter() {
        boolean hasSectionFilter = false;

        // Check if we can get sections
        if (this.sectionsConfig != null && !XlString.isNullOrEmpty(this.sectionsConfig.documentPropertyCode)) {
            hasSectionFilter = true;
        }

        return hasSectionFilter;
    }

    /**
     * Description		: - Returns the rule code
     * Arguments	    : - None
     * Result		    : - String
     * --------------------------------------
     */
    public String getRuleCode() {
        // Null is returned as an empty string, so callers can compare or concatenate without a
        // null check.
        return this.ruleCode == null ? "" : this.ruleCode;
    }

    /**
     * Description		: - Returns the root rule code
     * Arguments	    : - None
     * Result		    : - String
     * --------------------------------------
     */
    public String getRootRuleCode()
    {
        // Same null-to-empty rule as getRuleCode.
        return this.rootRuleCode == null ? "" : this.rootRuleCode;
    }

    /**
     * Description		: - Returns the has the action bar button
     * Arguments	    : - Boolean
     * Result		    : - Boolean
     * --------------------------------------
     */
    public boolean hasActionBarButton(boolean canDelete) {
        boolean hasActionBarButton = false;

        // Checks run in priority order: search, then create documents, then tagging. The first one
        // that holds wins; canDelete is never consulted.
        if (this.hasSearch) {
            hasActionBarButton = true;
        } else {

            // Check if we can add folder document objects
            if (this.createFolderDocuments != null && this.createFolderDocuments.size() > 0) {
                hasActionBarButton = true;

            } else {

                // Check if we can tag document type code
                if (!XlString.isNullOrEmpty(this.documentTagsDocumentTypeCode)) {
                    hasActionBarButton = true;
                }
            }
        }

        return hasActionBarButton;
    }

    /**
     * Description		: - Sets whether deleting is allowed and adds a left delete swipe when it is
     * Arguments	    : - Boolean
     * Arguments	    : - Context
     * Result		    : - None
     * --------------------------------------
     */
    public void setDeletingAllowed(boolean isDeletingAllowed, Context context) {
        // The flag is stored even when no swipe is added, for example with a null context.
        this.isDeletingAllowed = isDeletingAllowed;

        // Add a delete swipe to the left
        if (isDeletingAllowed && context != null) {
            // Reuses the existing swipe config so swipes that are already configured are kept.
            // Every call with true appends another delete item, so repeated calls leave
            // duplicates.
            XlFolderDocumentObjectsTableViewSwipeConfig swipeConfig = this.swipeConfig;
            if (swipeConfig == null) {
                swipeConfig = new XlFolderDocumentObjectsTableViewSwipeConfig();
            }

            XlFolderDocumentObjectsTableViewSwipeConfigItem configItem = new XlFolderDocumentObjectsTableViewSwipeConfigItem();
            // A delete item needs only a name to count as valid, so this swipe passes
            // hasValidSwipeLeft without a rule code.
            configItem.swipeDirection = XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeDirection.Left;
            configItem.swipeUpdateType = XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeUpdateType.RefreshCell;
            configItem.swipeActionType = XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeActionType.Delete;
            configItem.swipeColor = context.getResources().getColor(R.color.default_swipe_red_color);
            configItem.swipeName = context.getResources().getString(R.string.general_delete);
            // If a valid left swipe was already configured, getSwipeLeftConfigItem keeps returning
            // that earlier item and not this delete item.
            swipeConfig.addConfigItem(configItem);

            // A newly created config is only attached here, so this.swipeConfig stays null when
            // deleting is not allowed.
            this.swipeConfig = swipeConfig;
        }
    }

    /**
     * Each mode carries a numeric code that fromString matches against its decimal text, for
     * example "2" gives PhotoViewer.
     */
    public enum XlFolderDocumentObjectsTableViewConfigItemDisplayMode {
        FolderDocumentObjects(0L),
        Document(1L),
        PhotoViewer(2L);

        private long m_Value;

        /**
         * Description		: - Creates a new x l folder document objects table view config item display mode
         * Arguments	    : - Long
         * Result		    : - None
         * --------------------------------------
         */
        XlFolderDocumentObjectsTableViewConfigItemDisplayMode(long value) {
            this.m_Value = value;
        }

        /**
         * Description		: - Returns the value
         * Arguments	    : - None
         * Result		    : - Long
         * --------------------------------------
         */
        public Long getValue() {
            return m_Value;
        }

        /**
         * Description		: - Loads a x l folder document objects table view config item display mode from string
         * Arguments	    : - String
         * Result		    : - XlFolderDocumentObjectsTableViewConfigItemDisplayMode
         * --------------------------------------
         */
        public static XlFolderDocumentObjectsTableViewConfigItemDisplayMode fromString(String stringValue) {

            // Check for correct type
            if (stringValue.equals(XlFolderDocumentObjectsTableViewConfigItemDisplayMode.FolderDocumentObjects.getValue().toString())) {
                return XlFolderDocumentObjectsTableViewConfigItemDisplayMode.FolderDocumentObjects;
            }
            if (stringValue.equals(XlFolderDocumentObjectsTableViewConfigItemDisplayMode.Document.getValue().toString())) {
                return XlFolderDocumentObjectsTableViewConfigItemDisplayMode.Document;
            }
            if (stringValue.equals(XlFolderDocumentObjectsTableViewConfigItemDisplayMode.PhotoViewer.getValue().toString())) {
                return XlFolderDocumentObjectsTableViewConfigItemDisplayMode.PhotoViewer;
            }

            // Unknown codes give null, not a default mode, so callers must handle null.
            return null;
        }
    }

    /**
     * Callbacks through which the owning table view asks about opening, loading and selecting
     * objects.
     */
    public interface XlFolderDocumentObjectsTableViewConfigItemListener {

        /**
         * Description		: - Is called when the tableView should open a document
         * Arguments	    : - FolderDocumentObjects
         * Result		    : - Boolean
         * --------------------------------------
         */
        boolean onShouldOpenFolderDocumentObject(XlFolderDocumentObject folderDocumentObject);

        /**
         * Description		: - Is called when the tableView will load more documents
         * Arguments	    : - XlFolderDocumentObjectsTableView
         * Result		    : - None
         * --------------------------------------
         */
        void onWillLoadFolderDocumentObjects(XlFolderDocumentObjectsTableView tableView);

        /**
         * Description		: - Is called when the tableView did load more documents
         * Arguments	    : - FolderDocumentObjects
         * Result		    : - None
         * --------------------------------------
         */
        void onDidLoadFolderDocumentObjects(ArrayList<XlFolderDocumentObject> folderDocumentObjects);

        /**
         * Description		: - Is called when the tableView did select the folder document object
         * Arguments	    : - FolderDocument
         * Result		    : - None
         * --------------------------------------
         */
        void onDidSelectFolderDocumentObject(XlFolderDocumentObject folderDocumentObject);
    }
}
