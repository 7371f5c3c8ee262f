/*
 * Reads the reply to the GetRoot call from an XML pull parser. The constructor runs unpack at
 * once, which fills FolderId and NotificationThreadId from matching child elements and skips any
 * other child. A value stays null when its element is absent, and its getter then throws
 * ElementIsNull.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentControl_GetRootReply implements Serializable 
{
      private	String		m_FolderId;
      private	String		m_NotificationThreadId;
   
      public FolderDocumentControl_GetRootReply(XmlPullParser parser) throws XlException
      {
         m_FolderId = null;
         m_NotificationThreadId = null;
         
         unpack(parser);
      }
   
      // Reset all reply properties
      public void reset()
      {
         m_FolderId = null;
         m_NotificationThreadId = null;
      }
      
      // Unpacker implementation
      public void unpack(XmlPullParser parser) throws XlException
      {
         try
         {
            // Clears old values first, so calling unpack again on a reused reply never keeps a
            // value from an earlier message.
            reset();
            
            int eventType = parser.next();
            // Reading stops at the first END_TAG reached at this level, normally the end of the
            // enclosing reply element. The loop therefore relies on unpackAttribute and
            // cleanupNode consuming each child element through its own end tag; otherwise that end
            // tag would stop the loop early.
            while(eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
            {
               if (eventType == XmlPullParser.START_TAG) 
               {
                  String localName = parser.getName();
                  
                  if(localName.equals("FolderId"))
                     m_FolderId = XlSerializationSupport.unpackAttribute(parser);
                  else if(localName.equals("NotificationThreadId"))
                     m_NotificationThreadId = XlSerializationSupport.unpackAttribute(parser);
                  else
                     XlSerializationSupport.cleanupNode(parser);
               }
               
               // Next item
               eventType = parser.next();
            }
         }
         catch(Exception ex)
         {
            // Parser and helper errors, including the XmlPullParserException and IOException that
            // next() can throw, reach the caller only as UnpackingFailed with the cause attached.
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
         }
      }
      
      // ----- Property FolderId
   
      // Property check
      public boolean isNullFolderId()
      {
         return (m_FolderId == null);
      }
     
      // Get implementation
      public String getFolderId() throws XlException
      {
         // An absent or reset value throws ElementIsNull naming the field, so callers check
         // isNullFolderId first; NotificationThreadId follows the same rule.
         if (m_FolderId == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "FolderId");
         return m_FolderId;
      }
      
      // Set implementation
      public void setFolderId(String value)
      {
         m_FolderId = value;
      }
      
      // Reset implementation
      public void resetFolderId()
      {
         m_FolderId = null;
      }
         
      // ----- Property NotificationThreadId
   
      // Property check
      public boolean isNullNotificationThreadId()
      {
         return (m_NotificationThreadId == null);
      }
     
      // Get implementation
      public String getNotificationThreadId() throws XlException
      {
         if (m_NotificationThreadId == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "NotificationThreadId");
         return m_NotificationThreadId;
      }
      
      // Set implementation
      public void setNotificationThreadId(String value)
      {
         m_NotificationThreadId = value;
      }
      
      // Reset implementation
      public void resetNotificationThreadId()
      {
         m_NotificationThreadId = null;
      }
         
}
