/*
 * Builds a request that asks a remote service to run its QueryFilesByRule operation, carrying
 * optional string codes, search text, two numeric row counts and a tree of property code/value
 * pairs. Callers fill the fields through setters and the live property lists, then call send,
 * which passes this object to a new XlRequest for a fixed service path and wraps the raw answer in
 * a reply object. pack writes the fields as attributes of a QueryFilesByRule element, with nested
 * Properties elements for the property tree. Unset fields stay null, their getters throw
 * ElementIsNull, and reset clears everything so the object can be reused.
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

public class FolderDocumentObjectControl_QueryFilesByRuleRequest implements IXlMessageRequest, Serializable
{
   /**
    * Transient, so a deserialized copy has no connection and send() throws NoConnectionAvailable
    * until send(Connection) supplies one.
    */
   private transient XlConnection m_Connection;
   public FolderDocumentObjectControl_QueryFilesByRuleRequest(XlConnection Connection) 
   {
      m_Connection = Connection;
   }

   public FolderDocumentObjectControl_QueryFilesByRuleReply send() throws XlException
   {
      // Without a connection there is nowhere to post, so the code falls through to the
      // NoConnectionAvailable exception instead of failing on null.
      if (m_Connection != null)
      {
         XlRequest request = m_Connection.createRequest();
         // A fresh XlRequest is created on every call, and the operation name matches the root tag
         // that pack writes.
         return new FolderDocumentObjectControl_QueryFilesByRuleReply(request.postServiceRequest(this,"/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl","QueryFilesByRule"));
      }

      throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
   }

   public FolderDocumentObjectControl_QueryFilesByRuleReply send(XlConnection Connection) throws XlException
   {
      // The new connection replaces the stored one, so later calls to send() with no argument
      // reuse it.
      m_Connection = Connection;
      return send();
   }


   public void reset() 
   {
      m_ApplicationCode = null;
      m_DeviceCode = null;
      m_ItemSearchText = null;
      m_MaxRowCount = null;
      m_OrganisationCode = null;
      // The list is cleared in place rather than replaced, so a list obtained earlier from
      // getProperties stays attached and is now empty.
      m_Properties.clear();
      m_RuleCode = null;
      m_SkipRowCount = null;
   }

   public void pack(XmlSerializer serializer) throws XlException
   {
      try
      {
         serializer.startTag("","QueryFilesByRule");
         XlSerializationSupport.packAttribute(serializer,"ApplicationCode",m_ApplicationCode);
         XlSerializationSupport.packAttribute(serializer,"DeviceCode",m_DeviceCode);
         XlSerializationSupport.packAttribute(serializer,"ItemSearchText",m_ItemSearchText);
         XlSerializationSupport.packAttribute(serializer,"MaxRowCount",m_MaxRowCount);
         XlSerializationSupport.packAttribute(serializer,"OrganisationCode",m_OrganisationCode);
         // When no properties were added, the Properties wrapper element is left out entirely
         // rather than written empty.
         if (m_Properties.size()>0) 
         {
            serializer.startTag("","Properties");
            for(Property oit: m_Properties)
            {
               // Each top-level Property writes its own element, also named Properties, inside the
               // wrapper and recurses into its children.
               oit.pack(serializer,"Properties");
            }
            serializer.endTag("","Properties");
         }
         XlSerializationSupport.packAttribute(serializer,"RuleCode",m_RuleCode);
         XlSerializationSupport.packAttribute(serializer,"SkipRowCount",m_SkipRowCount);
         serializer.endTag("","QueryFilesByRule");
      }
      catch(Exception e)
      {
         // Any exception raised while writing, including serializer I/O errors, is rethrown as
         // PackingFailed with the original as its cause.
         throw new XlException(e,XlMessagingExceptions.PackingFailed);
      }
   }
   private String m_ApplicationCode = null;
   public boolean isNullApplicationCode()
   {
      return m_ApplicationCode == null;
   }

   /**
    * Throws rather than returning null, so callers that cannot be sure a value was set should
    * check isNullApplicationCode first; the other getters follow the same rule.
    */
   public String getApplicationCode() throws XlException
   {
      if (m_ApplicationCode==null)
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

   private String m_DeviceCode = null;
   public boolean isNullDeviceCode()
   {
      return m_DeviceCode == null;
   }

   public String getDeviceCode() throws XlException
   {
      if (m_DeviceCode==null)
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

   private String m_ItemSearchText = null;
   public boolean isNullItemSearchText()
   {
      return m_ItemSearchText == null;
   }

   public String getItemSearchText() throws XlException
   {
      if (m_ItemSearchText==null)
         throw new XlException(XlGenericExceptions.ElementIsNull,"ItemSearchText");
      return m_ItemSearchText;
   }


   public void setItemSearchText(String val) 
   {
      m_ItemSearchText = val;
   }

   public void resetItemSearchText() 
   {
      m_ItemSearchText = null;
   }

   /**
    * Kept as text even though the accessors use Long: setMaxRowCount(50L) stores "50", and
    * getMaxRowCount parses it back to 50.
    */
   private String m_MaxRowCount = null;
   public boolean isNullMaxRowCount()
   {
      return m_MaxRowCount == null;
   }

   public Long getMaxRowCount() throws XlException
   {
      if (m_MaxRowCount==null)
         throw new XlException(XlGenericExceptions.ElementIsNull,"MaxRowCount");
      return new Long(m_MaxRowCount);
   }


   /**
    * Passing null throws a NullPointerException from toString; use resetMaxRowCount to clear the
    * value instead.
    */
   public void setMaxRowCount(Long val) 
   {
      m_MaxRowCount = val.toString();
   }

   public void resetMaxRowCount() 
   {
      m_MaxRowCount = null;
   }

   private String m_OrganisationCode = null;
   public boolean isNullOrganisationCode()
   {
      return m_OrganisationCode == null;
   }

   public String getOrganisationCode() throws XlException
   {
      if (m_OrganisationCode==null)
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
    * Inner, non-static class, so each Property is created through an existing request, as
    * request.new Property(); each one holds its own child list, so properties form a tree.
    */
   public class Property implements Serializable
   {
      public void reset() 
      {
         // Clears only this property's children and its own code and value, not the enclosing
         // request's list, because this class declares its own m_Properties.
         m_Properties.clear();
         m_PropertyCode = null;
         m_PropertyValue = null;
      }

      public void pack(XmlSerializer serializer,String tag) throws XlException
      {
         try
         {
            serializer.startTag("",tag);
            // Children are written before this property's code and value, and the recursion goes
            // as deep as the nesting of the child lists.
            if (m_Properties.size()>0) 
            {
               serializer.startTag("","Properties");
               for(Property oit: m_Properties)
               {
                  oit.pack(serializer,"Properties");
               }
               serializer.endTag("","Properties");
            }
            XlSerializationSupport.packAttribute(serializer,"PropertyCode",m_PropertyCode);
            XlSerializationSupport.packAttribute(serializer,"PropertyValue",m_PropertyValue);
            serializer.endTag("",tag);
         }
         catch(Exception e)
         {
            throw new XlException(e,XlMessagingExceptions.PackingFailed);
         }
      }
      /**
       * Same name as the request's list but a separate field; inside this class it always refers
       * to this property's children.
       */
      private ArrayList<Property> m_Properties = new ArrayList<Property>();
      /**
       * Returns the live list, so adding to it is how child properties are attached.
       */
      public ArrayList<Property> getProperties() 
      {
         return m_Properties;
      }

      private String m_PropertyCode = null;
      public boolean isNullPropertyCode()
      {
         return m_PropertyCode == null;
      }

      public String getPropertyCode() throws XlException
      {
         if (m_PropertyCode==null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"PropertyCode");
         return m_PropertyCode;
      }


      public void setPropertyCode(String val) 
      {
         m_PropertyCode = val;
      }

      public void resetPropertyCode() 
      {
         m_PropertyCode = null;
      }

      private String m_PropertyValue = null;
      public boolean isNullPropertyValue()
      {
         return m_PropertyValue == null;
      }

      public String getPropertyValue() throws XlException
      {
         if (m_PropertyValue==null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"PropertyValue");
         return m_PropertyValue;
      }


      public void setPropertyValue(String val) 
      {
         m_PropertyValue = val;
      }

      public void resetPropertyValue() 
      {
         m_PropertyValue = null;
      }

   }
   private ArrayList<Property> m_Properties = new ArrayList<Property>();
   /**
    * Returns the live top-level list; items added here are what pack writes under the Properties
    * wrapper.
    */
   public ArrayList<Property> getProperties() 
   {
      return m_Properties;
   }

   private String m_RuleCode = null;
   public boolean isNullRuleCode()
   {
      return m_RuleCode == null;
   }

   public String getRuleCode() throws XlException
   {
      if (m_RuleCode==null)
         throw new XlException(XlGenericExceptions.ElementIsNull,"RuleCode");
      return m_RuleCode;
   }


   public void setRuleCode(String val) 
   {
      m_RuleCode = val;
   }

   public void resetRuleCode() 
   {
      m_RuleCode = null;
   }

   /**
    * Same text storage as MaxRowCount: setSkipRowCount(20L) stores "20" and getSkipRowCount parses
    * it back to 20.
    */
   private String m_SkipRowCount = null;
   public boolean isNullSkipRowCount()
   {
      return m_SkipRowCount == null;
   }

   public Long getSkipRowCount() throws XlException
   {
      if (m_SkipRowCount==null)
         throw new XlException(XlGenericExceptions.ElementIsNull,"SkipRowCount");
      return new Long(m_SkipRowCount);
   }


   /**
    * A null argument throws a NullPointerException here; resetSkipRowCount clears the value.
    */
   public void setSkipRowCount(Long val) 
   {
      m_SkipRowCount = val.toString();
   }

   public void resetSkipRowCount() 
   {
      m_SkipRowCount = null;
   }

}
