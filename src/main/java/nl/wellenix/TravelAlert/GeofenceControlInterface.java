/*
 * Facade for the geofence controller: it passes the connection, a processing path and a controller
 * name to XlInterface, and creates ObtainGeofences and TriggerGeofence requests bound to the base
 * class's connection.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

/**
 * Describes the interface/facade for this controller.
 */
public class GeofenceControlInterface extends XlInterface {

    private TravelAlertConnection m_Connection;

    public GeofenceControlInterface(TravelAlertConnection conn) {
        super(conn, "\\ProcessingArea\\AppFx\\GeofenceControlMgr", "AppFx.Geographic.Generic.GeofenceControl");
    }


    public GeofenceControl_ObtainGeofencesRequest createObtainGeofencesRequest() {
        return new GeofenceControl_ObtainGeofencesRequest(getConnection());
    }

    public GeofenceControl_TriggerGeofenceRequest createTriggerGeofenceRequest() {
        return new GeofenceControl_TriggerGeofenceRequest(getConnection());
    }

}
