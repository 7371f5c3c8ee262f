/*
 * Reply to a LogStatistics request that carries no fields: unpack passes the parser to
 * XlSerializationSupport.cleanupNode and wraps any failure as UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class LocationControl_LogStatisticsReply implements Serializable
{
    public LocationControl_LogStatisticsReply(XmlPullParser parser) throws XlException
    {
        unpack(parser);
    }
    
    public void unpack(XmlPullParser parser) throws XlException 
    {
        try
        {
            reset();
            XlSerializationSupport.cleanupNode(parser);
        }
        catch(Exception exception)
        {
            throw new XlException(exception, XlMessagingExceptions.UnpackingFailed);
        }
    }
            
    /**
     * Empty because the reply holds no fields to clear.
     */
    public void reset() 
    {
    }
}
