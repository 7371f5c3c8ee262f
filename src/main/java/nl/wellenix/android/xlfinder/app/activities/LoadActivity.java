/*
 * Loading screen that waits for the map library to report a logged-in account, then downloads the
 * organisation, its folder tree, the documents in those folders and the images, audio and video
 * those documents reference, and finally opens MainActivity. Messages from XlFinderApp drive the
 * start: login success builds the organisation, folder-document and document managers with this
 * activity as listener, and each callback starts the next request, from organisation to folders to
 * documents to loaded documents to media downloads. Media files are fetched on one thread per item
 * into the app's private files, with _mediaToLoad as the shared work list and lock. A
 * once-a-second watchdog ends the load when no step has updated _lastSaveTime for longer than
 * BuildConfig.WaitTimeloadScreen seconds. didFinishLoad lets only the first of the watchdog and
 * the last download go on to the final profile requests.
 */
package nl.wellenix.android.xlfinder.app.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;

import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nl.wellenix.TravelAlert.DocumentLanguage;
import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.map.enums.MapLibraryState;
import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xldocuments.XlDocumentElement;
import nl.wellenix.android.map.xldocuments.XlDocumentElementType;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.map.xldocuments.XlDocumentProperty;
import nl.wellenix.android.map.xldocuments.XlDocumentTopic;
import nl.wellenix.android.map.xldocuments.onXlDocumentManagerUpdateListener;
import nl.wellenix.android.map.xlorganisation.XlOrganisation;
import nl.wellenix.android.map.xlorganisation.XlOrganisationManager;
import nl.wellenix.android.map.xlorganisation.XlOrganisationManagerListener;
import nl.wellenix.android.xlfinder.BuildConfig;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.configs.DbqAppBaseConfig;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolder;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocument;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentListener;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentVersion;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlSearchProperty;

public class LoadActivity extends Activity  implements XlOrganisationManagerListener, XlFolderDocumentListener, onXlDocumentManagerUpdateListener {
    /**
     * Set in onCreate to this activity; used as the Context and listener passed to managers and
     * intents, including from inner classes and lambdas.
     */
    private Activity _activity;
    private AsyncTask _asyncTask;

    private XlOrganisationManager _organisationManager;
    private XlFolderDocumentManager _folderDocumentManager;
    private XlDocumentManager _documentManager;

    private ArrayList<XlFolder> _folders;
    /**
     * Media still to fetch, keyed by image or element id with its download URL as value; entries
     * leave when their download thread ends. It is also the lock that guards _mediaDownloading and
     * decides which thread posts the finish runnable.
     */
    private HashMap<String, String> _mediaToLoad = new HashMap<>();
    /**
     * Ids whose download thread has started and not yet ended, so a later loadDocumentsReady call
     * does not start the same download a second time.
     */
    private HashSet<String> _mediaDownloading = new HashSet<>();
    /**
     * Set by the first didFinishLoad call; every later call returns at once.
     */
    private boolean _didFinishLoad = false;

    /**
     * Receives XlFinderApp broadcast messages; separate from _handler, which only runs the
     * watchdog.
     */
    private Handler handler;

    /**
     * Every folder id in the tree, stored as both key and value so the map works as a set without
     * repeats.
     */
    private java.util.HashMap<String, String> _queryDocumentsToDo = new HashMap<>();

    private long teller = 0;
    /**
     * Time of the latest progress; written by the callbacks and by the download threads, read by
     * the watchdog.
     */
    private Date _lastSaveTime;
    private Handler _handler = new Handler();


    /**
     * Watchdog, first posted when the organisation arrives and then re-posting itself each second.
     * With WaitTimeloadScreen at 10, progress at second 0 and nothing after it, the check at
     * second 11 sees 11 seconds and ends the load; any callback that resets _lastSaveTime pushes
     * that moment out.
     */
    private Runnable check = new Runnable() {
        @Override
        public void run() {
            org.joda.time.Seconds secondsBetween = org.joda.time.Seconds.secondsBetween(new org.joda.time.DateTime(_lastSaveTime), new org.joda.time.DateTime(new Date()));
            if (secondsBetween.getSeconds() > BuildConfig.WaitTimeloadScreen) {
                didFinishLoad();
            } else {
                _handler.postDelayed(check, 1000);
            }
        }
    };

