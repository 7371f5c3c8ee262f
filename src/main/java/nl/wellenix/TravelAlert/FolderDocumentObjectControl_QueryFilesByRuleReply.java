package nl.wellenix.TravelAlert;

import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reply to the QueryFilesByRule operation. It is filled entirely from XML when constructed, and
 * numeric values are kept as the strings received.
 */
public class FolderDocumentObjectControl_QueryFilesByRuleReply implements java.io.Serializable
{
	private String	m_AvailableRowCount = null;
	private ArrayList<FolderDocumentFile>	m_FolderDocumentFiles = new ArrayList<FolderDocumentFile>();


	/**
	 * Constructor for FolderDocumentObjectControl_QueryFilesByRuleReply
	 */
	public FolderDocumentObjectControl_QueryFilesByRuleReply(XmlPullParser xpp) throws XlException
	{
		super();
		// Parsing happens in the constructor, so a malformed reply fails construction with
		// UnpackingFailed and no partial object is returned.
		unpack(xpp);
	}

	/**
	 * Reset the attributes of FolderDocumentObjectControl_QueryFilesByRuleReply
	 */
	public void reset()
	{
		m_AvailableRowCount = null;
		m_FolderDocumentFiles.clear();
	}

	/**
	 * Unpack the attributes of FolderDocumentObjectControl_QueryFilesByRuleReply
	 *
	 * @param xpp Parser used to unpack the XML attributes
	 */
	public void unpack(XmlPullParser xpp) throws XlException
	{
		try
		{
			// Clearing first means a second call to unpack replaces the earlier content instead of
			// appending files to it.
			reset();
			// The parser must be positioned on the reply's own start tag. The loop reads its
			// children and stops at the first END_TAG it meets at this level, or at END_DOCUMENT
			// if the input is truncated.
			int iEvent = xpp.next();
			while (iEvent != XmlPullParser.END_DOCUMENT && iEvent != XmlPullParser.END_TAG)
			{
				if (iEvent == XmlPullParser.START_TAG)
				{
					String tagName = xpp.getName();
					// unpackAttribute and cleanupNode must leave the parser on the end tag of the
					// element they read. If they stop earlier, this loop ends at the wrong
					// END_TAG.
					if (tagName.equals("AvailableRowCount")) { m_AvailableRowCount = XlSerializationSupport.unpackAttribute(xpp); }
					else if (tagName.equals("FolderDocumentFiles"))
					{
						iEvent = xpp.next();
						// The inner loop consumes the children of FolderDocumentFiles up to its
						// closing tag, and the outer next() then moves past that tag.
						while (iEvent != XmlPullParser.END_DOCUMENT && iEvent != XmlPullParser.END_TAG)
						{
							if (iEvent == XmlPullParser.START_TAG)
							{
								// Every child start tag is taken as a file, whatever its name.
								// Files are added in document order, and duplicates are kept.
								FolderDocumentFile item = new FolderDocumentFile();
								item.unpack(xpp);
								m_FolderDocumentFiles.add(item);
							}
							iEvent = xpp.next();
						}
					}
					else
					{
						// Unknown elements are skipped whole, so new server fields do not break
						// parsing.
						XlSerializationSupport.cleanupNode(xpp);
					}
				}
				iEvent = xpp.next();
			}
		}
		catch (Exception e)
		{
			// Parser, I/O and nested item errors all surface as UnpackingFailed, with the original
			// exception as the cause.
			throw new XlException(e,XlMessagingExceptions.UnpackingFailed);
		}
	}

	/**
	 * Determine whether the 'AvailableRowCount' attribute is null
	 *
	 * @return true if the attribute is null, false otherwise
	 */
	public boolean isNullAvailableRowCount()
	{
		return m_AvailableRowCount == null;
	}

	/**
	  * Get the attribute 'AvailableRowCount'
	  *
	  * @return Long
	  * @exception XlException thrown when the tag is Null
	  */
	public Long getAvailableRowCount() throws XlException
	{
		if (m_AvailableRowCount == null) { throw new XlException(XlGenericExceptions.ElementIsNull, "AvailableRowCount"); }
		// The value comes from the server unchecked. A non-numeric string throws
		// NumberFormatException here, not during unpacking.
		return new Long(m_AvailableRowCount);
	}

