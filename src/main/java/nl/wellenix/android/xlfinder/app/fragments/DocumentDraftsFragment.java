/*
 * Loads the stored drafts once in onCreateView through XlDocumentDraftManager. When there are any,
 * it shows the list with a DraftsArrayAdapter that binds each draft's title and creation date.
 * Tapping a row opens XlDocumentFragment with that draft's folder document id, folder id and draft
 * id. Swiping a row reveals a delete button that removes the draft from storage and from the list.
 * The adapter shares the fragment's list, and when the last draft is deleted it uses the static
 * view fields to swap the list for the "no items" text.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.malinskiy.superrecyclerview.swipe.BaseSwipeAdapter;
import com.malinskiy.superrecyclerview.swipe.SwipeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import nl.wellenix.android.map.xldocuments.XlDocumentDraft;
import nl.wellenix.android.map.xldocuments.XlDocumentDraftManager;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

/**
 * The Drafts fragment shows the locally stored document drafts
 */

public class DocumentDraftsFragment extends Fragment {
    /**
     * These fields are static so the static adapter class can toggle them in remove. Each
     * onCreateView overwrites them with the views it has just inflated.
     */
    private static TextView _noItems;
    private static SuperRecyclerView _recyclerView;
    private RecyclerView.LayoutManager _layoutManager;
    private RecyclerView.Adapter _adapter;
    private FrameLayout _rootView;
    private XlDocumentDraftManager _documentDraftManager;
    /**
     * This is the same ArrayList the adapter holds, so positions reported by taps still index it
     * correctly after deletions.
     */
    private ArrayList<XlDocumentDraft> _inputDocumentsDrafts;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _rootView = (FrameLayout) inflater.inflate(R.layout.fragment_document_drafts, container, false);
        _noItems = (TextView) _rootView.findViewById(R.id.no_items);
        _recyclerView = (SuperRecyclerView) _rootView.findViewById(R.id.listview);

        // use a linear layout manager
        _layoutManager = new LinearLayoutManager(getActivity());
        _recyclerView.setLayoutManager(_layoutManager);

