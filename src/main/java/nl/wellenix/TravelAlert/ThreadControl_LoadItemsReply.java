/*
 * Turns an XML reply read through an XmlPullParser into a tree of value holders: the reply keeps
 * two counters and a list of thread items, each item keeps a list of elements, and each element
 * keeps a list of properties. Each level's unpack starts on its own start tag, calls reset, then
 * reads events until the first END_TAG. Known child values are stored as raw text, and list
 * wrappers produce child objects. Text is converted to Long, Date or an enum type only in the
 * getters. Absent values stay null; the getters then throw XlException with ElementIsNull, which
 * the isNull methods let callers test for first.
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
 * Top-level reply. Its nested types are inner classes, so every ThreadItem, ThreadElement and
 * DocumentProperty built here belongs to an instance of this class, and Java serialization of one
 * of them also writes that enclosing instance.
 */
public class ThreadControl_LoadItemsReply implements Serializable {

	/**
	 * Raw decimal text of the ThreadItemCount element, or null when the element was absent; it is
	 * parsed to Long on each getThreadItemCount call.
	 */
	private String m_ThreadItemCount;
	/**
	 * Raw text of the ThreadItemNumberReadByUser element, null when absent; it is held separately
	 * from the count and never compared with it here.
	 */
	private String m_ThreadItemNumberReadByUser;
	
	/**
	 * Items in document order, one per child start tag of the ThreadItems wrapper; the same list
	 * object lives as long as the reply and is only cleared, never replaced.
	 */
	private ArrayList<ThreadItem> m_ThreadItems;


	/**
	 * Builds the reply straight from the parser, which must sit on the reply's own start tag; the
	 * fields are set before unpack so that reset has a list to clear.
	 */
	public ThreadControl_LoadItemsReply(XmlPullParser parser) throws XlException {

		   m_ThreadItemCount = null;
		   m_ThreadItemNumberReadByUser = null;
		   
		   m_ThreadItems = new ArrayList<ThreadControl_LoadItemsReply.ThreadItem>();

		   unpack(parser);
	  }

	  
	  /**
	   * Returns the reply to its empty state; clearing the list in place also empties any list
	   * earlier handed out by getThreadItems.
	   */
	  public void reset() {

		   m_ThreadItemCount = null;
		   m_ThreadItemNumberReadByUser = null;
		   
		   m_ThreadItems.clear();
	  } 

	  /**
	   * Reads the children of the current element up to its matching end tag: the parser must be
	   * on this element's start tag, and on return it is on the end tag. Each field handler must
	   * leave the parser past its child's end tag, or that end tag would be taken as this
	   * element's own and stop the loop early. A repeated child overwrites the earlier value,
	   * while items accumulate in order.
	   */
	  public void unpack (org.xmlpull.v1.XmlPullParser parser) throws XlException {

		   try {

			    String e;
			    int type;

			    // Clears values from any earlier unpack, so a reused object does not keep fields
			    // that are missing from the new XML.
			    reset();

			    // Text, comments and other non-start events are skipped; END_DOCUMENT also stops
			    // the loop, so truncated input cannot keep it running forever.
			    while ((type = parser.next()) != XmlPullParser.END_DOCUMENT && type != XmlPullParser.END_TAG) {

			    	if (type == XmlPullParser.START_TAG) {
			
						e = parser.getName();
			
						// Names are matched exactly and case-sensitively; a child spelled
						// differently falls through to cleanupNode and its value is not stored.
						if (e.equals("ThreadItemCount")) {
						
							m_ThreadItemCount = XlSerializationSupport.unpackAttribute(parser);
						}
						
						else if (e.equals("ThreadItemNumberReadByUser")) {
						
							m_ThreadItemNumberReadByUser = XlSerializationSupport.unpackAttribute(parser);
						}
						
						else if (e.equals("ThreadItems")) {
						
						    // Wrapper loop: each start tag inside ThreadItems becomes one
						    // ThreadItem whatever its name, and the first END_TAG seen here is the
						    // wrapper's own, because every ThreadItem.unpack stops on its item's
						    // end tag. For ThreadItems holding two children A and B, two items are
						    // added and the outer loop resumes after the wrapper's end tag.
						    while ((type = parser.next()) != XmlPullParser.END_DOCUMENT && type != XmlPullParser.END_TAG) {
						
							     if (type == XmlPullParser.START_TAG) {
	
							    	 // A fresh object per child, so items never share state;
							    	 // creating it here binds the inner-class instance to this
							    	 // reply.
							    	 ThreadItem newChild = new ThreadItem ();
							    	 newChild.unpack(parser);
							    	 m_ThreadItems.add(newChild);
							    }
							}
						}
						
						else {
						
						    // Unrecognised children are handed to cleanupNode, which must move the
						    // parser past them for this loop to stay in step.
						    XlSerializationSupport.cleanupNode(parser);
						}
				   }
		      }
		
		 } catch (Exception ex) {
		
			    // Any failure, including a parser error or an XlException from a nested unpack, is
			    // wrapped as UnpackingFailed; a fault inside a property therefore arrives wrapped
			    // once per level it passed through, four times in all.
			    throw new XlException (ex, XlMessagingExceptions.UnpackingFailed);
		 }
	  }

