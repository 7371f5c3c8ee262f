/*
 * Mutable, serializable holder for tracking state: the current, last known and last logged
 * coordinates, the location state and the next time a location is due for the back office. Each
 * field has a plain getter and setter that store and return the reference as given, with no null
 * checks.
 */
package nl.wellenix.android.map;

import java.io.Serializable;
import java.util.Date;

import nl.wellenix.TravelAlert.LocationState;

class MapLocationState implements Serializable {

    private XlGeoCoordinateM currentLocation = null;
    private XlGeoCoordinateM lastKnownLocation = null;
    private XlGeoCoordinateM lastLoggedLocation = null;
    private LocationState locationState = null;

    public XlGeoCoordinateM getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(XlGeoCoordinateM currentLocation) {
        this.currentLocation = currentLocation;
    }

    public XlGeoCoordinateM getLastKnownLocation() {
        return lastKnownLocation;
    }

    public void setLastKnownLocation(XlGeoCoordinateM lastKnownLocation) {
        this.lastKnownLocation = lastKnownLocation;
    }

    public XlGeoCoordinateM getLastLoggedLocation() {
        return lastLoggedLocation;
    }

    public void setLastLoggedLocation(XlGeoCoordinateM lastLoggedLocation) {
        this.lastLoggedLocation = lastLoggedLocation;
    }

    public LocationState getLocationState() {
        return locationState;
    }

    public void setLocationState(LocationState locationState) {
        this.locationState = locationState;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this state as
     * well.
     */
    public Date getNextBackOfficeLocationTimeStamp() {
        return nextBackOfficeLocationTimeStamp;
    }

    public void setNextBackOfficeLocationTimeStamp(Date nextBackOfficeLocationTimeStamp) {
        this.nextBackOfficeLocationTimeStamp = nextBackOfficeLocationTimeStamp;
    }

    /**
     * Declared after its accessors, but field initializers still run before the constructor body,
     * so this null is always replaced by the constructor argument.
     */
    private Date nextBackOfficeLocationTimeStamp = null;

    /**
     * Any of the five values may be null; the constructor stores them as given.
     */
    public MapLocationState(XlGeoCoordinateM currentLocation, XlGeoCoordinateM lastKnownLocation,
                            XlGeoCoordinateM lastLoggedLocation, LocationState locationState,
                            Date nextBackOfficeLocationTimeStamp) {
        super();
        this.currentLocation = currentLocation;
        this.lastKnownLocation = lastKnownLocation;
        this.lastLoggedLocation = lastLoggedLocation;
        this.locationState = locationState;
        this.nextBackOfficeLocationTimeStamp = nextBackOfficeLocationTimeStamp;
    }
}
