/*
 * Maps the three display modes of a document class function to numeric codes and back: getValue
 * gives a mode's code and fromString turns the code's decimal text into the matching constant.
 */
package nl.wellenix.TravelAlert;

/**
 * Represents the DocumentClassFunctionDisplayMode enumeration.
 *
 */

public enum DocumentClassFunctionDisplayMode
{

	/**
	 * Elevated.
	 */
	ELEVATED(1),
	
	/**
	 * Essential.
	 */
	ESSENTIAL(2),
	
	/**
	 * Standard.
	 */
	STANDARD(0);

	private long m_Value;
	
	private DocumentClassFunctionDisplayMode(long value)
	{
		m_Value = value;
	}

	public Long getValue()
	{
		return m_Value;
	}
    
    /**
     * Compares s exactly against each code's decimal text, so "1" gives ELEVATED, while "01" or "
     * 1" gives null; a null s makes equals throw a NullPointerException.
     */
    public static DocumentClassFunctionDisplayMode fromString(String s)
    {
    	if (s.equals(DocumentClassFunctionDisplayMode.ELEVATED.getValue().toString()))
    		return DocumentClassFunctionDisplayMode.ELEVATED;
    	else if (s.equals(DocumentClassFunctionDisplayMode.ESSENTIAL.getValue().toString()))
    		return DocumentClassFunctionDisplayMode.ESSENTIAL;
    	else if (s.equals(DocumentClassFunctionDisplayMode.STANDARD.getValue().toString()))
    		return DocumentClassFunctionDisplayMode.STANDARD;
    	else 
    		return null;
    }
}
