/*
 * RecyclerView adapter over a list of folder document objects, one view_chat_overview_item row per
 * object; a tap hands that row's object to the listener.
 */
package nl.wellenix.android.xlfinder.app.adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.wellenix.android.map.xldocumentobjects.XlFolderDocumentObject;
import nl.wellenix.android.xlfinder.R;

/**
 * Rows of the chat overview: one chat thread per document object, showing its ThreadName and when
 * it was created.
 */
public class DbqHQWareChatOverviewAdapter extends RecyclerView.Adapter<DbqHQWareChatOverviewAdapter.ViewHolder> {

    public interface DbqHQWareChatOverviewAdapterListener {
        /**
         * Called with the object of the tapped row.
         */
        void onDidSelectFolderDocumentObject(XlFolderDocumentObject folderDocumentObject);
    }

    private Context context;
    private ArrayList<XlFolderDocumentObject> folderDocumentObjects;
    private DbqHQWareChatOverviewAdapterListener listener;

    public DbqHQWareChatOverviewAdapter(Context context, ArrayList<XlFolderDocumentObject> folderDocumentObjects, DbqHQWareChatOverviewAdapterListener listener) {
        this.context = context;
        this.folderDocumentObjects = folderDocumentObjects;
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;
        private TextView dateTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.chatOverviewItemTitleTextView);
            dateTextView = itemView.findViewById(R.id.chatOverviewItemDateTextView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chat_overview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        XlFolderDocumentObject folderDocumentObject = folderDocumentObjects.get(position);

        holder.titleTextView.setText(folderDocumentObject.getDocumentPropertyValue("ThreadName"));
        // The creation time is formatted with the device's short date format; a missing time sets
        // an empty date rather than leaving text from a recycled row.
        holder.dateTextView.setText(folderDocumentObject.getFolderDocumentObjectCreateTime() != null
                ? DateFormat.getDateFormat(context).format(folderDocumentObject.getFolderDocumentObjectCreateTime()) : "");

        // The listener captures the object rather than the position, so it reports the object that
        // was bound; with a null listener taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDidSelectFolderDocumentObject(folderDocumentObject);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return folderDocumentObjects == null ? 0 : folderDocumentObjects.size();
    }

    public void setFolderDocumentObjects(ArrayList<XlFolderDocumentObject> folderDocumentObjects) {
        // The new list is not announced to the RecyclerView; rows change only after the caller
        // calls a notify method.
        this.folderDocumentObjects = folderDocumentObjects;
    }
}
