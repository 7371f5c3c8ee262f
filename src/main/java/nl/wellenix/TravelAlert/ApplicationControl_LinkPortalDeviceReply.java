/*
 * Holds the single device code returned by a LinkPortalDevice call, read from an XML pull parser
 * when the object is constructed. unpack clears the field, then scans the child elements until the
 * first END_TAG or the end of the document. If no DeviceCode element arrives, the field stays null
 * and getDeviceCode throws an XlException naming it.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_LinkPortalDeviceReply implements Serializable
{
    private String m_DeviceCode = null;
    
    public ApplicationControl_LinkPortalDeviceReply(XmlPullParser parser) throws XlException
    {
        unpack(parser);
    }
    
    public void reset() 
    {
        m_DeviceCode = null;
    }
    
    public void unpack(XmlPullParser parser) throws XlException
    {
        try
        {
            reset();
            int eventType = parser.next();
            while (eventType != XmlPullParser.END_DOCUMENT) 
            {
                // Parsing stops at the first END_TAG seen at this level, so unknown children must
                // be consumed by cleanupNode for later siblings to be reached.
                if (eventType == XmlPullParser.END_TAG) break;
                if (eventType == XmlPullParser.START_TAG) 
                {
                    String name = parser.getName();
                    // Only an exact, case-sensitive DeviceCode name sets the field, and every
                    // other element is skipped through cleanupNode.
                    if (name.equals("DeviceCode")) m_DeviceCode = XlSerializationSupport.unpackAttribute(parser);
                    else XlSerializationSupport.cleanupNode(parser);
                }
                eventType = parser.next();
            }                
        }
        catch (Exception ex) { throw new XlException(ex, XlMessagingExceptions.UnpackingFailed); }
    }
    
    public boolean isNullDeviceCode() { return (m_DeviceCode == null); }
    public String getDeviceCode() throws XlException { if (m_DeviceCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode"); return m_DeviceCode; }
    public void setDeviceCode(String value) { m_DeviceCode = value; }
    public void resetDeviceCode() { m_DeviceCode = null; }

}
