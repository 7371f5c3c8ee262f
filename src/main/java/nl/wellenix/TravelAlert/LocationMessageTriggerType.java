/*
 * Pairs each trigger kind with a numeric code, kept as decimal text and read back by fromString.
 */
package nl.wellenix.TravelAlert;

public enum LocationMessageTriggerType
{
	ENTERED		(1),
	LEFT		(2);
	
	private long m_Value;

	private LocationMessageTriggerType(long value)
	{
		m_Value = value;
	}
	
	public Long getValue()
	{
		return m_Value;
	}
	
	public static LocationMessageTriggerType fromString(String value)
	{
		if (value.equals(ENTERED.getValue().toString()))
			return ENTERED;
		if (value.equals(LEFT.getValue().toString()))
			return LEFT;
		// Unmatched text such as "3" returns null.
		return null;
	}
}
