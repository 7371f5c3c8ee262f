/*
 * Describes a rectangle by its south-west and north-east corners, each stored as given and
 * replaceable through its setter.
 */
package nl.wellenix.android.map.xlgeo;

import java.io.Serializable;

public class XlGeoRect implements Serializable
{
	private XlGeoCoordinate m_SouthWest;
	private XlGeoCoordinate m_NorthEast;
	
	/**
	 * Same as calling the constructor; it does not check that the corners are non-null or that the
	 * south-west one really lies south and west of the other.
	 */
	public static XlGeoRect initWithSouthWest(XlGeoCoordinate southWest, XlGeoCoordinate northEast)
	{
		return new XlGeoRect(southWest, northEast);
	}
	
	public XlGeoRect(XlGeoCoordinate southWest, XlGeoCoordinate northEast)
	{
		m_SouthWest = southWest;
		m_NorthEast = northEast;
	}
	
	public XlGeoCoordinate getSouthWest() { return m_SouthWest; }
	public void setSouthWest(XlGeoCoordinate southWest) { m_SouthWest = southWest; }
	
	public XlGeoCoordinate getNorthEast() { return m_NorthEast; }
	public void setNorthEast(XlGeoCoordinate northEast) { m_NorthEast = northEast; }
}
