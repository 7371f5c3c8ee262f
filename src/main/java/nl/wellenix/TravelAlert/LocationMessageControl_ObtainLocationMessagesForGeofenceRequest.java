package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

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
 * Request for the ObtainLocationMessagesForGeofence service call. Each field counts as inactive
 * while null. The connection is transient, so a deserialized instance has no connection until
 * send(connection) is called.
 */
public class LocationMessageControl_ObtainLocationMessagesForGeofenceRequest implements IXlMessageRequest, Serializable
{
	/**
	 * Creates a new request instance, associating it with the supplied connection
	 * 
	 * @param connection An <code>XlConnection</code> instance to associate with
	 * this request
	 */
	public LocationMessageControl_ObtainLocationMessagesForGeofenceRequest(XlConnection connection)
	{
		m_Connection = connection;
		// The collection is created here and never replaced, so getGeofences() can hand out the
		// live list and callers add entries to it directly.
		m_Geofences = new ArrayList<Geofence>();
	}
	
	/**
	 * Sends this request
	 * 
	 * @return <code>LocationMessageControl_ObtainLocationMessagesForGeofenceReply</code> instance containing the server's response
	 * 
	 * @throws XlException Thrown if either there isn't a connection available, or if there's
	 * a problem while sending the request, receiving the result or while trying to
	 * unpack the server result
	 */
	public LocationMessageControl_ObtainLocationMessagesForGeofenceReply send()
		throws XlException
	{
		// A request built with a null connection, or one that was deserialized, fails here instead
		// of at createRequest.
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		
		XlRequest request = m_Connection.createRequest();
		// The service path and operation name must match the server endpoint. The parser returned
		// here is consumed entirely by the reply constructor.
		XmlPullParser parser = request.postServiceRequest(this, "/ErpFx/LocationMessageControlMgr/ErpFx.Location.Generic.LocationMessageControl", "ObtainLocationMessagesForGeofence");

		return new LocationMessageControl_ObtainLocationMessagesForGeofenceReply(parser);
	}

	/**
	 * Sends this request over the specified connection, replacing any
	 * 	connection that was previously associated
	 * 
	 * @param connection <code>XlConnection</code> instance to use for the request
	 * 
	 * @return <code>LocationMessageControl_ObtainLocationMessagesForGeofenceReply</code> instance containing the server's response
	 * 
	 * @throws XlException Thrown if either there isn't a connection available, or if there's
	 * a problem while sending the request, receiving the result or while trying to
	 * unpack the server result
	 */
	public LocationMessageControl_ObtainLocationMessagesForGeofenceReply send(XlConnection connection)
		throws XlException
	{
		// The new connection is kept after the call, so later calls to send() reuse it.
		m_Connection = connection;
		return send();
	}

