/*
 * Maps the three item kinds to numeric codes, and fromString matches only the exact decimal text
 * of a code, returning null for any other string.
 */
package nl.wellenix.TravelAlert;

public enum FileType
{
	DOCUMENT	(2),
	FILE		(1),
	FOLDER		(0);

	private FileType(long amp_Value)
	{
		m_Value	= amp_Value;
	}

	public Long			getValue()
	{
		return m_Value;
	}

	private long		m_Value;

	static public FileType		fromString(String amp_Value)
	{
		if (amp_Value.equals(DOCUMENT.getValue().toString()))
			return DOCUMENT;
		if (amp_Value.equals(FILE.getValue().toString()))
			return FILE;
		if (amp_Value.equals(FOLDER.getValue().toString()))
			return FOLDER;
		return null;
	}
}
