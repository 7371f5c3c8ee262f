/*
 * Reads the reply to the Unsubscribe operation, which carries no values: construction calls
 * unpack, which clears nothing and hands the parser to cleanupNode to move past the reply's
 * content.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class OrganisationControl_UnsubscribeReply implements Serializable
{
    public OrganisationControl_UnsubscribeReply(XmlPullParser parser) throws XlException
    {
        // unpack all items.
        unpack(parser);
    }

    public void unpack(XmlPullParser parser) throws XlException
    {
        try
        {
            reset(); // to be sure all elements are set to null.

            // skip to next item.
            XlSerializationSupport.cleanupNode(parser);
        }
        catch (Exception ex)
        {
            // Any parse error becomes an XlException marked UnpackingFailed, also when thrown
            // during construction.
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
        }
    }

    public void reset()
    {
    }
}
