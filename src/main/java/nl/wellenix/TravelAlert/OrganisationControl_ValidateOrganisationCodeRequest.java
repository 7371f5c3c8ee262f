/*
 * Collects ApplicationCode, DeviceCode and OrganisationCode for a ValidateOrganisationCode call
 * and posts them through an XlConnection to the OrganisationControl service path. pack writes the
 * three values as attributes of a ValidateOrganisationCode element. The parser that
 * postServiceRequest returns is read by OrganisationControl_ValidateOrganisationCodeReply, whose
 * OrganisationIsValid carries the answer. Fields are null until set, and each getter throws
 * ElementIsNull rather than return null.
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

public class OrganisationControl_ValidateOrganisationCodeRequest implements IXlMessageRequest, Serializable
{
    /**
     * Transient, so deserialized copies come back without a connection and need send(Connection)
     * before they can be sent.
     */
    private transient XlConnection m_Connection;

    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_OrganisationCode = null;
    
    /**
     * No check on Connection here; a null one is reported by send().
     */
    public OrganisationControl_ValidateOrganisationCodeRequest(XlConnection Connection)
    {
        this.m_Connection = Connection;
    }

    /**
     * Builds a request from the connection on every call, so one object can be sent repeatedly,
     * each time with its current field values.
     */
    public OrganisationControl_ValidateOrganisationCodeReply send() throws XlException
    {
        if (this.m_Connection == null)
        {
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        }

        XlRequest request = this.m_Connection.createRequest();
    // The operation name ValidateOrganisationCode matches the element name pack writes.
    return new OrganisationControl_ValidateOrganisationCodeReply(request.postServiceRequest(this, "/ErpFx/OrganisationControlMgr/ErpFx.Organisation.Generic.OrganisationControl", "ValidateOrganisationCode"));
    }

    /**
     * The given connection replaces the stored one and is used by any later send() as well; null
     * leads to NoConnectionAvailable.
     */
    public OrganisationControl_ValidateOrganisationCodeReply send(XlConnection Connection) throws XlException
    {
        this.m_Connection = Connection;
        return this.send();
    }

    /**
     * Leaves the connection untouched so the cleared object can be filled and sent again.
     */
    public void reset() 
    {
        // reset all values to null.
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_OrganisationCode = null;
    }

    @Override
    public void pack(XmlSerializer ser) throws XlException
    {
        // Catching Exception covers serializer I/O and state errors alike; all are rethrown as
        // XlException with PackingFailed around the original.
        try
        {
            // start of parameter content
        ser.startTag("", "ValidateOrganisationCode");

            // serializes the main content of the parameters
            XlSerializationSupport.packAttribute(ser, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(ser, "DeviceCode", m_DeviceCode);
            XlSerializationSupport.packAttribute(ser, "OrganisationCode", m_OrganisationCode);
            
            // end of parameter content
        ser.endTag("", "ValidateOrganisationCode");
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

    public String getApplicationCode() throws XlException
    {
        if (this.m_ApplicationCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
        }

        return this.m_ApplicationCode;
    }

    /**
     * Null is accepted and is the same as resetApplicationCode; the DeviceCode and
     * OrganisationCode setters behave alike.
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
    
}
