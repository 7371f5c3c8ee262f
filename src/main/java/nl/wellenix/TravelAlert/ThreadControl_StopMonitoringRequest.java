/*
 * Builds and sends the StopMonitoring command for a list of thread ids. The caller creates it with
 * a connection, sets the identity codes, adds ThreadId entries to the list from getThreads, and
 * calls send. send posts this object to the ThreadControlMgr service path and unpacks the reply.
 * pack writes the three codes and, when the list has entries, a Threads element holding one packed
 * element per ThreadId. ThreadId has pack but no unpack.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

/// <summary>
/// Stop monitoring for the specified thread id values.
/// </summary>
public class ThreadControl_StopMonitoringRequest implements IXlMessageRequest, Serializable
  {
  /////////////////////////////////////////////////////////////////////////////
  ////////////////////////////// MEMBER VARIABLES /////////////////////////////

  // ApplicationCode
  private String m_ApplicationCode;

  // DeviceCode
  private String m_DeviceCode;

  // OrganisationCode
  private String m_OrganisationCode;

  // Threads
  private ArrayList<ThreadId> m_Threads;


  /////////////////////////////////////////////////////////////////////////////
  //////////////////////////// SIMPLE CODE SECTION ////////////////////////////

  // GENERATED SENDER CONSTRUCTOR
  public ThreadControl_StopMonitoringRequest(XlConnection connection)
    {
    // Create arrays
    m_Threads = new ArrayList<ThreadId>();

    // Remember the connection (REQUIRED)
    m_Connection = connection;
    }

  // GENERATED SEND FUNCTION (using original connection)
  public ThreadControl_StopMonitoringReply send() throws XlException
    {
    // Fails with NoConnectionAvailable when no connection was given or when Java serialization
    // dropped the transient field.
    if(m_Connection == null)
      throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
    else
      {
      // Create request
      XlRequest request = m_Connection.createRequest();
      // The reply for this command has no fields. Building it only consumes the reply node, so
      // success means that no XlException was thrown.
      return new ThreadControl_StopMonitoringReply(request.postServiceRequest(this, "/ErpFx/ThreadControlMgr/ErpFx.Document.Generic.ThreadControl", "StopMonitoring"));
      }
    }

  // GENERATED SEND FUNCTION (using supplies connection)
  public ThreadControl_StopMonitoringReply send(XlConnection connection) throws XlException
    {
    // Replaces the stored connection, so later send() calls use this one as well.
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

    // OrganisationCode
    m_OrganisationCode = null;

    // Threads
    m_Threads.clear();
    }

  // GENERATED PACK FUNCTION
  public void pack(XmlSerializer xmlOutput) throws XlException
    {
    // Threads is written only when the list has entries; an empty list leaves the element out
    // entirely. Each entry gets the tag name Threads from this call, so two ids give an outer
    // Threads element holding two inner Threads elements, each with its ThreadId.
    try
      {
      // Opening tag
      xmlOutput.startTag("", "StopMonitoring");
      // ApplicationCode
      XlSerializationSupport.packAttribute(xmlOutput, "ApplicationCode", m_ApplicationCode);
      // DeviceCode
      XlSerializationSupport.packAttribute(xmlOutput, "DeviceCode", m_DeviceCode);
      // OrganisationCode
      XlSerializationSupport.packAttribute(xmlOutput, "OrganisationCode", m_OrganisationCode);
      // Threads
      if(m_Threads.size() > 0)
        {
        // Opening tag
        xmlOutput.startTag("", "Threads");
        // Entries are written in list order. An entry whose ThreadId was never set is still
        // written, with null passed to packAttribute.
        for(ThreadId tid : m_Threads)
          // Pack class
          tid.pack(xmlOutput, "Threads");
        // Closing tag
        xmlOutput.endTag("", "Threads");
        }
      // Closing tag
      xmlOutput.endTag("", "StopMonitoring");
      }
    catch(Exception e)
      {
      // Failures are wrapped with PackingFailed, and an XlException already thrown by
      // ThreadId.pack gets wrapped a second time.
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
   * Throws XlException with ElementIsNull and the field name when unset.
   */
  public String getApplicationCode() throws XlException
    {
    if(m_ApplicationCode == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
    else
      return m_ApplicationCode;
    }

  /**
   * Stored as given; null has the same effect as resetApplicationCode.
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

  /// Threads
  public ArrayList<ThreadId> getThreads()
    {
    // Returns the live list, which is how entries are added: for example
    // request.getThreads().add(entry), with entry made by request.new ThreadId(). ThreadId is a
    // non-static inner class and needs an enclosing request.
    return m_Threads;
    }


  /////////////////////////////////////////////////////////////////////////////
  ////////////////////////////// SPECIAL SECTION //////////////////////////////

  // Connection this request will get send to
  private transient XlConnection m_Connection;


  /////////////////////////////////////////////////////////////////////////////
  //////////////////////////// CUSTOM MEMBER CLASS ////////////////////////////

  public class ThreadId implements Serializable
    {
    /////////////////////////////////////////////////////////////////////////////
    ////////////////////////////// MEMBER VARIABLES /////////////////////////////

    // ThreadId
    private String m_ThreadId;


    /////////////////////////////////////////////////////////////////////////////
    //////////////////////////// SIMPLE CODE SECTION ////////////////////////////

    // GENERATED RESET FUNCTION
    public void reset()
      {
      // ThreadId
      m_ThreadId = null;
      }

    // GENERATED PACK FUNCTION
    public void pack(XmlSerializer xmlOutput, String tagname) throws XlException
      {
      // The element name comes from the caller, so the enclosing pack decides which tag each entry
      // is written under.
      try
        {
        // Opening tag
        xmlOutput.startTag("", tagname);
        // ThreadId
        XlSerializationSupport.packAttribute(xmlOutput, "ThreadId", m_ThreadId);
        // Closing tag
        xmlOutput.endTag("", tagname);
        }
      catch (Exception e)
        {
        throw new XlException(e, XlMessagingExceptions.PackingFailed);
        }
      }


    /////////////////////////////////////////////////////////////////////////////
    ///////////////////////// GENERATED MEMBER FUNCTIONS ////////////////////////

    // GETTER(S)/SETTER(S)

    /// ThreadId
    public boolean isNullThreadId()
      {
      return (m_ThreadId == null);
      }

    /**
     * Throws ElementIsNull when the id is unset; check isNullThreadId first.
     */
    public String getThreadId() throws XlException
      {
      if(m_ThreadId == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadId");
      else
        return m_ThreadId;
      }

    public void setThreadId(String threadId)
      {
      m_ThreadId = threadId;
      }

    public void resetThreadId()
      {
      m_ThreadId = null;
      }

    }

  }
