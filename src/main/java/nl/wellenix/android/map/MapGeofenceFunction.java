/*
 * Serializable node holding one function code and its list of property overrides, built from a
 * function override in a geofence reply and stored inside a MapGeofenceModule.
 */
package nl.wellenix.android.map;

import java.io.Serializable;
import java.util.ArrayList;

public class MapGeofenceFunction implements Serializable {
	private String functionCode;
	private ArrayList<nl.wellenix.android.map.MapGeofenceProperty> properties;
	
	public MapGeofenceFunction(String functionCode) {
		this.functionCode = functionCode;
		properties = new ArrayList<nl.wellenix.android.map.MapGeofenceProperty>();
	}
	
	public String getFunctionCode() {
		return functionCode;
	}
	
	public void setFunctionCode(String functionCode) {
		this.functionCode = functionCode;
	}
	
	public ArrayList<MapGeofenceProperty> getProperties() {
		return properties;
	}
	
	/**
	 * Replaces the list reference rather than copying the entries.
	 */
	public void setProperties(ArrayList<MapGeofenceProperty> properties) {
		this.properties = properties;
	}
}
