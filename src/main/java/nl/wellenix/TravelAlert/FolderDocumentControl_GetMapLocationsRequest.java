/*
 * Builds and sends a GetMapLocations call to the FolderDocumentControl service. Callers set up to
 * five string fields and fill the nested Property list, then call send. send posts this object
 * through a request made from the held connection and wraps the result in a
 * FolderDocumentControl_GetMapLocationsReply. pack writes the fields as children of one
 * GetMapLocations element, with the property list placed between OrganisationCode and RuleCode. An
 * unset string stays null and its getter then throws ElementIsNull, so callers check isNull first;
 * reset clears the data but keeps the connection.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class FolderDocumentControl_GetMapLocationsRequest implements IXlMessageRequest, Serializable 
{
   /**
    * Transient, so a copy restored by Java deserialization has a null connection, and send()
    * throws NoConnectionAvailable until send(XlConnection) supplies one.
    */
   private transient XlConnection m_Connection;

   private	String		m_ApplicationCode;
   private	String		m_DeviceCode;
   private	String		m_FolderDocumentId;
   private	String		m_OrganisationCode;
   /**
    * Created once in the constructor and never replaced; reset clears it in place, so a list
    * obtained earlier from getProperties stays the live list.
    */
   private	ArrayList<FolderDocumentControl_GetMapLocationsRequest.Property>		m_Properties;
   private	String		m_RuleCode;
   
   /**
    * A null connection is accepted here; the missing connection is only reported when send() runs.
    */
   public FolderDocumentControl_GetMapLocationsRequest(XlConnection connection)
   {
      // Save the connection
      m_Connection = connection;      
   
      // Create an empty propertybag
      m_ApplicationCode = null;
      m_DeviceCode = null;
      m_FolderDocumentId = null;
      m_OrganisationCode = null;
      m_Properties = new ArrayList<FolderDocumentControl_GetMapLocationsRequest.Property>();
      m_RuleCode = null;
   }
   
   public FolderDocumentControl_GetMapLocationsReply send() throws XlException
   {
      // Did the caller specify a connection?
      if (m_Connection == null)
         throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
      
      // Create the actual request
      XlRequest request = m_Connection.createRequest();
      // Posts this object to the FolderDocumentControl service path with the operation name
      // GetMapLocations, and hands whatever postServiceRequest returns straight to the reply
      // constructor.
      return new FolderDocumentControl_GetMapLocationsReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl", "GetMapLocations"));
   }
   
   /**
    * The given connection replaces the stored one for this call and for every later call of
    * send().
    */
   public FolderDocumentControl_GetMapLocationsReply send(XlConnection connection) throws XlException
   {
      // Save the connection
      m_Connection = connection;
      
      // Execute
      return send();
   }
   
   // Reset all request properties
   public void reset()
   {
         // Clears the data fields but not m_Connection, so the same object can be refilled and
         // sent again over the same connection.
         m_ApplicationCode = null;
         m_DeviceCode = null;
         m_FolderDocumentId = null;
         m_OrganisationCode = null;
         m_Properties.clear();
         m_RuleCode = null;
   }
   
   // Packer implementation
   public void pack(XmlSerializer serializer) throws XlException
   {
      try
      {
         // Child elements are written in a fixed order: ApplicationCode, DeviceCode,
         // FolderDocumentId, OrganisationCode, the property list, then RuleCode. Each string field
         // goes through packAttribute even when it is null.
         serializer.startTag("", "GetMapLocations");
         
         XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
         XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
         XlSerializationSupport.packAttribute(serializer, "FolderDocumentId", m_FolderDocumentId);
         XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
         // With an empty list, no Properties wrapper is written at all. With two entries, the
         // output is one Properties element holding two child elements that are also named
         // Properties, one per entry, in list order.
         if(m_Properties.size() > 0)
         {
             serializer.startTag("", "Properties");
             for(FolderDocumentControl_GetMapLocationsRequest.Property item : m_Properties)
             {
                 item.pack(serializer, "Properties");
             }
             serializer.endTag("", "Properties");
         }
         XlSerializationSupport.packAttribute(serializer, "RuleCode", m_RuleCode);
         
         serializer.endTag("", "GetMapLocations");
      }
      catch(Exception ex)
      {
         // Any failure from the serializer or packAttribute is rewrapped as PackingFailed with the
         // cause attached. This includes an XlException from a nested Property.pack, which
         // therefore ends up wrapped twice.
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
      // An unset value is reported as an ElementIsNull XlException carrying the field name. A
      // fresh request throws here until setApplicationCode is called, so callers test
      // isNullApplicationCode first; the other getters follow the same rule.
      if (m_ApplicationCode == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
      return m_ApplicationCode;
   }
   
   // Set implementation
   public void setApplicationCode(String value)
   {
      // Passing null is allowed and has the same effect as resetApplicationCode.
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
      
   // ----- Property FolderDocumentId
   
   // Property check
   public boolean isNullFolderDocumentId()
   {
      return (m_FolderDocumentId == null);
   }
   
   // Get implementation
   public String getFolderDocumentId() throws XlException
   {
      if (m_FolderDocumentId == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
      return m_FolderDocumentId;
   }
   
   // Set implementation
   public void setFolderDocumentId(String value)
   {
      m_FolderDocumentId = value;
   }
   
   // Reset implementation
   public void resetFolderDocumentId()
   {
      m_FolderDocumentId = null;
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
      
   // ----- Property Properties
   // Get implementation
   public ArrayList<FolderDocumentControl_GetMapLocationsRequest.Property> getProperties()
   {
      // Returns the list itself, so entries are added by calling add on the result. Because
      // Property is an inner class, each entry must be created through an instance of this
      // request, for example request.new Property().
      return m_Properties;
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
      
   /**
    * Class definition: Property
    */
   public class Property implements Serializable
   {
      /**
       * Both fields start null, and pack writes them in the order PropertyCode, then
       * PropertyValue. Because Property is an inner class, serializing one also serializes its
       * enclosing request.
       */
      private	String		m_PropertyCode;
      private	String		m_PropertyValue;
      
      public Property()
      {
         m_PropertyCode = null;
         m_PropertyValue = null;
      }
      
      // Reset all request properties
      public void reset()
      {
            m_PropertyCode = null;
            m_PropertyValue = null;
      }
      
      // Packer implementation
      public void pack(XmlSerializer serializer, String name) throws XlException
      {
         try
         {
            // The element name comes from the caller; the enclosing request passes "Properties"
            // for every entry.
            serializer.startTag("", name);
            
            XlSerializationSupport.packAttribute(serializer, "PropertyCode", m_PropertyCode);
            XlSerializationSupport.packAttribute(serializer, "PropertyValue", m_PropertyValue);
            
            serializer.endTag("", name);
         }
         catch(Exception ex)
         {
            throw new XlException(ex, XlMessagingExceptions.PackingFailed);
         }
      }
      
         
      // ----- Property PropertyCode
      
      // Property check
      public boolean isNullPropertyCode()
      {
         return (m_PropertyCode == null);
      }
      
      // Get implementation
      public String getPropertyCode() throws XlException
      {
         // As with the request's own getters, null means unset and throws ElementIsNull naming
         // PropertyCode instead of returning null.
         if (m_PropertyCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
         return m_PropertyCode;
      }
      
      // Set implementation
      public void setPropertyCode(String value)
      {
         m_PropertyCode = value;
      }
      
      // Reset implementation
      public void resetPropertyCode()
      {
         m_PropertyCode = null;
      }
         
      // ----- Property PropertyValue
      
      // Property check
      public boolean isNullPropertyValue()
      {
         return (m_PropertyValue == null);
      }
      
      // Get implementation
      public String getPropertyValue() throws XlException
      {
         if (m_PropertyValue == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
         return m_PropertyValue;
      }
      
      // Set implementation
      public void setPropertyValue(String value)
      {
         m_PropertyValue = value;
      }
      
      // Reset implementation
      public void resetPropertyValue()
      {
         m_PropertyValue = null;
      }
         
   }
   
}
