/*
 * Reads an XML element tree through an XmlPullParser into mutable nested objects: one outer object
 * and nine inner item classes. All of them share one unpack pattern. Each clears its fields and
 * steps past its own start tag, then handles child start tags by name. It stops at the first end
 * tag at its level, which leaves the parser on its own closing tag for the caller. Wrapper
 * elements hold repeated children, and each child is read by a new inner-class instance calling
 * unpack on the same parser, so reading recurses down the tree. Scalar values are kept as raw text
 * and converted to Long, Boolean, Date or a display-mode type only when a getter runs, and that
 * getter throws ElementIsNull while the value is absent.
 */
package nl.wellenix.TravelAlert;

import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * Every item type is a non-static inner class, so each item holds a reference to the enclosing
 * outer object. Serializing an item through java.io.Serializable therefore also writes that
 * enclosing object, and code outside this class must create items with outer.new
 * DocumentPropertyValue() and similar.
 */
public class FolderDocumentObjectControl_QueryByRuleReply implements java.io.Serializable
{
  /**
   * Holds the row count exactly as the XML text gave it. Null means the element was absent or the
   * field was reset. The text is checked as a number only when getAvailableRowCount parses it.
   */
  private String m_AvailableRowCount = null;
  /**
   * The list fields are created once and never reassigned. reset and unpack clear them in place,
   * so they are never null and a list obtained earlier from a getter remains the same object.
   */
  private ArrayList<DocumentPropertyTotalValue> m_DocumentPropertyTotalValues = new ArrayList<DocumentPropertyTotalValue>();
  private ArrayList<FolderDocumentObjectFunction> m_FolderDocumentObjectFunctions = new ArrayList<FolderDocumentObjectFunction>();
  private ArrayList<FolderDocumentObjectProperty> m_FolderDocumentObjectProperties = new ArrayList<FolderDocumentObjectProperty>();
  private ArrayList<FolderDocumentObject> m_FolderDocumentObjects = new ArrayList<FolderDocumentObject>();
  private String m_IsReadOnly = null;
  private String m_ListLastUpdateTickcount = null;
  /**
   * Filled from the ResultSetProperties wrapper, one SearchProperty per child element.
   */
  private ArrayList<SearchProperty> m_ResultSetProperties = new ArrayList<SearchProperty>();


  /**
   * Parses at construction, so the parser must already sit on the START_TAG of the element whose
   * children are read here. When the constructor returns, the parser rests on that element's
   * END_TAG, or on END_DOCUMENT, and the caller continues from there.
   */
  public FolderDocumentObjectControl_QueryByRuleReply(XmlPullParser parser) throws XlException
  {
    unpack(parser);
  }


  /**
   * Clears the lists rather than replacing them, so a caller still holding a list from
   * getFolderDocumentObjects sees it emptied as well.
   */
  public void reset()
  {
    m_AvailableRowCount = null;
    m_DocumentPropertyTotalValues.clear();
    m_FolderDocumentObjectFunctions.clear();
    m_FolderDocumentObjectProperties.clear();
    m_FolderDocumentObjects.clear();
    m_IsReadOnly = null;
    m_ListLastUpdateTickcount = null;
    m_ResultSetProperties.clear();
  }


  /**
   * Reads the children of the current element into this object. Each child start tag is matched by
   * its exact, case-sensitive name: three names fill scalar fields, five fill lists, and any other
   * name goes to XlSerializationSupport.cleanupNode and is not stored.
   */
  public void unpack(XmlPullParser parser) throws XlException
  {
    try {

      // Clearing first makes unpack replace content rather than merge it. Calling it twice on one
      // object leaves only the second element's values, and the lists do not keep items from the
      // earlier call.
      reset();

      // The parser enters on this element's own START_TAG, so this first next() moves to the first
      // child event. For an empty element it returns END_TAG at once, the loop never runs, and
      // every field stays null or empty.
      int eventType = parser.next();

      // The first END_TAG reached at this level is this element's closing tag. That holds only if
      // every branch below consumes its child element through the child's own end. END_DOCUMENT is
      // also tested so the loop cannot run past the end of input.
      while (!((eventType == XmlPullParser.END_DOCUMENT) || (eventType == XmlPullParser.END_TAG))) {
        // Only START_TAG events are acted on. TEXT events, such as whitespace between elements,
        // fall through to parser.next() and are skipped.
        if (eventType == XmlPullParser.START_TAG) {

          String name = parser.getName();

          // If a scalar element appears twice, the later value overwrites the earlier one; there
          // is no duplicate check.
          if (name.equals("AvailableRowCount")) m_AvailableRowCount = XlSerializationSupport.unpackAttribute(parser);

          else if (name.equals("DocumentPropertyTotalValues")) {

            // For a wrapper element, its children are read in an inner loop of the same shape. The
            // first next() steps inside the wrapper, and the loop ends on the wrapper's END_TAG,
            // which the outer loop's next() then steps past. An empty DocumentPropertyTotalValues
            // element gives START_TAG then END_TAG, so no item is added.
            int eventTypeList = parser.next();
            while (!((eventTypeList == XmlPullParser.END_DOCUMENT) || (eventTypeList == XmlPullParser.END_TAG))) {

              if (eventTypeList == XmlPullParser.START_TAG) {

                // Every child start tag inside the wrapper becomes an item whatever its name,
                // because the item's element name is never compared.
                DocumentPropertyTotalValue listItem = new DocumentPropertyTotalValue();
                // item.unpack is entered on the item's START_TAG and returns on its END_TAG, so
                // the next() below moves to the following sibling or to the wrapper's end.
                listItem.unpack(parser);
                // The item is added only after its unpack returns, so an item whose unpack throws
                // never reaches the list. A second DocumentPropertyTotalValues wrapper in the same
                // element appends to this list, since the list is cleared only at the start of
                // unpack.
                m_DocumentPropertyTotalValues.add(listItem);

              }

              // Moves past the item's end tag and past any whitespace text between items.
              eventTypeList = parser.next();

            }

          }

          else if (name.equals("FolderDocumentObjectFunctions")) {

            // Same wrapper handling, producing FolderDocumentObjectFunction items. The same type
            // is also read per object inside FolderDocumentObject, so functions can appear at this
            // level, per object, or both, in separate lists.
            int eventTypeList = parser.next();
            while (!((eventTypeList == XmlPullParser.END_DOCUMENT) || (eventTypeList == XmlPullParser.END_TAG))) {

              if (eventTypeList == XmlPullParser.START_TAG) {

                FolderDocumentObjectFunction listItem = new FolderDocumentObjectFunction();
                listItem.unpack(parser);
                m_FolderDocumentObjectFunctions.add(listItem);

              }

              eventTypeList = parser.next();

            }

          }

          else if (name.equals("FolderDocumentObjectProperties")) {

            // At this level, the FolderDocumentObjectProperties wrapper yields
            // FolderDocumentObjectProperty items. A wrapper of the same name inside a
            // FolderDocumentObject yields FolderDocumentObjectPropertyOverrule items instead,
            // because the result depends only on which unpack is reading.
            int eventTypeList = parser.next();
            while (!((eventTypeList == XmlPullParser.END_DOCUMENT) || (eventTypeList == XmlPullParser.END_TAG))) {

              if (eventTypeList == XmlPullParser.START_TAG) {

                FolderDocumentObjectProperty listItem = new FolderDocumentObjectProperty();
                listItem.unpack(parser);
                m_FolderDocumentObjectProperties.add(listItem);

              }

              eventTypeList = parser.next();

            }

          }

          else if (name.equals("FolderDocumentObjects")) {

            // Each child is read by FolderDocumentObject.unpack, which in turn reads five nested
            // wrappers. This branch can therefore consume a large part of the input before control
            // returns to the outer loop.
            int eventTypeList = parser.next();
            while (!((eventTypeList == XmlPullParser.END_DOCUMENT) || (eventTypeList == XmlPullParser.END_TAG))) {

              if (eventTypeList == XmlPullParser.START_TAG) {

                FolderDocumentObject listItem = new FolderDocumentObject();
                listItem.unpack(parser);
                m_FolderDocumentObjects.add(listItem);

              }

              eventTypeList = parser.next();

            }

          }

          else if (name.equals("IsReadOnly")) m_IsReadOnly = XlSerializationSupport.unpackAttribute(parser);

          else if (name.equals("ListLastUpdateTickcount")) m_ListLastUpdateTickcount = XlSerializationSupport.unpackAttribute(parser);

          else if (name.equals("ResultSetProperties")) {

            // Children of ResultSetProperties become SearchProperty items, each holding a
            // SearchProperty text and a SearchPropertyCount read as Long.
            int eventTypeList = parser.next();
            while (!((eventTypeList == XmlPullParser.END_DOCUMENT) || (eventTypeList == XmlPullParser.END_TAG))) {

              if (eventTypeList == XmlPullParser.START_TAG) {

                SearchProperty listItem = new SearchProperty();
                listItem.unpack(parser);
                m_ResultSetProperties.add(listItem);

              }

              eventTypeList = parser.next();

            }

          }

          else XlSerializationSupport.cleanupNode(parser);

        } // start tag

        // By this point the branch has consumed the child through its closing tag, so this call
        // lands on the next sibling or on this element's END_TAG.
        eventType = parser.next();

      } // while

    } // try

    catch(Exception e) {
      // Any Exception raised inside the try, from the parser or from a conversion, is rethrown as
      // XlException with UnpackingFailed and the original attached. Fields filled before the
      // failure are kept, so after a failed unpack the object can hold a partial result.
      throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
    }

  } // unpack


