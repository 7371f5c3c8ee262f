/*
 * Snapshot of one location report: coordinate, accuracy, battery level, mode and state, readable
 * only through protected getters. Unlike the other records here it does not implement
 * Serializable.
 */
package nl.wellenix.android.map;

import java.util.Date;

import nl.wellenix.TravelAlert.LocationMode;
import nl.wellenix.TravelAlert.LocationState;

public final class MapLocation {

    private XlGeoCoordinateM m_Coordinate;
    private double m_Accuracy;
    private double m_BatteryLevel;
    private LocationMode m_Mode;
    private LocationState m_State;
    private long m_Timestamp;

    protected XlGeoCoordinateM getCoordinate() {
        return m_Coordinate;
    }

    protected double getAccuracy() {
        return m_Accuracy;
    }

    protected double getBatteryLevel() {
        return m_BatteryLevel;
    }

    protected LocationMode getMode() {
        return m_Mode;
    }

    protected LocationState getState() {
        return m_State;
    }

    protected long getTimestamp() {
        return m_Timestamp;
    }

    protected MapLocation(XlGeoCoordinateM i_Coordinate, double i_Accuracy,
                          double i_BatteryLevel, LocationMode i_Mode, LocationState i_State) {
        m_Coordinate = i_Coordinate;
        m_Accuracy = i_Accuracy;
        m_BatteryLevel = i_BatteryLevel;
        m_Mode = i_Mode;
        m_State = i_State;
        // Stamped with the construction time in milliseconds since the epoch from the device
        // clock; callers cannot supply their own time.
        m_Timestamp = new Date().getTime();
    }
}