	/**
	  * Set the attribute 'AvailableRowCount'
	  *
	  * @param val Long
	  */
	public void setAvailableRowCount(Long val)
	{
		m_AvailableRowCount = val.toString();
	}

	/**
	  * Reset the attribute 'AvailableRowCount'
	  */
	public void resetAvailableRowCount()
	{
		m_AvailableRowCount = null;
	}

	/**
	 * Get the collection of FolderDocumentFiles
	 *
	 * @return Collection of FolderDocumentFiles
	 */
	public ArrayList<FolderDocumentFile> getFolderDocumentFiles()
	{
		// Returns the live list, which is cleared again if unpack is called a second time.
		return m_FolderDocumentFiles;
	}

	/**
	 * This is an inner class, so each instance keeps a reference to its enclosing reply.
	 */
	public class FolderDocumentFile implements java.io.Serializable
	{
		private String	m_DocumentPropertyCode = null;
		private String	m_FileName = null;
		private String	m_FileSize = null;
		private String	m_FileVersion = null;
		private String	m_FolderDocumentObjectId = null;


		/**
		 * Reset the attributes of FolderDocumentObjectControl_QueryFilesByRuleReply.FolderDocumentFile
		 */
		public void reset()
		{
			m_DocumentPropertyCode = null;
			m_FileName = null;
			m_FileSize = null;
			m_FileVersion = null;
			m_FolderDocumentObjectId = null;
		}

		/**
		 * Unpack the attributes of FolderDocumentObjectControl_QueryFilesByRuleReply.FolderDocumentFile
		 *
		 * @param xpp Parser used to unpack the XML attributes
		 */
		public void unpack(XmlPullParser xpp) throws XlException
		{
			try
			{
				reset();
				// This uses the same pattern as the outer unpack. It starts on the item's start
				// tag and ends on its end tag, which the caller's loop then steps past.
				int iEvent = xpp.next();
				while (iEvent != XmlPullParser.END_DOCUMENT && iEvent != XmlPullParser.END_TAG)
				{
					if (iEvent == XmlPullParser.START_TAG)
					{
						String tagName = xpp.getName();
						if (tagName.equals("DocumentPropertyCode")) { m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(xpp); }
						else if (tagName.equals("FileName")) { m_FileName = XlSerializationSupport.unpackAttribute(xpp); }
						else if (tagName.equals("FileSize")) { m_FileSize = XlSerializationSupport.unpackAttribute(xpp); }
						else if (tagName.equals("FileVersion")) { m_FileVersion = XlSerializationSupport.unpackAttribute(xpp); }
						else if (tagName.equals("FolderDocumentObjectId")) { m_FolderDocumentObjectId = XlSerializationSupport.unpackAttribute(xpp); }
						else
						{
							// Skipping unknown children keeps the parser aligned for the fields
							// that follow.
							XlSerializationSupport.cleanupNode(xpp);
						}
					}
					iEvent = xpp.next();
				}
			}
			catch (Exception e)
			{
				throw new XlException(e,XlMessagingExceptions.UnpackingFailed);
			}
		}

		/**
		 * Determine whether the 'DocumentPropertyCode' attribute is null
		 *
		 * @return true if the attribute is null, false otherwise
		 */
		public boolean isNullDocumentPropertyCode()
		{
			return m_DocumentPropertyCode == null;
		}

