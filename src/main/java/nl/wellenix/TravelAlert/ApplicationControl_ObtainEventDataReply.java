/*
 * Holds the parsed reply of an ObtainEventData call: a list of event batches, each with two
 * timestamps, an id and a list of events, and each event carrying five text fields. The
 * constructor fills everything in one pass over an XmlPullParser. The reply's unpack finds the
 * EventBatches element and builds an EventBatch for each child start tag, and each batch's unpack
 * in turn builds an Event for each child of Events. All values are stored as strings, and the
 * timestamp getters and setters convert between those strings and Date with the pattern yyyy/MM/dd
 * HH:mm:ss:SSS. A field absent from the XML stays null, and its getter throws instead of returning
 * null.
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

public class ApplicationControl_ObtainEventDataReply implements Serializable
{

  /**
   * Filled only by unpack. getEventBatches hands out this same list, so changes made by callers
   * show up here, and the next unpack clears them.
   */
  private ArrayList<EventBatch> m_EventBatches;

  /**
   * This class represents a single event batch element within EventBatches
   */
  public class EventBatch implements Serializable {
    /**
     * Timestamps are kept as the raw text from the XML and are parsed only by the getters, so a
     * malformed value is reported when it is read, not when it is unpacked.
     */
    private String m_EventBatchCollectTimestamp;
    private String m_EventBatchId;
    private String m_EventBatchTimestamp;
    /**
     * Never null: it is created in the constructor and only ever cleared, so getEvents can be
     * iterated without a null check.
     */
    private ArrayList<Event> m_Events;

    public EventBatch() {
      m_EventBatchCollectTimestamp = null;
      m_EventBatchId = null;
      m_EventBatchTimestamp = null;
      m_Events = new ArrayList<Event>();
    }

    public void reset() {
      m_EventBatchCollectTimestamp = null;
      m_EventBatchId = null;
      m_EventBatchTimestamp = null;
      m_Events.clear();
    }

    /**
     * Reads the children of the element the parser currently stands on, stopping at the next
     * END_TAG at this level or at END_DOCUMENT; text and other non-start events are passed over.
     * reset runs first, so a batch reused for a second unpack keeps no old fields or events.
     */
    public void unpack(XmlPullParser parser) throws XlException {
      try {
        reset();

        int ElementType = parser.next();

        while ((ElementType != XmlPullParser.END_DOCUMENT) && (ElementType != XmlPullParser.END_TAG)) {
          if (ElementType == XmlPullParser.START_TAG) {
            String Tag = parser.getName();

            // If a tag is repeated, the later value overwrites the earlier one, so the last
            // occurrence wins.
            if (Tag.equals("EventBatchCollectTimestamp")) {
              m_EventBatchCollectTimestamp = XlSerializationSupport.unpackAttribute(parser);
            } else if (Tag.equals("EventBatchId")) {
              m_EventBatchId = XlSerializationSupport.unpackAttribute(parser);
            } else if (Tag.equals("EventBatchTimestamp")) {
              m_EventBatchTimestamp = XlSerializationSupport.unpackAttribute(parser);
            } else if (Tag.equals("Events")) {
              // Every start tag inside Events becomes an Event, whatever its name. Each
              // Event.unpack consumes up to its own end tag, so the next END_TAG this loop sees
              // closes Events itself. A second Events element appends to the same list.
              int ElementType1 = parser.next();

              // break when either the end of the document has been reached or
              // the close tag has been reached.
              while ((ElementType1 != XmlPullParser.END_DOCUMENT) && (ElementType1 != XmlPullParser.END_TAG)) {
                if (ElementType1 == XmlPullParser.START_TAG) {
                  // Event is an inner class, so each new Event is bound to the reply that owns
                  // this batch.
                  Event NewEvent = new Event();
                  NewEvent.unpack(parser);
                  m_Events.add(NewEvent);
                }
                ElementType1 = parser.next();
              }
            } else {
              // Elements with any other name are passed to cleanupNode, and none of their content
              // is stored.
              XlSerializationSupport.cleanupNode(parser);
            }
          }

          ElementType = parser.next();
        }
      } catch (Exception ex) {
        // Any failure is wrapped once more as UnpackingFailed, including an XlException thrown by
        // a nested Event.unpack.
        throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
      }
    }

    public boolean isNullEventBatchCollectTimestamp() {
      return (m_EventBatchCollectTimestamp == null);
    }

    public Date getEventBatchCollectTimestamp() throws XlException {
      if (m_EventBatchCollectTimestamp == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "EventBatchCollectTimestamp");
      // A new SimpleDateFormat is made on each call because that class keeps mutable state and
      // must not be shared between threads. Parsing uses the default time zone and lenient rules.
      SimpleDateFormat DateFormatter = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
      try {
        return (DateFormatter.parse(m_EventBatchCollectTimestamp));
      } catch (Exception ex) {
        // The parse exception itself is dropped; only the offending text is passed on.
        throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_EventBatchCollectTimestamp);
      }
    }

    public void setEventBatchCollectTimestamp(Date DateTime) {
      SimpleDateFormat DateFormatter = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
      // The full pattern includes milliseconds, so a later getEventBatchCollectTimestamp in the
      // same default time zone returns the same instant to the millisecond.
      m_EventBatchCollectTimestamp = DateFormatter.format(DateTime);
    }

    /**
     * This overload formats the value up to the seconds and appends the given Milliseconds as the
     * millisecond group, e.g. "...14:07:09:007"; Milliseconds above 999 give more than three digits.
     */
    public void setEventBatchCollectTimestamp(Date DateTime, int Milliseconds) {
      SimpleDateFormat DateFormatter = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
      m_EventBatchCollectTimestamp = DateFormatter.format(DateTime) + String.format(":%03d", Milliseconds);
    }

    public void resetEventBatchCollectTimestamp() {
      m_EventBatchCollectTimestamp = null;
    }

    public boolean isNullEventBatchId() {
      return (m_EventBatchId == null);
    }

    public String getEventBatchId() throws XlException {
      if (m_EventBatchId == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "EventBatchId");
      else
        return (m_EventBatchId);
    }

    public void setEventBatchId(String v) {
      m_EventBatchId = v;
    }

    public void resetEventBatchId() {
      m_EventBatchId = null;
    }

    public boolean isNullEventBatchTimestamp() {
      return (m_EventBatchTimestamp == null);
    }

    public Date getEventBatchTimestamp() throws XlException {
      if (m_EventBatchTimestamp == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "EventBatchTimestamp");
      SimpleDateFormat DateFormatter = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
      try {
        return (DateFormatter.parse(m_EventBatchTimestamp));
      } catch (Exception ex) {
        throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_EventBatchTimestamp);
      }
    }

    public void setEventBatchTimestamp(Date DateTime) {
      SimpleDateFormat DateFormatter = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
      m_EventBatchTimestamp = DateFormatter.format(DateTime);
    }

    /**
     * Example: Milliseconds 45 gives the suffix :045, and the Date's own milliseconds are left out
     * of the text.
     */
    public void setEventBatchTimestamp(Date DateTime, int Milliseconds) {
      SimpleDateFormat DateFormatter = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
      m_EventBatchTimestamp = DateFormatter.format(DateTime) + String.format(":%03d", Milliseconds);
    }

    public void resetEventBatchTimestamp() {
      m_EventBatchTimestamp = null;
    }

    /**
     * Returns the live list, not a copy. Adding or removing items changes the batch, and reset or
     * unpack empties it.
     */
    public ArrayList<Event> getEvents() {
      return (m_Events);
    }
  } // class EventBatch

  /**
   * This class represents a single event element within Events
   */
  public class Event implements Serializable {
    /**
     * All five event fields are plain text as read from the XML; only EventTimestamp has a Date
     * conversion.
     */
    private String m_EventCode;
    private String m_EventData;
    private String m_EventTimestamp;
    private String m_ModuleCode;
    private String m_SourceApplicationCode;

    public Event() {
      m_EventCode = null;
      m_EventData = null;
      m_EventTimestamp = null;
      m_ModuleCode = null;
      m_SourceApplicationCode = null;
    }

    public void reset() {
      m_EventCode = null;
      m_EventData = null;
      m_EventTimestamp = null;
      m_ModuleCode = null;
      m_SourceApplicationCode = null;
    }

    /**
     * Uses the same walk as EventBatch.unpack: it reads the children of the current element up to
     * its END_TAG and stores the text of the five known tags. Any tag that is missing leaves its
     * field null.
     */
    public void unpack(XmlPullParser parser) throws XlException {
      try {
        reset();

        int ElementType = parser.next();

        while ((ElementType != XmlPullParser.END_DOCUMENT) && (ElementType != XmlPullParser.END_TAG)) {
          if (ElementType == XmlPullParser.START_TAG) {
            String Tag = parser.getName();

            if (Tag.equals("EventCode")) {
              m_EventCode = XlSerializationSupport.unpackAttribute(parser);
            } else if (Tag.equals("EventData")) {
              m_EventData = XlSerializationSupport.unpackAttribute(parser);
            } else if (Tag.equals("EventTimestamp")) {
              m_EventTimestamp = XlSerializationSupport.unpackAttribute(parser);
            } else if (Tag.equals("ModuleCode")) {
              m_ModuleCode = XlSerializationSupport.unpackAttribute(parser);
            } else if (Tag.equals("SourceApplicationCode")) {
              m_SourceApplicationCode = XlSerializationSupport.unpackAttribute(parser);
            } else {
              XlSerializationSupport.cleanupNode(parser);
            }
          } // if (ElementType == XmlPullParser.START_TAG)
          ElementType = parser.next();
        }
      } catch (Exception ex) {
        throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
      }
    }

    public boolean isNullEventCode() {
      return (m_EventCode == null);
    }

    public String getEventCode() throws XlException {
      if (m_EventCode == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "EventCode");
      else
        return (m_EventCode);
    }

    public void setEventCode(String v) {
      m_EventCode = v;
    }

    public void resetEventCode() {
      m_EventCode = null;
    }

    public boolean isNullEventData() {
      return (m_EventData == null);
    }

    public String getEventData() throws XlException {
      if (m_EventData == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "EventData");
      else
        return (m_EventData);
    }

    public void setEventData(String v) {
      m_EventData = v;
    }

    public void resetEventData() {
      m_EventData = null;
    }

    public boolean isNullEventTimestamp() {
      return (m_EventTimestamp == null);
    }

    /**
     * Throws ElementIsNull when the tag was absent and InvalidDateTimeValue when the text does not
     * match the pattern.
     */
    public Date getEventTimestamp() throws XlException {
      if (m_EventTimestamp == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "EventTimestamp");
      SimpleDateFormat DateFormatter = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
      try {
        return (DateFormatter.parse(m_EventTimestamp));
      } catch (Exception ex) {
        throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_EventTimestamp);
      }
    }

    public void setEventTimestamp(Date DateTime) {
      SimpleDateFormat DateFormatter = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
      m_EventTimestamp = DateFormatter.format(DateTime);
    }

    /**
     * The given milliseconds replace those of DateTime, so the stored text carries one
     * millisecond group.
     */
    public void setEventTimestamp(Date DateTime, int Milliseconds) {
      SimpleDateFormat DateFormatter = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
      m_EventTimestamp = DateFormatter.format(DateTime) + String.format(":%03d", Milliseconds);
    }

    public void resetEventTimestamp() {
      m_EventTimestamp = null;
    }

    public boolean isNullModuleCode() {
      return (m_ModuleCode == null);
    }

    public String getModuleCode() throws XlException {
      if (m_ModuleCode == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "ModuleCode");
      else
        return (m_ModuleCode);
    }

    public void setModuleCode(String v) {
      m_ModuleCode = v;
    }

    public void resetModuleCode() {
      m_ModuleCode = null;
    }

    public boolean isNullSourceApplicationCode() {
      return (m_SourceApplicationCode == null);
    }

    public String getSourceApplicationCode() throws XlException {
      if (m_SourceApplicationCode == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "SourceApplicationCode");
      else
        return (m_SourceApplicationCode);
    }

    public void setSourceApplicationCode(String v) {
      m_SourceApplicationCode = v;
    }

    public void resetSourceApplicationCode() {
      m_SourceApplicationCode = null;
    }
  } // public class Event

  /**
   * The list must exist before unpack runs, because unpack clears it first. Construction and
   * parsing happen together, so a parse failure leaves no reply object.
   */
  public ApplicationControl_ObtainEventDataReply(XmlPullParser parser) throws XlException {
    m_EventBatches = new ArrayList<EventBatch>();
    unpack(parser);
  }

  public void reset() {
    m_EventBatches.clear();
  }

  /**
   * Top-level pass: only an EventBatches element is read into the list. reset runs just once, so
   * if EventBatches appears twice, the batches of both are appended.
   */
  public void unpack(XmlPullParser parser) throws XlException {
    try {
      reset();

      int ElementType = parser.next();

      while ((ElementType != XmlPullParser.END_DOCUMENT) && (ElementType != XmlPullParser.END_TAG)) {
        if (ElementType == XmlPullParser.START_TAG) {
          String Tag = parser.getName();

          if (Tag.equals("EventBatches")) {
            int ElementType1 = parser.next();

            // break when either the end of the document has been reached or
            // the close tag has been reached.
            while ((ElementType1 != XmlPullParser.END_DOCUMENT) && (ElementType1 != XmlPullParser.END_TAG)) {
              if (ElementType1 == XmlPullParser.START_TAG) {
                // EventBatch is an inner class and needs this reply as its enclosing instance, so
                // serializing a batch on its own also serializes this reply.
                EventBatch NewEventBatch = new EventBatch();
                NewEventBatch.unpack(parser);
                m_EventBatches.add(NewEventBatch);
              }
              ElementType1 = parser.next();
            }
          } else {
            XlSerializationSupport.cleanupNode(parser);
          }
        } // if (ElementType == XmlPullParser.START_TAG)

        ElementType = parser.next();
      }
    } catch (Exception ex) {
      // An XlException from EventBatch.unpack arrives here already wrapped and is wrapped a second
      // time.
      throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
    }
  }

  /**
   * Empty rather than null when the reply had no EventBatches element or that element had no
   * children.
   */
  public ArrayList<EventBatch> getEventBatches() {
    return (m_EventBatches);
  }
} // public class ApplicationControl_ObtainEventDataReply implements Serializable
