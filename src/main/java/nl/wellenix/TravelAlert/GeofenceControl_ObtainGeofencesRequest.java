/*
 * Builds the ObtainGeofences request: callers set ApplicationCode and DeviceCode, then send posts
 * the request through an XlConnection and parses the answer into a
 * GeofenceControl_ObtainGeofencesReply. pack writes the two codes inside an ObtainGeofences
 * element, and any serializer exception becomes an XlException with PackingFailed.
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

public class GeofenceControl_ObtainGeofencesRequest implements IXlMessageRequest, Serializable {
	private String m_ApplicationCode;
	private String m_DeviceCode;
	/**
	 * Transient, so it is not serialized: after deserialization it is null and send() throws
	 * NoConnectionAvailable until send(connection) supplies one.
	 */
	transient private XlConnection m_Connection;

	public GeofenceControl_ObtainGeofencesRequest(XlConnection connection) {
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_Connection = connection;
	}

	/**
	 * Creates a fresh XlRequest from the connection on each call and hands the result of
	 * postServiceRequest, addressed by service path and operation name, straight to the reply
	 * constructor, which parses it before returning.
	 */
	public GeofenceControl_ObtainGeofencesReply send() throws XlException {
		XlRequest request;

		if (m_Connection == null) {
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		request = m_Connection.createRequest();
		return (new GeofenceControl_ObtainGeofencesReply(request.postServiceRequest(this,
				"/AppFx/GeofenceControlMgr/AppFx.Geographic.Generic.GeofenceControl",
				"ObtainGeofences")));
	}

	public GeofenceControl_ObtainGeofencesReply send(XlConnection connection) throws XlException {
		// Replaces the stored connection, so later no-argument send() calls reuse it.
		m_Connection = connection;
		return (send());
	}

	/**
	 * Clears only the two codes; the connection is kept.
	 */
	public void reset() {
		m_ApplicationCode = null;
		m_DeviceCode = null;
	}

	public void pack(XmlSerializer serializer) throws XlException {
		try {
			serializer.startTag("", "ObtainGeofences");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			serializer.endTag("", "ObtainGeofences");
		} catch (Exception ex) {
			throw new XlException(ex, XlMessagingExceptions.PackingFailed);
		}
	}

	public boolean isNullApplicationCode() {
		return (m_ApplicationCode == null);
	}
	public String getApplicationCode() throws XlException {
		if (m_ApplicationCode == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		}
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
		if (m_DeviceCode == null) {
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		}
		return m_DeviceCode;
	}
	public void setDeviceCode(String value) {
		m_DeviceCode = value;
	}
	public void resetDeviceCode() {
		m_DeviceCode = null;
	}
}
