/*
 * Builds a QueryTraces request and sends it over a connection. Callers fill optional fields
 * through typed setters, which store every value as a string, and then call send(). send() takes a
 * new XlRequest from the connection, posts this object to the TraceControl service path and wraps
 * the answer in a TraceControl_QueryTracesReply. pack writes the five fields as attributes of one
 * QueryTraces element. The getters turn the strings back into typed values and throw ElementIsNull
 * for any field that was never set or was reset.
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

public class TraceControl_QueryTracesRequest implements IXlMessageRequest, Serializable

{

    private String m_ApplicationCode = null;

    private String m_DeviceCode = null;

    private String m_FilterTraceCode = null;

    /**
     * Held as decimal text: setMaxRowCount(50L) stores "50", and getMaxRowCount parses it back to
     * 50.
     */
    private String m_MaxRowCount = null;

    /**
     * Holds the enum's numeric code as text, so USER is stored as "1" and DEVICE as "0".
     */
    private String m_TraceQueryLevel = null;

    /**
     * Transient, so it is not serialized; a deserialized request has a null connection, and send()
     * throws NoConnectionAvailable until send(connection) supplies one.
     */
    private transient XlConnection m_Connection;

    public TraceControl_QueryTracesRequest(XlConnection connection)

    {

        m_Connection = connection;

        }

    public TraceControl_QueryTracesReply send() throws XlException

    {

        if (m_Connection == null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

        XlRequest xlReq = m_Connection.createRequest();

        return new TraceControl_QueryTracesReply(xlReq.postServiceRequest(this, "/AppFx/TraceControlMgr/AppFx.Logging.Generic.TraceControl", "QueryTraces"));

        }

   /**
    * Replaces the stored connection before sending, so later calls to send() also go over this
    * one.
    */
   public TraceControl_QueryTracesReply send(XlConnection connection) throws XlException

    {

        m_Connection = connection;

        return send();

        }

    /**
     * Clears all five fields but keeps the connection, so the same object can be refilled and sent
     * again.
     */
    public void reset()

    {

        m_ApplicationCode = null;

        m_DeviceCode = null;

        m_FilterTraceCode = null;

        m_MaxRowCount = null;

        m_TraceQueryLevel = null;

        }

    public void pack(XmlSerializer serializer) throws XlException

    {

    try {

        serializer.startTag("", "QueryTraces");

        XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);

        XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);

        XlSerializationSupport.packAttribute(serializer, "FilterTraceCode", m_FilterTraceCode);

        XlSerializationSupport.packAttribute(serializer, "MaxRowCount", m_MaxRowCount);

        XlSerializationSupport.packAttribute(serializer, "TraceQueryLevel", m_TraceQueryLevel);

        serializer.endTag("", "QueryTraces");

        }

    catch (Exception e)

        {

        // Any failure while writing the element, from the serializer or from packAttribute, is
        // rethrown as PackingFailed with the original exception kept as the cause.
        throw new XlException(e, XlMessagingExceptions.PackingFailed);

        }

        }

    public boolean isNullApplicationCode() { return m_ApplicationCode == null; }

    public String getApplicationCode() throws XlException

    {

    // Throws rather than returning null, so callers test isNullApplicationCode first; the other
    // four getters follow the same rule.
    if (m_ApplicationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");

    return m_ApplicationCode;

    }

    public void setApplicationCode(String value) { m_ApplicationCode = value; }

    public void resetApplicationCode() { m_ApplicationCode = null; }

    public boolean isNullDeviceCode() { return m_DeviceCode == null; }

    public String getDeviceCode() throws XlException

    {

    if (m_DeviceCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");

    return m_DeviceCode;

    }

    public void setDeviceCode(String value) { m_DeviceCode = value; }

    public void resetDeviceCode() { m_DeviceCode = null; }

    public boolean isNullFilterTraceCode() { return m_FilterTraceCode == null; }

    public String getFilterTraceCode() throws XlException

    {

    if (m_FilterTraceCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FilterTraceCode");

    return m_FilterTraceCode;

    }

    public void setFilterTraceCode(String value) { m_FilterTraceCode = value; }

    public void resetFilterTraceCode() { m_FilterTraceCode = null; }

    public boolean isNullMaxRowCount() { return m_MaxRowCount == null; }

    public Long getMaxRowCount() throws XlException

    {

    if (m_MaxRowCount == null) throw new XlException(XlGenericExceptions.ElementIsNull, "MaxRowCount");

    return new Long(m_MaxRowCount);

    }

    /**
     * A null argument makes value.toString() throw NullPointerException; resetMaxRowCount is the
     * way to clear the field.
     */
    public void setMaxRowCount(Long value) { m_MaxRowCount = value.toString(); }

    public void resetMaxRowCount() { m_MaxRowCount = null; }

    public boolean isNullTraceQueryLevel() { return m_TraceQueryLevel == null; }

    public TraceQueryLevel getTraceQueryLevel() throws XlException

    {

    if (m_TraceQueryLevel == null) throw new XlException(XlGenericExceptions.ElementIsNull, "TraceQueryLevel");

    // fromString returns null for text that matches no code, but text stored by setTraceQueryLevel
    // comes from a constant's own code and so always matches.
    return nl.wellenix.TravelAlert.TraceQueryLevel.fromString(m_TraceQueryLevel);

    }

    public void setTraceQueryLevel(TraceQueryLevel value) { m_TraceQueryLevel = value.getValue().toString(); }

    public void resetTraceQueryLevel() { m_TraceQueryLevel = null; }

}
