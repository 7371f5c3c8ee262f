/*
 * Gives sixteen languages numeric codes that are not contiguous. The codes 0 to 10 are used, the
 * regional variants use 91, 101, 102 and 501, and NEUTRAL uses 99999.
 */
package nl.wellenix.TravelAlert;

public enum UserLanguage {

    BULGARIAN(8L),

    DUTCH(0L),

    DUTCHBELGIAN(91L),

    ENGLISH(1L),

    ENGLISHGB(101L),

    ENGLISHUSA(102L),

    FRENCH(3L),

    GERMAN(2L),

    ITALIAN(6L),

    NEUTRAL(99999L),

    POLISH(10L),

    PORTUGUESE(5L),

    PORTUGUESEBRAZILIAN(501L),

    ROMANIAN(9L),

    RUSSIAN(7L),

    SPANISH(4L);

    private long m_Value;

    private UserLanguage(long value)

    {

        m_Value = value;

        }

    public Long getValue() { return m_Value; }

    /**
     * Because the codes have gaps, lookup compares the text with each constant's decimal form in
     * turn instead of indexing. All sixteen codes differ, so at most one test matches: "101"
     * yields ENGLISHGB, "11" yields null, and null input throws NullPointerException.
     */
    public static UserLanguage fromString(String str)

    {

        if (str.equals(BULGARIAN.getValue().toString())) return BULGARIAN;

        if (str.equals(DUTCH.getValue().toString())) return DUTCH;

        if (str.equals(DUTCHBELGIAN.getValue().toString())) return DUTCHBELGIAN;

        if (str.equals(ENGLISH.getValue().toString())) return ENGLISH;

        if (str.equals(ENGLISHGB.getValue().toString())) return ENGLISHGB;

        if (str.equals(ENGLISHUSA.getValue().toString())) return ENGLISHUSA;

        if (str.equals(FRENCH.getValue().toString())) return FRENCH;

        if (str.equals(GERMAN.getValue().toString())) return GERMAN;

        if (str.equals(ITALIAN.getValue().toString())) return ITALIAN;

        if (str.equals(NEUTRAL.getValue().toString())) return NEUTRAL;

        if (str.equals(POLISH.getValue().toString())) return POLISH;

        if (str.equals(PORTUGUESE.getValue().toString())) return PORTUGUESE;

        if (str.equals(PORTUGUESEBRAZILIAN.getValue().toString())) return PORTUGUESEBRAZILIAN;

        if (str.equals(ROMANIAN.getValue().toString())) return ROMANIAN;

        if (str.equals(RUSSIAN.getValue().toString())) return RUSSIAN;

        if (str.equals(SPANISH.getValue().toString())) return SPANISH;

        return null;

        }

    }
