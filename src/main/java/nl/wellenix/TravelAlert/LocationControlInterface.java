/*
 * Groups the three location-control operations behind one connection: the constructor registers a
 * service path and name with XlInterface, and each create method returns a new, empty request
 * bound to getConnection().
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

public class LocationControlInterface extends XlInterface
{
    private TravelAlertConnection m_Connection;

    public LocationControlInterface (TravelAlertConnection Connection)
    {
        super (Connection,"\\ProcessingArea\\AppFx\\LocationControlMgr","AppFx.Logging.Generic.LocationControl");
    }

    /**
     * Each call builds a separate request, so fields set on one request are not shared with
     * another.
     */
    public LocationControl_GetStatisticsConfigRequest createGetStatisticsConfigRequest ()
    {
        return new LocationControl_GetStatisticsConfigRequest (getConnection());
    }

    public LocationControl_LogRequest createLogRequest ()
    {
        return new LocationControl_LogRequest (getConnection());
    }

    public LocationControl_LogStatisticsRequest createLogStatisticsRequest ()
    {
        return new LocationControl_LogStatisticsRequest (getConnection());
    }
}
