/*
 * Holds the reply to QueryDocumentSearchWords as a list of search words parsed from the XML
 * stream. unpack finds the ItemSearchWords container and hands each child element to a new
 * ItemSearchWord, which reads its own ItemSearchWord value. Every other top-level element is
 * skipped. The list is created once and cleared at the start of each unpack.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentControl_QueryDocumentSearchWordsReply implements Serializable {

	/**
	 * Never null: a reply without ItemSearchWords gives an empty list.
	 */
	private ArrayList<ItemSearchWord> m_ItemSearchWords = new ArrayList<ItemSearchWord>();

	public FolderDocumentControl_QueryDocumentSearchWordsReply(XmlPullParser parser) throws XlException {
		unpack(parser);
	}

	public void reset() {
		m_ItemSearchWords.clear();
	}

	public void unpack(XmlPullParser parser) throws XlException {
		try {
			reset();
			int eventType = parser.next();
			while ((eventType != XmlPullParser.END_DOCUMENT)
					&& (eventType != XmlPullParser.END_TAG)) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					// Any start tag inside the container becomes an entry, whatever its name. For
					// example, two child elements each holding one ItemSearchWord give a list of
					// two. The inner loop stops at the container's end tag, and the outer loop
					// then steps past it.
					if (name.equals("ItemSearchWords")) {
						eventType = parser.next();
						while ((eventType != XmlPullParser.END_DOCUMENT)
								&& (eventType != XmlPullParser.END_TAG)) {
							if (eventType == XmlPullParser.START_TAG) {
								ItemSearchWord itemSearchWord = new ItemSearchWord();
								itemSearchWord.unpack(parser);
								m_ItemSearchWords.add(itemSearchWord);
							}
							eventType = parser.next();
						}
					} else {
						XlSerializationSupport.cleanupNode(parser);
					}
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	/**
	 * Returns the live list, so changes made by the caller alter this reply and are lost on the
	 * next unpack.
	 */
	public ArrayList<ItemSearchWord> getItemSearchWords() {
		return m_ItemSearchWords;
	}

	/**
	 * An inner class, not a static one, so each entry keeps a reference to its reply, and
	 * serializing an entry also serializes the reply.
	 */
	public class ItemSearchWord implements Serializable {

		private String m_ItemSearchWord = null;

		public void reset() {
			m_ItemSearchWord = null;
		}

		/**
		 * First advances past the entry's start tag, then reads children until the entry's end
		 * tag. An entry without ItemSearchWord keeps a null value.
		 */
		public void unpack(XmlPullParser parser) throws XlException {
			try {
				reset();
				int eventType = parser.next();
				while ((eventType != XmlPullParser.END_DOCUMENT)
						&& (eventType != XmlPullParser.END_TAG)) {
					if (eventType == XmlPullParser.START_TAG) {
						String name = parser.getName();
						if (name.equals("ItemSearchWord")) {
							m_ItemSearchWord = XlSerializationSupport
									.unpackAttribute(parser);
						} else {
							XlSerializationSupport.cleanupNode(parser);
						}
					}
					eventType = parser.next();
				}
			} catch (Exception e) {
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}

		public boolean isNullItemSearchWord() {
			return m_ItemSearchWord == null;
		}

		public String getItemSearchWord() throws XlException {
			if (m_ItemSearchWord == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"ItemSearchWord");
			}
			return m_ItemSearchWord;
		}

		public void setItemSearchWord(String value) {
			m_ItemSearchWord = value;
		}

		public void resetItemSearchWord() {
			m_ItemSearchWord = null;
		}

	}
}
