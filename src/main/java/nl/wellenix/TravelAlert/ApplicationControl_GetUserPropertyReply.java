/*
 * Parses the reply to the GetUserProperty service call, which holds a single property value. The
 * constructor runs unpack, which clears the value and reads the children of the current element
 * until the first end tag. UserPropertyValue is read through unpackAttribute, and any other
 * element goes to cleanupNode.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_GetUserPropertyReply implements Serializable
{
    public ApplicationControl_GetUserPropertyReply(XmlPullParser parser) throws XlException
    {
        unpack(parser);
    }

    public void reset()
    {
        m_UserPropertyValue = null;
    }

    public void unpack(XmlPullParser ipParser) throws XlException
    {
        try
        {
            int iEventType;

            reset();

            for (iEventType = ipParser.next(); iEventType != XmlPullParser.END_DOCUMENT && iEventType != XmlPullParser.END_TAG; iEventType = ipParser.next())
            {
                if (iEventType == XmlPullParser.START_TAG)
                {
                    String sName = ipParser.getName();
                    // If UserPropertyValue appears more than once the last one read wins; if it is
                    // absent the value stays null.
                    if (sName.equals("UserPropertyValue") == true)
                    {
                        m_UserPropertyValue = XlSerializationSupport.unpackAttribute(ipParser);
                    }
                    else
                    {
                        XlSerializationSupport.cleanupNode(ipParser);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // Every failure, parser errors included, surfaces as UnpackingFailed.
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
        }
    }


    public boolean isNullUserPropertyValue()
    {
        return m_UserPropertyValue == null;
    }

    /**
     * Throws ElementIsNull when the reply carried no value; isNullUserPropertyValue tests for that
     * without the exception.
     */
    public String getUserPropertyValue()throws XlException
    {
        if (m_UserPropertyValue == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "UserPropertyValue");
        }

        return m_UserPropertyValue;
    }

    public void setUserPropertyValue(String isUserPropertyValue)
    {
        m_UserPropertyValue = isUserPropertyValue;
    }

    public void resetUserPropertyValue()
    {
        m_UserPropertyValue = null;
    }

    private String m_UserPropertyValue = null;

}
