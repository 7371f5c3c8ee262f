/*
 * Parses a reply carrying three values for a folder document object's binary: a code, a size and a
 * version number, each read from a child element at the parser's position. The constructor runs
 * unpack at once. Size and version are kept as the received text and are turned into Long only
 * when their getters are called. Their setters store Long.toString, so reads and writes use the
 * same decimal text.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_GetBinaryInfoReply implements Serializable 
{
    /**
     * If the reply cannot be parsed, the XlException leaves the constructor and no object is
     * created.
     */
    public FolderDocumentObjectControl_GetBinaryInfoReply(XmlPullParser parser) throws XlException
    {
        unpack(parser);
    }

    /**
     * Each field holds element text, or null when the element was absent or has been cleared.
     */
    private String m_FolderDocumentObjectBinaryCode = null;
    private String m_FolderDocumentObjectBinarySize = null;
    private String m_FolderDocumentObjectBinaryVersionNumber = null;

    public void reset()
    {
        m_FolderDocumentObjectBinaryCode = null;
        m_FolderDocumentObjectBinarySize = null;
        m_FolderDocumentObjectBinaryVersionNumber = null;
    }

    /**
     * Stops at the first END_TAG, which is the enclosing element's closing tag as long as each
     * child start tag is consumed up to its own end tag. The numeric fields are stored as text and
     * not validated here.
     */
    public void unpack(XmlPullParser parser) throws XlException
    {
        try
        {
            reset();

            int eventType = parser.next();
            while (!(eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG))
            {
                if (eventType == XmlPullParser.START_TAG)
                {
                    String name = parser.getName();
                    if (name.equals("FolderDocumentObjectBinaryCode"))
                    {
                        m_FolderDocumentObjectBinaryCode = XlSerializationSupport.unpackAttribute(parser);
                    }
                    else if (name.equals("FolderDocumentObjectBinarySize"))
                    {
                        m_FolderDocumentObjectBinarySize = XlSerializationSupport.unpackAttribute(parser);
                    }
                    else if (name.equals("FolderDocumentObjectBinaryVersionNumber"))
                    {
                        m_FolderDocumentObjectBinaryVersionNumber = XlSerializationSupport.unpackAttribute(parser);
                    }
                    else
                    {
                        XlSerializationSupport.cleanupNode(parser);
                    }
                }

                eventType = parser.next();
            }
        }
        catch (Exception ex)
        {
            // Values assigned before a failure stay set when this exception is thrown.
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
        }
    }


    public boolean isNullFolderDocumentObjectBinaryCode()
    {
        return (m_FolderDocumentObjectBinaryCode == null);
    }

    public String getFolderDocumentObjectBinaryCode() throws XlException
    {
        String result = m_FolderDocumentObjectBinaryCode;
        if (result == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectBinaryCode");
        }
        return result;
    }

    public void setFolderDocumentObjectBinaryCode(String value)
    {
        m_FolderDocumentObjectBinaryCode = value;
    }

    public void resetFolderDocumentObjectBinaryCode()
    {
        m_FolderDocumentObjectBinaryCode = null;
    }

    public boolean isNullFolderDocumentObjectBinarySize()
    {
        return (m_FolderDocumentObjectBinarySize == null);
    }

    /**
     * Parses the text as a decimal long; for example, "2048" gives 2048L. Text that is not a valid
     * long, such as "12kB", throws NumberFormatException, which is not wrapped in XlException.
     */
    public Long getFolderDocumentObjectBinarySize() throws XlException
    {
        String valueString = m_FolderDocumentObjectBinarySize;
        if (valueString == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectBinarySize");
        }
        return new Long(valueString);
    }

    /**
     * Stores 2048L as "2048", the form the getter parses back. The value must not be null, because
     * toString would then throw NullPointerException; to clear the field, use the reset method.
     */
    public void setFolderDocumentObjectBinarySize(Long value)
    {
        m_FolderDocumentObjectBinarySize = value.toString();
    }

    public void resetFolderDocumentObjectBinarySize()
    {
        m_FolderDocumentObjectBinarySize = null;
    }

    public boolean isNullFolderDocumentObjectBinaryVersionNumber()
    {
        return (m_FolderDocumentObjectBinaryVersionNumber == null);
    }

    /**
     * Uses the same conversion as the size getter, so a stored "3" reads back as 3L.
     */
    public Long getFolderDocumentObjectBinaryVersionNumber() throws XlException
    {
        String valueString = m_FolderDocumentObjectBinaryVersionNumber;
        if (valueString == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectBinaryVersionNumber");
        }
        return new Long(valueString);
    }

    public void setFolderDocumentObjectBinaryVersionNumber(Long value)
    {
        m_FolderDocumentObjectBinaryVersionNumber = value.toString();
    }

    public void resetFolderDocumentObjectBinaryVersionNumber()
    {
        m_FolderDocumentObjectBinaryVersionNumber = null;
    }

}
