/*
 * Gives each graph series type a numeric code and converts a decimal string back to its constant.
 * The constructor stores the code, getValue returns it boxed, and fromString compares the input
 * with the text of every code in declaration order. The 20 codes cover 0 to 19 exactly once each,
 * so each of those strings matches one constant and anything else yields null.
 */
package nl.wellenix.TravelAlert;

public enum DocumentGraphSeriesType
{
    /**
     * Order here is alphabetical, so ordinal() differs from the code; LINE is listed eighth but
     * has code 0. A new constant needs a code outside 0 to 19 to stay reachable through
     * fromString.
     */
    AREA((long)1), 
    BAR((long)5), 
    CIRCLECHART((long)15), 
    COLUMN((long)3), 
    DOUGHNUT((long)12), 
    FUNNEL((long)13), 
    GAUGE((long)16), 
    LINE((long)0), 
    PIE((long)8), 
    RADAR((long)9), 
    RADIALBAR((long)14), 
    SCATTER((long)7), 
    STACKEDAREA((long)2), 
    STACKEDBAR((long)6), 
    STACKEDCOLUMN((long)4), 
    TABLEHEADERROW((long)11), 
    TABLEROW((long)10), 
    TABLESHEET((long)17), 
    VALUE((long)18), 
    VALUELIST((long)19);
    
    private long m_Value;
    
    DocumentGraphSeriesType(long Value)
    {
        m_Value = Value;
    }
    
    public Long getValue()
    {
        return m_Value;
    }

    /**
     * Exact text match: "7" returns SCATTER, while "07" or "7 " returns null, and a null argument
     * throws NullPointerException.
     */
    public static DocumentGraphSeriesType fromString(String Value)
    {
        if(Value.equals(AREA.getValue().toString())) {
            return AREA;
        }
        if(Value.equals(BAR.getValue().toString())) {
            return BAR;
        }
        if(Value.equals(CIRCLECHART.getValue().toString())) {
            return CIRCLECHART;
        }
        if(Value.equals(COLUMN.getValue().toString())) {
            return COLUMN;
        }
        if(Value.equals(DOUGHNUT.getValue().toString())) {
            return DOUGHNUT;
        }
        if(Value.equals(FUNNEL.getValue().toString())) {
            return FUNNEL;
        }
        if(Value.equals(GAUGE.getValue().toString())) {
            return GAUGE;
        }
        if(Value.equals(LINE.getValue().toString())) {
            return LINE;
        }
        if(Value.equals(PIE.getValue().toString())) {
            return PIE;
        }
        if(Value.equals(RADAR.getValue().toString())) {
            return RADAR;
        }
        if(Value.equals(RADIALBAR.getValue().toString())) {
            return RADIALBAR;
        }
        if(Value.equals(SCATTER.getValue().toString())) {
            return SCATTER;
        }
        if(Value.equals(STACKEDAREA.getValue().toString())) {
            return STACKEDAREA;
        }
        if(Value.equals(STACKEDBAR.getValue().toString())) {
            return STACKEDBAR;
        }
        if(Value.equals(STACKEDCOLUMN.getValue().toString())) {
            return STACKEDCOLUMN;
        }
        if(Value.equals(TABLEHEADERROW.getValue().toString())) {
            return TABLEHEADERROW;
        }
        if(Value.equals(TABLEROW.getValue().toString())) {
            return TABLEROW;
        }
        if(Value.equals(TABLESHEET.getValue().toString())) {
            return TABLESHEET;
        }
        if(Value.equals(VALUE.getValue().toString())) {
            return VALUE;
        }
        if(Value.equals(VALUELIST.getValue().toString())) {
            return VALUELIST;
        }
				// Fallthrough for unmatched text; callers receive null rather than an exception.
				return null;
    }
}
