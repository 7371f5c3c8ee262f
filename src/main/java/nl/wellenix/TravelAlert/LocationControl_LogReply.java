/*
 * Represents a reply to the Log call that carries no data: unpack has nothing to clear, passes the
 * whole reply element to cleanupNode, and wraps any failure as UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class LocationControl_LogReply implements Serializable
{
    /**
     * Unpacks as soon as it is built, so construction itself can throw XlException.
     */
    public LocationControl_LogReply (XmlPullParser Parser)
        throws XlException
    {
        unpack (Parser);
    }

    public void reset ()
    {
    }

    public void unpack (XmlPullParser Parser)
        throws XlException
    {
        try
        {
            reset ();
            XlSerializationSupport.cleanupNode (Parser);
        }
        catch (Exception Ex)
        {
            throw new XlException (Ex,XlMessagingExceptions.UnpackingFailed);
        }
    }
}
