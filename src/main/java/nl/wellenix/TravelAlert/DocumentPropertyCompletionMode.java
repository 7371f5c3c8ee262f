/*
 * Maps property completion modes to codes 0 to 3 and back from their decimal text, returning null
 * for unknown text. MANDATORY is 0 here but 1 in DocumentPropertyRequirementType, so a code means
 * nothing without knowing which enum it belongs to.
 */
package nl.wellenix.TravelAlert;

public enum DocumentPropertyCompletionMode
{
    MANDATORY((long)0), 
    NONE((long)3), 
    OPTIONAL((long)2), 
    REQUIRED((long)1);
    
    private long m_Value;
    
    DocumentPropertyCompletionMode(long Value)
    {
        m_Value = Value;
    }
    
    public Long getValue()
    {
        return m_Value;
    }

    public static DocumentPropertyCompletionMode fromString(String Value)
    {
        if(Value.equals(MANDATORY.getValue().toString())) {
            return MANDATORY;
        }
        if(Value.equals(NONE.getValue().toString())) {
            return NONE;
        }
        if(Value.equals(OPTIONAL.getValue().toString())) {
            return OPTIONAL;
        }
        if(Value.equals(REQUIRED.getValue().toString())) {
            return REQUIRED;
        }
				return null;
    }
}
