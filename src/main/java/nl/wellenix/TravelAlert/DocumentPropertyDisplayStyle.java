/*
 * Maps the two property display styles to codes, PROPERTY 0 and PLAIN 1; fromString turns "0" or
 * "1" back into a constant and anything else into null.
 */
package nl.wellenix.TravelAlert;

public enum DocumentPropertyDisplayStyle
{
    PLAIN((long)1), 
    PROPERTY((long)0);
    
    private long m_Value;
    
    DocumentPropertyDisplayStyle(long Value)
    {
        m_Value = Value;
    }
    
    public Long getValue()
    {
        return m_Value;
    }

    public static DocumentPropertyDisplayStyle fromString(String Value)
    {
        if(Value.equals(PLAIN.getValue().toString())) {
            return PLAIN;
        }
        if(Value.equals(PROPERTY.getValue().toString())) {
            return PROPERTY;
        }
				return null;
    }
}
