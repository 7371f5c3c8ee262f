/*
 * Gives the four sidepanel display modes the fixed codes 0 to 3, with NONE as 0, and resolves a
 * code's decimal text back to its constant.
 */
package nl.wellenix.TravelAlert;

public enum FolderDocumentClassListSidepanelDisplayMode {
    ALWAYSOPEN(1),
    MANUAL(3),
    NONE(0),
    OPENONSELECT(2)
    ;

    private FolderDocumentClassListSidepanelDisplayMode(long value) {
        this.m_Value = value;
    }

    public Long getValue() {
        return m_Value;
    }

    /**
     * Checks the codes in declaration order, not numeric order. "2" returns OPENONSELECT, and text
     * outside 0 to 3 returns null.
     */
    public static FolderDocumentClassListSidepanelDisplayMode fromString(String input) {
        FolderDocumentClassListSidepanelDisplayMode enumValue = null;
        if (input.equals(ALWAYSOPEN.getValue().toString())) {
            enumValue = ALWAYSOPEN;
        } else if (input.equals(MANUAL.getValue().toString())) {
            enumValue = MANUAL;
        } else if (input.equals(NONE.getValue().toString())) {
            enumValue = NONE;
        } else if (input.equals(OPENONSELECT.getValue().toString())) {
            enumValue = OPENONSELECT;
        }
        return enumValue;
    }

    private long m_Value;
}
