/*
 * Callbacks XlFileManager uses to report finished folder queries and downloads.
 */
package nl.wellenix.android.xlfinder.app.xlfilecontrol;

import java.util.ArrayList;

public interface XlFileManagerUpdateListener {

    void onFileDownloaded(boolean _success, XlFile xlFile);
    void onFileRead();
    void onQueryFilesReady(ArrayList<XlFile> files, final String folderId);

}
