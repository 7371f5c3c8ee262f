/*
 * Builds a RegisterItemReads service request that reports a list of read folder items, sends it
 * over an XlConnection and returns a reply that holds no values. Each FolderItemRead entry holds
 * an item id, a read timestamp and an item type as text. Callers add entries to the list returned
 * by getFolderItemReads and set the three request-level codes with setters. pack writes the
 * request element with its codes and, only when the list has entries, a nested FolderItemReads
 * element with one packed child per entry in list order. send() posts this object to the
 * FolderDocumentControl service path and hands the returned parser to the reply.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlSerializer;

public class FolderDocumentControl_RegisterItemReadsRequest implements IXlMessageRequest, Serializable  {
  /**
   * Inner, non-static class: an entry is created through a request instance, as request.new
   * FolderItemRead(), and then added to getFolderItemReads().
   */
  public class FolderItemRead implements Serializable
  {
    private String m_FolderItemId = null;
    /**
     * Stored as text in the pattern yyyy/MM/dd HH:mm:ss:SSS, with a colon before the three
     * millisecond digits; both setters produce this layout and the getter parses it back.
     */
    private String m_FolderItemReadTimestamp = null;
    private String m_FolderItemType = null;

    public void reset()
    {
      m_FolderItemId = null;
      m_FolderItemReadTimestamp = null;
      m_FolderItemType = null;
    }

    /**
     * The element name comes from the caller, so the owning request decides how entries are
     * tagged; any failure becomes PackingFailed.
     */
    public void pack(XmlSerializer serializer,String name) throws XlException
    {
      try
      {
        serializer.startTag("",name);
        XlSerializationSupport.packAttribute(serializer,"FolderItemId", this.m_FolderItemId);
        XlSerializationSupport.packAttribute(serializer,"FolderItemReadTimestamp", this.m_FolderItemReadTimestamp);
        XlSerializationSupport.packAttribute(serializer,"FolderItemType", this.m_FolderItemType);
        serializer.endTag("",name);
      }
      catch (Exception e)
      {
        throw new XlException(e, XlMessagingExceptions.PackingFailed);
      }
    }

    public boolean isNullFolderItemId()
    {
      return (this.m_FolderItemId == null);
    }

    public String getFolderItemId() throws XlException
    {
      if (this.m_FolderItemId == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "FolderItemId");

      return this.m_FolderItemId;
    }

    public void setFolderItemId(String folderItemId)
    {
      this.m_FolderItemId = folderItemId;
    }

    public void resetFolderItemId()
    {
      this.m_FolderItemId = null;
    }

    public boolean isNullFolderItemReadTimestamp()
    {
      return (this.m_FolderItemReadTimestamp == null);
    }

    public Date getFolderItemReadTimestamp() throws XlException
    {
      if (this.m_FolderItemReadTimestamp == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "FolderItemReadTimestamp");

      try
      {
        // Parsing uses the JVM default time zone, and so does formatting in the setters, so a
        // value reads back as it was set only when both run under the same zone.
        return new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").parse(this.m_FolderItemReadTimestamp);
      }
      catch (Exception e)
      {
      }

      // Reached only when parsing failed; the parse error is dropped and the stored text is
      // reported instead.
      throw new XlException(XlGenericExceptions.InvalidDateTimeValue, this.m_FolderItemReadTimestamp);
    }

    public void setFolderItemReadTimestamp(Date timestamp)
    {
      this.m_FolderItemReadTimestamp = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").format(timestamp);
    }

    /**
     * millis is expected in 0 to 999 and is not checked, so 1234 would be written as ":1234".
     */
    public void setFolderItemReadTimestamp(Date timestamp,int millis)
    {
      // Adds a ":%03d" group after the seconds in place of the date's own SSS field, so the text
      // has one millisecond group. Example: millis 7 gives "...:07:007".
      this.m_FolderItemReadTimestamp = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss").format(timestamp) +
                                       String.format(":%03d", millis);
    }

    public void resetFolderItemReadTimestamp()
    {
      this.m_FolderItemReadTimestamp = null;
    }

    public boolean isNullFolderItemType()
    {
      return (this.m_FolderItemType == null);
    }

    public FolderItemType getFolderItemType() throws XlException
    {
      if (this.m_FolderItemType == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "FolderItemType");

      // FolderItemType.fromString does the conversion from the stored text to the enum.
      return FolderItemType.fromString(this.m_FolderItemType);
    }

    public void setFolderItemType(FolderItemType folderItemType)
    {
      // Stores the type's numeric value as decimal text, the form fromString reads back; the
      // argument must not be null, because getValue is called on it.
      this.m_FolderItemType = folderItemType.getValue().toString();
    }

    public void resetFolderItemType()
    {
      this.m_FolderItemType = null;
    }
  };

  private String m_ApplicationCode = null;
  private String m_DeviceCode = null;
  /**
   * Created once and never replaced, so the list handed out by getFolderItemReads is always the
   * one that is packed and cleared.
   */
  private ArrayList<FolderItemRead> m_FolderItemReads = new ArrayList<FolderItemRead>();
  private String m_OrganisationCode = null;

  /**
   * Transient: null after deserialization, so send(XlConnection) must supply a connection before
   * sending.
   */
  private transient XlConnection m_Connection;

  public FolderDocumentControl_RegisterItemReadsRequest(XlConnection connection)
  {
    m_Connection = connection;
  }

  public FolderDocumentControl_RegisterItemReadsReply send() throws XlException
  {
    if (m_Connection == null)
      throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

    return new FolderDocumentControl_RegisterItemReadsReply(m_Connection.createRequest().postServiceRequest(this,"/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl","RegisterItemReads"));
  }

  public FolderDocumentControl_RegisterItemReadsReply send(XlConnection connection) throws XlException
  {
    m_Connection = connection;
    return send();
  }

  public void reset()
  {
    m_ApplicationCode = null;
    m_DeviceCode = null;
    // Clears the list in place, so a reference taken earlier from getFolderItemReads becomes empty
    // too.
    m_FolderItemReads.clear();
    m_OrganisationCode = null;
  }

  public void pack(XmlSerializer serializer) throws XlException
  {
    try
    {
      serializer.startTag("","RegisterItemReads");
      XlSerializationSupport.packAttribute(serializer,"ApplicationCode", this.m_ApplicationCode);
      XlSerializationSupport.packAttribute(serializer,"DeviceCode", this.m_DeviceCode);
      // With no entries, no FolderItemReads element is written at all, not even an empty one.
      if (m_FolderItemReads.size() > 0)
      {
        serializer.startTag("","FolderItemReads");

        for (FolderItemRead ele : this.m_FolderItemReads)
        {
          ele.pack(serializer,"FolderItemReads");
        }
        serializer.endTag("","FolderItemReads");
      }
      XlSerializationSupport.packAttribute(serializer,"OrganisationCode", this.m_OrganisationCode);
      serializer.endTag("","RegisterItemReads");
    }
    catch (Exception e)
    {
      throw new XlException(e,XlMessagingExceptions.PackingFailed);
    }
  }

  public boolean isNullApplicationCode()
  {
    return (this.m_ApplicationCode == null);
  }

  public String getApplicationCode() throws XlException
  {
    if (this.m_ApplicationCode == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");

    return this.m_ApplicationCode;
  }

  public void setApplicationCode(String applicationCode)
  {
    this.m_ApplicationCode = applicationCode;
  }

  public void resetApplicationCode()
  {
    this.m_ApplicationCode = null;
  }

  public boolean isNullDeviceCode()
  {
    return (this.m_DeviceCode == null);
  }

  public String getDeviceCode() throws XlException
  {
    if (this.m_DeviceCode == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");

    return this.m_DeviceCode;
  }

  public void setDeviceCode(String deviceCode)
  {
    this.m_DeviceCode = deviceCode;
  }

  public void resetDeviceCode()
  {
    this.m_DeviceCode = null;
  }

  /**
   * Returns the live list, not a copy: adding or removing entries here changes what pack sends.
   */
  public ArrayList<FolderItemRead> getFolderItemReads()
  {
    return m_FolderItemReads;
  }

  public boolean isNullOrganisationCode()
  {
    return (this.m_OrganisationCode == null);
  }

  public String getOrganisationCode() throws XlException
  {
    if (this.m_OrganisationCode == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");

    return this.m_OrganisationCode;
  }

  public void setOrganisationCode(String organisationCode)
  {
    this.m_OrganisationCode = organisationCode;
  }

  public void resetOrganisationCode()
  {
    this.m_OrganisationCode = null;
  }
}
