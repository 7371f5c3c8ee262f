/*
 * Lists organisation default languages, each paired with a fixed numeric code, and converts a code
 * given as decimal text back to its constant with fromString. The names and codes are identical to
 * those of OrganisationLanguage, but the two enums are separate types.
 */
package nl.wellenix.TravelAlert;

public enum OrganisationDefaultLanguage
{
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

    /**
     * The numeric code. Codes are neither in declaration order nor contiguous; for example DUTCH
     * is 0, DUTCHBELGIAN 91 and NEUTRAL 99999.
     */
    private long m_Value;

    private OrganisationDefaultLanguage(long value)
    {
     m_Value = value;
    }

    /**
     * The long field is autoboxed to Long, which lets fromString call toString on it.
     */
    public Long getValue()
    {
        return m_Value;
    }

    /**
     * Compares the input with each constant's code as decimal text, in declaration order, and
     * returns the first match. A null value throws NullPointerException at the first equals.
     * Matching is exact text: "91" gives DUTCHBELGIAN, while "091", " 91" or "91.0" match nothing.
     */
    public static OrganisationDefaultLanguage fromString(String value)
    {
        if (value.equals(OrganisationDefaultLanguage.BULGARIAN.getValue().toString()))
        {
            return OrganisationDefaultLanguage.BULGARIAN;
        }

        if (value.equals(OrganisationDefaultLanguage.DUTCH.getValue().toString()))
        {
            return OrganisationDefaultLanguage.DUTCH;
        }

        if (value.equals(OrganisationDefaultLanguage.DUTCHBELGIAN.getValue().toString()))
        {
            return OrganisationDefaultLanguage.DUTCHBELGIAN;
        }

        if (value.equals(OrganisationDefaultLanguage.ENGLISH.getValue().toString()))
        {
            return OrganisationDefaultLanguage.ENGLISH;
        }

        if (value.equals(OrganisationDefaultLanguage.ENGLISHGB.getValue().toString()))
        {
            return OrganisationDefaultLanguage.ENGLISHGB;
        }

        if (value.equals(OrganisationDefaultLanguage.ENGLISHUSA.getValue().toString()))
        {
            return OrganisationDefaultLanguage.ENGLISHUSA;
        }

        if (value.equals(OrganisationDefaultLanguage.FRENCH.getValue().toString()))
        {
            return OrganisationDefaultLanguage.FRENCH;
        }

        if (value.equals(OrganisationDefaultLanguage.GERMAN.getValue().toString()))
        {
            return OrganisationDefaultLanguage.GERMAN;
        }

        if (value.equals(OrganisationDefaultLanguage.ITALIAN.getValue().toString()))
        {
            return OrganisationDefaultLanguage.ITALIAN;
        }

        if (value.equals(OrganisationDefaultLanguage.NEUTRAL.getValue().toString()))
        {
            return OrganisationDefaultLanguage.NEUTRAL;
        }

        if (value.equals(OrganisationDefaultLanguage.POLISH.getValue().toString()))
        {
            return OrganisationDefaultLanguage.POLISH;
        }

        if (value.equals(OrganisationDefaultLanguage.PORTUGUESE.getValue().toString()))
        {
            return OrganisationDefaultLanguage.PORTUGUESE;
        }

        if (value.equals(OrganisationDefaultLanguage.PORTUGUESEBRAZILIAN.getValue().toString()))
        {
            return OrganisationDefaultLanguage.PORTUGUESEBRAZILIAN;
        }

        if (value.equals(OrganisationDefaultLanguage.ROMANIAN.getValue().toString()))
        {
            return OrganisationDefaultLanguage.ROMANIAN;
        }

        if (value.equals(OrganisationDefaultLanguage.RUSSIAN.getValue().toString()))
        {
            return OrganisationDefaultLanguage.RUSSIAN;
        }

        if (value.equals(OrganisationDefaultLanguage.SPANISH.getValue().toString()))
        {
            return OrganisationDefaultLanguage.SPANISH;
        }

        // No constant has the given code, so callers get null rather than an exception.
        return null;
    }
}
