/*
 * Maps wizard launch modes to codes, USER 0 and AUTOMATIC 1, and fromString returns null for any
 * other text.
 */
package nl.wellenix.TravelAlert;

public enum DocumentWizardLaunchMode {
	AUTOMATIC(1),
	USER(0);
	
	private long m_Value;
	
	private DocumentWizardLaunchMode(long value) {
		m_Value=value;
	}
	
	public Long getValue() {
		return m_Value;
	} 
    
	static public DocumentWizardLaunchMode fromString(String value) {
		if (value.equals(AUTOMATIC.getValue().toString())) return AUTOMATIC;
		if (value.equals(USER.getValue().toString())) return USER;
		return null;
	}

}
