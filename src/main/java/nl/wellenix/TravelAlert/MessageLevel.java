/*
 * Maps message levels to numeric codes and back; declaration order differs from code order, so use
 * getValue, not ordinal().
 */
package nl.wellenix.TravelAlert;

/**
 * Enum for the different message levels.
 */
public enum MessageLevel
{
  CRITICAL (2L),
  INFORMATION (0L),
  WARNING (1L);

  private long m_Value;

  MessageLevel(long v)
  {
    m_Value = v;
  }

  public Long getValue() {
    return m_Value;
  }

  /**
   * Compares v with each code's decimal text, so "1" gives WARNING; unmatched text returns null,
   * and a null v throws NullPointerException.
   */
  public static MessageLevel fromString(String v)
  {
    MessageLevel result = null;

    result = CRITICAL;
    if (v.equals(result.getValue().toString())) {
      return result;
    }
    result = INFORMATION;
    if (v.equals(result.getValue().toString())) {
      return result;
    }
    result = WARNING;
    if (v.equals(result.getValue().toString())) {
      return result;
    }
    return null;
  }
}
