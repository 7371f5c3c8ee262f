/*
 * Fetches document types, document lists and full documents from a TravelAlert server and caches
 * each result as a serialized Java object in the app's private files. Each request is built on the
 * service's connection and sent from an AsyncTask. The reply is turned into Xl model objects,
 * written to files, and the matching listener list is then notified on the main thread. The four
 * listener lists are shared state guarded by the manager's own lock. The organisation code is
 * mixed into several file names, so changing it changes which cached files later reads find. The
 * lookup methods further down read only those cached files, so they return empty lists or null
 * until a query or load has stored data.
 */
package nl.wellenix.android.map.xldocuments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import nl.wellenix.TravelAlert.DocumentControl_LoadDocumentsReply;
import nl.wellenix.TravelAlert.DocumentControl_LoadDocumentsRequest;
import nl.wellenix.TravelAlert.DocumentControl_QueryDocumentTypesReply;
import nl.wellenix.TravelAlert.DocumentControl_QueryDocumentTypesRequest;
import nl.wellenix.TravelAlert.DocumentControl_QueryDocumentsReply;
import nl.wellenix.TravelAlert.DocumentControl_QueryDocumentsRequest;
import nl.wellenix.TravelAlert.DocumentElementType;
import nl.wellenix.TravelAlert.DocumentLanguage;
import nl.wellenix.TravelAlert.DocumentPropertyCompletionMode;
import nl.wellenix.TravelAlert.DocumentPropertyDisplayMode;
import nl.wellenix.TravelAlert.DocumentPropertyRequirementType;
import nl.wellenix.TravelAlert.DocumentPropertyType;
import nl.wellenix.TravelAlert.DocumentTopicLinksDisplayMode;
import nl.wellenix.TravelAlert.DocumentTypeCompletionMode;
import nl.wellenix.TravelAlert.DocumentTypeDirection;
import nl.wellenix.TravelAlert.DocumentTypeTopicHeaderViewMode;
import nl.wellenix.TravelAlert.DocumentTypeViewMode;
import nl.wellenix.TravelAlert.TravelAlertConnection;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.MapLibraryService;
import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObject;

/**
 * Manages TravelAlert document requests and stores the documents in local files.
 */
public class XlDocumentManager implements onXlDocumentManagerUpdateListener{

    /**
     * Supplies the connection, the current application code and the device identifier for each
     * request. It is also the Context whose private file storage holds every cache file the
     * instance methods write and read.
     */
    private MapLibraryService _mapLibraryService;

    /**
     * Taken from the service in the constructor. Each request method asks the service again while
     * it is still null, so a manager created before a connection existed can pick one up on its
     * first request.
     */
    private TravelAlertConnection _connection;
    private ArrayList<DocumentControl_QueryDocumentsReply.DocumentForQuery> _localXlDocuments;
    /**
     * Used by loadDocumentsReady to remove this manager from every listener list it was registered
     * in.
     */
    private XlDocumentManager _this = this;
    /**
     * Used as a prefix or infix in the document list and per-document file names. An empty code
     * selects the unprefixed naming in getDocument, setDocument and getDocumentExists.
     */
    private String _organisationCode = "";

    /**
     * Codes of the documents parsed from the latest successful LoadDocuments reply. The background
     * task replaces the whole list before refilling it and then writes it to its own file, which
     * areThereLocalDocuments reads.
     */
    private ArrayList<String> _AvailableDocumentCodes = new ArrayList<String>();

    /**
     * One list per event. An object may sit in several lists, and in one list more than once if it
     * was registered twice, in which case it receives that event once per registration.
     */
    private ArrayList<onXlDocumentManagerUpdateListener> _queryDocumentTypesReadyListeners = new ArrayList<onXlDocumentManagerUpdateListener>();
    private ArrayList<onXlDocumentManagerUpdateListener> _queryDocumentsReadyListeners = new ArrayList<onXlDocumentManagerUpdateListener>();
    private ArrayList<onXlDocumentManagerUpdateListener> _loadDocumentsReadyListeners = new ArrayList<onXlDocumentManagerUpdateListener>();
    private ArrayList<onXlDocumentManagerUpdateListener> _updateDocumentsReadyListeners = new ArrayList<onXlDocumentManagerUpdateListener>();

    /**
     * Base names of the private cache files. The type list and available codes files use their
     * names as they are. The document list name is prefixed with the organisation code, and
     * single-document files append folder and code parts to the local document prefix.
     */
    private final static String FILENAME_DOCUMENT_TYPES = "XlDocumentTypes";
    private final static String FILENAME_DOCUMENTS ="XlDocuments";
    private final static String FILENAME_LOCAL_DOCUMENT ="XlDocument-";
    /**
     * Read and written only by the static user defaults methods, through XlHelper and a Context
     * passed in by the caller.
     */
    private final static String FILENAME_USER_DEFAULTS = "XlUserDefaults";
    private final static String FILENAME_AVAILABLE_DOCUMENT_CODES = "XlAvailableDocumentCodes";


    /**
     * The connection fetched here may still be null; the request methods handle that by asking the
     * service again.
     */
    public XlDocumentManager(MapLibraryService mapLibraryService, String OrganisationCode) {
        this._mapLibraryService = mapLibraryService;
        this._organisationCode = OrganisationCode;
        this._connection = this._mapLibraryService.getConnection();
    }

