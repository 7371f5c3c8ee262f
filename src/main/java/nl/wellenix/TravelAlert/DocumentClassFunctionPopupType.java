/*
 * Names the four pop-up kinds a document class function can show, each tied to a code from 0 to 3
 * that getValue returns and fromString reads back from text.
 */
package nl.wellenix.TravelAlert;

/**
 * Represents the DocumentClassFunctionPopupType enumeration.
 *
 */

public enum DocumentClassFunctionPopupType
{

	/**
	 * Confirmation pops.
	 */
	CONFIRM(2),
	
	/**
	 * Info pops.
	 */
	INFO(1),
	
	/**
	 * No pop-up.
	 */
	NONE(0),
	
	/**
	 * Notification pops.
	 */
	NOTIFICATION(3);

	private long m_Value;
	
	private DocumentClassFunctionPopupType(long value)
	{
		m_Value = value;
	}

	/**
	 * Boxes the stored code into a Long, whose toString gives the text that fromString compares
	 * against.
	 */
	public Long getValue()
	{
		return m_Value;
	}
    
    public static DocumentClassFunctionPopupType fromString(String s)
    {
    	// Tests each constant's code text in turn; for example, "3" fails three checks before it
    	// matches NOTIFICATION, while "4" returns null.
    	if (s.equals(DocumentClassFunctionPopupType.CONFIRM.getValue().toString()))
    		return DocumentClassFunctionPopupType.CONFIRM;
    	else if (s.equals(DocumentClassFunctionPopupType.INFO.getValue().toString()))
    		return DocumentClassFunctionPopupType.INFO;
    	else if (s.equals(DocumentClassFunctionPopupType.NONE.getValue().toString()))
    		return DocumentClassFunctionPopupType.NONE;
    	else if (s.equals(DocumentClassFunctionPopupType.NOTIFICATION.getValue().toString()))
    		return DocumentClassFunctionPopupType.NOTIFICATION;
    	else 
    		return null;
    }
}
