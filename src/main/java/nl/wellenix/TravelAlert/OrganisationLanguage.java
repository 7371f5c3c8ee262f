/*
 * Lists organisation languages with their numeric codes and maps a code given as decimal text back
 * to a constant with fromString. Its constants and codes match OrganisationDefaultLanguage one for
 * one, though the two are distinct types.
 */
package nl.wellenix.TravelAlert;

public enum OrganisationLanguage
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
     * Codes differ from ordinal positions: DUTCH is 0 but second in order, and BULGARIAN, which is
     * first, is 8. Read codes through getValue.
     */
    private long m_Value;

    private OrganisationLanguage(long value)
    {
     m_Value = value;
    }

    /**
     * Returns the code boxed as Long so fromString can turn it into text.
     */
    public Long getValue()
    {
        return m_Value;
    }

    /**
     * Walks the constants in declaration order comparing exact decimal text, so "8" yields
     * BULGARIAN but "08" or "8 " yields null. Each code is distinct, so the order never changes
     * the result. A null value throws NullPointerException.
     */
    public static OrganisationLanguage fromString(String value)
    {
        if (value.equals(OrganisationLanguage.BULGARIAN.getValue().toString()))
        {
            return OrganisationLanguage.BULGARIAN;
        }

        if (value.equals(OrganisationLanguage.DUTCH.getValue().toString()))
        {
            return OrganisationLanguage.DUTCH;
        }

        if (value.equals(OrganisationLanguage.DUTCHBELGIAN.getValue().toString()))
        {
            return OrganisationLanguage.DUTCHBELGIAN;
        }

        if (value.equals(OrganisationLanguage.ENGLISH.getValue().toString()))
        {
            return OrganisationLanguage.ENGLISH;
        }

        if (value.equals(OrganisationLanguage.ENGLISHGB.getValue().toString()))
        {
            return OrganisationLanguage.ENGLISHGB;
        }

        if (value.equals(OrganisationLanguage.ENGLISHUSA.getValue().toString()))
        {
            return OrganisationLanguage.ENGLISHUSA;
        }

        if (value.equals(OrganisationLanguage.FRENCH.getValue().toString()))
        {
            return OrganisationLanguage.FRENCH;
        }

        if (value.equals(OrganisationLanguage.GERMAN.getValue().toString()))
        {
            return OrganisationLanguage.GERMAN;
        }

        if (value.equals(OrganisationLanguage.ITALIAN.getValue().toString()))
        {
            return OrganisationLanguage.ITALIAN;
        }

        if (value.equals(OrganisationLanguage.NEUTRAL.getValue().toString()))
        {
            return OrganisationLanguage.NEUTRAL;
        }

        if (value.equals(OrganisationLanguage.POLISH.getValue().toString()))
        {
            return OrganisationLanguage.POLISH;
        }

        if (value.equals(OrganisationLanguage.PORTUGUESE.getValue().toString()))
        {
            return OrganisationLanguage.PORTUGUESE;
        }

        if (value.equals(OrganisationLanguage.PORTUGUESEBRAZILIAN.getValue().toString()))
        {
            return OrganisationLanguage.PORTUGUESEBRAZILIAN;
        }

        if (value.equals(OrganisationLanguage.ROMANIAN.getValue().toString()))
        {
            return OrganisationLanguage.ROMANIAN;
        }

        if (value.equals(OrganisationLanguage.RUSSIAN.getValue().toString()))
        {
            return OrganisationLanguage.RUSSIAN;
        }

        if (value.equals(OrganisationLanguage.SPANISH.getValue().toString()))
        {
            return OrganisationLanguage.SPANISH;
        }

        // Unknown codes give null, so callers must check the result before using it.
        return null;
    }
}
