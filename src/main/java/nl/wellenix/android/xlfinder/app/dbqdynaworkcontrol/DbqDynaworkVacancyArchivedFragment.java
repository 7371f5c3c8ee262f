/*
 * Shows the vacancy documents stored in the local archive as a list, filling each row from a
 * document file read at bind time, and lets the user open a row or swipe it left to delete it.
 * onCreateView loads the archive list once, and the fragment and its adapter hold that same list,
 * so the rows and the empty-state panel stay in step after removals. Tapping a row hands the
 * stored document, its expired flag and an expiry description to a document fragment that replaces
 * this one on the back stack. checkFolderDocuments asks the folder document service whether each
 * not-yet-expired item still exists. It marks missing ones expired in the archive and reloads the
 * list, so those rows redraw greyed.
 */
package nl.wellenix.android.xlfinder.app.dbqdynaworkcontrol;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xldocuments.XlDocumentElement;
import nl.wellenix.android.map.xldocuments.XlDocumentElementType;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.map.xldocuments.XlDocumentProperty;
import nl.wellenix.android.map.xldocuments.XlDocumentTopic;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.data.ArchivedDocument;
import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqSettings;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentArchiveManager;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentFragment;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentUIManager;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentCheck;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;

import org.apache.commons.lang3.StringUtils;

/**
 * Fragment for the archived (favourite) vacancies tab; all of its state is built in onCreateView,
 * and nothing is restored from savedInstanceState.
 */
public class DbqDynaworkVacancyArchivedFragment extends Fragment {

    /**
     * Panel shown instead of the list when no archived document remains; onCreateView and onSwiped
     * toggle its visibility from the list size.
     */
    protected LinearLayout                                      _swipeRefreshLayoutEmptyLinearLayout;
    protected TextView                                          _swipeRefreshLayoutEmptyTextView;
    /**
     * Wraps the list but is disabled in onCreateView, so pull-to-refresh never fires here.
     */
    protected SwipeRefreshLayout                                _swipeRefreshLayout;
    protected RecyclerView                                      _swipeRefreshLayoutRecyclerView;
    private FrameLayout                                         _rootView;
    private RecyclerView.LayoutManager                          _layoutManager;
    /**
     * Archive entries behind the rows; the adapter holds this same instance, and
     * checkFolderDocuments swaps both references together when it reloads.
     */
    private ArrayList<ArchivedDocument>                         _archivedDocuments;
    /**
     * Created in onCreateView with a null second argument and used for reading the list, looking
     * up expiry on click and recording expiry after the folder check.
     */
    private XlDocumentArchiveManager                            _documentArchiveManager;
    /**
     * Only created when checkFolderDocuments finds at least one non-expired entry to check.
     */
    private XlFolderDocumentManager                             _folderDocumentManager;
    /**
     * Assigned near the end of onCreateView, after the swipe helper is attached and the folder
     * check has been started.
     */
    private ArchivedArrayAdapter                                _adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        _rootView                                           = (FrameLayout) inflater.inflate(R.layout.fragment_document_archived_list, container, false);
        _swipeRefreshLayout                                 = _rootView.findViewById(R.id.swipeRefreshLayout);
        _swipeRefreshLayoutRecyclerView                     = _rootView.findViewById(R.id.swipeRefreshLayoutRecyclerView);
        _swipeRefreshLayoutEmptyLinearLayout                = _rootView.findViewById(R.id.swipeRefreshLayoutEmptyLinearLayout);
        _swipeRefreshLayoutEmptyTextView                    = _rootView.findViewById(R.id.swipeRefreshLayoutEmptyTextView);
        // A vertical linear layout manager gives one row per archived document.
        _layoutManager                                      = new LinearLayoutManager(getActivity());
        _swipeRefreshLayoutRecyclerView.setLayoutManager(_layoutManager);

