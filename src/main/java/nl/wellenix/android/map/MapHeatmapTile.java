/*
 * Serializable record of one heatmap cell: a value and the tile's X and Y position, set once by
 * the protected constructor and read through getters with no setters. The boxed fields can hold
 * null.
 */
package nl.wellenix.android.map;

import java.io.Serializable;

public final class MapHeatmapTile implements Serializable {

    private Double m_HeatmapTileValue;
    private Long m_TileXPos;
    private Long m_TileYPos;

    protected MapHeatmapTile(Double i_HeatmapTileValue, Long i_TileXPos, Long i_TileYPos) {
        m_HeatmapTileValue = i_HeatmapTileValue;
        m_TileXPos = i_TileXPos;
        m_TileYPos = i_TileYPos;
    }

    public Double getHeatmapTileValue() {
        return m_HeatmapTileValue;
    }

    public Long getTileXPos() {
        return m_TileXPos;
    }

    public Long getTileYPos() {
        return m_TileYPos;
    }
}
