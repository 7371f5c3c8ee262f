/*
 * Parses a GetFolder reply from an XML pull parser, keeping only the FolderId element and handing
 * any other child to cleanupNode. The constructor parses immediately, so the parser must be on the
 * reply's start tag. getFolderId throws ElementIsNull when the reply had no FolderId.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

@SuppressWarnings("unused")
public class FolderDocumentControl_GetFolderReply implements Serializable
{
	private String m_FolderId;
	
	public FolderDocumentControl_GetFolderReply(XmlPullParser parser) throws XlException
	{
		super();
		m_FolderId = null;
		unpack(parser);
	}
	
	public void reset()
	{	
		m_FolderId = null;
	}
	
	public void unpack(XmlPullParser parser) throws XlException
	{
		try
		{
			reset();
			int event = parser.next();
			// Stops at the first end tag, which is the reply's own as long as each child is
			// consumed by its branch; text events are ignored.
			while (event != XmlPullParser.END_DOCUMENT && event != XmlPullParser.END_TAG)
			{
				if (event == XmlPullParser.START_TAG)
				{
					String nodename = parser.getName();
					if (nodename.equals("FolderId"))
						m_FolderId = XlSerializationSupport.unpackAttribute(parser);
					else
						XlSerializationSupport.cleanupNode(parser);
				}
				event = parser.next();
			}
		}
		catch (Exception ex)
		{
			// Any failure during reading is wrapped as UnpackingFailed.
			throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
		}
	}
	
	/**
	 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Folder identification</para></remarks>
	 */
	public boolean isNullFolderId() { return (m_FolderId == null); }
	/**
	 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Folder identification</para></remarks>
	 */
	public String getFolderId() throws XlException { if (m_FolderId != null) return m_FolderId; throw new XlException(XlGenericExceptions.ElementIsNull, "FolderId"); }
	public void setFolderId(String value) { m_FolderId = value; }
	public void resetFolderId() { m_FolderId = null; }
}