        // Get the list of archived documents
        _documentArchiveManager                             = new XlDocumentArchiveManager(getActivity().getBaseContext(), null);
        // Read once per view creation, so reopening the tab reloads the archive from storage.
        _archivedDocuments                                  = _documentArchiveManager.getArchivedDocumentList();

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.vacancies_tab_bar_item_favorites);

        // Only attaches the touch helper; rows are drawn once the adapter is set below.
        addSwipeToDelete();
        // Starts the existence check for non-expired entries against the folder document service.
        checkFolderDocuments();
        // With zero entries the empty panel shows; with one or more it is removed from layout with
        // GONE.
        _swipeRefreshLayoutEmptyLinearLayout.setVisibility((_archivedDocuments.size() < 1)?View.VISIBLE:View.GONE);

        _swipeRefreshLayout.setEnabled(false);

        // Set the RecyclerView adapter
        _adapter                                = new ArchivedArrayAdapter(_archivedDocuments, new ArchivedArrayAdapter.ItemClickListener() {
            @Override
            public void onItemClick(XlDocument document) {

                // Open the selected document in the document fragment
                if (document == null) {
                    // A null document comes from a row whose file could not be read, so the tap
                    // does nothing.
                    return;
                }
                // Expiry is asked from the archive manager by folder document id rather than taken
                // from the row's ArchivedDocument flag.
                boolean isExpired                           = _documentArchiveManager.isExpiredDocument(document.getFolderDocumentId());
                Bundle bundle                               = new Bundle();
                // The whole document is passed as a Serializable argument under the key
                // "Document".
                bundle.putSerializable("Document", document);
                bundle.putBoolean(XlDocumentFragment.KEY_DOCUMENT_IS_EXPIRED, isExpired);
                // The expiry text depends on the document's type code, via DbqSettings.
                bundle.putString(XlDocumentFragment.KEY_DOCUMENT_IS_EXPIRED_DESCRIPTION, DbqSettings.getArchiveItemExpiredDescription(getActivity(), document.getDocumentTypeCode()));

                // This target class is fully qualified and differs from the imported
                // XlDocumentFragment, whose key constants are used above.
                nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment fragment = new nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment();
                fragment.setArguments(bundle);

                // Replace current fragment with the document fragment
                getFragmentManager().beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .replace(R.id.container, fragment)
                        .addToBackStack("stack")
                        .commit();
            }
        }, getActivity());
        _swipeRefreshLayoutRecyclerView.setAdapter(_adapter);

        setHasOptionsMenu(true);

        return _rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    private void addSwipeToDelete() {

        // Drag directions are 0 and the only swipe direction is LEFT, so rows can be swiped left
        // but not reordered.
        ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Returning false rejects every move, as dragging is not enabled.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The position is read when the swipe ends, matching the row's current place in
                // the adapter.
                int position        = viewHolder.getAdapterPosition();
                // Deletes the archive file and the row together; see ArchivedArrayAdapter.remove.
                _adapter.remove(position);
                // This reads the adapter's list, which is the same instance as _archivedDocuments.
                _swipeRefreshLayoutEmptyLinearLayout.setVisibility((_adapter._items.size() < 1)?View.VISIBLE:View.GONE);
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

                // While a row is swiped left, the decorator paints the expired background colour,
                // a white delete label and a white delete icon behind it.
                new RecyclerViewSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                        .addSwipeLeftBackgroundColor(ContextCompat.getColor(getActivity(), R.color.document_expired_background_color))
                        .addSwipeLeftLabel(getActivity().getString(R.string.general_delete))
                        .setSwipeLeftLabelColor(getResources().getColor(R.color.white))
                        .addActionIcon(R.drawable.ic_delete_black)
                        .setActionIconTint(getResources().getColor(R.color.white))
                        .create()
                        .decorate();

                // The superclass call translates the row by dX, so the decoration drawn first
                // stays visible behind it.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };

        // Attaching the helper registers the swipe handling and drawing on the RecyclerView.
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(_swipeRefreshLayoutRecyclerView);
    }

    /**
     * Binds archive entries to rows by reading each entry's stored document file on every bind,
     * and deletes entries and their files on request.
     */
    static class ArchivedArrayAdapter extends RecyclerView.Adapter<ViewHolder> {

        private ItemClickListener                               _itemClickListener;
        /**
         * The fragment's list, which the fragment may replace after its folder check.
         */
        private ArrayList<ArchivedDocument>                     _items;
        private Activity                                        _activity;
        private XlDocumentManager                               _documentManager;
        private XlDocumentUIManager                             _documentUIManager;

        public ArchivedArrayAdapter(ArrayList<ArchivedDocument> items, ItemClickListener clickListener, Activity activity) {

            _itemClickListener          = clickListener;
            _items                      = items;
            _activity                   = activity;

            // Built from the app-wide map library service and organisation code; it backs the UI
            // manager and the archive manager used in remove.
            _documentManager            = new XlDocumentManager(XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());
            _documentUIManager          = new XlDocumentUIManager(_documentManager, activity);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row uses the archived-item layout, inflated without attaching to the parent, as
            // RecyclerView adds it itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listviewitem_archiveditem, parent, false);

            // Every holder forwards its click to the adapter's listener, passing the document
            // stored by the last bind.
            return new ViewHolder(view, new ViewHolder.viewholderClickListener() {
                @Override
                public void onViewClick(XlDocument document) {
                    _itemClickListener.onItemClick(document);
                }
            });
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            // The entry is read by position, so _items must match the adapter's positions at bind
            // time.
            ArchivedDocument archivedDocument = _items.get(position);

            try {

                // A file that cannot be read is logged, and the holder's document and texts are
                // cleared, so a click opens nothing.
                XlDocument document = (XlDocument) XlHelper.readFromFile(archivedDocument.fileName, _activity.getBaseContext());

                // The position is stored in both branches, so a failed bind still leaves the
                // holder's position current.
                holder.position     = position;
                holder.document     = document;

                // Row content comes only from the document's topics whose type code is "List".
                buildItemView(document, archivedDocument, holder);
            } catch (Exception e) {
                // The exception is printed and the row is blanked below; binding goes on for other
                // rows.
                e.printStackTrace();
                holder.position     = position;
                holder.document     = null;
                holder.itemTitle.setText("");
                holder.itemSubTitle.setText("");
                holder.itemDate.setText("");
                ((TextView) holder.itemView.findViewById(R.id.time)).setText("");
                ((TextView) holder.itemView.findViewById(R.id.location)).setText("");
            }
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list directly, so any change to it must be followed by
            // a notify call.
            return _items.size();
        }

        /**
         * Implemented by the fragment; receives the document or null for an unreadable row.
         */
        private interface ItemClickListener {
            void onItemClick(XlDocument document);
        }

        /**
         * Fills and colours a row from every topic whose type code is "List". If there is none, no
         * text or colour is set here, so a recycled view keeps what it showed before.
         */
        private void buildItemView(XlDocument document, ArchivedDocument archivedDocument, RecyclerView.ViewHolder holder) {

            for (XlDocumentTopic documentTopic : document.getDocumentTopics()) {

                if (documentTopic.getdocumentTopicTypeCode().equals("List")) {

                    // Building the vacancy presentation
                    DateFormat df = new SimpleDateFormat("dd MMMM yyyy");

                    // Each value comes from the topic's properties by code; a missing property
                    // yields an empty string.
                    String vacancyTitle                                     = getOutputPropertyValue("VacatureTitel", documentTopic);
                    String vacancyDescription                               = getOutputPropertyValue("VacatureOmschrijving", documentTopic);
                    String vacancyTime                                      = getOutputPropertyValue("VacatureUrenPerWeek", documentTopic);
                    String vacancyLocation                                  = getOutputPropertyValue("VacatureLocatie", documentTopic);
                    // The row date is the document version's publish time, not the archiving time.
                    String date                                             = df.format(document.getDocumentVersionPublishTime());

                    // Only the location gets a dash when empty; the other fields can show as
                    // blank.
                    if (vacancyLocation.isEmpty()) {
                        vacancyLocation = "-";
                    }

                    // Expired rows are greyed and marked; other rows get the layout's colours back,
                    // as a recycled view may have shown an expired item.
                    if (archivedDocument.isExpired) {
                        // Expired rows show the second unread marker, tint every text the expired
                        // tag colour and multiply the same colour onto the three icons.
                        holder.itemView.findViewById(R.id.unread_marker2).setVisibility(View.VISIBLE);
                        ((TextView) holder.itemView.findViewById(R.id.newsitem_date)).setTextColor(_activity.getResources().getColor(R.color.document_expired_tag_text_color));
                        ((TextView) holder.itemView.findViewById(R.id.newsitem_title)).setTextColor(_activity.getResources().getColor(R.color.document_expired_tag_text_color));
                        ((TextView) holder.itemView.findViewById(R.id.newsitem_subtitle)).setTextColor(_activity.getResources().getColor(R.color.document_expired_tag_text_color));
                        ((TextView) holder.itemView.findViewById(R.id.time)).setTextColor(_activity.getResources().getColor(R.color.document_expired_tag_text_color));
                        ((TextView) holder.itemView.findViewById(R.id.location)).setTextColor(_activity.getResources().getColor(R.color.document_expired_tag_text_color));
                        ((ImageView) holder.itemView.findViewById(R.id.location_icon)).setColorFilter(_activity.getResources().getColor(R.color.document_expired_tag_text_color), PorterDuff.Mode.MULTIPLY);
                        ((ImageView) holder.itemView.findViewById(R.id.time_icon)).setColorFilter(_activity.getResources().getColor(R.color.document_expired_tag_text_color), PorterDuff.Mode.MULTIPLY);
                        ((ImageView) holder.itemView.findViewById(R.id.date_icon)).setColorFilter(_activity.getResources().getColor(R.color.document_expired_tag_text_color), PorterDuff.Mode.MULTIPLY);
                    } else {
                        // A fresh TextView supplies the default text colours for date, time and
                        // location, while title and subtitle are set to plain black.
                        holder.itemView.findViewById(R.id.unread_marker2).setVisibility(View.GONE);
                        ((TextView) holder.itemView.findViewById(R.id.newsitem_date)).setTextColor(new TextView(_activity).getTextColors());
                        ((TextView) holder.itemView.findViewById(R.id.newsitem_title)).setTextColor(_activity.getResources().getColor(android.R.color.black));
                        ((TextView) holder.itemView.findViewById(R.id.newsitem_subtitle)).setTextColor(_activity.getResources().getColor(android.R.color.black));
                        ((TextView) holder.itemView.findViewById(R.id.time)).setTextColor(new TextView(_activity).getTextColors());
                        ((TextView) holder.itemView.findViewById(R.id.location)).setTextColor(new TextView(_activity).getTextColors());
                        ((ImageView) holder.itemView.findViewById(R.id.location_icon)).clearColorFilter();
                        ((ImageView) holder.itemView.findViewById(R.id.time_icon)).clearColorFilter();
                        ((ImageView) holder.itemView.findViewById(R.id.date_icon)).clearColorFilter();
                    }

                    // Set view item values
                    ((TextView) holder.itemView.findViewById(R.id.newsitem_date)).setText(date);
                    ((TextView) holder.itemView.findViewById(R.id.newsitem_title)).setText(vacancyTitle);
                    ((TextView) holder.itemView.findViewById(R.id.newsitem_subtitle)).setText(vacancyDescription);
                    ((TextView) holder.itemView.findViewById(R.id.time)).setText(vacancyTime);
                    ((TextView) holder.itemView.findViewById(R.id.location)).setText(vacancyLocation);
                }
            }
        }

        /**
         * Scans every property of every element in the topic and keeps the last whose code
         * matches. Example: if two elements both carry "VacatureTitel", the second one's value is
         * returned; if none does, "".
         */
        protected String getOutputPropertyValue(String propertyCode, XlDocumentTopic documentTopic) {
            String retValue             = "";

            for (XlDocumentElement element : documentTopic.getdocumentElements()) {
                for (XlDocumentProperty property : element.getdocumentProperties()) {
                    if (property.getdocumentPropertyCode().equals(propertyCode)) {
                        retValue        = property.getdocumentPropertyValue();
                    }
                }
            }

            return retValue;
        }

        /**
         * Like getOutputPropertyValue, but only text-type elements count and the code is fixed to
         * "Text"; the last match wins and "" means none.
         */
        private String getPropertyText(XlDocumentTopic documentTopic) {
            String retValue             = "";

            for (XlDocumentElement element : documentTopic.getdocumentElements()) {
                if (element.getdocumentElementType().equals(XlDocumentElementType.XlDocumentElementType_Text)) {
                    for (XlDocumentProperty property : element.getdocumentProperties()) {
                        if (property.getdocumentPropertyCode().equals("Text")) {
                            retValue    = property.getdocumentPropertyValue();
                        }
                    }
                }
            }

            return retValue;
        }

        /**
         * Takes the last "ElementId" from the topic's image-type elements and has the UI manager
         * load that image into the view; with no id the view is left as it is.
         */
        private void getPropertyImage(XlDocumentTopic documentTopic, ImageView imageView) {

            String                  imageElementId      = "";
            for (XlDocumentElement element : documentTopic.getdocumentElements()) {

                // Read out image element
                if (element.getdocumentElementType().equals(XlDocumentElementType.XlDocumentElementType_Image)) {
                    for (XlDocumentProperty property : element.getdocumentProperties()) {
                        if (property.getdocumentPropertyCode().equals("ElementId")) {
                            imageElementId  = property.getdocumentPropertyValue();
                        }
                    }
                }
            }

            if (StringUtils.isNotEmpty(imageElementId)) {
                _documentUIManager.addDocumentImageToImageView(_activity, imageElementId, null, imageView, -1, null, "DocumentElementId", 0, false);
            }
        }

        /**
         * Deletes the entry's archive file only for an in-range position, then removes the row. An
         * out-of-range position, such as -1, makes the list removal throw, which is caught and
         * printed, so nothing changes.
         */
        public void remove(int position) {

            // Remove the file
            if (position >= 0 && position < _items.size()) {
                // A new archive manager is made per removal, this one with the adapter's document
                // manager.
                XlDocumentArchiveManager manager        = new XlDocumentArchiveManager(_activity, _documentManager);
                manager.removeArchivedVersion(_items.get(position).fileName);
            }

            // Remove the item from the View
            try {
                // Removing from _items also shrinks the fragment's list, as both hold the same
                // object.
                _items.remove(position);
                // Notifies only the removed row, so RecyclerView animates it out and shifts the
                // rows below it.
                notifyItemRemoved(position);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Caches the row sub-views. Clicks are forwarded with the document set by the last bind, which
     * is null if that bind failed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Cached row views found once in the constructor; the bind code also looks several of
         * these up again through itemView.
         */
        public TextView                         itemTitle;
        public ProgressBar                      itemProgressBar;
        public TextView                         itemSubTitle;
        public TextView                         itemDate;
        public TextView                         itemTag;
        public ImageView                        itemImage;
        public Button                           deleteButton;
        public View                             itemUnreadMarker;
        public LinearLayout                     itemUnreadMarker2;
        /**
         * Set on each bind, to the document read from file or to null when reading failed.
         */
        public XlDocument                       document;
        /**
         * Position recorded at the last bind; it is not updated when earlier rows are removed.
         */
        public int                              position;
        public viewholderClickListener          viewholderClickListener;

        public ViewHolder(View itemView, viewholderClickListener clickListener) {
            super(itemView);

            itemTitle           = itemView.findViewById(R.id.newsitem_title);
            itemProgressBar     = itemView.findViewById(R.id.progress_bar);
            itemSubTitle        = itemView.findViewById(R.id.newsitem_subtitle);
            itemDate            = itemView.findViewById(R.id.newsitem_date);
            itemTag             = itemView.findViewById(R.id.newsitem_tag);
            itemImage           = itemView.findViewById(R.id.newsitem_image);
            itemUnreadMarker    = itemView.findViewById(R.id.unread_marker);
            itemUnreadMarker2   = itemView.findViewById(R.id.unread_marker2);

            viewholderClickListener = clickListener;

            // The whole row is clickable and routes to onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The document is null if the last bind of this holder failed.
            viewholderClickListener.onViewClick(document);
        }

        /**
         * Callback from holder to adapter carrying the holder's current document.
         */
        public interface viewholderClickListener {
            void onViewClick(XlDocument document);
        }
    }

    /**
     * Collects the folder ids of entries not yet expired and asks the folder document service
     * whether each still exists. Each id reported not found is marked expired in the archive, and
     * then the list is reloaded so those rows redraw greyed.
     */
    private void checkFolderDocuments() {

        // Create a list of document id's to check
        ArrayList<String> folderDocumentIds                 = new ArrayList<>();
        for (ArchivedDocument archivedDocument : _archivedDocuments) {
            // Entries already expired are skipped, so they are never checked again.
            if (!archivedDocument.isExpired) {
                folderDocumentIds.add(archivedDocument.folderDocumentId);
            }
        }

        // With nothing to check, no folder document manager is created and no request is made.
        if (folderDocumentIds.size() < 1) {
            return;
        }

        _folderDocumentManager                              = new XlFolderDocumentManager(XlFinderApp.getMapLibraryManager(), XlFinderApp.getOrganisationCode(), getActivity());
        // The callback receives one check result per id and an exception argument; only the
        // results are read here.
        _folderDocumentManager.checkFolderDocuments(folderDocumentIds, (documentIds, exception) -> {

            boolean expiredFound                                = false;
            for (XlFolderDocumentCheck documentId : documentIds) {
                if (!documentId.isFound()) {
                    // Passes the check's own found flag, which is false in this branch, along with
                    // the folder document id.
                    _documentArchiveManager.setExpiredDocument(documentId.getFolderDocumentId(), documentId.isFound());
                    expiredFound                                = true;
                }
            }

            // Without a missing document, the list and adapter are left untouched.
            if (expiredFound) {
                // This replaces the field with a new list and hands the same list to the adapter,
                // so notifyDataSetChanged redraws the rows with the new expired state.
                _archivedDocuments                      = _documentArchiveManager.getArchivedDocumentList();
                _adapter._items                         = _archivedDocuments;
                _adapter.notifyDataSetChanged();
            }
        });
    }
}
