/*
 * Builds and sends a GetWizardState service call carrying four optional code fields. send asks the
 * held XlConnection for an XlRequest and posts this object to the FolderDocumentObjectControl
 * service path with the GetWizardState method name. The parser that the post returns is read by
 * the GetWizardStateReply constructor. Fields stay null until set, and reset clears all four at
 * once so the object can be reused.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class FolderDocumentObjectControl_GetWizardStateRequest implements nl.wellenix.XlSupport.Messaging.IXlMessageRequest, Serializable{

	private String m_ApplicationCode=null;
	private String m_DeviceCode=null;
	private String m_DocumentWizardCode=null;
	private String m_OrganisationCode=null;
	/**
	 * Transient, so after Java deserialization this is null and send() fails until
	 * send(connection) is used.
	 */
	private transient XlConnection m_Connection;
	
	public FolderDocumentObjectControl_GetWizardStateRequest(XlConnection connection){
		m_Connection=connection;
	}

	/**
	 * Throws NoConnectionAvailable when no connection is held. Errors while reading the reply
	 * surface from the reply constructor as UnpackingFailed.
	 */
	public FolderDocumentObjectControl_GetWizardStateReply send() throws XlException{
    	if (m_Connection==null){
    		throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
    	}
    	XlRequest request=m_Connection.createRequest();
    	return new FolderDocumentObjectControl_GetWizardStateReply(request.postServiceRequest(this,"/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl","GetWizardState" ));
	}
	
	/**
	 * Replaces the stored connection, so later calls to send() also go through this one.
	 */
	public FolderDocumentObjectControl_GetWizardStateReply send( XlConnection connection) throws XlException{
    	m_Connection=connection;
    	return send();
	}

	public void reset(){
		m_ApplicationCode=null;
		m_DeviceCode=null;
		m_DocumentWizardCode=null;
		m_OrganisationCode=null;
	}
	
	/**
	 * Writes the four fields in a fixed order inside a GetWizardState element. Any exception
	 * becomes PackingFailed with the cause kept.
	 */
	public void pack( XmlSerializer serializer) throws XlException{
		try{
			
			serializer.startTag("", "GetWizardState");
			
			nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute( serializer, "ApplicationCode", m_ApplicationCode);
			nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute( serializer, "DeviceCode", m_DeviceCode);
			nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute( serializer, "DocumentWizardCode", m_DocumentWizardCode);
			nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute( serializer, "OrganisationCode", m_OrganisationCode);
			
			serializer.endTag("", "GetWizardState");
			
		}catch(Exception e){
			throw new XlException(e, nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.PackingFailed);
		}
	}

    public boolean isNullApplicationCode(){
    	return m_ApplicationCode==null;
    }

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

    public boolean isNullDocumentWizardCode(){
    	return m_DocumentWizardCode==null;
    }

	/**
	 * An unset code raises ElementIsNull naming the field. isNullDocumentWizardCode lets callers
	 * test for this without catching.
	 */
	public String getDocumentWizardCode() throws XlException{
		if (m_DocumentWizardCode==null){
			throw new XlException( nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DocumentWizardCode");
		}
		return m_DocumentWizardCode;
	}

	public void setDocumentWizardCode(String value){
		m_DocumentWizardCode=value;
	}

	public void resetDocumentWizardCode(){
		m_DocumentWizardCode=null;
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
