/*
 * Turns an XML reply into a tree of one graph configuration and a list of series, each series
 * holding its own settings and a list of points. The constructor builds empty containers and calls
 * unpack, which advances the pull parser and hands each recognized child element to the matching
 * nested unpack or to XlSerializationSupport, skipping other elements through cleanupNode. Every
 * unpack resets its object, then reads until the first end tag at its own level, so each level
 * must consume its whole element before returning. Scalar values stay as text and are converted
 * only when a getter runs.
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
 * The nested classes are non-static, so every config, series and point holds a reference to the
 * reply that created it, and serializing any of them also serializes that reply.
 */
public class FolderDocumentControl_GetGraphSeriesReply implements Serializable {

	/**
	 * Created once in the constructor and never replaced; reset and unpack clear and refill this
	 * same object, so a reference taken from getDocumentGraphConfig stays tied to this reply.
	 */
	private DocumentGraphConfig m_DocumentGraphConfig;

	/**
	 * Filled in document order, one entry per child element of each DocumentGraphSeries wrapper;
	 * cleared only by the reply's own reset.
	 */
	private ArrayList<DocumentGraphSeries> m_DocumentGraphSeries;

	/**
	 * Expects the parser to sit on the reply's start tag: unpack begins with next(), so it reads
	 * the children of whatever element is current and stops at that element's end tag. Any parse
	 * error leaves as an XlException with UnpackingFailed.
	 */
	public FolderDocumentControl_GetGraphSeriesReply(XmlPullParser xpp)
			throws XlException {
		// Ini the object.
		m_DocumentGraphConfig = new DocumentGraphConfig();

		// Both containers must exist before unpack runs, because unpack begins with reset, which
		// calls reset on the config and clear on the list.
		m_DocumentGraphSeries = new ArrayList<DocumentGraphSeries>();

		// Unpack contents.
		unpack(xpp);
	}

	/**
	 * Clears in place rather than replacing objects, so callers holding the config or the list
	 * from earlier see them emptied.
	 */
	public void reset() {
		m_DocumentGraphConfig.reset();

		m_DocumentGraphSeries.clear();
	}

	/**
	 * Can be called again on a live object to re-read; the reset at the start means a second call
	 * replaces, rather than merges with, the earlier content. Example: unpacking a reply with two
	 * series, then one with a single series, leaves one series.
	 */
	public void unpack(XmlPullParser xpp) throws XlException {
		try {
			// Reset the object.
			reset();

			// Stops at the first END_TAG met at this level, which is the reply's closing tag only
			// if every handler below consumed its own element through its end tag; a handler that
			// stopped short would end this loop early. The loop also stops on END_DOCUMENT,
			// keeping whatever was read so far.
			for (int iEvent = xpp.next(); (iEvent != XmlPullParser.END_DOCUMENT)
					&& (iEvent != XmlPullParser.END_TAG); iEvent = xpp.next()) {
				// Only start tags trigger work, so text and whitespace between elements are passed
				// over; each start tag seen here is a direct child of the reply because deeper
				// content is consumed by the handlers.
				if (iEvent == XmlPullParser.START_TAG) {
					String sElementName = xpp.getName();

					// Names are compared case-sensitively with equals; a name that differs only in
					// case goes to the skip branch.
					if (sElementName.equals("DocumentGraphConfig")) {
						// If the config element appears twice, the second call resets the config
						// first, so only the last occurrence's values survive.
						m_DocumentGraphConfig.unpack(xpp);
					} else if (sElementName.equals("DocumentGraphSeries")) {
						// The wrapper's children are read by a second loop that ends at the
						// wrapper's end tag. Every child start tag becomes a series whatever its
						// name, e.g. <DocumentGraphSeries><A/><B/></DocumentGraphSeries> yields
						// two entries with all fields null. An empty wrapper adds nothing, and a
						// second wrapper in the same reply appends to the same list.
						for (int iEvent2 = xpp.next(); (iEvent2 != XmlPullParser.END_DOCUMENT)
								&& (iEvent2 != XmlPullParser.END_TAG); iEvent2 = xpp
								.next()) {
							// Indentation and other text between the wrapper's children fall
							// through here without effect.
							if (iEvent2 == XmlPullParser.START_TAG) {
								// The new series is created through the enclosing reply instance,
								// so it shares that outer reference with the config and the
								// points.
								DocumentGraphSeries documentGraphSeries = new DocumentGraphSeries();

								documentGraphSeries.unpack(xpp);

								// Added only after its unpack returned; if that call throws, this
								// series is left out and the exception escapes through the catch
								// below, with the list keeping the entries added before it.
								m_DocumentGraphSeries.add(documentGraphSeries);
							}
						}
					} else {
						// Skip node and subnodes.
						XlSerializationSupport.cleanupNode(xpp);
					}
				}
			}
		} catch (Exception ex) {
			// Catches everything, including XlException from nested unpacks, and wraps it again; a
			// failure inside a point therefore arrives wrapped once at the point, once at the
			// series and once here.
			throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
		}
	}

