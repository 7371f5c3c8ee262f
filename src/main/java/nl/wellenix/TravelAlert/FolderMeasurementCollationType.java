/*
 * Maps measurement collation type codes to constants; USER is code 0 and FOLDER is code 1, and
 * fromString returns null for any other text.
 */
package nl.wellenix.TravelAlert;

public enum FolderMeasurementCollationType
{
	FOLDER(1),
	USER(0);

	private long m_Value;

	FolderMeasurementCollationType(long	value) { m_Value = value; }
	
	public Long getValue() { return m_Value; }
	
	public static FolderMeasurementCollationType fromString(String s)
	{
		if (s.equals(FOLDER.getValue().toString())) { return FOLDER; }
		if (s.equals(USER.getValue().toString())) { return USER; }
		return null;
	}
}
