/*
 * Keeps a local list of notifications in step with the travel-alert server. obtainNotifications
 * builds a request and, if the in-memory list is empty, first loads the list cached in a private
 * file. It then sends the request on a background thread and applies the added, updated and
 * removed entries to a new list. That list is written to the file and swapped in, and the newest
 * server timestamp is stored in SharedPreferences. Registered listeners are called on the main
 * thread afterwards. refreshNotifications fetches everything and rebuilds the list, while
 * updateNotifications asks only for changes since the stored timestamp.
 */
package nl.wellenix.android.xlfinder.app.xlnotifications;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.TravelAlert.NotificationControl_ObtainNotificationUpdatesReply;
import nl.wellenix.TravelAlert.NotificationControl_ObtainNotificationUpdatesRequest;
import nl.wellenix.TravelAlert.NotificationType;
import nl.wellenix.TravelAlert.NotificationUpdateType;
import nl.wellenix.TravelAlert.TravelAlertConnection;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.android.map.MapLibraryManager;
import nl.wellenix.android.map.XlGeoCoordinateM;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

@Deprecated
public class XlNotificationManager {
    /**
     * Volatile so that a list swapped in by the background task is seen by readers on other
     * threads. Readers take no lock and get either the old list or the new one.
     */
    private volatile ArrayList<XlNotification> _notifications;
    /**
     * The point from which incremental fetches ask for changes. It is loaded from preferences in
     * the constructor and stays at the epoch (0) when nothing has been stored yet.
     */
    private Date _lastUpdateTimeStamp;
    private TravelAlertConnection _connection;
    private MapLibraryManager _mapLibraryManager;
    private final String NOTIFICATIONS_FILENAME = "XlNotifications";
    /**
     * Called after each fetch attempt. Duplicates are kept, so a listener registered twice is
     * called twice.
     */
    private ArrayList<onXlNotificationsUpdateListener> _listeners;
    private SharedPreferences settings;

    public interface onXlNotificationsUpdateListener {
        public void onNotificationUpdate();
    }

    public XlNotificationManager(MapLibraryManager mapLibraryManager,
                                 Context context) {
        _notifications = new ArrayList<XlNotification>();
        _listeners = new ArrayList<XlNotificationManager.onXlNotificationsUpdateListener>();
        _mapLibraryManager = mapLibraryManager;
        _connection = mapLibraryManager.getConnection();
        this.settings = context.getSharedPreferences("XlNotificationManager",
                Context.MODE_PRIVATE);
        // The default of 0 turns into the epoch when no fetch has ever completed.
        _lastUpdateTimeStamp = new Date(settings.getLong("LastUpdateTimeStamp", 0));
    }

    /**
     * The trial cast fails fast with a message naming the object when it does not implement the
     * listener interface.
     */
    public void registerUpdateListener(Object listener) {
        try {
            onXlNotificationsUpdateListener l = (onXlNotificationsUpdateListener) listener;
        } catch (ClassCastException e) {
            throw new ClassCastException(listener.toString()
                    + " must implement onXlNotificationsUpdateListener");
        }
        _listeners.add((onXlNotificationsUpdateListener) listener);
    }

    public void unregisterUpdateListener(Object listener) {
        try {
            onXlNotificationsUpdateListener l = (onXlNotificationsUpdateListener) listener;
        } catch (ClassCastException e) {
            throw new ClassCastException(listener.toString()
                    + " must implement onXlNotificationsUpdateListener");
        }
        // ArrayList.remove drops only the first entry that is equal to the listener.
        _listeners.remove(listener);
    }

    public void refreshNotifications() {
        // A null timestamp sends the request without a last-update time, and the background task
        // starts from an empty list, so the reply replaces the whole list.
        obtainNotifications(null);
    }

    public void updateNotifications() {
        // The stored timestamp limits the reply to later changes, which are then applied on top of
        // a copy of the current list.
        obtainNotifications(_lastUpdateTimeStamp);
    }

