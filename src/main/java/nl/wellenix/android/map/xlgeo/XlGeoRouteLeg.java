/*
 * Describes one leg of a route: its description, begin and end coordinates, a numeric duration and
 * distance each paired with a display text, and the ordered steps inside it. It is a plain mutable
 * holder; nothing ties the numbers to their texts or the leg's endpoints to its first and last
 * step.
 */
package nl.wellenix.android.map.xlgeo;

import java.io.Serializable;
import java.util.ArrayList;

public class XlGeoRouteLeg implements Serializable 
{
    private String m_Description;
    private XlGeoCoordinate m_BeginCoordinate;
    private XlGeoCoordinate m_EndCoordinate;
    /**
     * Its unit is not fixed here, and setDuration does not update m_DurationDescription, so both
     * must be changed together to keep them consistent.
     */
    private int m_Duration;
    private String m_DurationDescription;
    /**
     * Distance as an int; like the duration, it is stored independently of its text form.
     */
    private int m_Distance;
    private String m_DistanceDescription;
    /**
     * Stored by reference; getSteps returns this same list, so changes made to it alter this leg.
     */
    private ArrayList<XlGeoRouteStep> m_Steps;
    
    public XlGeoRouteLeg(String description,
											    XlGeoCoordinate beginCoordinate,
											    XlGeoCoordinate endCoordinate,
											    int duration,
											    String durationDescription,
											    int distance,
											    String distanceDescription,
											    ArrayList<XlGeoRouteStep> steps) 
    {
        m_Description = description;
        m_BeginCoordinate = beginCoordinate;
        m_EndCoordinate = endCoordinate;
        m_Duration = duration;
        m_DurationDescription = durationDescription;
        m_Distance = distance;
        m_DistanceDescription = distanceDescription;
        m_Steps = steps;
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

    public ArrayList<XlGeoRouteStep> getSteps() { return m_Steps; }
    public void setSteps(ArrayList<XlGeoRouteStep> value) { m_Steps = value; }
}
