/*
 * Reads a reply holding a list of folder document wizards from an XmlPullParser. The outer unpack
 * walks the children of the current element, and each element found inside FolderDocumentWizards
 * becomes one FolderDocumentWizard. That wizard's own unpack reads its child elements into string
 * fields. Every value is kept as the received string and converted only when a typed getter runs:
 * enums through fromString, flags through Boolean.valueOf, the polling interval through
 * Long.valueOf, and the create time through a fixed date pattern. Unrecognised elements at either
 * level are passed to cleanupNode and ignored.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentControl_QueryInheritedFolderDocumentWizardsReply implements Serializable  {
	/**
	 * A non-static inner class, so each wizard is tied to an enclosing reply instance; all fields
	 * stay null until the matching element is read or a setter runs.
	 */
	public class FolderDocumentWizard implements Serializable {
		private String m_DocumentWizardCode = null;
		private String m_DocumentWizardDisplayMode = null;
		private String m_DocumentWizardHasImage = null;
		private String m_DocumentWizardId = null;
		private String m_DocumentWizardImage = null;
		private String m_DocumentWizardLaunchMode = null;
		private String m_DocumentWizardName = null;
		private String m_DocumentWizardPollingInterval = null;
		private String m_DocumentWizardText = null;
		private String m_DocumentWizardType = null;
		private String m_FolderDocumentId = null;
		private String m_FolderDocumentObjectCreateTime = null;
		private String m_FolderDocumentObjectId = null;
		public FolderDocumentWizard() {
		}
		public void reset() {
			m_DocumentWizardCode = null;
			m_DocumentWizardDisplayMode = null;
			m_DocumentWizardHasImage = null;
			m_DocumentWizardId = null;
			m_DocumentWizardImage = null;
			m_DocumentWizardLaunchMode = null;
			m_DocumentWizardName = null;
			m_DocumentWizardPollingInterval = null;
			m_DocumentWizardText = null;
			m_DocumentWizardType = null;
			m_FolderDocumentId = null;
			m_FolderDocumentObjectCreateTime = null;
			m_FolderDocumentObjectId = null;
		}
		/**
		 * Clears all fields first, so an element missing from this wizard stays null instead of
		 * keeping a value from an earlier unpack.
		 */
		public void unpack(XmlPullParser parser) throws XlException {
			try {
				reset();
				int eventType = parser.next();
				// Reads from just after the wizard's start tag and stops at the first END_TAG,
				// which must be the wizard's own closing tag. This holds only if unpackAttribute
				// and cleanupNode each consume a child through its end tag; END_DOCUMENT stops the
				// loop on truncated input.
				while (!(eventType == XmlPullParser.END_DOCUMENT) && !(eventType == XmlPullParser.END_TAG)) {
					if (eventType == XmlPullParser.START_TAG) {
						String eltName = parser.getName();
						// DocumentWizardCode
						if (eltName.equals("DocumentWizardCode"))
							m_DocumentWizardCode = XlSerializationSupport.unpackAttribute (parser);
						// DocumentWizardDisplayMode
						else if (eltName.equals("DocumentWizardDisplayMode"))
							m_DocumentWizardDisplayMode = XlSerializationSupport.unpackAttribute (parser);
						// DocumentWizardHasImage
						else if (eltName.equals("DocumentWizardHasImage"))
							m_DocumentWizardHasImage = XlSerializationSupport.unpackAttribute (parser);
						// DocumentWizardId
						else if (eltName.equals("DocumentWizardId"))
							m_DocumentWizardId = XlSerializationSupport.unpackAttribute (parser);
						// DocumentWizardImage
						else if (eltName.equals("DocumentWizardImage"))
							m_DocumentWizardImage = XlSerializationSupport.unpackAttribute (parser);
						// DocumentWizardLaunchMode
						else if (eltName.equals("DocumentWizardLaunchMode"))
							m_DocumentWizardLaunchMode = XlSerializationSupport.unpackAttribute (parser);
						// DocumentWizardName
						else if (eltName.equals("DocumentWizardName"))
							m_DocumentWizardName = XlSerializationSupport.unpackAttribute (parser);
						// DocumentWizardPollingInterval
						else if (eltName.equals("DocumentWizardPollingInterval"))
							m_DocumentWizardPollingInterval = XlSerializationSupport.unpackAttribute (parser);
						// DocumentWizardText
						else if (eltName.equals("DocumentWizardText"))
							m_DocumentWizardText = XlSerializationSupport.unpackAttribute (parser);
						// DocumentWizardType
						else if (eltName.equals("DocumentWizardType"))
							m_DocumentWizardType = XlSerializationSupport.unpackAttribute (parser);
						// FolderDocumentId
						else if (eltName.equals("FolderDocumentId"))
							m_FolderDocumentId = XlSerializationSupport.unpackAttribute (parser);
						// FolderDocumentObjectCreateTime
						else if (eltName.equals("FolderDocumentObjectCreateTime"))
							m_FolderDocumentObjectCreateTime = XlSerializationSupport.unpackAttribute (parser);
						// FolderDocumentObjectId
						else if (eltName.equals("FolderDocumentObjectId"))
							m_FolderDocumentObjectId = XlSerializationSupport.unpackAttribute (parser);
						else
							XlSerializationSupport.cleanupNode (parser);
					}
					// Advances only after a child has been handled, so text or whitespace between
					// child elements is skipped without effect.
					eventType = parser.next();
				}
			} catch (Exception e) {
				// Parser and I/O errors, and any exception from the helpers, surface as
				// UnpackingFailed with the original cause.
				throw new XlException (e, XlMessagingExceptions.UnpackingFailed); 
			}
		}
		// DocumentWizardCode
		public boolean isNullDocumentWizardCode() {
			return m_DocumentWizardCode == null;
		}
		public String getDocumentWizardCode() throws XlException {
			if (m_DocumentWizardCode == null)
				throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentWizardCode");
			return m_DocumentWizardCode;
		}
		public void setDocumentWizardCode(String value) {
			m_DocumentWizardCode = value;
		}
		public void resetDocumentWizardCode() {
			m_DocumentWizardCode = null;
		}
		// DocumentWizardDisplayMode
		public boolean isNullDocumentWizardDisplayMode() {
			return m_DocumentWizardDisplayMode == null;
		}
		public DocumentWizardDisplayMode getDocumentWizardDisplayMode() throws XlException {
			if (m_DocumentWizardDisplayMode == null)
				throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentWizardDisplayMode");
			// The stored string is converted on every call, so an invalid value is noticed only
			// when this getter is used, not while unpacking.
			return DocumentWizardDisplayMode.fromString (m_DocumentWizardDisplayMode);
		}
		public void setDocumentWizardDisplayMode(DocumentWizardDisplayMode value) {
			// Stores the enum's getValue() as text; a null argument throws NullPointerException,
			// so use resetDocumentWizardDisplayMode to clear.
			m_DocumentWizardDisplayMode  = value.getValue().toString();
		}
		public void resetDocumentWizardDisplayMode() {
			m_DocumentWizardDisplayMode = null;
		}
		// DocumentWizardHasImage
		public boolean isNullDocumentWizardHasImage() {
			return m_DocumentWizardHasImage == null;
		}
		public Boolean getDocumentWizardHasImage() throws XlException {
			if (m_DocumentWizardHasImage == null)
				throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentWizardHasImage");
			// Boolean.valueOf gives true only for "true" in any letter case, so "TRUE" reads as
			// true while "1" or "yes" read as false.
			return Boolean.valueOf(m_DocumentWizardHasImage);
		}
		public void setDocumentWizardHasImage(Boolean value) {
			// A null argument throws NullPointerException; clearing goes through
			// resetDocumentWizardHasImage.
			m_DocumentWizardHasImage  = value.toString();
		}
		public void resetDocumentWizardHasImage() {
			m_DocumentWizardHasImage = null;
		}
		// DocumentWizardId
		public boolean isNullDocumentWizardId() {
			return m_DocumentWizardId == null;
		}
		public String getDocumentWizardId() throws XlException {
			if (m_DocumentWizardId == null)
				throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentWizardId");
			return m_DocumentWizardId;
		}
		public void setDocumentWizardId(String value) {
			m_DocumentWizardId = value;
		}
		public void resetDocumentWizardId() {
			m_DocumentWizardId = null;
		}
		// DocumentWizardImage
		public boolean isNullDocumentWizardImage() {
			return m_DocumentWizardImage == null;
		}
		public String getDocumentWizardImage() throws XlException {
			if (m_DocumentWizardImage == null)
				throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentWizardImage");
			return m_DocumentWizardImage;
		}
		public void setDocumentWizardImage(String value) {
			m_DocumentWizardImage = value;
		}
		public void resetDocumentWizardImage() {
			m_DocumentWizardImage = null;
		}
		// DocumentWizardLaunchMode
		public boolean isNullDocumentWizardLaunchMode() {
			return m_DocumentWizardLaunchMode == null;
		}
		public DocumentWizardLaunchMode getDocumentWizardLaunchMode() throws XlException {
			if (m_DocumentWizardLaunchMode == null)
				throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentWizardLaunchMode");
			return DocumentWizardLaunchMode.fromString (m_DocumentWizardLaunchMode);
		}
		public void setDocumentWizardLaunchMode(DocumentWizardLaunchMode value) {
			m_DocumentWizardLaunchMode  = value.getValue().toString();
		}
		public void resetDocumentWizardLaunchMode() {
			m_DocumentWizardLaunchMode = null;
		}
		// DocumentWizardName
		public boolean isNullDocumentWizardName() {
			return m_DocumentWizardName == null;
		}
		public String getDocumentWizardName() throws XlException {
			if (m_DocumentWizardName == null)
				throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentWizardName");
			return m_DocumentWizardName;
		}
		public void setDocumentWizardName(String value) {
			m_DocumentWizardName = value;
		}
		public void resetDocumentWizardName() {
			m_DocumentWizardName = null;
		}
		// DocumentWizardPollingInterval
		public boolean isNullDocumentWizardPollingInterval() {
			return m_DocumentWizardPollingInterval == null;
		}
		public Long getDocumentWizardPollingInterval() throws XlException {
			if (m_DocumentWizardPollingInterval == null)
				throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentWizardPollingInterval");
			// Long.valueOf throws NumberFormatException for non-numeric text, and that exception
			// is not wrapped in XlException; "30" gives 30 while "30s" throws.
			return Long.valueOf(m_DocumentWizardPollingInterval);
		}
		public void setDocumentWizardPollingInterval(Long value) {
			m_DocumentWizardPollingInterval  = value.toString();
		}
		public void resetDocumentWizardPollingInterval() {
			m_DocumentWizardPollingInterval = null;
		}
		// DocumentWizardText
		public boolean isNullDocumentWizardText() {
			return m_DocumentWizardText == null;
		}
		public String getDocumentWizardText() throws XlException {
			if (m_DocumentWizardText == null)
				throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentWizardText");
			return m_DocumentWizardText;
		}
		public void setDocumentWizardText(String value) {
			m_DocumentWizardText = value;
		}
		public void resetDocumentWizardText() {
			m_DocumentWizardText = null;
		}
		// DocumentWizardType
		public boolean isNullDocumentWizardType() {
			return m_DocumentWizardType == null;
		}
		public DocumentWizardType getDocumentWizardType() throws XlException {
			if (m_DocumentWizardType == null)
				throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentWizardType");
			// As with the other enum getters, conversion happens on read from the stored string.
			return DocumentWizardType.fromString (m_DocumentWizardType);
		}
		public void setDocumentWizardType(DocumentWizardType value) {
			m_DocumentWizardType  = value.getValue().toString();
		}
		public void resetDocumentWizardType() {
			m_DocumentWizardType = null;
		}
		// FolderDocumentId
		public boolean isNullFolderDocumentId() {
			return m_FolderDocumentId == null;
		}
		public String getFolderDocumentId() throws XlException {
			if (m_FolderDocumentId == null)
				throw new XlException (XlGenericExceptions.ElementIsNull, "FolderDocumentId");
			return m_FolderDocumentId;
		}
		public void setFolderDocumentId(String value) {
			m_FolderDocumentId = value;
		}
		public void resetFolderDocumentId() {
			m_FolderDocumentId = null;
		}
		// FolderDocumentObjectCreateTime
		public boolean isNullFolderDocumentObjectCreateTime() {
			return m_FolderDocumentObjectCreateTime == null;
		}
		public Date getFolderDocumentObjectCreateTime() throws XlException {
			if (m_FolderDocumentObjectCreateTime == null)
				throw new XlException (XlGenericExceptions.ElementIsNull, "FolderDocumentObjectCreateTime");
			try { 
				// The pattern is year/month/day, a space, then hour:minute:second:millisecond, and
				// it is read in the JVM's default time zone. A new formatter is built on each
				// call, so no formatter state is shared between calls or threads.
				DateFormat dateFormat = new SimpleDateFormat ("yyyy/MM/dd' 'HH:mm:ss:SSS");
				return dateFormat.parse (m_FolderDocumentObjectCreateTime); 
			} catch(Exception e) {
				// Any parse failure becomes InvalidDateTimeValue carrying the raw string; the
				// parser's own exception is not attached.
				throw new XlException (XlGenericExceptions.InvalidDateTimeValue, m_FolderDocumentObjectCreateTime); 
			}
		}
		public void setFolderDocumentObjectCreateTime(Date value) {
			DateFormat dateFormat = new SimpleDateFormat ("yyyy/MM/dd' 'HH:mm:ss:SSS");
			// Uses the same pattern as the getter, so a value written here can be parsed back; a
			// null date throws from format.
			m_FolderDocumentObjectCreateTime = dateFormat.format (value);
		}
		public void setFolderDocumentObjectCreateTime(Date date, int deltaMilliseconds) {
			// This pattern stops at seconds, so the date's own milliseconds are dropped and the
			// delta takes their place rather than being added to them.
			DateFormat dateFormat = new SimpleDateFormat ("yyyy/MM/dd' 'HH:mm:ss");
			// Appends the milliseconds after the seconds, e.g. a delta of 7 gives "...:09:007";
			// values of 1000 or more print more than three digits.
			m_FolderDocumentObjectCreateTime = dateFormat.format (date) + String.format (":%03d", deltaMilliseconds);
		}
		public void resetFolderDocumentObjectCreateTime() {
			m_FolderDocumentObjectCreateTime = null;
		}
		// FolderDocumentObjectId
		public boolean isNullFolderDocumentObjectId() {
			return m_FolderDocumentObjectId == null;
		}
		public String getFolderDocumentObjectId() throws XlException {
			if (m_FolderDocumentObjectId == null)
				throw new XlException (XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");
			return m_FolderDocumentObjectId;
		}
		public void setFolderDocumentObjectId(String value) {
			m_FolderDocumentObjectId = value;
		}
		public void resetFolderDocumentObjectId() {
			m_FolderDocumentObjectId = null;
		}
	}
	/**
	 * Created once and reused; reset clears it in place instead of replacing it, so a list already
	 * obtained through getFolderDocumentWizards is emptied too.
	 */
	private ArrayList<FolderDocumentWizard> m_FolderDocumentWizards = new ArrayList<FolderDocumentWizard>();
	/**
	 * Parses at once, so the parser must sit on the reply's root start tag; unpack reads that
	 * element's children up to its closing tag.
	 */
	public FolderDocumentControl_QueryInheritedFolderDocumentWizardsReply(XmlPullParser parser) throws XlException {
		unpack (parser);  
	}
	public void reset() {
		m_FolderDocumentWizards.clear();
	}
	public void unpack(XmlPullParser parser) throws XlException {
		try {
			// Clearing first means a repeated unpack replaces the earlier wizards rather than
			// appending to them.
			reset();
			int eventType = parser.next();
			while (!(eventType == XmlPullParser.END_DOCUMENT) && !(eventType == XmlPullParser.END_TAG)) {
				if (eventType == XmlPullParser.START_TAG) {
					String eltName = parser.getName();
					// FolderDocumentWizards
					if (eltName.equals("FolderDocumentWizards")) {
						// Every start tag directly inside FolderDocumentWizards is treated as one
						// wizard whatever its name. Each wizard's unpack consumes through its own
						// end tag, so the next END_TAG seen here closes the collection; an empty
						// collection adds nothing.
						int colEventType = parser.next();
						while (!(colEventType == XmlPullParser.END_DOCUMENT) && !(colEventType == XmlPullParser.END_TAG)) {
							if (colEventType == XmlPullParser.START_TAG) {
								FolderDocumentWizard folderDocumentWizard = new FolderDocumentWizard();
								folderDocumentWizard.unpack (parser);
								// Wizards are kept in document order, and duplicates are kept as
								// separate entries.
								m_FolderDocumentWizards.add (folderDocumentWizard);  
							}
							colEventType = parser.next();
						}
					}
					else
						XlSerializationSupport.cleanupNode (parser);
				}
				eventType = parser.next();
			}
		} 
		catch (Exception e) {
			throw new XlException (e, XlMessagingExceptions.UnpackingFailed); 
		}
	}
	// FolderDocumentWizards
	public ArrayList<FolderDocumentWizard> getFolderDocumentWizards() {
		// Returns the live list, not a copy, so changes made by the caller alter this reply, and a
		// later reset or unpack clears what the caller holds.
		return m_FolderDocumentWizards;
	}
}