	  /**
	   * True when the count was absent from the XML or has been cleared; check it before
	   * getThreadItemCount to avoid that getter's exception.
	   */
	  public boolean isNullThreadItemCount() {

		   return (m_ThreadItemCount == null);
	  }

	  /**
	   * Parses the stored text on every call: "42" gives 42, while non-numeric text makes the Long
	   * constructor throw NumberFormatException, which is not an XlException.
	   */
	  public Long getThreadItemCount() throws XlException {

		   if (m_ThreadItemCount == null) throw new XlException (XlGenericExceptions.ElementIsNull, "ThreadItemCount");

		   return new Long(m_ThreadItemCount);
	  }

	  /**
	   * Stores the decimal text of value, so 7 becomes "7"; value must not be null because
	   * toString is called on it, so use resetThreadItemCount to clear.
	   */
	  public void setThreadItemCount (Long value) {

		   m_ThreadItemCount = value.toString();
	  }

	  public void resetThreadItemCount () {

		   m_ThreadItemCount = null;
	  }


	  public boolean isNullThreadItemNumberReadByUser() {

		   return (m_ThreadItemNumberReadByUser == null);
	  }

	  /**
	   * Follows the same rule as getThreadItemCount: null text throws ElementIsNull, and any other
	   * text is parsed with the Long constructor on each call.
	   */
	  public Long getThreadItemNumberReadByUser() throws XlException {

		   if (m_ThreadItemNumberReadByUser == null) throw new XlException (XlGenericExceptions.ElementIsNull, "ThreadItemNumberReadByUser");

		   return new Long(m_ThreadItemNumberReadByUser);
	  }

	  public void setThreadItemNumberReadByUser (Long value) {

		   m_ThreadItemNumberReadByUser = value.toString();
	  }

	  public void resetThreadItemNumberReadByUser () {

		   m_ThreadItemNumberReadByUser = null;
	  }


	  /**
	   * Returns the live list, not a copy: changes made through it alter this reply, and a later
	   * unpack or reset clears it.
	   */
	  public ArrayList<ThreadItem> getThreadItems() {
		  
		  return m_ThreadItems;
	  }

	  /**
	   * One property of a thread element. Every value is held as text; those with enum-typed
	   * getters are turned into enums with fromString when read and back into text with
	   * getValue().toString() when set.
	   */
	  public class DocumentProperty implements Serializable {

		/**
		 * Raw text of each property child; null means the child was absent or has been reset.
		 */
		private String m_DocumentPropertyCode;
		private String m_DocumentPropertyCompletionMode;
		private String m_DocumentPropertyDefaultValue;
		private String m_DocumentPropertyDisplayMode;
		private String m_DocumentPropertyDisplayStyle;
		private String m_DocumentPropertyErrorText;
		private String m_DocumentPropertyEventLevel;
		private String m_DocumentPropertyHint;
		private String m_DocumentPropertyInfoText;
		private String m_DocumentPropertyLabelPosition;
		private String m_DocumentPropertyName;
		private String m_DocumentPropertyRefreshRuleCode;
		private String m_DocumentPropertyRequirementType;
		private String m_DocumentPropertyType;
		private String m_DocumentPropertyValue;
		

