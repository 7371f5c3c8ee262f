/*
 * Maps function display-mode codes to constants; fromString needs the exact decimal text, so "1"
 * gives DISABLED and anything other than "0", "1" or "2" gives null.
 */
package nl.wellenix.TravelAlert;

public enum FolderDocumentObjectFunctionDisplayMode
{
	DISABLED(1),
	ENABLED(2),
	INVISIBLE(0);
	
	private long m_Value;
	
	FolderDocumentObjectFunctionDisplayMode(long	value) { m_Value = value; }
	
	public Long getValue() { return m_Value; }
	
	public static FolderDocumentObjectFunctionDisplayMode fromString(String s)
	{
		if (s.equals(DISABLED.getValue().toString())) { return DISABLED; }
		if (s.equals(ENABLED.getValue().toString())) { return ENABLED; }
		if (s.equals(INVISIBLE.getValue().toString())) { return INVISIBLE; }
		return null;
	}
}
