/*
 * Builds a "Query" request for a remote folder-document object-control service and posts it over a
 * connection. The six request values are optional and are held as text, with null meaning "not
 * set". pack writes them as attributes of one Query XML element when the request is posted. The
 * connection is transient, so after deserialization it is null and send() throws
 * NoConnectionAvailable until send(connection) supplies one. Getters throw ElementIsNull for an
 * unset value instead of returning null, so callers test with the matching isNull method first.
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

public class FolderDocumentObjectControl_QueryRequest implements IXlMessageRequest, Serializable
{
	//
	// attributes
	//
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_FolderId = null;
	/**
	 * The two row counts are kept as the decimal text of a Long, so pack can write them the same
	 * way as the plain string fields; for example, setMaxRowCount(50L) stores "50".
	 */
	private String m_MaxRowCount = null;
	private String m_OrganisationCode = null;
	private String m_SkipRowCount = null;
	
	//
	// connection
	//
	private transient XlConnection m_Connection;
	
	//
	// constructors
	//
	public FolderDocumentObjectControl_QueryRequest(XlConnection connection)
	{
		// store connection
		m_Connection = connection;
	}
	
	//
	// doService
	//
	public FolderDocumentObjectControl_QueryReply send() throws XlException
	{
		// declare
		XlRequest  request;
		
		// check connection
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
	    
	    	// create request
	    request = m_Connection.createRequest();
	    
	    	// call service
	    return new FolderDocumentObjectControl_QueryReply(
	    	request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", 
	    		"Query"));
	}

	//
	// doService with given connection
	//
	public FolderDocumentObjectControl_QueryReply send(XlConnection connection) throws XlException
	{
		// store
		m_Connection = connection;
		
		// execute
		return send();
	}

	//
	// reset
	//
	public void reset()
	{
		// reset
		m_ApplicationCode = null;
		// Clears every request value but keeps the connection, so the same object can be refilled
		// and sent again on that connection.
		m_DeviceCode = null;
		m_FolderId = null;
		m_MaxRowCount = null;
		m_OrganisationCode = null;
		m_SkipRowCount = null;
	}

	//
	// pack
	//
	@Override
	public void pack(XmlSerializer serializer) throws XlException
	{
		// Every failure while writing, including exceptions from the serializer itself, is caught
		// below and rethrown as one messaging error.
		try
		{
			// The element must be opened before the attributes are written and closed after them,
			// because attributes can only be attached to an open start tag.
			serializer.startTag("", "Query");
			
			// pack request element attributes
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "FolderId", m_FolderId);
			XlSerializationSupport.packAttribute(serializer, "MaxRowCount", m_MaxRowCount);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
			XlSerializationSupport.packAttribute(serializer, "SkipRowCount", m_SkipRowCount);
			
			serializer.endTag("", "Query");
		}
		catch (Exception e)
		{
			// The original exception is kept as the cause, so the underlying serializer error is
			// still visible to callers.
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}

	//
	// property handling
	//
	public boolean isNullApplicationCode()
	{
		// return null state
		return (m_ApplicationCode == null);
	}

	/**
	 * Throws rather than returns null, so an unset value cannot be passed on by mistake.
	 */
	public String getApplicationCode() throws XlException
	{
		if (m_ApplicationCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		}
		return m_ApplicationCode;
	}

	/**
	 * Passing null here has the same effect as resetApplicationCode.
	 */
	public void setApplicationCode(String val)
	{
		m_ApplicationCode = val;
	}

	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}

	public boolean isNullDeviceCode()
	{
		// return null state
		return (m_DeviceCode == null);
	}

	public String getDeviceCode() throws XlException
	{
		if (m_DeviceCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		}
		return m_DeviceCode;
	}

	public void setDeviceCode(String val)
	{
		m_DeviceCode = val;
	}

	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}

	public boolean isNullFolderId()
	{
		// return null state
		return (m_FolderId == null);
	}

	public String getFolderId() throws XlException
	{
		if (m_FolderId == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderId");
		}
		return m_FolderId;
	}

	public void setFolderId(String val)
	{
		m_FolderId = val;
	}

	public void resetFolderId()
	{
		m_FolderId = null;
	}

	public boolean isNullMaxRowCount()
	{
		// return null state
		return (m_MaxRowCount == null);
	}

	/**
	 * The stored text only ever comes from Long.toString in the setter, so the conversion back to
	 * a Long always parses; for example, "50" gives 50.
	 */
	public Long getMaxRowCount() throws XlException
	{
		if (m_MaxRowCount == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "MaxRowCount");
		}
		return new Long(m_MaxRowCount);
	}

	/**
	 * Null is not accepted, because val.toString() throws NullPointerException; use
	 * resetMaxRowCount to clear the value.
	 */
	public void setMaxRowCount(Long val)
	{
		m_MaxRowCount = val.toString();
	}

	public void resetMaxRowCount()
	{
		m_MaxRowCount = null;
	}

	public boolean isNullOrganisationCode()
	{
		// return null state
		return (m_OrganisationCode == null);
	}

	public String getOrganisationCode() throws XlException
	{
		if (m_OrganisationCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		}
		return m_OrganisationCode;
	}

	public void setOrganisationCode(String val)
	{
		m_OrganisationCode = val;
	}

	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}

	public boolean isNullSkipRowCount()
	{
		// return null state
		return (m_SkipRowCount == null);
	}

	/**
	 * Works like getMaxRowCount: "10" set by setSkipRowCount(10L) comes back as 10.
	 */
	public Long getSkipRowCount() throws XlException
	{
		if (m_SkipRowCount == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "SkipRowCount");
		}
		return new Long(m_SkipRowCount);
	}

	/**
	 * As with setMaxRowCount, null throws NullPointerException; clear the value with
	 * resetSkipRowCount.
	 */
	public void setSkipRowCount(Long val)
	{
		m_SkipRowCount = val.toString();
	}

	public void resetSkipRowCount()
	{
		m_SkipRowCount = null;
	}

}
