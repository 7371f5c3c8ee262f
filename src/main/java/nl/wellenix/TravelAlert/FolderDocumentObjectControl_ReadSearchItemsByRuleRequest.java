/*
 * Holds the parameters of a ReadSearchItemsByRule service call and sends it. Callers fill the
 * scalar codes and the Properties and SearchItems lists. send() then posts this object through a
 * request made from the stored XlConnection and parses the answer into a
 * FolderDocumentObjectControl_ReadSearchItemsByRuleReply. pack writes the parameters as a
 * ReadSearchItemsByRule element and passes each list entry to the pack of Property or SearchItem;
 * Property entries can hold further Property entries, which are written recursively. The
 * connection is transient, so a deserialized request has none until send(connection) supplies one.
 */
package nl.wellenix.TravelAlert;

import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class FolderDocumentObjectControl_ReadSearchItemsByRuleRequest implements IXlMessageRequest, java.io.Serializable {
  /**
   * Not written when the request is serialized, so after deserialization it is null and send()
   * fails with NoConnectionAvailable.
   */
  private transient XlConnection m_Connection;

  private String m_ApplicationCode = null;
  private String m_DeviceCode = null;
  private String m_DocumentPropertyCode = null;
  private String m_OrganisationCode = null;
  /**
   * pack writes this list only when it is non-empty. getProperties returns this live list, which
   * is how entries are added.
   */
  private ArrayList<Property> m_Properties = new ArrayList<Property>();
  private String m_RuleCode = null;
  private ArrayList<SearchItem> m_SearchItems = new ArrayList<SearchItem>();

  /**
   * Inner, non-static class: create instances through a request, as in request.new Property().
   * Each instance keeps a reference to that request, which is serialized along with it. Entries
   * may nest to any depth the call stack allows.
   */
  public class Property implements java.io.Serializable {
    private ArrayList<Property> m_Properties = new ArrayList<Property>();
    private String m_PropertyCode = null;
    private String m_PropertyValue = null;

    public void reset() {
      m_Properties.clear();
      m_PropertyCode = null;
      m_PropertyValue = null;
    }

    /**
     * Writes tagName, then the nested entries if there are any, then PropertyCode and
     * PropertyValue, in that fixed order. Nested entries go under a wrapper with the same tag name
     * as themselves. For example, a request with one property that has one child yields four
     * nested Properties elements: the request's wrapper, the entry, its wrapper, and the child
     * entry.
     */
    public void pack(XmlSerializer serializer, String tagName) throws XlException {
      try {
        serializer.startTag("", tagName);
        if (m_Properties.size() > 0) {
          serializer.startTag("", "Properties");
          for (Property l_Property: m_Properties) {
            l_Property.pack(serializer, "Properties");
          }
          serializer.endTag("", "Properties");
        }
        XlSerializationSupport.packAttribute(serializer, "PropertyCode", m_PropertyCode);
        XlSerializationSupport.packAttribute(serializer, "PropertyValue", m_PropertyValue);
        serializer.endTag("", tagName);
      } catch(Exception e) {
        // A failure while writing is rethrown as XlException with PackingFailed, wrapping the
        // original exception.
        throw new XlException(e, XlMessagingExceptions.PackingFailed);
      }
    }

    /**
     * Live list of child entries; adding to it is the way to nest properties under this one.
     */
    public ArrayList<Property> getProperties() {
      return m_Properties;
    }

    public boolean isNullPropertyCode() {
      return m_PropertyCode == null;
    }
    public String getPropertyCode() throws XlException {
      String l_PropertyCode = m_PropertyCode;
      // Throws ElementIsNull naming the element when the value is unset; test isNullPropertyCode
      // first to avoid it.
      if (l_PropertyCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
      return l_PropertyCode;
    }
    public void setPropertyCode(String PropertyCode) {
      m_PropertyCode = PropertyCode;
    }
    public void resetPropertyCode() {
      m_PropertyCode = null;
    }

    public boolean isNullPropertyValue() {
      return m_PropertyValue == null;
    }
    public String getPropertyValue() throws XlException {
      String l_PropertyValue = m_PropertyValue;
      if (l_PropertyValue == null) throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
      return l_PropertyValue;
    }
    public void setPropertyValue(String PropertyValue) {
      m_PropertyValue = PropertyValue;
    }
    public void resetPropertyValue() {
      m_PropertyValue = null;
    }

  }

  /**
   * Request-side item with the same fields as the reply's SearchItem but a distinct type, so items
   * taken from a reply must be copied field by field to be sent. Like Property, it is an inner
   * class tied to its request.
   */
  public class SearchItem implements java.io.Serializable {
    private String m_HasChildNodes = null;
    private String m_IsSelectable = null;
    private String m_SearchItemId = null;
    private String m_SearchItemImage = null;
    private String m_SearchItemName = null;
    private String m_SearchItemTitle = null;

    public void reset() {
      m_HasChildNodes = null;
      m_IsSelectable = null;
      m_SearchItemId = null;
      m_SearchItemImage = null;
      m_SearchItemName = null;
      m_SearchItemTitle = null;
    }

    /**
     * Writes tagName enclosing the six values through packAttribute in this fixed order. The two
     * booleans go out as their stored text.
     */
    public void pack(XmlSerializer serializer, String tagName) throws XlException {
      try {
        serializer.startTag("", tagName);
        XlSerializationSupport.packAttribute(serializer, "HasChildNodes", m_HasChildNodes);
        XlSerializationSupport.packAttribute(serializer, "IsSelectable", m_IsSelectable);
        XlSerializationSupport.packAttribute(serializer, "SearchItemId", m_SearchItemId);
        XlSerializationSupport.packAttribute(serializer, "SearchItemImage", m_SearchItemImage);
        XlSerializationSupport.packAttribute(serializer, "SearchItemName", m_SearchItemName);
        XlSerializationSupport.packAttribute(serializer, "SearchItemTitle", m_SearchItemTitle);
        serializer.endTag("", tagName);
      } catch(Exception e) {
        throw new XlException(e, XlMessagingExceptions.PackingFailed);
      }
    }

    public boolean isNullHasChildNodes() {
      return m_HasChildNodes == null;
    }
    public Boolean getHasChildNodes() throws XlException {
      String l_HasChildNodes = m_HasChildNodes;
      if (l_HasChildNodes == null) throw new XlException(XlGenericExceptions.ElementIsNull, "HasChildNodes");
      // Values are set only through setHasChildNodes, so the text is always "true" or "false" and
      // this returns what was set.
      return(new Boolean(l_HasChildNodes));
    }
    public void setHasChildNodes(Boolean HasChildNodes) {
      // A null argument raises NullPointerException; resetHasChildNodes clears the value instead.
      m_HasChildNodes = HasChildNodes.toString();
    }
    public void resetHasChildNodes() {
      m_HasChildNodes = null;
    }

    public boolean isNullIsSelectable() {
      return m_IsSelectable == null;
    }
    public Boolean getIsSelectable() throws XlException {
      String l_IsSelectable = m_IsSelectable;
      if (l_IsSelectable == null) throw new XlException(XlGenericExceptions.ElementIsNull, "IsSelectable");
      return(new Boolean(l_IsSelectable));
    }
    public void setIsSelectable(Boolean IsSelectable) {
      m_IsSelectable = IsSelectable.toString();
    }
    public void resetIsSelectable() {
      m_IsSelectable = null;
    }

    public boolean isNullSearchItemId() {
      return m_SearchItemId == null;
    }
    public String getSearchItemId() throws XlException {
      String l_SearchItemId = m_SearchItemId;
      if (l_SearchItemId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "SearchItemId");
      return l_SearchItemId;
    }
    public void setSearchItemId(String SearchItemId) {
      m_SearchItemId = SearchItemId;
    }
    public void resetSearchItemId() {
      m_SearchItemId = null;
    }

    public boolean isNullSearchItemImage() {
      return m_SearchItemImage == null;
    }
    public String getSearchItemImage() throws XlException {
      String l_SearchItemImage = m_SearchItemImage;
      if (l_SearchItemImage == null) throw new XlException(XlGenericExceptions.ElementIsNull, "SearchItemImage");
      return l_SearchItemImage;
    }
    public void setSearchItemImage(String SearchItemImage) {
      m_SearchItemImage = SearchItemImage;
    }
    public void resetSearchItemImage() {
      m_SearchItemImage = null;
    }

    public boolean isNullSearchItemName() {
      return m_SearchItemName == null;
    }
    public String getSearchItemName() throws XlException {
      String l_SearchItemName = m_SearchItemName;
      if (l_SearchItemName == null) throw new XlException(XlGenericExceptions.ElementIsNull, "SearchItemName");
      return l_SearchItemName;
    }
    public void setSearchItemName(String SearchItemName) {
      m_SearchItemName = SearchItemName;
    }
    public void resetSearchItemName() {
      m_SearchItemName = null;
    }

    public boolean isNullSearchItemTitle() {
      return m_SearchItemTitle == null;
    }
    public String getSearchItemTitle() throws XlException {
      String l_SearchItemTitle = m_SearchItemTitle;
      if (l_SearchItemTitle == null) throw new XlException(XlGenericExceptions.ElementIsNull, "SearchItemTitle");
      return l_SearchItemTitle;
    }
    public void setSearchItemTitle(String SearchItemTitle) {
      m_SearchItemTitle = SearchItemTitle;
    }
    public void resetSearchItemTitle() {
      m_SearchItemTitle = null;
    }

  }

  /**
   * Only stores the connection; nothing is sent until send() is called. A null connection is
   * accepted here and rejected at send time.
   */
  public FolderDocumentObjectControl_ReadSearchItemsByRuleRequest(XlConnection connection) {
   m_Connection = connection;
  }

  /**
   * Creates a new XlRequest for each call. It posts this object to the FolderDocumentObjectControl
   * service path with the operation name ReadSearchItemsByRule and builds the reply from the
   * parser it returns, so reply parse errors also surface here as XlException.
   */
  public FolderDocumentObjectControl_ReadSearchItemsByRuleReply send() throws XlException {
    if (m_Connection == null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
    XlRequest request = m_Connection.createRequest();
    FolderDocumentObjectControl_ReadSearchItemsByRuleReply reply = 
        new FolderDocumentObjectControl_ReadSearchItemsByRuleReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "ReadSearchItemsByRule"));
    return reply;
  }

  /**
   * Replaces the stored connection before sending, so later send() calls reuse it too; this is the
   * way to supply a connection after deserialization.
   */
  public FolderDocumentObjectControl_ReadSearchItemsByRuleReply send(XlConnection connection) throws XlException {
    m_Connection = connection;
    return send();
  }

  /**
   * Clears every value and empties both lists but keeps the connection, so the same request can be
   * refilled and sent again.
   */
  public void reset() {
    m_ApplicationCode = null;
    m_DeviceCode = null;
    m_DocumentPropertyCode = null;
    m_OrganisationCode = null;
    m_Properties.clear();
    m_RuleCode = null;
    m_SearchItems.clear();
  }

  /**
   * Writes the root element ReadSearchItemsByRule with its children in a fixed order: the four
   * codes, Properties, RuleCode, then SearchItems. An empty list writes no wrapper element at all,
   * so an emptied list and a never-filled one produce the same XML.
   */
  public void pack(XmlSerializer serializer) throws XlException {
    try {
      serializer.startTag("", "ReadSearchItemsByRule");
      XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
      XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
      XlSerializationSupport.packAttribute(serializer, "DocumentPropertyCode", m_DocumentPropertyCode);
      XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
      if (m_Properties.size() > 0) {
        serializer.startTag("", "Properties");
        for (Property l_Property: m_Properties) {
          l_Property.pack(serializer, "Properties");
        }
        serializer.endTag("", "Properties");
      }
      XlSerializationSupport.packAttribute(serializer, "RuleCode", m_RuleCode);
      // Each item is written under the tag SearchItems, the same name as its wrapper. For example,
      // two items give a SearchItems element holding two SearchItems elements in list order.
      if (m_SearchItems.size() > 0) {
        serializer.startTag("", "SearchItems");
        for (SearchItem l_SearchItem: m_SearchItems) {
          l_SearchItem.pack(serializer, "SearchItems");
        }
        serializer.endTag("", "SearchItems");
      }
      serializer.endTag("", "ReadSearchItemsByRule");
    } catch(Exception e) {
      // A failure while writing is rethrown as XlException with PackingFailed, wrapping the
      // original exception.
      throw new XlException(e, XlMessagingExceptions.PackingFailed);
    }
  }


  public boolean isNullApplicationCode() {
    return m_ApplicationCode == null;
  }
  public String getApplicationCode() throws XlException {
    String l_ApplicationCode = m_ApplicationCode;
    // Throws ElementIsNull naming the element when the value is unset; isNullApplicationCode
    // checks first without the exception.
    if (l_ApplicationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
    return l_ApplicationCode;
  }
  public void setApplicationCode(String ApplicationCode) {
    m_ApplicationCode = ApplicationCode;
  }
  public void resetApplicationCode() {
    m_ApplicationCode = null;
  }

  public boolean isNullDeviceCode() {
    return m_DeviceCode == null;
  }
  public String getDeviceCode() throws XlException {
    String l_DeviceCode = m_DeviceCode;
    if (l_DeviceCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
    return l_DeviceCode;
  }
  public void setDeviceCode(String DeviceCode) {
    m_DeviceCode = DeviceCode;
  }
  public void resetDeviceCode() {
    m_DeviceCode = null;
  }

  public boolean isNullDocumentPropertyCode() {
    return m_DocumentPropertyCode == null;
  }
  public String getDocumentPropertyCode() throws XlException {
    String l_DocumentPropertyCode = m_DocumentPropertyCode;
    if (l_DocumentPropertyCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
    return l_DocumentPropertyCode;
  }
  public void setDocumentPropertyCode(String DocumentPropertyCode) {
    m_DocumentPropertyCode = DocumentPropertyCode;
  }
  public void resetDocumentPropertyCode() {
    m_DocumentPropertyCode = null;
  }

  public boolean isNullOrganisationCode() {
    return m_OrganisationCode == null;
  }
  public String getOrganisationCode() throws XlException {
    String l_OrganisationCode = m_OrganisationCode;
    if (l_OrganisationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
    return l_OrganisationCode;
  }
  public void setOrganisationCode(String OrganisationCode) {
    m_OrganisationCode = OrganisationCode;
  }
  public void resetOrganisationCode() {
    m_OrganisationCode = null;
  }

  /**
   * Live list: add Property entries created as request.new Property() to have them packed.
   */
  public ArrayList<Property> getProperties() {
    return m_Properties;
  }

  public boolean isNullRuleCode() {
    return m_RuleCode == null;
  }
  public String getRuleCode() throws XlException {
    String l_RuleCode = m_RuleCode;
    if (l_RuleCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");
    return l_RuleCode;
  }
  public void setRuleCode(String RuleCode) {
    m_RuleCode = RuleCode;
  }
  public void resetRuleCode() {
    m_RuleCode = null;
  }

  /**
   * Live list of items to send; pack writes them in list order and skips the wrapper when it is
   * empty.
   */
  public ArrayList<SearchItem> getSearchItems() {
    return m_SearchItems;
  }

}
