/*
 * Serializable pair of a document property code and its value, set once in the constructor and
 * only read afterwards.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import java.io.Serializable;

public class XlDocumentPropertyData implements Serializable {

    private String documentPropertyCode;
    private String documentPropertyValue;

    public XlDocumentPropertyData(String documentPropertyCode, String documentPropertyValue) {

        this.documentPropertyCode = documentPropertyCode;
        this.documentPropertyValue = documentPropertyValue;
    }

    public String getDocumentPropertyCode() {
        return documentPropertyCode;
    }

    public String getDocumentPropertyValue() {
        return documentPropertyValue;
    }
}
