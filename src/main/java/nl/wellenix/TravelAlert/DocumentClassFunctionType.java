package nl.wellenix.TravelAlert;

/**
 * Represents the DocumentClassFunctionType enumeration.
 *
 */

public enum DocumentClassFunctionType
{

	/**
	 * Add a new object.
	 */
	ADD(0),
	
	/**
	 * Delete an object.
	 */
	DELETE(2),
	
	/**
	 * Delete an object in a asynchronous manner.
	 */
	DELETEASYNC(13),
	
	/**
	 * Download the object's default document.
	 */
	DOWNLOAD(4),
	
	/**
	 * Execute the function in a floating form.
	 */
	EXECUTE(6),
	
	/**
	 * Execute the function asynchronously while in the context of the drill down tree.
	 */
	EXECUTEASYNC(12),
	
	/**
	 * Execute the function as a footer function for a header drill down tree.
	 */
	EXECUTEFOOTER(21),
	
	/**
	 * Execute the function as a header function for a header drill down tree.
	 */
	EXECUTEHEADER(20),
	
	/**
	 * Execute the function as a multi select function.
	 */
	EXECUTEMULTISELECT(11),
	
	/**
	 * Execute the function and launch on double click of a node.
	 */
	EXECUTEONDOUBLECLICK(19),
	
	/**
	 * Execute the function on top of a selected object.
	 */
	EXECUTEONOBJECT(7),
	
	/**
	 * Execute the function by launching into the properties view.
	 */
	EXECUTEVIEW(16),
	
	/**
	 * Execute the function by launching into a step-by-step wizard kind of flow.
	 */
	EXECUTEWIZARD(17),
	
	/**
	 * Execute the function by launching into a step-by-step wizard kind of flow on top of a selected object.
	 */
	EXECUTEWIZARDONOBJECT(18),
	
	/**
	 * Modify the object.
	 */
	MODIFY(1),
	
	/**
	 * Modify the parent object.
	 */
	MODIFYPARENTOBJECT(15),
	
	/**
	 * Opens the document editor for this object.
	 */
	OPENDOCUMENTEDITOR(100),
	
	/**
	 * Update a row.
	 */
	UPDATEROW(22),
	
	/**
	 * This functionality should display a view containing the information stored in the object.
	 */
	VIEW(3),
	
	/**
	 * Shows a dashboard
	 */
	VIEWDASHBOARD(8),
	
	/**
	 * VIEWDOCUMENT has no description here; its code 5 is still matched by fromString.
	 */
	VIEWDOCUMENT(5),
	
	/**
	 * Shows a footer dashboard
	 */
	VIEWFOOTERDASHBOARD(10),
	
	/**
	 * Shows a header dashboard
	 */
	VIEWHEADERDASHBOARD(9),
	
	/**
	 * Shows a matterportmodel dashboard
	 */
	VIEWMATTERPORTMODEL(14);

	/**
	 * Numeric code for the constant. Codes run from 0 to 22 with a jump to 100, and the
	 * declaration order is alphabetical, so neither ordinal() nor values()[code] gives the right
	 * constant.
	 */
	private long m_Value;
	
	private DocumentClassFunctionType(long value)
	{
		m_Value = value;
	}

	/**
	 * Boxed code; toString() yields the decimal form that fromString compares against, for example
	 * "100" for OPENDOCUMENTEDITOR.
	 */
	public Long getValue()
	{
		return m_Value;
	}
    
