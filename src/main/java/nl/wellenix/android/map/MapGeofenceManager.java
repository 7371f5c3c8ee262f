/*
 * Tracks the device against the known geofences and reports transitions to the server.
 * obtainGeofences fetches geofence definitions on a worker thread into the geofences map.
 * checkGeofencesState tests each fence against a location, advances its None/Inside/Outside state
 * and queues a trigger for each activation, entry or exit; it then persists a copy of the map and
 * calls checkTriggers, which sends every trigger under an hour old on its own thread. Methods
 * touching the map and the trigger list are synchronized on the manager, and the worker threads
 * take the same lock. Failed requests go to processException, which retries at most once per
 * throttle window.
 */
package nl.wellenix.android.map;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import nl.wellenix.TravelAlert.GeofenceTriggerType;
import nl.wellenix.TravelAlert.GeofenceType;

public class MapGeofenceManager {

	private Context context;
	/**
	 * Geofences keyed by geofence code; a fetch replaces any entry with the same code, resetting
	 * its state to None, and leaves codes absent from the reply in place.
	 */
	private HashMap<String, MapGeofence> geofences;
	/**
	 * Triggers waiting to be sent; an entry leaves only when its send succeeds or when
	 * checkTriggers finds it an hour old.
	 */
	private ArrayList<MapGeofenceTrigger> triggers;
	/**
	 * Time after which processException may retry again; null until the first failure.
	 */
	private Calendar nextUploadTime;
	/**
	 * Last location passed to checkGeofencesState, reused when a fetch finishes so that new fences
	 * are checked at once.
	 */
	private XlGeoCoordinateM location;
	private nl.wellenix.android.map.MapTraceManager traceManager;
	private nl.wellenix.android.map.MapConnectionManager connection;

	private static final String TAG = "MapGeofenceManager";

	public MapGeofenceManager(Context p_Context, nl.wellenix.android.map.MapConnectionManager connection, MapTraceManager p_traceManager) {
		this.geofences = new HashMap<String, nl.wellenix.android.map.MapGeofence>();
		this.triggers = new ArrayList<nl.wellenix.android.map.MapGeofenceTrigger>();
		this.location = null;
		this.nextUploadTime = null;
		
		this.context = p_Context;
		this.traceManager = p_traceManager;
		this.connection = connection;
	}

	/**
	 * True only for codes present in the map, so a fence not yet fetched gives false.
	 */
	public synchronized boolean validGeofenceCode(String geofenceCode) {
		return geofences.containsKey(geofenceCode);
	}

