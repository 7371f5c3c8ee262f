/*
 * Runs as a background intent service that asks the server for the root folder, then for its child
 * folders, and preloads content for the children flagged for document preloading. The flagged
 * folder ids feed two passes: one queries each folder and then its documents, the other loads
 * every document of those folders at once. For documents in folders also flagged for media
 * preloading, it collects image, audio and video URLs into a shared map and file-link elements
 * into a list. Each URL is downloaded on its own thread into the app's private file storage, and
 * the thread whose removal empties the shared map then loads the file links.
 */
package nl.wellenix.android.xlfinder.app.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import nl.wellenix.TravelAlert.FolderDocumentControl_GetRootRequest;
import nl.wellenix.TravelAlert.FolderDocumentControl_QueryFoldersReply;
import nl.wellenix.TravelAlert.FolderDocumentControl_QueryFoldersRequest;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xldocuments.XlDocumentElement;
import nl.wellenix.android.map.xldocuments.XlDocumentElementType;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.map.xldocuments.XlDocumentProperty;
import nl.wellenix.android.map.xldocuments.XlDocumentTopic;
import nl.wellenix.android.map.xldocuments.onXlDocumentManagerUpdateListener;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xlfilecontrol.XlFileManager;
import nl.wellenix.android.xlfinder.app.xlfilecontrol.XlFilesViewer;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolder;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocument;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentListener;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentVersion;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlSearchProperty;

public class PreloadData extends IntentService {
    /**
     * Maps a media id (topic background image id or element ElementId) to its download URL.
     * Entries are removed as downloads finish, and an empty map is the signal to load file links,
     * so download threads touch it only inside synchronized blocks on the map itself.
     */
    private HashMap<String,String> _mediaToLoad = new HashMap<>();
    /**
     * File-link elements collected by preloadMedia and walked later by loadFiles; nothing here
     * clears the list between batches.
     */
    private ArrayList<XlDocumentElement> _filesToLoad = new ArrayList<>();
    /**
     * Set to this service in onHandleIntent; download threads and loadFiles use it for file paths,
     * contexts and new views.
     */
    private IntentService _service;
    /**
     * Kept from onHandleIntent so the document-load callback can reread the first-level folders
     * and their media-preload flags.
     */
    private FolderDocumentControl_QueryFoldersReply _replyFolders;

