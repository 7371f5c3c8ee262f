/*
 * Gives five user code states the codes 0 to 4, with UNKNOWN as 0.
 */
package nl.wellenix.TravelAlert;

public enum UserCodeState {

    ACTIVE(2L),

    LINKEDTOINVALIDDEVICE(4L),

    NEW(1L),

    NOTAVAILABLE(3L),

    UNKNOWN(0L);

    private long m_Value;

    private UserCodeState(long value)

    {

        m_Value = value;

        }

    public Long getValue() { return m_Value; }

    /**
     * Compares the text with each code's decimal form: "4" yields LINKEDTOINVALIDDEVICE, any other
     * unmatched text yields null, and a null argument throws NullPointerException.
     */
    public static UserCodeState fromString(String str)

    {

        if (str.equals(ACTIVE.getValue().toString())) return ACTIVE;

        if (str.equals(LINKEDTOINVALIDDEVICE.getValue().toString())) return LINKEDTOINVALIDDEVICE;

        if (str.equals(NEW.getValue().toString())) return NEW;

        if (str.equals(NOTAVAILABLE.getValue().toString())) return NOTAVAILABLE;

        if (str.equals(UNKNOWN.getValue().toString())) return UNKNOWN;

        return null;

        }

    }
