package nl.wellenix.android.map.xldocuments;

import java.io.Serializable;

import nl.wellenix.TravelAlert.DocumentPropertyType;

/**
 * One captured field of a draft: the property code it restores into, its type, and the value as a
 * string.
 */
public class XlDocumentDraftItem implements Serializable
{
	// Variables
	private static final long serialVersionUID = 1L;
	private String _documentPropertyCode;
	private String _documentPropertyValue;
	private DocumentPropertyType _documentPropertyType;
	
	/*
	 * get document property type
	 */
	public DocumentPropertyType getDocumentPropertyType()
	{
		return _documentPropertyType;
	}
	
	/**
	 * get document property code
	 * 
	 * @return
	 */
	public String getDocumentPropertyCode()
	{
		return _documentPropertyCode;
	}
	
	/**
	 * get document property value
	 * 
	 * @return
	 */
	public String getDocumentPropertyValue()
	{
		return _documentPropertyValue;
	}
	
	// Constructor
	/**
	 * XlDocumentDraftItem
	 * 
	 * @param documentPropertyType
	 * @param documentPropertyCode
	 * @param documentPropertyValue
	 */
	public XlDocumentDraftItem(DocumentPropertyType documentPropertyType, String documentPropertyCode, String documentPropertyValue)
	{
		_documentPropertyType = documentPropertyType;
		_documentPropertyCode = documentPropertyCode;
		// The value is stored in the text form produced by the manager, such as epoch milliseconds
		// for dates or a hex string for images.
		_documentPropertyValue = documentPropertyValue;
	}
}
