/*
 * Sends the LoadWizardState remote call and parses its answer into
 * FolderDocumentObjectControl_LoadWizardStateReply. Four optional string parameters are set on the
 * object beforehand. send() posts the object over an XlConnection to the
 * FolderDocumentObjectControl service path, and pack() writes the parameters as attributes of a
 * LoadWizardState element. Every parameter follows one pattern: it starts as null, has a null
 * test, a throwing getter, a setter and its own reset. The connection lives outside the parameter
 * set, so reset() prepares the object for another call on the same connection.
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
 * Request for the remote call LoadWizardState on
 * ErpFx.Document.Generic.FolderDocumentObjectControl.
 */
public class FolderDocumentObjectControl_LoadWizardStateRequest implements  IXlMessageRequest, Serializable
{
  // Request parameters, sent as attributes of the LoadWizardState element.
  private String m_ApplicationCode = null;
  private String m_DeviceCode = null;
  private String m_FolderDocumentObjectId = null;
  private String m_OrganisationCode = null;

  
  /**
   * Not serialized, so after deserialization it is null and send() throws NoConnectionAvailable
   * unless send(XlConnection) provides a connection.
   */
  private transient XlConnection m_Connection;


  /**
   * Constructor
   * 
   * @param connection To execute the remote call.
   */
  public FolderDocumentObjectControl_LoadWizardStateRequest(XlConnection connection)
  {
    this.m_Connection = connection;
  }
  
  
  /**
   * Synchronous! remote method call. The XlConnection should be set before executing this method.
   * 
   * @return the FolderDocumentObjectControl_LoadWizardStateReply, containing the result of the call, in case of an error an exception is raised.
   * @throws XlException error.
   */
  public FolderDocumentObjectControl_LoadWizardStateReply send() throws XlException
  {
    // Checked before a request is created, so a missing connection fails fast without any posting.
    if (m_Connection == null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
    
    XlRequest call = m_Connection.createRequest();
    
    // The service path plus the method name LoadWizardState pick the remote call. This object is
    // passed as the IXlMessageRequest, and the result is parsed at once by the reply's
    // constructor, so any parse error surfaces from send().
    return new FolderDocumentObjectControl_LoadWizardStateReply(call.postServiceRequest(this,"/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "LoadWizardState"));
  }
  

  /**
   * Synchronous! remote method call.
   * 
   * @param connection To execute the remote call.
   * @return the FolderDocumentObjectControl_LoadWizardStateReply, containing the result of the call, in case of an error an exception is raised.
   * @throws XlException error.
   */
  public FolderDocumentObjectControl_LoadWizardStateReply send(XlConnection connection) throws XlException
  {
    // Stores the given connection for later calls before delegating, so a null argument leads to
    // NoConnectionAvailable.
    this.m_Connection = connection;
    
    return send();
  }


  /**
   * Resets parameters only and leaves the connection in place for the next send().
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
      // The element name matches the method name passed in send(). The four parameters are written
      // as attributes of this element.
      serializer.startTag("", "LoadWizardState");  //$NON-NLS-1$
      
      XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
      XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
      XlSerializationSupport.packAttribute(serializer, "FolderDocumentObjectId", m_FolderDocumentObjectId);
      XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);

    
      serializer.endTag("", "LoadWizardState");  //$NON-NLS-1$
    }
    catch (Exception e)
    {
      // Whatever is thrown while writing is rethrown as PackingFailed, keeping the original as
      // cause.
      throw new XlException(e, XlMessagingExceptions.PackingFailed);
    }
  }
  

  public boolean isNullApplicationCode()
  {
    return m_ApplicationCode == null;
  }
  
  /**
   * Throws ElementIsNull instead of returning null, as the other getters here do, so check
   * isNullApplicationCode() when the value might be unset.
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
   * Passing null clears the parameter, just like resetApplicationCode().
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