    /**
     * Left empty so the back key is ignored; the screen closes only through the transitions below.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_load);

        // Nothing can be loaded offline, so the screen closes with a message before any handler is
        // registered.
        if (!XlFinderApp.isOnline()) {
            Toast.makeText(this.getApplicationContext(), R.string.internet_required, Toast.LENGTH_LONG).show();
            this.finish();
            return;
        } else {
            _activity = this;

            this.handler = new messageHandler();
            // From here on, messages sent through XlFinderApp.sendMessageToHandlers reach this
            // activity's handler until the MAPLIBRARYMANAGER_LOGIN_SUCCESSFULL case removes it.
            XlFinderApp.addHandler(handler);

            // Get app token for push notifications service.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(task -> {
                        // A failed token request is only logged; loading goes on without a push
                        // token.
                        if (!task.isSuccessful()) {
                            SentryLogcatAdapter.w("XL-INFO", "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();

                        // Log
                        Log.d("XL-INFO", "Firebase token: " + token);

                        // The token is sent only when the map library manager and its service
                        // already exist; otherwise it is not sent in this run.
                        if (XlFinderApp.getMapLibraryManager() != null && XlFinderApp.getMapLibraryManager().getMapLibraryService() != null) {
                            XlFinderApp.getMapLibraryManager().getMapLibraryService().updatePushNotificationToken(token);
                        }
                    });

            // MAPLIBRARYMANAGER_LOGIN_SUCCESSFULL is sent before GCM_REGISTRATION_DONE when the
            // account is already known, so the organisation load starts first. Handler messages
            // are queued, so both run after onCreate returns.
            if (XlFinderApp.getMapLibraryManager() != null && XlFinderApp.getMapLibraryManager().getState() == MapLibraryState.Account) {
                XlFinderApp.sendMessageToHandlers(XlFinderApp.MAPLIBRARYMANAGER_LOGIN_SUCCESSFULL);
            }
            XlFinderApp.sendMessageToHandlers(XlFinderApp.GCM_REGISTRATION_DONE);
        }

    }

    // Receives some messages.
    class messageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Without a manager, initMapLibraryManager is called in both the custom-code and
                // the default branch. With a manager that already holds an account, the app goes
                // straight to MainActivity, but only while _organisationManager is null, so a load
                // already begun by LOGIN_SUCCESSFULL is left to finish. In any other manager state
                // nothing happens here.
                case XlFinderApp.GCM_REGISTRATION_DONE: {
                    // Application Code check.
                    if (DbqAppConfig.hasCustomApplicationCode && XlFinderApp.getMapLibraryManager() == null) {
                        XlFinderApp.initMapLibraryManager();
                    } else if (XlFinderApp.getMapLibraryManager() != null) {
                        if (XlFinderApp.getMapLibraryManager().getState() == MapLibraryState.Account && _organisationManager == null) {
                            // Next Activity
                            Intent checkActivateUser = new Intent(_activity, MainActivity.class);
                            startActivity(checkActivateUser);
                            finish();
                        }
                    } else {
                        XlFinderApp.initMapLibraryManager();
                    }
                }
                break;
                // The handler is removed first so later broadcasts cannot build the managers
                // again; all three managers are wired to this activity before readOrganisation,
                // whose answer arrives in onOrganisationWithCodeReceived.
                case XlFinderApp.MAPLIBRARYMANAGER_LOGIN_SUCCESSFULL: {
                    // Stop receiving messages and start loading the organisation.
                    XlFinderApp.removeHandler(handler);

                    _organisationManager = new XlOrganisationManager(_activity, XlFinderApp.getApplicationCode(), XlFinderApp.getMapLibraryManager().getMapLibraryService());
                    _folderDocumentManager = new XlFolderDocumentManager(XlFinderApp.getMapLibraryManager(), XlFinderApp.getOrganisationCode(), _activity);
                    _organisationManager.registerOrganisationListener(_activity);
                    _folderDocumentManager.registerFolderManagerListener(_activity);
                    _documentManager = new XlDocumentManager(XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());
                    _documentManager.registerLoadDocumentsListener(_activity);
                    _organisationManager.readOrganisation(XlFinderApp.getOrganisationCode());
                }
                break;
                // This message hands control to LoginActivity and closes the loading screen.
                case XlFinderApp.MAPLIBRARYMANAGER_STARTED: {
                    Intent i = new Intent(_activity, LoginActivity.class);
                    startActivity(i);
                    finish();
                }
                break;
                // A failed login closes the screen only when the device is offline; otherwise the
                // screen stays and keeps waiting for messages.
                case XlFinderApp.MAPLIBRARYMANAGER_LOGIN_FAILURE: {
                    if (!XlFinderApp.isOnline()) {
                        finish();
                    }
                }
                break;
            }
            super.handleMessage(msg);
        }
    }

    @Override
    public void onOrganisationCodeValidityChecked(String organisationCode, Boolean isValid) {

    }

    /**
     * A null organisation skips all loading and goes to MainActivity. Otherwise the watchdog
     * starts here, the organisation is written to the file "Organisation", and the whole folder
     * tree is requested.
     */
    @Override
    public void onOrganisationWithCodeReceived(XlOrganisation organisation) {
        if (organisation == null) {
            final Intent main = new Intent(_activity, MainActivity.class);
            finish();
            LoadActivity.this.startActivity(main);
        } else {
            _lastSaveTime = new Date();
            _handler.postDelayed(check, 1000);
            XlHelper.writeToFile("Organisation", organisation, getApplicationContext());
            if (_folderDocumentManager != null) {
                _folderDocumentManager.queryFolders(new ArrayList<>(), 999, true, false);
            }
        }
    }

