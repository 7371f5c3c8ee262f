/*
 * Binds a mixed list of DocumentListItem rows, choosing a view type per item and a matching
 * holder. Document and advertisement rows look first in a per-adapter map, then in the document
 * manager's store, and otherwise show a loading view and request the document; folder rows do the
 * same for their header document. The adapter registers as the load listener, and
 * loadDocumentsReady rebuilds a holder only while it still shows the requested document. Clicks,
 * tag deselection and header-document taps leave through three listener interfaces.
 */
package nl.wellenix.android.xlfinder.app.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import org.apache.commons.lang3.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import nl.wellenix.TravelAlert.FolderTypeListImageFormat;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xldocuments.XlDocumentElement;
import nl.wellenix.android.map.xldocuments.XlDocumentElementType;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.map.xldocuments.XlDocumentProperty;
import nl.wellenix.android.map.xldocuments.XlDocumentTag;
import nl.wellenix.android.map.xldocuments.XlDocumentTopic;
import nl.wellenix.android.map.xldocuments.onXlDocumentManagerUpdateListener;
import nl.wellenix.android.xlfinder.BuildConfig;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.data.DocumentListItem;
import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqSettings;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xldocuments.DocumentTagViews.DbqDocumentTagSelectedHeaderView;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentUIManager;

/**
 * Rows of a document list: view type 0 is a document, 1 a folder, 2 a section header, 3 an
 * advertisement and 5 the selected document tags. A document row shows its document once it is in
 * the local store, and loads it from the server otherwise; loadDocumentsReady then builds the row.
 */
public class DocumentListArrayAdapter extends RecyclerView.Adapter<DocumentListArrayAdapter.ViewHolder> implements onXlDocumentManagerUpdateListener {

    /**
     * View type numbers shared by getItemViewType, onCreateViewHolder, onBindViewHolder and
     * loadDocumentsReady.
     */
    protected static final int DOCUMENT = 0;
    protected static final int FOLDER = 1;
    protected static final int HEADER = 2;
    protected static final int ADVERTISEMENT = 3;
    protected static final int DOCUMENT_TAGS_SELECTED = 5;

    protected Activity _activity;
    /**
     * The caller's list itself, not a copy: addAll and clear change the caller's list as well.
     */
    protected ArrayList<DocumentListItem> _items;
    protected String _organisationCode;
    protected FolderTypeListImageFormat _folderTypeListImageFormat;
    /**
     * When true, every folder's header document is treated as help, whatever DbqSettings says for
     * its folder type.
     */
    protected boolean _showInfoIcon;
    protected boolean _showListViewImage = true;
    protected ItemClickListener _itemClickListener;
    protected DocumentTagsDeselectedListener documentTagsDeselectedListener;
    protected FolderHeaderDocumentListener folderHeaderDocumentListener;

    /**
     * A document manager owned by this adapter, created for the app's organisation; its load
     * callbacks arrive in loadDocumentsReady.
     */
    protected XlDocumentManager _documentManager;
    protected XlDocumentUIManager _documentUIManager;
    // Documents already read for a row, by folder document id; a stored null means not yet loaded.
    protected HashMap<String, XlDocument> _documents = new HashMap<>();

    public interface ItemClickListener {
        void onItemClick(Integer position);
    }

    public interface DocumentTagsDeselectedListener {
        void onDidDeselectDocumentTags(ArrayList<XlDocumentTag> selectedDocumentTags);
    }

    public interface FolderHeaderDocumentListener {
        void onDidSelectFolderHeaderDocument(String folderHeaderDocumentId);
    }