	/**
	 * Never null after construction, but its fields may all be null if the reply had no config
	 * element, so check the isNull methods before each getter.
	 */
	public DocumentGraphConfig getDocumentGraphConfig() {
		return m_DocumentGraphConfig;
	}

	/**
	 * Returns the list itself, not a copy; changes made by the caller affect this reply, and a
	 * later unpack clears them.
	 */
	public ArrayList<DocumentGraphSeries> getDocumentGraphSeries() {
		return m_DocumentGraphSeries;
	}

	/**
	 * Holds the graph-level settings. All twelve values are stored as text, with null meaning the
	 * element was absent, and the getters convert that text on every call.
	 */
	public class DocumentGraphConfig implements Serializable {

		/**
		 * Kept as the text returned by unpackAttribute rather than as a Double; the conversion
		 * happens only in the getter.
		 */
		private String m_DocumentGraphExcessThreshold;

		private String m_DocumentGraphFontSize;

		private String m_DocumentGraphName;

		private String m_DocumentGraphShowDownloadButton;

		private String m_DocumentGraphShowLabels;

		private String m_DocumentGraphShowLegend;

		private String m_DocumentGraphShowTitle;

		private String m_DocumentGraphXAxisName;

		private String m_DocumentGraphXInterval;

		private String m_DocumentGraphXMaxValue;

		private String m_DocumentGraphXMinValue;

		private String m_DocumentGraphYAxisName;

		/**
		 * Every field starts as null, the same state reset produces, so a fresh config and a reset
		 * one behave alike.
		 */
		public DocumentGraphConfig() {
			m_DocumentGraphExcessThreshold = null;

			m_DocumentGraphFontSize = null;

			m_DocumentGraphName = null;

			m_DocumentGraphShowDownloadButton = null;

			m_DocumentGraphShowLabels = null;

			m_DocumentGraphShowLegend = null;

			m_DocumentGraphShowTitle = null;

			m_DocumentGraphXAxisName = null;

			m_DocumentGraphXInterval = null;

			m_DocumentGraphXMaxValue = null;

			m_DocumentGraphXMinValue = null;

			m_DocumentGraphYAxisName = null;
		}

		public void reset() {
			m_DocumentGraphExcessThreshold = null;

			m_DocumentGraphFontSize = null;

			m_DocumentGraphName = null;

			m_DocumentGraphShowDownloadButton = null;

			m_DocumentGraphShowLabels = null;

			m_DocumentGraphShowLegend = null;

			m_DocumentGraphShowTitle = null;

			m_DocumentGraphXAxisName = null;

			m_DocumentGraphXInterval = null;

			m_DocumentGraphXMaxValue = null;

			m_DocumentGraphXMinValue = null;

			m_DocumentGraphYAxisName = null;
		}

		/**
		 * Same walk as the reply's unpack: reset, then read child elements until this element's
		 * end tag. A repeated child overwrites the earlier value, since each branch assigns its
		 * field directly.
		 */
		public void unpack(XmlPullParser xpp) throws XlException {
			try {
				// Reset the object.
				reset();

				for (int iEvent = xpp.next(); (iEvent != XmlPullParser.END_DOCUMENT)
						&& (iEvent != XmlPullParser.END_TAG); iEvent = xpp
						.next()) {
					if (iEvent == XmlPullParser.START_TAG) {
						String sElementName = xpp.getName();

						// Each recognized child sets one field from unpackAttribute; that call has
						// to leave the parser on the child's end tag, or the loop above would take
						// the child's closing tag as the config's own and stop.
						if (sElementName.equals("DocumentGraphExcessThreshold")) {
							m_DocumentGraphExcessThreshold = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName.equals("DocumentGraphFontSize")) {
							m_DocumentGraphFontSize = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName.equals("DocumentGraphName")) {
							m_DocumentGraphName = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName
								.equals("DocumentGraphShowDownloadButton")) {
							m_DocumentGraphShowDownloadButton = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName
								.equals("DocumentGraphShowLabels")) {
							m_DocumentGraphShowLabels = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName
								.equals("DocumentGraphShowLegend")) {
							m_DocumentGraphShowLegend = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName.equals("DocumentGraphShowTitle")) {
							m_DocumentGraphShowTitle = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName.equals("DocumentGraphXAxisName")) {
							m_DocumentGraphXAxisName = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName.equals("DocumentGraphXInterval")) {
							m_DocumentGraphXInterval = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName.equals("DocumentGraphXMaxValue")) {
							m_DocumentGraphXMaxValue = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName.equals("DocumentGraphXMinValue")) {
							m_DocumentGraphXMinValue = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName.equals("DocumentGraphYAxisName")) {
							m_DocumentGraphYAxisName = XlSerializationSupport
									.unpackAttribute(xpp);
						} else {
							// Skip node and subnodes.
							XlSerializationSupport.cleanupNode(xpp);
						}
					}
				}
			} catch (Exception ex) {
				// No number or flag is parsed during unpack, so text that is not a valid number is
				// accepted here and only fails when a getter reads it.
				throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
			}
		}

