/*
 * Holds the decoded reply of a status query: scalar values read from child elements of the reply
 * XML, plus a list of used-hint records. The constructor runs unpack on a pull parser. Unpack
 * clears all state, then walks the child elements, storing each known one's text through
 * XlSerializationSupport and handing unknown ones to cleanupNode. Every scalar is kept as a String
 * and converted only on read, so the number and enum getters parse lazily and throw XlException
 * when the value is absent. The nested hint class repeats the same unpack and accessor pattern for
 * each entry of the hints list.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ExperienceControl_GetStatusReply implements Serializable
{
  /**
   * Every scalar is stored as raw text, with null meaning the element was absent or has been
   * reset. The typed getters parse this text on each call, so malformed text shows up only when it
   * is read, not during unpack.
   */
  private String m_ExperienceLastSegmentId = null;
  private String m_ExperienceLastStepId = null;
  private String m_ExperienceTeamSize = null;
  private String m_ExperienceTimelinePoints = null;
  private String m_ExperienceTimelineRanking = null;
  private String m_ExperienceTimelineState = null;
  private String m_ExperienceTimelineType = null;
  private String m_ExperienceTotalTimeExpired = null;
  private String m_ExperienceTotalTimePaused = null;
  private String m_ExperienceTotalTimePenalty = null;
  /**
   * Created once and never replaced, only cleared, so it is never null. Entries are appended in
   * document order during unpack.
   */
  private ArrayList<ExperienceUsedHint> m_ExperienceUsedHints = new ArrayList<ExperienceUsedHint>();

  /**
   * Parsing happens at once, so a new reply already reflects the parser's content. Because unpack
   * begins with next(), the parser must be positioned so that its next event lies inside the reply
   * element.
   */
  public ExperienceControl_GetStatusReply(XmlPullParser theParser) throws XlException
  {
    this.unpack(theParser);
  }

  /**
   * Sets every scalar to null and empties the hints list in place, keeping the same list object
   * that getExperienceUsedHints may already have handed out.
   */
  public void reset()
  {
    this.m_ExperienceLastSegmentId = null;
    this.m_ExperienceLastStepId = null;
    this.m_ExperienceTeamSize = null;
    this.m_ExperienceTimelinePoints = null;
    this.m_ExperienceTimelineRanking = null;
    this.m_ExperienceTimelineState = null;
    this.m_ExperienceTimelineType = null;
    this.m_ExperienceTotalTimeExpired = null;
    this.m_ExperienceTotalTimePaused = null;
    this.m_ExperienceTotalTimePenalty = null;
    this.m_ExperienceUsedHints.clear();
  }

  /**
   * Reads sibling elements until END_DOCUMENT or the END_TAG that closes the enclosing element.
   * Text and other events between children are skipped, because only START_TAG is acted on. Each
   * child handler must leave the parser past that child's own end tag. Otherwise the child's
   * END_TAG would end this loop early and drop the remaining fields.
   */
  public void unpack(XmlPullParser theParser) throws XlException
  {
    try
    {
      // Clearing first means a second unpack on an existing reply does not mix old values or old
      // hints with new ones. If parsing fails, fields read before the exception stay set.
      this.reset();

      int eventType = theParser.next();
      while((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
      {
        if(eventType == XmlPullParser.START_TAG)
        {
          // Names are matched case-sensitively with equals. When a scalar element repeats, the
          // later value overwrites the earlier one.
          final String theElementName = theParser.getName();

          // ExperienceLastSegmentId
          if(theElementName.equals("ExperienceLastSegmentId"))
          {
            this.m_ExperienceLastSegmentId = XlSerializationSupport.unpackAttribute(theParser);
          }
          // ExperienceLastStepId
          else if(theElementName.equals("ExperienceLastStepId"))
          {
            this.m_ExperienceLastStepId = XlSerializationSupport.unpackAttribute(theParser);
          }
          // ExperienceTeamSize
          else if(theElementName.equals("ExperienceTeamSize"))
          {
            this.m_ExperienceTeamSize = XlSerializationSupport.unpackAttribute(theParser);
          }
          // ExperienceTimelinePoints
          else if(theElementName.equals("ExperienceTimelinePoints"))
          {
            this.m_ExperienceTimelinePoints = XlSerializationSupport.unpackAttribute(theParser);
          }
          // ExperienceTimelineRanking
          else if(theElementName.equals("ExperienceTimelineRanking"))
          {
            this.m_ExperienceTimelineRanking = XlSerializationSupport.unpackAttribute(theParser);
          }
          // ExperienceTimelineState
          else if(theElementName.equals("ExperienceTimelineState"))
          {
            this.m_ExperienceTimelineState = XlSerializationSupport.unpackAttribute(theParser);
          }
          // ExperienceTimelineType
          else if(theElementName.equals("ExperienceTimelineType"))
          {
            this.m_ExperienceTimelineType = XlSerializationSupport.unpackAttribute(theParser);
          }
          // ExperienceTotalTimeExpired
          else if(theElementName.equals("ExperienceTotalTimeExpired"))
          {
            this.m_ExperienceTotalTimeExpired = XlSerializationSupport.unpackAttribute(theParser);
          }
          // ExperienceTotalTimePaused
          else if(theElementName.equals("ExperienceTotalTimePaused"))
          {
            this.m_ExperienceTotalTimePaused = XlSerializationSupport.unpackAttribute(theParser);
          }
          // ExperienceTotalTimePenalty
          else if(theElementName.equals("ExperienceTotalTimePenalty"))
          {
            this.m_ExperienceTotalTimePenalty = XlSerializationSupport.unpackAttribute(theParser);
          }
          // ExperienceUsedHints
          else if(theElementName.equals("ExperienceUsedHints"))
          {
            // The hints container is walked inline. Its own loop consumes events up to the
            // container's END_TAG, so the outer loop's next() then moves on to the following
            // sibling.
            int subEventType = theParser.next();
            while((subEventType != XmlPullParser.END_DOCUMENT) && (subEventType != XmlPullParser.END_TAG))
            {
              if(subEventType == XmlPullParser.START_TAG)
              {
                // Every child element of the container becomes a hint, whatever its name; two
                // child elements yield two entries, in the order they appear. Being an inner
                // class, each hint holds a reference to this reply.
                final ExperienceUsedHint theUsedHint = new ExperienceUsedHint();
                theUsedHint.unpack(theParser);
                this.m_ExperienceUsedHints.add(theUsedHint);
              }
              // Skips text between hint elements. A hint's unpack returns with its own END_TAG as
              // the current event, so this call moves on to the next hint or to the container's
              // END_TAG.
              subEventType = theParser.next();
            }
          }
          // <Unknown>
          else
          {
            // Unrecognised elements are not stored. The loop relies on cleanupNode leaving the
            // parser at the end of that element, just as it relies on the field handlers for known
            // elements.
            XlSerializationSupport.cleanupNode(theParser);
          }
        }
        eventType = theParser.next();
      }
    }
    catch(Exception theException)
    {
      // Any exception raised while reading, such as a parser I/O or format error, is rethrown as
      // an XlException tagged UnpackingFailed that wraps the original.
      throw new XlException(theException,XlMessagingExceptions.UnpackingFailed);
    }
  }

  /**
   * Check this before calling the matching getter, which throws instead of returning null when the
   * element was absent.
   */
  public boolean isNullExperienceLastSegmentId()
  {
    return(this.m_ExperienceLastSegmentId == null);
  }

  /**
   * Text fields are returned unchanged. Absence is reported as an XlException ElementIsNull that
   * names the element, rather than as null.
   */
  public String getExperienceLastSegmentId() throws XlException
  {
    if(this.m_ExperienceLastSegmentId == null)
    {
      throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceLastSegmentId");
    }
    return(this.m_ExperienceLastSegmentId);
  }

  public void setExperienceLastSegmentId(String theExperienceLastSegmentId)
  {
    this.m_ExperienceLastSegmentId = theExperienceLastSegmentId;
  }

  public void resetExperienceLastSegmentId()
  {
    this.m_ExperienceLastSegmentId = null;
  }

  public boolean isNullExperienceLastStepId()
  {
    return(this.m_ExperienceLastStepId == null);
  }

  public String getExperienceLastStepId() throws XlException
  {
    if(this.m_ExperienceLastStepId == null)
    {
      throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceLastStepId");
    }
    return(this.m_ExperienceLastStepId);
  }

  public void setExperienceLastStepId(String theExperienceLastStepId)
  {
    this.m_ExperienceLastStepId = theExperienceLastStepId;
  }

  public void resetExperienceLastStepId()
  {
    this.m_ExperienceLastStepId = null;
  }

  public boolean isNullExperienceTeamSize()
  {
    return(this.m_ExperienceTeamSize == null);
  }

  public Long getExperienceTeamSize() throws XlException
  {
    if(this.m_ExperienceTeamSize == null)
    {
      throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceTeamSize");
    }
    // Parsed on every call with new Long(String): stored text "4" yields 4. Non-numeric text
    // throws NumberFormatException, which this method does not convert to XlException.
    return(new Long(this.m_ExperienceTeamSize));
  }

  public void setExperienceTeamSize(Long theExperienceTeamSize)
  {
    // Stores the decimal text of the value, so 4L becomes "4". A null argument throws
    // NullPointerException from toString, so clearing has to go through resetExperienceTeamSize.
    this.m_ExperienceTeamSize = theExperienceTeamSize.toString();
  }

  public void resetExperienceTeamSize()
  {
    this.m_ExperienceTeamSize = null;
  }

  public boolean isNullExperienceTimelinePoints()
  {
    return(this.m_ExperienceTimelinePoints == null);
  }

  public Long getExperienceTimelinePoints() throws XlException
  {
    if(this.m_ExperienceTimelinePoints == null)
    {
      throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceTimelinePoints");
    }
    return(new Long(this.m_ExperienceTimelinePoints));
  }

  public void setExperienceTimelinePoints(Long theExperienceTimelinePoints)
  {
    this.m_ExperienceTimelinePoints = theExperienceTimelinePoints.toString();
  }

  public void resetExperienceTimelinePoints()
  {
    this.m_ExperienceTimelinePoints = null;
  }

  public boolean isNullExperienceTimelineRanking()
  {
    return(this.m_ExperienceTimelineRanking == null);
  }

  public Long getExperienceTimelineRanking() throws XlException
  {
    if(this.m_ExperienceTimelineRanking == null)
    {
      throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceTimelineRanking");
    }
    return(new Long(this.m_ExperienceTimelineRanking));
  }

  public void setExperienceTimelineRanking(Long theExperienceTimelineRanking)
  {
    this.m_ExperienceTimelineRanking = theExperienceTimelineRanking.toString();
  }

  public void resetExperienceTimelineRanking()
  {
    this.m_ExperienceTimelineRanking = null;
  }

  public boolean isNullExperienceTimelineState()
  {
    return(this.m_ExperienceTimelineState == null);
  }

  public ExperienceTimelineState getExperienceTimelineState() throws XlException
  {
    if(this.m_ExperienceTimelineState == null)
    {
      throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceTimelineState");
    }
    // The stored text is converted on each call by ExperienceTimelineState.fromString. What
    // happens with unexpected text is decided there.
    return(ExperienceTimelineState.fromString(this.m_ExperienceTimelineState));
  }

  public void setExperienceTimelineState(ExperienceTimelineState theExperienceTimelineState)
  {
    // Stores the toString of the enum's getValue(), which is the text that fromString receives on
    // read. A null argument throws NullPointerException.
    this.m_ExperienceTimelineState = theExperienceTimelineState.getValue().toString();
  }

  public void resetExperienceTimelineState()
  {
    this.m_ExperienceTimelineState = null;
  }

  public boolean isNullExperienceTimelineType()
  {
    return(this.m_ExperienceTimelineType == null);
  }

  public ExperienceTimelineType getExperienceTimelineType() throws XlException
  {
    if(this.m_ExperienceTimelineType == null)
    {
      throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceTimelineType");
    }
    return(ExperienceTimelineType.fromString(this.m_ExperienceTimelineType));
  }

  public void setExperienceTimelineType(ExperienceTimelineType theExperienceTimelineType)
  {
    this.m_ExperienceTimelineType = theExperienceTimelineType.getValue().toString();
  }

  public void resetExperienceTimelineType()
  {
    this.m_ExperienceTimelineType = null;
  }

  public boolean isNullExperienceTotalTimeExpired()
  {
    return(this.m_ExperienceTotalTimeExpired == null);
  }

  public Long getExperienceTotalTimeExpired() throws XlException
  {
    if(this.m_ExperienceTotalTimeExpired == null)
    {
      throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceTotalTimeExpired");
    }
    return(new Long(this.m_ExperienceTotalTimeExpired));
  }

  public void setExperienceTotalTimeExpired(Long theExperienceTotalTimeExpired)
  {
    this.m_ExperienceTotalTimeExpired = theExperienceTotalTimeExpired.toString();
  }

  public void resetExperienceTotalTimeExpired()
  {
    this.m_ExperienceTotalTimeExpired = null;
  }

  public boolean isNullExperienceTotalTimePaused()
  {
    return(this.m_ExperienceTotalTimePaused == null);
  }

  public Long getExperienceTotalTimePaused() throws XlException
  {
    if(this.m_ExperienceTotalTimePaused == null)
    {
      throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceTotalTimePaused");
    }
    return(new Long(this.m_ExperienceTotalTimePaused));
  }

  public void setExperienceTotalTimePaused(Long theExperienceTotalTimePaused)
  {
    this.m_ExperienceTotalTimePaused = theExperienceTotalTimePaused.toString();
  }

  public void resetExperienceTotalTimePaused()
  {
    this.m_ExperienceTotalTimePaused = null;
  }

  public boolean isNullExperienceTotalTimePenalty()
  {
    return(this.m_ExperienceTotalTimePenalty == null);
  }

  public Long getExperienceTotalTimePenalty() throws XlException
  {
    if(this.m_ExperienceTotalTimePenalty == null)
    {
      throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceTotalTimePenalty");
    }
    return(new Long(this.m_ExperienceTotalTimePenalty));
  }

  public void setExperienceTotalTimePenalty(Long theExperienceTotalTimePenalty)
  {
    this.m_ExperienceTotalTimePenalty = theExperienceTotalTimePenalty.toString();
  }

  public void resetExperienceTotalTimePenalty()
  {
    this.m_ExperienceTotalTimePenalty = null;
  }

  /**
   * Returns the live list, not a copy. Changes the caller makes are seen by this reply, and a
   * later reset or unpack empties the list the caller holds.
   */
  public ArrayList<ExperienceUsedHint> getExperienceUsedHints()
  {
    return(this.m_ExperienceUsedHints);
  }

  /**
   * A non-static inner class, so each instance is tied to an enclosing reply and is created from
   * within it. Serializing a hint therefore also serializes that reply.
   */
  public class ExperienceUsedHint implements Serializable
  {
    /**
     * Held as text like the reply's fields; only the time penalty has a numeric getter.
     */
    private String m_ExperienceHintId = null;
    private String m_ExperienceHintTimePenalty = null;
    private String m_ExperienceSegmentId = null;
    private String m_ExperienceStepId = null;

    public void reset()
    {
      this.m_ExperienceHintId = null;
      this.m_ExperienceHintTimePenalty = null;
      this.m_ExperienceSegmentId = null;
      this.m_ExperienceStepId = null;
    }

    /**
     * Called with the parser on the hint's start tag. Reads child elements until the hint's own
     * END_TAG and leaves that as the current event, for the caller's loop to step past.
     */
    public void unpack(XmlPullParser theParser) throws XlException
    {
      try
      {
        // Clearing first lets a hint object be refilled without keeping values from an earlier
        // parse.
        this.reset();

        int eventType = theParser.next();
        while((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
        {
          if(eventType == XmlPullParser.START_TAG)
          {
            final String theElementName = theParser.getName();

            // ExperienceHintId
            if(theElementName.equals("ExperienceHintId"))
            {
              this.m_ExperienceHintId = XlSerializationSupport.unpackAttribute(theParser);
            }
            // ExperienceHintTimePenalty
            else if(theElementName.equals("ExperienceHintTimePenalty"))
            {
              this.m_ExperienceHintTimePenalty = XlSerializationSupport.unpackAttribute(theParser);
            }
            // ExperienceSegmentId
            else if(theElementName.equals("ExperienceSegmentId"))
            {
              this.m_ExperienceSegmentId = XlSerializationSupport.unpackAttribute(theParser);
            }
            // ExperienceStepId
            else if(theElementName.equals("ExperienceStepId"))
            {
              this.m_ExperienceStepId = XlSerializationSupport.unpackAttribute(theParser);
            }
            // <Unknown>
            else
            {
              // Unknown children of a hint go to cleanupNode instead of being stored.
              XlSerializationSupport.cleanupNode(theParser);
            }
          }

          eventType = theParser.next();
        }
      }
      catch(Exception theException)
      {
        // Any exception while reading the hint is wrapped as UnpackingFailed.
        throw new XlException(theException,XlMessagingExceptions.UnpackingFailed);
      }
    }

    public boolean isNullExperienceHintId()
    {
      return(this.m_ExperienceHintId == null);
    }

    public String getExperienceHintId() throws XlException
    {
      if(this.m_ExperienceHintId == null)
      {
        throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceHintId");
      }
      return(this.m_ExperienceHintId);
    }

    public void setExperienceHintId(String theExperienceHintId)
    {
      this.m_ExperienceHintId = theExperienceHintId;
    }

    public void resetExperienceHintId()
    {
      this.m_ExperienceHintId = null;
    }

    public boolean isNullExperienceHintTimePenalty()
    {
      return(this.m_ExperienceHintTimePenalty == null);
    }

    public Long getExperienceHintTimePenalty() throws XlException
    {
      if(this.m_ExperienceHintTimePenalty == null)
      {
        throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceHintTimePenalty");
      }
      // Parsed on each call like the reply's numeric fields; non-numeric text throws
      // NumberFormatException here.
      return(new Long(this.m_ExperienceHintTimePenalty));
    }

    public void setExperienceHintTimePenalty(Long theExperienceHintTimePenalty)
    {
      this.m_ExperienceHintTimePenalty = theExperienceHintTimePenalty.toString();
    }

    public void resetExperienceHintTimePenalty()
    {
      this.m_ExperienceHintTimePenalty = null;
    }

    public boolean isNullExperienceSegmentId()
    {
      return(this.m_ExperienceSegmentId == null);
    }

    public String getExperienceSegmentId() throws XlException
    {
      if(this.m_ExperienceSegmentId == null)
      {
        throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceSegmentId");
      }
      return(this.m_ExperienceSegmentId);
    }

    public void setExperienceSegmentId(String theExperienceSegmentId)
    {
      this.m_ExperienceSegmentId = theExperienceSegmentId;
    }

    public void resetExperienceSegmentId()
    {
      this.m_ExperienceSegmentId = null;
    }

    public boolean isNullExperienceStepId()
    {
      return(this.m_ExperienceStepId == null);
    }

    public String getExperienceStepId() throws XlException
    {
      if(this.m_ExperienceStepId == null)
      {
        throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceStepId");
      }
      return(this.m_ExperienceStepId);
    }

    public void setExperienceStepId(String theExperienceStepId)
    {
      this.m_ExperienceStepId = theExperienceStepId;
    }

    public void resetExperienceStepId()
    {
      this.m_ExperienceStepId = null;
    }
  }
}
