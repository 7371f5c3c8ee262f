/*
 * Holds one trace entry: its source, text, type, an optional code and the creation time in
 * milliseconds.
 */
package nl.wellenix.android.map;

import java.util.Date;

import nl.wellenix.TravelAlert.TraceType;

/**
 * Class representing a trace that can be send to the logging in webservice.
 * 
 *
 */
public final class MapTrace {
	/**
	 * Stays null when the three-argument constructor is used.
	 */
	private String m_Code;
	private String m_Source;
	private String m_Text;
	private TraceType m_Type;
	private long m_Timestamp;
	
	protected MapTrace(String source, String text, TraceType type){
		m_Source = source;
		m_Text = text;
		m_Type = type;
		// Taken once here, so getTimestamp reports when the trace was created and not when it is
		// read.
		m_Timestamp = new Date().getTime();
	}

	protected MapTrace(String code, String source, String text, TraceType type) {
		this(source, text, type);
		m_Code = code;
	}

	protected String getTraceCode() { return m_Code; }
	protected String getTraceSource() { return m_Source; }
	protected String getTraceText() { return m_Text; }
	protected TraceType getTraceType() { return m_Type; }
	protected long getTimestamp() {return m_Timestamp; }
}
