/*
 * Static helpers for text found in data streams: parsing an XML string into a DOM, reading an
 * element's leading character data, and turning a base64 compressed binary reference back into
 * readable key:value text.
 */
package nl.wellenix.android.xlfinder.app.dbqcontrols;

import android.util.Base64;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import nl.wellenix.XlSupport.Generic.XlCompression;

/**
 * String helpers for the XML and packed values that data streams and document objects carry.
 */
public class DbqString {

    /**
     * Builds a new default parser on every call. Malformed XML raises an exception to the caller,
     * and a null string fails when the StringReader is created.
     */
    public static Document loadXmlFromString(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    /**
     * The text of the element's first child (text or CDATA), or "" when it has none.
     */
    public static String getCharacterDataFromXmlElement(Element element) {
        // Only the first child is looked at, so an element that starts with a comment or a child
        // element returns "" even if text follows it.
        Node child = element.getFirstChild();

        if (child instanceof CharacterData) {
            return ((CharacterData) child).getData();
        }

        return "";
    }

    /**
     * Unpacks a binary reference ("binaryid:..,binarysize:..", "streamid:..") that came packed as
     * base64 of a compressed buffer. A value that is already plain key:value text, or that does not
     * unpack, is returned as it is.
     */
    public static String unpackBinaryString(String value) {
        // A colon marks text that is already unpacked, and base64 output never contains one, so
        // such values and null skip decoding.
        if (value == null || value.contains(":")) {
            return value;
        }

        try {
            byte[] unpacked = XlCompression.decompress(Base64.decode(value, Base64.DEFAULT));

            if (unpacked != null) {
                return new String(unpacked, StandardCharsets.UTF_8);
            }
        } catch (Exception ignored) {

        }

        // Reached when decompress returns null or decoding throws, so the caller gets the input
        // back unchanged.
        return value;
    }
}
