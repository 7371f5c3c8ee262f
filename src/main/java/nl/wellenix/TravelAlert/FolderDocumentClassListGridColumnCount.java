/*
 * Maps grid column counts to their numeric value and parses the decimal text back. The supported
 * counts are 1, 2, 3, 4, 6 and 12.
 */
package nl.wellenix.TravelAlert;

public enum FolderDocumentClassListGridColumnCount {
    FOUR(4), ONE(1), SIX(6), THREE(3), TWELVE(12), TWO(2);

    private long m_Value;

    FolderDocumentClassListGridColumnCount(long value)
    {
        m_Value = value;
    }

    public Long getValue()
    {
        return m_Value;
    }

    /**
     * "12" yields TWELVE. Counts outside the set, such as "5", return null, and a null argument
     * throws NullPointerException.
     */
    public static FolderDocumentClassListGridColumnCount fromString(String value)
    {
        if (value.equals(FOUR.getValue().toString()))
            return FOUR;

        if (value.equals(ONE.getValue().toString()))
            return ONE;

        if (value.equals(SIX.getValue().toString()))
            return SIX;

        if (value.equals(THREE.getValue().toString()))
            return THREE;

        if (value.equals(TWELVE.getValue().toString()))
            return TWELVE;

        if (value.equals(TWO.getValue().toString()))
            return TWO;

        return null;
    }
}
