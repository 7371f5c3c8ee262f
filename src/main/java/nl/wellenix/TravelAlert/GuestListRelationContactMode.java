/*
 * Maps each contact mode to a numeric code and back; MANDATORY is declared second but its code is
 * 2, so ordinal() does not match getValue().
 */
package nl.wellenix.TravelAlert;

public enum GuestListRelationContactMode
{
    DISABLED(0),
    MANDATORY(2),
    OPTIONAL(1);

    private long m_Value;

    GuestListRelationContactMode(long Value)
    {
        m_Value = Value;
    }

    public Long getValue()
    {
        return m_Value;
    }

    public static GuestListRelationContactMode fromString(String Value)
    {
        // The match is on exact text: "2" gives MANDATORY, "02" gives null, and a null argument
        // throws NullPointerException.
        if (Value.equals(GuestListRelationContactMode.DISABLED.getValue().toString()))
            return GuestListRelationContactMode.DISABLED;
        if (Value.equals(GuestListRelationContactMode.MANDATORY.getValue().toString()))
            return GuestListRelationContactMode.MANDATORY;
        if (Value.equals(GuestListRelationContactMode.OPTIONAL.getValue().toString()))
            return GuestListRelationContactMode.OPTIONAL;
        return null;
    }
}
