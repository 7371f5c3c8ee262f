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
 * Request for the TriggerGeofence operation; every field is held as a string and left null until
 * set, and pack writes all four whatever their state.
 */
public class GeofenceControl_TriggerGeofenceRequest implements
		IXlMessageRequest, Serializable
{

	/** Contains the field ApplicationCode **/
	private String m_ApplicationCode = null;

	/** Contains the field DeviceCode **/
	private String m_DeviceCode = null;

	/** Contains the field GeofenceCode **/
	private String m_GeofenceCode = null;

	/** Contains the field GeofenceTriggerType **/
	private String m_GeofenceTriggerType = null;

	/**
	 * Transient, so a deserialized request has no connection and send() fails until one is
	 * supplied through send(Connection).
	 */
	private transient XlConnection m_Connection = null;

	public GeofenceControl_TriggerGeofenceRequest(XlConnection Connection)
	{
		this.m_Connection = Connection;
	}

	public GeofenceControl_TriggerGeofenceReply send() throws XlException
	{
		XlRequest request = null;

		// Without this check createRequest would be called on null; instead the caller gets
		// NoConnectionAvailable.
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

		request = m_Connection.createRequest();
		// The service path and operation name must match the server side; the reply is parsed from
		// the parser that postServiceRequest returns.
		GeofenceControl_TriggerGeofenceReply reply 
	 		= new GeofenceControl_TriggerGeofenceReply(
				request.postServiceRequest(this,"/AppFx/GeofenceControlMgr/AppFx.Geographic.Generic.GeofenceControl", "TriggerGeofence"));

		return reply;
	}

	public GeofenceControl_TriggerGeofenceReply send(XlConnection Connection) throws XlException
	{
		// The passed connection replaces the stored one and stays for later calls to send().
		this.m_Connection = Connection;
		return send();
	}

	/**
	 * Clears all fields but keeps the connection, so the same object can be filled again and
	 * resent.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_GeofenceCode = null;
		m_GeofenceTriggerType = null;
	}

	@Override
	public void pack(XmlSerializer Serializer) throws XlException
	{
		try
		{
			// Element name and attribute names form the wire format and must match what the
			// service expects.
			Serializer.startTag("", "TriggerGeofence");
			XlSerializationSupport.packAttribute(Serializer, "ApplicationCode",
					m_ApplicationCode);
			XlSerializationSupport.packAttribute(Serializer, "DeviceCode",
					m_DeviceCode);
			XlSerializationSupport.packAttribute(Serializer, "GeofenceCode",
					m_GeofenceCode);
			XlSerializationSupport.packAttribute(Serializer, "GeofenceTriggerType",
					m_GeofenceTriggerType);
			Serializer.endTag("", "TriggerGeofence");
		}
		catch (Exception cause)
		{
			// Any serializer failure, including from packAttribute, reaches the caller as
			// PackingFailed with the cause attached.
			throw new XlException(cause, XlMessagingExceptions.PackingFailed);
		}
	}

	/**
	 * Get the null-state for the ApplicationCode element.
	 * 
	 */
	public boolean isNullApplicationCode()
	{
		if (m_ApplicationCode == null)
			return true;
		else
			return false;
	}

	/**
	 * Get the value of ApplicationCode.
	 * 
	 */
	public String getApplicationCode() throws XlException
	{
		// A field that was never set throws ElementIsNull rather than returning null; check
		// isNullApplicationCode first to avoid it.
		if (m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull,
					"ApplicationCode");

		return m_ApplicationCode;
	}

	/**
	 * Set the ApplicationCode element.
	 * 
	 */
	public void setApplicationCode(String ApplicationCode)
	{
		this.m_ApplicationCode = ApplicationCode;
	}

	/**
	 * Reset the ApplicationCode element to null.
	 * 
	 */
	public void resetApplicationCode()
	{
		this.m_ApplicationCode = null;
	}

	/**
	 * Get the null-state for the DeviceCode element.
	 * 
	 */
	public boolean isNullDeviceCode()
	{
		if (m_DeviceCode == null)
			return true;
		else
			return false;
	}

	/**
	 * Get the value of DeviceCode.
	 * 
	 */
	public String getDeviceCode() throws XlException
	{
		if (m_DeviceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull,
					"DeviceCode");

		return m_DeviceCode;
	}

	/**
	 * Set the DeviceCode element.
	 * 
	 */
	public void setDeviceCode(String DeviceCode)
	{
		this.m_DeviceCode = DeviceCode;
	}

	/**
	 * Reset the DeviceCode element to null.
	 * 
	 */
	public void resetDeviceCode()
	{
		this.m_DeviceCode = null;
	}

	/**
	 * Get the null-state for the GeofenceCode element.
	 * 
	 */
	public boolean isNullGeofenceCode()
	{
		if (m_GeofenceCode == null)
			return true;
		else
			return false;
	}

	/**
	 * Get the value of GeofenceCode.
	 * 
	 */
	public String getGeofenceCode() throws XlException
	{
		if (m_GeofenceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull,
					"GeofenceCode");

		return m_GeofenceCode;
	}

	/**
	 * Set the GeofenceCode element.
	 * 
	 */
	public void setGeofenceCode(String GeofenceCode)
	{
		this.m_GeofenceCode = GeofenceCode;
	}

	/**
	 * Reset the GeofenceCode element to null.
	 * 
	 */
	public void resetGeofenceCode()
	{
		this.m_GeofenceCode = null;
	}

	/**
	 * Get the null-state for the GeofenceTriggerType element.
	 * 
	 */
	public boolean isNullGeofenceTriggerType()
	{
		if (m_GeofenceTriggerType == null)
			return true;
		else
			return false;
	}

	/**
	 * Get the value of GeofenceTriggerType.
	 * 
	 */
	public GeofenceTriggerType getGeofenceTriggerType() throws XlException
	{
		if (m_GeofenceTriggerType == null)
			throw new XlException(XlGenericExceptions.ElementIsNull,
					"GeofenceTriggerType");

		// The stored string is the enum's numeric value, such as "1" for ENTERED; a string
		// matching no constant gives null here, not an exception.
		return GeofenceTriggerType.fromString(m_GeofenceTriggerType);
	}

	/**
	 * Set the GeofenceTriggerType element.
	 * 
	 */
	public void setGeofenceTriggerType(GeofenceTriggerType GeofenceTriggerType)
	{
		// Stores the numeric value as text, so ENTERED is kept as "1". A null argument throws
		// NullPointerException.
		this.m_GeofenceTriggerType = GeofenceTriggerType.getValue().toString();
	}

	/**
	 * Reset the GeofenceTriggerType element to null.
	 * 
	 */
	public void resetGeofenceTriggerType()
	{
		this.m_GeofenceTriggerType = null;
	}
}
