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

/**
  * This class represents the request for the 'GetNextSurveyFormRequest' call at 'ErpFx.Document.Generic.FolderDocumentObjectControl'.
  */
public class FolderDocumentObjectControl_GetNextSurveyFormRequestRequest implements IXlMessageRequest,
                                                                                    Serializable
{
    /* Attributes */
    private String                                                         m_ApplicationCode         = null;
    private String                                                         m_DeviceCode              = null;
    private String                                                         m_OrganisationCode        = null;
    private String                                                         m_SurveyId                = null;
    /**
     * Transient: after deserialization only send(XlConnection) can send this request.
     */
    private transient XlConnection                                         m_Connection              = null;
    
    /**
      * Constructor.
      * 
      * @param xlConnection XlConnect connection to use for communication.
      */
    public FolderDocumentObjectControl_GetNextSurveyFormRequestRequest(XlConnection xlConnection)
    {
        // A null connection is accepted here and rejected later by send().
        m_Connection = xlConnection;
    }
    
    /**
      * Send the request using the connection specified at the constructor.
      * 
      * @exception XlException Thrown in case of an error.
      */
    public FolderDocumentObjectControl_GetNextSurveyFormRequestReply send() throws XlException
    {
        // Fails before any request is created when no connection was given or it was lost through
        // serialization.
        if (m_Connection == null)
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
            
        XlRequest request = m_Connection.createRequest();
            
        // The reply is unpacked inside its constructor, so a bad response throws from this call.
        return new FolderDocumentObjectControl_GetNextSurveyFormRequestReply(request.postServiceRequest(this,"/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl","GetNextSurveyFormRequest"));
    }
         
    /**
      * Send the request using the connection specified.
      * 
      * @param xlConnection XlConnect connection to issue request for.
      * @exception XlException Thrown in case of an error.
      */
    public FolderDocumentObjectControl_GetNextSurveyFormRequestReply send(XlConnection xlConnection) throws XlException
    {
        // The given connection is kept and also used by later calls to send() with no argument.
        m_Connection = xlConnection;
        
        return send();
    }
                    
    /**
      * Reset all attributes/elements to their initialized state.
      */
    public void reset()
    {
        /* Attributes */
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_OrganisationCode = null;
        // All four fields return to null, the same state as after construction.
        m_SurveyId = null;
    }
                    
    /**
      * Pack the contents of the object onto the XML stream.
      * 
      * @param serializer XML stream to pack to.
      * @exception XlException Thrown in case of an error.
      */
    public void pack(XmlSerializer serializer) throws XlException
    {
        // Serializer exceptions are wrapped as PackingFailed with the original cause.
        try
        {
            /* The start tag */
            serializer.startTag("","GetNextSurveyFormRequest");
            
            /* We want to pack the attributes first */
            /* Attribute */
            XlSerializationSupport.packAttribute(serializer,"ApplicationCode",m_ApplicationCode);
            /* Attribute */
            XlSerializationSupport.packAttribute(serializer,"DeviceCode",m_DeviceCode);
            /* Attribute */
            XlSerializationSupport.packAttribute(serializer,"OrganisationCode",m_OrganisationCode);
            /* Attribute */
            XlSerializationSupport.packAttribute(serializer,"SurveyId",m_SurveyId);
            
            /* We've packed all the attributes */
            
            /* The end tag */
            serializer.endTag("","GetNextSurveyFormRequest");
		}
		catch (Exception e)
		{
			// The serializer may be left mid-element after a failure; its output should be
			// discarded.
			throw new XlException(e,XlMessagingExceptions.PackingFailed);
		}
    }
    
    /**
      * Accessors for attribute ApplicationCode
      * <br><br>
      * This is a reference to the application in which a user connects to infrastructure components.
      * Examples for possible values are Web, Winform or the name of a mobile device.
      * The combination of application code, device code and organisation identifies a record in the XLCon tables.
      */
    public boolean isNullApplicationCode()
    {
        return m_ApplicationCode == null;
    }
    
    /**
     * Throws ElementIsNull when unset; use isNullApplicationCode() to test first.
     */
    public String getApplicationCode() throws XlException
    {
        if (m_ApplicationCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"ApplicationCode");
            
        return m_ApplicationCode;
    }
    
    public void setApplicationCode(String val)
    {
        m_ApplicationCode = val;
    }
            
    public void resetApplicationCode()
    {
        m_ApplicationCode = null;
    }
                            
    /**
      * Accessors for attribute DeviceCode
      * <br><br>
      * This code identifies the device used for the connection. It is unique in the Organisation.
      */
    public boolean isNullDeviceCode()
    {
        return m_DeviceCode == null;
    }
    
    /**
     * Throws ElementIsNull when unset; use isNullDeviceCode() to test first.
     */
    public String getDeviceCode() throws XlException
    {
        if (m_DeviceCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"DeviceCode");
            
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
                            
    /**
      * Accessors for attribute OrganisationCode
      * <br><br>
      * This is a reference to the organisation.
      * The combination of application code, device code and organisation identifies a record in the XLCon tables.
      */
    public boolean isNullOrganisationCode()
    {
        return m_OrganisationCode == null;
    }
    
    /**
     * Throws ElementIsNull when unset; use isNullOrganisationCode() to test first.
     */
    public String getOrganisationCode() throws XlException
    {
        if (m_OrganisationCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"OrganisationCode");
            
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
                            
    /**
      * Accessors for attribute SurveyId
      */
    public boolean isNullSurveyId()
    {
        return m_SurveyId == null;
    }
    
    /**
     * Throws ElementIsNull when unset; use isNullSurveyId() to test first.
     */
    public String getSurveyId() throws XlException
    {
        if (m_SurveyId == null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"SurveyId");
            
        return m_SurveyId;
    }
    
    /**
     * Null is allowed and makes isNullSurveyId() return true.
     */
    public void setSurveyId(String val)
    {
        m_SurveyId = val;
    }
            
    public void resetSurveyId()
    {
        m_SurveyId = null;
    }
                            
}
