/*
 * Builds a Georesolve request carrying a latitude and a longitude, sends it over an XlConnection
 * and returns the parsed reply. Coordinates are held as text, set from Doubles and written into
 * the XML by pack. send posts this object together with a service path and the operation name,
 * then feeds the returned parser into a new GeocodingControl_GeoresolveReply. A connection must be
 * supplied, either through the constructor or through send(connection), before sending.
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

/**
 *
 * This object implements the payload of the message Georesolve.
 */
public class GeocodingControl_GeoresolveRequest implements IXlMessageRequest ,Serializable {
    private String m_LocationLatitude = null;
    private String m_LocationLongitude = null;
    /**
     * Transient, so after deserialization this is null and send() throws NoConnectionAvailable
     * until send(connection) supplies a connection.
     */
    private transient XlConnection m_Connection;

    public GeocodingControl_GeoresolveRequest(XlConnection conn) {
        m_Connection = conn;
    }


    /**
	 * Send this request
     * @return GeocodingControl_GeoresolveReply
     * @throws XlException
	 */
	public GeocodingControl_GeoresolveReply send() throws XlException {
		// Copied into a local so that the null check and the later use see the same reference.
		XlConnection connection = m_Connection;
		if (connection == null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

        // The reply is built from the parser that postServiceRequest returns, so parsing happens
        // inside this call and its errors surface here as XlException.
        XlRequest request = connection.createRequest();
        return new GeocodingControl_GeoresolveReply(
		     request.postServiceRequest(
		         this,
				 "/AppFx/GeocodingControlMgr/AppFx.Geographic.Generic.GeocodingControl",
				 "Georesolve"
			)
		);
	}

	/**
     * Send this request via given connection
     * @return GeocodingControl_GeoresolveReply
     * @param connection XlConnection
	 * @throws XlException
	 */
	public GeocodingControl_GeoresolveReply send(XlConnection connection) throws XlException {
        // Replaces the stored connection, so later send() calls without an argument reuse this
        // one.
        m_Connection = connection;
        return send();
	}




	/**
	 * Reset message
	 */
    public void reset() {
        m_LocationLatitude = null;
        m_LocationLongitude = null;
    }

    /*
     * Pack message into XML stream.
     */
    public void pack(XmlSerializer serializer) throws XlException {
        try {
            // Both attributes are packed even when unset; how a null value is written is up to
            // packAttribute.
            serializer.startTag("", "Georesolve");
            XlSerializationSupport.packAttribute(serializer, "LocationLatitude", m_LocationLatitude);
            XlSerializationSupport.packAttribute(serializer, "LocationLongitude", m_LocationLongitude);

            serializer.endTag("", "Georesolve");
        } catch (Exception ex) {
            // Any serializer failure is reported as PackingFailed.
            throw new XlException(ex, XlMessagingExceptions.PackingFailed);
        }
    }

    /*
     * #### ATTRIBUTES ####
     */

    public boolean isNullLocationLatitude() {
        return (m_LocationLatitude == null);
    }

    public Double getLocationLatitude() throws XlException {
        if (m_LocationLatitude == null) throw new XlException(XlGenericExceptions.ElementIsNull, "LocationLatitude");
        return Double.valueOf(m_LocationLatitude);
    }

    /**
     * A null argument throws NullPointerException from toString, so use resetLocationLatitude to
     * clear; 52.37 is stored as "52.37".
     */
    public void setLocationLatitude(Double value) {
        m_LocationLatitude = value.toString();
    }

    public void resetLocationLatitude() {
        m_LocationLatitude = null;
    }

    public boolean isNullLocationLongitude() {
        return (m_LocationLongitude == null);
    }

    /**
     * Parses the stored text on each call and throws ElementIsNull when it is unset.
     */
    public Double getLocationLongitude() throws XlException {
        if (m_LocationLongitude == null) throw new XlException(XlGenericExceptions.ElementIsNull, "LocationLongitude");
        return Double.valueOf(m_LocationLongitude);
    }

    public void setLocationLongitude(Double value) {
        m_LocationLongitude = value.toString();
    }

    public void resetLocationLongitude() {
        m_LocationLongitude = null;
    }

}
