/*
 * Builds the header shown above a list of folder document objects, filled from a config and the
 * one document object passed to the constructor. getView inflates the layout, keeps its child
 * views, the context and the screen density, then fills them; other methods rely on those fields,
 * so getView must run first. Config items are walked in list order: Image items load a picture
 * into the header image view through Glide, while Header, Text and String items each become a
 * horizontal row of optional icon plus text in the right-hand column. Each item's text comes from
 * getConfigItemValue, which prefers a static value, otherwise puts document property values into a
 * format, and converts dates, times and currency by subtype.
 */
package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.xldocumentobjects.XlFolderDocumentObject;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

public class XlFolderDocumentObjectsHeaderView  {

    private ImageView headerImageView;
    private LinearLayout topLinearLayout, leftLinearLayout, rightLinearLayout;

    private View bottomDividerView;

    private Context context;
    private float density;

    /**
     * Read throughout loading; hasImage() is true when a default resource id is set or any item
     * has type Image.
     */
    public XlFolderDocumentObjectsHeaderViewConfig config;

    public XlFolderDocumentObject folderDocumentObject;

    /**
     * Stays null unless the config enables the create document button and a listener is passed in.
     */
    private XlFolderDocumentObjectsHeaderViewListener listener;

    // Constructor
    public XlFolderDocumentObjectsHeaderView(XlFolderDocumentObjectsHeaderViewConfig configIn, XlFolderDocumentObject folderDocumentObject){
        config = configIn;

        this.folderDocumentObject = folderDocumentObject;
    }

    // Get view
    public View getView(Context ctx){
        context = ctx;
        // The full density, e.g. 1.5 or 2.75, is used when margins and sizes are multiplied by it.
        density = ctx.getResources().getDisplayMetrics().density;

        // Inflated without a parent, so the caller attaches the returned view; each call builds a
        // fresh view and fills it again.
        View v = LayoutInflater.from(ctx).inflate(R.layout.view_folder_document_objects_table_view_header, null);
        // A generated id keeps this header's id clear of ids defined in resources.
        v.setId(View.generateViewId());

        topLinearLayout = v.findViewById(R.id.topLinearLayout);
        leftLinearLayout = v.findViewById(R.id.leftLinearLayout);
        rightLinearLayout = v.findViewById(R.id.rightLinearLayout);

        headerImageView = v.findViewById(R.id.headerImageView);

        bottomDividerView = v.findViewById(R.id.bottomDividerView);

        // Load header view
        loadHeaderView();

        // Return view
        return v;
    }

    // Load header view
    private void loadHeaderView(){
        // Set visibility of layouts
        leftLinearLayout.setVisibility(config.hasImage() ? View.VISIBLE : View.GONE);

        // Handle image view
        if(config.hasImage()){
            // Check and set default image
            if(config.defaultResourceId > 0){
                // Circle crops the image to a circle; Square or a null format takes the plain
                // options below.
                if(config.imageViewFormat == XlFolderDocumentObjectsHeaderViewConfig.XlFolderDocumentObjectHeaderViewImageViewFormat.Circle){
                    Glide.with(context).load(config.defaultResourceId)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(RequestOptions.circleCropTransform()).into(headerImageView);
                } else {
                    Glide.with(context).load(config.defaultResourceId)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions()).into(headerImageView);
                }
            }

            // Check if values should be replaced
            if(!XlString.isNullOrEmpty(config.imagePropertyCode) && config.imagePropertyValues.size() > 0){
                // Get document property value
                String imageValue = folderDocumentObject.getDocumentPropertyValue(config.imagePropertyCode);
                if(!XlString.isNullOrEmpty(imageValue)){
                    // Lookup only, the image is not replaced
                    config.imagePropertyValues.containsKey(imageValue);
                }
            }
        }

        // Update bottom layout
        if(!config.showBottomDividerView){
            // The divider is hidden only when the flag is false; otherwise the layout's own
            // visibility stays.
            bottomDividerView.setVisibility(View.GONE);
        }

