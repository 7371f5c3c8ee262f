/*
 * Turns the XML reply of the ReadSearchItemsByRule service call into an object. The constructor
 * hands an XmlPullParser to unpack, which walks the child elements of the reply and stores the
 * three scalar values as text. For each element found under SearchItems it builds one SearchItem,
 * which its own unpack fills. Both levels read with the same loop shape, and each unpack call
 * returns when it meets the end tag of the element it was started in. Values absent from the XML
 * stay null; their getters then throw ElementIsNull, so callers test the isNull methods first.
 */
package nl.wellenix.TravelAlert;

import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_ReadSearchItemsByRuleReply implements java.io.Serializable {
  private String m_InspectAddRuleCode = null;
  private String m_InspectFolderDocumentId = null;
  private String m_IsReadOnly = null;
  /**
   * Only unpack fills this list, and it clears the list first; getSearchItems hands out this same
   * list, so changes made through it show up here.
   */
  private ArrayList<SearchItem> m_SearchItems = new ArrayList<SearchItem>();

  /**
   * Inner, non-static class: each item keeps a reference to the reply that made it, so serializing
   * an item also writes that reply, and code elsewhere creates one through a reply instance, as in
   * reply.new SearchItem(). It is a different type from the request's SearchItem even though the
   * fields match.
   */
  public class SearchItem implements java.io.Serializable {
    /**
     * HasChildNodes and IsSelectable are booleans kept as text, so a parsed value is stored
     * exactly as received and converted only when read.
     */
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
     * Expects the parser on this item's start tag; it reads the children until the matching end
     * tag and leaves the parser on that tag for the caller's next() to step past. reset() runs
     * first, so refilling an object leaves no values from an earlier parse.
     */
    public void unpack(XmlPullParser parser) throws XlException {
      try {
        reset();
        int eventType = parser.next();
        // The first END_TAG met here is taken as the end of the item, so each branch below must
        // consume its child element through that child's own end tag. Text and other events
        // between children are simply stepped over.
        while ((eventType != XmlPullParser.END_DOCUMENT) &&
               (eventType != XmlPullParser.END_TAG)) {
          if (eventType == XmlPullParser.START_TAG) {
            String name = parser.getName();
            if (name.equals("HasChildNodes")) {
              m_HasChildNodes = XlSerializationSupport.unpackAttribute(parser); // Boolean
            } else if (name.equals("IsSelectable")) {
              m_IsSelectable = XlSerializationSupport.unpackAttribute(parser); // Boolean
            } else if (name.equals("SearchItemId")) {
              m_SearchItemId = XlSerializationSupport.unpackAttribute(parser);
            } else if (name.equals("SearchItemImage")) {
              m_SearchItemImage = XlSerializationSupport.unpackAttribute(parser);
            } else if (name.equals("SearchItemName")) {
              m_SearchItemName = XlSerializationSupport.unpackAttribute(parser);
            } else if (name.equals("SearchItemTitle")) {
              m_SearchItemTitle = XlSerializationSupport.unpackAttribute(parser);
            } else {
              // Child elements with names not listed above are handed to cleanupNode and not
              // stored.
              XlSerializationSupport.cleanupNode(parser);
            }
          }
          eventType = parser.next();
        }
      } catch(Exception e) {
        // Any failure, such as a parser I/O or format error, is rethrown as XlException with
        // UnpackingFailed, wrapping the original exception.
        throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
      }
    }

    public boolean isNullHasChildNodes() {
      return m_HasChildNodes == null;
    }
    public Boolean getHasChildNodes() throws XlException {
      String l_HasChildNodes = m_HasChildNodes;
      if (l_HasChildNodes == null) throw new XlException(XlGenericExceptions.ElementIsNull, "HasChildNodes");
      // new Boolean(String) gives true only for the text true in any letter case: "TRUE" gives
      // true, while "1" or "yes" give false.
      return(new Boolean(l_HasChildNodes));
    }
    public void setHasChildNodes(Boolean HasChildNodes) {
      // Stores "true" or "false". A null argument raises NullPointerException here, so use
      // resetHasChildNodes to clear the value instead.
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
      // Throwing ElementIsNull with the element name lets the caller tell which value was missing;
      // isNullSearchItemId avoids the exception.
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
   * Parses at once. The parser must sit on the start tag of the reply element, because unpack
   * begins with next() to reach its children. Any parse failure surfaces from this constructor as
   * XlException.
   */
  public FolderDocumentObjectControl_ReadSearchItemsByRuleReply(XmlPullParser parser) throws XlException {
    unpack(parser);
  }

  public void reset() {
    m_InspectAddRuleCode = null;
    m_InspectFolderDocumentId = null;
    m_IsReadOnly = null;
    m_SearchItems.clear();
  }

  public void unpack(XmlPullParser parser) throws XlException {
    try {
      // Clearing first means a second parse into the same object neither keeps old values nor
      // appends to the earlier item list.
      reset();
      int eventType = parser.next();
      while ((eventType != XmlPullParser.END_DOCUMENT) &&
             (eventType != XmlPullParser.END_TAG)) {
        if (eventType == XmlPullParser.START_TAG) {
          String name = parser.getName();
          if (name.equals("InspectAddRuleCode")) {
            m_InspectAddRuleCode = XlSerializationSupport.unpackAttribute(parser);
          } else if (name.equals("InspectFolderDocumentId")) {
            m_InspectFolderDocumentId = XlSerializationSupport.unpackAttribute(parser);
          } else if (name.equals("IsReadOnly")) {
            m_IsReadOnly = XlSerializationSupport.unpackAttribute(parser); // Boolean
          } else if (name.equals("SearchItems")) {
            // Inside SearchItems, every start tag is taken as one item whatever its name, and
            // SearchItem.unpack consumes it up to its end tag. The inner loop stops at the END_TAG
            // of SearchItems itself, which the outer next() then steps past. For example, two item
            // elements give two entries in document order, and an empty SearchItems leaves the
            // list empty.
            eventType = parser.next();
            while ((eventType != XmlPullParser.END_DOCUMENT) &&
                   (eventType != XmlPullParser.END_TAG)) {
              if (eventType == XmlPullParser.START_TAG) {
                SearchItem searchItem_Entry = new SearchItem();
                searchItem_Entry.unpack(parser);
                m_SearchItems.add(searchItem_Entry);
              }
              eventType = parser.next();
            }
          } else {
            XlSerializationSupport.cleanupNode(parser);
          }
        }
        eventType = parser.next();
      }
    } catch(Exception e) {
      throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
    }
  }


  public boolean isNullInspectAddRuleCode() {
    return m_InspectAddRuleCode == null;
  }
  public String getInspectAddRuleCode() throws XlException {
    String l_InspectAddRuleCode = m_InspectAddRuleCode;
    if (l_InspectAddRuleCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "InspectAddRuleCode");
    return l_InspectAddRuleCode;
  }
  public void setInspectAddRuleCode(String InspectAddRuleCode) {
    m_InspectAddRuleCode = InspectAddRuleCode;
  }
  public void resetInspectAddRuleCode() {
    m_InspectAddRuleCode = null;
  }

  public boolean isNullInspectFolderDocumentId() {
    return m_InspectFolderDocumentId == null;
  }
  public String getInspectFolderDocumentId() throws XlException {
    String l_InspectFolderDocumentId = m_InspectFolderDocumentId;
    if (l_InspectFolderDocumentId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "InspectFolderDocumentId");
    return l_InspectFolderDocumentId;
  }
  public void setInspectFolderDocumentId(String InspectFolderDocumentId) {
    m_InspectFolderDocumentId = InspectFolderDocumentId;
  }
  public void resetInspectFolderDocumentId() {
    m_InspectFolderDocumentId = null;
  }

  public boolean isNullIsReadOnly() {
    return m_IsReadOnly == null;
  }
  public Boolean getIsReadOnly() throws XlException {
    String l_IsReadOnly = m_IsReadOnly;
    if (l_IsReadOnly == null) throw new XlException(XlGenericExceptions.ElementIsNull, "IsReadOnly");
    // Same text-to-Boolean rule as in SearchItem: only true, in any letter case, reads as true.
    return(new Boolean(l_IsReadOnly));
  }
  public void setIsReadOnly(Boolean IsReadOnly) {
    // A null argument raises NullPointerException; resetIsReadOnly is the way to clear the value.
    m_IsReadOnly = IsReadOnly.toString();
  }
  public void resetIsReadOnly() {
    m_IsReadOnly = null;
  }

  /**
   * Returns the live list, not a copy. It is never null, since the field is set at construction
   * and reset only clears it.
   */
  public ArrayList<SearchItem> getSearchItems() {
    return m_SearchItems;
  }

}
