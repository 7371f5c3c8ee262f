/*
 * Maps the two timeline kinds to codes 0 and 1 and back. ExperienceControl_StartRequest stores the
 * code as text and reads it back through fromString.
 */
package nl.wellenix.TravelAlert;

// Enumeration with options for ExperienceTimelineType
public enum ExperienceTimelineType
{

  PRODUCTIONRUN(1L),

  TESTRUN(0L);


  private long m_Value;

  ExperienceTimelineType (long value)
  {
    m_Value = value;
  }

  public Long getValue ()
  {
    return m_Value;
  }

  public static ExperienceTimelineType fromString (String val)
  {
    // Any text other than "0" or "1" gives null.
    if (val.equals (PRODUCTIONRUN.getValue().toString()))
      return PRODUCTIONRUN;
    if (val.equals (TESTRUN.getValue().toString()))
      return TESTRUN;
    return null;
  }
}
