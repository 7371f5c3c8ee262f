/*
 * Lists movement stages with integer codes 0 to 4 and display labels; no lookup from a code back
 * to a stage exists here.
 */
package nl.wellenix.android.map.enums;

enum LocationStages {
    StageUnknown(0),
    StageStationary(1),
    StagePreMovement(2),
    StagePostMovement(3),
    StageMoving(4);

    private int code;

    public int getCode() {
        return code;
    }

    /**
     * StageUnknown has no case of its own and reaches default, giving "Unknown".
     */
    public static String getDisplayName(LocationStages stage) {
        return switch (stage) {
            case StageStationary:
                yield "Stationary";
            case StageMoving:
                yield "Moving";
            case StagePreMovement:
                yield "PreMovement";
            case StagePostMovement:
                yield "PostMovement";
            default:
                yield "Unknown";
        };
    }

    LocationStages(int c) { code = c; }
}
