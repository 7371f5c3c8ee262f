/*
 * Maps view modes to codes, DOCUMENT 0 and BROWSER 1; fromString returns null for any other text
 * and throws on null.
 */
package nl.wellenix.TravelAlert;

public enum DocumentTypeViewMode {
	BROWSER(1),
	DOCUMENT(0);
	
	private long m_Value;
	
	private DocumentTypeViewMode(long value) {
		m_Value=value;
	}
	
	public Long getValue() {
		return m_Value;
	} 
    
	static public DocumentTypeViewMode fromString(String value) {
		if (value.equals(BROWSER.getValue().toString())) return BROWSER;
		if (value.equals(DOCUMENT.getValue().toString())) return DOCUMENT;
		return null;
	}

}
