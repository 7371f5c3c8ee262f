/*
 * Holds two update modes, STANDARD at code 0 and REFRESHPARENT at code 1, with a lookup from code
 * text to constant.
 */
package nl.wellenix.TravelAlert;

public enum FolderDocumentClassListUpdateMode {
    REFRESHPARENT(1),
    STANDARD(0)
    ;

    private FolderDocumentClassListUpdateMode(long value) {
        this.m_Value = value;
    }

    public Long getValue() {
        return m_Value;
    }

    /**
     * Returns null for any text other than "0" or "1"; a null input throws NullPointerException.
     */
    public static FolderDocumentClassListUpdateMode fromString(String input) {
        FolderDocumentClassListUpdateMode enumValue = null;
        if (input.equals(REFRESHPARENT.getValue().toString())) {
            enumValue = REFRESHPARENT;
        } else if (input.equals(STANDARD.getValue().toString())) {
            enumValue = STANDARD;
        }
        return enumValue;
    }

    private long m_Value;
}
