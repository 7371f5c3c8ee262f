/*
 * Maps filter property persistence modes to codes 0 to 2 and parses their decimal text back to the
 * constant.
 */
package nl.wellenix.TravelAlert;

public enum FolderDocumentClassListFilterPropertyMode {
    PERSISTENTGLOBAL(2), PERSISTENTLOCAL(1), TRANSIENT(0);

    private long m_Value;

    FolderDocumentClassListFilterPropertyMode(long value)
    {
        m_Value = value;
    }

    public Long getValue()
    {
        return m_Value;
    }

    /**
     * "1" yields PERSISTENTLOCAL. Unmatched text yields null, and a null argument throws
     * NullPointerException.
     */
    public static FolderDocumentClassListFilterPropertyMode fromString(String value)
    {
        if (value.equals(PERSISTENTGLOBAL.getValue().toString()))
            return PERSISTENTGLOBAL;

        if (value.equals(PERSISTENTLOCAL.getValue().toString()))
            return PERSISTENTLOCAL;

        if (value.equals(TRANSIENT.getValue().toString()))
            return TRANSIENT;

        return null;
    }
}