		/**
		 * The isNull methods test presence without an exception, since every getter throws
		 * ElementIsNull for a missing value.
		 */
		public boolean isNullDocumentGraphExcessThreshold() {
			return (m_DocumentGraphExcessThreshold == null);
		}

		/**
		 * Parses on every call and returns a new Double each time; "1.5" gives 1.5, while "1,5"
		 * throws NumberFormatException, which is unchecked and does not become an XlException.
		 */
		public Double getDocumentGraphExcessThreshold() throws XlException {
			if (m_DocumentGraphExcessThreshold != null) {
				return new Double(m_DocumentGraphExcessThreshold);
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphExcessThreshold");
			}
		}

		/**
		 * Stores Double.toString of the value, so 12 becomes "12.0", which the getter reads back
		 * as 12.0. A null argument throws NullPointerException; use the reset method to clear
		 * instead.
		 */
		public void setDocumentGraphExcessThreshold(
				Double documentGraphExcessThreshold) {
			m_DocumentGraphExcessThreshold = documentGraphExcessThreshold
					.toString();
		}

		/**
		 * Returns the value to the absent state, after which isNull returns true and the getter
		 * throws.
		 */
		public void resetDocumentGraphExcessThreshold() {
			m_DocumentGraphExcessThreshold = null;
		}

		public boolean isNullDocumentGraphFontSize() {
			return (m_DocumentGraphFontSize == null);
		}

		/**
		 * Parsed as a Double, so a size such as "10.5" is accepted as well as whole numbers.
		 */
		public Double getDocumentGraphFontSize() throws XlException {
			if (m_DocumentGraphFontSize != null) {
				return new Double(m_DocumentGraphFontSize);
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphFontSize");
			}
		}

		public void setDocumentGraphFontSize(Double documentGraphFontSize) {
			m_DocumentGraphFontSize = documentGraphFontSize.toString();
		}

		public void resetDocumentGraphFontSize() {
			m_DocumentGraphFontSize = null;
		}

		public boolean isNullDocumentGraphName() {
			return (m_DocumentGraphName == null);
		}

		/**
		 * The name is returned as stored with no conversion, so it can only fail on absence, never
		 * on content.
		 */
		public String getDocumentGraphName() throws XlException {
			if (m_DocumentGraphName != null) {
				return m_DocumentGraphName;
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphName");
			}
		}

		public void setDocumentGraphName(String documentGraphName) {
			m_DocumentGraphName = documentGraphName;
		}

		public void resetDocumentGraphName() {
			m_DocumentGraphName = null;
		}

		public boolean isNullDocumentGraphShowDownloadButton() {
			return (m_DocumentGraphShowDownloadButton == null);
		}

		/**
		 * new Boolean(String) yields true only for "true" in any letter case; any other text, such
		 * as "1" or "yes", gives false rather than an error.
		 */
		public Boolean getDocumentGraphShowDownloadButton() throws XlException {
			if (m_DocumentGraphShowDownloadButton != null) {
				return new Boolean(m_DocumentGraphShowDownloadButton);
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphShowDownloadButton");
			}
		}

		/**
		 * Stores "true" or "false" from Boolean.toString, which the getter reads back unchanged; a
		 * null argument throws NullPointerException.
		 */
		public void setDocumentGraphShowDownloadButton(
				Boolean documentGraphShowDownloadButton) {
			m_DocumentGraphShowDownloadButton = documentGraphShowDownloadButton
					.toString();
		}

		public void resetDocumentGraphShowDownloadButton() {
			m_DocumentGraphShowDownloadButton = null;
		}

		public boolean isNullDocumentGraphShowLabels() {
			return (m_DocumentGraphShowLabels == null);
		}

		/**
		 * Same rule as the download-button flag: only "true", ignoring case, reads as true.
		 */
		public Boolean getDocumentGraphShowLabels() throws XlException {
			if (m_DocumentGraphShowLabels != null) {
				return new Boolean(m_DocumentGraphShowLabels);
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphShowLabels");
			}
		}

		public void setDocumentGraphShowLabels(Boolean documentGraphShowLabels) {
			m_DocumentGraphShowLabels = documentGraphShowLabels.toString();
		}

		public void resetDocumentGraphShowLabels() {
			m_DocumentGraphShowLabels = null;
		}

		public boolean isNullDocumentGraphShowLegend() {
			return (m_DocumentGraphShowLegend == null);
		}

		public Boolean getDocumentGraphShowLegend() throws XlException {
			if (m_DocumentGraphShowLegend != null) {
				return new Boolean(m_DocumentGraphShowLegend);
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphShowLegend");
			}
		}

		public void setDocumentGraphShowLegend(Boolean documentGraphShowLegend) {
			m_DocumentGraphShowLegend = documentGraphShowLegend.toString();
		}

