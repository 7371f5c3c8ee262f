/*
 * Pairs each series font style with a numeric code, BOLD 1 and NORMAL 0; fromString maps the exact
 * decimal text "1" or "0" back to a constant and returns null for anything else.
 */
package nl.wellenix.TravelAlert;

public enum DocumentGraphSeriesFontStyle
{
    BOLD((long)1), 
    NORMAL((long)0);
    
    private long m_Value;
    
    DocumentGraphSeriesFontStyle(long Value)
    {
        m_Value = Value;
    }
    
    public Long getValue()
    {
        return m_Value;
    }

    public static DocumentGraphSeriesFontStyle fromString(String Value)
    {
        if(Value.equals(BOLD.getValue().toString())) {
            return BOLD;
        }
        if(Value.equals(NORMAL.getValue().toString())) {
            return NORMAL;
        }
				return null;
    }
}
