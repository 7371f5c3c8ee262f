/*
 * Holds the parent application code and parent device code returned by a LinkParentDevice call,
 * read from an XML pull parser. The constructor runs unpack at once, so a reply is complete as
 * soon as it is built. unpack walks the child elements until an END_TAG or the end of the
 * document. A field whose element is missing stays null, and its getter then throws an XlException
 * naming that element, so callers check isNull first when a value may be absent.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_LinkParentDeviceReply implements Serializable
{
    private String m_ParentApplicationCode = null;
    private String m_ParentDeviceCode = null;
    
    public ApplicationControl_LinkParentDeviceReply(XmlPullParser parser) throws XlException
    {
        unpack(parser);
    }
    
    public void reset() 
    {
        m_ParentApplicationCode = null;
        m_ParentDeviceCode = null;
    }
    
    public void unpack(XmlPullParser parser) throws XlException
    {
        try
        {
            // Clearing first means a repeated unpack on the same object cannot keep a code left
            // over from an earlier parse.
            reset();
            int eventType = parser.next();
            while (eventType != XmlPullParser.END_DOCUMENT) 
            {
                // Any END_TAG reaching this loop ends parsing, so each child must be fully
                // consumed in the branch below for its later siblings to be read.
                if (eventType == XmlPullParser.END_TAG) break;
                if (eventType == XmlPullParser.START_TAG) 
                {
                    String name = parser.getName();
                    // Names match case-sensitively, and any other element goes to cleanupNode
                    // instead of setting a field.
                    if (name.equals("ParentApplicationCode")) m_ParentApplicationCode = XlSerializationSupport.unpackAttribute(parser);
                    else if (name.equals("ParentDeviceCode")) m_ParentDeviceCode = XlSerializationSupport.unpackAttribute(parser);
                    else XlSerializationSupport.cleanupNode(parser);
                }
                eventType = parser.next();
            }                
        }
        catch (Exception ex) { throw new XlException(ex, XlMessagingExceptions.UnpackingFailed); }
    }
    
    public boolean isNullParentApplicationCode() { return (m_ParentApplicationCode == null); }
    /**
     * Throws instead of returning null, so an absent element shows up as an ElementIsNull error
     * naming the field.
     */
    public String getParentApplicationCode() throws XlException { if (m_ParentApplicationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "ParentApplicationCode"); return m_ParentApplicationCode; }
    public void setParentApplicationCode(String value) { m_ParentApplicationCode = value; }
    public void resetParentApplicationCode() { m_ParentApplicationCode = null; }
    
    public boolean isNullParentDeviceCode() { return (m_ParentDeviceCode == null); }
    public String getParentDeviceCode() throws XlException { if (m_ParentDeviceCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "ParentDeviceCode"); return m_ParentDeviceCode; }
    public void setParentDeviceCode(String value) { m_ParentDeviceCode = value; }
    public void resetParentDeviceCode() { m_ParentDeviceCode = null; }

}
