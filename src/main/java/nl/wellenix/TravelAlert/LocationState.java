/*
 * Pairs each location state with a numeric code; constants are declared out of numeric order, so
 * ordinal() differs from getValue(), e.g. STATIONARY is ordinal 3 but code 1.
 */
package nl.wellenix.TravelAlert;

public enum LocationState
{
	MOVING		(3),
	POSTMOVEMENT		(4),
	PREMOVEMENT		(2),
	STATIONARY		(1),
	UNKNOWN		(0);
	
	private long m_Value;

	private LocationState(long value)
	{
		m_Value = value;
	}
	
	public Long getValue()
	{
		return m_Value;
	}
	
	public static LocationState fromString(String value)
	{
		if (value.equals(MOVING.getValue().toString()))
			return MOVING;
		if (value.equals(POSTMOVEMENT.getValue().toString()))
			return POSTMOVEMENT;
		if (value.equals(PREMOVEMENT.getValue().toString()))
			return PREMOVEMENT;
		if (value.equals(STATIONARY.getValue().toString()))
			return STATIONARY;
		if (value.equals(UNKNOWN.getValue().toString()))
			return UNKNOWN;
		// Text like "01" or "5" gives null.
		return null;
	}
}
