/*
 * Serializable record of one message placed on a location map. It holds the owning document code,
 * the linked geofence code and shape, the message's code, name and description, a point, and a
 * rectangular zone given as four bounds. All values are set once in the constructor and are only
 * read after that.
 */
package nl.wellenix.android.map.xlorganisation;

import java.io.Serializable;

public class LocationMapMessage implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String _documentCode;
    /**
     * The zone bounds are whole-number longs kept exactly as passed. Nothing checks that left <=
     * right or bottom <= top, so callers must not assume the zone is well ordered.
     */
    private long _locationMessageZoneYTop;
    private long _locationMessageZoneYBottom;
    private long _locationMessageZoneXRight;
    private long _locationMessageZoneXLeft;
    /**
     * The message point is stored separately from the zone, and nothing requires it to lie inside
     * the zone bounds.
     */
    private long _locationMessageY;
    private long _locationMessageX;
    private String _locationMessageName;
    private String _locationMessageDescription;
    /**
     * The capital L differs from the other field names; getLocationMessageCode reads this field.
     */
    private String _LocationMessageCode;
    private String _geofenceCode;
    /**
     * Holds the shape (Circle, Rectangle or Beacon) of the geofence named by _geofenceCode.
     */
    private MapGeofenceType _mapGeofenceType;

    /**
     * The arguments are positional, and the zone bounds arrive in the order left, right, bottom,
     * top, not in the field order. Swapping two long arguments still compiles: passing top in the
     * bottom slot stores an inverted zone without any error.
     */
    public LocationMapMessage(String documentCode, String geofenceCode, MapGeofenceType mapGeofenceType, String locationMessageCode, String locationMessageDescription, String locationMessageName, long locationMessageX, long locationMessageY, long locationMessageZoneXLeft, long locationMessageZoneXRight, long locationMessageZoneYBottom, long locationMessageZoneYTop)
    {
        _documentCode = documentCode;
        _geofenceCode = geofenceCode;
        _mapGeofenceType = mapGeofenceType;
        _LocationMessageCode = locationMessageCode;
        _locationMessageDescription = locationMessageDescription;
        _locationMessageName = locationMessageName;
        _locationMessageX = locationMessageX;
        _locationMessageY = locationMessageY;
        _locationMessageZoneXLeft = locationMessageZoneXLeft;
        _locationMessageZoneXRight = locationMessageZoneXRight;
        _locationMessageZoneYBottom = locationMessageZoneYBottom;
        _locationMessageZoneYTop = locationMessageZoneYTop;
    }

    public String getDocumentCode() {
        return _documentCode;
    }

    public String getGeofenceCode() { return _geofenceCode; }

    public MapGeofenceType getMapGeofenceType() { return _mapGeofenceType; }

    public String getLocationMessageCode() {
        return _LocationMessageCode;
    }

    public String getLocationMessageDescription() {
        return _locationMessageDescription;
    }

    public String getLocationMessageName() {
        return _locationMessageName;
    }

    public long getLocationMessageX() {
        return _locationMessageX;
    }

    public long getLocationMessageY() {
        return _locationMessageY;
    }

    public long getLocationMessageZoneXLeft() {
        return _locationMessageZoneXLeft;
    }

    public long getLocationMessageZoneXRight() {
        return _locationMessageZoneXRight;
    }

    public long getLocationMessageZoneYBottom() {
        return _locationMessageZoneYBottom;
    }

    public long getLocationMessageZoneYTop() {
        return _locationMessageZoneYTop;
    }
}
