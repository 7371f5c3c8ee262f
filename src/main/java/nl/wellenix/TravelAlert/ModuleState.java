/*
 * Maps module states to the numeric codes 0 and 1 and back.
 */
package nl.wellenix.TravelAlert;

/**
 * Enum for the different module states.
 */
public enum ModuleState
{
  ACTIVE (0L),
  BLOCKED (1L);

  private long m_Value;

  ModuleState(long v)
  {
    m_Value = v;
  }

  public Long getValue() {
    return m_Value;
  }

  /**
   * Compares v with each code's decimal text, so "1" gives BLOCKED; other text returns null, and a
   * null v throws NullPointerException.
   */
  public static ModuleState fromString(String v)
  {
    ModuleState result = null;

    result = ACTIVE;
    if (v.equals(result.getValue().toString())) {
      return result;
    }
    result = BLOCKED;
    if (v.equals(result.getValue().toString())) {
      return result;
    }
    return null;
  }
}
