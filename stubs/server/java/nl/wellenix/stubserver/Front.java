// Stands in for the maker's server (see StubServer): its listening socket. The app writes some characters raw into
// the URLs of its plain GETs (the backslashes of ItemPath, the braces of ids), as its own server took them; the JDK's
// HttpServer refuses such a request line (400). This front percent-encodes them in each request line and passes all
// else unchanged to the HttpServer behind it.
package nl.wellenix.stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Front {
    private static final Pattern LENGTH = Pattern.compile("(?im)^content-length:\\s*(\\d+)"), CHUNKED = Pattern.compile("(?im)^transfer-encoding:\\s*chunked");
    private final ServerSocket m_Socket;

    Front(String p_Host, int p_Port, InetSocketAddress p_Backend) throws IOException {
        m_Socket = new ServerSocket(p_Port, 50, InetAddress.getByName(p_Host));
        start(() -> {
            while (!m_Socket.isClosed()) {
                try {
                    Socket l_Client = m_Socket.accept();
                    start(() -> relay(l_Client, p_Backend));
                } catch (IOException e) {
                    // closed
                }
            }
        });
    }

    InetSocketAddress address() {
        return (InetSocketAddress) m_Socket.getLocalSocketAddress();
    }

    void close() {
        try {
            m_Socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private static Thread start(Runnable p_Run) {
        Thread l_Thread = new Thread(p_Run);
        l_Thread.setDaemon(true);
        l_Thread.start();
        return l_Thread;
    }

    /** Requests one by one (head, then the body its Content-Length gives) to the backend; the replies back as they come. */
    private static void relay(Socket p_Client, InetSocketAddress p_Backend) {
        try (Socket l_Client = p_Client; Socket l_Backend = new Socket(p_Backend.getAddress(), p_Backend.getPort())) {
            Thread l_Back = start(() -> {
                try (Socket c = l_Client) {
                    l_Backend.getInputStream().transferTo(c.getOutputStream());
                } catch (IOException e) {
                    // either side closed
                }
            });
            InputStream l_In = new BufferedInputStream(l_Client.getInputStream());
            OutputStream l_Out = l_Backend.getOutputStream();
            for (String l_Head; (l_Head = head(l_In)) != null; l_Out.flush()) {
                int l_Start = l_Head.indexOf(' ') + 1, l_End = l_Head.indexOf(' ', l_Start);
                StringBuilder l_Target = new StringBuilder();
                for (char c : l_Head.substring(l_Start, l_End).toCharArray())
                    l_Target.append(c <= ' ' || c >= 127 || "\\{}|^`\"<>".indexOf(c) >= 0 ? String.format("%%%02X", (int) c) : String.valueOf(c));
                l_Out.write((l_Head.substring(0, l_Start) + l_Target + l_Head.substring(l_End)).getBytes(StandardCharsets.ISO_8859_1));
                Matcher l_Length = LENGTH.matcher(l_Head);
                if (CHUNKED.matcher(l_Head).find()) l_In.transferTo(l_Out);
                else if (l_Length.find()) l_Out.write(l_In.readNBytes(Integer.parseInt(l_Length.group(1))));
            }
            l_Backend.shutdownOutput();
            l_Back.join();
        } catch (IOException | InterruptedException e) {
            // either side closed
        }
    }

    /** The request line and headers up to the empty line, as ISO-8859-1 text; null at the end of the stream. */
    private static String head(InputStream p_In) throws IOException {
        ByteArrayOutputStream l_Head = new ByteArrayOutputStream();
        for (int b; (b = p_In.read()) >= 0; ) {
            l_Head.write(b);
            if (b == '\n' && l_Head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) return l_Head.toString(StandardCharsets.ISO_8859_1);
        }
        return null;
    }
}
