/*
 * Maps alert severities to integer codes 0 to 2 and to display labels, and looks a level up from
 * its code.
 */
package nl.wellenix.android.map.enums;

enum AlertLevel {
    Information(0),
    Warning(1),
    Critical(2);

    private int code;

    public int getCode() {
        return code;
    }

    /**
     * Any code outside 0..2, such as 7 or -1, yields Information rather than an error;
     * getByCode(getCode()) returns each constant unchanged.
     */
    public static AlertLevel getByCode(int i) {
        return switch (i) {
            case 0 -> Information;
            case 1 -> Warning;
            case 2 -> Critical;
            default -> Information;
        };
    }

    public static String getDisplayName(AlertLevel alertLevel) {
        return switch (alertLevel) {
            case Information:
                yield "Information";
            case Warning:
                yield "Warning";
            case Critical:
                yield "Critical";
            default:
                yield "Unknown";
        };
    }

    AlertLevel(int i) { code = i;}
}
