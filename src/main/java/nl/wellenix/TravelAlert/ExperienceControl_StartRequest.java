/*
 * Builds and sends the ExperienceControl Start request and returns the parsed reply. Callers fill
 * the optional fields through the setters, then call send. send asks the connection for a request
 * object and posts this instance to the ExperienceControl service path with the operation name
 * "Start", then hands the returned parser to the ExperienceControl_StartReply constructor. pack
 * writes the fields inside a Start element. Every field is kept as a string, so numeric and enum
 * values are converted on set and converted back on get.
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

/***
 * This class implements the 'Start' request of the ExperienceControl interface.
 */
public class ExperienceControl_StartRequest implements IXlMessageRequest, Serializable
{
  /**
   * Each field stays null until set; null means not supplied and makes the matching getter throw
   * ElementIsNull.
   */
  private String m_ApplicationCode = null;
  private String m_DataBundleVersionId = null;
  private String m_DeviceCode = null;
  /**
   * Holds the decimal text of a Long, written only by setExperienceMaxTeamSize and cleared by the
   * reset methods.
   */
  private String m_ExperienceMaxTeamSize = null;
  private String m_ExperienceParticipantDisplayName = null;
  private String m_ExperienceTimelinePoints = null;
  /**
   * Holds the enum constant's numeric code as text, not the constant's name.
   */
  private String m_ExperienceTimelineType = null;
  private String m_OrganisationCode = null;
  private String m_StockItemSerialNumber = null;

  
  /**
   * Transient, so a deserialized instance has no connection and send() throws
   * NoConnectionAvailable until send(connection) supplies one.
   */
  private transient XlConnection m_Connection;

  public ExperienceControl_StartRequest (XlConnection connection)
  {
    m_Connection = connection;
  }

  public ExperienceControl_StartReply send () throws XlException
  {
    if (m_Connection == null)
      throw new XlException (XlMessagingExceptions.NoConnectionAvailable);
    
    XlRequest request = m_Connection.createRequest ();
    
    // The request object receives this instance, which offers pack through IXlMessageRequest. The
    // result is parsed as a StartReply immediately, so an unpacking failure surfaces here as an
    // XlException.
    return new ExperienceControl_StartReply (request.postServiceRequest (this,
            "/ErpFx/Experience/ExperienceControlMgr/ErpFx.Experience.Generic.ExperienceControl",
            "Start"));
  }


  public ExperienceControl_StartReply send (XlConnection connection) throws XlException
  {
    // The connection passed here replaces the stored one and stays in place for later calls to
    // send().
    m_Connection = connection;
    return send();
  }


  /**
   * Clears every request field but keeps the connection, so the same object can be refilled and
   * sent again.
   */
  public void reset ()
  {
    m_ApplicationCode = null;
    m_DataBundleVersionId = null;
    m_DeviceCode = null;
    m_ExperienceMaxTeamSize = null;
    m_ExperienceParticipantDisplayName = null;
    m_ExperienceTimelinePoints = null;
    m_ExperienceTimelineType = null;
    m_OrganisationCode = null;
    m_StockItemSerialNumber = null;

  }

  @Override
  public void pack(XmlSerializer serializer)
              throws XlException
  {
    try
    {
      // Properties are written in the order of these calls, between the Start start and end tags.
      // Fields that are still null are passed to packAttribute as they are, and any serializer
      // error is rewrapped as PackingFailed.
      serializer.startTag ("", "Start");
      XlSerializationSupport.packAttribute (serializer, "ApplicationCode", m_ApplicationCode);
      XlSerializationSupport.packAttribute (serializer, "DataBundleVersionId", m_DataBundleVersionId);
      XlSerializationSupport.packAttribute (serializer, "DeviceCode", m_DeviceCode);
      XlSerializationSupport.packAttribute (serializer, "ExperienceMaxTeamSize", m_ExperienceMaxTeamSize);
      XlSerializationSupport.packAttribute (serializer, "ExperienceParticipantDisplayName", m_ExperienceParticipantDisplayName);
      XlSerializationSupport.packAttribute (serializer, "ExperienceTimelinePoints", m_ExperienceTimelinePoints);
      XlSerializationSupport.packAttribute (serializer, "ExperienceTimelineType", m_ExperienceTimelineType);
      XlSerializationSupport.packAttribute (serializer, "OrganisationCode", m_OrganisationCode);
      XlSerializationSupport.packAttribute (serializer, "StockItemSerialNumber", m_StockItemSerialNumber);

      serializer.endTag ("", "Start");
    }
    catch (Exception e)
    {
     throw new XlException (e, XlMessagingExceptions.PackingFailed);
    }
  }

///
/// Request property accessor functions.
///

/// 'ApplicationCode' property:
  public boolean isNullApplicationCode ()
  {
    return m_ApplicationCode == null;
  }

  /**
   * Throws ElementIsNull, naming the property, when it is unset; call isNullApplicationCode first
   * to avoid the exception.
   */
  public String getApplicationCode () throws XlException
  {
    if (m_ApplicationCode == null)
      throw new XlException (XlGenericExceptions.ElementIsNull, "ApplicationCode");

    return m_ApplicationCode;
  }   

  public void setApplicationCode (String id)
  {
    m_ApplicationCode = id;
  }

  public void resetApplicationCode ()
  {
    m_ApplicationCode = null;
  }

/// 'DataBundleVersionId' property:
  public boolean isNullDataBundleVersionId ()
  {
    return m_DataBundleVersionId == null;
  }

