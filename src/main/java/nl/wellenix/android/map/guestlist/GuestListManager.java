/*
 * Fetches guest-list data (configuration, relations and per-relation contacts) from a server on
 * background AsyncTasks, keeps the latest replies in static fields and writes each one to a file.
 * The get methods serve the in-memory or file copy first, then start a refresh task when the
 * file's modification time is older than a fixed age. The in-memory replies are static fields
 * shared by the tasks and the getters, so a finished task changes what later getter calls return.
 * Relation selection and token triggering send requests without caching; only token triggering
 * reports its outcome, through a listener.
 */
package nl.wellenix.android.map.guestlist;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Date;

import nl.wellenix.TravelAlert.GuestListControl_ObtainConfigurationReply;
import nl.wellenix.TravelAlert.GuestListControl_ObtainConfigurationRequest;
import nl.wellenix.TravelAlert.GuestListControl_QueryRelationContactsReply;
import nl.wellenix.TravelAlert.GuestListControl_QueryRelationContactsRequest;
import nl.wellenix.TravelAlert.GuestListControl_QueryRelationsReply;
import nl.wellenix.TravelAlert.GuestListControl_QueryRelationsRequest;
import nl.wellenix.TravelAlert.GuestListControl_TriggerRelationSelectRequest;
import nl.wellenix.TravelAlert.GuestListControl_TriggerTokenRequest;
import nl.wellenix.TravelAlert.GuestListTokenResult;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.MapLibraryManager;
import nl.wellenix.android.map.XlHelper;

public class GuestListManager {

    /**
     * Latest configuration reply: set by obtainConfigurationTask or loaded from file by
     * getObtainConfiguration, and null until one of them succeeds.
     */
    private static GuestListControl_ObtainConfigurationReply _obtainConfigurationReply;
    private static GuestListControl_QueryRelationsReply _queryRelationsReply;
    /**
     * Holds the contacts reply most recently read or fetched for any relation, not one per
     * relation id, so each contacts read or query overwrites it.
     */
    private static GuestListControl_QueryRelationContactsReply _contactsreply;

    /**
     * Called after the configuration task finishes, whether or not the request succeeded; it
     * carries no data, so the receiver reads the result through getObtainConfiguration.
     */
    public interface ObtainConfigurationListener {
        public void onConfigurationObtained();
    }

    public interface QueryRelationsListener {
        public void onRelationsQueried();
    }

    public interface QueryRelationContactsListener {
        /**
         * The reply may be null: when no cache file exists yet, or when the background request
         * failed.
         */
        public void onRelationContactsQueried(GuestListControl_QueryRelationContactsReply reply);
    }

    public interface TriggerTokenListener {

      /**
       * When exception is non-null, tokenResult is always CHECKINDENIED.
       */
      public void onDidTriggerToken(GuestListTokenResult tokenResult, XlException exception);

    }

    private static final String FILENAME_OBTAINCONFIGURATION = "GuestList_ObtainConfiguration";
    private static final String FILENAME_QUERYRELATIONS = "GuestList_QueryRelations";
    /**
     * Prefix only; the relation id is appended, so relation "42" is cached in
     * "GuestList_QueryRelationContacts_42".
     */
    private static final String FILENAME_QUERYRELATIONCONTACTS = "GuestList_QueryRelationContacts_";
    /**
     * Maximum age of the configuration file in milliseconds: 7200000 ms is 2 hours.
     */
    private static final int _configRefreshtimer = 7200000;
    /**
     * Maximum age in milliseconds for both the relations file and every contacts file: 300000 ms
     * is 5 minutes.
     */
    private static final int _relationsRefreshtimer = 300000;

    /**
     * Returns at once; the listener may be null, as the getters pass when they only want the cache
     * refreshed.
     */
    public static void obtainConfiguration(Context context, MapLibraryManager mapLibraryManager, final ObtainConfigurationListener obtainConfigurationListener){
        new obtainConfigurationTask(context, mapLibraryManager, obtainConfigurationListener).execute();
    }

    private static class obtainConfigurationTask extends AsyncTask<Void, Void, Void> {

        private ObtainConfigurationListener _obtainConfigurationListener;
        /**
         * Weak references keep a pending task from holding the manager or context alive after
         * their owners are gone.
         */
        private WeakReference<MapLibraryManager> _mapLibraryManagerWeakReference;
        private WeakReference<Context> _contextWeakReference;

