/*
 * Packages the arguments of one QueryWorkflowNodes call to the FolderDocumentObjectControl service
 * and posts them. The caller sets optional string fields, including a FilterWorkflowNodeId, and
 * fills a list of Property entries. send then obtains a request from the held connection, passes
 * this object to it and wraps the answer in a FolderDocumentObjectControl_QueryWorkflowNodesReply.
 * pack supplies the XML body, writing the fields in a fixed order and handing each entry to
 * Property.pack, which recurses into nested entries. Unset fields are null, and their getters
 * refuse them.
 */
package nl.wellenix.TravelAlert;

import java.util.ArrayList;

public class FolderDocumentObjectControl_QueryWorkflowNodesRequest implements nl.wellenix.XlSupport.Messaging.IXlMessageRequest, java.io.Serializable
{

	/**
	 * A null connection is accepted here; it is only checked when send runs.
	 */
	public FolderDocumentObjectControl_QueryWorkflowNodesRequest(nl.wellenix.XlSupport.Messaging.XlConnection pConnection) {
		m_Connection = pConnection;
	}

	/**
	 * Fails with NoConnectionAvailable before anything is packed when no connection is held;
	 * otherwise the service path and the method name QueryWorkflowNodes select the remote
	 * operation.
	 */
	public FolderDocumentObjectControl_QueryWorkflowNodesReply send() throws nl.wellenix.XlSupport.Generic.XlException {
		
		if(m_Connection==null)
			throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.NoConnectionAvailable);

		nl.wellenix.XlSupport.Messaging.XlRequest l_Request = m_Connection.createRequest();
		return new FolderDocumentObjectControl_QueryWorkflowNodesReply(l_Request.postServiceRequest(this,"/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "QueryWorkflowNodes"));

	}

	/**
	 * Replaces the held connection, even with null, and keeps it for later calls to send().
	 */
	public FolderDocumentObjectControl_QueryWorkflowNodesReply send(nl.wellenix.XlSupport.Messaging.XlConnection pConnection) throws nl.wellenix.XlSupport.Generic.XlException {

		m_Connection = pConnection;
		return send();

	}

	/**
	 * Returns every argument to unset while keeping both the connection and the same list object.
	 */
	public void reset() {

		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FilterWorkflowNodeId = null;
		m_OrganisationCode = null;
		m_Properties.clear();
		m_RuleCode = null;

	}

	/**
	 * Attributes and the Properties block follow the declaration order of the fields, with
	 * FilterWorkflowNodeId before OrganisationCode; a failure anywhere, including inside an entry,
	 * comes back as PackingFailed wrapping the cause.
	 */
	public void pack(org.xmlpull.v1.XmlSerializer s) throws nl.wellenix.XlSupport.Generic.XlException {

		try {

			// Open main tag
			s.startTag("", "QueryWorkflowNodes");
			nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(s, "ApplicationCode", m_ApplicationCode);
			nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(s, "DeviceCode", m_DeviceCode);
			nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(s, "FilterWorkflowNodeId", m_FilterWorkflowNodeId);
			nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(s, "OrganisationCode", m_OrganisationCode);
			// No wrapper is written for an empty list; each entry is packed under the element name
			// Properties inside this Properties wrapper.
			if(m_Properties.size()>0){
				// Open sub tag
				s.startTag("", "Properties");
				for(Property item:m_Properties)
					item.pack(s, "Properties");
				// Close sub tag
				s.endTag("", "Properties");
			}
			nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(s, "RuleCode", m_RuleCode);
			s.endTag("", "QueryWorkflowNodes");

		}
		catch(Exception exc) {
			throw new nl.wellenix.XlSupport.Generic.XlException(exc, nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.PackingFailed);
		}

	}


	/**
	 * Not serialized, so a request restored from a stream must be given a connection through
	 * send(connection).
	 */
	private transient nl.wellenix.XlSupport.Messaging.XlConnection m_Connection;
	private String m_ApplicationCode=null;
	private String m_DeviceCode=null;
	private String m_FilterWorkflowNodeId=null;
	private String m_OrganisationCode=null;
	/**
	 * Created once and only cleared; getProperties hands out this same instance.
	 */
	private ArrayList<Property> m_Properties=new ArrayList<Property>();
	private String m_RuleCode=null;

	public boolean isNullApplicationCode() {
		return m_ApplicationCode == null;
	}

	public String getApplicationCode() throws nl.wellenix.XlSupport.Generic.XlException {

		if(m_ApplicationCode==null)
			throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "ApplicationCode");

		return m_ApplicationCode;

	}

	public void setApplicationCode(String value) {
		m_ApplicationCode = value;
	}

	public void resetApplicationCode() {
		m_ApplicationCode = null;
	}


	public boolean isNullDeviceCode() {
		return m_DeviceCode == null;
	}

