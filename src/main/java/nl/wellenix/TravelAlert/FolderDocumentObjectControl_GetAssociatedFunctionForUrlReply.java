/*
 * Reads the XML reply of the GetAssociatedFunctionForUrl service call into plain string fields,
 * one object per reply. The constructor hands the pull parser to unpack, which clears earlier
 * values and then walks child elements until the enclosing end tag. FolderDocumentObjectId is
 * stored directly, while the AssociatedFunction element goes to the nested object of that name,
 * which repeats the same walk for its own eight fields. Fields missing from the XML stay null, and
 * each getter then throws ElementIsNull, so callers test with the matching isNull method first.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_GetAssociatedFunctionForUrlReply implements Serializable
{
    

    /**
     * Parsing happens during construction, so a malformed reply surfaces as an XlException from
     * new. The parser should sit on the reply's own start tag, because unpack begins with
     * parser.next() and so first examines what lies inside it.
     */
    public  FolderDocumentObjectControl_GetAssociatedFunctionForUrlReply(XmlPullParser parser) throws XlException
    {
        unpack(parser);
    }

    /**
     * Clears the nested AssociatedFunction in place rather than replacing it, so a reference
     * obtained earlier from getAssociatedFunction stays valid and sees the cleared values.
     */
    public void reset()
    {
        m_AssociatedFunction.reset();
        m_FolderDocumentObjectId = null;
    }

    public void unpack(XmlPullParser parser) throws XlException
    {
        try
        {

            // Resetting first means a reused instance never keeps a value from an earlier reply
            // when that element is absent this time.
            reset();
            int eventType = parser.next();
            // The loop stops at the first END_TAG it reads itself and takes it as the close of the
            // enclosing element. Each branch below must therefore leave the parser past the child
            // it handled, or the loop would end early at that child's close. Text and other events
            // between children are skipped.
            while(eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
            {
                if (eventType == XmlPullParser.START_TAG)
                {
                    String name = parser.getName();
                    if (name.equals("AssociatedFunction"))
                    {
                        // The nested unpack runs its own loop and returns after reading the
                        // AssociatedFunction end tag, so this loop resumes with the next sibling.
                        m_AssociatedFunction.unpack( parser );
                    }
                    else if (name.equals("FolderDocumentObjectId"))
                    {
                        m_FolderDocumentObjectId = XlSerializationSupport.unpackAttribute(parser);
                    }
                    else                     
                    {
                        // Unrecognised elements go to cleanupNode instead of being dropped, since
                        // leaving their end tag unread would stop this loop at it.
                        XlSerializationSupport.cleanupNode(parser);
                    }
                }             
                eventType = parser.next();
            }

        }
        catch (Exception e)
        {
            // Any Exception raised while reading, whether from the parser or a field helper, is
            // passed along with UnpackingFailed, so callers see one error kind whatever the cause.
            throw new XlException( e, XlMessagingExceptions.UnpackingFailed );
        }
    }
    /**
     * Holds the fields of the AssociatedFunction element. As a non-static inner class, each
     * instance carries a reference to its enclosing reply, so serialising it also serialises that
     * reply.
     */
    public class AssociatedFunction implements Serializable
    {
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

        public void unpack(XmlPullParser parser) throws XlException
        {
            try
            {

                // Follows the same rule as the outer unpack: clear first, then read children up to
                // the first END_TAG this loop reads, which closes AssociatedFunction.
                reset();
                int eventType = parser.next();
                while(eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
                {
                    if (eventType == XmlPullParser.START_TAG)
                    {
                        String name = parser.getName();
                        // Each recognised child name fills exactly one field, so a repeated
                        // element overwrites the earlier value and the last occurrence wins.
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
                            // Unknown children are passed on so that their closing tag is not
                            // taken for the end of AssociatedFunction.
                            XlSerializationSupport.cleanupNode(parser);
                        }
                    }                 
                    eventType = parser.next();
                }

            }
            catch (Exception e)
            {
                throw new XlException( e, XlMessagingExceptions.UnpackingFailed );
            }
        }
        /**
         * Each field follows one pattern. isNull reports absence without throwing, the getter
         * throws ElementIsNull naming the element when the field is null, the setter assigns, and
         * reset returns the field to null as if the element had not been received.
         */
        public boolean isNullAssociatedFunctionButtonName(){ return m_AssociatedFunctionButtonName == null; }    
        public String getAssociatedFunctionButtonName() throws XlException
        {
            if (m_AssociatedFunctionButtonName == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "AssociatedFunctionButtonName" );
            }
            return m_AssociatedFunctionButtonName;
        }

        public void setAssociatedFunctionButtonName(String value)
        {
            m_AssociatedFunctionButtonName = value;
        }
        public void resetAssociatedFunctionButtonName()
        {
            m_AssociatedFunctionButtonName = null;
        }
        public boolean isNullAssociatedFunctionFeedbackDescription(){ return m_AssociatedFunctionFeedbackDescription == null; }    
        public String getAssociatedFunctionFeedbackDescription() throws XlException
        {
            if (m_AssociatedFunctionFeedbackDescription == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "AssociatedFunctionFeedbackDescription" );
            }
            return m_AssociatedFunctionFeedbackDescription;
        }

        public void setAssociatedFunctionFeedbackDescription(String value)
        {
            m_AssociatedFunctionFeedbackDescription = value;
        }
        public void resetAssociatedFunctionFeedbackDescription()
        {
            m_AssociatedFunctionFeedbackDescription = null;
        }
        public boolean isNullAssociatedFunctionFeedbackTitle(){ return m_AssociatedFunctionFeedbackTitle == null; }    
        public String getAssociatedFunctionFeedbackTitle() throws XlException
        {
            if (m_AssociatedFunctionFeedbackTitle == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "AssociatedFunctionFeedbackTitle" );
            }
            return m_AssociatedFunctionFeedbackTitle;
        }

        public void setAssociatedFunctionFeedbackTitle(String value)
        {
            m_AssociatedFunctionFeedbackTitle = value;
        }
        public void resetAssociatedFunctionFeedbackTitle()
        {
            m_AssociatedFunctionFeedbackTitle = null;
        }
        public boolean isNullAssociatedFunctionName(){ return m_AssociatedFunctionName == null; }    
        public String getAssociatedFunctionName() throws XlException
        {
            if (m_AssociatedFunctionName == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "AssociatedFunctionName" );
            }
            return m_AssociatedFunctionName;
        }

        public void setAssociatedFunctionName(String value)
        {
            m_AssociatedFunctionName = value;
        }
        public void resetAssociatedFunctionName()
        {
            m_AssociatedFunctionName = null;
        }
        public boolean isNullAssociatedFunctionPageTitle(){ return m_AssociatedFunctionPageTitle == null; }    
        public String getAssociatedFunctionPageTitle() throws XlException
        {
            if (m_AssociatedFunctionPageTitle == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "AssociatedFunctionPageTitle" );
            }
            return m_AssociatedFunctionPageTitle;
        }

        public void setAssociatedFunctionPageTitle(String value)
        {
            m_AssociatedFunctionPageTitle = value;
        }
        public void resetAssociatedFunctionPageTitle()
        {
            m_AssociatedFunctionPageTitle = null;
        }
        public boolean isNullAssociatedFunctionRuleCode(){ return m_AssociatedFunctionRuleCode == null; }    
        public String getAssociatedFunctionRuleCode() throws XlException
        {
            if (m_AssociatedFunctionRuleCode == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "AssociatedFunctionRuleCode" );
            }
            return m_AssociatedFunctionRuleCode;
        }

        public void setAssociatedFunctionRuleCode(String value)
        {
            m_AssociatedFunctionRuleCode = value;
        }
        public void resetAssociatedFunctionRuleCode()
        {
            m_AssociatedFunctionRuleCode = null;
        }
        public boolean isNullAssociatedFunctionType(){ return m_AssociatedFunctionType == null; }    
        /**
         * The value is kept as the raw string from the XML and converted only when read. Whatever
         * fromString does with an unexpected value therefore happens at this call, not during
         * unpack.
         */
        public AssociatedFunctionType getAssociatedFunctionType() throws XlException
        {
            if (m_AssociatedFunctionType == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "AssociatedFunctionType" );
            }
            return AssociatedFunctionType.fromString(m_AssociatedFunctionType);
        }

        public void setAssociatedFunctionType(AssociatedFunctionType value)
        {
            // Converts back to text through getValue(). A null argument throws
            // NullPointerException on that call, so clearing goes through
            // resetAssociatedFunctionType instead.
            m_AssociatedFunctionType = value.getValue().toString();
        }
        public void resetAssociatedFunctionType()
        {
            m_AssociatedFunctionType = null;
        }
        public boolean isNullFolderDocumentId(){ return m_FolderDocumentId == null; }    
        public String getFolderDocumentId() throws XlException
        {
            if (m_FolderDocumentId == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId" );
            }
            return m_FolderDocumentId;
        }

        public void setFolderDocumentId(String value)
        {
            m_FolderDocumentId = value;
        }
        public void resetFolderDocumentId()
        {
            m_FolderDocumentId = null;
        }
        /**
         * Null is the only marker for a missing element and every getter relies on it, so calling
         * a setter with null makes the field read as absent.
         */
        private String m_AssociatedFunctionButtonName = null;
        private String m_AssociatedFunctionFeedbackDescription = null;
        private String m_AssociatedFunctionFeedbackTitle = null;
        private String m_AssociatedFunctionName = null;
        private String m_AssociatedFunctionPageTitle = null;
        private String m_AssociatedFunctionRuleCode = null;
        private String m_AssociatedFunctionType = null;
        private String m_FolderDocumentId = null;
    }

    /**
     * Returns the live nested object, which is never null because it is created with the reply. If
     * the reply had no AssociatedFunction element, the object is empty and its getters throw
     * ElementIsNull.
     */
    public AssociatedFunction getAssociatedFunction(){ return m_AssociatedFunction; }
    public boolean isNullFolderDocumentObjectId(){ return m_FolderDocumentObjectId == null; }    
    /**
     * Unlike getAssociatedFunction, this throws ElementIsNull when FolderDocumentObjectId was
     * absent from the reply.
     */
    public String getFolderDocumentObjectId() throws XlException
    {
        if (m_FolderDocumentObjectId == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId" );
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
    /**
     * The reference is assigned once here and never reassigned, which is what lets reset and
     * unpack clear the object in place.
     */
    private AssociatedFunction m_AssociatedFunction = new AssociatedFunction();
    private String m_FolderDocumentObjectId = null;
}
