/*
 * Turns an XML reply to the ObtainPoiState call into objects. The constructor reads from an
 * XmlPullParser straight away, the top-level unpack hands the Poi element to the nested Poi
 * object, and Poi builds one PoiProperty per child of its PoiProperties element. Each level reads
 * child elements by name, passes unknown ones to cleanupNode, and stops at the first end tag it
 * reaches, so each level must be entered on its own start tag. All values are kept as text,
 * numeric getters convert them on read, and getters throw ElementIsNull when a value was absent.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class PoiControl_ObtainPoiStateReply implements Serializable {

	/**
	 * One name/value pair from a POI's property list; both parts stay null unless the matching
	 * child element appeared. Because this is a non-static inner class, code outside the reply
	 * must create it through a reply instance.
	 */
	public class PoiProperty implements Serializable {
	
		private String m_PoiPropertyCode = null;
		private String m_PoiPropertyValue = null;
	
		public void reset() {
			m_PoiPropertyCode = null;
			m_PoiPropertyValue = null;
		}
		public void unpack(XmlPullParser pr) throws XlException {
			try {
				// Clearing first means a reused instance never keeps values from an earlier parse
				// when the new element omits a child.
				this.reset();
				// Called with the parser on this element's start tag; next() moves to the first
				// child, and the loop passes over text and other events that are not tags.
				int event = pr.next();
				// The first END_TAG seen here is this element's own, which relies on each child
				// handler leaving the parser on that child's end tag.
				while ((event != XmlPullParser.END_DOCUMENT) && (event != XmlPullParser.END_TAG)) {
					if (event == XmlPullParser.START_TAG) {
						String name = pr.getName();
						if (name.equals("PoiPropertyCode"))
							m_PoiPropertyCode = XlSerializationSupport.unpackAttribute(pr);
						else if (name.equals("PoiPropertyValue"))
							m_PoiPropertyValue = XlSerializationSupport.unpackAttribute(pr);
						else
							XlSerializationSupport.cleanupNode(pr);
					}
					event = pr.next();
				}
			} catch (Exception ex) {
				// Any failure, including one from the parser or a nested unpack, surfaces as a
				// single XlException tagged UnpackingFailed, with the cause attached.
				throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
			}
		}
		
		/**
		 * Check with isNull first: the getter throws ElementIsNull instead of returning null when
		 * the code was missing from the reply.
		 */
		public boolean isNullPoiPropertyCode() { return (m_PoiPropertyCode == null); }
		public String getPoiPropertyCode() throws XlException {
			if (m_PoiPropertyCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PoiPropertyCode");
			return m_PoiPropertyCode;
		}
		public void setPoiPropertyCode(String value) { m_PoiPropertyCode = value; }
		public void resetPoiPropertyCode() { m_PoiPropertyCode = null; }
	
		public boolean isNullPoiPropertyValue() { return (m_PoiPropertyValue == null); }
		public String getPoiPropertyValue() throws XlException {
			if (m_PoiPropertyValue == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PoiPropertyValue");
			return m_PoiPropertyValue;
		}
		public void setPoiPropertyValue(String value) { m_PoiPropertyValue = value; }
		public void resetPoiPropertyValue() { m_PoiPropertyValue = null; }
	}

	/**
	 * One point of interest as found in the reply. Distance and coordinates are stored as the text
	 * received and parsed to Double only when read, so a malformed number is detected only by the
	 * getter, where the Double constructor throws NumberFormatException.
	 */
	public class Poi implements Serializable {
	
		private String m_PoiDistance = null;
		private String m_PoiId = null;
		private String m_PoiLocationAddressCity = null;
		private String m_PoiLocationAddressHouseNumber = null;
		private String m_PoiLocationAddressPostalCode = null;
		private String m_PoiLocationAddressStreet = null;
		private String m_PoiLocationLatitude = null;
		private String m_PoiLocationLongitude = null;
		private String m_PoiName = null;
		/**
		 * Unlike the string fields, this list is never null; reset and unpack clear it in place,
		 * so a reference from getPoiProperties stays the same list across parses.
		 */
		private ArrayList<PoiProperty> m_PoiProperties = new ArrayList<PoiProperty>();
		private String m_PoiTypeCode = null;
	
		public void reset() {
			m_PoiDistance = null;
			m_PoiId = null;
			m_PoiLocationAddressCity = null;
			m_PoiLocationAddressHouseNumber = null;
			m_PoiLocationAddressPostalCode = null;
			m_PoiLocationAddressStreet = null;
			m_PoiLocationLatitude = null;
			m_PoiLocationLongitude = null;
			m_PoiName = null;
			m_PoiProperties.clear();
			m_PoiTypeCode = null;
		}
		public void unpack(XmlPullParser pr) throws XlException {
			try {
				this.reset();
				int event = pr.next();
				while ((event != XmlPullParser.END_DOCUMENT) && (event != XmlPullParser.END_TAG)) {
					if (event == XmlPullParser.START_TAG) {
						String name = pr.getName();
						// If a child name repeats, the later value overwrites the earlier one;
						// only PoiProperties accumulates entries.
						if (name.equals("PoiDistance"))
							m_PoiDistance = XlSerializationSupport.unpackAttribute(pr);
						else if (name.equals("PoiId"))
							m_PoiId = XlSerializationSupport.unpackAttribute(pr);
						else if (name.equals("PoiLocationAddressCity"))
							m_PoiLocationAddressCity = XlSerializationSupport.unpackAttribute(pr);
						else if (name.equals("PoiLocationAddressHouseNumber"))
							m_PoiLocationAddressHouseNumber = XlSerializationSupport.unpackAttribute(pr);
						else if (name.equals("PoiLocationAddressPostalCode"))
							m_PoiLocationAddressPostalCode = XlSerializationSupport.unpackAttribute(pr);
						else if (name.equals("PoiLocationAddressStreet"))
							m_PoiLocationAddressStreet = XlSerializationSupport.unpackAttribute(pr);
						else if (name.equals("PoiLocationLatitude"))
							m_PoiLocationLatitude = XlSerializationSupport.unpackAttribute(pr);
						else if (name.equals("PoiLocationLongitude"))
							m_PoiLocationLongitude = XlSerializationSupport.unpackAttribute(pr);
						else if (name.equals("PoiName"))
							m_PoiName = XlSerializationSupport.unpackAttribute(pr);
						else if (name.equals("PoiProperties")) {
							// PoiProperties is a wrapper: this inner loop steps through its
							// children and ends on the wrapper's own end tag, after which the
							// outer loop resumes with the next sibling.
							int eventx = pr.next();
							while ((eventx != XmlPullParser.END_DOCUMENT) && (eventx != XmlPullParser.END_TAG)) {
								if (eventx == XmlPullParser.START_TAG) {
									// Any child start tag becomes a PoiProperty, whatever its
									// name; item.unpack consumes it up to its end tag, so the
									// inner loop next sees the following sibling or the wrapper's
									// end.
									PoiProperty item = new PoiProperty();
									item.unpack(pr);
									// Items are appended in document order and duplicates are
									// kept, so two identical properties give two entries.
									m_PoiProperties.add(item);
								}
								eventx = pr.next();
							}
						}
						else if (name.equals("PoiTypeCode"))
							m_PoiTypeCode = XlSerializationSupport.unpackAttribute(pr);
						else
							XlSerializationSupport.cleanupNode(pr);
					}
					event = pr.next();
				}
			} catch (Exception ex) {
				throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
			}
		}
		
		public boolean isNullPoiDistance() { return (m_PoiDistance == null); }
		public Double getPoiDistance() throws XlException {
			if (m_PoiDistance == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PoiDistance");
			// Example: stored text "2.5" yields 2.5; text that is not a number makes the Double
			// constructor throw NumberFormatException, which is not wrapped in XlException.
			return new Double(m_PoiDistance);
		}
		/**
		 * Stores value.toString(), so 2.5 becomes "2.5" and reads back equal; a null argument
		 * throws NullPointerException, so use resetPoiDistance to clear the value instead.
		 */
		public void setPoiDistance(Double value) { m_PoiDistance = value.toString(); }
		public void resetPoiDistance() { m_PoiDistance = null; }
	
		public boolean isNullPoiId() { return (m_PoiId == null); }
		public String getPoiId() throws XlException {
			if (m_PoiId == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PoiId");
			return m_PoiId;
		}
		public void setPoiId(String value) { m_PoiId = value; }
		public void resetPoiId() { m_PoiId = null; }
	
		public boolean isNullPoiLocationAddressCity() { return (m_PoiLocationAddressCity == null); }
		public String getPoiLocationAddressCity() throws XlException {
			if (m_PoiLocationAddressCity == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PoiLocationAddressCity");
			return m_PoiLocationAddressCity;
		}
		public void setPoiLocationAddressCity(String value) { m_PoiLocationAddressCity = value; }
		public void resetPoiLocationAddressCity() { m_PoiLocationAddressCity = null; }
	
		public boolean isNullPoiLocationAddressHouseNumber() { return (m_PoiLocationAddressHouseNumber == null); }
		public String getPoiLocationAddressHouseNumber() throws XlException {
			if (m_PoiLocationAddressHouseNumber == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PoiLocationAddressHouseNumber");
			return m_PoiLocationAddressHouseNumber;
		}
		public void setPoiLocationAddressHouseNumber(String value) { m_PoiLocationAddressHouseNumber = value; }
		public void resetPoiLocationAddressHouseNumber() { m_PoiLocationAddressHouseNumber = null; }
	
		public boolean isNullPoiLocationAddressPostalCode() { return (m_PoiLocationAddressPostalCode == null); }
		public String getPoiLocationAddressPostalCode() throws XlException {
			if (m_PoiLocationAddressPostalCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PoiLocationAddressPostalCode");
			return m_PoiLocationAddressPostalCode;
		}
		public void setPoiLocationAddressPostalCode(String value) { m_PoiLocationAddressPostalCode = value; }
		public void resetPoiLocationAddressPostalCode() { m_PoiLocationAddressPostalCode = null; }
	
		public boolean isNullPoiLocationAddressStreet() { return (m_PoiLocationAddressStreet == null); }
		public String getPoiLocationAddressStreet() throws XlException {
			if (m_PoiLocationAddressStreet == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PoiLocationAddressStreet");
			return m_PoiLocationAddressStreet;
		}
		public void setPoiLocationAddressStreet(String value) { m_PoiLocationAddressStreet = value; }
		public void resetPoiLocationAddressStreet() { m_PoiLocationAddressStreet = null; }
	
		public boolean isNullPoiLocationLatitude() { return (m_PoiLocationLatitude == null); }
		/**
		 * Same text round trip as PoiDistance: the setter stores toString() and the getter parses
		 * with the Double constructor; the longitude works the same way.
		 */
		public Double getPoiLocationLatitude() throws XlException {
			if (m_PoiLocationLatitude == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PoiLocationLatitude");
			return new Double(m_PoiLocationLatitude);
		}
		public void setPoiLocationLatitude(Double value) { m_PoiLocationLatitude = value.toString(); }
		public void resetPoiLocationLatitude() { m_PoiLocationLatitude = null; }
	
		public boolean isNullPoiLocationLongitude() { return (m_PoiLocationLongitude == null); }
		public Double getPoiLocationLongitude() throws XlException {
			if (m_PoiLocationLongitude == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PoiLocationLongitude");
			return new Double(m_PoiLocationLongitude);
		}
		public void setPoiLocationLongitude(Double value) { m_PoiLocationLongitude = value.toString(); }
		public void resetPoiLocationLongitude() { m_PoiLocationLongitude = null; }
	
		public boolean isNullPoiName() { return (m_PoiName == null); }
		public String getPoiName() throws XlException {
			if (m_PoiName == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PoiName");
			return m_PoiName;
		}
		public void setPoiName(String value) { m_PoiName = value; }
		public void resetPoiName() { m_PoiName = null; }
	
		/**
		 * Returns the live list, not a copy: adding or removing entries changes this Poi, and the
		 * next reset or unpack empties it.
		 */
		public ArrayList<PoiProperty> getPoiProperties() { return m_PoiProperties; }
	
		public boolean isNullPoiTypeCode() { return (m_PoiTypeCode == null); }
		public String getPoiTypeCode() throws XlException {
			if (m_PoiTypeCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PoiTypeCode");
			return m_PoiTypeCode;
		}
		public void setPoiTypeCode(String value) { m_PoiTypeCode = value; }
		public void resetPoiTypeCode() { m_PoiTypeCode = null; }
	}

    /**
     * Created once and reused: reset clears it in place, so getPoi never returns null, even when
     * the reply had no Poi element, in which case every getter on it throws ElementIsNull.
     */
    private Poi m_Poi = new Poi();

	/**
	 * Parsing happens in the constructor; the parser is expected to sit on the reply's root start
	 * tag, since unpack stops at the first end tag at that level.
	 */
	public PoiControl_ObtainPoiStateReply(XmlPullParser pr) throws XlException {
		unpack(pr);
	}

	public void reset() {
		m_Poi.reset();
	}
	public void unpack(XmlPullParser pr) throws XlException {
		try {
			this.reset();
			int event = pr.next();
			while ((event != XmlPullParser.END_DOCUMENT) && (event != XmlPullParser.END_TAG)) {
				if (event == XmlPullParser.START_TAG) {
					String name = pr.getName();
					// Only a child named Poi is read and any other element is skipped via
					// cleanupNode; a second Poi element replaces the first, because m_Poi.unpack
					// resets before reading.
					if (name.equals("Poi"))
						m_Poi.unpack(pr);
					else
						XlSerializationSupport.cleanupNode(pr);
				}
				event = pr.next();
			}
		} catch (Exception ex) {
			throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
		}
	}
	
	public Poi getPoi() { return m_Poi; }
}
