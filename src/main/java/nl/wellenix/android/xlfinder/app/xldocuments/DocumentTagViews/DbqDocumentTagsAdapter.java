/*
 * Shows one switch row per tag, with its checked state read from the folder document manager at
 * bind time. Toggling the switch or tapping the row writes the new state back to the manager and
 * then tells the listener, so the manager, not the adapter, holds which tags are selected. The tag
 * list is held by reference, and the owner refills it and calls notifyDataSetChanged.
 */
package nl.wellenix.android.xlfinder.app.xldocuments.DocumentTagViews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.wellenix.android.map.xldocuments.XlDocumentTag;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;

public class DbqDocumentTagsAdapter extends RecyclerView.Adapter<DbqDocumentTagsAdapter.ViewHolder>
{
    private ArrayList<XlDocumentTag> documentTags;
    /**
     * Per adapter instance, from the constructor's context.
     */
    private LayoutInflater inflater;
    private Context context;
    private XlFolderDocumentManager folderDocumentManager;
    private DbqDocumentTagAdapterListener listener;

    public DbqDocumentTagsAdapter(Context context,
                                  XlFolderDocumentManager folderDocumentManager,
                                  ArrayList<XlDocumentTag> documentTags,
                                  DbqDocumentTagAdapterListener listener)
    {
        this.context = context;
        this.folderDocumentManager = folderDocumentManager;
        this.documentTags = documentTags;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public DbqDocumentTagsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                int viewType)
    {
        View view = inflater.inflate(R.layout.recycler_view_item_document_tag,
                parent, false);
        return new DbqDocumentTagsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DbqDocumentTagsAdapter.ViewHolder holder, int position)
    {
        XlDocumentTag documentTag = documentTags.get(position);
        
        holder.documentTagSwitch.setText(documentTag.getDocumentTagName());
        // Detach the listener of a recycled row so it does not fire for its previous tag
        holder.documentTagSwitch.setOnCheckedChangeListener(null);
        // The checked state comes from the manager on every bind, so rows reflect selections made
        // elsewhere, such as by the clear button.
        holder.documentTagSwitch.setChecked(folderDocumentManager.isSelectedDocumentTag(documentTag));
        holder.documentTagSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            // Stores the switch's new state for this tag before the listener hears of it.
            folderDocumentManager.setSelectedDocumentTag(documentTag, isChecked);

            if (listener != null)
            {
                listener.onSelectionChanged(documentTag, isChecked);
            }
        });

        // A tap anywhere on the row inverts the switch's current state, so a checked switch gives
        // false. The new state is stored in the manager, and then the switch is set to match.
        holder.itemView.setOnClickListener(view ->
        {
            XlDocumentTag registeredDocumentTag = documentTags.get(position);
            boolean isSelected = !holder.documentTagSwitch.isChecked();

            folderDocumentManager.setSelectedDocumentTag(documentTag, isSelected);

            holder.documentTagSwitch.setChecked(isSelected);
            
            if (listener != null)
            {
                listener.onSelectionChanged(registeredDocumentTag, isSelected);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return documentTags.size();
    }

    /**
     * Returns the tag at that index; an index outside the list throws.
     */
    XlDocumentTag getItem(int id)
    {
        return documentTags.get(id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private Switch documentTagSwitch;

        ViewHolder(View itemView)
        {
            super(itemView);
            documentTagSwitch = itemView.findViewById(R.id.documentTagSwitch);
        }
    }

    /**
     * Told the tag and its new state after each change is stored.
     */
    public interface DbqDocumentTagAdapterListener
    {
        void onSelectionChanged(XlDocumentTag documentTag, boolean isSelected);
    }
}
