/*
 * Runs in the background and, only when XlHelper.isOnline returns true, brings a document object
 * from the intent into line with the user-defaults sheet kept on the server. On a plain request,
 * control runs as a chain of callbacks: queryFolders, then documents of the first folder, then
 * loading the "UserDefaults" sheet, then processUserDefaults to find or create its object, then
 * getFolderDocumentObject. A refresh request skips straight to getFolderDocumentObject with the
 * object's own ids. The last step copies the intent's values onto the server copy, pushes any
 * change and may replace the local user defaults. The managers live in fields because the
 * callbacks run after onHandleIntent has returned and still need them.
 */
package nl.wellenix.android.xlfinder.app.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObject;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObjectManager;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentPropertyValue;
import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xldocuments.XlDocumentElement;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.map.xldocuments.XlDocumentProperty;
import nl.wellenix.android.map.xldocuments.onXlDocumentManagerUpdateListener;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolder;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocument;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentListener;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentVersion;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlSearchProperty;

public class LoadUserDefaults extends IntentService {
    private XlFolderDocumentManager _folderDocumentManager;
    private XlDocumentManager _documentManager;
    private XlDocumentObjectManager _documentObjectManager;
    /**
     * Set from the "DocumentObject" extra on the plain path only; the later callbacks read it as
     * the source of values to apply, so it must be assigned before queryFolders starts the chain.
     */
    private XlDocumentObject _newDocumentObject;

