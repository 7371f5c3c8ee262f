/*
 * Maps sort modes to codes, CODE 0 and PUBLISHTIME 1; fromString converts exactly that decimal
 * text back, returns null for any other string and throws on a null argument.
 */
package nl.wellenix.TravelAlert;

public enum DocumentSortMode
{
    CODE((long)0), 
    PUBLISHTIME((long)1);
    
    private long m_Value;
    
    DocumentSortMode(long Value)
    {
        m_Value = Value;
    }
    
    public Long getValue()
    {
        return m_Value;
    }

    public static DocumentSortMode fromString(String Value)
    {
        if(Value.equals(CODE.getValue().toString())) {
            return CODE;
        }
        if(Value.equals(PUBLISHTIME.getValue().toString())) {
            return PUBLISHTIME;
        }
				return null;
    }
}
