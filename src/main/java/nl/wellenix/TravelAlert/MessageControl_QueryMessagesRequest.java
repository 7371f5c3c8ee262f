/*
 * Builds a QueryMessages service request carrying two optional text attributes and posts it over
 * an XlConnection, wrapping the answer in a MessageControl_QueryMessagesReply. Callers set the
 * attributes, then call send. send passes this object to the request so that pack can write the
 * body as one XML element. The connection is transient, so a deserialized copy holds no connection
 * and must be sent with send(XlConnection).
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

public class MessageControl_QueryMessagesRequest
  implements IXlMessageRequest, Serializable
{
  private String m_ApplicationCode = null;
  private String m_DeviceCode = null;

  /**
   * Not serialized, so it is null after deserialization and plain send() then throws
   * NoConnectionAvailable.
   */
  private transient XlConnection m_Connection = null;

  public MessageControl_QueryMessagesRequest(XlConnection connection)
  {
    m_Connection = connection;
  }

  /**
   * Each call creates a fresh XlRequest from the connection and passes this object as the body to
   * the fixed service path and QueryMessages operation.
   */
  public MessageControl_QueryMessagesReply send()
    throws XlException
  {
    if (m_Connection == null)
      throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

    XlRequest request = m_Connection.createRequest();
    return new MessageControl_QueryMessagesReply(request.postServiceRequest(this, "/AppFx/MessageControlMgr/AppFx.Application.Generic.MessageControl", "QueryMessages"));
  }

  /**
   * Stores the given connection first, so later calls to plain send() reuse it.
   */
  public MessageControl_QueryMessagesReply send(XlConnection connection) throws XlException
  {
    m_Connection = connection;
    return send();
  }

  /**
   * Clears only the two attributes and leaves the connection in place.
   */
  public void reset()
  {
    m_ApplicationCode = null;
    m_DeviceCode = null;
  }

  /**
   * Any failure while writing, including from the serializer, is rethrown as XlException with
   * PackingFailed and the original cause.
   */
  public void pack(XmlSerializer serializer)
    throws XlException
  {
    try
    {
      serializer.startTag("", "QueryMessages");
      XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);

      XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);

      serializer.endTag("", "QueryMessages");
    }
    catch (Exception ex)
    {
      throw new XlException(ex, XlMessagingExceptions.PackingFailed);
    }
  }

  public boolean isNullApplicationCode()
  {
    return m_ApplicationCode == null;
  }

  /**
   * Throws instead of returning null, so check isNullApplicationCode first when the value may be
   * unset.
   */
  public String getApplicationCode()
    throws XlException
  {
    if (m_ApplicationCode == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
    return m_ApplicationCode;
  }

  public void setApplicationCode(String ApplicationCode)
  {
    m_ApplicationCode = ApplicationCode;
  }

  public void resetApplicationCode() {
    m_ApplicationCode = null;
  }

  public boolean isNullDeviceCode() {
    return m_DeviceCode == null;
  }

  /**
   * Follows the same null rule as getApplicationCode.
   */
  public String getDeviceCode() throws XlException
  {
    if (m_DeviceCode == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
    return m_DeviceCode;
  }

  public void setDeviceCode(String DeviceCode)
  {
    m_DeviceCode = DeviceCode;
  }

  public void resetDeviceCode() {
    m_DeviceCode = null;
  }
}
