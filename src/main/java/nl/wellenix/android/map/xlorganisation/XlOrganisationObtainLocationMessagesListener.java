/*
 * Callbacks that deliver location messages found for a geofence (together with the matching
 * geofences), messages found for an area, and the segments of a loaded location map.
 */
package nl.wellenix.android.map.xlorganisation;

import java.util.ArrayList;

public interface XlOrganisationObtainLocationMessagesListener {
    void onLocationMessagesForGeofenceObtained(ArrayList<XlLocationMessage> messages, ArrayList<Geofence> geofences);
    void onLocationMessagesForAreaObtained(ArrayList<XlLocationMessage> messages);
    void onLocationMapLoaded(ArrayList<LocationMapSegment> segments);
}
