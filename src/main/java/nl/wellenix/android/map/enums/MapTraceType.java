/*
 * Trace kinds with long values 0 to 4; parsing goes from the decimal text of a value back to its
 * kind.
 */
package nl.wellenix.android.map.enums;

public enum MapTraceType {
    CRASH(3),
    ERROR(2),
    INFORMATION(0),
    WARNING(1),
    STATISTIC(4);

    private long m_Value;

    public Long getValue() {
        return m_Value;
    }

    /**
     * Matches s against each value's decimal text, so "3" gives CRASH, while the name "CRASH" or
     * other text gives null; s must not be null.
     */
    public static MapTraceType fromString(String s) {
        if(s.equals(MapTraceType.CRASH.getValue().toString()))
            return MapTraceType.CRASH;
        else if(s.equals(MapTraceType.ERROR.getValue().toString()))
            return MapTraceType.ERROR;
        else if(s.equals(MapTraceType.INFORMATION.getValue().toString()))
            return MapTraceType.INFORMATION;
        else if(s.equals(MapTraceType.WARNING.getValue().toString()))
            return MapTraceType.WARNING;
        else if(s.equals(MapTraceType.STATISTIC.getValue().toString()))
            return MapTraceType.STATISTIC;
        else
            return null;
    }

    MapTraceType(long val) { m_Value = val; }
}
