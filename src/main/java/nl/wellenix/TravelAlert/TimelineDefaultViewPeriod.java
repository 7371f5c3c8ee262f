/*
 * Gives each timeline view period a numeric code, from 0 for DAY up to 4 for YEAR. fromString maps
 * the decimal text back, for example "1" to WEEK, and returns null for unknown text.
 */
package nl.wellenix.TravelAlert;

public enum TimelineDefaultViewPeriod
	{
	/**
	 * The constants are listed alphabetically, so ordinal() differs from getValue(): FOURWEEKS has
	 * ordinal 1 but code 2.
	 */
	DAY(0),
	FOURWEEKS(2),
	MONTH(3),
	WEEK(1),
	YEAR(4);

	private long m_Value;

	TimelineDefaultViewPeriod(long value)
		{
		m_Value = value;
		}

	public Long getValue()
		{
		return m_Value;
		}

	public static TimelineDefaultViewPeriod fromString(String value)
		{
		if(value.equals(TimelineDefaultViewPeriod.DAY.getValue().toString()))
			return TimelineDefaultViewPeriod.DAY;
		else if(value.equals(TimelineDefaultViewPeriod.FOURWEEKS.getValue().toString()))
			return TimelineDefaultViewPeriod.FOURWEEKS;
		else if(value.equals(TimelineDefaultViewPeriod.MONTH.getValue().toString()))
			return TimelineDefaultViewPeriod.MONTH;
		else if(value.equals(TimelineDefaultViewPeriod.WEEK.getValue().toString()))
			return TimelineDefaultViewPeriod.WEEK;
		else if(value.equals(TimelineDefaultViewPeriod.YEAR.getValue().toString()))
			return TimelineDefaultViewPeriod.YEAR;
		else
			return null;
		}
	}
