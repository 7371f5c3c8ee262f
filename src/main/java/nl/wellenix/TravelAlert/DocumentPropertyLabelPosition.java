/*
 * Maps property label positions to codes NONE 0, LEFT 1 and TOP 2; fromString converts that exact
 * decimal text back into the constant and gives null for any other string such as "3".
 */
package nl.wellenix.TravelAlert;

public enum DocumentPropertyLabelPosition
{
    LEFT((long)1), 
    NONE((long)0), 
    TOP((long)2);
    
    private long m_Value;
    
    DocumentPropertyLabelPosition(long Value)
    {
        m_Value = Value;
    }
    
    public Long getValue()
    {
        return m_Value;
    }

    public static DocumentPropertyLabelPosition fromString(String Value)
    {
        if(Value.equals(LEFT.getValue().toString())) {
            return LEFT;
        }
        if(Value.equals(NONE.getValue().toString())) {
            return NONE;
        }
        if(Value.equals(TOP.getValue().toString())) {
            return TOP;
        }
				return null;
    }
}
