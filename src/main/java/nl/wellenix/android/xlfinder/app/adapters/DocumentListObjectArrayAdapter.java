/*
 * Binds a list of folder document objects to recycler rows, using the parent adapter's item view
 * holder and the news item layout. The list comes from the caller and is kept as given, not
 * copied, so row count, binding and deletion all work on the caller's list. onBindViewHolder
 * builds each row's text from property values. A long press asks the document object manager to
 * delete the object on the server, and the row is removed only when the callback reports no
 * exception.
 */
package nl.wellenix.android.xlfinder.app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import nl.wellenix.TravelAlert.FolderTypeListImageFormat;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObjectManager;
import nl.wellenix.android.map.xldocumentobjects.XlFolderDocumentObject;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

/**
 * Rows of document objects, for lists filled by a query rule. The first of the document object
 * fields (a comma separated list of property codes) gives the row title, the others its subtitle.
 * With object delete allowed, a long press deletes the object on the server and removes its row.
 */
public class DocumentListObjectArrayAdapter extends DocumentListArrayAdapter {

    private ArrayList<XlFolderDocumentObject> _folderDocumentObjects;
    private String[] _documentObjectFields;
    private boolean _allowObjectDelete;

    public DocumentListObjectArrayAdapter(Activity activity, ArrayList<XlFolderDocumentObject> folderDocumentObjects, String documentObjectFields, boolean allowObjectDelete, Integer objectListLevel, FolderTypeListImageFormat folderTypeListImageFormat, ItemClickListener itemClickListener) {
        // The parent gets a new empty list; the rows come from _folderDocumentObjects through the
        // overrides below.
        super(activity, new ArrayList<>(), XlFinderApp.getOrganisationCode(), folderTypeListImageFormat, false, itemClickListener, null, null);
        _folderDocumentObjects = folderDocumentObjects;
        // Null or empty fields give an empty array, so every row has an empty title and no
        // subtitle. For "name, city" the split gives "name" and " city"; the trim happens at bind
        // time.
        _documentObjectFields = XlString.isNullOrEmpty(documentObjectFields) ? new String[0] : documentObjectFields.split(",");
        _allowObjectDelete = allowObjectDelete;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listviewitem_newsitem, parent, false);
        // Clicks forward the position stored in holder.position by onBindViewHolder; a holder that
        // was never bound has a null position and ignores the click.
        ItemViewHolder holder = new ItemViewHolder(view, itemViewHolder -> {
            if (_itemClickListener != null && itemViewHolder.position != null) {
                _itemClickListener.onItemClick(itemViewHolder.position);
            }
        });

        if (_allowObjectDelete) {
            // The listener is set once per created view and reads the holder's adapter position at
            // press time, so a recycled view deletes the row it shows now.
            view.setOnLongClickListener(v -> {
                deleteFolderDocumentObject(holder.getAdapterPosition());
                return true;
            });
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        XlFolderDocumentObject folderDocumentObject = _folderDocumentObjects.get(position);
        // Stored for the click callback set up in onCreateViewHolder.
        holder.position = position;

        String title = "";
        StringBuilder subTitle = new StringBuilder();
        // Only field 0 can give the title; if its value is empty, the title stays empty and later
        // values do not move up. For example, fields "a,b,c" with values "", "X", "Y" give title
        // "" and subtitle "X, Y".
        for (int i = 0; i < _documentObjectFields.length; i++) {
            String value = folderDocumentObject.getDocumentPropertyValue(_documentObjectFields[i].trim());
            if (XlString.isNullOrEmpty(value)) {
                continue;
            }
            if (i == 0) {
                title = value;
            } else {
                subTitle.append(subTitle.length() > 0 ? ", " : "").append(value);
            }
        }

        holder.itemLoading.setVisibility(View.GONE);
        holder.itemHolder.setVisibility(View.VISIBLE);
        holder.itemTitle.setText(title);
        holder.itemSubTitle.setText(subTitle.toString());
        holder.itemSubTitle.setVisibility(subTitle.length() > 0 ? View.VISIBLE : View.GONE);
        // The month name uses the device's default locale.
        holder.itemDate.setText(folderDocumentObject.getFolderDocumentObjectCreateTime() != null ? new SimpleDateFormat("dd MMM yyyy HH:mm").format(folderDocumentObject.getFolderDocumentObjectCreateTime()) : "");
        holder.itemTag.setVisibility(View.GONE);
        holder.itemImageCardView.setVisibility(View.GONE);
        if (holder.itemUnreadMarker != null) holder.itemUnreadMarker.setVisibility(View.GONE);
    }

    private void deleteFolderDocumentObject(int position) {
        // NO_POSITION is reported while the row is being removed or the data changed but has not
        // been laid out yet; nothing is deleted then.
        if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
            return;
        }

        // The object is captured now because the list can change before the server replies.
        XlFolderDocumentObject folderDocumentObject = _folderDocumentObjects.get(position);
        new XlDocumentObjectManager(_activity, XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode())
                .deleteDocumentObject(folderDocumentObject.getFolderDocumentObjectId(), xlException -> _activity.runOnUiThread(() -> {
                    // The reply is handled on the UI thread because it shows a toast and changes
                    // the list and the rows.
                    if (xlException != null) {
                        Toast.makeText(_activity, xlException.getExceptionText(), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The index is looked up again because rows may have shifted while the delete
                    // was pending. If the object is already gone, for example after clear, nothing
                    // happens.
                    int index = _folderDocumentObjects.indexOf(folderDocumentObject);
                    if (index >= 0) {
                        _folderDocumentObjects.remove(index);
                        notifyItemRemoved(index);
                    }
                }));
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the DOCUMENT type, so only one kind of holder is ever created.
        return DOCUMENT;
    }

    @Override
    public int getItemCount() {
        return _folderDocumentObjects.size();
    }

    @Override
    public void clear() {
        // This empties the caller's list as well, since the list is shared.
        _folderDocumentObjects.clear();
        notifyDataSetChanged();
    }
}
