/*
 * Lists the three geofence shapes that LocationMapMessage can refer to.
 */
package nl.wellenix.android.map.xlorganisation;

public enum MapGeofenceType {
    Circle,
    Rectangle,
    Beacon
}
