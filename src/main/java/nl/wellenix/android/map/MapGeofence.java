/*
 * Serializable description of one server-defined geofence. It holds a code, a shape type, a
 * trigger mode, a bounding box given by minimum and maximum coordinates, a center with a distance
 * used for circular fences, and a tree of module overrides. A new geofence starts in state None
 * with an empty module list. MapGeofenceManager then moves its state between Inside and Outside as
 * locations arrive, and passes a copy of its geofence map to MapLibraryConfig to be persisted.
 */
package nl.wellenix.android.map;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.TravelAlert.GeofenceTriggerMode;
import nl.wellenix.TravelAlert.GeofenceType;

public class MapGeofence implements Serializable {
	private static final long serialVersionUID = 1L;

	// - Private variables
	private String geofenceCode;
	private GeofenceTriggerMode triggerMode;
	private GeofenceType type;
	/**
	 * Radius compared against distanceToCoordinate from the center; a location counts as inside a
	 * CIRCLE fence only when that distance is strictly less than this value.
	 */
	private long centerDistance;
	private XlGeoCoordinateM centerCoordinate;
	/**
	 * Minimum and maximum corners of the box that every fence type is first tested against with
	 * boundedWithin.
	 */
	private XlGeoCoordinateM minimumCoordinate;
	private XlGeoCoordinateM maximumCoordinate;
	private nl.wellenix.android.map.enums.MapGeofenceState state;
	private ArrayList<MapGeofenceModule> modules;

	public MapGeofence(String geofenceCode, GeofenceType type, GeofenceTriggerMode triggerMode, long centerDistance, XlGeoCoordinateM centerCoordinate, XlGeoCoordinateM minimumCoordinate, XlGeoCoordinateM maximumCoordinate) {
		this.geofenceCode = geofenceCode;
		this.triggerMode = triggerMode;
		this.type = type;
		this.centerDistance = centerDistance;
		this.centerCoordinate = centerCoordinate;
		this.minimumCoordinate = minimumCoordinate;
		this.maximumCoordinate = maximumCoordinate;
		this.state = nl.wellenix.android.map.enums.MapGeofenceState.None;
		this.modules = new ArrayList<nl.wellenix.android.map.MapGeofenceModule>();
	}
	
	public GeofenceTriggerMode getTriggerMode() {
		return triggerMode;
	}

	public String getGeofenceCode() {
		return geofenceCode;
	}

	public void setGeofenceCode(String geofenceCode) {
		this.geofenceCode = geofenceCode;
	}

	public GeofenceType getType() {
		return type;
	}

	public void setType(GeofenceType type) {
		this.type = type;
	}

	public long getCenterDistance() {
		return centerDistance;
	}

	public void setCenterDistance(long centerDistance) {
		this.centerDistance = centerDistance;
	}

	public XlGeoCoordinateM getCenterCoordinate() {
		return centerCoordinate;
	}

	public void setCenterCoordinate(XlGeoCoordinateM centerCoordinate) {
		this.centerCoordinate = centerCoordinate;
	}

	public XlGeoCoordinateM getMinimumCoordinate() {
		return minimumCoordinate;
	}

	public void setMinimumCoordinate(XlGeoCoordinateM minimumCoordinate) {
		this.minimumCoordinate = minimumCoordinate;
	}

	public XlGeoCoordinateM getMaximumCoordinate() {
		return maximumCoordinate;
	}

	public void setMaximumCoordinate(XlGeoCoordinateM maximumCoordinate) {
		this.maximumCoordinate = maximumCoordinate;
	}

	public nl.wellenix.android.map.enums.MapGeofenceState getState() {
		return state;
	}

	public void setState(nl.wellenix.android.map.enums.MapGeofenceState state) {
		this.state = state;
	}

	/**
	 * Returns the live list, so changes made through it change this geofence.
	 */
	public ArrayList<MapGeofenceModule> getModules() {
		return modules;
	}

	public void setModules(ArrayList<MapGeofenceModule> modules) {
		this.modules = modules;
	}
}
