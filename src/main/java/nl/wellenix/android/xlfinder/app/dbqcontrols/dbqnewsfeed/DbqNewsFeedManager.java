/*
 * Fetches one page of news feed items for the current application and device off the main thread
 * and reports the result back on the main thread. queryItems sends the request in an AsyncTask and
 * turns each reply row into a DbqNewsFeedItem. It carries the list, the counts or the error across
 * threads in a Bundle, which onPostExecute unpacks for the listener. A publish time saved through
 * XlHelper goes out with every request, and the reply's count of items since that time is reported
 * as the unread count. queryItems can save the current time afterward, while getUnreadItemCount
 * only reads the count.
 */
package nl.wellenix.android.xlfinder.app.dbqcontrols.dbqnewsfeed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.TravelAlert.NewsFeedControl_QueryItemsForOrganisationReply;
import nl.wellenix.TravelAlert.NewsFeedControl_QueryItemsForOrganisationRequest;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.android.map.MapLibraryService;
import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqColor;

public class DbqNewsFeedManager {

    /**
     * Used only to read and write the file that holds the publish time.
     */
    private Context context;
    private MapLibraryService mapLibraryService;

    /**
     * Name of the file, read and written through XlHelper, that keeps the last saved publish time.
     */
    private static final String FILE_NAME_NEWS_FEED_ITEM_COUNT_FROM_PUBLIC_TIME = "ExperienceState";

    public DbqNewsFeedManager(Context context, MapLibraryService mapLibraryService) {
        this.context = context;
        this.mapLibraryService = mapLibraryService;
    }

    /**
     * Asks for zero rows and does not save the publish time, so checking the count does not move
     * the time that unread items are counted from. On failure the listener gets 0 and the
     * exception.
     */
    public void getUnreadItemCount(DbqNewsFeedGetUnreadItemCountListener listener) {

        queryItems(0, 0, false, (newsFeedItems, unreadItemCount, availableRowCount, exception) -> {
            if (listener != null) {
                listener.onDidGetUnreadItemCount(unreadItemCount, exception);
            }
        });
    }

