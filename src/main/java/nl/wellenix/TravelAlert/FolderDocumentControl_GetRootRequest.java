/*
 * Builds and sends a GetRoot call to the FolderDocumentControl service. Callers set any of five
 * string fields, then send posts this object through a request created from the held connection.
 * The result is parsed into a FolderDocumentControl_GetRootReply at once, because that reply reads
 * its parser in its constructor. pack writes the fields as children of a GetRoot element in the
 * order ApplicationCode, DeviceCode, FolderDocumentObjectId, OrganisationCode, RuleCode, with no
 * property list.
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

public class FolderDocumentControl_GetRootRequest implements IXlMessageRequest, Serializable 
{
   /**
    * Transient: after Java deserialization it is null, so send() fails with NoConnectionAvailable
    * until send(XlConnection) is used.
    */
   private transient XlConnection m_Connection;

   private	String		m_ApplicationCode;
   private	String		m_DeviceCode;
   private	String		m_FolderDocumentObjectId;
   private	String		m_OrganisationCode;
   private	String		m_RuleCode;
   
   public FolderDocumentControl_GetRootRequest(XlConnection connection)
   {
      // Save the connection
      m_Connection = connection;      
   
      // Create an empty propertybag
      m_ApplicationCode = null;
      m_DeviceCode = null;
      m_FolderDocumentObjectId = null;
      m_OrganisationCode = null;
      m_RuleCode = null;
   }
   
   public FolderDocumentControl_GetRootReply send() throws XlException
   {
      // Did the caller specify a connection?
      if (m_Connection == null)
         throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
      
      // Create the actual request
      XlRequest request = m_Connection.createRequest();
      // Uses the same service path as GetMapLocations with the operation name GetRoot. The reply
      // constructor unpacks immediately, so an unpacking failure is thrown from this call as
      // UnpackingFailed.
      return new FolderDocumentControl_GetRootReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl", "GetRoot"));
   }
   
   /**
    * Stores the given connection for later send() calls as well; a null argument leads to
    * NoConnectionAvailable.
    */
   public FolderDocumentControl_GetRootReply send(XlConnection connection) throws XlException
   {
      // Save the connection
      m_Connection = connection;
      
      // Execute
      return send();
   }
   
   // Reset all request properties
   public void reset()
   {
         // Leaves m_Connection in place, so the cleared request can be refilled and sent again.
         m_ApplicationCode = null;
         m_DeviceCode = null;
         m_FolderDocumentObjectId = null;
         m_OrganisationCode = null;
         m_RuleCode = null;
   }
   
   // Packer implementation
   public void pack(XmlSerializer serializer) throws XlException
   {
      try
      {
         // Every field is passed to packAttribute even when it is null; what is written for a null
         // value is left to that helper.
         serializer.startTag("", "GetRoot");
         
         XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
         XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
         XlSerializationSupport.packAttribute(serializer, "FolderDocumentObjectId", m_FolderDocumentObjectId);
         XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
         XlSerializationSupport.packAttribute(serializer, "RuleCode", m_RuleCode);
         
         serializer.endTag("", "GetRoot");
      }
      catch(Exception ex)
      {
         // Serializer and helper failures are rewrapped as PackingFailed, with the cause kept.
         throw new XlException(ex, XlMessagingExceptions.PackingFailed);
      }
   }
   
      
   // ----- Property ApplicationCode
   
   // Property check
   public boolean isNullApplicationCode()
   {
      return (m_ApplicationCode == null);
   }
   
   // Get implementation
   public String getApplicationCode() throws XlException
   {
      // A null field means unset, so the getter throws ElementIsNull with the field name instead
      // of returning null; the other getters here behave the same way.
      if (m_ApplicationCode == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
      return m_ApplicationCode;
   }
   
   // Set implementation
   public void setApplicationCode(String value)
   {
      // Setting null has the same effect as resetApplicationCode.
      m_ApplicationCode = value;
   }
   
   // Reset implementation
   public void resetApplicationCode()
   {
      m_ApplicationCode = null;
   }
      
   // ----- Property DeviceCode
   
   // Property check
   public boolean isNullDeviceCode()
   {
      return (m_DeviceCode == null);
   }
   
   // Get implementation
   public String getDeviceCode() throws XlException
   {
      if (m_DeviceCode == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
      return m_DeviceCode;
   }
   
   // Set implementation
   public void setDeviceCode(String value)
   {
      m_DeviceCode = value;
   }
   
   // Reset implementation
   public void resetDeviceCode()
   {
      m_DeviceCode = null;
   }
      
   // ----- Property FolderDocumentObjectId
   
   // Property check
   public boolean isNullFolderDocumentObjectId()
   {
      return (m_FolderDocumentObjectId == null);
   }
   
   // Get implementation
   public String getFolderDocumentObjectId() throws XlException
   {
      if (m_FolderDocumentObjectId == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");
      return m_FolderDocumentObjectId;
   }
   
   // Set implementation
   public void setFolderDocumentObjectId(String value)
   {
      m_FolderDocumentObjectId = value;
   }
   
   // Reset implementation
   public void resetFolderDocumentObjectId()
   {
      m_FolderDocumentObjectId = null;
   }
      
   // ----- Property OrganisationCode
   
   // Property check
   public boolean isNullOrganisationCode()
   {
      return (m_OrganisationCode == null);
   }
   
   // Get implementation
   public String getOrganisationCode() throws XlException
   {
      if (m_OrganisationCode == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
      return m_OrganisationCode;
   }
   
   // Set implementation
   public void setOrganisationCode(String value)
   {
      m_OrganisationCode = value;
   }
   
   // Reset implementation
   public void resetOrganisationCode()
   {
      m_OrganisationCode = null;
   }
      
   // ----- Property RuleCode
   
   // Property check
   public boolean isNullRuleCode()
   {
      return (m_RuleCode == null);
   }
   
   // Get implementation
   public String getRuleCode() throws XlException
   {
      if (m_RuleCode == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");
      return m_RuleCode;
   }
   
   // Set implementation
   public void setRuleCode(String value)
   {
      m_RuleCode = value;
   }
   
   // Reset implementation
   public void resetRuleCode()
   {
      m_RuleCode = null;
   }
      
}
