/*
 * Holds the parameters of an UnlinkDevice call and sends it. A caller fills the four code strings
 * through the setters, then send asks the stored XlConnection for an XlRequest and posts this
 * object to the OrganisationControl service path with the operation name UnlinkDevice. pack, the
 * IXlMessageRequest method, writes the fields as attributes of an UnlinkDevice element, and what
 * postServiceRequest returns is handed to OrganisationControl_UnlinkDeviceReply to read the
 * answer. Every field starts null, and the getters throw instead of returning null, so callers
 * test with the isNull methods first.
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

public class OrganisationControl_UnlinkDeviceRequest implements IXlMessageRequest, Serializable
{
    /**
     * Marked transient, so a copy restored by Java deserialization has a null connection and
     * send() throws NoConnectionAvailable until send(Connection) supplies one.
     */
    private transient XlConnection m_Connection;

    /**
     * Null means not set; each getter refuses a null value, and reset() puts all four back to
     * null.
     */
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_OrganisationCode = null;
    private String m_UserCode = null;
    
    /**
     * A null Connection is accepted here; it is only checked when send() runs.
     */
    public OrganisationControl_UnlinkDeviceRequest(XlConnection Connection)
    {
        this.m_Connection = Connection;
    }

    /**
     * Checks the connection before anything is built, and asks it for a request on each call, so
     * the same object can be sent again after its fields change.
     */
    public OrganisationControl_UnlinkDeviceReply send() throws XlException
    {
        if (this.m_Connection == null)
        {
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        }

        XlRequest request = this.m_Connection.createRequest();
    // The operation name given here and the element name written by pack are the same string,
    // UnlinkDevice.
    return new OrganisationControl_UnlinkDeviceReply(request.postServiceRequest(this, "/ErpFx/OrganisationControlMgr/ErpFx.Organisation.Generic.OrganisationControl", "UnlinkDevice"));
    }

    /**
     * Replaces the stored connection for this and every later send(); passing null ends in
     * NoConnectionAvailable.
     */
    public OrganisationControl_UnlinkDeviceReply send(XlConnection Connection) throws XlException
    {
        this.m_Connection = Connection;
        return this.send();
    }

    /**
     * Clears the four parameters but leaves the connection in place, so the object can be filled
     * and sent again.
     */
    public void reset() 
    {
        // reset all values to null.
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_OrganisationCode = null;
        m_UserCode = null;
    }

    @Override
    public void pack(XmlSerializer ser) throws XlException
    {
        // Any failure while writing, including I/O errors from the serializer, is rethrown as an
        // XlException marked PackingFailed that wraps the original exception.
        try
        {
            // start of parameter content
        ser.startTag("", "UnlinkDevice");

            // serializes the main content of the parameters
            XlSerializationSupport.packAttribute(ser, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(ser, "DeviceCode", m_DeviceCode);
            XlSerializationSupport.packAttribute(ser, "OrganisationCode", m_OrganisationCode);
            XlSerializationSupport.packAttribute(ser, "UserCode", m_UserCode);
            
            // end of parameter content
        ser.endTag("", "UnlinkDevice");
        }
        catch (Exception ex)
        {
            throw new XlException(ex, XlMessagingExceptions.PackingFailed);
        }
    }

    public boolean isNullApplicationCode()
    {
        return this.m_ApplicationCode == null;
    }

    /**
     * Throws ElementIsNull carrying the field name when unset; the other three getters follow the
     * same rule.
     */
    public String getApplicationCode() throws XlException
    {
        if (this.m_ApplicationCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
        }

        return this.m_ApplicationCode;
    }

    /**
     * Passing null has the same effect as resetApplicationCode.
     */
    public void setApplicationCode(String value)
    {
        this.m_ApplicationCode = value;
    }

    public void resetApplicationCode()
    {
        this.m_ApplicationCode = null;
    }

    
    public boolean isNullDeviceCode()
    {
        return this.m_DeviceCode == null;
    }

    public String getDeviceCode() throws XlException
    {
        if (this.m_DeviceCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
        }

        return this.m_DeviceCode;
    }

    public void setDeviceCode(String value)
    {
        this.m_DeviceCode = value;
    }

    public void resetDeviceCode()
    {
        this.m_DeviceCode = null;
    }

    
    public boolean isNullOrganisationCode()
    {
        return this.m_OrganisationCode == null;
    }

    public String getOrganisationCode() throws XlException
    {
        if (this.m_OrganisationCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
        }

        return this.m_OrganisationCode;
    }

    public void setOrganisationCode(String value)
    {
        this.m_OrganisationCode = value;
    }

    public void resetOrganisationCode()
    {
        this.m_OrganisationCode = null;
    }
    
    public boolean isNullUserCode()
    {
        return this.m_UserCode == null;
    }

    public String getUserCode() throws XlException
    {
        if (this.m_UserCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "UserCode");
        }

        return this.m_UserCode;
    }

    public void setUserCode(String value)
    {
        this.m_UserCode = value;
    }

    public void resetUserCode()
    {
        this.m_UserCode = null;
    }    
}