        // Create all items
        ArrayList<LinearLayout> listOfLinearLayout = new ArrayList<>();
        // Rows appear in list order, which is sequence order when the list came through
        // setConfigItems; an Image item only updates the image view and adds no row.
        for(int xx = 0; xx < config.configItems.size(); xx++){
            // Get configuration item
            XlFolderDocumentObjectsHeaderViewConfigItem item = config.configItems.get(xx);

            // Check configuration item
            switch(item.type){
                case Image:
                    // Each Image item loads into the same view as the default image, so the last
                    // request started replaces earlier ones.
                    updateImage(item);
                    break;
                case Header:
                case Text:
                case String:
                    // Update other view
                    LinearLayout itemLayout = getLinearLayoutWithConfigItem(item);
                    // Null means the item's value resolved to empty, so no row is shown for it.
                    if(itemLayout != null){
                        listOfLinearLayout.add(itemLayout);
                    }

                    break;
            }
        }

        // A single layout next to an image gets a larger top margin
        if(listOfLinearLayout.size() == 1 && config.hasImage()){
            LinearLayout singleLinearLayout = listOfLinearLayout.get(0);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)singleLinearLayout.getLayoutParams();
            // For example, at density 2.0 this is 80 px; the params are the
            // LinearLayout.LayoutParams set in getLinearLayoutWithConfigItem, so the cast holds.
            layoutParams.topMargin = Math.round(40 * density);