    /**
     * Returns at once; the network work and the list change happen later on a thread-pool thread.
     */
    public void obtainNotifications(final Date lastKnownTimestamp) {
        final NotificationControl_ObtainNotificationUpdatesRequest request = new NotificationControl_ObtainNotificationUpdatesRequest(
                _connection);
        request.setApplicationCode(_mapLibraryManager.getApplicationCode());
        if (lastKnownTimestamp != null) {
            request.setLastUpdateTimestamp(lastKnownTimestamp);
        }
        try {
            // The cache is read only when the in-memory list is empty, so the first incremental
            // update after a start builds on the stored list. Any exception while loading,
            // including a null result from readFromFile reaching the copy constructor, leaves an
            // empty list.
            if (_notifications == null || _notifications.size() == 0) {
                if (fileExist(NOTIFICATIONS_FILENAME)) {
                    _notifications = new ArrayList<XlNotification>(
                            (ArrayList<XlNotification>) readFromFile(NOTIFICATIONS_FILENAME));
                }
            }
        } catch (Exception e) {
            _notifications = new ArrayList<XlNotification>();
        }

        // The network call must not run on the main thread; updates are applied to a copy under
        // a lock, and the copy then replaces the list.
        AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    // This is a blocking network call. An XlException is logged at debug level and
                    // returns false, leaving the list, the file and the timestamp unchanged.
                    NotificationControl_ObtainNotificationUpdatesReply reply = request
                            .send();
                    ArrayList<NotificationControl_ObtainNotificationUpdatesReply.NotificationUpdate> updates = reply
                            .getNotificationUpdates();
                    // The lock makes two overlapping fetches on the thread pool take their copy,
                    // apply their updates and swap the list one after another.
                    synchronized (XlNotificationManager.this) {
                        // A full fetch starts from an empty list, otherwise from a copy of the
                        // current one.
                        ArrayList<XlNotification> list = lastKnownTimestamp == null
                                ? new ArrayList<XlNotification>()
                                : new ArrayList<XlNotification>(_notifications);
                        // The newest server timestamp received is the point to fetch later updates
                        // from; without updates the point stays where it was asked from.
                        Date lastUpdateTimeStamp = lastKnownTimestamp == null ? new Date(0) : lastKnownTimestamp;
                        // Example: asking from time 3 with update timestamps 5, 9 and 7, the point
                        // moves to 5 and then to 9, and stays at 9 because 7 is not after 9.
                        for (NotificationControl_ObtainNotificationUpdatesReply.NotificationUpdate update : updates) {
                            if (!update.isNullNotificationUpdateTimestamp() && update.getNotificationUpdateTimestamp().after(lastUpdateTimeStamp)) {
                                lastUpdateTimeStamp = update.getNotificationUpdateTimestamp();
                            }
                            // A removal needs only the id. Removing an id that is not in the list
                            // changes nothing.
                            if (update
                                    .getNotificationUpdateType()
                                    .equals(nl.wellenix.TravelAlert.NotificationUpdateType.REMOVED)) {
                                removeNotificationFromList(list, update
                                        .getNotificationId());
                                continue;
                            }

                            // The location is set only when both latitude and longitude are
                            // present; otherwise it stays null.
                            XlGeoCoordinateM location = null;
                            if (!update.isNullNotificationLatitude()
                                    && !update.isNullNotificationLongitude()) {
                                location = new XlGeoCoordinateM(update
                                        .getNotificationLatitude(), update
                                        .getNotificationLongitude(), 1.0f);
                            }

                            // Filling in missing times with the current device time and missing
                            // name or text with an empty string means the later name comparisons
                            // never receive a null name from this path.
                            XlNotification notif = new XlNotification(update
                                    .isNullNotificationCreateTime() ? new Date()
                                    : update.getNotificationCreateTime(),
                                    update.getNotificationId(),
                                    location,
                                    update.isNullNotificationName() ? ""
                                            : update.getNotificationName(),
                                    update.isNullNotificationText() ? ""
                                            : update.getNotificationText(),
                                    getNotificationType(update
                                            .getNotificationType()),
                                    update.isNullNotificationUpdateTime() ? new Date()
                                            : update.getNotificationUpdateTime(),
                                    update.getNotificationUpdateTimestamp(),
                                    getNotificationUpdateType(update
                                            .getNotificationUpdateType()));

                            // An updated entry is removed and then appended, so it moves to the
                            // end of the list. An ADDED entry is not checked, so an id that
                            // already exists ends up in the list twice.
                            if (update
                                    .getNotificationUpdateType()
                                    .equals(nl.wellenix.TravelAlert.NotificationUpdateType.UPDATED)) {
                                // Remove it first
                                removeNotificationFromList(list, update
                                        .getNotificationId());
                            }
                            // And add it
                            list.add(notif);
                        } // End of updates
                        // The file is written before the swap. A failed write is only logged, and
                        // the list and timestamp still move forward.
                        writeToFile(NOTIFICATIONS_FILENAME, list);
                        _notifications = list;
                        _lastUpdateTimeStamp = lastUpdateTimeStamp;
                        // The timestamp is persisted so that an updateNotifications call after a
                        // restart resumes from the same point. commit writes synchronously here on
                        // the background thread.
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putLong("LastUpdateTimeStamp",
                                _lastUpdateTimeStamp.getTime());
                        editor.commit();
                    }
                    return true;
                } catch (XlException xe) {
                    Log.d(this.getClass().getName(), xe.getMessage());
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // This runs on the main thread for both true and false. Because the result is not
                // checked, listeners are also told after a failed fetch.
                super.onPostExecute(result);
                for (onXlNotificationsUpdateListener l : _listeners) {
                    l.onNotificationUpdate();
                }
            }
        };
        // The thread-pool executor lets tasks run in parallel instead of one at a time, which is
        // why the list change above holds a lock.
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns the manager's own list, not a copy. A later fetch replaces the field rather than
     * changing this list, so a caller holding the result keeps the older contents.
     */
    public ArrayList<XlNotification> getNotifications() {
        if (_notifications == null) {
            _notifications = new ArrayList<XlNotification>(
                    (ArrayList<XlNotification>) readFromFile(NOTIFICATIONS_FILENAME));
        }
        return _notifications;
    }

    /**
     * Matches names by exact equality and returns a new list, which is empty when nothing matches.
     */
    public ArrayList<XlNotification> getNotifications(String notificationName) {
        ArrayList<XlNotification> notifs = new ArrayList<XlNotification>();

        if (_notifications == null) {
            _notifications = new ArrayList<XlNotification>(
                    (ArrayList<XlNotification>) readFromFile(NOTIFICATIONS_FILENAME));
        }
        for (XlNotification notification : _notifications) {
            if (notification.getNotificationName().equals(notificationName)) {
                notifs.add(notification);
            }
        }
        return notifs;
    }

    /**
     * Returns the first entry whose id is equal to the argument, or null when there is none.
     */
    public XlNotification getNotification(String notificationId) {
        // Get notifications
        if (_notifications == null) {
            _notifications = new ArrayList<XlNotification>(
                    (ArrayList<XlNotification>) readFromFile(NOTIFICATIONS_FILENAME));
        }
        for (XlNotification notification : _notifications) {
            if (notification.getNotificationId().equals(notificationId)) {
                return notification;
            }
        }
        return null;
    }

    private void removeNotificationFromList(String notificationId) {
        if (_notifications == null) {
            _notifications = new ArrayList<XlNotification>(
                    (ArrayList<XlNotification>) readFromFile(NOTIFICATIONS_FILENAME));
        }

        XlNotification remove = null;
        for (XlNotification notification : _notifications) {
            if (notification.getNotificationId().equals(notificationId)) {
                remove = notification;
            }
        }
        if (remove != null) {
            _notifications.remove(remove);
        }
    }

    /**
     * Because the loop keeps overwriting the match, only the last entry with the id is removed.
     * When the same id was added twice, one entry stays. The removal is by identity, since the
     * class does not override equals.
     */
    private void removeNotificationFromList(ArrayList<XlNotification> list, String notificationId) {
        XlNotification remove = null;
        for (XlNotification notification : list) {
            if (notification.getNotificationId().equals(notificationId)) {
                remove = notification;
            }
        }
        if (remove != null) {
            list.remove(remove);
        }
    }

    /**
     * Server types not listed here fall back to Information.
     */
    private XlNotificationType getNotificationType(NotificationType type) {
        switch (type) {
            case INFORMATION:
                return XlNotificationType.XlNotificationType_Information;
            case TRAFFICACCIDENT:
                return XlNotificationType.XlNotificationType_TrafficAccident;
            case TRAFFICJAM:
                return XlNotificationType.XlNotificationType_TrafficJam;
            case TRAFFICROADBLOCK:
                return XlNotificationType.XlNotificationType_TrafficRoadBlock;
            case TWITTER:
                return XlNotificationType.XlNotificationType_Twitter;
            default:
                return XlNotificationType.XlNotificationType_Information;
        }
    }

    /**
     * Update types not listed here are treated as Added.
     */
    private XlNotificationUpdateType getNotificationUpdateType(
            NotificationUpdateType type) {
        switch (type) {
            case UPDATED:
                return XlNotificationUpdateType.XlNotificationUpdateType_Updated;
            case ADDED:
                return XlNotificationUpdateType.XlNotificationUpdateType_Added;
            case REMOVED:
                return XlNotificationUpdateType.XlNotificationUpdateType_Removed;
            default:
                return XlNotificationUpdateType.XlNotificationUpdateType_Added;
        }
    }

    /**
     * MODE_PRIVATE replaces the file with the whole serialized object on each call. Every failure
     * is logged as a warning and swallowed, so the caller is not told.
     */
    private void writeToFile(String filename, Object data) {
        try {
            FileOutputStream fStream = XlFinderApp.getContext().openFileOutput(
                    filename, Context.MODE_PRIVATE);
            ObjectOutputStream oStream = new ObjectOutputStream(fStream);
            oStream.writeObject(data);
            oStream.close();
        } catch (FileNotFoundException f) {
            SentryLogcatAdapter.w("XlError", "Error: File Not Found " + filename);
        } catch (IOException i) {
            SentryLogcatAdapter.w("XlError", "Error: IOException " + filename);
        } catch (Exception e) {
            SentryLogcatAdapter.w("XlError", e.getMessage());
        }
    }

    /**
     * Returns the deserialized object, or null on any failure. Only IOExceptions other than a
     * missing or corrupt file are logged.
     */
    private Object readFromFile(String filename) {
        Object tmpData = null;
        try {
            FileInputStream fStream = XlFinderApp.getContext().openFileInput(
                    filename);
            ObjectInputStream oStream = new ObjectInputStream(fStream);
            tmpData = oStream.readObject();
            oStream.close();
        } catch (FileNotFoundException | StreamCorruptedException f) {
            // Missing or unreadable file: return null without logging
        } catch (IOException i) {
            SentryLogcatAdapter.w("XlError", "Error: IOException " + filename);
        } catch (Exception e) {
            // Other failures also return null without logging
        }
        return tmpData;
    }

    private void deleteFile(String filename) {
        if (fileExist(filename)) {
            XlFinderApp.getContext().getFileStreamPath(filename).delete();
        }
    }

    /**
     * getFileStreamPath points into the app's files directory, the same place openFileOutput
     * writes to.
     */
    private boolean fileExist(String filename) {
        File file = XlFinderApp.getContext().getFileStreamPath(filename);
        return file.exists();
    }
}
