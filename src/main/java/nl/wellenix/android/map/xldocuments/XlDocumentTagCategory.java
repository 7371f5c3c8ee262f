/*
 * Groups a list of XlDocumentTag objects under one category with its id, code, name and
 * filter-only flag. It is serializable together with its tags, and it has no setters.
 */
package nl.wellenix.android.map.xldocuments;

import java.io.Serializable;
import java.util.ArrayList;

public class XlDocumentTagCategory implements Serializable {

    private String documentTagCategoryId;
    private String documentTagCategoryCode;
    private String documentTagCategoryName;
    private boolean documentTagCategoryIsFilterOnly;
    private ArrayList<XlDocumentTag> documentTags;

    public XlDocumentTagCategory(String documentTagCategoryId, String documentTagCategoryCode, String documentTagCategoryName, boolean documentTagCategoryIsFilterOnly, ArrayList<XlDocumentTag> documentTags) {
        this.documentTagCategoryId = documentTagCategoryId;
        this.documentTagCategoryCode = documentTagCategoryCode;
        this.documentTagCategoryName = documentTagCategoryName;
        this.documentTagCategoryIsFilterOnly = documentTagCategoryIsFilterOnly;
        // The caller's list reference is stored as given, not copied, so later changes to that
        // list show up in this category.
        this.documentTags = documentTags;
    }

    public String getDocumentTagCategoryId() {
        return documentTagCategoryId;
    }

    public String getDocumentTagCategoryCode() {
        return documentTagCategoryCode;
    }

    public String getDocumentTagCategoryName() {
        return documentTagCategoryName;
    }

    public boolean isDocumentTagCategoryIsFilterOnly() {
        return documentTagCategoryIsFilterOnly;
    }

    /**
     * Returns the stored list itself, so adding or removing tags through it changes this
     * category's contents.
     */
    public ArrayList<XlDocumentTag> getDocumentTags() {
        return documentTags;
    }
}
