/*
 * Parses the reply to the GetUserProperties service call from an XML pull parser into a list of
 * code/value pairs. The constructor calls unpack, which clears the list and then walks the
 * children of the current element. A UserProperties element has each of its child elements parsed
 * by a new UserProperty, and any other element is handed to cleanupNode. Each loop ends at the
 * first END_TAG it reaches, so every nested read must leave the parser past its own element's end
 * tag for the walk to reach later siblings.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_GetUserPropertiesReply implements Serializable
{
    /**
     * Parsing happens inside the constructor, so a reply object is only returned when unpack
     * finished without throwing.
     */
    public ApplicationControl_GetUserPropertiesReply(XmlPullParser parser) throws XlException
    {
        unpack(parser);
    }

    public void reset()
    {
        m_UserProperties.clear();
    }

    public void unpack(XmlPullParser ipParser) throws XlException
    {
        try
        {
            int iEventType;

            // Clearing first means a second unpack on the same object replaces the list instead of
            // appending to it.
            reset();

            for (iEventType = ipParser.next(); iEventType != XmlPullParser.END_DOCUMENT && iEventType != XmlPullParser.END_TAG; iEventType = ipParser.next())
            {
                if (iEventType == XmlPullParser.START_TAG)
                {
                    String sName = ipParser.getName();
                    if (sName.equals("UserProperties") == true)
                    {
                        // Every start tag inside UserProperties becomes one entry, whatever its
                        // name; for example two child elements give a list of size two, in
                        // document order. This inner loop stops at the UserProperties end tag, and
                        // the outer loop then goes on with the next sibling.
                        for (iEventType = ipParser.next(); iEventType != XmlPullParser.END_DOCUMENT && iEventType != XmlPullParser.END_TAG; iEventType = ipParser.next())
                        {
                            if (iEventType == XmlPullParser.START_TAG)
                            {
                                UserProperty iUserProperty = new UserProperty();
                                iUserProperty.unpack(ipParser);
                                m_UserProperties.add(iUserProperty);
                            }
                        }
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
            // Parser errors and an XlException from a nested unpack alike are wrapped, so callers
            // see a single UnpackingFailed failure.
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
        }
    }

    /**
     * Returns the live list rather than a copy, so a later reset or unpack empties the list the
     * caller holds.
     */
    public ArrayList<UserProperty> getUserProperties()
    {
        return m_UserProperties;
    }

    private ArrayList<UserProperty> m_UserProperties = new ArrayList<UserProperty>();

    /**
     * Inner non-static class, so each entry is tied to the reply that creates it; both strings
     * stay null until their elements are read.
     */
    public class UserProperty implements Serializable
        {
            public void reset()
        {
            m_UserPropertyCode = null;
            m_UserPropertyValue = null;
        }

        /**
         * Called with the parser on the entry's start tag; it reads the entry's children until the
         * entry's end tag. A child that appears twice keeps the later value, and a missing one
         * leaves its field null.
         */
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
                        if (sName.equals("UserPropertyCode") == true)
                        {
                            m_UserPropertyCode = XlSerializationSupport.unpackAttribute(ipParser);
                        }
                        else if (sName.equals("UserPropertyValue") == true)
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
                throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
            }
        }



        public boolean isNullUserPropertyCode()
        {
            return m_UserPropertyCode == null;
        }

        /**
         * Throws ElementIsNull when the reply carried no code; isNullUserPropertyCode tests for
         * that without an exception.
         */
        public String getUserPropertyCode() throws XlException
        {
            if (m_UserPropertyCode == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "UserPropertyCode");
            }

            return m_UserPropertyCode;
        }

        public void setUserPropertyCode(String isUserPropertyCode)
        {
            m_UserPropertyCode = isUserPropertyCode;
        }

        public void resetUserPropertyCode()
        {
            m_UserPropertyCode = null;
        }

        private String m_UserPropertyCode = null;

        public boolean isNullUserPropertyValue()
        {
            return m_UserPropertyValue == null;
        }

        /**
         * Same rule as getUserPropertyCode: an absent value throws instead of returning null.
         */
        public String getUserPropertyValue() throws XlException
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

}
