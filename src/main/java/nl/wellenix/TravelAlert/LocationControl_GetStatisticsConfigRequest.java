/*
 * Builds and sends a GetStatisticsConfig call carrying an application code and a device code. send
 * posts it through an XlRequest from the stored connection and unpacks the answer into a
 * LocationControl_GetStatisticsConfigReply. Unset fields are null, and their getters throw
 * ElementIsNull.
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

public class LocationControl_GetStatisticsConfigRequest implements IXlMessageRequest, Serializable
{
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    /**
     * Transient, so after Java deserialization it is null, and send() throws NoConnectionAvailable
     * until send(XlConnection) sets it.
     */
    private transient XlConnection m_Connection;

    public LocationControl_GetStatisticsConfigRequest(XlConnection Connection)
    {
        m_Connection = Connection;
    }

    public LocationControl_GetStatisticsConfigReply send  ()
        throws XlException
    {
        if (m_Connection == null)
            throw new XlException (XlMessagingExceptions.NoConnectionAvailable);
        XlRequest Request = m_Connection.createRequest ();
        // The reply constructor unpacks at once, so a parsing failure reaches the caller of send
        // as UnpackingFailed.
        return new LocationControl_GetStatisticsConfigReply (Request.postServiceRequest (this,"/AppFx/LocationControlMgr/AppFx.Logging.Generic.LocationControl","GetStatisticsConfig"));
    }

    public LocationControl_GetStatisticsConfigReply send  (XlConnection Connection)
        throws XlException
    {
        // Replaces the stored connection for this call and for later send() calls.
        m_Connection = Connection;
        return send ();
    }

    /**
     * Keeps the connection, so the request can be refilled and sent again.
     */
    public void reset ()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
    }

    public void pack (XmlSerializer Serializer)
        throws XlException
    {
        try
        {
            // Writes one GetStatisticsConfig element whose two attributes come from the fields;
            // any exception from the serializer is rewrapped as PackingFailed.
            Serializer.startTag("","GetStatisticsConfig");
            XlSerializationSupport.packAttribute (Serializer,"ApplicationCode",m_ApplicationCode);
            XlSerializationSupport.packAttribute (Serializer,"DeviceCode",m_DeviceCode);
            Serializer.endTag("","GetStatisticsConfig");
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
        // An unset code raises ElementIsNull naming the field, so test isNullApplicationCode first
        // if the value may be absent.
        if (m_ApplicationCode == null)
            throw new XlException (XlGenericExceptions.ElementIsNull,"ApplicationCode");
        return m_ApplicationCode;
    }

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

    /**
     * Null is accepted and leaves the field unset.
     */
    public void setDeviceCode (String DeviceCode)
    {
        m_DeviceCode = DeviceCode;
    }

    public void resetDeviceCode ()
    {
        m_DeviceCode = null;
    }
}
