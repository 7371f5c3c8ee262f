/*
 * Turns the XML reply of a document-versions query into a list of version records. The constructor
 * unpacks directly from the pull parser: the outer loop walks the reply's child elements, and each
 * start tag inside FolderDocumentVersions is handed to a new FolderDocumentVersion, which reads
 * its own fields until its closing tag. Unknown elements are skipped with
 * XlSerializationSupport.cleanupNode. Fields are kept as strings and converted only in the
 * getters, which throw ElementIsNull when a value was absent.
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

public class FolderDocumentControl_QueryDocumentVersionsReply implements Serializable {

	// Constructors
	public FolderDocumentControl_QueryDocumentVersionsReply (XmlPullParser xppResponse) throws XlException {
		unpack (xppResponse);
	}
	
	// Methods
	public void reset () {
		// Reset all elements (they are all complex elements)
		m_FolderDocumentVersions.clear ();
	}

	public void unpack (XmlPullParser parser) throws XlException {
		try {
			// Clearing first means a second unpack on the same object replaces the versions rather
			// than appending to them.
			reset ();

			// Import the response
			int eventType = parser.next ();
			// The loop ends at the first END_TAG met at this level, taken as the end of the reply;
			// END_DOCUMENT stops it on truncated input.
			while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
				if (eventType == XmlPullParser.START_TAG) {
					// Start of a new node
					String nodeName = parser.getName ();
				
					// Process all children
					if (nodeName.equals ("FolderDocumentVersions")) {
						// Each start tag inside this list is read as one record, so two child
						// elements yield a list of two; the list's own END_TAG ends this loop.
						int versionEventType = parser.next ();						
						while ((versionEventType != XmlPullParser.END_DOCUMENT) && (versionEventType != XmlPullParser.END_TAG)) {
							if (versionEventType == XmlPullParser.START_TAG) {
								FolderDocumentVersion version = new FolderDocumentVersion ();
								// unpack leaves the parser on the record's END_TAG, so the next()
								// below moves to the following sibling.
								version.unpack (parser);
								m_FolderDocumentVersions.add (version);
							}
							versionEventType = parser.next ();
						}
					} else {
						// Unknown element, just skip it
						XlSerializationSupport.cleanupNode (parser);
					}
				}
				// When the inner loop has stopped on the list's END_TAG, this call steps past it,
				// so that tag does not also end the outer loop.
				eventType = parser.next ();
			}
		} catch (Exception e) {
			// Any parser or field error is wrapped as UnpackingFailed; versions added before the
			// error stay in the list.
			throw new XlException (e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	// Class members
	// Element: FolderDocumentVersions
	public class FolderDocumentVersion implements Serializable {
		// Methods
		// Reset function
		public void reset () {
			// Reset all non-complex members
			m_DocumentVersionNumber = null;
			m_DocumentVersionPublishTime = null;
			m_FolderDocumentId = null;
		}

		// Unpack function
		public void unpack (XmlPullParser parser) throws XlException {
			try {
				// Clearing the fields makes elements missing from this record read as null.
				reset ();
				// Import the response
				int eventType = parser.next ();
				while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG)) {
					if (eventType == XmlPullParser.START_TAG) {
						// Start of a new node
						String nodeName = parser.getName ();
						
						// Process the node
						if (nodeName.equals ("DocumentVersionNumber")) {
							m_DocumentVersionNumber = XlSerializationSupport.unpackAttribute (parser);							
						} else if (nodeName.equals ("DocumentVersionPublishTime")) {
							m_DocumentVersionPublishTime = XlSerializationSupport.unpackAttribute (parser);							
						} else if (nodeName.equals ("FolderDocumentId")) {
							m_FolderDocumentId = XlSerializationSupport.unpackAttribute (parser);							
						} else {
							// Unknown element, just skip it
							XlSerializationSupport.cleanupNode (parser);							
						}
					}
					eventType = parser.next ();
				}
			} catch (Exception e) {
				throw new XlException (e, XlMessagingExceptions.UnpackingFailed);
			}
		}

		// Getters and setters
		// Attribute: DocumentVersionNumber
		// Description: Currently active document version number
		// Is image: False
		// Nillable: False
		// Type: Long
		public boolean isNullDocumentVersionNumber () {
			return (m_DocumentVersionNumber == null);
		}

		public Long getDocumentVersionNumber () throws XlException {
			if (m_DocumentVersionNumber == null)
				throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentVersionNumber");
			// Text that is not a valid long makes this constructor throw NumberFormatException.
			return new Long (m_DocumentVersionNumber);
		}

		public void setDocumentVersionNumber (Long documentVersionNumber) {
			// A null argument throws NullPointerException here; resetDocumentVersionNumber is the
			// way to clear the value.
			m_DocumentVersionNumber = documentVersionNumber.toString ();
		}

		public void resetDocumentVersionNumber () {
			m_DocumentVersionNumber = null;
		}
		private String m_DocumentVersionNumber = null;

		// Attribute: DocumentVersionPublishTime
		// Description: Document publish time
		// Is image: False
		// Nillable: False
		// Type: Date
		public boolean isNullDocumentVersionPublishTime () {
			return (m_DocumentVersionPublishTime == null);
		}

		public Date getDocumentVersionPublishTime () throws XlException {
			if (m_DocumentVersionPublishTime == null)
				throw new XlException (XlGenericExceptions.ElementIsNull, "DocumentVersionPublishTime");
			try {
				// A new formatter is built on each call because SimpleDateFormat is not
				// thread-safe; a string that does not match the pattern becomes
				// InvalidDateTimeValue carrying the raw text.
				SimpleDateFormat formatter = new SimpleDateFormat ("yyyy/MM/dd' 'HH:mm:ss:SSS");
				return formatter.parse (m_DocumentVersionPublishTime);
			} catch (Exception e) {
				throw new XlException (XlGenericExceptions.InvalidDateTimeValue, m_DocumentVersionPublishTime);
			}
		}

		public void setDocumentVersionPublishTime (Date documentVersionPublishTime) {
			SimpleDateFormat formatter = new SimpleDateFormat ("yyyy/MM/dd' 'HH:mm:ss:SSS");
			// Formatting and parsing both use the default time zone, so a value read back in the
			// same zone gives the same instant.
			m_DocumentVersionPublishTime = formatter.format (documentVersionPublishTime);
		}

		public void setDocumentVersionPublishTime (Date documentVersionPublishTime, int milliseconds) {
			// This pattern drops the Date's own milliseconds, and the argument is used in their
			// place.
			SimpleDateFormat formatter = new SimpleDateFormat ("yyyy/MM/dd' 'HH:mm:ss");
			// The pattern stops at the seconds, so this appends the ":%03d" millisecond group;
			// e.g. 5 adds ":005".
			m_DocumentVersionPublishTime = formatter.format (documentVersionPublishTime) + String.format (":%03d", milliseconds);
		}

		public void resetDocumentVersionPublishTime () {
			m_DocumentVersionPublishTime = null;
		}
		private String m_DocumentVersionPublishTime = null;

		// Attribute: FolderDocumentId
		// Description: Folder document ID
		// Is image: False
		// Nillable: False
		// Type: String
		public boolean isNullFolderDocumentId () {
			return (m_FolderDocumentId == null);
		}

		public String getFolderDocumentId () throws XlException {
			if (m_FolderDocumentId == null)
				throw new XlException (XlGenericExceptions.ElementIsNull, "FolderDocumentId");
			return m_FolderDocumentId;
		}

		public void setFolderDocumentId (String folderDocumentId) {
			m_FolderDocumentId = folderDocumentId;
		}

		public void resetFolderDocumentId () {
			m_FolderDocumentId = null;
		}
		private String m_FolderDocumentId = null;

	}
	/**
	 * The live list is returned, so changes made by the caller alter this reply.
	 */
	public ArrayList<FolderDocumentVersion> getFolderDocumentVersions () {
		return m_FolderDocumentVersions;
	}
	/**
	 * The list is created when it is declared, so it already exists when the constructor's unpack
	 * calls reset.
	 */
	private ArrayList<FolderDocumentVersion> m_FolderDocumentVersions = new ArrayList<FolderDocumentVersion> ();
}
