/*
 * Binds a folder entry of the sharing list by showing the item's name in its row; it keeps no
 * reference to the item, so rebinding only replaces the text.
 */
package nl.wellenix.android.xlfinder.app.xlsharingcontrol;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nl.wellenix.android.xlfinder.R;

public class XlSharingFolderViewHolder extends RecyclerView.ViewHolder {

    private TextView folderNameTextView;

    public XlSharingFolderViewHolder(View itemView) {
        super(itemView);

        folderNameTextView = itemView.findViewById(R.id.folderNameTextView);
    }

    public void setSharingItem(XlSharingItem sharingItem) {
        folderNameTextView.setText(sharingItem.getItemName());
    }
}
