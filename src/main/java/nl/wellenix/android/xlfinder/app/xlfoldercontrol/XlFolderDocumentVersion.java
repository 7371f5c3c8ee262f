/*
 * Records one version of a folder document: its version number, publish time and folder document
 * id, all fixed at construction and read through getters.
 */
package nl.wellenix.android.xlfinder.app.xlfoldercontrol;

import java.io.Serializable;
import java.util.Date;

public class XlFolderDocumentVersion implements Serializable {

    private static final long serialVersionUID = 1L;

    private long _documentVersionNumber;
    private Date _documentVersionPublishTime;
    private String _folderDocumentId;

    /**
     * The Date is kept as passed in, not copied, so later changes to that object show through
     * getDocumentVersionPublishTime.
     */
    public XlFolderDocumentVersion(long documentVersionNumber, Date documentVersionPublishTime, String folderDocumentId) {
        this._documentVersionNumber = documentVersionNumber;
        this._documentVersionPublishTime = documentVersionPublishTime;
        this._folderDocumentId = folderDocumentId;
    }

    public long getDocumentVersionNumber() {
        return _documentVersionNumber;
    }

    public Date getDocumentVersionPublishTime() {
        return _documentVersionPublishTime;
    }

    public String getFolderDocumentId() {
        return _folderDocumentId;
    }
}
