/*
 * Holds what a request needs: the host address, the application code, an optional key and an
 * optional Android context for progress broadcasts. The key is given as text, derived from four
 * integers together with the host and application code, or omitted. When it is omitted it stays
 * null and requests go out unencrypted. The connection also creates the interface and request
 * objects that pass these settings on.
 */
package nl.wellenix.XlSupport.Messaging;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import nl.wellenix.XlSupport.Generic.XlConversion;

public class XlConnection
{
    private byte[] m_EncryptionKey;
    private String m_HostAddress;
    private String m_ApplicationCode;

    public XlConnection(String p_HostAddress, String p_ApplicationCode, String p_EncryptionKey)
    {
        m_HostAddress = p_HostAddress;
        m_ApplicationCode = p_ApplicationCode;

        setEncryptionKey(p_EncryptionKey);
    }

    public XlConnection(String p_HostAddress, String p_ApplicationCode, int pa, int pb, int pc, int pd)
    {
        m_HostAddress = p_HostAddress;
        m_ApplicationCode = p_ApplicationCode;

        // makeKey reads m_HostAddress and m_ApplicationCode, so both must be assigned before this
        // call; a null in either one ends in a NullPointerException.
        setEncryptionKey(makeKey(pa, pb, pc, pd));
    }

    // Derives the key from the four numbers, the host address and the application code
    private String makeKey(int pa, int pb, int pc, int pd)
    {
        // Builds 48 bytes: 16 from the four adjusted integers, 16 from the MD5 of the host address
        // and 16 from the MD5 of the application code. The MD5 of these 48 bytes gives 16 bytes,
        // which are returned as 32 hex characters.
        byte[] np = new byte[16];
        ByteBuffer bb = ByteBuffer.allocate(np.length);

        // Only the first four bytes of each converted value are used; int addition wraps on
        // overflow, so even a very large argument gives a defined value.
        byte[] bytes = XlConversion.intToBytes(314159 + pa);
        bb.put(bytes, 0, 4);
        bytes = XlConversion.intToBytes(628318 + pb);
        bb.put(bytes, 0, 4);
        bytes = XlConversion.intToBytes(1256636 + pc);
        bb.put(bytes, 0, 4);
        bytes = XlConversion.intToBytes(2513272 + pd);
        bb.put(bytes, 0, 4);
        // array() returns the buffer's backing array, which the four puts have filled to all 16
        // bytes.
        np = bb.array();

        byte[] hostbytes = new byte[0];

        try
        {
            hostbytes = m_HostAddress.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        hostbytes = md5hash(hostbytes);

        byte[] applicationcodebytes = new byte[0];

        try
        {
            applicationcodebytes = m_ApplicationCode.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        applicationcodebytes = md5hash(applicationcodebytes);

        byte[] encryptionkeybytes = new byte[np.length + hostbytes.length + applicationcodebytes.length];

        System.arraycopy(np, 0, encryptionkeybytes, 0, np.length);
        System.arraycopy(hostbytes, 0, encryptionkeybytes, np.length, hostbytes.length);
        System.arraycopy(applicationcodebytes, 0, encryptionkeybytes, np.length + hostbytes.length, applicationcodebytes.length);

        byte[] encryptionkey = md5hash(encryptionkeybytes);
        return arrayToString(encryptionkey);
    }

    private byte[] md5hash(byte[] md5bytes)
    {
        MessageDigest md = null;
        try
        {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }

        md.update(md5bytes);
        md5bytes = md.digest();

        return md5bytes;
    }

    public static String arrayToString(byte[] a)
    {
        // Each byte is masked to the range 0 to 255 and written as two lowercase hex digits; for
        // example, the bytes -1 and 10 give ff0a.
        StringBuilder sb = new StringBuilder(a.length * 2);
        for(byte b: a)
            sb.append(String.format("%02x",b & 0xff));
        return sb.toString();
    }

    public XlConnection(String p_HostAddress, String p_ApplicationCode)
    {
        m_HostAddress = p_HostAddress;
        m_ApplicationCode = p_ApplicationCode;
    }

    /**
     * Each character is cast to a byte, which keeps only its low eight bits. The 32 hex characters
     * from makeKey therefore become 32 bytes; for example, "a1" gives 0x61 and 0x31.
     */
    private void setEncryptionKey(String p_EncryptionKey)
    {
        if (p_EncryptionKey == null) m_EncryptionKey = null;
        else
        {
            m_EncryptionKey = new byte[p_EncryptionKey.length()];
            for (int i = 0; i < p_EncryptionKey.length(); ++i)
                m_EncryptionKey[i] = (byte) p_EncryptionKey.charAt(i);
        }
    }

    public final String getHostAddress() { return m_HostAddress; }
    public final String getApplicationCode() { return m_ApplicationCode; }
    /**
     * Returns the stored array itself, so changes a caller makes to it alter the key used by later
     * requests.
     */
    public final byte[] getEncryptionKey() { return m_EncryptionKey; }

    private Context m_Context;

    public Context getContext() { return m_Context; }
    /**
     * When this is set, XlRequest broadcasts its progress through this context; when it is null,
     * no broadcasts are sent.
     */
    public void setContext(Context p_Context) { m_Context = p_Context; }

    public final XlInterface getInterface(String p_ComponentPath, String p_InterfaceName)
    {
        return new XlInterface(this, p_ComponentPath, p_InterfaceName);
    }

    public XlRequest createRequest() { return new XlRequest(this); }
}
