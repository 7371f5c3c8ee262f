package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import java.util.ArrayList;

/**
 * Class-Name			: XlFolderDocumentObjectsTableViewSectionsConfig
 * Description			: Creates a XlFolderDocumentObjectsTableViewSectionsConfig
 * ---------------------------------------------------------------------------
 */
public class XlFolderDocumentObjectsTableViewSectionsConfig {
    /**
     * Names the document property whose value decides which section a row falls into; a null or
     * empty value disables section filtering.
     */
    public String documentPropertyCode;
    public ArrayList<XlFolderDocumentObjectsTableViewSectionsConfigItem> configItems;

    /**
     * Description		: - Creates a new x l folder document objects table view sections config
     * Arguments	    : - None
     * Result		    : - None
     * --------------------------------------
     */
    public XlFolderDocumentObjectsTableViewSectionsConfig() {
    }

    /**
     * Description		: - Creates a new x l folder document objects table view sections config
     * Arguments	    : - String
     * Result		    : - None
     * --------------------------------------
     */
    public XlFolderDocumentObjectsTableViewSectionsConfig(String documentPropertyCode) {
        this.documentPropertyCode = documentPropertyCode;
        this.configItems = new ArrayList<>();
    }

    /**
     * Description		: - Add config item
     * Arguments	    : - XlFolderDocumentObjectsTableViewSectionsConfigItem
     * Result		    : - None
     * --------------------------------------
     */
    public void addConfigItem(XlFolderDocumentObjectsTableViewSectionsConfigItem configItem) {

        // Add item to the config items
        if (this.configItems == null) {
            this.configItems = new ArrayList<>();
        }
        this.configItems.add(configItem);
    }
}