	/**
	 * Resets this message's contents, setting every defined field to inactive
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		// The list is cleared in place rather than replaced, so references already returned by
		// getGeofences() stay valid and become empty.
		m_Geofences.clear();
	}
	
	/**
	 * Writes this request as one ObtainLocationMessagesForGeofence element. Any serializer failure
	 * is wrapped as PackingFailed.
	 */
	public void pack(XmlSerializer serializer)
		throws XlException
    {
		try
		{
			serializer.startTag("", "ObtainLocationMessagesForGeofence");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
		
			// With no geofences the whole Geofences wrapper is left out instead of being written
			// empty.
			if (m_Geofences.size() > 0)
			{
				serializer.startTag("", "Geofences");
				for (Geofence geofence : m_Geofences)
				{
					// Each entry is written under the tag name passed in, so every item element is
					// also named Geofences, nested inside the Geofences wrapper.
					geofence.pack(serializer, "Geofences");
				}
				serializer.endTag("", "Geofences");
			}
			serializer.endTag("", "ObtainLocationMessagesForGeofence");
		}
		catch (Exception e)
		{
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
    }
	
	/**
	 * Allows testing whether field ApplicationCode is active
	 * 
	 * @return <code>true</code> if field ApplicationCode is inactive (ie, is <code>null</code>), <code>false</code> if field is active
	 */
	public boolean isNullApplicationCode()
	{
		return (m_ApplicationCode == null);
	}
	
	/**
	 * Gets the contents of field ApplicationCode
	 * 
	 * @return A <code>string</code> containing the contents of field ApplicationCode
	 * 
	 * @throws XlException Thrown when the field being accessed is not active
	 */
	public String getApplicationCode()
		throws XlException
	{
		if (m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");	
	
		return m_ApplicationCode;
	}
		
	/**
	 * Sets the contents of field ApplicationCode
	 * 
	 * @param value Value to set the contents of the field to
	 */
	public void setApplicationCode(String value)
	{
		m_ApplicationCode = value;
	}
	
	/**
	 * Resets (ie, sets to <code>null</code>) the contents of field ApplicationCode
	 */
	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}
	
	/**
	 * Allows testing whether field DeviceCode is active
	 * 
	 * @return <code>true</code> if field DeviceCode is inactive (ie, is <code>null</code>), <code>false</code> if field is active
	 */
	public boolean isNullDeviceCode()
	{
		return (m_DeviceCode == null);
	}
	
	/**
	 * Gets the contents of field DeviceCode
	 * 
	 * @return A <code>string</code> containing the contents of field DeviceCode
	 * 
	 * @throws XlException Thrown when the field being accessed is not active
	 */
	public String getDeviceCode()
		throws XlException
	{
		if (m_DeviceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");	
	
		return m_DeviceCode;
	}
		
	/**
	 * Sets the contents of field DeviceCode
	 * 
	 * @param value Value to set the contents of the field to
	 */
	public void setDeviceCode(String value)
	{
		m_DeviceCode = value;
	}
	
	/**
	 * Resets (ie, sets to <code>null</code>) the contents of field DeviceCode
	 */
	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}
	
	/**
	 * Gets an <code>ArrayList</code> containing the contents of the collection Geofences
	 * 
	 * @return A reference to an <code>ArrayList</code> containing the contents of the collection
	 */
	public ArrayList<LocationMessageControl_ObtainLocationMessagesForGeofenceRequest.Geofence> getGeofences()
	{
		// Returns the live list rather than a copy, so changes made by the caller are packed on
		// the next send.
		return m_Geofences;
	}
	
	
	private String m_ApplicationCode;
	private String m_DeviceCode;
	private ArrayList<Geofence> m_Geofences;
	private transient XlConnection m_Connection;
	
	/**
	 * This is an inner (non-static) class, so it can only be created through an instance of the
	 * request, as in request.new Geofence(). The trigger type is held as the enum's numeric
	 * string.
	 */
	public class Geofence implements Serializable
	{
		public void reset()
		{
			m_GeofenceCode = null;
			m_GeofenceTriggerType = null;
		}
		
		/**
		 * The element name comes from the caller, which lets the parent collection pick the tag
		 * name.
		 */
		public void pack(XmlSerializer serializer, String collectionName)
				throws XlException
		{
			try
			{
				serializer.startTag("", collectionName);
		
				XlSerializationSupport.packAttribute(serializer, "GeofenceCode", m_GeofenceCode);
				XlSerializationSupport.packAttribute(serializer, "GeofenceTriggerType", m_GeofenceTriggerType);
				serializer.endTag("", collectionName);
			}
			catch (Exception e)
			{
				throw new XlException(e, XlMessagingExceptions.PackingFailed);
			}
		}
		
		/**
		 * Allows testing whether field GeofenceCode is active
		 * 
		 * @return <code>true</code> if field GeofenceCode is inactive (ie, is <code>null</code>), <code>false</code> if field is active
		 */
		public boolean isNullGeofenceCode()
		{
			return (m_GeofenceCode == null);
		}
		
		/**
		 * Gets the contents of field GeofenceCode
		 * 
		 * @return A <code>string</code> containing the contents of field GeofenceCode
		 * 
		 * @throws XlException Thrown when the field being accessed is not active
		 */
		public String getGeofenceCode()
			throws XlException
		{
			if (m_GeofenceCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "GeofenceCode");	
		
			return m_GeofenceCode;
		}
			
		/**
		 * Sets the contents of field GeofenceCode
		 * 
		 * @param value Value to set the contents of the field to
		 */
		public void setGeofenceCode(String value)
		{
			m_GeofenceCode = value;
		}
		
		/**
		 * Resets (ie, sets to <code>null</code>) the contents of field GeofenceCode
		 */
		public void resetGeofenceCode()
		{
			m_GeofenceCode = null;
		}
		
		/**
		 * Allows testing whether field GeofenceTriggerType is active
		 * 
		 * @return <code>true</code> if field GeofenceTriggerType is inactive (ie, is <code>null</code>), <code>false</code> if field is active
		 */
		public boolean isNullGeofenceTriggerType()
		{
			return (m_GeofenceTriggerType == null);
		}
		
		/**
		 * Gets the contents of field GeofenceTriggerType
		 * 
		 * @return A <code>GeofenceTriggerType</code> matching the contents of field GeofenceTriggerType
		 * 
		 * @throws XlException Thrown when the field being accessed is not active
		 */
		public GeofenceTriggerType getGeofenceTriggerType()
			throws XlException
		{
			if (m_GeofenceTriggerType == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "GeofenceTriggerType");	
		
			// fromString is the GeofenceTriggerType lookup on the stored numeric string. Its
			// result for a string it does not recognise depends on that enum.
			return GeofenceTriggerType.fromString(m_GeofenceTriggerType);
		}
			
		/**
		 * Sets the contents of field GeofenceTriggerType
		 * 
		 * @param value Value to set the contents of the field to
		 */
		public void setGeofenceTriggerType(GeofenceTriggerType value)
		{
			// Stores the numeric code as a string, for example "1" rather than the enum name. A
			// null value throws NullPointerException.
			m_GeofenceTriggerType = value.getValue().toString();
		}
		
		/**
		 * Resets (ie, sets to <code>null</code>) the contents of field GeofenceTriggerType
		 */
		public void resetGeofenceTriggerType()
		{
			m_GeofenceTriggerType = null;
		}
		
		
		private String m_GeofenceCode;
		private String m_GeofenceTriggerType;
	}

}
