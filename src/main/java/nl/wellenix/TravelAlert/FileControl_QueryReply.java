/*
 * Turns an XML reply read with a pull parser into an object that holds three folder header values
 * and a list of file entries, all kept as raw text. The constructor calls unpack, which clears the
 * object and then walks the children of the current element. The three header elements are stored
 * directly, each child of a "Files" element becomes one File that unpacks its own children the
 * same way, and any other element is passed to cleanupNode. Getters turn the stored text into
 * Long, Boolean, Date or a type built by its fromString on each call, and throw ElementIsNull when
 * the value is absent. Setters store the text form of a typed value.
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
 * Every value stays a String, with null meaning absent, until a getter converts it. Text that
 * would not convert is therefore only detected when it is read, not while unpacking.
 */
public class FileControl_QueryReply implements Serializable {
	private String m_FolderHeaderFolderDocumentId = null;
	private String m_FolderHeaderDocumentVersionNumber = null;
	private String m_FolderHeaderDocumentCode = null;
	/**
	 * This list is created once and never replaced. Because reset clears it in place, a list
	 * obtained earlier from getFiles is emptied by the next unpack.
	 */
	private ArrayList<File> m_Files = new ArrayList<File>();

	/**
	 * File is declared non-static, so each instance holds a reference to the enclosing reply. It
	 * can only be created through an existing reply, and serializing a File also serializes that
	 * reply with it.
	 */
	public class File implements Serializable {
		private String m_FileTypeCode = null;
		private String m_FileVersionNumber = null;
		private String m_FileLanguage = null;
		private String m_FileType = null;
		private String m_FileIsHidden = null;
		private String m_FileName = null;
		private String m_FileSize = null;
		private String m_FileCreateTime = null;
		private String m_FileCode = null;
		private String m_FolderTypePreloadDocuments = null;
		private String m_FolderTypePreloadMediaData = null;
		private String m_FolderTypeListImageFormat = null;
		private String m_FolderTypeListAdvertisementsVisible = null;
		/**
		 * These two share their names with the reply-level header fields but are stored separately
		 * for each file. Unpacking sets them only from elements inside this entry's own element,
		 * never from the reply's.
		 */
		private String m_FolderHeaderDocumentVersionNumber = null;
		private String m_FolderHeaderDocumentCode = null;

		public void reset() {
			this.m_FileTypeCode = null;
			this.m_FileVersionNumber = null;
			this.m_FileLanguage = null;
			this.m_FileType = null;
			this.m_FileIsHidden = null;
			this.m_FileName = null;
			this.m_FileSize = null;
			this.m_FileCreateTime = null;
			this.m_FileCode = null;
			this.m_FolderTypePreloadDocuments = null;
			this.m_FolderTypePreloadMediaData = null;
			this.m_FolderTypeListImageFormat = null;
			this.m_FolderTypeListAdvertisementsVisible = null;
			this.m_FolderHeaderDocumentVersionNumber = null;
			this.m_FolderHeaderDocumentCode = null;
		}

