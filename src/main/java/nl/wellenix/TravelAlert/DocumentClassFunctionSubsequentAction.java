/*
 * Says whether a drilldown follows a document class function's execution (code 1) or nothing does
 * (code 0), and converts from the code's text.
 */
package nl.wellenix.TravelAlert;

/**
 * Represents the DocumentClassFunctionSubsequentAction enumeration.
 *
 */

public enum DocumentClassFunctionSubsequentAction
{

	/**
	 * Start drilldown process after the function has been executed.
	 */
	DRILLDOWN(1),
	
	/**
	 * No subsequent action
	 */
	NONE(0);

	private long m_Value;
	
	private DocumentClassFunctionSubsequentAction(long value)
	{
		m_Value = value;
	}

	public Long getValue()
	{
		return m_Value;
	}
    
    /**
     * Gives DRILLDOWN for "1", NONE for "0" and null for any other text; s must not be null.
     */
    public static DocumentClassFunctionSubsequentAction fromString(String s)
    {
    	if (s.equals(DocumentClassFunctionSubsequentAction.DRILLDOWN.getValue().toString()))
    		return DocumentClassFunctionSubsequentAction.DRILLDOWN;
    	else if (s.equals(DocumentClassFunctionSubsequentAction.NONE.getValue().toString()))
    		return DocumentClassFunctionSubsequentAction.NONE;
    	else 
    		return null;
    }
}
