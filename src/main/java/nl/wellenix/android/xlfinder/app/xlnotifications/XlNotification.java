/*
 * Holds one notification as received from the travel-alert server. Every field is private and is
 * set only by the constructor, and there are no setters. The class is serializable so that the
 * manager can write whole lists of these objects to a private file with object streams and read
 * them back later.
 */
package nl.wellenix.android.xlfinder.app.xlnotifications;

import java.io.Serializable;
import java.util.Date;

import nl.wellenix.android.map.XlGeoCoordinateM;

@Deprecated
public class XlNotification implements Serializable {
    /**
     * Fixed at 1, so a list written earlier can be read back only while the serialized field
     * layout stays compatible with this class.
     */
    private static final long serialVersionUID = 1L;
    private Date _notificationCreationTime;
    private Date _notificationUpdateTime;
    private String _notificationId;
    private XlNotificationType _notificationType;
    private XlNotificationUpdateType _notificationUpdateType;
    private XlGeoCoordinateM _notificationLocation;
    private Date _notificationUpdateTimeStamp;
    private String _notificationName;
    private String _notificationText;

    /**
     * The parameters are in a different order from the fields. Callers must pass creation time,
     * id, location, name, text, type, update time, update timestamp and then update type. The
     * manager passes the current device time when the server sends no times, an empty string when
     * it sends no name or text, and a null location when a coordinate is missing.
     */
    public XlNotification(Date notificationCreationTime,
                          String notificationId, XlGeoCoordinateM notificationLocation,
                          String notificationName, String notificationText,
                          XlNotificationType notificationType, Date notificationUpdateTime,
                          Date notificationUpdateTimeStamp,
                          XlNotificationUpdateType notificationUpdateType) {
        this._notificationCreationTime = notificationCreationTime;
        this._notificationId = notificationId;
        this._notificationLocation = notificationLocation;
        this._notificationName = notificationName;
        this._notificationText = notificationText;
        this._notificationType = notificationType;
        this._notificationUpdateTime = notificationUpdateTime;
        this._notificationUpdateTimeStamp = notificationUpdateTimeStamp;
        this._notificationUpdateType = notificationUpdateType;
    }

    public Date getNotificationCreationTime() {
        return _notificationCreationTime;
    }

    public String getNotificationId() {
        return _notificationId;
    }

    public XlGeoCoordinateM getNotificationLocation() {
        return _notificationLocation;
    }

    public String getNotificationName() {
        return _notificationName;
    }

    public String getNotificationtext() {
        return _notificationText;
    }

    public XlNotificationType getNotificationType() {
        return _notificationType;
    }

    public Date getNotificationUpdateTime() {
        return _notificationUpdateTime;
    }

    public Date getNotificationUpdateTimeStamp() {
        return _notificationUpdateTimeStamp;
    }

    public XlNotificationUpdateType getNotificationUpdateType() {
        return _notificationUpdateType;
    }
}
