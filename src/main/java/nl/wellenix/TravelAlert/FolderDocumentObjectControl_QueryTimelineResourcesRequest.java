/*
 * Builds and sends one QueryTimelineResources call to the FolderDocumentObjectControl service.
 * Callers fill nullable fields and a list of Property entries, then call send, which posts this
 * object through a request taken from the held connection and wraps the response in a
 * FolderDocumentObjectControl_QueryTimelineResourcesReply. The posting code receives this object
 * as an IXlMessageRequest, and pack turns its state into one XML element, with nested Properties
 * elements produced by Property.pack recursing through each entry's own list. The two period dates
 * are kept as day-only strings, so conversion to and from Date happens in their accessors.
 */
package nl.wellenix.TravelAlert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FolderDocumentObjectControl_QueryTimelineResourcesRequest implements nl.wellenix.XlSupport.Messaging.IXlMessageRequest, java.io.Serializable
{

	/**
	 * The connection may be null here; send then fails with NoConnectionAvailable until
	 * send(connection) supplies one.
	 */
	public FolderDocumentObjectControl_QueryTimelineResourcesRequest(nl.wellenix.XlSupport.Messaging.XlConnection pConnection) {
		m_Connection = pConnection;
	}

	public FolderDocumentObjectControl_QueryTimelineResourcesReply send() throws nl.wellenix.XlSupport.Generic.XlException {
		
		if(m_Connection==null)
			throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.NoConnectionAvailable);

		nl.wellenix.XlSupport.Messaging.XlRequest l_Request = m_Connection.createRequest();
		return new FolderDocumentObjectControl_QueryTimelineResourcesReply(l_Request.postServiceRequest(this,"/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "QueryTimelineResources"));

	}

	/**
	 * Stores the given connection before sending, so later plain send calls keep using it; passing
	 * null leaves the object without a connection and the send fails with NoConnectionAvailable.
	 */
	public FolderDocumentObjectControl_QueryTimelineResourcesReply send(nl.wellenix.XlSupport.Messaging.XlConnection pConnection) throws nl.wellenix.XlSupport.Generic.XlException {

		m_Connection = pConnection;
		return send();

	}

	/**
	 * Returns every field to unset but keeps the connection, so the same object can be refilled
	 * and sent again.
	 */
	public void reset() {

		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_OrganisationCode = null;
		// Clears the list in place, so a reference taken earlier from getProperties now sees an
		// empty list rather than a detached one.
		m_Properties.clear();
		m_RuleCode = null;
		m_TimelinePeriodBeginDate = null;
		m_TimelinePeriodEndDate = null;

	}

	/**
	 * Fields are written in a fixed order inside one QueryTimelineResources element, with the
	 * Properties block between OrganisationCode and RuleCode; any exception, including an
	 * XlException already thrown by a nested Property, is wrapped again as PackingFailed.
	 */
	public void pack(org.xmlpull.v1.XmlSerializer s) throws nl.wellenix.XlSupport.Generic.XlException {

		try {

			// Open main tag
			s.startTag("", "QueryTimelineResources");
			nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(s, "ApplicationCode", m_ApplicationCode);
			nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(s, "DeviceCode", m_DeviceCode);
			nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(s, "OrganisationCode", m_OrganisationCode);
			// An empty list writes no Properties wrapper at all. With one entry that holds one
			// child, the output nests four levels: this wrapper, the entry's element, the entry's
			// own wrapper and the child's element, all named Properties.
			if(m_Properties.size()>0){
				// Open sub tag
				s.startTag("", "Properties");
				for(Property item:m_Properties)
					item.pack(s, "Properties");
				// Close sub tag
				s.endTag("", "Properties");
			}
			nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(s, "RuleCode", m_RuleCode);
			nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(s, "TimelinePeriodBeginDate", m_TimelinePeriodBeginDate);
			nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(s, "TimelinePeriodEndDate", m_TimelinePeriodEndDate);
			s.endTag("", "QueryTimelineResources");

		}
		catch(Exception exc) {
			throw new nl.wellenix.XlSupport.Generic.XlException(exc, nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.PackingFailed);
		}

	}


	/**
	 * Transient, so a deserialized request has a null connection and needs send(connection) before
	 * it can post.
	 */
	private transient nl.wellenix.XlSupport.Messaging.XlConnection m_Connection;
	private String m_ApplicationCode=null;
	private String m_DeviceCode=null;
	private String m_OrganisationCode=null;
	/**
	 * Created with the object and only ever cleared, never replaced; callers add entries through
	 * getProperties.
	 */
	private ArrayList<Property> m_Properties=new ArrayList<Property>();
	private String m_RuleCode=null;
	/**
	 * Both dates are held as yyyy/MM/dd text, which drops any time of day; this text is what pack
	 * writes out.
	 */
	private String m_TimelinePeriodBeginDate=null;
	private String m_TimelinePeriodEndDate=null;

	/**
	 * Lets callers test a field before calling its getter, since the getters throw ElementIsNull
	 * instead of returning null.
	 */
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
	 * Returns the live list, not a copy, so adding or removing entries changes what the next pack
	 * writes; entries are made with request.new Property(), since Property is an inner class.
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


	public boolean isNullTimelinePeriodBeginDate() {
		return m_TimelinePeriodBeginDate == null;
	}

	/**
	 * Parses the stored text with the same yyyy/MM/dd pattern, so the result is midnight of that
	 * day in the JVM default time zone, whatever time the Date passed to the setter carried.
	 */
	public Date getTimelinePeriodBeginDate() throws nl.wellenix.XlSupport.Generic.XlException {

		if(m_TimelinePeriodBeginDate==null)
			throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "TimelinePeriodBeginDate");
		try {
			// A new SimpleDateFormat on every call, as in the setter, means no formatter instance
			// is shared between threads.
			return new SimpleDateFormat("yyyy/MM/dd").parse(m_TimelinePeriodBeginDate);
		}
		catch(Exception ex) {
			throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.InvalidDateTimeValue, m_TimelinePeriodBeginDate);
		}

	}

	/**
	 * Formats in the default time zone, so a Date at 23:30 in one zone can store a different day
	 * than the same instant formatted in another zone.
	 */
	public void setTimelinePeriodBeginDate(Date value) {
		m_TimelinePeriodBeginDate = new SimpleDateFormat("yyyy/MM/dd").format(value);
	}

	public void resetTimelinePeriodBeginDate() {
		m_TimelinePeriodBeginDate = null;
	}


	public boolean isNullTimelinePeriodEndDate() {
		return m_TimelinePeriodEndDate == null;
	}

	public Date getTimelinePeriodEndDate() throws nl.wellenix.XlSupport.Generic.XlException {

		if(m_TimelinePeriodEndDate==null)
			throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "TimelinePeriodEndDate");
		try {
			return new SimpleDateFormat("yyyy/MM/dd").parse(m_TimelinePeriodEndDate);
		}
		catch(Exception ex) {
			throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.InvalidDateTimeValue, m_TimelinePeriodEndDate);
		}

	}

	public void setTimelinePeriodEndDate(Date value) {
		m_TimelinePeriodEndDate = new SimpleDateFormat("yyyy/MM/dd").format(value);
	}

	public void resetTimelinePeriodEndDate() {
		m_TimelinePeriodEndDate = null;
	}


	
																			/**
																			 * Inner rather than static, so each entry is created
																			 * through an enclosing request and keeps a reference
																			 * to it; serializing an entry therefore also writes
																			 * that request. Entries nest through their own list,
																			 * which must not contain a cycle, because pack
																			 * recurses with no depth limit.
																			 */
																			public class Property implements java.io.Serializable{

																				public void reset() {

																					m_Properties.clear();
																					m_PropertyCode = null;
																					m_PropertyValue = null;

																				}

																				/**
																				 * The caller picks the element name, and both the
																				 * request and this method pass Properties, so every
																				 * entry and every wrapper share that name and can
																				 * only be told apart by depth.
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