	/**
	 * A null location is stored and nothing else happens; with no geofences nothing is persisted
	 * and no trigger is sent.
	 */
	public synchronized void checkGeofencesState(XlGeoCoordinateM location) {
		this.location = location;
		if (this.location != null) {
			if (!geofences.isEmpty()) {
				for (String key : geofences.keySet()) {
					boolean inside = false;
					nl.wellenix.android.map.MapGeofence geofence = geofences.get(key);
					
					// Every type is first tested against its bounding box, and a CIRCLE fence must
					// also lie within centerDistance of its center. With a radius of 100, a
					// distance of 99.9 counts as inside and exactly 100 as outside.
					inside = this.location.boundedWithin(geofence.getMinimumCoordinate(), geofence.getMaximumCoordinate());
					if (inside && GeofenceType.CIRCLE.equals(geofence.getType())) {
						if (geofence.getCenterCoordinate().distanceToCoordinate(this.location) < geofence.getCenterDistance()) {
							inside = true;
						} else {
							inside = false;
						}
							
					}
					
					if (MapLibraryConfig.isVerboseLogging()) { 
						if (inside) {
							traceManager.logTrace(TAG, " Inside geofence: " + geofence.getGeofenceCode(), nl.wellenix.TravelAlert.TraceType.INFORMATION);
						}
					}
					// The first location after a fetch sets None to Inside with an ACTIVATED
					// trigger, or to Outside with no trigger. After that only a change of side
					// queues ENTERED or LEFT, so staying on one side sends nothing.
					switch (geofence.getState()) {
						case None:
							if (inside) {
								geofence.setState(nl.wellenix.android.map.enums.MapGeofenceState.Inside);
								if (MapLibraryConfig.isVerboseLogging()) {
									traceManager.logTrace(TAG, "----- Started in geofence: ", nl.wellenix.TravelAlert.TraceType.INFORMATION);
								    traceManager.logTrace(TAG, "GeofenceCode: " + geofence.getGeofenceCode(), nl.wellenix.TravelAlert.TraceType.INFORMATION);
								    traceManager.logTrace(TAG, "CenterDistance: " + geofence.getCenterDistance(), nl.wellenix.TravelAlert.TraceType.INFORMATION);
								    traceManager.logTrace(TAG, "CenterCoordinate: " + geofence.getCenterCoordinate().getLatitude() + " " + geofence.getCenterCoordinate().getLongitude(), nl.wellenix.TravelAlert.TraceType.INFORMATION);
								    traceManager.logTrace(TAG, "MinCoordinate: " + geofence.getMinimumCoordinate().getLatitude() + " " + geofence.getMinimumCoordinate().getLongitude(), nl.wellenix.TravelAlert.TraceType.INFORMATION);
								    traceManager.logTrace(TAG, "MaxCoordinate: " + geofence.getMaximumCoordinate().getLatitude() + " " + geofence.getMaximumCoordinate().getLongitude(), nl.wellenix.TravelAlert.TraceType.INFORMATION);
								}
								addTrigger(geofence.getGeofenceCode(), nl.wellenix.TravelAlert.GeofenceTriggerType.ACTIVATED);
							} else {
								geofence.setState(nl.wellenix.android.map.enums.MapGeofenceState.Outside);
							}
							break;
						case Outside:
							if (inside) {
								geofence.setState(nl.wellenix.android.map.enums.MapGeofenceState.Inside);
								if (MapLibraryConfig.isVerboseLogging()) {
									traceManager.logTrace(TAG, "----- Entered geofence: ", nl.wellenix.TravelAlert.TraceType.INFORMATION);
								    traceManager.logTrace(TAG, "GeofenceCode: " + geofence.getGeofenceCode(), nl.wellenix.TravelAlert.TraceType.INFORMATION);
								    traceManager.logTrace(TAG, "CenterDistance: " + geofence.getCenterDistance(), nl.wellenix.TravelAlert.TraceType.INFORMATION);
								    traceManager.logTrace(TAG, "CenterCoordinate: " + geofence.getCenterCoordinate().getLatitude() + " " + geofence.getCenterCoordinate().getLongitude(), nl.wellenix.TravelAlert.TraceType.INFORMATION);
								    traceManager.logTrace(TAG, "MinCoordinate: " + geofence.getMinimumCoordinate().getLatitude() + " " + geofence.getMinimumCoordinate().getLongitude(), nl.wellenix.TravelAlert.TraceType.INFORMATION);
								    traceManager.logTrace(TAG, "MaxCoordinate: " + geofence.getMaximumCoordinate().getLatitude() + " " + geofence.getMaximumCoordinate().getLongitude(), nl.wellenix.TravelAlert.TraceType.INFORMATION);
								}
								addTrigger(geofence.getGeofenceCode(), nl.wellenix.TravelAlert.GeofenceTriggerType.ENTERED);
							}
							break;
						case Inside:
							if (!inside) {
								geofence.setState(nl.wellenix.android.map.enums.MapGeofenceState.Outside);
								if (MapLibraryConfig.isVerboseLogging()) {
									traceManager.logTrace(TAG, "----- Exited geofence: ", nl.wellenix.TravelAlert.TraceType.INFORMATION);
								    traceManager.logTrace(TAG, "GeofenceCode: " + geofence.getGeofenceCode(), nl.wellenix.TravelAlert.TraceType.INFORMATION);
								    traceManager.logTrace(TAG, "CenterDistance: " + geofence.getCenterDistance(), nl.wellenix.TravelAlert.TraceType.INFORMATION);
								    traceManager.logTrace(TAG, "CenterCoordinate: " + geofence.getCenterCoordinate().getLatitude() + " " + geofence.getCenterCoordinate().getLongitude(), nl.wellenix.TravelAlert.TraceType.INFORMATION);
								    traceManager.logTrace(TAG, "MinCoordinate: " + geofence.getMinimumCoordinate().getLatitude() + " " + geofence.getMinimumCoordinate().getLongitude(), nl.wellenix.TravelAlert.TraceType.INFORMATION);
								    traceManager.logTrace(TAG, "MaxCoordinate: " + geofence.getMaximumCoordinate().getLatitude() + " " + geofence.getMaximumCoordinate().getLongitude(), nl.wellenix.TravelAlert.TraceType.INFORMATION);
								}
								addTrigger(geofence.getGeofenceCode(), nl.wellenix.TravelAlert.GeofenceTriggerType.LEFT);
							}
							break;
					}
				}
				// State is persisted after the whole pass so every transition is kept before any
				// trigger is sent. The config gets a copy, which the fetch thread's puts leave alone.
				MapLibraryConfig.setGeofences(new HashMap<String, MapGeofence>(geofences));
		        MapLibraryConfig.persistState(context);	
				checkTriggers();
			}
		}
	}

	/**
	 * Stamps the trigger with the current time; it is only queued here and goes out on the next
	 * checkTriggers call.
	 */
	public synchronized void addTrigger(String geofenceCode, GeofenceTriggerType triggerType) {
		MapGeofenceTrigger trigger = new MapGeofenceTrigger(geofenceCode, triggerType);
		triggers.add(trigger);
	}

