/*
 * Reply to TouchDevice that carries no data. The constructor calls unpack, which runs reset and
 * then cleanupNode on the parser and reports any exception as UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_TouchDeviceReply implements Serializable {
  public ApplicationControl_TouchDeviceReply(XmlPullParser parser) throws XlException { this.unpack(parser); }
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
