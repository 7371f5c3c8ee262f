/*
 * Gives the two trace query levels numeric codes, DEVICE 0 and USER 1; fromString maps their
 * decimal text back and returns null for anything else.
 */
package nl.wellenix.TravelAlert;

public enum TraceQueryLevel {

    DEVICE(0L),

    USER(1L);

    private long m_Value;

    private TraceQueryLevel(long value)

    {

        m_Value = value;

        }

    public Long getValue() { return m_Value; }

    public static TraceQueryLevel fromString(String str)

    {

        if (str.equals(DEVICE.getValue().toString())) return DEVICE;

        if (str.equals(USER.getValue().toString())) return USER;

        return null;

        }

    }
