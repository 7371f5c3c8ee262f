/*
 * Feeds a RecyclerView with rows for folder document objects, optionally preceded by one header
 * row at position 0 that shows the selected document tags grouped by category. getItemViewType and
 * getItemCount treat that header as present whenever the outer tag list is non-empty.
 * onBindViewHolder then subtracts one from the adapter position to find the list index, so all
 * three must agree on the same condition. Row clicks report the object and its list index to the
 * listener, and tag deselections in the header go to the deselection listener.
 * updateSelectedDocumentTagsByCategory refreshes all rows itself, while setFolderDocumentObjects
 * only swaps the list.
 */
package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

import nl.wellenix.android.map.xldocumentobjects.XlFolderDocumentObject;
import nl.wellenix.android.map.xldocuments.XlDocumentTag;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.xldocuments.DocumentTagViews.DbqDocumentTagSelectedHeaderView;

public class XlFolderDocumentObjectsTableViewAdapter extends RecyclerView.Adapter<XlFolderDocumentObjectsTableViewAdapter.ViewHolder> {

    public LayoutInflater inflater;
    public ArrayList<XlFolderDocumentObject> folderDocumentObjects;
    public XlFolderDocumentObjectsTableViewAdapterListener listener;
    public Context context;
    private DocumentTagsDeselectedListener documentTagsDeselectedListener;
    /**
     * One inner list per category; when this is null or empty, no header row is shown.
     */
    private ArrayList<ArrayList<XlDocumentTag>> selectedDocumentTagsByCategory;

    protected final static int VIEW_TYPE_ITEM                               = 0;
    /**
     * View types: plain item rows versus the single tag header row at position 0.
     */
    protected final static int VIEW_TYPE_DOCUMENT_TAGS_SELECTED_VIEW        = 1;

