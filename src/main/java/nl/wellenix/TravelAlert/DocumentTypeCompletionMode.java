/*
 * Maps completion modes to numeric codes, NONE 0, DOCUMENT 1 and TOPIC 2, and back from their
 * decimal text.
 */
package nl.wellenix.TravelAlert;

public enum DocumentTypeCompletionMode {
	DOCUMENT(1),
	NONE(0),
	TOPIC(2);
	
	private long m_Value;
	
	private DocumentTypeCompletionMode(long value) {
		m_Value=value;
	}
	
	/**
	 * The primitive field is autoboxed to a Long on each call.
	 */
	public Long getValue() {
		return m_Value;
	} 
    
	static public DocumentTypeCompletionMode fromString(String value) {
		if (value.equals(DOCUMENT.getValue().toString())) return DOCUMENT;
		if (value.equals(NONE.getValue().toString())) return NONE;
		if (value.equals(TOPIC.getValue().toString())) return TOPIC;
		return null;
	}

}
