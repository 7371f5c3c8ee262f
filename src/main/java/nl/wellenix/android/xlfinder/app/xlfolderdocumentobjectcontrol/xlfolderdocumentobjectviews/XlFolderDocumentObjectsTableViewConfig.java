/*
 * Holds the settings for one level of the folder document objects table: title, header settings,
 * parent object, a stack of selected object ids and a list of config items. Each config item may
 * carry a nested config for the next level. Items carry flags that ask for the parent screen to be
 * popped or for the parent's objects to be refreshed. The query methods read these flags, and the
 * matching reset methods must be called explicitly to clear them. The refresh flag is read one
 * level down, on the items of each item's nested config.
 */
package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.xldocumentobjects.XlFolderDocumentObject;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentFragment;

public class XlFolderDocumentObjectsTableViewConfig {

    public String title;
    public String titleImageName;
    public XlFolderDocumentObjectsHeaderViewConfig headerViewConfig;

    public XlFolderDocumentObject parentFolderDocumentObject;

    /**
     * Used as a stack: addSelectedFolderDocumentObjectId pushes an id and
     * removeLastSelectedFolderDocumentObjectId pops the newest one.
     */
    public ArrayList<String> selectedFolderDocumentObjectIds;

    public ArrayList<XlFolderDocumentObjectsTableViewConfigItem> configItems;

    public XlFolderDocumentObjectsTableViewConfig() {
        configItems = new ArrayList<>();
        selectedFolderDocumentObjectIds = new ArrayList<>();
    }

    public XlFolderDocumentObjectsTableViewConfig(ArrayList<XlFolderDocumentObjectsTableViewConfigItem> configItems) {
        // A null list is replaced by an empty one, so the loops in this class need no null check.
        if (null == configItems) {
            configItems = new ArrayList<>();
        }
        this.configItems = configItems;
        this.selectedFolderDocumentObjectIds = new ArrayList<>();
    }

    public XlFolderDocumentObjectsTableViewConfig(String title, ArrayList<XlFolderDocumentObjectsTableViewConfigItem> configItems) {
        if (null == configItems) {
            configItems = new ArrayList<>();
        }
        this.title = title;
        this.configItems = configItems;
        this.selectedFolderDocumentObjectIds = new ArrayList<>();
    }

    /**
     * Null or empty ids are ignored rather than pushed.
     */
    public void addSelectedFolderDocumentObjectId(String folderDocumentObjectId) {
        if (XlString.isNullOrEmpty(folderDocumentObjectId)) {
            return;
        }
        selectedFolderDocumentObjectIds.add(folderDocumentObjectId);
    }

    public void removeLastSelectedFolderDocumentObjectId() {
        if (null == selectedFolderDocumentObjectIds || selectedFolderDocumentObjectIds.size() < 1) {
            return;
        }
        // Pops the most recent id, so ["a", "b"] becomes ["a"]; an empty or null list is left as
        // it is.
        selectedFolderDocumentObjectIds.remove(selectedFolderDocumentObjectIds.size() - 1);
    }

    /**
     * True if any item has asked for the parent screen to be popped; an empty item list gives
     * false.
     */
    public boolean shouldPopParentViewController() {
        for (XlFolderDocumentObjectsTableViewConfigItem configItem : configItems) {
            if (configItem.shouldPopParentViewController) {
                return true;
            }
        }

        return false;
    }

    /**
     * Must explicitly be called in order to reset the state of these properties.
     */
    public void resetShouldPopParentViewController() {
        for (XlFolderDocumentObjectsTableViewConfigItem configItem : configItems) {
            configItem.shouldPopParentViewController = false;
        }
    }

    public void addConfigItem(XlFolderDocumentObjectsTableViewConfigItem configItem) {
        this.configItems.add(configItem);
    }

    public void resetConfigItems() {
        for (XlFolderDocumentObjectsTableViewConfigItem configItem : configItems) {
            // Drops each item's folder document object list by setting it to null.
            configItem.folderDocumentObjects = null;
            XlDocumentFragment documentViewer = configItem.documentViewer;
        }
    }

    /**
     * Looks only at the items of nested configs, not at this level's own items; items without a
     * nested config are skipped.
     */
    public boolean shouldRefreshParentFolderDocumentObjects() {
        for (XlFolderDocumentObjectsTableViewConfigItem configItem : configItems) {
            if (null == configItem.config) {
                continue;
            }

            for (XlFolderDocumentObjectsTableViewConfigItem sublevelConfigItem: configItem.config.configItems) {
                if (sublevelConfigItem.shouldRefreshParentFolderDocumentObjects) {
                    return true;
                }
            }
        }

        return false;
    }

    public void resetShouldRefreshParentFolderDocumentObjects() {
        for (XlFolderDocumentObjectsTableViewConfigItem configItem : configItems) {
            if (null == configItem.config) {
                continue;
            }

            for (XlFolderDocumentObjectsTableViewConfigItem sublevelConfigItem : configItem.config.configItems) {
                sublevelConfigItem.shouldRefreshParentFolderDocumentObjects = false;
            }
        }
    }

    /**
     * The header's showCreateDocumentButton setting, or false when there is no header config, is
     * passed into each item's own check, and one positive answer is enough.
     */
    public boolean hasActionBarButton() {

        if (null == configItems) {
            return false;
        }

        boolean showCreateDocumentButton = false;
        if (null != headerViewConfig && headerViewConfig.showCreateDocumentButton) {
            showCreateDocumentButton = true;
        }

        for (XlFolderDocumentObjectsTableViewConfigItem configItem : configItems) {
            if (configItem.hasActionBarButton(showCreateDocumentButton)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns an empty string rather than null when no parent object is set.
     */
    public String getFolderDocumentObjectParentId() {
        if (null == parentFolderDocumentObject) {
            return "";
        }
        return parentFolderDocumentObject.getFolderDocumentObjectId();
    }
}
