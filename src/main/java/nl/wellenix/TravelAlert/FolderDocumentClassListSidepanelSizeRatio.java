/*
 * Gives the three sidepanel size ratios the codes 0 to 2, falling in declaration order from
 * FIXEDLARGE at 2 to FIXEDSMALL at 0, and maps code text back to a constant.
 */
package nl.wellenix.TravelAlert;

public enum FolderDocumentClassListSidepanelSizeRatio {
    FIXEDLARGE(2),
    FIXEDMEDIUM(1),
    FIXEDSMALL(0)
    ;

    private FolderDocumentClassListSidepanelSizeRatio(long value) {
        this.m_Value = value;
    }

    public Long getValue() {
        return m_Value;
    }

    /**
     * Matches the exact text only: "1" gives FIXEDMEDIUM, while "3" or "1.0" gives null.
     */
    public static FolderDocumentClassListSidepanelSizeRatio fromString(String input) {
        FolderDocumentClassListSidepanelSizeRatio enumValue = null;
        if (input.equals(FIXEDLARGE.getValue().toString())) {
            enumValue = FIXEDLARGE;
        } else if (input.equals(FIXEDMEDIUM.getValue().toString())) {
            enumValue = FIXEDMEDIUM;
        } else if (input.equals(FIXEDSMALL.getValue().toString())) {
            enumValue = FIXEDSMALL;
        }
        return enumValue;
    }

    private long m_Value;
}
