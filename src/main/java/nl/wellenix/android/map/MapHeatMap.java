/*
 * Serializable value holder for one heatmap: its area, code, text, value ranges and zoom levels.
 * Because the class is final and its constructor protected, only code in this package can create
 * one, and afterwards only the area can be replaced.
 */
package nl.wellenix.android.map;

import java.io.Serializable;
import java.util.ArrayList;

public final class MapHeatMap implements Serializable {

	/**
	 * These initial values are always overwritten by the constructor, which may store null.
	 */
	private MapArea m_Area = new MapArea(null, null, null, null);
	private String m_HeatmapCode = null;
	private ArrayList<MapHeatmapRange> m_HeatmapRanges = new ArrayList<MapHeatmapRange>();
	private String m_HeatmapText = null;
	private ArrayList<MapHeatmapZoomLevel> m_HeatmapZoomLevels = new ArrayList<MapHeatmapZoomLevel>();

	protected MapHeatMap(MapArea a_Area, String a_HeatmapCode,  ArrayList<MapHeatmapRange> a_HeatmapRanges, String a_HeatmapText, ArrayList<MapHeatmapZoomLevel> a_HeatmapZoomLevels){
		this.m_Area = a_Area;
		this.m_HeatmapCode = a_HeatmapCode;
		this.m_HeatmapRanges = a_HeatmapRanges;
		this.m_HeatmapText = a_HeatmapText;
		this.m_HeatmapZoomLevels = a_HeatmapZoomLevels;
	}
	
	public MapArea getArea(){
		return this.m_Area;
	}
	
	public void setArea(MapArea m_Area) {
		this.m_Area = m_Area;
	}

	public String getHeatmapCode(){
		return this.m_HeatmapCode;
	}
	
	public ArrayList<MapHeatmapRange> getHeatmapRanges(){
		return this.m_HeatmapRanges;
	}
	
	public String getHeatmapText(){
		return this.m_HeatmapText;
	}
	
	public ArrayList<MapHeatmapZoomLevel> getHeatmapZoomLevels(){
		return this.m_HeatmapZoomLevels;
	}
}
