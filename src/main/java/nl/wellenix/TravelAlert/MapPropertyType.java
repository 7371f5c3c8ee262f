/*
 * Pairs each map property type with a numeric code from 1 to 7; fromString maps the code's decimal
 * text back to a constant.
 */
package nl.wellenix.TravelAlert;

public enum MapPropertyType
{
	/**
	 * Declared alphabetically rather than by code, so ordinal() is no guide: BOOL is ordinal 0 but
	 * code 2.
	 */
	BOOL		(2),
	DATE		(6),
	IMAGE		(7),
	NUMERIC		(1),
	STRING		(3),
	TEXT		(4),
	TIME		(5);
	
	private long m_Value;

	private MapPropertyType(long value)
	{
		m_Value = value;
	}
	
	public Long getValue()
	{
		return m_Value;
	}
	
	public static MapPropertyType fromString(String value)
	{
		if (value.equals(BOOL.getValue().toString()))
			return BOOL;
		if (value.equals(DATE.getValue().toString()))
			return DATE;
		if (value.equals(IMAGE.getValue().toString()))
			return IMAGE;
		if (value.equals(NUMERIC.getValue().toString()))
			return NUMERIC;
		if (value.equals(STRING.getValue().toString()))
			return STRING;
		if (value.equals(TEXT.getValue().toString()))
			return TEXT;
		if (value.equals(TIME.getValue().toString()))
			return TIME;
		return null;
	}
}
