/*
 * Lists the three news feed item types with fixed numbers; fromString turns decimal text such as
 * "2" into DOCUMENT and returns null for anything else.
 */
package nl.wellenix.TravelAlert;

public enum NewsFeedItemType
    {
    DOCUMENT(2),
    PLAIN(1),
    SHORT(0);

    private NewsFeedItemType(long Value)
      {
      m_Value = Value;
      }

    private long m_Value;

    public Long getValue()
      {
      return m_Value;
      }

    public static NewsFeedItemType fromString(String N)
      {
      if (N.equals(DOCUMENT.getValue().toString()))
        return DOCUMENT;
      if (N.equals(PLAIN.getValue().toString()))
        return PLAIN;
      if (N.equals(SHORT.getValue().toString()))
        return SHORT;
      return null;
      }
    }
