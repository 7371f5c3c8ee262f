/*
 * Immutable, serializable settings for one graph element, filled once through the constructor and
 * read through plain getters; the serialVersionUID is fixed at 1, so serialized copies stay
 * compatible while the fields are unchanged.
 */
package nl.wellenix.android.map.xldocuments;

import java.io.Serializable;

/**
 * The settings of a graph element: the graph to fetch, its size in pixels (0 leaves it to the server) and
 * the texts shown while it loads and when it fails.
 */
public class XlDocumentElementGraphConfig implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String _graphId;
	/**
	 * Width and height are stored as given; nothing here checks for negative values.
	 */
	private int _graphWidth;
	private int _graphHeight;
	private String _graphLoadingText;
	private String _graphLoadingFailedText;

	public XlDocumentElementGraphConfig(String graphId, int graphWidth, int graphHeight, String graphLoadingText, String graphLoadingFailedText)
	{
		_graphId = graphId;
		_graphWidth = graphWidth;
		_graphHeight = graphHeight;
		_graphLoadingText = graphLoadingText;
		_graphLoadingFailedText = graphLoadingFailedText;
	}

	public String getGraphId() { return _graphId; }
	public int getGraphWidth() { return _graphWidth; }
	public int getGraphHeight() { return _graphHeight; }
	public String getGraphLoadingText() { return _graphLoadingText; }
	public String getGraphLoadingFailedText() { return _graphLoadingFailedText; }
}
