/*
 * Groups the LocationMessageControl operations behind one connection. The superclass receives the
 * service path and the service name, and each of the three factory methods returns a new request
 * built with getConnection().
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

public class LocationMessageControlInterface extends XlInterface
{
    public LocationMessageControlInterface(TravelAlertConnection connection) 
    {
        // The path is backslash-separated; each backslash is escaped as \\ in the Java literal.
        super(connection, "\\ProcessingArea\\ErpFx\\LocationMessageControlMgr", "ErpFx.Location.Generic.LocationMessageControl");
    }
    
    public LocationMessageControl_LoadLocationMapRequest createLoadLocationMapRequest()
    {
        return new LocationMessageControl_LoadLocationMapRequest(getConnection());
    }

    public LocationMessageControl_ObtainLocationMessagesForAreaRequest createObtainLocationMessagesForAreaRequest()
    {
        return new LocationMessageControl_ObtainLocationMessagesForAreaRequest(getConnection());
    }

    public LocationMessageControl_ObtainLocationMessagesForGeofenceRequest createObtainLocationMessagesForGeofenceRequest()
    {
        return new LocationMessageControl_ObtainLocationMessagesForGeofenceRequest(getConnection());
    }
}
