/*
 * Holds one computed route: an encoded polyline string, its legs, a bounding rectangle, the point
 * list and an input coordinate. Values are kept as passed in, with no decoding and no consistency
 * check between the polyline and the coordinate list.
 */
package nl.wellenix.android.map.xlgeo;

import java.io.Serializable;
import java.util.ArrayList;

public class XlGeoRoute implements Serializable 
{
	private String m_PolyLine;
	private ArrayList<XlGeoRouteLeg> m_Legs;
	private XlGeoRect m_BoundingRect;
	private ArrayList<XlGeoCoordinate> m_Coordinates;
	/**
	 * Set only by the constructor; unlike the other fields it has a getter but no setter.
	 */
	private XlGeoCoordinate m_InputCoordinate;
		
	public XlGeoRoute(String polyLine, 
												   ArrayList<XlGeoRouteLeg> legs, 
												   XlGeoRect boundingRect, 
												   ArrayList<XlGeoCoordinate> coordinates,
												   XlGeoCoordinate _inputCoordinate) 
	{
		m_PolyLine = polyLine;
		// The list is kept by reference, not copied, so later edits through the caller's list or
		// through getLegs() change this route.
		m_Legs = legs;
		m_BoundingRect = boundingRect;
		m_Coordinates = coordinates;
		m_InputCoordinate = _inputCoordinate;
	}
	
	public XlGeoRect getBoundingRect() { return m_BoundingRect; }
	public void setBoundingRect(XlGeoRect value) { m_BoundingRect = value; }
	
	public ArrayList<XlGeoCoordinate> getCoordinates() { return m_Coordinates; }
	public void setCoordinates(ArrayList<XlGeoCoordinate> value) { m_Coordinates = value; }
	
	public ArrayList<XlGeoRouteLeg> getLegs() { return m_Legs; }
	public void setLegs(ArrayList<XlGeoRouteLeg> value) { m_Legs = value; }
	
	public String getPolyLine() { return m_PolyLine; }
	public void setPolyLine(String value) { m_PolyLine = value; }

	public XlGeoCoordinate getInputCoordinate() { return m_InputCoordinate; } 
}
