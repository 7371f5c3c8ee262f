/*
 * Represents the reply to a ModifyUserAssociations call, which carries no data. Constructing it
 * passes the parser to cleanupNode, and any failure is wrapped as UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_ModifyUserAssociationsReply implements Serializable
{
    public ApplicationControl_ModifyUserAssociationsReply(XmlPullParser parser) throws XlException
    {
        unpack(parser);
    }
    
    public void unpack(XmlPullParser parser) throws XlException
    {
        try
        {
            reset();
            // No fields are read, so the whole reply node is handed to cleanupNode.
            XlSerializationSupport.cleanupNode(parser);
        }
        catch (Exception ex) { throw new XlException(ex, XlMessagingExceptions.UnpackingFailed); }
    }
    
    public void reset() 
    {
    }

}
