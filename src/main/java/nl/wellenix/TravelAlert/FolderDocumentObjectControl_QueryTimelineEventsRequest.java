package nl.wellenix.TravelAlert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

//******************************************************************************************************************************************************
/**
 * FolderDocumentObjectControl_QueryTimelineEventsRequest : Class representing a QueryTimelineEvents
 * message.
 * 
 */
//******************************************************************************************************************************************************
public class FolderDocumentObjectControl_QueryTimelineEventsRequest implements IXlMessageRequest,
		java.io.Serializable
{
	/**
	 * The dates are stored as strings in yyyy/MM/dd form and sent as that text. Every other field
	 * here is a plain string that null leaves unset.
	 */
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_FolderDocumentClassListId = null;
	private String m_ItemSearchText = null;
	private String m_OrganisationCode = null;
	private ArrayList<Property> m_Properties = new ArrayList<Property>();
	private String m_RuleCode = null;
	private String m_TimelinePeriodBeginDate = null;
	private String m_TimelinePeriodEndDate = null;
	/**
	 * transient: after deserialization no connection remains, and send() fails until a connection
	 * is given.
	 */
	transient private XlConnection m_Connection = null;

	// ============================================================================================
	/**
	 * FolderDocumentObjectControl_QueryTimelineEventsRequest : Constructor for the
	 * FolderDocumentObjectControl_QueryTimelineEventsRequest class.
	 * 
	 * @param Connection
	 *            : Connection to use.
	 */
	// ============================================================================================
	public FolderDocumentObjectControl_QueryTimelineEventsRequest(XlConnection Connection)
	{
		m_Connection = Connection;
	}

	// ============================================================================================
	/**
	 * send : Sends the current message to the server using the assigned connection, returns a response.
	 * 
	 * @return Response as a FolderDocumentObjectControl_QueryTimelineEventsReply object.
	 * @throws XlException
	 */
	// ============================================================================================
	public FolderDocumentObjectControl_QueryTimelineEventsReply send() throws XlException
	{
		// Checked before any network work, so a missing connection gives NoConnectionAvailable and
		// not a NullPointerException.
		if (m_Connection == null)
		{
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		XlRequest ServiceRequest = m_Connection.createRequest();
		// Same endpoint as the other FolderDocumentObjectControl messages. Only the operation name
		// "QueryTimelineEvents" picks this call.
		XmlPullParser ResponseParser = ServiceRequest
				.postServiceRequest(
						this,
						"/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl",
						"QueryTimelineEvents");
		// The response is parsed right away. A failure there comes out of send() as
		// UnpackingFailed.
		return new FolderDocumentObjectControl_QueryTimelineEventsReply(ResponseParser);
	}

	// ============================================================================================
	/**
	 * send : Sends the current message to the server using a given connection, returns a response.
	 * 
	 * @param Connection
	 *            : Connection to use.
	 * @return Response as a FolderDocumentObjectControl_QueryTimelineEventsReply object.
	 * @throws XlException
	 */
	// ============================================================================================
	public FolderDocumentObjectControl_QueryTimelineEventsReply send(XlConnection Connection)
			throws XlException
	{
		// Replaces the stored connection for this call and for later calls.
		m_Connection = Connection;
		return send();
	}

	// ============================================================================================
	/**
	 * Reset : Reset all contents of this message to its initial state.
	 */
	// ============================================================================================
	public void reset()
	{
		// Clears the message fields but keeps the connection, so the object can be reused for
		// another send.
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FolderDocumentClassListId = null;
		m_ItemSearchText = null;
		m_OrganisationCode = null;
		m_Properties.clear();
		m_RuleCode = null;
		m_TimelinePeriodBeginDate = null;
		m_TimelinePeriodEndDate = null;
	}

	// ============================================================================================
	/**
	 * pack : Pack the contents of this message for a request to the server.
	 * 
	 * @param Serializer
	 *            : Serializer to use.
	 * @throws XlException
	 */
	// ============================================================================================
	public void pack(XmlSerializer Serializer) throws XlException
	{
		try
		{
			// The field order is fixed: alphabetical, with Properties between OrganisationCode and
			// RuleCode. Keep it when adding fields.
			Serializer.startTag("", "QueryTimelineEvents");
			XlSerializationSupport.packAttribute(Serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(Serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(Serializer, "FolderDocumentClassListId",
					m_FolderDocumentClassListId);
			XlSerializationSupport.packAttribute(Serializer, "ItemSearchText", m_ItemSearchText);
			XlSerializationSupport.packAttribute(Serializer, "OrganisationCode", m_OrganisationCode);
			// An empty Properties list is left out completely.
			if (m_Properties.size() > 0)
			{
				Serializer.startTag("", "Properties");
				Iterator<Property> PropertiesIterator = m_Properties.iterator();
				while (PropertiesIterator.hasNext())
				{
					// Both the wrapper and each entry use the tag "Properties".
					PropertiesIterator.next().pack(Serializer, "Properties");
				}
				Serializer.endTag("", "Properties");
			}
			XlSerializationSupport.packAttribute(Serializer, "RuleCode", m_RuleCode);
			// The dates go out as the stored yyyy/MM/dd strings, for example 2020/03/05, and are
			// not reformatted here.
			XlSerializationSupport.packAttribute(Serializer, "TimelinePeriodBeginDate",
					m_TimelinePeriodBeginDate);
			XlSerializationSupport.packAttribute(Serializer, "TimelinePeriodEndDate", m_TimelinePeriodEndDate);
			Serializer.endTag("", "QueryTimelineEvents");
		}
		catch (Exception NestedException)
		{
			// Any failure while writing is wrapped as PackingFailed. Partial output may remain in
			// the serializer.
			throw new XlException(NestedException, XlMessagingExceptions.PackingFailed);
		}
	}

	// ============================================================================================
	/**
	 * isNullApplicationCode : Indicates whether or not the ApplicationCode element contains a NULL value.
	 * 
	 * @return true if ApplicationCode contains a NULL value.
	 */
	// ============================================================================================
	public boolean isNullApplicationCode()
	{
		return m_ApplicationCode == null;
	}

	// ============================================================================================
	/**
	 * getApplicationCode : Returns the ApplicationCode element.
	 * 
	 * @return The element, ownership is retained by this class. Returns an exception if the contents are
	 *         NULL.
	 * @throws XlException
	 */
	// ============================================================================================
	public String getApplicationCode() throws XlException
	{
		if (m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		else
			return m_ApplicationCode;
	}

	// ============================================================================================
	/**
	 * setApplicationCode : Sets the ApplicationCode element.
	 * 
	 * @param value
	 *            : Element's value.
	 */
	// ============================================================================================
	public void setApplicationCode(String value)
	{
		m_ApplicationCode = value;
	}

	// ============================================================================================
	/**
	 * resetApplicationCode : Resets the ApplicationCode element (to NULL).
	 */
	// ============================================================================================
	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}

	// ============================================================================================
	/**
	 * isNullDeviceCode : Indicates whether or not the DeviceCode element contains a NULL value.
	 * 
	 * @return true if DeviceCode contains a NULL value.
	 */
	// ============================================================================================
	public boolean isNullDeviceCode()
	{
		return m_DeviceCode == null;
	}

	// ============================================================================================
	/**
	 * getDeviceCode : Returns the DeviceCode element.
	 * 
	 * @return The element, ownership is retained by this class. Returns an exception if the contents are
	 *         NULL.
	 * @throws XlException
	 */
	// ============================================================================================
	public String getDeviceCode() throws XlException
	{
		if (m_DeviceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		else
			return m_DeviceCode;
	}

	// ============================================================================================
	/**
	 * setDeviceCode : Sets the DeviceCode element.
	 * 
	 * @param value
	 *            : Element's value.
	 */
	// ============================================================================================
	public void setDeviceCode(String value)
	{
		m_DeviceCode = value;
	}

	// ============================================================================================
	/**
	 * resetDeviceCode : Resets the DeviceCode element (to NULL).
	 */
	// ============================================================================================
	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}

	// ============================================================================================
	/**
	 * isNullFolderDocumentClassListId : Indicates whether or not the FolderDocumentClassListId element
	 * contains a NULL value.
	 * 
	 * @return true if FolderDocumentClassListId contains a NULL value.
	 */
	// ============================================================================================
	public boolean isNullFolderDocumentClassListId()
	{
		return m_FolderDocumentClassListId == null;
	}

	// ============================================================================================
	/**
	 * getFolderDocumentClassListId : Returns the FolderDocumentClassListId element.
	 * 
	 * @return The element, ownership is retained by this class. Returns an exception if the contents are
	 *         NULL.
	 * @throws XlException
	 */
	// ============================================================================================
	public String getFolderDocumentClassListId() throws XlException
	{
		if (m_FolderDocumentClassListId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListId");
		else
			return m_FolderDocumentClassListId;
	}

	// ============================================================================================
	/**
	 * setFolderDocumentClassListId : Sets the FolderDocumentClassListId element.
	 * 
	 * @param value
	 *            : Element's value.
	 */
	// ============================================================================================
	public void setFolderDocumentClassListId(String value)
	{
		m_FolderDocumentClassListId = value;
	}

	// ============================================================================================
	/**
	 * resetFolderDocumentClassListId : Resets the FolderDocumentClassListId element (to NULL).
	 */
	// ============================================================================================
	public void resetFolderDocumentClassListId()
	{
		m_FolderDocumentClassListId = null;
	}

	// ============================================================================================
	/**
	 * isNullItemSearchText : Indicates whether or not the ItemSearchText element contains a NULL value.
	 * 
	 * @return true if ItemSearchText contains a NULL value.
	 */
	// ============================================================================================
	public boolean isNullItemSearchText()
	{
		return m_ItemSearchText == null;
	}

	// ============================================================================================
	/**
	 * getItemSearchText : Returns the ItemSearchText element.
	 * 
	 * @return The element, ownership is retained by this class. Returns an exception if the contents are
	 *         NULL.
	 * @throws XlException
	 */
	// ============================================================================================
	public String getItemSearchText() throws XlException
	{
		if (m_ItemSearchText == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ItemSearchText");
		else
			return m_ItemSearchText;
	}

	// ============================================================================================
	/**
	 * setItemSearchText : Sets the ItemSearchText element.
	 * 
	 * @param value
	 *            : Element's value.
	 */
	// ============================================================================================
	public void setItemSearchText(String value)
	{
		m_ItemSearchText = value;
	}

	// ============================================================================================
	/**
	 * resetItemSearchText : Resets the ItemSearchText element (to NULL).
	 */
	// ============================================================================================
	public void resetItemSearchText()
	{
		m_ItemSearchText = null;
	}

	// ============================================================================================
	/**
	 * isNullOrganisationCode : Indicates whether or not the OrganisationCode element contains a NULL value.
	 * 
	 * @return true if OrganisationCode contains a NULL value.
	 */
	// ============================================================================================
	public boolean isNullOrganisationCode()
	{
		return m_OrganisationCode == null;
	}

	// ============================================================================================
	/**
	 * getOrganisationCode : Returns the OrganisationCode element.
	 * 
	 * @return The element, ownership is retained by this class. Returns an exception if the contents are
	 *         NULL.
	 * @throws XlException
	 */
	// ============================================================================================
	public String getOrganisationCode() throws XlException
	{
		if (m_OrganisationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		else
			return m_OrganisationCode;
	}

	// ============================================================================================
	/**
	 * setOrganisationCode : Sets the OrganisationCode element.
	 * 
	 * @param value
	 *            : Element's value.
	 */
	// ============================================================================================
	public void setOrganisationCode(String value)
	{
		m_OrganisationCode = value;
	}

	// ============================================================================================
	/**
	 * resetOrganisationCode : Resets the OrganisationCode element (to NULL).
	 */
	// ============================================================================================
	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}

	// ============================================================================================
	/**
	 * getProperties : Returns the contents of the Properties section. Ownership is retained by this class.
	 * 
	 * @return Content of the Properties section.
	 */
	// ============================================================================================
	public ArrayList<Property> getProperties()
	{
		return m_Properties;
	}

	// ============================================================================================
	/**
	 * isNullRuleCode : Indicates whether or not the RuleCode element contains a NULL value.
	 * 
	 * @return true if RuleCode contains a NULL value.
	 */
	// ============================================================================================
	public boolean isNullRuleCode()
	{
		return m_RuleCode == null;
	}

	// ============================================================================================
	/**
	 * getRuleCode : Returns the RuleCode element.
	 * 
	 * @return The element, ownership is retained by this class. Returns an exception if the contents are
	 *         NULL.
	 * @throws XlException
	 */
	// ============================================================================================
	public String getRuleCode() throws XlException
	{
		if (m_RuleCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");
		else
			return m_RuleCode;
	}

	// ============================================================================================
	/**
	 * setRuleCode : Sets the RuleCode element.
	 * 
	 * @param value
	 *            : Element's value.
	 */
	// ============================================================================================
	public void setRuleCode(String value)
	{
		m_RuleCode = value;
	}

	// ============================================================================================
	/**
	 * resetRuleCode : Resets the RuleCode element (to NULL).
	 */
	// ============================================================================================
	public void resetRuleCode()
	{
		m_RuleCode = null;
	}

	// ============================================================================================
	/**
	 * isNullTimelinePeriodBeginDate : Indicates whether or not the TimelinePeriodBeginDate element contains
	 * a NULL value.
	 * 
	 * @return true if TimelinePeriodBeginDate contains a NULL value.
	 */
	// ============================================================================================
	public boolean isNullTimelinePeriodBeginDate()
	{
		return m_TimelinePeriodBeginDate == null;
	}

	// ============================================================================================
	/**
	 * getTimelinePeriodBeginDate : Returns the TimelinePeriodBeginDate element.
	 * 
	 * @return The element as a Date object. Returns an exception if the contents are NULL.
	 * @throws XlException
	 */
	// ============================================================================================
	public Date getTimelinePeriodBeginDate() throws XlException
	{
		if (m_TimelinePeriodBeginDate == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "TimelinePeriodBeginDate");
		else
		{
			try
			{
				// The parse uses the default time zone and lenient parsing, so yyyy/MM/dd text
				// gives midnight local time. Lenient parsing also accepts values such as
				// 2020/13/01, which rolls over into 2021/01/01.
				return new SimpleDateFormat("yyyy/MM/dd").parse(m_TimelinePeriodBeginDate);
			}
			catch (Exception NestedException)
			{
				// The original parse exception is dropped. Only the bad string is reported, as
				// InvalidDateTimeValue.
				throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_TimelinePeriodBeginDate);
			}
		}
	}

	// ============================================================================================
	/**
	 * setTimelinePeriodBeginDate : Sets the TimelinePeriodBeginDate element.
	 * 
	 * @param value
	 *            : Element's value.
	 */
	// ============================================================================================
	public void setTimelinePeriodBeginDate(Date value)
	{
		// Convert to yyyy/MM/dd format...
		m_TimelinePeriodBeginDate = new SimpleDateFormat("yyyy/MM/dd").format(value);
	}

	// ============================================================================================
	/**
	 * resetTimelinePeriodBeginDate : Resets the TimelinePeriodBeginDate element (to NULL).
	 */
	// ============================================================================================
	public void resetTimelinePeriodBeginDate()
	{
		// After a reset the field is null, so pack leaves the date as an unset value.
		m_TimelinePeriodBeginDate = null;
	}

	// ============================================================================================
	/**
	 * isNullTimelinePeriodEndDate : Indicates whether or not the TimelinePeriodEndDate element contains a
	 * NULL value.
	 * 
	 * @return true if TimelinePeriodEndDate contains a NULL value.
	 */
	// ============================================================================================
	public boolean isNullTimelinePeriodEndDate()
	{
		return m_TimelinePeriodEndDate == null;
	}

	// ============================================================================================
	/**
	 * getTimelinePeriodEndDate : Returns the TimelinePeriodEndDate element.
	 * 
	 * @return The element as a Date object. Returns an exception if the contents are NULL.
	 * @throws XlException
	 */
	// ============================================================================================
	public Date getTimelinePeriodEndDate() throws XlException
	{
		// Null means never set. An unparsable string throws InvalidDateTimeValue instead.
		if (m_TimelinePeriodEndDate == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "TimelinePeriodEndDate");
		else
		{
			try
			{
				// Same format as the setter, so a date set here reads back as midnight local time
				// of that day.
				return new SimpleDateFormat("yyyy/MM/dd").parse(m_TimelinePeriodEndDate);
			}
			catch (Exception NestedException)
			{
				// The cause is dropped, and the exception carries only the rejected text.
				throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_TimelinePeriodEndDate);
			}
		}
	}

	// ============================================================================================
	/**
	 * setTimelinePeriodEndDate : Sets the TimelinePeriodEndDate element.
	 * 
	 * @param value
	 *            : Element's value.
	 */
	// ============================================================================================
	public void setTimelinePeriodEndDate(Date value)
	{
		// Convert to yyyy/MM/dd format...
		m_TimelinePeriodEndDate = new SimpleDateFormat("yyyy/MM/dd").format(value);
	}

	// ============================================================================================
	/**
	 * resetTimelinePeriodEndDate : Resets the TimelinePeriodEndDate element (to NULL).
	 */
	// ============================================================================================
	public void resetTimelinePeriodEndDate()
	{
		m_TimelinePeriodEndDate = null;
	}

	// ******************************************************************************************************************************************************
	/**
	 * Property : Class representing the Property section.
	 * 
	 */
	// ******************************************************************************************************************************************************
	public class Property implements java.io.Serializable
	{
		private ArrayList<Property> m_Properties = new ArrayList<Property>();
		private String m_PropertyCode = null;
		private String m_PropertyValue = null;

		// ============================================================================================
		/**
		 * Property : Constructor for this class.
		 */
		// ============================================================================================
		public Property()
		{
		}

		// ============================================================================================
		/**
		 * reset : Reset the class content to its initial state.
		 */
		// ============================================================================================
		public void reset()
		{
			m_Properties.clear();
			m_PropertyCode = null;
			m_PropertyValue = null;
		}

		// ============================================================================================
		/**
		 * pack : Pack the contents of this message for a request to the server.
		 * 
		 * @param Serializer
		 *            : Serializer to use.
		 * @throws XlException
		 */
		// ============================================================================================
		public void pack(XmlSerializer Serializer, String NodeName) throws XlException
		{
			try
			{
				// NodeName names this element. Nested children are always written as "Properties".
				Serializer.startTag("", NodeName);
				// Child properties are written first, one recursive pack per child. A cycle in the
				// children would recurse until the stack overflows.
				if (m_Properties.size() > 0)
				{
					Serializer.startTag("", "Properties");
					Iterator<Property> PropertiesIterator = m_Properties.iterator();
					while (PropertiesIterator.hasNext())
					{
						PropertiesIterator.next().pack(Serializer, "Properties");
					}
					Serializer.endTag("", "Properties");
				}
				XlSerializationSupport.packAttribute(Serializer, "PropertyCode", m_PropertyCode);
				XlSerializationSupport.packAttribute(Serializer, "PropertyValue", m_PropertyValue);
				Serializer.endTag("", NodeName);
			}
			catch (Exception NestedException)
			{
				throw new XlException(NestedException, XlMessagingExceptions.PackingFailed);
			}
		}

		// ============================================================================================
		/**
		 * getProperties : Returns the contents of the Properties section. Ownership is retained by this
		 * class.
		 * 
		 * @return Content of the Properties section.
		 */
		// ============================================================================================
		public ArrayList<Property> getProperties()
		{
			// The live child list is returned. Changes made through it show up in the next pack.
			return m_Properties;
		}

		// ============================================================================================
		/**
		 * isNullPropertyCode : Indicates whether or not the PropertyCode element contains a NULL value.
		 * 
		 * @return true if PropertyCode contains a NULL value.
		 */
		// ============================================================================================
		public boolean isNullPropertyCode()
		{
			return m_PropertyCode == null;
		}

		// ============================================================================================
		/**
		 * getPropertyCode : Returns the PropertyCode element.
		 * 
		 * @return The element, ownership is retained by this class. Returns an exception if the contents are
		 *         NULL.
		 * @throws XlException
		 */
		// ============================================================================================
		public String getPropertyCode() throws XlException
		{
			if (m_PropertyCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
			else
				return m_PropertyCode;
		}

		// ============================================================================================
		/**
		 * setPropertyCode : Sets the PropertyCode element.
		 * 
		 * @param value
		 *            : Element's value.
		 */
		// ============================================================================================
		public void setPropertyCode(String value)
		{
			m_PropertyCode = value;
		}

		// ============================================================================================
		/**
		 * resetPropertyCode : Resets the PropertyCode element (to NULL).
		 */
		// ============================================================================================
		public void resetPropertyCode()
		{
			m_PropertyCode = null;
		}

		// ============================================================================================
		/**
		 * isNullPropertyValue : Indicates whether or not the PropertyValue element contains a NULL value.
		 * 
		 * @return true if PropertyValue contains a NULL value.
		 */
		// ============================================================================================
		public boolean isNullPropertyValue()
		{
			return m_PropertyValue == null;
		}

		// ============================================================================================
		/**
		 * getPropertyValue : Returns the PropertyValue element.
		 * 
		 * @return The element, ownership is retained by this class. Returns an exception if the contents are
		 *         NULL.
		 * @throws XlException
		 */
		// ============================================================================================
		public String getPropertyValue() throws XlException
		{
			if (m_PropertyValue == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
			else
				return m_PropertyValue;
		}

		// ============================================================================================
		/**
		 * setPropertyValue : Sets the PropertyValue element.
		 * 
		 * @param value
		 *            : Element's value.
		 */
		// ============================================================================================
		public void setPropertyValue(String value)
		{
			m_PropertyValue = value;
		}

		// ============================================================================================
		/**
		 * resetPropertyValue : Resets the PropertyValue element (to NULL).
		 */
		// ============================================================================================
		public void resetPropertyValue()
		{
			m_PropertyValue = null;
		}
	}
}

//******************************************************************************************************************************************************
// ********************************************** END OF FILE
//******************************************************************************************************************************************************