		public void resetDocumentGraphShowLegend() {
			m_DocumentGraphShowLegend = null;
		}

		public boolean isNullDocumentGraphShowTitle() {
			return (m_DocumentGraphShowTitle == null);
		}

		public Boolean getDocumentGraphShowTitle() throws XlException {
			if (m_DocumentGraphShowTitle != null) {
				return new Boolean(m_DocumentGraphShowTitle);
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphShowTitle");
			}
		}

		public void setDocumentGraphShowTitle(Boolean documentGraphShowTitle) {
			m_DocumentGraphShowTitle = documentGraphShowTitle.toString();
		}

		public void resetDocumentGraphShowTitle() {
			m_DocumentGraphShowTitle = null;
		}

		public boolean isNullDocumentGraphXAxisName() {
			return (m_DocumentGraphXAxisName == null);
		}

		public String getDocumentGraphXAxisName() throws XlException {
			if (m_DocumentGraphXAxisName != null) {
				return m_DocumentGraphXAxisName;
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphXAxisName");
			}
		}

		public void setDocumentGraphXAxisName(String documentGraphXAxisName) {
			m_DocumentGraphXAxisName = documentGraphXAxisName;
		}

		public void resetDocumentGraphXAxisName() {
			m_DocumentGraphXAxisName = null;
		}

		public boolean isNullDocumentGraphXInterval() {
			return (m_DocumentGraphXInterval == null);
		}

		/**
		 * Parsed as a Double on each call; zero or negative values are returned as they are, with
		 * no range check here.
		 */
		public Double getDocumentGraphXInterval() throws XlException {
			if (m_DocumentGraphXInterval != null) {
				return new Double(m_DocumentGraphXInterval);
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphXInterval");
			}
		}

		public void setDocumentGraphXInterval(Double documentGraphXInterval) {
			m_DocumentGraphXInterval = documentGraphXInterval.toString();
		}

		public void resetDocumentGraphXInterval() {
			m_DocumentGraphXInterval = null;
		}

		public boolean isNullDocumentGraphXMaxValue() {
			return (m_DocumentGraphXMaxValue == null);
		}

		/**
		 * No check ties this to the minimum; a maximum below the minimum is returned unchanged.
		 */
		public Double getDocumentGraphXMaxValue() throws XlException {
			if (m_DocumentGraphXMaxValue != null) {
				return new Double(m_DocumentGraphXMaxValue);
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphXMaxValue");
			}
		}

		public void setDocumentGraphXMaxValue(Double documentGraphXMaxValue) {
			m_DocumentGraphXMaxValue = documentGraphXMaxValue.toString();
		}

		public void resetDocumentGraphXMaxValue() {
			m_DocumentGraphXMaxValue = null;
		}

		public boolean isNullDocumentGraphXMinValue() {
			return (m_DocumentGraphXMinValue == null);
		}

		public Double getDocumentGraphXMinValue() throws XlException {
			if (m_DocumentGraphXMinValue != null) {
				return new Double(m_DocumentGraphXMinValue);
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphXMinValue");
			}
		}

		public void setDocumentGraphXMinValue(Double documentGraphXMinValue) {
			m_DocumentGraphXMinValue = documentGraphXMinValue.toString();
		}

		public void resetDocumentGraphXMinValue() {
			m_DocumentGraphXMinValue = null;
		}

		public boolean isNullDocumentGraphYAxisName() {
			return (m_DocumentGraphYAxisName == null);
		}

		public String getDocumentGraphYAxisName() throws XlException {
			if (m_DocumentGraphYAxisName != null) {
				return m_DocumentGraphYAxisName;
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphYAxisName");
			}
		}

		public void setDocumentGraphYAxisName(String documentGraphYAxisName) {
			m_DocumentGraphYAxisName = documentGraphYAxisName;
		}

		public void resetDocumentGraphYAxisName() {
			m_DocumentGraphYAxisName = null;
		}
	}

	/**
	 * Holds one series: its display settings as text and its points in document order. The reply
	 * calls its unpack once per child of a DocumentGraphSeries wrapper.
	 */
	public class DocumentGraphSeries implements Serializable {

		/**
		 * Created once per series and refilled in place by unpack; getDocumentGraphPoints returns
		 * this same list.
		 */
		private ArrayList<DocumentGraphPoint> m_DocumentGraphPoints;

		private String m_DocumentGraphSeriesColor;

		private String m_DocumentGraphSeriesFontStyle;

		private String m_DocumentGraphSeriesGradientColor;

		private String m_DocumentGraphSeriesName;

		private String m_DocumentGraphSeriesShortName;

		private String m_DocumentGraphSeriesType;

		private String m_DocumentGraphSeriesValueDecimalCount;

		private String m_DocumentGraphSeriesValuePrefix;

		private String m_DocumentGraphSeriesValueSuffix;

