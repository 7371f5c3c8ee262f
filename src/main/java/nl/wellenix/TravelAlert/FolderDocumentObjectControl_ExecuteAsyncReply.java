/*
 * Parses the reply to an ExecuteAsync call from an XmlPullParser into a list of property values
 * plus a sync transaction id and state. The constructor sets empty fields and calls unpack, which
 * walks the child elements of the current element and dispatches on tag name. The nested
 * DocumentPropertyValue class parses itself the same way and can hold its own nested list, so
 * property values form a tree of any depth. Elements the reply lacks stay null, and their getters
 * throw XlException, so callers test with the isNull methods first.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

@SuppressWarnings({"unused", "unchecked"})
public class FolderDocumentObjectControl_ExecuteAsyncReply implements Serializable
{
	// Live list returned by getDocumentPropertyValues; reset clears it in place rather than
	// replacing it, so a list reference a caller holds is emptied by the next unpack.
	private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues;
	private String m_SyncTransactionId;
	// Kept as the raw string read from the reply; getSyncTransactionState converts it through
	// SyncTransactionState.fromString on every call.
	private String m_SyncTransactionState;

	public FolderDocumentObjectControl_ExecuteAsyncReply(XmlPullParser parser) throws XlException
	{
		m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
		m_SyncTransactionId = null;
		m_SyncTransactionState = null;
		unpack(parser);
	}

	public void reset()
	{
		m_DocumentPropertyValues.clear();
		m_SyncTransactionId = null;
		m_SyncTransactionState = null;
	}

	public void unpack(XmlPullParser parser) throws XlException
	{
		try
		{
			// Clearing first makes unpack replace earlier content instead of appending to it when
			// an object is reused for another reply.
			reset();

			int eventType = parser.next();
			// The loop ends at the first END_TAG it meets, which has to be the closing tag of the
			// element the parser started in; that holds only if each branch below leaves the
			// parser on the end tag of the child it handled, otherwise a child's end tag would
			// stop the walk early.
			while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					String name = parser.getName();

					if (name.equals("DocumentPropertyValues"))
					{
						// Each start tag inside the wrapper, whatever its name, becomes one new
						// entry; the entry's unpack reads up to that child's end tag, so this
						// inner loop stops at the wrapper's own END_TAG.
						int innerEventType = parser.next();
						while (innerEventType != XmlPullParser.END_DOCUMENT && innerEventType != XmlPullParser.END_TAG)
						{
							if (innerEventType == XmlPullParser.START_TAG)
							{
								DocumentPropertyValue value = new DocumentPropertyValue();
								value.unpack(parser);
								m_DocumentPropertyValues.add(value);
							}

							innerEventType = parser.next();
						}
					}
					else if (name.equals("SyncTransactionId"))
					{
						m_SyncTransactionId = XlSerializationSupport.unpackAttribute(parser);
					}
					else if (name.equals("SyncTransactionState"))
					{
						m_SyncTransactionState = XlSerializationSupport.unpackAttribute(parser);
					}
					else
					{
						// Unrecognised elements are handed to cleanupNode before the walk moves
						// on, and nothing from them is stored.
						XlSerializationSupport.cleanupNode(parser);
					}
				}

				eventType = parser.next();
			}
		}
		catch (Exception e)
		{
			// Any failure, including an XlException already thrown by a nested entry, is wrapped
			// once more as UnpackingFailed, so a deep tree yields a chain of causes.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
	{
		return m_DocumentPropertyValues;
	}

	public boolean isNullSyncTransactionId()
	{
		return m_SyncTransactionId == null;
	}

	public String getSyncTransactionId() throws XlException
	{
		if (m_SyncTransactionId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "SyncTransactionId");

		return m_SyncTransactionId;
	}

	public void setSyncTransactionId(String syncTransactionId)
	{
		m_SyncTransactionId = syncTransactionId;
	}

	public void resetSyncTransactionId()
	{
		m_SyncTransactionId = null;
	}

	public boolean isNullSyncTransactionState()
	{
		return m_SyncTransactionState == null;
	}

	public SyncTransactionState getSyncTransactionState() throws XlException
	{
		if (m_SyncTransactionState == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "SyncTransactionState");

		// Conversion happens here rather than in unpack, so unpack stores whatever text the reply
		// held and only this getter interprets it.
		return SyncTransactionState.fromString(m_SyncTransactionState);
	}

	public void setSyncTransactionState(SyncTransactionState syncTransactionState)
	{
		// Stores the enum's value as text to match what unpack stores; a null argument throws
		// NullPointerException at getValue, so use resetSyncTransactionState to clear the field.
		m_SyncTransactionState = syncTransactionState.getValue().toString();
	}

	public void resetSyncTransactionState()
	{
		m_SyncTransactionState = null;
	}


	// Non-static inner class, so creating one needs an enclosing reply instance (reply.new
	// DocumentPropertyValue() from outside), and each entry keeps a reference to that reply, which
	// Java serialization writes along with it.
	public class DocumentPropertyValue implements Serializable
	{
		public void reset()
		{
			m_DocumentPropertyCode = null;
			m_DocumentPropertyValue = null;
			// Only this entry's own list is cleared; child entries that were in it are not reset.
			m_DocumentPropertyValues.clear();
		}

		public void unpack(XmlPullParser parser) throws XlException
		{
			try
			{
				reset();

				int eventType = parser.next();
				while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
				{
					if (eventType == XmlPullParser.START_TAG)
					{
						String name = parser.getName();

						if (name.equals("DocumentPropertyCode"))
						{
							m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (name.equals("DocumentPropertyValue"))
						{
							m_DocumentPropertyValue = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (name.equals("DocumentPropertyValues"))
						{
							// Same wrapper loop as the outer unpack, creating a new entry for each
							// child and recursing into it.
							int innerEventType = parser.next();
							while (innerEventType != XmlPullParser.END_DOCUMENT && innerEventType != XmlPullParser.END_TAG)
							{
								if (innerEventType == XmlPullParser.START_TAG)
								{
									DocumentPropertyValue value = new DocumentPropertyValue();
									value.unpack(parser);
									m_DocumentPropertyValues.add(value);
								}

								innerEventType = parser.next();
							}
						}
						else
						{
							XlSerializationSupport.cleanupNode(parser);
						}
					}

					eventType = parser.next();
				}
			}
			catch (Exception e)
			{
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}

		public boolean isNullDocumentPropertyCode()
		{
			return m_DocumentPropertyCode == null;
		}

		public String getDocumentPropertyCode() throws XlException
		{
			if (m_DocumentPropertyCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");

			return m_DocumentPropertyCode;
		}

		public void setDocumentPropertyCode(String documentPropertyCode)
		{
			m_DocumentPropertyCode = documentPropertyCode;
		}

		public void resetDocumentPropertyCode()
		{
			m_DocumentPropertyCode = null;
		}

		public boolean isNullDocumentPropertyValue()
		{
			return m_DocumentPropertyValue == null;
		}

		public String getDocumentPropertyValue() throws XlException
		{
			if (m_DocumentPropertyValue == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");

			return m_DocumentPropertyValue;
		}

		public void setDocumentPropertyValue(String documentPropertyValue)
		{
			m_DocumentPropertyValue = documentPropertyValue;
		}

		public void resetDocumentPropertyValue()
		{
			m_DocumentPropertyValue = null;
		}

		public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
		{
			return m_DocumentPropertyValues;
		}

		private String m_DocumentPropertyCode;
		private String m_DocumentPropertyValue;
		private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues;

		public DocumentPropertyValue()
		{
			m_DocumentPropertyCode = null;
			m_DocumentPropertyValue = null;
			m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
		}
	}
}
