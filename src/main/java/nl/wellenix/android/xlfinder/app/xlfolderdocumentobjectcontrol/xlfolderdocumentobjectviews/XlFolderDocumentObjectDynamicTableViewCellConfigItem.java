/*
 * Describes one element of a dynamic table cell: what kind of content it is (itemType), which slot
 * of the cell it fills (item), and how to fill and style it from a document's properties or a
 * default value. Both nested enums carry a numeric code equal to their declaration position and
 * can be looked up from the decimal text of that code. The constructor presets sentinel values and
 * a top main label. All other fields are public and set directly by callers, and a listener can be
 * attached to receive button selections for a document object.
 */
package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import android.util.Size;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import nl.wellenix.android.map.xldocumentobjects.XlFolderDocumentObject;

public class XlFolderDocumentObjectDynamicTableViewCellConfigItem {
    public static enum XlFolderDocumentObjectDynamicTableViewCellItemType {
        Label(0),
        Badge(1),
        Button(2),
        Currency(3),
        Image(4),
        DateTime(5),
        Date(6),
        Time(7);

        private long m_Value;

        private XlFolderDocumentObjectDynamicTableViewCellItemType(long value) {
            this.m_Value = value;
        }

        /**
         * Returns the numeric code boxed as a Long; fromString compares against its toString form.
         */
        public Long getValue() {
            return this.m_Value;
        }

        /**
         * Looks up a type by the decimal text of its code, not by its constant name: "4" gives
         * Image, while "Image" or "04" fall through to null. A null argument throws
         * NullPointerException, because equals is called on it.
         */
        public static XlFolderDocumentObjectDynamicTableViewCellItemType fromString(String value) {
            if (value.equals(Label.getValue().toString())) {
                return XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
            }
            if (value.equals(Badge.getValue().toString())) {
                return XlFolderDocumentObjectDynamicTableViewCellItemType.Badge;
            }
            if (value.equals(Button.getValue().toString())) {
                return XlFolderDocumentObjectDynamicTableViewCellItemType.Button;
            }
            if (value.equals(Currency.getValue().toString())) {
                return XlFolderDocumentObjectDynamicTableViewCellItemType.Currency;
            }
            if (value.equals(Image.getValue().toString())) {
                return XlFolderDocumentObjectDynamicTableViewCellItemType.Image;
            }
            if (value.equals(DateTime.getValue().toString())) {
                return XlFolderDocumentObjectDynamicTableViewCellItemType.DateTime;
            }
            if (value.equals(Date.getValue().toString())) {
                return XlFolderDocumentObjectDynamicTableViewCellItemType.Date;
            }
            if (value.equals(Time.getValue().toString())) {
                return XlFolderDocumentObjectDynamicTableViewCellItemType.Time;
            }

            // Unknown codes such as "8" end here, so callers must handle a null result.
            return null;
        }
    }

    public static enum XlFolderDocumentObjectDynamicTableViewCellItem {
        MainLabelTop(0),
        MainLabelCenter(1),
        MainLabelBottom(2),
        MainImage(3),
        SecondaryLabelTop(4),
        SecondaryLabelCenter(5),
        SecondaryLabelBottom(6),
        SecondaryViewTop(7),
        SecondaryViewCenter(8),
        SecondaryViewBottom(9);

        private long m_Value;

        private XlFolderDocumentObjectDynamicTableViewCellItem(long value) {
            this.m_Value = value;
        }

        public Long getValue() {
            return this.m_Value;
        }

        /**
         * Uses the same lookup scheme as the item type: "3" gives MainImage and "9" gives
         * SecondaryViewBottom, while anything else, including constant names, returns null and a
         * null argument throws.
         */
        public static XlFolderDocumentObjectDynamicTableViewCellItem fromString(String value) {
            if (value.equals(MainLabelTop.getValue().toString())) {
                return XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
            }
            if (value.equals(MainLabelCenter.getValue().toString())) {
                return XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelCenter;
            }
            if (value.equals(MainLabelBottom.getValue().toString())) {
                return XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelBottom;
            }
            if (value.equals(MainImage.getValue().toString())) {
                return XlFolderDocumentObjectDynamicTableViewCellItem.MainImage;
            }
            if (value.equals(SecondaryLabelTop.getValue().toString())) {
                return XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelTop;
            }
            if (value.equals(SecondaryLabelCenter.getValue().toString())) {
                return XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelCenter;
            }
            if (value.equals(SecondaryLabelBottom.getValue().toString())) {
                return XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryLabelBottom;
            }
            if (value.equals(SecondaryViewTop.getValue().toString())) {
                return XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryViewTop;
            }
            if (value.equals(SecondaryViewCenter.getValue().toString())) {
                return XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryViewCenter;
            }
            if (value.equals(SecondaryViewBottom.getValue().toString())) {
                return XlFolderDocumentObjectDynamicTableViewCellItem.SecondaryViewBottom;
            }

            return null;
        }
    }

    public XlFolderDocumentObjectDynamicTableViewCellItemType itemType;
    public String defaultValue;
    public String documentPropertyCode;
    /**
     * The collection fields documentPropertyCodes, documentPropertyEnumValues and
     * documentPropertyValueImageNames are not set by the constructor and stay null until a caller
     * assigns them.
     */
    public ArrayList<String> documentPropertyCodes;
    public String documentPropertyValueFormat;
    public HashMap<String, String> documentPropertyEnumValues;
    public int defaultResourceId;
    public Size itemSize;
    public int backgroundColorResourceId;
    public String buttonName;
    public String buttonImageName;
    public int numberOfLines;

    public Map<String, String> documentPropertyValueImageNames;
    public int placeholderBackgroundColor;
    public float cornerRadius;
    public int placeholderIconResourceId;

    public XlFolderDocumentObjectDynamicTableViewCellConfigItemListener listener;

    public int foregroundColorResourceId;
    public float textSize;
    public XlFolderDocumentObjectDynamicTableViewCellItem item;

    public ImageView.ScaleType imageScaleType;


    private void setDefaultConfiguration()
    {
        this.numberOfLines = 1;
        // -1 marks these resource and placeholder fields as unset; textSize and cornerRadius get
        // no default and start at 0.
        this.defaultResourceId = -1;
        this.placeholderBackgroundColor = -1;
        this.placeholderIconResourceId = -1;
        this.foregroundColorResourceId = -10;  //Means not set!
        this.backgroundColorResourceId = -10;  //Means not set!
        // Without explicit settings, an item is a plain label in the top main slot.
        this.item = XlFolderDocumentObjectDynamicTableViewCellItem.MainLabelTop;
        this.itemType = XlFolderDocumentObjectDynamicTableViewCellItemType.Label;
    }

    /**
     * This is the only constructor, so every instance starts from the defaults above.
     */
    public XlFolderDocumentObjectDynamicTableViewCellConfigItem()
    {
        super();

        setDefaultConfiguration();
    }

    public interface XlFolderDocumentObjectDynamicTableViewCellConfigItemListener
    {
        /**
         * Receives the document object whose cell button was selected and returns a boolean to the
         * caller.
         */
        boolean OnDidSelectDynamicCellButton(XlFolderDocumentObject folderDocumentObject);
    }
}
