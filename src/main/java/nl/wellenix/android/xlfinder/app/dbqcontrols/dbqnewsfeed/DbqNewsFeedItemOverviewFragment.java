/*
 * Shows a paged, pull-to-refresh list of news feed items and opens the one the user taps.
 * onCreateView builds the view only once, but on every call it resets paging and loads the first
 * page through DbqNewsFeedManager. A scroll listener asks for further pages as the list nears its
 * end. Both kinds of load write into one item list that the adapter also holds, and after each
 * reply didUpdateNewsItems refreshes the adapter, the empty text and the spinner. Taps come back
 * through showNewsFeedItem, which swaps this fragment for a document or item detail fragment on
 * the back stack.
 */
package nl.wellenix.android.xlfinder.app.dbqcontrols.dbqnewsfeed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.wellenix.TravelAlert.NewsFeedItemType;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.uicontrols.SwipeRefreshLayoutWithEmpty;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentFragment;

public class DbqNewsFeedItemOverviewFragment extends Fragment {

    private View rootView;

    /**
     * Paging state: skipRowCount is the offset of the last page asked for, maxRowCount is the page
     * size, and availableRowCount is the total the server reports. visibleThreshold is never
     * assigned here, so it stays 0.
     */
    private int availableRowCount, skipRowCount, maxRowCount, visibleThreshold, firstVisibleItem, visibleItemCount, totalItemCount, previousTotal;
    /**
     * isLoadingMore stops page requests from overlapping, and canLoadMore stays true while fewer
     * items are held than the server reports.
     */
    private boolean isLoadingMore, canLoadMore;

    private DbqNewsFeedManager newsFeedManager;
    /**
     * Shared with the adapter, so once the adapter exists this list is filled in place rather than
     * replaced.
     */
    private ArrayList<DbqNewsFeedItem> newsFeedItems;

    private LinearLayoutManager linearLayoutManager;
    private SwipeRefreshLayoutWithEmpty swipeRefreshLayout;
    private RecyclerView swipeRefreshLayoutRecyclerView;
    private TextView swipeRefreshLayoutEmptyTextView;
    private DbqNewsFeedItemOverviewAdapter newsFeedItemOverviewAdapter;

