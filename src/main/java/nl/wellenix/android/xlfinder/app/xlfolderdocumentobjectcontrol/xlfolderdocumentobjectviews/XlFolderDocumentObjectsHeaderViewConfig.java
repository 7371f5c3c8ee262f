package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import nl.wellenix.android.map.xldocumentobjects.XlFolderDocumentObject;

/**
 * Settings for one header view. Fields are public and are read directly by
 * XlFolderDocumentObjectsHeaderView.
 */
public class XlFolderDocumentObjectsHeaderViewConfig {

    // Attributes
    public ArrayList<XlFolderDocumentObjectsHeaderViewConfigItem> configItems = new ArrayList<>();

    // Show create document button
    public boolean showCreateDocumentButton;
    public boolean showBottomDividerView;

    /**
     * Not read by the header view, which takes its document object through its own constructor.
     */
    public XlFolderDocumentObject folderDocumentObject;

    // Image properties
    public XlFolderDocumentObjectHeaderViewImageViewFormat imageViewFormat;
    public int defaultResourceId;
    public String imagePropertyCode;
    /**
     * Maps a property value to a replacement; the header view only looks keys up.
     */
    public Map<String, String> imagePropertyValues; // Key: property value

    // Has image
    public boolean hasImage(){
        // Validate default resource id
        if(defaultResourceId > 0){
            // A default resource id alone is enough to show the image column, even with no Image
            // items.
            return true;
        }

        // Loop through entries and validate if there is a image type
        for(XlFolderDocumentObjectsHeaderViewConfigItem item: configItems){
            // An item with a null type throws here.
            if(item.type.equals(XlFolderDocumentObjectsHeaderViewConfigItem.XlFolderDocumentObjectsHeaderViewConfigItemType.Image)){
                return true;
            }
        }

        return false;
    }

    // Constructor without items
    public XlFolderDocumentObjectsHeaderViewConfig(){

    }

    // Constructor with configuration items
    public XlFolderDocumentObjectsHeaderViewConfig(ArrayList<XlFolderDocumentObjectsHeaderViewConfigItem> items){
        // The given list is sorted in place and then kept, not copied.
        setConfigItems(items);
    }

    // Add configuration item
    public void addConfigItem(XlFolderDocumentObjectsHeaderViewConfigItem item){
        // Simply add to array
        this.configItems.add(item);
    }

    // Set items
    public void setConfigItems(ArrayList<XlFolderDocumentObjectsHeaderViewConfigItem> items){
        // Sort items upon sequence number
        Collections.sort(items);

        // Now assign
        configItems = items;
    }

    // Enum types
    public enum XlFolderDocumentObjectHeaderViewImageViewFormat {
        /**
         * The numbers are the codes fromString matches, so changing them changes which stored
         * strings parse.
         */
        Circle(0), Square(1);

        private long m_Value;

        // Constructor
        XlFolderDocumentObjectHeaderViewImageViewFormat(long value){
            m_Value = value;
        }

        // Get value from enum
        public Long getValue(){
            return m_Value;
        }

        // To enum
        public static XlFolderDocumentObjectHeaderViewImageViewFormat fromString(String valueString){
            // Loop through enum possibilities
            if(valueString.equals(Circle.getValue().toString())){return Circle;}
            // Unknown strings give null; a null string throws.
            if(valueString.equals(Square.getValue().toString())){return Square;}

            // Return empty
            return null;
        }
    }
}