  /**
   * Lets callers test for presence first, since getAvailableRowCount throws rather than returning
   * null when the value is absent.
   */
  public boolean isNullAvailableRowCount()
  {
    return (m_AvailableRowCount == null);
  }


  /**
   * Parses the stored text with new Long(String) on every call. A text of 42 gives 42, while 4.2
   * or abc throws NumberFormatException, which is not wrapped in XlException.
   */
  public Long getAvailableRowCount() throws XlException
  {
    if (m_AvailableRowCount == null) throw new XlException(XlGenericExceptions.ElementIsNull, "AvailableRowCount");
    else return new Long(m_AvailableRowCount);
  }


  /**
   * Stores the decimal text of the value, so 7 is kept as 7 and reads back unchanged. A null
   * argument throws NullPointerException at toString; resetAvailableRowCount is the way to clear
   * the field.
   */
  public void setAvailableRowCount(Long value)
  {
    m_AvailableRowCount = value.toString();
  }


  /**
   * Afterwards isNullAvailableRowCount returns true and the getter throws ElementIsNull.
   */
  public void resetAvailableRowCount()
  {
    m_AvailableRowCount = null;
  }


  /**
   * Returns the live list, not a copy. Items the caller adds or removes change this object, and a
   * later unpack or reset clears this same list.
   */
  public ArrayList<DocumentPropertyTotalValue> getDocumentPropertyTotalValues()
  {
    return m_DocumentPropertyTotalValues;
  }


  /**
   * Live list of the functions read at this level; the per-object functions sit in each
   * FolderDocumentObject's own list.
   */
  public ArrayList<FolderDocumentObjectFunction> getFolderDocumentObjectFunctions()
  {
    return m_FolderDocumentObjectFunctions;
  }


  /**
   * Live list of FolderDocumentObjectProperty items read from this level's wrapper.
   */
  public ArrayList<FolderDocumentObjectProperty> getFolderDocumentObjectProperties()
  {
    return m_FolderDocumentObjectProperties;
  }


  /**
   * Live list of objects in document order, one per child of the FolderDocumentObjects wrapper.
   */
  public ArrayList<FolderDocumentObject> getFolderDocumentObjects()
  {
    return m_FolderDocumentObjects;
  }


  /**
   * Presence test paired with getIsReadOnly, which throws on absence.
   */
  public boolean isNullIsReadOnly()
  {
    return (m_IsReadOnly == null);
  }


  /**
   * Converts with new Boolean(String), which gives true only for the text true in any letter case.
   * TRUE gives true, while 1, yes or false all give false, so an unexpected text reads as false
   * instead of failing.
   */
  public Boolean getIsReadOnly() throws XlException
  {
    if (m_IsReadOnly == null) throw new XlException(XlGenericExceptions.ElementIsNull, "IsReadOnly");
    else return new Boolean(m_IsReadOnly);
  }


  /**
   * Boolean.toString stores true or false in lower case, which the getter reads back unchanged. A
   * null argument throws NullPointerException.
   */
  public void setIsReadOnly(Boolean value)
  {
    m_IsReadOnly = value.toString();
  }


  public void resetIsReadOnly()
  {
    m_IsReadOnly = null;
  }


  public boolean isNullListLastUpdateTickcount()
  {
    return (m_ListLastUpdateTickcount == null);
  }


  /**
   * Parsed the same way as the row count. A value outside the long range, such as
   * 9223372036854775808, throws NumberFormatException.
   */
  public Long getListLastUpdateTickcount() throws XlException
  {
    if (m_ListLastUpdateTickcount == null) throw new XlException(XlGenericExceptions.ElementIsNull, "ListLastUpdateTickcount");
    else return new Long(m_ListLastUpdateTickcount);
  }


  /**
   * Stores the Long's decimal text; a null argument throws NullPointerException.
   */
  public void setListLastUpdateTickcount(Long value)
  {
    m_ListLastUpdateTickcount = value.toString();
  }


  public void resetListLastUpdateTickcount()
  {
    m_ListLastUpdateTickcount = null;
  }


  /**
   * Live list of SearchProperty items in document order.
   */
  public ArrayList<SearchProperty> getResultSetProperties()
  {
    return m_ResultSetProperties;
  }


  /**
   * One item of the DocumentPropertyTotalValues list: a property code and a value kept as text,
   * plus two colors parsed as Long on request.
   */
  public class DocumentPropertyTotalValue implements java.io.Serializable
  {
    private String m_DocumentPropertyBackgroundColor = null;
    private String m_DocumentPropertyCode = null;
    private String m_DocumentPropertyForegroundColor = null;
    private String m_DocumentPropertyValue = null;


    /**
     * Runs first in unpack, so an item reused for a second element does not keep fields the new
     * element lacks.
     */
    public void reset()
    {
      m_DocumentPropertyBackgroundColor = null;
      m_DocumentPropertyCode = null;
      m_DocumentPropertyForegroundColor = null;
      m_DocumentPropertyValue = null;
    }


    /**
     * Entered on the item's START_TAG and returns on its END_TAG, so the wrapper loop in the outer
     * unpack can continue with the next sibling.
     */
    public void unpack(XmlPullParser parser) throws XlException
    {
      try {

        reset();

        // Steps inside the item; an empty item element leaves all four fields null.
        int eventType = parser.next();

        while (!((eventType == XmlPullParser.END_DOCUMENT) || (eventType == XmlPullParser.END_TAG))) {
          if (eventType == XmlPullParser.START_TAG) {

            String name = parser.getName();

            // Names are compared exactly, so a child whose name differs only in letter case goes
            // to cleanupNode and is not stored.
            if (name.equals("DocumentPropertyBackgroundColor")) m_DocumentPropertyBackgroundColor = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("DocumentPropertyCode")) m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("DocumentPropertyForegroundColor")) m_DocumentPropertyForegroundColor = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("DocumentPropertyValue")) m_DocumentPropertyValue = XlSerializationSupport.unpackAttribute(parser);

            else XlSerializationSupport.cleanupNode(parser);

          } // start tag

