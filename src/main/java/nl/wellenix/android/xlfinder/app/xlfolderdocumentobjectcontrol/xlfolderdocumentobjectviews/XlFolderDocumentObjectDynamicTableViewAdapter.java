/*
 * Binds folder document objects into table cells whose layout is driven by a cell config: each
 * config item names a slot (main image, three main labels, three secondary labels, three secondary
 * views) and how to fill it. For each document cell, onBindViewHolder looks up the cell's views
 * into shared fields, setCellConfig styles or hides every slot, and then each item's value is
 * computed by getConfigItemValue and written into its slot. Values pass through
 * getConvertedDocumentPropertyValueWithConfigItem for date, time and currency formatting. Images
 * come from local resources or from the connection's host over HTTP through Glide. Badges are
 * built as TextViews at bind time.
 */
package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.xldocumentobjects.XlFolderDocumentObject;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqString;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

/**
 * Subclass of the base table adapter that swaps in the config-driven cell for item rows and leaves
 * other row types to the base class.
 */
public class XlFolderDocumentObjectDynamicTableViewAdapter extends XlFolderDocumentObjectsTableViewAdapter {

    /**
     * Hands the list, listener and tag-deselection listener to the base adapter and keeps the
     * config that every document cell is laid out from.
     */
    public XlFolderDocumentObjectDynamicTableViewAdapter(Context context, XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig, ArrayList<XlFolderDocumentObject> folderDocumentObjects, XlFolderDocumentObjectsTableViewAdapter.XlFolderDocumentObjectsTableViewAdapterListener delegate,
                                                         XlFolderDocumentObjectsTableViewAdapter.DocumentTagsDeselectedListener documentTagsDeselectedListener) {
        super(context, folderDocumentObjects, delegate, documentTagsDeselectedListener);
        this.cellConfig = cellConfig;
    }

    /**
     * Item rows get the dynamic cell layout, inflated without attaching to the parent so the
     * RecyclerView can add it itself; every other view type falls through to the base adapter's
     * holder creation.
     */
    @Override
    public XlFolderDocumentObjectsTableViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View recyclerViewItemView = inflater.inflate(R.layout.recycler_view_item_folder_document_object_dynamic_table_view_cell, parent, false);
                return new ViewHolder(recyclerViewItemView);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Layout description shared by all cells; its configItems list drives both styling in
     * setCellConfig and value filling in onBindViewHolder.
     */
    private XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig;

    /**
     * Views of the cell currently being bound. onBindViewHolder reassigns every one of these
     * fields on each bind, and the public slot setters act on whatever cell was bound last, so
     * they only reach the right cell after that lookup.
     */
    private ImageView mainImageView;
    private View placeholderBackgroundView;
    private ImageView placeholderIconImageView;

    /**
     * Top row: main label, secondary label, and a secondary container that holds a badge or a
     * background.
     */
    private TextView mainTopTextView;
    private TextView secondaryTopTextView;
    private ConstraintLayout secondaryTopConstraintLayout;

    /**
     * Center row, laid out the same way as the top row.
     */
    private TextView mainCenterTextView;
    private TextView secondaryCenterTextView;
    private ConstraintLayout secondaryCenterConstraintLayout;

    /**
     * Bottom row, laid out the same way as the top row.
     */
    private TextView mainBottomTextView;
    private TextView secondaryBottomTextView;
    private ConstraintLayout secondaryBottomConstraintLayout;

