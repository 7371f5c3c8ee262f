/*
 * Pairs STATIC with code 0 and DYNAMIC with code 1, and converts the text "0" or "1" back to the
 * matching constant.
 */
package nl.wellenix.TravelAlert;

public enum FolderDocumentClassListPropertyMode {
    DYNAMIC(1),
    STATIC(0)
    ;

    private FolderDocumentClassListPropertyMode(long value) {
        this.m_Value = value;
    }

    public Long getValue() {
        return m_Value;
    }

    /**
     * Any other text, such as "2", returns null; a null input throws NullPointerException.
     */
    public static FolderDocumentClassListPropertyMode fromString(String input) {
        FolderDocumentClassListPropertyMode enumValue = null;
        if (input.equals(DYNAMIC.getValue().toString())) {
            enumValue = DYNAMIC;
        } else if (input.equals(STATIC.getValue().toString())) {
            enumValue = STATIC;
        }
        return enumValue;
    }

    private long m_Value;
}
