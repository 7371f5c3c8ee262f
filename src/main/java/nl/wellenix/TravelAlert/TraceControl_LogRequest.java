/*
 * Builds a Log request carrying an application code, a device code and a list of trace records,
 * packs it as XML through an XmlSerializer, and posts it over a connection to the trace control
 * service, wrapping the answer in a TraceControl_LogReply. Scalar values are kept as strings until
 * packing, and getters throw ElementIsNull for unset values, so callers check isNull first. Traces
 * are added by creating inner Trace instances and putting them into the list from getTraces.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class TraceControl_LogRequest implements IXlMessageRequest, Serializable {

	/**
	 * Transient, so a deserialized request has no connection and send() throws
	 * NoConnectionAvailable until send(connection) supplies one.
	 */
	private transient XlConnection m_Connection;
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	/**
	 * Packed in list order; an empty list leaves the Traces element out entirely.
	 */
	private ArrayList<Trace> m_Traces = new ArrayList<Trace>();

	//
	// Sub-class that represents a Trace element
	//
	public class Trace implements Serializable {

		private String m_TraceCode = null;
		private String m_TraceSource = null;
		private String m_TraceText = null;
		/**
		 * Held as text in the pattern yyyy/MM/dd HH:mm:ss:SSS, with a colon before the
		 * milliseconds, and parsed only when read.
		 */
		private String m_TraceTimestamp = null;
		private String m_TraceType = null;

		public void reset() {
			m_TraceCode = null;
			m_TraceSource = null;
			m_TraceText = null;
			m_TraceTimestamp = null;
			m_TraceType = null;
		}


		/**
		 * Writes one element named by tag with the five values as attributes, passing unset values
		 * to packAttribute as null; any failure becomes PackingFailed.
		 */
		public void pack(XmlSerializer s, String tag) throws XlException {
			try {
				s.startTag("", tag);
				
				XlSerializationSupport.packAttribute(s, "TraceCode", m_TraceCode);
				XlSerializationSupport.packAttribute(s, "TraceSource", m_TraceSource);
				XlSerializationSupport.packAttribute(s, "TraceText", m_TraceText);
				XlSerializationSupport.packAttribute(s, "TraceTimestamp", m_TraceTimestamp);
				XlSerializationSupport.packAttribute(s, "TraceType", m_TraceType);
				
				s.endTag("", tag);
				return;
			}
			catch (Exception e) {
				throw new XlException(e, XlMessagingExceptions.PackingFailed);
			}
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
		 * Parses with the same pattern the setters write, so a time of 14:05:09.007 round-trips;
		 * text in another shape raises InvalidDateTimeValue carrying the stored string.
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
		 * For millis 7 the text ends in ":007"; the milliseconds held in value itself are ignored.
		 */
		public void setTraceTimestamp(Date value, int millis) {
			// The given millis form the milliseconds group, so the text has the same fields as the
			// single-argument setter produces.
			m_TraceTimestamp = (new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss")).format(value) + String.format(":%03d", millis);
		}

		public void resetTraceTimestamp() {
			m_TraceTimestamp = null;
		}

		public boolean isNullTraceType() {
			return (m_TraceType == null);
		}

		public TraceType getTraceType() throws XlException {
			if (m_TraceType == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "TraceType");

			return TraceType.fromString(m_TraceType);
		}

		/**
		 * Stores the decimal text of the type's code; a null value throws NullPointerException.
		 */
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
	public TraceControl_LogRequest(XlConnection connection) {
		m_Connection = connection;
		return;
	}

	//
	// Send the message
	//
	public TraceControl_LogReply send() throws XlException {
		// Posts this request to the trace control path under operation "Log" and builds the reply
		// from what postServiceRequest returns.
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		
		XlRequest requestInstance = m_Connection.createRequest();

		TraceControl_LogReply result = new TraceControl_LogReply
			(requestInstance.postServiceRequest(this, "/AppFx/TraceControlMgr/AppFx.Logging.Generic.TraceControl", "Log"));

		return result;
	}
	
	//
	// Send the request with a new connection
	//
	public TraceControl_LogReply send(XlConnection connection) throws XlException {
		// The given connection replaces the stored one, so later send() calls also use it.
		m_Connection = connection;
		return send();
	}

	//
	// Reset all data
	//
	public void reset() {
		// Clears the data but keeps the connection, so the same object can be refilled and sent
		// again.
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_Traces.clear();
		return;
	}


	@Override
	public void pack(XmlSerializer s) throws XlException {
		try {
			s.startTag("", "Log");

			XlSerializationSupport.packAttribute(s, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(s, "DeviceCode", m_DeviceCode);

			// Each trace is written as a child that is also named Traces, inside the Traces
			// wrapper.
			if (m_Traces.size() > 0) {
				s.startTag("", "Traces");
				for (Trace i : m_Traces)
					i.pack(s, "Traces");
				s.endTag("", "Traces");
			}

			s.endTag("", "Log");
			return;
		}
		catch (Exception e) {
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}

	public boolean isNullApplicationCode() {
		return (m_ApplicationCode == null);
	}

	public String getApplicationCode() throws XlException {
		if (m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");

		return m_ApplicationCode;
	}

	public void setApplicationCode(String value) {
		m_ApplicationCode = value;
	}

	public void resetApplicationCode() {
		m_ApplicationCode = null;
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

	/**
	 * Returns the live list, so adding or removing Trace objects here changes what pack writes; a
	 * Trace is created with request.new Trace().
	 */
	public ArrayList<Trace> getTraces() {
		return m_Traces;
	}



}
