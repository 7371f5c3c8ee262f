/*
 * Checks the message layer's framing on a real ActivateUser request. pack serializes the request
 * as the request body, XlCompression.compress frames it, XlEncryptBlowfish encrypts that frame,
 * and unframe and readBack undo both steps. Each frame starts with a 4-byte little-endian length
 * and a mode byte at index 4, which the tests expect to be 0 for stored, 1 for zlib and 2 for
 * encrypted. The length is the size of the content before that step: the XML for compress and the
 * inner frame for encrypt.
 */
package nl.wellenix.XlSupport.Messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Xml;

import java.io.StringReader;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

import nl.wellenix.TravelAlert.ApplicationControl_ActivateUserRequest;
import nl.wellenix.TravelAlert.DeviceType;
import nl.wellenix.XlSupport.Generic.XlCompression;
import nl.wellenix.XlSupport.Generic.XlEncryptBlowfish;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/** The message layer's wire rules: a packed request, framed (stored or zlib, then Blowfish), unframed and read back. */
@RunWith(RobolectricTestRunner.class)
public class XlMessageFramingTest {
    /**
     * The key is taken from XlConnection for the string it is given, so it is derived exactly as a
     * connection derives it.
     */
    private static final byte[] KEY = new XlConnection("localhost:8080", "APP", "framing-key").getEncryptionKey();

    @Test
    public void smallRequestIsStoredEncryptedAndReadBack() throws Exception {
        String xml = pack(activateUser("geheim", "Pixel"));
        byte[] stored = XlCompression.compress(xml.getBytes(), 512);
        // A short request stays stored: mode 0, a length equal to the XML's, and the XML readable
        // unchanged from index 5 on.
        assertEquals(0, stored[4]);
        assertEquals(xml.getBytes().length, lengthOf(stored));
        assertEquals(xml, new String(stored, 5, stored.length - 5));

        byte[] body = new XlEncryptBlowfish(KEY).encrypt(stored);
        assertEquals(2, body[4]);
        assertEquals(stored.length, lengthOf(body));
        // The password must not appear in the encrypted bytes.
        assertFalse(new String(body).contains("geheim"));

        Map<String, String> fields = readBack(unframe(body));
        assertEquals("APP", fields.get("ApplicationCode"));
        assertEquals("geheim", fields.get("UserPassword"));
        // Enum fields are packed as their numeric value.
        assertEquals(String.valueOf(DeviceType.ANDROIDPHONE.getValue()), fields.get("DeviceType"));
        // Fields that were never set are left out of the packed XML, so DeviceCode has no entry.
        assertFalse(fields.containsKey("DeviceCode"));
    }

    @Test
    public void largeRequestIsZlibCompressedAndReadBack() throws Exception {
        // An 800-character device name makes the XML much larger than the short request, and with
        // the same 512 argument compress then picks zlib.
        String deviceName = new String(new char[800]).replace('\0', 'x');
        String xml = pack(activateUser("geheim", deviceName));
        byte[] compressed = XlCompression.compress(xml.getBytes(), 512);
        assertEquals(1, compressed[4]);
        assertEquals(xml.getBytes().length, lengthOf(compressed));
        // The size is compared with xml.length() in chars; all the content here is ASCII, so chars
        // and bytes agree.
        assertTrue(compressed.length < xml.length());

        String unframed = unframe(new XlEncryptBlowfish(KEY).encrypt(compressed));
        // The round trip must give back the same XML exactly.
        assertEquals(xml, unframed);
        assertEquals(deviceName, readBack(unframed).get("DeviceName"));
    }

    private static ApplicationControl_ActivateUserRequest activateUser(String password, String deviceName) {
        // A null connection is enough, because the request is only packed and never sent.
        ApplicationControl_ActivateUserRequest request = new ApplicationControl_ActivateUserRequest(null);
        request.setApplicationCode("APP");
        request.setUserCode("jan@example.org");
        request.setUserPassword(password);
        request.setDeviceName(deviceName);
        request.setDeviceType(DeviceType.ANDROIDPHONE);
        return request;
    }

    /** As XlRequest.postServiceRequest writes the body. */
    private static String pack(IXlMessageRequest message) throws Exception {
        // The request's own pack output is wrapped in a Request element, so readBack finds the
        // fields at depth 3.
        StringWriter out = new StringWriter();
        XmlSerializer xml = Xml.newSerializer();
        xml.setOutput(out);
        xml.startTag("", "Request");
        message.pack(xml);
        xml.endTag("", "Request");
        xml.endDocument();
        return out.toString();
    }

    private static String unframe(byte[] body) throws Exception {
        // Decryption comes first and decompression second, the reverse of the order in which the
        // frame was built.
        return new String(XlCompression.decompress(new XlEncryptBlowfish(KEY).decrypt(body)));
    }

    private static int lengthOf(byte[] frame) {
        // Only bytes 0 to 3 are read; for example, the bytes 10 01 00 00 give 16 + 1 * 256 = 272.
        return ByteBuffer.wrap(frame, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    /** The fields under the operation element, read with the layer's own unpacking. */
    private static Map<String, String> readBack(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        Map<String, String> fields = new HashMap<>();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Depth 1 is Request, 2 the operation element and 3 its fields; if a field name
            // occurred twice, the later value would replace the earlier one in the map.
            if (event == XmlPullParser.START_TAG && parser.getDepth() == 3) {
                fields.put(parser.getName(), XlSerializationSupport.unpackAttribute(parser));
            }
        }
        return fields;
    }
}
