/*
 * Writes and reads simple text elements with an XmlSerializer and an XmlPullParser. packAttribute
 * emits an element holding the value as text, unpackAttribute reads one such element back while
 * honouring a Null attribute, and cleanupNode skips the remainder of an element. Both reading
 * methods expect the parser on the element's START_TAG and leave it on the matching END_TAG.
 */
package nl.wellenix.XlSupport.Generic;

import android.text.TextUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * The XlSerializationSupport class is custom utility class, responsible for deserializing XML data (packed as attribute or node),
 * used by the serialization-process
 */
public class XlSerializationSupport
{

    public static void packAttribute (XmlSerializer serializer, String name, String value)
            throws IOException
    {
        // A null value writes nothing, while an empty string writes an empty element.
        if (value != null)
        {
            serializer.startTag ("", name);
            if (!TextUtils.isEmpty(value))
            {
                serializer.text (value.toCharArray (), 0, value.toCharArray ().length);
            }
            serializer.endTag ("", name);
        }
    }

    public static String unpackAttribute (XmlPullParser parser)
            throws XmlPullParserException, IOException
    {
        String value = null;
        String isNull = "false";
        for (int i = 0; i < parser.getAttributeCount (); i++)
        {
            if (parser.getAttributeName (i).equals ("Null"))
            {
                // Lower-casing makes Null="True" and Null="TRUE" both count, and any value other
                // than "false" suppresses the text.
                isNull = parser.getAttributeValue (i).toLowerCase ();
                break;
            }
        }
        int eventType = parser.next ();
        // Stops at the first END_TAG, so the element is expected to hold text only. If several
        // text events occur, the last one wins.
        while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
        {
            if ((eventType == XmlPullParser.TEXT) && (isNull.equals ("false")))
            {
                value = parser.getText ();
            }
            eventType = parser.next ();
        }
        return value;
    }

    public static void cleanupNode (XmlPullParser parser)
            throws XmlPullParserException, IOException
    {
        int eventType = parser.next ();
        while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
        {
            if (eventType == XmlPullParser.START_TAG)
            {
                // Recursing on each child START_TAG consumes that child's END_TAG, so the loop
                // only ends on this element's own closing tag.
                cleanupNode (parser);
            }
            eventType = parser.next ();
        }
    }
}
