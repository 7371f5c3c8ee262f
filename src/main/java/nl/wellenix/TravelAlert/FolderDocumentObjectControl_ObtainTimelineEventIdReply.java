/*
 * Reads the server's reply carrying one timeline event identifier. The constructor unpacks
 * straight from the parser it is given, keeps the TimelineEventId child as a string and skips any
 * other child element. The getter throws ElementIsNull when the reply had no such child, so
 * callers can test isNullTimelineEventId first.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_ObtainTimelineEventIdReply implements Serializable
{
    /// Extracts the data for this object from the parser's current position.
    public FolderDocumentObjectControl_ObtainTimelineEventIdReply(XmlPullParser iParser) throws XlException
    {
        // The parser should be on the reply's start tag. reset runs before reading, so a reused
        // object never keeps an old id.
        unpack(iParser);
    }

    public void reset()
    {
        m_TimelineEventId = null;
    }

    /// Extracts the data for this object from the parser's current position.
    public void unpack(XmlPullParser iParser) throws XlException
    {
        try
        {
            // Clear all elements and attributes
            reset();

            // Walk through the child elements
            int eventType = iParser.next();
            // Ends at the first end tag at this level or at end of document; text events are
            // passed over, and a repeated TimelineEventId leaves only the last value.
            while (!((eventType == XmlPullParser.END_DOCUMENT) || (eventType == XmlPullParser.END_TAG)))
            {
                if (eventType == XmlPullParser.START_TAG)
                { 
                    String elementName = iParser.getName();
                    if (elementName.equals("TimelineEventId"))
                    {
                        m_TimelineEventId = XlSerializationSupport.unpackAttribute(iParser);
                    }
                    else
                    {
                        // Unknown element, clean it up
                        XlSerializationSupport.cleanupNode(iParser);
                    }
                }
                eventType = iParser.next();
            }
        }
        catch (Exception ex)
        {
            // Parser errors and I/O errors are both wrapped as UnpackingFailed.
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
        }
    }

    public boolean isNullTimelineEventId()
    {
        return (m_TimelineEventId == null);
    }

    public String getTimelineEventId() throws XlException
    {
        // Element isn't there? Throw an error
        if (m_TimelineEventId == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "TimelineEventId");
        }

        return m_TimelineEventId;
    }

    public void setTimelineEventId(String iValue)
    {
        m_TimelineEventId = iValue;
    }

    public void resetTimelineEventId()
    {
        m_TimelineEventId = null;
    }

    // Private data members
    private String m_TimelineEventId = null;
}
