/*
 * Holds the map library's configuration as a single static instance, m_This, reached only through
 * static accessors, and keeps it across process restarts in two stores: the whole object
 * serialized to CurrentConfig.config, and a smaller Configuration record saved through XlHelper.
 * Many accessors load m_This on first use through retrieveState, which falls back to recreateThis
 * and that record. obtainProfile and obtainStatisticsConfig send server requests on new threads
 * and post each reply to l_Handler, which applies it and calls persistState. Many getters first
 * look for an override in a geofence the device is inside, then use the stored profile value, then
 * a fixed default when no instance exists.
 */
package nl.wellenix.android.map;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import nl.wellenix.TravelAlert.ApplicationControl_ObtainProfileReply;
import nl.wellenix.TravelAlert.ApplicationControl_ObtainProfileReply.Property;
import nl.wellenix.TravelAlert.ApplicationControl_ObtainProfileRequest;
import nl.wellenix.TravelAlert.FunctionState;
import nl.wellenix.TravelAlert.LocationControl_GetStatisticsConfigReply;
import nl.wellenix.TravelAlert.LocationControl_GetStatisticsConfigReply.StatisticsConfig;
import nl.wellenix.TravelAlert.LocationControl_GetStatisticsConfigRequest;
import nl.wellenix.TravelAlert.ModuleState;
import nl.wellenix.TravelAlert.UserAssociationType;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.enums.ForegroundDetectionMode;
import nl.wellenix.android.map.enums.LoggingMode;
import nl.wellenix.android.map.enums.MapGeofenceState;
import nl.wellenix.android.map.enums.MapLibraryState;

/**
 * Instances are stored with Java serialization, so only non-static fields survive a restart; the
 * static flags, the geofence map, eventThreshold and nextEventDataCheckTime start fresh in each
 * process.
 */
