/*
 * Maps each of the eleven constants to a fixed long value from 1 to 11, and turns a value's
 * decimal text back into its constant. The constants are declared in alphabetical order, so
 * ordinal() does not match the value: EIGHT has ordinal 0 but value 8.
 */
package nl.wellenix.TravelAlert;

public enum FolderDocumentClassListHorizontalRatio {
    EIGHT(8),
    ELEVEN(11),
    FIVE(5),
    FOUR(4),
    NINE(9),
    ONE(1),
    SEVEN(7),
    SIX(6),
    TEN(10),
    THREE(3),
    TWO(2)
    ;

    private FolderDocumentClassListHorizontalRatio(long value) {
        this.m_Value = value;
    }

    public Long getValue() {
        return m_Value;
    }

    /**
     * Compares the input with the decimal text of each value in turn and returns the match, or
     * null when there is none. "08" gives null because only the exact text "8" matches. A null
     * input throws NullPointerException from input.equals.
     */
    public static FolderDocumentClassListHorizontalRatio fromString(String input) {
        FolderDocumentClassListHorizontalRatio enumValue = null;
        if (input.equals(EIGHT.getValue().toString())) {
            enumValue = EIGHT;
        } else if (input.equals(ELEVEN.getValue().toString())) {
            enumValue = ELEVEN;
        } else if (input.equals(FIVE.getValue().toString())) {
            enumValue = FIVE;
        } else if (input.equals(FOUR.getValue().toString())) {
            enumValue = FOUR;
        } else if (input.equals(NINE.getValue().toString())) {
            enumValue = NINE;
        } else if (input.equals(ONE.getValue().toString())) {
            enumValue = ONE;
        } else if (input.equals(SEVEN.getValue().toString())) {
            enumValue = SEVEN;
        } else if (input.equals(SIX.getValue().toString())) {
            enumValue = SIX;
        } else if (input.equals(TEN.getValue().toString())) {
            enumValue = TEN;
        } else if (input.equals(THREE.getValue().toString())) {
            enumValue = THREE;
        } else if (input.equals(TWO.getValue().toString())) {
            enumValue = TWO;
        }
        return enumValue;
    }

    private long m_Value;
}
