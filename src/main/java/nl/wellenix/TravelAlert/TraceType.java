/*
 * Gives five trace kinds numeric codes. fromString compares the text with each code's decimal form
 * in turn, so "2" yields ERROR, unmatched text yields null and a null argument throws
 * NullPointerException.
 */
package nl.wellenix.TravelAlert;

public enum TraceType {

    CRASH(3L),

    ERROR(2L),

    INFORMATION(0L),

    STATISTIC(4L),

    WARNING(1L);

    private long m_Value;

    private TraceType(long value)

    {

        m_Value = value;

        }

    public Long getValue() { return m_Value; }

    public static TraceType fromString(String str)

    {

        if (str.equals(CRASH.getValue().toString())) return CRASH;

        if (str.equals(ERROR.getValue().toString())) return ERROR;

        if (str.equals(INFORMATION.getValue().toString())) return INFORMATION;

        if (str.equals(STATISTIC.getValue().toString())) return STATISTIC;

        if (str.equals(WARNING.getValue().toString())) return WARNING;

        return null;

        }

    }