    public DocumentListArrayAdapter(Activity activity, ArrayList<DocumentListItem> items, String organisationCode, FolderTypeListImageFormat folderTypeListImageFormat, boolean showInfoIcon, ItemClickListener itemClickListener, DocumentTagsDeselectedListener documentTagsDeselectedListener, FolderHeaderDocumentListener folderHeaderDocumentListener) {
        _activity = activity;
        _items = items;
        _organisationCode = organisationCode;
        _folderTypeListImageFormat = folderTypeListImageFormat;
        _showInfoIcon = showInfoIcon;
        _itemClickListener = itemClickListener;
        this.documentTagsDeselectedListener = documentTagsDeselectedListener;
        this.folderHeaderDocumentListener = folderHeaderDocumentListener;

        // The organisationCode parameter is only stored; both managers use XlFinderApp's
        // organisation code.
        _documentManager = new XlDocumentManager(XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());
        _documentUIManager = new XlDocumentUIManager(_documentManager, activity);
        // Rows that load their document are built again when the load finishes.
        _documentManager.registerLoadDocumentsListener(this);
    }

    //region View holders
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Common base, so onCreateViewHolder can return any of the five holder kinds.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected static class ItemViewHolder extends ViewHolder implements View.OnClickListener {
        /**
         * Set on every bind and read at click time to name the row.
         */
        public Integer position;
        public LinearLayout itemHolder;
        public LinearLayout itemLoading;
        public ProgressBar itemProgressBar;
        public TextView itemTitle, itemSubTitle, itemDate, itemTag;
        public ImageView itemImage;
        public CardView itemImageCardView;
        public View itemUnreadMarker;
        public viewholderClickListener viewholderClickListener;

        public interface viewholderClickListener {
            void onViewClick(ItemViewHolder holder);
        }

        public ItemViewHolder(View itemView, viewholderClickListener vcl) {
            super(itemView);
            itemLoading = (LinearLayout) itemView.findViewById(R.id.news_loading);
            itemHolder = (LinearLayout) itemView.findViewById(R.id.news_item);
            itemTitle = (TextView) itemView.findViewById(R.id.newsitem_title);
            itemProgressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            itemSubTitle = (TextView) itemView.findViewById(R.id.newsitem_subtitle);
            itemDate = (TextView) itemView.findViewById(R.id.newsitem_date);
            itemTag = (TextView) itemView.findViewById(R.id.newsitem_tag);
            itemImage = (ImageView) itemView.findViewById(R.id.newsitem_image);
            itemImageCardView = (CardView) itemView.findViewById(R.id.image_card_view);
            itemUnreadMarker = itemView.findViewById(R.id.unread_marker);
            viewholderClickListener = vcl;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The holder hands itself over, so the adapter reads its position at the moment of the
            // tap.
            if (viewholderClickListener != null) {
                viewholderClickListener.onViewClick(this);
            }
        }
    }

    public static class AdViewHolder extends ItemViewHolder {
        public AdViewHolder(View itemView, viewholderClickListener vcl) {
            super(itemView, vcl);
        }
    }

    public static class FolderViewHolder extends ViewHolder implements View.OnClickListener {
        /**
         * Set on bind; the click reports this value, which is null before the first bind.
         */
        public Integer position;
        public TextView folderTitle, foldersubTitle, folderUnreadMarker2;
        public ImageView folderImage;
        public CardView folderImageCardView;
        public View questionMark;
        public viewholderClickListener viewholderClickListener;

        public interface viewholderClickListener {
            void onViewClick(Integer position);
        }

        public FolderViewHolder(View itemView, viewholderClickListener vcl) {
            super(itemView);
            folderTitle = (TextView) itemView.findViewById(R.id.folder_title);
            foldersubTitle = (TextView) itemView.findViewById(R.id.folder_subtitle);
            folderUnreadMarker2 = (TextView) itemView.findViewById(R.id.folder_unread_marker2);
            folderImage = (ImageView) itemView.findViewById(R.id.folder_image);
            folderImageCardView = (CardView) itemView.findViewById(R.id.folder_image_card_view);
            questionMark = itemView.findViewById(R.id.question_mark);
            viewholderClickListener = vcl;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (viewholderClickListener != null) {
                viewholderClickListener.onViewClick(position);
            }
        }
    }

    public static class DocumentTagsSelectedViewHolder extends ViewHolder {
        public Integer position;
        public FlexboxLayout selectedDocumentTagsFlexboxLayout;

