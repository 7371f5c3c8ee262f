/*
 * Parses an XML reply, read with a pull parser, into a list of DocumentClassFunction records and
 * gives access to each record's seventeen optional values. The outer unpack walks the children of
 * the current element. On a DocumentClassFunctions element it creates one record per child element
 * and lets that record's unpack consume the child's subtree. Records keep every value as raw text:
 * typed getters convert on each read and typed setters convert back to text. Getters throw
 * XlException for absent values, so callers test isNull first, and any parsing failure surfaces as
 * XlException with UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

//--------------------------------------------------------------------------------------------------------

public class FolderDocumentObjectControl_QueryFunctionsByRuleReply implements Serializable {

  /**
   * Holds the parsed records in document order. The list is cleared, not replaced, at the start of
   * every unpack, so the same list object lasts as long as this reply.
   */
  private ArrayList<DocumentClassFunction> m_DocumentClassFunctions = new ArrayList<DocumentClassFunction>();

  //- Implementation --------------------------------------------------------------------------------------

  public FolderDocumentObjectControl_QueryFunctionsByRuleReply(XmlPullParser aParser) throws XlException {
    // Parsing starts at once, so the parser must already be on the start tag of the element whose
    // children form the reply. A failure leaves the constructor as an XlException, so no partly
    // built reply is returned.
    unpack(aParser);
  }


  public void reset() {
    // Emptying the existing list means that any list reference handed out earlier by
    // getDocumentClassFunctions also becomes empty.
    m_DocumentClassFunctions.clear();
  }

  /**
   * Reads events until the end tag that closes the element the parser was on when called, or until
   * the end of the document. Only start tags are acted on; text and whitespace between elements
   * are skipped by the next() at the bottom of the loop. Any end tag seen here ends the loop, so
   * every helper used for a child must leave the parser on that child's own end tag, or parsing
   * stops early and later siblings are lost.
   */
  public void unpack(XmlPullParser aParser) throws XlException {
    try {
      // Clearing first makes a second unpack on the same object replace the earlier records rather
      // than add to them.
      reset();
      // The first next() moves off the enclosing start tag, so the loop sees only that element's
      // children.
      int eventType = aParser.next();
      while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
        if (eventType == XmlPullParser.START_TAG) {
          String tagName = aParser.getName();
          // The match is exact and case-sensitive. If a DocumentClassFunctions element appears
          // twice, the items of both go into the same list.
          if (tagName.equals("DocumentClassFunctions")) {
            int subEventType = aParser.next();
            // This inner loop ends on the end tag of DocumentClassFunctions, and the outer next()
            // below then moves past it to the next sibling. Example: for a DocumentClassFunctions
            // element holding two item elements separated by whitespace, the text events are
            // ignored, two records are added, and the loop exits at the closing
            // DocumentClassFunctions tag.
            while (subEventType != XmlPullParser.END_DOCUMENT && subEventType != XmlPullParser.END_TAG) {
              // Any child element counts as a record; its tag name is never checked.
              if (subEventType == XmlPullParser.START_TAG) {
                // DocumentClassFunction is a non-static inner class, so it is created through this
                // reply instance and keeps a reference to it. Serializing a record therefore
                // serializes the enclosing reply along with it.
                DocumentClassFunction lElement = new DocumentClassFunction();
                // The record's unpack reads from just after the item's start tag up to its closing
                // tag and leaves the parser there for the next() below.
                lElement.unpack(aParser);
                // The record is added only after its unpack returns, so a record that fails to
                // parse is never stored; that failure still aborts the whole reply.
                m_DocumentClassFunctions.add(lElement);
              }
              subEventType = aParser.next();
            }
          }
          else {
            //- Cleanup unknown or unsupported child nodes
            //- Otherwise we could get premature end of document
            XlSerializationSupport.cleanupNode(aParser);
          }
        }
        // Advances past the child just handled, whether it was processed, skipped by cleanupNode,
        // or was a text event.
        eventType = aParser.next();
      }
    }
    catch(Exception e) {
      // Every exception is wrapped as UnpackingFailed, including an XlException from a record's
      // unpack and runtime exceptions such as a null pointer. Records added before the failure
      // stay in the list, because the reset ran only at the start.
      throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
    }
  }

  //------------------------------------------------------------------------------------------------------

  public ArrayList<DocumentClassFunction> getDocumentClassFunctions() {
    // Returns the live list rather than a copy. Changes made by the caller alter this reply, and a
    // later unpack or reset empties the caller's view too.
    return m_DocumentClassFunctions;
  }

  //-- DocumentClassFunction
  //------------------------------------------------------------------------------------------------------

  public class DocumentClassFunction implements Serializable {

    /**
     * Every value is kept as the raw text of its XML element, whatever type its getter returns.
     * Null means the element was absent in the last unpack, or the value was reset or, through a
     * string setter, set to null.
     */
    private String m_DocumentClassFunctionButtonName = null;
    private String m_DocumentClassFunctionDisplayMode = null;
    private String m_DocumentClassFunctionExtensionAllowed = null;
    private String m_DocumentClassFunctionGroupId = null;
    private String m_DocumentClassFunctionIconCode = null;
    private String m_DocumentClassFunctionId = null;
    private String m_DocumentClassFunctionName = null;
    private String m_DocumentClassFunctionPopupDescription = null;
    private String m_DocumentClassFunctionPopupTitle = null;
    private String m_DocumentClassFunctionPopupType = null;
    private String m_DocumentClassFunctionPropertyCode = null;
    private String m_DocumentClassFunctionRefreshRuleCode = null;
    private String m_DocumentClassFunctionRuleCode = null;
    private String m_DocumentClassFunctionSubsequentAction = null;
    private String m_DocumentClassFunctionType = null;
    private String m_DocumentCode = null;
    private String m_FolderDocumentId = null;

    //- Implementation -----------------------------------------------------------------------------------

    public void reset() {
      // Used by unpack so that values missing from a new element do not carry over from a previous
      // one. It has to list every field, or a field left out would keep stale text across unpacks.
      m_DocumentClassFunctionButtonName = null;
      m_DocumentClassFunctionDisplayMode = null;
      m_DocumentClassFunctionExtensionAllowed = null;
      m_DocumentClassFunctionGroupId = null;
      m_DocumentClassFunctionIconCode = null;
      m_DocumentClassFunctionId = null;
      m_DocumentClassFunctionName = null;
      m_DocumentClassFunctionPopupDescription = null;
      m_DocumentClassFunctionPopupTitle = null;
      m_DocumentClassFunctionPopupType = null;
      m_DocumentClassFunctionPropertyCode = null;
      m_DocumentClassFunctionRefreshRuleCode = null;
      m_DocumentClassFunctionRuleCode = null;
      m_DocumentClassFunctionSubsequentAction = null;
      m_DocumentClassFunctionType = null;
      m_DocumentCode = null;
      m_FolderDocumentId = null;
    }

    /**
     * Follows the same scheme as the reply's unpack, one level down: each recognised child element
     * fills one field, unknown children are skipped, and the loop ends on this record's closing
     * tag.
     */
    public void unpack(XmlPullParser aParser) throws XlException {
      try {
        // Clears all fields first, so elements absent from the XML read as null afterwards.
        reset();
        // Moves off the record's own start tag to its first child or text.
        int eventType = aParser.next();
        while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
          if (eventType == XmlPullParser.START_TAG) {
            String tagName = aParser.getName();
            // Tag names match the field names without the m_ prefix. If a tag appears twice, the
            // later value overwrites the earlier one.
            if (tagName.equals("DocumentClassFunctionButtonName")) {
              // unpackAttribute supplies this element's value. As in every branch, the loop relies
              // on the parser ending on this element's closing tag so that it continues with the
              // next sibling.
              m_DocumentClassFunctionButtonName = XlSerializationSupport.unpackAttribute(aParser);
            }
            else if (tagName.equals("DocumentClassFunctionDisplayMode")) {
              m_DocumentClassFunctionDisplayMode = XlSerializationSupport.unpackAttribute(aParser);
            }
            else if (tagName.equals("DocumentClassFunctionExtensionAllowed")) {
              m_DocumentClassFunctionExtensionAllowed = XlSerializationSupport.unpackAttribute(aParser);
            }
            else if (tagName.equals("DocumentClassFunctionGroupId")) {
              m_DocumentClassFunctionGroupId = XlSerializationSupport.unpackAttribute(aParser);
            }
            else if (tagName.equals("DocumentClassFunctionIconCode")) {
              m_DocumentClassFunctionIconCode = XlSerializationSupport.unpackAttribute(aParser);
            }
            else if (tagName.equals("DocumentClassFunctionId")) {
              m_DocumentClassFunctionId = XlSerializationSupport.unpackAttribute(aParser);
            }
            else if (tagName.equals("DocumentClassFunctionName")) {
              m_DocumentClassFunctionName = XlSerializationSupport.unpackAttribute(aParser);
            }
            else if (tagName.equals("DocumentClassFunctionPopupDescription")) {
              m_DocumentClassFunctionPopupDescription = XlSerializationSupport.unpackAttribute(aParser);
            }
            else if (tagName.equals("DocumentClassFunctionPopupTitle")) {
              m_DocumentClassFunctionPopupTitle = XlSerializationSupport.unpackAttribute(aParser);
            }
            else if (tagName.equals("DocumentClassFunctionPopupType")) {
              m_DocumentClassFunctionPopupType = XlSerializationSupport.unpackAttribute(aParser);
            }
            else if (tagName.equals("DocumentClassFunctionPropertyCode")) {
              m_DocumentClassFunctionPropertyCode = XlSerializationSupport.unpackAttribute(aParser);
            }
            else if (tagName.equals("DocumentClassFunctionRefreshRuleCode")) {
              m_DocumentClassFunctionRefreshRuleCode = XlSerializationSupport.unpackAttribute(aParser);
            }
            else if (tagName.equals("DocumentClassFunctionRuleCode")) {
              m_DocumentClassFunctionRuleCode = XlSerializationSupport.unpackAttribute(aParser);
            }
            else if (tagName.equals("DocumentClassFunctionSubsequentAction")) {
              m_DocumentClassFunctionSubsequentAction = XlSerializationSupport.unpackAttribute(aParser);
            }
            else if (tagName.equals("DocumentClassFunctionType")) {
              m_DocumentClassFunctionType = XlSerializationSupport.unpackAttribute(aParser);
            }
            else if (tagName.equals("DocumentCode")) {
              m_DocumentCode = XlSerializationSupport.unpackAttribute(aParser);
            }
            else if (tagName.equals("FolderDocumentId")) {
              m_FolderDocumentId = XlSerializationSupport.unpackAttribute(aParser);
            }
            else {
              //- Cleanup unknown or unsupported child nodes
              //- Otherwise we could get premature end of document
              XlSerializationSupport.cleanupNode(aParser);
            }
          }
          // Advances past the child just read or skipped.
          eventType = aParser.next();
        }
      }
      catch(Exception e) {
        // A failure in any field aborts the record. Fields read before the failure stay set on
        // this partly filled object, but the outer unpack does not add it to the list.
        throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
      }
    }

    //---------------------------------------------------------------------------------------------------

    public boolean isNullDocumentClassFunctionButtonName() {
      // Test this before calling the getter, which throws instead of returning null.
      return (m_DocumentClassFunctionButtonName == null);
    }

    /**
     * An absent value raises ElementIsNull with the element name, so a missing value never reaches
     * the caller as null.
     */
    public String getDocumentClassFunctionButtonName() throws XlException {
      if (m_DocumentClassFunctionButtonName == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionButtonName");
      return m_DocumentClassFunctionButtonName;
    }

    public void setDocumentClassFunctionButtonName(String aDocumentClassFunctionButtonName) {
      // A null argument is accepted and has the same effect as
      // resetDocumentClassFunctionButtonName.
      m_DocumentClassFunctionButtonName = aDocumentClassFunctionButtonName;
    }

    public void resetDocumentClassFunctionButtonName() {
      m_DocumentClassFunctionButtonName = null;
    }

    //---------------------------------------------------------------------------------------------------

    public boolean isNullDocumentClassFunctionDisplayMode() {
      return (m_DocumentClassFunctionDisplayMode == null);
    }

    /**
     * Converts the stored text on every call. Text placed here by unpack is not checked during
     * parsing, so whatever fromString does with an unrecognised value happens here, not in unpack.
     */
    public DocumentClassFunctionDisplayMode getDocumentClassFunctionDisplayMode() throws XlException {
      if (m_DocumentClassFunctionDisplayMode == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionDisplayMode");
      return DocumentClassFunctionDisplayMode.fromString(m_DocumentClassFunctionDisplayMode);
    }

    public void setDocumentClassFunctionDisplayMode(DocumentClassFunctionDisplayMode aDocumentClassFunctionDisplayMode) {
      // Stores the text form of the enum's value, in the same shape unpack would read it. Passing
      // null throws NullPointerException, so use the reset method to clear the value.
      m_DocumentClassFunctionDisplayMode = aDocumentClassFunctionDisplayMode.getValue().toString();
    }

    public void resetDocumentClassFunctionDisplayMode() {
      m_DocumentClassFunctionDisplayMode = null;
    }

    //---------------------------------------------------------------------------------------------------

    public boolean isNullDocumentClassFunctionExtensionAllowed() {
      return (m_DocumentClassFunctionExtensionAllowed == null);
    }

    public Boolean getDocumentClassFunctionExtensionAllowed() throws XlException {
      if (m_DocumentClassFunctionExtensionAllowed == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionExtensionAllowed");
      // new Boolean(String) yields true only for the text "true" in any letter case; any other
      // text yields false rather than an error. Example: "TRUE" gives true, while "1" or "yes"
      // gives false.
      return new Boolean(m_DocumentClassFunctionExtensionAllowed);
    }

    public void setDocumentClassFunctionExtensionAllowed(Boolean aDocumentClassFunctionExtensionAllowed) {
      // Stores "true" or "false", which the getter reads back unchanged. A null argument throws
      // NullPointerException; clear the value with the reset method instead.
      m_DocumentClassFunctionExtensionAllowed = aDocumentClassFunctionExtensionAllowed.toString();
    }

    public void resetDocumentClassFunctionExtensionAllowed() {
      m_DocumentClassFunctionExtensionAllowed = null;
    }

    //---------------------------------------------------------------------------------------------------

    public boolean isNullDocumentClassFunctionGroupId() {
      return (m_DocumentClassFunctionGroupId == null);
    }

    /**
     * Returns the stored text as is, with no trimming or format check.
     */
    public String getDocumentClassFunctionGroupId() throws XlException {
      if (m_DocumentClassFunctionGroupId == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionGroupId");
      return m_DocumentClassFunctionGroupId;
    }

    public void setDocumentClassFunctionGroupId(String aDocumentClassFunctionGroupId) {
      // Like the other string setters, this stores the argument directly, so null here equals a
      // reset.
      m_DocumentClassFunctionGroupId = aDocumentClassFunctionGroupId;
    }

    public void resetDocumentClassFunctionGroupId() {
      m_DocumentClassFunctionGroupId = null;
    }

    //---------------------------------------------------------------------------------------------------

    public boolean isNullDocumentClassFunctionIconCode() {
      return (m_DocumentClassFunctionIconCode == null);
    }

    public String getDocumentClassFunctionIconCode() throws XlException {
      if (m_DocumentClassFunctionIconCode == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionIconCode");
      return m_DocumentClassFunctionIconCode;
    }

    public void setDocumentClassFunctionIconCode(String aDocumentClassFunctionIconCode) {
      m_DocumentClassFunctionIconCode = aDocumentClassFunctionIconCode;
    }

    public void resetDocumentClassFunctionIconCode() {
      m_DocumentClassFunctionIconCode = null;
    }

    //---------------------------------------------------------------------------------------------------

    public boolean isNullDocumentClassFunctionId() {
      return (m_DocumentClassFunctionId == null);
    }

    /**
     * Like the other string getters, this returns exactly the text unpack read or the last setter
     * stored.
     */
    public String getDocumentClassFunctionId() throws XlException {
      if (m_DocumentClassFunctionId == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionId");
      return m_DocumentClassFunctionId;
    }

    public void setDocumentClassFunctionId(String aDocumentClassFunctionId) {
      m_DocumentClassFunctionId = aDocumentClassFunctionId;
    }

    public void resetDocumentClassFunctionId() {
      m_DocumentClassFunctionId = null;
    }

    //---------------------------------------------------------------------------------------------------

    public boolean isNullDocumentClassFunctionName() {
      return (m_DocumentClassFunctionName == null);
    }

    public String getDocumentClassFunctionName() throws XlException {
      if (m_DocumentClassFunctionName == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionName");
      return m_DocumentClassFunctionName;
    }

    public void setDocumentClassFunctionName(String aDocumentClassFunctionName) {
      m_DocumentClassFunctionName = aDocumentClassFunctionName;
    }

    public void resetDocumentClassFunctionName() {
      m_DocumentClassFunctionName = null;
    }

    //---------------------------------------------------------------------------------------------------

    public boolean isNullDocumentClassFunctionPopupDescription() {
      return (m_DocumentClassFunctionPopupDescription == null);
    }

    public String getDocumentClassFunctionPopupDescription() throws XlException {
      if (m_DocumentClassFunctionPopupDescription == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionPopupDescription");
      return m_DocumentClassFunctionPopupDescription;
    }

    public void setDocumentClassFunctionPopupDescription(String aDocumentClassFunctionPopupDescription) {
      m_DocumentClassFunctionPopupDescription = aDocumentClassFunctionPopupDescription;
    }

    public void resetDocumentClassFunctionPopupDescription() {
      m_DocumentClassFunctionPopupDescription = null;
    }

    //---------------------------------------------------------------------------------------------------

    public boolean isNullDocumentClassFunctionPopupTitle() {
      return (m_DocumentClassFunctionPopupTitle == null);
    }

    public String getDocumentClassFunctionPopupTitle() throws XlException {
      if (m_DocumentClassFunctionPopupTitle == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionPopupTitle");
      return m_DocumentClassFunctionPopupTitle;
    }

    public void setDocumentClassFunctionPopupTitle(String aDocumentClassFunctionPopupTitle) {
      m_DocumentClassFunctionPopupTitle = aDocumentClassFunctionPopupTitle;
    }

    public void resetDocumentClassFunctionPopupTitle() {
      m_DocumentClassFunctionPopupTitle = null;
    }

    //---------------------------------------------------------------------------------------------------

    public boolean isNullDocumentClassFunctionPopupType() {
      return (m_DocumentClassFunctionPopupType == null);
    }

    /**
     * Converts on read, as the display mode getter does, but through
     * DocumentClassFunctionPopupType.fromString.
     */
    public DocumentClassFunctionPopupType getDocumentClassFunctionPopupType() throws XlException {
      if (m_DocumentClassFunctionPopupType == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionPopupType");
      return DocumentClassFunctionPopupType.fromString(m_DocumentClassFunctionPopupType);
    }

    public void setDocumentClassFunctionPopupType(DocumentClassFunctionPopupType aDocumentClassFunctionPopupType) {
      // Unlike the string setters, this does not accept null; clear the value with
      // resetDocumentClassFunctionPopupType.
      m_DocumentClassFunctionPopupType = aDocumentClassFunctionPopupType.getValue().toString();
    }

    public void resetDocumentClassFunctionPopupType() {
      m_DocumentClassFunctionPopupType = null;
    }

    //---------------------------------------------------------------------------------------------------

    public boolean isNullDocumentClassFunctionPropertyCode() {
      return (m_DocumentClassFunctionPropertyCode == null);
    }

    public String getDocumentClassFunctionPropertyCode() throws XlException {
      if (m_DocumentClassFunctionPropertyCode == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionPropertyCode");
      return m_DocumentClassFunctionPropertyCode;
    }

    public void setDocumentClassFunctionPropertyCode(String aDocumentClassFunctionPropertyCode) {
      m_DocumentClassFunctionPropertyCode = aDocumentClassFunctionPropertyCode;
    }

    public void resetDocumentClassFunctionPropertyCode() {
      m_DocumentClassFunctionPropertyCode = null;
    }

    //---------------------------------------------------------------------------------------------------

    public boolean isNullDocumentClassFunctionRefreshRuleCode() {
      return (m_DocumentClassFunctionRefreshRuleCode == null);
    }

    /**
     * Kept separate from the rule code below. Each is read from its own element, and neither
     * getter falls back to the other's value.
     */
    public String getDocumentClassFunctionRefreshRuleCode() throws XlException {
      if (m_DocumentClassFunctionRefreshRuleCode == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionRefreshRuleCode");
      return m_DocumentClassFunctionRefreshRuleCode;
    }

    public void setDocumentClassFunctionRefreshRuleCode(String aDocumentClassFunctionRefreshRuleCode) {
      m_DocumentClassFunctionRefreshRuleCode = aDocumentClassFunctionRefreshRuleCode;
    }

    public void resetDocumentClassFunctionRefreshRuleCode() {
      m_DocumentClassFunctionRefreshRuleCode = null;
    }

    //---------------------------------------------------------------------------------------------------

    public boolean isNullDocumentClassFunctionRuleCode() {
      return (m_DocumentClassFunctionRuleCode == null);
    }

    /**
     * Throws when the element was absent, even if the refresh rule code is present.
     */
    public String getDocumentClassFunctionRuleCode() throws XlException {
      if (m_DocumentClassFunctionRuleCode == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionRuleCode");
      return m_DocumentClassFunctionRuleCode;
    }

    public void setDocumentClassFunctionRuleCode(String aDocumentClassFunctionRuleCode) {
      m_DocumentClassFunctionRuleCode = aDocumentClassFunctionRuleCode;
    }

    public void resetDocumentClassFunctionRuleCode() {
      m_DocumentClassFunctionRuleCode = null;
    }

    //---------------------------------------------------------------------------------------------------

    public boolean isNullDocumentClassFunctionSubsequentAction() {
      return (m_DocumentClassFunctionSubsequentAction == null);
    }

    public DocumentClassFunctionSubsequentAction getDocumentClassFunctionSubsequentAction() throws XlException {
      if (m_DocumentClassFunctionSubsequentAction == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionSubsequentAction");
      // Conversion through DocumentClassFunctionSubsequentAction.fromString happens on each call,
      // so the result reflects the text stored at that moment.
      return DocumentClassFunctionSubsequentAction.fromString(m_DocumentClassFunctionSubsequentAction);
    }

    public void setDocumentClassFunctionSubsequentAction(DocumentClassFunctionSubsequentAction aDocumentClassFunctionSubsequentAction) {
      // Dereferences the argument, so null throws NullPointerException; use
      // resetDocumentClassFunctionSubsequentAction to clear the value.
      m_DocumentClassFunctionSubsequentAction = aDocumentClassFunctionSubsequentAction.getValue().toString();
    }

    public void resetDocumentClassFunctionSubsequentAction() {
      m_DocumentClassFunctionSubsequentAction = null;
    }

    //---------------------------------------------------------------------------------------------------

    public boolean isNullDocumentClassFunctionType() {
      return (m_DocumentClassFunctionType == null);
    }

    public DocumentClassFunctionType getDocumentClassFunctionType() throws XlException {
      if (m_DocumentClassFunctionType == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionType");
      // Same on-read conversion as the other enum getters, through
      // DocumentClassFunctionType.fromString.
      return DocumentClassFunctionType.fromString(m_DocumentClassFunctionType);
    }

    public void setDocumentClassFunctionType(DocumentClassFunctionType aDocumentClassFunctionType) {
      // A null argument throws NullPointerException instead of clearing the field.
      m_DocumentClassFunctionType = aDocumentClassFunctionType.getValue().toString();
    }

    public void resetDocumentClassFunctionType() {
      m_DocumentClassFunctionType = null;
    }

    //---------------------------------------------------------------------------------------------------

    public boolean isNullDocumentCode() {
      return (m_DocumentCode == null);
    }

    /**
     * DocumentCode and FolderDocumentId are read per record, so records in one reply can carry
     * different values.
     */
    public String getDocumentCode() throws XlException {
      if (m_DocumentCode == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentCode");
      return m_DocumentCode;
    }

    public void setDocumentCode(String aDocumentCode) {
      m_DocumentCode = aDocumentCode;
    }

    public void resetDocumentCode() {
      m_DocumentCode = null;
    }

    //---------------------------------------------------------------------------------------------------

    public boolean isNullFolderDocumentId() {
      return (m_FolderDocumentId == null);
    }

    /**
     * Throws ElementIsNull with the name "FolderDocumentId" when the element was missing from this
     * record.
     */
    public String getFolderDocumentId() throws XlException {
      if (m_FolderDocumentId == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
      return m_FolderDocumentId;
    }

    public void setFolderDocumentId(String aFolderDocumentId) {
      // Null is accepted and leaves the field absent, as resetFolderDocumentId does.
      m_FolderDocumentId = aFolderDocumentId;
    }

    public void resetFolderDocumentId() {
      // Only this record changes; the reply's list and the other records are untouched.
      m_FolderDocumentId = null;
    }

  } //-- DocumentClassFunction
  //------------------------------------------------------------------------------------------------------

} //-- FolderDocumentObjectControl_QueryFunctionsByRuleReply
//--------------------------------------------------------------------------------------------------------
