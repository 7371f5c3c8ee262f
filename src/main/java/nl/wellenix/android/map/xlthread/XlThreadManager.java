package nl.wellenix.android.map.xlthread;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import nl.wellenix.TravelAlert.DocumentElementType;
import nl.wellenix.TravelAlert.DocumentPropertyCompletionMode;
import nl.wellenix.TravelAlert.DocumentPropertyDisplayMode;
import nl.wellenix.TravelAlert.DocumentPropertyLabelPosition;
import nl.wellenix.TravelAlert.DocumentPropertyRequirementType;
import nl.wellenix.TravelAlert.ThreadControl_LoadItemsReply;
import nl.wellenix.TravelAlert.ThreadControl_LoadItemsRequest;
import nl.wellenix.TravelAlert.ThreadControl_ObtainThreadByRuleReply;
import nl.wellenix.TravelAlert.ThreadControl_ObtainThreadByRuleRequest;
import nl.wellenix.TravelAlert.ThreadControl_ObtainThreadInfoReply;
import nl.wellenix.TravelAlert.ThreadControl_ObtainThreadInfoRequest;
import nl.wellenix.TravelAlert.ThreadControl_ObtainThreadStatesReply;
import nl.wellenix.TravelAlert.ThreadControl_ObtainThreadStatesRequest;
import nl.wellenix.TravelAlert.ThreadControl_ObtainUserInfoReply;
import nl.wellenix.TravelAlert.ThreadControl_ObtainUserInfoRequest;
import nl.wellenix.TravelAlert.ThreadControl_PostReply;
import nl.wellenix.TravelAlert.ThreadControl_PostRequest;
import nl.wellenix.TravelAlert.ThreadControl_QueryThreadsReply;
import nl.wellenix.TravelAlert.ThreadControl_QueryThreadsRequest;
import nl.wellenix.TravelAlert.TravelAlertConnection;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.MapLibraryService;
import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.map.xldocuments.XlDocumentElement;
import nl.wellenix.android.map.xldocuments.XlDocumentElementType;
import nl.wellenix.android.map.xldocuments.XlDocumentProperty;

/**
 * Provides access to threads.
 */
public class XlThreadManager {

    /**
     * The callback for the queryThreads method.
     */
    public interface QueryThreadsListener {

        /**
         * Called when the queryThreads method is finished.
         * @param threads a collection of XlThread's
         * @param exception an exception, or null when there is no exception
         */
        void onThreadsObtained(ArrayList<XlThread> threads, XlException exception);

    }

    /**
     * The callback for the loadItems method.
     */
    public interface LoadItemsListener {

        /**
         * Called when the loadItems method is finished.
         * @param threadItems a collection of XlThreadItem's
         * @param threadItemCount count of all the available thread items in this thread
         * @param exception an exception, or null when there is no exception
         */
        void onDidLoadItems(ArrayList<XlThreadItem> threadItems, long threadItemCount, XlException exception);

    }

    /**
     * The callback for the obtainThreadStates method.
     */
    public interface ObtainThreadStatesListener {

        /**
         * Called when the obtainThreadStates method is finished.
         * @param threadStates a collection of XlThreadState's
         * @param exception an exception, or null when there is no exception
         */
        void onDidObtainThreadStates(ArrayList<XlThreadState> threadStates, XlException exception);

    }

    /**
     * The callback for the getTimerInterval method.
     */
    public interface GetTimerIntervalListener {

        /**
         * Called when the getTimerInterval method is finished.
         * @param interval the interval in milliseconds
         * @param exception an exception, or null when there is no exception
         */
        void onDidGetTimerInterval(long interval, XlException exception);

    }

    /**
     * The callback for the getLastItemText method.
     */
    public interface GetLastItemTextListener {

        /**
         * Called when the getLastItemText method is finished.
         * @param text the item's text (empty when there are no texts)
         * @param createTime the create time of the item
         * @param exception an exception, or null when there is no exception
         */
        void onDidGetLastItemText(String text, Date createTime, XlException exception);

    }

    /**
     * The callback for the obtainThreadInfo method.
     */
    public interface ObtainThreadInfoListener {

        /**
         * Called when the obtainThreadInfo method is finished.
         * @param info the thread info
         * @param exception an exception, or null when there is no exception
         */
        void onDidObtainThreadInfo(XlThreadInfo info, XlException exception);

    }

    /**
     * The callback for the obtainUserInfo method.
     */
    public interface ObtainUserInfoListener {

        /**
         * Called when the obtainUserInfo method is finished.
         * @param userInfo the thread user info
         * @param exception an exception, or null when there is no exception
         */
        void onDidObtainUserInfo(XlThreadUserInfo userInfo, XlException exception);

    }

    /**
     * The callback for the obtainUserInfos method.
     */
    public interface ObtainUserInfosListener {

        /**
         * Called when the obtainUserInfos method is finished.
         * @param threadItems a collection of XlThreadItem's
         * @param exception an exception, or null when there is no exception
         */
        void onDidObtainUserInfos(ArrayList<XlThreadItem> threadItems, XlException exception);

    }

    /**
     * The callback for the ObtainThreadByRule method.
     */
    public interface ObtainThreadByRuleListener {

        /**
         * Called when the ObtainThreadByRule method is finished.
         * @param threadId the thread identifier
         * @param exception an exception, or null when there is no exception
         */
        void onDidObtainThreadByRule(String threadId, XlException exception);

    }

    /**
     * The callback for the getUnreadThreadItemCount method.
     */
    public interface GetUnreadThreadItemCountListener {

        /**
         * Called when the getUnreadThreadItemCount method is finished.
         * @param count the thread item count that have not been read yet
         */
        void onDidGetUnreadThreadItemCount(long count);

    }

    /**
     * The callback for the postItem method.
     */
    public interface PostItemListener {

        /**
         * Called when the posting of an item has finished.
         * @param success a boolean indicating if the item is posted successfully
         * @param threadItemCount count of all the available thread items in this thread
         */
        void onItemPosted(boolean success, Long threadItemCount);

    }

	// Private ****************************************
    private MapLibraryService _mapLibraryService;
    private String _organisationCode;
    private TravelAlertConnection _connection;
    private Context _context;

	// Constants **************************************
    private final String FILENAME_THREAD_USERINFO = "XlThreadUserInfo";
    private final String FILENAME_THREAD_INFO = "XlThreadInfo";
    private final String FILENAME_LOAD_ITEMS = "XlThreadItems";
    private final String FILENAME_THREAD_LOADED_TO = "XlThreadLoadedTo";

    private static final String FOLDER_NAME_THREAD_IDS_BY_RULE = "ThreadIdsByRule";
    private static final String FOLDER_NAME_USER_INITIAL_COLORS = "ThreadUserInitialColors";

    // Constructor ************************************

    /**
     * A constructor for the thread manager
     *
     * @param organisationCode the code of the organisation that uses this map library
     */
    public XlThreadManager(Context context, MapLibraryService mapLibraryService, String organisationCode) {
        this._mapLibraryService = mapLibraryService;
        this._organisationCode = organisationCode;
        this._context = context;
        this._connection = mapLibraryService.getConnection();
    }

    // Public *****************************************

