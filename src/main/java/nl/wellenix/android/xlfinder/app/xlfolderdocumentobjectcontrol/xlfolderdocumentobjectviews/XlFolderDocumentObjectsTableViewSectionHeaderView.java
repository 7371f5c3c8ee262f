package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

/**
 * Class-Name			: XlFolderDocumentObjectsTableViewSectionHeaderView
 * Description			: Creates a XlFolderDocumentObjectsTableViewSectionHeaderView
 * ---------------------------------------------------------------------------
 */
public class XlFolderDocumentObjectsTableViewSectionHeaderView {
    /**
     * Holds the section this header belongs to and the number of rows shown under it.
     */
    private XlFolderDocumentObjectsTableViewSectionsConfigItem configItem;
    private int itemCount;

    /**
     * Description		: - Creates a new x l folder document objects table view section header view
     * Arguments	    : - XlFolderDocumentObjectsTableViewSectionsConfigItem
     * Arguments	    : - Integer
     * Result		    : - None
     * --------------------------------------
     */
    public XlFolderDocumentObjectsTableViewSectionHeaderView(XlFolderDocumentObjectsTableViewSectionsConfigItem configItem, int itemCount) {
        this.configItem = configItem;
        this.itemCount = itemCount;
    }
}