		/**
		 * Only the points list is non-null after construction; all text fields start null.
		 */
		public DocumentGraphSeries() {
			// Ini the object.
			m_DocumentGraphPoints = new ArrayList<DocumentGraphPoint>();

			m_DocumentGraphSeriesColor = null;

			m_DocumentGraphSeriesFontStyle = null;

			m_DocumentGraphSeriesGradientColor = null;

			m_DocumentGraphSeriesName = null;

			m_DocumentGraphSeriesShortName = null;

			m_DocumentGraphSeriesType = null;

			m_DocumentGraphSeriesValueDecimalCount = null;

			m_DocumentGraphSeriesValuePrefix = null;

			m_DocumentGraphSeriesValueSuffix = null;
		}

		/**
		 * Clearing the list instead of replacing it keeps earlier references from
		 * getDocumentGraphPoints pointing at the live, now empty, list.
		 */
		public void reset() {
			m_DocumentGraphPoints.clear();

			m_DocumentGraphSeriesColor = null;

			m_DocumentGraphSeriesFontStyle = null;

			m_DocumentGraphSeriesGradientColor = null;

			m_DocumentGraphSeriesName = null;

			m_DocumentGraphSeriesShortName = null;

			m_DocumentGraphSeriesType = null;

			m_DocumentGraphSeriesValueDecimalCount = null;

			m_DocumentGraphSeriesValuePrefix = null;

			m_DocumentGraphSeriesValueSuffix = null;
		}

		/**
		 * Because reset runs first, unpacking into a reused series discards its old points and
		 * settings.
		 */
		public void unpack(XmlPullParser xpp) throws XlException {
			try {
				// Reset the object.
				reset();

				for (int iEvent = xpp.next(); (iEvent != XmlPullParser.END_DOCUMENT)
						&& (iEvent != XmlPullParser.END_TAG); iEvent = xpp
						.next()) {
					if (iEvent == XmlPullParser.START_TAG) {
						String sElementName = xpp.getName();

						if (sElementName.equals("DocumentGraphPoints")) {
							// Mirrors the reply's series loop: every child start tag inside
							// DocumentGraphPoints becomes a point regardless of its name, and the
							// loop ends at the wrapper's end tag. Two DocumentGraphPoints wrappers
							// in one series append to the same list, since reset runs only once
							// per series unpack.
							for (int iEvent2 = xpp.next(); (iEvent2 != XmlPullParser.END_DOCUMENT)
									&& (iEvent2 != XmlPullParser.END_TAG); iEvent2 = xpp
									.next()) {
								if (iEvent2 == XmlPullParser.START_TAG) {
									// Created through the enclosing reply instance, not the
									// series, since the point class is a member of the reply.
									DocumentGraphPoint documentGraphPoint = new DocumentGraphPoint();

									documentGraphPoint.unpack(xpp);

									m_DocumentGraphPoints
											.add(documentGraphPoint);
								}
							}
						} else if (sElementName.equals("DocumentGraphSeriesColor")) {
							m_DocumentGraphSeriesColor = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName
								.equals("DocumentGraphSeriesFontStyle")) {
							m_DocumentGraphSeriesFontStyle = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName
								.equals("DocumentGraphSeriesGradientColor")) {
							m_DocumentGraphSeriesGradientColor = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName.equals("DocumentGraphSeriesName")) {
							m_DocumentGraphSeriesName = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName
								.equals("DocumentGraphSeriesShortName")) {
							m_DocumentGraphSeriesShortName = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName.equals("DocumentGraphSeriesType")) {
							m_DocumentGraphSeriesType = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName
								.equals("DocumentGraphSeriesValueDecimalCount")) {
							m_DocumentGraphSeriesValueDecimalCount = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName
								.equals("DocumentGraphSeriesValuePrefix")) {
							m_DocumentGraphSeriesValuePrefix = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName
								.equals("DocumentGraphSeriesValueSuffix")) {
							m_DocumentGraphSeriesValueSuffix = XlSerializationSupport
									.unpackAttribute(xpp);
						} else {
							// Skip node and subnodes.
							XlSerializationSupport.cleanupNode(xpp);
						}
					}
				}
			} catch (Exception ex) {
				// Wraps failures from this series or its points as UnpackingFailed; the reply's
				// catch wraps this once more.
				throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
			}
		}

		/**
		 * Returns the live list, not a copy.
		 */
		public ArrayList<DocumentGraphPoint> getDocumentGraphPoints() {
			return m_DocumentGraphPoints;
		}

		public boolean isNullDocumentGraphSeriesColor() {
			return (m_DocumentGraphSeriesColor == null);
		}

		/**
		 * Parsed as a Long; "16711680" parses, while text such as "1.5" or one with a leading "#"
		 * throws NumberFormatException at read time.
		 */
		public Long getDocumentGraphSeriesColor() throws XlException {
			if (m_DocumentGraphSeriesColor != null) {
				return new Long(m_DocumentGraphSeriesColor);
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphSeriesColor");
			}
		}

