/*
 * Ties a property code and a rule code to search values that are filled in later through
 * setSearchValues. searchValues stays null and hasFinishedLoading stays false until the setters
 * are called. Callers should check hasFinishedLoading before treating the values as complete.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import java.util.ArrayList;

import nl.wellenix.android.map.xldocumentobjects.XlSearchValue;

public class XlDocumentSelectTypeSearchValues {

    private String documentPropertyCode;
    private String ruleCode;

    private ArrayList<XlSearchValue> searchValues;

    private boolean hasFinishedLoading;

    public XlDocumentSelectTypeSearchValues(String documentPropertyCode, String ruleCode) {

        this.documentPropertyCode = documentPropertyCode;
        this.ruleCode = ruleCode;
    }

    public String getDocumentPropertyCode() {
        return documentPropertyCode;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public ArrayList<XlSearchValue> getSearchValues() {
        return searchValues;
    }

    public void setSearchValues(ArrayList<XlSearchValue> searchValues) {
        this.searchValues = searchValues;
    }

    public boolean hasFinishedLoading() {
        return hasFinishedLoading;
    }

    public void setHasFinishedLoading(boolean hasFinishedLoading) {
        this.hasFinishedLoading = hasFinishedLoading;
    }
}