  public String getDataBundleVersionId () throws XlException
  {
    if (m_DataBundleVersionId == null)
      throw new XlException (XlGenericExceptions.ElementIsNull, "DataBundleVersionId");

    return m_DataBundleVersionId;
  }   

  public void setDataBundleVersionId (String id)
  {
    m_DataBundleVersionId = id;
  }

  public void resetDataBundleVersionId ()
  {
    m_DataBundleVersionId = null;
  }

/// 'DeviceCode' property:
  public boolean isNullDeviceCode ()
  {
    return m_DeviceCode == null;
  }

  public String getDeviceCode () throws XlException
  {
    if (m_DeviceCode == null)
      throw new XlException (XlGenericExceptions.ElementIsNull, "DeviceCode");

    return m_DeviceCode;
  }   

  public void setDeviceCode (String id)
  {
    m_DeviceCode = id;
  }

  public void resetDeviceCode ()
  {
    m_DeviceCode = null;
  }

/// 'ExperienceMaxTeamSize' property:
  public boolean isNullExperienceMaxTeamSize ()
  {
    return m_ExperienceMaxTeamSize == null;
  }

  public Long getExperienceMaxTeamSize () throws XlException
  {
    if (m_ExperienceMaxTeamSize == null)
      throw new XlException (XlGenericExceptions.ElementIsNull, "ExperienceMaxTeamSize");

    // The stored text comes from setExperienceMaxTeamSize: 12L is stored as "12" and read back as
    // 12. new Long throws NumberFormatException if the text is not a decimal long.
    return new Long(m_ExperienceMaxTeamSize);
  }   

  public void setExperienceMaxTeamSize (Long propValue)
  {
    // propValue must not be null because toString is called on it; use resetExperienceMaxTeamSize
    // to clear the value.
    m_ExperienceMaxTeamSize = propValue.toString();
  }

  public void resetExperienceMaxTeamSize ()
  {
    m_ExperienceMaxTeamSize = null;
  }

/// 'ExperienceParticipantDisplayName' property:
  public boolean isNullExperienceParticipantDisplayName ()
  {
    return m_ExperienceParticipantDisplayName == null;
  }

  public String getExperienceParticipantDisplayName () throws XlException
  {
    if (m_ExperienceParticipantDisplayName == null)
      throw new XlException (XlGenericExceptions.ElementIsNull, "ExperienceParticipantDisplayName");

    return m_ExperienceParticipantDisplayName;
  }   

  public void setExperienceParticipantDisplayName (String id)
  {
    m_ExperienceParticipantDisplayName = id;
  }

  public void resetExperienceParticipantDisplayName ()
  {
    m_ExperienceParticipantDisplayName = null;
  }

/// 'ExperienceTimelinePoints' property:
  public boolean isNullExperienceTimelinePoints ()
  {
    return m_ExperienceTimelinePoints == null;
  }

  public Long getExperienceTimelinePoints () throws XlException
  {
    if (m_ExperienceTimelinePoints == null)
      throw new XlException (XlGenericExceptions.ElementIsNull, "ExperienceTimelinePoints");

    // Same round trip as the team size: setExperienceTimelinePoints(250L) stores "250", which is
    // parsed back here.
    return new Long(m_ExperienceTimelinePoints);
  }   

  public void setExperienceTimelinePoints (Long propValue)
  {
    // propValue must not be null because toString is called on it.
    m_ExperienceTimelinePoints = propValue.toString();
  }

  public void resetExperienceTimelinePoints ()
  {
    m_ExperienceTimelinePoints = null;
  }

/// 'ExperienceTimelineType' property:
  public boolean isNullExperienceTimelineType ()
  {
    return m_ExperienceTimelineType == null;
  }

  public ExperienceTimelineType getExperienceTimelineType () throws XlException
  {
    if (m_ExperienceTimelineType == null)
      throw new XlException (XlGenericExceptions.ElementIsNull, "ExperienceTimelineType");

    // Maps the stored numeric code back to the constant: "1" gives PRODUCTIONRUN, and a code with
    // no matching constant gives null.
    return ExperienceTimelineType.fromString(m_ExperienceTimelineType);
  }   

  public void setExperienceTimelineType (ExperienceTimelineType propValue)
  {
    // Stores the constant's numeric code, not its name, so TESTRUN becomes "0". propValue must not
    // be null.
    m_ExperienceTimelineType = propValue.getValue().toString();
  }

  public void resetExperienceTimelineType ()
  {
    m_ExperienceTimelineType = null;
  }

/// 'OrganisationCode' property:
  public boolean isNullOrganisationCode ()
  {
    return m_OrganisationCode == null;
  }

  public String getOrganisationCode () throws XlException
  {
    if (m_OrganisationCode == null)
      throw new XlException (XlGenericExceptions.ElementIsNull, "OrganisationCode");

    return m_OrganisationCode;
  }   

  public void setOrganisationCode (String id)
  {
    m_OrganisationCode = id;
  }

  public void resetOrganisationCode ()
  {
    m_OrganisationCode = null;
  }

/// 'StockItemSerialNumber' property:
  public boolean isNullStockItemSerialNumber ()
  {
    return m_StockItemSerialNumber == null;
  }

  public String getStockItemSerialNumber () throws XlException
  {
    if (m_StockItemSerialNumber == null)
      throw new XlException (XlGenericExceptions.ElementIsNull, "StockItemSerialNumber");

    return m_StockItemSerialNumber;
  }   

  public void setStockItemSerialNumber (String id)
  {
    m_StockItemSerialNumber = id;
  }

  public void resetStockItemSerialNumber ()
  {
    m_StockItemSerialNumber = null;
  }

}