		/**
		 * Long.toString gives plain decimal digits, e.g. 255 becomes "255", which the getter reads
		 * back as 255.
		 */
		public void setDocumentGraphSeriesColor(Long documentGraphSeriesColor) {
			m_DocumentGraphSeriesColor = documentGraphSeriesColor.toString();
		}

		public void resetDocumentGraphSeriesColor() {
			m_DocumentGraphSeriesColor = null;
		}

		public boolean isNullDocumentGraphSeriesFontStyle() {
			return (m_DocumentGraphSeriesFontStyle == null);
		}

		/**
		 * The stored text is handed to DocumentGraphSeriesFontStyle.fromString on each call; what
		 * comes back for unknown text depends on that type.
		 */
		public DocumentGraphSeriesFontStyle getDocumentGraphSeriesFontStyle()
				throws XlException {
			if (m_DocumentGraphSeriesFontStyle != null) {
				return DocumentGraphSeriesFontStyle
						.fromString(m_DocumentGraphSeriesFontStyle);
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphSeriesFontStyle");
			}
		}

		/**
		 * Stores the text form of getValue(), so setting and then getting round-trips only if
		 * fromString accepts the form getValue produces.
		 */
		public void setDocumentGraphSeriesFontStyle(
				DocumentGraphSeriesFontStyle documentGraphSeriesFontStyle) {
			m_DocumentGraphSeriesFontStyle = documentGraphSeriesFontStyle
					.getValue().toString();
		}

		public void resetDocumentGraphSeriesFontStyle() {
			m_DocumentGraphSeriesFontStyle = null;
		}

		public boolean isNullDocumentGraphSeriesGradientColor() {
			return (m_DocumentGraphSeriesGradientColor == null);
		}

		/**
		 * Same Long parsing as the series color.
		 */
		public Long getDocumentGraphSeriesGradientColor() throws XlException {
			if (m_DocumentGraphSeriesGradientColor != null) {
				return new Long(m_DocumentGraphSeriesGradientColor);
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphSeriesGradientColor");
			}
		}

		public void setDocumentGraphSeriesGradientColor(
				Long documentGraphSeriesGradientColor) {
			m_DocumentGraphSeriesGradientColor = documentGraphSeriesGradientColor
					.toString();
		}

		public void resetDocumentGraphSeriesGradientColor() {
			m_DocumentGraphSeriesGradientColor = null;
		}

		public boolean isNullDocumentGraphSeriesName() {
			return (m_DocumentGraphSeriesName == null);
		}

		public String getDocumentGraphSeriesName() throws XlException {
			if (m_DocumentGraphSeriesName != null) {
				return m_DocumentGraphSeriesName;
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphSeriesName");
			}
		}

		public void setDocumentGraphSeriesName(String documentGraphSeriesName) {
			m_DocumentGraphSeriesName = documentGraphSeriesName;
		}

		public void resetDocumentGraphSeriesName() {
			m_DocumentGraphSeriesName = null;
		}

		public boolean isNullDocumentGraphSeriesShortName() {
			return (m_DocumentGraphSeriesShortName == null);
		}

		public String getDocumentGraphSeriesShortName() throws XlException {
			if (m_DocumentGraphSeriesShortName != null) {
				return m_DocumentGraphSeriesShortName;
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphSeriesShortName");
			}
		}

		public void setDocumentGraphSeriesShortName(
				String documentGraphSeriesShortName) {
			m_DocumentGraphSeriesShortName = documentGraphSeriesShortName;
		}

		public void resetDocumentGraphSeriesShortName() {
			m_DocumentGraphSeriesShortName = null;
		}

		public boolean isNullDocumentGraphSeriesType() {
			return (m_DocumentGraphSeriesType == null);
		}

		/**
		 * As with the font style, fromString runs on every read rather than once during unpack.
		 */
		public DocumentGraphSeriesType getDocumentGraphSeriesType()
				throws XlException {
			if (m_DocumentGraphSeriesType != null) {
				return DocumentGraphSeriesType
						.fromString(m_DocumentGraphSeriesType);
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphSeriesType");
			}
		}

		/**
		 * getValue().toString() runs before the assignment, so a null argument throws
		 * NullPointerException and leaves the old value in place.
		 */
		public void setDocumentGraphSeriesType(
				DocumentGraphSeriesType documentGraphSeriesType) {
			m_DocumentGraphSeriesType = documentGraphSeriesType.getValue()
					.toString();
		}

		public void resetDocumentGraphSeriesType() {
			m_DocumentGraphSeriesType = null;
		}

		public boolean isNullDocumentGraphSeriesValueDecimalCount() {
			return (m_DocumentGraphSeriesValueDecimalCount == null);
		}

		/**
		 * Read as a Long, so "2" gives 2 and "2.0" throws NumberFormatException; nothing here
		 * keeps the count non-negative.
		 */
		public Long getDocumentGraphSeriesValueDecimalCount()
				throws XlException {
			if (m_DocumentGraphSeriesValueDecimalCount != null) {
				return new Long(m_DocumentGraphSeriesValueDecimalCount);
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphSeriesValueDecimalCount");
			}
		}

