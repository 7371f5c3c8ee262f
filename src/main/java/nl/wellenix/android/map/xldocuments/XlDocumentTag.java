/*
 * Serializable value holder for one document tag: the constructor stores an id, name, text,
 * filter-only flag and document type code, and the getters return them unchanged, with no setters,
 * so a tag is fixed once built.
 */
package nl.wellenix.android.map.xldocuments;

import java.io.Serializable;

public class XlDocumentTag implements Serializable {

    private String documentTagId;
    private String documentTagName;
    private String documentTagText;
    private String documentTypeCode;
    private boolean documentTagIsFilterOnly;

    /**
     * The filter-only flag comes before the type code here, unlike the field order, so callers
     * must pass the arguments in this order.
     */
    public XlDocumentTag(String documentTagId, String documentTagName, String documentTagText, boolean documentTagIsFilterOnly, String documentTypeCode) {
        this.documentTagId = documentTagId;
        this.documentTagName = documentTagName;
        this.documentTagText = documentTagText;
        this.documentTagIsFilterOnly = documentTagIsFilterOnly;
        this.documentTypeCode = documentTypeCode;
    }
    public String getDocumentTagId() {
        return documentTagId;
    }

    public String getDocumentTagName() {
        return documentTagName;
    }

    public String getDocumentTagText() {
        return documentTagText;
    }

    public boolean isDocumentTagIsFilterOnly() {
        return documentTagIsFilterOnly;
    }

    public String getDocumentTypeCode() {
        return documentTypeCode;
    }
}
