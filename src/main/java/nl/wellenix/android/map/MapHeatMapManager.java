/*
 * Holds the connection and application code used for heatmap work. The loading flags, the heatmap
 * list and the tile mapping are static, so every instance shares them.
 */
package nl.wellenix.android.map;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapHeatMapManager {
	private static boolean loadingHeatmaps = false;
	private static boolean loadingHeatmapTiles = false;
	private static ArrayList<MapHeatMap> heatMaps;
	private static HashMap<String, ArrayList<MapHeatmapTile>> heatMapTilesMapping = new HashMap<String, ArrayList<MapHeatmapTile>>();
	   
	private static MapTraceManager traceManager;
	
	private nl.wellenix.android.map.MapConnectionManager connection;
	
	private String applicationCode;

	protected MapHeatMapManager(MapConnectionManager p_Connection, String p_ApplicationCode, MapTraceManager p_TraceManager){
		this.connection = p_Connection;
		// The trace manager is static, so each construction replaces it for all instances.
		traceManager = p_TraceManager;
		this.applicationCode = p_ApplicationCode;
	}
}