        obtainConfigurationTask(Context context, MapLibraryManager mapLibraryManager, ObtainConfigurationListener obtainConfigurationListener) {
            _obtainConfigurationListener = obtainConfigurationListener;
            _mapLibraryManagerWeakReference = new WeakReference<>(mapLibraryManager);
            _contextWeakReference = new WeakReference<>(context);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                // If the manager has been collected, get() returns null and the
                // NullPointerException lands in the catch below, so no request is sent.
                GuestListControl_ObtainConfigurationRequest obtainConfigurationRequest = new GuestListControl_ObtainConfigurationRequest(_mapLibraryManagerWeakReference.get().getConnection());
                obtainConfigurationRequest.setApplicationCode(_mapLibraryManagerWeakReference.get().getApplicationCode());
                obtainConfigurationRequest.setDeviceCode(_mapLibraryManagerWeakReference.get().getDeviceIdentifier());
                obtainConfigurationRequest.setOrganisationCode(_mapLibraryManagerWeakReference.get().getOrganisationCode());
                // The static field is updated before the file write, so in-memory readers see the
                // new reply even when the context has been collected and no file is written.
                _obtainConfigurationReply = obtainConfigurationRequest.send();

                // The file, and its modification time that drives the refresh checks, is only
                // updated when the context is still reachable.
                if (_contextWeakReference.get() != null) {
                    XlHelper.writeToFile(FILENAME_OBTAINCONFIGURATION, _obtainConfigurationReply, _contextWeakReference.get());
                }

            } catch (Exception e) {
                // Any failure leaves the previous static reply and file untouched; onPostExecute
                // still notifies the listener.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void value) {
            super.onPostExecute(value);

            // Runs on the main thread after doInBackground, on success and on failure alike.
            if (_obtainConfigurationListener != null){
                _obtainConfigurationListener.onConfigurationObtained();
            }
        }
    }

    public static void queryRelations(Context context, MapLibraryManager mapLibraryManager, final QueryRelationsListener queryRelationsListener){
        new queryRelationsTask(context, mapLibraryManager, queryRelationsListener).execute();
    }

    /**
     * Sends the relation selection without a listener and caches nothing; failures are only
     * printed.
     */
    public static void triggerRelation(MapLibraryManager mapLibraryManager, final String relationId, final String relationAddressId){
        new triggerRelationTask(mapLibraryManager, relationId, relationAddressId).execute();
    }

    private static class queryRelationsTask extends AsyncTask<Void, Void, Void> {

        private QueryRelationsListener _queryRelationsListener;
        private WeakReference<MapLibraryManager> _mapLibraryManagerWeakReference;
        private WeakReference<Context> _contextWeakReference;

        queryRelationsTask(Context context, MapLibraryManager mapLibraryManager, QueryRelationsListener queryRelationsListener) {
            _queryRelationsListener = queryRelationsListener;
            _mapLibraryManagerWeakReference = new WeakReference<>(mapLibraryManager);
            _contextWeakReference = new WeakReference<>(context);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                GuestListControl_QueryRelationsRequest queryRelationsRequest = new GuestListControl_QueryRelationsRequest(_mapLibraryManagerWeakReference.get().getConnection());
                queryRelationsRequest.setApplicationCode(_mapLibraryManagerWeakReference.get().getApplicationCode());
                queryRelationsRequest.setDeviceCode(_mapLibraryManagerWeakReference.get().getDeviceIdentifier());
                queryRelationsRequest.setOrganisationCode(_mapLibraryManagerWeakReference.get().getOrganisationCode());
                // Replaces the shared reply that getQueryRelations returns.
                _queryRelationsReply = queryRelationsRequest.send();

                if (_contextWeakReference.get() != null) {
                    XlHelper.writeToFile(FILENAME_QUERYRELATIONS, _queryRelationsReply, _contextWeakReference.get());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void value) {
            super.onPostExecute(value);

            if (_queryRelationsListener != null){
                _queryRelationsListener.onRelationsQueried();
            }
        }
    }

    private static class triggerRelationTask extends AsyncTask<Void, Void, Void> {

        private WeakReference<MapLibraryManager> _mapLibraryManagerWeakReference;
        private WeakReference<String> _relationid;
        private WeakReference<String> _relationAddressId;

