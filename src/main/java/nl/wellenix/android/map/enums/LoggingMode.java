/*
 * Pairs three logging modes with one-letter string codes, turns codes back into modes and supplies
 * a readable label for each mode.
 */
package nl.wellenix.android.map.enums;

public enum LoggingMode {
    FullMonitoring("F"),
    StatisticsOnly("S"),
    NoMonitoring("N");

    private static final String F = "F";
    private static final String N = "N";
    private static final String S = "S";
    private String m_Code;

    public String getCode() {
        return m_Code;
    }

    /**
     * Defaults to FullMonitoring, so null, empty or unknown codes, such as lowercase "s", select
     * full monitoring; the constants are the receivers of equals, so null input does not throw.
     */
    public static LoggingMode getByCode(String s) {
        LoggingMode res = LoggingMode.FullMonitoring;
        if(F.equals(s))
            res = LoggingMode.FullMonitoring;
        else if(S.equals(s))
            res = LoggingMode.StatisticsOnly;
        else if(N.equals(s))
            res = LoggingMode.NoMonitoring;

        return res;
    }

    public static String getDisplayName(LoggingMode loggingMode) {
        return switch (loggingMode) {
            case FullMonitoring: yield "Full Monitoring";
            case StatisticsOnly: yield "Statistics Only";
            case NoMonitoring: yield "No Monitoring";
            default: yield "Unknown";
        };
    }

    LoggingMode(String s) { m_Code = s;}
}
