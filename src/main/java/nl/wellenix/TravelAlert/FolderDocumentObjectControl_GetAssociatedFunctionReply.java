/*
 * Parses the reply to the GetAssociatedFunction service call from an XML pull parser into two
 * parts: a folder document object id and one nested AssociatedFunction record. The constructor
 * runs unpack at once. The outer unpack reads child elements, and when it meets an
 * AssociatedFunction element it hands the same parser to the nested record's unpack, which reads
 * that element's children and returns on its end tag. Every value is kept as the text read from
 * the message. Getters throw ElementIsNull instead of returning null, so callers test the matching
 * isNull method first.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_GetAssociatedFunctionReply implements Serializable 
{
    /**
     * The parser must already sit on the element that encloses the reply fields, because unpack
     * calls next() before examining any event. If the reply cannot be parsed, the XlException
     * leaves the constructor and no reply object is created.
     */
    public FolderDocumentObjectControl_GetAssociatedFunctionReply(XmlPullParser parser) throws XlException
    {
        unpack(parser);
    }

    /**
     * This is a non-static inner class, so every instance belongs to an outer reply. The outer
     * reply creates one instance when it is built and refills that same instance on each unpack
     * instead of replacing it.
     */
    public class AssociatedFunction implements Serializable
    {
        /**
         * Each field holds the raw element text, or null when the element was absent from the
         * message or has been cleared.
         */
        private String m_AssociatedFunctionButtonName = null;
        private String m_AssociatedFunctionFeedbackDescription = null;
        private String m_AssociatedFunctionFeedbackTitle = null;
        private String m_AssociatedFunctionName = null;
        private String m_AssociatedFunctionPageTitle = null;
        private String m_AssociatedFunctionRuleCode = null;
        private String m_AssociatedFunctionType = null;
        private String m_FolderDocumentId = null;

        /**
         * Called first in unpack so that an element missing from a new message does not keep a
         * value left over from an earlier one.
         */
        public void reset()
        {
            m_AssociatedFunctionButtonName = null;
            m_AssociatedFunctionFeedbackDescription = null;
            m_AssociatedFunctionFeedbackTitle = null;
            m_AssociatedFunctionName = null;
            m_AssociatedFunctionPageTitle = null;
            m_AssociatedFunctionRuleCode = null;
            m_AssociatedFunctionType = null;
            m_FolderDocumentId = null;
        }

        /**
         * Expects the parser on the AssociatedFunction start tag. The loop advances one event at a
         * time and stops at the first END_TAG or END_DOCUMENT. That first END_TAG is this
         * element's own closing tag only if each child start tag is consumed up to its own end tag
         * before the next advance. On return the parser sits on the closing tag, so the caller's
         * next() moves past it.
         */
        public void unpack(XmlPullParser parser) throws XlException
        {
            try
            {
                reset();

                int eventType = parser.next();
                while (!(eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG))
                {
                    // Text and other events between child elements are skipped; only a START_TAG
                    // leads to any work.
                    if (eventType == XmlPullParser.START_TAG)
                    {
                        String name = parser.getName();
                        // Names are matched case-sensitively, and if the same element appears
                        // twice, the later value overwrites the earlier one.
                        if (name.equals("AssociatedFunctionButtonName"))
                        {
                            m_AssociatedFunctionButtonName = XlSerializationSupport.unpackAttribute(parser);
                        }
                        else if (name.equals("AssociatedFunctionFeedbackDescription"))
                        {
                            m_AssociatedFunctionFeedbackDescription = XlSerializationSupport.unpackAttribute(parser);
                        }
                        else if (name.equals("AssociatedFunctionFeedbackTitle"))
                        {
                            m_AssociatedFunctionFeedbackTitle = XlSerializationSupport.unpackAttribute(parser);
                        }
                        else if (name.equals("AssociatedFunctionName"))
                        {
                            m_AssociatedFunctionName = XlSerializationSupport.unpackAttribute(parser);
                        }
                        else if (name.equals("AssociatedFunctionPageTitle"))
                        {
                            m_AssociatedFunctionPageTitle = XlSerializationSupport.unpackAttribute(parser);
                        }
                        else if (name.equals("AssociatedFunctionRuleCode"))
                        {
                            m_AssociatedFunctionRuleCode = XlSerializationSupport.unpackAttribute(parser);
                        }
                        else if (name.equals("AssociatedFunctionType"))
                        {
                            m_AssociatedFunctionType = XlSerializationSupport.unpackAttribute(parser);
                        }
                        else if (name.equals("FolderDocumentId"))
                        {
                            m_FolderDocumentId = XlSerializationSupport.unpackAttribute(parser);
                        }
                        else
                        {
                            // An unknown element name leaves every field untouched; the element is
                            // given to cleanupNode rather than being read as a value.
                            XlSerializationSupport.cleanupNode(parser);
                        }
                    }

                    eventType = parser.next();
                }
            }
            catch (Exception ex)
            {
                // Any failure from the parser or a helper is rethrown as XlException with
                // UnpackingFailed, carrying the original exception. Fields assigned before the
                // failure keep their values.
                throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
            }
        }

        /**
         * Lets callers check for a missing value before calling the getter, which would throw in
         * that case.
         */
        public boolean isNullAssociatedFunctionButtonName()
        {
            return (m_AssociatedFunctionButtonName == null);
        }

        /**
         * Throws ElementIsNull with the element name rather than returning null, whether the
         * element was missing from the reply or was cleared by a reset. The other getters in this
         * file follow the same rule.
         */
        public String getAssociatedFunctionButtonName() throws XlException
        {
            String result = m_AssociatedFunctionButtonName;
            if (result == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "AssociatedFunctionButtonName");
            }
            return result;
        }

        /**
         * A null value is accepted and has the same effect as resetAssociatedFunctionButtonName.
         */
        public void setAssociatedFunctionButtonName(String value)
        {
            m_AssociatedFunctionButtonName = value;
        }

        public void resetAssociatedFunctionButtonName()
        {
            m_AssociatedFunctionButtonName = null;
        }

        public boolean isNullAssociatedFunctionFeedbackDescription()
        {
            return (m_AssociatedFunctionFeedbackDescription == null);
        }

        public String getAssociatedFunctionFeedbackDescription() throws XlException
        {
            String result = m_AssociatedFunctionFeedbackDescription;
            if (result == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "AssociatedFunctionFeedbackDescription");
            }
            return result;
        }

        public void setAssociatedFunctionFeedbackDescription(String value)
        {
            m_AssociatedFunctionFeedbackDescription = value;
        }

        public void resetAssociatedFunctionFeedbackDescription()
        {
            m_AssociatedFunctionFeedbackDescription = null;
        }

        public boolean isNullAssociatedFunctionFeedbackTitle()
        {
            return (m_AssociatedFunctionFeedbackTitle == null);
        }

        public String getAssociatedFunctionFeedbackTitle() throws XlException
        {
            String result = m_AssociatedFunctionFeedbackTitle;
            if (result == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "AssociatedFunctionFeedbackTitle");
            }
            return result;
        }

        public void setAssociatedFunctionFeedbackTitle(String value)
        {
            m_AssociatedFunctionFeedbackTitle = value;
        }

        public void resetAssociatedFunctionFeedbackTitle()
        {
            m_AssociatedFunctionFeedbackTitle = null;
        }

        public boolean isNullAssociatedFunctionName()
        {
            return (m_AssociatedFunctionName == null);
        }

        public String getAssociatedFunctionName() throws XlException
        {
            String result = m_AssociatedFunctionName;
            if (result == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "AssociatedFunctionName");
            }
            return result;
        }

        public void setAssociatedFunctionName(String value)
        {
            m_AssociatedFunctionName = value;
        }

        public void resetAssociatedFunctionName()
        {
            m_AssociatedFunctionName = null;
        }

        public boolean isNullAssociatedFunctionPageTitle()
        {
            return (m_AssociatedFunctionPageTitle == null);
        }

        public String getAssociatedFunctionPageTitle() throws XlException
        {
            String result = m_AssociatedFunctionPageTitle;
            if (result == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "AssociatedFunctionPageTitle");
            }
            return result;
        }

        public void setAssociatedFunctionPageTitle(String value)
        {
            m_AssociatedFunctionPageTitle = value;
        }

        public void resetAssociatedFunctionPageTitle()
        {
            m_AssociatedFunctionPageTitle = null;
        }

        public boolean isNullAssociatedFunctionRuleCode()
        {
            return (m_AssociatedFunctionRuleCode == null);
        }

        public String getAssociatedFunctionRuleCode() throws XlException
        {
            String result = m_AssociatedFunctionRuleCode;
            if (result == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "AssociatedFunctionRuleCode");
            }
            return result;
        }

        public void setAssociatedFunctionRuleCode(String value)
        {
            m_AssociatedFunctionRuleCode = value;
        }

        public void resetAssociatedFunctionRuleCode()
        {
            m_AssociatedFunctionRuleCode = null;
        }

        public boolean isNullAssociatedFunctionType()
        {
            return (m_AssociatedFunctionType == null);
        }

        /**
         * The stored text is converted by AssociatedFunctionType.fromString only here, so unpack
         * never looks at the type string. Whatever fromString does with an unexpected string
         * happens on this call, not during parsing.
         */
        public AssociatedFunctionType getAssociatedFunctionType() throws XlException
        {
            AssociatedFunctionType result;

            String valueString = m_AssociatedFunctionType;
            if (valueString == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "AssociatedFunctionType");
            }
            result = AssociatedFunctionType.fromString(valueString);

            return result;
        }

        /**
         * Stores the text form given by value.getValue().toString(). The value must not be null,
         * because that call would then throw NullPointerException; to clear the field, use
         * resetAssociatedFunctionType.
         */
        public void setAssociatedFunctionType(AssociatedFunctionType value)
        {
            m_AssociatedFunctionType = value.getValue().toString();
        }

        public void resetAssociatedFunctionType()
        {
            m_AssociatedFunctionType = null;
        }

        public boolean isNullFolderDocumentId()
        {
            return (m_FolderDocumentId == null);
        }

        /**
         * This id belongs to the nested record and is read from its own FolderDocumentId element,
         * separately from the outer FolderDocumentObjectId.
         */
        public String getFolderDocumentId() throws XlException
        {
            String result = m_FolderDocumentId;
            if (result == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
            }
            return result;
        }

        public void setFolderDocumentId(String value)
        {
            m_FolderDocumentId = value;
        }

        public void resetFolderDocumentId()
        {
            m_FolderDocumentId = null;
        }

    }

    /**
     * Created once with the reply and never replaced. reset and unpack clear or refill this same
     * object, so a reference obtained earlier from getAssociatedFunction shows the newest
     * contents.
     */
    private AssociatedFunction m_AssociatedFunction = new AssociatedFunction();
    private String m_FolderDocumentObjectId = null;

    public void reset()
    {
        m_AssociatedFunction.reset();
        m_FolderDocumentObjectId = null;
    }

    /**
     * Works the same way as the nested unpack, one level up. When an AssociatedFunction start tag
     * is met, the nested unpack consumes its children and leaves the parser on that element's end
     * tag. The next() call below then moves on to the following sibling instead of ending this
     * loop.
     */
    public void unpack(XmlPullParser parser) throws XlException
    {
        try
        {
            // Also clears the nested record, so if a message has no AssociatedFunction element,
            // all of that record's fields are null afterwards.
            reset();

            int eventType = parser.next();
            while (!(eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG))
            {
                if (eventType == XmlPullParser.START_TAG)
                {
                    String name = parser.getName();
                    if (name.equals("AssociatedFunction"))
                    {
                        m_AssociatedFunction.unpack(parser);
                    }
                    else if (name.equals("FolderDocumentObjectId"))
                    {
                        m_FolderDocumentObjectId = XlSerializationSupport.unpackAttribute(parser);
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
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
        }
    }


    /**
     * Returns the live nested object, not a copy, so setters called on it change this reply.
     */
    public AssociatedFunction getAssociatedFunction()
    {
        return m_AssociatedFunction;
    }

    /**
     * The outer id is independent of the nested record; either can be present while the other is
     * null.
     */
    public boolean isNullFolderDocumentObjectId()
    {
        return (m_FolderDocumentObjectId == null);
    }

    public String getFolderDocumentObjectId() throws XlException
    {
        String result = m_FolderDocumentObjectId;
        if (result == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");
        }
        return result;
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
