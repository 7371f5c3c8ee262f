/*
 * Builds and sends a QueryPoisForPosition request made of an application code, an optional POI
 * type filter, a bounding radius and a latitude/longitude, all held as strings. pack writes them
 * as one XML element with the fields in a fixed order. send posts the request through the stored
 * XlConnection and parses the answer into a PoiControl_QueryPoisForPositionReply. Numeric fields
 * go through Double.toString on set and are parsed back on get.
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

public class PoiControl_QueryPoisForPositionRequest implements IXlMessageRequest, Serializable {
	private String m_ApplicationCode = null;
	private String m_FilterPoiTypeCode = null;
	/**
	 * Radius and coordinates are kept as the text that will be packed, not as numbers.
	 */
	private String m_LocationBoundingRadius = null;
	private String m_LocationLatitude = null;
	private String m_LocationLongitude = null;
	
	//! Connection used for communication
	private transient XlConnection m_Connection;
	
	public PoiControl_QueryPoisForPositionRequest(XlConnection a_Connection) {
		m_Connection = a_Connection;
	}

	/**
	 * Throws NoConnectionAvailable when no connection is held, which is always so right after Java
	 * deserialization because the field is transient. Otherwise each call creates a new XlRequest
	 * and builds the reply from what postServiceRequest returns.
	 */
	public PoiControl_QueryPoisForPositionReply send() throws XlException {
		if (m_Connection == null) {
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		XlRequest v_Request = m_Connection.createRequest();
		return new PoiControl_QueryPoisForPositionReply(v_Request.postServiceRequest(this, "/AppFx/PoiControlMgr/AppFx.Geographic.Generic.PoiControl", "QueryPoisForPosition"));
	}

	/**
	 * Replaces the stored connection before sending, so it also serves later calls to send().
	 */
	public PoiControl_QueryPoisForPositionReply send(XlConnection a_Connection) throws XlException {
		m_Connection = a_Connection;
		return send();
	}

	/**
	 * Clears all five payload fields but keeps the connection, so one instance can be refilled and
	 * sent again.
	 */
	public void reset() {
		m_ApplicationCode = null;
		m_FilterPoiTypeCode = null;
		m_LocationBoundingRadius = null;
		m_LocationLatitude = null;
		m_LocationLongitude = null;
	}

	@Override
	public void pack(XmlSerializer a_Serializer) throws XlException {
		// The order of these calls sets the order of the fields in the XML; any exception from the
		// serializer is rethrown as PackingFailed.
		try {
			a_Serializer.startTag("", "QueryPoisForPosition");
			XlSerializationSupport.packAttribute(a_Serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(a_Serializer, "FilterPoiTypeCode", m_FilterPoiTypeCode);
			XlSerializationSupport.packAttribute(a_Serializer, "LocationBoundingRadius", m_LocationBoundingRadius);
			XlSerializationSupport.packAttribute(a_Serializer, "LocationLatitude", m_LocationLatitude);
			XlSerializationSupport.packAttribute(a_Serializer, "LocationLongitude", m_LocationLongitude);
			a_Serializer.endTag("", "QueryPoisForPosition");
		}
		catch (Exception e) {
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}

	public boolean isNullApplicationCode() {
		return (m_ApplicationCode == null);
	}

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

	public boolean isNullFilterPoiTypeCode() {
		return (m_FilterPoiTypeCode == null);
	}

	public String getFilterPoiTypeCode() throws XlException {
		if (m_FilterPoiTypeCode != null) {
			return m_FilterPoiTypeCode;
		}
		throw new XlException(XlGenericExceptions.ElementIsNull, "FilterPoiTypeCode");
	}

	public void setFilterPoiTypeCode(String a_Param) {
		m_FilterPoiTypeCode = a_Param;
	}

	public void resetFilterPoiTypeCode() {
		m_FilterPoiTypeCode = null;
	}

	public boolean isNullLocationBoundingRadius() {
		return (m_LocationBoundingRadius == null);
	}

	/**
	 * Parses the stored text on each call; for example, after setLocationBoundingRadius(250.0) the
	 * field holds "250.0" and this returns 250.0.
	 */
	public Double getLocationBoundingRadius() throws XlException {
		if (m_LocationBoundingRadius != null) {
			return new Double(m_LocationBoundingRadius);
		}
		throw new XlException(XlGenericExceptions.ElementIsNull, "LocationBoundingRadius");
	}

	/**
	 * A null argument throws NullPointerException from toString; use resetLocationBoundingRadius
	 * to clear the value.
	 */
	public void setLocationBoundingRadius(Double a_Param) {
		m_LocationBoundingRadius = a_Param.toString();
	}

	public void resetLocationBoundingRadius() {
		m_LocationBoundingRadius = null;
	}

	public boolean isNullLocationLatitude() {
		return (m_LocationLatitude == null);
	}

	public Double getLocationLatitude() throws XlException {
		if (m_LocationLatitude != null) {
			return new Double(m_LocationLatitude);
		}
		throw new XlException(XlGenericExceptions.ElementIsNull, "LocationLatitude");
	}

	/**
	 * Converted the same way as the radius, so 52.0 is stored as "52.0"; a null argument throws
	 * NullPointerException.
	 */
	public void setLocationLatitude(Double a_Param) {
		m_LocationLatitude = a_Param.toString();
	}

	public void resetLocationLatitude() {
		m_LocationLatitude = null;
	}

	public boolean isNullLocationLongitude() {
		return (m_LocationLongitude == null);
	}

	public Double getLocationLongitude() throws XlException {
		if (m_LocationLongitude != null) {
			return new Double(m_LocationLongitude);
		}
		throw new XlException(XlGenericExceptions.ElementIsNull, "LocationLongitude");
	}

	public void setLocationLongitude(Double a_Param) {
		m_LocationLongitude = a_Param.toString();
	}

	public void resetLocationLongitude() {
		m_LocationLongitude = null;
	}
}
