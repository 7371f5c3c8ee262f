/*
 * Holds a free-text description together with a single coordinate; both are stored exactly as
 * passed to the constructor or setters, without checks, so either may be null.
 */
package nl.wellenix.android.map.xlgeo;

import java.io.Serializable;

public class XlGeoLocation implements Serializable 
{
	private String m_Description;
	private XlGeoCoordinate m_Coordinate;
	
	public XlGeoLocation(String description, XlGeoCoordinate coordinate)
	{
		m_Description = description;
		m_Coordinate = coordinate;
	}
	
	public String getDescription() { return m_Description; }
	public void setDescription(String description) { m_Description = description; }

	public XlGeoCoordinate getCoordinate() { return m_Coordinate; }
	public void setCoordinate(XlGeoCoordinate coordinate) { m_Coordinate = coordinate; }
}
