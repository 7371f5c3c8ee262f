/*
 * Serializable so that archive lists can be written and read back with Java serialization. All
 * fields are public and can be changed.
 */
package nl.wellenix.android.xlfinder.app.data;

import java.io.Serializable;

/**
 * An entry of the archive list: which version of which folder document is kept in which private
 * file, and whether the document has expired since.
 */
public class ArchivedDocument implements Serializable {
    /**
     * A fixed serialVersionUID keeps stored entries readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    public String folderDocumentId;
    public String versionNumber;
    public String fileName;
    /**
     * Starts false; only the three identifiers come from the constructor.
     */
    public boolean isExpired = false;

    public ArchivedDocument(String folderDocumentId, String versionNumber, String fileName) {
        this.folderDocumentId = folderDocumentId;
        this.versionNumber = versionNumber;
        this.fileName = fileName;
    }
}
