/*
 * Maps each gender to a fixed long code and back from its decimal text. The codes do not follow
 * declaration order, so FEMALE has ordinal 0 but code 1.
 */
package nl.wellenix.TravelAlert;

public enum RelationContactGender {
	FEMALE(1L),
	MALE(0L),
	UNKNOWN(2L);
	
	private long m_Value;
	RelationContactGender(long a_Value) {
		m_Value = a_Value;
	}

	public Long getValue()
	{
		return m_Value;
	}

	/**
	 * Needs the exact decimal text: "1" gives FEMALE, while "01" or " 1" give null; a null
	 * argument throws NullPointerException.
	 */
	public static RelationContactGender fromString(String p_Value) {
		if (p_Value.equals(RelationContactGender.FEMALE.getValue().toString())) {
			return RelationContactGender.FEMALE;
		}
		if (p_Value.equals(RelationContactGender.MALE.getValue().toString())) {
			return RelationContactGender.MALE;
		}
		if (p_Value.equals(RelationContactGender.UNKNOWN.getValue().toString())) {
			return RelationContactGender.UNKNOWN;
		}
		return null;
	}
}
