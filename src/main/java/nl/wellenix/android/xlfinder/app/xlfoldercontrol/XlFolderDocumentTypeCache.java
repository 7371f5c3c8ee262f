/*
 * Groups folder document ids under one document type code, with two flags, isInheritedCache and
 * shouldUpdate, that change only through their setters. The id list is kept by reference, so
 * changes made through getFolderDocumentIds are seen by every holder of this object.
 */
package nl.wellenix.android.xlfinder.app.xlfoldercontrol;

import java.io.Serializable;
import java.util.ArrayList;

public class XlFolderDocumentTypeCache implements Serializable {

    private String folderDocumentTypeCode;
    private ArrayList<String> folderDocumentIds;

    /**
     * Both flags start false because the constructor leaves them unset.
     */
    private boolean isInheritedCache;
    private boolean shouldUpdate;

    public XlFolderDocumentTypeCache(String folderDocumentTypeCode, ArrayList<String> folderDocumentIds) {
        this.folderDocumentTypeCode = folderDocumentTypeCode;
        this.folderDocumentIds = folderDocumentIds;
    }

    public String getFolderDocumentTypeCode() {
        return folderDocumentTypeCode;
    }

    public ArrayList<String> getFolderDocumentIds() {
        return folderDocumentIds;
    }

    public boolean shouldUpdate() {
        return shouldUpdate;
    }

    public void setShouldUpdate(boolean value) {
        this.shouldUpdate = value;
    }

    public boolean isInheritedCache() {
        return isInheritedCache;
    }

    public void setInheritedCache(boolean value) {
        this.isInheritedCache = value;
    }
}