          // Moves to the next child of the item, or to its END_TAG, which ends the loop.
          eventType = parser.next();

        } // while

      } // try

      catch(Exception e) {
        // Wrapped as UnpackingFailed. The partly filled item is not yet in any list, because the
        // wrapper loop adds it only after this method returns.
        throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
      }

    } // unpack


    public boolean isNullDocumentPropertyBackgroundColor()
    {
      return (m_DocumentPropertyBackgroundColor == null);
    }


    /**
     * Colors are kept as text and parsed to Long here, so a stored 255 reads back as 255.
     * Non-numeric text throws NumberFormatException.
     */
    public Long getDocumentPropertyBackgroundColor() throws XlException
    {
      if (m_DocumentPropertyBackgroundColor == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyBackgroundColor");
      else return new Long(m_DocumentPropertyBackgroundColor);
    }


    /**
     * Stores the Long's decimal text; a null argument throws NullPointerException.
     */
    public void setDocumentPropertyBackgroundColor(Long value)
    {
      m_DocumentPropertyBackgroundColor = value.toString();
    }


    public void resetDocumentPropertyBackgroundColor()
    {
      m_DocumentPropertyBackgroundColor = null;
    }


    public boolean isNullDocumentPropertyCode()
    {
      return (m_DocumentPropertyCode == null);
    }


    /**
     * Returns the stored text unchanged; only a null field raises ElementIsNull.
     */
    public String getDocumentPropertyCode() throws XlException
    {
      if (m_DocumentPropertyCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
      else return m_DocumentPropertyCode;
    }


    /**
     * Unlike the Long setters, this accepts null, which has the same effect as
     * resetDocumentPropertyCode.
     */
    public void setDocumentPropertyCode(String value)
    {
      m_DocumentPropertyCode = value;
    }


    public void resetDocumentPropertyCode()
    {
      m_DocumentPropertyCode = null;
    }


    public boolean isNullDocumentPropertyForegroundColor()
    {
      return (m_DocumentPropertyForegroundColor == null);
    }


    /**
     * Same Long parsing as the background color getter.
     */
    public Long getDocumentPropertyForegroundColor() throws XlException
    {
      if (m_DocumentPropertyForegroundColor == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyForegroundColor");
      else return new Long(m_DocumentPropertyForegroundColor);
    }


    public void setDocumentPropertyForegroundColor(Long value)
    {
      m_DocumentPropertyForegroundColor = value.toString();
    }


    public void resetDocumentPropertyForegroundColor()
    {
      m_DocumentPropertyForegroundColor = null;
    }


    public boolean isNullDocumentPropertyValue()
    {
      return (m_DocumentPropertyValue == null);
    }


    /**
     * Returns the value text as stored, with no conversion.
     */
    public String getDocumentPropertyValue() throws XlException
    {
      if (m_DocumentPropertyValue == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");
      else return m_DocumentPropertyValue;
    }


    /**
     * Passing null is equivalent to resetDocumentPropertyValue.
     */
    public void setDocumentPropertyValue(String value)
    {
      m_DocumentPropertyValue = value;
    }


    public void resetDocumentPropertyValue()
    {
      m_DocumentPropertyValue = null;
    }


  } // DocumentPropertyTotalValue


  /**
   * One function entry, read both from the outer object's wrapper and from each
   * FolderDocumentObject's wrapper. Its display mode is held as text and converted through
   * FolderDocumentObjectFunctionDisplayMode only by the getter.
   */
  public class FolderDocumentObjectFunction implements java.io.Serializable
  {
    private String m_DocumentClassFunctionId = null;
    private String m_FolderDocumentId = null;
    private String m_FolderDocumentObjectFunctionDisplayMode = null;
    private String m_FolderDocumentObjectFunctionSessionId = null;


    public void reset()
    {
      m_DocumentClassFunctionId = null;
      m_FolderDocumentId = null;
      m_FolderDocumentObjectFunctionDisplayMode = null;
      m_FolderDocumentObjectFunctionSessionId = null;
    }


    /**
     * Reads the four known children of one function element; other children go to cleanupNode.
     */
    public void unpack(XmlPullParser parser) throws XlException
    {
      try {

        reset();

        // Steps past the function element's own start tag.
        int eventType = parser.next();

        // Ends on the function element's END_TAG, which the calling wrapper loop then steps past.
        while (!((eventType == XmlPullParser.END_DOCUMENT) || (eventType == XmlPullParser.END_TAG))) {
          if (eventType == XmlPullParser.START_TAG) {

            String name = parser.getName();

            if (name.equals("DocumentClassFunctionId")) m_DocumentClassFunctionId = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("FolderDocumentId")) m_FolderDocumentId = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("FolderDocumentObjectFunctionDisplayMode")) m_FolderDocumentObjectFunctionDisplayMode = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("FolderDocumentObjectFunctionSessionId")) m_FolderDocumentObjectFunctionSessionId = XlSerializationSupport.unpackAttribute(parser);

            else XlSerializationSupport.cleanupNode(parser);

          } // start tag

          eventType = parser.next();

        } // while

      } // try

      catch(Exception e) {
        // Whether the caller is the outer object or a FolderDocumentObject, a function whose
        // unpack throws here is never added to that caller's list.
        throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
      }

    } // unpack


    public boolean isNullDocumentClassFunctionId()
    {
      return (m_DocumentClassFunctionId == null);
    }


    public String getDocumentClassFunctionId() throws XlException
    {
      if (m_DocumentClassFunctionId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionId");
      else return m_DocumentClassFunctionId;
    }


    public void setDocumentClassFunctionId(String value)
    {
      m_DocumentClassFunctionId = value;
    }


    public void resetDocumentClassFunctionId()
    {
      m_DocumentClassFunctionId = null;
    }


    public boolean isNullFolderDocumentId()
    {
      return (m_FolderDocumentId == null);
    }


    public String getFolderDocumentId() throws XlException
    {
      if (m_FolderDocumentId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
      else return m_FolderDocumentId;
    }


    public void setFolderDocumentId(String value)
    {
      m_FolderDocumentId = value;
    }


    public void resetFolderDocumentId()
    {
      m_FolderDocumentId = null;
    }


    public boolean isNullFolderDocumentObjectFunctionDisplayMode()
    {
      return (m_FolderDocumentObjectFunctionDisplayMode == null);
    }


    /**
     * Converts the stored text through FolderDocumentObjectFunctionDisplayMode.fromString on every
     * call. The getter itself does no check beyond the null test, so what an unrecognized text
     * yields is decided by fromString.
     */
    public FolderDocumentObjectFunctionDisplayMode getFolderDocumentObjectFunctionDisplayMode() throws XlException
    {
      if (m_FolderDocumentObjectFunctionDisplayMode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectFunctionDisplayMode");
      else return FolderDocumentObjectFunctionDisplayMode.fromString(m_FolderDocumentObjectFunctionDisplayMode);
    }


    /**
     * Stores the text of value.getValue() rather than the object itself, matching the raw text
     * that unpack stores. A null value throws NullPointerException.
     */
    public void setFolderDocumentObjectFunctionDisplayMode(FolderDocumentObjectFunctionDisplayMode value)
    {
      m_FolderDocumentObjectFunctionDisplayMode = value.getValue().toString();
    }


    public void resetFolderDocumentObjectFunctionDisplayMode()
    {
      m_FolderDocumentObjectFunctionDisplayMode = null;
    }


    public boolean isNullFolderDocumentObjectFunctionSessionId()
    {
      return (m_FolderDocumentObjectFunctionSessionId == null);
    }


    public String getFolderDocumentObjectFunctionSessionId() throws XlException
    {
      if (m_FolderDocumentObjectFunctionSessionId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectFunctionSessionId");
      else return m_FolderDocumentObjectFunctionSessionId;
    }


    /**
     * Accepts null, which clears the field just as the reset method does.
     */
    public void setFolderDocumentObjectFunctionSessionId(String value)
    {
      m_FolderDocumentObjectFunctionSessionId = value;
    }


    public void resetFolderDocumentObjectFunctionSessionId()
    {
      m_FolderDocumentObjectFunctionSessionId = null;
    }


  } // FolderDocumentObjectFunction


  /**
   * One entry of the outer object's FolderDocumentObjectProperties list: a property code, a
   * description and two colors parsed as Long. Inside a FolderDocumentObject, the same element
   * name is read as FolderDocumentObjectPropertyOverrule, which has a display mode and no
   * description.
   */
  public class FolderDocumentObjectProperty implements java.io.Serializable
  {
    private String m_DocumentPropertyCode = null;
    private String m_DocumentPropertyDescription = null;
    private String m_FolderDocumentObjectPropertyBackgroundColor = null;
    private String m_FolderDocumentObjectPropertyForegroundColor = null;


    public void reset()
    {
      m_DocumentPropertyCode = null;
      m_DocumentPropertyDescription = null;
      m_FolderDocumentObjectPropertyBackgroundColor = null;
      m_FolderDocumentObjectPropertyForegroundColor = null;
    }


    /**
     * Reads code, description and both colors. Any other child, including a display mode, goes to
     * cleanupNode.
     */
    public void unpack(XmlPullParser parser) throws XlException
    {
      try {

        reset();

        int eventType = parser.next();

        while (!((eventType == XmlPullParser.END_DOCUMENT) || (eventType == XmlPullParser.END_TAG))) {
          if (eventType == XmlPullParser.START_TAG) {

            String name = parser.getName();

            if (name.equals("DocumentPropertyCode")) m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("DocumentPropertyDescription")) m_DocumentPropertyDescription = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("FolderDocumentObjectPropertyBackgroundColor")) m_FolderDocumentObjectPropertyBackgroundColor = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("FolderDocumentObjectPropertyForegroundColor")) m_FolderDocumentObjectPropertyForegroundColor = XlSerializationSupport.unpackAttribute(parser);

            else XlSerializationSupport.cleanupNode(parser);

          } // start tag

          eventType = parser.next();

        } // while

      } // try

      catch(Exception e) {
        throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
      }

    } // unpack


    public boolean isNullDocumentPropertyCode()
    {
      return (m_DocumentPropertyCode == null);
    }


    public String getDocumentPropertyCode() throws XlException
    {
      if (m_DocumentPropertyCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
      else return m_DocumentPropertyCode;
    }


    public void setDocumentPropertyCode(String value)
    {
      m_DocumentPropertyCode = value;
    }


    public void resetDocumentPropertyCode()
    {
      m_DocumentPropertyCode = null;
    }


    public boolean isNullDocumentPropertyDescription()
    {
      return (m_DocumentPropertyDescription == null);
    }


    public String getDocumentPropertyDescription() throws XlException
    {
      if (m_DocumentPropertyDescription == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyDescription");
      else return m_DocumentPropertyDescription;
    }


    public void setDocumentPropertyDescription(String value)
    {
      m_DocumentPropertyDescription = value;
    }


    public void resetDocumentPropertyDescription()
    {
      m_DocumentPropertyDescription = null;
    }


    public boolean isNullFolderDocumentObjectPropertyBackgroundColor()
    {
      return (m_FolderDocumentObjectPropertyBackgroundColor == null);
    }


    /**
     * Parses the stored color text as Long; absence throws ElementIsNull and non-numeric text
     * throws NumberFormatException.
     */
    public Long getFolderDocumentObjectPropertyBackgroundColor() throws XlException
    {
      if (m_FolderDocumentObjectPropertyBackgroundColor == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectPropertyBackgroundColor");
      else return new Long(m_FolderDocumentObjectPropertyBackgroundColor);
    }


    /**
     * Stores decimal text; null is not accepted here, so use the reset method to clear.
     */
    public void setFolderDocumentObjectPropertyBackgroundColor(Long value)
    {
      m_FolderDocumentObjectPropertyBackgroundColor = value.toString();
    }


    public void resetFolderDocumentObjectPropertyBackgroundColor()
    {
      m_FolderDocumentObjectPropertyBackgroundColor = null;
    }


    public boolean isNullFolderDocumentObjectPropertyForegroundColor()
    {
      return (m_FolderDocumentObjectPropertyForegroundColor == null);
    }


    public Long getFolderDocumentObjectPropertyForegroundColor() throws XlException
    {
      if (m_FolderDocumentObjectPropertyForegroundColor == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectPropertyForegroundColor");
      else return new Long(m_FolderDocumentObjectPropertyForegroundColor);
    }


    public void setFolderDocumentObjectPropertyForegroundColor(Long value)
    {
      m_FolderDocumentObjectPropertyForegroundColor = value.toString();
    }


    public void resetFolderDocumentObjectPropertyForegroundColor()
    {
      m_FolderDocumentObjectPropertyForegroundColor = null;
    }


  } // FolderDocumentObjectProperty


  /**
   * One result object with nine scalar fields kept as text and five lists of nested items. The
   * outer FolderDocumentObjects loop calls its unpack, which in turn creates
   * DocumentPropertyValue, FolderDocumentObjectClassList, FolderDocumentObjectFunction,
   * FolderDocumentObjectPropertyOverrule and FolderDocumentObjectTag items, all bound to the same
   * enclosing outer object.
   */
  public class FolderDocumentObject implements java.io.Serializable
  {
    /**
     * Top level of a tree of property values, because each DocumentPropertyValue can carry its own
     * nested list.
     */
    private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
    private String m_DocumentVersionId = null;
    private String m_FolderDocumentId = null;
    private ArrayList<FolderDocumentObjectClassList> m_FolderDocumentObjectClassLists = new ArrayList<FolderDocumentObjectClassList>();
    private String m_FolderDocumentObjectCreateTime = null;
    private String m_FolderDocumentObjectDisplayMode = null;
    private ArrayList<FolderDocumentObjectFunction> m_FolderDocumentObjectFunctions = new ArrayList<FolderDocumentObjectFunction>();
    private String m_FolderDocumentObjectId = null;
    /**
     * Named Properties but typed as FolderDocumentObjectPropertyOverrule, so its items expose a
     * display mode rather than a description.
     */
    private ArrayList<FolderDocumentObjectPropertyOverrule> m_FolderDocumentObjectProperties = new ArrayList<FolderDocumentObjectPropertyOverrule>();
    private ArrayList<FolderDocumentObjectTag> m_FolderDocumentObjectTags = new ArrayList<FolderDocumentObjectTag>();
    /**
     * This and the next three flags are stored as text and read through new Boolean on request.
     */
    private String m_HasChildNodes = null;
    private String m_HasFiles = null;
    private String m_HasSubLists = null;
    private String m_IsReadOnly = null;


    /**
     * Clears lists in place, so lists handed out earlier by this object's getters are emptied too.
     */
    public void reset()
    {
      m_DocumentPropertyValues.clear();
      m_DocumentVersionId = null;
      m_FolderDocumentId = null;
      m_FolderDocumentObjectClassLists.clear();
      m_FolderDocumentObjectCreateTime = null;
      m_FolderDocumentObjectDisplayMode = null;
      m_FolderDocumentObjectFunctions.clear();
      m_FolderDocumentObjectId = null;
      m_FolderDocumentObjectProperties.clear();
      m_FolderDocumentObjectTags.clear();
      m_HasChildNodes = null;
      m_HasFiles = null;
      m_HasSubLists = null;
      m_IsReadOnly = null;
    }


    /**
     * Same loop shape as the outer unpack, with five wrapper branches. Each wrapper's inner loop
     * ends on the wrapper's END_TAG, after which this loop's next() continues with the object's
     * following child.
     */
    public void unpack(XmlPullParser parser) throws XlException
    {
      try {

        reset();

        // Steps into the object element. An empty object leaves nine null fields and five empty
        // lists.
        int eventType = parser.next();

        while (!((eventType == XmlPullParser.END_DOCUMENT) || (eventType == XmlPullParser.END_TAG))) {
          if (eventType == XmlPullParser.START_TAG) {

            String name = parser.getName();

            // Each DocumentPropertyValue child can recurse into further DocumentPropertyValues, so
            // the work here grows with the whole nested tree, not only with the direct children.
            if (name.equals("DocumentPropertyValues")) {

              int eventTypeList = parser.next();
              while (!((eventTypeList == XmlPullParser.END_DOCUMENT) || (eventTypeList == XmlPullParser.END_TAG))) {

                if (eventTypeList == XmlPullParser.START_TAG) {

                  // Created from inside an inner instance, so the item is bound to the same outer
                  // object as this one.
                  DocumentPropertyValue listItem = new DocumentPropertyValue();
                  listItem.unpack(parser);
                  m_DocumentPropertyValues.add(listItem);

                }

                eventTypeList = parser.next();

              }

            }

            else if (name.equals("DocumentVersionId")) m_DocumentVersionId = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("FolderDocumentId")) m_FolderDocumentId = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("FolderDocumentObjectClassLists")) {

              // Class lists are collected in document order; repeated entries are kept as separate
              // items.
              int eventTypeList = parser.next();
              while (!((eventTypeList == XmlPullParser.END_DOCUMENT) || (eventTypeList == XmlPullParser.END_TAG))) {

                if (eventTypeList == XmlPullParser.START_TAG) {

                  FolderDocumentObjectClassList listItem = new FolderDocumentObjectClassList();
                  listItem.unpack(parser);
                  m_FolderDocumentObjectClassLists.add(listItem);

                }

                eventTypeList = parser.next();

              }

            }

            else if (name.equals("FolderDocumentObjectCreateTime")) m_FolderDocumentObjectCreateTime = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("FolderDocumentObjectDisplayMode")) m_FolderDocumentObjectDisplayMode = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("FolderDocumentObjectFunctions")) {

              // Per-object functions go into this object's own list, separate from the outer list
              // of the same type.
              int eventTypeList = parser.next();
              while (!((eventTypeList == XmlPullParser.END_DOCUMENT) || (eventTypeList == XmlPullParser.END_TAG))) {

                if (eventTypeList == XmlPullParser.START_TAG) {

                  FolderDocumentObjectFunction listItem = new FolderDocumentObjectFunction();
                  listItem.unpack(parser);
                  m_FolderDocumentObjectFunctions.add(listItem);

                }

                eventTypeList = parser.next();

              }

            }

            else if (name.equals("FolderDocumentObjectId")) m_FolderDocumentObjectId = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("FolderDocumentObjectProperties")) {

              // Children here become FolderDocumentObjectPropertyOverrule items, not
              // FolderDocumentObjectProperty items.
              int eventTypeList = parser.next();
              while (!((eventTypeList == XmlPullParser.END_DOCUMENT) || (eventTypeList == XmlPullParser.END_TAG))) {

                if (eventTypeList == XmlPullParser.START_TAG) {

                  FolderDocumentObjectPropertyOverrule listItem = new FolderDocumentObjectPropertyOverrule();
                  listItem.unpack(parser);
                  m_FolderDocumentObjectProperties.add(listItem);

                }

                eventTypeList = parser.next();

              }

            }

            else if (name.equals("FolderDocumentObjectTags")) {

              // Each tag carries a name, a text and a background color.
              int eventTypeList = parser.next();
              while (!((eventTypeList == XmlPullParser.END_DOCUMENT) || (eventTypeList == XmlPullParser.END_TAG))) {

                if (eventTypeList == XmlPullParser.START_TAG) {

                  FolderDocumentObjectTag listItem = new FolderDocumentObjectTag();
                  listItem.unpack(parser);
                  m_FolderDocumentObjectTags.add(listItem);

                }

                eventTypeList = parser.next();

              }

            }

            else if (name.equals("HasChildNodes")) m_HasChildNodes = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("HasFiles")) m_HasFiles = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("HasSubLists")) m_HasSubLists = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("IsReadOnly")) m_IsReadOnly = XlSerializationSupport.unpackAttribute(parser);

            else XlSerializationSupport.cleanupNode(parser);

          } // start tag

          // Moves to the next child of the object, or to its END_TAG.
          eventType = parser.next();

        } // while

      } // try

      catch(Exception e) {
        // A failure anywhere in this object's subtree ends as UnpackingFailed, and the object is
        // then not added to the outer list.
        throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
      }

    } // unpack


    /**
     * Live list of the top-level property values; nested values hang below each item.
     */
    public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
    {
      return m_DocumentPropertyValues;
    }


    public boolean isNullDocumentVersionId()
    {
      return (m_DocumentVersionId == null);
    }


    /**
     * Returns the version id text as stored; absence throws ElementIsNull.
     */
    public String getDocumentVersionId() throws XlException
    {
      if (m_DocumentVersionId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentVersionId");
      else return m_DocumentVersionId;
    }


    public void setDocumentVersionId(String value)
    {
      m_DocumentVersionId = value;
    }


    public void resetDocumentVersionId()
    {
      m_DocumentVersionId = null;
    }


    public boolean isNullFolderDocumentId()
    {
      return (m_FolderDocumentId == null);
    }


    public String getFolderDocumentId() throws XlException
    {
      if (m_FolderDocumentId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
      else return m_FolderDocumentId;
    }


    public void setFolderDocumentId(String value)
    {
      m_FolderDocumentId = value;
    }


    public void resetFolderDocumentId()
    {
      m_FolderDocumentId = null;
    }


    /**
     * Live list of class-list entries in document order.
     */
    public ArrayList<FolderDocumentObjectClassList> getFolderDocumentObjectClassLists()
    {
      return m_FolderDocumentObjectClassLists;
    }


    public boolean isNullFolderDocumentObjectCreateTime()
    {
      return (m_FolderDocumentObjectCreateTime == null);
    }


    /**
     * The text must match the pattern yyyy/MM/dd HH:mm:ss:SSS, with a colon before the
     * milliseconds. A mismatch throws
     * InvalidDateTimeValue with the raw text. The default time zone is used both here and in the
     * setters.
     */
    public java.util.Date getFolderDocumentObjectCreateTime() throws XlException
    {
      // The absence check comes before any parsing, so a missing value throws ElementIsNull rather
      // than InvalidDateTimeValue.
      if (m_FolderDocumentObjectCreateTime == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectCreateTime");
      else
      {
        try {
          // SimpleDateFormat is lenient by default, so out-of-range fields roll over; a month of
          // 13, for example, moves into the next year. parse(String) stops once the pattern is
          // matched and ignores any trailing text. A new formatter is built on each call, so no
          // formatter instance is shared between calls.
          return new java.text.SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").parse(m_FolderDocumentObjectCreateTime);
        }
        catch(Exception e) {  throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_FolderDocumentObjectCreateTime); }
      }
    }


    /**
     * Writes the Date's own milliseconds through the SSS field, padded to three digits, so 5 ms is
     * written as 005.
     */
    public void setFolderDocumentObjectCreateTime(java.util.Date value)
    {
      m_FolderDocumentObjectCreateTime = new java.text.SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").format(value);
    }


    /**
     * Adds the millisecond field after the seconds. %03d pads to at least three
     * digits: 7 gives ":007", 1234 gives ":1234", and -5 gives "-05" after the colon.
     */
    public void setFolderDocumentObjectCreateTime(java.util.Date value, int milliseconds)
    {
      // The seconds-only pattern drops the Date's own milliseconds, and the milliseconds argument
      // replaces them.
      m_FolderDocumentObjectCreateTime = new java.text.SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss").format(value) + String.format(":%03d", milliseconds);
    }


    /**
     * Clears the stored text; the getter then throws ElementIsNull.
     */
    public void resetFolderDocumentObjectCreateTime()
    {
      m_FolderDocumentObjectCreateTime = null;
    }


    public boolean isNullFolderDocumentObjectDisplayMode()
    {
      return (m_FolderDocumentObjectDisplayMode == null);
    }


    /**
     * Converts through FolderDocumentObjectDisplayMode.fromString on each call, in the same way as
     * the function display mode.
     */
    public FolderDocumentObjectDisplayMode getFolderDocumentObjectDisplayMode() throws XlException
    {
      if (m_FolderDocumentObjectDisplayMode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectDisplayMode");
      else return FolderDocumentObjectDisplayMode.fromString(m_FolderDocumentObjectDisplayMode);
    }


    /**
     * Stores value.getValue() as text; a null value throws NullPointerException.
     */
    public void setFolderDocumentObjectDisplayMode(FolderDocumentObjectDisplayMode value)
    {
      m_FolderDocumentObjectDisplayMode = value.getValue().toString();
    }


    public void resetFolderDocumentObjectDisplayMode()
    {
      m_FolderDocumentObjectDisplayMode = null;
    }


    /**
     * Live list of this object's own functions.
     */
    public ArrayList<FolderDocumentObjectFunction> getFolderDocumentObjectFunctions()
    {
      return m_FolderDocumentObjectFunctions;
    }


    public boolean isNullFolderDocumentObjectId()
    {
      return (m_FolderDocumentObjectId == null);
    }


    /**
     * Returns the id text as stored; absence throws ElementIsNull.
     */
    public String getFolderDocumentObjectId() throws XlException
    {
      if (m_FolderDocumentObjectId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");
      else return m_FolderDocumentObjectId;
    }


    public void setFolderDocumentObjectId(String value)
    {
      m_FolderDocumentObjectId = value;
    }


    public void resetFolderDocumentObjectId()
    {
      m_FolderDocumentObjectId = null;
    }


    /**
     * Returns overrule items, not FolderDocumentObjectProperty items, even though the element name
     * matches the outer object's list.
     */
    public ArrayList<FolderDocumentObjectPropertyOverrule> getFolderDocumentObjectProperties()
    {
      return m_FolderDocumentObjectProperties;
    }


    /**
     * Live list of tags in document order.
     */
    public ArrayList<FolderDocumentObjectTag> getFolderDocumentObjectTags()
    {
      return m_FolderDocumentObjectTags;
    }


    public boolean isNullHasChildNodes()
    {
      return (m_HasChildNodes == null);
    }


    /**
     * A stored True reads back as true, and a stored 1 reads back as false, since only the word
     * true in any case is accepted.
     */
    public Boolean getHasChildNodes() throws XlException
    {
      if (m_HasChildNodes == null) throw new XlException(XlGenericExceptions.ElementIsNull, "HasChildNodes");
      else return new Boolean(m_HasChildNodes);
    }


    /**
     * Stores true or false in lower case; a null argument throws NullPointerException.
     */
    public void setHasChildNodes(Boolean value)
    {
      m_HasChildNodes = value.toString();
    }


    public void resetHasChildNodes()
    {
      m_HasChildNodes = null;
    }


    public boolean isNullHasFiles()
    {
      return (m_HasFiles == null);
    }


    /**
     * Same Boolean conversion as getHasChildNodes.
     */
    public Boolean getHasFiles() throws XlException
    {
      if (m_HasFiles == null) throw new XlException(XlGenericExceptions.ElementIsNull, "HasFiles");
      else return new Boolean(m_HasFiles);
    }


    public void setHasFiles(Boolean value)
    {
      m_HasFiles = value.toString();
    }


    public void resetHasFiles()
    {
      m_HasFiles = null;
    }


    public boolean isNullHasSubLists()
    {
      return (m_HasSubLists == null);
    }


    /**
     * Same Boolean conversion; absence throws ElementIsNull.
     */
    public Boolean getHasSubLists() throws XlException
    {
      if (m_HasSubLists == null) throw new XlException(XlGenericExceptions.ElementIsNull, "HasSubLists");
      else return new Boolean(m_HasSubLists);
    }


    public void setHasSubLists(Boolean value)
    {
      m_HasSubLists = value.toString();
    }


    public void resetHasSubLists()
    {
      m_HasSubLists = null;
    }


    public boolean isNullIsReadOnly()
    {
      return (m_IsReadOnly == null);
    }


    /**
     * Same Boolean conversion as the other flags of this object.
     */
    public Boolean getIsReadOnly() throws XlException
    {
      if (m_IsReadOnly == null) throw new XlException(XlGenericExceptions.ElementIsNull, "IsReadOnly");
      else return new Boolean(m_IsReadOnly);
    }


    public void setIsReadOnly(Boolean value)
    {
      m_IsReadOnly = value.toString();
    }


    public void resetIsReadOnly()
    {
      m_IsReadOnly = null;
    }


  } // FolderDocumentObject


  /**
   * One ResultSetProperties entry: a SearchProperty text and a count parsed as Long on request.
   */
  public class SearchProperty implements java.io.Serializable
  {
    private String m_SearchProperty = null;
    private String m_SearchPropertyCount = null;


    public void reset()
    {
      m_SearchProperty = null;
      m_SearchPropertyCount = null;
    }


    /**
     * Reads two known children; anything else goes to cleanupNode.
     */
    public void unpack(XmlPullParser parser) throws XlException
    {
      try {

        reset();

        int eventType = parser.next();

        while (!((eventType == XmlPullParser.END_DOCUMENT) || (eventType == XmlPullParser.END_TAG))) {
          if (eventType == XmlPullParser.START_TAG) {

            String name = parser.getName();

            // A child named SearchProperty matches even though the item element may carry the same
            // name. The item's own start tag was consumed by the first next(), so it never reaches
            // this branch.
            if (name.equals("SearchProperty")) m_SearchProperty = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("SearchPropertyCount")) m_SearchPropertyCount = XlSerializationSupport.unpackAttribute(parser);

            else XlSerializationSupport.cleanupNode(parser);

          } // start tag

          eventType = parser.next();

        } // while

      } // try

      catch(Exception e) {
        throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
      }

    } // unpack


    public boolean isNullSearchProperty()
    {
      return (m_SearchProperty == null);
    }


    public String getSearchProperty() throws XlException
    {
      if (m_SearchProperty == null) throw new XlException(XlGenericExceptions.ElementIsNull, "SearchProperty");
      else return m_SearchProperty;
    }


    public void setSearchProperty(String value)
    {
      m_SearchProperty = value;
    }


    public void resetSearchProperty()
    {
      m_SearchProperty = null;
    }


    public boolean isNullSearchPropertyCount()
    {
      return (m_SearchPropertyCount == null);
    }


    /**
     * Parses the count as Long; non-numeric text throws NumberFormatException.
     */
    public Long getSearchPropertyCount() throws XlException
    {
      if (m_SearchPropertyCount == null) throw new XlException(XlGenericExceptions.ElementIsNull, "SearchPropertyCount");
      else return new Long(m_SearchPropertyCount);
    }


    public void setSearchPropertyCount(Long value)
    {
      // Stores decimal text; a null argument throws NullPointerException.
      m_SearchPropertyCount = value.toString();
    }


    public void resetSearchPropertyCount()
    {
      m_SearchPropertyCount = null;
    }


  } // SearchProperty


  /**
   * One tag on a FolderDocumentObject: a name and a text as plain strings, plus a background color
   * parsed as Long.
   */
  public class FolderDocumentObjectTag implements java.io.Serializable
  {
    private String m_FolderDocumentObjectTagBackgroundColor = null;
    private String m_FolderDocumentObjectTagName = null;
    private String m_FolderDocumentObjectTagText = null;


    public void reset()
    {
      m_FolderDocumentObjectTagBackgroundColor = null;
      m_FolderDocumentObjectTagName = null;
      m_FolderDocumentObjectTagText = null;
    }


    /**
     * Reads name, text and background color; other children go to cleanupNode.
     */
    public void unpack(XmlPullParser parser) throws XlException
    {
      try {

        reset();

        int eventType = parser.next();

        while (!((eventType == XmlPullParser.END_DOCUMENT) || (eventType == XmlPullParser.END_TAG))) {
          if (eventType == XmlPullParser.START_TAG) {

            String name = parser.getName();

            if (name.equals("FolderDocumentObjectTagBackgroundColor")) m_FolderDocumentObjectTagBackgroundColor = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("FolderDocumentObjectTagName")) m_FolderDocumentObjectTagName = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("FolderDocumentObjectTagText")) m_FolderDocumentObjectTagText = XlSerializationSupport.unpackAttribute(parser);

            else XlSerializationSupport.cleanupNode(parser);

          } // start tag

          eventType = parser.next();

        } // while

      } // try

      catch(Exception e) {
        throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
      }

    } // unpack


    public boolean isNullFolderDocumentObjectTagBackgroundColor()
    {
      return (m_FolderDocumentObjectTagBackgroundColor == null);
    }


    /**
     * Parses the stored color text as Long; absence throws ElementIsNull.
     */
    public Long getFolderDocumentObjectTagBackgroundColor() throws XlException
    {
      if (m_FolderDocumentObjectTagBackgroundColor == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectTagBackgroundColor");
      else return new Long(m_FolderDocumentObjectTagBackgroundColor);
    }


    public void setFolderDocumentObjectTagBackgroundColor(Long value)
    {
      m_FolderDocumentObjectTagBackgroundColor = value.toString();
    }


    public void resetFolderDocumentObjectTagBackgroundColor()
    {
      m_FolderDocumentObjectTagBackgroundColor = null;
    }


    public boolean isNullFolderDocumentObjectTagName()
    {
      return (m_FolderDocumentObjectTagName == null);
    }


    public String getFolderDocumentObjectTagName() throws XlException
    {
      if (m_FolderDocumentObjectTagName == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectTagName");
      else return m_FolderDocumentObjectTagName;
    }


    public void setFolderDocumentObjectTagName(String value)
    {
      m_FolderDocumentObjectTagName = value;
    }


    public void resetFolderDocumentObjectTagName()
    {
      m_FolderDocumentObjectTagName = null;
    }


    public boolean isNullFolderDocumentObjectTagText()
    {
      return (m_FolderDocumentObjectTagText == null);
    }


    public String getFolderDocumentObjectTagText() throws XlException
    {
      if (m_FolderDocumentObjectTagText == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectTagText");
      else return m_FolderDocumentObjectTagText;
    }


    public void setFolderDocumentObjectTagText(String value)
    {
      m_FolderDocumentObjectTagText = value;
    }


    public void resetFolderDocumentObjectTagText()
    {
      m_FolderDocumentObjectTagText = null;
    }


  } // FolderDocumentObjectTag


  /**
   * A per-object property setting, read from a FolderDocumentObject's
   * FolderDocumentObjectProperties wrapper: a property code, two colors and a display mode, with
   * no description field.
   */
  public class FolderDocumentObjectPropertyOverrule implements java.io.Serializable
  {
    private String m_DocumentPropertyCode = null;
    private String m_FolderDocumentObjectPropertyBackgroundColor = null;
    private String m_FolderDocumentObjectPropertyDisplayMode = null;
    private String m_FolderDocumentObjectPropertyForegroundColor = null;


    public void reset()
    {
      m_DocumentPropertyCode = null;
      m_FolderDocumentObjectPropertyBackgroundColor = null;
      m_FolderDocumentObjectPropertyDisplayMode = null;
      m_FolderDocumentObjectPropertyForegroundColor = null;
    }


    /**
     * Reads the four known children. A DocumentPropertyDescription child is passed to cleanupNode
     * and not stored here.
     */
    public void unpack(XmlPullParser parser) throws XlException
    {
      try {

        reset();

        int eventType = parser.next();

        while (!((eventType == XmlPullParser.END_DOCUMENT) || (eventType == XmlPullParser.END_TAG))) {
          if (eventType == XmlPullParser.START_TAG) {

            String name = parser.getName();

            if (name.equals("DocumentPropertyCode")) m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("FolderDocumentObjectPropertyBackgroundColor")) m_FolderDocumentObjectPropertyBackgroundColor = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("FolderDocumentObjectPropertyDisplayMode")) m_FolderDocumentObjectPropertyDisplayMode = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("FolderDocumentObjectPropertyForegroundColor")) m_FolderDocumentObjectPropertyForegroundColor = XlSerializationSupport.unpackAttribute(parser);

            else XlSerializationSupport.cleanupNode(parser);

          } // start tag

          eventType = parser.next();

        } // while

      } // try

      catch(Exception e) {
        throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
      }

    } // unpack


    public boolean isNullDocumentPropertyCode()
    {
      return (m_DocumentPropertyCode == null);
    }


    public String getDocumentPropertyCode() throws XlException
    {
      if (m_DocumentPropertyCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
      else return m_DocumentPropertyCode;
    }


    public void setDocumentPropertyCode(String value)
    {
      m_DocumentPropertyCode = value;
    }


    public void resetDocumentPropertyCode()
    {
      m_DocumentPropertyCode = null;
    }


    public boolean isNullFolderDocumentObjectPropertyBackgroundColor()
    {
      return (m_FolderDocumentObjectPropertyBackgroundColor == null);
    }


    public Long getFolderDocumentObjectPropertyBackgroundColor() throws XlException
    {
      if (m_FolderDocumentObjectPropertyBackgroundColor == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectPropertyBackgroundColor");
      else return new Long(m_FolderDocumentObjectPropertyBackgroundColor);
    }


    public void setFolderDocumentObjectPropertyBackgroundColor(Long value)
    {
      m_FolderDocumentObjectPropertyBackgroundColor = value.toString();
    }


    public void resetFolderDocumentObjectPropertyBackgroundColor()
    {
      m_FolderDocumentObjectPropertyBackgroundColor = null;
    }


    public boolean isNullFolderDocumentObjectPropertyDisplayMode()
    {
      return (m_FolderDocumentObjectPropertyDisplayMode == null);
    }


    /**
     * Converts through FolderDocumentObjectPropertyDisplayMode.fromString on each call; absence
     * throws ElementIsNull first.
     */
    public FolderDocumentObjectPropertyDisplayMode getFolderDocumentObjectPropertyDisplayMode() throws XlException
    {
      if (m_FolderDocumentObjectPropertyDisplayMode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectPropertyDisplayMode");
      else return FolderDocumentObjectPropertyDisplayMode.fromString(m_FolderDocumentObjectPropertyDisplayMode);
    }


    /**
     * Stores value.getValue() as text; a null value throws NullPointerException.
     */
    public void setFolderDocumentObjectPropertyDisplayMode(FolderDocumentObjectPropertyDisplayMode value)
    {
      m_FolderDocumentObjectPropertyDisplayMode = value.getValue().toString();
    }


    public void resetFolderDocumentObjectPropertyDisplayMode()
    {
      m_FolderDocumentObjectPropertyDisplayMode = null;
    }


    public boolean isNullFolderDocumentObjectPropertyForegroundColor()
    {
      return (m_FolderDocumentObjectPropertyForegroundColor == null);
    }


    public Long getFolderDocumentObjectPropertyForegroundColor() throws XlException
    {
      if (m_FolderDocumentObjectPropertyForegroundColor == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectPropertyForegroundColor");
      else return new Long(m_FolderDocumentObjectPropertyForegroundColor);
    }


    public void setFolderDocumentObjectPropertyForegroundColor(Long value)
    {
      m_FolderDocumentObjectPropertyForegroundColor = value.toString();
    }


    public void resetFolderDocumentObjectPropertyForegroundColor()
    {
      m_FolderDocumentObjectPropertyForegroundColor = null;
    }


  } // FolderDocumentObjectPropertyOverrule


  /**
   * One class-list entry of a FolderDocumentObject: a list id kept as text and a display mode
   * converted through FolderDocumentObjectClassListDisplayMode.
   */
  public class FolderDocumentObjectClassList implements java.io.Serializable
  {
    private String m_FolderDocumentClassListId = null;
    private String m_FolderDocumentObjectClassListDisplayMode = null;


    public void reset()
    {
      m_FolderDocumentClassListId = null;
      m_FolderDocumentObjectClassListDisplayMode = null;
    }


    /**
     * Reads the id and display mode; other children go to cleanupNode.
     */
    public void unpack(XmlPullParser parser) throws XlException
    {
      try {

        reset();

        int eventType = parser.next();

        while (!((eventType == XmlPullParser.END_DOCUMENT) || (eventType == XmlPullParser.END_TAG))) {
          if (eventType == XmlPullParser.START_TAG) {

            String name = parser.getName();

            if (name.equals("FolderDocumentClassListId")) m_FolderDocumentClassListId = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("FolderDocumentObjectClassListDisplayMode")) m_FolderDocumentObjectClassListDisplayMode = XlSerializationSupport.unpackAttribute(parser);

            else XlSerializationSupport.cleanupNode(parser);

          } // start tag

          eventType = parser.next();

        } // while

      } // try

      catch(Exception e) {
        throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
      }

    } // unpack


    public boolean isNullFolderDocumentClassListId()
    {
      return (m_FolderDocumentClassListId == null);
    }


    public String getFolderDocumentClassListId() throws XlException
    {
      if (m_FolderDocumentClassListId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListId");
      else return m_FolderDocumentClassListId;
    }


    public void setFolderDocumentClassListId(String value)
    {
      m_FolderDocumentClassListId = value;
    }


    public void resetFolderDocumentClassListId()
    {
      m_FolderDocumentClassListId = null;
    }


    public boolean isNullFolderDocumentObjectClassListDisplayMode()
    {
      return (m_FolderDocumentObjectClassListDisplayMode == null);
    }


    /**
     * Converts the stored text through fromString on each call; absence throws ElementIsNull.
     */
    public FolderDocumentObjectClassListDisplayMode getFolderDocumentObjectClassListDisplayMode() throws XlException
    {
      if (m_FolderDocumentObjectClassListDisplayMode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectClassListDisplayMode");
      else return FolderDocumentObjectClassListDisplayMode.fromString(m_FolderDocumentObjectClassListDisplayMode);
    }


    public void setFolderDocumentObjectClassListDisplayMode(FolderDocumentObjectClassListDisplayMode value)
    {
      m_FolderDocumentObjectClassListDisplayMode = value.getValue().toString();
    }


    public void resetFolderDocumentObjectClassListDisplayMode()
    {
      m_FolderDocumentObjectClassListDisplayMode = null;
    }


  } // FolderDocumentObjectClassList


  /**
   * A property value that can hold further values of its own type, forming a tree of any depth.
   * unpack recurses once per nesting level, so stack use grows with the depth of the XML.
   */
  public class DocumentPropertyValue implements java.io.Serializable
  {
    private String m_DocumentPropertyCode = null;
    private String m_DocumentPropertyValue = null;
    /**
     * Child values, empty for a leaf and cleared in place by reset.
     */
    private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();


    /**
     * Clears only this item's own list; nested items are removed from it rather than reset one by
     * one.
     */
    public void reset()
    {
      m_DocumentPropertyCode = null;
      m_DocumentPropertyValue = null;
      m_DocumentPropertyValues.clear();
    }


    /**
     * Reads a code, a value and an optional nested DocumentPropertyValues wrapper.
     */
    public void unpack(XmlPullParser parser) throws XlException
    {
      try {

        reset();

        int eventType = parser.next();

        while (!((eventType == XmlPullParser.END_DOCUMENT) || (eventType == XmlPullParser.END_TAG))) {
          if (eventType == XmlPullParser.START_TAG) {

            String name = parser.getName();

            if (name.equals("DocumentPropertyCode")) m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("DocumentPropertyValue")) m_DocumentPropertyValue = XlSerializationSupport.unpackAttribute(parser);

            else if (name.equals("DocumentPropertyValues")) {

              // The same inner loop as at object level, but run from inside a value, so a value
              // two levels down is reached through two nested unpack calls.
              int eventTypeList = parser.next();
              while (!((eventTypeList == XmlPullParser.END_DOCUMENT) || (eventTypeList == XmlPullParser.END_TAG))) {

                if (eventTypeList == XmlPullParser.START_TAG) {

                  // Created from within an inner instance, so the nested item is bound to the same
                  // outer object as its parent.
                  DocumentPropertyValue listItem = new DocumentPropertyValue();
                  // Recursive call, which returns on the nested item's END_TAG.
                  listItem.unpack(parser);
                  m_DocumentPropertyValues.add(listItem);

                }

                eventTypeList = parser.next();

              }

            }

            else XlSerializationSupport.cleanupNode(parser);

          } // start tag

          eventType = parser.next();

        } // while

      } // try

      catch(Exception e) {
        // A failure at any depth surfaces here as UnpackingFailed, and the failing nested item is
        // not added to its parent's list.
        throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
      }

    } // unpack


    public boolean isNullDocumentPropertyCode()
    {
      return (m_DocumentPropertyCode == null);
    }


    public String getDocumentPropertyCode() throws XlException
    {
      if (m_DocumentPropertyCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
      else return m_DocumentPropertyCode;
    }


    public void setDocumentPropertyCode(String value)
    {
      m_DocumentPropertyCode = value;
    }


    public void resetDocumentPropertyCode()
    {
      m_DocumentPropertyCode = null;
    }


    public boolean isNullDocumentPropertyValue()
    {
      return (m_DocumentPropertyValue == null);
    }


    /**
     * Returns the value text as stored; absence throws ElementIsNull.
     */
    public String getDocumentPropertyValue() throws XlException
    {
      if (m_DocumentPropertyValue == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");
      else return m_DocumentPropertyValue;
    }


    public void setDocumentPropertyValue(String value)
    {
      m_DocumentPropertyValue = value;
    }


    public void resetDocumentPropertyValue()
    {
      m_DocumentPropertyValue = null;
    }


    /**
     * Live list of nested values; it is empty when the element had no DocumentPropertyValues
     * child.
     */
    public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
    {
      return m_DocumentPropertyValues;
    }


  } // DocumentPropertyValue


} // FolderDocumentObjectControl_QueryByRuleReply
