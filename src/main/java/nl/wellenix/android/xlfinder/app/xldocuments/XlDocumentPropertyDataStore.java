/*
 * Keeps the latest document property value per property code. setDocumentPropertyValues overwrites
 * any entry with the same code. getDocumentPropertyValues returns the caller's values first,
 * followed by each stored value whose code the caller did not supply. With a null argument it
 * returns every stored value, in HashMap order, which is unspecified.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import java.util.ArrayList;
import java.util.HashMap;

import nl.wellenix.android.map.xldocumentobjects.XlDocumentPropertyValue;

public class XlDocumentPropertyDataStore {

    private HashMap<String, XlDocumentPropertyValue> documentPropertyValues = new HashMap<>();

    public ArrayList<XlDocumentPropertyValue> getDocumentPropertyValues(ArrayList<XlDocumentPropertyValue> ignoringDocumentPropertyValues) {

        ArrayList<XlDocumentPropertyValue> allDocumentPropertyValues = new ArrayList<>(documentPropertyValues.values());

        if(ignoringDocumentPropertyValues == null) {

            return allDocumentPropertyValues;
        }

        ArrayList<XlDocumentPropertyValue> filteredDocumentPropertyValues = new ArrayList<>();
        // The caller's values go in first and win, so stored values are only added for codes not
        // already present. For example, stored A=1 and B=2 with [A=9] passed in gives [A=9, B=2].
        filteredDocumentPropertyValues.addAll(ignoringDocumentPropertyValues);

        for(XlDocumentPropertyValue documentPropertyValue : allDocumentPropertyValues) {

            boolean foundPropertyValue = false;

            for (XlDocumentPropertyValue ignoringDocumentPropertyValue : ignoringDocumentPropertyValues) {

                // Codes are compared with equals, so a stored value whose code is null would throw
                // here.
                if (ignoringDocumentPropertyValue.getDocumentPropertyCode().equals(documentPropertyValue.getDocumentPropertyCode())) {

                    foundPropertyValue = true;

                    break;
                }

            }

            if(foundPropertyValue == false) {

                filteredDocumentPropertyValues.add(documentPropertyValue);
            }

        }

        return  filteredDocumentPropertyValues;
    }

    public void setDocumentPropertyValues(ArrayList<XlDocumentPropertyValue> documentPropertyValues) {

        for(XlDocumentPropertyValue documentPropertyValue : documentPropertyValues) {

            this.documentPropertyValues.put(documentPropertyValue.getDocumentPropertyCode(), documentPropertyValue);
        }
    }

}
