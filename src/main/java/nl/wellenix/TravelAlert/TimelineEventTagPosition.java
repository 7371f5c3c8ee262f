/*
 * Pairs TOP and BOTTOM with the codes 0 and 1. fromString maps "1" to BOTTOM, "0" to TOP and any
 * other text to null, and it needs a non-null argument.
 */
package nl.wellenix.TravelAlert;

public enum TimelineEventTagPosition
	{
	BOTTOM(1),
	TOP(0);

	private long m_Value;

	TimelineEventTagPosition(long value)
		{
		m_Value = value;
		}

	public Long getValue()
		{
		return m_Value;
		}

	public static TimelineEventTagPosition fromString(String value)
		{
		if(value.equals(TimelineEventTagPosition.BOTTOM.getValue().toString()))
			return TimelineEventTagPosition.BOTTOM;
		else if(value.equals(TimelineEventTagPosition.TOP.getValue().toString()))
			return TimelineEventTagPosition.TOP;
		else
			return null;
		}
	}
