/*
 * Pairs each location mode with a numeric code from 0 to 2; fromString maps the code's decimal
 * text back.
 */
package nl.wellenix.TravelAlert;

public enum LocationMode
{
	GPS			(0),
	NETWORK		(1),
	PASSIVE		(2);
	
	private long m_Value;

	private LocationMode(long value)
	{
		m_Value = value;
	}
	
	public Long getValue()
	{
		return m_Value;
	}
	
	public static LocationMode fromString(String value)
	{
		if (value.equals(GPS.getValue().toString()))
			return GPS;
		if (value.equals(NETWORK.getValue().toString()))
			return NETWORK;
		if (value.equals(PASSIVE.getValue().toString()))
			return PASSIVE;
		// Any other text gives null.
		return null;
	}
}
