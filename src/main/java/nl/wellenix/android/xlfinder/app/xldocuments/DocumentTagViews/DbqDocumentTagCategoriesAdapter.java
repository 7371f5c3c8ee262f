/*
 * Lists tag categories in a RecyclerView, one row per category, and reports the category of a
 * tapped row to a listener. Each bind asks the folder document manager which tags of that category
 * are selected. It joins their names in the category's own tag order and uses whether that text is
 * empty to choose between two name views: the name at the top above the selected tags, or the name
 * centered alone. The list passed to the constructor is held by reference, so the owner changes
 * rows by editing that list and calling notifyDataSetChanged.
 */
package nl.wellenix.android.xlfinder.app.xldocuments.DocumentTagViews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import nl.wellenix.android.map.xldocuments.XlDocumentTag;
import nl.wellenix.android.map.xldocuments.XlDocumentTagCategory;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;

public class DbqDocumentTagCategoriesAdapter extends RecyclerView.Adapter<DbqDocumentTagCategoriesAdapter.ViewHolder>
{
    /**
     * Shared with the owning fragment, so rows show whatever this list holds at bind time.
     */
    private ArrayList<XlDocumentTagCategory> documentTagCategories;
    private LayoutInflater inflater;
    private Context context;
    private XlFolderDocumentManager folderDocumentManager;
    private DbqDocumentTagCategoriesAdapterListener listener;

    public DbqDocumentTagCategoriesAdapter(Context context,
                                           XlFolderDocumentManager folderDocumentManager,
                                           ArrayList<XlDocumentTagCategory> documentTagCategories,
                                           DbqDocumentTagCategoriesAdapterListener listener)
    {
        this.context = context;
        this.folderDocumentManager = folderDocumentManager;
        this.documentTagCategories = documentTagCategories;
        this.listener = listener;
        // Each adapter inflates with its own context.
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public DbqDocumentTagCategoriesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                         int viewType)
    {
        View view = inflater.inflate(R.layout.recycler_view_item_document_tag_category,
                parent, false);
        return new DbqDocumentTagCategoriesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DbqDocumentTagCategoriesAdapter.ViewHolder holder,
                                 int position)
    {
        XlDocumentTagCategory documentTagCategory = documentTagCategories.get(position);
        
        ArrayList<XlDocumentTag> selectedDocumentTags = folderDocumentManager
                .getSelectedDocumentTags(documentTagCategory);
        String selectedDocumentTagsValue = getSelectedDocumentTagsValueWithSelectedDocumentTags(
                documentTagCategory, selectedDocumentTags);
        
        // An empty string means no tag of this category is selected. For example, with none
        // selected the text is "" and only the centered name shows; with one or more selected, the
        // top name shows with the joined names below it.
        boolean hasSelectedDocumentTags = selectedDocumentTagsValue.length() > 0;

        holder.categoryNameTopTextView.setVisibility(
                hasSelectedDocumentTags ? View.VISIBLE : View.GONE);
        holder.categoryNameCenteredTextView.setVisibility(
                hasSelectedDocumentTags ? View.GONE : View.VISIBLE);

        holder.categoryNameTopTextView.setText(documentTagCategory.getDocumentTagCategoryName());
        holder.categoryNameCenteredTextView.setText(documentTagCategory.getDocumentTagCategoryName());
        holder.selectedDocumentTagsTextView.setText(selectedDocumentTagsValue);

        // The handler is set again on every bind and replaces the one from the row's previous
        // category. A null listener makes taps do nothing.
        holder.itemView.setOnClickListener(view ->
        {
            XlDocumentTagCategory registeredDocumentTagCategory = documentTagCategories.get(position);

            if (listener != null)
            {
                listener.onDidSelectDocumentTagCategory(registeredDocumentTagCategory);
            }
        });
    }

    /**
     * Keys the selected tags by tag id, then walks the category's tags in order and appends the
     * name of each one whose id is in that map, separated by ", ". For example, category tags
     * A(1), B(2), C(3) with selection [C, A] give "A, C". A selected tag whose id is not in the
     * category is left out, and a repeated id counts once.
     */
    private String getSelectedDocumentTagsValueWithSelectedDocumentTags(
            XlDocumentTagCategory documentTagCategory,
            ArrayList<XlDocumentTag> selectedDocumentTags)
    {
        String rv = "";

        HashMap<String, XlDocumentTag> selectedDocumentTagsHashmap = new HashMap<>();

        for (XlDocumentTag selectedDocumentTag : selectedDocumentTags)
        {
            selectedDocumentTagsHashmap.put(
                    selectedDocumentTag.getDocumentTagId(),
                    selectedDocumentTag
            );
        }

        for (XlDocumentTag documentTag : documentTagCategory.getDocumentTags())
        {
            if (selectedDocumentTagsHashmap.containsKey(documentTag.getDocumentTagId()))
            {
                if (rv.length() > 0)
                {
                    rv += ", ";
                }

                rv += documentTag.getDocumentTagName();
            }
        }

        return rv;
    }

    @Override
    public int getItemCount()
    {
        return documentTagCategories.size();
    }

    /**
     * Returns the category at that index; an index outside the list throws.
     */
    XlDocumentTagCategory getItem(int id)
    {
        return documentTagCategories.get(id);
    }

    /**
     * Holds the three text views of one row, found once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView categoryNameTopTextView, categoryNameCenteredTextView,
                selectedDocumentTagsTextView;

        ViewHolder(View itemView)
        {
            super(itemView);
            categoryNameTopTextView = itemView.findViewById(R.id.categoryNameTopTextView);
            categoryNameCenteredTextView = itemView.findViewById(R.id.categoryNameCenteredTextView);
            selectedDocumentTagsTextView = itemView.findViewById(R.id.selectedDocumentTagsTextView);
        }
    }

    /**
     * Receives the category of a tapped row.
     */
    public interface DbqDocumentTagCategoriesAdapterListener
    {
        void onDidSelectDocumentTagCategory(XlDocumentTagCategory documentTagCategory);
    }
}
