/*
 * Serializable pair of a property code and its override value; both are set once in the
 * constructor and only read afterwards.
 */
package nl.wellenix.android.map;

import java.io.Serializable;

/**
 * A property code and the value a geofence overrides it with.
 */
public class MapGeofenceProperty implements Serializable {
	private String propertyCode;
	private String propertyValue;

	public MapGeofenceProperty(String propertyCode, String propertyValue) {
		this.propertyCode = propertyCode;
		this.propertyValue = propertyValue;
	}

	public String getPropertyCode() {
		return propertyCode;
	}

	public String getPropertyValue() {
		return propertyValue;
	}
}
