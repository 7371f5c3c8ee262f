/*
 * Creates the three geocoding requests. It passes the connection, a service path and a class name
 * to its base class, then builds each new request with the connection returned by getConnection(),
 * so every request it makes uses that same connection.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

/**
 * Interface: Geocoding functionalities
 */

public class GeocodingControlInterface extends XlInterface
{
	private TravelAlertConnection m_Connection;

	public GeocodingControlInterface(TravelAlertConnection argConnection)
	{
		super(argConnection, "\\ProcessingArea\\AppFx\\GeocodingControlMgr", "AppFx.Geographic.Generic.GeocodingControl");
	}

	public GeocodingControl_GeocodeRequest createGeocodeRequest()
	{
		return new GeocodingControl_GeocodeRequest(getConnection());
	}

	public GeocodingControl_GeoresolveRequest createGeoresolveRequest()
	{
		return new GeocodingControl_GeoresolveRequest(getConnection());
	}

	public GeocodingControl_GeoresolveListRequest createGeoresolveListRequest()
	{
		return new GeocodingControl_GeoresolveListRequest(getConnection());
	}
}
