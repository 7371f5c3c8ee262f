/*
 * Turns an XML pull-parser stream into a tree of reply objects. The reply holds Geofence entries,
 * each Geofence holds scalar fields plus ModuleOverride entries, each of those holds
 * FunctionOverride entries, and each of those holds PropertyOverride code/value pairs. Every level
 * uses the same pattern: unpack calls reset, then walks parser events until the first END_TAG,
 * dispatching known child tag names and passing unknown ones to cleanupNode. Scalars are kept as
 * text and converted to numbers or enum types only when a getter is called, and any parsing
 * exception is rethrown as an XlException with UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * The nested types are inner (non-static) classes, so each instance is tied to an enclosing reply;
 * code outside this class must create them as reply.new Geofence() and so on, and serializing one
 * also serializes its enclosing reply.
 */
public class GeofenceControl_ObtainGeofencesReply implements Serializable {
	/**
	 * Allocated once in the constructor and only cleared afterwards, so the reference returned by
	 * getGeofences stays the same list across later unpack calls.
	 */
	private ArrayList<Geofence> m_Geofences;

	/**
	 * Parsing happens during construction, so a reply object only exists once its part of the
	 * parser stream has been read; a failure surfaces as the XlException from unpack.
	 */
	public GeofenceControl_ObtainGeofencesReply(XmlPullParser parser) throws XlException {
		m_Geofences = new ArrayList<>();
		unpack(parser);
	}

	public void reset() {
		m_Geofences.clear();
	}

