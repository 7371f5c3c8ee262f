/*
 * Shows a list of folder documents in a dialog and reports the one the user taps. newInstance
 * stores the title, list and listener. onCreateView inflates the layout, fills in the title and
 * wires the cancel button, then setupView builds the adapter and sizes the list. A tap is first
 * passed to the stored listener and then closes the dialog. The cancel button closes it without
 * reporting anything, and both paths go through hide to dismiss.
 */
package nl.wellenix.android.xlfinder.app.xlfoldercontrol;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.R;

public class XlFolderDocumentDialogFragment extends DialogFragment {

    public interface FolderDocumentDialogFragmentListener {
        void onDidSelectFolderDocument(XlFolderDocument folderDocument);
    }

    private FolderDocumentDialogFragmentListener listener;

    private ArrayList<XlFolderDocument> folderDocuments;
    private RecyclerView folderDocumentsRecyclerView;
    private Button cancelButton;
    private String title;
    private TextView titleTextView;

    /**
     * Stores its arguments in plain fields, not in a Bundle, so after the fragment is recreated
     * title, folderDocuments and listener are null and the dialog closes.
     */
    static XlFolderDocumentDialogFragment newInstance(String title, ArrayList<XlFolderDocument> folderDocuments, FolderDocumentDialogFragmentListener listener) {
        XlFolderDocumentDialogFragment dialogFragment = new XlFolderDocumentDialogFragment();

        dialogFragment.title = title;
        dialogFragment.folderDocuments = folderDocuments;
        dialogFragment.listener = listener;

        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null here creates no view, so none of the code below runs against the null
        // list.
        if (folderDocuments == null) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_fragment_folder_document_selection_view, null);

        titleTextView = (TextView)view.findViewById(R.id.titleTextView);
        folderDocumentsRecyclerView = (RecyclerView)view.findViewById(R.id.folderDocumentsRecyclerView);
        cancelButton = (Button)view.findViewById(R.id.cancelButton);

        // With a null or empty title, the text that the layout gives titleTextView stays in place.
        if (!XlString.isNullOrEmpty(title)) {
            titleTextView.setText(title);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });

        setupView();

        return view;
    }

    /**
     * Private voids
     */
    private void setupView() {
        // The adapter gets a wrapping listener rather than this.listener. Every selection
        // therefore closes the dialog, even when no outer listener was supplied, and the outer
        // listener is called before hide.
        XlFolderDocumentDialogFragmentAdapter folderDocumentsAdapter = new XlFolderDocumentDialogFragmentAdapter(
                getActivity(),
                folderDocuments,
                new FolderDocumentDialogFragmentListener() {
                    @Override
                    public void onDidSelectFolderDocument(XlFolderDocument folderDocument) {

                        if (XlFolderDocumentDialogFragment.this.listener != null) {
                            XlFolderDocumentDialogFragment.this.listener.onDidSelectFolderDocument(folderDocument);
                        }

                        hide();
                    }
                }
        );

        folderDocumentsRecyclerView.setAdapter(folderDocumentsAdapter);
        folderDocumentsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Fix recyclerview height
        if (folderDocuments.size() < 7) {
            // For fewer than 7 documents, the list is sized to fit at 59 dp per row, converted
            // with the system display density. At density 2.0 each row is 118 px, so 3 documents
            // make 354 px and 0 documents make a height of 0. From 7 documents on, the layout's
            // own height is kept.
            int pixels = (int)(Resources.getSystem().getDisplayMetrics().density * 59);
            int height = this.folderDocuments.size() * pixels;

            folderDocumentsRecyclerView.getLayoutParams().height = height;
        }
    }

    private void hide() {
        dismiss();
    }
}
