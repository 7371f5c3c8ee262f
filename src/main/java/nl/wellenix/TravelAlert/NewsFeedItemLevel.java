/*
 * Lists the news feed item levels, each tied to a fixed number; getValue returns that number and
 * fromString maps its decimal text back to the constant.
 */
package nl.wellenix.TravelAlert;

public enum NewsFeedItemLevel
    {
    ALERT(3),
    INFORMATION(0),
    MAINTENANCE(4),
    SUCCESS(1),
    WARNING(2);

    private NewsFeedItemLevel(long Value)
      {
      m_Value = Value;
      }

    private long m_Value;

    public Long getValue()
      {
      return m_Value;
      }

    public static NewsFeedItemLevel fromString(String N)
      {
      // Only exact decimal text matches, so "3" gives ALERT while "03" gives null; a null N throws
      // NullPointerException.
      if (N.equals(ALERT.getValue().toString()))
        return ALERT;
      if (N.equals(INFORMATION.getValue().toString()))
        return INFORMATION;
      if (N.equals(MAINTENANCE.getValue().toString()))
        return MAINTENANCE;
      if (N.equals(SUCCESS.getValue().toString()))
        return SUCCESS;
      if (N.equals(WARNING.getValue().toString()))
        return WARNING;
      return null;
      }
    }