    public PreloadData() {
        // IntentService requires a name for its worker thread.
        super("PreloadData");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            Log.d("XL-INFO", "Start preload data");
            _service = this;
            // Query first level of folders.
            FolderDocumentControl_GetRootRequest RootRequest = new FolderDocumentControl_GetRootRequest(XlFinderApp.getMapLibraryManager().getConnection());
            // Both requests carry the same application and device codes from the map library
            // manager.
            RootRequest.setApplicationCode(XlFinderApp.getMapLibraryManager().getApplicationCode());
            RootRequest.setDeviceCode(XlFinderApp.getMapLibraryManager().getDeviceIdentifier());

            // The returned root folder id is the only filter for the next query.
            String rootFolderId = RootRequest.send().getFolderId();

            FolderDocumentControl_QueryFoldersRequest RequestFolder = new FolderDocumentControl_QueryFoldersRequest(XlFinderApp.getMapLibraryManager().getConnection());
            RequestFolder.setApplicationCode(XlFinderApp.getMapLibraryManager().getApplicationCode());
            RequestFolder.setDeviceCode(XlFinderApp.getMapLibraryManager().getDeviceIdentifier());

            FolderDocumentControl_QueryFoldersRequest.FilterFolder filterFolder = RequestFolder.new FilterFolder();
            filterFolder.setFolderId(rootFolderId);

            RequestFolder.getFilterFolders().add(filterFolder);
            _replyFolders = RequestFolder.send();
            ArrayList<String> lstFolderId = new ArrayList<>();

            // Only one filter folder was added, so get(0) is the entry for the root; only its
            // direct children are checked.
            for (FolderDocumentControl_QueryFoldersReply.Folder value : _replyFolders.getFolders().get(0).getFolders()) {
                if (value.getFolderTypePreloadDocuments()) {
                    lstFolderId.add(value.getFolderId());
                }
            }

            // Preload the folders flagged for document preloading and their documents.
            preloadFolders(lstFolderId);
            // Receives the same id list; an empty list makes it do nothing.
            preloadDocuments(lstFolderId);

        }
        catch (Exception xlEx)
        {
            // Any failure in the requests ends the whole preload with only a stack trace.
            xlEx.printStackTrace();
        }
    }

    /**
     * One manager is shared by all folders; for each id it registers a listener and then queries
     * that folder. When folders come back, the listener starts a document query for the first
     * returned folder.
     */
    private void preloadFolders(ArrayList<String> lstFolderId) {
        final XlFolderDocumentManager folderDocumentManager = new XlFolderDocumentManager(XlFinderApp.getMapLibraryManager(), XlFinderApp.getOrganisationCode(), PreloadData.this);

        for(final String folderId : lstFolderId) {
            folderDocumentManager.registerFolderManagerListener(new XlFolderDocumentListener() {
                @Override
                public void onQueryFoldersReady(ArrayList<XlFolder> arFolders) {
                    // Only the first folder in the reply is used; its id, sort order and sort
                    // direction shape the document query.
                    folderDocumentManager.queryDocuments("", new ArrayList<>(Collections.singletonList(arFolders.get(0).getFolderId())), null,arFolders.get(0).getFolderDocumentSortOrder(),arFolders.get(0).getFolderDocumentSortDirection(),20,0,true,true,null);
                }
                // Document results are ignored in this pass.
                @Override
                public void onQueryDocumentsReady(ArrayList<XlFolderDocument> arFolderDocuments, ArrayList<XlSearchProperty> lstXLSearchProperty) {

                }
                @Override
                public void onQueryDocumentVersionsReady(ArrayList<XlFolderDocumentVersion> arDocumentVersions) {}});
            folderDocumentManager.queryFolders(new ArrayList<>(Collections.singletonList(folderId)),2,true,false);
        }
    }

    /**
     * Does nothing for an empty list. A separate manager's listener reacts only to document
     * results: it gathers their ids and loads the full documents through an XlDocumentManager,
     * whose own listener then picks out documents for media preloading.
     */
    private void preloadDocuments(ArrayList<String> lstFolderId) {
        if (lstFolderId.size() > 0) {
            final XlFolderDocumentManager mgrFolderDocuments = new XlFolderDocumentManager(XlFinderApp.getMapLibraryManager(), XlFinderApp.getOrganisationCode(), PreloadData.this);
            mgrFolderDocuments.registerFolderManagerListener(new XlFolderDocumentListener() {

                @Override
                public void onQueryFoldersReady(ArrayList<XlFolder> arFolders) {
                }

                @Override
                public void onQueryDocumentVersionsReady(ArrayList<XlFolderDocumentVersion> arDocumentVersions) {
                }

                @Override
                public void onQueryDocumentsReady(ArrayList<XlFolderDocument> arFolderDocuments, ArrayList<XlSearchProperty> lstXLSearchProperty) {
                    // A new document manager is made on each callback and captured by the nested
                    // listener below.
                    final XlDocumentManager mgrDocuments = new XlDocumentManager(XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());
                    // Final alias so the nested listener can match loaded documents back to their
                    // folder documents.
                    final ArrayList<XlFolderDocument> arFolderDocumentsHolder = arFolderDocuments;
                    final ArrayList<String> lstDocumentIds = new ArrayList<>();

                    for (XlFolderDocument docInfo : arFolderDocuments) {
                        lstDocumentIds.add(docInfo.getFolderDocumentId());
                    }

                    mgrDocuments.registerLoadDocumentsListener(new onXlDocumentManagerUpdateListener() {
                        @Override
                        public void queryDocumentTypesReady(boolean boolCompleted) {

                        }

                        @Override
                        public void queryDocumentsReady(boolean boolCompleted) {

                        }

                        @Override
                        public void updateDocumentsReady(boolean boolCompleted) {

                        }

                        @Override
                        public void loadDocumentsReady(boolean boolCompleted, View view, ArrayList<String> lstDocumentsToLoad) {
                            // Media documents found in this batch; stays empty when no document
                            // sits in a media-flagged folder.
                            final ArrayList<XlDocument> lstDocumentsToLoadImageSource = new ArrayList<>();
                            for (String strDocumentId : lstDocumentsToLoad) {
                                XlDocument document = mgrDocuments.getDocument(strDocumentId);
                                for (XlFolderDocument folderDocInfo : arFolderDocumentsHolder) {
                                    // Loaded documents are matched by folder document id; the
                                    // first match supplies the folder id, which the flag check
                                    // below depends on.
                                    if (folderDocInfo.getFolderDocumentId().equals(document.getFolderDocumentId()))
                                    {
                                        document.setFolderId(folderDocInfo.getFolderId());
                                        break;
                                    }

                                }
                                // Compares the document's folder with each first-level folder, so
                                // a document only qualifies when its folder is a direct child of
                                // the root that has the media-preload flag.
                                for (FolderDocumentControl_QueryFoldersReply.Folder value : _replyFolders.getFolders().get(0).getFolders()) {
                                    try {
                                        // Reading the flag can throw XlException; it is caught per
                                        // folder, so checking continues with the rest.
                                        if (value.getFolderId().equals(document.getFolderId()) && value.getFolderTypePreloadMediaData()) {
                                            lstDocumentsToLoadImageSource.add(document);
                                        }
                                    } catch (XlException xllEx) {
                                        xllEx.printStackTrace();
                                    }

                                }
                            }
                            // Preload the media of documents in folders flagged for media preloading.

                            if (lstDocumentsToLoadImageSource.size() > 0) {
                                // Without qualifying documents preloadMedia is not called, so no
                                // file links are collected for this batch either.
                                preloadMedia(lstDocumentsToLoadImageSource);
                            }
                        }

                        @Override
                        public void loadDocumentsReady(boolean boolCompleted, View view, RecyclerView.ViewHolder DocHolder, ArrayList<String> arFilesToOpen) {

                        }
                    });
                    // Requests all document ids of this batch at once; results are handled by the
                    // listener registered above.
                    mgrDocuments.LoadDocuments(lstDocumentIds, "", true);
                }
            });
            // A single query covers every flagged folder, unlike preloadFolders, which queries
            // folder by folder.
            mgrFolderDocuments.queryDocuments(lstFolderId, true);
        }
    }

    /**
     * Collects URLs and file links from every topic and element, snapshots the map, then starts
     * one download thread per entry. If nothing needs downloading, the file links are loaded right
     * away.
     */
    private void preloadMedia(ArrayList<XlDocument> lstDocumentsToLoadImageSource) {
        Log.d("XL-INFO","preloadMedia");

        String strMediaUrl = "";
        for (XlDocument document : lstDocumentsToLoadImageSource) {
            for (XlDocumentTopic documentTopic : document.getDocumentTopics()) {
                // Background images are keyed by their image id; put overwrites, so a repeated id
                // still downloads once.
                if (documentTopic.getDocumentTopicBackGroundImageId() != null && !documentTopic.getDocumentTopicBackGroundImageId().isEmpty())
                    _mediaToLoad.put(documentTopic.getDocumentTopicBackGroundImageId(),"http://" + XlFinderApp.getMapLibraryManager().getConnection().getHostAddress() + "/scripts/amwebconnector.dll/~services/Documents/?&DocumentTopicBackgroundImageId=" + documentTopic.getDocumentTopicBackGroundImageId());

                for (XlDocumentElement documentElement : documentTopic.getdocumentElements()) {
                    // Reset for each element so a URL from the previous element cannot carry over.
                    strMediaUrl = "";
                    String strElementId = "";

                    // If ElementId occurs more than once, the last value wins.
                    for (XlDocumentProperty documentProperty : documentElement.getdocumentProperties()) {
                        if (documentProperty.getdocumentPropertyCode().equals("ElementId"))
                            strElementId = documentProperty.getdocumentPropertyValue();
                    }
                    // The element type picks the query key: Image uses DocumentElementId, Audio
                    // uses DocumentElementAudioId, Video uses DocumentElementVideoId, and other
                    // types leave the URL empty. For example, an image element with ElementId 42
                    // gives ...?&DocumentElementId=42 under key "42".
                    if (!strElementId.isEmpty()) {
                        if (documentElement.getdocumentElementType().equals(XlDocumentElementType.XlDocumentElementType_Image))
                            strMediaUrl = "http://" + XlFinderApp.getMapLibraryManager().getConnection().getHostAddress() + "/scripts/amwebconnector.dll/~services/Documents/?&DocumentElementId=" + strElementId;
                        else if (documentElement.getdocumentElementType().equals(XlDocumentElementType.XlDocumentElementType_Audio))
                            strMediaUrl = "http://" + XlFinderApp.getMapLibraryManager().getConnection().getHostAddress() + "/scripts/amwebconnector.dll/~services/Documents/?&DocumentElementAudioId=" + strElementId;

                        else if (documentElement.getdocumentElementType().equals(XlDocumentElementType.XlDocumentElementType_Video))
                            strMediaUrl = "http://" + XlFinderApp.getMapLibraryManager().getConnection().getHostAddress() + "/scripts/amwebconnector.dll/~services/Documents/?&DocumentElementVideoId=" + strElementId;
                    }

                    // An id already queued keeps its first URL.
                    if (!strMediaUrl.isEmpty() && !_mediaToLoad.containsKey(strElementId))
                        _mediaToLoad.put(strElementId, strMediaUrl);

                    // File links are collected whether or not they have an ElementId.
                    if (documentElement.getdocumentElementType().equals(XlDocumentElementType.XlDocumentElementType_FileLink)) {
                        _filesToLoad.add(documentElement);
                    }
                }
            }
        }

        // Iterates a copy taken under the lock, so threads removing entries cannot disturb the
        // loop below.
        final HashMap<String,String> mediaToLoadCopy = new HashMap<>();
        synchronized (_mediaToLoad) {
            mediaToLoadCopy.putAll(_mediaToLoad);
        }
        // With no media to wait for, the file links are loaded at once.
        if (mediaToLoadCopy.isEmpty())
            loadFiles();

        // Each entry gets its own thread, so downloads run in parallel and finish in no fixed
        // order.
        for (HashMap.Entry<String,String> image: mediaToLoadCopy.entrySet()) {
            // Download each media item on its own thread
            new Thread(new Runnable() {
                public void run() {
                    InputStream is = null;
                    FileOutputStream os = null;

                    try {
                        URL url = new URL(image.getValue());

                        URLConnection connection = url.openConnection();
                        // Only the connect timeout is set; reading uses the connection's default.
                        connection.setConnectTimeout((int) TimeUnit.SECONDS.toMillis(15));

                        is = connection.getInputStream();
                        BufferedInputStream in = new BufferedInputStream(is);

                        byte[] buf = new byte[32 * 1024]; // 32k buffer
                        int bytesRead;

                        String strFileNamePrefix = "XlMedia-";
                        // Element images and background images get the XlImage- prefix, audio and
                        // video keep XlMedia-. Key "42" from an image URL is saved as XlImage-42.
                        if (image.getValue().toString().contains("DocumentElementId") || image.getValue().toString().contains("DocumentTopicBackgroundImageId"))
                            strFileNamePrefix = "XlImage-";

                        // getFileStreamPath resolves the name inside the app's private files
                        // directory.
                        File toSave = new File(String.valueOf(_service.getFileStreamPath(strFileNamePrefix + image.getKey())));

                        // Wrapping with the Sentry factory lets that library instrument the file
                        // write.
                        os = SentryFileOutputStream.Factory.create(new FileOutputStream(toSave), toSave);

                        while ((bytesRead = in.read(buf)) != -1) {
                            os.write(buf, 0, bytesRead);
                        }
                        os.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Both streams are closed whether the download succeeded or failed; a
                        // close error is only logged.
                        try {
                            if (is != null) {
                                is.close();
                            }

                            if (os != null) {
                                os.close();
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Runs after success or failure, so a failed download still counts toward
                    // completion and cannot block loadFiles.
                    synchronized (_mediaToLoad) {
                        _mediaToLoad.remove(image.getKey());
                        Log.d("XL-INFO","Items left: " + _mediaToLoad.size());

                        // Checked under the same lock as the removal, so within one batch only the
                        // thread that empties the map calls loadFiles.
                        if (_mediaToLoad.size() == 0)
                            loadFiles();
                    }
                }
            }).start();
        }
    }

    /**
     * For each collected file link, reads FileId, FolderId and FileName, then hands the file to a
     * new XlFilesViewer that adds it to a LinearLayout created just for that call.
     */
    private void loadFiles() {
        for (XlDocumentElement element : _filesToLoad) {
            try {
                String strFileId = "";
                String strFolderId = "";
                String strFileName = "";

                for (XlDocumentProperty propElement : element.getdocumentProperties()) {
                    if (propElement.getdocumentPropertyCode().equals("FileId"))
                        strFileId = propElement.getdocumentPropertyValue();
                    else if (propElement.getdocumentPropertyCode().equals("FolderId"))
                        strFolderId = propElement.getdocumentPropertyValue();
                    else if (propElement.getdocumentPropertyCode().equals("FileName"))
                        strFileName = propElement.getdocumentPropertyValue();
                }

                // All three properties are required; an element missing any of them is skipped
                // silently.
                if (strFileId.isEmpty() || strFolderId.isEmpty() || strFileName.isEmpty())
                    continue;


            // A new file manager and viewer are built for every element, using the service's
            // application context.
            final XlFileManager fileMgr = new XlFileManager(XlFinderApp.getMapLibraryManager(), XlFinderApp.getOrganisationCode(),_service.getApplicationContext());
            XlFilesViewer viewer = new XlFilesViewer(_service.getApplicationContext(), XlFinderApp.getDocumentUIManager(_service), fileMgr);
            viewer.addSingleFileToLayout(new LinearLayout(_service),strFileId, strFolderId,true);
            } catch (Exception ex) {
                // Caught per element, so one failing file does not stop the others.
                ex.printStackTrace();
            }
        }
    }
}
