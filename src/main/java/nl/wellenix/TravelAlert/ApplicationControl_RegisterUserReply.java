/*
 * Holds the UserCode returned by a RegisterUser call, read from an XML pull parser when the object
 * is constructed. unpack clears the field, then scans the parser's events for a UserCode element
 * and skips every other element.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_RegisterUserReply implements Serializable
{
    private String m_UserCode = null;

    public ApplicationControl_RegisterUserReply(XmlPullParser Parser) throws XlException
    {
        unpack(Parser);
    }

    public void reset()
    {
        m_UserCode = null;
    }

    public void unpack(XmlPullParser Parser) throws XlException
    {
        try
        {
            // Cleared first so a reused object never keeps a UserCode from an earlier reply when
            // the new reply lacks one.
            reset();

            int eventType = Parser.next();
            // Stops at the first END_TAG the loop reads itself, so each child must be fully
            // consumed by unpackAttribute or cleanupNode, or the scan ends early.
            while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {

                if (eventType == XmlPullParser.START_TAG)
                {
                    String tag=Parser.getName();
                    if (tag.equals("UserCode"))
                         m_UserCode = XlSerializationSupport.unpackAttribute(Parser);
                    else
                        XlSerializationSupport.cleanupNode(Parser);
                }
                eventType = Parser.next();
            }
        }
        catch (Exception ex)
        {
            // Parsing failures are rethrown as UnpackingFailed with the original exception as
            // cause.
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
        }
    }

    public boolean isNullUserCode()
    {
        return m_UserCode == null;
    }

    public String getUserCode() throws XlException
    {
        if (m_UserCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"UserCode");

        return m_UserCode;
    }

    public void setUserCode(String UserCode)
    {
        m_UserCode = UserCode;
    }

    public void resetUserCode()
    {
        m_UserCode = null;
    }

}
