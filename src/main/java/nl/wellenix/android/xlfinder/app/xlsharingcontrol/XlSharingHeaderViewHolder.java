/*
 * Controls the download-all bar at the top of the sharing list. setHasDownloadsAvailable resets
 * the label to the download-all text and shows or hides the bar, while downloadStarted only swaps
 * the label to the in-progress text.
 */
package nl.wellenix.android.xlfinder.app.xlsharingcontrol;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import nl.wellenix.android.xlfinder.R;

public class XlSharingHeaderViewHolder extends RecyclerView.ViewHolder {

    private ConstraintLayout downloadConstraintLayout;
    private TextView downloadTextView;

    public XlSharingHeaderViewHolder(View itemView) {
        super(itemView);

        downloadConstraintLayout = itemView.findViewById(R.id.downloadConstraintLayout);
        downloadTextView = itemView.findViewById(R.id.downloadTextView);
    }

    public void downloadStarted(Context context) {
        downloadTextView.setText(context.getResources().getString(R.string.sc_downloading_all_files));
    }

    /**
     * Calling this after downloadStarted restores the idle label; when no downloads remain, GONE
     * removes the bar from the layout.
     */
    public void setHasDownloadsAvailable(Context context, boolean bHasDownloadsAvailable) {
        downloadTextView.setText(context.getResources().getString(R.string.sc_download_all_files));
        downloadConstraintLayout.setVisibility(bHasDownloadsAvailable ? View.VISIBLE : View.GONE);
    }
}
