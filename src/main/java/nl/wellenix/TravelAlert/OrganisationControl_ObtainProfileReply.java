/*
 * Parses the reply to the ObtainProfile call from an XML pull parser into a list of
 * SecurityFunctionInfo entries, each holding a security function code and a name. The constructor
 * runs unpack immediately. unpack walks the children of the reply element, enters a
 * SecurityFunctions element and has each child element there parse itself through
 * SecurityFunctionInfo.unpack. Any other element is passed to cleanupNode. Both unpack methods
 * clear existing data first, so unpacking again replaces the contents instead of adding to them.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class OrganisationControl_ObtainProfileReply implements Serializable
{

    /**
     * An inner, non-static class, so each entry holds a reference to its enclosing reply, and
     * serializing an entry also serializes that reply.
     */
    public class SecurityFunctionInfo implements Serializable
    {
        private String m_SecurityFunctionCode = null;
        private String m_SecurityFunctionName = null;

        /* Upstream */

        public void reset()
        {
            m_SecurityFunctionCode = null;
            m_SecurityFunctionName = null;
        }

        public void unpack(XmlPullParser reader) throws XlException
        {
            try
            {
                int eventType;

                // Resetting first ensures that a field missing from this entry's XML reads as null
                // instead of keeping a value from an earlier unpack.
                reset();

                eventType = reader.next();
                // Stops at the first END_TAG or END_DOCUMENT; this is the entry's own closing tag
                // only if unpackAttribute and cleanupNode consume each child through its end tag.
                while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
                {
                    if (eventType == XmlPullParser.START_TAG)
                    {
                        String name = reader.getName();
                        // Names are compared exactly and case-sensitively; a child with any other
                        // name is passed to cleanupNode.
                        if (name.equals("SecurityFunctionCode"))
                            m_SecurityFunctionCode = XlSerializationSupport.unpackAttribute(reader);
                        else
                        if (name.equals("SecurityFunctionName"))
                            m_SecurityFunctionName = XlSerializationSupport.unpackAttribute(reader);
                        else
                            XlSerializationSupport.cleanupNode(reader);
                    }
                    eventType = reader.next();
                }
            }
            catch (Exception ex)
            {
                throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
            }
        }

        /* Elements */

        public boolean isNullSecurityFunctionCode()
        {
            return (m_SecurityFunctionCode == null);
        }

        public String getSecurityFunctionCode() throws XlException
        {
            if (m_SecurityFunctionCode == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "SecurityFunctionCode");
            return m_SecurityFunctionCode;
        }

        public void setSecurityFunctionCode(String value)
        {
            m_SecurityFunctionCode = value;
        }

        public void resetSecurityFunctionCode()
        {
            m_SecurityFunctionCode = null;
        }

        public boolean isNullSecurityFunctionName()
        {
            return (m_SecurityFunctionName == null);
        }

        public String getSecurityFunctionName() throws XlException
        {
            if (m_SecurityFunctionName == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "SecurityFunctionName");
            return m_SecurityFunctionName;
        }

        public void setSecurityFunctionName(String value)
        {
            m_SecurityFunctionName = value;
        }

        public void resetSecurityFunctionName()
        {
            m_SecurityFunctionName = null;
        }

    }

    private ArrayList<SecurityFunctionInfo> m_SecurityFunctions = new ArrayList<SecurityFunctionInfo>();

    /* Constructors */

    public OrganisationControl_ObtainProfileReply(XmlPullParser reader) throws XlException
    {
        // Parsing runs inside the constructor, so a malformed reply throws XlException with
        // UnpackingFailed and no object is returned.
        unpack(reader);
    }

    /* Upstream */

    public void reset()
    {
        m_SecurityFunctions.clear();
    }

    public void unpack(XmlPullParser reader) throws XlException
    {
        try
        {
            int eventType;

            reset();

            eventType = reader.next();
            while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
            {
                if (eventType == XmlPullParser.START_TAG)
                {
                    // Only a SecurityFunctions element is entered; each start tag inside it
                    // becomes one SecurityFunctionInfo regardless of its name, added in document
                    // order.
                    if (reader.getName().equals("SecurityFunctions"))
                    {
                        eventType = reader.next();
                        // Ends on the SecurityFunctions closing tag, since each entry's unpack
                        // returns after consuming its own end tag.
                        while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
                        {
                            if (eventType == XmlPullParser.START_TAG)
                            {
                                SecurityFunctionInfo item = new SecurityFunctionInfo();
                                item.unpack(reader);
                                m_SecurityFunctions.add(item);
                            }
                            eventType = reader.next();
                        }
                    }
                    else
                        XlSerializationSupport.cleanupNode(reader);
                }
                // Steps past the event just processed; after the inner loop this is the
                // SecurityFunctions end tag, so scanning continues with the next sibling.
                eventType = reader.next();
            }
        }
        catch (Exception ex)
        {
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
        }
    }

    /* Elements */

    public ArrayList<SecurityFunctionInfo> getSecurityFunctions()
    {
        // Hands out the list field itself, not a copy; caller changes affect this reply and are
        // discarded by reset or another unpack.
        return m_SecurityFunctions;
    }

}
