/*
 * Describes one property of a document element: its code, type, current and default values, texts,
 * label position, completion, display and requirement modes, and a refresh rule code. The draft
 * manager walks these through InputDocumentValue. It matches them to draft items by code and picks
 * by type how to read or fill the input widget. Every field except the display mode is set only in
 * the constructor.
 */
package nl.wellenix.android.map.xldocuments;

import java.io.Serializable;
import java.util.UUID;

import nl.wellenix.TravelAlert.DocumentPropertyCompletionMode;
import nl.wellenix.TravelAlert.DocumentPropertyDisplayMode;
import nl.wellenix.TravelAlert.DocumentPropertyLabelPosition;
import nl.wellenix.TravelAlert.DocumentPropertyRequirementType;
import nl.wellenix.TravelAlert.DocumentPropertyType;

public class XlDocumentProperty implements Serializable
{
	// Variables
	private static final long serialVersionUID = 1L;
    private String _id;
	/**
	 * The code is the lookup key. The draft manager matches draft items to inputs by it and skips
	 * any property coded "insert", while XlDocumentElement looks for code "ElementId".
	 */
	private String _documentPropertyCode;
	private String _documentPropertyValue;
	private String _documentPropertyRefreshRuleCode;
	private DocumentPropertyRequirementType _documentPropertyRequirementType;
	/**
	 * The type chooses the branch in the draft manager's read and write switches. For example,
	 * BOOL is read from a CheckBox as "true" or "false", and RANGE as the SeekBar progress, such
	 * as "42".
	 */
	private DocumentPropertyType _documentPropertyType;
	private String _documentPropertyHint;
	private String _documentPropertyInfoText;
	private String _documentPropertyErrorText;
	private DocumentPropertyLabelPosition _documentPropertyLabelPosition;
	private DocumentPropertyCompletionMode _documentPropertyCompletionMode;
	private String _documentPropertyDefaultValue;
	/**
	 * The display mode is the only field with a setter, so it can change after construction.
	 */
	private DocumentPropertyDisplayMode _documentPropertyDisplayMode;
	private String _documentPropertyName;
	
	// Constructor
	/**
	 * Document Property
	 * 
	 * @param documentPropertyCode
	 * @param documentPropertyHint
	 * @param documentPropertyInfoText
	 * @param documentPropertyErrorText
	 * @param documentPropertyCompletionMode
	 * @param documentPropertyDefaultValue
	 * @param documentPropertyDisplayMode
	 * @param documentPropertyLabelPosition
	 * @param documentPropertyName
	 * @param documentPropertyRequirementType
	 * @param documentPropertyType
	 * @param documentPropertyValue
	 * @param documentPropertyRefreshRuleCode
	 */
	public XlDocumentProperty(String documentPropertyCode, String documentPropertyHint, String documentPropertyInfoText, String documentPropertyErrorText, DocumentPropertyCompletionMode documentPropertyCompletionMode, String documentPropertyDefaultValue, DocumentPropertyDisplayMode documentPropertyDisplayMode, DocumentPropertyLabelPosition documentPropertyLabelPosition, String documentPropertyName, DocumentPropertyRequirementType documentPropertyRequirementType, DocumentPropertyType documentPropertyType, String documentPropertyValue, String documentPropertyRefreshRuleCode)
	{
		// The parameter order differs from the assignment order here. With many String parameters
		// in a row, swapped arguments such as hint and info text still compile, so check the order
		// at each call.
		_documentPropertyCode = documentPropertyCode;
		_documentPropertyCompletionMode = documentPropertyCompletionMode;
		_documentPropertyDefaultValue = documentPropertyDefaultValue;
		_documentPropertyDisplayMode = documentPropertyDisplayMode;
		_documentPropertyHint = documentPropertyHint;
		_documentPropertyInfoText = documentPropertyInfoText;
		_documentPropertyErrorText = documentPropertyErrorText;
		_documentPropertyLabelPosition = documentPropertyLabelPosition;
		_documentPropertyName = documentPropertyName;
		_documentPropertyRequirementType = documentPropertyRequirementType;
		_documentPropertyType = documentPropertyType;
		_documentPropertyValue = documentPropertyValue;
		_documentPropertyRefreshRuleCode = documentPropertyRefreshRuleCode;
		// A new random UUID on each construction, so two properties with the same code still get
		// different ids.
		_id = UUID.randomUUID().toString();
	}
	
	/**
	 * get property code
	 * 
	 * @return
	 */
	public String getdocumentPropertyCode()
	{
		return _documentPropertyCode;
	}

	/**
	 * get property value
	 * 
	 * @return
	 */
	public String getdocumentPropertyValue()
	{
		// This is the value given at construction. The draft manager does not read it; it reads
		// and writes the input widgets instead.
		return _documentPropertyValue;
	}

	/**
	 * get requirement type
	 * 
	 * @return
	 */
	public DocumentPropertyRequirementType getDocumentPropertyRequirementType()
	{
		return _documentPropertyRequirementType;
	}
	
	/**
	 * get property type
	 * 
	 * @return
	 */
	public DocumentPropertyType getDocumentPropertyType()
	{
		return _documentPropertyType;
	}
	
	/**
	 * get documentPropertyHint
	 * 
	 * @return
	 */
	public String getDocumentPropertyHint()
	{
		return _documentPropertyHint;
	}
	
	/**
	 * DocumentPropertyInfoText
	 * 
	 * @return
	 */
	public String getDocumentPropertyInfoText()
	{
		return _documentPropertyInfoText;
	}
	
	/**
	 * DocumentPropertyErrorText
	 * 
	 * @return
	 */
	public String getDocumentPropertyErrorText()
	{
		return _documentPropertyErrorText;
	}
	
	/**
	 * get DocumentPropertyLabelPosition
	 * 
	 * @return
	 */
	public DocumentPropertyLabelPosition getDocumentPropertyLabelPosition()
	{
		return _documentPropertyLabelPosition;
	}
	
	/**
	 * get DocumentPropertyCompletionMode
	 * 
	 * @return
	 */
	public DocumentPropertyCompletionMode getDocumentPropertyCompletionMode()
	{
		return _documentPropertyCompletionMode;
	}
	
	/**
	 * get DocumentPropertyDefaultValue
	 * 
	 * @return
	 */
	public String getDocumentPropertyDefaultValue()
	{
		return _documentPropertyDefaultValue;
	}
	
	/**
	 * get DocumentPropertyDisplayMode
	 * 
	 * @return
	 */
	public DocumentPropertyDisplayMode getDocumentPropertyDisplayMode()
	{
		return _documentPropertyDisplayMode;
	}
	
	/**
	 * get DocumentPropertyName
	 * 
	 * @return
	 */
	public String getDocumentPropertyName()
	{
		return _documentPropertyName;
	}
	
	public void setDocumentPropertyDisplayMode(DocumentPropertyDisplayMode documentPropertyDisplayMode)
	{
		// This changes the object in place. XlDocumentElement hands out its property list by
		// reference, so every holder of this property sees the new mode.
		_documentPropertyDisplayMode = documentPropertyDisplayMode;
	}
	
	/**
	 * get DocumentPropertyRefreshRuleCode
	 * 
	 * @return
	 */
	public String getDocumentPropertyRefreshRuleCode()
	{
		return _documentPropertyRefreshRuleCode;
	}

	/**
	 * get id
	 *
	 * @return
	 */
	public String getId()
	{
		// Use this id to tell instances apart, and the property code to tell which property of the
		// document is meant.
		return _id;
	}
}
