/*
 * Fetches folder trees, folder documents, document versions, wizards and document tag categories
 * from the remote folder-document service, and records item reads there. Each request runs as an
 * AsyncTask and its reply becomes local model objects. Results are kept through XlHelper in files
 * and named store folders, keyed by MD5 hashes of the request parameters. A SharedPreferences
 * "LastUpdateTime" per cache key limits how often the network is asked again. Results go to a
 * per-call listener when one is given, otherwise to the single registered
 * XlFolderDocumentListener, so callers that depend on the latter must register it before querying.
 * Reads waiting to be sent are kept in a persisted map and sent when the device is online.
 */
package nl.wellenix.android.xlfinder.app.xlfoldercontrol;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import nl.wellenix.TravelAlert.DocumentLanguage;
import nl.wellenix.TravelAlert.DocumentTypeCompletionMode;
import nl.wellenix.TravelAlert.DocumentTypeViewMode;
import nl.wellenix.TravelAlert.FolderDocumentControl_CheckFolderDocumentsReply;
import nl.wellenix.TravelAlert.FolderDocumentControl_CheckFolderDocumentsRequest;
import nl.wellenix.TravelAlert.FolderDocumentControl_GetRootReply;
import nl.wellenix.TravelAlert.FolderDocumentControl_GetRootRequest;
import nl.wellenix.TravelAlert.FolderDocumentControl_QueryDocumentTagCategoriesReply;
import nl.wellenix.TravelAlert.FolderDocumentControl_QueryDocumentTagCategoriesRequest;
import nl.wellenix.TravelAlert.FolderDocumentControl_QueryDocumentVersionsReply;
import nl.wellenix.TravelAlert.FolderDocumentControl_QueryDocumentVersionsRequest;
import nl.wellenix.TravelAlert.FolderDocumentControl_QueryDocumentsReply;
import nl.wellenix.TravelAlert.FolderDocumentControl_QueryDocumentsRequest;
import nl.wellenix.TravelAlert.FolderDocumentControl_QueryFolderDocumentWizardsReply;
import nl.wellenix.TravelAlert.FolderDocumentControl_QueryFolderDocumentWizardsRequest;
import nl.wellenix.TravelAlert.FolderDocumentControl_QueryFoldersReply;
import nl.wellenix.TravelAlert.FolderDocumentControl_QueryFoldersRequest;
import nl.wellenix.TravelAlert.FolderDocumentControl_QueryInheritedDocumentsReply;
import nl.wellenix.TravelAlert.FolderDocumentControl_QueryInheritedDocumentsRequest;
import nl.wellenix.TravelAlert.FolderDocumentControl_QueryInheritedFolderDocumentWizardsReply;
import nl.wellenix.TravelAlert.FolderDocumentControl_QueryInheritedFolderDocumentWizardsRequest;
import nl.wellenix.TravelAlert.FolderDocumentControl_RegisterAllItemsAsReadRequest;
import nl.wellenix.TravelAlert.FolderDocumentControl_RegisterItemReadsRequest;
import nl.wellenix.TravelAlert.FolderDocumentSortDirection;
import nl.wellenix.TravelAlert.FolderDocumentSortOrder;
import nl.wellenix.TravelAlert.FolderItemType;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.MapLibraryManager;
import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.map.xldocuments.XlDocumentTag;
import nl.wellenix.android.map.xldocuments.XlDocumentTagCategory;
import nl.wellenix.android.xlfinder.app.configs.DbqAppBaseConfig;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

/**
 * Holds one listener slot and one pending-reads map per instance. registerFolderManagerListener
 * replaces the slot, and convertDocumentCodeToDocumentId takes it over, so concurrent users of the
 * listener path affect each other. The pending-reads map is touched from background threads,
 * always inside blocks synchronized on the map itself.
 */
public class XlFolderDocumentManager {
    /**
     * Prefix of the folder query cache file and its SharedPreferences. The full name is the
     * prefix, then the MD5 of the folder id list, then the recursion depth. For example, an empty
     * list at depth 999 gives "XL-Folder-" + getMD5("EMPTY") + "999", which getRootSubFolderId
     * rebuilds by hand.
     */
    private final String QUERYFOLDERS_FILENAME = "XL-Folder-";
    /**
     * Prefix of the document query cache key that queryDocuments builds. getDocumentsForFolder
     * rebuilds one form of that key, with the "-1-1" suffix, to read a single folder's cached
     * list.
     */
    private final String QUERYDOCUMENTS_FILENAME = "XL-document-";
    private final String QUERYDOCUMENTTAGS_FILENAME = "XL-documentTags-";
    private final String QUERYDOCUMENTSSEARCHPROPERTY_FILENAME = "XL-SearchProperties-";
    /**
     * The root folder id file is this prefix plus the manager's device identifier, so each device
     * identifier has its own cached root.
     */
    private final String GETROOT_FILENAME="XL-GetRoot-";
    /**
     * Static because the static processRegisterFolderDocumentItemReads reads the same file. The
     * file holds a serialized HashMap from folder item id to FolderItemType for reads not yet
     * confirmed by the server.
     */
    private static final String DOCUMENTREADSTODO_FILENAME = "DocumentReadsToDo";
    private static final String FILE_NAME_USER_PROPERTY_SHEET = "UserPropertySheet";

    /**
     * Names of XlHelper store folders, in which each object is written under its own key. The
     * folder id store maps a folder type code to a folder id. The folders store maps a folder id
     * to an XlFolder.
     */
    private static final String FOLDER_NAME_FOLDER_IDS_STORE = "XlFolderIdsStore";
    private static final String FOLDER_NAME_FOLDERS_STORE = "XlFoldersStore";
    private static final String FOLDER_NAME_FOLDER_DOCUMENTS_STORE = "XlFolderDocuments";
    private static final String FOLDER_NAME_DOCUMENT_TAGS_STORE = "XlDocumentTagsStore";
    private static final String FOLDER_NAME_DOCUMENT_TAGS_SELECTED_STORE = "XlDocumentTagsSelectedStore";
    private static final String FOLDER_NAME_DOCUMENT_TAG_CATEGORIES_STORE = "XlDocumentTagCategoriesStore";
    /**
     * Document type caches are written here twice: under "<documentTypeCode>_<folderId>" and under
     * the bare document type code, which serves as the fallback entry.
     */
    private static final String FOLDER_NAME_FOLDER_DOCUMENT_TYPE_CACHE_STORE = "XlFolderDocumentTypeCache";
    /**
     * Inherited documents are keyed by their lowercased document code, so lookups through
     * getInheritedFolderDocument ignore case.
     */
    private static final String FOLDER_NAME_INHERITED_FOLDER_DOCUMENTS_STORE = "XlInheritedFolderDocuments";

    private MapLibraryManager _mapLibraryManager;
    private Context _context;
    /**
     * The only manager-wide listener. queryFoldersReady, queryDocumentsReady and the version query
     * report here when no per-call listener is passed.
     */
    private XlFolderDocumentListener _xlFolderDocumentListener;
    private String _organisationCode;
    private XlDocumentManager _documentManager;
    /**
     * Pending item reads, loaded from DOCUMENTREADSTODO_FILENAME in the constructor.
     * registerItemread puts an entry before sending and removes it after a successful send, then
     * writes the whole map back to the file.
     */
    private HashMap<String, FolderItemType> _documentReadToDo;

    public interface DocumentControlGetRootListener
    {
        public void onRootReceived(String folderId);
    }

    public interface DocumentCodeConverterListener{
        void onDocumentCodeConverted(String documentId);
    }

    public interface DocumentControlAllItemsReadListener
    {
        public void onAllItemsRead();
    }

    /**
     * Called on the main thread after a GetRoot request. On failure the folder id is "" and the
     * exception is set; on success the exception is null.
     */
    public interface DbqGetUserRootListener
    {
        void onDidGetUserRoot(String folderId, XlException exception);
    }

    public interface DocumentControlQueryFoldersListener
    {
        void onQueryFolders(ArrayList<XlFolder> folderList);
    }

    /**
     * Receives the sum over the top-level folders of aggregated document count minus aggregated
     * read count.
     */
    public interface DocumentControlFolderItemCountListener
    {
        public void onGetAggregatedUnreadDocumentCount(int aggregatedUnreadDocumentCount);
    }

    public interface XlFolderDocumentObtainFolderListener
    {
        public void onDidObtainFolder(XlFolder folder, XlException exception);
    }

    public interface XlFolderDocumentCheckFolderDocumentsListener
    {
        public void onCheckedFolderDocuments(ArrayList<XlFolderDocumentCheck> folderDocumentChecks, XlException exception);
    }

    /**
     * availableRowCount is the server's row count for normal queries, the list size for inherited
     * queries, and 0 when an exception is passed.
     */
    public interface XlFolderDocumentQueryDocumentsListener
    {
        void onQueriedFolderDocuments(ArrayList<XlFolderDocument> folderDocumentList, ArrayList<XlSearchProperty> searchPropertyList, Long availableRowCount, XlException exception);
    }

    public interface XlFolderDocumentDocumentTagsListener
    {
        void onQueriedDocumentTags();
    }

    public interface XlFolderDocumentDocumentTagCategoriesListener
    {
        /**
         * The category list is null whenever the exception is set.
         */
        void onQueriedDocumentTagCategories(ArrayList<XlDocumentTagCategory> documentTagCategories, XlException exception);
    }

    public interface XlFolderDocumentDeselectDocumentTagsListener
    {
        void onDeselectedDocumentTags();
    }

    public interface XlFolderDocumentVersionsListener {
        void onDidQueryFolderDocumentVersions(ArrayList<XlFolderDocumentVersion> folderDocumentVersions, XlException exception);
    }

    public interface XlFolderDocumentWizardsListener
    {
        /**
         * The wizard list is null when the exception is set, not an empty list.
         */
        void onDidQueryFolderDocumentWizards(ArrayList<XlFolderDocumentWizard> folderDocumentWizards, XlException exception);
    }

    /**
     * Every path in preloadApplicationFolderDocuments passes null here, including the one where a
     * root lookup failed.
     */
    public interface XlFolderDocumentPreloadApplicationListener {
        void onDidPreloadApplicationFolderDocuments(XlException exception);
    }

    /**
     * The constructor performs disk I/O and may start a network request. It also warms the root
     * folder id cache through getRoot(null).
     */
    public XlFolderDocumentManager(MapLibraryManager mapLibraryManager, String organisationCode, Context context)
    {
        _mapLibraryManager = mapLibraryManager;
        _organisationCode = organisationCode;

        _context = context;
        // This document manager shares the map library service and organisation code.
        // registerItemread and the static read helpers use it to mark documents read locally
        // before the server is told.
        _documentManager = new XlDocumentManager(mapLibraryManager.getMapLibraryService(),organisationCode);

        //Init local document list to do
        if(XlHelper.fileExist(DOCUMENTREADSTODO_FILENAME, _context))
            _documentReadToDo = (HashMap<String, FolderItemType>) XlHelper.readFromFile(DOCUMENTREADSTODO_FILENAME, _context);
        // Covers both a missing file and a read that yields null, so _documentReadToDo is never
        // null after construction and the synchronized blocks can lock on it.
        if(_documentReadToDo == null)
            _documentReadToDo = new HashMap<String, FolderItemType>();

        // With a null listener, getRoot does not stop at a cached value. When online it therefore
        // sends a GetRoot request and rewrites the cached root on every construction.
        getRoot(null);
    }

    /**
     * Accepts any object and casts it, rethrowing a ClassCastException that names the object. Only
     * one listener is kept, so this replaces any earlier one.
     */
    public void registerFolderManagerListener(Object object)
    {
        try
        {
            _xlFolderDocumentListener = (XlFolderDocumentListener) object;
        }
        catch(ClassCastException e)
        {
            throw new ClassCastException(object.toString() + " must implement XlFolderDocumentListener");
        }
    }

    public void unregisterFolderManagerListener()
    {
        _xlFolderDocumentListener = null;
    }

    /**
     * Uses the manager's application code and device identifier. Compare the queries below, which
     * read the current codes from the map library service.
     */
    public void getRoot(DocumentControlGetRootListener documentControlGetRootListener){
        getRoot(_mapLibraryManager.getApplicationCode(),_mapLibraryManager.getDeviceIdentifier(), documentControlGetRootListener);
    }