    /**
     * The base adapter binds first so its shared handling of the holder is done before the slots
     * are filled.
     */
    @Override
    public void onBindViewHolder(XlFolderDocumentObjectsTableViewAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Only document cells (view type 0) are bound here; other cells are handled by the base adapter
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_ITEM:
                // When hasSelectedDocumentTagsByCategory is true the document list is read one
                // place back, so position 3 reads document 2.
                int documentIndex = position;
                if (hasSelectedDocumentTagsByCategory())
                    documentIndex--;

                XlFolderDocumentObject folderDocumentObject = folderDocumentObjects.get(documentIndex);
                // The views must be looked up before setCellConfig, because setCellConfig and the
                // slot setters it calls write to these fields.
                mainImageView = holder.itemView.findViewById(R.id.mainImageView);
                placeholderBackgroundView = holder.itemView.findViewById(R.id.placeholderBackgroundView);
                placeholderIconImageView = holder.itemView.findViewById(R.id.placeholderIconImageView);
                mainTopTextView = holder.itemView.findViewById(R.id.mainTopTextView);
                secondaryTopTextView = holder.itemView.findViewById(R.id.secondaryTopTextView);
                secondaryTopConstraintLayout = holder.itemView.findViewById(R.id.secondaryTopConstraintLayout);
                mainCenterTextView = holder.itemView.findViewById(R.id.mainCenterTextView);
                secondaryCenterTextView = holder.itemView.findViewById(R.id.secondaryCenterTextView);
                secondaryCenterConstraintLayout = holder.itemView.findViewById(R.id.secondaryCenterConstraintLayout);
                mainBottomTextView = holder.itemView.findViewById(R.id.mainBottomTextView);
                secondaryBottomTextView = holder.itemView.findViewById(R.id.secondaryBottomTextView);
                secondaryBottomConstraintLayout = holder.itemView.findViewById(R.id.secondaryBottomConstraintLayout);
                // Styling runs before values are written, so slots with no config item are hidden
                // and their text is cleared first, and a recycled cell does not keep another
                // document's layout.
                setCellConfig(cellConfig);

                // Each config item gets its own value; an item for the same slot later in the list
                // overwrites text written by an earlier one.
                for (XlFolderDocumentObjectDynamicTableViewCellConfigItem configItem : cellConfig.configItems) {
                    String value = getConfigItemValue(configItem, folderDocumentObject);
                    switch (configItem.item) {
                        case MainImage:
                            setImage(configItem, mainImageView, value);
                            break;
                        case MainLabelTop:
                            mainTopTextView.setText(value);
                            break;
                        case MainLabelCenter:
                            mainCenterTextView.setText(value);
                            break;
                        case MainLabelBottom:
                            mainBottomTextView.setText(value);
                            break;
                        case SecondaryLabelTop:
                            secondaryTopTextView.setText(value);
                            break;
                        case SecondaryLabelCenter:
                            secondaryCenterTextView.setText(value);
                            break;
                        case SecondaryLabelBottom:
                            secondaryBottomTextView.setText(value);
                            break;
                        case SecondaryViewTop:
                            // Secondary views only receive a value when they are badges; other
                            // item types were fully set up by setCellConfig and take no
                            // per-document content.
                            if (configItem.itemType == XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Badge)
                                setBadge(configItem, secondaryTopConstraintLayout, value);
                            break;
                        case SecondaryViewCenter:
                            if (configItem.itemType == XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Badge)
                                setBadge(configItem, secondaryCenterConstraintLayout, value);
                            break;
                        case SecondaryViewBottom:
                            if (configItem.itemType == XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Badge)
                                setBadge(configItem, secondaryBottomConstraintLayout, value);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Applies each config item's styling to its slot and records which slots were configured. Any
     * slot that no item named is passed null, which hides it. With a config naming only MainImage
     * and MainLabelTop, for example, the other eight slots are hidden.
     */
    private void setCellConfig(XlFolderDocumentObjectDynamicTableViewCellConfig cellConfig) {
        // The field is reassigned to the same config that onBindViewHolder passes in, so later
        // reads see the same list.
        this.cellConfig = cellConfig;

        boolean setMainImage = false;
        boolean setMainLabelTop = false;
        boolean setMainLabelCenter = false;
        boolean setMainLabelBottom = false;
        boolean setSecondaryLabelTop = false;
        boolean setSecondaryViewTop = false;
        boolean setSecondaryLabelCenter = false;
        boolean setSecondaryViewCenter = false;
        boolean setSecondaryLabelBottom = false;
        boolean setSecondaryViewBottom = false;

        for (XlFolderDocumentObjectDynamicTableViewCellConfigItem configItem : cellConfig.configItems) {
            switch (configItem.item) {
                case MainImage:
                    setMainImage(configItem);
                    setMainImage = true;
                    break;
                case MainLabelTop:
                    setMainLabelTop(configItem);
                    setMainLabelTop = true;
                    break;
                case MainLabelCenter:
                    setMainLabelCenter(configItem);
                    setMainLabelCenter = true;
                    break;
                case MainLabelBottom:
                    setMainLabelBottom(configItem);
                    setMainLabelBottom = true;
                    break;
                case SecondaryLabelTop:
                    setSecondaryLabelTop(configItem);
                    setSecondaryLabelTop = true;
                    break;
                case SecondaryLabelCenter:
                    setSecondaryLabelCenter(configItem);
                    setSecondaryLabelCenter = true;
                    break;
                case SecondaryLabelBottom:
                    setSecondaryLabelBottom(configItem);
                    setSecondaryLabelBottom = true;
                    break;
                case SecondaryViewTop:
                    setSecondaryViewTop(configItem);
                    setSecondaryViewTop = true;
                    break;
                case SecondaryViewCenter:
                    setSecondaryViewCenter(configItem);
                    setSecondaryViewCenter = true;
                    break;
                case SecondaryViewBottom:
                    setSecondaryViewBottom(configItem);
                    setSecondaryViewBottom = true;
                    break;
            }
        }

        // Unconfigured slots are reset with null so a recycled view does not keep visibility or
        // text from a cell bound with different content.
        if (!setMainImage)
            setMainImage(null);

        if (!setMainLabelTop)
            setMainLabelTop(null);

        if (!setMainLabelCenter)
            setMainLabelCenter(null);

        if (!setMainLabelBottom)
            setMainLabelBottom(null);

        if (!setSecondaryLabelTop)
            setSecondaryLabelTop(null);

        if (!setSecondaryViewTop)
            setSecondaryViewTop(null);

        if (!setSecondaryLabelCenter)
            setSecondaryLabelCenter(null);

        if (!setSecondaryViewCenter)
            setSecondaryViewCenter(null);

        if (!setSecondaryLabelBottom)
            setSecondaryLabelBottom(null);

        if (!setSecondaryViewBottom)
            setSecondaryViewBottom(null);
    }

    /**
     * Styles the main image slot. Null hides it with GONE, which frees its space. Otherwise the
     * config decides between a placeholder (a colored rounded box with an icon) and a default
     * resource image. A configured non-null item does not set the image view's visibility here.
     */
    public void setMainImage(XlFolderDocumentObjectDynamicTableViewCellConfigItem configItem) {
        if (configItem == null) {
            mainImageView.setVisibility(View.GONE);
            return;
        }

        // itemSize overrides the layout size in pixels. Because the layout params object is
        // changed directly, the new size takes effect on the next layout pass.
        if (configItem.itemSize != null) {
            mainImageView.getLayoutParams().width = configItem.itemSize.getWidth();
            mainImageView.getLayoutParams().height = configItem.itemSize.getHeight();
        }

        // A placeholder needs both its color and its icon set. -1 marks either one as absent, and
        // then the default image path is used instead.
        if (configItem.placeholderBackgroundColor != -1 && configItem.placeholderIconResourceId != -1) {
            // INVISIBLE rather than GONE keeps the image view's space, so the placeholder views
            // drawn over it keep the cell's layout.
            mainImageView.setVisibility(View.INVISIBLE);
            placeholderBackgroundView.setVisibility(View.VISIBLE);
            placeholderIconImageView.setVisibility(View.VISIBLE);

            // The rounded corners of the placeholder come from a GradientDrawable using the same
            // cornerRadius as the image.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(configItem.cornerRadius);
            drawable.setColor(configItem.placeholderBackgroundColor);
            placeholderBackgroundView.setBackground(drawable);
            placeholderIconImageView.setImageResource(configItem.placeholderIconResourceId);
        } else {
            if (configItem.defaultResourceId > -1) {
                // Rounding a local resource needs a decoded bitmap wrapped in a
                // RoundedBitmapDrawable. Without a radius the resource is set directly and is not
                // decoded here.
                if (configItem.cornerRadius > 0) {
                    Resources res = context.getResources();
                    Bitmap imageBitmap = BitmapFactory.decodeResource(res, configItem.defaultResourceId);
                    RoundedBitmapDrawable imageBitmapRdb = RoundedBitmapDrawableFactory.create(res, imageBitmap);
                    imageBitmapRdb.setCornerRadius(configItem.cornerRadius);
                    mainImageView.setImageDrawable(imageBitmapRdb);
                } else {
                    mainImageView.setImageResource(configItem.defaultResourceId);
                }
            }
        }

        // FIT_XY and null both leave the view's current scale type in place; any other configured
        // type replaces it.
        if (configItem.imageScaleType != null && configItem.imageScaleType != ImageView.ScaleType.FIT_XY)
            mainImageView.setScaleType(configItem.imageScaleType);
    }


    /**
     * Shows the main top label with the config's styling, or hides it and empties its text when
     * the slot has no config item. The text is cleared so that a hidden recycled label holds no
     * stale value.
     */
    public void setMainLabelTop(XlFolderDocumentObjectDynamicTableViewCellConfigItem configItem) {
        if (configItem == null) {
            mainTopTextView.setVisibility(View.GONE);
            mainTopTextView.setText("");
            return;
        }

        setLabelStyling(mainTopTextView, configItem);
    }

    /**
     * Same behavior as setMainLabelTop, applied to the center main label.
     */
    public void setMainLabelCenter(XlFolderDocumentObjectDynamicTableViewCellConfigItem configItem) {
        if (configItem == null) {
            mainCenterTextView.setVisibility(View.GONE);
            mainCenterTextView.setText("");
            return;
        }

        setLabelStyling(mainCenterTextView, configItem);
    }

    /**
     * Same behavior as setMainLabelTop, applied to the bottom main label.
     */
    public void setMainLabelBottom(XlFolderDocumentObjectDynamicTableViewCellConfigItem configItem) {
        if (configItem == null) {
            mainBottomTextView.setVisibility(View.GONE);
            mainBottomTextView.setText("");
            return;
        }

        setLabelStyling(mainBottomTextView, configItem);
    }

    /**
     * Same behavior as setMainLabelTop, applied to the top secondary label.
     */
    public void setSecondaryLabelTop(XlFolderDocumentObjectDynamicTableViewCellConfigItem configItem) {
        if (configItem == null) {
            secondaryTopTextView.setVisibility(View.GONE);
            secondaryTopTextView.setText("");
            return;
        }

        setLabelStyling(secondaryTopTextView, configItem);
    }

    /**
     * Same behavior as setMainLabelTop, applied to the center secondary label.
     */
    public void setSecondaryLabelCenter(XlFolderDocumentObjectDynamicTableViewCellConfigItem configItem) {
        if (configItem == null) {
            secondaryCenterTextView.setVisibility(View.GONE);
            secondaryCenterTextView.setText("");
            return;
        }

        setLabelStyling(secondaryCenterTextView, configItem);
    }

    /**
     * Same behavior as setMainLabelTop, applied to the bottom secondary label.
     */
    public void setSecondaryLabelBottom(XlFolderDocumentObjectDynamicTableViewCellConfigItem configItem) {
        if (configItem == null) {
            secondaryBottomTextView.setVisibility(View.GONE);
            secondaryBottomTextView.setText("");
            return;
        }

        setLabelStyling(secondaryBottomTextView, configItem);
    }


    /**
     * Sets up the top secondary container. Null hides it. A Button item is handed to setButton. A
     * Badge item stops after sizing because its content is built per document by setBadge during
     * binding. Any other type only gets a background resource.
     */
    public void setSecondaryViewTop(XlFolderDocumentObjectDynamicTableViewCellConfigItem configItem) {
        if (configItem == null) {
            secondaryTopConstraintLayout.setVisibility(View.GONE);
            return;
        }

        if (configItem.itemSize != null) {
            secondaryTopConstraintLayout.getLayoutParams().width = configItem.itemSize.getWidth();
            secondaryTopConstraintLayout.getLayoutParams().height = configItem.itemSize.getHeight();
        }

        if (configItem.itemType == XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Button) {
            setButton(configItem, secondaryTopConstraintLayout);
            return;
        }

        if (configItem.itemType == XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Badge)
            return;

        // -10 is the value that marks no background. Any greater value, including -1, is passed to
        // setBackgroundResource.
        if (configItem.backgroundColorResourceId > -10) {
            secondaryTopConstraintLayout.setBackgroundResource(configItem.backgroundColorResourceId);
        }
    }

    /**
     * Same steps as setSecondaryViewTop, applied to the center secondary container.
     */
    public void setSecondaryViewCenter(XlFolderDocumentObjectDynamicTableViewCellConfigItem configItem) {
        if (configItem == null) {
            secondaryCenterConstraintLayout.setVisibility(View.GONE);
            return;
        }

        if (configItem.itemSize != null) {
            secondaryCenterConstraintLayout.getLayoutParams().width = configItem.itemSize.getWidth();
            secondaryCenterConstraintLayout.getLayoutParams().height = configItem.itemSize.getHeight();
        }

        if (configItem.itemType == XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Button) {
            setButton(configItem, secondaryCenterConstraintLayout);
            return;
        }

        if (configItem.itemType == XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Badge)
            return;

        if (configItem.backgroundColorResourceId > -10) {
            secondaryCenterConstraintLayout.setBackgroundResource(configItem.backgroundColorResourceId);
        }
    }

    /**
     * Same steps as setSecondaryViewTop, applied to the bottom secondary container.
     */
    public void setSecondaryViewBottom(XlFolderDocumentObjectDynamicTableViewCellConfigItem configItem) {
        if (configItem == null) {
            secondaryBottomConstraintLayout.setVisibility(View.GONE);
            return;
        }

        if (configItem.itemSize != null) {
            secondaryBottomConstraintLayout.getLayoutParams().width = configItem.itemSize.getWidth();
            secondaryBottomConstraintLayout.getLayoutParams().height = configItem.itemSize.getHeight();
        }

        if (configItem.itemType == XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Button) {
            setButton(configItem, secondaryBottomConstraintLayout);
            return;
        }

        if (configItem.itemType == XlFolderDocumentObjectDynamicTableViewCellConfigItem.XlFolderDocumentObjectDynamicTableViewCellItemType.Badge)
            return;

        if (configItem.backgroundColorResourceId > -10) {
            secondaryBottomConstraintLayout.setBackgroundResource(configItem.backgroundColorResourceId);
        }
    }

    /**
     * Loads the document's image into the given view. An empty value clears the view back to the
     * config's main image setup, so a recycled cell does not keep the image it showed before.
     */
    public void setImage(XlFolderDocumentObjectDynamicTableViewCellConfigItem configItem, ImageView imageView, String imageDocumentPropertyValue) {
        // Glide.clear cancels any load still pending for this view, so a slow request started for
        // an earlier document cannot land in the reused cell.
        if (XlString.isNullOrEmpty(imageDocumentPropertyValue)) {
            Glide.with(context).clear(imageView);
            setMainImage(configItem);
            return;
        }

        String dpc = configItem.documentPropertyCode;
        // The raw property value is unpacked first, and both the image-name lookup and the binary
        // descriptor parsing below work on the unpacked text.
        imageDocumentPropertyValue = DbqString.unpackBinaryString(imageDocumentPropertyValue);
        if (configItem.documentPropertyValueImageNames != null) {
            // The map goes from a property value to a resource id written as decimal text. When a
            // non-empty entry exists, that resource is shown and the method returns, even if the
            // id is below zero and nothing is drawn.
            String resourceIdAsString = configItem.documentPropertyValueImageNames.get(imageDocumentPropertyValue);

            if (!XlString.isNullOrEmpty(resourceIdAsString)) {
                int resourceId = Integer.parseInt(resourceIdAsString);
                if (resourceId > -1) {
                    // A rounded local image goes through Glide so the RoundedCorners transform can
                    // be applied. Memory and disk caching are turned off, and the same resource is
                    // the error image.
                    if (configItem.cornerRadius > 0) {
                        Glide
                                .with(context)
                                .load(resourceId)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .apply(new RequestOptions()
                                        .transform(new RoundedCorners(Math.round(configItem.cornerRadius)))
                                        .error(resourceId)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                                .into(imageView);
                    } else {
                        imageView.setImageResource(resourceId);
                    }
                }

                return;
            }
        }

        // Any other value is shown only when it holds a binary descriptor. A value matching
        // neither case leaves the image view as setMainImage left it.
        if (imageDocumentPropertyValue.contains("binaryid")) {
            try {
                String documentPropertyCode = dpc;
                // The descriptor is comma-separated key:value pairs. For
                // "binaryid:42,binarysize:900" this yields binaryId "42" and binarySize "900", and
                // unknown keys are ignored. A pair without a colon throws
                // ArrayIndexOutOfBoundsException, which the catch below logs.
                String[] imageDocumentPropertyValueArray = imageDocumentPropertyValue.split(",");
                String binarySize = "";
                String binaryId = "";
                String binaryVersion = "";
                for (int i = 0; i < imageDocumentPropertyValueArray.length; i++) {
                    String[] binaryKeyValue = imageDocumentPropertyValueArray[i].split(":");

                    String binaryKey = binaryKeyValue[0];
                    String binaryValue = binaryKeyValue[1];
                    switch (binaryKey) {
                        case "binarysize":
                            binarySize = binaryValue;
                            break;
                        case "binaryid":
                            binaryId = binaryValue;
                            break;
                        case "binaryversion":
                            binaryVersion = binaryValue;
                            break;
                    }
                }

                // Asks the server for an image at the slot's configured pixel size, so with
                // itemSize 80x80 the query gains ImageWidth=80 and ImageHeight=80. Without
                // itemSize no size is requested.
                String imageSizeRequest = "";
                if (configItem.itemSize != null)
                    imageSizeRequest = "&ImageWidth=" + configItem.itemSize.getWidth() + "&ImageHeight=" + configItem.itemSize.getHeight();

                // A descriptor without a binaryid value leaves the view as it is, because there is
                // nothing to request.
                if (XlString.isNullOrEmpty(binaryId))
                    return;

                // The request URL is built from the connection's host address, with the binary id
                // URI-encoded. The application code, device identifier and property code are also
                // added, and the property code doubles as the Name parameter.
                String fullUrl = "http://" + XlFinderApp.getMapLibraryManager().getConnection().getHostAddress() +
                        "/scripts/amwebconnector.dll/~services/Documents" +
                        "?FolderDocumentObjectId=" + Uri.encode(binaryId) +
                        "&ApplicationCode=" + XlFinderApp.getApplicationCode() +
                        "&DeviceCode=" + XlFinderApp.getMapLibraryManager().getDeviceIdentifier() +
                        "&DocumentPropertyCode=" + documentPropertyCode +
                        imageSizeRequest +
                        "&Name=" + documentPropertyCode;

                // If the download fails, the default resource is shown. Caching is turned off in
                // both memory and disk, so each bind fetches the image again.
                RequestOptions requestOptions = new RequestOptions()
                        .error(configItem.defaultResourceId)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                // The radius is rounded before the check, so a radius of 0.4 rounds to 0 and gets
                // no transform, while 0.6 rounds to 1.
                if (Math.round(configItem.cornerRadius) > 0)
                    requestOptions = requestOptions.transform(new RoundedCorners(Math.round(configItem.cornerRadius)));
                Glide.with(context)
                        .load(Uri.parse(fullUrl))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(requestOptions)
                        .into(imageView);

            } catch (Exception ex) {
                // Failures in parsing the descriptor or building the request are logged at debug
                // level and do not reach the caller; the view keeps its current image.
                Log.d("XL-INFO", "[XlFolderDocumentObjectDynamicTableViewAdapter] Failed to download binary image with exception '" + ex.getMessage() + "'");
            }
        }
    }

    public void setButton(XlFolderDocumentObjectDynamicTableViewCellConfigItem configItem, ConstraintLayout constraintLayout) {
        // Not implemented
    }

    /**
     * Fills a secondary container with a single badge for the given text. Empty or null text
     * removes the container's children, so a recycled cell shows no badge from an earlier
     * document.
     */
    public void setBadge(XlFolderDocumentObjectDynamicTableViewCellConfigItem configItem, ConstraintLayout constraintLayout, String badgeText) {
        if (XlString.isNullOrEmpty(badgeText)) {
            constraintLayout.removeAllViews();
            return;
        }

        // 10 dp scaled to pixels with the full density.
        int paddingLeftRight = (int) (context.getResources().getDisplayMetrics().density * 10);

        // Existing children are removed before adding, so repeated binds never stack badges; the
        // container always holds at most one.
        constraintLayout.removeAllViews();
        TextView textView = new TextView(context);
        // A generated id is needed because ConstraintSet connects views by id, and a new TextView
        // has none.
        int viewId = View.generateViewId();
        textView.setId(viewId);
        textView.setBackgroundResource(R.drawable.background_badge_modern);
        textView.setTextColor(context.getResources().getColor(R.color.new_item_indicator_foreground_color));
        textView.setText(badgeText);
        // The size is in scaled pixels (sp), which is the TextView default unit for a plain
        // setTextSize call.
        textView.setTextSize(12);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        textView.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
        constraintLayout.addView(textView, 0);

        // The constraints are copied from the layout after the view is added so that the new id is
        // included. Top, left and right are pinned to the parent, which centers the badge
        // horizontally at the top of the container.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        constraintSet.connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        constraintSet.connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        constraintSet.connect(viewId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
        constraintSet.applyTo(constraintLayout);
    }

    /**
     * Applies a text item's color, size and line limit to a label. Color and size are only changed
     * when configured, but the line limit is applied on every call.
     */
    private void setLabelStyling(TextView textView, XlFolderDocumentObjectDynamicTableViewCellConfigItem configItem) {
        // -10 marks no configured color. Any other value is passed to setTextColor as a color
        // value, not as a resource id.
        if (!(configItem.foregroundColorResourceId == -10))
            textView.setTextColor(configItem.foregroundColorResourceId);

        // Sizes of zero or below keep the label's current size; positive sizes are in sp.
        if (configItem.textSize > 0)
            textView.setTextSize(configItem.textSize);

        textView.setMaxLines(configItem.numberOfLines);
    }

    /**
     * Computes the display text for a config item from the document's properties. A single code
     * without a format gives the converted value, mapped through documentPropertyEnumValues when
     * the map has an entry for it. A single code with a format is turned into a one-code list and
     * handled by the template path below.
     */
    private String getConfigItemValue(XlFolderDocumentObjectDynamicTableViewCellConfigItem configItem, XlFolderDocumentObject folderDocumentObject) {
        boolean valueFound = false;
        String result = "";

        if (!XlString.isNullOrEmpty(configItem.documentPropertyCode)) {
            if (!XlString.isNullOrEmpty(configItem.documentPropertyValueFormat)) {
                // This writes into the shared config item, so after the first bind the item
                // carries documentPropertyCodes for every later call too.
                configItem.documentPropertyCodes = new ArrayList<String>(Arrays.asList(configItem.documentPropertyCode));
            } else {
                String docPropVal = folderDocumentObject.getDocumentPropertyValue(configItem.documentPropertyCode);
                docPropVal = getConvertedDocumentPropertyValueWithConfigItem(configItem, docPropVal);
                if (configItem.documentPropertyEnumValues != null) {
                    String enumValue = configItem.documentPropertyEnumValues.get(docPropVal);
                    if (enumValue != null)
                        docPropVal = enumValue;
                }

                result = docPropVal;
            }
        }

        // Template path: each code's text inside the format is replaced by that code's converted
        // value. With format "NAME (CITY)", NAME "Ann" and CITY "Oslo", the result is "Ann
        // (Oslo)". This path runs after the single-code block, so when codes are present its
        // result replaces the one above.
        if (configItem.documentPropertyCodes != null) {
            result = configItem.documentPropertyValueFormat;

            for (String dpc : configItem.documentPropertyCodes) {
                String docPropVal = folderDocumentObject.getDocumentPropertyValue(dpc);
                if (!XlString.isNullOrEmpty(docPropVal)) {
                    docPropVal = getConvertedDocumentPropertyValueWithConfigItem(configItem, docPropVal);
                    valueFound = true;
                }

                result = result.replace(dpc, docPropVal);
            }

            // If none of the codes has a non-empty value, the bare template is dropped and the
            // slot gets an empty string rather than the raw format text.
            if (!valueFound)
                result = "";
        }

        return result;
    }

    /**
     * Formats a raw property value by the item's type. Null or empty input gives "". For DateTime,
     * Date and Time, the value is parsed and formatted back through XlString; Date and Time fall
     * back to parsing it as a full date-time. A value that cannot be parsed is returned unchanged,
     * and other types pass through as they are.
     */
    public String getConvertedDocumentPropertyValueWithConfigItem(XlFolderDocumentObjectDynamicTableViewCellConfigItem configItem, String documentPropertyValue) {
        if (XlString.isNullOrEmpty(documentPropertyValue))
            return "";

        String result = documentPropertyValue;
        Date date = null;
        switch (configItem.itemType) {
            case DateTime:
                date = XlString.toDateTime(documentPropertyValue);
                if (date != null)
                    result = XlString.fromDateTime(date);
                break;
            case Date:
                date = XlString.toDate(documentPropertyValue);
                if (date == null) date = XlString.toDateTime(documentPropertyValue);
                if (date != null)
                    result = XlString.fromDate(date);
                break;
            case Time:
                date = XlString.toTime(documentPropertyValue);
                if (date == null) date = XlString.toDateTime(documentPropertyValue);
                if (date != null)
                    result = XlString.fromTime(date);
                break;
            case Currency:
                // A value that isn't numeric is shown unchanged; the amount is kept exact.
                BigDecimal currency;
                try { currency = new BigDecimal(documentPropertyValue.trim()); } catch (NumberFormatException e) { break; }
                // The number is formatted as euros in the default locale's currency format, with
                // at most two fraction digits. In an English (US) locale, 1234.5 becomes
                // €1,234.50.
                NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
                currencyFormat.setMaximumFractionDigits(2);
                currencyFormat.setCurrency(Currency.getInstance("EUR"));
                result = currencyFormat.format(currency);
                break;
        }

        return result;
    }
}
