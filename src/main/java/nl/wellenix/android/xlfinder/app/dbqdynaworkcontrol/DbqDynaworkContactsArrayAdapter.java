package nl.wellenix.android.xlfinder.app.dbqdynaworkcontrol;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import nl.wellenix.TravelAlert.FolderTypeListImageFormat;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xldocuments.XlDocumentElement;
import nl.wellenix.android.map.xldocuments.XlDocumentElementType;
import nl.wellenix.android.map.xldocuments.XlDocumentProperty;
import nl.wellenix.android.map.xldocuments.XlDocumentTopic;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.adapters.DocumentListArrayAdapter;
import nl.wellenix.android.xlfinder.app.data.DocumentListItem;
import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqSettings;

/**
 * Adapter for contact-person lists: view type DOCUMENT is a contact row, DOCUMENT_TAGS_SELECTED is
 * the selected-tags row, anything else falls back to a folder row.
 */
public class DbqDynaworkContactsArrayAdapter extends DocumentListArrayAdapter  {

    protected static class ContactPersonViewHolder extends ItemViewHolder implements View.OnClickListener {
        public View itemView;
        public ImageView contactPersonPhotoImageView;
        public TextView contactPersonNameTextView;
        public TextView contactPersonDepartmentTextView;
        public TextView contactPersonLocationTextView;
        public Integer position;

        public interface ContactPersonViewHolderClickListener {
            void onViewClick(ContactPersonViewHolder contactPersonViewHolder);
        }

        public ContactPersonViewHolderClickListener viewHolderClickListener;

        /**
         * The base holder gets a null listener because clicks are routed through
         * viewHolderClickListener instead.
         */
        public ContactPersonViewHolder(View itemView, ContactPersonViewHolderClickListener viewHolderClickListener) {
            super(itemView, null);
            this.itemView = itemView;

            contactPersonPhotoImageView = itemView.findViewById(R.id.contactPersonPhotoImageView);
            contactPersonNameTextView = itemView.findViewById(R.id.contactPersonNameTextView);
            contactPersonDepartmentTextView = itemView.findViewById(R.id.contactPersonDepartmentTextView);
            contactPersonLocationTextView = itemView.findViewById(R.id.contactPersonLocationTextView);
            this.viewHolderClickListener = viewHolderClickListener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Reports the holder itself, so the receiver reads position at click time rather than
            // at creation time.
            this.viewHolderClickListener.onViewClick(this);
        }
    }