    /**
     * Serves the cached root when it is non-empty and a listener exists. Otherwise, when online,
     * it requests the root, caches it and reports it. The cache file name uses the manager's own
     * device identifier, not deviceCode, so calls with other device codes share one file. When
     * offline and no cached root is usable, the listener is never called.
     */
    public void getRoot(final String applicationCode, final String deviceCode, final DocumentControlGetRootListener documentControlGetRootListener)
    {
        final String filename = GETROOT_FILENAME + _mapLibraryManager.getDeviceIdentifier();
        String root = "";
        if(XlHelper.fileExist(filename, _context)){
            try{
                root = (String) XlHelper.readFromFile(filename,_context);
                // A cached empty string counts as missing. A null read makes isEmpty throw, and
                // the catch below sends control on to the network path.
                if(!root.isEmpty() && documentControlGetRootListener != null) {
                    documentControlGetRootListener.onRootReceived(root);
                    return;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if(XlHelper.isOnline(_context)) {
            AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    FolderDocumentControl_GetRootReply reply;

                    try {
                        FolderDocumentControl_GetRootRequest request = new FolderDocumentControl_GetRootRequest(_mapLibraryManager.getConnection());
                        request.setApplicationCode(applicationCode);
                        request.setDeviceCode(deviceCode);

                        reply = request.send();

                        // The file is written on the background thread before returning, so
                        // getRootFolderId can read the new root once this task has run.
                        XlHelper.writeToFile(filename, reply.getFolderId(), _context);

                        return reply.getFolderId();
                    } catch (XlException e) {
                        e.printStackTrace();
                        // "" marks failure. onPostExecute then skips the listener, so a failed
                        // request produces no callback.
                        return "";
                    }
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);

                    if(documentControlGetRootListener != null && !s.isEmpty())
                        documentControlGetRootListener.onRootReceived(s);
                }
            };
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Reads only the cached file written by getRoot and makes no request, so it yields whatever
     * readFromFile returns when getRoot has not yet succeeded.
     */
    public String getRootFolderId() {
        String filename = GETROOT_FILENAME + _mapLibraryManager.getDeviceIdentifier();
        return (String) XlHelper.readFromFile(filename,_context);
    }

    /**
     * Local lookup only. A folder id wins over a type code. A type code alone is resolved through
     * the id store that obtainFolder fills. For example, ("News", "") looks up the id stored under
     * "News", then reads that XlFolder from the folders store. With neither argument, or no stored
     * id, it returns null.
     */
    public XlFolder getFolder(String forFolderTypeCode, String forFolderId){
        if(XlString.isNullOrEmpty(forFolderId) && XlString.isNullOrEmpty(forFolderTypeCode))
            return null;

        String folderId = "";

        if(XlString.isNullOrEmpty(forFolderId)) {
            folderId = getFolderId(forFolderTypeCode);
        }else{
            folderId = forFolderId;
        }

        if(XlString.isNullOrEmpty(folderId))
            return null;

        return (XlFolder)XlHelper.readFromFolder(FOLDER_NAME_FOLDERS_STORE, folderId, _context);
    }

    /**
     * Returns "" for a blank type code. Otherwise it returns whatever the id store holds under
     * that code, which obtainFolder writes.
     */
    public String getFolderId(String forFolderTypeCode) {
        if (XlString.isNullOrEmpty(forFolderTypeCode))
            return "";

        return (String)XlHelper.readFromFolder(FOLDER_NAME_FOLDER_IDS_STORE, forFolderTypeCode, _context);
    }

    /**
     * Tries the local stores first. If that fails, it queries folders with an empty id list, depth
     * 2, no forced refresh and no statistics, then searches the children of folders whose type
     * code is "Root". Because queryFolders may answer from cache and then again from the network,
     * callbackHandler can be called twice.
     */
    public void obtainFolder(String forFolderTypeCode, XlFolderDocumentObtainFolderListener callbackHandler) {
        if(callbackHandler == null)
            return;

        if(XlString.isNullOrEmpty(forFolderTypeCode)) {
            XlException exception = new XlException("MissingValue", "XlFolderDocumentManager", "A FolderTypeCode is required to obtain its FolderId.");
            callbackHandler.onDidObtainFolder(null, exception);
            return;
        }

        XlFolder folder = getFolder(forFolderTypeCode, "");

        if (folder != null) {
            callbackHandler.onDidObtainFolder(folder, null);
            return ;
        }

        queryFolders(new ArrayList<>(), 2, false, false, new DocumentControlQueryFoldersListener() {
            @Override
            public void onQueryFolders(ArrayList<XlFolder> folderList) {
                for(XlFolder rootFolder : folderList) {
                    // Only direct children of a "Root" folder are compared with the requested type
                    // code; deeper folders are not searched here.
                    if(rootFolder.getFolderTypeCode().equals("Root")) {
                        for(XlFolder folder : rootFolder.getFolders()) {
                            if(folder.getFolderTypeCode().equals(forFolderTypeCode)) {
                                // Saving both the type-code-to-id mapping and the folder lets a
                                // later getFolder call with the same type code succeed without a
                                // query.
                                XlHelper.writeToFolder(FOLDER_NAME_FOLDER_IDS_STORE, forFolderTypeCode, folder.getFolderId(), _context);
                                XlHelper.writeToFolder(FOLDER_NAME_FOLDERS_STORE, folder.getFolderId(), folder, _context);
                                callbackHandler.onDidObtainFolder(folder, null);
                                return;
                            }
                        }
                    }
                }

                // A type code that is not found is reported as (null, null). A missing type code
                // is reported with a MissingValue exception instead.
                callbackHandler.onDidObtainFolder(null, null);
            }
        });
    }

    /**
     * Depth -1 means no recursion filter is sent. Without a listener, results go to the registered
     * XlFolderDocumentListener.
     */
    public void queryFolders(final ArrayList<String> folderIds){
        queryFolders(folderIds, -1, false, false);
    }

    public void queryFolders(final ArrayList<String> folderIds, final long folderRecursionDepth, final boolean forceRefresh, final boolean readStatistics) {
        queryFolders(folderIds, folderRecursionDepth, forceRefresh, readStatistics, null);
    }

    /**
     * Fills in the current application code and device identifier from the map library service.
     */
    public void queryFolders(final ArrayList<String> folderIds, final long folderRecursionDepth, final boolean forceRefresh, final boolean readStatistics, final DocumentControlQueryFoldersListener queryFoldersListener) {
        queryFolders(folderIds, folderRecursionDepth, forceRefresh, readStatistics, _mapLibraryManager.getMapLibraryService().getCurrentApplicationCode(), _mapLibraryManager.getMapLibraryService().getCurrentDeviceIdentifier(), queryFoldersListener);
    }

    /**
     * The cached list is delivered first when present and not forced. A network query follows when
     * online and the last update is more than 60 seconds old, when there is no cache, or when the
     * refresh is forced. A per-call listener can therefore be called twice, once from cache and
     * once from the network.
     */
    public void queryFolders(final ArrayList<String> folderIds, final long folderRecursionDepth, boolean forceRefresh, final boolean readStatistics, final String applicationCode, final String deviceCode, final DocumentControlQueryFoldersListener queryFoldersListener)
    {
        // An empty list is hashed as "EMPTY". A non-empty one is hashed by its toString form, such
        // as "[a, b]", so the same ids in another order use another cache entry.
        String folderRefsMD5 = getMD5((folderIds.size() == 0 ? "EMPTY" : folderIds.toString()));

        SharedPreferences queryFoldersSharedPreferences = _context.getSharedPreferences(QUERYFOLDERS_FILENAME + folderRefsMD5 + folderRecursionDepth, Context.MODE_PRIVATE);

        long lastUpdateTime = queryFoldersSharedPreferences.getLong("LastUpdateTime", 0);
        long currentTime = new Date().getTime();
        // Forced refreshes within 5 seconds of the last update are dropped. For example, with
        // LastUpdateTime at 100000 ms and a call at 104000 ms, 99000 <= 100000 holds and the cache
        // is used.
        if((currentTime - 5000) <= lastUpdateTime)
            forceRefresh = false;

        // A forced refresh while offline falls back to the cache, so the offline case still gets a
        // cached answer.
        if(forceRefresh && !XlHelper.isOnline(_context))
            forceRefresh = false;

        ArrayList<XlFolder> folderList = null;
        boolean shouldQueryFolders = true;

        // Get file content if available
        if(XlHelper.fileExist(QUERYFOLDERS_FILENAME + folderRefsMD5 + folderRecursionDepth, _context) && !forceRefresh){
            try {
                folderList = (ArrayList<XlFolder>)XlHelper.readFromFile(QUERYFOLDERS_FILENAME + folderRefsMD5 + folderRecursionDepth, _context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(folderList != null && !forceRefresh) {
                // Once the cached list has been delivered, the later network result is not
                // forwarded to the registered listener (callListener becomes false). A per-call
                // listener still receives it.
                shouldQueryFolders = false;

                if(queryFoldersListener != null) {
                    queryFoldersListener.onQueryFolders(folderList);
                }
                else {
                    queryFoldersReady(folderList, true);
                }
            }
        }

        // Continues to the network only if online and more than 60000 ms have passed since the
        // last update, or if nothing was cached, or if the refresh is forced. With LastUpdateTime
        // at its default of 0, the online check alone decides. When nothing is cached, the request
        // is sent even while offline.
        if(!((XlFinderApp.isOnline() && (new Date().getTime()) > (lastUpdateTime + 60000)) || folderList == null || forceRefresh))
            return;

        final boolean callListener = shouldQueryFolders;

        /* Query Folders */
        AsyncTask<Void, Void, ArrayList<XlFolder>> task = new AsyncTask<Void, Void, ArrayList<XlFolder>>(){
            @Override
            protected ArrayList<XlFolder> doInBackground(Void... params) {
                FolderDocumentControl_QueryFoldersReply reply;

                try
                {
                    FolderDocumentControl_QueryFoldersRequest request = new FolderDocumentControl_QueryFoldersRequest(_mapLibraryManager.getConnection());
                    request.setApplicationCode(applicationCode);
                    request.setDeviceCode(deviceCode);
                    // Statistics are only switched off explicitly. With readStatistics true the
                    // request keeps its default settings.
                    if(!readStatistics){
                        request.setIncludeReadStatistics(false);
                        request.setIncludeFolderStatistics(false);
                    }
                    if(folderRecursionDepth != -1)
                        request.setFilterFolderRecursionDepth(folderRecursionDepth);

                    for(String folderId : folderIds)
                    {
                        // FilterFolder is an inner class of the request, so instances are created
                        // through request.new and added to that request's filter list.
                        FolderDocumentControl_QueryFoldersRequest.FilterFolder filterFolder = request.new FilterFolder();
                        filterFolder.setFolderId(folderId);
                        request.getFilterFolders().add(filterFolder);
                    }

                    reply = request.send();
                    // Builds the XlFolder tree and, as a side effect, stores every folder in the
                    // folders store. The whole tree is then cached under this key.
                    ArrayList<XlFolder> folders = processReplyQueryFoldersReply(reply.getFolders() , new ArrayList<XlFolder>());
                    XlHelper.writeToFile(QUERYFOLDERS_FILENAME + folderRefsMD5 + folderRecursionDepth, folders, _context);
                    return folders;

                }
                catch(Exception e){
                    e.printStackTrace();
                }

                // Any exception yields an empty list, so listeners cannot tell a failed request
                // from a reply with no folders.
                return new ArrayList<>();
            }

            @Override
            protected void onPostExecute(ArrayList<XlFolder> finalFolderList) {
                super.onPostExecute(finalFolderList);
                SharedPreferences queryFoldersSharedPreferences = _context.getSharedPreferences(QUERYFOLDERS_FILENAME + folderRefsMD5 + folderRecursionDepth, Context.MODE_PRIVATE);

                // The time is stored after every task, including one whose request threw, so the
                // next 60-second window starts either way. commit writes synchronously on the main
                // thread.
                queryFoldersSharedPreferences.edit().putLong("LastUpdateTime", new Date().getTime()).commit();

                if(queryFoldersListener != null) {
                    queryFoldersListener.onQueryFolders(finalFolderList);
                }
                else {
                    queryFoldersReady(finalFolderList, callListener);
                }
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Queries at depth 2 with statistics included, then sums the counts of the top-level folders
     * returned. Child folders are not added separately. For example, folders with aggregated
     * counts 10/4 and 3/3 give 6 + 0 = 6. The cache key is built from the folder ids and depth
     * only, not from readStatistics. The listener may fire once from cache and again from the
     * network.
     */
    public void getAggregatedUnreadDocumentCount(ArrayList<String> folderIds, final DocumentControlFolderItemCountListener folderItemCountListener){

        queryFolders(folderIds, 2, false, true, new DocumentControlQueryFoldersListener() {
            @Override
            public void onQueryFolders(ArrayList<XlFolder> folderList) {
                int aggregatedUnreadDocumentCount = 0;

                for(XlFolder folder : folderList) {
                    aggregatedUnreadDocumentCount += (folder.getFolderDocumentAggregatedCount() - folder.getFolderDocumentAggregatedReadCount());
                }

                if(folderItemCountListener != null) {
                    folderItemCountListener.onGetAggregatedUnreadDocumentCount(aggregatedUnreadDocumentCount);
                }
            }
        });
    }

    /**
     * Looks up the child of the first cached root folder whose type code is "Advertisements".
     */
    public String getAdvertisementFolderId() {
        return getRootSubFolderId("Advertisements");
    }

    /**
     * Local lookup only. It reads the cache written by queryFolders with an empty id list and
     * depth 999, as convertDocumentCodeToDocumentId issues, and searches the children of the first
     * folder in it. It returns "" when that cache is missing, empty or has no match.
     */
    public String getRootSubFolderId(String folderTypeCode) {
        // getMD5("EMPTY") reproduces how queryFolders hashes an empty id list, so this name
        // matches that cache file.
        String folderRefsMD5 = getMD5("EMPTY").toString();
        String subFolderId = "";

        ArrayList<XlFolder> folderList = null;

        // Get file content if available
        if(XlHelper.fileExist(QUERYFOLDERS_FILENAME + folderRefsMD5 + "999", _context)){
            try {
                folderList = (ArrayList<XlFolder>)XlHelper.readFromFile(QUERYFOLDERS_FILENAME + folderRefsMD5 + "999", _context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An empty cached list makes get(0) throw. The catch turns that into "".
        try {
            if(folderList != null){
                for(XlFolder folder : folderList.get(0).getFolders())
                {
                    if(folder.getFolderTypeCode().equals(folderTypeCode))
                    {
                        subFolderId = folder.getFolderId();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            subFolderId = "";
        }

        return subFolderId;
    }

    /**
     * Walks the reply tree depth-first. Each reply folder becomes an XlFolder added to curFolders,
     * and its children are added into that folder's own getFolders list through the recursive
     * call. Nullable counts default to 0, a missing header document id to "", and a missing header
     * version number to -1.
     */
    private ArrayList<XlFolder> processReplyQueryFoldersReply(ArrayList<FolderDocumentControl_QueryFoldersReply.Folder> replyFolders, ArrayList<XlFolder> curFolders) throws XlException {
        for(FolderDocumentControl_QueryFoldersReply.Folder reply : replyFolders)
        {
            long documentAggregatedCount = reply.getFolderDocumentAggregatedCount();
            long documentAggregatedReadCount = (reply.isNullFolderDocumentAggregatedReadCount() ? 0 : reply.getFolderDocumentAggregatedReadCount());
            long documentCount = reply.getFolderDocumentCount();
            long documentReadCount = (reply.isNullFolderDocumentReadCount() ? 0 : reply.getFolderDocumentReadCount());
            long fileAggregatedCount = (reply.isNullFolderFileAggregatedCount() ? 0 : reply.getFolderFileAggregatedCount());
            long fileAggregatedReadCount = (reply.isNullFolderFileAggregatedReadCount() ? 0 : reply.getFolderFileAggregatedReadCount());
            long fileCount = (reply.isNullFolderFileCount() ? 0 : reply.getFolderFileCount());
            long fileReadCount = (reply.isNullFolderFileReadCount() ? 0 : reply.getFolderFileReadCount());
            String headerDocumentId = (reply.isNullFolderHeaderDocumentId() ? "" : reply.getFolderHeaderDocumentId());
            long headerDocumentVersionNumber = (reply.isNullFolderHeaderDocumentVersionNumber() ? -1 : reply.getFolderHeaderDocumentVersionNumber());

            XlFolder folder = new XlFolder(documentAggregatedCount, documentAggregatedReadCount, documentCount, reply.getFolderDocumentSortDirection(), reply.getFolderDocumentSortOrder(), documentReadCount, fileAggregatedCount,
                    fileAggregatedReadCount, fileCount, fileReadCount, reply.getFolderHasSubFolders(), headerDocumentId, headerDocumentVersionNumber, reply.getFolderId(), reply.getFolderName(), reply.getFolderTypeCode(),
                    reply.getFolderTypeDocumentsAllowed(), reply.getFolderTypeDocumentThreadsAllowed(), reply.getFolderTypeDocumentThreadsPostAllowed(), reply.getFolderTypeFilesAllowed(), reply.getFolderTypeListAdvertisementsVisible(), reply.getFolderTypeListImageFormat(), reply.getFolderTypePreloadDocuments(), reply.getFolderTypePreloadMediaData(),
                    reply.getFolderTypePrivateThreadsAllowed(), reply.getFolderTypePublicThreadsAllowed(), reply.getFolderTypePublicThreadsPostAllowed());

            curFolders.add(folder);

            // Each folder is stored by id at every depth, so getFolder can find nested folders
            // without reading the tree cache.
            XlHelper.writeToFolder(FOLDER_NAME_FOLDERS_STORE, folder.getFolderId(), folder, _context);

            if(reply.getFolders().size() > 0){
                processReplyQueryFoldersReply(reply.getFolders(), folder.getFolders());
            }
        }

        return curFolders;
    }

    /**
     * Forwards to the registered listener only when callListeners is true and a listener exists.
     * Otherwise the list is dropped.
     */
    private void queryFoldersReady(final ArrayList<XlFolder> folderList, boolean callListeners)
    {
        if(_xlFolderDocumentListener != null && callListeners)
            _xlFolderDocumentListener.onQueryFoldersReady(folderList);
    }

    /**
     * Has no cache and answers through callbackHandler only. Offline, or with no ids, the callback
     * is called at once on the calling thread with an empty list and a ConnectionRequired or
     * MissingValue exception.
     */
    public void checkFolderDocuments(final ArrayList<String> folderDocumentIds, final XlFolderDocumentCheckFolderDocumentsListener callbackHandler) {
        if (callbackHandler == null)
            return;

        if (!XlFinderApp.isOnline() || folderDocumentIds == null || folderDocumentIds.size() < 1) {
            XlException exception = null;

            if (!XlFinderApp.isOnline())
                exception = new XlException("ConnectionRequired", "XlFolderDocumentManager", "An internet connection is required to obtain data.");
            else
                exception = new XlException("MissingValue", "XlFolderDocumentManager", "At least one FolderDocumentId is required to check the folder documents.");

            callbackHandler.onCheckedFolderDocuments(new ArrayList<XlFolderDocumentCheck>(), exception);
            return;
        }

        /* Check Folder Documents */
        AsyncTask<String, Void, Bundle> task = new AsyncTask<String, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(String... params) {
                Bundle reply = new Bundle();

                try {
                    FolderDocumentControl_CheckFolderDocumentsRequest request = new FolderDocumentControl_CheckFolderDocumentsRequest(_mapLibraryManager.getConnection());
                    request.setApplicationCode(_mapLibraryManager.getMapLibraryService().getCurrentApplicationCode());
                    request.setDeviceCode(_mapLibraryManager.getMapLibraryService().getCurrentDeviceIdentifier());

                    for(String folderDocumentId : folderDocumentIds)
                    {
                        FolderDocumentControl_CheckFolderDocumentsRequest.FolderDocumentCheck folderDocumentCheck = request.new FolderDocumentCheck();
                        folderDocumentCheck.setFolderDocumentId(folderDocumentId);

                        request.getFolderDocumentChecks().add(folderDocumentCheck);
                    }

                    FolderDocumentControl_CheckFolderDocumentsReply replyObj = request.send();

                    ArrayList<XlFolderDocumentCheck> folderDocumentChecks = new ArrayList<XlFolderDocumentCheck>();

                    for (FolderDocumentControl_CheckFolderDocumentsReply.FolderDocumentCheck folderDocCheck : replyObj.getFolderDocumentChecks()) {
                        // Each check pairs a folder document id with the server's found flag.
                        XlFolderDocumentCheck folderDocumentCheck = new XlFolderDocumentCheck(folderDocCheck.getFolderDocumentId(), folderDocCheck.getFound());
                        folderDocumentChecks.add(folderDocumentCheck);
                    }

                    // Results and errors travel from the background thread to onPostExecute in a
                    // Bundle, under the keys "FolderDocumentChecks" and "XlException".
                    reply.putSerializable("FolderDocumentChecks", folderDocumentChecks);
                }
                catch(Exception e){
                    reply.putSerializable("XlException", e);
                    e.printStackTrace();
                }

                return reply;
            }

            @Override
            protected void onPostExecute(Bundle reply) {
                super.onPostExecute(reply);

                // When the Bundle holds an exception, the callback gets an empty list and the
                // exception. Otherwise it gets the checks and null.
                final XlException xlException = reply.containsKey("XlException") ? (XlException) reply.getSerializable("XlException") : null;

                if (callbackHandler != null && xlException != null) {
                    callbackHandler.onCheckedFolderDocuments(new ArrayList<XlFolderDocumentCheck>(), xlException);
                    return;
                }

                ArrayList<XlFolderDocumentCheck> _folderDocumentChecks = (ArrayList<XlFolderDocumentCheck>) reply.getSerializable("FolderDocumentChecks");

                callbackHandler.onCheckedFolderDocuments(_folderDocumentChecks, null);
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Passing -1 for maxRowcount and skipRows means neither is sent. This overload also uses
     * publish-time-descending order, no languages, tags or type code, and the registered listener.
     */
    public void queryDocuments(ArrayList<String> folderRefs, final boolean forceUpdate){
        queryDocuments(folderRefs, -1, -1, forceUpdate);
    }

    public void queryDocuments(ArrayList<String> folderRefs, long maxRowcount, long skipRows, final boolean forceUpdate){
        queryDocuments(null, folderRefs, null, FolderDocumentSortOrder.DOCUMENTVERSIONPUBLISHTIME, FolderDocumentSortDirection.DESCENDING, maxRowcount, skipRows, forceUpdate, false, null);
    }

    public void queryDocuments(ArrayList<String> folderRefs, ArrayList<DocumentLanguage> documentLanguages, long maxRowcount, long skipRows, final boolean forceUpdate){
        queryDocuments(null, folderRefs, documentLanguages, FolderDocumentSortOrder.DOCUMENTVERSIONPUBLISHTIME, FolderDocumentSortDirection.DESCENDING, maxRowcount, skipRows, forceUpdate, false, null);
    }

    public void queryDocuments(String selectedSearchPropertyFilterValue, ArrayList<String> folderRefs, ArrayList<DocumentLanguage> documentLanguages, long maxRowcount, long skipRows, final boolean forceUpdate){
        queryDocuments(selectedSearchPropertyFilterValue, folderRefs, documentLanguages, FolderDocumentSortOrder.DOCUMENTVERSIONPUBLISHTIME, FolderDocumentSortDirection.DESCENDING, maxRowcount, skipRows, forceUpdate, false, null);
    }

    public void queryDocuments(final String selectedSearchPropertyFilterValue, final ArrayList<String> folderRefs, final ArrayList<DocumentLanguage> documentLanguages, final FolderDocumentSortOrder folderDocumentSortOrder, final FolderDocumentSortDirection folderDocumentSortDirection, long maxRowcount, long skipRows, final boolean forceUpdate, final boolean includeResultsSetProperties, final ArrayList<XlDocumentTag> selectedDocumentTags){
        queryDocuments(selectedSearchPropertyFilterValue, folderRefs, documentLanguages, folderDocumentSortOrder, folderDocumentSortDirection, maxRowcount, skipRows, forceUpdate, includeResultsSetProperties, selectedDocumentTags, null, null);
    }

    /**
     * Takes the application code and device identifier from the MapLibraryManager itself, not from
     * its service, then calls the full overload with isPreloadingParentApplication false.
     */
    public void queryDocuments(final String selectedSearchPropertyFilterValue, final ArrayList<String> folderRefs, final ArrayList<DocumentLanguage> documentLanguages, final FolderDocumentSortOrder folderDocumentSortOrder, final FolderDocumentSortDirection folderDocumentSortDirection, long maxRowcount, long skipRows, final boolean forceUpdate, final boolean includeResultsSetProperties, final ArrayList<XlDocumentTag> selectedDocumentTags, final String documentTypeCode, final XlFolderDocumentQueryDocumentsListener queryDocumentsListener) {
        queryDocuments(_mapLibraryManager.getCurrentApplicationCode(), _mapLibraryManager.getCurrentDeviceIdentifier(), selectedSearchPropertyFilterValue, folderRefs, documentLanguages, folderDocumentSortOrder, folderDocumentSortDirection, maxRowcount, skipRows, forceUpdate, includeResultsSetProperties, selectedDocumentTags, documentTypeCode, false, queryDocumentsListener);
    }

    /**
     * Delivers any cached list to the registered listener first, and only when the refresh is not
     * forced. A per-call listener never gets cached data, and a network query is always made for
     * it. Otherwise the query runs when online and the cache is more than 60 s old, when nothing
     * is cached, or when the refresh is forced. The result is cached under cacheKey, and each
     * document is stored by id.
     */
    public void queryDocuments(final String applicationCode, final String deviceCode, final String selectedSearchPropertyFilterValue, final ArrayList<String> folderRefs, final ArrayList<DocumentLanguage> documentLanguages, final FolderDocumentSortOrder folderDocumentSortOrder, final FolderDocumentSortDirection folderDocumentSortDirection, long maxRowcount, long skipRows, final boolean forceUpdate, final boolean includeResultsSetProperties, final ArrayList<XlDocumentTag> selectedDocumentTags, final String documentTypeCode, final boolean isPreloadingParentApplication, final XlFolderDocumentQueryDocumentsListener queryDocumentsListener)
    {
        boolean forceRefresh = forceUpdate;

        // A one-shot flag on the app forces this one query to refresh and is cleared at once, so
        // only the next query after the flag is set is affected.
        if(XlFinderApp.getForceQueryDocuments()){
            XlFinderApp.setForceQueryDocuments(false);
            forceRefresh = true;
        }

        // folderRefs must not be null, because its toString is hashed. The list is hashed as
        // written, such as "[F1, F2]", so order matters.
        String folderRefsMD5 = getMD5(folderRefs.toString());
        String languagesMD5 = (documentLanguages == null ? "" : getMD5(documentLanguages.toString()));
        String selectedDocumentTagsMD5 = (selectedDocumentTags == null ? "" : getMD5(selectedDocumentTags.toString()));

        // The cache key joins every request parameter with no separators. For example, filter
        // "abc", maxRowcount 20 and skipRows 0 give
        // "XL-document-<filterMD5><folderMD5><langMD5><tagMD5>200<typeCode>". A null or empty
        // filter, null languages, null tags and a null type code each add nothing. Different
        // parameter sets therefore get separate cache files and separate LastUpdateTime preferences.
        String cacheKey = QUERYDOCUMENTS_FILENAME + (XlString.isNullOrEmpty(selectedSearchPropertyFilterValue) ? "" : getMD5(selectedSearchPropertyFilterValue)) + folderRefsMD5 + languagesMD5 + selectedDocumentTagsMD5 + maxRowcount + skipRows + (documentTypeCode != null ? documentTypeCode : "");
        // Search properties are cached per folder list and language list only, so queries that
        // differ in filter, paging, tags or type share one search property list.
        String searchPropertiesCacheKey = QUERYDOCUMENTSSEARCHPROPERTY_FILENAME + folderRefsMD5 + languagesMD5;

        // Tag or search value filters span all sub folders
        long folderRecursionLevel = ((selectedDocumentTags != null && selectedDocumentTags.size() > 0) || !XlString.isNullOrEmpty(selectedSearchPropertyFilterValue)) ? 999 : -1;

        /* get SearchProperties for user to select */
        ArrayList<XlSearchProperty> searchPropertyList = null;
        if(XlHelper.fileExist(searchPropertiesCacheKey, _context)){
            try {
                searchPropertyList = (ArrayList<XlSearchProperty>)XlHelper.readFromFile(searchPropertiesCacheKey, _context);
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }

        ArrayList<XlFolderDocument> folderDocumentList = null;

        if(XlHelper.fileExist(cacheKey, _context)){
            try {
                folderDocumentList = (ArrayList<XlFolderDocument>)XlHelper.readFromFile(cacheKey, _context);
            }
            catch(Exception e){
                e.printStackTrace();
            }
            // The cached document list goes only to the registered listener. The search property
            // list passed with it may still be null when its own cache file is missing.
            if(folderDocumentList != null && !forceRefresh)
                queryDocumentsReady(folderDocumentList, searchPropertyList, true);
        }

        SharedPreferences queryDocumentsSharedPreferences = _context.getSharedPreferences(cacheKey, Context.MODE_PRIVATE);

        long lastUpdateTime = queryDocumentsSharedPreferences.getLong("LastUpdateTime", 0);

        // Stops here only if the cache is fresh or offline, a cache exists, no refresh is forced
        // and no per-call listener was given. A per-call listener always leads to a request.
        if(!((XlFinderApp.isOnline() && (new Date().getTime()) > (lastUpdateTime + 60000)) || folderDocumentList == null || forceRefresh || queryDocumentsListener != null))
            return;

        // Created on the calling thread, filled in doInBackground and read again in onPostExecute.
        // The registered listener receives this same list.
        ArrayList<XlSearchProperty> finalSearchPropertyList = new ArrayList<>();

        /* Query Documents */
        AsyncTask<String, Void, Bundle> task = new AsyncTask<String, Void, Bundle>(){
            @Override
            protected Bundle doInBackground(String... params) {
                Bundle returnBundle = new Bundle();

                try
                {
                    FolderDocumentControl_QueryDocumentsRequest request = new FolderDocumentControl_QueryDocumentsRequest(_mapLibraryManager.getConnection());
                                    request.setApplicationCode(applicationCode);
                                    request.setDeviceCode(deviceCode);

                    // Descending is set first and then overwritten by the direction chosen below.
                    // A null order or direction falls back to publish time, descending.
                    request.setFolderDocumentSortDirection(FolderDocumentSortDirection.DESCENDING);

                    if(folderDocumentSortOrder == null)
                        request.setFolderDocumentSortOrder(FolderDocumentSortOrder.DOCUMENTVERSIONPUBLISHTIME);
                    else
                        request.setFolderDocumentSortOrder(folderDocumentSortOrder);

                    if(folderDocumentSortDirection == null)
                        request.setFolderDocumentSortDirection(FolderDocumentSortDirection.DESCENDING);
                    else
                        request.setFolderDocumentSortDirection(folderDocumentSortDirection);

                    if(selectedSearchPropertyFilterValue != null && !selectedSearchPropertyFilterValue.isEmpty())
                        request.setFilterValue(selectedSearchPropertyFilterValue);

                    if(!XlString.isNullOrEmpty(documentTypeCode))
                        request.setFilterDocumentTypeCode(documentTypeCode);

                    // -1 means "not given". Any other value, including 0, is sent.
                    if(maxRowcount != -1)
                        request.setMaxRowCount(maxRowcount);

                    if(skipRows != -1)
                        request.setSkipRowCount(skipRows);

                    if(includeResultsSetProperties)
                        request.setIncludeResultSetProperties(true);


                    for(String folderRef : folderRefs)
                    {
                        FolderDocumentControl_QueryDocumentsRequest.FilterFolder filterFolder = request.new FilterFolder();
                                           filterFolder.setFolderId(folderRef);

                        request.getFilterFolders().add(filterFolder);
                    }

                    // Each selected tag is sent with its id and its filter-only flag, so the
                    // server can tell tags used only as filters from normal tags.
                    if(selectedDocumentTags != null && selectedDocumentTags.size() > 0)
                    {
                        for(XlDocumentTag selectedDocumentTag : selectedDocumentTags)
                        {
                            FolderDocumentControl_QueryDocumentsRequest.FilterDocumentTag filterDocumentTag = request.new FilterDocumentTag();
                                                filterDocumentTag.setDocumentTagId(selectedDocumentTag.getDocumentTagId());
                                                filterDocumentTag.setDocumentTagIsFilterOnly(selectedDocumentTag.isDocumentTagIsFilterOnly());

                                                request.getFilterDocumentTags().add(filterDocumentTag);
                        }
                    }

                    // folderRecursionLevel is either 999 or -1, so the depth is sent only for tag
                    // or search-value queries.
                    if(folderRecursionLevel > 0)
                        request.setFilterFolderRecursionDepth(folderRecursionLevel);

                    if(documentLanguages != null) {
                        for (DocumentLanguage documentLanguage : documentLanguages) {
                            FolderDocumentControl_QueryDocumentsRequest.FilterDocumentLanguage filterDocumentLanguage = request.new FilterDocumentLanguage();
                            filterDocumentLanguage.setDocumentLanguage(documentLanguage);
                            request.getFilterDocumentLanguages().add(filterDocumentLanguage);
                        }
                    }

                    FolderDocumentControl_QueryDocumentsReply reply = request.send();

                    ArrayList<XlFolderDocument> currentQueryDocumentList = new ArrayList<>();
                    for (FolderDocumentControl_QueryDocumentsReply.FolderDocument folderDocument : reply.getFolderDocuments()) {
                        // Missing optional fields get fixed defaults: language NEUTRAL, completion
                        // mode NONE, label background color 0 and label code "".
                        XlFolderDocument xlFolderDocument = new XlFolderDocument(folderDocument.getDocumentCode(),
                                                                                 (folderDocument.isNullDocumentLanguage() ? DocumentLanguage.NEUTRAL : folderDocument.getDocumentLanguage()),
                                                                                 folderDocument.getDocumentName(),
                                                                                 folderDocument.getDocumentTypeCode(),
                                                                                 (folderDocument.isNullDocumentTypeCompletionMode() ? DocumentTypeCompletionMode.NONE : folderDocument.getDocumentTypeCompletionMode()),
                                                                                 folderDocument.getDocumentTypeDirection(),
                                                                                 (folderDocument.isNullDocumentTypeLabelBackgroundColor() ? 0 : folderDocument.getDocumentTypeLabelBackgroundColor()),
                                                                                 (folderDocument.isNullDocumentTypeLabelCode() ? "" : folderDocument.getDocumentTypeLabelCode()),
                                                                                 folderDocument.getDocumentTypeViewMode(),
                                                                                 folderDocument.getDocumentVersionNumber(),
                                                                                 folderDocument.getDocumentVersionPublishTime(),
                                                                                 folderDocument.getFolderDocumentId(),
                                                                                 folderDocument.getFolderDocumentIsRead(),
                                                                                 folderDocument.getFolderId());

                        currentQueryDocumentList.add(xlFolderDocument);

                        // Storing each document by folder document id lets getFolderDocuments and
                        // getFolderDocument find it later without a query.
                        XlHelper.writeToFolder(FOLDER_NAME_FOLDER_DOCUMENTS_STORE, folderDocument.getFolderDocumentId(), xlFolderDocument, _context);
                    }

                    for (FolderDocumentControl_QueryDocumentsReply.SearchProperty resultProperty : reply.getResultSetProperties()) {
                        // Each result property is a "name:value" string split on ':'. For example,
                        // "Color:Red" becomes ("Color", "Red"), and for "a:b:c" only "a" and "b"
                        // are kept.
                        String[] resultPropertyList = resultProperty.getSearchProperty().split(":");

                        finalSearchPropertyList.add(new XlSearchProperty(resultPropertyList[0], resultPropertyList[1]));
                    }

                    returnBundle.putSerializable("FolderDocuments", currentQueryDocumentList);
                    returnBundle.putSerializable("ResultSetProperties", finalSearchPropertyList);

                    returnBundle.putLong("AvailableRowCount", reply.getAvailableRowCount());

                    //Update Cache
                    String filename = getMD5(folderRefs.toString());
                    // The document list is cached under the full cacheKey, so only a later call
                    // with exactly the same parameters reads it back.
                    XlHelper.writeToFile(cacheKey, currentQueryDocumentList, _context);

                    // The search property cache is only overwritten by tag-free queries, so a
                    // tag-filtered result set does not replace the folder-wide property list.
                    if(selectedDocumentTags == null || selectedDocumentTags.size() == 0)
                        XlHelper.writeToFile(searchPropertiesCacheKey, finalSearchPropertyList, _context);

                    // The type cache is keyed by the first folder ref only. When preloading, it is
                    // marked as inherited.
                    if(!XlString.isNullOrEmpty(documentTypeCode)) {
                        setFolderDocumentTypeCache(documentTypeCode, folderRefs.get(0), currentQueryDocumentList, isPreloadingParentApplication);
                    }

                    return returnBundle;
                }
                catch(Exception e){
                    returnBundle.putSerializable("XlException", e);
                    e.printStackTrace();
                }

                return returnBundle;
            }

            @Override
            protected void onPostExecute(Bundle returnBundle) {
                super.onPostExecute(returnBundle);

                final XlException xlException = returnBundle.containsKey("XlException") ? (XlException) returnBundle.getSerializable("XlException") : null;

                if (xlException != null) {
                    // On failure, the caller's listener gets empty lists, a count of 0 and the
                    // exception; the manager-wide listener gets empty lists, as queryFolders does,
                    // so a load chain that counts the answers still goes on.
                    if (queryDocumentsListener != null)
                        queryDocumentsListener.onQueriedFolderDocuments(new ArrayList<>(), new ArrayList<>(), (long) 0, xlException);
                    else
                        queryDocumentsReady(new ArrayList<>(), new ArrayList<>(), true);
                    return;
                }

                // The update time is recorded only after a successful request. A failure returns
                // above this line, so the next call is not held back by the 60-second window.
                SharedPreferences queryDocumentsSharedPreferences = _context.getSharedPreferences(cacheKey, Context.MODE_PRIVATE);

                queryDocumentsSharedPreferences.edit().putLong("LastUpdateTime", new Date().getTime()).commit();

                ArrayList<XlFolderDocument> _folderDocumentList = (ArrayList<XlFolderDocument>)returnBundle.getSerializable("FolderDocuments");
                ArrayList<XlSearchProperty> searchPropertyList = (ArrayList<XlSearchProperty>)returnBundle.getSerializable("ResultSetProperties");
                // getLong returns 0 when the key is absent.
                Long availableRowCount = returnBundle.getLong("AvailableRowCount");

                if (queryDocumentsListener != null)
                    queryDocumentsListener.onQueriedFolderDocuments(_folderDocumentList, searchPropertyList, availableRowCount, null);
                else {
                    // The registered listener is given finalSearchPropertyList directly. It is the
                    // same object that was put into the Bundle.
                    queryDocumentsReady(_folderDocumentList, finalSearchPropertyList, true);
                }
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, folderRefsMD5);
    }

    /**
     * With no folder id, the user root is resolved through the network first.
     */
    public void obtainInheritedDocuments(XlFolderDocumentQueryDocumentsListener callbackHandler) {
        obtainInheritedDocuments("", callbackHandler);
    }

    public void obtainInheritedDocuments(String folderId, XlFolderDocumentQueryDocumentsListener callbackHandler) {
        if(XlString.isNullOrEmpty(folderId)) {
            // The root is requested fresh through getUserRootFolder, not read from the getRoot
            // cache. A failed lookup is passed to the callback with empty lists and a count of 0.
            getUserRootFolder((String rootFolderId, XlException exception) -> {
               if (exception != null)
               {
                   if (callbackHandler != null)
                       callbackHandler.onQueriedFolderDocuments(new ArrayList<>(), new ArrayList<>(), (long) 0, exception);
                   return;
               }
                obtainInheritedDocuments(rootFolderId, callbackHandler);
            });

            return;
        }

        queryInheritedDocuments(folderId, null, null, callbackHandler);
    }

    /**
     * Returns without calling the callback when offline. Otherwise it sends one
     * QueryInheritedDocuments request for folderId, with optional document code and type code
     * filters, and stores each result both by folder document id and by lowercased document code.
     */
    public void queryInheritedDocuments(String folderId, String documentCode, String documentTypeCode, XlFolderDocumentQueryDocumentsListener callbackHandler) {
        if (!XlFinderApp.isOnline())
            return;

        /* Query Documents */
        AsyncTask<String, Void, Bundle> task = new AsyncTask<String, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(String... params) {
                Bundle returnBundle = new Bundle();

                try
                {
                    FolderDocumentControl_QueryInheritedDocumentsRequest request = new FolderDocumentControl_QueryInheritedDocumentsRequest(_mapLibraryManager.getConnection());
                    request.setApplicationCode(_mapLibraryManager.getMapLibraryService().getCurrentApplicationCode());
                    request.setDeviceCode(_mapLibraryManager.getMapLibraryService().getCurrentDeviceIdentifier());
                    request.setFolderId(folderId);

                    if(!XlString.isNullOrEmpty(documentCode))
                        request.setFilterDocumentCode(documentCode);
                    if(!XlString.isNullOrEmpty(documentTypeCode))
                        request.setFilterDocumentTypeCode(documentTypeCode);

                    FolderDocumentControl_QueryInheritedDocumentsReply reply = request.send();

                    ArrayList<XlFolderDocument> currentQueryDocumentList = new ArrayList<>();
                    for (FolderDocumentControl_QueryInheritedDocumentsReply.ActiveDocument folderDocument : reply.getFolderDocuments()) {
                        // The inherited reply lacks several fields, so fixed values are used:
                        // completion mode NONE, label color 0, label code "", view mode DOCUMENT,
                        // read false. The folder id is the one requested, not one from the reply.
                        XlFolderDocument xlFolderDocument = new XlFolderDocument(folderDocument.getDocumentCode(),
                                                                                 (folderDocument.isNullDocumentLanguage() ? DocumentLanguage.NEUTRAL : folderDocument.getDocumentLanguage()),
                                                                                 folderDocument.getDocumentName(),
                                                                                 folderDocument.getDocumentTypeCode(),
                                                                                 DocumentTypeCompletionMode.NONE,
                                                                                 folderDocument.getDocumentTypeDirection(),
                                                                                 0,
                                                                                 "",
                                                                                 DocumentTypeViewMode.DOCUMENT,
                                                                                 folderDocument.getDocumentVersionNumber(),
                                                                                 folderDocument.getDocumentVersionPublishTime(),
                                                                                 folderDocument.getFolderDocumentId(),
                                                                                 false,
                                                                                 folderId);

                        currentQueryDocumentList.add(xlFolderDocument);

                        XlHelper.writeToFolder(FOLDER_NAME_FOLDER_DOCUMENTS_STORE, folderDocument.getFolderDocumentId(), xlFolderDocument, _context);
                        // The lowercased document code key is what getInheritedFolderDocument
                        // looks up, which lets getFolderDocument fall back to this store while
                        // ignoring case.
                        XlHelper.writeToFolder(FOLDER_NAME_INHERITED_FOLDER_DOCUMENTS_STORE, folderDocument.getDocumentCode().toLowerCase(), xlFolderDocument, _context);
                    }

                    returnBundle.putSerializable("FolderDocuments", currentQueryDocumentList);

                    // The three-argument setFolderDocumentTypeCache passes isInherited false, so
                    // this cache is stored as non-inherited under the requested folder id.
                    if(!XlString.isNullOrEmpty(documentTypeCode))
                        setFolderDocumentTypeCache(documentTypeCode, folderId, currentQueryDocumentList);

                    return returnBundle;
                }
                catch(Exception e){
                    returnBundle.putSerializable("XlException", e);
                    e.printStackTrace();
                }

                return returnBundle;
            }

            @Override
            protected void onPostExecute(Bundle returnBundle) {
                super.onPostExecute(returnBundle);

                final XlException xlException = returnBundle.containsKey("XlException") ? (XlException) returnBundle.getSerializable("XlException") : null;

                if (xlException != null) {
                    if (callbackHandler != null)
                        callbackHandler.onQueriedFolderDocuments(new ArrayList<>(), new ArrayList<>(), (long) 0, xlException);
                    return;
                }

                ArrayList<XlFolderDocument> _folderDocumentList = (ArrayList<XlFolderDocument>)returnBundle.getSerializable("FolderDocuments");

                for(XlFolderDocument interestingDoc : _folderDocumentList){
                    Log.d(DbqAppBaseConfig.logTag, "[XlFolderDocumentManager] QueryInheritedDocuments - Document received: " + interestingDoc.getDocumentCode());
                }

                // With no server row count here, the list size is reported as availableRowCount.
                if (callbackHandler != null)
                    callbackHandler.onQueriedFolderDocuments(_folderDocumentList, new ArrayList<>(), (long) _folderDocumentList.size(), null);
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * When the manager or its service is missing, empty application and device codes are sent.
     */
    public void getUserRootFolder(DbqGetUserRootListener callbackHandler) {
        String applicationCode = "";
        String deviceCode = "";

        if (_mapLibraryManager != null && _mapLibraryManager.getMapLibraryService() != null)
        {
            applicationCode = _mapLibraryManager.getMapLibraryService().getCurrentApplicationCode();
            deviceCode = _mapLibraryManager.getMapLibraryService().getCurrentDeviceIdentifier();
        }

        getUserRootFolder(applicationCode, deviceCode, callbackHandler);
    }

    /**
     * Always asks the server and never reads or writes the getRoot cache file. A non-null callback
     * is always called on the main thread with the folder id, or with "" and the exception.
     */
    public void getUserRootFolder(String applicationCode, String deviceCode, DbqGetUserRootListener callbackHandler) {
        new AsyncTask<Void, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(Void... params) {
                Bundle returnBundle = new Bundle();

                try {
                    FolderDocumentControl_GetRootRequest request = new FolderDocumentControl_GetRootRequest(_mapLibraryManager.getConnection());
                    request.setApplicationCode(applicationCode);
                    request.setDeviceCode(deviceCode);

                    FolderDocumentControl_GetRootReply reply = request.send();

                    returnBundle.putString("FolderId", reply.getFolderId());
                } catch (XlException e) {
                    e.printStackTrace();
                    returnBundle.putSerializable("XlException", e);
                }

                return returnBundle;
            }

            @Override
            protected void onPostExecute(Bundle bundle) {
                super.onPostExecute(bundle);

                String userRootFolderId = bundle.containsKey("FolderId") ? bundle.getString("FolderId") : "";
                final XlException xlException = bundle.containsKey("XlException") ? (XlException) bundle.getSerializable("XlException") : null;

                if (callbackHandler != null) {
                    callbackHandler.onDidGetUserRoot(userRootFolderId, xlException);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Local only. Ids with no stored document are skipped, so the result can be shorter than the
     * input. It keeps the order of the ids that were found.
     */
    public ArrayList<XlFolderDocument> getFolderDocuments(ArrayList<String> folderDocumentIds) {
        ArrayList<XlFolderDocument> folderDocuments = new ArrayList<>();

        XlFolderDocument folderDocument;
        for (String folderDocumentId : folderDocumentIds) {
            folderDocument = (XlFolderDocument)XlHelper.readFromFolder(FOLDER_NAME_FOLDER_DOCUMENTS_STORE, folderDocumentId, _context);

            if(folderDocument != null)
                folderDocuments.add(folderDocument);
        }

        return folderDocuments;
    }

    /**
     * Scans every stored folder document and returns the first whose code matches, ignoring case.
     * If none matches, it tries the inherited store. A blank code returns null.
     */
    public XlFolderDocument getFolderDocument(String documentCode) {
        if (XlString.isNullOrEmpty(documentCode))
            return null;

        String folderDocumentCode = documentCode.toLowerCase();
        // The store returns plain objects, so the list is cast through the raw ArrayList type.
        // Every entry is assumed to be an XlFolderDocument.
        ArrayList<XlFolderDocument> folderDocuments = (ArrayList<XlFolderDocument>)(ArrayList)XlHelper.getFolderObjects(FOLDER_NAME_FOLDER_DOCUMENTS_STORE, _context);

        for (XlFolderDocument folderDocument : folderDocuments)
            if(folderDocument != null)
                if(folderDocument.getDocumentCode().toLowerCase().equals(folderDocumentCode))
                    return folderDocument;

        return getInheritedFolderDocument(folderDocumentCode);
    }

    /**
     * documentCode must not be null, because it is lowercased before lookup. Returns null when no
     * entry exists.
     */
    public XlFolderDocument getInheritedFolderDocument(String documentCode) {
        XlFolderDocument folderDocument= null;

        String _documentCode = documentCode.toLowerCase();

        if(XlHelper.fileExistsInFolder(FOLDER_NAME_INHERITED_FOLDER_DOCUMENTS_STORE, _documentCode, _context))
            folderDocument = (XlFolderDocument)XlHelper.readFromFolder(FOLDER_NAME_INHERITED_FOLDER_DOCUMENTS_STORE, _documentCode, _context);

        return folderDocument;
    }

    /**
     * Rebuilds the cache key that queryDocuments(folderRefs, forceUpdate) uses for a one-folder
     * list with no filter, languages, tags or type code. For "F1" that is the prefix, then
     * getMD5("[F1]"), then "-1" for maxRowcount and "-1" for skipRows. Returns null when that file
     * is absent or unreadable.
     */
    public ArrayList<XlFolderDocument> getDocumentsForFolder(String folderRef) {
        String filename = QUERYDOCUMENTS_FILENAME + getMD5(new ArrayList<String>(){{add(folderRef);}}.toString()) + "-1-1";

        ArrayList<XlFolderDocument> folderDocumentList = null;

        // Get file content if available
        if(XlHelper.fileExist(filename, _context)){
            try {
                folderDocumentList = (ArrayList<XlFolderDocument>)XlHelper.readFromFile(filename, _context);
                return folderDocumentList;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return folderDocumentList;
    }

    /**
     * As with queryFoldersReady, results are dropped when no listener is registered or
     * callListeners is false.
     */
    private void queryDocumentsReady(final ArrayList<XlFolderDocument> folderList, final ArrayList<XlSearchProperty> searchPropertyList, boolean callListeners)
    {
        if(_xlFolderDocumentListener != null && callListeners)
            _xlFolderDocumentListener.onQueryDocumentsReady(folderList, searchPropertyList);
    }


    /**
     * Wraps a single id in a list. A blank id is reported at once with a MissingValue exception;
     * otherwise the list form is used.
     */
    public void queryFolderDocumentVersion(String folderDocumentId, XlFolderDocumentVersionsListener callbackHandler) {
        if (XlString.isNullOrEmpty(folderDocumentId)) {
            if (callbackHandler != null) {
                XlException exception = new XlException("MissingValue", "XlFolderDocumentManager", "A FolderDocumentId is required to query folder document versions.");
                callbackHandler.onDidQueryFolderDocumentVersions(new ArrayList<>(), exception);
            }
            return;
        }

        ArrayList<String> folderDocumentIds = new ArrayList<>();
        folderDocumentIds.add(folderDocumentId);

        queryFolderDocumentVersions(folderDocumentIds, (ArrayList<XlFolderDocumentVersion> folderDocumentVersions, XlException exception) -> {
            if (callbackHandler != null)
                callbackHandler.onDidQueryFolderDocumentVersions(folderDocumentVersions, exception);
        });
    }

    public void queryFolderDocumentVersions(final ArrayList<String> folderDocumentIds) {
        queryFolderDocumentVersions(folderDocumentIds, null);
    }

    /**
     * Offline or with no ids, it answers at once with an empty list and a null exception, to the
     * callback or else to the registered listener. There is no cache.
     */
    public void queryFolderDocumentVersions(final ArrayList<String> folderDocumentIds, final XlFolderDocumentVersionsListener callbackHandler) {
        if (!XlFinderApp.isOnline() || folderDocumentIds == null || folderDocumentIds.size() < 1) {
            if (callbackHandler != null) {
                callbackHandler.onDidQueryFolderDocumentVersions(new ArrayList<>(), null);
            }
            else {
                if (_xlFolderDocumentListener != null) {
                    _xlFolderDocumentListener.onQueryDocumentVersionsReady(new ArrayList<>());
                }
            }
            return;
        }

        AsyncTask<Void, Void, Bundle> task = new AsyncTask<Void, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(Void... params) {
                Bundle reply = new Bundle();
                FolderDocumentControl_QueryDocumentVersionsReply replyObj;
                ArrayList<XlFolderDocumentVersion> _folderDocumentVersions = new ArrayList<>();

                try {
                    FolderDocumentControl_QueryDocumentVersionsRequest request = new FolderDocumentControl_QueryDocumentVersionsRequest(_mapLibraryManager.getConnection());
                    request.setApplicationCode(_mapLibraryManager.getMapLibraryService().getCurrentApplicationCode());
                    request.setDeviceCode(_mapLibraryManager.getMapLibraryService().getCurrentDeviceIdentifier());

                    for(String folderDocumentId : folderDocumentIds)
                    {
                        FolderDocumentControl_QueryDocumentVersionsRequest.FolderDocumentVersion folderDocumentVersion = request.new FolderDocumentVersion();
                        folderDocumentVersion.setFolderDocumentId(folderDocumentId);

                        request.getFolderDocumentVersions().add(folderDocumentVersion);
                    }

                    replyObj = request.send();

                    Long versionNumber;
                    Date versionPublishDate;
                    String folderDocumentId;

                    for (FolderDocumentControl_QueryDocumentVersionsReply.FolderDocumentVersion folderDocumentVersionReply : replyObj.getFolderDocumentVersions()) {
                        // Missing version numbers and publish times stay null in
                        // XlFolderDocumentVersion, not a default value.
                        versionNumber = (folderDocumentVersionReply.isNullDocumentVersionNumber() ? null : folderDocumentVersionReply.getDocumentVersionNumber());
                        versionPublishDate = (folderDocumentVersionReply.isNullDocumentVersionPublishTime() ? null : folderDocumentVersionReply.getDocumentVersionPublishTime());

                        folderDocumentId = folderDocumentVersionReply.getFolderDocumentId();

                        XlFolderDocumentVersion folderDocumentVersion = new XlFolderDocumentVersion(versionNumber, versionPublishDate, folderDocumentId);

                        _folderDocumentVersions.add(folderDocumentVersion);
                    }

                    reply.putSerializable("FolderDocumentVersions", _folderDocumentVersions);
                } catch(Exception e){
                    e.printStackTrace();

                    reply.putSerializable("XlException", e);
                }

                return reply;
            }

            @Override
            protected void onPostExecute(Bundle reply) {
                super.onPostExecute(reply);

                // Starts as an empty list, so a failed request still delivers a non-null list
                // together with the exception.
                ArrayList<XlFolderDocumentVersion> folderDocumentVersions = new ArrayList<>();

                if (reply.containsKey("FolderDocumentVersions"))
                    folderDocumentVersions = (ArrayList<XlFolderDocumentVersion>)reply.getSerializable("FolderDocumentVersions");

                final XlException exception = reply.containsKey("XlException") ? (XlException) reply.getSerializable("XlException") : null;

                if (callbackHandler != null)
                    callbackHandler.onDidQueryFolderDocumentVersions(folderDocumentVersions, exception);
                else if (_xlFolderDocumentListener != null)
                    _xlFolderDocumentListener.onQueryDocumentVersionsReady(folderDocumentVersions);
            }
        };

        // SERIAL_EXECUTOR runs version queries one after another in the order they were started.
        // The other requests here use the thread pool.
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Chains through the registered listener slot. The first listener handles the folder query
     * (empty ids, depth 999) and finds the folder by name or type code. It then installs a second
     * listener and queries that folder's documents, and the second listener picks the document.
     * Any listener registered elsewhere is replaced and not restored. If no folder matches, the
     * converter listener is not called.
     */
    public void convertDocumentCodeToDocumentId(String documentCode, String folderName, DocumentCodeConverterListener documentCodeConverterListener){
        if (documentCodeConverterListener == null)
            return;

        XlFolderDocumentManager xlFolderDocumentManager = this;

        xlFolderDocumentManager.registerFolderManagerListener(new XlFolderDocumentListener() {
            @Override
            public void onQueryFoldersReady(ArrayList<XlFolder> folderList) {
                // getDocumentFolder searches the whole tree and returns the last match found in
                // depth-first order.
                XlFolder folder = getDocumentFolder(folderList, null, folderName);
                if(folder != null) {
                    xlFolderDocumentManager.registerFolderManagerListener(new XlFolderDocumentListener() {
                        @Override
                        public void onQueryFoldersReady(ArrayList<XlFolder> folderList) {

                        }

                        @Override
                        public void onQueryDocumentsReady(ArrayList<XlFolderDocument> folderDocumentList, ArrayList<XlSearchProperty> searchPropertyList) {
                            XlFolderDocument doc = null;
                            for(XlFolderDocument folderdoc : folderDocumentList) {
                                if(folderdoc.getDocumentCode().equals(documentCode)) {
                                    // Among documents with the exact code, one whose language fits
                                    // the default locale's language is chosen; an empty locale
                                    // language accepts any. DUTCHBELGIAN, ENGLISHGB, ENGLISHUSA
                                    // and PORTUGUESEBRAZILIAN are not paired with a locale check,
                                    // so they match under any locale.
                                    if((Locale.getDefault().getLanguage().isEmpty() ||
                                       (Locale.getDefault().getLanguage().equals(new Locale("nl").getLanguage()) && folderdoc.getDocumentLanguage().equals(DocumentLanguage.DUTCH)) ||
                                        folderdoc.getDocumentLanguage().equals(DocumentLanguage.DUTCHBELGIAN) ||
                                       (Locale.getDefault().getLanguage().equals(new Locale("en").getLanguage()) && folderdoc.getDocumentLanguage().equals(DocumentLanguage.ENGLISH)) ||
                                        folderdoc.getDocumentLanguage().equals(DocumentLanguage.ENGLISHGB) ||
                                        folderdoc.getDocumentLanguage().equals(DocumentLanguage.ENGLISHUSA) ||
                                       (Locale.getDefault().getLanguage().equals(new Locale("pt").getLanguage()) && folderdoc.getDocumentLanguage().equals(DocumentLanguage.PORTUGUESE)) ||
                                        folderdoc.getDocumentLanguage().equals(DocumentLanguage.PORTUGUESEBRAZILIAN) ||
                                       (Locale.getDefault().getLanguage().equals(new Locale("fr").getLanguage()) && folderdoc.getDocumentLanguage().equals(DocumentLanguage.FRENCH)) ||
                                       (Locale.getDefault().getLanguage().equals(new Locale("de").getLanguage()) && folderdoc.getDocumentLanguage().equals(DocumentLanguage.GERMAN)) ||
                                       (Locale.getDefault().getLanguage().equals(new Locale("it").getLanguage()) && folderdoc.getDocumentLanguage().equals(DocumentLanguage.ITALIAN)) ||
                                       (Locale.getDefault().getLanguage().equals(new Locale("ru").getLanguage()) && folderdoc.getDocumentLanguage().equals(DocumentLanguage.RUSSIAN)) ||
                                       (Locale.getDefault().getLanguage().equals(new Locale("es").getLanguage()) && folderdoc.getDocumentLanguage().equals(DocumentLanguage.SPANISH)) ||
                                       (Locale.getDefault().getLanguage().equals(new Locale("pl").getLanguage()) && folderdoc.getDocumentLanguage().equals(DocumentLanguage.POLISH)) ||
                                       (Locale.getDefault().getLanguage().equals(new Locale("bg").getLanguage()) && folderdoc.getDocumentLanguage().equals(DocumentLanguage.BULGARIAN)) ||
                                       (Locale.getDefault().getLanguage().equals(new Locale("ro").getLanguage()) && folderdoc.getDocumentLanguage().equals(DocumentLanguage.ROMANIAN))
                                    ))
                                        doc = folderdoc;

                                    // With no language match, the first document with the code is
                                    // kept. For example, with locale "en" and [A GERMAN, B
                                    // ENGLISH], A is taken first and B then replaces it. With [B
                                    // ENGLISH, A GERMAN], B stays.
                                    if(doc == null)
                                        doc = folderdoc;
                                }
                            }
                            // Reports "" when no document has the code. The registered listener
                            // can receive the query result from cache and again from the network,
                            // so this can fire twice.
                            documentCodeConverterListener.onDocumentCodeConverted(doc == null ? "" : doc.getFolderDocumentId());
                        }

                        @Override
                        public void onQueryDocumentVersionsReady(ArrayList<XlFolderDocumentVersion> folderDocumentVersionList) {

                        }
                    });

                    ArrayList<String> refs = new ArrayList<>();
                    refs.add(folder.getFolderId());

                    xlFolderDocumentManager.queryDocuments(refs,false);
                }
            }

            @Override
            public void onQueryDocumentsReady(ArrayList<XlFolderDocument> folderDocumentList, ArrayList<XlSearchProperty> searchPropertyList) {
            }

            @Override
            public void onQueryDocumentVersionsReady(ArrayList<XlFolderDocumentVersion> folderDocumentVersionList) {

            }
        });

        xlFolderDocumentManager.queryFolders(new ArrayList<>(),999,false,false);
    }

    /**
     * Depth-first search in which each later match overwrites docFolder, matching on folder name
     * or folder type code. Returns the docFolder passed in when nothing matches.
     */
    private XlFolder getDocumentFolder(ArrayList<XlFolder> folderList, XlFolder docFolder, String folderName){
        for(XlFolder folder : folderList){
            if(folder.getFolderName().equals(folderName) || folder.getFolderTypeCode().equals(folderName)){
                docFolder = folder;
            }
            if(folder.getFolders().size() > 0)
                docFolder = getDocumentFolder(folder.getFolders(), docFolder, folderName);
        }

        return docFolder;
    }

    /**
     * Static version of processRegisterRead for callers without a manager instance. It needs a
     * context, manager and document manager, and an online device. It starts one background task
     * per pending entry in the reads file.
     */
    public static void processRegisterFolderDocumentItemReads(final Context context, final MapLibraryManager mapLibraryManager, final XlDocumentManager documentManager)
    {
        if(context == null || mapLibraryManager == null || documentManager == null)
            return;

        if(!XlHelper.isOnline(context))
            return;

        HashMap<String, FolderItemType> documentReadToDo = new HashMap<>();

        //Init local document list to do
        if(XlHelper.fileExist(DOCUMENTREADSTODO_FILENAME, context))
            documentReadToDo = (HashMap<String, FolderItemType>)XlHelper.readFromFile(DOCUMENTREADSTODO_FILENAME, context);

        // A missing file leaves the empty map, and a null read is skipped by this check, so no
        // task is started.
        if(documentReadToDo != null && documentReadToDo.size() >= 1) {
            for (Map.Entry<String, FolderItemType> entry : documentReadToDo.entrySet()) {
                registerFolderDocumentItemReads(context, mapLibraryManager, documentManager, entry.getKey(), entry.getValue());
            }
        }
    }

    private static void registerFolderDocumentItemReads(final Context context, final MapLibraryManager mapLibraryManager, final XlDocumentManager documentManager, final String folderDocumentId, final FolderItemType folderItemType)
    {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... params) {
                try
                {
                  //Init local document list to do
                    HashMap<String, FolderItemType> _documentReadToDo = new HashMap<>();

                    // Each task reads the file again, so the map it writes back is based on what
                    // the file held when this task ran.
                    if (XlHelper.fileExist(DOCUMENTREADSTODO_FILENAME, context))
                      _documentReadToDo = (HashMap<String, FolderItemType>) XlHelper.readFromFile(DOCUMENTREADSTODO_FILENAME, context);

                    // The document is marked read locally before the server call, so the local
                    // state changes even if sending fails.
                    if(documentManager != null)
                        documentManager.setDocumentIsRead(folderDocumentId);

                    FolderDocumentControl_RegisterItemReadsRequest request = new FolderDocumentControl_RegisterItemReadsRequest(mapLibraryManager.getConnection());
                                                                   request.setApplicationCode(mapLibraryManager.getMapLibraryService().getCurrentApplicationCode());
                                                                   request.setDeviceCode(mapLibraryManager.getMapLibraryService().getCurrentDeviceIdentifier());

                    FolderDocumentControl_RegisterItemReadsRequest.FolderItemRead folderItemRead =  request.new FolderItemRead();
                                                                                      folderItemRead.setFolderItemId(folderDocumentId);
                                                                                      folderItemRead.setFolderItemType(folderItemType);
                                                                                      // The timestamp is the time of sending, not the time
                                                                                      // the item was first read.
                                                                                      folderItemRead.setFolderItemReadTimestamp(new Date());

                    request.getFolderItemReads().add(folderItemRead);
                    request.send();

                    // Only this task's id is removed from the copy it read. The file is rewritten
                    // only after request.send succeeds; any exception leaves the file unchanged.
                    Map<String, FolderItemType> items = new HashMap<>();
                      items.putAll(_documentReadToDo);

                    for (Iterator<Map.Entry<String, FolderItemType>> it = items.entrySet().iterator(); it.hasNext(); ) {
                        Map.Entry<String, FolderItemType> entry = it.next();

                        if(entry.getKey().equals(folderDocumentId))
                            it.remove();
                    }

                    XlHelper.writeToFile(DOCUMENTREADSTODO_FILENAME, items, context);
                }
                catch(Exception e){
                    e.printStackTrace();
                }

                return null;
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Does nothing when offline or when no reads are pending. The map is copied under its lock so
     * that tasks adding or removing entries during the loop do not change the iteration. Each
     * entry then goes through registerItemread again.
     */
    public void processRegisterRead()
    {
        if(!XlHelper.isOnline(_context) || !(_documentReadToDo.size() > 0))
            return;

        Map<String,FolderItemType> items;
        synchronized (_documentReadToDo) {
            items = new HashMap<>(_documentReadToDo);
        }

        for(Map.Entry<String, FolderItemType> readItem: items.entrySet())
        {
            registerItemread(readItem.getKey(), readItem.getValue());
        }
    }

    /**
     * Records the read in the pending map first, then marks it read locally. When online, it sends
     * it and removes it from the pending map after success. The map is written to disk in every
     * case, so unsent reads survive a restart and are picked up by processRegisterRead.
     */
    public void registerItemread(final String folderItemId, final FolderItemType folderItemType)
    {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... params) {
                try
                {
                    synchronized (_documentReadToDo) {
                        // HashMap keys are unique, so putting an id that is already pending only
                        // replaces its type.
                        _documentReadToDo.put(folderItemId, folderItemType);
                    }

                    if(_documentManager != null)
                        _documentManager.setDocumentIsRead(folderItemId);

                    if(XlHelper.isOnline(_context))
                    {
                        FolderDocumentControl_RegisterItemReadsRequest request = new FolderDocumentControl_RegisterItemReadsRequest(_mapLibraryManager.getConnection());
                                                                       request.setApplicationCode(_mapLibraryManager.getMapLibraryService().getCurrentApplicationCode());
                                                                       request.setDeviceCode(_mapLibraryManager.getMapLibraryService().getCurrentDeviceIdentifier());

                        FolderDocumentControl_RegisterItemReadsRequest.FolderItemRead folderItemRead =  request.new FolderItemRead();
                                                                                          folderItemRead.setFolderItemId(folderItemId);
                                                                                          folderItemRead.setFolderItemType(folderItemType);
                                                                                          folderItemRead.setFolderItemReadTimestamp(new Date());

                        request.getFolderItemReads().add(folderItemRead);
                        request.send();

                        synchronized (_documentReadToDo) {
                            // Removes the entry for this id. Since keys are unique, at most one
                            // entry matches.
                            for (Iterator<Map.Entry<String, FolderItemType>> it = _documentReadToDo.entrySet().iterator(); it.hasNext(); ) {
                                Map.Entry<String, FolderItemType> entry = it.next();

                                if (entry.getKey().equals(folderItemId))
                                    it.remove();
                            }
                        }
                    }
                }
                catch(Exception e){
                    e.printStackTrace();
                }

                // Written under the lock so no other task changes the map while it is being
                // serialized.
                synchronized (_documentReadToDo) {
                    XlHelper.writeToFile(DOCUMENTREADSTODO_FILENAME, _documentReadToDo, _context);
                }

                return null;
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends one RegisterAllItemsAsRead request for the folder. The pending map and local read
     * flags are not changed. The listener is called on the main thread whether or not the request
     * threw.
     */
    public void registerAllItemsRead(final String folderId, final DocumentControlAllItemsReadListener documentControlAllItemsReadListener)
    {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... params){
                try
                {
                    FolderDocumentControl_RegisterAllItemsAsReadRequest request = new FolderDocumentControl_RegisterAllItemsAsReadRequest(_mapLibraryManager.getConnection());
                                                                        request.setApplicationCode(_mapLibraryManager.getMapLibraryService().getCurrentApplicationCode());
                                                                        request.setDeviceCode(_mapLibraryManager.getMapLibraryService().getCurrentDeviceIdentifier());
                                                                        request.setFolderId(folderId);

                    request.send();
                }
                catch(Exception e){
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void params){
                super.onPostExecute(params);

                if(documentControlAllItemsReadListener != null)
                    documentControlAllItemsReadListener.onAllItemsRead();
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Marks every non-inherited document type cache for update, so inherited caches keep their
     * state. Each cache is written back under its document type code alone, even one read from a
     * "<code>_<folderId>" entry.
     */
    public static void shouldUpdateFolderDocumentTypeCaches(Context context) {
        ArrayList<XlFolderDocumentTypeCache> folderDocumentTypeCaches = (ArrayList<XlFolderDocumentTypeCache>)(ArrayList) XlHelper.getFolderObjects(FOLDER_NAME_FOLDER_DOCUMENT_TYPE_CACHE_STORE, context);

        for (XlFolderDocumentTypeCache cache : folderDocumentTypeCaches) {
            if (!cache.isInheritedCache())
                cache.setShouldUpdate(true);

            XlHelper.writeToFolder(FOLDER_NAME_FOLDER_DOCUMENT_TYPE_CACHE_STORE, cache.getFolderDocumentTypeCode(), cache, context);
        }
    }

    /**
     * Tries the folder-specific entry first, then the plain type code entry when that is missing
     * or holds no ids. For example, ("Menu", "F1") reads "Menu_F1" and falls back to "Menu". A
     * blank folderId uses "Menu" directly.
     */
    public XlFolderDocumentTypeCache getFolderDocumentTypeCache(String documentTypeCode, String folderId) {
        String fileName = !XlString.isNullOrEmpty(folderId) ? documentTypeCode + "_" + folderId : documentTypeCode;

        XlFolderDocumentTypeCache folderDocTypeCache = (XlFolderDocumentTypeCache)XlHelper.readFromFolder(FOLDER_NAME_FOLDER_DOCUMENT_TYPE_CACHE_STORE, fileName, _context);

        if (folderDocTypeCache == null || folderDocTypeCache.getFolderDocumentIds().size() < 1)
            folderDocTypeCache = (XlFolderDocumentTypeCache)XlHelper.readFromFolder(FOLDER_NAME_FOLDER_DOCUMENT_TYPE_CACHE_STORE, documentTypeCode, _context);

        return folderDocTypeCache;
    }

    public void setFolderDocumentTypeCache(String documentTypeCode, String folderId, ArrayList<XlFolderDocument> folderDocuments) {
        setFolderDocumentTypeCache(documentTypeCode, folderId, folderDocuments, false);
    }

    /**
     * Builds a cache holding the ids of the given documents and writes it under both the
     * folder-specific key and the plain type code key.
     */
    public void setFolderDocumentTypeCache(String documentTypeCode, String folderId, ArrayList<XlFolderDocument> folderDocuments, boolean isInherited) {
        String fileName = !XlString.isNullOrEmpty(folderId) ? documentTypeCode + "_" + folderId : documentTypeCode;

        ArrayList<String> folderDocumentIds = new ArrayList<>();

        for (XlFolderDocument folderDocument : folderDocuments) {
            folderDocumentIds.add(folderDocument.getFolderDocumentId());
        }

        XlFolderDocumentTypeCache folderDocTypeCache = new XlFolderDocumentTypeCache(documentTypeCode, folderDocumentIds);
        folderDocTypeCache.setInheritedCache(isInherited);

        // A non-inherited result never replaces an existing inherited cache, including one found
        // only through the type code fallback.
        if (!isInherited) {
            XlFolderDocumentTypeCache currentDocTypeCache = getFolderDocumentTypeCache(documentTypeCode, folderId);
            if (currentDocTypeCache != null) {
                if (currentDocTypeCache.isInheritedCache()) {
                    return;
                }
            }
        }

        XlHelper.writeToFolder(FOLDER_NAME_FOLDER_DOCUMENT_TYPE_CACHE_STORE, fileName, folderDocTypeCache, _context);
        XlHelper.writeToFolder(FOLDER_NAME_FOLDER_DOCUMENT_TYPE_CACHE_STORE, documentTypeCode, folderDocTypeCache, _context);
    }

    /**
     * Handles config items one at a time. It takes the first item not yet preloaded, gets the user
     * root for that item's application code, and issues one general documents query plus one per
     * document type code. When all replies have arrived, it marks the item done and calls itself
     * again. The recursion ends by calling back with null once no item is left. The hasPreloaded
     * flags are set on the caller's objects and not cleared here, so a second call with the same
     * config returns at once.
     */
    public void preloadApplicationFolderDocuments(XlFolderDocumentPreloadConfig preloadConfig, XlFolderDocumentPreloadApplicationListener callbackHandler) {
        if (preloadConfig == null || preloadConfig.getConfigItems().size() < 1) {
            if (callbackHandler != null)
                callbackHandler.onDidPreloadApplicationFolderDocuments(null);

            return;
        }

        XlFolderDocumentPreloadConfigItem configItem = null;

        for (XlFolderDocumentPreloadConfigItem folderDocPreloadConfigItem : preloadConfig.getConfigItems()) {
            if (!folderDocPreloadConfigItem.isHasPreloaded()) {
                configItem = folderDocPreloadConfigItem;
                break;
            }
        }

        if (configItem == null) {
            if (callbackHandler != null)
                callbackHandler.onDidPreloadApplicationFolderDocuments(null);

            return;
        }

        final String applicationCode = configItem.getApplicationCode();
        final String deviceCode = _mapLibraryManager.getCurrentDeviceIdentifier();

        final XlFolderDocumentPreloadConfigItem finalConfigItem = configItem;

        getUserRootFolder(applicationCode, deviceCode, (String folderId, XlException exception) -> {
            // A failed root lookup marks the item done and moves on, so one application does not
            // stop the rest.
            if (exception != null) {
                /* if unable to get the user root */
                finalConfigItem.setHasPreloaded(true);
                preloadApplicationFolderDocuments(preloadConfig, callbackHandler);
                return;
            }

            final ArrayList<String> folderIds = new ArrayList<String>(Arrays.asList(folderId));

            // One general query plus one per type code. For example, two type codes give 3
            // expected replies.
            final int expectedQueriedDocumentsResultsCount = finalConfigItem.getDocumentTypeCodes().size() + 1;
            AtomicInteger receivedQueryDocumentsResultsCounter = new AtomicInteger();

            // Forced, 999 rows, no skip, name ascending, and flagged as preloading so any type
            // cache is stored as inherited. The per-call listener always leads to a request, and
            // it is also called on failure, so every query adds to the counter.
            queryDocuments(applicationCode, deviceCode, "", folderIds, null, FolderDocumentSortOrder.DOCUMENTNAME, FolderDocumentSortDirection.ASCENDING, 999, 0, true, false, null, "", true, (ArrayList<XlFolderDocument> folderDocuments, ArrayList<XlSearchProperty> searchPropertyList, Long availableRowCount, XlException exception2) -> {
                receivedQueryDocumentsResultsCounter.getAndIncrement();
                // The counter is incremented by each query's listener. The item is finished by
                // whichever reply brings it to the expected total.
                if (receivedQueryDocumentsResultsCounter.get() >= expectedQueriedDocumentsResultsCount) {
                    /* All requests have returned a result */
                    finalConfigItem.setHasPreloaded(true);
                    preloadApplicationFolderDocuments(preloadConfig, callbackHandler);
                }
            });

            for (String documentTypeCode : finalConfigItem.getDocumentTypeCodes()) {
                queryDocuments(applicationCode, deviceCode, "", folderIds, null, FolderDocumentSortOrder.DOCUMENTNAME, FolderDocumentSortDirection.ASCENDING, 999, 0, true, false, null, documentTypeCode, true, (ArrayList<XlFolderDocument> folderDocuments, ArrayList<XlSearchProperty> searchPropertyList, Long availableRowCount, XlException exception2) -> {
                    receivedQueryDocumentsResultsCounter.getAndIncrement();
                    if (receivedQueryDocumentsResultsCounter.get() >= expectedQueriedDocumentsResultsCount) {
                        /* All requests have returned a result */
                        finalConfigItem.setHasPreloaded(true);
                        preloadApplicationFolderDocuments(preloadConfig, callbackHandler);
                    }
                });
            }
        });
    }

    public void queryFolderDocumentWizards(XlFolderDocumentWizardsListener callbackHandler) {
        queryFolderDocumentWizards(null, null, callbackHandler);
    }

    /**
     * Has no cache and needs a callback. The organisation code from the constructor and the
     * optional class list filters are sent only when not blank.
     */
    public void queryFolderDocumentWizards(String documentClassListAssociationCode, String documentClassListId, final XlFolderDocumentWizardsListener callbackHandler) {
        if (callbackHandler == null) {
            return;
        }

        /* Query Folder Document Wizards */
        AsyncTask<String, Void, Bundle> task = new AsyncTask<String, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(String... params) {
                Bundle reply = new Bundle();

                    try {
                        FolderDocumentControl_QueryFolderDocumentWizardsRequest request = new FolderDocumentControl_QueryFolderDocumentWizardsRequest(_mapLibraryManager.getConnection());
                        request.setApplicationCode(_mapLibraryManager.getMapLibraryService().getCurrentApplicationCode());
                        request.setDeviceCode(_mapLibraryManager.getMapLibraryService().getCurrentDeviceIdentifier());

                        if (!XlString.isNullOrEmpty(_organisationCode))
                            request.setOrganisationCode(_organisationCode);

                        if (!XlString.isNullOrEmpty(documentClassListAssociationCode))
                            request.setFolderDocumentClassListAssociationCode(documentClassListAssociationCode);

                        if (!XlString.isNullOrEmpty(documentClassListId))
                            request.setFolderDocumentClassListId(documentClassListId);

                        FolderDocumentControl_QueryFolderDocumentWizardsReply replyObj = request.send();

                        ArrayList<XlFolderDocumentWizard> folderDocumentWizards = new ArrayList<>();

                        for (FolderDocumentControl_QueryFolderDocumentWizardsReply.FolderDocumentWizard folderDocumentWizardObj : replyObj.getFolderDocumentWizards()) {
                            XlFolderDocumentWizard folderDocumentWizard = new XlFolderDocumentWizard(folderDocumentWizardObj.getDocumentWizardId(),
                                                                                                     folderDocumentWizardObj.getDocumentWizardCode(),
                                                                                                     folderDocumentWizardObj.getDocumentWizardName(),
                                                                                                     folderDocumentWizardObj.getDocumentWizardText(),
                                                                                                     folderDocumentWizardObj.getDocumentWizardHasImage(),
                                                                                                     XlFolderDocumentWizard.XlDocumentWizardType.fromInteger(folderDocumentWizardObj.getDocumentWizardType().getValue().intValue()),
                                                                                                     XlFolderDocumentWizard.XlDocumentWizardDisplayMode.fromInteger(folderDocumentWizardObj.getDocumentWizardDisplayMode().getValue().intValue()),
                                                                                                     folderDocumentWizardObj.getFolderDocumentId(),
                                                                                                     folderDocumentWizardObj.isNullFolderDocumentObjectId() ? "" : folderDocumentWizardObj.getFolderDocumentObjectId(),
                                                                                                     folderDocumentWizardObj.isNullFolderDocumentObjectCreateTime() ? null : folderDocumentWizardObj.getFolderDocumentObjectCreateTime());
                            folderDocumentWizards.add(folderDocumentWizard);
                        }

                        reply.putSerializable("XlFolderDocumentWizards", folderDocumentWizards);

                    } catch (XlException e) {
                        reply.putSerializable("XlException", e);
                        e.printStackTrace();
                    }

                    return reply;
            }

            @Override
            protected void onPostExecute(Bundle reply) {
                super.onPostExecute(reply);

                final XlException xlException = reply.containsKey("XlException") ? (XlException) reply.getSerializable("XlException") : null;

                if (xlException != null) {
                    // On failure the callback gets a null list, not an empty one.
                    callbackHandler.onDidQueryFolderDocumentWizards(null, xlException);
                    return;
                }

                ArrayList<XlFolderDocumentWizard> wizards = (ArrayList<XlFolderDocumentWizard>)reply.getSerializable("XlFolderDocumentWizards");
                callbackHandler.onDidQueryFolderDocumentWizards(wizards, null);
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void queryInheritedFolderDocumentWizards(XlFolderDocumentWizardsListener callbackHandler) {
        queryInheritedFolderDocumentWizards(null, callbackHandler);
    }

    /**
     * Same as queryFolderDocumentWizards, but for inherited wizards, and it has no class list id
     * filter.
     */
    public void queryInheritedFolderDocumentWizards(String documentClassListAssociationCode, final XlFolderDocumentWizardsListener callbackHandler) {
        if (callbackHandler == null) {
            return;
        }

        /* Query Folder Document Wizards */
        AsyncTask<String, Void, Bundle> task = new AsyncTask<String, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(String... params) {
                Bundle reply = new Bundle();

                try {
                    FolderDocumentControl_QueryInheritedFolderDocumentWizardsRequest request = new FolderDocumentControl_QueryInheritedFolderDocumentWizardsRequest(_mapLibraryManager.getConnection());
                    request.setApplicationCode(_mapLibraryManager.getMapLibraryService().getCurrentApplicationCode());
                    request.setDeviceCode(_mapLibraryManager.getMapLibraryService().getCurrentDeviceIdentifier());

                    if (!XlString.isNullOrEmpty(_organisationCode))
                        request.setOrganisationCode(_organisationCode);

                    if (!XlString.isNullOrEmpty(documentClassListAssociationCode))
                        request.setFolderDocumentClassListAssociationCode(documentClassListAssociationCode);

                    FolderDocumentControl_QueryInheritedFolderDocumentWizardsReply replyObj = request.send();

                    ArrayList<XlFolderDocumentWizard> folderDocumentWizards = new ArrayList<>();

                    for (FolderDocumentControl_QueryInheritedFolderDocumentWizardsReply.FolderDocumentWizard folderDocumentWizardObj : replyObj.getFolderDocumentWizards()) {
                        XlFolderDocumentWizard folderDocumentWizard = new XlFolderDocumentWizard(folderDocumentWizardObj.getDocumentWizardId(),
                                folderDocumentWizardObj.getDocumentWizardCode(),
                                folderDocumentWizardObj.getDocumentWizardName(),
                                folderDocumentWizardObj.getDocumentWizardText(),
                                folderDocumentWizardObj.getDocumentWizardHasImage(),
                                XlFolderDocumentWizard.XlDocumentWizardType.fromInteger(folderDocumentWizardObj.getDocumentWizardType().getValue().intValue()),
                                XlFolderDocumentWizard.XlDocumentWizardDisplayMode.fromInteger(folderDocumentWizardObj.getDocumentWizardDisplayMode().getValue().intValue()),
                                folderDocumentWizardObj.getFolderDocumentId(),
                                folderDocumentWizardObj.isNullFolderDocumentObjectId() ? "" : folderDocumentWizardObj.getFolderDocumentObjectId(),
                                folderDocumentWizardObj.isNullFolderDocumentObjectCreateTime() ? null : folderDocumentWizardObj.getFolderDocumentObjectCreateTime());
                        folderDocumentWizards.add(folderDocumentWizard);
                    }

                    reply.putSerializable("XlFolderDocumentWizards", folderDocumentWizards);

                } catch (XlException e) {
                    reply.putSerializable("XlException", e);
                    e.printStackTrace();
                }

                return reply;
            }

            @Override
            protected void onPostExecute(Bundle reply) {
                super.onPostExecute(reply);

                final XlException xlException = reply.containsKey("XlException") ? (XlException) reply.getSerializable("XlException") : null;

                if (xlException != null) {
                    callbackHandler.onDidQueryFolderDocumentWizards(null, xlException);
                    return;
                }

                ArrayList<XlFolderDocumentWizard> wizards = (ArrayList<XlFolderDocumentWizard>)reply.getSerializable("XlFolderDocumentWizards");
                callbackHandler.onDidQueryFolderDocumentWizards(wizards, null);
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * A tag counts as selected when an entry with its tag id exists in the selected-tags store.
     */
    public boolean isSelectedDocumentTag(XlDocumentTag documentTag) {
        XlDocumentTag selectedDocumentTag = (XlDocumentTag)XlHelper.readFromFolder(FOLDER_NAME_DOCUMENT_TAGS_SELECTED_STORE, documentTag.getDocumentTagId(), _context);

        return selectedDocumentTag != null;
    }

    /**
     * Selection is stored by writing the tag under its id, and deselection by deleting that entry.
     */
    public void setSelectedDocumentTag(XlDocumentTag documentTag, boolean itemIsSelected) {
        if(itemIsSelected)
            XlHelper.writeToFolder(FOLDER_NAME_DOCUMENT_TAGS_SELECTED_STORE, documentTag.getDocumentTagId(), documentTag, _context);
        else
            XlHelper.deleteFromFolder(FOLDER_NAME_DOCUMENT_TAGS_SELECTED_STORE, documentTag.getDocumentTagId(), _context);
    }

    /**
     * A null category list gives an empty result. Otherwise the selected tags of each category are
     * added in category order.
     */
    public ArrayList<XlDocumentTag> getSelectedDocumentTags(ArrayList<XlDocumentTagCategory> documentTagCategories) {
        ArrayList<XlDocumentTag> selectedDocumentTags = new ArrayList<>();

        if (documentTagCategories == null) {
            return selectedDocumentTags;
        }

        for (XlDocumentTagCategory documentTagCategory : documentTagCategories) {
            selectedDocumentTags.addAll(getSelectedDocumentTags(documentTagCategory));
        }

        return selectedDocumentTags;
    }

    /**
     * Keeps each tag of the category whose id has an entry in the selected store, in the
     * category's own order.
     */
    public ArrayList<XlDocumentTag> getSelectedDocumentTags(XlDocumentTagCategory documentTagCategory) {
        ArrayList<XlDocumentTag> selectedDocumentTags = new ArrayList<>();
        ArrayList<XlDocumentTag> documentTags = documentTagCategory.getDocumentTags();

        for (XlDocumentTag documentTag : documentTags) {
            if (XlHelper.fileExistsInFolder(FOLDER_NAME_DOCUMENT_TAGS_SELECTED_STORE, documentTag.getDocumentTagId(), _context))
                selectedDocumentTags.add(documentTag);
        }

        return selectedDocumentTags;
    }

    public ArrayList<XlDocumentTag> getDocumentTagsWithDocumentTypeCode(String documentTypeCode) {
        return getDocumentTags(documentTypeCode, null);
    }

    public ArrayList<XlDocumentTag> getDocumentTagsWithDocumentTypeId(String documentTypeId) {
        return getDocumentTags(null, documentTypeId);
    }

    /**
     * The key uses the type code when given, else the type id. For example, "Menu" gives
     * "DocumentTagCacheId_Menu". Returns an empty list when no entry exists.
     */
    public ArrayList<XlDocumentTag> getDocumentTags(String documentTypeCode, String documentTypeId) {
        String cacheId = "DocumentTagCacheId_" + (!XlString.isNullOrEmpty(documentTypeCode) ? documentTypeCode : documentTypeId);
        ArrayList<XlDocumentTag> documentTags = new ArrayList<>();

        if (XlHelper.fileExistsInFolder(FOLDER_NAME_DOCUMENT_TAGS_STORE, cacheId, _context))
            documentTags = (ArrayList<XlDocumentTag>) XlHelper.readFromFolder(FOLDER_NAME_DOCUMENT_TAGS_STORE, cacheId, _context);

        return documentTags;
    }

    /**
     * Joins the non-blank parts with "_". For example, ("Menu", "42") gives "Menu_42", ("", "42")
     * gives "42", and two blank values give "AllCategories". queryDocumentTagCategories writes
     * under this id and getDocumentTagCategories reads it.
     */
    public String getDocumentTagCategoriesCacheId(String documentTypeCode, String documentTypeId) {
        String cacheId = "";

        if (!XlString.isNullOrEmpty(documentTypeCode))
            cacheId += documentTypeCode;

        if (!XlString.isNullOrEmpty(documentTypeId)) {
            if (cacheId.length() >= 1)
                cacheId += "_";

            cacheId += documentTypeId;
        }

        if (cacheId.length() < 1)
            cacheId += "AllCategories";

        return cacheId;
    }

    public ArrayList<XlDocumentTagCategory> getDocumentTagCategories(String documentTypeCode, String documentTypeId) {
        String cacheId = getDocumentTagCategoriesCacheId(documentTypeCode, documentTypeId);
        ArrayList<XlDocumentTagCategory> documentTagCategories = new ArrayList<>();

        if (XlHelper.fileExistsInFolder(FOLDER_NAME_DOCUMENT_TAG_CATEGORIES_STORE, cacheId, _context))
            documentTagCategories = (ArrayList<XlDocumentTagCategory>) XlHelper.readFromFolder(FOLDER_NAME_DOCUMENT_TAG_CATEGORIES_STORE, cacheId, _context);

        return documentTagCategories;
    }

    /**
     * Works only on the categories cached for this filter. Selected tags that are not in that
     * cache stay selected. The callback runs at once on the calling thread.
     */
    public void deselectAllDocumentTags(String filterDocumentTypeCode, String filterDocumentTypeId, XlFolderDocumentDeselectDocumentTagsListener callbackHandler) {
        ArrayList<XlDocumentTagCategory> documentTagCategories = getDocumentTagCategories(filterDocumentTypeCode, filterDocumentTypeId);

        for (XlDocumentTagCategory documentTagCategory : documentTagCategories) {
            for (XlDocumentTag selectedDocumentTag : documentTagCategory.getDocumentTags()) {
                if(XlHelper.fileExistsInFolder(FOLDER_NAME_DOCUMENT_TAGS_SELECTED_STORE, selectedDocumentTag.getDocumentTagId(), _context)) {
                    XlHelper.deleteFromFolder(FOLDER_NAME_DOCUMENT_TAGS_SELECTED_STORE, selectedDocumentTag.getDocumentTagId(), _context);
                }
            }
        }

        if (callbackHandler != null) {
            callbackHandler.onDeselectedDocumentTags();
        }
    }

    /**
     * Deletes the selection entry of each given tag that has one, then calls back at once.
     */
    public void deselectAllDocumentTags(ArrayList<XlDocumentTag> selectedDocumentTags, XlFolderDocumentDeselectDocumentTagsListener callbackHandler) {
        for (XlDocumentTag selectedDocumentTag : selectedDocumentTags) {
            if(XlHelper.fileExistsInFolder(FOLDER_NAME_DOCUMENT_TAGS_SELECTED_STORE, selectedDocumentTag.getDocumentTagId(), _context)) {
                XlHelper.deleteFromFolder(FOLDER_NAME_DOCUMENT_TAGS_SELECTED_STORE, selectedDocumentTag.getDocumentTagId(), _context);
            }
        }

        if (callbackHandler != null) {
            callbackHandler.onDeselectedDocumentTags();
        }
    }

    /**
     * Requests the categories with the optional filters and stores them under
     * getDocumentTagCategoriesCacheId before returning them. After that, getDocumentTagCategories
     * and deselectAllDocumentTags can work from the stored copy offline.
     */
    public void queryDocumentTagCategories(String filterDocumentTypeCode, String filterDocumentTypeId, boolean includeFilterOnlyTags, final XlFolderDocumentDocumentTagCategoriesListener callbackHandler) {
        if (callbackHandler == null) {
            return;
        }

        /* Query */
        AsyncTask<String, Void, Bundle> task = new AsyncTask<String, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(String... params) {
                Bundle reply = new Bundle();

                try {
                    FolderDocumentControl_QueryDocumentTagCategoriesRequest request = new FolderDocumentControl_QueryDocumentTagCategoriesRequest(_mapLibraryManager.getConnection());
                    request.setApplicationCode(_mapLibraryManager.getMapLibraryService().getCurrentApplicationCode());
                    request.setDeviceCode(_mapLibraryManager.getMapLibraryService().getCurrentDeviceIdentifier());

                    if (!XlString.isNullOrEmpty(filterDocumentTypeCode))
                        request.setFilterDocumentTypeCode(filterDocumentTypeCode);

                    if (!XlString.isNullOrEmpty(filterDocumentTypeId))
                        request.setFilterDocumentTypeId(filterDocumentTypeId);

                    // The filter-only flag is sent only when true; otherwise the request default
                    // applies.
                    if (includeFilterOnlyTags)
                        request.setIncludeFilterOnlyTags(includeFilterOnlyTags);

                    FolderDocumentControl_QueryDocumentTagCategoriesReply replyObj = request.send();

                    String cacheId = getDocumentTagCategoriesCacheId(filterDocumentTypeCode, filterDocumentTypeId);
                    ArrayList<XlDocumentTag> documentTags;
                    ArrayList<XlDocumentTagCategory> documentTagCategories = new ArrayList<>();

                    for (FolderDocumentControl_QueryDocumentTagCategoriesReply.DocumentTagCategory documentTagCategoryObj : replyObj.getDocumentTagCategories()) {
                        documentTags = new ArrayList<>();

                        for (FolderDocumentControl_QueryDocumentTagCategoriesReply.DocumentTag documentTagObj : documentTagCategoryObj.getDocumentTags()) {
                            XlDocumentTag documentTag = new XlDocumentTag(documentTagObj.getDocumentTagId(),
                                    documentTagObj.getDocumentTagName(),
                                    documentTagObj.isNullDocumentTagText() ? "" : documentTagObj.getDocumentTagText(),
                                    documentTagObj.getDocumentTagIsFilterOnly(),
                                    null);
                            documentTags.add(documentTag);
                        }

                        XlDocumentTagCategory documentTagCategory = new XlDocumentTagCategory(documentTagCategoryObj.getDocumentTagCategoryId(),
                                documentTagCategoryObj.getDocumentTagCategoryCode(),
                                documentTagCategoryObj.getDocumentTagCategoryName(),
                                documentTagCategoryObj.getDocumentTagCategoryIsFilterOnly(),
                                documentTags);
                        documentTagCategories.add(documentTagCategory);
                    }

                    XlHelper.writeToFolder(FOLDER_NAME_DOCUMENT_TAG_CATEGORIES_STORE, cacheId, documentTagCategories, _context);

                    reply.putSerializable("DocumentTagCategories", documentTagCategories);

                } catch (XlException e) {
                    reply.putSerializable("XlException", e);
                    e.printStackTrace();
                }

                return reply;
            }

            @Override
            protected void onPostExecute(Bundle reply) {
                super.onPostExecute(reply);

                final XlException xlException = reply.containsKey("XlException") ? (XlException) reply.getSerializable("XlException") : null;

                if (xlException != null) {
                    // On failure the callback gets null categories, and the stored categories are
                    // left as they were.
                    callbackHandler.onQueriedDocumentTagCategories(null, xlException);
                    return;
                }

                ArrayList<XlDocumentTagCategory> documentTagCategories = (ArrayList<XlDocumentTagCategory>)reply.getSerializable("DocumentTagCategories");
                callbackHandler.onQueriedDocumentTagCategories(documentTagCategories, null);
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Empty or null input shows nothing. A single document is passed straight to the listener
     * without a dialog. Two or more open a dialog fragment with the tag
     * "XlFolderDocumentDialogFragment".
     */
    public static void showFolderDocumentSelectionView(FragmentManager fragmentManager, String title, ArrayList<XlFolderDocument> documents, final XlFolderDocumentDialogFragment.FolderDocumentDialogFragmentListener listener) {
        if (documents == null || documents.size() < 1)
            return;

        if (documents.size() == 1) {
            if (listener != null)
                listener.onDidSelectFolderDocument(documents.get(0));

            return;
        }

        XlFolderDocumentDialogFragment newFragment = XlFolderDocumentDialogFragment.newInstance(title, documents, listener);
        newFragment.show(fragmentManager.beginTransaction(),"XlFolderDocumentDialogFragment");
    }

    public String getUserPropertySheetFolderDocumentId() {
        return (String)XlHelper.readFromFile(FILE_NAME_USER_PROPERTY_SHEET, _context);
    }

    /**
     * A blank id is ignored, so the previously stored id stays in place.
     */
    public void setUserPropertySheetFolderDocumentId(String folderDocumentId) {
        if (XlString.isNullOrEmpty(folderDocumentId))
            return;

        XlHelper.writeToFile(FILE_NAME_USER_PROPERTY_SHEET, folderDocumentId, _context);
    }

    /**
     * Uses the app-specific external Downloads directory when external storage is mounted,
     * creating it if needed, and returns null if it cannot be created. Otherwise it uses the
     * internal file stream path for the name.
     */
    private File getFilePath(String fileName) {
        File file;

        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            file = new File(_context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"");
            if(file.isDirectory())
                return new File(_context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
            else{
                if(file.mkdirs())
                    return new File(_context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
                else
                    return null;
            }
        }else
            return new File(String.valueOf(_context.getFileStreamPath(fileName)));
    }

    /**
     * Encodes the input as US-ASCII, hashes it with MD5 and formats the 16-byte digest as
     * lowercase hex. The width is 16 << 1 = 32, so the format is "%032x" and leading zeros are
     * kept. The BigInteger signum 1 keeps the value non-negative. Returns "" when MD5 is
     * unavailable, so every key built from it loses that part.
     */
    private String getMD5(String input) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");

            // digest() method is called to calculate message digest of an input digest() return array of byte
            md.update(input.getBytes(Charset.forName("US-ASCII")), 0, input.length());
            byte[] messageDigest = md.digest();

            // Convert byte array into signum representation
            BigInteger number = new BigInteger(1, messageDigest);

            // Convert message digest into zero-padded hex value
            return String.format("%0" + (messageDigest.length<<1) + "x", number);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }
}
