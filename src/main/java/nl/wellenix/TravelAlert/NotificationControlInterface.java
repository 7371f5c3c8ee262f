/*
 * Binds the notification control service location to a connection and hands out
 * ObtainNotificationUpdates requests that use that connection.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

public class NotificationControlInterface extends XlInterface
  {

  private TravelAlertConnection m_Connection;

  public NotificationControlInterface(TravelAlertConnection Connection)
    {
    // The doubled backslashes are Java escapes, so the path passed up contains single backslashes.
    super(Connection,"\\ProcessingArea\\AppFx\\GeoNotificationControlMgr","AppFx.Geographic.Generic.NotificationControl");
    }

  public NotificationControl_ObtainNotificationUpdatesRequest createObtainNotificationUpdatesRequest()
    {
    return new NotificationControl_ObtainNotificationUpdatesRequest(getConnection());
    }
  }
