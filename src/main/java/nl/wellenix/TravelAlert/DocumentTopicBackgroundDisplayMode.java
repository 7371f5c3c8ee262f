/*
 * Pairs each background display mode with a numeric code and parses that code back from its
 * decimal text.
 */
package nl.wellenix.TravelAlert;

public enum DocumentTopicBackgroundDisplayMode {
	OPAQUE(0),
	SEMITRANSPARENT(1),
	TRANSPARENT(2);
	
	private long m_Value;
	
	private DocumentTopicBackgroundDisplayMode(long value) {
		m_Value=value;
	}
	
	public Long getValue() {
		return m_Value;
	} 
    
	/**
	 * Only an exact match counts: "1" gives SEMITRANSPARENT but "01" gives null, and a null
	 * argument throws NullPointerException.
	 */
	static public DocumentTopicBackgroundDisplayMode fromString(String value) {
		if (value.equals(OPAQUE.getValue().toString())) return OPAQUE;
		if (value.equals(SEMITRANSPARENT.getValue().toString())) return SEMITRANSPARENT;
		if (value.equals(TRANSPARENT.getValue().toString())) return TRANSPARENT;
		return null;
	}

}
