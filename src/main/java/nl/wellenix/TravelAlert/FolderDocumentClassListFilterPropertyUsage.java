/*
 * Maps filter property usage to code 0 or 1 and back from the decimal text.
 */
package nl.wellenix.TravelAlert;

public enum FolderDocumentClassListFilterPropertyUsage {
    GEOGRAPHIC(1), STANDARD(0);

    private long m_Value;

    FolderDocumentClassListFilterPropertyUsage(long value)
    {
        m_Value = value;
    }

    public Long getValue()
    {
        return m_Value;
    }

    /**
     * "1" gives GEOGRAPHIC and "0" gives STANDARD; anything else gives null.
     */
    public static FolderDocumentClassListFilterPropertyUsage fromString(String value)
    {
        if (value.equals(GEOGRAPHIC.getValue().toString()))
            return GEOGRAPHIC;

        if (value.equals(STANDARD.getValue().toString()))
            return STANDARD;

        return null;
    }
}
