/*
 * Builds a menu screen of dashboard tiles laid out two per row and, when a tile is tapped, pushes
 * the list, folder or document screen that belongs to it. onCreateView reads the display metrics,
 * derives the pixel sizes that every row builder reads, resizes the header and fills the grid from
 * one of three tile lists chosen by user type or application code. Each tile carries an int kind
 * that didSelectDashboardItem turns back into the nested enum and switches on; most kinds build a
 * tree of table configs on the spot and hand it to XlFolderDocumentObjectsFragment. onResume turns
 * the Up arrow off again and refreshes the Messages tile's unread badge through an asynchronous
 * count query.
 */
package nl.wellenix.android.xlfinder.app.dbqmijndienstcontrol;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import nl.wellenix.TravelAlert.FolderTypeListImageFormat;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObjectManager;
import nl.wellenix.android.map.xldocumentobjects.XlFolderDocumentObject;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.dbqcontrols.dbqdashboards.DbqDashboardItem;
import nl.wellenix.android.xlfinder.app.dbqcontrols.dbqdashboards.DbqDashboardItemView;
import nl.wellenix.android.xlfinder.app.dbqdynaworkcontrol.DbqDynaworkDashboardItemView;
import nl.wellenix.android.xlfinder.app.fragments.DocumentListFragment;
import nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectDynamicTableViewCellConfig;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectDynamicTableViewCellConfigItem;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectsFragment;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectsHeaderViewConfig;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectsHeaderViewConfigItem;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectsHeaderViewConfigItem.XlFolderDocumentObjectsHeaderViewConfigItemSubType;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectsHeaderViewConfigItem.XlFolderDocumentObjectsHeaderViewConfigItemType;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectsTableView;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectsTableViewConfig;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectsTableViewConfigItem;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectsTableViewSwipeConfig;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectsTableViewSwipeConfigItem;

/**
 * The hosting activity must be an AppCompatActivity with a support action bar: onResume,
 * didSelectDashboardItem and openFolderDocumentObjectTableView cast getActivity() and call
 * getSupportActionBar() on it. onCreateView dereferences getActivity() with no null check. Every
 * navigation method assumes the activity layout holds a container with id R.id.container. The
 * config builders read density, defaultListImageSize, defaultListImageCornerRadius and
 * defaultGrayColorResourceId, so they give usable sizes and colors only after onCreateView has set
 * those fields.
 */
public class DbqMijnDienstMenuFragment extends Fragment {

    /**
     * Inflated once per onCreateView and returned to the framework; every view field below is
     * looked up inside it, so they all belong to the same view hierarchy.
     */
    private View rootView;
    private ScrollView dashboardItemsScrollView;
    private LinearLayout dashboardItemsLinearLayout;
    /**
     * The header image and the overlay view are resized together by updateHeaderSize so the
     * overlay keeps covering the image exactly.
     */
    private ImageView headerImageView;
    private View headerOverlayView;
    private ImageView logoImageView;
    /**
     * The activity's support fragment manager, not this fragment's child manager, so each
     * navigation swaps the content of the activity's R.id.container and its back stack entry
     * belongs to the activity.
     */
    private FragmentManager fragmentManager;
    private XlFolderDocumentManager folderDocumentManager;
    /**
     * Read only by updateUnreadCountBadges, which asks it for the unread count of the Messages
     * query and gets the answer through a callback.
     */
    private XlDocumentObjectManager documentObjectManager;

    /**
     * Display scale, e.g. 2.75; every dp size in this class is multiplied by it to get pixels.
     */
    private float density;
    /**
     * Holds the color value getColor returns for the light gray text color, not a resource id;
     * every gray label in the builders copies it into foregroundColorResourceId.
     */
    private int defaultGrayColorResourceId;

    /**
     * Square pixel size of each list row image, 68 dp on each side; it exists only after
     * onCreateView, and each row image item in the builders points at this same Size object.
     */
    private Size defaultListImageSize;
    /**
     * Half the image width, which makes a square image round; builders pass it as cornerRadius for
     * every row image.
     */
    private float defaultListImageCornerRadius;

    /**
     * Raw UserType field from the document configuration; getDashboardItems compares it with "1"
     * to choose the trainer tiles, so it has to hold a value by the time the grid is built.
     */
    private String userType;

    /**
     * Tile views in grid order, one per real dashboard item; the invisible filler tile is never
     * added, so badge refreshes never touch it. onResume reads its size to tell whether the grid
     * has been built yet.
     */
    private ArrayList<DbqDashboardItemView> dashboardItemViews = new ArrayList<>();

    /**
     * Runs every time the menu becomes visible, including when Back pops a pushed screen: it turns
     * the Up arrow off again, which didSelectDashboardItem turned on, and then refreshes unread
     * badges once tiles exist.
     */
    @Override
    public void onResume() {
        super.onResume();

        // getActivity() returns null while the fragment is detached, so the action bar is only
        // touched when an activity is present; the cast still requires an AppCompatActivity.
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        // Before the first onCreateView the list is empty and there are no tiles to badge, so no
        // count query is sent.
        if (dashboardItemViews.size() > 0) {
            updateUnreadCountBadges();
        }
    }

    /**
     * Only enables the options menu; all view and data setup waits for onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the framework never calls onCreateOptionsMenu below, so the menu would
        // keep the items other screens put in it.
        setHasOptionsMenu(true);
    }

    /**
     * Wires views and managers, measures the display, derives pixel sizes, then resizes the header
     * and builds the tile grid. Order matters: density is assigned before updateHeaderSize and
     * before the list image size, because both multiply by it, and the list image size and gray
     * color must be set before any tile tap runs a config builder.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself; passing true would add it twice.
        rootView = inflater.inflate(R.layout.fragment_mijndienst_menu, container, false);
        headerImageView = (ImageView) rootView.findViewById(R.id.headerImageView);
        headerOverlayView = rootView.findViewById(R.id.headerOverlayView);
        logoImageView = (ImageView) rootView.findViewById(R.id.logoImageView);
        dashboardItemsScrollView = (ScrollView) rootView.findViewById(R.id.dashboardItemsScrollView);
        dashboardItemsLinearLayout = (LinearLayout) rootView.findViewById(R.id.dashboardItemsLinearLayout);
        // Taken from the activity rather than from this fragment, so screens pushed later replace
        // this menu inside the activity container.
        fragmentManager = getActivity().getSupportFragmentManager();
        folderDocumentManager = new XlFolderDocumentManager(
                XlFinderApp.getMapLibraryManager(),
                XlFinderApp.getOrganisationCode(),
                getActivity()
        );
        // Built with the activity, the map library service and the organisation code; it is the
        // object later asked for the Messages unread count.
        documentObjectManager = new XlDocumentObjectManager(
                getActivity(),
                XlFinderApp.getMapLibraryManager().getMapLibraryService(),
                XlFinderApp.getOrganisationCode()
        );

        // Read once per onCreateView; a change of the UserType field is picked up only when the
        // view is created again.
        userType = XlFinderApp.getDocumentConfig().getFieldValueForField("UserType");

        // The metrics of the window's default display; only density is kept here, while
        // updateHeaderSize measures the display again for its pixel height.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The full density is kept: at 2.75, 68 dp gives 187 px.
        density = metrics.density;

        // getColor turns the resource into a color int, so this field holds the final color.
        defaultGrayColorResourceId = getResources().getColor(R.color.default_light_gray_text_color);

        // Both sides round the same product, so the size stays square: at density 3.0 it is 204 by
        // 204 px, at density 1.5 it is 102 by 102 px.
        defaultListImageSize = new Size(Math.round(density * 68), Math.round(density * 68));
        // The width is cast to float before dividing so an odd width keeps its half pixel: a width
        // of 187 gives 93.5 rather than 93.
        defaultListImageCornerRadius = (float) defaultListImageSize.getWidth() / 2.0f;

        // Must come after the density assignment, because it multiplies by density.
        updateHeaderSize();

        // Builds every tile at once; an empty item list adds no rows at all.
        addDashboardItemsToView();

        return rootView;
    }

    /**
     * Runs only because onCreate enabled the options menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item already in the menu, including items added by the activity or by
        // other fragments, so this screen shows no option items at all.
        menu.clear();
    }

    /**
     * Chooses a header height from the display's pixel height: 1280 px or less gives 200 dp, more
     * gives 280 dp. Only the 200 dp case writes new heights, so on taller displays both views keep
     * the heights from the layout file. Example: a display 1280 px high at density 2.0 sets both
     * views to 400 px; a display 1920 px high changes nothing.
     */
    private void updateHeaderSize() {

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // 200 dp is the default; the comparison below lifts it to 280 dp only for displays
        // strictly taller than 1280 px.
        int headerHeightDp = 200;
        // The test is strict, so a display exactly 1280 px high still counts as short and gets 200
        // dp.
        if (metrics.heightPixels > 1280) {
            headerHeightDp = 280;
        }

        // This branch is entered only with the 200 dp value, so headerHeightDp times density is
        // the only height this method ever writes.
        if (headerHeightDp != 280) {

            // Set header image height
            headerImageView.getLayoutParams().height = Math.round(density * headerHeightDp);
            // The overlay gets exactly the image's pixel height so it covers it; at density 2.75
            // both become 550 px.
            headerOverlayView.getLayoutParams().height = Math.round(headerHeightDp * density);
        }
    }

    //
    // region Dashboard items
    // ------------------------------------------------------------------------

    private void addDashboardItemsToView() {

        // Lays tiles out two per row: an even index opens a new horizontal row and the following
        // odd index joins it. Each tile gets weight 1 so a pair splits the row width evenly, and
        // each gets a right and bottom margin of space; only the first tile of a row also gets a
        // left margin, so every gap is one space wide. Example: five tiles give rows [0, 1], [2,
        // 3] and [4, filler].
        int defaultDpSpace = 15;
        // 15 dp in pixels: at density 2.75, 41.25 rounds to 41; at 3.0 it is exactly 45; at 1.5,
        // 22.5 rounds up to 23.
        int space = Math.round(defaultDpSpace * this.density);

        // The list comes from getDashboardItems, so which tiles appear and in what order depends
        // on user type and application code.
        ArrayList<DbqDashboardItem> dashboardItems = getDashboardItems();
        LinearLayout dashboardItemRowView = null;
        // dashboardItemRowView stays null until index 0 runs and afterwards always points at the
        // row opened most recently.
        for (int index = 0; index < dashboardItems.size(); index++) {

            // True for odd indices: index 0 gives false and opens a row, index 1 gives true and
            // joins that row, index 2 gives false and opens the next one.
            boolean leftItem = (index % 2 == 1);
            DbqDashboardItem dashboardItem = dashboardItems.get(index);
            // The listener sends a tap back to didSelectDashboardItem with the tile's own item, so
            // the item's kind decides what opens.
            DbqDashboardItemView dashboardItemView = new DbqDashboardItemView(dashboardItem, new DbqDashboardItemView.DbqDashboardItemListener() {

                @Override
                public void onDidSelect(DbqDashboardItem dashboardItem) {
                    didSelectDashboardItem(dashboardItem);
                }
            });

            // A row is created only here, on even indices, so on odd indices dashboardItemRowView
            // still points at the row created one step earlier.
            if (leftItem == false) {

                // Created with the activity as context; a new LinearLayout is horizontal by
                // default, which puts the two tiles side by side.
                dashboardItemRowView = new LinearLayout(getActivity());
                dashboardItemsLinearLayout.addView(dashboardItemRowView);
            }

            // The tile view is built here with the activity as context, before it is placed into
            // the row below.
            View itemView = dashboardItemView.getView(getActivity());
            // MATCH_PARENT in both directions plus weight 1.0 lets the two tiles of a row share
            // its width equally inside the horizontal row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            // Margins in order left, top, right, bottom: the first tile of a row gets (space, 0,
            // space, space) and the second (0, 0, space, space), so the middle gap is only the
            // first tile's right margin.
            layoutParams.setMargins((leftItem == false ? space : 0), 0, space, space);
            itemView.setLayoutParams(layoutParams);

            // Kept in the same order as the item list so updateUnreadCountBadges can reach each
            // tile's own view.
            dashboardItemViews.add(dashboardItemView);
            // Added after its layout params are set, so the row measures it with the weight and
            // margins above.
            dashboardItemRowView.addView(itemView);
        }

        // With an odd number of items, fill the last row with an invisible placeholder item
        if (dashboardItems.size() % 2 == 1) {

            // The filler borrows the last item's data only to get a view of the same form; it is
            // never shown and never stored in dashboardItemViews.
            DbqDashboardItem dashboardItem = dashboardItems.get(dashboardItems.size() - 1);
            // A null listener, so the filler has no listener of its own to report taps.
            DbqDynaworkDashboardItemView dbqDynaworkDashboardItemView = new DbqDynaworkDashboardItemView(dashboardItem, null);

            View itemView = dbqDynaworkDashboardItemView.getView(getActivity());
            // Same weight as a real tile, so the lone tile in the last row keeps half the row
            // width instead of stretching across all of it.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            // Same margins as a second tile in a row, (0, 0, space, space), so the gaps line up
            // with the full rows above.
            layoutParams.setMargins(0, 0, space, space);
            itemView.setLayoutParams(layoutParams);
            // INVISIBLE rather than GONE, so the filler still takes its share of the row width
            // while drawing nothing.
            itemView.setVisibility(View.INVISIBLE);

            // Goes into the last row, next to the lone real tile.
            dashboardItemRowView.addView(itemView);
        }
    }

    /**
     * Tile kinds; each constant's value equals its position in the declaration.
     * didSelectDashboardItem and updateUnreadCountBadges turn a stored int back into a constant
     * with values()[int], which indexes by position, so inserting or reordering constants without
     * keeping value equal to position would make those lookups return the wrong kind.
     */
    public enum DbqMijnDienstDashboardItemType {

        Trainings(0),
        StripCards(1),
        Calendar(2),
        Photos(3),
        Contact(4),
        Messages(5),
        Participants(6),
        FAQ(7),
        TrainerCalendar(8),
        TrainerInbox(9),
        Trainer(10),
        PeriodicServiceSubscriptions(11),
        ServiceCoupon(12);

        /**
         * The int stored in DbqDashboardItem when tiles are built; it is read back as an index
         * into values().
         */
        private final int value;

        /**
         * Values are given explicitly and run 0 to 12 in declaration order.
         */
        DbqMijnDienstDashboardItemType(int i) {
            value = i;
        }

        /**
         * Used by the tile list builders to store the kind as an int on each item.
         */
        public int getValue() {
            return value;
        }
    }

