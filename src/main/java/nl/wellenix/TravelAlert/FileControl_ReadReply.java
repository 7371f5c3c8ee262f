/*
 * Parses a reply holding a File element from an XmlPullParser into one FileData record. The
 * constructor calls unpack, which clears the record and then reads children until the enclosing
 * end tag. It passes File to FileData.unpack and sends unknown elements to cleanupNode. FileData
 * stores raw text per field and converts it only when a getter is called, throwing ElementIsNull
 * for absent values.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * API interface class
 */
public class FileControl_ReadReply implements Serializable  {

	/**
	 * Attributes
	 */
	private FileData m_File = new FileData();

	/**
	 * Constructor
	 */
	public FileControl_ReadReply(XmlPullParser document) throws XlException {
		// Construction fails with UnpackingFailed if the parser cannot be read.
		unpack(document);
	}

	/**
	 * Reset structure
	 */
	public void reset() {
		m_File.reset();
	}

	/**
	 * Unpack reply
	 */
	public void unpack(XmlPullParser document) throws XlException {
		try {
			// Without this reset, fields absent from this reply would keep values from an earlier
			// unpack of the same object.
			reset();
			int type;
			// END_TAG here is the close of the enclosing element, so the loop ends there or at
			// END_DOCUMENT.
			while ((type = document.next()) != XmlPullParser.END_DOCUMENT && type != XmlPullParser.END_TAG) {
				if (type != XmlPullParser.START_TAG) continue; 
				String id = document.getName();
				if (id.equals("File")) {
					// Consumes through the File end tag before returning. A repeated File element
					// overwrites the earlier one, since unpack resets first.
					m_File.unpack(document);
				} else {
					XlSerializationSupport.cleanupNode(document); 
				}
			}

		} catch (Exception e) {
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	/**
	 * Getter for File
	 */
	public FileData getFile() {
		// The same object across unpack calls.
		return m_File;
	}

	/**
	 * Structures
	 */
	public class FileData implements Serializable  {

		/**
		 * Attributes
		 */
		private String m_FileCreateTime = null;
		private String m_FileData = null;
		private String m_FileName = null;
		private String m_FileSize = null;
		private String m_FileVersionNumber = null;

		/**
		 * Reset structure
		 */
		public void reset() {
			m_FileCreateTime = null;
			m_FileData = null;
			m_FileName = null;
			m_FileSize = null;
			m_FileVersionNumber = null;
		}

		/**
		 * Unpack structure
		 */
		public void unpack(XmlPullParser document) throws XlException {
			try {
				// Starts each parse from all-null fields.
				reset();
				int type;
				// This loop ends on the next END_TAG it reads. It depends on unpackAttribute and
				// cleanupNode moving past each child's own end tag.
				while ((type = document.next()) != XmlPullParser.END_DOCUMENT && type != XmlPullParser.END_TAG) {
					if (type != XmlPullParser.START_TAG) continue; 
					String id = document.getName();
					if (id.equals("FileCreateTime")) {
						m_FileCreateTime = XlSerializationSupport.unpackAttribute(document);
					} else if (id.equals("FileData")) {
						m_FileData = XlSerializationSupport.unpackAttribute(document);
					} else if (id.equals("FileName")) {
						m_FileName = XlSerializationSupport.unpackAttribute(document);
					} else if (id.equals("FileSize")) {
						m_FileSize = XlSerializationSupport.unpackAttribute(document);
					} else if (id.equals("FileVersionNumber")) {
						m_FileVersionNumber = XlSerializationSupport.unpackAttribute(document);
					} else {
						XlSerializationSupport.cleanupNode(document); 
					}
				}

			} catch (Exception e) {
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}

		/**
		 * Is FileCreateTime really null?
		 */
		public boolean isNullFileCreateTime() {
			return m_FileCreateTime == null;
		}

		/**
		 * Getter for FileCreateTime
		 */
		public Date getFileCreateTime() throws XlException {
			if (m_FileCreateTime == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FileCreateTime");
			// Pattern: year/month/day, a space, then hours:minutes:seconds:milliseconds. A fresh
			// formatter per call keeps SimpleDateFormat unshared between threads.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
			// Parse errors become InvalidDateTimeValue carrying the raw text, without the original
			// cause.
			try {return dateFormat.parse(m_FileCreateTime); } catch (Exception e) { throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_FileCreateTime); }
		}

		/**
		 * Setter for FileCreateTime
		 */
		public void setFileCreateTime(Date value) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
			// Uses the getter's own pattern, so a set value parses back unchanged to the
			// millisecond.
			m_FileCreateTime = dateFormat.format(value);
		}

		/**
		 * Setter for FileCreateTime
		 */
		public void setFileCreateTime(Date value, int millis) {
			// Expects millis in 0 to 999. Values above that are printed with more than three
			// digits.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
			// The pattern stops at seconds, so the given millis are appended as a ":%03d" group, for
			// example ":007" for millis 7.
			m_FileCreateTime = dateFormat.format(value) + String.format(":%03d", millis);
		}

		/**
		 * Reset FileCreateTime
		 */
		public void resetFileCreateTime() {
			m_FileCreateTime = null;
		}

		/**
		 * Is FileData really null?
		 */
		public boolean isNullFileData() {
			return m_FileData == null;
		}

		/**
		 * Getter for FileData
		 */
		public String getFileData() throws XlException {
			if (m_FileData == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FileData");
			return m_FileData;
		}

		/**
		 * Setter for FileData
		 */
		public void setFileData(String value) {
			m_FileData = value;
		}

		/**
		 * Reset FileData
		 */
		public void resetFileData() {
			m_FileData = null;
		}

		/**
		 * Is FileName really null?
		 */
		public boolean isNullFileName() {
			return m_FileName == null;
		}

		/**
		 * Getter for FileName
		 */
		public String getFileName() throws XlException {
			if (m_FileName == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FileName");
			return m_FileName;
		}

		/**
		 * Setter for FileName
		 */
		public void setFileName(String value) {
			m_FileName = value;
		}

		/**
		 * Reset FileName
		 */
		public void resetFileName() {
			m_FileName = null;
		}

		/**
		 * Is FileSize really null?
		 */
		public boolean isNullFileSize() {
			return m_FileSize == null;
		}

		/**
		 * Getter for FileSize
		 */
		public Long getFileSize() throws XlException {
			if (m_FileSize == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FileSize");
			// new Long parses decimal text and throws NumberFormatException, not an XlException,
			// on bad text.
			return new Long(m_FileSize);
		}

		/**
		 * Setter for FileSize
		 */
		public void setFileSize(Long value) {
			// A null value throws NullPointerException; resetFileSize clears the field instead.
			m_FileSize = value.toString();
		}

		/**
		 * Reset FileSize
		 */
		public void resetFileSize() {
			m_FileSize = null;
		}

		/**
		 * Is FileVersionNumber really null?
		 */
		public boolean isNullFileVersionNumber() {
			return m_FileVersionNumber == null;
		}

		/**
		 * Getter for FileVersionNumber
		 */
		public Long getFileVersionNumber() throws XlException {
			if (m_FileVersionNumber == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FileVersionNumber");
			// Same parsing and same NumberFormatException as getFileSize.
			return new Long(m_FileVersionNumber);
		}

		/**
		 * Setter for FileVersionNumber
		 */
		public void setFileVersionNumber(Long value) {
			m_FileVersionNumber = value.toString();
		}

		/**
		 * Reset FileVersionNumber
		 */
		public void resetFileVersionNumber() {
			m_FileVersionNumber = null;
		}
	 }
}
