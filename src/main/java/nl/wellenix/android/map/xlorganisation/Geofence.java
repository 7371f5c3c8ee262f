/*
 * Value holder pairing a geofence code with its trigger type and geofence type. It has no setters,
 * and it is Serializable so it can be passed through Java serialization.
 */
package nl.wellenix.android.map.xlorganisation;

import java.io.Serializable;

import nl.wellenix.TravelAlert.GeofenceTriggerType;
import nl.wellenix.TravelAlert.GeofenceType;

public class Geofence implements Serializable
{
    private static final long serialVersionUID = 1L;

    String _geofenceCode;
    GeofenceTriggerType _geofenceTriggerType;
    GeofenceType _geofenceType;

    /**
     * Stores the three arguments as given, with no null checks, so any getter may return null.
     */
    public Geofence(String geofenceCode, GeofenceTriggerType geofenceTriggerType, GeofenceType geofenceType)
    {
        _geofenceCode = geofenceCode;
        _geofenceTriggerType = geofenceTriggerType;
        _geofenceType = geofenceType;
    }

    public String getGeofenceCode()
    {
        return _geofenceCode;
    }

    public GeofenceTriggerType getGeofenceTriggerType()
    {
        return _geofenceTriggerType;
    }

    public GeofenceType getGeofenceType()
    {
        return _geofenceType;
    }
}
