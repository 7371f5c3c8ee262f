/*
 * Serializable record of one heatmap zoom level: its index and the height and width one tile
 * covers in degrees. The values are fixed by the protected constructor, read through getters and
 * never changed, and the boxed fields can hold null.
 */
package nl.wellenix.android.map;

import java.io.Serializable;

public final class MapHeatmapZoomLevel implements Serializable {

    private Long m_HeatmapZoomLevelIndex;
    private Double m_TileHeightInDegrees;
    private Double m_TileWidthInDegrees;

    protected MapHeatmapZoomLevel(Long i_HeatmapZoomLevelIndex, Double i_TileHeightInDegrees, Double i_TileWidthInDegrees) {
        m_HeatmapZoomLevelIndex = i_HeatmapZoomLevelIndex;
        m_TileHeightInDegrees = i_TileHeightInDegrees;
        m_TileWidthInDegrees = i_TileWidthInDegrees;
    }

    public Long getHeatmapZoomLevelIndex() {
        return m_HeatmapZoomLevelIndex;
    }

    public Double getTileHeightInDegrees() {
        return m_TileHeightInDegrees;
    }

    public Double getTileWidthInDegrees() {
        return m_TileWidthInDegrees;
    }
}
