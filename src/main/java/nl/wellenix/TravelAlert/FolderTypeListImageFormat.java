/*
 * Maps four image formats to numeric codes and back. fromString matches the decimal text of each
 * code, so "2" gives SQUARE, unknown text gives null, and a null argument throws.
 */
package nl.wellenix.TravelAlert;

public enum FolderTypeListImageFormat {
	CIRCLE(3), NONE(0), RECTANGLE(1), SQUARE(2);
	
	private long m_Value;
	
	private FolderTypeListImageFormat(long argValue)
	{
		m_Value = argValue;
	}
	
	public Long getValue()
	{
		return m_Value;
	}
	public static FolderTypeListImageFormat fromString(String argValue)
	{
		if (argValue.equals(CIRCLE.getValue().toString())) return(CIRCLE);
		if (argValue.equals(NONE.getValue().toString())) return(NONE);
		if (argValue.equals(RECTANGLE.getValue().toString())) return(RECTANGLE);
		if (argValue.equals(SQUARE.getValue().toString())) return(SQUARE);
		return(null);
	}
}
