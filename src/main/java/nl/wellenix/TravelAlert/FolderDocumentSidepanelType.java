/*
 * Maps side-panel type codes to constants: "1" parses to FUNCTION, "0" to LIST, and anything else
 * to null.
 */
package nl.wellenix.TravelAlert;

public enum FolderDocumentSidepanelType
{
	FUNCTION(1),
	LIST(0);

	private long m_Value;

	FolderDocumentSidepanelType(long	value) { m_Value = value; }
	
	public Long getValue() { return m_Value; }
	
	public static FolderDocumentSidepanelType fromString(String s)
	{
		if (s.equals(FUNCTION.getValue().toString())) { return FUNCTION; }
		if (s.equals(LIST.getValue().toString())) { return LIST; }
		return null;
	}
}
