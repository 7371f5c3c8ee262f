/*
 * Represents a reply with no content: unpack has nothing to clear and passes the whole reply to
 * cleanupNode, wrapping any failure as an XlException tagged UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ExperienceControl_JoinReply implements Serializable
{
  public ExperienceControl_JoinReply(XmlPullParser theParser) throws XlException
  {
    this.unpack(theParser);
  }

  public void unpack(XmlPullParser theParser) throws XlException
  {
    try
    {
      this.reset();
      XlSerializationSupport.cleanupNode(theParser);
    }
    catch(Exception theException)
    {
      throw new XlException(theException,XlMessagingExceptions.UnpackingFailed);
    }
  }

  /**
   * Empty because this reply holds no state.
   */
  public void reset()
  {
  }
}
