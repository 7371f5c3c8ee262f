package nl.wellenix.TravelAlert;

/**
 * Represents the DocumentClassPropertyVisibility enumeration.
 *
 */

public enum DocumentClassPropertyVisibility
{

	/**
	 * This property is not relevant for the foreign object and will not be displayed as annotation in foreign select connections.
	 */
	FOREIGN(2),
	
	/**
	 * This property will be displayed in the annotations of a property of the enclosing object in diagrams.
	 */
	LIST(1),
	
	/**
	 * This property will be used as part of the merging capabilities of objects.
	 */
	MERGE(3),
	
	/**
	 * This is the normal mode(does show in various annotations which is by default)
	 */
	OPTIONAL(0);

	/**
	 * Numeric code; declaration order differs from code order, since FOREIGN is first with value 2
	 * and OPTIONAL is last with value 0.
	 */
	private long m_Value;
	
	private DocumentClassPropertyVisibility(long value)
	{
		m_Value = value;
	}

	public Long getValue()
	{
		return m_Value;
	}
    
    /**
     * Parses an exact decimal code, for example "3" to MERGE. Unknown text gives null and a null
     * argument throws NullPointerException. This OPTIONAL is a different constant from
     * DocumentClassPropertyRequirementType.OPTIONAL, even though both use code 0.
     */
    public static DocumentClassPropertyVisibility fromString(String s)
    {
    	if (s.equals(DocumentClassPropertyVisibility.FOREIGN.getValue().toString()))
    		return DocumentClassPropertyVisibility.FOREIGN;
    	else if (s.equals(DocumentClassPropertyVisibility.LIST.getValue().toString()))
    		return DocumentClassPropertyVisibility.LIST;
    	else if (s.equals(DocumentClassPropertyVisibility.MERGE.getValue().toString()))
    		return DocumentClassPropertyVisibility.MERGE;
    	else if (s.equals(DocumentClassPropertyVisibility.OPTIONAL.getValue().toString()))
    		return DocumentClassPropertyVisibility.OPTIONAL;
    	else 
    		return null;
    }
}
