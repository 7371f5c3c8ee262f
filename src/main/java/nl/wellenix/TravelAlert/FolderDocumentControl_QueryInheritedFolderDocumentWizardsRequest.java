/*
 * Builds and sends one QueryInheritedFolderDocumentWizards service request over an XlConnection
 * and wraps the answer in the matching reply type. Callers fill the five optional text fields
 * through the setters and then call send(). send() posts this object to the FolderDocumentControl
 * service path and hands the returned parser to the reply constructor. pack writes the fields as
 * attributes of one QueryInheritedFolderDocumentWizards element. Each field is null until set, and
 * its getter throws ElementIsNull while it is null, so the isNull methods are there to test first.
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

public class FolderDocumentControl_QueryInheritedFolderDocumentWizardsRequest implements IXlMessageRequest, Serializable  {
  /**
   * Every request value is kept as text, with null meaning not set; reset and the per-field reset
   * methods bring a field back to that state.
   */
  private String m_ApplicationCode = null;
  private String m_DeviceCode = null;
  private String m_FolderDocumentClassListAssociationCode = null;
  /**
   * Holds the text of a Boolean as produced by Boolean.toString, so once set it reads "true" or
   * "false".
   */
  private String m_IncludeWizardImages = null;
  private String m_OrganisationCode = null;

  /**
   * Transient, so Java serialization does not keep it: a deserialized request has a null
   * connection, and send() then fails with NoConnectionAvailable until send(XlConnection) supplies
   * one.
   */
  private transient XlConnection m_Connection;

  public FolderDocumentControl_QueryInheritedFolderDocumentWizardsRequest(XlConnection connection)
  {
    m_Connection = connection;
  }

  public FolderDocumentControl_QueryInheritedFolderDocumentWizardsReply send() throws XlException
  {
    // Checked before posting, so a missing connection gives a messaging error rather than a
    // NullPointerException.
    if (m_Connection == null)
      throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

    return new FolderDocumentControl_QueryInheritedFolderDocumentWizardsReply(m_Connection.createRequest().postServiceRequest(this,"/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl","QueryInheritedFolderDocumentWizards"));
  }

  public FolderDocumentControl_QueryInheritedFolderDocumentWizardsReply send(XlConnection connection) throws XlException
  {
    // The connection is stored, not just used once, so later calls to send() go over the same
    // connection.
    m_Connection = connection;
    return send();
  }

  public void reset()
  {
    // Clears only the request values and leaves the connection, so the object can be refilled and
    // sent again.
    m_ApplicationCode = null;
    m_DeviceCode = null;
    m_FolderDocumentClassListAssociationCode = null;
    m_IncludeWizardImages = null;
    m_OrganisationCode = null;
  }

  /**
   * Any exception from the serializer or from packAttribute is rethrown as an XlException with
   * PackingFailed, and the cause is kept.
   */
  public void pack(XmlSerializer serializer) throws XlException
  {
    try
    {
      serializer.startTag("","QueryInheritedFolderDocumentWizards");
      XlSerializationSupport.packAttribute(serializer,"ApplicationCode", this.m_ApplicationCode);
      XlSerializationSupport.packAttribute(serializer,"DeviceCode", this.m_DeviceCode);
      XlSerializationSupport.packAttribute(serializer,"FolderDocumentClassListAssociationCode", this.m_FolderDocumentClassListAssociationCode);
      XlSerializationSupport.packAttribute(serializer,"IncludeWizardImages", this.m_IncludeWizardImages);
      XlSerializationSupport.packAttribute(serializer,"OrganisationCode", this.m_OrganisationCode);
      serializer.endTag("","QueryInheritedFolderDocumentWizards");
    }
    catch (Exception e)
    {
      throw new XlException(e,XlMessagingExceptions.PackingFailed);
    }
  }

  public boolean isNullApplicationCode()
  {
    return (this.m_ApplicationCode == null);
  }

  /**
   * Throws rather than returning null; use isNullApplicationCode to test for an unset value.
   */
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

  public boolean isNullFolderDocumentClassListAssociationCode()
  {
    return (this.m_FolderDocumentClassListAssociationCode == null);
  }

  public String getFolderDocumentClassListAssociationCode() throws XlException
  {
    if (this.m_FolderDocumentClassListAssociationCode == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListAssociationCode");

    return this.m_FolderDocumentClassListAssociationCode;
  }

  public void setFolderDocumentClassListAssociationCode(String folderDocumentClassListAssociationCode)
  {
    this.m_FolderDocumentClassListAssociationCode = folderDocumentClassListAssociationCode;
  }

  public void resetFolderDocumentClassListAssociationCode()
  {
    this.m_FolderDocumentClassListAssociationCode = null;
  }

  public boolean isNullIncludeWizardImages()
  {
    return (this.m_IncludeWizardImages == null);
  }

  public Boolean getIncludeWizardImages() throws XlException
  {
    if (this.m_IncludeWizardImages == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "IncludeWizardImages");

    // new Boolean(String) is true only for "true", ignoring case, so any other stored text reads
    // back as false.
    return new Boolean(this.m_IncludeWizardImages);
  }

  public void setIncludeWizardImages(Boolean includeWizardImages)
  {
    // The argument must not be null, because toString is called on it; use
    // resetIncludeWizardImages to clear the value instead.
    this.m_IncludeWizardImages = includeWizardImages.toString();
  }

  public void resetIncludeWizardImages()
  {
    this.m_IncludeWizardImages = null;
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
