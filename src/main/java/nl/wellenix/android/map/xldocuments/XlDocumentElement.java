/*
 * Holds one element of a document: where it sits, what kind it is, its style string, its property
 * list and its visibility expressions, plus a random identifier made at construction. The class is
 * Serializable, so an element can be written with Java object serialization. Its properties are
 * XlDocumentProperty objects, and getElementId searches them by code.
 */
package nl.wellenix.android.map.xldocuments;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

import nl.wellenix.TravelAlert.DocumentElementLocation;

public class XlDocumentElement implements Serializable
{
	// Variables
	private static final long serialVersionUID = 1L;
	private DocumentElementLocation _documentElementLocation;
	private XlDocumentElementType _documentElementType;
	private ArrayList<XlDocumentProperty> _documentProperties;
	private ArrayList<XlExpression> _visibilityExpressions;
	/**
	 * A fresh random UUID for each instance. It is not tied to the "ElementId" property returned
	 * by getElementId.
	 */
	private String _id;
	private String _documentElementStyles;
	
	// Constructor
	/**
	 * XlDocumentElement
	 * 
	 * @param documentElementLocation
	 * @param documentElementType
	 * @param documentElementStyles
	 * @param documentProperties
	 * @param visibilityExpressions
	 */
	public XlDocumentElement(DocumentElementLocation documentElementLocation, XlDocumentElementType documentElementType, String documentElementStyles, ArrayList<XlDocumentProperty> documentProperties, ArrayList<XlExpression> visibilityExpressions)
	{
		_documentElementLocation = documentElementLocation;
		_documentElementType = documentElementType;
		_documentElementStyles = documentElementStyles;
		// Both lists are kept as the references passed in. A later change to them by the caller
		// shows through the getters.
		_documentProperties = documentProperties;
		_visibilityExpressions = visibilityExpressions;
		_id = UUID.randomUUID().toString();
	}
	
	/**
	 * get element location
	 * 
	 * @return
	 */
	public DocumentElementLocation getDocumentElementLocation()
	{
		return _documentElementLocation;
	}

	/**
	 * get element type
	 * 
	 * @return
	 */
	public XlDocumentElementType getdocumentElementType()
	{
		return _documentElementType;
	}

	/**
	 * get element properties
	 * 
	 * @return
	 */
	public ArrayList<XlDocumentProperty> getdocumentProperties()
	{
		return _documentProperties;
	}
	
	/**
	 * get element id
	 * 
	 * @return
	 */
	public String getElementId()
	{
		// Returns the value of the first property whose code is "ElementId". With duplicates, the
		// earlier one in list order wins: [Title, ElementId="a1", ElementId="b2"] gives "a1".
		for (XlDocumentProperty elementProperty : getdocumentProperties())
		{
			if (elementProperty.getdocumentPropertyCode().equals("ElementId"))
			{
				return elementProperty.getdocumentPropertyValue();
			}
		}
		
		// An empty string means no "ElementId" property was found. Callers cannot tell that apart
		// from a property whose value is empty.
		return "";
	}
	
	/**
	 * get visibility expressions
	 * 
	 * @return
	 */
	public ArrayList<XlExpression> getVisibilityExpressions()
	{
		return _visibilityExpressions;
	}
	
	/**
	 * get document styles
	 * 
	 * @return
	 */
	public String getDocumentElementStyles()
	{
		return _documentElementStyles;
	}
	
	/**
	 * get id
	 * 
	 * @return
	 */
	public String getId()
	{
		return _id;
	}
}
