/*
 * Describes one header entry for XlFolderDocumentObjectsHeaderView: type chooses image or text
 * row, subType chooses date, time or currency conversion, and the value comes from staticValue,
 * one property code, or a format filled from several codes. sequenceNumber orders entries when the
 * config sorts them. Each enum carries a numeric code, and fromString maps its decimal string
 * back, returning null for anything else.
 */
package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import java.util.ArrayList;

public class XlFolderDocumentObjectsHeaderViewConfigItem implements Comparable<XlFolderDocumentObjectsHeaderViewConfigItem> {
    public boolean isDateValue;

    public XlFolderDocumentObjectsHeaderViewConfigItemSubType subType;
    public XlFolderDocumentObjectsHeaderViewConfigItemType type;
    /**
     * Sort key for compareTo; ascending, so lower numbers appear higher in the header.
     */
    public int sequenceNumber;

    public String documentPropertyCode;
    /**
     * When non-null, each code is replaced by its converted value inside
     * documentPropertyValueFormat.
     */
    public ArrayList<String> documentPropertyCodes;

    public String staticValue;
    public String documentPropertyValueFormat;
    /**
     * Above zero, a 24 dp icon is shown left of the text.
     */
    public int iconResourceId;

    public XlFolderDocumentObjectsHeaderViewConfigItem configItem(){
        return this;
    }

    // Compare
    @Override
    public int compareTo(XlFolderDocumentObjectsHeaderViewConfigItem e) {
        // Equal numbers compare as 0, and Collections.sort is stable, so such items keep their
        // insertion order.
        Integer selfSequenceNumber = new Integer(this.sequenceNumber);
        Integer otherSequenceNumber = new Integer(e.sequenceNumber);
        return selfSequenceNumber.compareTo(otherSequenceNumber);
    }

    // Enum types
    public enum XlFolderDocumentObjectsHeaderViewConfigItemType {
        Header(0), Image(1), Text(2), String(3);

        private long m_Value;

        // Constructor
        XlFolderDocumentObjectsHeaderViewConfigItemType(long value){
            m_Value = value;
        }

        // Get value from enum
        public Long getValue(){
            // Boxed as Long so fromString can compare its toString, e.g. "3" for String.
            return m_Value;
        }

        // To enum
        public static XlFolderDocumentObjectsHeaderViewConfigItemType fromString(String valueString){
            // Loop through enum possibilities
            if(valueString.equals(Header.getValue().toString())){return Header;}
            if(valueString.equals(Image.getValue().toString())){return Image;}
            if(valueString.equals(Text.getValue().toString())){return Text;}
            if(valueString.equals(String.getValue().toString())){return String;}

            // Return empty
            return null;
        }
    }

    public enum XlFolderDocumentObjectsHeaderViewConfigItemSubType {
        /**
         * fromString("4") gives Time and "5" gives null; Default triggers no conversion.
         */
        Default(0), Currency(1), DateTime(2), Date(3), Time(4);

        private long m_Value;

        // Constructor
        XlFolderDocumentObjectsHeaderViewConfigItemSubType(long value){
            m_Value = value;
        }

        // Get value from enum
        public Long getValue(){
            return m_Value;
        }

        // To enum
        public static XlFolderDocumentObjectsHeaderViewConfigItemSubType fromString(String valueString){
            // Loop through enum possibilities
            if(valueString.equals(Default.getValue().toString())){return Default;}
            if(valueString.equals(Currency.getValue().toString())){return Currency;}
            if(valueString.equals(DateTime.getValue().toString())){return DateTime;}
            if(valueString.equals(Date.getValue().toString())){return Date;}
            if(valueString.equals(Time.getValue().toString())){return Time;}

            // Return empty
            return null;
        }

    }
}
