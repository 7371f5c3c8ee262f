/*
 * Sends a RegisterAllItemsAsRead service request for one folder over an XlConnection and returns
 * the reply, which holds no values. The four text fields are filled through setters, written by
 * pack as attributes of one RegisterAllItemsAsRead element, and cleared by reset. send() posts
 * this object to the FolderDocumentControl service path and passes the returned parser to the
 * reply constructor, which consumes it. Getters throw ElementIsNull for unset fields, so the
 * isNull methods are there to test first.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlSerializer;

public class FolderDocumentControl_RegisterAllItemsAsReadRequest implements IXlMessageRequest, Serializable  {
  private String m_ApplicationCode = null;
  private String m_DeviceCode = null;
  /**
   * The folder identifier is kept as the text it was given; nothing here checks its format.
   */
  private String m_FolderId = null;
  private String m_OrganisationCode = null;

  /**
   * Transient: after Java deserialization this is null, so send() throws NoConnectionAvailable
   * until send(XlConnection) is called.
   */
  private transient XlConnection m_Connection;

  public FolderDocumentControl_RegisterAllItemsAsReadRequest(XlConnection connection)
  {
    m_Connection = connection;
  }

  public FolderDocumentControl_RegisterAllItemsAsReadReply send() throws XlException
  {
    if (m_Connection == null)
      throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

    return new FolderDocumentControl_RegisterAllItemsAsReadReply(m_Connection.createRequest().postServiceRequest(this,"/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl","RegisterAllItemsAsRead"));
  }

  public FolderDocumentControl_RegisterAllItemsAsReadReply send(XlConnection connection) throws XlException
  {
    // Kept for later send() calls and replaces any connection given to the constructor.
    m_Connection = connection;
    return send();
  }

  public void reset()
  {
    // The connection is left in place, so the same object can be reused for another folder.
    m_ApplicationCode = null;
    m_DeviceCode = null;
    m_FolderId = null;
    m_OrganisationCode = null;
  }

  public void pack(XmlSerializer serializer) throws XlException
  {
    try
    {
      serializer.startTag("","RegisterAllItemsAsRead");
      XlSerializationSupport.packAttribute(serializer,"ApplicationCode", this.m_ApplicationCode);
      XlSerializationSupport.packAttribute(serializer,"DeviceCode", this.m_DeviceCode);
      XlSerializationSupport.packAttribute(serializer,"FolderId", this.m_FolderId);
      XlSerializationSupport.packAttribute(serializer,"OrganisationCode", this.m_OrganisationCode);
      serializer.endTag("","RegisterAllItemsAsRead");
    }
    catch (Exception e)
    {
      // Failures from the serializer and from packAttribute both end up here as PackingFailed,
      // with the original cause.
      throw new XlException(e,XlMessagingExceptions.PackingFailed);
    }
  }

  public boolean isNullApplicationCode()
  {
    return (this.m_ApplicationCode == null);
  }

  public String getApplicationCode() throws XlException
  {
    if (this.m_ApplicationCode == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");

    return this.m_ApplicationCode;
  }

  public void setApplicationCode(String applicationCode)
  {
    this.m_ApplicationCode = applicationCode;
  }

  public void resetApplicationCode()
  {
    this.m_ApplicationCode = null;
  }

  public boolean isNullDeviceCode()
  {
    return (this.m_DeviceCode == null);
  }

  public String getDeviceCode() throws XlException
  {
    if (this.m_DeviceCode == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");

    return this.m_DeviceCode;
  }

  public void setDeviceCode(String deviceCode)
  {
    this.m_DeviceCode = deviceCode;
  }

  public void resetDeviceCode()
  {
    this.m_DeviceCode = null;
  }

  public boolean isNullFolderId()
  {
    return (this.m_FolderId == null);
  }

  /**
   * Throws rather than returning null when no folder has been set.
   */
  public String getFolderId() throws XlException
  {
    if (this.m_FolderId == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "FolderId");

    return this.m_FolderId;
  }

  public void setFolderId(String folderId)
  {
    this.m_FolderId = folderId;
  }

  public void resetFolderId()
  {
    this.m_FolderId = null;
  }

  public boolean isNullOrganisationCode()
  {
    return (this.m_OrganisationCode == null);
  }

  public String getOrganisationCode() throws XlException
  {
    if (this.m_OrganisationCode == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");

    return this.m_OrganisationCode;
  }

  public void setOrganisationCode(String organisationCode)
  {
    this.m_OrganisationCode = organisationCode;
  }

  public void resetOrganisationCode()
  {
    this.m_OrganisationCode = null;
  }
}
