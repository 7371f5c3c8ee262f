/*
 * Maps each route language to a fixed numeric code and back again. The constructor stores the
 * code, getValue hands it out boxed, and fromString turns a decimal string back into the constant.
 * Codes are not in declaration order and are not contiguous: DUTCH is 0, NEUTRAL is 99999.
 */
package nl.wellenix.TravelAlert;

public enum RouteLanguage {
BULGARIAN(8),
DUTCH(0),
DUTCHBELGIAN(91),
ENGLISH(1),
ENGLISHGB(101),
ENGLISHUSA(102),
FRENCH(3),
GERMAN(2),
ITALIAN(6),
NEUTRAL(99999),
POLISH(10),
PORTUGUESE(5),
PORTUGUESEBRAZILIAN(501),
ROMANIAN(9),
RUSSIAN(7),
SPANISH(4);

	private long m_Value;

	RouteLanguage(long value) {m_Value = value;}

	public Long getValue() {return m_Value;} 

	/**
	 * Checks each constant in turn by comparing the input with its code written in decimal, and
	 * returns the first one that matches. For example, "91" gives DUTCHBELGIAN and "501" gives
	 * PORTUGUESEBRAZILIAN. A constant name such as "DUTCH", a padded form such as "091", or any
	 * other text falls through to null. A null argument throws NullPointerException at the first
	 * equals call.
	 */
	public static RouteLanguage fromString(String value)
	{
		RouteLanguage match;

		match = BULGARIAN;
		if(value.equals(match.getValue().toString())) return match;
		match = DUTCH;
		if(value.equals(match.getValue().toString())) return match;
		match = DUTCHBELGIAN;
		if(value.equals(match.getValue().toString())) return match;
		match = ENGLISH;
		if(value.equals(match.getValue().toString())) return match;
		match = ENGLISHGB;
		if(value.equals(match.getValue().toString())) return match;
		match = ENGLISHUSA;
		if(value.equals(match.getValue().toString())) return match;
		match = FRENCH;
		if(value.equals(match.getValue().toString())) return match;
		match = GERMAN;
		if(value.equals(match.getValue().toString())) return match;
		match = ITALIAN;
		if(value.equals(match.getValue().toString())) return match;
		match = NEUTRAL;
		if(value.equals(match.getValue().toString())) return match;
		match = POLISH;
		if(value.equals(match.getValue().toString())) return match;
		match = PORTUGUESE;
		if(value.equals(match.getValue().toString())) return match;
		match = PORTUGUESEBRAZILIAN;
		if(value.equals(match.getValue().toString())) return match;
		match = ROMANIAN;
		if(value.equals(match.getValue().toString())) return match;
		match = RUSSIAN;
		if(value.equals(match.getValue().toString())) return match;
		match = SPANISH; if(value.equals(match.getValue().toString())) return match;

		return null;
	}
}
