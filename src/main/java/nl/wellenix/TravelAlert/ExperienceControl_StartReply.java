/*
 * Holds the result of an ExperienceControl Start call, which is a single optional timeline id read
 * from the reply XML. The constructor parses at once through unpack, and unpack clears the field
 * first, so a reply without the element leaves it null. Callers check isNullExperienceTimelineId
 * before getExperienceTimelineId, because the getter throws when the value is missing.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/*** 
 * This class implements the 'Start' reply of the ExperienceControl interface.
 */
public class ExperienceControl_StartReply implements Serializable
{
  private String m_ExperienceTimelineId = null;

  public ExperienceControl_StartReply(XmlPullParser parser) throws XlException
  {
    unpack(parser);
  }    

  public void reset()
  {
    m_ExperienceTimelineId = null;
  }
    
  public void unpack(XmlPullParser parser) throws XlException
  {
    try
    {
      reset ();
      // The first next() steps off the current event, so the parser should be positioned on the
      // reply's own start tag when this is called.
      int eventType = parser.next ();
    
      // The first END_TAG seen ends the loop, so the helper calls below must consume each child
      // element through its end tag, or parsing stops early.
      while (eventType != XmlPullParser.END_DOCUMENT && 
        eventType != XmlPullParser.END_TAG)
      {
        if (eventType == XmlPullParser.START_TAG)
        {
          if (parser.getName ().equals ("ExperienceTimelineId"))
          {
            m_ExperienceTimelineId = XlSerializationSupport.unpackAttribute (parser);
          }
          else
          {
            XlSerializationSupport.cleanupNode (parser);
          }
        }
        eventType = parser.next ();
      }
    }
    catch (Exception e)
    {
        	// Any failure, including an XlException raised by the helpers, is rewrapped as
        	// UnpackingFailed.
        	throw new XlException (e, XlMessagingExceptions.UnpackingFailed);
    }
  }

///
/// Reply property accessor functions.
///

/// 'ExperienceTimelineId' property:
  public boolean isNullExperienceTimelineId ()
  {
    return m_ExperienceTimelineId == null;
  }

  public String getExperienceTimelineId () throws XlException
  {
    if (m_ExperienceTimelineId == null)
      throw new XlException (XlGenericExceptions.ElementIsNull, "ExperienceTimelineId");

    return m_ExperienceTimelineId;
  }   

  public void setExperienceTimelineId (String id)
  {
    m_ExperienceTimelineId = id;
  }

  public void resetExperienceTimelineId ()
  {
    m_ExperienceTimelineId = null;
  }


}
