/*
 * Maps topic header view modes to numeric codes 0 to 4 and parses a code string back to its
 * constant.
 */
package nl.wellenix.TravelAlert;

public enum DocumentTypeTopicHeaderViewMode {
	/**
	 * Constants are listed alphabetically, so ordinal() differs from the code: ACTIONBUTTONS has
	 * ordinal 0 but code 4.
	 */
	ACTIONBUTTONS(4),
	BULLETS(1),
	BUTTONS(3),
	HIDDEN(2),
	TEXT(0);
	
	private long m_Value;
	
	private DocumentTypeTopicHeaderViewMode(long value) {
		m_Value=value;
	}
	
	public Long getValue() {
		return m_Value;
	} 
    
	static public DocumentTypeTopicHeaderViewMode fromString(String value) {
		if (value.equals(ACTIONBUTTONS.getValue().toString())) return ACTIONBUTTONS;
		if (value.equals(BULLETS.getValue().toString())) return BULLETS;
		if (value.equals(BUTTONS.getValue().toString())) return BUTTONS;
		if (value.equals(HIDDEN.getValue().toString())) return HIDDEN;
		if (value.equals(TEXT.getValue().toString())) return TEXT;
		return null;
	}

}
