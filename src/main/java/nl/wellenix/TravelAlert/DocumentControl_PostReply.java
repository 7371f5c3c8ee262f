/*
 * Holds the single FolderDocumentObjectId returned by the Post call, filled from XML by the
 * constructor through unpack(). unpack() clears the field, then walks the reply's child elements,
 * keeping that one and skipping the rest. The getter throws if the reply carried none.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class DocumentControl_PostReply implements java.io.Serializable
{
    private String m_FolderDocumentObjectId = null;
    
    public DocumentControl_PostReply(XmlPullParser parser) throws XlException
    {
        unpack(parser);
    }
    public void reset()
    {
        m_FolderDocumentObjectId = null;
    }
    
    public void unpack(XmlPullParser parser) throws XlException
    {
        try
        {
            // Clearing first means a second unpack() on the same object cannot keep a value from
            // the previous reply.
            this.reset();
            // Read child elements until the enclosing element or the document ends
            int event = parser.next();
            // The loop stops at the first END_TAG it sees. So the parser is expected to sit on the
            // reply's own start tag, and each child handler must read through that child's end
            // tag. Text between children is ignored.
            while (event != XmlPullParser.END_DOCUMENT && event != XmlPullParser.END_TAG)
            {
                if (event == XmlPullParser.START_TAG)
                {
                    if (parser.getName().equals("FolderDocumentObjectId"))
                    {
                        // If the element appears more than once, the last value wins.
                        m_FolderDocumentObjectId = XlSerializationSupport.unpackAttribute(parser);
                    }
                    else
                    {
                        XlSerializationSupport.cleanupNode(parser);
                    }
                }
                event = parser.next();
            }
        }
        catch (Exception ex)
        {
            throw new XlException(ex,XlMessagingExceptions.UnpackingFailed);
        }
    }
    
    
    public boolean isNullFolderDocumentObjectId()
    {
        return (m_FolderDocumentObjectId == null);
    } 
    
    public String getFolderDocumentObjectId() throws XlException
    {
        if (m_FolderDocumentObjectId == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull,"FolderDocumentObjectId");
        }
        return m_FolderDocumentObjectId;
    } 
    
    public void setFolderDocumentObjectId(String value)
    {
        m_FolderDocumentObjectId = value;
    } 
    
    public void resetFolderDocumentObjectId()
    {
        m_FolderDocumentObjectId = null;
    } 
    
}
