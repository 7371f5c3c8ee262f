/*
 * Describes one step within a route leg, with the same fields as a leg except the step list: a
 * description, begin and end coordinates, and a duration and distance each held both as an int and
 * as display text. All fields are mutable and unchecked.
 */
package nl.wellenix.android.map.xlgeo;

import java.io.Serializable;

public class XlGeoRouteStep implements Serializable
{
    private String m_Description;
    private XlGeoCoordinate m_BeginCoordinate;
    private XlGeoCoordinate m_EndCoordinate;
    /**
     * Kept separately from m_DurationDescription; each setter changes only its own field, so the
     * number and its text can drift apart.
     */
    private int m_Duration;
    private String m_DurationDescription;
    private int m_Distance;
    private String m_DistanceDescription;
      
    /**
     * Stores every argument as given; null coordinates or texts are accepted, and negative numbers
     * are not rejected.
     */
    public XlGeoRouteStep(String description,
											    XlGeoCoordinate beginCoordinate,
											    XlGeoCoordinate endCoordinate,
											    int duration,
											    String durationDescription,
											    int distance,
											    String distanceDescription)
    {
        m_Description = description;
        m_BeginCoordinate = beginCoordinate;
        m_EndCoordinate = endCoordinate;
        m_Duration = duration;
        m_DurationDescription = durationDescription;
        m_Distance = distance;
        m_DistanceDescription = distanceDescription;
    }

    public XlGeoCoordinate getBeginCoordinate() { return m_BeginCoordinate; }
    public void setBeginCoordinate(XlGeoCoordinate value) { m_BeginCoordinate = value; }

    public String getDescription() { return m_Description; }
    public void setDescription(String value) { m_Description = value; }

    public int getDistance() { return m_Distance; }
    public void setDistance(int value) { m_Distance = value; }

    public String getDistanceDescription() { return m_DistanceDescription; }
    public void setDistanceDescription(String value) { m_DistanceDescription = value; }

    public int getDuration() { return m_Duration; }
    public void setDuration(int value) { m_Duration = value; }

    public String getDurationDescription() { return m_DurationDescription; }
    public void setDurationDescription(String value) { m_DurationDescription = value; }

    public XlGeoCoordinate getEndCoordinate() { return m_EndCoordinate; }
    public void setEndCoordinate(XlGeoCoordinate value) { m_EndCoordinate = value; }
}