		/**
		 * Sets all fifteen values to null; unpack calls it first so values from an earlier read do
		 * not survive.
		 */
		public void reset() {

			   m_DocumentPropertyCode = null;
			   m_DocumentPropertyCompletionMode = null;
			   m_DocumentPropertyDefaultValue = null;
			   m_DocumentPropertyDisplayMode = null;
			   m_DocumentPropertyDisplayStyle = null;
			   m_DocumentPropertyErrorText = null;
			   m_DocumentPropertyEventLevel = null;
			   m_DocumentPropertyHint = null;
			   m_DocumentPropertyInfoText = null;
			   m_DocumentPropertyLabelPosition = null;
			   m_DocumentPropertyName = null;
			   m_DocumentPropertyRefreshRuleCode = null;
			   m_DocumentPropertyRequirementType = null;
			   m_DocumentPropertyType = null;
			   m_DocumentPropertyValue = null;
		  } 

		  /**
		   * Reads one property element in the same way as the reply's unpack, but without a list
		   * wrapper: every known child is a single text value, and any other child goes to
		   * cleanupNode. On return the parser sits on the property's end tag, which the calling
		   * loop in ThreadElement relies on.
		   */
		  public void unpack (org.xmlpull.v1.XmlPullParser parser) throws XlException {

			   try {

				    String e;
				    int type;

				    reset();

				    while ((type = parser.next()) != XmlPullParser.END_DOCUMENT && type != XmlPullParser.END_TAG) {

				    	if (type == XmlPullParser.START_TAG) {
				
							e = parser.getName();
				
							if (e.equals("DocumentPropertyCode")) {
							
								m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(parser);
							}
							
							else if (e.equals("DocumentPropertyCompletionMode")) {
							
								m_DocumentPropertyCompletionMode = XlSerializationSupport.unpackAttribute(parser);
							}
							
							else if (e.equals("DocumentPropertyDefaultValue")) {
							
								m_DocumentPropertyDefaultValue = XlSerializationSupport.unpackAttribute(parser);
							}
							
							else if (e.equals("DocumentPropertyDisplayMode")) {
							
								m_DocumentPropertyDisplayMode = XlSerializationSupport.unpackAttribute(parser);
							}
							
							else if (e.equals("DocumentPropertyDisplayStyle")) {
							
								m_DocumentPropertyDisplayStyle = XlSerializationSupport.unpackAttribute(parser);
							}
							
							else if (e.equals("DocumentPropertyErrorText")) {
							
								m_DocumentPropertyErrorText = XlSerializationSupport.unpackAttribute(parser);
							}
							
							else if (e.equals("DocumentPropertyEventLevel")) {
							
								m_DocumentPropertyEventLevel = XlSerializationSupport.unpackAttribute(parser);
							}
							
							else if (e.equals("DocumentPropertyHint")) {
							
								m_DocumentPropertyHint = XlSerializationSupport.unpackAttribute(parser);
							}
							
							else if (e.equals("DocumentPropertyInfoText")) {
							
								m_DocumentPropertyInfoText = XlSerializationSupport.unpackAttribute(parser);
							}
							
							else if (e.equals("DocumentPropertyLabelPosition")) {
							
								m_DocumentPropertyLabelPosition = XlSerializationSupport.unpackAttribute(parser);
							}
							
							else if (e.equals("DocumentPropertyName")) {
							
								m_DocumentPropertyName = XlSerializationSupport.unpackAttribute(parser);
							}
							
							else if (e.equals("DocumentPropertyRefreshRuleCode")) {
							
								m_DocumentPropertyRefreshRuleCode = XlSerializationSupport.unpackAttribute(parser);
							}
							
							else if (e.equals("DocumentPropertyRequirementType")) {
							
								m_DocumentPropertyRequirementType = XlSerializationSupport.unpackAttribute(parser);
							}
							
							else if (e.equals("DocumentPropertyType")) {
							
								m_DocumentPropertyType = XlSerializationSupport.unpackAttribute(parser);
							}
							
							else if (e.equals("DocumentPropertyValue")) {
							
								m_DocumentPropertyValue = XlSerializationSupport.unpackAttribute(parser);
							}
							
							else {
							
							    XlSerializationSupport.cleanupNode(parser);
							}
					   }
				      }
				
				 } catch (Exception ex) {
				
					    // Failures are wrapped as UnpackingFailed here, and the calling
					    // ThreadElement.unpack wraps them again.
					    throw new XlException (ex, XlMessagingExceptions.UnpackingFailed);
				 }
			  }

			  public boolean isNullDocumentPropertyCode() {

				   return (m_DocumentPropertyCode == null);
			  }

