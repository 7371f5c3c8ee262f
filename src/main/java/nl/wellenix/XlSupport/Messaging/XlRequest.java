/*
 * Sends XML requests to the host over HTTP and hands back the parsed reply. Each public method
 * serializes a message inside a wrapper tag, passes the text to the protected transport method and
 * then walks the reply. A Result element becomes a thrown XlException, while the expected element
 * is either returned positioned for the caller or unpacked into the message. The transport
 * compresses the body, encrypts it when the connection has a key and posts it, and it reverses
 * both steps for binary replies.
 */
package nl.wellenix.XlSupport.Messaging;

import android.content.Intent;
import android.util.Xml;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;

import nl.wellenix.XlSupport.Generic.XlCompression;
import nl.wellenix.XlSupport.Generic.XlEncryptBlowfish;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlStreamSupport;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class XlRequest
{
    private XlConnection m_Connection;

    public XlRequest(XlConnection p_Connection)
    {
        m_Connection = p_Connection;
    }

    public XlConnection getConnection() { return m_Connection; }

    /**
     * Returns the parser on the first start tag named p_ResultType, ready for the caller to read
     * further, or null when the reply ends without one. A Result tag met before it throws instead.
     */
    public final XmlPullParser postServiceRequest(IXlMessageRequest p_Message, String p_ServicePath, String p_ResultType) throws XlException
    {
        XmlPullParser l_Response;
        XmlSerializer l_Xml;
        StringWriter l_OutStream;
        int l_EventType;

        l_OutStream = new StringWriter();
        l_Xml = Xml.newSerializer();
        try
        {
            l_Xml.setOutput(l_OutStream);

            // The wrapper tag here is Request; the message overload uses AmRequest.
            l_Xml.startTag("", "Request");

            p_Message.pack(l_Xml);

            l_Xml.endTag("", "Request");

            l_Xml.endDocument();

            l_Response = postServiceRequest(l_OutStream.toString(), p_ServicePath);

            l_EventType = l_Response.getEventType();

            while (l_EventType != XmlPullParser.END_DOCUMENT)
            {
                if (l_EventType == XmlPullParser.START_TAG)
                {
                    String l_NodeName = l_Response.getName();

                    if (l_NodeName.equals("Result"))
                    {
                        // ThrowException always throws, so the scan never goes past a Result tag.
                        ThrowException(l_Response);
                    }
                    else if (l_NodeName.equals(p_ResultType))
                    {
                        return l_Response;
                    }
                }

                l_EventType = l_Response.next();
            }

            return null;
        }
        catch (XlException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new XlException(XlGenericExceptions.CommunicationError, e);
        }
    }

    /**
     * Reads the reply into p_Message itself. Each Message element found replaces the message's
     * name and children through unpack, so if several appear the last one wins. A reply without
     * one leaves the message as it was sent.
     */
    public final void postServiceRequest(XlMessage p_Message, String p_ServicePath) throws XlException
    {
        XmlPullParser l_Response;
        XmlSerializer l_Xml;
        StringWriter l_OutStream;
        int l_EventType;

        l_OutStream = new StringWriter();
        l_Xml = Xml.newSerializer();
        try
        {
            l_Xml.setOutput(l_OutStream);

            l_Xml.startTag("", "AmRequest");

            p_Message.pack(l_Xml);

            l_Xml.endTag("", "AmRequest");

            l_Xml.endDocument();

            l_Response = postServiceRequest(l_OutStream.toString(), p_ServicePath);

            l_EventType = l_Response.getEventType();

            while (l_EventType != XmlPullParser.END_DOCUMENT)
            {
                if (l_EventType == XmlPullParser.START_TAG)
                {
                    String l_NodeName = l_Response.getName();

                    if (l_NodeName.equals("Result"))
                    {
                        ThrowException(l_Response);
                    }
                    else if (l_NodeName.equals("Message"))
                    {
                        p_Message.unpack(l_Response);
                    }
                }

                l_EventType = l_Response.next();
            }
        }
        catch (XlException e) { throw e; }
        catch (Exception e) { throw new XlException(XlGenericExceptions.CommunicationError, e); }
    }

    /**
     * Makes one HTTP POST with a new client and returns an unread pull parser over the reply,
     * decoded as UTF-8. Any failure here, including an empty service path that fails at charAt, is
     * wrapped as SendFailed.
     */
    protected XmlPullParser postServiceRequest(String p_Request, String p_ServicePath) throws XlException
    {
        HttpClient l_Client;
        HttpPost l_Post;
        HttpResponse l_Response;
        HttpEntity l_Entity;
        InputStreamReader l_Reader;
        InputStream l_Stream;
        XmlPullParser l_Xml;
        BasicHttpContext l_Context;

        l_Client = new DefaultHttpClient();
        l_Context = new BasicHttpContext();
        try
        {
            byte[] l_RequestBytes;

            // Example: a path given as Comp\Intf becomes /Comp/Intf after these two steps.
            if (p_ServicePath.contains("\\")) p_ServicePath = p_ServicePath.replace('\\', '/');
            if (!(p_ServicePath.charAt(0) == '/')) p_ServicePath = "/" + p_ServicePath;	// must start with '/'

            // The body is compressed first and then encrypted; a binary reply is handled in
            // reverse order, decrypted first and then decompressed.
            l_RequestBytes = XlCompression.compress(p_Request.getBytes(), 512);
            if (m_Connection.getEncryptionKey() != null)
            {
                XlEncryptBlowfish l_Blowfish;
                l_Blowfish = new XlEncryptBlowfish(m_Connection.getEncryptionKey());
                l_RequestBytes = l_Blowfish.encrypt(l_RequestBytes);
            }

            // The address is built from the host address, the application code and the normalised
            // service path, with a fixed charset query added at the end.
            l_Post = new HttpPost("http://" + m_Connection.getHostAddress() + "/Scripts/AmWebConnector.dll/~" + m_Connection.getApplicationCode() + "/services" + p_ServicePath + "?charset=utf-8");

            l_Post.setEntity(new ByteArrayEntity(l_RequestBytes));

            // State 0 marks the call as started; state 1 below is sent only once execute has
            // returned.
            if (m_Connection.getContext() != null)
            {
                Intent l_Event = new Intent("XlRequest");
                l_Event.putExtra("state", 0);
                LocalBroadcastManager.getInstance(m_Connection.getContext()).sendBroadcast(l_Event);
            }

            l_Response = l_Client.execute(l_Post, l_Context);

            l_Entity = l_Response.getEntity();

            if(m_Connection.getContext() != null) {
                Intent l_Event = new Intent("XlRequest");
                l_Event.putExtra("state", 1);
                LocalBroadcastManager.getInstance(m_Connection.getContext()).sendBroadcast(l_Event);
            }

            // Only a reply whose content type is exactly this value is decrypted and decompressed;
            // any other reply is parsed as XML straight from the response stream.
            if (l_Entity.getContentType().getValue().equals("application/octet-stream"))
            {
                l_RequestBytes = XlStreamSupport.toByteArray(l_Entity.getContent(), 4);
                if (m_Connection.getEncryptionKey() != null)
                {
                    XlEncryptBlowfish l_Blowfish;
                    l_Blowfish = new XlEncryptBlowfish(m_Connection.getEncryptionKey());
                    l_RequestBytes = l_Blowfish.decrypt(l_RequestBytes);
                }

                l_RequestBytes = XlCompression.decompress(l_RequestBytes);

                l_Stream = new ByteArrayInputStream(l_RequestBytes);
            }
            else l_Stream = l_Entity.getContent();

            // The parser is returned before its first event, so callers begin with getEventType
            // and step forward with next.
            l_Xml = Xml.newPullParser();
            l_Reader = new InputStreamReader(l_Stream, "UTF-8");
            l_Xml.setInput(l_Reader);

            return l_Xml;
        }
        catch (Exception e)
        {
            throw new XlException(e, XlMessagingExceptions.SendFailed);
        }
    }

    /**
     * Called with the parser on a Result start tag. It takes Code and Source from the tag's
     * attributes and uses the last text seen before the first end tag as the message, which stays
     * null when there is no text. It never returns normally: it throws the XlException it builds
     * or, if reading fails, a CommunicationError.
     */
    private void ThrowException(XmlPullParser p_Source) throws XlException
    {
        int l_EventType;
        String l_Code;
        String l_Source;
        String l_Message = null;

        l_Code = p_Source.getAttributeValue("", "Code");
        l_Source = p_Source.getAttributeValue("", "Source");

        try
        {
            l_EventType = p_Source.getEventType();

            while (l_EventType != XmlPullParser.END_DOCUMENT && l_EventType != XmlPullParser.END_TAG)
            {
                if (l_EventType == XmlPullParser.TEXT)
                {
                    l_Message = p_Source.getText();
                }

                l_EventType = p_Source.next();
            }
        }
        catch (Exception e)
        {
            throw new XlException(XlGenericExceptions.CommunicationError, e);
        }

        throw new XlException(l_Code, l_Source, l_Message);
    }
}