	/**
	 * Prunes the list to triggers under an hour old, then starts one send thread per remaining
	 * trigger, so a trigger still in the list from an earlier call is sent again.
	 */
	public synchronized void checkTriggers() {
		Calendar currentDate = Calendar.getInstance();

		ArrayList<MapGeofenceTrigger> newTriggers = new ArrayList<MapGeofenceTrigger>();

		for (nl.wellenix.android.map.MapGeofenceTrigger trigger : triggers) {
			// Keep the trigger while its date one hour ahead is still after the current date; a copy
			// is moved, so the trigger's own date stays its creation time.
			Calendar triggerDate = (Calendar) trigger.getTriggerDate().clone();
			triggerDate.add(Calendar.HOUR, 1);
			// Example: a trigger created at 10:00 is kept at 10:59 and dropped at 11:00 or later,
			// since its shifted date must be strictly after now.
			if (triggerDate.after(currentDate)) {
				newTriggers.add(trigger);
			}
		}

		// The pruned list replaces the old one before sending, so the send threads remove entries
		// from this new list.
		triggers = newTriggers;

		for (nl.wellenix.android.map.MapGeofenceTrigger geofenceTrigger : newTriggers) {
			triggerGeofence(geofenceTrigger);
		}
	}

	/**
	 * Sends one trigger on a new thread and returns at once. A blank application code or any
	 * failed step raises an exception, which leaves the trigger queued and passes it to
	 * processException for a throttled retry of checkTriggers.
	 */
	public void triggerGeofence(final nl.wellenix.android.map.MapGeofenceTrigger geofenceTrigger) {

		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					if ((MapLibraryConfig.getApplicationCode() == null) || 
				          (MapLibraryConfig.getApplicationCode().isEmpty()))
					{
						throw new Exception("Empty application code");
					}
					// Each send builds a fresh interface and request on the connection manager's
					// current connection.
					nl.wellenix.TravelAlert.TravelAlertConnection conn = connection.getConnection();
					nl.wellenix.TravelAlert.GeofenceControlInterface intf = new nl.wellenix.TravelAlert.GeofenceControlInterface(conn);
					nl.wellenix.TravelAlert.GeofenceControl_TriggerGeofenceRequest request = intf.createTriggerGeofenceRequest();
					request.setApplicationCode(MapLibraryConfig.getApplicationCode());
					request.setDeviceCode(MapLibraryConfig.getDeviceCode());
					request.setGeofenceCode(geofenceTrigger.getGeofenceCode());
					request.setGeofenceTriggerType(geofenceTrigger.getTriggerType());
					request.send();
					// Runs on the worker thread, so it takes the lock the list's other users hold.
					synchronized (MapGeofenceManager.this) { triggers.remove(geofenceTrigger); }
				} catch (Exception e) {
					processException("triggerGeofence", e, false);
				}
			}
		};

		(new Thread(runnable)).start();
	}
	
	/**
	 * Fetches the full geofence set on a new thread and converts each reply geofence, with its
	 * module, function and property overrides, into the local model before storing it.
	 */
	public void obtainGeofences(final boolean startBeaconManager) {

		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					if ((MapLibraryConfig.getApplicationCode() == null) || 
				          (MapLibraryConfig.getApplicationCode().isEmpty()))
					{
						throw new Exception("Empty application code");
					}
		
					nl.wellenix.TravelAlert.TravelAlertConnection conn = connection.getConnection();
					nl.wellenix.TravelAlert.GeofenceControlInterface intf = new nl.wellenix.TravelAlert.GeofenceControlInterface(conn);
					nl.wellenix.TravelAlert.GeofenceControl_ObtainGeofencesRequest request = intf.createObtainGeofencesRequest();
					request.setApplicationCode(MapLibraryConfig.getApplicationCode());
					request.setDeviceCode(MapLibraryConfig.getDeviceCode());
					
					nl.wellenix.TravelAlert.GeofenceControl_ObtainGeofencesReply reply = request.send();
		
					for (nl.wellenix.TravelAlert.GeofenceControl_ObtainGeofencesReply.Geofence geofence : reply.getGeofences()) {
						// Fresh lists for each geofence and each module keep one geofence's
						// overrides from leaking into the next.
						ArrayList<MapGeofenceModule> modules = new ArrayList<nl.wellenix.android.map.MapGeofenceModule>();
						ArrayList<MapGeofenceFunction> functions;
						ArrayList<MapGeofenceProperty> properties;
		
						geofence.getGeofenceTriggerMode();
		
						// The reply gives only latitude and longitude for the center and the
						// corners; the third coordinate argument is set to 0f.
						MapGeofence mapGeofence = new MapGeofence(
								geofence.getGeofenceCode(), 
								geofence.getGeofenceType(), 
								geofence.getGeofenceTriggerMode(), 
								geofence.getGeofenceCenterDistance(), 
								new XlGeoCoordinateM(
										geofence.getGeofenceCenterLatitude(), 
										geofence.getGeofenceCenterLongitude(), 
										0f), 
								new XlGeoCoordinateM(
										geofence.getGeofenceMinimumLatitude(), 
										geofence.getGeofenceMinimumLongitude(), 
										0f), 
								new XlGeoCoordinateM(
										geofence.getGeofenceMaximumLatitude(), 
										geofence.getGeofenceMaximumLongitude(), 
										0f));
		
						for (nl.wellenix.TravelAlert.GeofenceControl_ObtainGeofencesReply.ModuleOverride moduleOverride : geofence.getModuleOverrides()) {
							nl.wellenix.android.map.MapGeofenceModule mapModule = new MapGeofenceModule(moduleOverride.getModuleCode());
		
							functions = new ArrayList<nl.wellenix.android.map.MapGeofenceFunction>();
		
							for (nl.wellenix.TravelAlert.GeofenceControl_ObtainGeofencesReply.FunctionOverride functionOverride : moduleOverride.getFunctionOverrides()) {
								nl.wellenix.android.map.MapGeofenceFunction mapFunction = new MapGeofenceFunction(functionOverride.getFunctionCode());
		
								properties = new ArrayList<nl.wellenix.android.map.MapGeofenceProperty>();
		
								for (nl.wellenix.TravelAlert.GeofenceControl_ObtainGeofencesReply.PropertyOverride propertyOverride : functionOverride.getPropertyOverrides()) {
									nl.wellenix.android.map.MapGeofenceProperty mapProperty = new MapGeofenceProperty(propertyOverride.getPropertyCode(), propertyOverride.getPropertyValue());
									properties.add(mapProperty);
								}
		
								mapFunction.setProperties(properties);
								functions.add(mapFunction);
							}
		
							mapModule.setFunctions(functions);
							modules.add(mapModule);
						}
		
						mapGeofence.setModules(modules);
						// Each put takes the lock separately, so checkGeofencesState can run
						// between puts and see a partly updated map.
						synchronized (MapGeofenceManager.this) { geofences.put(mapGeofence.getGeofenceCode(), mapGeofence); }
				    }
				    
				    // - Overwrite global geofences state
				    synchronized (MapGeofenceManager.this) { MapLibraryConfig.setGeofences(new HashMap<String, MapGeofence>(geofences)); }
			        MapLibraryConfig.profileIsDirty = true;
			        MapLibraryConfig.persistState(context);
			        
			        // The beacon service starts only after the fetch and save have succeeded.
			        if(startBeaconManager) {
			        	// - Start beacon manager
					    Intent i = new Intent(context, nl.wellenix.android.map.xlbeacon.BeaconListenerService.class);
					    context.startService(i);
			        }
		        
					// Rechecks the fresh fences against the last known location; if no location
					// has arrived yet, the call does nothing.
					checkGeofencesState(location);
				} catch(Exception e) {
					// The flag is passed on so that a retried fetch still starts the beacon
					// service.
					processException("obtainGeofences", e, startBeaconManager);
				}
			}
		};

		(new Thread(runnable)).start();
	}
	
	/**
	 * Retries the failed operation at most once per window. When no window is set or it has
	 * passed, a new one is opened from now and the method reruns checkTriggers or obtainGeofences;
	 * a failure inside a window is dropped.
	 */
	public void processException(String p_methodName, Exception p_exception, boolean startBeaconManager) {
		if ((nextUploadTime == null) || ((nextUploadTime != null) && nextUploadTime.before(Calendar.getInstance()))) {
			nextUploadTime = Calendar.getInstance();
			// Example: a threshold of 300000 gives 5, so the window is 5 minutes with unit "M";
			// with any other unit, 5 is raised to the floor of 60 seconds. Below 60000 the
			// division gives 0, which is raised to 1 minute.
			int nRate = MapLibraryConfig.getCommunicationThreshold() / 60000;
			if (MapLibraryConfig.getIntervalUnit().equals("M")) {
				if (nRate < 1) {
					nRate = 1;
				}
				nextUploadTime.add(Calendar.MINUTE, nRate);
			} else {
				if (nRate < 60) {
					nRate = 60;
				}
				nextUploadTime.add(Calendar.SECOND, nRate);
			}
			
			// The retry starts immediately; the window only blocks further retries until it ends.
			// Method names other than these two open a window but retry nothing.
			if ("triggerGeofence".equals(p_methodName)) {
				checkTriggers();
			} else if ("obtainGeofences".equals(p_methodName)) {
				obtainGeofences(startBeaconManager);
			}
		} 
	}
}
