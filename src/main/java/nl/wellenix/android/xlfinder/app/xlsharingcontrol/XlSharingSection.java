/*
 * Defines one section of the sharing list for the sectioned RecyclerView library, showing either
 * folders or files from a list of XlSharingItem. Folder sections are built with only an item
 * layout; file sections also get a header with a download-all button and an empty indicator.
 * Clicks go to the listeners given at construction.
 */
package nl.wellenix.android.xlfinder.app.xlsharingcontrol;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.ArrayList;

import nl.wellenix.android.xlfinder.R;

public class XlSharingSection extends Section {
     public enum XlSharingSectionType {
        Folder,
        File
    }

    private Context context;
    private XlSharingSectionType sectionType;
    /**
     * Fixed at construction and shown by the header, so changing it takes a new section.
     */
    private boolean hasDownloadsAvailable;
    private XlSharingSectionHeaderClickListener headerClickListener;
    private XlSharingSectionItemClickListener itemClickListener;
    private ArrayList<XlSharingItem> sharingItems = new ArrayList<>();

    public interface XlSharingSectionHeaderClickListener {
        void onDidSelectDownloadAll(RecyclerView.ViewHolder viewHolder);
    }

    public interface XlSharingSectionItemClickListener {
        void onDidSelectSharingItem(XlSharingItem sharingItem, RecyclerView.ViewHolder viewHolder);
    }

    public XlSharingSection(Context context, XlSharingSectionType sectionType, boolean hasDownloadsAvailable, XlSharingSectionHeaderClickListener headerClickListener, XlSharingSectionItemClickListener itemClickListener) {
        // The super call must come first, so the layouts are chosen through static helpers. Only
        // the File type gets a header layout, so only file sections have a header to bind.
        super(sectionType == XlSharingSectionType.Folder ?
                SectionParameters.builder()
                        .itemResourceId(getSectionItemResourceId(sectionType))
                        .build() :
                SectionParameters.builder()
                        .itemResourceId(getSectionItemResourceId(sectionType))
                        .headerResourceId(getSectionHeaderResourceId(sectionType))
                        .build());

        this.context = context;
        this.sectionType = sectionType;
        this.hasDownloadsAvailable = hasDownloadsAvailable;
        this.headerClickListener = headerClickListener;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the list reference without notifying the adapter; the caller has to refresh the
     * adapter for the change to appear.
     */
    public void setSharingItems(ArrayList<XlSharingItem> sharingItems) {
        this.sharingItems = sharingItems;
    }

    private static int getSectionItemResourceId(XlSharingSectionType sectionType) {
        return sectionType == XlSharingSectionType.Folder ? R.layout.view_sharing_control_folder : R.layout.view_sharing_control_file;
    }

    private static int getSectionHeaderResourceId(XlSharingSectionType sectionType) {
        return R.layout.view_sharing_control_header;
    }

    @Override
    public int getContentItemsTotal() {
        // Counts only the items, not the header.
        return this.sharingItems.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        if (this.sectionType == XlSharingSectionType.Folder) {
            return new XlSharingFolderViewHolder(view);
        } else {
            return new XlSharingFileViewHolder(view);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        XlSharingItem sharingItem = this.sharingItems.get(index);

        // The cast relies on getItemViewHolder having created the matching holder for this section
        // type.
        if (this.sectionType == XlSharingSectionType.Folder) {
            ((XlSharingFolderViewHolder) viewHolder).setSharingItem(sharingItem);
        } else if (this.sectionType == XlSharingSectionType.File) {
            ((XlSharingFileViewHolder) viewHolder).setSharingItem(this.context, sharingItem);
        }

        // Set again on every bind so a recycled view reports the item it currently shows.
        viewHolder.itemView.setOnClickListener((v) -> {
            if (this.itemClickListener != null) {
                this.itemClickListener.onDidSelectSharingItem(sharingItem, viewHolder);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new XlSharingHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        XlSharingHeaderViewHolder headerViewHolder = (XlSharingHeaderViewHolder) viewHolder;
        headerViewHolder.setHasDownloadsAvailable(this.context, this.hasDownloadsAvailable);

        // The whole download area triggers the download-all callback, not just part of it.
        viewHolder.itemView.findViewById(R.id.downloadConstraintLayout).setOnClickListener((v) -> {
            if (this.headerClickListener != null) {
                this.headerClickListener.onDidSelectDownloadAll(viewHolder);
            }
        });

        // Shows the empty indicator when the section has no items, so an empty folder shows only
        // the header and this indicator.
        viewHolder.itemView.findViewById(R.id.emptyIndicatorConstraintLayout).setVisibility(this.sharingItems.size() < 1 ? View.VISIBLE : View.GONE);
    }
}