    // data is passed into the constructor
    public XlFolderDocumentObjectsTableViewAdapter(Context context,
                                                   ArrayList<XlFolderDocumentObject> folderDocumentObjects,
                                                   XlFolderDocumentObjectsTableViewAdapterListener listener,
                                                   DocumentTagsDeselectedListener documentTagsDeselectedListener)
    {
        this.context = context;
        this.folderDocumentObjects = folderDocumentObjects;
        this.listener = listener;
        this.documentTagsDeselectedListener = documentTagsDeselectedListener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Holds the two text views of an item row; onBindViewHolder checks textView2 for null before
     * using it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private TextView textView2;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            textView2 = itemView.findViewById(R.id.textView2);
        }
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The header gets its own layout and holder subclass; because that holder extends
        // ViewHolder, both kinds fit the adapter's single holder type.
        if (viewType == VIEW_TYPE_DOCUMENT_TAGS_SELECTED_VIEW) {
            View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item_document_tags_selected, parent, false);
            return new DocumentTagsSelectedViewHolder(itemLayoutView);
        }

        View view = inflater.inflate(R.layout.folder_document_objects_table_view_item_default, parent, false);

        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, final int _position) {
        int position = _position;

        // Header rows are rebuilt from the current tag selection on every bind and get no click
        // handler here.
        if (holder.getItemViewType() == VIEW_TYPE_DOCUMENT_TAGS_SELECTED_VIEW) {
            DocumentTagsSelectedViewHolder documentTagsSelectedViewHolder = (DocumentTagsSelectedViewHolder)holder;
            buildDocumentTagsSelectedView(selectedDocumentTagsByCategory, documentTagsSelectedViewHolder);
            return;
        }

        // Adjust the current position when we display the DocumentTagsSelectedViewHolder.
        if (hasSelectedDocumentTagsByCategory()) {
            // With a header present, adapter position 1 maps to list index 0, position 2 to index
            // 1, and so on.
            position--;
        }

        if (null != holder.textView2) {
            XlFolderDocumentObject folderDocumentObject = folderDocumentObjects.get(position);
            holder.textView2.setText("FolderDocumentObjectId: " + folderDocumentObject.getFolderDocumentObjectId());
        }

        // The shifted index is copied into an effectively final local for the click lambda, so the
        // listener receives the list index, not the adapter position.
        int documentPosition = position;
        holder.itemView.setOnClickListener( v -> {
            XlFolderDocumentObject folderDocumentObject = folderDocumentObjects.get(documentPosition);
            if (null != listener) {
                listener.onDidSelectFolderDocumentObject(folderDocumentObject, documentPosition);
            }
        });
    }

    public boolean hasSelectedDocumentTagsByCategory() {
        // True as soon as the outer list has an entry, even if every category is empty; the header
        // row is then still counted but holds no header views.
        return ((selectedDocumentTagsByCategory != null) && selectedDocumentTagsByCategory.size() > 0);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Counts the header row plus the list rows: selected tags and 10 objects give 11, while a
        // null list with no tags gives 0.
        int itemCount = 0;

        if (hasSelectedDocumentTagsByCategory()) {
            itemCount++;
        }

        if (null != folderDocumentObjects) {
            itemCount += folderDocumentObjects.size();
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only when tags are selected.
        if (position == 0 && hasSelectedDocumentTagsByCategory()) {
            return VIEW_TYPE_DOCUMENT_TAGS_SELECTED_VIEW;
        }

        return VIEW_TYPE_ITEM;
    }

    // convenience method for getting data at click position
    XlFolderDocumentObject getItem(int id) {
        if (null == folderDocumentObjects) {
            return null;
        }

        return folderDocumentObjects.get(id);
    }

    // Notified when a folder document object is selected
    public interface XlFolderDocumentObjectsTableViewAdapterListener {
        void onDidSelectFolderDocumentObject(XlFolderDocumentObject folderDocumentObject, int position);
    }

    /**
     * Holder for the tag header row; its flexbox collects one header view per non-empty category.
     */
    public static class DocumentTagsSelectedViewHolder extends ViewHolder
                                                       implements View.OnClickListener {
        public Integer position;
        public FlexboxLayout selectedDocumentTagsFlexboxLayout;

        public interface ViewHolderClickListener {
            void onViewClick(Integer position);
        }

        public ViewHolderClickListener viewHolderClickListener;

        public DocumentTagsSelectedViewHolder(View itemView) {
            super(itemView);

            selectedDocumentTagsFlexboxLayout = itemView.findViewById(R.id.selectedDocumentTagsFlexboxLayout);
        }

        @Override
        public void onClick(View view) {
            this.viewHolderClickListener.onViewClick(this.position);
        }
    }

    protected void buildDocumentTagsSelectedView(ArrayList<ArrayList<XlDocumentTag>> selectedDocumentTagsByCategory,
                                                 DocumentTagsSelectedViewHolder documentTagsSelectedViewHolder) {

        if (null == selectedDocumentTagsByCategory) {
            return;
        }

        // Holders are recycled, so the flexbox is emptied before it is refilled; otherwise every
        // rebind would append another set of headers.
        ViewGroup selectedDocumentTagsFlexboxLayout = documentTagsSelectedViewHolder.selectedDocumentTagsFlexboxLayout;

        // Clear the previously added header views.
        selectedDocumentTagsFlexboxLayout.removeAllViews();

        // Each header view reports deselected tags through the lambda, which forwards them to the
        // deselection listener when one is set.
        for (ArrayList<XlDocumentTag> selectedDocumentTags : selectedDocumentTagsByCategory) {
            // Empty categories produce no header view.
            if (selectedDocumentTags.size() < 1) {
                continue;
            }

            // Add header view
            DbqDocumentTagSelectedHeaderView dbqDocumentTagSelectedHeaderView = new DbqDocumentTagSelectedHeaderView(selectedDocumentTags, deselectedDocumentTags -> {
                if (documentTagsDeselectedListener != null) {
                    documentTagsDeselectedListener.onDidDeselectDocumentTags(deselectedDocumentTags);
                }
            });

            View headerView = dbqDocumentTagSelectedHeaderView.getView(context);
            selectedDocumentTagsFlexboxLayout.addView(headerView);
        }
    }

    /**
     * Replaces the selection and redraws every row, since adding or removing the header shifts all
     * positions by one.
     */
    public void updateSelectedDocumentTagsByCategory(ArrayList<ArrayList<XlDocumentTag>> selectedDocumentTagsByCategory) {
        this.selectedDocumentTagsByCategory = selectedDocumentTagsByCategory;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView; the caller must trigger a refresh after swapping the list.
     */
    public void setFolderDocumentObjects(ArrayList<XlFolderDocumentObject> folderDocumentObjects) {
        this.folderDocumentObjects = folderDocumentObjects;
    }

    public interface DocumentTagsDeselectedListener {
        void onDidDeselectDocumentTags(ArrayList<XlDocumentTag> selectedDocumentTags);
    }
}
