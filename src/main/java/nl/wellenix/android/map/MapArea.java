/*
 * Serializable holder of a heatmap's four bounds; the protected constructor limits creation to
 * this package and subclasses, and no shown member changes the fields afterwards.
 */
package nl.wellenix.android.map;

import java.io.Serializable;

/**
 * The area of a heatmap: its minimum and maximum latitude and longitude; the fields are boxed, so any
 * of them may be null.
 */
public final class MapArea implements Serializable {

	private Double m_MinimumLatitude;
	private Double m_MinimumLongitude;
	private Double m_MaximumLatitude;
	private Double m_MaximumLongitude;

	protected MapArea(Double i_MinimumLatitude, Double i_MinimumLongitude, Double i_MaximumLatitude, Double i_MaximumLongitude) {
		m_MinimumLatitude = i_MinimumLatitude;
		m_MinimumLongitude = i_MinimumLongitude;
		m_MaximumLatitude = i_MaximumLatitude;
		m_MaximumLongitude = i_MaximumLongitude;
	}
}
