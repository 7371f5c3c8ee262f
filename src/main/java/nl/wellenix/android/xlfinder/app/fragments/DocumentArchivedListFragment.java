/*
 * Lists the device's archived documents in a swipeable RecyclerView. onCreateView reads the
 * archive list once from XlDocumentArchiveManager. If the list has entries, it attaches an
 * ArchivedArrayAdapter; otherwise it shows only the empty layout. On every bind the adapter reads
 * one document file from storage and fills the row's title, publish date, List-topic subtitle and
 * type tag, then queues an image load through XlDocumentUIManager. Tapping a row opens
 * XlDocumentFragment with the loaded document. Swiping a row reveals a delete button that removes
 * the stored archived version and the row from the list that the fragment and adapter share.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.swipe.BaseSwipeAdapter;
import com.malinskiy.superrecyclerview.swipe.SwipeLayout;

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
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentArchiveManager;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentUIManager;

import org.apache.commons.lang3.StringUtils;

public class DocumentArchivedListFragment extends Fragment {
    private FrameLayout _rootView;

    protected SwipeRefreshLayout _swipeRefreshLayout;
    protected RecyclerView _swipeRefreshLayoutRecyclerView;
    protected LinearLayout _swipeRefreshLayoutEmptyLinearLayout;
    protected TextView _swipeRefreshLayoutEmptyTextView;
    private RecyclerView.LayoutManager _layoutManager;
    private RecyclerView.Adapter _adapter;
    private XlDocumentArchiveManager _documentArchiveManager;
    /**
     * This is the same ArrayList instance the adapter receives as its items, so a delete inside
     * the adapter also removes the entry from this list.
     */
    private ArrayList<ArchivedDocument> _archivedDocuments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _rootView = (FrameLayout) inflater.inflate(R.layout.fragment_document_archived_list, container, false);

        // get out swipeRefreshLayout
        _swipeRefreshLayout = (SwipeRefreshLayout) _rootView.findViewById(R.id.swipeRefreshLayout);

        // Recyclerview (second part of the swipelayout)
        _swipeRefreshLayoutRecyclerView = (RecyclerView) _rootView.findViewById(R.id.swipeRefreshLayoutRecyclerView);

        _swipeRefreshLayoutEmptyLinearLayout = (LinearLayout) _rootView.findViewById(R.id.swipeRefreshLayoutEmptyLinearLayout);
        _swipeRefreshLayoutEmptyTextView = (TextView) _rootView.findViewById(R.id.swipeRefreshLayoutEmptyTextView);

        // use a linear layout manager
        _layoutManager = new LinearLayoutManager(getActivity());
        _swipeRefreshLayoutRecyclerView.setLayoutManager(_layoutManager);

        // This manager gets a null second argument and is used only to read the list of archived
        // entries; deletions build their own manager inside the adapter's remove.
        _documentArchiveManager = new XlDocumentArchiveManager(getActivity().getBaseContext(),null);
        // The list is read once per view creation, and nothing in this class reloads it
        // afterwards.
        _archivedDocuments = _documentArchiveManager.getArchivedDocumentList();

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.archive);

        // With no entries, no adapter is attached at all and the empty layout is made visible.
        // With entries, the adapter is set and the empty layout is hidden.
        if (_archivedDocuments.size() > 0) {
            // specify an adapter
            _adapter = new ArchivedArrayAdapter(_archivedDocuments, new ArchivedArrayAdapter.ItemClickListener() {
                @Override
                public void onItemClick(XlDocument document) {
                    // Runs for a tapped row. The document is whatever that row's last bind stored,
                    // which is null when its file could not be read or cast.
                    Fragment documentFragment = new XlDocumentFragment();

                    // Pass the document to the fragment
                    Bundle args = new Bundle();
                    // The document travels as a Serializable under the key "Document"; the
                    // receiving fragment must read it back with the same key.
                    args.putSerializable("Document", document);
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
            _swipeRefreshLayoutRecyclerView.setAdapter(_adapter);

            //if there are archived documents hide the empty view.
            _swipeRefreshLayoutEmptyLinearLayout.setVisibility(View.GONE);
        } else {
            _swipeRefreshLayoutEmptyLinearLayout.setVisibility(View.VISIBLE);
        }

        return _rootView;
    }

    /**
     * Holds one archived row. document is overwritten on every bind and is the value a tap on the
     * row passes up.
     */
    static class ViewHolder extends BaseSwipeAdapter.BaseSwipeableViewHolder implements View.OnClickListener {
        public TextView itemTitle;
        public TextView itemSubTitle;
        public TextView itemDate;
        public TextView itemTag;
        public ImageView itemImage;
        public viewholderClickListener viewholderClickListener;
        public XlDocument document;
        public ProgressBar itemProgressBar;

        public Button deleteButton;

        public ViewHolder(View view, viewholderClickListener viewholderClickListener) {
            super(view);
            this.itemTitle = view.findViewById(R.id.newsitem_title);
            this.itemProgressBar = view.findViewById(R.id.progress_bar);
            this.itemSubTitle = view.findViewById(R.id.newsitem_subtitle);
            this.itemDate = view.findViewById(R.id.newsitem_date);
            this.itemTag = view.findViewById(R.id.newsitem_tag);
            this.itemImage = view.findViewById(R.id.newsitem_image);

            this.deleteButton = view.findViewById(R.id.delete);

            this.viewholderClickListener = viewholderClickListener;
            // The whole row is the tap target; the delete button inside it gets its own listener
            // from the adapter.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            viewholderClickListener.onViewClick(document);
        }

        public interface viewholderClickListener {
            void onViewClick(XlDocument document);
        }
    }

    /**
     * Adapter over the archived entries. Each bind deserializes the entry's file, so every row
     * that scrolls into view costs one file read.
     */
    static class ArchivedArrayAdapter extends BaseSwipeAdapter<ViewHolder> {
        private ArrayList<ArchivedDocument> _items;
        private ItemClickListener _itemClickListener;
        private XlDocumentUIManager _documentUIManager;
        private Activity _activity;
        private XlDocumentManager _documentManager;

        private interface ItemClickListener {
            void onItemClick(XlDocument document);
        }

        public ArchivedArrayAdapter(ArrayList<ArchivedDocument> items, ItemClickListener itemClickListener, Activity activity) {
            this._itemClickListener = itemClickListener;
            this._items = items;
            this._activity = activity;
            // One document manager, built from the map library service and organisation code, is
            // created per adapter. The UI manager uses it for image loading, and remove passes it
            // to the archive manager when deleting.
            _documentManager = new XlDocumentManager(XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());
            //attach our documentUIManager
            _documentUIManager = new XlDocumentUIManager(_documentManager,activity);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listviewitem_archiveditem, parent, false);
            // Row taps are handed from the holder straight to the fragment's listener, document
            // included.
            final ViewHolder viewHolder = new ViewHolder(v, new ViewHolder.viewholderClickListener() {
                public void onViewClick(XlDocument document) {
                    _itemClickListener.onItemClick(document);
                }
            });

            // attach the onClick listener to the delete button
            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter position is read at click time rather than captured at creation,
                    // so it stays correct after earlier rows have been removed.
                    int position = viewHolder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        remove(position);
                    }
                }
            });

            // Rows open by dragging from the right edge, and the hidden delete area is pulled out
            // alongside the row content rather than uncovered beneath it.
            SwipeLayout swipeLayout = viewHolder.swipeLayout;
            swipeLayout.setDragEdge(SwipeLayout.DragEdge.Right);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            // - get data from your itemsData at this position
            // - replace the contents of the view with that itemsData
            ArchivedDocument archivedDocument = _items.get(i);

            XlDocument document;
            try {
                // Any failure while reading or casting the file is logged. The row is then cleared
                // and its document field is set to null.
                document = (XlDocument) XlHelper.readFromFile(archivedDocument.fileName,_activity.getBaseContext());

                // Build viewholder
                viewHolder.position = i;
                // The holder's document is stored before the view is built, so a tap on a recycled
                // holder opens the document it now shows rather than one from an earlier bind.
                viewHolder.document = document;
                buildItemView(document, viewHolder);
            } catch (Exception e) {
                // The stack trace goes to standard error only; the row stays in the list, shown
                // blank.
                e.printStackTrace();
                viewHolder.document = null;
                viewHolder.itemTitle.setText("");
                viewHolder.itemDate.setText("");
                viewHolder.itemSubTitle.setText("");
                viewHolder.itemSubTitle.setVisibility(View.GONE);
                viewHolder.itemTag.setVisibility(View.GONE);
                viewHolder.itemImage.setImageDrawable(null);
            }
        }

        private void buildItemView(XlDocument xlDocument, ViewHolder viewHolder) {
            // This starts empty, and the subtitle and image are cleared first, so a document with
            // no List topic shows neither.
            String _itemPropertyText = "";
            viewHolder.itemSubTitle.setText("");
            viewHolder.itemSubTitle.setVisibility(View.GONE);
            viewHolder.itemImage.setImageDrawable(null);

            // A new formatter is made for every bind, with day, abbreviated month, four-digit year
            // and 24-hour time, using the device's default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm");
            viewHolder.itemDate.setText(dateFormat.format(xlDocument.getDocumentVersionPublishTime()));

            viewHolder.itemTitle.setText(xlDocument.getDocumentName());
            // Every List topic is processed in turn. When a document has several, the last one's
            // text decides the subtitle, and each one queues its own image load into the same
            // ImageView.
            for (XlDocumentTopic xlDocumentTopic : xlDocument.getDocumentTopics()) {

                // only use topics of the List type
                if (xlDocumentTopic.getdocumentTopicTypeCode().equals("List")) {
                    // decide what items to add to the page
                    _itemPropertyText = getPropertyText(xlDocumentTopic);

                    // An empty text from getPropertyText hides the subtitle instead of leaving a
                    // blank line.
                    if (!_itemPropertyText.isEmpty()) {
                        viewHolder.itemSubTitle.setText(_itemPropertyText);
                        viewHolder.itemSubTitle.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.itemSubTitle.setText("");
                        viewHolder.itemSubTitle.setVisibility(View.GONE);
                    }

                    // if there is an image lets fill it
                    viewHolder.itemImage.post(new Runnable() {
                        public void run() {
                            // This runs later from the ImageView's message queue, after
                            // onBindViewHolder has returned. It uses the topic and ImageView
                            // captured at bind time, even if the holder has been rebound in the
                            // meantime.
                            getPropertyImage(xlDocumentTopic,viewHolder.itemImage);
                        }
                    });
                }
            }

            // The tag is shown when there is a label code or a non-zero colour, and hidden
            // otherwise.
            if (!xlDocument.getDocumentTypeLabelCode().isEmpty() || xlDocument.getDocumentTypeLabelBackgroundColor() != 0) {
                // Set background color of tag
                long backgroundColor = xlDocument.getDocumentTypeLabelBackgroundColor();
                // Example: a colour of 0xFF8800 gives "ff8800" and then "#ff8800". A small value
                // such as 0xFF gives "ff", which is padded to "0000ff". A label with colour 0
                // gives "000000", which is black.
                String hexColor = Long.toHexString(backgroundColor);
                viewHolder.itemTag.setBackgroundColor(Color.parseColor("#" + StringUtils.leftPad(hexColor,6,"0")));
                viewHolder.itemTag.setText(xlDocument.getDocumentTypeLabelCode());
                viewHolder.itemTag.setVisibility(View.VISIBLE);
                // The subtitle row is made visible here too, even when the List topic supplied no
                // text for it.
                viewHolder.itemSubTitle.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemTag.setVisibility(View.GONE);
            }
        }

        /**
         * Returns the value of the last "Text" property found across all Text elements of the
         * topic, or "" when there is none. For example, two Text elements holding "a" and then "b"
         * yield "b".
         */
        private String getPropertyText(XlDocumentTopic xlDocumentTopic) {
            String returnString = "";

            // now get all elements of the XlDocumentTopics
            for (XlDocumentElement xlDocumentElement : xlDocumentTopic.getdocumentElements()) {

                // Check if the XlDocumentElement is of the Text kind
                if (xlDocumentElement.getdocumentElementType().equals(XlDocumentElementType.XlDocumentElementType_Text)) {

                    // now that we know it is Text kind
                    // get the text value
                    for (XlDocumentProperty xlDocumentProperty : xlDocumentElement.getdocumentProperties()) {
                        if (xlDocumentProperty.getdocumentPropertyCode().equals("Text")) {
                            // A later match overwrites an earlier one, so earlier text values are
                            // discarded rather than joined.
                            returnString = xlDocumentProperty.getdocumentPropertyValue();
                        }
                    }
                }
            }

            return returnString;
        }

        /**
         * Loads the image for the last "ElementId" property among the topic's Image elements. If
         * none is found, the ImageView is left untouched.
         */
        private void getPropertyImage(XlDocumentTopic xlDocumentTopic, ImageView itemImage) {
            String ElementId = "";

            // now get all elements of the XlDocumentTopics
            for (XlDocumentElement xlDocumentElement : xlDocumentTopic.getdocumentElements()) {

                // Check if the XlDocumentElement is of the Image kind
                if (xlDocumentElement.getdocumentElementType().equals(XlDocumentElementType.XlDocumentElementType_Image)) {

                    // now that we know it is Image kind
                    // get the element id
                    for (XlDocumentProperty xlDocumentProperty : xlDocumentElement.getdocumentProperties()) {
                        if (xlDocumentProperty.getdocumentPropertyCode().equals("ElementId")) {
                            ElementId = xlDocumentProperty.getdocumentPropertyValue();
                        }
                    }
                }
            }

            // StringUtils.isNotEmpty is false for both "" and null, so a missing element id or a
            // null property value skips the image load.
            if (StringUtils.isNotEmpty(ElementId)) {
                // The image is requested by element id with the lookup type "DocumentElementId",
                // and the loaded image goes into the row's ImageView.
                _documentUIManager.addDocumentImageToImageView(_activity, ElementId, null, itemImage, -1, null, "DocumentElementId", 0, false);
            }
        }

        @Override
        public int getItemCount() {
            // Counts the shared list, so rows removed through remove drop out of the count
            // immediately.
            return _items.size();
        }

        /**
         * Deletes the archived file first, then removes the entry from the shared list, closes the
         * row's swipe state and notifies RecyclerView. The list shrinks before notifyItemRemoved,
         * so the item count already matches when the removal animates.
         */
        public void remove(int position) {
            XlDocumentArchiveManager xlDocumentArchiveManager = new XlDocumentArchiveManager(_activity, _documentManager);
            xlDocumentArchiveManager.removeArchivedVersion(_items.get(position).fileName);

            _items.remove(position);
            closeItem(position);
            notifyItemRemoved(position);
        }
    }
}