        public DocumentTagsSelectedViewHolder(View itemView) {
            super(itemView);
            selectedDocumentTagsFlexboxLayout = itemView.findViewById(R.id.selectedDocumentTagsFlexboxLayout);
        }
    }

    protected static class HeaderViewHolder extends ViewHolder {
        public TextView headerTitle;

        public HeaderViewHolder(TextView headerTitle) {
            super(headerTitle);
            // The TextView is the whole row.
            this.headerTitle = headerTitle;
        }
    }
    //endregion

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case DOCUMENT_TAGS_SELECTED:
                return new DocumentTagsSelectedViewHolder(inflater.inflate(R.layout.recycler_view_item_document_tags_selected, parent, false));
            case HEADER:
                TextView headerTitle = new TextView(parent.getContext());
                // 16 dp in pixels: at density 2.0 this is 32 px on three sides and 16 px at the
                // bottom.
                int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
                headerTitle.setPadding(padding, padding, padding, padding / 2);
                headerTitle.setTypeface(Typeface.DEFAULT_BOLD);
                headerTitle.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new HeaderViewHolder(headerTitle);
            case FOLDER:
                // Folder taps report the holder's bound position; document taps read
                // holder.position when clicked.
                return new FolderViewHolder(inflater.inflate(R.layout.listviewitem_folderitem, parent, false), position -> onItemClick(position));
            case ADVERTISEMENT:
                // Advertisement rows get no click listener, so tapping them does nothing.
                return new AdViewHolder(inflater.inflate(R.layout.listviewitem_newsitem, parent, false), null);
            default:
                return new ItemViewHolder(inflater.inflate(R.layout.listviewitem_newsitem, parent, false), holder -> onItemClick(holder.position));
        }
    }

    private void onItemClick(Integer position) {
        // A null position, from a holder that was never bound, is dropped.
        if (_itemClickListener != null && position != null) {
            _itemClickListener.onItemClick(position);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DocumentListItem item = _items.get(position);
        // Lets the load callback find the holder that shows this row.
        item.tag = holder;

        // The switch uses the holder's view type, which matches getItemViewType for this position
        // because the RecyclerView created the holder for that type.
        switch (holder.getItemViewType()) {
            case DOCUMENT_TAGS_SELECTED:
                DocumentTagsSelectedViewHolder documentTagsSelectedViewHolder = (DocumentTagsSelectedViewHolder) holder;
                documentTagsSelectedViewHolder.position = position;
                buildDocumentTagsSelectedView(item._selectedDocumentTagsByCategory, documentTagsSelectedViewHolder);
                break;
            case HEADER:
                ((HeaderViewHolder) holder).headerTitle.setText(item._viewHeaderText);
                break;
            case FOLDER:
                FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
                folderViewHolder.position = position;
                String headerDocumentId = item._xlFolder.getFolderHeaderDocumentId();

                // A help header document opens from the question mark and is not shown in the row.
                if (isHeaderDocumentShownAsHelp(item) || XlString.isNullOrEmpty(headerDocumentId)) {
                    // Without a document the folder row shows only its name, unread count and
                    // question mark.
                    buildFolderView(null, folderViewHolder);
                } else {
                    // The row is built at once from the stored document, which may be null, so the
                    // name and count appear while the header document loads.
                    XlDocument headerDocument = _documentManager.getDocument(headerDocumentId);
                    buildFolderView(headerDocument, folderViewHolder);

                    if (headerDocument == null) {
                        ArrayList<String> ids = new ArrayList<>();
                        ids.add(headerDocumentId);
                        // The request carries the folder id and this holder; loadDocumentsReady
                        // later rebuilds the row from the result.
                        _documentManager.LoadDocuments(ids, item._xlFolder.getFolderId(), null, holder, false, true);
                    }
                }
                break;
            case ADVERTISEMENT:
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                adViewHolder.position = position;
                // Advertisement rows take any stored document without comparing versions.
                XlDocument adDocument = getCachedDocument(item._xlFolderDocument.getFolderDocumentId());

                if (adDocument != null) {
                    buildAdView(adDocument, adViewHolder);
                } else {
                    showLoading(adViewHolder);
                    // The holder sent with the request is the one loadDocumentsReady checks
                    // against its current row.
                    loadDocument(item, holder);
                }
                break;
            default:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.position = position;
                XlDocument document = getCachedDocument(item._xlFolderDocument.getFolderDocumentId());

                // A stored document of an older version is shown only after the new one arrived.
                if (document != null && item._xlFolderDocument.getDocumentVersionNumber() == document.getDocumentVersionNumber()) {
                    buildItemView(document, itemViewHolder);
                } else {
                    // Example: the item lists version 3 and the stored document is version 2, so
                    // the row shows the loading view until version 3 has been loaded.
                    showLoading(itemViewHolder);
                    loadDocument(item, holder);
                }
                break;
        }
    }

    private XlDocument getCachedDocument(String folderDocumentId) {
        // A stored null counts as missing, so the store is asked again on every bind until it
        // holds the document; a stored document is kept until loadDocumentsReady replaces it or
        // removeLoadView clears the map.
        if (!_documents.containsKey(folderDocumentId) || _documents.get(folderDocumentId) == null) {
            _documents.put(folderDocumentId, _documentManager.getDocument(folderDocumentId));
        }

        return _documents.get(folderDocumentId);
    }

    private void loadDocument(DocumentListItem item, ViewHolder holder) {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(item._xlFolderDocument.getFolderDocumentId());
        // Document rows send an empty folder id, unlike folder rows, which send their folder's id.
        _documentManager.LoadDocuments(ids, "", null, holder, false, true);
    }

    private void showLoading(ItemViewHolder holder) {
        // Hides the row content and shows the loading view; buildItemView or buildAdView switches
        // them back.
        if (holder.itemLoading != null) holder.itemLoading.setVisibility(View.VISIBLE);
        if (holder.itemHolder != null) holder.itemHolder.setVisibility(View.GONE);
    }

    private boolean isHeaderDocumentShownAsHelp(DocumentListItem item) {
        return _showInfoIcon || DbqSettings.shouldShowHeaderDocumentAsHelp(item._xlFolder.getFolderTypeCode());
    }

    @Override
    public int getItemViewType(int position) {
        DocumentListItem item = _items.get(position);

        // The checks run in this order and the first match wins: an item with selected tags is a
        // tag row even if it also has a folder, and an advertisement with a folder is still an
        // advertisement. Anything else is a document row.
        if (item._selectedDocumentTagsByCategory != null) return DOCUMENT_TAGS_SELECTED;
        if (item._isViewHeader) return HEADER;
        if (item._isAdvertisement) return ADVERTISEMENT;
        if (item._xlFolder != null) return FOLDER;
        return DOCUMENT;
    }

    @Override
    public int getItemCount() {
        // Counts every row, headers and tag rows included.
        return _items.size();
    }

    //region Building the rows
    protected void buildItemView(XlDocument document, ViewHolder viewHolder) {
        // The row is read from holder.position, so the holder must have been bound first.
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        DocumentListItem item = _items.get(holder.position);

        // Undoes showLoading: the loading view is hidden and the content shown.
        holder.itemLoading.setVisibility(View.GONE);
        holder.itemHolder.setVisibility(View.VISIBLE);
        holder.itemTitle.setText(document.getDocumentName());

        if (item._xlFolderDocument.getDocumentVersionPublishTime() != null) {
            // Formatted with the default locale's month names.
            holder.itemDate.setText(new SimpleDateFormat("dd MMM yyyy HH:mm").format(item._xlFolderDocument.getDocumentVersionPublishTime()));
        }

        if (holder.itemUnreadMarker != null) {
            // The unread marker needs both the build flag and an unread document; otherwise it is
            // hidden.
            holder.itemUnreadMarker.setVisibility(BuildConfig.ShowUnreadMarker && !item._xlFolderDocument.isFolderDocumentIsRead() ? View.VISIBLE : View.GONE);
        }

        buildListTopicViews(document, holder);

        // The document type's label is shown as a coloured tag.
        if (!item._xlFolderDocument.getDocumentTypeLabelCode().isEmpty() || item._xlFolderDocument.getDocumentTypeLabelBackgroundColor() != 0) {
            // Example: colour 255 gives hex "ff", padded to "0000ff" and parsed as "#0000ff". A
            // colour needing more than six hex digits is not padded and goes to parseColor as it
            // is.
            holder.itemTag.setBackgroundColor(Color.parseColor("#" + StringUtils.leftPad(Long.toHexString(item._xlFolderDocument.getDocumentTypeLabelBackgroundColor()), 6, "0")));
            holder.itemTag.setText(item._xlFolderDocument.getDocumentTypeLabelCode());
            holder.itemTag.setVisibility(View.VISIBLE);
        } else {
            holder.itemTag.setVisibility(View.GONE);
        }
    }

    /**
     * The document's List topic gives the row its subtitle and image.
     */
    private void buildListTopicViews(XlDocument document, ItemViewHolder holder) {
        // Images are shown only when the adapter allows them and the folder type's image format is
        // not NONE.
        boolean showImage = _showListViewImage && _folderTypeListImageFormat != FolderTypeListImageFormat.NONE;
        // Both are reset first, so a recycled holder does not keep the previous row's subtitle or
        // image card.
        holder.itemSubTitle.setVisibility(View.GONE);
        holder.itemImageCardView.setVisibility(showImage ? View.VISIBLE : View.GONE);

        for (final XlDocumentTopic topic : document.getDocumentTopics()) {
            // Every List topic is applied in turn, so the last one decides the subtitle and the
            // image.
            if (topic.getdocumentTopicTypeCode().equals("List")) {
                String text = getPropertyText(topic);

                holder.itemSubTitle.setText(XlHelper.stripHtml(text));
                // An empty text hides the subtitle; HTML is stripped only for display, while the
                // emptiness test uses the raw text.
                holder.itemSubTitle.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);

                if (showImage) {
                    // The image is requested through the view's message queue, after the current
                    // binding returns.
                    holder.itemImage.post(() -> getPropertyImage(topic, holder.itemImage));
                }
            }
        }
    }

    protected void buildAdView(XlDocument document, AdViewHolder holder) {
        // The same loading switch as buildItemView, but date, tag and unread marker are always
        // hidden for advertisements.
        holder.itemLoading.setVisibility(View.GONE);
        holder.itemHolder.setVisibility(View.VISIBLE);
        holder.itemTitle.setText(document.getDocumentName());
        holder.itemDate.setVisibility(View.GONE);
        holder.itemTag.setVisibility(View.GONE);
        if (holder.itemUnreadMarker != null) holder.itemUnreadMarker.setVisibility(View.GONE);

        buildListTopicViews(document, holder);
    }

    /**
     * Shows the folder's name, its unread count and, when given, the text of its header document.
     */
    protected void buildFolderView(XlDocument document, ViewHolder viewHolder) {
        FolderViewHolder holder = (FolderViewHolder) viewHolder;
        final DocumentListItem item = _items.get(holder.position);

        holder.folderTitle.setText(item._xlFolder.getFolderName());
        // Subtitle and image card are hidden first and shown only when the header document has a
        // List topic.
        holder.foldersubTitle.setVisibility(View.GONE);
        holder.folderImageCardView.setVisibility(View.GONE);

        if (document != null) {
            for (XlDocumentTopic topic : document.getDocumentTopics()) {
                if (topic.getdocumentTopicTypeCode().equals("List")) {
                    String text = getPropertyText(topic);
                    holder.foldersubTitle.setText(XlHelper.stripHtml(text));
                    holder.foldersubTitle.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);

                    if (_showListViewImage && _folderTypeListImageFormat != FolderTypeListImageFormat.NONE) {
                        holder.folderImageCardView.setVisibility(View.VISIBLE);
                        // As for document rows, the last List topic wins and its image is
                        // requested after the binding returns.
                        holder.folderImage.post(() -> getPropertyImage(topic, holder.folderImage));
                    }
                }
            }
        }

        String headerDocumentId = item._xlFolder.getFolderHeaderDocumentId();
        // The question mark appears only when the header document counts as help and the folder
        // has one; tapping it passes the header document id out.
        if (isHeaderDocumentShownAsHelp(item) && !XlString.isNullOrEmpty(headerDocumentId)) {
            holder.questionMark.setVisibility(View.VISIBLE);
            holder.questionMark.setOnClickListener(v -> {
                if (folderHeaderDocumentListener != null) {
                    folderHeaderDocumentListener.onDidSelectFolderHeaderDocument(headerDocumentId);
                }
            });
        } else {
            holder.questionMark.setVisibility(View.GONE);
        }

        // Values of 100 or more show as "99+".
        long unread = item._xlFolder.getFolderDocumentAggregatedCount() - item._xlFolder.getFolderDocumentAggregatedReadCount();
        // Example: 12 documents with 5 read shows "7"; a result of 0 or below hides the marker.
        holder.folderUnreadMarker2.setText(unread < 100 ? String.valueOf(unread) : "99+");
        holder.folderUnreadMarker2.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    protected void buildDocumentTagsSelectedView(ArrayList<ArrayList<XlDocumentTag>> selectedDocumentTagsByCategory, DocumentTagsSelectedViewHolder holder) {
        if (selectedDocumentTagsByCategory == null) {
            return;
        }

        // Existing chips are removed first, so rebinding does not add duplicates.
        holder.selectedDocumentTagsFlexboxLayout.removeAllViews();

        for (ArrayList<XlDocumentTag> selectedDocumentTags : selectedDocumentTagsByCategory) {
            // Empty categories get no header view.
            if (selectedDocumentTags.size() < 1) {
                continue;
            }

            // Each category's view reports the tags the user deselected through the adapter's
            // listener, when one is set.
            DbqDocumentTagSelectedHeaderView headerView = new DbqDocumentTagSelectedHeaderView(selectedDocumentTags, deselectedDocumentTags -> {
                if (documentTagsDeselectedListener != null) {
                    documentTagsDeselectedListener.onDidDeselectDocumentTags(deselectedDocumentTags);
                }
            });
            // Views are built with the adapter's activity, not the holder's context.
            holder.selectedDocumentTagsFlexboxLayout.addView(headerView.getView(_activity));
        }
    }
    //endregion

    //region Document topic values
    /**
     * The value of the last "Text" property of the topic's Text elements, or "".
     */
    protected String getPropertyText(XlDocumentTopic topic) {
        // Example: Text elements with the values "A" and then "B" give "B"; a topic without one
        // gives "". Elements of other types are skipped.
        String text = "";

        for (XlDocumentElement element : topic.getdocumentElements()) {
            if (element.getdocumentElementType().equals(XlDocumentElementType.XlDocumentElementType_Text)) {
                for (XlDocumentProperty property : element.getdocumentProperties()) {
                    if (property.getdocumentPropertyCode().equals("Text")) {
                        text = property.getdocumentPropertyValue();
                    }
                }
            }
        }

        return text;
    }

    /**
     * The value of the topic's output property with this code, or "".
     */
    protected String getOutputPropertyValue(String documentPropertyCode, XlDocumentTopic topic) {
        // Unlike getPropertyText, the first matching property wins and the search stops there.
        for (XlDocumentElement element : topic.getdocumentElements()) {
            if (element.getdocumentElementType() == XlDocumentElementType.XlDocumentElementType_OutputProperty) {
                for (XlDocumentProperty property : element.getdocumentProperties()) {
                    if (property.getdocumentPropertyCode().equals(documentPropertyCode)) {
                        return property.getdocumentPropertyValue();
                    }
                }
            }
        }

        return "";
    }

    /**
     * Loads the image of the topic's last Image element into the view; without one the view is left
     * as it is.
     */
    protected void getPropertyImage(XlDocumentTopic topic, ImageView imageView) {
        // As in getPropertyText, the last ElementId found wins; an empty or missing id skips the
        // image call.
        String elementId = "";

        for (XlDocumentElement element : topic.getdocumentElements()) {
            if (element.getdocumentElementType().equals(XlDocumentElementType.XlDocumentElementType_Image)) {
                for (XlDocumentProperty property : element.getdocumentProperties()) {
                    if (property.getdocumentPropertyCode().equals("ElementId")) {
                        elementId = property.getdocumentPropertyValue();
                    }
                }
            }
        }

        if (!XlString.isNullOrEmpty(elementId)) {
            _documentUIManager.addDocumentImageToImageView(_activity, elementId, null, imageView, -1, null, "DocumentElementId", 0, false);
        }
    }
    //endregion

    //region The list's rows
    public void setItems(ArrayList<DocumentListItem> items) {
        // The new list becomes the adapter's list as it is, and all rows are bound again.
        _items = items;
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<DocumentListItem> items) {
        // Adds to the shared list; every change in this region ends in notifyDataSetChanged, which
        // binds all visible rows again.
        _items.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        _items.clear();
        notifyDataSetChanged();
    }

    public void setShowListViewImage(boolean showListViewImage) {
        _showListViewImage = showListViewImage;
        // Rebinding applies the new setting through buildListTopicViews and buildFolderView.
        notifyDataSetChanged();
    }

    public void updateSelectedDocumentTagsByCategory(ArrayList<ArrayList<XlDocumentTag>> selectedDocumentTagsByCategory) {
        // Only items that already are tag rows get the new categories; no tag row is added when
        // none exists.
        for (DocumentListItem item : _items) {
            if (item._selectedDocumentTagsByCategory != null) {
                item._selectedDocumentTagsByCategory = selectedDocumentTagsByCategory;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Rows still showing their loading view are bound again, now from the documents that were
     * stored meanwhile.
     */
    public void removeLoadView() {
        // Clearing the map sends getCachedDocument back to the document manager on the next bind.
        _documents.clear();
        notifyDataSetChanged();
    }
    //endregion

    //region onXlDocumentManagerUpdateListener
    @Override
    public void loadDocumentsReady(boolean succes, View anchorView, RecyclerView.ViewHolder holder, ArrayList<String> documentIds) {
        // A failed or empty load leaves the row in its loading view.
        if (!succes || documentIds == null || documentIds.isEmpty()) {
            return;
        }

        // Only the first id is used; both requests this adapter makes carry a single id.
        XlDocument document = _documentManager.getDocument(documentIds.get(0));
        if (document == null) {
            return;
        }

        // Storing it here lets the next bind of this row build it without a new load.
        _documents.put(documentIds.get(0), document);

        // The holder may show another row by now; it is built only while it still shows this document.
        int position = holder.getAdapterPosition();
        // A holder no longer attached to a row is skipped; the document stays stored for its next
        // bind.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        DocumentListItem item = _items.get(position);
        // Folder rows are matched by their header document id and other rows by their folder
        // document id; a row with neither yields null and never matches.
        String rowDocumentId = item._xlFolder != null ? item._xlFolder.getFolderHeaderDocumentId() : item._xlFolderDocument != null ? item._xlFolderDocument.getFolderDocumentId() : null;
        if (!documentIds.get(0).equals(rowDocumentId)) {
            return;
        }

        // Header and tag rows have nothing to rebuild and fall through the switch.
        switch (holder.getItemViewType()) {
            case DOCUMENT:
                buildItemView(document, (ViewHolder) holder);
                break;
            case ADVERTISEMENT:
                buildAdView(document, (AdViewHolder) holder);
                break;
            case FOLDER:
                buildFolderView(document, (ViewHolder) holder);
                break;
        }
    }

    @Override
    public void loadDocumentsReady(boolean succes, View anchorView, ArrayList<String> documentIds) {
    }

    @Override
    public void updateDocumentsReady(boolean succes) {
    }

    @Override
    public void queryDocumentsReady(boolean succes) {
    }

    @Override
    public void queryDocumentTypesReady(boolean succes) {
    }
    //endregion
}
