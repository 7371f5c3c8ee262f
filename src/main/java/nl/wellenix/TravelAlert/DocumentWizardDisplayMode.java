/*
 * Maps wizard display modes to codes 0 to 4, with STANDARD as 0, and parses a decimal code string
 * back to its mode.
 */
package nl.wellenix.TravelAlert;

public enum DocumentWizardDisplayMode {
	DISABLED(3),
	ELEVATED(1),
	ESSENTIAL(2),
	HIDDEN(4),
	STANDARD(0);
	
	private long m_Value;
	
	private DocumentWizardDisplayMode(long value) {
		m_Value=value;
	}
	
	public Long getValue() {
		return m_Value;
	} 
    
	/**
	 * Each check compares the whole string, so "4" returns HIDDEN, while "4.0" or "5" returns
	 * null.
	 */
	static public DocumentWizardDisplayMode fromString(String value) {
		if (value.equals(DISABLED.getValue().toString())) return DISABLED;
		if (value.equals(ELEVATED.getValue().toString())) return ELEVATED;
		if (value.equals(ESSENTIAL.getValue().toString())) return ESSENTIAL;
		if (value.equals(HIDDEN.getValue().toString())) return HIDDEN;
		if (value.equals(STANDARD.getValue().toString())) return STANDARD;
		return null;
	}

}
