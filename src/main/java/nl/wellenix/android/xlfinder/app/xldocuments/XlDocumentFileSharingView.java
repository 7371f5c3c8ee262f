/*
 * Inflates a card that sums up shared files and reports taps on it to a listener. getView inflates
 * the layout, keeps references to its child views and calls setupView, which binds the click
 * handler and writes a fixed title plus a count line built from folderCount and fileCount. Each
 * getView call inflates a fresh view and points the fields at it.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import nl.wellenix.android.xlfinder.R;

public class XlDocumentFileSharingView {


    private ConstraintLayout cardViewConstraintLayout;
    private ConstraintLayout folderTypeImageBackgroundConstraintLayout;
    private ImageView folderTypeImageView;
    private TextView folderNameTextView;
    private TextView fileCountTextView;

    private int folderCount;
    private int fileCount;

    private XlDocumentFileSharingViewClickListener listener;


    /**
     * No counts and no listener: the count line stays empty and taps do nothing.
     */
    public XlDocumentFileSharingView() {
        this(0, 0, null);
    }

    public XlDocumentFileSharingView(int folderCount, int fileCount, XlDocumentFileSharingViewClickListener listener) {

        this.folderCount = folderCount;
        this.fileCount = fileCount;
        this.listener = listener;
    }

    public View getView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_document_file_sharing, null);
        view.setId(View.generateViewId());

        this.cardViewConstraintLayout = view.findViewById(R.id.cardViewConstraintLayout);
        this.folderTypeImageBackgroundConstraintLayout = view.findViewById(R.id.folderTypeImageBackgroundConstraintLayout);
        this.folderTypeImageView = view.findViewById(R.id.folderTypeImageView);
        this.folderNameTextView = view.findViewById(R.id.folderNameTextView);
        this.fileCountTextView = view.findViewById(R.id.fileCountTextView);


        this.setupView(context);

        return view;
    }

    private void setupView(Context context) {

        this.cardViewConstraintLayout.setOnClickListener(view -> {

            if (this.listener != null) {
                this.listener.onDidSelectFileSharingView(this);
            }
        });

        StringBuilder fileCountStringBuilder = new StringBuilder();

        if (this.folderCount > 0) {

            if (this.folderCount == 1) {
                fileCountStringBuilder.append(String.format("%s %s", Integer.toString(folderCount), context.getResources().getString(R.string.sc_folder).toLowerCase()));
            }
            else {
                fileCountStringBuilder.append(String.format("%s %s", Integer.toString(folderCount), context.getResources().getString(R.string.sc_folders).toLowerCase()));
            }
        }


        if (this.fileCount > 0) {

            // The joining word is added only when a folder part comes before it.
            if (fileCountStringBuilder.length() > 0) {
                fileCountStringBuilder.append(String.format(" %s ", context.getResources().getString(R.string.general_and).toLowerCase()));
            }


            if (this.fileCount == 1) {
                fileCountStringBuilder.append(String.format("%s %s", this.fileCount, context.getResources().getString(R.string.sc_file).toLowerCase()));
            }
            else {
                fileCountStringBuilder.append(String.format("%s %s", this.fileCount, context.getResources().getString(R.string.sc_files).toLowerCase()));
            }
        }


        // The title is always the plural files string, whatever the counts.
        this.folderNameTextView.setText(R.string.sc_files);
        this.fileCountTextView.setText(fileCountStringBuilder.toString());
    }

    public interface XlDocumentFileSharingViewClickListener {

        void onDidSelectFileSharingView(XlDocumentFileSharingView documentFileSharingView);
    }
}
