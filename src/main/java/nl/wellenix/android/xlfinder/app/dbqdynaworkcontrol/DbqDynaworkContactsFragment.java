/*
 * Turns one delivery of folders and documents into list rows and decides how to show them. Rows
 * are built in a fixed order: an optional selected-tags row, a folder header and the first
 * folder's child folders, then a document header and the documents. It may also embed a header
 * document, and it may open a lone document directly. Otherwise it either appends a later page to
 * the existing adapter or builds a new adapter with click, pull-to-refresh and scroll paging
 * listeners. `_skipRowCount` links these paths: zero means a first page and a full rebuild, above
 * zero means an appended page.
 */
package nl.wellenix.android.xlfinder.app.dbqdynaworkcontrol;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.BuildConfig;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.adapters.DocumentListArrayAdapter;
import nl.wellenix.android.xlfinder.app.data.DocumentListItem;
import nl.wellenix.android.xlfinder.app.fragments.DocumentListFragment;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentFragment;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolder;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocument;

import org.apache.commons.lang3.SerializationUtils;

/**
 * A contacts list screen. Tapping a document opens a `DbqDynaworkVacancyFragment`, and tapping a
 * folder opens another instance of this class for that folder.
 */
public class DbqDynaworkContactsFragment extends DocumentListFragment {

    /**
     * Holds the nested list fragment created by the most recent folder tap. It is written only in
     * the click listener.
     */
    private DbqDynaworkContactsFragment contactsFragment;

