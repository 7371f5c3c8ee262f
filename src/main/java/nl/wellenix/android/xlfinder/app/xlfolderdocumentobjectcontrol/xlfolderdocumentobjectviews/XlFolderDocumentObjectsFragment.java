/*
 * Shows a folder document objects table view built from the fragment's config and stretched over
 * its constraint layout. The root view and the table are created once and reused whenever the view
 * is requested again. onStart does the first table load and subscribes to EventBus, whose messages
 * are passed on as an outbox-empty notification. Later onResume calls either leave the screen when
 * the config asks for it, or reload the data and, when required, the folder document objects. The
 * action bar menu wires add, filter, calendar scope and cloning items to the table view and shows
 * each one according to the selected config item.
 */
package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.xldocuments.MessageEvent;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XlFolderDocumentObjectsFragment extends Fragment {
    /**
     * Set true by the first table load in onStart; onResume uses it to tell the first appearance
     * from later ones.
     */
    private boolean hasViewAppeared;
    private View rootView;
    private ImageView backgroundImageView;

    public XlFolderDocumentObjectsTableView folderDocumentObjectsTableView;

    /**
     * Has to be assigned by the code that creates the fragment before its view is built; without
     * it onCreateView pops the fragment.
     */
    public XlFolderDocumentObjectsTableViewConfig config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // A later call returns the view inflated the first time, so the table view is built only
        // once per fragment instance.
        if(this.rootView != null) {
            return this.rootView;
        }
        // Recreated by the system, the fragment has lost its config, so it leaves the screen.
        if(this.config == null) {
            getActivity().getSupportFragmentManager().popBackStack();
            // With no view the table view stays null, which onStart, onResume and onMessageEvent
            // all check for.
            return null;
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_folder_document_objects, null);
        this.rootView = view;

        // Load Views
        this.backgroundImageView = view.findViewById(R.id.backgroundImageView);

        // Setup Config
        if(DbqAppConfig.hasCustomBackgroundImage) {
            this.backgroundImageView.setVisibility(View.VISIBLE);
        }

        this.folderDocumentObjectsTableView = new XlFolderDocumentObjectsTableView(getActivity(), this.config);

        ConstraintLayout constraintLayout = this.rootView.findViewById(R.id.folderDocumentObjectsConstraintLayout);

        // The clone copies the constraints the layout's existing children already have, so applyTo
        // keeps them while adding the table's four zero-margin edges to the parent.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);

        View tableView = this.folderDocumentObjectsTableView.getView(getActivity());
        constraintLayout.addView(tableView);
        constraintSet.connect(tableView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        constraintSet.connect(tableView.getId(), constraintSet.START, ConstraintSet.PARENT_ID, constraintSet.START, 0);
        constraintSet.connect(tableView.getId(), constraintSet.END, ConstraintSet.PARENT_ID, constraintSet.END, 0);
        constraintSet.connect(tableView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        // Applied after addView so the table is already a child when its constraints are set.
        constraintSet.applyTo(constraintLayout);

        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(this.folderDocumentObjectsTableView == null) {
            return;
        }
        this.folderDocumentObjectsTableView.viewWillAppear(this.hasViewAppeared);

        if(!this.hasViewAppeared) {
            this.folderDocumentObjectsTableView.loadTableView();
        }else{
            // The pop request is reset before popping, so it acts only once.
            if(this.config.shouldPopParentViewController()) {
                this.config.resetShouldPopParentViewController();
                getActivity().getSupportFragmentManager().popBackStack();
            }else{
                this.folderDocumentObjectsTableView.reloadData();
                // Assumes the table view has a selected config item at this point.
                boolean configRefresh = this.folderDocumentObjectsTableView.getSelectedConfigItem().shouldAlwaysRefresh;
                if(configRefresh) {
                    // Reload whenever the selected config item requires it
                    this.folderDocumentObjectsTableView.reloadFolderDocumentObjects();
                }else{
                    // Reload FolderDocumentObjects when it's parent controller told us it needed to
                    if (this.config.shouldRefreshParentFolderDocumentObjects()) {
                        this.folderDocumentObjectsTableView.reloadFolderDocumentObjects();
                        // Cleared after the reload so the next resume reloads again only when the
                        // parent asks once more.
                        this.config.resetShouldRefreshParentFolderDocumentObjects();
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with the unregister in onStop, so events arrive only while the fragment is
        // started; EventBus throws if the same subscriber registers twice without unregistering.
        EventBus.getDefault().register(this);

        // onStart runs before onResume, so the first load happens here and the flag is already
        // true when onResume checks it.
        if(!this.hasViewAppeared && this.folderDocumentObjectsTableView != null) {
            this.folderDocumentObjectsTableView.loadTableView();
            this.hasViewAppeared = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivers on the main thread, so the table view can touch its views; every MessageEvent,
     * whatever it holds, is passed on as the outbox-empty notification.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if(this.folderDocumentObjectsTableView != null) {
            this.folderDocumentObjectsTableView.didReceiveNotification(XlFolderDocumentObjectsTableView.XlFolderDocumentObjectTableViewNotification.OutboxIsEmpty);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (this.config != null && this.config.hasActionBarButton()) {
            // Drops whatever items the menu already holds before this fragment's items are
            // inflated.
            menu.clear();
            inflater.inflate(R.menu.menu_folder_document_objects_table_view, menu);

            MenuItem addMenuItem = menu.findItem(R.id.action_add);

            // Returning false leaves the item unconsumed, so normal menu item handling still runs
            // after this listener.
            addMenuItem.setOnMenuItemClickListener(item -> {
                this.folderDocumentObjectsTableView.showFolderDocumentSelectionView();
                return false;
            });

            MenuItem filterMenuItem = menu.findItem(R.id.action_filter);
            filterMenuItem.setOnMenuItemClickListener(item -> {
                this.folderDocumentObjectsTableView.showFilters();
                return false;
            });

            MenuItem toggleCalendarFilterViewScopeMenuItem = menu.findItem(R.id.action_calendar_toggle);
            toggleCalendarFilterViewScopeMenuItem.setOnMenuItemClickListener(item -> {
                this.folderDocumentObjectsTableView.toggleCalendarFilterViewScope();
                return false;
            });

            // Both cloning items call the same toggle; onPrepareOptionsMenu shows only the one
            // that matches the current mode.
            MenuItem enableCloningMenuItem = menu.findItem(R.id.action_calendar_enable_cloning);
            enableCloningMenuItem.setOnMenuItemClickListener(item -> {
                this.folderDocumentObjectsTableView.toggleCalendarFilterMultipleSelectMode();
                return false;
            });

            MenuItem disableCloningMenuItem = menu.findItem(R.id.action_calendar_disable_cloning);
            disableCloningMenuItem.setOnMenuItemClickListener(item -> {
                this.folderDocumentObjectsTableView.toggleCalendarFilterMultipleSelectMode();
                return false;
            });

            super.onCreateOptionsMenu(menu, inflater);
        }else{
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu)
    {
        super.onPrepareOptionsMenu(menu);

        if (this.config != null && this.config.hasActionBarButton()) {

            MenuItem searchMenuItem = menu.findItem(R.id.action_search);
            MenuItem addMenuItem = menu.findItem(R.id.action_add);
            MenuItem filterMenuItem = menu.findItem(R.id.action_filter);
            MenuItem toggleCalendarFilterViewScopeMenuItem = menu.findItem(R.id.action_calendar_toggle);
            MenuItem enableCloningMenuItem = menu.findItem(R.id.action_calendar_enable_cloning);
            MenuItem disableCloningMenuItem = menu.findItem(R.id.action_calendar_disable_cloning);

            // The search and add checks assume the table view and its selected config item exist,
            // unlike the checks that follow.
            if(searchMenuItem != null) {
                searchMenuItem.setVisible(this.folderDocumentObjectsTableView.getSelectedConfigItem().hasSearch);
            }

            if(addMenuItem != null) {
                addMenuItem.setVisible(this.folderDocumentObjectsTableView.getSelectedConfigItem().createFolderDocuments.size() > 0);
            }

            if(filterMenuItem != null) {
                filterMenuItem.setVisible(this.folderDocumentObjectsTableView != null && this.folderDocumentObjectsTableView.getSelectedConfigItem() != null && !XlString.isNullOrEmpty(this.folderDocumentObjectsTableView.getSelectedConfigItem().documentTagsDocumentTypeCode));
            }

            if(toggleCalendarFilterViewScopeMenuItem != null) {
                toggleCalendarFilterViewScopeMenuItem.setVisible(this.folderDocumentObjectsTableView != null && this.folderDocumentObjectsTableView.getSelectedConfigItem() != null && this.folderDocumentObjectsTableView.getSelectedConfigItem().hasCalendarFilter);
            }

            if(enableCloningMenuItem != null) {
                boolean shouldShow = this.folderDocumentObjectsTableView != null && this.folderDocumentObjectsTableView.getSelectedConfigItem() != null && this.folderDocumentObjectsTableView.getSelectedConfigItem().hasCalendarFilterMultipleSelectMode;
                // The enable item shows in Default mode and the disable item shows in
                // MultipleSelect mode, so exactly one appears when the selected config item allows
                // multiple select.
                shouldShow = shouldShow && this.folderDocumentObjectsTableView.getCalendarFilterMultipleSelectMode() == XlFolderDocumentObjectsCalendarView.XlFolderDocumentObjectsCalendarViewMode.Default;
                enableCloningMenuItem.setVisible(shouldShow);
            }

            if(disableCloningMenuItem != null) {
                boolean shouldShow = this.folderDocumentObjectsTableView != null && this.folderDocumentObjectsTableView.getSelectedConfigItem() != null && this.folderDocumentObjectsTableView.getSelectedConfigItem().hasCalendarFilterMultipleSelectMode;
                shouldShow = shouldShow && this.folderDocumentObjectsTableView.getCalendarFilterMultipleSelectMode() == XlFolderDocumentObjectsCalendarView.XlFolderDocumentObjectsCalendarViewMode.MultipleSelect;
                disableCloningMenuItem.setVisible(shouldShow);
            }
        }
    }

    /**
     * Not a Fragment lifecycle method, so it takes effect only when the hosting code calls it, and
     * it needs config to be set.
     */
    public void onBackPressed() {
        this.config.removeLastSelectedFolderDocumentObjectId();
    }
}