    @Override
    public void queryDocumentTypesReady(boolean hasError) {

    }

    /**
     * Folder results fan out in two ways. First, every folder in the tree gets its own documents
     * query on the separate manager fm, one folder id per call. Then the preload folders are sent
     * together, as one list, through _folderDocumentManager.
     */
    @Override
    public void onQueryFoldersReady(ArrayList<XlFolder> folders) {
        _lastSaveTime = new Date();
        _folders = folders;

        // Starts empty and is filled by getFolderIdForPreloading, which returns this same list.
        ArrayList<String> folderIds = new ArrayList<>();
        getDocumentFolders(folders);

        XlFolderDocumentManager fm = new XlFolderDocumentManager(XlFinderApp.getMapLibraryManager(), XlFinderApp.getOrganisationCode(), _activity);
        for (String folderId : _queryDocumentsToDo.values()) {
            ArrayList<String> folderIdsOnArray = new ArrayList<>();
            folderIdsOnArray.add(folderId);
            fm.queryDocuments(folderIdsOnArray, true);
        }

        _lastSaveTime = new Date();
        ArrayList<String> folderIdsToBeLoaded = getFolderIdForPreloading(folders, folderIds);
        _folderDocumentManager.queryDocuments(folderIdsToBeLoaded, true);

    }


    /**
     * Walks the tree depth-first, each folder before its subfolders, adding each folder id to
     * _queryDocumentsToDo; an id already present is skipped, so a folder seen twice is queried
     * only once.
     */
    private void getDocumentFolders(ArrayList<XlFolder> folders) {
        for (XlFolder folder : folders) {
            if (!_queryDocumentsToDo.containsKey(folder.getFolderId())) {
                _queryDocumentsToDo.put(folder.getFolderId(), folder.getFolderId());
            }
            if (folder.getFolders().size() > 0) {
                getDocumentFolders(folder.getFolders());
            }
        }
    }

    @Override
    public void queryDocumentsReady(boolean hasError) {

    }

    @Override
    public void onQueryDocumentVersionsReady(ArrayList<XlFolderDocumentVersion> folderDocumentVersions) {}

