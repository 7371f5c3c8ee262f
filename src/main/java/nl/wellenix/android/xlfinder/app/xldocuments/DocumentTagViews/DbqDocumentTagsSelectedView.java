/*
 * Builds a wrapping flexbox with one header view for each category that has selected tags. Each
 * header's clear action goes to the single listener given to the constructor, together with the
 * list that header reports. The listener may be null.
 */
package nl.wellenix.android.xlfinder.app.xldocuments.DocumentTagViews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

import nl.wellenix.android.map.xldocuments.XlDocumentTag;
import nl.wellenix.android.xlfinder.R;

public class DbqDocumentTagsSelectedView {

    /**
     * One inner list per category, and an empty list produces no header. getView reads the lists
     * as they are at call time, so later changes only show after another getView call.
     */
    ArrayList<ArrayList<XlDocumentTag>> selectedDocumentTagsByCategory;
    /**
     * May be null. It is checked on every click rather than once at construction.
     */
    DbqDocumentTagsSelectedViewClickListener documentTagSelectedHeaderViewClickListener;


    // region Interfaces

    public interface DbqDocumentTagsSelectedViewClickListener {
        /**
         * Receives whatever list the header view hands back when its tags are cleared.
         */
        void onDidClearDocumentTags(ArrayList<XlDocumentTag> sender);
    }

    // endregion


    // region Constructors

    public DbqDocumentTagsSelectedView(ArrayList<ArrayList<XlDocumentTag>> selectedDocumentTagsByCategory, DbqDocumentTagsSelectedViewClickListener documentTagSelectedHeaderViewClickListener) {

        // Store the params in the instance vars
        this.selectedDocumentTagsByCategory = selectedDocumentTagsByCategory;
        this.documentTagSelectedHeaderViewClickListener = documentTagSelectedHeaderViewClickListener;

    }

    // endregion


    // region Public Methods

    public View getView(Context context) {

        // Build the container view
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_document_tags_selected, null);
        // Gives each call a fresh id, so several inflated copies can sit in one parent without
        // clashing ids.
        view.setId(View.generateViewId());
        FlexboxLayout flexboxLayoutSelectedDocumentTags = view.findViewById(R.id.selectedDocumentTagsFlexboxLayout);
        // Starts the flexbox empty, so only the headers built below appear.
        flexboxLayoutSelectedDocumentTags.removeAllViews();

        // Add the view for the selected document tags
        for (ArrayList<XlDocumentTag> selectedDocumentTags: this.selectedDocumentTagsByCategory) {

            // Make sure we have selected document tags
            if (selectedDocumentTags.size() < 1) {

                continue;

            }

            // Add the selected document tags view
            DbqDocumentTagSelectedHeaderView dbqDocumentTagSelectedHeaderView = new DbqDocumentTagSelectedHeaderView(selectedDocumentTags, documentTags -> {
                // Checked at click time, so clicks made while no listener is set are ignored.
                if (this.documentTagSelectedHeaderViewClickListener != null) {
                    this.documentTagSelectedHeaderViewClickListener.onDidClearDocumentTags(documentTags);
                }
            });
            View selectedDocumentTagsView = dbqDocumentTagSelectedHeaderView.getView(context);
            flexboxLayoutSelectedDocumentTags.addView(selectedDocumentTagsView);

        }

        return view;

    }

    // endregion

}
