/*
 * Gives each thread access mode a fixed numeric code. fromString matches the decimal text of a
 * code, for example "3" gives WRITEONLY. Other text gives null, and a null argument throws
 * NullPointerException.
 */
package nl.wellenix.TravelAlert;

public enum ThreadUserAccessMode
	{
	/**
	 * Codes do not follow declaration order: READONLY has ordinal 0 but code 1, so ordinal()
	 * cannot stand in for getValue().
	 */
	READONLY(1),
	READWRITE(0),
	SYSTEM(2),
	WRITEONLY(3);

	private long m_Value;

	ThreadUserAccessMode(long value)
		{
		m_Value = value;
		}

	public Long getValue()
		{
		return m_Value;
		}

	public static ThreadUserAccessMode fromString(String value)
		{
		if(value.equals(ThreadUserAccessMode.READONLY.getValue().toString()))
			return ThreadUserAccessMode.READONLY;
		else if(value.equals(ThreadUserAccessMode.READWRITE.getValue().toString()))
			return ThreadUserAccessMode.READWRITE;
		else if(value.equals(ThreadUserAccessMode.SYSTEM.getValue().toString()))
			return ThreadUserAccessMode.SYSTEM;
		else if(value.equals(ThreadUserAccessMode.WRITEONLY.getValue().toString()))
			return ThreadUserAccessMode.WRITEONLY;
		else
			return null;
		}
	}
