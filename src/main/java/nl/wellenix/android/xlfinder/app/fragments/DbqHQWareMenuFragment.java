/*
 * Builds the home menu: a header sized to the screen, a two-column grid of dashboard tiles, and a
 * row of wizard buttons filled from the server. Tapping a tile, depending on its type, pushes a
 * configured object-table fragment, opens a document looked up among the root folder's inherited
 * documents, or opens a folder list. Every navigation replaces R.id.container and adds to the back
 * stack, so Back returns here. onCreateView must run first: it creates the two managers, reads and
 * floors the density, and starts the wizard and document queries whose callbacks fill the shared
 * lists. The wizard buttons refresh their titles about once a second through a chain of one-shot
 * Timers that is started only while resumed and cancelled in onPause.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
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
import java.util.Timer;
import java.util.TimerTask;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObjectManager;
import nl.wellenix.android.map.xldocumentobjects.XlFolderDocumentObject;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.dbqcontrols.dbqdashboards.DbqDashboardItem;
import nl.wellenix.android.xlfinder.app.dbqcontrols.dbqdashboards.DbqDashboardItemView;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocument;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentWizard;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentWizardButton;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlSearchProperty;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectDynamicTableViewCellConfig;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectDynamicTableViewCellConfigItem;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectsFragment;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectsTableView;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectsTableViewConfig;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectsTableViewConfigItem;

/**
 * Keeps all screen state in its own fields; the wizard, button and inherited-document lists are
 * replaced by assignment from callbacks rather than edited in place, so a reader of those fields
 * sees either the old list or the new one.
 */
public class DbqHQWareMenuFragment extends Fragment {

    /**
     * Density used to turn unit sizes into pixels; onCreateView raises it to at least 2, so every
     * size derived from it (header height, tile margins, image corner radius) is computed as if
     * the screen were at least that dense.
     */
    private float density;

    /**
     * Holds the color value that getColor returns for the light gray text color; the config
     * builders hand it to foregroundColorResourceId of the secondary labels.
     */
    private int defaultGrayColorResourceId;

    /**
     * Tiles currently laid out; reassigned from getDashboardItems on every addDashboardItemsToView
     * call, and read there to build rows and decide on the filler.
     */
    private ArrayList<DbqDashboardItem> dashboardItems = new ArrayList<>();

    /**
     * Each interactive tile view built by addDashboardItemsToView is appended here; the invisible
     * filler tile is not.
     */
    private ArrayList<DbqDashboardItemView> dashboardItemViews = new ArrayList<>();

    /**
     * HeaderTimer and HeaderAction wizards from the last successful query, in query order;
     * setFolderDocumentWizardButtons makes one button per entry.
     */
    private ArrayList<XlFolderDocumentWizard> folderDocumentWizards = new ArrayList<>();

    /**
     * Buttons currently in wizardButtonLinearLayout; each timer tick walks this list to refresh
     * their titles.
     */
    private ArrayList<XlFolderDocumentWizardButton> folderDocumentWizardButtons = new ArrayList<>();

    /**
     * Filled asynchronously by obtainInheritedDocuments and empty until that query succeeds, so a
     * Report or Contact tap before then finds no match and opens nothing.
     */
    private ArrayList<XlFolderDocument> inheritedFolderDocuments = new ArrayList<>();

    /**
     * Document type codes for which obtainInheritedDocuments sends an extra query; onCreateView
     * sets them before that method runs.
     */
    private ArrayList<String> createDocumentTypeCodes = new ArrayList<>();

    /**
     * The activity's support fragment manager; the navigation methods use it to swap
     * R.id.container, except didSelectFolderDocumentObjectTableView, which fetches it again from
     * the activity.
     */
    private FragmentManager fragmentManager;

    /**
     * Current one-shot refresh timer; after a stop it still references the cancelled Timer, which
     * is harmless because Timer.cancel may be called again with no further effect.
     */
    private Timer folderDocumentWizardsUpdateTimer;

    /**
     * Views from fragment_hqware_menu, looked up once in onCreateView; the header, grid and wizard
     * methods below dereference them, so none of those may run before the view exists.
     */
    private View rootView;

    private View headerOverlayView;

    private ImageView headerImageView;

    private ImageView logoImageView;

    private ScrollView dashboardItemsScrollView;

    /**
     * Vertical container that receives one horizontal row per pair of tiles.
     */
    private LinearLayout dashboardItemsLinearLayout;

    /**
     * Holds the wizard buttons; it is cleared and refilled only when a non-empty wizard list
     * arrives.
     */
    private LinearLayout wizardButtonLinearLayout;

    /**
     * Set only in onCreateView; onResume checks it for null to tell whether view setup has
     * happened.
     */
    private XlFolderDocumentManager folderDocumentManager;

    private XlDocumentObjectManager documentObjectManager;

    /**
     * Type codes carried by each DbqDashboardItem and matched in didSelectDashboardItem; each must
     * equal the value of the like-named DbqHQWareDashboardItemType, which getDashboardItems uses
     * to build the tiles.
     */
    private final static int REQUESTS = 0;
    private final static int PLANNING = 1;
    private final static int CALENDAR = 2;
    private final static int FAQ = 3;
    /**
     * OUTBOX has no case in didSelectDashboardItem, so an item of this type falls to the default
     * branch and only the action bar changes.
     */
    private final static int OUTBOX = 4;
    private final static int CONTACT = 5;
    private final static int REPORT = 6;
    private final static int BOOKINGS = 7;

