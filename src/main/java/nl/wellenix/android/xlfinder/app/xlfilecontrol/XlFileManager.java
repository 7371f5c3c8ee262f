/*
 * Loads folder listings from the server, caches them as serialized lists of XlFile in app-private
 * storage, and downloads file contents to local storage. QueryFiles first serves the cached list.
 * When the cache is missing, when forced, or when the last fetch is over a minute old while
 * XlFinderApp.isOnline() is true, it queries the server on a background thread, merges the old
 * read flags in, rewrites the cache and reports through the registered listener. getLocalFile,
 * downloadFile and downloadAllFiles share one naming rule for local copies: version number,
 * hyphen, file name. Read state lives only in the cached lists, which markDocumentRead rewrites
 * and getUnreadCounter walks recursively.
 */
package nl.wellenix.android.xlfinder.app.xlfilecontrol;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;

import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StreamCorruptedException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import nl.wellenix.TravelAlert.FileControl_QueryReply;
import nl.wellenix.TravelAlert.FileControl_QueryRequest;
import nl.wellenix.TravelAlert.FileType;
import nl.wellenix.TravelAlert.FolderTypeListImageFormat;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.android.map.MapLibraryManager;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

//region XlFileManager

public class XlFileManager implements XlFileManagerUpdateListener {


    //region Constants

    private final String QUERYFILES_FILENAME = "XL-Folder-";

    //endregion


    //region Instance Variables

    private String _organisationCode;
    /**
     * Used for the per-folder SharedPreferences and the external storage directory. The cache
     * files themselves are opened through XlFinderApp.getContext().
     */
    private Context _context;
    private MapLibraryManager _mapLibraryManager;
    /**
     * The one listener set by registerFileUpdateListener. It gets folder query results and
     * downloads made with local false.
     */
    private XlFileManagerUpdateListener _xlFileManagerUpdateListener;
    /**
     * Receives downloads made with local true. downloadAllFiles points it at this manager, so
     * onFileDownloaded below restores the row views.
     */
    private XlFileManagerUpdateListener _xlFileManagerUpdateListenerLocal;

    //endregion


    //region Constructors

    public XlFileManager(MapLibraryManager mapLibraryManager, String organisationCode, Context context){

        _mapLibraryManager = mapLibraryManager;
        _organisationCode = organisationCode;
        _context = context;

    }

    //endregion

    public void registerFileUpdateListener(Object object){
        // Only one listener is kept, so a later registration replaces the earlier one. An object
        // of the wrong type is rejected with a message naming it.
        try {
            _xlFileManagerUpdateListener = (XlFileManagerUpdateListener) object;
        }catch (ClassCastException e){
            throw new ClassCastException(object.toString() + " must implement XlFileManagerUpdateListener");
        }
    }

    public void unregisterFileUpdateListener(){
        _xlFileManagerUpdateListener = null;
    }

    /**
     * Uses the cache when it is fresh enough, as described for the two-argument form.
     */
    public void QueryFiles(String folderId){
        QueryFiles(folderId,false);
    }

