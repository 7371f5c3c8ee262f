/*
 * Turns the XML body of a folder document class list reply, read from an XmlPullParser, into a
 * tree of objects. The reply holds a list of class lists, and each class list owns one document
 * class (with its function groups, functions and properties), its filter properties, its side
 * panels and, recursively, further class lists. Every unpack clears its object, then reads child
 * elements up to its own end tag: known children go to a field or to a nested unpack, and other
 * children go to cleanupNode. Scalar values stay as XML text, which the typed getters convert on
 * each call; a getter throws ElementIsNull when its element was absent.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 *  Implements reply 'QueryFolderDocumentClassListsReply'.
 */

public class FolderDocumentControl_QueryFolderDocumentClassListsReply implements Serializable {
	
	/**
	 * Class lists in the order their elements appear under FolderDocumentClassLists. The
	 * constructor creates this list before unpack runs, so it is never null, and reset only
	 * empties it and never replaces it. Repeated FolderDocumentClassLists wrappers in one reply
	 * append to the same list, because reset runs only once per unpack.
	 */
	private ArrayList< FolderDocumentClassList > m_FolderDocumentClassLists = null;
	
	// ====================================================================================================
	//
	// Public interface.
	//
	// ====================================================================================================
	
	/**
	 *  Construct reply and read from parser.
	 *  
	 *  @param parser - Parser.
     *  @exception XlException - On error.
	 */
	
	public FolderDocumentControl_QueryFolderDocumentClassListsReply(XmlPullParser parser) throws XlException {
		// The list must exist before unpack, since unpack begins with reset(), which calls clear()
		// on it. Swapping these two statements would raise a NullPointerException, which unpack
		// would catch and rethrow as UnpackingFailed.
		m_FolderDocumentClassLists = new ArrayList< FolderDocumentClassList >();
		// The parser must stand on the start tag of the reply's own element. Unpack reads that
		// element's children with next() and returns at the first end tag at this level, which is
		// the reply element's end tag. If the parser were still before the root, the root element
		// itself would arrive as a child with a different name and be passed to cleanupNode.
		unpack(parser);
	}
	
	/**
	 *  Reset all properties.
	 */
	
	public void reset() {
		// Empties the existing list instead of replacing it, so a reference obtained earlier from
		// getFolderDocumentClassLists now sees an empty list.
		m_FolderDocumentClassLists.clear();
	}
	
	/**
	 *  Unpack from parser.
	 *  
	 *  @exception XlException - On error.
	 */
	
