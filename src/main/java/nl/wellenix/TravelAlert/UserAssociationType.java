/*
 * Gives three kinds of user association the codes 0 to 2. fromString maps "1" to FACEBOOK, returns
 * null for unmatched text and throws on null.
 */
package nl.wellenix.TravelAlert;

public enum UserAssociationType {

    EMAILADDRESS(0L),

    FACEBOOK(1L),

    LINKEDIN(2L);

    private long m_Value;

    private UserAssociationType(long value)

    {

        m_Value = value;

        }

    public Long getValue() { return m_Value; }

    public static UserAssociationType fromString(String str)

    {

        if (str.equals(EMAILADDRESS.getValue().toString())) return EMAILADDRESS;

        if (str.equals(FACEBOOK.getValue().toString())) return FACEBOOK;

        if (str.equals(LINKEDIN.getValue().toString())) return LINKEDIN;

        return null;

        }

    }
