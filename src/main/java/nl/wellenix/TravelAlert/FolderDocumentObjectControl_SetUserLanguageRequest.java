/*
 * Builds and sends the SetUserLanguage service request. Callers fill the four string fields
 * through the setters, then call send(). send() creates an XlRequest on the held connection and
 * posts this object to the FolderDocumentObjectControl service path with the SetUserLanguage
 * action. The parser returned by that post goes straight into the reply constructor, so send()
 * returns only once the reply has been unpacked. Each field stays null until set, and the typed
 * getters throw ElementIsNull instead of returning null, so the isNull methods are the way to test
 * whether a field is present.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

public class FolderDocumentObjectControl_SetUserLanguageRequest implements nl.wellenix.XlSupport.Messaging.IXlMessageRequest, Serializable
{
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_OrganisationCode = null;
    private String m_UserLanguage = null;

    /**
     * Clears the four fields but keeps the connection, so the same object can be refilled and sent
     * again; send() never calls this itself.
     */
    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_OrganisationCode = null;
        m_UserLanguage = null;
    }

    /**
     * Java serialization skips a transient field, so a deserialized request has a null connection
     * and send() throws NoConnectionAvailable until send(connection) supplies one.
     */
    private transient nl.wellenix.XlSupport.Messaging.XlConnection m_Connection;

    public FolderDocumentObjectControl_SetUserLanguageRequest(nl.wellenix.XlSupport.Messaging.XlConnection connection)
    {
        m_Connection = connection;
    }
    
    public FolderDocumentObjectControl_SetUserLanguageReply send() throws nl.wellenix.XlSupport.Generic.XlException
    {
        // Checked before createRequest so that a missing connection surfaces as a messaging
        // XlException rather than a NullPointerException.
        if (m_Connection == null)
        {
            throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.NoConnectionAvailable);
        }

        nl.wellenix.XlSupport.Messaging.XlRequest request = m_Connection.createRequest();
          return new FolderDocumentObjectControl_SetUserLanguageReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "SetUserLanguage"));
        }
    /**
     * The given connection replaces the stored one for all later send() calls too; passing null
     * makes the delegated send() throw NoConnectionAvailable.
     */
    public FolderDocumentObjectControl_SetUserLanguageReply send(nl.wellenix.XlSupport.Messaging.XlConnection connection) throws nl.wellenix.XlSupport.Generic.XlException
    {
        m_Connection = connection;
        return send();
    }
    
    /**
     * Writes a single SetUserLanguage element with the attributes in fixed order: ApplicationCode,
     * DeviceCode, OrganisationCode, UserLanguage. Any exception from the serializer or
     * packAttribute is wrapped as PackingFailed.
     */
    public void pack(org.xmlpull.v1.XmlSerializer serializer) throws nl.wellenix.XlSupport.Generic.XlException
    {
        try
        {
            serializer.startTag("", "SetUserLanguage");
            nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
            nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
            nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
            nl.wellenix.XlSupport.Generic.XlSerializationSupport.packAttribute(serializer, "UserLanguage", m_UserLanguage);
        
            serializer.endTag("", "SetUserLanguage");
        }
        catch (Exception e)
        {
            throw new nl.wellenix.XlSupport.Generic.XlException(e, nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.PackingFailed);
        }
    }

    public boolean isNullApplicationCode()
    {
        return (m_ApplicationCode == null);
    }

    /**
     * Throws ElementIsNull carrying the field name when the value is unset; the DeviceCode and
     * OrganisationCode getters follow the same rule.
     */
    public String getApplicationCode() throws nl.wellenix.XlSupport.Generic.XlException
    {
        if (m_ApplicationCode == null)
        {
            throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "ApplicationCode");
        }
        return m_ApplicationCode;
    }
    
    public void setApplicationCode(String applicationCode)
    {
        this.m_ApplicationCode = applicationCode;
    }

    public void resetApplicationCode()
    {
        m_ApplicationCode = null;
    }

    public boolean isNullDeviceCode()
    {
        return (m_DeviceCode == null);
    }

    public String getDeviceCode() throws nl.wellenix.XlSupport.Generic.XlException
    {
        if (m_DeviceCode == null)
        {
            throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DeviceCode");
        }
        return m_DeviceCode;
    }
    
    public void setDeviceCode(String deviceCode)
    {
        this.m_DeviceCode = deviceCode;
    }

    public void resetDeviceCode()
    {
        m_DeviceCode = null;
    }

    public boolean isNullOrganisationCode()
    {
        return (m_OrganisationCode == null);
    }

    public String getOrganisationCode() throws nl.wellenix.XlSupport.Generic.XlException
    {
        if (m_OrganisationCode == null)
        {
            throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "OrganisationCode");
        }
        return m_OrganisationCode;
    }
    
    public void setOrganisationCode(String organisationCode)
    {
        this.m_OrganisationCode = organisationCode;
    }

    public void resetOrganisationCode()
    {
        m_OrganisationCode = null;
    }

    public boolean isNullUserLanguage()
    {
        return (m_UserLanguage == null);
    }

    /**
     * The field holds the string form of the enum's value, which is also what pack writes; this
     * getter turns it back into a UserLanguage through fromString.
     */
    public UserLanguage getUserLanguage() throws nl.wellenix.XlSupport.Generic.XlException
    {
        if (m_UserLanguage == null)
        {
            throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "UserLanguage");
        }
        return UserLanguage.fromString(m_UserLanguage);
    }
    
    /**
     * A null argument throws NullPointerException at getValue(), so use resetUserLanguage to clear
     * the field instead.
     */
    public void setUserLanguage(UserLanguage userLanguage)
    {
        this.m_UserLanguage = userLanguage.getValue().toString();
    }

    public void resetUserLanguage()
    {
        m_UserLanguage = null;
    }

}
