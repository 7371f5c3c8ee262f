/*
 * Reply to UnlinkDevice that carries no values. Constructing it runs unpack, which calls reset and
 * then cleanupNode on the parser, and rethrows any exception as XlException with UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_UnlinkDeviceReply implements Serializable {
  public ApplicationControl_UnlinkDeviceReply(XmlPullParser parser) throws XlException { this.unpack(parser); }
  public void unpack(XmlPullParser parser) throws XlException
    {
    try
      {
      this.reset();
      XlSerializationSupport.cleanupNode(parser);
      }
    catch (Exception e) { throw new XlException(e, XlMessagingExceptions.UnpackingFailed); }
    }

  public void reset()
    {
    }
  }
