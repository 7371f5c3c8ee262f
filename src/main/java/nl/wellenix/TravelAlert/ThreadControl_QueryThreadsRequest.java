/*
 * Builds and sends the QueryThreads command. The caller creates it with a connection, fills the
 * optional filter and identity fields through setters, and calls send. send posts this object to
 * the ThreadControlMgr service path and builds a ThreadControl_QueryThreadsReply from the parser
 * it gets back. pack writes the fields, in a fixed order, as children of a QueryThreads element.
 * Every field is held as a string, and MaxRowCount and SkipRowCount are converted to and from Long
 * in their accessors.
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

/// <summary>
/// Query the threads in the system, starting from the root node or from a specified parent node.<br/>
/// The reply returns a list of threads with "HasChildNodes" so that subsequent queries can find child nodes.
/// </summary>
public class ThreadControl_QueryThreadsRequest implements IXlMessageRequest, Serializable
  {
  /////////////////////////////////////////////////////////////////////////////
  ////////////////////////////// MEMBER VARIABLES /////////////////////////////

  // ApplicationCode
  private String m_ApplicationCode;

  // DeviceCode
  private String m_DeviceCode;

  // FilterText
  private String m_FilterText;

  // FilterThreadParentId
  private String m_FilterThreadParentId;

  // MaxRowCount
  private String m_MaxRowCount;

  // OrganisationCode
  private String m_OrganisationCode;

  // SkipRowCount
  private String m_SkipRowCount;


  /////////////////////////////////////////////////////////////////////////////
  //////////////////////////// SIMPLE CODE SECTION ////////////////////////////

  // GENERATED SENDER CONSTRUCTOR
  public ThreadControl_QueryThreadsRequest(XlConnection connection)
    {
    // Remember the connection (REQUIRED)
    m_Connection = connection;
    }

  // GENERATED SEND FUNCTION (using original connection)
  public ThreadControl_QueryThreadsReply send() throws XlException
    {
    // A null connection fails here with NoConnectionAvailable before any request is created. It is
    // null when the constructor or send(null) got null, or after Java deserialization, because the
    // field is transient.
    if(m_Connection == null)
      throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
    else
      {
      // Create request
      XlRequest request = m_Connection.createRequest();
      // postServiceRequest gets this object, the service path and the command name. The parser it
      // returns is unpacked at once by the reply constructor, so an unpacking failure reaches the
      // caller as XlException.
      return new ThreadControl_QueryThreadsReply(request.postServiceRequest(this, "/ErpFx/ThreadControlMgr/ErpFx.Document.Generic.ThreadControl", "QueryThreads"));
      }
    }

  // GENERATED SEND FUNCTION (using supplies connection)
  public ThreadControl_QueryThreadsReply send(XlConnection connection) throws XlException
    {
    // The given connection replaces the stored one, so later calls to send() without an argument
    // use it as well.
    m_Connection = connection;
    return send();
    }

  // GENERATED RESET FUNCTION
  public void reset()
    {
    // ApplicationCode
    m_ApplicationCode = null;

    // DeviceCode
    m_DeviceCode = null;

    // FilterText
    m_FilterText = null;

    // FilterThreadParentId
    m_FilterThreadParentId = null;

    // MaxRowCount
    m_MaxRowCount = null;

    // OrganisationCode
    m_OrganisationCode = null;

    // SkipRowCount
    m_SkipRowCount = null;
    }

  // GENERATED PACK FUNCTION
  public void pack(XmlSerializer xmlOutput) throws XlException
    {
    // Elements are written in alphabetical order of field name between the QueryThreads start and
    // end tags. Each value goes to packAttribute as stored, which is null for fields never set or
    // since reset. Any serializer exception is rethrown as XlException with PackingFailed.
    try
      {
      // Opening tag
      xmlOutput.startTag("", "QueryThreads");
      // ApplicationCode
      XlSerializationSupport.packAttribute(xmlOutput, "ApplicationCode", m_ApplicationCode);
      // DeviceCode
      XlSerializationSupport.packAttribute(xmlOutput, "DeviceCode", m_DeviceCode);
      // FilterText
      XlSerializationSupport.packAttribute(xmlOutput, "FilterText", m_FilterText);
      // FilterThreadParentId
      XlSerializationSupport.packAttribute(xmlOutput, "FilterThreadParentId", m_FilterThreadParentId);
      // MaxRowCount
      XlSerializationSupport.packAttribute(xmlOutput, "MaxRowCount", m_MaxRowCount);
      // OrganisationCode
      XlSerializationSupport.packAttribute(xmlOutput, "OrganisationCode", m_OrganisationCode);
      // SkipRowCount
      XlSerializationSupport.packAttribute(xmlOutput, "SkipRowCount", m_SkipRowCount);
      // Closing tag
      xmlOutput.endTag("", "QueryThreads");
      }
    catch(Exception e)
      {
      throw new XlException(e, XlMessagingExceptions.PackingFailed);
      }
    }


  /////////////////////////////////////////////////////////////////////////////
  ///////////////////////// GENERATED MEMBER FUNCTIONS ////////////////////////

  // GETTER(S)/SETTER(S)

  /// ApplicationCode
  public boolean isNullApplicationCode()
    {
    return (m_ApplicationCode == null);
    }

  /**
   * Throws XlException with ElementIsNull and the field name when unset; isNullApplicationCode
   * checks without the exception.
   */
  public String getApplicationCode() throws XlException
    {
    if(m_ApplicationCode == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
    else
      return m_ApplicationCode;
    }

  /**
   * Stored as given, so passing null has the same effect as resetApplicationCode.
   */
  public void setApplicationCode(String applicationCode)
    {
    m_ApplicationCode = applicationCode;
    }

  public void resetApplicationCode()
    {
    m_ApplicationCode = null;
    }

  /// DeviceCode
  public boolean isNullDeviceCode()
    {
    return (m_DeviceCode == null);
    }

  public String getDeviceCode() throws XlException
    {
    if(m_DeviceCode == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
    else
      return m_DeviceCode;
    }

  public void setDeviceCode(String deviceCode)
    {
    m_DeviceCode = deviceCode;
    }

  public void resetDeviceCode()
    {
    m_DeviceCode = null;
    }

  /// FilterText
  public boolean isNullFilterText()
    {
    return (m_FilterText == null);
    }

  public String getFilterText() throws XlException
    {
    if(m_FilterText == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "FilterText");
    else
      return m_FilterText;
    }

  public void setFilterText(String filterText)
    {
    m_FilterText = filterText;
    }

  public void resetFilterText()
    {
    m_FilterText = null;
    }

  /// FilterThreadParentId
  public boolean isNullFilterThreadParentId()
    {
    return (m_FilterThreadParentId == null);
    }

  public String getFilterThreadParentId() throws XlException
    {
    if(m_FilterThreadParentId == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "FilterThreadParentId");
    else
      return m_FilterThreadParentId;
    }

  public void setFilterThreadParentId(String filterThreadParentid)
    {
    m_FilterThreadParentId = filterThreadParentid;
    }

  public void resetFilterThreadParentId()
    {
    m_FilterThreadParentId = null;
    }

  /// MaxRowCount
  public boolean isNullMaxRowCount()
    {
    return (m_MaxRowCount == null);
    }

  /**
   * Parsed with new Long(String), so a stored "50" gives 50L. Text that does not parse throws
   * NumberFormatException rather than XlException.
   */
  public Long getMaxRowCount() throws XlException
    {
    if(m_MaxRowCount == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "MaxRowCount");
    else
      return new Long(m_MaxRowCount);
    }

  /**
   * Stored as decimal text, for example 50L becomes "50". A null argument throws
   * NullPointerException, so use resetMaxRowCount to clear the value.
   */
  public void setMaxRowCount(Long maxRowcount)
    {
    m_MaxRowCount = maxRowcount.toString();
    }

  public void resetMaxRowCount()
    {
    m_MaxRowCount = null;
    }

  /// OrganisationCode
  public boolean isNullOrganisationCode()
    {
    return (m_OrganisationCode == null);
    }

  public String getOrganisationCode() throws XlException
    {
    if(m_OrganisationCode == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
    else
      return m_OrganisationCode;
    }

  public void setOrganisationCode(String organisationCode)
    {
    m_OrganisationCode = organisationCode;
    }

  public void resetOrganisationCode()
    {
    m_OrganisationCode = null;
    }

  /// SkipRowCount
  public boolean isNullSkipRowCount()
    {
    return (m_SkipRowCount == null);
    }

  /**
   * Same conversion as MaxRowCount, for example "0" gives 0L.
   */
  public Long getSkipRowCount() throws XlException
    {
    if(m_SkipRowCount == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "SkipRowCount");
    else
      return new Long(m_SkipRowCount);
    }

  /**
   * Stored as decimal text, for example 100L becomes "100"; a null argument throws
   * NullPointerException.
   */
  public void setSkipRowCount(Long skipRowCount)
    {
    m_SkipRowCount = skipRowCount.toString();
    }

  public void resetSkipRowCount()
    {
    m_SkipRowCount = null;
    }


  /////////////////////////////////////////////////////////////////////////////
  ////////////////////////////// SPECIAL SECTION //////////////////////////////

  // Connection this request will get send to
  private transient XlConnection m_Connection;

  }
