package nl.wellenix.android.map.xlgeo;

import java.io.Serializable;

/**
 * A point kept both as WGS84-style degrees and as RD metres. The RD values are worked out once, in
 * the constructor.
 */
public class XlGeoCoordinate implements Serializable {

    public double m_Longitude; // in dec.degrees
    public double m_Latitude; // in dec.degrees
    public double m_RDX; // RD coordinate
    public double m_RDY; // RD coordinate

    /**
     * Not referenced in this class; the methods use Math.PI.
     */
    static final double g_Pi = 3.14159265358979323846;

    public XlGeoCoordinate(double latitude, double longitude)
    {
        m_Latitude = latitude;
        m_Longitude = longitude;

        // Convert to RD
        final double RDORIGINX = 155000.0;
        final double RDORIGINY = 463000.0;

        // Offsets from the reference point, scaled by 0.36 to the units the polynomial expects. At
        // the reference point both offsets are 0, so RD becomes exactly (155000, 463000).
        double dLatAbs = 0.36 * (m_Latitude - 52.1551744);
        double dLonAbs = 0.36 * (m_Longitude - 5.38720621);

        // Polynomial approximation, intended for points near the reference point.
        m_RDX = RDORIGINX + (190094.945 * dLonAbs + -11832.228 * dLatAbs * dLonAbs +
            -144.221 * Math.pow(dLatAbs, 2) * dLonAbs + -32.391 * Math.pow(dLonAbs, 3) +
            -.705 * dLatAbs + -2.340 * Math.pow(dLatAbs, 3) * dLonAbs + -.608 * dLatAbs * Math.pow(dLonAbs, 3) +
            -0.008 * Math.pow(dLonAbs, 2) + .148 * Math.pow(dLatAbs, 2) * Math.pow(dLonAbs, 3));

        m_RDY = RDORIGINY + (309056.544 * dLatAbs + 3638.893 * Math.pow(dLonAbs, 2) +
            73.077 * Math.pow(dLatAbs, 2) + -157.984 * dLatAbs * Math.pow(dLonAbs, 2) +
            59.788 * Math.pow(dLatAbs, 3) + 0.433 * dLonAbs + -6.439 * Math.pow(dLatAbs, 2) * Math.pow(dLonAbs, 2) +
            -.032 * dLatAbs * dLonAbs + .092 * Math.pow(dLonAbs, 4) + -0.054 * dLatAbs * Math.pow(dLonAbs, 4));
    }
    /** Get the latitude of this point in dec. degrees. */
    public double getLatitude()
    {
        return m_Latitude;
    }
    /** Set the latitude of this point in dec. degrees. */
    public void setLatitude(double value)
    {
        m_Latitude = value;
    }
    /** Get the longitude of this point in dec. degrees. */
    public double getLongitude()
    {
        return m_Longitude;
    }
    /** Set the longitude of this point in dec. degrees. */
    public void setLongitude(double value)
    {
        m_Longitude = value;
    }

    public double getRDX()
    {
        return m_RDX;
    }
    public double getRDY()
    {
        return m_RDY;
    }
    /*
    Calculate the distance between two points in meters
    */
    public int distanceToCoordinate(XlGeoCoordinate coordinateToCompare)
    {
        double longDiff = m_Longitude - coordinateToCompare.m_Longitude;
        int distance = (int)(Math.acos
                (Math.cos(deg2rad(90 - m_Latitude)) * Math.cos(deg2rad(90 - coordinateToCompare.m_Latitude)) +
                Math.sin(deg2rad(90 - m_Latitude)) * Math.sin(deg2rad(90 - coordinateToCompare.m_Latitude)) * Math.cos(deg2rad(longDiff)))
                        * 6371 * 1000);
        return distance;
    }
    /*
    Calculate the distance between this point and the specified line in meters using RD information
    */
    public int distanceToLine(XlGeoLine lineToCompare)
    {
        // Works in planar RD metres, so it is only valid where the RD values are.
        double lineDX = lineToCompare.m_To.m_RDX - lineToCompare.m_From.m_RDX;
        double lineDY = lineToCompare.m_To.m_RDY - lineToCompare.m_From.m_RDY;
        double pointDX = m_RDX - lineToCompare.m_From.m_RDX;
        double pointDY = m_RDY - lineToCompare.m_From.m_RDY;

        // project the point onto the line, clamped to the segment ends
        double lineLengthSq = Math.pow(lineDX, 2) + Math.pow(lineDY, 2);
        double t = lineLengthSq == 0 ? 0 : (lineDX * pointDX + lineDY * pointDY) / lineLengthSq;
        // Clamping t to 0..1 measures to the nearest endpoint when the projection falls outside
        // the segment.
        double nearestDX = Math.min(Math.max(t, 0), 1) * lineDX;
        double nearestDY = Math.min(Math.max(t, 0), 1) * lineDY;

        return Double.valueOf(Math.floor(Math.sqrt(Math.pow(pointDX - nearestDX, 2) + Math.pow(pointDY - nearestDY, 2)))).intValue();
   }
    /*
    Calculate the bearing from this point to the specified other point in degrees
    */
    public double bearingToCoordinate(XlGeoCoordinate p2CoordinateToCompare)
    {
        double lat1 = deg2rad(m_Latitude);
        double lon1 = deg2rad(m_Longitude);
        double lat2 = deg2rad(p2CoordinateToCompare.getLatitude());
        double lon2 = deg2rad(p2CoordinateToCompare.getLongitude());
        double dLon = lon2-lon1;

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1)*Math.sin(lat2) -
            Math.sin(lat1)*Math.cos(lat2)*Math.cos(dLon);
        return (rad2deg(Math.atan2(y, x)));
    }
    double deg2rad(double deg)
    {
        return deg * Math.PI / 180;
    }
    double rad2deg(double rad)
    {
        return rad * 180 / Math.PI;
    }
}