		/**
		 * Expects the parser to be on this entry's start tag and reads child elements until the
		 * entry's end tag or the end of the document. When a child repeats, the later value
		 * overwrites the earlier one. Any exception, runtime ones included, is rewrapped as
		 * UnpackingFailed, and fields read before the failure stay set.
		 */
		public void unpack(XmlPullParser parser) throws XlException {
			try {
				// Clearing first stops values from an earlier unpack surviving when the new input
				// lacks that element, which matters when a File object is reused.
				this.reset();

				int event = parser.next();
				// The first END_TAG met at this level ends the loop. Each branch below must
				// therefore leave the parser on the end tag of the child it handled, or that
				// child's end tag would end the entry early.
				while (event != XmlPullParser.END_DOCUMENT && event != XmlPullParser.END_TAG) {
					// Events other than START_TAG, such as whitespace text between elements, are
					// only stepped over.
					if (event == XmlPullParser.START_TAG) {
						String name = parser.getName();
						if (name.equals("FileTypeCode")) {
							this.m_FileTypeCode = XlSerializationSupport.unpackAttribute(parser);
						} else if (name.equals("FileVersionNumber")) {
							this.m_FileVersionNumber = XlSerializationSupport.unpackAttribute(parser);
						} else if (name.equals("FileLanguage")) {
							this.m_FileLanguage = XlSerializationSupport.unpackAttribute(parser);
						} else if (name.equals("FileType")) {
							this.m_FileType = XlSerializationSupport.unpackAttribute(parser);
						} else if (name.equals("FileIsHidden")) {
							this.m_FileIsHidden = XlSerializationSupport.unpackAttribute(parser);
						} else if (name.equals("FileName")) {
							this.m_FileName = XlSerializationSupport.unpackAttribute(parser);
						} else if (name.equals("FileSize")) {
							this.m_FileSize = XlSerializationSupport.unpackAttribute(parser);
						} else if (name.equals("FileCreateTime")) {
							this.m_FileCreateTime = XlSerializationSupport.unpackAttribute(parser);
						} else if (name.equals("FileCode")) {
							this.m_FileCode = XlSerializationSupport.unpackAttribute(parser);
						} else if (name.equals("FolderTypePreloadDocuments")) {
							this.m_FolderTypePreloadDocuments = XlSerializationSupport.unpackAttribute(parser);
						} else if (name.equals("FolderTypePreloadMediaData")) {
							this.m_FolderTypePreloadMediaData = XlSerializationSupport.unpackAttribute(parser);
						} else if (name.equals("FolderTypeListImageFormat")) {
							this.m_FolderTypeListImageFormat = XlSerializationSupport.unpackAttribute(parser);
						} else if (name.equals("FolderTypeListAdvertisementsVisible")) {
							this.m_FolderTypeListAdvertisementsVisible = XlSerializationSupport.unpackAttribute(parser);
						} else if (name.equals("FolderHeaderDocumentVersionNumber")) {
							this.m_FolderHeaderDocumentVersionNumber = XlSerializationSupport.unpackAttribute(parser);
						} else if (name.equals("FolderHeaderDocumentCode")) {
							this.m_FolderHeaderDocumentCode = XlSerializationSupport.unpackAttribute(parser);
						} else {
							// Names not matched above are handed to cleanupNode instead of being
							// stored anywhere.
							XlSerializationSupport.cleanupNode(parser);
						}
					}
					event = parser.next();
				}
			} catch (Exception e) {
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}

		public boolean isNullFileTypeCode() {
			return this.m_FileTypeCode == null;
		}

		/**
		 * This getter throws ElementIsNull naming the element rather than returning null. Callers
		 * should test isNullFileTypeCode first, and the same pattern holds for every getter here.
		 */
		public String getFileTypeCode() throws XlException {
			if (this.m_FileTypeCode == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FileTypeCode");
			}
			return this.m_FileTypeCode;
		}

		public void setFileTypeCode(String value) {
			this.m_FileTypeCode = value;
		}

		public void resetFileTypeCode() {
			this.m_FileTypeCode = null;
		}

		public boolean isNullFileVersionNumber() {
			return this.m_FileVersionNumber == null;
		}

		public Long getFileVersionNumber() throws XlException {
			if (this.m_FileVersionNumber == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FileVersionNumber");
			}
			// The text is parsed on every call: "42" gives 42, while non-numeric text throws
			// NumberFormatException. That exception is not turned into an XlException.
			return new Long(this.m_FileVersionNumber);
		}

		public void setFileVersionNumber(Long value) {
			// A null argument throws NullPointerException here, so resetFileVersionNumber is the
			// way to clear the field. The other typed setters behave the same way.
			this.m_FileVersionNumber = value.toString();
		}

		public void resetFileVersionNumber() {
			this.m_FileVersionNumber = null;
		}

		public boolean isNullFileLanguage() {
			return this.m_FileLanguage == null;
		}

		public FileLanguage getFileLanguage() throws XlException {
			if (this.m_FileLanguage == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FileLanguage");
			}
			// The stored text is handed to FileLanguage.fromString on every call, and unpack
			// itself never checks it.
			return FileLanguage.fromString(this.m_FileLanguage);
		}

		public void setFileLanguage(FileLanguage value) {
			// This stores the text form of getValue(), not of the value itself.
			this.m_FileLanguage = value.getValue().toString();
		}

		public void resetFileLanguage() {
			this.m_FileLanguage = null;
		}

		public boolean isNullFileType() {
			return this.m_FileType == null;
		}

		public FileType getFileType() throws XlException {
			if (this.m_FileType == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FileType");
			}
			return FileType.fromString(this.m_FileType);
		}

		public void setFileType(FileType value) {
			this.m_FileType = value.getValue().toString();
		}

		public void resetFileType() {
			this.m_FileType = null;
		}

		public boolean isNullFileIsHidden() {
			return this.m_FileIsHidden == null;
		}

		public Boolean getFileIsHidden() throws XlException {
			if (this.m_FileIsHidden == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FileIsHidden");
			}
			// new Boolean(String) yields true only for "true" in any letter case. Any other text,
			// such as "1" or "yes", gives false without an error.
			return new Boolean(this.m_FileIsHidden);
		}

		public void setFileIsHidden(Boolean value) {
			this.m_FileIsHidden = value.toString();
		}

		public void resetFileIsHidden() {
			this.m_FileIsHidden = null;
		}

		public boolean isNullFileName() {
			return this.m_FileName == null;
		}

		public String getFileName() throws XlException {
			if (this.m_FileName == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FileName");
			}
			return this.m_FileName;
		}

		public void setFileName(String value) {
			this.m_FileName = value;
		}

		public void resetFileName() {
			this.m_FileName = null;
		}

		public boolean isNullFileSize() {
			return this.m_FileSize == null;
		}

		public Long getFileSize() throws XlException {
			if (this.m_FileSize == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FileSize");
			}
			return new Long(this.m_FileSize);
		}

		public void setFileSize(Long value) {
			this.m_FileSize = value.toString();
		}

		public void resetFileSize() {
			this.m_FileSize = null;
		}

		public boolean isNullFileCreateTime() {
			return this.m_FileCreateTime == null;
		}

		public Date getFileCreateTime() throws XlException {
			if (this.m_FileCreateTime == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FileCreateTime");
			}
			try {
				// The pattern ends at milliseconds, the field the two-argument setter writes from
				// its int argument. A new formatter is built on each call because
				// SimpleDateFormat instances are not thread-safe. Any parse failure becomes
				// InvalidDateTimeValue carrying the raw text, and the original cause is dropped.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
				// Both this parse and the one-argument setter use the JVM default time zone. A
				// time stored in one zone and read in another therefore gives a different instant.
				return dateFormat.parse(this.m_FileCreateTime);
			} catch (Exception e) {
				throw new XlException(XlGenericExceptions.InvalidDateTimeValue, this.m_FileCreateTime);
			}
		}

		public void setFileCreateTime(Date value) {
			// The Date's own milliseconds fill the last field, which matches the pattern that
			// getFileCreateTime parses.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
			this.m_FileCreateTime = dateFormat.format(value);
		}

		/**
		 * The Date's own milliseconds are dropped here, and only the int argument fills the final
		 * field.
		 */
		public void setFileCreateTime(Date value, int microSeconds) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
			// This appends the millisecond field after the seconds. For example,
			// microSeconds 7 adds ":007". Values above 999 add more digits, and negative values
			// add a minus sign.
			this.m_FileCreateTime = dateFormat.format(value) + String.format(":%03d", microSeconds);
		}