		public void setDocumentGraphSeriesValueDecimalCount(
				Long documentGraphSeriesValueDecimalCount) {
			m_DocumentGraphSeriesValueDecimalCount = documentGraphSeriesValueDecimalCount
					.toString();
		}

		public void resetDocumentGraphSeriesValueDecimalCount() {
			m_DocumentGraphSeriesValueDecimalCount = null;
		}

		public boolean isNullDocumentGraphSeriesValuePrefix() {
			return (m_DocumentGraphSeriesValuePrefix == null);
		}

		public String getDocumentGraphSeriesValuePrefix() throws XlException {
			if (m_DocumentGraphSeriesValuePrefix != null) {
				return m_DocumentGraphSeriesValuePrefix;
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphSeriesValuePrefix");
			}
		}

		public void setDocumentGraphSeriesValuePrefix(
				String documentGraphSeriesValuePrefix) {
			m_DocumentGraphSeriesValuePrefix = documentGraphSeriesValuePrefix;
		}

		public void resetDocumentGraphSeriesValuePrefix() {
			m_DocumentGraphSeriesValuePrefix = null;
		}

		public boolean isNullDocumentGraphSeriesValueSuffix() {
			return (m_DocumentGraphSeriesValueSuffix == null);
		}

		public String getDocumentGraphSeriesValueSuffix() throws XlException {
			if (m_DocumentGraphSeriesValueSuffix != null) {
				return m_DocumentGraphSeriesValueSuffix;
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphSeriesValueSuffix");
			}
		}

		public void setDocumentGraphSeriesValueSuffix(
				String documentGraphSeriesValueSuffix) {
			m_DocumentGraphSeriesValueSuffix = documentGraphSeriesValueSuffix;
		}

		public void resetDocumentGraphSeriesValueSuffix() {
			m_DocumentGraphSeriesValueSuffix = null;
		}
	}

	/**
	 * Holds one point: a color, X and Y names, short names and numeric values, all kept as text
	 * until read. Created only inside DocumentGraphSeries.unpack.
	 */
	public class DocumentGraphPoint implements Serializable {

		private String m_DocumentGraphPointColor;

		private String m_DocumentGraphPointXName;

		private String m_DocumentGraphPointXShortName;

		private String m_DocumentGraphPointXValue;

		private String m_DocumentGraphPointYName;

		private String m_DocumentGraphPointYShortName;

		private String m_DocumentGraphPointYValue;

		/**
		 * Every field starts null, matching the state reset produces.
		 */
		public DocumentGraphPoint() {
			m_DocumentGraphPointColor = null;

			m_DocumentGraphPointXName = null;

			m_DocumentGraphPointXShortName = null;

			m_DocumentGraphPointXValue = null;

			m_DocumentGraphPointYName = null;

			m_DocumentGraphPointYShortName = null;

			m_DocumentGraphPointYValue = null;
		}

		public void reset() {
			m_DocumentGraphPointColor = null;

			m_DocumentGraphPointXName = null;

			m_DocumentGraphPointXShortName = null;

			m_DocumentGraphPointXValue = null;

			m_DocumentGraphPointYName = null;

			m_DocumentGraphPointYShortName = null;

			m_DocumentGraphPointYValue = null;
		}

		/**
		 * Has no nested lists, so each recognized child maps to one field; a point element with no
		 * children leaves all seven fields null and is still added to its series.
		 */
		public void unpack(XmlPullParser xpp) throws XlException {
			try {
				// Reset the object.
				reset();

				for (int iEvent = xpp.next(); (iEvent != XmlPullParser.END_DOCUMENT)
						&& (iEvent != XmlPullParser.END_TAG); iEvent = xpp
						.next()) {
					if (iEvent == XmlPullParser.START_TAG) {
						String sElementName = xpp.getName();

						// The seven names are matched exactly; anything else, including a
						// differently cased name, is skipped together with its subtree.
						if (sElementName.equals("DocumentGraphPointColor")) {
							m_DocumentGraphPointColor = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName
								.equals("DocumentGraphPointXName")) {
							m_DocumentGraphPointXName = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName
								.equals("DocumentGraphPointXShortName")) {
							m_DocumentGraphPointXShortName = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName
								.equals("DocumentGraphPointXValue")) {
							m_DocumentGraphPointXValue = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName
								.equals("DocumentGraphPointYName")) {
							m_DocumentGraphPointYName = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName
								.equals("DocumentGraphPointYShortName")) {
							m_DocumentGraphPointYShortName = XlSerializationSupport
									.unpackAttribute(xpp);
						} else if (sElementName
								.equals("DocumentGraphPointYValue")) {
							m_DocumentGraphPointYValue = XlSerializationSupport
									.unpackAttribute(xpp);
						} else {
							// Skip node and subnodes.
							XlSerializationSupport.cleanupNode(xpp);
						}
					}
				}
			} catch (Exception ex) {
				// A failure here propagates through the series and the reply, each wrapping it
				// again, so the whole reply unpack fails rather than dropping just this point.
				throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
			}
		}

