/*
 * Parses the reply to an ObtainFolderInfo call into a nested FolderInfo holding a folder id, name
 * and type code. The constructor unpacks straight from the parser. The outer loop hands a
 * FolderInfo start tag to FolderInfo.unpack and gives other elements to cleanupNode. Each level
 * resets its fields before reading, so values from an earlier message never leak into a reused
 * reply.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentControl_ObtainFolderInfoReply implements Serializable
{
	/**
	 * Allocated with the reply and refilled in place, so getFolderInfo never returns null.
	 */
	private FolderInfo m_FolderInfo= new FolderInfo();

	public FolderDocumentControl_ObtainFolderInfoReply(XmlPullParser parser) throws XlException
	{
		unpack(parser);
	}
	public void reset()
	{
		m_FolderInfo.reset();
	}

	public void unpack(XmlPullParser parser) throws XlException
	{
		try
		{
			// Clearing first means a FolderInfo missing from this message leaves every field null.
			reset();
			int eventType = parser.next();
			// The loop ends at the first END_TAG it reads itself, or at END_DOCUMENT.
			while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
			{
				if(eventType == XmlPullParser.START_TAG)
				{
					String nodeName = parser.getName();
					if (nodeName.equals("FolderInfo"))
						m_FolderInfo.unpack(parser);
					else
						XlSerializationSupport.cleanupNode(parser);
				}
				eventType = parser.next();
			}
		}
		catch (Exception e)
		{
			// Failures from the parser or from the nested unpack come out as UnpackingFailed with
			// the cause attached.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}


	public FolderInfo getFolderInfo()
	{
		return m_FolderInfo;
	}

	public class FolderInfo implements Serializable
	{
		private String m_FolderId = null;
		private String m_FolderName = null;
		private String m_FolderTypeCode = null;

		public void reset()
		{
			m_FolderId = null;
			m_FolderName = null;
			m_FolderTypeCode = null;
		}

		/**
		 * For example, if the element holds FolderName and an unknown Extra element, FolderName is
		 * set and Extra goes to cleanupNode. FolderId and FolderTypeCode stay null.
		 */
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
						if (nodeName.equals("FolderId"))
							m_FolderId = XlSerializationSupport.unpackAttribute(parser);
						else if (nodeName.equals("FolderName"))
							m_FolderName = XlSerializationSupport.unpackAttribute(parser);
						else if (nodeName.equals("FolderTypeCode"))
							m_FolderTypeCode = XlSerializationSupport.unpackAttribute(parser);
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


		public boolean isNullFolderId()
		{
			return m_FolderId == null;
		}

		public String getFolderId() throws XlException
		{
			if (m_FolderId == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderId");
			return m_FolderId;
		}

		public void setFolderId(String value)
		{
			m_FolderId = value;
		}

		public void resetFolderId()
		{
			m_FolderId = null;
		}	

		public boolean isNullFolderName()
		{
			return m_FolderName == null;
		}

		/**
		 * Throws ElementIsNull when the reply had no FolderName, and isNullFolderName lets callers
		 * check first.
		 */
		public String getFolderName() throws XlException
		{
			if (m_FolderName == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderName");
			return m_FolderName;
		}

		public void setFolderName(String value)
		{
			m_FolderName = value;
		}

		public void resetFolderName()
		{
			m_FolderName = null;
		}	

		public boolean isNullFolderTypeCode()
		{
			return m_FolderTypeCode == null;
		}

		public String getFolderTypeCode() throws XlException
		{
			if (m_FolderTypeCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderTypeCode");
			return m_FolderTypeCode;
		}

		public void setFolderTypeCode(String value)
		{
			m_FolderTypeCode = value;
		}

		public void resetFolderTypeCode()
		{
			m_FolderTypeCode = null;
		}	

	}
}
