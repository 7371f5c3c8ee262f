/*
 * Maps document sort-order codes to constants. Code 0 is DOCUMENTVERSIONPUBLISHTIME, listed last,
 * so ordinal() and getValue() disagree; fromString returns null for text other than "0" to "3".
 */
package nl.wellenix.TravelAlert;

public enum FolderDocumentSortOrder
{
	DOCUMENTCODE(1),
	DOCUMENTNAME(2),
	DOCUMENTREADCOUNT(3),
	DOCUMENTVERSIONPUBLISHTIME(0);

	private long m_Value;

	FolderDocumentSortOrder(long	value) { m_Value = value; }
	
	public Long getValue() { return m_Value; }
	
	public static FolderDocumentSortOrder fromString(String s)
	{
		if (s.equals(DOCUMENTCODE.getValue().toString())) { return DOCUMENTCODE; }
		if (s.equals(DOCUMENTNAME.getValue().toString())) { return DOCUMENTNAME; }
		if (s.equals(DOCUMENTREADCOUNT.getValue().toString())) { return DOCUMENTREADCOUNT; }
		if (s.equals(DOCUMENTVERSIONPUBLISHTIME.getValue().toString())) { return DOCUMENTVERSIONPUBLISHTIME; }
		return null;
	}
}