    public DbqDynaworkContactsArrayAdapter(Activity pActivity, ArrayList<DocumentListItem> pItems, String pOrganisationCode, FolderTypeListImageFormat pFolderTypeListImageFormat, boolean pShowInfoIcon, ItemClickListener pItemClickListener, DocumentTagsDeselectedListener pDocumentTagsDeselectedListener, FolderHeaderDocumentListener pFolderHeaderDocumentListener) {
        super(pActivity, pItems, pOrganisationCode, pFolderTypeListImageFormat, pShowInfoIcon, pItemClickListener, pDocumentTagsDeselectedListener, pFolderHeaderDocumentListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        // Selected document tags row is created by the base adapter
        if (itemViewType == DOCUMENT_TAGS_SELECTED) return super.onCreateViewHolder(parent, itemViewType);

        // Every type other than DOCUMENT and DOCUMENT_TAGS_SELECTED, including header rows, is
        // inflated as a folder row here.
        if (itemViewType == DOCUMENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listviewitem_contact_person, parent, false);
            ContactPersonViewHolder.ContactPersonViewHolderClickListener contactPersonViewHolderClickListener = new ContactPersonViewHolder.ContactPersonViewHolderClickListener() {
                @Override
                public void onViewClick(ContactPersonViewHolder contactPersonViewHolder) {
                    // position is set in onBindViewHolder, so a click before the first bind would
                    // pass null to the item listener.
                    _itemClickListener.onItemClick(contactPersonViewHolder.position);
                }
            };
            return new ContactPersonViewHolder(view, contactPersonViewHolderClickListener);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listviewitem_folderitem, parent, false);
            FolderViewHolder.viewholderClickListener folderViewHolderClickListener = new FolderViewHolder.viewholderClickListener() {
                @Override
                public void onViewClick(Integer position) {
                    _itemClickListener.onItemClick(position);
                }
            };
            return new FolderViewHolder(view, folderViewHolderClickListener);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DocumentListItem item = _items.get(position);

        // Links the item to its current holder; recycling can later point this tag at a different
        // holder.
        item.tag = holder;

        if (holder.getItemViewType() == DOCUMENT) {
            ContactPersonViewHolder contactPersonViewHolder = (ContactPersonViewHolder)holder;

            // buildItemView reads this field to look up the item, so it must be set before any
            // build call.
            contactPersonViewHolder.position = position;

            XlDocument document = null;

            // The cache may hold a null document: once a miss is stored, later binds skip
            // getDocument and go straight to a reload.
            if (_documents.containsKey(item._xlFolderDocument.getFolderDocumentId())) {
                document = _documents.get(item._xlFolderDocument.getFolderDocumentId());
            } else {
                document = _documentManager.getDocument(item._xlFolderDocument.getFolderDocumentId());

                _documents.put(item._xlFolderDocument.getFolderDocumentId(), document);
            }

            // A cached document is only used when its version matches the folder entry; otherwise
            // it is reloaded and rendered from loadDocumentsReady.
            if (document != null && item._xlFolderDocument.getDocumentVersionNumber() == document.getDocumentVersionNumber()) {
                this.buildItemView(document, contactPersonViewHolder);
            } else {
                ArrayList<String>ids = new ArrayList<>();

                ids.add(item._xlFolderDocument.getFolderDocumentId());

                // The holder is passed along so the load callback can render into it; if the
                // holder has been rebound meanwhile, the result lands on its newer item.
                _documentManager.LoadDocuments(ids, "", null, holder,false, true);
            }
        } else if (holder.getItemViewType() == DOCUMENT_TAGS_SELECTED) {
            DocumentTagsSelectedViewHolder documentTagsSelectedViewHolder = (DocumentTagsSelectedViewHolder)holder;
            documentTagsSelectedViewHolder.position = position;

            this.buildDocumentTagsSelectedView(item._selectedDocumentTagsByCategory, documentTagsSelectedViewHolder);
        } else if (holder.getItemViewType() == FOLDER) {
            FolderViewHolder folderViewHolder = (FolderViewHolder)holder;

            folderViewHolder.position = position;

            // Folders whose header document serves as help, or that have none, are built without
            // loading anything.
            if (DbqSettings.shouldShowHeaderDocumentAsHelp(item._xlFolder.getFolderTypeCode()) || item._xlFolder.getFolderHeaderDocumentId().isEmpty()) {
                this.buildFolderView(null, folderViewHolder);
            } else {
                XlDocument headerDocument = _documentManager.getDocument(item._xlFolder.getFolderHeaderDocumentId());

                // When the header document is already present nothing is built for this row at
                // bind time.
                if (headerDocument == null) {
                    ArrayList<String>ids = new ArrayList<>();
                    ids.add( item._xlFolder.getFolderHeaderDocumentId());

                    // Registration is needed so loadDocumentsReady is called back for this folder
                    // load.
                    _documentManager.registerLoadDocumentsListener(this);

                    _documentManager.LoadDocuments(ids, item._xlFolder.getFolderId(), null, holder, false, true);
                }
            }
        }
    }

