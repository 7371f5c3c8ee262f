/*
 * Builds and sends a GetSiteRoutes service request and returns the parsed
 * FolderDocumentControl_GetSiteRoutesReply. Callers set any of four codes through setters. pack
 * writes the codes between a GetSiteRoutes start and end tag through packAttribute. send posts the
 * request over the held connection and builds the reply from the returned parser. A connection
 * must be supplied, through the constructor or send(connection), before send() can succeed.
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

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class FolderDocumentControl_GetSiteRoutesRequest implements IXlMessageRequest, Serializable
{
 
  /**
   * Transient, so a deserialized request has no connection, and send() throws
   * NoConnectionAvailable until send(connection) supplies one.
   */
  transient private XlConnection m_Connection;
  
  public FolderDocumentControl_GetSiteRoutesRequest(XlConnection connection)
  {
    m_Connection = connection;
  }

  
  /**
   * The reply parses in its constructor, so malformed reply content surfaces from this call as an
   * UnpackingFailed XlException.
   */
  public FolderDocumentControl_GetSiteRoutesReply send() throws XlException
  {
    // Test connection
    if (m_Connection == null)
      throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
    
    // Send
    XlRequest request = m_Connection.createRequest();
    // The operation name passed here matches the element name pack writes.
    XmlPullParser xpp = request.postServiceRequest(this, "/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl", "GetSiteRoutes");
    FolderDocumentControl_GetSiteRoutesReply reply = new FolderDocumentControl_GetSiteRoutesReply(xpp);
    
    return reply;
  }
  
  
  public FolderDocumentControl_GetSiteRoutesReply send(XlConnection connection) throws XlException
  {
    // Replaces the stored connection, so later calls to send() without an argument reuse it.
    m_Connection = connection;
    return this.send();
  }
  
  
  /**
   * Clears the four codes but keeps the connection.
   */
  public void reset()
  {
    // Reset all primitives
    m_ApplicationCode = null;
    m_DeviceCode = null;
    m_OrganisationCode = null;
    m_SiteCode = null;
  }

  

  @Override
  public void pack(XmlSerializer serializer) throws XlException
  {
    try
    {
      // If a packAttribute call fails, the matching end tag is never written, and the failure is
      // rethrown as PackingFailed.
      serializer.startTag("", "GetSiteRoutes");

      // Pack all primitives
      XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
      XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
      XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
      XlSerializationSupport.packAttribute(serializer, "SiteCode", m_SiteCode);

      serializer.endTag("", "GetSiteRoutes");
    }
    catch (Exception e)
    {
      throw new XlException(e, XlMessagingExceptions.PackingFailed);
    }
  }

  
  
  /**
   * Null until a setter runs; pack passes each one to packAttribute as it stands, null included.
   */
  private String m_ApplicationCode = null;
  private String m_DeviceCode = null;
  private String m_OrganisationCode = null;
  private String m_SiteCode = null;
  

  
  public boolean isNullApplicationCode() { return (m_ApplicationCode == null); }
  /**
   * Throws ElementIsNull rather than returning null; check isNullApplicationCode first.
   */
  public String getApplicationCode() throws XlException 
  {
    if (isNullApplicationCode()) 
      throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode"); 
    else 
      return m_ApplicationCode;
  }
  public void setApplicationCode(String code){ m_ApplicationCode = code; }
  public void resetApplicationCode() { m_ApplicationCode = null; }
  
  
  public boolean isNullDeviceCode() { return (m_DeviceCode == null); }
  public String getDeviceCode() throws XlException 
  {
    if (isNullDeviceCode()) 
      throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode"); 
    else 
      return m_DeviceCode;
  }
  public void setDeviceCode(String code){ m_DeviceCode = code; }
  public void resetDeviceCode() { m_DeviceCode = null; }
  
  
  public boolean isNullOrganisationCode() { return (m_OrganisationCode == null); }
  public String getOrganisationCode() throws XlException 
  {
    if (isNullOrganisationCode()) 
      throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode"); 
    else 
      return m_OrganisationCode;
  }
  public void setOrganisationCode(String code){ m_OrganisationCode = code; }
  public void resetOrganisationCode() { m_OrganisationCode = null; }
  
  
  public boolean isNullSiteCode() { return (m_SiteCode == null); }
  public String getSiteCode() throws XlException 
  {
    if (isNullSiteCode()) 
      throw new XlException(XlGenericExceptions.ElementIsNull, "SiteCode"); 
    else 
      return m_SiteCode;
  }
  public void setSiteCode(String code){ m_SiteCode = code; }
  public void resetSiteCode() { m_SiteCode = null; }
  
  
}
