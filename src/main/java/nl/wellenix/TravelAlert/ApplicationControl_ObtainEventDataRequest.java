/*
 * Builds the ObtainEventData request message, holding five optional parameters as strings, sends
 * it over an XlConnection and returns the parsed ObtainEventDataReply. Typed setters convert
 * Boolean and Long values to text, the getters convert them back, and a null field means the
 * parameter is unset. send() gives this object to a request created from the connection, together
 * with the service path and the operation name. The parser that comes back is fed straight into
 * the reply constructor.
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

public class ApplicationControl_ObtainEventDataRequest implements IXlMessageRequest, Serializable
{
  private String m_ApplicationCode;
  private String m_ClearEventBatches;
  private String m_DeviceCode;
  private String m_EventBatchTimeout;
  private String m_MaximumWaitDuration;
  /**
   * Transient, so a deserialized request has no connection, and send() fails with
   * NoConnectionAvailable until send(Connection) supplies one.
   */
  private transient XlConnection m_Connection;

  /** Creates a new instance of this class */
  public ApplicationControl_ObtainEventDataRequest(XlConnection Connection)
  {
    m_ApplicationCode = null;
    m_ClearEventBatches = null;
    m_DeviceCode = null;
    m_EventBatchTimeout = null;
    m_MaximumWaitDuration = null;

    m_Connection = Connection;
  }

  /**
   * Posts this request to the specified connection as defined when creating the request object and blocks until a reply
   * message is returned.
   * 
   * @return The reply parsed as a ApplicationControl_ObtainEventDataReply
   */
  public ApplicationControl_ObtainEventDataReply send() throws XlException
  {
    if (m_Connection == null)
      throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
    XlRequest Request = m_Connection.createRequest();
    // postServiceRequest returns a parser that goes directly to the reply constructor, which
    // parses the whole reply before send returns.
    return new ApplicationControl_ObtainEventDataReply(Request.postServiceRequest(this,
        "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "ObtainEventData"));
  }

  /**
   * Posts request to the specified connection and blocks until a reply message is returned.
   * 
   * @param Connection
   *          The connection that is to be used to post the request to
   * @return The reply parsed as a ApplicationControl_ObtainEventDataReply
   */
  public ApplicationControl_ObtainEventDataReply send(XlConnection Connection) throws XlException
  {
    // The connection is kept, so later calls to send() without an argument reuse it.
    m_Connection = Connection;
    return (send());
  }

  public void reset()
  {
    m_ApplicationCode = null;
    m_ClearEventBatches = null;
    m_DeviceCode = null;
    m_EventBatchTimeout = null;
    m_MaximumWaitDuration = null;
  }

  /**
   * All five fields are passed on even when they are null, and how a null is written is left to
   * packAttribute. Any exception from the serializer or from packAttribute becomes PackingFailed.
   */
  public void pack(XmlSerializer Serializer) throws XlException
  {
    try {
      Serializer.startTag("", "ObtainEventData");
      XlSerializationSupport.packAttribute(Serializer, "ApplicationCode", m_ApplicationCode);
      XlSerializationSupport.packAttribute(Serializer, "ClearEventBatches", m_ClearEventBatches);
      XlSerializationSupport.packAttribute(Serializer, "DeviceCode", m_DeviceCode);
      XlSerializationSupport.packAttribute(Serializer, "EventBatchTimeout", m_EventBatchTimeout);
      XlSerializationSupport.packAttribute(Serializer, "MaximumWaitDuration", m_MaximumWaitDuration);
      Serializer.endTag("", "ObtainEventData");
    } catch (Exception ex) {
      throw new XlException(ex, XlMessagingExceptions.PackingFailed);
    }
  }

  public boolean isNullApplicationCode()
  {
    return (m_ApplicationCode == null);
  }

  public String getApplicationCode() throws XlException
  {
    if (m_ApplicationCode == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
    else
      return (m_ApplicationCode);
  }

  public void setApplicationCode(String v)
  {
    m_ApplicationCode = v;
  }

  public void resetApplicationCode()
  {
    m_ApplicationCode = null;
  }

  public boolean isNullClearEventBatches()
  {
    return (m_ClearEventBatches == null);
  }

  public Boolean getClearEventBatches() throws XlException
  {
    if (m_ClearEventBatches == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "ClearEventBatches");
    else
      return (new Boolean(m_ClearEventBatches));
  }

  public void setClearEventBatches(Boolean v)
  {
    // toString is called on v, so a null argument fails here; resetClearEventBatches is the way to
    // unset the field.
    m_ClearEventBatches = v.toString();
  }

  public void resetClearEventBatches()
  {
    m_ClearEventBatches = null;
  }

  public boolean isNullDeviceCode()
  {
    return (m_DeviceCode == null);
  }

  public String getDeviceCode() throws XlException
  {
    if (m_DeviceCode == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
    else
      return (m_DeviceCode);
  }

  public void setDeviceCode(String v)
  {
    m_DeviceCode = v;
  }

  public void resetDeviceCode()
  {
    m_DeviceCode = null;
  }

  public boolean isNullEventBatchTimeout()
  {
    return (m_EventBatchTimeout == null);
  }

  public Long getEventBatchTimeout() throws XlException
  {
    if (m_EventBatchTimeout == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "EventBatchTimeout");
    else
      return (new Long(m_EventBatchTimeout));
  }

  public void setEventBatchTimeout(Long v)
  {
    m_EventBatchTimeout = v.toString();
  }

  public void resetEventBatchTimeout()
  {
    m_EventBatchTimeout = null;
  }

  public boolean isNullMaximumWaitDuration()
  {
    return (m_MaximumWaitDuration == null);
  }

  public Long getMaximumWaitDuration() throws XlException
  {
    if (m_MaximumWaitDuration == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "MaximumWaitDuration");
    else
      return (new Long(m_MaximumWaitDuration));
  }

  public void setMaximumWaitDuration(Long v)
  {
    // Uses the same text conversion as EventBatchTimeout, so a null argument fails on toString.
    m_MaximumWaitDuration = v.toString();
  }

  public void resetMaximumWaitDuration()
  {
    m_MaximumWaitDuration = null;
  }
}
