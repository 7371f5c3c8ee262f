/*
 * Pairs a property code with a string value and can carry two further lists of the same type, so
 * entries can nest to any depth. The code is fixed at construction, while the value and both lists
 * can be replaced later.
 */
package nl.wellenix.android.map.xldocumentobjects;

import java.io.Serializable;
import java.util.ArrayList;

public class XlDocumentPropertyValue implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private String _documentPropertyCode;
	private String _documentPropertyValue;
	private ArrayList<XlDocumentPropertyValue> _documentPropertyValues;
	private ArrayList<XlDocumentPropertyValue> _additionalPropertyValues;
	
	
	/**
	 * Leaves both nested lists null; callers reading them must allow for that.
	 */
	public XlDocumentPropertyValue(	String documentPropertyCode, 
									String documentPropertyValue){
		_documentPropertyCode = documentPropertyCode;
		_documentPropertyValue = documentPropertyValue;
	} 

	/**
	 * The given list is stored by reference.
	 */
	public XlDocumentPropertyValue(	String documentPropertyCode, 
			String documentPropertyValue,
			ArrayList<XlDocumentPropertyValue> documentPropertyValues){
		_documentPropertyCode = documentPropertyCode;
		_documentPropertyValue = documentPropertyValue;
		_documentPropertyValues = documentPropertyValues;
	} 


	public String getDocumentPropertyCode() {
		return _documentPropertyCode;
	}
	public String getDocumentPropertyValue() {
		return _documentPropertyValue;
	}
	
	/**
	 * XlDocumentObject.updateDocumentPropertyValues uses this to overwrite values in place.
	 */
	public void setDocumentPropertyValue(String value){
		_documentPropertyValue = value;
	}

	public ArrayList<XlDocumentPropertyValue> getDocumentPropertyValues() {
		return _documentPropertyValues;
	}

	public void setDocumentPropertyValues(ArrayList<XlDocumentPropertyValue> documentPropertyValues) {
		this._documentPropertyValues = documentPropertyValues;
	}

	/**
	 * Only set through its setter; neither constructor fills it.
	 */
	public ArrayList<XlDocumentPropertyValue> getAdditionalPropertyValues() {
		return _additionalPropertyValues;
	}

	public void setAdditionalPropertyValues(ArrayList<XlDocumentPropertyValue> additionalPropertyValues) {
		this._additionalPropertyValues = additionalPropertyValues;
	}

}
