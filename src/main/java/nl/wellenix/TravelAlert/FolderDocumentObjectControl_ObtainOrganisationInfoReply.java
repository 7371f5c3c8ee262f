/*
 * Turns the server's reply to ObtainOrganisationInfo into objects. The constructor reads at once
 * from the parser it is given and fills one OrganisationInfo holder with a code, a name, a default
 * language and a list of language settings, skipping any child element it does not know. Each
 * unpack clears its target first and then walks child events until the first end tag at its own
 * level. The levels stay in step only if every nested reader leaves the parser on its child's end
 * tag. Language values are kept as strings and converted to OrganisationDefaultLanguage or
 * OrganisationLanguage only through the typed accessors.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_ObtainOrganisationInfoReply implements Serializable
{
    /// Extracts the data for this object from the parser's current position.
    public FolderDocumentObjectControl_ObtainOrganisationInfoReply(XmlPullParser iParser) throws XlException
    {
        // The parser should be on the reply's start tag; unpack moves it past that element's
        // children, and any error comes out as UnpackingFailed.
        unpack(iParser);
    }

    public void reset()
    {
        // The holder is cleared in place rather than replaced, so a reference taken earlier from
        // getOrganisationInfo stays valid and sees the new data after a later unpack.
        m_OrganisationInfo.reset();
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
            // Stops at the first end tag at this level, normally this element's own, or at end of
            // document if the input is cut short; text and other events between children are
            // passed over. If no OrganisationInfo child arrives, the holder stays reset and its
            // getters throw ElementIsNull.
            while (!((eventType == XmlPullParser.END_DOCUMENT) || (eventType == XmlPullParser.END_TAG)))
            {
                if (eventType == XmlPullParser.START_TAG)
                { 
                    String elementName = iParser.getName();
                    if (elementName.equals("OrganisationInfo"))
                    {
                        // A repeated OrganisationInfo element replaces the first, because the
                        // nested unpack resets the same holder each time.
                        m_OrganisationInfo.unpack(iParser);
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
            // Parser and I/O errors, and an XlException from a nested unpack, are all wrapped as
            // UnpackingFailed, so a nested failure arrives wrapped twice.
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
        }
    }

    public OrganisationInfo getOrganisationInfo()
    {
        return m_OrganisationInfo;
    }

    // Private data members
    private OrganisationInfo m_OrganisationInfo = new OrganisationInfo();

    /**
     * Non-static inner class. The reply creates one instance and refills it in place, starting
     * from the holder's start tag.
     */
    public class OrganisationInfo implements Serializable
    {
        public void reset()
        {
            m_OrganisationCode = null;
            m_OrganisationDefaultLanguage = null;
            // The language list is cleared in place, in the same way reset treats the holder above
            // it.
            m_OrganisationLanguages.clear();
            m_OrganisationName = null;
        }

        public void unpack(XmlPullParser iParser) throws XlException
        {
            try
            {
                // Clear all elements and attributes
                reset();

                // Walk through the child elements
                int eventType = iParser.next();
                while (!((eventType == XmlPullParser.END_DOCUMENT) || (eventType == XmlPullParser.END_TAG)))
                {
                if (eventType == XmlPullParser.START_TAG)
                    { 
                        String elementName = iParser.getName();
                        if (elementName.equals("OrganisationCode"))
                        {
                            // Only the last of repeated OrganisationCode children is kept, since
                            // each one overwrites the field; the same applies to the default
                            // language and the name.
                            m_OrganisationCode = XlSerializationSupport.unpackAttribute(iParser);
                        }
                        else if (elementName.equals("OrganisationDefaultLanguage"))
                        {
                            m_OrganisationDefaultLanguage = XlSerializationSupport.unpackAttribute(iParser);
                        }
                        else if (elementName.equals("OrganisationLanguages"))
                        {
                            // Walk through the child elements
                            int eventType2 = iParser.next();
                            while (!((eventType2 == XmlPullParser.END_DOCUMENT) || (eventType2 == XmlPullParser.END_TAG)))
                            {
                                // Every child start tag is read as an OrganisationLanguageSetting
                                // whatever its name, unlike the outer loop, which skips unknown
                                // names. Entries are appended in document order, so two children
                                // give a list of two.
                                if (eventType2 == XmlPullParser.START_TAG)
                                { 
                                    OrganisationLanguageSetting tempElem = new OrganisationLanguageSetting();
                                    tempElem.unpack(iParser);
                                    m_OrganisationLanguages.add(tempElem);
                                }
                                // After a setting's unpack the parser sits on that setting's end
                                // tag. This loop ends on the OrganisationLanguages end tag, and
                                // the outer loop's next then moves on to the following sibling.
                                eventType2 = iParser.next();
                            }
                        }
                        else if (elementName.equals("OrganisationName"))
                        {
                            m_OrganisationName = XlSerializationSupport.unpackAttribute(iParser);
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
                // Errors here, including a wrapped one from a language setting, become
                // UnpackingFailed for the reply's own unpack to wrap again.
                throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
            }
        }

        public boolean isNullOrganisationCode()
        {
            // Element isn't there? 
            return (m_OrganisationCode == null);
        }

        public String getOrganisationCode() throws XlException
        {
            // Element isn't there? Throw an error
            if (m_OrganisationCode == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
            }

            return m_OrganisationCode;
        }

        public void setOrganisationCode(String iValue)
        {
            m_OrganisationCode = iValue;
        }

        public void resetOrganisationCode()
        {
            m_OrganisationCode = null;
        }

        public boolean isNullOrganisationDefaultLanguage()
        {
            // Element isn't there? 
            return (m_OrganisationDefaultLanguage == null);
        }

        public OrganisationDefaultLanguage getOrganisationDefaultLanguage() throws XlException
        {
            // Element isn't there? Throw an error
            if (m_OrganisationDefaultLanguage == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationDefaultLanguage");
            }

            // The stored string is converted on every call through
            // OrganisationDefaultLanguage.fromString; how an unrecognised value is handled is
            // decided there.
            return OrganisationDefaultLanguage.fromString(m_OrganisationDefaultLanguage);
        }

        public void setOrganisationDefaultLanguage(OrganisationDefaultLanguage iValue)
        {
            // The field keeps text, not the typed value, so both this setter and unpack leave a
            // string that the getter converts on demand.
            m_OrganisationDefaultLanguage = iValue.getValue().toString();
        }

        public void resetOrganisationDefaultLanguage()
        {
            m_OrganisationDefaultLanguage = null;
        }

        /**
         * Returns the live list, not a copy; a later unpack clears and refills this same list.
         */
        public ArrayList<OrganisationLanguageSetting> getOrganisationLanguages()
        {
            return m_OrganisationLanguages;
        }

        public boolean isNullOrganisationName()
        {
            // Element isn't there? 
            return (m_OrganisationName == null);
        }

        public String getOrganisationName() throws XlException
        {
            // Element isn't there? Throw an error
            if (m_OrganisationName == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationName");
            }

            return m_OrganisationName;
        }

        public void setOrganisationName(String iValue)
        {
            m_OrganisationName = iValue;
        }

        public void resetOrganisationName()
        {
            m_OrganisationName = null;
        }

        // Private OrganisationInfo data members
        private String m_OrganisationCode = null;
        private String m_OrganisationDefaultLanguage = null;
        private ArrayList<OrganisationLanguageSetting> m_OrganisationLanguages = new ArrayList<OrganisationLanguageSetting>();
        private String m_OrganisationName = null;
    };

    /**
     * One entry of the language list, holding a single language string that unpack fills from an
     * OrganisationLanguage child.
     */
    public class OrganisationLanguageSetting implements Serializable
    {
        public void reset()
        {
            m_OrganisationLanguage = null;
        }

        public void unpack(XmlPullParser iParser) throws XlException
        {
            try
            {
                // Clear all elements and attributes
                reset();

                // Walk through the child elements
                int eventType = iParser.next();
                while (!((eventType == XmlPullParser.END_DOCUMENT) || (eventType == XmlPullParser.END_TAG)))
                {
                    if (eventType == XmlPullParser.START_TAG)
                    { 
                        String elementName = iParser.getName();
                        // Children with other names are skipped. If none is present the caller
                        // still appends this entry, and its getter then throws ElementIsNull.
                        if (elementName.equals("OrganisationLanguage"))
                        {
                            m_OrganisationLanguage = XlSerializationSupport.unpackAttribute(iParser);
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
                throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
            }
        }

        public boolean isNullOrganisationLanguage()
        {
            // Element isn't there? 
            return (m_OrganisationLanguage == null);
        }

        public OrganisationLanguage getOrganisationLanguage() throws XlException
        {
            // Element isn't there? Throw an error
            if (m_OrganisationLanguage == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationLanguage");
            }

            // Converted on every call through OrganisationLanguage.fromString, just as the default
            // language is.
            return OrganisationLanguage.fromString(m_OrganisationLanguage);
        }

        public void setOrganisationLanguage(OrganisationLanguage iValue)
        {
            m_OrganisationLanguage = iValue.getValue().toString();
        }

        public void resetOrganisationLanguage()
        {
            m_OrganisationLanguage = null;
        }

        // Private OrganisationLanguageSetting data members
        private String m_OrganisationLanguage = null;
    };
}
