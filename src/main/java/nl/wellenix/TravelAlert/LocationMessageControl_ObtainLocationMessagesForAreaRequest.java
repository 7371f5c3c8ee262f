/*
 * Builds a request for location messages inside a latitude/longitude box, writes it as XML and
 * posts it over a connection to a remote service. Each value is held as a string, with null
 * meaning unset. The nested area holds the four bounds as decimal text. send needs a connection,
 * given either to the constructor or to the overload that replaces it. It creates a request from
 * that connection, posts this object under a fixed service path and operation name, and wraps the
 * result in a reply object.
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

public class LocationMessageControl_ObtainLocationMessagesForAreaRequest implements IXlMessageRequest, Serializable {

	/**
	 * This is a non-static inner class, so each Area keeps a reference to its enclosing request.
	 * The request creates one Area when it is built and hands that same instance to callers
	 * through getArea.
	 */
	public class Area implements Serializable
	{
		/**
		 * The setters store Double.toString text, so 52.37 becomes "52.37", and the getters parse
		 * it back into a new Double.
		 */
		private String m_MaximumLatitude = null;
		private String m_MaximumLongitude = null;
		private String m_MinimumLatitude = null;
		private String m_MinimumLongitude = null;


		public void reset()
		{
			m_MaximumLatitude = null;
			m_MaximumLongitude = null;
			m_MinimumLatitude = null;
			m_MinimumLongitude = null;
		}


		/**
		 * Writes one element named tagName with the four bounds in this order: maximum latitude,
		 * maximum longitude, minimum latitude, minimum longitude. Any exception from the
		 * serializer is wrapped as a PackingFailed XlException.
		 */
		public void pack(XmlSerializer serializer, String tagName) throws nl.wellenix.XlSupport.Generic.XlException
	    {
			try {
				serializer.startTag("", tagName);
				// Pack all elements

				XlSerializationSupport.packAttribute( serializer, "MaximumLatitude", m_MaximumLatitude );
				XlSerializationSupport.packAttribute( serializer, "MaximumLongitude", m_MaximumLongitude );
				XlSerializationSupport.packAttribute( serializer, "MinimumLatitude", m_MinimumLatitude );
				XlSerializationSupport.packAttribute( serializer, "MinimumLongitude", m_MinimumLongitude );

				serializer.endTag("", tagName);
			}
			catch(Exception e) {
				throw new XlException( e, XlMessagingExceptions.PackingFailed );
			}
		}

		/**
		 * MaximumLatitude property
		 */
		public boolean isNullMaximumLatitude()
		{
			return (m_MaximumLatitude == null);
		}

		/**
		 * Throws ElementIsNull when the bound is unset instead of returning null, so callers
		 * should check isNullMaximumLatitude first. The other three bounds follow the same
		 * pattern.
		 */
		public Double getMaximumLatitude() throws XlException
		{
			if (m_MaximumLatitude == null)
				throw new XlException( XlGenericExceptions.ElementIsNull, "MaximumLatitude"  );

			return new Double( m_MaximumLatitude );
		}


		public void setMaximumLatitude( Double val )
		{
			// val must not be null, because calling toString on null throws NullPointerException;
			// use resetMaximumLatitude to clear the bound.
			m_MaximumLatitude = val.toString();
		}

		public void resetMaximumLatitude()
		{
			m_MaximumLatitude = null;
		}


		/**
		 * MaximumLongitude property
		 */
		public boolean isNullMaximumLongitude()
		{
			return (m_MaximumLongitude == null);
		}

		public Double getMaximumLongitude() throws XlException
		{
			if (m_MaximumLongitude == null)
				throw new XlException( XlGenericExceptions.ElementIsNull, "MaximumLongitude"  );

			return new Double( m_MaximumLongitude );
		}


		public void setMaximumLongitude( Double val )
		{
			m_MaximumLongitude = val.toString();
		}

		public void resetMaximumLongitude()
		{
			m_MaximumLongitude = null;
		}


		/**
		 * MinimumLatitude property
		 */
		public boolean isNullMinimumLatitude()
		{
			return (m_MinimumLatitude == null);
		}

		public Double getMinimumLatitude() throws XlException
		{
			if (m_MinimumLatitude == null)
				throw new XlException( XlGenericExceptions.ElementIsNull, "MinimumLatitude"  );

			return new Double( m_MinimumLatitude );
		}


		public void setMinimumLatitude( Double val )
		{
			m_MinimumLatitude = val.toString();
		}

		public void resetMinimumLatitude()
		{
			m_MinimumLatitude = null;
		}


		/**
		 * MinimumLongitude property
		 */
		public boolean isNullMinimumLongitude()
		{
			return (m_MinimumLongitude == null);
		}

		public Double getMinimumLongitude() throws XlException
		{
			if (m_MinimumLongitude == null)
				throw new XlException( XlGenericExceptions.ElementIsNull, "MinimumLongitude"  );

			return new Double( m_MinimumLongitude );
		}


		public void setMinimumLongitude( Double val )
		{
			m_MinimumLongitude = val.toString();
		}

		public void resetMinimumLongitude()
		{
			m_MinimumLongitude = null;
		}

	};

	private String m_ApplicationCode = null;
	private Area m_Area = new nl.wellenix.TravelAlert.LocationMessageControl_ObtainLocationMessagesForAreaRequest.Area();
	private String m_DeviceCode = null;

	/**
	 * The connection is transient, so a deserialized request has none, and send() fails with
	 * NoConnectionAvailable until send(XlConnection) supplies one.
	 */
	private transient XlConnection m_Connection = null;

	public LocationMessageControl_ObtainLocationMessagesForAreaRequest( XlConnection connection )
	{
		m_Connection = connection;
	}

	public LocationMessageControl_ObtainLocationMessagesForAreaReply send() throws XlException {

		if (m_Connection == null)
			throw new XlException( XlMessagingExceptions.NoConnectionAvailable );

		// A fresh request object is created on every call; the path and the operation name
		// together select the remote operation.
		XlRequest req = m_Connection.createRequest();
		return new LocationMessageControl_ObtainLocationMessagesForAreaReply( req.postServiceRequest( this, "/ErpFx/LocationMessageControlMgr/ErpFx.Location.Generic.LocationMessageControl", "ObtainLocationMessagesForArea" ));
	}

    public LocationMessageControl_ObtainLocationMessagesForAreaReply send( nl.wellenix.XlSupport.Messaging.XlConnection connection ) throws nl.wellenix.XlSupport.Generic.XlException
    {
        // The passed connection replaces the stored one for this call and for later plain send()
        // calls.
        m_Connection = connection;
        return send();
    }
	public void reset()
	{
		m_ApplicationCode = null;
		// The area is cleared in place rather than replaced, so Area references already obtained
		// through getArea stay tied to this request.
		m_Area.reset();
		m_DeviceCode = null;
	}


	public void pack(XmlSerializer serializer) throws XlException
    {
		try {
			// The element order is fixed: application code, then the nested Area element, then
			// device code. Serializer failures surface as PackingFailed.
			serializer.startTag("", "ObtainLocationMessagesForArea");
			// Pack all elements

			XlSerializationSupport.packAttribute( serializer, "ApplicationCode", m_ApplicationCode );
			m_Area.pack( serializer, "Area" );
			XlSerializationSupport.packAttribute( serializer, "DeviceCode", m_DeviceCode );

			serializer.endTag("", "ObtainLocationMessagesForArea");
		}
		catch(Exception e) {
			throw new XlException( e, XlMessagingExceptions.PackingFailed );
		}
	}

	/**
	 * ApplicationCode property
	 */
	public boolean isNullApplicationCode()
	{
		return (m_ApplicationCode == null);
	}

	/**
	 * Throws ElementIsNull rather than returning null; check isNullApplicationCode first when the
	 * value may be absent.
	 */
	public String getApplicationCode() throws XlException
	{
		if (m_ApplicationCode == null)
			throw new XlException( XlGenericExceptions.ElementIsNull, "ApplicationCode"  );

		return m_ApplicationCode;
	}


	public void setApplicationCode( String val )
	{
		m_ApplicationCode = val;
	}

	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}


	/**
	 * Area property
	 */
	public Area getArea()
	{
		// Returns the live inner object, not a copy, so bounds set through it are written on the
		// next pack.
		return m_Area;
	}

	/**
	 * DeviceCode property
	 */
	public boolean isNullDeviceCode()
	{
		return (m_DeviceCode == null);
	}

	public String getDeviceCode() throws XlException
	{
		if (m_DeviceCode == null)
			throw new XlException( XlGenericExceptions.ElementIsNull, "DeviceCode"  );

		return m_DeviceCode;
	}


	public void setDeviceCode( String val )
	{
		// Passing null here has the same effect as resetDeviceCode.
		m_DeviceCode = val;
	}

	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}



}
