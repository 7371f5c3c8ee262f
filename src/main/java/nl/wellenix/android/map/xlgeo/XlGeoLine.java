/*
 * Plain serializable pair of endpoints; the fields are public and mutable, so any holder can move
 * either end.
 */
package nl.wellenix.android.map.xlgeo;

import java.io.Serializable;

/**
 * A line segment between two points, measured against in RD metres by XlGeoCoordinate.distanceToLine.
 */
public class XlGeoLine implements Serializable {

    public XlGeoCoordinate m_From;
    public XlGeoCoordinate m_To;

    public XlGeoLine(XlGeoCoordinate from, XlGeoCoordinate to)
    {
        m_From = from;
        m_To = to;
    }
}
