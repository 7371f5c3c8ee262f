package nl.wellenix.android.xlfinder.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.wellenix.TravelAlert.FolderDocumentSortDirection;
import nl.wellenix.TravelAlert.FolderDocumentSortOrder;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.map.enums.MapLibraryState;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObjectManager;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentPropertyValue;
import nl.wellenix.android.map.xldocumentobjects.XlFolderDocumentObject;
import nl.wellenix.android.map.xlthread.XlThreadManager;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.adapters.DbqHQWareChatOverviewAdapter;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.uicontrols.SwipeRefreshLayoutWithEmpty;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocument;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentTypeCache;

/**
 * Paged list of chat threads loaded by the rule "AppQueryChatOverview". Pull-to-refresh reloads
 * from the start and scrolling near the end appends the next page. An add action is offered only
 * when create documents are available.
 */
public class DbqHQWareChatOverviewFragment extends Fragment {
    /**
     * Callback for the static unread-count lookup. It receives 0 when the thread query fails.
     */
    public interface DbqHQWareChatOverviewUnreadItemCountListener {
        void onDidGetUnreadItemCount(long unreadItemCount);
    }

    private XlFolderDocumentManager folderDocumentManager;
    private XlDocumentObjectManager documentObjectManager;
    private String ruleCode;

    private View rootView;
    private ConstraintLayout rootConstraintLayout;
    private SwipeRefreshLayoutWithEmpty swipeRefreshLayout;
    private RecyclerView swipeRefreshLayoutRecyclerView;
    private ArrayList<XlFolderDocumentObject> swipeRefreshLayoutData;
    private DbqHQWareChatOverviewAdapter swipeRefreshLayoutAdapter;
    private TextView swipeRefreshLayoutEmptyTextView;
    private LinearLayoutManager linearLayoutManager;

    private ArrayList<XlFolderDocument> createFolderDocuments = new ArrayList<>();

    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;

    /**
     * This starts true so the scroll listener cannot start a load-more before the first load
     * finishes; loadData sets it to false.
     */
    private boolean isLoadingMore = true;
    private boolean canLoadMore = true;