    /**
     * Turns the tile's int kind back into a constant and opens its screen: most kinds build a
     * table config and push XlFolderDocumentObjectsFragment, FAQ pushes a folder list, and Contact
     * and ServiceCoupon push one document from the Root folder. Afterwards it shows the action bar
     * and turns on the Up arrow; onResume turns the arrow off again when this menu returns.
     */
    private void didSelectDashboardItem(final DbqDashboardItem dashboardItem) {

        Bundle settings = new Bundle();

        // The int has to be in 0..12, because values() is indexed directly and any other number
        // throws ArrayIndexOutOfBoundsException. Example: 5 gives Messages, 12 gives
        // ServiceCoupon.
        DbqMijnDienstDashboardItemType itemType = DbqMijnDienstDashboardItemType.values()[dashboardItem.getDashboardItemType()];
        // Each config is built fresh for the tap, so a change to a builder shows up the next time
        // a tile is tapped.
        switch (itemType) {
            case Trainings:
                // Opens two sections, the user's own workshops and the available workshop types,
                // from getTrainingsConfig.
                openFolderDocumentObjectTableView(getTrainingsConfig());
                break;
            case StripCards:
                // The strip card list, whose rows open only in state 3; the check sits in the
                // listener in getStripCardsConfig.
                openFolderDocumentObjectTableView(getStripCardsConfig());
                break;
            case PeriodicServiceSubscriptions:
                // Subscription list whose rows nest the moment sections built by
                // getPeriodicServiceSubscriptionMomentsConfig.
                openFolderDocumentObjectTableView(getPeriodicServiceSubscriptionsConfig());
                break;
            case ServiceCoupon:
                // ServiceCoupon and Contact open one document by code from the folder named Root
                // instead of a list.
                openFolderDocument("Root", "ServiceCoupon");
                break;
            case Calendar:
                openFolderDocumentObjectTableView(getCalendarConfig());
                break;
            case Photos:
                // Attachments of the user, with the shared photo viewer nested under each row.
                openFolderDocumentObjectTableView(getPhotosConfig());
                break;
            case Messages:
                // The same query code that updateUnreadCountBadges counts for this tile's badge.
                openFolderDocumentObjectTableView(getMessagesConfig());
                break;
            case Participants:
                openFolderDocumentObjectTableView(getParticipantsConfig());
                break;
            case FAQ:
                // The title comes from the same string resource as the FAQ tile label in both
                // non-trainer tile lists, so the list is headed with the tile's text.
                openFolder("FAQ", getResources().getString(R.string.main_menu_faq));
                break;
            case Contact:
                // Same path as ServiceCoupon, with a different document code.
                openFolderDocument("Root", "Contact");
                break;
            case TrainerCalendar:
                // Trainer tile: moments owned by the trainer, each nesting its participant list.
                openFolderDocumentObjectTableView(getTrainerCalendarConfig());
                break;
            case TrainerInbox:
                // Trainer tile: news messages queried with a trainer rule code.
                openFolderDocumentObjectTableView(getTrainerInboxConfig());
                break;
        }

        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * For each tile flagged to show an unread indicator, asks for a count and writes it to that
     * tile when the answer arrives. Only Messages has a query here; other flagged kinds fall
     * through the switch untouched. The query code matches the ruleCode in getMessagesConfig, so
     * badge and list read the same query.
     */
    private void updateUnreadCountBadges() {
        if (dashboardItemViews != null && dashboardItemViews.size() >= 1) {
            // dashboardItemView is final so the anonymous callback can capture it; each answer
            // updates the tile that sent the request, even when answers come back in a different
            // order.
            for (final DbqDashboardItemView dashboardItemView : dashboardItemViews) {

                // Tiles not flagged for an unread indicator are skipped before their kind is
                // looked up.
                if (dashboardItemView.dashboardItem.isShowUnreadItemIndicator() == false) {
                    continue;
                }

                // Same positional lookup as in didSelectDashboardItem, with the same 0..12 range.
                DbqMijnDienstDashboardItemType itemType = DbqMijnDienstDashboardItemType.values()[dashboardItemView.dashboardItem.getDashboardItemType()];
                switch (itemType) {
                    case Messages:
                        // Asynchronous: the count arrives later through the callback, not as a
                        // return value, so the badge can lag behind the screen for a moment.
                        documentObjectManager.getUnreadDocumentCount("AppQueryParticipantNewsMessages", new XlDocumentObjectManager.FolderDocumentControlListenerGetUnreadDocumentCount() {
                            @Override
                            public void onGetUnreadDocumentCount(int unreadDocumentCount) {
                                // Writes to the tile captured in this loop pass, not to whichever
                                // tile is current when the callback runs.
                                dashboardItemView.updateUnreadCount(unreadDocumentCount);
                            }
                        });
                        break;
                }
            }
        }
    }

    // endregion
    //
    // region Navigation
    // ------------------------------------------------------------------------

    private void openFolder(String folderTypeCode, String title) {
        // Shorthand with every optional value null, so none of the optional keys goes into the
        // bundle.
        openFolder(folderTypeCode, title, null, null, null, null, null);
    }

    /**
     * Puts the folder type code, the title and a false ShowListViewImage flag in a bundle, adds
     * each optional value only when XlString.isNullOrEmpty rejects it, and pushes a
     * DocumentListFragment with that bundle as arguments. A key that is absent from the bundle is
     * how the list sees a value that was not given.
     */
    private void openFolder(String folderTypeCode, String title, String filterDocumentTypeCode,
                            String documentLabelsDocumentTypeCode, String documentTagsDocumentTypeCode,
                            String folderLabel, String documentPrefix) {

        // Arguments travel as a Bundle, so the list fragment reads them through getArguments()
        // with these same keys.
        Bundle settings = new Bundle();
        settings.putString("FolderTypeCode", folderTypeCode);
        settings.putString("Title", title);
        // Always false on this path, so lists opened from this menu are asked to hide row images.
        settings.putBoolean("ShowListViewImage", false);
        // Each optional value is checked separately, so any subset of the five can be set.
        if (XlString.isNullOrEmpty(documentTagsDocumentTypeCode) == false) {
            settings.putString(DocumentListFragment.KEY_DOCUMENT_TAGS_DOCUMENT_TYPE_CODE, documentTagsDocumentTypeCode);
        }
        if (XlString.isNullOrEmpty(filterDocumentTypeCode) == false) {
            settings.putString(DocumentListFragment.KEY_FILTER_DOCUMENT_TYPE_CODE, filterDocumentTypeCode);
        }
        if (XlString.isNullOrEmpty(documentLabelsDocumentTypeCode) == false) {
            settings.putString(DocumentListFragment.KEY_DOCUMENT_LABELS_DOCUMENT_TYPE_CODE, documentLabelsDocumentTypeCode);
        }
        if (XlString.isNullOrEmpty(folderLabel) == false) {
            settings.putString(DocumentListFragment.KEY_FOLDER_SECTION_TITLE, folderLabel);
        }
        if (XlString.isNullOrEmpty(documentPrefix) == false) {
            settings.putString(DocumentListFragment.KEY_DOCUMENT_SECTION_TITLE, documentPrefix);
        }

        // A new instance on each call; the bundle is attached before the transaction so it is in
        // place when the fragment is created.
        DocumentListFragment fragement = new DocumentListFragment();
        fragement.setArguments(settings);
        // Replaces whatever sits in R.id.container with a fade and records the step on the back
        // stack under "stack", so Back pops to this menu. commit() runs later on the main thread
        // and throws IllegalStateException if called after the activity has saved its state.
        fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.container, fragement).addToBackStack("stack").commit();
    }

