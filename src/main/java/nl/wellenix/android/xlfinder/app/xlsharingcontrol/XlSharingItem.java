/*
 * Models one server-side sharing entry, either a folder or a file, and manages that file's local
 * copy. The local copy's name combines the item name and its update time, so hasDownloadAvailable,
 * downloadFile and deleteFile all resolve the same path through getLocalFile and getLocalFileName.
 * downloadFile builds the server URL from the shared library manager, copies the response on a
 * pool thread, and reports back on the main thread through an optional listener. The failure
 * reason and download time are plain fields that callers set and read; deleteFile clears them.
 */
package nl.wellenix.android.xlfinder.app.xlsharingcontrol;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

public class XlSharingItem implements Serializable {

    public enum XlSharingItemType {
        Folder(0), File(1);

        private long m_Value = 0;
        XlSharingItemType(long value) {
            m_Value = value;
        }
        public Long getValue() {
            return m_Value;
        }

        /**
         * Compares against the numeric values as text, so "0" gives Folder and "1" gives File; any
         * other string returns null, and a null argument throws.
         */
        public static XlSharingItemType fromString(String type) {
            if (type.equals(Folder.getValue().toString()))
                return Folder;
            if (type.equals(File.getValue().toString()))
                return File;

            return null;
        }
    }

    public interface XlSharingItemDownloadListener {
        void onDownloadedFile(boolean bSuccess, XlException exception);
    }

    private Date itemCreateTime;
    private String itemExtension;
    private String itemId;
    private String itemName;
    private long itemSize;
    private XlSharingItemType itemType;
    private Date itemUpdateTime;
    private Date itemDownloadTime;
    /**
     * Read by the file row, which shows a non-empty reason in red instead of the date; cleared by
     * deleteFile.
     */
    private String itemDownloadFailedReason;

    public XlSharingItem(Date itemCreateTime, String itemExtension, String itemId, String itemName, long itemSize, XlSharingItemType itemType, Date itemUpdateTime) {
        this.itemCreateTime = itemCreateTime;
        this.itemExtension = itemExtension;
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemSize = itemSize;
        this.itemType = itemType;
        this.itemUpdateTime = itemUpdateTime;
    }

    public Date getItemCreateTime() {
        return itemCreateTime;
    }

