/*
 * Builds and sends the QueryItemsForOrganisation call. Callers fill six optional fields through
 * typed setters, then call send. send posts this object to the NewsFeedControl service over the
 * stored connection and wraps the response in a NewsFeedControl_QueryItemsForOrganisationReply.
 * Every field is held as a string, so pack can write each one straight out as an attribute, while
 * the getters convert back to Long or Date only when read. A field that was never set stays null,
 * and its getter throws ElementIsNull rather than returning null, so callers test the matching
 * isNull method first.
 */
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

public class NewsFeedControl_QueryItemsForOrganisationRequest implements IXlMessageRequest,Serializable
   {

    /**
     * Wire-form values, one per attribute written by pack, where null means not set; the counts
     * hold Long.toString text and the time holds yyyy/MM/dd HH:mm:ss:SSS text.
     */
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_MaxRowCount = null;
    private String m_NewsFeedItemCountFromPublishTime = null;
    private String m_OrganisationCode = null;
    private String m_SkipRowCount = null;

    /**
     * Transient, so it is not serialized: a deserialized request has a null connection, and send()
     * throws NoConnectionAvailable until send(Connection) supplies one.
     */
    private transient XlConnection m_Connection = null;

    public NewsFeedControl_QueryItemsForOrganisationRequest(XlConnection Connection)
      {
      m_Connection = Connection;
      }

    public NewsFeedControl_QueryItemsForOrganisationReply send()
      throws XlException
      {
      if (m_Connection == null)
        throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

      // Each send asks the connection for a new XlRequest; the service path and the operation name
      // QueryItemsForOrganisation select the remote call.
      XlRequest Request = m_Connection.createRequest();
      return new NewsFeedControl_QueryItemsForOrganisationReply(Request.postServiceRequest(this,"/ErpFx/NewsFeedControlMgr/ErpFx.NewsFeed.Generic.NewsFeedControl","QueryItemsForOrganisation"));
      }

    public NewsFeedControl_QueryItemsForOrganisationReply send(XlConnection Connection)
      throws XlException
      {
      // Replaces the stored connection for good, not just for this call, so later calls to send()
      // reuse it.
      m_Connection = Connection;
      return send();
      }

    /**
     * Clears every field but keeps the connection, so one instance can be refilled and sent again.
     */
    public void reset()
      {
      m_ApplicationCode = null;
      m_DeviceCode = null;
      m_MaxRowCount = null;
      m_NewsFeedItemCountFromPublishTime = null;
      m_OrganisationCode = null;
      m_SkipRowCount = null;
      }

    @Override
    public void pack(XmlSerializer Serializer)
      throws XlException
      {
      try {
        // Writes one QueryItemsForOrganisation element with the six fields as attributes in a
        // fixed order; any exception from the serializer or packAttribute is rethrown as
        // PackingFailed with the cause attached.
        Serializer.startTag("","QueryItemsForOrganisation");
        XlSerializationSupport.packAttribute(Serializer,"ApplicationCode",m_ApplicationCode);
        XlSerializationSupport.packAttribute(Serializer,"DeviceCode",m_DeviceCode);
        XlSerializationSupport.packAttribute(Serializer,"MaxRowCount",m_MaxRowCount);
        XlSerializationSupport.packAttribute(Serializer,"NewsFeedItemCountFromPublishTime",m_NewsFeedItemCountFromPublishTime);
        XlSerializationSupport.packAttribute(Serializer,"OrganisationCode",m_OrganisationCode);
        XlSerializationSupport.packAttribute(Serializer,"SkipRowCount",m_SkipRowCount);
        Serializer.endTag("","QueryItemsForOrganisation");
        }
      catch (Exception Ex)
        {
        throw new XlException(Ex,XlMessagingExceptions.PackingFailed);
        }
      }

    /* ApplicationCode */

    public boolean isNullApplicationCode()
      {
      return m_ApplicationCode == null;
      }

    public String getApplicationCode()
      throws XlException
      {
      if (m_ApplicationCode == null)
        throw new XlException(XlGenericExceptions.ElementIsNull,"ApplicationCode");
      return m_ApplicationCode;
      }

    public void setApplicationCode(String Value)
      {
      m_ApplicationCode = Value;
      }

    public void resetApplicationCode()
      {
      m_ApplicationCode = null;
      }

    /* DeviceCode */

    public boolean isNullDeviceCode()
      {
      return m_DeviceCode == null;
      }

    public String getDeviceCode()
      throws XlException
      {
      if (m_DeviceCode == null)
        throw new XlException(XlGenericExceptions.ElementIsNull,"DeviceCode");
      return m_DeviceCode;
      }

    public void setDeviceCode(String Value)
      {
      m_DeviceCode = Value;
      }

    public void resetDeviceCode()
      {
      m_DeviceCode = null;
      }

    /* MaxRowCount */

    public boolean isNullMaxRowCount()
      {
      return m_MaxRowCount == null;
      }

    public Long getMaxRowCount()
      throws XlException
      {
      if (m_MaxRowCount == null)
        throw new XlException(XlGenericExceptions.ElementIsNull,"MaxRowCount");
      // new Long parses the stored text, so "25" gives 25; text that is not a decimal number
      // throws NumberFormatException, which is not wrapped in XlException.
      return new Long(m_MaxRowCount);
      }

    public void setMaxRowCount(Long Value)
      {
      // Value must not be null, because toString on a null Long throws NullPointerException; use
      // resetMaxRowCount to clear the field instead.
      m_MaxRowCount = Value.toString();
      }

    public void resetMaxRowCount()
      {
      m_MaxRowCount = null;
      }

    /* NewsFeedItemCountFromPublishTime */

    public boolean isNullNewsFeedItemCountFromPublishTime()
      {
      return m_NewsFeedItemCountFromPublishTime == null;
      }

    public Date getNewsFeedItemCountFromPublishTime()
      throws XlException
      {
      Date Result;

      if (m_NewsFeedItemCountFromPublishTime == null)
        throw new XlException(XlGenericExceptions.ElementIsNull,"NewsFeedItemCountFromPublishTime");
      try {
        // Each call builds its own formatter, so no SimpleDateFormat instance is shared between
        // threads; parsing uses the JVM default time zone, the same zone the setters format in.
        Result = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").parse(m_NewsFeedItemCountFromPublishTime);
        }
      catch (Exception Ex)
        {
        // Any parse failure becomes InvalidDateTimeValue carrying the raw stored text.
        throw new XlException(XlGenericExceptions.InvalidDateTimeValue,m_NewsFeedItemCountFromPublishTime);
        }
      return Result;
      }

    public void setNewsFeedItemCountFromPublishTime(Date Value)
      {
      // Takes the milliseconds from Value itself, whereas the two-argument overload ignores them.
      m_NewsFeedItemCountFromPublishTime = (new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS")).format(Value);
      }

    public void setNewsFeedItemCountFromPublishTime(Date Value,int Milliseconds)
      {
      // This overload writes the time up to the seconds and appends Milliseconds as the single
      // ":%03d" group, for example "...:09:007".
      m_NewsFeedItemCountFromPublishTime = (new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss").format(Value)) + String.format(":%03d",Milliseconds);
      }

    public void resetNewsFeedItemCountFromPublishTime()
      {
      m_NewsFeedItemCountFromPublishTime = null;
      }

    /* OrganisationCode */

    public boolean isNullOrganisationCode()
      {
      return m_OrganisationCode == null;
      }

    public String getOrganisationCode()
      throws XlException
      {
      if (m_OrganisationCode == null)
        throw new XlException(XlGenericExceptions.ElementIsNull,"OrganisationCode");
      return m_OrganisationCode;
      }

    public void setOrganisationCode(String Value)
      {
      m_OrganisationCode = Value;
      }

    public void resetOrganisationCode()
      {
      m_OrganisationCode = null;
      }

    /* SkipRowCount */

    public boolean isNullSkipRowCount()
      {
      return m_SkipRowCount == null;
      }

    public Long getSkipRowCount()
      throws XlException
      {
      if (m_SkipRowCount == null)
        throw new XlException(XlGenericExceptions.ElementIsNull,"SkipRowCount");
      return new Long(m_SkipRowCount);
      }

    public void setSkipRowCount(Long Value)
      {
      // Stored as decimal text, so 100 becomes "100", which getSkipRowCount parses back.
      m_SkipRowCount = Value.toString();
      }

    public void resetSkipRowCount()
      {
      m_SkipRowCount = null;
      }

   }
