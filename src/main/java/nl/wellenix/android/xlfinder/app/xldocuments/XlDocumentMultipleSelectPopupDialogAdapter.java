/*
 * RecyclerView adapter for the popup's search items. Each row is inflated from its own layout and
 * shows the item's name. A tap on a row hands the item and its position to the listener given to
 * the constructor. setSearchItems replaces the whole list and redraws every row.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.wellenix.android.map.xldocumentobjects.XlSearchItem;
import nl.wellenix.android.xlfinder.R;

public class XlDocumentMultipleSelectPopupDialogAdapter extends RecyclerView.Adapter {

    /**
     * Per adapter instance, from its own context.
     */
    public LayoutInflater inflater = null;
    private Context context;

    private ArrayList<XlSearchItem> searchItems;

    private XlDocumentMultipleSelectPopupDialogAdapterListener listener;

    public interface XlDocumentMultipleSelectPopupDialogAdapterListener {
        void onDidSelectSearchItem(XlSearchItem searchItem, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView searchItemNameTextView;

        public ViewHolder(View searchItemView) {
            super(searchItemView);

            searchItemNameTextView = searchItemView.findViewById(R.id.searchItemNameTextView);
        }
    }

    /**
     * The inflater is built from the given context once and reused for every row.
     */
    public XlDocumentMultipleSelectPopupDialogAdapter(Context context, ArrayList<XlSearchItem> searchItems, XlDocumentMultipleSelectPopupDialogAdapterListener listener) {

        this.context = context;
        this.searchItems = searchItems;
        this.listener = listener;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with parent but without attaching gives the row the parent's layout params;
        // RecyclerView adds the row itself.
        View rowView = inflater.inflate(R.layout.document_multiple_select_popup_dialog_search_item, parent, false);

        XlDocumentMultipleSelectPopupDialogAdapter.ViewHolder viewHolder = new XlDocumentMultipleSelectPopupDialogAdapter.ViewHolder(rowView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        XlSearchItem searchItem = searchItems.get(position);

        // The text view is looked up on the row view again instead of using the ViewHolder's
        // field; both point to the same searchItemNameTextView.
        TextView searchItemNameTextView = holder.itemView.findViewById(R.id.searchItemNameTextView);
        searchItemNameTextView.setText(searchItem.getSearchItemName());

        // A new click listener is set on each bind, so a recycled row always reports the item at
        // its latest bound position.
        holder.itemView.setOnClickListener(view -> {

            XlSearchItem selectedSearchItem = searchItems.get(position);

            if(listener != null) {

                listener.onDidSelectSearchItem(selectedSearchItem, position);
            }

        });
    }

    @Override
    public int getItemCount() {
        return searchItems.size();
    }

    /**
     * notifyDataSetChanged rebinds all rows, which refreshes the positions captured by the click
     * listeners.
     */
    public void setSearchItems(ArrayList<XlSearchItem> searchItems) {

        this.searchItems = searchItems;

        notifyDataSetChanged();
    }
}
