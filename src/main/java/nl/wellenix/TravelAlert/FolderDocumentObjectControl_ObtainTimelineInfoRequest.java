/*
 * Builds and sends an ObtainTimelineInfo request carrying four optional string codes. The caller
 * sets the codes, and send posts this object through a request from the stored connection to a
 * fixed service path and method name. The parser returned by that call goes straight into the
 * reply constructor, which parses it before send returns. pack writes the codes as child elements
 * of one ObtainTimelineInfo element, and a connection must be set, either in the constructor or
 * through send(conn), before sending.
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

@SuppressWarnings("serial")
public class FolderDocumentObjectControl_ObtainTimelineInfoRequest 
	implements IXlMessageRequest, Serializable
{
	public FolderDocumentObjectControl_ObtainTimelineInfoRequest( XlConnection conn )
	{
		m_Connection = conn;
	};

	/**
	 * Sends the request to the server and returns the reply.
	 *
	 * @return The reply.
	 * @throws XlException
	 */
	public FolderDocumentObjectControl_ObtainTimelineInfoReply send()
	throws XlException
	{
		// Without a connection nothing is sent, and the call fails with NoConnectionAvailable.
		if ( m_Connection == null ) throw new XlException( XlMessagingExceptions.NoConnectionAvailable );
		
		XlRequest req = m_Connection.createRequest();
		// The reply constructor parses the returned stream at once, so unpacking failures surface
		// from send as XlException.
		FolderDocumentObjectControl_ObtainTimelineInfoReply reply = new FolderDocumentObjectControl_ObtainTimelineInfoReply( req.postServiceRequest(
				this,
				"/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl",
				"ObtainTimelineInfo" ) );
		
		return( reply );
	}

	/**
	 * Sends the request to the server using the given XlConnection and returns the reply. Note that using
	 * this overload of send modifies the connection associated with this object!
	 * 
	 * @return The reply
	 * @throws XlException
	 */
	public FolderDocumentObjectControl_ObtainTimelineInfoReply send( XlConnection conn )
	throws XlException
	{
		// The stored connection is replaced for good, so later calls to send() also use it;
		// passing null makes the call throw NoConnectionAvailable.
		m_Connection = conn;	
		return( send() );
	}

	/**
	 * Packs a series of attributes into the given XmlSerializer object per the method pack in interface
	 * IXlMessageRequest.
	 * 
	 * @param xml XML Serializer object.
	 * @throws XlException
	 */
	@Override
	public void pack ( XmlSerializer xml )
	throws XlException
	{
		try
		{
			// The four codes are always written in this fixed order inside a single
			// ObtainTimelineInfo element, with no namespace.
			xml.startTag( "", "ObtainTimelineInfo" );
			XlSerializationSupport.packAttribute( xml, "ApplicationCode", m_ApplicationCode );
			XlSerializationSupport.packAttribute( xml, "DeviceCode", m_DeviceCode );
			XlSerializationSupport.packAttribute( xml, "OrganisationCode", m_OrganisationCode );
			XlSerializationSupport.packAttribute( xml, "RuleCode", m_RuleCode );
			xml.endTag( "", "ObtainTimelineInfo" );
		}
		catch ( Exception x )
		{
			// Any serializer failure is rethrown as XlException with PackingFailed, and the
			// original is kept as its cause.
			throw new XlException( x, XlMessagingExceptions.PackingFailed);
		}
	}

	/**
	 * Only the four codes are cleared and the connection is kept, so the same object can be filled
	 * again and resent.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_OrganisationCode = null;
		m_RuleCode = null;
	}
	
	/**
	 * Like the other codes, null means not set; the getter throws ElementIsNull instead of
	 * returning null.
	 */
	private String m_ApplicationCode = null;
	public boolean isNullApplicationCode() { return (m_ApplicationCode == null); }
	public String getApplicationCode()
	throws XlException
	{
		String sResult = m_ApplicationCode;
		if ( sResult == null )
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "ApplicationCode" );
		}
		return( sResult );
	}

	public void setApplicationCode( String v )
	{
		m_ApplicationCode = v;
	}

	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}
	
	private String m_DeviceCode = null;
	public boolean isNullDeviceCode() { return (m_DeviceCode == null); }
	public String getDeviceCode()
	throws XlException
	{
		String sResult = m_DeviceCode;
		if ( sResult == null )
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "DeviceCode" );
		}
		return( sResult );
	}

	public void setDeviceCode( String v )
	{
		m_DeviceCode = v;
	}

	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}
	
	private String m_OrganisationCode = null;
	public boolean isNullOrganisationCode() { return (m_OrganisationCode == null); }
	public String getOrganisationCode()
	throws XlException
	{
		String sResult = m_OrganisationCode;
		if ( sResult == null )
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "OrganisationCode" );
		}
		return( sResult );
	}

	public void setOrganisationCode( String v )
	{
		m_OrganisationCode = v;
	}

	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}
	
	private String m_RuleCode = null;
	public boolean isNullRuleCode() { return (m_RuleCode == null); }
	public String getRuleCode()
	throws XlException
	{
		String sResult = m_RuleCode;
		if ( sResult == null )
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "RuleCode" );
		}
		return( sResult );
	}

	public void setRuleCode( String v )
	{
		m_RuleCode = v;
	}

	public void resetRuleCode()
	{
		m_RuleCode = null;
	}
	
	/**
	 * Transient, so it is not serialized; a deserialized request has no connection, and send()
	 * throws until send(conn) supplies one.
	 */
	private transient XlConnection m_Connection;
};