    /**
     * The name given to IntentService names its worker thread; each intent is handled on that
     * thread, one after another.
     */
    public LoadUserDefaults() {
        super("LoadUserDefaults");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Offline intents are dropped without retry or notice.
        if (XlHelper.isOnline(LoadUserDefaults.this)) {
            try {
                // With neither extra there is nothing to apply. When both are present, the refresh
                // branch below wins because it is checked first.
                if (intent.getSerializableExtra("DocumentObject") == null && intent.getSerializableExtra("RefreshDocumentObject") == null)
                    return;

                // Built before the branch because both the refresh and the plain path call into
                // it.
                _documentObjectManager = new XlDocumentObjectManager(LoadUserDefaults.this, XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());

                if (intent.getSerializableExtra("RefreshDocumentObject") != null) {

                    XlDocumentObject documentObject = (XlDocumentObject) intent.getSerializableExtra("RefreshDocumentObject");
                    // On refresh the object's own ids are passed to getFolderDocumentObject, and
                    // the object itself serves as the defaults source.
                    getFolderDocumentObject(documentObject.getFolderDocumentObjectId(), documentObject.getFolderDocumentId(), documentObject);
                    // Returning here keeps the refresh path from creating the folder and document
                    // managers, which only the plain path needs.
                    return;
                }

                _newDocumentObject = (XlDocumentObject) intent.getSerializableExtra("DocumentObject");

                //region FolderDocumentManager
                _folderDocumentManager = new XlFolderDocumentManager(XlFinderApp.getMapLibraryManager(), XlFinderApp.getOrganisationCode(), LoadUserDefaults.this);
                _documentManager = new XlDocumentManager(XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());

                // The listener is registered before queryFolders at the end of this block, so the
                // folder results can drive the rest of the chain.
                _folderDocumentManager.registerFolderManagerListener(new XlFolderDocumentListener(){
                    @Override
                    public void onQueryDocumentVersionsReady(ArrayList<XlFolderDocumentVersion> folderDocumentVersions) {
                    }

                    @Override
                    public void onQueryFoldersReady(ArrayList<XlFolder> folders) {

                        if (folders.size() > 0) {
                            // Only the first folder returned is searched for the user-defaults
                            // sheet; an empty result ends the chain silently.
                            _folderDocumentManager.queryDocuments(new ArrayList<>(Collections.singletonList(folders.get(0).getFolderId())), true);
                        }
                    }

                    @Override
                    public void onQueryDocumentsReady(ArrayList<XlFolderDocument> folderDocuments, ArrayList<XlSearchProperty> searchProperties) {
                        //process folder documents
                       for(XlFolderDocument folderDocument : folderDocuments) {
                            // A sheet is picked only when both its document code and its type code
                            // match. Each match registers its own load listener and starts its own
                            // load.
                            if (folderDocument.getDocumentCode().equals("UserDefaults") && folderDocument.getDocumentTypeCode().equals("UserPropertySheet")) {
                                _documentManager.registerLoadDocumentsListener(new onXlDocumentManagerUpdateListener() {
                                    @Override
                                    public void queryDocumentsReady(boolean arg) {

                                    }

                                    @Override
                                    public void queryDocumentTypesReady(boolean arg) {

                                    }

                                    @Override
                                    public void loadDocumentsReady(boolean arg, View sender, ArrayList<String> loadedDocumentIds) {
                                        if (loadedDocumentIds.size() > 0) {
                                            // Only the first loaded document is processed, even if
                                            // the load returns several ids.
                                            processUserDefaults(_documentManager.getDocument(loadedDocumentIds.get(0)));
                                        }

                                    }

                                    @Override
                                    public void loadDocumentsReady(boolean arg, View sender, RecyclerView.ViewHolder viewHolder, ArrayList<String> loadedDocumentIds) {

                                    }

                                    @Override
                                    public void updateDocumentsReady(boolean arg) {

                                    }
                                });

                                _documentManager.LoadDocuments(new ArrayList<>(Collections.singletonList(folderDocument.getFolderDocumentId())), "", null, false,true);
                                // The folder document id is saved as soon as the load starts,
                                // without waiting for it to succeed.
                                SharedPreferences userSettings = getSharedPreferences("Settings", Context.MODE_PRIVATE);
                                userSettings.edit().putString("UserDefaultsFolderDocumentId", folderDocument.getFolderDocumentId()).apply();

                            }
                        }
                    }
                });

                //query treeFolders...
                _folderDocumentManager.queryFolders(new ArrayList<String>(),999L,false,false);
                //endregion

            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Finds the user's object for the loaded sheet, creating one from the sheet's defaults if none
     * exists, and then hands its id to getFolderDocumentObject with _newDocumentObject as the
     * values to apply.
     */
    private void processUserDefaults(XlDocument xlDocument) {
        try {
            _documentObjectManager.obtainUserDocumentsObjects(new ArrayList<String>(Collections.singletonList(xlDocument.getFolderDocumentId())), true, new XlDocumentObjectManager.FolderDocumentControlListenerObtain() {
                @Override
                public void onUserDocumentObjectsObtained(HashMap<String, String> userDocumentObjectsInfo) {
                    String folderDocumentObjectId = "";
                    if (userDocumentObjectsInfo != null) {
                        for (Map.Entry<String, String> entry : userDocumentObjectsInfo.entrySet()) {
                            // An object is matched by the folder document id it maps to. If
                            // several entries match, the last one met in HashMap order wins, and
                            // that order is not fixed.
                            if (entry.getValue().equals(xlDocument.getFolderDocumentId())) {
                                folderDocumentObjectId = entry.getKey();
                            }
                        }
                    }
                    // An empty id means no existing object was found, including when the map is
                    // null.
                    if (folderDocumentObjectId.isEmpty()) {
                        //create new
                        final ArrayList<XlDocumentPropertyValue> documentPropertyValues = new ArrayList<>();
                        // New objects are seeded from the default value of every property in the
                        // first topic's elements only. This assumes the document has at least one
                        // topic.
                        for (XlDocumentElement xlDocumentElement : xlDocument.getDocumentTopics().get(0).getdocumentElements()) {
                            for (XlDocumentProperty xlDocumentProperty : xlDocumentElement.getdocumentProperties()) {
                                documentPropertyValues.add(new XlDocumentPropertyValue(xlDocumentProperty.getdocumentPropertyCode(), xlDocumentProperty.getDocumentPropertyDefaultValue()));
                            }
                        }

                        // The create callback ignores the exception and passes on whatever id it
                        // gets; an empty or null id is then stopped by the check at the top of
                        // getFolderDocumentObject.
                        _documentObjectManager.createDocumentObject(xlDocument.getFolderDocumentId(), "", Long.valueOf(xlDocument.getDocumentVersionNumber()), documentPropertyValues, new XlDocumentObjectManager.FolderDocumentControlCreateListener() {
                            @Override
                            public void onDocumentObjectCreated(String folderDocumentObjectId, XlException exception) {
                                getFolderDocumentObject(folderDocumentObjectId, xlDocument.getFolderDocumentId(), _newDocumentObject);
                            }
                        });
                    } else {
                        getFolderDocumentObject(folderDocumentObjectId, xlDocument.getFolderDocumentId(), _newDocumentObject);
                    }
                }
            });
        } catch (Exception ignore) {
        }

    }

    /**
     * Fetches the server copy of the object, stamps both ids on it, and overwrites its values with
     * those of userDefaultsDocumentObject. It pushes the result back only if something changed,
     * then decides whether it becomes the local user defaults. Both ids must be non-empty or
     * nothing happens.
     */
    private void getFolderDocumentObject(final String folderDocumentObjectId, final String folderDocumentId, final XlDocumentObject userDefaultsDocumentObject) {
        try {
            if (!XlString.isNullOrEmpty(folderDocumentId) && !XlString.isNullOrEmpty(folderDocumentObjectId)) {
                _documentObjectManager.getFolderDocumentValues(folderDocumentObjectId, new XlDocumentObjectManager.FolderDocumentControlListenerGet() {
                        @Override
                        public void onFolderDocumentGet(XlDocumentObject documentObject, XlException exception) {

                            //set the id!
                            SharedPreferences userSettings = LoadUserDefaults.this.getSharedPreferences("Settings", Context.MODE_PRIVATE);
                            // The object id is stored on every fetch, whether or not any value
                            // changes later.
                            userSettings.edit().putString("UserDefaultsFolderDocumentObjectId", folderDocumentObjectId).apply();
                            // The ids are set on the fetched object so that both the server push
                            // and the local copy carry them.
                            documentObject.setFolderDocumentId(folderDocumentId);
                            documentObject.setFolderDocumentObjectId(folderDocumentObjectId);

                            boolean updateFolderOnServer = false;

                            //Update current object values with Userdefaults-File
                            for (XlDocumentPropertyValue userDefaultsValue : userDefaultsDocumentObject.getDocumentPropertyValues()) {
                                for (XlDocumentPropertyValue documentPropertyValue : documentObject.getDocumentPropertyValues()) {
                                    if (userDefaultsValue.getDocumentPropertyCode().equals(documentPropertyValue.getDocumentPropertyCode())) {
                                        if (!userDefaultsValue.getDocumentPropertyValue().equals(documentPropertyValue.getDocumentPropertyValue())) {
                                            documentPropertyValue.setDocumentPropertyValue(userDefaultsValue.getDocumentPropertyValue());
                                            updateFolderOnServer = true;
                                        }
                                    }
                                }
                            }

                            if (updateFolderOnServer) {
                                // The push is not awaited; a failure is only logged, and the local
                                // defaults below are still written from the merged object.
                                _documentObjectManager.setFolderDocumentObjectValues(folderDocumentObjectId, folderDocumentId, documentObject, new XlDocumentObjectManager.FolderDocumentControlListenerSet() {
                                    @Override
                                    public void onFolderDocumentSet(boolean success, XlException exception) {
                                        if (!success) {
                                            Log.d("XL-INFO", exception.getExceptionText());
                                        }
                                    }
                                });
                            }
                            // A difference in value count also forces a local update. In the
                            // example above, 2 against 3 values makes this true even if no value
                            // had changed.
                            boolean setLocalDefaults = userDefaultsDocumentObject.getDocumentPropertyValues().size() != documentObject.getDocumentPropertyValues().size() || updateFolderOnServer;

                            // Local defaults without valid ids are always replaced
                            XlDocumentObject userDefaults = XlDocumentManager.getUserDefaults(getApplicationContext());
                            if (!setLocalDefaults && (userDefaults == null || XlString.isNullOrEmpty(userDefaults.getFolderDocumentId()) || XlString.isNullOrEmpty(userDefaults.getFolderDocumentObjectId()))) {
                                setLocalDefaults = true;
                            }


                            // When flagged, the merged server object replaces the stored user
                            // defaults; otherwise the stored copy is kept as it is.
                            if (setLocalDefaults || XlDocumentManager.getUserDefaults(getApplicationContext()) == null) {
                                XlDocumentManager.setUserDefaults(getApplicationContext(), documentObject);
                            }
                        }
                    });
            }
        } catch (Exception ignore) {
        }
    }

}
