/*
 * Maps folder item type codes to constants: "0" parses to DOCUMENT, "1" to FILE, and other text to
 * null.
 */
package nl.wellenix.TravelAlert;

public enum FolderItemType
{
	DOCUMENT(0),
	FILE(1);

	private long m_Value;

	FolderItemType(long	value) { m_Value = value; }
	
	public Long getValue() { return m_Value; }
	
	public static FolderItemType fromString(String s)
	{
		if (s.equals(DOCUMENT.getValue().toString())) { return DOCUMENT; }
		if (s.equals(FILE.getValue().toString())) { return FILE; }
		return null;
	}
}