		public void resetFileCreateTime() {
			this.m_FileCreateTime = null;
		}

		public boolean isNullFileCode() {
			return this.m_FileCode == null;
		}

		public String getFileCode() throws XlException {
			if (this.m_FileCode == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FileCode");
			}
			return this.m_FileCode;
		}

		public void setFileCode(String value) {
			this.m_FileCode = value;
		}

		public void resetFileCode() {
			this.m_FileCode = null;
		}

		public boolean isNullFolderTypePreloadDocuments() {
			return this.m_FolderTypePreloadDocuments == null;
		}

		public Boolean getFolderTypePreloadDocuments() throws XlException {
			if (this.m_FolderTypePreloadDocuments == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderTypePreloadDocuments");
			}
			// The same text-to-Boolean rule as getFileIsHidden applies: anything other than "true"
			// reads as false.
			return new Boolean(this.m_FolderTypePreloadDocuments);
		}

		public void setFolderTypePreloadDocuments(Boolean value) {
			this.m_FolderTypePreloadDocuments = value.toString();
		}

		public void resetFolderTypePreloadDocuments() {
			this.m_FolderTypePreloadDocuments = null;
		}

		public boolean isNullFolderTypePreloadMediaData() {
			return this.m_FolderTypePreloadMediaData == null;
		}

