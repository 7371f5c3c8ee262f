/*
 * Builds a DeleteWorkflowNodeLink call to the FolderDocumentObjectControl service path and sends
 * it, naming the link by WorkflowNodeLinkId alongside application, device, organisation and rule
 * codes. Callers set the fields, then send posts the object through a connection and wraps the
 * result in FolderDocumentObjectControl_DeleteWorkflowNodeLinkReply. pack writes the five fields
 * as children of a DeleteWorkflowNodeLink element, in declaration order. Each field stays null
 * until set, its getter throws ElementIsNull while it is unset, and reset clears all five without
 * touching the connection.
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

public class FolderDocumentObjectControl_DeleteWorkflowNodeLinkRequest implements IXlMessageRequest, Serializable
{

	/**
	 * Not serialized, because it is transient; after deserialization send() throws
	 * NoConnectionAvailable until a connection is passed to send(XlConnection).
	 */
	private transient XlConnection m_Connection;
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_OrganisationCode = null;
	private String m_RuleCode = null;
	private String m_WorkflowNodeLinkId = null;
	

	/**
	 * A null connection is accepted here and only rejected when send() runs.
	 */
	public FolderDocumentObjectControl_DeleteWorkflowNodeLinkRequest(XlConnection connection)
	{
		m_Connection = connection;
	}
	
	
	/**
	 * Each call creates its own XlRequest from the stored connection, posts this object under the
	 * DeleteWorkflowNodeLink operation name, and gives the result to the reply constructor.
	 */
	public FolderDocumentObjectControl_DeleteWorkflowNodeLinkReply send() throws XlException
	{
		if (m_Connection != null)
		{
			XlRequest request = m_Connection.createRequest();
			return (new FolderDocumentObjectControl_DeleteWorkflowNodeLinkReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl",  "DeleteWorkflowNodeLink")));
		}
		else
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
	}
	
	
	/**
	 * Replaces the stored connection before delegating to send(), so later calls without an
	 * argument also use it.
	 */
	public FolderDocumentObjectControl_DeleteWorkflowNodeLinkReply send(XlConnection connection) throws XlException
	{
		m_Connection = connection;
		return this.send();
	}


    /**
     * Leaves the connection in place, so a cleared request can be filled and sent again on the
     * same connection.
     */
    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_OrganisationCode = null;
        m_RuleCode = null;
        m_WorkflowNodeLinkId = null;
    }
    
    
    /**
     * Writes the fields in the order of the calls below; the service sees exactly this child
     * order.
     */
    @Override
    public void pack(XmlSerializer serializer) throws XlException
	{
		 try
		 {
		     serializer.startTag("", "DeleteWorkflowNodeLink");

		     XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
		     XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
		     XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
		     XlSerializationSupport.packAttribute(serializer, "RuleCode", m_RuleCode);
		     XlSerializationSupport.packAttribute(serializer, "WorkflowNodeLinkId", m_WorkflowNodeLinkId);
		 
		     serializer.endTag("", "DeleteWorkflowNodeLink");
		 }
		 catch(Exception e)
		 {
			 // Wraps any exception raised while writing as PackingFailed, keeping the cause.
			 throw new XlException(e, XlMessagingExceptions.PackingFailed);
		 }
	}


	public boolean isNullApplicationCode()
	{
	    return m_ApplicationCode == null;
	}

	/**
	 * Throws ElementIsNull with the field name while it is unset. Every getter below follows this
	 * rule, so the isNull methods are the way to test without an exception.
	 */
	public String getApplicationCode() throws XlException
	{
	    if (m_ApplicationCode != null)
	        return m_ApplicationCode;
	    else
	        throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
	}

	public void setApplicationCode(String value)
	{
	    m_ApplicationCode = value;
	}

	public void resetApplicationCode()
	{
	    m_ApplicationCode = null;
	}

	public boolean isNullDeviceCode()
	{
	    return m_DeviceCode == null;
	}

	public String getDeviceCode() throws XlException
	{
	    if (m_DeviceCode != null)
	        return m_DeviceCode;
	    else
	        throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
	}

	public void setDeviceCode(String value)
	{
	    m_DeviceCode = value;
	}

	public void resetDeviceCode()
	{
	    m_DeviceCode = null;
	}

	public boolean isNullOrganisationCode()
	{
	    return m_OrganisationCode == null;
	}

	public String getOrganisationCode() throws XlException
	{
	    if (m_OrganisationCode != null)
	        return m_OrganisationCode;
	    else
	        throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
	}

	public void setOrganisationCode(String value)
	{
	    m_OrganisationCode = value;
	}

	public void resetOrganisationCode()
	{
	    m_OrganisationCode = null;
	}

	public boolean isNullRuleCode()
	{
	    return m_RuleCode == null;
	}

	public String getRuleCode() throws XlException
	{
	    if (m_RuleCode != null)
	        return m_RuleCode;
	    else
	        throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");
	}

	public void setRuleCode(String value)
	{
	    m_RuleCode = value;
	}

	public void resetRuleCode()
	{
	    m_RuleCode = null;
	}

	public boolean isNullWorkflowNodeLinkId()
	{
	    return m_WorkflowNodeLinkId == null;
	}

	public String getWorkflowNodeLinkId() throws XlException
	{
	    if (m_WorkflowNodeLinkId != null)
	        return m_WorkflowNodeLinkId;
	    else
	        throw new XlException(XlGenericExceptions.ElementIsNull, "WorkflowNodeLinkId");
	}

	public void setWorkflowNodeLinkId(String value)
	{
	    m_WorkflowNodeLinkId = value;
	}

	public void resetWorkflowNodeLinkId()
	{
	    m_WorkflowNodeLinkId = null;
	}
}
