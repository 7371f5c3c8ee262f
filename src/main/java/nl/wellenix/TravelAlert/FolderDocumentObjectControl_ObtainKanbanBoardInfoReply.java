/*
 * Reads a reply from an XML pull parser into a move-allowed flag, a model id and a list of board
 * states, each state holding an id, a name and a sequence number. The constructor calls unpack at
 * once. unpack resets the object, then walks the child elements of the element the parser is on:
 * known single values go to XlSerializationSupport.unpackAttribute, and each child of
 * KanbanBoardStates becomes one KanbanBoardState. Values are kept as the raw strings read, typed
 * getters convert them on each call, and getters throw XlException with ElementIsNull when an
 * element was absent.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_ObtainKanbanBoardInfoReply implements Serializable {
	private String m_KanbanBoardIsMoveAllowed = null;
	private String m_KanbanBoardModelId = null;
	/**
	 * Starts empty and is only cleared, never replaced, so getKanbanBoardStates never returns
	 * null.
	 */
	private ArrayList<KanbanBoardState> m_KanbanBoardStates = new ArrayList<KanbanBoardState>();

	public FolderDocumentObjectControl_ObtainKanbanBoardInfoReply(XmlPullParser parser) throws XlException {
		unpack(parser);
	}

	public void reset() {
		m_KanbanBoardIsMoveAllowed = null;
		m_KanbanBoardModelId = null;
		m_KanbanBoardStates.clear();
	}

	public void unpack(XmlPullParser parser) throws XlException {
		try {
			String curName;

			// Clearing first means a second unpack on the same object keeps no states or values
			// from the first reply.
			reset();

			int eventType = parser.next();
			// The loop stops at the first END_TAG it meets, so every branch must consume its whole
			// child element; the END_TAG that ends it is then the reply element's own close tag,
			// and END_DOCUMENT stops it on truncated input.
			while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					curName = parser.getName();
					if (curName.equals("KanbanBoardIsMoveAllowed")) {
						m_KanbanBoardIsMoveAllowed = XlSerializationSupport.unpackAttribute(parser);
					}
					else if (curName.equals("KanbanBoardModelId")) {
						m_KanbanBoardModelId = XlSerializationSupport.unpackAttribute(parser);
					}
					else if (curName.equals("KanbanBoardStates")) {
						// Each START_TAG below the list element counts as one state, whatever its
						// name, and text between items is skipped; the inner loop stops on the
						// list's own END_TAG, which the outer next() then steps past.
						eventType = parser.next();
						while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
							if (eventType == XmlPullParser.START_TAG) {
								// KanbanBoardState is an inner, non-static class, so it is created
								// against this reply; code outside needs reply.new
								// KanbanBoardState().
								KanbanBoardState item = new KanbanBoardState();
								item.unpack(parser);
								m_KanbanBoardStates.add(item);
							}
							eventType = parser.next();
						}
					}
					else {
						// An element with an unexpected name goes to cleanupNode so it does not
						// end the parse early.
						XlSerializationSupport.cleanupNode(parser);
					}
				}
				eventType = parser.next();
			}
		}
		catch(Exception e) {
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	// KanbanBoardIsMoveAllowed
	public boolean isNullKanbanBoardIsMoveAllowed() {
		return m_KanbanBoardIsMoveAllowed == null;
	}

	public Boolean getKanbanBoardIsMoveAllowed() throws XlException {
		if (m_KanbanBoardIsMoveAllowed == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull, "KanbanBoardIsMoveAllowed");
		}
		else {
			// new Boolean(String) gives true only for "true" in any letter case: "TRUE" gives
			// true, while "1" or "yes" give false without an error.
			return new Boolean(m_KanbanBoardIsMoveAllowed);
		}
	}

	public void setKanbanBoardIsMoveAllowed(Boolean _KanbanBoardIsMoveAllowed) {
		// Stores "true" or "false", the text the getter reads back; a null argument throws
		// NullPointerException, so clear the value with resetKanbanBoardIsMoveAllowed instead.
		this.m_KanbanBoardIsMoveAllowed = _KanbanBoardIsMoveAllowed.toString();
	}

	public void resetKanbanBoardIsMoveAllowed() {
		m_KanbanBoardIsMoveAllowed = null;
	}

	// KanbanBoardModelId
	public boolean isNullKanbanBoardModelId() {
		return m_KanbanBoardModelId == null;
	}

	public String getKanbanBoardModelId() throws XlException {
		if (m_KanbanBoardModelId == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull, "KanbanBoardModelId");
		}
		else {
			return m_KanbanBoardModelId;
		}
	}

	public void setKanbanBoardModelId(String _KanbanBoardModelId) {
		this.m_KanbanBoardModelId = _KanbanBoardModelId;
	}

	public void resetKanbanBoardModelId() {
		m_KanbanBoardModelId = null;
	}

	// KanbanBoardStates
	public ArrayList<KanbanBoardState> getKanbanBoardStates() {
		// Returns the field itself, not a copy, so changes by the caller stay until the next
		// unpack or reset clears them.
		return m_KanbanBoardStates;
	}

	// KanbanBoardState class
	public class KanbanBoardState implements Serializable {
		private String m_KanbanBoardStateId = null;
		private String m_KanbanBoardStateName = null;
		private String m_KanbanBoardStateSequenceNumber = null;

		public void reset() {
			m_KanbanBoardStateId = null;
			m_KanbanBoardStateName = null;
			m_KanbanBoardStateSequenceNumber = null;
		}

		/**
		 * Same scheme as the reply's unpack: reads this state's children up to its own end tag and
		 * leaves the parser there, which the list loop in the reply relies on.
		 */
		public void unpack(XmlPullParser parser) throws XlException {
			try {
				String curName;

				reset();

				int eventType = parser.next();
				while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
					if (eventType == XmlPullParser.START_TAG) {
						curName = parser.getName();
						if (curName.equals("KanbanBoardStateId")) {
							m_KanbanBoardStateId = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (curName.equals("KanbanBoardStateName")) {
							m_KanbanBoardStateName = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (curName.equals("KanbanBoardStateSequenceNumber")) {
							m_KanbanBoardStateSequenceNumber = XlSerializationSupport.unpackAttribute(parser);
						}
						else {
							XlSerializationSupport.cleanupNode(parser);
						}
					}
					eventType = parser.next();
				}
			}
			catch(Exception e) {
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}

		// KanbanBoardStateId
		public boolean isNullKanbanBoardStateId() {
			return m_KanbanBoardStateId == null;
		}

		public String getKanbanBoardStateId() throws XlException {
			if (m_KanbanBoardStateId == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "KanbanBoardStateId");
			}
			else {
				return m_KanbanBoardStateId;
			}
		}

		public void setKanbanBoardStateId(String _KanbanBoardStateId) {
			this.m_KanbanBoardStateId = _KanbanBoardStateId;
		}

		public void resetKanbanBoardStateId() {
			m_KanbanBoardStateId = null;
		}

		// KanbanBoardStateName
		public boolean isNullKanbanBoardStateName() {
			return m_KanbanBoardStateName == null;
		}

		public String getKanbanBoardStateName() throws XlException {
			if (m_KanbanBoardStateName == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "KanbanBoardStateName");
			}
			else {
				return m_KanbanBoardStateName;
			}
		}

		public void setKanbanBoardStateName(String _KanbanBoardStateName) {
			this.m_KanbanBoardStateName = _KanbanBoardStateName;
		}

		public void resetKanbanBoardStateName() {
			m_KanbanBoardStateName = null;
		}

		// KanbanBoardStateSequenceNumber
		public boolean isNullKanbanBoardStateSequenceNumber() {
			return m_KanbanBoardStateSequenceNumber == null;
		}

		public Long getKanbanBoardStateSequenceNumber() throws XlException {
			if (m_KanbanBoardStateSequenceNumber == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "KanbanBoardStateSequenceNumber");
			}
			else {
				// new Long(String) parses a signed decimal: "12" gives 12, while "12.0" or "abc"
				// throw NumberFormatException, which is not wrapped in XlException because it
				// happens outside unpack.
				return new Long(m_KanbanBoardStateSequenceNumber);
			}
		}

		public void setKanbanBoardStateSequenceNumber(Long _KanbanBoardStateSequenceNumber) {
			// Stores the decimal text, so 7 becomes "7", the form the getter parses back; a null
			// argument throws NullPointerException.
			this.m_KanbanBoardStateSequenceNumber = _KanbanBoardStateSequenceNumber.toString();
		}

		public void resetKanbanBoardStateSequenceNumber() {
			m_KanbanBoardStateSequenceNumber = null;
		}
}

}
