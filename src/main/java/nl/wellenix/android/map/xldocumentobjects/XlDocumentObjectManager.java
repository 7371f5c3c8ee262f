/*
 * Each public request method builds one request on a background AsyncTask, stamps it with the
 * service's application code and device identifier, turns the reply into XlDocumentPropertyValue
 * trees or maps, and reports to a listener on the main thread. Get, obtain, query and search-item
 * calls also save results to files named from their inputs and gate new requests with a stored
 * timestamp, so a listener may hear cached data first and server data after. Query-by-rule results
 * also fill a per-rule store folder read by getFolderDocumentObjects. Other helpers move values
 * between form views and property values and walk nested object data.
 */
package nl.wellenix.android.map.xldocumentobjects;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import nl.wellenix.TravelAlert.DocumentPropertyCompletionMode;
import nl.wellenix.TravelAlert.DocumentPropertyDisplayMode;
import nl.wellenix.TravelAlert.DocumentPropertyType;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_CloneTimelineEventsRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_CompleteSurveyFormRequestRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_CreateRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_CreateSurveyReply;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_CreateSurveyRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_DeleteRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_GetInfoReply;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_GetInfoRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_GetNextSurveyFormRequestReply;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_GetNextSurveyFormRequestRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_GetReply;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_GetRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_GetUserPropertySheetReply;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_GetUserPropertySheetRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_ObtainTimelineInfoReply;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_ObtainTimelineInfoRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_ObtainTimelinePeriodInfoReply;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_ObtainTimelinePeriodInfoRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_ObtainUserDocumentObjectsReply;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_ObtainUserDocumentObjectsRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_QueryByRuleReply;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_QueryByRuleRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_QueryReply;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_QueryRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_QuerySearchItemsByRuleReply;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_QuerySearchItemsByRuleRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_QuerySearchValuesByRuleReply;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_QuerySearchValuesByRuleRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_QuerySearchWordsByRuleReply;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_QuerySearchWordsByRuleRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_ReadSearchItemByRuleReply;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_ReadSearchItemByRuleRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_RefreshReply;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_RefreshRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_SetRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_SetUserPropertySheetRequest;
import nl.wellenix.TravelAlert.FolderDocumentSortDirection;
import nl.wellenix.XlSupport.Generic.XlConversion;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlImageDownloaderTask;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.R;
import nl.wellenix.android.map.MapLibraryService;
import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.map.xldocuments.InputDocumentValue;
import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xldocuments.XlDocumentElementGraphConfig;
import nl.wellenix.android.map.xldocuments.XlDocumentElementType;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.map.xldocuments.XlDocumentProperty;
import nl.wellenix.android.map.xldocuments.XlDocumentTag;
import nl.wellenix.android.map.xldocuments.XlDocumentUploadManager;
import nl.wellenix.android.map.xldocuments.XlDrawingView;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Manager class for document objects support.<br />
 */
public class XlDocumentObjectManager {
    /**
     * Used for every file, folder and SharedPreferences access, for the online check and for the
     * device's short date format. The same reference is kept for the manager's whole lifetime and
     * is also captured by every background task this class starts.
     */
    private Context _context;
    private String _organisationCode;
    /**
     * Source of the connection, host address, application code and device identifier that every
     * request and download address is built from. The request tasks read these values inside
     * doInBackground, so they reflect the service's state when a task runs, not when the manager
     * was built.
     */
    private MapLibraryService _mapLibraryService;
    /**
     * Built once in the constructor and never replaced in the shown code; getUnreadDocumentCount
     * uses it to look up whether each document has already been read.
     */
    private XlDocumentManager _documentManager;

    /**
     * File-name prefix for one document object's cached values. getFolderDocumentValues appends
     * the object id, the rule code and every property pair, and getDocumentObject rebuilds only
     * the plain id form of the same name, so both must keep the same cleanup of unusual
     * characters.
     */
    private final String FILENAME_GET = "FolderObject_";
    /**
     * Prefix for the cached map from FolderDocumentObjectId to FolderDocumentId; the rest of the
     * file name is an MD5 of the requested id list's text, so the name has a fixed shape whatever
     * the ids contain.
     */
    private final String FILENAME_OBTAIN = "UserDocumentObjects";
    /**
     * Prefix for the cached list returned by queryDocumentObjectsByRule; the rest of the name is
     * an MD5 of the rule code, both row counts and the property values' text.
     */
    private final String FILENAME_QUERYBYRULE = "QueryByRuleDocumentObjects";
    /**
     * Prefix for the cached FolderDocumentObjectInfo of one object; the object id is appended as
     * is, without the character cleanup applied to FILENAME_GET names.
     */
    private final String FILENAME_GETINFO = "GetDocumentObjectInfo";
    /**
     * Prefix for the cached list returned by queryDocumentObjects; the rest of the name is an MD5
     * of the folder id and both row counts.
     */
    private final String FILENAME_QUERY = "QueryDocumentObjects";
    /**
     * Folder holding one XlSearchItemStoreItem per search signature. It is static so
     * clearSearchItemCaches can empty the folder without a manager instance.
     */
    private final static String FOLDER_NAME_SEARCH_ITEM_STORE = "DbqSearchItemStore";

    /**
     * Constructor for document object manager.<br /><br />
     * @param context Context
     * @param mapLibraryService MapLibraryService instance
     * @param organisationCode String, organisation code
     */
    public XlDocumentObjectManager(Context context, MapLibraryService mapLibraryService, String organisationCode) {
        // Nothing is loaded, read from disk or requested here; all network and file work starts in
        // the individual methods, so creating a manager is cheap.
        _context = context;
        _mapLibraryService = mapLibraryService;
        _organisationCode = organisationCode;

        // Each manager gets its own XlDocumentManager sharing this manager's service and
        // organisation code; it is never null after construction.
        _documentManager = new XlDocumentManager(mapLibraryService, organisationCode);
    }

    /**
     * Gets the values of a document object.<br /><br />
     * @param folderDocumentObjectId String, The document object identifier.
     * @param folderDocumentControlListenerGet getFolderDocumentGet
     */
    public void getFolderDocumentValues(String folderDocumentObjectId, final FolderDocumentControlListenerGet folderDocumentControlListenerGet) {
        // Delegates with forceCheck false, so a cached copy is delivered at once and only reloaded
        // when the server reports another version.
        getFolderDocumentValues(folderDocumentObjectId, false, folderDocumentControlListenerGet);
    }

    /**
     * Gets the values of a document object.<br /><br />
     * @param folderDocumentObjectId String, The document object identifier.
     * @param forceCheck Boolean, force update from server.
     * @param folderDocumentControlListenerGet    getFolderDocumentGet
     */
    public void getFolderDocumentValues(final String folderDocumentObjectId, final boolean forceCheck, final FolderDocumentControlListenerGet folderDocumentControlListenerGet) {
        // Delegates with an empty rule code. The empty code adds nothing to the cache file name,
        // but it is still passed to the request's RuleCode field as an empty string.
        getFolderDocumentValues(folderDocumentObjectId, "", forceCheck, folderDocumentControlListenerGet);
    }

    /**
     * Gets the values of a document object.<br /><br />
     * @param folderDocumentObjectId String, The document object identifier.
     * @param ruleCode String, The rule code.
     * @param forceCheck Boolean, force update from server.
     * @param folderDocumentControlListenerGet    getFolderDocumentGet
     */
    public void getFolderDocumentValues(final String folderDocumentObjectId, final String ruleCode, final boolean forceCheck, final FolderDocumentControlListenerGet folderDocumentControlListenerGet) {
        // Delegates with an empty property list, so the cache name is just the prefix, object id
        // and rule code, and the request carries no Property entries.
        getFolderDocumentValues(folderDocumentObjectId, ruleCode, new ArrayList<XlDocumentPropertyValue>(), forceCheck, folderDocumentControlListenerGet);
    }