			  /**
			   * Returns the stored text as is; ElementIsNull carries the element name, so callers
			   * can tell which value was missing.
			   */
			  public String getDocumentPropertyCode() throws XlException {

				   if (m_DocumentPropertyCode == null) throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");

				   return m_DocumentPropertyCode;
			  }

			  public void setDocumentPropertyCode (String value) {

				   m_DocumentPropertyCode = value;
			  }

			  public void resetDocumentPropertyCode () {

				   m_DocumentPropertyCode = null;
			  }


			  public boolean isNullDocumentPropertyCompletionMode() {

				   return (m_DocumentPropertyCompletionMode == null);
			  }

			  /**
			   * The enum value is rebuilt from the text on every call; how unmatched text is
			   * handled is left to DocumentPropertyCompletionMode.fromString.
			   */
			  public DocumentPropertyCompletionMode getDocumentPropertyCompletionMode() throws XlException {

				   if (m_DocumentPropertyCompletionMode == null) throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentPropertyCompletionMode");

				   return DocumentPropertyCompletionMode.fromString(m_DocumentPropertyCompletionMode);
			  }

			  public void setDocumentPropertyCompletionMode (DocumentPropertyCompletionMode value) {

				   // Stores the text of the enum's getValue() in the same field the XML fills; a
				   // null value fails at the getValue call.
				   m_DocumentPropertyCompletionMode = value.getValue().toString();
			  }

			  public void resetDocumentPropertyCompletionMode () {

				   m_DocumentPropertyCompletionMode = null;
			  }


			  public boolean isNullDocumentPropertyDefaultValue() {

				   return (m_DocumentPropertyDefaultValue == null);
			  }

			  public String getDocumentPropertyDefaultValue() throws XlException {

				   if (m_DocumentPropertyDefaultValue == null) throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentPropertyDefaultValue");

				   return m_DocumentPropertyDefaultValue;
			  }

			  public void setDocumentPropertyDefaultValue (String value) {

				   m_DocumentPropertyDefaultValue = value;
			  }

			  public void resetDocumentPropertyDefaultValue () {

				   m_DocumentPropertyDefaultValue = null;
			  }


			  public boolean isNullDocumentPropertyDisplayMode() {

				   return (m_DocumentPropertyDisplayMode == null);
			  }

			  /**
			   * As with the completion mode, the text is converted through fromString on each call
			   * rather than once during unpack.
			   */
			  public DocumentPropertyDisplayMode getDocumentPropertyDisplayMode() throws XlException {

				   if (m_DocumentPropertyDisplayMode == null) throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentPropertyDisplayMode");

				   return DocumentPropertyDisplayMode.fromString(m_DocumentPropertyDisplayMode);
			  }

			  public void setDocumentPropertyDisplayMode (DocumentPropertyDisplayMode value) {

				   m_DocumentPropertyDisplayMode = value.getValue().toString();
			  }

			  public void resetDocumentPropertyDisplayMode () {

				   m_DocumentPropertyDisplayMode = null;
			  }


			  public boolean isNullDocumentPropertyDisplayStyle() {

				   return (m_DocumentPropertyDisplayStyle == null);
			  }

			  public DocumentPropertyDisplayStyle getDocumentPropertyDisplayStyle() throws XlException {

				   if (m_DocumentPropertyDisplayStyle == null) throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentPropertyDisplayStyle");

				   return DocumentPropertyDisplayStyle.fromString(m_DocumentPropertyDisplayStyle);
			  }

			  public void setDocumentPropertyDisplayStyle (DocumentPropertyDisplayStyle value) {

				   m_DocumentPropertyDisplayStyle = value.getValue().toString();
			  }

			  public void resetDocumentPropertyDisplayStyle () {

				   m_DocumentPropertyDisplayStyle = null;
			  }


			  public boolean isNullDocumentPropertyErrorText() {

				   return (m_DocumentPropertyErrorText == null);
			  }

			  public String getDocumentPropertyErrorText() throws XlException {

				   if (m_DocumentPropertyErrorText == null) throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentPropertyErrorText");

				   return m_DocumentPropertyErrorText;
			  }

			  public void setDocumentPropertyErrorText (String value) {

				   m_DocumentPropertyErrorText = value;
			  }

			  public void resetDocumentPropertyErrorText () {

				   m_DocumentPropertyErrorText = null;
			  }