            // Add to view
            rightLinearLayout.addView(singleLinearLayout);
        } else {
            // Now place on right position
            for(int xx = 0; xx < listOfLinearLayout.size(); xx++){
                // Get layout
                View layoutView = listOfLinearLayout.get(xx);

                // Only the first of several rows next to an image is pushed down 16 dp; without an
                // image it keeps a zero top margin.
                if(xx == 0 && config.hasImage()){
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)layoutView.getLayoutParams();
                    layoutParams.topMargin = Math.round(16 * density);
                }

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)layoutView.getLayoutParams();
                // Every row gets 8 dp of space below, 24 px at density 3.0.
                layoutParams.bottomMargin = Math.round(8 * density);

                // Add to view
                rightLinearLayout.addView(layoutView);
            }
        }
    }

    // Update view
    public void updateView(){

    }


    // Show create document button
    public void showCreateDocumentButton(XlFolderDocumentObjectsHeaderViewListener listener){
        // Check if enabled
        if(!config.showCreateDocumentButton){
            // When disabled, the stored listener is left as it was, so the button callback stays
            // unwired.
            return;
        }

        this.listener = listener;
    }

    // Did press create document button
    private void didPressCreateDocumentButton(){
        if(listener != null){
            // Calls back only once showCreateDocumentButton has stored a listener.
            listener.onPressedCreateDocumentButton();
        }
    }

    // Update image
    private void updateImage(XlFolderDocumentObjectsHeaderViewConfigItem item){
        // Get value from config item
        String attachmentValue = getConfigItemValue(item);
        // With no value the default image, if any, stays in place.
        if(XlString.isNullOrEmpty(attachmentValue)){
            return;
        }

        // Try to parse binary structure from string
        if(attachmentValue.contains("binaryid")){
            // Contains attachment
            try{
                // Create helper attributes
                String[] binaryInfoArray = attachmentValue.split(",");
                // binaryId stays empty unless a binaryid pair is found; a later pair overwrites an
                // earlier one, e.g. "binaryid:42,name:x" gives "42".
                String key, value; String binaryId = "";

                // Read all key/value pairs
                for(int yy = 0; yy < binaryInfoArray.length; yy++){
                    // Split helper
                    String[] binaryInfoSplitArray = binaryInfoArray[yy].split(":");

                    // Get key and value
                    key = binaryInfoSplitArray[0];
                    // A pair without a colon has no second element and throws, which the catch
                    // below logs, so no image is loaded.
                    value = binaryInfoSplitArray[1];

                    // Check key
                    if(key.equals("binaryid")){binaryId = value;}
                }

                // Check if binaries are available
                if(!XlString.isNullOrEmpty(binaryId)){
                    // Create value
                    attachmentValue = "http://" +
                            XlFinderApp.getMapLibraryManager().getConnection().getHostAddress() +
                            "/scripts/amwebconnector.dll/~services/Documents?FolderDocumentObjectId=" + Uri.encode(binaryId) +
                            "&ApplicationCode=" + XlFinderApp.getApplicationCode() +
                            "&DeviceCode=" + XlFinderApp.getMapLibraryManager().getDeviceIdentifier() +
                            "&DocumentPropertyCode=" + item.documentPropertyCode +
                            "&Name=" + item.documentPropertyCode;

                    // Set value
                    if(config.imageViewFormat == XlFolderDocumentObjectsHeaderViewConfig.XlFolderDocumentObjectHeaderViewImageViewFormat.Circle){
                        Glide.with(context).load(Uri.parse(attachmentValue))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .apply(RequestOptions.circleCropTransform()).into(headerImageView);

                    } else {
                        Glide.with(context).load(Uri.parse(attachmentValue))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .apply(new RequestOptions()).into(headerImageView);
                    }
                }
            } catch(Exception e){
                // Any failure while parsing or building the request is logged at debug level and
                // the header keeps its current image.
                Log.d("XL-INFO", "[XlFolderDocumentObjectDynamicTableViewAdapter] Failed to download binary image with exception '" + e.getMessage() + "'");
            }

        }
    }

    // Get configuration item
    private LinearLayout getLinearLayoutWithConfigItem(XlFolderDocumentObjectsHeaderViewConfigItem item){
        // Get entry configuration items
        String itemValue = getConfigItemValue(item);
        if(XlString.isNullOrEmpty(itemValue)){
            // An empty value yields no row at all, even when the item has an icon.
            return null;
        }

        // Create layout params
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Create layout
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(layoutParams);

        // Create image view if there is an icon
        if(item.iconResourceId > 0){
            // Create image view
            ImageView iconImageView = new ImageView(context);
            // The icon is a fixed 24 by 24 dp.
            iconImageView.setLayoutParams(new LinearLayout.LayoutParams(Math.round(24 * density), Math.round(24 * density)));
            iconImageView.setImageResource(item.iconResourceId);
            // Icons are tinted with the light gray color resource.
            iconImageView.setColorFilter(context.getResources().getColor(R.color.fdotv_light_gray));

            // Add to view
            linearLayout.addView(iconImageView);
        }

        // Set default text size and text color
        int inputEntryTextSize = 17;
        int rightTextColor = context.getResources().getColor(R.color.fdotv_black);

        // Change colors
        switch(item.type){
            case Image:
                // Image items never become a text row; loadHeaderView routes them to updateImage
                // before reaching here.
                return null;
            case Header:
                // Header text is 24 sp in black; Text and String are 17 sp in light gray, since
                // setTextSize with one argument uses sp.
                inputEntryTextSize = 24;
                rightTextColor = context.getResources().getColor(R.color.fdotv_black);
                break;
            case Text:
            case String:
                inputEntryTextSize = 17;
                rightTextColor = context.getResources().getColor(R.color.fdotv_light_gray);
                break;
        }

        // Create layout params for input entry
        LinearLayout.LayoutParams inputEntryLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inputEntryLayoutParams.rightMargin = Math.round(8 * density);

        // A 4 dp gap separates text from an icon; without an icon the text starts at the row's
        // edge.
        inputEntryLayoutParams.leftMargin = item.iconResourceId > 0 ? Math.round(4 * density) : 0;

        // Create and set text view
        TextView inputTextView = new TextView(context);
        inputTextView.setLayoutParams(inputEntryLayoutParams);
        inputTextView.setText(itemValue);
        inputTextView.setTextColor(rightTextColor);
        inputTextView.setTextSize(inputEntryTextSize);

        // Check input type to disable multiple lines
        if(item.type != XlFolderDocumentObjectsHeaderViewConfigItem.XlFolderDocumentObjectsHeaderViewConfigItemType.Text){
            // Only Text items may wrap; Header and String stay on one line.
            inputTextView.setLines(1);
        }

        // Add text view to layout
        linearLayout.addView(inputTextView);

        // Return output
        return linearLayout;
    }

