/*
 * Builds and sends the QueryDocumentTags request. Callers fill the five string fields through the
 * setters, then call send, which posts this object over the stored connection and wraps the result
 * in a DocumentControl_QueryDocumentTagsReply that unpacks the tag list. pack, part of the
 * IXlMessageRequest contract, writes each field under its own name inside one QueryDocumentTags
 * element. The connection is the only state kept apart from the message fields, and send needs it
 * set first, either by the constructor or by send(connection).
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

public class DocumentControl_QueryDocumentTagsRequest implements IXlMessageRequest,  Serializable
{
	/** 
	 * structure constructor
	 * Creates an empty request bound to the given connection.
	 */
	public DocumentControl_QueryDocumentTagsRequest( XlConnection connection)
	{
		// this code gets called when a new instance gets created.
		m_Connection = connection;
	}
		
	private String m_ApplicationCode = null;

	private String m_DeviceCode = null;

	private String m_FilterDocumentTypeCode = null;

	private String m_IncludeFilterOnlyTags = null;

	private String m_OrganisationCode = null;

	/**
	 * Transient, so a copy made by Java serialization comes back with no connection, and send()
	 * throws NoConnectionAvailable until send(connection) supplies one.
	 */
	private transient XlConnection m_Connection = null;

	public DocumentControl_QueryDocumentTagsReply send( ) throws XlException
	{
		// Make sure we got a connection.
		if (m_Connection == null)
		{
			throw new XlException( XlMessagingExceptions.NoConnectionAvailable);
		}
		
		// send the request
		XlRequest request = m_Connection.createRequest( );
		// The result of postServiceRequest goes straight to the reply constructor, which calls
		// unpack, so an unpacking failure surfaces from send as an XlException with
		// UnpackingFailed.
		DocumentControl_QueryDocumentTagsReply reply = new DocumentControl_QueryDocumentTagsReply( request.postServiceRequest( this, "/ErpFx/DocumentControlMgr/ErpFx.Document.Generic.DocumentControl", "QueryDocumentTags"));
		return reply;
	}

	public DocumentControl_QueryDocumentTagsReply send( XlConnection connection) throws XlException
	{
		// use the given connection for this and later requests.
		m_Connection = connection;
		// The connection is stored before sending, so it stays the one used by later calls of
		// send().
		return send( );
	}
	
	/** 
	 * reset all elements including sub-elements to an empty state.
	 */
	 
	public void reset( )
	{
		// Only the message fields are cleared; m_Connection is kept, so the same request object
		// can be refilled and sent again.
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FilterDocumentTypeCode = null;
		m_IncludeFilterOnlyTags = null;
		m_OrganisationCode = null;
	}


	/** 
	 * Serialize the instance with the given serializer.
	 *
	 * 
	 * @param serializer the serializer to pack with.
	 * @throws XlException in case of any internal errors.
	 */
	public void pack( XmlSerializer serializer) throws XlException
	{
		try
		{
			serializer.startTag("", "QueryDocumentTags");
			// first all attributes
			XlSerializationSupport.packAttribute( serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute( serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute( serializer, "FilterDocumentTypeCode", m_FilterDocumentTypeCode);
			XlSerializationSupport.packAttribute( serializer, "IncludeFilterOnlyTags", m_IncludeFilterOnlyTags);
			XlSerializationSupport.packAttribute( serializer, "OrganisationCode", m_OrganisationCode);
			serializer.endTag("", "QueryDocumentTags");
			
		}
		catch( Exception e)
		{
			// Any exception from the serializer or packAttribute, checked or not, is rethrown as
			// an XlException with PackingFailed.
			throw new XlException( e, XlMessagingExceptions.PackingFailed);
		}
	}

	public boolean isNullApplicationCode()
	{
		return (m_ApplicationCode == null);
	}

	public String getApplicationCode() throws XlException
	{
		// An unset field is reported as an ElementIsNull exception naming the field; callers that
		// treat the field as optional check isNullApplicationCode first.
		if (m_ApplicationCode == null)
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "ApplicationCode");
		}
		return m_ApplicationCode;
	}

	public void setApplicationCode( String  newApplicationCode)
	{
		m_ApplicationCode = newApplicationCode;
	}

	public void resetApplicationCode( )
	{
		m_ApplicationCode = null;
	}

	public boolean isNullDeviceCode()
	{
		return (m_DeviceCode == null);
	}

	public String getDeviceCode() throws XlException
	{
		if (m_DeviceCode == null)
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "DeviceCode");
		}
		return m_DeviceCode;
	}

	public void setDeviceCode( String  newDeviceCode)
	{
		m_DeviceCode = newDeviceCode;
	}

	public void resetDeviceCode( )
	{
		m_DeviceCode = null;
	}

	public boolean isNullFilterDocumentTypeCode()
	{
		return (m_FilterDocumentTypeCode == null);
	}

	public String getFilterDocumentTypeCode() throws XlException
	{
		if (m_FilterDocumentTypeCode == null)
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "FilterDocumentTypeCode");
		}
		return m_FilterDocumentTypeCode;
	}

	public void setFilterDocumentTypeCode( String  newFilterDocumentTypeCode)
	{
		m_FilterDocumentTypeCode = newFilterDocumentTypeCode;
	}

	public void resetFilterDocumentTypeCode( )
	{
		m_FilterDocumentTypeCode = null;
	}

	public boolean isNullIncludeFilterOnlyTags()
	{
		return (m_IncludeFilterOnlyTags == null);
	}

	public Boolean getIncludeFilterOnlyTags() throws XlException
	{
		if (m_IncludeFilterOnlyTags == null)
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "IncludeFilterOnlyTags");
		}
		// The flag is held as text, and Boolean(String) gives true only for "true" in any letter
		// case, so a stored value such as "yes" reads back as false.
		return new Boolean( m_IncludeFilterOnlyTags);
	}

	public void setIncludeFilterOnlyTags( Boolean newIncludeFilterOnlyTags)
	{
		// Stores "true" or "false". A null argument throws NullPointerException here rather than
		// clearing the field; resetIncludeFilterOnlyTags does the clearing.
		m_IncludeFilterOnlyTags = newIncludeFilterOnlyTags.toString( );
	}

	public void resetIncludeFilterOnlyTags( )
	{
		m_IncludeFilterOnlyTags = null;
	}

	public boolean isNullOrganisationCode()
	{
		return (m_OrganisationCode == null);
	}

	public String getOrganisationCode() throws XlException
	{
		if (m_OrganisationCode == null)
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "OrganisationCode");
		}
		return m_OrganisationCode;
	}

	public void setOrganisationCode( String  newOrganisationCode)
	{
		m_OrganisationCode = newOrganisationCode;
	}

	public void resetOrganisationCode( )
	{
		m_OrganisationCode = null;
	}

	
}
