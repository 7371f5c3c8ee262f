/*
 * Holds the row view for the empty-folder case in the sharing list, with no fields or binding
 * logic.
 */
package nl.wellenix.android.xlfinder.app.xlsharingcontrol;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class XlSharingEmptyFolderView extends RecyclerView.ViewHolder {

    public XlSharingEmptyFolderView(View itemView) {
        super(itemView);
    }
}
