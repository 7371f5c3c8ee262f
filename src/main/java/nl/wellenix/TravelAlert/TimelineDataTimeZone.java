/*
 * Pairs LOCAL and UTC with the codes 1 and 0. fromString turns "0" into UTC and "1" into LOCAL,
 * and any other text into null.
 */
package nl.wellenix.TravelAlert;

public enum TimelineDataTimeZone
	{
	LOCAL(1),
	UTC(0);

	private long m_Value;

	TimelineDataTimeZone(long value)
		{
		m_Value = value;
		}

	public Long getValue()
		{
		return m_Value;
		}

	public static TimelineDataTimeZone fromString(String value)
		{
		if(value.equals(TimelineDataTimeZone.LOCAL.getValue().toString()))
			return TimelineDataTimeZone.LOCAL;
		else if(value.equals(TimelineDataTimeZone.UTC.getValue().toString()))
			return TimelineDataTimeZone.UTC;
		else
			return null;
		}
	}