        triggerRelationTask(MapLibraryManager mapLibraryManager, String relationId, String relationAddressId) {
            _mapLibraryManagerWeakReference = new WeakReference<>(mapLibraryManager);
            _relationid = new WeakReference<>(relationId);
            _relationAddressId = new WeakReference<>(relationAddressId);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                GuestListControl_TriggerRelationSelectRequest triggerRelationRequest = new GuestListControl_TriggerRelationSelectRequest(_mapLibraryManagerWeakReference.get().getConnection());
                triggerRelationRequest.setApplicationCode(_mapLibraryManagerWeakReference.get().getApplicationCode());
                triggerRelationRequest.setDeviceCode(_mapLibraryManagerWeakReference.get().getDeviceIdentifier());
                triggerRelationRequest.setOrganisationCode(_mapLibraryManagerWeakReference.get().getOrganisationCode());
                triggerRelationRequest.setRelationId(_relationid.get());
                triggerRelationRequest.setRelationAddressId(_relationAddressId.get());
                triggerRelationRequest.send();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Unlike the other tasks, this one hands its reply to onPostExecute so the listener receives
     * it directly.
     */
    private static class queryRelationContactsTask extends AsyncTask<Void, Void, GuestListControl_QueryRelationContactsReply> {

        private QueryRelationContactsListener _queryRelationContactsListener;
        private WeakReference<MapLibraryManager> _mapLibraryManagerWeakReference;
        private WeakReference<Context> _contextWeakReference;
        private WeakReference<String> _relationId;

        queryRelationContactsTask(Context context, MapLibraryManager mapLibraryManager, String relationId, QueryRelationContactsListener queryRelationContactsListener) {
            _queryRelationContactsListener = queryRelationContactsListener;
            _mapLibraryManagerWeakReference = new WeakReference<>(mapLibraryManager);
            _contextWeakReference = new WeakReference<>(context);
            _relationId = new WeakReference<>(relationId);
        }

        @Override
        protected GuestListControl_QueryRelationContactsReply doInBackground(Void... params) {
            try {

                GuestListControl_QueryRelationContactsRequest queryRelationContactsRequest = new GuestListControl_QueryRelationContactsRequest(_mapLibraryManagerWeakReference.get().getConnection());
                queryRelationContactsRequest.setApplicationCode(_mapLibraryManagerWeakReference.get().getApplicationCode());
                queryRelationContactsRequest.setDeviceCode(_mapLibraryManagerWeakReference.get().getDeviceIdentifier());
                queryRelationContactsRequest.setOrganisationCode(_mapLibraryManagerWeakReference.get().getOrganisationCode());
                queryRelationContactsRequest.setRelationId(_relationId.get());
                // Also overwrites the shared static field, so the last finished query for any
                // relation wins there.
                _contactsreply = queryRelationContactsRequest.send();

                if (_contextWeakReference.get() != null) {
                    // Each relation gets its own file, so cached contacts for one relation are
                    // never served for another.
                    XlHelper.writeToFile(FILENAME_QUERYRELATIONCONTACTS + _relationId.get(), _contactsreply, _contextWeakReference.get());
                }

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // If the request failed, this returns null rather than the static reply from an
            // earlier call.
            return _contactsreply;
        }

        @Override
        protected void onPostExecute(GuestListControl_QueryRelationContactsReply queryRelationContactsReply) {
            super.onPostExecute(queryRelationContactsReply);

            if (_queryRelationContactsListener != null){
                _queryRelationContactsListener.onRelationContactsQueried(queryRelationContactsReply);
            }
        }
    }

    /**
     * Returns the cached reply at once, null when neither memory nor file holds one; a refresh
     * started here only affects later calls.
     */
    public static GuestListControl_ObtainConfigurationReply getObtainConfiguration(final Context context, final MapLibraryManager mapLibraryManager){
        if ((_obtainConfigurationReply == null) && XlHelper.fileExist(FILENAME_OBTAINCONFIGURATION, context)){
            _obtainConfigurationReply = (GuestListControl_ObtainConfigurationReply)XlHelper.readFromFile(FILENAME_OBTAINCONFIGURATION, context);
        }

        // The age check runs on a new thread; when stale it starts obtainConfigurationTask with no
        // listener, so the caller learns of new data only by calling again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Long nowTime = new Date().getTime();
                // Example: file written at time T, so the refresh is due at T + 7200000; a check
                // even 1 ms later starts a new request.
                Long refreshTime = XlHelper.getFileLastModificationDate(FILENAME_OBTAINCONFIGURATION,context).getTime()
                        + _configRefreshtimer;
                if (nowTime>refreshTime) {
                    GuestListManager.obtainConfiguration(context, mapLibraryManager, null);
                }

                }
        }).start();

        return _obtainConfigurationReply;
    }

    /**
     * Same pattern as getObtainConfiguration, but the age check runs on the caller's thread and
     * uses the 5-minute limit.
     */
    public static GuestListControl_QueryRelationsReply getQueryRelations(Context context, MapLibraryManager mapLibraryManager){
        if ((_queryRelationsReply == null) && XlHelper.fileExist(FILENAME_QUERYRELATIONS, context)){
            _queryRelationsReply = (GuestListControl_QueryRelationsReply)XlHelper.readFromFile(FILENAME_QUERYRELATIONS, context);
        }
        Long nowTime = new Date().getTime();
        Long refreshTime = XlHelper.getFileLastModificationDate(FILENAME_QUERYRELATIONS,context).getTime()
            + _relationsRefreshtimer;

        if (nowTime > refreshTime) {
            // The stale reply is still returned now; the refreshed one is visible on the next call
            // once the task stores it.
            queryRelations(context, mapLibraryManager, null);
        }
        return _queryRelationsReply;
    }


