/*
 * Builds a GetAssociatedFunction service request from five optional string parameters, sends it
 * over an XlConnection, and returns the parsed reply. send gets an XlRequest from the connection
 * and posts this object under a fixed service path and operation name. The parser that comes back
 * is handed to the reply constructor, which parses it immediately. pack writes the parameters as
 * child elements of a GetAssociatedFunction element in a fixed order.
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

public class FolderDocumentObjectControl_GetAssociatedFunctionRequest implements IXlMessageRequest, Serializable 
{
    /**
     * Marked transient, so a deserialised request has no connection. send() then fails with
     * NoConnectionAvailable until send(XlConnection) supplies one.
     */
    private transient XlConnection m_Connection;

    /**
     * A null connection is accepted here; the check happens in send().
     */
    public FolderDocumentObjectControl_GetAssociatedFunctionRequest(XlConnection connection)
    {
        m_Connection = connection;
    }

    /**
     * Checks the connection before creating any request. The parameters are posted as they stand
     * at the time of the call. A malformed reply surfaces as an XlException from the reply
     * constructor.
     */
    public FolderDocumentObjectControl_GetAssociatedFunctionReply send() throws XlException
    {
        if (m_Connection == null)
        {
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        }

        XlRequest request = m_Connection.createRequest();

        return new FolderDocumentObjectControl_GetAssociatedFunctionReply(
            request.postServiceRequest(
                this, 
                "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", 
                "GetAssociatedFunction"));
    }

    /**
     * Replaces the stored connection before sending, so later calls to send() reuse it. Passing
     * null makes this call throw NoConnectionAvailable.
     */
    public FolderDocumentObjectControl_GetAssociatedFunctionReply send(XlConnection connection) throws XlException
    {
        m_Connection = connection;
        return send();
    }

    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_FolderDocumentObjectId = null;
    private String m_OrganisationCode = null;
    private String m_RuleCode = null;

    /**
     * Clears only the parameters and leaves the connection set, so the same request object can be
     * refilled and sent again.
     */
    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_FolderDocumentObjectId = null;
        m_OrganisationCode = null;
        m_RuleCode = null;
    }

    /**
     * Writes one GetAssociatedFunction element, the same name that send uses as the operation,
     * with the five parameters in alphabetical order. Null fields are passed on to packAttribute
     * unchanged. Serializer errors are rethrown as XlException with PackingFailed.
     */
    public void pack(XmlSerializer serializer) throws XlException
    {
        try
        {
            serializer.startTag("", "GetAssociatedFunction");

            XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
            XlSerializationSupport.packAttribute(serializer, "FolderDocumentObjectId", m_FolderDocumentObjectId);
            XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
            XlSerializationSupport.packAttribute(serializer, "RuleCode", m_RuleCode);

            serializer.endTag("", "GetAssociatedFunction");
        }
        catch (Exception ex)
        {
            throw new XlException(ex, XlMessagingExceptions.PackingFailed);
        }
    }

    public boolean isNullApplicationCode()
    {
        return (m_ApplicationCode == null);
    }

    /**
     * Like every getter in this request, throws ElementIsNull with the parameter name when the
     * value is unset, rather than returning null.
     */
    public String getApplicationCode() throws XlException
    {
        String result = m_ApplicationCode;
        if (result == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
        }
        return result;
    }

    /**
     * A null value is accepted and has the same effect as resetApplicationCode.
     */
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
        return (m_DeviceCode == null);
    }

    public String getDeviceCode() throws XlException
    {
        String result = m_DeviceCode;
        if (result == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
        }
        return result;
    }

    public void setDeviceCode(String value)
    {
        m_DeviceCode = value;
    }

    public void resetDeviceCode()
    {
        m_DeviceCode = null;
    }

    public boolean isNullFolderDocumentObjectId()
    {
        return (m_FolderDocumentObjectId == null);
    }

    public String getFolderDocumentObjectId() throws XlException
    {
        String result = m_FolderDocumentObjectId;
        if (result == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");
        }
        return result;
    }

    public void setFolderDocumentObjectId(String value)
    {
        m_FolderDocumentObjectId = value;
    }

    public void resetFolderDocumentObjectId()
    {
        m_FolderDocumentObjectId = null;
    }

    public boolean isNullOrganisationCode()
    {
        return (m_OrganisationCode == null);
    }

    public String getOrganisationCode() throws XlException
    {
        String result = m_OrganisationCode;
        if (result == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
        }
        return result;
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
        return (m_RuleCode == null);
    }

    public String getRuleCode() throws XlException
    {
        String result = m_RuleCode;
        if (result == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");
        }
        return result;
    }

    public void setRuleCode(String value)
    {
        m_RuleCode = value;
    }

    public void resetRuleCode()
    {
        m_RuleCode = null;
    }

}
