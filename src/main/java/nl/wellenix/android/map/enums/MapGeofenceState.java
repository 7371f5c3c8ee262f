/*
 * Geofence states with integer codes 0 to 2 and a display label for each.
 */
package nl.wellenix.android.map.enums;

public enum MapGeofenceState {
    None(0),
    Inside(1),
    Outside(2);

    private int code;

    public int getCode() {
        return code;
    }

    /**
     * None falls through to default, so it gets the label "None".
     */
    public static String getDisplayName(MapGeofenceState state) {
        return switch (state) {
            case Inside: yield "Inside";
            case Outside: yield "Outside";
            default: yield "None";
        };
    }

    MapGeofenceState(int i) { code = i;}
}
