/*
 * Codes folders as 0 and files as 1; FILE is declared first, so its ordinal 0 differs from its
 * code.
 */
package nl.wellenix.TravelAlert;

public enum ItemType
{
    FILE(1),
    FOLDER(0);

    private long m_Value;

    ItemType(long Value)
    {
        m_Value = Value;
    }

    public Long getValue()
    {
        return m_Value;
    }

    /**
     * Unmatched text returns null rather than throwing.
     */
    public static ItemType fromString(String Value)
    {
        if (Value.equals(ItemType.FILE.getValue().toString()))
            return ItemType.FILE;
        if (Value.equals(ItemType.FOLDER.getValue().toString()))
            return ItemType.FOLDER;
        return null;
    }
}
