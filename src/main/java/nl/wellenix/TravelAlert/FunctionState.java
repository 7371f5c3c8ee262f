/*
 * Pairs the active and blocked states with codes 0 and 1; fromString turns that text back into a
 * constant or returns null.
 */
package nl.wellenix.TravelAlert;

public enum FunctionState {
	ACTIVE(0), BLOCKED(1);
	
	private long m_Value;
	
	private FunctionState(long argValue)
	{
		m_Value = argValue;
	}
	
	public Long getValue()
	{
		return m_Value;
	}
	public static FunctionState fromString(String argValue)
	{
		if (argValue.equals(ACTIVE.getValue().toString())) return(ACTIVE);
		if (argValue.equals(BLOCKED.getValue().toString())) return(BLOCKED);
		return(null);
	}
}
