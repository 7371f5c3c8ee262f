/*
 * Gives two genders codes, MALE 0 and FEMALE 1; fromString maps that decimal text back and returns
 * null for anything else.
 */
package nl.wellenix.TravelAlert;

public enum UserGender {

    FEMALE(1L),

    MALE(0L);

    private long m_Value;

    private UserGender(long value)

    {

        m_Value = value;

        }

    public Long getValue() { return m_Value; }

    public static UserGender fromString(String str)

    {

        if (str.equals(FEMALE.getValue().toString())) return FEMALE;

        if (str.equals(MALE.getValue().toString())) return MALE;

        return null;

        }

    }
