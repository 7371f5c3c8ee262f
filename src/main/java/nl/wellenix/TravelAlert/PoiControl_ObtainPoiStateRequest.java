/*
 * Builds and sends the ObtainPoiState call of the POI control service. The four optional
 * parameters are held as text, pack writes them as named attributes inside an ObtainPoiState
 * element, and send posts this object over the connection and parses the result into a
 * PoiControl_ObtainPoiStateReply. Set the parameters before calling send.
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

public class PoiControl_ObtainPoiStateRequest implements IXlMessageRequest, Serializable {

	/**
	 * Transient, so a deserialized request has no connection; send() then throws
	 * NoConnectionAvailable until send(connection) supplies one.
	 */
	private transient XlConnection m_Connection;

	public PoiControl_ObtainPoiStateRequest(XlConnection connection) {
		m_Connection = connection;
	}

	public PoiControl_ObtainPoiStateReply send() throws XlException {
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		// A fresh XlRequest is created per call; the parser returned by postServiceRequest goes
		// straight to the reply constructor, which unpacks it before send returns.
		XlRequest request = m_Connection.createRequest();
		return new PoiControl_ObtainPoiStateReply(request.postServiceRequest(this, "/AppFx/PoiControlMgr/AppFx.Geographic.Generic.PoiControl", "ObtainPoiState"));
	}
	public PoiControl_ObtainPoiStateReply send(XlConnection connection) throws XlException {
		// Replaces the stored connection, so later calls to send() without an argument reuse this
		// one.
		m_Connection = connection;
		return send();
	}

	private String m_ApplicationCode = null;
	private String m_LocationLatitude = null;
	private String m_LocationLongitude = null;
	private String m_PoiId = null;

	public void reset() {
		m_ApplicationCode = null;
		m_LocationLatitude = null;
		m_LocationLongitude = null;
		m_PoiId = null;
	}
	/**
	 * Writes one ObtainPoiState element with the four parameters in fixed order; any serializer
	 * error becomes an XlException tagged PackingFailed.
	 */
	public void pack(XmlSerializer ps) throws XlException
	{
		try {
			ps.startTag("", "ObtainPoiState");
			XlSerializationSupport.packAttribute(ps, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(ps, "LocationLatitude", m_LocationLatitude);
			XlSerializationSupport.packAttribute(ps, "LocationLongitude", m_LocationLongitude);
			XlSerializationSupport.packAttribute(ps, "PoiId", m_PoiId);
			ps.endTag("", "ObtainPoiState");
		} catch (Exception ex) {
			throw new XlException(ex, XlMessagingExceptions.PackingFailed);
		}
	}
	
	public boolean isNullApplicationCode() { return (m_ApplicationCode == null); }
	/**
	 * Throws ElementIsNull when unset; check isNullApplicationCode first.
	 */
	public String getApplicationCode() throws XlException {
		if (m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return m_ApplicationCode;
	}
	public void setApplicationCode(String value) { m_ApplicationCode = value; }
	public void resetApplicationCode() { m_ApplicationCode = null; }

	public boolean isNullLocationLatitude() { return (m_LocationLatitude == null); }
	public Double getLocationLatitude() throws XlException {
		if (m_LocationLatitude == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "LocationLatitude");
		return new Double(m_LocationLatitude);
	}
	/**
	 * Stores value.toString(), so 52.1 is kept as "52.1" and getLocationLatitude returns 52.1
	 * again; a null argument throws NullPointerException, so clear the value with
	 * resetLocationLatitude.
	 */
	public void setLocationLatitude(Double value) { m_LocationLatitude = value.toString(); }
	public void resetLocationLatitude() { m_LocationLatitude = null; }

	public boolean isNullLocationLongitude() { return (m_LocationLongitude == null); }
	public Double getLocationLongitude() throws XlException {
		if (m_LocationLongitude == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "LocationLongitude");
		return new Double(m_LocationLongitude);
	}
	/**
	 * Same text round trip as the latitude setter.
	 */
	public void setLocationLongitude(Double value) { m_LocationLongitude = value.toString(); }
	public void resetLocationLongitude() { m_LocationLongitude = null; }

	public boolean isNullPoiId() { return (m_PoiId == null); }
	public String getPoiId() throws XlException {
		if (m_PoiId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "PoiId");
		return m_PoiId;
	}
	public void setPoiId(String value) { m_PoiId = value; }
	public void resetPoiId() { m_PoiId = null; }
}