	/**
	 * Reads events until the first END_TAG or END_DOCUMENT returned by next(). For that to be the
	 * reply's own closing tag, each nested handler must leave the parser on the end tag of the
	 * element it consumed; otherwise a child's end tag would stop this loop early.
	 */
	public void unpack(XmlPullParser parser) throws XlException {
		String tagName;

		try {
			// Clearing first means unpacking into an existing reply replaces its geofences instead
			// of appending to them.
			reset();

			for (int eventType = parser.next(); eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG; eventType = parser.next()) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					tagName = parser.getName();
					// Names are compared case-sensitively; only Geofences is read at this level,
					// and any other child element goes to cleanupNode.
					if (tagName.equals("Geofences")) {
						// Loops over the children of Geofences and stops at the Geofences closing
						// tag, because each Geofence.unpack has already consumed up to its own end
						// tag. An empty <Geofences/> yields END_TAG at once and adds nothing.
						for (int eventType2 = parser.next(); eventType2 != XmlPullParser.END_DOCUMENT && eventType2 != XmlPullParser.END_TAG; eventType2 = parser.next()) {
							switch (eventType2) {
							case XmlPullParser.START_DOCUMENT:
								break;
							case XmlPullParser.START_TAG:
								// Every child start tag becomes a Geofence whatever its name;
								// entries keep document order and duplicates are not merged.
								Geofence geofence = new Geofence();
								geofence.unpack(parser);
								m_Geofences.add(geofence);
								break;
							case XmlPullParser.END_TAG:
								break;
							case XmlPullParser.TEXT:
								break;
							}
						}
					}
					else {
						XlSerializationSupport.cleanupNode(parser);
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				case XmlPullParser.TEXT:
					break;
				}
			}
		} catch (Exception ex) {
			// Catches everything, including XlExceptions thrown by nested unpack calls, so an
			// error raised three levels down arrives wrapped once per level, always under
			// UnpackingFailed.
			throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
		}
	}

	/**
	 * Returns the live internal list, not a copy: changes by the caller affect this reply, and a
	 * later unpack or reset empties the list the caller holds.
	 */
	public ArrayList<Geofence> getGeofences() {
		return m_Geofences;
	}
	//---------------------------------------------------------------------------------------------

	public class Geofence implements Serializable {
		/**
		 * Each scalar field holds the raw text read from the parser or given to a setter; null
		 * means no value is present, which the isNull methods test and the getters reject with
		 * ElementIsNull.
		 */
		private String  m_GeofenceCenterDistance;
		private String  m_GeofenceCenterLatitude;
		private String  m_GeofenceCenterLongitude;
		private String  m_GeofenceCode;
		private String  m_GeofenceMaximumLatitude;
		private String  m_GeofenceMaximumLongitude;
		private String  m_GeofenceMinimumLatitude;
		private String  m_GeofenceMinimumLongitude;
		private String  m_GeofenceTriggerMode;
		private String  m_GeofenceType;
		private ArrayList<ModuleOverride> m_ModuleOverrides;

		public Geofence() {
			m_GeofenceCenterDistance = null;
			m_GeofenceCenterLatitude = null;
			m_GeofenceCenterLongitude = null;
			m_GeofenceCode = null;
			m_GeofenceMaximumLatitude = null;
			m_GeofenceMaximumLongitude = null;
			m_GeofenceMinimumLatitude = null;
			m_GeofenceMinimumLongitude = null;
			m_GeofenceTriggerMode = null;
			m_GeofenceType = null;
			// Allocated once so reset can clear the list rather than replace it.
			m_ModuleOverrides = new ArrayList<>();
		}

		public void reset() {
			m_GeofenceCenterDistance = null;
			m_GeofenceCenterLatitude = null;
			m_GeofenceCenterLongitude = null;
			m_GeofenceCode = null;
			m_GeofenceMaximumLatitude = null;
			m_GeofenceMaximumLongitude = null;
			m_GeofenceMinimumLatitude = null;
			m_GeofenceMinimumLongitude = null;
			m_GeofenceTriggerMode = null;
			m_GeofenceType = null;
			m_ModuleOverrides.clear();
		}

		/**
		 * Same scheme as the reply's unpack one level down: reads the children of one geofence
		 * until its closing tag, storing recognised scalars through unpackAttribute and building
		 * ModuleOverride entries from a ModuleOverrides block.
		 */
		public void unpack(XmlPullParser parser) throws XlException {
			String tagName;

			try {
				reset();

				for (int eventType = parser.next(); eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG; eventType = parser.next()) {
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						// If a tag appears twice, the later value overwrites the earlier one.
						if (tagName.equals("GeofenceCenterDistance")) {
							m_GeofenceCenterDistance = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tagName.equals("GeofenceCenterLatitude")) {
							m_GeofenceCenterLatitude = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tagName.equals("GeofenceCenterLongitude")) {
							m_GeofenceCenterLongitude = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tagName.equals("GeofenceCode")) {
							m_GeofenceCode = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tagName.equals("GeofenceMaximumLatitude")) {
							m_GeofenceMaximumLatitude = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tagName.equals("GeofenceMaximumLongitude")) {
							m_GeofenceMaximumLongitude = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tagName.equals("GeofenceMinimumLatitude")) {
							m_GeofenceMinimumLatitude = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tagName.equals("GeofenceMinimumLongitude")) {
							m_GeofenceMinimumLongitude = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tagName.equals("GeofenceTriggerMode")) {
							m_GeofenceTriggerMode = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tagName.equals("GeofenceType")) {
							m_GeofenceType = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tagName.equals("ModuleOverrides")) {
							// Every start tag inside ModuleOverrides becomes one ModuleOverride,
							// and the loop ends on the ModuleOverrides closing tag once each entry
							// has consumed its own element.
							for (int eventType2 = parser.next(); eventType2 != XmlPullParser.END_DOCUMENT && eventType2 != XmlPullParser.END_TAG; eventType2 = parser.next()) {
								switch (eventType2) {
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG:
									ModuleOverride moduleOverride = new ModuleOverride();
									moduleOverride.unpack(parser);
									m_ModuleOverrides.add(moduleOverride);
									break;
								case XmlPullParser.END_TAG:
									break;
								case XmlPullParser.TEXT:
									break;
								}
							}
						}
						else {
							XlSerializationSupport.cleanupNode(parser);
						}
						break;
					case XmlPullParser.END_TAG:
						break;
					case XmlPullParser.TEXT:
						break;
					}
				}
			} catch (Exception ex) {
				throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
			}
		}

		public boolean isNullGeofenceCenterDistance() {
			return (m_GeofenceCenterDistance == null);
		}
		/**
		 * Parses the stored text with Long.valueOf on every call, so a non-numeric or fractional
		 * value such as "12.5" throws NumberFormatException here rather than during unpack.
		 */
		public Long getGeofenceCenterDistance() throws XlException {
			if (m_GeofenceCenterDistance == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "GeofenceCenterDistance");
			}
			return Long.valueOf(m_GeofenceCenterDistance);
		}
		public void setGeofenceCenterDistance(Long value) {
			// Stores the decimal text, so 250L becomes "250"; a null argument throws
			// NullPointerException from toString, so use resetGeofenceCenterDistance to clear the
			// value.
			m_GeofenceCenterDistance = value.toString();
		}
		public void resetGeofenceCenterDistance() {
			m_GeofenceCenterDistance = null;
		}

		public boolean isNullGeofenceCenterLatitude() {
			return (m_GeofenceCenterLatitude == null);
		}
		/**
		 * Converted with Double.valueOf on each call: "52.37" gives 52.37, while an empty or
		 * non-numeric string throws NumberFormatException.
		 */
		public Double getGeofenceCenterLatitude() throws XlException {
			if (m_GeofenceCenterLatitude == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "GeofenceCenterLatitude");
			}
			return Double.valueOf(m_GeofenceCenterLatitude);
		}
		public void setGeofenceCenterLatitude(Double value) {
			// Stores the Double.toString form, so 4.9 becomes "4.9" and 1.0E7 stays in exponent
			// form; Double.valueOf reads either back to the same value.
			m_GeofenceCenterLatitude = value.toString();
		}
		public void resetGeofenceCenterLatitude() {
			m_GeofenceCenterLatitude = null;
		}

		public boolean isNullGeofenceCenterLongitude() {
			return (m_GeofenceCenterLongitude == null);
		}
		public Double getGeofenceCenterLongitude() throws XlException {
			if (m_GeofenceCenterLongitude == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "GeofenceCenterLongitude");
			}
			return Double.valueOf(m_GeofenceCenterLongitude);
		}
		public void setGeofenceCenterLongitude(Double value) {
			m_GeofenceCenterLongitude = value.toString();
		}
		public void resetGeofenceCenterLongitude() {
			m_GeofenceCenterLongitude = null;
		}

		public boolean isNullGeofenceCode() {
			return (m_GeofenceCode == null);
		}
		/**
		 * String fields are returned as stored with no conversion; only null is rejected.
		 */
		public String getGeofenceCode() throws XlException {
			if (m_GeofenceCode == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "GeofenceCode");
			}
			return m_GeofenceCode;
		}
		public void setGeofenceCode(String value) {
			m_GeofenceCode = value;
		}
		public void resetGeofenceCode() {
			m_GeofenceCode = null;
		}

		public boolean isNullGeofenceMaximumLatitude() {
			return (m_GeofenceMaximumLatitude == null);
		}
		/**
		 * The four minimum and maximum latitude/longitude fields are independent; nothing here
		 * checks that a minimum lies below its maximum or that they agree with the center.
		 */
		public Double getGeofenceMaximumLatitude() throws XlException {
			if (m_GeofenceMaximumLatitude == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "GeofenceMaximumLatitude");
			}
			return Double.valueOf(m_GeofenceMaximumLatitude);
		}
		public void setGeofenceMaximumLatitude(Double value) {
			m_GeofenceMaximumLatitude = value.toString();
		}
		public void resetGeofenceMaximumLatitude() {
			m_GeofenceMaximumLatitude = null;
		}

		public boolean isNullGeofenceMaximumLongitude() {
			return (m_GeofenceMaximumLongitude == null);
		}
		public Double getGeofenceMaximumLongitude() throws XlException {
			if (m_GeofenceMaximumLongitude == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "GeofenceMaximumLongitude");
			}
			return Double.valueOf(m_GeofenceMaximumLongitude);
		}
		public void setGeofenceMaximumLongitude(Double value) {
			m_GeofenceMaximumLongitude = value.toString();
		}
		public void resetGeofenceMaximumLongitude() {
			m_GeofenceMaximumLongitude = null;
		}

		public boolean isNullGeofenceMinimumLatitude() {
			return (m_GeofenceMinimumLatitude == null);
		}
		public Double getGeofenceMinimumLatitude() throws XlException {
			if (m_GeofenceMinimumLatitude == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "GeofenceMinimumLatitude");
			}
			return Double.valueOf(m_GeofenceMinimumLatitude);
		}
		public void setGeofenceMinimumLatitude(Double value) {
			m_GeofenceMinimumLatitude = value.toString();
		}
		public void resetGeofenceMinimumLatitude() {
			m_GeofenceMinimumLatitude = null;
		}

		public boolean isNullGeofenceMinimumLongitude() {
			return (m_GeofenceMinimumLongitude == null);
		}
		public Double getGeofenceMinimumLongitude() throws XlException {
			if (m_GeofenceMinimumLongitude == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "GeofenceMinimumLongitude");
			}
			return Double.valueOf(m_GeofenceMinimumLongitude);
		}
		public void setGeofenceMinimumLongitude(Double value) {
			m_GeofenceMinimumLongitude = value.toString();
		}
		public void resetGeofenceMinimumLongitude() {
			m_GeofenceMinimumLongitude = null;
		}

		public boolean isNullGeofenceTriggerMode() {
			return (m_GeofenceTriggerMode == null);
		}
		public GeofenceTriggerMode getGeofenceTriggerMode() throws XlException {
			if (m_GeofenceTriggerMode == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "GeofenceTriggerMode");
			}
			// Conversion to the enum runs on every call through GeofenceTriggerMode.fromString, so
			// what an unknown stored string produces depends on that method, not on unpack.
			return GeofenceTriggerMode.fromString(m_GeofenceTriggerMode);
		}
		public void setGeofenceTriggerMode(GeofenceTriggerMode value) {
			// Stores value.getValue().toString() as text; a null value throws
			// NullPointerException.
			m_GeofenceTriggerMode = value.getValue().toString();
		}
		public void resetGeofenceTriggerMode() {
			m_GeofenceTriggerMode = null;
		}

		public boolean isNullGeofenceType() {
			return (m_GeofenceType == null);
		}
		public GeofenceType getGeofenceType() throws XlException {
			if (m_GeofenceType == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "GeofenceType");
			}
			return GeofenceType.fromString(m_GeofenceType);
		}
		public void setGeofenceType(GeofenceType value) {
			// As with the trigger mode, the getValue() result is kept as text and turned back into
			// a GeofenceType only in the getter.
			m_GeofenceType = value.getValue().toString();
		}
		public void resetGeofenceType() {
			m_GeofenceType = null;
		}

		public ArrayList<ModuleOverride> getModuleOverrides() {
			// Live list, as with getGeofences: calling reset or unpack on this Geofence empties
			// the list any caller holds.
			return m_ModuleOverrides;
		}
	}


	public class ModuleOverride implements Serializable {
		/**
		 * One module entry: a ModuleCode text value plus FunctionOverride children read from a
		 * FunctionOverrides block.
		 */
		private ArrayList<FunctionOverride> m_FunctionOverrides;
		private String m_ModuleCode;

		public ModuleOverride() {
			m_FunctionOverrides = new ArrayList<>();
			m_ModuleCode = null;
		}

		public void reset() {
			m_FunctionOverrides.clear();
			m_ModuleCode = null;
		}

		/**
		 * Child elements may come in any order; FunctionOverrides and ModuleCode are matched by
		 * name and anything else goes to cleanupNode.
		 */
		public void unpack(XmlPullParser parser) throws XlException {
			String tagName;

			try {
				reset();

				for (int eventType = parser.next(); eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG; eventType = parser.next()) {
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						if (tagName.equals("FunctionOverrides")) {
							// Each start tag inside FunctionOverrides yields one FunctionOverride;
							// an empty block leaves the list empty after reset.
							for (int eventType2 = parser.next(); eventType2 != XmlPullParser.END_DOCUMENT && eventType2 != XmlPullParser.END_TAG; eventType2 = parser.next()) {
								switch (eventType2) {
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG:
									FunctionOverride functionOverride = new FunctionOverride();
									functionOverride.unpack(parser);
									m_FunctionOverrides.add(functionOverride);
									break;
								case XmlPullParser.END_TAG:
									break;
								case XmlPullParser.TEXT:
									break;
								}
							}
						}
						else if (tagName.equals("ModuleCode")) {
							m_ModuleCode = XlSerializationSupport.unpackAttribute(parser);
						}
						else {
							XlSerializationSupport.cleanupNode(parser);
						}
						break;
					case XmlPullParser.END_TAG:
						break;
					case XmlPullParser.TEXT:
						break;
					}
				}
			} catch (Exception ex) {
				throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
			}
		}

		public ArrayList<FunctionOverride> getFunctionOverrides() {
			// Returns the live list, with the same sharing as getGeofences.
			return m_FunctionOverrides;
		}

		public boolean isNullModuleCode() {
			return (m_ModuleCode == null);
		}
		public String getModuleCode() throws XlException {
			if (m_ModuleCode == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "ModuleCode");
			}
			return m_ModuleCode;
		}
		public void setModuleCode(String value) {
			m_ModuleCode = value;
		}
		public void resetModuleCode() {
			m_ModuleCode = null;
		}
	}


	public class FunctionOverride implements Serializable {
		/**
		 * Pairs a FunctionCode with PropertyOverride entries, read the same way ModuleOverride
		 * reads its children.
		 */
		private String  m_FunctionCode;
		private ArrayList<PropertyOverride> m_PropertyOverrides;

		public FunctionOverride() {
			m_FunctionCode = null;
			m_PropertyOverrides = new ArrayList<>();
		}

		public void reset() {
			m_FunctionCode = null;
			m_PropertyOverrides.clear();
		}

		public void unpack(XmlPullParser parser) throws XlException {
			String tagName;

			try {
				reset();

				for (int eventType = parser.next(); eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG; eventType = parser.next()) {
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						if (tagName.equals("FunctionCode")) {
							m_FunctionCode = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tagName.equals("PropertyOverrides")) {
							// Ends on the PropertyOverrides closing tag once each
							// PropertyOverride.unpack has consumed its own element.
							for (int eventType2 = parser.next(); eventType2 != XmlPullParser.END_DOCUMENT && eventType2 != XmlPullParser.END_TAG; eventType2 = parser.next()) {
								switch (eventType2) {
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG:
									PropertyOverride propertyOverride = new PropertyOverride();
									propertyOverride.unpack(parser);
									m_PropertyOverrides.add(propertyOverride);
									break;
								case XmlPullParser.END_TAG:
									break;
								case XmlPullParser.TEXT:
									break;
								}
							}
						}
						else {
							XlSerializationSupport.cleanupNode(parser);
						}
						break;
					case XmlPullParser.END_TAG:
						break;
					case XmlPullParser.TEXT:
						break;
					}
				}
			} catch (Exception ex) {
				throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
			}
		}

		public boolean isNullFunctionCode() {
			return (m_FunctionCode == null);
		}
		public String getFunctionCode() throws XlException {
			if (m_FunctionCode == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "FunctionCode");
			}
			return m_FunctionCode;
		}
		public void setFunctionCode(String value) {
			m_FunctionCode = value;
		}
		public void resetFunctionCode() {
			m_FunctionCode = null;
		}

		public ArrayList<PropertyOverride> getPropertyOverrides() {
			return m_PropertyOverrides;
		}
	}


	public class PropertyOverride implements Serializable {
		/**
		 * Leaf of the tree: a code/value pair of plain strings, with no child lists and no type
		 * conversion.
		 */
		private String m_PropertyCode;
		private String m_PropertyValue;

		public PropertyOverride() {
			m_PropertyCode = null;
			m_PropertyValue = null;
		}

		public void reset() {
			m_PropertyCode = null;
			m_PropertyValue = null;
		}

		/**
		 * Reads only PropertyCode and PropertyValue; other children go to cleanupNode, and a
		 * missing one stays null so its getter throws ElementIsNull.
		 */
		public void unpack(XmlPullParser parser) throws XlException {
			String tagName;

			try {
				reset();

				for (int eventType = parser.next(); eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG; eventType = parser.next()) {
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						if (tagName.equals("PropertyCode")) {
							m_PropertyCode = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tagName.equals("PropertyValue")) {
							m_PropertyValue = XlSerializationSupport.unpackAttribute(parser);
						}
						else {
							XlSerializationSupport.cleanupNode(parser);
						}
						break;
					case XmlPullParser.END_TAG:
						break;
					case XmlPullParser.TEXT:
						break;
					}
				}
			} catch (Exception ex) {
				throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
			}
		}

		public boolean isNullPropertyCode() {
			return (m_PropertyCode == null);
		}
		public String getPropertyCode() throws XlException {
			if (m_PropertyCode == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
			}
			return m_PropertyCode;
		}
		public void setPropertyCode(String value) {
			m_PropertyCode = value;
		}
		public void resetPropertyCode() {
			m_PropertyCode = null;
		}

		public boolean isNullPropertyValue() {
			return (m_PropertyValue == null);
		}
		public String getPropertyValue() throws XlException {
			if (m_PropertyValue == null) {
				throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
			}
			// The value is returned as raw text; any typing is left to the caller.
			return m_PropertyValue;
		}
		public void setPropertyValue(String value) {
			m_PropertyValue = value;
		}
		public void resetPropertyValue() {
			m_PropertyValue = null;
		}
	}
}