    /**
     * The listener may be called twice: once at once with the cached reply or null, then again
     * when a reload task finishes.
     */
    public static void getQueryRelationContacts(Context context, String relationId, MapLibraryManager mapLibraryManager, final QueryRelationContactsListener queryRelationContactsListener){

        // Starts true so that a missing cache file always leads to a query.
        Boolean actualreload = true;

        if (XlHelper.fileExist(FILENAME_QUERYRELATIONCONTACTS+relationId, context)) {
            // Reload only when the cached reply is unreadable or has expired
            actualreload = false;
            _contactsreply = (GuestListControl_QueryRelationContactsReply) XlHelper.readFromFile(FILENAME_QUERYRELATIONCONTACTS + relationId, context);
            if (_contactsreply == null) {
                actualreload = true;
            } else {
                // Called synchronously on the caller's thread with no null check, so the listener
                // must not be null.
                queryRelationContactsListener.onRelationContactsQueried(_contactsreply);
            }
            Long nowTime = new Date().getTime();
            Long refreshTime = XlHelper.getFileLastModificationDate(FILENAME_QUERYRELATIONCONTACTS+relationId,context).getTime()
                    + _relationsRefreshtimer;

            // Example: a file written 6 minutes ago gives 360000 > 300000, so the listener already
            // got the cached reply and will get the fresh one too.
            if (nowTime>refreshTime) {
                actualreload = true;
            }

        } else
        {
            // With no cache file for this relation, the listener gets null, meaning nothing is
            // cached yet, before the fresh query finishes.
            queryRelationContactsListener.onRelationContactsQueried(null);
        }

        if (actualreload) {
            // The task calls the same listener again in onPostExecute with the new reply, or with
            // null if the request failed.
            new queryRelationContactsTask(context, mapLibraryManager, relationId, queryRelationContactsListener).execute();
        }
    }

    /**
     * Results arrive on the main thread through the listener; invalid input is reported
     * synchronously without any request.
     */
    public static void triggerToken(final Context context, final MapLibraryManager mapLibraryManager, final String guestListTokenId, final TriggerTokenListener triggerTokenListener){

        // Without a listener nothing could receive the outcome, so no request is sent.
        if (triggerTokenListener == null) {
            return;
        }

        // A null or empty id is answered at once with CHECKINDENIED and a MissingValue exception.
        if (XlString.isNullOrEmpty(guestListTokenId)) {
            triggerTokenListener.onDidTriggerToken(
                GuestListTokenResult.CHECKINDENIED,
                new XlException("MissingValue", "GuestListManager", "A GuestListTokenId is mandatory to trigger a token."));
          return;
        }

        // The Bundle carries either the token result or the XlException from the background thread
        // to onPostExecute; the serial executor runs token triggers one at a time in call order.
        new AsyncTask<Void, Void, Bundle>() {

            protected Bundle doInBackground(Void... params) {

                Bundle bundle = new Bundle();

                try {
                    GuestListControl_TriggerTokenRequest tokenRequest = new GuestListControl_TriggerTokenRequest(mapLibraryManager.getConnection());
                    tokenRequest.setApplicationCode(mapLibraryManager.getApplicationCode());
                    tokenRequest.setDeviceCode(mapLibraryManager.getDeviceIdentifier());

                    // Unlike the other requests, the organisation code is only set when it is
                    // non-empty.
                    if (!XlString.isNullOrEmpty(mapLibraryManager.getOrganisationCode()))
                        tokenRequest.setOrganisationCode(mapLibraryManager.getOrganisationCode());

                    tokenRequest.setGuestListTokenId(guestListTokenId);

                    // Only XlException is caught here; any other exception escapes doInBackground,
                    // so onPostExecute and the listener are not reached.
                    GuestListTokenResult tokenResult = tokenRequest.send().getGuestListTokenResult();
                    bundle.putSerializable("TokenResult", tokenResult);

                } catch (XlException e) {
                    bundle.putSerializable("XlException", e);
                    e.printStackTrace();
                }

                return bundle;
            }

            @Override
            protected void onPostExecute(Bundle data) {
                super.onPostExecute(data);

                XlException xlException = null;
                // An exception in the Bundle takes precedence; its presence means no result was
                // stored.
                if (data.containsKey("XlException")) {
                    xlException = (XlException)data.getSerializable("XlException");
                }

                if (xlException != null)
                    triggerTokenListener.onDidTriggerToken(GuestListTokenResult.CHECKINDENIED, xlException);
                else {
                    // Reached only when no exception was stored, so the result comes from a
                    // completed send.
                    GuestListTokenResult tokenResult = (GuestListTokenResult)data.getSerializable("TokenResult");
                    triggerTokenListener.onDidTriggerToken(tokenResult, null);
                }
            }

        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

}
