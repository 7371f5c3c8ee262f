/*
 * Builds a LinkPortalDevice call from an application code and a user code, and returns the reply,
 * which carries a device code. send takes a new XlRequest from the stored connection and posts
 * this object to the ApplicationControl service under the LinkPortalDevice operation name. pack
 * serializes the two fields inside an element of that same name. The returned parser is handed
 * straight to the reply constructor. The connection field is transient, so after Java
 * deserialization only send(connection) can post the request.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class ApplicationControl_LinkPortalDeviceRequest implements IXlMessageRequest, Serializable
{
    /**
     * Kept out of serialization, so a restored request holds its codes but no connection.
     */
    private transient XlConnection m_Connection = null;
    private String m_ApplicationCode = null;
    private String m_UserCode = null;
    
    public ApplicationControl_LinkPortalDeviceRequest(XlConnection connection)
    {
        this.m_Connection = connection;
    }
    
    public ApplicationControl_LinkPortalDeviceReply send() throws XlException
    {
        // Throws NoConnectionAvailable when no connection has been given, as happens after
        // deserialization.
        if (m_Connection == null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        XlRequest xlRequest = m_Connection.createRequest();
        // The path and operation string are fixed, and the operation string equals the root tag
        // written by pack.
        XmlPullParser resultStream = xlRequest.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "LinkPortalDevice");
        // Reply parsing happens inside this constructor, so an unpacking error is thrown from send
        // itself.
        ApplicationControl_LinkPortalDeviceReply reply = new ApplicationControl_LinkPortalDeviceReply(resultStream);
        return reply;
    }
    
    public ApplicationControl_LinkPortalDeviceReply send(XlConnection connection) throws XlException
    {
        // The connection is stored before sending, so later no-argument send() calls keep using
        // it.
        this.m_Connection = connection;
        return send();
    }
    
    public void reset() 
    {
        m_ApplicationCode = null;
        m_UserCode = null;
    }
    
    public void pack(XmlSerializer serializer) throws XlException
    {
        try
        {
            serializer.startTag("", "LinkPortalDevice");
            // ApplicationCode is always written before UserCode, and packAttribute receives the
            // field even when it is null.
            XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(serializer, "UserCode", m_UserCode);
            serializer.endTag("", "LinkPortalDevice");
        }
        catch (Exception ex) { throw new XlException(ex, XlMessagingExceptions.PackingFailed); }
    }
    
    public boolean isNullApplicationCode() { return (m_ApplicationCode == null); }
    public String getApplicationCode() throws XlException { if (m_ApplicationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode"); return m_ApplicationCode; }
    public void setApplicationCode(String value) { m_ApplicationCode = value; }
    public void resetApplicationCode() { m_ApplicationCode = null; }
    
    public boolean isNullUserCode() { return (m_UserCode == null); }
    /**
     * Throws ElementIsNull when unset, so isNullUserCode is the way to test for an absent value.
     */
    public String getUserCode() throws XlException { if (m_UserCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "UserCode"); return m_UserCode; }
    public void setUserCode(String value) { m_UserCode = value; }
    public void resetUserCode() { m_UserCode = null; }

}
