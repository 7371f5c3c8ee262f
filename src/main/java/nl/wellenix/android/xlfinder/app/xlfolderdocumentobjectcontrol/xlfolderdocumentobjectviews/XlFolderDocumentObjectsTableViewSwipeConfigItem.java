package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import android.graphics.Color;

/**
 * Class-Name			: XlFolderDocumentObjectsTableViewSwipeConfigItem
 * Description			: Creates a XlFolderDocumentObjectsTableViewSwipeConfigItem
 * ---------------------------------------------------------------------------
 */
public class XlFolderDocumentObjectsTableViewSwipeConfigItem {
    /**
     * A null direction or action type makes this item invalid for every swipe lookup.
     */
    public XlFolderDocumentObjectsTableViewSwipeDirection swipeDirection;
    public String swipeName;
    public XlFolderDocumentObjectsTableViewSwipeActionType swipeActionType;
    public String swipeDocumentPropertyCode;
    public String swipeDocumentPropertyValue;
    /**
     * Required for a Set action to count as valid; ignored for Delete.
     */
    public String swipeRuleCode;
    public int swipeColor;
    public XlFolderDocumentObjectsTableViewSwipeUpdateType swipeUpdateType;

    /**
     * Description		: - Creates a new x l folder document objects table view swipe config item
     * Arguments	    : - None
     * Result		    : - None
     * --------------------------------------
     */
    public XlFolderDocumentObjectsTableViewSwipeConfigItem() {
        // White is the default color until a caller sets one; the delete swipe overrides it with a
        // red resource.
        this.swipeColor = Color.WHITE;
    }

    /**
     * Numeric codes match fromString's decimal text: "0" gives Left and "1" gives Right.
     */
    public enum XlFolderDocumentObjectsTableViewSwipeDirection {
        Left(0L),
        Right(1L);

        private long m_Value;

        /**
         * Description		: - Creates a new x l folder document objects table view swipe direction
         * Arguments	    : - Long
         * Result		    : - None
         * --------------------------------------
         */
        XlFolderDocumentObjectsTableViewSwipeDirection(long value) {
            this.m_Value = value;
        }

        /**
         * Description		: - Returns the value
         * Arguments	    : - None
         * Result		    : - Long
         * --------------------------------------
         */
        public Long getValue() {
            return m_Value;
        }

        /**
         * Description		: - Loads a x l folder document objects table view swipe direction from string
         * Arguments	    : - String
         * Result		    : - XlFolderDocumentObjectsTableViewSwipeDirection
         * --------------------------------------
         */
        public static XlFolderDocumentObjectsTableViewSwipeDirection fromString(String stringValue) {

            // Check for correct type
            if (stringValue.equals(XlFolderDocumentObjectsTableViewSwipeDirection.Left.getValue().toString())) {
                return XlFolderDocumentObjectsTableViewSwipeDirection.Left;
            }
            if (stringValue.equals(XlFolderDocumentObjectsTableViewSwipeDirection.Right.getValue().toString())) {
                return XlFolderDocumentObjectsTableViewSwipeDirection.Right;
            }

            return null;
        }
    }

    /**
     * Set needs a swipeRuleCode to be valid; Delete is valid with only a name.
     */
    public enum XlFolderDocumentObjectsTableViewSwipeActionType {
        Set(0L),
        Delete(1L);

        private long m_Value;

        /**
         * Description		: - Creates a new x l folder document objects table view swipe action type
         * Arguments	    : - Long
         * Result		    : - None
         * --------------------------------------
         */
        XlFolderDocumentObjectsTableViewSwipeActionType(long value) {
            this.m_Value = value;
        }

        /**
         * Description		: - Returns the value
         * Arguments	    : - None
         * Result		    : - Long
         * --------------------------------------
         */
        public Long getValue() {
            return m_Value;
        }

        /**
         * Description		: - Loads a x l folder document objects table view swipe action type from string
         * Arguments	    : - String
         * Result		    : - XlFolderDocumentObjectsTableViewSwipeActionType
         * --------------------------------------
         */
        public static XlFolderDocumentObjectsTableViewSwipeActionType fromString(String stringValue) {

            // Check for correct type
            if (stringValue.equals(XlFolderDocumentObjectsTableViewSwipeActionType.Set.getValue().toString())) {
                return XlFolderDocumentObjectsTableViewSwipeActionType.Set;
            }
            if (stringValue.equals(XlFolderDocumentObjectsTableViewSwipeActionType.Delete.getValue().toString())) {
                return XlFolderDocumentObjectsTableViewSwipeActionType.Delete;
            }

            return null;
        }
    }

    /**
     * Codes: "0" gives RefreshCell and "1" gives RefreshObjects.
     */
    public enum XlFolderDocumentObjectsTableViewSwipeUpdateType {
        RefreshCell(0L),
        RefreshObjects(1L);

        private long m_Value;

        /**
         * Description		: - Creates a new x l folder document objects table view swipe update type
         * Arguments	    : - Long
         * Result		    : - None
         * --------------------------------------
         */
        XlFolderDocumentObjectsTableViewSwipeUpdateType(long value) {
            this.m_Value = value;
        }

        /**
         * Description		: - Returns the value
         * Arguments	    : - None
         * Result		    : - Long
         * --------------------------------------
         */
        public Long getValue() {
            return m_Value;
        }

        /**
         * Description		: - Loads a x l folder document objects table view swipe update type from string
         * Arguments	    : - String
         * Result		    : - XlFolderDocumentObjectsTableViewSwipeUpdateType
         * --------------------------------------
         */
        public static XlFolderDocumentObjectsTableViewSwipeUpdateType fromString(String stringValue) {

            // Check for correct type
            if (stringValue.equals(XlFolderDocumentObjectsTableViewSwipeUpdateType.RefreshCell.getValue().toString())) {
                return XlFolderDocumentObjectsTableViewSwipeUpdateType.RefreshCell;
            }
            if (stringValue.equals(XlFolderDocumentObjectsTableViewSwipeUpdateType.RefreshObjects.getValue().toString())) {
                return XlFolderDocumentObjectsTableViewSwipeUpdateType.RefreshObjects;
            }

            return null;
        }
    }
}
