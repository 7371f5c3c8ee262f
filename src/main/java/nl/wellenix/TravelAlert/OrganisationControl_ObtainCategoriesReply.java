/*
 * Parses the reply to the ObtainCategories call from an XML pull parser into a list of Category
 * entries, each holding a category code and a name. The constructor runs unpack at once. unpack
 * walks the children of the reply element, descends into a Categories element and lets each child
 * element there parse itself through Category.unpack. Any other element is handed to cleanupNode.
 * Both unpack methods clear their earlier contents first, so a second unpack replaces the data
 * instead of appending to it.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class OrganisationControl_ObtainCategoriesReply implements Serializable
{

    /**
     * An inner, non-static class, so each Category keeps a reference to its enclosing reply, and
     * serializing a Category also serializes that reply.
     */
    public class Category implements Serializable
    {
        private String m_CategoryCode = null;
        private String m_CategoryName = null;

        /* Upstream */

        public void reset()
        {
            m_CategoryCode = null;
            m_CategoryName = null;
        }

        public void unpack(XmlPullParser reader) throws XlException
        {
            try
            {
                int eventType;

                // Clearing first means a field whose element is absent from the XML stays null
                // instead of keeping an earlier value.
                reset();

                eventType = reader.next();
                // Reads child events until the first END_TAG or END_DOCUMENT; this stops at the
                // entry's own closing tag only if unpackAttribute and cleanupNode consume each
                // child element through its end tag.
                while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
                {
                    if (eventType == XmlPullParser.START_TAG)
                    {
                        String name = reader.getName();
                        // Child elements are matched by exact, case-sensitive name; any other
                        // child goes to cleanupNode.
                        if (name.equals("CategoryCode"))
                            m_CategoryCode = XlSerializationSupport.unpackAttribute(reader);
                        else
                        if (name.equals("CategoryName"))
                            m_CategoryName = XlSerializationSupport.unpackAttribute(reader);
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

        public boolean isNullCategoryCode()
        {
            return (m_CategoryCode == null);
        }

        public String getCategoryCode() throws XlException
        {
            if (m_CategoryCode == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "CategoryCode");
            return m_CategoryCode;
        }

        public void setCategoryCode(String value)
        {
            m_CategoryCode = value;
        }

        public void resetCategoryCode()
        {
            m_CategoryCode = null;
        }

        public boolean isNullCategoryName()
        {
            return (m_CategoryName == null);
        }

        public String getCategoryName() throws XlException
        {
            if (m_CategoryName == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "CategoryName");
            return m_CategoryName;
        }

        public void setCategoryName(String value)
        {
            m_CategoryName = value;
        }

        public void resetCategoryName()
        {
            m_CategoryName = null;
        }

    }

    private ArrayList<Category> m_Categories = new ArrayList<Category>();

    /* Constructors */

    public OrganisationControl_ObtainCategoriesReply(XmlPullParser reader) throws XlException
    {
        // Parsing happens during construction, so an unpacking failure surfaces as an XlException
        // from the constructor and no reply object is produced.
        unpack(reader);
    }

    /* Upstream */

    public void reset()
    {
        m_Categories.clear();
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
                    // Only a Categories element is walked; every start tag inside it is read as
                    // one Category whatever its name, and entries are appended in document order.
                    if (reader.getName().equals("Categories"))
                    {
                        eventType = reader.next();
                        // Ends at the Categories closing tag, because each Category.unpack returns
                        // after its own end tag.
                        while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
                        {
                            if (eventType == XmlPullParser.START_TAG)
                            {
                                Category item = new Category();
                                item.unpack(reader);
                                m_Categories.add(item);
                            }
                            eventType = reader.next();
                        }
                    }
                    else
                        XlSerializationSupport.cleanupNode(reader);
                }
                // Moves past the event just handled; after the inner loop that event is the
                // Categories end tag, so the outer loop goes on with the next sibling.
                eventType = reader.next();
            }
        }
        catch (Exception ex)
        {
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
        }
    }

    /* Elements */

    public ArrayList<Category> getCategories()
    {
        // Returns the list field itself, not a copy, so changes the caller makes show up in this
        // reply and are wiped by reset or a new unpack.
        return m_Categories;
    }

}
