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
 * Request message for the ObtainApplicationForSubDomain service; the single field is kept as a
 * string and written as one attribute when packed.
 */
public class ApplicationControl_ObtainApplicationForSubDomainRequest implements IXlMessageRequest, Serializable  	
{
  private String m_ApplicationSubDomainName;
  /**
   * Transient, so a deserialized request has no connection and send() throws until
   * send(Connection) supplies one.
   */
  private transient XlConnection m_Connection;
  
  /** Creates a new instance of this class */
  public ApplicationControl_ObtainApplicationForSubDomainRequest(XlConnection Connection) 
  {
    m_ApplicationSubDomainName = null;
    
    m_Connection = Connection;
  }

  /**
  * Posts request to the specified connection as defined when creating the request object and blocks until a reply message is returned.
  * @return The reply parsed as a ApplicationControl_ObtainApplicationForSubDomainReply
  */
  public ApplicationControl_ObtainApplicationForSubDomainReply send() throws XlException 
  {
    if (m_Connection == null)
      throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
    XlRequest Request = m_Connection.createRequest();
    // The service path and operation name select the remote handler; the reply is parsed straight
    // from the parser returned by postServiceRequest.
    return new ApplicationControl_ObtainApplicationForSubDomainReply(Request.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "ObtainApplicationForSubDomain"));
  }

  /**
  * Posts request to the specified connection and blocks until a reply message is returned.
  * @param Connection The connection that is to be used to post the request to
  * @return The reply parsed as a ApplicationControl_ObtainApplicationForSubDomainReply
  */
  public ApplicationControl_ObtainApplicationForSubDomainReply send(XlConnection Connection) throws XlException 
  {
    // Replaces the stored connection for this and all later send() calls.
    m_Connection = Connection;
    return (send());
  }

  public void reset()
  {
    m_ApplicationSubDomainName = null;
  }

  public void pack(XmlSerializer Serializer) throws XlException  
  { 
  	try
  	{ 
      Serializer.startTag("", "ObtainApplicationForSubDomain");
      // The value is passed even when null; how a null attribute is written is left to
      // packAttribute.
      XlSerializationSupport.packAttribute(Serializer, "ApplicationSubDomainName", m_ApplicationSubDomainName);
      Serializer.endTag("", "ObtainApplicationForSubDomain");
  	}
    catch(Exception ex)
  	{
      // Any serializer failure is rethrown as PackingFailed with the cause attached.
      throw new XlException(ex, XlMessagingExceptions.PackingFailed);
  	}
  }

  public boolean isNullApplicationSubDomainName()
  {
    return(m_ApplicationSubDomainName == null);
  }
  public String getApplicationSubDomainName() throws XlException
  {
    // Callers should test isNullApplicationSubDomainName first, since an unset value throws rather
    // than returning null.
    if(m_ApplicationSubDomainName == null) 
      throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationSubDomainName");
    else 
      return(m_ApplicationSubDomainName);
  }
  public void setApplicationSubDomainName(String v)
  {
    m_ApplicationSubDomainName = v;
  }
  public void resetApplicationSubDomainName()
  {
    m_ApplicationSubDomainName = null;
  }
}
