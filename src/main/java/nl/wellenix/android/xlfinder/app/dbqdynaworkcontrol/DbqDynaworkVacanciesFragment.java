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
import nl.wellenix.android.xlfinder.app.xldocuments.XlAdvertisements;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentFragment;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolder;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocument;

import org.apache.commons.lang3.SerializationUtils;

/**
 * List fragment for vacancy folders that builds its rows itself and opens vacancy documents in a
 * DbqDynaworkVacancyFragment, so the vacancy-specific arguments can be passed.
 */
public class DbqDynaworkVacanciesFragment extends DocumentListFragment {

    private DbqDynaworkVacanciesFragment vacanciesFragment;

    @Override
    protected void processNews(ArrayList<XlFolder> resultFolders, ArrayList<XlFolderDocument> resultNewsDocuments) {
        // The result can arrive after the fragment has been detached, and getResources() or
        // getFragmentManager() below would then fail.
        if (!isAdded()) {
            return;
        }
        final FragmentActivity activity = getActivity();
        _swipeRefreshLayout.setRefreshing(false);

        // This flag is set when a document is opened, so the list reloads in the background while
        // the user is away. That reload only clears the spinner and leaves the existing rows
        // untouched.
        if (_doRefreshOnBackButtonWithoutUiUpdate) {
            _doRefreshOnBackButtonWithoutUiUpdate = false;
            return;
        }

        // Create the items for the ListView, the items are documents and folders
        ArrayList<DocumentListItem> _documentListArrayList = new ArrayList<>();

        // Display selected document tags for search filter
        if (hasSelectedDocumentTags && _skipRowCount < 1) {
            // The tag filter row is only added on the first page (_skipRowCount is 0), so paged
            // loads do not repeat it.
            _documentListArrayList.add(new DocumentListItem(null, null, false, "", false, selectedDocumentTagsByCategory));
        }

        // Display subfolders
        if (resultFolders.size() > 0 && !hasSelectedDocumentTags && resultFolders.get(0).getFolders().size() > 0) {
            if (BuildConfig.ShowListviewHeaders) {
                _documentListArrayList.add(new DocumentListItem(null, null, true, getResources().getString(R.string.header_news_folders), false));
            }
            for (XlFolder xlFolder : resultFolders.get(0).getFolders()) {
                _documentListArrayList.add(new DocumentListItem(xlFolder, null, false, "", false));
            }
        }

        // Display documents
        if (resultNewsDocuments.size() > 0) {
            // Subfolders are skipped while tags are selected, so a filtered result shows only
            // matching documents.
            _amountOfDocuments = resultNewsDocuments.size();

            if (BuildConfig.ShowListviewHeaders) {
                if (getResources() != null) {
                    _documentListArrayList.add(new DocumentListItem(null, null, true, getResources().getString(R.string.header_news_documents), false));
                }
            }

            // Init the position used to add advertisements
            int adCounter = 1;
            for (XlFolderDocument xlFolderDocument : resultNewsDocuments) {
                // Add the item to the ArrayList
                _documentListArrayList.add(new DocumentListItem(null, xlFolderDocument, false, "", false));

                // adCounter starts at 1 and wraps from 9 back to 4. Ads therefore follow document
                // 3, document 8, and then every fifth document after that (13, 18, ...).
                if (_showListViewAds) {
                    // Set the position of the advertisement
                    if (adCounter == 3 || adCounter == 8) {
                        // The Banner advertisement
                        String adUnitId = XlAdvertisements.getListviewAdvertisementDocumentId(getActivity());
                        // Placeholder document whose only meaningful field is the ad unit id. It
                        // is flagged as an ad row by the last constructor argument of
                        // DocumentListItem.
                        XlFolderDocument xlFolderDocumentAdvertisement = new XlFolderDocument("", null, "", "", null, null, 0L, "", null, 0L, null, adUnitId, false, "");
                        // Create listitem based on document
                        DocumentListItem newListItem = new DocumentListItem(null, xlFolderDocumentAdvertisement, false, "", true);
                        // Add document listitem to document list
                        _documentListArrayList.add(newListItem);
                        // Add to amount of added advertisements
                        _AdsAdded++;
                    }
                }

                adCounter++;
                // Wrap the counter so that after the first advertisement one follows every fifth item
                if (adCounter == 9) {
                    // Setting the counter to 4 rather than 1 skips the position-3 slot after the
                    // first cycle, giving a steady gap of five.
                    adCounter = 4;
                }
            }
        }

        // Show the header document if used
        if (!_folderHeaderDocumentId.isEmpty() && _showHeaderDocument) {
            // A failure to show the header document is logged and does not stop the list from
            // being built.
            try {
                Bundle args = new Bundle();
                args.putString("FolderDocumentId", _folderHeaderDocumentId);
                args.putBoolean("SetTitle", false);
                args.putBoolean("EnableMenu", false);
                args.putBoolean("DocumentIsFullScreen", false);
                XlDocumentFragment xlDocumentFragment = new nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment();
                xlDocumentFragment.setArguments(args);
                getFragmentManager().beginTransaction().replace(R.id.info_root, xlDocumentFragment).commit();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Show the first document from the list if only 1 document is available
        if (resultFolders.size() > 0 && resultFolders.get(0).getFolders().size() == 0 && _documentListArrayList.size() == 1 && _documentListArrayList.get(0)._xlFolderDocument != null && _skipRowCount < 1 && BuildConfig.ShouldAutoRenderSingleDocument) {
            FragmentManager fragmentManager = getFragmentManager();
            // Auto-opening only happens when the folder has no subfolders and the list holds
            // exactly one row. A header row also counts toward that single row, so this path is
            // skipped when headers are on. The earlier "stack" entry is popped inclusively so the
            // single document replaces it rather than stacking on top.
            fragmentManager.popBackStackImmediate("stack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment xlDocumentFragment = new nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment();

            // Use a deep copy of the object
            XlFolderDocument vacancyDocument = SerializationUtils.clone(_documentListArrayList.get(0)._xlFolderDocument);

            Bundle args = new Bundle();
            args.putSerializable("FolderDocument", vacancyDocument);

            xlDocumentFragment.setArguments(args);
            fragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.container, xlDocumentFragment)
                    .addToBackStack("stack")
                    .commit();
        } else {
            // Give the list the items
            if (_documentListArrayList.size() > 0) {

                // Add items for next page
                if (_skipRowCount > 0) {
                    // Page loads append to the adapter already set on the first page. The cast
                    // assumes the adapter derives from DocumentListArrayAdapter.
                    DocumentListArrayAdapter adapter = (DocumentListArrayAdapter) _swipeRefreshLayoutRecyclerView.getAdapter();
                    adapter.addAll(_documentListArrayList);
                } else {
                    // Visibility is posted to run after the current layout pass. The isAdded check
                    // below still guards the synchronous setup.
                    _dataLayout.post(() -> {
                        _dataLayout.setVisibility(View.VISIBLE);
                        _swipeRefreshLayoutEmptyLinearLayout.setVisibility(View.GONE);
                    });

                    // Check if fragment is still available
                    if (!isAdded()) {
                        return;
                    }

                    _swipeRefreshLayoutRecyclerView.setVisibility(View.VISIBLE);
                    // Creates a vertical Layout Manager
                    _swipeRefreshLayoutRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // You can use this if you know that the changes in content do not change the layout size of the RecyclerView
                    _swipeRefreshLayoutRecyclerView.setHasFixedSize(true);

                    // Specify an adapter for RecyclerView.
                    _swipeRefreshLayoutRecyclerView.setAdapter(new DbqDynaworkVacanciesArrayAdapter(_activity, _documentListArrayList, XlFinderApp.getOrganisationCode(), _folderTypeListImageFormat, _showInfoIcon, position -> {
                        // Remove searchview if necessary
                        handleSearchView(true, false);

                        // Open the document if the position id is not a View Header
                        if (!_documentListArrayList.get(position)._isViewHeader) {
                            // A null document means the row is a folder row and opens a sub level
                            // instead. Ad rows carry a document and take this branch as well.
                            if (_documentListArrayList.get(position)._xlFolderDocument != null) {
                                // Open the document
                                DbqDynaworkVacancyFragment vacancyFragment = new DbqDynaworkVacancyFragment();
                                // Used for passing data to the fragment
                                Bundle args = new Bundle();

                                //Check if the chat function has to be shown before opening the document.
                                if (_folderNames.size() > 0) {
                                    // Chat permission is looked up per folder by matching the
                                    // document's folder id against _folderIds.
                                    // _folderDocumentChatAllowed is indexed in parallel with it.
                                    for (String id : _folderIds) {
                                        if (id.equals(_documentListArrayList.get(position)._xlFolderDocument.getFolderId())) {
                                            int folderIndex = _folderIds.indexOf(id);
                                            if (_folderDocumentChatAllowed.get(folderIndex)) {
                                                args.putBoolean("DocumentChatAllowed", true);
                                            }
                                        }
                                    }
                                } else {
                                    if (_documentHasChat) {
                                        args.putBoolean("DocumentChatAllowed", true);
                                    }
                                }

                                // Use a deep copy of the object
                                XlFolderDocument vacancyFolderDocument = SerializationUtils.clone(_documentListArrayList.get(position)._xlFolderDocument);
                                args.putSerializable("FolderDocument", vacancyFolderDocument);

                                // Check if document is a vacancy.
                                // If it is a vacancy, add necessary information to args
                                if(vacancyFolderDocument.getDocumentTypeCode().equals("Vacancy")) {
                                    args.putBoolean("DocumentArchiveAllowed", true);
                                }

                                // Add custom text for Custom Document Saved Successful Alert
                                if (_customText.size() > 0) {
                                    args.putSerializable("CustomText", _customText);
                                }

                                vacancyFragment.setArguments(args);
                                getActivity().getSupportFragmentManager().beginTransaction()
                                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                        .replace(R.id.container, vacancyFragment)
                                        .addToBackStack("stack")
                                        .commit();

                                // Mark document as read and update the unread state
                                if (!_documentListArrayList.get(position)._xlFolderDocument.isFolderDocumentIsRead()) {
                                    // The local copy is marked read so the row updates
                                    // immediately. The unread count for the folder type is queued
                                    // for an update elsewhere.
                                    _documentListArrayList.get(position)._xlFolderDocument.setFolderDocumentIsRead(true);
                                    XlFinderApp.addFolderTypeCodeToUpdateUnread(_folderTypeCode);
                                    _swipeRefreshLayoutRecyclerView.getAdapter().notifyDataSetChanged();

                                    // Reset the offset and refresh when the user goes back to the list
                                    _skipRowCount = 0;
                                    // The list reloads from the first page on return, but without
                                    // rebuilding the UI (see the check at the top of processNews).
                                    _doRefreshOnBackButtonWithoutUiUpdate = true;
                                }

                            } else {
                                // Open vacancies sub level
                                vacanciesFragment = new DbqDynaworkVacanciesFragment();
                                // The sub level reuses this fragment class, so settings such as
                                // the search bar, statistics, custom text and tag type propagate
                                // down.
                                Bundle args = new Bundle();
                                args.putString("FolderId", _documentListArrayList.get(position)._xlFolder.getFolderId());
                                args.putString("Title", _documentListArrayList.get(position)._xlFolder.getFolderName());
                                args.putBoolean("ShowSearchBar", _showSearchBar);
                                args.putBoolean("IncludeStatistics", _includeStatistics);

                                // Add custom text for Custom Document Saved Successful Alert
                                if (_customText.size() > 0) {
                                    args.putSerializable("CustomText", _customText);
                                }

                                // If the document tags document type code is available, pass it to the sub level
                                if (!XlString.isNullOrEmpty(documentTagsDocumentTypeCode)) {
                                    args.putString(KEY_DOCUMENT_TAGS_DOCUMENT_TYPE_CODE, documentTagsDocumentTypeCode);
                                }

                                vacanciesFragment.setArguments(args);
                                getActivity().getSupportFragmentManager().beginTransaction()
                                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                        .replace(R.id.container, vacanciesFragment)
                                        .addToBackStack("stack")
                                        .commit();
                            }
                        }
                    }, deselectedTag -> {
                        // Removing a tag chip in the filter row is delegated to the base class to
                        // rerun the filtered query.
                        didDeselectDocumentTags(deselectedTag);
                    }, documentId -> {
                        // Open the document by its id
                        Bundle args = new Bundle();
                        // Documents opened by id use the generic document fragment, not the
                        // vacancy fragment, so no vacancy arguments are passed.
                        args.putString("FolderDocumentId", documentId);
                        XlDocumentFragment xlDocumentFragment = new nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment();
                        xlDocumentFragment.setArguments(args);
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                .replace(R.id.container, xlDocumentFragment)
                                .addToBackStack("stack")
                                .commit();
                    }));

                    DocumentListArrayAdapter documentListArrayAdapter = (DocumentListArrayAdapter) _swipeRefreshLayoutRecyclerView.getAdapter();
                    // Must run after setAdapter, since it configures the adapter that was just
                    // set.
                    documentListArrayAdapter.setShowListViewImage(_showListViewImage);

                    // Setup refresh listener which triggers new data loading
                    _swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            // Reset the offset to display the first batch of items
                            _skipRowCount = 0;
                            Log.d("XL-INFO", "[DbqDynaworkVacanciesFragment] OnRefresh -> requestRefresh");
                            // A pull-to-refresh resets paging so the list rebuilds from the first
                            // page.
                            requestRefresh(true);
                        }
                    });

                    // Check if user is scrolling for next page
                    if (_allowLoadMore) {
                        _swipeRefreshLayoutRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                int lastVisibleItemPosition = ((LinearLayoutManager) _swipeRefreshLayoutRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
                                int itemCount = _swipeRefreshLayoutRecyclerView.getAdapter().getItemCount();

                                // The next page is only requested when the last row is visible and
                                // the server reports more rows than the adapter holds. Ad and
                                // header rows count in itemCount, so the comparison is
                                // approximate.
                                if (lastVisibleItemPosition == itemCount - 1 && _availableRowCount > itemCount) {
                                    // _isLoadingMore prevents duplicate requests while scrolling
                                    // continues. It is cleared outside this method.
                                    if (!_isLoadingMore) {
                                        _isLoadingMore = true;

                                        // Get next page information
                                        _skipRowCount += _maxRowCount;

                                        // Reload
                                        Log.d("XL-INFO", "[DbqDynaworkVacanciesFragment] Load more -> requestRefresh");
                                        requestRefresh(true);
                                    }
                                }
                                super.onScrolled(recyclerView, dx, dy);
                            }
                        });
                    }
                }
            } else {
                // Open chat if chat is enabled and no documents are available
                if (_folderHasChat) {
                    _dataLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            // An empty folder with chat enabled goes straight to the chat screen.
                            // The empty state below is still shown.
                            gotoChatFragment(true);
                        }
                    });
                }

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
        }
        // The menu depends on the loaded state, so it is rebuilt after each result.
        activity.invalidateOptionsMenu();
    }
}
