/*
 * Callback interface that is handed a newly reported coordinate.
 */
package nl.wellenix.android.map;

public interface MapLocationUpdateHandler {
    public void onLocationUpdate(XlGeoCoordinateM i_NewCoordinate);
}
