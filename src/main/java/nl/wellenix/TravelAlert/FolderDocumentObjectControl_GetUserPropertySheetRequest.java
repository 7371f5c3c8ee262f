/*
 * Builds and sends a GetUserPropertySheet service call. Callers fill the three optional code
 * fields through the setters, then call send. send asks the held XlConnection for an XlRequest and
 * posts this object to the FolderDocumentObjectControl service path. The parser that the post
 * returns is handed to the reply class to be read. Each field stays null until set, and reset or
 * the per-field reset methods put it back in that state.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class FolderDocumentObjectControl_GetUserPropertySheetRequest implements nl.wellenix.XlSupport.Messaging.IXlMessageRequest, Serializable{

	private String m_ApplicationCode=null;
	private String m_DeviceCode=null;
	private String m_OrganisationCode=null;
	/**
	 * Marked transient, so a copy restored by Java serialization has no connection, and send()
	 * throws until send(connection) supplies one.
	 */
	private transient XlConnection m_Connection;
	
	public FolderDocumentObjectControl_GetUserPropertySheetRequest(XlConnection connection){
		m_Connection=connection;
	}

	/**
	 * Fails fast with NoConnectionAvailable when no connection is held, before any request is
	 * created.
	 */
	public FolderDocumentObjectControl_GetUserPropertySheetReply send() throws XlException{
    	if (m_Connection==null){
    		throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
    	}
    	XlRequest request=m_Connection.createRequest();
    	return new FolderDocumentObjectControl_GetUserPropertySheetReply(request.postServiceRequest(this,"/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl","GetUserPropertySheet" ));
	}
	
	/**
	 * Stores the given connection before sending, so later calls to the no-argument send use it as
	 * well.
	 */
	public FolderDocumentObjectControl_GetUserPropertySheetReply send( XlConnection connection) throws XlException{
    	m_Connection=connection;
    	return send();
	}

	public void reset(){
		m_ApplicationCode=null;
		m_DeviceCode=null;
		m_OrganisationCode=null;
	}
	
	/**
	 * Writes the fields inside one GetUserPropertySheet element, which has the same name as the
	 * service method passed in send. Any failure, including one from the helper, is rethrown as
	 * PackingFailed with the cause attached.
	 */
	public void pack( XmlSerializer serializer) throws XlException{
		try{
			
			serializer.startTag("", "GetUserPropertySheet");
			
			nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute( serializer, "ApplicationCode", m_ApplicationCode);
			nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute( serializer, "DeviceCode", m_DeviceCode);
			nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute( serializer, "OrganisationCode", m_OrganisationCode);
			
			serializer.endTag("", "GetUserPropertySheet");
			
		}catch(Exception e){
			throw new XlException(e, nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.PackingFailed);
		}
	}

    public boolean isNullApplicationCode(){
    	return m_ApplicationCode==null;
    }

	/**
	 * An unset value is reported as an ElementIsNull XlException naming the field rather than
	 * returned as null. Call isNullApplicationCode first to avoid the exception.
	 */
	public String getApplicationCode() throws XlException{
		if (m_ApplicationCode==null){
			throw new XlException( nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "ApplicationCode");
		}
		return m_ApplicationCode;
	}

	public void setApplicationCode(String value){
		m_ApplicationCode=value;
	}

	public void resetApplicationCode(){
		m_ApplicationCode=null;
	}

    public boolean isNullDeviceCode(){
    	return m_DeviceCode==null;
    }

	public String getDeviceCode() throws XlException{
		if (m_DeviceCode==null){
			throw new XlException( nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DeviceCode");
		}
		return m_DeviceCode;
	}

	public void setDeviceCode(String value){
		m_DeviceCode=value;
	}

	public void resetDeviceCode(){
		m_DeviceCode=null;
	}

    public boolean isNullOrganisationCode(){
    	return m_OrganisationCode==null;
    }

	public String getOrganisationCode() throws XlException{
		if (m_OrganisationCode==null){
			throw new XlException( nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "OrganisationCode");
		}
		return m_OrganisationCode;
	}

	public void setOrganisationCode(String value){
		m_OrganisationCode=value;
	}

	public void resetOrganisationCode(){
		m_OrganisationCode=null;
	}
}
