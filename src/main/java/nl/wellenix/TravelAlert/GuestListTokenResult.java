/*
 * Pairs each token outcome with a numeric code (0 denied, 1 granted, 2 checkout) and converts code
 * text back into the constant.
 */
package nl.wellenix.TravelAlert;

public enum GuestListTokenResult
{
    CHECKINDENIED(0),
    CHECKINGRANTED(1),
    CHECKOUT(2);

    private long m_Value;

    GuestListTokenResult(long Value)
    {
        m_Value = Value;
    }

    public Long getValue()
    {
        return m_Value;
    }

    /**
     * "1" gives CHECKINGRANTED, unmatched text such as "3" returns null, and a null argument
     * throws NullPointerException.
     */
    public static GuestListTokenResult fromString(String Value)
    {
        if (Value.equals(GuestListTokenResult.CHECKINDENIED.getValue().toString()))
            return GuestListTokenResult.CHECKINDENIED;
        if (Value.equals(GuestListTokenResult.CHECKINGRANTED.getValue().toString()))
            return GuestListTokenResult.CHECKINGRANTED;
        if (Value.equals(GuestListTokenResult.CHECKOUT.getValue().toString()))
            return GuestListTokenResult.CHECKOUT;
        return null;
    }
}
