/*
 * Maps each geofence type to a numeric code, with fromString turning the decimal text of a code
 * back into a constant.
 */
package nl.wellenix.TravelAlert;

public enum GeofenceType
{
	BEACON((long) 2), 
	BEACONLOCATION((long) 3), 
	CIRCLE((long) 0), 
	MANUAL((long) 4), 
	RECTANGLE((long) 1); 

	private long m_Value = 0;

	GeofenceType(long value)
	{
		this.m_Value = value;
	}
	
	public Long getValue()
	{
		return m_Value;
	}
	
	/**
	 * Only exact decimal text matches, so "3" gives BEACONLOCATION while " 3" or "03" give null;
	 * lookup compares codes, not declaration order.
	 */
	public static GeofenceType fromString(String value)
	{
		if (value.equals(BEACON.getValue().toString()))
			return GeofenceType.BEACON;
		if (value.equals(BEACONLOCATION.getValue().toString()))
			return GeofenceType.BEACONLOCATION;
		if (value.equals(CIRCLE.getValue().toString()))
			return GeofenceType.CIRCLE;
		if (value.equals(MANUAL.getValue().toString()))
			return GeofenceType.MANUAL;
		if (value.equals(RECTANGLE.getValue().toString()))
			return GeofenceType.RECTANGLE;

		return null;
	}
}
