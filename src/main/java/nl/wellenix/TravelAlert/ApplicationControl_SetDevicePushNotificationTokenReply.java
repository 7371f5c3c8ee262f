/*
 * Reply to SetDevicePushNotificationToken that carries no values. The constructor unpacks at once:
 * unpack calls reset, lets cleanupNode consume the reply node from the parser, and rethrows any
 * exception as UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_SetDevicePushNotificationTokenReply implements Serializable {
  public ApplicationControl_SetDevicePushNotificationTokenReply(XmlPullParser parser) throws XlException { this.unpack(parser); }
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
