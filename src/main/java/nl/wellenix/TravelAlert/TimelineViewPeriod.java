/*
 * Ties each timeline view period to a numeric code and maps a code's decimal text back to its
 * constant.
 */
package nl.wellenix.TravelAlert;

public enum TimelineViewPeriod {

	DAY (0),
	FOURWEEKS (2),
	MONTH (3),
	WEEK (1),
	YEAR (4);
	
	private long m_Value;
	
	private TimelineViewPeriod(long value) {
		m_Value = value;
	}
	
	public Long getValue() {
		return Long.valueOf(m_Value);
	}
	
	//
	// Convert to enumeration value
	//
	public static TimelineViewPeriod fromString(String value) {
		// Matches only exact decimal text, so "2" gives FOURWEEKS while "02" or " 2" give null; a
		// null argument throws NullPointerException.
		if (value.equals(DAY.getValue().toString()))
			return DAY;
		
		if (value.equals(FOURWEEKS.getValue().toString()))
			return FOURWEEKS;
		
		if (value.equals(MONTH.getValue().toString()))
			return MONTH;
		
		if (value.equals(WEEK.getValue().toString()))
			return WEEK;
		
		if (value.equals(YEAR.getValue().toString()))
			return YEAR;
		
		return null;
	}


}
