/*
 * Immutable result row of a folder measurement collation: the code and name of a source and its
 * collated value, copied from the server reply by XlFolderMeasurementManager's background task.
 */
package nl.wellenix.android.map.xlmeasurement;

import java.io.Serializable;

public class XlFolderMeasurementCollation implements Serializable
{
	/**
	 * Fixed version id, so serialized instances keep matching while the fields stay unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	private String _folderMeasurementSourceCode;
	private String _folderMeasurementSourceName;
	private double _folderMeasurementValue;
	
	public XlFolderMeasurementCollation(String folderMeasurementSourceCode, String folderMeasurementSourceName, double folderMeasurementValue)
	{
		_folderMeasurementSourceCode = folderMeasurementSourceCode;
		_folderMeasurementSourceName = folderMeasurementSourceName;
		_folderMeasurementValue = folderMeasurementValue;
	}
	
	public String getFolderMeasurementSourceCode() { return _folderMeasurementSourceCode; }
	public String getFolderMeasurementSourceName() { return _folderMeasurementSourceName; }
	public double getFolderMeasurementValue() { return _folderMeasurementValue; }
}