    private int previousTotal = 0;
    /**
     * Paging settings: a new page loads once the last visible row is within 5 rows of the end, and
     * each request asks for up to 25 rows.
     */
    private int visibleThreshold = 5;
    private int skipRowCount = 0;
    private int maxRowCount = 25;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dynawork_chat_overview, container, false);
        rootConstraintLayout = rootView.findViewById(R.id.rootConstraintLayout);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayoutRecyclerView = rootView.findViewById(R.id.swipeRefreshLayoutRecyclerView);
        swipeRefreshLayoutEmptyTextView = rootView.findViewById(R.id.swipeRefreshLayoutEmptyTextView);

        folderDocumentManager = new XlFolderDocumentManager(XlFinderApp.getMapLibraryManager(), XlFinderApp.getOrganisationCode(), getActivity());
        documentObjectManager = new XlDocumentObjectManager(getActivity(), XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());
        ruleCode = "AppQueryChatOverview";

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle(R.string.dynawork_tab_bar_item_chat);

        swipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3);
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
        // The adapter is still null here; didUpdateData builds it and attaches it after the first
        // load.
        swipeRefreshLayoutRecyclerView.setAdapter(swipeRefreshLayoutAdapter);
        swipeRefreshLayoutRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = swipeRefreshLayoutRecyclerView.getChildCount();
                // linearLayoutManager is set in onResume and again in didUpdateData, so scrolling
                // is expected to happen only after one of those has run.
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                if (isLoadingMore) {
                    if (totalItemCount > previousTotal) {
                        previousTotal = totalItemCount;
                    }
                }
                if (!isLoadingMore && canLoadMore) {
                    // Example: 25 items, 8 visible and the first visible at 12 gives 17 <= 17, so
                    // the next page loads.
                    if ((totalItemCount - visibleItemCount)
                            <= (firstVisibleItem + visibleThreshold)) {
                        // The flag is set before the request so later scroll events cannot start a
                        // second load at the same time.
                        isLoadingMore = true;
                        loadMoreData();
                    }
                }
            }
        });

        loadCreateFolderDocuments();
        loadData();
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        // The menu is cleared and rebuilt on every invalidation. The add item appears only after
        // create documents have arrived, which is why loadCreateFolderDocuments calls
        // invalidateOptionsMenu.
        if (this.createFolderDocuments != null && this.createFolderDocuments.size() >= 1) {
            inflater.inflate(R.menu.menu_dynawork_chat_overview, menu);
            MenuItem addMenuItem = menu.findItem(R.id.action_add);
            addMenuItem.setVisible(true);
            addMenuItem.setOnMenuItemClickListener(item -> {
                showFolderDocumentSelectionView();
                // Returning false lets the click also pass on to the default menu handling.
                return false;
            });
        }
    }

    public void checkVisibleFragments() {
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                Log.d("XL-INFO", "Fragment " + fragment.getClass().getName() + " is visible");
            } else if (fragment != null) {
                Log.d("XL-INFO", "Fragment " + fragment.getClass().getName() + " is NOT visible");
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh layout manager is attached on every resume, replacing any earlier one.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        swipeRefreshLayoutRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Load data.
     */
    public void loadData() {
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // A full reload always asks for offset 0 and replaces the list; its reply resets
        // skipRowCount, so a later load-more continues after this first page.
        documentObjectManager.queryDocumentObjectsByRule(ruleCode, maxRowCount, 0, true, null, (folderDocumentObjects, totalRowCount, exception) -> {
            if (exception != null) {
                swipeRefreshLayoutEmptyTextView.setText(exception.getExceptionText());
                swipeRefreshLayoutEmptyTextView.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            swipeRefreshLayoutEmptyTextView.setVisibility(View.GONE);

            // A new list is built, so the adapter is given this list again in didUpdateData rather
            // than keeping its old one.
            swipeRefreshLayoutData = new ArrayList<>();
            swipeRefreshLayoutData.addAll(folderDocumentObjects);
            skipRowCount = 0;
            isLoadingMore = false;
            // More pages are allowed while this page held fewer rows than the total. Example: 25
            // rows of a total of 60 gives true. A final page of 10 out of 60 also gives true.
            canLoadMore = folderDocumentObjects.size() < totalRowCount;
            didUpdateData();
        });
    }

    private void loadMoreData() {
        // The offset is advanced before the query, so with a page size of 25 the first load-more
        // asks for rows 25 to 49.
        skipRowCount += maxRowCount;
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        documentObjectManager.queryDocumentObjectsByRule(ruleCode, maxRowCount, skipRowCount, true, null, (folderDocumentObjects, totalRowCount, exception) -> {
            // On failure the error text is shown but the data is kept. isLoadingMore stays true,
            // which stops further load-more until a full reload succeeds.
            if (exception != null) {
                swipeRefreshLayoutEmptyTextView.setText(exception.getExceptionText());
                swipeRefreshLayoutEmptyTextView.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            // Assumes loadData has already set swipeRefreshLayoutData. The new rows are appended
            // to the existing list.
            swipeRefreshLayoutData.addAll(folderDocumentObjects);
            isLoadingMore = false;
            canLoadMore = folderDocumentObjects.size() < totalRowCount;
            didUpdateData();
        });
    }

    /**
     * Builds the adapter on the first call and refreshes it on later calls, then updates the empty
     * text and stops the refresh spinner.
     */
    private void didUpdateData() {
        if (swipeRefreshLayoutData == null) {
            swipeRefreshLayoutData = new ArrayList<>();
        }
        if (swipeRefreshLayoutAdapter == null) {
            // Tapping a row opens a group chat for that thread, with anonymous posting allowed and
            // the thread name used as the title.
            swipeRefreshLayoutAdapter = new DbqHQWareChatOverviewAdapter(getActivity(), swipeRefreshLayoutData, folderDocumentObject -> {
                String threadId = folderDocumentObject.getDocumentPropertyValue("ThreadId");
                String threadName = folderDocumentObject.getDocumentPropertyValue("ThreadName");

                ArrayList<XlDocumentPropertyValue> propertyValues = new ArrayList<>();
                propertyValues.add(new XlDocumentPropertyValue("ThreadId", threadId));
                propertyValues.add(new XlDocumentPropertyValue("ActionBarTitle", threadName));

                Bundle bundle = new Bundle();
                bundle.putSerializable("PropertyValues", propertyValues);
                bundle.putSerializable("ChatType", ChatFragment.ChatType.modern_group);
                bundle.putBoolean(ChatFragment.KEY_IS_ANONYMOUS_CHAT_ALLOWED, true);
                ChatFragment chatFragment = new ChatFragment();
                chatFragment.setArguments(bundle);
                getFragmentManager()
                        .beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .replace(R.id.container, chatFragment)
                        .addToBackStack("stack")
                        .commit();
            });
            linearLayoutManager = new LinearLayoutManager(getActivity());
            swipeRefreshLayoutRecyclerView.setLayoutManager(linearLayoutManager);
            swipeRefreshLayoutRecyclerView.setAdapter(swipeRefreshLayoutAdapter);
        } else {
            swipeRefreshLayoutAdapter.setFolderDocumentObjects(swipeRefreshLayoutData);
            swipeRefreshLayoutAdapter.notifyDataSetChanged();
        }
        // The empty message is reset here because the error path may have replaced it with error
        // text.
        swipeRefreshLayoutEmptyTextView.setText(R.string.dynawork_vacancy_threads_empty);
        swipeRefreshLayoutEmptyTextView.setVisibility(swipeRefreshLayoutData.size() > 0 ? View.GONE : View.VISIBLE);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Finds the documents the user may create a chat from. The type code depends on whether the
     * map library is in the Account state, and nothing is loaded when creating chats is turned off
     * in the config.
     */
    private void loadCreateFolderDocuments() {
        if (!DbqAppConfig.isDynaworkChatCreateAllowed) {
            return;
        }
        String folderDocumentTypeCode;
        if (XlFinderApp.getMapLibraryManager().getState() == MapLibraryState.Account) {
            folderDocumentTypeCode = "ThreadCreate";
        } else {
            folderDocumentTypeCode = "ThreadCreateAnonymous";
        }
        if (!XlString.isNullOrEmpty(folderDocumentTypeCode)) {
            final String finalFolderDocumentTypeCode = folderDocumentTypeCode;
            folderDocumentManager.getRoot(rootFolderId -> {
                XlFolderDocumentTypeCache typeCache = folderDocumentManager.getFolderDocumentTypeCache(finalFolderDocumentTypeCode, rootFolderId);
                // Only query when the cache is missing or outdated and we are online; otherwise fall back to the cache.
                if ((typeCache == null || typeCache.shouldUpdate()) && XlHelper.isOnline(getActivity())) {
                    final String[] folderIds = new String[]{rootFolderId};
                    // Up to 999 documents from the root folder, sorted by name in ascending order.
                    // Errors are ignored, so the menu keeps its previous state.
                    folderDocumentManager.queryDocuments("", new ArrayList<String>(Arrays.asList(folderIds)),
                            null, FolderDocumentSortOrder.DOCUMENTNAME, FolderDocumentSortDirection.ASCENDING,
                            999L, 0L, true, false, null, finalFolderDocumentTypeCode,
                            (folderDocuments, folders, totalRowCount, exception) -> {
                                if (exception == null) {
                                    createFolderDocuments = folderDocuments;
                                    getActivity().invalidateOptionsMenu();
                                }
                            });
                } else {
                    if (typeCache != null) {
                        // Offline, or while the cache is still current, the cached document ids
                        // are used. With no cache at all, no create option is shown.
                        createFolderDocuments = folderDocumentManager.getFolderDocuments(typeCache.getFolderDocumentIds());
                        getActivity().invalidateOptionsMenu();
                    }
                }
            });
        }
    }

    public void showFolderDocumentSelectionView() {
        XlFolderDocumentManager.showFolderDocumentSelectionView(getActivity().getSupportFragmentManager(), getActivity().getResources().getString(R.string.general_options), createFolderDocuments, folderDocument -> {
            // A null selection means nothing was picked, so no form is opened.
            if (folderDocument == null) {
                return;
            }
            this.openCreateForm(folderDocument);
        });
    }

    private void openCreateForm(XlFolderDocument folderDocument) {
        Bundle bundle = new Bundle();
        bundle.putString("FolderDocumentId", folderDocument.getFolderDocumentId());
        XlDocumentFragment documentFragment = new XlDocumentFragment();
        documentFragment.setArguments(bundle);
        Log.d("XL-INFO", "Showing create form. BEFORE TRANSITION BACKSTACK ENTRY COUNT: " + ((AppCompatActivity) getActivity()).getSupportFragmentManager().getBackStackEntryCount());
        ((AppCompatActivity) getActivity()).getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.container, documentFragment)
                .addToBackStack("stack")
                .commit();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Counts unread items across all chat threads. A null listener does nothing, and any query
     * failure reports 0.
     */
    public static void getUnreadItemCount(@NonNull Context context, DbqHQWareChatOverviewUnreadItemCountListener listener) {
        if (listener == null) {
            return;
        }
        new XlDocumentObjectManager(context, XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode())
                .queryDocumentObjectsByRule("", -1, -1, true, null, (folderDocumentObjects, totalRowCount, exception) -> {
                    if (exception != null) {
                        if (listener != null) {
                            listener.onDidGetUnreadItemCount(0);
                        }
                        return;
                    }
                    ArrayList<String> threadIds = new ArrayList<>();
                    for (XlFolderDocumentObject folderDocumentObject : folderDocumentObjects) {
                        String threadId = folderDocumentObject.getDocumentPropertyValue("ThreadId");
                        // Rows without a ThreadId are skipped, so they add nothing to the count.
                        if (!XlString.isNullOrEmpty(threadId)) {
                            threadIds.add(threadId);
                        }
                    }

                    new XlThreadManager(context, XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode())
                            .getUnreadThreadItemCount(threadIds, unreadThreadItemCount -> {
                                listener.onDidGetUnreadItemCount(unreadThreadItemCount);
                            });
                });
    }
}
