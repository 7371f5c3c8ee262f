/*
 * Holds the reply of the ReadSearchItemsDefault service call, filled by reading XML from an
 * XmlPullParser: three text values plus one nested SearchItem group of six values. The constructor
 * runs unpack at once, and unpack walks the child elements of the current element, storing each
 * known one and handing a SearchItem element to the nested unpack, which walks its own children
 * the same way. Every value is kept as a string that stays null when its element is absent; isNull
 * methods test this, getters throw ElementIsNull on null, and the Boolean getters parse the stored
 * text.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_ReadSearchItemsDefaultReply implements Serializable
{
   
   
   
   private String m_InspectAddRuleCode = null;
   private String m_InspectFolderDocumentId = null;
   /**
    * Kept as raw text; getIsReadOnly converts it to a Boolean on each call.
    */
   private String m_IsReadOnly = null;
   /**
    * Never null: reset and unpack refill this same instance instead of replacing it, so a
    * reference from getSearchItem stays attached to this reply.
    */
   private SearchItem m_SearchItem = new SearchItem();
   
   /**
    * The parser must sit on the start tag of the reply element, because unpack first moves to the
    * next event and reads that element's children.
    */
   public FolderDocumentObjectControl_ReadSearchItemsDefaultReply(XmlPullParser parser) throws XlException
   {
      this.unpack(parser);
   }
   
   public void reset()
   {
      m_InspectAddRuleCode = null;
      m_InspectFolderDocumentId = null;
      m_IsReadOnly = null;
      m_SearchItem.reset();
   }
   
   public void unpack(XmlPullParser parser) throws XlException
   {
      try
      {
         // Clearing first means a reused object never keeps values from an earlier unpack when the
         // new XML leaves an element out.
         this.reset();
         int eventType = parser.next();
         // The loop stops at the first END_TAG at this level, so each branch must consume its
         // child through that child's own end tag; otherwise the child's end tag would stop this
         // loop early. Text and whitespace events are skipped because only START_TAG is acted on.
         while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
         {
            if (eventType == XmlPullParser.START_TAG)
            {
               String nodeName = parser.getName();
               // Names are matched case-sensitively and in any order. A repeated element
               // overwrites the earlier value, and unknown names go to cleanupNode.
               if (nodeName.equals("InspectAddRuleCode"))
                  this.m_InspectAddRuleCode = XlSerializationSupport.unpackAttribute(parser);
               else if (nodeName.equals("InspectFolderDocumentId"))
                  this.m_InspectFolderDocumentId = XlSerializationSupport.unpackAttribute(parser);
               else if (nodeName.equals("IsReadOnly"))
                  this.m_IsReadOnly = XlSerializationSupport.unpackAttribute(parser);
               else if (nodeName.equals("SearchItem"))
                  this.m_SearchItem.unpack(parser);               
               else
                  XlSerializationSupport.cleanupNode(parser);
            }
            eventType = parser.next();
         }
      }
      catch (Exception ex)
      {
         // Every failure is wrapped, including an XlException from SearchItem.unpack, so callers
         // always see UnpackingFailed. Fields read before the failure stay set.
         throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
      }      
   }
   
   public boolean isNullInspectAddRuleCode()
   {
      return m_InspectAddRuleCode == null;
   }
   
   /**
    * Throws instead of returning null; call isNullInspectAddRuleCode first when the element may be
    * absent.
    */
   public String getInspectAddRuleCode() throws XlException
   {
      if (null == m_InspectAddRuleCode)
         throw new XlException(XlGenericExceptions.ElementIsNull, "InspectAddRuleCode");
      return m_InspectAddRuleCode;
   }
   
   public void setInspectAddRuleCode(String value)
   {
      this.m_InspectAddRuleCode = value;
   }
   
   public void resetInspectAddRuleCode()
   {
      this.m_InspectAddRuleCode = null;
   }
   
   public boolean isNullInspectFolderDocumentId()
   {
      return m_InspectFolderDocumentId == null;
   }
   
   public String getInspectFolderDocumentId() throws XlException
   {
      if (null == m_InspectFolderDocumentId)
         throw new XlException(XlGenericExceptions.ElementIsNull, "InspectFolderDocumentId");
      return m_InspectFolderDocumentId;
   }
   
   public void setInspectFolderDocumentId(String value)
   {
      this.m_InspectFolderDocumentId = value;
   }
   
   public void resetInspectFolderDocumentId()
   {
      this.m_InspectFolderDocumentId = null;
   }
   
   public boolean isNullIsReadOnly()
   {
      return m_IsReadOnly == null;
   }
   
   public Boolean getIsReadOnly() throws XlException
   {
      if (null == m_IsReadOnly)
         throw new XlException(XlGenericExceptions.ElementIsNull, "IsReadOnly");
      // new Boolean(String) gives true only for "true" in any letter case, so "TRUE" yields true
      // while "1" or "yes" yield false.
      return new Boolean(m_IsReadOnly);
   }
   
   public void setIsReadOnly(Boolean value)
   {
      // A null argument throws NullPointerException here; use resetIsReadOnly to clear the value.
      // The stored text is "true" or "false".
      this.m_IsReadOnly = value.toString();
   }
   
   public void resetIsReadOnly()
   {
      this.m_IsReadOnly = null;
   }
   
   /**
    * Returns the live instance, so the caller's changes show in this reply and the next unpack
    * overwrites them.
    */
   public SearchItem getSearchItem()
   {
      return m_SearchItem;
   }
   
   /**
    * A non-static inner class, so each instance holds its outer reply, and serializing it also
    * serializes that reply. Outside this class, an instance must be made as reply.new
    * SearchItem().
    */
   public class SearchItem implements Serializable
   {
      
      
      private String m_HasChildNodes = null;
      private String m_IsSelectable = null;
      private String m_SearchItemId = null;
      private String m_SearchItemImage = null;
      private String m_SearchItemName = null;
      private String m_SearchItemTitle = null;
      
      public void reset()
      {
         m_HasChildNodes = null;
         m_IsSelectable = null;
         m_SearchItemId = null;
         m_SearchItemImage = null;
         m_SearchItemName = null;
         m_SearchItemTitle = null;
      }
      
      public void unpack(XmlPullParser parser) throws XlException
      {
         try
         {
            // Cleared first so a SearchItem element without some children leaves those values null
            // rather than stale.
            this.reset();
            int eventType = parser.next();
            // Same stopping rule as the outer loop. It ends on the SearchItem end tag, and the
            // outer loop's next call then moves past that tag.
            while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
            {
               if (eventType == XmlPullParser.START_TAG)
               {
                  String nodeName = parser.getName();
                  if (nodeName.equals("HasChildNodes"))
                     this.m_HasChildNodes = XlSerializationSupport.unpackAttribute(parser);
                  else if (nodeName.equals("IsSelectable"))
                     this.m_IsSelectable = XlSerializationSupport.unpackAttribute(parser);
                  else if (nodeName.equals("SearchItemId"))
                     this.m_SearchItemId = XlSerializationSupport.unpackAttribute(parser);
                  else if (nodeName.equals("SearchItemImage"))
                     this.m_SearchItemImage = XlSerializationSupport.unpackAttribute(parser);
                  else if (nodeName.equals("SearchItemName"))
                     this.m_SearchItemName = XlSerializationSupport.unpackAttribute(parser);
                  else if (nodeName.equals("SearchItemTitle"))
                     this.m_SearchItemTitle = XlSerializationSupport.unpackAttribute(parser);               
                  else
                     XlSerializationSupport.cleanupNode(parser);
               }
               eventType = parser.next();
            }
         }
         catch (Exception ex)
         {
            // Wrapped here and then wrapped again by the outer unpack's catch.
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
         }      
      }
      
      public boolean isNullHasChildNodes()
      {
         return m_HasChildNodes == null;
      }
      
      public Boolean getHasChildNodes() throws XlException
      {
         if (null == m_HasChildNodes)
            throw new XlException(XlGenericExceptions.ElementIsNull, "HasChildNodes");
         // Parsed by the same rule as IsReadOnly: only "true" in any case gives true.
         return new Boolean(m_HasChildNodes);
      }
      
      public void setHasChildNodes(Boolean value)
      {
         this.m_HasChildNodes = value.toString();
      }
      
      public void resetHasChildNodes()
      {
         this.m_HasChildNodes = null;
      }
      
      public boolean isNullIsSelectable()
      {
         return m_IsSelectable == null;
      }
      
      public Boolean getIsSelectable() throws XlException
      {
         if (null == m_IsSelectable)
            throw new XlException(XlGenericExceptions.ElementIsNull, "IsSelectable");
         return new Boolean(m_IsSelectable);
      }
      
      public void setIsSelectable(Boolean value)
      {
         this.m_IsSelectable = value.toString();
      }
      
      public void resetIsSelectable()
      {
         this.m_IsSelectable = null;
      }
      
      public boolean isNullSearchItemId()
      {
         return m_SearchItemId == null;
      }
      
      /**
       * Kept as text with no conversion, unlike the two Boolean values of this group.
       */
      public String getSearchItemId() throws XlException
      {
         if (null == m_SearchItemId)
            throw new XlException(XlGenericExceptions.ElementIsNull, "SearchItemId");
         return m_SearchItemId;
      }
      
      public void setSearchItemId(String value)
      {
         this.m_SearchItemId = value;
      }
      
      public void resetSearchItemId()
      {
         this.m_SearchItemId = null;
      }
      
      public boolean isNullSearchItemImage()
      {
         return m_SearchItemImage == null;
      }
      
      public String getSearchItemImage() throws XlException
      {
         if (null == m_SearchItemImage)
            throw new XlException(XlGenericExceptions.ElementIsNull, "SearchItemImage");
         return m_SearchItemImage;
      }
      
      public void setSearchItemImage(String value)
      {
         this.m_SearchItemImage = value;
      }
      
      public void resetSearchItemImage()
      {
         this.m_SearchItemImage = null;
      }
      
      public boolean isNullSearchItemName()
      {
         return m_SearchItemName == null;
      }
      
      public String getSearchItemName() throws XlException
      {
         if (null == m_SearchItemName)
            throw new XlException(XlGenericExceptions.ElementIsNull, "SearchItemName");
         return m_SearchItemName;
      }
      
      public void setSearchItemName(String value)
      {
         this.m_SearchItemName = value;
      }
      
      public void resetSearchItemName()
      {
         this.m_SearchItemName = null;
      }
      
      public boolean isNullSearchItemTitle()
      {
         return m_SearchItemTitle == null;
      }
      
      public String getSearchItemTitle() throws XlException
      {
         if (null == m_SearchItemTitle)
            throw new XlException(XlGenericExceptions.ElementIsNull, "SearchItemTitle");
         return m_SearchItemTitle;
      }
      
      public void setSearchItemTitle(String value)
      {
         this.m_SearchItemTitle = value;
      }
      
      public void resetSearchItemTitle()
      {
         this.m_SearchItemTitle = null;
      }
      
   }
   
}
