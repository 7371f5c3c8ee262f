package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

/**
 * The NotificationControl_ObtainNotificationUpdatesRequest class implements a proxy request.
 *
 */
public class NotificationControl_ObtainNotificationUpdatesRequest implements IXlMessageRequest, Serializable {

	/**
  * Constructor.
  * 
  * @param connection The connection to use for the request.
  */
 public NotificationControl_ObtainNotificationUpdatesRequest(XlConnection connection) {
  m_Connection = connection;
 }
 
 /**
  * Sends the request and returns the response.
  * 
  * @return The response.
  * @throws XlException
  */
 public NotificationControl_ObtainNotificationUpdatesReply send() throws XlException {
  // A request created without a connection, or sent with a null one, fails here before anything is
  // posted.
  if (m_Connection == null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
  XlRequest request = m_Connection.createRequest(); 
				
  // The reply is built straight from the parser returned by the post, so any transport or
  // unpacking failure surfaces here as an XlException rather than a partial reply.
  return new NotificationControl_ObtainNotificationUpdatesReply(request.postServiceRequest(this,"/AppFx/GeoNotificationControlMgr/AppFx.Geographic.Generic.NotificationControl","ObtainNotificationUpdates"));
 }

 /**
  * Send the request and return the response.
  * 
  * @param connection The connection to use for the request.
  * @return The response.
  * @throws XlException
  */
 public NotificationControl_ObtainNotificationUpdatesReply send(XlConnection connection) throws XlException {
  // The given connection replaces the stored one and is kept for later calls to send() without
  // arguments.
  m_Connection = connection;
  return send();
 }
 
 /**
  * Resets this message to its initial state.
  */
 public void reset() {
  m_ApplicationCode = null;
  m_LastUpdateTimestamp = null;
 }

 /**
  * Packes the message.
  *
  * @param serializer The XML serializer.
  * @throws XlException 
  */
 @Override
 public void pack(XmlSerializer serializer) throws XlException
 {
  try {
   serializer.startTag("", "ObtainNotificationUpdates");
   // pack attribute ApplicationCode
  XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);    
   // pack attribute LastUpdateTimestamp
  XlSerializationSupport.packAttribute(serializer, "LastUpdateTimestamp", m_LastUpdateTimestamp);    
   serializer.endTag("", "ObtainNotificationUpdates");
  } catch (Exception e) {
   throw new XlException(e,XlMessagingExceptions.PackingFailed);
  }
 }
 
 /**
  * Returns the flag indicating whether the value of ApplicationCode is null or not.
  *
  * @return Is the value of ApplicationCode null or not?
  */   
 public boolean isNullApplicationCode()
 {
  return m_ApplicationCode == null;
 }

 /**
  * Obtains the value of ApplicationCode.
  *
  * @return The value of ApplicationCode.
  * @throws XlException
  */
 public String getApplicationCode() throws XlException
 {
  if (m_ApplicationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull,"ApplicationCode");
  return m_ApplicationCode;
 }

 /**
  * Sets the value of ApplicationCode.
  *
  * @param applicationCode The new value for ApplicationCode.
  */                       
 public void setApplicationCode(String applicationCode)
 {
  m_ApplicationCode = applicationCode;
 }

 /**
  * Resets the value of ApplicationCode to null.
  */
 public void resetApplicationCode()
 {
  m_ApplicationCode = null;
 }

 /**
  * Returns the flag indicating whether the value of LastUpdateTimestamp is null or not.
  *
  * @return Is the value of LastUpdateTimestamp null or not?
  */   
 public boolean isNullLastUpdateTimestamp()
 {
  return m_LastUpdateTimestamp == null;
 }

 /**
  * Obtains the value of LastUpdateTimestamp.
  *
  * @return The value of LastUpdateTimestamp.
  * @throws XlException
  */
 public Date getLastUpdateTimestamp() throws XlException
 {
  if (m_LastUpdateTimestamp == null) throw new XlException(XlGenericExceptions.ElementIsNull,"LastUpdateTimestamp");
  try
  {
   // The stored text must match this exact pattern, for example "2024/01/31 13:05:09:042"; any
   // other shape is reported as an invalid date-time value.
   return (new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS")).parse(m_LastUpdateTimestamp);
  }
  catch (Exception e)
  {
   throw new XlException(XlGenericExceptions.InvalidDateTimeValue,m_LastUpdateTimestamp);
  }
 }

 /**
  * Sets the value of LastUpdateTimestamp.
  *
  * @param lastUpdateTimestamp The new value for LastUpdateTimestamp.
  */                       
 public void setLastUpdateTimestamp(Date lastUpdateTimestamp)
 {
  // The Date is kept as formatted text in the default time zone, so the value sent and the value
  // read back through the getter depend on that zone.
  m_LastUpdateTimestamp = (new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS")).format(lastUpdateTimestamp);
 }

	/**
  * Sets the value of LastUpdateTimestamp.
  *
  * @param lastUpdateTimestamp The new value for LastUpdateTimestamp.
  */                       
 public void setLastUpdateTimestamp(Date lastUpdateTimestamp,int milliseconds)
 {
	 // The millisecond field is taken from the extra argument, so with 42 the text ends in ":042"
	 // and parses with the pattern used by the getter.
	 m_LastUpdateTimestamp = (new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss")).format(lastUpdateTimestamp) + String.format(":%03d", milliseconds);
 }

 /**
  * Resets the value of LastUpdateTimestamp to null.
  */
 public void resetLastUpdateTimestamp()
 {
  m_LastUpdateTimestamp = null;
 }

 // private stuff

	private transient XlConnection m_Connection;
 private String m_ApplicationCode = null;
 /**
  * Held as text rather than Date, so it is packed exactly as formatted.
  */
 private String m_LastUpdateTimestamp = null;
}
