/*
 * Builds and posts the ObtainThreadByRule call of the ThreadControl service and returns a
 * ThreadControl_ObtainThreadByRuleReply, which reads the ThreadId from the parser that
 * postServiceRequest returns. The caller sets any of six optional text values, then calls send,
 * and pack writes them as attributes of one ObtainThreadByRule element in a fixed order. Each
 * value is null until set, and its getter throws ElementIsNull rather than returning null, so the
 * isNull methods are the way to test a field. The connection is held apart from the values and is
 * left out of Java serialization.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class ThreadControl_ObtainThreadByRuleRequest implements IXlMessageRequest, Serializable 
{
	////////////////////////////////////////////////////////////////
    // Member Variables
	////////////////////////////////////////////////////////////////
	private String 	m_ApplicationCode = null;
	private String 	m_DeviceCode = null;
	private String 	m_FolderDocumentId = null;
	private String 	m_FolderDocumentObjectId = null;
	private String 	m_OrganisationCode = null;
	private String 	m_RuleCode = null;

	/**
	 * Transient: after deserialization this is null, and send() throws NoConnectionAvailable until
	 * send(XlConnection) sets it again.
	 */
	private transient XlConnection m_Connection;

	////////////////////////////////////////////////////////////////
    // Constructors
	////////////////////////////////////////////////////////////////
	public ThreadControl_ObtainThreadByRuleRequest(XlConnection connection) 
	{
		// Null is allowed here; it is only rejected when send runs.
		m_Connection = connection;
	}

	////////////////////////////////////////////////////////////////
    // Interface support
	////////////////////////////////////////////////////////////////
	public ThreadControl_ObtainThreadByRuleReply send() throws XlException 
	{
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

		// createRequest is called on each send. This object goes to postServiceRequest with the
		// service path and the operation name, and the reply constructor unpacks the returned
		// parser at once.
		XlRequest req = m_Connection.createRequest();
		return(new ThreadControl_ObtainThreadByRuleReply(req.postServiceRequest(
											this,
											"/ErpFx/ThreadControlMgr/ErpFx.Document.Generic.ThreadControl",
											"ObtainThreadByRule")));
	}

	public ThreadControl_ObtainThreadByRuleReply send(XlConnection connection) throws XlException 
	{
		// Stores the connection before delegating, so it also serves any later send() without an
		// argument.
		m_Connection = connection;
		return(send());
	}

	public void reset() 
	{
		// Only the six values are cleared; the connection survives, so the object can be refilled
		// and sent again.
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FolderDocumentId = null;
		m_FolderDocumentObjectId = null;
		m_OrganisationCode = null;
		m_RuleCode = null;
	}

	public void pack(XmlSerializer xs) throws XlException 
	{
		try
		{
			// The element name repeats the operation name passed in send. packAttribute is called
			// for all six fields, null or not, in the order below; how a null value is written is
			// left to packAttribute.
			xs.startTag("", "ObtainThreadByRule");
			XlSerializationSupport.packAttribute(xs, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(xs, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(xs, "FolderDocumentId", m_FolderDocumentId);
			XlSerializationSupport.packAttribute(xs, "FolderDocumentObjectId", m_FolderDocumentObjectId);
			XlSerializationSupport.packAttribute(xs, "OrganisationCode", m_OrganisationCode);
			XlSerializationSupport.packAttribute(xs, "RuleCode", m_RuleCode);
			xs.endTag("", "ObtainThreadByRule");
		}
		catch(Exception e)
		{
			// Any exception while writing becomes PackingFailed, with the original kept as the
			// cause.
			throw(new XlException(e, XlMessagingExceptions.PackingFailed));
		}

	}

	////////////////////////////////////////////////////////////////
    // Property Methods
	////////////////////////////////////////////////////////////////
	public boolean isNullApplicationCode()
	{
		// True while unset: never assigned, cleared by reset or resetApplicationCode, or set to
		// null. The same holds for each field below.
		return((m_ApplicationCode == null ? true : false));
	}

	public String getApplicationCode()
		throws XlException
	{
		// Throws ElementIsNull with the field name; every getter below follows this rule.
		if (m_ApplicationCode == null)
			throw(new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode"));
		return(m_ApplicationCode);
	}

	public void setApplicationCode(String applicationCode)
	{
		m_ApplicationCode = applicationCode;
	}

	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}

	public boolean isNullDeviceCode()
	{
		return((m_DeviceCode == null ? true : false));
	}

	public String getDeviceCode()
		throws XlException
	{
		if (m_DeviceCode == null)
			throw(new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode"));
		return(m_DeviceCode);
	}

	public void setDeviceCode(String deviceCode)
	{
		m_DeviceCode = deviceCode;
	}

	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}

	public boolean isNullFolderDocumentId()
	{
		return((m_FolderDocumentId == null ? true : false));
	}

	public String getFolderDocumentId()
		throws XlException
	{
		if (m_FolderDocumentId == null)
			throw(new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId"));
		return(m_FolderDocumentId);
	}

	public void setFolderDocumentId(String folderDocumentId)
	{
		// Setters store the argument as given, null included, and a null makes the field unset
		// again.
		m_FolderDocumentId = folderDocumentId;
	}

	public void resetFolderDocumentId()
	{
		m_FolderDocumentId = null;
	}

	public boolean isNullFolderDocumentObjectId()
	{
		return((m_FolderDocumentObjectId == null ? true : false));
	}

	public String getFolderDocumentObjectId()
		throws XlException
	{
		if (m_FolderDocumentObjectId == null)
			throw(new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId"));
		return(m_FolderDocumentObjectId);
	}

	public void setFolderDocumentObjectId(String folderDocumentObjectId)
	{
		m_FolderDocumentObjectId = folderDocumentObjectId;
	}

	public void resetFolderDocumentObjectId()
	{
		m_FolderDocumentObjectId = null;
	}

	public boolean isNullOrganisationCode()
	{
		return((m_OrganisationCode == null ? true : false));
	}

	public String getOrganisationCode()
		throws XlException
	{
		if (m_OrganisationCode == null)
			throw(new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode"));
		return(m_OrganisationCode);
	}

	public void setOrganisationCode(String organisationCode)
	{
		m_OrganisationCode = organisationCode;
	}

	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}

	public boolean isNullRuleCode()
	{
		return((m_RuleCode == null ? true : false));
	}

	public String getRuleCode()
		throws XlException
	{
		if (m_RuleCode == null)
			throw(new XlException(XlGenericExceptions.ElementIsNull, "RuleCode"));
		return(m_RuleCode);
	}

	public void setRuleCode(String ruleCode)
	{
		m_RuleCode = ruleCode;
	}

	public void resetRuleCode()
	{
		m_RuleCode = null;
	}

}
