/*
 * Maps property display-mode codes to constants; INPUTOUTPUT is code 0 though listed second, and
 * fromString returns null for text other than exactly "0", "1" or "2".
 */
package nl.wellenix.TravelAlert;

public enum FolderDocumentObjectPropertyDisplayMode
{
	HIDDEN(2),
	INPUTOUTPUT(0),
	OUTPUT(1);
	
	private long m_Value;
	
	FolderDocumentObjectPropertyDisplayMode(long	value) { m_Value = value; }
	
	public Long getValue() { return m_Value; }
	
	public static FolderDocumentObjectPropertyDisplayMode fromString(String s)
	{
		if (s.equals(HIDDEN.getValue().toString())) { return HIDDEN; }
		if (s.equals(INPUTOUTPUT.getValue().toString())) { return INPUTOUTPUT; }
		if (s.equals(OUTPUT.getValue().toString())) { return OUTPUT; }
		return null;
	}
}
