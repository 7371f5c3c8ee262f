/*
 * Keeps the most recently built processor in a static slot so the static entry points can reach
 * its managers. checkForUpdates throttles fetching with a stored next-check time, then calls
 * obtainEventData, which sends an ObtainEventData request on a new thread and turns every returned
 * event into a remote notification. The constructor also initialises MapLocationManager, wiring
 * location updates to the geofence manager when there is one.
 */
package nl.wellenix.android.map;

import android.content.Context;

import java.util.Calendar;

import nl.wellenix.TravelAlert.ApplicationControl_ObtainEventDataReply;
import nl.wellenix.TravelAlert.ApplicationControl_ObtainEventDataRequest;
import nl.wellenix.TravelAlert.TraceType;
import nl.wellenix.android.map.enums.MapLibraryState;

/**
 * Fetches the events the server holds for this device and hands each one to the remote notification
 * handlers. The service keeps one instance; the static entry points act on it.
 */
final class MapEventDataProcessor {
	/**
	 * Set by each constructor call, so a later instance replaces an earlier one; until the first
	 * one is built it is null and the static methods do nothing.
	 */
	private static MapEventDataProcessor m_This;

	private Context m_Context;
	private MapConnectionManager m_Connection;
	private MapUpdateManager m_UpdateManager;
	private MapTraceManager m_TraceManager;
	private MapGeofenceManager m_GeofenceManager;
	private MapNarrowcastManager m_NarrowcastManager;
	private MapLibraryService m_Service;
	private boolean m_IsAppInForeground = true;

	/**
	 * The geofence and narrowcast managers are optional (null): when given, the geofences follow the
	 * monitored location and both catch up on each check for updates.
	 */
	protected MapEventDataProcessor(Context p_Context, MapConnectionManager p_Connection, MapUpdateManager p_UpdateManager,
			MapTraceManager p_TraceManager, MapGeofenceManager p_GeofenceManager, MapNarrowcastManager p_NarrowcastManager,
			MapLibraryService p_Service) {
		m_Context = p_Context;
		m_Connection = p_Connection;
		m_UpdateManager = p_UpdateManager;
		m_TraceManager = p_TraceManager;
		m_GeofenceManager = p_GeofenceManager;
		m_NarrowcastManager = p_NarrowcastManager;
		m_Service = p_Service;
		// Location monitoring is initialised here, before m_This is set; passing null leaves
		// location updates without a handler.
		MapLocationManager.init(p_Context, p_GeofenceManager == null ? null : p_GeofenceManager::checkGeofencesState);
		m_This = this;
	}

	protected void setUpdateManager(MapUpdateManager p_UpdateManager) {
		m_UpdateManager = p_UpdateManager;
	}

	/**
	 * Coming to the foreground checks for updates at once.
	 */
	protected void setIsAppInForeground(boolean p_IsAppInForeground) {
		m_IsAppInForeground = p_IsAppInForeground;
		if (p_IsAppInForeground) {
			checkForUpdates();
		}
	}

	/**
	 * Reports a profile loaded after a logon, then, once the communication threshold has passed since the
	 * last check, fetches the event data.
	 */
	protected static void checkForUpdates() {
		if (m_This == null) {
			return;
		}
		// The flag is cleared before the event fires, so the profile-loaded notification goes out
		// once each time the flag is set, even when checkForUpdates runs again.
		if (MapLibraryConfig.isShouldFireProfileLoaded() && MapLibraryConfig.isProfileLoaded(m_This.m_Context)) {
			MapLibraryConfig.setShouldFireProfileLoaded(false);
			m_This.m_UpdateManager.fireProfileLoaded();
		}
		Calendar l_Next = MapLibraryConfig.getNextEventDataCheckTime();
		// Example: with a threshold of 60000 ms, a check at time T stores T plus 60 s; calls
		// before that skip the fetch, and a call at or after it fetches again. With no stored time
		// it always fetches.
		if (l_Next == null || !l_Next.after(Calendar.getInstance())) {
			l_Next = Calendar.getInstance();
			l_Next.add(Calendar.MILLISECOND, MapLibraryConfig.getCommunicationThreshold());
			// The next time is stored before the fetch starts, so calls made while the fetch runs
			// fall inside the window and do not start a second one.
			MapLibraryConfig.setNextEventDataCheckTime(l_Next);
			obtainEventData(null, false);
			if (m_This.m_GeofenceManager != null) {
				m_This.m_GeofenceManager.checkTriggers();
			}
			if (m_This.m_NarrowcastManager != null) {
				m_This.m_NarrowcastManager.refreshNarrowcasts();
			}
		}
	}

	/**
	 * Fetches the pending event batches on a worker thread (the server clears what it hands out) and
	 * passes every event on as a remote notification: its time, code and data. Only a logged-on library
	 * asks.
	 */
	protected static void obtainEventData(final String p_EventBatchId, final boolean p_FromRemote) {
		// The instance is read once into a local, so the worker thread keeps using it even if
		// m_This is replaced meanwhile.
		final MapEventDataProcessor l_This = m_This;
		if (l_This == null || MapLibraryState.Inactive.equals(MapLibraryConfig.getState())) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// p_EventBatchId and p_FromRemote only shape this trace text; the request
					// below carries no batch id.
					l_This.m_TraceManager.logTrace("MapEventDataProcessor", "Obtain event data, batch " + p_EventBatchId
							+ (p_FromRemote ? " (remote)" : ""), TraceType.INFORMATION);
					ApplicationControl_ObtainEventDataRequest l_Request = l_This.m_Connection.getConnection()
							.getApplicationControlInterface().createObtainEventDataRequest();
					l_Request.setApplicationCode(MapLibraryConfig.getApplicationCode());
					l_Request.setDeviceCode(MapLibraryConfig.getDeviceCode());
					l_Request.setClearEventBatches(true);
					ApplicationControl_ObtainEventDataReply l_Reply = l_Request.send();
					for (ApplicationControl_ObtainEventDataReply.EventBatch l_Batch : l_Reply.getEventBatches()) {
						for (ApplicationControl_ObtainEventDataReply.Event l_Event : l_Batch.getEvents()) {
							// Each field is checked through its isNull flag and passed as null
							// when absent; the last argument is always null here.
							l_This.m_UpdateManager.fireRemoteNotification(
									l_Event.isNullEventTimestamp() ? null : l_Event.getEventTimestamp(),
									l_Event.isNullEventCode() ? null : l_Event.getEventCode(),
									l_Event.isNullEventData() ? null : l_Event.getEventData(), null);
						}
					}
				} catch (Exception e) {
					// Any failure, including one partway through the loop, is only logged: events
					// already fired stay fired and no retry is scheduled.
					l_This.m_TraceManager.logException(e, "MapEventDataProcessor.obtainEventData");
				}
			}
		}).start();
	}
}
