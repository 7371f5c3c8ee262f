/*
 * Maps each supported language to a fixed numeric code and turns the text of such a code back into
 * its constant.
 */
package nl.wellenix.TravelAlert;

public enum FileLanguage
{
	BULGARIAN			(8),
	DUTCH				(0),
	DUTCHBELGIAN		(91),
	ENGLISH				(1),
	ENGLISHGB			(101),
	ENGLISHUSA			(102),
	FRENCH				(3),
	GERMAN				(2),
	ITALIAN				(6),
	NEUTRAL				(99999),
	POLISH				(10),
	PORTUGUESE			(5),
	PORTUGUESEBRAZILIAN	(501),
	ROMANIAN			(9),
	RUSSIAN				(7),
	SPANISH				(4);

	private FileLanguage(long amp_Value)
	{
		m_Value	= amp_Value;
	}

	/**
	 * Returns the code boxed as a Long, so callers can call toString on it, as fromString does.
	 */
	public Long			getValue()
	{
		return m_Value;
	}

	private long		m_Value;

	/**
	 * Compares the input with the decimal text of each code in turn and returns the first match,
	 * or null when none matches: "91" gives DUTCHBELGIAN, while "091" or " 91" give null. A null
	 * input throws NullPointerException at the first equals call.
	 */
	static public FileLanguage		fromString(String amp_Value)
	{
		if (amp_Value.equals(BULGARIAN.getValue().toString()))
			return BULGARIAN;
		if (amp_Value.equals(DUTCH.getValue().toString()))
			return DUTCH;
		if (amp_Value.equals(DUTCHBELGIAN.getValue().toString()))
			return DUTCHBELGIAN;
		if (amp_Value.equals(ENGLISH.getValue().toString()))
			return ENGLISH;
		if (amp_Value.equals(ENGLISHGB.getValue().toString()))
			return ENGLISHGB;
		if (amp_Value.equals(ENGLISHUSA.getValue().toString()))
			return ENGLISHUSA;
		if (amp_Value.equals(FRENCH.getValue().toString()))
			return FRENCH;
		if (amp_Value.equals(GERMAN.getValue().toString()))
			return GERMAN;
		if (amp_Value.equals(ITALIAN.getValue().toString()))
			return ITALIAN;
		if (amp_Value.equals(NEUTRAL.getValue().toString()))
			return NEUTRAL;
		if (amp_Value.equals(POLISH.getValue().toString()))
			return POLISH;
		if (amp_Value.equals(PORTUGUESE.getValue().toString()))
			return PORTUGUESE;
		if (amp_Value.equals(PORTUGUESEBRAZILIAN.getValue().toString()))
			return PORTUGUESEBRAZILIAN;
		if (amp_Value.equals(ROMANIAN.getValue().toString()))
			return ROMANIAN;
		if (amp_Value.equals(RUSSIAN.getValue().toString()))
			return RUSSIAN;
		if (amp_Value.equals(SPANISH.getValue().toString()))
			return SPANISH;
		return null;
	}
}