		public Boolean getFolderTypePreloadMediaData() throws XlException {
			if (this.m_FolderTypePreloadMediaData == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderTypePreloadMediaData");
			}
			return new Boolean(this.m_FolderTypePreloadMediaData);
		}

		public void setFolderTypePreloadMediaData(Boolean value) {
			this.m_FolderTypePreloadMediaData = value.toString();
		}

		public void resetFolderTypePreloadMediaData() {
			this.m_FolderTypePreloadMediaData = null;
		}

		public boolean isNullFolderTypeListImageFormat() {
			return this.m_FolderTypeListImageFormat == null;
		}

		public FolderTypeListImageFormat getFolderTypeListImageFormat() throws XlException {
			if (this.m_FolderTypeListImageFormat == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderTypeListImageFormat");
			}
			// As with the other fromString-based getters, conversion waits until read time, so
			// text that fromString rejects only shows up here.
			return FolderTypeListImageFormat.fromString(this.m_FolderTypeListImageFormat);
		}

		public void setFolderTypeListImageFormat(FolderTypeListImageFormat value) {
			this.m_FolderTypeListImageFormat = value.getValue().toString();
		}

		public void resetFolderTypeListImageFormat() {
			this.m_FolderTypeListImageFormat = null;
		}

		public boolean isNullFolderTypeListAdvertisementsVisible() {
			return this.m_FolderTypeListAdvertisementsVisible == null;
		}

		public Boolean getFolderTypeListAdvertisementsVisible() throws XlException {
			if (this.m_FolderTypeListAdvertisementsVisible == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderTypeListAdvertisementsVisible");
			}
			return new Boolean(this.m_FolderTypeListAdvertisementsVisible);
		}

		public void setFolderTypeListAdvertisementsVisible(Boolean value) {
			this.m_FolderTypeListAdvertisementsVisible = value.toString();
		}

		public void resetFolderTypeListAdvertisementsVisible() {
			this.m_FolderTypeListAdvertisementsVisible = null;
		}

		public boolean isNullFolderHeaderDocumentVersionNumber() {
			return this.m_FolderHeaderDocumentVersionNumber == null;
		}

		public Long getFolderHeaderDocumentVersionNumber() throws XlException {
			if (this.m_FolderHeaderDocumentVersionNumber == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderHeaderDocumentVersionNumber");
			}
			// This reads this entry's own copy; the reply-level getter of the same name reads a
			// separate field.
			return new Long(this.m_FolderHeaderDocumentVersionNumber);
		}

		public void setFolderHeaderDocumentVersionNumber(Long value) {
			this.m_FolderHeaderDocumentVersionNumber = value.toString();
		}

		public void resetFolderHeaderDocumentVersionNumber() {
			this.m_FolderHeaderDocumentVersionNumber = null;
		}

		public boolean isNullFolderHeaderDocumentCode() {
			return this.m_FolderHeaderDocumentCode == null;
		}

		public String getFolderHeaderDocumentCode() throws XlException {
			if (this.m_FolderHeaderDocumentCode == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderHeaderDocumentCode");
			}
			return this.m_FolderHeaderDocumentCode;
		}

		public void setFolderHeaderDocumentCode(String value) {
			this.m_FolderHeaderDocumentCode = value;
		}

		public void resetFolderHeaderDocumentCode() {
			this.m_FolderHeaderDocumentCode = null;
		}
	}

	/**
	 * All parsing happens in the constructor, so a reply object only exists once unpack has
	 * finished. A failed parse surfaces as the XlException from unpack, and no object is returned.
	 */
	public FileControl_QueryReply(XmlPullParser parser) throws XlException {
		this.unpack(parser);
	}

	public void reset() {
		this.m_FolderHeaderFolderDocumentId = null;
		this.m_FolderHeaderDocumentVersionNumber = null;
		this.m_FolderHeaderDocumentCode = null;
		this.m_Files.clear();
	}