    /**
     * A null result still calls LoadDocuments, with no ids, so the document manager step is taken
     * even when the query returned nothing.
     */
    @Override
    public void onQueryDocumentsReady(ArrayList<XlFolderDocument> documents, ArrayList<XlSearchProperty> searchProperties) {
        if (documents == null) {
            ArrayList<String> noLoadedDocumentIds = new ArrayList<>();
            _documentManager.LoadDocuments(noLoadedDocumentIds, "", true);
        } else {
            _lastSaveTime = new Date();
            ArrayList<String> documentIds = new ArrayList<>();

            // Each document adds exactly one id: either a language branch adds it, or the default
            // check after the chain finds the size unchanged and adds it. For example, with
            // beforeSize 3, a German document on a French device matches no branch, so the size
            // stays 3 and the default adds it as the fourth id.
            for (XlFolderDocument value : documents) {
                int beforeSize = documentIds.size();
                if (Locale.getDefault().getLanguage().isEmpty()) {
                    documentIds.add(value.getFolderDocumentId());
                } else if (Locale.getDefault().getLanguage().equals("nl") && value.getDocumentLanguage().equals(DocumentLanguage.DUTCH) || value.getDocumentLanguage().equals(DocumentLanguage.DUTCHBELGIAN)) {
                    documentIds.add(value.getFolderDocumentId());
                } else if (Locale.getDefault().getLanguage().equals("en") && value.getDocumentLanguage().equals(DocumentLanguage.ENGLISH) || value.getDocumentLanguage().equals(DocumentLanguage.ENGLISHGB) || value.getDocumentLanguage().equals(DocumentLanguage.ENGLISHUSA)) {
                    documentIds.add(value.getFolderDocumentId());
                } else if (Locale.getDefault().getLanguage().equals("pt") && value.getDocumentLanguage().equals(DocumentLanguage.PORTUGUESE) || value.getDocumentLanguage().equals(DocumentLanguage.PORTUGUESEBRAZILIAN)) {
                    documentIds.add(value.getFolderDocumentId());
                } else if (Locale.getDefault().getLanguage().equals("fr") && value.getDocumentLanguage().equals(DocumentLanguage.FRENCH)) {
                    documentIds.add(value.getFolderDocumentId());
                } else if (Locale.getDefault().getLanguage().equals("de") && value.getDocumentLanguage().equals(DocumentLanguage.GERMAN)) {
                    documentIds.add(value.getFolderDocumentId());
                } else if (Locale.getDefault().getLanguage().equals("it") && value.getDocumentLanguage().equals(DocumentLanguage.ITALIAN)) {
                    documentIds.add(value.getFolderDocumentId());
                } else if (Locale.getDefault().getLanguage().equals("ru") && value.getDocumentLanguage().equals(DocumentLanguage.RUSSIAN)) {
                    documentIds.add(value.getFolderDocumentId());
                } else if (Locale.getDefault().getLanguage().equals("es") && value.getDocumentLanguage().equals(DocumentLanguage.SPANISH)) {
                    documentIds.add(value.getFolderDocumentId());
                }

                //Default document
                if (documentIds.size() == beforeSize) {
                    documentIds.add(value.getFolderDocumentId());
                }

            }

            // All collected ids go into one LoadDocuments call; its result comes back to this
            // activity as the registered document listener in loadDocumentsReady.
            _documentManager.LoadDocuments(documentIds, "", true);
        }
    }

    /**
     * Adds the id of every folder whose type code is Advertisements, Organisation or Root, or
     * whose type asks for preloaded documents, working depth-first with each folder before its
     * subfolders, and returns the same list. The contains checks keep one entry per id: a Root
     * folder also marked for preloading passes two tests but is added once.
     */
    private ArrayList<String> getFolderIdForPreloading(ArrayList<XlFolder> folders, ArrayList<String> folderIds) {

        for (XlFolder folder : folders) {
            if (folder.getFolderTypeCode().equals("Advertisements")) {
                if (!folderIds.contains(folder.getFolderId())) {
                    folderIds.add(folder.getFolderId());
                }
            }
            if (folder.getFolderTypeCode().equals("Organisation")) {
                if (!folderIds.contains(folder.getFolderId())) {
                    folderIds.add(folder.getFolderId());
                }
            }
            if (folder.getFolderTypeCode().equals("Root")) {
                if (!folderIds.contains(folder.getFolderId())) {
                    folderIds.add(folder.getFolderId());
                }
            }
            if (folder.isFolderTypePreloadDocuments()) {
                if (!folderIds.contains(folder.getFolderId())) {
                    folderIds.add(folder.getFolderId());
                }
            }

            // The recursive call fills and returns the same list object, so the reassignment keeps
            // one shared list.
            if (folder.getFolders().size() > 0) {
                folderIds = getFolderIdForPreloading(folder.getFolders(), folderIds);
            }
        }

        return folderIds;
    }

    @Override
    public void updateDocumentsReady(boolean hasError) {

    }


