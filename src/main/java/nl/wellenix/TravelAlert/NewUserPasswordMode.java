/*
 * Maps password modes for new users to numeric codes and back; declaration order differs from code
 * order, so ordinal() does not match getValue.
 */
package nl.wellenix.TravelAlert;

/**
 * Enum for the different new user password mode types.
 */
public enum NewUserPasswordMode
{
  MD5HASH (1L),
  PLAINTEXT (0L),
  SHA256HASH (2L);

  private long m_Value;

  NewUserPasswordMode(long v)
  {
    m_Value = v;
  }

  public Long getValue() {
    return m_Value;
  }

  /**
   * Parses the decimal code text, so "2" gives SHA256HASH; unmatched text returns null, and a null
   * v throws NullPointerException.
   */
  public static NewUserPasswordMode fromString(String v)
  {
    NewUserPasswordMode result = null;

    result = MD5HASH;
    if (v.equals(result.getValue().toString())) {
      return result;
    }
    result = PLAINTEXT;
    if (v.equals(result.getValue().toString())) {
      return result;
    }
    result = SHA256HASH;
    if (v.equals(result.getValue().toString())) {
      return result;
    }
    return null;
  }
}