			  public boolean isNullDocumentPropertyEventLevel() {

				   return (m_DocumentPropertyEventLevel == null);
			  }

			  public DocumentPropertyEventLevel getDocumentPropertyEventLevel() throws XlException {

				   if (m_DocumentPropertyEventLevel == null) throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentPropertyEventLevel");

				   return DocumentPropertyEventLevel.fromString(m_DocumentPropertyEventLevel);
			  }

			  public void setDocumentPropertyEventLevel (DocumentPropertyEventLevel value) {

				   m_DocumentPropertyEventLevel = value.getValue().toString();
			  }

			  public void resetDocumentPropertyEventLevel () {

				   m_DocumentPropertyEventLevel = null;
			  }


			  public boolean isNullDocumentPropertyHint() {

				   return (m_DocumentPropertyHint == null);
			  }

			  public String getDocumentPropertyHint() throws XlException {

				   if (m_DocumentPropertyHint == null) throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentPropertyHint");

				   return m_DocumentPropertyHint;
			  }

			  public void setDocumentPropertyHint (String value) {

				   m_DocumentPropertyHint = value;
			  }

			  public void resetDocumentPropertyHint () {

				   m_DocumentPropertyHint = null;
			  }


			  public boolean isNullDocumentPropertyInfoText() {

				   return (m_DocumentPropertyInfoText == null);
			  }

			  public String getDocumentPropertyInfoText() throws XlException {

				   if (m_DocumentPropertyInfoText == null) throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentPropertyInfoText");

				   return m_DocumentPropertyInfoText;
			  }

			  public void setDocumentPropertyInfoText (String value) {

				   m_DocumentPropertyInfoText = value;
			  }

			  public void resetDocumentPropertyInfoText () {

				   m_DocumentPropertyInfoText = null;
			  }


			  public boolean isNullDocumentPropertyLabelPosition() {

				   return (m_DocumentPropertyLabelPosition == null);
			  }

			  public DocumentPropertyLabelPosition getDocumentPropertyLabelPosition() throws XlException {

				   if (m_DocumentPropertyLabelPosition == null) throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentPropertyLabelPosition");

				   return DocumentPropertyLabelPosition.fromString(m_DocumentPropertyLabelPosition);
			  }

			  public void setDocumentPropertyLabelPosition (DocumentPropertyLabelPosition value) {

				   m_DocumentPropertyLabelPosition = value.getValue().toString();
			  }

			  public void resetDocumentPropertyLabelPosition () {

				   m_DocumentPropertyLabelPosition = null;
			  }


			  public boolean isNullDocumentPropertyName() {

				   return (m_DocumentPropertyName == null);
			  }

			  public String getDocumentPropertyName() throws XlException {

				   if (m_DocumentPropertyName == null) throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentPropertyName");

				   return m_DocumentPropertyName;
			  }

			  public void setDocumentPropertyName (String value) {

				   m_DocumentPropertyName = value;
			  }

			  public void resetDocumentPropertyName () {

				   m_DocumentPropertyName = null;
			  }


			  public boolean isNullDocumentPropertyRefreshRuleCode() {

				   return (m_DocumentPropertyRefreshRuleCode == null);
			  }

			  public String getDocumentPropertyRefreshRuleCode() throws XlException {

				   if (m_DocumentPropertyRefreshRuleCode == null) throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentPropertyRefreshRuleCode");

				   return m_DocumentPropertyRefreshRuleCode;
			  }

			  public void setDocumentPropertyRefreshRuleCode (String value) {

				   m_DocumentPropertyRefreshRuleCode = value;
			  }

			  public void resetDocumentPropertyRefreshRuleCode () {

				   m_DocumentPropertyRefreshRuleCode = null;
			  }


			  public boolean isNullDocumentPropertyRequirementType() {

				   return (m_DocumentPropertyRequirementType == null);
			  }

			  public DocumentPropertyRequirementType getDocumentPropertyRequirementType() throws XlException {

				   if (m_DocumentPropertyRequirementType == null) throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentPropertyRequirementType");

				   return DocumentPropertyRequirementType.fromString(m_DocumentPropertyRequirementType);
			  }

			  public void setDocumentPropertyRequirementType (DocumentPropertyRequirementType value) {

				   m_DocumentPropertyRequirementType = value.getValue().toString();
			  }

