/*
 * Holds the reply to ObtainNextDocumentInCycle: a single optional FolderDocumentId, read from the
 * parser given to the constructor.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentControl_ObtainNextDocumentInCycleReply implements Serializable {

	private String m_FolderDocumentId = null;

	public FolderDocumentControl_ObtainNextDocumentInCycleReply(XmlPullParser parser) throws XlException {
		unpack(parser);
	}

	public void reset() {
		m_FolderDocumentId = null;
	}

	/**
	 * Clears the old value first, then walks the children of the current element until the first
	 * END_TAG or END_DOCUMENT, so unpackAttribute or cleanupNode must consume each child fully. A
	 * reply without FolderDocumentId leaves the field null, and getFolderDocumentId then throws
	 * ElementIsNull. Unknown elements are skipped, and any parser or helper error becomes
	 * UnpackingFailed.
	 */
	public void unpack(XmlPullParser parser) throws XlException {
		try {
			reset();
			int eventType = parser.next();
			while ((eventType != XmlPullParser.END_DOCUMENT)
					&& (eventType != XmlPullParser.END_TAG)) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if (name.equals("FolderDocumentId")) {
						m_FolderDocumentId = XlSerializationSupport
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

	public boolean isNullFolderDocumentId() {
		return m_FolderDocumentId == null;
	}

	public String getFolderDocumentId() throws XlException {
		if (m_FolderDocumentId == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull,
					"FolderDocumentId");
		}
		return m_FolderDocumentId;
	}

	public void setFolderDocumentId(String value) {
		m_FolderDocumentId = value;
	}

	public void resetFolderDocumentId() {
		m_FolderDocumentId = null;
	}

}
