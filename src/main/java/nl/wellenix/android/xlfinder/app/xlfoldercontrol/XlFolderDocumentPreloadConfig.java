/*
 * Wraps a list of preload config items. The constructor keeps the caller's list and getConfigItems
 * returns that same list, so changes made through either reference are shared.
 */
package nl.wellenix.android.xlfinder.app.xlfoldercontrol;

import java.util.ArrayList;

public class XlFolderDocumentPreloadConfig {

    private ArrayList<XlFolderDocumentPreloadConfigItem> configItems;

    public XlFolderDocumentPreloadConfig(ArrayList<XlFolderDocumentPreloadConfigItem> configItems) {
        this.configItems = configItems;
    }

    public ArrayList<XlFolderDocumentPreloadConfigItem> getConfigItems() {
        return configItems;
    }
}