    // Notify the listeners that the query has finished.
    private void fireQueryDocumentTypesReady(boolean successfull) {

        // The manager's lock is held for the whole notification. Java locks are reentrant, so a
        // listener may register or unregister from inside its callback on the same thread without
        // blocking.
        synchronized (this) {
            try {
                // Iterating over a copy keeps a listener that unregisters during its callback from
                // changing the list under the loop. The try wraps the whole loop, so an exception
                // from one listener is printed and the listeners after it are not called.
                for (onXlDocumentManagerUpdateListener listener : new ArrayList<onXlDocumentManagerUpdateListener>(_queryDocumentTypesReadyListeners)) {
                    listener.queryDocumentTypesReady(successfull);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    // Notify the listeners that the query has finished.
    private void fireQueryDocumentReady(boolean successfull) {
        synchronized (this) {
            try {
                // Same copy-and-catch pattern as for document types, for the listeners of the
                // document list query.
                for (onXlDocumentManagerUpdateListener listener: new ArrayList<onXlDocumentManagerUpdateListener>(_queryDocumentsReadyListeners)) {
                    listener.queryDocumentsReady(successfull);
                }
            } catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Passes the view, the optional view holder and the requested document codes back unchanged,
     * so a caller can tell which screen or row a finished load belongs to.
     */
    private void fireLoadDocumentReady(boolean successfull, View view, RecyclerView.ViewHolder viewHolder, ArrayList<String> documents) {
        synchronized (this) {
            try {
                for (onXlDocumentManagerUpdateListener listener: new ArrayList<onXlDocumentManagerUpdateListener>(_loadDocumentsReadyListeners)) {
                    // A non-null view holder selects the four-argument callback; otherwise the
                    // three-argument form is called. Each listener receives exactly one of the
                    // two.
                    if ( viewHolder != null)
                         listener.loadDocumentsReady(successfull, view, viewHolder, documents);
                    else
                         listener.loadDocumentsReady(successfull, view, documents);
                }
            } catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Notifies the listeners registered for background updates. LoadDocuments calls it instead of
     * fireLoadDocumentReady when updateAsyncLoad is true, and the manager's own load callback
     * forwards to it.
     */
    private void fireUpdateDocumentReady(boolean successfull) {
        synchronized (this) {
            try {
                for (onXlDocumentManagerUpdateListener listener: new ArrayList<onXlDocumentManagerUpdateListener>(_updateDocumentsReadyListeners)) {
                    listener.updateDocumentsReady(successfull);
                }
            } catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * When the manager itself is registered as a load listener, this callback first removes it
     * from all four lists and then reports the same success flag to the update listeners. Removing
     * it first keeps a later load from being forwarded a second time. The copy made in
     * fireLoadDocumentReady allows this removal in the middle of the loop.
     */
    @Override
    public void loadDocumentsReady(boolean successfull, View view, ArrayList<String> documents) {
        // if background update is finished. Remove the listener.
        this.unregisterDocumentManagerListener(_this);

        fireUpdateDocumentReady(successfull);
    }

    /**
     * The remaining callbacks do nothing, so the manager reacts only to the three-argument load
     * event.
     */
    @Override
    public void loadDocumentsReady(boolean successfull, View view, RecyclerView.ViewHolder viewHolder, ArrayList<String> documents) {

    }

    @Override
    public void queryDocumentTypesReady(boolean successfull) {

    }

    @Override
    public void queryDocumentsReady(boolean successfull) {

    }

    @Override
    public void updateDocumentsReady(boolean successfull) {

    }

    //region Registering for updates
    public void emptyAllListeners() {
        // Each list is replaced rather than cleared, so a fire method already looping over its own
        // copy finishes with the listeners it had.
        _queryDocumentTypesReadyListeners = new ArrayList<onXlDocumentManagerUpdateListener>();
        _queryDocumentsReadyListeners = new ArrayList<onXlDocumentManagerUpdateListener>();
        _loadDocumentsReadyListeners = new ArrayList<onXlDocumentManagerUpdateListener>();
        _updateDocumentsReadyListeners = new ArrayList<onXlDocumentManagerUpdateListener>();
    }

    /**
     * Each register method hands its argument to addUpdateListener, which casts it to the listener
     * interface and appends it to one list. An object that does not implement the interface causes
     * a ClassCastException that names the object.
     */
    public void registerQueryDocumentsTypesListener(Object activity) {
        addUpdateListener(activity, this._queryDocumentTypesReadyListeners);
    }

    public void registerQueryDocumentsListener(Object activity) {
        addUpdateListener(activity, this._queryDocumentsReadyListeners);
    }

    public void registerUpdateDocumentsListener(Object activity) {
        addUpdateListener(activity, this._updateDocumentsReadyListeners);
    }

    public void registerLoadDocumentsListener(Object activity) {
        addUpdateListener(activity, this._loadDocumentsReadyListeners);
    }

    /*
        Go over every listener list and remove the given listener from it.
        */
    public void unregisterDocumentManagerListener(Object activity) {
        synchronized (this) {

            /*
            Parse and cast the activity to onXlDocumentManagerListener. If not throw error.
            */
            onXlDocumentManagerUpdateListener listener;
            // The cast is checked before any list is touched, so an argument of the wrong type
            // leaves all four lists unchanged.
            try {
                listener = (onXlDocumentManagerUpdateListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + " must implement onXlDocumentManagerUpdateListener");
            }

            ArrayList<onXlDocumentManagerUpdateListener> toRemove = new ArrayList<onXlDocumentManagerUpdateListener>();
            // Matches are collected first and removed afterwards through removeListener, because
            // removing from a list while a for-each loop walks it would throw
            // ConcurrentModificationException.
            for (onXlDocumentManagerUpdateListener l : _queryDocumentTypesReadyListeners) {
                if (l.equals(listener)) // If the activity is equal add it in the to remove list.
                    toRemove.add(l);
            }
            removeListener(_queryDocumentTypesReadyListeners, toRemove);

            // Reuse already initialized list
            toRemove.clear();
            // toRemove was cleared just above, so entries matched in the previous list are not
            // removed a second time here.
            for (onXlDocumentManagerUpdateListener l : _queryDocumentsReadyListeners) {
                if (l.equals(listener)) // If the activity is equal add it in the to remove list.
                    toRemove.add(l);
            }
            removeListener(_queryDocumentsReadyListeners, toRemove);

            // Reuse already initialized list
            toRemove.clear();
            for (onXlDocumentManagerUpdateListener l : _loadDocumentsReadyListeners) {
                if (l.equals(listener)) // If the activity is equal add it in the to remove list.
                    toRemove.add(l);
            }
            removeListener(_loadDocumentsReadyListeners, toRemove);

            // Reuse already initialized list
            toRemove.clear();
            for (onXlDocumentManagerUpdateListener l : _updateDocumentsReadyListeners) {
                if (l.equals(listener)) // If the activity is equal add it in the to remove list.
                    toRemove.add(l);
            }
            removeListener(_updateDocumentsReadyListeners, toRemove);


        }
    }
    //endregion

    // Extracted method. Every Listener does the same loop
    private void removeListener(ArrayList<onXlDocumentManagerUpdateListener> listenters, ArrayList<onXlDocumentManagerUpdateListener> toRemoveList) {
        // Walks a shallow clone so that the remove calls on the original list do not disturb the
        // iteration. ArrayList.remove(Object) drops the first equal element per call. Example: a
        // listener registered twice gives toRemove two entries and the clone two entries, so
        // remove runs four times; the first two calls delete both copies and the other two find
        // nothing.
        ArrayList<onXlDocumentManagerUpdateListener> listenersClone = (ArrayList<onXlDocumentManagerUpdateListener>) listenters.clone(); // If clone is changed the original still exists

        for (onXlDocumentManagerUpdateListener l : listenersClone) {
            for (onXlDocumentManagerUpdateListener l2 : toRemoveList) {
                if (l.equals(l2)) // Remove activity
                    listenters.remove(l2);
            }
        }
    }

    //region DocumentTypes request and reply
    /**
     * Queries the XlMapServer for the available document types and stores them in a local file.
     * After updating completed the listener will be triggered.
     */
    public void QueryDocumentTypes() {

        // A connection kept from an earlier call is reused as it is; the service is asked only
        // when the field is null.
        if (_connection == null)
            _connection = _mapLibraryService.getConnection();

        // fill the request with the current app and device code
        final DocumentControl_QueryDocumentTypesRequest queryDocumentTypesRequest = new DocumentControl_QueryDocumentTypesRequest(_connection);
        // Application and device codes are read from the service when this method is called, not
        // later when the task runs.
        queryDocumentTypesRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
        queryDocumentTypesRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

        //Send the request in the background.
        AsyncTask<Void, Void, DocumentControl_QueryDocumentTypesReply> task = new AsyncTask<Void, Void, DocumentControl_QueryDocumentTypesReply>() {
            @Override
            protected DocumentControl_QueryDocumentTypesReply doInBackground(Void... params) {
                DocumentControl_QueryDocumentTypesReply queryDocumentTypesReply = null;
                try {
                    // Only XlException is caught. Returning null tells onPostExecute that the
                    // request failed, and the cached type file is then left as it was.
                    queryDocumentTypesReply = queryDocumentTypesRequest.send();
                } catch (XlException e) {
                    return null;
                }

                return queryDocumentTypesReply;
            }

            @Override
            protected void onPostExecute(DocumentControl_QueryDocumentTypesReply queryDocumentTypesReply) {
                super.onPostExecute(queryDocumentTypesReply);

                //If everything went fine store the document types and notify the listeners.
                if (queryDocumentTypesReply != null) {

                    // Runs on the main thread after the background send. The old file is removed
                    // before the new list is written, so afterwards the file holds only the types
                    // from this reply.
                    ArrayList<XlDocumentType> documentTypes = new ArrayList<XlDocumentType>();
                    deleteFile(FILENAME_DOCUMENT_TYPES); // delete old list


                    // A type whose XlDocumentType constructor throws is printed and left out while
                    // the others are still stored, so the file can hold fewer types than the
                    // reply.
                    for (DocumentControl_QueryDocumentTypesReply.DocumentType documentType : queryDocumentTypesReply.getDocumentTypes()) {

                        try {
                            documentTypes.add(new XlDocumentType(documentType.getDocumentTypeCode(), documentType.getDocumentTypeName()));
                        } catch (XlException ex) {
                            ex.printStackTrace();
                        }
                    }

                    // The file is written before listeners are told, so a listener can call
                    // getDocumentTypes in its callback and see the new list.
                    writeToFile(FILENAME_DOCUMENT_TYPES, documentTypes);
                    fireQueryDocumentTypesReady(true);
                } else
                    fireQueryDocumentTypesReady(false);
            }
        };
        // The thread pool lets this query run alongside other tasks; LoadDocuments uses the serial
        // executor instead.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
    }
    //endregion

    //region Queries documents request and reply

    /**
     * Queries the XlMapServer for the available documents of the given documentTypes and stores them in a local file.
     * After updating completed the listener will be triggered.
     */
    public void QueryDocuments(ArrayList<String> documentTypes, String FolderID) {

        if (_connection == null)
            _connection = _mapLibraryService.getConnection();

        // fill the request with the current app and device code
        final DocumentControl_QueryDocumentsRequest queryDocumentsRequest = new DocumentControl_QueryDocumentsRequest(_connection);
        queryDocumentsRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
        queryDocumentsRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());
        // FolderID must not be null because isEmpty is called on it. An empty string leaves the
        // folder unset in the request.
        if (!FolderID.isEmpty()) {
            queryDocumentsRequest.setFolderId(FolderID);
        }

        // Each code becomes one filter entry and duplicates are sent as given. A null list sends
        // no filters at all.
        if (documentTypes != null) {
            for (String s : documentTypes) {
                DocumentControl_QueryDocumentsRequest.FilterDocumentType fdt = queryDocumentsRequest.new FilterDocumentType();
                fdt.setDocumentTypeCode(s);
                queryDocumentsRequest.getFilterDocumentTypes().add(fdt);
            }
        }


        //Send the request in the background.
        AsyncTask<Void, Void, DocumentControl_QueryDocumentsReply> task = new AsyncTask<Void, Void, DocumentControl_QueryDocumentsReply>() {
            @Override
            protected DocumentControl_QueryDocumentsReply doInBackground(Void... params) {
                DocumentControl_QueryDocumentsReply queryDocumentsReply = null;
                try {
                    // The failure message is logged at info level and null is returned, which
                    // onPostExecute reports as a failed query.
                    queryDocumentsReply = queryDocumentsRequest.send();
                } catch (XlException e) {
                    Log.i( getClass().getName(), e.getMessage());
                    return null;
                }

                return queryDocumentsReply;
            }

            @Override
            protected void onPostExecute(DocumentControl_QueryDocumentsReply queryDocumentsReply) {
                super.onPostExecute(queryDocumentsReply);

                //If everything went fine store the documents and notify the listeners.
                if (queryDocumentsReply != null) {

                    // The name joins the organisation code and the base name, for example code ORG
                    // gives ORGXlDocuments, and an empty code gives XlDocuments. getDocuments and
                    // getDocumentCodes read the same name.
                    deleteFile(_organisationCode + FILENAME_DOCUMENTS); // delete old list
                    ArrayList<XlDocument> documents = new ArrayList<XlDocument>();

                    for (DocumentControl_QueryDocumentsReply.DocumentForQuery document : queryDocumentsReply.getDocuments()) {

                        XlDocument doc;
                        try { // Only the query fields are filled, the rest gets default values.
                            // Fixed values used for each entry: Dutch, no completion mode, output
                            // direction, label colour 0, empty label and marker codes, text
                            // header, document view, null topics and empty trailing strings. Full
                            // content for a document comes from LoadDocuments.
                            doc = new XlDocument(document.getDocumentCode(), DocumentLanguage.DUTCH, document.getDocumentName(), document.getDocumentTypeCode(), DocumentTypeCompletionMode.NONE, DocumentTypeDirection.OUTPUT, 0, "", "", DocumentTypeTopicHeaderViewMode.TEXT, DocumentTypeViewMode.DOCUMENT, document.getDocumentVersionNumber(), null, document.getDocumentVersionPublishTime(), "", "", "");

                            documents.add(doc);
                        } catch (XlException ex) {
                            ex.printStackTrace();
                        }
                    }

                    // A reply without documents still writes an empty list, replacing the earlier
                    // one.
                    writeToFile(_organisationCode + FILENAME_DOCUMENTS, documents);

                    fireQueryDocumentReady(true);
                } else
                    fireQueryDocumentReady(false);
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
    }
    //endregion

    //region Load documents request and reply

    /**
     * This downloads all documents that need to be downloaded.
     */
    public void LoadDocuments(ArrayList<String> documentCodes, String folderID) {
        // Each overload fills in defaults and delegates to the six-argument version: no view or
        // holder, no background update, and document codes rather than folder document ids unless
        // a flag says otherwise.
        LoadDocuments(documentCodes, folderID, null, false, false);
    }

    public void LoadDocuments(ArrayList<String> documentCodes, String folderID, boolean isFolderDocuments) {
        LoadDocuments(documentCodes, folderID, null, false, isFolderDocuments);
    }

    public void LoadDocuments(ArrayList<String> documentCodes, String folderID, View v, boolean updateAsyncLoad) {
        LoadDocuments(documentCodes, folderID, v, updateAsyncLoad, false);
    }

    public void LoadDocuments(ArrayList<String> documentCodes, String folderID, View v, boolean updateAsyncLoad, boolean isFolderDocuments) {

        LoadDocuments(documentCodes, folderID, v, null, updateAsyncLoad, isFolderDocuments);
    }

    /**
     * Builds one load request for all non-empty codes and sends it on the serial executor. Each
     * parsed document is written to files, its code is collected into the available codes file,
     * and then either the update or the load listeners are told. With isFolderDocuments the
     * strings are sent as folder document ids instead of document codes.
     */
    public void LoadDocuments(final ArrayList<String> documentCodes, String folderID, final View v, final RecyclerView.ViewHolder viewHolder, final boolean updateAsyncLoad, boolean isFolderDocuments) {

        if (_connection == null)
            _connection = _mapLibraryService.getConnection();

        // fill the request with the current app and device code
        final DocumentControl_LoadDocumentsRequest loadDocumentsRequest = new DocumentControl_LoadDocumentsRequest(_connection);
        loadDocumentsRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
        loadDocumentsRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());
        // folderID must not be null because isEmpty is called on it. An empty one leaves the
        // request without a folder.
        if (!folderID.isEmpty())
            loadDocumentsRequest.setFolderId(folderID);

        int documentCount = 0;
        if (documentCodes != null) {
            for (String s : documentCodes) {

                // Null and empty codes are skipped and not counted. Example: codes A, empty, null,
                // B give two requests and a count of 2.
                if (!XlString.isNullOrEmpty(s)) {
                    documentCount += 1;
                    if (isFolderDocuments) {
                        DocumentControl_LoadDocumentsRequest.FolderDocumentRequest documentRequest = loadDocumentsRequest.new FolderDocumentRequest();
                        documentRequest.setFolderDocumentId(s);
                        loadDocumentsRequest.getFolderDocumentRequests().add(documentRequest);
                    } else {
                        DocumentControl_LoadDocumentsRequest.DocumentRequest documentRequest = loadDocumentsRequest.new DocumentRequest();
                        documentRequest.setDocumentCode(s);
                        loadDocumentsRequest.getDocumentRequests().add(documentRequest);
                    }
                }
            }
        }

        // Nothing to load.
        if (documentCount < 1) {
            // When nothing is left to request, the method returns without sending anything and
            // without notifying any listener, so no callback follows.
            return;
        }

        //Send the request in the background.
        AsyncTask<Void, Void, ArrayList<XlDocument>> task = new AsyncTask<Void, Void, ArrayList<XlDocument>>() {
            @Override
            protected ArrayList<XlDocument> doInBackground(Void... params) {
                DocumentControl_LoadDocumentsReply loadDocumentsReply;
                try {
                    // The available codes are reset only after send returns, so a failed request
                    // leaves the previous list both in memory and in its file.
                    loadDocumentsReply = loadDocumentsRequest.send();

                    // Reset the list of available document codes before filling it again.
                    _AvailableDocumentCodes = new ArrayList<String>();

                    ArrayList<XlDocument> newDocuments = new ArrayList<>();

                    // For each returned document, properties, expressions, elements, links and
                    // topics are converted bottom up. A conversion that throws XlException drops
                    // only that item, and the enclosing objects are built from what remains.
                    for (DocumentControl_LoadDocumentsReply.Document document : loadDocumentsReply.getDocuments()) {

                        XlDocument doc;
                        try {

                            ArrayList<XlDocumentTopic> topics = new ArrayList<XlDocumentTopic>();

                            for (DocumentControl_LoadDocumentsReply.DocumentTopic topic : document.getTopics()) {

                                ArrayList<XlDocumentElement> elements = new ArrayList<XlDocumentElement>();
                                ArrayList<XlDocumentLink> links = new ArrayList<XlDocumentLink>();
                                ArrayList<XlExpression> topicExpressions = new ArrayList<XlExpression>();
                                ArrayList<XlExpression> elementsExpressions = new ArrayList<XlExpression>();

                                for (DocumentControl_LoadDocumentsReply.DocumentElement element : topic.getElements()) {

                                    ArrayList<XlDocumentProperty> properties = new ArrayList<XlDocumentProperty>();
                                    // Every nullable property field gets a default: empty text, no
                                    // completion mode, input and output display, optional
                                    // requirement, string type, or a null label position.
                                    for (DocumentControl_LoadDocumentsReply.DocumentProperty property : element.getProperties()) {

                                        try {

                                            XlDocumentProperty prop = new XlDocumentProperty(
                                                    property.getDocumentPropertyCode(),
                                                    property.isNullDocumentPropertyHint() ? "" : property.getDocumentPropertyHint(),
                                                    property.isNullDocumentPropertyInfoText() ? "" : property.getDocumentPropertyInfoText(),
                                                    property.isNullDocumentPropertyErrorText() ? "" : property.getDocumentPropertyErrorText(),
                                                    property.isNullDocumentPropertyCompletionMode() ? DocumentPropertyCompletionMode.NONE : property.getDocumentPropertyCompletionMode(),
                                                    property.isNullDocumentPropertyDefaultValue() ? "" : property.getDocumentPropertyDefaultValue(),
                                                    property.isNullDocumentPropertyDisplayMode() ? DocumentPropertyDisplayMode.INPUTOUTPUT : property.getDocumentPropertyDisplayMode(),
                                                    property.isNullDocumentPropertyLabelPosition() ? null : property.getDocumentPropertyLabelPosition(),
                                                    property.isNullDocumentPropertyName() ? "" : property.getDocumentPropertyName(),
                                                    property.isNullDocumentPropertyRequirementType() ? DocumentPropertyRequirementType.OPTIONAL : property.getDocumentPropertyRequirementType(),
                                                    property.isNullDocumentPropertyType() ? DocumentPropertyType.STRING : property.getDocumentPropertyType(),
                                                    property.isNullDocumentPropertyValue() ? "" : property.getDocumentPropertyValue(),
                                                    property.isNullDocumentPropertyRefreshRuleCode() ? "" : property.getDocumentPropertyRefreshRuleCode());
                                            properties.add(prop);

                                        } catch (XlException ex) {
                                            ex.printStackTrace();
                                        }
                                    }

                                    // Topic expressions are converted again for each element of
                                    // the topic, always from the same input. A topic without
                                    // elements keeps the empty list created above.
                                    topicExpressions = convertExpressionToXlExpression(topic.getDocumentTopicVisibilityExpressions());
                                    elementsExpressions = convertExpressionToXlExpression(element.getDocumentElementVisibilityExpressions());
                                    try {
                                        // The server element type is mapped by
                                        // getXlDocumentElementType, and missing styles become an
                                        // empty string.
                                        XlDocumentElement documentElement = new XlDocumentElement(element.getDocumentElementLocation(),
                                                getXlDocumentElementType(element.getDocumentElementType()),
                                                element.isNullDocumentElementStyles() ? "" : element.getDocumentElementStyles(), properties,
                                                elementsExpressions);

                                        elements.add(documentElement);
                                    } catch (XlException ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                // Link fields are passed to XlDocumentLink as the reply gives
                                // them, without null substitution.
                                for (DocumentControl_LoadDocumentsReply.DocumentLink link : topic.getLinks()) {

                                    try {

                                        XlDocumentLink documentLink = new XlDocumentLink(link.getDocumentCode(),
                                                link.getDocumentLinkName(), link.getDocumentTypeCode(), link.getFolderId(),
                                                link.getDocumentTypeDirection(), link.getFolderDocumentId());
                                        links.add(documentLink);
                                    } catch (XlException ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                XlDocumentTopic documentTopic = null;
                                try {

                                    // A STATIC links mode maps to Static and every other value to
                                    // Dynamic. A missing background image becomes an empty string
                                    // and missing colours become null.
                                    documentTopic = new XlDocumentTopic(topic.getDocumentTopicBackgroundDisplayMode(),
                                            topic.isNullDocumentTopicBackgroundImageId() ? "" : topic.getDocumentTopicBackgroundImageId(),
                                            topic.isNullDocumentTopicBackgroundColor() ? null : topic.getDocumentTopicBackgroundColor(),
                                            topic.isNullDocumentTopicForegroundColor() ? null : topic.getDocumentTopicForegroundColor(),
                                            topic.getDocumentTopicLinksDisplayMode().equals(DocumentTopicLinksDisplayMode.STATIC) ? XlDocumentTopic.DocumentTopicLinksDisplayMode.Static : XlDocumentTopic.DocumentTopicLinksDisplayMode.Dynamic,
                                            topic.getDocumentTopicName(), topic.getDocumentTopicTypeCode(), elements, links, topicExpressions);

                                    topics.add(documentTopic);
                                } catch (XlException ex) {
                                    ex.printStackTrace();
                                }
                            }

                            // A missing language becomes NEUTRAL, a missing completion mode NONE,
                            // a missing label colour 0, and missing label or marker codes empty
                            // strings. If this constructor throws, the document is skipped: it is
                            // not written, not returned and not added to the available codes.
                            doc = new XlDocument(document.getDocumentCode(), document.isNullDocumentLanguage() ? DocumentLanguage.NEUTRAL : document.getDocumentLanguage(), document.getDocumentName(),
                                    document.getDocumentTypeCode(), document.isNullDocumentTypeCompletionMode() ? DocumentTypeCompletionMode.NONE : document.getDocumentTypeCompletionMode(), document.getDocumentTypeDirection(),
                                    document.isNullDocumentTypeLabelBackgroundColor() ? 0 : document.getDocumentTypeLabelBackgroundColor(), document.isNullDocumentTypeLabelCode() ? "" : document.getDocumentTypeLabelCode(),
                                    document.isNullDocumentTypeMapMarkerCode() ? "" : document.getDocumentTypeMapMarkerCode(), document.getDocumentTypeTopicHeaderViewMode(), document.getDocumentTypeViewMode(),
                                    document.getDocumentVersionNumber(), topics, document.getDocumentVersionPublishTime(), document.getFolderDocumentId(), "", "");

                            newDocuments.add(doc);

                            // With an empty organisation code the name joins prefix, folder and
                            // code, so folder F1 and code D7 give XlDocument-F1D7. Otherwise the
                            // name is the prefix plus the folder document id, which is the name
                            // setDocument(XlDocument) and loadFolderDocuments use.
                            String fileName = _organisationCode.isEmpty() ? FILENAME_LOCAL_DOCUMENT + folderID + document.getDocumentCode() : FILENAME_LOCAL_DOCUMENT + document.getFolderDocumentId();

                            writeToFile(fileName, doc);

                            // Writes the same document again under the name getDocument(code,
                            // folderId) looks for. Here an empty folder becomes ROOT, while the
                            // name above used folderID as given.
                            setDocument(document.getDocumentCode(), folderID, doc);

                            // A code is recorded only for a document that was built and written.
                            _AvailableDocumentCodes.add(document.getDocumentCode());

                        } catch (XlException ex) {
                            ex.printStackTrace();
                        }
                    }

                    // Written once after the loop, so the file lists the codes of this reply only,
                    // in reply order.
                    writeToFile(FILENAME_AVAILABLE_DOCUMENT_CODES, _AvailableDocumentCodes); // write out the available document codes to pick them up later

                    return newDocuments;

                } catch (XlException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(ArrayList<XlDocument> xlDocuments) {
                super.onPostExecute(xlDocuments);

                // Back on the main thread, updateAsyncLoad picks the update listeners; otherwise
                // the load listeners get the view, the holder and the requested codes. A null
                // result from a failed send reports false along the same route.
                if (xlDocuments != null) {
                    if (updateAsyncLoad)
                        fireUpdateDocumentReady(true);
                    else
                        fireLoadDocumentReady(true, v, viewHolder, documentCodes);


                } else {
                    if (updateAsyncLoad)
                        fireUpdateDocumentReady(false);
                    else
                        fireLoadDocumentReady(false, v, viewHolder, documentCodes);
                }
            }
        };
        // The serial executor runs these loads one at a time, so two LoadDocuments tasks never
        // reset and write the available codes list at the same moment.
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, null);
    }

    //endregion

    /**
     * The wrapper for download Folder Documents
     * @param folderDocumentId Folder document identifier
     * @param listener LoadFolderDocumentsListener
     */
    public void loadFolderDocument(final String folderDocumentId, final LoadFolderDocumentsListener listener) {

        // Wraps the single id in a one-element list. A null id becomes a list holding one null,
        // which the size check in loadFolderDocuments does not reject.
        final ArrayList<String> folderDocumentIds = new ArrayList<>(Arrays.asList(folderDocumentId));
        this.loadFolderDocuments(folderDocumentIds, listener);
    }



    /**
     * To download Folder Documents
     */
    public void loadFolderDocuments(final ArrayList<String> folderDocumentIds, final LoadFolderDocumentsListener listener) {

        // A null or empty list is answered at once on the calling thread with an empty list and a
        // MissingValue exception, and no request is sent.
        if (folderDocumentIds == null || folderDocumentIds.size() < 1)
        {
            if ( listener != null ) {

                final ArrayList<XlDocument>empty = new ArrayList<>();
                final XlException xlException = new XlException("MissingValue", "XlDocumentManager", "At least 1 FolderDocumentId is required to load folder documents.");
                listener.onDidLoadFolderDocuments(empty, xlException);
            }
            return;
        }

        if (_connection == null)
            _connection = _mapLibraryService.getConnection();

        final DocumentControl_LoadDocumentsRequest loadDocumentsRequest = new DocumentControl_LoadDocumentsRequest(_connection);

        loadDocumentsRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
        loadDocumentsRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

        // Every id is sent, including empty or duplicate ones; unlike LoadDocuments, nothing is
        // filtered or counted.
        for (String id : folderDocumentIds) {
            final DocumentControl_LoadDocumentsRequest.FolderDocumentRequest documentRequest = loadDocumentsRequest.new FolderDocumentRequest();
            documentRequest.setFolderDocumentId(id);
            loadDocumentsRequest.getFolderDocumentRequests().add(documentRequest);
        }

        //Send the request in the background.
        AsyncTask<Void, Void, Bundle > task = new AsyncTask<Void, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(Void... params) {

                // The bundle carries either the loaded documents under FolderDocuments or the send
                // failure under XlException, never both, and onPostExecute reads it by key.
                final Bundle result = new Bundle();

                try {
                    // Documents are converted exactly as in LoadDocuments but stored only under
                    // their folder document id. The available codes list, setDocument and the
                    // manager's listener lists are not involved.
                    final DocumentControl_LoadDocumentsReply loadDocumentsReply = loadDocumentsRequest.send();

                    final ArrayList<XlDocument> folderDocuments = new ArrayList<>();

                    for (DocumentControl_LoadDocumentsReply.Document document : loadDocumentsReply.getDocuments()) {

                        XlDocument doc;
                        try {

                            ArrayList<XlDocumentTopic> topics = new ArrayList<XlDocumentTopic>();

                            for (DocumentControl_LoadDocumentsReply.DocumentTopic topic : document.getTopics()) {

                                ArrayList<XlDocumentElement> elements = new ArrayList<XlDocumentElement>();
                                ArrayList<XlDocumentLink> links = new ArrayList<XlDocumentLink>();
                                ArrayList<XlExpression> topicExpressions = new ArrayList<XlExpression>();
                                ArrayList<XlExpression> elementsExpressions = new ArrayList<XlExpression>();

                                for (DocumentControl_LoadDocumentsReply.DocumentElement element : topic.getElements()) {

                                    ArrayList<XlDocumentProperty> properties = new ArrayList<XlDocumentProperty>();
                                    for (DocumentControl_LoadDocumentsReply.DocumentProperty property : element.getProperties()) {

                                        try {

                                            XlDocumentProperty prop = new XlDocumentProperty(
                                                    property.getDocumentPropertyCode(),
                                                    property.isNullDocumentPropertyHint() ? "" : property.getDocumentPropertyHint(),
                                                    property.isNullDocumentPropertyInfoText() ? "" : property.getDocumentPropertyInfoText(),
                                                    property.isNullDocumentPropertyErrorText() ? "" : property.getDocumentPropertyErrorText(),
                                                    property.isNullDocumentPropertyCompletionMode() ? DocumentPropertyCompletionMode.NONE : property.getDocumentPropertyCompletionMode(),
                                                    property.isNullDocumentPropertyDefaultValue() ? "" : property.getDocumentPropertyDefaultValue(),
                                                    property.isNullDocumentPropertyDisplayMode() ? DocumentPropertyDisplayMode.INPUTOUTPUT : property.getDocumentPropertyDisplayMode(),
                                                    property.isNullDocumentPropertyLabelPosition() ? null : property.getDocumentPropertyLabelPosition(),
                                                    property.isNullDocumentPropertyName() ? "" : property.getDocumentPropertyName(),
                                                    property.isNullDocumentPropertyRequirementType() ? DocumentPropertyRequirementType.OPTIONAL : property.getDocumentPropertyRequirementType(),
                                                    property.isNullDocumentPropertyType() ? DocumentPropertyType.STRING : property.getDocumentPropertyType(),
                                                    property.isNullDocumentPropertyValue() ? "" : property.getDocumentPropertyValue(),
                                                    property.isNullDocumentPropertyRefreshRuleCode() ? "" : property.getDocumentPropertyRefreshRuleCode());
                                            properties.add(prop);

                                        } catch (XlException ex) {
                                            ex.printStackTrace();
                                        }
                                    }

                                    topicExpressions = convertExpressionToXlExpression(topic.getDocumentTopicVisibilityExpressions());
                                    elementsExpressions = convertExpressionToXlExpression(element.getDocumentElementVisibilityExpressions());
                                    try {
                                        XlDocumentElement documentElement = new XlDocumentElement(element.getDocumentElementLocation(),
                                                getXlDocumentElementType(element.getDocumentElementType()),
                                                element.isNullDocumentElementStyles() ? "" : element.getDocumentElementStyles(), properties,
                                                elementsExpressions);

                                        elements.add(documentElement);
                                    } catch (XlException ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                for (DocumentControl_LoadDocumentsReply.DocumentLink link : topic.getLinks()) {

                                    try {

                                        XlDocumentLink documentLink = new XlDocumentLink(link.getDocumentCode(),
                                                link.getDocumentLinkName(), link.getDocumentTypeCode(), link.getFolderId(),
                                                link.getDocumentTypeDirection(), link.getFolderDocumentId());
                                        links.add(documentLink);
                                    } catch (XlException ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                XlDocumentTopic documentTopic = null;
                                try {

                                    documentTopic = new XlDocumentTopic(topic.getDocumentTopicBackgroundDisplayMode(),
                                            topic.isNullDocumentTopicBackgroundImageId() ? "" : topic.getDocumentTopicBackgroundImageId(),
                                            topic.isNullDocumentTopicBackgroundColor() ? null : topic.getDocumentTopicBackgroundColor(),
                                            topic.isNullDocumentTopicForegroundColor() ? null : topic.getDocumentTopicForegroundColor(),
                                            topic.getDocumentTopicLinksDisplayMode().equals(DocumentTopicLinksDisplayMode.STATIC) ? XlDocumentTopic.DocumentTopicLinksDisplayMode.Static : XlDocumentTopic.DocumentTopicLinksDisplayMode.Dynamic,
                                            topic.getDocumentTopicName(), topic.getDocumentTopicTypeCode(), elements, links, topicExpressions);

                                    topics.add(documentTopic);
                                } catch (XlException ex) {
                                    ex.printStackTrace();
                                }
                            }

                            doc = new XlDocument(document.getDocumentCode(), document.isNullDocumentLanguage() ? DocumentLanguage.NEUTRAL : document.getDocumentLanguage(), document.getDocumentName(),
                                    document.getDocumentTypeCode(), document.isNullDocumentTypeCompletionMode() ? DocumentTypeCompletionMode.NONE : document.getDocumentTypeCompletionMode(), document.getDocumentTypeDirection(),
                                    document.isNullDocumentTypeLabelBackgroundColor() ? 0 : document.getDocumentTypeLabelBackgroundColor(), document.isNullDocumentTypeLabelCode() ? "" : document.getDocumentTypeLabelCode(),
                                    document.isNullDocumentTypeMapMarkerCode() ? "" : document.getDocumentTypeMapMarkerCode(), document.getDocumentTypeTopicHeaderViewMode(), document.getDocumentTypeViewMode(),
                                    document.getDocumentVersionNumber(), topics, document.getDocumentVersionPublishTime(), document.getFolderDocumentId(), "", "");

                            folderDocuments.add(doc);

                            // Uses the same naming as setDocument(XlDocument), so a later call
                            // there overwrites this file.
                            String fileName = FILENAME_LOCAL_DOCUMENT + document.getFolderDocumentId();

                            writeToFile(fileName, doc);

                        } catch (XlException ex) {
                            ex.printStackTrace();
                        }
                    }

                    // A reply without documents still stores an empty list, so the listener sees
                    // an empty list with a null exception.
                    result.putSerializable("FolderDocuments", folderDocuments);

                } catch (XlException e) {
                    e.printStackTrace();
                    result.putSerializable( "XlException", e );
                    return result;
                }

                return result;
            }

            @Override
            protected void onPostExecute(final Bundle result) {
                super.onPostExecute(result);

                // Runs on the main thread. Without a listener the result is dropped, although the
                // files have already been written.
                if ( listener != null ) {

                    //Create empty list in case of failure.
                    final ArrayList<XlDocument> folderDocuments = new ArrayList<>();

                    // Falls back to the empty list when the key is missing, so on failure the
                    // listener gets an empty list together with the exception.
                    ArrayList<XlDocument> loadedFolderDocuments = folderDocuments;
                    if ( result.containsKey("FolderDocuments") ) {
                        loadedFolderDocuments = (ArrayList<XlDocument>) result.getSerializable("FolderDocuments");
                    }

                    XlException xlException = null;
                    if ( result.containsKey("XlException")) {
                        xlException = (XlException) result.getSerializable("XlException");
                    }

                    listener.onDidLoadFolderDocuments( loadedFolderDocuments, xlException);
                }
            }
        };
        // Uses the thread pool, so folder loads may run alongside the serial LoadDocuments queue.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
    }

//region Expression processing methods
// Converts the reply expressions into XlExpressions, including nested expressions.
private ArrayList<XlExpression> convertExpressionToXlExpression(ArrayList<DocumentControl_LoadDocumentsReply.Expression> expressions) {

    // Builds the result in reply order. An expression whose constructor throws is dropped together
    // with all the expressions nested under it.
    ArrayList<XlExpression> xlExpressions = new ArrayList<XlExpression>();

    for (DocumentControl_LoadDocumentsReply.Expression expression : expressions) {

        try {
            XlExpression xlExpression = new XlExpression(
                    expression.isNullExpressionOperator() ? null : expression.getExpressionOperator(),
                    expression.isNullExpressionPropertyCode() ? null : expression.getExpressionPropertyCode(),
                    expression.isNullExpressionPropertyValue() ? null : expression.getExpressionPropertyValue(),
                    expression.isNullExpressionType() ? null : expression.getExpressionType()
            );

            // Nested lists are handled by recursion, one call per list, so a tree three levels
            // deep takes three calls in total. An empty nested list leaves the field unset.
            if (expression.getExpressions().size() > 0)
                xlExpression.setExpressions(convertExpressionToXlExpression(expression.getExpressions())); // loop recursively over the expressions to combine them

            xlExpressions.add(xlExpression);
        } catch (XlException ex) {
            ex.printStackTrace();
        }
    }
    return xlExpressions;
}

//endregion

//region Local file access methods for reading and writing
    public boolean areThereLocalDocuments(){
        // The file is read only when it exists. readFromFile gives null after three failed
        // attempts, which counts as no documents.
        ArrayList<String> codes = fileExist(FILENAME_AVAILABLE_DOCUMENT_CODES) ? (ArrayList<String>) readFromFile(FILENAME_AVAILABLE_DOCUMENT_CODES) : null;
        // A file that exists but holds an empty list also counts as having no local documents.
        return codes != null && codes.size() > 0 ;

    }
    /**
     * Returns a new list, which is empty when the file is missing or stays unreadable through the
     * retries in readFromFile. Changes to the list are not written back.
     */
    public ArrayList<XlDocumentType> getDocumentTypes() {
        ArrayList<XlDocumentType> list = new ArrayList<XlDocumentType>();

        ArrayList<XlDocumentType> stored = fileExist(FILENAME_DOCUMENT_TYPES) ? (ArrayList<XlDocumentType>) readFromFile(FILENAME_DOCUMENT_TYPES) : null;
        if (stored != null) {
            list.addAll(stored);
        }
        return list;
    }

    // Returns the codes of the locally stored documents.
    public ArrayList<String> getDocumentCodes(){
        ArrayList<String> list = new ArrayList<String>();

        // Reads the organisation-prefixed list written by QueryDocuments and keeps only the codes,
        // in stored order.
        ArrayList<XlDocument> stored = fileExist(_organisationCode + FILENAME_DOCUMENTS) ? (ArrayList<XlDocument>) readFromFile(_organisationCode + FILENAME_DOCUMENTS) : null;
        if (stored != null) {
            ArrayList<XlDocument> documentForQueries = new ArrayList<>(stored);

            for (XlDocument doc : documentForQueries) {

                list.add(doc.getDocumentCode());
            }
        }
        return list;
    }

    /**
     * Reads the same file as getDocumentCodes, deserialising the whole file again on each call.
     */
    public ArrayList<XlDocument> getDocuments() {
        ArrayList<XlDocument> list = new ArrayList<>();

        if (fileExist(_organisationCode + FILENAME_DOCUMENTS)) {
            ArrayList<XlDocument> stored = (ArrayList<XlDocument>) readFromFile(_organisationCode + FILENAME_DOCUMENTS);
            if (stored != null)
                list.addAll(stored);
        }

        return list;
    }

    /**
     * Keeps documents whose type code equals the argument exactly, so the match is case-sensitive.
     * Each call reads the file again through getDocuments.
     */
    public ArrayList<XlDocument> getDocumentsForTypecode(String documentTypeCode) {
        ArrayList<XlDocument> list = new ArrayList<>();

        for (final XlDocument document : getDocuments()) {

            if (document.getDocumentTypeCode().equals(documentTypeCode))
                list.add(document);
        }

        return list;
    }

    /**
     * Looks only for the prefix plus the given string. That is the name used by
     * setDocument(XlDocument) and loadFolderDocuments, so it finds those files when given a folder
     * document id.
     */
    public XlDocument getDocument(String documentCode) {

        String fileName = FILENAME_LOCAL_DOCUMENT + documentCode;

        if (fileExist(fileName)) {
            return (XlDocument)readFromFile(fileName);
        }
        return null;
    }

    public XlDocument getDocument(String documentCode, String folderId) {

        // A null or empty folder becomes ROOT, as in setDocument(code, folderId).
        if (XlString.isNullOrEmpty(folderId))
            folderId = "ROOT";

        if (_organisationCode.isEmpty()) {
            String fileName = FILENAME_LOCAL_DOCUMENT + folderId  + documentCode;
            if (fileExist(fileName)) {
                return (XlDocument)readFromFile(fileName);
            }
        } else {
            // With an organisation code, the prefixed name is tried first, so folder ROOT,
            // organisation ORG and code D7 give XlDocument-ROOTORG-D7. The unprefixed
            // XlDocument-ROOTD7 is tried next.
            String fileName = FILENAME_LOCAL_DOCUMENT + folderId + _organisationCode + "-" + documentCode;
            if (fileExist(fileName)) {
                return (XlDocument)readFromFile(fileName);
            } else {
                fileName = FILENAME_LOCAL_DOCUMENT + folderId + documentCode;
                if (fileExist(fileName)) {
                    return (XlDocument)readFromFile(fileName);
                }
            }
        }

        return null;
    }

    /**
     * Writes under the first name getDocument(code, folderId) tries, so the two find the same file
     * as long as the organisation code does not change between the calls.
     */
    public void setDocument(String documentCode, String folderId, XlDocument doc ) {

        if (XlString.isNullOrEmpty(folderId))
            folderId = "ROOT";

        // With an empty organisation code, folder F1 and code D7 give XlDocument-F1D7, the same
        // name LoadDocuments writes first for a non-empty folderID.
        String fileName = _organisationCode.isEmpty() ?
                FILENAME_LOCAL_DOCUMENT + folderId + documentCode :
                FILENAME_LOCAL_DOCUMENT + folderId + _organisationCode + "-" + documentCode;;

        writeToFile(fileName, doc);

    }

    /**
     * The name matches getDocument(String) and the files written by loadFolderDocuments.
     */
    public void setDocument(XlDocument doc ) {

        String fileName = FILENAME_LOCAL_DOCUMENT + doc.getFolderDocumentId();;

        writeToFile(fileName, doc);

    }

    /**
     * Reads, marks and rewrites the file through the folder document id naming. If no file
     * matches, nothing is written.
     */
    public void setDocumentIsRead(String documentCode){

        XlDocument doc = getDocument(documentCode);

        if ( doc == null)
            return;

        doc.setIsDocumentRead(true);

        setDocument(doc);
    }

    /**
     * Checks only the prefix plus the given string, the same name getDocument(String) reads.
     */
    public boolean getDocumentExists(String documentCode){
        if (fileExist(FILENAME_LOCAL_DOCUMENT + documentCode)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * folderID is used as given and is not replaced by ROOT when empty, unlike in getDocument and
     * setDocument. With an organisation code, both names are tried in the same order as in
     * getDocument.
     */
    public boolean getDocumentExists(String documentCode, String folderID){

        if (_organisationCode.isEmpty())
        {
            if (fileExist(FILENAME_LOCAL_DOCUMENT + folderID + documentCode))
                return true;
            else
                return false;
        }
        else {
            if (fileExist(FILENAME_LOCAL_DOCUMENT + folderID + _organisationCode + "-" + documentCode)) {
                return true;
            } else {
                if (fileExist(FILENAME_LOCAL_DOCUMENT + folderID + documentCode)) {
                    return true;
                } else
                    return false;
            }
        }

    }

    public String getOrganisationCode() {
        return _organisationCode;
    }

    /**
     * Later reads and writes use the new code in their file names. Files stored under the old code
     * stay on disk but are no longer found through the prefixed names.
     */
    public void setOrganisationCode(String OrganisationCode) {
        this._organisationCode = OrganisationCode;
    }

    // serialize an object to a private file
    public void writeToFile(String fileName, Object list) {
        // Opens the file in private mode, which replaces any earlier content, and writes one
        // serialized object. Failures are only logged, and the method returns normally either way.
        try {
            FileOutputStream fileOutputStream = _mapLibraryService.openFileOutput(fileName, Context.MODE_PRIVATE);
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);

            // The object and everything it references must be serializable; otherwise writeObject
            // throws an IOException, which is logged with the file name.
            objectOutputStream.writeObject(list);
            objectOutputStream.close();
        } catch (FileNotFoundException e) {
            SentryLogcatAdapter.w("XlError", "Error: File Not Found " + fileName);
        } catch (IOException e) {
            SentryLogcatAdapter.w("XlError", "Error: IOException " + fileName);
        } catch (Exception e) {
            SentryLogcatAdapter.w("XlError", e.getMessage());
        }
    }


    // read a serialized object from a private file
    public Object readFromFile(String fileName) {
        // Reads one serialized object and retries on any failure. The caller casts the result and
        // gets null when every attempt fails.
        Object loadedList = null;

        // Makes up to three attempts, and pauses 250 ms after each one that yields null. Example:
        // a missing or damaged file fails all three, so the call returns null after about 750 ms
        // spent sleeping on the calling thread.
        for (int i = 0; i < 3; i++) {
            try {

                FileInputStream fileInputStream = _mapLibraryService.openFileInput(fileName);
                ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
                loadedList = objectInputStream.readObject();
                objectInputStream.close();

            } catch (IOException e) {
                // do nothing
            } catch (ClassNotFoundException e) {
                //ignore
            } catch (ClassCastException e) {
                //ignore
            } catch (ArrayIndexOutOfBoundsException e) {
                //ignore
            } catch (Exception e) {
                SentryLogcatAdapter.w("XlError", "Error: " + fileName);
            }

            // If the list is not null get out here
            if ( loadedList != null)
                break;

            // An interrupt during the pause is printed, and the next attempt starts at once.
            try {
                // If the list is NULL, wait and try again (3 attempts in total).
                Thread.sleep(250);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return loadedList;
    }

    /**
     * Does nothing when the file does not exist.
     */
    public void deleteFile(String filename) {
        if (fileExist(filename)) {
            File file = _mapLibraryService.getFileStreamPath(filename);
            boolean deleted = file.delete();
        }
    }


    /**
     * getFileStreamPath resolves the name inside the app's private files directory, where
     * openFileOutput writes. A name containing a path separator makes it throw
     * IllegalArgumentException.
     */
    public boolean fileExist(String filename) {
        File file = _mapLibraryService.getFileStreamPath(filename);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Static so it can be called with any Context and without a manager instance. It goes through
     * XlHelper rather than the instance file methods and casts the result to XlDocumentObject.
     */
    public static XlDocumentObject getUserDefaults(Context context) {

        // Returns the saved defaults of the user, or null if none are stored.

        // if there a list with defaults exists....
        if (XlHelper.fileExist(FILENAME_USER_DEFAULTS, context)) {
            return (XlDocumentObject)XlHelper.readFromFile(FILENAME_USER_DEFAULTS, context);
        }

        // if no list was found with default values return null
        return null;
    }

    /**
     * A null value is ignored, so stored defaults cannot be cleared through this method.
     */
    public static void setUserDefaults(final Context context, XlDocumentObject userDefaults) {

        if (userDefaults == null)
            return;

        XlHelper.writeToFile(FILENAME_USER_DEFAULTS, userDefaults, context);

    }

//endregion

//region private methods

    /**
     * Add an listener to list
     * @param activity object that implements onXlDocumentManagerUpdateListener
     * @param listeners list to add the listener to
     */
    private void addUpdateListener(Object activity, ArrayList listeners) {
        // Shares the manager's lock with the fire and unregister methods, so adding never overlaps
        // a notification loop running on another thread. Duplicates are not checked, so
        // registering twice adds the listener twice.
        synchronized (this) {
            onXlDocumentManagerUpdateListener listener;
            try {
                listener = (onXlDocumentManagerUpdateListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + " must implement onXlDocumentManagerUpdateListener");
            }

            listeners.add(listener);
        }
    }

    /**
     * Maps each server element type to the local constant of the same name.
     */
    private XlDocumentElementType getXlDocumentElementType(DocumentElementType documentElementType) {

        XlDocumentElementType xlDocumentElementType = null;

        // A missing server type gives null, while an unlisted one falls through to the default
        // branch.
        if (documentElementType == null)
            return xlDocumentElementType;

        switch (documentElementType) {
            case BEGINALERTBLOCK:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_BeginAlertBlock;
                break;
            case BEGINBLOCK:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_BeginBlock;
                break;
            case BEGINCOLUMNS:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_BeginColumns;
                break;
            case BEGININPUTLIST:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_BeginInputList;
                break;
            case BEGINLIST:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_BeginList;
                break;
            case COLUMNBREAK:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_ColumnBreak;
                break;
            case ENDALERTBLOCK:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_EndAlertBlock;
                break;
            case ENDBLOCK:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_EndBlock;
                break;
            case ENDCOLUMNS:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_EndColumns;
                break;
            case ENDINPUTLIST:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_EndInputList;
                break;
            case ENDLIST:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_EndList;
                break;
            case FILELINK:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_FileLink;
                break;
            case GRAPH:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_Graph;
                break;
            case HEADER:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_Header;
                break;
            case TEXT:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_Text;
                break;
            case HTML:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_Html;
                break;
            case IMAGE:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_Image;
                break;
            case INPUTPROPERTY:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_InputProperty;
                break;
            case OUTPUTPROPERTY:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_OutputProperty;
                break;
            case SPACER:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_Spacer;
                break;
            case INSERTPROPERTY:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_InsertProperty;
                break;
            case LINE:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_Line;
                break;
            case URL:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_Url;
                break;
            case AUDIO:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_Audio;
                break;
            case VIDEO:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_Video;
                break;
            case YOUTUBEVIDEO:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_YouTubeVideo;
                break;
            case BUTTON:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_Button;
                break;
            case MAP:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_Map;
                break;
            // Any server type not listed above is shown as a spacer.
            default:
                xlDocumentElementType = XlDocumentElementType.XlDocumentElementType_Spacer;
                break;
        }

        return xlDocumentElementType;
    }

    //endregion

    //region Interfaces

    public interface LoadFolderDocumentsListener {
        /**
         * Called on the main thread after a load, or straight away on the caller's thread when no
         * ids were given. On success the exception is null; on a failed send the list is empty.
         */
        public void onDidLoadFolderDocuments(ArrayList<XlDocument> folderDocuments, XlException xlException );
    }

    //endregion
}
