/*
 * Maps numeric display-mode codes to named constants and back: getValue gives the code and
 * fromString turns its decimal text into the constant.
 */
package nl.wellenix.TravelAlert;

public enum FolderDocumentObjectDisplayMode
{
	/**
	 * Listed alphabetically, not by code, so ordinal() differs from getValue(): DIMINISHED has
	 * ordinal 0 but code 6.
	 */
	DIMINISHED(6),
	DISABLED(7),
	ELEVATED(1),
	ERROR(5),
	ESSENTIAL(2),
	INFORMATION(3),
	STANDARD(0),
	SUCCESS(8),
	WARNING(4);

	private long m_Value;

	FolderDocumentObjectDisplayMode(long	value) { m_Value = value; }
	
	public Long getValue() { return m_Value; }
	
	/**
	 * Exact text match, e.g. "4" gives WARNING; "9" or " 4" gives null, and a null s throws
	 * NullPointerException.
	 */
	public static FolderDocumentObjectDisplayMode fromString(String s)
	{
		if (s.equals(DIMINISHED.getValue().toString())) { return DIMINISHED; }
		if (s.equals(DISABLED.getValue().toString())) { return DISABLED; }
		if (s.equals(ELEVATED.getValue().toString())) { return ELEVATED; }
		if (s.equals(ERROR.getValue().toString())) { return ERROR; }
		if (s.equals(ESSENTIAL.getValue().toString())) { return ESSENTIAL; }
		if (s.equals(INFORMATION.getValue().toString())) { return INFORMATION; }
		if (s.equals(STANDARD.getValue().toString())) { return STANDARD; }
		if (s.equals(SUCCESS.getValue().toString())) { return SUCCESS; }
		if (s.equals(WARNING.getValue().toString())) { return WARNING; }
		return null;
	}
}