    /**
     * Linear scan over every constant, comparing exact decimal text. "100" returns
     * OPENDOCUMENTEDITOR, while "23" or "0100" return null. A null argument throws
     * NullPointerException. A new constant needs its own branch here, or it can never be parsed.
     * Codes must stay unique because the first equal branch wins.
     */
    public static DocumentClassFunctionType fromString(String s)
    {
    	if (s.equals(DocumentClassFunctionType.ADD.getValue().toString()))
    		return DocumentClassFunctionType.ADD;
    	else if (s.equals(DocumentClassFunctionType.DELETE.getValue().toString()))
    		return DocumentClassFunctionType.DELETE;
    	else if (s.equals(DocumentClassFunctionType.DELETEASYNC.getValue().toString()))
    		return DocumentClassFunctionType.DELETEASYNC;
    	else if (s.equals(DocumentClassFunctionType.DOWNLOAD.getValue().toString()))
    		return DocumentClassFunctionType.DOWNLOAD;
    	else if (s.equals(DocumentClassFunctionType.EXECUTE.getValue().toString()))
    		return DocumentClassFunctionType.EXECUTE;
    	else if (s.equals(DocumentClassFunctionType.EXECUTEASYNC.getValue().toString()))
    		return DocumentClassFunctionType.EXECUTEASYNC;
    	else if (s.equals(DocumentClassFunctionType.EXECUTEFOOTER.getValue().toString()))
    		return DocumentClassFunctionType.EXECUTEFOOTER;
    	else if (s.equals(DocumentClassFunctionType.EXECUTEHEADER.getValue().toString()))
    		return DocumentClassFunctionType.EXECUTEHEADER;
    	else if (s.equals(DocumentClassFunctionType.EXECUTEMULTISELECT.getValue().toString()))
    		return DocumentClassFunctionType.EXECUTEMULTISELECT;
    	else if (s.equals(DocumentClassFunctionType.EXECUTEONDOUBLECLICK.getValue().toString()))
    		return DocumentClassFunctionType.EXECUTEONDOUBLECLICK;
    	else if (s.equals(DocumentClassFunctionType.EXECUTEONOBJECT.getValue().toString()))
    		return DocumentClassFunctionType.EXECUTEONOBJECT;
    	else if (s.equals(DocumentClassFunctionType.EXECUTEVIEW.getValue().toString()))
    		return DocumentClassFunctionType.EXECUTEVIEW;
    	else if (s.equals(DocumentClassFunctionType.EXECUTEWIZARD.getValue().toString()))
    		return DocumentClassFunctionType.EXECUTEWIZARD;
    	else if (s.equals(DocumentClassFunctionType.EXECUTEWIZARDONOBJECT.getValue().toString()))
    		return DocumentClassFunctionType.EXECUTEWIZARDONOBJECT;
    	else if (s.equals(DocumentClassFunctionType.MODIFY.getValue().toString()))
    		return DocumentClassFunctionType.MODIFY;
    	else if (s.equals(DocumentClassFunctionType.MODIFYPARENTOBJECT.getValue().toString()))
    		return DocumentClassFunctionType.MODIFYPARENTOBJECT;
    	else if (s.equals(DocumentClassFunctionType.OPENDOCUMENTEDITOR.getValue().toString()))
    		return DocumentClassFunctionType.OPENDOCUMENTEDITOR;
    	else if (s.equals(DocumentClassFunctionType.UPDATEROW.getValue().toString()))
    		return DocumentClassFunctionType.UPDATEROW;
    	else if (s.equals(DocumentClassFunctionType.VIEW.getValue().toString()))
    		return DocumentClassFunctionType.VIEW;
    	else if (s.equals(DocumentClassFunctionType.VIEWDASHBOARD.getValue().toString()))
    		return DocumentClassFunctionType.VIEWDASHBOARD;
    	else if (s.equals(DocumentClassFunctionType.VIEWDOCUMENT.getValue().toString()))
    		return DocumentClassFunctionType.VIEWDOCUMENT;
    	else if (s.equals(DocumentClassFunctionType.VIEWFOOTERDASHBOARD.getValue().toString()))
    		return DocumentClassFunctionType.VIEWFOOTERDASHBOARD;
    	else if (s.equals(DocumentClassFunctionType.VIEWHEADERDASHBOARD.getValue().toString()))
    		return DocumentClassFunctionType.VIEWHEADERDASHBOARD;
    	else if (s.equals(DocumentClassFunctionType.VIEWMATTERPORTMODEL.getValue().toString()))
    		return DocumentClassFunctionType.VIEWMATTERPORTMODEL;
    	else 
    		return null;
    }
}