    /**
     * Gets the values of a document object.<br /><br />
     * @param folderDocumentObjectId String, The document object identifier.
     * @param ruleCode String, The rule code.
     * @param xlDocumentPropertyValues ArrayList of XlDocumentPropertyValue, the properties used by the rule.
     * @param forceCheck Boolean, force update from server.
     * @param folderDocumentControlListenerGet    getFolderDocumentGet
     */
    public void getFolderDocumentValues(final String folderDocumentObjectId, final String ruleCode, final ArrayList<XlDocumentPropertyValue> xlDocumentPropertyValues, final boolean forceCheck, final FolderDocumentControlListenerGet folderDocumentControlListenerGet) {
        //Check locally
        String identifier = FILENAME_GET + folderDocumentObjectId;
        // The cache name grows with every input that changes the server's answer, so each
        // combination of object, rule code and property values has its own file.
        if (!XlString.isNullOrEmpty(ruleCode)) {
            identifier = identifier + "_" + ruleCode;
        }
        if (xlDocumentPropertyValues != null) {
            for (XlDocumentPropertyValue xlDocumentPropertyValue : xlDocumentPropertyValues) {
                // Each pair is appended as _code_value in list order. Two lists with the same
                // pairs in another order therefore map to different files, and a value with
                // underscores can make two different inputs produce the same name.
                identifier = identifier + "_" + xlDocumentPropertyValue.getDocumentPropertyCode() + "_" + xlDocumentPropertyValue.getDocumentPropertyValue();
            }
        }
        // Every character other than a letter, digit, dot or hyphen becomes an underscore, so the
        // name is usable as a file and SharedPreferences name. For example FolderObject_{a1}
        // becomes FolderObject__a1_, since the braces are replaced too.
        String keyName = identifier.replaceAll("[^a-zA-Z0-9\\.\\-]", "_");

        //Check if online
        final boolean onlineMode = XlHelper.isOnline(_context);
        // Offline, a forced refresh cannot reach the server, so the flag is cleared and the cached
        // copy is used when one exists.
        final boolean finalForceCheck = !onlineMode ? false : forceCheck;

        XlDocumentObject xlDocumentObject = null;
        // The cache is read only when no forced refresh is wanted; with a forced online refresh
        // the object stays null and the request below starts at once without any cached delivery.
        if (XlHelper.fileExist(keyName, _context) && !finalForceCheck) {
            //obtain local data
            try {
                // A file that fails to deserialize is treated like a missing one: the exception is
                // printed, the object stays null and the code falls through to a fresh request.
                xlDocumentObject = (XlDocumentObject) XlHelper.readFromFile(keyName, _context);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (xlDocumentObject != null && folderDocumentControlListenerGet != null) {
                // The cached copy is delivered at once, before the version check finishes, so a
                // listener must accept a second onFolderDocumentGet call for the same request,
                // either with the same cached object or with freshly loaded data.
                folderDocumentControlListenerGet.onFolderDocumentGet(xlDocumentObject, null);
            }
        }

        final XlDocumentObject finalXlDocumentObject = xlDocumentObject;
        if (finalXlDocumentObject != null) {
            //Check version of document object
            getFolderDocumentObjectInfo(folderDocumentObjectId, new FolderDocumentControlListenerGetInfo() {
                @Override
                public void onDocumentObjectInfoObtained(FolderDocumentObjectInfo folderDocumentObjectInfo) {
                    // Any exception inside this callback, such as from a null info when nothing
                    // was stored and the device is offline, is swallowed, so the listener keeps
                    // only the earlier cached delivery and hears nothing more.
                    try {
                        // A missing cached version, or one not equal to the server's object
                        // version, triggers a fresh load. For example a cached version 4 against a
                        // server version 5 reloads, while 5 against 5 just repeats the cached
                        // delivery.
                        if (finalXlDocumentObject.getVersionNumber() == null || !finalXlDocumentObject.getVersionNumber().equals(folderDocumentObjectInfo.getFolderDocumentObjectVersionNumber()) || finalForceCheck) {
                            getFolderDocumentValuesStart(folderDocumentObjectId, ruleCode, xlDocumentPropertyValues, folderDocumentControlListenerGet);
                        } else {
                            if (folderDocumentControlListenerGet != null) {
                                folderDocumentControlListenerGet.onFolderDocumentGet(finalXlDocumentObject, null);
                            }
                        }
                    } catch (Exception exception) {

                    }
                }
            });
        } else {
            // Without a usable cache the server is asked directly, and the listener hears only the
            // network result, an error, or nothing if the one-minute gate in
            // getFolderDocumentValuesStart stops the request.
            getFolderDocumentValuesStart(folderDocumentObjectId, ruleCode, xlDocumentPropertyValues, folderDocumentControlListenerGet);
        }
    }

    /**
     * Loads one document object from the server, stores it under the same cleaned cache name
     * getFolderDocumentValues reads, and reports the object and any XlException to the listener on
     * the main thread. Callers pass the same inputs they used to build the cache name.
     */
    private void getFolderDocumentValuesStart(final String pFolderDocumentObjectId, final String pRuleCode, final ArrayList<XlDocumentPropertyValue> pXlDocumentPropertyValues, final FolderDocumentControlListenerGet pFolderDocumentControlListenerGet) {
        //Check if online
        if (!XlHelper.isOnline(_context)) {
            if (pFolderDocumentControlListenerGet != null) {
                // Offline, the listener receives a null object and a ConnectionRequired exception,
                // synchronously on the calling thread, and no task is started.
                pFolderDocumentControlListenerGet.onFolderDocumentGet(null, new XlException("ConnectionRequired", "XlDocumentObjectManager", "An internet connection is required to obtain data."));
            }
            return;
        }

        // The cache name is rebuilt with exactly the steps used in getFolderDocumentValues; the
        // two must stay identical, or fresh data is written to a file the reader never opens.
        String identifier = FILENAME_GET + pFolderDocumentObjectId;
        if (!XlString.isNullOrEmpty(pRuleCode)) {
            identifier = identifier + "_" + pRuleCode;
        }
        if (pXlDocumentPropertyValues != null) {
            for (XlDocumentPropertyValue xlDocumentPropertyValue : pXlDocumentPropertyValues) {
                identifier = identifier + "_" + xlDocumentPropertyValue.getDocumentPropertyCode() + "_" + xlDocumentPropertyValue.getDocumentPropertyValue();
            }
        }
        String keyName = identifier.replaceAll("[^a-zA-Z0-9\\.\\-]", "_");
        // A SharedPreferences file named after the cache key holds LastUpdateTime in milliseconds;
        // a missing entry reads as 0, which is always old enough to allow a request.
        SharedPreferences sharedPreferences = _context.getSharedPreferences(keyName, Activity.MODE_PRIVATE);
        long lastUpdateTime = sharedPreferences.getLong("LastUpdateTime", 0);
        Date currentDate = new Date();

        // Within 60000 ms, one minute, of the stored LastUpdateTime the method returns with no
        // request and no listener call. For example a LastUpdateTime of 1000000 blocks calls until
        // the clock passes 1060000.
        if (currentDate.getTime() < (lastUpdateTime+60000)) {
            return;
        }

        //Perform load from internet
        new AsyncTask<String, Void, Bundle>() {
            // doInBackground runs on a pool thread, so the blocking send is allowed here, but no
            // view may be touched until onPostExecute.
            @Override
            protected Bundle doInBackground(String... strings) {
                // The task carries one result, so the object and an optional exception travel
                // together in a Bundle under the keys onPostExecute reads back.
                Bundle result = new Bundle();
                XlDocumentObject xlDocumentObject;

                //Perform request
                try {
                    // Every request in this class is built the same way: a new request on the
                    // service connection, stamped with the current application code and device
                    // identifier before its specific fields are set.
                    FolderDocumentObjectControl_GetRequest folderDocumentObjectControl_getRequest = new FolderDocumentObjectControl_GetRequest(_mapLibraryService.getConnection());
                    folderDocumentObjectControl_getRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    folderDocumentObjectControl_getRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());
                    // The rule code is sent as given, an empty string included, while the cache
                    // name skips an empty code.
                    folderDocumentObjectControl_getRequest.setRuleCode(pRuleCode);
                    folderDocumentObjectControl_getRequest.setFolderDocumentObjectId(pFolderDocumentObjectId);

                    // The given property values go out as flat Property entries; their child
                    // values are not sent with this request.
                    if (pXlDocumentPropertyValues != null) {
                        for (XlDocumentPropertyValue xlDocumentPropertyValue : pXlDocumentPropertyValues) {
                            FolderDocumentObjectControl_GetRequest.Property getPropetyRequest = folderDocumentObjectControl_getRequest.new Property();
                            getPropetyRequest.setPropertyCode(xlDocumentPropertyValue.getDocumentPropertyCode());
                            getPropetyRequest.setPropertyValue(xlDocumentPropertyValue.getDocumentPropertyValue());
                            folderDocumentObjectControl_getRequest.getProperties().add(getPropetyRequest);
                        }
                    }

                    FolderDocumentObjectControl_GetReply folderDocumentObjectControl_getReply = folderDocumentObjectControl_getRequest.send();

                    ArrayList<XlDocumentPropertyValue> xlDocumentPropertyValues = new ArrayList<>();
                    for (FolderDocumentObjectControl_GetReply.DocumentPropertyValue documentPropertyValue : folderDocumentObjectControl_getReply.getDocumentPropertyValues()) {
                        // A null value in the reply becomes an empty string, so a successfully
                        // fetched object never has null top-level values.
                        XlDocumentPropertyValue xlDocumentPropertyValue = new XlDocumentPropertyValue(documentPropertyValue.getDocumentPropertyCode(), documentPropertyValue.isNullDocumentPropertyValue() ? "" : documentPropertyValue.getDocumentPropertyValue());
                        // Child values are converted recursively by the Get-reply converter, which
                        // also maps nulls to empty strings.
                        xlDocumentPropertyValue.setDocumentPropertyValues(convertGetDocumentPropertyValueClassListToDocumentPropertyValues(documentPropertyValue.getDocumentPropertyValues()));

                        xlDocumentPropertyValues.add(xlDocumentPropertyValue);
                    }

                    // A null version in the reply is kept as null; the next
                    // getFolderDocumentValues call then sees a missing version and reloads instead
                    // of reusing this copy.
                    xlDocumentObject = new XlDocumentObject(folderDocumentObjectControl_getReply.isNullFolderDocumentObjectVersionNumber() ? null : folderDocumentObjectControl_getReply.getFolderDocumentObjectVersionNumber(), xlDocumentPropertyValues);
                    // The file is written only after a successful reply, so a failing request
                    // leaves the previous cached copy as it was.
                    XlHelper.writeToFile(keyName, xlDocumentObject, _context);
                    result.putSerializable("XlFolderDocumentObject", xlDocumentObject);
                } catch (XlException pException) {
                    // On failure the listener still gets a non-null object with version 0, a null
                    // value list and the exception text as error message, together with the
                    // exception itself.
                    xlDocumentObject = new XlDocumentObject(0L, null);
                    xlDocumentObject.setErrorMessage(pException.getExceptionText());
                    result.putSerializable("XlFolderDocumentObject", xlDocumentObject);
                    result.putSerializable("XlException", pException);
                    pException.printStackTrace();
                }
                return result;
            }

            // onPostExecute runs on the main thread, so listeners may update views directly.
            @Override
            protected void onPostExecute(Bundle bundle) {
                super.onPostExecute(bundle);

                // Both entries are read back under the same keys doInBackground wrote; a listener
                // can receive an object and an exception together, and must check the exception
                // before trusting the values.
                if (pFolderDocumentControlListenerGet != null) {
                    XlDocumentObject xlDocumentObject = null;
                    XlException xlException = null;

                    if (bundle.containsKey("XlFolderDocumentObject")) {
                        xlDocumentObject = (XlDocumentObject) bundle.getSerializable("XlFolderDocumentObject");
                    }
                    if (bundle.containsKey("XlException")) {
                        xlException = (XlException) bundle.getSerializable("XlException");
                    }

                    pFolderDocumentControlListenerGet.onFolderDocumentGet(xlDocumentObject, xlException);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sets the values of a document object.<br /><br />
     * @param folderDocumentObjectId String, The document object identifier.
     * @param folderDocumentId String, The document identifier.
     * @param xlDocumentObject XlDocumentObject
     * @param folderDocumentControlListenerSet setFolderDocumentSet
     */
    public void setFolderDocumentObjectValues(final String folderDocumentObjectId, final String folderDocumentId, final XlDocumentObject xlDocumentObject, final FolderDocumentControlListenerSet folderDocumentControlListenerSet) {
        // Delegates with a null rule code, which leaves RuleCode unset in the request.
        setFolderDocumentObjectValues(folderDocumentObjectId, folderDocumentId, null, xlDocumentObject, folderDocumentControlListenerSet);
    }

    /**
     * Sets the values of a document object.<br /><br />
     * @param folderDocumentObjectId String, The document object identifier.
     * @param folderDocumentId String, The document identifier.
     * @param ruleCode String, The rule code.
     * @param xlDocumentObject XlDocumentObject
     * @param folderDocumentControlListenerSet    setFolderDocumentSet
     */
    public void setFolderDocumentObjectValues(final String folderDocumentObjectId, final String folderDocumentId,  final String ruleCode, final XlDocumentObject xlDocumentObject, final FolderDocumentControlListenerSet folderDocumentControlListenerSet) {
        // Delegates with latitude and longitude 0.0, which the full overload treats as no location
        // and leaves out.
        setFolderDocumentObjectValues(folderDocumentObjectId, folderDocumentId, ruleCode, xlDocumentObject, 0.0d, 0.0d, folderDocumentControlListenerSet);
    }

    /**
     * Sets the values of a document object.<br /><br />
     * @param folderDocumentObjectId String, The document object identifier.
     * @param folderDocumentId String, The document identifier.
     * @param ruleCode String, The rule code.
     * @param xlDocumentObject XlDocumentObject
     * @param locationLatitude Double, The latitude of the location.
     * @param locationLongitude Double, The longitude of the location.
     * @param folderDocumentControlListenerSet    setFolderDocumentSet
     */
    public void setFolderDocumentObjectValues(final String folderDocumentObjectId, final String folderDocumentId, final String ruleCode, final XlDocumentObject xlDocumentObject, final double locationLatitude, final double locationLongitude, final FolderDocumentControlListenerSet folderDocumentControlListenerSet) {
        //Perform load from internet
        new AsyncTask<Void, Void, Bundle>() {
            // The whole request, including the copy of the property tree, is built on the pool
            // thread, so the caller's object should not be changed while the task runs.
            @Override
            protected Bundle doInBackground(Void... voids) {
                // Only an exception is ever stored; success is signalled by its absence.
                Bundle result = new Bundle();
                try {

                    FolderDocumentObjectControl_SetRequest folderDocumentObjectControl_setRequest = new FolderDocumentObjectControl_SetRequest(_mapLibraryService.getConnection());
                    folderDocumentObjectControl_setRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    folderDocumentObjectControl_setRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());
                    folderDocumentObjectControl_setRequest.setFolderDocumentObjectId(folderDocumentObjectId);
                    folderDocumentObjectControl_setRequest.setFolderDocumentId(folderDocumentId);

                    // A coordinate of exactly 0 counts as absent and is left out. Latitude and
                    // longitude are checked separately, so one can be sent without the other.
                    if (locationLatitude != 0) {
                        folderDocumentObjectControl_setRequest.setLocationLatitude(locationLatitude);
                    }
                    if (locationLongitude != 0) {
                        folderDocumentObjectControl_setRequest.setLocationLongitude(locationLongitude);
                    }

                    // With a null object only the ids, the location and the rule code are sent,
                    // without a version number or values.
                    if (xlDocumentObject != null) {
                        // The object's version number goes with its values, as read from the
                        // object at the time the task runs.
                        folderDocumentObjectControl_setRequest.setDocumentVersionNumber(xlDocumentObject.getVersionNumber());

                        // The property tree is copied three levels deep: the top values, their
                        // children and the children's children. Values nested below the third
                        // level are not included in the request.
                        for (XlDocumentPropertyValue documentPropertyValue : xlDocumentObject.getDocumentPropertyValues()) {
                            FolderDocumentObjectControl_SetRequest.DocumentPropertyValue documentPropertyValueRequest = folderDocumentObjectControl_setRequest.new DocumentPropertyValue();
                            documentPropertyValueRequest.setDocumentPropertyCode(documentPropertyValue.getDocumentPropertyCode());
                            // An empty or null value leaves the request field unset instead of
                            // sending an empty string; the same rule applies at both lower levels.
                            if (!XlString.isNullOrEmpty(documentPropertyValue.getDocumentPropertyValue())) {
                                documentPropertyValueRequest.setDocumentPropertyValue(documentPropertyValue.getDocumentPropertyValue());
                            }

                            if (documentPropertyValue.getDocumentPropertyValues() != null && documentPropertyValue.getDocumentPropertyValues().size() > 0) {
                                for (XlDocumentPropertyValue xlDocumentPropertyValue : documentPropertyValue.getDocumentPropertyValues()) {
                                    FolderDocumentObjectControl_SetRequest.DocumentPropertyValue xlDocumentPropertyValueRequest = folderDocumentObjectControl_setRequest.new DocumentPropertyValue();
                                    xlDocumentPropertyValueRequest.setDocumentPropertyCode(xlDocumentPropertyValue.getDocumentPropertyCode());
                                    if (!XlString.isNullOrEmpty(xlDocumentPropertyValue.getDocumentPropertyValue())) {
                                        xlDocumentPropertyValueRequest.setDocumentPropertyValue(xlDocumentPropertyValue.getDocumentPropertyValue());
                                    }

                                    if (xlDocumentPropertyValue.getDocumentPropertyValues() != null && xlDocumentPropertyValue.getDocumentPropertyValues().size() > 0) {
                                        for (XlDocumentPropertyValue xlChildDocumentPropertyValue : xlDocumentPropertyValue.getDocumentPropertyValues()) {
                                            FolderDocumentObjectControl_SetRequest.DocumentPropertyValue xlChildDocumentPropertyValueRequest = folderDocumentObjectControl_setRequest.new DocumentPropertyValue();
                                            xlChildDocumentPropertyValueRequest.setDocumentPropertyCode(xlChildDocumentPropertyValue.getDocumentPropertyCode());
                                            if (!XlString.isNullOrEmpty(xlChildDocumentPropertyValue.getDocumentPropertyValue())) {
                                                xlChildDocumentPropertyValueRequest.setDocumentPropertyValue(xlChildDocumentPropertyValue.getDocumentPropertyValue());
                                            }

                                            xlDocumentPropertyValueRequest.getDocumentPropertyValues().add(xlChildDocumentPropertyValueRequest);
                                        }
                                    }

                                    documentPropertyValueRequest.getDocumentPropertyValues().add(xlDocumentPropertyValueRequest);
                                }
                            }

                            folderDocumentObjectControl_setRequest.getDocumentPropertyValues().add(documentPropertyValueRequest);
                        }
                    }
                    // Only null suppresses the rule code here; an empty string is sent as is,
                    // unlike the cache naming in getFolderDocumentValues.
                    if (ruleCode != null) {
                        folderDocumentObjectControl_setRequest.setRuleCode(ruleCode);
                    }

                    // The reply is not read and no cached file is updated; success means only that
                    // send returned without an XlException.
                    folderDocumentObjectControl_setRequest.send();

                } catch (XlException pException) {
                    pException.printStackTrace();
                    result.putSerializable("XlException", pException);
                }
                return result;
            }

            @Override
            protected void onPostExecute(Bundle bundle) {
                super.onPostExecute(bundle);

                if (folderDocumentControlListenerSet != null) {
                    XlException xlException = null;

                    if (bundle.containsKey("XlException")) {
                        xlException = (XlException) bundle.getSerializable("XlException");
                    }

                    // The boolean is true exactly when no exception came back, so result and
                    // exception are never both set.
                    folderDocumentControlListenerSet.onFolderDocumentSet(xlException == null, xlException);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Obtains user document objects for mobile.<br /><br />
     * @param folderDocumentIds ArrayList of String, list of folder document ID's.
     * @param folderDocumentControlListenerObtain obtainUserDocumentsObjects
     */
    public void obtainUserDocumentsObjects(final ArrayList<String> folderDocumentIds, final FolderDocumentControlListenerObtain folderDocumentControlListenerObtain) {
        // Delegates with forceCheck false, so a cached map is delivered when present.
        obtainUserDocumentsObjects(folderDocumentIds, false, folderDocumentControlListenerObtain);
    }

    /**
     * Obtains user document objects for mobile.<br /><br />
     * @param folderDocumentIds ArrayList of String, list of folder document ID's.
     * @param forceCheck Boolean, force update from server.
     * @param folderDocumentControlListenerObtain obtainUserDocumentsObjects
     */
    public void obtainUserDocumentsObjects(final ArrayList<String> folderDocumentIds, final boolean forceCheck, final FolderDocumentControlListenerObtain folderDocumentControlListenerObtain) {
        //Check for locally
        String keyName = FILENAME_OBTAIN + XlHelper.getMD5(folderDocumentIds.toString());
        // The key just built hashes the list's text, for example [id1, id2]; the same ids in
        // another order give another file, and a null list fails at that toString call.
        HashMap<String, String> userDocumentObjects = null;

        if (XlHelper.fileExist(keyName, _context)) {
            //obtain local data
            try {
                // The stored map is read with an unchecked cast; a read failure leaves it null and
                // only the network path below can answer.
                userDocumentObjects = (HashMap<String, String>) XlHelper.readFromFile(keyName, _context);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Cached data is delivered when offline or when no forced refresh is asked for; a
            // forced online refresh skips the cached delivery and waits for the server.
            if (userDocumentObjects != null && (!XlHelper.isOnline(_context) || !forceCheck)) {
                if (folderDocumentControlListenerObtain != null) {
                    folderDocumentControlListenerObtain.onUserDocumentObjectsObtained(userDocumentObjects);
                }
            }
        }
        SharedPreferences sharedPreferences = _context.getSharedPreferences(keyName, Activity.MODE_PRIVATE);
        long lastUpdateTime = sharedPreferences.getLong("LastUpdateTime", 0);
        Date currentDate = new Date();

        // An empty or unreadable cache resets the timestamp to 0, so an online device always
        // fetches in that case.
        if (userDocumentObjects == null || userDocumentObjects.size() == 0) {
            lastUpdateTime = 0;
        }
        // A fetch starts when online and more than 60000 ms have passed since the last success, or
        // whenever forceCheck is set, even offline. A cached delivery can therefore be followed by
        // a second, network delivery.
        if ((XlHelper.isOnline(_context) && currentDate.getTime() > (lastUpdateTime+60000)) || forceCheck) {
            //Perform load from internet
            new AsyncTask<String, Void, HashMap<String, String>>() {
                @Override
                protected HashMap<String, String> doInBackground(String... strings) {
                    HashMap<String, String> resultValues = null;
                    try {
                        FolderDocumentObjectControl_ObtainUserDocumentObjectsRequest folderDocumentObjectControl_getRequest = new FolderDocumentObjectControl_ObtainUserDocumentObjectsRequest(_mapLibraryService.getConnection());
                        folderDocumentObjectControl_getRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                        folderDocumentObjectControl_getRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

                        // An empty id list sends a request with no UserDocumentObject entries.
                        if (folderDocumentIds.size() > 0) {
                            for (String folderDocumentId : folderDocumentIds) {
                                FolderDocumentObjectControl_ObtainUserDocumentObjectsRequest.UserDocumentObject userDocumentObject = folderDocumentObjectControl_getRequest.new UserDocumentObject();
                                userDocumentObject.setFolderDocumentId(folderDocumentId);
                                folderDocumentObjectControl_getRequest.getUserDocumentObjects().add(userDocumentObject);
                            }
                        }

                        FolderDocumentObjectControl_ObtainUserDocumentObjectsReply folderDocumentObjectControl_getReply = folderDocumentObjectControl_getRequest.send();

                        resultValues = new HashMap<>();
                        for (FolderDocumentObjectControl_ObtainUserDocumentObjectsReply.UserDocumentObject userDocumentObject : folderDocumentObjectControl_getReply.getUserDocumentObjects()) {
                            // Entries without a FolderDocumentObjectId are dropped. The map is
                            // keyed by object id, so when the reply repeats an object id the later
                            // FolderDocumentId replaces the earlier one.
                            if (!userDocumentObject.isNullFolderDocumentObjectId()) {
                                resultValues.put(userDocumentObject.getFolderDocumentObjectId(), userDocumentObject.getFolderDocumentId());
                            }
                        }

                        // The cache file is written before the timestamp; if the task is lost in
                        // between, the next call simply fetches again.
                        XlHelper.writeToFile(keyName, resultValues, _context);
                    } catch (XlException pException) {
                        pException.printStackTrace();
                        // Failure yields null, which skips the timestamp update so the next online
                        // call retries, and is passed to the listener unchanged.
                        return null;
                    }
                    return resultValues;
                }

                @Override
                protected void onPostExecute(HashMap<String, String> returnValue) {
                    super.onPostExecute(returnValue);

                    if (returnValue != null) {
                        // The timestamp is set only after success and starts the next 60000 ms
                        // window in which online calls without forceCheck make no request.
                        SharedPreferences sharedPreferences = _context.getSharedPreferences(keyName, Activity.MODE_PRIVATE);
                        sharedPreferences.edit().putLong("LastUpdateTime", new Date().getTime()).apply();
                    }

                    if (folderDocumentControlListenerObtain != null) {
                        // The listener is called even with null, so it must handle a failed fetch
                        // as well as a second delivery after a cached one.
                        folderDocumentControlListenerObtain.onUserDocumentObjectsObtained(returnValue);
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Queries document objects. (without maxRowCount and skipRowCount)<br /><br />
     * @param ruleCode String, The rule code.
     * @param userActionExecuted Boolean, force update from server.
     * @param folderDocumentControlListenerQueryByRule queryDocumentObjectByRule
     */
    public void queryDocumentObjectsByRule(String ruleCode, boolean userActionExecuted, FolderDocumentControlListenerQueryByRule folderDocumentControlListenerQueryByRule) {
        // Passes -1 for both row counts, which the full overload leaves unset in the request, and
        // no property values.
        queryDocumentObjectsByRule(ruleCode, -1, -1, userActionExecuted, null, folderDocumentControlListenerQueryByRule);
    }

    /**
     * Queries document objects. (without maxRowCount and skipRowCount)<br /><br />
     * @param ruleCode String, The rule code.
     * @param userActionExecuted Boolean, force update from server.
     * @param xlDocumentPropertyValues ArrayList of XlDocumentPropertyValue, the properties used by the rule.
     * @param folderDocumentControlListenerQueryByRule queryDocumentObjectByRule
     */
    public void queryDocumentObjectsByRule(String ruleCode, boolean userActionExecuted, ArrayList<XlDocumentPropertyValue> xlDocumentPropertyValues, FolderDocumentControlListenerQueryByRule folderDocumentControlListenerQueryByRule) {
        // Same defaults for the row counts, with the given property values used both for the cache
        // name and the request.
        queryDocumentObjectsByRule(ruleCode, -1, -1, userActionExecuted, xlDocumentPropertyValues, folderDocumentControlListenerQueryByRule);
    }

    /**
     * Queries document objects.<br /><br />
     * @param ruleCode String, The rule code.
     * @param maxRowCount Integer, the maximum amount of records.
     * @param skipRowCount Integer, skip a specific amount of records.
     * @param userActionExecuted Boolean, force update from server.
     * @param xlDocumentPropertyValues ArrayList of XlDocumentPropertyValue, the properties used by the rule.
     * @param folderDocumentControlListenerQueryByRule queryDocumentObjectByRule
     */
    public void queryDocumentObjectsByRule(String ruleCode, Integer maxRowCount, Integer skipRowCount, boolean userActionExecuted, ArrayList<XlDocumentPropertyValue> xlDocumentPropertyValues, FolderDocumentControlListenerQueryByRule folderDocumentControlListenerQueryByRule) {
        // Adds an empty tag list; tags never enter the cache file name.
        queryDocumentObjectsByRule(ruleCode, maxRowCount, skipRowCount, userActionExecuted, xlDocumentPropertyValues, new ArrayList<XlDocumentTag>(), folderDocumentControlListenerQueryByRule);
    }

    /**
     * Queries document objects.<br /><br />
     * @param ruleCode String, The rule code.
     * @param maxRowCount Integer, the maximum amount of records.
     * @param skipRowCount Integer, skip a specific amount of records.
     * @param userActionExecuted Boolean, force update from server.
     * @param xlDocumentPropertyValues ArrayList of XlDocumentPropertyValue, the properties used by the rule.
     * @param xlDocumentTags ArrayList of XlDocumentTag.
     * @param folderDocumentControlListenerQueryByRule queryDocumentObjectByRule
     */
    public void queryDocumentObjectsByRule(String ruleCode, Integer maxRowCount, Integer skipRowCount, boolean userActionExecuted, ArrayList<XlDocumentPropertyValue> xlDocumentPropertyValues, ArrayList<XlDocumentTag> xlDocumentTags, final FolderDocumentControlListenerQueryByRule folderDocumentControlListenerQueryByRule) {
        //Check for locally
        ArrayList<XlFolderDocumentObject> xlFolderDocumentObjects = new ArrayList<>();
        // The cache name hashes the rule code, both row counts and the property list's text; tags
        // are not part of it, so calls that differ only in tags share one file. For example rule
        // R1 with -1, -1 and no values hashes the text R1-1-1.
        String keyName = FILENAME_QUERYBYRULE + XlHelper.getMD5(ruleCode + maxRowCount + skipRowCount + (xlDocumentPropertyValues == null ? "" : xlDocumentPropertyValues.toString()));
        boolean isFinished = false;

        if (XlHelper.fileExist(keyName, _context)) {
            // The cached list is read and delivered only when offline; online the server is always
            // asked and no cached delivery happens.
            if (!XlHelper.isOnline(_context)) {
                //obtain local data
                try {
                    xlFolderDocumentObjects = (ArrayList<XlFolderDocumentObject>) XlHelper.readFromFile(keyName, _context);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                if (xlFolderDocumentObjects != null && !userActionExecuted && folderDocumentControlListenerQueryByRule != null) {
                    // The cached path reports 999 as availableRowCount whatever the stored count
                    // was, and is skipped when userActionExecuted is set.
                    folderDocumentControlListenerQueryByRule.onDocumentObjectsQueried(xlFolderDocumentObjects, 999, null);
                }
                // isFinished is only set here, so online, or offline without a cache file, the
                // request below always starts.
                isFinished = true;
            }
        }

        SharedPreferences sharedPreferences = _context.getSharedPreferences(keyName, Activity.MODE_PRIVATE);
        long lastUpdateTime = sharedPreferences.getLong("LastUpdateTime", 0);
        Date currentDate = new Date();

        // Offline with a cache file, a request still starts when userActionExecuted is set, since
        // the time check also needs the device online.
        if ((XlHelper.isOnline(_context) && currentDate.getTime() > (lastUpdateTime+60000)) || userActionExecuted || !isFinished) {
            //Perform load from internet
            new AsyncTask<String, Void, Bundle>() {
                @Override
                protected Bundle doInBackground(String... strings) {
                    // The result bundle holds either the object list with its available row count
                    // or an exception, never both.
                    Bundle returnValue = new Bundle();
                    try {
                        // These two collect the parent chain the results belong to, which decides
                        // the store folder they are written into.
                        String knownFilterFolderId = "";
                        ArrayList<String> knownFolderParents = new ArrayList<>();

                        FolderDocumentObjectControl_QueryByRuleRequest folderDocumentObjectControl_queryRequest = new FolderDocumentObjectControl_QueryByRuleRequest(_mapLibraryService.getConnection());
                        folderDocumentObjectControl_queryRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                        folderDocumentObjectControl_queryRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

                        // Row counts are sent only when positive, so the -1 defaults and 0 leave
                        // the fields unset. Both must be non-null, since they are unboxed here.
                        if (maxRowCount > 0) {
                            folderDocumentObjectControl_queryRequest.setMaxRowCount(maxRowCount.longValue());
                        }
                        if (skipRowCount > 0) {
                            folderDocumentObjectControl_queryRequest.setSkipRowCount(skipRowCount.longValue());
                        }

                        folderDocumentObjectControl_queryRequest.setRuleCode(ruleCode);
                        if (xlDocumentPropertyValues != null) {
                            for (XlDocumentPropertyValue xlDocumentPropertyValue : xlDocumentPropertyValues) {
                                // Each property is sent with its full child tree, unlike the
                                // three-level copy used when objects are set or created.
                                FolderDocumentObjectControl_QueryByRuleRequest.Property propertyRequest = getQueryByRuleProperty(folderDocumentObjectControl_queryRequest, xlDocumentPropertyValue);
                                if (propertyRequest != null) {
                                    folderDocumentObjectControl_queryRequest.getProperties().add(propertyRequest);
                                }

                                // A top-level FolderDocumentObjectId filter is remembered as a
                                // fallback parent for the store folder.
                                if (xlDocumentPropertyValue.getDocumentPropertyCode().equals("FolderDocumentObjectId")) {
                                    knownFilterFolderId = xlDocumentPropertyValue.getDocumentPropertyValue();
                                }

                                // Under FolderDocumentObjectParents, each child coded
                                // FolderDocumentObjectId adds one parent id, keeping list order,
                                // which becomes the order of the folder name parts.
                                if (xlDocumentPropertyValue.getDocumentPropertyCode().equals("FolderDocumentObjectParents")) {
                                    for (XlDocumentPropertyValue xlChildPropertyValue : xlDocumentPropertyValue.getDocumentPropertyValues()) {
                                        if (xlChildPropertyValue.getDocumentPropertyCode().equals("FolderDocumentObjectId")) {
                                            knownFolderParents.add(xlChildPropertyValue.getDocumentPropertyValue());
                                        }
                                    }
                                }
                            }
                        }

                        // The single object filter becomes the parent only when no explicit parent
                        // list was found; for example a filter {X} with no parents stores results
                        // under R1_DocumentObjects_X.
                        if (knownFolderParents.size() < 1 && !XlString.isNullOrEmpty(knownFilterFolderId)) {
                            knownFolderParents.add(knownFilterFolderId);
                        }

                        // Each tag is sent with its filter-only flag; an empty or null tag list
                        // sends none.
                        if (xlDocumentTags != null && xlDocumentTags.size() > 0) {
                            for (XlDocumentTag xlDocumentTag : xlDocumentTags) {
                                FolderDocumentObjectControl_QueryByRuleRequest.FilterDocumentTag filterDocumentTagRequest = folderDocumentObjectControl_queryRequest.new FilterDocumentTag();
                                filterDocumentTagRequest.setDocumentTagId(xlDocumentTag.getDocumentTagId());
                                filterDocumentTagRequest.setDocumentTagIsFilterOnly(xlDocumentTag.isDocumentTagIsFilterOnly());
                                folderDocumentObjectControl_queryRequest.getFilterDocumentTags().add(filterDocumentTagRequest);
                            }
                        }

                        // Everything written below, folder and cache file alike, happens only
                        // after send returns successfully.
                        FolderDocumentObjectControl_QueryByRuleReply folderDocumentObjectControl_queryReply = folderDocumentObjectControl_queryRequest.send();

                        // The store folder is named from the rule code and the parent chain, the
                        // same name getFolderDocumentObjects and setFolderDocumentObjects compute.
                        String identifier = getFolderDocumentObjectStoreIdentifier(ruleCode, knownFolderParents);
                        // A first page, skip below 1, wipes the folder so it mirrors the new
                        // result; later pages add to what is there.
                        if (skipRowCount < 1) {
                            XlHelper.deleteAllObjectsFromFolder(identifier, _context);
                        }

                        //Return document objects and local store
                        int availableRowCount = folderDocumentObjectControl_queryReply.isNullAvailableRowCount() ? 0 : folderDocumentObjectControl_queryReply.getAvailableRowCount().intValue();
                        // A missing reply-level IsReadOnly counts as false.
                        boolean isReadOnly = !folderDocumentObjectControl_queryReply.isNullIsReadOnly() && folderDocumentObjectControl_queryReply.getIsReadOnly();
                        ArrayList<XlFolderDocumentObject> xlFolderDocumentObjects = new ArrayList<>();

                        for (FolderDocumentObjectControl_QueryByRuleReply.FolderDocumentObject folderDocumentObject : folderDocumentObjectControl_queryReply.getFolderDocumentObjects()) {
                            ArrayList<XlDocumentPropertyValue> xlDocumentPropertyValues = new ArrayList<>();
                            for (FolderDocumentObjectControl_QueryByRuleReply.DocumentPropertyValue documentPropertyValue : folderDocumentObject.getDocumentPropertyValues()) {
                                // A null top-level value stays null here, unlike the Get path,
                                // while nested values go through a converter that maps null to an
                                // empty string.
                                XlDocumentPropertyValue xlDocumentPropertyValue = new XlDocumentPropertyValue(documentPropertyValue.getDocumentPropertyCode(), documentPropertyValue.isNullDocumentPropertyValue() ? null : documentPropertyValue.getDocumentPropertyValue());
                                xlDocumentPropertyValue.setDocumentPropertyValues(convertQueryByRuleDocumentPropertyValueClassListToDocumentPropertyValues(documentPropertyValue.getDocumentPropertyValues()));
                                xlDocumentPropertyValues.add(xlDocumentPropertyValue);
                            }

                            // An object marked read-only is read-only whatever the reply says;
                            // otherwise it inherits the reply-level flag, so reply true with
                            // object false still gives true.
                            boolean objectIsReadOnly = !folderDocumentObject.isNullIsReadOnly() && folderDocumentObject.getIsReadOnly() ? true : isReadOnly;
                            XlFolderDocumentObject xlFolderDocumentObject = new XlFolderDocumentObject(folderDocumentObject.getFolderDocumentId(), folderDocumentObject.getFolderDocumentObjectId(), folderDocumentObject.getFolderDocumentObjectCreateTime(), xlDocumentPropertyValues, objectIsReadOnly);

                            xlFolderDocumentObjects.add(xlFolderDocumentObject);
                            // Each object is written under its own id, so a repeated id in one
                            // reply leaves only the later copy in the folder, although both stay
                            // in the returned list.
                            XlHelper.writeToFolder(identifier, xlFolderDocumentObject.getFolderDocumentObjectId(), xlFolderDocumentObject, _context);
                        }

                        // The whole list also goes to the cache file that the offline path reads.
                        XlHelper.writeToFile(keyName, xlFolderDocumentObjects, _context);

                        returnValue.putSerializable("FolderDocumentObjects", xlFolderDocumentObjects);
                        returnValue.putInt("AvailableRowCount", availableRowCount);
                    } catch (XlException pException) {
                        pException.printStackTrace();
                        // On failure only the exception is stored; the listener then receives an
                        // empty list and count 0 together with it.
                        returnValue.putSerializable("XlException", pException);
                    }
                    return returnValue;
                }

                @Override
                protected void onPostExecute(Bundle resultValue) {
                    super.onPostExecute(resultValue);

                    if (folderDocumentControlListenerQueryByRule != null) {
                        ArrayList<XlFolderDocumentObject> foundDocumentObjects = new ArrayList<>();
                        int availableRowCount = 0;

                        if (resultValue.containsKey("FolderDocumentObjects")) {
                            // Missing keys leave the empty-list and zero defaults, so the listener
                            // never receives a null list from this path.
                            foundDocumentObjects = (ArrayList<XlFolderDocumentObject>) resultValue.getSerializable("FolderDocumentObjects");
                        }
                        if (resultValue.containsKey("AvailableRowCount")) {
                            availableRowCount = resultValue.getInt("AvailableRowCount");
                        }

                        XlException xlException = null;
                        if (resultValue.containsKey("XlException")) {
                            xlException = (XlException) resultValue.getSerializable("XlException");
                        }

                        folderDocumentControlListenerQueryByRule.onDocumentObjectsQueried(foundDocumentObjects, availableRowCount, xlException);
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Builds one Property for a value and, recursively, one child Property per child value,
     * keeping the full nesting depth. It always returns a new object, never null.
     */
    private FolderDocumentObjectControl_QueryByRuleRequest.Property getQueryByRuleProperty(FolderDocumentObjectControl_QueryByRuleRequest queryByRuleRequest, XlDocumentPropertyValue xlDocumentPropertyValue) {
        FolderDocumentObjectControl_QueryByRuleRequest.Property propetyRequest = queryByRuleRequest.new Property();
        propetyRequest.setPropertyCode(xlDocumentPropertyValue.getDocumentPropertyCode());
        propetyRequest.setPropertyValue(xlDocumentPropertyValue.getDocumentPropertyValue());

        if (xlDocumentPropertyValue.getDocumentPropertyValues() != null && xlDocumentPropertyValue.getDocumentPropertyValues().size() > 0) {
            for (XlDocumentPropertyValue xlChildDocumentPropertyValue : xlDocumentPropertyValue.getDocumentPropertyValues()) {
                FolderDocumentObjectControl_QueryByRuleRequest.Property childPropertyRequest = getQueryByRuleProperty(queryByRuleRequest, xlChildDocumentPropertyValue);
                propetyRequest.getProperties().add(childPropertyRequest);
            }
        }

        return propetyRequest;
    }

    /**
     * Converts a Get reply's nested values into XlDocumentPropertyValue trees, depth first,
     * mapping null values to empty strings.
     */
    private ArrayList<XlDocumentPropertyValue> convertGetDocumentPropertyValueClassListToDocumentPropertyValues(ArrayList<FolderDocumentObjectControl_GetReply.DocumentPropertyValue> documentPropertyValues) {
        ArrayList<XlDocumentPropertyValue> xlDocumentPropertyValues = new ArrayList<>();

        // A null list gives an empty result instead of failing.
        if (documentPropertyValues == null) {
            return xlDocumentPropertyValues;
        }

        for (FolderDocumentObjectControl_GetReply.DocumentPropertyValue documentPropertyValue : documentPropertyValues) {
            ArrayList<XlDocumentPropertyValue> childPropertyValues = new ArrayList<>();

            // The conversion recurses only into non-empty child lists, so depth is limited only by
            // the reply itself.
            if (documentPropertyValue.getDocumentPropertyValues().size() > 0) {
                childPropertyValues = convertGetDocumentPropertyValueClassListToDocumentPropertyValues(documentPropertyValue.getDocumentPropertyValues());
            }

            try {
                XlDocumentPropertyValue xlDocumentPropertyValue = new XlDocumentPropertyValue(documentPropertyValue.getDocumentPropertyCode(), documentPropertyValue.isNullDocumentPropertyValue() ? "" : documentPropertyValue.getDocumentPropertyValue());
                // Children are attached only when there are any, so a leaf keeps whatever child
                // list the constructor gives it.
                if (childPropertyValues.size() > 0) {
                    xlDocumentPropertyValue.setDocumentPropertyValues(childPropertyValues);
                }
                xlDocumentPropertyValues.add(xlDocumentPropertyValue);
            } catch (XlException pException) {
                // An entry whose construction throws is logged and left out; its siblings are
                // still converted.
                pException.printStackTrace();
            }
        }
        return xlDocumentPropertyValues;
    }

    /**
     * Same conversion as for the Get reply, applied to query-by-rule reply values; nested null
     * values become empty strings.
     */
    private ArrayList<XlDocumentPropertyValue> convertQueryByRuleDocumentPropertyValueClassListToDocumentPropertyValues(ArrayList<FolderDocumentObjectControl_QueryByRuleReply.DocumentPropertyValue> documentPropertyValues) {
        ArrayList<XlDocumentPropertyValue> xlDocumentPropertyValues = new ArrayList<>();

        if (documentPropertyValues == null) {
            return xlDocumentPropertyValues;
        }

        for (FolderDocumentObjectControl_QueryByRuleReply.DocumentPropertyValue documentPropertyValue : documentPropertyValues) {
            ArrayList<XlDocumentPropertyValue> childPropertyValues = new ArrayList<>();

            // Recursion happens only for non-empty child lists.
            if (documentPropertyValue.getDocumentPropertyValues().size() > 0) {
                childPropertyValues = convertQueryByRuleDocumentPropertyValueClassListToDocumentPropertyValues(documentPropertyValue.getDocumentPropertyValues());
            }

            try {
                XlDocumentPropertyValue xlDocumentPropertyValue = new XlDocumentPropertyValue(documentPropertyValue.getDocumentPropertyCode(), documentPropertyValue.isNullDocumentPropertyValue() ? "" : documentPropertyValue.getDocumentPropertyValue());
                // Leaves keep the constructor's own child list.
                if (childPropertyValues.size() > 0) {
                    xlDocumentPropertyValue.setDocumentPropertyValues(childPropertyValues);
                }
                xlDocumentPropertyValues.add(xlDocumentPropertyValue);
            } catch (XlException pException) {
                // A failing entry is dropped and the rest of the level is still converted.
                pException.printStackTrace();
            }
        }
        return xlDocumentPropertyValues;
    }

    /**
     * Retrieves the number of unread documents for a rule.<br /><br />
     * @param ruleCode String, The rule code.
     * @param getUnreadDocumentCountListener getUnreadDocumentCount
     */
    public void getUnreadDocumentCount(final String ruleCode, final FolderDocumentControlListenerGetUnreadDocumentCount getUnreadDocumentCountListener) {
        // Without a document manager there is nothing to look up, so 0 is reported synchronously.
        if (_documentManager == null) {
            if (getUnreadDocumentCountListener != null) {
                getUnreadDocumentCountListener.onGetUnreadDocumentCount(0);
            }
            return;
        }

        // Forces a server query of up to 999 rows from the start of the rule's list. Because
        // userActionExecuted is true the cached list is never delivered first, so the listener is
        // called once; the query also rewrites the rule's cache file and store folder.
        queryDocumentObjectsByRule(ruleCode, 999, 0, true, null, new FolderDocumentControlListenerQueryByRule() {
            @Override
            public void onDocumentObjectsQueried(ArrayList<XlFolderDocumentObject> xlFolderDocumentObjects, int availableRowCount, XlException xlException) {
                //Count the number of unread documents
                int count = 0;
                // On a failed query the list is empty, so the count is 0 and the exception is not
                // passed on.
                for (XlFolderDocumentObject xlFolderDocumentObject : xlFolderDocumentObjects) {
                    // Objects without a FolderDocumentId are not counted.
                    if (xlFolderDocumentObject.getFolderDocumentId().isEmpty()) {
                        continue;
                    }

                    XlDocument xlDocument = _documentManager.getDocument(xlFolderDocumentObject.getFolderDocumentId());
                    // A document the manager does not know counts as unread, as does one not
                    // marked read; for example three objects where one is read and one is unknown
                    // give 2.
                    if (xlDocument == null || !xlDocument.getIsDocumentRead()) {
                        count++;
                    }
                }

                if (getUnreadDocumentCountListener != null) {
                    getUnreadDocumentCountListener.onGetUnreadDocumentCount(count);
                }
            }
        });
    }


    /**
     * Queries document objects. (without maxRowCount and skipRowCount)<br /><br />
     * @param folderId String, the folder identifier.
     * @param userActionExecuted Boolean, force update from server.
     * @param folderDocumentControlQueryListener queryDocumentObject
     */
    public void queryDocumentObjects(String folderId, boolean userActionExecuted, FolderDocumentControlQueryListener folderDocumentControlQueryListener) {
        // Passes -1 for both counts; they appear as -1 in the cache name and are not sent.
        queryDocumentObjects(folderId, -1, -1, userActionExecuted, folderDocumentControlQueryListener);
    }

    /**
     * Queries document objects.<br /><br />
     * @param folderId String, the folder identifier.
     * @param maxRowCount Integer, the maximum amount of records.
     * @param skipRowCount Integer, skip a specific amount of records.
     * @param userActionExecuted Boolean, force update from server.
     * @param folderDocumentControlQueryListener queryDocumentObject
     */
    @SuppressWarnings("unchecked")
    public void queryDocumentObjects(String folderId, Integer maxRowCount, Integer skipRowCount, boolean userActionExecuted, final FolderDocumentControlQueryListener folderDocumentControlQueryListener) {
        // Starts null so that a missing or unreadable cache leads to no cached delivery.
        ArrayList<XlFolderDocumentObject> xlFolderDocumentObjects = null;

        //Check for locally
        String keyName = FILENAME_QUERY + XlHelper.getMD5(folderId + maxRowCount + skipRowCount);
        if (XlHelper.fileExist(keyName, _context)) {
            //obtain local data
            try {
                // The unchecked cast matches what doInBackground below writes.
                xlFolderDocumentObjects = (ArrayList<XlFolderDocumentObject>) XlHelper.readFromFile(keyName, _context);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // The cached list is delivered unless userActionExecuted asks for server data only.
            if (xlFolderDocumentObjects != null && !userActionExecuted) {
                if (folderDocumentControlQueryListener != null) {
                    folderDocumentControlQueryListener.onDocumentObjectsQueried(xlFolderDocumentObjects);
                }
            }
        }

        SharedPreferences sharedPreferences = _context.getSharedPreferences(keyName, Activity.MODE_PRIVATE);
        long lastUpdateTime = sharedPreferences.getLong("LastUpdateTime", 0);
        Date currentDate = new Date();

        // A request starts when online and past the 60000 ms window, or on user action even
        // offline. This method does not stamp LastUpdateTime itself, so the window depends on a
        // value set elsewhere.
        if ((XlHelper.isOnline(_context) && currentDate.getTime() > (lastUpdateTime+60000)) || userActionExecuted) {
            //Perform load from internet
            new AsyncTask<String, Void, ArrayList<XlFolderDocumentObject>>() {
                @Override
                protected ArrayList<XlFolderDocumentObject> doInBackground(String... strings) {
                    // Null is the failure signal for this task.
                    ArrayList<XlFolderDocumentObject> xlFolderDocumentObjects = null;
                    try {
                        FolderDocumentObjectControl_QueryRequest folderDocumentObjectControl_queryRequest = new FolderDocumentObjectControl_QueryRequest(_mapLibraryService.getConnection());
                        folderDocumentObjectControl_queryRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                        folderDocumentObjectControl_queryRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

                        // Only positive counts are sent.
                        if (maxRowCount > 0) {
                            folderDocumentObjectControl_queryRequest.setMaxRowCount(maxRowCount.longValue());
                        }
                        if (skipRowCount > 0) {
                            folderDocumentObjectControl_queryRequest.setSkipRowCount(skipRowCount.longValue());
                        }

                        folderDocumentObjectControl_queryRequest.setFolderId(folderId);

                        FolderDocumentObjectControl_QueryReply folderDocumentObjectControl_queryReply = folderDocumentObjectControl_queryRequest.send();

                        //Return document objects
                        xlFolderDocumentObjects = new ArrayList<>();

                        for (FolderDocumentObjectControl_QueryReply.FolderDocumentObject folderDocumentObject : folderDocumentObjectControl_queryReply.getFolderDocumentObjects()) {
                            ArrayList<XlDocumentPropertyValue> xlDocumentPropertyValues = new ArrayList<>();
                            for (FolderDocumentObjectControl_QueryReply.DocumentPropertyValue documentPropertyValue : folderDocumentObject.getDocumentPropertyValues()) {
                                // Properties whose value is null are left out entirely instead of
                                // becoming empty strings, and no child values are copied.
                                if (!documentPropertyValue.isNullDocumentPropertyValue()) {
                                    xlDocumentPropertyValues.add(new XlDocumentPropertyValue(documentPropertyValue.getDocumentPropertyCode(), documentPropertyValue.getDocumentPropertyValue()));
                                }
                            }

                            // These objects use the four-argument constructor, without the
                            // read-only flag the rule query passes.
                            xlFolderDocumentObjects.add(new XlFolderDocumentObject(folderDocumentObject.getFolderDocumentId(), folderDocumentObject.getFolderDocumentObjectId(), folderDocumentObject.getFolderDocumentObjectCreateTime(), xlDocumentPropertyValues));
                        }

                        // Only a successful reply replaces the cache file.
                        XlHelper.writeToFile(keyName, xlFolderDocumentObjects, _context);
                    } catch (XlException pException) {
                        pException.printStackTrace();
                        // Failure returns null, which reaches the listener unchanged while the
                        // cache stays as it was.
                        return null;
                    }
                    return xlFolderDocumentObjects;
                }

                @Override
                protected void onPostExecute(ArrayList<XlFolderDocumentObject> returnValues) {
                    super.onPostExecute(returnValues);

                    if (folderDocumentControlQueryListener != null) {
                        folderDocumentControlQueryListener.onDocumentObjectsQueried(returnValues);
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Query the values of a document property by a search rule.<br /><br />
     * @param ruleCode String, the rule code.
     * @param documentPropertyCode String, the document property code.
     * @param searchValues ArrayList of XlDocumentPropertyValue, used for the search query.
     * @param folderDocumentControlQuerySearchItemsByRule querySearchValuesByRule
     */
    public void querySearchValuesByRule(String ruleCode, String documentPropertyCode, final ArrayList<XlDocumentPropertyValue> searchValues, final FolderDocumentControlQuerySearchValuesByRule folderDocumentControlQuerySearchItemsByRule) {
        //Perform load from internet
        new AsyncTask<Void, Void, Bundle>() {
            // Nothing is cached here; every call goes to the server.
            @Override
            protected Bundle doInBackground(Void... voids) {
                // The bundle holds either the search values or an exception; onPostExecute turns a
                // missing list into an empty one.
                Bundle result = new Bundle();
                try {
                    FolderDocumentObjectControl_QuerySearchValuesByRuleRequest folderDocumentObjectControl_querySearchItemsByRuleRequest = new FolderDocumentObjectControl_QuerySearchValuesByRuleRequest(_mapLibraryService.getConnection());
                    folderDocumentObjectControl_querySearchItemsByRuleRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    folderDocumentObjectControl_querySearchItemsByRuleRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

                    folderDocumentObjectControl_querySearchItemsByRuleRequest.setRuleCode(ruleCode);
                    // An empty property code leaves the field unset.
                    if (!XlString.isNullOrEmpty(documentPropertyCode)) {
                        folderDocumentObjectControl_querySearchItemsByRuleRequest.setDocumentPropertyCode(documentPropertyCode);
                    }

                    if (searchValues != null) {
                        for (XlDocumentPropertyValue documentPropertyValue : searchValues) {
                            // Entries missing a code or a value are skipped rather than sent
                            // empty.
                            if (XlString.isNullOrEmpty(documentPropertyValue.getDocumentPropertyCode()) || XlString.isNullOrEmpty(documentPropertyValue.getDocumentPropertyValue())) {
                                continue;
                            }
                            //Values are cut off at 254 characters
                            String documentPropertyValueText = documentPropertyValue.getDocumentPropertyValue();
                            // For example a 300-character value keeps characters 0 to 253 and
                            // loses the last 46.
                            if (documentPropertyValueText.length() > 254) {
                                documentPropertyValueText = documentPropertyValueText.substring(0, 254);
                            }
                            FolderDocumentObjectControl_QuerySearchValuesByRuleRequest.Property propertyRequest = folderDocumentObjectControl_querySearchItemsByRuleRequest.new Property();
                            propertyRequest.setPropertyCode(documentPropertyValue.getDocumentPropertyCode());
                            propertyRequest.setPropertyValue(documentPropertyValueText);
                            folderDocumentObjectControl_querySearchItemsByRuleRequest.getProperties().add(propertyRequest);
                        }
                    }

                    FolderDocumentObjectControl_QuerySearchValuesByRuleReply folderDocumentObjectControl_querySearchItemsByRuleReply = folderDocumentObjectControl_querySearchItemsByRuleRequest.send();

                    ArrayList<XlSearchValue> xlSearchValues = new ArrayList<>();
                    for (FolderDocumentObjectControl_QuerySearchValuesByRuleReply.SearchValue searchValue : folderDocumentObjectControl_querySearchItemsByRuleReply.getSearchValues()) {
                        // Each search value is taken as a long via longValue.
                        xlSearchValues.add(new XlSearchValue(searchValue.getSearchValue().longValue()));
                    }
                    result.putSerializable("SearchValues", xlSearchValues);
                } catch (XlException e) {
                    e.printStackTrace();
                    result.putSerializable("XlException", e);
                }
                return result;
            }

            @Override
            protected void onPostExecute(Bundle bundle) {
                super.onPostExecute(bundle);

                ArrayList<XlSearchValue> returnValues = new ArrayList<>();
                if (bundle.containsKey("SearchValues")) {
                    // On failure the listener gets an empty list together with the exception,
                    // never null.
                    returnValues = (ArrayList<XlSearchValue>) bundle.getSerializable("SearchValues");
                }
                XlException xlException = null;
                if (bundle.containsKey("XlException")) {
                    xlException = (XlException) bundle.getSerializable("XlException");
                }

                if (folderDocumentControlQuerySearchItemsByRule != null) {
                    folderDocumentControlQuerySearchItemsByRule.onSearchValuesByRuleQueried(returnValues, xlException);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Query the items of a specified search rule.<br /><br />
     * @param ruleCode String, the rule code.
     * @param keyWord String, used for the search query.
     * @param folderDocumentControlQuerySearchItemsByRule querySearchItemsByRule
     */
    public void querySearchItemsByRule(String ruleCode, String keyWord, final FolderDocumentControlQuerySearchItemsByRule folderDocumentControlQuerySearchItemsByRule) {
        // Delegates without search values.
        querySearchItemsByRule(ruleCode, keyWord, null, folderDocumentControlQuerySearchItemsByRule);
    }

    /**
     * Query the items of a specified search rule.<br /><br />
     * @param ruleCode String, the rule code.
     * @param keyWord String, used for the search query.
     * @param searchValues ArrayList of XlDocumentPropertyValue, used for the search query.
     * @param folderDocumentControlQuerySearchItemsByRule querySearchItemsByRule
     */
    public void querySearchItemsByRule(String ruleCode, String keyWord, ArrayList<XlDocumentPropertyValue> searchValues, final FolderDocumentControlQuerySearchItemsByRule folderDocumentControlQuerySearchItemsByRule) {
        // Delegates with caching off, so every call goes to the server.
        querySearchItemsByRule(ruleCode, keyWord, searchValues, false, folderDocumentControlQuerySearchItemsByRule);
    }

    /**
     * Query the items of a specified search rule.<br /><br />
     * @param ruleCode String, the rule code.
     * @param keyWord String, used for the search query.
     * @param searchValues ArrayList of XlDocumentPropertyValue, used for the search query.
     * @param isCachable If dbq data can be cached
     * @param folderDocumentControlQuerySearchItemsByRule querySearchItemsByRule
     */
    public void querySearchItemsByRule(final String ruleCode, final String keyWord, final ArrayList<XlDocumentPropertyValue> searchValues, final boolean isCachable, final FolderDocumentControlQuerySearchItemsByRule folderDocumentControlQuerySearchItemsByRule) {
        // Only cachable queries look in or write to the search item store.
        if (isCachable) {
            // A comparison item is built from the same three inputs as a stored one, so its
            // signature names the file of a matching earlier query.
            XlSearchItemStoreItem compareStoreItem = new XlSearchItemStoreItem(ruleCode, keyWord, searchValues);
            XlSearchItemStoreItem storeItem = null;

            if (XlHelper.fileExistsInFolder(FOLDER_NAME_SEARCH_ITEM_STORE, compareStoreItem.getSignature(), _context)) {
                // The stored entry is cast straight to XlSearchItemStoreItem.
                storeItem = (XlSearchItemStoreItem) XlHelper.readFromFolder(FOLDER_NAME_SEARCH_ITEM_STORE, compareStoreItem.getSignature(), _context);
            }

            if (storeItem != null) {
                //Stored items are used for one day
                long time = new Date().getTime() - storeItem.getLastUpdateTime().getTime();
                // 86400000 ms is 24 times 60 times 60 times 1000. A younger entry answers the call
                // synchronously with no request; an older one falls through to a fresh request
                // that overwrites it on success.
                if (time < 86400000L) {
                    if (folderDocumentControlQuerySearchItemsByRule != null) {
                        // The map is rebuilt in stored order, which is the order the server
                        // returned.
                        LinkedHashMap<String, String> keyNames = new LinkedHashMap<>();
                        for (XlSearchItem xlSearchItem : storeItem.getSearchItems()) {
                            keyNames.put(xlSearchItem.getSearchItemId(), xlSearchItem.getSearchItemName());
                        }
                        folderDocumentControlQuerySearchItemsByRule.onSearchItemsByRuleQueried(keyNames);
                    }
                    return;
                }
            }
        }

        //Perform load from internet
        new AsyncTask<Void, Void, LinkedHashMap<String, String>>() {
            @Override
            protected LinkedHashMap<String, String> doInBackground(Void... voids) {
                // A LinkedHashMap keeps the server's item order; a repeated id keeps its first
                // position but takes the later name.
                LinkedHashMap<String, String> returnValue = new LinkedHashMap<>();

                try {
                    FolderDocumentObjectControl_QuerySearchItemsByRuleRequest folderDocumentObjectControl_querySearchItemsByRuleRequest = new FolderDocumentObjectControl_QuerySearchItemsByRuleRequest(_mapLibraryService.getConnection());
                    folderDocumentObjectControl_querySearchItemsByRuleRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    folderDocumentObjectControl_querySearchItemsByRuleRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

                    folderDocumentObjectControl_querySearchItemsByRuleRequest.setRuleCode(ruleCode);
                    folderDocumentObjectControl_querySearchItemsByRuleRequest.setItemSearchText(keyWord);
                    if (searchValues != null) {
                        for (XlDocumentPropertyValue documentPropertyValue : searchValues) {
                            String propertyCode = documentPropertyValue.getDocumentPropertyCode();
                            String propertyValue = documentPropertyValue.getDocumentPropertyValue();

                            // Empty codes or values are skipped and long values cut to 254
                            // characters, as in querySearchValuesByRule.
                            if (XlString.isNullOrEmpty(propertyCode) || XlString.isNullOrEmpty(propertyValue)) {
                                continue;
                            }

                            //Values are cut off at 254 characters
                            if (propertyValue.length() > 254) {
                                propertyValue = propertyValue.substring(0, 254);
                            }

                            FolderDocumentObjectControl_QuerySearchItemsByRuleRequest.Property propertyRequest = folderDocumentObjectControl_querySearchItemsByRuleRequest.new Property();
                            propertyRequest.setPropertyCode(propertyCode);
                            propertyRequest.setPropertyValue(propertyValue);
                            folderDocumentObjectControl_querySearchItemsByRuleRequest.getProperties().add(propertyRequest);
                        }
                    }

                    FolderDocumentObjectControl_QuerySearchItemsByRuleReply folderDocumentObjectControl_querySearchItemsByRuleReply = folderDocumentObjectControl_querySearchItemsByRuleRequest.send();

                    ArrayList<XlSearchItem> searchItems = new ArrayList<>();
                    for (FolderDocumentObjectControl_QuerySearchItemsByRuleReply.SearchItem searchItem : folderDocumentObjectControl_querySearchItemsByRuleReply.getSearchItems()) {
                        returnValue.put(searchItem.getSearchItemId(), searchItem.getSearchItemName());
                        searchItems.add(new XlSearchItem(searchItem.getSearchItemId(), searchItem.getSearchItemName()));
                    }
                    // The store is written only after a successful reply, so a failed request
                    // never replaces a cached entry.
                    if (isCachable) {
                        XlSearchItemStoreItem newStoreItem = new XlSearchItemStoreItem(ruleCode, keyWord, searchValues);
                        newStoreItem.setSearchItems(searchItems);
                        XlHelper.writeToFolder(FOLDER_NAME_SEARCH_ITEM_STORE, newStoreItem.getSignature(), newStoreItem, _context);
                    }
                } catch (XlException pException) {
                    // Failure returns the map as collected so far, empty when send fails, and
                    // gives the listener no exception.
                    pException.printStackTrace();
                }
                return returnValue;
            }

            @Override
            protected void onPostExecute(LinkedHashMap<String, String> returnValue) {
                super.onPostExecute(returnValue);

                if (folderDocumentControlQuerySearchItemsByRule != null) {
                    folderDocumentControlQuerySearchItemsByRule.onSearchItemsByRuleQueried(returnValue);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Query the words of a specified search rule.<br /><br />
     * @param keyword String, the keyword to query.
     * @param ruleCode String, the rule code.
     * @param folderDocumentControlQuerySearchWordsByRule querySearchWordsByRule
     */
    public void querySearchWordsByRule(final String keyword, final String ruleCode, final FolderDocumentControlQuerySearchWordsByRule folderDocumentControlQuerySearchWordsByRule) {
        //Perform load from internet
        new AsyncTask<Void, Void, ArrayList<String>>() {
            @Override
            protected ArrayList<String> doInBackground(Void... voids) {
                // Stays null when the request fails, so the listener then gets null rather than an
                // empty list.
                ArrayList<String> returnValue = null;

                try {
                    FolderDocumentObjectControl_QuerySearchWordsByRuleRequest folderDocumentObjectControl_querySearchWordsByRuleRequest = new FolderDocumentObjectControl_QuerySearchWordsByRuleRequest(_mapLibraryService.getConnection());
                    folderDocumentObjectControl_querySearchWordsByRuleRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    folderDocumentObjectControl_querySearchWordsByRuleRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());
                    folderDocumentObjectControl_querySearchWordsByRuleRequest.setRuleCode(ruleCode);
                    folderDocumentObjectControl_querySearchWordsByRuleRequest.setItemSearchText(keyword);

                    FolderDocumentObjectControl_QuerySearchWordsByRuleReply folderDocumentObjectControl_querySearchWordsByRuleReply = folderDocumentObjectControl_querySearchWordsByRuleRequest.send();

                    returnValue = new ArrayList<>();
                    for (FolderDocumentObjectControl_QuerySearchWordsByRuleReply.ItemSearchWord itemSearchWord : folderDocumentObjectControl_querySearchWordsByRuleReply.getItemSearchWords()) {
                        // Words keep the reply's order.
                        returnValue.add(itemSearchWord.getItemSearchWord());
                    }
                } catch (XlException pException) {
                    pException.printStackTrace();
                }
                return returnValue;
            }

            @Override
            protected void onPostExecute(ArrayList<String> returnValue) {
                super.onPostExecute(returnValue);

                if (folderDocumentControlQuerySearchWordsByRule != null) {
                    folderDocumentControlQuerySearchWordsByRule.onSearchWordsByRuleQueried(returnValue);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Reads a search item by rule.<br /><br />
     * @param searchItemId String, the search item identifier.
     * @param ruleCode String, the rule code.
     * @param folderDocumentControlReadSearchItemListener readSearchItemsByRule
     */
    public void readSearchItemsByRule(final String searchItemId, final String ruleCode, final FolderDocumentControlReadSearchItemListener folderDocumentControlReadSearchItemListener) {
        // With no id or rule there is nothing to look up; the listener is called synchronously
        // with the given id and an empty name.
        if (XlString.isNullOrEmpty(searchItemId) || XlString.isNullOrEmpty(ruleCode)) {
            if (folderDocumentControlReadSearchItemListener != null) {
                folderDocumentControlReadSearchItemListener.onSearchItemRead(searchItemId, "");
            }
            return;
        }

        //Perform load from internet
        new AsyncTask<Void, Void, HashMap<String, String>>() {
            @Override
            protected HashMap<String, String> doInBackground(Void... voids) {
                // Null signals failure; onPostExecute then skips the listener entirely, so callers
                // get no callback on error.
                HashMap<String, String> returnValue = null;

                try {
                    FolderDocumentObjectControl_ReadSearchItemByRuleRequest folderDocumentObjectControl_readSearchItemByRuleRequest = new FolderDocumentObjectControl_ReadSearchItemByRuleRequest(_mapLibraryService.getConnection());
                    folderDocumentObjectControl_readSearchItemByRuleRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    folderDocumentObjectControl_readSearchItemByRuleRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

                    folderDocumentObjectControl_readSearchItemByRuleRequest.setRuleCode(ruleCode);
                    folderDocumentObjectControl_readSearchItemByRuleRequest.setSearchItemId(searchItemId);

                    FolderDocumentObjectControl_ReadSearchItemByRuleReply folderDocumentObjectControl_readSearchItemByRuleReply = folderDocumentObjectControl_readSearchItemByRuleRequest.send();

                    returnValue = new HashMap<>();
                    // The single returned item goes into a one-entry map, so the first key and
                    // first value read back later are that item's id and name.
                    returnValue.put(folderDocumentObjectControl_readSearchItemByRuleReply.getSearchItem().getSearchItemId(), folderDocumentObjectControl_readSearchItemByRuleReply.getSearchItem().getSearchItemName());
                } catch (XlException pException) {
                    pException.printStackTrace();
                }
                return returnValue;
            }

            @Override
            protected void onPostExecute(HashMap<String, String> returnValue) {
                super.onPostExecute(returnValue);

                if (folderDocumentControlReadSearchItemListener != null && returnValue != null) {
                    // Index 0 of the key and value arrays is the only entry of the map built in
                    // doInBackground.
                    folderDocumentControlReadSearchItemListener.onSearchItemRead(returnValue.keySet().toArray(new String[returnValue.size()])[0], returnValue.values().toArray(new String[returnValue.size()])[0]);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Refresh the value of a property by rule.<br /><br />
     * @param ruleCode String, the rule code.
     * @param folderDocumentId String, the folder document identifier.
     * @param propertyValues ArrayList of XlDocumentPropertyValue.
     * @param folderDocumentControlRefreshByRuleListener refreshByRule
     */
    public void refreshByRule(final String ruleCode, final String folderDocumentId, final ArrayList<XlDocumentPropertyValue> propertyValues, final FolderDocumentControlRefreshByRuleListener folderDocumentControlRefreshByRuleListener) {
        //Perform load from internet
        new AsyncTask<Void, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(Void... voids) {
                // The bundle carries either the refreshed values or an exception.
                Bundle result = new Bundle();
                try {
                    FolderDocumentObjectControl_RefreshRequest folderDocumentObjectControl_refreshRequest = new FolderDocumentObjectControl_RefreshRequest(_mapLibraryService.getConnection());
                    folderDocumentObjectControl_refreshRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    folderDocumentObjectControl_refreshRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

                    folderDocumentObjectControl_refreshRequest.setRuleCode(ruleCode);
                    folderDocumentObjectControl_refreshRequest.setFolderDocumentId(folderDocumentId);

                    // Only the top level of the given values is sent, without child values, and
                    // empty values are left unset.
                    if (propertyValues != null) {
                        for (XlDocumentPropertyValue propertyValue : propertyValues) {
                            FolderDocumentObjectControl_RefreshRequest.DocumentPropertyValue propertyValueRequest = folderDocumentObjectControl_refreshRequest.new DocumentPropertyValue();
                            propertyValueRequest.setDocumentPropertyCode(propertyValue.getDocumentPropertyCode());
                            if (!XlString.isNullOrEmpty(propertyValue.getDocumentPropertyValue())) {
                                propertyValueRequest.setDocumentPropertyValue(propertyValue.getDocumentPropertyValue());
                            }
                            folderDocumentObjectControl_refreshRequest.getDocumentPropertyValues().add(propertyValueRequest);
                        }
                    }

                    FolderDocumentObjectControl_RefreshReply folderDocumentObjectControl_refreshReply = folderDocumentObjectControl_refreshRequest.send();

                    ArrayList<XlDocumentPropertyValue> returnDocumentPropertyValues = new ArrayList<>();
                    for (FolderDocumentObjectControl_RefreshReply.DocumentPropertyValue refreshDocumentPropertyValue : folderDocumentObjectControl_refreshReply.getDocumentPropertyValues()) {
                        // Reply values are converted with their full child tree; null values
                        // become empty strings.
                        returnDocumentPropertyValues.add(new XlDocumentPropertyValue(refreshDocumentPropertyValue.getDocumentPropertyCode(), refreshDocumentPropertyValue.isNullDocumentPropertyValue() ? "" : refreshDocumentPropertyValue.getDocumentPropertyValue(), convertDocumentPropertyValues(refreshDocumentPropertyValue.getDocumentPropertyValues())));
                    }

                    result.putSerializable("DocumentPropertyValues", returnDocumentPropertyValues);
                } catch (XlException e) {
                    e.printStackTrace();
                    result.putSerializable("XlException", e);
                }
                return result;
            }

            @Override
            protected void onPostExecute(Bundle bundle) {
                super.onPostExecute(bundle);

                if (folderDocumentControlRefreshByRuleListener != null) {
                    ArrayList<XlDocumentPropertyValue> documentPropertyValues = new ArrayList<>();
                    XlException xlException = null;

                    // Missing values leave an empty list, so a failure reaches the listener as an
                    // empty list plus the exception.
                    if (bundle.containsKey("DocumentPropertyValues")) {
                        documentPropertyValues = (ArrayList<XlDocumentPropertyValue>) bundle.getSerializable("DocumentPropertyValues");
                    }
                    if (bundle.containsKey("XlException")) {
                        xlException = (XlException) bundle.getSerializable("XlException");
                    }
                    folderDocumentControlRefreshByRuleListener.onRefreshByRule(documentPropertyValues, xlException);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Gets document object information.<br /><br />
     * @param folderDocumentObjectId String, the folder document object identifier.
     * @param folderDocumentControlListenerGetInfo getDocumentObjectInfo
     */
    public void getFolderDocumentObjectInfo(final String folderDocumentObjectId, final FolderDocumentControlListenerGetInfo folderDocumentControlListenerGetInfo) {
        //Check locally
        final String keyName = FILENAME_GETINFO + folderDocumentObjectId;
        // The name just built is FILENAME_GETINFO plus the raw object id; a read failure leaves
        // the stored info null.
        FolderDocumentObjectInfo storedFolderDocumentObjectInfo = null;
        if (XlHelper.fileExist(keyName, _context)) {
            //obtain local data
            try {
                storedFolderDocumentObjectInfo = (FolderDocumentObjectInfo) XlHelper.readFromFile(keyName, _context);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        //Offline, return the stored information
        if (!XlHelper.isOnline(_context)) {
            if (folderDocumentControlListenerGetInfo != null) {
                folderDocumentControlListenerGetInfo.onDocumentObjectInfoObtained(storedFolderDocumentObjectInfo);
            }
            return;
        }

        //Perform load from internet
        new AsyncTask<Void, Void, FolderDocumentObjectInfo>() {
            @Override
            protected FolderDocumentObjectInfo doInBackground(Void... voids) {
                // Online the server is always asked; the stored info is not used as a fallback
                // when the request fails.
                FolderDocumentObjectInfo folderDocumentObjectInfo = null;

                try {
                    FolderDocumentObjectControl_GetInfoRequest folderDocumentObjectControl_getRequest = new FolderDocumentObjectControl_GetInfoRequest(_mapLibraryService.getConnection());
                    folderDocumentObjectControl_getRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    folderDocumentObjectControl_getRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());
                    folderDocumentObjectControl_getRequest.setFolderDocumentObjectId(folderDocumentObjectId);

                    FolderDocumentObjectControl_GetInfoReply folderDocumentObjectControl_getReply = folderDocumentObjectControl_getRequest.send();

                    // Missing document or object version numbers are stored as -1;
                    // getFolderDocumentValues compares the object version against its cached copy.
                    folderDocumentObjectInfo = new FolderDocumentObjectInfo(folderDocumentObjectControl_getReply.isNullDocumentVersionNumber() ? -1L : folderDocumentObjectControl_getReply.getDocumentVersionNumber().longValue(), folderDocumentObjectControl_getReply.isNullFolderDocumentObjectVersionNumber() ? -1L : folderDocumentObjectControl_getReply.getFolderDocumentObjectVersionNumber().longValue(), folderDocumentObjectControl_getReply.getFolderId());
                    // The fresh info replaces the stored one for later offline calls.
                    XlHelper.writeToFile(keyName, folderDocumentObjectInfo, _context);
                } catch (XlException pException) {
                    pException.printStackTrace();
                    // Failure gives the listener null and leaves the stored info as it was.
                    return null;
                }
                return folderDocumentObjectInfo;
            }

            @Override
            protected void onPostExecute(FolderDocumentObjectInfo folderDocumentObjectInfo) {
                super.onPostExecute(folderDocumentObjectInfo);

                if (folderDocumentControlListenerGetInfo != null) {
                    folderDocumentControlListenerGetInfo.onDocumentObjectInfoObtained(folderDocumentObjectInfo);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Creates a document object.<br /><br />
     * @param folderDocumentId String, the folder document identifier.
     * @param folderId String, the folder identifier.
     * @param documentVersionNumber Long, the document version number.
     * @param propertyValues ArrayList of XlDocumentPropertyValue.
     * @param folderDocumentControlCreateListener createDocumentObject
     */
    public void createDocumentObject(final String folderDocumentId, final String folderId, final Long documentVersionNumber, final ArrayList<XlDocumentPropertyValue> propertyValues, final FolderDocumentControlCreateListener folderDocumentControlCreateListener) {
        // Delegates with a null rule code, which leaves RuleCode unset.
        createDocumentObject(folderDocumentId, folderId, documentVersionNumber, null, propertyValues, folderDocumentControlCreateListener);
    }

    /**
     * Creates a document object.<br /><br />
     * @param folderDocumentId String, the folder document identifier.
     * @param folderId String, the folder identifier.
     * @param documentVersionNumber Long, the document version number.
     * @param ruleCode String, the rule code.
     * @param propertyValues ArrayList of XlDocumentPropertyValue.
     * @param folderDocumentControlCreateListener createDocumentObject
     */
    public void createDocumentObject(final String folderDocumentId, final String folderId, final Long documentVersionNumber, final String ruleCode, final ArrayList<XlDocumentPropertyValue> propertyValues, final FolderDocumentControlCreateListener folderDocumentControlCreateListener) {
        // Delegates with 0 coordinates, which count as no location.
        createDocumentObject(folderDocumentId, folderId, documentVersionNumber, ruleCode, propertyValues, 0d, 0d, folderDocumentControlCreateListener);
    }

    /**
     * Creates a document object.<br /><br />
     * @param folderDocumentId String, the folder document identifier.
     * @param folderId String, the folder identifier.
     * @param documentVersionNumber Long, the document version number.
     * @param ruleCode String, the rule code.
     * @param propertyValues ArrayList of XlDocumentPropertyValue.
     * @param locationLatitude Double, the latitude of the location.
     * @param locationLongitude Double, the longitude of the location.
     * @param folderDocumentControlCreateListener createDocumentObject
     */
    public void createDocumentObject(final String folderDocumentId, final String folderId, final Long documentVersionNumber, final String ruleCode, final ArrayList<XlDocumentPropertyValue> propertyValues, final double locationLatitude, final double locationLongitude, final FolderDocumentControlCreateListener folderDocumentControlCreateListener) {
        //Perform load from internet
        new AsyncTask<Void, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(Void... voids) {
                // On success the bundle holds the new object's id; on failure it holds the
                // exception.
                Bundle returnValue = new Bundle();
                try {
                    FolderDocumentObjectControl_CreateRequest folderDocumentObjectControl_createRequest = new FolderDocumentObjectControl_CreateRequest(_mapLibraryService.getConnection());
                    folderDocumentObjectControl_createRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    folderDocumentObjectControl_createRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

                    // Empty folder ids are left unset.
                    if (!XlString.isNullOrEmpty(folderId)) {
                        folderDocumentObjectControl_createRequest.setFolderId(folderId);
                    }
                    // A null or negative version number is left unset, so callers can pass -1 for
                    // none.
                    if (documentVersionNumber != null && documentVersionNumber >= 0) {
                        folderDocumentObjectControl_createRequest.setDocumentVersionNumber(documentVersionNumber);
                    }
                    if (ruleCode != null) {
                        folderDocumentObjectControl_createRequest.setRuleCode(ruleCode);
                    }
                    // The folder document id is always set, even when null or empty.
                    folderDocumentObjectControl_createRequest.setFolderDocumentId(folderDocumentId);

                    if (locationLatitude != 0) {
                        folderDocumentObjectControl_createRequest.setLocationLatitude(locationLatitude);
                    }
                    if (locationLongitude != 0) {
                        folderDocumentObjectControl_createRequest.setLocationLongitude(locationLongitude);
                    }

                    // Values are copied three levels deep with empty values left unset, the same
                    // shape setFolderDocumentObjectValues sends.
                    if (propertyValues != null) {
                        for (XlDocumentPropertyValue propertyValue : propertyValues) {
                            FolderDocumentObjectControl_CreateRequest.DocumentPropertyValue propertyValueRequest = folderDocumentObjectControl_createRequest.new DocumentPropertyValue();
                            propertyValueRequest.setDocumentPropertyCode(propertyValue.getDocumentPropertyCode());
                            if (!XlString.isNullOrEmpty(propertyValue.getDocumentPropertyValue())) {
                                propertyValueRequest.setDocumentPropertyValue(propertyValue.getDocumentPropertyValue());
                            }

                            if (propertyValue.getDocumentPropertyValues() != null && propertyValue.getDocumentPropertyValues().size() > 0) {
                                for (XlDocumentPropertyValue xlDocumentPropertyValue : propertyValue.getDocumentPropertyValues()) {
                                    FolderDocumentObjectControl_CreateRequest.DocumentPropertyValue xlDocumentPropertyValueRequest = folderDocumentObjectControl_createRequest.new DocumentPropertyValue();
                                    xlDocumentPropertyValueRequest.setDocumentPropertyCode(xlDocumentPropertyValue.getDocumentPropertyCode());
                                    if (!XlString.isNullOrEmpty(xlDocumentPropertyValue.getDocumentPropertyValue())) {
                                        xlDocumentPropertyValueRequest.setDocumentPropertyValue(xlDocumentPropertyValue.getDocumentPropertyValue());
                                    }

                                    if (xlDocumentPropertyValue.getDocumentPropertyValues() != null && xlDocumentPropertyValue.getDocumentPropertyValues().size() > 0) {
                                        for (XlDocumentPropertyValue xlChildDocumentPropertyValue : xlDocumentPropertyValue.getDocumentPropertyValues()) {
                                            FolderDocumentObjectControl_CreateRequest.DocumentPropertyValue xlChildDocumentPropertyValueRequest = folderDocumentObjectControl_createRequest.new DocumentPropertyValue();
                                            xlChildDocumentPropertyValueRequest.setDocumentPropertyCode(xlChildDocumentPropertyValue.getDocumentPropertyCode());
                                            if (!XlString.isNullOrEmpty(xlChildDocumentPropertyValue.getDocumentPropertyValue())) {
                                                xlChildDocumentPropertyValueRequest.setDocumentPropertyValue(xlChildDocumentPropertyValue.getDocumentPropertyValue());
                                            }

                                            xlDocumentPropertyValueRequest.getDocumentPropertyValues().add(xlChildDocumentPropertyValueRequest);
                                        }
                                    }

                                    propertyValueRequest.getDocumentPropertyValues().add(xlDocumentPropertyValueRequest);
                                }
                            }

                            folderDocumentObjectControl_createRequest.getDocumentPropertyValues().add(propertyValueRequest);
                        }
                    }

                    // Only the reply's FolderDocumentObjectId is kept; no cache or store folder is
                    // updated.
                    returnValue.putString("FolderDocumentObjectId", folderDocumentObjectControl_createRequest.send().getFolderDocumentObjectId());
                } catch (XlException pException) {
                    pException.printStackTrace();
                    returnValue.putSerializable("XlException", pException);
                }
                return returnValue;
            }

            @Override
            protected void onPostExecute(Bundle bundle) {
                super.onPostExecute(bundle);

                // An empty id stands for failure when no id came back.
                String folderDocumentObjectId = "";
                if (bundle.containsKey("FolderDocumentObjectId")) {
                    folderDocumentObjectId = bundle.getString("FolderDocumentObjectId");
                }

                XlException xlException = null;
                if (bundle.containsKey("XlException")) {
                    xlException = (XlException) bundle.getSerializable("XlException");
                }

                if (folderDocumentControlCreateListener != null) {
                    folderDocumentControlCreateListener.onDocumentObjectCreated(folderDocumentObjectId, xlException);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Deletes a document object.<br /><br />
     * @param folderDocumentObjectId String, the folder document object identifier.
     * @param folderDocumentControlDeleteListener deleteDocumentObject
     */
    public void deleteDocumentObject(final String folderDocumentObjectId, final FolderDocumentControlDeleteListener folderDocumentControlDeleteListener) {
        //Perform load from internet
        new AsyncTask<Void, Void, XlException>() {
            @Override
            protected XlException doInBackground(Void... voids) {
                // The task's result is the exception itself, null on success.
                XlException xlException = null;
                try {
                    FolderDocumentObjectControl_DeleteRequest folderDocumentObjectControl_deleteRequest = new FolderDocumentObjectControl_DeleteRequest(_mapLibraryService.getConnection());
                    folderDocumentObjectControl_deleteRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    folderDocumentObjectControl_deleteRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());
                    folderDocumentObjectControl_deleteRequest.setFolderDocumentObjectId(folderDocumentObjectId);

                    // Nothing of the reply is used, and no cached file or store folder entry is
                    // removed here.
                    folderDocumentObjectControl_deleteRequest.send();
                } catch (XlException pException) {
                    pException.printStackTrace();
                    xlException = pException;
                }
                return xlException;
            }

            @Override
            protected void onPostExecute(XlException xlException) {
                super.onPostExecute(xlException);

                if (folderDocumentControlDeleteListener != null) {
                    folderDocumentControlDeleteListener.onDocumentObjectDeleted(xlException);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Creates a survey.<br /><br />
     * @param surveyModelCode String, the survey model code.
     * @param propertyValues ArrayList of XlDocumentPropertyValue.
     * @param onDidCreateSurveyListener onDidCreateSurvey
     */
    public void createSurvey(final String surveyModelCode, final ArrayList<XlDocumentPropertyValue> propertyValues, final OnDidCreateSurveyListener onDidCreateSurveyListener) {
        // Without a survey model code the listener is told synchronously with a null id and a
        // SurveyModelCodeRequired exception; no task starts.
        if(XlString.isNullOrEmpty(surveyModelCode)) {
            if(onDidCreateSurveyListener != null) {
                onDidCreateSurveyListener.onDidCreateSurvey(null, new XlException("SurveyModelCodeRequired", "XlDocumentObjectManager", "A SurveyModelCode is required to create a survey"));
            }
            return;
        }

        // The survey is created only on the server; nothing is cached locally.
        new AsyncTask<Void, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(Void... voids) {
                Bundle returnValue = new Bundle();
                try {
                    FolderDocumentObjectControl_CreateSurveyRequest request = new FolderDocumentObjectControl_CreateSurveyRequest(_mapLibraryService.getConnection());
                    request.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    request.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

                    request.setSurveyModelCode(surveyModelCode);

                    // Property values follow the same three-level copy as document creation, with
                    // empty values left unset.
                    if (propertyValues != null) {
                        for (XlDocumentPropertyValue propertyValue : propertyValues) {
                            FolderDocumentObjectControl_CreateSurveyRequest.DocumentPropertyValue propertyValueRequest = request.new DocumentPropertyValue();
                            propertyValueRequest.setDocumentPropertyCode(propertyValue.getDocumentPropertyCode());
                            if (!XlString.isNullOrEmpty(propertyValue.getDocumentPropertyValue())) {
                                propertyValueRequest.setDocumentPropertyValue(propertyValue.getDocumentPropertyValue());
                            }

                            if (propertyValue.getDocumentPropertyValues() != null && propertyValue.getDocumentPropertyValues().size() > 0) {
                                for (XlDocumentPropertyValue xlDocumentPropertyValue : propertyValue.getDocumentPropertyValues()) {
                                    FolderDocumentObjectControl_CreateSurveyRequest.DocumentPropertyValue xlDocumentPropertyValueRequest = request.new DocumentPropertyValue();
                                    xlDocumentPropertyValueRequest.setDocumentPropertyCode(xlDocumentPropertyValue.getDocumentPropertyCode());
                                    if (!XlString.isNullOrEmpty(xlDocumentPropertyValue.getDocumentPropertyValue())) {
                                        xlDocumentPropertyValueRequest.setDocumentPropertyValue(xlDocumentPropertyValue.getDocumentPropertyValue());
                                    }

                                    if (xlDocumentPropertyValue.getDocumentPropertyValues() != null && xlDocumentPropertyValue.getDocumentPropertyValues().size() > 0) {
                                        for (XlDocumentPropertyValue xlChildDocumentPropertyValue : xlDocumentPropertyValue.getDocumentPropertyValues()) {
                                            FolderDocumentObjectControl_CreateSurveyRequest.DocumentPropertyValue xlChildDocumentPropertyValueRequest = request.new DocumentPropertyValue();
                                            xlChildDocumentPropertyValueRequest.setDocumentPropertyCode(xlChildDocumentPropertyValue.getDocumentPropertyCode());
                                            if (!XlString.isNullOrEmpty(xlChildDocumentPropertyValue.getDocumentPropertyValue())) {
                                                xlChildDocumentPropertyValueRequest.setDocumentPropertyValue(xlChildDocumentPropertyValue.getDocumentPropertyValue());
                                            }

                                            xlDocumentPropertyValueRequest.getDocumentPropertyValues().add(xlChildDocumentPropertyValueRequest);
                                        }
                                    }

                                    propertyValueRequest.getDocumentPropertyValues().add(xlDocumentPropertyValueRequest);
                                }
                            }

                            request.getDocumentPropertyValues().add(propertyValueRequest);
                        }
                    }

                    FolderDocumentObjectControl_CreateSurveyReply folderDocumentObjectControl_reply = request.send();
                    // A null SurveyId in the reply is passed on as null, so a null id with no
                    // exception is possible.
                    returnValue.putString("SurveyId", folderDocumentObjectControl_reply.isNullSurveyId() ? null : folderDocumentObjectControl_reply.getSurveyId());
                } catch (XlException pException) {
                    pException.printStackTrace();
                    returnValue.putSerializable("XlException", pException);
                }
                return returnValue;
            }

            @Override
            protected void onPostExecute(Bundle bundle) {
                super.onPostExecute(bundle);

                String surveyId = null;
                if (bundle.containsKey("SurveyId")) {
                    surveyId = bundle.getString("SurveyId");
                }

                XlException xlException = null;
                if (bundle.containsKey("XlException")) {
                    xlException = (XlException) bundle.getSerializable("XlException");
                }

                if (onDidCreateSurveyListener != null) {
                    onDidCreateSurveyListener.onDidCreateSurvey(surveyId, xlException);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Gets the next survey form request.<br /><br />
     * @param surveyId String, the survey identifier.
     * @param onDidGetNextSurveyFormRequestListener getNextSurveyFormRequest
     */
    public void getNextSurveyFormRequest(final String surveyId, final OnDidGetNextSurveyFormRequestListener onDidGetNextSurveyFormRequestListener) {
        // An empty survey id is rejected synchronously with two null ids and a SurveyIdRequired
        // exception.
        if(XlString.isNullOrEmpty(surveyId)) {
            if(onDidGetNextSurveyFormRequestListener != null) {
                onDidGetNextSurveyFormRequestListener.onDidGetNextSurveyFormRequest(null, null, new XlException("SurveyIdRequired", "XlDocumentObjectManager", "A SurveyId is required to get the next form request"));
            }
            return;
        }

        new AsyncTask<Void, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(Void... voids) {
                Bundle returnValue = new Bundle();
                try {
                    FolderDocumentObjectControl_GetNextSurveyFormRequestRequest request = new FolderDocumentObjectControl_GetNextSurveyFormRequestRequest(_mapLibraryService.getConnection());
                    request.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    request.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

                    request.setSurveyId(surveyId);

                    FolderDocumentObjectControl_GetNextSurveyFormRequestReply folderDocumentObjectControl_reply = request.send();
                    // Either id may come back null; the listener gets both as they are.
                    String surveyItemId = folderDocumentObjectControl_reply.isNullSurveyItemId() ? null : folderDocumentObjectControl_reply.getSurveyItemId();
                    String folderDocumentId = folderDocumentObjectControl_reply.isNullFolderDocumentId() ? null : folderDocumentObjectControl_reply.getFolderDocumentId();

                    returnValue.putString("SurveyItemId", surveyItemId);
                    returnValue.putString("FolderDocumentId", folderDocumentId);
                } catch (XlException pException) {
                    pException.printStackTrace();
                    returnValue.putSerializable("XlException", pException);
                }
                return returnValue;
            }

            @Override
            protected void onPostExecute(Bundle bundle) {
                super.onPostExecute(bundle);

                String surveyItemId = null;
                if(bundle.containsKey("SurveyItemId")) {
                    surveyItemId = bundle.getString("SurveyItemId");
                }
                String folderDocumentId = null;
                if(bundle.containsKey("FolderDocumentId")) {
                    folderDocumentId = bundle.getString("FolderDocumentId");
                }

                XlException xlException = null;
                if (bundle.containsKey("XlException")) {
                    xlException = (XlException) bundle.getSerializable("XlException");
                }

                if (onDidGetNextSurveyFormRequestListener != null) {
                    onDidGetNextSurveyFormRequestListener.onDidGetNextSurveyFormRequest(surveyItemId, folderDocumentId, xlException);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Completes a survey form request.<br /><br />
     * @param surveyItemId String, the survey item identifier.
     * @param documentPropertyValues ArrayList of XlDocumentPropertyValue.
     * @param onDidCompleteSurveyFormRequestListener completeSurveyFormRequest
     */
    public void completeSurveyFormRequest(final String surveyItemId, final ArrayList<XlDocumentPropertyValue> documentPropertyValues, final OnDidCompleteSurveyFormRequestListener onDidCompleteSurveyFormRequestListener) {
        // An empty item id is rejected synchronously with SurveyItemIdRequired.
        if(XlString.isNullOrEmpty(surveyItemId)) {
            if(onDidCompleteSurveyFormRequestListener != null) {
                onDidCompleteSurveyFormRequestListener.onDidCompleteSurveyFormRequest(new XlException("SurveyItemIdRequired", "XlDocumentObjectManager", "A SurveyItemId is required to complete a survey form request"));
            }
            return;
        }

        new AsyncTask<Void, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(Void... voids) {
                Bundle returnValue = new Bundle();
                try {
                    FolderDocumentObjectControl_CompleteSurveyFormRequestRequest request = new FolderDocumentObjectControl_CompleteSurveyFormRequestRequest(_mapLibraryService.getConnection());
                    request.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    request.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

                    request.setSurveyItemId(surveyItemId);

                    // Values are sent three levels deep, empty ones left unset.
                    if (documentPropertyValues != null) {
                        for (XlDocumentPropertyValue propertyValue : documentPropertyValues) {
                            FolderDocumentObjectControl_CompleteSurveyFormRequestRequest.DocumentPropertyValue propertyValueRequest = request.new DocumentPropertyValue();
                            propertyValueRequest.setDocumentPropertyCode(propertyValue.getDocumentPropertyCode());
                            if (!XlString.isNullOrEmpty(propertyValue.getDocumentPropertyValue())) {
                                propertyValueRequest.setDocumentPropertyValue(propertyValue.getDocumentPropertyValue());
                            }

                            if (propertyValue.getDocumentPropertyValues() != null && propertyValue.getDocumentPropertyValues().size() > 0) {
                                for (XlDocumentPropertyValue xlDocumentPropertyValue : propertyValue.getDocumentPropertyValues()) {
                                    FolderDocumentObjectControl_CompleteSurveyFormRequestRequest.DocumentPropertyValue xlDocumentPropertyValueRequest = request.new DocumentPropertyValue();
                                    xlDocumentPropertyValueRequest.setDocumentPropertyCode(xlDocumentPropertyValue.getDocumentPropertyCode());
                                    if (!XlString.isNullOrEmpty(xlDocumentPropertyValue.getDocumentPropertyValue())) {
                                        xlDocumentPropertyValueRequest.setDocumentPropertyValue(xlDocumentPropertyValue.getDocumentPropertyValue());
                                    }

                                    if (xlDocumentPropertyValue.getDocumentPropertyValues() != null && xlDocumentPropertyValue.getDocumentPropertyValues().size() > 0) {
                                        for (XlDocumentPropertyValue xlChildDocumentPropertyValue : xlDocumentPropertyValue.getDocumentPropertyValues()) {
                                            FolderDocumentObjectControl_CompleteSurveyFormRequestRequest.DocumentPropertyValue xlChildDocumentPropertyValueRequest = request.new DocumentPropertyValue();
                                            xlChildDocumentPropertyValueRequest.setDocumentPropertyCode(xlChildDocumentPropertyValue.getDocumentPropertyCode());
                                            if (!XlString.isNullOrEmpty(xlChildDocumentPropertyValue.getDocumentPropertyValue())) {
                                                xlChildDocumentPropertyValueRequest.setDocumentPropertyValue(xlChildDocumentPropertyValue.getDocumentPropertyValue());
                                            }

                                            xlDocumentPropertyValueRequest.getDocumentPropertyValues().add(xlChildDocumentPropertyValueRequest);
                                        }
                                    }

                                    propertyValueRequest.getDocumentPropertyValues().add(xlDocumentPropertyValueRequest);
                                }
                            }

                            request.getDocumentPropertyValues().add(propertyValueRequest);
                        }
                    }

                    // Only the absence of an exception reports success.
                    request.send();
                } catch (XlException pException) {
                    pException.printStackTrace();
                    returnValue.putSerializable("XlException", pException);
                }
                return returnValue;
            }

            @Override
            protected void onPostExecute(Bundle bundle) {
                super.onPostExecute(bundle);

                XlException xlException = null;
                if (bundle.containsKey("XlException")) {
                    xlException = (XlException) bundle.getSerializable("XlException");
                }

                if (onDidCompleteSurveyFormRequestListener != null) {
                    onDidCompleteSurveyFormRequestListener.onDidCompleteSurveyFormRequest(xlException);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Gets the timeline period information.<br /><br />
     * @param ruleCode String, the rule code.
     * @param periodCurrentDate Date, the current date for the period.
     * @param periodBeginDate Date, the start date for the period.
     * @param periodEndDate Date, the end date for the period.
     * @param folderDocumentControlObtainTimelinePeriodInfoListener obtainTimelinePeriodInfo
     */
    public void obtainTimelinePeriodInfo(final String ruleCode, final Date periodCurrentDate, final Date periodBeginDate, final Date periodEndDate, final FolderDocumentControlObtainTimelinePeriodInfoListener folderDocumentControlObtainTimelinePeriodInfoListener) {
        // All four inputs are required; if any is missing the listener gets an empty list and a
        // MissingRequiredValue exception synchronously.
        if(XlString.isNullOrEmpty(ruleCode) || periodCurrentDate == null || periodBeginDate == null || periodEndDate == null) {
            if(folderDocumentControlObtainTimelinePeriodInfoListener != null) {
                folderDocumentControlObtainTimelinePeriodInfoListener.onDidObtainTimelinePeriodInfo(new ArrayList<XlDocumentPropertyValue>(), new XlException("MissingRequiredValue", "XlDocumentObjectManager", "A RuleCode, CurrentDate, BeginDate and EndDate are required to obtain timeline period info."));
            }
            return;
        }

        new AsyncTask<Void, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(Void... voids) {
                Bundle returnValue = new Bundle();
                try {
                    FolderDocumentObjectControl_ObtainTimelinePeriodInfoRequest request = new FolderDocumentObjectControl_ObtainTimelinePeriodInfoRequest(_mapLibraryService.getConnection());
                    request.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    request.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

                    request.setRuleCode(ruleCode);
                    // The three dates are handed to the request as Date objects; no formatting
                    // happens here.
                    request.setTimelinePeriodCurrentDate(periodCurrentDate);
                    request.setTimelinePeriodBeginDate(periodBeginDate);
                    request.setTimelinePeriodEndDate(periodEndDate);

                    FolderDocumentObjectControl_ObtainTimelinePeriodInfoReply folderDocumentObjectControl_reply = request.send();

                    ArrayList<XlDocumentPropertyValue> returnDocumentPropertyValues = new ArrayList<>();
                    for (FolderDocumentObjectControl_ObtainTimelinePeriodInfoReply.DocumentPropertyValue documentPropertyValue : folderDocumentObjectControl_reply.getDocumentPropertyValues()) {
                        // Values keep their full nesting, with nulls mapped to empty strings.
                        returnDocumentPropertyValues.add(new XlDocumentPropertyValue(documentPropertyValue.getDocumentPropertyCode(), documentPropertyValue.isNullDocumentPropertyValue() ? "" : documentPropertyValue.getDocumentPropertyValue(), convertObtainTimelinePeriodInfoDocumentPropertyValues(documentPropertyValue.getDocumentPropertyValues())));
                    }

                    returnValue.putSerializable("DocumentPropertyValues", returnDocumentPropertyValues);
                } catch (XlException pException) {
                    pException.printStackTrace();
                    returnValue.putSerializable("XlException", pException);
                }
                return returnValue;
            }

            @Override
            protected void onPostExecute(Bundle bundle) {
                super.onPostExecute(bundle);

                if (folderDocumentControlObtainTimelinePeriodInfoListener != null) {
                    ArrayList<XlDocumentPropertyValue> documentPropertyValues = new ArrayList<>();
                    XlException xlException = null;

                    if (bundle.containsKey("DocumentPropertyValues")) {
                        documentPropertyValues = (ArrayList<XlDocumentPropertyValue>) bundle.getSerializable("DocumentPropertyValues");
                    }
                    if (bundle.containsKey("XlException")) {
                        xlException = (XlException) bundle.getSerializable("XlException");
                    }
                    folderDocumentControlObtainTimelinePeriodInfoListener.onDidObtainTimelinePeriodInfo(documentPropertyValues, xlException);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Obtains the timeline information.<br /><br />
     * @param ruleCode String, the rule code.
     * @param folderDocumentControlObtainTimelineInfoListener obtainTimelineInfo
     */
    public void obtainTimelineInfo(final String ruleCode, final FolderDocumentControlObtainTimelineInfoListener folderDocumentControlObtainTimelineInfoListener) {
        // An empty rule code is rejected synchronously with both flags false.
        if(XlString.isNullOrEmpty(ruleCode)) {
            if(folderDocumentControlObtainTimelineInfoListener != null) {
                folderDocumentControlObtainTimelineInfoListener.onDidObtainTimelineInfo(false, false, new XlException("MissingRequiredValue", "XlDocumentObjectManager", "A RuleCode is required to obtain timeline info."));
            }
            return;
        }

        new AsyncTask<Void, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(Void... voids) {
                Bundle returnValue = new Bundle();
                try {
                    FolderDocumentObjectControl_ObtainTimelineInfoRequest request = new FolderDocumentObjectControl_ObtainTimelineInfoRequest(_mapLibraryService.getConnection());
                    request.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    request.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

                    request.setRuleCode(ruleCode);

                    FolderDocumentObjectControl_ObtainTimelineInfoReply folderDocumentObjectControl_reply = request.send();

                    // A missing flag in the reply counts as false.
                    boolean showCloneOption = folderDocumentObjectControl_reply.isNullTimelineShowCloneOption() ? false : folderDocumentObjectControl_reply.getTimelineShowCloneOption();
                    boolean showPeriodInfo = folderDocumentObjectControl_reply.isNullTimelineShowPeriodInfo() ? false : folderDocumentObjectControl_reply.getTimelineShowPeriodInfo();

                    returnValue.putBoolean("TimelineShowCloneOption", showCloneOption);
                    returnValue.putBoolean("TimelineShowPeriodInfo", showPeriodInfo);
                } catch (XlException pException) {
                    pException.printStackTrace();
                    returnValue.putSerializable("XlException", pException);
                }
                return returnValue;
            }

            @Override
            protected void onPostExecute(Bundle bundle) {
                super.onPostExecute(bundle);

                if (folderDocumentControlObtainTimelineInfoListener != null) {
                    // Both flags default to false, so a failed request reports false, false and
                    // the exception.
                    boolean showCloneOption = false;
                    boolean showPeriodInfo = false;
                    XlException xlException = null;

                    if (bundle.containsKey("TimelineShowCloneOption")) {
                        showCloneOption = bundle.getBoolean("TimelineShowCloneOption");
                    }
                    if (bundle.containsKey("TimelineShowPeriodInfo")) {
                        showPeriodInfo = bundle.getBoolean("TimelineShowPeriodInfo");
                    }
                    if (bundle.containsKey("XlException")) {
                        xlException = (XlException) bundle.getSerializable("XlException");
                    }
                    folderDocumentControlObtainTimelineInfoListener.onDidObtainTimelineInfo(showCloneOption, showPeriodInfo, xlException);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Clone timeline events from a given timeline rule and period.<br /><br />
     * @param ruleCode String, the rule code.
     * @param timelinePeriodFromDate Date, the period date.
     * @param timelinePeriodToDates ArrayList of Date, timeline period to.
     * @param timelineEventIds ArrayList of timeline event identifiers (Strings).
     * @param folderDocumentControlCloneTimelineEventsListener cloneTimelineEvents
     */
    public void cloneTimelineEvents(final String ruleCode, final Date timelinePeriodFromDate, final ArrayList<Date> timelinePeriodToDates, final ArrayList<String> timelineEventIds, final FolderDocumentControlCloneTimelineEventsListener folderDocumentControlCloneTimelineEventsListener) {
        // No input is checked here; null lists add no entries, and a null rule code or date is
        // handed to the request as is.
        new AsyncTask<Void, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(Void... voids) {
                Bundle returnValue = new Bundle();
                try {
                    FolderDocumentObjectControl_CloneTimelineEventsRequest request = new FolderDocumentObjectControl_CloneTimelineEventsRequest(_mapLibraryService.getConnection());
                    request.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    request.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

                    request.setRuleCode(ruleCode);
                    request.setTimelinePeriodFromDate(timelinePeriodFromDate);

                    if (timelinePeriodToDates != null) {
                        for (Date timelinePeriodToDate : timelinePeriodToDates) {
                            // Each target period becomes one TimelinePeriodToDate entry, in list
                            // order.
                            FolderDocumentObjectControl_CloneTimelineEventsRequest.TimelinePeriodToDate requestTimelinePeriodToDate = request.new TimelinePeriodToDate();
                            requestTimelinePeriodToDate.setTimelinePeriodToDate(timelinePeriodToDate);
                            request.getTimelinePeriodToDates().add(requestTimelinePeriodToDate);
                        }
                    }

                    if (timelineEventIds != null) {
                        for (String timelineEventId : timelineEventIds) {
                            // Each event id becomes one TimelineEventForClone entry.
                            FolderDocumentObjectControl_CloneTimelineEventsRequest.TimelineEventForClone requestTimelineEventForClone = request.new TimelineEventForClone();
                            requestTimelineEventForClone.setTimelineEventId(timelineEventId);
                            request.getTimelineEvents().add(requestTimelineEventForClone);
                        }
                    }

                    request.send();
                } catch (XlException pException) {
                    pException.printStackTrace();
                    returnValue.putSerializable("XlException", pException);
                }
                return returnValue;
            }

            @Override
            protected void onPostExecute(Bundle bundle) {
                super.onPostExecute(bundle);

                if (folderDocumentControlCloneTimelineEventsListener != null) {
                    XlException xlException = null;

                    if (bundle.containsKey("XlException")) {
                        xlException = (XlException) bundle.getSerializable("XlException");
                    }
                    folderDocumentControlCloneTimelineEventsListener.onDidCloneTimelineEvents(xlException);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Gets the user property sheet.<br /><br />
     * @param folderDocumentControlListenerGetUserPropertySheet getUserPropertySheet
     */
    public void getUserPropertySheet(final FolderDocumentControlListenerGetUserPropertySheet folderDocumentControlListenerGetUserPropertySheet) {
        // The property sheet is fetched on every call; nothing is cached.
        new AsyncTask<Void, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(Void... voids) {
                Bundle returnValue = new Bundle();
                try {
                    FolderDocumentObjectControl_GetUserPropertySheetRequest request = new FolderDocumentObjectControl_GetUserPropertySheetRequest(_mapLibraryService.getConnection());
                    request.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    request.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

                    FolderDocumentObjectControl_GetUserPropertySheetReply folderDocumentObjectControl_reply = request.send();

                    //DocumentPropertyValues, FolderDocumentObjectId, FolderDocumentObjectVersionNumber
                    ArrayList<XlDocumentPropertyValue> documentPropertyValues = new ArrayList<>();
                    // Each top-level value keeps its full child tree; null values become empty
                    // strings.
                    for (FolderDocumentObjectControl_GetUserPropertySheetReply.DocumentPropertyValue documentPropertyValue : folderDocumentObjectControl_reply.getDocumentPropertyValues()) {
                        XlDocumentPropertyValue xlDocumentPropertyValue = new XlDocumentPropertyValue(documentPropertyValue.getDocumentPropertyCode(), documentPropertyValue.isNullDocumentPropertyValue() ? "" : documentPropertyValue.getDocumentPropertyValue(), convertGetUserPropertySheetDocumentPropertyValues(documentPropertyValue.getDocumentPropertyValues()));
                        documentPropertyValues.add(xlDocumentPropertyValue);
                    }

                    returnValue.putSerializable("DocumentPropertyValues", documentPropertyValues);
                    // A missing object id becomes an empty string and a missing version number 0,
                    // the same defaults the listener gets on failure.
                    returnValue.putString("FolderDocumentObjectId", folderDocumentObjectControl_reply.isNullFolderDocumentObjectId() ? "" : folderDocumentObjectControl_reply.getFolderDocumentObjectId());
                    returnValue.putLong("FolderDocumentObjectVersionNumber", folderDocumentObjectControl_reply.isNullFolderDocumentObjectVersionNumber() ? 0 : folderDocumentObjectControl_reply.getFolderDocumentObjectVersionNumber());

                } catch (XlException pException) {
                    pException.printStackTrace();
                    returnValue.putSerializable("XlException", pException);
                }
                return returnValue;
            }

            @Override
            protected void onPostExecute(Bundle bundle) {
                super.onPostExecute(bundle);

                if (folderDocumentControlListenerGetUserPropertySheet != null) {
                    ArrayList<XlDocumentPropertyValue> documentPropertyValues = new ArrayList<>();
                    String folderDocumentObjectId = "";
                    long folderDocumentObjectVersionNumber = 0;
                    XlException xlException = null;

                    if (bundle.containsKey("DocumentPropertyValues")) {
                        documentPropertyValues = (ArrayList<XlDocumentPropertyValue>) bundle.getSerializable("DocumentPropertyValues");
                    }
                    if (bundle.containsKey("FolderDocumentObjectId")) {
                        folderDocumentObjectId = bundle.getString("FolderDocumentObjectId");
                    }
                    if (bundle.containsKey("FolderDocumentObjectVersionNumber")) {
                        folderDocumentObjectVersionNumber = bundle.getLong("FolderDocumentObjectVersionNumber");
                    }
                    if (bundle.containsKey("XlException")) {
                        xlException = (XlException) bundle.getSerializable("XlException");
                    }
                    folderDocumentControlListenerGetUserPropertySheet.onGetUserPropertySheet(folderDocumentObjectId, folderDocumentObjectVersionNumber, documentPropertyValues, xlException);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sets the user property sheet.<br /><br />
     * @param xlDocumentPropertyValues ArrayList of Document Propertyvalues.
     * @param folderDocumentControlListenerSetUserPropertySheet setUserPropertySheet
     */
    public void setUserPropertySheet(final ArrayList<XlDocumentPropertyValue> xlDocumentPropertyValues, final FolderDocumentControlListenerSetUserPropertySheet folderDocumentControlListenerSetUserPropertySheet) {
        new AsyncTask<Void, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(Void... voids) {
                Bundle returnValue = new Bundle();
                try {
                    FolderDocumentObjectControl_SetUserPropertySheetRequest request = new FolderDocumentObjectControl_SetUserPropertySheetRequest(_mapLibraryService.getConnection());
                    request.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    request.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

                    // Sent three levels deep, with empty values left unset; a null list sends a
                    // request without values.
                    if (xlDocumentPropertyValues != null) {
                        for (XlDocumentPropertyValue propertyValue : xlDocumentPropertyValues) {
                            FolderDocumentObjectControl_SetUserPropertySheetRequest.DocumentPropertyValue propertyValueRequest = request.new DocumentPropertyValue();
                            propertyValueRequest.setDocumentPropertyCode(propertyValue.getDocumentPropertyCode());
                            if (!XlString.isNullOrEmpty(propertyValue.getDocumentPropertyValue())) {
                                propertyValueRequest.setDocumentPropertyValue(propertyValue.getDocumentPropertyValue());
                            }

                            if (propertyValue.getDocumentPropertyValues() != null && propertyValue.getDocumentPropertyValues().size() > 0) {
                                for (XlDocumentPropertyValue xlDocumentPropertyValue : propertyValue.getDocumentPropertyValues()) {
                                    FolderDocumentObjectControl_SetUserPropertySheetRequest.DocumentPropertyValue xlDocumentPropertyValueRequest = request.new DocumentPropertyValue();
                                    xlDocumentPropertyValueRequest.setDocumentPropertyCode(xlDocumentPropertyValue.getDocumentPropertyCode());
                                    if (!XlString.isNullOrEmpty(xlDocumentPropertyValue.getDocumentPropertyValue())) {
                                        xlDocumentPropertyValueRequest.setDocumentPropertyValue(xlDocumentPropertyValue.getDocumentPropertyValue());
                                    }

                                    if (xlDocumentPropertyValue.getDocumentPropertyValues() != null && xlDocumentPropertyValue.getDocumentPropertyValues().size() > 0) {
                                        for (XlDocumentPropertyValue xlChildDocumentPropertyValue : xlDocumentPropertyValue.getDocumentPropertyValues()) {
                                            FolderDocumentObjectControl_SetUserPropertySheetRequest.DocumentPropertyValue xlChildDocumentPropertyValueRequest = request.new DocumentPropertyValue();
                                            xlChildDocumentPropertyValueRequest.setDocumentPropertyCode(xlChildDocumentPropertyValue.getDocumentPropertyCode());
                                            if (!XlString.isNullOrEmpty(xlChildDocumentPropertyValue.getDocumentPropertyValue())) {
                                                xlChildDocumentPropertyValueRequest.setDocumentPropertyValue(xlChildDocumentPropertyValue.getDocumentPropertyValue());
                                            }

                                            xlDocumentPropertyValueRequest.getDocumentPropertyValues().add(xlChildDocumentPropertyValueRequest);
                                        }
                                    }

                                    propertyValueRequest.getDocumentPropertyValues().add(xlDocumentPropertyValueRequest);
                                }
                            }

                            request.getDocumentPropertyValues().add(propertyValueRequest);
                        }
                    }

                    // Success means only that send returned without an XlException.
                    request.send();
                } catch (XlException pException) {
                    pException.printStackTrace();
                    returnValue.putSerializable("XlException", pException);
                }
                return returnValue;
            }

            @Override
            protected void onPostExecute(Bundle bundle) {
                super.onPostExecute(bundle);

                if (folderDocumentControlListenerSetUserPropertySheet != null) {
                    XlException xlException = null;
                    if (bundle.containsKey("XlException")) {
                        xlException = (XlException) bundle.getSerializable("XlException");
                    }
                    folderDocumentControlListenerSetUserPropertySheet.onSetUserPropertySheet(xlException);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    ///////////// XlDocument helper functions

    /**
     * Obtains the document property value from a XlDocument InputDocumentValue.<br /><br />
     * @param inputDocumentValue InputDocumentValue
     * @return value XlDocumentPropertyValue or null
     */
    public XlDocumentPropertyValue getValueFromInputDocumentItem(InputDocumentValue inputDocumentValue) {
        // Stays null for unsupported types, wrong view classes or failures, so callers must treat
        // null as no value.
        XlDocumentPropertyValue value = null;
        try {
            // The property type decides both which view class the input item is cast to and how
            // its content is written as text.
            switch (inputDocumentValue.getDocumentProperty().getDocumentPropertyType()) {
                case BOOL:
                    CheckBox mCheckbox = (CheckBox) inputDocumentValue.getInputItem();
                    // A checkbox becomes the text true or false.
                    String mCheckboxValue = String.valueOf(mCheckbox.isChecked());
                    value = new XlDocumentPropertyValue(inputDocumentValue.getDocumentProperty().getdocumentPropertyCode(), mCheckboxValue);
                    break;
                case MULTIPLESELECT:
                    // A TextView input holds the selected value in its tag, as
                    // setValueInInputDocumentItem leaves it; without a tag no value is returned.
                    if(inputDocumentValue.getInputItem() instanceof TextView) {
                        TextView visibleInput = (TextView)inputDocumentValue.getInputItem();
                        if(visibleInput.getTag() != null) {
                            value = new XlDocumentPropertyValue(inputDocumentValue.getDocumentProperty().getdocumentPropertyCode(), (String) visibleInput.getTag());
                        }
                    } else {
                        String checkboxValues = "";
                        // Otherwise the item is a list of checkboxes whose view ids are the option
                        // values.
                        for (CheckBox checkBox : (ArrayList<CheckBox>) inputDocumentValue.getInputItem()) {
                            if (checkBox.isChecked()) {
                                checkboxValues += checkBox.getId() + ",";
                            }
                        }
                        // The trailing comma is removed; for example checked ids 3 and 7 build
                        // 3,7, and end as 3,7, while none checked gives an empty string.
                        checkboxValues = checkboxValues.equals("") ? "" : checkboxValues.substring(0, checkboxValues.length() - 1);
                        value = new XlDocumentPropertyValue(inputDocumentValue.getDocumentProperty().getdocumentPropertyCode(), checkboxValues);
                    }
                    break;
                case TEXT:
                case STRING:
                case FLOAT:
                case INTEGER:
                    // Inputs of these types that are not EditTexts produce no value.
                    if(inputDocumentValue.getInputItem() instanceof EditText) {
                        EditText mEdittext = (EditText) inputDocumentValue.getInputItem();
                        String editTextValue = mEdittext.getText().toString();
                        value = new XlDocumentPropertyValue(inputDocumentValue.getDocumentProperty().getdocumentPropertyCode(), editTextValue);

                        //Pass the identifier kept in the tag as additional ".id" value
                        if (mEdittext.getTag() != null) {
                            // A new list replaces any earlier additional values; for example code
                            // Town with tag 42 adds the pair Town.id and 42.
                            value.setAdditionalPropertyValues(new ArrayList<XlDocumentPropertyValue>());
                            value.getAdditionalPropertyValues().add(new XlDocumentPropertyValue(inputDocumentValue.getDocumentProperty().getdocumentPropertyCode() + ".id", mEdittext.getTag().toString()));
                        }
                    }
                    break;
                case RANGE:
                    SeekBar mRange = (SeekBar) inputDocumentValue.getInputItem();
                    String rangeValue = "";
                    // A progress of 0 is written as an empty value, so a range left at zero reads
                    // as unanswered.
                    if (mRange.getProgress() > 0) {
                        rangeValue = String.valueOf(mRange.getProgress());
                    }
                    value = new XlDocumentPropertyValue(inputDocumentValue.getDocumentProperty().getdocumentPropertyCode(), rangeValue);
                    break;
                case TIME:
                    // Parsing and formatting with the same HH:mm pattern normalizes the text; for
                    // example 9:05 becomes 09:05, and unparsable text throws and leaves value
                    // null.
                    DateFormat timeFormat = new SimpleDateFormat("HH:mm");
                    DateFormat timeServerFormat = new SimpleDateFormat("HH:mm");
                    TextView mTimeText = (TextView) inputDocumentValue.getInputItem();
                    Date timeDate = timeFormat.parse(mTimeText.getText().toString());
                    String serverTime = timeServerFormat.format(timeDate);
                    value = new XlDocumentPropertyValue(inputDocumentValue.getDocumentProperty().getdocumentPropertyCode(), serverTime);
                    break;
                case DATE:
                case DATETIME:
                    DateFormat format;
                    DateFormat serverFormat;
                    EditText mDateText = (EditText) inputDocumentValue.getInputItem();
                    // DATE parses the device's short date format and writes yyyy/MM/dd; DATETIME
                    // parses dd MMMM yyyy HH:mm with month names of the default locale and writes
                    // yyyy/MM/dd HH:mm.
                    if (inputDocumentValue.getDocumentProperty().getDocumentPropertyType().equals(DocumentPropertyType.DATE)) {
                        format = android.text.format.DateFormat.getDateFormat(_context);
                        serverFormat = new SimpleDateFormat("yyyy/MM/dd");
                    } else {
                        format = new SimpleDateFormat("dd MMMM yyyy HH:mm");
                        serverFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                    }
                    Date date = format.parse(mDateText.getText().toString());
                    String serverDate = serverFormat.format(date);
                    value = new XlDocumentPropertyValue(inputDocumentValue.getDocumentProperty().getdocumentPropertyCode(), serverDate);
                    break;
                case IMAGE:
                    // A drawing is saved as PNG bytes and sent as a hex string.
                    if (inputDocumentValue.getInputItem() instanceof XlDrawingView) {
                        XlDrawingView drawingView = (XlDrawingView)inputDocumentValue.getInputItem();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bm = drawingView.getBitmap();
                        bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        stream.flush();
                        stream.close();
                        value = new XlDocumentPropertyValue(inputDocumentValue.getDocumentProperty().getdocumentPropertyCode(), XlConversion.byteArrayToHex(stream.toByteArray()));
                    } else {
                        if (inputDocumentValue.getInputItem() instanceof ImageView) {
                            // An image the user did not change is returned as the original value
                            // recorded when it was loaded, such as its binaryid description, so it
                            // is not re-encoded; the break leaves the switch.
                            if (!inputDocumentValue.hasUpdatedValue()) {
                                value = new XlDocumentPropertyValue(inputDocumentValue.getDocumentProperty().getdocumentPropertyCode(), inputDocumentValue.getOriginalDocumentPropertyValue());
                                break;
                            }
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // A changed image is read back from the view's drawable, which must be
                            // a BitmapDrawable, compressed to PNG and hex-encoded.
                            Bitmap bitmap = ((BitmapDrawable)((ImageView)inputDocumentValue.getInputItem()).getDrawable()).getBitmap();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
                            value = new XlDocumentPropertyValue(inputDocumentValue.getDocumentProperty().getdocumentPropertyCode(), XlConversion.byteArrayToHex(stream.toByteArray()));
                            stream.flush();
                            stream.close();
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception exception) {

        }
        // Any exception inside the switch is swallowed; value is then null unless it had already
        // been assigned before the failure.
        return value;
    }

    /**
     * Sets an XlDocument InputDocumentValue from a XlDocumentPropertyValue.<br /><br />
     * @param item InputDocumentValue
     * @param property XlDocumentPropertyValue
     */
    public void setValueInInputDocumentItem(InputDocumentValue item, XlDocumentPropertyValue property) {
        // Exceptions anywhere in the switch, such as a view of the wrong class or a non-numeric
        // range value, are printed and leave the view partly or not updated.
        try {
            switch (item.getDocumentProperty().getDocumentPropertyType()) {
                case TEXT:
                case STRING:
                case INTEGER:
                case FLOAT:
                    EditText textboxValue = (EditText) item.getInputItem();
                    textboxValue.setText(property.getDocumentPropertyValue());
                    break;
                case BOOL:
                    CheckBox checkboxValue = (CheckBox) item.getInputItem();
                    // Only the text true, in any case, checks the box; anything else, including
                    // null, clears it.
                    checkboxValue.setChecked(Boolean.parseBoolean(property.getDocumentPropertyValue()));
                    break;
                case RANGE:
                    //Default rangeview, progress
                    SeekBar rangeView = (SeekBar) item.getInputItem();
                    // An empty value leaves the seek bar where it is; otherwise the text must be
                    // an integer.
                    if (!property.getDocumentPropertyValue().isEmpty()) {
                        rangeView.setProgress(Integer.parseInt(property.getDocumentPropertyValue()));
                    }
                    break;
                case MULTIPLESELECT:
                    if (item.getInputItem() instanceof TextView) {
                        final TextView visibleInput = (TextView)item.getInputItem();
                        // The raw value is kept in the tag so getValueFromInputDocumentItem can
                        // send it back unchanged, while the visible text shows a name.
                        visibleInput.setTag(property.getDocumentPropertyValue());
                        if (XlString.isNullOrEmpty(property.getDocumentPropertyValue())) {
                            visibleInput.setText("");
                        } else {
                            // The rule code for the name lookup is kept on the view under
                            // R.id.input_rulecode; without it the text is left as it was.
                            String ruleCode = (String)visibleInput.getTag(R.id.input_rulecode);
                            if (!XlString.isNullOrEmpty(ruleCode)) {
                                // The name arrives later on the main thread; an empty name leaves
                                // the text unchanged, and on a failed lookup the listener is not
                                // called at all.
                                readSearchItemsByRule(property.getDocumentPropertyValue(), ruleCode, new FolderDocumentControlReadSearchItemListener() {
                                    @Override
                                    public void onSearchItemRead(String id, String name) {
                                        if (!name.isEmpty()) {
                                            visibleInput.setText(name);
                                        }
                                    }
                                });
                            }
                        }
                        break;
                    }

                    //Setup property
                    String propertyValue = property.getDocumentPropertyValue();
                    // The value is a comma-separated list of option ids, for example 3,7.
                    String[] propertyValues = propertyValue.split(",");

                    //Multiple checkboxes or editview
                    for (CheckBox checkbox : (ArrayList<CheckBox>) item.getInputItem()) {

                        //Hidden extra checkbox
                        if (checkbox.getTag() != null && checkbox.getTag().toString().equals("fake")) {
                            // A checkbox tagged fake is toggled and then takes the value: a single
                            // id becomes its view id, several ids replace its tag with the split
                            // array, so its fake tag is gone afterwards.
                            checkbox.setChecked(!checkbox.isChecked());
                            if (propertyValues.length < 2) {
                                checkbox.setId(Integer.parseInt(propertyValues[0]));
                            } else {
                                checkbox.setTag(propertyValues);
                            }
                        }

                        // A checkbox is checked when its view id appears among the values; boxes
                        // not listed keep their current state rather than being cleared.
                        for (String value : propertyValues) {
                            if (value.equals(String.valueOf(checkbox.getId()))) {
                                checkbox.setChecked(true);
                            }
                        }
                    }

                    //Set value in second view
                    if (item.getSecondaryInputItem() != null) {
                        // The secondary view shows option names, taken from the property's XML
                        // definition of SelectType values.
                        XlDocumentProperty docProp = item.getDocumentProperty();
                        Document doc = null;
                        try {
                            if (!docProp.getdocumentPropertyValue().isEmpty()) {
                                InputStream is = new ByteArrayInputStream(docProp.getdocumentPropertyValue().getBytes("UTF-8"));
                                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                                try {
                                    // When the parser supports it, a DOCTYPE declaration in the
                                    // definition text makes parsing fail instead of being
                                    // processed.
                                    dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                                } catch (ParserConfigurationException pce) {
                                    //Feature not supported by this parser
                                }
                                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                                // A parse failure or empty definition leaves doc null, which makes
                                // the lookups below throw and end the whole method through the
                                // outer catch.
                                doc = dBuilder.parse(is);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        Element element = (Element) doc.getElementsByTagName("SelectType").item(0);
                        Node selectTypeValues = element.getElementsByTagName("SelectTypeValues").item(0);
                        LinkedHashMap<String, String> types = new LinkedHashMap<>();
                        // Each child element of SelectTypeValues contributes its SelectTypeValue
                        // as key and SelectTypeName as name; whitespace text nodes and incomplete
                        // entries throw and are skipped.
                        for (int i = 0; i < selectTypeValues.getChildNodes().getLength(); i++) {
                            Node nodes = selectTypeValues.getChildNodes().item(i);
                            try {
                                types.put(((Element) nodes).getElementsByTagName("SelectTypeValue").item(0).getFirstChild().getNodeValue(), ((Element) nodes).getElementsByTagName("SelectTypeName").item(0).getFirstChild().getNodeValue());
                            } catch (Exception exce) {

                            }
                        }

                        //Multiple select value
                        CharSequence[] stockArr = new CharSequence[types.size()];
                        // Names and keys are copied into parallel arrays in definition order.
                        stockArr = types.values().toArray(stockArr);
                        CharSequence[] stockArr2 = new CharSequence[types.size()];
                        stockArr2 = types.keySet().toArray(stockArr2);

                        String result = "";
                        // Names are joined in definition order, not value order; for example
                        // options 1 Red, 2 Blue, 3 Green with value 3,1 give Red, Green.
                        for (int z = 0; z < stockArr2.length; z++) {
                            for (String s : propertyValues) {
                                if (s.equals(String.valueOf(stockArr2[z]))) {
                                    if (!result.isEmpty()) {
                                        result += ", ";
                                    }
                                    result += stockArr[z];
                                }
                            }
                        }

                        EditText editText = (EditText) item.getSecondaryInputItem();
                        editText.setText(result);
                    }
                    break;
                case TIME:
                case DATE:
                case DATETIME:
                    // A parse failure here is printed and leaves the view text unchanged.
                    try {
                        String stringvalue = property.getDocumentPropertyValue();
                        DateFormat format;
                        DateFormat serverFormat;
                        if (item.getDocumentProperty().getDocumentPropertyType().equals(DocumentPropertyType.DATE)) {
                            format = android.text.format.DateFormat.getDateFormat(_context);
                            serverFormat = new SimpleDateFormat("yyyy/MM/dd");

                            //Check if date-length is correct, otherwise correct it
                            int intSeperator = stringvalue.length();
                            // DATE values longer than 10 characters are cut to the yyyy/MM/dd
                            // part, dropping any time.
                            if (intSeperator > 10) {
                                stringvalue = stringvalue.substring(0, 10);
                            }
                        } else if (item.getDocumentProperty().getDocumentPropertyType().equals(DocumentPropertyType.TIME)) {
                            format = new SimpleDateFormat("HH:mm");
                            serverFormat = new SimpleDateFormat("HH:mm");
                            //Date and time value, keep only the time part (XXXX/XX/XX XX:XX)
                            if (stringvalue.contains(" ")) {
                                // split keeps index 1, the text after the first space; any further
                                // space-separated parts are dropped.
                                stringvalue = stringvalue.split(" ")[1];
                            }
                            //Check if date-length is correct, otherwise correct it
                            int intSeperator = stringvalue.length();
                            // Then cut to five characters, so HH:mm:ss becomes HH:mm.
                            if (intSeperator > 5) {
                                stringvalue = stringvalue.substring(0, 5);
                            }
                        } else {
                            format = new SimpleDateFormat("dd MMMM yyyy HH:mm");
                            serverFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

                            //Check if date-length is correct, otherwise correct it
                            int intSeperator = stringvalue.length();
                            // Longer values are cut to 16 characters, so yyyy/MM/dd HH:mm:ss
                            // becomes yyyy/MM/dd HH:mm.
                            if (intSeperator > 16) {
                                stringvalue = stringvalue.substring(0, 16);
                            }
                        }
                        // The server text is parsed with the server pattern and shown in the
                        // display pattern, the reverse of getValueFromInputDocumentItem.
                        Date parsedDate = serverFormat.parse(stringvalue);
                        String displayText = format.format(parsedDate);
                        TextView mDateText = (TextView) item.getInputItem();
                        mDateText.setText(displayText);
                    } catch (ParseException pe) {
                        pe.printStackTrace();
                    }
                    break;
                case IMAGE: //1: Binary Id - 2: If userpicture -> Width/Height;
                    byte[] imageBytes = null;
                    Bitmap decodedByte = null;
                    String imageValue = property.getDocumentPropertyValue();
                    // An empty value leaves the image view untouched.
                    if (XlString.isNullOrEmpty(imageValue)) {
                        break;
                    }

                    // The original text is recorded so an unchanged image can be sent back as is.
                    item.setOriginalDocumentPropertyValue(imageValue);
                    // Values containing binaryid: describe a stored binary and are downloaded;
                    // anything else is treated as hex-encoded image bytes.
                    if (imageValue.contains("binaryid:")) {
                        //Obtain binary information
                        String binaryId = "";
                        String versionId = "1";
                        boolean userPicture = false;

                        // The description is a comma-separated list of key:value pairs;
                        // binaryversion defaults to 1 and binarytype userpicture selects the user
                        // picture request. A pair without a colon throws and ends the method
                        // through the outer catch.
                        for (String valuePair : imageValue.split(",")) {
                            String[] splittedValue = valuePair.split(":");
                            String key = splittedValue[0];
                            String value = splittedValue[1];
                            if (key.equals("binaryid")) {
                                binaryId = value;
                            } else if (key.equals("binaryversion")) {
                                versionId = value;
                            } else if (key.equals("binarytype") && value.equals("userpicture")) {
                                userPicture = true;
                            }
                        }

                        //Request normal 'document' download OR download the userpicture
                        String downloadURL;
                        String imageHeightWidth = "";
                        if (userPicture) {
                            // User pictures are requested at 750 by 750.
                            imageHeightWidth = "&ImageWidth=750&ImageHeight=750";
                        }

                        //Generate URL
                        if (userPicture) {
                            // The address starts from the connection's host address; a user
                            // picture is addressed by binary id and version, a document image by
                            // the binary id as object id plus application, device and property
                            // codes.
                            downloadURL = String.format("http://%s/scripts/amwebconnector.dll/~services/Documents?UserPictureId=%s" + imageHeightWidth + "&v=%s", _mapLibraryService.getConnection().getHostAddress(), binaryId, versionId);
                        } else {
                            downloadURL = String.format("http://%s/scripts/amwebconnector.dll/~services/Documents?FolderDocumentObjectId=%s&ApplicationCode=%s&DeviceCode=%s&DocumentPropertyCode=%s&Name=%s", _mapLibraryService.getConnection().getHostAddress(), binaryId, _mapLibraryService.getCurrentApplicationCode(), _mapLibraryService.getCurrentDeviceIdentifier(), property.getDocumentPropertyCode(), property.getDocumentPropertyCode());
                        }

                        ImageView iv = (ImageView) item.getInputItem();
                        // The view, address and circle flag are handed to the downloader task,
                        // which is then started with the same address.
                        XlImageDownloaderTask xlImageDownloaderTask = new XlImageDownloaderTask(iv, downloadURL, item.isImageAsCircle(), _context);
                        xlImageDownloaderTask.execute(downloadURL);
                        break;
                    }

                    //Hex encoded image data
                    try {
                        // A value that is not valid hex ends this case without touching the view.
                        imageBytes = XlConversion.hexToByteArray(property.getDocumentPropertyValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // inSampleSize 2 decodes at half width and half height, a quarter of the
                        // pixels.
                        options.inSampleSize = 2;
                        decodedByte = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // A drawing view receives the bitmap, null if decoding failed.
                    if (item.getInputItem() instanceof XlDrawingView) {
                        XlDrawingView xlDrawingView = (XlDrawingView)item.getInputItem();
                        xlDrawingView.setBitmap(decodedByte);
                    } else {
                        //Normal imageview
                        ImageView mImageView = (ImageView) item.getInputItem();
                        String shapeTag = "";
                        if (mImageView.getTag() != null) {
                            shapeTag = (String) mImageView.getTag();
                        }

                        // Clearing the resource first removes any placeholder before the new
                        // bitmap is set.
                        mImageView.setImageResource(0);
                        // A Circle tag or the item's circle flag crops to a circle; a Square tag
                        // sizes the view to a square of its larger measured side; otherwise the
                        // bitmap is shown as decoded.
                        if (shapeTag.equals("Circle") || item.isImageAsCircle()) {
                            mImageView.setImageBitmap(XlHelper.getCircleBitmap(decodedByte));
                        } else if (shapeTag.equals("Square")) {
                            mImageView.setImageBitmap(decodedByte);

                            mImageView.measure(0, 0);
                            // For example a measured 120 by 80 view becomes 120 by 120.
                            int height = mImageView.getMeasuredHeight() > mImageView.getMeasuredWidth() ? mImageView.getMeasuredHeight() : mImageView.getMeasuredWidth();
                            LinearLayout.LayoutParams newLayoutParams = new LinearLayout.LayoutParams(height, height);
                            // New LinearLayout parameters replace the old ones, so margins and
                            // weights set before are dropped.
                            mImageView.setLayoutParams(newLayoutParams);
                        } else {
                            mImageView.setImageBitmap(decodedByte);
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Updates an XlDocument Graph in the given InputDocumentValue.<br /><br />
     * @param inputDocumentValue InputDocumentValue
     * @param xlDocumentPropertyValues ArrayList of XlDocumentPropertyValue.
     * @param documentElementGraphConfig XlDocumentElementGraphConfig
     */
    public void setGraphInInputDocumentItem(InputDocumentValue inputDocumentValue, ArrayList<XlDocumentPropertyValue> xlDocumentPropertyValues, XlDocumentElementGraphConfig documentElementGraphConfig) {
        // The element view must be a RelativeLayout containing views tagged GraphLoadingTextView
        // and GraphImageView; otherwise the casts or lookups fail.
        RelativeLayout mainRelativeLayout = (RelativeLayout) inputDocumentValue.getElementView();
        final TextView graphLoadingTextView = (TextView) mainRelativeLayout.findViewWithTag("GraphLoadingTextView");
        final ImageView graphImageView = (ImageView) mainRelativeLayout.findViewWithTag("GraphImageView");
        graphLoadingTextView.setText(documentElementGraphConfig.getGraphLoadingText());
        // The loading text is shown and the image hidden until the download listener reports the
        // outcome.
        graphLoadingTextView.setVisibility(View.VISIBLE);
        graphImageView.setVisibility(View.GONE);

        //Create request path
        String xlConnectionString = "http://%s/scripts/amwebconnector.dll/~services/Documents?ApplicationCode=%s&DeviceCode=%s&DocumentElementGraphId=";
        // The address is built from the connection host, the application code and
        // getDeviceIdentifier, then the graph id with braces stripped is appended.
        String graphRequestString = String.format(xlConnectionString, _mapLibraryService.getConnection().getHostAddress(), _mapLibraryService.getCurrentApplicationCode(), _mapLibraryService.getDeviceIdentifier());
        graphRequestString += documentElementGraphConfig.getGraphId().replace("{", "").replace("}", "");

        //Add document values
        if (xlDocumentPropertyValues != null) {
            for (XlDocumentPropertyValue documentPropertyValue : xlDocumentPropertyValues) {
                if (!XlString.isNullOrEmpty(documentPropertyValue.getDocumentPropertyValue())) {
                    // Each non-empty value is appended as &code=value with braces removed and no
                    // further encoding; for example code Id with {A1} adds &Id=A1.
                    String propertyValue = documentPropertyValue.getDocumentPropertyValue().replace("{", "").replace("}", "");
                    graphRequestString += "&" + documentPropertyValue.getDocumentPropertyCode() + "=" + propertyValue;
                }
            }
        }

        //Add custom width and height if needed
        if (documentElementGraphConfig.getGraphWidth() > 0) {
            graphRequestString = graphRequestString + "&ImageWidth=" + documentElementGraphConfig.getGraphWidth();
        }
        if (documentElementGraphConfig.getGraphHeight() > 0) {
            graphRequestString = graphRequestString + "&ImageHeight=" + documentElementGraphConfig.getGraphHeight();
        }

        ImageView iv = (ImageView) inputDocumentValue.getInputItem();
        XlImageDownloaderTask xlImageDownloaderTask = new XlImageDownloaderTask(iv, graphRequestString, false, _context, new XlImageDownloaderTask.XlImageDownloaderTaskListener() {
            // On failure the loading text switches to the failure text and the image stays hidden.
            @Override
            public void onDownloadFailed(Exception e) {
                //Graph failed to load
                graphLoadingTextView.setText(documentElementGraphConfig.getGraphLoadingFailedText());
            }

            // On success the loading text is hidden and the image shown.
            @Override
            public void onDownloadFinished() {
                //Graph succeeded
                graphLoadingTextView.setVisibility(View.GONE);
                graphImageView.setVisibility(View.VISIBLE);
            }
        });
        // The address is passed to the downloader task both in its constructor and to execute.
        xlImageDownloaderTask.execute(graphRequestString);
    }

    /**
     * Calculates the document completion mode for a XlDocument.<br /><br />
     * @param inputDocumentValues ConcurrentHashMap of InputDocumentValue
     * @param viewPagerTabPosition int, the position of the tab pane.
     * @return completion mode: integer (0=OPTIONAL, 1=REQUIRED, 2=MANDATORY). -1=none
     */
    public int calculateCompletionMode(ConcurrentHashMap<String, InputDocumentValue> inputDocumentValues, int viewPagerTabPosition) {
        // Counts of empty inputs per completion mode; filled inputs add nothing.
        int mandatoryItems = 0;
        int requiredItems = 0;
        int optionalItems = 0;

        // A plain HashMap copy gives a fixed snapshot to iterate while the concurrent map may
        // change.
        HashMap<String, InputDocumentValue> WorkingDocumentValues = new HashMap<>(inputDocumentValues);
        for (InputDocumentValue input : WorkingDocumentValues.values()) {
            // -1 selects inputs from every tab; any other value only inputs on that tab.
            if ((viewPagerTabPosition == -1 || viewPagerTabPosition == input.getViewPagerPosition())) {
                if (input.getDocumentProperty() == null) {
                    continue;
                }

                // Invisible inputs are skipped unless their display mode is HIDDEN, so hidden
                // properties still count; inputs with code Insert never count.
                if ((!input.isVisible() && !input.getDocumentProperty().getDocumentPropertyDisplayMode().equals(DocumentPropertyDisplayMode.HIDDEN)) || input.getDocumentProperty() == null || input.getDocumentProperty().getdocumentPropertyCode().equals("Insert")) {
                    continue;
                }

                // The value is read the same way the upload code reads it; a null value is not
                // counted.
                XlDocumentPropertyValue mainValue = XlDocumentUploadManager.getDocumentPropertyValue(input);
                if (mainValue != null) {
                    if (mainValue.getDocumentPropertyValue().contains("binarysize")) {
                        for (String value : mainValue.getDocumentPropertyValue().split(",")) {
                            // A binary description with binarysize:0 is treated as empty; for
                            // example binaryid:X,binarysize:0 counts as no image.
                            if (value.startsWith("binarysize") && value.split(":")[1].equals("0")) {
                                mainValue.setDocumentPropertyValue("");
                            }
                        }
                    }

                    //Calculate completion mode
                    if (input.getDocumentProperty().getDocumentPropertyCompletionMode().equals(DocumentPropertyCompletionMode.MANDATORY) && mainValue.getDocumentPropertyValue().isEmpty()) {
                        // Each empty input counts toward exactly one mode, the one its property
                        // declares.
                        mandatoryItems++;
                    } else if (input.getDocumentProperty().getDocumentPropertyCompletionMode().equals(DocumentPropertyCompletionMode.REQUIRED) && mainValue.getDocumentPropertyValue().isEmpty()) {
                        requiredItems++;
                    } else if (input.getDocumentProperty().getDocumentPropertyCompletionMode().equals(DocumentPropertyCompletionMode.OPTIONAL) && mainValue.getDocumentPropertyValue().isEmpty()) {
                        optionalItems++;
                    }
                }
            }
        }

        //Return completion mode status
        int completionMode = -1;
        boolean set = false;
        // The most demanding mode wins: any empty mandatory input gives 2, else any empty required
        // one gives 1, else any empty optional one 0, else -1. For example 0, 2 and 5 empty
        // mandatory, required and optional inputs give 1.
        if (mandatoryItems > 0) {
            completionMode = 2;
            set = true;
        }
        if (!set && requiredItems > 0) {
            completionMode = 1;
            set = true;
        }
        if (!set && optionalItems > 0) {
            completionMode = 0;
            set = true;
        }
        return completionMode;
    }

    ///////////// XlDocumentObject helper functions
    public ArrayList<XlFolderDocumentObject> getFolderDocumentObjects(ArrayList<XlFolderDocumentObject> folderDocumentObjects, ArrayList<String> folderDocumentObjectIds) {
        // Walks a path of object ids down the FolderDocumentObjects nesting; with no ids left the
        // current level is the answer.
        if (folderDocumentObjectIds == null || folderDocumentObjectIds.size() < 1) {
            return folderDocumentObjects;
        }

        String propertyValue = folderDocumentObjectIds.get(0);
        for (XlFolderDocumentObject xlFolderDocumentObject : folderDocumentObjects) {
            // Only the first id is matched at this level; for example ids A, B return the children
            // of B found among the children of A.
            if (xlFolderDocumentObject.getFolderDocumentObjectId().equals(propertyValue)) {
                ArrayList<XlFolderDocumentObject> children = getFolderDocumentObjectsFromDocumentPropertyValues(xlFolderDocumentObject);
                // The id is removed from the caller's list, so the list is consumed by the walk
                // and is empty afterwards on success.
                folderDocumentObjectIds.remove(0);
                return getFolderDocumentObjects(children, folderDocumentObjectIds);
            }
        }

        // An id not found at its level ends the walk with an empty list.
        return new ArrayList<>();
    }

    public ArrayList<XlFolderDocumentObject> getFolderDocumentObjectsFromDocumentPropertyValues(XlFolderDocumentObject xlFolderDocumentObject) {
        // A null object has no children.
        if (xlFolderDocumentObject == null) {
            return new ArrayList<>();
        }

        ArrayList<XlDocumentPropertyValue> folderDocumentsValues = null;
        for (XlDocumentPropertyValue xlDocumentPropertyValue : xlFolderDocumentObject.getDocumentPropertyValues()) {
            // Only the first FolderDocumentObjects property is used.
            if (xlDocumentPropertyValue.getDocumentPropertyCode().equals("FolderDocumentObjects")) {
                folderDocumentsValues = xlDocumentPropertyValue.getDocumentPropertyValues();
                break;
            }
        }

        ArrayList<XlFolderDocumentObject> xlFolderDocumentObjects = new ArrayList<>();
        if (folderDocumentsValues == null) {
            return xlFolderDocumentObjects;
        }

        for (XlDocumentPropertyValue xlDocumentPropertyValue : folderDocumentsValues) {
            String folderDocumentId = "";
            String folderDocumentObjectId = "";

            // Each child entry's own values hold its FolderDocumentId and FolderDocumentObjectId;
            // all of them are also kept as the child's property values.
            for (XlDocumentPropertyValue folderObjectPropertyValue : xlDocumentPropertyValue.getDocumentPropertyValues()) {
                if (folderObjectPropertyValue.getDocumentPropertyCode().equals("FolderDocumentId")) {
                    folderDocumentId = folderObjectPropertyValue.getDocumentPropertyValue();
                    continue;
                }

                if (folderObjectPropertyValue.getDocumentPropertyCode().equals("FolderDocumentObjectId")) {
                    folderDocumentObjectId = folderObjectPropertyValue.getDocumentPropertyValue();
                    continue;
                }
            }

            // Entries without an object id are dropped; a missing FolderDocumentId stays an empty
            // string.
            if (XlString.isNullOrEmpty(folderDocumentObjectId)) {
                continue;
            }

            // The creation time is not in the nested data, so the current time is used.
            xlFolderDocumentObjects.add(new XlFolderDocumentObject(folderDocumentId, folderDocumentObjectId, new Date(), xlDocumentPropertyValue.getDocumentPropertyValues()));
        }

        return xlFolderDocumentObjects;
    }

    /**
     * Gets the stored document objects by rule code.<br /><br />
     * @param ruleCode String, the rule code.
     * @param sortedProperty String, property to sort by.
     * @param sortItemsDirection Sorting direction.
     * @return ArrayList of XlFolderDocumentObject or null
     */
    public ArrayList<XlFolderDocumentObject> getFolderDocumentObjects(String ruleCode, final String sortedProperty, FolderDocumentSortDirection sortItemsDirection) {
        // Delegates with no parent ids, reading the folder of top-level results for the rule.
        return getFolderDocumentObjects(ruleCode, new ArrayList<String>(), sortedProperty, sortItemsDirection);
    }

    /**
     * Gets the stored document objects by rule code and property values.<br /><br />
     * @param ruleCode String, the rule code.
     * @param parentFolderDocumentObjectIds ArrayList of parent folder document object Ids (String).
     * @param sortedProperty String, property to sort by.
     * @param sortItemsDirection Sorting direction.
     * @return ArrayList of XlFolderDocumentObject or null
     */
    public ArrayList<XlFolderDocumentObject> getFolderDocumentObjects(String ruleCode, ArrayList<String> parentFolderDocumentObjectIds, final String sortedProperty, FolderDocumentSortDirection sortItemsDirection) {
        // An empty rule code gives an empty list.
        if (XlString.isNullOrEmpty(ruleCode)) {
            return new ArrayList<>();
        }

        //Obtain all stored items for this rule
        String identifier = getFolderDocumentObjectStoreIdentifier(ruleCode, parentFolderDocumentObjectIds);
        ArrayList<Object> items = XlHelper.getFolderObjects(identifier, _context);
        // An empty or missing folder gives null, unlike the empty list for a missing rule code, so
        // callers must check both.
        if (items.size() < 1) {
            return null;
        }
        ArrayList<XlFolderDocumentObject> documentObjects = new ArrayList<>();
        for (Object item : items) {
            try {
                // Stored objects of another class are skipped.
                documentObjects.add((XlFolderDocumentObject)item);
            } catch (Exception pException) {
                pException.printStackTrace();
            }
        }

        //If sorting asked, perform sorting
        if (!XlString.isNullOrEmpty(sortedProperty)) {
            //Sort files
            Collections.sort(documentObjects, new Comparator<XlFolderDocumentObject>() {
                @Override
                public int compare(XlFolderDocumentObject xlFolderDocumentObject1, XlFolderDocumentObject xlFolderDocumentObject2) {
                    // Objects are compared by the chosen property's value using its compareTo.
                    return xlFolderDocumentObject1.getDocumentPropertyValue(sortedProperty).compareTo(xlFolderDocumentObject2.getDocumentPropertyValue(sortedProperty));
                }
            });

            //Reverse order if needed
            if (sortItemsDirection == FolderDocumentSortDirection.DESCENDING) {
                // Descending order is the ascending sort reversed; without a sort property the
                // direction is ignored and the folder order kept.
                Collections.reverse(documentObjects);
            }
        }

        return documentObjects;
    }

    /**
     * Converts timeline period reply values recursively; nulls become empty strings and every
     * value gets a child list, empty for leaves.
     */
    private ArrayList<XlDocumentPropertyValue> convertObtainTimelinePeriodInfoDocumentPropertyValues(ArrayList<FolderDocumentObjectControl_ObtainTimelinePeriodInfoReply.DocumentPropertyValue> documentPropertyValues) {
        if (documentPropertyValues == null) {
            return new ArrayList<>();
        }

        ArrayList<XlDocumentPropertyValue> xlDocumentPropertyValues = new ArrayList<>();
        for (FolderDocumentObjectControl_ObtainTimelinePeriodInfoReply.DocumentPropertyValue documentPropertyValue : documentPropertyValues) {
            ArrayList<XlDocumentPropertyValue> childPropertyValues = new ArrayList<>();
            if (documentPropertyValue.getDocumentPropertyValues() != null && documentPropertyValue.getDocumentPropertyValues().size() > 0) {
                childPropertyValues = convertObtainTimelinePeriodInfoDocumentPropertyValues(documentPropertyValue.getDocumentPropertyValues());
            }

            try {
                XlDocumentPropertyValue xlDocumentPropertyValue = new XlDocumentPropertyValue(documentPropertyValue.getDocumentPropertyCode(), documentPropertyValue.isNullDocumentPropertyValue() ? "" : documentPropertyValue.getDocumentPropertyValue(), childPropertyValues);
                xlDocumentPropertyValues.add(xlDocumentPropertyValue);
            } catch (XlException pException) {
                pException.printStackTrace();
            }
        }
        return xlDocumentPropertyValues;
    }

    /**
     * Converts refresh reply values recursively with the same rules.
     */
    private ArrayList<XlDocumentPropertyValue> convertDocumentPropertyValues(ArrayList<FolderDocumentObjectControl_RefreshReply.DocumentPropertyValue> documentPropertyValues) {
        if (documentPropertyValues == null) {
            return new ArrayList<>();
        }

        ArrayList<XlDocumentPropertyValue> xlDocumentPropertyValues = new ArrayList<>();
        for (FolderDocumentObjectControl_RefreshReply.DocumentPropertyValue documentPropertyValue : documentPropertyValues) {
            ArrayList<XlDocumentPropertyValue> childPropertyValues = new ArrayList<>();
            if (documentPropertyValue.getDocumentPropertyValues() != null && documentPropertyValue.getDocumentPropertyValues().size() > 0) {
                childPropertyValues = convertDocumentPropertyValues(documentPropertyValue.getDocumentPropertyValues());
            }

            try {
                XlDocumentPropertyValue xlDocumentPropertyValue = new XlDocumentPropertyValue(documentPropertyValue.getDocumentPropertyCode(), documentPropertyValue.isNullDocumentPropertyValue() ? "" : documentPropertyValue.getDocumentPropertyValue(), childPropertyValues);
                xlDocumentPropertyValues.add(xlDocumentPropertyValue);
            } catch (XlException pException) {
                pException.printStackTrace();
            }
        }
        return xlDocumentPropertyValues;
    }

    /**
     * Converts user property sheet reply values recursively with the same rules.
     */
    private ArrayList<XlDocumentPropertyValue> convertGetUserPropertySheetDocumentPropertyValues(ArrayList<FolderDocumentObjectControl_GetUserPropertySheetReply.DocumentPropertyValue> documentPropertyValues) {
        if (documentPropertyValues == null) {
            return new ArrayList<>();
        }

        ArrayList<XlDocumentPropertyValue> xlDocumentPropertyValues = new ArrayList<>();
        for (FolderDocumentObjectControl_GetUserPropertySheetReply.DocumentPropertyValue documentPropertyValue : documentPropertyValues) {
            ArrayList<XlDocumentPropertyValue> childPropertyValues = new ArrayList<>();
            if (documentPropertyValue.getDocumentPropertyValues() != null && documentPropertyValue.getDocumentPropertyValues().size() > 0) {
                childPropertyValues = convertGetUserPropertySheetDocumentPropertyValues(documentPropertyValue.getDocumentPropertyValues());
            }

            try {
                XlDocumentPropertyValue xlDocumentPropertyValue = new XlDocumentPropertyValue(documentPropertyValue.getDocumentPropertyCode(), documentPropertyValue.isNullDocumentPropertyValue() ? "" : documentPropertyValue.getDocumentPropertyValue(), childPropertyValues);
                xlDocumentPropertyValues.add(xlDocumentPropertyValue);
            } catch (XlException pException) {
                pException.printStackTrace();
            }
        }
        return xlDocumentPropertyValues;
    }

    /**
     * Sets the stored document objects by rule code.<br /><br />
     * @param ruleCode String, the rule code.
     * @param parentFolderDocumentObjectIds ArrayList of parent folder document object Ids (String).
     * @param folderDocumentObjects ArrayList of XlFolderDocumentObject.
     */
    public void setFolderDocumentObjects(String ruleCode, ArrayList<String> parentFolderDocumentObjectIds, ArrayList<XlFolderDocumentObject> folderDocumentObjects) {
        // Nothing is written without a rule code or a list.
        if (XlString.isNullOrEmpty(ruleCode) || folderDocumentObjects == null) {
            return;
        }

        String identifier = getFolderDocumentObjectStoreIdentifier(ruleCode, parentFolderDocumentObjectIds);
        // Objects are added to or overwrite files in the store folder by object id; files for
        // other ids are kept, unlike the first-page clear in queryDocumentObjectsByRule.
        for (XlFolderDocumentObject xlFolderDocumentObject : folderDocumentObjects) {
            XlHelper.writeToFolder(identifier, xlFolderDocumentObject.getFolderDocumentObjectId(), xlFolderDocumentObject, _context);
        }
    }

    private String getFolderDocumentObjectStoreIdentifier(String ruleCode, ArrayList<String> parentFolderDocumentObjectIds) {
        // Names the store folder for a rule and parent chain; for example rule R1 with parents
        // {A}, empty and B gives R1_DocumentObjects_A_B.
        String identifier = ruleCode + "_DocumentObjects";

        if (parentFolderDocumentObjectIds != null) {
            for (String parentFolderDocumentObjectId : parentFolderDocumentObjectIds) {
                // Empty parent ids are skipped and braces removed, so {A} and A name the same
                // folder.
                if (!XlString.isNullOrEmpty(parentFolderDocumentObjectId)) {
                    identifier += "_" + parentFolderDocumentObjectId.replace("{", "").replace("}", "");
                }
            }
        }
        return identifier;
    }

    /**
     * Returns the document object for a given identifier. (If it was saved locally)<br /><br />
     * @param folderDocumentObjectId String, the document object identifier.
     * @return XlDocumentObject or null
     */
    public XlDocumentObject getDocumentObject(String folderDocumentObjectId) {
        // An empty id has no cache file.
        if (XlString.isNullOrEmpty(folderDocumentObjectId)) {
            return null;
        }

        XlDocumentObject xlDocumentObject = null;
        //Check locally
        String keyName = (FILENAME_GET + folderDocumentObjectId).replaceAll("[^a-zA-Z0-9\\.\\-]", "_");
        // Only the plain id form is looked up, so objects cached with a rule code or property
        // values are not found here.
        if (XlHelper.fileExist(keyName, _context)) {
            //obtain local data
            xlDocumentObject = (XlDocumentObject) XlHelper.readFromFile(keyName, _context);
        }

        return xlDocumentObject;
    }

    /**
     * Fill insert values with document object values.<br /><br />
     * @param views ArrayList of Views
     * @param xlFolderDocumentObject XlFolderDocumentObject
     */
    public static void fillInsertPropertyValues(ArrayList<InputDocumentValue> views, XlFolderDocumentObject xlFolderDocumentObject) {
        // Fills display texts of a form from one object's values.
        for (InputDocumentValue inputDocumentValue : views) {
            // EditTexts and CheckBoxes are TextViews too, so they take this branch when they are
            // the input item.
            if (inputDocumentValue.getInputItem() instanceof TextView) {
                TextView view = (TextView) inputDocumentValue.getInputItem();

                //Setup property, if possible
                if (inputDocumentValue.getDocumentElement().getdocumentElementType().equals(XlDocumentElementType.XlDocumentElementType_InputProperty)) {
                    // Input properties keep their entered value; only display elements get the
                    // template.
                    continue;
                } else {
                    // The template is the property's defined value, trimmed, with its placeholders
                    // replaced.
                    view.setText(replaceInsertPropertyValue(inputDocumentValue.getDocumentProperty().getdocumentPropertyValue().trim(), xlFolderDocumentObject));
                }
            } else if (inputDocumentValue.getInputItem() instanceof ArrayList) {
                //Multiple checkboxes or editview
                for (CheckBox checkbox : (ArrayList<CheckBox>) inputDocumentValue.getInputItem()) {
                    // For checkbox lists each box's own label is used as the template.
                    checkbox.setText(replaceInsertPropertyValue(checkbox.getText().toString(), xlFolderDocumentObject));
                }
            }
        }
    }

    /**
     * Replace an insert property value with actual value.<br /><br />
     * @param text String
     * @param xlFolderDocumentObject XlFolderDocumentObject
     * @return text to set
     */
    public static String replaceInsertPropertyValue(String text, XlFolderDocumentObject xlFolderDocumentObject) {
        String setText = text;
        // A null text is treated as empty.
        if (setText == null) {
            setText = "";
        }

        // Loops until no marker remains; each pass replaces every copy of the first marker's full
        // form at once.
        while (setText.contains("$InsertProperty:")) {
            int start = setText.indexOf("$InsertProperty:") + ("$InsertProperty:").length();
            // The code runs from after the marker to the next semicolon; without a semicolon end
            // is -1 and substring throws, leaving the code empty.
            int end = setText.indexOf(";", start);
            String propertyCode = "";
            try {
                propertyCode = setText.substring(start, end);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // A found code is replaced with the object's value; for example $InsertProperty:City;
            // with City set to X1 becomes X1. An empty or unterminated code only removes the
            // marker prefix, leaving the rest of the text.
            if (!propertyCode.isEmpty() && end >= 2) {
                String propertyValue = xlFolderDocumentObject.getDocumentPropertyValue(propertyCode);
                setText = setText.replace("$InsertProperty:" + propertyCode + ";", propertyValue);
            } else {
                setText = setText.replace("$InsertProperty:", "");
            }
        }

        return setText;
    }

    /**
     * Clears the cached dbq (search item) files.<br /><br />
     * @param context Context
     */
    public static void clearSearchItemCaches(Context context) {
        // Removes every stored search item result, so the next cachable querySearchItemsByRule
        // goes to the server.
        XlHelper.deleteAllObjectsFromFolder(FOLDER_NAME_SEARCH_ITEM_STORE, context);
    }

    //Get
    /**
     * Listener for returning the result of a getFolderDocument method. (<b>getFolderDocumentValues</b>)<br />
     */
    public interface FolderDocumentControlListenerGet {
        /**
         * Method that returns the result of a getFolderDocument method. (<b>getFolderDocumentValues</b>)<br /><br />
         * @param xlDocumentObject XlDocumentObject
         * @param xlException XlException, exception object
         */
        void onFolderDocumentGet(XlDocumentObject xlDocumentObject, XlException xlException);
    }

    //GetInfo
    /**
     * Listener for returning the result of a getFolderDocumentObjectInfo method. (<b>getFolderDocumentObjectInfo</b>)<br />
     */
    public interface FolderDocumentControlListenerGetInfo {
        /**
         * Method that returns the result of a getFolderDocumentObjectInfo method. (<b>getFolderDocumentObjectInfo</b>)<br /><br />
         * @param folderDocumentObjectInfo FolderDocumentObjectInfo
         */
        void onDocumentObjectInfoObtained(FolderDocumentObjectInfo folderDocumentObjectInfo);
    }

    //Set
    /**
     * Listener for returning the result of a setFolderDocu method. (<b>setFolderDocumentObjectValue</b>)<br />
     */
    public interface FolderDocumentControlListenerSet {
        /**
         * Method that returns the result of a setFolderDocument method. (<b>setFolderDocumentObjectValue</b>)<br /><br />
         * @param result Boolean, Result.
         * @param xlException XlException, exception object
         */
        void onFolderDocumentSet(boolean result, XlException xlException);
    }

    //Obtain
    /**
     * Listener for returning the result of a obtainUserDocuments method. (<b>obtainUserDocuments</b>)<br />
     */
    public interface FolderDocumentControlListenerObtain {
        /**
         * Method that returns the result of a obtainUserDocuments method. (<b>obtainUserDocuments</b>)<br /><br />
         * @param usersDocuments HashMap<FolderDocumentObjectId, FolderDocumentId>
         */
        void onUserDocumentObjectsObtained(HashMap<String, String> usersDocuments);
    }

    //QueryByRule
    /**
     * Listener for returning the result of a queryDocumentObjectsByRule method. (<b>queryDocumentObjectsByRule</b>)<br />
     */
    public interface FolderDocumentControlListenerQueryByRule {
        /**
         * Method that returns the result of a queryDocumentByRule method. (<b>queryDocumentByRule</b>)<br /><br />
         * @param xlFolderDocumentObjects ArrayList of XlFolderDocument
         * @param xlException XlException, exception object
         */
        void onDocumentObjectsQueried(ArrayList<XlFolderDocumentObject> xlFolderDocumentObjects, int availableRowCount, XlException xlException);
    }

    /**
     * Listener for returning the result of the number of unread documents.<br />
     */
    public interface FolderDocumentControlListenerGetUnreadDocumentCount {
        /**
         * Method that returns the result of the number of unread documents.<br /><br />
         * @param unreadDocumentCount Integer, The number of unread documents
         */
        void onGetUnreadDocumentCount(int unreadDocumentCount);
    }

    //Query
    /**
     * Listener for returning the result of a queryDocumentObjects method. (<b>queryDocumentObjects</b>)<br />
     */
    public interface FolderDocumentControlQueryListener {
        /**
         * Method that returns the result of a queryDocument method. (<b>queryDocumentObjects</b>)<br /><br />
         * @param xlFolderDocumentObjects ArrayList of XlFolderDocument
         */
        void onDocumentObjectsQueried(ArrayList<XlFolderDocumentObject> xlFolderDocumentObjects);
    }

    //querySearchValuesByRule
    /**
     * Listener for returning the result of a querySearchValuesByRule method. (<b>querySearchValuesByRule</b>)<br />
     */
    public interface FolderDocumentControlQuerySearchValuesByRule {
        /**
         * Method that returns the result of a querySearchValuesByRule method. (<b>querySearchValuesByRule</b>)<br /><br />
         * @param xlSearchValues ArrayList of XlSearchValue.
         * @param xlException XlException, exception object
         */
        void onSearchValuesByRuleQueried(ArrayList<XlSearchValue> xlSearchValues, XlException xlException);
    }

    //querySearchItemsByRule
    /**
     * Listener for returning the result of a querySearchItemsByRule method. (<b>querySearchItemsByRule</b>)<br />
     */
    public interface FolderDocumentControlQuerySearchItemsByRule {
        /**
         * Method that returns the result of a querySearchItemsByRule method. (<b>querySearchItemsByRule</b>)<br /><br />
         * @param keyValuePair LinkedHashMap of keys (Id) and values (Name) items.
         */
        void onSearchItemsByRuleQueried(LinkedHashMap<String, String> keyValuePair);
    }

    //querySearchWordsByRule
    /**
     * Listener for returning the result of a querySearchWordsByRule method. (<b>querySearchWordsByRule</b>)<br />
     */
    public interface FolderDocumentControlQuerySearchWordsByRule {
        /**
         * Method that returns the result of a querySearchWordsByRule method. (<b>querySearchWordsByRule</b>)<br /><br />
         * @param words ArrayList of words (String)
         */
        void onSearchWordsByRuleQueried(ArrayList<String> words);
    }

    //readSearchItemsByRule
    /**
     * Listener for returning the result of a readSearchItemsByRule method. (<b>readSearchItemsByRule</b>)<br />
     */
    public interface FolderDocumentControlReadSearchItemListener {
        /**
         * Method that returns the result of a readSearchItemsByRule method. (<b>readSearchItemsByRule</b>)<br /><br />
         * @param itemId String, the identifier of the item.
         * @param itemName String, the name of the item.
         */
        void onSearchItemRead(String itemId, String itemName);
    }

    //refreshByRule
    /**
     * Listener for returning the result of a refreshByRule method. (<b>refreshByRule</b>)<br />
     */
    public interface FolderDocumentControlRefreshByRuleListener {
        /**
         * Method that returns the result a refreshByRule method. (<b>refreshByRule</b>)<br /><br />
         * @param propertyValues ArrayList of XlDocumentPropertyValue.
         * @param xlException XlException, exception object
         */
        void onRefreshByRule(ArrayList<XlDocumentPropertyValue> propertyValues, XlException xlException);
    }

    //createDocumentObject
    /**
     * Listener for returning the result of a createDocumentObject method. (<b>createDocumentObject</b>)<br />
     */
    public interface FolderDocumentControlCreateListener {
        /**
         * Method that returns the result of a createDocumentObject method. (<b>createDocumentObject</b>)<br /><br />
         * @param folderDocumentObjectId String, the document object identifier.
         * @param xlException XlException, exception object
         */
        void onDocumentObjectCreated(String folderDocumentObjectId, XlException xlException);
    }

    //deleteDocumentObject
    /**
     * Listener for returning the result of a deleteDocumentObject method. (<b>deleteDocumentObject</b>)<br />
     */
    public interface FolderDocumentControlDeleteListener {
        /**
         * Method that returns the result of a deleteDocumentObject method. (<b>deleteDocumentObject</b>)<br /><br />
         * @param xlException XlException, exception object
         */
        void onDocumentObjectDeleted(XlException xlException);
    }

    /**
     * Listener for returning the result of a createSurvey method. (<b>createSurvey</b>)<br />
     */
    public interface OnDidCreateSurveyListener {
        /**
         * Method that returns the result of a createSurvey method. (<b>createSurvey</b>)<br /><br />
         * @param createSurveyId String, the survey identifier.
         * @param xlException XlException, exception object
         */
        void onDidCreateSurvey(String createSurveyId, XlException xlException);
    }

    /**
     * Listener for returning the result of a getNextSurveyFormRequest method. (<b>getNextSurveyFormRequest</b>)<br />
     */
    public interface OnDidGetNextSurveyFormRequestListener {
        /**
         * Method that returns the result of a getNextSurveyFormRequest method. (<b>getNextSurveyFormRequest</b>)<br /><br />
         * @param surveyItemId String, the survey item identifier.
         * @param folderDocumentId String, the folder document identifier.
         * @param xlException XlException, exception object
         */
        void onDidGetNextSurveyFormRequest(String surveyItemId, String folderDocumentId, XlException xlException);
    }

    /**
     * Listener for returning the result of a completeSurveyFormRequest method. (<b>completeSurveyFormRequest</b>)<br />
     */
    public interface OnDidCompleteSurveyFormRequestListener {
        /**
         * Method that returns the result of a completeSurveyFormRequest method. (<b>completeSurveyFormRequest</b>)<br /><br />
         * @param xlException XlException, exception object
         */
        void onDidCompleteSurveyFormRequest(XlException xlException);
    }

    /**
     * Listener for returning the result of a obtainTimelinePeriodInfo method. (<b>obtainTimelinePeriodInfo</b>)<br />
     */
    public interface FolderDocumentControlObtainTimelinePeriodInfoListener {
        /**
         * Method that returns the result of a obtainTimelinePeriodInfo method. (<b>obtainTimelinePeriodInfo</b>)<br /><br />
         * @param propertyValues ArrayList of XlDocumentPropertyValue.
         * @param xlException XlException, exception object
         */
        void onDidObtainTimelinePeriodInfo(ArrayList<XlDocumentPropertyValue> propertyValues, XlException xlException);
    }

    /**
     * Listener for returning the result of a obtainTimelineInfo method. (<b>obtainTimelineInfo</b>)<br />
     */
    public interface FolderDocumentControlObtainTimelineInfoListener {
        /**
         * Method that returns the result of a obtainTimelineInfo method. (<b>obtainTimelineInfo</b>)<br /><br />
         * @param showCloneOption Boolean, show clone option.
         * @param showPeriodInfo Boolean, show timeline periods.
         * @param xlException XlException, exception object
         */
        void onDidObtainTimelineInfo(boolean showCloneOption, boolean showPeriodInfo, XlException xlException);
    }

    /**
     * Listener for returning the result of a cloneTimelineEvents method. (<b>cloneTimelineEvents</b>)<br />
     */
    public interface FolderDocumentControlCloneTimelineEventsListener {
        /**
         * Method that returns the result of a cloneTimelineEvents method. (<b>cloneTimelineEvents</b>)<br /><br />
         * @param xlException XlException, exception object
         */
        void onDidCloneTimelineEvents(XlException xlException);
    }

    /**
     * Listener for returning the result of a getUserPropertySheet method. (<b>getUserPropertySheet</b>)<br />
     */
    public interface FolderDocumentControlListenerGetUserPropertySheet {
        /**
         * Method that returns the result of a getUserPropertySheet method. (<b>getUserPropertySheet</b>)<br /><br />
         * @param documentObjectId String, the identifier of the document object.
         * @param documentObjectVersionNumber Long, the version number of the document object.
         * @param documentPropertyValues ArrayList of Document Propertyvalues.
         * @param xlException XlException, exception object
         */
        void onGetUserPropertySheet(String documentObjectId, long documentObjectVersionNumber, ArrayList<XlDocumentPropertyValue> documentPropertyValues, XlException xlException);
    }

    /**
     * Listener for returning the result of a setUserPropertySheet method. (<b>setUserPropertySheet</b>)<br />
     */
    public interface FolderDocumentControlListenerSetUserPropertySheet {
        /**
         * Method that returns the result of a setUserPropertySheet method. (<b>setUserPropertySheet</b>)<br /><br />
         * @param xlException XlException, exception object
         */
        void onSetUserPropertySheet(XlException xlException);
    }
}
