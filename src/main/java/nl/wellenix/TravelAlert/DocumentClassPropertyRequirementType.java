/*
 * Marks a document class property as optional, mandatory or read only with codes 0, 1 and 2,
 * convertible to and from their decimal text.
 */
package nl.wellenix.TravelAlert;

/**
 * Represents the DocumentClassPropertyRequirementType enumeration.
 *
 */

public enum DocumentClassPropertyRequirementType
{

	/**
	 * Mandatory.
	 */
	MANDATORY(1),
	
	/**
	 * Optional.
	 */
	OPTIONAL(0),
	
	/**
	 * Read only.
	 */
	READONLY(2);

	/**
	 * Fixed for each constant at construction; the three codes are distinct, so fromString maps
	 * each code back to exactly one constant.
	 */
	private long m_Value;
	
	private DocumentClassPropertyRequirementType(long value)
	{
		m_Value = value;
	}

	public Long getValue()
	{
		return m_Value;
	}
    
    /**
     * Unmatched text, such as "3", yields null.
     */
    public static DocumentClassPropertyRequirementType fromString(String s)
    {
    	if (s.equals(DocumentClassPropertyRequirementType.MANDATORY.getValue().toString()))
    		return DocumentClassPropertyRequirementType.MANDATORY;
    	else if (s.equals(DocumentClassPropertyRequirementType.OPTIONAL.getValue().toString()))
    		return DocumentClassPropertyRequirementType.OPTIONAL;
    	else if (s.equals(DocumentClassPropertyRequirementType.READONLY.getValue().toString()))
    		return DocumentClassPropertyRequirementType.READONLY;
    	else 
    		return null;
    }
}
