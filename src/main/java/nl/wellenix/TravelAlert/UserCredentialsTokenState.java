/*
 * Gives three token states the codes 0 to 2, with WAITING as 0. fromString turns "2" into EXPIRED
 * and returns null for any text that matches no code.
 */
package nl.wellenix.TravelAlert;

public enum UserCredentialsTokenState {

    CONFIRMED(1L),

    EXPIRED(2L),

    WAITING(0L);

    private long m_Value;

    private UserCredentialsTokenState(long value)

    {

        m_Value = value;

        }

    public Long getValue() { return m_Value; }

    public static UserCredentialsTokenState fromString(String str)

    {

        if (str.equals(CONFIRMED.getValue().toString())) return CONFIRMED;

        if (str.equals(EXPIRED.getValue().toString())) return EXPIRED;

        if (str.equals(WAITING.getValue().toString())) return WAITING;

        return null;

        }

    }
