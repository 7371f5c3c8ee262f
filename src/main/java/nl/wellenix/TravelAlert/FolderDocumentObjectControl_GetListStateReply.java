/*
 * Holds the result of a list-state query, filled from an XmlPullParser in its constructor. unpack
 * clears the fields and reads the child elements of the current element up to its end tag. It
 * keeps AvailableRowCount, ListLastUpdateTickcount and ListRefreshInterval as text and skips every
 * other element through cleanupNode. All three values are exposed as Long, parsed from the stored
 * text on each get and turned back into text on each set. A field absent from the reply stays null
 * and its getter throws ElementIsNull.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_GetListStateReply
	implements Serializable
{
	public FolderDocumentObjectControl_GetListStateReply(XmlPullParser	parser)
		throws XlException
	{
		unpack(parser);
	}

	public void reset()
	{
		m_AvailableRowCount = null;
		m_ListLastUpdateTickcount = null;
		m_ListRefreshInterval = null;
	}

	public void unpack(XmlPullParser	parser)
		throws XlException
	{
		try
		{
			// Resetting before reading ensures a field missing from this reply reads as null, not
			// as a leftover from an earlier unpack.
			reset();

			int		eventType;

			eventType = parser.next();

			// The first END_TAG seen at this level ends the loop. Each recognised or skipped child
			// must therefore be consumed through its own end tag by the support methods, or
			// reading would stop early.
			while (eventType != XmlPullParser.END_DOCUMENT
			       && eventType != XmlPullParser.END_TAG)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					String		nodeName;

					// Matching is by exact, case-sensitive name. An unknown element goes to
					// cleanupNode, and a repeated element overwrites the earlier value.
					if ((nodeName = parser.getName()).equals("AvailableRowCount"))
						m_AvailableRowCount = XlSerializationSupport.unpackAttribute(parser);
					else
					if (nodeName.equals("ListLastUpdateTickcount"))
						m_ListLastUpdateTickcount = XlSerializationSupport.unpackAttribute(parser);
					else
					if (nodeName.equals("ListRefreshInterval"))
						m_ListRefreshInterval = XlSerializationSupport.unpackAttribute(parser);
					else
					XlSerializationSupport.cleanupNode(parser);
				}

				eventType = parser.next();
			}
		}
		catch (Exception	e)
		{
			// Any parse or conversion problem during the walk is reported as UnpackingFailed, with
			// the cause kept.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	////////////////////////////////////////////////////////////////////////////
	// AvailableRowCount
	////////////////////////////////////////////////////////////////////////////

	public boolean isNullAvailableRowCount()
	{
		return (m_AvailableRowCount == null);
	}

	public Long getAvailableRowCount()
		throws XlException
	{
		if (m_AvailableRowCount == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "AvailableRowCount");

		// Parsing happens on every call. "120" yields 120, while non-numeric text throws
		// NumberFormatException outside the XlException path.
		return new Long(m_AvailableRowCount);
	}

	public void setAvailableRowCount(Long	value)
	{
		// Passing null throws NullPointerException. resetAvailableRowCount is the way to clear the
		// value.
		m_AvailableRowCount = value.toString();
	}

	public void resetAvailableRowCount()
	{
		m_AvailableRowCount = null;
	}

	private String	m_AvailableRowCount =		null;

	////////////////////////////////////////////////////////////////////////////
	// ListLastUpdateTickcount
	////////////////////////////////////////////////////////////////////////////

	public boolean isNullListLastUpdateTickcount()
	{
		return (m_ListLastUpdateTickcount == null);
	}

	public Long getListLastUpdateTickcount()
		throws XlException
	{
		if (m_ListLastUpdateTickcount == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ListLastUpdateTickcount");

		// Values outside the long range fail to parse, just like non-numeric text.
		return new Long(m_ListLastUpdateTickcount);
	}

	public void setListLastUpdateTickcount(Long	value)
	{
		m_ListLastUpdateTickcount = value.toString();
	}

	public void resetListLastUpdateTickcount()
	{
		m_ListLastUpdateTickcount = null;
	}

	private String	m_ListLastUpdateTickcount =		null;

	////////////////////////////////////////////////////////////////////////////
	// ListRefreshInterval
	////////////////////////////////////////////////////////////////////////////

	public boolean isNullListRefreshInterval()
	{
		return (m_ListRefreshInterval == null);
	}

	public Long getListRefreshInterval()
		throws XlException
	{
		if (m_ListRefreshInterval == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ListRefreshInterval");

		return new Long(m_ListRefreshInterval);
	}

	public void setListRefreshInterval(Long	value)
	{
		m_ListRefreshInterval = value.toString();
	}

	public void resetListRefreshInterval()
	{
		m_ListRefreshInterval = null;
	}

	private String	m_ListRefreshInterval =		null;
}
