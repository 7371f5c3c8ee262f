/*
 * Maps document version states to codes, DRAFT 0, ACTIVE 1 and HISTORIC 2, and resolves a decimal
 * code string back to its state.
 */
package nl.wellenix.TravelAlert;

public enum DocumentVersionState {
	ACTIVE(1),
	DRAFT(0),
	HISTORIC(2);
	
	private long m_Value;
	
	private DocumentVersionState(long value) {
		m_Value=value;
	}
	
	public Long getValue() {
		return m_Value;
	} 
    
	/**
	 * An unknown code such as "3" returns null.
	 */
	static public DocumentVersionState fromString(String value) {
		if (value.equals(ACTIVE.getValue().toString())) return ACTIVE;
		if (value.equals(DRAFT.getValue().toString())) return DRAFT;
		if (value.equals(HISTORIC.getValue().toString())) return HISTORIC;
		return null;
	}

}
