/*
 * Pairs a folder document id with a flag telling whether that document was found; both values come
 * from the constructor and are read through the getters.
 */
package nl.wellenix.android.xlfinder.app.xlfoldercontrol;

public class XlFolderDocumentCheck {
    String folderDocumentId;
    boolean isFound;

    public XlFolderDocumentCheck(String folderDocumentId, boolean isFound) {
        this.folderDocumentId = folderDocumentId;
        this.isFound = isFound;
    }

    public String getFolderDocumentId() {
        return this.folderDocumentId;
    }

    public boolean isFound() {
        return this.isFound;
    }
}
