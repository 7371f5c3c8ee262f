/*
 * Models a named XML node whose children are attributes, nested classes and class lists, kept in
 * insertion order. pack writes a Class tag with a Name attribute and then each child in turn. A
 * message subclass supplies its own outer tag instead. unpack rebuilds the children from a pull
 * parser on the element's start tag, and each child consumes its own subtree. The get methods find
 * a child by name, or create and append it when it is absent, so the same calls serve for building
 * an outgoing message and for reading a received one.
 */
package nl.wellenix.XlSupport.Messaging;

import java.io.IOException;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class XlClass extends XlClassElement
{
    /**
     * Children in document order; pack writes them in this order and unpack replaces the whole
     * list.
     */
    private ArrayList<XlClassElement> m_Elements = null;

    public XlClass(String p_Name)
    {
        super(p_Name);
        m_Elements = new ArrayList<XlClassElement>();
    }

    public void reset()
    {
        m_Elements.clear();
    }

    public void pack(XmlSerializer p_Target) throws XlException
    {
        try
        {
            // A message writes its own enclosing tag
            if (!getIsMessage())
                p_Target.startTag("", "Class");

            // Writes the Name attribute, which has to come right after the start tag and before
            // any child tag.
            super.pack(p_Target);

            for(XlClassElement l_Element : m_Elements)
                l_Element.pack(p_Target);

            if (!getIsMessage())
                p_Target.endTag("", "Class");
        }
        catch (Exception e) { throw new XlException(e, XlMessagingExceptions.PackingFailed); }
    }

    /**
     * Expects the parser on this element's start tag and leaves it on the matching end tag, which
     * the caller's loop then steps past.
     */
    public void unpack(XmlPullParser p_Source) throws XmlPullParserException, IOException
    {
        super.unpack(p_Source);

        int l_EventType;
        XlClassElement l_Element;

        // Clearing first means a repeated unpack, such as a reply read into the message that was
        // sent, replaces the children rather than adding to them.
        m_Elements.clear();

        l_EventType = p_Source.next();
        // Each recognised child consumes everything up to its own end tag, so the first end tag
        // seen here belongs to this element.
        while (l_EventType != XmlPullParser.END_DOCUMENT && l_EventType != XmlPullParser.END_TAG)
        {
            if (l_EventType == XmlPullParser.START_TAG)
            {
                l_Element = null;

                String l_NodeName = p_Source.getName();

                // Tags with any other name create no element and add nothing to the list.
                if (l_NodeName.equals("Attribute")) l_Element = new XlClassAttribute(p_Source.getAttributeValue("", "Name"));
                else if (l_NodeName.equals("Class")) l_Element = new XlClass(p_Source.getAttributeValue("", "Name"));
                else if (l_NodeName.equals("ClassList")) l_Element = new XlClassList(p_Source.getAttributeValue("", "Name"));

                if (l_Element != null)
                {
                    l_Element.unpack(p_Source);		// Unpack also encloses the element
                    m_Elements.add(l_Element);
                }
            }

            l_EventType = p_Source.next();
        }
    }

    /**
     * Only checks presence and never creates a child, unlike the get methods, so it can test a
     * received message without adding to it.
     */
    public boolean hasElement(String p_Name)
    {
        for(XlClassElement l_Element : m_Elements)
        {
            if (l_Element.getName().equals(p_Name))
                return true;
        }

        return false;
    }

    /**
     * The first child with the name is returned; a child of another kind under that name throws
     * rather than being replaced. Example: after getAttribute("Id"), getClass("Id") throws, while
     * getClass("Row") on an empty class appends a new empty Row and returns it.
     */
    public XlClass getClass(String p_Name) throws Exception
    {
        XlClass l_Result;

        for(XlClassElement l_Element : m_Elements)
        {
            if (l_Element.getName().equals(p_Name))
            {
                if (!l_Element.getIsClass()) throw new Exception("Element '" + p_Name + "' is no class");
                return (XlClass) l_Element;
            }
        }

        l_Result = new XlClass(p_Name);
        m_Elements.add(l_Result);
        return l_Result;
    }

    /**
     * Follows the same find-or-create rule as getClass; a newly created attribute holds null, so
     * calling getValue on it before setValue throws ElementIsNull.
     */
    public XlClassAttribute getAttribute(String p_Name) throws Exception
    {
        XlClassAttribute l_Result;

        for(XlClassElement l_Element : m_Elements)
        {
            if (l_Element.getName().equals(p_Name))
            {
                if (!l_Element.getIsAttribute()) throw new Exception("Element '" + p_Name + "' is no attribute");
                return (XlClassAttribute) l_Element;
            }
        }

        l_Result = new XlClassAttribute(p_Name);
        m_Elements.add(l_Result);
        return l_Result;
    }

    public XlClassList getList(String p_Name) throws Exception
    {
        XlClassList l_Result;

        for(XlClassElement l_Element : m_Elements)
        {
            if (l_Element.getName().equals(p_Name))
            {
                if (!l_Element.getIsList()) throw new Exception("Element '" + p_Name + "' is no List");
                return (XlClassList) l_Element;
            }
        }

        l_Result = new XlClassList(p_Name);
        m_Elements.add(l_Result);
        return l_Result;
    }

    @Override
    public boolean getIsClass() { return true; }
}
