/*
 * Builds and sends one CreateWorkflowNodeLink service call. A caller sets any of seven optional
 * string fields and then calls send. send asks the stored XlConnection for an XlRequest and posts
 * this object to a fixed service path with the operation name, and the result is handed straight
 * to a FolderDocumentObjectControl_CreateWorkflowNodeLinkReply. pack writes the fields as child
 * elements of one CreateWorkflowNodeLink element. Each field follows one pattern: isNull tests it,
 * the getter throws ElementIsNull when it is unset, the setter stores any value and the reset
 * method sets it back to null.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class FolderDocumentObjectControl_CreateWorkflowNodeLinkRequest implements IXlMessageRequest, java.io.Serializable
{
	/**
	 * Transient, so a deserialized copy has no connection, and send() fails with
	 * NoConnectionAvailable until send(XlConnection) supplies one.
	 */
	private transient XlConnection m_Connection;

    /**
     * Every field starts as null, meaning unset, and the getters throw rather than return null.
     */
    private String					 m_ApplicationCode = null;
    private String					 m_DeviceCode = null;
    private String					 m_OrganisationCode = null;
    private String					 m_RuleCode = null;
    private String					 m_WorkflowNodeId = null;
    private String					 m_WorkflowNodeLinkId = null;
    private String					 m_WorkflowNodeLinkTargetId = null;

    
    
    public FolderDocumentObjectControl_CreateWorkflowNodeLinkRequest(XlConnection p_Connection)
    {
    	m_Connection = p_Connection;
    }



    public FolderDocumentObjectControl_CreateWorkflowNodeLinkReply send() throws XlException
    {
    	// Checked before any request is created, so a missing connection fails without contacting
    	// the service.
    	if(m_Connection == null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
    	
		XlRequest request = m_Connection.createRequest();
		// The result of postServiceRequest goes straight into the reply constructor, which reports
		// a reading failure as an XlException marked UnpackingFailed.
		return new FolderDocumentObjectControl_CreateWorkflowNodeLinkReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "CreateWorkflowNodeLink"));
    }



    /**
     * Replaces the stored connection for this call and every later send(). Passing null leads to
     * NoConnectionAvailable.
     */
    public FolderDocumentObjectControl_CreateWorkflowNodeLinkReply send(XlConnection p_Connection) throws XlException
    {
		m_Connection = p_Connection;
		return send();
    }
    


    /**
     * Clears all seven fields so the object can be reused for another call. The connection is
     * kept.
     */
    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_OrganisationCode = null;
        m_RuleCode = null;
        m_WorkflowNodeId = null;
        m_WorkflowNodeLinkId = null;
        m_WorkflowNodeLinkTargetId = null;
    }



    /**
     * Any exception from the serializer or packAttribute is wrapped as an XlException marked
     * PackingFailed.
     */
    public void pack(XmlSerializer p_XmlSerializer) throws XlException
    {
        try
        {
	        p_XmlSerializer.startTag("", "CreateWorkflowNodeLink");
             // The order of these calls fixes the order of child elements in the XML. Unset fields
             // are passed to packAttribute as null.
             XlSerializationSupport.packAttribute(p_XmlSerializer, "ApplicationCode", m_ApplicationCode);
             XlSerializationSupport.packAttribute(p_XmlSerializer, "DeviceCode", m_DeviceCode);
             XlSerializationSupport.packAttribute(p_XmlSerializer, "OrganisationCode", m_OrganisationCode);
             XlSerializationSupport.packAttribute(p_XmlSerializer, "RuleCode", m_RuleCode);
             XlSerializationSupport.packAttribute(p_XmlSerializer, "WorkflowNodeId", m_WorkflowNodeId);
             XlSerializationSupport.packAttribute(p_XmlSerializer, "WorkflowNodeLinkId", m_WorkflowNodeLinkId);
             XlSerializationSupport.packAttribute(p_XmlSerializer, "WorkflowNodeLinkTargetId", m_WorkflowNodeLinkTargetId);
	        // Must use the same empty namespace and name as startTag, because XmlSerializer
	        // requires balanced tags.
	        p_XmlSerializer.endTag("", "CreateWorkflowNodeLink");
        }
        catch (Exception e)
        {
            throw new XlException(e,XlMessagingExceptions.PackingFailed);
        }
    }



    public boolean isNullApplicationCode()
    {
    	return m_ApplicationCode == null;
    }


	/**
	 * Call isNullApplicationCode first when the field may be unset, because this getter throws
	 * ElementIsNull naming the field instead of returning null.
	 */
	public String getApplicationCode() throws XlException
	{
		if(m_ApplicationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		else return m_ApplicationCode;
	}


	/**
	 * Accepts null, which has the same effect as resetApplicationCode.
	 */
	public void setApplicationCode(String p_Value)
	{
		m_ApplicationCode = p_Value;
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
		if(m_DeviceCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		else return m_DeviceCode;
	}


	public void setDeviceCode(String p_Value)
	{
		m_DeviceCode = p_Value;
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
		if(m_OrganisationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		else return m_OrganisationCode;
	}


	public void setOrganisationCode(String p_Value)
	{
		m_OrganisationCode = p_Value;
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
		if(m_RuleCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");
		else return m_RuleCode;
	}


	public void setRuleCode(String p_Value)
	{
		m_RuleCode = p_Value;
	}


	public void resetRuleCode()
	{
		m_RuleCode = null;
	}



    public boolean isNullWorkflowNodeId()
    {
    	return m_WorkflowNodeId == null;
    }


	public String getWorkflowNodeId() throws XlException
	{
		if(m_WorkflowNodeId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "WorkflowNodeId");
		else return m_WorkflowNodeId;
	}


	public void setWorkflowNodeId(String p_Value)
	{
		m_WorkflowNodeId = p_Value;
	}


	public void resetWorkflowNodeId()
	{
		m_WorkflowNodeId = null;
	}



    public boolean isNullWorkflowNodeLinkId()
    {
    	return m_WorkflowNodeLinkId == null;
    }


	public String getWorkflowNodeLinkId() throws XlException
	{
		if(m_WorkflowNodeLinkId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "WorkflowNodeLinkId");
		else return m_WorkflowNodeLinkId;
	}


	public void setWorkflowNodeLinkId(String p_Value)
	{
		m_WorkflowNodeLinkId = p_Value;
	}


	public void resetWorkflowNodeLinkId()
	{
		m_WorkflowNodeLinkId = null;
	}



    public boolean isNullWorkflowNodeLinkTargetId()
    {
    	return m_WorkflowNodeLinkTargetId == null;
    }


	/**
	 * Like the other getters, an unset field raises ElementIsNull with its own name, so the caller
	 * can tell which value was missing.
	 */
	public String getWorkflowNodeLinkTargetId() throws XlException
	{
		if(m_WorkflowNodeLinkTargetId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "WorkflowNodeLinkTargetId");
		else return m_WorkflowNodeLinkTargetId;
	}


	public void setWorkflowNodeLinkTargetId(String p_Value)
	{
		m_WorkflowNodeLinkTargetId = p_Value;
	}


	public void resetWorkflowNodeLinkTargetId()
	{
		m_WorkflowNodeLinkTargetId = null;
	}

}