// Get config item value
    private String getConfigItemValue(XlFolderDocumentObjectsHeaderViewConfigItem item){
        // Check static value
        if(!XlString.isNullOrEmpty(item.staticValue)){
            // A static value wins and skips all property lookup and subtype conversion.
            return item.staticValue;
        }

        // Check document property code
        String itemValue = "";
        if(!XlString.isNullOrEmpty(item.documentPropertyCode)){
            // Validate if value format is empty
            if(XlString.isNullOrEmpty(item.documentPropertyValueFormat)){
                // Without a format, the single property value is converted by subtype and shown
                // directly.
                itemValue = getConvertedDocumentPropertyValueWithConfigItem(item, folderDocumentObject.getDocumentPropertyValue(item.documentPropertyCode));
            } else {
                // Value format is set, enable document property code values and ignore the rest
                ArrayList<String> propertyCodeArray = new ArrayList<>();
                propertyCodeArray.add(item.documentPropertyCode);

                // Written onto the item itself, so the single code then goes through the
                // replacement pass below like a configured list of codes.
                item.documentPropertyCodes = propertyCodeArray;
            }
        }

        // Replace all values in string
        if(item.documentPropertyCodes != null){
            // Default replace
            boolean valueFound = false; itemValue = item.documentPropertyValueFormat;

            // Get all keys
            for(String key: item.documentPropertyCodes){
                // Get value
                String value = folderDocumentObject.getDocumentPropertyValue(key);

                // Check value
                if(!XlString.isNullOrEmpty(value)){
                    // One non-empty value is enough for the row to show; codes without a value are
                    // still replaced.
                    valueFound = true;

                    // Convert
                    value = getConvertedDocumentPropertyValueWithConfigItem(item, value);
                }
                // Literal replacement of the code text, e.g. format "AMOUNT (UNIT)" with codes
                // AMOUNT and UNIT and values "12" and "kg" gives "12 (kg)".
                itemValue = itemValue.replace(key, value);
            }

            if(!valueFound){
                // When every code is empty the row is dropped, even if the format holds literal
                // text.
                return "";
            }
        }

        // Return output
        return itemValue;
    }

    // Get converted document property value with config item
    public String getConvertedDocumentPropertyValueWithConfigItem(XlFolderDocumentObjectsHeaderViewConfigItem item, String propertyValue){
        // Check if not empty
        if(XlString.isNullOrEmpty(propertyValue)){
            // Null or empty input becomes "", which callers treat as no value.
            return "";
        }

        // Check configuration
        if(item.subType != null){
            // A null subType, or Default, returns the value unchanged.
            switch(item.subType){
                case Date:
                    Date dateTime = XlString.toDate(propertyValue);
                    // Date accepts a date-only value first and falls back to a full date-time; if
                    // neither parses, the raw string is kept.
                    if(dateTime == null){dateTime = XlString.toDateTime(propertyValue);}
                    if(dateTime != null){propertyValue = XlString.fromDate(dateTime);}
                    break;
                case DateTime:
                    dateTime = XlString.toDateTime(propertyValue);
                    if(dateTime != null){propertyValue = XlString.fromDateTime(dateTime);}
                    break;
                case Time:
                    dateTime = XlString.toTime(propertyValue);
                    if(dateTime == null){dateTime = XlString.toDateTime(propertyValue);}
                    if(dateTime != null){propertyValue = XlString.fromTime(dateTime);}
                    break;
                case Currency:
                    // A non-numeric value is returned unchanged; the amount is kept exact.
                    BigDecimal amount;
                    try { amount = new BigDecimal(propertyValue.trim()); } catch (NumberFormatException e) { break; }

                    NumberFormat defaultFormat = NumberFormat.getCurrencyInstance();
                    // At most two decimals: "3.456" shows as 3.46 under NumberFormat's default
                    // half-even rounding.
                    defaultFormat.setMaximumFractionDigits(2);

                    // The currency is always EUR; symbol placement and separators follow the
                    // default locale, e.g. "1234.5" becomes €1,234.50 in US English.
                    Currency currency = Currency.getInstance("EUR");
                    defaultFormat.setCurrency(currency);

                    propertyValue = defaultFormat.format(amount);
                    break;
            }
        }

        return propertyValue;
    }

    // Interface
    public static interface XlFolderDocumentObjectsHeaderViewListener {
        /**
         * Called when the create document button is pressed.
         */
        void onPressedCreateDocumentButton();
    }
}
