/*
 * Builds and sends the ObtainUserDocumentObjects service request. Callers set the application,
 * device and organisation codes and fill the list of folder document ids, then call send. send
 * posts this object through the connection to the FolderDocumentObjectControl service path and
 * passes the returned XML parser to the reply type. pack writes the fields as XML in a fixed
 * order, and each UserDocumentObject writes its own element. The connection is transient, so after
 * Java deserialization it is null and send() throws NoConnectionAvailable until send(connection)
 * supplies one.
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

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class FolderDocumentObjectControl_ObtainUserDocumentObjectsRequest implements IXlMessageRequest, Serializable {
  /**
   * Set by the constructor or by send(connection). While it is null, send() refuses to post and
   * throws instead.
   */
  private transient XlConnection m_Connection;
  private String m_ApplicationCode = null;
  private String m_DeviceCode = null;
  private String m_OrganisationCode = null;
  /**
   * This is the live list that getUserDocumentObjects hands out. Callers add items to it directly,
   * and reset empties it in place rather than replacing it.
   */
  private ArrayList<UserDocumentObject> m_UserDocumentObjects = new ArrayList<UserDocumentObject>();

  /**
   * A non-static inner class, so an item is created through an existing request, for example
   * request.new UserDocumentObject(). Serializing an item also carries its enclosing request.
   */
  public class UserDocumentObject implements Serializable {
    private String m_FolderDocumentId = null;

    public void reset() {
      m_FolderDocumentId = null;
    }

    /**
     * Writes one element, named by the caller, with FolderDocumentId inside it. Any failure from
     * the serializer is rethrown as PackingFailed.
     */
    public void pack(org.xmlpull.v1.XmlSerializer xmlSerializer, String wrapperElementName) throws XlException {
      try {
        xmlSerializer.startTag("", wrapperElementName);
        XlSerializationSupport.packAttribute(xmlSerializer, "FolderDocumentId", m_FolderDocumentId);
        xmlSerializer.endTag("", wrapperElementName);
      } catch (Exception e) {
        throw new XlException(e, XlMessagingExceptions.PackingFailed);
      }
    }

    // FolderDocumentId
    public boolean isNullFolderDocumentId() {
      return (m_FolderDocumentId==null);
    }
    /**
     * Throws ElementIsNull instead of returning null, so call isNullFolderDocumentId first when
     * the id may be unset.
     */
    public String getFolderDocumentId() throws XlException {
      if (m_FolderDocumentId != null) {
        return m_FolderDocumentId;
      } else {
        throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
      }
    }

    public void setFolderDocumentId(String value) {
      m_FolderDocumentId = value;
    }

    public void resetFolderDocumentId() {
      m_FolderDocumentId = null;
    }
  }

  public FolderDocumentObjectControl_ObtainUserDocumentObjectsRequest(XlConnection connection) {
    m_Connection = connection;
  }

  /**
   * Each call makes a new XlRequest, names the operation ObtainUserDocumentObjects, and passes the
   * returned parser straight to the reply constructor.
   */
  public FolderDocumentObjectControl_ObtainUserDocumentObjectsReply send() throws XlException {
    if (m_Connection != null) {
      XlRequest request = m_Connection.createRequest();
      XmlPullParser reply = request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "ObtainUserDocumentObjects");
      FolderDocumentObjectControl_ObtainUserDocumentObjectsReply result = new FolderDocumentObjectControl_ObtainUserDocumentObjectsReply(reply);
      return result;
    } else {
      throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
    }
  }

  /**
   * Replaces the stored connection before posting, so later calls to send() reuse this one.
   */
  public FolderDocumentObjectControl_ObtainUserDocumentObjectsReply send(XlConnection connection) throws XlException {
    m_Connection = connection;
    return send();
  }


  /**
   * Returns every field to the state of a new request but keeps the connection, so the same object
   * can be refilled and sent again.
   */
  public void reset() {
    m_ApplicationCode = null;
    m_DeviceCode = null;
    m_OrganisationCode = null;
    m_UserDocumentObjects.clear();
  }

  public void pack(XmlSerializer xmlSerializer) throws XlException {
    try {
      xmlSerializer.startTag("", "ObtainUserDocumentObjects");

      // Attributes
      XlSerializationSupport.packAttribute(xmlSerializer, "ApplicationCode", m_ApplicationCode);
      XlSerializationSupport.packAttribute(xmlSerializer, "DeviceCode", m_DeviceCode);
      XlSerializationSupport.packAttribute(xmlSerializer, "OrganisationCode", m_OrganisationCode);

      // Packing child elements

      // UserDocumentObjects
      if (m_UserDocumentObjects.size()>0) {
        // Only reached when the list is non-empty, so an empty list writes no UserDocumentObjects
        // element at all. Each item is also written under the name UserDocumentObjects, so two
        // items give one UserDocumentObjects element holding two UserDocumentObjects children.
        xmlSerializer.startTag("", "UserDocumentObjects");
        for (FolderDocumentObjectControl_ObtainUserDocumentObjectsRequest.UserDocumentObject item : m_UserDocumentObjects) {
          item.pack(xmlSerializer, "UserDocumentObjects");
        }
        xmlSerializer.endTag("", "UserDocumentObjects");
      }

      xmlSerializer.endTag("", "ObtainUserDocumentObjects");
    } catch (Exception e) {
      throw new XlException(e, XlMessagingExceptions.PackingFailed);
    }
  }



  // ApplicationCode
  public boolean isNullApplicationCode() {
    return (m_ApplicationCode==null);
  }
  /**
   * Unset values make the getter throw ElementIsNull, and the DeviceCode and OrganisationCode
   * getters below follow the same rule.
   */
  public String getApplicationCode() throws XlException {
    if (m_ApplicationCode != null) {
      return m_ApplicationCode;
    } else {
      throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
    }
  }

  public void setApplicationCode(String value) {
    m_ApplicationCode = value;
  }

  public void resetApplicationCode() {
    m_ApplicationCode = null;
  }

  // DeviceCode
  public boolean isNullDeviceCode() {
    return (m_DeviceCode==null);
  }
  public String getDeviceCode() throws XlException {
    if (m_DeviceCode != null) {
      return m_DeviceCode;
    } else {
      throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
    }
  }

  public void setDeviceCode(String value) {
    m_DeviceCode = value;
  }

  public void resetDeviceCode() {
    m_DeviceCode = null;
  }

  // OrganisationCode
  public boolean isNullOrganisationCode() {
    return (m_OrganisationCode==null);
  }
  public String getOrganisationCode() throws XlException {
    if (m_OrganisationCode != null) {
      return m_OrganisationCode;
    } else {
      throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
    }
  }

  public void setOrganisationCode(String value) {
    m_OrganisationCode = value;
  }

  public void resetOrganisationCode() {
    m_OrganisationCode = null;
  }


  // UserDocumentObjects
  public ArrayList<UserDocumentObject> getUserDocumentObjects() {
    return m_UserDocumentObjects;
  }



}