			  public void resetDocumentPropertyRequirementType () {

				   m_DocumentPropertyRequirementType = null;
			  }


			  public boolean isNullDocumentPropertyType() {

				   return (m_DocumentPropertyType == null);
			  }

			  public DocumentPropertyType getDocumentPropertyType() throws XlException {

				   if (m_DocumentPropertyType == null) throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentPropertyType");

				   return DocumentPropertyType.fromString(m_DocumentPropertyType);
			  }

			  public void setDocumentPropertyType (DocumentPropertyType value) {

				   m_DocumentPropertyType = value.getValue().toString();
			  }

			  public void resetDocumentPropertyType () {

				   m_DocumentPropertyType = null;
			  }


			  public boolean isNullDocumentPropertyValue() {

				   return (m_DocumentPropertyValue == null);
			  }

			  /**
			   * The value and the default value are separate fields: this getter never falls back
			   * to m_DocumentPropertyDefaultValue when the value is null.
			   */
			  public String getDocumentPropertyValue() throws XlException {

				   if (m_DocumentPropertyValue == null) throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");

				   return m_DocumentPropertyValue;
			  }

			  public void setDocumentPropertyValue (String value) {

				   m_DocumentPropertyValue = value;
			  }

			  public void resetDocumentPropertyValue () {

				   m_DocumentPropertyValue = null;
			  }
			  
		  }
	  

	  /**
	   * One element of a thread item: a location, a type, and the list of properties unpacked from
	   * its Properties wrapper.
	   */
	  public class ThreadElement implements Serializable {

		private String m_DocumentElementLocation;
		private String m_DocumentElementType;
		
		/**
		 * Created with the object and only cleared afterwards, so getProperties always returns the
		 * same list instance.
		 */
		private ArrayList<DocumentProperty> m_Properties = new ArrayList<DocumentProperty>();
		

		public void reset() {

			   m_DocumentElementLocation = null;
			   m_DocumentElementType = null;
			   
			   m_Properties.clear();
		  } 

		  /**
		   * Uses the same scheme as the reply's unpack: two single values, a Properties wrapper
		   * whose child start tags each become a DocumentProperty, and other children sent to
		   * cleanupNode. Several Properties wrappers in one element append to the same list, since
		   * reset runs only once at the start.
		   */
		  public void unpack (org.xmlpull.v1.XmlPullParser parser) throws XlException {

			   try {

				    String e;
				    int type;

				    reset();

				    while ((type = parser.next()) != XmlPullParser.END_DOCUMENT && type != XmlPullParser.END_TAG) {

				    	if (type == XmlPullParser.START_TAG) {
				
							e = parser.getName();
				
							if (e.equals("DocumentElementLocation")) {
							
								m_DocumentElementLocation = XlSerializationSupport.unpackAttribute(parser);
							}
							
							else if (e.equals("DocumentElementType")) {
							
								m_DocumentElementType = XlSerializationSupport.unpackAttribute(parser);
							}
							
							else if (e.equals("Properties")) {
							
							    // The first END_TAG reached here closes the Properties wrapper,
							    // because each DocumentProperty.unpack has already consumed its
							    // own end tag.
							    while ((type = parser.next()) != XmlPullParser.END_DOCUMENT && type != XmlPullParser.END_TAG) {
							
								     if (type == XmlPullParser.START_TAG) {

								    	 DocumentProperty newChild = new DocumentProperty ();
								    	 newChild.unpack(parser);
								    	 m_Properties.add(newChild);
								    }
								}
							}
							
							else {
							
							    XlSerializationSupport.cleanupNode(parser);
							}
					   }
				      }
				
				 } catch (Exception ex) {
				
					    throw new XlException (ex, XlMessagingExceptions.UnpackingFailed);
				 }
			  }


			  public boolean isNullDocumentElementLocation() {

				   return (m_DocumentElementLocation == null);
			  }

			  /**
			   * The text is turned into the enum through DocumentElementLocation.fromString on
			   * each call.
			   */
			  public DocumentElementLocation getDocumentElementLocation() throws XlException {

				   if (m_DocumentElementLocation == null) throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentElementLocation");

				   return DocumentElementLocation.fromString(m_DocumentElementLocation);
			  }

			  public void setDocumentElementLocation (DocumentElementLocation value) {

				   m_DocumentElementLocation = value.getValue().toString();
			  }

