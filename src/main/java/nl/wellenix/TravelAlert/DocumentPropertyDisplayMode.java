/*
 * Maps property display modes to codes 0 to 3 and back; fromString compares exact decimal text, so
 * "2" gives HIDDEN and "4" gives null. HIDDEN is listed first yet has code 2, so ordinal() and
 * code differ and must not be used in place of each other.
 */
package nl.wellenix.TravelAlert;

public enum DocumentPropertyDisplayMode
{
    HIDDEN((long)2), 
    INPUTOUTPUT((long)0), 
    OUTPUT((long)1), 
    STATEDEPENDENT((long)3);
    
    private long m_Value;
    
    DocumentPropertyDisplayMode(long Value)
    {
        m_Value = Value;
    }
    
    public Long getValue()
    {
        return m_Value;
    }

    public static DocumentPropertyDisplayMode fromString(String Value)
    {
        if(Value.equals(HIDDEN.getValue().toString())) {
            return HIDDEN;
        }
        if(Value.equals(INPUTOUTPUT.getValue().toString())) {
            return INPUTOUTPUT;
        }
        if(Value.equals(OUTPUT.getValue().toString())) {
            return OUTPUT;
        }
        if(Value.equals(STATEDEPENDENT.getValue().toString())) {
            return STATEDEPENDENT;
        }
				return null;
    }
}
