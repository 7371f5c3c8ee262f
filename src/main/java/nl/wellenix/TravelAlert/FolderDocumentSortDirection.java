/*
 * Maps sort direction codes to constants through getValue and fromString; "0" gives ASCENDING, "1"
 * DESCENDING, and other text null.
 */
package nl.wellenix.TravelAlert;

public enum FolderDocumentSortDirection
{
	ASCENDING(0),
	DESCENDING(1);

	private long m_Value;

	FolderDocumentSortDirection(long	value) { m_Value = value; }
	
	public Long getValue() { return m_Value; }
	
	public static FolderDocumentSortDirection fromString(String s)
	{
		if (s.equals(ASCENDING.getValue().toString())) { return ASCENDING; }
		if (s.equals(DESCENDING.getValue().toString())) { return DESCENDING; }
		return null;
	}
}