			  public void resetDocumentElementLocation () {

				   m_DocumentElementLocation = null;
			  }


			  public boolean isNullDocumentElementType() {

				   return (m_DocumentElementType == null);
			  }

			  public DocumentElementType getDocumentElementType() throws XlException {

				   if (m_DocumentElementType == null) throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentElementType");

				   return DocumentElementType.fromString(m_DocumentElementType);
			  }

			  public void setDocumentElementType (DocumentElementType value) {

				   m_DocumentElementType = value.getValue().toString();
			  }

			  public void resetDocumentElementType () {

				   m_DocumentElementType = null;
			  }


			  /**
			   * Live list in document order; edits made through it change this element.
			   */
			  public ArrayList<DocumentProperty> getProperties() {
				  
				  return m_Properties;
			  }

			  
		}
	  
	  
	  
	  /**
	   * One entry of the thread, holding its source thread reference, creation time and user, its
	   * number and its list of elements.
	   */
	  public class ThreadItem implements Serializable {
		  
			/**
			 * Initialised at construction, so reset and unpack can clear and append without null
			 * checks.
			 */
			private ArrayList<ThreadElement> m_Elements = new ArrayList<ThreadElement>();
			private String m_SourceThreadId;
			private String m_SourceThreadItemNumber;
			private String m_ThreadItemCreateTime;
			private String m_ThreadItemCreateUserId;
			private String m_ThreadItemNumber;
			
		
			public void reset() {

				   m_Elements.clear();
				   m_SourceThreadId = null;
				   m_SourceThreadItemNumber = null;
				   m_ThreadItemCreateTime = null;
				   m_ThreadItemCreateUserId = null;
				   m_ThreadItemNumber = null;
			  } 

			  /**
			   * Reads one item. The Elements wrapper is handled by a nested loop that builds one
			   * ThreadElement per child start tag and ends on the wrapper's end tag; the five
			   * scalar children are stored as text.
			   */
			  public void unpack (org.xmlpull.v1.XmlPullParser parser) throws XlException {

				   try {

					    String e;
					    int type;

					    reset();

					    // Children are matched by name, not position, so Elements may appear
					    // before or after the scalar values.
					    while ((type = parser.next()) != XmlPullParser.END_DOCUMENT && type != XmlPullParser.END_TAG) {

					    	if (type == XmlPullParser.START_TAG) {
					
								e = parser.getName();
					
								if (e.equals("Elements")) {
								
								    while ((type = parser.next()) != XmlPullParser.END_DOCUMENT && type != XmlPullParser.END_TAG) {
								
									     if (type == XmlPullParser.START_TAG) {

									    	 ThreadElement newChild = new ThreadElement ();
									    	 newChild.unpack(parser);
									    	 m_Elements.add(newChild);
									    }
									}
								}
								
								else if (e.equals("SourceThreadId")) {
								
									m_SourceThreadId = XlSerializationSupport.unpackAttribute(parser);
								}
								
								else if (e.equals("SourceThreadItemNumber")) {
								
									m_SourceThreadItemNumber = XlSerializationSupport.unpackAttribute(parser);
								}
								
								else if (e.equals("ThreadItemCreateTime")) {
								
									m_ThreadItemCreateTime = XlSerializationSupport.unpackAttribute(parser);
								}
								
								else if (e.equals("ThreadItemCreateUserId")) {
								
									m_ThreadItemCreateUserId = XlSerializationSupport.unpackAttribute(parser);
								}
								
								else if (e.equals("ThreadItemNumber")) {
								
									m_ThreadItemNumber = XlSerializationSupport.unpackAttribute(parser);
								}
								
								else {
								
								    XlSerializationSupport.cleanupNode(parser);
								}
						   }
					      }
					
					 } catch (Exception ex) {
					
						    throw new XlException (ex, XlMessagingExceptions.UnpackingFailed);
					 }
				  }


				  public ArrayList<ThreadElement> getElements() {
					  
					  return m_Elements;
				  }
		
				  public boolean isNullSourceThreadId() {

					   return (m_SourceThreadId == null);
				  }

				  public String getSourceThreadId() throws XlException {

					   if (m_SourceThreadId == null) throw new XlException (XlGenericExceptions.ElementIsNull, "SourceThreadId");

					   return m_SourceThreadId;
				  }

				  public void setSourceThreadId (String value) {

					   m_SourceThreadId = value;
				  }

