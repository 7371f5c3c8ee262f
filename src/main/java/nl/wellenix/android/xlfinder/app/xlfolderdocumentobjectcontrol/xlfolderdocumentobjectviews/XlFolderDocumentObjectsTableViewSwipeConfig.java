package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeActionType;
import nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews.XlFolderDocumentObjectsTableViewSwipeConfigItem.XlFolderDocumentObjectsTableViewSwipeDirection;

/**
 * Class-Name			: XlFolderDocumentObjectsTableViewSwipeConfig
 * Description			: Creates a XlFolderDocumentObjectsTableViewSwipeConfig
 * ---------------------------------------------------------------------------
 */
public class XlFolderDocumentObjectsTableViewSwipeConfig {

    /**
     * Never null after construction; a null argument is replaced by an empty list.
     */
    private ArrayList<XlFolderDocumentObjectsTableViewSwipeConfigItem> configItems;

    /**
     * Description		: - Creates a new x l folder document objects table view swipe config
     * Arguments	    : - None
     * Result		    : - None
     * --------------------------------------
     */
    public XlFolderDocumentObjectsTableViewSwipeConfig() {
        this(null);
    }

    /**
     * Description		: - Creates a new x l folder document objects table view swipe config
     * Arguments	    : - ArrayList<XlFolderDocumentObjectsTableViewSwipeConfigItem>
     * Result		    : - None
     * --------------------------------------
     */
    public XlFolderDocumentObjectsTableViewSwipeConfig(ArrayList<XlFolderDocumentObjectsTableViewSwipeConfigItem> configItems) {
        if (configItems == null) {
            this.configItems = new ArrayList<>();
        } else {
            // Set param
            this.configItems = configItems;
        }
    }

    /**
     * Description		: - Adds a config item
     * Arguments	    : - XlFolderDocumentObjectsTableViewSwipeConfigItem
     * Result		    : - None
     * --------------------------------------
     */
    public void addConfigItem(XlFolderDocumentObjectsTableViewSwipeConfigItem configItem) {
        this.configItems.add(configItem);
    }

    /**
     * Description		: - Has the swipe returns the boolean
     * Arguments	    : - None
     * Result		    : - Boolean
     * --------------------------------------
     */
    public boolean hasValidSwipe() {

        // Check for valid left or right
        return this.hasValidSwipeLeft() || this.hasValidSwipeRight();
    }

    /**
     * Description		: - Has the valid swipe left returns the boolean
     * Arguments	    : - None
     * Result		    : - Boolean
     * --------------------------------------
     */
    public boolean hasValidSwipeLeft() {

        // Check for actions
        for (XlFolderDocumentObjectsTableViewSwipeConfigItem configItem : this.configItems) {

            // Check for the correct direction
            if (configItem.swipeDirection == XlFolderDocumentObjectsTableViewSwipeDirection.Left) {

                // Check for correct name
                if (!XlString.isNullOrEmpty(configItem.swipeName)) {

                    // Check for set
                    if ((configItem.swipeActionType == XlFolderDocumentObjectsTableViewSwipeActionType.Set && !XlString.isNullOrEmpty(configItem.swipeRuleCode)) || configItem.swipeActionType == XlFolderDocumentObjectsTableViewSwipeActionType.Delete) {
                        return true;
                    }
                }
            }
        }

        // Also returned for an empty config.
        return false;
    }

    /**
     * Description		: - Has the valid swipe right returns the boolean
     * Arguments	    : - None
     * Result		    : - Boolean
     * --------------------------------------
     */
    public boolean hasValidSwipeRight() {

        // Check for actions
        for (XlFolderDocumentObjectsTableViewSwipeConfigItem configItem : this.configItems) {

            // Check for the correct direction
            if (configItem.swipeDirection == XlFolderDocumentObjectsTableViewSwipeDirection.Right) {

                // Check for correct name
                if (!XlString.isNullOrEmpty(configItem.swipeName)) {

                    // Check for set
                    if ((configItem.swipeActionType == XlFolderDocumentObjectsTableViewSwipeActionType.Set && !XlString.isNullOrEmpty(configItem.swipeRuleCode)) || configItem.swipeActionType == XlFolderDocumentObjectsTableViewSwipeActionType.Delete) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Description		: - Returns the swipe left config item
     * Arguments	    : - None
     * Result		    : - XlFolderDocumentObjectsTableViewSwipeConfigItem
     * --------------------------------------
     */
    public XlFolderDocumentObjectsTableViewSwipeConfigItem getSwipeLeftConfigItem() {

        // Check for actions
        for (XlFolderDocumentObjectsTableViewSwipeConfigItem configItem : this.configItems) {

            // Check for the correct direction
            if (configItem.swipeDirection == XlFolderDocumentObjectsTableViewSwipeDirection.Left) {

                // Check for correct name
                if (!XlString.isNullOrEmpty(configItem.swipeName)) {

                    // Check for set
                    if ((configItem.swipeActionType == XlFolderDocumentObjectsTableViewSwipeActionType.Set && !XlString.isNullOrEmpty(configItem.swipeRuleCode)) || configItem.swipeActionType == XlFolderDocumentObjectsTableViewSwipeActionType.Delete) {
                        return configItem;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Description		: - Returns the swipe right config item
     * Arguments	    : - None
     * Result		    : - XlFolderDocumentObjectsTableViewSwipeConfigItem
     * --------------------------------------
     */
    public XlFolderDocumentObjectsTableViewSwipeConfigItem getSwipeRightConfigItem() {

        // Check for actions
        for (XlFolderDocumentObjectsTableViewSwipeConfigItem configItem : this.configItems) {

            // Check for the correct direction
            if (configItem.swipeDirection == XlFolderDocumentObjectsTableViewSwipeDirection.Right) {

                // Check for correct name
                if (!XlString.isNullOrEmpty(configItem.swipeName)) {

                    // Check for set
                    if ((configItem.swipeActionType == XlFolderDocumentObjectsTableViewSwipeActionType.Set && !XlString.isNullOrEmpty(configItem.swipeRuleCode)) || configItem.swipeActionType == XlFolderDocumentObjectsTableViewSwipeActionType.Delete) {
                        return configItem;
                    }
                }
            }
        }

        return null;
    }
}
