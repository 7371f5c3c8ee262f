/*
 * Represents the empty reply to a ModifyUserConfiguration call. The constructor passes the parser
 * to cleanupNode, and any exception is rethrown as an XlException with UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_ModifyUserConfigurationReply implements Serializable
{
    public ApplicationControl_ModifyUserConfigurationReply(XmlPullParser parser) throws XlException
    {
        unpack(parser);
    }
    
    public void unpack(XmlPullParser parser) throws XlException
    {
        try
        {
            reset();
            // With no fields to fill, the reply node is only consumed through cleanupNode.
            XlSerializationSupport.cleanupNode(parser);
        }
        catch (Exception ex) { throw new XlException(ex, XlMessagingExceptions.UnpackingFailed); }
    }
    
    public void reset() 
    {
    }

}
