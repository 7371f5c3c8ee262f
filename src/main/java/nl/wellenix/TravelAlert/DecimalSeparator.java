/*
 * Maps the two decimal separator choices to codes 1 and 0. fromString turns "1" into COMMA and "0"
 * into POINT, and returns null for any other text.
 */
package nl.wellenix.TravelAlert;

public enum DecimalSeparator
{
	COMMA(Long.valueOf(1)),
	POINT(Long.valueOf(0));
	
	private long m_Value;
	private DecimalSeparator(long inValue)
	{
		m_Value = inValue;
	}
	public Long getValue()
	{
		return m_Value;
	}
	public static DecimalSeparator fromString(String value)
	{
		if (value.equals(COMMA.getValue().toString()))
			return COMMA;
		if (value.equals(POINT.getValue().toString()))
			return POINT;
		return null;
	}
		
}
