package nl.wellenix.android.xlfinder.app.dbqdynaworkcontrol;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import nl.wellenix.TravelAlert.FolderTypeListImageFormat;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xldocuments.XlDocumentTopic;
import nl.wellenix.android.xlfinder.BuildConfig;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.adapters.DocumentListArrayAdapter;
import nl.wellenix.android.xlfinder.app.data.DocumentListItem;
import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqSettings;

import org.apache.commons.lang3.StringUtils;

public class DbqDynaworkVacanciesArrayAdapter extends DocumentListArrayAdapter
{
    protected static final int VACANCY = 4;

    public DbqDynaworkVacanciesArrayAdapter(Activity context, ArrayList<DocumentListItem> items, String documentListType, FolderTypeListImageFormat showImage, boolean showFolderImage, ItemClickListener itemClickListener, DocumentTagsDeselectedListener documentTagsDeselectedListener, FolderHeaderDocumentListener folderHeaderDocumentListener)
    {
        super(context, items, documentListType, showImage, showFolderImage, itemClickListener, documentTagsDeselectedListener, folderHeaderDocumentListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        ViewHolder viewHolder = null;
        View view = null;

        //Let the base class handle view type DOCUMENT_TAGS_SELECTED...
        if (viewType == DOCUMENT_TAGS_SELECTED)
        {
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }
        else if (viewType == VACANCY)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listviewitem_vacancy, parent, false);
            viewHolder = new ItemViewHolder(view, holder -> _itemClickListener.onItemClick(holder.position));
        }
        else if (viewType == DOCUMENT_TAGS_SELECTED)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item_document_tags_selected, parent, false);
            viewHolder = new ItemViewHolder(view, holder -> _itemClickListener.onItemClick(holder.position));
        }
        else if (viewType == DOCUMENT)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listviewitem_newsitem, parent, false);
            viewHolder = new ItemViewHolder(view, holder -> _itemClickListener.onItemClick(holder.position));
        }
        else
        {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listviewitem_folderitem, parent, false);
            viewHolder = new FolderViewHolder(view, foldernumber -> _itemClickListener.onItemClick(foldernumber));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position1)
    {
        //Let the base class handle view type DOCUMENT_TAGS_SELECTED...
        if (holder.getItemViewType() == DOCUMENT_TAGS_SELECTED)
        {
            super.onBindViewHolder(holder, position1);
            return;
        }

        DocumentListItem item = _items.get(position1);
        item.tag = holder; //With tag we have a reference to the viewholder in the call back.
        if (holder.getItemViewType() == DOCUMENT)
        {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.itemImage.setVisibility(View.GONE);
            viewHolder.position = position1;
            XlDocument document;
            if (_documents.containsKey(item._xlFolderDocument.getFolderDocumentId()))
            {
                document = _documents.get(item._xlFolderDocument.getFolderDocumentId());
            }
            else
            {
                document = _documentManager.getDocument(item._xlFolderDocument.getFolderDocumentId());
                _documents.put(item._xlFolderDocument.getFolderDocumentId(), document);
            }

            //If the document is loaded in the cache then display..
            if (document != null && item._xlFolderDocument.getDocumentVersionNumber() == document.getDocumentVersionNumber())
            {
                buildItemView(document, viewHolder);
            }
            else
            {
                //Trigger loading, upon completion loadDocumentsReady builds the view...
                ArrayList<String> arr = new ArrayList<>();
                arr.add(item._xlFolderDocument.getFolderDocumentId());
                _documentManager.LoadDocuments(arr, "", null, holder, false, true);
            }
        }
        else if (holder.getItemViewType() == VACANCY)
        {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.position = position1;
            XlDocument document;
            if (_documents.containsKey(item._xlFolderDocument.getFolderDocumentId()))
            {
                document = _documents.get(item._xlFolderDocument.getFolderDocumentId());
            }
            else
            {
                document = _documentManager.getDocument(item._xlFolderDocument.getFolderDocumentId());
                _documents.put(item._xlFolderDocument.getFolderDocumentId(), document);
            }
            if (item._xlFolderDocument.isFolderDocumentIsRead())
            {
                viewHolder.itemUnreadMarker.setVisibility(View.GONE);
                viewHolder.itemUnreadMarker2.setVisibility(View.GONE);
            }
            else
            {
                viewHolder.itemUnreadMarker.setVisibility(View.VISIBLE);
                viewHolder.itemUnreadMarker2.setVisibility(View.VISIBLE);
            }
            if (document != null && item._xlFolderDocument.getDocumentVersionNumber() == document.getDocumentVersionNumber())
            {
                buildVacancyView(document, viewHolder);
            }
            else
            {
                ArrayList<String> arr = new ArrayList<>();
                arr.add(item._xlFolderDocument.getFolderDocumentId());
                _documentManager.LoadDocuments(arr, "", null, holder, false, true);
            }
        }
        else if (holder.getItemViewType() == FOLDER)
        {
            FolderViewHolder viewHolder = (FolderViewHolder) holder;
            viewHolder.position = position1;
            if (DbqSettings.shouldShowHeaderDocumentAsHelp(item._xlFolder.getFolderTypeCode()) || item._xlFolder.getFolderHeaderDocumentId().isEmpty())
            {
                buildFolderView(null, viewHolder);
            }
            else
            {
                XlDocument document = _documentManager.getDocument(item._xlFolder.getFolderHeaderDocumentId());
                if (document == null)
                {
                    ArrayList<String> arr = new ArrayList<>();
                    arr.add(item._xlFolder.getFolderHeaderDocumentId());
                    _documentManager.registerLoadDocumentsListener(this);
                    _documentManager.LoadDocuments(arr, item._xlFolder.getFolderId(), null, holder, false, true);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        if (_items.get(position)._xlFolderDocument != null && _items.get(position)._xlFolderDocument.getDocumentTypeCode().toLowerCase().equals("vacancy"))
        {
            return VACANCY;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected void buildItemView(XlDocument document, ViewHolder uncastedHolder)
    {
        SimpleDateFormat sdfPublicationTime = new SimpleDateFormat("dd MMM yyyy HH:mm");
        DbqDynaworkVacanciesArrayAdapter.ItemViewHolder holder = (DbqDynaworkVacanciesArrayAdapter.ItemViewHolder) uncastedHolder;
        final DocumentListItem item = _items.get(holder.position);
        holder.itemDate.setText(sdfPublicationTime.format(item._xlFolderDocument.getDocumentVersionPublishTime()));
        holder.itemTitle.setText(document.getDocumentName());
        holder.itemLoading.setVisibility(View.GONE);
        holder.itemHolder.setVisibility(View.VISIBLE);
        holder.itemImageCardView.setVisibility(View.GONE);

        if (BuildConfig.ShowUnreadMarker)
        {
            if (item._xlFolderDocument.isFolderDocumentIsRead())
            {
                holder.itemUnreadMarker.setVisibility(View.GONE);
            }
            else
            {
                holder.itemUnreadMarker.setVisibility(View.VISIBLE);
            }
        }
        for (final XlDocumentTopic topic : document.getDocumentTopics())
        {
            if (topic.getdocumentTopicTypeCode().equals("List"))
            {
                if (getPropertyText(topic).isEmpty() == false)
                {
                    holder.itemSubTitle.setText(XlHelper.stripHtml(getPropertyText(topic)));
                    holder.itemSubTitle.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.itemSubTitle.setText("");
                    holder.itemSubTitle.setVisibility(View.GONE);
                }
                if (_showListViewImage)
                {
                    holder.itemImage.post(new Runnable()
                    {
                        public void run()
                        {
                            getPropertyImage(topic, holder.itemImage);
                        }
                    });
                }
                else
                {
                    holder.itemImage.setVisibility(View.GONE);
                }
            }
        }
        if (item._xlFolderDocument.getDocumentTypeLabelCode().isEmpty() == false || item._xlFolderDocument.getDocumentTypeLabelBackgroundColor() != 0)
        {
            holder.itemTag.setBackgroundColor(Color.parseColor("#" + StringUtils.leftPad(Long.toHexString(item._xlFolderDocument.getDocumentTypeLabelBackgroundColor()), 6, "0")));
            holder.itemTag.setText(item._xlFolderDocument.getDocumentTypeLabelCode());
            holder.itemTag.setVisibility(View.VISIBLE);
            holder.itemSubTitle.setVisibility(View.VISIBLE);
        }
    }

    protected void buildVacancyView(XlDocument document, ViewHolder uncastedHolder)
    {
        for (XlDocumentTopic topic : document.getDocumentTopics())
        {
            if (topic.getdocumentTopicTypeCode().equals("List"))
            {
                DateFormat sdfltime = new SimpleDateFormat("dd MMMM yyyy");
                String title = getOutputPropertyValue("VacatureTitel", topic);
                String description = getOutputPropertyValue("VacatureOmschrijving", topic);
                String hours = getOutputPropertyValue("VacatureUrenPerWeek", topic);
                String location = getOutputPropertyValue("VacatureLocatie", topic);
                String time = sdfltime.format(document.getDocumentVersionPublishTime());

                if (location.isEmpty())
                {
                    location = "-";
                }
                ((TextView) uncastedHolder.itemView.findViewById(R.id.newsitem_date)).setText(time);
                ((TextView) uncastedHolder.itemView.findViewById(R.id.newsitem_title)).setText(title);
                ((TextView) uncastedHolder.itemView.findViewById(R.id.newsitem_subtitle)).setText(description);
                ((TextView) uncastedHolder.itemView.findViewById(R.id.time)).setText(hours);
                ((TextView) uncastedHolder.itemView.findViewById(R.id.location)).setText(location);
            }
        }
    }

    /**
     * Loads the folder view
     * @param uncastedHolder
     */
    @Override
    protected void buildFolderView(XlDocument document, ViewHolder uncastedHolder)
    {
        DocumentListArrayAdapter.FolderViewHolder holder = (DocumentListArrayAdapter.FolderViewHolder) uncastedHolder;
        final DocumentListItem item = _items.get(holder.position);

        holder.folderTitle.setText(item._xlFolder.getFolderName());
        holder.foldersubTitle.setVisibility(View.GONE);
        holder.folderImageCardView.setVisibility(View.GONE);

        if (DbqSettings.shouldShowHeaderDocumentAsHelp(item._xlFolder.getFolderTypeCode()))
        {
            if (!XlString.isNullOrEmpty(item._xlFolder.getFolderHeaderDocumentId()))
            {
                holder.questionMark.setVisibility(View.VISIBLE);
                holder.questionMark.setOnClickListener(v ->
                {
                    if (folderHeaderDocumentListener != null)
                    {
                        folderHeaderDocumentListener

                                .onDidSelectFolderHeaderDocument(item._xlFolder.getFolderHeaderDocumentId());

                    }
                });
            }
        }

        if (item._xlFolder.getFolderDocumentAggregatedCount() - item._xlFolder.getFolderDocumentAggregatedReadCount() > 0)
        {
            Long nUnread = (item._xlFolder.getFolderDocumentAggregatedCount() - item._xlFolder.getFolderDocumentAggregatedReadCount());
            String unread_txt = nUnread < 100 ? String.valueOf(nUnread) : "99+";

            holder.folderUnreadMarker2.setVisibility(View.VISIBLE);
            holder.folderUnreadMarker2.setText(unread_txt);
        }
    }

    /**
     * Called when the requested documents have been loaded; builds the view that matches the holder's view type.
     *
     * @param isTimeout Boolean
     */
    @Override
    public void loadDocumentsReady(boolean isTimeout, View view, RecyclerView.ViewHolder holder, ArrayList<String> documentIds)
    {
        try
        {
            XlDocument document = _documentManager.getDocument(documentIds.get(0));
            _documents.put(documentIds.get(0), document);
            if (holder.getItemViewType() == DOCUMENT)
            {
                ViewHolder realHolder = (ViewHolder) holder;
                buildItemView(document, realHolder);
            }
            else if (holder.getItemViewType() == VACANCY)
            {
                ViewHolder realHolder = (ViewHolder) holder;
                buildVacancyView(document, realHolder);
            }
            else if (holder.getItemViewType() == ADVERTISEMENT)
            {
                AdViewHolder realHolder = (AdViewHolder) holder;
                buildAdView(document, realHolder);
            }
            else
            {
                ViewHolder realHolder = (ViewHolder) holder;
                buildFolderView(document, realHolder);
            }
        }
        catch (Exception ex)
        {
        }
    }

    @Override
    public void removeLoadView()
    {
        //Ok no action..
    }

    protected static class ItemViewHolder extends ViewHolder implements View.OnClickListener
    {

        public Integer position;
        public View itemView;
        public LinearLayout itemHolder;
        public LinearLayout itemLoading;
        public ProgressBar itemProgressBar;
        public TextView itemTitle, itemSubTitle, itemDate, itemTag;
        public ImageView itemImage;
        public View itemUnreadMarker;
        public LinearLayout itemUnreadMarker2;
        public CardView itemImageCardView;
        public viewholderClickListener viewholderClickListener;

        public ItemViewHolder(View itemView, viewholderClickListener vcl)
        {
            super(itemView);
            this.itemView = itemView;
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
            itemUnreadMarker2 = (LinearLayout) itemView.findViewById(R.id.unread_marker2);
            viewholderClickListener = vcl;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            viewholderClickListener.onViewClick(this);
        }

        public interface viewholderClickListener
        {
            void onViewClick(ItemViewHolder holder);
        }
    }
}
