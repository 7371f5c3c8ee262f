/*
 * Codes the four tag corners as TOPLEFT 0, BOTTOMLEFT 1, TOPRIGHT 2 and BOTTOMRIGHT 3; the
 * constants are declared alphabetically, so ordinal() differs from getValue() for every constant.
 */
package nl.wellenix.TravelAlert;

public enum KanbanBoardItemTagPosition
{
    BOTTOMLEFT(1),
    BOTTOMRIGHT(3),
    TOPLEFT(0),
    TOPRIGHT(2);

    private long m_Value;

    KanbanBoardItemTagPosition(long Value)
    {
        m_Value = Value;
    }

    public Long getValue()
    {
        return m_Value;
    }

    /**
     * For example, "3" gives BOTTOMRIGHT; text outside "0" to "3" returns null, and a null
     * argument throws NullPointerException.
     */
    public static KanbanBoardItemTagPosition fromString(String Value)
    {
        if (Value.equals(KanbanBoardItemTagPosition.BOTTOMLEFT.getValue().toString()))
            return KanbanBoardItemTagPosition.BOTTOMLEFT;
        if (Value.equals(KanbanBoardItemTagPosition.BOTTOMRIGHT.getValue().toString()))
            return KanbanBoardItemTagPosition.BOTTOMRIGHT;
        if (Value.equals(KanbanBoardItemTagPosition.TOPLEFT.getValue().toString()))
            return KanbanBoardItemTagPosition.TOPLEFT;
        if (Value.equals(KanbanBoardItemTagPosition.TOPRIGHT.getValue().toString()))
            return KanbanBoardItemTagPosition.TOPRIGHT;
        return null;
    }
}
