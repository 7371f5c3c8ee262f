/*
 * Reads the XML reply of a timeline-items query into objects: a row count, a list of folder
 * document object functions and a list of timeline items, where each item carries its own list of
 * folder document object class lists. The outer unpack walks the reply's children with an
 * XmlPullParser. It passes each list entry's start tag to that entry class's unpack, which reads
 * the entry's children and returns with the parser on the entry's end tag. All scalar values are
 * kept as the raw element text, and typed getters convert them on demand to Long, Date or a
 * display-mode type, throwing XlException when the value is absent. Each unpack begins with reset,
 * and any failure while reading surfaces as an XlException with the UnpackingFailed code.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * The inner classes are non-static, so each instance is tied to an enclosing reply; unpack creates
 * them through this reply, and code outside would need a reply instance to create one. Java
 * serialization of an inner instance also writes its enclosing reply. The constructor runs unpack
 * at once, so a malformed reply throws from the constructor and no half-built reply is returned.
 */
public class FolderDocumentObjectControl_QueryTimelineItemsReply implements Serializable
{
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
// FolderDocumentObjectFunction class
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
public class FolderDocumentObjectFunction implements Serializable
{

   // ----------------------------------
   // local member variables & objects
   // ----------------------------------
   private String m_DocumentClassFunctionId = null;
   /**
    * Each field holds the element text as unpackAttribute returned it, or null when the element
    * was absent or after a reset.
    */
   private String m_FolderDocumentId = null;
   /**
    * Stored as text rather than as the display-mode type; the getter converts it with fromString
    * on each call, and the setter stores the text of getValue().
    */
   private String m_FolderDocumentObjectFunctionDisplayMode = null;
   private String m_FolderDocumentObjectFunctionSessionId = null;

   // ----------------------------------
   // management methods
   // ----------------------------------
   public void reset()
   {
      m_DocumentClassFunctionId = null;
      m_FolderDocumentId = null;
      m_FolderDocumentObjectFunctionDisplayMode = null;
      m_FolderDocumentObjectFunctionSessionId = null;
   }

   // ----------------------------------
   // serialization methods
   // ----------------------------------
   public void unpack(XmlPullParser _InParser) throws XlException
   {
      // Expects the parser on this entry's own start tag: the first next() steps into its
      // children, and the loop ends on the matching end tag. Calling reset first means a reused
      // object never keeps values from an earlier unpack, and elements absent from this entry stay
      // null.
      try
      {
         // init
         reset();

         // unpack
         int eventType = _InParser.next();
         // The loop stops at the first END_TAG it meets, so every branch below must leave the
         // parser on the end tag of the child it handled. A branch that stopped short would end
         // this entry at that child's end tag and leave the rest to the caller's loop.
         while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
         {
            // Text, whitespace and other non-tag events between children fall through here and are
            // skipped by the next() below.
            if (eventType == XmlPullParser.START_TAG)
            {
               // parse the element tag(s)...
               String elementName = _InParser.getName();
               // Names are matched exactly and case-sensitively with equals. A repeated element
               // overwrites the earlier value, and names not listed are handed to cleanupNode
               // rather than stored.
               if (elementName.equals("DocumentClassFunctionId")) { m_DocumentClassFunctionId = XlSerializationSupport.unpackAttribute(_InParser); }
               else if (elementName.equals("FolderDocumentId")) { m_FolderDocumentId = XlSerializationSupport.unpackAttribute(_InParser); }
               else if (elementName.equals("FolderDocumentObjectFunctionDisplayMode")) { m_FolderDocumentObjectFunctionDisplayMode = XlSerializationSupport.unpackAttribute(_InParser); }
               else if (elementName.equals("FolderDocumentObjectFunctionSessionId")) { m_FolderDocumentObjectFunctionSessionId = XlSerializationSupport.unpackAttribute(_InParser); }
               else
               {
                  // ** we only do well-known types! **
                  XlSerializationSupport.cleanupNode(_InParser);
               }
            }

            // move to next element...
            eventType = _InParser.next();
         }
      }
      catch (Exception ex)
      {
         // Every exception caught while reading, including an XlException raised by
         // unpackAttribute, is rethrown as an XlException with the UnpackingFailed code, so
         // callers see one failure type.
         throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
      }
   }