    /**
     * Coming back to this menu, for example by Back from a pushed fragment, hides the Up arrow
     * that the navigation methods turned on, and queries the wizards again; that query ends in
     * resetFolderDocumentWizardsUpdateTimer, which restarts the refresh chain that onPause
     * stopped.
     */
    public void onResume() {
        super.onResume();

        if(getActivity() != null) {
            ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        // Skips the query when onCreateView never ran, since that is the only place the manager is
        // created.
        if(folderDocumentManager != null){
            obtainFolderDocumentWizards();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for options-menu callbacks so that onCreateOptionsMenu gets the chance to
        // empty the menu for this screen.
        setHasOptionsMenu(true);
    }

    /**
     * Order matters here: density must be read and floored before updateHeaderSize and
     * addDashboardItemsToView use it, both managers must exist before the queries start, and
     * createDocumentTypeCodes must be set before obtainInheritedDocuments walks it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hqware_menu, container, false);
        headerImageView = (ImageView) rootView.findViewById(R.id.headerImageView);
        headerOverlayView = rootView.findViewById(R.id.headerOverlayView);
        logoImageView = (ImageView) rootView.findViewById(R.id.logoImageView);
        dashboardItemsScrollView = (ScrollView) rootView.findViewById(R.id.dashboardItemsScrollView);
        dashboardItemsLinearLayout = (LinearLayout) rootView.findViewById(R.id.dashboardItemsLinearLayout);
        wizardButtonLinearLayout = (LinearLayout) rootView.findViewById(R.id.wizardButtonLinearLayout);
        fragmentManager = getActivity().getSupportFragmentManager();
        // Both managers are created per view, so a view rebuilt after Back gets new ones and sends
        // its queries again.
        folderDocumentManager = new XlFolderDocumentManager(XlFinderApp.getMapLibraryManager(), XlFinderApp.getOrganisationCode(), this.getActivity());
        documentObjectManager = new XlDocumentObjectManager(this.getActivity(),XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the default display's metrics; updateHeaderSize reads heightPixels again from a
        // fresh DisplayMetrics.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        density = displayMetrics.density;
        defaultGrayColorResourceId = getResources().getColor(R.color.default_light_gray_text_color);

        // The floor of 2 keeps margins and header sizes from shrinking on low-density screens.
        if (density < 2) {
            // Example: a density-1.5 screen is treated as density 2, so the tile margin becomes
            // round(15 * 2) = 30 px instead of round(15 * 1.5) = 23 px.
            density = 2;
        }

        // Request and RequestLine are also the createDocumentTypeCode values of the tables built
        // by getRequestsConfig and getRequestLinesConfig.
        createDocumentTypeCodes = new ArrayList<>(Arrays.asList("Request", "RequestLine"));

        // Header first, then tiles, then the two asynchronous queries, whose callbacks fill the
        // wizard row and inheritedFolderDocuments whenever they arrive.
        updateHeaderSize();
        addDashboardItemsToView();
        obtainFolderDocumentWizards();
        obtainInheritedDocuments();

        return rootView;
    }

    /**
     * Lets the default implementation run, then empties the menu, so this screen shows no options
     * entries, including any item already placed in the menu before this call.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);

        // Menu.clear removes every item, not just ones this fragment added.
        menu.clear();
    }

    /**
     * Cancels the pending tick so no title refresh is scheduled while paused; onResume later
     * starts the chain again through a fresh wizard query.
     */
    public void onPause() {
        super.onPause();
        stopFolderDocumentWizardsUpdateTimer();
    }

    /**
     * Header height in units is a third of the screen height divided by density, capped at 280,
     * and only values below the cap are written back as pixels. Example: heightPixels 1920 at
     * density 3 gives 1920 / 3 = 640, then 640 / 3 = 213, so both views get round(213 * 3) = 639
     * px. At density 2 and 2400 px the value 400 is capped to 280 and the heights stay as the
     * layout file sets them.
     */
    private void updateHeaderSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double heightFactor = 3;
        // (int) heightFactor makes the first division integer division; the second divides by the
        // float density and the cast truncates the result.
        int headerHeight = (int) (displayMetrics.heightPixels / (int) heightFactor / density);
        int headerMaxHeight = 280;

        if (headerHeight >= headerMaxHeight) {
            headerHeight = headerMaxHeight;
        }
        // Reaching the cap leaves the layout-defined heights untouched instead of writing 280
        // times density.
        if (headerHeight != headerMaxHeight) {
            headerImageView.getLayoutParams().height = Math.round(headerHeight * density);
            headerOverlayView.getLayoutParams().height = Math.round(headerHeight * density);
        }
    }

    /**
     * Removes every tile row and rebuilds from a fresh getDashboardItems list; the wizard row
     * lives in another layout and is not touched.
     */
    private void reloadView() {
        dashboardItemsLinearLayout.removeAllViews();

        addDashboardItemsToView();
    }

    /**
     * Lays tiles out two per row: an even index starts a new horizontal LinearLayout, an odd index
     * joins it, and weight 1 gives both cells equal width. With the five items from
     * getDashboardItems the rows hold items 0 and 1, then 2 and 3, then 4 beside an invisible
     * filler.
     */
    private void addDashboardItemsToView() {
        // Example: density 2 gives 30 px; the floor in onCreateView keeps the margin at least
        // that.
        int margin = Math.round(15 * density);
        // Stays null only until index 0, which is even and so always creates a row before any
        // addView on it; an empty list skips both the loop and the filler, so it is never
        // dereferenced.
        LinearLayout currentLinearLayout = null;
        dashboardItems = getDashboardItems();

        for (int i = 0; i < dashboardItems.size(); i++) {
            // Index parity picks the column: 0, 2, 4 go left and open a row, 1, 3 go right.
            boolean viewIsRightColumn = i % 2 == 1;
            DbqDashboardItem dashboardItem = dashboardItems.get(i);
            // The listener routes a tap by item type; the filler below is built with no listener.
            DbqDashboardItemView dashboardItemView = new DbqDashboardItemView(dashboardItem, item -> {
                didSelectDashboardItem(item);
            });

            if (!viewIsRightColumn) {
                currentLinearLayout = new LinearLayout(getActivity());
                dashboardItemsLinearLayout.addView(currentLinearLayout);
            }

            // Each tile builds its own view against the current activity.
            View view = dashboardItemView.getView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1f
            );

            // Left margin only on the left column, right and bottom margins on both, no top
            // margin: the screen edges and the gap between columns are then each one margin wide,
            // and rows are separated by the bottom margin.
            layoutParams.setMargins(viewIsRightColumn ? 0 : margin, 0, margin, margin);

            view.setLayoutParams(layoutParams);

            dashboardItemViews.add(dashboardItemView);

            // For a right-column tile this is the row created at the preceding even index.
            currentLinearLayout.addView(view);
        }

        // An odd count leaves the last row with one weighted child, which would otherwise stretch
        // across the whole width.
        boolean shouldAddEmptyLastRow = dashboardItems.size() % 2 == 1;

        if (shouldAddEmptyLastRow) {
            // Invisible filler so the last item keeps half the row width
            DbqDashboardItem dashboardItem = dashboardItems.get(dashboardItems.size() - 1);
            // Copies the last item only so the filler is built the same way as a real tile; its
            // null listener means it reacts to nothing.
            DbqDashboardItemView dashboardItemView = new DbqDashboardItemView(dashboardItem, null);
            View view = dashboardItemView.getView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1f
            );

            // Right-column margins, the same a real second tile would get.
            layoutParams.setMargins(0, 0, margin, margin);

            view.setLayoutParams(layoutParams);

            // GONE would drop the view from layout and let the last tile stretch; INVISIBLE keeps
            // its space while drawing nothing.
            view.setVisibility(View.INVISIBLE);

            currentLinearLayout.addView(view);
        }
    }

    /**
     * Routes by the integer type: Requests, Planning, Calendar and Bookings push a table fragment
     * built from a newly made config, Report and Contact open a root-folder document found by its
     * code, and FAQ opens the FAQ folder titled with the tile title. Outbox and any other value do
     * nothing in the switch; the action bar is shown with Up enabled after every branch.
     */
    private void didSelectDashboardItem(DbqDashboardItem dashboardItem) {
        switch (dashboardItem.getDashboardItemType()) {
            case REQUESTS:
                didSelectFolderDocumentObjectTableView(getRequestsConfig());
                break;
            case PLANNING:
                didSelectFolderDocumentObjectTableView(getPlanningConfig());
                break;
            case CALENDAR:
                didSelectFolderDocumentObjectTableView(getCalendarConfig());
                break;
            case BOOKINGS:
                didSelectFolderDocumentObjectTableView(getBookingsConfig());
                break;
            case REPORT:
                // Opens something only once obtainInheritedDocuments has filled
                // inheritedFolderDocuments and a document with code AppReport is in it.
                didSelectFolderDocumentWithDocumentCode("Root", "AppReport");
                break;
            case FAQ:
                // Goes through the two-argument openFolder, so only the title and the folder id or
                // type code reach DocumentListFragment.
                openFolder("FAQ", dashboardItem.getDashboardItemTitle());
                break;
            case CONTACT:
                didSelectFolderDocumentWithDocumentCode("Root", "Contact");
                break;
            default:
                break;
        }

        ((AppCompatActivity)getActivity()).getSupportActionBar().show();

        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Shows the action bar, then pushes UserAccountFragment on the back stack so Back returns to
     * this menu.
     */
    private void didSelectSettings() {
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();

        fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.container, new UserAccountFragment())
                .addToBackStack("stack")
                .commit();
    }

    /**
     * Shorthand that passes null for every optional argument, so none of the optional keys goes
     * into the bundle.
     */
    private void openFolder(String folderTypeCode, String title) {
       openFolder(folderTypeCode, title, null, null, null, null, null);
    }

    /**
     * Builds DocumentListFragment arguments: a folder id resolved from the type code wins, and
     * only when XlString.isNullOrEmpty reports the id empty is the type code itself passed, so
     * exactly one of FolderId and FolderTypeCode is set. Each optional code and section title is
     * added only when XlString.isNullOrEmpty reports false for it; ShowListViewImage is always
     * false from here.
     */
    private void openFolder(String folderTypeCode, String title, String filterDocumentTypeCode, String labelsDocumentTypeCode, String tagsDocumentTypeCode, String folderSectionTitle, String documentSectionTitle) {
        String folderId = folderDocumentManager.getFolderId(folderTypeCode);
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putBoolean("ShowListViewImage", false);

        if (!XlString.isNullOrEmpty(folderId)) {
            bundle.putString("FolderId", folderId);
        } else {
            // Fallback for when the manager has no id for this type code; the list fragment then
            // receives the type code instead.
            bundle.putString("FolderTypeCode", folderTypeCode);
        }

        if (!XlString.isNullOrEmpty(tagsDocumentTypeCode)) {
            bundle.putString(DocumentListFragment.KEY_DOCUMENT_TAGS_DOCUMENT_TYPE_CODE, tagsDocumentTypeCode);
        }
        if (!XlString.isNullOrEmpty(filterDocumentTypeCode)) {
            bundle.putString(DocumentListFragment.KEY_FILTER_DOCUMENT_TYPE_CODE, filterDocumentTypeCode);
        }
        if (!XlString.isNullOrEmpty(labelsDocumentTypeCode)) {
            bundle.putString(DocumentListFragment.KEY_DOCUMENT_LABELS_DOCUMENT_TYPE_CODE, labelsDocumentTypeCode);
        }

        // Set the title of the folder section of the main view.
        if (!XlString.isNullOrEmpty(folderSectionTitle)) {
            bundle.putString(DocumentListFragment.KEY_FOLDER_SECTION_TITLE, folderSectionTitle);
        }
        // Set the title of the document section of the main view.
        if (!XlString.isNullOrEmpty(documentSectionTitle)) {
            bundle.putString(DocumentListFragment.KEY_DOCUMENT_SECTION_TITLE, documentSectionTitle);
        }

        DocumentListFragment documentListFragment = new DocumentListFragment();

        // The values travel in the fragment's arguments Bundle.
        documentListFragment.setArguments(bundle);

        // addToBackStack lets Back pop this fragment and bring the menu back; every navigation
        // method here uses the same stack name.
        fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.container, documentListFragment)
                .addToBackStack("stack")
                .commit();
    }

    /**
     * Pushes a table fragment for the given config, otherwise like the other navigation methods.
     */
    private void didSelectFolderDocumentObjectTableView(XlFolderDocumentObjectsTableViewConfig config) {
        XlFolderDocumentObjectsFragment fragment = new XlFolderDocumentObjectsFragment();
        // The config is handed over by setting the fragment's public field, not through its
        // arguments Bundle.
        fragment.config = config;

        ((AppCompatActivity)getActivity()).getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.container, fragment)
                .addToBackStack("stack")
                .commit();
    }

    /**
     * Opens a document fragment addressed by folder type code and document type code instead of by
     * id.
     */
    private void didSelectFolderDocumentWithDocumentTypeCode(String folderTypeCode, String documentTypeCode) {
        Bundle bundle = new Bundle();
        bundle.putString("DocumentTypeCode", documentTypeCode);
        bundle.putString("FolderTypeCode", folderTypeCode);

        XlDocumentFragment documentFragment = new XlDocumentFragment();

        documentFragment.setArguments(bundle);

        fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.container, documentFragment)
                .addToBackStack("stack")
                .commit();
    }

    /**
     * Scans inheritedFolderDocuments for the first entry whose document code equals documentCode
     * and opens it by id. When XlString.isNullOrEmpty reports the code empty, or no entry matches,
     * nothing opens.
     */
    private void didSelectFolderDocumentWithDocumentCode(String folderTypeCode, String documentCode) {
        if (!XlString.isNullOrEmpty(documentCode)) {
            for (XlFolderDocument folderDocument: inheritedFolderDocuments) {
                if (folderDocument.getDocumentCode().equals(documentCode)) {
                    // An empty object id keeps FolderDocumentObjectId out of the bundle in
                    // didSelectFolderDocumentWithId.
                    didSelectFolderDocumentWithId(folderDocument.getFolderDocumentId(), "");
                    // Stops at the first match, so a later entry with the same code is never
                    // opened.
                    break;
                }
            }
        }
    }

    /**
     * Opens a document by id, adding the object id only when XlString.isNullOrEmpty reports false
     * for it, then shows the action bar with the Up arrow, which onResume turns off again when
     * this menu comes back.
     */
    private void didSelectFolderDocumentWithId(String folderDocumentId, String folderDocumentObjectId) {
        Bundle bundle = new Bundle();
        bundle.putString("FolderDocumentId", folderDocumentId);

        // Wizard buttons pass their wizard's object id here; the code lookup for Report and
        // Contact passes an empty one.
        if (!XlString.isNullOrEmpty(folderDocumentObjectId)) {
            bundle.putString("FolderDocumentObjectId", folderDocumentObjectId);
        }

        XlDocumentFragment documentFragment = new XlDocumentFragment();
        documentFragment.setArguments(bundle);

        fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.container, documentFragment)
                .addToBackStack("stack")
                .commit();

        ((AppCompatActivity) getActivity()).getSupportActionBar().show();

        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Pushes SettingsFragment on the back stack with no arguments.
     */
    private void openUserPropertySheet() {
        SettingsFragment settingsFragment = new SettingsFragment();

        fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.container, settingsFragment)
                .addToBackStack("stack")
                .commit();
    }

    /**
     * Asks the manager for inherited wizards, keeps only the HeaderTimer and HeaderAction ones and
     * turns them into buttons. Runs from onCreateView and again on each onResume.
     */
    private void obtainFolderDocumentWizards() {
        folderDocumentManager.queryInheritedFolderDocumentWizards((wizards, exception) -> {
            // A menu the user already left has no activity to make the buttons in.
            if (!isAdded()) return;
            // On an error the previous wizard list and buttons stay as they were; only a log line
            // records it.
            if (exception != null) {
                Log.d("XL-INFO", "QueryFolderDocumentWizards exception: "+ exception.getExceptionText());
                return;
            } else {
                Log.d("XL-INFO", "QueryFolderDocumentWizards obtain wizards: "+ wizards.size());
            }

            ArrayList<XlFolderDocumentWizard> resultArray = new ArrayList<>();

            // Wizards of any other type never get a button on this screen.
            for (XlFolderDocumentWizard wizard: wizards) {
                if (wizard.getDocumentWizardType() == XlFolderDocumentWizard.XlDocumentWizardType.HeaderTimer || wizard.getDocumentWizardType() == XlFolderDocumentWizard.XlDocumentWizardType.HeaderAction) {
                    resultArray.add(wizard);
                }
            }

            // Assigned before the call below because setFolderDocumentWizardButtons reads the
            // field, not a parameter.
            folderDocumentWizards = resultArray;

            setFolderDocumentWizardButtons();
        });
    }

    /**
     * One refresh tick, run on the Timer's own background thread: each button updates its title,
     * then the next tick is scheduled, so one-shot timers chain into a refresh about every second.
     */
    private void updateFolderDocumentWizards() {
        if (folderDocumentWizardButtons == null) {
            return;
        }
        for (XlFolderDocumentWizardButton folderDocumentWizardButton: folderDocumentWizardButtons) {
            folderDocumentWizardButton.updateButtonTitle();
        }

        // Goes through reset rather than scheduling directly, so the chain ends by itself once the
        // fragment is no longer resumed.
        resetFolderDocumentWizardsUpdateTimer();
    }

    /**
     * Rebuilds the wizard row from folderDocumentWizards. A null or empty list returns before
     * removeAllViews, so buttons from an earlier non-empty result stay on screen and this call
     * starts no refresh timer.
     */
    private void setFolderDocumentWizardButtons() {
        if (folderDocumentWizards == null || folderDocumentWizards.size() < 1){
            return;
        }

        // Old buttons are removed before new ones are added, so a repeated query does not stack
        // duplicate rows.
        wizardButtonLinearLayout.removeAllViews();

        ArrayList<XlFolderDocumentWizardButton> resultArray = new ArrayList<>();

        for (int i = 0; i < folderDocumentWizards.size(); i++) {
            XlFolderDocumentWizard wizard = folderDocumentWizards.get(i);
            // Each button opens its wizard's folder document, together with its object id when
            // there is one.
            XlFolderDocumentWizardButton wizardButton = new XlFolderDocumentWizardButton(getActivity(), wizard, w -> {
                didSelectFolderDocumentWithId(w.getFolderDocumentId(), w.getFolderDocumentObjectId());
            });

            wizardButtonLinearLayout.addView(wizardButton);

            resultArray.add(wizardButton);
        }

        // Only ever set to a list whose buttons are all built, so a tick walks either the previous
        // list or the complete new one.
        folderDocumentWizardButtons = resultArray;

        // Starts the title-refresh chain, or replaces one that was pending.
        resetFolderDocumentWizardsUpdateTimer();
    }

    /**
     * Stopping first ensures at most one pending timer; starting a second without cancelling would
     * double the refresh rate and leak the earlier Timer thread. Runs under the same lock as the
     * stop in onPause, and starts nothing once the fragment is paused.
     */
    private synchronized void resetFolderDocumentWizardsUpdateTimer() {
        stopFolderDocumentWizardsUpdateTimer();
        // A wizard result or tick that arrives while paused leaves no timer pending; onResume's
        // fresh wizard query later starts the chain again.
        if (isResumed()) startFolderDocumentWizardsUpdateTimer();
    }

    /**
     * Called only from resetFolderDocumentWizardsUpdateTimer, under its lock and right after a
     * stop. Each call makes a new Timer, with its own thread, that runs
     * updateFolderDocumentWizards once after 1000 ms.
     */
    private void startFolderDocumentWizardsUpdateTimer() {
        folderDocumentWizardsUpdateTimer = new Timer();
        folderDocumentWizardsUpdateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateFolderDocumentWizards();
            }
        }, 1000);
    }

    /**
     * Synchronized on this fragment like reset, so a stop from onPause and a reset from a tick or
     * query callback cannot interleave. Timer.cancel discards the pending tick; a tick already
     * running still finishes and then meets the isResumed check in reset.
     */
    private synchronized void stopFolderDocumentWizardsUpdateTimer() {
        if (folderDocumentWizardsUpdateTimer != null) {
            folderDocumentWizardsUpdateTimer.cancel();
        }
    }

    /**
     * Loads the documents inherited by the root folder into inheritedFolderDocuments, which the
     * Report and Contact tiles search by code. When XlString.isNullOrEmpty reports no root folder
     * id, it sends no query at all and the list keeps its earlier contents.
     */
    private void obtainInheritedDocuments() {
        if (XlString.isNullOrEmpty(folderDocumentManager.getRootFolderId())) {
            return;
        }

        // The empty second and third arguments are passed as given for this query; the loop below
        // passes a document type code in the third position instead.
        folderDocumentManager.queryInheritedDocuments(folderDocumentManager.getRootFolderId(), "", "", new XlFolderDocumentManager.XlFolderDocumentQueryDocumentsListener() {
            @Override
            public void onQueriedFolderDocuments(ArrayList<XlFolderDocument> folderDocuments, ArrayList<XlSearchProperty> searchProperties, Long totalItemCount, XlException exception) {
                if (exception != null) {
                    Log.d("XL-INFO", "[DbqHQWareMenuFragment] QueryActiveDocuments exception: "+ exception.getExceptionText());
                    return;
                }

                // Replaces the list only on success; a failed query keeps the earlier list.
                inheritedFolderDocuments = folderDocuments;
            }
        });

        // One extra query per code in createDocumentTypeCodes, Request and RequestLine as set in
        // onCreateView; the listener ignores its result, so nothing in this class changes from
        // these calls.
        for (String createDocumentTypeCode : createDocumentTypeCodes) {
            XlFolderDocumentManager.XlFolderDocumentQueryDocumentsListener listener = new XlFolderDocumentManager.XlFolderDocumentQueryDocumentsListener() {
                @Override
                public void onQueriedFolderDocuments(ArrayList<XlFolderDocument> folderDocuments, ArrayList<XlSearchProperty> searchProperties, Long totalItemCount, XlException exception) {
                }
            };

            folderDocumentManager.queryInheritedDocuments(folderDocumentManager.getRootFolderId(), "", createDocumentTypeCode, listener);

        }
    }

    /**
     * Builds the resource-requests table: each cell shows the request type name on top, the
     * begin-end time range in gray in the middle, and at the bottom the request state mapped from
     * its numeric code to a label. New documents are of type Request, search is off, and
     * getRequestLinesConfig supplies the nested config attached to the item.
     */
    private XlFolderDocumentObjectsTableViewConfig getRequestsConfig() {
        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> dynamicTableViewCellConfigItems = new ArrayList<>();

        XlFolderDocumentObjectDynamicTableViewCellConfigItem labelTopConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelTopConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        labelTopConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        labelTopConfigItem.documentPropertyCode = "RequestTypeName";
        labelTopConfigItem.textSize = 16.0f;
        dynamicTableViewCellConfigItems.add(labelTopConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem labelCenterConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelCenterConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        labelCenterConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.DateTime;
        labelCenterConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        // A DateTime cell that reads two properties also gets a format string naming both in
        // display order.
        labelCenterConfigItem.documentPropertyCodes = new ArrayList<>(Arrays.asList("RequestBeginTime", "RequestEndTime"));
        labelCenterConfigItem.documentPropertyValueFormat = "RequestBeginTime - RequestEndTime";
        labelCenterConfigItem.textSize = 12.0f;
        dynamicTableViewCellConfigItems.add(labelCenterConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem labelBottomConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelBottomConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelBottom;
        labelBottomConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        labelBottomConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        labelBottomConfigItem.textSize = 12.0f;
        labelBottomConfigItem.documentPropertyCode = "RequestState";
        // Keys are the stored state values as strings, values are the labels shown; a code missing
        // from the map has no label here.
        labelBottomConfigItem.documentPropertyEnumValues = new HashMap<String, String>() {{
            put("0", "In afwachting");
            put("1", "In behandeling");
            put("2", "Goedgekeurd");
            put("3", "Afgekeurd");
        }};

        dynamicTableViewCellConfigItems.add(labelBottomConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(dynamicTableViewCellConfigItems);

        XlFolderDocumentObjectsTableViewConfig config = new XlFolderDocumentObjectsTableViewConfig();
        // Title and item display name come from the same string resource.
        config.title = this.getActivity().getResources().getString(R.string.hqware_resource_requests);

        XlFolderDocumentObjectsTableViewConfigItem configItem = new XlFolderDocumentObjectsTableViewConfigItem(this.getActivity());
        configItem.configItemDisplayName = this.getActivity().getResources().getString(R.string.hqware_resource_requests);
        configItem.ruleCode = "AppQueryResourceRequests";
        configItem.emptyTableViewText = this.getActivity().getResources().getString(R.string.hqware_resource_requests_empty);
        configItem.createDocumentTypeCode = "Request";
        configItem.hasSearch = false;
        configItem.cellConfig = cellConfig;
        // Nested config for the request lines, built fresh on each call.
        configItem.config = getRequestLinesConfig();

        config.addConfigItem(configItem);

        return config;
    }

    /**
     * Nested config for one request: a first item in Document display mode with only a display
     * name and no rule code, then the request-lines table, which shows line type, creation time
     * and user name, creates RequestLine documents and allows deleting.
     */
    private XlFolderDocumentObjectsTableViewConfig getRequestLinesConfig() {
        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> dynamicTableViewCellConfigItems = new ArrayList<>();

        XlFolderDocumentObjectDynamicTableViewCellConfigItem labelTopConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelTopConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        labelTopConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        labelTopConfigItem.textSize = 16.0f;
        labelTopConfigItem.documentPropertyCode = "RequestLineType";
        labelTopConfigItem.documentPropertyEnumValues = new HashMap<String, String>() {{
            put("0", "Aangemaakt");
            put("1", "Bijgewerkt");
            put("2", "Commentaar");
            put("3", "Goedgekeurd");
            put("4", "Afgekeurd");
        }};
        dynamicTableViewCellConfigItems.add(labelTopConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem labelCenterConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelCenterConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        labelCenterConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.DateTime;
        labelCenterConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        labelCenterConfigItem.documentPropertyCode = "RequestLineCreateTime";
        labelCenterConfigItem.textSize = 12.0f;
        dynamicTableViewCellConfigItems.add(labelCenterConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem labelBottomConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelBottomConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelBottom;
        labelBottomConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        labelBottomConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        labelBottomConfigItem.textSize = 12.0f;
        labelBottomConfigItem.documentPropertyCode = "UserDisplayName";
        dynamicTableViewCellConfigItems.add(labelBottomConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(dynamicTableViewCellConfigItems);

        XlFolderDocumentObjectsTableViewConfig config = new XlFolderDocumentObjectsTableViewConfig();
        config.title = this.getActivity().getResources().getString(R.string.hqware_resource_requests);

        XlFolderDocumentObjectsTableViewConfigItem requestConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(this.getActivity());
        requestConfigItem.configItemDisplayName = this.getActivity().getResources().getString(R.string.hqware_resource_request);
        // This item only displays the request document; it sets no ruleCode or cellConfig.
        requestConfigItem.displayMode = XlFolderDocumentObjectsTableViewConfigItem.XlFolderDocumentObjectsTableViewConfigItemDisplayMode.Document;

        config.addConfigItem(requestConfigItem);

        XlFolderDocumentObjectsTableViewConfigItem configItem = new XlFolderDocumentObjectsTableViewConfigItem(this.getActivity());
        configItem.configItemDisplayName = this.getActivity().getResources().getString(R.string.hqware_resource_request_lines);
        configItem.ruleCode = "AppQueryRequestLines";
        configItem.emptyTableViewText = this.getActivity().getResources().getString(R.string.hqware_resource_request_lines_empty);
        configItem.createDocumentTypeCode = "RequestLine";
        configItem.hasSearch = false;
        configItem.cellConfig = cellConfig;
        // Deleting is switched on through a setter that also takes the activity, unlike the plain
        // field assignments above.
        configItem.setDeletingAllowed(true, this.getActivity());

        config.addConfigItem(configItem);

        return config;
    }

    /**
     * Planning table: shift name, shift time range and planning name per cell, 92-unit cell
     * height, a calendar filter keyed on ShiftDate, and Declaration as the type for new documents.
     */
    private XlFolderDocumentObjectsTableViewConfig getPlanningConfig() {
        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> dynamicTableViewCellConfigItems = new ArrayList<>();

        XlFolderDocumentObjectDynamicTableViewCellConfigItem labelTopConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelTopConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        labelTopConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        labelTopConfigItem.documentPropertyCode = "ShiftName";
        labelTopConfigItem.textSize = 16.0f;
        dynamicTableViewCellConfigItems.add(labelTopConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem labelCenterConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelCenterConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        labelCenterConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.DateTime;
        labelCenterConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        labelCenterConfigItem.documentPropertyCodes = new ArrayList<>(Arrays.asList("PlanningShiftBeginTime", "PlanningShiftEndTime"));
        labelCenterConfigItem.documentPropertyValueFormat = "PlanningShiftBeginTime - PlanningShiftEndTime";
        labelCenterConfigItem.textSize = 12.0f;
        dynamicTableViewCellConfigItems.add(labelCenterConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem labelBottomConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelBottomConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelBottom;
        labelBottomConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Label;

        labelBottomConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        labelBottomConfigItem.documentPropertyCode = "PlanningName";
        labelBottomConfigItem.textSize = 12.0f;
        dynamicTableViewCellConfigItems.add(labelBottomConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(dynamicTableViewCellConfigItems);

        XlFolderDocumentObjectsTableViewConfig config = new XlFolderDocumentObjectsTableViewConfig();
        config.title = this.getActivity().getResources().getString(R.string.hqware_planning_calendar);

        XlFolderDocumentObjectsTableViewConfigItem configItem = new XlFolderDocumentObjectsTableViewConfigItem(this.getActivity());
        configItem.configItemDisplayName = this.getActivity().getResources().getString(R.string.hqware_planning_calendar);
        configItem.ruleCode = "AppQueryResourcePlanningCalendar";
        configItem.emptyTableViewText = this.getActivity().getResources().getString(R.string.hqware_planning_calendar_empty);
        // Taller than the unset default the requests tables use, matching the bookings tables
        // below.
        configItem.tableViewCellHeight = 92.0f;
        configItem.createDocumentTypeCode = "Declaration";
        configItem.hasSearch = false;
        configItem.hasCalendarFilter = true;
        configItem.calendarItemDatePropertyCode = "ShiftDate";
        configItem.cellConfig = cellConfig;

        config.addConfigItem(configItem);

        return config;
    }

    /**
     * Calendar table with an image, the meeting title, up to three lines of description, the
     * location, and the begin time in the secondary top slot. It sets no createDocumentTypeCode,
     * reuses the planning empty text, and sets disallowFolderDocumentObjectGet.
     */
    private XlFolderDocumentObjectsTableViewConfig getCalendarConfig() {
        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> dynamicTableViewCellConfigItems = new ArrayList<>();

        XlFolderDocumentObjectDynamicTableViewCellConfigItem imageConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        imageConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainImage;
        imageConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Image;
        // The radius scales with the density. Example: density 3 gives 102 px.
        imageConfigItem.cornerRadius = 34 * density;
        // With density floored at 2 in onCreateView, the radius set above is at least 68.
        dynamicTableViewCellConfigItems.add(imageConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem labelTopConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelTopConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        labelTopConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        labelTopConfigItem.documentPropertyCode = "MeetingTitle";
        dynamicTableViewCellConfigItems.add(labelTopConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem labelCenterConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelCenterConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        labelCenterConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        labelCenterConfigItem.documentPropertyCode = "MeetingDescription";
        // Only the description gets a line limit, of 3.
        labelCenterConfigItem.numberOfLines = 3;
        labelCenterConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        dynamicTableViewCellConfigItems.add(labelCenterConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem labelBottomConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelBottomConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelBottom;
        labelBottomConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        labelBottomConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        labelBottomConfigItem.documentPropertyCode = "MeetingLocation";

        dynamicTableViewCellConfigItems.add(labelBottomConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem labelSecondaryTimeConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelSecondaryTimeConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelTop;
        labelSecondaryTimeConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.DateTime;
        labelSecondaryTimeConfigItem.documentPropertyCode = "MeetingBeginTime";
        dynamicTableViewCellConfigItems.add(labelSecondaryTimeConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(dynamicTableViewCellConfigItems);

        XlFolderDocumentObjectsTableViewConfig config = new XlFolderDocumentObjectsTableViewConfig();
        config.title = this.getActivity().getResources().getString(R.string.main_menu_calendar);

        XlFolderDocumentObjectsTableViewConfigItem configItem = new XlFolderDocumentObjectsTableViewConfigItem(this.getActivity());
        configItem.configItemDisplayName = this.getActivity().getResources().getString(R.string.main_menu_calendar);
        configItem.ruleCode = "AppQueryCalendar";
        configItem.emptyTableViewText = this.getActivity().getResources().getString(R.string.hqware_planning_calendar_empty);
        configItem.hasSearch = false;
        // The calendar table alone sets this flag.
        configItem.disallowFolderDocumentObjectGet = true;
        configItem.cellConfig = cellConfig;

        config.addConfigItem(configItem);

        return config;
    }

    /**
     * Bookings table of day ranges: weekday label, time range and range state per cell, a calendar
     * filter on BookingRangeBeginTime, and getTimeBookingsConfig as the nested config. No type is
     * set for new documents.
     */
    private XlFolderDocumentObjectsTableViewConfig getBookingsConfig() {
        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> dynamicTableViewCellConfigItems = new ArrayList<>();

        XlFolderDocumentObjectDynamicTableViewCellConfigItem labelTopConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelTopConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        labelTopConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        labelTopConfigItem.textSize = 16.0f;
        labelTopConfigItem.documentPropertyCode = "BookingRangeBeginWeekday";
        // Weekday codes 1 to 7 each map to a day name; any other code has no entry.
        labelTopConfigItem.documentPropertyEnumValues = new HashMap<String, String>() {{
            put("1", "Maandag");
            put("2", "Dinsdag");
            put("3", "Woensdag");
            put("4", "Donderdag");
            put("5", "Vrijdag");
            put("6", "Zaterdag");
            put("7", "Zondag");
        }};

        dynamicTableViewCellConfigItems.add(labelTopConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem labelCenterConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelCenterConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        labelCenterConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.DateTime;
        labelCenterConfigItem.documentPropertyCodes = new ArrayList<>(Arrays.asList("BookingRangeBeginTime", "BookingRangeEndTime"));
        labelCenterConfigItem.documentPropertyValueFormat = "BookingRangeBeginTime - BookingRangeEndTime";
        labelCenterConfigItem.textSize = 12.0f;
        labelCenterConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        dynamicTableViewCellConfigItems.add(labelCenterConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem labelBottomConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelBottomConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelBottom;
        labelBottomConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Label;

        labelBottomConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        labelBottomConfigItem.textSize = 12.0f;
        labelBottomConfigItem.documentPropertyCode = "BookingRangeState";
        labelBottomConfigItem.documentPropertyEnumValues = new HashMap<String, String>() {{
            // Value/key, name
            put("0", "Open");
            put("1", "Verwerkt");
            put("2", "Gesloten");
            // Keys need not be contiguous: 9 follows 2.
            put("9", "Template");
        }};
        dynamicTableViewCellConfigItems.add(labelBottomConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(dynamicTableViewCellConfigItems);

        XlFolderDocumentObjectsTableViewConfig config = new XlFolderDocumentObjectsTableViewConfig();
        config.title = this.getActivity().getResources().getString(R.string.hqware_bookings);

        XlFolderDocumentObjectsTableViewConfigItem configItem = new XlFolderDocumentObjectsTableViewConfigItem(this.getActivity());
        configItem.configItemDisplayName = this.getActivity().getResources().getString(R.string.hqware_bookings);
        configItem.ruleCode = "AppQueryDayRanges";
        configItem.emptyTableViewText = this.getActivity().getResources().getString(R.string.hqware_bookings_empty);
        configItem.tableViewCellHeight = 92.0f;
        configItem.hasSearch = false;
        configItem.hasCalendarFilter = true;
        configItem.calendarItemDatePropertyCode = "BookingRangeBeginTime";
        configItem.cellConfig = cellConfig;
        // Nested config for one day range, built fresh on each call.
        configItem.config = getTimeBookingsConfig();

        config.addConfigItem(configItem);

        return config;
    }

    /**
     * Nested config for one day range with three items in order: the range itself as a document,
     * its time bookings, and its booking requests. Both tables use 92-unit cells with search off
     * and a listener that answers false to onShouldOpenFolderDocumentObject and does nothing in
     * its other callbacks.
     */
    private XlFolderDocumentObjectsTableViewConfig getTimeBookingsConfig() {
        XlFolderDocumentObjectsTableViewConfig config = new XlFolderDocumentObjectsTableViewConfig();
        config.title = this.getActivity().getResources().getString(R.string.hqware_time_bookings);

        XlFolderDocumentObjectsTableViewConfigItem bookingConfigItem = new XlFolderDocumentObjectsTableViewConfigItem(this.getActivity());
        bookingConfigItem.configItemDisplayName = this.getActivity().getResources().getString(R.string.hqware_booking);
        // Display-only item for the range document, with no rule code or cell config.
        bookingConfigItem.displayMode = XlFolderDocumentObjectsTableViewConfigItem.XlFolderDocumentObjectsTableViewConfigItemDisplayMode.Document;

        config.addConfigItem(bookingConfigItem);

        ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> dynamicTableViewCellConfigItems = new ArrayList<>();

        XlFolderDocumentObjectDynamicTableViewCellConfigItem labelTopConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelTopConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        labelTopConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        labelTopConfigItem.textSize = 16.0f;
        labelTopConfigItem.documentPropertyCode = "BookingState";
        labelTopConfigItem.documentPropertyEnumValues = new HashMap<String, String>() {{
            put("0", "Open");
            put("1", "Gesloten");
            put("2", "Bevestigd");
            put("3", "Bevestigd met update");
            put("4", "Verwerkt");
        }};

        dynamicTableViewCellConfigItems.add(labelTopConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem labelCenterConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        // This DateTime range goes into the MainLabelBottom slot, so a time-bookings cell has only
        // a top and a bottom item.
        labelCenterConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelBottom;
        labelCenterConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.DateTime;
        labelCenterConfigItem.documentPropertyCodes = new ArrayList<>(Arrays.asList("BookingBeginTime", "BookingEndTime"));
        labelCenterConfigItem.documentPropertyValueFormat = "BookingBeginTime - BookingEndTime";
        labelCenterConfigItem.textSize = 12.0f;
        labelCenterConfigItem.foregroundColorResourceId = defaultGrayColorResourceId;
        dynamicTableViewCellConfigItems.add(labelCenterConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(dynamicTableViewCellConfigItems);

        XlFolderDocumentObjectsTableViewConfigItem configItem = new XlFolderDocumentObjectsTableViewConfigItem(this.getActivity());
        configItem.configItemDisplayName = this.getActivity().getResources().getString(R.string.hqware_time_bookings);
        configItem.ruleCode = "AppQueryTimeBookings";
        configItem.emptyTableViewText = this.getActivity().getResources().getString(R.string.hqware_time_bookings_empty);
        configItem.tableViewCellHeight = 92.0f;
        configItem.hasSearch = false;
        configItem.cellConfig = cellConfig;
        // Answers false for every object; the three void callbacks have empty bodies.
        configItem.listener = new XlFolderDocumentObjectsTableViewConfigItem.XlFolderDocumentObjectsTableViewConfigItemListener() {
            @Override
            public void onWillLoadFolderDocumentObjects(XlFolderDocumentObjectsTableView xlFolderDocumentObjectsTableView) {
            }

            @Override
            public void onDidLoadFolderDocumentObjects(ArrayList<XlFolderDocumentObject> folderDocumentObjects) {
            }

            @Override
            public boolean onShouldOpenFolderDocumentObject(XlFolderDocumentObject folderDocumentObject) {
                return false;
            }

            @Override
            public void onDidSelectFolderDocumentObject(XlFolderDocumentObject folderDocumentObject) {
            }
        };

        config.addConfigItem(configItem);

        // A new list, so items for the second cell config never go into the list already handed to
        // the first cell config's constructor.
        dynamicTableViewCellConfigItems = new ArrayList<>();

        // New item objects rather than edits of the earlier ones, which the first list still
        // references.
        labelTopConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelTopConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        labelTopConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        labelTopConfigItem.documentPropertyCode = "RequestTypeName";
        labelTopConfigItem.textSize = 16.0f;
        dynamicTableViewCellConfigItems.add(labelTopConfigItem);

        labelCenterConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelCenterConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
        labelCenterConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.DateTime;
        labelCenterConfigItem.documentPropertyCodes = new ArrayList<>(Arrays.asList("RequestBeginTime", "RequestEndTime"));
        labelCenterConfigItem.documentPropertyValueFormat = "RequestBeginTime - RequestEndTime";
        labelCenterConfigItem.textSize = 12.0f;
        dynamicTableViewCellConfigItems.add(labelCenterConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem labelBottomConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelBottomConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelBottom;
        labelBottomConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
        labelBottomConfigItem.documentPropertyCode = "RequestState";
        labelBottomConfigItem.textSize = 12.0f;
        dynamicTableViewCellConfigItems.add(labelBottomConfigItem);

        XlFolderDocumentObjectDynamicTableViewCellConfigItem labelSecondaryTimeConfigItem = new XlFolderDocumentObjectDynamicTableViewCellConfigItem();
        labelSecondaryTimeConfigItem.item = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelTop;
        labelSecondaryTimeConfigItem.itemType = XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.DateTime;
        labelSecondaryTimeConfigItem.documentPropertyCode = "RequestCreateTime";
        labelSecondaryTimeConfigItem.textSize = 12.0f;
        dynamicTableViewCellConfigItems.add(labelSecondaryTimeConfigItem);

        // cellConfig and configItem are reassigned here; the earlier objects were already handed
        // to addConfigItem above.
        cellConfig = new XlFolderDocumentObjectDynamicTableViewCellConfig(dynamicTableViewCellConfigItems);

        configItem = new XlFolderDocumentObjectsTableViewConfigItem(this.getActivity());
        configItem.configItemDisplayName = this.getActivity().getResources().getString(R.string.hqware_resource_requests);
        configItem.ruleCode = "AppQueryBookingRequests";
        configItem.emptyTableViewText = this.getActivity().getResources().getString(R.string.hqware_resource_requests_empty);
        configItem.tableViewCellHeight = 92.0f;
        configItem.hasSearch = false;
        configItem.cellConfig = cellConfig;
        // Same no-op listener as the time-bookings item.
        configItem.listener = new XlFolderDocumentObjectsTableViewConfigItem.XlFolderDocumentObjectsTableViewConfigItemListener() {
            @Override
            public void onWillLoadFolderDocumentObjects(XlFolderDocumentObjectsTableView xlFolderDocumentObjectsTableView) {
            }

            @Override
            public void onDidLoadFolderDocumentObjects(ArrayList<XlFolderDocumentObject> folderDocumentObjects) {
            }

            @Override
            public boolean onShouldOpenFolderDocumentObject(XlFolderDocumentObject folderDocumentObject) {
                return false;
            }

            @Override
            public void onDidSelectFolderDocumentObject(XlFolderDocumentObject folderDocumentObject) {
            }
        };

        // Third item, after the document item and the time bookings.
        config.addConfigItem(configItem);

        return config;
    }

    /**
     * Five tiles in display order: Requests, Planning, Report, Bookings, Contact, each with a new
     * GUID, so ids differ on every rebuild. The type comes from DbqHQWareDashboardItemType, whose
     * values must line up with the int constants didSelectDashboardItem matches. Five is odd, so
     * the grid ends with one tile beside the filler.
     */
    private ArrayList<DbqDashboardItem> getDashboardItems() {
        ArrayList<DbqDashboardItem> dashboardItems = new ArrayList<>();
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getResources().getString(R.string.main_menu_requests), R.drawable.baseline_update_black_24, DbqHQWareDashboardItemType.Requests.getValue()));
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getResources().getString(R.string.main_menu_planning), R.drawable.baseline_date_range_black_24, DbqHQWareDashboardItemType.Planning.getValue()));
        // Report and Contact share the same icon.
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getResources().getString(R.string.main_menu_report), R.drawable.ic_email_216pixels, DbqHQWareDashboardItemType.Report.getValue()));
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getResources().getString(R.string.main_menu_bookings), R.drawable.baseline_menu_book_black_24, DbqHQWareDashboardItemType.Bookings.getValue()));
        dashboardItems.add(new DbqDashboardItem(XlString.createGUID(), getResources().getString(R.string.main_menu_contact), R.drawable.ic_email_216pixels, DbqHQWareDashboardItemType.Contact.getValue()));
        return dashboardItems;
    }

    /**
     * Integer codes for tile types; each value equals the like-named constant near the top of the
     * class, and the switch in didSelectDashboardItem compares against those constants, so both
     * sets must change together.
     */
    public enum DbqHQWareDashboardItemType {
        Requests(0),
        Planning(1),
        Calendar(2),
        FAQ(3),
        Outbox(4),
        Contact(5),
        Report(6),
        Bookings(7);
        /**
         * Stored as given rather than taken from ordinal(), though each value here equals its
         * position.
         */
        private final int value;

        DbqHQWareDashboardItemType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
