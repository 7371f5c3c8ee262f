/*
 * Builds and sends the ReadSearchItemsDefault service request: callers set five text codes and a
 * tree of Property entries, then send passes the object to postServiceRequest over an
 * XlConnection. The response is parsed into a
 * FolderDocumentObjectControl_ReadSearchItemsDefaultReply. pack writes the values as XML elements
 * under a ReadSearchItemsDefault root, and Property entries pack themselves recursively. Unset
 * values stay null, and their getters throw ElementIsNull.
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

public class FolderDocumentObjectControl_ReadSearchItemsDefaultRequest implements IXlMessageRequest, Serializable
{
	
   
   
   
   private String m_ApplicationCode = null;
   private String m_DeviceCode = null;
   private String m_DocumentPropertyCode = null;
   private String m_OrganisationCode = null;
   private ArrayList<Property> m_Properties = new ArrayList<Property>();
   private String m_RuleCode = null;
   /**
    * Transient, so it is not serialized. After deserialization it is null, and send() throws
    * NoConnectionAvailable until send(connection) supplies one.
    */
   private transient XlConnection m_Connection;
   
   public FolderDocumentObjectControl_ReadSearchItemsDefaultRequest(XlConnection connection)
   {
      m_Connection = connection;
   }
   
	/**
	 * Makes a new XlRequest on each call. The reply constructor parses the service result at once,
	 * so malformed reply XML surfaces from send as UnpackingFailed.
	 */
	public FolderDocumentObjectControl_ReadSearchItemsDefaultReply send() throws XlException
	{
		if (null == m_Connection)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		XlRequest request = m_Connection.createRequest();
      return new FolderDocumentObjectControl_ReadSearchItemsDefaultReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "ReadSearchItemsDefault"));
	}
   
   /**
    * The given connection replaces the stored one for later calls to send() as well.
    */
   public FolderDocumentObjectControl_ReadSearchItemsDefaultReply send(XlConnection connection) throws XlException
   {
      m_Connection = connection;
      return this.send();
   }
   
   /**
    * Leaves the connection in place. The list is cleared rather than replaced, so a list taken
    * from getProperties becomes empty too.
    */
   public void reset()
   {
      m_ApplicationCode = null;
      m_DeviceCode = null;
      m_DocumentPropertyCode = null;
      m_OrganisationCode = null;
      m_Properties.clear();
      m_RuleCode = null;
   }
   
   public void pack(XmlSerializer serializer) throws XlException
   {
      try
      {
         // Elements are written in a fixed order: four codes, then Properties, then RuleCode, all
         // inside the ReadSearchItemsDefault root.
         serializer.startTag("", "ReadSearchItemsDefault");
         XlSerializationSupport.packAttribute(serializer, "ApplicationCode", this.m_ApplicationCode);
         XlSerializationSupport.packAttribute(serializer, "DeviceCode", this.m_DeviceCode);
         XlSerializationSupport.packAttribute(serializer, "DocumentPropertyCode", this.m_DocumentPropertyCode);
         XlSerializationSupport.packAttribute(serializer, "OrganisationCode", this.m_OrganisationCode);
         // An empty list writes no Properties wrapper at all. With two entries the output is one
         // Properties element holding two child elements that are also named Properties.
         if (m_Properties.size() > 0)
         {
            serializer.startTag("", "Properties");
            for (Property item : this.m_Properties)
               item.pack(serializer, "Properties");
            serializer.endTag("", "Properties");
         }
         XlSerializationSupport.packAttribute(serializer, "RuleCode", this.m_RuleCode);
         serializer.endTag("", "ReadSearchItemsDefault");
      }
      catch (Exception ex)
      {
         // Any failure, including one from a nested Property, is reported as PackingFailed, and
         // the serializer may already hold partial output.
         throw new XlException(ex, XlMessagingExceptions.PackingFailed);
      }
   }
   
   public boolean isNullApplicationCode()
   {
      return m_ApplicationCode == null;
   }
   
   public String getApplicationCode() throws XlException
   {
      if (null == m_ApplicationCode)
         throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
      return m_ApplicationCode;
   }
   
   public void setApplicationCode(String value)
   {
      this.m_ApplicationCode = value;
   }
   
   public void resetApplicationCode()
   {
      this.m_ApplicationCode = null;
   }
   
   public boolean isNullDeviceCode()
   {
      return m_DeviceCode == null;
   }
   
   public String getDeviceCode() throws XlException
   {
      if (null == m_DeviceCode)
         throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
      return m_DeviceCode;
   }
   
   public void setDeviceCode(String value)
   {
      this.m_DeviceCode = value;
   }
   
   public void resetDeviceCode()
   {
      this.m_DeviceCode = null;
   }
   
   public boolean isNullDocumentPropertyCode()
   {
      return m_DocumentPropertyCode == null;
   }
   
   public String getDocumentPropertyCode() throws XlException
   {
      if (null == m_DocumentPropertyCode)
         throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
      return m_DocumentPropertyCode;
   }
   
   public void setDocumentPropertyCode(String value)
   {
      this.m_DocumentPropertyCode = value;
   }
   
   public void resetDocumentPropertyCode()
   {
      this.m_DocumentPropertyCode = null;
   }
   
   public boolean isNullOrganisationCode()
   {
      return m_OrganisationCode == null;
   }
   
   public String getOrganisationCode() throws XlException
   {
      if (null == m_OrganisationCode)
         throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
      return m_OrganisationCode;
   }
   
   public void setOrganisationCode(String value)
   {
      this.m_OrganisationCode = value;
   }
   
   public void resetOrganisationCode()
   {
      this.m_OrganisationCode = null;
   }
   
   /**
    * The live list: callers add entries here, created as request.new Property() because Property
    * is an inner class.
    */
   public ArrayList<Property> getProperties()
   {
      return m_Properties;
   }
   
   public boolean isNullRuleCode()
   {
      return m_RuleCode == null;
   }
   
   public String getRuleCode() throws XlException
   {
      if (null == m_RuleCode)
         throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");
      return m_RuleCode;
   }
   
   public void setRuleCode(String value)
   {
      this.m_RuleCode = value;
   }
   
   public void resetRuleCode()
   {
      this.m_RuleCode = null;
   }
   
   /**
    * Each Property carries its own child list of the same type, so entries form a tree of any
    * depth that pack writes by recursion.
    */
   public class Property implements Serializable
   {
      
      
      
      private ArrayList<Property> m_Properties = new ArrayList<Property>();
      private String m_PropertyCode = null;
      private String m_PropertyValue = null;
      
      public void reset()
      {
         m_Properties.clear();
         m_PropertyCode = null;
         m_PropertyValue = null;
      }
      
      public void pack(XmlSerializer serializer, String nodeName) throws XlException
      {
         try
         {
            // The element name comes from the caller; both shown callers pass "Properties".
            serializer.startTag("", nodeName);
            // Child entries are written before this entry's PropertyCode and PropertyValue, and an
            // empty child list writes no wrapper.
            if (m_Properties.size() > 0)
            {
               serializer.startTag("", "Properties");
               for (Property item : this.m_Properties)
                  item.pack(serializer, "Properties");
               serializer.endTag("", "Properties");
            }
            XlSerializationSupport.packAttribute(serializer, "PropertyCode", this.m_PropertyCode);
            XlSerializationSupport.packAttribute(serializer, "PropertyValue", this.m_PropertyValue);
            serializer.endTag("", nodeName);
         }
         catch (Exception ex)
         {
            // A failure deep in the tree is wrapped once at each level on the way up and again by
            // the request's own pack.
            throw new XlException(ex, XlMessagingExceptions.PackingFailed);
         }
      }
      
      public ArrayList<Property> getProperties()
      {
         return m_Properties;
      }
      
      public boolean isNullPropertyCode()
      {
         return m_PropertyCode == null;
      }
      
      public String getPropertyCode() throws XlException
      {
         if (null == m_PropertyCode)
            throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
         return m_PropertyCode;
      }
      
      public void setPropertyCode(String value)
      {
         this.m_PropertyCode = value;
      }
      
      public void resetPropertyCode()
      {
         this.m_PropertyCode = null;
      }
      
      public boolean isNullPropertyValue()
      {
         return m_PropertyValue == null;
      }
      
      public String getPropertyValue() throws XlException
      {
         if (null == m_PropertyValue)
            throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
         return m_PropertyValue;
      }
      
      public void setPropertyValue(String value)
      {
         this.m_PropertyValue = value;
      }
      
      public void resetPropertyValue()
      {
         this.m_PropertyValue = null;
      }
      
   }
   
}