   // ----------------------------------
   // getters, setters and resetters
   // ----------------------------------
   // DocumentClassFunctionId
   public boolean isNullDocumentClassFunctionId()
   {
      return (m_DocumentClassFunctionId == null);
   }

   /**
    * Getters never return null: an absent value throws ElementIsNull carrying the element name, so
    * call isNullDocumentClassFunctionId first when the element may be missing.
    */
   public String getDocumentClassFunctionId() throws XlException
   {
      if (m_DocumentClassFunctionId == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionId");

      return m_DocumentClassFunctionId;
   }

   public void setDocumentClassFunctionId(String _Value)
   {
      m_DocumentClassFunctionId = _Value;
   }

   public void resetDocumentClassFunctionId()
   {
      m_DocumentClassFunctionId = null;
   }

   // FolderDocumentId
   public boolean isNullFolderDocumentId()
   {
      return (m_FolderDocumentId == null);
   }

   public String getFolderDocumentId() throws XlException
   {
      if (m_FolderDocumentId == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");

      return m_FolderDocumentId;
   }

   public void setFolderDocumentId(String _Value)
   {
      m_FolderDocumentId = _Value;
   }

   public void resetFolderDocumentId()
   {
      m_FolderDocumentId = null;
   }

   // FolderDocumentObjectFunctionDisplayMode
   public boolean isNullFolderDocumentObjectFunctionDisplayMode()
   {
      return (m_FolderDocumentObjectFunctionDisplayMode == null);
   }

   /**
    * Throws ElementIsNull when absent; otherwise the stored text goes through fromString on every
    * call, so whatever fromString does with unexpected text happens here at read time, not during
    * unpack.
    */
   public FolderDocumentObjectFunctionDisplayMode getFolderDocumentObjectFunctionDisplayMode() throws XlException
   {
      if (m_FolderDocumentObjectFunctionDisplayMode == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectFunctionDisplayMode");

      return FolderDocumentObjectFunctionDisplayMode.fromString(m_FolderDocumentObjectFunctionDisplayMode);
   }

   /**
    * A null argument throws NullPointerException at _Value.getValue();
    * resetFolderDocumentObjectFunctionDisplayMode is the way to clear the value.
    */
   public void setFolderDocumentObjectFunctionDisplayMode(FolderDocumentObjectFunctionDisplayMode _Value)
   {
      m_FolderDocumentObjectFunctionDisplayMode = _Value.getValue().toString();
   }

   public void resetFolderDocumentObjectFunctionDisplayMode()
   {
      m_FolderDocumentObjectFunctionDisplayMode = null;
   }

   // FolderDocumentObjectFunctionSessionId
   public boolean isNullFolderDocumentObjectFunctionSessionId()
   {
      return (m_FolderDocumentObjectFunctionSessionId == null);
   }

   public String getFolderDocumentObjectFunctionSessionId() throws XlException
   {
      if (m_FolderDocumentObjectFunctionSessionId == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectFunctionSessionId");

      return m_FolderDocumentObjectFunctionSessionId;
   }

   public void setFolderDocumentObjectFunctionSessionId(String _Value)
   {
      m_FolderDocumentObjectFunctionSessionId = _Value;
   }

   public void resetFolderDocumentObjectFunctionSessionId()
   {
      m_FolderDocumentObjectFunctionSessionId = null;
   }
}
// -- end of FolderDocumentObjectFunction class
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
// FolderDocumentObjectClassList class
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
public class FolderDocumentObjectClassList implements Serializable
{

   // ----------------------------------
   // local member variables & objects
   // ----------------------------------
   private String m_FolderDocumentClassListId = null;
   /**
    * Like the display mode in FolderDocumentObjectFunction, this is kept as text and converted
    * with fromString by its getter.
    */
   private String m_FolderDocumentObjectClassListDisplayMode = null;

   // ----------------------------------
   // management methods
   // ----------------------------------
   public void reset()
   {
      m_FolderDocumentClassListId = null;
      m_FolderDocumentObjectClassListDisplayMode = null;
   }

   // ----------------------------------
   // serialization methods
   // ----------------------------------
   public void unpack(XmlPullParser _InParser) throws XlException
   {
      // Follows the same protocol as FolderDocumentObjectFunction.unpack: it is entered on the
      // entry's start tag, resets first and returns on the entry's end tag. TimelineItem.unpack
      // calls it once for each child of a FolderDocumentObjectClassLists element.
      try
      {
         // init
         reset();

         // unpack
         int eventType = _InParser.next();
         while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
         {
            if (eventType == XmlPullParser.START_TAG)
            {
               // parse the element tag(s)...
               String elementName = _InParser.getName();
               // Only these two child names are stored; any other child goes to cleanupNode, and a
               // repeated name keeps its last value.
               if (elementName.equals("FolderDocumentClassListId")) { m_FolderDocumentClassListId = XlSerializationSupport.unpackAttribute(_InParser); }
               else if (elementName.equals("FolderDocumentObjectClassListDisplayMode")) { m_FolderDocumentObjectClassListDisplayMode = XlSerializationSupport.unpackAttribute(_InParser); }
               else
               {
                  // ** we only do well-known types! **
                  XlSerializationSupport.cleanupNode(_InParser);
               }
            }

            // move to next element...
            eventType = _InParser.next();
         }
      }
      catch (Exception ex)
      {
         // Wrapped as UnpackingFailed; TimelineItem.unpack catches this exception in turn and
         // wraps it once more.
         throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
      }
   }

   // ----------------------------------
   // getters, setters and resetters
   // ----------------------------------
   // FolderDocumentClassListId
   public boolean isNullFolderDocumentClassListId()
   {
      return (m_FolderDocumentClassListId == null);
   }

   public String getFolderDocumentClassListId() throws XlException
   {
      if (m_FolderDocumentClassListId == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListId");

      return m_FolderDocumentClassListId;
   }

   public void setFolderDocumentClassListId(String _Value)
   {
      m_FolderDocumentClassListId = _Value;
   }

   public void resetFolderDocumentClassListId()
   {
      m_FolderDocumentClassListId = null;
   }

   // FolderDocumentObjectClassListDisplayMode
   public boolean isNullFolderDocumentObjectClassListDisplayMode()
   {
      return (m_FolderDocumentObjectClassListDisplayMode == null);
   }

   /**
    * Throws ElementIsNull when absent; otherwise it converts the stored text through fromString on
    * each call.
    */
   public FolderDocumentObjectClassListDisplayMode getFolderDocumentObjectClassListDisplayMode() throws XlException
   {
      if (m_FolderDocumentObjectClassListDisplayMode == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectClassListDisplayMode");

      return FolderDocumentObjectClassListDisplayMode.fromString(m_FolderDocumentObjectClassListDisplayMode);
   }

   /**
    * A null argument throws NullPointerException; use
    * resetFolderDocumentObjectClassListDisplayMode to clear the value instead.
    */
   public void setFolderDocumentObjectClassListDisplayMode(FolderDocumentObjectClassListDisplayMode _Value)
   {
      m_FolderDocumentObjectClassListDisplayMode = _Value.getValue().toString();
   }

   public void resetFolderDocumentObjectClassListDisplayMode()
   {
      m_FolderDocumentObjectClassListDisplayMode = null;
   }
}
// -- end of FolderDocumentObjectClassList class
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
// TimelineItem class
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
public class TimelineItem implements Serializable
{

   // ----------------------------------
   // local member variables & objects
   // ----------------------------------
   private ArrayList<FolderDocumentObjectClassList> m_FolderDocumentObjectClassLists = new ArrayList<FolderDocumentObjectClassList>();
   /**
    * Both colors are stored as decimal text and exposed as Long by their getters and setters.
    */
   private String m_TimelineItemBackgroundColor = null;
   /**
    * The getter parses this text with the pattern yyyy/MM/dd HH:mm:ss:SSS, and both setters write
    * it in that form, e.g. "2020/01/02 03:04:05:007".
    */
   private String m_TimelineItemCreateTime = null;
   private String m_TimelineItemCreateUserDisplayName = null;
   private String m_TimelineItemForegroundColor = null;
   private String m_TimelineItemId = null;
   private String m_TimelineItemImage = null;
   private String m_TimelineItemText = null;

   // ----------------------------------
   // management methods
   // ----------------------------------
   public void reset()
   {
      // clear() empties the same list instance that getFolderDocumentObjectClassLists hands out,
      // so a caller still holding that list sees it emptied too.
      m_FolderDocumentObjectClassLists.clear();
      m_TimelineItemBackgroundColor = null;
      m_TimelineItemCreateTime = null;
      m_TimelineItemCreateUserDisplayName = null;
      m_TimelineItemForegroundColor = null;
      m_TimelineItemId = null;
      m_TimelineItemImage = null;
      m_TimelineItemText = null;
   }

   // ----------------------------------
   // serialization methods
   // ----------------------------------
   public void unpack(XmlPullParser _InParser) throws XlException
   {
      // Entered on one timeline item's start tag. reset clears both the scalars and the nested
      // list, so a reused item does not append to entries from an earlier unpack.
      try
      {
         // init
         reset();

         // unpack
         int eventType = _InParser.next();
         // Ends on the item's own end tag, which is why each branch, including the nested list
         // loop, must leave the parser on the end tag of the child it read.
         while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
         {
            if (eventType == XmlPullParser.START_TAG)
            {
               // parse the element tag(s)...
               String elementName = _InParser.getName();
               // The list element has no class of its own: the loop below reads its children
               // inline and ends on the list's end tag, and the outer next() then steps past it.
               if (elementName.equals("FolderDocumentObjectClassLists"))
               {
                  // unpack...
                  int eventType2 = _InParser.next();
                  // Reads entries until the FolderDocumentObjectClassLists end tag; an empty list
                  // element reaches that end tag on the first next(), so the loop ends at once and
                  // adds nothing.
                  while ((eventType2 != XmlPullParser.END_DOCUMENT) && (eventType2 != XmlPullParser.END_TAG))
                  {
                     // Every start tag inside the list is treated as one entry, whatever its name.
                     // The entry's unpack returns on its end tag, and the next() below moves on to
                     // the following sibling.
                     if (eventType2 == XmlPullParser.START_TAG)
                     {
                        // read the list items
                        FolderDocumentObjectClassList value = new FolderDocumentObjectClassList();
                        value.unpack(_InParser);
                        // If the list element occurs twice in one item, entries from both
                        // occurrences are appended, because the list is cleared only by reset at
                        // the start.
                        m_FolderDocumentObjectClassLists.add(value);                     }

                     // move to next element...
                     eventType2 = _InParser.next();
                  }
               }
               else if (elementName.equals("TimelineItemBackgroundColor")) { m_TimelineItemBackgroundColor = XlSerializationSupport.unpackAttribute(_InParser); }
               else if (elementName.equals("TimelineItemCreateTime")) { m_TimelineItemCreateTime = XlSerializationSupport.unpackAttribute(_InParser); }
               else if (elementName.equals("TimelineItemCreateUserDisplayName")) { m_TimelineItemCreateUserDisplayName = XlSerializationSupport.unpackAttribute(_InParser); }
               else if (elementName.equals("TimelineItemForegroundColor")) { m_TimelineItemForegroundColor = XlSerializationSupport.unpackAttribute(_InParser); }
               else if (elementName.equals("TimelineItemId")) { m_TimelineItemId = XlSerializationSupport.unpackAttribute(_InParser); }
               else if (elementName.equals("TimelineItemImage")) { m_TimelineItemImage = XlSerializationSupport.unpackAttribute(_InParser); }
               else if (elementName.equals("TimelineItemText")) { m_TimelineItemText = XlSerializationSupport.unpackAttribute(_InParser); }
               else
               {
                  // ** we only do well-known types! **
                  XlSerializationSupport.cleanupNode(_InParser);
               }
            }

            // move to next element...
            eventType = _InParser.next();
         }
      }
      catch (Exception ex)
      {
         throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
      }
   }

   // ----------------------------------
   // getters, setters and resetters
   // ----------------------------------
   // FolderDocumentObjectClassLists
   public ArrayList<FolderDocumentObjectClassList> getFolderDocumentObjectClassLists()
   {
      return m_FolderDocumentObjectClassLists;
   }

   // TimelineItemBackgroundColor
   public boolean isNullTimelineItemBackgroundColor()
   {
      return (m_TimelineItemBackgroundColor == null);
   }

   /**
    * Converts with new Long on each call, e.g. "16711680" gives 16711680L. Text that is not a
    * decimal long throws NumberFormatException straight to the caller rather than an XlException.
    */
   public Long getTimelineItemBackgroundColor() throws XlException
   {
      if (m_TimelineItemBackgroundColor == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "TimelineItemBackgroundColor");

      return new Long(m_TimelineItemBackgroundColor);
   }

   /**
    * Stores _Value.toString(), so 16711680L becomes "16711680". A null argument throws
    * NullPointerException; use resetTimelineItemBackgroundColor to clear the value.
    */
   public void setTimelineItemBackgroundColor(Long _Value)
   {
      m_TimelineItemBackgroundColor = _Value.toString();
   }

   public void resetTimelineItemBackgroundColor()
   {
      m_TimelineItemBackgroundColor = null;
   }

   // TimelineItemCreateTime
   public boolean isNullTimelineItemCreateTime()
   {
      return (m_TimelineItemCreateTime == null);
   }

   /**
    * Throws ElementIsNull when the value is absent, and InvalidDateTimeValue carrying the raw text
    * when the text cannot be parsed. The text is read as a time in the JVM's default time zone.
    */
   public Date getTimelineItemCreateTime() throws XlException
   {
      if (m_TimelineItemCreateTime == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "TimelineItemCreateTime");

      // parse the date time
      Date result = null;
      try
      {
         // A new SimpleDateFormat is made per call, so no instance of that non-thread-safe class
         // is shared. Parsing is lenient by default and reads from the start of the text, so
         // "2020/01/02 03:04:05:007" yields that instant plus 7 ms.
         result = (new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS")).parse(m_TimelineItemCreateTime);
      }
      catch (Exception ex)
      {
         throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_TimelineItemCreateTime);
      }
      return result;
   }

   /**
    * Formats in the default time zone and writes the Date's own milliseconds as three digits, so 7
    * ms ends the text with ":007". A null Date makes format throw.
    */
   public void setTimelineItemCreateTime(Date _Value)
   {
      m_TimelineItemCreateTime = (new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS")).format(_Value);
   }

   /**
    * The Date's own milliseconds are dropped and _Milliseconds is used instead. %03d pads the
    * value but does not limit it, so 7 gives ":007" while 1234 gives ":1234".
    */
   public void setTimelineItemCreateTime(Date _Value, int _Milliseconds)
   {
      // The pattern stops at the seconds, so this appends the one millisecond group, e.g.
      // "2020/01/02 03:04:05:007".
      m_TimelineItemCreateTime = (new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss")).format(_Value)
         + String.format(":%03d", Integer.valueOf(_Milliseconds));
   }

   public void resetTimelineItemCreateTime()
   {
      m_TimelineItemCreateTime = null;
   }

   // TimelineItemCreateUserDisplayName
   public boolean isNullTimelineItemCreateUserDisplayName()
   {
      return (m_TimelineItemCreateUserDisplayName == null);
   }

   public String getTimelineItemCreateUserDisplayName() throws XlException
   {
      if (m_TimelineItemCreateUserDisplayName == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "TimelineItemCreateUserDisplayName");

      return m_TimelineItemCreateUserDisplayName;
   }

   public void setTimelineItemCreateUserDisplayName(String _Value)
   {
      m_TimelineItemCreateUserDisplayName = _Value;
   }

   public void resetTimelineItemCreateUserDisplayName()
   {
      m_TimelineItemCreateUserDisplayName = null;
   }

   // TimelineItemForegroundColor
   public boolean isNullTimelineItemForegroundColor()
   {
      return (m_TimelineItemForegroundColor == null);
   }

   /**
    * Converts the same way as the background color: decimal text becomes a Long, and other text
    * throws NumberFormatException.
    */
   public Long getTimelineItemForegroundColor() throws XlException
   {
      if (m_TimelineItemForegroundColor == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "TimelineItemForegroundColor");

      return new Long(m_TimelineItemForegroundColor);
   }

   /**
    * A null argument throws NullPointerException; use resetTimelineItemForegroundColor to clear
    * the value.
    */
   public void setTimelineItemForegroundColor(Long _Value)
   {
      m_TimelineItemForegroundColor = _Value.toString();
   }

   public void resetTimelineItemForegroundColor()
   {
      m_TimelineItemForegroundColor = null;
   }

   // TimelineItemId
   public boolean isNullTimelineItemId()
   {
      return (m_TimelineItemId == null);
   }

   public String getTimelineItemId() throws XlException
   {
      if (m_TimelineItemId == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "TimelineItemId");

      return m_TimelineItemId;
   }

   public void setTimelineItemId(String _Value)
   {
      m_TimelineItemId = _Value;
   }

   public void resetTimelineItemId()
   {
      m_TimelineItemId = null;
   }

   // TimelineItemImage
   public boolean isNullTimelineItemImage()
   {
      return (m_TimelineItemImage == null);
   }

   public String getTimelineItemImage() throws XlException
   {
      if (m_TimelineItemImage == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "TimelineItemImage");

      return m_TimelineItemImage;
   }

   public void setTimelineItemImage(String _Value)
   {
      m_TimelineItemImage = _Value;
   }

   public void resetTimelineItemImage()
   {
      m_TimelineItemImage = null;
   }

   // TimelineItemText
   public boolean isNullTimelineItemText()
   {
      return (m_TimelineItemText == null);
   }

   public String getTimelineItemText() throws XlException
   {
      if (m_TimelineItemText == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "TimelineItemText");

      return m_TimelineItemText;
   }

   public void setTimelineItemText(String _Value)
   {
      m_TimelineItemText = _Value;
   }

   public void resetTimelineItemText()
   {
      m_TimelineItemText = null;
   }
}
// -- end of TimelineItem class
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

   // ----------------------------------
   // local member variables & objects
   // ----------------------------------
   private String m_AvailableRowCount = null;
   /**
    * Holds the entries of every FolderDocumentObjectFunctions element in document order;
    * getFolderDocumentObjectFunctions returns this list itself.
    */
   private ArrayList<FolderDocumentObjectFunction> m_FolderDocumentObjectFunctions = new ArrayList<FolderDocumentObjectFunction>();
   /**
    * Holds the entries of every TimelineItems element in document order; getTimelineItems returns
    * this list itself.
    */
   private ArrayList<TimelineItem> m_TimelineItems = new ArrayList<TimelineItem>();

   // ----------------------------------
   // management methods
   // ----------------------------------
   public FolderDocumentObjectControl_QueryTimelineItemsReply(XmlPullParser _InParser) throws XlException
   {
      // unpack from parser
      unpack(_InParser);
   }

   /**
    * Clears the lists in place rather than replacing them, so list references taken earlier from
    * the getters become empty too.
    */
   public void reset()
   {
      m_AvailableRowCount = null;
      m_FolderDocumentObjectFunctions.clear();
      m_TimelineItems.clear();
   }

   // ----------------------------------
   // serialization methods
   // ----------------------------------
   public void unpack(XmlPullParser _InParser) throws XlException
   {
      // Called by the constructor, and a caller can call it again to refill the reply from another
      // parser. reset drops earlier content, and the parse stops at this level's end tag or at
      // END_DOCUMENT.
      try
      {
         // init
         reset();

         // unpack
         int eventType = _InParser.next();
         while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
         {
            if (eventType == XmlPullParser.START_TAG)
            {
               // parse the element tag(s)...
               String elementName = _InParser.getName();
               // The row count is kept as separate text and is not derived from the number of
               // timeline items read; getAvailableRowCount converts it.
               if (elementName.equals("AvailableRowCount")) { m_AvailableRowCount = XlSerializationSupport.unpackAttribute(_InParser); }
               else if (elementName.equals("FolderDocumentObjectFunctions"))
               {
                  // unpack...
                  int eventType2 = _InParser.next();
                  // Every start tag inside FolderDocumentObjectFunctions becomes one entry,
                  // whatever its name. Each entry's unpack returns on its own end tag, and this
                  // loop ends on the list's end tag.
                  while ((eventType2 != XmlPullParser.END_DOCUMENT) && (eventType2 != XmlPullParser.END_TAG))
                  {
                     if (eventType2 == XmlPullParser.START_TAG)
                     {
                        // read the list items
                        FolderDocumentObjectFunction value = new FolderDocumentObjectFunction();
                        value.unpack(_InParser);
                        m_FolderDocumentObjectFunctions.add(value);                     }

                     // move to next element...
                     eventType2 = _InParser.next();
                  }
               }
               else if (elementName.equals("TimelineItems"))
               {
                  // unpack...
                  int eventType2 = _InParser.next();
                  // Reads the list inline in the same way, one TimelineItem per child; each item
                  // parses its own nested class lists before it returns.
                  while ((eventType2 != XmlPullParser.END_DOCUMENT) && (eventType2 != XmlPullParser.END_TAG))
                  {
                     if (eventType2 == XmlPullParser.START_TAG)
                     {
                        // read the list items
                        TimelineItem value = new TimelineItem();
                        value.unpack(_InParser);
                        m_TimelineItems.add(value);                     }

                     // move to next element...
                     eventType2 = _InParser.next();
                  }
               }
               else
               {
                  // ** we only do well-known types! **
                  XlSerializationSupport.cleanupNode(_InParser);
               }
            }

            // move to next element...
            eventType = _InParser.next();
         }
      }
      catch (Exception ex)
      {
         // Exceptions from any level, already wrapped by the nested unpacks, are wrapped once more
         // here. Because the constructor calls unpack, this is what the reply constructor throws.
         throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
      }
   }

   // ----------------------------------
   // getters, setters and resetters
   // ----------------------------------
   // AvailableRowCount
   public boolean isNullAvailableRowCount()
   {
      return (m_AvailableRowCount == null);
   }

   /**
    * Parses the stored text as a decimal long on each call, e.g. "250" gives 250L. It throws
    * ElementIsNull when the value is absent and NumberFormatException for non-numeric text.
    */
   public Long getAvailableRowCount() throws XlException
   {
      if (m_AvailableRowCount == null)
         throw new XlException(XlGenericExceptions.ElementIsNull, "AvailableRowCount");

      return new Long(m_AvailableRowCount);
   }

   /**
    * A null argument throws NullPointerException; resetAvailableRowCount clears the value instead.
    */
   public void setAvailableRowCount(Long _Value)
   {
      m_AvailableRowCount = _Value.toString();
   }

   public void resetAvailableRowCount()
   {
      m_AvailableRowCount = null;
   }

   // FolderDocumentObjectFunctions
   public ArrayList<FolderDocumentObjectFunction> getFolderDocumentObjectFunctions()
   {
      // Returns the live list, not a copy: adding or removing entries changes this reply, and
      // reset or unpack empties it.
      return m_FolderDocumentObjectFunctions;
   }

   // TimelineItems
   public ArrayList<TimelineItem> getTimelineItems()
   {
      // Returns the same live list as m_TimelineItems, with items in the order they appeared in
      // the XML.
      return m_TimelineItems;
   }
}
