/*
 * Builds and sends a QueryFolderDocumentWizards request and returns the parsed reply. Callers fill
 * the six optional fields through the setters, then call send. send asks the stored connection for
 * a request, posts this object to the FolderDocumentControl service and passes the returned parser
 * to the reply constructor. pack writes each field, kept as text and null when unset, as a child
 * of a QueryFolderDocumentWizards element.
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

public class FolderDocumentControl_QueryFolderDocumentWizardsRequest implements IXlMessageRequest, Serializable
{
	/**
	 * Each field holds the text sent for the matching element; null means unset, and reset()
	 * returns every field to that state.
	 */
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_FolderDocumentClassListAssociationCode = null;
	private String m_FolderDocumentClassListId = null;
	private String m_IncludeWizardImages = null;
	private String m_OrganisationCode = null;

	/**
	 * Being transient, the connection is not serialised. A deserialised request therefore has no
	 * connection, and send() throws NoConnectionAvailable until send(XlConnection) supplies one.
	 */
	private transient XlConnection m_Connection = null;	
		
	public FolderDocumentControl_QueryFolderDocumentWizardsRequest( XlConnection _Connection )
	{
		m_Connection = _Connection;
	}
	
	public FolderDocumentControl_QueryFolderDocumentWizardsReply send() throws XlException
	{
		// A request constructed with a null connection fails here, not when it was created.
		if( m_Connection == null )
			throw new XlException( XlMessagingExceptions.NoConnectionAvailable );
		XlRequest Request = m_Connection.createRequest();
		// The service path and method name select the server operation. The reply constructor
		// parses the result at once, so an unpacking failure is thrown from send itself.
		return new FolderDocumentControl_QueryFolderDocumentWizardsReply( Request.postServiceRequest( this, "/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl", "QueryFolderDocumentWizards" ) );
	}

	public FolderDocumentControl_QueryFolderDocumentWizardsReply send( XlConnection _Connection ) throws XlException
	{
		// The given connection replaces the stored one and is kept, so later calls to send() reuse
		// it.
		m_Connection = _Connection;
		return send();
	}
	
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FolderDocumentClassListAssociationCode = null;
		m_FolderDocumentClassListId = null;
		m_IncludeWizardImages = null;
		m_OrganisationCode = null;

	}
	
	/**
	 * Writes the start tag, the six fields in a fixed order and the matching end tag at the
	 * serializer's current position.
	 */
	public void pack( XmlSerializer _Serializer ) throws XlException
	{
		try
		{
			_Serializer.startTag( "", "QueryFolderDocumentWizards" );
			
			// Each field is passed on whether or not it is null; how a null value is written is
			// left to packAttribute.
			XlSerializationSupport.packAttribute( _Serializer, "ApplicationCode", m_ApplicationCode );
			XlSerializationSupport.packAttribute( _Serializer, "DeviceCode", m_DeviceCode );
			XlSerializationSupport.packAttribute( _Serializer, "FolderDocumentClassListAssociationCode", m_FolderDocumentClassListAssociationCode );
			XlSerializationSupport.packAttribute( _Serializer, "FolderDocumentClassListId", m_FolderDocumentClassListId );
			XlSerializationSupport.packAttribute( _Serializer, "IncludeWizardImages", m_IncludeWizardImages );
			XlSerializationSupport.packAttribute( _Serializer, "OrganisationCode", m_OrganisationCode );
			
			_Serializer.endTag( "", "QueryFolderDocumentWizards" );
		}
		catch( Exception e )
		{
			// Serializer errors are rethrown as PackingFailed with the original cause.
			throw new XlException( e, XlMessagingExceptions.PackingFailed );
		}
	}
	
	public boolean isNullApplicationCode()
	{
		return m_ApplicationCode == null;
	}
	
	/**
	 * Like every getter here, throws ElementIsNull with the field name rather than returning null,
	 * so test with the isNull method first when a field may be unset.
	 */
	public String getApplicationCode() throws XlException
	{
		if( m_ApplicationCode == null )
			throw new XlException( XlGenericExceptions.ElementIsNull, "ApplicationCode" );
		return m_ApplicationCode;
	}
	
	public void setApplicationCode( String _ApplicationCode )
	{
		m_ApplicationCode = _ApplicationCode;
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
		if( m_DeviceCode == null )
			throw new XlException( XlGenericExceptions.ElementIsNull, "DeviceCode" );
		return m_DeviceCode;
	}
	
	public void setDeviceCode( String _DeviceCode )
	{
		m_DeviceCode = _DeviceCode;
	}

	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}
	
	public boolean isNullFolderDocumentClassListAssociationCode()
	{
		return m_FolderDocumentClassListAssociationCode == null;
	}
	
	public String getFolderDocumentClassListAssociationCode() throws XlException
	{
		if( m_FolderDocumentClassListAssociationCode == null )
			throw new XlException( XlGenericExceptions.ElementIsNull, "FolderDocumentClassListAssociationCode" );
		return m_FolderDocumentClassListAssociationCode;
	}
	
	public void setFolderDocumentClassListAssociationCode( String _FolderDocumentClassListAssociationCode )
	{
		m_FolderDocumentClassListAssociationCode = _FolderDocumentClassListAssociationCode;
	}

	public void resetFolderDocumentClassListAssociationCode()
	{
		m_FolderDocumentClassListAssociationCode = null;
	}
	
	public boolean isNullFolderDocumentClassListId()
	{
		return m_FolderDocumentClassListId == null;
	}
	
	public String getFolderDocumentClassListId() throws XlException
	{
		if( m_FolderDocumentClassListId == null )
			throw new XlException( XlGenericExceptions.ElementIsNull, "FolderDocumentClassListId" );
		return m_FolderDocumentClassListId;
	}
	
	public void setFolderDocumentClassListId( String _FolderDocumentClassListId )
	{
		m_FolderDocumentClassListId = _FolderDocumentClassListId;
	}

	public void resetFolderDocumentClassListId()
	{
		m_FolderDocumentClassListId = null;
	}
	
	public boolean isNullIncludeWizardImages()
	{
		return m_IncludeWizardImages == null;
	}
	
	public Boolean getIncludeWizardImages() throws XlException
	{
		if( m_IncludeWizardImages == null )
			throw new XlException( XlGenericExceptions.ElementIsNull, "IncludeWizardImages" );
		// Reads back true only for the text "true" in any case, which is what the setter stores
		// for Boolean.TRUE.
		return new Boolean( m_IncludeWizardImages );
	}
	
	public void setIncludeWizardImages( Boolean _IncludeWizardImages )
	{
		// Stores "true" or "false"; a null argument fails because toString is called on it.
		m_IncludeWizardImages = _IncludeWizardImages.toString();
	}

	public void resetIncludeWizardImages()
	{
		m_IncludeWizardImages = null;
	}
	
	public boolean isNullOrganisationCode()
	{
		return m_OrganisationCode == null;
	}
	
	public String getOrganisationCode() throws XlException
	{
		if( m_OrganisationCode == null )
			throw new XlException( XlGenericExceptions.ElementIsNull, "OrganisationCode" );
		return m_OrganisationCode;
	}
	
	public void setOrganisationCode( String _OrganisationCode )
	{
		m_OrganisationCode = _OrganisationCode;
	}

	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}
	

}
