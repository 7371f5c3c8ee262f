/*
 * Builds a QueryPoiTypes request whose only payload is an optional application code. pack writes
 * that code as XML, and send posts it over an XlConnection and wraps the answer in a
 * PoiControl_QueryPoiTypesReply. The connection comes from the constructor or from
 * send(XlConnection). It is transient, so it is lost when the request goes through Java
 * serialization.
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

public class PoiControl_QueryPoiTypesRequest implements IXlMessageRequest, Serializable {
	private String m_ApplicationCode = null;
	
	//! Connection used for communication
	private transient XlConnection m_Connection;
	
	public PoiControl_QueryPoiTypesRequest(XlConnection a_Connection) {
		m_Connection = a_Connection;
	}

	public PoiControl_QueryPoiTypesReply send() throws XlException {
		// Checked before createRequest, so a missing connection (including one lost by
		// deserialization) fails as NoConnectionAvailable rather than as a NullPointerException.
		if (m_Connection == null) {
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		XlRequest v_Request = m_Connection.createRequest();
		return new PoiControl_QueryPoiTypesReply(v_Request.postServiceRequest(this, "/AppFx/PoiControlMgr/AppFx.Geographic.Generic.PoiControl", "QueryPoiTypes"));
	}

	public PoiControl_QueryPoiTypesReply send(XlConnection a_Connection) throws XlException {
		// The given connection is kept, so later calls to send() reuse it; passing null makes the
		// check in send() throw.
		m_Connection = a_Connection;
		return send();
	}

	public void reset() {
		m_ApplicationCode = null;
	}

	@Override
	public void pack(XmlSerializer a_Serializer) throws XlException {
		try {
			a_Serializer.startTag("", "QueryPoiTypes");
			XlSerializationSupport.packAttribute(a_Serializer, "ApplicationCode", m_ApplicationCode);
			a_Serializer.endTag("", "QueryPoiTypes");
		}
		catch (Exception e) {
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}

	public boolean isNullApplicationCode() {
		return (m_ApplicationCode == null);
	}

	/**
	 * An unset value raises ElementIsNull naming the field instead of returning null; call
	 * isNullApplicationCode first to test for it.
	 */
	public String getApplicationCode() throws XlException {
		if (m_ApplicationCode != null) {
			return m_ApplicationCode;
		}
		throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
	}

	public void setApplicationCode(String a_Param) {
		m_ApplicationCode = a_Param;
	}

	public void resetApplicationCode() {
		m_ApplicationCode = null;
	}
}
