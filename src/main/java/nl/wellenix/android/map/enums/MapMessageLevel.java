/*
 * Message severities with long values 0 to 2, parsed back from their constant names.
 */
package nl.wellenix.android.map.enums;

public enum MapMessageLevel {
    INFORMATION(0),
    WARNING(1),
    CRITICAL(2);

    private long m_Value;

    public Long getValue() {
        return m_Value;
    }

    /**
     * Compares against the constant names, so "WARNING" gives WARNING while "warning" or "1" gives
     * INFORMATION; s must not be null.
     */
    public static MapMessageLevel fromString(String s) {
        if(s.equals(MapMessageLevel.CRITICAL.toString()))
            return MapMessageLevel.CRITICAL;
        else if(s.equals(MapMessageLevel.INFORMATION.toString()))
            return MapMessageLevel.INFORMATION;
        else if(s.equals(MapMessageLevel.WARNING.toString()))
            return MapMessageLevel.WARNING;
        else
            return MapMessageLevel.INFORMATION;
    }

    MapMessageLevel(long val) { m_Value = val; }
}
