/*
 * Describes one bar button for the folder document objects table: a name, an optional image name
 * and a listener. When the button is selected, the listener is handed the item itself along with
 * the folder document object it applies to.
 */
package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import nl.wellenix.android.map.xldocumentobjects.XlFolderDocumentObject;

public class XlFolderDocumentObjectsTableViewBarButtonItem {
    public String barButtonItemName;
    public String barButtonItemImageName;
    public XlFolderDocumentObjectsTableViewBarButtonItemListener listener;

    /**
     * The no-argument constructor leaves every field null for the caller to fill in.
     */
    public XlFolderDocumentObjectsTableViewBarButtonItem() {
    }

    public XlFolderDocumentObjectsTableViewBarButtonItem(String barButtonItemName, XlFolderDocumentObjectsTableViewBarButtonItemListener listener) {
        this.barButtonItemName = barButtonItemName;
        this.listener = listener;
    }

    public XlFolderDocumentObjectsTableViewBarButtonItem(String barButtonItemName, String barButtonItemImageName, XlFolderDocumentObjectsTableViewBarButtonItemListener listener) {
        this.barButtonItemName      = barButtonItemName;
        this.barButtonItemImageName = barButtonItemImageName;
        this.listener               = listener;
    }

    public interface XlFolderDocumentObjectsTableViewBarButtonItemListener {
        void onDidSelectBarButtonItem(XlFolderDocumentObjectsTableViewBarButtonItem barButtonItem, XlFolderDocumentObject folderDocumentObject);
    }
}
