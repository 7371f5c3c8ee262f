/*
 * Creates the five GuestListControl request types against one connection. The constructor hands
 * the connection to XlInterface together with a service path and a service name. Each create
 * method returns a new request bound to whatever getConnection() returns.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

//-----------------------------------------------------------------------------
public class GuestListControlInterface extends XlInterface
{
    private TravelAlertConnection m_Connection;

    public GuestListControlInterface(TravelAlertConnection conn)
    {
        super(conn, "\\ProcessingArea\\ErpFx\\GuestListControlMgr", "ErpFx.Organisation.Generic.GuestListControl");
    }

    //---------------------------------------------------------------------

    public GuestListControl_ObtainConfigurationRequest createObtainConfigurationRequest()
    {
        // Each call builds a new request; nothing is cached in this class, so requests made here
        // do not share any state.
        return new GuestListControl_ObtainConfigurationRequest(getConnection());
    }

    public GuestListControl_QueryRelationContactsRequest createQueryRelationContactsRequest()
    {
        return new GuestListControl_QueryRelationContactsRequest(getConnection());
    }

    public GuestListControl_QueryRelationsRequest createQueryRelationsRequest()
    {
        return new GuestListControl_QueryRelationsRequest(getConnection());
    }

    public GuestListControl_TriggerRelationSelectRequest createTriggerRelationSelectRequest()
    {
        return new GuestListControl_TriggerRelationSelectRequest(getConnection());
    }

    public GuestListControl_TriggerTokenRequest createTriggerTokenRequest()
    {
        return new GuestListControl_TriggerTokenRequest(getConnection());
    }

}
