/*
 * Parses a ReadItemData reply from an XmlPullParser and keeps only the ItemData child's content.
 * The constructor parses at once, so a reply object exists only after unpack succeeds.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderControl_ReadItemDataReply implements Serializable
{
    private String m_ItemData = null;

    public FolderControl_ReadItemDataReply(XmlPullParser parser) throws XlException
    {
        unpack(parser);
    }

    public void reset()
    {
        m_ItemData = null;

    }

    /**
     * Clears old state first, then reads events until the document ends or an end tag is reached
     * at this level. ItemData is read through unpackAttribute, and any other child start tag is
     * handed to cleanupNode before reading on. Any exception becomes UnpackingFailed carrying the
     * cause.
     */
    public void unpack(XmlPullParser parser) throws XlException
    {
        try
        {
            reset();
            int eventType = parser.next();

            while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
            {
                if (eventType == XmlPullParser.START_TAG)
                {
                    String name = parser.getName();
                    if (name.equals("ItemData"))
                    {
                        m_ItemData = XlSerializationSupport.unpackAttribute(parser);
                    }
                    else
                    {
                        XlSerializationSupport.cleanupNode(parser);
                    }
                }
                eventType = parser.next();
            }
        }
        catch (Exception e)
        {
            throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
        }
    }

    public boolean isNullItemData()
    {
        return (m_ItemData == null);
    }

    /**
     * Throws ElementIsNull when the parsed reply had no ItemData child.
     */
    public String getItemData() throws XlException
    {
        if (isNullItemData()) throw new XlException(XlGenericExceptions.ElementIsNull, "ItemData");

        return m_ItemData;
    }

    public void setItemData(String itemData)
    {
        m_ItemData = itemData;
    }

    public void resetItemData()
    {
        m_ItemData = null;
    }
}
