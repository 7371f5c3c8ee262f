/*
 * Pairs an application code with a list of document type codes and a hasPreloaded flag. The code
 * and list are fixed by the constructor, while the flag can be set and reset through its setter.
 */
package nl.wellenix.android.xlfinder.app.xlfoldercontrol;

import java.util.ArrayList;

public class XlFolderDocumentPreloadConfigItem {

    private String applicationCode;
    private ArrayList<String> documentTypeCodes;
    /**
     * Starts false because the constructor does not set it, and stays false until setHasPreloaded
     * changes it.
     */
    private boolean hasPreloaded;

    public XlFolderDocumentPreloadConfigItem(String applicationCode, ArrayList<String> documentTypeCodes) {
        this.applicationCode = applicationCode;
        this.documentTypeCodes = documentTypeCodes;
    }

    public String getApplicationCode() {
        return applicationCode;
    }

    public ArrayList<String> getDocumentTypeCodes() {
        return documentTypeCodes;
    }

    public boolean isHasPreloaded() {
        return hasPreloaded;
    }

    public void setHasPreloaded(boolean value) {
        this.hasPreloaded = value;
    }
}
