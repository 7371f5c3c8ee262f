/*
 * Reads the reply to a trace query from an XmlPullParser into a list of TraceInfo records, one per
 * child of the Traces element. The constructor unpacks at once; unpack resets first and then walks
 * sibling elements, descending only into Traces and handing any other element to cleanupNode. Each
 * TraceInfo keeps its six values as strings, with getters that throw ElementIsNull when a value is
 * absent and convert timestamps and types on demand.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

//
// Class definition
//
public class TraceControl_QueryTracesReply implements Serializable {

	/**
	 * Filled only by unpack, in document order; stays empty when the reply has no Traces element.
	 */
	private ArrayList<TraceInfo> m_Traces = new ArrayList<TraceInfo>();

	//
	// Sub-class that represents a TraceInfo element
	//
	public class TraceInfo implements Serializable {

		private String m_DeviceCode = null;
		private String m_TraceCode = null;
		private String m_TraceSource = null;
		private String m_TraceText = null;
		private String m_TraceTimestamp = null;
		private String m_TraceType = null;

		public void reset() {
			m_DeviceCode = null;
			m_TraceCode = null;
			m_TraceSource = null;
			m_TraceText = null;
			m_TraceTimestamp = null;
			m_TraceType = null;
		}


		/**
		 * Expects the parser on this record's start tag and reads its children until the next
		 * END_TAG or END_DOCUMENT that next() yields, so each child handler must leave the parser
		 * on its own end tag or the loop stops early.
		 */
		public void unpack(XmlPullParser parser) throws XlException {
			try {
				// Clearing first keeps values from an earlier unpack from surviving when a child
				// is absent.
				reset();
				
				int eventType = parser.next();
				while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
					if (eventType == XmlPullParser.START_TAG) {
						String tag = parser.getName();
						if (tag.equals("DeviceCode")) {
							m_DeviceCode = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tag.equals("TraceCode")) {
							m_TraceCode = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tag.equals("TraceSource")) {
							m_TraceSource = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tag.equals("TraceText")) {
							m_TraceText = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tag.equals("TraceTimestamp")) {
							m_TraceTimestamp = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tag.equals("TraceType")) {
							m_TraceType = XlSerializationSupport.unpackAttribute(parser);
						}
						else {
							// Children with other names are passed to cleanupNode instead of being
							// stored.
							XlSerializationSupport.cleanupNode(parser);
						}
					}
					eventType = parser.next();
				}
				return;
			}
			catch (Exception e) {
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}

		public boolean isNullDeviceCode() {
			return (m_DeviceCode == null);
		}

		public String getDeviceCode() throws XlException {
			if (m_DeviceCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");

			return m_DeviceCode;
		}

		public void setDeviceCode(String value) {
			m_DeviceCode = value;
		}

		public void resetDeviceCode() {
			m_DeviceCode = null;
		}

		public boolean isNullTraceCode() {
			return (m_TraceCode == null);
		}

		public String getTraceCode() throws XlException {
			if (m_TraceCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "TraceCode");

			return m_TraceCode;
		}

		public void setTraceCode(String value) {
			m_TraceCode = value;
		}

		public void resetTraceCode() {
			m_TraceCode = null;
		}

		public boolean isNullTraceSource() {
			return (m_TraceSource == null);
		}

		public String getTraceSource() throws XlException {
			if (m_TraceSource == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "TraceSource");

			return m_TraceSource;
		}

		public void setTraceSource(String value) {
			m_TraceSource = value;
		}

		public void resetTraceSource() {
			m_TraceSource = null;
		}

		public boolean isNullTraceText() {
			return (m_TraceText == null);
		}

		public String getTraceText() throws XlException {
			if (m_TraceText == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "TraceText");

			return m_TraceText;
		}

		public void setTraceText(String value) {
			m_TraceText = value;
		}

		public void resetTraceText() {
			m_TraceText = null;
		}

		public boolean isNullTraceTimestamp() {
			return (m_TraceTimestamp == null);
		}

		/**
		 * Expects yyyy/MM/dd HH:mm:ss:SSS text; a stored value in any other shape raises
		 * InvalidDateTimeValue with that string attached.
		 */
		public Date getTraceTimestamp() throws XlException {
			if (m_TraceTimestamp == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "TraceTimestamp");

			try {
				return (new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS")).parse(m_TraceTimestamp);
			}
			catch (Exception e) {
				throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_TraceTimestamp);
			}
		}

		public void setTraceTimestamp(Date value) {
			m_TraceTimestamp = (new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS")).format(value);
		}

		/**
		 * Takes the milliseconds from millis, not from value, so millis 42 gives text ending in
		 * ":042".
		 */
		public void setTraceTimestamp(Date value, int millis) {
			m_TraceTimestamp = (new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss")).format(value) + String.format(":%03d", millis);
		}

		public void resetTraceTimestamp() {
			m_TraceTimestamp = null;
		}

		public boolean isNullTraceType() {
			return (m_TraceType == null);
		}

		/**
		 * The stored decimal code text is handed to TraceType.fromString for conversion.
		 */
		public TraceType getTraceType() throws XlException {
			if (m_TraceType == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "TraceType");

			return TraceType.fromString(m_TraceType);
		}

		public void setTraceType(TraceType value) {
			m_TraceType = value.getValue().toString();
		}

		public void resetTraceType() {
			m_TraceType = null;
		}



	}

	//
	// Constructor
	//
	public TraceControl_QueryTracesReply(XmlPullParser parser) throws XlException {
		unpack(parser);
		return;
	}

	//
	// Reset all data
	//
	public void reset() {
		m_Traces.clear();
		return;
	}


	/**
	 * Each start tag directly under Traces becomes a TraceInfo whatever its name; the inner loop
	 * stops at the Traces end tag and the outer loop then moves on to the next sibling.
	 */
	public void unpack(XmlPullParser parser) throws XlException {
		try {
			// Without this reset a second unpack would append to the traces from the first.
			reset();
			
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String tag = parser.getName();
					if (tag.equals("Traces")) {
						int eventType2 = parser.next();
						while (eventType2 != XmlPullParser.END_DOCUMENT && eventType2 != XmlPullParser.END_TAG) {
							if (eventType2 == XmlPullParser.START_TAG) {
								// TraceInfo is an inner class, so each record is created through
								// this reply instance.
								TraceInfo temp = new TraceInfo();
								temp.unpack(parser);
								m_Traces.add(temp);
							}
							eventType2 = parser.next();
						}
					}
					else {
						XlSerializationSupport.cleanupNode(parser);
					}
				}
				eventType = parser.next();
			}
			return;
		}
		catch (Exception e) {
			// Any parser or nested XlException is wrapped as UnpackingFailed, so callers see one
			// failure kind.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	/**
	 * Returns the live list, not a copy; changes by the caller persist until the next unpack
	 * clears it.
	 */
	public ArrayList<TraceInfo> getTraces() {
		return m_Traces;
	}



}