    /**
     * For each loaded document, AppImages documents are written to a private file and every
     * referenced background image, image, audio and video is gathered into _mediaToLoad. After
     * that, one download thread starts for each entry not already downloading, or the load
     * finishes at once if nothing is queued.
     */
    @Override
    public void loadDocumentsReady(boolean hasError, View view, ArrayList<String> loadedDocumentIds) {
        _lastSaveTime = new Date();
        for (String documentId : loadedDocumentIds) {
            XlDocument document = _documentManager.getDocument(documentId);

            if (document != null) {
                // The serialized document replaces any earlier content of the private file
                // "AppImages"; a failed write is only printed, and the media scan below still
                // runs.
                if (document.getDocumentTypeCode().equals("AppImages")) {
                    // Save the object to file
                    try {
                        FileOutputStream fileOutputStream = XlFinderApp.getContext().openFileOutput("AppImages", Context.MODE_PRIVATE);
                        ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
                        objectOutputStream.writeObject(document);
                        objectOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (document != null) {
                    //Check for Elements

                    for (XlDocumentTopic topic : document.getDocumentTopics()) {
                        // Background images are keyed by their own image id and overwrite any
                        // earlier URL stored for that key.
                        if (topic.getDocumentTopicBackGroundImageId() != null && !topic.getDocumentTopicBackGroundImageId().isEmpty()) {
                            synchronized (_mediaToLoad) {
                            _mediaToLoad.put(topic.getDocumentTopicBackGroundImageId(), "http://" + XlFinderApp.getMapLibraryManager().getConnection().getHostAddress() + "/scripts/amwebconnector.dll/~services/Documents/?&DocumentTopicBackgroundImageId=" + topic.getDocumentTopicBackGroundImageId());
                            }
                        }

                        for (XlDocumentElement element : topic.getdocumentElements()) {
                            String elementUrl = "";
                            String documentElementId = "";
                            // The element's id comes from its ElementId property; the loop does
                            // not stop at the first match, so with several ElementId properties
                            // the last one is used.
                            for (XlDocumentProperty property : element.getdocumentProperties()) {
                                if (property.getdocumentPropertyCode().equals("ElementId")) {
                                    documentElementId = property.getdocumentPropertyValue();
                                }
                            }

                            // Elements without an ElementId, or of a type other than image, audio
                            // or video, leave elementUrl empty and are not queued.
                            if (!documentElementId.isEmpty()) {
                                if (element.getdocumentElementType().equals(XlDocumentElementType.XlDocumentElementType_Image)) {
                                    elementUrl = "http://" + XlFinderApp.getMapLibraryManager().getConnection().getHostAddress() + "/scripts/amwebconnector.dll/~services/Documents/?&DocumentElementId=" + documentElementId;
                                } else if (element.getdocumentElementType().equals(XlDocumentElementType.XlDocumentElementType_Audio)) {
                                    elementUrl = "http://" + XlFinderApp.getMapLibraryManager().getConnection().getHostAddress() + "/scripts/amwebconnector.dll/~services/Documents/?&DocumentElementAudioId=" + documentElementId;
                                } else if (element.getdocumentElementType().equals(XlDocumentElementType.XlDocumentElementType_Video)) {
                                    elementUrl = "http://" + XlFinderApp.getMapLibraryManager().getConnection().getHostAddress() + "/scripts/amwebconnector.dll/~services/Documents/?&DocumentElementVideoId=" + documentElementId;
                                }

                                if (!elementUrl.isEmpty()) {
                                    synchronized (_mediaToLoad) {
                                    // An element id already queued keeps its first URL.
                                    if (!_mediaToLoad.containsKey(documentElementId)) {
                                        _mediaToLoad.put(documentElementId, elementUrl);
                                    }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        //Download files.
        Handler handler = new Handler();
        // Posted once the media work list is empty, either right away below or by the download
        // thread that removes the last entry.
        Runnable r = new Runnable() {
            public void run() {
                didFinishLoad();
            }
        };
        HashMap<String, String> downloads = new HashMap<>();
        synchronized (_mediaToLoad) {
            // No media to fetch: the load finishes through r without starting any thread.
            if (_mediaToLoad.size() < 1) {
                handler.post(r);
                return;
            }

            // Downloads loop over a copy, because the worker threads remove finished entries from
            // _mediaToLoad while the loop is still running. Media already being downloaded is
            // not started again.
            for (Map.Entry<String, String> media : _mediaToLoad.entrySet()) {
                if (_mediaDownloading.add(media.getKey())) {
                    downloads.put(media.getKey(), media.getValue());
                }
            }
        }
        // If every queued id is already downloading, downloads is empty and no thread starts here;
        // the running threads post r when the list empties.
        for (final Map.Entry<String, String> entry : downloads.entrySet()) {
            //To start the O.S. thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    InputStream input = null;
                    FileOutputStream output = null;
                    try {
                        URL url = new URL(entry.getValue());
                        URLConnection connection = url.openConnection();

                        // Timeout
                        int timeoutInMillis = (int) TimeUnit.SECONDS.toMillis(15);
                        // The 15-second limit is set for opening the connection.
                        connection.setConnectTimeout(timeoutInMillis);

                        // download the file
                        input = connection.getInputStream();
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(input);
                        // Copies in 32 KB chunks; count is the number of bytes read in each pass,
                        // and -1 marks the end of the stream.
                        byte data[] = new byte[32768];
                        int count;
                        String fileNameWithPrefix = "XlImage-";
                        // Image and background URLs keep the XlImage- prefix; audio and video URLs
                        // contain neither marker and get XlMedia-. An audio element with id 42
                        // becomes the file XlMedia-42 in the app's private files directory.
                        if (!entry.getValue().toString().contains("DocumentElementId") && !entry.getValue().toString().contains("DocumentTopicBackgroundImageId")) {
                            //file media
                            fileNameWithPrefix = "XlMedia-";
                        }
                        File file = new File(String.valueOf(_activity.getFileStreamPath(fileNameWithPrefix + entry.getKey())));
                        // The file stream is wrapped by Sentry's file instrumentation; all bytes
                        // are written through this wrapper.
                        output = SentryFileOutputStream.Factory.create(new FileOutputStream(file), file);
                        while ((count = bufferedInputStream.read(data)) != -1) {
                            // writing data to file
                            output.write(data, 0, count);
                        }
                        output.flush();

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (input != null) {
                                input.close();
                            }

                            if (output != null) {
                                output.close();
                            }
                        } catch (IOException ignored) {
                            ignored.printStackTrace();
                        }
                    }

                    // Reached after success and failure alike, so a failed download is removed
                    // from the work list and not retried here; it also counts as progress for the
                    // watchdog.
                    _lastSaveTime = new Date();
                    synchronized (_mediaToLoad) {
                        _mediaToLoad.remove(entry.getKey());
                        _mediaDownloading.remove(entry.getKey());


                        // Only the thread that empties the list posts r.
                        if (_mediaToLoad.size() < 1) {
                            handler.post(r);
                        }
                    }
                }
            }).start();

        }
    }

    /**
     * Final step, run once: cancels the watchdog, then requests the inherited documents and the
     * user profile in sequence. Only inside the profile callback is loading marked as finished and
     * MainActivity opened.
     */
    private void didFinishLoad() {
        // The watchdog and the downloads can each end the load; only the first one goes on.
        if (_didFinishLoad) {
            return;
        }
        _didFinishLoad = true;
        Log.d(DbqAppBaseConfig.logTag, "[LoadActivity] didFinishLoad");
        _handler.removeCallbacks(check);

        // An exception here is only logged; the chain still goes on to the profile request.
        _folderDocumentManager.obtainInheritedDocuments((documents, searchProperties, availableRowCount, exception) -> {
            if (exception != null) {
                Log.d(DbqAppBaseConfig.logTag, "[LoadActivity] obtainInheritedDocuments finished with exception: " + exception.getExceptionText());
            } else {
                Log.d(DbqAppBaseConfig.logTag, "[LoadActivity] obtainInheritedDocuments finished with available row count: " + String.valueOf(availableRowCount));
            }

            _organisationManager.obtainProfile(securityFunctions -> {
                int securityFunctionCount = 0;
                // A null list is logged as zero security functions.
                if (securityFunctions != null) {
                    securityFunctionCount = securityFunctions.size();
                }
                Log.d(DbqAppBaseConfig.logTag, "[LoadActivity] obtainProfile finished with security functions: " + securityFunctionCount);

                // The AppLoadingFinished flag in the default shared preferences is set before
                // MainActivity starts.
                PreferenceManager.getDefaultSharedPreferences(_activity.getApplicationContext()).edit().putBoolean("AppLoadingFinished", true).apply();

                Intent main = new Intent(_activity, MainActivity.class);

                finish();
                LoadActivity.this.startActivity(main);

            });
        });
    }

    /**
     * This overload, which also takes a ViewHolder, is left empty; the load uses the
     * three-argument version above.
     */
    @Override
    public void loadDocumentsReady(boolean hasError, View view, RecyclerView.ViewHolder viewHolder, ArrayList<String> loadedDocumentIds) {

    }
}
