/*
 * Builds and sends the SetWorkflowNodePosition service request, which carries three codes, a node
 * id and an x and y position. The positions are exposed as Long but stored as decimal strings,
 * which is the form pack writes as attributes. Callers set the fields and call send(). send()
 * posts this object through a fresh XlRequest on the held connection to the
 * FolderDocumentObjectControl path and unpacks the returned parser into the reply. As in the other
 * requests, getters throw ElementIsNull for unset fields, so presence is tested through the isNull
 * methods.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

public class FolderDocumentObjectControl_SetWorkflowNodePositionRequest implements nl.wellenix.XlSupport.Messaging.IXlMessageRequest, Serializable
{
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_OrganisationCode = null;
    private String m_WorkflowNodeId = null;
    /**
     * Kept as a string so pack can write it unchanged; the only non-null value it ever holds is
     * the Long.toString result from its setter.
     */
    private String m_WorkflowNodeXPos = null;
    private String m_WorkflowNodeYPos = null;

    /**
     * Clears all six fields but keeps the connection, so the object can be reused for another
     * node.
     */
    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_OrganisationCode = null;
        m_WorkflowNodeId = null;
        m_WorkflowNodeXPos = null;
        m_WorkflowNodeYPos = null;
    }

    /**
     * Not serialized, so after deserialization send() throws NoConnectionAvailable until a
     * connection is given through send(connection).
     */
    private transient nl.wellenix.XlSupport.Messaging.XlConnection m_Connection;

    public FolderDocumentObjectControl_SetWorkflowNodePositionRequest(nl.wellenix.XlSupport.Messaging.XlConnection connection)
    {
        m_Connection = connection;
    }
    
    public FolderDocumentObjectControl_SetWorkflowNodePositionReply send() throws nl.wellenix.XlSupport.Generic.XlException
    {
        // Stops with NoConnectionAvailable before createRequest can be called on a null reference.
        if (m_Connection == null)
        {
            throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.NoConnectionAvailable);
        }

        nl.wellenix.XlSupport.Messaging.XlRequest request = m_Connection.createRequest();
          return new FolderDocumentObjectControl_SetWorkflowNodePositionReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "SetWorkflowNodePosition"));
        }
    /**
     * The connection passed here stays stored for later send() calls.
     */
    public FolderDocumentObjectControl_SetWorkflowNodePositionReply send(nl.wellenix.XlSupport.Messaging.XlConnection connection) throws nl.wellenix.XlSupport.Generic.XlException
    {
        m_Connection = connection;
        return send();
    }
    
    /**
     * Writes one SetWorkflowNodePosition element with the attributes in fixed order, ending with
     * the node id, x and y; any exception is wrapped as PackingFailed.
     */
    public void pack(org.xmlpull.v1.XmlSerializer serializer) throws nl.wellenix.XlSupport.Generic.XlException
    {
        try
        {
            serializer.startTag("", "SetWorkflowNodePosition");
            nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
            nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
            nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
            nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(serializer, "WorkflowNodeId", m_WorkflowNodeId);
            nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(serializer, "WorkflowNodeXPos", m_WorkflowNodeXPos);
            nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(serializer, "WorkflowNodeYPos", m_WorkflowNodeYPos);
        
            serializer.endTag("", "SetWorkflowNodePosition");
        }
        catch (Exception e)
        {
            throw new nl.wellenix.XlSupport.Generic.XlException(e, nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.PackingFailed);
        }
    }

    public boolean isNullApplicationCode()
    {
        return (m_ApplicationCode == null);
    }

    public String getApplicationCode() throws nl.wellenix.XlSupport.Generic.XlException
    {
        if (m_ApplicationCode == null)
        {
            throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "ApplicationCode");
        }
        return m_ApplicationCode;
    }
    
    public void setApplicationCode(String applicationCode)
    {
        this.m_ApplicationCode = applicationCode;
    }

    public void resetApplicationCode()
    {
        m_ApplicationCode = null;
    }

    public boolean isNullDeviceCode()
    {
        return (m_DeviceCode == null);
    }

    public String getDeviceCode() throws nl.wellenix.XlSupport.Generic.XlException
    {
        if (m_DeviceCode == null)
        {
            throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DeviceCode");
        }
        return m_DeviceCode;
    }
    
    public void setDeviceCode(String deviceCode)
    {
        this.m_DeviceCode = deviceCode;
    }

    public void resetDeviceCode()
    {
        m_DeviceCode = null;
    }

    public boolean isNullOrganisationCode()
    {
        return (m_OrganisationCode == null);
    }

    public String getOrganisationCode() throws nl.wellenix.XlSupport.Generic.XlException
    {
        if (m_OrganisationCode == null)
        {
            throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "OrganisationCode");
        }
        return m_OrganisationCode;
    }
    
    public void setOrganisationCode(String organisationCode)
    {
        this.m_OrganisationCode = organisationCode;
    }

    public void resetOrganisationCode()
    {
        m_OrganisationCode = null;
    }

    public boolean isNullWorkflowNodeId()
    {
        return (m_WorkflowNodeId == null);
    }

    /**
     * Throws ElementIsNull naming the field when the id was never set.
     */
    public String getWorkflowNodeId() throws nl.wellenix.XlSupport.Generic.XlException
    {
        if (m_WorkflowNodeId == null)
        {
            throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "WorkflowNodeId");
        }
        return m_WorkflowNodeId;
    }
    
    public void setWorkflowNodeId(String workflowNodeId)
    {
        this.m_WorkflowNodeId = workflowNodeId;
    }

    public void resetWorkflowNodeId()
    {
        m_WorkflowNodeId = null;
    }

    public boolean isNullWorkflowNodeXPos()
    {
        return (m_WorkflowNodeXPos == null);
    }

    /**
     * Parses the stored string back with new Long(String). setWorkflowNodeXPos is the only writer
     * and stores Long.toString, so the parse succeeds: -15L is stored as "-15" and returned as
     * -15.
     */
    public Long getWorkflowNodeXPos() throws nl.wellenix.XlSupport.Generic.XlException
    {
        if (m_WorkflowNodeXPos == null)
        {
            throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "WorkflowNodeXPos");
        }
        return new Long(m_WorkflowNodeXPos);
    }
    
    /**
     * A null argument throws NullPointerException at toString(), so use resetWorkflowNodeXPos to
     * clear the position.
     */
    public void setWorkflowNodeXPos(Long workflowNodeXPos)
    {
        this.m_WorkflowNodeXPos = workflowNodeXPos.toString();
    }

    public void resetWorkflowNodeXPos()
    {
        m_WorkflowNodeXPos = null;
    }

    public boolean isNullWorkflowNodeYPos()
    {
        return (m_WorkflowNodeYPos == null);
    }

    /**
     * Same round trip as the x position, for example 240L stored as "240" and read back as 240.
     */
    public Long getWorkflowNodeYPos() throws nl.wellenix.XlSupport.Generic.XlException
    {
        if (m_WorkflowNodeYPos == null)
        {
            throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "WorkflowNodeYPos");
        }
        return new Long(m_WorkflowNodeYPos);
    }
    
    /**
     * Throws NullPointerException on null, like the x setter.
     */
    public void setWorkflowNodeYPos(Long workflowNodeYPos)
    {
        this.m_WorkflowNodeYPos = workflowNodeYPos.toString();
    }

    public void resetWorkflowNodeYPos()
    {
        m_WorkflowNodeYPos = null;
    }

}
