/*
 * Callbacks for three kinds of query results, each delivered as a list: folders, documents
 * together with their search properties, and document versions.
 */
package nl.wellenix.android.xlfinder.app.xlfoldercontrol;

import java.util.ArrayList;

public interface XlFolderDocumentListener {
    void onQueryFoldersReady(ArrayList<XlFolder> folders);
    void onQueryDocumentsReady(ArrayList<XlFolderDocument> documents, ArrayList<XlSearchProperty> searchProperties);
    void onQueryDocumentVersionsReady(ArrayList<XlFolderDocumentVersion> folderDocumentVersions);
}
