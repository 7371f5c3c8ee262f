/*
 * Builds a LinkParentDevice call that carries an application code and a device code, sends it, and
 * returns the parsed reply. send asks the stored connection for a fresh XlRequest and passes this
 * object to postServiceRequest with the ApplicationControl service path and the operation name.
 * pack writes the fields as children of a LinkParentDevice element. The reply is built straight
 * from the returned parser. Because the connection is transient, a deserialized request has none,
 * and send() fails until send(connection) supplies one.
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

public class ApplicationControl_LinkParentDeviceRequest implements IXlMessageRequest, Serializable
{
    /**
     * Transient, so it is left out of Java serialization while the two codes are kept.
     */
    private transient XlConnection m_Connection = null;
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    
    public ApplicationControl_LinkParentDeviceRequest(XlConnection connection)
    {
        this.m_Connection = connection;
    }
    
    public ApplicationControl_LinkParentDeviceReply send() throws XlException
    {
        // Fails before any request is created, so nothing is posted without a connection.
        if (m_Connection == null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        XlRequest xlRequest = m_Connection.createRequest();
        // The operation name matches the root tag that pack writes.
        XmlPullParser resultStream = xlRequest.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "LinkParentDevice");
        // The constructor consumes the result stream at once, so malformed reply XML surfaces here
        // as an UnpackingFailed XlException.
        ApplicationControl_LinkParentDeviceReply reply = new ApplicationControl_LinkParentDeviceReply(resultStream);
        return reply;
    }
    
    public ApplicationControl_LinkParentDeviceReply send(XlConnection connection) throws XlException
    {
        // The given connection replaces the stored one and is reused by any later send() call.
        this.m_Connection = connection;
        return send();
    }
    
    public void reset() 
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
    }
    
    public void pack(XmlSerializer serializer) throws XlException
    {
        try
        {
            serializer.startTag("", "LinkParentDevice");
            // Children are always written in this fixed order, ApplicationCode then DeviceCode,
            // whether or not a field is set.
            XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
            serializer.endTag("", "LinkParentDevice");
        }
        catch (Exception ex) { throw new XlException(ex, XlMessagingExceptions.PackingFailed); }
    }
    
    public boolean isNullApplicationCode() { return (m_ApplicationCode == null); }
    /**
     * A getter on an unset field throws ElementIsNull, so callers test isNullApplicationCode
     * first.
     */
    public String getApplicationCode() throws XlException { if (m_ApplicationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode"); return m_ApplicationCode; }
    public void setApplicationCode(String value) { m_ApplicationCode = value; }
    public void resetApplicationCode() { m_ApplicationCode = null; }
    
    public boolean isNullDeviceCode() { return (m_DeviceCode == null); }
    public String getDeviceCode() throws XlException { if (m_DeviceCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode"); return m_DeviceCode; }
    public void setDeviceCode(String value) { m_DeviceCode = value; }
    public void resetDeviceCode() { m_DeviceCode = null; }

}
