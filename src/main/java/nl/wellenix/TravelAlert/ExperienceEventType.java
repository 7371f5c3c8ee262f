/*
 * Maps each experience event kind to a fixed numeric code and parses it back from that code's
 * decimal text. The constants are declared alphabetically, so ordinal() does not match the code:
 * HINT has ordinal 0 but code 3.
 */
package nl.wellenix.TravelAlert;

// Enumeration with options for ExperienceEventType
public enum ExperienceEventType
{

  HINT(3L),

  PARTICIPANTJOINED(6L),

  PARTICIPANTLEFT(7L),

  PAUSEBEGIN(4L),

  PAUSEEND(5L),

  STEP(0L),

  STEPUNLOCKFAILED(2L),

  STEPUNLOCKED(1L);


  private long m_Value;

  ExperienceEventType (long value)
  {
    m_Value = value;
  }

  public Long getValue ()
  {
    return m_Value;
  }

  public static ExperienceEventType fromString (String val)
  {
    // Matches the exact decimal text of each code, so "3" gives HINT. "03", " 3" or an unused code
    // such as "8" give null, and a null val throws NullPointerException.
    if (val.equals (HINT.getValue().toString()))
      return HINT;
    if (val.equals (PARTICIPANTJOINED.getValue().toString()))
      return PARTICIPANTJOINED;
    if (val.equals (PARTICIPANTLEFT.getValue().toString()))
      return PARTICIPANTLEFT;
    if (val.equals (PAUSEBEGIN.getValue().toString()))
      return PAUSEBEGIN;
    if (val.equals (PAUSEEND.getValue().toString()))
      return PAUSEEND;
    if (val.equals (STEP.getValue().toString()))
      return STEP;
    if (val.equals (STEPUNLOCKFAILED.getValue().toString()))
      return STEPUNLOCKFAILED;
    if (val.equals (STEPUNLOCKED.getValue().toString()))
      return STEPUNLOCKED;
    return null;
  }
}
