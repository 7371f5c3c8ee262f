/*
 * Builds a Parse request with three optional text fields and sends it through an XlConnection.
 * send creates an XlRequest from the stored connection, then posts this object with the
 * WebParserControl service path and the action "Parse". It wraps the returned parser in a
 * WebParserControl_ParseReply, whose constructor reads the reply at once. pack writes a Parse
 * element holding the three fields through packAttribute.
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

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 * Represents the Parse request sent to the web parser service.
 */
public class WebParserControl_ParseRequest implements IXlMessageRequest, Serializable {

    private String m_ApplicationCode = null;

    private String m_DeviceCode = null;

    private String m_TargetUrl = null;

	/**
	 * Because the field is transient, a deserialized request has no connection and send() fails
	 * until send(XlConnection) supplies one.
	 */
	transient private XlConnection m_Connection;		
	public WebParserControl_ParseReply send() throws XlException {
		// This check also covers a request built with a null connection.
		if (m_Connection == null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		XlRequest _request = m_Connection.createRequest();
		XmlPullParser _reader = _request.postServiceRequest(
		this,"/AppFx/WebParserControlMgr/AppFx.External.Mercury.WebParserControl","Parse");
		return new WebParserControl_ParseReply(_reader);
	}
	/**
	 * Stores the connection before sending, so later calls to send() reuse it.
	 */
	public WebParserControl_ParseReply send(XlConnection _connection) throws XlException {
		m_Connection = _connection;
		return send();
	}
	/**
	 * A null connection is accepted here and only fails when send() is called.
	 */
	public WebParserControl_ParseRequest(XlConnection _connection) {
		m_Connection = _connection;
	}

    public void reset() {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_TargetUrl = null;
    }

    /**
     * Null fields are passed to packAttribute as they are, so how an unset field is written
     * depends on that helper.
     */
    public void pack(XmlSerializer _writer) throws XlException {
        try {
			_writer.startTag("", "Parse");
 
		XlSerializationSupport.packAttribute(_writer, "ApplicationCode", m_ApplicationCode);
		 
		XlSerializationSupport.packAttribute(_writer, "DeviceCode", m_DeviceCode);
		 
		XlSerializationSupport.packAttribute(_writer, "TargetUrl", m_TargetUrl);
			
			_writer.endTag("", "Parse");
		}
		catch (Exception _ex) {
			// Any serializer or helper failure is rethrown as PackingFailed, which may leave the
			// Parse element unclosed in the output.
			throw new XlException(_ex, XlMessagingExceptions.PackingFailed);
		}
	}

	public boolean isNullApplicationCode() {
		return (m_ApplicationCode == null);
	}
		
	/**
	 * Throws rather than returning null, so callers should use isNullApplicationCode first.
	 */
	public String getApplicationCode() throws XlException {
		if (m_ApplicationCode==null) throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return m_ApplicationCode;
	}
		 
	public void setApplicationCode(String _param) {
		m_ApplicationCode = _param;
	}
	
	public void resetApplicationCode() {
		m_ApplicationCode = null;
	}

	public boolean isNullDeviceCode() {
		return (m_DeviceCode == null);
	}
		
	public String getDeviceCode() throws XlException {
		if (m_DeviceCode==null) throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		return m_DeviceCode;
	}
		 
	public void setDeviceCode(String _param) {
		m_DeviceCode = _param;
	}
	
	public void resetDeviceCode() {
		m_DeviceCode = null;
	}

	public boolean isNullTargetUrl() {
		return (m_TargetUrl == null);
	}
		
	public String getTargetUrl() throws XlException {
		if (m_TargetUrl==null) throw new XlException(XlGenericExceptions.ElementIsNull, "TargetUrl");
		return m_TargetUrl;
	}
		 
	public void setTargetUrl(String _param) {
		m_TargetUrl = _param;
	}
	
	public void resetTargetUrl() {
		m_TargetUrl = null;
	}

 
}
