/*
 * Reads the reply to ObtainNotificationUpdates from an XML pull parser. The constructor calls
 * unpack, which fills a queue start time and a list of NotificationUpdate records, and each record
 * reads itself from the same parser with its own unpack. Every value is stored as the text
 * received and converted only when a typed getter is called, so bad text surfaces at read time
 * rather than during unpacking. Getters throw ElementIsNull for absent values, and the isNull
 * methods let callers test first.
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

public class NotificationControl_ObtainNotificationUpdatesReply implements Serializable
  {

  private String m_NotificationQueueBeginTime = null;
  /**
   * Created once and afterwards only cleared. getNotificationUpdates returns this same list, so a
   * caller holding it sees it emptied by reset or refilled by a later unpack.
   */
  private ArrayList<NotificationUpdate> m_NotificationUpdates = new ArrayList<NotificationUpdate>();

  public NotificationControl_ObtainNotificationUpdatesReply(XmlPullParser Parser)
    throws XlException
    {
    // The whole reply is read during construction, so a malformed message makes the constructor
    // throw UnpackingFailed.
    unpack(Parser);
    }

  public void reset()
    {
    m_NotificationQueueBeginTime = null;
    m_NotificationUpdates.clear();
    }

  public void unpack(XmlPullParser Parser)
    throws XlException
    {
    try {
      // Resetting first means that unpacking into a used instance neither keeps the previous time
      // nor appends to the previous updates.
      reset();

      // The first next() assumes the parser stands on the reply's own start tag. The loop ends at
      // the first END_TAG it meets at this level, or at END_DOCUMENT, so each child handler must
      // leave the parser on its child's end tag.
      int EventType = Parser.next();
      while (!((EventType == XmlPullParser.END_DOCUMENT) || (EventType == XmlPullParser.END_TAG)))
        {
        if (EventType == XmlPullParser.START_TAG)
          {
          String Name = Parser.getName();

          // Names are matched exactly and case-sensitively; any other element is passed to
          // cleanupNode instead of being read.
          if (Name.equals("NotificationQueueBeginTime"))
            m_NotificationQueueBeginTime = XlSerializationSupport.unpackAttribute(Parser);
          else if (Name.equals("NotificationUpdates"))
            {
            // Inside NotificationUpdates, every start tag is taken as one update whatever its
            // name, and NotificationUpdate.unpack reads it. The inner loop stops on the
            // NotificationUpdates end tag, and the outer next() then steps past it.
            EventType = Parser.next();
            while (!((EventType == XmlPullParser.END_DOCUMENT) || (EventType == XmlPullParser.END_TAG)))
              {
              if (EventType == XmlPullParser.START_TAG)
                {
                // Because NotificationUpdate is an inner, non-static class, this new instance is
                // bound to this reply as its enclosing instance.
                NotificationUpdate Item = new NotificationUpdate();
                Item.unpack(Parser);
                m_NotificationUpdates.add(Item);
                }
              EventType = Parser.next();
              }
            }
          else
            XlSerializationSupport.cleanupNode(Parser);
          }
        EventType = Parser.next();
        }
      }
    catch (Exception Ex)
      {
      // Any exception, including parser and I/O errors, is wrapped as UnpackingFailed with the
      // cause kept; fields read before the failure stay set.
      throw new XlException(Ex,XlMessagingExceptions.UnpackingFailed);
      }
    }

  /* NotificationQueueBeginTime */

  public boolean isNullNotificationQueueBeginTime()
    {
    return m_NotificationQueueBeginTime == null;
    }

  public Date getNotificationQueueBeginTime()
    throws XlException
    {
    Date Result;

    if (m_NotificationQueueBeginTime == null)
      throw new XlException(XlGenericExceptions.ElementIsNull,"NotificationQueueBeginTime");
    try {
      // Expects the same yyyy/MM/dd HH:mm:ss:SSS text the setters write, read in the JVM default
      // time zone; text ending at the seconds, without the :SSS group, fails and is reported as
      // InvalidDateTimeValue.
      Result = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").parse(m_NotificationQueueBeginTime);
      }
    catch (Exception Ex)
      {
      throw new XlException(XlGenericExceptions.InvalidDateTimeValue,m_NotificationQueueBeginTime);
      }
    return Result;
    }

  public void setNotificationQueueBeginTime(Date Value)
    {
    m_NotificationQueueBeginTime = (new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS")).format(Value);
    }

  public void setNotificationQueueBeginTime(Date Value,int Milliseconds)
    {
    // Milliseconds is written with at least three digits, so 45 gives ":045", while a value of
    // 1000 or more keeps all its digits, so 1234 gives ":1234".
    m_NotificationQueueBeginTime = (new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss").format(Value)) + String.format(":%03d",Milliseconds);
    }

  public void resetNotificationQueueBeginTime()
    {
    m_NotificationQueueBeginTime = null;
    }

  /* NotificationUpdates */

  public ArrayList<NotificationUpdate> getNotificationUpdates()
    {
    // Returns the live list, not a copy, so changes made by the caller change this reply.
    return m_NotificationUpdates;
    }

  /**
   * Because this class is inner and non-static, each update keeps a reference to its reply, so
   * serializing an update also serializes the reply. Code outside the reply must create one as
   * reply.new NotificationUpdate().
   */
  public class NotificationUpdate implements Serializable
    {

    /**
     * Each field holds the element text as received, or null when the element was absent; the
     * setters write the same text form that the getters parse.
     */
    private String m_NotificationCreateTime = null;
    private String m_NotificationId = null;
    private String m_NotificationLatitude = null;
    private String m_NotificationLongitude = null;
    private String m_NotificationName = null;
    private String m_NotificationText = null;
    private String m_NotificationType = null;
    private String m_NotificationUpdateTime = null;
    private String m_NotificationUpdateTimestamp = null;
    private String m_NotificationUpdateType = null;

    public void reset()
      {
      m_NotificationCreateTime = null;
      m_NotificationId = null;
      m_NotificationLatitude = null;
      m_NotificationLongitude = null;
      m_NotificationName = null;
      m_NotificationText = null;
      m_NotificationType = null;
      m_NotificationUpdateTime = null;
      m_NotificationUpdateTimestamp = null;
      m_NotificationUpdateType = null;
      }

    public void unpack(XmlPullParser Parser)
      throws XlException
      {
      try {
        // Clears all ten fields first, so a field whose element is missing from this update reads
        // as null rather than a value left by an earlier unpack.
        reset();

        // Reads the child elements of one update until that update's end tag; if an element
        // appears twice, the later value overwrites the earlier one.
        int EventType = Parser.next();
        while (!((EventType == XmlPullParser.END_DOCUMENT) || (EventType == XmlPullParser.END_TAG)))
          {
          if (EventType == XmlPullParser.START_TAG)
            {
            String Name = Parser.getName();

            if (Name.equals("NotificationCreateTime"))
              m_NotificationCreateTime = XlSerializationSupport.unpackAttribute(Parser);
            else if (Name.equals("NotificationId"))
              m_NotificationId = XlSerializationSupport.unpackAttribute(Parser);
            else if (Name.equals("NotificationLatitude"))
              m_NotificationLatitude = XlSerializationSupport.unpackAttribute(Parser);
            else if (Name.equals("NotificationLongitude"))
              m_NotificationLongitude = XlSerializationSupport.unpackAttribute(Parser);
            else if (Name.equals("NotificationName"))
              m_NotificationName = XlSerializationSupport.unpackAttribute(Parser);
            else if (Name.equals("NotificationText"))
              m_NotificationText = XlSerializationSupport.unpackAttribute(Parser);
            else if (Name.equals("NotificationType"))
              m_NotificationType = XlSerializationSupport.unpackAttribute(Parser);
            else if (Name.equals("NotificationUpdateTime"))
              m_NotificationUpdateTime = XlSerializationSupport.unpackAttribute(Parser);
            else if (Name.equals("NotificationUpdateTimestamp"))
              m_NotificationUpdateTimestamp = XlSerializationSupport.unpackAttribute(Parser);
            else if (Name.equals("NotificationUpdateType"))
              m_NotificationUpdateType = XlSerializationSupport.unpackAttribute(Parser);
            else
              XlSerializationSupport.cleanupNode(Parser);
            }
          EventType = Parser.next();
          }
        }
      catch (Exception Ex)
        {
        // Failures inside one update are wrapped as UnpackingFailed here before they leave this
        // method.
        throw new XlException(Ex,XlMessagingExceptions.UnpackingFailed);
        }
      }

    /* NotificationCreateTime */

    public boolean isNullNotificationCreateTime()
      {
      return m_NotificationCreateTime == null;
      }

    public Date getNotificationCreateTime()
      throws XlException
      {
      Date Result;

      if (m_NotificationCreateTime == null)
        throw new XlException(XlGenericExceptions.ElementIsNull,"NotificationCreateTime");
      try {
        // Uses the same pattern and default time zone as the other time fields, so a value written
        // by a setter parses back to the same instant to the millisecond.
        Result = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").parse(m_NotificationCreateTime);
        }
      catch (Exception Ex)
        {
        throw new XlException(XlGenericExceptions.InvalidDateTimeValue,m_NotificationCreateTime);
        }
      return Result;
      }

    public void setNotificationCreateTime(Date Value)
      {
      m_NotificationCreateTime = (new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS")).format(Value);
      }

    public void setNotificationCreateTime(Date Value,int Milliseconds)
      {
      // Drops Value's own milliseconds and appends Milliseconds instead.
      m_NotificationCreateTime = (new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss").format(Value)) + String.format(":%03d",Milliseconds);
      }

    public void resetNotificationCreateTime()
      {
      m_NotificationCreateTime = null;
      }

    /* NotificationId */

    public boolean isNullNotificationId()
      {
      return m_NotificationId == null;
      }

    public String getNotificationId()
      throws XlException
      {
      if (m_NotificationId == null)
        throw new XlException(XlGenericExceptions.ElementIsNull,"NotificationId");
      return m_NotificationId;
      }

    public void setNotificationId(String Value)
      {
      m_NotificationId = Value;
      }

    public void resetNotificationId()
      {
      m_NotificationId = null;
      }

    /* NotificationLatitude */

    public boolean isNullNotificationLatitude()
      {
      return m_NotificationLatitude == null;
      }

    public Double getNotificationLatitude()
      throws XlException
      {
      if (m_NotificationLatitude == null)
        throw new XlException(XlGenericExceptions.ElementIsNull,"NotificationLatitude");
      // new Double parses the stored text, so "52.37" gives 52.37; text that is not a number
      // throws NumberFormatException rather than XlException.
      return new Double(m_NotificationLatitude);
      }

    public void setNotificationLatitude(Double Value)
      {
      // Stored through Double.toString, which uses exponent form for small magnitudes, so 0.0001
      // becomes "1.0E-4", and new Double reads that form back.
      m_NotificationLatitude = Value.toString();
      }

    public void resetNotificationLatitude()
      {
      m_NotificationLatitude = null;
      }

    /* NotificationLongitude */

    public boolean isNullNotificationLongitude()
      {
      return m_NotificationLongitude == null;
      }

    public Double getNotificationLongitude()
      throws XlException
      {
      if (m_NotificationLongitude == null)
        throw new XlException(XlGenericExceptions.ElementIsNull,"NotificationLongitude");
      // Same conversion as the latitude: the raw text is parsed on every call, and a
      // NumberFormatException is not wrapped.
      return new Double(m_NotificationLongitude);
      }

    public void setNotificationLongitude(Double Value)
      {
      m_NotificationLongitude = Value.toString();
      }

    public void resetNotificationLongitude()
      {
      m_NotificationLongitude = null;
      }

    /* NotificationName */

    public boolean isNullNotificationName()
      {
      return m_NotificationName == null;
      }

    public String getNotificationName()
      throws XlException
      {
      if (m_NotificationName == null)
        throw new XlException(XlGenericExceptions.ElementIsNull,"NotificationName");
      return m_NotificationName;
      }

    public void setNotificationName(String Value)
      {
      m_NotificationName = Value;
      }

    public void resetNotificationName()
      {
      m_NotificationName = null;
      }

    /* NotificationText */

    public boolean isNullNotificationText()
      {
      return m_NotificationText == null;
      }

    public String getNotificationText()
      throws XlException
      {
      if (m_NotificationText == null)
        throw new XlException(XlGenericExceptions.ElementIsNull,"NotificationText");
      return m_NotificationText;
      }

    public void setNotificationText(String Value)
      {
      m_NotificationText = Value;
      }

    public void resetNotificationText()
      {
      m_NotificationText = null;
      }

    /* NotificationType */

    public boolean isNullNotificationType()
      {
      return m_NotificationType == null;
      }

    public NotificationType getNotificationType()
      throws XlException
      {
      if (m_NotificationType == null)
        throw new XlException(XlGenericExceptions.ElementIsNull,"NotificationType");
      // Conversion is left to NotificationType.fromString on the stored text; setNotificationType
      // writes the constant's getValue as decimal text.
      return NotificationType.fromString(m_NotificationType);
      }

    public void setNotificationType(NotificationType Value)
      {
      // Value must not be null, because calling getValue on null throws NullPointerException; use
      // resetNotificationType to clear the field instead.
      m_NotificationType = Value.getValue().toString();
      }

    public void resetNotificationType()
      {
      m_NotificationType = null;
      }

    /* NotificationUpdateTime */

    public boolean isNullNotificationUpdateTime()
      {
      return m_NotificationUpdateTime == null;
      }

    public Date getNotificationUpdateTime()
      throws XlException
      {
      Date Result;

      if (m_NotificationUpdateTime == null)
        throw new XlException(XlGenericExceptions.ElementIsNull,"NotificationUpdateTime");
      try {
        Result = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").parse(m_NotificationUpdateTime);
        }
      catch (Exception Ex)
        {
        throw new XlException(XlGenericExceptions.InvalidDateTimeValue,m_NotificationUpdateTime);
        }
      return Result;
      }

    public void setNotificationUpdateTime(Date Value)
      {
      m_NotificationUpdateTime = (new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS")).format(Value);
      }

    public void setNotificationUpdateTime(Date Value,int Milliseconds)
      {
      m_NotificationUpdateTime = (new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss").format(Value)) + String.format(":%03d",Milliseconds);
      }

    public void resetNotificationUpdateTime()
      {
      m_NotificationUpdateTime = null;
      }

    /* NotificationUpdateTimestamp */

    public boolean isNullNotificationUpdateTimestamp()
      {
      return m_NotificationUpdateTimestamp == null;
      }

    public Date getNotificationUpdateTimestamp()
      throws XlException
      {
      Date Result;

      if (m_NotificationUpdateTimestamp == null)
        throw new XlException(XlGenericExceptions.ElementIsNull,"NotificationUpdateTimestamp");
      try {
        // Read and written with the same pattern as NotificationUpdateTime, so the two time fields
        // share one text format.
        Result = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").parse(m_NotificationUpdateTimestamp);
        }
      catch (Exception Ex)
        {
        throw new XlException(XlGenericExceptions.InvalidDateTimeValue,m_NotificationUpdateTimestamp);
        }
      return Result;
      }

    public void setNotificationUpdateTimestamp(Date Value)
      {
      m_NotificationUpdateTimestamp = (new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS")).format(Value);
      }

    public void setNotificationUpdateTimestamp(Date Value,int Milliseconds)
      {
      m_NotificationUpdateTimestamp = (new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss").format(Value)) + String.format(":%03d",Milliseconds);
      }

    public void resetNotificationUpdateTimestamp()
      {
      m_NotificationUpdateTimestamp = null;
      }

    /* NotificationUpdateType */

    public boolean isNullNotificationUpdateType()
      {
      return m_NotificationUpdateType == null;
      }

    public NotificationUpdateType getNotificationUpdateType()
      throws XlException
      {
      if (m_NotificationUpdateType == null)
        throw new XlException(XlGenericExceptions.ElementIsNull,"NotificationUpdateType");
      // Like the type field, the stored text is handed to NotificationUpdateType.fromString, and
      // the setter below writes getValue as decimal text.
      return NotificationUpdateType.fromString(m_NotificationUpdateType);
      }

    public void setNotificationUpdateType(NotificationUpdateType Value)
      {
      m_NotificationUpdateType = Value.getValue().toString();
      }

    public void resetNotificationUpdateType()
      {
      m_NotificationUpdateType = null;
      }
    }
  }
