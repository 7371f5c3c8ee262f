/*
 * Builds a Delete call to the FolderDocumentObjectControl service path and sends it, naming the
 * object by FolderDocumentObjectId together with application, device and organisation codes. The
 * caller sets fields, then send posts the object through the stored connection and wraps the
 * result in FolderDocumentObjectControl_DeleteReply, which reads no data back. pack writes the
 * four fields as children of a Delete element, in declaration order. Unset fields stay null, and
 * their getters throw ElementIsNull.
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

public class FolderDocumentObjectControl_DeleteRequest implements IXlMessageRequest, Serializable
{

	/**
	 * Transient, so a deserialized request has no connection until send(XlConnection) supplies
	 * one.
	 */
	private transient XlConnection m_Connection;
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_FolderDocumentObjectId = null;
	private String m_OrganisationCode = null;
	

	public FolderDocumentObjectControl_DeleteRequest(XlConnection connection)
	{
		m_Connection = connection;
	}
	
	
	/**
	 * Fails with NoConnectionAvailable when no connection is stored. Otherwise it creates a new
	 * XlRequest for this call and posts this object under the Delete operation name.
	 */
	public FolderDocumentObjectControl_DeleteReply send() throws XlException
	{
		if (m_Connection != null)
		{
			XlRequest request = m_Connection.createRequest();
			return (new FolderDocumentObjectControl_DeleteReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl",  "Delete")));
		}
		else
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
	}
	
	
	/**
	 * The given connection replaces the stored one for later send() calls as well.
	 */
	public FolderDocumentObjectControl_DeleteReply send(XlConnection connection) throws XlException
	{
		m_Connection = connection;
		return this.send();
	}


    /**
     * Clears the four data fields but keeps the connection, so the same instance can be refilled
     * and sent again.
     */
    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_FolderDocumentObjectId = null;
        m_OrganisationCode = null;
    }
    
    
    /**
     * The child elements follow the order of these calls, and changing that order changes the XML
     * that is sent.
     */
    @Override
    public void pack(XmlSerializer serializer) throws XlException
	{
		 try
		 {
		     serializer.startTag("", "Delete");

		     XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
		     XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
		     XlSerializationSupport.packAttribute(serializer, "FolderDocumentObjectId", m_FolderDocumentObjectId);
		     XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
		 
		     serializer.endTag("", "Delete");
		 }
		 catch(Exception e)
		 {
			 // Any exception from the serializer or packAttribute is rewrapped as PackingFailed
			 // with its cause.
			 throw new XlException(e, XlMessagingExceptions.PackingFailed);
		 }
	}


	public boolean isNullApplicationCode()
	{
	    return m_ApplicationCode == null;
	}

	/**
	 * Throws ElementIsNull naming the field while it is unset; the getters below work the same
	 * way, and the isNull methods test without throwing.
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

	public boolean isNullFolderDocumentObjectId()
	{
	    return m_FolderDocumentObjectId == null;
	}

	public String getFolderDocumentObjectId() throws XlException
	{
	    if (m_FolderDocumentObjectId != null)
	        return m_FolderDocumentObjectId;
	    else
	        throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");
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
}
