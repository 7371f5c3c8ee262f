/*
 * Holds one named string value that may be null and maps it to an Attribute tag. A null value is
 * written as a Null attribute set to True with no text; any other value is written as the tag's
 * text. unpack reverses this and treats a missing or false Null attribute as a value that is
 * present.
 */
package nl.wellenix.XlSupport.Messaging;

import java.io.IOException;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class XlClassAttribute extends XlClassElement
{
    public XlClassAttribute(String p_Name)
    {
        super(p_Name);
    }

    //region Private Members
    private String m_Value = null;
    //endregion

    public void reset()
    {
        m_Value = null;
    }

    public void pack(XmlSerializer p_Target) throws XlException
    {
        try
        {
            p_Target.startTag("", "Attribute");

            super.pack(p_Target);

            // The Null attribute has to be written before the text, because a serializer accepts
            // no attributes once content has started.
            if (m_Value == null)  p_Target.attribute("", "Null", "True");
            else p_Target.text(m_Value);

            p_Target.endTag("", "Attribute");
        }
        catch (Exception e) { throw new XlException(e, XlMessagingExceptions.PackingFailed); }
    }

    public void unpack(XmlPullParser p_Source) throws XmlPullParserException, IOException
    {
        int l_EventType;
        String l_NullAttribute = "false";

        super.unpack(p_Source);

        for (int i=0; i<p_Source.getAttributeCount(); ++i)
        {
            if (p_Source.getAttributeName(i).equals("Null"))
            {
                // Compared in lower case, so True, TRUE and true all mark the value as null.
                l_NullAttribute = p_Source.getAttributeValue(i).toLowerCase();
                break;
            }
        }

        // When Null is absent or false, the value starts as empty, so an Attribute tag with no
        // text yields an empty string rather than null. Otherwise m_Value is left unchanged, which
        // is null for an element just created by XlClass.unpack.
        if (l_NullAttribute.equals("false")) m_Value = "";

        l_EventType = p_Source.next(); // normally the text, nextTag will throw an exception on the text!
        while (l_EventType != XmlPullParser.END_DOCUMENT && l_EventType != XmlPullParser.END_TAG)
        {
            if (l_EventType == XmlPullParser.TEXT && l_NullAttribute.equals("false"))
            {
                m_Value = p_Source.getText();
            }

            l_EventType = p_Source.next();
        }
    }

    public boolean getIsNull() { return m_Value == null; }

    public String getValue() throws XlException
    {
        if (m_Value == null) throw new XlException(XlGenericExceptions.ElementIsNull, getName());
        return m_Value;
    }

    public void setValue(String p_Value)
    {
        m_Value = p_Value;
    }

    @Override
    public boolean getIsAttribute() { return true; }
}