				  public void resetSourceThreadId () {

					   m_SourceThreadId = null;
				  }


				  public boolean isNullSourceThreadItemNumber() {

					   return (m_SourceThreadItemNumber == null);
				  }

				  /**
				   * Parsed with the Long constructor on each call; unpack stored the text without
				   * checking it, so a non-numeric value fails only here.
				   */
				  public Long getSourceThreadItemNumber() throws XlException {

					   if (m_SourceThreadItemNumber == null) throw new XlException (XlGenericExceptions.ElementIsNull, "SourceThreadItemNumber");

					   return new Long(m_SourceThreadItemNumber);
				  }

				  public void setSourceThreadItemNumber (Long value) {

					   m_SourceThreadItemNumber = value.toString();
				  }

				  public void resetSourceThreadItemNumber () {

					   m_SourceThreadItemNumber = null;
				  }


				  public boolean isNullThreadItemCreateTime() {

					   return (m_ThreadItemCreateTime == null);
				  }

				  /**
				   * Parses text in the form "2024/03/05 10:20:30:045": the date with slashes, a
				   * literal space, then hours, minutes, seconds and milliseconds separated by
				   * colons. The formatter uses the JVM's default time zone, so the same text can
				   * give different instants on machines set to different zones.
				   */
				  public java.util.Date getThreadItemCreateTime() throws XlException {

					   if (m_ThreadItemCreateTime == null) throw new XlException (XlGenericExceptions.ElementIsNull, "ThreadItemCreateTime");

					   try {

						    // A new SimpleDateFormat is created on every call because that class
						    // keeps mutable state and is not thread-safe, so no formatter is
						    // shared between calls.
						    return new java.text.SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").parse(m_ThreadItemCreateTime);

					   } catch(Exception ex) {

						    // Any parse failure becomes InvalidDateTimeValue carrying the raw
						    // text, so the caller sees the offending value.
						    throw new XlException (XlGenericExceptions.InvalidDateTimeValue, m_ThreadItemCreateTime);
					   }
				  }

				  /**
				   * Writes the same pattern the getter parses, using the date's own milliseconds:
				   * for 10:20:30.007 the time part reads "10:20:30:007". value must not be null.
				   */
				  public void setThreadItemCreateTime (java.util.Date value) {

					   m_ThreadItemCreateTime = new java.text.SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").format(value);
				  }

				  public void setThreadItemCreateTime (java.util.Date value, int milliseconds) {

					   // Formats up to seconds and appends the given milliseconds as the ":mmm"
					   // group, replacing the date's own milliseconds; for 2024/03/05
					   // 10:20:30.007 with milliseconds 45 it reads "2024/03/05 10:20:30:045".
					   m_ThreadItemCreateTime = new java.text.SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss").format(value) + String.format(":%03d", milliseconds);
				  }

				  public void resetThreadItemCreateTime () {

					   m_ThreadItemCreateTime = null;
				  }


				  public boolean isNullThreadItemCreateUserId() {

					   return (m_ThreadItemCreateUserId == null);
				  }

				  public String getThreadItemCreateUserId() throws XlException {

					   if (m_ThreadItemCreateUserId == null) throw new XlException (XlGenericExceptions.ElementIsNull, "ThreadItemCreateUserId");

					   return m_ThreadItemCreateUserId;
				  }

				  public void setThreadItemCreateUserId (String value) {

					   m_ThreadItemCreateUserId = value;
				  }

				  public void resetThreadItemCreateUserId () {

					   m_ThreadItemCreateUserId = null;
				  }


				  public boolean isNullThreadItemNumber() {

					   return (m_ThreadItemNumber == null);
				  }

				  /**
				   * Follows the same parsing rule as getSourceThreadItemNumber, converting the
				   * text on every call.
				   */
				  public Long getThreadItemNumber() throws XlException {

					   if (m_ThreadItemNumber == null) throw new XlException (XlGenericExceptions.ElementIsNull, "ThreadItemNumber");

					   return new Long(m_ThreadItemNumber);
				  }

				  /**
				   * Stores the decimal text of value; use resetThreadItemNumber rather than null
				   * to clear it.
				   */
				  public void setThreadItemNumber (Long value) {

					   m_ThreadItemNumber = value.toString();
				  }

				  public void resetThreadItemNumber () {

					   m_ThreadItemNumber = null;
				  }


	  }

}