    /**
     * skipRowCount and maxRowCount are sent only when 0 or more, so -1 leaves either out of the
     * request. With persistPublishTime true, a successful reply saves the current time, and the
     * next unread count starts from that moment. The request is sent even when the listener is
     * null.
     */
    public void queryItems(long skipRowCount, long maxRowCount, boolean persistPublishTime, DbqNewsFeedQueryItemsListener listener) {


        new AsyncTask<Void, Void, Bundle>() {

            @Override
            protected Bundle doInBackground(Void... objects) {

                // Filled either with the counts and item list or with the exception alone, and
                // onPostExecute tells the two apart by which keys are present.
                Bundle bundle = new Bundle();
                try {
                    // Instantiate news feed control.
                    NewsFeedControl_QueryItemsForOrganisationRequest newsFeedControl_queryItemsForOrganisationRequest = new NewsFeedControl_QueryItemsForOrganisationRequest(mapLibraryService.getConnection());
                    newsFeedControl_queryItemsForOrganisationRequest.setApplicationCode(mapLibraryService.getCurrentApplicationCode());
                    newsFeedControl_queryItemsForOrganisationRequest.setDeviceCode(mapLibraryService.getCurrentDeviceIdentifier());

                    // Check if varables are greater than -1.
                    if (skipRowCount > -1) {
                        newsFeedControl_queryItemsForOrganisationRequest.setSkipRowCount(skipRowCount);
                    }
                    if (maxRowCount > -1) {
                        newsFeedControl_queryItemsForOrganisationRequest.setMaxRowCount(maxRowCount);
                    }

                    // Get and set news feed item count from previous publish time.
                    Date previousPublishTime = getNewsFeedItemCountFromPublishTime();
                    // On the first run no file exists, so the request goes out without a publish
                    // time.
                    if (previousPublishTime != null) {
                        newsFeedControl_queryItemsForOrganisationRequest.setNewsFeedItemCountFromPublishTime(previousPublishTime);
                    }

                    // Query API and get reply.
                    NewsFeedControl_QueryItemsForOrganisationReply newsFeedControl_queryItemsForOrganisationReply = newsFeedControl_queryItemsForOrganisationRequest.send();

                    // Create news feed items array list.
                    ArrayList<DbqNewsFeedItem> newsFeedItems = new ArrayList<>();

                    // Loop through news feed items.
                    DbqNewsFeedItem dbqNewsFeedItem;
                    // Nullable text fields become "" and a missing color becomes 0, so these
                    // fields never hold null in the items built here.
                    for (NewsFeedControl_QueryItemsForOrganisationReply.NewsFeedItemForOrganisation newsFeedItemForOrganisation : newsFeedControl_queryItemsForOrganisationReply.getNewsFeedItems()) {


                        // Instantiate news feed item.
                        dbqNewsFeedItem = new DbqNewsFeedItem(
                                newsFeedItemForOrganisation.isNullDocumentCode() ? "" : newsFeedItemForOrganisation.getDocumentCode(),
                                newsFeedItemForOrganisation.isNullDocumentId() ? "" : newsFeedItemForOrganisation.getDocumentId(),
                                newsFeedItemForOrganisation.isNullDocumentName() ? "" : newsFeedItemForOrganisation.getDocumentName(),
                                newsFeedItemForOrganisation.isNullFolderDocumentId() ? "" : newsFeedItemForOrganisation.getFolderDocumentId(),
                                newsFeedItemForOrganisation.getNewsFeedId(),
                                newsFeedItemForOrganisation.getNewsFeedCode(),
                                newsFeedItemForOrganisation.getNewsFeedName(),
                                newsFeedItemForOrganisation.isNullNewsFeedColor() ? 0 : DbqColor.getColorFromDecimal(newsFeedItemForOrganisation.getNewsFeedColor().intValue()),
                                newsFeedItemForOrganisation.getNewsFeedHasPicture(),
                                newsFeedItemForOrganisation.getNewsFeedItemId(),
                                newsFeedItemForOrganisation.getNewsFeedItemCreateTime(),
                                newsFeedItemForOrganisation.getNewsFeedItemHasPicture(),
                                newsFeedItemForOrganisation.getNewsFeedItemLevel(),
                                newsFeedItemForOrganisation.getNewsFeedItemName(),
                                newsFeedItemForOrganisation.isNullNewsFeedItemText() ? "" : newsFeedItemForOrganisation.getNewsFeedItemText(),
                                newsFeedItemForOrganisation.getNewsFeedItemType(),
                                newsFeedItemForOrganisation.getNewsFeedItemPublishTime(),
                                newsFeedItemForOrganisation.getNewsFeedItemSummaryText()
                        );

                        // Add news feed item to array list.
                        newsFeedItems.add(dbqNewsFeedItem);
                    }

                    // Check if news feed item count publish time should be updated.
                    if (persistPublishTime) {
                        // Saved only after send returned and every row was converted. An
                        // XlException skips this step, so a failed query keeps the old publish
                        // time.
                        updateNewsFeedItemCountFromPublishTime();
                    }

                    // A null count from the server is reported as 0, and the same holds for the
                    // available row count below.
                    bundle.putLong("UnreadItemCount", newsFeedControl_queryItemsForOrganisationReply.isNullNewsFeedItemsFromPublishTimeRowCount() ? 0 : newsFeedControl_queryItemsForOrganisationReply.getNewsFeedItemsFromPublishTimeRowCount().longValue());
                    bundle.putLong("AvailableRowCount", newsFeedControl_queryItemsForOrganisationReply.isNullAvailableRowCount() ? 0 : newsFeedControl_queryItemsForOrganisationReply.getAvailableRowCount());
                    bundle.putSerializable("NewsFeedItems", newsFeedItems);
                } catch (XlException exception) {
                    exception.printStackTrace();
                    bundle.putSerializable("XlException", exception);
                }


                return bundle;
            }

            @Override
            protected void onPostExecute(Bundle bundle) {
                super.onPostExecute(bundle);

                if (listener != null) {
                    // Instantiate object variables.
                    ArrayList<DbqNewsFeedItem> newsFeedItems = new ArrayList<>();
                    long unreadItemCount = 0;
                    long availableRowCount = 0;
                    XlException xlException = null;

                    // Check if unread item count and available row count exists.
                    if (bundle.containsKey("UnreadItemCount")) {
                        unreadItemCount = bundle.getLong("UnreadItemCount");
                    }
                    if (bundle.containsKey("AvailableRowCount")) {
                        availableRowCount = bundle.getLong("AvailableRowCount");
                    }

                    // Check if object exists.
                    if (bundle.containsKey("NewsFeedItems")) {
                        newsFeedItems = (ArrayList<DbqNewsFeedItem>) bundle.getSerializable("NewsFeedItems");
                    }
                    if (bundle.containsKey("XlException")) {
                        xlException = (XlException) bundle.getSerializable("XlException");
                    }

                    // Notify listener.
                    listener.onDidQueryItems(newsFeedItems, unreadItemCount, availableRowCount, xlException);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns the saved publish time, or null when none has been saved yet.
     */
    private Date getNewsFeedItemCountFromPublishTime() {
        if (XlHelper.fileExist(FILE_NAME_NEWS_FEED_ITEM_COUNT_FROM_PUBLIC_TIME, this.context)) {
            return (Date) XlHelper.readFromFile(FILE_NAME_NEWS_FEED_ITEM_COUNT_FROM_PUBLIC_TIME, this.context);
        } else {
            return null;
        }
    }

    private void updateNewsFeedItemCountFromPublishTime() {
        // Stores the device's current time and overwrites the previous value.
        XlHelper.writeToFile(FILE_NAME_NEWS_FEED_ITEM_COUNT_FROM_PUBLIC_TIME, new Date(), this.context);
    }

    /**
     * Callback for getUnreadItemCount, where xlException is null on success.
     */
    public interface DbqNewsFeedGetUnreadItemCountListener {
        void onDidGetUnreadItemCount(long unreadItemCount, XlException xlException);
    }

    /**
     * Callback for queryItems. On failure the list is empty, both counts are 0 and xlException is
     * set.
     */
    public interface DbqNewsFeedQueryItemsListener {
        void onDidQueryItems(ArrayList<DbqNewsFeedItem> newsFeedItems, long unreadItemCount, long availableRowCount, XlException xlException);
    }
}
