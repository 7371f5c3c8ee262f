/*
 * Pairs two detection modes with one-letter string codes, turns a code back into a mode and gives
 * each mode a display label.
 */
package nl.wellenix.android.map.enums;

public enum ForegroundDetectionMode {
    Normal("N"),
    Aggressive("A");

    private static final String A = "A";
    private static final String N = "N";
    private String m_Code;

    public String getCode() {
        return m_Code;
    }

    /**
     * Starts from Normal, so a null, empty or unknown code such as lowercase "a" gives Normal; the
     * constant is the receiver of equals, so null input does not throw.
     */
    public static ForegroundDetectionMode getByCode(String s) {
        ForegroundDetectionMode res = ForegroundDetectionMode.Normal;
        if(A.equals(s))
            res = ForegroundDetectionMode.Aggressive;
        else if(N.equals(s))
            res = ForegroundDetectionMode.Normal;

        return res;
    }

    public static String getDisplayName(ForegroundDetectionMode foregroundDetectionMode) {
        return switch (foregroundDetectionMode) {
            case Normal: yield "Normal";
            case Aggressive: yield "Agressive";
            default: yield "Unknown";
        };
    }

    ForegroundDetectionMode(String s) { m_Code = s;}
}
