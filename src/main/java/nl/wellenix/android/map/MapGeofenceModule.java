/*
 * Serializable pair of a module code and a list of MapGeofenceFunction overrides; the list starts
 * empty, the getter hands out the live list so callers can add to it in place, and setFunctions
 * replaces it.
 */
package nl.wellenix.android.map;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module code with its function overrides, built from one module override of the geofence reply.
 */
public class MapGeofenceModule implements Serializable {
	private String moduleCode;
	private ArrayList<MapGeofenceFunction> functions;

	public MapGeofenceModule(String moduleCode) {
		this.moduleCode = moduleCode;
		functions = new ArrayList<MapGeofenceFunction>();
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public ArrayList<MapGeofenceFunction> getFunctions() {
		return functions;
	}

	public void setFunctions(ArrayList<MapGeofenceFunction> functions) {
		this.functions = functions;
	}
}
