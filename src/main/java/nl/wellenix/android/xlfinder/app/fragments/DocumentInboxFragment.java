/*
 * Shows the user's inbox documents in a pull-to-refresh list and offers an add action for creating
 * a new inbox form. When the fragment is created, it queries the folders, then the documents of
 * the first folder returned. It keeps those with type code "InboxForm" and rebuilds the options
 * menu so the add action appears. Every time the list is shown, the inbox is read again from the
 * organisation manager and a fresh adapter is built. The list is reloaded on fragment creation, on
 * an "update inbox" broadcast received while resumed, and on a swipe refresh. Tapping a row, or
 * choosing a form from the add action, replaces the container with an XlDocumentFragment and puts
 * the transaction on the back stack.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xlorganisation.XlOrganisationManager;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolder;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocument;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentListener;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentVersion;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlSearchProperty;

public class DocumentInboxFragment extends Fragment {
    private FrameLayout _rootView;
    /**
     * Replaced by each showInbox call; when the inbox is null or empty it holds a single
     * placeholder row, and the adapter and the row click listener both read this same list by
     * position.
     */
    private ArrayList<XlDocument> _inputDocumentsInbox;
    private RecyclerView.Adapter _adapter;
    private RecyclerView.LayoutManager _layoutManager;
    private SuperRecyclerView _recyclerView;


    /**
     * Stays false until onQueryDocumentsReady finds at least one InboxForm, so the add action is
     * only inflated once a form to open is known.
     */
    private boolean _showOptionsMenu = false;
    /**
     * Only appended to and never cleared, so its index order is the order of the names in the
     * chooser dialog, and the dialog's "which" index selects from it directly.
     */
    private ArrayList<XlFolderDocument> _folderDocuments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(DbqAppConfig.logTag, "[BroadcastReceiver] DocumentInboxFragment");

        // Retrieve all folderdocuments of type "InboxForm" in the first folder.
        getInboxAddDocuments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _rootView = (FrameLayout) inflater.inflate(R.layout.fragment_document_inbox, container, false);

        _recyclerView = (SuperRecyclerView) _rootView.findViewById(R.id.listview);

        _layoutManager = new LinearLayoutManager(getActivity());

        _recyclerView.setLayoutManager(_layoutManager);
        _recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);

        ((AppCompatActivity) this.getActivity()).getSupportActionBar().setTitle(R.string.main_menu_item_inbox);
        // Must run after _recyclerView is assigned above, because showInbox sets the adapter and
        // refresh listener on it.
        showInbox();

        // Turns on the options menu callbacks; whether the add item appears still depends on
        // _showOptionsMenu when onCreateOptionsMenu runs.
        setHasOptionsMenu(true);

        return _rootView;
    }

    /**
     * Runs an asynchronous chain: queryFolders answers in onQueryFoldersReady, which queries the
     * first folder's documents, which answer in onQueryDocumentsReady, which collects the forms
     * and asks for a menu rebuild. Version results are not used here.
     */
    private void getInboxAddDocuments() {
        final XlFolderDocumentManager folderDocumentManager = new XlFolderDocumentManager(XlFinderApp.getMapLibraryManager(), XlFinderApp.getOrganisationCode(), getActivity());
        folderDocumentManager.registerFolderManagerListener(new XlFolderDocumentListener() {
            @Override
            public void onQueryDocumentVersionsReady(ArrayList<XlFolderDocumentVersion> documents) {

            }

            @Override
            public void onQueryDocumentsReady(ArrayList<XlFolderDocument> documents, ArrayList<XlSearchProperty> reportPropertyDefinitions) {
                // Documents with any other type code are ignored; if several match, all are kept
                // and the add action later offers a choice between them.
                for (XlFolderDocument document : documents) {
                    // This is the input form
                    if (document.getDocumentTypeCode().equals("InboxForm")) {
                        _folderDocuments.add(document);
                    }
                }

                if (_folderDocuments.size() > 0) {
                    _showOptionsMenu = true;
                    // The menu was built before this callback could run, so it has to be rebuilt
                    // to show the add action. It is skipped when getActivity() is null because the
                    // fragment has been detached by the time the query answers.
                    if (getActivity() != null) {
                        getActivity().invalidateOptionsMenu();
                    }
                }
            }

            @Override
            public void onQueryFoldersReady(ArrayList<XlFolder> folders) {
                // Only the first folder in the returned list is searched; with an empty list no
                // document query is made and the add action never appears.
                if (folders.size() > 0) {
                    folderDocumentManager.queryDocuments(new ArrayList<String>(Collections.singleton(
                            folders.get(0).getFolderId())
                    ), false);
                }
            }
        });

        // Starts the chain; nothing here waits for it, so onCreate returns before any forms are
        // known.
        folderDocumentManager.queryFolders(new ArrayList<String>(), 999L, false, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        // On the first menu build the query has usually not answered yet, so the menu stays empty
        // until invalidateOptionsMenu triggers this method again with the flag set.
        if (_showOptionsMenu ) {
            menuInflater.inflate(R.menu.inbox, menu);
        }

        // Make the icons in the Actionbar white.
        for (int i = 0; i < menu.size(); i++) {
            // mutate() gives this item its own drawable state, so the white SRC_ATOP filter tints
            // only this menu icon's opaque pixels and does not change other users of the same
            // drawable resource.
            Drawable drawable = menu.getItem(i).getIcon();
            drawable.mutate();
            drawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        switch (itemId) {
            // This item only exists when _showOptionsMenu is true, which requires at least one
            // collected form, so the get(0) branch below always has an entry. For example, with
            // three forms the dialog lists three names, and tapping the second opens
            // _folderDocuments.get(1).
            case R.id.AddInboxDocument: {
                // Go to fragment that handles the form

                if (_folderDocuments.size() > 1) {
                    // Show alertbox with options
                    List<CharSequence> documentNames = new ArrayList<>();

                    for (XlFolderDocument document : _folderDocuments) {
                        documentNames.add(document.getDocumentName());
                    }

                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.inbox_add_document_title)
                            .setItems(documentNames.toArray(new CharSequence[documentNames.size()]), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // User wants this form
                                    showDocument(_folderDocuments.get(which));
                                }
                            })
                            .setNegativeButton(R.string.general_cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    // Exactly one form was found, so it opens directly without a chooser.
                    showDocument(_folderDocuments.get(0));
                }

                // Returning true marks the selection as handled, so super is not consulted for
                // this item.
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a form by passing only its FolderDocumentId; a tapped inbox row passes FolderId and
     * FolderDocumentObjectId as well.
     */
    private void showDocument(XlFolderDocument document) {
        // Create new fragment and transaction
        Fragment newFragment = new XlDocumentFragment();
        Bundle args = new Bundle();
        args.putString("FolderDocumentId", document.getFolderDocumentId());
        newFragment.setArguments(args);

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack
        transaction.replace(R.id.container, newFragment);
        // Adding to the back stack lets Back bring the inbox fragment back after the form is
        // closed.
        transaction.addToBackStack("stack");

        // Commit the transaction
        transaction.commit();
    }

    @Override
    public void onResume() {
        // The receiver is registered here and unregistered in onPause, so inbox update broadcasts
        // only rebuild the list while the fragment is resumed. The priority only affects ordering
        // among receivers of an ordered broadcast.
        IntentFilter intentFilter = new IntentFilter("BROADCAST UPDATE INBOX");
        intentFilter.setPriority(2);
        getActivity().registerReceiver(inboxChangedReceiver, intentFilter);

        super.onResume();
    }

    @Override
    public void onPause() {
        // Must stay paired with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(inboxChangedReceiver);

        super.onPause();
    }

    private BroadcastReceiver inboxChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showInbox();
        }
    };

    /**
     * Reads the current inbox and rebuilds the adapter from it. If the inbox is null or empty, a
     * single "no items" row is inserted so the list is never blank. It also re-installs the swipe
     * refresh handler that calls back into this method.
     */
    private void showInbox() {
        XlOrganisationManager organisationManager = new XlOrganisationManager(getActivity(),
                XlFinderApp.getMapLibraryManager().getMapLibraryService());

        _inputDocumentsInbox = organisationManager.getInbox();

        // Null is turned into an empty list first, so the placeholder can be added and the adapter
        // always receives a non-null list.
        if (_inputDocumentsInbox == null || _inputDocumentsInbox.size() == 0) {
            if (_inputDocumentsInbox == null) {
                _inputDocumentsInbox = new ArrayList<>();
            }

            // Show the item 'No items'
            XlDocument emptyItem = new XlDocument("empty",
                    null,
                    getResources().getString(R.string.inbox_no_items),
                    "",
                    null,
                    null,
                    0L,
                    "",
                    "",
                    null,
                    null,
                    0L,
                    null,
                    null,
                    "",
                    "",
                    "");

            _inputDocumentsInbox.add(emptyItem);
        }

        // A new adapter is built on each call instead of updating the old one, so a refresh swaps
        // the whole list content.
        _adapter = new InboxArrayAdapter(_inputDocumentsInbox, new InboxArrayAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Integer position) {
                // Rows whose folder document id is an empty string do nothing when tapped. All
                // other rows open the document with its folder and object ids.
                if (!_inputDocumentsInbox.get(position).getFolderDocumentId().equals("")) {
                    // Create new fragment and transaction
                    Fragment newFragment = new XlDocumentFragment();
                    Bundle args = new Bundle();
                    args.putString("FolderDocumentId", _inputDocumentsInbox.get(position).getFolderDocumentId());
                    args.putString("FolderId", _inputDocumentsInbox.get(position).getFolderId());
                    args.putString("FolderDocumentObjectId", _inputDocumentsInbox.get(position).getFolderDocumentObjectId());
                    newFragment.setArguments(args);

                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

                    // Replace whatever is in the fragment_container view with this fragment,
                    // and add the transaction to the back stack
                    transaction.replace(R.id.container, newFragment);
                    transaction.addToBackStack("stack");

                    // Commit the transaction
                    transaction.commit();
                }
            }
        });

        // The refresh handler first asks the map library manager to process notifications and then
        // reloads the inbox, so the reload reads whatever that call has already updated.
        _recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                XlFinderApp.getMapLibraryManager().processRemoteNotification(null);
                showInbox();
            }
        });

        _recyclerView.setAdapter(_adapter);
    }

    /**
     * Binds one inbox row and forwards taps to the adapter with the position recorded at bind
     * time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public interface viewholderClickListener {
            void onViewClick(Integer position);
        }

        public TextView outboxItemName;
        public TextView outboxItemDate;
        public viewholderClickListener _viewholderClickListener;
        /**
         * Set by onBindViewHolder on every bind, so a recycled holder reports the position of the
         * row it currently shows.
         */
        public Integer position;

        public ViewHolder(View v, viewholderClickListener onViewholderClickListener) {
            super(v);

            _viewholderClickListener = onViewholderClickListener;

            outboxItemName = (TextView) v.findViewById(R.id.outbox_item_name);
            outboxItemDate = (TextView) v.findViewById(R.id.outbox_item_date);

            v.setOnClickListener(this);
        }

        // Handles the row being clicked
        @Override
        public void onClick(View view) {
            _viewholderClickListener.onViewClick(position);
        }
    }

    /**
     * Keeps a reference to the list it is given instead of copying it, so the item count and row
     * contents always follow that list.
     */
    static class InboxArrayAdapter extends RecyclerView.Adapter<ViewHolder> {
        private ItemClickListener _itemClickListener;
        private ArrayList<XlDocument> _items;

        public InboxArrayAdapter(ArrayList<XlDocument> items, ItemClickListener itemClickListener) {
            _itemClickListener = itemClickListener;
            _items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listviewitem_outboxitem, parent, false);
            return new ViewHolder(view, new ViewHolder.viewholderClickListener() {
                @Override
                public void onViewClick(Integer position) {
                    _itemClickListener.onItemClick(position);
                }
            });
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The date is formatted as day, short month name, four-digit year and 24-hour time;
            // when there is no publish time, the date view is hidden.
            if (_items.get(position).getDocumentVersionPublishTime() != null) {
                holder.outboxItemDate.setText(new SimpleDateFormat("dd MMM yyyy HH:mm").format(_items.get(position).getDocumentVersionPublishTime()));
            } else {
                holder.outboxItemDate.setVisibility(View.GONE);
            }
            holder.outboxItemName.setText(_items.get(position).getDocumentName());
            holder.position = position;
        }

        @Override
        public int getItemCount() {
            return _items.size();
        }

        private interface ItemClickListener {
            void onItemClick(Integer position);
        }
    }
}