		public boolean isNullDocumentGraphPointColor() {
			return (m_DocumentGraphPointColor == null);
		}

		/**
		 * Parsed as a Long like the series color, on every call.
		 */
		public Long getDocumentGraphPointColor() throws XlException {
			if (m_DocumentGraphPointColor != null) {
				return new Long(m_DocumentGraphPointColor);
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphPointColor");
			}
		}

		public void setDocumentGraphPointColor(Long documentGraphPointColor) {
			m_DocumentGraphPointColor = documentGraphPointColor.toString();
		}

		public void resetDocumentGraphPointColor() {
			m_DocumentGraphPointColor = null;
		}

		public boolean isNullDocumentGraphPointXName() {
			return (m_DocumentGraphPointXName == null);
		}

		public String getDocumentGraphPointXName() throws XlException {
			if (m_DocumentGraphPointXName != null) {
				return m_DocumentGraphPointXName;
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphPointXName");
			}
		}

		public void setDocumentGraphPointXName(String documentGraphPointXName) {
			m_DocumentGraphPointXName = documentGraphPointXName;
		}

		public void resetDocumentGraphPointXName() {
			m_DocumentGraphPointXName = null;
		}

		public boolean isNullDocumentGraphPointXShortName() {
			return (m_DocumentGraphPointXShortName == null);
		}

		public String getDocumentGraphPointXShortName() throws XlException {
			if (m_DocumentGraphPointXShortName != null) {
				return m_DocumentGraphPointXShortName;
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphPointXShortName");
			}
		}

		public void setDocumentGraphPointXShortName(
				String documentGraphPointXShortName) {
			m_DocumentGraphPointXShortName = documentGraphPointXShortName;
		}

		public void resetDocumentGraphPointXShortName() {
			m_DocumentGraphPointXShortName = null;
		}

		public boolean isNullDocumentGraphPointXValue() {
			return (m_DocumentGraphPointXValue == null);
		}

		/**
		 * Parsed as a Double on each read, so "3" gives 3.0; a missing value throws ElementIsNull,
		 * so callers should test isNullDocumentGraphPointXValue first.
		 */
		public Double getDocumentGraphPointXValue() throws XlException {
			if (m_DocumentGraphPointXValue != null) {
				return new Double(m_DocumentGraphPointXValue);
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphPointXValue");
			}
		}

		/**
		 * Double.toString stores 0.1 as "0.1" and large values in exponent form, e.g. 1e10 as
		 * "1.0E10", which new Double reads back to the same value.
		 */
		public void setDocumentGraphPointXValue(Double documentGraphPointXValue) {
			m_DocumentGraphPointXValue = documentGraphPointXValue.toString();
		}

		public void resetDocumentGraphPointXValue() {
			m_DocumentGraphPointXValue = null;
		}

		public boolean isNullDocumentGraphPointYName() {
			return (m_DocumentGraphPointYName == null);
		}

		public String getDocumentGraphPointYName() throws XlException {
			if (m_DocumentGraphPointYName != null) {
				return m_DocumentGraphPointYName;
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphPointYName");
			}
		}

		public void setDocumentGraphPointYName(String documentGraphPointYName) {
			m_DocumentGraphPointYName = documentGraphPointYName;
		}

		public void resetDocumentGraphPointYName() {
			m_DocumentGraphPointYName = null;
		}

		public boolean isNullDocumentGraphPointYShortName() {
			return (m_DocumentGraphPointYShortName == null);
		}

		public String getDocumentGraphPointYShortName() throws XlException {
			if (m_DocumentGraphPointYShortName != null) {
				return m_DocumentGraphPointYShortName;
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphPointYShortName");
			}
		}

		public void setDocumentGraphPointYShortName(
				String documentGraphPointYShortName) {
			m_DocumentGraphPointYShortName = documentGraphPointYShortName;
		}

		public void resetDocumentGraphPointYShortName() {
			m_DocumentGraphPointYShortName = null;
		}

		public boolean isNullDocumentGraphPointYValue() {
			return (m_DocumentGraphPointYValue == null);
		}

		/**
		 * Same conversion as the X value, with its own ElementIsNull name.
		 */
		public Double getDocumentGraphPointYValue() throws XlException {
			if (m_DocumentGraphPointYValue != null) {
				return new Double(m_DocumentGraphPointYValue);
			} else {
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"DocumentGraphPointYValue");
			}
		}

		/**
		 * Round-trips like the X value; Double.NaN is stored as "NaN" and read back as NaN.
		 */
		public void setDocumentGraphPointYValue(Double documentGraphPointYValue) {
			m_DocumentGraphPointYValue = documentGraphPointYValue.toString();
		}

		/**
		 * Clears only the Y value; the point stays in its series' list and its other fields are
		 * untouched.
		 */
		public void resetDocumentGraphPointYValue() {
			m_DocumentGraphPointYValue = null;
		}
	}
}
