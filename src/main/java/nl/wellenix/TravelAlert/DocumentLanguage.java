/*
 * Maps each document language to a numeric code and parses a code's decimal text back into a
 * constant. The codes are not contiguous (0 to 10, then 91, 101, 102, 501 and 99999), so they
 * cannot serve as array indexes, and ordinal() follows the alphabetical listing instead.
 * fromString tests each constant in turn and returns null when nothing matches.
 */
package nl.wellenix.TravelAlert;

public enum DocumentLanguage
{
    BULGARIAN((long)8), 
    DUTCH((long)0), 
    DUTCHBELGIAN((long)91), 
    ENGLISH((long)1), 
    ENGLISHGB((long)101), 
    ENGLISHUSA((long)102), 
    FRENCH((long)3), 
    GERMAN((long)2), 
    ITALIAN((long)6), 
    NEUTRAL((long)99999), 
    POLISH((long)10), 
    PORTUGUESE((long)5), 
    PORTUGUESEBRAZILIAN((long)501), 
    ROMANIAN((long)9), 
    RUSSIAN((long)7), 
    SPANISH((long)4);
    
    private long m_Value;
    
    DocumentLanguage(long Value)
    {
        m_Value = Value;
    }
    
    /**
     * Autoboxes the code; values such as 501 or 99999 fall outside the Long cache, so two returned
     * values compared with == can be false even when equal, and equals should be used.
     */
    public Long getValue()
    {
        return m_Value;
    }

    public static DocumentLanguage fromString(String Value)
    {
        if(Value.equals(BULGARIAN.getValue().toString())) {
            return BULGARIAN;
        }
        if(Value.equals(DUTCH.getValue().toString())) {
            return DUTCH;
        }
        if(Value.equals(DUTCHBELGIAN.getValue().toString())) {
            return DUTCHBELGIAN;
        }
        if(Value.equals(ENGLISH.getValue().toString())) {
            return ENGLISH;
        }
        if(Value.equals(ENGLISHGB.getValue().toString())) {
            return ENGLISHGB;
        }
        if(Value.equals(ENGLISHUSA.getValue().toString())) {
            return ENGLISHUSA;
        }
        if(Value.equals(FRENCH.getValue().toString())) {
            return FRENCH;
        }
        if(Value.equals(GERMAN.getValue().toString())) {
            return GERMAN;
        }
        if(Value.equals(ITALIAN.getValue().toString())) {
            return ITALIAN;
        }
        if(Value.equals(NEUTRAL.getValue().toString())) {
            return NEUTRAL;
        }
        if(Value.equals(POLISH.getValue().toString())) {
            return POLISH;
        }
        if(Value.equals(PORTUGUESE.getValue().toString())) {
            return PORTUGUESE;
        }
        if(Value.equals(PORTUGUESEBRAZILIAN.getValue().toString())) {
            return PORTUGUESEBRAZILIAN;
        }
        if(Value.equals(ROMANIAN.getValue().toString())) {
            return ROMANIAN;
        }
        if(Value.equals(RUSSIAN.getValue().toString())) {
            return RUSSIAN;
        }
        if(Value.equals(SPANISH.getValue().toString())) {
            return SPANISH;
        }
				// Any text that names no code, such as "11" or "100", lands here and gives null.
				return null;
    }
}
