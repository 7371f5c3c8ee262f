/*
 * Holds the reply to a folder-document query, filled from an XML pull parser: an available row
 * count, a list of FolderDocument entries and a list of SearchProperty entries. The outer unpack
 * walks the children of the element the parser stands on. It hands each child of the two list
 * elements to the matching inner class's own unpack, which reads that entry up to its closing tag.
 * Every value is kept as the raw text read, and the Long, Date, Boolean and enum-typed getters
 * convert that text on each call. Setters write the text form back, and reset methods return
 * fields to null, which every isNull and getter treats as absent.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * Only constructed from a parser, so an instance always starts from an unpack call; there is no
 * empty constructor.
 */
public class FolderDocumentControl_QueryDocumentsReply implements Serializable {
	
	/**
	 * Raw text of the row count; null means the element was absent or has been reset.
	 */
	private String m_AvailableRowCount = null;
	/**
	 * Both lists are created once and only cleared, never reassigned, so a list obtained from a
	 * getter stays tied to this object across later unpack or reset calls.
	 */
	private ArrayList<FolderDocument> m_FolderDocuments = new ArrayList<FolderDocument>();
	private ArrayList<SearchProperty> m_ResultSetProperties = new ArrayList<SearchProperty>();
	
	/**
	 * Parses at construction time, so a malformed reply surfaces here as an XlException rather
	 * than as a half-built object.
	 */
	public FolderDocumentControl_QueryDocumentsReply(XmlPullParser xpp) throws XlException {
		unpack(xpp);
	}
	
	public void reset() {
		m_AvailableRowCount = null;
		m_FolderDocuments.clear();
		m_ResultSetProperties.clear();
	}
	