        _documentDraftManager = new XlDocumentDraftManager(getActivity(), XlFinderApp.getMapLibraryManager().getMapLibraryService(),XlFinderApp.getOrganisationCode());
        _inputDocumentsDrafts = _documentDraftManager.getDocumentDraftList();

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.main_menu_item_drafts);

        // With no drafts, this method changes neither view's visibility and sets no adapter, so
        // the layout's own defaults decide what is shown.
        if(_inputDocumentsDrafts.size() > 0) {
            _noItems.setVisibility(View.GONE);
            _recyclerView.setVisibility(View.VISIBLE);

            // specify an adapter
            _adapter = new DraftsArrayAdapter(_inputDocumentsDrafts, new DraftsArrayAdapter.ItemClickListener() {
                @Override
                public void onItemClick(Integer position) {
                    Fragment documentFragment = new XlDocumentFragment();

                    // Pass the draft identifiers to the fragment
                    Bundle args = new Bundle();
                    // The position is the holder's adapter position at tap time. It indexes the
                    // shared list, which remove keeps in step with the displayed rows.
                    args.putString("FolderDocumentId", _inputDocumentsDrafts.get(position).getFolderDocumentId());
                    args.putString("FolderId", _inputDocumentsDrafts.get(position).getFolderId());
                    args.putString("DraftId", _inputDocumentsDrafts.get(position).getDraftId());
                    documentFragment.setArguments(args);

                    // Replace the old fragment with the new one and add to stack so you can go back again
                    getFragmentManager()
                            .beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .replace(R.id.container, documentFragment)
                            .addToBackStack("stack")
                            .commit();
                }
            }, getActivity());
            _recyclerView.setAdapter(_adapter);

            // These four colours cycle in the refresh indicator; no refresh listener is attached
            // in this class.
            _recyclerView.setRefreshingColorResources(
                    android.R.color.holo_orange_light,
                    android.R.color.holo_blue_light,
                    android.R.color.holo_green_light,
                    android.R.color.holo_red_light);
        }

        return _rootView;
    }

    /**
     * Holds one draft row. position is set on bind; a tap reports the row's current adapter
     * position.
     */
    static class ViewHolder extends BaseSwipeAdapter.BaseSwipeableViewHolder implements View.OnClickListener {
        public TextView outboxItemName;
        public TextView outboxItemDate;
        public Button deleteButton;
        public viewholderClickListener _viewholderClickListener;
        public Integer position;

        public ViewHolder(View view, viewholderClickListener viewholderClickListener) {
            super(view);

            _viewholderClickListener = viewholderClickListener;

            outboxItemName = view.findViewById(R.id.outbox_item_name);
            outboxItemDate = view.findViewById(R.id.outbox_item_date);

            deleteButton = itemView.findViewById(R.id.delete);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            // A holder whose row is being removed or is not yet laid out reports NO_POSITION, and
            // taps on it are ignored.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                _viewholderClickListener.onViewClick(adapterPosition);
            }
        }

        public interface viewholderClickListener {
            void onViewClick(Integer integer);
        }
    }

    /**
     * Adapter over the draft list. Binding reads only fields already in memory, with no file
     * access per row.
     */
    static class DraftsArrayAdapter extends BaseSwipeAdapter<ViewHolder> {
        private Activity _activity;
        private ArrayList<XlDocumentDraft> _items;
        private ItemClickListener _itemClickListener;

        private interface ItemClickListener {
            void onItemClick(Integer position);
        }

        public DraftsArrayAdapter(ArrayList<XlDocumentDraft> items, ItemClickListener itemClickListener, Activity activity) {
            this._itemClickListener = itemClickListener;
            this._items = items;
            this._activity = activity;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listviewitem_draftitem, parent, false);
            final ViewHolder viewHolder = new ViewHolder(v, new ViewHolder.viewholderClickListener() {
                public void onViewClick(Integer integer) {
                    // Row taps go straight to the fragment's listener with the adapter position
                    // unchanged.
                    _itemClickListener.onItemClick(integer);
                }
            });

            // attach the onClick listener to the delete button
            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter position is read when the button is clicked, which keeps it
                    // accurate after earlier rows have been removed.
                    int position = viewHolder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        remove(position);
                    }
                }
            });

            // Rows open by dragging from the right edge, which pulls the delete area out beside
            // the row content.
            SwipeLayout swipeLayout = viewHolder.swipeLayout;
            swipeLayout.setDragEdge(SwipeLayout.DragEdge.Right);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            // A new formatter is built per bind, showing the creation date as day, abbreviated
            // month, four-digit year and 24-hour time in the default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm");
            viewHolder.outboxItemDate.setText(dateFormat.format(this._items.get(i).getCreationDate()));
            viewHolder.outboxItemName.setText(this._items.get(i).getDocumentTitle());

            viewHolder.position = i;
        }

        @Override
        public int getItemCount() {
            return this._items.size();
        }

        /**
         * A fresh draft manager removes the stored draft by its draft id. The entry then leaves
         * the shared list, the swipe state is closed and RecyclerView is notified, in that order,
         * so the item count matches the removal.
         */
        public void remove(int position) {
            XlDocumentDraftManager xlDocumentDraftManager = new XlDocumentDraftManager(_activity, XlFinderApp.getMapLibraryManager().getMapLibraryService(),XlFinderApp.getOrganisationCode());
            xlDocumentDraftManager.removeDocumentDraft(_items.get(position).getDraftId());

            _items.remove(position);
            closeItem(position);
            notifyItemRemoved(position);

            // Deleting the last draft hides the list and shows the "no items" text through the
            // static fields, which hold the views from the most recent onCreateView.
            if(_items.size() == 0){
                _noItems.setVisibility(View.VISIBLE);
                _recyclerView.setVisibility(View.GONE);
            }
        }
    }
}
