package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 *  class to represent a request towards the Server. 
 */
public class FolderDocumentObjectControl_ObtainTimelinePeriodInfoRequest implements IXlMessageRequest, Serializable
{

	private String 
		m_ApplicationCode = null;

	private String 
		m_DeviceCode = null;

	private String 
		m_OrganisationCode = null;

	private String 
		m_RuleCode = null;

	/**
	 * Dates are kept as text in the form yyyy/MM/dd, for example 2024/03/07, so pack can write
	 * them without conversion.
	 */
	private String 
		m_TimelinePeriodBeginDate = null;

	private String 
		m_TimelinePeriodCurrentDate = null;

	private String 
		m_TimelinePeriodEndDate = null;

	// Variables not marshalled for Serialization
	private transient XlConnection 
			m_Connection = null;						// Connection to be used to send the request

	/**
	 * constructor.
	 * 
	 * @param p_Connection The connection to be used to send the request.
	 */
	public FolderDocumentObjectControl_ObtainTimelinePeriodInfoRequest(XlConnection p_Connection)
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_OrganisationCode = null;
		m_RuleCode = null;
		m_TimelinePeriodBeginDate = null;
		m_TimelinePeriodCurrentDate = null;
		m_TimelinePeriodEndDate = null;
	
		m_Connection = p_Connection;
	}

	/**
	 * Send the request to the server.
	 * 
	 * @return The reply received from the server.
	 * @throws XlException.
	 */
	public FolderDocumentObjectControl_ObtainTimelinePeriodInfoReply send() throws XlException
	{
		// Guards the case of a null constructor argument or a request that was deserialized.
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		XlRequest request = m_Connection.createRequest();
		// The service path and operation name together pick the server method; the reply parser is
		// handed straight to the reply constructor, which unpacks it.
		XmlPullParser parser = request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "ObtainTimelinePeriodInfo"); 
		return new FolderDocumentObjectControl_ObtainTimelinePeriodInfoReply(parser);
	}

	/**
	 * Send the request to the server.
	 * 
	 * @param p_Connection Connection to be used to send the request.
	 * @return The reply received from the server.
	 * @throws XlException.
	 */
	public FolderDocumentObjectControl_ObtainTimelinePeriodInfoReply send(XlConnection p_Connection) throws XlException
	{
		// The given connection replaces the stored one and is kept for later calls to send().
		m_Connection = p_Connection;
		return send();
	}

	/**
	 * reset all members (make them null).
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_OrganisationCode = null;
		m_RuleCode = null;
		m_TimelinePeriodBeginDate = null;
		m_TimelinePeriodCurrentDate = null;
		m_TimelinePeriodEndDate = null;
	}

	/**
	 * pack message from member variables into XML.
	 * 
	 * @param p_Serializer The XmlSerializer to write to.
	 * @throws XlException.
	 */
	public void pack(XmlSerializer p_Serializer) throws XlException 
	{
		try
		{
			// The element name must match the operation name passed in send() for the server to
			// recognise the request.
			p_Serializer.startTag("", "ObtainTimelinePeriodInfo");
			
			// Fields are written in this fixed order; null fields are passed to packAttribute as
			// they are.
			XlSerializationSupport.packAttribute(p_Serializer, "ApplicationCode", m_ApplicationCode);

			XlSerializationSupport.packAttribute(p_Serializer, "DeviceCode", m_DeviceCode);

			XlSerializationSupport.packAttribute(p_Serializer, "OrganisationCode", m_OrganisationCode);

			XlSerializationSupport.packAttribute(p_Serializer, "RuleCode", m_RuleCode);

			XlSerializationSupport.packAttribute(p_Serializer, "TimelinePeriodBeginDate", m_TimelinePeriodBeginDate);

			XlSerializationSupport.packAttribute(p_Serializer, "TimelinePeriodCurrentDate", m_TimelinePeriodCurrentDate);

			XlSerializationSupport.packAttribute(p_Serializer, "TimelinePeriodEndDate", m_TimelinePeriodEndDate);

			p_Serializer.endTag("", "ObtainTimelinePeriodInfo");
		} 
		catch (Exception error) 
		{
			// Serializer failures are all reported as PackingFailed with the cause attached.
			throw new XlException(error, XlMessagingExceptions.PackingFailed);
		}			
	}

	/**
	 * check method for "ApplicationCode" element.
	 * 
	 * @return True if it is null, false if it is not.
	 */
	public boolean isNullApplicationCode()
	{
		return (m_ApplicationCode == null);
	}

	/**
	 * get method for "ApplicationCode" element.
	 * 
	 * @return Value of the "ApplicationCode" element.
	 * @throws XlException.
	 */
	public String getApplicationCode() throws XlException
	{
		if (m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return m_ApplicationCode;
	}

	/**
	 * set method for "ApplicationCode" element.
	 * 
	 * @param p_ApplicationCode New value for element "ApplicationCode".
	 */
	public void setApplicationCode(String p_ApplicationCode)
	{
		m_ApplicationCode = p_ApplicationCode;
	}

	/**
	 * reset "ApplicationCode" element.
	 */
	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}

	/**
	 * check method for "DeviceCode" element.
	 * 
	 * @return True if it is null, false if it is not.
	 */
	public boolean isNullDeviceCode()
	{
		return (m_DeviceCode == null);
	}

	/**
	 * get method for "DeviceCode" element.
	 * 
	 * @return Value of the "DeviceCode" element.
	 * @throws XlException.
	 */
	public String getDeviceCode() throws XlException
	{
		if (m_DeviceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		return m_DeviceCode;
	}

	/**
	 * set method for "DeviceCode" element.
	 * 
	 * @param p_DeviceCode New value for element "DeviceCode".
	 */
	public void setDeviceCode(String p_DeviceCode)
	{
		m_DeviceCode = p_DeviceCode;
	}

	/**
	 * reset "DeviceCode" element.
	 */
	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}

	/**
	 * check method for "OrganisationCode" element.
	 * 
	 * @return True if it is null, false if it is not.
	 */
	public boolean isNullOrganisationCode()
	{
		return (m_OrganisationCode == null);
	}

	/**
	 * get method for "OrganisationCode" element.
	 * 
	 * @return Value of the "OrganisationCode" element.
	 * @throws XlException.
	 */
	public String getOrganisationCode() throws XlException
	{
		if (m_OrganisationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		return m_OrganisationCode;
	}

	/**
	 * set method for "OrganisationCode" element.
	 * 
	 * @param p_OrganisationCode New value for element "OrganisationCode".
	 */
	public void setOrganisationCode(String p_OrganisationCode)
	{
		m_OrganisationCode = p_OrganisationCode;
	}

	/**
	 * reset "OrganisationCode" element.
	 */
	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}

	/**
	 * check method for "RuleCode" element.
	 * 
	 * @return True if it is null, false if it is not.
	 */
	public boolean isNullRuleCode()
	{
		return (m_RuleCode == null);
	}

	/**
	 * get method for "RuleCode" element.
	 * 
	 * @return Value of the "RuleCode" element.
	 * @throws XlException.
	 */
	public String getRuleCode() throws XlException
	{
		if (m_RuleCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");
		return m_RuleCode;
	}

	/**
	 * set method for "RuleCode" element.
	 * 
	 * @param p_RuleCode New value for element "RuleCode".
	 */
	public void setRuleCode(String p_RuleCode)
	{
		m_RuleCode = p_RuleCode;
	}

	/**
	 * reset "RuleCode" element.
	 */
	public void resetRuleCode()
	{
		m_RuleCode = null;
	}

	/**
	 * check method for "TimelinePeriodBeginDate" element.
	 * 
	 * @return True if it is null, false if it is not.
	 */
	public boolean isNullTimelinePeriodBeginDate()
	{
		return (m_TimelinePeriodBeginDate == null);
	}

	/**
	 * get method for "TimelinePeriodBeginDate" element.
	 * 
	 * @return Value of the "TimelinePeriodBeginDate" element.
	 * @throws XlException.
	 */
	public Date getTimelinePeriodBeginDate() throws XlException
	{
		if (m_TimelinePeriodBeginDate == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "TimelinePeriodBeginDate");
		try
		{
			// A new SimpleDateFormat per call, since that class is not thread-safe; parsing is
			// lenient by default, so a text like 2024/13/01 rolls over into the next year instead
			// of failing.
			SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
			return df.parse(m_TimelinePeriodBeginDate);
		}
		catch (Exception error)
		{
			// The raw stored text goes into the exception to show which value failed to parse.
			throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_TimelinePeriodBeginDate);
		}
	}

	/**
	 * set method for "TimelinePeriodBeginDate" element.
	 * 
	 * @param p_TimelinePeriodBeginDate New value for element "TimelinePeriodBeginDate".
	 */
	public void setTimelinePeriodBeginDate(Date p_TimelinePeriodBeginDate)
	{
		// Formats in the default time zone with the time dropped; a null date makes format throw a
		// NullPointerException instead of clearing the field.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		m_TimelinePeriodBeginDate = df.format(p_TimelinePeriodBeginDate);
	}

	/**
	 * reset "TimelinePeriodBeginDate" element.
	 */
	public void resetTimelinePeriodBeginDate()
	{
		m_TimelinePeriodBeginDate = null;
	}

	/**
	 * check method for "TimelinePeriodCurrentDate" element.
	 * 
	 * @return True if it is null, false if it is not.
	 */
	public boolean isNullTimelinePeriodCurrentDate()
	{
		return (m_TimelinePeriodCurrentDate == null);
	}

	/**
	 * get method for "TimelinePeriodCurrentDate" element.
	 * 
	 * @return Value of the "TimelinePeriodCurrentDate" element.
	 * @throws XlException.
	 */
	public Date getTimelinePeriodCurrentDate() throws XlException
	{
		if (m_TimelinePeriodCurrentDate == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "TimelinePeriodCurrentDate");
		try
		{
			// Same yyyy/MM/dd rule as the begin date; the result is midnight in the default time
			// zone.
			SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
			return df.parse(m_TimelinePeriodCurrentDate);
		}
		catch (Exception error)
		{
			throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_TimelinePeriodCurrentDate);
		}
	}

	/**
	 * set method for "TimelinePeriodCurrentDate" element.
	 * 
	 * @param p_TimelinePeriodCurrentDate New value for element "TimelinePeriodCurrentDate".
	 */
	public void setTimelinePeriodCurrentDate(Date p_TimelinePeriodCurrentDate)
	{
		// Only the day is kept, so a Date at 23:30 and one at 00:10 of the same day store the same
		// text.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		m_TimelinePeriodCurrentDate = df.format(p_TimelinePeriodCurrentDate);
	}

	/**
	 * reset "TimelinePeriodCurrentDate" element.
	 */
	public void resetTimelinePeriodCurrentDate()
	{
		m_TimelinePeriodCurrentDate = null;
	}

	/**
	 * check method for "TimelinePeriodEndDate" element.
	 * 
	 * @return True if it is null, false if it is not.
	 */
	public boolean isNullTimelinePeriodEndDate()
	{
		return (m_TimelinePeriodEndDate == null);
	}

	/**
	 * get method for "TimelinePeriodEndDate" element.
	 * 
	 * @return Value of the "TimelinePeriodEndDate" element.
	 * @throws XlException.
	 */
	public Date getTimelinePeriodEndDate() throws XlException
	{
		if (m_TimelinePeriodEndDate == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "TimelinePeriodEndDate");
		try
		{
			// Same yyyy/MM/dd parse as the other dates; texts the pattern cannot parse end up as
			// InvalidDateTimeValue.
			SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
			return df.parse(m_TimelinePeriodEndDate);
		}
		catch (Exception error)
		{
			throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_TimelinePeriodEndDate);
		}
	}

	/**
	 * set method for "TimelinePeriodEndDate" element.
	 * 
	 * @param p_TimelinePeriodEndDate New value for element "TimelinePeriodEndDate".
	 */
	public void setTimelinePeriodEndDate(Date p_TimelinePeriodEndDate)
	{
		// A null argument throws a NullPointerException; use resetTimelinePeriodEndDate to clear.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		m_TimelinePeriodEndDate = df.format(p_TimelinePeriodEndDate);
	}

	/**
	 * reset "TimelinePeriodEndDate" element.
	 */
	public void resetTimelinePeriodEndDate()
	{
		m_TimelinePeriodEndDate = null;
	}
}
