/*
 * Maps the requirement type to a code, OPTIONAL 0 and MANDATORY 1, and back from that text; this
 * is the reverse of DocumentPropertyCompletionMode, where MANDATORY has code 0.
 */
package nl.wellenix.TravelAlert;

public enum DocumentPropertyRequirementType
{
    MANDATORY((long)1), 
    OPTIONAL((long)0);
    
    private long m_Value;
    
    DocumentPropertyRequirementType(long Value)
    {
        m_Value = Value;
    }
    
    public Long getValue()
    {
        return m_Value;
    }

    public static DocumentPropertyRequirementType fromString(String Value)
    {
        if(Value.equals(MANDATORY.getValue().toString())) {
            return MANDATORY;
        }
        if(Value.equals(OPTIONAL.getValue().toString())) {
            return OPTIONAL;
        }
				return null;
    }
}
