/*
 * Maps sort directions to codes, ASCENDING 0 and DESCENDING 1, which here match the declaration
 * order; fromString returns the constant for the exact text "0" or "1" and null for anything else.
 */
package nl.wellenix.TravelAlert;

public enum DocumentSortDirection
{
    ASCENDING((long)0), 
    DESCENDING((long)1);
    
    private long m_Value;
    
    DocumentSortDirection(long Value)
    {
        m_Value = Value;
    }
    
    public Long getValue()
    {
        return m_Value;
    }

    public static DocumentSortDirection fromString(String Value)
    {
        if(Value.equals(ASCENDING.getValue().toString())) {
            return ASCENDING;
        }
        if(Value.equals(DESCENDING.getValue().toString())) {
            return DESCENDING;
        }
				return null;
    }
}