	/**
	 * Expects the parser to be positioned on the reply's start tag; it reads child elements until
	 * the END_TAG closing that element, or END_DOCUMENT, and ignores text and other events between
	 * them.
	 */
	public void unpack(XmlPullParser xpp) throws XlException {
		try {
			// Clearing first keeps a reused instance from appending the new lists to the old ones
			// or keeping values the new XML leaves out.
			reset();
			
			int eventType = xpp.next();
			// The nested list loops below consume their own closing tags, so the END_TAG that
			// stops this loop is the one closing the reply element itself.
			while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
				if ( eventType == XmlPullParser.START_TAG ) {
					String n = xpp.getName();
					if ( n.equals("AvailableRowCount") ) {
						// If AvailableRowCount appears more than once, the last occurrence wins.
						m_AvailableRowCount = XlSerializationSupport.unpackAttribute(xpp);
					} else if  ( n.equals("FolderDocuments") ) {
						// Every start tag inside FolderDocuments becomes a FolderDocument whatever
						// its element name; no name check is made here.
						eventType = xpp.next();
						while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
							if ( eventType == XmlPullParser.START_TAG ) {
								FolderDocument el = new FolderDocument();
								el.unpack(xpp);
								// Entries are appended in document order.
								m_FolderDocuments.add(el);
							}
							// This inner loop ends on the FolderDocuments closing tag; the outer
							// next() below then moves past it to the next sibling.
							eventType = xpp.next();
						}
					} else if  ( n.equals("ResultSetProperties") ) {
						eventType = xpp.next();
						while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
							if ( eventType == XmlPullParser.START_TAG ) {
								// The inner class is non-static, so the implicit outer instance is
								// what allows this construction; entries are appended in document
								// order.
								SearchProperty el = new SearchProperty();
								el.unpack(xpp);
								m_ResultSetProperties.add(el);
							}
							eventType = xpp.next();
						}
					} else {
						// Unknown elements go to cleanupNode instead of failing the whole parse.
						XlSerializationSupport.cleanupNode(xpp);
					}
				}
				eventType = xpp.next();
			}
		} catch ( Exception e ) {
			// Any exception inside, including one from a nested unpack, becomes UnpackingFailed;
			// because reset already ran, the object keeps whatever was read before the failure.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	public boolean isNullAvailableRowCount() {
		return (m_AvailableRowCount == null);
	}
	
	/**
	 * Call isNullAvailableRowCount first to avoid the ElementIsNull exception; text "42" yields
	 * 42L.
	 */
	public Long getAvailableRowCount() throws XlException    {
		
		if  ( m_AvailableRowCount == null ) {
			throw new XlException(XlGenericExceptions.ElementIsNull, "AvailableRowCount");
		}
		
		// The text is converted on every call; non-numeric text throws NumberFormatException,
		// which is not wrapped in XlException here.
		return new Long(m_AvailableRowCount);
	}
	
	/**
	 * The argument must be non-null, since toString is called on it; to clear the value use
	 * resetAvailableRowCount.
	 */
	public void setAvailableRowCount(Long val) {
		
		m_AvailableRowCount = val.toString();
		
	}
	
	public void resetAvailableRowCount() {
		
		m_AvailableRowCount = null;
		
	}
	
	/**
	 * Returns the live list, not a copy: callers' changes show up in this object, and a later
	 * unpack or reset empties it.
	 */
	public ArrayList<FolderDocument> getFolderDocuments() {
		return m_FolderDocuments;
	}
	
	/**
	 * Also the live list, with the same sharing and clearing behaviour as getFolderDocuments.
	 */
	public ArrayList<SearchProperty> getResultSetProperties() {
		return m_ResultSetProperties;
	}
	

	

	/**
	 * Non-static inner class, so each instance needs an enclosing reply object; holds a property
	 * text and its count, both as raw text.
	 */
	public class SearchProperty implements Serializable {
		
			private String m_SearchProperty = null;
			private String m_SearchPropertyCount = null;
		
		public void reset() {
				m_SearchProperty = null;
				m_SearchPropertyCount = null;
		}
		
		/**
		 * Reads children up to this entry's closing tag; a repeated element overwrites the earlier
		 * value, and a missing one stays null because of reset.
		 */
		public void unpack(XmlPullParser xpp) throws XlException {
			try {
				reset();
				
				int eventType = xpp.next();
				while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
					if ( eventType == XmlPullParser.START_TAG ) {
						String n = xpp.getName();
						if ( n.equals("SearchProperty") ) {
							m_SearchProperty = XlSerializationSupport.unpackAttribute(xpp);
						} else if  ( n.equals("SearchPropertyCount") ) {
							m_SearchPropertyCount = XlSerializationSupport.unpackAttribute(xpp);
						} else {
							XlSerializationSupport.cleanupNode(xpp);
						}
					}
					eventType = xpp.next();
				}
			} catch ( Exception e ) {
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}

		public boolean isNullSearchProperty() {
			return (m_SearchProperty == null);
		}
		
		/**
		 * Returns the stored text unchanged; absence is reported as ElementIsNull rather than by
		 * returning null.
		 */
		public String getSearchProperty() throws XlException    {
			
			if  ( m_SearchProperty == null ) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "SearchProperty");
			}
			
			return m_SearchProperty;
		}
		
		public void setSearchProperty(String val) {
			
			m_SearchProperty = val;
			
		}
		
		public void resetSearchProperty() {
			
			m_SearchProperty = null;
			
		}
		
		public boolean isNullSearchPropertyCount() {
			return (m_SearchPropertyCount == null);
		}
		
		/**
		 * Converted from text on each call, for example "15" gives 15L; non-numeric text throws
		 * NumberFormatException.
		 */
		public Long getSearchPropertyCount() throws XlException    {
			
			if  ( m_SearchPropertyCount == null ) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "SearchPropertyCount");
			}
			
			return new Long(m_SearchPropertyCount);
		}
		
		/**
		 * val must be non-null; stored as its decimal text.
		 */
		public void setSearchPropertyCount(Long val) {
			
			m_SearchPropertyCount = val.toString();
			
		}
		
		public void resetSearchPropertyCount() {
			
			m_SearchPropertyCount = null;
			
		}
		
		
	} 
	
	
	/**
	 * Non-static inner class holding sixteen fields, all kept as the text read from XML, each with
	 * its own isNull, getter, setter and reset method.
	 */
	public class FolderDocument implements Serializable {
		
			private String m_DocumentCode = null;
			private String m_DocumentLanguage = null;
			private String m_DocumentName = null;
			private String m_DocumentTypeCode = null;
			private String m_DocumentTypeCompletionMode = null;
			private String m_DocumentTypeDirection = null;
			private String m_DocumentTypeLabelBackgroundColor = null;
			private String m_DocumentTypeLabelCode = null;
			private String m_DocumentTypeViewMode = null;
			private String m_DocumentVersionId = null;
			private String m_DocumentVersionNumber = null;
			private String m_DocumentVersionPublishTime = null;
			private String m_DocumentVersionState = null;
			private String m_FolderDocumentId = null;
			private String m_FolderDocumentIsRead = null;
			private String m_FolderId = null;
		
		public void reset() {
				m_DocumentCode = null;
				m_DocumentLanguage = null;
				m_DocumentName = null;
				m_DocumentTypeCode = null;
				m_DocumentTypeCompletionMode = null;
				m_DocumentTypeDirection = null;
				m_DocumentTypeLabelBackgroundColor = null;
				m_DocumentTypeLabelCode = null;
				m_DocumentTypeViewMode = null;
				m_DocumentVersionId = null;
				m_DocumentVersionNumber = null;
				m_DocumentVersionPublishTime = null;
				m_DocumentVersionState = null;
				m_FolderDocumentId = null;
				m_FolderDocumentIsRead = null;
				m_FolderId = null;
		}
		
		/**
		 * Matches each child by exact, case-sensitive element name; for a repeated name the last
		 * value wins, and unmatched names are passed to cleanupNode.
		 */
		public void unpack(XmlPullParser xpp) throws XlException {
			try {
				reset();
				
				int eventType = xpp.next();
				while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
					if ( eventType == XmlPullParser.START_TAG ) {
						String n = xpp.getName();
						if ( n.equals("DocumentCode") ) {
							m_DocumentCode = XlSerializationSupport.unpackAttribute(xpp);
						} else if  ( n.equals("DocumentLanguage") ) {
							m_DocumentLanguage = XlSerializationSupport.unpackAttribute(xpp);
						} else if  ( n.equals("DocumentName") ) {
							m_DocumentName = XlSerializationSupport.unpackAttribute(xpp);
						} else if  ( n.equals("DocumentTypeCode") ) {
							m_DocumentTypeCode = XlSerializationSupport.unpackAttribute(xpp);
						} else if  ( n.equals("DocumentTypeCompletionMode") ) {
							m_DocumentTypeCompletionMode = XlSerializationSupport.unpackAttribute(xpp);
						} else if  ( n.equals("DocumentTypeDirection") ) {
							m_DocumentTypeDirection = XlSerializationSupport.unpackAttribute(xpp);
						} else if  ( n.equals("DocumentTypeLabelBackgroundColor") ) {
							m_DocumentTypeLabelBackgroundColor = XlSerializationSupport.unpackAttribute(xpp);
						} else if  ( n.equals("DocumentTypeLabelCode") ) {
							m_DocumentTypeLabelCode = XlSerializationSupport.unpackAttribute(xpp);
						} else if  ( n.equals("DocumentTypeViewMode") ) {
							m_DocumentTypeViewMode = XlSerializationSupport.unpackAttribute(xpp);
						} else if  ( n.equals("DocumentVersionId") ) {
							m_DocumentVersionId = XlSerializationSupport.unpackAttribute(xpp);
						} else if  ( n.equals("DocumentVersionNumber") ) {
							m_DocumentVersionNumber = XlSerializationSupport.unpackAttribute(xpp);
						} else if  ( n.equals("DocumentVersionPublishTime") ) {
							m_DocumentVersionPublishTime = XlSerializationSupport.unpackAttribute(xpp);
						} else if  ( n.equals("DocumentVersionState") ) {
							m_DocumentVersionState = XlSerializationSupport.unpackAttribute(xpp);
						} else if  ( n.equals("FolderDocumentId") ) {
							m_FolderDocumentId = XlSerializationSupport.unpackAttribute(xpp);
						} else if  ( n.equals("FolderDocumentIsRead") ) {
							m_FolderDocumentIsRead = XlSerializationSupport.unpackAttribute(xpp);
						} else if  ( n.equals("FolderId") ) {
							m_FolderId = XlSerializationSupport.unpackAttribute(xpp);
						} else {
							XlSerializationSupport.cleanupNode(xpp);
						}
					}
					eventType = xpp.next();
				}
			} catch ( Exception e ) {
				// Failures, including ones from the attribute reads, are rewrapped as
				// UnpackingFailed; fields read before the error keep their values.
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}

		public boolean isNullDocumentCode() {
			return (m_DocumentCode == null);
		}
		
		/**
		 * Returns the raw text; throws ElementIsNull instead of returning null when absent.
		 */
		public String getDocumentCode() throws XlException    {
			
			if  ( m_DocumentCode == null ) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentCode");
			}
			
			return m_DocumentCode;
		}
		
		public void setDocumentCode(String val) {
			
			m_DocumentCode = val;
			
		}
		
		public void resetDocumentCode() {
			
			m_DocumentCode = null;
			
		}
		
		public boolean isNullDocumentLanguage() {
			return (m_DocumentLanguage == null);
		}
		
		/**
		 * The stored text goes through DocumentLanguage.fromString on every call rather than being
		 * cached.
		 */
		public DocumentLanguage getDocumentLanguage() throws XlException    {
			
			if  ( m_DocumentLanguage == null ) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentLanguage");
			}
			
			return DocumentLanguage.fromString(m_DocumentLanguage);
		}
		
		/**
		 * Stores val.getValue() as text, the same form that getDocumentLanguage later passes to
		 * fromString; val must be non-null.
		 */
		public void setDocumentLanguage(DocumentLanguage val) {
			
			m_DocumentLanguage = val.getValue().toString();
			
		}
		
		public void resetDocumentLanguage() {
			
			m_DocumentLanguage = null;
			
		}
		
		public boolean isNullDocumentName() {
			return (m_DocumentName == null);
		}
		
		public String getDocumentName() throws XlException    {
			
			if  ( m_DocumentName == null ) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentName");
			}
			
			return m_DocumentName;
		}
		
		public void setDocumentName(String val) {
			
			m_DocumentName = val;
			
		}
		
		public void resetDocumentName() {
			
			m_DocumentName = null;
			
		}
		
		public boolean isNullDocumentTypeCode() {
			return (m_DocumentTypeCode == null);
		}
		
		public String getDocumentTypeCode() throws XlException    {
			
			if  ( m_DocumentTypeCode == null ) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTypeCode");
			}
			
			return m_DocumentTypeCode;
		}
		
		public void setDocumentTypeCode(String val) {
			
			m_DocumentTypeCode = val;
			
		}
		
		public void resetDocumentTypeCode() {
			
			m_DocumentTypeCode = null;
			
		}
		
		public boolean isNullDocumentTypeCompletionMode() {
			return (m_DocumentTypeCompletionMode == null);
		}
		
		/**
		 * Converted through fromString on each call, like the other enum-typed getters.
		 */
		public DocumentTypeCompletionMode getDocumentTypeCompletionMode() throws XlException    {
			
			if  ( m_DocumentTypeCompletionMode == null ) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTypeCompletionMode");
			}
			
			return DocumentTypeCompletionMode.fromString(m_DocumentTypeCompletionMode);
		}
		
		public void setDocumentTypeCompletionMode(DocumentTypeCompletionMode val) {
			
			m_DocumentTypeCompletionMode = val.getValue().toString();
			
		}
		
		public void resetDocumentTypeCompletionMode() {
			
			m_DocumentTypeCompletionMode = null;
			
		}
		
		public boolean isNullDocumentTypeDirection() {
			return (m_DocumentTypeDirection == null);
		}
		
		/**
		 * Converted through fromString on each call; the stored text is whatever the XML or the
		 * setter supplied.
		 */
		public DocumentTypeDirection getDocumentTypeDirection() throws XlException    {
			
			if  ( m_DocumentTypeDirection == null ) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTypeDirection");
			}
			
			return DocumentTypeDirection.fromString(m_DocumentTypeDirection);
		}
		
		public void setDocumentTypeDirection(DocumentTypeDirection val) {
			
			m_DocumentTypeDirection = val.getValue().toString();
			
		}
		
		public void resetDocumentTypeDirection() {
			
			m_DocumentTypeDirection = null;
			
		}
		
		public boolean isNullDocumentTypeLabelBackgroundColor() {
			return (m_DocumentTypeLabelBackgroundColor == null);
		}
		
		/**
		 * Parsed as a decimal Long on each call, for example "255" gives 255L; non-numeric text
		 * throws NumberFormatException.
		 */
		public Long getDocumentTypeLabelBackgroundColor() throws XlException    {
			
			if  ( m_DocumentTypeLabelBackgroundColor == null ) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTypeLabelBackgroundColor");
			}
			
			return new Long(m_DocumentTypeLabelBackgroundColor);
		}
		
		public void setDocumentTypeLabelBackgroundColor(Long val) {
			
			m_DocumentTypeLabelBackgroundColor = val.toString();
			
		}
		
		public void resetDocumentTypeLabelBackgroundColor() {
			
			m_DocumentTypeLabelBackgroundColor = null;
			
		}
		
		public boolean isNullDocumentTypeLabelCode() {
			return (m_DocumentTypeLabelCode == null);
		}
		
		public String getDocumentTypeLabelCode() throws XlException    {
			
			if  ( m_DocumentTypeLabelCode == null ) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTypeLabelCode");
			}
			
			return m_DocumentTypeLabelCode;
		}
		
		public void setDocumentTypeLabelCode(String val) {
			
			m_DocumentTypeLabelCode = val;
			
		}
		
		public void resetDocumentTypeLabelCode() {
			
			m_DocumentTypeLabelCode = null;
			
		}
		
		public boolean isNullDocumentTypeViewMode() {
			return (m_DocumentTypeViewMode == null);
		}
		
		public DocumentTypeViewMode getDocumentTypeViewMode() throws XlException    {
			
			if  ( m_DocumentTypeViewMode == null ) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTypeViewMode");
			}
			
			return DocumentTypeViewMode.fromString(m_DocumentTypeViewMode);
		}
		
		public void setDocumentTypeViewMode(DocumentTypeViewMode val) {
			
			m_DocumentTypeViewMode = val.getValue().toString();
			
		}
		
		public void resetDocumentTypeViewMode() {
			
			m_DocumentTypeViewMode = null;
			
		}
		
		public boolean isNullDocumentVersionId() {
			return (m_DocumentVersionId == null);
		}
		
		public String getDocumentVersionId() throws XlException    {
			
			if  ( m_DocumentVersionId == null ) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentVersionId");
			}
			
			return m_DocumentVersionId;
		}
		
		public void setDocumentVersionId(String val) {
			
			m_DocumentVersionId = val;
			
		}
		
		public void resetDocumentVersionId() {
			
			m_DocumentVersionId = null;
			
		}
		
		public boolean isNullDocumentVersionNumber() {
			return (m_DocumentVersionNumber == null);
		}
		
		/**
		 * Parsed as a decimal Long on each call, for example "3" gives 3L; non-numeric text throws
		 * NumberFormatException.
		 */
		public Long getDocumentVersionNumber() throws XlException    {
			
			if  ( m_DocumentVersionNumber == null ) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentVersionNumber");
			}
			
			return new Long(m_DocumentVersionNumber);
		}
		
		public void setDocumentVersionNumber(Long val) {
			
			m_DocumentVersionNumber = val.toString();
			
		}
		
		public void resetDocumentVersionNumber() {
			
			m_DocumentVersionNumber = null;
			
		}
		
		public boolean isNullDocumentVersionPublishTime() {
			return (m_DocumentVersionPublishTime == null);
		}
		
		/**
		 * Expects text of the form year/month/day, a space, then hour:minute:second:millisecond,
		 * with milliseconds as the last colon-separated field; it is parsed in the default time
		 * zone on each call.
		 */
		public Date getDocumentVersionPublishTime() throws XlException    {
			
			if  ( m_DocumentVersionPublishTime == null ) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentVersionPublishTime");
			}
			
			
			Date rv = null;
			
			try {
				
				// A new formatter per call means no SimpleDateFormat instance, which is not
				// thread-safe, is shared between calls.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
				rv = sdf.parse(m_DocumentVersionPublishTime);
				
			}
			catch ( Exception e ) {
				// Any parse failure is reported as InvalidDateTimeValue with the raw stored text
				// as its detail.
				throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_DocumentVersionPublishTime);
			}
			
			return rv;
		}
		
		/**
		 * Writes the pattern the getter parses, taking the milliseconds from val itself; val must
		 * be non-null.
		 */
		public void setDocumentVersionPublishTime(Date val) {
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
			m_DocumentVersionPublishTime = sdf.format(val);
			
		}
		
		/**
		 * Ignores val's own milliseconds and appends msec padded to at least three digits, so msec
		 * 7 gives ":007" and msec 45 gives ":045".
		 */
		public void setDocumentVersionPublishTime(Date val, int msec) {
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
			m_DocumentVersionPublishTime = sdf.format(val) + String.format(":%03d", msec);
			
		}
		
		public void resetDocumentVersionPublishTime() {
			
			m_DocumentVersionPublishTime = null;
			
		}
		
		public boolean isNullDocumentVersionState() {
			return (m_DocumentVersionState == null);
		}
		
		/**
		 * Converted through DocumentVersionState.fromString each time it is read.
		 */
		public DocumentVersionState getDocumentVersionState() throws XlException    {
			
			if  ( m_DocumentVersionState == null ) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentVersionState");
			}
			
			return DocumentVersionState.fromString(m_DocumentVersionState);
		}
		
		/**
		 * Stores val.getValue() as text, the form the getter hands back to fromString.
		 */
		public void setDocumentVersionState(DocumentVersionState val) {
			
			m_DocumentVersionState = val.getValue().toString();
			
		}
		
		public void resetDocumentVersionState() {
			
			m_DocumentVersionState = null;
			
		}
		
		public boolean isNullFolderDocumentId() {
			return (m_FolderDocumentId == null);
		}
		
		public String getFolderDocumentId() throws XlException    {
			
			if  ( m_FolderDocumentId == null ) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
			}
			
			return m_FolderDocumentId;
		}
		
		public void setFolderDocumentId(String val) {
			
			m_FolderDocumentId = val;
			
		}
		
		public void resetFolderDocumentId() {
			
			m_FolderDocumentId = null;
			
		}
		
		public boolean isNullFolderDocumentIsRead() {
			return (m_FolderDocumentIsRead == null);
		}
		
		/**
		 * Boolean's string constructor yields true only for "true" in any letter case, so "TRUE"
		 * gives true while "1" or "yes" give false.
		 */
		public Boolean getFolderDocumentIsRead() throws XlException    {
			
			if  ( m_FolderDocumentIsRead == null ) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentIsRead");
			}
			
			return new Boolean(m_FolderDocumentIsRead);
		}
		
		/**
		 * Stores "true" or "false"; val must be non-null.
		 */
		public void setFolderDocumentIsRead(Boolean val) {
			
			m_FolderDocumentIsRead = val.toString();
			
		}
		
		public void resetFolderDocumentIsRead() {
			
			m_FolderDocumentIsRead = null;
			
		}
		
		public boolean isNullFolderId() {
			return (m_FolderId == null);
		}
		
		public String getFolderId() throws XlException    {
			
			if  ( m_FolderId == null ) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderId");
			}
			
			return m_FolderId;
		}
		
		public void setFolderId(String val) {
			
			m_FolderId = val;
			
		}
		
		public void resetFolderId() {
			
			m_FolderId = null;
			
		}
		
		
	} 
	
	
}
