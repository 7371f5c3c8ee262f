/*
 * Entry point for the POI control service: the constructor passes the connection and two fixed
 * strings to the base interface, and each factory method returns a new request object bound to the
 * inherited getConnection() value, ready to fill in and send.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

public class PoiControlInterface extends XlInterface {
	private TravelAlertConnection m_Connection;
	
	public PoiControlInterface(TravelAlertConnection connection) {
		super(connection, "\\ProcessingArea\\AppFx\\PoiControlMgr", "AppFx.Geographic.Generic.PoiControl");
	}
	
	public PoiControl_ObtainPoiStateRequest createObtainPoiStateRequest() {
		return new PoiControl_ObtainPoiStateRequest(getConnection());
	}

	public PoiControl_QueryPoiTypesRequest createQueryPoiTypesRequest() {
		return new PoiControl_QueryPoiTypesRequest(getConnection());
	}
	
	public PoiControl_QueryPoisForPositionRequest createQueryPoisForPositionRequest() {
		return new PoiControl_QueryPoisForPositionRequest(getConnection());
	}
}
