/*
 * Stores the parameters of one search (rule code, optional search text and property values)
 * together with a list of search items and the time that list was last set. getSignature turns the
 * parameters into one hashed string that does not depend on the order of the property list.
 */
package nl.wellenix.android.map.xldocumentobjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.XlHelper;

public class XlSearchItemStoreItem implements Serializable {

    private String ruleCode;
    private String itemSearchText;
    private ArrayList<XlDocumentPropertyValue> documentPropertyValues;
    private ArrayList<XlSearchItem> searchItems;
    private Date lastUpdateTime;

    public XlSearchItemStoreItem(String ruleCode, String itemSearchText, ArrayList<XlDocumentPropertyValue> documentPropertyValues) {
        this.ruleCode = ruleCode;
        this.itemSearchText = itemSearchText;
        this.documentPropertyValues = documentPropertyValues;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public String getItemSearchText() {
        return itemSearchText;
    }

    public ArrayList<XlDocumentPropertyValue> getDocumentPropertyValues() {
        return documentPropertyValues;
    }

    public ArrayList<XlSearchItem> getSearchItems() {
        return searchItems;
    }

    /**
     * The time is stamped here, so lastUpdateTime stays null until the first call.
     */
    public void setSearchItems(ArrayList<XlSearchItem> searchItems) {
        this.searchItems = searchItems;
        this.lastUpdateTime = new Date();
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * For rule R1, text 'abc' and properties Zip=1234AB and city=Delft, this builds
     * 'rulecode:R1,itemsearchtext:abc,city:delft,zip:1234ab' and passes it to XlHelper.getMD5.
     * Empty search text is left out entirely.
     */
    public String getSignature() {

        StringBuilder sourceString = new StringBuilder();

        sourceString.append("rulecode");
        sourceString.append(":");
        sourceString.append(ruleCode);

        if (!XlString.isNullOrEmpty(itemSearchText)) {

            sourceString.append(",");
            sourceString.append("itemsearchtext");
            sourceString.append(":");
            sourceString.append(itemSearchText);

        }

        // This is the stored list itself, so the sort below reorders it for every holder of the
        // reference.
        ArrayList<XlDocumentPropertyValue> sortedDocumentPropertyValues = this.getDocumentPropertyValues();

        Collections.sort(sortedDocumentPropertyValues, new Comparator<XlDocumentPropertyValue>() {

            @Override
            public int compare(XlDocumentPropertyValue documentPropertyValue1, XlDocumentPropertyValue documentPropertyValue2) {

                // The comparison ignores case, so 'city' sorts before 'Zip'. Property codes and
                // values are lowercased when appended, but the rule code and search text keep
                // their case.
                return documentPropertyValue1.getDocumentPropertyCode().compareToIgnoreCase(documentPropertyValue2.getDocumentPropertyCode());

            }
        });

        for (XlDocumentPropertyValue documentPropertyValue : sortedDocumentPropertyValues) {

            sourceString.append(",");
            sourceString.append(documentPropertyValue.getDocumentPropertyCode().toLowerCase());
            sourceString.append(":");
            sourceString.append(documentPropertyValue.getDocumentPropertyValue().toLowerCase());

        }

        return XlHelper.getMD5(sourceString.toString());

    }

}
