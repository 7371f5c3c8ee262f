/*
 * Records one pending geofence event: the geofence code, whether it was activated, entered or
 * left, and the time it was created. MapGeofenceManager keeps these in a list, sends each to the
 * server, and drops one once it is sent or an hour past its creation time.
 */
package nl.wellenix.android.map;

import java.util.Calendar;

import nl.wellenix.TravelAlert.GeofenceTriggerType;

public class MapGeofenceTrigger {
	private String geofenceCode;
	private GeofenceTriggerType triggerType;
	private Calendar triggerDate;
	
	public MapGeofenceTrigger(String p_geofenceCode, GeofenceTriggerType p_triggerType) {
		this.geofenceCode = p_geofenceCode;
		this.triggerType = p_triggerType;
		triggerDate = Calendar.getInstance();
	}

	public String getGeofenceCode() {
		return geofenceCode;
	}

	public void setGeofenceCode(String geofenceCode) {
		this.geofenceCode = geofenceCode;
	}

	public GeofenceTriggerType getTriggerType() {
		return triggerType;
	}

	public void setTriggerType(GeofenceTriggerType triggerType) {
		this.triggerType = triggerType;
	}

	public Calendar getTriggerDate() {
		return triggerDate;
	}

	public void setTriggerDate(Calendar triggerDate) {
		this.triggerDate = triggerDate;
	}
}
