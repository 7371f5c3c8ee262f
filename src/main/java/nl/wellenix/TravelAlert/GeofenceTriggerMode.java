/*
 * Maps each geofence trigger mode to a numeric code, and fromString turns the decimal text of a
 * code back into its constant.
 */
package nl.wellenix.TravelAlert;

public enum GeofenceTriggerMode
{
	BOTH((long) 2), 
	CLIENT((long) 1), 
	SERVER((long) 0); 

	private long m_Value = 0;

	GeofenceTriggerMode(long value)
	{
		this.m_Value = value;
	}
	
	public Long getValue()
	{
		return m_Value;
	}
	
	/**
	 * Text that matches no code returns null, and a null argument throws NullPointerException from
	 * equals.
	 */
	public static GeofenceTriggerMode fromString(String value)
	{
		if (value.equals(BOTH.getValue().toString()))
			return GeofenceTriggerMode.BOTH;
		if (value.equals(CLIENT.getValue().toString()))
			return GeofenceTriggerMode.CLIENT;
		if (value.equals(SERVER.getValue().toString()))
			return GeofenceTriggerMode.SERVER;

		return null;
	}
}
