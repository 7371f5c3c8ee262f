/*
 * Reads a reply from an XML pull parser into a list of folder document object class lists, each
 * with an id and a display mode. The constructor unpacks straight away; unpack resets the list,
 * then builds one inner FolderDocumentObjectClassList for each child start tag of
 * FolderDocumentObjectClassLists and lets each one read its own children, sending unknown elements
 * to cleanupNode. Values stay as the strings read, and getters throw XlException with
 * ElementIsNull for an absent value.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_ObtainListDisplayInfoReply implements Serializable {
	/**
	 * Starts empty and is only cleared, never replaced, so the getter never returns null.
	 */
	private ArrayList<FolderDocumentObjectClassList> m_FolderDocumentObjectClassLists = new ArrayList<FolderDocumentObjectClassList>();

	public FolderDocumentObjectControl_ObtainListDisplayInfoReply(XmlPullParser parser) throws XlException {
		unpack(parser);
	}

	public void reset() {
		m_FolderDocumentObjectClassLists.clear();
	}

	public void unpack(XmlPullParser parser) throws XlException {
		try {
			String curName;

			reset();

			int eventType = parser.next();
			// Ends at the first END_TAG it meets, which, once every child has been fully consumed,
			// is the reply's own close tag.
			while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					curName = parser.getName();
					if (curName.equals("FolderDocumentObjectClassLists")) {
						// Every START_TAG under the wrapper becomes one item, whatever its name;
						// the inner loop stops on the wrapper's END_TAG, which the outer next()
						// then steps past.
						eventType = parser.next();
						while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
							if (eventType == XmlPullParser.START_TAG) {
								FolderDocumentObjectClassList item = new FolderDocumentObjectClassList();
								item.unpack(parser);
								m_FolderDocumentObjectClassLists.add(item);
							}
							eventType = parser.next();
						}
					}
					else {
						XlSerializationSupport.cleanupNode(parser);
					}
				}
				eventType = parser.next();
			}
		}
		catch(Exception e) {
			// Parser errors and runtime exceptions alike are rethrown as XlException with
			// UnpackingFailed.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	// FolderDocumentObjectClassLists
	public ArrayList<FolderDocumentObjectClassList> getFolderDocumentObjectClassLists() {
		return m_FolderDocumentObjectClassLists;
	}

	// FolderDocumentObjectClassList class
	public class FolderDocumentObjectClassList implements Serializable {
		private String m_FolderDocumentClassListId = null;
		private String m_FolderDocumentObjectClassListDisplayMode = null;

		public void reset() {
			m_FolderDocumentClassListId = null;
			m_FolderDocumentObjectClassListDisplayMode = null;
		}

		public void unpack(XmlPullParser parser) throws XlException {
			try {
				String curName;

				reset();

				// Reads until this item's own end tag and leaves the parser on it, which the list
				// loop in the reply relies on.
				int eventType = parser.next();
				while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
					if (eventType == XmlPullParser.START_TAG) {
						curName = parser.getName();
						if (curName.equals("FolderDocumentClassListId")) {
							m_FolderDocumentClassListId = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (curName.equals("FolderDocumentObjectClassListDisplayMode")) {
							m_FolderDocumentObjectClassListDisplayMode = XlSerializationSupport.unpackAttribute(parser);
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

		// FolderDocumentClassListId
		public boolean isNullFolderDocumentClassListId() {
			return m_FolderDocumentClassListId == null;
		}

		public String getFolderDocumentClassListId() throws XlException {
			if (m_FolderDocumentClassListId == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListId");
			}
			else {
				return m_FolderDocumentClassListId;
			}
		}

		public void setFolderDocumentClassListId(String _FolderDocumentClassListId) {
			this.m_FolderDocumentClassListId = _FolderDocumentClassListId;
		}

		public void resetFolderDocumentClassListId() {
			m_FolderDocumentClassListId = null;
		}

		// FolderDocumentObjectClassListDisplayMode
		public boolean isNullFolderDocumentObjectClassListDisplayMode() {
			return m_FolderDocumentObjectClassListDisplayMode == null;
		}

		public FolderDocumentObjectClassListDisplayMode getFolderDocumentObjectClassListDisplayMode() throws XlException {
			if (m_FolderDocumentObjectClassListDisplayMode == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectClassListDisplayMode");
			}
			else {
				// Converts back to the enum through fromString on each call, from the text stored
				// by unpack or by the setter.
				return FolderDocumentObjectClassListDisplayMode.fromString(m_FolderDocumentObjectClassListDisplayMode);
			}
		}

		public void setFolderDocumentObjectClassListDisplayMode(FolderDocumentObjectClassListDisplayMode _FolderDocumentObjectClassListDisplayMode) {
			// Stores the enum's getValue() as text, the form the getter hands to fromString; a
			// null argument throws NullPointerException, so use the reset method to clear the
			// value.
			this.m_FolderDocumentObjectClassListDisplayMode = _FolderDocumentObjectClassListDisplayMode.getValue().toString();
		}

		public void resetFolderDocumentObjectClassListDisplayMode() {
			m_FolderDocumentObjectClassListDisplayMode = null;
		}

}

}
