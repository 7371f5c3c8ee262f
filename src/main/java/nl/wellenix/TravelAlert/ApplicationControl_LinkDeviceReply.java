/*
 * Receives the reply to the LinkDevice call, which carries no fields. The constructor runs unpack,
 * which hands the parser to cleanupNode and reports any failure as UnpackingFailed. A returned
 * object only means that unpacking did not throw.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_LinkDeviceReply implements Serializable
{
    public ApplicationControl_LinkDeviceReply(XmlPullParser parser) throws XlException
    {
        unpack(parser);
    }

    public void unpack(XmlPullParser ipParser) throws XlException
    {
        try
        {
            reset();
            XlSerializationSupport.cleanupNode(ipParser);
        }
        catch (Exception ex)
        {
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
        }
    }


    public void reset()
    {
    }
}
