/*
 * Builds and sends the HasWizardState remote call. Callers set up to four string parameters.
 * send() then posts this object over an XlConnection to the FolderDocumentObjectControl service
 * path and wraps the result in FolderDocumentObjectControl_HasWizardStateReply. pack() writes the
 * parameters as attributes of one HasWizardState element. Each parameter starts as null and has a
 * null test, a getter that throws instead of returning null, a setter and a reset of its own. The
 * connection is kept apart from the parameters, so clearing the parameters leaves the object ready
 * to be filled and sent again.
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

/**
 * Request for the remote call HasWizardState on
 * ErpFx.Document.Generic.FolderDocumentObjectControl.
 */
public class FolderDocumentObjectControl_HasWizardStateRequest implements  IXlMessageRequest, Serializable
{
  // Request parameters, sent as attributes of the HasWizardState element.
  private String m_ApplicationCode = null;
  private String m_DeviceCode = null;
  private String m_FolderDocumentObjectId = null;
  private String m_OrganisationCode = null;

  
  /**
   * Marked transient, so a serialized copy of the request arrives with no connection, and send()
   * then throws NoConnectionAvailable until send(XlConnection) supplies one.
   */
  private transient XlConnection m_Connection;


  /**
   * Constructor
   * 
   * @param connection To execute the remote call.
   */
  public FolderDocumentObjectControl_HasWizardStateRequest(XlConnection connection)
  {
    this.m_Connection = connection;
  }
  
  
  /**
   * Synchronous! remote method call. The XlConnection should be set before executing this method.
   * 
   * @return the FolderDocumentObjectControl_HasWizardStateReply, containing the result of the call, in case of an error an exception is raised.
   * @throws XlException error.
   */
  public FolderDocumentObjectControl_HasWizardStateReply send() throws XlException
  {
    // Fails before any request is created when no connection is set, for example when the
    // constructor got null or the object was deserialized.
    if (m_Connection == null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
    
    XlRequest call = m_Connection.createRequest();
    
    // The service path and the method name select the remote call. This object goes in as the
    // IXlMessageRequest, the interface that declares pack(), and the result goes straight into the
    // reply's constructor.
    return new FolderDocumentObjectControl_HasWizardStateReply(call.postServiceRequest(this,"/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "HasWizardState"));
  }
  

  /**
   * Synchronous! remote method call.
   * 
   * @param connection To execute the remote call.
   * @return the FolderDocumentObjectControl_HasWizardStateReply, containing the result of the call, in case of an error an exception is raised.
   * @throws XlException error.
   */
  public FolderDocumentObjectControl_HasWizardStateReply send(XlConnection connection) throws XlException
  {
    // Replaces any earlier connection, so later calls to send() without an argument keep using
    // this one.
    this.m_Connection = connection;
    
    return send();
  }


  /**
   * Clears only the four parameters, while m_Connection stays set so the same object can be
   * refilled and sent again.
   */
  public void reset()
  {
    m_ApplicationCode = null;
    m_DeviceCode = null;
    m_FolderDocumentObjectId = null;
    m_OrganisationCode = null;
  }

  @Override
  public void pack(XmlSerializer serializer) throws XlException
  {
    try
    {
      // The element name matches the remote method name used in send(), and all four parameters
      // are written as attributes of this single element in the order below.
      serializer.startTag("", "HasWizardState");  //$NON-NLS-1$
      
      XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
      XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
      XlSerializationSupport.packAttribute(serializer, "FolderDocumentObjectId", m_FolderDocumentObjectId);
      XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);

    
      serializer.endTag("", "HasWizardState");  //$NON-NLS-1$
    }
    catch (Exception e)
    {
      // Any exception raised while writing the element is rethrown as PackingFailed, with the
      // original kept as the cause.
      throw new XlException(e, XlMessagingExceptions.PackingFailed);
    }
  }
  

  public boolean isNullApplicationCode()
  {
    return m_ApplicationCode == null;
  }
  
  /**
   * Throws ElementIsNull naming the field rather than returning null, so call
   * isNullApplicationCode() first when the value may be unset. The other three getters follow the
   * same rule.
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
   * Accepts null, which has the same effect as resetApplicationCode().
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
    return m_DeviceCode == null;
  }
  
  public String getDeviceCode() throws XlException
  {
    if (m_DeviceCode == null)
    {
      throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
    }
    
    return m_DeviceCode;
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
    if (m_FolderDocumentObjectId == null)
    {
      throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");
    }
    
    return m_FolderDocumentObjectId;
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
    if (m_OrganisationCode == null)
    {
      throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
    }
    
    return m_OrganisationCode;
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
