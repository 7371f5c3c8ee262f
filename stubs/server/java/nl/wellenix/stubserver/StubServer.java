// Stands in for the maker's server, which cannot be had: a small working replacement that answers the app's
// requests from its own store (Store, seeded from stubs/server/seed.xml).
package nl.wellenix.stubserver;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.InflaterInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Wire format (XlRequest, XlCompression, XlEncryptBlowfish):
 * POST /Scripts/AmWebConnector.dll/~{ApplicationCode}/services{ServicePath}?charset=utf-8, body framed as
 * 4-byte little-endian length, flag 0 (stored) or 1 (zlib), payload; with a key that frame is wrapped again
 * with flag 2 and Blowfish ECB. Body XML: {@code <Request><Op>fields</Op></Request>}. The reply is plain
 * text/xml: {@code <Op>reply fields</Op>}, or {@code <Result Code Source>message</Result>} for an error.
 * Operations are looked up in {@link #OPS} by "Control/Op" (Control: the service path's last dotted name), or
 * first by "Control/Op/RuleCode" for an operation one rule of which is answered apart.
 */
public class StubServer {
    public interface Op {
        Rec run(Call p_Call) throws Fault;
    }

    /** An error answered as Result; its code becomes "Control.Code". */
    public static class Fault extends Exception {
        final String m_Code;

        public Fault(String p_Code, String p_Message) {
            super(p_Message);
            m_Code = p_Code;
        }
    }

    public static final Map<String, Op> OPS = new HashMap<>();
    static {
        AccountOps.register(OPS);
        FolderOps.register(OPS);
        AccountJobOps.register(OPS);
        ThreadOps.register(OPS);
        PropertySheetOps.register(OPS);
        EventOps.register(OPS);
        DocumentObjectOps.register(OPS);
        DocumentOps.register(OPS);
        FileOps.register(OPS);
        LocationOps.register(OPS);
    }

    private static final Pattern PATH = Pattern.compile("(?i)/scripts/amwebconnector\\.dll/~([^/]+)/services/(?:.*/)?[^/]*\\.([^./]+)");

    public final Store m_Store;
    private final String m_ApplicationCode;
    private final byte[] m_Key;
    private final HttpServer m_Http;
    private final Front m_Front;

    private StubServer(String p_Host, int p_Port, String p_ApplicationCode, String p_Seed, String p_Key) throws Exception {
        m_Store = Store.load(p_Seed == null ? "stubs/server/seed.xml" : p_Seed);
        m_ApplicationCode = p_ApplicationCode;
        m_Key = p_Key == null || p_Key.isEmpty() ? null : p_Key.getBytes(StandardCharsets.ISO_8859_1);
        m_Http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        m_Http.createContext("/", this::handle);
        m_Http.start();
        m_Front = new Front(p_Host, p_Port, m_Http.getAddress());
    }

    /** Starts a server; port 0 takes a free port. Seed null: stubs/server/seed.xml. Key null: no encryption. */
    public static StubServer start(String p_Host, int p_Port, String p_ApplicationCode, String p_Seed, String p_Key) throws Exception {
        return new StubServer(p_Host, p_Port, p_ApplicationCode, p_Seed, p_Key);
    }

    /** host:port, as the app's server setting takes it. */
    public String getAddress() {
        return m_Front.address().getHostString() + ":" + m_Front.address().getPort();
    }

    public void stop() {
        m_Front.close();
        m_Http.stop(0);
    }

    /** Arguments: host:port applicationCode [seedFile [encryptionKey]] */
    public static void main(String[] p_Args) throws Exception {
        if (p_Args.length < 2) {
            System.err.println("usage: StubServer host:port applicationCode [seedFile [encryptionKey]]");
            System.exit(2);
        }
        int l_Colon = p_Args[0].lastIndexOf(':');
        StubServer l_Server = start(p_Args[0].substring(0, l_Colon), Integer.parseInt(p_Args[0].substring(l_Colon + 1)), p_Args[1],
                p_Args.length > 2 ? p_Args[2] : null, p_Args.length > 3 ? p_Args[3] : null);
        System.out.println("Server for application " + p_Args[1] + " listening on " + l_Server.getAddress());
    }

    private void handle(HttpExchange p_Exchange) {
        if (FileOps.serve(m_Store, p_Exchange)) return;
        String l_Control = "Server", l_Op = "Request", l_Reply;
        try {
            byte[] l_Body = p_Exchange.getRequestBody().readAllBytes();
            Matcher l_Path = PATH.matcher(p_Exchange.getRequestURI().getPath());
            if (!l_Path.matches() || !"POST".equals(p_Exchange.getRequestMethod()))
                throw new Fault("UnknownService", "No service at " + p_Exchange.getRequestURI().getPath());
            l_Control = l_Path.group(2);
            Element l_Request = Store.children(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(unframe(l_Body, m_Key))).getDocumentElement()).get(0);
            l_Op = l_Request.getTagName();
            if (!l_Path.group(1).equalsIgnoreCase(m_ApplicationCode))
                throw new Fault("UnknownApplication", "Unknown application " + l_Path.group(1));
            Rec l_Fields = fields(l_Request);
            Op l_Handler = OPS.getOrDefault(l_Control + "/" + l_Op + "/" + l_Fields.s("RuleCode"), OPS.get(l_Control + "/" + l_Op));
            if (l_Handler == null) throw new Fault("UnknownOperation", "Unknown operation " + l_Control + "." + l_Op);
            Rec l_Result;
            synchronized (m_Store) {
                l_Result = l_Handler.run(new Call(m_Store, l_Fields));
            }
            l_Reply = write(l_Op, l_Result, null);
        } catch (Exception e) {
            String l_Code = e instanceof Fault ? ((Fault) e).m_Code : "ServerError";
            l_Reply = write("Result", e.getMessage() == null ? e.toString() : e.getMessage(),
                    new String[] { "Code", l_Control + "." + l_Code, "Source", l_Control + "." + l_Op });
            System.err.println(l_Control + "." + l_Op + ": " + l_Code + ": " + e.getMessage());
        }
        try (OutputStream l_Out = p_Exchange.getResponseBody()) {
            byte[] l_Bytes = l_Reply.getBytes(StandardCharsets.UTF_8);
            p_Exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            p_Exchange.sendResponseHeaders(200, l_Bytes.length);
            l_Out.write(l_Bytes);
        } catch (Exception e) {
            System.err.println("Reply failed: " + e);
        }
    }

    /** Unwraps one frame: length, flag 0 stored / 1 zlib / 2 Blowfish ECB around another frame. */
    static byte[] unframe(byte[] p_Body, byte[] p_Key) throws Exception {
        ByteBuffer l_Header = ByteBuffer.wrap(p_Body, 0, 5).order(ByteOrder.LITTLE_ENDIAN);
        int l_Length = l_Header.getInt();
        byte l_Flag = l_Header.get();
        byte[] l_Payload = Arrays.copyOfRange(p_Body, 5, p_Body.length);
        if (l_Flag == 0) return Arrays.copyOf(l_Payload, l_Length);
        if (l_Flag == 1) return new InflaterInputStream(new ByteArrayInputStream(l_Payload)).readAllBytes();
        if (l_Flag != 2 || p_Key == null) throw new Fault("InvalidRequest", "Cannot read a request framed with flag " + l_Flag);
        Cipher l_Cipher = Cipher.getInstance("Blowfish/ECB/NoPadding");
        l_Cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(p_Key, "Blowfish"));
        return unframe(Arrays.copyOf(l_Cipher.doFinal(l_Payload), l_Length), null);
    }

    /** Request element to fields: text children are values, a child whose children all carry its own name is a list. */
    private static Rec fields(Element p_Element) {
        Rec l_Rec = new Rec();
        for (Element l_Child : Store.children(p_Element)) {
            List<Element> l_Items = Store.children(l_Child);
            if (l_Items.isEmpty()) l_Rec.put(l_Child.getTagName(), l_Child.getTextContent());
            else if (l_Items.stream().allMatch(i -> i.getTagName().equals(l_Child.getTagName())))
                l_Rec.put(l_Child.getTagName(), l_Items.stream().map(StubServer::fields).collect(Collectors.toList()));
            else l_Rec.put(l_Child.getTagName(), fields(l_Child));
        }
        return l_Rec;
    }

    private static String write(String p_Name, Object p_Value, String[] p_Attributes) {
        try {
            StringWriter l_Text = new StringWriter();
            XMLStreamWriter l_Xml = XMLOutputFactory.newInstance().createXMLStreamWriter(l_Text);
            l_Xml.writeStartElement(p_Name);
            for (int i = 0; p_Attributes != null && i < p_Attributes.length; i += 2) l_Xml.writeAttribute(p_Attributes[i], p_Attributes[i + 1]);
            writeValue(l_Xml, p_Name, p_Value);
            l_Xml.writeEndElement();
            l_Xml.close();
            return l_Text.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeValue(XMLStreamWriter p_Xml, String p_Name, Object p_Value) throws Exception {
        if (p_Value instanceof Map) {
            for (Map.Entry<?, ?> l_Field : ((Map<?, ?>) p_Value).entrySet()) {
                String l_Name = (String) l_Field.getKey();
                if (l_Field.getValue() == null || Character.isLowerCase(l_Name.charAt(0))) continue;
                p_Xml.writeStartElement(l_Name);
                writeValue(p_Xml, l_Name, l_Field.getValue());
                p_Xml.writeEndElement();
            }
        } else if (p_Value instanceof List) {
            // list items carry the list's own name, as the app's requests write them
            for (Object l_Item : (List<?>) p_Value) {
                p_Xml.writeStartElement(p_Name);
                writeValue(p_Xml, p_Name, l_Item);
                p_Xml.writeEndElement();
            }
        } else if (p_Value != null) p_Xml.writeCharacters(p_Value.toString());
    }

    /** One request: its fields and the store, with the look-ups the operations share. */
    public static class Call {
        public final Store m_Store;
        public final Rec m_Request;

        Call(Store p_Store, Rec p_Request) {
            m_Store = p_Store;
            m_Request = p_Request;
        }

        public String s(String p_Name) {
            String l_Value = m_Request.s(p_Name);
            return l_Value == null || l_Value.isEmpty() ? null : l_Value;
        }

        public String need(String p_Name) throws Fault {
            if (s(p_Name) == null) throw new Fault("MissingField", p_Name + " is required");
            return s(p_Name);
        }

        public int i(String p_Name, int p_Default) {
            return s(p_Name) == null ? p_Default : Integer.parseInt(s(p_Name));
        }

        public Rec find(String p_Table, String p_Field, String p_Value, String p_Fault) throws Fault {
            Rec l_Rec = p_Value == null ? null : m_Store.find(p_Table, p_Field, p_Value);
            if (l_Rec == null) throw new Fault(p_Fault, p_Table + " " + p_Value + " is unknown");
            return l_Rec;
        }

        /** The user with this code, or with this e-mail address when it holds an '@'. */
        public Rec user(String p_Code) throws Fault {
            return find("User", p_Code != null && p_Code.contains("@") ? "UserEMailAddress" : "UserCode", p_Code, "UnknownUser");
        }

        /** The requesting device: known once it was linked (ActivateUser, LinkDevice, RegisterAnonymousUser). */
        public Rec device() throws Fault {
            return find("Device", "DeviceCode", need("DeviceCode"), "UnknownDevice");
        }

        /** The user linked to the requesting device, or null (a kiosk device is linked to an organisation only). */
        public Rec deviceUser() throws Fault {
            String l_User = device().s("user");
            return l_User == null ? null : user(l_User);
        }

        /** The organisation named in the request, else the device's or its user's, else the first one. */
        public Rec organisation() throws Fault {
            String l_Code = s("OrganisationCode");
            if (l_Code == null) l_Code = device().s("organisation");
            if (l_Code == null && deviceUser() != null) l_Code = deviceUser().s("organisation");
            if (l_Code == null) return m_Store.all("Organisation").get(0);
            return find("Organisation", "OrganisationCode", l_Code, "UnknownOrganisation");
        }
    }
}