    /**
     * Runs on every return to this fragment, including coming back from a detail fragment, so the
     * toolbar title and up arrow are set again each time.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Update toolbar title and enable options back arrow.
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getActivity().getResources().getString(R.string.main_menu_news));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // The view and its listeners are built only the first time. A later call, such as
            // after popping back from a detail fragment, gets the kept view, but the manager and
            // the first page below are still reloaded.
            rootView = inflater.inflate(R.layout.fragment_news_feed_item_overview, container, false);

            swipeRefreshLayout = (SwipeRefreshLayoutWithEmpty) rootView.findViewById(R.id.swipeRefreshLayout);
            swipeRefreshLayoutRecyclerView = (RecyclerView) rootView.findViewById(R.id.swipeRefreshLayoutRecyclerView);
            swipeRefreshLayoutEmptyTextView = (TextView) rootView.findViewById(R.id.swipeRefreshLayoutEmptyTextView);

            swipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3);
            // A pull gesture reloads from the first page and drops any extra pages already
            // fetched.
            swipeRefreshLayout.setOnRefreshListener(this::loadNewsItems);

            linearLayoutManager = new LinearLayoutManager(getActivity());
            swipeRefreshLayoutRecyclerView.setLayoutManager(linearLayoutManager);
            swipeRefreshLayoutRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    visibleItemCount = swipeRefreshLayoutRecyclerView.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                    // Remember the total item count while more items are loading.
                    Log.d("XL-INFO", String.format("Is loading more (1): %s.", isLoadingMore ? "YES" : "NO"));
                    if (isLoadingMore) {
                        if (totalItemCount > previousTotal) {
                            previousTotal = totalItemCount;
                        }
                    }

                    // Load more items when the end of the list is near.
                    Log.d("XL-INFO", String.format("Is loading more (2): %s.", isLoadingMore ? "YES" : "NO"));
                    // With visibleThreshold at 0 this fires once the last item is on screen. For
                    // 10 items, 4 visible and the first at position 6, 10 - 4 = 6 <= 6 + 0.
                    // canLoadMore stops it once the server's total is reached, and isLoadingMore
                    // stops it while a page is in flight.
                    if (!isLoadingMore && canLoadMore && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                        Log.d("XL-INFO", String.format("Visible item count: %d. Total item count: %d. First visible item: %d", visibleItemCount, totalItemCount, firstVisibleItem));
                        loadMoreNewsItems();
                    }
                }
            });
        }

        // Instantiate newsfeed manager.
        newsFeedManager = new DbqNewsFeedManager(getActivity(), XlFinderApp.getMapLibraryManager().getMapLibraryService());
        // Resets paging so the first page starts at offset 0 with 10 rows per page.
        skipRowCount = 0;
        maxRowCount = 10;
        availableRowCount = 0;
        loadNewsItems();

        // Return root view.
        return rootView;
    }

    private void loadNewsItems() {

        // Shows the spinner also when a load starts from code, as in onCreateView, and skips the
        // call when a pull gesture already started it.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }

        // Query API for last available news feed items for logged in organisation.
        newsFeedManager.queryItems(0, maxRowCount, true, (newsFeedItems, unreadItemCount, availableRowCount, xlException) -> {

            // Check if something went wrong.
            if (xlException != null) {
                // On failure only the spinner stops, and the items already shown, the offset and
                // canLoadMore stay as they were.
                swipeRefreshLayout.setRefreshing(false);
                return;
            }

            // Update news feed items.
            skipRowCount = 0;
            // The lambda parameters shadow the fields, hence the this. prefix. The first reply
            // becomes the list itself, and later replies refill it so the adapter keeps the same
            // reference.
            if (this.newsFeedItems == null) {
                this.newsFeedItems = newsFeedItems;
            } else {
                this.newsFeedItems.clear();
                this.newsFeedItems.addAll(newsFeedItems);
            }
            this.availableRowCount = (int) availableRowCount;
            // For example, 10 items received of 25 available gives true, while an empty or
            // complete reply gives false.
            canLoadMore = newsFeedItems.size() < this.availableRowCount ? true : false;
            didUpdateNewsItems();
        });
    }

    private void loadMoreNewsItems() {

        // Check if is already loading.
        if (isLoadingMore) {
            return;
        }

        isLoadingMore = true;
        // Moves the offset one page ahead only when a full page past it is already held. With 10
        // items, offset 0 and page size 10, 0 + 10 <= 10, so the offset becomes 10. With 15 items
        // and offset 10 it stays 10, since 20 > 15.
        if ((skipRowCount + maxRowCount) <= newsFeedItems.size()) {
            skipRowCount += maxRowCount;
        }

        // Query API for more available news feed items for logged in organisation.
        newsFeedManager.queryItems(skipRowCount, maxRowCount, true, (newsFeedItems, unreadItemCount, availableRowCount, xlException) -> {

            // Check if something went wrong.
            if (xlException != null) {
                // Clearing the flag lets the next scroll event ask again, and the offset already
                // moved is kept.
                isLoadingMore = false;
                return;
            }

            // Update news feed items.
            this.newsFeedItems.addAll(newsFeedItems);
            this.availableRowCount = (int) availableRowCount;
            isLoadingMore = false;
            // Stops further paging once the held count reaches the server's total.
            canLoadMore = this.newsFeedItems.size() < this.availableRowCount ? true : false;
            didUpdateNewsItems();
        });
    }

    private void didUpdateNewsItems() {

        // Check if adapter is null so new one can be assigned.
        if (newsFeedItemOverviewAdapter == null) {
            // The adapter gets the field list itself plus the showNewsFeedItem callback, which is
            // why both loads refill that list in place.
            newsFeedItemOverviewAdapter = new DbqNewsFeedItemOverviewAdapter(getActivity(), newsFeedItems, this::showNewsFeedItem);
            swipeRefreshLayoutRecyclerView.setAdapter(newsFeedItemOverviewAdapter);
        }

        // Notify adapter that news feed items were updated.
        newsFeedItemOverviewAdapter.notifyDataSetChanged();

        // Update 'no items' view.
        swipeRefreshLayoutEmptyTextView.setVisibility(newsFeedItems.size() > 0 ? View.GONE : View.VISIBLE);

        // Update swipe refresh layout.
        if (swipeRefreshLayout.isRefreshing()) {
            // Stops the spinner started by loadNewsItems or by a pull. Page loads never start it,
            // so for them this does nothing.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Called by the adapter when an item is tapped. Items that are null or have no read-more
     * content are ignored.
     */
    private void showNewsFeedItem(DbqNewsFeedItem newsFeedItem) {

        // Check if news feed item is not null.
        if (newsFeedItem == null) {
            return;
        }

        // Check if read more is available.
        if (!newsFeedItem.isReadMoreAvailable()) {
            return;
        }

        // Instantiate item fragment or document fragment and show fragment.
        if (newsFeedItem.getNewsFeedItemType() == NewsFeedItemType.DOCUMENT) {
            // Document items open the document by its folder document id, with SetTitle passed as
            // true.
            Bundle bundle = new Bundle();
            bundle.putString("FolderDocumentId", newsFeedItem.getFolderDocumentId());
            bundle.putBoolean("SetTitle", true);

            XlDocumentFragment xlDocumentFragment = new nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment();
            xlDocumentFragment.setArguments(bundle);

            // Replacing the container and adding the transaction to the back stack lets Back
            // return to this list.
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.container, xlDocumentFragment)
                    .addToBackStack("stack")
                    .commit();
        } else {
            Bundle bundle = new Bundle();
            // Other item types hand the whole item over serialized, so the detail fragment needs
            // no further query.
            bundle.putSerializable("NewsFeedItem", newsFeedItem);

            DbqNewsFeedItemFragment newsFeedItemFragment = new DbqNewsFeedItemFragment();
            newsFeedItemFragment.setArguments(bundle);

            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.container, newsFeedItemFragment)
                    .addToBackStack("stack")
                    .commit();
        }
    }
}
