/*
 * Parses the reply to ObtainFolderDocumentInfo from an XML pull parser into a nested
 * FolderDocumentInfo holding a document name, type code and id. The constructor calls unpack at
 * once. When the outer unpack meets a FolderDocumentInfo start tag, it hands the parser to
 * FolderDocumentInfo.unpack, and it gives other elements to cleanupNode. Both levels use the same
 * event loop and clear their state first, so a reused reply does not keep values from an earlier
 * message.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentControl_ObtainFolderDocumentInfoReply implements Serializable
{
	/**
	 * Created once with the reply and refilled in place by unpack, so getFolderDocumentInfo never
	 * returns null.
	 */
	private FolderDocumentInfo m_FolderDocumentInfo= new FolderDocumentInfo();

	public FolderDocumentControl_ObtainFolderDocumentInfoReply(XmlPullParser parser) throws XlException
	{
		unpack(parser);
	}
	public void reset()
	{
		m_FolderDocumentInfo.reset();
	}

	public void unpack(XmlPullParser parser) throws XlException
	{
		try
		{
			// Clears the nested info before reading, so fields missing from this message read as
			// null instead of keeping earlier values.
			reset();
			int eventType = parser.next();
			// The loop ends at the first END_TAG it reads itself, which it treats as the close of
			// the element the parser was on when unpack began. It also ends at END_DOCUMENT.
			while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
			{
				if(eventType == XmlPullParser.START_TAG)
				{
					String nodeName = parser.getName();
					if (nodeName.equals("FolderDocumentInfo"))
						m_FolderDocumentInfo.unpack(parser);
					else
						XlSerializationSupport.cleanupNode(parser);
				}
				eventType = parser.next();
			}
		}
		catch (Exception e)
		{
			// Any failure, including UnpackingFailed from the nested unpack, is rethrown as
			// UnpackingFailed with the cause attached.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}


	public FolderDocumentInfo getFolderDocumentInfo()
	{
		return m_FolderDocumentInfo;
	}

	/**
	 * Uses the outer event loop one level deeper. For example, if the element holds DocumentName
	 * and FolderDocumentId, those two are set, DocumentTypeCode stays null and getDocumentTypeCode
	 * throws.
	 */
	public class FolderDocumentInfo implements Serializable
	{
		private String m_DocumentName = null;
		private String m_DocumentTypeCode = null;
		private String m_FolderDocumentId = null;

		public void reset()
		{
			m_DocumentName = null;
			m_DocumentTypeCode = null;
			m_FolderDocumentId = null;
		}

		public void unpack(XmlPullParser parser) throws XlException
		{
			try
			{
				reset();
				int eventType = parser.next();
				while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
				{
					if(eventType == XmlPullParser.START_TAG)
					{
						String nodeName = parser.getName();
						if (nodeName.equals("DocumentName"))
							m_DocumentName = XlSerializationSupport.unpackAttribute(parser);
						else if (nodeName.equals("DocumentTypeCode"))
							m_DocumentTypeCode = XlSerializationSupport.unpackAttribute(parser);
						else if (nodeName.equals("FolderDocumentId"))
							m_FolderDocumentId = XlSerializationSupport.unpackAttribute(parser);
						else
							XlSerializationSupport.cleanupNode(parser);
					}
					eventType = parser.next();
				}
			}
			catch (Exception e)
			{
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}


		public boolean isNullDocumentName()
		{
			return m_DocumentName == null;
		}

		/**
		 * Throws ElementIsNull when the reply carried no DocumentName, and isNullDocumentName lets
		 * callers test for that first.
		 */
		public String getDocumentName() throws XlException
		{
			if (m_DocumentName == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentName");
			return m_DocumentName;
		}

		public void setDocumentName(String value)
		{
			m_DocumentName = value;
		}

		public void resetDocumentName()
		{
			m_DocumentName = null;
		}	

		public boolean isNullDocumentTypeCode()
		{
			return m_DocumentTypeCode == null;
		}

		public String getDocumentTypeCode() throws XlException
		{
			if (m_DocumentTypeCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTypeCode");
			return m_DocumentTypeCode;
		}

		public void setDocumentTypeCode(String value)
		{
			m_DocumentTypeCode = value;
		}

		public void resetDocumentTypeCode()
		{
			m_DocumentTypeCode = null;
		}	

		public boolean isNullFolderDocumentId()
		{
			return m_FolderDocumentId == null;
		}

		public String getFolderDocumentId() throws XlException
		{
			if (m_FolderDocumentId == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
			return m_FolderDocumentId;
		}

		public void setFolderDocumentId(String value)
		{
			m_FolderDocumentId = value;
		}

		public void resetFolderDocumentId()
		{
			m_FolderDocumentId = null;
		}	

	}
}
