/*
 * Maps the two property event levels to codes, REFRESHONUSERACTION 0 and REFRESHONUPDATE 1;
 * fromString accepts only that exact text, returns null otherwise and throws NullPointerException
 * for a null argument.
 */
package nl.wellenix.TravelAlert;

public enum DocumentPropertyEventLevel
{
    REFRESHONUPDATE((long)1), 
    REFRESHONUSERACTION((long)0);
    
    private long m_Value;
    
    DocumentPropertyEventLevel(long Value)
    {
        m_Value = Value;
    }
    
    public Long getValue()
    {
        return m_Value;
    }

    public static DocumentPropertyEventLevel fromString(String Value)
    {
        if(Value.equals(REFRESHONUPDATE.getValue().toString())) {
            return REFRESHONUPDATE;
        }
        if(Value.equals(REFRESHONUSERACTION.getValue().toString())) {
            return REFRESHONUSERACTION;
        }
				return null;
    }
}