    @Override
    protected void processNews(final ArrayList<XlFolder> pFolders, ArrayList<XlFolderDocument> pDocuments) {
        // Data can arrive after the fragment is detached, when `getActivity()`, `getResources()`
        // and the fragment manager cannot be used.
        if (!isAdded()){
            return;
        }

        final FragmentActivity activity = getActivity();

        // The spinner is stopped before any early return below, so it never stays spinning.
        _swipeRefreshLayout.setRefreshing(false);

        // Set when an unread document is opened. The next delivery after that only stops the
        // spinner and keeps the current list and adapter as they are.
        if (_doRefreshOnBackButtonWithoutUiUpdate) {
            _doRefreshOnBackButtonWithoutUiUpdate = false;

            return;
        }

        final ArrayList<DocumentListItem> items = new ArrayList<>();

        // The tags row is only added to a first page (`_skipRowCount` of 0), so appended pages do
        // not repeat it.
        if (hasSelectedDocumentTags && _skipRowCount < 1) {
            items.add(new DocumentListItem(null, null, false, "", false, selectedDocumentTagsByCategory));
        }

        // Folders are hidden while tags are selected, and only the children of the first folder
        // entry are listed.
        if (pFolders.size() > 0 && !hasSelectedDocumentTags) {
            if (pFolders.get(0).getFolders().size() > 0) {
                if (BuildConfig.ShowListviewHeaders) { items.add(new DocumentListItem(null, null, true, getResources().getString(R.string.header_news_folders), false)); }

                for (final XlFolder folder : pFolders.get(0).getFolders()) {
                    items.add(new DocumentListItem(folder, null,false, "", false));
                }
            }
        }

        if (pDocuments.size() > 0) {
            // Records the count of this delivery only, not a running total across pages.
            _amountOfDocuments = pDocuments.size();

            if (BuildConfig.ShowListviewHeaders && getResources() != null) { items.add(new DocumentListItem(null, null, true, getResources().getString(R.string.header_news_documents), false)); }

            for (XlFolderDocument folderDocument : pDocuments) {
                items.add(new DocumentListItem(null, folderDocument,false, "", false));
            }
        }

        // Uses `replace` on `info_root`, so repeated deliveries swap the header document rather
        // than stacking copies. Any exception is printed and the list is still built.
        if (!_folderHeaderDocumentId.isEmpty() && this._showHeaderDocument) {
            try {
                Bundle arguments = new Bundle();

                arguments.putString("FolderDocumentId", _folderHeaderDocumentId);
                arguments.putBoolean("SetTitle", false);
                arguments.putBoolean("EnableMenu", false);
                arguments.putBoolean("DocumentIsFullScreen", false);

                XlDocumentFragment xlDocumentFragment = new nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment();

                xlDocumentFragment.setArguments(arguments);

                FragmentManager fragmentManager = getFragmentManager();

                fragmentManager.beginTransaction().replace(R.id.info_root, xlDocumentFragment).commit();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Auto-opens only when the sole row is a document. For example, one document with headers
        // off gives items = [document] and opens it, but with headers on the document header makes
        // two rows, and a tags row on a first page also makes two, so the list is shown instead.
        if (pFolders.size() > 0 && pFolders.get(0).getFolders().size() == 0 && items.size() == 1 && items.get(0)._xlFolderDocument != null && _skipRowCount < 1 && BuildConfig.ShouldAutoRenderSingleDocument) {
            FragmentManager fragmentManager = getFragmentManager();

            // Pops everything down to and including the entry named "stack" before pushing the
            // document under that same name, so opening it does not pile up back-stack entries.
            fragmentManager.popBackStackImmediate("stack", FragmentManager.POP_BACK_STACK_INCLUSIVE);

            // `SerializationUtils.clone` makes a deep copy through serialization, so the opened
            // document does not share its object with the list row.
            XlFolderDocument xlFolderDocument = SerializationUtils.clone(items.get(0)._xlFolderDocument);

            final nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment xlDocumentFragment = new nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment();

            Bundle args = new Bundle();
            args.putSerializable("FolderDocument", xlFolderDocument);

            xlDocumentFragment.setArguments(args);

            fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.container, xlDocumentFragment).addToBackStack("stack").commit();
        } else if (items.size() > 0) {

            // Later pages are appended to the adapter already in place, keeping scroll position
            // and the click listener that reads the shared `items` list.
            if (_skipRowCount > 0) {
                ((DocumentListArrayAdapter)_swipeRefreshLayoutRecyclerView.getAdapter()).addAll(items);

            } else {
                // The visibility changes are queued on the view's message queue, so they run on
                // the UI thread.
                _dataLayout.post(() -> {
                    _dataLayout.setVisibility(View.VISIBLE);
                    _swipeRefreshLayoutEmptyLinearLayout.setVisibility(View.GONE);
                });

                // Checked again here, because the fragment can be detached between the first check
                // and this point.
                if (!isAdded()){
                    return;
                }

                _swipeRefreshLayoutRecyclerView.setVisibility(View.VISIBLE);
                _swipeRefreshLayoutRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

                _swipeRefreshLayoutRecyclerView.setHasFixedSize(true);

                // Positions come from the adapter and index straight into `items`. Header rows are
                // ignored.
                DocumentListArrayAdapter.ItemClickListener onItemClickListener = (position) -> {
                    handleSearchView(true, false);

                    // items is the list the adapter was made with and keeps as its own, so pages
                    // added later with addAll are in it too.
                    boolean isHeaderItem = items.get(position)._isViewHeader;

                    if (!isHeaderItem) {
                        if (items.get(position)._xlFolderDocument != null) {

                            nl.wellenix.android.xlfinder.app.dbqdynaworkcontrol.DbqDynaworkVacancyFragment contactPersonFragment = new DbqDynaworkVacancyFragment();

                            Bundle arguments = new Bundle();

                            // When per-folder lists exist, chat permission is looked up by
                            // matching the document's folder id in `_folderIds`. `indexOf` returns
                            // the first match, which picks the flag in the parallel
                            // `_folderDocumentChatAllowed` list. Otherwise the fragment-wide
                            // `_documentHasChat` decides.
                            if (_folderNames.size() > 0) {
                                for (String folderId : _folderIds) {
                                    if (folderId.equals(items.get(position)._xlFolderDocument.getFolderId())) {
                                        int index = _folderIds.indexOf(folderId);

                                        if (_folderDocumentChatAllowed.get(index)) {
                                            arguments.putBoolean("DocumentChatAllowed", true);
                                        }
                                    }
                                }
                            } else {
                                if (_documentHasChat) { arguments.putBoolean("DocumentChatAllowed", true); }
                            }

                            // The vacancy fragment gets a clone, so the read flag set below only
                            // changes the list's own copy.
                            arguments.putSerializable("FolderDocument", SerializationUtils.clone(items.get(position)._xlFolderDocument));

                            if (_customText.size() > 0) {
                                arguments.putSerializable("CustomText", _customText);
                            }

                            contactPersonFragment.setArguments(arguments);

                            getActivity().getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.container, contactPersonFragment).addToBackStack("stack").commit();

                            // An unread document is marked read locally, and its folder type is
                            // queued for an unread-count update. The list is redrawn, paging
                            // resets to the first page, and the next delivery is told to skip the
                            // UI rebuild.
                            if (!items.get(position)._xlFolderDocument.isFolderDocumentIsRead()) {
                                items.get(position)._xlFolderDocument.setFolderDocumentIsRead(true);

                                XlFinderApp.addFolderTypeCodeToUpdateUnread(_folderTypeCode);

                                _swipeRefreshLayoutRecyclerView.getAdapter().notifyDataSetChanged();

                                _skipRowCount = 0;

                                _doRefreshOnBackButtonWithoutUiUpdate = true;
                            }
                        } else {
                            // A folder row opens a nested list for that folder and carries over
                            // the search bar, statistics, custom text and tag type settings.
                            contactsFragment = new DbqDynaworkContactsFragment();

                            Bundle args = new Bundle();
                            args.putString("FolderId", items.get(position)._xlFolder.getFolderId());
                            args.putString("Title", items.get(position)._xlFolder.getFolderName());
                            args.putBoolean("ShowSearchBar", _showSearchBar);
                            args.putBoolean("IncludeStatistics", _includeStatistics);

                            if (_customText.size() > 0) {
                                args.putSerializable("CustomText", _customText);
                            }

                            if (!XlString.isNullOrEmpty(documentTagsDocumentTypeCode)) {
                                args.putString(KEY_DOCUMENT_TAGS_DOCUMENT_TYPE_CODE, documentTagsDocumentTypeCode);
                            }

                            contactsFragment.setArguments(args);

                            getActivity().getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.container, contactsFragment).addToBackStack("stack").commit();
                        }
                    }
                };

                // The adapter is built over `items` itself, and tag deselection from the tags row
                // is routed back to `didDeselectDocumentTags`.
                _swipeRefreshLayoutRecyclerView.setAdapter(new DbqDynaworkContactsArrayAdapter(
                                _activity, items, XlFinderApp.getOrganisationCode(), _folderTypeListImageFormat, _showInfoIcon, onItemClickListener, (documentTags) -> {
                                didDeselectDocumentTags(documentTags);
                            }, null));

                ((DocumentListArrayAdapter)_swipeRefreshLayoutRecyclerView.getAdapter()).setShowListViewImage(_showListViewImage);

                // Pull-to-refresh always restarts from the first page, so the next delivery
                // rebuilds the adapter rather than appending.
                _swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        _skipRowCount = 0;

                        Log.d("XL-INFO", "[DbqDynaworkContactsFragment] OnRefresh -> requestRefresh");

                        requestRefresh(true);
                    }
                });

                if (_allowLoadMore) {
                    // Registered only on a first-page rebuild. Appended pages reuse the listener
                    // already set.
                    _swipeRefreshLayoutRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) _swipeRefreshLayoutRecyclerView.getLayoutManager();

                            int pastVisiblesItems, totalItemCount;
                            pastVisiblesItems = linearLayoutManager.findLastVisibleItemPosition();
                            totalItemCount = _swipeRefreshLayoutRecyclerView.getAdapter().getItemCount();

                            // More is requested when the last row is visible and the server
                            // reports more rows than the adapter holds. For example, with
                            // `_maxRowCount` 20, 20 rows shown and `_availableRowCount` 45, the
                            // skip becomes 20 and a refresh is requested. `_isLoadingMore` stops
                            // each further scroll event from asking again.
                            if ((pastVisiblesItems == totalItemCount - 1) && (_availableRowCount > totalItemCount)) {
                                if (!_isLoadingMore) {
                                    _isLoadingMore = true;

                                    _skipRowCount += _maxRowCount;

                                    Log.d("XL-INFO", "[DbqDynaworkContactsFragment] Load more -> requestRefresh");

                                    requestRefresh(true);
                                }
                            }

                            super.onScrolled(recyclerView, dx, dy);
                        }
                    });
                }
            }
        } else {
            // With no rows at all, a folder that has chat switches to the chat screen.
            if (_folderHasChat) {
                _dataLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        gotoChatFragment(true);
                    }
                });
            }

            // The empty view is shown in every empty case. `_notAvailableErrorMessage` replaces
            // its text only when non-empty.
            _dataLayout.post(new Runnable() {
                @Override
                public void run() {
                    _swipeRefreshLayoutEmptyLinearLayout.setVisibility(View.VISIBLE);

                    if (!_notAvailableErrorMessage.isEmpty()) {
                        _swipeRefreshLayoutEmptyTextView.setText(_notAvailableErrorMessage);
                    }
                }
            });
        }

        // Uses the activity captured at the start. It is reached on every path except the three
        // early returns above.
        activity.invalidateOptionsMenu();
    }

}
