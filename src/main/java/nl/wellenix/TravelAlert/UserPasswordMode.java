/*
 * Gives three password modes the codes 0 to 2, with PLAINTEXT as 0. fromString maps "2" to
 * SHA256HASH and returns null for unmatched text.
 */
package nl.wellenix.TravelAlert;

public enum UserPasswordMode {

    MD5HASH(1L),

    PLAINTEXT(0L),

    SHA256HASH(2L);

    private long m_Value;

    private UserPasswordMode(long value)

    {

        m_Value = value;

        }

    public Long getValue() { return m_Value; }

    public static UserPasswordMode fromString(String str)

    {

        if (str.equals(MD5HASH.getValue().toString())) return MD5HASH;

        if (str.equals(PLAINTEXT.getValue().toString())) return PLAINTEXT;

        if (str.equals(SHA256HASH.getValue().toString())) return SHA256HASH;

        return null;

        }

    }
