/*
 * Builds an ExecuteRule service request, sends it over a messaging connection and wraps the
 * response in a FolderDocumentObjectControl_ExecuteRuleReply. Callers fill the optional fields
 * through setters and then call send. Every scalar field is held as a String, and null means
 * unset. Getters throw ElementIsNull for an unset field instead of returning null, so isNull
 * checks come first. Numeric fields are turned into text when set and parsed back when read.
 * Property values form a tree of inner objects that pack writes out recursively as nested XML
 * elements.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class FolderDocumentObjectControl_ExecuteRuleRequest implements IXlMessageRequest, Serializable{

	/**
	 * Marked transient, so Java serialization skips it and a deserialized request holds null here;
	 * send() then throws NoConnectionAvailable until send(connection) supplies one.
	 */
	private transient XlConnection m_Connection;

	public FolderDocumentObjectControl_ExecuteRuleRequest(XlConnection connection){
		m_Connection=connection;
	}

	/**
	 * Each call asks the connection for a fresh XlRequest and posts this object to a fixed service
	 * path with the operation name ExecuteRule; the raw result goes to the reply constructor.
	 */
	public FolderDocumentObjectControl_ExecuteRuleReply send() throws XlException{
		if (m_Connection==null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		XlRequest request=m_Connection.createRequest();

		return new FolderDocumentObjectControl_ExecuteRuleReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "ExecuteRule"));

	}
	/**
	 * Stores the given connection before sending, so later calls to send() with no argument reuse
	 * it.
	 */
	public FolderDocumentObjectControl_ExecuteRuleReply send(XlConnection connection) throws XlException{
		m_Connection=connection;
		return this.send();
	}

	/**
	 * Returns every field to unset. The property list is cleared in place rather than replaced, so
	 * a list reference obtained earlier from getDocumentPropertyValues stays live and is now
	 * empty.
	 */
	public void reset(){
		m_ApplicationCode=null;
		m_DeviceCode=null;
		m_DocumentPropertyValues.clear();
		m_DocumentVersionNumber=null;
		m_FolderDocumentId=null;
		m_FolderDocumentObjectId=null;
		m_FolderId=null;
		m_LocationLatitude=null;
		m_LocationLongitude=null;
		m_OrganisationCode=null;
		m_RuleCode=null;
	}

	/**
	 * Writes one ExecuteRule element, with the fields in alphabetical order and the property list
	 * in its place among them. Any exception thrown while writing, including I/O errors from the
	 * serializer, is rethrown as PackingFailed with the cause attached.
	 */
	public void pack(XmlSerializer serializer) throws XlException {
		try{
			serializer.startTag("", "ExecuteRule");

				XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
				XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
				// The wrapper element appears only when the list has items, so an empty list
				// leaves no trace in the output; each item writes its own element, also named
				// DocumentPropertyValues, inside the wrapper.
				if (m_DocumentPropertyValues.size()>0){
					serializer.startTag("", "DocumentPropertyValues");
					for (DocumentPropertyValue item : m_DocumentPropertyValues)
						item.pack(serializer, "DocumentPropertyValues");
					serializer.endTag("", "DocumentPropertyValues");
				}
				XlSerializationSupport.packAttribute(serializer, "DocumentVersionNumber", m_DocumentVersionNumber);
				XlSerializationSupport.packAttribute(serializer, "FolderDocumentId", m_FolderDocumentId);
				XlSerializationSupport.packAttribute(serializer, "FolderDocumentObjectId", m_FolderDocumentObjectId);
				XlSerializationSupport.packAttribute(serializer, "FolderId", m_FolderId);
				XlSerializationSupport.packAttribute(serializer, "LocationLatitude", m_LocationLatitude);
				XlSerializationSupport.packAttribute(serializer, "LocationLongitude", m_LocationLongitude);
				XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
				XlSerializationSupport.packAttribute(serializer, "RuleCode", m_RuleCode);

			serializer.endTag("", "ExecuteRule");		
		}catch(Exception e){
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}


	public boolean isNullApplicationCode(){
		return m_ApplicationCode==null;
	}
	private String m_ApplicationCode;
	/**
	 * Throws ElementIsNull naming the field when it is unset; the other getters in this class
	 * follow the same rule.
	 */
	public String getApplicationCode() throws XlException{
		if (m_ApplicationCode==null) throw new XlException(XlGenericExceptions.ElementIsNull,"ApplicationCode");
		else return m_ApplicationCode;
	}
	public void setApplicationCode(String value){
		m_ApplicationCode=value;
	}
	public void resetApplicationCode(){
		m_ApplicationCode=null;
	}

	public boolean isNullDeviceCode(){
		return m_DeviceCode==null;
	}
	private String m_DeviceCode;
	public String getDeviceCode() throws XlException{
		if (m_DeviceCode==null) throw new XlException(XlGenericExceptions.ElementIsNull,"DeviceCode");
		else return m_DeviceCode;
	}
	public void setDeviceCode(String value){
		m_DeviceCode=value;
	}
	public void resetDeviceCode(){
		m_DeviceCode=null;
	}

	/**
	 * Created once and never reassigned. The getter hands out this same list, so callers add items
	 * to it directly.
	 */
	private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues=new ArrayList<DocumentPropertyValue>();
	public ArrayList<DocumentPropertyValue> getDocumentPropertyValues(){
		return m_DocumentPropertyValues;
	}
	/**
	 * An inner, non-static class, so an instance must be created through an enclosing request, for
	 * example request.new DocumentPropertyValue(). Each node holds a code, a value and its own
	 * child list, which together form a tree.
	 */
	public class DocumentPropertyValue implements Serializable{
		private String m_DocumentPropertyCode=null;
		private String m_DocumentPropertyValue=null;
		private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues=new ArrayList<DocumentPropertyValue>();

		public void reset(){
			m_DocumentPropertyCode=null;
			m_DocumentPropertyValue=null;
			m_DocumentPropertyValues.clear();
		}
		/**
		 * The caller picks the element name. The node writes its two attributes and then packs its
		 * children recursively, so the nesting depth of the XML matches the depth of the tree.
		 */
		public void pack(XmlSerializer serializer, String elementname) throws XlException {
			try{
				serializer.startTag("", elementname);

					XlSerializationSupport.packAttribute(serializer, "DocumentPropertyCode", m_DocumentPropertyCode);
					XlSerializationSupport.packAttribute(serializer, "DocumentPropertyValue", m_DocumentPropertyValue);
					// As at the top level, a wrapper element is written only for a non-empty child
					// list.
					if (m_DocumentPropertyValues.size()>0){
						serializer.startTag("", "DocumentPropertyValues");
						for (DocumentPropertyValue item: m_DocumentPropertyValues){
							item.pack(serializer, "DocumentPropertyValues");
						}
						serializer.endTag("", "DocumentPropertyValues");					
					}
					

				serializer.endTag("", elementname);		
			}catch(Exception e){
				throw new XlException(e, XlMessagingExceptions.PackingFailed);
			}
		}

		public boolean isNullDocumentPropertyCode(){
			return m_DocumentPropertyCode==null;
		}
		public String getDocumentPropertyCode() throws XlException{
			if (m_DocumentPropertyCode==null) throw new XlException(XlGenericExceptions.ElementIsNull,"DocumentPropertyCode");
			else return m_DocumentPropertyCode;
		}
		public void setDocumentPropertyCode(String value){
			m_DocumentPropertyCode=value;
		}
		public void resetDocumentPropertyCode(){
			m_DocumentPropertyCode=null;
		}

		public boolean isNullDocumentPropertyValue(){
			return m_DocumentPropertyValue==null;
		}
		public String getDocumentPropertyValue() throws XlException{
			if (m_DocumentPropertyValue==null) throw new XlException(XlGenericExceptions.ElementIsNull,"DocumentPropertyValue");
			else return m_DocumentPropertyValue;
		}
		public void setDocumentPropertyValue(String value){
			m_DocumentPropertyValue=value;
		}
		public void resetDocumentPropertyValue(){
			m_DocumentPropertyValue=null;
		}
		public ArrayList<DocumentPropertyValue> getDocumentPropertyValues(){
			return m_DocumentPropertyValues;
		}
		
	}

	public boolean isNullDocumentVersionNumber(){
		return m_DocumentVersionNumber==null;
	}
	/**
	 * Kept as text. The getter parses it with Long.valueOf, so setting 42L stores "42" and
	 * getDocumentVersionNumber returns 42 again.
	 */
	private String m_DocumentVersionNumber;
	public Long getDocumentVersionNumber() throws XlException{
		if (m_DocumentVersionNumber==null) throw new XlException(XlGenericExceptions.ElementIsNull,"DocumentVersionNumber");
		else return Long.valueOf(m_DocumentVersionNumber);
	}
	public void setDocumentVersionNumber(Long value){
		// Calls toString on the argument, so passing null throws NullPointerException; use
		// resetDocumentVersionNumber to clear the field instead.
		m_DocumentVersionNumber=value.toString();
	}
	public void resetDocumentVersionNumber(){
		m_DocumentVersionNumber=null;
	}

	public boolean isNullFolderDocumentId(){
		return m_FolderDocumentId==null;
	}
	private String m_FolderDocumentId;
	public String getFolderDocumentId() throws XlException{
		if (m_FolderDocumentId==null) throw new XlException(XlGenericExceptions.ElementIsNull,"FolderDocumentId");
		else return m_FolderDocumentId;
	}
	public void setFolderDocumentId(String value){
		m_FolderDocumentId=value;
	}
	public void resetFolderDocumentId(){
		m_FolderDocumentId=null;
	}

	public boolean isNullFolderDocumentObjectId(){
		return m_FolderDocumentObjectId==null;
	}
	private String m_FolderDocumentObjectId;
	public String getFolderDocumentObjectId() throws XlException{
		if (m_FolderDocumentObjectId==null) throw new XlException(XlGenericExceptions.ElementIsNull,"FolderDocumentObjectId");
		else return m_FolderDocumentObjectId;
	}
	public void setFolderDocumentObjectId(String value){
		m_FolderDocumentObjectId=value;
	}
	public void resetFolderDocumentObjectId(){
		m_FolderDocumentObjectId=null;
	}

	public boolean isNullFolderId(){
		return m_FolderId==null;
	}
	private String m_FolderId;
	public String getFolderId() throws XlException{
		if (m_FolderId==null) throw new XlException(XlGenericExceptions.ElementIsNull,"FolderId");
		else return m_FolderId;
	}
	public void setFolderId(String value){
		m_FolderId=value;
	}
	public void resetFolderId(){
		m_FolderId=null;
	}

	public boolean isNullLocationLatitude(){
		return m_LocationLatitude==null;
	}
	/**
	 * Stored as the Double's text form. For example, setLocationLatitude(52.37) stores "52.37",
	 * which is the text pack writes, and the getter parses it back to 52.37 with Double.valueOf.
	 */
	private String m_LocationLatitude;
	public Double getLocationLatitude() throws XlException{
		if (m_LocationLatitude==null) throw new XlException(XlGenericExceptions.ElementIsNull,"LocationLatitude");
		else return Double.valueOf(m_LocationLatitude);
	}
	public void setLocationLatitude(Double value){
		// Null is not accepted here because toString is called on the argument; clear the field
		// with resetLocationLatitude instead.
		m_LocationLatitude=value.toString();
	}
	public void resetLocationLatitude(){
		m_LocationLatitude=null;
	}

	public boolean isNullLocationLongitude(){
		return m_LocationLongitude==null;
	}
	/**
	 * Stored and parsed the same way as the latitude, so a longitude of -4.5 is kept as "-4.5".
	 */
	private String m_LocationLongitude;
	public Double getLocationLongitude() throws XlException{
		if (m_LocationLongitude==null) throw new XlException(XlGenericExceptions.ElementIsNull,"LocationLongitude");
		else return Double.valueOf(m_LocationLongitude);
	}
	public void setLocationLongitude(Double value){
		// As with the latitude setter, a null argument throws rather than clearing the field.
		m_LocationLongitude=value.toString();
	}
	public void resetLocationLongitude(){
		m_LocationLongitude=null;
	}

	public boolean isNullOrganisationCode(){
		return m_OrganisationCode==null;
	}
	private String m_OrganisationCode;
	public String getOrganisationCode() throws XlException{
		if (m_OrganisationCode==null) throw new XlException(XlGenericExceptions.ElementIsNull,"OrganisationCode");
		else return m_OrganisationCode;
	}
	public void setOrganisationCode(String value){
		m_OrganisationCode=value;
	}
	public void resetOrganisationCode(){
		m_OrganisationCode=null;
	}

	public boolean isNullRuleCode(){
		return m_RuleCode==null;
	}
	/**
	 * Written last among the attributes by pack; like the other plain string fields, it is sent as
	 * given, with no conversion.
	 */
	private String m_RuleCode;
	public String getRuleCode() throws XlException{
		if (m_RuleCode==null) throw new XlException(XlGenericExceptions.ElementIsNull,"RuleCode");
		else return m_RuleCode;
	}
	public void setRuleCode(String value){
		m_RuleCode=value;
	}
	public void resetRuleCode(){
		m_RuleCode=null;
	}

	
}
