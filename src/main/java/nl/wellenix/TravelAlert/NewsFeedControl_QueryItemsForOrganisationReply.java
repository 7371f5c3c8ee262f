/*
 * Parses an XML reply from an XmlPullParser into a list of news-feed item records and two optional
 * row counts, and lets callers read, set or clear each value. The constructor calls unpack, which
 * walks the reply's child elements. A NewsFeedItems element hands each of its children to a new
 * inner item object, whose own unpack reads that child's fields before the item is appended to the
 * shared list. Every value is kept as the element's raw text, with null meaning absent. Typed
 * getters convert that text on each call and throw when it is null, and setters turn typed values
 * back into the same text form.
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

public class NewsFeedControl_QueryItemsForOrganisationReply
  implements Serializable
{
  /**
   * One item record. Because it is a non-static inner class, each instance holds a reference to
   * the reply that created it, so serializing an item also serializes that enclosing reply.
   */
  public class NewsFeedItemForOrganisation
    implements Serializable
  {
    /**
     * Every field holds the element text exactly as read, or null when the element was absent or
     * has been reset. Conversion to Long, Boolean, Date or enum happens only in the getters, so a
     * badly formed value is not detected until it is read.
     */
    private String m_DocumentCode = null;
    private String m_DocumentId = null;
    private String m_DocumentName = null;
    private String m_FolderDocumentId = null;
    private String m_NewsFeedCode = null;
    private String m_NewsFeedColor = null;
    private String m_NewsFeedHasPicture = null;
    private String m_NewsFeedId = null;
    private String m_NewsFeedItemCreateTime = null;
    private String m_NewsFeedItemHasPicture = null;
    private String m_NewsFeedItemId = null;
    private String m_NewsFeedItemLevel = null;
    private String m_NewsFeedItemName = null;
    private String m_NewsFeedItemPublishTime = null;
    private String m_NewsFeedItemSummaryText = null;
    private String m_NewsFeedItemText = null;
    private String m_NewsFeedItemType = null;
    private String m_NewsFeedName = null;
    
    /**
     * Clears every field back to null, the same state as a new item.
     */
    public void reset()
    {
      m_DocumentCode = null;
      m_DocumentId = null;
      m_DocumentName = null;
      m_FolderDocumentId = null;
      m_NewsFeedCode = null;
      m_NewsFeedColor = null;
      m_NewsFeedHasPicture = null;
      m_NewsFeedId = null;
      m_NewsFeedItemCreateTime = null;
      m_NewsFeedItemHasPicture = null;
      m_NewsFeedItemId = null;
      m_NewsFeedItemLevel = null;
      m_NewsFeedItemName = null;
      m_NewsFeedItemPublishTime = null;
      m_NewsFeedItemSummaryText = null;
      m_NewsFeedItemText = null;
      m_NewsFeedItemType = null;
      m_NewsFeedName = null;
    }
    
    /**
     * Reads the child elements of the item's element, starting just after its start tag. It stops
     * at the first end tag that is not consumed by a child, which is the item's own closing tag.
     * The outer unpack relies on this to continue with the next item.
     */
    public void unpack(XmlPullParser p)
      throws XlException
    {
      try
      {
        // Clearing first means fields missing from this element end up null rather than keeping
        // values from an earlier unpack of the same object.
        reset();
        
        // The first call moves past the item's own start tag, which the caller has already seen,
        // so the loop begins on the first child or on text.
        int eventType = p.next();
        // Text and whitespace events between children match no case in the switch and are passed
        // over. An END_TAG reached here is the item's closing tag, provided each child's handler
        // below leaves the parser on that child's end tag; otherwise the loop would stop early.
        while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
        {
          switch (eventType)
          {
          case XmlPullParser.START_TAG: 
            String localName = p.getName();
            // Element names are compared exactly and case-sensitively. If the same element appears
            // twice, the later value overwrites the earlier one.
            if (localName.equals("DocumentCode")) {
              m_DocumentCode = XlSerializationSupport.unpackAttribute(p);
            } else if (localName.equals("DocumentId")) {
              m_DocumentId = XlSerializationSupport.unpackAttribute(p);
            } else if (localName.equals("DocumentName")) {
              m_DocumentName = XlSerializationSupport.unpackAttribute(p);
            } else if (localName.equals("FolderDocumentId")) {
              m_FolderDocumentId = XlSerializationSupport.unpackAttribute(p);
            } else if (localName.equals("NewsFeedCode")) {
              m_NewsFeedCode = XlSerializationSupport.unpackAttribute(p);
            } else if (localName.equals("NewsFeedColor")) {
              m_NewsFeedColor = XlSerializationSupport.unpackAttribute(p);
            } else if (localName.equals("NewsFeedHasPicture")) {
              m_NewsFeedHasPicture = XlSerializationSupport.unpackAttribute(p);
            } else if (localName.equals("NewsFeedId")) {
              m_NewsFeedId = XlSerializationSupport.unpackAttribute(p);
            } else if (localName.equals("NewsFeedItemCreateTime")) {
              m_NewsFeedItemCreateTime = XlSerializationSupport.unpackAttribute(p);
            } else if (localName.equals("NewsFeedItemHasPicture")) {
              m_NewsFeedItemHasPicture = XlSerializationSupport.unpackAttribute(p);
            } else if (localName.equals("NewsFeedItemId")) {
              m_NewsFeedItemId = XlSerializationSupport.unpackAttribute(p);
            } else if (localName.equals("NewsFeedItemLevel")) {
              m_NewsFeedItemLevel = XlSerializationSupport.unpackAttribute(p);
            } else if (localName.equals("NewsFeedItemName")) {
              m_NewsFeedItemName = XlSerializationSupport.unpackAttribute(p);
            } else if (localName.equals("NewsFeedItemPublishTime")) {
              m_NewsFeedItemPublishTime = XlSerializationSupport.unpackAttribute(p);
            } else if (localName.equals("NewsFeedItemSummaryText")) {
              m_NewsFeedItemSummaryText = XlSerializationSupport.unpackAttribute(p);
            } else if (localName.equals("NewsFeedItemText")) {
              m_NewsFeedItemText = XlSerializationSupport.unpackAttribute(p);
            } else if (localName.equals("NewsFeedItemType")) {
              m_NewsFeedItemType = XlSerializationSupport.unpackAttribute(p);
            } else if (localName.equals("NewsFeedName")) {
              m_NewsFeedName = XlSerializationSupport.unpackAttribute(p);
            } else {
              // Elements with unrecognised names are handed to cleanupNode, so an unknown child
              // does not end the loop or get taken for the item's end.
              XlSerializationSupport.cleanupNode(p);
            }
            break;
          }
          eventType = p.next();
        }
      }
      catch (Exception e)
      {
        // Any failure, including parser errors and runtime exceptions, is rethrown as
        // UnpackingFailed wrapping the original cause, so callers see a single exception type.
        throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
      }
    }
    
    public boolean isNullDocumentCode()
    {
      return m_DocumentCode == null;
    }
    
    /**
     * Each plain getter returns the stored text, or throws ElementIsNull carrying the element
     * name. Callers that treat the value as optional should check the matching isNull method
     * first.
     */
    public String getDocumentCode()
      throws XlException
    {
      if (m_DocumentCode != null) {
        return m_DocumentCode;
      }
      throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentCode");
    }
    
    public void setDocumentCode(String value)
    {
      m_DocumentCode = value;
    }
    
    public void resetDocumentCode()
    {
      m_DocumentCode = null;
    }
    
    public boolean isNullDocumentId()
    {
      return m_DocumentId == null;
    }
    
    public String getDocumentId()
      throws XlException
    {
      if (m_DocumentId != null) {
        return m_DocumentId;
      }
      throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentId");
    }
    
    public void setDocumentId(String value)
    {
      m_DocumentId = value;
    }
    
    public void resetDocumentId()
    {
      m_DocumentId = null;
    }
    
    public boolean isNullDocumentName()
    {
      return m_DocumentName == null;
    }
    
    public String getDocumentName()
      throws XlException
    {
      if (m_DocumentName != null) {
        return m_DocumentName;
      }
      throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentName");
    }
    
    public void setDocumentName(String value)
    {
      m_DocumentName = value;
    }
    
    public void resetDocumentName()
    {
      m_DocumentName = null;
    }
    
    public boolean isNullFolderDocumentId()
    {
      return m_FolderDocumentId == null;
    }
    
    public String getFolderDocumentId()
      throws XlException
    {
      if (m_FolderDocumentId != null) {
        return m_FolderDocumentId;
      }
      throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
    }
    
    public void setFolderDocumentId(String value)
    {
      m_FolderDocumentId = value;
    }
    
    public void resetFolderDocumentId()
    {
      m_FolderDocumentId = null;
    }
    
    public boolean isNullNewsFeedCode()
    {
      return m_NewsFeedCode == null;
    }
    
    public String getNewsFeedCode()
      throws XlException
    {
      if (m_NewsFeedCode != null) {
        return m_NewsFeedCode;
      }
      throw new XlException(XlGenericExceptions.ElementIsNull, "NewsFeedCode");
    }
    
    public void setNewsFeedCode(String value)
    {
      m_NewsFeedCode = value;
    }
    
    public void resetNewsFeedCode()
    {
      m_NewsFeedCode = null;
    }
    
    public boolean isNullNewsFeedColor()
    {
      return m_NewsFeedColor == null;
    }
    
    /**
     * Parses the text on every call. Text such as "12" gives 12. A non-numeric value throws
     * NumberFormatException, which is not converted into an XlException here.
     */
    public Long getNewsFeedColor()
      throws XlException
    {
      if (m_NewsFeedColor != null) {
        return Long.valueOf(m_NewsFeedColor);
      }
      throw new XlException(XlGenericExceptions.ElementIsNull, "NewsFeedColor");
    }
    
    /**
     * The Long is stored through toString, so 255 is kept as "255". A null argument throws
     * NullPointerException; use resetNewsFeedColor to clear the value instead.
     */
    public void setNewsFeedColor(Long value)
    {
      m_NewsFeedColor = value.toString();
    }
    
    public void resetNewsFeedColor()
    {
      m_NewsFeedColor = null;
    }
    
    public boolean isNullNewsFeedHasPicture()
    {
      return m_NewsFeedHasPicture == null;
    }
    
    /**
     * Boolean.valueOf yields true only for "true" in any letter case, so any other text, such as
     * "1" or "yes", reads as false rather than causing an error.
     */
    public Boolean getNewsFeedHasPicture()
      throws XlException
    {
      if (m_NewsFeedHasPicture != null) {
        return Boolean.valueOf(m_NewsFeedHasPicture);
      }
      throw new XlException(XlGenericExceptions.ElementIsNull, "NewsFeedHasPicture");
    }
    
    /**
     * Stores "true" or "false". A null argument throws NullPointerException, so clear the value
     * through the reset method.
     */
    public void setNewsFeedHasPicture(Boolean value)
    {
      m_NewsFeedHasPicture = value.toString();
    }
    
    public void resetNewsFeedHasPicture()
    {
      m_NewsFeedHasPicture = null;
    }
    
    public boolean isNullNewsFeedId()
    {
      return m_NewsFeedId == null;
    }
    
    public String getNewsFeedId()
      throws XlException
    {
      if (m_NewsFeedId != null) {
        return m_NewsFeedId;
      }
      throw new XlException(XlGenericExceptions.ElementIsNull, "NewsFeedId");
    }
    
    public void setNewsFeedId(String value)
    {
      m_NewsFeedId = value;
    }
    
    public void resetNewsFeedId()
    {
      m_NewsFeedId = null;
    }
    
    public boolean isNullNewsFeedItemCreateTime()
    {
      return m_NewsFeedItemCreateTime == null;
    }
    
    /**
     * The pattern is year/month/day, a space, then hours:minutes:seconds:milliseconds, with a
     * colon before the milliseconds. The default time zone is used, matching the setters, so a
     * value written and read in the same zone round-trips. A new formatter is built on each call,
     * so no formatter instance is shared between calls.
     */
    public Date getNewsFeedItemCreateTime()
      throws XlException
    {
      if (m_NewsFeedItemCreateTime != null) {
        try
        {
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
          return sdf.parse(m_NewsFeedItemCreateTime);
        }
        catch (Exception e)
        {
          // Parse failures are reported as InvalidDateTimeValue with the raw stored text, which is
          // different from the ElementIsNull thrown when no value is present.
          throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_NewsFeedItemCreateTime);
        }
      }
      throw new XlException(XlGenericExceptions.ElementIsNull, "NewsFeedItemCreateTime");
    }
    
    public void setNewsFeedItemCreateTime(Date value)
    {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
      // Writes the same pattern the getter parses, including the Date's own milliseconds.
      m_NewsFeedItemCreateTime = sdf.format(value);
    }
    
    /**
     * Formats the Date only to whole seconds and appends the given milliseconds, zero-padded to
     * three digits. For example, 7 becomes ":007" and 45 becomes ":045". Values of 1000 or more
     * are not truncated, so 1234 gives ":1234". The Date's own milliseconds are ignored.
     */
    public void setNewsFeedItemCreateTime(Date datevalue, int msecvalue)
    {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
      m_NewsFeedItemCreateTime = (sdf.format(datevalue) + String.format(":%03d", new Object[] { Integer.valueOf(msecvalue) }));
    }
    
    public void resetNewsFeedItemCreateTime()
    {
      m_NewsFeedItemCreateTime = null;
    }
    
    public boolean isNullNewsFeedItemHasPicture()
    {
      return m_NewsFeedItemHasPicture == null;
    }
    
    public Boolean getNewsFeedItemHasPicture()
      throws XlException
    {
      if (m_NewsFeedItemHasPicture != null) {
        return Boolean.valueOf(m_NewsFeedItemHasPicture);
      }
      throw new XlException(XlGenericExceptions.ElementIsNull, "NewsFeedItemHasPicture");
    }
    
    public void setNewsFeedItemHasPicture(Boolean value)
    {
      m_NewsFeedItemHasPicture = value.toString();
    }
    
    public void resetNewsFeedItemHasPicture()
    {
      m_NewsFeedItemHasPicture = null;
    }
    
    public boolean isNullNewsFeedItemId()
    {
      return m_NewsFeedItemId == null;
    }
    
    public String getNewsFeedItemId()
      throws XlException
    {
      if (m_NewsFeedItemId != null) {
        return m_NewsFeedItemId;
      }
      throw new XlException(XlGenericExceptions.ElementIsNull, "NewsFeedItemId");
    }
    
    public void setNewsFeedItemId(String value)
    {
      m_NewsFeedItemId = value;
    }
    
    public void resetNewsFeedItemId()
    {
      m_NewsFeedItemId = null;
    }
    
    public boolean isNullNewsFeedItemLevel()
    {
      return m_NewsFeedItemLevel == null;
    }
    
    /**
     * The stored text is turned into the enum by NewsFeedItemLevel.fromString. The setter stores
     * getValue().toString(), so reading and writing go through the enum's value rather than its
     * constant name.
     */
    public NewsFeedItemLevel getNewsFeedItemLevel()
      throws XlException
    {
      if (m_NewsFeedItemLevel != null) {
        return NewsFeedItemLevel.fromString(m_NewsFeedItemLevel);
      }
      throw new XlException(XlGenericExceptions.ElementIsNull, "NewsFeedItemLevel");
    }
    
    /**
     * A null argument throws NullPointerException. Use resetNewsFeedItemLevel to clear the value
     * instead.
     */
    public void setNewsFeedItemLevel(NewsFeedItemLevel value)
    {
      m_NewsFeedItemLevel = value.getValue().toString();
    }
    
    public void resetNewsFeedItemLevel()
    {
      m_NewsFeedItemLevel = null;
    }
    
    public boolean isNullNewsFeedItemName()
    {
      return m_NewsFeedItemName == null;
    }
    
    public String getNewsFeedItemName()
      throws XlException
    {
      if (m_NewsFeedItemName != null) {
        return m_NewsFeedItemName;
      }
      throw new XlException(XlGenericExceptions.ElementIsNull, "NewsFeedItemName");
    }
    
    public void setNewsFeedItemName(String value)
    {
      m_NewsFeedItemName = value;
    }
    
    public void resetNewsFeedItemName()
    {
      m_NewsFeedItemName = null;
    }
    
    public boolean isNullNewsFeedItemPublishTime()
    {
      return m_NewsFeedItemPublishTime == null;
    }
    
    /**
     * Uses the same pattern, time zone and error handling as getNewsFeedItemCreateTime.
     */
    public Date getNewsFeedItemPublishTime()
      throws XlException
    {
      if (m_NewsFeedItemPublishTime != null) {
        try
        {
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
          return sdf.parse(m_NewsFeedItemPublishTime);
        }
        catch (Exception e)
        {
          throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_NewsFeedItemPublishTime);
        }
      }
      throw new XlException(XlGenericExceptions.ElementIsNull, "NewsFeedItemPublishTime");
    }
    
    public void setNewsFeedItemPublishTime(Date value)
    {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
      m_NewsFeedItemPublishTime = sdf.format(value);
    }
    
    /**
     * Like the two-argument create-time setter: seconds come from the Date and milliseconds from
     * msecvalue, padded to at least three digits.
     */
    public void setNewsFeedItemPublishTime(Date datevalue, int msecvalue)
    {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
      m_NewsFeedItemPublishTime = (sdf.format(datevalue) + String.format(":%03d", new Object[] { Integer.valueOf(msecvalue) }));
    }
    
    public void resetNewsFeedItemPublishTime()
    {
      m_NewsFeedItemPublishTime = null;
    }
    
    public boolean isNullNewsFeedItemSummaryText()
    {
      return m_NewsFeedItemSummaryText == null;
    }
    
    public String getNewsFeedItemSummaryText()
      throws XlException
    {
      if (m_NewsFeedItemSummaryText != null) {
        return m_NewsFeedItemSummaryText;
      }
      throw new XlException(XlGenericExceptions.ElementIsNull, "NewsFeedItemSummaryText");
    }
    
    public void setNewsFeedItemSummaryText(String value)
    {
      m_NewsFeedItemSummaryText = value;
    }
    
    public void resetNewsFeedItemSummaryText()
    {
      m_NewsFeedItemSummaryText = null;
    }
    
    public boolean isNullNewsFeedItemText()
    {
      return m_NewsFeedItemText == null;
    }
    
    public String getNewsFeedItemText()
      throws XlException
    {
      if (m_NewsFeedItemText != null) {
        return m_NewsFeedItemText;
      }
      throw new XlException(XlGenericExceptions.ElementIsNull, "NewsFeedItemText");
    }
    
    public void setNewsFeedItemText(String value)
    {
      m_NewsFeedItemText = value;
    }
    
    public void resetNewsFeedItemText()
    {
      m_NewsFeedItemText = null;
    }
    
    public boolean isNullNewsFeedItemType()
    {
      return m_NewsFeedItemType == null;
    }
    
    /**
     * Converts through NewsFeedItemType.fromString, mirroring the level field. The setter stores
     * the enum's getValue() text.
     */
    public NewsFeedItemType getNewsFeedItemType()
      throws XlException
    {
      if (m_NewsFeedItemType != null) {
        return NewsFeedItemType.fromString(m_NewsFeedItemType);
      }
      throw new XlException(XlGenericExceptions.ElementIsNull, "NewsFeedItemType");
    }
    
    public void setNewsFeedItemType(NewsFeedItemType value)
    {
      m_NewsFeedItemType = value.getValue().toString();
    }
    
    public void resetNewsFeedItemType()
    {
      m_NewsFeedItemType = null;
    }
    
    public boolean isNullNewsFeedName()
    {
      return m_NewsFeedName == null;
    }
    
    public String getNewsFeedName()
      throws XlException
    {
      if (m_NewsFeedName != null) {
        return m_NewsFeedName;
      }
      throw new XlException(XlGenericExceptions.ElementIsNull, "NewsFeedName");
    }
    
    public void setNewsFeedName(String value)
    {
      m_NewsFeedName = value;
    }
    
    public void resetNewsFeedName()
    {
      m_NewsFeedName = null;
    }
  }
  
  /**
   * Raw text of the available row count, or null when the element was absent.
   */
  private String m_AvailableRowCount = null;
  /**
   * Created once and never replaced. reset only clears it, so references obtained from
   * getNewsFeedItems stay attached to this reply.
   */
  private ArrayList<NewsFeedItemForOrganisation> m_NewsFeedItems = new ArrayList<NewsFeedItemForOrganisation>();
  private String m_NewsFeedItemsFromPublishTimeRowCount = null;
  
  /**
   * The parser must be positioned on the reply's start tag, because unpack begins with p.next()
   * and would otherwise treat that start tag as a child.
   */
  public NewsFeedControl_QueryItemsForOrganisationReply(XmlPullParser p)
    throws XlException
  {
    unpack(p);
  }
  
  public void reset()
  {
    m_AvailableRowCount = null;
    // Clearing the list matters because unpack appends to it. Without this, unpacking a second
    // reply of 2 items into an object already holding 3 would leave 5.
    m_NewsFeedItems.clear();
    m_NewsFeedItemsFromPublishTimeRowCount = null;
  }
  
  /**
   * Uses the same loop as the item unpack. It ends at the reply's own end tag or
   * at the end of the document.
   */
  public void unpack(XmlPullParser p)
    throws XlException
  {
    try
    {
      reset();
      
      int eventType = p.next();
      while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
      {
        switch (eventType)
        {
        // The switch acts only on start tags, so text and whitespace between the reply's children
        // are skipped.
        case XmlPullParser.START_TAG: 
          String localName = p.getName();
          if (localName.equals("AvailableRowCount"))
          {
            m_AvailableRowCount = XlSerializationSupport.unpackAttribute(p);
          }
          else if (localName.equals("NewsFeedItems"))
          {
            // Each child element of NewsFeedItems is one item
            eventType = p.next();
            // Every start tag inside NewsFeedItems is treated as an item, whatever its name. An
            // empty NewsFeedItems element ends this loop at once and leaves the list empty. The
            // loop stops on NewsFeedItems' own end tag, and the p.next() at the bottom of the
            // outer loop then moves past it.
            while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
            {
              NewsFeedItemForOrganisation item = null;
              switch (eventType)
              {
              case XmlPullParser.START_TAG: 
                // A new object for each item is required, because the list keeps the reference.
                // Reusing one instance would make every entry show the last item's fields.
                item = new NewsFeedItemForOrganisation();
                // item.unpack returns with the parser on the item's end tag, so the following
                // p.next() moves on to the next sibling or to NewsFeedItems' end tag.
                item.unpack(p);
                m_NewsFeedItems.add(item);
                break;
              }
              eventType = p.next();
            }
          }
          else if (localName.equals("NewsFeedItemsFromPublishTimeRowCount"))
          {
            m_NewsFeedItemsFromPublishTimeRowCount = XlSerializationSupport.unpackAttribute(p);
          }
          else
          {
            // Unknown reply-level elements are handed to cleanupNode so that they do not end the
            // outer loop early.
            XlSerializationSupport.cleanupNode(p);
          }
          break;
        }
        eventType = p.next();
      }
    }
    catch (Exception e)
    {
      // As in the item unpack, every failure, including one inside a nested item, surfaces as
      // UnpackingFailed. The list may by then hold the items unpacked before the error.
      throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
    }
  }
  
  public boolean isNullAvailableRowCount()
  {
    return m_AvailableRowCount == null;
  }
  
  /**
   * Parsed on each call. Text such as "40" gives 40. Non-numeric text throws NumberFormatException
   * rather than an XlException.
   */
  public Long getAvailableRowCount()
    throws XlException
  {
    if (m_AvailableRowCount != null) {
      return Long.valueOf(m_AvailableRowCount);
    }
    throw new XlException(XlGenericExceptions.ElementIsNull, "AvailableRowCount");
  }
  
  /**
   * Stores the Long as decimal text. A null argument throws NullPointerException, so clear the
   * value with resetAvailableRowCount.
   */
  public void setAvailableRowCount(Long value)
  {
    m_AvailableRowCount = value.toString();
  }
  
  public void resetAvailableRowCount()
  {
    m_AvailableRowCount = null;
  }
  
  /**
   * Returns the internal list itself, not a copy, so adding or removing entries changes this
   * reply. A later reset or unpack will clear what the caller holds.
   */
  public ArrayList<NewsFeedItemForOrganisation> getNewsFeedItems()
  {
    return m_NewsFeedItems;
  }
  
  public boolean isNullNewsFeedItemsFromPublishTimeRowCount()
  {
    return m_NewsFeedItemsFromPublishTimeRowCount == null;
  }
  
  /**
   * Same conversion and null handling as getAvailableRowCount. The value is independent of the
   * size of the item list and is never computed from it here.
   */
  public Long getNewsFeedItemsFromPublishTimeRowCount()
    throws XlException
  {
    if (m_NewsFeedItemsFromPublishTimeRowCount != null) {
      return Long.valueOf(m_NewsFeedItemsFromPublishTimeRowCount);
    }
    throw new XlException(XlGenericExceptions.ElementIsNull, "NewsFeedItemsFromPublishTimeRowCount");
  }
  
  /**
   * A null argument throws NullPointerException. Use resetNewsFeedItemsFromPublishTimeRowCount to
   * clear the value.
   */
  public void setNewsFeedItemsFromPublishTimeRowCount(Long value)
  {
    m_NewsFeedItemsFromPublishTimeRowCount = value.toString();
  }
  
  public void resetNewsFeedItemsFromPublishTimeRowCount()
  {
    m_NewsFeedItemsFromPublishTimeRowCount = null;
  }
}
