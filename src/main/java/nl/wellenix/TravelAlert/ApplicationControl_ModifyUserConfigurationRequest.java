/*
 * Builds a ModifyUserConfiguration call that carries an application code, a configuration name and
 * a user code, sends it, and returns an empty acknowledgement. send asks the stored connection for
 * a new XlRequest and posts this object to the ApplicationControl service under the
 * ModifyUserConfiguration operation. pack writes the three fields in a fixed order inside an
 * element of that name. The reply constructor then consumes the returned parser. The connection is
 * transient, so after Java deserialization it has to be supplied again through send(connection).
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

public class ApplicationControl_ModifyUserConfigurationRequest implements IXlMessageRequest, Serializable
{
    /**
     * Excluded from serialization, so only the three string fields survive a round trip.
     */
    private transient XlConnection m_Connection = null;
    private String m_ApplicationCode = null;
    private String m_ConfigurationName = null;
    private String m_UserCode = null;
    
    public ApplicationControl_ModifyUserConfigurationRequest(XlConnection connection)
    {
        this.m_Connection = connection;
    }
    
    public ApplicationControl_ModifyUserConfigurationReply send() throws XlException
    {
        // The check runs before createRequest, so nothing is posted when no connection is set.
        if (m_Connection == null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        XlRequest xlRequest = m_Connection.createRequest();
        // The operation name passed here equals the root tag that pack writes.
        XmlPullParser resultStream = xlRequest.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "ModifyUserConfiguration");
        // The reply reads the whole result stream during construction, so an error in it is thrown
        // from send.
        ApplicationControl_ModifyUserConfigurationReply reply = new ApplicationControl_ModifyUserConfigurationReply(resultStream);
        return reply;
    }
    
    public ApplicationControl_ModifyUserConfigurationReply send(XlConnection connection) throws XlException
    {
        // Replaces any stored connection and keeps the new one for later send() calls.
        this.m_Connection = connection;
        return send();
    }
    
    public void reset() 
    {
        // Clears all three fields, so a reused request sends nothing left over from its earlier
        // use.
        m_ApplicationCode = null;
        m_ConfigurationName = null;
        m_UserCode = null;
    }
    
    public void pack(XmlSerializer serializer) throws XlException
    {
        try
        {
            serializer.startTag("", "ModifyUserConfiguration");
            // Children are always written in the order ApplicationCode, ConfigurationName,
            // UserCode, whether or not each one is set.
            XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(serializer, "ConfigurationName", m_ConfigurationName);
            XlSerializationSupport.packAttribute(serializer, "UserCode", m_UserCode);
            serializer.endTag("", "ModifyUserConfiguration");
        }
        catch (Exception ex) { throw new XlException(ex, XlMessagingExceptions.PackingFailed); }
    }
    
    public boolean isNullApplicationCode() { return (m_ApplicationCode == null); }
    public String getApplicationCode() throws XlException { if (m_ApplicationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode"); return m_ApplicationCode; }
    public void setApplicationCode(String value) { m_ApplicationCode = value; }
    public void resetApplicationCode() { m_ApplicationCode = null; }
    
    public boolean isNullConfigurationName() { return (m_ConfigurationName == null); }
    /**
     * Throws ElementIsNull when the name is unset, so callers test isNullConfigurationName first.
     */
    public String getConfigurationName() throws XlException { if (m_ConfigurationName == null) throw new XlException(XlGenericExceptions.ElementIsNull, "ConfigurationName"); return m_ConfigurationName; }
    public void setConfigurationName(String value) { m_ConfigurationName = value; }
    public void resetConfigurationName() { m_ConfigurationName = null; }
    
    public boolean isNullUserCode() { return (m_UserCode == null); }
    public String getUserCode() throws XlException { if (m_UserCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "UserCode"); return m_UserCode; }
    public void setUserCode(String value) { m_UserCode = value; }
    public void resetUserCode() { m_UserCode = null; }

}
