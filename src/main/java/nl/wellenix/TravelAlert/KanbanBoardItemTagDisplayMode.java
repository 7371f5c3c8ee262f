/*
 * Codes text display as 0 and image display as 1; IMAGE is declared first, so ordinal and code
 * differ.
 */
package nl.wellenix.TravelAlert;

public enum KanbanBoardItemTagDisplayMode
{
    IMAGE(1),
    TEXT(0);

    private long m_Value;

    KanbanBoardItemTagDisplayMode(long Value)
    {
        m_Value = Value;
    }

    public Long getValue()
    {
        return m_Value;
    }

    /**
     * "1" gives IMAGE, any text other than "0" or "1" gives null, and a null argument throws
     * NullPointerException.
     */
    public static KanbanBoardItemTagDisplayMode fromString(String Value)
    {
        if (Value.equals(KanbanBoardItemTagDisplayMode.IMAGE.getValue().toString()))
            return KanbanBoardItemTagDisplayMode.IMAGE;
        if (Value.equals(KanbanBoardItemTagDisplayMode.TEXT.getValue().toString()))
            return KanbanBoardItemTagDisplayMode.TEXT;
        return null;
    }
}