    private void openQueryByRule(final String title, final String queryByRule, final String documentObjectFields) {

        Bundle settings = new Bundle();
        settings.putString("QueryByRule", queryByRule);
        settings.putString("DocumentObjectFields", documentObjectFields);
        settings.putBoolean("ShowSearchBar", false);
        settings.putString("Title", title);
        settings.putString(DocumentListFragment.KEY_FOLDER_TYPE_LIST_IMAGE_FORMAT, FolderTypeListImageFormat.CIRCLE.getValue().toString());

        DocumentListFragment fragement = new DocumentListFragment();
        fragement.setArguments(settings);
        fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.container, fragement).addToBackStack("stack").commit();
    }

    /**
     * Opens a single document by folder name and document code in an XlDocumentFragment, pushed
     * the same way as the lists.
     */
    private void openFolderDocument(String folderName, String documentCode) {

        // Only the two strings go into the bundle; no title or list settings are passed.
        Bundle settings = new Bundle();
        settings.putString("FolderName", folderName);
        settings.putString("DocumentCode", documentCode);

        // Same pattern as the list screens: arguments first, then the transaction.
        XlDocumentFragment fragement = new XlDocumentFragment();
        fragement.setArguments(settings);
        // Same fade, container and back stack name as openFolder, so Back behaves the same for
        // documents and lists.
        fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.container, fragement).addToBackStack("stack").commit();
    }

    /**
     * Pushes XlFolderDocumentObjectsFragment with the whole config tree and shows the action bar.
     * The config goes into the fragment's public config field, not into the arguments bundle.
     */
    private void openFolderDocumentObjectTableView(XlFolderDocumentObjectsTableViewConfig config) {

        // A null config returns before any transaction, so nothing is pushed.
        if (config == null) {
            return;
        }

        // A new fragment for every tap, each holding its own config tree.
        XlFolderDocumentObjectsFragment fragement = new XlFolderDocumentObjectsFragment();
        // Assigned before commit, so the config is in place before the transaction executes.
        fragement.config = config;
        // Same fade, container and back stack name as the other navigation methods.
        fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.container, fragement).addToBackStack("stack").commit();

        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

    // endregion
    //
    // region Data
    // ------------------------------------------------------------------------

    private ArrayList<DbqDashboardItem> getDashboardItems() {

        // User type 1 gets the trainer dashboard, application MSJ its own dashboard, everyone else the default.
        if (userType.equals("1")) {
            // Checked first, so a user of type "1" gets the two trainer tiles even when the
            // application code also matches. equals is called on userType, so a null UserType
            // would throw NullPointerException here.
            return getTrainerDashboardItems();
        } else if (XlFinderApp.getApplicationCode().equals("MSJ")) {
            // Compared with equals on the application code, which therefore must be non-null for
            // non-trainer users.
            return getMesscherpDashboardItems();
        }

        // Every other case, including an unknown user type, falls back to the default tiles.
        return getDefaultDashboardItems();
    }

    /**
     * Eight tiles, so four full rows and no filler. Each tile gets a fresh GUID from createGUID on
     * every build, a label, an icon and its kind value, which didSelectDashboardItem switches on.
     * List order is grid order.
     */
    private ArrayList<DbqDashboardItem> getDefaultDashboardItems() {

        ArrayList<DbqDashboardItem> dashboardItems = new ArrayList<DbqDashboardItem>();
        // Index 0, so it opens the first row; Trainings and StripCards share that row.
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_workshops), R.drawable.icon_training_presentation_white, DbqMijnDienstDashboardItemType.Trainings.getValue(), true, false));
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_coaching), R.drawable.icon_stempel_white, DbqMijnDienstDashboardItemType.StripCards.getValue(), true, false));
        // Built with the shorter constructor, without the two trailing booleans.
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_calendar), R.drawable.icon_bijeenkomsten, DbqMijnDienstDashboardItemType.Calendar.getValue()));
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_photos), R.drawable.baseline_image_black_24, DbqMijnDienstDashboardItemType.Photos.getValue(), true, false));
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_contact), R.drawable.icon_contact, DbqMijnDienstDashboardItemType.Contact.getValue()));
        // The only tile in this list built with trailing arguments false, true; Messages is also
        // the only kind updateUnreadCountBadges queries.
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_messages), R.drawable.baseline_notifications_black_24, DbqMijnDienstDashboardItemType.Messages.getValue(), false, true));
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_participants), R.drawable.baseline_group_black_24, DbqMijnDienstDashboardItemType.Participants.getValue()));
        // Index 7, the second tile of the fourth and last row.
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_faq), R.drawable.icon_faq, DbqMijnDienstDashboardItemType.FAQ.getValue()));

        return dashboardItems;
    }

    /**
     * Ten tiles, five full rows. The first three labels are literal strings instead of string
     * resources, and this list adds PeriodicServiceSubscriptions and ServiceCoupon tiles that the
     * default list lacks. Calendar, Participants, FAQ and Contact use different icons from the
     * default list.
     */
    private ArrayList<DbqDashboardItem> getMesscherpDashboardItems() {

        ArrayList<DbqDashboardItem> dashboardItems = new ArrayList<DbqDashboardItem>();
        // Same kind as the default first tile, so it opens the same getTrainingsConfig screen.
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), "Brightpaw workshops", R.drawable.icon_training_presentation_white, DbqMijnDienstDashboardItemType.Trainings.getValue(), true, false));
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), "Brightpaw trajecten", R.drawable.icon_stempel_white, DbqMijnDienstDashboardItemType.StripCards.getValue(), true, false));
        // This kind leads to getPeriodicServiceSubscriptionsConfig through didSelectDashboardItem.
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), "Brightpaw abonnementen", R.drawable.baseline_event_repeat_black_24, DbqMijnDienstDashboardItemType.PeriodicServiceSubscriptions.getValue()));
        // This kind opens a single document instead of a list.
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_service_coupon), R.drawable.outline_local_activity_black_24, DbqMijnDienstDashboardItemType.ServiceCoupon.getValue()));
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_calendar), R.drawable.ic_today_216pixels, DbqMijnDienstDashboardItemType.Calendar.getValue()));
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_participants), R.drawable.ic_supervisor_216pixels, DbqMijnDienstDashboardItemType.Participants.getValue()));
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_messages), R.drawable.baseline_notifications_black_24, DbqMijnDienstDashboardItemType.Messages.getValue(), false, true));
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_my_photos), R.drawable.baseline_image_black_24, DbqMijnDienstDashboardItemType.Photos.getValue(), true, false));
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_faq), R.drawable.ic_help_216pixels, DbqMijnDienstDashboardItemType.FAQ.getValue()));
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_contact), R.drawable.ic_email_216pixels, DbqMijnDienstDashboardItemType.Contact.getValue()));

        return dashboardItems;
    }

    /**
     * Two tiles, one full row: the trainer's planning (TrainerCalendar) and inbox (TrainerInbox).
     */
    private ArrayList<DbqDashboardItem> getTrainerDashboardItems() {

        ArrayList<DbqDashboardItem> dashboardItems = new ArrayList<DbqDashboardItem>();
        // TrainerCalendar leads to getTrainerCalendarConfig when tapped.
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_my_planning), R.drawable.ic_today_216pixels, DbqMijnDienstDashboardItemType.TrainerCalendar.getValue(), true, false));
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_item_inbox), R.drawable.ic_email_216pixels, DbqMijnDienstDashboardItemType.TrainerInbox.getValue(), true, false));

        return dashboardItems;
    }

    /**
     * One list from rule AppQueryRelationParticipants: a round contact picture and the given name
     * in the centre slot. It allows creating Participant documents and deleting rows, and sets no
     * nested config on its item.
     */
    private XlFolderDocumentObjectsTableViewConfig getParticipantsConfig() {

        // Row item
        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> cellConfigItems = new ArrayList<>();
        // Every row builder starts with a MainImage item that uses the shared 68 dp square size
        // and half-width corner radius.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem imageCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        imageCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainImage;
        imageCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Image;
        imageCellConfigItem.itemSize = defaultListImageSize;
        imageCellConfigItem.defaultResourceId = R.drawable.placeholder_mijn_dienst_deelnemers;
        // Half the width, so the 68 dp image is drawn as a circle.
        imageCellConfigItem.cornerRadius = defaultListImageCornerRadius;
        // The picture comes from the RelationContactPicture property of each row's object;
        // defaultResourceId names the placeholder drawable for this slot.
        imageCellConfigItem.documentPropertyCode = "RelationContactPicture";
        cellConfigItems.add(imageCellConfigItem);

        // Main labels in this class use text size 16, gray secondary labels 12.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem centerLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        centerLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        centerLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        centerLabelCellConfigItem.documentPropertyCode = "RelationContactGivenName";
        centerLabelCellConfigItem.textSize = 16.0f;
        cellConfigItems.add(centerLabelCellConfigItem);

        // The cell config wraps the item list; each slot is named by the item field, so the list
        // order is not what places a label.
        XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(cellConfigItems);

        // Config items take the activity in their constructor; they are built on tap, while the
        // fragment is attached.
        XlFolderDocumentObjectsTableViewConfigItem participantsTableconfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        participantsTableconfigItem.configItemDisplayName = getActivity().getResources().getString(R.string.main_menu_participants);
        // The rule code names the query that fills the list.
        participantsTableconfigItem.ruleCode = "AppQueryRelationParticipants";
        participantsTableconfigItem.emptyTableViewText = getActivity().getResources().getString(R.string.mijn_dienst_participants_empty);
        // Document type used when creating a new entry from this list.
        participantsTableconfigItem.createDocumentTypeCode = "Participant";
        participantsTableconfigItem.hasSearch = false;
        participantsTableconfigItem.cellConfig = cellConfig;
        // The flag is passed together with the activity.
        participantsTableconfigItem.setDeletingAllowed(true, getActivity());

        // A one-item table config; further items would become further sections.
        XlFolderDocumentObjectsTableViewConfig tableViewConfig = new XlFolderDocumentObjectsTableViewConfig();
        tableViewConfig.addConfigItem(participantsTableconfigItem);

        return tableViewConfig;
    }

    /**
     * Builds the strip card list: each row shows the contact picture and name, subscription state
     * and renewal setting mapped through fixed maps, and three counts with suffix text. A listener
     * lets a row open only in state 3, and an opened row uses the moment sections from
     * getMomentsConfig.
     */
    private XlFolderDocumentObjectsTableViewConfig getStripCardsConfig() {

        // Row item
        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> rowCellConfigItems = new ArrayList<>();
        // Same picture setup as the participants list, from RelationContactPicture.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem imageCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        imageCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainImage;
        imageCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Image;
        imageCellConfigItem.itemSize = defaultListImageSize;
        imageCellConfigItem.defaultResourceId = R.drawable.placeholder_mijn_dienst_deelnemers;
        imageCellConfigItem.cornerRadius = defaultListImageCornerRadius;
        imageCellConfigItem.documentPropertyCode = "RelationContactPicture";
        rowCellConfigItems.add(imageCellConfigItem);

        // Top main label with the contact name at text size 16.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem topLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        topLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        topLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        topLabelCellConfigItem.documentPropertyCode = "RelationContactName";
        topLabelCellConfigItem.textSize = 16.0f;
        rowCellConfigItems.add(topLabelCellConfigItem);

        // Centre label shows the subscription state through the map below instead of the raw
        // number.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem centerLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        centerLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        centerLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        centerLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        centerLabelCellConfigItem.documentPropertyCode = "ServiceSubscriptionState";
        // Keys are the raw state values as strings, "0" to "5"; "3" maps to "Actief", the only
        // state the listener below lets open.
        centerLabelCellConfigItem.documentPropertyEnumValues = new HashMap<String, String>() {{
            put("0", "Aangevraagd");
            put("1", "Goedgekeurd");
            put("2", "Gefactureerd");
            put("3", "Actief");
            put("4", "Afgerond");
            put("5", "Geannuleerd");
        }};
        rowCellConfigItems.add(centerLabelCellConfigItem);

        // Bottom main label for the renewal setting.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem bottomLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        bottomLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelBottom;
        bottomLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        bottomLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        bottomLabelCellConfigItem.documentPropertyCode = "ServiceSubscriptionRenewState";
        // Two renewal values: "0" for no automatic renewal, "1" for automatic renewal.
        bottomLabelCellConfigItem.documentPropertyEnumValues = new HashMap<String, String>() {{
            put("0", "Niet automatisch verlengen");
            put("1", "Automatisch verlengen");
        }};
        rowCellConfigItems.add(bottomLabelCellConfigItem);

        // The three secondary labels on the right carry counts, each at text size 12 in gray.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem topSecondaryLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        topSecondaryLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelTop;
        topSecondaryLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        topSecondaryLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        topSecondaryLabelCellConfigItem.documentPropertyCode = "ServiceTypeMaxUseCount";
        // The format contains the property code verbatim, as each format in this class contains
        // its codes; renaming a property code means changing its format string too.
        topSecondaryLabelCellConfigItem.documentPropertyValueFormat = "ServiceTypeMaxUseCount strippen";
        topSecondaryLabelCellConfigItem.textSize = 12.0f;
        rowCellConfigItems.add(topSecondaryLabelCellConfigItem);

        // Centre secondary label for the available count, with the suffix "beschikbaar".
        XlFolderDocumentObjectDynamicTableViewCellConfigItem centerSecondaryLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        centerSecondaryLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelCenter;
        centerSecondaryLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        centerSecondaryLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        centerSecondaryLabelCellConfigItem.documentPropertyCode = "ServiceSubscriptionAvailableUseCount";
        centerSecondaryLabelCellConfigItem.documentPropertyValueFormat = "ServiceSubscriptionAvailableUseCount beschikbaar";
        centerSecondaryLabelCellConfigItem.textSize = 12.0f;
        rowCellConfigItems.add(centerSecondaryLabelCellConfigItem);

        // Bottom secondary label for the completed count, with the suffix "gebruikt".
        XlFolderDocumentObjectDynamicTableViewCellConfigItem bottomSecondaryLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        bottomSecondaryLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelBottom;
        bottomSecondaryLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        bottomSecondaryLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        bottomSecondaryLabelCellConfigItem.documentPropertyCode = "ServiceMomentParticipantCompletedCount";
        bottomSecondaryLabelCellConfigItem.documentPropertyValueFormat = "ServiceMomentParticipantCompletedCount gebruikt";
        bottomSecondaryLabelCellConfigItem.textSize = 12.0f;
        rowCellConfigItems.add(bottomSecondaryLabelCellConfigItem);

        // All seven items share one cell config, which the list item below takes over.
        XlFolderDocumentObjectDynamicTableViewCellConfig rowCellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(rowCellConfigItems);

        // Title, rule, empty text and create type are literal strings here, not resources.
        XlFolderDocumentObjectsTableViewConfigItem stripCardSubscriptionTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        stripCardSubscriptionTableViewConfigItem.configItemDisplayName = "Mijn trajecten";
        // The query behind this list.
        stripCardSubscriptionTableViewConfigItem.ruleCode = "AppQueryConsumableServiceSubscriptions";
        stripCardSubscriptionTableViewConfigItem.emptyTableViewText = "Geen trajecten";
        // Creating from this list uses document type SubscribeToService, while tags use
        // ServiceSubscription.
        stripCardSubscriptionTableViewConfigItem.createDocumentTypeCode = "SubscribeToService";
        stripCardSubscriptionTableViewConfigItem.documentTagsDocumentTypeCode = "ServiceSubscription";
        stripCardSubscriptionTableViewConfigItem.hasSearch = false;
        stripCardSubscriptionTableViewConfigItem.cellConfig = rowCellConfig;
        // The nested config is built now, together with the list, and holds the three moment
        // sections from getMomentsConfig.
        stripCardSubscriptionTableViewConfigItem.config = getMomentsConfig();
        // Only onShouldOpenFolderDocumentObject decides anything in this listener.
        stripCardSubscriptionTableViewConfigItem.listener = new XlFolderDocumentObjectsTableViewConfigItem.XlFolderDocumentObjectsTableViewConfigItemListener() {

            @Override
            public void onWillLoadFolderDocumentObjects(XlFolderDocumentObjectsTableView tableView) {

            }

            @Override
            public void onDidLoadFolderDocumentObjects(ArrayList<XlFolderDocumentObject> folderDocumentObjects) {

            }

            // Returns whether a tapped subscription may open its nested moment sections.
            @Override
            public boolean onShouldOpenFolderDocumentObject(XlFolderDocumentObject folderDocumentObject) {

                // The state must be a decimal integer string: Integer.parseInt throws
                // NumberFormatException on null or on any other text. Example: "3" opens, while
                // "0", "4" and "5" stay closed.
                int stripCardState = Integer.parseInt(folderDocumentObject.getDocumentPropertyValue("ServiceSubscriptionState"));
                if (stripCardState == 3) { // Actief

                    return true;
                }

                // Every state other than 3 ends up here.
                return false;
            }

            @Override
            public void onDidSelectFolderDocumentObject(XlFolderDocumentObject folderDocumentObject) {

            }
        };

        // One section only; its rows nest the moments config.
        XlFolderDocumentObjectsTableViewConfig tableViewConfig = new XlFolderDocumentObjectsTableViewConfig();
        tableViewConfig.addConfigItem(stripCardSubscriptionTableViewConfigItem);

        return tableViewConfig;
    }

    /**
     * Row layout for the moment lists: picture, moment type name, begin date and a begin-end time
     * line with duration, then state labels chosen by the flag, and the weekday at the bottom.
     * true shows the participant's own state and is used for "Mijn momenten"; false shows the
     * moment's availability and the user's subscription, and is used for "Momenten".
     */
    private XlFolderDocumentObjectDynamicTableViewCellConfig getMomentsCellConfig(boolean isParticipantState) {
        // Row config
        // ------------------------------------------------------------------------

        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> cellConfigItems = new ArrayList<>();
        // The image placeholder here is the strip card drawable, unlike the contact placeholder in
        // the subscription lists.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem imageCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        imageCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainImage;
        imageCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Image;
        imageCellConfigItem.itemSize = defaultListImageSize;
        imageCellConfigItem.defaultResourceId = R.drawable.placeholder_mijn_dienst_strippenkaart;
        imageCellConfigItem.cornerRadius = defaultListImageCornerRadius;
        imageCellConfigItem.documentPropertyCode = "RelationContactPicture";
        cellConfigItems.add(imageCellConfigItem);

        // Moment type name at text size 16 in the top slot.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem topLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        topLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        topLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        topLabelCellConfigItem.documentPropertyCode = "ServiceMomentTypeName";
        topLabelCellConfigItem.textSize = 16.0f;
        cellConfigItems.add(topLabelCellConfigItem);

        // Date type: the begin time property is shown as a date in the centre slot.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem centerLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        centerLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        centerLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Date;
        centerLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        centerLabelCellConfigItem.documentPropertyCode = "ServiceMomentBeginTime";
        centerLabelCellConfigItem.textSize = 12.0f;
        cellConfigItems.add(centerLabelCellConfigItem);

        // Time type for the bottom line, which combines three properties.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem bottomLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        bottomLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelBottom;
        bottomLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Time;
        bottomLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        // Three codes feed one label; the format below names all three, with "minuten" after the
        // duration.
        bottomLabelCellConfigItem.documentPropertyCodes = new ArrayList<>(Arrays.asList("ServiceMomentBeginTime", "ServiceMomentEndTime", "ServiceMomentTypeDuration"));
        bottomLabelCellConfigItem.documentPropertyValueFormat = "ServiceMomentBeginTime - ServiceMomentEndTime (ServiceMomentTypeDuration minuten)";
        cellConfigItems.add(bottomLabelCellConfigItem);

        // Only the secondary labels depend on the flag; the main labels and the weekday are the
        // same in both cases.
        if (isParticipantState) {

            XlFolderDocumentObjectDynamicTableViewCellConfigItem topSecondaryLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
            topSecondaryLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelTop;
            topSecondaryLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
            topSecondaryLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
            topSecondaryLabelCellConfigItem.documentPropertyCode = "ServiceMomentParticipantState";
            topSecondaryLabelCellConfigItem.textSize = 12.0f;
            // Participant states "0" to "4"; the trainer's swipe actions write "2" and "3" into
            // this same property.
            topSecondaryLabelCellConfigItem.documentPropertyEnumValues = new HashMap<String, String>() {{
                put("0", "Aangevraagd");
                put("1", "Goedgekeurd");
                put("2", "Voltooid");
                put("3", "Afwezig");
                put("4", "Geannuleerd");
            }};
            cellConfigItems.add(topSecondaryLabelCellConfigItem);
        } else {
            // Two secondary labels instead of one: the moment's state on top and the subscription
            // state in the centre.
            XlFolderDocumentObjectDynamicTableViewCellConfigItem topSecondaryLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
            topSecondaryLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelTop;
            topSecondaryLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
            topSecondaryLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
            topSecondaryLabelCellConfigItem.documentPropertyCode = "ServiceMomentState";
            topSecondaryLabelCellConfigItem.textSize = 12.0f;
            // Moment states, keyed "0" to "3"; "1" reads "Beschikbaar" and "2" reads "Vol".
            topSecondaryLabelCellConfigItem.documentPropertyEnumValues = new HashMap<String, String>() {{
                put("0", "");
                put("1", "Beschikbaar");
                put("2", "Vol");
                put("3", "");
            }};
            cellConfigItems.add(topSecondaryLabelCellConfigItem);

            // Subscription state of the moment for the current user.
            XlFolderDocumentObjectDynamicTableViewCellConfigItem centerSecondaryLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
            centerSecondaryLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelCenter;
            centerSecondaryLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
            centerSecondaryLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
            centerSecondaryLabelCellConfigItem.documentPropertyCode = "SubscriptionServiceMomentState";
            centerSecondaryLabelCellConfigItem.textSize = 12.0f;
            // Key "1" reads "Ingeschreven".
            centerSecondaryLabelCellConfigItem.documentPropertyEnumValues = new HashMap<String, String>() {{
                put("0", "");
                put("1", "Ingeschreven");
            }};
            cellConfigItems.add(centerSecondaryLabelCellConfigItem);
        }

        // Added in both cases, after the flag-dependent labels.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem bottomSecondaryLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        bottomSecondaryLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelBottom;
        bottomSecondaryLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        bottomSecondaryLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        bottomSecondaryLabelCellConfigItem.documentPropertyCode = "ServiceMomentWeekDay";
        // Weekday codes run 1 to 7, from Monday (Maandag) to Sunday (Zondag); there is no key "0".
        bottomSecondaryLabelCellConfigItem.documentPropertyEnumValues = new HashMap<String, String>() {{
            put("1", "Maandag");
            put("2", "Dinsdag");
            put("3", "Woensdag");
            put("4", "Donderdag");
            put("5", "Vrijdag");
            put("6", "Zaterdag");
            put("7", "Zondag");
        }};
        bottomSecondaryLabelCellConfigItem.textSize = 12.0f;
        cellConfigItems.add(bottomSecondaryLabelCellConfigItem);

        // A new cell config per call, so the two lists get separate instances.
        return new XlFolderDocumentObjectDynamicTableViewCellConfig(cellConfigItems);
    }

    /**
     * Three sections, added as Momenten, Mijn momenten, then the subscription document. Both
     * moment lists filter by a calendar date taken from ServiceMomentBeginTime and always refresh,
     * and only Momenten carries the swipe actions. Both swipe directions run the same
     * AppSubscribeServiceMoment rule, so a swipe either way subscribes, after which the objects
     * are refreshed.
     */
    private XlFolderDocumentObjectsTableViewConfig getMomentsConfig() {

        // Swipe config.
        XlFolderDocumentObjectsTableViewSwipeConfig swipeConfig = new XlFolderDocumentObjectsTableViewSwipeConfig();
        // Left and right items are identical except for direction.
        XlFolderDocumentObjectsTableViewSwipeConfigItem leftSwipeConfigItem = new XlFolderDocumentObjectsTableViewSwipeConfigItem();
        leftSwipeConfigItem.swipeDirection = XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeDirection.Left;
        // RefreshObjects: the list objects are refreshed after the swipe rule runs.
        leftSwipeConfigItem.swipeUpdateType = XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeUpdateType.RefreshObjects;
        // Set action, carrying the rule code below.
        leftSwipeConfigItem.swipeActionType = XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeActionType.Set;
        leftSwipeConfigItem.swipeName = "Inschrijven";
        leftSwipeConfigItem.swipeRuleCode = "AppSubscribeServiceMoment";
        leftSwipeConfigItem.swipeColor = getResources().getColor(R.color.default_swipe_green_color);
        swipeConfig.addConfigItem(leftSwipeConfigItem);

        // The right swipe mirrors the left one: same name, rule and green color.
        XlFolderDocumentObjectsTableViewSwipeConfigItem rightSwipeConfigItem = new XlFolderDocumentObjectsTableViewSwipeConfigItem();
        rightSwipeConfigItem.swipeDirection = XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeDirection.Right;
        rightSwipeConfigItem.swipeUpdateType = XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeUpdateType.RefreshObjects;
        rightSwipeConfigItem.swipeActionType = XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeActionType.Set;
        rightSwipeConfigItem.swipeName = "Inschrijven";
        rightSwipeConfigItem.swipeRuleCode = "AppSubscribeServiceMoment";
        rightSwipeConfigItem.swipeColor = getResources().getColor(R.color.default_swipe_green_color);
        swipeConfig.addConfigItem(rightSwipeConfigItem);

        // Config items
        XlFolderDocumentObjectsTableViewConfigItem filesFolderTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        filesFolderTableViewConfigItem.configItemDisplayName = "Abonnement";
        filesFolderTableViewConfigItem.hasSearch = false;
        // The same file sharing property code is used by every Document section in this class that
        // sets one.
        filesFolderTableViewConfigItem.fileSharingDocumentPropertyCode = "FileSharingObjectId";
        filesFolderTableViewConfigItem.displayMode = XlFolderDocumentObjectsTableViewConfigItem.XlFolderDocumentObjectsTableViewConfigItemDisplayMode.Document;

        // Open moments, filled by AppQueryConsumableServiceMoments.
        XlFolderDocumentObjectsTableViewConfigItem momentsTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        momentsTableViewConfigItem.configItemDisplayName = "Momenten";
        momentsTableViewConfigItem.ruleCode = "AppQueryConsumableServiceMoments";
        momentsTableViewConfigItem.emptyTableViewText = "Er zijn nog geen momenten op deze dag";
        momentsTableViewConfigItem.hasSearch = false;
        // A calendar filter keyed on the date property below.
        momentsTableViewConfigItem.hasCalendarFilter = true;
        // The filter date is the moment's begin time, the same property shown in the rows.
        momentsTableViewConfigItem.calendarItemDatePropertyCode = "ServiceMomentBeginTime";
        momentsTableViewConfigItem.disallowFolderDocumentObjectGet = true;
        momentsTableViewConfigItem.documentTagsDocumentTypeCode = "FilterServiceMoment";
        // Both moment lists set shouldAlwaysRefresh.
        momentsTableViewConfigItem.shouldAlwaysRefresh = true;
        // false selects the availability and subscription labels.
        momentsTableViewConfigItem.cellConfig = getMomentsCellConfig(false);
        momentsTableViewConfigItem.swipeConfig = swipeConfig;

        // The user's own moments; no swipe config, so these rows carry no swipe actions.
        XlFolderDocumentObjectsTableViewConfigItem mijnMomentenTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        mijnMomentenTableViewConfigItem.configItemDisplayName = "Mijn momenten";
        mijnMomentenTableViewConfigItem.ruleCode = "AppQuerySubscriptionConsumableServiceMoments";
        mijnMomentenTableViewConfigItem.emptyTableViewText = "U heeft nog geen momenten op deze dag";
        mijnMomentenTableViewConfigItem.hasSearch = false;
        mijnMomentenTableViewConfigItem.hasCalendarFilter = true;
        mijnMomentenTableViewConfigItem.calendarItemDatePropertyCode = "ServiceMomentBeginTime";
        mijnMomentenTableViewConfigItem.disallowFolderDocumentObjectGet = true;
        mijnMomentenTableViewConfigItem.documentTagsDocumentTypeCode = "FilterServiceMoment";
        mijnMomentenTableViewConfigItem.shouldAlwaysRefresh = true;
        // true selects the participant state label.
        mijnMomentenTableViewConfigItem.cellConfig = getMomentsCellConfig(true);

        // Added in this order; the document section was built first but goes last.
        XlFolderDocumentObjectsTableViewConfig tableViewConfig = new XlFolderDocumentObjectsTableViewConfig();
        tableViewConfig.addConfigItem(momentsTableViewConfigItem);
        tableViewConfig.addConfigItem(mijnMomentenTableViewConfigItem);
        tableViewConfig.addConfigItem(filesFolderTableViewConfigItem);
        return tableViewConfig;
    }

    /**
     * Same row layout as the strip card list, but the bottom main label is a Date range of begin
     * and end dates and the count suffix reads "sessie(s)". Rows can be deleted and new
     * SubscribeToPeriodicService documents created. No listener is set, so there is no state check
     * on opening. The nested config comes from getPeriodicServiceSubscriptionMomentsConfig.
     */
    private XlFolderDocumentObjectsTableViewConfig getPeriodicServiceSubscriptionsConfig() {

        // Row item
        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> rowCellConfigItems = new ArrayList<>();
        // Same contact picture setup as the strip card list.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem imageCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        imageCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainImage;
        imageCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Image;
        imageCellConfigItem.itemSize = defaultListImageSize;
        imageCellConfigItem.defaultResourceId = R.drawable.placeholder_mijn_dienst_deelnemers;
        imageCellConfigItem.cornerRadius = defaultListImageCornerRadius;
        imageCellConfigItem.documentPropertyCode = "RelationContactPicture";
        rowCellConfigItems.add(imageCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem topLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        topLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        topLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        topLabelCellConfigItem.documentPropertyCode = "RelationContactName";
        topLabelCellConfigItem.textSize = 16.0f;
        rowCellConfigItems.add(topLabelCellConfigItem);

        // Same six subscription states as the strip card list, keyed "0" to "5".
        XlFolderDocumentObjectDynamicTableViewCellConfigItem centerLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        centerLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        centerLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        centerLabelCellConfigItem.documentPropertyCode = "ServiceSubscriptionState";
        centerLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        centerLabelCellConfigItem.documentPropertyEnumValues = new HashMap<String, String>() {{
            put("0", "Aangevraagd");
            put("1", "Goedgekeurd");
            put("2", "Gefactureerd");
            put("3", "Actief");
            put("4", "Afgerond");
            put("5", "Geannuleerd");
        }};
        rowCellConfigItems.add(centerLabelCellConfigItem);

        // Date type for a range built from two properties.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem bottomLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        bottomLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelBottom;
        bottomLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Date;
        bottomLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        // Begin and end date, joined with " - " by the format below.
        bottomLabelCellConfigItem.documentPropertyCodes = new ArrayList<>(Arrays.asList("ServiceSubscriptionBeginDate", "ServiceSubscriptionEndDate"));
        bottomLabelCellConfigItem.documentPropertyValueFormat = "ServiceSubscriptionBeginDate - ServiceSubscriptionEndDate";
        bottomLabelCellConfigItem.textSize = 12.0f;
        rowCellConfigItems.add(bottomLabelCellConfigItem);

        // Secondary labels carry the same three counts as in the strip card list.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem topSecondaryLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        topSecondaryLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelTop;
        topSecondaryLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        topSecondaryLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        topSecondaryLabelCellConfigItem.documentPropertyCode = "ServiceTypeMaxUseCount";
        // Suffix "sessie(s)" instead of "strippen".
        topSecondaryLabelCellConfigItem.documentPropertyValueFormat = "ServiceTypeMaxUseCount sessie(s)";
        topSecondaryLabelCellConfigItem.textSize = 12.0f;
        rowCellConfigItems.add(topSecondaryLabelCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem centerSecondaryLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        centerSecondaryLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelCenter;
        centerSecondaryLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        centerSecondaryLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        // Same available count as the strip card list, with the same suffix.
        centerSecondaryLabelCellConfigItem.documentPropertyCode = "ServiceSubscriptionAvailableUseCount";
        centerSecondaryLabelCellConfigItem.documentPropertyValueFormat = "ServiceSubscriptionAvailableUseCount beschikbaar";
        centerSecondaryLabelCellConfigItem.textSize = 12.0f;
        rowCellConfigItems.add(centerSecondaryLabelCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem bottomSecondaryLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        bottomSecondaryLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelBottom;
        bottomSecondaryLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        bottomSecondaryLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        bottomSecondaryLabelCellConfigItem.documentPropertyCode = "ServiceMomentParticipantCompletedCount";
        bottomSecondaryLabelCellConfigItem.documentPropertyValueFormat = "ServiceMomentParticipantCompletedCount gebruikt";
        bottomSecondaryLabelCellConfigItem.textSize = 12.0f;
        rowCellConfigItems.add(bottomSecondaryLabelCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfig rowCellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(rowCellConfigItems);

        // Title, rule and empty text are literal strings.
        XlFolderDocumentObjectsTableViewConfigItem periodicServiceSubscriptionTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        periodicServiceSubscriptionTableViewConfigItem.configItemDisplayName = "Mijn abonnementen";
        periodicServiceSubscriptionTableViewConfigItem.ruleCode = "AppQueryPeriodicServiceSubscriptions";
        periodicServiceSubscriptionTableViewConfigItem.emptyTableViewText = "Geen abonnementen";
        // Periodic subscriptions are created with their own document type,
        // SubscribeToPeriodicService.
        periodicServiceSubscriptionTableViewConfigItem.createDocumentTypeCode = "SubscribeToPeriodicService";
        periodicServiceSubscriptionTableViewConfigItem.documentTagsDocumentTypeCode = "ServiceSubscription";
        periodicServiceSubscriptionTableViewConfigItem.hasSearch = false;
        periodicServiceSubscriptionTableViewConfigItem.cellConfig = rowCellConfig;
        // Built together with the list, like the strip card nested config.
        periodicServiceSubscriptionTableViewConfigItem.config = getPeriodicServiceSubscriptionMomentsConfig();
        // Deleting is allowed here, as in the participants list.
        periodicServiceSubscriptionTableViewConfigItem.setDeletingAllowed(true, getActivity());

        XlFolderDocumentObjectsTableViewConfig tableViewConfig = new XlFolderDocumentObjectsTableViewConfig();
        tableViewConfig.addConfigItem(periodicServiceSubscriptionTableViewConfigItem);

        return tableViewConfig;
    }

    private XlFolderDocumentObjectDynamicTableViewCellConfig getPeriodicServiceSubscriptionsCellConfig(boolean isParticipantState) {
        // Row config
        // ------------------------------------------------------------------------

        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> cellConfigItems = new ArrayList<>();
        XlFolderDocumentObjectDynamicTableViewCellConfigItem imageCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        imageCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainImage;
        imageCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Image;
        imageCellConfigItem.itemSize = defaultListImageSize;
        imageCellConfigItem.defaultResourceId = R.drawable.placeholder_mijn_dienst_strippenkaart;
        imageCellConfigItem.cornerRadius = defaultListImageCornerRadius;
        imageCellConfigItem.documentPropertyCode = "RelationContactPicture";
        cellConfigItems.add(imageCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem topLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        topLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        topLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        topLabelCellConfigItem.documentPropertyCode = "ServiceMomentTypeName";
        topLabelCellConfigItem.textSize = 16.0f;
        cellConfigItems.add(topLabelCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem centerLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        centerLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        centerLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Date;
        centerLabelCellConfigItem.documentPropertyCode = "ServiceMomentBeginTime";
        centerLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        centerLabelCellConfigItem.documentPropertyEnumValues = new HashMap<String, String>() {{
            put("0", "Aangevraagd");
            put("1", "Goedgekeurd");
            put("2", "Gefactureerd");
            put("3", "Actief");
            put("4", "Afgerond");
            put("5", "Geannuleerd");
        }};
        cellConfigItems.add(centerLabelCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem bottomLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        bottomLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelBottom;
        bottomLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Date;
        bottomLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        bottomLabelCellConfigItem.documentPropertyCodes = new ArrayList<>(Arrays.asList("ServiceMomentBeginTime", "ServiceMomentEndTime", "ServiceMomentTypeDuration"));
        bottomLabelCellConfigItem.documentPropertyValueFormat = "ServiceMomentBeginTime - ServiceMomentEndTime (ServiceMomentTypeDuration)";
        bottomLabelCellConfigItem.textSize = 12.0f;
        cellConfigItems.add(bottomLabelCellConfigItem);

        if (isParticipantState) {

            XlFolderDocumentObjectDynamicTableViewCellConfigItem topSecondaryLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
            topSecondaryLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelTop;
            topSecondaryLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
            topSecondaryLabelCellConfigItem.documentPropertyCode = "ServiceMomentParticipantState";
            topSecondaryLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
            topSecondaryLabelCellConfigItem.documentPropertyEnumValues = new HashMap<String, String>() {{
                put("0", "Aangevraagd");
                put("1", "Goedgekeurd");
                put("2", "Voltooid");
                put("3", "Afwezig");
                put("4", "Geannuleerd");
            }};
            cellConfigItems.add(topSecondaryLabelCellConfigItem);
        } else {
            XlFolderDocumentObjectDynamicTableViewCellConfigItem topSecondaryLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
            topSecondaryLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelTop;
            topSecondaryLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
            topSecondaryLabelCellConfigItem.documentPropertyCode = "ServiceMomentState";
            topSecondaryLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
            topSecondaryLabelCellConfigItem.documentPropertyEnumValues = new HashMap<String, String>() {{
                put("0", "");
                put("1", "Beschikbaar");
                put("2", "Vol");
                put("3", "");
            }};
            cellConfigItems.add(topSecondaryLabelCellConfigItem);

            XlFolderDocumentObjectDynamicTableViewCellConfigItem centerSecondaryLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
            centerSecondaryLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelCenter;
            centerSecondaryLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
            centerSecondaryLabelCellConfigItem.documentPropertyCode = "SubscriptionServiceMomentState";
            centerSecondaryLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
            centerSecondaryLabelCellConfigItem.documentPropertyEnumValues = new HashMap<String, String>() {{
                put("0", "");
                put("1", "Ingeschreven");
            }};
            cellConfigItems.add(centerSecondaryLabelCellConfigItem);
        }

        XlFolderDocumentObjectDynamicTableViewCellConfigItem bottomSecondaryLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        bottomSecondaryLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelBottom;
        bottomSecondaryLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        bottomSecondaryLabelCellConfigItem.documentPropertyCode = "ServiceMomentWeekDay";
        bottomSecondaryLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        bottomSecondaryLabelCellConfigItem.documentPropertyEnumValues = new HashMap<String, String>() {{
            put("1", "Maandag");
            put("2", "Dinsdag");
            put("3", "Woensdag");
            put("4", "Donderdag");
            put("5", "Vrijdag");
            put("6", "Zaterdag");
            put("7", "Zondag");
        }};
        cellConfigItems.add(bottomSecondaryLabelCellConfigItem);

        return new XlFolderDocumentObjectDynamicTableViewCellConfig(cellConfigItems);
    }

    /**
     * Like getMomentsConfig, but the open moments list uses rule AppQueryPeriodicServiceMoments
     * and its swipe items set no update type. The Mijn momenten list uses the same rule as in
     * getMomentsConfig. Both take their rows from getMomentsCellConfig, so a change there affects
     * both moment configs.
     */
    private XlFolderDocumentObjectsTableViewConfig getPeriodicServiceSubscriptionMomentsConfig() {

        // region Swipe config
        XlFolderDocumentObjectsTableViewSwipeConfig swipeConfig = new XlFolderDocumentObjectsTableViewSwipeConfig();
        // Both swipe items again run AppSubscribeServiceMoment.
        XlFolderDocumentObjectsTableViewSwipeConfigItem leftSwipeItem = new XlFolderDocumentObjectsTableViewSwipeConfigItem();
        leftSwipeItem.swipeDirection = XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeDirection.Left;
        // Set action as in getMomentsConfig; no swipeUpdateType is assigned on either item.
        leftSwipeItem.swipeActionType = XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeActionType.Set;
        leftSwipeItem.swipeColor = getResources().getColor(R.color.default_swipe_green_color);
        leftSwipeItem.swipeName = "Inschrijven";
        leftSwipeItem.swipeRuleCode = "AppSubscribeServiceMoment";
        swipeConfig.addConfigItem(leftSwipeItem);

        XlFolderDocumentObjectsTableViewSwipeConfigItem rightSwipeItem = new XlFolderDocumentObjectsTableViewSwipeConfigItem();
        rightSwipeItem.swipeDirection = XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeDirection.Right;
        rightSwipeItem.swipeActionType = XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeActionType.Set;
        rightSwipeItem.swipeColor = getResources().getColor(R.color.default_swipe_green_color);
        rightSwipeItem.swipeName = "Inschrijven";
        rightSwipeItem.swipeRuleCode = "AppSubscribeServiceMoment";
        swipeConfig.addConfigItem(rightSwipeItem);
        // endregion

        XlFolderDocumentObjectsTableViewConfigItem momentsTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        // Display name "Momenten", as in getMomentsConfig.
        momentsTableViewConfigItem.configItemDisplayName = "Momenten";
        // The only setting that differs from the open moments list in getMomentsConfig apart from
        // texts and the swipe update type.
        momentsTableViewConfigItem.ruleCode = "AppQueryPeriodicServiceMoments";
        momentsTableViewConfigItem.emptyTableViewText = "Er zijn nog geen momenten";
        momentsTableViewConfigItem.hasSearch = false;

        momentsTableViewConfigItem.shouldAlwaysRefresh = true;
        momentsTableViewConfigItem.hasCalendarFilter = true;
        momentsTableViewConfigItem.calendarItemDatePropertyCode = "ServiceMomentBeginTime";
        momentsTableViewConfigItem.disallowFolderDocumentObjectGet = true;
        momentsTableViewConfigItem.documentTagsDocumentTypeCode = "FilterServiceMoment";
        momentsTableViewConfigItem.shouldAlwaysRefresh = true;
        // false: availability and subscription labels.
        momentsTableViewConfigItem.cellConfig = getMomentsCellConfig(false);
        momentsTableViewConfigItem.swipeConfig = swipeConfig;

        // The user's own moments, without swipe actions.
        XlFolderDocumentObjectsTableViewConfigItem mijnMomentenTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        mijnMomentenTableViewConfigItem.configItemDisplayName = "Mijn momenten";
        // The same rule as the "Mijn momenten" list in getMomentsConfig.
        mijnMomentenTableViewConfigItem.ruleCode = "AppQuerySubscriptionConsumableServiceMoments";
        mijnMomentenTableViewConfigItem.emptyTableViewText = "U heeft nog geen momenten";
        mijnMomentenTableViewConfigItem.hasSearch = false;
        mijnMomentenTableViewConfigItem.shouldAlwaysRefresh = true;
        mijnMomentenTableViewConfigItem.hasCalendarFilter = true;
        mijnMomentenTableViewConfigItem.calendarItemDatePropertyCode = "ServiceMomentBeginTime";
        mijnMomentenTableViewConfigItem.disallowFolderDocumentObjectGet = true;
        mijnMomentenTableViewConfigItem.documentTagsDocumentTypeCode = "FilterServiceMoment";
        mijnMomentenTableViewConfigItem.shouldAlwaysRefresh = true;
        // true: participant state label.
        mijnMomentenTableViewConfigItem.cellConfig = getMomentsCellConfig(true);

        // Folders
        XlFolderDocumentObjectsTableViewConfigItem filesFolderTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        // Document section for the opened subscription, with FileSharingObjectId as its file
        // sharing property.
        filesFolderTableViewConfigItem.configItemDisplayName = "Abonnement";
        filesFolderTableViewConfigItem.hasSearch = false;
        filesFolderTableViewConfigItem.fileSharingDocumentPropertyCode = "FileSharingObjectId";
        filesFolderTableViewConfigItem.displayMode = XlFolderDocumentObjectsTableViewConfigItem.XlFolderDocumentObjectsTableViewConfigItemDisplayMode.Document;

        // Added in the same order as getMomentsConfig: open moments, own moments, document.
        XlFolderDocumentObjectsTableViewConfig previewTableViewConfig = new XlFolderDocumentObjectsTableViewConfig();
        previewTableViewConfig.addConfigItem(momentsTableViewConfigItem);
        previewTableViewConfig.addConfigItem(mijnMomentenTableViewConfigItem);
        previewTableViewConfig.addConfigItem(filesFolderTableViewConfigItem);

        return previewTableViewConfig;
    }

    /**
     * One list of the user's attachments from AppQueryRelationAttachments, showing the attachment
     * image, a one-line name and the creator. Its nested config is the same photo viewer the
     * trainer's participant photos use.
     */
    private XlFolderDocumentObjectsTableViewConfig getPhotosConfig() {
        // region Row config
        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> cellConfigItems = new ArrayList<>();

        // The row image comes from the attachment data itself rather than from a contact picture.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem imageCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        imageCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainImage;
        imageCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Image;
        imageCellConfigItem.itemSize = defaultListImageSize;
        imageCellConfigItem.defaultResourceId = R.drawable.placeholder_mijn_dienst_deelnemers;
        imageCellConfigItem.cornerRadius = defaultListImageCornerRadius;
        // Same property the photo viewer reads, so the thumbnail and the full view show the same
        // image.
        imageCellConfigItem.documentPropertyCode = "AttachmentImageData";
        cellConfigItems.add(imageCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem topLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        topLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        topLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        topLabelCellConfigItem.documentPropertyCode = "AttachmentName";
        // Limited to one line.
        topLabelCellConfigItem.numberOfLines = 1;
        topLabelCellConfigItem.textSize = 16.0f;
        cellConfigItems.add(topLabelCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem bottomLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        bottomLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelBottom;
        bottomLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        bottomLabelCellConfigItem.documentPropertyCode = "AttachmentCreateOrganisationUserDisplayName";
        // "Aangemaakt door" followed by the creator name property.
        bottomLabelCellConfigItem.documentPropertyValueFormat = "Aangemaakt door AttachmentCreateOrganisationUserDisplayName";
        bottomLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        bottomLabelCellConfigItem.textSize = 12.0f;
        cellConfigItems.add(bottomLabelCellConfigItem);

        // Three items: image, top label and bottom label.
        XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(cellConfigItems);
        // endregion

        XlFolderDocumentObjectsTableViewConfigItem photoTableConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        // Literal strings for title and empty text.
        photoTableConfigItem.configItemDisplayName = "Mijn foto's";
        // Same rule as the trainer's participant photo list.
        photoTableConfigItem.ruleCode = "AppQueryRelationAttachments";
        photoTableConfigItem.emptyTableViewText = "Er zijn nog geen foto's";
        photoTableConfigItem.hasSearch = false;
        // Set together with the rule on this list.
        photoTableConfigItem.disallowFolderDocumentObjectGet = true;
        photoTableConfigItem.cellConfig = cellConfig;
        // Nested viewer built by the shared photo viewer builder.
        photoTableConfigItem.config = getTrainerCalendarParticipantAttachmentsPhotoViewerConfig();

        XlFolderDocumentObjectsTableViewConfig tableViewConfig = new XlFolderDocumentObjectsTableViewConfig();
        tableViewConfig.addConfigItem(photoTableConfigItem);

        return tableViewConfig;
    }

    /**
     * Messages list from AppQueryParticipantNewsMessages: placeholder image, a small filler label
     * on top, the title in the centre and the publication time on the right. The rule code must
     * stay equal to the one in updateUnreadCountBadges, or the badge and the list would read
     * different queries.
     */
    private XlFolderDocumentObjectsTableViewConfig getMessagesConfig() {

        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> cellConfigItems = new ArrayList<>();
        // The image item sets no documentPropertyCode, so the placeholder drawable is the only
        // image source given.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem imageCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        imageCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainImage;
        imageCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Image;
        imageCellConfigItem.itemSize = defaultListImageSize;
        // The assignment placeholder, shared with the trainer inbox.
        imageCellConfigItem.defaultResourceId = R.drawable.placeholder_mijn_dienst_assignment;
        imageCellConfigItem.cornerRadius = defaultListImageCornerRadius;
        cellConfigItems.add(imageCellConfigItem);

        //region Keep center label
        // Placeholder top label that pushes the main center label down.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem fakeCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        // Takes the top slot so the real label below sits in the centre slot.
        fakeCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        fakeCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        fakeCellConfigItem.documentPropertyCode = "FakeItemInOrderToPushTheMainLabelCenterDown";
        // Text size 6 keeps the filler small while it still holds the top slot.
        fakeCellConfigItem.textSize = 6.0f;
        cellConfigItems.add(fakeCellConfigItem);
        //endregion

        XlFolderDocumentObjectDynamicTableViewCellConfigItem centerLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        // The message title is the real main label.
        centerLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        centerLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        // Same property as the trainer inbox centre label.
        centerLabelCellConfigItem.documentPropertyCode = "NewsMessageTitle";
        centerLabelCellConfigItem.textSize = 16.0f;
        cellConfigItems.add(centerLabelCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem secondaryLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        secondaryLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelCenter;
        // DateTime type for the publication time, in the centre secondary slot.
        secondaryLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.DateTime;
        secondaryLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        secondaryLabelCellConfigItem.documentPropertyCode = "NewsMessagePublicationTime";
        secondaryLabelCellConfigItem.textSize = 12.0f;
        cellConfigItems.add(secondaryLabelCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(cellConfigItems);

        XlFolderDocumentObjectsTableViewConfigItem messagesTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        messagesTableViewConfigItem.configItemDisplayName = "Berichten";
        // The query whose unread count drives the Messages tile badge.
        messagesTableViewConfigItem.ruleCode = "AppQueryParticipantNewsMessages";
        messagesTableViewConfigItem.emptyTableViewText = "Er zijn geen berichten.";
        messagesTableViewConfigItem.hasSearch = false;
        // Set on this list as on most other top-level lists here.
        messagesTableViewConfigItem.disallowFolderDocumentObjectGet = true;
        messagesTableViewConfigItem.cellConfig = cellConfig;

        XlFolderDocumentObjectsTableViewConfig tableViewConfig = new XlFolderDocumentObjectsTableViewConfig();
        tableViewConfig.addConfigItem(messagesTableViewConfigItem);

        return tableViewConfig;
    }

    /**
     * Two sections: the user's booked workshops and the available workshop types. Available types
     * nest getAvailableTrainingDetailsConfig, which in turn nests
     * getAvailableTrainingScheduleDetailsConfig, so that path is three levels deep. Booked
     * workshops nest getMyTrainingDetailsConfig, two levels. All texts here come from string
     * resources.
     */
    private XlFolderDocumentObjectsTableViewConfig getTrainingsConfig() {

        // First section, listed before the available types.
        XlFolderDocumentObjectsTableViewConfigItem myTrainingsTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        myTrainingsTableViewConfigItem.configItemDisplayName = getActivity().getResources().getString(R.string.mijn_dienst_my_workshops_title);
        // The user's own schedules.
        myTrainingsTableViewConfigItem.ruleCode = "AppQueryRelationServiceSchedules";
        myTrainingsTableViewConfigItem.emptyTableViewText = getActivity().getResources().getString(R.string.mijn_dienst_my_workshops_empty);
        myTrainingsTableViewConfigItem.hasSearch = false;
        myTrainingsTableViewConfigItem.disallowFolderDocumentObjectGet = true;
        // Details for a booked workshop: document, moments and the user's subscriptions.
        myTrainingsTableViewConfigItem.config = getMyTrainingDetailsConfig();
        myTrainingsTableViewConfigItem.cellConfig = getMyTrainingsCellConfig();

        // Second section, the available workshop types.
        XlFolderDocumentObjectsTableViewConfigItem trainingsTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        trainingsTableViewConfigItem.configItemDisplayName = getActivity().getResources().getString(R.string.mijn_dienst_available_workshops_title);
        // Rows here are types, not schedules; each opens its schedules.
        trainingsTableViewConfigItem.ruleCode = "AppQueryServiceTypes";
        trainingsTableViewConfigItem.emptyTableViewText = getActivity().getResources().getString(R.string.mijn_dienst_available_workshops_empty);
        trainingsTableViewConfigItem.hasSearch = false;
        trainingsTableViewConfigItem.disallowFolderDocumentObjectGet = true;
        // A simpler row than the booked list: image and name only.
        trainingsTableViewConfigItem.cellConfig = getAvailableTrainingsCellConfig();
        // Nested details with header, document and schedules.
        trainingsTableViewConfigItem.config = getAvailableTrainingDetailsConfig();

        // Section order follows the add order.
        XlFolderDocumentObjectsTableViewConfig tableViewConfig = new XlFolderDocumentObjectsTableViewConfig();
        tableViewConfig.addConfigItem(myTrainingsTableViewConfigItem);
        tableViewConfig.addConfigItem(trainingsTableViewConfigItem);

        return tableViewConfig;
    }

    /**
     * Booked workshop row: presentation placeholder, service type name on top, and a begin-end
     * schedule date range in the centre.
     */
    private XlFolderDocumentObjectDynamicTableViewCellConfig getMyTrainingsCellConfig() {

        // Row item
        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> cellConfigItems = new ArrayList<>();
        XlFolderDocumentObjectDynamicTableViewCellConfigItem imageCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        imageCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainImage;
        imageCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Image;
        imageCellConfigItem.defaultResourceId = R.drawable.placeholder_mijn_dienst_training_presentation;
        imageCellConfigItem.itemSize = defaultListImageSize;
        imageCellConfigItem.cornerRadius = defaultListImageCornerRadius;
        cellConfigItems.add(imageCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem headerCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        headerCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        headerCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        headerCellConfigItem.documentPropertyCode = "ServiceTypeName";
        headerCellConfigItem.textSize = 16.0f;
        cellConfigItems.add(headerCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem subLabelCellConfigItem1 = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        subLabelCellConfigItem1.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        subLabelCellConfigItem1.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Date;
        subLabelCellConfigItem1.foregroundColorResourceId = defaultGrayColorResourceId;
        subLabelCellConfigItem1.textSize = 12.0f;
        // Two dates joined by the format below.
        subLabelCellConfigItem1.documentPropertyCodes = new ArrayList<String>(Arrays.asList("ServiceScheduleBeginDate", "ServiceScheduleEndDate"));
        subLabelCellConfigItem1.documentPropertyValueFormat = "ServiceScheduleBeginDate - ServiceScheduleEndDate";
        cellConfigItems.add(subLabelCellConfigItem1);

        XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(cellConfigItems);
        return cellConfig;
    }

    /**
     * Details for an available workshop type: header from getTrainingHeaderConfig, a Document
     * section, then the schedules list from AppQueryServiceSchedules. Schedule rows show the type
     * name, a "Van ... tot ..." date range and the schedule state, and open into
     * getAvailableTrainingScheduleDetailsConfig.
     */
    private XlFolderDocumentObjectsTableViewConfig getAvailableTrainingDetailsConfig() {

        // Row item
        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> cellConfigItems = new ArrayList<>();
        XlFolderDocumentObjectDynamicTableViewCellConfigItem imageCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        imageCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainImage;
        imageCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Image;
        imageCellConfigItem.defaultResourceId = R.drawable.placeholder_mijn_dienst_event_available;
        imageCellConfigItem.itemSize = defaultListImageSize;
        imageCellConfigItem.cornerRadius = defaultListImageCornerRadius;
        cellConfigItems.add(imageCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem headerCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        headerCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        headerCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        // Schedule type name, not the service type name the header shows.
        headerCellConfigItem.documentPropertyCode = "ServiceScheduleTypeName";
        headerCellConfigItem.textSize = 16.0f;
        cellConfigItems.add(headerCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem subLabelCellConfigItem1 = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        subLabelCellConfigItem1.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        subLabelCellConfigItem1.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Date;
        subLabelCellConfigItem1.foregroundColorResourceId = defaultGrayColorResourceId;
        subLabelCellConfigItem1.textSize = 12.0f;
        subLabelCellConfigItem1.documentPropertyCodes = new ArrayList<String>(Arrays.asList("ServiceScheduleBeginDate", "ServiceScheduleEndDate"));
        // "Van" begin date "tot" end date.
        subLabelCellConfigItem1.documentPropertyValueFormat = "Van ServiceScheduleBeginDate tot ServiceScheduleEndDate";
        cellConfigItems.add(subLabelCellConfigItem1);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem subLabelCellConfigItem2 = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        subLabelCellConfigItem2.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelBottom;
        subLabelCellConfigItem2.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        subLabelCellConfigItem2.foregroundColorResourceId = defaultGrayColorResourceId;
        subLabelCellConfigItem2.textSize = 12.0f;
        subLabelCellConfigItem2.documentPropertyCode = "ServiceScheduleState";
        // Schedule states "0" to "3"; "1" reads "Beschikbaar" and "2" reads "Vol".
        subLabelCellConfigItem2.documentPropertyEnumValues = new HashMap<String, String>() {{
            put("0", "Concept");
            put("1", "Beschikbaar");
            put("2", "Vol");
            put("3", "Historisch");
        }};

        cellConfigItems.add(subLabelCellConfigItem2);

        XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(cellConfigItems);

        // Document section titled "Workshop", with FileSharingObjectId as its file sharing
        // property.
        XlFolderDocumentObjectsTableViewConfigItem resourceInfoConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        resourceInfoConfigItem.configItemDisplayName = "Workshop";
        resourceInfoConfigItem.hasSearch = false;
        resourceInfoConfigItem.fileSharingDocumentPropertyCode = "FileSharingObjectId";
        resourceInfoConfigItem.displayMode = XlFolderDocumentObjectsTableViewConfigItem.XlFolderDocumentObjectsTableViewConfigItemDisplayMode.Document;

        // Schedules list with resource-based title and empty text.
        XlFolderDocumentObjectsTableViewConfigItem movementsTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        movementsTableViewConfigItem.configItemDisplayName = getActivity().getResources().getString(R.string.mijn_dienst_workshop_title);
        // Schedules of the opened type.
        movementsTableViewConfigItem.ruleCode = "AppQueryServiceSchedules";
        movementsTableViewConfigItem.emptyTableViewText = getActivity().getResources().getString(R.string.mijn_dienst_workshop_empty);
        movementsTableViewConfigItem.hasSearch = false;
        movementsTableViewConfigItem.cellConfig = cellConfig;
        // Each schedule opens into its moments.
        movementsTableViewConfigItem.config = getAvailableTrainingScheduleDetailsConfig();

        XlFolderDocumentObjectsTableViewConfig previewTableViewConfig = new XlFolderDocumentObjectsTableViewConfig();
        // The header is set on the table config, not on a config item.
        previewTableViewConfig.headerViewConfig = getTrainingHeaderConfig();
        previewTableViewConfig.addConfigItem(resourceInfoConfigItem);
        previewTableViewConfig.addConfigItem(movementsTableViewConfigItem);

        return previewTableViewConfig;
    }

    /**
     * Available type row: presentation placeholder and the service type name in the centre slot.
     */
    private XlFolderDocumentObjectDynamicTableViewCellConfig getAvailableTrainingsCellConfig() {

        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> cellConfigItems = new ArrayList<>();
        XlFolderDocumentObjectDynamicTableViewCellConfigItem imageCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        imageCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainImage;
        imageCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Image;
        imageCellConfigItem.defaultResourceId = R.drawable.placeholder_mijn_dienst_training_presentation;
        imageCellConfigItem.itemSize = defaultListImageSize;
        imageCellConfigItem.cornerRadius = defaultListImageCornerRadius;
        cellConfigItems.add(imageCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem centerLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        centerLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        centerLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        // Same property as the booked list's top label, but placed in the centre slot.
        centerLabelCellConfigItem.documentPropertyCode = "ServiceTypeName";
        centerLabelCellConfigItem.textSize = 16.0f;
        cellConfigItems.add(centerLabelCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(cellConfigItems);

        return cellConfig;
    }

    /**
     * Details for a schedule: header from getTrainingMomentsHeaderConfig, a Document section
     * titled "Inschrijven", then the moments from AppQueryServiceMoments. The moment rows match
     * getMyTrainingMomentsCellConfig item for item, so a change to one row layout usually needs
     * the same change in the other.
     */
    private XlFolderDocumentObjectsTableViewConfig getAvailableTrainingScheduleDetailsConfig() {

        // Row item
        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> cellConfigItems = new ArrayList<>();
        XlFolderDocumentObjectDynamicTableViewCellConfigItem imageCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        imageCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainImage;
        imageCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Image;
        imageCellConfigItem.defaultResourceId = R.drawable.placeholder_mijn_dienst_cursus_moment;
        imageCellConfigItem.itemSize = defaultListImageSize;
        imageCellConfigItem.cornerRadius = defaultListImageCornerRadius;
        cellConfigItems.add(imageCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem headerCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        headerCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        headerCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        // Moment type name on top.
        headerCellConfigItem.documentPropertyCode = "ServiceMomentTypeName";
        headerCellConfigItem.textSize = 16.0f;
        cellConfigItems.add(headerCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem subLabelCellConfigItem1 = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        subLabelCellConfigItem1.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        subLabelCellConfigItem1.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Date;
        subLabelCellConfigItem1.foregroundColorResourceId = defaultGrayColorResourceId;
        subLabelCellConfigItem1.textSize = 12.0f;
        subLabelCellConfigItem1.documentPropertyCode = "ServiceMomentBeginTime";
        cellConfigItems.add(subLabelCellConfigItem1);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem subLabelCellConfigItem2 = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        subLabelCellConfigItem2.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelBottom;
        // Time type for the begin-end line.
        subLabelCellConfigItem2.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Time;
        subLabelCellConfigItem2.foregroundColorResourceId = defaultGrayColorResourceId;
        subLabelCellConfigItem2.textSize = 12.0f;
        // Two properties joined by " - ".
        subLabelCellConfigItem2.documentPropertyCodes = new ArrayList<String>(Arrays.asList("ServiceMomentBeginTime", "ServiceMomentEndTime"));
        subLabelCellConfigItem2.documentPropertyValueFormat = "ServiceMomentBeginTime - ServiceMomentEndTime";
        cellConfigItems.add(subLabelCellConfigItem2);

        XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(cellConfigItems);

        // region Align tableview

        XlFolderDocumentObjectsTableViewConfigItem resourceInfoConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        // Document section whose title is a literal string.
        resourceInfoConfigItem.configItemDisplayName = "Inschrijven";
        resourceInfoConfigItem.hasSearch = false;
        resourceInfoConfigItem.displayMode = XlFolderDocumentObjectsTableViewConfigItem.XlFolderDocumentObjectsTableViewConfigItemDisplayMode.Document;
        resourceInfoConfigItem.disallowFolderDocumentObjectGet = true;

        // Moments list with literal title and empty text.
        XlFolderDocumentObjectsTableViewConfigItem movementsTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        movementsTableViewConfigItem.configItemDisplayName = "Workshop momenten";
        // Same rule as the booked workshop's moments list.
        movementsTableViewConfigItem.ruleCode = "AppQueryServiceMoments";
        movementsTableViewConfigItem.emptyTableViewText = "Geen workshop momenten";
        movementsTableViewConfigItem.fileSharingDocumentPropertyCode = "FileSharingObjectId";
        movementsTableViewConfigItem.hasSearch = false;
        movementsTableViewConfigItem.cellConfig = cellConfig;

        // endregion

        XlFolderDocumentObjectsTableViewConfig previewTableViewConfig = new XlFolderDocumentObjectsTableViewConfig();
        // Header with the schedule type name and date range.
        previewTableViewConfig.headerViewConfig = getTrainingMomentsHeaderConfig();
        previewTableViewConfig.addConfigItem(resourceInfoConfigItem);
        previewTableViewConfig.addConfigItem(movementsTableViewConfigItem);

        return previewTableViewConfig;
    }

    /**
     * Details for a booked workshop: header from getTrainingHeaderConfig, a Document section
     * titled "Workshop", the workshop's moments, and the user's subscriptions from
     * AppQueryScheduledServiceSubscriptions, added in that order.
     */
    private XlFolderDocumentObjectsTableViewConfig getMyTrainingDetailsConfig() {

        XlFolderDocumentObjectsTableViewConfigItem resourceInfoConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        // Document section with FileSharingObjectId as its file sharing property.
        XlFolderDocumentObjectsTableViewConfigItem filesFolderTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        filesFolderTableViewConfigItem.configItemDisplayName = "Workshop";
        filesFolderTableViewConfigItem.hasSearch = false;
        filesFolderTableViewConfigItem.fileSharingDocumentPropertyCode = "FileSharingObjectId";
        filesFolderTableViewConfigItem.displayMode = XlFolderDocumentObjectsTableViewConfigItem.XlFolderDocumentObjectsTableViewConfigItemDisplayMode.Document;

        // Moments of the booked workshop.
        XlFolderDocumentObjectsTableViewConfigItem workShopMomentsTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        workShopMomentsTableViewConfigItem.configItemDisplayName = "Workshop momenten";
        // Same rule as the moments list in getAvailableTrainingScheduleDetailsConfig.
        workShopMomentsTableViewConfigItem.ruleCode = "AppQueryServiceMoments";
        workShopMomentsTableViewConfigItem.emptyTableViewText = "Geen workshop momenten";
        workShopMomentsTableViewConfigItem.fileSharingDocumentPropertyCode = "FileSharingObjectId";
        workShopMomentsTableViewConfigItem.hasSearch = false;
        workShopMomentsTableViewConfigItem.cellConfig = getMyTrainingMomentsCellConfig();

        // Subscriptions of the user for this workshop.
        XlFolderDocumentObjectsTableViewConfigItem mySubscribedMomentsTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        mySubscribedMomentsTableViewConfigItem.configItemDisplayName = "Mijn ingeschreven momenten";
        // Separate rule from the moments list above.
        mySubscribedMomentsTableViewConfigItem.ruleCode = "AppQueryScheduledServiceSubscriptions";
        mySubscribedMomentsTableViewConfigItem.emptyTableViewText = "Geen workshop momenten";
        mySubscribedMomentsTableViewConfigItem.hasSearch = false;
        // Rows show contact, creation time and subscription state.
        mySubscribedMomentsTableViewConfigItem.cellConfig = getMySybscribedDogsCellConfig();

        // Three sections in add order under the shared training header.
        XlFolderDocumentObjectsTableViewConfig previewTableViewConfig = new XlFolderDocumentObjectsTableViewConfig();
        previewTableViewConfig.headerViewConfig = getTrainingHeaderConfig();
        previewTableViewConfig.addConfigItem(filesFolderTableViewConfigItem);
        previewTableViewConfig.addConfigItem(workShopMomentsTableViewConfigItem);
        previewTableViewConfig.addConfigItem(mySubscribedMomentsTableViewConfigItem);

        return previewTableViewConfig;
    }

    /**
     * Booked workshop moment row: moment placeholder, type name, begin date and begin-end time.
     */
    private XlFolderDocumentObjectDynamicTableViewCellConfig getMyTrainingMomentsCellConfig() {

        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> cellConfigItems = new ArrayList<>();
        XlFolderDocumentObjectDynamicTableViewCellConfigItem imageCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        imageCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainImage;
        imageCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Image;
        imageCellConfigItem.defaultResourceId = R.drawable.placeholder_mijn_dienst_cursus_moment;
        imageCellConfigItem.itemSize = defaultListImageSize;
        imageCellConfigItem.cornerRadius = defaultListImageCornerRadius;
        cellConfigItems.add(imageCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem centerLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        // Named centre but placed in the top slot.
        centerLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        centerLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        centerLabelCellConfigItem.textSize = 16.0f;
        centerLabelCellConfigItem.documentPropertyCode = "ServiceMomentTypeName";
        cellConfigItems.add(centerLabelCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem subLabelCellConfigItem1 = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        subLabelCellConfigItem1.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        subLabelCellConfigItem1.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Date;
        subLabelCellConfigItem1.foregroundColorResourceId = defaultGrayColorResourceId;
        subLabelCellConfigItem1.textSize = 12.0f;
        subLabelCellConfigItem1.documentPropertyCode = "ServiceMomentBeginTime";
        cellConfigItems.add(subLabelCellConfigItem1);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem subLabelCellConfigItem2 = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        subLabelCellConfigItem2.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelBottom;
        subLabelCellConfigItem2.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Time;
        subLabelCellConfigItem2.foregroundColorResourceId = defaultGrayColorResourceId;
        subLabelCellConfigItem2.textSize = 12.0f;
        subLabelCellConfigItem2.documentPropertyCodes = new ArrayList<String>(Arrays.asList("ServiceMomentBeginTime", "ServiceMomentEndTime"));
        subLabelCellConfigItem2.documentPropertyValueFormat = "ServiceMomentBeginTime - ServiceMomentEndTime";
        cellConfigItems.add(subLabelCellConfigItem2);

        XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(cellConfigItems);

        return cellConfig;
    }

    /**
     * Subscription row: contact picture and name, subscription creation time as DateTime, and the
     * subscription state through the six-value map.
     */
    private XlFolderDocumentObjectDynamicTableViewCellConfig getMySybscribedDogsCellConfig() {

        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> cellConfigItems = new ArrayList<>();
        XlFolderDocumentObjectDynamicTableViewCellConfigItem imageCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        imageCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainImage;
        imageCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Image;
        // Contact picture with the contact placeholder drawable.
        imageCellConfigItem.documentPropertyCode = "RelationContactPicture";
        imageCellConfigItem.defaultResourceId = R.drawable.placeholder_mijn_dienst_deelnemers;
        imageCellConfigItem.itemSize = defaultListImageSize;
        imageCellConfigItem.cornerRadius = defaultListImageCornerRadius;
        cellConfigItems.add(imageCellConfigItem);

        // Top label
        XlFolderDocumentObjectDynamicTableViewCellConfigItem centerLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        centerLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        centerLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        centerLabelCellConfigItem.documentPropertyCode = "RelationContactName";
        cellConfigItems.add(centerLabelCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem subLabelCellConfigItem1 = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        subLabelCellConfigItem1.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        // DateTime type for the creation time.
        subLabelCellConfigItem1.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.DateTime;
        subLabelCellConfigItem1.foregroundColorResourceId = defaultGrayColorResourceId;
        subLabelCellConfigItem1.documentPropertyCode = "ServiceSubscriptionCreateTime";
        cellConfigItems.add(subLabelCellConfigItem1);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem subLabelCellConfigItem2 = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        subLabelCellConfigItem2.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelBottom;
        subLabelCellConfigItem2.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        subLabelCellConfigItem2.foregroundColorResourceId = defaultGrayColorResourceId;
        subLabelCellConfigItem2.documentPropertyCode = "ServiceSubscriptionState";
        // Same six states as the strip card and periodic subscription lists.
        subLabelCellConfigItem2.documentPropertyEnumValues = new HashMap<String, String>() {{
            put("0", "Aangevraagd");
            put("1", "Goedgekeurd");
            put("2", "Gefactureerd");
            put("3", "Actief");
            put("4", "Afgerond");
            put("5", "Geannuleerd");
        }};
        cellConfigItems.add(subLabelCellConfigItem2);

        XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(cellConfigItems);

        return cellConfig;
    }

    /**
     * Calendar of the user's moments from AppQueryRelationServiceMoments: the top label joins
     * moment type and service type with " | ", then come the date, the time range and the
     * subscription creation time. The list has a calendar filter and always refreshes.
     */
    private XlFolderDocumentObjectsTableViewConfig getCalendarConfig() {

        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> cellConfigItems = new ArrayList<>();
        XlFolderDocumentObjectDynamicTableViewCellConfigItem imageCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        imageCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainImage;
        imageCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Image;
        imageCellConfigItem.defaultResourceId = R.drawable.placeholder_mijn_dienst_cursus_moment;
        imageCellConfigItem.itemSize = defaultListImageSize;
        imageCellConfigItem.cornerRadius = defaultListImageCornerRadius;
        cellConfigItems.add(imageCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem centerLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        // Named centre but placed in the top slot.
        centerLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        centerLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        // Two codes in one label, joined with " | " by the format below.
        centerLabelCellConfigItem.documentPropertyCodes = new ArrayList<>(Arrays.asList("ServiceMomentTypeName", "ServiceTypeName"));
        centerLabelCellConfigItem.documentPropertyValueFormat = "ServiceMomentTypeName | ServiceTypeName";
        centerLabelCellConfigItem.textSize = 16.0f;
        cellConfigItems.add(centerLabelCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem subLabelCellConfigItem1 = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        subLabelCellConfigItem1.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        // Begin time shown as a date.
        subLabelCellConfigItem1.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Date;
        subLabelCellConfigItem1.foregroundColorResourceId = defaultGrayColorResourceId;
        subLabelCellConfigItem1.documentPropertyCode = "ServiceMomentBeginTime";
        cellConfigItems.add(subLabelCellConfigItem1);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem subLabelCellConfigItem2 = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        subLabelCellConfigItem2.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelBottom;
        subLabelCellConfigItem2.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Time;
        subLabelCellConfigItem2.foregroundColorResourceId = defaultGrayColorResourceId;
        subLabelCellConfigItem2.documentPropertyCodes = new ArrayList<String>(Arrays.asList("ServiceMomentBeginTime", "ServiceMomentEndTime"));
        subLabelCellConfigItem2.documentPropertyValueFormat = "ServiceMomentBeginTime - ServiceMomentEndTime";
        cellConfigItems.add(subLabelCellConfigItem2);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem subLabelCellConfigItem3 = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        subLabelCellConfigItem3.item = XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelTop;
        // Subscription creation time in the top secondary slot.
        subLabelCellConfigItem3.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.DateTime;
        subLabelCellConfigItem3.foregroundColorResourceId = defaultGrayColorResourceId;
        subLabelCellConfigItem3.documentPropertyCode = "ServiceSubscriptionCreateTime";
        subLabelCellConfigItem3.textSize = 12.0f;

        cellConfigItems.add(subLabelCellConfigItem3);

        XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(cellConfigItems);

        // Single section titled "Kalender".
        XlFolderDocumentObjectsTableViewConfigItem myPlanningConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        myPlanningConfigItem.configItemDisplayName = "Kalender";
        // Moments of the current relation.
        myPlanningConfigItem.ruleCode = "AppQueryRelationServiceMoments";
        myPlanningConfigItem.emptyTableViewText = "Er zijn geen kalender items";
        myPlanningConfigItem.hasSearch = false;
        myPlanningConfigItem.hasCalendarFilter = true;
        // The calendar filter reads the CalendarItemStartDate property.
        myPlanningConfigItem.calendarItemDatePropertyCode = "CalendarItemStartDate";
        myPlanningConfigItem.shouldAlwaysRefresh = true;
        myPlanningConfigItem.disallowFolderDocumentObjectGet = true;
        myPlanningConfigItem.cellConfig = cellConfig;

        XlFolderDocumentObjectsTableViewConfig tableViewConfig = new XlFolderDocumentObjectsTableViewConfig();
        tableViewConfig.addConfigItem(myPlanningConfigItem);

        return tableViewConfig;
    }

    // endregion
    //
    // region Data - Trainer
    // ------------------------------------------------------------------------

    private XlFolderDocumentObjectsTableViewConfig getTrainerCalendarConfig() {

        // region Row config
        // ------------------------------------------------------------------------

        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> cellConfigItems = new ArrayList<>();
        // Trainer moment row: presentation placeholder, moment type name on top, begin date, then
        // begin-end time.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem imageCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        imageCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainImage;
        imageCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Image;
        imageCellConfigItem.defaultResourceId = R.drawable.placeholder_mijn_dienst_training_presentation;
        imageCellConfigItem.itemSize = defaultListImageSize;
        imageCellConfigItem.cornerRadius = defaultListImageCornerRadius;
        cellConfigItems.add(imageCellConfigItem);

        // Named centre but placed in the top slot.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem centerLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        centerLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        centerLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        centerLabelCellConfigItem.documentPropertyCode = "ServiceMomentTypeName";
        centerLabelCellConfigItem.textSize = 16.0f;
        cellConfigItems.add(centerLabelCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem subLabelCellConfigItem1 = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        subLabelCellConfigItem1.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        subLabelCellConfigItem1.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Date;
        subLabelCellConfigItem1.documentPropertyCode = "ServiceMomentBeginTime";
        subLabelCellConfigItem1.foregroundColorResourceId = defaultGrayColorResourceId;
        cellConfigItems.add(subLabelCellConfigItem1);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem subLabelCellConfigItem2 = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        subLabelCellConfigItem2.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelBottom;
        subLabelCellConfigItem2.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Time;
        // Two properties joined by " - ".
        subLabelCellConfigItem2.documentPropertyCodes = new ArrayList<String>(Arrays.asList("ServiceMomentBeginTime", "ServiceMomentEndTime"));
        subLabelCellConfigItem2.documentPropertyValueFormat = "ServiceMomentBeginTime - ServiceMomentEndTime";
        subLabelCellConfigItem2.foregroundColorResourceId = defaultGrayColorResourceId;
        cellConfigItems.add(subLabelCellConfigItem2);

        // Four items for the trainer's moment rows.
        XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(cellConfigItems);
        // endregion

        XlFolderDocumentObjectsTableViewConfigItem myServiceSessionsTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        // Trainer's moments, filtered by calendar date on ServiceMomentBeginTime and always
        // refreshed; each row nests the participant config.
        myServiceSessionsTableViewConfigItem.configItemDisplayName = "Workshops";
        // Moments the trainer owns as a resource.
        myServiceSessionsTableViewConfigItem.ruleCode = "AppQueryServiceMomentOwnerResources";
        myServiceSessionsTableViewConfigItem.emptyTableViewText = "Er zijn geen workshops gevonden.";
        myServiceSessionsTableViewConfigItem.hasSearch = false;
        myServiceSessionsTableViewConfigItem.shouldAlwaysRefresh = true;
        myServiceSessionsTableViewConfigItem.hasCalendarFilter = true;
        myServiceSessionsTableViewConfigItem.calendarItemDatePropertyCode = "ServiceMomentBeginTime";
        myServiceSessionsTableViewConfigItem.cellConfig = cellConfig;
        // Each moment opens into its participants.
        myServiceSessionsTableViewConfigItem.config = getTrainerCalendarParticipantsConfig();

        XlFolderDocumentObjectsTableViewConfig tableViewConfig = new XlFolderDocumentObjectsTableViewConfig();
        tableViewConfig.addConfigItem(myServiceSessionsTableViewConfigItem);

        return tableViewConfig;
    }

    /**
     * Detail for one moment: a header with moment name, date, time range and a swipe hint, a
     * Document section, then the participant list with swipe actions that set each participant's
     * state. Left swipe writes "3" in red and right swipe writes "2" in green, both through
     * AppSetServiceMomentParticipantState; in the state map shown on the same rows, "3" reads
     * "Afwezig" and "2" reads "Voltooid".
     */
    private XlFolderDocumentObjectsTableViewConfig getTrainerCalendarParticipantsConfig() {

        // region Participant row config
        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> rowCellConfigItems = new ArrayList<>();
        // Participant picture with the contact placeholder.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem imageCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        imageCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainImage;
        imageCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Image;
        imageCellConfigItem.defaultResourceId = R.drawable.placeholder_mijn_dienst_deelnemers;
        imageCellConfigItem.documentPropertyCode = "RelationContactPicture";
        imageCellConfigItem.itemSize = defaultListImageSize;
        imageCellConfigItem.cornerRadius = defaultListImageCornerRadius;
        rowCellConfigItems.add(imageCellConfigItem);

        // Participant name in the centre slot at size 16.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem centerLabelsCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        centerLabelsCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        centerLabelsCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        centerLabelsCellConfigItem.documentPropertyCode = "RelationContactName";
        centerLabelsCellConfigItem.textSize = 16.0f;
        rowCellConfigItems.add(centerLabelsCellConfigItem);

        // Participant state in the top secondary slot.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem topLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        topLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelTop;
        topLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        topLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        topLabelCellConfigItem.documentPropertyCode = "ServiceMomentParticipantState";
        // The same participant state map as in getMomentsCellConfig.
        topLabelCellConfigItem.documentPropertyEnumValues = new HashMap<String, String>() {{
            put("0", "Aangevraagd");
            put("1", "Goedgekeurd");
            put("2", "Voltooid");
            put("3", "Afwezig");
            put("4", "Geannuleerd");
        }};
        rowCellConfigItems.add(topLabelCellConfigItem);
        // endregion

        // Swipe config
        XlFolderDocumentObjectsTableViewSwipeConfig swipeConfig = new XlFolderDocumentObjectsTableViewSwipeConfig();

        // Left swipe: marks the participant absent.
        XlFolderDocumentObjectsTableViewSwipeConfigItem leftSwipeConfigItem = new XlFolderDocumentObjectsTableViewSwipeConfigItem();
        leftSwipeConfigItem.swipeDirection = XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeDirection.Left;
        leftSwipeConfigItem.swipeActionType = XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeActionType.Set;
        // Red for the absent action, green for the present action below.
        leftSwipeConfigItem.swipeColor = getResources().getColor(R.color.default_swipe_red_color);
        leftSwipeConfigItem.swipeName = "Afwezig";
        leftSwipeConfigItem.swipeRuleCode = "AppSetServiceMomentParticipantState";
        leftSwipeConfigItem.swipeDocumentPropertyCode = "ServiceMomentParticipantState";
        // Matches key "3" of the map above, shown as "Afwezig".
        leftSwipeConfigItem.swipeDocumentPropertyValue = "3";
        swipeConfig.addConfigItem(leftSwipeConfigItem);

        // Right swipe: marks the participant present.
        XlFolderDocumentObjectsTableViewSwipeConfigItem rightSwipeConfigItem = new XlFolderDocumentObjectsTableViewSwipeConfigItem();
        rightSwipeConfigItem.swipeDirection = XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeDirection.Right;
        rightSwipeConfigItem.swipeActionType = XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeActionType.Set;
        rightSwipeConfigItem.swipeColor = getResources().getColor(R.color.default_swipe_green_color);
        rightSwipeConfigItem.swipeName = "Aanwezig";
        rightSwipeConfigItem.swipeRuleCode = "AppSetServiceMomentParticipantState";
        rightSwipeConfigItem.swipeDocumentPropertyCode = "ServiceMomentParticipantState";
        // Matches key "2" of the map above, shown as "Voltooid".
        rightSwipeConfigItem.swipeDocumentPropertyValue = "2";
        swipeConfig.addConfigItem(rightSwipeConfigItem);

        // The row config joins the items built before the swipe config.
        XlFolderDocumentObjectDynamicTableViewCellConfig rowCellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(rowCellConfigItems);

        XlFolderDocumentObjectsTableViewConfigItem resourceInfoConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        // Document section for the opened moment; it sets no file sharing property.
        XlFolderDocumentObjectsTableViewConfigItem filesFolderTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        filesFolderTableViewConfigItem.configItemDisplayName = "Workshop";
        filesFolderTableViewConfigItem.hasSearch = false;
        filesFolderTableViewConfigItem.displayMode = XlFolderDocumentObjectsTableViewConfigItem.XlFolderDocumentObjectsTableViewConfigItemDisplayMode.Document;

        // Participants of the moment.
        XlFolderDocumentObjectsTableViewConfigItem participantsTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        participantsTableViewConfigItem.configItemDisplayName = "Deelnemers";
        // Query for the moment's participants.
        participantsTableViewConfigItem.ruleCode = "AppQueryServiceMomentParticipants";
        participantsTableViewConfigItem.emptyTableViewText = "Er zijn geen deelnemers gevonden.";
        participantsTableViewConfigItem.hasSearch = false;
        participantsTableViewConfigItem.cellConfig = rowCellConfig;
        // Each participant opens into its attachments.
        participantsTableViewConfigItem.config = getTrainerCalendarParticipantAttachmentsConfig();
        // The swipe config built above, on the participant list only.
        participantsTableViewConfigItem.swipeConfig = swipeConfig;

        XlFolderDocumentObjectsTableViewConfig tableViewConfig = new XlFolderDocumentObjectsTableViewConfig();
        // Header with moment name, date, time range and swipe hint.
        tableViewConfig.headerViewConfig = getTrainingParticipantHeaderConfig();
        tableViewConfig.addConfigItem(filesFolderTableViewConfigItem);
        tableViewConfig.addConfigItem(participantsTableViewConfigItem);

        return tableViewConfig;
    }

    /**
     * Participant detail: a Document section titled "Deelnemer", then a photo list from
     * AppQueryRelationAttachments that allows creating RelationPhotos documents and deleting rows,
     * with up to 1000 rows and the shared photo viewer nested under each row.
     */
    private XlFolderDocumentObjectsTableViewConfig getTrainerCalendarParticipantAttachmentsConfig() {

        // region Attachment row config
        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> rowCellConfigItems = new ArrayList<>();
        // Thumbnail from AttachmentImageData, as in getPhotosConfig.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem imageCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        imageCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainImage;
        imageCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Image;
        imageCellConfigItem.defaultResourceId = R.drawable.placeholder_mijn_dienst_deelnemers;
        imageCellConfigItem.documentPropertyCode = "AttachmentImageData";
        imageCellConfigItem.itemSize = defaultListImageSize;
        imageCellConfigItem.cornerRadius = defaultListImageCornerRadius;
        rowCellConfigItems.add(imageCellConfigItem);

        // Attachment name at size 16 in the top slot.
        XlFolderDocumentObjectDynamicTableViewCellConfigItem centerLabelsCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        centerLabelsCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        centerLabelsCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        centerLabelsCellConfigItem.documentPropertyCode = "AttachmentName";
        centerLabelsCellConfigItem.textSize = 16.0f;
        rowCellConfigItems.add(centerLabelsCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem bottomLabelsCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        bottomLabelsCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelBottom;
        bottomLabelsCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        bottomLabelsCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        bottomLabelsCellConfigItem.textSize = 12.0f;
        bottomLabelsCellConfigItem.documentPropertyCode = "AttachmentCreateOrganisationUserDisplayName";
        // Same creator line as in getPhotosConfig.
        bottomLabelsCellConfigItem.documentPropertyValueFormat = "Aangemaakt door AttachmentCreateOrganisationUserDisplayName";
        rowCellConfigItems.add(bottomLabelsCellConfigItem);
        // endregion

        XlFolderDocumentObjectDynamicTableViewCellConfig rowCellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(rowCellConfigItems);

        // Document section for the opened participant.
        XlFolderDocumentObjectsTableViewConfigItem resourceInfoConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        resourceInfoConfigItem.configItemDisplayName = "Deelnemer";
        resourceInfoConfigItem.hasSearch = false;
        resourceInfoConfigItem.displayMode = XlFolderDocumentObjectsTableViewConfigItem.XlFolderDocumentObjectsTableViewConfigItemDisplayMode.Document;

        // Photo list with literal title and empty text.
        XlFolderDocumentObjectsTableViewConfigItem photoTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        photoTableViewConfigItem.configItemDisplayName = "Foto's";
        // Same rule as the user's own photo list.
        photoTableViewConfigItem.ruleCode = "AppQueryRelationAttachments";
        // The only list in this class that sets maxRowCount.
        photoTableViewConfigItem.maxRowCount = 1000;
        photoTableViewConfigItem.emptyTableViewText = "Er zijn geen foto's gevonden.";
        photoTableViewConfigItem.hasSearch = false;
        photoTableViewConfigItem.disallowFolderDocumentObjectGet = true;
        // Creating from this list makes RelationPhotos documents.
        photoTableViewConfigItem.createDocumentTypeCode = "RelationPhotos";
        photoTableViewConfigItem.cellConfig = rowCellConfig;
        // Nested viewer shared with getPhotosConfig.
        photoTableViewConfigItem.config = getTrainerCalendarParticipantAttachmentsPhotoViewerConfig();
        // Rows can be deleted.
        photoTableViewConfigItem.setDeletingAllowed(true, getActivity());

        XlFolderDocumentObjectsTableViewConfig tableViewConfig = new XlFolderDocumentObjectsTableViewConfig();
        tableViewConfig.addConfigItem(resourceInfoConfigItem);
        tableViewConfig.addConfigItem(photoTableViewConfigItem);

        return tableViewConfig;
    }

    /**
     * One-item config in PhotoViewer mode reading AttachmentImageData, the same property the
     * attachment rows use for their thumbnails. Each call builds a new instance.
     */
    private XlFolderDocumentObjectsTableViewConfig getTrainerCalendarParticipantAttachmentsPhotoViewerConfig() {

        // The only item of this config.
        XlFolderDocumentObjectsTableViewConfigItem documentViewerTableViewConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        documentViewerTableViewConfigItem.configItemDisplayName = "Foto's bekijken";
        documentViewerTableViewConfigItem.photoDocumentPropertyCode = "AttachmentImageData";
        // PhotoViewer mode, used only here.
        documentViewerTableViewConfigItem.displayMode = XlFolderDocumentObjectsTableViewConfigItem.XlFolderDocumentObjectsTableViewConfigItemDisplayMode.PhotoViewer;

        // Built through the list constructor instead of addConfigItem.
        return new XlFolderDocumentObjectsTableViewConfig(new ArrayList<XlFolderDocumentObjectsTableViewConfigItem>(Arrays.asList(documentViewerTableViewConfigItem)));
    }

    /**
     * Trainer inbox: like the Messages list, but with rule AppQueryTrainerNewsMessages, no filler
     * label and the publication time in the top secondary slot. updateUnreadCountBadges queries
     * only the Messages kind, so this list has no badge query.
     */
    private XlFolderDocumentObjectsTableViewConfig getTrainerInboxConfig() {

        // Row item
        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> cellConfigItems = new ArrayList<>();
        XlFolderDocumentObjectDynamicTableViewCellConfigItem imageCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        imageCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainImage;
        imageCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Image;
        imageCellConfigItem.defaultResourceId = R.drawable.placeholder_mijn_dienst_assignment;
        imageCellConfigItem.itemSize = defaultListImageSize;
        imageCellConfigItem.cornerRadius = defaultListImageCornerRadius;
        cellConfigItems.add(imageCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem centerLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        centerLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        centerLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        centerLabelCellConfigItem.textSize = 16.0f;
        // Message title in the centre slot.
        centerLabelCellConfigItem.documentPropertyCode = "NewsMessageTitle";
        cellConfigItems.add(centerLabelCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem topLabelCellConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        topLabelCellConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelTop;
        // DateTime type for the publication time.
        topLabelCellConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.DateTime;
        topLabelCellConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        topLabelCellConfigItem.documentPropertyCode = "NewsMessagePublicationTime";
        topLabelCellConfigItem.textSize = 12.0f;
        cellConfigItems.add(topLabelCellConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(cellConfigItems);

        XlFolderDocumentObjectsTableViewConfigItem myPlanningConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(getActivity());
        myPlanningConfigItem.configItemDisplayName = "Inbox";
        // Trainer messages query.
        myPlanningConfigItem.ruleCode = "AppQueryTrainerNewsMessages";
        myPlanningConfigItem.emptyTableViewText = "Er zijn geen berichten.";
        myPlanningConfigItem.hasSearch = false;
        myPlanningConfigItem.disallowFolderDocumentObjectGet = true;
        // Three-item cell config.
        myPlanningConfigItem.cellConfig = cellConfig;

        XlFolderDocumentObjectsTableViewConfig tableViewConfig = new XlFolderDocumentObjectsTableViewConfig();
        tableViewConfig.addConfigItem(myPlanningConfigItem);

        return tableViewConfig;
    }

    // endregion
    //
    // region Headers
    // ------------------------------------------------------------------------

    private XlFolderDocumentObjectsHeaderViewConfig getTrainingHeaderConfig() {

        // Header shared by both workshop detail configs: a circular image with the contact
        // placeholder, the service type name as the Header item, and the schedule date range as a
        // Date string.
        XlFolderDocumentObjectsHeaderViewConfig headerViewConfig = new XlFolderDocumentObjectsHeaderViewConfig();
        // Placeholder drawable for the header image.
        headerViewConfig.defaultResourceId = R.drawable.placeholder_mijn_dienst_deelnemers;
        headerViewConfig.imageViewFormat = XlFolderDocumentObjectsHeaderViewConfig.XlFolderDocumentObjectHeaderViewImageViewFormat.Circle;
        headerViewConfig.showBottomDividerView = false;

        XlFolderDocumentObjectsHeaderViewConfigItem headerConfigItem = new XlFolderDocumentObjectsHeaderViewConfigItem();
        // Header text item, sequence number 1.
        headerConfigItem.sequenceNumber = 1;
        headerConfigItem.type = XlFolderDocumentObjectsHeaderViewConfigItemType.Header;
        headerConfigItem.documentPropertyCode = "ServiceTypeName";
        headerViewConfig.addConfigItem(headerConfigItem);

        XlFolderDocumentObjectsHeaderViewConfigItem dateConfigItem = new XlFolderDocumentObjectsHeaderViewConfigItem();
        // Date range item, sequence number 3.
        dateConfigItem.sequenceNumber = 3;
        dateConfigItem.type = XlFolderDocumentObjectsHeaderViewConfigItemType.String;
        dateConfigItem.subType = XlFolderDocumentObjectsHeaderViewConfigItemSubType.Date;
        // Two dates joined by " - ".
        dateConfigItem.documentPropertyCodes = new ArrayList<String>(Arrays.asList("ServiceScheduleBeginDate", "ServiceScheduleEndDate"));
        dateConfigItem.documentPropertyValueFormat = "ServiceScheduleBeginDate - ServiceScheduleEndDate";
        headerViewConfig.addConfigItem(dateConfigItem);

        return headerViewConfig;
    }

    private XlFolderDocumentObjectsHeaderViewConfig getTrainingScheduleHeaderConfig() {

        XlFolderDocumentObjectsHeaderViewConfig headerViewConfig = new XlFolderDocumentObjectsHeaderViewConfig();
        headerViewConfig.defaultResourceId = R.drawable.placeholder_mijn_dienst_assignment;
        headerViewConfig.imageViewFormat = XlFolderDocumentObjectsHeaderViewConfig.XlFolderDocumentObjectHeaderViewImageViewFormat.Circle;
        headerViewConfig.showBottomDividerView = false;

        XlFolderDocumentObjectsHeaderViewConfigItem headerConfigItem = new XlFolderDocumentObjectsHeaderViewConfigItem();
        headerConfigItem.sequenceNumber = 1;
        headerConfigItem.type = XlFolderDocumentObjectsHeaderViewConfigItemType.Header;
        headerConfigItem.documentPropertyCode = "ServiceTypeName";
        headerViewConfig.addConfigItem(headerConfigItem);

        XlFolderDocumentObjectsHeaderViewConfigItem dateConfigItem = new XlFolderDocumentObjectsHeaderViewConfigItem();
        dateConfigItem.sequenceNumber = 2;
        dateConfigItem.type = XlFolderDocumentObjectsHeaderViewConfigItemType.String;
        dateConfigItem.subType = XlFolderDocumentObjectsHeaderViewConfigItemSubType.Date;
        dateConfigItem.documentPropertyCodes = new ArrayList<String>(Arrays.asList("ServiceScheduleBeginDate", "ServiceScheduleEndDate"));
        dateConfigItem.documentPropertyValueFormat = "ServiceScheduleBeginDate - ServiceScheduleEndDate";
        headerViewConfig.addConfigItem(dateConfigItem);

        return headerViewConfig;
    }

    /**
     * Header for a schedule's moments: a circular image with the schema placeholder, the schedule
     * type name, and a "Van ... tot ..." date range.
     */
    private XlFolderDocumentObjectsHeaderViewConfig getTrainingMomentsHeaderConfig() {

        XlFolderDocumentObjectsHeaderViewConfig headerViewConfig = new XlFolderDocumentObjectsHeaderViewConfig();
        // Schema placeholder drawable, used only by this header.
        headerViewConfig.defaultResourceId = R.drawable.placeholder_mijn_dienst_schema;
        headerViewConfig.imageViewFormat = XlFolderDocumentObjectsHeaderViewConfig.XlFolderDocumentObjectHeaderViewImageViewFormat.Circle;
        headerViewConfig.showBottomDividerView = false;

        XlFolderDocumentObjectsHeaderViewConfigItem headerConfigItem = new XlFolderDocumentObjectsHeaderViewConfigItem();
        headerConfigItem.sequenceNumber = 1;
        headerConfigItem.type = XlFolderDocumentObjectsHeaderViewConfigItemType.Header;
        // Schedule type name rather than service type name.
        headerConfigItem.documentPropertyCode = "ServiceScheduleTypeName";
        headerViewConfig.addConfigItem(headerConfigItem);

        XlFolderDocumentObjectsHeaderViewConfigItem dateConfigItem = new XlFolderDocumentObjectsHeaderViewConfigItem();
        dateConfigItem.sequenceNumber = 3;
        dateConfigItem.type = XlFolderDocumentObjectsHeaderViewConfigItemType.String;
        dateConfigItem.subType = XlFolderDocumentObjectsHeaderViewConfigItemSubType.Date;
        dateConfigItem.documentPropertyCodes = new ArrayList<String>(Arrays.asList("ServiceScheduleBeginDate", "ServiceScheduleEndDate"));
        // Same "Van ... tot ..." wording as the schedule rows.
        dateConfigItem.documentPropertyValueFormat = "Van ServiceScheduleBeginDate tot ServiceScheduleEndDate";
        headerViewConfig.addConfigItem(dateConfigItem);

        return headerViewConfig;
    }

    /**
     * Header for a trainer's moment: a circular image, the moment type name, the date, the time
     * range and a fixed swipe hint, numbered 1 to 4.
     */
    private XlFolderDocumentObjectsHeaderViewConfig getTrainingParticipantHeaderConfig() {

        XlFolderDocumentObjectsHeaderViewConfig headerViewConfig = new XlFolderDocumentObjectsHeaderViewConfig();
        headerViewConfig.defaultResourceId = R.drawable.placeholder_mijn_dienst_training_presentation;
        headerViewConfig.imageViewFormat = XlFolderDocumentObjectsHeaderViewConfig.XlFolderDocumentObjectHeaderViewImageViewFormat.Circle;
        headerViewConfig.showBottomDividerView = false;

        // Moment type name.
        XlFolderDocumentObjectsHeaderViewConfigItem headerConfigItem = new XlFolderDocumentObjectsHeaderViewConfigItem();
        headerConfigItem.sequenceNumber = 1;
        headerConfigItem.type = XlFolderDocumentObjectsHeaderViewConfigItemType.Header;
        headerConfigItem.documentPropertyCode = "ServiceMomentTypeName";
        headerViewConfig.addConfigItem(headerConfigItem);

        // Begin time shown as a date.
        XlFolderDocumentObjectsHeaderViewConfigItem momentDateConfigItem = new XlFolderDocumentObjectsHeaderViewConfigItem();
        momentDateConfigItem.sequenceNumber = 2;
        momentDateConfigItem.type = XlFolderDocumentObjectsHeaderViewConfigItemType.String;
        momentDateConfigItem.subType = XlFolderDocumentObjectsHeaderViewConfigItemSubType.Date;
        momentDateConfigItem.documentPropertyCode = "ServiceMomentBeginTime";
        headerViewConfig.addConfigItem(momentDateConfigItem);

        // Begin-end time range.
        XlFolderDocumentObjectsHeaderViewConfigItem momentTimeConfigItem = new XlFolderDocumentObjectsHeaderViewConfigItem();
        momentTimeConfigItem.sequenceNumber = 3;
        momentTimeConfigItem.type = XlFolderDocumentObjectsHeaderViewConfigItemType.String;
        momentTimeConfigItem.subType = XlFolderDocumentObjectsHeaderViewConfigItemSubType.Time;
        momentTimeConfigItem.documentPropertyCodes = new ArrayList<String>(Arrays.asList("ServiceMomentBeginTime", "ServiceMomentEndTime"));
        momentTimeConfigItem.documentPropertyValueFormat = "ServiceMomentBeginTime - ServiceMomentEndTime";
        headerViewConfig.addConfigItem(momentTimeConfigItem);

        // Text type with a fixed value instead of a property.
        XlFolderDocumentObjectsHeaderViewConfigItem swipeTextConfigItem = new XlFolderDocumentObjectsHeaderViewConfigItem();
        swipeTextConfigItem.sequenceNumber = 4;
        swipeTextConfigItem.type = XlFolderDocumentObjectsHeaderViewConfigItemType.Text;
        // Fixed Dutch text telling the trainer to swipe through participants to record attendance.
        swipeTextConfigItem.staticValue = "Swipe door de deelnemers heen om de aanwezigheid te registreren";
        headerViewConfig.addConfigItem(swipeTextConfigItem);

        return headerViewConfig;
    }

    private XlFolderDocumentObjectsHeaderViewConfig getMomentsHeaderConfig() {

        XlFolderDocumentObjectsHeaderViewConfig headerViewConfig = new XlFolderDocumentObjectsHeaderViewConfig();
        headerViewConfig.defaultResourceId = R.drawable.placeholder_mijn_dienst_training_presentation;
        headerViewConfig.imageViewFormat = XlFolderDocumentObjectsHeaderViewConfig.XlFolderDocumentObjectHeaderViewImageViewFormat.Circle;
        headerViewConfig.showBottomDividerView = false;

        XlFolderDocumentObjectsHeaderViewConfigItem imageConfigItem = new XlFolderDocumentObjectsHeaderViewConfigItem();
        imageConfigItem.sequenceNumber = 1;
        imageConfigItem.type = XlFolderDocumentObjectsHeaderViewConfigItemType.Image;
        imageConfigItem.documentPropertyCode = "RelationContactPicture";
        headerViewConfig.addConfigItem(imageConfigItem);

        XlFolderDocumentObjectsHeaderViewConfigItem headerConfigItem = new XlFolderDocumentObjectsHeaderViewConfigItem();
        headerConfigItem.sequenceNumber = 2;
        headerConfigItem.type = XlFolderDocumentObjectsHeaderViewConfigItemType.Header;
        headerConfigItem.documentPropertyCode = "RelationContactName";
        headerViewConfig.addConfigItem(headerConfigItem);

        XlFolderDocumentObjectsHeaderViewConfigItem swipeTextConfigItem = new XlFolderDocumentObjectsHeaderViewConfigItem();
        swipeTextConfigItem.sequenceNumber = 3;
        swipeTextConfigItem.type = XlFolderDocumentObjectsHeaderViewConfigItemType.Text;
        swipeTextConfigItem.staticValue = "Swipe door uitlaatmomenten heen om u in of uit te schrijven voor een moment.";
        headerViewConfig.addConfigItem(swipeTextConfigItem);

        return headerViewConfig;
    }

    // endregion
}
