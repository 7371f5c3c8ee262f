/*
 * Passes library events on to two lists of registered listeners: one for update events and one for
 * remote notifications. The register and unregister methods add and remove handlers and skip
 * duplicates. Each fire method loops over one list. For profile, logon, logoff, notification and
 * error events, an exception from a handler is passed to the trace manager's logException.
 * fireTraceLog converts the trace type and calls onTraceLog directly.
 */
package nl.wellenix.android.map;

import android.util.Log;

import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.TravelAlert.TraceType;
import nl.wellenix.android.map.enums.MapTraceType;

/**
 * Update manager for the broadcasting libraryUpdate events.
 * These events are communicated to the client by using Update Handlers.
 * Class not intended to be used outside of the library!
 * 
 *
 */
public final class MapUpdateManager {
	ArrayList<MapUpdateHandler> m_UpdateHandlers;
	ArrayList<MapRemoteNotificationHandler> _mapRemoteNotificationHandlers;
	MapTraceManager m_TraceManager;
	
	/**
	 * Both lists start empty. The trace manager is only used to report exceptions thrown by
	 * handlers.
	 */
	protected MapUpdateManager(MapTraceManager traceManager){
		m_TraceManager = traceManager;
		m_UpdateHandlers = new ArrayList<MapUpdateHandler>();
		_mapRemoteNotificationHandlers = new ArrayList<MapRemoteNotificationHandler>();
	}
	
	protected void fireProfileLoaded(){
		// A single try wraps the whole loop, so once one handler throws, the handlers after it in
		// the list get no call for this event. The same holds for the other fire methods.
		try {
			for (MapUpdateHandler updateHandler : m_UpdateHandlers) {
				updateHandler.onProfileLoaded();
			}
		} catch (Exception ex) {
			m_TraceManager.logException(ex, "MapUpdateManager.fireProfileLoaded");
		}
	}
	
	protected void fireLogon(){
		// The flag defaults to false; it is passed to onLogon as its authorized argument.
		fireLogon(false);
	}
	
	protected void fireLogon(boolean maintained){
		try {
			for (MapUpdateHandler updateHandler : m_UpdateHandlers) {
				updateHandler.onLogon(maintained);
			}
		} catch (Exception ex) {
			m_TraceManager.logException(ex, "MapUpdateManager.fireLogon");
		}
	}
	
	protected void fireLogoff(){
		try {
			for (MapUpdateHandler updateHandler : m_UpdateHandlers) {
				updateHandler.onLogoff();
			}
		} catch (Exception ex) {
			m_TraceManager.logException(ex, "MapUpdateManager.fireLogoff");
		}
	}
	
	protected void fireRemoteNotification(final Date created, final String code, final String message, final String fulltext){
		Log.d("XL-Info","UpdateManager - fireRemoteNotification");
		try {
			for (MapRemoteNotificationHandler notificationHandler : _mapRemoteNotificationHandlers) {
				// Null entries are skipped here because the register method does not reject a null
				// handler.
				if(notificationHandler != null){
					notificationHandler.onRemoteNotification(created, code, message, fulltext);
				}
			}
		} catch (Exception ex) {
			m_TraceManager.logException(ex, "MapUpdateManager.fireRemoteNotificationAt");
		}
	} 

	protected void fireException(String source, Exception exception){
		try {
			for (MapUpdateHandler updateHandler : m_UpdateHandlers) {
				updateHandler.onError(source, exception);
			}
		} catch (Exception ex) {
			m_TraceManager.logException(ex, "MapUpdateManager.fireError");
		}
	}

	protected void registerUpdateHandler(MapUpdateHandler updateHandler){
		if(!m_UpdateHandlers.contains(updateHandler)){
			m_UpdateHandlers.add(updateHandler);
		}
	}
	
	protected void registerRemoteNoticationHandler(MapRemoteNotificationHandler notificationHandler, boolean clearOld){
		// With clearOld set, a fresh list replaces the old one, so afterwards only this handler is
		// registered.
		if(clearOld){
			_mapRemoteNotificationHandlers = new ArrayList<MapRemoteNotificationHandler>();
		}
		// contains uses equals, so registering the same handler twice keeps a single entry and it
		// is notified once per event.
		if(!_mapRemoteNotificationHandlers.contains(notificationHandler)){
			_mapRemoteNotificationHandlers.add(notificationHandler);
		}
	}
	
	protected void unregisterRemoteNotificationHandler(MapRemoteNotificationHandler notificationHandler){
		if(_mapRemoteNotificationHandlers.contains(notificationHandler)){
			_mapRemoteNotificationHandlers.remove(notificationHandler);
		}
	} 
	
	
	protected void unregisterUpdateHandler(MapUpdateHandler updateHandler){
		if(m_UpdateHandlers.contains(updateHandler)){
			m_UpdateHandlers.remove(updateHandler);
		}
	}
	
	protected void syncUpdateHandlers(ArrayList<MapUpdateHandler> updateHandlers){
		// The caller's list object itself becomes the handler list. Later register and unregister
		// calls change that same list, and changes the caller makes show up here.
		m_UpdateHandlers = updateHandlers;
	}
	
	protected void resetUpdateHandlers(){
		m_UpdateHandlers = new ArrayList<MapUpdateHandler>();
	}

	/**
	 * There is no try/catch here, so an exception from onTraceLog goes up to the caller, such as
	 * logTrace in MapTraceManager.
	 */
	protected void fireTraceLog(String source, String code, String message, TraceType type) {
		MapTraceType mapType = MapTraceType.INFORMATION; // default information

		if(type != null){
			// The numeric value of the TraceType is turned into a string and looked up with
			// MapTraceType.fromString. A null type keeps the INFORMATION default.
			mapType = MapTraceType.fromString(type.getValue()+""); //dit is een hack!!
		}

		for (MapUpdateHandler updateHandler : m_UpdateHandlers) {
			updateHandler.onTraceLog(source, code, message, mapType);
		}
	}
}