	public String getDeviceCode() throws nl.wellenix.XlSupport.Generic.XlException {

		if(m_DeviceCode==null)
			throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DeviceCode");

		return m_DeviceCode;

	}

	public void setDeviceCode(String value) {
		m_DeviceCode = value;
	}

	public void resetDeviceCode() {
		m_DeviceCode = null;
	}


	public boolean isNullFilterWorkflowNodeId() {
		return m_FilterWorkflowNodeId == null;
	}

	/**
	 * Throws ElementIsNull naming the field when it is unset; call isNullFilterWorkflowNodeId
	 * first when the filter is optional.
	 */
	public String getFilterWorkflowNodeId() throws nl.wellenix.XlSupport.Generic.XlException {

		if(m_FilterWorkflowNodeId==null)
			throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "FilterWorkflowNodeId");

		return m_FilterWorkflowNodeId;

	}

	public void setFilterWorkflowNodeId(String value) {
		m_FilterWorkflowNodeId = value;
	}

	public void resetFilterWorkflowNodeId() {
		m_FilterWorkflowNodeId = null;
	}


	public boolean isNullOrganisationCode() {
		return m_OrganisationCode == null;
	}

	public String getOrganisationCode() throws nl.wellenix.XlSupport.Generic.XlException {

		if(m_OrganisationCode==null)
			throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "OrganisationCode");

		return m_OrganisationCode;

	}

	public void setOrganisationCode(String value) {
		m_OrganisationCode = value;
	}

	public void resetOrganisationCode() {
		m_OrganisationCode = null;
	}


	/**
	 * Returns the live list; new entries come from request.new Property(), since Property is an
	 * inner class bound to this request.
	 */
	public ArrayList<Property> getProperties() {
		return m_Properties;
	}


	public boolean isNullRuleCode() {
		return m_RuleCode == null;
	}

	public String getRuleCode() throws nl.wellenix.XlSupport.Generic.XlException {

		if(m_RuleCode==null)
			throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "RuleCode");

		return m_RuleCode;

	}

	public void setRuleCode(String value) {
		m_RuleCode = value;
	}

	public void resetRuleCode() {
		m_RuleCode = null;
	}


	
																			/**
																			 * Each entry holds a code, a value and its own list
																			 * of child entries, forming a tree that pack walks
																			 * depth first; a list that contains one of its
																			 * ancestors would make pack recurse without end.
																			 */
																			public class Property implements java.io.Serializable{

																				public void reset() {

																					m_Properties.clear();
																					m_PropertyCode = null;
																					m_PropertyValue = null;

																				}

																				/**
																				 * Wraps the children in a Properties element only
																				 * when there are any, then writes the code and value
																				 * after them; an XlException from a child is caught
																				 * here and wrapped again, adding one PackingFailed
																				 * layer per nesting level.
																				 */
																				public void pack(org.xmlpull.v1.XmlSerializer s, String tagname) throws nl.wellenix.XlSupport.Generic.XlException {

																					try {

																						s.startTag("", tagname);
																						if(m_Properties.size()>0){

																							s.startTag("", "Properties");
																							for(Property item:m_Properties)
																								item.pack(s, "Properties");
																							s.endTag("", "Properties");
																						}
																						nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(s, "PropertyCode", m_PropertyCode);
																						nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(s, "PropertyValue", m_PropertyValue);
																						s.endTag("", tagname);

																					}
																					catch(Exception exc) {
																						throw new nl.wellenix.XlSupport.Generic.XlException(exc, nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.PackingFailed);
																					}

																				}

																				private ArrayList<Property> m_Properties=new ArrayList<Property>();
																				private String m_PropertyCode=null;
																				private String m_PropertyValue=null;

																				public ArrayList<Property> getProperties() {
																					return m_Properties;
																				}

																				public boolean isNullPropertyCode() {
																					return m_PropertyCode == null;
																				}

																				public String getPropertyCode() throws nl.wellenix.XlSupport.Generic.XlException {

																					if(m_PropertyCode==null)
																						throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "PropertyCode");

																					return m_PropertyCode;

																				}

																				public void setPropertyCode(String value) {
																					m_PropertyCode = value;
																				}

																				public void resetPropertyCode() {
																					m_PropertyCode = null;
																				}


																				public boolean isNullPropertyValue() {
																					return m_PropertyValue == null;
																				}

																				public String getPropertyValue() throws nl.wellenix.XlSupport.Generic.XlException {

																					if(m_PropertyValue==null)
																						throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "PropertyValue");

																					return m_PropertyValue;

																				}

																				public void setPropertyValue(String value) {
																					m_PropertyValue = value;
																				}

																				public void resetPropertyValue() {
																					m_PropertyValue = null;
																				}


																			}

}
