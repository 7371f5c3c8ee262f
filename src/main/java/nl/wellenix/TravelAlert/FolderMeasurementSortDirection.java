/*
 * Maps the two sort directions to numeric codes and back; fromString compares against each code's
 * decimal text and returns null for anything else.
 */
package nl.wellenix.TravelAlert;

public enum FolderMeasurementSortDirection {
	ASCENDING(0), DESCENDING(1);
	
	private long m_Value;
	
	private FolderMeasurementSortDirection(long argValue)
	{
		m_Value = argValue;
	}
	
	public Long getValue()
	{
		return m_Value;
	}
	public static FolderMeasurementSortDirection fromString(String argValue)
	{
		if (argValue.equals(ASCENDING.getValue().toString())) return(ASCENDING);
		if (argValue.equals(DESCENDING.getValue().toString())) return(DESCENDING);
		return(null);
	}
}
