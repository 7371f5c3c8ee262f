package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import java.util.ArrayList;
import java.util.Arrays;

import nl.wellenix.XlSupport.Generic.XlString;

/**
 * Class-Name			: XlFolderDocumentObjectsTableViewSectionsConfigItem
 * Description			: Creates a XlFolderDocumentObjectsTableViewSectionsConfigItem
 * ---------------------------------------------------------------------------
 */
public class XlFolderDocumentObjectsTableViewSectionsConfigItem {
    public String identifier;
    public String sectionTitle;
    public String documentPropertyValue;
    public ArrayList<String> documentPropertyValues;
    public boolean showSectionItemCount;

    /**
     * Description		: - Creates a new x l folder document objects table view sections config item
     * Arguments	    : - None
     * Result		    : - None
     * --------------------------------------
     */
    public XlFolderDocumentObjectsTableViewSectionsConfigItem() {
        // Every constructor chains here, so each item always gets its own generated identifier.
        this.identifier = XlString.createGUID();
    }

    /**
     * Description		: - Creates a new x l folder document objects table view sections config item
     * Arguments	    : - String
     * Result		    : - None
     * --------------------------------------
     */
    public XlFolderDocumentObjectsTableViewSectionsConfigItem(String sectionTitle) {
        this();
        this.sectionTitle = sectionTitle;
    }

    /**
     * Description		: - Creates a new x l folder document objects table view sections config item
     * Arguments	    : - String
     * Arguments	    : - String
     * Result		    : - None
     * --------------------------------------
     */
    public XlFolderDocumentObjectsTableViewSectionsConfigItem(String sectionTitle, String documentPropertyValue) {
        this();
        this.sectionTitle = sectionTitle;
        this.documentPropertyValue = documentPropertyValue;
        // A single value is wrapped in a mutable list so both property fields stay consistent, for
        // example "Open" gives documentPropertyValues ["Open"].
        this.documentPropertyValues = new ArrayList<>(Arrays.asList(new String[]{documentPropertyValue}));
    }

    /**
     * Description		: - Creates a new x l folder document objects table view sections config item
     * Arguments	    : - String
     * Arguments	    : - String
     * Arguments	    : - ArrayList<String>
     * Result		    : - None
     * --------------------------------------
     */
    public XlFolderDocumentObjectsTableViewSectionsConfigItem(String sectionTitle, String documentPropertyValue, ArrayList<String> documentPropertyValues) {
        this();
        this.sectionTitle = sectionTitle;
        this.documentPropertyValue = documentPropertyValue;
        // The caller's list is stored as given rather than copied, and it need not contain
        // documentPropertyValue.
        this.documentPropertyValues = documentPropertyValues;
    }
}
