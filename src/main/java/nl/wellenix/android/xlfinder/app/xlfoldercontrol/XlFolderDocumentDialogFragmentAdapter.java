/*
 * Supplies the rows of the folder document selection list: one inflated item per document showing
 * its name. A tap on a row is passed to the listener given at construction. The document list is
 * held by reference and read on every bind and click, so it must still hold the same entries while
 * the list is shown.
 */
package nl.wellenix.android.xlfinder.app.xlfoldercontrol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.wellenix.android.xlfinder.R;

public class XlFolderDocumentDialogFragmentAdapter extends RecyclerView.Adapter<XlFolderDocumentDialogFragmentAdapter.ViewHolder> {
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView documentNameTextView;

        ViewHolder(View v) {
            super(v);

            documentNameTextView = v.findViewById(R.id.documentName);
        }
    }

    /**
     * Per adapter instance, so it holds only this adapter's context.
     */
    private LayoutInflater inflater;

    private ArrayList<XlFolderDocument> folderDocuments;
    private Context context;
    private XlFolderDocumentDialogFragment.FolderDocumentDialogFragmentListener listener;

    public XlFolderDocumentDialogFragmentAdapter(Context context, ArrayList<XlFolderDocument> folderDocuments, XlFolderDocumentDialogFragment.FolderDocumentDialogFragmentListener listener) {
        this.context = context;
        this.folderDocuments = folderDocuments;
        this.listener = listener;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public XlFolderDocumentDialogFragmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; passing parent
        // still gives the view layout params suited to the parent.
        View v = inflater.inflate(R.layout.recycler_view_item_folder_document_selection_view, parent, false);
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final XlFolderDocument folderDocument = this.folderDocuments.get(position);

        // Only the document name is shown; the document's other values are not used for display
        // here.
        holder.documentNameTextView.setText(folderDocument.getDocumentName());

        // A click listener is attached only when a listener was supplied. On click, it reads the
        // list entry at the position this holder was bound to and hands that document to the
        // listener.
        if (this.listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    XlFolderDocumentDialogFragmentAdapter.this.listener.onDidSelectFolderDocument(folderDocuments.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return folderDocuments.size();
    }

    /**
     * Uses the position as the id, so ids follow list order rather than identifying a particular
     * document.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
