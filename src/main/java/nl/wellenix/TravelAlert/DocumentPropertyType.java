/*
 * Assigns each document property type a numeric code and parses the code's decimal text back into
 * a constant. The constructor stores the code, getValue returns it as a Long, and fromString walks
 * the constants in declaration order looking for an exact text match. The 13 codes run from 1 to
 * 13, each used once, with no constant at 0.
 */
package nl.wellenix.TravelAlert;

public enum DocumentPropertyType
{
    BOOL((long)7), 
    DATE((long)9), 
    DATETIME((long)8), 
    FILE((long)12), 
    FLOAT((long)4), 
    IMAGE((long)11), 
    INTEGER((long)1), 
    MULTIPLESELECT((long)2), 
    RANGE((long)3), 
    STRING((long)5), 
    TEXT((long)6), 
    TIME((long)10), 
    VIDEO((long)13);
    
    private long m_Value;
    
    DocumentPropertyType(long Value)
    {
        m_Value = Value;
    }
    
    public Long getValue()
    {
        return m_Value;
    }

    /**
     * Because no code is 0, fromString("0") returns null, as does "14"; "8" returns DATETIME, not
     * DATE, which is 9.
     */
    public static DocumentPropertyType fromString(String Value)
    {
        if(Value.equals(BOOL.getValue().toString())) {
            return BOOL;
        }
        if(Value.equals(DATE.getValue().toString())) {
            return DATE;
        }
        if(Value.equals(DATETIME.getValue().toString())) {
            return DATETIME;
        }
        if(Value.equals(FILE.getValue().toString())) {
            return FILE;
        }
        if(Value.equals(FLOAT.getValue().toString())) {
            return FLOAT;
        }
        if(Value.equals(IMAGE.getValue().toString())) {
            return IMAGE;
        }
        if(Value.equals(INTEGER.getValue().toString())) {
            return INTEGER;
        }
        if(Value.equals(MULTIPLESELECT.getValue().toString())) {
            return MULTIPLESELECT;
        }
        if(Value.equals(RANGE.getValue().toString())) {
            return RANGE;
        }
        if(Value.equals(STRING.getValue().toString())) {
            return STRING;
        }
        if(Value.equals(TEXT.getValue().toString())) {
            return TEXT;
        }
        if(Value.equals(TIME.getValue().toString())) {
            return TIME;
        }
        if(Value.equals(VIDEO.getValue().toString())) {
            return VIDEO;
        }
				return null;
    }
}
