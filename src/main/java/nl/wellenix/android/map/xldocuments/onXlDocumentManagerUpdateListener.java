/*
 * Callbacks that report whether a document update, document query, document type query or document
 * load succeeded; load results also carry an anchor view and error message lines.
 */
package nl.wellenix.android.map.xldocuments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public interface onXlDocumentManagerUpdateListener {
    void updateDocumentsReady(boolean succes);
    void queryDocumentsReady(boolean succes);
    void queryDocumentTypesReady(boolean succes);
    void loadDocumentsReady(boolean succes, View anchorView, ArrayList<String> errorMessageLines);
    void loadDocumentsReady(boolean succes, View anchorView, RecyclerView.ViewHolder viewHolder, ArrayList<String> errorMessageLines);
}
