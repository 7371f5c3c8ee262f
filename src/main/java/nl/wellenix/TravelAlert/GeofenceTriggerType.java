/*
 * Maps each trigger event to a numeric code; request classes store the code's decimal text and
 * fromString reverses it, so ENTERED round-trips through "1".
 */
package nl.wellenix.TravelAlert;

public enum GeofenceTriggerType
{
	ACTIVATED((long) 0), 
	ENTERED((long) 1), 
	LEFT((long) 2); 

	private long m_Value = 0;

	GeofenceTriggerType(long value)
	{
		this.m_Value = value;
	}
	
	public Long getValue()
	{
		return m_Value;
	}
	
	/**
	 * Unmatched text yields null rather than an exception.
	 */
	public static GeofenceTriggerType fromString(String value)
	{
		if (value.equals(ACTIVATED.getValue().toString()))
			return GeofenceTriggerType.ACTIVATED;
		if (value.equals(ENTERED.getValue().toString()))
			return GeofenceTriggerType.ENTERED;
		if (value.equals(LEFT.getValue().toString()))
			return GeofenceTriggerType.LEFT;

		return null;
	}
}
