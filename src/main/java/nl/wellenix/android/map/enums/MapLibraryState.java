/*
 * Three library states with integer codes 0 to 2 and a display label each.
 */
package nl.wellenix.android.map.enums;

public enum MapLibraryState {
    Inactive(0),
    Anonymous(1),
    Account(2);

    private int code;

    public int getCode() {
        return code;
    }

    /**
     * Each constant has its own case, so a non-null state never gets "Unknown".
     */
    public static String getDisplayName(MapLibraryState state) {
        return switch (state) {
            case Inactive: yield "Inactive";
            case Anonymous: yield  "Anonymous";
            case Account: yield "Account";
            default: yield "Unknown";
        };
    }

    MapLibraryState(int i) { code  = i; }
}
