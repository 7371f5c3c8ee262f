/*
 * Builds and sends the QueryDocumentTypes request with three string fields (application, device
 * and organisation code) and returns a DocumentControl_QueryDocumentTypesReply holding the
 * unpacked document types. send posts this object over the stored connection, and pack writes the
 * three fields inside one QueryDocumentTypes element. The connection must be set by the
 * constructor or by send(connection) before send() works.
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

public class DocumentControl_QueryDocumentTypesRequest implements IXlMessageRequest,  Serializable
{
	/** 
	 * structure constructor
	 * Creates an empty request bound to the given connection.
	 */
	public DocumentControl_QueryDocumentTypesRequest( XlConnection connection)
	{
		// this code gets called when a new instance gets created.
		m_Connection = connection;
	}
		
	private String m_ApplicationCode = null;

	private String m_DeviceCode = null;

	private String m_OrganisationCode = null;

	/**
	 * Transient: after Java deserialization it is null, so send() throws NoConnectionAvailable
	 * until send(connection) is called.
	 */
	private transient XlConnection m_Connection = null;

	public DocumentControl_QueryDocumentTypesReply send( ) throws XlException
	{
		// Make sure we got a connection.
		if (m_Connection == null)
		{
			throw new XlException( XlMessagingExceptions.NoConnectionAvailable);
		}
		
		// send the request
		XlRequest request = m_Connection.createRequest( );
		// Uses the same service path as the document tags query, with the method name
		// QueryDocumentTypes. The reply constructor unpacks the result at once, so unpacking
		// errors come out of send as an XlException.
		DocumentControl_QueryDocumentTypesReply reply = new DocumentControl_QueryDocumentTypesReply( request.postServiceRequest( this, "/ErpFx/DocumentControlMgr/ErpFx.Document.Generic.DocumentControl", "QueryDocumentTypes"));
		return reply;
	}

	public DocumentControl_QueryDocumentTypesReply send( XlConnection connection) throws XlException
	{
		// use the given connection for this and later requests.
		m_Connection = connection;
		// The connection given to send(connection) replaces the stored one and is used by every
		// later send().
		return send( );
	}
	
	/** 
	 * reset all elements including sub-elements to an empty state.
	 */
	 
	public void reset( )
	{
		// Only the message fields are cleared; the connection stays.
		m_ApplicationCode = null;
		m_DeviceCode = null;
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
			// The element uses the empty namespace, and its name matches the method name that send
			// passes to postServiceRequest.
			serializer.startTag("", "QueryDocumentTypes");
			// first all attributes
			XlSerializationSupport.packAttribute( serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute( serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute( serializer, "OrganisationCode", m_OrganisationCode);
			serializer.endTag("", "QueryDocumentTypes");
			
		}
		catch( Exception e)
		{
			// Exceptions from the serializer or packAttribute are rethrown as an XlException with
			// PackingFailed.
			throw new XlException( e, XlMessagingExceptions.PackingFailed);
		}
	}

	public boolean isNullApplicationCode()
	{
		return (m_ApplicationCode == null);
	}

	public String getApplicationCode() throws XlException
	{
		// Reading an unset field throws ElementIsNull with the field name; isNullApplicationCode
		// lets callers test first.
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

	public boolean isNullOrganisationCode()
	{
		return (m_OrganisationCode == null);
	}

	public String getOrganisationCode() throws XlException
	{
		if (m_OrganisationCode == null)
		{
			// The same rule holds for OrganisationCode: an unset field gives an exception, not a
			// null return.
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