    /**
     * Delivers the listing in at most one report. If a usable cache exists and the call is not
     * forced, the cached entries are reported synchronously and any fetched result only refreshes
     * the cache and timestamp. Otherwise the server result is reported from onPostExecute on the
     * main thread.
     */
    public void QueryFiles(final String folderId, boolean forceRefresh){
        boolean sendUpdate = true;
        // Cache file name per organisation and folder. For example, organisation ABC and folder 12
        // give XL-Folder-ABC-12, and the fetch below writes to the same name.
        String filename = QUERYFILES_FILENAME + _organisationCode + "-" + folderId;
        ArrayList<XlFile> files = null;
        //Check whether file exist
        if(fileExist(filename)){
            try {
                // A corrupted or incompatible cache yields null or a caught exception here, and is
                // then treated as no cache.
                files = (ArrayList<XlFile>) readFromFile(filename);
            }catch(Exception e) {e.printStackTrace();}

            // Forced refreshes skip this early delivery, so only the fresh result is reported.
            if(files!= null && !forceRefresh){
                //Return the cached files right away
                sendUpdate = false;
                queryFilesReady(files, folderId, true);
            }
        }

        final ArrayList<XlFile> finalFiles = files;
        final boolean finalSendUpdate = sendUpdate;
        // Timestamp of the last finished fetch, kept per organisation and folder. It is 0 when no
        // fetch has run, so the age test passes.
        SharedPreferences prefs = _context.getSharedPreferences("QueryFiles-" + _organisationCode + folderId, _context.MODE_PRIVATE);
        long lastUpdateTime = prefs.getLong("LastUpdateTime",0);
        // Fetches when online and the last fetch is over 60000 ms old, when there is no usable
        // cache, or when forced. Example: cache present, not forced, last fetch 30 s ago gives
        // false, so only the cached list is delivered and nothing else happens.
        if((XlFinderApp.isOnline() && (new Date().getTime() > lastUpdateTime + 60000)) || files == null || forceRefresh ){
            new AsyncTask<Void, Void, ArrayList<XlFile>>() {
                @Override
                protected ArrayList<XlFile> doInBackground(Void... rvoid) {
                    // Runs on the thread pool. Documents are excluded, and the folder id stays
                    // unset when the given id is empty.
                    final FileControl_QueryRequest request = new FileControl_QueryRequest(_mapLibraryManager.getConnection());
                    request.setApplicationCode(_mapLibraryManager.getApplicationCode());
                    request.setDeviceCode(_mapLibraryManager.getDeviceIdentifier());
                    request.setIncludeDocuments(false);
                    if(!folderId.isEmpty()) request.setFolderId(folderId);

                    try {
                        // Blocks until the reply arrives. An XlException falls through to the
                        // empty-list return below.
                        final FileControl_QueryReply reply = request.send();
                        if (reply.getFiles() != null) {
                            ArrayList<XlFile> files = null;
                            files = new ArrayList<XlFile>();
                            for (FileControl_QueryReply.File f : reply.getFiles()) {
                                // Fields the reply marks as null get defaults: current time for
                                // creation, 0 for size and version numbers, an empty header code,
                                // false for the flags and NONE for the image format. Any server
                                // type other than FILE or FOLDER becomes Document.
                                XlFile xlFile = new XlFile(folderId,
                                        f.getFileCode(),
                                        f.isNullFileCreateTime() ? new Date() : f.getFileCreateTime(),
                                        f.getFileIsHidden(),
                                        f.isNullFileLanguage() ? null : f.getFileLanguage(),
                                        f.getFileName(),
                                        f.isNullFileSize() ? 0 : f.getFileSize(),
                                        f.getFileType() == FileType.FILE ? XlFile.FileType.File :
                                                f.getFileType() == FileType.FOLDER ? XlFile.FileType.Folder :
                                                        XlFile.FileType.Document,
                                        f.getFileTypeCode(),
                                        f.isNullFileVersionNumber() ? 0 : f.getFileVersionNumber(),
                                        f.isNullFolderHeaderDocumentCode() ? "" : f.getFolderHeaderDocumentCode(),
                                        f.isNullFolderHeaderDocumentVersionNumber() ? 0 : f.getFolderHeaderDocumentVersionNumber(),
                                        f.isNullFolderTypeListAdvertisementsVisible() ? false : f.getFolderTypeListAdvertisementsVisible(),
                                        f.isNullFolderTypeListImageFormat() ? FolderTypeListImageFormat.NONE : f.getFolderTypeListImageFormat(),
                                        f.isNullFolderTypePreloadDocuments() ? false : f.getFolderTypePreloadDocuments(),
                                        f.isNullFolderTypePreloadMediaData() ? false : f.getFolderTypePreloadMediaData());

                                // Copies the read flag from the previous cached entry with the
                                // same file code, so a refresh keeps the read state. Entries new
                                // to the listing start unread.
                                if (finalFiles != null) {
                                    for (final XlFile fl : finalFiles) {
                                        if (fl.getFileCode().equals(f.getFileCode())) {
                                            xlFile.setDocumentRead(fl.isDocumentRead());
                                        }
                                    }
                                }

                                files.add(xlFile);
                            }
                            // The cache is rewritten with the merged list before it is returned,
                            // so getFile and getUnreadCounter see the new entries afterwards.
                            writeToFile(QUERYFILES_FILENAME + _organisationCode + "-" + folderId, (Object) files);

                            return files;
                        }
                    }catch (XlException e){
                        e.printStackTrace();
                    }

                    // Reached on an XlException or a reply without files. The empty list still
                    // goes through onPostExecute, which stamps the time and reports it when
                    // finalSendUpdate is true.
                    return new ArrayList<XlFile>();
                }

                @Override
                protected void onPostExecute(ArrayList<XlFile> result) {
                    super.onPostExecute(result);
                    SharedPreferences prefs = _context.getSharedPreferences("QueryFiles-" + _organisationCode + folderId, _context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    // commit writes synchronously, so the timestamp is stored before the listener
                    // runs.
                    editor.putLong("LastUpdateTime",new Date().getTime());
                    editor.commit();
                    queryFilesReady(result, folderId, finalSendUpdate);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Reads the cached list only and never the network. It returns an empty list when no cache
     * file exists, while a cache file that cannot be read gives null, which getUnreadCounter
     * checks for.
     */
    public ArrayList<XlFile> getFile(String folderId){
        String filename = QUERYFILES_FILENAME + _organisationCode + "-" + folderId;

        if(fileExist(filename)){
            try {
                return (ArrayList<XlFile>) readFromFile(filename);
            }catch(Exception e) {e.printStackTrace();}
        }

        return new ArrayList<XlFile>();
    }

    /**
     * Notifies the registered listener only when sendUpdate is true. Exceptions from the listener
     * are caught and printed, so they do not escape into QueryFiles or onPostExecute.
     */
    private void queryFilesReady(ArrayList<XlFile> xlFiles, String folderId, boolean sendUpdate){

        if(_xlFileManagerUpdateListener != null && sendUpdate){
            try{
                _xlFileManagerUpdateListener.onQueryFilesReady(xlFiles, folderId);
            }catch(Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Resolves the expected local copy and records it as the file path. A non-empty existing file
     * gives its real path; otherwise the path becomes an empty string, which downloadAllFiles
     * reads as needing a download. A zero-length file counts as absent.
     */
    public XlFile getLocalFile(XlFile xlFile){

        // Local name is version number, hyphen, file name, the same rule downloadFile uses.
        File file = getFilePath((xlFile.getFileVersionNumber()) + "-" + xlFile.getFileName());
        if(file == null){
            xlFile.setFilePath("");
        }else if(file.exists()){
            if (file.length() > 0) {
                xlFile.setFilePath(file.getPath());
            }else{
                xlFile.setFilePath("");
            }
        }else{
            // Remove the previous version of the file, if present.
            if(xlFile.getFileVersionNumber() > 0){
                // When the current version is missing, the copy for the version one lower is
                // deleted. For example, version 3 of a.pdf is looked up as 3-a.pdf and a leftover
                // 2-a.pdf is removed. Versions older than that are not looked for.
                File oldFile = getFilePath((xlFile.getFileVersionNumber() - 1) + "-" + xlFile.getFileName());
                if(oldFile != null && oldFile.exists()){
                    oldFile.delete();
                }
            }
            xlFile.setFilePath("");
        }

        return xlFile;
    }

    public void downloadFile(final XlFile xlFile, final ProgressBar progressBar){
        // Reports to the registered listener, not the local one.
        downloadFile(xlFile, progressBar, false);
    }

    /**
     * Handles only unread documents. The flag is set on the matching entry of the cached list read
     * from disk, matched on file code and folder id, and the whole list is written back. The
     * passed object itself is left unchanged.
     */
    public void markDocumentRead(XlFile xlFile){
        // Make sure the file is a document.
        if (xlFile.getFileType() != XlFile.FileType.Document) {
            return;
        }

        // Check if the document was already read.
        if (xlFile.isDocumentRead()) {
            return;
        }

        ArrayList<XlFile> xlFileList = getFile(xlFile.getFolderId());

        for (XlFile fl: xlFileList) {
            if(xlFile.getFileCode().equals(fl.getFileCode()) && xlFile.getFolderId().equals(fl.getFolderId())){
                // Mark the file as read.
                fl.setDocumentRead(true);
            }
        }

        writeToFile(QUERYFILES_FILENAME + _organisationCode + "-" + xlFile.getFolderId(), (Object)xlFileList);
    }

    /**
     * Adds the unread documents in the cached listing of folderCode, and recursively of each
     * subfolder, to the counter passed in. Example: starting at 0, a folder holding two unread
     * documents and a subfolder with one gives 3. Subfolders without a cached listing add nothing.
     */
    public int getUnreadCounter(final String folderCode, int counter){
        ArrayList<XlFile> xlFiles = getFile(folderCode);
        if (xlFiles != null) {
            for (XlFile xlFile: xlFiles) {
                if (xlFile.getFileType().equals(XlFile.FileType.Document)) {
                    if (!xlFile.isDocumentRead()) {
                        counter++;
                    }
                } else if (xlFile.getFileType().equals(XlFile.FileType.Folder)) {
                    // A folder entry's file code is treated as the folder id of its own listing.
                    counter = getUnreadCounter(xlFile.getFileCode(), counter);
                }
            }
        }

        return counter;
    }

    /**
     * Streams the file from the document service into the local copy on a thread-pool thread,
     * recording the file path up front. It reports the outcome to one listener: the local one when
     * local is true, otherwise the registered one. On an I/O failure the partial file is deleted
     * and the path cleared.
     */
    public void downloadFile(final XlFile xlFile, final ProgressBar progressBar, final boolean local) {
        final String imageBaseUrl = "http://" + _mapLibraryManager.getConnection().getHostAddress() + "/scripts/amwebconnector.dll/~services/Documents/?&FileId=" + xlFile.getFileCode();

        if (progressBar != null) {
            progressBar.setProgress(0);
        }

        new AsyncTask<Void,Integer, Boolean>()
        {
            @Override
            protected Boolean doInBackground(Void... params) {
                OutputStream output = null;
                InputStream input = null;
                HttpURLConnection connection = null;
                File sdCard = null;
                int fileSize = 0;

                try {
                    URL url = new URL(imageBaseUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setDoOutput(false);
                    connection.connect();

                    // Uses the same version-and-name rule as getLocalFile. Null means storage
                    // could not be prepared or the name resolves outside the folder, and the
                    // download then ends with false.
                    sdCard = getFilePath(xlFile.getFileVersionNumber() + "-" + xlFile.getFileName());

                    if(sdCard == null)
                        return false;

                    // The path is recorded before any bytes arrive, so during the download it
                    // points to the growing file. The IOException branch clears it again.
                    xlFile.setFilePath(sdCard.getPath());
                    // Makes the file readable by everyone, not only the owner.
                    sdCard.setReadable(true,false);

                    output = SentryFileOutputStream.Factory.create(new FileOutputStream(sdCard), sdCard);

                    input = connection.getInputStream();

                    // getContentLength returns -1 when the length is unknown, and the completeness
                    // check below then skips.
                    fileSize = connection.getContentLength();
                    if (progressBar != null) {
                        progressBar.setMax(fileSize);
                    }

                    byte data[] = new byte[1024];

                    long total = 0;

                    int count;
                    // Copies in 1024-byte chunks. Progress is published as the running byte total
                    // only when a bar was given, which is why onProgressUpdate needs no null
                    // check.
                    while((count = input.read(data)) > 0){
                        output.write(data, 0, count);

                        total += count;
                        if (progressBar != null) {
                            publishProgress((int)total);
                        }
                    }

                    output.close();

                    // A short body, for example 4000 of 5000 announced bytes, is turned into an
                    // IOException so the cleanup below removes the partial file.
                    if (fileSize > 0 && total < fileSize) {
                        throw new IOException("Incomplete download");
                    }

                    return true;
                } catch (MalformedURLException e){
                    e.printStackTrace();
                } catch (IOException e){
                    e.printStackTrace();
                    // Closes the stream before deleting the partial file. A failing close is
                    // ignored.
                    try {
                        if (output != null) output.close();
                    } catch (IOException ignored) {
                    }
                    if (sdCard != null) {
                        sdCard.delete();
                    }
                    xlFile.setFilePath("");
                }

                return false;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);

                progressBar.setProgress(values[0]);
            }

            @Override
            protected void onPostExecute(Boolean _success) {
                super.onPostExecute(_success);

                // Report back to the listeners.
                if(_xlFileManagerUpdateListener != null && !local){
                    try{
                        _xlFileManagerUpdateListener.onFileDownloaded(_success, xlFile);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                if (_xlFileManagerUpdateListenerLocal != null && local) {
                    try{
                        _xlFileManagerUpdateListenerLocal.onFileDownloaded(_success, xlFile);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Starts a local download for each file without a non-empty local path, resolving a null path
     * first through getLocalFile. Row views switch to progress before the download and are
     * switched back by onFileDownloaded. The downloads run concurrently on the thread pool.
     */
    public void downloadAllFiles(Vector<XlFile> xlFiles) {
        for (XlFile xlFile : xlFiles) {

            if (xlFile.getFilePath() == null) {
                xlFile = getLocalFile(xlFile);
            }

            if (!xlFile.getFilePath().isEmpty()) {
                continue;
            }

            if (xlFile.getProgressBar() != null) {
                xlFile.getProgressBar().setVisibility(View.VISIBLE);
            }

            if (xlFile.getDownloadIcon() != null) {
                xlFile.getDownloadIcon().setVisibility(View.GONE);
            }

            if (xlFile.getFileIcon() != null) {
                xlFile.getFileIcon().setVisibility(View.GONE);
            }

            // Routes these completions to this manager's onFileDownloaded instead of the
            // registered listener. No progress bar is passed, so no per-byte progress is shown.
            _xlFileManagerUpdateListenerLocal = this;
            downloadFile(xlFile, null,true);
        }
    }

    /**
     * With external storage mounted, places the file in the app's external Downloads directory,
     * creating it when needed and returning null if that fails. Otherwise it uses the app's
     * internal files directory.
     */
    private File getFilePath(String filename){
        boolean SDCardAvailable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());

        if(SDCardAvailable){
            File folder = new File(_context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "");
            if (folder.isDirectory())
                return getFileInFolder(folder, filename);

            if(folder.mkdirs()){
                return getFileInFolder(folder, filename);
            }else{
                return null;
            }
        }else{
            return new File(String.valueOf(_context.getFileStreamPath(filename)));
        }
    }

    /**
     * Returns the file only when its canonical path lies inside the folder. A name such as ../x
     * that resolves elsewhere, or a failure to resolve paths, gives null. The appended separator
     * keeps a sibling such as /a/Downloads2 from matching the folder /a/Download.
     */
    private File getFileInFolder(File folder, String filename){
        File file = new File(folder, filename);
        try {
            String folderPath = folder.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(folderPath)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Serializes the object with Java serialization into app-private internal storage, replacing
     * any existing file. Failures are logged or swallowed and never reach the caller, and
     * transient XlFile fields are not written.
     */
    private void writeToFile(String filename, Object object) {
        try {
            FileOutputStream outputStream = XlFinderApp.getContext().openFileOutput(filename, Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(outputStream);
            os.writeObject(object);
            os.close();
        } catch (FileNotFoundException e) {
            SentryLogcatAdapter.w("XlError", "Error: File Not Found " + filename);
        } catch (IOException e) {
            SentryLogcatAdapter.w("XlError", "Error: IOException " + filename);
        } catch(Exception e){

        }
    }

    /**
     * Returns the deserialized object, or null on any failure, including a missing or corrupted
     * file. Because XlFile and XlFolder fix serialVersionUID to 1, incompatible changes to their
     * fields make old caches read as null here.
     */
    private Object readFromFile(String filename) {

        Object object = null;

        try {

            FileInputStream inputStream = XlFinderApp.getContext().openFileInput(filename);
            ObjectInputStream ois = new ObjectInputStream(inputStream);
            object = ois.readObject();
            ois.close();

        } catch (FileNotFoundException | StreamCorruptedException e) {
        } catch (IOException e) {
            SentryLogcatAdapter.w("XlError", "Error: IOException " + filename);
        } catch (Exception e){

        }

        return object;
    }

    private void deleteFile(String filename){
        if(fileExist(filename))
            XlFinderApp.getContext().getFileStreamPath(filename).delete();
    }

    /**
     * Checks internal storage, where writeToFile puts the caches.
     */
    private boolean fileExist(String filename){
        File file = XlFinderApp.getContext().getFileStreamPath(filename);
        return file.exists();
    }

    /**
     * Completion hook for downloadAllFiles. It hides the progress bar and shows the file icon
     * whether or not the download succeeded.
     */
    @Override
    public void onFileDownloaded(boolean _success, XlFile xlFile) {
        if (xlFile.getProgressBar() != null) {
            xlFile.getProgressBar().setVisibility(View.GONE);
        }

        if (xlFile.getFileIcon() != null) {
            xlFile.getFileIcon().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty, because this manager acts only as the local download listener.
     */
    @Override
    public void onFileRead() {
    }

    @Override
    public void onQueryFilesReady(ArrayList<XlFile> xlFiles, String folderId) {
    }
}

//endregion