		/**
		  * Get the attribute 'DocumentPropertyCode'
		  *
		  * @return String
		  * @exception XlException thrown if the tag is Null
		  */
		public String getDocumentPropertyCode() throws XlException
		{
			if (m_DocumentPropertyCode == null) { throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode"); }
			return m_DocumentPropertyCode;
		}

		/**
		  * Set the attribute 'DocumentPropertyCode'
		  *
		  * @param val String
		  */
		public void setDocumentPropertyCode(String val)
		{
			m_DocumentPropertyCode = val;
		}

		/**
		  * Reset the attribute 'DocumentPropertyCode'
		  */
		public void resetDocumentPropertyCode()
		{
			m_DocumentPropertyCode = null;
		}

		/**
		 * Determine whether the 'FileName' attribute is null
		 *
		 * @return true if the attribute is null, false otherwise
		 */
		public boolean isNullFileName()
		{
			return m_FileName == null;
		}

		/**
		  * Get the attribute 'FileName'
		  *
		  * @return String
		  * @exception XlException thrown if the tag is Null
		  */
		public String getFileName() throws XlException
		{
			if (m_FileName == null) { throw new XlException(XlGenericExceptions.ElementIsNull, "FileName"); }
			return m_FileName;
		}

		/**
		  * Set the attribute 'FileName'
		  *
		  * @param val String
		  */
		public void setFileName(String val)
		{
			m_FileName = val;
		}

		/**
		  * Reset the attribute 'FileName'
		  */
		public void resetFileName()
		{
			m_FileName = null;
		}

		/**
		 * Determine whether the 'FileSize' attribute is null
		 *
		 * @return true if the attribute is null, false otherwise
		 */
		public boolean isNullFileSize()
		{
			return m_FileSize == null;
		}

		/**
		  * Get the attribute 'FileSize'
		  *
		  * @return Long
		  * @exception XlException thrown when the tag is Null
		  */
		public Long getFileSize() throws XlException
		{
			if (m_FileSize == null) { throw new XlException(XlGenericExceptions.ElementIsNull, "FileSize"); }
			// Parsed on demand from the server text, so a value that is not a decimal long throws
			// NumberFormatException.
			return new Long(m_FileSize);
		}

		/**
		  * Set the attribute 'FileSize'
		  *
		  * @param val Long
		  */
		public void setFileSize(Long val)
		{
			m_FileSize = val.toString();
		}

		/**
		  * Reset the attribute 'FileSize'
		  */
		public void resetFileSize()
		{
			m_FileSize = null;
		}

		/**
		 * Determine whether the 'FileVersion' attribute is null
		 *
		 * @return true if the attribute is null, false otherwise
		 */
		public boolean isNullFileVersion()
		{
			return m_FileVersion == null;
		}

		/**
		  * Get the attribute 'FileVersion'
		  *
		  * @return Long
		  * @exception XlException thrown when the tag is Null
		  */
		public Long getFileVersion() throws XlException
		{
			if (m_FileVersion == null) { throw new XlException(XlGenericExceptions.ElementIsNull, "FileVersion"); }
			// FileVersion is also kept as received and parsed only when it is read.
			return new Long(m_FileVersion);
		}

		/**
		  * Set the attribute 'FileVersion'
		  *
		  * @param val Long
		  */
		public void setFileVersion(Long val)
		{
			m_FileVersion = val.toString();
		}

		/**
		  * Reset the attribute 'FileVersion'
		  */
		public void resetFileVersion()
		{
			m_FileVersion = null;
		}

		/**
		 * Determine whether the 'FolderDocumentObjectId' attribute is null
		 *
		 * @return true if the attribute is null, false otherwise
		 */
		public boolean isNullFolderDocumentObjectId()
		{
			return m_FolderDocumentObjectId == null;
		}

		/**
		  * Get the attribute 'FolderDocumentObjectId'
		  *
		  * @return String
		  * @exception XlException thrown if the tag is Null
		  */
		public String getFolderDocumentObjectId() throws XlException
		{
			if (m_FolderDocumentObjectId == null) { throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId"); }
			return m_FolderDocumentObjectId;
		}

		/**
		  * Set the attribute 'FolderDocumentObjectId'
		  *
		  * @param val String
		  */
		public void setFolderDocumentObjectId(String val)
		{
			m_FolderDocumentObjectId = val;
		}

		/**
		  * Reset the attribute 'FolderDocumentObjectId'
		  */
		public void resetFolderDocumentObjectId()
		{
			m_FolderDocumentObjectId = null;
		}

	}
}
