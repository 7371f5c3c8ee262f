/*
 * Maps each timeline state to a numeric code and parses it back from that code's decimal text. The
 * declaration order is alphabetical, so WAITING, with code 0, is the last constant, and ordinal()
 * differs from the code.
 */
package nl.wellenix.TravelAlert;

// Enumeration with options for ExperienceTimelineState
public enum ExperienceTimelineState
{

  ACTIVE(1L),

  CLOSED(4L),

  COMPLETED(3L),

  EXPIRED(5L),

  PAUSED(2L),

  WAITING(0L);


  private long m_Value;

  ExperienceTimelineState (long value)
  {
    m_Value = value;
  }

  public Long getValue ()
  {
    return m_Value;
  }

  public static ExperienceTimelineState fromString (String val)
  {
    // "2" gives PAUSED; any text other than "0" through "5" gives null.
    if (val.equals (ACTIVE.getValue().toString()))
      return ACTIVE;
    if (val.equals (CLOSED.getValue().toString()))
      return CLOSED;
    if (val.equals (COMPLETED.getValue().toString()))
      return COMPLETED;
    if (val.equals (EXPIRED.getValue().toString()))
      return EXPIRED;
    if (val.equals (PAUSED.getValue().toString()))
      return PAUSED;
    if (val.equals (WAITING.getValue().toString()))
      return WAITING;
    return null;
  }
}
