/*
 * Maps filter positions to numeric codes and parses their decimal text back. The codes are 0, 2,
 * 3, 4, 5 and 7, not a contiguous range.
 */
package nl.wellenix.TravelAlert;

public enum FolderDocumentClassListFilterPosition {
    BOTTOMLEFT(5), BOTTOMRIGHT(7), LEFT(3), RIGHT(4), TOPLEFT(0), TOPRIGHT(2);

    private long m_Value;

    FolderDocumentClassListFilterPosition(long value)
    {
        m_Value = value;
    }

    public Long getValue()
    {
        return m_Value;
    }

    /**
     * No constant has code 1 or 6, so "1" and "6" return null, as does any other unmatched text;
     * "7" returns BOTTOMRIGHT.
     */
    public static FolderDocumentClassListFilterPosition fromString(String value)
    {
        if (value.equals(BOTTOMLEFT.getValue().toString()))
            return BOTTOMLEFT;

        if (value.equals(BOTTOMRIGHT.getValue().toString()))
            return BOTTOMRIGHT;

        if (value.equals(LEFT.getValue().toString()))
            return LEFT;

        if (value.equals(RIGHT.getValue().toString()))
            return RIGHT;

        if (value.equals(TOPLEFT.getValue().toString()))
            return TOPLEFT;

        if (value.equals(TOPRIGHT.getValue().toString()))
            return TOPRIGHT;

        return null;
    }
}