public final class MapLibraryConfig implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Gates persistState: a write happens only while this is true, and a successful write clears
     * it. It starts true, so the first persist in a process always writes. Only some setters raise
     * it again, so changes made through the others are saved only by a later persist that follows
     * a flagged change.
     */
    public static boolean profileIsDirty = true;
    /**
     * Shared by every static method that takes no context argument and by lazy loading; the
     * constructor, setContext and the accessors that take a context all overwrite it.
     */
    private static Context _context;
    /**
     * The one live configuration; null until create, retrieveState or recreateThis assigns it, and
     * most setters do nothing while it is null.
     */
    private static MapLibraryConfig m_This = null;
    private static final String UNKNOWN = "UNKNOWN";
    private static final String PROFILEFILENAME = "UserProfile";
    private static final String CONFIG_FILENAME = "CurrentConfig.config";
    /**
     * Set through setGeofences and read by getGeofencePropertyValue for per-geofence overrides;
     * being static, it is not part of the serialized configuration.
     */
    private static HashMap<String,MapGeofence> m_Geofences;

    private LoggingMode m_LoggingMode;
    private boolean m_LogLocation;
    private boolean m_TrafficInfo;
    private boolean m_ProfileLoaded;
    private boolean heatmap;
    private static boolean shouldFireProfileLoaded;
    /**
     * Volatile because checkForUpdates spins on it while the obtainProfile worker thread clears
     * it.
     */
    private static volatile boolean m_ObtainingProfile;
    private ForegroundDetectionMode m_ForegroundDetectionMode;
    private int m_ForegroundScanCount;
    private int m_ForegroundScanInterval;
    /**
     * Raised on the calling thread and cleared by the worker in obtainStatisticsConfig, so
     * checkForUpdates does not start a second request while one is running.
     */
    private static boolean m_GetStatisticsConfigBusy;
    /**
     * Filled from a statistics config reply in l_Handler; checkForUpdates only requests one while
     * this is null.
     */
    private LocationControl_GetStatisticsConfigReply.StatisticsConfig  m_StatisticsConfig;
    /**
     * Keyed "<stage function code>.<property code>" by processProfile, for example
     * "StageMoving.<property code>".
     */
    private HashMap<String, Object> m_ProfileLookup;
    private static Calendar nextEventDataCheckTime;
    private boolean m_SignificationLocationChangeActive;

    private Date m_LastUploadTimestamp;
    private Date m_LastUploadTimestampMoving;
    private Date m_LastLocationLoggedTimestamp;
    private long m_DistanceForMovementDetection;
    private Integer m_LowBatteryLevel;
	private ArrayList<String> m_ModuleCodes;
	private String m_DeviceToken;
	private String m_ServerAddress;
	private String m_OrganisationCode;
	private String m_ApplicationCode;
	private String m_DeviceIdentifier;
	private Integer m_MovementThreshold;
	private Integer m_MovementThresholdPost;
    private Integer m_MovementThresholdPre;
    private String m_UserEmailAddress;
	private String m_UserAccountCode;
    private String m_UserAnonymousCode;
	private String m_UserDisplayName;
	private MapLibraryState m_State;
    private boolean m_GeofenceTracing;

	/**
	 * Custom profile properties keyed "<functionCode>:<propertyCode>", or keyed by the bare
	 * function code and holding the function state when that function has no properties.
	 */
	private HashMap<String,String> m_properties;

	private String m_IntervalUnit;

	private int m_GeofenceTriggerCooldown;

	private int m_CommunicationThreshold;
    private int m_CommunicationThresholdMoving;
	/**
	 * Static and so not serialized: it is 0 in a new process until processProfile reads an
	 * EventThreshold property.
	 */
	private static int eventThreshold;

	/**
	 * Epoch milliseconds chosen by initStatisticsUploadTime.
	 */
	private long m_NextStatisticsUploadTime;

	/**
	 * Set by create and recreateThis; isInitialized also requires a non-empty application code.
	 */
	private boolean initialized;

	private UserAssociationType m_UserAssociationType;

	private double m_LocationBoundingRadiusTrafficJam;

    private boolean alwaysLowPowerMode;
    private boolean verboseLogging;

	/**
	 * Sets the defaults used until a profile arrives. processProfile stores communication
	 * thresholds in milliseconds after converting from minutes, so 6000 here means six seconds in
	 * the same unit. The context is kept in the static _context for the methods that take none.
	 */
	protected MapLibraryConfig(Context c) {
		m_State = MapLibraryState.Inactive;
        m_UserEmailAddress = "";
        m_UserAccountCode = "";
        m_UserAnonymousCode = "";
        m_UserDisplayName = "";
        m_DistanceForMovementDetection = 500;
		m_MovementThreshold = 3;
		m_MovementThresholdPost = 3;
		m_MovementThresholdPre = 3;
		m_LowBatteryLevel = 25;
		m_GeofenceTracing = true;
		m_properties = new HashMap<String,String>();
		m_IntervalUnit = "M";
		m_ServerAddress = "";
		m_UserAssociationType = UserAssociationType.EMAILADDRESS;
        m_LastUploadTimestamp = null;
        m_LastUploadTimestampMoving = null;
        m_LastLocationLoggedTimestamp = null;
        m_SignificationLocationChangeActive = false;

		m_ForegroundDetectionMode = ForegroundDetectionMode.Normal;
		m_ForegroundScanCount = 5;
		m_ForegroundScanInterval = 1;

		m_GeofenceTriggerCooldown = 1320;
		m_CommunicationThreshold = 6000;
        m_CommunicationThresholdMoving = 6000;
        m_LogLocation = false;
        m_TrafficInfo = false;
        heatmap = false;
        m_ProfileLoaded = false;
		m_ProfileLookup = new HashMap<String, Object>();
		m_LoggingMode = LoggingMode.StatisticsOnly;
		m_StatisticsConfig = null;
		m_LocationBoundingRadiusTrafficJam = 50.0;

        alwaysLowPowerMode = false;
        verboseLogging = false;

        initialized = false;

		m_State = MapLibraryState.Inactive;
		m_SignificationLocationChangeActive = false;
		_context = c;
    }

    /**
     * Returns the live map held by m_This, not a copy, so entries processProfile puts into it
     * change the stored lookup directly. When no instance can be loaded, a new empty map is
     * returned that is attached to nothing.
     */
    protected static HashMap<String,Object> getProfileLookup(Context context){
        HashMap<String, Object> retVal = null;
        _context = context;
        if(m_This==null){
            retrieveState(context);
        }
        if(m_This!=null){
            retVal = m_This.m_ProfileLookup;
        }
		if(retVal==null){
			return new HashMap<String, Object>();
		} else {
			return retVal;
		}
    }
    /**
     * Requires an instance: if none exists and none can be loaded, dereferencing m_This throws
     * NullPointerException, the catch prints it and the lookup is dropped.
     */
    private static void setProfileLookup(HashMap<String,Object> profileLookup,Context context){
        _context = context;
        try{
            if(m_This==null){
                if(context!=null){
                    retrieveState(context);
                }
            }
            m_This.m_ProfileLookup = profileLookup;
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    protected static void checkForUpdates(Context context, MapConnectionManager connection){
        // A fetch starts only when no profile is loaded and none is running; obtainProfile raises
        // m_ObtainingProfile before it returns, so the wait after this call sees it.
        if (!isProfileLoaded(context) && !m_ObtainingProfile) {
            obtainProfile(context, connection);
        }
        while(!isProfileLoaded(context) && m_ObtainingProfile);

        // The loop above busy-waits, without sleeping, until the profile is loaded or
        // m_ObtainingProfile clears (offline, null connection, or the worker ending).
        // isProfileLoaded returns true only with m_This set, so this field access has an instance.
        // The statistics config is requested only while none is stored and no request is running.
        if(isProfileLoaded(context) && !m_GetStatisticsConfigBusy && m_This.m_StatisticsConfig == null)  {
            obtainStatisticsConfig(context, connection);
        }
    }
    /**
     * Only stores the flag; within this class it is read only by isShouldFireProfileLoaded.
     */
    protected static void setShouldFireProfileLoaded(boolean fl){
        shouldFireProfileLoaded = fl;
    }
    protected static boolean isShouldFireProfileLoaded(){
        return (shouldFireProfileLoaded);
    }

    /**
     * Writes the whole m_This object, replacing the file's earlier content, since openFileOutput
     * with MODE_PRIVATE overwrites. An IOException is ignored and profileIsDirty stays true, so
     * the next call tries again.
     */
    protected static void persistState(Context context) {
        try {
            if (profileIsDirty) {
                FileOutputStream fos = context.openFileOutput(CONFIG_FILENAME, Context.MODE_PRIVATE);
                ObjectOutputStream oos = new ObjectOutputStream(fos);
                oos.writeObject(m_This);
                oos.close();
                profileIsDirty = false;
            }
        } catch (IOException e) {
        }
    }

    /**
     * Replaces m_This with the deserialized object, or with null on any read failure such as a
     * file not written yet, then falls back to recreateThis. The file is read with the argument
     * but the fallback uses the static _context, so the two can differ. A rebuilt instance has
     * m_ProfileLoaded false, so checkForUpdates fetches the profile again.
     */
    protected static MapLibraryConfig retrieveState(Context context){
        MapLibraryConfig map = null;
        try{
            FileInputStream fis = context.openFileInput(CONFIG_FILENAME);
            ObjectInputStream ois = new ObjectInputStream(fis);
            map = (MapLibraryConfig)ois.readObject();
            ois.close();
        } catch(Exception e){
        	SentryLogcatAdapter.w("XL-INFO", "[MapLibraryConfig] Error:" + e.getLocalizedMessage());
        }
        m_This = map;
        if (m_This == null) {
            recreateThis(_context);
        }
        return(m_This);
    }

	/**
	 *
	 * @return boolean true if profile is loaded and false in case profile is not loaded.
	 */

    protected static boolean isProfileLoaded(Context context){
		boolean retVal = false;
        // The context is stored first so the lazy load and later context-free calls use it; false
        // is returned when no configuration can be loaded at all.
        _context = context;
        if(m_This==null){
            retrieveState(context);
        }
        if(m_This!=null){
            retVal = m_This.m_ProfileLoaded;
        }
        return(retVal);
    }

	/**
	 * Sets the profile loader state.
	 * In case the profile is loaded this needs to be set to true.
	 * In case profile is unloaded this needs to be completed with false.
	 * @param fl whether the profile is loaded
	 */

    protected static void setProfileLoaded(boolean fl){
        // Loads and persists through the static _context. This setter does not raise
        // profileIsDirty, so the write happens only if another change has already set it.
        if(m_This==null){
            retrieveState(_context);
        }
        if(m_This!=null){
            m_This.m_ProfileLoaded = fl;
            persistState(_context);
        }
    }
	/**
	 * In case no profile has been found.
	 * Profile will be obtained from server. After obtaining the data it will be handled.
	 * @param p_Context Context interface
	 * @param p_Connection MapConnectionManager
	 */
    protected static void obtainProfile(final Context p_Context, final MapConnectionManager p_Connection) {
        
    	// Raised before the online check so a caller waiting in checkForUpdates sees a fetch in
    	// progress from the moment this method is entered; every exit path clears it, either below
    	// or in the worker's finally block.
    	m_ObtainingProfile = true;
		
        // isOnline needs a non-null context. When offline or without a connection no request is
        // made and the profile stays unloaded.
        if (!MapLibraryConfig.isOnline(p_Context) || p_Connection == null) {
        	m_ObtainingProfile = false;
			return;
		}

		// A null connection has already returned above with m_ObtainingProfile cleared, so
		// the wait loop in checkForUpdates does not keep spinning.
		if ( p_Connection != null ) {
			// send() blocks on the network, so the request runs on a new thread; the reply goes to
			// l_Handler together with the context, so it is processed on the handler's thread.
			final Thread l_Thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// The application and device codes come from m_This, which is loaded
						// through _context if needed; either code may be null before create has
						// run.
						ApplicationControl_ObtainProfileRequest l_MessageType = p_Connection.getConnection().getApplicationControlInterface().createObtainProfileRequest();
						l_MessageType.setApplicationCode(MapLibraryConfig.getApplicationCode());
						l_MessageType.setDeviceCode(MapLibraryConfig.getDeviceCode());
						final ApplicationControl_ObtainProfileReply l_Reply = l_MessageType.send();

						final Message msg = MapLibraryConfig.l_Handler.obtainMessage();
						msg.obj = new Object[]{p_Context, l_Reply};
						MapLibraryConfig.l_Handler.sendMessage(msg);

					} catch ( XlException e) {
						// Only XlException is caught: no message is posted, the profile stays
						// unloaded, and the finally block still clears the flag so waiters stop.
						Log.d("XL-MapLibConfig-obtain", e.getMessage());

					} finally {
						m_ObtainingProfile = false;
					}
				}
			});
			l_Thread.start();
		}
	}

	/**
	 * Walks the reply's modules once and does two separate things: for modules listed in
	 * getModulesCodes it records every function's properties as custom properties, and for ACTIVE
	 * modules it applies the known function settings to m_This and the profile lookup. Log
	 * location, traffic info and heatmap are only ever set to true here, so a profile without
	 * those functions leaves the earlier values in place. The state is persisted after each
	 * module.
	 */
	private static void processProfile( Context p_Context, ApplicationControl_ObtainProfileReply p_Reply ) {

		//Get Properties
		boolean movingCommThresholdProvided = false;
		// Built fresh for each reply, so custom properties from an earlier profile are dropped as
		// soon as one listed module is seen; if no module matches, m_properties keeps its old
		// value.
		final HashMap<String, String> l_AllProperties = new HashMap<String, String>();

		Iterator<ApplicationControl_ObtainProfileReply.Module> iterator = p_Reply.getModules().iterator();
		while ( iterator.hasNext() ) {
			try {
				final ApplicationControl_ObtainProfileReply.Module l_Module = iterator.next();
				// With no module codes stored, no custom properties are recorded.
				if ( getModulesCodes() != null ) {
					final Iterator<String> l_IteratorForCodes = getModulesCodes().iterator();
					while ( l_IteratorForCodes.hasNext() ) {
						String l_String = l_IteratorForCodes.next();
						// Example: a listed module whose function F holds properties A=1 and B=2
						// yields keys "F:A" and "F:B"; a function G with no properties yields key
						// "G" holding the string form of its state.
						if ( l_String.equals( l_Module.getModuleCode() ) ) {
							final Iterator<ApplicationControl_ObtainProfileReply.Function> l_IteratorForFunctions = l_Module.getFunctions().iterator();
							final HashMap<String, String> l_Properties = new HashMap<String, String>();
							while ( l_IteratorForFunctions.hasNext() ) {
								final ApplicationControl_ObtainProfileReply.Function l_Function = l_IteratorForFunctions.next();
								String l_FunctionCode = l_Function.getFunctionCode();
								if ( l_Function.getProperties().size() > 0 ) {
									Iterator<Property> l_Iterator = l_Function.getProperties().iterator();
									while ( l_Iterator.hasNext() ) {
										Property l_Property = l_Iterator.next();
										l_Properties.put( l_FunctionCode + ":" + l_Property.getPropertyCode(), l_Property.getPropertyValue() );
									}
								} else {
									l_Properties.put( l_Function.getFunctionCode(), l_Function.getFunctionState().toString() );
								}
							}
							// Each matching module adds its properties to the custom-property map
							// built for this reply, so all listed modules' properties remain.
							l_AllProperties.putAll( l_Properties );
							setProperties( l_AllProperties );
						}
					}
				}
				// Module state is compared by numeric value. Only ACTIVE modules apply settings;
				// the lookup fetched here is the live map, so entries put below take effect even
				// before setProfileLookup stores it back.
				if (l_Module.getModuleState().getValue() == ModuleState.ACTIVE.getValue()) {
					HashMap<String,Object> loopupDictionary = getProfileLookup(p_Context);
					Iterator<ApplicationControl_ObtainProfileReply.Function> l_Iterator = l_Module.getFunctions().iterator();
					while (l_Iterator.hasNext()) {
						final ApplicationControl_ObtainProfileReply.Function l_Function = l_Iterator.next();
						// Function codes are compared exactly; GiveFunctionCode yields an empty
						// string on XlException, which matches no branch. The stage branch below
						// has no function-state check, unlike the others.
						if(GiveFunctionCode(l_Function).equals("ForegroundMovementDetection") && l_Function.getFunctionState() == FunctionState.ACTIVE){
							for (Property l_Property : l_Function.getProperties()){
						
						
								if(GivePropertyCode(l_Property).equals("DetectionMode")){
								
									setForegroundDetectionMode(ForegroundDetectionMode.getByCode(GivePropertyValue(l_Property)));	
								
								} else if(GivePropertyCode(l_Property).equals("ScanCount")){
								
									// A value that is not a number makes parseInt throw
									// NumberFormatException, which the catch below handles,
									// skipping the rest of this module.
									setForegroundScanCount(Integer.parseInt(GivePropertyValue(l_Property)));
							
								} else if(GivePropertyCode(l_Property).equals("ScanInterval")){
							
									setForegroundScanInterval(Integer.parseInt(GivePropertyValue(l_Property)));
								
								}
							}
						} else if(GiveFunctionCode(l_Function).equals("MovementDetection") && l_Function.getFunctionState() == FunctionState.ACTIVE){

							setLogLocation(true);

							for (Property l_Property : l_Function.getProperties()){
			
								if(GivePropertyCode(l_Property).equals("Distance")){
							
									// Long.parseLong, like the Integer parsers, throws
									// NumberFormatException on non-numeric text, which the catch
									// below handles.
									setDistanceForMovementDetection(Long.parseLong(GivePropertyValue(l_Property)));
								
								}else if(GivePropertyCode(l_Property).equals("MovementThreshold")){
							
									setMovementThreshold(Integer.parseInt(GivePropertyValue(l_Property)));
								
								} else if(GivePropertyCode(l_Property).equals("MovementThresholdPost")){
								
									setMovementThresholdPost(Integer.parseInt(GivePropertyValue(l_Property)));
								
								} else if(GivePropertyCode(l_Property).equals("MovementThresholdPre")){
							
									setMovementThresholdPre(Integer.parseInt(GivePropertyValue(l_Property)));
							
								} else if(GivePropertyCode(l_Property).equals("LowBatteryLevel")){
							
									setLowBatteryLevel(Integer.parseInt(GivePropertyValue(l_Property)));
								
								} else if(GivePropertyCode(l_Property).equals("IntervalUnit")){
							
									setIntervalUnit(GivePropertyValue(l_Property));
							
								} else if(GivePropertyCode(l_Property).equals("GeofenceTriggerCooldown")){
								
									setGeofenceTriggerCooldown(Integer.parseInt(GivePropertyValue(l_Property)));
								
								} else if(GivePropertyCode(l_Property).equals("CommunicationThreshold")){
								
									// From minutes to milliseconds
									setCommunicationThreshold(( Integer.parseInt(GivePropertyValue(l_Property)) * 1000 * 60 ));
								
								} else  if(GivePropertyCode(l_Property).equals("CommunicationThresholdMoving")){
								
									// From minutes to milliseconds
									setCommunicationThresholdMoving(( Integer.parseInt(GivePropertyValue(l_Property)) * 1000 * 60 ));
								
								    // Example: a value of "5" becomes 5 * 1000 * 60 = 300000 ms.
								    // The product is computed in int, so minute values above 35791
								    // overflow. Marking the moving threshold as provided stops the
								    // fallback after this module from overwriting it.
								    movingCommThresholdProvided = true;

								} else if(GivePropertyCode(l_Property).equals("Mode")){
								
									setLoggingMode(LoggingMode.getByCode(GivePropertyValue(l_Property)));
								
								} else if(GivePropertyCode(l_Property).equals("AlwaysLowPowerMode")){

                                    // Boolean.parseBoolean never throws; any text other than
                                    // "true", in any letter case, gives false.
                                    setAlwaysLowPowerMode(Boolean.parseBoolean(GivePropertyValue(l_Property)));

                                } else if(GivePropertyCode(l_Property).equals("VerboseLogging")){

                                    setVerboseLogging(Boolean.parseBoolean(GivePropertyValue(l_Property)));

                                } else if(GivePropertyCode(l_Property).equals("EventThreshold")){

									setEventThreshold(Integer.parseInt(GivePropertyValue(l_Property)));

								} else if(GivePropertyCode(l_Property).equals("GeofenceTracing")){

									setGeofenceTrace(Boolean.parseBoolean(GivePropertyValue(l_Property)));

								}
							}
						} else if(GiveFunctionCode(l_Function).equals("StageMoving") || GiveFunctionCode(l_Function).equals("StagePostMovement")||
								GiveFunctionCode(l_Function).equals("StagePreMovement") || GiveFunctionCode(l_Function).equals("StageStationary")){
								for (Property l_Property : l_Function.getProperties()){
									// Stage functions are copied whatever their function state,
									// keyed "<functionCode>.<propertyCode>"; for example, property
									// P of StagePreMovement is stored under "StagePreMovement.P".
									loopupDictionary.put(GiveFunctionCode(l_Function)+"."+ GivePropertyCode(l_Property), GivePropertyValue(l_Property));
								}
						} else if(GiveFunctionCode(l_Function).equals("PositionalTrafficInfo") && l_Function.getFunctionState() == FunctionState.ACTIVE) {
							setTrafficInfo(true);

							for (Property l_Property : l_Function.getProperties()) {
								if (GivePropertyCode(l_Property).equals("LocationBoundingRadius")) {
									// Double.parseDouble throws NumberFormatException on
									// non-numeric text, handled by the catch below like the
									// integer cases.
									setLocationBoundingRadiusTrafficJam(Double.parseDouble(GivePropertyValue(l_Property)));
								}
							}
						} else if (GiveFunctionCode(l_Function).equals("Heatmap") && l_Function.getFunctionState() == FunctionState.ACTIVE) {
                            setHeatmap(true);
                        }
					}
					// Storing the lookup back also covers the case where getProfileLookup returned
					// a new map not attached to any instance.
					setProfileLookup(loopupDictionary, p_Context);
				} else if (l_Module.getModuleState().getValue() != ModuleState.ACTIVE.getValue() && l_Module.getModuleCode().equalsIgnoreCase("LocationLogging")) {

                    // The LocationLogging module was disabled by profile info, so the location manager needs to be shutdown
                    setLoggingMode(LoggingMode.NoMonitoring);
                    MapLocationManager.stopMonitoringSignificantLocationChanges();
                    // Returning here skips any remaining modules and this module's persist step;
                    // settings from earlier modules were already persisted in their own
                    // iterations.
                    return;
                }
			} catch (XlException e) {
				// After either exception the threshold fallback and persist below still run, and
				// the loop goes on with the next module.
				Log.d("XL-MapLibraryConfig", e.getMessage());
			} catch (NumberFormatException e) {
				Log.d("XL-MapLibraryConfig", e.getMessage());
			}

	        // Until some module supplies CommunicationThresholdMoving, the moving threshold copies
	        // the plain one. getCommunicationThreshold may return a geofence override here, and
	        // that value is then stored as the profile value.
	        if (!movingCommThresholdProvided) {
	            setCommunicationThresholdMoving(getCommunicationThreshold());
	        }

			// Forced dirty so that persistState writes after every module, not once per reply.
			profileIsDirty = true;
			persistState(p_Context);
		}
	}

	/**
	 * Kept in a static field, not on m_This.
	 */
	protected static void setEventThreshold(int threshold){
		eventThreshold = threshold;
	}

	/**
	 * Example: a geofence the device is inside with LocationLogging / MovementDetection /
	 * EventThreshold = "10" gives 10; an override of "abc", or no such geofence, gives the static
	 * field.
	 */
	protected static int getEventThreshold() {
		String movPropVal = MapLibraryConfig.getGeofencePropertyValue("LocationLogging", "MovementDetection", "EventThreshold");
		if(movPropVal != null){
			try{
				int ret = Integer.parseInt(movPropVal);
				return ret;
			} catch (IllegalArgumentException e) {
				return eventThreshold;
			}
		} else {
			return eventThreshold;
		}
	}

    private static void setVerboseLogging(boolean verboseLogging) {
        if (m_This != null) {
            m_This.verboseLogging = verboseLogging;
        }
    }

    protected static void setLocationBoundingRadiusTrafficJam(double locationBoundingRadiusTrafficJam) {
        if (m_This != null) {
            m_This.m_LocationBoundingRadiusTrafficJam = locationBoundingRadiusTrafficJam;
        }
    }
    
    private static void setForegroundScanInterval(int interval){
    	if (m_This != null) {
            m_This.m_ForegroundScanInterval = interval;
        }
    }
    
    private static void setForegroundScanCount(int count){
    	if (m_This != null) {
            m_This.m_ForegroundScanCount = count;
        }
    }
    
    private static void setForegroundDetectionMode(ForegroundDetectionMode mode){
    	if (m_This != null) {
            m_This.m_ForegroundDetectionMode = mode;
        }
    }

    private static void setLoggingMode(LoggingMode mode) {
        if (m_This != null) {
            m_This.m_LoggingMode = mode;
        }
    }

    /**
     * Returns an empty string on XlException so the callers' equals chains skip the function
     * instead of throwing.
     */
    private static String GiveFunctionCode(ApplicationControl_ObtainProfileReply.Function f){
    	String FunctionCode = "";
    	try {
			 FunctionCode = f.getFunctionCode();
		} catch (XlException e) {
		}
    	return FunctionCode;
    }
    /**
     * Uses the same empty-string fallback: an empty property code matches no branch in
     * processProfile, while an empty value then fails numeric parsing there.
     */
    private static String GivePropertyCode(ApplicationControl_ObtainProfileReply.Property p){
    	String PropertyCode = "";
    	try {
    		PropertyCode = p.getPropertyCode();
		} catch (XlException e) {
		}
    	return PropertyCode;
    }
    private static String GivePropertyValue(ApplicationControl_ObtainProfileReply.Property p){
    	String PropertyValue = "";
    	try {
    		PropertyValue = p.getPropertyValue();
		} catch (XlException e) {
		}
    	return PropertyValue;
    }

    /**
     * The geofence override is looked up under ForegroundMovementDetection, while processProfile
     * reads this setting from MovementDetection. The override is returned as parsed, without the
     * minutes-to-milliseconds conversion applied to profile values. Without an instance the
     * default is 60000, while a new instance starts at 6000.
     */
    protected static int getCommunicationThreshold(){
        if (m_This != null) {
        	String movPropVal = MapLibraryConfig.getGeofencePropertyValue("LocationLogging", "ForegroundMovementDetection", "CommunicationThreshold");
        	if(movPropVal != null){
        		try{
        			// Integer.parseInt throws NumberFormatException, a subclass of
        			// IllegalArgumentException, so a non-numeric override such as "ten" falls back
        			// to the stored field.
        			int ret = Integer.parseInt(movPropVal);
        			return ret;
        		} catch (IllegalArgumentException e) {
        			return m_This.m_CommunicationThreshold;
        		}
        	} else {
        		return m_This.m_CommunicationThreshold;
        	}
        }
        return (60000);
    }

    /**
     * Same lookup order as getCommunicationThreshold, under the property code
     * CommunicationThresholdMoving.
     */
    protected static int getCommunicationThresholdMoving(){
        if (m_This != null) {
            String movPropVal = MapLibraryConfig.getGeofencePropertyValue("LocationLogging", "ForegroundMovementDetection", "CommunicationThresholdMoving");
            if(movPropVal != null){
                try{
                    int ret = Integer.parseInt(movPropVal);
                    return ret;
                } catch (IllegalArgumentException e) {
                    return m_This.m_CommunicationThresholdMoving;
                }
            } else {
                return m_This.m_CommunicationThresholdMoving;
            }
        }
        return (60000);
    }

    /**
     * Requires a loaded instance, because m_This is dereferenced without a null check; the live
     * map is returned, not a copy.
     */
    public static HashMap<String,String> getCustomProfileProperties(){
		return m_This.m_properties;
    }
    
    /**
     * Stores the caller's map itself; processProfile passes its per-reply map, so later puts into
     * that map show up here.
     */
    public static void setProperties(HashMap<String,String> prop){
		m_This.m_properties = prop;
    }
    
    protected static void setCommunicationThreshold(int value){
    	if(m_This != null){
    		m_This.m_CommunicationThreshold = value;
    	}
    }

    protected static void setCommunicationThresholdMoving(int value){
        if(m_This != null){
            m_This.m_CommunicationThresholdMoving = value;
        }
    }

    protected static boolean isLogLocation(){
        boolean retVal = false;
        if(m_This!=null){
            retVal = m_This.m_LogLocation;
        }
        return(retVal);
    }

    protected static void setLogLocation(boolean val){
        if(m_This!=null){
            m_This.m_LogLocation = val;
        }
    }
    protected static boolean isTrafficInfo(){
        boolean retVal = false;
        if(m_This!=null){
            retVal = m_This.m_TrafficInfo;
        }
        return(retVal);
    }

    protected static void setTrafficInfo(boolean val){
        if(m_This!=null){
            m_This.m_TrafficInfo = val;
        }
    }

    protected static boolean isHeatmap() {
        boolean retVal = false;
        if (m_This != null) {
            retVal = m_This.heatmap;
        }
        return retVal;
    }

    protected static void setHeatmap(boolean val) {
        if (m_This != null) {
            m_This.heatmap = val;
        }
    }


    
    /**
     * A geofence override is returned as it is, with no check of its value; without an instance
     * "M" is returned, matching the constructor default.
     */
    protected static String getIntervalUnit(){
    	if(m_This != null){
    		String movPropVal = MapLibraryConfig.getGeofencePropertyValue("LocationLogging", "MovementDetection", "IntervalUnit");
    		if(movPropVal != null){
    			return movPropVal;
    		} else {
    			return m_This.m_IntervalUnit;
    		}
    	} else {
    		return "M";
    	}
    }
    
    protected static void setIntervalUnit(String IntervalUnit){
    	if(m_This != null){
    		m_This.m_IntervalUnit = IntervalUnit;
    	}
    }
    
    protected static void setGeofenceTriggerCooldown(int value) {
		if(m_This != null){
    		m_This.m_GeofenceTriggerCooldown = value;
    	}
	}
    
    /**
     * The cooldown has no geofence override; 1320 matches the constructor default.
     */
    protected static int getGeofenceTriggerCooldown() {
    	if(m_This != null){
    		return m_This.m_GeofenceTriggerCooldown;
    	}
		return 1320;
	}
    

    /**
     * This and the movement getters below share one lookup order: an override from a geofence the
     * device is inside, then the profile value on m_This, then a fixed default (here 25) when no
     * instance exists. Example: override "15" gives 15; override "low" fails parsing and gives the
     * stored m_LowBatteryLevel.
     */
    protected static Integer getLowBatteryLevel(){
        if(m_This!=null){
        	String movPropVal = MapLibraryConfig.getGeofencePropertyValue("LocationLogging", "MovementDetection", "LowBatteryLevel");
    		if(movPropVal != null){
    			try{
    				int ret = Integer.parseInt(movPropVal);
    				return ret;
    			} catch (IllegalArgumentException e) {
    				return m_This.m_LowBatteryLevel;
    			}
    		} else {
    			return m_This.m_LowBatteryLevel;
    		}
        }
        return (25);
    }
    protected static void setLowBatteryLevel(Integer value){
        if(m_This != null){
            m_This.m_LowBatteryLevel = value;
        }
    }

    /**
     * Parsed as a long; the default of 500 matches the constructor.
     */
    protected static long getDistanceForMovementDetection(){
        if(m_This != null){
        	String movPropVal = MapLibraryConfig.getGeofencePropertyValue("LocationLogging", "MovementDetection", "Distance");
    		if(movPropVal != null){
    			try{
    				long ret = Long.parseLong(movPropVal);
    				return ret;
    			} catch (IllegalArgumentException e) {
    				return m_This.m_DistanceForMovementDetection;
    			}
    		} else {
    			return m_This.m_DistanceForMovementDetection;
    		}
        }
        return (500);
    }

    protected static void setDistanceForMovementDetection(long value){
        if(m_This!=null){
            m_This.m_DistanceForMovementDetection = value;
        }
    }

    /**
     * The default is 3 both without an instance and in a new one; the same holds for the Pre and
     * plain thresholds below.
     */
    protected static Integer getMovementThresholdPost() {
        if (m_This != null) {
        	String movPropVal = MapLibraryConfig.getGeofencePropertyValue("LocationLogging", "MovementDetection", "MovementThresholdPost");
    		if(movPropVal != null){
    			try{
    				int ret = Integer.parseInt(movPropVal);
    				return ret;
    			} catch (IllegalArgumentException e) {
    				return m_This.m_MovementThresholdPost;
    			}
    		} else {
    			return m_This.m_MovementThresholdPost;
    		}
        }
        return 3;
    }

    protected static void setMovementThresholdPost(Integer value) {
        if (m_This != null) {
            m_This.m_MovementThresholdPost = value;
        }
    }

    protected static Integer getMovementThresholdPre() {
        if (m_This != null) {
        	String movPropVal = MapLibraryConfig.getGeofencePropertyValue("LocationLogging", "MovementDetection", "MovementThresholdPre");
    		if(movPropVal != null){
    			try{
    				int ret = Integer.parseInt(movPropVal);
    				return ret;
    			} catch (IllegalArgumentException e) {
    				return m_This.m_MovementThresholdPre;
    			}
    		} else {
    			return m_This.m_MovementThresholdPre;
    		}
        }
        return 3;
    }

    protected static void setMovementThresholdPre(Integer value) {
        if (m_This != null) {
            m_This.m_MovementThresholdPre = value;
        }
    }

    protected static Integer getMovementThreshold() {
        if (m_This != null) {
        	String movPropVal = MapLibraryConfig.getGeofencePropertyValue("LocationLogging", "MovementDetection", "MovementThreshold");
    		if(movPropVal != null){
    			try{
    				int ret = Integer.parseInt(movPropVal);
    				return ret;
    			} catch (IllegalArgumentException e) {
    				return m_This.m_MovementThreshold;
    			}
    		} else {
    			return m_This.m_MovementThreshold;
    		}
        }
        return 3;
    }

    protected static void setMovementThreshold(Integer value) {
        if (m_This != null) {
            m_This.m_MovementThreshold = value;
        }
    }

    /**
     * Updates both stores: the serialized instance, saved at the next persistState because
     * profileIsDirty is raised, and the Configuration record, which is read, changed and written
     * back at once. Nothing changes in either store without an instance, and the record write is
     * skipped when no record can be read.
     */
    protected static void setUserEmailAddress(String userCode) {
        if (m_This != null) {
            m_This.m_UserEmailAddress = userCode;
            profileIsDirty = true;

            Configuration config = (Configuration)XlHelper.readFromFile("MapLibConfiguration", _context);
            if(config != null){
                config.userEmailAddress = userCode;
                XlHelper.writeToFile("MapLibConfiguration", config, _context);
            }
        }
    }

    /**
     * Same two-store update as setUserEmailAddress.
     */
    protected static void setUserAccountCode(String userCode) {
        if (m_This != null) {
            m_This.m_UserAccountCode = userCode;
            profileIsDirty = true;

            Configuration config = (Configuration)XlHelper.readFromFile("MapLibConfiguration", _context);
            if(config != null){
                config.userAccountCode = userCode;
                XlHelper.writeToFile("MapLibConfiguration", config, _context);
            }
        }
    }

    /**
     * Same two-store update as setUserEmailAddress, logging the value before and at each stage of
     * the update.
     */
    protected static void setUserAnonymousCode(String userCode) {
        Log.d("XL-INFO", "setUserAnonymousCode (1): " + userCode);
        if (m_This != null) {
            Log.d("XL-INFO", "setUserAnonymousCode (2): " + userCode);
            m_This.m_UserAnonymousCode = userCode;
            profileIsDirty = true;

            Configuration config = (Configuration)XlHelper.readFromFile("MapLibConfiguration", _context);
            if(config != null){
                Log.d("XL-INFO", "setUserAnonymousCode (3): " + userCode);
                config.userAnonymousCode = userCode;
                XlHelper.writeToFile("MapLibConfiguration", config, _context);
            }
        }
    }
    /**
     * Same two-store update as setUserEmailAddress.
     */
    protected static void setUserdisplayName(String UserName) {
        if(m_This != null){
            m_This.m_UserDisplayName = UserName;
            profileIsDirty = true;

            Configuration config = (Configuration)XlHelper.readFromFile("MapLibConfiguration", _context);
            if(config != null){
                config.userDisplayName = UserName;
                XlHelper.writeToFile("MapLibConfiguration", config, _context);
            }
        }
    }

    /**
     * Without an instance, falls back to lazy loading through the static _context; if that fails
     * or finds nothing, Inactive is logged and returned.
     */
    protected static MapLibraryState getState(){
    	if(m_This!=null){
    		return(m_This.m_State);
    	} else {
			try{
				retrieveState(_context);
				if(m_This!=null){
					return(m_This.m_State);
				}
			} catch (Exception e){
				e.printStackTrace();
			}
    	}

		final String l_LoggingPrefix = "[MapLibraryConfig] " ;
		Log.d("XL-INFO", l_LoggingPrefix + "getState - Inactive");
    	return MapLibraryState.Inactive;
    }
    
    protected static void setDeviceToken (String Token){
    	if(m_This!=null){
    		m_This.m_DeviceToken = Token;
        }
    }

    /**
	 * In case m_This exists the device code will be returned.
	 * If m_This does not exist then the current config is read from local device storage ( retrieveState method ).
	 * @return String returns the local device code in case it is available. Otherwise null
	 */

    protected static String getDeviceCode(){
		String device_code = null;
        
		if(m_This!=null){
    		device_code = m_This.m_DeviceIdentifier;
    	} else {
    		try{
    			// Unlike getServerAddress or getDeviceToken, this getter loads the stored
    			// configuration when no instance exists.
    			retrieveState(_context);
    			if(m_This!=null){
    				device_code = m_This.m_DeviceIdentifier;
    			}
    		} catch (Exception e){
    			e.printStackTrace();
    		}
    	}
    	return device_code;
    }
    
    protected static String getApplicationCode(){
    	if(m_This!=null){
    		return(m_This.m_ApplicationCode);
    	} else {
            // Without an instance and without a stored context nothing can be loaded, so null is
            // returned without calling retrieveState.
            if(_context == null) {
                return null;
            }

    		try{
    			retrieveState(_context);
    			if(m_This!=null){
    				return(m_This.m_ApplicationCode);
    			}
    		} catch (Exception e){
    			e.printStackTrace();
    		}
    	}
    	return null;
    }
    protected static String getOrganisationCode(){
    	if(m_This!=null){
    		return(m_This.m_OrganisationCode);
    	} else {
    		try{
    			retrieveState(_context);
    			if(m_This!=null){
    				return(m_This.m_OrganisationCode);
    			}
    		} catch (Exception e){
    			e.printStackTrace();
    		}
    	}
    	return null;
    }
    
	/**
	 * No lazy load: null is returned until some other call has set m_This. getModulesCodes and
	 * getDeviceToken below behave the same way.
	 */
	protected static String getServerAddress(){
		if(m_This!=null){
    		return(m_This.m_ServerAddress);
    	} else {
            return null;
        }
	}

	protected static ArrayList<String> getModulesCodes(){
		if(m_This!=null){
    		return(m_This.m_ModuleCodes);
    	}
    	return null;
	}
	
	protected static void setModulesCodes(ArrayList<String> codes){
		if(m_This!=null){
    		m_This.m_ModuleCodes = codes;
    	}
	}
    
    protected static String getDeviceToken(){
    	if(m_This!=null){
    		return(m_This.m_DeviceToken);
    	}
    	return null;
    }

    /**
     * With an instance, the new state is also written into the Configuration record right away;
     * when the instance had to be loaded first, only the in-memory state changes. Neither path
     * raises profileIsDirty.
     */
    protected static void setState(MapLibraryState state){
        if(m_This!=null){
            m_This.m_State = state;

            Configuration config = (Configuration)XlHelper.readFromFile("MapLibConfiguration", _context);
            if(config != null){
                config.mapLibraryState = state;
                XlHelper.writeToFile("MapLibConfiguration", config, _context);
            }
        } else {
        	try{
				retrieveState(_context);
				if(m_This!=null){
					m_This.m_State = state;
				}
			} catch (Exception e){
				e.printStackTrace();
			}
        }
    }
    protected static void setDeviceIdentifier(String identifier){
    	if(m_This!=null){
    		m_This.m_DeviceIdentifier = identifier;
    	}
    }
    protected static void setApplicationCode(String identifier){
    	if(m_This!=null){
    		m_This.m_ApplicationCode = identifier;
    	}
    }
    
    protected static void setOrganisationCode(String identifier){
    	if(m_This!=null){
    		m_This.m_OrganisationCode = identifier;
    	}
    }
    
	protected static void setServerAddress(String identifier){
		if(m_This!=null){
    		m_This.m_ServerAddress = identifier;
    	}
	}
	
	protected static void setSignificationLocationChangeActive(boolean active){
		if(m_This!=null){
    		m_This.m_SignificationLocationChangeActive = active;
    	}
	}
	
	protected static boolean isSignificationLocationChangeActive(){
		if(m_This!=null){
    		return m_This.m_SignificationLocationChangeActive;
    	}
		return false;
	}
	
	protected static Date getLastUploadTimestamp(){
		if(m_This!=null){
    		return m_This.m_LastUploadTimestamp;
    	}
		return null;
	}
	
	protected static void setLastUploadTimestamp(Date input){
		if(m_This!=null){
    		m_This.m_LastUploadTimestamp = input;
    	}
	}
	
	protected static String getUserEmailAddress(){
		if(m_This!=null){
    		return(m_This.m_UserEmailAddress);
    	}
		return null;
	}
    
    protected static String getUserAccountCode(){
        if(m_This!=null){
            return(m_This.m_UserAccountCode);
        }
        return null;
    }

    protected static String getUserAnonymousCode(){
        if(m_This!=null){
            return(m_This.m_UserAnonymousCode);
        }
        return null;
    }

	protected static String getUserDisplayName(){
    	if(m_This!=null){
    		return(m_This.m_UserDisplayName);
    	}
    	return null;
    }
    
    /**
     * Online means an active network exists and reports itself connected; ctx must be non-null.
     * The second null check covers the network info changing between the two calls.
     */
    protected static boolean isOnline(Context ctx){
    	
    	boolean l_Online =  false;
    	
    	ConnectivityManager l_ConnectivityManager;
    
        l_ConnectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (l_ConnectivityManager.getActiveNetworkInfo() != null) {
            NetworkInfo l_NetworkInfo = l_ConnectivityManager.getActiveNetworkInfo();
            if (l_NetworkInfo != null && l_NetworkInfo.isConnected()) {
                l_Online = true;
            }
        }
        
        return l_Online;
    }
    /**
     * Serializes obj to a private app file, replacing any earlier content; write errors are logged
     * as warnings and otherwise ignored. It uses no instance state.
     */
    private void writeRequestToFile(Context c, String fileName, Object obj) {
        try {
            FileOutputStream fos = c.openFileOutput(fileName, Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(obj);
            oos.close();
        } catch (FileNotFoundException e) {
        	SentryLogcatAdapter.w("XlError", "Error:" + e.getLocalizedMessage());
        } catch (IOException e) {
        	SentryLogcatAdapter.w("XlError", "Error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Sets the context used by every accessor that loads or writes state without a context
     * argument.
     */
    public static void setContext(Context c) {
    	_context= c;
    }
    
    /**
     * The Configuration record is written first, so recreateThis can rebuild the identity fields
     * even if CurrentConfig.config is never written. A fresh instance then replaces m_This,
     * discarding any loaded profile, and the setters fill it. obtainProfile runs asynchronously,
     * so the profile is not loaded when this returns, and this method itself never calls
     * persistState.
     */
    protected static void create( final Context p_Context
    							, final MapConnectionManager p_Connection
    							, final String device_code
    							, final String token
    							, final String application_code
    							, final String organisation_code
    							, final ArrayList<String> a_module_codes
    							, final String server_address ) {
    	
        final Configuration config = new Configuration();
        config.deviceId = device_code;
        config.deviceToken = token;
        config.applicationCode = application_code;
        config.organisationCode = organisation_code;
        config.modulesCodes = a_module_codes;
        config.serverAddress = server_address;
        config.mapLibraryState = MapLibraryState.Inactive;
        config.userAccountCode = "";
        config.userAnonymousCode = "";
        config.userEmailAddress = "";
        config.userDisplayName = "";
        XlHelper.writeToFile("MapLibConfiguration", config, p_Context);
        
        // The constructor also points _context at p_Context, so the setters and obtainProfile that
        // follow use the same context.
        m_This = new MapLibraryConfig(p_Context);
        setDeviceIdentifier(device_code);
        setDeviceToken(token);
        setApplicationCode(application_code);
		setOrganisationCode(organisation_code);
		setModulesCodes(a_module_codes);
		setServerAddress(server_address);
        obtainProfile( p_Context, p_Connection );
        
        initStatisticsUploadTime();
        setInitialized(true);
	}

    /**
     * Rebuilds only the identity, user and state fields from the Configuration record;
     * profile-derived settings revert to constructor defaults and m_ProfileLoaded is false. If no
     * record can be read, m_This is left as it was. The setters used here read and rewrite the
     * record through the static _context, and some raise profileIsDirty.
     */
    protected static void recreateThis( final Context p_Context ) {
        Configuration config = (Configuration)XlHelper.readFromFile("MapLibConfiguration", p_Context);

        if(config != null){
            m_This = new MapLibraryConfig(p_Context);
            setState(config.mapLibraryState);
            setUserAnonymousCode(config.userAnonymousCode);
            setUserAccountCode(config.userAccountCode);
            setUserEmailAddress(config.userEmailAddress);
            setDeviceIdentifier(config.deviceId);
            setUserdisplayName(config.userDisplayName);
            setDeviceToken(config.deviceToken);
            setApplicationCode(config.applicationCode);
            setOrganisationCode(config.organisationCode);
            setModulesCodes(config.modulesCodes);
            setServerAddress(config.serverAddress);
            setInitialized(true);
        }
    }

    /**
     * The smaller record kept under the name MapLibConfiguration through XlHelper; it holds
     * identity, user codes and state, which is what recreateThis needs to rebuild an instance.
     */
    private static class Configuration implements Serializable{
        private static final long serialVersionUID = 1L;
        public String deviceId;
        public String deviceToken;
        public String applicationCode;
        public String organisationCode;
        public ArrayList<String> modulesCodes;
        public String serverAddress;
        public MapLibraryState mapLibraryState;
        public String userAccountCode;
        public String userAnonymousCode;
        public String userEmailAddress;
        public String userDisplayName;

        public Configuration() {

        }
    }

    /**
     * Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so 1 - day counts back to this
     * week's Sunday. Adding 7 when that is zero or negative always lands on the next Sunday, never
     * today. Example: Wednesday (4) gives -3, which becomes 4 days ahead; a Sunday (1) gives 0,
     * which becomes 7.
     */
    private static void initStatisticsUploadTime() {
   
	    Calendar l_DayOfWeekOffset = Calendar.getInstance();
	    
	    int l_DayOffset = 1 - l_DayOfWeekOffset.get(Calendar.DAY_OF_WEEK);
	    
	    if ( l_DayOffset <= 0 ) {
	    	l_DayOffset += 7;
	    }
	    
	    //Move forward to the next Sunday
	    l_DayOfWeekOffset.add(Calendar.DATE, l_DayOffset);
	
	    //Set time to midnight
	    l_DayOfWeekOffset.set(Calendar.HOUR_OF_DAY, 0);
	    // Seconds and milliseconds keep their current values, so the base time is midnight plus
	    // the current second count.
	    l_DayOfWeekOffset.set(Calendar.MINUTE, 0);

        Random r = new Random();
        // nextInt(10801) yields 0 to 10800 seconds inclusive, spreading uploads over the first
        // three hours of Sunday. Example: called on Wednesday at 14:25:37 with a draw of 5400, the
        // result is Sunday 01:30:37.
        int chosenInterval = r.nextInt((10800 - 0) + 1) + 0;

        //Add random offset
        l_DayOfWeekOffset.add(Calendar.SECOND, chosenInterval);

        // Stored on m_This only; this method does not persist it.
        setNextStatisticsUploadTime(l_DayOfWeekOffset.getTimeInMillis());
    }


    /**
     * The catch covers getByCode throwing IllegalArgumentException for an override code; without
     * an instance the default is FullMonitoring, while a new instance starts with StatisticsOnly.
     */
    protected static LoggingMode getLoggingMode() {
        if (m_This != null) {
        	String movPropVal = MapLibraryConfig.getGeofencePropertyValue("LocationLogging", "MovementDetection", "Mode");
    		if(movPropVal != null){
    			try{
    				LoggingMode ret = LoggingMode.getByCode(movPropVal);
    				return ret;
    			} catch (IllegalArgumentException e) {
    				return m_This.m_LoggingMode;
    			}
    		} else {
    			return m_This.m_LoggingMode;
    		}
        } else {
            return LoggingMode.FullMonitoring;
        }
    }

    /**
     * Handles obtained profile and statistics config replies and persists the state.
     */

    final static Handler l_Handler = new Handler() {
        // The no-argument Handler constructor binds to the Looper of the thread that first
        // initializes this class, so replies posted from worker threads are processed on that
        // thread, and that thread needs a Looper.
        @Override
        public void handleMessage(final Message msg) {
        	Log.d("XL-INFO", "[Handler] " + MapLibraryConfig.class.getSimpleName());
            if (msg.obj != null) {
                // msg.obj is an Object[] of {Context, reply}, as built by obtainProfile and
                // obtainStatisticsConfig.
                final Object[] objs = (Object[]) msg.obj;

                Context l_Context  = (Context) objs[0];

                if (m_This == null) {
                    retrieveState(l_Context);
                }

                Object object = objs[1];
                if (object instanceof ApplicationControl_ObtainProfileReply) {

                    // The reply is processed before the profile is marked loaded, so a caller that
                    // sees isProfileLoaded return true finds the new settings already applied.
                    processProfile( l_Context, (ApplicationControl_ObtainProfileReply) objs[1] );
                    if (m_This == null) {
                        recreateThis( l_Context );
                    }
                    // The whole message payload is written to a per-application file, for example
                    // "UserProfile_ABC" for application code ABC.
                    m_This.writeRequestToFile(l_Context, PROFILEFILENAME + "_" + getApplicationCode(), msg.obj);
                    setProfileLoaded(true);

                    // Restart location monitoring once the profile is retrieved
                    try {
                        // Monitoring restarts only in a state other than Inactive; profileIsDirty
                        // is raised so the persistState at the end writes the loaded flag and the
                        // new settings.
                        if(!MapLibraryState.Inactive.equals(getState())) {
                            profileIsDirty = true;
                            MapLocationManager.startMonitoringSignificantLocationChanges();
                        }
                    } catch(Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (object instanceof LocationControl_GetStatisticsConfigReply) {
                    // This branch relies on m_This having been loaded above.
                    m_This.m_StatisticsConfig = ((LocationControl_GetStatisticsConfigReply) objs[1]).getStatisticsConfig();
                }

                persistState(l_Context);
            }
        }
    };

    /**
     * Runs only in the Account or Anonymous state; in any other state nothing is requested and the
     * busy flag is left as it is. The request is built on the calling thread and only send() runs
     * on the worker. On failure the reply is dropped and the flag cleared, so a later
     * checkForUpdates tries again.
     */
    private static void obtainStatisticsConfig(final Context p_Context, MapConnectionManager p_Connection){

        if ((MapLibraryState.Account.equals(getState()) || MapLibraryState.Anonymous.equals(getState()))) {
            m_GetStatisticsConfigBusy = true;
            final LocationControl_GetStatisticsConfigRequest l_GetStatisticsConfigMessage = p_Connection.getConnection().getLocationControlInterface()
                    .createGetStatisticsConfigRequest();
            l_GetStatisticsConfigMessage.setApplicationCode( MapLibraryConfig.getApplicationCode() );
            l_GetStatisticsConfigMessage.setDeviceCode( MapLibraryConfig.getDeviceCode() );
            final Thread l_Thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LocationControl_GetStatisticsConfigReply l_GetStatisticsConfigReply = l_GetStatisticsConfigMessage.send();

                        final Message msg = MapLibraryConfig.l_Handler.obtainMessage();
                        msg.obj = new Object[]{p_Context, l_GetStatisticsConfigReply};

                        MapLibraryConfig.l_Handler.sendMessage(msg);
                    } catch (XlException e) {
                    } finally {
                        m_GetStatisticsConfigBusy = false;
                    }
                }
            });
            l_Thread.start();
        }
    }

    protected static StatisticsConfig getStatisticsConfig() {
        StatisticsConfig l_Config = null;

        if (m_This != null) {
            l_Config = m_This.m_StatisticsConfig;
        }

        return l_Config;
    }

    /**
     * Although this is an instance method, it writes through the static m_This, not through the
     * object it is called on.
     */
    protected void setStatisticsConfig( StatisticsConfig sc ) {
        if (m_This != null) {
        	m_This.m_StatisticsConfig = sc;
        }
	}

	/**
	 * Unlike the numeric getters, an override goes straight to getByCode with no fallback to the
	 * stored mode.
	 */
	protected static ForegroundDetectionMode getForegroundDetectionMode() {
		if (m_This != null) {
        	String movPropVal = MapLibraryConfig.getGeofencePropertyValue("LocationLogging", "ForegroundMovementDetection", "DetectionMode");
    		if(movPropVal != null){
				return ForegroundDetectionMode.getByCode(movPropVal);
    		} else {
    			return m_This.m_ForegroundDetectionMode;
    		}
        } else {
            return ForegroundDetectionMode.Normal;
        }
	}

    /**
     * The default without an instance is 0, while a new instance starts with an interval of 1;
     * getForegroundScanCount below likewise returns 0 against an instance default of 5.
     */
    protected static int getForegroundScanInterval() {
    	if (m_This != null) {
        	String movPropVal = MapLibraryConfig.getGeofencePropertyValue("LocationLogging", "ForegroundMovementDetection", "ScanInterval");
    		if(movPropVal != null){
    			try{
    				int ret = Integer.parseInt(movPropVal);
    				return ret;
    			} catch (IllegalArgumentException e) {
    				return m_This.m_ForegroundScanInterval;
    			}
    		} else {
    			return m_This.m_ForegroundScanInterval;
    		}
        } else {
            return 0;
        }
	}

    protected static int getForegroundScanCount() {
    	if (m_This != null) {
			String movPropVal = MapLibraryConfig.getGeofencePropertyValue("LocationLogging", "ForegroundMovementDetection", "ScanCount");
			if(movPropVal != null){
				try{
					int ret = Integer.parseInt(movPropVal);
					return ret;
				} catch (IllegalArgumentException e) {
					return m_This.m_ForegroundScanCount;
				}
			} else {
                return m_This.m_ForegroundScanCount;
			}
		} else {
    		return 0;
    	}
	}

    /**
     * getApplicationCode is called first because it may load m_This, so the instance check that
     * follows sees the loaded state.
     */
    protected static boolean isInitialized() {
    	String applicationcode = getApplicationCode();
        boolean init = false;
        if(m_This!=null){
            init = m_This.initialized;
        }
        return init && !XlString.isNullOrEmpty(applicationcode);
    }

    protected static void setInitialized(boolean initialized){
        if(m_This!=null){
        	m_This.initialized = initialized;
        }
    }

	/**
	 * Without an instance the current time is returned, a moment that has already been reached.
	 */
	protected static long getNextStatisticsUploadTime() {
		long retVal = System.currentTimeMillis();
        if(m_This!=null){
            retVal = m_This.m_NextStatisticsUploadTime;
        }
        return retVal;
	}
	
	protected static void setNextStatisticsUploadTime(final long p_Time) {
        if(m_This!=null) {
            m_This.m_NextStatisticsUploadTime = p_Time;
        }
    }

    /**
     * Overrides come from the TrafficInfo module rather than LocationLogging; the default of 50.0
     * matches the constructor.
     */
    protected static double getLocationBoundingRadiusTrafficJam() {
        if (m_This != null) {
        	String movPropVal = MapLibraryConfig.getGeofencePropertyValue("TrafficInfo", "PositionalTrafficInfo", "LocationBoundingRadius");
    		if(movPropVal != null){
    			try{
    				double ret = Double.parseDouble(movPropVal);
    				return ret;
    			} catch (IllegalArgumentException e) {
    				return m_This.m_LocationBoundingRadiusTrafficJam;
    			}
    		} else {
    			return m_This.m_LocationBoundingRadiusTrafficJam;
    		}
        }
        return 50.0;
    }


    public static boolean isAlwaysLowPowerMode(){
        boolean retVal = false;
        if(m_This != null){
            retVal = m_This.alwaysLowPowerMode;
        }
        return retVal;
    }

    public static void setAlwaysLowPowerMode(boolean alwaysLowPowerMode){
        if(m_This != null){
            m_This.alwaysLowPowerMode = alwaysLowPowerMode;
        }
    }

	public static void setGeofenceTrace(boolean geofenceTrace) {
		if (m_This != null) {
            m_This.m_GeofenceTracing = geofenceTrace;
        }
	}

	/**
	 * Returns false without an instance, although a new instance starts with tracing on.
	 */
	public static boolean isGeofenceTrace() {
		boolean retVal = false;
        if (m_This != null) {
            retVal = m_This.m_GeofenceTracing;
        }
        return retVal;
	}
	
	public static Date getLastLocationLoggedTimestamp() {
        if (m_This != null) {
            return m_This.m_LastLocationLoggedTimestamp;
        } else {
            return null;
        }
    }
	
	public static Date getLastUploadTimestampMoving() {
        if (m_This != null) {
            return m_This.m_LastUploadTimestampMoving;
        } else {
            return null;
        }
	}

	public static void setLastLocationLoggedTimestamp(final Date p_ComparingTimestamp) {
        if (m_This != null) {
            m_This.m_LastLocationLoggedTimestamp = p_ComparingTimestamp;
        }
    }
	
	public static void setLastUploadTimestampMoving(final Date p_TimestampMoving) {
        if (m_This != null) {
            m_This.m_LastUploadTimestampMoving = p_TimestampMoving;
        }
	}

    /**
     * The override is read before the stored flag; parseBoolean maps anything but "true", in any
     * letter case, to false.
     */
    public static boolean isVerboseLogging() {
        if (m_This != null) {
            String movPropVal = MapLibraryConfig.getGeofencePropertyValue("LocationLogging", "MovementDetection", "VerboseLogging");
            if(movPropVal != null){
                try{
                    boolean ret = Boolean.parseBoolean(movPropVal);
                    return ret;
                } catch (IllegalArgumentException e) {
                    return m_This.verboseLogging;
                }
            } else {
                return m_This.verboseLogging;
            }
        } else {
            return false;
        }
    }

    /**
     * Static, so the next check time lasts only for this process.
     */
    protected static void setNextEventDataCheckTime(Calendar nextEventDataCheckTime) {
    	MapLibraryConfig.nextEventDataCheckTime = nextEventDataCheckTime;
	}

	protected static Calendar getNextEventDataCheckTime() {
		return nextEventDataCheckTime;
	}

    /**
     * Keeps a reference to the caller's map, so changes the caller makes later are seen by
     * getGeofencePropertyValue.
     */
    protected static void setGeofences(HashMap<String,MapGeofence> a_Geofences) {
    	MapLibraryConfig.m_Geofences = a_Geofences;
	}
    
    protected static HashMap<String,MapGeofence> getGeofences() {
    	return MapLibraryConfig.m_Geofences;
	}

	/**
	 * Requires an instance; a null stored type falls back to EMAILADDRESS.
	 */
	protected static UserAssociationType getUserAssociationType(){
		UserAssociationType type = m_This.m_UserAssociationType;
		if(type == null){
			type = UserAssociationType.EMAILADDRESS;
		}
		return type;
	}

	/**
	 * Marks the configuration dirty so the next persistState saves the new type.
	 */
	protected static void setUserAssociationType(UserAssociationType type){
		m_This.m_UserAssociationType = type;
		profileIsDirty = true;
	}

    /**
     * Returns the first value found among geofences in state Inside whose module, function and
     * property codes match exactly. HashMap iteration order is unspecified, so when several such
     * geofences define the same property, which one wins is not fixed. Returns null with no
     * geofences, none inside, or no match; a property whose value is null also reads as no
     * override to callers.
     */
    protected static String getGeofencePropertyValue(String moduleCode, String functionCode, String propertyCode) {
    	if (m_Geofences != null) {
    		for (MapGeofence mapGeofence : m_Geofences.values()){
    			if(MapGeofenceState.Inside.equals(mapGeofence.getState())){
    				for (MapGeofenceModule module : mapGeofence.getModules()) {
    					if(moduleCode.equals(module.getModuleCode())){
    						for (MapGeofenceFunction function : module.getFunctions()) {
    							if(functionCode.equals(function.getFunctionCode())){
    								for (MapGeofenceProperty property : function.getProperties()) {
    					    			if(propertyCode.equals(property.getPropertyCode())){
    					    				return property.getPropertyValue();
    					    			}
    								}
    							}
    						}
    					}
    				}
    			}
    		}
    	}
		return null;
	}


}
