/*
 * Maps list display modes to numeric codes 0 to 3 and parses those codes back from their decimal
 * text.
 */
package nl.wellenix.TravelAlert;

public enum FolderDocumentClassListDisplayMode {
    BOTTOMCLOSED(3), BOTTOMOPEN(2), DRILLDOWN(0), RIGHT(1);

    private long m_Value;

    FolderDocumentClassListDisplayMode(long value)
    {
        m_Value = value;
    }

    public Long getValue()
    {
        return m_Value;
    }

    /**
     * "2" yields BOTTOMOPEN. Any other unmatched text, such as "4" or " 2", yields null, and a
     * null input throws NullPointerException.
     */
    public static FolderDocumentClassListDisplayMode fromString(String value)
    {
        if (value.equals(BOTTOMCLOSED.getValue().toString()))
            return BOTTOMCLOSED;

        if (value.equals(BOTTOMOPEN.getValue().toString()))
            return BOTTOMOPEN;

        if (value.equals(DRILLDOWN.getValue().toString()))
            return DRILLDOWN;

        if (value.equals(RIGHT.getValue().toString()))
            return RIGHT;

        return null;
    }
}
