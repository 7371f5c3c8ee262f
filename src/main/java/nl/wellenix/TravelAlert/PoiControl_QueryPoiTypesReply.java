/*
 * Turns an XML reply to the QueryPoiTypes call into a list of POI types, each with a code and a
 * name. The constructor unpacks at once; the top-level loop looks for a PoiTypes wrapper, builds
 * one PoiType per child start tag, and skips other elements via cleanupNode. Each level stops at
 * its first end tag, and any parse error becomes an XlException tagged UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class PoiControl_QueryPoiTypesReply implements Serializable {

	/**
	 * Both fields stay null when their child elements are absent, and the getters then throw
	 * ElementIsNull; a repeated child overwrites the earlier value.
	 */
	public class PoiType implements Serializable {
	
		private String m_PoiTypeCode = null;
		private String m_PoiTypeName = null;
	
		public void reset() {
			m_PoiTypeCode = null;
			m_PoiTypeName = null;
		}
		public void unpack(XmlPullParser pr) throws XlException {
			try {
				this.reset();
				int event = pr.next();
				while ((event != XmlPullParser.END_DOCUMENT) && (event != XmlPullParser.END_TAG)) {
					if (event == XmlPullParser.START_TAG) {
						String name = pr.getName();
						if (name.equals("PoiTypeCode"))
							m_PoiTypeCode = XlSerializationSupport.unpackAttribute(pr);
						else if (name.equals("PoiTypeName"))
							m_PoiTypeName = XlSerializationSupport.unpackAttribute(pr);
						else
							XlSerializationSupport.cleanupNode(pr);
					}
					event = pr.next();
				}
			} catch (Exception ex) {
				throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
			}
		}
		
		public boolean isNullPoiTypeCode() { return (m_PoiTypeCode == null); }
		public String getPoiTypeCode() throws XlException {
			if (m_PoiTypeCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PoiTypeCode");
			return m_PoiTypeCode;
		}
		public void setPoiTypeCode(String value) { m_PoiTypeCode = value; }
		public void resetPoiTypeCode() { m_PoiTypeCode = null; }
	
		public boolean isNullPoiTypeName() { return (m_PoiTypeName == null); }
		public String getPoiTypeName() throws XlException {
			if (m_PoiTypeName == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PoiTypeName");
			return m_PoiTypeName;
		}
		public void setPoiTypeName(String value) { m_PoiTypeName = value; }
		public void resetPoiTypeName() { m_PoiTypeName = null; }
	}

    /**
     * Never null; reset clears it in place, so an empty reply, or one without PoiTypes, leaves an
     * empty list rather than null.
     */
    private ArrayList<PoiType> m_PoiTypes = new ArrayList<PoiType>();

	public PoiControl_QueryPoiTypesReply(XmlPullParser pr) throws XlException {
		unpack(pr);
	}

	public void reset() {
		m_PoiTypes.clear();
	}
	public void unpack(XmlPullParser pr) throws XlException {
		try {
			this.reset();
			int event = pr.next();
			while ((event != XmlPullParser.END_DOCUMENT) && (event != XmlPullParser.END_TAG)) {
				if (event == XmlPullParser.START_TAG) {
					String name = pr.getName();
					// The inner loop walks the wrapper's children and ends on its end tag; if
					// PoiTypes appears twice, entries from both are appended, since reset runs
					// only at the start of unpack.
					if (name.equals("PoiTypes")) {
						int eventx = pr.next();
						while ((eventx != XmlPullParser.END_DOCUMENT) && (eventx != XmlPullParser.END_TAG)) {
							if (eventx == XmlPullParser.START_TAG) {
								// Every child start tag becomes a PoiType regardless of its name.
								PoiType item = new PoiType();
								item.unpack(pr);
								m_PoiTypes.add(item);
							}
							eventx = pr.next();
						}
					}
					else
						XlSerializationSupport.cleanupNode(pr);
				}
				event = pr.next();
			}
		} catch (Exception ex) {
			throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
		}
	}
	
	/**
	 * Returns the live list: changes made by callers affect this reply, and a later unpack empties
	 * it.
	 */
	public ArrayList<PoiType> getPoiTypes() { return m_PoiTypes; }
}
