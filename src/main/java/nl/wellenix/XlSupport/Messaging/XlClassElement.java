/*
 * Base of every node in a message tree: it stores the node's name, writes it as the Name attribute
 * of a tag the subclass has already opened, and reads it back from the parser's current start tag.
 * The boolean getters let callers test a node's kind before casting. Subclasses override them, and
 * a message reports both class and message.
 */
package nl.wellenix.XlSupport.Messaging;

import java.io.IOException;

import nl.wellenix.XlSupport.Generic.XlException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class XlClassElement
{
    public XlClassElement(String p_Name)
    {
        m_Name = p_Name;
    }

    protected String m_Name;

    public void pack(XmlSerializer p_Target) throws XlException
    {
        try
        {
            p_Target.attribute("", "Name", m_Name);
        }
        catch (Exception e) { throw new XlException(e, XlMessagingExceptions.PackingFailed); }
    }

    public void unpack(XmlPullParser p_Source) throws XmlPullParserException, IOException
    {
        m_Name = p_Source.getAttributeValue("", "Name");
    }

    public String getName() { return m_Name; }
    public boolean getIsAttribute() { return false; }
    public boolean getIsClass() { return false; }
    public boolean getIsList() { return false; }
    public boolean getIsMessage() { return false; }

    public void reset()
    {

    }
}
