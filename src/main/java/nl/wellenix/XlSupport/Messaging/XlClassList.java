/*
 * Holds an ordered list of classes under one name, written as a ClassList tag with a Name
 * attribute followed by one Class tag per item. unpack reads back only Class children. append adds
 * a new empty item, named after the list, for the caller to fill.
 */
package nl.wellenix.XlSupport.Messaging;

import java.io.IOException;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class XlClassList extends XlClassElement
{
    public XlClassList(String p_Name)
    {
        super(p_Name);

        m_Items = new ArrayList<XlClass>();
    }

    //region Private Members
    private ArrayList<XlClass> m_Items = null;
    //endregion

    public void reset()
    {
        m_Items.clear();
    }

    public void pack(XmlSerializer p_Target) throws XlException
    {
        try
        {
            p_Target.startTag("", "ClassList");

            super.pack(p_Target);

            // Items are plain classes, not messages, so each one writes its own Class tag.
            for(XlClass l_Item : m_Items)
                l_Item.pack(p_Target);

            p_Target.endTag("", "ClassList");
        }
        catch (Exception e) { throw new XlException(e, XlMessagingExceptions.PackingFailed); }
    }

    public void unpack(XmlPullParser p_Source) throws XmlPullParserException, IOException
    {
        super.unpack(p_Source);

        int l_EventType;
        XlClass l_Class;

        // Clearing first makes a repeated unpack replace the items rather than add to them.
        m_Items.clear();

        l_EventType = p_Source.next();
        while (l_EventType != XmlPullParser.END_DOCUMENT && l_EventType != XmlPullParser.END_TAG)
        {
            if (l_EventType == XmlPullParser.START_TAG)
            {
                String l_NodeName = p_Source.getName();

                // Any other child tag is passed over; only Class children become items.
                if (l_NodeName.equals("Class"))
                {
                    l_Class = new XlClass(p_Source.getAttributeValue("", "Name"));
                    l_Class.unpack(p_Source);		// Unpack also encloses the Class
                    m_Items.add(l_Class);
                }
            }

            l_EventType = p_Source.next();
        }
    }

    public XlClass append()
    {
        XlClass l_Result = new XlClass(getName());
        m_Items.add(l_Result);
        return l_Result;
    }

    public void remove(XlClass p_Elem)
    {
        // Neither XlClass nor its base overrides equals, so this removes the first entry that is
        // the same object, and it does nothing if the object is not in the list.
        m_Items.remove(p_Elem);
    }

    public void removeAll()
    {
        reset();
    }

    @Override
    public boolean getIsList() { return true; }
}
