/*
 * Serializable, read-only entry in a heatmap's range list: a color stored as a Long, a description
 * and a minimum value.
 */
package nl.wellenix.android.map;

import java.io.Serializable;

public final class MapHeatmapRange implements Serializable {

	private Long m_HeatmapRangeColor;
	private String m_HeatmapRangeDescription;
	private Double m_HeatmapRangeMinimumValue;
	
	/**
	 * Boxed types let each field be null, and the getters return them as stored.
	 */
	protected MapHeatmapRange(Long HeatmapRangeColor, String HeatmapRangeDescription, Double HeatmapRangeMinimumValue){
		this.m_HeatmapRangeColor = HeatmapRangeColor;
		this.m_HeatmapRangeDescription = HeatmapRangeDescription;
		this.m_HeatmapRangeMinimumValue = HeatmapRangeMinimumValue;
	}

	public Long getHeatmapRangeColor(){
		return this.m_HeatmapRangeColor;
	}
	
	public String getHeatmapRangeDescription() {
		return this.m_HeatmapRangeDescription;
	}
	
	public Double getHeatmapRangeMinimumValue() {
		return this.m_HeatmapRangeMinimumValue;
	}
	
	
}
