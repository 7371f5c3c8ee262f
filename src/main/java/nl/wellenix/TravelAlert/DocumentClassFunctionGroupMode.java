/*
 * Pairs the single and split group modes with codes 0 and 1, and reads them back from their
 * decimal text.
 */
package nl.wellenix.TravelAlert;

/**
 * Represents the DocumentClassFunctionGroupMode enumeration.
 *
 */

public enum DocumentClassFunctionGroupMode
{

	/**
	 * Single mode.
	 */
	SINGLE(0),
	
	/**
	 * Split mode.
	 */
	SPLIT(1);

	private long m_Value;
	
	private DocumentClassFunctionGroupMode(long value)
	{
		m_Value = value;
	}

	public Long getValue()
	{
		return m_Value;
	}
    
    /**
     * Returns null for any text other than "0" or "1"; a null argument throws a
     * NullPointerException.
     */
    public static DocumentClassFunctionGroupMode fromString(String s)
    {
    	if (s.equals(DocumentClassFunctionGroupMode.SINGLE.getValue().toString()))
    		return DocumentClassFunctionGroupMode.SINGLE;
    	else if (s.equals(DocumentClassFunctionGroupMode.SPLIT.getValue().toString()))
    		return DocumentClassFunctionGroupMode.SPLIT;
    	else 
    		return null;
    }
}
