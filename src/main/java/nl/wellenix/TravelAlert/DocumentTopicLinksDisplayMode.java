/*
 * Pairs topic links display modes with numeric codes, STATIC 0 and DYNAMIC 1, and parses them back
 * from their decimal text.
 */
package nl.wellenix.TravelAlert;

public enum DocumentTopicLinksDisplayMode {
	DYNAMIC(1),
	STATIC(0);
	
	private long m_Value;
	
	private DocumentTopicLinksDisplayMode(long value) {
		m_Value=value;
	}
	
	public Long getValue() {
		return m_Value;
	} 
    
	/**
	 * Any string other than "0" or "1" returns null.
	 */
	static public DocumentTopicLinksDisplayMode fromString(String value) {
		if (value.equals(DYNAMIC.getValue().toString())) return DYNAMIC;
		if (value.equals(STATIC.getValue().toString())) return STATIC;
		return null;
	}

}
