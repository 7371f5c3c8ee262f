/*
 * Pairs each organisation device type with a numeric code and maps the code, written as decimal
 * text, back to its constant via fromString.
 */
package nl.wellenix.TravelAlert;

public enum OrganisationDeviceType
{
    CONTROLNODE(101), 
    GUESTLIST(0), 
    PLAYLIST(1), 
    PRODUCTLIST(3), 
    ROUTEDISPLAY(100), 
    SITELIST(2);

    /**
     * Codes are 0 to 3 and 100 to 101, not ordinal positions; read the code with getValue, not
     * ordinal().
     */
    private long m_Value;

    private OrganisationDeviceType(long value)
    {
     m_Value = value;
    }

    public Long getValue()
    {
        return m_Value;
    }

    /**
     * Checks each constant's code as text in turn. "100" returns ROUTEDISPLAY, "0100" finds no
     * match and returns null, and a null argument throws NullPointerException.
     */
    public static OrganisationDeviceType fromString(String value)
    {
        if (value.equals(OrganisationDeviceType.CONTROLNODE.getValue().toString()))
        {
            return OrganisationDeviceType.CONTROLNODE;
        }

        if (value.equals(OrganisationDeviceType.GUESTLIST.getValue().toString()))
        {
            return OrganisationDeviceType.GUESTLIST;
        }

        if (value.equals(OrganisationDeviceType.PLAYLIST.getValue().toString()))
        {
            return OrganisationDeviceType.PLAYLIST;
        }

        if (value.equals(OrganisationDeviceType.PRODUCTLIST.getValue().toString()))
        {
            return OrganisationDeviceType.PRODUCTLIST;
        }

        if (value.equals(OrganisationDeviceType.ROUTEDISPLAY.getValue().toString()))
        {
            return OrganisationDeviceType.ROUTEDISPLAY;
        }

        if (value.equals(OrganisationDeviceType.SITELIST.getValue().toString()))
        {
            return OrganisationDeviceType.SITELIST;
        }

        return null;
    }
}