    @Override
    protected void buildItemView(XlDocument pDocument, ViewHolder pViewHolder) {
        // This formatter is never used in this method.
        SimpleDateFormat szDateformat = new SimpleDateFormat("dd MMM yyyy HH:mm");

        final ContactPersonViewHolder holder = (ContactPersonViewHolder)pViewHolder;
        // Looks the item up by the holder's bound position, so it follows whichever item the
        // holder shows now.
        final DocumentListItem item = _items.get(holder.position);

        HashMap<String, String> outputProperties = pDocument.getOutputPropertiesAsDictionary();

        // Missing output properties become empty strings so the text views are cleared on recycled
        // rows.
        String contactPersonName = outputProperties.containsKey("ContactPersonName") ? outputProperties.get("ContactPersonName") : "";
        String contactPersonDepartment = outputProperties.containsKey("ContactPersonDepartment") ? outputProperties.get("ContactPersonDepartment") : "";
        String contactPersonLocation = outputProperties.containsKey("ContactPersonLocation") ? outputProperties.get("ContactPersonLocation") : "";

        holder.contactPersonNameTextView.setText(contactPersonName);
        holder.contactPersonDepartmentTextView.setText(contactPersonDepartment);
        holder.contactPersonLocationTextView.setText(contactPersonLocation);

        for (XlDocumentTopic topic : pDocument.getDocumentTopics()) {
            if (topic.getdocumentTopicTypeCode().equals("List"))
            {
                // Posting defers the image request until the view is attached; with several "List"
                // topics each posts its own request and the last one to finish wins.
                holder.contactPersonPhotoImageView.post(new Runnable() {
                    @Override
                    public void run() {
                        getPropertyImage(topic, holder.contactPersonPhotoImageView);
                    }
                });
            }
        }
    }

    @Override
    protected void buildFolderView(XlDocument pDocument, ViewHolder pViewHolder) {
        FolderViewHolder holder = (FolderViewHolder)pViewHolder;
        DocumentListItem item = _items.get(holder.position);

        holder.folderTitle.setText(item._xlFolder.getFolderName());

        holder.foldersubTitle.setVisibility(View.GONE);

        // Unread count is total minus read; only a positive difference shows the marker, so a
        // recycled row can keep an older marker.
        if ((item._xlFolder.getFolderDocumentAggregatedCount() - item._xlFolder.getFolderDocumentAggregatedReadCount()) > 0) {
            Long folderReadCount = (item._xlFolder.getFolderDocumentAggregatedCount() - item._xlFolder.getFolderDocumentAggregatedReadCount());

            // Values of 100 or more are capped, e.g. 150 unread shows "99+", 42 shows "42".
            String szReadCount = (folderReadCount < 100) ? String.valueOf(folderReadCount):"99+";

            holder.folderUnreadMarker2.setVisibility(View.VISIBLE);
            holder.folderUnreadMarker2.setText(szReadCount);
        }
    }

    /**
     * Handles only the first requested id; every load started in this adapter passes exactly one.
     */
    @Override
    public void loadDocumentsReady(boolean pSuccess, View pLayout, RecyclerView.ViewHolder pViewHolder,  ArrayList<String> pDocumentIds) {
        try {
            XlDocument document = _documentManager.getDocument(pDocumentIds.get(0));

            _documents.put(pDocumentIds.get(0), document);

            // Non-contact holders, including folder rows, are rebuilt as folder views.
            if (pViewHolder.getItemViewType() == DOCUMENT) {
                buildItemView(document, (ViewHolder)pViewHolder);
            } else {
                buildFolderView(document, (ViewHolder)pViewHolder);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    protected void getPropertyImage(XlDocumentTopic pDocumentTopic, ImageView pImageView) {
        // Requested image width and height in pixels.
        Integer size = 360;

        String szDocumentElementId = "";

        // Keeps scanning all elements, so the ElementId of the last image element found wins;
        // break only leaves the property loop.
        for (XlDocumentElement documentElement : pDocumentTopic.getdocumentElements()) {
            if (documentElement.getdocumentElementType().equals(XlDocumentElementType.XlDocumentElementType_Image)) {
                for (XlDocumentProperty documentProperty: documentElement.getdocumentProperties()) {
                    if (documentProperty.getdocumentPropertyCode().equals("ElementId")) {
                        szDocumentElementId = documentProperty.getdocumentPropertyValue();

                        break;
                    }
                }
            }
        }

        // No image element with an ElementId falls back to the default profile icon.
        if (XlString.isNullOrEmpty(szDocumentElementId)) {
            pImageView.setImageResource(R.drawable.icon_profile_default);
        } else {
            try {
               _documentUIManager.addDocumentImageToImageView(this._activity, szDocumentElementId, null, pImageView, -1, null, "DocumentElementId", 0, false, size, size);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
