/*
 * Builds a clickable header that shows the names of a tag list joined with ", " and reports that
 * same list to a listener when tapped. Each getView call inflates a new view from the stored list.
 */
package nl.wellenix.android.xlfinder.app.xldocuments.DocumentTagViews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import nl.wellenix.android.map.xldocuments.XlDocumentTag;
import nl.wellenix.android.xlfinder.R;

public class DbqDocumentTagSelectedHeaderView
{
    /**
     * Held by reference, so a change to this list shows on the next getView and is what a tap
     * reports.
     */
    ArrayList<XlDocumentTag> documentTags;
    DbqDocumentTagSelectedHeaderViewClickListener documentTagSelectedHeaderViewClickListener;

    public DbqDocumentTagSelectedHeaderView(ArrayList<XlDocumentTag> documentTags,
                                            DbqDocumentTagSelectedHeaderViewClickListener documentTagSelectedHeaderViewClickListener)
    {
        this.documentTags = documentTags;
        this.documentTagSelectedHeaderViewClickListener = documentTagSelectedHeaderViewClickListener;
    }

    public View getView(Context context)
    {
        View rv = LayoutInflater.from(context).inflate(
                R.layout.view_document_tag_selected_header, null);

        // Each inflated copy gets its own generated id, so several headers added to one parent do
        // not share the layout's id.
        rv.setId(View.generateViewId());
        
        TextView documentTagNameTextView = rv.findViewById(R.id.documentTagNameTextView);

        StringBuilder documentTagNames = new StringBuilder();

        // Names follow list order, so tags A and B give "A, B"; an empty list leaves the text
        // empty.
        for (XlDocumentTag documentTag : documentTags)
        {
            if (documentTagNames.length() > 0)
            {
                documentTagNames.append(", ");
            }

            documentTagNames.append(documentTag.getDocumentTagName());
        }

        documentTagNameTextView.setText(documentTagNames.toString());

        rv.setOnClickListener(view ->
        {
            // With a null listener the tap does nothing.
            if (documentTagSelectedHeaderViewClickListener != null)
            {
                documentTagSelectedHeaderViewClickListener.onDidSelectHeaderView(documentTags);
            }
        });

        return rv;
    }

    public interface DbqDocumentTagSelectedHeaderViewClickListener
    {
        void onDidSelectHeaderView(ArrayList<XlDocumentTag> documentTags);
    }
}
