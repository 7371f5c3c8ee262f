/*
 * Turns the XML answer of a position-based POI query into objects. The constructor pulls events
 * from an XmlPullParser and takes each element inside a Pois block as a Poi. Each Poi reads its
 * scalar fields and a list of PoiProperty code/value pairs the same way. All values stay as the
 * strings read from XML, and numeric getters parse them into Double only when asked. Every unpack
 * starts with reset and stops at the first end tag it reads, and absent values stay null so their
 * getters throw ElementIsNull.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class PoiControl_QueryPoisForPositionReply implements Serializable {
	/**
	 * List filled by unpack and emptied by reset, so it holds only the Pois of the most recent
	 * unpack.
	 */
	private ArrayList<Poi> m_Pois = new ArrayList<Poi>();

	/**
	 * Parses at construction, so a reply exists only once its XML was read; any parse failure
	 * surfaces as an XlException from the constructor.
	 */
	public PoiControl_QueryPoisForPositionReply(XmlPullParser a_Deserializer) throws XlException {
		unpack(a_Deserializer);
	}

	public void reset() {
		m_Pois.clear();
	}

	/**
	 * Reads the children of the element the parser is on: it clears old data, then advances event
	 * by event until an END_TAG (this element's close) or END_DOCUMENT. Only Pois is recognised at
	 * this level; parser and I/O errors are rethrown as UnpackingFailed.
	 */
	public void unpack(XmlPullParser a_Deserializer) throws XlException {
		try {
			reset();
			// next() runs before the first check, so the loop starts on the first child event
			// rather than on the current start tag.
			int v_Event = a_Deserializer.next();

			// Text and whitespace events between children are neither START_TAG nor END_TAG, so
			// they fall through to next() and are skipped.
			while (v_Event != XmlPullParser.END_DOCUMENT && v_Event != XmlPullParser.END_TAG) {
				if (v_Event == XmlPullParser.START_TAG) {
					String v_NodeName = a_Deserializer.getName();
					if (v_NodeName.equals("Pois")) {
						// Every start tag inside Pois is taken as one Poi whatever its name, and
						// the loop ends on the Pois end tag, which the outer next() then steps
						// past. For example <Pois><Poi>…</Poi><Poi>…</Poi></Pois> yields two
						// entries.
						int v_ArrayEvent = a_Deserializer.next();
						while (v_ArrayEvent != XmlPullParser.END_DOCUMENT && v_ArrayEvent != XmlPullParser.END_TAG) {
							if (v_ArrayEvent == XmlPullParser.START_TAG) {
								// Poi is an inner, non-static class, so each instance is bound to
								// this reply, and Java serialization of a Poi also carries the
								// reply.
								PoiControl_QueryPoisForPositionReply.Poi v_Inst = new PoiControl_QueryPoisForPositionReply.Poi();
								// Poi.unpack returns with the parser on an END_TAG, so the next()
								// below moves to the following sibling.
								v_Inst.unpack(a_Deserializer);
								// A second Pois block in the same message adds to this list,
								// because reset runs only once at the start.
								m_Pois.add(v_Inst);
							}
							v_ArrayEvent = a_Deserializer.next();
						}
					}
					else {
						// Elements other than Pois are passed to cleanupNode instead of being read
						// into a field.
						XlSerializationSupport.cleanupNode(a_Deserializer);
					}
				}
				v_Event = a_Deserializer.next();
			}
		}
		catch (Exception e) {
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	/**
	 * Returns the internal list, not a copy: changes by the caller alter this reply, and a later
	 * unpack or reset empties the list the caller holds.
	 */
	public ArrayList<PoiControl_QueryPoisForPositionReply.Poi> getPois() {
		return m_Pois;
	}

	/**
	 * One result entry. Coordinates and distance are stored as text and converted to Double by
	 * their getters.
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
		 * Starts empty rather than null, so getPoiProperties never returns null.
		 */
		private ArrayList<PoiControl_QueryPoisForPositionReply.PoiProperty> m_PoiProperties = new ArrayList<PoiControl_QueryPoisForPositionReply.PoiProperty>();
		private String m_PoiTypeCode = null;

		/**
		 * Clears every field, including the property list, so unpack leaves no stale values from
		 * an earlier read.
		 */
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

		/**
		 * Same walk as the reply's unpack, one level down: each recognised child sets its field
		 * through unpackAttribute, and a repeated element overwrites the earlier value.
		 * PoiProperties is read as a nested array. The method returns on the first END_TAG it
		 * reads.
		 */
		public void unpack(XmlPullParser a_Deserializer) throws XlException {
			try {
				reset();
				int v_Event = a_Deserializer.next();
				while (v_Event != XmlPullParser.END_DOCUMENT && v_Event != XmlPullParser.END_TAG) {
					if (v_Event == XmlPullParser.START_TAG) {
						String v_NodeName = a_Deserializer.getName();
						if (v_NodeName.equals("PoiDistance")) {
							m_PoiDistance = XlSerializationSupport.unpackAttribute(a_Deserializer);
						}
						else if (v_NodeName.equals("PoiId")) {
							m_PoiId = XlSerializationSupport.unpackAttribute(a_Deserializer);
						}
						else if (v_NodeName.equals("PoiLocationAddressCity")) {
							m_PoiLocationAddressCity = XlSerializationSupport.unpackAttribute(a_Deserializer);
						}
						else if (v_NodeName.equals("PoiLocationAddressHouseNumber")) {
							m_PoiLocationAddressHouseNumber = XlSerializationSupport.unpackAttribute(a_Deserializer);
						}
						else if (v_NodeName.equals("PoiLocationAddressPostalCode")) {
							m_PoiLocationAddressPostalCode = XlSerializationSupport.unpackAttribute(a_Deserializer);
						}
						else if (v_NodeName.equals("PoiLocationAddressStreet")) {
							m_PoiLocationAddressStreet = XlSerializationSupport.unpackAttribute(a_Deserializer);
						}
						else if (v_NodeName.equals("PoiLocationLatitude")) {
							m_PoiLocationLatitude = XlSerializationSupport.unpackAttribute(a_Deserializer);
						}
						else if (v_NodeName.equals("PoiLocationLongitude")) {
							m_PoiLocationLongitude = XlSerializationSupport.unpackAttribute(a_Deserializer);
						}
						else if (v_NodeName.equals("PoiName")) {
							m_PoiName = XlSerializationSupport.unpackAttribute(a_Deserializer);
						}
						else if (v_NodeName.equals("PoiProperties")) {
							// Every start tag inside PoiProperties becomes one PoiProperty; a
							// second PoiProperties block within one Poi adds to the same list.
							int v_ArrayEvent = a_Deserializer.next();
							while (v_ArrayEvent != XmlPullParser.END_DOCUMENT && v_ArrayEvent != XmlPullParser.END_TAG) {
								if (v_ArrayEvent == XmlPullParser.START_TAG) {
									PoiControl_QueryPoisForPositionReply.PoiProperty v_Inst = new PoiControl_QueryPoisForPositionReply.PoiProperty();
									v_Inst.unpack(a_Deserializer);
									m_PoiProperties.add(v_Inst);
								}
								v_ArrayEvent = a_Deserializer.next();
							}
						}
						else if (v_NodeName.equals("PoiTypeCode")) {
							m_PoiTypeCode = XlSerializationSupport.unpackAttribute(a_Deserializer);
						}
						else {
							// Unrecognised children go to cleanupNode, so names outside this list
							// set no field.
							XlSerializationSupport.cleanupNode(a_Deserializer);
						}
					}
					v_Event = a_Deserializer.next();
				}
			}
			catch (Exception e) {
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}

		public boolean isNullPoiDistance() {
			return (m_PoiDistance == null);
		}

		/**
		 * Parsed on every call with new Double(String): a stored "12.5" returns 12.5, while
		 * non-numeric text throws NumberFormatException, which is not wrapped in an XlException.
		 */
		public Double getPoiDistance() throws XlException {
			if (m_PoiDistance != null) {
				return new Double(m_PoiDistance);
			}
			throw new XlException(XlGenericExceptions.ElementIsNull, "PoiDistance");
		}

		/**
		 * Stored through Double.toString, so 1500.0 becomes "1500.0"; a null argument throws
		 * NullPointerException, so use resetPoiDistance to clear the value.
		 */
		public void setPoiDistance(Double a_Param) {
			m_PoiDistance = a_Param.toString();
		}

		public void resetPoiDistance() {
			m_PoiDistance = null;
		}

		public boolean isNullPoiId() {
			return (m_PoiId == null);
		}

		public String getPoiId() throws XlException {
			if (m_PoiId != null) {
				return m_PoiId;
			}
			throw new XlException(XlGenericExceptions.ElementIsNull, "PoiId");
		}

		public void setPoiId(String a_Param) {
			m_PoiId = a_Param;
		}

		public void resetPoiId() {
			m_PoiId = null;
		}

		public boolean isNullPoiLocationAddressCity() {
			return (m_PoiLocationAddressCity == null);
		}

		public String getPoiLocationAddressCity() throws XlException {
			if (m_PoiLocationAddressCity != null) {
				return m_PoiLocationAddressCity;
			}
			throw new XlException(XlGenericExceptions.ElementIsNull, "PoiLocationAddressCity");
		}

		public void setPoiLocationAddressCity(String a_Param) {
			m_PoiLocationAddressCity = a_Param;
		}

		public void resetPoiLocationAddressCity() {
			m_PoiLocationAddressCity = null;
		}

		public boolean isNullPoiLocationAddressHouseNumber() {
			return (m_PoiLocationAddressHouseNumber == null);
		}

		public String getPoiLocationAddressHouseNumber() throws XlException {
			if (m_PoiLocationAddressHouseNumber != null) {
				return m_PoiLocationAddressHouseNumber;
			}
			throw new XlException(XlGenericExceptions.ElementIsNull, "PoiLocationAddressHouseNumber");
		}

		public void setPoiLocationAddressHouseNumber(String a_Param) {
			m_PoiLocationAddressHouseNumber = a_Param;
		}

		public void resetPoiLocationAddressHouseNumber() {
			m_PoiLocationAddressHouseNumber = null;
		}

		public boolean isNullPoiLocationAddressPostalCode() {
			return (m_PoiLocationAddressPostalCode == null);
		}

		public String getPoiLocationAddressPostalCode() throws XlException {
			if (m_PoiLocationAddressPostalCode != null) {
				return m_PoiLocationAddressPostalCode;
			}
			throw new XlException(XlGenericExceptions.ElementIsNull, "PoiLocationAddressPostalCode");
		}

		public void setPoiLocationAddressPostalCode(String a_Param) {
			m_PoiLocationAddressPostalCode = a_Param;
		}

		public void resetPoiLocationAddressPostalCode() {
			m_PoiLocationAddressPostalCode = null;
		}

		public boolean isNullPoiLocationAddressStreet() {
			return (m_PoiLocationAddressStreet == null);
		}

		public String getPoiLocationAddressStreet() throws XlException {
			if (m_PoiLocationAddressStreet != null) {
				return m_PoiLocationAddressStreet;
			}
			throw new XlException(XlGenericExceptions.ElementIsNull, "PoiLocationAddressStreet");
		}

		public void setPoiLocationAddressStreet(String a_Param) {
			m_PoiLocationAddressStreet = a_Param;
		}

		public void resetPoiLocationAddressStreet() {
			m_PoiLocationAddressStreet = null;
		}

		public boolean isNullPoiLocationLatitude() {
			return (m_PoiLocationLatitude == null);
		}

		/**
		 * Parsed the same way as the distance; a stored "52.37" returns 52.37.
		 */
		public Double getPoiLocationLatitude() throws XlException {
			if (m_PoiLocationLatitude != null) {
				return new Double(m_PoiLocationLatitude);
			}
			throw new XlException(XlGenericExceptions.ElementIsNull, "PoiLocationLatitude");
		}

		public void setPoiLocationLatitude(Double a_Param) {
			m_PoiLocationLatitude = a_Param.toString();
		}

		public void resetPoiLocationLatitude() {
			m_PoiLocationLatitude = null;
		}

		public boolean isNullPoiLocationLongitude() {
			return (m_PoiLocationLongitude == null);
		}

		public Double getPoiLocationLongitude() throws XlException {
			if (m_PoiLocationLongitude != null) {
				return new Double(m_PoiLocationLongitude);
			}
			throw new XlException(XlGenericExceptions.ElementIsNull, "PoiLocationLongitude");
		}

		public void setPoiLocationLongitude(Double a_Param) {
			m_PoiLocationLongitude = a_Param.toString();
		}

		public void resetPoiLocationLongitude() {
			m_PoiLocationLongitude = null;
		}

		public boolean isNullPoiName() {
			return (m_PoiName == null);
		}

		public String getPoiName() throws XlException {
			if (m_PoiName != null) {
				return m_PoiName;
			}
			throw new XlException(XlGenericExceptions.ElementIsNull, "PoiName");
		}

		public void setPoiName(String a_Param) {
			m_PoiName = a_Param;
		}

		public void resetPoiName() {
			m_PoiName = null;
		}

		/**
		 * Returns the list itself, never null; the caller can add or remove properties on it
		 * directly.
		 */
		public ArrayList<PoiControl_QueryPoisForPositionReply.PoiProperty> getPoiProperties() {
			return m_PoiProperties;
		}

		public boolean isNullPoiTypeCode() {
			return (m_PoiTypeCode == null);
		}

		public String getPoiTypeCode() throws XlException {
			if (m_PoiTypeCode != null) {
				return m_PoiTypeCode;
			}
			throw new XlException(XlGenericExceptions.ElementIsNull, "PoiTypeCode");
		}

		public void setPoiTypeCode(String a_Param) {
			m_PoiTypeCode = a_Param;
		}

		public void resetPoiTypeCode() {
			m_PoiTypeCode = null;
		}
	}

	/**
	 * Code/value pair attached to a Poi; also an inner class, so each instance is bound to a
	 * reply.
	 */
	public class PoiProperty implements Serializable {
		private String m_PoiPropertyCode = null;
		private String m_PoiPropertyValue = null;

		public void reset() {
			m_PoiPropertyCode = null;
			m_PoiPropertyValue = null;
		}

		/**
		 * Reads only PoiPropertyCode and PoiPropertyValue; a child that is absent leaves its field
		 * null after reset, and the loop ends on the first END_TAG read.
		 */
		public void unpack(XmlPullParser a_Deserializer) throws XlException {
			try {
				reset();
				int v_Event = a_Deserializer.next();
				while (v_Event != XmlPullParser.END_DOCUMENT && v_Event != XmlPullParser.END_TAG) {
					if (v_Event == XmlPullParser.START_TAG) {
						String v_NodeName = a_Deserializer.getName();
						if (v_NodeName.equals("PoiPropertyCode")) {
							m_PoiPropertyCode = XlSerializationSupport.unpackAttribute(a_Deserializer);
						}
						else if (v_NodeName.equals("PoiPropertyValue")) {
							m_PoiPropertyValue = XlSerializationSupport.unpackAttribute(a_Deserializer);
						}
						else {
							XlSerializationSupport.cleanupNode(a_Deserializer);
						}
					}
					v_Event = a_Deserializer.next();
				}
			}
			catch (Exception e) {
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}

		public boolean isNullPoiPropertyCode() {
			return (m_PoiPropertyCode == null);
		}

		public String getPoiPropertyCode() throws XlException {
			if (m_PoiPropertyCode != null) {
				return m_PoiPropertyCode;
			}
			throw new XlException(XlGenericExceptions.ElementIsNull, "PoiPropertyCode");
		}

		public void setPoiPropertyCode(String a_Param) {
			m_PoiPropertyCode = a_Param;
		}

		public void resetPoiPropertyCode() {
			m_PoiPropertyCode = null;
		}

		public boolean isNullPoiPropertyValue() {
			return (m_PoiPropertyValue == null);
		}

		public String getPoiPropertyValue() throws XlException {
			if (m_PoiPropertyValue != null) {
				return m_PoiPropertyValue;
			}
			throw new XlException(XlGenericExceptions.ElementIsNull, "PoiPropertyValue");
		}

		public void setPoiPropertyValue(String a_Param) {
			m_PoiPropertyValue = a_Param;
		}

		public void resetPoiPropertyValue() {
			m_PoiPropertyValue = null;
		}
	}
}