	public void unpack(XmlPullParser parser) throws XlException {
		// Any failure inside is caught below and rethrown as XlException with UnpackingFailed,
		// whether it comes from the parser, from a nested unpack or from a runtime error. Items
		// added before the failure stay in the list, so after an exception the reply holds partial
		// data.
		try {
			// Resetting first means that a second unpack on the same object starts from an empty
			// list. Without it, class lists from the previous reply would stay in front of the new
			// ones.
			reset();
			// Walks the reply's direct children. The loop stops at the first END_TAG it meets, and
			// that is the reply element's own end tag only because every child start tag is
			// consumed in full below, by the inner loop or by cleanupNode. END_DOCUMENT stops the
			// loop if the input ends first. TEXT events such as whitespace between tags fall
			// through unhandled.
			for(int eventType = parser.next(); (eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG); eventType = parser.next()) {
				if(eventType == XmlPullParser.START_TAG) {
					// Names are matched with String.equals, so matching is exact and
					// case-sensitive. A child spelt or cased differently goes to cleanupNode, and
					// its contents are not read, without raising an error.
					String tagName = parser.getName();
					if(tagName.equals("FolderDocumentClassLists")) {
						// Walks the wrapper's children, and every child start tag becomes a
						// FolderDocumentClassList whatever its element name. For an empty wrapper
						// written as <FolderDocumentClassLists/>, the pull parser reports
						// START_TAG then END_TAG, so the first next() ends this loop and nothing
						// is added.
						for(int eventType2 = parser.next(); (eventType2 != XmlPullParser.END_DOCUMENT) && (eventType2 != XmlPullParser.END_TAG); eventType2 = parser.next()) {
							if(eventType2 == XmlPullParser.START_TAG) {
								// A new object for each item. Reusing one instance would make
								// every entry in the list the same object, holding the last item's
								// data.
								FolderDocumentClassList folderDocumentClassList = new FolderDocumentClassList();
								// The nested unpack consumes this item up to and including its end
								// tag, so the next next() here sees the following sibling or the
								// wrapper's end tag. Trace for
								// <FolderDocumentClassLists><A/><B/></FolderDocumentClassLists>:
								// START A is unpacked, START B is unpacked, then END of the
								// wrapper stops the loop, giving two items in that order.
								folderDocumentClassList.unpack(parser);
								// An item is added only after its unpack returns, so an item whose
								// unpack threw is not in the list. That exception still aborts the
								// whole reply through the catch below.
								m_FolderDocumentClassLists.add(folderDocumentClassList);
							}
						}
					} else {
						// The loop relies on cleanupNode consuming this unknown child through its
						// end tag. Otherwise the child's own end tag would be taken for the
						// reply's end tag and stop the loop early.
						XlSerializationSupport.cleanupNode(parser);
					}
				}
			}
		} catch (Exception e) {
			// The caught exception is kept as the cause. When a deeply nested unpack fails, each
			// enclosing unpack wraps the XlException again, so the cause chain is as deep as the
			// element that failed.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}
	
	/**
	 * Returns the internal list itself, not a copy. Callers see items in document order and may
	 * add or remove entries, and the list is emptied by the next reset or unpack.
	 */
	public ArrayList< FolderDocumentClassList > getFolderDocumentClassLists() {
		return m_FolderDocumentClassLists;
	}
	
	// ====================================================================================================
	//
	// Objects.
	//
	// ====================================================================================================

	public class DocumentClassFunction implements Serializable {
		
		/**
		 * Inner (non-static) class, so each instance keeps a reference to the reply that created
		 * it, and serializing an instance also serializes that reply. All seventeen values are
		 * stored as the raw text of their XML elements and stay null until unpack or a setter
		 * assigns them.
		 */
		private	String m_DocumentClassFunctionButtonName = null;
		/**
		 * Enum-typed value kept as text. Unpack does not check it; the text first reaches
		 * DocumentClassFunctionDisplayMode.fromString when the getter is called.
		 */
		private	String m_DocumentClassFunctionDisplayMode = null;
		/**
		 * Boolean value kept as text. The getter converts it to a Boolean on every call, and the
		 * setter writes it back as text.
		 */
		private	String m_DocumentClassFunctionExtensionAllowed = null;
		/**
		 * Has the same name as the id field of DocumentClassFunctionGroup; nothing in this file
		 * resolves one to the other.
		 */
		private	String m_DocumentClassFunctionGroupId = null;
		private	String m_DocumentClassFunctionIconCode = null;
		private	String m_DocumentClassFunctionId = null;
		private	String m_DocumentClassFunctionName = null;
		private	String m_DocumentClassFunctionPopupDescription = null;
		private	String m_DocumentClassFunctionPopupTitle = null;
		private	String m_DocumentClassFunctionPopupType = null;
		private	String m_DocumentClassFunctionPropertyCode = null;
		private	String m_DocumentClassFunctionRefreshRuleCode = null;
		private	String m_DocumentClassFunctionRuleCode = null;
		private	String m_DocumentClassFunctionSubsequentAction = null;
		private	String m_DocumentClassFunctionType = null;
		private	String m_DocumentCode = null;
		private String m_FolderDocumentId = null;
		
		/**
		 *  Reset all properties.
		 */

		public void reset() {
			// Called by unpack, so elements missing from a new reply read as null instead of
			// keeping older values. After reset, every isNull method of this object returns true.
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
		 *  Unpack from parser.
		 *  
		 *  @exception XlException - On error.
		 */
		
		public void unpack(XmlPullParser parser) throws XlException {
			try {
				// Reset before reading, so reusing this object for another element does not carry
				// over fields that the new element omits.
				reset();

				// Reads this function's child elements. Each known child must be consumed to its
				// end tag by unpackAttribute; otherwise that end tag would be taken as this
				// function's own and stop the loop after the first field.
				for(int eventType = parser.next(); (eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG); eventType = parser.next()) {
					if(eventType == XmlPullParser.START_TAG) {
						String tagName = parser.getName();
						// The seventeen element names map one-to-one to the seventeen fields. If
						// an element appears twice, the later value overwrites the earlier one; if
						// it is absent, its field stays null and the getter reports ElementIsNull.
						if(tagName.equals("DocumentClassFunctionButtonName")) {
							// The text is stored exactly as unpackAttribute returns it, with no
							// conversion or check here. Bad Boolean, Long or enum text shows up
							// only later, when a getter converts it.
							m_DocumentClassFunctionButtonName = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassFunctionDisplayMode")) {
							m_DocumentClassFunctionDisplayMode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassFunctionExtensionAllowed")) {
							m_DocumentClassFunctionExtensionAllowed = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassFunctionGroupId")) {
							m_DocumentClassFunctionGroupId = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassFunctionIconCode")) {
							m_DocumentClassFunctionIconCode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassFunctionId")) {
							m_DocumentClassFunctionId = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassFunctionName")) {
							m_DocumentClassFunctionName = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassFunctionPopupDescription")) {
							m_DocumentClassFunctionPopupDescription = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassFunctionPopupTitle")) {
							m_DocumentClassFunctionPopupTitle = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassFunctionPopupType")) {
							m_DocumentClassFunctionPopupType = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassFunctionPropertyCode")) {
							m_DocumentClassFunctionPropertyCode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassFunctionRefreshRuleCode")) {
							m_DocumentClassFunctionRefreshRuleCode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassFunctionRuleCode")) {
							m_DocumentClassFunctionRuleCode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassFunctionSubsequentAction")) {
							m_DocumentClassFunctionSubsequentAction = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassFunctionType")) {
							m_DocumentClassFunctionType = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentCode")) {
							m_DocumentCode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentId")) {
							m_FolderDocumentId = XlSerializationSupport.unpackAttribute(parser);
						} else {
							// A child not named above is not stored. cleanupNode must consume it
							// through its end tag, so that the loop continues with the next
							// sibling.
							XlSerializationSupport.cleanupNode(parser);
						}
					}
				}				
			} catch (Exception e) {
				// Wrapping keeps the original failure as the cause. The enclosing
				// FolderDocumentClassList.unpack catches this XlException and wraps it once more.
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}				
		
		/**
		  * Property 'DocumentClassFunctionButtonName' (type xs:string).
		  */				

		public boolean isNullDocumentClassFunctionButtonName() {
			// Lets a caller test for presence without the exception the getter throws when the
			// element was absent.
			return (m_DocumentClassFunctionButtonName == null);
		}
						
		/**
		 * Throws instead of returning null. When the element may be missing, call
		 * isNullDocumentClassFunctionButtonName first.
		 */
		public String getDocumentClassFunctionButtonName() throws XlException {
			if(m_DocumentClassFunctionButtonName == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionButtonName");
			}
			return m_DocumentClassFunctionButtonName;
		}
		
		public void setDocumentClassFunctionButtonName(String documentClassFunctionButtonName) {
			// A null argument is stored as given, which has the same effect as
			// resetDocumentClassFunctionButtonName.
			m_DocumentClassFunctionButtonName = documentClassFunctionButtonName;
		}		
		
		public void resetDocumentClassFunctionButtonName() {
			// Clears only this one field; reset clears all seventeen.
			m_DocumentClassFunctionButtonName = null;
		}		
		
		/**
		  * Property 'DocumentClassFunctionDisplayMode' (type DocumentClassFunctionDisplayMode).
		  */			

		public boolean isNullDocumentClassFunctionDisplayMode() {
			return (m_DocumentClassFunctionDisplayMode == null);
		}
		
		/**
		 * The typed value is not cached; every call passes the stored text through
		 * DocumentClassFunctionDisplayMode.fromString again.
		 */
		public DocumentClassFunctionDisplayMode getDocumentClassFunctionDisplayMode() throws XlException {
			if(m_DocumentClassFunctionDisplayMode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionDisplayMode");
			}
			return DocumentClassFunctionDisplayMode.fromString(m_DocumentClassFunctionDisplayMode);
		}
		
		public void setDocumentClassFunctionDisplayMode(DocumentClassFunctionDisplayMode documentClassFunctionDisplayMode) {
			// Stores the getValue().toString() form, so a get after this set sends that text back
			// through fromString. A null argument throws NullPointerException here; use
			// resetDocumentClassFunctionDisplayMode to clear the value.
			m_DocumentClassFunctionDisplayMode = documentClassFunctionDisplayMode.getValue().toString();
		}		
		
		public void resetDocumentClassFunctionDisplayMode() {
			m_DocumentClassFunctionDisplayMode = null;
		}		
		
		/**
		  * Property 'DocumentClassFunctionExtensionAllowed' (type xs:boolean).
		  */				

		public boolean isNullDocumentClassFunctionExtensionAllowed() {
			return (m_DocumentClassFunctionExtensionAllowed == null);
		}
						
		/**
		 * new Boolean(String) gives true only for the text true in any letter case, and false for
		 * all other text. So "TRUE" reads as true, while "1" or "yes" read as false without any
		 * error.
		 */
		public Boolean getDocumentClassFunctionExtensionAllowed() throws XlException {
			if(m_DocumentClassFunctionExtensionAllowed == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionExtensionAllowed");
			}
			return new Boolean(m_DocumentClassFunctionExtensionAllowed);
		}
		
		public void setDocumentClassFunctionExtensionAllowed(Boolean documentClassFunctionExtensionAllowed) {
			// Boolean.toString writes "true" or "false", which the getter reads back unchanged. A
			// null Boolean throws NullPointerException instead of clearing the value.
			m_DocumentClassFunctionExtensionAllowed = documentClassFunctionExtensionAllowed.toString();
		}		
		
		public void resetDocumentClassFunctionExtensionAllowed() {
			m_DocumentClassFunctionExtensionAllowed = null;
		}		
		
		/**
		  * Property 'DocumentClassFunctionGroupId' (type xs:string).
		  */				

		public boolean isNullDocumentClassFunctionGroupId() {
			return (m_DocumentClassFunctionGroupId == null);
		}
						
		/**
		 * Plain string property. The getter returns the text exactly as unpack or the setter
		 * stored it, with no trimming or conversion in this class.
		 */
		public String getDocumentClassFunctionGroupId() throws XlException {
			if(m_DocumentClassFunctionGroupId == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionGroupId");
			}
			return m_DocumentClassFunctionGroupId;
		}
		
		public void setDocumentClassFunctionGroupId(String documentClassFunctionGroupId) {
			m_DocumentClassFunctionGroupId = documentClassFunctionGroupId;
		}		
		
		public void resetDocumentClassFunctionGroupId() {
			m_DocumentClassFunctionGroupId = null;
		}		
		
		/**
		  * Property 'DocumentClassFunctionIconCode' (type xs:string).
		  */				

		public boolean isNullDocumentClassFunctionIconCode() {
			return (m_DocumentClassFunctionIconCode == null);
		}
						
		public String getDocumentClassFunctionIconCode() throws XlException {
			if(m_DocumentClassFunctionIconCode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionIconCode");
			}
			return m_DocumentClassFunctionIconCode;
		}
		
		public void setDocumentClassFunctionIconCode(String documentClassFunctionIconCode) {
			m_DocumentClassFunctionIconCode = documentClassFunctionIconCode;
		}		
		
		public void resetDocumentClassFunctionIconCode() {
			m_DocumentClassFunctionIconCode = null;
		}		
		
		/**
		  * Property 'DocumentClassFunctionId' (type xs:string).
		  */				

		public boolean isNullDocumentClassFunctionId() {
			return (m_DocumentClassFunctionId == null);
		}
						
		public String getDocumentClassFunctionId() throws XlException {
			// When the value is absent, the exception names the element
			// ("DocumentClassFunctionId"), so a caller can tell which field of the function was
			// missing.
			if(m_DocumentClassFunctionId == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionId");
			}
			return m_DocumentClassFunctionId;
		}
		
		public void setDocumentClassFunctionId(String documentClassFunctionId) {
			m_DocumentClassFunctionId = documentClassFunctionId;
		}		
		
		public void resetDocumentClassFunctionId() {
			m_DocumentClassFunctionId = null;
		}		
		
		/**
		  * Property 'DocumentClassFunctionName' (type xs:string).
		  */				

		public boolean isNullDocumentClassFunctionName() {
			return (m_DocumentClassFunctionName == null);
		}
						
		public String getDocumentClassFunctionName() throws XlException {
			if(m_DocumentClassFunctionName == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionName");
			}
			return m_DocumentClassFunctionName;
		}
		
		public void setDocumentClassFunctionName(String documentClassFunctionName) {
			m_DocumentClassFunctionName = documentClassFunctionName;
		}		
		
		public void resetDocumentClassFunctionName() {
			m_DocumentClassFunctionName = null;
		}		
		
		/**
		  * Property 'DocumentClassFunctionPopupDescription' (type xs:string).
		  */				

		public boolean isNullDocumentClassFunctionPopupDescription() {
			return (m_DocumentClassFunctionPopupDescription == null);
		}
						
		public String getDocumentClassFunctionPopupDescription() throws XlException {
			if(m_DocumentClassFunctionPopupDescription == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionPopupDescription");
			}
			return m_DocumentClassFunctionPopupDescription;
		}
		
		public void setDocumentClassFunctionPopupDescription(String documentClassFunctionPopupDescription) {
			m_DocumentClassFunctionPopupDescription = documentClassFunctionPopupDescription;
		}		
		
		public void resetDocumentClassFunctionPopupDescription() {
			m_DocumentClassFunctionPopupDescription = null;
		}		
		
		/**
		  * Property 'DocumentClassFunctionPopupTitle' (type xs:string).
		  */				

		public boolean isNullDocumentClassFunctionPopupTitle() {
			return (m_DocumentClassFunctionPopupTitle == null);
		}
						
		public String getDocumentClassFunctionPopupTitle() throws XlException {
			if(m_DocumentClassFunctionPopupTitle == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionPopupTitle");
			}
			return m_DocumentClassFunctionPopupTitle;
		}
		
		public void setDocumentClassFunctionPopupTitle(String documentClassFunctionPopupTitle) {
			m_DocumentClassFunctionPopupTitle = documentClassFunctionPopupTitle;
		}		
		
		public void resetDocumentClassFunctionPopupTitle() {
			m_DocumentClassFunctionPopupTitle = null;
		}		
		
		/**
		  * Property 'DocumentClassFunctionPopupType' (type DocumentClassFunctionPopupType).
		  */			

		public boolean isNullDocumentClassFunctionPopupType() {
			return (m_DocumentClassFunctionPopupType == null);
		}
		
		public DocumentClassFunctionPopupType getDocumentClassFunctionPopupType() throws XlException {
			// Same pattern as the other enum-typed getters: a null check, then a fresh
			// DocumentClassFunctionPopupType.fromString conversion on every call.
			if(m_DocumentClassFunctionPopupType == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionPopupType");
			}
			return DocumentClassFunctionPopupType.fromString(m_DocumentClassFunctionPopupType);
		}
		
		public void setDocumentClassFunctionPopupType(DocumentClassFunctionPopupType documentClassFunctionPopupType) {
			m_DocumentClassFunctionPopupType = documentClassFunctionPopupType.getValue().toString();
		}		
		
		public void resetDocumentClassFunctionPopupType() {
			m_DocumentClassFunctionPopupType = null;
		}		
		
		/**
		  * Property 'DocumentClassFunctionPropertyCode' (type xs:string).
		  */				

		public boolean isNullDocumentClassFunctionPropertyCode() {
			return (m_DocumentClassFunctionPropertyCode == null);
		}
						
		public String getDocumentClassFunctionPropertyCode() throws XlException {
			if(m_DocumentClassFunctionPropertyCode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionPropertyCode");
			}
			return m_DocumentClassFunctionPropertyCode;
		}
		
		public void setDocumentClassFunctionPropertyCode(String documentClassFunctionPropertyCode) {
			m_DocumentClassFunctionPropertyCode = documentClassFunctionPropertyCode;
		}		
		
		public void resetDocumentClassFunctionPropertyCode() {
			m_DocumentClassFunctionPropertyCode = null;
		}		
		
		/**
		  * Property 'DocumentClassFunctionRefreshRuleCode' (type xs:string).
		  */				

		public boolean isNullDocumentClassFunctionRefreshRuleCode() {
			return (m_DocumentClassFunctionRefreshRuleCode == null);
		}
						
		public String getDocumentClassFunctionRefreshRuleCode() throws XlException {
			// Text value that is returned as read; this class does not interpret it.
			if(m_DocumentClassFunctionRefreshRuleCode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionRefreshRuleCode");
			}
			return m_DocumentClassFunctionRefreshRuleCode;
		}
		
		public void setDocumentClassFunctionRefreshRuleCode(String documentClassFunctionRefreshRuleCode) {
			m_DocumentClassFunctionRefreshRuleCode = documentClassFunctionRefreshRuleCode;
		}		
		
		public void resetDocumentClassFunctionRefreshRuleCode() {
			m_DocumentClassFunctionRefreshRuleCode = null;
		}		
		
		/**
		  * Property 'DocumentClassFunctionRuleCode' (type xs:string).
		  */				

		public boolean isNullDocumentClassFunctionRuleCode() {
			return (m_DocumentClassFunctionRuleCode == null);
		}
						
		public String getDocumentClassFunctionRuleCode() throws XlException {
			if(m_DocumentClassFunctionRuleCode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionRuleCode");
			}
			return m_DocumentClassFunctionRuleCode;
		}
		
		public void setDocumentClassFunctionRuleCode(String documentClassFunctionRuleCode) {
			m_DocumentClassFunctionRuleCode = documentClassFunctionRuleCode;
		}		
		
		public void resetDocumentClassFunctionRuleCode() {
			m_DocumentClassFunctionRuleCode = null;
		}		
		
		/**
		  * Property 'DocumentClassFunctionSubsequentAction' (type DocumentClassFunctionSubsequentAction).
		  */			

		public boolean isNullDocumentClassFunctionSubsequentAction() {
			return (m_DocumentClassFunctionSubsequentAction == null);
		}
		
		public DocumentClassFunctionSubsequentAction getDocumentClassFunctionSubsequentAction() throws XlException {
			// Converted on demand through DocumentClassFunctionSubsequentAction.fromString; the
			// stored form remains the text from the reply or from the setter.
			if(m_DocumentClassFunctionSubsequentAction == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionSubsequentAction");
			}
			return DocumentClassFunctionSubsequentAction.fromString(m_DocumentClassFunctionSubsequentAction);
		}
		
		public void setDocumentClassFunctionSubsequentAction(DocumentClassFunctionSubsequentAction documentClassFunctionSubsequentAction) {
			m_DocumentClassFunctionSubsequentAction = documentClassFunctionSubsequentAction.getValue().toString();
		}		
		
		public void resetDocumentClassFunctionSubsequentAction() {
			m_DocumentClassFunctionSubsequentAction = null;
		}		
		
		/**
		  * Property 'DocumentClassFunctionType' (type DocumentClassFunctionType).
		  */			

		public boolean isNullDocumentClassFunctionType() {
			return (m_DocumentClassFunctionType == null);
		}
		
		public DocumentClassFunctionType getDocumentClassFunctionType() throws XlException {
			// The type is held as text like every other field, so getDocumentClassFunctionType
			// converts it each time it is called.
			if(m_DocumentClassFunctionType == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionType");
			}
			return DocumentClassFunctionType.fromString(m_DocumentClassFunctionType);
		}
		
		public void setDocumentClassFunctionType(DocumentClassFunctionType documentClassFunctionType) {
			m_DocumentClassFunctionType = documentClassFunctionType.getValue().toString();
		}		
		
		public void resetDocumentClassFunctionType() {
			m_DocumentClassFunctionType = null;
		}		
		
		/**
		  * Property 'DocumentCode' (type xs:string).
		  */				

		public boolean isNullDocumentCode() {
			return (m_DocumentCode == null);
		}
						
		public String getDocumentCode() throws XlException {
			// Absent DocumentCode element: the XlException carries the name "DocumentCode" rather
			// than the Java field name.
			if(m_DocumentCode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentCode");
			}
			return m_DocumentCode;
		}
		
		public void setDocumentCode(String documentCode) {
			m_DocumentCode = documentCode;
		}		
		
		public void resetDocumentCode() {
			m_DocumentCode = null;
		}		
		
		/**
		  * Property 'FolderDocumentId' (type xs:string).
		  */				

		public boolean isNullFolderDocumentId() {
			return (m_FolderDocumentId == null);
		}
						
		public String getFolderDocumentId() throws XlException {
			// Text id read from the FolderDocumentId element. Nothing in this file checks it
			// against other ids in the reply.
			if(m_FolderDocumentId == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
			}
			return m_FolderDocumentId;
		}
		
		public void setFolderDocumentId(String folderDocumentId) {
			m_FolderDocumentId = folderDocumentId;
		}		
		
		public void resetFolderDocumentId() {
			m_FolderDocumentId = null;
		}		
		
	}

	/**
	 * Holds the three text values of one function group, read from the DocumentClassFunctionGroups
	 * wrapper inside a DocumentClass. Like the other nested types, it is an inner class, so each
	 * instance is tied to the reply object that created it.
	 */
	public class DocumentClassFunctionGroup implements Serializable {
		
		private	String m_DocumentClassFunctionGroupId = null;
		private	String m_DocumentClassFunctionGroupMode = null;
		private	String m_DocumentClassFunctionGroupName = null;
		
		/**
		 *  Reset all properties.
		 */

		public void reset() {
			// Runs at the start of unpack, so a group object reused for another element starts
			// with all three values null.
			m_DocumentClassFunctionGroupId = null;
			m_DocumentClassFunctionGroupMode = null;
			m_DocumentClassFunctionGroupName = null;
		}
		
		/**
		 *  Unpack from parser.
		 *  
		 *  @exception XlException - On error.
		 */
		
		public void unpack(XmlPullParser parser) throws XlException {
			try {
				reset();

				// Trace for one group: on entry the parser is on the group's start tag; START
				// DocumentClassFunctionGroupId goes to unpackAttribute, START
				// DocumentClassFunctionGroupName likewise, then the group's END_TAG stops the
				// loop. A group element with no children leaves all three values null.
				for(int eventType = parser.next(); (eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG); eventType = parser.next()) {
					if(eventType == XmlPullParser.START_TAG) {
						String tagName = parser.getName();
						if(tagName.equals("DocumentClassFunctionGroupId")) {
							m_DocumentClassFunctionGroupId = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassFunctionGroupMode")) {
							m_DocumentClassFunctionGroupMode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassFunctionGroupName")) {
							m_DocumentClassFunctionGroupName = XlSerializationSupport.unpackAttribute(parser);
						} else {
							// Any other child is passed to cleanupNode and its content is not
							// kept.
							XlSerializationSupport.cleanupNode(parser);
						}
					}
				}				
			} catch (Exception e) {
				// A failure here reaches DocumentClass.unpack, whose catch wraps it again, so the
				// fault shows up several wrapping levels deep.
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}				
		
		/**
		  * Property 'DocumentClassFunctionGroupId' (type xs:string).
		  */				

		public boolean isNullDocumentClassFunctionGroupId() {
			return (m_DocumentClassFunctionGroupId == null);
		}
						
		/**
		 * Throws ElementIsNull for an absent id; test isNullDocumentClassFunctionGroupId first
		 * when a group may lack one.
		 */
		public String getDocumentClassFunctionGroupId() throws XlException {
			if(m_DocumentClassFunctionGroupId == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionGroupId");
			}
			return m_DocumentClassFunctionGroupId;
		}
		
		public void setDocumentClassFunctionGroupId(String documentClassFunctionGroupId) {
			m_DocumentClassFunctionGroupId = documentClassFunctionGroupId;
		}		
		
		public void resetDocumentClassFunctionGroupId() {
			m_DocumentClassFunctionGroupId = null;
		}		
		
		/**
		  * Property 'DocumentClassFunctionGroupMode' (type DocumentClassFunctionGroupMode).
		  */			

		public boolean isNullDocumentClassFunctionGroupMode() {
			return (m_DocumentClassFunctionGroupMode == null);
		}
		
		public DocumentClassFunctionGroupMode getDocumentClassFunctionGroupMode() throws XlException {
			// Text is converted through DocumentClassFunctionGroupMode.fromString only here, never
			// during unpack.
			if(m_DocumentClassFunctionGroupMode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionGroupMode");
			}
			return DocumentClassFunctionGroupMode.fromString(m_DocumentClassFunctionGroupMode);
		}
		
		public void setDocumentClassFunctionGroupMode(DocumentClassFunctionGroupMode documentClassFunctionGroupMode) {
			// Calling getValue() on a null argument throws NullPointerException;
			// resetDocumentClassFunctionGroupMode is the way to clear the mode.
			m_DocumentClassFunctionGroupMode = documentClassFunctionGroupMode.getValue().toString();
		}		
		
		public void resetDocumentClassFunctionGroupMode() {
			m_DocumentClassFunctionGroupMode = null;
		}		
		
		/**
		  * Property 'DocumentClassFunctionGroupName' (type xs:string).
		  */				

		public boolean isNullDocumentClassFunctionGroupName() {
			return (m_DocumentClassFunctionGroupName == null);
		}
						
		public String getDocumentClassFunctionGroupName() throws XlException {
			if(m_DocumentClassFunctionGroupName == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionGroupName");
			}
			return m_DocumentClassFunctionGroupName;
		}
		
		public void setDocumentClassFunctionGroupName(String documentClassFunctionGroupName) {
			// Stores the reference given, including null, which then makes
			// isNullDocumentClassFunctionGroupName return true.
			m_DocumentClassFunctionGroupName = documentClassFunctionGroupName;
		}		
		
		public void resetDocumentClassFunctionGroupName() {
			m_DocumentClassFunctionGroupName = null;
		}		
		
	}

	/**
	 * Describes one document class: four text values plus three lists read from wrapper elements.
	 * The constructor creates the lists and later code only clears them, so the list getters never
	 * return null and references handed out stay valid across unpack.
	 */
	public class DocumentClass implements Serializable {
		
		private	String m_DocumentClassCode = null;
		private	String m_DocumentClassExtensionAllowed = null;
		private	ArrayList< DocumentClassFunctionGroup > m_DocumentClassFunctionGroups = null;
		private	ArrayList< DocumentClassFunction > m_DocumentClassFunctions = null;
		private	String m_DocumentClassId = null;
		private	String m_DocumentClassName = null;
		private	ArrayList< DocumentClassProperty > m_DocumentClassProperties = null;
		
		/**
		 * The lists must exist before the first reset or unpack, because both call clear() on
		 * them.
		 */
		public DocumentClass() {
			m_DocumentClassFunctionGroups = new ArrayList< DocumentClassFunctionGroup >();
			m_DocumentClassFunctions = new ArrayList< DocumentClassFunction >();
			m_DocumentClassProperties = new ArrayList< DocumentClassProperty >();
		}	
		
		/**
		 *  Reset all properties.
		 */

		public void reset() {
			// Clears the lists in place. Items a caller obtained earlier are still usable but are
			// no longer reachable through this object.
			m_DocumentClassCode = null;
			m_DocumentClassExtensionAllowed = null;
			m_DocumentClassFunctionGroups.clear();
			m_DocumentClassFunctions.clear();
			m_DocumentClassId = null;
			m_DocumentClassName = null;
			m_DocumentClassProperties.clear();
		}
		
		/**
		 *  Unpack from parser.
		 *  
		 *  @exception XlException - On error.
		 */
		
		public void unpack(XmlPullParser parser) throws XlException {
			try {
				// Resetting first also empties the three lists, so items from a previous unpack of
				// this object are not mixed with the new ones.
				reset();

				// Reads the class's children until the DocumentClass element's own end tag. Scalar
				// children go to unpackAttribute, the three wrappers are walked by inner loops,
				// and anything else goes to cleanupNode.
				for(int eventType = parser.next(); (eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG); eventType = parser.next()) {
					if(eventType == XmlPullParser.START_TAG) {
						String tagName = parser.getName();
						// An element that appears twice keeps its later value for scalars, while
						// the wrappers append: two DocumentClassFunctions wrappers holding 2 and 1
						// items yield 3 functions.
						if(tagName.equals("DocumentClassCode")) {
							m_DocumentClassCode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassExtensionAllowed")) {
							m_DocumentClassExtensionAllowed = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassFunctionGroups")) {
							// Every child start tag inside DocumentClassFunctionGroups becomes a
							// DocumentClassFunctionGroup, whatever its name. Each is unpacked to
							// its own end tag before the next next() call, and the loop ends at
							// the wrapper's end tag.
							for(int eventType2 = parser.next(); (eventType2 != XmlPullParser.END_DOCUMENT) && (eventType2 != XmlPullParser.END_TAG); eventType2 = parser.next()) {
								if(eventType2 == XmlPullParser.START_TAG) {
									// A new object for each item, so every list entry holds its
									// own values.
									DocumentClassFunctionGroup documentClassFunctionGroup = new DocumentClassFunctionGroup();
									documentClassFunctionGroup.unpack(parser);
									m_DocumentClassFunctionGroups.add(documentClassFunctionGroup);
								}
							}
						} else if(tagName.equals("DocumentClassFunctions")) {
							// Same pattern for functions: each child of the wrapper is read as one
							// DocumentClassFunction, and the wrapper's end tag ends the loop. An
							// empty wrapper adds nothing.
							for(int eventType2 = parser.next(); (eventType2 != XmlPullParser.END_DOCUMENT) && (eventType2 != XmlPullParser.END_TAG); eventType2 = parser.next()) {
								if(eventType2 == XmlPullParser.START_TAG) {
									DocumentClassFunction documentClassFunction = new DocumentClassFunction();
									// Returns with the parser on this function's end tag, which
									// the next next() call steps past.
									documentClassFunction.unpack(parser);
									m_DocumentClassFunctions.add(documentClassFunction);
								}
							}
						} else if(tagName.equals("DocumentClassId")) {
							m_DocumentClassId = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassName")) {
							m_DocumentClassName = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassProperties")) {
							// Each child of DocumentClassProperties becomes one
							// DocumentClassProperty, and the properties are kept in document
							// order.
							for(int eventType2 = parser.next(); (eventType2 != XmlPullParser.END_DOCUMENT) && (eventType2 != XmlPullParser.END_TAG); eventType2 = parser.next()) {
								if(eventType2 == XmlPullParser.START_TAG) {
									DocumentClassProperty documentClassProperty = new DocumentClassProperty();
									documentClassProperty.unpack(parser);
									// Added only after a successful unpack; if unpack throws, the
									// half-read property is dropped and the whole reply fails.
									m_DocumentClassProperties.add(documentClassProperty);
								}
							}
						} else {
							// An unrecognised child is passed to cleanupNode and its content is
							// not stored.
							XlSerializationSupport.cleanupNode(parser);
						}
					}
				}				
			} catch (Exception e) {
				// Keeps the cause. For a failure inside a function, the chain reads DocumentClass
				// over DocumentClassFunction over the original exception, plus the levels above.
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}				
		
		/**
		  * Property 'DocumentClassCode' (type xs:string).
		  */				

		public boolean isNullDocumentClassCode() {
			return (m_DocumentClassCode == null);
		}
						
		/**
		 * Throws ElementIsNull when the reply had no DocumentClassCode element.
		 */
		public String getDocumentClassCode() throws XlException {
			if(m_DocumentClassCode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassCode");
			}
			return m_DocumentClassCode;
		}
		
		public void setDocumentClassCode(String documentClassCode) {
			m_DocumentClassCode = documentClassCode;
		}		
		
		public void resetDocumentClassCode() {
			m_DocumentClassCode = null;
		}		
		
		/**
		  * Property 'DocumentClassExtensionAllowed' (type xs:boolean).
		  */				

		public boolean isNullDocumentClassExtensionAllowed() {
			return (m_DocumentClassExtensionAllowed == null);
		}
						
		public Boolean getDocumentClassExtensionAllowed() throws XlException {
			// Any text other than true in some letter case reads as false; for example, "false",
			// "no" and "0" all give false.
			if(m_DocumentClassExtensionAllowed == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassExtensionAllowed");
			}
			return new Boolean(m_DocumentClassExtensionAllowed);
		}
		
		public void setDocumentClassExtensionAllowed(Boolean documentClassExtensionAllowed) {
			// Writes "true" or "false". A null argument throws NullPointerException instead of
			// clearing the value.
			m_DocumentClassExtensionAllowed = documentClassExtensionAllowed.toString();
		}		
		
		public void resetDocumentClassExtensionAllowed() {
			m_DocumentClassExtensionAllowed = null;
		}		
		
		/**
		 * Returns the live list, not a copy. Changes made by a caller stay in this object until
		 * the next reset or unpack clears them.
		 */
		public ArrayList< DocumentClassFunctionGroup > getDocumentClassFunctionGroups() {
			return m_DocumentClassFunctionGroups;
		}
		
		/**
		 * Live list in document order; it is empty, not null, when the reply had no
		 * DocumentClassFunctions wrapper.
		 */
		public ArrayList< DocumentClassFunction > getDocumentClassFunctions() {
			return m_DocumentClassFunctions;
		}
		
		/**
		  * Property 'DocumentClassId' (type xs:string).
		  */				

		public boolean isNullDocumentClassId() {
			return (m_DocumentClassId == null);
		}
						
		public String getDocumentClassId() throws XlException {
			// The id is returned as text; nothing in this class parses it as a number.
			if(m_DocumentClassId == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassId");
			}
			return m_DocumentClassId;
		}
		
		public void setDocumentClassId(String documentClassId) {
			m_DocumentClassId = documentClassId;
		}		
		
		public void resetDocumentClassId() {
			m_DocumentClassId = null;
		}		
		
		/**
		  * Property 'DocumentClassName' (type xs:string).
		  */				

		public boolean isNullDocumentClassName() {
			return (m_DocumentClassName == null);
		}
						
		public String getDocumentClassName() throws XlException {
			if(m_DocumentClassName == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassName");
			}
			return m_DocumentClassName;
		}
		
		public void setDocumentClassName(String documentClassName) {
			m_DocumentClassName = documentClassName;
		}		
		
		public void resetDocumentClassName() {
			m_DocumentClassName = null;
		}		
		
		/**
		 * Live list of the class's properties, empty when the wrapper was absent or had no
		 * children.
		 */
		public ArrayList< DocumentClassProperty > getDocumentClassProperties() {
			return m_DocumentClassProperties;
		}
		
	}

	/**
	 * One property of a document class, held as nine text values. Getters turn them into enum
	 * types, a Long or plain strings; setters write them back as text.
	 */
	public class DocumentClassProperty implements Serializable {

		private String m_DocumentClassPropertyMode = null;
		private String m_DocumentClassPropertyRequirementType = null;
		private String m_DocumentClassPropertySizeRatio = null;
		private String m_DocumentClassPropertyVisibility = null;
		private String m_DocumentPropertyCode = null;
		private String m_DocumentPropertyInfoText = null;
		private String m_DocumentPropertyName = null;
		private String m_DocumentPropertyType = null;
		private String m_DocumentPropertyValue = null;
		
		/**
		 *  Reset all properties.
		 */
		
		public void reset() {
			// Called by unpack before reading, so properties that the element leaves out read as
			// null.
			m_DocumentClassPropertyMode = null;
			m_DocumentClassPropertyRequirementType = null;
			m_DocumentClassPropertySizeRatio = null;
			m_DocumentClassPropertyVisibility = null;
			m_DocumentPropertyCode = null;
			m_DocumentPropertyInfoText = null;
			m_DocumentPropertyName = null;
			m_DocumentPropertyType = null;
			m_DocumentPropertyValue = null;
		}
		
		/**
		 *  Unpack from parser.
		 *  
		 *  @exception XlException - On error.
		 */
		
		public void unpack(XmlPullParser parser) throws XlException {
			try {
				reset();

				// Reads this property's children up to its own end tag; text between child
				// elements is ignored.
				for(int eventType = parser.next(); (eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG); eventType = parser.next()) {
					if(eventType == XmlPullParser.START_TAG) {
						String tagName = parser.getName();
						// Nine names map to the nine fields. A repeated element overwrites the
						// earlier value, and an absent one leaves its field null.
						if(tagName.equals("DocumentClassPropertyMode")) {
							m_DocumentClassPropertyMode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassPropertyRequirementType")) {
							m_DocumentClassPropertyRequirementType = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassPropertySizeRatio")) {
							m_DocumentClassPropertySizeRatio = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentClassPropertyVisibility")) {
							m_DocumentClassPropertyVisibility = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentPropertyCode")) {
							m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentPropertyInfoText")) {
							m_DocumentPropertyInfoText = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentPropertyName")) {
							m_DocumentPropertyName = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentPropertyType")) {
							m_DocumentPropertyType = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentPropertyValue")) {
							// The value is stored as text, whatever DocumentPropertyType says.
							// Nothing here converts the value to match that type.
							m_DocumentPropertyValue = XlSerializationSupport.unpackAttribute(parser);
						} else {
							// Unknown children are passed to cleanupNode; the loop then continues
							// with the next sibling.
							XlSerializationSupport.cleanupNode(parser);
						}
					}
				}				
			} catch (Exception e) {
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}				

		/**
		  * Property 'DocumentClassPropertyMode' (type DocumentClassPropertyMode).
		  */			
		
		public boolean isNullDocumentClassPropertyMode() {
			return (m_DocumentClassPropertyMode == null);
		}
		
		public DocumentClassPropertyMode getDocumentClassPropertyMode() throws XlException {
			// Typed on demand through DocumentClassPropertyMode.fromString, so a bad value raises
			// nothing during unpack and is first handled here.
			if(m_DocumentClassPropertyMode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassPropertyMode");
			}
			return DocumentClassPropertyMode.fromString(m_DocumentClassPropertyMode);
		}
		
		public void setDocumentClassPropertyMode(DocumentClassPropertyMode documentClassPropertyMode) {
			// A null argument throws NullPointerException at getValue();
			// resetDocumentClassPropertyMode clears the value instead.
			m_DocumentClassPropertyMode = documentClassPropertyMode.getValue().toString();
		}		
		
		public void resetDocumentClassPropertyMode() {
			m_DocumentClassPropertyMode = null;
		}		

		/**
		  * Property 'DocumentClassPropertyRequirementType' (type DocumentClassPropertyRequirementType).
		  */			
		
		public boolean isNullDocumentClassPropertyRequirementType() {
			return (m_DocumentClassPropertyRequirementType == null);
		}
		
		public DocumentClassPropertyRequirementType getDocumentClassPropertyRequirementType() throws XlException {
			// Converted through DocumentClassPropertyRequirementType.fromString on every call.
			if(m_DocumentClassPropertyRequirementType == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassPropertyRequirementType");
			}
			return DocumentClassPropertyRequirementType.fromString(m_DocumentClassPropertyRequirementType);
		}
		
		public void setDocumentClassPropertyRequirementType(DocumentClassPropertyRequirementType documentClassPropertyRequirementType) {
			m_DocumentClassPropertyRequirementType = documentClassPropertyRequirementType.getValue().toString();
		}		
		
		public void resetDocumentClassPropertyRequirementType() {
			m_DocumentClassPropertyRequirementType = null;
		}		

		/**
		  * Property 'DocumentClassPropertySizeRatio' (type xs:long).
		  */				
		
		public boolean isNullDocumentClassPropertySizeRatio() {
			return (m_DocumentClassPropertySizeRatio == null);
		}
		
		public Long getDocumentClassPropertySizeRatio() throws XlException {
			// new Long(String) parses a signed decimal: "25" gives 25 and "-3" gives -3. Text such
			// as "2.5", or a number beyond Long.MAX_VALUE, throws NumberFormatException. That
			// exception is unchecked, so it leaves this method without being turned into an
			// XlException.
			if(m_DocumentClassPropertySizeRatio == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassPropertySizeRatio");
			}
			return new Long(m_DocumentClassPropertySizeRatio);
		}
		
		public void setDocumentClassPropertySizeRatio(Long documentClassPropertySizeRatio) {
			// Long.toString writes plain decimal, so 25 becomes "25", which the getter reads back
			// as 25. A null Long throws NullPointerException.
			m_DocumentClassPropertySizeRatio = documentClassPropertySizeRatio.toString();
		}		
		
		public void resetDocumentClassPropertySizeRatio() {
			m_DocumentClassPropertySizeRatio = null;
		}		
		
		/**
		  * Property 'DocumentClassPropertyVisibility' (type DocumentClassPropertyVisibility).
		  */			
		
		public boolean isNullDocumentClassPropertyVisibility() {
			return (m_DocumentClassPropertyVisibility == null);
		}
		
		public DocumentClassPropertyVisibility getDocumentClassPropertyVisibility() throws XlException {
			// Visibility text is converted through DocumentClassPropertyVisibility.fromString only
			// when asked for.
			if(m_DocumentClassPropertyVisibility == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassPropertyVisibility");
			}
			return DocumentClassPropertyVisibility.fromString(m_DocumentClassPropertyVisibility);
		}
		
		public void setDocumentClassPropertyVisibility(DocumentClassPropertyVisibility documentClassPropertyVisibility) {
			m_DocumentClassPropertyVisibility = documentClassPropertyVisibility.getValue().toString();
		}		
		
		public void resetDocumentClassPropertyVisibility() {
			m_DocumentClassPropertyVisibility = null;
		}		
		
		/**
		  * Property 'DocumentPropertyCode' (type xs:string).
		  */				
		
		public boolean isNullDocumentPropertyCode() {
			return (m_DocumentPropertyCode == null);
		}
						
		public String getDocumentPropertyCode() throws XlException {
			// The property code is plain text, returned exactly as stored.
			if(m_DocumentPropertyCode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
			}
			return m_DocumentPropertyCode;
		}
		
		public void setDocumentPropertyCode(String documentPropertyCode) {
			m_DocumentPropertyCode = documentPropertyCode;
		}		
		
		public void resetDocumentPropertyCode() {
			m_DocumentPropertyCode = null;
		}		
			
		/**
		  * Property 'DocumentPropertyInfoText' (type xs:string).
		  */				
		
		public boolean isNullDocumentPropertyInfoText() {
			return (m_DocumentPropertyInfoText == null);
		}
						
		public String getDocumentPropertyInfoText() throws XlException {
			if(m_DocumentPropertyInfoText == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyInfoText");
			}
			return m_DocumentPropertyInfoText;
		}
		
		public void setDocumentPropertyInfoText(String documentPropertyInfoText) {
			m_DocumentPropertyInfoText = documentPropertyInfoText;
		}		
		
		public void resetDocumentPropertyInfoText() {
			m_DocumentPropertyInfoText = null;
		}		
			
		/**
		  * Property 'DocumentPropertyName' (type xs:string).
		  */				
		
		public boolean isNullDocumentPropertyName() {
			return (m_DocumentPropertyName == null);
		}
						
		public String getDocumentPropertyName() throws XlException {
			if(m_DocumentPropertyName == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyName");
			}
			return m_DocumentPropertyName;
		}
		
		public void setDocumentPropertyName(String documentPropertyName) {
			m_DocumentPropertyName = documentPropertyName;
		}		
		
		public void resetDocumentPropertyName() {
			m_DocumentPropertyName = null;
		}		
			
		/**
		  * Property 'DocumentPropertyType' (type DocumentPropertyType).
		  */				
		
		public boolean isNullDocumentPropertyType() {
			return (m_DocumentPropertyType == null);
		}
						
		public DocumentPropertyType getDocumentPropertyType() throws XlException {
			// Uses the same DocumentPropertyType conversion as
			// FolderDocumentClassListFilterProperty, but each object stores its own copy of the
			// text.
			if(m_DocumentPropertyType == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyType");
			}
			return DocumentPropertyType.fromString(m_DocumentPropertyType);
		}
		
		public void setDocumentPropertyType(DocumentPropertyType documentPropertyType) {
			m_DocumentPropertyType = documentPropertyType.getValue().toString();
		}		
		
		public void resetDocumentPropertyType() {
			m_DocumentPropertyType = null;
		}		
			
		/**
		  * Property 'DocumentPropertyValue' (type xs:string).
		  */				
		
		public boolean isNullDocumentPropertyValue() {
			return (m_DocumentPropertyValue == null);
		}
						
		public String getDocumentPropertyValue() throws XlException {
			// Returns the value as text even when DocumentPropertyType names another kind;
			// interpreting it is up to the caller.
			if(m_DocumentPropertyValue == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");
			}
			return m_DocumentPropertyValue;
		}

		public void setDocumentPropertyValue(String documentPropertyValue) {
			// Setting null makes isNullDocumentPropertyValue return true and makes the getter
			// throw ElementIsNull.
			m_DocumentPropertyValue = documentPropertyValue;
		}		
		
		public void resetDocumentPropertyValue() {
			m_DocumentPropertyValue = null;
		}		

	}

	/**
	 * One side panel of a class list, held as eight text values. The sequence number is read as a
	 * Long and the type through fromString; the rest are plain strings.
	 */
	public class FolderDocumentSidepanel implements Serializable {

		private String m_FolderDocumentSidepanelIconCode = null;
		private String m_FolderDocumentSidepanelId = null;
		private String m_FolderDocumentSidepanelName = null;
		private String m_FolderDocumentSidepanelSequenceNumber = null;
		private String m_FolderDocumentSidepanelTargetClassFunctionId = null;
		private String m_FolderDocumentSidepanelTargetClassId = null;
		private String m_FolderDocumentSidepanelTargetClassListId = null;
		private String m_FolderDocumentSidepanelType = null;
		
		/**
		 *  Reset all properties.
		 */

		public void reset() {
			// Clears all eight values; unpack calls this first, so reuse does not leak older
			// values.
			m_FolderDocumentSidepanelIconCode = null;
			m_FolderDocumentSidepanelId = null;
			m_FolderDocumentSidepanelName = null;
			m_FolderDocumentSidepanelSequenceNumber = null;
			m_FolderDocumentSidepanelTargetClassFunctionId = null;
			m_FolderDocumentSidepanelTargetClassId = null;
			m_FolderDocumentSidepanelTargetClassListId = null;
			m_FolderDocumentSidepanelType = null;
		}
		
		/**
		 *  Unpack from parser.
		 *  
		 *  @exception XlException - On error.
		 */
		
		public void unpack(XmlPullParser parser) throws XlException {
			try {
				reset();

				// Reads the side panel's children until its own end tag, with the same loop shape
				// as the other unpack methods.
				for(int eventType = parser.next(); (eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG); eventType = parser.next()) {
					if(eventType == XmlPullParser.START_TAG) {
						String tagName = parser.getName();
						// Eight names map to the eight fields. A repeated element keeps the later
						// value, and an absent one leaves its field null.
						if(tagName.equals("FolderDocumentSidepanelIconCode")) {
							m_FolderDocumentSidepanelIconCode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentSidepanelId")) {
							m_FolderDocumentSidepanelId = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentSidepanelName")) {
							m_FolderDocumentSidepanelName = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentSidepanelSequenceNumber")) {
							m_FolderDocumentSidepanelSequenceNumber = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentSidepanelTargetClassFunctionId")) {
							m_FolderDocumentSidepanelTargetClassFunctionId = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentSidepanelTargetClassId")) {
							m_FolderDocumentSidepanelTargetClassId = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentSidepanelTargetClassListId")) {
							m_FolderDocumentSidepanelTargetClassListId = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentSidepanelType")) {
							m_FolderDocumentSidepanelType = XlSerializationSupport.unpackAttribute(parser);
						} else {
							// A child not listed above is passed to cleanupNode and not kept.
							XlSerializationSupport.cleanupNode(parser);
						}
					}
				}				
			} catch (Exception e) {
				// The wrapped failure propagates to the owning FolderDocumentClassList, which
				// wraps it again.
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}				
		
		/**
		  * Property 'FolderDocumentSidepanelIconCode' (type xs:string).
		  */				

		public boolean isNullFolderDocumentSidepanelIconCode() {
			return (m_FolderDocumentSidepanelIconCode == null);
		}
						
		public String getFolderDocumentSidepanelIconCode() throws XlException {
			// Throws ElementIsNull when the reply had no icon code for this panel.
			if(m_FolderDocumentSidepanelIconCode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentSidepanelIconCode");
			}
			return m_FolderDocumentSidepanelIconCode;
		}
		
		public void setFolderDocumentSidepanelIconCode(String folderDocumentSidepanelIconCode) {
			m_FolderDocumentSidepanelIconCode = folderDocumentSidepanelIconCode;
		}		
		
		public void resetFolderDocumentSidepanelIconCode() {
			m_FolderDocumentSidepanelIconCode = null;
		}		
		
		/**
		  * Property 'FolderDocumentSidepanelId' (type xs:string).
		  */				

		public boolean isNullFolderDocumentSidepanelId() {
			return (m_FolderDocumentSidepanelId == null);
		}
						
		public String getFolderDocumentSidepanelId() throws XlException {
			if(m_FolderDocumentSidepanelId == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentSidepanelId");
			}
			return m_FolderDocumentSidepanelId;
		}
		
		public void setFolderDocumentSidepanelId(String folderDocumentSidepanelId) {
			m_FolderDocumentSidepanelId = folderDocumentSidepanelId;
		}		
		
		public void resetFolderDocumentSidepanelId() {
			m_FolderDocumentSidepanelId = null;
		}		
		
		/**
		  * Property 'FolderDocumentSidepanelName' (type xs:string).
		  */				

		public boolean isNullFolderDocumentSidepanelName() {
			return (m_FolderDocumentSidepanelName == null);
		}
						
		public String getFolderDocumentSidepanelName() throws XlException {
			if(m_FolderDocumentSidepanelName == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentSidepanelName");
			}
			return m_FolderDocumentSidepanelName;
		}
		
		public void setFolderDocumentSidepanelName(String folderDocumentSidepanelName) {
			m_FolderDocumentSidepanelName = folderDocumentSidepanelName;
		}		
		
		public void resetFolderDocumentSidepanelName() {
			m_FolderDocumentSidepanelName = null;
		}		
		
		/**
		  * Property 'FolderDocumentSidepanelSequenceNumber' (type xs:long).
		  */				

		public boolean isNullFolderDocumentSidepanelSequenceNumber() {
			return (m_FolderDocumentSidepanelSequenceNumber == null);
		}
						
		public Long getFolderDocumentSidepanelSequenceNumber() throws XlException {
			// This value is only returned to callers; the side panel list keeps document order and
			// is not sorted by it. For example, "3" gives 3, and non-numeric text throws
			// NumberFormatException from new Long.
			if(m_FolderDocumentSidepanelSequenceNumber == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentSidepanelSequenceNumber");
			}
			return new Long(m_FolderDocumentSidepanelSequenceNumber);
		}
		
		public void setFolderDocumentSidepanelSequenceNumber(Long folderDocumentSidepanelSequenceNumber) {
			// Written back as decimal text; a null argument throws NullPointerException.
			m_FolderDocumentSidepanelSequenceNumber = folderDocumentSidepanelSequenceNumber.toString();
		}		
		
		public void resetFolderDocumentSidepanelSequenceNumber() {
			m_FolderDocumentSidepanelSequenceNumber = null;
		}		
		
		/**
		  * Property 'FolderDocumentSidepanelTargetClassFunctionId' (type xs:string).
		  */				

		public boolean isNullFolderDocumentSidepanelTargetClassFunctionId() {
			return (m_FolderDocumentSidepanelTargetClassFunctionId == null);
		}
						
		public String getFolderDocumentSidepanelTargetClassFunctionId() throws XlException {
			// Plain text id. Nothing in this file looks it up among the DocumentClassFunction ids.
			if(m_FolderDocumentSidepanelTargetClassFunctionId == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentSidepanelTargetClassFunctionId");
			}
			return m_FolderDocumentSidepanelTargetClassFunctionId;
		}
		
		public void setFolderDocumentSidepanelTargetClassFunctionId(String folderDocumentSidepanelTargetClassFunctionId) {
			m_FolderDocumentSidepanelTargetClassFunctionId = folderDocumentSidepanelTargetClassFunctionId;
		}		
		
		public void resetFolderDocumentSidepanelTargetClassFunctionId() {
			m_FolderDocumentSidepanelTargetClassFunctionId = null;
		}		
		
		/**
		  * Property 'FolderDocumentSidepanelTargetClassId' (type xs:string).
		  */				

		public boolean isNullFolderDocumentSidepanelTargetClassId() {
			return (m_FolderDocumentSidepanelTargetClassId == null);
		}
						
		public String getFolderDocumentSidepanelTargetClassId() throws XlException {
			// Text id returned as read; this file does not resolve it to a DocumentClass.
			if(m_FolderDocumentSidepanelTargetClassId == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentSidepanelTargetClassId");
			}
			return m_FolderDocumentSidepanelTargetClassId;
		}
		
		public void setFolderDocumentSidepanelTargetClassId(String folderDocumentSidepanelTargetClassId) {
			m_FolderDocumentSidepanelTargetClassId = folderDocumentSidepanelTargetClassId;
		}		
		
		public void resetFolderDocumentSidepanelTargetClassId() {
			m_FolderDocumentSidepanelTargetClassId = null;
		}		
		
		/**
		  * Property 'FolderDocumentSidepanelTargetClassListId' (type xs:string).
		  */				

		public boolean isNullFolderDocumentSidepanelTargetClassListId() {
			return (m_FolderDocumentSidepanelTargetClassListId == null);
		}
						
		public String getFolderDocumentSidepanelTargetClassListId() throws XlException {
			// Text id returned as read; it is not matched against FolderDocumentClassList ids
			// here.
			if(m_FolderDocumentSidepanelTargetClassListId == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentSidepanelTargetClassListId");
			}
			return m_FolderDocumentSidepanelTargetClassListId;
		}
		
		public void setFolderDocumentSidepanelTargetClassListId(String folderDocumentSidepanelTargetClassListId) {
			m_FolderDocumentSidepanelTargetClassListId = folderDocumentSidepanelTargetClassListId;
		}		
		
		public void resetFolderDocumentSidepanelTargetClassListId() {
			m_FolderDocumentSidepanelTargetClassListId = null;
		}		
		
		/**
		  * Property 'FolderDocumentSidepanelType' (type FolderDocumentSidepanelType).
		  */			

		public boolean isNullFolderDocumentSidepanelType() {
			return (m_FolderDocumentSidepanelType == null);
		}
		
		public FolderDocumentSidepanelType getFolderDocumentSidepanelType() throws XlException {
			// Converted through FolderDocumentSidepanelType.fromString on each call.
			if(m_FolderDocumentSidepanelType == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentSidepanelType");
			}
			return FolderDocumentSidepanelType.fromString(m_FolderDocumentSidepanelType);
		}
		
		public void setFolderDocumentSidepanelType(FolderDocumentSidepanelType folderDocumentSidepanelType) {
			m_FolderDocumentSidepanelType = folderDocumentSidepanelType.getValue().toString();
		}		
		
		public void resetFolderDocumentSidepanelType() {
			m_FolderDocumentSidepanelType = null;
		}		
		
	}

	/**
	 * One filter property of a class list, held as thirteen text values. AllowNull and IsParent
	 * read as Boolean, Column as Long, and Mode, Usage and DocumentPropertyType through
	 * fromString.
	 */
	public class FolderDocumentClassListFilterProperty implements Serializable {

		private String m_DocumentPropertyCode = null;
		private String m_DocumentPropertyDefaultValue = null;
		private String m_DocumentPropertyInfoText = null;
		private String m_DocumentPropertyName = null;
		private String m_DocumentPropertyType = null;
		private String m_DocumentPropertyValue = null;
		private String m_FolderDocumentClassListFilterPropertyAllowNull = null;
		private String m_FolderDocumentClassListFilterPropertyColumn = null;
		private String m_FolderDocumentClassListFilterPropertyId = null;
		private String m_FolderDocumentClassListFilterPropertyIsParent = null;
		private String m_FolderDocumentClassListFilterPropertyMode = null;
		private String m_FolderDocumentClassListFilterPropertyRefreshRuleCode = null;
		private String m_FolderDocumentClassListFilterPropertyUsage = null;
		
		/**
		 *  Reset all properties.
		 */

		public void reset() {
			// Unpack relies on this to start every filter property with all thirteen values null.
			m_DocumentPropertyCode = null;
			m_DocumentPropertyDefaultValue = null;
			m_DocumentPropertyInfoText = null;
			m_DocumentPropertyName = null;
			m_DocumentPropertyType = null;
			m_DocumentPropertyValue = null;
			m_FolderDocumentClassListFilterPropertyAllowNull = null;
			m_FolderDocumentClassListFilterPropertyColumn = null;
			m_FolderDocumentClassListFilterPropertyId = null;
			m_FolderDocumentClassListFilterPropertyIsParent = null;
			m_FolderDocumentClassListFilterPropertyMode = null;
			m_FolderDocumentClassListFilterPropertyRefreshRuleCode = null;
			m_FolderDocumentClassListFilterPropertyUsage = null;
		}
		
		/**
		 *  Unpack from parser.
		 *  
		 *  @exception XlException - On error.
		 */
		
		public void unpack(XmlPullParser parser) throws XlException {
			try {
				reset();

				// Reads the filter property's children up to its own end tag; a known child must
				// be consumed through its end tag for this to hold.
				for(int eventType = parser.next(); (eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG); eventType = parser.next()) {
					if(eventType == XmlPullParser.START_TAG) {
						String tagName = parser.getName();
						// Thirteen names map to the thirteen fields. The later of two identical
						// elements wins, and a missing one leaves null.
						if(tagName.equals("DocumentPropertyCode")) {
							m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentPropertyDefaultValue")) {
							m_DocumentPropertyDefaultValue = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentPropertyInfoText")) {
							m_DocumentPropertyInfoText = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentPropertyName")) {
							m_DocumentPropertyName = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentPropertyType")) {
							m_DocumentPropertyType = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("DocumentPropertyValue")) {
							m_DocumentPropertyValue = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListFilterPropertyAllowNull")) {
							m_FolderDocumentClassListFilterPropertyAllowNull = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListFilterPropertyColumn")) {
							m_FolderDocumentClassListFilterPropertyColumn = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListFilterPropertyId")) {
							m_FolderDocumentClassListFilterPropertyId = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListFilterPropertyIsParent")) {
							m_FolderDocumentClassListFilterPropertyIsParent = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListFilterPropertyMode")) {
							m_FolderDocumentClassListFilterPropertyMode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListFilterPropertyRefreshRuleCode")) {
							m_FolderDocumentClassListFilterPropertyRefreshRuleCode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListFilterPropertyUsage")) {
							m_FolderDocumentClassListFilterPropertyUsage = XlSerializationSupport.unpackAttribute(parser);
						} else {
							// Unknown child: it is passed to cleanupNode and its content is
							// dropped.
							XlSerializationSupport.cleanupNode(parser);
						}
					}
				}				
			} catch (Exception e) {
				// Wrapped failures surface through FolderDocumentClassList.unpack and then the
				// reply, with one wrap at each level.
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}				
		
		/**
		  * Property 'DocumentPropertyCode' (type xs:string).
		  */				

		public boolean isNullDocumentPropertyCode() {
			return (m_DocumentPropertyCode == null);
		}
						
		public String getDocumentPropertyCode() throws XlException {
			if(m_DocumentPropertyCode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
			}
			return m_DocumentPropertyCode;
		}
		
		public void setDocumentPropertyCode(String documentPropertyCode) {
			m_DocumentPropertyCode = documentPropertyCode;
		}		
		
		public void resetDocumentPropertyCode() {
			m_DocumentPropertyCode = null;
		}		
		
		/**
		  * Property 'DocumentPropertyDefaultValue' (type xs:string).
		  */				

		public boolean isNullDocumentPropertyDefaultValue() {
			return (m_DocumentPropertyDefaultValue == null);
		}
						
		public String getDocumentPropertyDefaultValue() throws XlException {
			// The default value and the current value are separate text fields, each filled only
			// from its own element. Neither falls back to the other when absent.
			if(m_DocumentPropertyDefaultValue == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyDefaultValue");
			}
			return m_DocumentPropertyDefaultValue;
		}
		
		public void setDocumentPropertyDefaultValue(String documentPropertyDefaultValue) {
			m_DocumentPropertyDefaultValue = documentPropertyDefaultValue;
		}		
		
		public void resetDocumentPropertyDefaultValue() {
			m_DocumentPropertyDefaultValue = null;
		}		
		
		/**
		  * Property 'DocumentPropertyInfoText' (type xs:string).
		  */				

		public boolean isNullDocumentPropertyInfoText() {
			return (m_DocumentPropertyInfoText == null);
		}
						
		public String getDocumentPropertyInfoText() throws XlException {
			if(m_DocumentPropertyInfoText == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyInfoText");
			}
			return m_DocumentPropertyInfoText;
		}
		
		public void setDocumentPropertyInfoText(String documentPropertyInfoText) {
			m_DocumentPropertyInfoText = documentPropertyInfoText;
		}		
		
		public void resetDocumentPropertyInfoText() {
			m_DocumentPropertyInfoText = null;
		}		
		
		/**
		  * Property 'DocumentPropertyName' (type xs:string).
		  */				

		public boolean isNullDocumentPropertyName() {
			return (m_DocumentPropertyName == null);
		}
						
		public String getDocumentPropertyName() throws XlException {
			if(m_DocumentPropertyName == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyName");
			}
			return m_DocumentPropertyName;
		}
		
		public void setDocumentPropertyName(String documentPropertyName) {
			m_DocumentPropertyName = documentPropertyName;
		}		
		
		public void resetDocumentPropertyName() {
			m_DocumentPropertyName = null;
		}		
		
		/**
		  * Property 'DocumentPropertyType' (type DocumentPropertyType).
		  */			

		public boolean isNullDocumentPropertyType() {
			return (m_DocumentPropertyType == null);
		}
		
		public DocumentPropertyType getDocumentPropertyType() throws XlException {
			if(m_DocumentPropertyType == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyType");
			}
			return DocumentPropertyType.fromString(m_DocumentPropertyType);
		}
		
		public void setDocumentPropertyType(DocumentPropertyType documentPropertyType) {
			m_DocumentPropertyType = documentPropertyType.getValue().toString();
		}		
		
		public void resetDocumentPropertyType() {
			m_DocumentPropertyType = null;
		}		
		
		/**
		  * Property 'DocumentPropertyValue' (type xs:string).
		  */				

		public boolean isNullDocumentPropertyValue() {
			return (m_DocumentPropertyValue == null);
		}
						
		public String getDocumentPropertyValue() throws XlException {
			// Text as read; the caller interprets it in the light of getDocumentPropertyType.
			if(m_DocumentPropertyValue == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");
			}
			return m_DocumentPropertyValue;
		}
		
		public void setDocumentPropertyValue(String documentPropertyValue) {
			m_DocumentPropertyValue = documentPropertyValue;
		}		
		
		public void resetDocumentPropertyValue() {
			m_DocumentPropertyValue = null;
		}		
		
		/**
		  * Property 'FolderDocumentClassListFilterPropertyAllowNull' (type xs:boolean).
		  */				

		public boolean isNullFolderDocumentClassListFilterPropertyAllowNull() {
			return (m_FolderDocumentClassListFilterPropertyAllowNull == null);
		}
						
		public Boolean getFolderDocumentClassListFilterPropertyAllowNull() throws XlException {
			// new Boolean gives true only for true in any letter case, so "True" gives true and
			// "1" gives false.
			if(m_FolderDocumentClassListFilterPropertyAllowNull == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListFilterPropertyAllowNull");
			}
			return new Boolean(m_FolderDocumentClassListFilterPropertyAllowNull);
		}
		
		public void setFolderDocumentClassListFilterPropertyAllowNull(Boolean folderDocumentClassListFilterPropertyAllowNull) {
			m_FolderDocumentClassListFilterPropertyAllowNull = folderDocumentClassListFilterPropertyAllowNull.toString();
		}		
		
		public void resetFolderDocumentClassListFilterPropertyAllowNull() {
			m_FolderDocumentClassListFilterPropertyAllowNull = null;
		}		
		
		/**
		  * Property 'FolderDocumentClassListFilterPropertyColumn' (type xs:long).
		  */				

		public boolean isNullFolderDocumentClassListFilterPropertyColumn() {
			return (m_FolderDocumentClassListFilterPropertyColumn == null);
		}
						
		public Long getFolderDocumentClassListFilterPropertyColumn() throws XlException {
			// Parsed as a decimal long on every call, so "2" gives 2. Non-numeric text throws
			// NumberFormatException, which is not wrapped in XlException.
			if(m_FolderDocumentClassListFilterPropertyColumn == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListFilterPropertyColumn");
			}
			return new Long(m_FolderDocumentClassListFilterPropertyColumn);
		}
		
		public void setFolderDocumentClassListFilterPropertyColumn(Long folderDocumentClassListFilterPropertyColumn) {
			m_FolderDocumentClassListFilterPropertyColumn = folderDocumentClassListFilterPropertyColumn.toString();
		}		
		
		public void resetFolderDocumentClassListFilterPropertyColumn() {
			m_FolderDocumentClassListFilterPropertyColumn = null;
		}		
		
		/**
		  * Property 'FolderDocumentClassListFilterPropertyId' (type xs:string).
		  */				

		public boolean isNullFolderDocumentClassListFilterPropertyId() {
			return (m_FolderDocumentClassListFilterPropertyId == null);
		}
						
		public String getFolderDocumentClassListFilterPropertyId() throws XlException {
			if(m_FolderDocumentClassListFilterPropertyId == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListFilterPropertyId");
			}
			return m_FolderDocumentClassListFilterPropertyId;
		}
		
		public void setFolderDocumentClassListFilterPropertyId(String folderDocumentClassListFilterPropertyId) {
			m_FolderDocumentClassListFilterPropertyId = folderDocumentClassListFilterPropertyId;
		}		
		
		public void resetFolderDocumentClassListFilterPropertyId() {
			m_FolderDocumentClassListFilterPropertyId = null;
		}		
		
		/**
		  * Property 'FolderDocumentClassListFilterPropertyIsParent' (type xs:boolean).
		  */				

		public boolean isNullFolderDocumentClassListFilterPropertyIsParent() {
			return (m_FolderDocumentClassListFilterPropertyIsParent == null);
		}
						
		public Boolean getFolderDocumentClassListFilterPropertyIsParent() throws XlException {
			// Same Boolean rule: any text other than true, ignoring case, reads as false rather
			// than failing.
			if(m_FolderDocumentClassListFilterPropertyIsParent == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListFilterPropertyIsParent");
			}
			return new Boolean(m_FolderDocumentClassListFilterPropertyIsParent);
		}
		
		public void setFolderDocumentClassListFilterPropertyIsParent(Boolean folderDocumentClassListFilterPropertyIsParent) {
			m_FolderDocumentClassListFilterPropertyIsParent = folderDocumentClassListFilterPropertyIsParent.toString();
		}		
		
		public void resetFolderDocumentClassListFilterPropertyIsParent() {
			m_FolderDocumentClassListFilterPropertyIsParent = null;
		}		
		
		/**
		  * Property 'FolderDocumentClassListFilterPropertyMode' (type FolderDocumentClassListFilterPropertyMode).
		  */			

		public boolean isNullFolderDocumentClassListFilterPropertyMode() {
			return (m_FolderDocumentClassListFilterPropertyMode == null);
		}
		
		public FolderDocumentClassListFilterPropertyMode getFolderDocumentClassListFilterPropertyMode() throws XlException {
			// Converted through FolderDocumentClassListFilterPropertyMode.fromString on each call.
			if(m_FolderDocumentClassListFilterPropertyMode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListFilterPropertyMode");
			}
			return FolderDocumentClassListFilterPropertyMode.fromString(m_FolderDocumentClassListFilterPropertyMode);
		}
		
		public void setFolderDocumentClassListFilterPropertyMode(FolderDocumentClassListFilterPropertyMode folderDocumentClassListFilterPropertyMode) {
			m_FolderDocumentClassListFilterPropertyMode = folderDocumentClassListFilterPropertyMode.getValue().toString();
		}		
		
		public void resetFolderDocumentClassListFilterPropertyMode() {
			m_FolderDocumentClassListFilterPropertyMode = null;
		}		
		
		/**
		  * Property 'FolderDocumentClassListFilterPropertyRefreshRuleCode' (type xs:string).
		  */				

		public boolean isNullFolderDocumentClassListFilterPropertyRefreshRuleCode() {
			return (m_FolderDocumentClassListFilterPropertyRefreshRuleCode == null);
		}
						
		public String getFolderDocumentClassListFilterPropertyRefreshRuleCode() throws XlException {
			if(m_FolderDocumentClassListFilterPropertyRefreshRuleCode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListFilterPropertyRefreshRuleCode");
			}
			return m_FolderDocumentClassListFilterPropertyRefreshRuleCode;
		}
		
		public void setFolderDocumentClassListFilterPropertyRefreshRuleCode(String folderDocumentClassListFilterPropertyRefreshRuleCode) {
			m_FolderDocumentClassListFilterPropertyRefreshRuleCode = folderDocumentClassListFilterPropertyRefreshRuleCode;
		}		
		
		public void resetFolderDocumentClassListFilterPropertyRefreshRuleCode() {
			m_FolderDocumentClassListFilterPropertyRefreshRuleCode = null;
		}		
		
		/**
		  * Property 'FolderDocumentClassListFilterPropertyUsage' (type FolderDocumentClassListFilterPropertyUsage).
		  */			

		public boolean isNullFolderDocumentClassListFilterPropertyUsage() {
			return (m_FolderDocumentClassListFilterPropertyUsage == null);
		}
		
		public FolderDocumentClassListFilterPropertyUsage getFolderDocumentClassListFilterPropertyUsage() throws XlException {
			// The usage text is typed only here, through
			// FolderDocumentClassListFilterPropertyUsage.fromString.
			if(m_FolderDocumentClassListFilterPropertyUsage == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListFilterPropertyUsage");
			}
			return FolderDocumentClassListFilterPropertyUsage.fromString(m_FolderDocumentClassListFilterPropertyUsage);
		}
		
		public void setFolderDocumentClassListFilterPropertyUsage(FolderDocumentClassListFilterPropertyUsage folderDocumentClassListFilterPropertyUsage) {
			m_FolderDocumentClassListFilterPropertyUsage = folderDocumentClassListFilterPropertyUsage.getValue().toString();
		}		
		
		public void resetFolderDocumentClassListFilterPropertyUsage() {
			m_FolderDocumentClassListFilterPropertyUsage = null;
		}		
		
	}

	/**
	 * One class list, and the recursive node of the tree. It owns one DocumentClass, lists of
	 * filter properties, side panels and child class lists, and twenty-four text values read as
	 * enums, Booleans, Longs or strings.
	 */
	public class FolderDocumentClassList implements Serializable {
		
		/**
		 * Created together with its owner and reused: unpack fills this same instance and reset
		 * clears it. So getDocumentClass never returns null, and when the reply has no
		 * DocumentClass element the instance is simply empty.
		 */
		private	DocumentClass m_DocumentClass = new DocumentClass();
		private	String m_FolderDocumentClassListDefaultRowCountMode = null;
		private	String m_FolderDocumentClassListDisplayMode = null;
		private	String m_FolderDocumentClassListExtensionAllowed = null;
		private	String m_FolderDocumentClassListFilterPosition = null;
		/**
		 * Created in the constructor and only cleared afterwards; filled from the
		 * FolderDocumentClassListFilterProperties wrapper.
		 */
		private	ArrayList< FolderDocumentClassListFilterProperty > m_FolderDocumentClassListFilterProperties = null;
		/**
		 * Despite the count in its name, this is read through an enum-like fromString type,
		 * whereas GridRowCount is parsed as a Long.
		 */
		private	String m_FolderDocumentClassListGridColumnCount = null;
		private	String m_FolderDocumentClassListGridRowCount = null;
		private	String m_FolderDocumentClassListHasFilter = null;
		private	String m_FolderDocumentClassListHasSubLists = null;
		private	String m_FolderDocumentClassListHelpFolderId = null;
		private	String m_FolderDocumentClassListHorizontalRatio = null;
		private	String m_FolderDocumentClassListId = null;
		private	String m_FolderDocumentClassListMaxRowCount = null;
		private	String m_FolderDocumentClassListMaxTextLineCount = null;
		private	String m_FolderDocumentClassListMode = null;
		private	String m_FolderDocumentClassListMultiSelect = null;
		private	String m_FolderDocumentClassListName = null;
		private	String m_FolderDocumentClassListNavigationRuleCode = null;
		private	String m_FolderDocumentClassListPropertyMode = null;
		private	String m_FolderDocumentClassListQueryRuleCode = null;
		private	String m_FolderDocumentClassListSidepanelDisplayMode = null;
		private	String m_FolderDocumentClassListSidepanelSizeRatio = null;
		private	String m_FolderDocumentClassListStateRuleCode = null;
		private	String m_FolderDocumentClassListTemplateId = null;
		private	String m_FolderDocumentClassListUpdateMode = null;
		/**
		 * Child class lists. Unpack builds each child with a new FolderDocumentClassList, so the
		 * object tree nests as deep as the XML, with one nested unpack call per level.
		 */
		private	ArrayList< FolderDocumentClassList > m_FolderDocumentClassLists = null;
		private ArrayList< FolderDocumentSidepanel > m_FolderDocumentSidepanels = null;
		
		/**
		 * The three lists must exist before reset runs, because reset clears them.
		 */
		public FolderDocumentClassList() {
			m_FolderDocumentClassListFilterProperties = new ArrayList< FolderDocumentClassListFilterProperty >();
			m_FolderDocumentClassLists = new ArrayList< FolderDocumentClassList >();
			m_FolderDocumentSidepanels = new ArrayList< FolderDocumentSidepanel >();
		}
		
		/**
		 *  Reset all properties.
		 */
		
		public void reset() {
			// Resetting the owned DocumentClass instead of replacing it keeps any reference from
			// getDocumentClass pointing at the object that the next unpack fills.
			m_DocumentClass.reset();
			m_FolderDocumentClassListDefaultRowCountMode = null;
			m_FolderDocumentClassListDisplayMode = null;
			m_FolderDocumentClassListExtensionAllowed = null;
			m_FolderDocumentClassListFilterPosition = null;
			m_FolderDocumentClassListFilterProperties.clear();
			m_FolderDocumentClassListGridColumnCount = null;
			m_FolderDocumentClassListGridRowCount = null;
			m_FolderDocumentClassListHasFilter = null;
			m_FolderDocumentClassListHasSubLists = null;
			m_FolderDocumentClassListHelpFolderId = null;
			m_FolderDocumentClassListHorizontalRatio = null;
			m_FolderDocumentClassListId = null;
			m_FolderDocumentClassListMaxRowCount = null;
			m_FolderDocumentClassListMaxTextLineCount = null;
			m_FolderDocumentClassListMode = null;
			m_FolderDocumentClassListMultiSelect = null;
			m_FolderDocumentClassListName = null;
			m_FolderDocumentClassListNavigationRuleCode = null;
			m_FolderDocumentClassListPropertyMode = null;
			m_FolderDocumentClassListQueryRuleCode = null;
			m_FolderDocumentClassListSidepanelDisplayMode = null;
			m_FolderDocumentClassListSidepanelSizeRatio = null;
			m_FolderDocumentClassListStateRuleCode = null;
			m_FolderDocumentClassListTemplateId = null;
			m_FolderDocumentClassListUpdateMode = null;
			// Clearing drops the references to the child class lists; their own fields are not
			// reset here.
			m_FolderDocumentClassLists.clear();
			m_FolderDocumentSidepanels.clear();
		}
		
		/**
		 *  Unpack from parser.
		 *  
		 *  @exception XlException - On error.
		 */
		
		public void unpack(XmlPullParser parser) throws XlException {
			try {
				// Reset first, so a reused class list holds only what the new element contains.
				reset();
				
				// Reads this class list's children up to its own end tag. Nested wrappers and the
				// DocumentClass element are consumed in full below, so their end tags never reach
				// this loop.
				for(int eventType = parser.next(); (eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG); eventType = parser.next()) {
					if(eventType == XmlPullParser.START_TAG) {
						String tagName = parser.getName();
						// DocumentClass is read into the existing object. If the element appears
						// twice, the reset at the start of the second unpack discards the first
						// one's data, scalars and lists both, unlike the wrapper lists, which
						// append.
						if(tagName.equals("DocumentClass")) {
							m_DocumentClass.unpack(parser);
						} else if(tagName.equals("FolderDocumentClassListDefaultRowCountMode")) {
							m_FolderDocumentClassListDefaultRowCountMode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListDisplayMode")) {
							m_FolderDocumentClassListDisplayMode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListExtensionAllowed")) {
							m_FolderDocumentClassListExtensionAllowed = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListFilterPosition")) {
							m_FolderDocumentClassListFilterPosition = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListFilterProperties")) {
							// Each child of the filter properties wrapper becomes one
							// FolderDocumentClassListFilterProperty, whatever its element name, in
							// document order.
							for(int eventType2 = parser.next(); (eventType2 != XmlPullParser.END_DOCUMENT) && (eventType2 != XmlPullParser.END_TAG); eventType2 = parser.next()) {
								if(eventType2 == XmlPullParser.START_TAG) {
									FolderDocumentClassListFilterProperty folderDocumentClassListFilterProperty = new FolderDocumentClassListFilterProperty();
									folderDocumentClassListFilterProperty.unpack(parser);
									m_FolderDocumentClassListFilterProperties.add(folderDocumentClassListFilterProperty);
								}
							}
						} else if(tagName.equals("FolderDocumentClassListGridColumnCount")) {
							m_FolderDocumentClassListGridColumnCount = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListGridRowCount")) {
							m_FolderDocumentClassListGridRowCount = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListHasFilter")) {
							m_FolderDocumentClassListHasFilter = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListHasSubLists")) {
							m_FolderDocumentClassListHasSubLists = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListHelpFolderId")) {
							m_FolderDocumentClassListHelpFolderId = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListHorizontalRatio")) {
							m_FolderDocumentClassListHorizontalRatio = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListId")) {
							m_FolderDocumentClassListId = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListMaxRowCount")) {
							m_FolderDocumentClassListMaxRowCount = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListMaxTextLineCount")) {
							m_FolderDocumentClassListMaxTextLineCount = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListMode")) {
							m_FolderDocumentClassListMode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListMultiSelect")) {
							m_FolderDocumentClassListMultiSelect = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListName")) {
							m_FolderDocumentClassListName = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListNavigationRuleCode")) {
							m_FolderDocumentClassListNavigationRuleCode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListPropertyMode")) {
							m_FolderDocumentClassListPropertyMode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListQueryRuleCode")) {
							m_FolderDocumentClassListQueryRuleCode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListSidepanelDisplayMode")) {
							m_FolderDocumentClassListSidepanelDisplayMode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListSidepanelSizeRatio")) {
							m_FolderDocumentClassListSidepanelSizeRatio = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListStateRuleCode")) {
							m_FolderDocumentClassListStateRuleCode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListTemplateId")) {
							m_FolderDocumentClassListTemplateId = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassListUpdateMode")) {
							m_FolderDocumentClassListUpdateMode = XlSerializationSupport.unpackAttribute(parser);
						} else if(tagName.equals("FolderDocumentClassLists")) {
							// Recursive step: each child of the FolderDocumentClassLists wrapper
							// is unpacked by this same method on a new object. The wrapper's end
							// tag ends the loop, and a self-closing wrapper adds nothing.
							for(int eventType2 = parser.next(); (eventType2 != XmlPullParser.END_DOCUMENT) && (eventType2 != XmlPullParser.END_TAG); eventType2 = parser.next()) {
								if(eventType2 == XmlPullParser.START_TAG) {
									// Each entry gets its own new object, which is added to this
									// list's m_FolderDocumentClassLists and sits one level below
									// this one in the tree.
									FolderDocumentClassList superFolderDocumentClassList = new FolderDocumentClassList();
									superFolderDocumentClassList.unpack(parser);
									m_FolderDocumentClassLists.add(superFolderDocumentClassList);
								}
							}
						} else if(tagName.equals("FolderDocumentSidepanels")) {
							// Each child of FolderDocumentSidepanels becomes one
							// FolderDocumentSidepanel, kept in document order.
							for(int eventType2 = parser.next(); (eventType2 != XmlPullParser.END_DOCUMENT) && (eventType2 != XmlPullParser.END_TAG); eventType2 = parser.next()) {
								if(eventType2 == XmlPullParser.START_TAG) {
									FolderDocumentSidepanel folderDocumentSidepanel = new FolderDocumentSidepanel();
									folderDocumentSidepanel.unpack(parser);
									m_FolderDocumentSidepanels.add(folderDocumentSidepanel);
								}
							}
						} else {
							// Other children go to cleanupNode, which must consume them through
							// their end tags.
							XlSerializationSupport.cleanupNode(parser);
						}
					}
				}				
				
			} catch (Exception e) {
				// A failure anywhere in the subtree arrives here already wrapped and is wrapped
				// once more, so the cause chain grows by one per nesting level.
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}		
		
		/**
		 * Never null, because the field is set at construction and only reset afterwards; an
		 * absent element gives an empty DocumentClass.
		 */
		public DocumentClass getDocumentClass() {
			return m_DocumentClass;
		}
		
		/**
		 * Property 'FolderDocumentClassListDefaultRowCountMode' (type FolderDocumentClassListDefaultRowCountMode).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListDefaultRowCountMode() {
			return (m_FolderDocumentClassListDefaultRowCountMode == null);
		}
		
		/** Get 'FolderDocumentClassListDefaultRowCountMode'. */
		public FolderDocumentClassListDefaultRowCountMode getFolderDocumentClassListDefaultRowCountMode() throws XlException {
			// Throws ElementIsNull when the element was absent; otherwise the text is converted
			// through fromString on every call.
			if(m_FolderDocumentClassListDefaultRowCountMode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListDefaultRowCountMode");
			}
			return FolderDocumentClassListDefaultRowCountMode.fromString(m_FolderDocumentClassListDefaultRowCountMode);
		}
		
		/** Set 'FolderDocumentClassListDefaultRowCountMode'. */
		public void setFolderDocumentClassListDefaultRowCountMode(FolderDocumentClassListDefaultRowCountMode folderDocumentClassListDefaultRowCountMode) {
			// A null argument throws NullPointerException; use the matching reset method to clear.
			m_FolderDocumentClassListDefaultRowCountMode = folderDocumentClassListDefaultRowCountMode.getValue().toString();
		}		
		
		/** Reset 'FolderDocumentClassListDefaultRowCountMode'. */		
		public void resetFolderDocumentClassListDefaultRowCountMode() {
			m_FolderDocumentClassListDefaultRowCountMode = null;
		}		

		/**
		 * Property 'FolderDocumentClassListDisplayMode' (type FolderDocumentClassListDisplayMode).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListDisplayMode() {
			return (m_FolderDocumentClassListDisplayMode == null);
		}
		
		/** Get 'FolderDocumentClassListDisplayMode'. */
		public FolderDocumentClassListDisplayMode getFolderDocumentClassListDisplayMode() throws XlException {
			if(m_FolderDocumentClassListDisplayMode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListDisplayMode");
			}
			return FolderDocumentClassListDisplayMode.fromString(m_FolderDocumentClassListDisplayMode);
		}
		
		/** Set 'FolderDocumentClassListDisplayMode'. */
		public void setFolderDocumentClassListDisplayMode(FolderDocumentClassListDisplayMode folderDocumentClassListDisplayMode) {
			m_FolderDocumentClassListDisplayMode = folderDocumentClassListDisplayMode.getValue().toString();
		}		
		
		/** Reset 'FolderDocumentClassListDisplayMode'. */		
		public void resetFolderDocumentClassListDisplayMode() {
			m_FolderDocumentClassListDisplayMode = null;
		}		

		/**
		 * Property 'FolderDocumentClassListExtensionAllowed' (type xs:boolean).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListExtensionAllowed() {
			return (m_FolderDocumentClassListExtensionAllowed == null);
		}
		
		/** Get 'FolderDocumentClassListExtensionAllowed'. */
		public Boolean getFolderDocumentClassListExtensionAllowed() throws XlException {
			if(m_FolderDocumentClassListExtensionAllowed == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListExtensionAllowed");
			}
			// Text other than true, ignoring case, reads as false, so a misspelt value gives false
			// without an error.
			return new Boolean(m_FolderDocumentClassListExtensionAllowed);
		}
		
		/** Set 'FolderDocumentClassListExtensionAllowed'. */
		public void setFolderDocumentClassListExtensionAllowed(Boolean folderDocumentClassListExtensionAllowed) {
			m_FolderDocumentClassListExtensionAllowed = folderDocumentClassListExtensionAllowed.toString();
		}		
		
		/** Reset 'FolderDocumentClassListExtensionAllowed'. */		
		public void resetFolderDocumentClassListExtensionAllowed() {
			m_FolderDocumentClassListExtensionAllowed = null;
		}		

		/**
		 * Property 'FolderDocumentClassListFilterPosition' (type FolderDocumentClassListFilterPosition).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListFilterPosition() {
			return (m_FolderDocumentClassListFilterPosition == null);
		}
		
		/** Get 'FolderDocumentClassListFilterPosition'. */
		public FolderDocumentClassListFilterPosition getFolderDocumentClassListFilterPosition() throws XlException {
			if(m_FolderDocumentClassListFilterPosition == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListFilterPosition");
			}
			return FolderDocumentClassListFilterPosition.fromString(m_FolderDocumentClassListFilterPosition);
		}
		
		/** Set 'FolderDocumentClassListFilterPosition'. */
		public void setFolderDocumentClassListFilterPosition(FolderDocumentClassListFilterPosition folderDocumentClassListFilterPosition) {
			m_FolderDocumentClassListFilterPosition = folderDocumentClassListFilterPosition.getValue().toString();
		}		
		
		/** Reset 'FolderDocumentClassListFilterPosition'. */		
		public void resetFolderDocumentClassListFilterPosition() {
			m_FolderDocumentClassListFilterPosition = null;
		}		
		
		/**
		 * Live list: it is empty rather than null when no filter properties were read, and caller
		 * changes persist until the next reset.
		 */
		public ArrayList< FolderDocumentClassListFilterProperty > getFolderDocumentClassListFilterProperties() {
			return m_FolderDocumentClassListFilterProperties;
		}

		/**
		 * Property 'FolderDocumentClassListGridColumnCount' (type FolderDocumentClassListGridColumnCount).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListGridColumnCount() {
			return (m_FolderDocumentClassListGridColumnCount == null);
		}
		
		/** Get 'FolderDocumentClassListGridColumnCount'. */
		public FolderDocumentClassListGridColumnCount getFolderDocumentClassListGridColumnCount() throws XlException {
			if(m_FolderDocumentClassListGridColumnCount == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListGridColumnCount");
			}
			// Converted through FolderDocumentClassListGridColumnCount.fromString, not parsed as a
			// number.
			return FolderDocumentClassListGridColumnCount.fromString(m_FolderDocumentClassListGridColumnCount);
		}
		
		/** Set 'FolderDocumentClassListGridColumnCount'. */
		public void setFolderDocumentClassListGridColumnCount(FolderDocumentClassListGridColumnCount folderDocumentClassListGridColumnCount) {
			m_FolderDocumentClassListGridColumnCount = folderDocumentClassListGridColumnCount.getValue().toString();
		}		
		
		/** Reset 'FolderDocumentClassListGridColumnCount'. */		
		public void resetFolderDocumentClassListGridColumnCount() {
			m_FolderDocumentClassListGridColumnCount = null;
		}		

		/**
		 * Property 'FolderDocumentClassListGridRowCount' (type xs:long).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListGridRowCount() {
			return (m_FolderDocumentClassListGridRowCount == null);
		}
		
		/** Get 'FolderDocumentClassListGridRowCount'. */
		public Long getFolderDocumentClassListGridRowCount() throws XlException {
			if(m_FolderDocumentClassListGridRowCount == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListGridRowCount");
			}
			// Parsed as a decimal long on every call; for example "10" gives 10. Bad text throws
			// NumberFormatException, which is not wrapped in XlException.
			return new Long(m_FolderDocumentClassListGridRowCount);
		}
		
		/** Set 'FolderDocumentClassListGridRowCount'. */
		public void setFolderDocumentClassListGridRowCount(Long folderDocumentClassListGridRowCount) {
			m_FolderDocumentClassListGridRowCount = folderDocumentClassListGridRowCount.toString();
		}		
		
		/** Reset 'FolderDocumentClassListGridRowCount'. */		
		public void resetFolderDocumentClassListGridRowCount() {
			m_FolderDocumentClassListGridRowCount = null;
		}		

		/**
		 * Property 'FolderDocumentClassListHasFilter' (type xs:boolean).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListHasFilter() {
			return (m_FolderDocumentClassListHasFilter == null);
		}
		
		/** Get 'FolderDocumentClassListHasFilter'. */
		public Boolean getFolderDocumentClassListHasFilter() throws XlException {
			if(m_FolderDocumentClassListHasFilter == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListHasFilter");
			}
			// Stored independently of the filter properties list. Nothing here checks that a true
			// HasFilter comes with any filter properties.
			return new Boolean(m_FolderDocumentClassListHasFilter);
		}
		
		/** Set 'FolderDocumentClassListHasFilter'. */
		public void setFolderDocumentClassListHasFilter(Boolean folderDocumentClassListHasFilter) {
			m_FolderDocumentClassListHasFilter = folderDocumentClassListHasFilter.toString();
		}		
		
		/** Reset 'FolderDocumentClassListHasFilter'. */		
		public void resetFolderDocumentClassListHasFilter() {
			m_FolderDocumentClassListHasFilter = null;
		}		

		/**
		 * Property 'FolderDocumentClassListHasSubLists' (type xs:boolean).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListHasSubLists() {
			return (m_FolderDocumentClassListHasSubLists == null);
		}
		
		/** Get 'FolderDocumentClassListHasSubLists'. */
		public Boolean getFolderDocumentClassListHasSubLists() throws XlException {
			if(m_FolderDocumentClassListHasSubLists == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListHasSubLists");
			}
			// Not checked against the child class lists, so it can read true while
			// getFolderDocumentClassLists is empty, or the other way round.
			return new Boolean(m_FolderDocumentClassListHasSubLists);
		}
		
		/** Set 'FolderDocumentClassListHasSubLists'. */
		public void setFolderDocumentClassListHasSubLists(Boolean folderDocumentClassListHasSubLists) {
			m_FolderDocumentClassListHasSubLists = folderDocumentClassListHasSubLists.toString();
		}		
		
		/** Reset 'FolderDocumentClassListHasSubLists'. */		
		public void resetFolderDocumentClassListHasSubLists() {
			m_FolderDocumentClassListHasSubLists = null;
		}		

		/**
		 * Property 'FolderDocumentClassListHelpFolderId' (type xs:string).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListHelpFolderId() {
			return (m_FolderDocumentClassListHelpFolderId == null);
		}
		
		/** Get 'FolderDocumentClassListHelpFolderId'. */
		public String getFolderDocumentClassListHelpFolderId() throws XlException {
			if(m_FolderDocumentClassListHelpFolderId == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListHelpFolderId");
			}
			return m_FolderDocumentClassListHelpFolderId;
		}
		
		/** Set 'FolderDocumentClassListHelpFolderId'. */
		public void setFolderDocumentClassListHelpFolderId(String folderDocumentClassListHelpFolderId) {
			m_FolderDocumentClassListHelpFolderId = folderDocumentClassListHelpFolderId;
		}		
		
		/** Reset 'FolderDocumentClassListHelpFolderId'. */		
		public void resetFolderDocumentClassListHelpFolderId() {
			m_FolderDocumentClassListHelpFolderId = null;
		}		

		/**
		 * Property 'FolderDocumentClassListHorizontalRatio' (type FolderDocumentClassListHorizontalRatio).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListHorizontalRatio() {
			return (m_FolderDocumentClassListHorizontalRatio == null);
		}
		
		/** Get 'FolderDocumentClassListHorizontalRatio'. */
		public FolderDocumentClassListHorizontalRatio getFolderDocumentClassListHorizontalRatio() throws XlException {
			if(m_FolderDocumentClassListHorizontalRatio == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListHorizontalRatio");
			}
			// A ratio held through an enum-like type converted with fromString, unlike
			// DocumentClassPropertySizeRatio, which is read as a Long.
			return FolderDocumentClassListHorizontalRatio.fromString(m_FolderDocumentClassListHorizontalRatio);
		}
		
		/** Set 'FolderDocumentClassListHorizontalRatio'. */
		public void setFolderDocumentClassListHorizontalRatio(FolderDocumentClassListHorizontalRatio folderDocumentClassListHorizontalRatio) {
			m_FolderDocumentClassListHorizontalRatio = folderDocumentClassListHorizontalRatio.getValue().toString();
		}		
		
		/** Reset 'FolderDocumentClassListHorizontalRatio'. */		
		public void resetFolderDocumentClassListHorizontalRatio() {
			m_FolderDocumentClassListHorizontalRatio = null;
		}		

		/**
		 * Property 'FolderDocumentClassListId' (type xs:string).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListId() {
			return (m_FolderDocumentClassListId == null);
		}
		
		/** Get 'FolderDocumentClassListId'. */
		public String getFolderDocumentClassListId() throws XlException {
			if(m_FolderDocumentClassListId == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListId");
			}
			return m_FolderDocumentClassListId;
		}
		
		/** Set 'FolderDocumentClassListId'. */
		public void setFolderDocumentClassListId(String folderDocumentClassListId) {
			m_FolderDocumentClassListId = folderDocumentClassListId;
		}		
		
		/** Reset 'FolderDocumentClassListId'. */		
		public void resetFolderDocumentClassListId() {
			m_FolderDocumentClassListId = null;
		}		

		/**
		 * Property 'FolderDocumentClassListMaxRowCount' (type xs:long).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListMaxRowCount() {
			return (m_FolderDocumentClassListMaxRowCount == null);
		}
		
		/** Get 'FolderDocumentClassListMaxRowCount'. */
		public Long getFolderDocumentClassListMaxRowCount() throws XlException {
			if(m_FolderDocumentClassListMaxRowCount == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListMaxRowCount");
			}
			// Decimal text becomes a Long, so "50" gives 50. Nothing in this class applies it to
			// the length of any list.
			return new Long(m_FolderDocumentClassListMaxRowCount);
		}
		
		/** Set 'FolderDocumentClassListMaxRowCount'. */
		public void setFolderDocumentClassListMaxRowCount(Long folderDocumentClassListMaxRowCount) {
			m_FolderDocumentClassListMaxRowCount = folderDocumentClassListMaxRowCount.toString();
		}		
		
		/** Reset 'FolderDocumentClassListMaxRowCount'. */		
		public void resetFolderDocumentClassListMaxRowCount() {
			m_FolderDocumentClassListMaxRowCount = null;
		}		

		/**
		 * Property 'FolderDocumentClassListMaxTextLineCount' (type xs:long).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListMaxTextLineCount() {
			return (m_FolderDocumentClassListMaxTextLineCount == null);
		}
		
		/** Get 'FolderDocumentClassListMaxTextLineCount'. */
		public Long getFolderDocumentClassListMaxTextLineCount() throws XlException {
			if(m_FolderDocumentClassListMaxTextLineCount == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListMaxTextLineCount");
			}
			// Read with new Long like the other xs:long values, so non-numeric text throws
			// NumberFormatException.
			return new Long(m_FolderDocumentClassListMaxTextLineCount);
		}
		
		/** Set 'FolderDocumentClassListMaxTextLineCount'. */
		public void setFolderDocumentClassListMaxTextLineCount(Long folderDocumentClassListMaxTextLineCount) {
			m_FolderDocumentClassListMaxTextLineCount = folderDocumentClassListMaxTextLineCount.toString();
		}		
		
		/** Reset 'FolderDocumentClassListMaxTextLineCount'. */		
		public void resetFolderDocumentClassListMaxTextLineCount() {
			m_FolderDocumentClassListMaxTextLineCount = null;
		}		

		/**
		 * Property 'FolderDocumentClassListMode' (type FolderDocumentClassListMode).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListMode() {
			return (m_FolderDocumentClassListMode == null);
		}
		
		/** Get 'FolderDocumentClassListMode'. */
		public FolderDocumentClassListMode getFolderDocumentClassListMode() throws XlException {
			if(m_FolderDocumentClassListMode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListMode");
			}
			// Converted through FolderDocumentClassListMode.fromString on each call.
			return FolderDocumentClassListMode.fromString(m_FolderDocumentClassListMode);
		}
		
		/** Set 'FolderDocumentClassListMode'. */
		public void setFolderDocumentClassListMode(FolderDocumentClassListMode folderDocumentClassListMode) {
			m_FolderDocumentClassListMode = folderDocumentClassListMode.getValue().toString();
		}		
		
		/** Reset 'FolderDocumentClassListMode'. */		
		public void resetFolderDocumentClassListMode() {
			m_FolderDocumentClassListMode = null;
		}		

		/**
		 * Property 'FolderDocumentClassListMultiSelect' (type xs:boolean).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListMultiSelect() {
			return (m_FolderDocumentClassListMultiSelect == null);
		}
		
		/** Get 'FolderDocumentClassListMultiSelect'. */
		public Boolean getFolderDocumentClassListMultiSelect() throws XlException {
			if(m_FolderDocumentClassListMultiSelect == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListMultiSelect");
			}
			// Same Boolean rule as the other flags: only true, in any letter case, gives true.
			return new Boolean(m_FolderDocumentClassListMultiSelect);
		}
		
		/** Set 'FolderDocumentClassListMultiSelect'. */
		public void setFolderDocumentClassListMultiSelect(Boolean folderDocumentClassListMultiSelect) {
			m_FolderDocumentClassListMultiSelect = folderDocumentClassListMultiSelect.toString();
		}		
		
		/** Reset 'FolderDocumentClassListMultiSelect'. */		
		public void resetFolderDocumentClassListMultiSelect() {
			m_FolderDocumentClassListMultiSelect = null;
		}		

		/**
		 * Property 'FolderDocumentClassListName' (type xs:string).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListName() {
			return (m_FolderDocumentClassListName == null);
		}
		
		/** Get 'FolderDocumentClassListName'. */
		public String getFolderDocumentClassListName() throws XlException {
			if(m_FolderDocumentClassListName == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListName");
			}
			// The name text is returned exactly as stored.
			return m_FolderDocumentClassListName;
		}
		
		/** Set 'FolderDocumentClassListName'. */
		public void setFolderDocumentClassListName(String folderDocumentClassListName) {
			m_FolderDocumentClassListName = folderDocumentClassListName;
		}		
		
		/** Reset 'FolderDocumentClassListName'. */		
		public void resetFolderDocumentClassListName() {
			m_FolderDocumentClassListName = null;
		}		

		/**
		 * Property 'FolderDocumentClassListNavigationRuleCode' (type xs:string).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListNavigationRuleCode() {
			return (m_FolderDocumentClassListNavigationRuleCode == null);
		}
		
		/** Get 'FolderDocumentClassListNavigationRuleCode'. */
		public String getFolderDocumentClassListNavigationRuleCode() throws XlException {
			if(m_FolderDocumentClassListNavigationRuleCode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListNavigationRuleCode");
			}
			return m_FolderDocumentClassListNavigationRuleCode;
		}
		
		/** Set 'FolderDocumentClassListNavigationRuleCode'. */
		public void setFolderDocumentClassListNavigationRuleCode(String folderDocumentClassListNavigationRuleCode) {
			m_FolderDocumentClassListNavigationRuleCode = folderDocumentClassListNavigationRuleCode;
		}		
		
		/** Reset 'FolderDocumentClassListNavigationRuleCode'. */		
		public void resetFolderDocumentClassListNavigationRuleCode() {
			m_FolderDocumentClassListNavigationRuleCode = null;
		}		

		/**
		 * Property 'FolderDocumentClassListPropertyMode' (type FolderDocumentClassListPropertyMode).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListPropertyMode() {
			return (m_FolderDocumentClassListPropertyMode == null);
		}
		
		/** Get 'FolderDocumentClassListPropertyMode'. */
		public FolderDocumentClassListPropertyMode getFolderDocumentClassListPropertyMode() throws XlException {
			if(m_FolderDocumentClassListPropertyMode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListPropertyMode");
			}
			// Typed through FolderDocumentClassListPropertyMode.fromString only when requested.
			return FolderDocumentClassListPropertyMode.fromString(m_FolderDocumentClassListPropertyMode);
		}
		
		/** Set 'FolderDocumentClassListPropertyMode'. */
		public void setFolderDocumentClassListPropertyMode(FolderDocumentClassListPropertyMode folderDocumentClassListPropertyMode) {
			m_FolderDocumentClassListPropertyMode = folderDocumentClassListPropertyMode.getValue().toString();
		}		
		
		/** Reset 'FolderDocumentClassListPropertyMode'. */		
		public void resetFolderDocumentClassListPropertyMode() {
			m_FolderDocumentClassListPropertyMode = null;
		}		

		/**
		 * Property 'FolderDocumentClassListQueryRuleCode' (type xs:string).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListQueryRuleCode() {
			return (m_FolderDocumentClassListQueryRuleCode == null);
		}
		
		/** Get 'FolderDocumentClassListQueryRuleCode'. */
		public String getFolderDocumentClassListQueryRuleCode() throws XlException {
			if(m_FolderDocumentClassListQueryRuleCode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListQueryRuleCode");
			}
			return m_FolderDocumentClassListQueryRuleCode;
		}
		
		/** Set 'FolderDocumentClassListQueryRuleCode'. */
		public void setFolderDocumentClassListQueryRuleCode(String folderDocumentClassListQueryRuleCode) {
			m_FolderDocumentClassListQueryRuleCode = folderDocumentClassListQueryRuleCode;
		}		
		
		/** Reset 'FolderDocumentClassListQueryRuleCode'. */		
		public void resetFolderDocumentClassListQueryRuleCode() {
			m_FolderDocumentClassListQueryRuleCode = null;
		}		

		/**
		 * Property 'FolderDocumentClassListSidepanelDisplayMode' (type FolderDocumentClassListSidepanelDisplayMode).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListSidepanelDisplayMode() {
			return (m_FolderDocumentClassListSidepanelDisplayMode == null);
		}
		
		/** Get 'FolderDocumentClassListSidepanelDisplayMode'. */
		public FolderDocumentClassListSidepanelDisplayMode getFolderDocumentClassListSidepanelDisplayMode() throws XlException {
			if(m_FolderDocumentClassListSidepanelDisplayMode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListSidepanelDisplayMode");
			}
			// Converted through FolderDocumentClassListSidepanelDisplayMode.fromString; unpack
			// stored the raw text.
			return FolderDocumentClassListSidepanelDisplayMode.fromString(m_FolderDocumentClassListSidepanelDisplayMode);
		}
		
		/** Set 'FolderDocumentClassListSidepanelDisplayMode'. */
		public void setFolderDocumentClassListSidepanelDisplayMode(FolderDocumentClassListSidepanelDisplayMode folderDocumentClassListSidepanelDisplayMode) {
			m_FolderDocumentClassListSidepanelDisplayMode = folderDocumentClassListSidepanelDisplayMode.getValue().toString();
		}		
		
		/** Reset 'FolderDocumentClassListSidepanelDisplayMode'. */		
		public void resetFolderDocumentClassListSidepanelDisplayMode() {
			m_FolderDocumentClassListSidepanelDisplayMode = null;
		}		

		/**
		 * Property 'FolderDocumentClassListSidepanelSizeRatio' (type FolderDocumentClassListSidepanelSizeRatio).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListSidepanelSizeRatio() {
			return (m_FolderDocumentClassListSidepanelSizeRatio == null);
		}
		
		/** Get 'FolderDocumentClassListSidepanelSizeRatio'. */
		public FolderDocumentClassListSidepanelSizeRatio getFolderDocumentClassListSidepanelSizeRatio() throws XlException {
			if(m_FolderDocumentClassListSidepanelSizeRatio == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListSidepanelSizeRatio");
			}
			// Enum-like conversion through fromString, not numeric parsing, although the name says
			// ratio.
			return FolderDocumentClassListSidepanelSizeRatio.fromString(m_FolderDocumentClassListSidepanelSizeRatio);
		}
		
		/** Set 'FolderDocumentClassListSidepanelSizeRatio'. */
		public void setFolderDocumentClassListSidepanelSizeRatio(FolderDocumentClassListSidepanelSizeRatio folderDocumentClassListSidepanelSizeRatio) {
			m_FolderDocumentClassListSidepanelSizeRatio = folderDocumentClassListSidepanelSizeRatio.getValue().toString();
		}		
		
		/** Reset 'FolderDocumentClassListSidepanelSizeRatio'. */		
		public void resetFolderDocumentClassListSidepanelSizeRatio() {
			m_FolderDocumentClassListSidepanelSizeRatio = null;
		}		

		/**
		 * Property 'FolderDocumentClassListStateRuleCode' (type xs:string).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListStateRuleCode() {
			return (m_FolderDocumentClassListStateRuleCode == null);
		}
		
		/** Get 'FolderDocumentClassListStateRuleCode'. */
		public String getFolderDocumentClassListStateRuleCode() throws XlException {
			if(m_FolderDocumentClassListStateRuleCode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListStateRuleCode");
			}
			return m_FolderDocumentClassListStateRuleCode;
		}
		
		/** Set 'FolderDocumentClassListStateRuleCode'. */
		public void setFolderDocumentClassListStateRuleCode(String folderDocumentClassListStateRuleCode) {
			m_FolderDocumentClassListStateRuleCode = folderDocumentClassListStateRuleCode;
		}		
		
		/** Reset 'FolderDocumentClassListStateRuleCode'. */		
		public void resetFolderDocumentClassListStateRuleCode() {
			m_FolderDocumentClassListStateRuleCode = null;
		}		

		/**
		 * Property 'FolderDocumentClassListTemplateId' (type xs:string).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListTemplateId() {
			return (m_FolderDocumentClassListTemplateId == null);
		}
		
		/** Get 'FolderDocumentClassListTemplateId'. */
		public String getFolderDocumentClassListTemplateId() throws XlException {
			if(m_FolderDocumentClassListTemplateId == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListTemplateId");
			}
			// The template id is plain text and is not resolved to any other object in this file.
			return m_FolderDocumentClassListTemplateId;
		}
		
		/** Set 'FolderDocumentClassListTemplateId'. */
		public void setFolderDocumentClassListTemplateId(String folderDocumentClassListTemplateId) {
			m_FolderDocumentClassListTemplateId = folderDocumentClassListTemplateId;
		}		
		
		/** Reset 'FolderDocumentClassListTemplateId'. */		
		public void resetFolderDocumentClassListTemplateId() {
			m_FolderDocumentClassListTemplateId = null;
		}		

		/**
		 * Property 'FolderDocumentClassListUpdateMode' (type FolderDocumentClassListUpdateMode).
		 */		
		
		/** True if property is NULL. */
		public boolean isNullFolderDocumentClassListUpdateMode() {
			return (m_FolderDocumentClassListUpdateMode == null);
		}
		
		/** Get 'FolderDocumentClassListUpdateMode'. */
		public FolderDocumentClassListUpdateMode getFolderDocumentClassListUpdateMode() throws XlException {
			if(m_FolderDocumentClassListUpdateMode == null)  {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListUpdateMode");
			}
			// Converted through FolderDocumentClassListUpdateMode.fromString on each call.
			return FolderDocumentClassListUpdateMode.fromString(m_FolderDocumentClassListUpdateMode);
		}
		
		/** Set 'FolderDocumentClassListUpdateMode'. */
		public void setFolderDocumentClassListUpdateMode(FolderDocumentClassListUpdateMode folderDocumentClassListUpdateMode) {
			m_FolderDocumentClassListUpdateMode = folderDocumentClassListUpdateMode.getValue().toString();
		}		
		
		/** Reset 'FolderDocumentClassListUpdateMode'. */		
		public void resetFolderDocumentClassListUpdateMode() {
			m_FolderDocumentClassListUpdateMode = null;
		}		
		
		/**
		 * Live list of child class lists, each a full FolderDocumentClassList with its own nested
		 * lists.
		 */
		public ArrayList< FolderDocumentClassList > getFolderDocumentClassLists() {
			return m_FolderDocumentClassLists;
		}
		
		/**
		 * Live list of side panels in document order, empty when the wrapper was absent.
		 */
		public ArrayList< FolderDocumentSidepanel > getFolderDocumentSidepanels() {
			return m_FolderDocumentSidepanels;
		}
		
	}
	
}