    /**
     * Query threads
     * @param filterThreadParentId the parent thread identifier of the threads to query
     * @param queryThreadsListener the callback when the method has finished
     */
    public void queryThreads(final String filterThreadParentId, final QueryThreadsListener queryThreadsListener){
        // Tasks use THREAD_POOL_EXECUTOR, so concurrent calls run in parallel rather than one
        // after another. Nothing here orders their callbacks.
        new AsyncTask<Void, Void, Bundle>() {

            protected Bundle doInBackground(Void... params) {
                Bundle data = new Bundle();

                ArrayList<XlThread> threads = new ArrayList<XlThread>();
                try {
                    ThreadControl_QueryThreadsRequest request = new ThreadControl_QueryThreadsRequest(_connection);
                    request.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    request.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());
                    // Without a parent id the filter is not set at all, leaving the choice of
                    // threads to the server.
                    if(!XlString.isNullOrEmpty(filterThreadParentId)) { request.setFilterThreadParentId(filterThreadParentId); }
                    ThreadControl_QueryThreadsReply reply = request.send();

                    for (ThreadControl_QueryThreadsReply.ThreadForQuery item : reply.getThreads()) {
                        XlThread thread = null;

                        // A thread entry that fails to parse is skipped and the rest are kept.
                        // Only a failure of the request itself is reported to the listener.
                        try {
                            String threadId = item.getThreadId();
                            String threadCode;
                            // A null code or parent id becomes an empty string, so XlThread never
                            // holds null for these fields.
                            if (item.isNullThreadCode()) { threadCode = ""; } else { threadCode = item.getThreadCode(); }
                            String threadName = item.getThreadName();
                            String threadParentId;
                            if (item.isNullThreadParentId()) {
                                threadParentId = "";
                            } else {
                                threadParentId = item.getThreadParentId();
                            }
                            boolean threadHasChildNodes = item.getThreadHasChildNodes();

                            thread = new XlThread(threadId, threadCode, threadName, threadParentId, threadHasChildNodes);
                        } catch (XlException x) { }
                        if(thread!=null) {
                            threads.add(thread);
                        }
                    }

                    data.putSerializable("Threads", threads);
                } catch (XlException x) {
                    data.putSerializable("XlException", x);
                    x.printStackTrace();
                }

                return data;
            }

            protected void onPostExecute(Bundle data) {
                super.onPostExecute(data);

                XlException x = null;
                if (data.containsKey("XlException")) { x = (XlException) data.getSerializable("XlException"); }

                if(x!=null) {

                    // On failure the listener gets null for the thread list, not an empty list.
                    queryThreadsListener.onThreadsObtained(null, x);
                    return;
                }

                ArrayList<XlThread> threads = (ArrayList<XlThread>)data.getSerializable("Threads");

                queryThreadsListener.onThreadsObtained(threads, null);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Load the first 20 items
     * @param threadId the thread's identifier
     * @param loadItemsListener the callback when the method has finished
     */
    public void loadItems(String threadId, LoadItemsListener loadItemsListener) {
        // Items 1 to 20 inclusive, which is twenty items.
        loadItems(threadId, 1, 20, loadItemsListener);
    }

    /**
     * Load items
     * @param threadId the thread's identifier
     * @param numberFrom the starting number (the lower number)
     * @param numberTo the ending number (the higher number)
     * @param loadItemsListener the callback when the method has finished
     */
    public void loadItems(final String threadId, final long numberFrom, final long numberTo, final LoadItemsListener loadItemsListener) {
        // With no listener there is nobody to report to, so neither the cache nor the server is
        // touched.
        if(loadItemsListener==null)
        {
            return;
        }

        if(XlString.isNullOrEmpty(threadId)) {
            XlException x = new XlException("MissingThreadId", "XlThreadManager", "A ThreadId is required to load items");
            // A missing thread id is reported with an empty list and a count of 0, without any
            // request.
            loadItemsListener.onDidLoadItems(new ArrayList<XlThreadItem>(), 0, x);
            return;
        }

        // Item numbers are 1-based. Any value below 1 is raised to 1, so loadItems(id, 0, 0, l)
        // requests item 1 only.
        long finalThreadItemNumberFrom = numberFrom;
        if(finalThreadItemNumberFrom <1) {
            finalThreadItemNumberFrom = 1;
        }
        // Effectively final copies are needed because the anonymous AsyncTask below captures these
        // values.
        final long finalThreadItemNumberFrom_ = finalThreadItemNumberFrom;

        long finalThreadItemNumberTo = numberTo;
        if(finalThreadItemNumberTo <1) {
            finalThreadItemNumberTo = 1;
        }
        final long finalThreadItemNumberTo_ = finalThreadItemNumberTo;

        ArrayList<XlThreadItem> loadedItems = new ArrayList<XlThreadItem>();
        String fileName = getThreadItemStoreKey(threadId);
        XlThreadItem tempItem;
        // The cache is all-or-nothing for the requested range. If any number in from..to has no
        // stored file, everything read so far is discarded and the whole range is fetched from the
        // server. Example: for 1..20 with item 7 missing, items 1 to 6 are dropped. If from is
        // greater than to, the loop never runs and the server is asked.
        for(long number = finalThreadItemNumberFrom; number< finalThreadItemNumberTo +1; number++) {
            String threadNumberString = Long.toString(number);
            tempItem = (XlThreadItem)XlHelper.readFromFolder(fileName, threadNumberString, _context);
            if(tempItem==null) {
                loadedItems = new ArrayList<XlThreadItem>();
                break;
            }
            loadedItems.add(tempItem);
        }

        if(loadedItems.size()>0) {
            //Items are loaded
            long updatedLoadedToNumber = finalThreadItemNumberTo_;

            // The loaded-to marker only moves forward here, so reading an older range from the
            // cache never lowers it.
            if(getLoadedToNumber(threadId)<updatedLoadedToNumber) {
                setLoadedToNumber(threadId, updatedLoadedToNumber);
            }
            // A count of -1 marks a cache hit. The total number of items in the thread is only
            // known from a server reply, so callers must not treat -1 as a real count.
            loadItemsListener.onDidLoadItems(loadedItems, -1, null);
            return;
        }

        Log.d("XL-INFO", "[XlThreadManager] loadItems - Items not available on cache. Loading the items");

        new AsyncTask<Void, Void, Bundle>() {

            protected Bundle doInBackground(Void... params) {
                Bundle data = new Bundle();

                try {
                    ThreadControl_LoadItemsRequest request = new ThreadControl_LoadItemsRequest(_connection);
                    request.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    request.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());
                    request.setThreadId(threadId);
                    request.setThreadItemNumberFrom(finalThreadItemNumberFrom_);
                    request.setThreadItemNumberTo(finalThreadItemNumberTo_);

                    ThreadControl_LoadItemsReply reply = request.send();
                    ArrayList<XlThreadItem> items = new ArrayList<XlThreadItem>();
                    for (ThreadControl_LoadItemsReply.ThreadItem item : reply.getThreadItems()) {
                        ArrayList<XlDocumentElement> documentElements = new ArrayList<XlDocumentElement>();
                        XlDocumentElement element;

                        ArrayList<XlDocumentProperty> documentProperties;
                        XlDocumentProperty documentProperty;
                        for (ThreadControl_LoadItemsReply.ThreadElement threadElement : item.getElements()) {

                            documentProperties = new ArrayList<XlDocumentProperty>();

                            for (ThreadControl_LoadItemsReply.DocumentProperty property: threadElement.getProperties()) {
                                documentProperty = new XlDocumentProperty(
                                        property.getDocumentPropertyCode(),
                                        property.isNullDocumentPropertyHint() ? "" : property.getDocumentPropertyHint(),
                                        property.isNullDocumentPropertyInfoText() ? "" : property.getDocumentPropertyInfoText(),
                                        property.isNullDocumentPropertyErrorText() ? "" : property.getDocumentPropertyErrorText(),
                                        property.isNullDocumentPropertyCompletionMode() ? DocumentPropertyCompletionMode.NONE : property.getDocumentPropertyCompletionMode(),
                                        property.isNullDocumentPropertyDefaultValue() ? "" : property.getDocumentPropertyDefaultValue(),
                                        property.isNullDocumentPropertyDisplayMode() ? DocumentPropertyDisplayMode.INPUTOUTPUT : property.getDocumentPropertyDisplayMode(),
                                        property.isNullDocumentPropertyLabelPosition() ? DocumentPropertyLabelPosition.NONE : property.getDocumentPropertyLabelPosition(),
                                        property.isNullDocumentPropertyName() ? "" : property.getDocumentPropertyName(),
                                        property.isNullDocumentPropertyRequirementType() ? DocumentPropertyRequirementType.OPTIONAL : property.getDocumentPropertyRequirementType(),
                                        property.getDocumentPropertyType(),
                                        property.isNullDocumentPropertyValue() ? "" : property.getDocumentPropertyValue(),
                                        property.isNullDocumentPropertyRefreshRuleCode() ? "" : property.getDocumentPropertyRefreshRuleCode()
                                );

                                documentProperties.add(documentProperty);
                            }

                            element = new XlDocumentElement(
                                    threadElement.getDocumentElementLocation(),
                                    convertDocumentElementType(threadElement.getDocumentElementType()),
                                    "",
                                    documentProperties,
                                    null
                            );
                            documentElements.add(element);
                        }

                        XlThreadItem threadItem = new XlThreadItem(
                                item.getThreadItemCreateTime(),
                                item.getThreadItemCreateUserId(),
                                item.getThreadItemNumber(),
                                documentElements
                        );


                        // Each item needs its own user info request, sent synchronously on the
                        // background thread. Any failure throws out of the whole loop, and no
                        // items are returned, even those already parsed.
                        ThreadControl_ObtainUserInfoRequest userInfoRequest = new ThreadControl_ObtainUserInfoRequest(_connection);
                        userInfoRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                        userInfoRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());
                        userInfoRequest.setThreadUserId(threadItem.getThreadItemCreateUserId());
                        ThreadControl_ObtainUserInfoReply userInfoReply = userInfoRequest.send();
                        threadItem.setUserCode(userInfoReply.getUserCode());
                        threadItem.setUserDisplayName(userInfoReply.getUserDisplayName());
                        threadItem.setUserHasPicture(userInfoReply.getUserHasPicture());

                        items.add(threadItem);
                        // Every item is written to the cache under its own number inside the
                        // thread's item folder. Those are the files the cache loop above reads
                        // back.
                        XlHelper.writeToFolder(getThreadItemStoreKey(threadId), Long.toString(threadItem.getThreadItemNumber()), threadItem, _context);
                    }

                    data.putSerializable("ThreadItems", items);
                    // The total count comes from the server reply, not from the number of items
                    // returned. A range of 1..20 can return fewer items than the thread holds in
                    // total.
                    data.putLong("ThreadItemCount", reply.getThreadItemCount());
                } catch (XlException x) {
                    data.putSerializable("XlException", x);
                    x.printStackTrace();
                }
                return data;
            }

            protected void onPostExecute(Bundle data) {
                // onPostExecute runs on the main thread, so every listener in this class is called
                // there. The exception is passed back under the "XlException" key because
                // doInBackground cannot throw it.
                XlException x = null;
                if(data.containsKey("XlException")) { x = (XlException)data.getSerializable("XlException"); }

                if(x!=null) {
                    loadItemsListener.onDidLoadItems(new ArrayList<XlThreadItem>(), 0, x);
                    return;
                }
                ArrayList<XlThreadItem> items = (ArrayList<XlThreadItem>)data.getSerializable("ThreadItems");
                long itemCount = data.getLong("ThreadItemCount");

                Log.d("XL-INFO", "[XlThreadManager] loadItems - Items have been loaded, obtaining the user info of each thread item");
                Log.d("XL-INFO", "[XlThreadManager] loadItems - Item count: " + itemCount);
                final long itemCount_ = itemCount;
                // A fresh list collects the resolved items, because obtainUserInfos empties the
                // items list as it goes. The server count is kept in itemCount_ because the
                // callback runs later.
                obtainUserInfos(items, new ArrayList<XlThreadItem>(), getThreadItemStoreKey(threadId),new ObtainUserInfosListener() {

                    public void onDidObtainUserInfos(ArrayList<XlThreadItem> threadItems, XlException exception) {
                        Log.d("XL-INFO", "[XlThreadManager] loadItems - Finished obtaining the user info of each thread item");
                        Log.d("XL-INFO", "[XlThreadManager] loadItems - Item count: " + threadItems.size());
                        if(exception!=null) {
                            loadItemsListener.onDidLoadItems(new ArrayList<XlThreadItem>(), 0, exception);
                            return;
                        }

                        // The marker is advanced only after user info has been resolved, so a
                        // failed load leaves it unchanged.
                        if(getLoadedToNumber(threadId)<finalThreadItemNumberTo_) {
                            setLoadedToNumber(threadId, finalThreadItemNumberTo_);
                        }

                        loadItemsListener.onDidLoadItems(threadItems, itemCount_, null);
                    }
                });

                super.onPostExecute(data);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Load the last item
     * @param threadId the thread's identifier
     * @param loadItemsListener the callback when the method has finished
     */
    public void loadLastItem(final String threadId, final LoadItemsListener loadItemsListener) {
        if(loadItemsListener==null)
        {
            return;
        }

        // The thread's item count is the number of its newest item, so loading from count to count
        // fetches only that item.
        obtainThreadStates(new ArrayList<String>(Arrays.asList(threadId)), new ObtainThreadStatesListener() {
            @Override
            public void onDidObtainThreadStates(ArrayList<XlThreadState> threadStates, XlException exception) {
                // Both a failed state request (which gives an empty list) and a null list end here
                // with no items. The exception is passed on as received.
                if(threadStates==null) {
                    loadItemsListener.onDidLoadItems(null, 0, exception);
                    return;
                }

                XlThreadState targetThreadState = null;
                if(threadStates.size() > 0) {
                    targetThreadState = threadStates.get(0);
                }
                if (targetThreadState == null) {
                    loadItemsListener.onDidLoadItems(null, 0, exception);
                    return;
                }

                //Load only 1 item (the last)
                loadItems(threadId, targetThreadState.getThreadItemCount(), targetThreadState.getThreadItemCount(), loadItemsListener);
            }
        });
    }

    /**
     * Load only the new items
     * @param threadId the thread's identifier
     * @param loadItemsListener the callback when the method has finished
     */
    public void loadNewItems(final String threadId, final LoadItemsListener loadItemsListener) {
        obtainThreadStates(new ArrayList<String>(Arrays.asList(threadId)), new ObtainThreadStatesListener() {
            @Override
            public void onDidObtainThreadStates(ArrayList<XlThreadState> threadStates, XlException exception) {
                if(threadStates==null) {
                    loadItemsListener.onDidLoadItems(null, 0, exception);
                    return;
                }

                XlThreadState targetThreadState = null;
                if(threadStates.size() > 0) {
                    targetThreadState = threadStates.get(0);
                }
                if (targetThreadState == null) {
                    loadItemsListener.onDidLoadItems(null, 0, exception);
                    return;
                }

                // The newest item number on the server is the end of the range.
                long threadItemNumberTo = targetThreadState.getThreadItemCount();
                long loadedToNumber = getLoadedToNumber(threadId);
                long threadItemNumberFrom;
                // With nothing loaded before, at most the most recent items are fetched. Example:
                // with a count of 50, the range is 30..50; with a count of 12, it is 1..12.
                if(loadedToNumber<1) {
                    if(targetThreadState.getThreadItemCount()>20) {
                        //Not more than 20
                        threadItemNumberFrom = threadItemNumberTo-20;
                    } else {
                        threadItemNumberFrom = 1;
                    }
                }else{
                    // Otherwise loading continues just after the marker. Example: with the marker
                    // at 45 and a count of 50, the range is 46..50.
                    threadItemNumberFrom = loadedToNumber+1;
                }

                // When the marker equals the server count there is nothing new. The listener gets
                // an empty list together with the real count, and no request is made.
                if(threadItemNumberTo ==loadedToNumber) {
                    //Already finished
                    loadItemsListener.onDidLoadItems(new ArrayList<XlThreadItem>(), targetThreadState.getThreadItemCount(), null);
                    return;
                }

                // Guards against a start below the 1-based numbering.
                if(threadItemNumberFrom<1) {threadItemNumberFrom =1;}

                final long threadItemNumberTo_ = threadItemNumberTo;

                Log.d("XL-INFO", "[XlThreadManager] loadNewItems - Loading items");
                loadItems(threadId, threadItemNumberFrom, threadItemNumberTo, new LoadItemsListener() {
                    @Override
                    public void onDidLoadItems(ArrayList<XlThreadItem> threadItems, long threadItemCount, XlException exception) {
                        Log.d("XL-INFO", "[XlThreadManager] loadNewItems - Finished loading the items");
                        if(exception != null) {
                            loadItemsListener.onDidLoadItems(new ArrayList<XlThreadItem>(), 0, null);
                            return;
                        }

                        // The marker is set to the server's newest number once the range has
                        // loaded.
                        setLoadedToNumber(threadId, threadItemNumberTo_);

                        loadItemsListener.onDidLoadItems(threadItems, threadItemCount, null);
                    }
                });
            }
        });
    }

    /**
     * Obtain the timer interval at which you can refresh the thread's call or text items.
     * The interval is based on the last created item's creation time.
     *
     * @param threadId the XlThread's identifier
     * @param getTimerIntervalListener the callback when the method has finished
     */
    public void getTimerInterval(final String threadId, final GetTimerIntervalListener getTimerIntervalListener) {
        if(getTimerIntervalListener==null) {
            return;
        }

        // All intervals are in milliseconds.
        final long threeSeconds = 3 * 1000;
        final long tenSeconds = 10 * 1000;
        final long halfMinute = 30 * 1000;
        final long minuteInterval = 60 * 1000;

        loadLastItem(threadId, new LoadItemsListener() {
            @Override
            public void onDidLoadItems(ArrayList<XlThreadItem> threadItems, long threadItemCount, XlException exception) {
                if(exception!=null) {
                    // On error the slowest interval is still supplied, so a caller can keep
                    // polling.
                    getTimerIntervalListener.onDidGetTimerInterval(minuteInterval, exception);
                    return;
                }

                // loadLastItem returns at most one item, so only the first one decides the
                // interval.
                for (XlThreadItem item : threadItems) {

                    //get 1 item, the last item created
                    long now = new Date().getTime();
                    long then = item.getThreadItemCreateTime().getTime();

                    // Integer division rounds down to whole minutes. Example: 14 minutes 59
                    // seconds counts as 14.
                    long differenceInMinutes = (now - then) / 60000;

                    long intervalMilliSeconds = minuteInterval;

                    // The more recent the last item, the shorter the interval
                    if (differenceInMinutes < 240) {
                        intervalMilliSeconds = threeSeconds;
                        if (differenceInMinutes >= 60) {
                            intervalMilliSeconds = halfMinute;
                        } else if (differenceInMinutes >= 15) {
                            intervalMilliSeconds = tenSeconds;
                        }
                    }

                    getTimerIntervalListener.onDidGetTimerInterval(intervalMilliSeconds, null);

                    return;
                }

                // With no item at all, the slowest interval of one minute is used.
                getTimerIntervalListener.onDidGetTimerInterval(minuteInterval, null);
            }
        });
    }

    /**
     * Get the last item's text
     * @param threadId the XlThread's identifier
     * @param getLastItemTextListener the callback when the method has finished
     */
    public void getLastItemText(final String threadId, final GetLastItemTextListener getLastItemTextListener) {
        if(getLastItemTextListener==null) {
            return;
        }

        loadLastItem(threadId, new LoadItemsListener() {
            @Override
            public void onDidLoadItems(ArrayList<XlThreadItem> threadItems, long threadItemCount, XlException exception) {
                if(exception!=null) {
                    getLastItemTextListener.onDidGetLastItemText("", null, exception);
                    return;
                }

                // The result is the value of the first property coded "Text" inside the first Text
                // element. Other element types are skipped.
                for (XlThreadItem item : threadItems) {

                    //get 1 item, the 1st item
                    for(XlDocumentElement element: item.getDocumentElements()) {
                        if(element.getdocumentElementType().equals(XlDocumentElementType.XlDocumentElementType_Text)) {
                            for(XlDocumentProperty property : element.getdocumentProperties()) {
                                if(property.getdocumentPropertyCode().equals("Text")) {
                                    getLastItemTextListener.onDidGetLastItemText(property.getdocumentPropertyValue(), item.getThreadItemCreateTime(), null);
                                    return;
                                }
                            }
                        }
                    }
                }

                // A thread whose last item has no text is reported as a TextNotFound exception
                // with an empty string.
                XlException x = new XlException("TextNotFound", "XlThreadManager", "No text has been found for this thread element");
                getLastItemTextListener.onDidGetLastItemText("", null, x);
            }
        });
    }

    /**
     * Get the last item that has successfully been loaded
     *
     * @param threadId the thread's identifier
     * @return the XlThreadItem (null when the item hasn't been loaded yet)
     */
    public XlThreadItem getLastItem(String threadId) {
        if(XlString.isNullOrEmpty(threadId)) {
            return null;
        }

        // Reads from the local cache only and never contacts the server.
        ArrayList<XlThreadItem> items = loadLastCachedItems(threadId, 1);
        if(items.size()>0) {
            return items.get(0);
        }
        return null;
    }

    /**
     * Load cached items from the local storage (synchronous), starting from the items
     * @param threadId the thread's identifier
     * @param itemCount the count of items you want to load
     * @return the cached items
     */
    public ArrayList<XlThreadItem> loadLastCachedItems(String threadId, long itemCount) {
        ArrayList<XlThreadItem> nullList = new ArrayList<XlThreadItem>();

        if(XlString.isNullOrEmpty(threadId)) {
            return nullList;
        }

        if(itemCount<1) {
            return nullList;
        }

        // Without a marker above 0 nothing has been cached, and an empty list is returned.
        long loadedToNumber = getLoadedToNumber(threadId);
        if(loadedToNumber<1) {
            return nullList;
        }

        // The range runs from loadedToNumber - itemCount through loadedToNumber and is clamped at
        // 1. Example: with the marker at 10 and itemCount 3, numbers 7 to 10 are read.
        long fromIndex = loadedToNumber - itemCount;
        if(fromIndex<1) {
            fromIndex =1;
        }
        long finalFromIndex = fromIndex;

        ArrayList<XlThreadItem> loadedItems = new ArrayList<XlThreadItem>();
        String fileName = getThreadItemStoreKey(threadId);
        XlThreadItem tempItem;
        for(long number = finalFromIndex; number< loadedToNumber +1; number++) {
            String threadNumberString = Long.toString(number);
            tempItem = (XlThreadItem)XlHelper.readFromFolder(fileName, threadNumberString, _context);
            // Missing cache files are skipped silently, so the result can be shorter than the
            // range. No server request is made.
            if(tempItem!=null) {
               loadedItems.add(tempItem);
            }
        }

        return loadedItems;
    }

    /**
     * Returns a cached instance of the loaded thread info
     * @return the thread info
     */
    public XlThreadInfo getThreadInfo(String threadId) {
        String fileName = getThreadInfoStoreKey(threadId);
        // Only the cache is read. The result is null until obtainThreadInfo has stored this
        // thread.
        XlThreadInfo info = (XlThreadInfo)XlHelper.readFromFile(fileName, _context);
        return info;
    }

    /**
     * Obtain thread info
     * @param threadId the thread's identifier
     * @param obtainThreadInfoListener the callback when the method has finished
     */
    public void obtainThreadInfo(final String threadId, final ObtainThreadInfoListener obtainThreadInfoListener) {
        if (obtainThreadInfoListener == null) {
            return;
        }

        if(XlString.isNullOrEmpty(threadId)) {
            XlException x = new XlException("MissingThreadId", "XlThreadManager", "A ThreadId is required to obtain thread info");
            obtainThreadInfoListener.onDidObtainThreadInfo(null, x);
            return;
        }

        new AsyncTask<Void, Void, Bundle>() {

            protected Bundle doInBackground(Void... params) {
                Bundle data = new Bundle();

                try {
                    ThreadControl_ObtainThreadInfoRequest request = new ThreadControl_ObtainThreadInfoRequest(_connection);
                    request.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    request.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());
                    request.setThreadId(threadId);

                    ThreadControl_ObtainThreadInfoReply reply = request.send();

                    XlThreadInfo info = new XlThreadInfo(
                            reply.getThreadCreateTime(),
                            threadId,
                            reply.getThreadItemCount(),
                            reply.getThreadItemLastCreateTime(),
                            reply.getThreadName(),
                            reply.getThreadUserId(),
                            reply.getThreadUserAccessMode()
                    );

                    // The info is cached before it is returned, so getThreadInfo can read it
                    // afterwards.
                    String fileName = getThreadInfoStoreKey(threadId);
                    XlHelper.writeToFile(fileName, info, _context);

                    data.putSerializable("ThreadInfo", info);
                } catch (XlException x) {
                    data.putSerializable("XlException", x);
                    x.printStackTrace();
                }

                return data;
            }

            protected void onPostExecute(Bundle data) {
                super.onPostExecute(data);

                XlException x = null;
                if (data.containsKey("XlException")) {
                    x = (XlException) data.getSerializable("XlException");
                }

                if (x != null) {
                    obtainThreadInfoListener.onDidObtainThreadInfo(null, x);
                    return;
                }

                XlThreadInfo threadInfo = (XlThreadInfo) data.getSerializable("ThreadInfo");

                obtainThreadInfoListener.onDidObtainThreadInfo(threadInfo, null);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Obtain thread states
     * @param threadIds the collection of XlThread identifiers
     * @param obtainThreadStatesListener the callback when the method has finished
     */
    public void obtainThreadStates(final ArrayList<String> threadIds, final ObtainThreadStatesListener obtainThreadStatesListener){
        if(obtainThreadStatesListener==null)
        {
            return;
        }

        // A null or empty id list is reported with an empty state list and an exception, without
        // any request.
        if(threadIds==null || threadIds.size() <1) {
            XlException x = new XlException("MissingThreadId", "XlThreadManager", "At least 1 ThreadId is required to obtain thread states");
            obtainThreadStatesListener.onDidObtainThreadStates(new ArrayList<XlThreadState>(), x);
            return;
        }

        new AsyncTask<Void, Void, Bundle>() {

            protected Bundle doInBackground(Void... params) {
                Bundle data = new Bundle();

                try {
                    ArrayList<XlThreadState> states = new ArrayList<XlThreadState>();

                    ThreadControl_ObtainThreadStatesRequest request = new ThreadControl_ObtainThreadStatesRequest(_connection);
                    request.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    request.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

                    for(String item: threadIds) {
                        // One ThreadState entry per id, so a single request carries all the ids.
                        ThreadControl_ObtainThreadStatesRequest.ThreadState temp = request.new ThreadState();
                        temp.setThreadId(item);
                        request.getThreadStates().add(temp);
                    }

                    ThreadControl_ObtainThreadStatesReply reply = request.send();
                    for(ThreadControl_ObtainThreadStatesReply.ThreadState state : reply.getThreadStates()) {


                        states.add(new XlThreadState(
                                state.getThreadId(),
                                state.getThreadItemCount(),
                                state.getThreadItemLastCreateTime()
                        ));
                    }

                    data.putSerializable("ThreadStates", states);
                } catch (XlException x) {
                    data.putSerializable("XlException", x);
                    x.printStackTrace();
                }

                return data;
            }

            protected void onPostExecute(Bundle data) {
                super.onPostExecute(data);

                XlException x = null;
                if(data.containsKey("XlException")) { x = (XlException)data.getSerializable("XlException"); }

                if(x!=null) {
                    // On failure the listener gets an empty list, never null.
                    obtainThreadStatesListener.onDidObtainThreadStates(new ArrayList<XlThreadState>(), x);
                    return;
                }

                ArrayList<XlThreadState> result = (ArrayList<XlThreadState>)data.getSerializable("ThreadStates");

                obtainThreadStatesListener.onDidObtainThreadStates(result, null);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Obtain user info
     * @param threadUserId the user's identifier
     * @param obtainUserInfoListener the callback when the method has finished
     */
    public void obtainUserInfo(final String threadUserId, final ObtainUserInfoListener obtainUserInfoListener) {
        if(obtainUserInfoListener==null)
        {
            return;
        }

        if(XlString.isNullOrEmpty(threadUserId)) {
            XlException x = new XlException("MissingThreadUserId", "XlThreadManager", "A ThreadUserId is required to obtain user info");
            obtainUserInfoListener.onDidObtainUserInfo(null, x);
            return;
        }

        // The file name is the prefix joined to the user id directly, with no "_" separator,
        // unlike the other store keys.
        final String fileName = FILENAME_THREAD_USERINFO + threadUserId;

        XlThreadUserInfo cachedUserInfo = null;
        if(XlHelper.fileExist(fileName, _context)) {
            cachedUserInfo = (XlThreadUserInfo)XlHelper.readFromFile(fileName, _context);
        }

        if(cachedUserInfo!=null) {

            // A cached entry is reused when the device is offline, or when it was received on the
            // current local calendar day. Otherwise it is fetched again.
            if(!(XlHelper.isOnline(_context))||
                    (DateUtils.isToday(cachedUserInfo.getReceiveDate().getTime()))) {
                    //If we are not online OR the received date is from today (using local pc time)

                obtainUserInfoListener.onDidObtainUserInfo(cachedUserInfo, null);
                return;
            }
        }

        new AsyncTask<Void, Void, Bundle>() {

            protected Bundle doInBackground(Void... params) {
                Bundle data = new Bundle();

                try {
                    XlThreadUserInfo userInfo = null;

                    ThreadControl_ObtainUserInfoRequest request = new ThreadControl_ObtainUserInfoRequest(_connection);
                    request.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    request.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

                    request.setThreadUserId(threadUserId);

                    ThreadControl_ObtainUserInfoReply reply = request.send();
                    // The receive date is stamped now, and the freshness check above compares
                    // against it.
                    userInfo = new XlThreadUserInfo(
                            threadUserId,
                            reply.getUserCode(),
                            reply.getUserDisplayName(),
                            reply.getUserHasPicture(),
                            new Date()
                       );

                    XlHelper.writeToFile(fileName, userInfo, _context);

                    data.putSerializable("ThreadUserInfo", userInfo);
                } catch (XlException x) {
                    data.putSerializable("XlException", x);
                    x.printStackTrace();
                }

                return data;
            }

            protected void onPostExecute(Bundle data) {
                super.onPostExecute(data);

                XlException x = null;
                if(data.containsKey("XlException")) { x = (XlException)data.getSerializable("XlException"); }

                if(x!=null) {
                    obtainUserInfoListener.onDidObtainUserInfo(null, x);
                    return;
                }

                XlThreadUserInfo userInfo = (XlThreadUserInfo)data.getSerializable("ThreadUserInfo");

                obtainUserInfoListener.onDidObtainUserInfo(userInfo, null);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Obtain user infos
     * @param threadItems the thread items that need the user info
     * @param loadedThreadItems the list where you want the loaded thread items to go
     * @param obtainUserInfosListener the callback when the method has finished
     */
    public void obtainUserInfos(final ArrayList<XlThreadItem> threadItems, final ArrayList<XlThreadItem> loadedThreadItems, final String threadItemStoreKey, final ObtainUserInfosListener obtainUserInfosListener) {
        if(obtainUserInfosListener==null)
        {
            return;
        }

        // An empty or null list is reported as a MissingThreadItems exception. loadItems passes
        // the server reply straight in, so a reply with no items reaches its listener through this
        // path.
        if(threadItems==null || threadItems.size()<1) {
            XlException x = new XlException("MissingThreadItems", "XlThreadManager", "Thread items are required to obtain user info");
            obtainUserInfosListener.onDidObtainUserInfos(new ArrayList<XlThreadItem>(), x);
            return;
        }

        // Items are resolved one at a time from the head of threadItems. Each step removes the
        // head and recurses, so the caller's list is emptied as the work goes on. Callers must
        // pass a list they no longer need.
        final XlThreadItem threadItem = threadItems.get(0);

        obtainUserInfo(threadItem.getThreadItemCreateUserId(), new ObtainUserInfoListener() {
            @Override
            public void onDidObtainUserInfo(XlThreadUserInfo userInfo, XlException exception) {

                // When a user lookup fails, the chain stops. The listener gets the unfinished
                // items first, then the finished ones, with a null exception, so the caller still
                // receives every item. Example: with five items where the third lookup fails, the
                // order is items 3, 4, 5, then items 1 and 2.
                if(exception!=null) {

                    //Stop and return the remaining and loaded items
                    ArrayList<XlThreadItem> mergedArrayList = new ArrayList<XlThreadItem>();
                    mergedArrayList.addAll(threadItems);
                    mergedArrayList.addAll(loadedThreadItems);
                    obtainUserInfosListener.onDidObtainUserInfos(mergedArrayList, null);
                    return;
                }
                XlThreadItem updatedItem = new XlThreadItem(
                        threadItem.getThreadItemCreateTime(),
                        threadItem.getThreadItemCreateUserId(),
                        threadItem.getThreadItemNumber(),
                        threadItem.getDocumentElements(),
                        userInfo
                );

                //Remove this item from the list
                threadItems.remove(0);

                //Add the updated item to the list
                loadedThreadItems.add(updatedItem);

                //Store the item
                XlHelper.writeToFolder(threadItemStoreKey, Long.toString(threadItem.getThreadItemNumber()), threadItem, _context);

                // The recursion ends when threadItems is empty. Because each step removes exactly
                // one item, a list of n items makes at most n lookups.
                if (threadItems.size() > 0) {
                    obtainUserInfos(threadItems, loadedThreadItems, threadItemStoreKey, obtainUserInfosListener);
                } else {
                    obtainUserInfosListener.onDidObtainUserInfos(loadedThreadItems, null);
                }
            }
        });
    }

    public String getThreadByRuleKey(String ruleCode, String folderDocumentId, String entityObjectId) {
        // String.format writes a null part as "null". A call without an object id therefore uses
        // the same key both when storing and when reading it back.
        return String.format("ThreadByRule_%s_%s_%s",ruleCode, folderDocumentId, entityObjectId);
    }

    public String getThreadId(String ruleCode, String folderDocumentId, String entityObjectId) {
        String key = getThreadByRuleKey(ruleCode, folderDocumentId, entityObjectId);
        return (String) XlHelper.readFromFolder(FOLDER_NAME_THREAD_IDS_BY_RULE, key, _context);
    }


    /**
     * Obtain thread by rule
     * @param ruleCode the rule code the thread belongs to
     * @param folderDocumentId the folder document id of the thread (required for caching)
     * @param folderDocumentObjectId the folder document object id of the thread (optional, pass null to omit, for caching)
     * @param obtainThreadByRuleListener the callback when the method has finished
     */
    public void obtainThreadByRule(final String ruleCode, final String folderDocumentId, final String folderDocumentObjectId, final ObtainThreadByRuleListener obtainThreadByRuleListener) {
        if(obtainThreadByRuleListener==null)
        {
            return;
        }

        if(XlString.isNullOrEmpty(ruleCode) || XlString.isNullOrEmpty(folderDocumentId)) {
            XlException x = new XlException("MissingValues", "XlThreadManager", "A RuleCode and FolderDocumentId are required to obtain a thread");
            obtainThreadByRuleListener.onDidObtainThreadByRule(null, x);
            return;
        }

        new AsyncTask<Void, Void, Bundle>() {

            protected Bundle doInBackground(Void... params) {
                Bundle data = new Bundle();

                try {
                    ThreadControl_ObtainThreadByRuleRequest request = new ThreadControl_ObtainThreadByRuleRequest(_connection);
                    request.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    request.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());

                    request.setRuleCode(ruleCode);
                    request.setFolderDocumentId(folderDocumentId);
                    if (!XlString.isNullOrEmpty(folderDocumentObjectId)) {
                        request.setFolderDocumentObjectId(folderDocumentObjectId);
                    }

                    ThreadControl_ObtainThreadByRuleReply reply = request.send();
                    String threadId;
                    // A null thread id from the server becomes "". That empty value is cached too,
                    // and is what the listener receives.
                    if (reply.isNullThreadId()) {
                        threadId = "";
                    } else {
                        threadId = reply.getThreadId();
                    }
                    data.putString("ThreadId", threadId);

                    String key = getThreadByRuleKey(ruleCode, folderDocumentId, folderDocumentObjectId);
                    // Written only after a successful reply. getThreadId reads this cache, and
                    // returns null for a key that was never stored.
                    XlHelper.writeToFolder(FOLDER_NAME_THREAD_IDS_BY_RULE, key, threadId, _context);
                } catch (XlException x) {
                    data.putSerializable("XlException", x);
                    x.printStackTrace();
                }

                return data;
            }

            protected void onPostExecute(Bundle data) {
                super.onPostExecute(data);

                XlException x = null;
                if (data.containsKey("XlException")) { x = (XlException) data.getSerializable("XlException"); }

                if (x != null) {
                    obtainThreadByRuleListener.onDidObtainThreadByRule(null, x);
                    return;
                }

                String threadId = data.getString("ThreadId");

                obtainThreadByRuleListener.onDidObtainThreadByRule(threadId, null);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Get the thread item count that haven't been read (have been loaded before)
     * @param threadId the thread id
     * @param getUnreadThreadItemCountListener the callback
     */
    public void getUnreadThreadItemCount(String threadId, final GetUnreadThreadItemCountListener getUnreadThreadItemCountListener) {
        ArrayList<String> threadIds = new ArrayList<String>(Arrays.asList(threadId));
        getUnreadThreadItemCount(threadIds, getUnreadThreadItemCountListener);
    }

    /**
     * Get the thread item count that haven't been read (have been loaded before)
     * @param threadIds a list of thread ids you want to query
     * @param getUnreadThreadItemCountListener the callback
     */
    public void getUnreadThreadItemCount(ArrayList<String> threadIds, final GetUnreadThreadItemCountListener getUnreadThreadItemCountListener) {
        // A null list returns without calling the listener. An empty list reports 0.
        if(threadIds==null) {return;}
        if(getUnreadThreadItemCountListener==null) {return;}
        if(threadIds.size()<1) {
            getUnreadThreadItemCountListener.onDidGetUnreadThreadItemCount(0);
            return;
        }

        obtainThreadStates(threadIds, new ObtainThreadStatesListener() {
            @Override
            public void onDidObtainThreadStates(ArrayList<XlThreadState> threadStates, XlException exception) {
                // Both a null state list and the empty list sent on error give a total of 0, so
                // errors are never surfaced here.
                if(threadStates==null) {
                    getUnreadThreadItemCountListener.onDidGetUnreadThreadItemCount(0);
                    return;
                }

                long total = 0;
                for(XlThreadState threadState: threadStates) {
                    long temp = getUnreadThreadItemCount(threadState);
                    total += temp;
                }

                getUnreadThreadItemCountListener.onDidGetUnreadThreadItemCount(total);
            }
        });
    }

    private long getUnreadThreadItemCount(XlThreadState threadState) {
        if(threadState==null) {return 0;}

        long loadedToNumber = getLoadedToNumber(threadState.getThreadId());

        // Unread items are the server count minus the local marker, and never go below 0. Example:
        // a count of 12 with the marker at 9 gives 3.
        long unreadCount = threadState.getThreadItemCount() - loadedToNumber;

        if(unreadCount<0){unreadCount=0;}
        return unreadCount;
    }

    private long getLoadedToNumber(String threadId) {
        if(XlString.isNullOrEmpty(threadId))
        { return 0; }


        String key = getLoadedToStoreKey(threadId);

        // The marker is stored as text. A missing or empty file counts as 0, meaning nothing
        // loaded.
        String loadToNumber = "";
        if(XlHelper.fileExist(key, _context)) {
            loadToNumber = (String)XlHelper.readFromFile(key, _context);
        } else {
            Log.d("XL-INFO", "[XlThreadManager] getLoadedToNumber doesn't exist for " + threadId);
        }

        if(XlString.isNullOrEmpty(loadToNumber)) {
            loadToNumber = "0";
        }

        return Long.parseLong(loadToNumber);
    }

    private void setLoadedToNumber(String threadId, long number) {

        Log.d("XL-INFO", "[XlThreadManager] setLoadedToNumber for " + threadId + " to " + number);

        String key = getLoadedToStoreKey(threadId);
        // Overwrites the marker unconditionally. Callers decide whether it should move.
        XlHelper.writeToFile(key, Long.toString(number), _context);
    }

    private String getThreadItemStoreKey(String threadId) {
        // Names the folder that holds one file per item number for this thread.
        return FILENAME_LOAD_ITEMS + "_" + threadId;
    }

    private String getThreadInfoStoreKey(String threadId) {
        return FILENAME_THREAD_INFO + "_" + threadId;
    }

    private String getLoadedToStoreKey(String threadId) {
        return FILENAME_THREAD_LOADED_TO + "_" + threadId;
    }

    /**
     * Post a thread item
     * @param threadId the ID of the thread the thread item should be added to
     * @param threadItem the thread item
     * @param postItemListener the callback when the method has finished
     */
    public void postItem(final String threadId, final XlThreadItem threadItem, final PostItemListener postItemListener) {
        // When offline, the listener gets false and 0 at once and no request is made.
        if (!XlHelper.isOnline(_context)) {
            if (postItemListener != null) {
                postItemListener.onItemPosted(false, 0L);
            }
            return;
        }

        AsyncTask<Void, Void, ThreadControl_PostReply> post = new AsyncTask<Void, Void, ThreadControl_PostReply>() {

            @Override
            protected ThreadControl_PostReply doInBackground(Void... params) {
                ThreadControl_PostReply reply = null;

                try {
                    ThreadControl_PostRequest request = new ThreadControl_PostRequest(_connection);
                    request.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                    request.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());
                    request.setThreadId(threadId);

                    for (XlDocumentElement element : threadItem.getDocumentElements()) {
                        ThreadControl_PostRequest.ThreadElement threadElement = request.new ThreadElement();
                        threadElement.setDocumentElementLocation(element.getDocumentElementLocation());
                        threadElement.setDocumentElementType(convertDocumentElementType(element.getdocumentElementType()));
                        request.getThreadElements().add(threadElement);

                        for (XlDocumentProperty property : element.getdocumentProperties()) {
                            ThreadControl_PostRequest.DocumentProperty documentProperty = request.new DocumentProperty();
                            documentProperty.setDocumentPropertyCode(property.getdocumentPropertyCode());
                            documentProperty.setDocumentPropertyCompletionMode(property.getDocumentPropertyCompletionMode());
                            documentProperty.setDocumentPropertyDefaultValue(property.getDocumentPropertyDefaultValue());
                            documentProperty.setDocumentPropertyDisplayMode(property.getDocumentPropertyDisplayMode());
                            documentProperty.setDocumentPropertyHint(property.getDocumentPropertyHint());
                            documentProperty.setDocumentPropertyInfoText(property.getDocumentPropertyInfoText());
                            documentProperty.setDocumentPropertyLabelPosition(property.getDocumentPropertyLabelPosition());
                            documentProperty.setDocumentPropertyName(property.getDocumentPropertyName());
                            documentProperty.setDocumentPropertyRequirementType(property.getDocumentPropertyRequirementType());
                            documentProperty.setDocumentPropertyType(property.getDocumentPropertyType());
                            documentProperty.setDocumentPropertyValue(property.getdocumentPropertyValue());
                            threadElement.getProperties().add(documentProperty);
                        }
                    }

                    reply = request.send();
                } catch (XlException x) {
                    // Any failure leaves reply null, which is reported below as false with a count
                    // of 0.
                    x.printStackTrace();
                }

                return reply;
            }

            @Override
            protected void onPostExecute(ThreadControl_PostReply reply) {
                super.onPostExecute(reply);

                if (postItemListener != null) {
                    if (reply != null) {
                        try {
                            // The count comes from the reply. If reading it fails, the post is
                            // still reported as failed.
                            postItemListener.onItemPosted(true, reply.getThreadItemCount());
                        } catch (XlException e) {
                            postItemListener.onItemPosted(false, 0L);
                            e.printStackTrace();
                        }
                    } else {
                        postItemListener.onItemPosted(false, 0L);
                    }
                }
            }
        };

        post.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Private ****************************************
    private XlDocumentElementType convertDocumentElementType(DocumentElementType elementType) {
        // Any value without a case keeps the Text default.
        XlDocumentElementType returnType = XlDocumentElementType.XlDocumentElementType_Text;

        switch (elementType) {
            case AUDIO:
                returnType = XlDocumentElementType.XlDocumentElementType_Audio;
                break;
            case BEGINBLOCK:
                returnType = XlDocumentElementType.XlDocumentElementType_BeginBlock;
                break;
            case BEGINCOLUMNS:
                returnType = XlDocumentElementType.XlDocumentElementType_BeginColumns;
                break;
            case BEGININPUTLIST:
                returnType = XlDocumentElementType.XlDocumentElementType_BeginInputList;
                break;
            case BEGINLIST:
                returnType = XlDocumentElementType.XlDocumentElementType_BeginList;
                break;
            case BUTTON:
                returnType = XlDocumentElementType.XlDocumentElementType_Button;
                break;
            case COLUMNBREAK:
                returnType = XlDocumentElementType.XlDocumentElementType_ColumnBreak;
                break;
            case ENDBLOCK:
                returnType = XlDocumentElementType.XlDocumentElementType_EndBlock;
                break;
            case ENDCOLUMNS:
                returnType = XlDocumentElementType.XlDocumentElementType_EndColumns;
                break;
            case ENDINPUTLIST:
                returnType = XlDocumentElementType.XlDocumentElementType_EndInputList;
                break;
            case ENDLIST:
                returnType = XlDocumentElementType.XlDocumentElementType_EndList;
                break;
            case FILELINK:
                returnType = XlDocumentElementType.XlDocumentElementType_FileLink;
                break;
            case GRAPH:
                returnType = XlDocumentElementType.XlDocumentElementType_Graph;
                break;
            case HEADER:
                returnType = XlDocumentElementType.XlDocumentElementType_Header;
                break;
            case HTML:
                returnType = XlDocumentElementType.XlDocumentElementType_Html;
                break;
            case IMAGE:
                returnType = XlDocumentElementType.XlDocumentElementType_Image;
                break;
            case INPUTPROPERTY:
                returnType = XlDocumentElementType.XlDocumentElementType_InputProperty;
                break;
            case INSERTPROPERTY:
                returnType = XlDocumentElementType.XlDocumentElementType_InsertProperty;
                break;
            case LINE:
                returnType = XlDocumentElementType.XlDocumentElementType_Line;
                break;
            case OUTPUTPROPERTY:
                returnType = XlDocumentElementType.XlDocumentElementType_OutputProperty;
                break;
            case SPACER:
                returnType = XlDocumentElementType.XlDocumentElementType_Spacer;
                break;
            case TEXT:
                returnType = XlDocumentElementType.XlDocumentElementType_Text;
                break;
            case URL:
                returnType = XlDocumentElementType.XlDocumentElementType_Url;
                break;
            case VIDEO:
                returnType = XlDocumentElementType.XlDocumentElementType_Video;
                break;
            case YOUTUBEVIDEO:
                returnType = XlDocumentElementType.XlDocumentElementType_YouTubeVideo;
                break;
        }

        return returnType;
    }

    private DocumentElementType convertDocumentElementType(XlDocumentElementType xlDocumentElementType) {
        // Values without a case, including Graph and the input-list markers, are sent as TEXT.
        DocumentElementType returnType = DocumentElementType.TEXT;

        switch (xlDocumentElementType) {
            case XlDocumentElementType_Audio:
                returnType = DocumentElementType.AUDIO;
                break;
            case XlDocumentElementType_BeginBlock:
                returnType = DocumentElementType.BEGINBLOCK;
                break;
            case XlDocumentElementType_BeginColumns:
                returnType = DocumentElementType.BEGINCOLUMNS;
                break;
            case XlDocumentElementType_BeginList:
                returnType = DocumentElementType.BEGINLIST;
                break;
            case XlDocumentElementType_Button:
                returnType = DocumentElementType.BUTTON;
                break;
            case XlDocumentElementType_ColumnBreak:
                returnType = DocumentElementType.COLUMNBREAK;
                break;
            case XlDocumentElementType_EndBlock:
                returnType = DocumentElementType.ENDBLOCK;
                break;
            case XlDocumentElementType_EndColumns:
                returnType = DocumentElementType.ENDCOLUMNS;
                break;
            case XlDocumentElementType_EndList:
                returnType = DocumentElementType.ENDLIST;
                break;
            case XlDocumentElementType_FileLink:
                returnType = DocumentElementType.FILELINK;
                break;
            case XlDocumentElementType_Header:
                returnType = DocumentElementType.HEADER;
                break;
            case XlDocumentElementType_Html:
                returnType = DocumentElementType.HTML;
                break;
            case XlDocumentElementType_Image:
                returnType = DocumentElementType.IMAGE;
                break;
            case XlDocumentElementType_InputProperty:
                returnType = DocumentElementType.INPUTPROPERTY;
                break;
            case XlDocumentElementType_InsertProperty:
                returnType = DocumentElementType.INSERTPROPERTY;
                break;
            case XlDocumentElementType_Line:
                returnType = DocumentElementType.LINE;
                break;
            case XlDocumentElementType_OutputProperty:
                returnType = DocumentElementType.OUTPUTPROPERTY;
                break;
            case XlDocumentElementType_Spacer:
                returnType = DocumentElementType.SPACER;
                break;
            case XlDocumentElementType_Text:
                returnType = DocumentElementType.TEXT;
                break;
            case XlDocumentElementType_Url:
                returnType = DocumentElementType.URL;
                break;
            case XlDocumentElementType_Video:
                returnType = DocumentElementType.VIDEO;
                break;
            case XlDocumentElementType_YouTubeVideo:
                returnType = DocumentElementType.YOUTUBEVIDEO;
                break;
        }

        return returnType;
    }

    // Public Static ****************************************

    /**
     * Get the user's (initial) color associated with his or her name
     *
     * @param context the context
     * @param threadUserName the name of the user
     * @return the int color, ready to be used by the Paint class
     */
    public static Integer getThreadColor(Context context, String threadUserName) {
        //Some bright colors
        Map<String, Integer> colorsMap;
        colorsMap = new HashMap<String, Integer>();
        colorsMap.put("red", Color.parseColor("#FF3B30"));
        colorsMap.put("blue", Color.parseColor("#007AFF"));
        colorsMap.put("pink", Color.parseColor("#FF2D55"));
        colorsMap.put("orange", Color.parseColor("#FF9500"));
        colorsMap.put("purple", Color.parseColor("#AF52DE"));
        colorsMap.put("green", Color.parseColor("#34C759"));
        colorsMap.put("teal", Color.parseColor("#5AC8FA"));
        colorsMap.put("yellow", Color.parseColor("#FFCC00"));

        //First see if we already have a color
        String colorName = (String) XlHelper.readFromFolder(FOLDER_NAME_USER_INITIAL_COLORS, threadUserName, context);
        // A user keeps the colour stored by name from their first lookup. The stored value is a
        // key of colorsMap, not the colour itself.
        if (!XlString.isNullOrEmpty(colorName)) {
            return colorsMap.get(colorName);
        } else {
            //No color, get a random color, then just use that
            Random r = new Random();
            // The pick is random, one of the eight entries, and it is stored so that later calls
            // return the same colour.
            String[] colors = colorsMap.keySet().toArray(new String[colorsMap.keySet().size()]);
            String colorAsString = colors[r.nextInt(colors.length)];

            Integer color = colorsMap.get(colorAsString);

            //Save this color so we can return to it next time
            XlHelper.writeToFolder(FOLDER_NAME_USER_INITIAL_COLORS, threadUserName, colorAsString, context);

            return color;
        }
    }

    /**
     * Get the 2 uppercase initials for the thread user's display name, for use in circle images
     *
     * @param threadUserDisplayName the display name of the thread user
     * @return the user initials of the name
     */
    public static String getThreadUserInitials(String threadUserDisplayName) {
        if (XlString.isNullOrEmpty(threadUserDisplayName)) {
            return "";
        }
        // Leading and trailing spaces are trimmed first so that they do not create empty parts
        // when splitting.
        threadUserDisplayName = threadUserDisplayName.trim();

        String[] parts = threadUserDisplayName.split(" ");
        // A single word gives its first two letters; "anna" becomes "AN", and "a" stays "A".
        // Several words give the first letter of the first word and the first letter of the last
        // word; "anna de vries" becomes "AV".
        if (parts.length < 2) {
            if (threadUserDisplayName.length() >= 2) {
                threadUserDisplayName = threadUserDisplayName.substring(0, 2);
            }
        } else {
            String partA = parts[0].substring(0, 1);
            String partB = parts[parts.length - 1].substring(0, 1);
            threadUserDisplayName = partA.trim() + partB.trim();
        }

        return threadUserDisplayName.toUpperCase();
    }

}
