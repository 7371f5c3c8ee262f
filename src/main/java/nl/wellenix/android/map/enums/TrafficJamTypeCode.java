/*
 * Traffic jam kinds with integer codes 1 to 3 and display labels, with lookup from a code.
 */
package nl.wellenix.android.map.enums;

public enum TrafficJamTypeCode {
    Stop(1),
    Slow(2),
    SlowStop(3);

    private int code;
    public int getCode() {
        return code;
    }

    /**
     * Codes outside 1..3, including 0, fall back to Slow; getByCode(getCode()) returns each
     * constant unchanged.
     */
    public static TrafficJamTypeCode getByCode(int i) {
        return switch (i) {
            case 1 -> Stop;
            case 2 -> Slow;
            case 3 -> SlowStop;
            default -> Slow;
        };
    }

    public static String getDisplayName(TrafficJamTypeCode trafficJamTypeCode) {
        return switch (trafficJamTypeCode) {
            case Stop: yield "Stop";
            case Slow: yield "Slow";
            case SlowStop: yield "SlowStop";
            default: yield "Slow";
        };
    }

    TrafficJamTypeCode(int i) { code = i; }
}
