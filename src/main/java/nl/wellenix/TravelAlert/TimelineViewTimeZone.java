/*
 * Ties the two timeline time zones to numeric codes, UTC 0 and LOCAL 1; fromString returns the
 * constant whose code's decimal text equals the argument, or null when none does.
 */
package nl.wellenix.TravelAlert;

public enum TimelineViewTimeZone {

	LOCAL (1),
	UTC (0);
	
	private long m_Value;

	private TimelineViewTimeZone(long value) {
		m_Value = value;
	}
	
	public Long getValue() {
		return Long.valueOf(m_Value);
	}
	
	//
	// Convert to enumeration value
	//
	public static TimelineViewTimeZone fromString(String value) {
		if (value.equals(LOCAL.getValue().toString()))
			return LOCAL;
		
		if (value.equals(UTC.getValue().toString()))
			return UTC;
		
		return null;
	}


}
