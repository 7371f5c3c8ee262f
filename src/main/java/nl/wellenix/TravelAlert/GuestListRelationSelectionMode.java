/*
 * Pairs the two selection modes with the codes 0 and 1 and converts code text back into a
 * constant.
 */
package nl.wellenix.TravelAlert;

public enum GuestListRelationSelectionMode
{
    CONTINUE(0),
    RETURNTOMENU(1);

    private long m_Value;

    GuestListRelationSelectionMode(long Value)
    {
        m_Value = Value;
    }

    public Long getValue()
    {
        return m_Value;
    }

    /**
     * Any text other than exactly "0" or "1" returns null, and a null argument throws
     * NullPointerException.
     */
    public static GuestListRelationSelectionMode fromString(String Value)
    {
        if (Value.equals(GuestListRelationSelectionMode.CONTINUE.getValue().toString()))
            return GuestListRelationSelectionMode.CONTINUE;
        if (Value.equals(GuestListRelationSelectionMode.RETURNTOMENU.getValue().toString()))
            return GuestListRelationSelectionMode.RETURNTOMENU;
        return null;
    }
}
