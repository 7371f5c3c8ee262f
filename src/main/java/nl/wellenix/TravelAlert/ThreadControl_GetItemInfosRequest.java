/*
 * Builds and sends a GetItemInfos request for one thread's items within a numbered range. Fields
 * are kept as strings, and numeric ones are converted on set and on get. send posts the object
 * through the stored connection, and the service calls pack to write the fields as one XML
 * element. The reply's parser is handed straight to ThreadControl_GetItemInfosReply. Because the
 * connection is transient, a deserialized request must be given a connection through
 * send(connection) before it can be sent.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class ThreadControl_GetItemInfosRequest implements IXlMessageRequest, Serializable {
	/**
	 * The connection is not serialized. After deserialization it is null, and send() fails with
	 * NoConnectionAvailable.
	 */
	private transient XlConnection m_Connection=null;
	private String m_ApplicationCode=null;
	private String m_DeviceCode=null;
	private String m_OrganisationCode=null;
	private String m_ThreadId=null;
	private String m_ThreadItemNumberFrom=null;
	private String m_ThreadItemNumberTo=null;


	public ThreadControl_GetItemInfosRequest(XlConnection connection) {this.m_Connection=connection;}

	/**
	 * Creates a fresh XlRequest for each call and posts this object under the service path and the
	 * operation name "GetItemInfos". The reply's constructor parses the returned stream, so a
	 * parse failure is thrown from this call.
	 */
	public ThreadControl_GetItemInfosReply send() throws XlException {
		if(m_Connection==null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		XlRequest request = m_Connection.createRequest();
		ThreadControl_GetItemInfosReply reply=new ThreadControl_GetItemInfosReply(request.postServiceRequest(this, "/ErpFx/ThreadControlMgr/ErpFx.Document.Generic.ThreadControl", "GetItemInfos"));
		return reply;
	}

	/**
	 * The given connection replaces the stored one and remains in use for later calls to send().
	 */
	public ThreadControl_GetItemInfosReply send(XlConnection connection) throws XlException {
		m_Connection=connection;
		return send();
	}

	/**
	 * Clears every message field but keeps the connection, so the request can be refilled and sent
	 * again.
	 */
	public void reset() {
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_OrganisationCode = null;
		m_ThreadId = null;
		m_ThreadItemNumberFrom = null;
		m_ThreadItemNumberTo = null;
	}

	/**
	 * Writes one GetItemInfos element with the six fields in a fixed order; this order does not
	 * depend on which fields are set. Writer errors are rethrown as PackingFailed.
	 */
	public void pack(XmlSerializer writer) throws XlException {
		try {
			writer.startTag("", "GetItemInfos");
			XlSerializationSupport.packAttribute(writer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(writer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(writer, "OrganisationCode", m_OrganisationCode);
			XlSerializationSupport.packAttribute(writer, "ThreadId", m_ThreadId);
			XlSerializationSupport.packAttribute(writer, "ThreadItemNumberFrom", m_ThreadItemNumberFrom);
			XlSerializationSupport.packAttribute(writer, "ThreadItemNumberTo", m_ThreadItemNumberTo);
			writer.endTag("", "GetItemInfos"); 
		} catch (Exception ex) {throw new XlException(ex, XlMessagingExceptions.PackingFailed);}
	}

	public boolean isNullApplicationCode() {
		return m_ApplicationCode==null;
	}

	public String getApplicationCode() throws XlException {
		if(m_ApplicationCode==null) throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return m_ApplicationCode;
	}

	public void setApplicationCode(String value) {m_ApplicationCode=value;}

	public void resetApplicationCode() {m_ApplicationCode=null;}

	public boolean isNullDeviceCode() {
		return m_DeviceCode==null;
	}

	public String getDeviceCode() throws XlException {
		if(m_DeviceCode==null) throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		return m_DeviceCode;
	}

	public void setDeviceCode(String value) {m_DeviceCode=value;}

	public void resetDeviceCode() {m_DeviceCode=null;}

	public boolean isNullOrganisationCode() {
		return m_OrganisationCode==null;
	}

	public String getOrganisationCode() throws XlException {
		if(m_OrganisationCode==null) throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		return m_OrganisationCode;
	}

	public void setOrganisationCode(String value) {m_OrganisationCode=value;}

	public void resetOrganisationCode() {m_OrganisationCode=null;}

	public boolean isNullThreadId() {
		return m_ThreadId==null;
	}

	public String getThreadId() throws XlException {
		if(m_ThreadId==null) throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadId");
		return m_ThreadId;
	}

	public void setThreadId(String value) {m_ThreadId=value;}

	public void resetThreadId() {m_ThreadId=null;}

	public boolean isNullThreadItemNumberFrom() {
		return m_ThreadItemNumberFrom==null;
	}

	/**
	 * Stored text is produced by setThreadItemNumberFrom, which calls Long.toString, so it always
	 * parses unless the field was set some other way. A null argument to that setter throws
	 * NullPointerException before anything is stored.
	 */
	public Long getThreadItemNumberFrom() throws XlException {
		if(m_ThreadItemNumberFrom==null) throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadItemNumberFrom");
		return new Long(m_ThreadItemNumberFrom);
	}

	public void setThreadItemNumberFrom(Long value) {m_ThreadItemNumberFrom=value.toString();}

	public void resetThreadItemNumberFrom() {m_ThreadItemNumberFrom=null;}

	public boolean isNullThreadItemNumberTo() {
		return m_ThreadItemNumberTo==null;
	}

	public Long getThreadItemNumberTo() throws XlException {
		if(m_ThreadItemNumberTo==null) throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadItemNumberTo");
		return new Long(m_ThreadItemNumberTo);
	}

	/**
	 * As with the From bound, a value of 42 is stored as "42" and read back as 42.
	 */
	public void setThreadItemNumberTo(Long value) {m_ThreadItemNumberTo=value.toString();}

	public void resetThreadItemNumberTo() {m_ThreadItemNumberTo=null;}

}