    public String getItemExtension() {
        return itemExtension;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public long getItemSize() {
        return itemSize;
    }

    public XlSharingItemType getItemType() {
        return itemType;
    }

    public Date getItemUpdateTime() {
        return itemUpdateTime;
    }

    public Date getItemDownloadTime() {
        return itemDownloadTime;
    }

    public void setItemDownloadTime(Date itemDownloadTime) {
        this.itemDownloadTime = itemDownloadTime;
    }

    public String getItemDownloadFailedReason() {
        return itemDownloadFailedReason;
    }

    public void setItemDownloadFailedReason(String itemDownloadFailedReason) {
        this.itemDownloadFailedReason = itemDownloadFailedReason;
    }

    /**
     * Returns true for a file that has no local copy under its current name. If getLocalFile
     * returns null, the exists call throws, the exception is caught and logged, and the file still
     * counts as downloadable.
     */
    public boolean hasDownloadAvailable(Context context) {
        // Make sure that this is a file.
        if (itemType != XlSharingItemType.File)
            return false;

        // Check if the file is already downloaded.
        File localFile = getLocalFile(context, getLocalFileName());
        boolean bFileExists = false;
        try {
            bFileExists = localFile.exists();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Return the result.
        return !bFileExists;
    }

    public boolean hasUpdateAvailable() {
        // Updates are currently never reported.
        return false;
    }

    public File getLocalFile(Context context) {
        return getLocalFile(context, getLocalFileName());
    }

    // Create the local file object.
    private File getLocalFile(Context context, String sFilePathName) {
        // With external storage mounted, the app-specific Downloads directory is used and created
        // when missing; if it is not a directory and cannot be created, the method returns null.
        // Without mounted storage, the path falls back to internal app storage through
        // getFileStreamPath.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File fileExt = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "");

            if (fileExt.isDirectory()) {
                return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), sFilePathName);
            }
            else if (fileExt.mkdirs()) {
                return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), sFilePathName);
            }
        }
        else {
            return new File(String.valueOf(context.getFileStreamPath(sFilePathName)));
        }

        return null;
    }

    public String getLocalFileName() {
        // Slashes become dashes so the name stays a single path segment, and the update time in
        // milliseconds is appended; for example, a/b.pdf updated at 1000 ms gives a-b.pdf_1000. A
        // newer update time therefore yields a new name, and hasDownloadAvailable reports true
        // again. itemUpdateTime must be non-null.
        return String.format("%s_%s", itemName.replaceAll("/", "-"), Long.toString(itemUpdateTime.getTime()));
    }

    public String getDownloadURL(String sContextRoot, String sFolderItemId, String sFolderDocumentObjectId) {
        // Percent signs become %25 before URL encoding, so they end up encoded twice: 50%.pdf
        // becomes 50%25.pdf and then 50%2525.pdf; spaces become plus signs.
        String sEncodedFileName = itemName.replace("%", "%25");

        try {
            sEncodedFileName = URLEncoder.encode(sEncodedFileName, "utf-8");
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The context root and the encoded name are joined with a backslash, which goes into the
        // query unencoded.
        String sItemPath = String.format("%s\\%s", sContextRoot, sEncodedFileName);
        // The host, application code and device identifier all come from the shared library
        // manager at call time.
        String sResultURL = String.format("http://%s/scripts/amwebconnector.dll/~services/Documents?ApplicationCode=%s&DeviceCode=%s&ItemPath=%s&exception-mode=http", XlFinderApp.getMapLibraryManager().getConnection().getHostAddress(), XlFinderApp.getMapLibraryManager().getApplicationCode(), XlFinderApp.getMapLibraryManager().getDeviceIdentifier(), sItemPath);

        if (!XlString.isNullOrEmpty(sFolderItemId)) {
            // Curly braces are stripped from the ids; a null or empty id leaves its parameter out
            // entirely.
            sResultURL = String.format("%s&ItemId=%s", sResultURL, sFolderItemId.replace("{", "").replace("}", ""));
        }

        if (!XlString.isNullOrEmpty(sFolderDocumentObjectId)) {
            sResultURL = String.format("%s&FolderDocumentObjectId=%s", sResultURL, sFolderDocumentObjectId.replace("{", "").replace("}", ""));
        }

        return sResultURL;
    }

    // Download the file to its local location.
    public void downloadFile(Context context, String sContextRoot, String sFolderItemId, String sFolderDocumentObjectId, XlSharingItemDownloadListener callback) {
        // Make sure that this is a file.
        if (itemType != XlSharingItemType.File) {
            // A non-file item fails synchronously, before any background work starts, with the
            // not-a-file message.
            if (callback != null) {
                callback.onDownloadedFile(false, new XlException("", "", context.getResources().getString(R.string.sc_item_not_a_file)));
            }

            return;
        }

        final String downloadUrl = getDownloadURL(sContextRoot, sFolderItemId, sFolderDocumentObjectId);

        if (XlString.isNullOrEmpty(downloadUrl)) {
            if (callback != null) {
                callback.onDownloadedFile(false, new XlException("", "", context.getResources().getString(R.string.sc_invalid_download_url)));
            }

            return;
        }

        // Download the file.
        AsyncTask<Void, Integer, Bundle> asyncTask = new AsyncTask<Void, Integer, Bundle>() {
            @Override
            protected Bundle doInBackground(Void... arg) {
                // The background result travels in a Bundle: an entry under XlException marks
                // failure, and an empty bundle means success.
                Bundle bundle = new Bundle();

                try {
                    URL url = new URL(downloadUrl);
                    HttpURLConnection connection = (HttpURLConnection)url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setDoOutput(false);
                    // The connection opens before the local target is resolved, so a missing
                    // storage location is detected only after connecting.
                    connection.connect();

                    // FileOutputStream to the file we will write the downloaded file data.
                    File localFile = getLocalFile(context, getLocalFileName());

                    if (localFile == null)
                    {
                        // Create the exception.
                        bundle.putSerializable("XlException", new XlException("", "", "Failed to obtain a location to store the file."));

                        return bundle;
                    }

                    localFile.setReadable(true, false);

                    // Get the InputStream.
                    InputStream inputStream = connection.getInputStream();

                    // Writes go to localFile through Sentry's file instrumentation factory, so the
                    // file writes are instrumented by Sentry.
                    FileOutputStream fileOutput = SentryFileOutputStream.Factory.create(new FileOutputStream(localFile), localFile);

                    try {
                        // Create a buffer and read the data from the input stream.
                        byte[] buffer = new byte[1024];
                        int dataRead;
                        // Copies in 1024-byte chunks; read returns -1 at the end of the stream,
                        // which ends the loop.
                        while ((dataRead = inputStream.read(buffer)) > 0) {
                            // Write the data in the buffer to the local file.
                            fileOutput.write(buffer, 0, dataRead);
                        }

                        // Close the file output stream when done.
                        fileOutput.close();
                    }
                    catch (IOException e) {
                        try {
                            fileOutput.close();
                        }
                        catch (IOException ignored) {
                        }
                        // A failed copy closes the stream, deletes the partial file so it is not
                        // later counted as downloaded, and rethrows so the outer handler records
                        // the message.
                        localFile.delete();
                        throw e;
                    }
                }
                catch(MalformedURLException e) {
                    bundle.putSerializable("XlException", new XlException("", "", context.getResources().getString(R.string.sc_invalid_download_data)));
                    e.printStackTrace();
                }
                catch(IOException e) {
                    // Connection and stream errors become an XlException that carries the I/O
                    // exception's localized message.
                    bundle.putSerializable("XlException", new XlException("", "", e.getLocalizedMessage()));
                    e.printStackTrace();
                }

                return bundle;
            }

            @Override
            protected void onPostExecute(Bundle bundle) {
                super.onPostExecute(bundle);

                XlException bundleException = null;
                if (bundle.containsKey("XlException")) {
                    bundleException = (XlException)bundle.getSerializable("XlException");
                }

                // Handle the callback action.
                if (callback != null) {
                    callback.onDownloadedFile(bundleException == null, bundleException);
                }
            }
        };

        // The pool executor lets several downloads run in parallel instead of queuing on the
        // serial default executor.
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Delete local files if they exist.
    public void deleteFile(Context context) {
        // Only an existing local copy is deleted, and only then are the download time and failure
        // reason reset; any exception, including one from a null local file, is logged and
        // ignored.
        try {
            File localFile = getLocalFile(context, getLocalFileName());
            if (localFile.exists()) {
                localFile.delete();

                // Reset the fields related to the downloaded file.
                itemDownloadTime = null;
                itemDownloadFailedReason = null;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
