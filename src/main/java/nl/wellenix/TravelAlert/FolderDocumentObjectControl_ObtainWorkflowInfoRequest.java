/*
 * Builds and sends the ObtainWorkflowInfo service request to the FolderDocumentObjectControl
 * service path and returns an ObtainWorkflowInfoReply parsed from the answer. Besides the
 * application, device and organisation codes, it carries a rule code and a tree of properties.
 * Each Property has a code, a value and its own list of child properties. pack writes the root
 * element, then the codes, then the property tree depth-first through Property.pack, then the rule
 * code. The connection is transient and must be present, or supplied through send(connection),
 * before posting.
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

public class FolderDocumentObjectControl_ObtainWorkflowInfoRequest implements IXlMessageRequest, Serializable {
  private transient XlConnection m_Connection;
  private String m_ApplicationCode = null;
  private String m_DeviceCode = null;
  private String m_OrganisationCode = null;
  /**
   * The top level of the property tree. Callers add Property objects through getProperties, and
   * reset empties the list in place.
   */
  private ArrayList<Property> m_Properties = new ArrayList<Property>();
  private String m_RuleCode = null;

  /**
   * An inner class of the request, created as request.new Property(). Nesting is built by adding
   * Property objects to another property's getProperties() list.
   */
  public class Property implements Serializable {
    /**
     * Holds the child properties. reset empties this list but does not reset the children it held.
     */
    private ArrayList<Property> m_Properties = new ArrayList<Property>();
    private String m_PropertyCode = null;
    private String m_PropertyValue = null;

    public void reset() {
      m_Properties.clear();
      m_PropertyCode = null;
      m_PropertyValue = null;
    }

    /**
     * Writes the wrapper element, then its children (each wrapped as Properties inside one
     * Properties element), then PropertyCode and PropertyValue. For example, a property with one
     * child gives wrapper, then Properties, then the child's Properties element, followed by the
     * parent's code and value. The tree must have no cycles. A property placed in its own subtree
     * recurses until StackOverflowError, which catch (Exception) does not turn into PackingFailed.
     */
    public void pack(org.xmlpull.v1.XmlSerializer xmlSerializer, String wrapperElementName) throws XlException {
      try {
        xmlSerializer.startTag("", wrapperElementName);

        // Properties
        if (m_Properties.size()>0) {
          xmlSerializer.startTag("", "Properties");
          for (FolderDocumentObjectControl_ObtainWorkflowInfoRequest.Property item : m_Properties) {
            item.pack(xmlSerializer, "Properties");
          }
          xmlSerializer.endTag("", "Properties");
        }

        XlSerializationSupport.packAttribute(xmlSerializer, "PropertyCode", m_PropertyCode);
        XlSerializationSupport.packAttribute(xmlSerializer, "PropertyValue", m_PropertyValue);
        xmlSerializer.endTag("", wrapperElementName);
      } catch (Exception e) {
        throw new XlException(e, XlMessagingExceptions.PackingFailed);
      }
    }


    // Properties
    public ArrayList<Property> getProperties() {
      return m_Properties;
    }
    // PropertyCode
    public boolean isNullPropertyCode() {
      return (m_PropertyCode==null);
    }
    public String getPropertyCode() throws XlException {
      if (m_PropertyCode != null) {
        return m_PropertyCode;
      } else {
        throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
      }
    }

    public void setPropertyCode(String value) {
      m_PropertyCode = value;
    }

    public void resetPropertyCode() {
      m_PropertyCode = null;
    }

    // PropertyValue
    public boolean isNullPropertyValue() {
      return (m_PropertyValue==null);
    }
    public String getPropertyValue() throws XlException {
      if (m_PropertyValue != null) {
        return m_PropertyValue;
      } else {
        throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
      }
    }

    public void setPropertyValue(String value) {
      m_PropertyValue = value;
    }

    public void resetPropertyValue() {
      m_PropertyValue = null;
    }

  }

  public FolderDocumentObjectControl_ObtainWorkflowInfoRequest(XlConnection connection) {
    m_Connection = connection;
  }

  /**
   * Each call makes a new XlRequest, names the operation ObtainWorkflowInfo, and passes the parser
   * to the reply constructor. That constructor unpacks at once, so parse failures surface here as
   * UnpackingFailed.
   */
  public FolderDocumentObjectControl_ObtainWorkflowInfoReply send() throws XlException {
    if (m_Connection != null) {
      XlRequest request = m_Connection.createRequest();
      XmlPullParser reply = request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "ObtainWorkflowInfo");
      FolderDocumentObjectControl_ObtainWorkflowInfoReply result = new FolderDocumentObjectControl_ObtainWorkflowInfoReply(reply);
      return result;
    } else {
      throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
    }
  }

  /**
   * Stores the given connection for later send() calls, then posts.
   */
  public FolderDocumentObjectControl_ObtainWorkflowInfoReply send(XlConnection connection) throws XlException {
    m_Connection = connection;
    return send();
  }


  /**
   * Clears every field, including RuleCode, and empties the top-level property list. The
   * connection is kept.
   */
  public void reset() {
    m_ApplicationCode = null;
    m_DeviceCode = null;
    m_OrganisationCode = null;
    m_Properties.clear();
    m_RuleCode = null;
  }

  /**
   * Output order is ApplicationCode, DeviceCode, OrganisationCode, the Properties element (only
   * when the list is non-empty), and RuleCode last.
   */
  public void pack(XmlSerializer xmlSerializer) throws XlException {
    try {
      xmlSerializer.startTag("", "ObtainWorkflowInfo");

      // Attributes
      XlSerializationSupport.packAttribute(xmlSerializer, "ApplicationCode", m_ApplicationCode);
      XlSerializationSupport.packAttribute(xmlSerializer, "DeviceCode", m_DeviceCode);
      XlSerializationSupport.packAttribute(xmlSerializer, "OrganisationCode", m_OrganisationCode);

      // Packing child elements
      // Properties
      if (m_Properties.size()>0) {
        // With two top-level entries, the output holds one Properties element containing two
        // Properties children.
        xmlSerializer.startTag("", "Properties");
        for (FolderDocumentObjectControl_ObtainWorkflowInfoRequest.Property item : m_Properties) {
          item.pack(xmlSerializer, "Properties");
        }
        xmlSerializer.endTag("", "Properties");
      }

      // Attributes
      XlSerializationSupport.packAttribute(xmlSerializer, "RuleCode", m_RuleCode);

      xmlSerializer.endTag("", "ObtainWorkflowInfo");
    } catch (Exception e) {
      throw new XlException(e, XlMessagingExceptions.PackingFailed);
    }
  }



  // ApplicationCode
  public boolean isNullApplicationCode() {
    return (m_ApplicationCode==null);
  }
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


  // Properties
  public ArrayList<Property> getProperties() {
    return m_Properties;
  }

  // RuleCode
  public boolean isNullRuleCode() {
    return (m_RuleCode==null);
  }
  /**
   * Throws ElementIsNull when unset, so check isNullRuleCode first when the rule code is optional.
   */
  public String getRuleCode() throws XlException {
    if (m_RuleCode != null) {
      return m_RuleCode;
    } else {
      throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");
    }
  }

  public void setRuleCode(String value) {
    m_RuleCode = value;
  }

  public void resetRuleCode() {
    m_RuleCode = null;
  }


}
