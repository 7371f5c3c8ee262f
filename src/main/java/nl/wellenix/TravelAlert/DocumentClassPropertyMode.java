package nl.wellenix.TravelAlert;

/**
 * Represents the DocumentClassPropertyMode enumeration.
 *
 */

public enum DocumentClassPropertyMode
{

	/**
	 * IMAGE uses code 3; the constants below without descriptions are parsed the same way by
	 * fromString.
	 */
	IMAGE(3),
	
	/**
	 * Can be used to display the creation date of the object containing this property
	 */
	OBJECTCREATETIME(11),
	
	/**
	 * Can be used to display the data of the object containing this property
	 */
	OBJECTDATA(14),
	
	/**
	 * Can be used to display the description of the object containing this property
	 */
	OBJECTDESCRIPTION(8),
	
	/**
	 * Can be used to display the ID of the object containing this property
	 */
	OBJECTID(6),
	
	/**
	 * Can be used to display the name of the object containing this property
	 */
	OBJECTNAME(7),
	
	/**
	 * Can be used to display the size of the object containing this property
	 */
	OBJECTSIZE(10),
	
	/**
	 * Can be used to display the last update date of the object containing this property
	 */
	OBJECTUPDATETIME(12),
	
	/**
	 * Can be used to display the object version number of the object containing this property
	 */
	OBJECTVERSIONNUMBER(13),
	
	/**
	 * PROGRESS has code 5.
	 */
	PROGRESS(5),
	
	/**
	 * STANDARD has code 0.
	 */
	STANDARD(0),
	
	/**
	 * TEXT has code 2.
	 */
	TEXT(2),
	
	/**
	 * TITLE has code 1.
	 */
	TITLE(1),
	
	/**
	 * TOTALVALUE has code 4.
	 */
	TOTALVALUE(4),
	
	/**
	 * UPDATEGROUPID has code 9; the codes here cover 0 through 14 with no gaps.
	 */
	UPDATEGROUPID(9);

	/**
	 * Numeric code, set only by the constructor. Alphabetical declaration order means ordinal()
	 * differs from it, for example IMAGE has ordinal 0 and value 3.
	 */
	private long m_Value;
	
	private DocumentClassPropertyMode(long value)
	{
		m_Value = value;
	}

	/**
	 * Boxed code whose decimal text is what fromString matches.
	 */
	public Long getValue()
	{
		return m_Value;
	}
    
    /**
     * Parses an exact decimal code, for example "14" to OBJECTDATA and "0" to STANDARD. Unmatched
     * text gives null and null input throws NullPointerException. Every constant needs a branch
     * here to be parseable.
     */
    public static DocumentClassPropertyMode fromString(String s)
    {
    	if (s.equals(DocumentClassPropertyMode.IMAGE.getValue().toString()))
    		return DocumentClassPropertyMode.IMAGE;
    	else if (s.equals(DocumentClassPropertyMode.OBJECTCREATETIME.getValue().toString()))
    		return DocumentClassPropertyMode.OBJECTCREATETIME;
    	else if (s.equals(DocumentClassPropertyMode.OBJECTDATA.getValue().toString()))
    		return DocumentClassPropertyMode.OBJECTDATA;
    	else if (s.equals(DocumentClassPropertyMode.OBJECTDESCRIPTION.getValue().toString()))
    		return DocumentClassPropertyMode.OBJECTDESCRIPTION;
    	else if (s.equals(DocumentClassPropertyMode.OBJECTID.getValue().toString()))
    		return DocumentClassPropertyMode.OBJECTID;
    	else if (s.equals(DocumentClassPropertyMode.OBJECTNAME.getValue().toString()))
    		return DocumentClassPropertyMode.OBJECTNAME;
    	else if (s.equals(DocumentClassPropertyMode.OBJECTSIZE.getValue().toString()))
    		return DocumentClassPropertyMode.OBJECTSIZE;
    	else if (s.equals(DocumentClassPropertyMode.OBJECTUPDATETIME.getValue().toString()))
    		return DocumentClassPropertyMode.OBJECTUPDATETIME;
    	else if (s.equals(DocumentClassPropertyMode.OBJECTVERSIONNUMBER.getValue().toString()))
    		return DocumentClassPropertyMode.OBJECTVERSIONNUMBER;
    	else if (s.equals(DocumentClassPropertyMode.PROGRESS.getValue().toString()))
    		return DocumentClassPropertyMode.PROGRESS;
    	else if (s.equals(DocumentClassPropertyMode.STANDARD.getValue().toString()))
    		return DocumentClassPropertyMode.STANDARD;
    	else if (s.equals(DocumentClassPropertyMode.TEXT.getValue().toString()))
    		return DocumentClassPropertyMode.TEXT;
    	else if (s.equals(DocumentClassPropertyMode.TITLE.getValue().toString()))
    		return DocumentClassPropertyMode.TITLE;
    	else if (s.equals(DocumentClassPropertyMode.TOTALVALUE.getValue().toString()))
    		return DocumentClassPropertyMode.TOTALVALUE;
    	else if (s.equals(DocumentClassPropertyMode.UPDATEGROUPID.getValue().toString()))
    		return DocumentClassPropertyMode.UPDATEGROUPID;
    	else 
    		return null;
    }
}
