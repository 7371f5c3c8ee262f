/*
 * Holds the result of a GetInfo call, filled from an XmlPullParser as soon as the object is
 * constructed. unpack clears the three fields, then walks the child elements of the current
 * element. It stores the text of DocumentVersionNumber, FolderDocumentObjectVersionNumber and
 * FolderId, and passes any other element to cleanupNode. The two version numbers are kept as
 * strings and converted to and from Long only in their getters and setters. A field missing from
 * the reply stays null, so its isNull method returns true and its getter throws ElementIsNull.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_GetInfoReply
	implements Serializable
{
	public FolderDocumentObjectControl_GetInfoReply(XmlPullParser	parser)
		throws XlException
	{
		unpack(parser);
	}

	public void reset()
	{
		m_DocumentVersionNumber = null;
		m_FolderDocumentObjectVersionNumber = null;
		m_FolderId = null;
	}

	public void unpack(XmlPullParser	parser)
		throws XlException
	{
		try
		{
			// Clearing first means a reused object cannot keep a value from an earlier reply that
			// this reply lacks.
			reset();

			int		eventType;

			eventType = parser.next();

			// The loop ends at the first END_TAG it meets at this level, taken as the close of the
			// reply element. unpackAttribute and cleanupNode must therefore leave the parser past
			// each child's own end tag. Text and other events between children are passed over by
			// parser.next().
			while (eventType != XmlPullParser.END_DOCUMENT
			       && eventType != XmlPullParser.END_TAG)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					String		nodeName;

					// Names that match none of the three fall through to cleanupNode, so extra
					// elements do not stop the unpacking. If a name occurs twice, the later value
					// replaces the earlier one.
					if ((nodeName = parser.getName()).equals("DocumentVersionNumber"))
						m_DocumentVersionNumber = XlSerializationSupport.unpackAttribute(parser);
					else
					if (nodeName.equals("FolderDocumentObjectVersionNumber"))
						m_FolderDocumentObjectVersionNumber = XlSerializationSupport.unpackAttribute(parser);
					else
					if (nodeName.equals("FolderId"))
						m_FolderId = XlSerializationSupport.unpackAttribute(parser);
					else
					XlSerializationSupport.cleanupNode(parser);
				}

				eventType = parser.next();
			}
		}
		catch (Exception	e)
		{
			// Parser errors and handler failures are rethrown as UnpackingFailed, with the cause
			// attached.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	////////////////////////////////////////////////////////////////////////////
	// DocumentVersionNumber
	////////////////////////////////////////////////////////////////////////////

	public boolean isNullDocumentVersionNumber()
	{
		return (m_DocumentVersionNumber == null);
	}

	public Long getDocumentVersionNumber()
		throws XlException
	{
		if (m_DocumentVersionNumber == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentVersionNumber");

		// The stored text is parsed as a decimal long, so "42" gives 42. Text that is not a number
		// throws NumberFormatException, which is not wrapped as XlException.
		return new Long(m_DocumentVersionNumber);
	}

	public void setDocumentVersionNumber(Long	value)
	{
		// A null value throws NullPointerException on toString. Use resetDocumentVersionNumber to
		// clear the field instead.
		m_DocumentVersionNumber = value.toString();
	}

	public void resetDocumentVersionNumber()
	{
		m_DocumentVersionNumber = null;
	}

	private String	m_DocumentVersionNumber =		null;

	////////////////////////////////////////////////////////////////////////////
	// FolderDocumentObjectVersionNumber
	////////////////////////////////////////////////////////////////////////////

	public boolean isNullFolderDocumentObjectVersionNumber()
	{
		return (m_FolderDocumentObjectVersionNumber == null);
	}

	public Long getFolderDocumentObjectVersionNumber()
		throws XlException
	{
		if (m_FolderDocumentObjectVersionNumber == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectVersionNumber");

		return new Long(m_FolderDocumentObjectVersionNumber);
	}

	public void setFolderDocumentObjectVersionNumber(Long	value)
	{
		m_FolderDocumentObjectVersionNumber = value.toString();
	}

	public void resetFolderDocumentObjectVersionNumber()
	{
		m_FolderDocumentObjectVersionNumber = null;
	}

	private String	m_FolderDocumentObjectVersionNumber =		null;

	////////////////////////////////////////////////////////////////////////////
	// FolderId
	////////////////////////////////////////////////////////////////////////////

	public boolean isNullFolderId()
	{
		return (m_FolderId == null);
	}

	public String getFolderId()
		throws XlException
	{
		if (m_FolderId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderId");

		return m_FolderId;
	}

	public void setFolderId(String	value)
	{
		m_FolderId = value;
	}

	public void resetFolderId()
	{
		m_FolderId = null;
	}

	private String	m_FolderId =		null;
}
