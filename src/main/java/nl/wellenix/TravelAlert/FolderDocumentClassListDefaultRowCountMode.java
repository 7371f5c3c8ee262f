/*
 * Maps each default row-count choice to a numeric wire value and back. fromString compares the
 * input with each constant's value in decimal text and returns the first match.
 */
package nl.wellenix.TravelAlert;

public enum FolderDocumentClassListDefaultRowCountMode {
    DISPLAY100ROWS(100), DISPLAY10ROWS(10), DISPLAY25ROWS(25), DISPLAY50ROWS(50), DISPLAY5ROWS(5), DISPLAYALLROWS(0);

    private long m_Value;

    FolderDocumentClassListDefaultRowCountMode(long value)
    {
        m_Value = value;
    }

    public Long getValue()
    {
        return m_Value;
    }

    /**
     * For example, "25" gives DISPLAY25ROWS and "0" gives DISPLAYALLROWS. Unmatched text returns
     * null, and a null input throws NullPointerException.
     */
    public static FolderDocumentClassListDefaultRowCountMode fromString(String value)
    {
        if (value.equals(DISPLAY100ROWS.getValue().toString()))
            return DISPLAY100ROWS;

        if (value.equals(DISPLAY10ROWS.getValue().toString()))
            return DISPLAY10ROWS;

        if (value.equals(DISPLAY25ROWS.getValue().toString()))
            return DISPLAY25ROWS;

        if (value.equals(DISPLAY50ROWS.getValue().toString()))
            return DISPLAY50ROWS;

        if (value.equals(DISPLAY5ROWS.getValue().toString()))
            return DISPLAY5ROWS;

        if (value.equals(DISPLAYALLROWS.getValue().toString()))
            return DISPLAYALLROWS;

        return null;
    }
}
