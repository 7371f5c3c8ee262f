/*
 * Builds and sends a TriggerToken call to a guest-list control service. The caller fills up to
 * four string fields with the setters, then calls send, which posts this object through an
 * XlRequest made by the stored connection and wraps the result in a
 * GuestListControl_TriggerTokenReply. pack writes the fields as attributes of a single
 * TriggerToken element. Every field follows one pattern: null means unset, isNull tests for it,
 * the getter throws ElementIsNull naming the field when it is unset, and reset clears it.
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

import org.xmlpull.v1.XmlSerializer;

public class GuestListControl_TriggerTokenRequest implements IXlMessageRequest, Serializable
{
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_GuestListTokenId = null;
    private String m_OrganisationCode = null;
    /**
     * Marked transient, so a request restored by Java deserialization has a null connection, and
     * send() fails with NoConnectionAvailable until send(XlConnection) supplies one.
     */
    private transient XlConnection m_Connection;

    public GuestListControl_TriggerTokenRequest(XlConnection Connection)
    {
        m_Connection = Connection;
    }

    public GuestListControl_TriggerTokenReply send  ()
        throws XlException
    {
        // A null connection, whether given to the constructor or left by deserialization, is
        // reported here before any XlRequest is created.
        if (m_Connection == null)
            throw new XlException (XlMessagingExceptions.NoConnectionAvailable);
        XlRequest Request = m_Connection.createRequest ();
        // The service path and the operation name TriggerToken go along with this request, and
        // whatever postServiceRequest returns is handed straight to the reply constructor; send
        // catches nothing, so its XlExceptions reach the caller.
        return new GuestListControl_TriggerTokenReply (Request.postServiceRequest (this,"/ErpFx/GuestListControlMgr/ErpFx.Organisation.Generic.GuestListControl","TriggerToken"));
    }

    public GuestListControl_TriggerTokenReply send  (XlConnection Connection)
        throws XlException
    {
        // The given connection replaces the stored one and is also used by later send() calls;
        // passing null makes this call throw NoConnectionAvailable.
        m_Connection = Connection;
        return send ();
    }

    /**
     * Clears the four data fields but keeps the connection, so the same object can be refilled and
     * sent again.
     */
    public void reset ()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_GuestListTokenId = null;
        m_OrganisationCode = null;
    }

    public void pack (XmlSerializer Serializer)
        throws XlException
    {
        try
        {
            // Any exception from the serializer or from packAttribute is rewrapped as
            // PackingFailed; if it occurs after startTag, the element is left without its end tag.
            Serializer.startTag("","TriggerToken");
            XlSerializationSupport.packAttribute (Serializer,"ApplicationCode",m_ApplicationCode);
            XlSerializationSupport.packAttribute (Serializer,"DeviceCode",m_DeviceCode);
            XlSerializationSupport.packAttribute (Serializer,"GuestListTokenId",m_GuestListTokenId);
            XlSerializationSupport.packAttribute (Serializer,"OrganisationCode",m_OrganisationCode);
            Serializer.endTag("","TriggerToken");
        }
        catch (Exception Ex)
        {
            throw new XlException (Ex,XlMessagingExceptions.PackingFailed);
        }
    }

    public boolean isNullApplicationCode()
    {
        return m_ApplicationCode == null ? true : false;
    }

    public String getApplicationCode()
        throws XlException
    {
        // Only a set value is returned: null raises ElementIsNull carrying the name
        // ApplicationCode, so test isNullApplicationCode first when the value may be absent.
        if (m_ApplicationCode == null)
            throw new XlException (XlGenericExceptions.ElementIsNull,"ApplicationCode");
        return m_ApplicationCode;
    }

    /**
     * Passing null has the same effect as resetApplicationCode.
     */
    public void setApplicationCode (String ApplicationCode)
    {
        m_ApplicationCode = ApplicationCode;
    }

    public void resetApplicationCode ()
    {
        m_ApplicationCode = null;
    }

    public boolean isNullDeviceCode()
    {
        return m_DeviceCode == null ? true : false;
    }

    public String getDeviceCode()
        throws XlException
    {
        if (m_DeviceCode == null)
            throw new XlException (XlGenericExceptions.ElementIsNull,"DeviceCode");
        return m_DeviceCode;
    }

    public void setDeviceCode (String DeviceCode)
    {
        m_DeviceCode = DeviceCode;
    }

    public void resetDeviceCode ()
    {
        m_DeviceCode = null;
    }

    public boolean isNullGuestListTokenId()
    {
        return m_GuestListTokenId == null ? true : false;
    }

    public String getGuestListTokenId()
        throws XlException
    {
        if (m_GuestListTokenId == null)
            throw new XlException (XlGenericExceptions.ElementIsNull,"GuestListTokenId");
        return m_GuestListTokenId;
    }

    public void setGuestListTokenId (String GuestListTokenId)
    {
        m_GuestListTokenId = GuestListTokenId;
    }

    public void resetGuestListTokenId ()
    {
        m_GuestListTokenId = null;
    }

    public boolean isNullOrganisationCode()
    {
        return m_OrganisationCode == null ? true : false;
    }

    public String getOrganisationCode()
        throws XlException
    {
        if (m_OrganisationCode == null)
            throw new XlException (XlGenericExceptions.ElementIsNull,"OrganisationCode");
        return m_OrganisationCode;
    }

    public void setOrganisationCode (String OrganisationCode)
    {
        m_OrganisationCode = OrganisationCode;
    }

    public void resetOrganisationCode ()
    {
        m_OrganisationCode = null;
    }
}
