/*
 * Builds the CreateSurvey call on the folder document object control service and sends it over an
 * XlConnection, returning a FolderDocumentObjectControl_CreateSurveyReply that carries a SurveyId.
 * Callers set the application, device, organisation and survey model codes and add
 * DocumentPropertyValue items to the live list from getDocumentPropertyValues, then call send().
 * send() creates an XlRequest from the connection, posts this object with operation "CreateSurvey"
 * and hands the parser it gets back to the reply constructor. pack writes the same fields as a
 * CreateSurvey element.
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

public class FolderDocumentObjectControl_CreateSurveyRequest implements IXlMessageRequest,Serializable {
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	/**
	 * Created once and only cleared, so a reference from getDocumentPropertyValues stays valid
	 * across reset().
	 */
	private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
	private String m_OrganisationCode = null;
	private String m_SurveyModelCode = null;
	/**
	 * Not serialized; after deserialization send() throws NoConnectionAvailable until
	 * send(XlConnection) is used.
	 */
	private transient XlConnection m_Connection = null;
	public  FolderDocumentObjectControl_CreateSurveyRequest(XlConnection conn) {
		m_Connection = conn;
	}
	/**
	 * Checks the connection first, then builds a fresh XlRequest for each call; the reply
	 * constructor parses the result, so a parse failure surfaces from here as UnpackingFailed.
	 */
	public FolderDocumentObjectControl_CreateSurveyReply send() throws XlException {
		if (m_Connection==null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		XlRequest request = m_Connection.createRequest();
		FolderDocumentObjectControl_CreateSurveyReply reply = new FolderDocumentObjectControl_CreateSurveyReply(request.postServiceRequest(this,"/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl","CreateSurvey"));
		return reply;
	}
	/**
	 * Keeps conn for later send() calls as well.
	 */
	public FolderDocumentObjectControl_CreateSurveyReply send(XlConnection conn) throws XlException {
		m_Connection = conn;
		return send();
	}
	/**
	 * Empties the list in place and keeps the connection, so the object can be refilled and sent
	 * again.
	 */
	public  void reset() {
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_DocumentPropertyValues.clear();
		m_OrganisationCode = null;
		m_SurveyModelCode = null;
	}
	/**
	 * Writes CreateSurvey with the two codes, the property list, then the organisation and survey
	 * model codes, in that fixed order; any failure, nested ones included, becomes PackingFailed.
	 */
	public void pack(XmlSerializer s) throws XlException {
		try {
			s.startTag("","CreateSurvey");

			XlSerializationSupport.packAttribute(s,"ApplicationCode",m_ApplicationCode);
			XlSerializationSupport.packAttribute(s,"DeviceCode",m_DeviceCode);
			// No wrapper element is written for an empty list.
			if ( m_DocumentPropertyValues.size()>0 ) {
				s.startTag("","DocumentPropertyValues");
				Iterator<DocumentPropertyValue> iterator = m_DocumentPropertyValues.iterator();
				while (iterator.hasNext()) {
					DocumentPropertyValue item = iterator.next();
					// Items use the wrapper's tag name, so DocumentPropertyValues repeats at every
					// level of nesting.
					item.pack(s,"DocumentPropertyValues");
				}
				s.endTag("","DocumentPropertyValues");
			}
			XlSerializationSupport.packAttribute(s,"OrganisationCode",m_OrganisationCode);
			XlSerializationSupport.packAttribute(s,"SurveyModelCode",m_SurveyModelCode);
			s.endTag("","CreateSurvey");
		} catch (Exception e) {
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}
	public  boolean isNullApplicationCode() {
		return (m_ApplicationCode==null);
	}
	/**
	 * Throws ElementIsNull when unset; test isNullApplicationCode first.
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
	 * Returns the internal list, not a copy; add items here before calling send.
	 */
	public  ArrayList<DocumentPropertyValue> getDocumentPropertyValues() {
		return m_DocumentPropertyValues; 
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
	public  boolean isNullSurveyModelCode() {
		return (m_SurveyModelCode==null);
	}
	/**
	 * Throws ElementIsNull when unset; test isNullSurveyModelCode first.
	 */
	public  String getSurveyModelCode() throws nl.wellenix.XlSupport.Generic.XlException {
		if (m_SurveyModelCode == null) throw new XlException(XlGenericExceptions.ElementIsNull,"SurveyModelCode");
		return m_SurveyModelCode; 
	}
	public  void setSurveyModelCode(String value) {
		m_SurveyModelCode = value;
	}
	public  void resetSurveyModelCode() {
		m_SurveyModelCode = null;
	} 
	/**
	 * Non-static inner class, created with request.new DocumentPropertyValue(). It has the same
	 * fields and packing as the inner class in FolderDocumentObjectControl_CreateRequest but is a
	 * separate type, so items cannot be moved between the two requests' lists.
	 */
	public class DocumentPropertyValue implements Serializable {
		private String m_DocumentPropertyCode = null;
		private String m_DocumentPropertyValue = null;
		/**
		 * Child items, written recursively inside their own DocumentPropertyValues wrapper when
		 * not empty.
		 */
		private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
		/**
		 * Clears the child list without resetting the children.
		 */
		public  void reset() {
			m_DocumentPropertyCode = null;
			m_DocumentPropertyValue = null;
			m_DocumentPropertyValues.clear();
		}
		/**
		 * Recursion depth equals the nesting depth of the properties; each level that fails wraps
		 * the error again as PackingFailed.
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
				throw new XlException(e, XlMessagingExceptions.PackingFailed);
			}
		}
		public  boolean isNullDocumentPropertyCode() {
			return (m_DocumentPropertyCode==null);
		}
		/**
		 * Throws ElementIsNull when unset; test isNullDocumentPropertyCode first.
		 */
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
