/*
 * Builds and sends a status query carrying four optional text values, then wraps the service's
 * response in a status reply. Fields are filled through setters, and pack writes them as one
 * GetStatus element. Send posts this object over the stored connection to a fixed service path
 * with the GetStatus operation. The connection is transient, so it is lost on serialization and
 * must be supplied again through send(XlConnection).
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

public class ExperienceControl_GetStatusRequest implements IXlMessageRequest, Serializable
{
  /**
   * Not serialized. After deserialization it is null, and the no-argument send throws
   * NoConnectionAvailable until a connection is supplied.
   */
  private transient XlConnection m_Connection;
  private String m_ApplicationCode = null;
  private String m_DeviceCode = null;
  private String m_ExperienceTimelineId = null;
  private String m_OrganisationCode = null;

  public ExperienceControl_GetStatusRequest(XlConnection theConnection)
  {
    this.m_Connection = theConnection;
  }

  /**
   * Creates a fresh request from the connection on each call and builds the reply from the parser
   * that postServiceRequest returns. Unpacking errors therefore surface here as XlException.
   */
  public ExperienceControl_GetStatusReply send() throws XlException
  {
    if(this.m_Connection == null)
    {
      throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
    }
    final XlRequest theRequest = this.m_Connection.createRequest();
    return(new ExperienceControl_GetStatusReply(theRequest.postServiceRequest(this,"/ErpFx/Experience/ExperienceControlMgr/ErpFx.Experience.Generic.ExperienceControl","GetStatus")));
  }

  /**
   * Replaces the stored connection for this call and for every later call of send().
   */
  public ExperienceControl_GetStatusReply send(XlConnection theConnection) throws XlException
  {
    this.m_Connection = theConnection;
    return(this.send());
  }

  public void reset()
  {
    this.m_ApplicationCode = null;
    this.m_DeviceCode = null;
    this.m_ExperienceTimelineId = null;
    this.m_OrganisationCode = null;
  }

  /**
   * Writes the four values as children of one GetStatus element in a fixed order. Each value, null
   * included, is passed to packAttribute as it is, and any failure becomes an XlException tagged
   * PackingFailed.
   */
  @Override
  public void pack(XmlSerializer thePacker) throws XlException
  {
    try
    {
      thePacker.startTag("","GetStatus");
        XlSerializationSupport.packAttribute(thePacker,"ApplicationCode",this.m_ApplicationCode);
        XlSerializationSupport.packAttribute(thePacker,"DeviceCode",this.m_DeviceCode);
        XlSerializationSupport.packAttribute(thePacker,"ExperienceTimelineId",this.m_ExperienceTimelineId);
        XlSerializationSupport.packAttribute(thePacker,"OrganisationCode",this.m_OrganisationCode);
      thePacker.endTag("","GetStatus");
    }
    catch(Exception theException)
    {
      throw new XlException(theException,XlMessagingExceptions.PackingFailed);
    }
  }

  public boolean isNullApplicationCode()
  {
    return(this.m_ApplicationCode == null);
  }

  /**
   * Every getter throws ElementIsNull naming its field instead of returning null; check the
   * matching isNull method first.
   */
  public String getApplicationCode() throws XlException
  {
    if(this.m_ApplicationCode == null)
    {
      throw new XlException(XlGenericExceptions.ElementIsNull,"ApplicationCode");
    }
    return(this.m_ApplicationCode);
  }

  public void setApplicationCode(String theApplicationCode)
  {
    this.m_ApplicationCode = theApplicationCode;
  }

  public void resetApplicationCode()
  {
    this.m_ApplicationCode = null;
  }

  public boolean isNullDeviceCode()
  {
    return(this.m_DeviceCode == null);
  }

  public String getDeviceCode() throws XlException
  {
    if(this.m_DeviceCode == null)
    {
      throw new XlException(XlGenericExceptions.ElementIsNull,"DeviceCode");
    }
    return(this.m_DeviceCode);
  }

  public void setDeviceCode(String theDeviceCode)
  {
    this.m_DeviceCode = theDeviceCode;
  }

  public void resetDeviceCode()
  {
    this.m_DeviceCode = null;
  }

  public boolean isNullExperienceTimelineId()
  {
    return(this.m_ExperienceTimelineId == null);
  }

  public String getExperienceTimelineId() throws XlException
  {
    if(this.m_ExperienceTimelineId == null)
    {
      throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceTimelineId");
    }
    return(this.m_ExperienceTimelineId);
  }

  public void setExperienceTimelineId(String theExperienceTimelineId)
  {
    this.m_ExperienceTimelineId = theExperienceTimelineId;
  }

  public void resetExperienceTimelineId()
  {
    this.m_ExperienceTimelineId = null;
  }

  public boolean isNullOrganisationCode()
  {
    return(this.m_OrganisationCode == null);
  }

  public String getOrganisationCode() throws XlException
  {
    if(this.m_OrganisationCode == null)
    {
      throw new XlException(XlGenericExceptions.ElementIsNull,"OrganisationCode");
    }
    return(this.m_OrganisationCode);
  }

  public void setOrganisationCode(String theOrganisationCode)
  {
    this.m_OrganisationCode = theOrganisationCode;
  }

  public void resetOrganisationCode()
  {
    this.m_OrganisationCode = null;
  }
}