	/**
	 * Expects the parser on the reply element's start tag. A header element that appears again
	 * overwrites the earlier value, while a second "Files" element appends to the entries already
	 * read instead of replacing them.
	 */
	public void unpack(XmlPullParser parser) throws XlException {
		try {
			this.reset();

			int event = parser.next();
			while (event != XmlPullParser.END_DOCUMENT && event != XmlPullParser.END_TAG) {
				if (event == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if (name.equals("Files")) {
						// Every child element of "Files" holds one File entry
						event = parser.next();
						// This inner loop stops at the END_TAG of "Files", and the outer loop's
						// next() then moves past it. An empty "Files" element leaves the list
						// empty. Child names are not checked, so any element here becomes a File.
						while (event != XmlPullParser.END_DOCUMENT && event != XmlPullParser.END_TAG) {
							if (event == XmlPullParser.START_TAG) {
								File file = new File();
								// file.unpack stops on that child's own end tag, so the next()
								// below moves on to the following sibling.
								file.unpack(parser);
								this.m_Files.add(file);
							}
							event = parser.next();
						}
					} else if (name.equals("FolderHeaderFolderDocumentId")) {
						this.m_FolderHeaderFolderDocumentId = XlSerializationSupport.unpackAttribute(parser);
					} else if (name.equals("FolderHeaderDocumentVersionNumber")) {
						this.m_FolderHeaderDocumentVersionNumber = XlSerializationSupport.unpackAttribute(parser);
					} else if (name.equals("FolderHeaderDocumentCode")) {
						this.m_FolderHeaderDocumentCode = XlSerializationSupport.unpackAttribute(parser);
					} else {
						XlSerializationSupport.cleanupNode(parser);
					}
				}
				event = parser.next();
			}
		} catch (Exception e) {
			// Because reset ran first, a failure leaves the reply holding only what was read
			// before it, including any files already added.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	/**
	 * Returns the internal list itself, not a copy, so changes made through it change this reply.
	 * It is never null.
	 */
	public ArrayList<File> getFiles() {
		return this.m_Files;
	}

	public boolean isNullFolderHeaderFolderDocumentId() {
		return this.m_FolderHeaderFolderDocumentId == null;
	}

	public String getFolderHeaderFolderDocumentId() throws XlException {
		if (this.m_FolderHeaderFolderDocumentId == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderHeaderFolderDocumentId");
		}
		return this.m_FolderHeaderFolderDocumentId;
	}

	public void setFolderHeaderFolderDocumentId(String value) {
		this.m_FolderHeaderFolderDocumentId = value;
	}

	public void resetFolderHeaderFolderDocumentId() {
		this.m_FolderHeaderFolderDocumentId = null;
	}

	public boolean isNullFolderHeaderDocumentVersionNumber() {
		return this.m_FolderHeaderDocumentVersionNumber == null;
	}

	public Long getFolderHeaderDocumentVersionNumber() throws XlException {
		if (this.m_FolderHeaderDocumentVersionNumber == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderHeaderDocumentVersionNumber");
		}
		// Parsing works as in File: non-numeric text throws NumberFormatException, which is not
		// wrapped in an XlException.
		return new Long(this.m_FolderHeaderDocumentVersionNumber);
	}

	public void setFolderHeaderDocumentVersionNumber(Long value) {
		this.m_FolderHeaderDocumentVersionNumber = value.toString();
	}

	public void resetFolderHeaderDocumentVersionNumber() {
		this.m_FolderHeaderDocumentVersionNumber = null;
	}

	public boolean isNullFolderHeaderDocumentCode() {
		return this.m_FolderHeaderDocumentCode == null;
	}

	public String getFolderHeaderDocumentCode() throws XlException {
		if (this.m_FolderHeaderDocumentCode == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderHeaderDocumentCode");
		}
		return this.m_FolderHeaderDocumentCode;
	}

	public void setFolderHeaderDocumentCode(String value) {
		this.m_FolderHeaderDocumentCode = value;
	}

	public void resetFolderHeaderDocumentCode() {
		this.m_FolderHeaderDocumentCode = null;
	}
}
