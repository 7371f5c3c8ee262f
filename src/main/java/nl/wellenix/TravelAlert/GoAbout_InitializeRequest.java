/*
 * Builds and posts an Initialize service request that has no fields. send gets an XlRequest from
 * the connection, posts this object to the GoAbout service path, and wraps the result in
 * GoAbout_InitializeReply; pack writes the request body. The connection is transient, so a
 * deserialized instance has none until send(XlConnection) supplies one.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

//-----------------------------------------------------------------------------
public class GoAbout_InitializeRequest implements IXlMessageRequest, Serializable
{
    private transient XlConnection m_Connection;

    public GoAbout_InitializeRequest(XlConnection conn)
    {
        m_Connection = conn;
    }

    //---------------------------------------------------------------------

    public GoAbout_InitializeReply send() throws XlException
    {
        // Checked before anything is built, so a request without a connection fails with
        // NoConnectionAvailable and never reaches the service.
        if (m_Connection == null)
        {
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        }

        XlRequest req = m_Connection.createRequest();
        return new GoAbout_InitializeReply(req.postServiceRequest(this, "/AppFx/GoAboutServiceMgr/AppFx.External.GoAbout.GoAbout", "Initialize"));
    }

    public GoAbout_InitializeReply send(XlConnection conn) throws XlException
    {
        // The connection is kept, so later plain send() calls reuse it.
        m_Connection = conn;
        return send();
    }

    //---------------------------------------------------------------------

    public void reset()
    {
    }

    @Override
    public void pack(XmlSerializer s) throws XlException
    {
        try
        {
            // The body is one empty Initialize element with no attributes or children.
            s.startTag("", "Initialize");
            s.endTag("", "Initialize");
        }
        catch (Exception ex)
        {
            throw new XlException(ex, XlMessagingExceptions.PackingFailed);
        }
    }

}
