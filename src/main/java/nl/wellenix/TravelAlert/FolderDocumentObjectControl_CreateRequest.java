/*
 * Builds the Create call for a folder document object and sends it over an XlConnection, returning
 * a FolderDocumentObjectControl_CreateReply built from the result of the post. Callers fill fields
 * through the set methods and add DocumentPropertyValue items to the live list from
 * getDocumentPropertyValues, then call send(). send() asks the connection for a new XlRequest and
 * posts this object with the service path and operation "Create". pack writes the fields as a
 * Create element. Every field is held as text, so the numeric fields are converted to a string on
 * set and parsed back on get.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class FolderDocumentObjectControl_CreateRequest implements IXlMessageRequest,Serializable {
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	/**
	 * Created once and only ever cleared, never replaced, so a list reference a caller got from
	 * getDocumentPropertyValues stays tied to this request after reset().
	 */
	private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
	/**
	 * Held as text: setDocumentVersionNumber stores value.toString() and getDocumentVersionNumber
	 * parses it back, so 42L is kept as "42" and read back as 42.
	 */
	private String m_DocumentVersionNumber = null;
	private String m_FolderDocumentId = null;
	private String m_FolderDocumentObjectId = null;
	private String m_FolderDocumentObjectSignature = null;
	private String m_FolderId = null;
	/**
	 * Latitude and longitude are kept as Double.toString text, for example 52.37 is stored as
	 * "52.37" and parsed back with new Double.
	 */
	private String m_LocationLatitude = null;
	private String m_LocationLongitude = null;
	private String m_OrganisationCode = null;
	private String m_RuleCode = null;
	/**
	 * transient, so a copy made by Java serialization comes back with no connection, and send()
	 * then fails with NoConnectionAvailable until send(XlConnection) supplies one.
	 */
	private transient XlConnection m_Connection = null;
	/**
	 * conn may be null here; the check is put off until send().
	 */
	public  FolderDocumentObjectControl_CreateRequest(XlConnection conn) {
		m_Connection = conn;
	}
	/**
	 * Fails before any network work when no connection is set; otherwise a fresh XlRequest is
	 * created for every call, so the same object can be sent more than once.
	 */
	public FolderDocumentObjectControl_CreateReply send() throws XlException {
		if (m_Connection==null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		XlRequest request = m_Connection.createRequest();
		// The service path and the operation name "Create" pick the server method; the result of
		// the post goes straight into the reply constructor.
		FolderDocumentObjectControl_CreateReply reply = new FolderDocumentObjectControl_CreateReply(request.postServiceRequest(this,"/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl","Create"));
		return reply;
	}
	/**
	 * Replaces the stored connection for this call and any later send() call, then delegates.
	 */
	public FolderDocumentObjectControl_CreateReply send(XlConnection conn) throws XlException {
		m_Connection = conn;
		return send();
	}
	/**
	 * Clears every field and empties the property list in place; the connection is kept, so the
	 * object can be refilled and sent again.
	 */
	public  void reset() {
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_DocumentPropertyValues.clear();
		m_DocumentVersionNumber = null;
		m_FolderDocumentId = null;
		m_FolderDocumentObjectId = null;
		m_FolderDocumentObjectSignature = null;
		m_FolderId = null;
		m_LocationLatitude = null;
		m_LocationLongitude = null;
		m_OrganisationCode = null;
		m_RuleCode = null;
	}
	/**
	 * Writes a Create element with its children in a fixed order: the two codes, then the property
	 * list, then the other fields. Any exception, including an XlException from a nested item, is
	 * rewrapped as PackingFailed.
	 */
	public void pack(XmlSerializer s) throws XlException {
		try {
			s.startTag("","Create");

			XlSerializationSupport.packAttribute(s,"ApplicationCode",m_ApplicationCode);
			XlSerializationSupport.packAttribute(s,"DeviceCode",m_DeviceCode);
			// An empty list writes no DocumentPropertyValues wrapper at all rather than an empty
			// one.
			if ( m_DocumentPropertyValues.size()>0 ) {
				s.startTag("","DocumentPropertyValues");
				Iterator<DocumentPropertyValue> iterator = m_DocumentPropertyValues.iterator();
				while (iterator.hasNext()) {
					DocumentPropertyValue item = iterator.next();
					// Each item is written under the same tag name as the wrapper, so one property
					// holding one child gives four nested DocumentPropertyValues elements:
					// wrapper, item, the item's own wrapper, child.
					item.pack(s,"DocumentPropertyValues");
				}
				s.endTag("","DocumentPropertyValues");
			}
			XlSerializationSupport.packAttribute(s,"DocumentVersionNumber",m_DocumentVersionNumber);
			XlSerializationSupport.packAttribute(s,"FolderDocumentId",m_FolderDocumentId);
			XlSerializationSupport.packAttribute(s,"FolderDocumentObjectId",m_FolderDocumentObjectId);
			XlSerializationSupport.packAttribute(s,"FolderDocumentObjectSignature",m_FolderDocumentObjectSignature);
			XlSerializationSupport.packAttribute(s,"FolderId",m_FolderId);
			XlSerializationSupport.packAttribute(s,"LocationLatitude",m_LocationLatitude);
			XlSerializationSupport.packAttribute(s,"LocationLongitude",m_LocationLongitude);
			XlSerializationSupport.packAttribute(s,"OrganisationCode",m_OrganisationCode);
			XlSerializationSupport.packAttribute(s,"RuleCode",m_RuleCode);
			s.endTag("","Create");
		} catch (Exception e) {
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}
	/**
	 * The get methods throw instead of returning null, so test with the matching isNull method
	 * first when a field may be unset.
	 */
	public  boolean isNullApplicationCode() {
		return (m_ApplicationCode==null);
	}
	/**
	 * Throws XlException ElementIsNull, naming the element, when the field is unset.
	 */
	public  String getApplicationCode() throws nl.wellenix.XlSupport.Generic.XlException {
		if (m_ApplicationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull,"ApplicationCode");
		return m_ApplicationCode; 
	}
	public  void setApplicationCode(String value) {
		m_ApplicationCode = value;
	}
	public  void resetApplicationCode() {
		m_ApplicationCode = null;
	} 
	public  boolean isNullDeviceCode() {
		return (m_DeviceCode==null);
	}
	public  String getDeviceCode() throws nl.wellenix.XlSupport.Generic.XlException {
		if (m_DeviceCode == null) throw new XlException(XlGenericExceptions.ElementIsNull,"DeviceCode");
		return m_DeviceCode; 
	}
	public  void setDeviceCode(String value) {
		m_DeviceCode = value;
	}
	public  void resetDeviceCode() {
		m_DeviceCode = null;
	} 
	/**
	 * Returns the internal list itself, not a copy; items are added by calling add on it, and the
	 * next pack writes whatever it then holds.
	 */
	public  ArrayList<DocumentPropertyValue> getDocumentPropertyValues() {
		return m_DocumentPropertyValues; 
	}
	public  boolean isNullDocumentVersionNumber() {
		return (m_DocumentVersionNumber==null);
	}
	/**
	 * Parses the stored text with new Long; text stored by setDocumentVersionNumber always parses
	 * back to the same number.
	 */
	public  Long getDocumentVersionNumber() throws nl.wellenix.XlSupport.Generic.XlException {
		if (m_DocumentVersionNumber == null) throw new XlException(XlGenericExceptions.ElementIsNull,"DocumentVersionNumber");
		return new Long(m_DocumentVersionNumber); 
	}
	/**
	 * value must not be null, since value.toString() would throw NullPointerException; use
	 * resetDocumentVersionNumber to clear the field.
	 */
	public  void setDocumentVersionNumber(Long value) {
		m_DocumentVersionNumber = value.toString();
	}
	public  void resetDocumentVersionNumber() {
		m_DocumentVersionNumber = null;
	} 
	public  boolean isNullFolderDocumentId() {
		return (m_FolderDocumentId==null);
	}
	public  String getFolderDocumentId() throws nl.wellenix.XlSupport.Generic.XlException {
		if (m_FolderDocumentId == null) throw new XlException(XlGenericExceptions.ElementIsNull,"FolderDocumentId");
		return m_FolderDocumentId; 
	}
	public  void setFolderDocumentId(String value) {
		m_FolderDocumentId = value;
	}
	public  void resetFolderDocumentId() {
		m_FolderDocumentId = null;
	} 
	public  boolean isNullFolderDocumentObjectId() {
		return (m_FolderDocumentObjectId==null);
	}
	public  String getFolderDocumentObjectId() throws nl.wellenix.XlSupport.Generic.XlException {
		if (m_FolderDocumentObjectId == null) throw new XlException(XlGenericExceptions.ElementIsNull,"FolderDocumentObjectId");
		return m_FolderDocumentObjectId; 
	}
	public  void setFolderDocumentObjectId(String value) {
		m_FolderDocumentObjectId = value;
	}
	public  void resetFolderDocumentObjectId() {
		m_FolderDocumentObjectId = null;
	} 
	public  boolean isNullFolderDocumentObjectSignature() {
		return (m_FolderDocumentObjectSignature==null);
	}
	public  String getFolderDocumentObjectSignature() throws nl.wellenix.XlSupport.Generic.XlException {
		if (m_FolderDocumentObjectSignature == null) throw new XlException(XlGenericExceptions.ElementIsNull,"FolderDocumentObjectSignature");
		return m_FolderDocumentObjectSignature; 
	}
	public  void setFolderDocumentObjectSignature(String value) {
		m_FolderDocumentObjectSignature = value;
	}
	public  void resetFolderDocumentObjectSignature() {
		m_FolderDocumentObjectSignature = null;
	} 
	public  boolean isNullFolderId() {
		return (m_FolderId==null);
	}
	public  String getFolderId() throws nl.wellenix.XlSupport.Generic.XlException {
		if (m_FolderId == null) throw new XlException(XlGenericExceptions.ElementIsNull,"FolderId");
		return m_FolderId; 
	}
	public  void setFolderId(String value) {
		m_FolderId = value;
	}
	public  void resetFolderId() {
		m_FolderId = null;
	} 
	public  boolean isNullLocationLatitude() {
		return (m_LocationLatitude==null);
	}
	/**
	 * Parses the stored text with new Double; a value stored by setLocationLatitude reads back as
	 * the same double, since Double.toString output parses back exactly.
	 */
	public  Double getLocationLatitude() throws nl.wellenix.XlSupport.Generic.XlException {
		if (m_LocationLatitude == null) throw new XlException(XlGenericExceptions.ElementIsNull,"LocationLatitude");
		return new Double(m_LocationLatitude); 
	}
	/**
	 * A null value throws NullPointerException; call resetLocationLatitude to clear instead.
	 */
	public  void setLocationLatitude(Double value) {
		m_LocationLatitude = value.toString();
	}
	public  void resetLocationLatitude() {
		m_LocationLatitude = null;
	} 
	public  boolean isNullLocationLongitude() {
		return (m_LocationLongitude==null);
	}
	public  Double getLocationLongitude() throws nl.wellenix.XlSupport.Generic.XlException {
		if (m_LocationLongitude == null) throw new XlException(XlGenericExceptions.ElementIsNull,"LocationLongitude");
		return new Double(m_LocationLongitude); 
	}
	/**
	 * Same rule as the latitude setter: pass a non-null value, or call resetLocationLongitude to
	 * clear.
	 */
	public  void setLocationLongitude(Double value) {
		m_LocationLongitude = value.toString();
	}
	public  void resetLocationLongitude() {
		m_LocationLongitude = null;
	} 
	public  boolean isNullOrganisationCode() {
		return (m_OrganisationCode==null);
	}
	public  String getOrganisationCode() throws nl.wellenix.XlSupport.Generic.XlException {
		if (m_OrganisationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull,"OrganisationCode");
		return m_OrganisationCode; 
	}
	public  void setOrganisationCode(String value) {
		m_OrganisationCode = value;
	}
	public  void resetOrganisationCode() {
		m_OrganisationCode = null;
	} 
	public  boolean isNullRuleCode() {
		return (m_RuleCode==null);
	}
	public  String getRuleCode() throws nl.wellenix.XlSupport.Generic.XlException {
		if (m_RuleCode == null) throw new XlException(XlGenericExceptions.ElementIsNull,"RuleCode");
		return m_RuleCode; 
	}
	public  void setRuleCode(String value) {
		m_RuleCode = value;
	}
	public  void resetRuleCode() {
		m_RuleCode = null;
	} 
	/**
	 * Non-static inner class, so an instance needs an enclosing request, as in request.new
	 * DocumentPropertyValue(). Each item holds a code, a value and its own child list of the same
	 * type, so properties can nest to any depth.
	 */
	public class DocumentPropertyValue implements Serializable {
		private String m_DocumentPropertyCode = null;
		private String m_DocumentPropertyValue = null;
		/**
		 * Child items, written by pack inside their own DocumentPropertyValues wrapper only when
		 * the list is not empty.
		 */
		private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
		/**
		 * Clears the code, the value and the child list in place; the child items themselves are
		 * not reset.
		 */
		public  void reset() {
			m_DocumentPropertyCode = null;
			m_DocumentPropertyValue = null;
			m_DocumentPropertyValues.clear();
		}
		/**
		 * tagForEachSerializedObject names the element around this item; the outer pack passes
		 * "DocumentPropertyValues" and nested items get the same name, so the recursion depth
		 * equals the nesting depth.
		 */
		public void pack(XmlSerializer s,String tagForEachSerializedObject) throws XlException {
			try {
				s.startTag("",tagForEachSerializedObject);

				XlSerializationSupport.packAttribute(s,"DocumentPropertyCode",m_DocumentPropertyCode);
				XlSerializationSupport.packAttribute(s,"DocumentPropertyValue",m_DocumentPropertyValue);
				if ( m_DocumentPropertyValues.size()>0 ) {
					s.startTag("","DocumentPropertyValues");
					Iterator<DocumentPropertyValue> iterator = m_DocumentPropertyValues.iterator();
					while (iterator.hasNext()) {
						DocumentPropertyValue item = iterator.next();
						item.pack(s,"DocumentPropertyValues");
					}
					s.endTag("","DocumentPropertyValues");
				}
				s.endTag("",tagForEachSerializedObject);
			} catch (Exception e) {
				// Failures in child packs reach this point already as XlException and are wrapped
				// again, so the cause chain gains one level per nesting depth.
				throw new XlException(e, XlMessagingExceptions.PackingFailed);
			}
		}
		public  boolean isNullDocumentPropertyCode() {
			return (m_DocumentPropertyCode==null);
		}
		public  String getDocumentPropertyCode() throws nl.wellenix.XlSupport.Generic.XlException {
			if (m_DocumentPropertyCode == null) throw new XlException(XlGenericExceptions.ElementIsNull,"DocumentPropertyCode");
			return m_DocumentPropertyCode; 
		}
		public  void setDocumentPropertyCode(String value) {
			m_DocumentPropertyCode = value;
		}
		public  void resetDocumentPropertyCode() {
			m_DocumentPropertyCode = null;
		} 
		public  boolean isNullDocumentPropertyValue() {
			return (m_DocumentPropertyValue==null);
		}
		public  String getDocumentPropertyValue() throws nl.wellenix.XlSupport.Generic.XlException {
			if (m_DocumentPropertyValue == null) throw new XlException(XlGenericExceptions.ElementIsNull,"DocumentPropertyValue");
			return m_DocumentPropertyValue; 
		}
		public  void setDocumentPropertyValue(String value) {
			m_DocumentPropertyValue = value;
		}
		public  void resetDocumentPropertyValue() {
			m_DocumentPropertyValue = null;
		} 
		/**
		 * Live child list, not a copy; add nested properties to it directly.
		 */
		public  ArrayList<DocumentPropertyValue> getDocumentPropertyValues() {
			return m_DocumentPropertyValues; 
		}
	}
}
