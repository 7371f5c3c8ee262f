package nl.wellenix.android.map.xlmeasurement;

import java.util.ArrayList;

/**
 * 
 *	Receives the result of loading folder measurement collations
 *
 */
public interface XlFolderMeasurementUpdateListener
{
	/**
	 * measurementCode is passed back so the receiver can tell which request this result belongs
	 * to.
	 */
	void onFolderMeasurementsLoaded(String measurementCode, ArrayList<XlFolderMeasurementCollation> measurements);
	void onFolderMeasurementsLoadingFailed();
}
