/*
 * Maps the document direction to its code, INPUT 1 or OUTPUT 2; no constant uses 0, so "0" parses
 * to null.
 */
package nl.wellenix.TravelAlert;

public enum DocumentTypeDirection {
	INPUT(1),
	OUTPUT(2);
	
	private long m_Value;
	
	private DocumentTypeDirection(long value) {
		m_Value=value;
	}
	
	public Long getValue() {
		return m_Value;
	} 
    
	static public DocumentTypeDirection fromString(String value) {
		if (value.equals(INPUT.getValue().toString())) return INPUT;
		if (value.equals(OUTPUT.getValue().toString())) return OUTPUT;
		return null;
	}

}
