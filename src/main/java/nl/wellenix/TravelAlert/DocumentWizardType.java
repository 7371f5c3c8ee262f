/*
 * Maps each wizard type to a numeric code from 0 to 13 and parses the code's decimal text back to
 * the type; each code in that range belongs to exactly one constant.
 */
package nl.wellenix.TravelAlert;

/**
 * Constants are declared in alphabetical order, not by code, so ordinal() and compareTo follow the
 * names: CMSHEADERACTION has ordinal 1 but code 9. Store or compare types by getValue(), not by
 * ordinal.
 */
public enum DocumentWizardType {
	CLASSLISTACTION(0),
	CMSHEADERACTION(9),
	CMSHEADERTIMER(10),
	CMSLOGONSCREENACTION(5),
	CMSLOGONSCREENCENTERACTION(6),
	HEADERACTION(1),
	HEADERTIMER(2),
	LOGONSCREENACTION(3),
	LOGONSCREENCENTERACTION(4),
	PORTALHEADERACTION(11),
	PORTALHEADERCREATEACTION(13),
	PORTALHEADERTIMER(12),
	PORTALLOGONSCREENACTION(7),
	PORTALLOGONSCREENCENTERACTION(8);
	
	private long m_Value;
	
	private DocumentWizardType(long value) {
		m_Value=value;
	}
	
	public Long getValue() {
		return m_Value;
	} 
    
	/**
	 * Checks run in declaration order and the first exact match wins; since codes 0 to 13 are each
	 * used once, the order does not change the result. "14" or "-1" returns null, and a null
	 * argument throws NullPointerException.
	 */
	static public DocumentWizardType fromString(String value) {
		if (value.equals(CLASSLISTACTION.getValue().toString())) return CLASSLISTACTION;
		if (value.equals(CMSHEADERACTION.getValue().toString())) return CMSHEADERACTION;
		if (value.equals(CMSHEADERTIMER.getValue().toString())) return CMSHEADERTIMER;
		if (value.equals(CMSLOGONSCREENACTION.getValue().toString())) return CMSLOGONSCREENACTION;
		if (value.equals(CMSLOGONSCREENCENTERACTION.getValue().toString())) return CMSLOGONSCREENCENTERACTION;
		if (value.equals(HEADERACTION.getValue().toString())) return HEADERACTION;
		if (value.equals(HEADERTIMER.getValue().toString())) return HEADERTIMER;
		if (value.equals(LOGONSCREENACTION.getValue().toString())) return LOGONSCREENACTION;
		if (value.equals(LOGONSCREENCENTERACTION.getValue().toString())) return LOGONSCREENCENTERACTION;
		if (value.equals(PORTALHEADERACTION.getValue().toString())) return PORTALHEADERACTION;
		if (value.equals(PORTALHEADERCREATEACTION.getValue().toString())) return PORTALHEADERCREATEACTION;
		if (value.equals(PORTALHEADERTIMER.getValue().toString())) return PORTALHEADERTIMER;
		if (value.equals(PORTALLOGONSCREENACTION.getValue().toString())) return PORTALLOGONSCREENACTION;
		if (value.equals(PORTALLOGONSCREENCENTERACTION.getValue().toString())) return PORTALLOGONSCREENCENTERACTION;
		return null;
	}

}
